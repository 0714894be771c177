// Stand-in for the chart library (com.github.mikephil.charting): what the x and y axes share: the
// shown range (from the data unless set), the label values and their formatter, grid lines and
// limit lines.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class AxisBase {
    private boolean enabled = true;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;
    private int gridColor = Color.GRAY;
    private DashPathEffect gridDashPathEffect;
    private IndexAxisValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private boolean drawLimitLinesBehindData = false;
    private int labelCount = 6;
    private boolean forceLabels = false;
    private float granularity = 1f;
    private boolean granularityEnabled = false;
    private float customMin = Float.NaN;
    private float customMax = Float.NaN;

    /** The shown range, set by calculate. */
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    /** The values that get a label and a grid line, set by calculate. */
    public float[] mEntries = new float[0];
    /** Digits after the point in labels that no formatter makes. */
    public int mDecimals;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDrawLabels(boolean enabled) {
        this.drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        this.drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float sizeDp) {
        this.textSize = sizeDp;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public void setValueFormatter(IndexAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setDrawLimitLinesBehindData(boolean enabled) {
        this.drawLimitLinesBehindData = enabled;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    /** With force, exactly count labels spread evenly from the minimum to the maximum. */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = Math.max(1, count);
        this.forceLabels = force;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public void setAxisMinimum(float min) {
        customMin = min;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customMax = max;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** How far the shown range reaches past the data: none here, the y axis adds its spaces. */
    protected float spaceBelow(float range) {
        return 0f;
    }

    protected float spaceAbove(float range) {
        return 0f;
    }

    /**
     * Sets the shown range from the data bounds, where no minimum or maximum was set, and works
     * out the label values. A range without width is widened by 1 on each open end.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = Float.isNaN(customMin) ? dataMin : customMin;
        float max = Float.isNaN(customMax) ? dataMax : customMax;
        if (max - min == 0f) {
            if (Float.isNaN(customMax)) {
                max += 1f;
            }
            if (Float.isNaN(customMin)) {
                min -= 1f;
            }
        }
        float range = Math.abs(max - min);
        mAxisMinimum = Float.isNaN(customMin) ? min - spaceBelow(range) : min;
        mAxisMaximum = Float.isNaN(customMax) ? max + spaceAbove(range) : max;
        computeEntries();
    }

    private void computeEntries() {
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        float range = max - min;
        float interval;
        if (range <= 0f || Float.isNaN(range) || Float.isInfinite(range)) {
            mEntries = new float[]{min};
            interval = 1f;
        } else if (forceLabels) {
            mEntries = new float[labelCount];
            interval = labelCount == 1 ? range : range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) {
                mEntries[i] = min + i * interval;
            }
        } else {
            interval = niceStep(range / labelCount);
            if (granularityEnabled) {
                interval = Math.max(interval, granularity);
            }
            double first = Math.ceil(min / interval) * interval;
            List<Float> values = new ArrayList<>();
            for (double v = first; v <= max + interval * 1e-4; v += interval) {
                values.add(v == 0d ? 0f : (float) v);
            }
            mEntries = new float[values.size()];
            for (int i = 0; i < mEntries.length; i++) {
                mEntries[i] = values.get(i);
            }
        }
        mDecimals = 0;
        while (mDecimals < 6 && Math.abs(interval * Math.pow(10, mDecimals) - Math.rint(interval * Math.pow(10, mDecimals))) > 1e-3) {
            mDecimals++;
        }
    }

    /** Rounds a step up to 1, 2 or 5 times a power of ten. */
    private static float niceStep(float raw) {
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double r = raw / magnitude;
        double step = r > 5 ? 10 : r > 2 ? 5 : r > 1 ? 2 : 1;
        return (float) (step * magnitude);
    }

    /** The label of mEntries[index], from the formatter if one is set. */
    public String getFormattedLabel(int index) {
        float value = mEntries[index];
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return String.format(Locale.getDefault(), "%." + mDecimals + "f", value);
    }
}
