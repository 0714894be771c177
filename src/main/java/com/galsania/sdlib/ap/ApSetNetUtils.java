/*
 * Sends Wi-Fi credentials to a device over a socket, then polls a server until that device reports
 * as active. init fetches a cipher from the server through NetCtrl. sendWIFI needs that cipher,
 * packs it with the SSID, password and type into JSON, and sends it once the socket connects.
 * Socket callbacks are posted to the handler. A reply carrying a uuid starts getDeviceState, which
 * repeats every ten seconds through runnable until the status is "1" or closeAp sets isClose.
 */
package com.galsania.sdlib.ap;

import android.os.Handler;
import android.text.TextUtils;

import com.galsania.sdlib.SimpleConfig.Device;
import com.galsania.sdlib.ap.util.SocketClient;
import com.galsania.sdlib.espble.JsonUtils;
import com.galsania.sdlib.net.BaseCtrl;
import com.galsania.sdlib.net.NetCtrl;
import com.galsania.sdlib.net.bean.NetEntity;
import com.galsania.sdlib.net.util.LogUtils;
import com.galsania.sdlib.net.util.ResultUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class ApSetNetUtils implements SocketClient.ConnectListener {

    /**
     * Lazily created by getInstance; socketClient is static too, so every caller shares one
     * socket, cipher and callback state.
     */
    private static ApSetNetUtils mInstance;
    private static SocketClient socketClient;
    private String cipher;
    private String sendWifiStr;
    private NetCtrl netCtrl;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that created
     * the instance; socket events and status polling are handled there.
     */
    private Handler handler = new Handler();
    private OnApCallBack onApCallBack;
    private String deviceId;
    /**
     * Set by closeAp and cleared by each sendWIFI; getDeviceState and its status reply both check
     * it, so a late response cannot restart polling after closing.
     */
    private boolean isClose;

    public static ApSetNetUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ApSetNetUtils();
        }
        return mInstance;
    }

    public void init(String token, final OnApInitCallBack callBack) {
        init("https://iot.example", token, callBack);
    }

    /**
     * cipher stays unset until this server request succeeds, so sendWIFI called before
     * onApInitSucc fails with code -1.
     */
    public void init(String baseUrl, String token, final OnApInitCallBack callBack) {
        netCtrl = new NetCtrl(baseUrl);
        netCtrl.setToken(token);
        netCtrl.getCipher(new BaseCtrl.Operate<NetEntity>() {
            @Override
            public void Success(NetEntity entity) {
                Map<String, Object> map = entity.getResultMap();
                cipher = ResultUtils.getStringFromResult(map, "cipher");
                if (callBack != null) {
                    callBack.onApInitSucc(cipher);
                }
            }

            @Override
            public void Fail(int code, String info) {
                if (callBack != null) {
                    callBack.onApInitFail(code, info);
                }
            }
        });
    }


    public void sendWIFI(String ssid, String password, OnApCallBack onApCallBack) {
        sendWIFI(ssid, password, 0, onApCallBack);
    }

    /**
     * 发送 wifi 的名和密码
     * @param ssid
     * @param password
     */
    public void sendWIFI(String ssid, String password, int type, OnApCallBack onApCallBack) {
        // Any earlier socket is disconnected and replaced, so only the latest call's callback and
        // payload are used.
        isClose = false;
        if (socketClient != null) {
            socketClient.disconnect();
        }
        socketClient = new SocketClient();
        this.onApCallBack = onApCallBack;
        if (TextUtils.isEmpty(cipher)) {
            if (this.onApCallBack != null) {
                this.onApCallBack.onFail(-1, "Uninitialized or Init Fail.");
            }
            return;
        }
        // Payload keys: w holds the SSID, p the password, t the cipher, and l the type as a
        // string; for example, type 0 becomes "0".
        JSONObject object = new JSONObject();
        try {
            object.put("w", ssid);
            object.put("p", password);
            object.put("t", cipher);
            object.put("l", "" + type);
            sendWifiStr = object.toString();
        } catch (JSONException e) {
            if (this.onApCallBack != null) {
                this.onApCallBack.onFail(2, "Wifi Wifi information is wrong.");
            }
            return;
        }
        socketClient.setOnConnectListener(this);
        // When the socket is not yet connected, the payload waits in sendWifiStr and
        // onConnectionSucceeded sends it.
        if (socketClient.getIsConnected()) {
            socketClient.send(sendWifiStr);
        } else {
            socketClient.creatConnect("192.168.46.1", 8080);
        }
    }

    @Override
    public void onConnectionLoading(int count) {

    }

    /**
     * Sends the payload stored by sendWIFI; the null check covers closeAp having already cleared
     * the client.
     */
    @Override
    public void onConnectionSucceeded(String arg) {
        LogUtils.info("onConnectionSucceeded");
        if (socketClient != null) {
            socketClient.send(sendWifiStr);
        }
    }

    @Override
    public void onReceiveData(String ar) {
        // A reply without the text "uuid" fails with code 6 and passes on the raw reply. A reply
        // that fails to parse, or parses with an empty uuid, fails with code 5.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ar.contains("uuid")) {
                    try {
                        Map<String, Object> rspMap = JsonUtils.jsonToMap(ar);
                        deviceId = ResultUtils.getStringFromResult(rspMap, "uuid");
                        if (TextUtils.isEmpty(deviceId)) {
                            if (onApCallBack != null) {
                                onApCallBack.onFail(5, "data formatting error");
                            }
                        } else {
                            if (onApCallBack != null) {
                                onApCallBack.onDeviceReply(deviceId);
                            }
                            // Drops any pending poll before starting a new one, so a second uuid
                            // reply does not run two polling chains at once.
                            handler.removeCallbacks(runnable);
                            getDeviceState();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (onApCallBack != null) {
                            onApCallBack.onFail(5, "data formatting error");
                        }
                    }
                } else {
                    if (onApCallBack != null) {
                        onApCallBack.onFail(6, ar);
                    }
                }
            }
        });
    }

    /**
     * Socket failures map to fixed codes: 3 for a connect error, 4 for a broken pipe and 5 for a
     * disconnect, all delivered on the handler thread.
     */
    @Override
    public void onConnectError() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onApCallBack != null) {
                    onApCallBack.onFail(3, "Wifi Connect Error.");
                }
            }
        });
    }

    @Override
    public void onBrokenPipe() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onApCallBack != null) {
                    onApCallBack.onFail(4, "Wifi Broken Pipe.");
                }
            }
        });
    }

    @Override
    public void onDisconnect() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onApCallBack != null) {
                    onApCallBack.onFail(5, " onDisconnect");
                }
            }
        });
    }

    /**
     * Stops polling and releases the socket; the cipher and netCtrl are kept, so sendWIFI can run
     * again without another init.
     */
    public void closeAp() {
        isClose = true;
        handler.removeCallbacks(runnable);
        if (socketClient != null) {
            socketClient.disconnect();
            socketClient = null;
        }
    }

    public interface OnApCallBack {
        void onFail(int code, String info);

        void onDeviceReply(String deviceId);

        void onBindSucc(int type, Device device);
    }

    public interface OnApInitCallBack {
        void onApInitSucc(String cipher);

        void onApInitFail(int code, String info);
    }

    /**
     * Schedules the next poll before each request. Fail and any status other than "1" do nothing,
     * so the scheduled runnable retries ten seconds later. Only status "1" cancels it and reports
     * onBindSucc with type 1.
     */
    private void getDeviceState() {
        if (isClose) {
            return;
        }
        handler.postDelayed(runnable, 10000L);
        netCtrl.getStatus(deviceId, new BaseCtrl.Operate<NetEntity>() {
            @Override
            public void Success(NetEntity entity) {
                if (isClose) {
                    return;
                }
                Map<String, Object> map = entity.getResultMap();
                String mActive = ResultUtils.getStringFromResult(map, "device_status");
                if (!"1".equals(mActive)) {
                    return;
                }
                //在线，激活成功
                handler.removeCallbacks(runnable);
                Device device = new Device();
                device.setUUID(deviceId);
                if (onApCallBack != null) {
                    onApCallBack.onBindSucc(1, device);
                }
            }

            @Override
            public void Fail(int code, String info) {
            }
        });
    }

    /**
     * Re-enters getDeviceState, which reschedules this runnable each time, forming the polling
     * loop until activation or closeAp.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getDeviceState();
        }
    };
}
