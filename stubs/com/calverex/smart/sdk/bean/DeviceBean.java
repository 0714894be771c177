// Stand-in for part of the camera vendor's SDK, which no registry here serves: a device as the vendor's cloud describes it.
package com.calverex.smart.sdk.bean;

public class DeviceBean {
    private String devId;
    private String name;
    private String uuid;
    private String ip;
    private Boolean isOnline;

    public DeviceBean(String devId, String name, String uuid, String ip, boolean isOnline) {
        this.devId = devId;
        this.name = name;
        this.uuid = uuid;
        this.ip = ip;
        this.isOnline = isOnline;
    }

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public String getIp() {
        return ip;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }
}
