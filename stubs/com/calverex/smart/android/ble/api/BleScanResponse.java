// Stand-in for part of the camera vendor's SDK, which no registry here serves: a device a Bluetooth LE scan found.
package com.calverex.smart.android.ble.api;

public interface BleScanResponse {
    void onResult(ScanDeviceBean bean);
}
