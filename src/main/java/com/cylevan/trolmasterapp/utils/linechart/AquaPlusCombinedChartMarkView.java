/*
 * Chart marker that shows schedule details for the highlighted x position of a line or combined
 * chart. setData supplies a map from integer x to a space-separated record, and refreshContent
 * fills the text views from that record's fields. setItemsVisibility chooses which rows and labels
 * appear, and the overridden draw places the marker beside the touch point.
 */
package com.cylevan.trolmasterapp.utils.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AquaPlusCombinedChartMarkView extends MarkerView {

    /**
     * Keyed by the entry's x truncated to int; must be set through setData before the first
     * highlight, since refreshContent reads it without a null check.
     */
    private HashMap<Integer, String> markViewMap;
    private final TextView tv_name;
    private final LinearLayout ll_start;
    private final TextView tv_start_number;
    private final LinearLayout ll_end;
    private final TextView tv_end_number;
    private final LinearLayout ll_set_point;
    private final TextView tv_set_point_number;
    private final LinearLayout ll_dry_back;
    private final TextView tv_dry_back_number;
    private final LinearLayout ll_feeding_time;
    private final TextView tv_feeding_time;
    private final TextView tv_feeding_time_number;
    private final LinearLayout ll_interval_time;
    private final TextView tv_interval_time_number;
    private final LinearLayout ll_repeat;
    private final TextView tv_repeat_number;
    private Context context;

    public AquaPlusCombinedChartMarkView(Context context) {
        super(context, R.layout.layout_aqua_plus_combined_markview);
        this.context = context;
        tv_name = findViewById(R.id.tv_name);
        ll_start = findViewById(R.id.ll_start);
        tv_start_number = findViewById(R.id.tv_start_number);
        ll_end = findViewById(R.id.ll_end);
        tv_end_number = findViewById(R.id.tv_end_number);
        ll_set_point = findViewById(R.id.ll_set_point);
        tv_set_point_number = findViewById(R.id.tv_set_point_number);
        ll_dry_back = findViewById(R.id.ll_dry_back);
        tv_dry_back_number = findViewById(R.id.tv_dry_back_number);
        ll_feeding_time = findViewById(R.id.ll_feeding_time);
        tv_feeding_time = findViewById(R.id.tv_feeding_time);
        tv_feeding_time_number = findViewById(R.id.tv_feeding_time_number);
        ll_interval_time = findViewById(R.id.ll_interval_time);
        tv_interval_time_number = findViewById(R.id.tv_interval_time_number);
        ll_repeat = findViewById(R.id.ll_repeat);
        tv_repeat_number = findViewById(R.id.tv_repeat_number);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // An x of 3.7 is truncated to key 3; a missing key leaves the views showing the previous
        // record.
        String markString = markViewMap.get((int) e.getX());
        if (markString != null) {
            ArrayList<String> markStringList = ToolUtils.getStringArrayList(markString, " ");
            // Position 8 is the schedule number, zero-padded, so "8" becomes "Schedule 08". A
            // non-integer value at position 4, 5, 7 or 8 throws NumberFormatException.
            tv_name.setText("Schedule " + String.format("%02d", Integer.parseInt(markStringList.get(8))));
            tv_start_number.setText(markStringList.get(0));
            tv_end_number.setText(markStringList.get(1));
            tv_set_point_number.setText(markStringList.get(2));
            tv_dry_back_number.setText(markStringList.get(3));
            // Position 4 is a count of seconds shown as minutes and seconds: 125 gives "02m05s".
            tv_feeding_time_number.setText(String.format("%02d", Integer.parseInt(markStringList.get(4)) / 60) + "m" + String.format("%02d", Integer.parseInt(markStringList.get(4)) % 60) + "s");
            // Position 5 is a count of seconds shown as hours and minutes, with leftover seconds
            // dropped: 5400 and 5459 both give "01hr30m".
            tv_interval_time_number.setText(String.format("%02d", Integer.parseInt(markStringList.get(5)) / 3600) + "hr" + String.format("%02d", Integer.parseInt(markStringList.get(5)) % 3600 / 60) + "m");
            int repeat = Integer.parseInt(markStringList.get(7));
            // Repeat counts above 99, e.g. 100, show as "INF"; 99 and below show the raw text.
            if (repeat > 99) {
                tv_repeat_number.setText("INF");
            } else {
                tv_repeat_number.setText(markStringList.get(7));
            }
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posx, float posy) {
        Chart chart = getChartView();
        if (chart instanceof LineChart || chart instanceof CombinedChart) {
            MPPointF offset = new MPPointF();
            float width = getWidth();
            float height = getHeight();
            float viewWidth = chart.getWidth();
            float viewHeight = chart.getHeight();
            // Flips the marker to the left of the point when it would pass the chart's right edge
            // plus a 10dp gap. At density 2.75, 10dp is 28px; with the chart 1080px wide and the
            // marker 300px, posx 800 gives 1128 > 1080, so offset.x = -328.
            if (viewWidth < (posx + width + dip2px(context, 10))) {
                offset.x = -(dip2px(context, 10) + getWidth());
            } else {
                offset.x = dip2px(context, 10);
            }
            int saveId = canvas.save();
            // offset.y stays 0, so posy is ignored and the marker is drawn from the chart's top
            // edge. The one-argument draw renders the view at the translated origin.
            canvas.translate(posx + offset.x, offset.y);
            draw(canvas);
            canvas.restoreToCount(saveId);
        } else {
            return;
        }
    }


    public int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 is 27.5, which gives 28.
        return (int) (dp * density + 0.5F);
    }

    public void setItemsVisibility(boolean isSchedule) {
        // The schedule layout hides set point and dry back, labels the time row "Feeding Time" and
        // shows repeat. The other layout does the reverse and uses "Max On Time".
        if (isSchedule) {
            ll_set_point.setVisibility(GONE);
            ll_dry_back.setVisibility(GONE);
            tv_feeding_time.setText("Feeding Time");
            ll_repeat.setVisibility(VISIBLE);
        } else {
            ll_set_point.setVisibility(VISIBLE);
            ll_dry_back.setVisibility(VISIBLE);
            tv_feeding_time.setText("Max On Time");
            ll_repeat.setVisibility(GONE);
        }
    }

    public void setData(HashMap<Integer, String> markViewMap) {
        this.markViewMap = markViewMap;
    }
}
