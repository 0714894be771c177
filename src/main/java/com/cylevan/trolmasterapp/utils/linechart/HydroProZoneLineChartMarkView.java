/*
 * Fills a chart marker that compares one zone's series against the average series at the
 * highlighted x index. setData supplies the records, used only for timestamps, and the two value
 * lists. setUnit picks the unit. refreshContent reads all three lists at the entry's x and shows
 * both values, the percentage gap between them and an up or down icon. draw shifts the marker 10dp
 * beside the point and moves it to the left near the right edge.
 */
package com.cylevan.trolmasterapp.utils.linechart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProZoneJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;
import java.util.Locale;

public class HydroProZoneLineChartMarkView extends MarkerView {

    private Context context;
    private List<HydroProZoneJsonBean.ItemsDTO> items;
    private LineData lineData;

    private final TextView tv_time;

    private final LinearLayout ll_avg;
    private final TextView tv_avg_number, tv_avg_unit;

    private final LinearLayout ll_zone;
    private final TextView tv_zone_number, tv_zone_unit;

    private final TextView tv_contrast; // 对比偏差

    private String unit; // 单位：C、F 为温度，0 为 mS/cm，1 为 ppm

    /**
     * Both lists, and items, need an element at every x the chart can highlight, and the same
     * index in each must refer to the same moment.
     */
    private List<Float> avgList, zoneList;


    public HydroProZoneLineChartMarkView(Context context) {
        super(context, R.layout.layout_hydro_zone_markview);

        this.context = context;

        tv_time = findViewById(R.id.tv_time);

        ll_avg = findViewById(R.id.ll_avg);
        tv_avg_number = findViewById(R.id.tv_avg_number);
        tv_avg_unit = findViewById(R.id.tv_avg_unit);

        ll_zone = findViewById(R.id.ll_zone);
        tv_zone_number = findViewById(R.id.tv_zone_number);
        tv_zone_unit = findViewById(R.id.tv_zone_unit);

        tv_contrast = findViewById(R.id.tv_contrast);

    }


    /**
     * Must be called before the first highlight, because refreshContent indexes these lists
     * directly.
     */
    public void setData(List<HydroProZoneJsonBean.ItemsDTO> items, List<Float> avgList, List<Float> zoneList) {
        this.avgList = avgList;
        this.items = items;
        this.zoneList = zoneList;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @SuppressLint({"NonConstantResourceId", "DefaultLocale"})
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        Chart chartView = getChartView();

        if (chartView instanceof LineChart) {
            LineChart lineChart;
            lineChart = (LineChart) chartView;
            lineChart.getLineData().getDataSets();
            // 区域值相对平均值的偏差百分比
            float contrast;
            // The gap is taken relative to the average. For avg 80 and zone 84: |80 - 84| / 80 *
            // 100 = 5.0, shown as "5.00". With an average of 0, float division yields infinity or
            // NaN, which the next line replaces with "--".
            contrast = Math.abs(avgList.get((int) e.getX()) - zoneList.get((int) e.getX())) / avgList.get((int) e.getX()) * 100;
            // Locale.CHINA fixes the decimal separator to a dot whatever the device locale is.
            String format = avgList.get((int) e.getX()) == 0 ? "--" : String.format(Locale.CHINA, "%.2f", contrast);
            switch (unit) {
                case "F":
                    tv_avg_number.setText(String.valueOf(avgList.get((int) e.getX())));
                    tv_avg_unit.setText("℉");
                    tv_zone_number.setText(String.valueOf(zoneList.get((int) e.getX())));
                    tv_zone_unit.setText("℉");
                    break;
                case "C":
                    tv_avg_number.setText(ToolUtils.FToC(avgList.get((int) e.getX())));
                    tv_avg_unit.setText("℃");
                    tv_zone_number.setText(ToolUtils.FToC(zoneList.get((int) e.getX())));
                    tv_zone_unit.setText("℃");
                    break;
                case "0":
                    tv_avg_number.setText(String.valueOf(avgList.get((int) e.getX())));
                    tv_avg_unit.setText("mS/cm");
                    tv_zone_number.setText(String.valueOf(zoneList.get((int) e.getX())));
                    tv_zone_unit.setText("mS/cm");
                    break;
                case "1":
                    tv_avg_number.setText(ToolUtils.mSToPPM(avgList.get((int) e.getX())));
                    tv_avg_unit.setText("ppm");
                    tv_zone_number.setText(ToolUtils.mSToPPM(zoneList.get((int) e.getX())));
                    tv_zone_unit.setText("ppm");
                    break;
                // Any other unit string shows the raw values and uses the string itself as the
                // unit label.
                default:
                    tv_avg_number.setText(String.valueOf(avgList.get((int) e.getX())));
                    tv_avg_unit.setText(unit);
                    tv_zone_number.setText(String.valueOf(zoneList.get((int) e.getX())));
                    tv_zone_unit.setText(unit);
                    break;

            }
            // A zone above the average gets the up icon in white. A zone at or below the average
            // gets the down icon in red, so equal values show the down icon with 0.00%.
            if ((avgList.get((int) e.getX()) - zoneList.get((int) e.getX())) < 0) {
                Drawable drawable = context.getDrawable(R.mipmap.icon_zone_rateup);
                // setCompoundDrawables uses the drawable's own bounds, so the icon is given an
                // explicit 6dp square before being attached.
                drawable.setBounds(0, 0, ToolUtils.dip2px(context, 6), ToolUtils.dip2px(context, 6));
                tv_contrast.setCompoundDrawables(drawable, null, null, null);
                tv_contrast.setCompoundDrawablePadding(ToolUtils.dip2px(context, 4));
                tv_contrast.setText(format + "%");
                tv_contrast.setTextColor(Color.WHITE);
            } else {
                Drawable drawable = context.getDrawable(R.mipmap.icon_zone_ratedown);
                drawable.setBounds(0, 0, ToolUtils.dip2px(context, 6), ToolUtils.dip2px(context, 6));
                tv_contrast.setCompoundDrawables(drawable, null, null, null);
                tv_contrast.setCompoundDrawablePadding(ToolUtils.dip2px(context, 4));
                tv_contrast.setText(format + "%");
                tv_contrast.setTextColor(Color.RED);
            }
            // The timestamp is taken from items at the same index as the two values.
            tv_time.setText(items.get((int) e.getX()).getCt_tm());

            // super.refreshContent lays out the marker after the text changes, so draw sees the
            // new width.
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float poxX, float posY) {
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            MPPointF mpPointF = new MPPointF();
            float width = getWidth();
            float height = getHeight();
            float chartWidth = chartView.getWidth();
            float chartHeight = chartView.getHeight();
            // When the 10dp gap plus the marker width would pass the chart's right edge, the
            // marker moves to the left of the point with the same gap.
            if (chartWidth < (width + poxX + dip2px(context, 10))) {
                mpPointF.x = -(dip2px(context, 10) + getWidth());
            } else {
                mpPointF.x = dip2px(context, 10);
            }
            /* 自定义右侧显示 */
            int i = canvas.save();
            canvas.translate(poxX + mpPointF.x, mpPointF.y);
            draw(canvas);
            canvas.restoreToCount(i);
        }
    }


    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Only the average and zone rows can be hidden. The contrast and time texts always stay
     * visible.
     */
    public void setItemsVisibility(String key, boolean bool) {
        switch (key) {
            case "AVG":
                if (bool) {
                    ll_avg.setVisibility(View.VISIBLE);
                } else {
                    ll_avg.setVisibility(View.GONE);
                }

                break;
            case "Zone":
                if (bool) {
                    ll_zone.setVisibility(View.VISIBLE);
                } else {
                    ll_zone.setVisibility(View.GONE);
                }
                break;
        }
    }



}
