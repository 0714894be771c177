/*
 * Robolectric tests, run on SDK 35 with a plain Application, that pin down MPAndroidChart behavior
 * the app's charts depend on, plus the app's SpectrumLineChart and SlideYChartPoint. Helpers build
 * a line set whose x is the entry's index, give a chart a fixed 800 by 400 layout, draw it into an
 * offscreen bitmap and send a single touch. Drawing and touching come only after layout, because a
 * chart's pixel conversions need its size.
 */
package com.cylevan.trolmasterapp.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cylevan.trolmasterapp.utils.linechart.SpectrumLineChart;
import com.cylevan.trolmasterapp.utils.slide.SlideYChartPoint;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rules the history, spectrum and flow charts rest on: data bounds follow the entries, axes take
 * their range and labels from the data, formatters make the labels that are drawn, and a touch
 * selects the nearest entry, tells the listener and refreshes the marker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ChartRulesTest {

    /**
     * x is the position in ys, so xMax is ys.length - 1, e.g. three values give 2.
     */
    private static LineDataSet line(String label, float... ys) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < ys.length; i++) {
            entries.add(new Entry(i, ys[i]));
        }
        return new LineDataSet(entries, label);
    }

    private static LineChart layout(LineChart chart) {
        // Exact 800 by 400 specs give the chart a real size, so its viewport and transformers have
        // dimensions to map to.
        chart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 800, 400);
        return chart;
    }

    private static void draw(View view) {
        // Bitmap.createBitmap throws on a zero width or height, so the view must be laid out
        // first.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static void touch(View view, int action, float x, float y) {
        // One event with equal down and event times and no meta state; it is recycled after
        // dispatch.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void dataBoundsFollowTheEntriesOfEverySet() {
        LineDataSet temp = line("Temp", 3f, -2f, 7f);
        assertEquals(-2f, temp.getYMin(), 0f);
        assertEquals(7f, temp.getYMax(), 0f);
        // Three entries give x = 0, 1, 2, hence xMax 2.
        assertEquals(2f, temp.getXMax(), 0f);

        LineData data = new LineData();
        data.addDataSet(temp);
        LineDataSet humid = line("Humid", 10f, 20f, 30f, 40f);
        humid.setAxisDependency(YAxis.AxisDependency.RIGHT);
        data.addDataSet(humid);
        // LEFT takes its minimum from temp, RIGHT its maximum 40 from humid, and xMax 3 from
        // humid's four entries.
        assertEquals(-2f, data.getYMin(YAxis.AxisDependency.LEFT), 0f);
        assertEquals(40f, data.getYMax(YAxis.AxisDependency.RIGHT), 0f);
        assertEquals(3f, data.getXMax(), 0f);

        data.removeDataSet(humid);
        assertEquals(2f, data.getXMax(), 0f);
        // an axis without sets of its own takes the other axis's bounds
        assertEquals(7f, data.getYMax(YAxis.AxisDependency.RIGHT), 0f);

        // The NaN at x = 5 is left out of the y bounds (1 and 4) but x = 9 still sets xMax; for x
        // = 8 the nearest entry is index 2 (x = 9), 1 away against 3 for x = 5.
        temp.setValues(new ArrayList<>(Arrays.asList(new Entry(0, 1f), new Entry(5, Float.NaN), new Entry(9, 4f))));
        data.notifyDataChanged();
        assertEquals(1f, data.getYMin(YAxis.AxisDependency.LEFT), 0f);
        assertEquals(4f, data.getYMax(YAxis.AxisDependency.LEFT), 0f);
        assertEquals(9f, data.getXMax(), 0f);
        assertEquals(2, temp.getEntryIndexNearest(8f));
    }

    @Test
    public void combinedDataRemovesFromLinesOrBars() {
        LineData lines = new LineData();
        LineDataSet speed = line("Speed", 0.2f, 0.4f);
        lines.addDataSet(speed);
        BarData bars = new BarData();
        BarDataSet flow = new BarDataSet(new ArrayList<>(Arrays.asList(new BarEntry(0, 5f), new BarEntry(1, 9f))), "Flow");
        bars.addDataSet(flow);
        CombinedData data = new CombinedData();
        data.setData(lines);
        data.setData(bars);
        assertEquals(2, data.getDataSetCount());
        // Both sets count, and the left maximum 9 comes from the bars.
        assertEquals(9f, data.getYMax(YAxis.AxisDependency.LEFT), 0f);

        // Removing through the combined data removes the set from the BarData too, so the maximum
        // falls back to the line's 0.4.
        assertTrue(data.removeDataSet(flow));
        assertEquals(1, data.getDataSetCount());
        assertEquals(0, bars.getDataSetCount());
        assertEquals(0.4f, data.getYMax(YAxis.AxisDependency.LEFT), 0f);
    }

    @Test
    public void axesTakeTheirRangeFromTheDataUnlessSet() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        LineData data = new LineData();
        data.addDataSet(line("Temp", 0f, 50f, 100f));
        chart.setData(data);

        // 10 % of the data range above and under by default
        YAxis left = chart.getAxisLeft();
        assertEquals(-10f, left.getAxisMinimum(), 1e-4f);
        assertEquals(110f, left.getAxisMaximum(), 1e-4f);
        assertEquals(0f, chart.getXAxis().getAxisMinimum(), 0f);
        assertEquals(2f, chart.getXAxis().getAxisMaximum(), 0f);

        // With no spacing, the maximum fixed at 1 and the minimum taken from the data's 0, two
        // forced labels fall on exactly 0 and 1.
        left.setSpaceTop(0);
        left.setSpaceBottom(0);
        left.setAxisMaximum(1f);
        left.setLabelCount(2, true);
        chart.notifyDataSetChanged();
        assertEquals(0f, left.getAxisMinimum(), 0f);
        assertEquals(1f, left.getAxisMaximum(), 0f);
        assertArrayEquals(new float[]{0f, 1f}, left.mEntries, 0f);

        // unforced labels fall on round steps no finer than the granularity
        XAxis x = chart.getXAxis();
        // 287 over 6 labels is about 47.8, rounded up to 50, so labels are 0, 50, ... 250, and
        // entry 3 formats as "150".
        x.setAxisMinimum(0f);
        x.setAxisMaximum(287f);
        x.setGranularity(1f);
        x.setLabelCount(6, false);
        chart.notifyDataSetChanged();
        assertArrayEquals(new float[]{0f, 50f, 100f, 150f, 200f, 250f}, x.mEntries, 0f);
        assertEquals("150", x.getFormattedLabel(3));
    }

    @Test
    public void formatterMakesTheLabelsThatAreDrawn() {
        List<String> drawn = new ArrayList<>();
        LineChart chart = layout(new LineChart(RuntimeEnvironment.getApplication()));
        // This renderer records each label handed to drawLabel instead of painting it, so the test
        // sees the exact strings drawn.
        chart.setXAxisRenderer(new XAxisRenderer(chart.getViewPortHandler(), chart.getXAxis(), chart.getTransformer(YAxis.AxisDependency.LEFT)) {
            @Override
            protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
                drawn.add(formattedLabel);
            }
        });
        String[] times = {"08:00", "09:00", "10:00", "11:00"};
        chart.getXAxis().setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return times[(int) value] + "\n" + "05-12";
            }
        });
        // Four forced labels over x 0 to 3 land on 0, 1, 2 and 3, each mapped to a time and a
        // second line.
        chart.getXAxis().setLabelCount(4, true);
        LineData data = new LineData();
        data.addDataSet(line("Temp", 1f, 2f, 3f, 4f));
        chart.setData(data);
        draw(chart);
        assertEquals(Arrays.asList("08:00\n05-12", "09:00\n05-12", "10:00\n05-12", "11:00\n05-12"), drawn);

        // left as it is, the index formatter shows the label at the value's index
        assertEquals("b", new IndexAxisValueFormatter(new String[]{"a", "b"}).getFormattedValue(1f, null));
        // An index beyond the array gives an empty label rather than an exception.
        assertEquals("", new IndexAxisValueFormatter(new String[]{"a", "b"}).getFormattedValue(2f, null));
    }

    @Test
    public void touchSelectsTheNearestEntryTellsTheListenerAndRefreshesTheMarker() {
        Context context = RuntimeEnvironment.getApplication();
        LineChart chart = layout(new LineChart(context));
        LineData data = new LineData();
        LineDataSet low = line("Low", 0f, 1f, 2f, 3f, 4f);
        LineDataSet high = line("High", 10f, 11f, 12f, 13f, 14f);
        data.addDataSet(low);
        data.addDataSet(high);
        chart.setData(data);

        // selected keeps each entry and highlight the listener gets; nothing counts calls to
        // onNothingSelected.
        List<Object[]> selected = new ArrayList<>();
        int[] nothing = {0};
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                selected.add(new Object[]{e, h});
            }

            @Override
            public void onNothingSelected() {
                nothing[0]++;
            }
        });
        List<Entry> refreshed = new ArrayList<>();
        // The marker records each entry it is refreshed with and then does its normal refresh.
        MarkerView marker = new MarkerView(context, android.R.layout.simple_list_item_1) {
            @Override
            public void refreshContent(Entry e, Highlight highlight) {
                refreshed.add(e);
                super.refreshContent(e, highlight);
            }
        };
        marker.setChartView(chart);
        chart.setMarker(marker);
        draw(chart);

        // a touch a little right of x = 2, near the upper line
        Transformer trans = chart.getTransformer(YAxis.AxisDependency.LEFT);
        touch(chart, MotionEvent.ACTION_DOWN, trans.pixelX(2.2f), trans.pixelY(12.5f));
        touch(chart, MotionEvent.ACTION_UP, trans.pixelX(2.2f), trans.pixelY(12.5f));
        assertEquals(1, selected.size());
        assertSame(high.getEntryForIndex(2), selected.get(0)[0]);
        Highlight h = (Highlight) selected.get(0)[1];
        assertEquals(1, h.getDataSetIndex());
        assertEquals(2f, h.getX(), 0f);
        assertSame(h, chart.getHighlighted());

        // The next draw refreshes the marker once with that entry, and the highlight's draw
        // position is the pixel of the value (2, 12).
        draw(chart);
        assertEquals(Arrays.asList(high.getEntryForIndex(2)), refreshed);
        assertEquals(trans.pixelX(2f), h.getDrawX(), 0.01f);
        assertEquals(trans.pixelY(12f), h.getDrawY(), 0.01f);

        // a new data set clears the selection; a touch with nothing to select says so
        chart.setData(new LineData());
        assertNull(chart.getHighlighted());
        touch(chart, MotionEvent.ACTION_DOWN, 100f, 100f);
        assertEquals(1, nothing[0]);
    }

    @Test
    public void spectrumChartAndSlidePointsKeepTheirValues() {
        SpectrumLineChart chart = new SpectrumLineChart(RuntimeEnvironment.getApplication());
        LineData data = new LineData();
        LineDataSet spectrum = line("spectrum", 0f, 0.5f, 1f, 0.25f);
        spectrum.setDrawFilled(true);
        data.addDataSet(spectrum);
        chart.setData(data);
        // The spectrum chart hands back the same LineData it was given, and it must draw its
        // filled set without failing.
        assertSame(data, chart.getLineData());
        draw(layout(chart));

        // 8 * 60 = 480, moved by 30 to 510; y stays 65.
        SlideYChartPoint point = new SlideYChartPoint(8 * 60, 65f);
        point.setX(point.getX() + 30);
        assertEquals(510f, point.getX(), 0f);
        assertEquals(65f, point.getY(), 0f);

        ViewPortHandler handler = new ViewPortHandler();
        // 100 by 50 minus offsets 10, 5, 10, 5 leaves a content area from x 10 to 90 and y 5 to
        // 45.
        handler.setChartDimens(100f, 50f);
        handler.restrainViewPort(10f, 5f, 10f, 5f);
        Transformer trans = new Transformer(handler);
        // x 0 to 8 maps onto 10 to 90 and y 0 onto the bottom edge 45; pixel 50 gives (50 - 10) /
        // 80 * 8 = 4.
        trans.prepare(0f, 8f, 0f, 1f);
        assertEquals(10f, trans.pixelX(0f), 0f);
        assertEquals(90f, trans.pixelX(8f), 0f);
        assertEquals(45f, trans.pixelY(0f), 0f);
        assertEquals(4f, trans.valueX(50f), 1e-4f);
    }
}
