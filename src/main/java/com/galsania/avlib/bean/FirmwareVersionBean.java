/*
 * Holds a device's firmware update details as four strings: latest version, current version, an
 * update description and an update status, each tagged with a @SetValue key. Versions are kept as
 * text and never compared here, so any ordering check falls to the caller.
 */
package com.galsania.avlib.bean;

import com.galsania.avlib.listener.SetValue;

public class FirmwareVersionBean {
    @SetValue("latest_version")
    private String latestVersion;
    @SetValue("current_version")
    private String currentVersion;
    @SetValue("update_description")
    private String updateDescription;
    /**
     * Status is a raw string, not an enum, so unexpected values pass through unchanged.
     */
    @SetValue("update_status")
    private String updateStatus;

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setUpdateDescription(String updateDescription) {
        this.updateDescription = updateDescription;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getUpdateDescription() {
        return updateDescription;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    /**
     * As with the other beans, null fields print as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "FirmwareVersionBean{" +
                "latestVersion='" + latestVersion + '\'' +
                ", currentVersion='" + currentVersion + '\'' +
                ", updateDescription='" + updateDescription + '\'' +
                ", updateStatus='" + updateStatus + '\'' +
                '}';
    }
}
