/*
 * Draws a 0 to 100 range track with two draggable thumbs and turns touches into new low and high
 * values. Values map to x positions through xOf, and back through valueOf, which rounds to whole
 * numbers; each end keeps one thumb radius clear. A touch-down picks one thumb, moves it to the
 * finger at once and locks it for the gesture. Moves then update only that thumb until up or
 * cancel. Each step redraws and reports the pair to the listener, and the before and after calls
 * bracket the gesture.
 */
package com.cylevan.trolmasterapp.utils.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Range bar from 0 to 100 with a low and a high thumb. Dragging a thumb moves its end of the
 * range; the low value always stays below the high one. Reports before, during and after a drag.
 */
public class SeekBarPressure extends View {
    private static final double MAX = 100;
    /**
     * The setters allow the two values to be equal, while a drag keeps them at least 1 apart.
     */
    private double progressLow = 0, progressHigh = MAX;
    private boolean draggingLow, draggingHigh;
    private OnSeekBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both are set once from the display density, as 10 dp and 4 dp in pixels.
     */
    private final float thumbRadius, trackHeight;

    public SeekBarPressure(Context context) {
        this(context, null);
    }

    public SeekBarPressure(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackHeight = 4 * density;
    }

    public interface OnSeekBarChangeListener {
        void onProgressBefore();

        void onProgressChanged(SeekBarPressure seekBar, double minValue, double maxValue);

        void onProgressAfter();
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Clamped against the current high value, so when both values move up, set the high one first:
     * with high at 50, setProgressLow(80) stores 50.
     */
    public void setProgressLow(double progressLow) {
        this.progressLow = Math.max(0, Math.min(progressLow, progressHigh));
        invalidate();
    }

    /**
     * Clamped against the current low value, so when both values move down, set the low one first.
     */
    public void setProgressHigh(double progressHigh) {
        this.progressHigh = Math.min(MAX, Math.max(progressHigh, progressLow));
        invalidate();
    }

    /**
     * One thumb radius stays free at each end so the thumbs fit inside the view: with width 220 px
     * and radius 10 px, 50 maps to 10 + 200 × 50 / 100 = 110.
     */
    private float xOf(double value) {
        return (float) (thumbRadius + (getWidth() - 2 * thumbRadius) * value / MAX);
    }

    /**
     * Inverse of xOf, clamped to 0..100 and rounded to a whole number: with width 220 and radius
     * 10, x 115 gives 105 / 200 × 100 = 52.5, which rounds to 53.
     */
    private double valueOf(float x) {
        double value = (x - thumbRadius) / (getWidth() - 2 * thumbRadius) * MAX;
        return Math.round(Math.max(0, Math.min(MAX, value)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height asks for three thumb radii so a thumb fits with room to spare; the width
        // takes what the parent offers.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (thumbRadius * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        paint.setColor(Color.GRAY);
        canvas.drawRect(thumbRadius, cy - trackHeight / 2, getWidth() - thumbRadius, cy + trackHeight / 2, paint);
        paint.setColor(Color.WHITE);
        // The span between the thumbs is drawn white over the grey track, and the thumbs come last
        // so they sit on top.
        canvas.drawRect(xOf(progressLow), cy - trackHeight / 2, xOf(progressHigh), cy + trackHeight / 2, paint);
        canvas.drawCircle(xOf(progressLow), cy, thumbRadius, paint);
        canvas.drawCircle(xOf(progressHigh), cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // Computed for every action, though only down and move use it.
        double value = valueOf(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is taken; when both sit together, the side of the touch decides.
                double toLow = Math.abs(event.getX() - xOf(progressLow)), toHigh = Math.abs(event.getX() - xOf(progressHigh));
                // With both thumbs at 40, a touch at 30 takes the low thumb and a touch at 50 the
                // high one. A touch exactly halfway between two separate thumbs lies above the low
                // value, so the high thumb wins.
                draggingLow = toLow < toHigh || (toLow == toHigh && value < progressLow);
                draggingHigh = !draggingLow;
                // Keeps a scrolling parent from taking over the gesture mid-drag; released again
                // on up or cancel.
                disallowParentIntercept(true);
                if (listener != null) {
                    listener.onProgressBefore();
                }
                // fall through: the thumb goes to the touch at once
            case MotionEvent.ACTION_MOVE:
                if (draggingLow) {
                    // The low thumb stops 1 below the high one: with high at 40, dragging low to
                    // 60 leaves 39.
                    progressLow = Math.min(value, progressHigh - 1);
                } else if (draggingHigh) {
                    // The high thumb stops 1 above the low one and never passes 100.
                    progressHigh = Math.min(MAX, Math.max(value, progressLow + 1));
                }
                invalidate();
                if (listener != null) {
                    // Reported on every down and move, even when neither value changed.
                    listener.onProgressChanged(this, progressLow, progressHigh);
                }
                // Returning true from down keeps the following moves and the up coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                draggingLow = draggingHigh = false;
                disallowParentIntercept(false);
                if (listener != null) {
                    listener.onProgressAfter();
                }
                return true;
        }
        // Other actions, such as extra pointers, go to the default handling.
        return super.onTouchEvent(event);
    }

    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
