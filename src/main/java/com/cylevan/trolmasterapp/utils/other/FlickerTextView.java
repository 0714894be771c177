/*
 * A TextView that alternates its text colour between two fixed values once a second: run flips a
 * flag and requests a redraw, and onDraw picks the colour from that flag.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * @Description: 代码功能(对于字体进行闪烁)
 */
@SuppressLint("AppCompatCustomView")
public class FlickerTextView extends TextView implements Runnable {
    private boolean flag = false;
    private volatile boolean isTwinkle;

    public FlickerTextView(Context context) {
        this(context, null);
    }

    public FlickerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FlickerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (flag) {
            setTextColor(0xffff3038);
        } else {
            setTextColor(0xffff7214);
        }
    }

    public void setTwinkle(boolean isTwinkle) {
        this.isTwinkle = isTwinkle;
    }

    @Override
    public void run() {
        // Loops until setTwinkle(true) is called; isTwinkle is volatile so a change made on
        // another thread is seen here.
        while (!isTwinkle) {
            synchronized (this) {
                try {
                    flag = !flag;
                    // postInvalidate may be called from any thread, so run can be driven by a
                    // worker thread; the 1000 ms sleep sets the pace.
                    postInvalidate();
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
