/*
 * Text view that can blink in two independent ways. One is an ObjectAnimator that fades alpha
 * between 1 and 0.5 on an endless reversing loop. The other is a Handler loop that snaps alpha
 * between those same values once a second. setAnimator drives the Handler loop through
 * startTwinkle and stopTwinkle, which share handler, runnable and isTwinkle, while startAnimator
 * and stopAnimator drive the animator alone. Stopping one way leaves the other running.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public class AnimatorTextView extends AppCompatTextView {

    /**
     * Each instance holds its own animator. stopAnimator ends the one this view started.
     */
    private ObjectAnimator animator;
    /**
     * Self-rescheduling toggle; non-null means the Handler loop is running, which setAnimator
     * checks so that a second start is ignored.
     */
    private Runnable runnable;
    private Handler handler;
    /**
     * True while the Handler loop has set alpha to 0.5, so the next tick restores 1.
     */
    private boolean isTwinkle = false;

    public AnimatorTextView(Context context) {
        super(context);
    }

    public AnimatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatorTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing true starts the one-second blink only while no runnable exists. Passing false
     * goes to stopTwinkle.
     */
    public void setAnimator(boolean isSwitch) {
        if (isSwitch) {
            if (runnable == null) {
                startTwinkle(this);
            }
        } else {
            stopTwinkle();
        }
    }

    public void startAnimator() {
        animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.5f);
        animator.setDuration(1000);
        //ValueAnimator.REVERSE 动画重复执行的模式，倒序
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stopAnimator() {
        if (animator != null && animator.isStarted()) {
            animator.end();
            animator = null;
        }
    }

    private void startTwinkle(final TextView textView) {
        if (handler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (isTwinkle) {
                        isTwinkle = false;
                        textView.setAlpha(1f);
                    } else {
                        isTwinkle = true;
                        textView.setAlpha(0.5f);
                    }
                    // Posting this same runnable again keeps the loop alive until stopTwinkle
                    // removes it.
                    handler.postDelayed(this, 1000);
                }
            };
            // The first dim happens one second after the call, not immediately.
            handler.postDelayed(runnable, 1000);
        }
    }

    private void stopTwinkle() {
        if (handler != null) {
            // Removing the pending callback ends the loop, and resetting alpha to 1 leaves the
            // text fully visible whichever phase it stopped in.
            handler.removeCallbacks(runnable);
            runnable = null;
            handler = null;
            isTwinkle = false;
            setAlpha(1f);
        }
    }
}
