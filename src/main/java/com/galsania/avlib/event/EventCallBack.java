/*
 * Converts raw event callbacks, carried as XML or JSON strings, into EventMessage objects and
 * posts them to the main-thread listeners through the inherited sendEventMessage. A single shared
 * instance is reached through getInstance. eventCallBack and playCallback hold the EventCallBack
 * class lock while parsing. playCallback and the FPS branch reuse one PlaybackProgress and one
 * FPSInfo field object across calls, so listeners receive the same instance updated in place. Each
 * entry point sets the message code, fills the object or data payload for that event and posts it.
 */
package com.galsania.avlib.event;

import android.text.TextUtils;

import com.galsania.avlib.bean.AgreementType;
import com.galsania.avlib.bean.EventMessage;
import com.galsania.avlib.bean.FPSInfo;
import com.galsania.avlib.bean.LinkInfo;
import com.galsania.avlib.bean.PlaybackProgress;
import com.galsania.avlib.bean.TFCardInfo;
import com.galsania.avlib.bean.TFRemoteFile;
import com.galsania.avlib.bean.TopicMsg;
import com.galsania.avlib.utils.JsonUtils;
import com.galsania.avlib.utils.LogUtils;
import com.galsania.avlib.utils.ResultUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class EventCallBack extends BaseEventCallback {

    /**
     * Created when the class loads; the private constructor keeps it the only instance.
     */
    private static final EventCallBack EVENT_CALL_BACK = new EventCallBack();

    private EventCallBack() {

    }

    public static EventCallBack getInstance() {
        return EVENT_CALL_BACK;
    }

    /**
     * Reads device_id, play_id and the numeric event code from the event XML, fills a payload
     * chosen by that code, and posts the message. Codes without a branch still post the code,
     * device id and play id with no payload. An event element that is missing or not an integer
     * makes parseInt throw out of the method before anything is posted.
     */
    public boolean eventCallBack(String event, int eventCode, String xml, int value, int value2, int type) {
        synchronized (EventCallBack.class) {

            EventMessage message;

            String linkDeviceId = parseXMLElement(event, "device_id");
            String playId = parseXMLElement(event, "play_id");

            int messageCode = Integer.parseInt(parseXMLElement(event, "event"));

            //相机各种事件消息
            message = new EventMessage();
            if (messageCode == EventCode.E_EVENT_CODE_MSG_REMOTE_FILE_REQUEST_SUCCESS) { //远程文件播放
                // totalTime goes into the object as a long, and the file name goes into data.
                long totalTime = Long.parseLong(parseXMLElement(event, "totalTime"));
                message.setData(parseXMLElement(event, "fileName"));
                message.setObject(totalTime);
            } else if (messageCode == EventCode.E_EVENT_CODE_MSG_LINK_TRANS_SUCCESS) { //P2P 连接成功
                int linkTransType = Integer.parseInt(parseXMLElement(event, "type"));
                message.setObject(linkTransType);

            } else if (messageCode == EventCode.E_EVENT_CODE_P2P_PLAY_VIDEO_FPS_INFO) {
                int origin_fps = Integer.parseInt(parseXMLElement(event, "orgin_fps"));
                int current_fps = Integer.parseInt(parseXMLElement(event, "current_fps"));
                // The shared fpSand instance is updated and posted, so a listener holding it sees
                // its values change on the next FPS event.
                fpSand.setOrginFps(origin_fps);
                fpSand.setCurrentFps(current_fps);
                message.setObject(fpSand);
            } else if (messageCode == EventCode.E_EVENT_CODE_MSG_REMOTE_FILE_SEARCH_NEW_SUCCESS) {
                String json = parseXMLElement(event, "JSON");
                List<TFRemoteFile> tfRemoteFiles = new ArrayList<>();
                int channelNew = 0;
                // Any failure here is swallowed: channel stays 0, and the list stays empty unless
                // it was already read, e.g. a channel string "2" gives channel 2.
                try {
                    HashMap<String, Object> obj_jsonNew = JsonUtils.jsonToMap(json);
                    TFRemoteFile tfRemoteFile = new TFRemoteFile();
                    tfRemoteFiles = tfRemoteFile.getTFFileList(obj_jsonNew);
                    String channel = ResultUtils.getStringFromResult(obj_jsonNew, "channel");
                    channelNew = Integer.parseInt(channel);

                } catch (Exception mE) {

                }
                message.setObject(tfRemoteFiles);
                message.setChannel(channelNew);
            } else if (messageCode == EventCode.E_EVENT_CODE_MSG_SEARCH_FILE_TIME_LIST_RESP) {
                String json = parseXMLElement(event, "JSON");
                HashMap<String, Object> obj_json = null;
                List<String> whichDayFilelist = new ArrayList<>();
                int channelNumber = 0;
                // As above, a failure leaves channel 0 and the day list empty or as already read.
                try {
                    obj_json = JsonUtils.jsonToMap(json);
                    TFRemoteFile tfRemoteFile = new TFRemoteFile();
                    whichDayFilelist = tfRemoteFile.getWhichDayFileList(obj_json);

                    String channel = ResultUtils.getStringFromResult(obj_json, "channel");
                    channelNumber = Integer.parseInt(channel);
                } catch (Exception mE) {
                }
                message.setChannel(channelNumber);
                message.setObject(whichDayFilelist);
            } else if (messageCode == EventCode.E_EVENT_CODE_MSG_P2P_TOPIC) {
                message.setObject(parseXMLElement(event, "ListenTopic"));
            } else if (messageCode == EventCode.E_EVENT_CODE_MSG_P2P_CANCEL_TOPIC) {
                message.setObject(parseXMLElement(event, "CancelTopic"));
            } else if (messageCode == EventCode.E_EVENT_CODE_MSG_UDT_CONNECT_SUCCESS) {
                String link_handle = parseXMLElement(event, "link_handle");
                String mode_type = parseXMLElement(event, "type");
                String devicenum = parseXMLElement(event, "device_id");

                // The device id comes from the same device_id element as linkDeviceId; link_handle
                // and type must be numeric, or parsing throws.
                LinkInfo linkInfo = new LinkInfo(devicenum, Long.parseLong(link_handle), null);
                linkInfo.setModeType(Integer.parseInt(mode_type));
                message.setObject(linkInfo);
            }
            // Set after the branch so that every message carries these fields, whatever its code.
            message.setMessageCode(messageCode);
            message.setDeviceId(linkDeviceId);
            message.setPlayId(playId);
            sendEventMessage(message);
        }
        return true;
    }

    private FPSInfo fpSand = new FPSInfo();
    private PlaybackProgress playbackProgress = new PlaybackProgress();

    public void playCallback(String xml, int handle, int agreementType, int channel) {
        synchronized (EventCallBack.class) {
            String linkDeviceId = parseXMLElement(xml, "device_id");
            String playId = parseXMLElement(xml, "play_id");
            int position;
            long duration;
            long playTime = 0;
            // RTMP: position is read as is, while duration and playTime are multiplied by 1000,
            // e.g. duration "90" becomes 90000.
            if (agreementType == 0) {
                // An empty xml string gives zeros without parsing; a non-empty string lacking
                // these tags makes the parse throw.
                position = TextUtils.isEmpty(xml) ? 0 : Integer.parseInt(parseXMLElement(xml, "position"));
                duration = TextUtils.isEmpty(xml) ? 0L : Long.parseLong(parseXMLElement(xml, "duration")) * 1000L;
                playTime = TextUtils.isEmpty(xml) ? 0L : Long.parseLong(parseXMLElement(xml, "playTime")) * 1000L;

                playbackProgress.setDuration(duration);
                playbackProgress.setPosition(position);
                playbackProgress.setAgreementType(AgreementType.RTMP);
            } else if (agreementType == 1) {
                playTime = TextUtils.isEmpty(xml) ? 0L : Long.parseLong(parseXMLElement(xml, "playTime"));
                playbackProgress.setAgreementType(AgreementType.P2P);
            }

            playbackProgress.setPlayTime(playTime);
            EventMessage message = new EventMessage();
            message.setMessageCode(EventCode.E_EVENT_CODE_PLAY_VIDEO_PROGRESS);
            message.setObject(playbackProgress);
            message.setDeviceId(linkDeviceId);
            message.setPlayId(playId);
            sendEventMessage(message);
        }
    }

    /**
     * The string is parsed as JSON, and each TFCardInfo in tf_list gets the top-level device_id,
     * which also becomes the message's device id. Only JSONException is caught and printed, and in
     * that case nothing is posted.
     */
    public void tFCardInfoCallback(String xml, int flag1, int flag2, int flag3) {
        try {
            HashMap<String, Object> obj_json = JsonUtils.jsonToMap(xml);
            List<TFCardInfo> tfList = ResultUtils.getListBeanFromResult(obj_json, "tf_list", TFCardInfo.class);
            String mHandle = ResultUtils.getStringFromResult(obj_json, "device_id");
            for (TFCardInfo tfCardInfo : tfList) {
                tfCardInfo.setDeviceId(mHandle);
            }
            EventMessage mMessage = new EventMessage();
            mMessage.setMessageCode(EventCode.E_EVENT_CODE_TF_INFO);
            mMessage.setDeviceId(mHandle);
            mMessage.setObject(tfList);
            sendEventMessage(mMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts both strings together as a TopicMsg, with no device id or play id.
     */
    public void p2pSendMsg(String xml, String msg) {
        EventMessage eventMessage = new EventMessage();
        eventMessage.setMessageCode(EventCode.E_EVENT_CODE_P2P_SEND_MSG_CALLBACK);
        eventMessage.setObject(new TopicMsg(xml, msg));
        sendEventMessage(eventMessage);
    }

    /**
     * Parses msg as JSON and posts only when ACTION equals ACTION_REPLY_TO_ANSWERING_STATUS, with
     * the integer state as data (e.g. state "1" gives data 1). Other actions post nothing, and any
     * exception, such as a non-numeric state, is logged instead.
     */
    public void sendPADReplyMsg(String xml, String msg) {
        try {
            HashMap<String, Object> obj_json = JsonUtils.jsonToMap(msg);
            String action = ResultUtils.getStringFromResult(obj_json, "ACTION");

            if (EventConstans.ACTION_REPLY_TO_ANSWERING_STATUS.equals(action)) {

                String status = ResultUtils.getStringFromResult(obj_json, "state");

                int statusInt = Integer.parseInt(status);
                EventMessage eventMessage = new EventMessage();
                eventMessage.setDeviceId(ResultUtils.getStringFromResult(obj_json, "device_id"));
                eventMessage.setMessageCode(EventCode.E_EVENT_CODE_PAD_REPLY_MSG);
                eventMessage.setData(statusInt);
                sendEventMessage(eventMessage);
            }
        } catch (Exception e) {
            LogUtils.exception(e);
        }
    }

    /**
     * Forwards the raw string, unparsed, as the message object.
     */
    public void padCallBack(String xml, int flag1, int flag2, int flag3) {
        EventMessage mMessage = new EventMessage();
        mMessage.setMessageCode(EventCode.E_EVENT_CODE_PAD_CALLBACK);
        mMessage.setObject(xml);
        sendEventMessage(mMessage);
    }

}
