/*
 * Static wrappers over android.util.Log that fix the tag; the warn and error overloads also take a
 * Throwable, whose stack trace logcat prints after the message.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.util.Log;

/**
 * 日志工具类：all of the app's log lines go to logcat under one tag.
 */
public class LogUtil {
    /**
     * Logcat filters must match this tag.
     */
    private static final String TAG = "CyleVan";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }

    public static void w(String msg, Throwable tr) {
        Log.w(TAG, msg, tr);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}
