// Stand-in for the chart library (com.github.mikephil.charting): turns an axis value into its
// label. The app subclasses it and overrides getFormattedValue; used as is, it shows the label
// at the value's index, or nothing past the labels it holds.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public class IndexAxisValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter() {
        this(new String[0]);
    }

    public IndexAxisValueFormatter(String[] values) {
        this.values = values;
    }

    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        return index >= 0 && index < values.length ? values[index] : "";
    }
}
