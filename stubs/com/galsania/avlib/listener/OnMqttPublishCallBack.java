// Stand-in for the camera library's OnMqttPublishCallBack (not served by any registry): an MQTT
// client of the embedding app that takes over the library's subscribe, unsubscribe and publish.
package com.galsania.avlib.listener;

public interface OnMqttPublishCallBack {
    void sdkSubScribe(String topic);

    void sdkUnSubScribe(String topic);

    void sdkPublish(String topic, String msg, int qos, boolean retained);
}
