package com.cylevan.trolmasterapp.utils.slide;

/**
 * One point of a SlideYChartView: x in minutes of the day, y in the chart's unit. The view also
 * uses it for pixel positions.
 */
public class SlideYChartPoint {

    private float x;
    private float y;

    public SlideYChartPoint() {
    }

    public SlideYChartPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
