// Stand-in for the chart library (com.github.mikephil.charting): a line across the chart at one
// value of an axis, with a label.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

public class LimitLine {

    public enum LimitLabelPosition {
        LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP, RIGHT_BOTTOM
    }

    private final float limit;
    private final String label;
    /**
     * Fixed at 2 here with no setter, unlike the library, where setLineWidth changes it.
     */
    private final float lineWidth = 2f;
    private int lineColor = Color.rgb(237, 91, 91);
    private int textColor = Color.BLACK;
    /**
     * Fixed here too, where the library's setTextSize can change it.
     */
    private final float textSize = 10f;
    private DashPathEffect dashPathEffect;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        this.labelPosition = position;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }
}
