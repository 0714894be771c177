// Stand-in for the chart library (com.github.mikephil.charting): maps data values of one axis
// pair to pixels in the content area and back.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges shown across the content area; empty ranges count as 1. */
    public void prepare(float xMin, float xMax, float yMin, float yMax) {
        this.xMin = xMin;
        this.xRange = xMax - xMin == 0f ? 1f : xMax - xMin;
        this.yMin = yMin;
        this.yRange = yMax - yMin == 0f ? 1f : yMax - yMin;
    }

    public float pixelX(float x) {
        return viewPortHandler.contentLeft() + (x - xMin) / xRange * viewPortHandler.contentWidth();
    }

    public float pixelY(float y) {
        return viewPortHandler.contentBottom() - (y - yMin) / yRange * viewPortHandler.contentHeight();
    }

    public float valueX(float px) {
        return xMin + (px - viewPortHandler.contentLeft()) / viewPortHandler.contentWidth() * xRange;
    }
}
