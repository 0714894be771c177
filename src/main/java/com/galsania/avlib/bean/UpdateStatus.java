/*
 * Reports a device's update state: a device id and a status string tagged with @SetValue keys,
 * plus an int progress with no key that is set separately.
 */
package com.galsania.avlib.bean;

import com.galsania.avlib.listener.SetValue;

public class UpdateStatus {
    @SetValue("device_id")
    private String deviceId;

    /**
     * Stored in the field updateStatus although its key is plain status.
     */
    @SetValue("status")
    private String updateStatus;

    private int progress;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }


    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getDeviceId() {
        return deviceId;
    }


    public String getUpdateStatus() {
        return updateStatus;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public String toString() {
        return "UpdateStatus{" +
                "deviceId='" + deviceId + '\'' +
                ", updateStatus='" + updateStatus + '\'' +
                ", progress=" + progress +
                '}';
    }
}
