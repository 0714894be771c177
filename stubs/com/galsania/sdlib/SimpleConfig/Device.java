// Stand-in for the camera set-up library's device bean (com.galsania.sdlib.SimpleConfig.Device), which
// the first commit lacks: a camera found by a Wi-Fi set-up.
package com.galsania.sdlib.SimpleConfig;

public class Device {
    private String uuid;
    private String ip;
    private String mac;

    public void setUUID(String uuid) {
        this.uuid = uuid;
    }

    public void setIP(String ip) {
        this.ip = ip;
    }

    public void setMAC_ADD(String mac) {
        this.mac = mac;
    }
}
