/*
 * Fills a chart marker with the readings of one history record whenever a point on a line chart is
 * highlighted. The caller hands over the records through setData, the display units through
 * setUnit and the rows to show through setItemsVisibility. refreshContent then uses the entry's x
 * value as an index into the records and rewrites one row for each data set, matching rows by data
 * set label. draw places the marker beside the point instead of centering it on the point, and
 * switches sides near the chart's right edge. refreshContent reads the record list directly, so
 * setData must run before the first highlight.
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
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProHistoryJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class HydroProLineChartMarkView extends MarkerView {

    private Context context;
    /**
     * Records are indexed by chart x value: an entry at x = 3 reads items.get(3), so the chart's x
     * values must be list positions starting at 0.
     */
    private List<HydroProHistoryJsonBean.ItemsDTO> items;
    private LineData lineData;

    private final TextView tv_time;

    private final LinearLayout ll_temp;
    private final TextView tv_temp_number, tv_temp_unit;

    private final LinearLayout ll_humid;
    private final TextView tv_humid_number;

    private final LinearLayout ll_co2;
    private final TextView tv_co2_number;

    private final LinearLayout ll_vpd;
    private final TextView tv_vpd_number;

    private final LinearLayout ll_light;
    private final TextView tv_light_number;

    private final LinearLayout ll_moist;
    private final TextView tv_moist_number;

    private final LinearLayout ll_medium_ec;
    private final TextView tv_medium_ec_number, tv_medium_ec_unit;

    private final LinearLayout ll_medium_temp;
    private final TextView tv_medium_temp_number, tv_medium_temp_unit;


    /**
     * Record temperatures are shown as stored under "F" and converted through ToolUtils.FToC under
     * "C". Any other string leaves the temperature rows as they were.
     */
    private String unitTemp = "F"; // 温度单位 C F
    /**
     * "0" shows the stored EC value labelled ms/cm, and "1" converts it through ToolUtils.mSToPPM
     * and labels it ppm. Any other string leaves the EC row untouched.
     */
    private String unitEC = "0";

    /**
     * Inflates the marker layout and looks up each row container and text view once, so
     * refreshContent and setItemsVisibility only touch cached views.
     */
    public HydroProLineChartMarkView(Context context) {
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

        ll_moist = findViewById(R.id.ll_moist);
        tv_moist_number = findViewById(R.id.tv_moist_number);

        ll_medium_ec = findViewById(R.id.ll_medium_ec);
        tv_medium_ec_number = findViewById(R.id.tv_medium_ec_number);
        tv_medium_ec_unit = findViewById(R.id.tv_medium_ec_unit);

        ll_medium_temp = findViewById(R.id.ll_medium_temp);
        tv_medium_temp_number = findViewById(R.id.tv_medium_temp_number);
        tv_medium_temp_unit = findViewById(R.id.tv_medium_temp_unit);
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show up on the next highlight.
     */
    public void setData(List<HydroProHistoryJsonBean.ItemsDTO> items) {
        this.items = items;
    }

    /**
     * type is the temperature unit shared by the air and medium temperature rows. A null for
     * either argument is read as "F" or "0" in refreshContent.
     */
    public void setUnit(String type, String unitEC) {
        unitTemp = type;
        this.unitEC = unitEC;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        Chart chartView = getChartView();

        // Content is only refreshed when the host is a LineChart. For other hosts the marker keeps
        // its previous text and super.refreshContent is not called.
        if (chartView instanceof LineChart) {
            LineChart lineChart;
            lineChart = (LineChart) chartView;
            List<ILineDataSet> dataSets = lineChart.getLineData().getDataSets();

            // Rows are only rewritten when a data set with exactly that label is on the chart.
            // Rows for absent series keep their old text, and setItemsVisibility is what hides
            // them.
            for (int i = 0; i < dataSets.size(); i++) {
                LineDataSet lineDataSet = (LineDataSet) dataSets.get(i);
                String label = lineDataSet.getLabel();
                // Labels are compared case-sensitively, and a label not listed here is skipped.
                switch (label) {
                    case "Temp":
                        switch (unitTemp != null ? unitTemp : "F") {
                            case "F":
                                // When x is past the last record, for example x = 10 with 10
                                // records, the temperature row shows "----" instead of reading the
                                // list.
                                if ((int)e.getX() >= items.size()){
                                    tv_temp_number.setText("----");
                                }else {
                                    tv_temp_number.setText(String.valueOf(items.get((int) e.getX()).getTp()));
                                }
                                tv_temp_unit.setText("℉");
                                break;
                            case "C":
                                if ((int)e.getX() >= items.size()){
                                    tv_temp_number.setText("----");
                                }else {
                                    tv_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getTp()));
                                }
                                tv_temp_unit.setText("℃");
                                break;
                            default:
                                break;
                        }
                        break;
                    case "Humid":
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
                    case "Moist":
                        tv_moist_number.setText(String.valueOf(items.get((int) e.getX()).getMst()));
                        break;
                    case "Medium EC":
                        // 未设置单位时按 mS/cm 显示
                        switch (unitEC != null ? unitEC : "0") {
                            case "0":
                                tv_medium_ec_number.setText(String.valueOf(items.get((int) e.getX()).getMedium_ec()));
                                tv_medium_ec_unit.setText("ms/cm");
                                break;
                            case "1":
                                // A null EC value is converted as "0", so the row shows the ppm
                                // figure for zero instead of passing null to the converter.
                                String value = items.get((int) e.getX()).getMedium_ec();
                                if (value != null) {
                                    tv_medium_ec_number.setText(ToolUtils.mSToPPM(items.get((int) e.getX()).getMedium_ec()));
                                } else {
                                    tv_medium_ec_number.setText(ToolUtils.mSToPPM("0"));
                                }
                                tv_medium_ec_unit.setText("ppm");
                                break;
                            default:
                                break;
                        }
                        break;
                    case "Medium Temp":
                        // 未设置单位时按 ℉ 显示
                        switch (unitTemp != null ? unitTemp : "F") {
                            case "F":
                                tv_medium_temp_number.setText(String.valueOf(items.get((int) e.getX()).getMedium_tp()));
                                tv_medium_temp_unit.setText("℉");
                                break;
                            case "C":
                                tv_medium_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getMedium_tp()));
                                tv_medium_temp_unit.setText("℃");
                                break;
                            default:
                                break;
                        }
                        break;
                }
            }
            // The time comes from the same record as the readings. It is set after the loop, so it
            // updates even when no data set label matched.
            tv_time.setText(items.get((int) e.getX()).getCt_tm());

            // super.refreshContent measures and lays out the marker, so it has to follow the text
            // changes for getWidth and getHeight in draw to match the new content.
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffset() {
        // This offset puts the marker's bottom-right corner on the point. The draw override below
        // does not read it.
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
            // Flips the marker to the left of the point when it would run past the right edge of
            // the chart. For example, with a 300 px marker, a 1080 px chart, x = 900 and 10dp = 28
            // px: 1228 > 1080, so x becomes -328 and the marker starts at 572.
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


    /**
     * Converts dp to pixels, rounding to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5
     * = 28 px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * GONE removes a row from layout, so the marker shrinks instead of leaving a gap. Keys must
     * equal the data set labels handled in refreshContent, and an unknown key changes nothing.
     */
    public void setItemsVisibility(String key, boolean bool) {
        switch (key) {
            case "Temp":
                if (bool) {
                    ll_temp.setVisibility(View.VISIBLE);
                } else {
                    ll_temp.setVisibility(View.GONE);
                }

                break;
            case "Humid":
                if (bool) {
                    ll_humid.setVisibility(View.VISIBLE);
                } else {
                    ll_humid.setVisibility(View.GONE);
                }
                break;
            case "CO2":
                if (bool) {
                    ll_co2.setVisibility(View.VISIBLE);
                } else {
                    ll_co2.setVisibility(View.GONE);
                }
                break;
            case "VPD":
                if (bool) {
                    ll_vpd.setVisibility(View.VISIBLE);
                } else {
                    ll_vpd.setVisibility(View.GONE);
                }
                break;
            case "Light":
                if (bool) {
                    ll_light.setVisibility(View.VISIBLE);
                } else {
                    ll_light.setVisibility(View.GONE);
                }
                break;
            case "Moist":
                if (bool) {
                    ll_moist.setVisibility(View.VISIBLE);
                } else {
                    ll_moist.setVisibility(View.GONE);
                }
                break;
            case "Medium EC":
                if (bool) {
                    ll_medium_ec.setVisibility(View.VISIBLE);
                } else {
                    ll_medium_ec.setVisibility(View.GONE);
                }
                break;
            case "Medium Temp":
                if (bool) {
                    ll_medium_temp.setVisibility(View.VISIBLE);
                } else {
                    ll_medium_temp.setVisibility(View.GONE);
                }
                break;
        }
    }
}
