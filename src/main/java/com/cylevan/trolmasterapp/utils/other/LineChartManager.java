/*
 * Wraps one MPAndroidChart LineChart and the axes read from it in the constructor. A chart is set
 * up with initLineChart or one of its variants, which fix the axis ranges. createLineData then
 * installs the LineData that every add and remove edits. A formatter method follows, given the
 * same item list the lines were built from, since an entry's x is that item's index. Line sets
 * come from the createLine methods and appear only through addLine; each change sets the data
 * again and redraws. A marker view from an init...MarkView method becomes the chart's single
 * marker.
 */
package com.cylevan.trolmasterapp.utils.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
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
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceLogJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProZoneJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusZoneJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProMediumNodeHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXHistoryJsonBean;
import com.cylevan.trolmasterapp.utils.linechart.AquaPlusLineChartMarkView;
import com.cylevan.trolmasterapp.utils.linechart.AquaProLineChartMarkView;
import com.cylevan.trolmasterapp.utils.linechart.GreenHouseLineChartMarkView;
import com.cylevan.trolmasterapp.utils.linechart.HydroLineChartMarkView;
import com.cylevan.trolmasterapp.utils.linechart.HydroPlusLineChartMarkView;
import com.cylevan.trolmasterapp.utils.linechart.HydroPlusZoneLineChartMarkView;
import com.cylevan.trolmasterapp.utils.linechart.HydroProLineChartMarkView;
import com.cylevan.trolmasterapp.utils.linechart.HydroProZoneLineChartMarkView;
import com.cylevan.trolmasterapp.utils.linechart.LinearGradientDrawable;
import com.cylevan.trolmasterapp.utils.linechart.TentLineChartMarkView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Draws the lines of one LineChart. History lines are plotted by item index, each scaled to 0..1
 * between the max and min it is given, so series of different units share the left axis, which
 * is labelled Min and Max; the mark views read the real values of the item at the index.
 * createLineData() must run before any add or remove method.
 */
public class LineChartManager {
    /**
     * Used for resources and for building the mark views.
     */
    private Context context;
    private LineChart lineChart;
    private XAxis xAxis;//x轴数据
    private YAxis leftYAxis;//左侧Y轴数据
    private YAxis rightYaxis;//右侧Y轴数据
    /**
     * Null until createLineData runs; addLine and removeLine use it as it stands.
     */
    private LineData lineData;

    /**
     * The axis objects belong to the chart, so settings made through these fields change the chart
     * directly.
     */
    public LineChartManager(Context context, LineChart lineChart) {
        this.context = context;
        this.lineChart = lineChart;
        leftYAxis = lineChart.getAxisLeft();
        rightYaxis = lineChart.getAxisRight();
        xAxis = lineChart.getXAxis();
    }

    // 折线图初始化设置
    public void initLineChart() {
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);
        lineChart.setDrawGridBackground(false);
        lineChart.setDrawBorders(false);

        lineChart.setDragEnabled(true);// 是否可以拖拽
        lineChart.setTouchEnabled(true);// 是否可以触摸
        lineChart.setScaleEnabled(false);// 是否可以缩放

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示在下面
        // Entries use list indexes from 0.
        xAxis.setAxisMinimum(0f);
        // Granularity 1 keeps the x labels on whole indexes, so each label belongs to one item.
        xAxis.setGranularity(1f);
        xAxis.setDrawGridLines(true);

        // With no extra space, the axis ends are exactly the minimum and maximum set below.
        leftYAxis.setSpaceBottom(0);
        leftYAxis.setSpaceTop(0);
        leftYAxis.setDrawGridLines(true);
        // Dashes of 4 pixels with gaps of 4, starting at phase 0.
        leftYAxis.enableGridDashedLine(4, 4, 0);
        // The 0..1 range matches the scaled values from the createLine methods.
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setAxisMaximum(1f);
        // Only the left axis is drawn and labelled.
        rightYaxis.setEnabled(false);

        xAxis.setTextSize(10f);
        xAxis.setTextColor(context.getResources().getColor(R.color.white));
        leftYAxis.setTextSize(10f);
        leftYAxis.setTextColor(context.getResources().getColor(R.color.white));

        lineChart.getLegend().setEnabled(false);
    }

    /**
     * Device logs plot the recorded value itself, so the left axis shows min..max (for example
     * -1..1 for an on/off record).
     */
    public void initHydroProDeviceLogLineChart(float min, float max) {
        // The base setup runs first because it sets the range to 0..1, which these raw limits then
        // replace.
        initLineChart();
        leftYAxis.setAxisMinimum(min);
        leftYAxis.setAxisMaximum(max);
    }

    /**
     * Same setup as the device log; the fan formatter labels a -10..100 range.
     */
    public void initHydroProDeviceFanLogLineChart(float min, float max) {
        initHydroProDeviceLogLineChart(min, max);
    }

    /** The spectrum chart only shows a curve: touching it selects nothing. */
    public void initSpectrumLineChart() {
        initLineChart();
        // Turned off after initLineChart has turned it on.
        lineChart.setTouchEnabled(false);
    }

    public void createLineData() {
        // A new LineData drops any sets added before; the chart draws this same object.
        lineData = new LineData();
        lineChart.setData(lineData);
    }

    // 标签Marker
    private <T extends MarkerView> T initMarkView(T markView) {
        // The marker gets the chart so that it can place itself within the chart's bounds.
        markView.setChartView(lineChart);
        // A chart holds one marker, so a later init...MarkView call replaces this one.
        lineChart.setMarker(markView);
        return markView;
    }

    public HydroLineChartMarkView initHydroMarkView() {
        return initMarkView(new HydroLineChartMarkView(context));
    }

    public HydroProLineChartMarkView initHydroProMarkView() {
        return initMarkView(new HydroProLineChartMarkView(context));
    }

    public HydroProZoneLineChartMarkView initHydroProZoneMarkView() {
        return initMarkView(new HydroProZoneLineChartMarkView(context));
    }

    public HydroPlusLineChartMarkView initHydroPlusMarkView() {
        return initMarkView(new HydroPlusLineChartMarkView(context));
    }

    public HydroPlusZoneLineChartMarkView initHydroPlusZoneMarkView() {
        return initMarkView(new HydroPlusZoneLineChartMarkView(context));
    }

    public AquaLineChartMarkView initAquaMarkView() {
        return initMarkView(new AquaLineChartMarkView(context));
    }

    public AquaProLineChartMarkView initAquaProMarkView() {
        return initMarkView(new AquaProLineChartMarkView(context));
    }

    public AquaPlusLineChartMarkView initAquaPlusMarkView() {
        return initMarkView(new AquaPlusLineChartMarkView(context));
    }

    public GreenHouseLineChartMarkView initGreenHouseMarkView() {
        return initMarkView(new GreenHouseLineChartMarkView(context));
    }

    public TentLineChartMarkView initTentMarkView() {
        return initMarkView(new TentLineChartMarkView(context));
    }

    /**
     * X labels show the time over the date of the item at the entry's index (CustomXAxisRenderer
     * draws the two lines, the bottom offset makes room for the second), and the left axis shows
     * Min and Max at its ends.
     */
    private <T> void createTimeFormatter(List<T> items, Function<T, String> label) {
        // Extra room under the axis for the second label line.
        lineChart.setExtraBottomOffset(20f);
        // The renderer takes the left axis transformer to map index values to pixel positions.
        lineChart.setXAxisRenderer(new CustomXAxisRenderer(lineChart.getViewPortHandler(), xAxis, lineChart.getTransformer(YAxis.AxisDependency.LEFT)));
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The value is cut to an index, so 3.0 gives item 3. Indexes outside the list,
                // which the axis can reach past the last entry, get no label.
                int index = (int) value;
                return index >= 0 && index < items.size() ? label.apply(items.get(index)) : "";
            }
        });
        // Six labels is a target, not forced, so the chart may choose fewer.
        xAxis.setLabelCount(6, false);
        leftYAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // With the two forced labels below, the one at the axis minimum reads Min and the
                // other reads Max: 0 and 1 on the default axis.
                return value <= leftYAxis.getAxisMinimum() ? "Min" : "Max";
            }
        });
        // Forcing the count puts the two labels exactly at the axis ends.
        leftYAxis.setLabelCount(2, true);
    }

    /** Timestamps are in seconds. */
    private static String timeOverDate(Integer timestamp) {
        // The line break is where CustomXAxisRenderer splits the label.
        return TimeUtil.timeStampToTime(timestamp.intValue()) + "\n" + TimeUtil.timeStampToDate(timestamp.intValue());
    }

    /** A "date time" text shows its last part over the rest, like the timestamp labels. */
    private static String timeOverDate(String ct_tm) {
        // The text is split at the last space of its trimmed form, so "a b c" gives "c" over "a
        // b". Text without a space stays on one line.
        int split = ct_tm.trim().lastIndexOf(' ');
        return split < 0 ? ct_tm : ct_tm.trim().substring(split + 1) + "\n" + ct_tm.trim().substring(0, split);
    }

    public void createHydroXYFormatter(List<HydroHistoryJsonBean.ItemsDTO> items) {
        createTimeFormatter(items, item -> timeOverDate(item.getTimestamp()));
    }

    public void createHydroProXYFormatter(List<HydroProHistoryJsonBean.ItemsDTO> items) {
        createTimeFormatter(items, item -> timeOverDate(item.getTimestamp()));
    }

    public void createHydroProZoneXYFormatter(List<HydroProZoneJsonBean.ItemsDTO> items) {
        createTimeFormatter(items, item -> timeOverDate(item.getCt_tm()));
    }

    public void createHydroPlusXYFormatter(List<HydroPlusHistoryJsonBean.ItemsDTO> items) {
        createTimeFormatter(items, item -> timeOverDate(Integer.valueOf(item.getT_stamp())));
    }

    public void createHydroPlusZoneXYFormatter(List<HydroPlusZoneJsonBean.ItemsDTO> items) {
        createTimeFormatter(items, item -> timeOverDate(item.getCt_tm()));
    }

    public void createAquaXYFormatter(List<AquaXHistoryJsonBean.ItemsDTO> items) {
        createTimeFormatter(items, item -> timeOverDate(item.getTimestamp()));
    }

    public void createAquaProXYFormatter(List<AquaProHistoryJsonBean.ItemsDTO> items) {
        createTimeFormatter(items, item -> timeOverDate(item.getTimestamp()));
    }

    public void createAquaProMediumNodeXYFormatter(List<AquaProMediumNodeHistoryJsonBean.ItemsDTO> items) {
        createTimeFormatter(items, item -> timeOverDate(item.getTimestamp()));
    }

    public void createAquaPlusXYFormatter(List<AquaPlusHistoryJsonBean.HistoryDTO> items) {
        createTimeFormatter(items, item -> timeOverDate(item.getT_stamp()));
    }

    public void createGreenHouseFormatter(List<GreenHouseHistoryJsonBean.HistoryDTO> items) {
        createTimeFormatter(items, item -> timeOverDate(item.getT_stamp()));
    }

    public void createTentFormatter(List<TentXHistoryJsonBean.BodyDTO> items) {
        createTimeFormatter(items, item -> timeOverDate(item.getT_stamp()));
    }

    /** An on/off record: 0 is labelled OFF and 1 ON on the -1..1 axis. */
    public void createHydroProDeviceLogXYFormatter(List<HydroProDeviceLogJsonBean> items) {
        // The common formatter runs first and sets the x labels; the left-axis formatter and label
        // count it set are then replaced.
        createTimeFormatter(items, item -> timeOverDate(item.getTimestamp()));
        leftYAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Rounding absorbs float noise at the ticks. Three forced labels on -1..1 fall at
                // -1, 0 and 1 and read blank, OFF and ON.
                return Math.round(value) == 0 ? "OFF" : Math.round(value) == 1 ? "ON" : "";
            }
        });
        leftYAxis.setLabelCount(3, true);
    }

    /** A three-state record: the states 0, 1 and 2 are labelled on the -1..3 axis. */
    public void createHydroProDeviceLogTS3XYFormatter(List<HydroProDeviceLogJsonBean> items) {
        createTimeFormatter(items, item -> timeOverDate(item.getTimestamp()));
        leftYAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Five forced labels on -1..3 fall at -1, 0, 1, 2 and 3; only 0, 1 and 2 get text.
                return value >= 0 && value <= 2 ? String.valueOf(Math.round(value)) : "";
            }
        });
        leftYAxis.setLabelCount(5, true);
    }

    /** A fan speed record in percent: 0% to 100% every 10 on the -10..100 axis. */
    public void createHydroProDeviceFanLogXYFormatter(List<HydroProDeviceLogJsonBean> items) {
        createTimeFormatter(items, item -> timeOverDate(item.getTimestamp()));
        leftYAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Twelve forced labels on -10..100 are 10 apart; -10 stays blank and the rest read
                // 0% to 100%.
                return value >= 0 ? Math.round(value) + "%" : "";
            }
        });
        leftYAxis.setLabelCount(12, true);
    }

    /** The x axis runs over the list's indexes, labelled in nanometres; the curve's height in percent. */
    public void createSpectrumXYFormatter(ArrayList<Float> spectrumValues) {
        // The axis ends at the last index, so the curve spans the full width; for 301 values it
        // ends at 300.
        xAxis.setAxisMaximum(spectrumValues.size() - 1);
        xAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Index i is labelled START_NM + i, so the entries are one nanometre apart.
                return (SpectrumControlData.START_NM + Math.round(value)) + "nm";
            }
        });
        xAxis.setLabelCount(10, false);
        leftYAxis.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The values are fractions; six forced labels on the 0..1 axis read 0%, 20% and so
                // on up to 100%.
                return Math.round(value * 100) + "%";
            }
        });
        leftYAxis.setLabelCount(6, true);
    }

    /**
     * Entry i is value i scaled to 0..1 between min and max, e.g. 50 with min 0 and max 200 gives
     * 0.25. A flat series (max equal to min) lies at 0.5.
     */
    public LineDataSet createLine(List<Float> lineValues, String createLineName, Float lineMaximum, Float lineMinimum) {
        List<Entry> values = new ArrayList<>();
        // Computed once per line, so all of its values share this scale.
        float range = lineMaximum - lineMinimum;
        for (int i = 0; i < lineValues.size(); i++) {
            float val = range == 0 ? 0.5f : (lineValues.get(i) - lineMinimum) / range;
            // x is the index in the list, which the formatters and mark views use to find the
            // item.
            values.add(new Entry(i, val));
        }
        // 把一个数组赋值到一个 Line
        return new LineDataSet(values, createLineName);
    }

    // Each controller family scales its history the same way.
    public LineDataSet createLine_HCS_1(List<Float> lineValues, String createLineName, Float lineMaximum, Float lineMinimum) {
        return createLine(lineValues, createLineName, lineMaximum, lineMinimum);
    }

    public LineDataSet createLine_HCS_2(List<Float> lineValues, String createLineName, Float lineMaximum, Float lineMinimum) {
        return createLine(lineValues, createLineName, lineMaximum, lineMinimum);
    }

    public LineDataSet createLine_HCS_2_medium(List<Float> lineValues, String createLineName, Float lineMaximum, Float lineMinimum) {
        return createLine(lineValues, createLineName, lineMaximum, lineMinimum);
    }

    public LineDataSet createLine_NFS_1(List<Float> lineValues, String createLineName, Float lineMaximum, Float lineMinimum) {
        return createLine(lineValues, createLineName, lineMaximum, lineMinimum);
    }

    public LineDataSet createLine_NFS_3(List<Float> lineValues, String createLineName, Float lineMaximum, Float lineMinimum) {
        return createLine(lineValues, createLineName, lineMaximum, lineMinimum);
    }

    public LineDataSet createLine_TCS_1(List<Float> lineValues, String createLineName, Float lineMaximum, Float lineMinimum) {
        return createLine(lineValues, createLineName, lineMaximum, lineMinimum);
    }

    public LineDataSet createLine_GCS_1(List<Float> lineValues, String createLineName, Float lineMaximum, Float lineMinimum) {
        return createLine(lineValues, createLineName, lineMaximum, lineMinimum);
    }

    /**
     * Entry i is the number in devRec of item i, unscaled; items whose devRec is not a number are
     * left out.
     */
    public LineDataSet createHydroProDeviceLogLine(List<HydroProDeviceLogJsonBean> items, String createLineName) {
        List<Entry> values = new ArrayList<>();
        // A skipped item still uses up its index, so later entries line up with their items.
        // devRec values "1", "n" and "0" give entries (0,1) and (2,0), joined straight across the
        // gap.
        for (int i = 0; i < items.size(); i++) {
            String devRec = items.get(i).getDevRec();
            try {
                // A null devRec becomes "", which parseFloat rejects like any other non-number.
                values.add(new Entry(i, Float.parseFloat(devRec == null ? "" : devRec.trim())));
            } catch (NumberFormatException e) {
                LogUtil.d("device log " + i + " has no number: " + devRec);
            }
        }
        return new LineDataSet(values, createLineName);
    }

    /**
     * Same parsing as the device log; the three-state chart differs only in its init range and
     * formatter.
     */
    public LineDataSet createHydroProDeviceLogTS3Line(List<HydroProDeviceLogJsonBean> items, String createLineName) {
        return createHydroProDeviceLogLine(items, createLineName);
    }

    /**
     * Same parsing for fan logs; only the range and labels differ.
     */
    public LineDataSet createHydroProDeviceFanLogLine(List<HydroProDeviceLogJsonBean> items, String createLineName) {
        return createHydroProDeviceLogLine(items, createLineName);
    }

    public LineDataSet createSpectrumLine(List<Float> lineValues, String createLineName) {
        List<Entry> values = new ArrayList<>();
        for (int i = 0; i < lineValues.size(); i++) {
            // Values go in unscaled; the spectrum chart keeps the 0..1 axis from initLineChart.
            values.add(new Entry(i, lineValues.get(i)));
        }
        return new LineDataSet(values, createLineName);
    }

    private void initLineDataSet(LineDataSet lineDataSet, int color) {
        // Circles and values are off, so only the line is drawn, and a touch shows only a white
        // vertical highlight line.
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawHorizontalHighlightIndicator(false);
        lineDataSet.setHighLightColor(context.getResources().getColor(R.color.white));
    }

    /** Keeps whatever fill the set already has, so a line taken off and put back looks the same. */
    public void addLine(LineDataSet lineDataSet, int lineColor) {
        // Styling runs on every add, so a set that is put back gets its colour again.
        initLineDataSet(lineDataSet, lineColor);
        // The set is appended after those already present.
        lineData.addDataSet(lineDataSet);
        // Setting the data again clears the selection, whose set index may have moved.
        lineChart.setData(lineData);
        // invalidate makes the chart redraw with the new set.
        lineChart.invalidate();
    }

    /** The drawable is painted under the line. */
    public void addLine(LineDataSet lineDataSet, int lineColor, Drawable fillDrawable) {
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(fillDrawable);
        addLine(lineDataSet, lineColor);
    }

    /** A white curve over the colours of the spectrum. */
    public void addSpectrumLine(LineDataSet lineDataSet) {
        // A new gradient drawable is made on each call.
        addLine(lineDataSet, context.getResources().getColor(R.color.white), new LinearGradientDrawable(lineChart));
    }

    public void removeLine(LineDataSet lineDataSet) {
        // A set that is not in the data leaves the data unchanged.
        lineData.removeDataSet(lineDataSet);
        // Setting the data again clears any selection, as in addLine.
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * Used only by createTimeFormatter, for the time-over-date labels.
     */
    class CustomXAxisRenderer extends XAxisRenderer {
        public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
            // A label without a line break is drawn as a single line.
            String line[] = formattedLabel.split("\n");
            for (int i = 0; i < line.length; i++) {
                // Each extra line of a label is drawn one text height lower.
                float vOffset = i * mAxisLabelPaint.getTextSize();
                Utils.drawXAxisValue(c, line[i], x, y + vOffset, mAxisLabelPaint, anchor, angleDegrees);
            }
        }
    }
}
