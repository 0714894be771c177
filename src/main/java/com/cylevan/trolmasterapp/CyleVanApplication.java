/*
 * Process-wide entry point that, on creation, stores itself for static context access and then
 * starts each SDK in turn: Amplify with API, Cognito auth and S3 storage plugins, then the media
 * library against custom servers, Firebase, the smart-home SDK and Fresco. Errors while setting up
 * Amplify, the media library and Firebase are caught and logged, so later steps still run. It then
 * installs two crash handlers, uploads crash logs left from earlier runs on a background thread,
 * and registers a connectivity receiver. It also supplies WorkManager's configuration.
 */
package com.cylevan.trolmasterapp;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.api.aws.AWSApiPlugin;
import com.amplifyframework.api.aws.ApiAuthProviders;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.cylevan.trolmasterapp.utils.log.CrashHandler;
import com.cylevan.trolmasterapp.utils.log.LogUploadManager;
import com.cylevan.trolmasterapp.utils.log.NetworkStateReceiver;
import com.cylevan.trolmasterapp.utils.other.CustomCrashHandler;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.galsania.avlib.basemedia.MediaControl;
import com.galsania.avlib.bean.Server;
import com.galsania.avlib.listener.OperateListener;

import java.io.File;

/**
 * @function Application Entry
 */
public class CyleVanApplication extends Application implements Configuration.Provider {

    //获取全局context
    private static CyleVanApplication context;

    /**
     * WorkManager reads this because the class implements Configuration.Provider; only the minimum
     * logging level is changed, to DEBUG.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setMinimumLoggingLevel(Log.DEBUG)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Assigned before any other setup so getContext returns this instance to code that runs
        // later in startup.
        context = this;
        String language = (String) SharedPreferencesUtils.getParam(this, "Language", "");

        // Add the following code if you are using aws-lambda authorization
        ApiAuthProviders apiAuthProviders = ApiAuthProviders.builder()
                .functionAuthProvider(() -> "[AWS-LAMBDA-AUTH-TOKEN]")
                .build();
        // Plugins must be added before Amplify.configure; an AmplifyException from any of these
        // calls skips the rest of this block and is only logged.
        try {

            // Add these lines to add the AWSApiPlugin plugins
            // Add the AWS Cognito Auth plugin
            Amplify.addPlugin(AWSApiPlugin.builder().apiAuthProviders(apiAuthProviders).build());
            Amplify.addPlugin(new AWSCognitoAuthPlugin());
            Amplify.addPlugin(new AWSS3StoragePlugin());
            Amplify.configure(getApplicationContext());
            LogUtil.d("Initialized Amplify");
        } catch (AmplifyException error) {
            LogUtil.e("Could not initialize Amplify", error);
        }

        try {
            //Server.DEFAULT: default server, switched to the custom servers
            MediaControl.getInstance().setIsShowLog(true);
            // Replaces the default endpoints with, in this order, the MQTT host, the media host
            // and its port, the auth URL and the API base URL.
            Server server = Server.DEFAULT.changeServer(
                    "mqtt.example",
                    "av.example", 3478,
                    "https://iot.example/api/v2/jckd/auth",
                    "https://iot.example");
            // The listener only logs the result code; a failure does not stop the rest of startup.
            MediaControl.getInstance().initialize(this, server, new OperateListener() {
                @Override
                public void success() {
                    LogUtil.d("success");
                }

                @Override
                public void fail(long code) {
                    LogUtil.d("fail : " + code);
                }
            });
        } catch (Exception e) {
            LogUtil.e("init MediaControl error", e);
        }

        try {
            FirebaseApp.initializeApp(this);
        } catch (Exception e) {
            LogUtil.e("init firebase error", e);
        }

        // Tuya initializtion
        ThingHomeSdk.init(this);
        ThingHomeSdk.setDebugMode(true); // 调试时可以开启，上线前必须关闭！

        //Picture Framework
        Fresco.initialize(this);

        //===========================Crash Log Upload=======================
        new CustomCrashHandler().init(this);
        // CrashHandler is set up before the upload step, which takes its list of saved logs from
        // this same instance.
        CrashHandler.getInstance().init(this);
        uploadPreviousCrashLogs();
        registerNetworkListener();
    }

    /**
     * Runs on a new thread: waits 3000 ms, checks connectivity once, then sends each saved crash
     * log. A file is deleted only when its upload reports success, so failed logs stay on disk.
     */
    private void uploadPreviousCrashLogs() {
        new Thread(() -> {
            try {
                Thread.sleep(3000);
                // With no connection this call uploads nothing and does not retry.
                if (isNetworkAvailable()) {
                    for (File logFile : CrashHandler.getInstance().getAllCrashLogs()) {
                        LogUploadManager.uploadLogFile(
                                logFile.getAbsolutePath(),
                                new LogUploadManager.UploadCallback() {
                                    @Override
                                    public void onSuccess(String url) {
                                        LogUtil.d("Previous crash log uploaded: " + logFile.getName());
                                        logFile.delete();
                                    }

                                    @Override
                                    public void onFailure(String error) {
                                        LogUtil.e("Failed to upload previous log: " + error);
                                    }
                                }
                        );
                    }
                }
            } catch (InterruptedException e) {
                // An interrupted wait ends the thread without uploading.
                e.printStackTrace();
            }
        }).start();
    }

    private void registerNetworkListener() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is registered on the application itself and stays registered for the life
        // of the process.
        registerReceiver(new NetworkStateReceiver(), filter);
    }

    /**
     * True only when an active network exists and reports connected; a missing ConnectivityManager
     * gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the media library set up in onCreate.
        MediaControl.getInstance().unInitialize();
    }

    /**
     * @description 获取全局Context
     */
    public static CyleVanApplication getContext() {
        // Null until onCreate runs; callers like BaseActivity rely on that order.
        return context;
    }

}
