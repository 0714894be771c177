// Stand-in for the chart library (com.github.mikephil.charting): the x axis, its side and how its
// labels are laid.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.BOTTOM;
    private float labelRotationAngle = 0f;
    private boolean avoidFirstLastClipping = false;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setLabelRotationAngle(float angle) {
        this.labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    /** Keeps the first and the last label wholly inside the chart. */
    public void setAvoidFirstLastClipping(boolean enabled) {
        this.avoidFirstLastClipping = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }
}
