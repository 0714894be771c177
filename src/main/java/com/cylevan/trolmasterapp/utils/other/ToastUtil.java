package com.cylevan.trolmasterapp.utils.other;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toast helpers. The Looper variants may be called from any thread: the toast is posted to the
 * main thread.
 */
public class ToastUtil {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLooperShort(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() -> showShort(context, message));
    }

    public static void showLooperLong(Context context, String message) {
        new Handler(Looper.getMainLooper()).post(() -> showLong(context, message));
    }
}
