package com.cylevan.trolmasterapp.utils.other;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Notification permission (Android 13 and later), asked for at start so pushes can be shown.
 */
public class Permission {
    public static final int REQUEST_NOTIFICATION = 1001;

    public static boolean isPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for the permission unless it is already granted.
     */
    public static void checkPermission(Activity activity) {
        if (!isPermissionGranted(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATION);
        }
    }
}
