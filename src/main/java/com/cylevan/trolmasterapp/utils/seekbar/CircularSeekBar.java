/*
 * Keeps a float value between min and max and draws it as a partial ring: a track arc over the
 * whole sweep, a progress arc over the filled share and an optional pointer at its end. Setters
 * and touches all go through change(), which clamps, redraws and notifies the listener;
 * onTouchEvent turns a touch into an angle clockwise from startAngle, and moveTo maps that angle
 * to a snapped value.
 */
package com.cylevan.trolmasterapp.utils.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cylevan.trolmasterapp.R;

/**
 * Seek bar drawn as an arc from the start angle clockwise to the end angle (degrees, 0 at three
 * o'clock). The progress part of the arc and a round pointer show the value between min and max;
 * touching or dragging on the arc moves the pointer there and reports the change.
 */
public class CircularSeekBar extends View {
    private float min, max, progress;
    private final float startAngle, endAngle;
    private final float strokeWidth, pointerStrokeWidth, pointerHaloWidth, granularity;
    private final int circleColor, circleFillColor, progressColor, pointerColor, pointerHaloColor, pointerHaloColorOnTouch, pointerAlphaOnTouch;
    private final boolean roundCap, disablePointer, lockEnabled, moveOutsideCircle, useCustomRadii;
    private final float xRadius, yRadius;
    /**
     * True from an accepted ACTION_DOWN until up or cancel; onDraw uses it to pick the on-touch
     * halo colour and pointer alpha.
     */
    private boolean tracking;
    /**
     * Set while onProgressChanged runs, so a listener that sets the value again gets no nested
     * callback.
     */
    private boolean notifying;
    private OnCircularSeekBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.cs_CircularSeekBar);
        min = a.getFloat(R.styleable.cs_CircularSeekBar_cs_min, 0);
        max = a.getFloat(R.styleable.cs_CircularSeekBar_cs_max, 100);
        // Not clamped here; an out-of-range attribute value holds until the next setter call or
        // touch.
        progress = a.getFloat(R.styleable.cs_CircularSeekBar_cs_progress, min);
        // Defaults of 140 and 40 give a 260-degree arc whose gap is centred at the bottom.
        startAngle = a.getFloat(R.styleable.cs_CircularSeekBar_cs_start_angle, 140);
        endAngle = a.getFloat(R.styleable.cs_CircularSeekBar_cs_end_angle, 40);
        granularity = a.getFloat(R.styleable.cs_CircularSeekBar_cs_granularity, 1);
        strokeWidth = a.getDimension(R.styleable.cs_CircularSeekBar_cs_circle_stroke_width, 5 * density);
        pointerStrokeWidth = a.getDimension(R.styleable.cs_CircularSeekBar_cs_pointer_stroke_width, 14 * density);
        pointerHaloWidth = a.getDimension(R.styleable.cs_CircularSeekBar_cs_pointer_halo_width, 6 * density);
        circleColor = a.getColor(R.styleable.cs_CircularSeekBar_cs_circle_color, Color.DKGRAY);
        circleFillColor = a.getColor(R.styleable.cs_CircularSeekBar_cs_circle_fill, Color.TRANSPARENT);
        progressColor = a.getColor(R.styleable.cs_CircularSeekBar_cs_circle_progress_color, Color.CYAN);
        pointerColor = a.getColor(R.styleable.cs_CircularSeekBar_cs_pointer_color, Color.WHITE);
        pointerHaloColor = a.getColor(R.styleable.cs_CircularSeekBar_cs_pointer_halo_color, Color.TRANSPARENT);
        pointerHaloColorOnTouch = a.getColor(R.styleable.cs_CircularSeekBar_cs_pointer_halo_color_ontouch, pointerHaloColor);
        pointerAlphaOnTouch = a.getInt(R.styleable.cs_CircularSeekBar_cs_pointer_alpha_ontouch, 255);
        roundCap = a.getInt(R.styleable.cs_CircularSeekBar_cs_circle_style, 1) != 0;
        disablePointer = a.getBoolean(R.styleable.cs_CircularSeekBar_cs_disable_pointer, false);
        lockEnabled = a.getBoolean(R.styleable.cs_CircularSeekBar_cs_lock_enabled, true);
        moveOutsideCircle = a.getBoolean(R.styleable.cs_CircularSeekBar_cs_move_outside_circle, false);
        useCustomRadii = a.getBoolean(R.styleable.cs_CircularSeekBar_cs_use_custom_radii, false);
        xRadius = a.getDimension(R.styleable.cs_CircularSeekBar_cs_circle_x_radius, 0);
        yRadius = a.getDimension(R.styleable.cs_CircularSeekBar_cs_circle_y_radius, 0);
        a.recycle();
    }

    public interface OnCircularSeekBarChangeListener {
        void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser);

        void onStopTrackingTouch(CircularSeekBar seekBar);

        void onStartTrackingTouch(CircularSeekBar seekBar);
    }

    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Sets the value, held between min and max, and reports it as not from the user.
     */
    public void setProgress(float progress) {
        change(progress, false);
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
        change(progress, false);
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        change(progress, false);
    }

    private void change(float value, boolean fromUser) {
        float clamped = Math.max(min, Math.min(max, value));
        // With min 0 and max 100, a value of 130 becomes 100; if max is below min, every value
        // becomes min.
        boolean changed = clamped != progress;
        progress = clamped;
        // Programmatic sets always notify, even when unchanged; touches notify only when the
        // clamped value moved, so a drag within one granularity step reports nothing.
        invalidate();
        // A listener that sets the value again is not called back from inside its own call.
        if (listener != null && !notifying && (changed || !fromUser)) {
            notifying = true;
            listener.onProgressChanged(this, progress, fromUser);
            notifying = false;
        }
    }

    private float sweep() {
        // Clockwise span: the defaults give (40 - 140 + 360) % 360 = 260. Equal angles give 0,
        // which is taken as a full ring.
        float sweep = (endAngle - startAngle + 360) % 360;
        return sweep == 0 ? 360 : sweep;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the larger of the track width and the pointer-plus-halo width; default sizes give
        // max(5, 20) / 2 = 10 dp.
        float inset = Math.max(strokeWidth, pointerStrokeWidth + pointerHaloWidth) / 2;
        float rx = useCustomRadii && xRadius > 0 ? xRadius : getWidth() / 2f - inset;
        float ry = useCustomRadii && yRadius > 0 ? yRadius : getHeight() / 2f - inset;
        // Without custom radii the ring is a circle: a 300 x 200 px view with a 10 px inset gives
        // rx 140 and ry 90, so r is 90. Custom radii keep each axis separately, falling back per
        // axis when not positive.
        float r = useCustomRadii ? 0 : Math.min(rx, ry);
        if (!useCustomRadii) {
            rx = ry = r;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - rx, cy - ry, cx + rx, cy + ry);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleFillColor);
        canvas.drawOval(oval, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(circleColor);
        canvas.drawArc(oval, startAngle, sweep(), false, paint);
        // When max is not above min, no progress is drawn instead of dividing by zero.
        float fraction = max > min ? (progress - min) / (max - min) : 0;
        paint.setColor(progressColor);
        canvas.drawArc(oval, startAngle, sweep() * fraction, false, paint);

        if (!disablePointer) {
            double angle = Math.toRadians(startAngle + sweep() * fraction);
            float px = cx + (float) (rx * Math.cos(angle));
            // Screen y points down, so growing angles run clockwise, matching drawArc.
            float py = cy + (float) (ry * Math.sin(angle));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(tracking ? pointerHaloColorOnTouch : pointerHaloColor);
            canvas.drawCircle(px, py, pointerStrokeWidth / 2 + pointerHaloWidth, paint);
            paint.setColor(pointerColor);
            // Must follow setColor, which replaces the alpha with the colour's own; 255 is
            // restored afterwards.
            paint.setAlpha(tracking ? pointerAlphaOnTouch : 255);
            canvas.drawCircle(px, py, pointerStrokeWidth / 2, paint);
            paint.setAlpha(255);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        // Hit tests use half the smaller view side, not the radius that onDraw derived.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float distance = (float) Math.hypot(dx, dy);
        // With start 140, a touch straight left (180 degrees) gives 40, and one straight down (90)
        // gives (90 - 140 + 720) % 360 = 310.
        float touchAngle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) - startAngle + 720) % 360);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch near the ring (or on it, within the sweep) starts tracking.
                float band = Math.max(strokeWidth, pointerStrokeWidth) * 1.5f;
                // Default sizes give a 21 dp band, so a down counts from 42 dp inside to 21 dp
                // outside the radius; an angle of 310 exceeds the 260 sweep and is refused, and
                // after false this view gets no more of the gesture.
                if (distance < radius - band * 2 || distance > radius + band || touchAngle > sweep()) {
                    return false;
                }
                tracking = true;
                // Keeps a scrolling parent from taking over the drag; undone on up or cancel.
                disallowParentIntercept(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                moveTo(touchAngle);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves beyond 1.5 times the radius are ignored unless moveOutsideCircle is set,
                // yet they are still consumed while tracking.
                if (!tracking || (!moveOutsideCircle && distance > radius * 1.5f)) {
                    return tracking;
                }
                moveTo(touchAngle);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    disallowParentIntercept(false);
                    invalidate();
                    if (listener != null) {
                        listener.onStopTrackingTouch(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves to the value at touchAngle degrees past the start. In the gap after the end, the
     * pointer stays at whichever end it came from when locked, else goes to the nearer end.
     */
    private void moveTo(float touchAngle) {
        float fraction;
        if (touchAngle <= sweep()) {
            fraction = touchAngle / sweep();
        } else if (lockEnabled) {
            // Locked: in the gap the pointer stays at max if progress is past mid-range, else at
            // min, so a drag cannot jump across the gap; 1e-6 avoids dividing by zero.
            fraction = (progress - min) / Math.max(1e-6f, max - min) > 0.5f ? 1 : 0;
        } else {
            // Unlocked: with a 260 sweep the gap is 100 degrees; 300 lies 40 into it, in the first
            // half, giving max, while 340 gives min.
            fraction = touchAngle - sweep() < (360 - sweep()) / 2 ? 1 : 0;
        }
        float value = min + fraction * (max - min);
        if (granularity > 0) {
            // Steps count from min: with min 0, a granularity of 5 turns 37.3 into 35. Rounding
            // may pass max (99 with max 99 becomes 100), and change() clamps it back.
            value = min + Math.round((value - min) / granularity) * granularity;
        }
        change(value, true);
    }

    private void disallowParentIntercept(boolean disallow) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(disallow);
        }
    }
}
