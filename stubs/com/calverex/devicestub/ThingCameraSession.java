// Stand-in for a session with one of the vendor's cameras (the vendor SDK's P2P session, which no
// registry here serves), kept by ThingCloud: connect, live preview, sound, talk, and playback of
// the storage card's recordings. The camera produces no video: preview and playback draw a still
// frame naming the camera, what it shows and the time into the camera view, and playback reports
// one frame a second with the recording's time until the piece ends.
package com.calverex.devicestub;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class ThingCameraSession implements IThingSmartCameraP2P {
    /** Error codes the session reports */
    public static final int ERR_NOT_CONNECTED = -1;
    public static final int ERR_TIMEOUT = -3;
    public static final int ERR_NO_RECORDING = -4;
    static final int FRAME_W = 64;
    static final int FRAME_H = 36;

    private final ThingCloud cloud;
    private final String devId;
    private final List<AbsP2pCameraListener> listeners = new CopyOnWriteArrayList<>();
    private ImageView surface;
    private boolean previewing;
    private boolean talking;
    private int mute = 1;
    private long playStart;
    private long playEnd;
    private long playPosition = -1;
    private boolean playPaused;
    private OperationDelegateCallBack playFinish;
    private final Runnable tick = this::tick;

    public ThingCameraSession(ThingCloud cloud, String devId) {
        this.cloud = cloud;
        this.devId = devId;
        ThingCloud.Camera c = cloud.any(devId);
        if (c != null) {
            c.sessions.add(this);
        }
    }

    private ThingCloud.Camera camera() {
        return cloud.any(devId);
    }

    private void ok(OperationDelegateCallBack cb, String data) {
        ThingCloud.Camera c = camera();
        int session = c == null ? 0 : c.sessionId;
        if (cb != null) {
            cloud.later(() -> cb.onSuccess(session, 0, data));
        }
    }

    private void fail(OperationDelegateCallBack cb, int errCode) {
        ThingCloud.Camera c = camera();
        int session = c == null ? 0 : c.sessionId;
        if (cb != null) {
            cloud.later(() -> cb.onFailure(session, 0, errCode));
        }
    }

    private boolean connected() {
        ThingCloud.Camera c = camera();
        return c != null && c.connected && c.online;
    }

    @Override
    public void connect(String id, OperationDelegateCallBack callBack) {
        // Any camera on the network answers; which user may see it is the home's business.
        ThingCloud.Camera c = cloud.any(id);
        if (c == null || !id.equals(devId) || !c.online || (c.lowPower && !c.awake)) {
            fail(callBack, ERR_TIMEOUT);
            return;
        }
        if (!c.connected) {
            c.connected = true;
            c.sessionId++;
        }
        ok(callBack, "connect success");
    }

    @Override
    public boolean isConnecting() {
        return connected();
    }

    @Override
    public void disconnect(OperationDelegateCallBack callBack) {
        ThingCloud.Camera c = camera();
        stopAll();
        if (c != null) {
            c.connected = false;
        }
        ok(callBack, "disconnect success");
    }

    @Override
    public void destroyP2P() {
        stopAll();
        listeners.clear();
        surface = null;
        ThingCloud.Camera c = camera();
        if (c != null) {
            c.sessions.remove(this);
        }
    }

    private void stopAll() {
        previewing = false;
        talking = false;
        playPosition = -1;
        cloud.main().removeCallbacks(tick);
    }

    @Override
    public void generateCameraView(Object view) {
        if (view instanceof ThingCameraView) {
            Object created = ((ThingCameraView) view).createdView();
            if (created instanceof ImageView) {
                surface = (ImageView) created;
            }
        } else if (view instanceof ImageView) {
            surface = (ImageView) view;
        }
    }

    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeOnP2PCameraListener(AbsP2pCameraListener listener) {
        listeners.remove(listener);
    }

    void sessionStatus(int status) {
        if (status != 0) {
            stopAll();
        }
        for (AbsP2pCameraListener l : listeners) {
            l.onSessionStatusChanged(this, camera() == null ? 0 : camera().sessionId, status);
        }
    }

    @Override
    public void startPreview(int clarity, OperationDelegateCallBack callBack) {
        if (!connected()) {
            fail(callBack, ERR_NOT_CONNECTED);
            return;
        }
        playPosition = -1;
        cloud.main().removeCallbacks(tick);
        previewing = true;
        ok(callBack, "{\"clarity\":" + clarity + "}");
        cloud.later(() -> frame(System.currentTimeMillis() / 1000));
    }

    @Override
    public void stopPreview(OperationDelegateCallBack callBack) {
        if (!previewing) {
            fail(callBack, ERR_NOT_CONNECTED);
            return;
        }
        previewing = false;
        ok(callBack, "stop preview success");
    }

    @Override
    public void setMute(int mute, OperationDelegateCallBack callBack) {
        if (!connected()) {
            fail(callBack, ERR_NOT_CONNECTED);
            return;
        }
        this.mute = mute;
        ok(callBack, String.valueOf(mute));
    }

    @Override
    public void startAudioTalk(OperationDelegateCallBack callBack) {
        if (!connected()) {
            fail(callBack, ERR_NOT_CONNECTED);
            return;
        }
        talking = true;
        ok(callBack, "start talk success");
    }

    @Override
    public void stopAudioTalk(OperationDelegateCallBack callBack) {
        if (!talking) {
            fail(callBack, ERR_NOT_CONNECTED);
            return;
        }
        talking = false;
        ok(callBack, "stop talk success");
    }

    /** Whether sound from the camera is on (setMute 0), for what shows it. */
    public boolean isSoundOn() {
        return mute == 0;
    }

    public boolean isTalking() {
        return talking;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack) {
        if (!connected()) {
            fail(callBack, ERR_NOT_CONNECTED);
            return;
        }
        ok(callBack, ThingCloud.recordings(camera(), year, month, day).toString());
    }

    @Override
    public void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack callBack,
                              OperationDelegateCallBack finish) {
        ThingCloud.Camera c = camera();
        if (!connected()) {
            fail(callBack, ERR_NOT_CONNECTED);
            return;
        }
        if (!ThingCloud.recorded(c, startTime, endTime) || playTime < startTime || playTime >= endTime) {
            fail(callBack, ERR_NO_RECORDING);
            return;
        }
        previewing = false;
        cloud.main().removeCallbacks(tick);
        playStart = startTime;
        playEnd = endTime;
        playPosition = playTime;
        playPaused = false;
        playFinish = finish;
        ok(callBack, "start playback success");
        cloud.main().post(tick);
    }

    private void tick() {
        if (playPosition < 0 || playPaused) {
            return;
        }
        frame(playPosition);
        playPosition++;
        if (playPosition >= playEnd) {
            playPosition = -1;
            OperationDelegateCallBack f = playFinish;
            playFinish = null;
            ok(f, "playback finished");
            return;
        }
        cloud.main().postDelayed(tick, 1000);
    }

    @Override
    public void pausePlayBack(OperationDelegateCallBack callBack) {
        if (playPosition < 0 || playPaused) {
            fail(callBack, ERR_NO_RECORDING);
            return;
        }
        playPaused = true;
        cloud.main().removeCallbacks(tick);
        ok(callBack, "pause success");
    }

    @Override
    public void resumePlayBack(OperationDelegateCallBack callBack) {
        if (playPosition < 0 || !playPaused) {
            fail(callBack, ERR_NO_RECORDING);
            return;
        }
        playPaused = false;
        ok(callBack, "resume success");
        cloud.main().postDelayed(tick, 1000);
    }

    @Override
    public void stopPlayBack(OperationDelegateCallBack callBack) {
        playPosition = -1;
        playPaused = false;
        playFinish = null;
        cloud.main().removeCallbacks(tick);
        ok(callBack, "stop playback success");
    }

    /** Where playback is, in seconds, or -1 when nothing plays. */
    public long getPlayPosition() {
        return playPosition;
    }

    /** Draws one frame into the view and reports it to the listeners. */
    void frame(long time) {
        ThingCloud.Camera c = camera();
        if (c == null || (!previewing && playPosition < 0)) {
            return;
        }
        if (surface != null) {
            Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.rgb(24, 40, 24));
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(16);
            Object flip = c.dps.get("basic_flip");
            canvas.save();
            if (Boolean.TRUE.equals(flip)) {
                canvas.rotate(180, 160, 90);
            }
            canvas.drawText(c.name == null ? devId : c.name, 12, 28, paint);
            canvas.drawText((playPosition >= 0 ? "Playback " : "Live ")
                    + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time * 1000)), 12, 52, paint);
            Object dir = c.dps.get("ptz_control");
            if (dir != null) {
                canvas.drawText("PTZ " + dir, 12, 76, paint);
            }
            canvas.restore();
            surface.setImageBitmap(bitmap);
        }
        ByteBuffer y = ByteBuffer.allocate(FRAME_W * FRAME_H);
        ByteBuffer u = ByteBuffer.allocate(FRAME_W * FRAME_H / 4);
        ByteBuffer v = ByteBuffer.allocate(FRAME_W * FRAME_H / 4);
        for (AbsP2pCameraListener l : listeners) {
            l.onReceiveFrameYUVData(c.sessionId, y, u, v, FRAME_W, FRAME_H, FRAME_W, FRAME_W / 2, time, time * 1000,
                    time * 1000, this);
        }
    }

    /** A new frame when what the camera shows changes (flip, pan/tilt). */
    void refresh() {
        if (previewing) {
            frame(System.currentTimeMillis() / 1000);
        }
    }
}
