/*
 * Holds the state of a device's TF card: status, file system, and free, used and total size, each
 * a string tagged with a @SetValue key. The card id and device id carry no key and are set
 * separately. Implements Serializable, so every field must stay serializable.
 */
package com.galsania.avlib.bean;

import com.galsania.avlib.listener.SetValue;

import java.io.Serializable;

public class TFCardInfo implements Serializable {

    /**
     * Defaults to "0" rather than null, so getTfId returns a value even if setTfId is never
     * called.
     */
    private String tfId = "0";
    private String deviceId;

    @SetValue("tf_status")
    private String tfStatus;
    @SetValue("tf_file_system")
    private String tfFileSystem;
    /**
     * Sizes stay as strings, so any numeric use needs parsing by the caller.
     */
    @SetValue("tf_free_size")
    private String tfFreeSize;
    @SetValue("tf_use_size")
    private String tfUseSize;
    @SetValue("tf_total_size")
    private String tfTotalSize;

    public String getTfId() {
        return tfId;
    }

    public void setTfId(String tfID) {
        this.tfId = tfID;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getTfStatus() {
        return tfStatus;
    }

    public void setTfStatus(String tfStatus) {
        this.tfStatus = tfStatus;
    }

    public String getTfFileSystem() {
        return tfFileSystem;
    }

    public void setTfFileSystem(String tfFileSystem) {
        this.tfFileSystem = tfFileSystem;
    }

    public String getTfFreeSize() {
        return tfFreeSize;
    }

    public void setTfFreeSize(String tfFreeSize) {
        this.tfFreeSize = tfFreeSize;
    }

    public String getTfUseSize() {
        return tfUseSize;
    }

    public void setTfUseSize(String tfUseSize) {
        this.tfUseSize = tfUseSize;
    }

    public String getTfTotalSize() {
        return tfTotalSize;
    }

    public void setTfTotalSize(String tfTotalSize) {
        this.tfTotalSize = tfTotalSize;
    }
}
