/*
 * Configures an MPAndroidChart CombinedChart whose x axis is minutes of the day, labelled HH:mm
 * between two dashed "Steer On"/"Steer Off" limit lines, with a 0–100 percent left axis and an
 * optional seconds right axis used by bar sets. The usual path is initLineChart, then createData,
 * then the formatter methods, then building sets with the create methods and handing them to
 * addLine, addDashedLine or addBar. The lineData, barData and combinedData fields are shared by
 * every add and remove call, and only createData assigns them, so it must run before any add. Each
 * add re-sets the same combinedData on the chart and invalidates it, so the chart is redrawn with
 * every set added so far.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.linechart.AquaPlusCombinedChartMarkView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class AquaPlusCombinedChartManager {
    private Context context;
    private CombinedChart combinedChart;
    private XAxis xAxis;//x轴数据
    private YAxis leftYAxis;//左侧Y轴数据
    private YAxis rightYaxis;//右侧Y轴数据
    /**
     * Null until createData runs; addLine and addDashedLine both append to this one LineData, so
     * solid and dashed lines live in the same container.
     */
    private LineData lineData;
    /**
     * initBarDataSet adds sets straight into this container, which is why addBar never adds the
     * set itself.
     */
    private BarData barData;
    /**
     * Holds at most one LineData and one BarData; setData replaces the slot of the matching type,
     * here always with the same shared object.
     */
    private CombinedData combinedData;
    private AquaPlusCombinedChartMarkView aquaProLineChartMarkView;

    /**
     * Caches the axes up front so the formatter methods work even if initLineChart is not called;
     * initLineChart reads them again.
     */
    public AquaPlusCombinedChartManager(Context context, CombinedChart combinedChart) {
        this.context = context;
        this.combinedChart = combinedChart;
        leftYAxis = combinedChart.getAxisLeft();
        rightYaxis = combinedChart.getAxisRight();
        xAxis = combinedChart.getXAxis();
    }

    // 折线图初始化设置
    public void initLineChart() {
        // Hides the description, grid background, borders and legend, and allows dragging and
        // touch but not zooming.
        Description description = new Description();
        description.setEnabled(false);
        combinedChart.setDescription(description);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBorders(false);

        combinedChart.setDragEnabled(true);// 是否可以拖拽
        combinedChart.setTouchEnabled(true);// 是否可以触摸
        combinedChart.setScaleEnabled(false);// 是否可以缩放
        // Zero-length animations, so data appears at once with no reveal.
        combinedChart.animateY(0);
        combinedChart.animateX(0);

        xAxis = combinedChart.getXAxis();
        leftYAxis = combinedChart.getAxisLeft();
        rightYaxis = combinedChart.getAxisRight();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示在下面
        // Granularity 1 keeps adjacent x labels at least one minute apart.
        xAxis.setGranularity(1f);

        // No extra padding, so the left axis ends exactly at the 0 and 100 set below.
        leftYAxis.setSpaceBottom(0);
        leftYAxis.setSpaceTop(0);
        // X轴是否显示网格
        xAxis.setDrawGridLines(true);
        rightYaxis.setDrawGridLines(true);
        // Y轴是否显示网格
        leftYAxis.setDrawGridLines(true);
        // 虚线显示网格
        leftYAxis.enableGridDashedLine(4, 4, 0);

        leftYAxis.setAxisMaximum(100f);
        leftYAxis.setAxisMinimum(0f);
        // 右侧y轴是否显示
        rightYaxis.setEnabled(false);
        leftYAxis.setEnabled(true);

        // 设置X轴刻度显示
        xAxis.setTextSize(10f);
        xAxis.setTextColor(context.getResources().getColor(R.color.white));
        leftYAxis.setTextSize(10f);
        leftYAxis.setTextColor(context.getResources().getColor(R.color.white));
        rightYaxis.setTextSize(10f);
        rightYaxis.setTextColor(context.getResources().getColor(R.color.white));
        combinedChart.getLegend().setEnabled(false);
    }

    // AquaPlus标签Marker
    public AquaPlusCombinedChartMarkView initAquaProMarkView() {
        // setChartView lets the marker position itself within the chart bounds, and setMarker
        // shows it on highlighted values; the view is returned so the caller can fill it.
        aquaProLineChartMarkView = new AquaPlusCombinedChartMarkView(context);
        aquaProLineChartMarkView.setChartView(combinedChart);
        combinedChart.setMarker(aquaProLineChartMarkView);
        return aquaProLineChartMarkView;
    }

    /**
     * Thin solid line without circles, value text or fill; on highlight only a white vertical
     * indicator is drawn, because the horizontal one is off.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFillColor(color);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Same styling as initLineDataSet except the line is drawn as 4-long dashes with 4-long gaps.
     */
    private void initDashedLineDataSet(LineDataSet lineDataSet, int color) {
        lineDataSet.enableDashedLine(4,4,0);
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(false);
        lineDataSet.setFillColor(color);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Binds the bars to the right (seconds) axis and adds the set to the shared barData, so
     * calling this twice for one set adds it twice. Bars are 2 x units wide.
     */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        barDataSet.setColor(color);
        barDataSet.setValueTextSize(10f);
        barData.addDataSet(barDataSet);
        barData.setBarWidth(2f);
        barData.setDrawValues(false); //不显示柱状图上的Y数值
    }

    /**
     * The limit lines mark steerOn and steerOff on the x axis, with labels on opposite sides, and
     * the visible range is padded by 60 on each side. Example: 480 and 1200 give an axis of
     * 420..1260, labelled 07:00 to 21:00.
     */
    public void createAquaPlusXYFormatter(int steerOnUsAdjust, int steerOffUsAdjust) {
        rightYaxis.setEnabled(false);
        // 限制线
        xAxis.removeAllLimitLines();
        LimitLine startLimitLine = new LimitLine(steerOnUsAdjust, "Steer On");
        startLimitLine.setLineColor(Color.WHITE);
        startLimitLine.setTextColor(Color.WHITE);
        startLimitLine.enableDashedLine(4f,4f,0);
        startLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.LEFT_TOP);
        xAxis.addLimitLine(startLimitLine);
        LimitLine endLimitLine = new LimitLine(steerOffUsAdjust, "Steer Off");
        endLimitLine.setLineColor(Color.WHITE);
        endLimitLine.setTextColor(Color.WHITE);
        endLimitLine.enableDashedLine(4f,4f,0);
        endLimitLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        xAxis.addLimitLine(endLimitLine);
        xAxis.setAxisMinimum(steerOnUsAdjust - 60);
        xAxis.setAxisMaximum(steerOffUsAdjust + 60);
        combinedChart.setExtraBottomOffset(20f);
        // The renderer splits labels on newlines, and this formatter never emits one, so each
        // label is drawn on a single line.
        combinedChart.setXAxisRenderer(new AquaPlusCombinedChartManager.CustomXAxisRenderer(combinedChart.getViewPortHandler(), xAxis, combinedChart.getTransformer(YAxis.AxisDependency.LEFT)));
        // x轴数据格式化(分钟数转为 HH:mm，超过1440按同一天显示)
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values past one day wrap back once, so 1500 becomes 60 and shows as 01:00.
                if (value >= 1440f) {
                    value = value - 1440f;
                }
                int hourFromOneMin = 60;

                // Rounds before splitting into hours and minutes, so 605.6 becomes 606 and shows
                // as 10:06.
                int hr = Math.round(value) / hourFromOneMin;
                int min = Math.round(value) % hourFromOneMin;
                String hrStr = String.format("%02d", hr);
                String minStr = String.format("%02d", min);
                return hrStr + ":" + minStr;
            }
        });

        // Forces exactly 14 evenly spaced labels from min to max; for 420..1260 the step is
        // 840/13, about 64.6 minutes, so labels need not fall on whole hours.
        xAxis.setLabelCount(14, true);
        // left y轴数据格式化
        leftYAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return Math.round(value) + "%";
            }
        });
        // Six forced labels on the fixed 0..100 range land at 0, 20, 40, 60, 80 and 100.
        leftYAxis.setLabelCount(6, true);

    }

    /**
     * Must run after createAquaPlusXYFormatter, because that method disables the right axis again.
     * Only the minimum is fixed, so the top of the seconds scale follows the bar data.
     */
    public void createAquaPlusRightXFormatter() {
        rightYaxis.setEnabled(true);
        rightYaxis.setAxisMinimum(0f);
        rightYaxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return Math.round(value) + "s";
            }
        });
        rightYaxis.setLabelCount(6, true);
    }

    /**
     * Maps each value into 0..1 relative to the given bounds, at x equal to its list index.
     * Example: bounds 10 and 30 turn 20 into 0.5. Equal bounds divide by zero and give NaN or
     * infinite values.
     */
    public LineDataSet createLine(List<Float> lineValues, String createLineName, Float lineMaximum, Float lineMinimum) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < lineValues.size(); i++) {
            float val = (lineValues.get(i) - lineMinimum) / (lineMaximum - lineMinimum);
            values.add(new Entry(i, val));
        }
        // 把一个数组赋值到一个 Line
        LineDataSet lineDataSet = new LineDataSet(values, createLineName);
        return lineDataSet;
    }

    /**
     * Pairs the two lists by index and divides y by 10, so 253 becomes 25.3. yValues must be at
     * least as long as xValues, or get throws IndexOutOfBoundsException.
     */
    public LineDataSet createLine(List<Integer> xValues, List<Integer> yValues, String createLineName) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < xValues.size(); i++) {
            float val = (float) yValues.get(i) / 10;
            values.add(new Entry(xValues.get(i), val));
        }
        // 把一个数组赋值到一个 Line
        LineDataSet lineDataSet = new LineDataSet(values, createLineName);
        return lineDataSet;
    }

    /**
     * Bars are normalized to 0..1 the same way as createLine, with x equal to the list index.
     */
    public BarDataSet createBar(List<Float> barValues, String createBarName, Float barMaximum, Float barMinimum) {
        List<BarEntry> values = new ArrayList<>();
        for (int i = 0; i < barValues.size(); i++) {
            float val = (barValues.get(i) - barMinimum) / (barMaximum - barMinimum);
            values.add(new BarEntry(i, val));
        }
        BarDataSet barDataSet = new BarDataSet(values, createBarName);
        return barDataSet;
    }

    /**
     * Each key becomes an x position and its value becomes the bar height, with no scaling.
     */
    public BarDataSet createBar(HashMap<Integer, Integer> barValues, String createBarName) {
        List<BarEntry> values = new ArrayList<>();
        // HashMap iteration order does not follow key order, so the entries are sorted by x.
        for (Integer key : barValues.keySet()) {
            Integer val = barValues.get(key);
            values.add(new BarEntry(key, val));
        }
        Collections.sort(values, (a, b) -> Float.compare(a.getX(), b.getX()));
        BarDataSet barDataSet = new BarDataSet(values, createBarName);
        return barDataSet;
    }

    /**
     * Re-setting lineData and combinedData on the chart makes it recompute its data ranges before
     * invalidate redraws.
     */
    public void addLine(LineDataSet lineDataSet, int lineColor) {
        initLineDataSet(lineDataSet, lineColor);
        lineData.addDataSet(lineDataSet);
        combinedData.setData(lineData);
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * Dashed lines go into the same lineData as solid ones, so removeLine handles both kinds.
     */
    public void addDashedLine(LineDataSet dashedLineDataSet, int lineColor) {
        initDashedLineDataSet(dashedLineDataSet, lineColor);
        lineData.addDataSet(dashedLineDataSet);
        combinedData.setData(lineData);
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * initBarDataSet has already put the set into barData; this only attaches barData and redraws.
     */
    public void addBar(BarDataSet barDataSet, int barColor) {
        initBarDataSet(barDataSet, barColor);
        combinedData.setData(barData);
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * Calling this again starts with empty containers, but the chart keeps showing the old
     * combinedData until the next add.
     */
    public void createData() {
        lineData = new LineData();
        barData = new BarData();
        combinedData = new CombinedData();
    }

    /**
     * CombinedData looks through its child data objects and removes the set from whichever one
     * holds it; setData then makes the chart recompute ranges.
     */
    public void removeLine(LineDataSet lineDataSet) {
        combinedData.removeDataSet(lineDataSet);
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    public void removeBar(BarDataSet barDataSet) {
        combinedData.removeDataSet(barDataSet);
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * Only the chart drops its data; the fields keep their sets, so the next add shows them again
     * unless createData runs first.
     */
    public void clearChart() {
        combinedChart.clear();
    }

    /**
     * Keys become x and values become y unscaled, unlike the list overload, which divides y by 10.
     */
    public LineDataSet createLine(HashMap<Integer, Integer> baseLineValues, String createLineName) {
        List<Entry> values = new ArrayList<>();
        // HashMap iteration order does not follow key order, so the entries are sorted by x.
        for (Integer key : baseLineValues.keySet()) {
            Integer val = baseLineValues.get(key);
            values.add(new Entry(key, val));
        }
        Collections.sort(values, (a, b) -> Float.compare(a.getX(), b.getX()));
        LineDataSet lineDataSet = new LineDataSet(values, createLineName);
        return lineDataSet;
    }

    /**
     * Two points at the same x form a vertical segment at steerOn, running from y 0 up to y equal
     * to steerOff.
     */
    public LineDataSet createDashedLine(int steerOn, int steerOff, String createLineName) {
        List<Entry> values = new ArrayList<>();
        values.add(new Entry(steerOn, 0));
        values.add(new Entry(steerOn, steerOff));

        LineDataSet lineDataSet = new LineDataSet(values, createLineName);
        return lineDataSet;
    }

    class CustomXAxisRenderer extends XAxisRenderer {
        public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // A label without a newline yields one part and is drawn as usual.
            String line[] = formattedLabel.split("\n");
            for (int i = 0; i < line.length; i++) {
                // Each extra line is moved down by one text height, so a second line starts
                // exactly one text size below the first.
                float vOffset = i * mAxisLabelPaint.getTextSize();
                Utils.drawXAxisValue(c, line[i], x, y + vOffset, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }
}
