// Stand-in for the camera library's MqttMsgArrived (not served by any registry): what MqttCtrl
// delivers, user-topic messages and messages on any other topic.
package com.galsania.avlib.listener;

public interface MqttMsgArrived {
    void userMessageArriver(String topic, String message);

    void messageArrived(String topic, String message);
}
