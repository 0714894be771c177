/*
 * Line chart that draws through SpectrumLineChartRenderer, and has that renderer release its
 * bitmap when the view leaves the window.
 */
package com.cylevan.trolmasterapp.utils.linechart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

public class SpectrumLineChart extends LineChart {

    public SpectrumLineChart(Context context) {
        super(context);
    }

    public SpectrumLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpectrumLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        // init runs from the base constructors, so each of the three constructors ends up with
        // this renderer in place of the one the base init created.
        mRenderer = new SpectrumLineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData() {
        // Returns the chart's data object itself.
        return mData;
    }

    @Override
    protected void onDetachedFromWindow() {
        // releases the bitmap held by the renderer
        if (mRenderer != null && mRenderer instanceof SpectrumLineChartRenderer) {
            ((SpectrumLineChartRenderer) mRenderer).releaseBitmap();
        }
        super.onDetachedFromWindow();
    }
}
