/*
 * Wraps one MPAndroidChart LineChart so axes, limit lines, touch, animation and listeners are set
 * in single calls. addData styles and buffers data sets, and setData publishes them to the chart
 * as one LineData. refreshData and the change methods then work on the chart's live sets, so they
 * need setData to have run first.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class MPLineChartManager {
    /**
     * Chart that every method configures; it is assigned only in the constructor.
     */
    private LineChart mLineChart;
    /**
     * Sets in the order addData created them; refreshData pairs them with the chart's sets by this
     * index.
     */
    private List<LineDataSet> setList;

    public MPLineChartManager(LineChart lineChart) {
        mLineChart = lineChart;
        setList = new ArrayList<>();
    }

    //设置XY轴样式
    public void setXAxis(boolean enable, boolean drawGridLines, float lineLen, int labelColor, XAxis.XAxisPosition position, float labelRotation) {
        // Dash and gap both use lineLen with phase 0, and the first and last labels are kept
        // inside the chart instead of being clipped.
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(enable);
        xAxis.setDrawGridLines(drawGridLines);
        xAxis.enableGridDashedLine(lineLen,lineLen,0);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(position);
        xAxis.setTextColor(labelColor);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setLabelRotationAngle(labelRotation);
    }
    public void setYLeftAndLimit(List<LimitLine> list,float dashedLineLen){
        // The right axis is hidden. Old limit lines are removed first so repeated calls replace
        // them rather than stack them, and a null list leaves none.
        mLineChart.getAxisRight().setEnabled(false);
        YAxis yAxis=mLineChart.getAxisLeft();
        yAxis.removeAllLimitLines();
        if (list!=null){
            for (LimitLine line : list) {
                yAxis.addLimitLine(line);
            }
        }
        yAxis.enableGridDashedLine(dashedLineLen,dashedLineLen,0);
        yAxis.setDrawLimitLinesBehindData(true);

    }
    public void setYRightAndLimit(List<LimitLine> list,float dashedLineLen){
        // Mirror of the left-axis setup that hides the left axis instead; list must be non-null
        // here.
        mLineChart.getAxisLeft().setEnabled(false);
        YAxis yAxis=mLineChart.getAxisRight();
        yAxis.removeAllLimitLines();
        for (LimitLine line : list) {
            yAxis.addLimitLine(line);
        }
        yAxis.enableGridDashedLine(dashedLineLen,dashedLineLen,0);
        yAxis.setDrawLimitLinesBehindData(true);
    }
    //设置交互
    public void setInteraction(boolean touchEnabled,boolean dragEnabled,boolean scaleXEnabled,boolean scaleYEnabled,boolean pinchZoomEnabled,
                               boolean doubleTap2ZoomEnabled,boolean HighlightPerDragEnabled,boolean dragDecelerationEnabled){
        mLineChart.setTouchEnabled(touchEnabled);
        mLineChart.setDragEnabled(dragEnabled);
        // This clears both axis scale flags, so it must come before the per-axis calls that decide
        // the final X and Y scaling.
        mLineChart.setScaleEnabled(false);
        mLineChart.setScaleXEnabled(scaleXEnabled);
        mLineChart.setScaleYEnabled(scaleYEnabled);
        mLineChart.setPinchZoom(pinchZoomEnabled);
        mLineChart.setDoubleTapToZoomEnabled(doubleTap2ZoomEnabled);
        mLineChart.setHighlightPerDragEnabled(HighlightPerDragEnabled);
        mLineChart.setDragDecelerationEnabled(dragDecelerationEnabled);
        // A coefficient this close to 1 makes flings decelerate slowly.
        mLineChart.setDragDecelerationFrictionCoef(0.99f);
    }

    //设置动画
    public void animationX(int Duration){
        // The animation overloads pass straight to the chart; durations are in milliseconds.
        mLineChart.animateX(Duration);
    }
    public void animationX(int Duration, Easing.EasingFunction easing){
        mLineChart.animateX(Duration,easing);
    }
    public void animationY(int Duration){
        mLineChart.animateY(Duration);
    }
    public void animationY(int Duration, Easing.EasingFunction easing){
        mLineChart.animateY(Duration,easing);
    }
    public void animationXY(int xDuration,int yDuration){
        mLineChart.animateXY(xDuration, yDuration);
    }
    public void animationXY(int xDuration,int yDuration,Easing.EasingFunction xeEsing,Easing.EasingFunction yEasing){
        mLineChart.animateXY(xDuration, yDuration, xeEsing,yEasing);
    }

    //添加数据
    public void addData(ArrayList<Entry> values,String label,float lineLen, int lineColor, float verTextSize,
                        boolean HighlightEnabled, float HighlightLineLen, int HighlightColor,
                        boolean drawFilled,int fillColor){
        // The set is only buffered here, and nothing reaches the chart until setData. Line width 1
        // and circle radius 2 are fixed, and both the line and the highlight dashes use equal dash
        // and gap lengths.
        LineDataSet lineDataSet=new LineDataSet(values,label);
        lineDataSet.enableDashedLine(lineLen,lineLen,0);
        lineDataSet.setColor(lineColor);
        lineDataSet.setCircleColor(lineColor);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(2f);
        lineDataSet.setValueTextSize(verTextSize);
        lineDataSet.setHighlightEnabled(HighlightEnabled);
        lineDataSet.enableDashedHighlightLine(HighlightLineLen,HighlightLineLen,0);
        lineDataSet.setHighlightLineWidth(2f);
        lineDataSet.setHighLightColor(HighlightColor);
        lineDataSet.setDrawFilled(drawFilled);
        // Below API 18 the fill is forced to black and fillColor is ignored.
        if (Utils.getSDKInt() >= 18) {
            lineDataSet.setFillColor(fillColor);
        } else {
            lineDataSet.setFillColor(Color.BLACK);
        }
        setList.add(lineDataSet);
    }
    public void setData(){
        // Builds a fresh LineData from every set buffered so far, typed as the ILineDataSet list
        // that LineData takes.
        List<ILineDataSet> list=new ArrayList<>();
        for (LineDataSet lineDataSet : setList) {
            list.add(lineDataSet);
        }
        LineData data=new LineData(list);
        mLineChart.setData(data);
    }
    public void refreshData(List<ArrayList<Entry>> list){
        for (int i=0;i<setList.size();i++){
            // Swaps each buffered set for the chart's live set at the same index before changing
            // its values. list needs at least setList.size() entries, with list.get(i) feeding set
            // i.
            setList.set(i,(LineDataSet)mLineChart.getData().getDataSetByIndex(i));
            setList.get(i).setValues(list.get(i));
        }
        // The data and then the chart recompute their bounds; the redraw waits for invalidate().
        mLineChart.getData().notifyDataChanged();
        mLineChart.notifyDataSetChanged();
    }
    public void invalidate(){
        mLineChart.invalidate();
    }

    //图表样式的修改
    public void changeTheVerValue(boolean isShow){
        // Each change method casts every set on the chart to LineDataSet, sets one option and
        // redraws; chart data must already exist.
        for (ILineDataSet set : mLineChart.getData().getDataSets()) {
            ((LineDataSet)set).setDrawValues(isShow);
        }
        invalidate();
    }
    public void changeFilled(boolean isFilled){
        for (ILineDataSet set : mLineChart.getData().getDataSets()) {
            ((LineDataSet)set).setDrawFilled(isFilled);
        }
        invalidate();
    }
    public void changeTheVerCircle(boolean isShow){
        for (ILineDataSet set : mLineChart.getData().getDataSets()) {
            ((LineDataSet)set).setDrawCircles(isShow);
        }
        invalidate();
    }
    public void changeMode(LineDataSet.Mode mode){
        for (ILineDataSet set : mLineChart.getData().getDataSets()) {
            ((LineDataSet)set).setMode(mode);
        }
        invalidate();
    }

    //手势和选择监听
    public void setListener(OnChartGestureListener onGestureLis,OnChartValueSelectedListener onValueSelectedLis){
        mLineChart.setOnChartGestureListener(onGestureLis);
        mLineChart.setOnChartValueSelectedListener(onValueSelectedLis);
    }
}
