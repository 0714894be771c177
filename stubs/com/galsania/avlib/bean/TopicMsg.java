// Stand-in for the camera library's TopicMsg bean (not served by any registry): an MQTT topic and
// the message the native P2P layer asks to publish on it.
package com.galsania.avlib.bean;

public class TopicMsg {
    private final String topic;
    private final String msg;

    public TopicMsg(String topic, String msg) {
        this.topic = topic;
        this.msg = msg;
    }

    public String getTopic() {
        return topic;
    }

    public String getMsg() {
        return msg;
    }
}
