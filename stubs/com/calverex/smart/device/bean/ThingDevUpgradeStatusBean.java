// Stand-in for part of the camera vendor's SDK, which no registry here serves: state of a firmware upgrade.
package com.calverex.smart.device.bean;

public class ThingDevUpgradeStatusBean {
    /** 2 upgrading, 3 done, 4 failed */
    private int status;
    private String statusText;
    private int progress;

    public ThingDevUpgradeStatusBean(int status, String statusText, int progress) {
        this.status = status;
        this.statusText = statusText;
        this.progress = progress;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getProgress() {
        return progress;
    }
}
