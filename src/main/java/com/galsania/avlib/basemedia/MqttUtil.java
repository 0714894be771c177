/*
 * Binds to MyMqttService and relays its MQTT events to one SimpleMQTTConnCallBackListener on the
 * main thread. initMQTT must run first, because it creates the main-looper Handler and stores the
 * server and client id. connServer then binds the service, and once the binder arrives the service
 * receives the callback and is told to connect. A lost connection posts onFail and schedules
 * reConnect one second later, while a completed connection cancels that pending retry. isConnect
 * is the flag these callbacks keep, and both isConnected and reConnect read it.
 */
package com.galsania.avlib.basemedia;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import com.galsania.avlib.utils.LogUtils;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;

class MqttUtil {
    private String Server;
    private String ClientId;
    private Context context;
    private Handler handler;
    private Intent mqttService;
    /**
     * Set by connServer and cleared by unInit(true), so unInit still tears down when a bind was
     * requested but the binder never arrived.
     */
    private boolean isInit;

    private boolean isConnect = false;
    private MyMqttService service;
    private SimpleMQTTConnCallBackListener connCallBack;

    /**
     * The callback is registered before initMq so that connect results and failures from the
     * service's worker thread reach onMqttCallBack.
     */
    ServiceConnection mqttServiceConn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            MyMqttService.MyBinder binder = (MyMqttService.MyBinder) iBinder;
            service = binder.getService();
            service.setOnMqttCallBack(onMqttCallBack);
            LogUtils.info("ServiceConnected");
            service.initMq(Server,ClientId);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    /**
     * These methods are called from the service's pool threads or Paho's threads; each listener
     * call is posted to the main-looper handler, so the listener runs on the main thread.
     */
    MyMqttService.OnMqttCallBack onMqttCallBack = new MyMqttService.OnMqttCallBack() {
        @Override
        public void connectionLost(Throwable cause) {
            // Any queued retry is dropped first, so at most one retry is pending after this method
            // returns.
            handler.removeCallbacks(connectRunnable);

            // A "client already connected" error means the connection is in fact up
            if ("已连接客户机".equals(cause.getMessage())) {
                isConnect = true;
                handler.post(() -> {
                    if (connCallBack != null)
                        connCallBack.onSuccess();
                    LogUtils.debug("已连接客户机 onSuccess:  " +  cause);
                });
                return;
            }

            isConnect = false;
            handler.post(() -> {
                if (connCallBack != null)
                    connCallBack.onFail();
            });
            // A failed reConnect ends in connectionLost again, through the catch in the service's
            // connect, which queues the next attempt, giving a one-second retry loop until
            // connectComplete cancels it.
            handler.postDelayed(connectRunnable, 1000);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            handler.post(() -> {
                if (connCallBack != null)
                    connCallBack.onReceiveMessage(topic, message);
            });
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            LogUtils.info("connect onSuccess:  "+serverURI);
            isConnect = true;
            handler.removeCallbacks(connectRunnable);
            handler.post(() -> {
                if (connCallBack != null)
                    connCallBack.onSuccess();
            });

        }
    };

    /**
     * removeCallbacks matches by instance, so this single field must be the Runnable both posted
     * and removed.
     */
    Runnable connectRunnable = () -> {
        reConnect();
    };

    public void initMQTT(Context context, String server, String clientId) {
        // The handler is used by every callback above, so initMQTT must precede connServer.
        handler = new Handler(context.getMainLooper());
        this.context = context;
        this.Server = server;
        this.ClientId = clientId;
        LogUtils.info("initMQTT:"+ClientId);
    }

    public void connServer(SimpleMQTTConnCallBackListener connCallBack) {
        mqttService = new Intent(context, MyMqttService.class);
        // The service only logs ClientId from these extras; the values actually used reach it
        // through initMq.
        mqttService.putExtra("Server", Server);
        mqttService.putExtra("ClientId", ClientId);
        LogUtils.info("connServer:"+ClientId);

        this.connCallBack = connCallBack;
        // BIND_AUTO_CREATE creates the service if it is not already running.
        context.bindService(mqttService, mqttServiceConn, Context.BIND_AUTO_CREATE);
        isInit = true;
    }


    public void reConnect() {
        // Returns early while unbound or while the client reports connected, and also when the
        // connected flag is already set.
        if (service == null || service.isConnected()) {
            return;
        }
        if (isConnect) {
            return;
        }
        service.reConnect();
    }

    public boolean subScribe(String topic, int qos) {
        LogUtils.info("subScribe: " + topic);
        if (service != null) {
            service.subscribeTopic(topic,qos);
            // true means the request was handed to the service; the service skips it later if the
            // client is not connected.
            return true;
        }
        return false;
    }

    public void unSbuScribe(String... topic) {
        if (service == null) {
            // Unlike subScribe, an unbound service is reported by throwing.
            throw new NullPointerException("MQTT client is not initialized");
        }
        service.unSubscribeTopic(topic);
    }

    public void publish(String topic,String msg,int Qos){
        // Requires the service to be bound; service is null until onServiceConnected.
        service.publish(topic,msg,Qos);
    }


    public boolean isConnected() {
        return isConnect;
    }


    public void unInit(boolean init) {
        // The callback is detached first so late service events stop reaching this object;
        // clearing the handler also drops any pending retry.
        if (service != null || isInit) {
            if (service != null)
            service.setOnMqttCallBack(null);
            try {
            if(handler!=null)
            handler.removeCallbacksAndMessages(null);
            if(mqttServiceConn!=null) {
            context.unbindService(mqttServiceConn);
                context.stopService(mqttService);
            }
            }catch (Exception e){
            }
           // Does nothing at all if no service was ever bound or requested. isInit is cleared only when init is
           // true.
           if(init) {
               isInit = false;
           }
        }
    }

    /**
     * All three methods are invoked on the main thread via the handler.
     */
    protected interface SimpleMQTTConnCallBackListener {
        void onReceiveMessage(String topic, MqttMessage message);
        void onSuccess();
        void onFail();
    }
}
