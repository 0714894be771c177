/*
 * Bundles a display name, an icon string and a ScanDeviceBean from the BLE library into one
 * mutable holder. The no-argument constructor leaves all three fields null until the setters fill
 * them, and each getter returns whatever was last set.
 */
package com.cylevan.trolmasterapp.jsonbean.camera_tc2;

import com.calverex.smart.android.ble.api.ScanDeviceBean;

public class ScanDeviceDataBean {

    private String mDeviceName;
    private String mDeviceIcon;
    private ScanDeviceBean mScanDeviceBean;
    public ScanDeviceDataBean(){}

    public String getmDeviceName() {
        return mDeviceName;
    }

    public void setmDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }

    public String getmDeviceIcon() {
        return mDeviceIcon;
    }

    public void setmDeviceIcon(String mDeviceIcon) {
        this.mDeviceIcon = mDeviceIcon;
    }

    public ScanDeviceBean getmScanDeviceBean() {
        return mScanDeviceBean;
    }

    public void setmScanDeviceBean(ScanDeviceBean mScanDeviceBean) {
        this.mScanDeviceBean = mScanDeviceBean;
    }
}
