/*
 * Runs a TS-to-MP4 conversion through MediaControl under a random player id and reports the result
 * to one callback. setTsToMp4File starts the conversion, registers this singleton for events and
 * posts a timeout of the video's length. A play-complete event with the matching id calls
 * success(0), stops the player and removes the timeout. If the timeout fires first, the callback
 * gets fail(-1, "fail").
 */
package com.galsania.avlib.basemedia;

import android.os.Handler;

import com.galsania.avlib.bean.EventMessage;
import com.galsania.avlib.bean.PlayType;
import com.galsania.avlib.event.BaseEventCallback;
import com.galsania.avlib.event.EventCallBack;
import com.galsania.avlib.event.EventCode;
import com.galsania.avlib.listener.ValueCallBack;
import com.galsania.avlib.utils.LogUtils;

import java.util.Random;

/**
 * Converts a TS recording to an MP4 file and reports completion or timeout.
 */
public class TsToMp4FileCtrl implements BaseEventCallback.OnEventListener{
    /**
     * Random id for the current conversion; only events whose play id parses to this value are
     * handled.
     */
    protected int playerId = 0;
    /**
     * True from the start of a conversion until its complete event, so later complete events for
     * the same id are ignored.
     */
    private boolean isCallPlay = false;
    private ValueCallBack<Integer> callBack;
    private static final TsToMp4FileCtrl tsToMp4FileCtrl = new TsToMp4FileCtrl();
    /**
     * Created during static initialisation, so it is bound to the looper of the thread that first
     * loads this class.
     */
    private Handler handler = new Handler();
    /**
     * Fails the callback only when no completion was recorded by the time the timeout elapses.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isUpload){
                if (callBack!=null){
                    callBack.fail(-1,"fail");
                }
            }
        }
    };
    /**
     * Timeout in milliseconds; each setTsToMp4File call overwrites the 30 s default.
     */
    private int totalTime = 1000 * 30;
    private boolean isUpload;

    private void changePlayerId() {
        // Yields a value from 0 to 65534.
        playerId = new Random().nextInt(0xFFFF);
    }

    public static TsToMp4FileCtrl getInstance(){
        return tsToMp4FileCtrl;
    }
    private TsToMp4FileCtrl(){
    }

    /**
     * A videoLen of 12 gives a 12000 ms timeout. Any timeout still pending from an earlier call is
     * removed first, and the earlier callback is replaced, so only the newest conversion is
     * reported.
     */
    public void setTsToMp4File(String filePath,int videoLen,String mp4Path,ValueCallBack<Integer> callBack){
        isCallPlay = true;
        this.callBack = callBack;
        totalTime = videoLen * 1000;
        changePlayerId();
        MediaControl.getInstance().ts2MP4File(filePath,playerId,mp4Path);
        EventCallBack.getInstance().addCallbackListener(this);

        isUpload = false;
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(runnable,totalTime);
    }

    /**
     * Stops playback under the current id but leaves the timeout posted and isUpload false, so the
     * callback can still get fail.
     */
    public void cancelTsToMp4(){
        MediaControl.getInstance().playVideoStop(playerId, PlayType.REPLAY_TYPE);
    }

    @Override
    public void onEventMessage(EventMessage msg) {
        LogUtils.info("eventMessage code :"+msg.getMessageCode());
        // An id that cannot be parsed becomes -1, which never equals playerId because playerId is
        // never negative.
        if (isCallPlay && getStringToInt(msg.getPlayId())==playerId) {
            // 13: playback (conversion) complete
            if (msg.getMessageCode().intValue()==EventCode.E_EVENT_CODE_PLAY_COMPLETE){
                isCallPlay = false;
                LogUtils.info("E_EVENT_CODE_PLAY_COMPLETE :"+msg.getMessageCode());
                if (callBack!=null){
                    callBack.success(0);
                }
                MediaControl.getInstance().playVideoStop(playerId,PlayType.REPLAY_TYPE);
                isUpload = true;
                handler.removeCallbacks(runnable);
            }

        }
    }

    /**
     * Returns -1 for null or non-numeric input, since every parse exception is caught.
     */
    private int getStringToInt(String id){
        int videoId = -1;
        try {
            videoId = Integer.parseInt(id);
        }catch (Exception e){
        }
        return videoId;
    }

}
