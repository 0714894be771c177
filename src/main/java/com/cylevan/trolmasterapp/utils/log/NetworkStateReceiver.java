package com.cylevan.trolmasterapp.utils.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.io.File;

/**
 * Uploads the kept crash logs when the network comes back. The sticky broadcast delivered at
 * registration is skipped: the Application uploads at start itself. A log is deleted only after
 * its own upload succeeds.
 */
public class NetworkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || isInitialStickyBroadcast()) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return;
        }
        for (File logFile : CrashHandler.getInstance().getAllCrashLogs()) {
            LogUploadManager.uploadLogFile(logFile.getAbsolutePath(), new LogUploadManager.UploadCallback() {
                @Override
                public void onSuccess(String url) {
                    LogUtil.d("Crash log uploaded: " + logFile.getName());
                    logFile.delete();
                }

                @Override
                public void onFailure(String error) {
                    LogUtil.e("Failed to upload crash log: " + error);
                }
            });
        }
    }
}
