/*
 * Sets up an MPAndroidChart CombinedChart for device history. Lines and bars are normalized to
 * 0..1 and plotted by sample index, the left axis shows only Min and Max, and each x label shows
 * the time and date of the matching history record on two lines. createData must run before
 * addLine or addBar, because they use the lineData, barData and combinedData fields that it
 * assigns. The x formatters read the history list passed to them every time labels are drawn,
 * mapping plotted index i to record i % size, so the list should hold one record per plotted
 * point.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.content.Context;
import android.graphics.Canvas;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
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
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.utils.linechart.AquaPlusLineChartMarkView;
import com.cylevan.trolmasterapp.utils.linechart.AquaProLineChartMarkView;

import java.util.ArrayList;
import java.util.List;

public class CombinedChartManager {
    private Context context;
    private CombinedChart combinedChart;
    private XAxis xAxis;//x轴数据
    private YAxis leftYAxis;//左侧Y轴数据
    private YAxis rightYaxis;//右侧Y轴数据
    private LineData lineData;
    private BarData barData;
    private CombinedData combinedData;
    private AquaProLineChartMarkView aquaProLineChartMarkView;
    private AquaPlusLineChartMarkView aquaPlusLineChartMarkView;

    public CombinedChartManager(Context context, CombinedChart combinedChart) {
        this.context = context;
        this.combinedChart = combinedChart;
        leftYAxis = combinedChart.getAxisLeft();
        rightYaxis = combinedChart.getAxisRight();
        xAxis = combinedChart.getXAxis();
    }

    // 折线图初始化设置
    public void initLineChart() {
        // Same base setup as the AquaPlus manager, except the left axis is fixed to 0..1 to match
        // the normalized values from createLine and createBar, and x starts at the first index, 0.
        Description description = new Description();
        description.setEnabled(false);
        combinedChart.setDescription(description);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBorders(false);

        combinedChart.setDragEnabled(true);// 是否可以拖拽
        combinedChart.setTouchEnabled(true);// 是否可以触摸
        combinedChart.setScaleEnabled(false);// 是否可以缩放
        // A 2.5 s vertical and 1.5 s horizontal reveal animation.
        combinedChart.animateY(2500);
        combinedChart.animateX(1500);

        xAxis = combinedChart.getXAxis();
        leftYAxis = combinedChart.getAxisLeft();
        rightYaxis = combinedChart.getAxisRight();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示在下面
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);

        leftYAxis.setSpaceBottom(0);
        leftYAxis.setSpaceTop(0);
        // X轴是否显示网格
        xAxis.setDrawGridLines(true);
        // The right axis is disabled with no grid; bars are bound to the left axis instead.
        rightYaxis.setDrawGridLines(false);
        // Y轴是否显示网格
        leftYAxis.setDrawGridLines(true);
        // 虚线显示网格
        leftYAxis.enableGridDashedLine(4, 4, 0);

        leftYAxis.setAxisMaximum(1f);
        leftYAxis.setAxisMinimum(0f);
        // 右侧y轴是否显示
        rightYaxis.setEnabled(false);
        leftYAxis.setEnabled(true);

        // 设置X轴刻度显示
        xAxis.setTextSize(10f);
        xAxis.setTextColor(context.getResources().getColor(R.color.white));
        leftYAxis.setTextSize(10f);
        leftYAxis.setTextColor(context.getResources().getColor(R.color.white));

        combinedChart.getLegend().setEnabled(false);
    }

    // AquaPro标签Marker
    public AquaProLineChartMarkView initAquaProMarkView() {
        // The chart holds one marker, so this replaces any marker installed by
        // initAquaPlusMarkView.
        aquaProLineChartMarkView = new AquaProLineChartMarkView(context);
        aquaProLineChartMarkView.setChartView(combinedChart);
        combinedChart.setMarker(aquaProLineChartMarkView);
        return aquaProLineChartMarkView;
    }

    // AquaPlus标签Marker
    public AquaPlusLineChartMarkView initAquaPlusMarkView() {
        // Replaces any marker installed by initAquaProMarkView.
        aquaPlusLineChartMarkView = new AquaPlusLineChartMarkView(context);
        aquaPlusLineChartMarkView.setChartView(combinedChart);
        combinedChart.setMarker(aquaPlusLineChartMarkView);
        return aquaPlusLineChartMarkView;
    }

    /**
     * Unlike the AquaPlus version, this fills the area under the line with the line colour.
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
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(color);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(context.getResources().getColor(R.color.white));
    }

    private void initBarDataSet(BarDataSet barDataSet, int color) {
        BarData data = new BarData();
        // Binds bars to the left axis, whose 0..1 range matches the normalized bar heights.
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet.setColor(color);
        barDataSet.setValueTextSize(10f);
        data.addDataSet(barDataSet);
        data.setBarWidth(20f);
        data.setDrawValues(false); //不显示柱状图上的Y数值
    }

    public void createAquaProXYFormatter(List<AquaProHistoryJsonBean.ItemsDTO> itemsAquaPro) {
        combinedChart.setExtraBottomOffset(20f);
        // The extra bottom offset leaves room for the second label line drawn by
        // CustomXAxisRenderer.
        combinedChart.setXAxisRenderer(new CustomXAxisRenderer(combinedChart.getViewPortHandler(), xAxis, combinedChart.getTransformer(YAxis.AxisDependency.LEFT)));
        // 自定义x轴显示
        // x轴数据格式化
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is a sample index, and the modulo keeps it inside the list: with 50
                // records, 52.0 reads record 2. An empty list makes the modulo throw
                // ArithmeticException.
                AquaProHistoryJsonBean.ItemsDTO aquaProHistoryDTO = itemsAquaPro.get((int) value % itemsAquaPro.size());
                Integer timestamp = aquaProHistoryDTO.getTimestamp();
                String datePart = TimeUtil.timeStampToDate(timestamp.intValue());
                String timePart = TimeUtil.timeStampToTime(timestamp.intValue());
                // The newline puts the time above the date; CustomXAxisRenderer draws the two
                // parts on separate rows.
                String formatDate = timePart + "\n" + datePart;
                return formatDate;
            }
        });
        // About six labels, not forced, so with granularity 1 they fall on whole indices.
        xAxis.setLabelCount(6, false);
        // left y轴数据格式化
        leftYAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Two forced labels sit at 0 and 1, which truncate to 0 and 1 and show as Min and
                // Max.
                if ((int) value == 0) {
                    return "Min";
                } else {
                    return "Max";
                }
            }
        });
        leftYAxis.setLabelCount(2, true);

    }

    public void createAquaPlusXYFormatter(ArrayList<AquaPlusHistoryJsonBean.HistoryDTO> historyAquaPlus) {
        combinedChart.setExtraBottomOffset(20f);
        combinedChart.setXAxisRenderer(new CustomXAxisRenderer(combinedChart.getViewPortHandler(), xAxis, combinedChart.getTransformer(YAxis.AxisDependency.LEFT)));
        // 自定义x轴显示
        // x轴数据格式化
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Same index-to-record mapping as the AquaPro formatter, here reading t_stamp from
                // AquaPlus history records.
                AquaPlusHistoryJsonBean.HistoryDTO aquaPlusHistoryJsonBean = historyAquaPlus.get((int) value % historyAquaPlus.size());
                Integer timestamp = aquaPlusHistoryJsonBean.getT_stamp();
                String datePart = TimeUtil.timeStampToDate(timestamp.intValue());
                String timePart = TimeUtil.timeStampToTime(timestamp.intValue());
                String formatDate = timePart + "\n" + datePart;
                return formatDate;
            }
        });
        xAxis.setLabelCount(6, false);
        // left y轴数据格式化
        leftYAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if ((int) value == 0) {
                    return "Min";
                } else {
                    return "Max";
                }
            }
        });
        leftYAxis.setLabelCount(2, true);

    }

    /**
     * Maps each value into 0..1 against the given bounds at x equal to its index. Example: bounds
     * 10 and 30 turn 25 into 0.75. Equal bounds give NaN or infinite values.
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
     * Bars are normalized exactly like createLine.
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

    public void addBar(BarDataSet barDataSet, int barColor) {
        initBarDataSet(barDataSet, barColor);
        // Adds to the shared barData that createData created; a null barData here means createData
        // was not called.
        barData.addDataSet(barDataSet);
        barData.setDrawValues(false); //不显示柱状图上的Y数值
        combinedData.setData(barData);
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * Appends to the shared lineData and re-sets the data on the chart so it recomputes ranges
     * before redrawing.
     */
    public void addLine(LineDataSet lineDataSet, int lineColor) {
        initLineDataSet(lineDataSet, lineColor);
        lineData.addDataSet(lineDataSet);
        combinedData.setData(lineData);
        combinedChart.setData(combinedData);
        combinedChart.invalidate();
    }

    /**
     * Replaces all three containers; sets added earlier stay visible until the next add re-sets
     * the chart data.
     */
    public void createData() {
        lineData = new LineData();
        barData = new BarData();
        combinedData = new CombinedData();
    }

    /**
     * CombinedData removes the set from whichever child data holds it, and setData makes the chart
     * recompute ranges.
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

    class CustomXAxisRenderer extends XAxisRenderer {
        public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // Splits the time and date produced by the formatters, then draws the second part one
            // text height below the first.
            String line[] = formattedLabel.split("\n");
            for (int i = 0; i < line.length; i++) {
                float vOffset = i * mAxisLabelPaint.getTextSize();
                Utils.drawXAxisValue(c, line[i], x, y + vOffset, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }
}
