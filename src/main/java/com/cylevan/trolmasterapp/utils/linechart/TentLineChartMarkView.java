/*
 * Shows a popup on a LineChart with the readings of one history record at the highlighted point.
 * The caller supplies the records with setData, the display units with setUnit and which rows to
 * show with setItemsVisibility. On each highlight, refreshContent turns the entry's x value into
 * an index into the records. For every data set on the chart, it fills the row whose label matches
 * that set's label. draw then places the measured popup beside the point, switching it to the left
 * side near the chart's right edge, while records, units and row visibility persist between
 * highlights.
 */
package com.cylevan.trolmasterapp.utils.linechart;

import android.content.Context;
import android.graphics.Canvas;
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
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXHistoryJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class TentLineChartMarkView extends MarkerView {

    /**
     * Row containers, one per reading; setItemsVisibility shows or hides them and refreshContent
     * never touches them.
     */
    private final LinearLayout ll_temp;
    /**
     * Unit labels exist only for the four readings whose unit can change; refreshContent rewrites
     * them from unitTemp or unitEC.
     */
    private final TextView tv_temp_unit;
    private final LinearLayout ll_humid;
    private final LinearLayout ll_co2;
    private final LinearLayout ll_vpd;
    private final LinearLayout ll_light;
    private final LinearLayout ll_moist;
    private final LinearLayout ll_medium_ec;
    private final LinearLayout ll_medium_temp;
    private final LinearLayout ll_ph;
    private final LinearLayout ll_solution_ec;
    private final TextView tv_solution_ec_unit;
    private final LinearLayout ll_solution_temp;
    private final TextView tv_solution_temp_unit;
    private final TextView tv_medium_temp_unit;
    private final TextView tv_medium_ec_unit;

    /**
     * Replaced with the chart's current data on each refreshContent and only read within that
     * call.
     */
    private LineData lineData;

    /**
     * Filled with the record's getCt_tm text after every row has been handled.
     */
    private final TextView tv_time;

    /**
     * Value text per reading, written in refreshContent only for the data sets present on the
     * chart; a row whose data set is absent keeps its last text.
     */
    private final TextView tv_temp_number;
    private final TextView tv_humid_number;
    private final TextView tv_co2_number;
    private final TextView tv_vpd_number;
    private final TextView tv_light_number;
    private final TextView tv_moist_number;
    private final TextView tv_medium_ec_number;
    private final TextView tv_medium_temp_number;
    private final TextView tv_ph_number;
    private final TextView tv_solution_ec_number;
    private final TextView tv_solution_temp_number;

    /**
     * Kept so draw can convert its gap from dp to pixels through dip2px, which needs the display
     * density.
     */
    private Context context;
    /**
     * Index i must hold the record plotted at x = i, since refreshContent truncates the entry's x
     * to pick the record, e.g. x 3.0 reads items.get(3).
     */
    private List<TentXHistoryJsonBean.BodyDTO> items;

    public TentLineChartMarkView(Context context) {
        // The super call inflates layout_tent_markview into this view, so each findViewById below
        // must find its id in that layout or the final field holds null.
        super(context, R.layout.layout_tent_markview);
        this.context = context;
        tv_time = (TextView) findViewById(R.id.tv_time);

        ll_temp = (LinearLayout) findViewById(R.id.ll_temp);
        tv_temp_number = (TextView) findViewById(R.id.tv_temp_number);
        tv_temp_unit = (TextView) findViewById(R.id.tv_temp_unit);
        ll_humid = (LinearLayout) findViewById(R.id.ll_humid);
        tv_humid_number = (TextView) findViewById(R.id.tv_humid_number);
        ll_co2 = (LinearLayout) findViewById(R.id.ll_co2);
        tv_co2_number = (TextView) findViewById(R.id.tv_co2_number);
        ll_vpd = (LinearLayout) findViewById(R.id.ll_vpd);
        tv_vpd_number = (TextView) findViewById(R.id.tv_vpd_number);
        ll_light = (LinearLayout) findViewById(R.id.ll_light);
        tv_light_number = (TextView) findViewById(R.id.tv_light_number);
        ll_moist = (LinearLayout) findViewById(R.id.ll_moist);
        tv_moist_number = (TextView) findViewById(R.id.tv_moist_number);
        ll_medium_ec = (LinearLayout) findViewById(R.id.ll_medium_ec);
        tv_medium_ec_number = (TextView) findViewById(R.id.tv_medium_ec_number);
        tv_medium_ec_unit = (TextView) findViewById(R.id.tv_medium_ec_unit);
        ll_medium_temp = (LinearLayout) findViewById(R.id.ll_medium_temp);
        tv_medium_temp_number = (TextView) findViewById(R.id.tv_medium_temp_number);
        tv_medium_temp_unit = (TextView) findViewById(R.id.tv_medium_temp_unit);
        ll_ph = (LinearLayout) findViewById(R.id.ll_ph);
        tv_ph_number = (TextView) findViewById(R.id.tv_ph_number);
        ll_solution_ec = (LinearLayout) findViewById(R.id.ll_solution_ec);
        tv_solution_ec_number = (TextView) findViewById(R.id.tv_solution_ec_number);
        tv_solution_ec_unit = (TextView) findViewById(R.id.tv_solution_ec_unit);
        ll_solution_temp = (LinearLayout) findViewById(R.id.ll_solution_temp);
        tv_solution_temp_number = (TextView) findViewById(R.id.tv_solution_temp_number);
        tv_solution_temp_unit = (TextView) findViewById(R.id.tv_solution_temp_unit);
    }

    /**
     * Stores the list itself, not a copy, so later changes to it show at the next highlight; it
     * must be set before the first highlight or refreshContent fails on a null list.
     */
    public void setData(List<TentXHistoryJsonBean.BodyDTO> items) {
        this.items = items;
    }

    /**
     * Read by the three temperature switches; stays null until setUnit runs.
     */
    private String unitTemp;
    /**
     * Read by the two EC switches, which only react to "ppm" or "mS/cm".
     */
    private String unitEC;

    /**
     * Must be called before the first highlight. A null unitTemp is taken as "F". unitEC is used
     * in String switches, which throw NullPointerException on null. Only "C"/"F" and
     * "ppm"/"mS/cm" change the text; any other value leaves number and unit text as they were.
     */
    public void setUnit(String unitTemp, String unitEC) {
        this.unitTemp = unitTemp != null ? unitTemp : "F";
        this.unitEC = unitEC;
    }

    /**
     * Called by the chart for each new highlight before draw. Works only on a LineChart; for any
     * other chart nothing is changed and the library's layout pass is skipped.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // getChartView gives the chart this marker was attached to; if none was set it is null,
        // which the instanceof check also rejects.
        Chart chart = getChartView();
        if (chart instanceof LineChart) {
            lineData = ((LineChart) chart).getLineData();
            // Each set's label decides which row gets filled, so labels must match the case
            // strings exactly, including case and spaces.
            List<ILineDataSet> dataSets = lineData.getDataSets();
            for (int i = 0; i < dataSets.size(); i++) {
                // The cast throws ClassCastException if the chart holds any other ILineDataSet
                // type.
                LineDataSet dataSet = (LineDataSet) dataSets.get(i);
                switch (dataSet.getLabel()) {
                    case "Temp":
                        // String.valueOf lets one text check work whatever type the getter
                        // returns; a value reading 65535 shows as four dashes and skips the unit
                        // conversion, but the unit label below is still set.
                        if (String.valueOf(items.get((int) e.getX()).getCt_tp()).equals("65535"))
                            tv_temp_number.setText("----");
                        else{
                            // Under C the stored value goes through ToolUtils.FToC; under F it is
                            // shown as stored; any other unit leaves the old text in place.
                            switch (unitTemp) {
                                case "C": {
                                    tv_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getCt_tp()));
                                    break;
                                }
                                case "F": {
                                    tv_temp_number.setText(String.valueOf(items.get((int) e.getX()).getCt_tp()));
                                    break;
                                }
                                default: break;
                            }
                        }
                        switch (unitTemp) {
                            case "C": {
                                tv_temp_unit.setText("\u2103");
                                break;
                            }
                            case "F": {
                                tv_temp_unit.setText("\u2109");
                                break;
                            }
                            default: break;
                        }
                        break;
                    // Humidity, CO2, VPD, light, moisture and pH carry no unit choice and are
                    // shown exactly as stored.
                    case "Humid":
                        if (String.valueOf(items.get((int) e.getX()).getCt_hy()).equals("65535"))
                            tv_humid_number.setText("----");
                        else
                            tv_humid_number.setText(String.valueOf(items.get((int) e.getX()).getCt_hy()));
                        break;
                    case "CO2":
                        if (String.valueOf(items.get((int) e.getX()).getCt_co2()).equals("65535"))
                            tv_co2_number.setText("----");
                        else
                            tv_co2_number.setText(String.valueOf(items.get((int) e.getX()).getCt_co2()));
                        break;
                    case "VPD":
                        if (String.valueOf(items.get((int) e.getX()).getCt_vpd()).equals("65535"))
                            tv_vpd_number.setText("----");
                        else
                            tv_vpd_number.setText(String.valueOf(items.get((int) e.getX()).getCt_vpd()));
                        break;
                    case "Light":
                        if (String.valueOf(items.get((int) e.getX()).getCt_lp()).equals("65535"))
                            tv_light_number.setText("----");
                        else
                            tv_light_number.setText(String.valueOf(items.get((int) e.getX()).getCt_lp()));
                        break;
                    case "Moist":
                        if (String.valueOf(items.get((int) e.getX()).getCtm_wc()).equals("65535"))
                            tv_moist_number.setText("----");
                        else
                            tv_moist_number.setText(String.valueOf(items.get((int) e.getX()).getCtm_wc()));
                        break;
                    case "Medium EC":
                        if (String.valueOf(items.get((int) e.getX()).getCtm_ec()).equals("65535"))
                            tv_medium_ec_number.setText("----");
                        else{
                            switch (unitEC) {
                                case "ppm": {
                                    // The stored EC text is parsed, divided by 1000 and rounded to
                                    // two decimals before the ppm conversion, e.g. "1234" gives
                                    // 1.234, then "1.23", which is passed to ToolUtils.mSToPPM.
                                    // Locale.CHINA symbols keep a dot as the decimal separator
                                    // whatever the device locale. Float.parseFloat throws
                                    // NumberFormatException on text that is not a number.
                                    tv_medium_ec_number.setText(ToolUtils.mSToPPM(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(Float.parseFloat(items.get((int) e.getX()).getCtm_ec()) / 1000f).toString()));
                                    break;
                                }
                                case "mS/cm": {
                                    // Same scaling as the ppm case but shown directly, so "1234"
                                    // displays as 1.23 with the mS/cm label.
                                    tv_medium_ec_number.setText(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(Float.parseFloat(items.get((int) e.getX()).getCtm_ec()) / 1000f).toString());
                                    break;
                                }
                                default:
                                    break;
                            }
                        }
                        // The unit label is set even when the value shows dashes, so the label
                        // always follows unitEC.
                        switch (unitEC) {
                            case "ppm": {
                                tv_medium_ec_unit.setText("ppm");
                                break;
                            }
                            case "mS/cm": {
                                tv_medium_ec_unit.setText("mS/cm");
                                break;
                            }
                            default: break;
                        }
                        break;
                    // Uses the same unitTemp switch and FToC conversion as the air temperature
                    // row.
                    case "Medium Temp":
                        if (String.valueOf(items.get((int) e.getX()).getCtm_tp()).equals("65535"))
                            tv_medium_temp_number.setText("----");
                        else{
                            switch (unitTemp) {
                                case "C": {
                                    tv_medium_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getCtm_tp()));
                                    break;
                                }
                                case "F": {
                                    tv_medium_temp_number.setText(String.valueOf(items.get((int) e.getX()).getCtm_tp()));
                                    break;
                                }
                                default: break;
                            }
                        }
                        switch (unitTemp) {
                            case "C": {
                                tv_medium_temp_unit.setText("\u2103");
                                break;
                            }
                            case "F": {
                                tv_medium_temp_unit.setText("\u2109");
                                break;
                            }
                            default: break;
                        }
                        break;
                    case "pH":
                        if (String.valueOf(items.get((int) e.getX()).getCtn_ph()).equals("65535"))
                            tv_ph_number.setText("----");
                        else
                            tv_ph_number.setText(String.valueOf(items.get((int) e.getX()).getCtn_ph()));
                        break;
                    case "Solution EC":
                        if (String.valueOf(items.get((int) e.getX()).getCtn_ec()).equals("65535"))
                            tv_solution_ec_number.setText("----");
                        else{
                            switch (unitEC) {
                                case "ppm": {
                                    // Solution EC follows the medium EC steps: divide by 1000,
                                    // format to two decimals, then convert only for ppm.
                                    tv_solution_ec_number.setText(ToolUtils.mSToPPM(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(Float.parseFloat(items.get((int) e.getX()).getCtn_ec()) / 1000f).toString()));
                                    break;
                                }
                                case "mS/cm": {
                                    tv_solution_ec_number.setText(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(Float.parseFloat(items.get((int) e.getX()).getCtn_ec()) / 1000f).toString());
                                    break;
                                }
                                default: break;
                            }
                        }
                        switch (unitEC) {
                            case "ppm": {
                                tv_solution_ec_unit.setText("ppm");
                                break;
                            }
                            case "mS/cm": {
                                tv_solution_ec_unit.setText("mS/cm");
                                break;
                            }
                            default: break;
                        }
                        break;
                    case "Solution Temp":
                        if (String.valueOf(items.get((int) e.getX()).getCtn_tp()).equals("65535"))
                            tv_solution_temp_number.setText("----");
                        else{
                            switch (unitTemp) {
                                case "C": {
                                    tv_solution_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getCtn_tp()));
                                    break;
                                }
                                case "F": {
                                    tv_solution_temp_number.setText(String.valueOf(items.get((int) e.getX()).getCtn_tp()));
                                    break;
                                }
                                default: break;
                            }
                        }
                        switch (unitTemp) {
                            case "C": {
                                tv_solution_temp_unit.setText("\u2103");
                                break;
                            }
                            case "F": {
                                tv_solution_temp_unit.setText("\u2109");
                                break;
                            }
                            default: break;
                        }
                        break;
                    default:
                        break;
                }
            }
            // The time text is set once after the loop, whatever labels the chart's data sets
            // carry.
            tv_time.setText(items.get((int) e.getX()).getCt_tm());
            // The library's refreshContent measures and lays out this view, so it must come after
            // all text is set; draw relies on the resulting getWidth.
            super.refreshContent(e, highlight);
        }
    }

    @Override
    public MPPointF getOffset() {
        // Puts the marker's bottom-right corner on the point, e.g. a 200 by 100 marker yields
        // (-200, -100).
        return new MPPointF(-(getWidth()), -getHeight());
    }

    /**
     * 绘制 允许在绘制 MarkerView 之前更改其位置。
     *
     * @param canvas
     * @param posX   是x值所在像素的x坐标。
     * @param posY   是数据单位中y值的y像素。
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart = getChartView();
        if (chart instanceof LineChart) {
            // offset.y stays 0 and offsetY is 0, so the vertical placement does not depend on posY
            // and the marker is drawn from the chart's top edge.
            MPPointF offset = new MPPointF();
            float width = getWidth();

            // A 10 dp gap between point and marker; at density 2 this is 20 px.
            float offsetX = dip2px(context, 10);
            float offsetY = 0;
            float chartWidth = chart.getWidth();

            // If the marker would run past the chart's right edge, it is put to the left of the
            // point instead. For example, with chart width 1000, posX 900, marker width 200 and
            // offsetX 20: 1120 > 1000, so the marker is drawn from x = 900 - 200 - 20 = 680.
            if (chartWidth < posX + width + offsetX) {
                // Shifts the marker's left edge left of the point by its own width plus the gap.
                offset.x = -getWidth() - offsetX;
            } else {
                // Otherwise the marker starts one gap to the right of the point.
                offset.x = offsetX;
            }
            // Saving and restoring the canvas keeps the translation from shifting whatever the
            // chart draws after the marker.
            int saveId = canvas.save();
            canvas.translate(posX + offset.x, offsetY + offset.y);
            // This is the View's own one-argument draw, which paints the marker's measured layout
            // at the translated origin.
            draw(canvas);
            canvas.restoreToCount(saveId);
        }
    }

    /**
     * dp 转 像素
     *
     * @param context 上下文
     * @param dpValue 数值(dp)
     * @return 像素
     */
    public int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input, e.g.
        // 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Names are matched exactly against the case strings; an unknown name changes nothing. GONE,
     * unlike INVISIBLE, drops the row from the layout, so the marker shrinks instead of leaving a
     * blank gap. Hidden rows still get their text rewritten by refreshContent.
     */
    public void setItemsVisibility(String itemName, boolean isVisible) {
        switch (itemName) {
            case "Temp":
                if (isVisible) {
                    ll_temp.setVisibility(VISIBLE);
                } else {
                    ll_temp.setVisibility(GONE);
                }
                break;
            case "Humid":
                if (isVisible) {
                    ll_humid.setVisibility(VISIBLE);
                } else {
                    ll_humid.setVisibility(GONE);
                }
                break;
            case "CO2":
                if (isVisible) {
                    ll_co2.setVisibility(VISIBLE);
                } else {
                    ll_co2.setVisibility(GONE);
                }
                break;
            case "VPD":
                if (isVisible) {
                    ll_vpd.setVisibility(VISIBLE);
                } else {
                    ll_vpd.setVisibility(GONE);
                }
                break;
            case "Light":
                if (isVisible) {
                    ll_light.setVisibility(VISIBLE);
                } else {
                    ll_light.setVisibility(GONE);
                }
                break;
            case "Moist":
                if (isVisible) {
                    ll_moist.setVisibility(VISIBLE);
                } else {
                    ll_moist.setVisibility(GONE);
                }
                break;
            case "Medium EC":
                if (isVisible) {
                    ll_medium_ec.setVisibility(VISIBLE);
                } else {
                    ll_medium_ec.setVisibility(GONE);
                }
                break;
            case "Medium Temp":
                if (isVisible) {
                    ll_medium_temp.setVisibility(VISIBLE);
                } else {
                    ll_medium_temp.setVisibility(GONE);
                }
                break;
            case "PH":
                if (isVisible) {
                    ll_ph.setVisibility(VISIBLE);
                } else {
                    ll_ph.setVisibility(GONE);
                }
                break;
            case "Solution EC":
                if (isVisible) {
                    ll_solution_ec.setVisibility(VISIBLE);
                } else {
                    ll_solution_ec.setVisibility(GONE);
                }
                break;
            case "Solution Temp":
                if (isVisible) {
                    ll_solution_temp.setVisibility(VISIBLE);
                } else {
                    ll_solution_temp.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
    }
}
