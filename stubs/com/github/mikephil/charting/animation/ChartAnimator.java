// Stand-in for the chart library (com.github.mikephil.charting): runs the chart's build-up
// animations. Phase X is the share of each line drawn from the left, phase Y the share of each
// value's height; both are 1 when no animation runs.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public class ChartAnimator {
    private final Runnable onUpdate;
    private float phaseX = 1f;
    private float phaseY = 1f;

    public ChartAnimator(Runnable onUpdate) {
        this.onUpdate = onUpdate;
    }

    public float getPhaseX() {
        return phaseX;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        start(durationMillis, easing, true);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        start(durationMillis, easing, false);
    }

    private void start(int durationMillis, Easing.EasingFunction easing, boolean x) {
        if (durationMillis <= 0) {
            if (x) {
                phaseX = 1f;
            } else {
                phaseY = 1f;
            }
            onUpdate.run();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing != null ? easing : new LinearInterpolator());
        animator.addUpdateListener(a -> {
            if (x) {
                phaseX = (float) a.getAnimatedValue();
            } else {
                phaseY = (float) a.getAnimatedValue();
            }
            onUpdate.run();
        });
        animator.start();
    }
}
