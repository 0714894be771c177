// Stand-in for the chart library (com.github.mikephil.charting): the chart's description text,
// which the app only turns off; this chart draws no description.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
