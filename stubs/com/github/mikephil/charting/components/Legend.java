// Stand-in for the chart library (com.github.mikephil.charting): the row of colour marks and
// data set labels under the chart.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {
    private boolean enabled = true;
    private final int textColor = Color.BLACK;
    private final float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }
}
