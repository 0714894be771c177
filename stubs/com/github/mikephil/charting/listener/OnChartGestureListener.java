// Stand-in for the chart library (com.github.mikephil.charting): told of a tap on the chart.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

public interface OnChartGestureListener {

    void onChartSingleTapped(MotionEvent me);
}
