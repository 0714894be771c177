// Stand-in for the camera vendor's P2P SDK MQTT sender (com.calverex.smart.p2p.utils), which the first
// commit lacks. The vendor's MQTT service is not rebuilt here: this plain stand-in logs each message
// that would go to a device.
package com.calverex.smart.p2p.utils;

import android.util.Log;

public final class P2PMQTTServiceManager {
    private P2PMQTTServiceManager() {
    }

    public static P2PMQTTServiceManager newInstance() {
        return new P2PMQTTServiceManager();
    }

    public void send302MessageThroughMqtt(boolean isUdp, String devId, String msg) {
        Log.i("P2PMQTTServiceManager", "302 message for " + devId + (isUdp ? " (udp): " : ": ") + msg);
    }
}
