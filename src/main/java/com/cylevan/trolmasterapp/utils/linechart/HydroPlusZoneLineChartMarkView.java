/*
 * A popup marker for an MPAndroidChart LineChart that compares an average series with a zone
 * series at the touched point. setData supplies three parallel lists that are indexed by the
 * entry's x value: items for the time text, and avgList and zoneList for the two values.
 * refreshContent formats both values for the chosen unit. It also works out the zone's percentage
 * difference from the average and shows it with an arrow icon and a colour chosen by the sign of
 * avg minus zone. draw and setItemsVisibility place the popup and toggle its rows.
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
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusZoneJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;
import java.util.Locale;

/**
 * 图表标记点view
 *
 */
@SuppressLint("ViewConstructor")
public class HydroPlusZoneLineChartMarkView extends MarkerView {

    /**
     * Used to load the arrow drawables and to convert dp to px.
     */
    private Context context;
    private LineData lineData;
    /**
     * items, avgList and zoneList are read with the same index, so they must have matching lengths
     * and order.
     */
    private List<HydroPlusZoneJsonBean.ItemsDTO> items;
    private List<Float> avgList;
    private List<Float> zoneList;
    /**
     * Handled codes are "0" (mS/cm), "1" (ppm), "C" and "F". Any other string is shown as the unit
     * label. It must be set before a marker is shown, because the switch has no fallback for null.
     */
    private String unit;

    private final TextView tv_time;

    private final LinearLayout ll_avg;
    private final TextView tv_avg_number;
    private final TextView tv_avg_unit;

    private final LinearLayout ll_zone;
    private final TextView tv_zone_number;
    private final TextView tv_zone_unit;

    private final TextView tv_contrast;

    public HydroPlusZoneLineChartMarkView(Context context) {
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
     * Stores the three list references as given. refreshContent reads all of them at the entry's x
     * index.
     */
    public void setData(List<HydroPlusZoneJsonBean.ItemsDTO> items, List<Float> avgList, List<Float> zoneList) {
        this.avgList = avgList;
        this.items = items;
        this.zoneList = zoneList;
    }

    public void setUnit(String unit){
        this.unit = unit;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart<?> chart = getChartView(); // 获取当前 MarkerView 对应的 Chart
        if(chart instanceof LineChart) {
            List<ILineDataSet> lineDataSets = ((LineChart) chart).getLineData().getDataSets();
            //当前Avg
            Float avg = avgList.get((int) e.getX());
            //当前Zone
            Float zone = zoneList.get((int) e.getX());
            //当前Avg与Zone的对比(差异)
            String contrast = avg == 0 ? "--" : String.format(Locale.CHINA,"%.2f",(Math.abs(avg-zone)/avg*100));

            switch (unit){
                case "0":
                    tv_avg_number.setText(String.valueOf(avg));
                    tv_avg_unit.setText("mS/cm");

                    tv_zone_number.setText(String.valueOf(zone));
                    tv_zone_unit.setText("mS/cm");
                    break;
                case "1":
                    // For "1", both values are converted from mS/cm to ppm. For "0", the stored
                    // mS/cm values are shown as they are.
                    tv_avg_number.setText(ToolUtils.mSToPPM(avg));
                    tv_avg_unit.setText("ppm");

                    tv_zone_number.setText(ToolUtils.mSToPPM(zone));
                    tv_zone_unit.setText("ppm");
                    break;
                case "C":
                    // Stored values are in Fahrenheit: "C" converts them with FToC, while "F"
                    // shows them unchanged.
                    tv_avg_number.setText(ToolUtils.FToC(avg));
                    tv_avg_unit.setText("℃");

                    tv_zone_number.setText(ToolUtils.FToC(zone));
                    tv_zone_unit.setText("℃");
                    break;
                case "F":
                    tv_avg_number.setText(String.valueOf(avg));
                    tv_avg_unit.setText("℉");

                    tv_zone_number.setText(String.valueOf(zone));
                    tv_zone_unit.setText("℉");
                    break;
                default:
                    tv_avg_number.setText(String.valueOf(avg));
                    // An unrecognised unit code becomes the label next to the raw numbers.
                    tv_avg_unit.setText(unit);

                    tv_zone_number.setText(String.valueOf(zone));
                    tv_zone_unit.setText(unit);
                    break;
            }

            // When the two values are equal, the difference is not negative, so the down icon and
            // red text are used.
            if(avg-zone<0){
                //差异数值为负 Zone大于Avg
                Drawable drawable  = context.getDrawable(R.mipmap.icon_zone_rateup);
                // setCompoundDrawables uses the drawable's existing bounds, so the icon is given a
                // 6dp square first. Without bounds it would not be drawn at a usable size.
                drawable.setBounds(0,0,ToolUtils.dip2px(context,6),ToolUtils.dip2px(context,6));
                tv_contrast.setCompoundDrawables(drawable,null,null,null);
                tv_contrast.setCompoundDrawablePadding(ToolUtils.dip2px(context,4));
                // Because of Math.abs, the percentage carries no sign when avg is positive. The
                // icon and text colour show which value is larger.
                tv_contrast.setText(contrast + "%");
                tv_contrast.setTextColor(Color.WHITE);
            }else{
                //差异不为负 Zone不大于Avg
                Drawable drawable  = context.getDrawable(R.mipmap.icon_zone_ratedown);
                drawable.setBounds(0,0,ToolUtils.dip2px(context,6),ToolUtils.dip2px(context,6));
                tv_contrast.setCompoundDrawables(drawable,null,null,null);
                tv_contrast.setCompoundDrawablePadding(ToolUtils.dip2px(context,4));
                tv_contrast.setText(contrast + "%");
                tv_contrast.setTextColor(Color.RED);
            }
            // 设置时间
            tv_time.setText((items.get((int) e.getX())).getCt_tm());
            // The base MarkerView measures and lays out the view again, so the sizes read in draw
            // match the new text.
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // 获取当前MarkerView对应的图表
        Chart<?> chart = getChartView();
        if(chart instanceof LineChart) {
            MPPointF mOffset = new MPPointF();
            // 获取此MarkerView的宽度和高度
            float width = getWidth();
            float height = getHeight();

            // 获取图表宽度
            float chartWidth = chart.getWidth();
            // 获取图表高度
            float chartHeight = chart.getHeight();

            // 当MarkerView超出图表右边界时，将其显示在触摸点左侧
            if (chartWidth < width + posX + dip2px(context,10)) {
                // This is the same flip rule as the other marker: the popup moves to the left of
                // the touch when it would cross the chart's right edge by the 10dp margin.
                mOffset.x = -(dip2px(context,10) + getWidth());
            } else {
                mOffset.x = dip2px(context,10);
            }

            // 绘制MarkerView内容
            int saveId = canvas.save();
            // The vertical offset stays 0, so the popup is pinned to the chart's top edge whatever
            // posY is.
            canvas.translate(posX + mOffset.x, mOffset.y); // 添加偏移
            draw(canvas);
            canvas.restoreToCount(saveId);
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 6dp at density 3
        // is 18.5, which truncates to 18px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置项目可见性
     */
    public void setItemsVisibility(String key,boolean value) {
        // Only "AVG" and "Zone" are recognised. The contrast and time views are always visible.
        switch (key) {
            case "AVG":
                if (value) {
                    ll_avg.setVisibility(View.VISIBLE);
                } else {
                    ll_avg.setVisibility(View.GONE);
                }

                break;
            case "Zone":
                if (value) {
                    ll_zone.setVisibility(View.VISIBLE);
                } else {
                    ll_zone.setVisibility(View.GONE);
                }
                break;
        }

    }
}
