/*
 * Stand-in for the camera vendor's home SDK entry point (com.calverex.smart.home.sdk.ThingHomeSdk),
 * which no registry here serves: it would connect the app to the vendor's device cloud. This plain
 * stand-in keeps what init and setDebugMode are given, and hands out the user, home, device,
 * firmware, activation and Bluetooth services of the stand-in cloud com.calverex.devicestub.ThingCloud.
 */
package com.calverex.smart.home.sdk;

import android.app.Application;

import com.calverex.devicestub.ThingCloud;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingOTAService;

public class ThingHomeSdk {
    private static Application application;
    private static boolean debugMode;

    public static void init(Application app) {
        application = app;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static ThingCloud.UserService getUserInstance() {
        return ThingCloud.get().users();
    }

    public static ThingCloud.Home newHomeInstance(long homeId) {
        return ThingCloud.get().home(homeId);
    }

    public static ThingCloud.DataService getDataInstance() {
        return ThingCloud.get().data();
    }

    public static IThingDevice newDeviceInstance(String devId) {
        return ThingCloud.get().device(devId);
    }

    public static IThingOTAService newOTAServiceInstance(String devId) {
        return ThingCloud.get().ota(devId);
    }

    public static ThingCloud.ActivatorService getActivator() {
        return ThingCloud.get().activator();
    }

    public static ThingCloud.ActivatorService getActivatorInstance() {
        return ThingCloud.get().activator();
    }

    public static ThingCloud.BleOperator getBleOperator() {
        return ThingCloud.get().ble();
    }
}
