/*
 * Drives a playback view for a device: it starts live or TF-card replay over P2P, dials voice,
 * takes screenshots, runs a loading timeout and records video with a countdown. Token-based entry
 * points reset the shared c_linkTimes budget and ask MediaControl for a link handle, retrying on
 * failure and finally reporting the error code to the listener; on success they fall through to
 * the handle-based play methods. Recording runs in order: startRecording checks state and
 * registers eventListener, then the device's record-start event (or RTMP at once) starts
 * recordCountDown. stopRecording, called by the timer, the loading timeout or the caller, reports
 * the outcome. Screenshot and record listeners are registered on the EventCallBack singleton and
 * are removed again by this class.
 */
package com.galsania.avlib.widget;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.galsania.avlib.basemedia.MediaControl;
import com.galsania.avlib.bean.AgreementType;
import com.galsania.avlib.bean.EventMessage;
import com.galsania.avlib.bean.LinkInfo;
import com.galsania.avlib.bean.StreamType;
import com.galsania.avlib.bean.TFRemoteFileCtrl;
import com.galsania.avlib.event.BaseEventCallback;
import com.galsania.avlib.event.EventCallBack;
import com.galsania.avlib.event.EventCode;
import com.galsania.avlib.listener.OperateListener;
import com.galsania.avlib.listener.OperationCallBack;
import com.galsania.avlib.listener.ValueCallBack;
import com.galsania.avlib.utils.FileUtils;
import com.galsania.avlib.utils.LogUtils;

/**
 * 视频播放视图控件
 */

public class VideoPlayView extends BasePlayView {

    /**
     * Total attempts per request, counting the first: c_linkTimes starts at 2, the first failure
     * leaves 1 and retries, the second leaves 0 and calls linkFail, so getLinkHandler runs at most
     * twice.
     */
    private static final int LINK_TIMES = 2;    //链接默认尝试次数

    private boolean isLoading;              //是否正在加载中
    /**
     * Shared by the live and TF retry chains; each token-based public entry resets it, so a new
     * request started while another chain is retrying makes both draw on the same count.
     */
    private int c_linkTimes = LINK_TIMES;   //剩余链接次数

    /**
     * True from a startRecording call that passed its checks until stopRecording; guards against a
     * second recording.
     */
    private boolean isRecording;            //是否正在录制
    /**
     * Becomes true only once recording has actually begun, either by a record-start event or
     * immediately for RTMP; stopRecording treats false as a failed recording.
     */
    private boolean isRecordStart;          //是否开始录制
    private String videoPath;               //录像地址
    /**
     * Overwritten at the top of every startRecording call, including calls that are then rejected.
     */
    private OperationCallBack<String> recordCallBack;   //录像回调
    /**
     * The one screenshot listener currently registered with EventCallBack, kept so it can be
     * removed when replaced or on detach.
     */
    private BaseEventCallback.OnEventListener screenshotListener;   //截图回调监听

    public VideoPlayView(Context context) {
        super(context);
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 通过P2P实时播放（通道0）
     *
     * @param deviceId    设备ID
     * @param devicePwd   设备密码
     * @param linkHandler 链接句柄
     */
    public void playVideoByP2P(String deviceId, String devicePwd, long linkHandler) {
        // Fills in channel 0 and the stream type from StreamType.getLiveStream(false) before
        // handing off to the five-argument overload.
        playVideoByP2P(deviceId, devicePwd, linkHandler, 0, StreamType.getLiveStream(false));
    }

    /**
     * 通过P2P实时播放（默认密码123456，通道0）
     *
     * @param deviceId    设备ID
     * @param linkHandler 链接句柄
     */
    public void playVideoByP2P(String deviceId, long linkHandler) {
        playVideoByP2P(deviceId, "123456", linkHandler, 0, StreamType.getLiveStream(false));
    }

    /**
     * 通过P2P实时播放（默认密码123456，通道0）
     *
     * @param deviceId     设备ID
     * @param linkHandler  链接句柄
     * @param isHighStream 传给StreamType.getLiveStream的流类型参数
     */
    public void playVideoByP2P(String deviceId, long linkHandler, boolean isHighStream) {
        playVideoByP2P(deviceId, "123456", linkHandler, 0, StreamType.getLiveStream(isHighStream));
    }

    /**
     * 切换通过P2P实时播放（默认密码123456，通道0）
     *
     * @param deviceId     设备ID
     * @param linkHandler  链接句柄
     * @param isHighStream 传给StreamType.getLiveStream的流类型参数
     */
    public void togglePlayVideoByP2P(String deviceId, long linkHandler, boolean isHighStream) {
        // Same defaults as the live overloads, but they go to the toggle variant instead of the
        // plain play method.
        togglePlayVideoByP2P(deviceId, "123456", linkHandler, 0, StreamType.getLiveStream(isHighStream));
    }

    /**
     * 通过P2P语音通话（默认密码123456，通道0）
     *
     * @param deviceId    设备ID
     * @param linkHandler 链接句柄
     */
    public void dialVoiceByP2P(String deviceId, long linkHandler) {
        // Channel 0 and a null last argument are passed on.
        dialVoiceByP2P(deviceId, "123456", linkHandler, 0, null);
    }

    /**
     * 通过P2P接通语音
     *
     * @param deviceId  设备ID
     * @param voiceId   语音对方ID
     * @param pushLogId 推送消息ID
     */
    public void answerVoiceMsg(String deviceId, String voiceId, int pushLogId) {
        // Answering needs no link handle here; the device ID, caller ID and push record ID go
        // straight to MediaControl.
        MediaControl.getInstance().answerVoiceMsg(deviceId, voiceId, pushLogId);
    }

    /**
     * 链接失败提示
     *
     * @param deviceId
     * @param code
     */
    private void linkFail(String deviceId, long code) {
        // The long failure id becomes the message code through an int cast, which keeps only the
        // low 32 bits; with no listener set the failure is dropped.
        EventMessage eventMessage = new EventMessage();
        eventMessage.setDeviceId(deviceId);
        eventMessage.setMessageCode((int) code);
        if(listener != null) {
            listener.onVideoMessage(eventMessage);
        }
    }

    /**
     * 连接IOT设备(不更新句柄，通道0)
     *
     * @param token     用户令牌
     * @param deviceId  设备ID
     * @param devicePwd 设备密码
     */
    public void playVideoByP2P(String token, String deviceId, String devicePwd) {
        playVideoByP2P(token, deviceId, false, devicePwd, 0);
    }

    /**
     * 连接IOT设备(默认密码123456)
     *
     * @param token    用户令牌
     * @param deviceId 设备ID
     */
    public void playVideoByP2P(String token, String deviceId) {
        playVideoByP2P(token, deviceId, "123456");
    }

    /**
     * 连接IOT设备
     *
     * @param token         用户令牌
     * @param deviceId      设备ID
     * @param isUpdateLink  是否更新句柄
     * @param devicePwd     设备密码
     * @param channel       通道
     */
    public void playVideoByP2P(String token, String deviceId, boolean isUpdateLink, String devicePwd, int channel) {
        // Reset before the chain so each new request gets the full budget; without it a budget
        // already drained to 0 by an earlier chain would go to -1 on the first failure and never
        // retry.
        c_linkTimes = LINK_TIMES;
        videoDoGetLink(token, deviceId, isUpdateLink, devicePwd, channel);
    }

    /**
     * 获取句柄，失败时重试
     *
     * @param token
     * @param deviceId
     * @param isUpdateLink
     * @param devicePwd
     * @param channel
     */
    private void videoDoGetLink(final String token, final String deviceId, final boolean isUpdateLink, final String devicePwd, final int channel) {
        // isUpdateLink is forwarded to MediaControl; on success playback uses the device ID and
        // handle from the returned LinkInfo and the current streamType field, not a value passed
        // in.
        MediaControl.getInstance().getLinkHandler(deviceId, token, isUpdateLink, new ValueCallBack<LinkInfo>() {
            @Override
            public void success(LinkInfo data) {
                playVideoByP2P(data.getDeviceId(), devicePwd, data.getLinkHandler(), channel, streamType);
            }

            @Override
            public void fail(long id, String error) {
                // Decrement before the check, so LINK_TIMES counts attempts rather than retries.
                c_linkTimes--;
                if (c_linkTimes > 0) {
                    videoDoGetLink(token, deviceId, isUpdateLink, devicePwd, channel);
                } else {
                    // Only the error id of the last failed attempt is reported; earlier ids and
                    // all error strings are discarded.
                    linkFail(deviceId, id);
                }
            }
        });
    }


    /**
     * 播放TF卡的视频（默认密码123456，通道0）
     *
     * @param deviceId    设备ID
     * @param linkHandler 链接句柄
     * @param fileName    TF卡文件名
     */
    public void playTFVideoByP2P(String deviceId, long linkHandler, String fileName) {
        playTFVideoByP2P(deviceId, "123456", linkHandler, 0, fileName, false);
    }

    /**
     * 播放TF卡的视频（通道0）
     *
     * @param deviceId    设备ID
     * @param deviceKey   设备密码
     * @param linkHandler 链接句柄
     * @param fileName    TF卡文件名
     */
    public void playTFVideoByP2P(String deviceId, String deviceKey, long linkHandler, String fileName) {
        playTFVideoByP2P(deviceId, deviceKey, linkHandler, 0, fileName, false);
    }

    @Override
    public void playTFVideoByP2P(String deviceId, String deviceKey, long linkHandler, int channel, String fileName, boolean isNoAudio) {
        // Order matters for replay: the remote file is chosen first, then a play control is sent
        // for it, and only then is the stream opened with the replay stream type.
        MediaControl.getInstance().p2pChooseTFRemoteFile(deviceId, fileName, channel);
        playTFVideoCtr(deviceId, channel, TFRemoteFileCtrl.play());
        playVideoByP2P(deviceId, deviceKey, linkHandler, channel, StreamType.getReplayStream(isNoAudio));
    }

    /**
     * 选择播放的TF卡视频
     */
    public void chooseTFRemoteFile(String deviceId, int channel, String remoteFileName) {
        // Selects and starts a file on the current stream without opening a new one.
        MediaControl.getInstance().p2pChooseTFRemoteFile(deviceId, remoteFileName, channel);
        playTFVideoCtr(deviceId, channel, TFRemoteFileCtrl.play());
    }
    /**
     * 播放TF卡的视频（通道0）
     *
     * @param token    用户令牌
     * @param deviceId 设备ID
     * @param fileName TF卡文件名
     */
    public void playTFVideoByP2P(String token, String deviceId, String fileName) {
        playTFVideoByP2P(token, deviceId, 0, fileName);
    }

    /**
     * 播放TF卡的视频（不更新句柄，默认密码123456）
     *
     * @param token          用户令牌
     * @param deviceId       设备ID
     * @param channel        设备通道
     * @param fileName       TF卡文件名
     */
    public void playTFVideoByP2P(String token, String deviceId, int channel, String fileName) {
        playTFVideoByP2P(token, deviceId, false, "123456", channel, fileName, false);
    }

    /**
     * 播放TF卡视频
     *
     * @param token             用户令牌
     * @param deviceId          设备ID
     * @param isUpdateLink      是否更新句柄
     * @param deviceKey         设备密码
     * @param channel           通道
     * @param fileName          TF卡文件名
     * @param isNoAudio         传给StreamType.getReplayStream的参数
     */
    public void playTFVideoByP2P(String token, String deviceId, boolean isUpdateLink, String deviceKey, int channel, String fileName, boolean isNoAudio) {
        // Resets the shared retry budget, as the live path does.
        c_linkTimes = LINK_TIMES;
        tfVDoGetLink(token, deviceId, isUpdateLink, deviceKey, channel, fileName, isNoAudio);
    }

    /**
     * 获取句柄，失败时重试（获取时不更新句柄）
     *
     * @param token
     * @param deviceId
     * @param isUpdateLink
     * @param devicePwd
     * @param channel
     * @param fileName
     * @param isNoAudio
     */
    private void tfVDoGetLink(final String token, final String deviceId, final boolean isUpdateLink, final String devicePwd, final int channel, final String fileName, final boolean isNoAudio) {
        // The update flag sent here is fixed to false; isUpdateLink is only carried along into the
        // retries.
        MediaControl.getInstance().getLinkHandler(deviceId, token, false, new ValueCallBack<LinkInfo>() {
            @Override
            public void success(LinkInfo data) {
                // Success goes through the handle-based TF overload, which chooses the file before
                // opening the stream.
                playTFVideoByP2P(data.getDeviceId(), devicePwd, data.getLinkHandler(), channel, fileName, isNoAudio);
            }

            @Override
            public void fail(long id, String error) {
                c_linkTimes--;
                if (c_linkTimes > 0){
                    tfVDoGetLink(token, deviceId, isUpdateLink, devicePwd, channel, fileName, isNoAudio);
                }else {
                    linkFail(deviceId, id);
                }
            }
        });
    }

    /**
     * 视频截屏
     *
     * @param deviceId
     * @param listener
     */
    public void playVideoScreenshot(String deviceId, OperateListener listener) {
        // Any earlier screenshot listener is removed first, so at most one stays registered; with
        // a null listener nothing is registered but the capture is still requested.
        BaseEventCallback.OnEventListener onEventListener = null;
        removeScreenshotListener();
        if (listener != null) {
            onEventListener = new BaseEventCallback.OnEventListener() {
                @Override
                public void onEventMessage(EventMessage event) {
                    // Matches when this view's deviceId ends with the event's device ID, a looser
                    // test than the exact equals used by eventListener.
                    if(VideoPlayView.this.deviceId.endsWith(event.getDeviceId())) {
                        switch (event.getMessageCode()) {
                            case EventCode.E_EVENT_CODE_PLAY_CAPTURE_SUCCEED:      //截图成功
                                listener.success();
                                // The listener removes itself on success or failure, and is
                                // also removed when replaced or when the view is detached.
                                EventCallBack.getInstance().removeListener(this);
                                break;
                            case EventCode.E_EVENT_CODE_PLAY_CAPTURE_FAILED:      //截图失败
                                listener.fail(EventCode.E_EVENT_CODE_PLAY_CAPTURE_FAILED);
                                EventCallBack.getInstance().removeListener(this);
                                break;
                            // This listener also reacts to record start; the isRecordStart check
                            // means the countdown and the start callback fire once even when both
                            // this and eventListener see the same event.
                            case EventCode.E_EVENT_CODE_CAMERA_RECORD_START:     //录像开始
                                LogUtils.info("RECORD_START");
                                if (recordCallBack != null && !isRecordStart) {
                                    isRecordStart = true;
                                    recordCountDown.start();
                                    recordCallBack.start();
                                }
                                break;
                        }
                    }
                }
            };
            // Registered before the capture request below is issued.
            EventCallBack.getInstance().addCallbackListener(onEventListener);
            screenshotListener = onEventListener;
        }
        playVideoScreenshot(deviceId);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters the pending screenshot listener so the EventCallBack singleton no longer
        // holds an anonymous class that references this view.
        removeScreenshotListener();
    }

    private void removeScreenshotListener() {
        if (screenshotListener != null) {
            EventCallBack.getInstance().removeListener(screenshotListener);
            screenshotListener = null;
        }
    }

    @Override
    void showLoding() {
        // Ignored while already loading, so repeated calls do not restart the three-second window.
        if (!isLoading) {
            isLoading = true;
            loadingCountDown.start();
        }
    }

    @Override
    void hindLoding() {
        // Hiding cancels the timeout, so only loading that stays shown for the full window reaches
        // onFinish.
        cancelLoadingCountDown();
    }

    /**
     * Tick interval for both timers, 1000 ms, and a 3000 ms loading timeout; declared above the
     * timers because field initializers run in textual order and the timers read these values.
     */
    private long SECOND = 1000;
    private long LOADING_TIME = SECOND * 3;
    /**
     * One-shot timeout with no per-tick work; if loading is still shown when it ends, an active
     * recording is stopped, which reports failure code 2 if the device never confirmed the start.
     */
    private CountDownTimer loadingCountDown = new CountDownTimer(LOADING_TIME, SECOND) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            isLoading = false;
            if (isRecording) {
                stopRecording();
            }
            cancelLoadingCountDown();
        }
    };

    /**
     * Also clears isLoading so the next showLoding can start the timer again; cancelling a timer
     * that already finished has no effect.
     */
    protected void cancelLoadingCountDown() {
        isLoading = false;
        if (loadingCountDown != null) {
            loadingCountDown.cancel();
        }
    }

    /**
     * 开始录像(默认最长5分钟)
     *
     * @param videoPath      录像储存地址
     * @param recordCallBack 录像回调
     */
    public void startRecording(String videoPath, OperationCallBack<String> recordCallBack) {
        // 300000 ms is 5 minutes.
        startRecording(videoPath, 300000, recordCallBack);
    }

    /**
     * 开始录像
     *
     * @param videoPath      录像储存地址
     * @param recordTimes    录像时长(毫秒)
     * @param recordCallBack 录像回调
     */
    public void startRecording(String videoPath, int recordTimes, OperationCallBack<String> recordCallBack) {
        // Stored before the checks so rejections are reported through the new callback.
        this.recordCallBack = recordCallBack;
        LogUtils.info("path: " + videoPath);
        if (isRecording) {
            this.recordCallBack.fail(0, "On video");
            return;
        }
        if (TextUtils.isEmpty(videoPath)) {
            this.recordCallBack.fail(0, "The recording address cannot be empty");
            return;
        }
        // Progress starts from zero for every attempt.
        duration = 0;
        this.videoPath = videoPath;
        // Recording needs an active stream; the path is already stored even when this check fails.
        if (!isPlaying()) {
            this.recordCallBack.fail(1, "The video cannot be recorded because the video is not played");
            return;
        }
        if (isRecording) {
            recordCountDown.cancel();
        }
        isRecording = true;
        isRecordStart = false;
        // Must be set before createRecordCountDown, since the timer takes its length at
        // construction and onTick reuses this field to compute elapsed seconds.
        this.RECORDING_TIME = recordTimes;
        recordCountDown = createRecordCountDown();
        // Waits for the device's record-start event; stopRecording removes this listener again.
        EventCallBack.getInstance().addCallbackListener(eventListener);
        // Recording is switched on now, but the countdown and the start callback wait for
        // confirmation.
        playRecordVideoOnOff(true, videoPath);
        // For RTMP the start is not awaited: the countdown and start callback run at once.
        if (agreementType == AgreementType.RTMP && recordCallBack != null) {
            isRecordStart = true;
            recordCountDown.start();
            this.recordCallBack.start();
        }
    }

    /**
     * Elapsed whole seconds of the current recording, reset by startRecording.
     */
    private long duration = 0;
    /**
     * Recording length in ms; the 5-minute initial value only applies to the timer built at
     * construction.
     */
    private long RECORDING_TIME = 5 * 60 * 1000;
    /**
     * Built at field initialisation so stopRecording can call cancel before any recording;
     * RECORDING_TIME and SECOND are declared above, so they are already set here.
     */
    private CountDownTimer recordCountDown = createRecordCountDown();

    private CountDownTimer createRecordCountDown() {
        return new CountDownTimer(RECORDING_TIME, SECOND) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Stops counting once the context is gone or its Activity is finishing; progress
                // is still reported for this tick.
                if (getContext() == null) {
                    recordCountDown.cancel();
                } else {
                    if (getContext() instanceof Activity) {
                        if (((Activity) getContext()).isFinishing()) {
                            recordCountDown.cancel();
                        }
                    }
                }
                // Elapsed whole seconds, truncated: with RECORDING_TIME 60000 and 44500 ms left,
                // (60000 - 44500) / 1000 = 15.
                duration = (RECORDING_TIME - millisUntilFinished) / SECOND;
                recordCallBack.progress((int) duration);
            }

            @Override
            public void onFinish() {
                // A recording that runs its full length stops itself here.
                stopRecording();
            }
        };
    }

    /**
     * 停止录像
     */
    public void stopRecording() {
        // Cancelled even when no recording is active, so a stray countdown cannot fire later.
        recordCountDown.cancel();
        if (!isRecording) {
            return;
        }
        isRecording = false;
        playRecordVideoOnOff(false, videoPath);
        EventCallBack.getInstance().removeListener(eventListener);
        // Recording was switched on but never confirmed, so the result is failure code 2 without
        // checking the file.
        if (!isRecordStart) {
            this.recordCallBack.fail(2, "Recording failure");
            isRecordStart = false;
            return;
        }
        isRecordStart = false;
        // Success is judged by the saved file alone: a size above zero at videoPath gives success,
        // otherwise code 3.
        long fileSize = FileUtils.getFileSize(videoPath);
        if (fileSize > 0) {
            this.recordCallBack.success("Video recording Succeeded");
        } else {
            this.recordCallBack.fail(3, "Video failure");
        }
        videoPath = "";
    }

    /**
     * Registered only for the duration of a recording; unlike the screenshot listener it needs the
     * event's device ID to equal deviceId exactly.
     */
    BaseEventCallback.OnEventListener eventListener = new BaseEventCallback.OnEventListener() {
        @Override
        public void onEventMessage(EventMessage event) {
            if(deviceId.equals(event.getDeviceId())) {
                switch (event.getMessageCode()) {
                    case EventCode.E_EVENT_CODE_CAMERA_RECORD_START:     //录像开始
                        LogUtils.info("RECORD_START");
                        if (recordCallBack != null && !isRecordStart) {
                            isRecordStart = true;
                            recordCountDown.start();
                            recordCallBack.start();
                        }
                        break;
                }
            }
        }
    };

}
