/*
 * Bound Android service that owns one Paho MqttClient and runs connect, subscribe, unsubscribe and
 * publish on a three-thread pool, off the caller's thread. initMq builds the client with in-memory
 * persistence, a clean session, an 18-second connect timeout, a 30-second keepalive and Paho's
 * automatic reconnect off, then connects. PushCallback forwards Paho events to the registered
 * OnMqttCallBack, and failed connect attempts are also reported through connectionLost. Subscribe,
 * unsubscribe and publish quietly do nothing while the client is missing or disconnected.
 * onDestroy disconnects, closes the client and shuts the pool down.
 */
package com.galsania.avlib.basemedia;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.galsania.avlib.utils.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MyMqttService extends Service {
    public final static String TAG = "MyMqttService";
    /**
     * Created on a pool thread by initMq and read from other threads; it stays null until that
     * task has run.
     */
    private MqttClient mqttClient; // MQTT客户端
    private MqttConnectOptions options;
    private MyBinder mBinder = new MyBinder();

    private OnMqttCallBack onMqttCallBack;
    /**
     * Three threads let queued tasks run at the same time, so a publish and a subscribe submitted
     * back to back may complete in either order.
     */
    private ExecutorService mExecutorServicePool = Executors.newFixedThreadPool(3);
    private String CLIENT_ID;// 客户端标识
    private String BROKER_URL;
    private boolean isConnectReturn;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.info("onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    @Override
    public IBinder onBind(Intent intent) {
        LogUtils.info("start IBinder");
        // The intent extras are only logged; the connection parameters arrive later through
        // initMq.
        LogUtils.info("onBind:"+intent.getStringExtra("ClientId"));

        return mBinder;
    }

    /**
     * Returns at once; the client is built and connected on the pool, and the outcome is reported
     * only through the callbacks.
     */
    void initMq(String Server,String ClientId){
        this.CLIENT_ID = ClientId;
        LogUtils.info("initMq:"+CLIENT_ID);
        this.BROKER_URL = Server;
        mExecutorServicePool.execute(() -> {
            try {
                mqttClient = new MqttClient(BROKER_URL, CLIENT_ID, new MemoryPersistence());
                options = new MqttConnectOptions();
                options.setCleanSession(true);
                options.setConnectionTimeout(18);
                // With Paho's reconnect off, recovery depends on callers invoking reConnect, as
                // MqttUtil does one second after each loss.
                options.setAutomaticReconnect(false);
                options.setKeepAliveInterval(30);
                mqttClient.setCallback(new PushCallback());
                try {
                    // Blocks this pool thread for up to the 18-second timeout; a failure goes to
                    // connectionLost so the owner can schedule a retry.
                    mqttClient.connect(options);
                } catch (Exception e) {
                    LogUtils.info("connect Exception: " + e);
                    if (onMqttCallBack != null) {
                        onMqttCallBack.connectionLost(e);
                    }
                }
            } catch (MqttException | IllegalArgumentException e) {
                e.printStackTrace();
                if (onMqttCallBack != null) {
                    onMqttCallBack.connectionLost(e);
                }
            }
        });
    }

    @Override
    public boolean onUnbind(Intent intent) {
        LogUtils.info("start onUnbind");
        return super.onUnbind(intent);
    }

    public void reConnect() {
        LogUtils.info("reConnect");
        mExecutorServicePool.execute(this::connect);
    }

    /**
     * Does nothing until initMq's task has created the client, and reuses the options built there.
     */
    private void connect() {
        if (mqttClient != null) {
            try {
                if (!mqttClient.isConnected()) {
                    LogUtils.info("MQ重连");
                    mqttClient.connect(options);
                } else {
                    LogUtils.info("MQ重连 已经连接");
                }
            } catch (Exception e) {
                if (onMqttCallBack != null) {
                    onMqttCallBack.connectionLost(e);
                }
            }
        }
    }

    public boolean isConnected() {
        if (mqttClient != null) {
            return mqttClient.isConnected();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        LogUtils.info("start onDestroy");
        // Runs on the caller's thread, so the zero quiesce timeout keeps shutdown from waiting on
        // in-flight work.
        disconnect();
        if (mqttClient != null) {
            try {
                mqttClient.close();
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
        mExecutorServicePool.shutdown();
        super.onDestroy();
    }

    public void disconnect() {
        if (mqttClient != null) {
            try {
                mqttClient.disconnect(0);
            } catch (Exception e) {
                e.printStackTrace();
                if (onMqttCallBack != null) {
                    onMqttCallBack.connectionLost(e);
                }
            }
        }
    }

    /**
     * If the client is already connected, connectComplete is replayed with reconnect false, so a
     * listener registered late still learns of the connection; passing null detaches the listener.
     */
    public void setOnMqttCallBack(OnMqttCallBack onMqttCallBack) {
        this.onMqttCallBack = onMqttCallBack;
        if (mqttClient != null) {
            if (mqttClient.isConnected() && onMqttCallBack != null) {
                onMqttCallBack.connectComplete(false, "client connected");//连接成功
            }
        }
    }

    public void subscribeTopic(final String topic,int qos) {
        mExecutorServicePool.execute(() -> {
            try {
                if (TextUtils.isEmpty(topic)) {
                    return;
                }
                if (mqttClient != null && mqttClient.isConnected()) {
                    mqttClient.subscribe(topic, qos);
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * This overload always uses QoS 0 and logs each step.
     */
    public void subscribeTopic(final String topic) {
        mExecutorServicePool.execute(() -> {
            if (TextUtils.isEmpty(topic)) {
                LogUtils.info("subscribeSDKTopic 主题为空");
                return;
            }
            if (mqttClient != null && mqttClient.isConnected()) {
                LogUtils.info("subscribeSDK "+topic);
                try {
                    mqttClient.subscribe(topic, 0);
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * All topics go to Paho in one unsubscribe call.
     */
    public void unSubscribeTopic(final String... topic) {
        mExecutorServicePool.execute(() -> {
            try {
                if (mqttClient != null && mqttClient.isConnected()) {
                    mqttClient.unsubscribe(topic);
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
        });
    }


    public void publish(final String topic, String msg, int Qos) {
        mExecutorServicePool.execute(() -> {
            try {
                if (TextUtils.isEmpty(topic)) {
                    return;
                }
                if (mqttClient != null && mqttClient.isConnected()) {
                    // getBytes uses the platform default charset, UTF-8 on Android.
                    MqttMessage mqttMsg = new MqttMessage(msg.getBytes());
                    mqttMsg.setQos(Qos);
                    LogUtils.info("SendTopic:" + topic + "   msg: " + msg);
                    mqttClient.publish(topic, mqttMsg);
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Paho invokes these methods on its own threads, not on the pool.
     */
    class PushCallback implements MqttCallbackExtended {
        @Override
        public void connectionLost(Throwable cause) {
            isConnectReturn = true;
            LogUtils.info("connectionLost :" + cause);
            if (onMqttCallBack != null) {
                onMqttCallBack.connectionLost(cause);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            isConnectReturn = true;
            if (onMqttCallBack != null) {
                onMqttCallBack.deliveryComplete(token);
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            isConnectReturn = true;
            if (onMqttCallBack != null) {
                onMqttCallBack.messageArrived(topic, message);
            }
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            isConnectReturn = true;
            LogUtils.info("connectComplete :" + reconnect);
            if (onMqttCallBack != null) {
                onMqttCallBack.connectComplete(reconnect, serverURI);
            }
        }
    }

    public interface OnMqttCallBack {
        void connectionLost(Throwable cause);
        void deliveryComplete(IMqttDeliveryToken token);
        void messageArrived(String topic, MqttMessage message);
        void connectComplete(boolean reconnect, String serverURI);
    }

    /**
     * Returns the service object itself, which works only for clients in the same process.
     */
    public class MyBinder extends Binder {
        public MyMqttService getService() {
            return MyMqttService.this;
        }
    }
}
