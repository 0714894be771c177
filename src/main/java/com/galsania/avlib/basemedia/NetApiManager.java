/*
 * Routes device operations through one shared instance: HTTP requests go through a NetCtrl built
 * in initNetApiManager, and MQTT messages come back from MqttCtrl into userMessageArriver and
 * messageArrived. Every request method first checks isInit and netCtrl and otherwise fails with
 * code -1 and "uninitialized". Wake-up and firmware upgrade are two-phase. The HTTP success only
 * records the device id and starts a 20-second CountDownTimer. Completion comes later from an MQTT
 * SYSTEM_NOTIFY message or from the upgrade controller's callbacks, and timer expiry reports a
 * failure. Pending wake-up and upgrade state lives in shared fields, so a new call replaces the
 * listener of an earlier one.
 */
package com.galsania.avlib.basemedia;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.galsania.avlib.bean.DeviceBindStatusBean;
import com.galsania.avlib.bean.FirmwareVersionBean;
import com.galsania.avlib.bean.NetEntity;
import com.galsania.avlib.bean.RequestStatus;
import com.galsania.avlib.bean.UpdateStatus;
import com.galsania.avlib.listener.DeviceCtrlCallBack;
import com.galsania.avlib.listener.MqttMsgArrived;
import com.galsania.avlib.listener.OnMqttArrivedListener;
import com.galsania.avlib.listener.ValueCallBack;
import com.galsania.avlib.utils.JsonUtils;
import com.galsania.avlib.utils.LogUtils;
import com.galsania.avlib.utils.ResultUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * 设备的所有操作一致性管理
 */
public class NetApiManager implements MqttMsgArrived {
    /**
     * Eager singleton built at class load; the constructor creates MqttCtrl at once, so the MQTT
     * pass-through methods work before initNetApiManager runs.
     */
    private static final NetApiManager deviceCtrl = new NetApiManager();
    /**
     * Tick interval of 5 s; onTick is empty, so only onFinish at the end of the 20 s window has
     * any effect.
     */
    private static final long INTERVAL = 5 * 1000;
    /**
     * Window in milliseconds (20000) that a wake-up or upgrade has after its HTTP success before
     * its listener gets a timeout failure.
     */
    private static final long INTERFACE_TIME_OUT = 20 * 1000;

    /**
     * Null until initNetApiManager; while null every request method fails at once with -1.
     */
    private NetCtrl netCtrl;
    private MqttCtrl mqttCtrl;
    private OnMqttArrivedListener onMqttArrivedListener;
    /**
     * Only one upgrade controller is kept; a successful upgrade request destroys the previous one
     * and creates a new one, which receives update_firmware_status messages for updataDeviceId.
     */
    private DevicesUpdataControl devicesUpdataControl;
    /**
     * Set only when both token and topic are non-empty; it also decides the return value of
     * setOnMqttArrivedListener.
     */
    private boolean isInit;

    /**
     * Wake-up timeout timer; updateCountDownTimer below is the separate upgrade timeout timer.
     */
    private CountDownTimer countDownTimer;
    private CountDownTimer updateCountDownTimer;
    private String updataDeviceId = "";
    /**
     * Device waiting for an online notification; set after the wake-up HTTP success, and cleared
     * when that notification arrives or the timer expires.
     */
    private String wakeUpDeviceId = "";
    private DeviceCtrlCallBack<Integer> wakeUpListener;
    private DeviceCtrlCallBack<UpdateStatus> updateListener;
    private HashMap<String, DeviceCtrlCallBack<UpdateStatus>> updateListeners;
    /**
     * Built on the wake-up HTTP success but handed to the caller only when the device reports
     * online, so the caller's success is delayed until then.
     */
    private RequestStatus wakeUpStatus;

    private NetApiManager() {
        mqttCtrl = new MqttCtrl();
    }

    public static NetApiManager getInstance() {
        return deviceCtrl;
    }

    /**
     * Builds NetCtrl from MediaControl's server URL and the token, subscribes the topic and
     * registers this object for MQTT messages, all before the checks. An empty token throws
     * NullPointerException after those steps. A non-empty token with an empty topic returns
     * normally and leaves isInit as it was.
     */
    public void initNetApiManager(String token, String topic) {
        netCtrl = new NetCtrl(MediaControl.getInstance().server.getServerUrl(), token);
        mqttCtrl.subScribeUserTopic(topic);
        mqttCtrl.setOnMqttArrivedListener(this);
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(topic)) {
            isInit = true;
        } else {
            if (TextUtils.isEmpty(token)) {
                throw new NullPointerException("topic can not be empty");
            }
        }
    }

    /**
     * Delegates MQTT setup with context, user token and device id to MqttCtrl.
     */
    void initMQTT(Context context, String userToken, String deviceId) {
        mqttCtrl.initMQTT(context, userToken, deviceId);
    }

    void unInit() {
        mqttCtrl.unInit();
    }

    void connect() {
        mqttCtrl.connect();
    }

    public void setOnMqttConnectStatus(ValueCallBack<Integer> listener) {
        mqttCtrl.setOnMqttConnectStatus(listener);
    }

    /**
     * On success the caller gets a RequestStatus with code 0, the result's "message" and data 0;
     * on failure the server's code and error pass through unchanged.
     */
    public void setStauteDevice(String deviceId, String data, final DeviceCtrlCallBack<Integer> callBack) {
        if (isInit && netCtrl != null) {
            netCtrl.setStaute(deviceId, data, new BaseCtrl.Operate<NetEntity>() {
                @Override
                public void Success(NetEntity entity) {
                    RequestStatus status = new RequestStatus();
                    status.setCode(0);
                    status.setMsg(ResultUtils.getStringFromResult(entity.getResultMap(), "message"));
                    status.setData(0);
                    callBack.success(status);
                }

                @Override
                public void Fail(int code, String error) {
                    callBack.fail(code, error);
                }
            });
        } else {
            callBack.fail(-1, "uninitialized");
        }
    }

    /**
     * Type 1 is the wake-up timeout: it fails wakeUpListener with -1 and clears the pending
     * wake-up, so a late online notification no longer matches. Type 2 fails updateListener but
     * leaves updataDeviceId and devicesUpdataControl in place. Any other type does nothing when
     * the timer finishes.
     */
    private CountDownTimer getCountDownTimer(final int type) {
        return new CountDownTimer(INTERFACE_TIME_OUT, INTERVAL) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (type == 1) {
                    wakeUpListener.fail(-1, "唤醒超时");
                    wakeUpDeviceId = "";
                    wakeUpListener = null;
                } else if (type == 2) {
                    updateListener.fail(-1, "请求超时");
                }
            }
        };
    }

    /**
     * Same flow as setStauteDevice, except that the status data is the "data" map taken from the
     * server result.
     */
    public void getStauteDevice(String deviceId, String data, final DeviceCtrlCallBack<Map<String, Object>> callBack) {
        if (isInit && netCtrl != null) {
            netCtrl.getStaute(deviceId, data, new BaseCtrl.Operate<NetEntity>() {
                @Override
                public void Success(NetEntity entity) {
                    RequestStatus status = new RequestStatus();
                    status.setCode(0);
                    status.setMsg(ResultUtils.getStringFromResult(entity.getResultMap(), "message"));
                    status.setData(ResultUtils.getMapFromResult(entity.getResultMap(), "data"));
                    callBack.success(status);
                }

                @Override
                public void Fail(int code, String error) {
                    callBack.fail(code, error);
                }
            });
        } else {
            callBack.fail(-1, "uninitialized");
        }
    }

    /**
     * The HTTP success does not call the callback. Example: success at 1 s starts the timer; an
     * online message with status "1" for this device at 8 s gives success and cancels the timer;
     * with no such message, fail(-1) follows at 21 s.
     */
    public void wakeUpDevice(final String deviceId, final DeviceCtrlCallBack<Integer> callBack) {
        if (isInit && netCtrl != null) {
            // Stored before the request so that both the HTTP Fail branch and the later MQTT
            // notification reach this caller.
            wakeUpListener = callBack;
            netCtrl.wakeUp(deviceId, new BaseCtrl.Operate<NetEntity>() {
                @Override
                public void Success(NetEntity entity) {
                    wakeUpStatus = new RequestStatus();
                    wakeUpStatus.setCode(0);
                    wakeUpStatus.setMsg(ResultUtils.getStringFromResult(entity.getResultMap(), "message"));
                    wakeUpStatus.setData(0);
                    // Cancels the timer of any earlier wake-up so its timeout cannot fire against
                    // the new listener.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    countDownTimer = getCountDownTimer(1).start();
                    wakeUpDeviceId = deviceId;
                }

                @Override
                public void Fail(int code, String error) {
                    wakeUpListener.fail(code, error);
                }
            });
        } else {
            callBack.fail(-1, "uninitialized");
        }
    }

    /**
     * Turns the result's "data" map into a FirmwareVersionBean through ResultUtils.mapToBean and
     * returns it with code 0.
     */
    public void checkUpgradeDevice(String deviceId, String language, final DeviceCtrlCallBack<FirmwareVersionBean> callBack) {
        if (isInit && netCtrl != null) {
            netCtrl.checkUpgrade(deviceId, language, new BaseCtrl.Operate<NetEntity>() {
                @Override
                public void Success(NetEntity entity) {
                    FirmwareVersionBean firmwareVersionBean = ResultUtils.mapToBean(ResultUtils.getMapFromResult(entity.getResultMap(), "data"), FirmwareVersionBean.class);
                    RequestStatus status = new RequestStatus();
                    status.setCode(0);
                    status.setMsg(ResultUtils.getStringFromResult(entity.getResultMap(), "message"));
                    status.setData(firmwareVersionBean);
                    callBack.success(status);
                }

                @Override
                public void Fail(int code, String error) {
                    callBack.fail(code, error);
                }
            });
        } else {
            callBack.fail(-1, "uninitialized");
        }
    }

    /**
     * The callback can get success several times: status "0" once the server accepts, then for
     * each progress report "1", or "6" at 100 or more, e.g. 45 gives "1" and 100 gives "6". A
     * controller failure such as isUpdateFail(3) arrives through success with status "3", not
     * through fail.
     */
    public void upgradeDevice(final boolean isNewProxy, final String deviceId, final DeviceCtrlCallBack<UpdateStatus> callBack) {
        if (!isInit || netCtrl == null) {
            callBack.fail(-1, "uninitialized");
            return;
        }
        updateListener = callBack;

        // One RequestStatus is shared by every report of this upgrade; each report only swaps its
        // data.
        final RequestStatus updataStatus = new RequestStatus();
        netCtrl.upgrade(deviceId, new BaseCtrl.Operate<NetEntity>() {
            @Override
            public void Success(NetEntity entity) {
                // Recorded first so that later update_firmware_status messages for this device are
                // routed to the controller.
                updataDeviceId = deviceId;

                updataStatus.setCode(0);
                updataStatus.setMsg(ResultUtils.getStringFromResult(entity.getResultMap(), "message"));
                UpdateStatus mUpdataStatus = new UpdateStatus();
                mUpdataStatus.setDeviceId(deviceId);
                mUpdataStatus.setUpdateStatus("0");
                updataStatus.setData(mUpdataStatus);
                if (updateListener != null) {
                    updateListener.success(updataStatus);
                }

                // The new timer fails updateListener after 20 s unless the controller's first
                // progress or failure report cancels it.
                if (updateCountDownTimer != null) {
                    updateCountDownTimer.cancel();
                }
                // Kept in a final local so the controller callbacks below cancel this request's
                // timer, not one started by a later upgrade.
                final CountDownTimer countDownTimer = getCountDownTimer(2).start();
                updateCountDownTimer = countDownTimer;
                // The old controller is destroyed before its replacement is created, so only one
                // is ever active.
                if (devicesUpdataControl != null) {
                    devicesUpdataControl.onDestroy();
                    devicesUpdataControl = null;
                }
                devicesUpdataControl = new DevicesUpdataControl();
                devicesUpdataControl.updateDeviceVersion(netCtrl, isNewProxy, deviceId, new DevicesUpdataControl.OnUpdataRetrunLisener() {

                    @Override
                    public void progress(int progress) {
                        countDownTimer.cancel();
                        UpdateStatus mUpdataStatus = new UpdateStatus();
                        mUpdataStatus.setDeviceId(deviceId);
                        mUpdataStatus.setUpdateStatus(progress >= 100 ? "6" : "1");
                        mUpdataStatus.setProgress(progress);
                        updataStatus.setData(mUpdataStatus);
                        if (updateListener != null) {
                            updateListener.success(updataStatus);
                        }
                    }

                    @Override
                    public void isUpdateFail(int error_code) {
                        countDownTimer.cancel();
                        UpdateStatus mUpdataStatus = new UpdateStatus();
                        mUpdataStatus.setDeviceId(deviceId);
                        // The numeric error code becomes the update status string, e.g. 3 gives
                        // "3".
                        mUpdataStatus.setUpdateStatus(error_code + "");
                        updataStatus.setData(mUpdataStatus);

                        if (updateListener != null) {
                            updateListener.success(updataStatus);
                        }

                    }
                });
            }

            @Override
            public void Fail(int code, String error) {
                // Uses the field, which is this call's callback unless a later upgradeDevice has
                // replaced it.
                updateListener.fail(code, error);
            }
        });
    }

    /**
     * The listener is stored in either case; the return is 1 before a successful initialisation
     * and 0 after it.
     */
    public int setOnMqttArrivedListener(OnMqttArrivedListener onMqttArrivedListener) {
        this.onMqttArrivedListener = onMqttArrivedListener;
        if (!isInit)
            return 1;
        return 0;
    }

    public void subScribeUserTopic(String userId) {
        mqttCtrl.subScribeUserTopic(userId);
    }

    public void mqttDisconnect() {
        mqttCtrl.mqttDisconnect();
    }

    /**
     * Same action as connect, exposed publicly for reconnecting.
     */
    public void reConMQ() {
        mqttCtrl.connect();
    }

    public void unSbuScribeUserTopic(String userId) {
        mqttCtrl.unSbuScribeUserTopic(userId);
    }

    public void publish(String topicName, String paload) {
        mqttCtrl.publish(topicName,paload);
    }

    public void subScribe(String userTopic, int qos) {
        mqttCtrl.subScribe(userTopic,qos);
    }

    public void unSbuScribe(String... userTopic) {
        mqttCtrl.unSbuScribe(userTopic);
    }


    /**
     * Parses the JSON payload into a map and re-serialises its "data" part as dataStr.
     * DEVICE_REPORT goes to onDeviceResport with the top-level device_id. SYSTEM_NOTIFY is routed
     * by which key the data map holds. Whatever the type, onMsgArrived then gets the raw message.
     * A JSONException is only printed, and no listener is called.
     */
    @Override
    public void userMessageArriver(String topic, String message) {
        try {
            HashMap<String, Object> receivedParams = JsonUtils.jsonToMap(message);
            String dataStr = JsonUtils.mapToJsonStr(ResultUtils.getMapFromResult(receivedParams, "data"));
            final String type = ResultUtils.getStringFromResult(receivedParams, "type");
            if ("DEVICE_REPORT".equals(type)) {
                String deviceId = ResultUtils.getStringFromResult(receivedParams, "device_id");
                if (onMqttArrivedListener != null) {
                    onMqttArrivedListener.onDeviceResport(deviceId, dataStr);
                }
            } else if ("SYSTEM_NOTIFY".equals(type)) {
                Map<String, Object> params = ResultUtils.getMapFromResult(receivedParams, "data");
                LogUtils.info("dataStr : " + dataStr);
                // For online_status, device_id and status come from the top level of the message,
                // not from the data map.
                if (params.containsKey("online_status")) {
                    String deviceId = ResultUtils.getStringFromResult(receivedParams, "device_id");
                    String status = ResultUtils.getStringFromResult(receivedParams, "status");
                    // Completes the pending wake-up only for the same device with status "1";
                    // other statuses are still forwarded below.
                    if (deviceId.equals(wakeUpDeviceId) && "1".equals(status)) {
                        if (wakeUpListener != null && wakeUpStatus != null) {
                            wakeUpListener.success(wakeUpStatus);
                        }
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        // Cleared so that a repeated online notification does not call success a
                        // second time.
                        wakeUpDeviceId = "";
                        wakeUpListener = null;
                    }
                    if (onMqttArrivedListener != null) {
                        onMqttArrivedListener.onOnlineStatusNotify(deviceId, status);
                    }
                } else if (params.containsKey("wait_bind_device")) {
                    DeviceBindStatusBean bindStatusBean = ResultUtils.mapToBean(ResultUtils.getMapFromResult(params, "wait_bind_device"), DeviceBindStatusBean.class);
                    if (onMqttArrivedListener != null) {
                        onMqttArrivedListener.onBindStatusNotify(bindStatusBean);
                    }
                } else {
                    // Here device_id and status come from the data map; they reach the controller
                    // only for the device being upgraded while a controller exists, and otherwise
                    // go to onSystemNotify.
                    if (params.containsKey("update_firmware_status")) { //判断更新状态信息是否是当前的dev
                        String deviceId = ResultUtils.getStringFromResult(params, "device_id");
                        String status = ResultUtils.getStringFromResult(params, "status");
                        if (deviceId.equals(updataDeviceId) && devicesUpdataControl != null) {
                            devicesUpdataControl.onMessage(status);
                        } else {
                            if (onMqttArrivedListener != null) {
                                onMqttArrivedListener.onSystemNotify(dataStr);
                            }
                        }
                    } else {
                        if (onMqttArrivedListener != null) {
                            onMqttArrivedListener.onSystemNotify(dataStr);
                        }
                    }

                }
            }
            if (onMqttArrivedListener != null) {
                onMqttArrivedListener.onMsgArrived(topic, message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the raw message without parsing it.
     */
    @Override
    public void messageArrived(String topic, String message) {
        if (onMqttArrivedListener != null) {
            onMqttArrivedListener.onMsgArrived(topic, message);
        }
    }

}
