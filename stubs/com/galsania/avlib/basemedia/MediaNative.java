// Stand-in for the camera library's native media engine (JNI libraries that no registry serves).
// It decodes and renders nothing: the media calls only answer 0. Its P2P part carries the
// library's requests to the camera as JSON over MQTT, the way the library's own code expects the
// engine to: it asks to listen on a client topic (event 0x3018), sends through the P2PSendFun
// callback (EventCallBack.p2pSendMsg -> MediaControl publishes), and reads what
// MediaControl.receiverP2PMsg passes back, turning the camera's answers into the library's events.
// Only the link signalling (LINK, UNLINK) goes through P2PSendFun, as a real engine's would; the
// requests a real engine carries over the P2P connection itself go straight to the MQTT client.
// Camera side: stubs/com/galsania/avlib/devicestub/CameraStandIn.java.
//   app -> camera, topic p2p/device/<deviceId>: {"ACTION":..,"VALUE":{..},"client_id":..,"reply_to":..}
//   camera -> app, topic p2p/client/<clientId>: {"ACTION":..,"device_id":..,"VALUE":{..}}
package com.galsania.avlib.basemedia;

import android.view.Surface;

import com.galsania.avlib.event.EventCallBack;
import com.galsania.avlib.event.EventCode;
import com.galsania.avlib.utils.JsonUtils;
import com.galsania.avlib.utils.LogUtils;
import com.galsania.avlib.utils.ResultUtils;
import com.galsania.avlib.utils.XmlReader;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class MediaNative {
    public static final String DEVICE_TOPIC = "p2p/device/";
    public static final String CLIENT_TOPIC = "p2p/client/";
    private static final long LINK_TIME_OUT = 10000;

    private static String clientId = "";
    private static final AtomicLong handles = new AtomicLong(1);
    /** link handle -> device ID */
    private static final Map<Long, String> links = new ConcurrentHashMap<>();
    /** stream handle -> device ID */
    private static final Map<Long, String> streams = new ConcurrentHashMap<>();
    private static final Map<Long, TimerTask> linkTimeouts = new ConcurrentHashMap<>();
    private static final Timer timer = new Timer("p2p-link-timeout", true);

    public static int set_log_status(boolean status) {
        return 0;
    }

    public static String GetVersion() {
        return "V1.9.0 stand-in";
    }

    public static long Initialize(String xml, int type) {
        return 0;
    }

    public static long Uninitialize() {
        return 0;
    }

    public static int SetEventCallback(String name, int a, int b) {
        return 0;
    }

    public static int SetPlayCallback(String name, int a, int b) {
        return 0;
    }

    public static int setPADCallBackFun(String name, int a, int b) {
        return 0;
    }

    public static int setP2PSendMsgFun(String name, int a, int b) {
        return 0;
    }

    public static int SetTFCardInfoCallback(String name, int a, int b) {
        return 0;
    }

    public static long SetSurface(String xml, int type, Surface surface) {
        return 0;
    }

    public static long InputAudioData(String xml, int type, byte[] buffer, int length, int flag) {
        return 0;
    }

    public static void InputVideoData(String xml, int type, byte[] buffer, int length) {
    }

    public static long Play(String xml, int type) {
        return 0;
    }

    public static long PlayControl(String xml, int type) {
        return 0;
    }

    public static void PublishControl(String xml, int type) {
    }

    public static long IntercomEnable(String xml, int type) {
        return 0;
    }

    public static long MuteCtr(String xml, int type) {
        return 0;
    }

    public static long P2PLiveRecordCtr(String xml, int type) {
        return 0;
    }

    public static long jclink_mobile_close_voice(String xml, int type) {
        return 0;
    }

    /**
     * There are no frames to capture, so a capture always fails.
     */
    public static long jclink_mobile_playCapture(String xml, int type) {
        event(EventCode.E_EVENT_CODE_PLAY_CAPTURE_FAILED, "play_id", value(xml, "play_id"));
        return 0;
    }

    public static long jclink_mobile_Init(String xml, int type) {
        clientId = value(xml, "client_id");
        event(EventCode.E_EVENT_CODE_MSG_P2P_TOPIC, "ListenTopic", CLIENT_TOPIC + clientId);
        return 0;
    }

    public static long jclink_mobile_UnInit(String xml, int type) {
        for (TimerTask task : linkTimeouts.values()) {
            task.cancel();
        }
        linkTimeouts.clear();
        links.clear();
        streams.clear();
        return 0;
    }

    /**
     * Returns the link handle at once; the link succeeds (0x2003) when the camera answers LINK,
     * and fails (0x2002) when it does not answer within 10 s.
     */
    public static long jclink_mobile_link(String xml, int type) {
        final String deviceId = value(xml, "device_id");
        if (deviceId.isEmpty()) {
            return 0;
        }
        final long handle = handles.getAndIncrement();
        links.put(handle, deviceId);
        TimerTask timeout = new TimerTask() {
            @Override
            public void run() {
                linkTimeouts.remove(handle);
                if (links.remove(handle) != null) {
                    event(EventCode.E_EVENT_CODE_MSG_LINK_TRANS_FAILURE, "device_id", deviceId);
                }
            }
        };
        linkTimeouts.put(handle, timeout);
        timer.schedule(timeout, LINK_TIME_OUT);
        signal(deviceId, "LINK", map("link_handle", handle, "token", value(xml, "token")));
        return handle;
    }

    public static long jclink_mobile_Unlink(String xml, int type) {
        long handle = toLong(value(xml, "link_handle"));
        TimerTask timeout = linkTimeouts.remove(handle);
        if (timeout != null) {
            timeout.cancel();
        }
        String deviceId = links.remove(handle);
        if (deviceId != null) {
            signal(deviceId, "UNLINK", map("link_handle", handle));
        }
        return 0;
    }

    public static long jclink_mobile_add_stream(String xml, int type) {
        String deviceId = value(xml, "device_id");
        long handle = handles.getAndIncrement();
        streams.put(handle, deviceId);
        long code = send(deviceId, "ADD_STREAM", map("stream_handle", handle, "play_id", value(xml, "play_id"),
                "channel", value(xml, "channel"), "stream", value(xml, "stream")));
        return code == 0 ? handle : 0;
    }

    public static long jclink_mobile_del_stream(String xml, int type) {
        long handle = toLong(value(xml, "stream_handle"));
        String deviceId = streams.remove(handle);
        if (deviceId != null) {
            send(deviceId, "DEL_STREAM", map("stream_handle", handle));
        }
        return 0;
    }

    public static long jclink_mobile_remoteFileRequest(String xml, int type) {
        return send(value(xml, "device_id"), "REMOTE_FILE_REQUEST", map("file_name", value(xml, "file_name"),
                "channel", value(xml, "channel")));
    }

    public static long jclink_mobile_remoteFileCtrlRequest(String xml, int type) {
        return send(value(xml, "device_id"), "REMOTE_FILE_CTRL", map("cmd", value(xml, "cmd"),
                "cmd_value", value(xml, "cmd_value")));
    }

    /**
     * data is the library's {"ACTION":..,"VALUE":{..}} request for the camera.
     */
    public static long jclink_mobile_p2p_set_data(String xml, int type) {
        try {
            Map<String, Object> data = JsonUtils.jsonToMap(value(xml, "data"));
            return send(value(xml, "device_id"), ResultUtils.getStringFromResult(data, "ACTION"),
                    ResultUtils.getMapFromResult(data, "VALUE"));
        } catch (Exception e) {
            LogUtils.exception(e);
            return 2;
        }
    }

    /**
     * A camera's answer, passed on by MediaControl.receiverP2PMsg.
     */
    public static void receiveP2PMsg(String xml, int a, int b) {
        Map<String, Object> msg;
        try {
            msg = JsonUtils.jsonToMap(value(xml, "msg"));
        } catch (Exception e) {
            LogUtils.info("P2P: not a camera message");
            return;
        }
        String deviceId = ResultUtils.getStringFromResult(msg, "device_id");
        Map<String, Object> value = ResultUtils.getMapFromResult(msg, "VALUE");
        switch (ResultUtils.getStringFromResult(msg, "ACTION")) {
            case "LINK":
                long handle = toLong(ResultUtils.getStringFromResult(value, "link_handle"));
                TimerTask timeout = linkTimeouts.remove(handle);
                if (timeout != null) {
                    timeout.cancel();
                }
                if (links.containsKey(handle)) {
                    event(EventCode.E_EVENT_CODE_MSG_LINK_TRANS_SUCCESS, "device_id", deviceId,
                            "type", ResultUtils.getStringFromResult(value, "type"));
                    event(EventCode.E_EVENT_CODE_MSG_UDT_CONNECT_SUCCESS, "device_id", deviceId,
                            "link_handle", handle, "type", 5);
                }
                break;
            case "ADD_STREAM":
                event(EventCode.E_EVENT_CODE_MSG_P2P_CANCEL_WAIT_DATA, "device_id", deviceId,
                        "play_id", ResultUtils.getStringFromResult(value, "play_id"));
                break;
            case "GET_TF_INFO_LIST":
                EventCallBack.getInstance().tFCardInfoCallback(JsonUtils.mapToJsonStr(value), 0, 0, 0);
                break;
            case "GET_TF_FILE_LIST":
                event(EventCode.E_EVENT_CODE_MSG_REMOTE_FILE_SEARCH_NEW_SUCCESS, "device_id", deviceId,
                        "JSON", JsonUtils.mapToJsonStr(value));
                break;
            case "GET_WHICH_DAY_STORAGE_FILE":
                event(EventCode.E_EVENT_CODE_MSG_SEARCH_FILE_TIME_LIST_RESP, "device_id", deviceId,
                        "JSON", JsonUtils.mapToJsonStr(value));
                break;
            case "REMOTE_FILE_REQUEST":
                event(EventCode.E_EVENT_CODE_MSG_REMOTE_FILE_REQUEST_SUCCESS, "device_id", deviceId,
                        "fileName", ResultUtils.getStringFromResult(value, "file_name"),
                        "totalTime", ResultUtils.getStringFromResult(value, "total_time"));
                break;
            case "PLAYBACK_PROGRESS":
                EventCallBack.getInstance().playCallback(MediaXml.request("device_id", deviceId,
                        "play_id", ResultUtils.getStringFromResult(value, "play_id"),
                        "playTime", ResultUtils.getStringFromResult(value, "play_time")), 0, 1, 0);
                break;
            case "PLAYBACK_END":
                event(EventCode.E_EVENT_CODE_MSG_REMOTE_FILE_CTRL_PLAY_EOF, "device_id", deviceId,
                        "play_id", ResultUtils.getStringFromResult(value, "play_id"));
                break;
            case "PASSWORD_ERROR":
                event(EventCode.E_EVENT_CODE_CAMERA_PWD_CHECK_FAILED, "device_id", deviceId);
                break;
            default:
                break;
        }
    }

    private static void signal(String deviceId, String action, Map<String, Object> value) {
        EventCallBack.getInstance().p2pSendMsg(DEVICE_TOPIC + deviceId, message(action, value));
    }

    /**
     * Returns 0, or 2 when the MQTT client is not there.
     */
    private static long send(String deviceId, String action, Map<String, Object> value) {
        try {
            NetApiManager.getInstance().publish(DEVICE_TOPIC + deviceId, message(action, value));
            return 0;
        } catch (Exception e) {
            LogUtils.error("P2P send failed: " + e);
            return 2;
        }
    }

    private static String message(String action, Map<String, Object> value) {
        return JsonUtils.mapToJsonStr(map("ACTION", action, "VALUE", value, "client_id", clientId,
                "reply_to", CLIENT_TOPIC + clientId));
    }

    private static void event(int code, Object... pairs) {
        Object[] all = new Object[pairs.length + 2];
        all[0] = "event";
        all[1] = code;
        System.arraycopy(pairs, 0, all, 2, pairs.length);
        EventCallBack.getInstance().eventCallBack(MediaXml.request(all), code, "", 0, 0, 0);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static long toLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The text of the first element named tag, or "".
     */
    private static String value(String xml, String tag) {
        try {
            XmlReader reader = new XmlReader();
            reader.setXML(xml);
            for (int event = reader.getEventType(); event != XmlPullParser.END_DOCUMENT; event = reader.getNextEvent()) {
                if (event == XmlPullParser.START_TAG && tag.equals(reader.getName())) {
                    return reader.getNextText();
                }
            }
        } catch (Exception e) {
            LogUtils.exception(e);
        }
        return "";
    }
}
