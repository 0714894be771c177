package com.cylevan.trolmasterapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;

import com.galsania.avlib.basemedia.MyMqttService;
import com.google.firebase.FirebaseApp;

import pushstub.PushServer;

/**
 * The app's Application under Robolectric, which picks this class by its name. It starts the
 * stand-ins, and hands the MQTT service's binder to bindService (Robolectric otherwise hands a
 * null one), puts Google Play services on the device with the push stand-in as its registration
 * receiver, then runs CyleVanApplication's own start.
 */
public class TestCyleVanApplication extends CyleVanApplication {
    /** The JVM's own handler: each test is a new process, whose crash handlers chain to it alone. */
    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void onCreate() {
        TestServices.start();
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        shadowOf(this).setComponentNameAndServiceForBindService(
                new ComponentName(this, MyMqttService.class), new MyMqttService().onBind(new Intent()));
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        playServices.setLongVersionCode(11910000);
        playServices.requestedPermissions = new String[]{"com.google.android.c2dm.permission.SEND"};
        playServices.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(getPackageManager()).installPackage(playServices);
        registerReceiver(PushServer.registration(), new IntentFilter("com.google.iid.TOKEN_REQUEST"));
        // Play services sends the pushed messages with this permission; here every broadcast is sent as the app.
        shadowOf(this).grantPermissions("com.google.android.c2dm.permission.SEND");
        // A new process has no Firebase app yet (Robolectric keeps static state from the last test's).
        FirebaseApp.clearInstancesForTest();
        super.onCreate();
    }
}
