// Stand-in for part of the camera vendor's SDK, which no registry here serves: one firmware of a device and the version it can move to.
package com.calverex.smart.android.device.bean;

public class UpgradeInfoBean {
    private int type;
    /** 0 up to date, 1 an upgrade is available, 2 upgrading */
    private int upgradeStatus;
    private String currentVersion;
    private String version;

    public UpgradeInfoBean(int type, int upgradeStatus, String currentVersion, String version) {
        this.type = type;
        this.upgradeStatus = upgradeStatus;
        this.currentVersion = currentVersion;
        this.version = version;
    }

    public int getType() {
        return type;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getVersion() {
        return version;
    }
}
