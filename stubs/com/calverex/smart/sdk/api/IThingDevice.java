// Stand-in for part of the camera vendor's SDK, which no registry here serves: one device of the vendor's cloud.
package com.calverex.smart.sdk.api;

public interface IThingDevice {
    void registerDeviceListener(IDeviceListener listener);

    void unRegisterDevListener();

    void removeDevice(IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void requestWifiSignal(WifiSignalListener listener);

    /** Asks the device for one data point; its value comes back through onDpUpdate. */
    void getDp(String dpId, IResultCallback callback);

    /** Releases this handle: its listener hears the device no more. */
    void onDestroy();
}
