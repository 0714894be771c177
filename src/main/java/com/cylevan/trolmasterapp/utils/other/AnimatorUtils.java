/*
 * Static helpers that start an endless one-second reversing float animation on any view property
 * and end it later.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimatorUtils {

    public static ObjectAnimator startAnimator(View view, String propertyName, float... values) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, propertyName, values);
        objectAnimator.setDuration(1000);
        objectAnimator.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.start();
        return objectAnimator;
    }

    public static ObjectAnimator stopAnimator(ObjectAnimator objectAnimator) {
        if (objectAnimator != null && objectAnimator.isStarted()) {
            objectAnimator.end();
        }
        // Always returns null, so callers can write field = stopAnimator(field) and drop their
        // reference in one step.
        return null;
    }
}
