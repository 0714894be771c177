// Stand-in for the chart library (com.github.mikephil.charting): a y axis on the left or right,
// which by default reaches a share of the data range past the data at each end.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency dependency;
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    /** Room above the highest value, in percent of the data range. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    /** Room under the lowest value, in percent of the data range. */
    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    @Override
    protected float spaceBelow(float range) {
        return range * spaceBottom / 100f;
    }

    @Override
    protected float spaceAbove(float range) {
        return range * spaceTop / 100f;
    }
}
