/*
 * Builds a TF-card remote file list page by page from event messages. After setData, each
 * non-empty result page is appended to the shared list and the next page is requested. An empty
 * page ends the listing with success. A failure or timeout code ends it with fail. Both endings
 * cancel the timer and unregister from EventCallBack.
 */
package com.galsania.avlib.listener;

import android.os.CountDownTimer;

import com.galsania.avlib.basemedia.MediaControl;
import com.galsania.avlib.bean.EventMessage;
import com.galsania.avlib.bean.TFRemoteFile;
import com.galsania.avlib.event.BaseEventCallback;
import com.galsania.avlib.event.EventCallBack;
import com.galsania.avlib.event.EventCode;

import java.util.List;

public class TFFileEventListener implements BaseEventCallback.OnEventListener {
    private String deviceId, pwd;
    private int channel, fileType, page, num, stream;
    private long startTime, endTime;
    private ValueCallBack<List<TFRemoteFile>> listener;
    private List<TFRemoteFile> tfList;
    private CountDownTimer countDownTimer;

    @Override
    public void onEventMessage(EventMessage eventMessage) {
        // An event is handled only when this deviceId ends with the event's device id; other
        // events are ignored.
        if (deviceId.endsWith(eventMessage.getDeviceId())) {
            int messageCode = eventMessage.getMessageCode();
            switch (messageCode) {
                case EventCode.E_EVENT_CODE_MSG_REMOTE_FILE_SEARCH_FAILURE:
                case EventCode.E_EVENT_CODE_CAMERA_PWD_CHECK_FAILED:
                    // failure reported by the device: pass its code on
                    countDownTimer.cancel();
                    EventCallBack.getInstance().removeListener(this);
                    listener.fail(eventMessage.getMessageCode(), null);
                    break;
                case EventCode.E_EVENT_CODE_MSG_REMOTE_FILE_SEARCH_NEW_SUCCESS:
                    // a page of files; an empty page ends the listing
                    List<TFRemoteFile> fileList = (List<TFRemoteFile>) eventMessage.getObject();
                    if (fileList != null && fileList.size() > 0) {
                        tfList.addAll(fileList);
                        // The page counter advances before the next request, so if setData started
                        // at page 1, a non-empty page 1 leads to a request for page 2.
                        page++;
                        getData();
                    } else {
                        countDownTimer.cancel();
                        EventCallBack.getInstance().removeListener(this);
                        listener.success(tfList);
                    }
                    break;
                // A timeout reports the fixed code 20002 instead of an event code.
                case MediaControl.TF_ALL_FILE_TIME_OUT:
                    countDownTimer.cancel();
                    EventCallBack.getInstance().removeListener(this);
                    listener.fail(20002L, null);
                    break;
            }
        }
    }

    private void getData() {
        // This requests the current page. A non-zero return counts as an immediate failure and
        // stops further events for this request.
        long error = MediaControl.getInstance().p2pGetTFRemoteFile(deviceId, channel, fileType, startTime, endTime, pwd, page, num, stream);
        if (error != 0 && listener != null) {
            EventCallBack.getInstance().removeListener(this);
            listener.fail(error, null);
        }
    }

    /**
     * Call this before any event arrives, because onEventMessage uses deviceId, countDownTimer,
     * listener and tfList without null checks. tfList belongs to the caller and is filled in
     * place.
     */
    public void setData(String deviceId, int channel, int fileType, long startTime, long endTime, String pwd,
                        ValueCallBack<List<TFRemoteFile>> listener, int page, int num, int stream, List<TFRemoteFile> tfList, CountDownTimer countDownTimer) {
        this.deviceId = deviceId;
        this.channel = channel;
        this.fileType = fileType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pwd = pwd;
        this.listener = listener;
        this.page = page;
        this.num = num;
        this.tfList = tfList;
        this.countDownTimer = countDownTimer;
        this.stream = stream;
    }
}
