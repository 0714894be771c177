/*
 * Callbacks for incoming MQTT traffic: raw messages, bind status changes, device reports, online
 * status and system notices.
 */
package com.galsania.avlib.listener;

import com.galsania.avlib.bean.DeviceBindStatusBean;

public interface OnMqttArrivedListener {

    void onMsgArrived(String topic, String msg);

    void onBindStatusNotify(DeviceBindStatusBean bindStatusBean);

    void onDeviceResport(String deviceId, String msg);

    void onOnlineStatusNotify(String topic, String msg);

    void onSystemNotify(String msg);
}
