// Stand-in for the camera vendor's camera SDK entry point (ThingIPCSdk), which no registry here
// serves: hands out the camera core, pan/tilt controls and the wake call, all backed by the
// stand-in cameras of com.calverex.devicestub.ThingCloud.
package com.calverex.smart.android.camera.sdk;

import com.calverex.devicestub.ThingCameraSession;
import com.calverex.devicestub.ThingCloud;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDoorbell;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPTZ;
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;

public class ThingIPCSdk {
    public static IThingIPCCore getCameraInstance() {
        return new IThingIPCCore() {
            @Override
            public IThingSmartCameraP2P createCameraP2P(String devId) {
                return new ThingCameraSession(ThingCloud.get(), devId);
            }

            @Override
            public boolean isLowPowerDevice(String devId) {
                return ThingCloud.get().isLowPower(devId);
            }
        };
    }

    public static IThingIPCDoorbell getDoorbell() {
        return devId -> ThingCloud.get().wake(devId);
    }

    public static IThingIPCPTZ getPTZInstance(String devId) {
        return ThingCloud.get().ptz(devId);
    }
}
