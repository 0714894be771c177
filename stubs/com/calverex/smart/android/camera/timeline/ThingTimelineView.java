// Stand-in for the camera vendor's playback timeline (ThingTimelineView), which no registry here
// serves: a bar over two hours around the current time that shades the recorded spans it is given
// and marks the current time in its middle. Dragging it moves the current time; on release the
// listener is told the recorded span under the cursor (or -1, -1) and the time, in seconds.
package com.calverex.smart.android.camera.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ThingTimelineView extends View {
    /** The span the bar's width shows, in seconds. */
    static final long SPAN_S = 2 * 60 * 60;

    private final Paint clipPaint = new Paint();
    private final Paint cursorPaint = new Paint();
    private final List<TimeBean> clips = new ArrayList<>();
    private OnBarMoveListener listener;
    private long currentMs;
    private boolean canQueryData = true;
    private boolean queryNewVideoData = true;
    private float downX;
    private long downMs;

    public ThingTimelineView(Context context) {
        super(context);
        init();
    }

    public ThingTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ThingTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        clipPaint.setColor(Color.argb(0x4D, 0, 0xFF, 0));
        cursorPaint.setColor(Color.RED);
        cursorPaint.setStrokeWidth(3);
    }

    public void setContentShader(Shader shader) {
        clipPaint.setShader(shader);
        invalidate();
    }

    public void setOnBarMoveListener(OnBarMoveListener listener) {
        this.listener = listener;
    }

    /** Moves the cursor, unless the user is dragging the bar. */
    public void setCurrentTimeInMillisecond(long ms) {
        if (!isPressed()) {
            currentMs = ms;
            invalidate();
        }
    }

    public void setCurrentTimeConfig(long ms) {
        currentMs = ms;
        invalidate();
    }

    public long getCurrentTimeInMillisecond() {
        return currentMs;
    }

    public void setRecordDataExistTimeClipsList(List<TimeBean> list) {
        clips.clear();
        if (list != null) {
            clips.addAll(list);
        }
        invalidate();
    }

    public List<TimeBean> getRecordDataExistTimeClipsList() {
        return clips;
    }

    public void setCanQueryData() {
        canQueryData = true;
    }

    public void setQueryNewVideoData(boolean query) {
        queryNewVideoData = query;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0) {
            return;
        }
        long left = currentMs / 1000 - SPAN_S / 2;
        for (TimeBean clip : clips) {
            float x1 = (clip.getStartTime() - left) * w / (float) SPAN_S;
            float x2 = (clip.getEndTime() - left) * w / (float) SPAN_S;
            if (x2 > 0 && x1 < w) {
                canvas.drawRect(Math.max(0, x1), 0, Math.min(w, x2), h, clipPaint);
            }
        }
        canvas.drawLine(w / 2f, 0, w / 2f, h, cursorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int w = Math.max(1, getWidth());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                downX = event.getX();
                downMs = currentMs;
                if (listener != null) {
                    listener.onBarActionDown();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                currentMs = downMs - (long) ((event.getX() - downX) * SPAN_S * 1000 / w);
                invalidate();
                if (listener != null) {
                    long[] clip = clipAt(currentMs / 1000);
                    listener.onBarMove(clip[0], clip[1], currentMs / 1000);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                currentMs = downMs - (long) ((event.getX() - downX) * SPAN_S * 1000 / w);
                invalidate();
                if (listener != null) {
                    long[] clip = clipAt(currentMs / 1000);
                    listener.onBarMoveFinish(clip[0], clip[1], currentMs / 1000);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The recorded span holding that second, or {-1, -1}. */
    private long[] clipAt(long s) {
        for (TimeBean clip : clips) {
            if (s >= clip.getStartTime() && s < clip.getEndTime()) {
                return new long[]{clip.getStartTime(), clip.getEndTime()};
            }
        }
        return new long[]{-1, -1};
    }
}
