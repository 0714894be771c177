// Stand-in for part of the camera vendor's SDK, which no registry here serves: the camera core
// that makes a session object for a camera.
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;

public interface IThingIPCCore {
    IThingSmartCameraP2P createCameraP2P(String devId);

    boolean isLowPowerDevice(String devId);
}
