// Stand-in for part of the camera vendor's SDK, which no registry here serves: wakes a
// battery-powered camera before a session is opened.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingIPCDoorbell {
    void wirelessWake(String devId);
}
