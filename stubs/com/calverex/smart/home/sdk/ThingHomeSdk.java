/*
 * Stand-in for the camera vendor's home SDK entry point (com.calverex.smart.home.sdk.ThingHomeSdk),
 * which no registry here serves: it would connect the app to the vendor's device cloud. This plain
 * stand-in keeps what init and setDebugMode are given, and talks to no cloud.
 */
package com.calverex.smart.home.sdk;

import android.app.Application;

public class ThingHomeSdk {
    private static Application application;
    private static boolean debugMode;

    public static void init(Application app) {
        application = app;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
