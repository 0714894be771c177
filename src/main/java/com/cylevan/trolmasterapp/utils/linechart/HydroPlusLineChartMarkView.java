/*
 * A popup marker for an MPAndroidChart LineChart that shows the time and each series value at the
 * touched point. setData supplies the history items, and refreshContent reads them by position,
 * using the entry's x value as the index. setUnit chooses between Fahrenheit and Celsius for the
 * temperature. refreshContent fills in one row for each dataset whose label it recognises, and
 * setItemsVisibility shows or hides rows using the same label keys. draw puts the popup to the
 * right of the touch, or to the left when it would pass the chart's right edge.
 */
package com.cylevan.trolmasterapp.utils.linechart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

/**
 * 图表标记点view
 *
 */
@SuppressLint("ViewConstructor")
public class HydroPlusLineChartMarkView extends MarkerView {

    /**
     * Kept for the dp-to-px conversion in draw.
     */
    private Context context;
    private LineData lineData;
    /**
     * Each entry's x value is used as the index into this list. setData must be called before a
     * marker is shown, and the list must line up with the chart's x positions.
     */
    private List<HydroPlusHistoryJsonBean.ItemsDTO> items;
    private String unit;

    private final TextView tv_time;

    private final LinearLayout ll_temp;
    private final TextView tv_temp_number;
    private final TextView tv_temp_unit;

    private final LinearLayout ll_humid;
    private final TextView tv_humid_number;

    private final LinearLayout ll_co2;
    private final TextView tv_co2_number;

    private final LinearLayout ll_vpd;
    private final TextView tv_vpd_number;

    private final LinearLayout ll_light;
    private final TextView tv_light_number;

    /**
     * Inflates the marker layout once and looks up every row and text view a single time, so that
     * refreshContent only has to change text.
     */
    public HydroPlusLineChartMarkView(Context context) {
        super(context, R.layout.layout_hydro_markview);
        this.context = context;

        tv_time = findViewById(R.id.tv_time);

        ll_temp = findViewById(R.id.ll_temp);
        tv_temp_number = findViewById(R.id.tv_temp_number);
        tv_temp_unit = findViewById(R.id.tv_temp_unit);

        ll_humid = findViewById(R.id.ll_humid);
        tv_humid_number = findViewById(R.id.tv_humid_number);

        ll_co2 = findViewById(R.id.ll_co2);
        tv_co2_number = findViewById(R.id.tv_co2_number);

        ll_vpd = findViewById(R.id.ll_vpd);
        tv_vpd_number = findViewById(R.id.tv_vpd_number);

        ll_light = findViewById(R.id.ll_light);
        tv_light_number = findViewById(R.id.tv_light_number);
    }

    /**
     * Stores the caller's list reference. Item i must belong to the chart entry at x = i.
     */
    public void setData(List<HydroPlusHistoryJsonBean.ItemsDTO> items) {
        this.items = items;
    }

    public void setUnit(String unit){
        this.unit = unit;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart<?> chart = getChartView(); // 获取当前 MarkerView 对应的 Chart
        if(chart instanceof LineChart) {
            List<ILineDataSet> lineDataSets = ((LineChart) chart).getLineData().getDataSets();
            // Only datasets whose labels match a case below update their row. A row whose series
            // is missing from the chart keeps its previous text.
            for (int i = 0; i < lineDataSets.size(); i++) {
                switch (((LineDataSet) lineDataSets.get(i)).getLabel()) {
                    case "Temp":
                        // Stored temperatures are shown as-is for "F" and converted with FToC for
                        // "C". Any other unit leaves the previous text. A null unit is taken as
                        // "F".
                        switch (unit != null ? unit : "F"){
                            case "F":
                                // Example: an entry at x = 3.0 is cast to 3 and reads
                                // items.get(3). A fractional x would be truncated.
                                tv_temp_number.setText(String.valueOf(items.get((int) e.getX()).getTp()));
                                tv_temp_unit.setText("℉");
                                break;
                            case "C":
                                tv_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getTp()));
                                tv_temp_unit.setText("℃");
                                break;
                        }
                        break;
                    case "Humid":
                        // Humidity, CO2, VPD and light are shown as stored, with no unit
                        // conversion.
                        tv_humid_number.setText(String.valueOf(items.get((int) e.getX()).getHy()));
                        break;
                    case "CO2":
                        tv_co2_number.setText(String.valueOf(items.get((int) e.getX()).getCo2()));
                        break;
                    case "VPD":
                        tv_vpd_number.setText(String.valueOf(items.get((int) e.getX()).getVpd()));
                        break;
                    case "Light":
                        tv_light_number.setText(String.valueOf(items.get((int) e.getX()).getLp()));
                        break;
                }
            }
            // 设置时间
            tv_time.setText((items.get((int) e.getX())).getCt_tm());
            // The base MarkerView measures and lays out the view again here, so the resized text
            // is used for the width and height read in draw.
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
                // Example: at density 2, 10dp is 20px. With a chart 1080px wide, a marker 300px
                // wide and posX 800: 300 + 800 + 20 = 1120 > 1080, so the offset is -(20 + 300) =
                // -320 and the marker spans x 480 to 780, left of the touch. Otherwise it starts
                // 20px to the right.
                mOffset.x = -(dip2px(context,10) + getWidth());
            } else {
                mOffset.x = dip2px(context,10);
            }

            // 绘制MarkerView内容
            int saveId = canvas.save();
            // Only the horizontal position follows the touch. mOffset.y stays 0, so the popup is
            // always drawn from the chart's top edge whatever posY is.
            canvas.translate(posX + mOffset.x, mOffset.y); // 添加偏移
            draw(canvas);
            // Restoring the canvas keeps the translation from moving anything the chart draws
            // afterwards.
            canvas.restoreToCount(saveId);
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 is 27.5 + 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置项目可见性
     */
    public void setItemsVisibility(String key,boolean value) {
       // The keys match the dataset labels handled in refreshContent, and any other key is
       // ignored. GONE removes the row from the layout, so the next measure makes the marker
       // shorter.
       switch (key){
           case "Temp":
               if(value) {
                   ll_temp.setVisibility(View.VISIBLE);
               }else {
                   ll_temp.setVisibility(View.GONE);
               }

               break;
           case "Humid":
               if(value) {
                   ll_humid.setVisibility(View.VISIBLE);
               }else {
                   ll_humid.setVisibility(View.GONE);
               }
               break;
           case "CO2":
               if(value) {
                   ll_co2.setVisibility(View.VISIBLE);
               }else {
                   ll_co2.setVisibility(View.GONE);
               }

               break;
           case "VPD":
               if(value) {
                   ll_vpd.setVisibility(View.VISIBLE);
               }else {
                   ll_vpd.setVisibility(View.GONE);
               }
               break;
           case "Light":
               if(value) {
                   ll_light.setVisibility(View.VISIBLE);
               }else {
                   ll_light.setVisibility(View.GONE);
               }
               break;
       }
    }
}
