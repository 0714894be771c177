/*
 * Holds one device's binding record as four strings (device id, bind status, bound user and device
 * type), each field tagged with a snake_case @SetValue key. Values arrive through the setters, and
 * nothing here parses or checks them.
 */
package com.galsania.avlib.bean;

import com.galsania.avlib.listener.SetValue;

public class DeviceBindStatusBean {
    @SetValue("device_id")
    private String deviceId;
    @SetValue("bind_status")
    private String bindStatus;
    @SetValue("bind_user")
    private String bindUser;
    @SetValue("device_type")
    private String deviceType;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setBindUser(String bindUser) {
        this.bindUser = bindUser;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getBindStatus() {
        return bindStatus;
    }

    public String getBindUser() {
        return bindUser;
    }

    public String getDeviceType() {
        return deviceType;
    }

    /**
     * Every field is wrapped in quotes, so a null field prints as 'null' inside them, e.g.
     * deviceId='null'.
     */
    @Override
    public String toString() {
        return "DeviceBindStatusBean{" +
                "deviceId='" + deviceId + '\'' +
                ", bindStatus='" + bindStatus + '\'' +
                ", bindUser='" + bindUser + '\'' +
                ", deviceType='" + deviceType + '\'' +
                '}';
    }
}
