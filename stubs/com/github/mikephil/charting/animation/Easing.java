// Stand-in for the chart library (com.github.mikephil.charting): the type of an easing curve
// given to the chart's animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }
}
