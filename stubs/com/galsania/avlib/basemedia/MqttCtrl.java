// Stand-in for the camera library's MqttCtrl (not served by any registry): drives MqttUtil (the
// bound MyMqttService). It keeps the topics asked for and subscribes them again after every
// connect (the session is clean), reports the connect state, and routes what arrives: messages on
// the user topic to userMessageArriver, all others to messageArrived and to the P2P layer
// (MediaControl.receiverP2PMsg).
package com.galsania.avlib.basemedia;

import android.content.Context;
import android.text.TextUtils;

import com.galsania.avlib.listener.MqttMsgArrived;
import com.galsania.avlib.listener.ValueCallBack;
import com.galsania.avlib.utils.LogUtils;

import org.eclipse.paho.client.mqttv3.MqttMessage;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class MqttCtrl implements MqttUtil.SimpleMQTTConnCallBackListener {
    private final MqttUtil mqttUtil = new MqttUtil();
    /** topic -> QoS */
    private final Map<String, Integer> topics = new ConcurrentHashMap<>();
    private String userTopic;
    private MqttMsgArrived onMqttArrivedListener;
    private ValueCallBack<Integer> onMqttConnectStatus;
    private boolean bound;

    void initMQTT(Context context, String server, String clientId) {
        mqttUtil.initMQTT(context, server, clientId);
    }

    /**
     * Binds the MQTT service (or reconnects a bound one); the connect result comes later through
     * setOnMqttConnectStatus.
     */
    void connect() {
        if (bound) {
            mqttUtil.reConnect();
        } else {
            bound = true;
            mqttUtil.connServer(this);
        }
    }

    void mqttDisconnect() {
        bound = false;
        mqttUtil.unInit(false);
    }

    void unInit() {
        bound = false;
        mqttUtil.unInit(true);
        topics.clear();
        userTopic = null;
    }

    void setOnMqttConnectStatus(ValueCallBack<Integer> listener) {
        onMqttConnectStatus = listener;
    }

    void setOnMqttArrivedListener(MqttMsgArrived listener) {
        onMqttArrivedListener = listener;
    }

    void subScribeUserTopic(String topic) {
        userTopic = topic;
        subScribe(topic, 0);
    }

    void unSbuScribeUserTopic(String topic) {
        if (TextUtils.equals(topic, userTopic)) {
            userTopic = null;
        }
        unSbuScribe(topic);
    }

    void subScribe(String topic, int qos) {
        if (TextUtils.isEmpty(topic)) {
            return;
        }
        topics.put(topic, qos);
        mqttUtil.subScribe(topic, qos);
    }

    void unSbuScribe(String... topic) {
        for (String t : topic) {
            topics.remove(t);
        }
        mqttUtil.unSbuScribe(topic);
    }

    void publish(String topic, String payload) {
        mqttUtil.publish(topic, payload, 0);
    }

    @Override
    public void onReceiveMessage(String topic, MqttMessage message) {
        String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
        LogUtils.info("MQTT arrived " + topic + " " + payload);
        if (TextUtils.equals(topic, userTopic)) {
            if (onMqttArrivedListener != null) {
                onMqttArrivedListener.userMessageArriver(topic, payload);
            }
            return;
        }
        if (onMqttArrivedListener != null) {
            onMqttArrivedListener.messageArrived(topic, payload);
        }
        MediaControl.getInstance().receiverP2PMsg(payload);
    }

    @Override
    public void onSuccess() {
        for (Map.Entry<String, Integer> entry : topics.entrySet()) {
            mqttUtil.subScribe(entry.getKey(), entry.getValue());
        }
        if (onMqttConnectStatus != null) {
            onMqttConnectStatus.success(0);
        }
    }

    @Override
    public void onFail() {
        if (onMqttConnectStatus != null) {
            onMqttConnectStatus.fail(-1, "MQTT connection failed");
        }
    }
}
