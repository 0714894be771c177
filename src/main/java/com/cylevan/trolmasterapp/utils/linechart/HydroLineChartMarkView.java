/*
 * Tooltip for a hydro history line chart. On each highlight it fills the temperature, humidity,
 * CO2, VPD and light rows from the record at the entry's x index, then draws itself beside the
 * point. setData supplies the records and setUnit the temperature unit, and both are read at
 * highlight time. setItemsVisibility collapses rows for series that are not plotted. draw places
 * the marker 10dp right of the point, or flips it to the left when it would pass the chart's right
 * edge.
 */
package com.cylevan.trolmasterapp.utils.linechart;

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
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroHistoryJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

/**
 * Rows fill only for datasets labelled "Temp", "Humid", "CO2", "VPD" or "Light", so the chart's
 * datasets must be built with those exact labels.
 */
public class HydroLineChartMarkView extends MarkerView {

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
    private Context context;

    private final TextView tv_time;

    /**
     * Indexed by (int) e.getX(), so x values must be list positions, and a fractional x truncates
     * to the lower index.
     */
    private List<HydroHistoryJsonBean.ItemsDTO> items;
    private LineData lineData;

    /**
     * Matched against "F" and "C" in refreshContent; null is taken as "F". Any other value leaves
     * the temperature row unchanged.
     */
    private String unit;


    public HydroLineChartMarkView(Context context) {
        super(context, R.layout.layout_hydro_markview);
        this.context = context;

        this.tv_time = findViewById(R.id.tv_time);

        this.ll_temp = findViewById(R.id.ll_temp);

        this.tv_temp_number = findViewById(R.id.tv_temp_number);
        this.tv_temp_unit = findViewById(R.id.tv_temp_unit);

        this.ll_humid = findViewById(R.id.ll_humid);
        this.tv_humid_number = findViewById(R.id.tv_humid_number);

        this.ll_co2 = findViewById(R.id.ll_co2);
        this.tv_co2_number = findViewById(R.id.tv_co2_number);

        this.ll_vpd = findViewById(R.id.ll_vpd);
        this.tv_vpd_number = findViewById(R.id.tv_vpd_number);

        this.ll_light = findViewById(R.id.ll_light);
        this.tv_light_number = findViewById(R.id.tv_light_number);
    }

    public void setData(List<HydroHistoryJsonBean.ItemsDTO> items) {
        this.items = items;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Every dataset's label picks a row, and all rows read the record at the same x. The
     * temperature row alone shows "----" when x is past the end of the list. The other rows and
     * the time call items.get directly, so for them x must lie within the list.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chart = getChartView();
        if (chart instanceof LineChart) {
            LineChart lineChart = (LineChart) chart;
            LineData lineData = lineChart.getLineData();
            List<ILineDataSet> iLineDataSets = lineData.getDataSets();
            for (int i = 0; i < iLineDataSets.size(); i++) {
                switch (((LineDataSet) iLineDataSets.get(i)).getLabel()) {
                    case "Humid":
                        this.tv_humid_number.setText(String.valueOf(items.get((int) e.getX()).getHy()));
                        break;
                    case "Temp":
                        // "F" prints the record value as is, while "C" converts its float value
                        // with ToolUtils.FToC.
                        switch (unit != null ? unit : "F") {
                            case "F":
                                if ((int) e.getX() >= items.size()) {
                                    tv_temp_number.setText("----");
                                } else {
                                    tv_temp_number.setText(String.valueOf(items.get((int) e.getX()).getTp()));
                                }

                                tv_temp_unit.setText("℉");
                                break;
                            case "C":
                                if ((int) e.getX() >= items.size()) {
                                    tv_temp_number.setText("----");
                                } else {
                                    tv_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getTp().floatValue()));
                                }

                                tv_temp_unit.setText("℃");
                                break;
                        }
                        break;
                    case "CO2":
                        this.tv_co2_number.setText(String.valueOf(items.get((int) e.getX()).getCo2()));
                        break;
                    case "VPD":
                        this.tv_vpd_number.setText(String.valueOf(items.get((int) e.getX()).getVpd()));
                        break;
                    case "Light":
                        // 65535 marks a missing light reading
                        if (items.get((int) e.getX()).getLp() == null || items.get((int) e.getX()).getLp().intValue() == 65535) {
                            this.tv_light_number.setText("----");
                        } else {
                            this.tv_light_number.setText(String.valueOf(items.get((int) e.getX()).getLp()));
                        }

                        break;
                }
            }
            tv_time.setText(items.get((int) e.getX()).getCt_tm());
            // The base MarkerView measures and lays out the view here, after the text is set, so
            // the marker's size fits the new values.
            super.refreshContent(e, highlight);
        }
    }

    /**
     * Minus width and height puts the bottom-right corner on the point under MarkerView's default
     * placement. The draw below sets its own offset.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart = getChartView();
        if (chart instanceof LineChart) {
            MPPointF offset = new MPPointF();
            // 获得MarkView的宽
            float mWidth = this.getWidth();
            // 获得mChart的宽
            float width = ((LineChart) chart).getWidth();

            // 如果点的x坐标加上MarkView的宽和10dp的距离大于chart的宽的距离
            if (width < posX + mWidth + dip2px(context, 10)) {
                // x坐标的偏移量为负的宽
                offset.x = -(getWidth() + dip2px(context, 10));
            } else {
                // x的偏移量为dp10
                offset.x = dip2px(context, 10);
            }
            // The translate uses y = 0 rather than posY, so the marker hangs from the chart's top
            // edge. For example, with a 720px chart, a 200px marker and density 2 (20px gap), posX
            // 600 gives 600 + 200 + 20 > 720, so x = 600 - 220 = 380.
            offset.y = 0;
            // 保存当前状态
            int saveId = canvas.save();
            // translate to the correct position and draw
            canvas.translate(posX + offset.x, offset.y);
            // View.draw paints the layout at the translated origin, and restoreToCount removes the
            // translate before the chart keeps drawing.
            this.draw(canvas);
            canvas.restoreToCount(saveId);
        }
    }

    /**
     * Rounds positive dp to the nearest pixel. For example, 10dp at density 1.5 gives 15 + 0.5,
     * which truncates to 15.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Collapses rows with GONE so they take no space. Names other than the five labels are
     * ignored.
     */
    public void setItemsVisibility(String str, boolean visibility) {
        switch (str) {
            case "Temp":
                if (visibility) {
                    ll_temp.setVisibility(View.VISIBLE);
                } else {
                    ll_temp.setVisibility(View.GONE);
                }
                break;
            case "VPD":
                if (visibility) {
                    ll_vpd.setVisibility(View.VISIBLE);
                } else {
                    ll_vpd.setVisibility(View.GONE);
                }
                break;
            case "Humid":
                if (visibility) {
                    ll_humid.setVisibility(View.VISIBLE);
                } else {
                    ll_humid.setVisibility(View.GONE);
                }
                break;
            case "Light":
                if (visibility) {
                    ll_light.setVisibility(View.VISIBLE);
                } else {
                    ll_light.setVisibility(View.GONE);
                }
                break;
            case "CO2":
                if (visibility) {
                    ll_co2.setVisibility(View.VISIBLE);
                } else {
                    ll_co2.setVisibility(View.GONE);
                }
                break;
        }
    }
}
