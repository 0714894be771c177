// Stand-in for part of the camera vendor's SDK, which no registry here serves: a nearby device not yet activated, as a Bluetooth LE scan finds it.
package com.calverex.smart.android.ble.api;

public class ScanDeviceBean {
    private String uuid;
    private String mac;
    private String address;
    private int deviceType;
    private int flag;

    public ScanDeviceBean(String uuid, String mac, String address, int deviceType, int flag) {
        this.uuid = uuid;
        this.mac = mac;
        this.address = address;
        this.deviceType = deviceType;
        this.flag = flag;
    }

    public String getUuid() {
        return uuid;
    }

    public String getMac() {
        return mac;
    }

    public String getAddress() {
        return address;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getFlag() {
        return flag;
    }
}
