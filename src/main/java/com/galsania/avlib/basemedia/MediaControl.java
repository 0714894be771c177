/*
 * Singleton that drives peer-to-peer device links and TF-card recording queries through the native
 * calls inherited from BaseMediaCtrl. It also relays MQTT subscribe, unsubscribe and publish
 * requests either to NetApiManager or to a caller-supplied OnMqttPublishCallBack. initialize must
 * run first: it optionally connects MQTT, initialises the library, registers callbacks and this
 * instance as an event listener, then starts P2P. Link state lives in the static linkMap keyed by
 * device ID; getLinkHandler adds entries, onEventMessage updates or drops them, and destroyLink or
 * unInitialize removes them. TF queries send a JSON action through p2pSetData and, when given a
 * listener, register a one-shot event listener plus a timer that posts a timeout event, so
 * whichever of reply or timeout arrives first ends the query.
 */
package com.galsania.avlib.basemedia;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.galsania.avlib.bean.EventMessage;
import com.galsania.avlib.bean.LinkInfo;
import com.galsania.avlib.bean.Server;
import com.galsania.avlib.bean.TFCardInfo;
import com.galsania.avlib.bean.TFRemoteFile;
import com.galsania.avlib.bean.TopicMsg;
import com.galsania.avlib.event.BaseEventCallback;
import com.galsania.avlib.event.EventCallBack;
import com.galsania.avlib.event.EventCode;
import com.galsania.avlib.listener.OnMqttPublishCallBack;
import com.galsania.avlib.listener.OperateListener;
import com.galsania.avlib.listener.TFFileEventListener;
import com.galsania.avlib.listener.ValueCallBack;
import com.galsania.avlib.utils.JsonUtils;
import com.galsania.avlib.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class MediaControl extends BaseMediaCtrl implements BaseEventCallback.OnEventListener {
    /**
     * Keys of the envelope built by createAction: ACTION holds the command name and VALUE its
     * parameter map.
     */
    public static final String ACTION = "ACTION";
    private static final String VALUE = "VALUE";
    /**
     * Each query timer runs INTERFACE_TIME_OUT milliseconds before posting its timeout event; the
     * INTERVAL ticks change nothing because onTick is empty.
     */
    private static final long INTERFACE_TIME_OUT = 10000;
    private static final long INTERVAL = 5000;

    /**
     * Command names sent as the ACTION value inside the JSON handed to libP2pSetData.
     */
    private static final String ACTION_GET_TF_INFO_LIST = "GET_TF_INFO_LIST";
    private static final String ACTION_GET_TF_FILE_LIST = "GET_TF_FILE_LIST";
    private static final String ACTION_GET_WHICH_DAY_STORAGE_FILE = "GET_WHICH_DAY_STORAGE_FILE";
    private static final String ACTION_SET_I_FRAME = "SET_I_FRAME";


    /**
     * Message codes posted by getCountDownTimer when a query gets no reply in time; each query
     * listener reacts only to its own code, and TF_ALL_FILE_TIME_OUT goes to the
     * TFFileEventListener used by getAllTFRemoteFile.
     */
    public static final int TF_INFO_TIME_OUT = 10001;
    public static final int TF_FILE_TIME_OUT = 10002;
    public static final int TF_ALL_FILE_TIME_OUT = 10003;
    public static final int TF_HAVE_FILE_DAY_TIME_OUT = 10004;


    /**
     * Saved by initialize and passed on to libInitP2P.
     */
    protected Server server;
    /**
     * When non-null, every MQTT subscribe, unsubscribe and publish in this class goes to this
     * callback instead of NetApiManager; only the initialize overload that skips MQTT setup sets
     * it.
     */
    private OnMqttPublishCallBack onMqttPublishCallBack = null;

    /**
     * Returns the eagerly created instance, so all callers share one linkMap, one listener
     * registration and one MQTT route.
     */
    public static MediaControl getInstance() {
        return mediaControl;
    }

    private static final MediaControl mediaControl = new MediaControl();

    /**
     * Wraps the parameters as {ACTION: action, VALUE: data}; for example ("SET_I_FRAME",
     * {channel=0, ...}) becomes the map that JsonUtils turns into the JSON sent to the device.
     */
    private Map<String, Object> createAction(String action, Map<String, Object> data) {
        Map<String, Object> actionMap = new HashMap<>();
        actionMap.put(MediaControl.ACTION, action);
        actionMap.put(MediaControl.VALUE, data);
        return actionMap;
    }


    /**
     * Static and concurrent because native event callbacks and caller threads both read and write
     * it; an entry is put with handler 0 before libLink runs and gets the real handler only after
     * libLink returns.
     */
    protected static Map<String, LinkInfo> linkMap = new ConcurrentHashMap<>();
    /**
     * Current milliseconds followed by a four-digit random number: nextInt(9000) gives 0 to 8999,
     * plus 1000 gives 1000 to 9999, so millis 1234567 and a draw of 321 give "12345671321". It is
     * fixed for the life of the process.
     */
    private static final String DEFAULT_CLIENT_ID = "" + System.currentTimeMillis() + (new Random().nextInt(9000) + 1000);

    /**
     * Receives connect-success events whose LinkInfo is flagged as a PAD call; such links never
     * touch linkMap.
     */
    private ValueCallback<LinkInfo> PassiveCall;

    /**
     * Single dispatcher for library events: link failures, MQTT topic requests, connect success,
     * heartbeat loss and transport changes.
     */
    @Override
    public void onEventMessage(EventMessage object) {
        // Link failures are handled before the switch, and the switch then still runs on the same
        // code.
        if (EventCode.isLinkFail(object.getMessageCode())) {
            LogUtils.info("Link FAIL DeviceID:" + object.getDeviceId() + "  Error Code:" + object.getMessageCode());
            String deviceID = object.getDeviceId();
            // destroyLink runs before fail is called, so by the time the listener hears of the
            // failure the entry is already gone and a getLinkHandler call made from inside fail
            // starts a fresh link.
            if (linkMap != null && !linkMap.isEmpty() && !TextUtils.isEmpty(deviceID)) {
                LinkInfo lineInfo = linkMap.get(deviceID);
                if (lineInfo != null) {
                    destroyLink(deviceID);
                    if (lineInfo.getListener() != null) {
                        lineInfo.getListener().fail(object.getMessageCode(), deviceID);
                    }

                }
            }

        }

        switch (object.getMessageCode()) {
            case EventCode.E_EVENT_CODE_MSG_P2P_TOPIC:
                try {
                    // Concatenating with an empty string turns any payload into text, a null
                    // payload into "null", so this line itself cannot throw.
                    String tempStr = object.getObject() + "";
                    LogUtils.info("MQTT Subscribe Topic" + tempStr);
                    // With an external callback the request is handed over and the return skips
                    // NetApiManager entirely.
                    if (onMqttPublishCallBack != null) {
                        onMqttPublishCallBack.sdkSubScribe(tempStr);
                        return;
                    }
                    NetApiManager.getInstance().subScribe(tempStr, 0);

                } catch (Exception e) {
                    LogUtils.error("MQTT Subscribe Topic error" + e);
                }
                break;
            case EventCode.E_EVENT_CODE_MSG_P2P_CANCEL_TOPIC:
                try {
                    String tempStr = object.getObject() + "";
                    LogUtils.info("MQTT Unsubscribe " + tempStr);
                    if (onMqttPublishCallBack != null) {
                        onMqttPublishCallBack.sdkUnSubScribe(tempStr);
                        return;
                    }
                    if (!TextUtils.isEmpty(tempStr))
                        NetApiManager.getInstance().unSbuScribe(object.getObject() + "");
                } catch (Exception e) {
                    LogUtils.error("MQTT Unsubscribe error" + e);
                }
                break;

            case EventCode.E_EVENT_CODE_P2P_SEND_MSG_CALLBACK:
                try {
                    // A payload that is not a TopicMsg throws here and is only logged by the catch
                    // below.
                    TopicMsg topicMsg = (TopicMsg) object.getObject();
                    LogUtils.info("MQTT SendMsg:" + topicMsg.getTopic() + topicMsg.getMsg());
                    if (onMqttPublishCallBack != null) {
                        onMqttPublishCallBack.sdkPublish(topicMsg.getTopic(), topicMsg.getMsg(), 0, false);
                        return;
                    }
                    NetApiManager.getInstance().publish(topicMsg.getTopic(), topicMsg.getMsg());
                } catch (Exception e) {
                    LogUtils.error("MQTT SendMsg error:" + e);
                }
                break;
            case EventCode.E_EVENT_CODE_MSG_UDT_CONNECT_SUCCESS:
                String deviceID = object.getDeviceId();
                LogUtils.info("Link SUCCESS DeviceID:" + object.getDeviceId());
                // The payload LinkInfo carries the PAD flag, while the linkMap entry holds the
                // caller's listener.
                LinkInfo lineInfo = (LinkInfo) object.getObject();
                // A PAD-call success only reaches PassiveCall, and linkMap is left unchanged; with
                // no PassiveCall set it is treated like any other link.
                if (lineInfo.isPADCall() && PassiveCall != null) {
                    PassiveCall.onReceiveValue((LinkInfo) object.getObject());
                    break;
                }
                if (linkMap != null && !linkMap.isEmpty() && !TextUtils.isEmpty(deviceID)) {
                    lineInfo = linkMap.get(deviceID);
                    if (lineInfo != null) {
                        // The listener hears success unless the entry is already SUCCESS, so
                        // repeated connect events do not notify twice; an EMPLOY entry is notified
                        // again and reset to SUCCESS.
                        if (lineInfo.getListener() != null && lineInfo.getLinkType() != LinkInfo.LinkType.SUCCESS)
                            lineInfo.getListener().success(lineInfo);
                        lineInfo.setLinkType(LinkInfo.LinkType.SUCCESS);
                        linkMap.put(deviceID, lineInfo);

                    }
                }
                break;
            // A lost heartbeat drops the link without calling the listener, unlike the failure
            // path above.
            case EventCode.E_EVENT_CODE_MSG_HEARTBEAT_ERROR:
                LogUtils.info("DeviceHeartbeat. DeviceID" + object.getDeviceId());
                destroyLink(object.getDeviceId());
                break;
            case EventCode.E_EVENT_CODE_MSG_LINK_TRANS_SUCCESS:
                deviceID = object.getDeviceId();
                if (linkMap != null && !linkMap.isEmpty() && !TextUtils.isEmpty(deviceID)) {
                    lineInfo = linkMap.get(deviceID);
                    if (lineInfo != null) {
                        // The payload is cast to int; only the value 4 marks the link as not
                        // direct, any other value marks it direct.
                        lineInfo.setDirect(((int) object.getObject()) != 4);
                        linkMap.put(deviceID, lineInfo);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Calls success on every listener when res is 0 and fail(res) otherwise. It returns true only
     * when res is nonzero and the array is non-null: an empty varargs call is non-null and returns
     * true on failure, while an explicit null array returns false.
     */
    private boolean handlerInitListener(long res, OperateListener... listeners) {
        if (listeners != null) {
            for (OperateListener listener : listeners) {
                if (res == 0) {
                    listener.success();
                } else {
                    listener.fail(res);
                }
            }
            if (res != 0)
                return true;
        }
        return false;
    }

    /**
     * The order is fixed: store the server, check the ID, connect MQTT, run libInit, register
     * callbacks and this listener, start P2P, then report success.
     */
    private void initialize(Context context, String deviceId, boolean useMQTT, Server server, OperateListener... listeners) {
        this.server = server;
        if (TextUtils.isEmpty(deviceId)) {
            throw new IllegalArgumentException("Device ID cannot be empty");
        }
        // clientId doubles as the MQTT client identifier passed to initMQTT just below.
        clientId = deviceId;
        if (useMQTT) {
            try {
                String mqtt_url = "tcp://" + server.getServer() + ":" + server.getServerPort();
                NetApiManager.getInstance().initMQTT(context, mqtt_url, clientId);
                NetApiManager.getInstance().connect();
            } catch (Exception e) {
                LogUtils.error("初始化异常" + e);
                // Any MQTT setup exception reports fail(16385) to every listener and stops before
                // libInit.
                handlerInitListener(16385, listeners);
                return;
            }
        }
        long i = libInit();
        // A nonzero libInit result is reported and stops setup; if the listener array itself is
        // null, handlerInitListener returns false and setup continues.
        if (i != 0 && handlerInitListener(i, listeners)) {
            return;
        }
        // Callbacks and this listener are registered before libInitP2P, so events raised while P2P
        // starts already reach onEventMessage.
        libAddCallBackFun();
        EventCallBack.getInstance().addCallbackListener(this);
        libInitP2P(server);
        handlerInitListener(0, listeners);

    }

    /**
     * Connects its own MQTT client to the given server.
     */
    public void initialize(Context context, String deviceId, Server server, OperateListener... listeners) {
        initialize(context, deviceId, true, server, listeners);
    }

    /**
     * Skips MQTT setup and routes all MQTT traffic through the supplied callback; P2P still starts
     * with Server.DEFAULT.
     */
    public void initialize(Context context, String deviceId, OnMqttPublishCallBack onMqttPublishCallBack, OperateListener... listeners) {
        this.onMqttPublishCallBack = onMqttPublishCallBack;
        initialize(context, deviceId, false, Server.DEFAULT, listeners);
    }

    /**
     * Both short overloads use the process-wide DEFAULT_CLIENT_ID, so repeated calls reuse the
     * same client ID.
     */
    public void initialize(Context context, OperateListener... listeners) {
        initialize(context, DEFAULT_CLIENT_ID, Server.DEFAULT, listeners);
    }

    public void initialize(Context context, Server server, OperateListener... listeners) {
        initialize(context, DEFAULT_CLIENT_ID, server, listeners);
    }

    public void unInitialize() {
        unInitialize(true);
    }

    /**
     * Clears the event listeners, unlinks each entry whose handler is nonzero, empties linkMap and
     * stops P2P. libUnInit runs only when isUnInitLib is true, while NetApiManager.unInit runs in
     * every case, including after the callback-based initialize.
     */
    public void unInitialize(boolean isUnInitLib) {
        EventCallBack.getInstance().removeAllListener();
        for (Map.Entry<String, LinkInfo> entry : linkMap.entrySet()) {
            LinkInfo linkInfo = entry.getValue();
            if (linkInfo != null && linkInfo.getLinkHandler() != 0) {
                p2pUnLinkDevice(linkInfo.getLinkHandler());
            }
        }
        linkMap.clear();
        libUnInitP2P();
        if (isUnInitLib) {
            libUnInit();
        }
        NetApiManager.getInstance().unInit();
    }

    /**
     * Replaces any earlier listener; passing null sends PAD-call successes back through linkMap.
     */
    public void setPADCallListener(ValueCallback<LinkInfo> PADCall) {
        this.PassiveCall = PADCall;
    }

    /**
     * Marks an existing link EMPLOY; unknown IDs are ignored. While EMPLOY, even a forced
     * getLinkHandler reports the existing link instead of relinking.
     */
    public void updataDeviceLinkType(String deviceID) {
        LinkInfo lineInfo = linkMap.get(deviceID);
        if (lineInfo != null) {
            lineInfo.setLinkType(LinkInfo.LinkType.EMPLOY);
            linkMap.put(deviceID, lineInfo);
        }
    }

    /**
     * Only an EMPLOY entry is put back to SUCCESS; entries in any other state stay unchanged.
     */
    public void resetDeviceLinkType(String uuid) {
        LinkInfo lineInfo = linkMap.get(uuid);
        if (lineInfo != null && lineInfo.getLinkType() == LinkInfo.LinkType.EMPLOY) {
            lineInfo.setLinkType(LinkInfo.LinkType.SUCCESS);
            linkMap.put(uuid, lineInfo);
        }
    }

    /**
     * Returns the native handler, 0 when libLink fails, or 2 when the ID or password is empty. The
     * entry is stored before libLink so a connect event raised during the call finds it.
     */
    private long p2pLinkDevice(String deviceID, String pwd, int video, ValueCallBack<LinkInfo> listener) {
        if (!TextUtils.isEmpty(deviceID) && !TextUtils.isEmpty(pwd)) {
            LogUtils.info("p2pLinkDevice : " + deviceID);
            linkMap.put(deviceID, new LinkInfo(deviceID, 0, listener));
            long handler = libLink(pwd, deviceID, video);
            // On a zero handler the listener gets fail(8194), the library is told to unlink
            // handler 0, and the entry is removed so a later call starts clean.
            if (handler == 0) {
                if (linkMap.get(deviceID) != null && linkMap.get(deviceID).getListener() != null) {
                    linkMap.get(deviceID).getListener().fail(8194L, deviceID);
                }
                p2pUnLinkDevice(0);
                linkMap.remove(deviceID);
                LogUtils.info("remove33: " + deviceID);
                return 0;
            } else {
                LinkInfo lineInfo = linkMap.get(deviceID);
                if (lineInfo != null) {
                    lineInfo.setLinkHandler(handler);
                    linkMap.put(deviceID, lineInfo);
                }
            }
            return handler;
        } else {
            return 2L;
        }
    }

    public void getLinkHandler(String deviceId, String password, boolean isForceLink, ValueCallBack<LinkInfo> listener) {
        getLinkHandler(deviceId, password, isForceLink, 1, listener);
    }


    /**
     * Synchronized so that concurrent callers cannot both create a link for one device. Example:
     * an entry in SUCCESS with isForceLink false returns that entry through success at once, with
     * no new link; forced, the old handler is unlinked and a new link made.
     */
    public synchronized void getLinkHandler(String deviceID, String pwd, boolean isForceLink, int video, ValueCallBack<LinkInfo> listener) {
        if (TextUtils.isEmpty(deviceID) || TextUtils.isEmpty(pwd)) {
            throw new IllegalArgumentException("deviceId or token is null");
        }
        if (linkMap.containsKey(deviceID)) {
            LinkInfo lineInfo = linkMap.get(deviceID);
            // Entries that are neither SUCCESS nor EMPLOY, such as a link still pending, fall
            // through to the code below.
            if (lineInfo != null && (lineInfo.getLinkType() == LinkInfo.LinkType.SUCCESS || lineInfo.getLinkType() == LinkInfo.LinkType.EMPLOY)) {
                if (isForceLink && lineInfo.getLinkType() == LinkInfo.LinkType.SUCCESS) {
                    // A forced relink without a new listener keeps notifying the previous one.
                    if (null == listener) listener = lineInfo.getListener();
                    p2pUnLinkDevice(lineInfo.getLinkHandler());
                    p2pLinkDevice(deviceID, pwd, video, listener);
                } else {
                    // An EMPLOY link, forced or not, is reported as it is.
                    if (listener != null) listener.success(linkMap.get(deviceID));
                }
                return;
            }
        }

        if (!isForceLink) {
            if (!linkMap.containsKey(deviceID)) {
                LogUtils.info("!containsKey : " + deviceID);
                p2pLinkDevice(deviceID, pwd, video, listener);
            } else {
                LogUtils.info("p2pLinkContainsDevice : " + deviceID);
                LinkInfo linkInfo = linkMap.get(deviceID);
                // A pending link gets a new entry that keeps its handler but holds only the latest
                // listener, so the earlier caller no longer hears the result.
                linkMap.put(deviceID, new LinkInfo(deviceID, linkInfo.getLinkHandler(), listener));
            }

        } else {
            LinkInfo linkInfo = linkMap.get(deviceID);
            if (linkInfo != null) {
                LogUtils.info("p2pUnLinkDevice : " + linkInfo.getLinkHandler());
                p2pUnLinkDevice(linkInfo.getLinkHandler());
            } else {
                LogUtils.info("linkInfo2  ==null ");
            }
            p2pLinkDevice(deviceID, pwd, video, listener);
        }
    }


    /**
     * Removes the entry without notifying its listener; an entry with handler 0 is only removed,
     * with no unlink call.
     */
    public void destroyLink(String deviceId) {
        if (!TextUtils.isEmpty(deviceId) && linkMap != null && !linkMap.isEmpty() && linkMap.containsKey(deviceId)) {
            LinkInfo linkInfo = linkMap.get(deviceId);
            if (linkInfo != null && linkInfo.getLinkHandler() != 0) {
                p2pUnLinkDevice(linkInfo.getLinkHandler());
            }
            linkMap.remove(deviceId);
        }

    }

    /**
     * Removing keys while iterating is allowed because ConcurrentHashMap iterators are weakly
     * consistent and never throw ConcurrentModificationException.
     */
    public void destroyAllLink() {
        for (String deviceId : linkMap.keySet()) {
            LinkInfo linkInfo = linkMap.get(deviceId);
            if (linkInfo != null && linkInfo.getLinkHandler() != 0) {
                p2pUnLinkDevice(linkInfo.getLinkHandler());
            }
            linkMap.remove(deviceId);
        }
    }

    /**
     * After INTERFACE_TIME_OUT the timer broadcasts EventMessage(deviceId, timeOut) to all
     * listeners. CountDownTimer posts through a Handler on the creating thread, so the query
     * methods need to be called on a thread with a Looper.
     */
    private CountDownTimer getCountDownTimer(final String deviceId, final int timeOut) {
        return new CountDownTimer(INTERFACE_TIME_OUT, INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                EventCallBack.getInstance().sendEventMessage(new EventMessage(deviceId, timeOut));
            }
        };
    }


    /**
     * Sends only the password; the reply arrives later as an E_EVENT_CODE_TF_INFO event.
     */
    public long p2pGetTFInfo(String deviceId, String password) {
        Map<String, Object> data = new HashMap<>();
        data.put("password", password);
        return p2pSetData(deviceId, ACTION_GET_TF_INFO_LIST, data);
    }

    /**
     * Asks the device for an I-frame on channel 0 only, with the device ID also inside the
     * payload.
     */
    public long p2pSetIFrame(String deviceId, String password) {
        Map<String, Object> data = new HashMap<>();
        data.put("device_id", deviceId);
        data.put("password", password);
        data.put("channel", 0);
        return p2pSetData(deviceId, ACTION_SET_I_FRAME, data);
    }

    /**
     * With a listener, starts a timer and a one-shot event listener before sending, so the timeout
     * covers the whole round trip; the listener removes itself on reply, timeout or password
     * failure.
     */
    public void getTFInfo(final String deviceId, String password, final ValueCallBack<TFCardInfo> listener) {
        BaseEventCallback.OnEventListener onEventListener = null;
        if (null != listener) {
            final CountDownTimer countDownTimer = getCountDownTimer(deviceId, TF_INFO_TIME_OUT).start();

            onEventListener = new BaseEventCallback.OnEventListener() {
                @Override
                public void onEventMessage(EventMessage object) {
                    // Matching uses endsWith, so an event whose device ID is a suffix of the
                    // requested one also counts; a request for "ABC123" accepts an event for
                    // "123".
                    if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(object.getDeviceId()) && deviceId.endsWith(object.getDeviceId())) {
                        List<TFCardInfo> infoList;
                        switch (object.getMessageCode()) {
                            case EventCode.E_EVENT_CODE_TF_INFO:
                                countDownTimer.cancel();
                                EventCallBack.getInstance().removeListener(this);
                                infoList = (List<TFCardInfo>) object.getObject();
                                // Only the first card is reported; a null or empty list is
                                // reported as fail(20002), the same code as a timeout.
                                if (infoList != null && infoList.size() > 0) {
                                    listener.success(infoList.get(0));
                                } else {
                                    listener.fail(20002L, null);
                                }
                                break;
                            case TF_INFO_TIME_OUT:
                                countDownTimer.cancel();
                                EventCallBack.getInstance().removeListener(this);
                                listener.fail(20002L, null);
                                break;
                            case EventCode.E_EVENT_CODE_CAMERA_PWD_CHECK_FAILED:
                                countDownTimer.cancel();
                                EventCallBack.getInstance().removeListener(this);
                                listener.fail(EventCode.E_EVENT_CODE_CAMERA_PWD_CHECK_FAILED, null);
                                break;
                            default:
                                break;
                        }
                    }
                }
            };

            EventCallBack.getInstance().addCallbackListener(onEventListener);

        }
        // A nonzero send result removes the listener and reports that code directly; with a null
        // listener the result is dropped, as this method returns nothing.
        long code = p2pGetTFInfo(deviceId, password);
        if (code != 0 && listener != null) {
            EventCallBack.getInstance().removeListener(onEventListener);
            listener.fail(code, null);
        }
    }

    /**
     * 请求TF卡录像文件
     *
     * @param deviceId:           设备号
     * @param channel             通道号
     * @param fileType            文件类型
     * @param startTime:          请求开始时间戳
     * @param endTime:            请求结束时间戳
     * @param password:           密码
     * @param page:               页 1,2,3
     * @param pageNum:            每页的数量
     * @return 0为成功否则失败
     */
    public long p2pGetTFRemoteFile(String deviceId, int channel, int fileType, long startTime, long endTime, String password, int page, int pageNum) {

        return p2pGetTFRemoteFile(deviceId, channel, fileType, startTime, endTime, password, page, pageNum, 0);
    }

    /**
     * Every value except the password is sent as a string, e.g. page 2 becomes "2"; streamId
     * selects the stream and is 0 in the shorter overload.
     */
    public long p2pGetTFRemoteFile(String deviceId, int channel, int fileType, long startTime, long endTime, String password, int page, int pageNum, int streamId) {

        Map<String, Object> data = new HashMap<>();
        data.put("channel", channel + "");
        data.put("file_type", fileType + "");
        data.put("start_time", startTime + "");
        data.put("stream", streamId + "");
        data.put("end_time", endTime + "");
        data.put("password", password);
        data.put("page", page + "");
        data.put("page_num", pageNum + "");
        return p2pSetData(deviceId, ACTION_GET_TF_FILE_LIST, data);
    }


    /**
     * 获取需要主动查询TF录像文件的，请使用这个
     *
     * @param deviceId:           设备号
     * @param channel             通道号
     * @param fileType            文件类型
     * @param startTime:          请求开始时间戳
     * @param endTime:            请求结束时间戳
     * @param password:           密码
     * @param page:               页 1,2,3
     * @param pageNum:            每页的数量
     * @param listener:           回调
     */
    public void getTFRemoteFile(String deviceId, int channel, int fileType, long startTime, long endTime, String password, int page, int pageNum, ValueCallBack<List<TFRemoteFile>> listener) {

        getTFRemoteFile(deviceId, channel, fileType, startTime, endTime, password, page, pageNum, 0, listener);
    }

    /**
     * Same flow as getTFInfo; search failure and password failure codes are passed to the listener
     * unchanged, and only the timeout maps to 20002.
     */
    public void getTFRemoteFile(final String deviceId, int channel, int fileType, long startTime, long endTime, String password, int page, int pageNum, int StreamId, final ValueCallBack<List<TFRemoteFile>> listener) {
        BaseEventCallback.OnEventListener onEventListener = null;
        if (null != listener) {
            final CountDownTimer countDownTimer = getCountDownTimer(deviceId, TF_FILE_TIME_OUT).start();

            onEventListener = new BaseEventCallback.OnEventListener() {
                @Override
                public void onEventMessage(EventMessage object) {
                    if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(object.getDeviceId()) && deviceId.endsWith(object.getDeviceId())) {
                        switch (object.getMessageCode()) {
                            case EventCode.E_EVENT_CODE_MSG_REMOTE_FILE_SEARCH_NEW_SUCCESS:
                                countDownTimer.cancel();
                                EventCallBack.getInstance().removeListener(this);
                                // Unchecked cast: the event payload has to be a List of
                                // TFRemoteFile for the listener to use it.
                                listener.success((List<TFRemoteFile>) object.getObject());
                                break;

                            case TF_FILE_TIME_OUT:
                                countDownTimer.cancel();
                                EventCallBack.getInstance().removeListener(this);
                                listener.fail(20002L, null);
                                break;

                            case EventCode.E_EVENT_CODE_MSG_REMOTE_FILE_SEARCH_FAILURE:
                            case EventCode.E_EVENT_CODE_CAMERA_PWD_CHECK_FAILED:
                                countDownTimer.cancel();
                                EventCallBack.getInstance().removeListener(this);
                                listener.fail(object.getMessageCode(), null);
                                break;
                            default:
                                break;
                        }
                    }
                }
            };

            EventCallBack.getInstance().addCallbackListener(onEventListener);

        }
        long code = p2pGetTFRemoteFile(deviceId, channel, fileType, startTime, endTime, password, page, pageNum, StreamId);
        if (code != 0 && listener != null) {
            EventCallBack.getInstance().removeListener(onEventListener);
            listener.fail(code, null);
        }
    }


    public void getAllTFRemoteFile(String deviceId, int channel, int fileType, long startTime, long endTime, String password, ValueCallBack<List<TFRemoteFile>> listener) {
        getAllTFRemoteFile(deviceId, channel, fileType, startTime, endTime, password, 0, listener);
    }

    /**
     * 此为监听服务一直请求所有文件
     *
     * @param:    deviceId:           设备号
     * @param:    channel             通道号
     * @param:    fileType            文件类型
     * @param:    startTime:          请求开始时间戳
     * @param:    endTime:            请求结束时间戳
     * @param:    password:           密码
     * @param:    listener:           回调
     */
    public void getAllTFRemoteFile(String deviceId, int channel, int fileType, long startTime, long endTime, String password, int StreamID, ValueCallBack<List<TFRemoteFile>> listener) {
        // Requests page 1 with 10 items per page here; the shared list, timer and query parameters
        // go to TFFileEventListener, which receives the replies and reports to the listener.
        List<TFRemoteFile> list = new ArrayList<>();
        CountDownTimer countDownTimer;
        TFFileEventListener fileEventListener = null;
        if (null != listener) {
            countDownTimer = getCountDownTimer(deviceId, TF_ALL_FILE_TIME_OUT).start();

            fileEventListener = new TFFileEventListener();
            fileEventListener.setData(deviceId, channel, fileType, startTime, endTime, password, listener, 1, 10, StreamID, list, countDownTimer);
            EventCallBack.getInstance().addCallbackListener(fileEventListener);

        }
        long code = p2pGetTFRemoteFile(deviceId, channel, fileType, startTime, endTime, password, 1, 10, StreamID);
        if (code != 0 && listener != null) {
            EventCallBack.getInstance().removeListener(fileEventListener);
            listener.fail(code, null);
        }
    }

    /**
     * file_type is fixed to "0"; the reply lists dates with stored files, delivered as
     * E_EVENT_CODE_MSG_SEARCH_FILE_TIME_LIST_RESP.
     */
    public long p2pGetHaveFileList(String deviceId, int channel, long startTime, long endTime, String password) {
        Map<String, Object> data = new HashMap<>();
        data.put("channel", channel + "");
        data.put("file_type", "0");
        data.put("start_time", startTime + "");
        data.put("end_time", endTime + "");
        data.put("password", password);
        return p2pSetData(deviceId, ACTION_GET_WHICH_DAY_STORAGE_FILE, data);
    }

    /**
     * Same flow as getTFInfo; the success payload is passed to the listener as a List of String.
     */
    public void getHaveFileList(final String deviceId, int channel, long startTime, long endTime, String password, final ValueCallBack<List<String>> listener) {
        BaseEventCallback.OnEventListener onEventListener = null;
        if (null != listener) {
            final CountDownTimer countDownTimer = getCountDownTimer(deviceId, TF_HAVE_FILE_DAY_TIME_OUT).start();

            onEventListener = new BaseEventCallback.OnEventListener() {
                @Override
                public void onEventMessage(EventMessage object) {
                    if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(object.getDeviceId()) && deviceId.endsWith(object.getDeviceId())) {
                        switch (object.getMessageCode()) {
                            case EventCode.E_EVENT_CODE_MSG_SEARCH_FILE_TIME_LIST_RESP:
                                countDownTimer.cancel();
                                EventCallBack.getInstance().removeListener(this);
                                listener.success((List<String>) object.getObject());
                                break;

                            case EventCode.E_EVENT_CODE_CAMERA_PWD_CHECK_FAILED:
                                countDownTimer.cancel();
                                EventCallBack.getInstance().removeListener(this);
                                listener.fail(EventCode.E_EVENT_CODE_CAMERA_PWD_CHECK_FAILED, null);
                                break;

                            case TF_HAVE_FILE_DAY_TIME_OUT:
                                countDownTimer.cancel();
                                EventCallBack.getInstance().removeListener(this);
                                listener.fail(20002L, null);
                                break;
                            default:
                                break;
                        }
                    }
                }
            };

            EventCallBack.getInstance().addCallbackListener(onEventListener);

        }
        long code = p2pGetHaveFileList(deviceId, channel, startTime, endTime, password);
        if (code != 0 && listener != null) {
            EventCallBack.getInstance().removeListener(onEventListener);
            listener.fail(code, null);
        }
    }

    /**
     * 回复设备语音消息
     *
     * @param topic    主题
     * @param deviceID 设备id
     * @param status   应答状态
     */
    public void answerVoiceMsg(String topic, String deviceID, int status) {
        // Unlike the TF parameters, the state is put as a number, not a string; the envelope goes
        // to the external callback when set, otherwise to NetApiManager, and any error is only
        // logged.
        Map<String, Object> data = new HashMap<>();
        data.put("device_id", deviceID);
        data.put("state", status);
        try {
            if (onMqttPublishCallBack != null) {
                onMqttPublishCallBack.sdkPublish(topic, JsonUtils.mapToJsonStr(createAction("REPLY_TO_ANSWERING_STATUS", data)), 0, false);
                return;
            }
            NetApiManager.getInstance().publish(topic, JsonUtils.mapToJsonStr(createAction("REPLY_TO_ANSWERING_STATUS", data)));
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }


    /**
     * Wraps the action, serializes it to JSON and returns libP2pSetData's result, where 0 means
     * the request was accepted; a serialization exception returns 2 so callers still see a nonzero
     * failure.
     */
    private long p2pSetData(String deviceId, String action, Map<String, Object> data) {
        try {
            String json = JsonUtils.mapToJsonStr(createAction(action, data));
            return libP2pSetData(deviceId, json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 2L;

    }

}
