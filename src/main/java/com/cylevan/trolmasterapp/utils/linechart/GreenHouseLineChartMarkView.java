/*
 * Tooltip for a greenhouse history line chart. When a point is highlighted, it fills a fixed set
 * of reading rows from the history record at the entry's x index, one row per known dataset label,
 * and then draws itself beside the point. The caller passes the records with setData and the
 * display units with setUnit before any highlight. It calls setItemsVisibility to show or collapse
 * rows to match the plotted series. refreshContent and setItemsVisibility both key on dataset
 * label strings, so renaming a series means updating each switch that names it. draw replaces the
 * library's placement with its own left-or-right rule and uses dip2px for the 10dp gap.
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
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseHistoryJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * The chart calls refreshContent and then draw each time it paints the marker, so the record list
 * and units are read at that moment rather than when they are set.
 */
public class GreenHouseLineChartMarkView extends MarkerView {

    private final TextView tv_time;
    /**
     * Each ll_ container wraps one reading row. setItemsVisibility toggles the container, and
     * refreshContent writes the matching number and, for the temperature and EC rows, the unit
     * TextView.
     */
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
    private final LinearLayout ll_moist;
    private final TextView tv_moist_number;
    private final LinearLayout ll_medium_ec;
    private final TextView tv_medium_ec_number;
    private final TextView tv_medium_ec_unit;
    private final LinearLayout ll_medium_temp;
    private final TextView tv_medium_temp_number;
    private final TextView tv_medium_temp_unit;
    private final LinearLayout ll_ph;
    private final TextView tv_ph_number;
    private final LinearLayout ll_solution_ec;
    private final TextView tv_solution_ec_number;
    private final TextView tv_solution_ec_unit;
    private final LinearLayout ll_solution_temp;
    private final TextView tv_solution_temp_number;
    private final TextView tv_solution_temp_unit;
    private final LinearLayout ll_outdoor_temp;
    private final TextView tv_outdoor_temp_number;
    private final TextView tv_outdoor_temp_unit;
    private final LinearLayout ll_outdoor_humid;
    private final TextView tv_outdoor_humid_number;
    private final LinearLayout ll_outdoor_light;
    private final TextView tv_outdoor_light_number;
    /**
     * Kept so that dip2px can read the display density when draw runs.
     */
    private Context context;

    /**
     * Indexed by chart x value, since refreshContent reads items.get((int) e.getX()). Entry x
     * values must be positions 0..size-1 in this list, and setData must run before the first
     * highlight. A fractional x truncates, so 3.7 reads index 3.
     */
    private List<GreenHouseHistoryJsonBean.HistoryDTO> items;
    private LineData lineData;
    /**
     * Set only through setUnit. refreshContent switches on both, so a value outside the listed
     * cases leaves that row's number and unit as they were.
     */
    private String unitTemp, unitEC;
    public GreenHouseLineChartMarkView(Context context) {
        // Inflates the marker layout. Each findViewById below resolves against that inflated view,
        // so an id missing from the layout leaves its final field null.
        super(context, R.layout.layout_green_house_markview);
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

        this.ll_moist = findViewById(R.id.ll_moist);
        this.tv_moist_number = findViewById(R.id.tv_moist_number);

        this.ll_medium_ec = findViewById(R.id.ll_medium_ec);
        this.tv_medium_ec_number = findViewById(R.id.tv_medium_ec_number);
        this.tv_medium_ec_unit = findViewById(R.id.tv_medium_ec_unit);

        this.ll_medium_temp = findViewById(R.id.ll_medium_temp);
        this.tv_medium_temp_number = findViewById(R.id.tv_medium_temp_number);
        this.tv_medium_temp_unit = findViewById(R.id.tv_medium_temp_unit);

        this.ll_ph = findViewById(R.id.ll_ph);
        this.tv_ph_number = findViewById(R.id.tv_ph_number);

        this.ll_solution_ec = findViewById(R.id.ll_solution_ec);
        this.tv_solution_ec_number = findViewById(R.id.tv_solution_ec_number);
        this.tv_solution_ec_unit = findViewById(R.id.tv_solution_ec_unit);

        this.ll_solution_temp = findViewById(R.id.ll_solution_temp);
        this.tv_solution_temp_number = findViewById(R.id.tv_solution_temp_number);
        this.tv_solution_temp_unit = findViewById(R.id.tv_solution_temp_unit);

        this.ll_outdoor_temp = findViewById(R.id.ll_outdoor_temp);
        this.tv_outdoor_temp_number = findViewById(R.id.tv_outdoor_temp_number);
        this.tv_outdoor_temp_unit = findViewById(R.id.tv_outdoor_temp_unit);

        this.ll_outdoor_humid = findViewById(R.id.ll_outdoor_humid);
        this.tv_outdoor_humid_number = findViewById(R.id.tv_outdoor_humid_number);

        this.ll_outdoor_light = findViewById(R.id.ll_outdoor_light);
        this.tv_outdoor_light_number = findViewById(R.id.tv_outdoor_light_number);
    }

    public void setData(List<GreenHouseHistoryJsonBean.HistoryDTO> items) {
        // Stores the reference as given, so changes to the same list show up at the next
        // highlight.
        this.items = items;
    }

    /**
     * Must be called before any temperature or EC series is highlighted. A null temperature type
     * is taken as "F". unitEC must be non-null: a Java switch on a null String throws
     * NullPointerException.
     */
    public void setUnit(String unitTemp, String unitEC) {
        this.unitTemp = unitTemp != null ? unitTemp : "F";
        // Stored with no default, unlike unitTemp. Only "ppm" and "mS/cm" update the EC rows.
        this.unitEC = unitEC;
    }

    /**
     * Runs once per highlight. Every dataset on the chart is visited and the row named by its
     * label is refreshed, all from the one record at the highlighted x, so every row describes the
     * same moment and not just the tapped series. Labels not listed are skipped. Each dataset must
     * be a LineDataSet, or the cast throws ClassCastException. If the chart is not a LineChart,
     * nothing is updated and the base layout pass is skipped.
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
                        this.tv_humid_number.setText(String.valueOf(items.get((int) e.getX()).getCt_hy()));
                        break;
                    case "Temp":
                        // "F" shows the record value as is with the ℉ sign, while "C" first
                        // converts it with ToolUtils.FToC.
                        switch (unitTemp) {
                            case "F":
                                tv_temp_number.setText(String.valueOf(items.get((int) e.getX()).getCt_tp()));
                                tv_temp_unit.setText("℉");
                                break;
                            case "C":
                                tv_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getCt_tp()));
                                tv_temp_unit.setText("℃");
                                break;
                        }
                        break;
                    case "CO2":
                        this.tv_co2_number.setText(String.valueOf(items.get((int) e.getX()).getCt_co2()));
                        break;
                    case "VPD":
                        this.tv_vpd_number.setText(String.valueOf(items.get((int) e.getX()).getCt_vpd()));
                        break;
                    case "Light":
                        this.tv_light_number.setText(String.valueOf(items.get((int) e.getX()).getCt_lp()));
                        break;
                    case "Moist":
                        this.tv_moist_number.setText(String.valueOf(items.get((int) e.getX()).getCtm_wc()));
                        break;
                    case "Medium EC":
                        // The EC string is parsed, divided by 1000 and formatted to two decimals,
                        // so "1850" becomes 1.85 and shows as "1.85" mS/cm. The "ppm" case hands
                        // that same "1.85" text to ToolUtils.mSToPPM. Locale.CHINA symbols keep
                        // the decimal separator a period whatever the device locale. A null or
                        // non-numeric string makes parseFloat throw.
                        switch (unitEC) {
                            case "ppm":
                                tv_medium_ec_number.setText(ToolUtils.mSToPPM(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(Float.parseFloat(items.get((int) e.getX()).getCtm_ec()) / 1000f)));
                                tv_medium_ec_unit.setText("ppm");
                                break;
                            case "mS/cm":
                                tv_medium_ec_number.setText(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(Float.parseFloat(items.get((int) e.getX()).getCtm_ec()) / 1000f));
                                tv_medium_ec_unit.setText("mS/cm");
                                break;
                        }
                        break;
                    case "Medium Temp":
                        // Same Fahrenheit-or-Celsius rule as the Temp row, read from the medium
                        // temperature field.
                        switch (unitTemp) {
                            case "F":
                                tv_medium_temp_number.setText(String.valueOf(items.get((int) e.getX()).getCtm_tp()));
                                tv_medium_temp_unit.setText("℉");
                                break;
                            case "C":
                                tv_medium_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getCtm_tp()));
                                tv_medium_temp_unit.setText("℃");
                                break;
                        }
                        break;
                    // Matched as "pH" here, while setItemsVisibility shows or hides this row with
                    // "PH". Both string switches are case-sensitive.
                    case "pH":
                        this.tv_ph_number.setText(String.valueOf(items.get((int) e.getX()).getCtn_ph()));
                        break;
                    case "Solution EC":
                        // Same divide-by-1000 and two-decimal formatting as Medium EC, read from
                        // the solution EC field.
                        switch (unitEC) {
                            case "ppm":
                                tv_solution_ec_number.setText(ToolUtils.mSToPPM(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(Float.parseFloat(items.get((int) e.getX()).getCtn_ec()) / 1000f)));
                                tv_solution_ec_unit.setText("ppm");
                                break;
                            case "mS/cm":
                                tv_solution_ec_number.setText(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(Float.parseFloat(items.get((int) e.getX()).getCtn_ec()) / 1000f));
                                tv_solution_ec_unit.setText("mS/cm");
                                break;
                        }
                        break;
                    case "Solution Temp":
                        // Solution and outdoor temperatures follow the same "F" or "C" rule, each
                        // from its own field.
                        switch (unitTemp) {
                            case "F":
                                tv_solution_temp_number.setText(String.valueOf(items.get((int) e.getX()).getCtn_tp()));
                                tv_solution_temp_unit.setText("℉");
                                break;
                            case "C":
                                tv_solution_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getCtn_tp()));
                                tv_solution_temp_unit.setText("℃");
                                break;
                        }
                        break;
                    case "Outdoor Temp":
                        switch (unitTemp) {
                            case "F":
                                tv_outdoor_temp_number.setText(String.valueOf(items.get((int) e.getX()).getCto_tp()));
                                tv_outdoor_temp_unit.setText("℉");
                                break;
                            case "C":
                                tv_outdoor_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getCto_tp()));
                                tv_outdoor_temp_unit.setText("℃");
                                break;
                        }
                        break;
                    case "Outdoor Humid":
                        this.tv_outdoor_humid_number.setText(String.valueOf(items.get((int) e.getX()).getCto_hy()));
                        break;
                    case "Outdoor Light":
                        this.tv_outdoor_light_number.setText(String.valueOf(items.get((int) e.getX()).getCto_lo()));
                        break;
                }
            }

            // The time comes from the same record, set once after the loop whatever series are
            // present.
            tv_time.setText(items.get((int) e.getX()).getCt_tm());

            // The base MarkerView measures and lays out the view here. It must follow the setText
            // calls so the marker's size fits the new text.
            super.refreshContent(e, highlight);
        }
    }

    /**
     * Minus the marker's width and height, which under MarkerView's default placement puts its
     * bottom-right corner on the point. The draw override below computes its own offset instead of
     * calling this.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth(), -getHeight());
    }

    /**
     * Places the marker beside the point instead of over it. When the marker would run past the
     * chart's right edge, it flips to the left side. Example: chart 1080px, marker 300px, density
     * 3, posX 900. Since 900 + 300 + 30 > 1080, the x offset is -(300 + 30) and the marker is
     * drawn from x = 570.
     */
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
            // The translate uses this zero rather than posY, so the marker's top sits at the chart
            // view's top edge and only x follows the point.
            offset.y = 0;
            // 保存当前状态
            int saveId = canvas.save();
            // translate to the correct position and draw
            canvas.translate(posX + offset.x, offset.y);
            // View.draw paints the inflated layout at the translated origin. restoreToCount then
            // undoes the translate so the chart's later drawing is not shifted.
            this.draw(canvas);
            canvas.restoreToCount(saveId);
        }
    }

    /**
     * Converts dp to whole pixels by adding 0.5 before truncating. For example, 10dp at density
     * 2.75 gives 27.5 + 0.5 = 28px.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Shows a row with VISIBLE or collapses it with GONE, so a hidden row takes no space and the
     * marker shrinks to the rows left. Unknown names are ignored, and a null name throws
     * NullPointerException from the string switch. refreshContent still writes a hidden row's
     * text.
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
            case "Moist":
                if (visibility) {
                    ll_moist.setVisibility(View.VISIBLE);
                } else {
                    ll_moist.setVisibility(View.GONE);
                }
                break;
            case "Medium EC":
                if (visibility) {
                    ll_medium_ec.setVisibility(View.VISIBLE);
                } else {
                    ll_medium_ec.setVisibility(View.GONE);
                }
                break;
            case "Medium Temp":
                if (visibility) {
                    ll_medium_temp.setVisibility(View.VISIBLE);
                } else {
                    ll_medium_temp.setVisibility(View.GONE);
                }
                break;
            case "PH":
                if (visibility) {
                    ll_ph.setVisibility(View.VISIBLE);
                } else {
                    ll_ph.setVisibility(View.GONE);
                }
                break;
            case "Solution EC":
                if (visibility) {
                    ll_solution_ec.setVisibility(View.VISIBLE);
                } else {
                    ll_solution_ec.setVisibility(View.GONE);
                }
                break;
            case "Solution Temp":
                if (visibility) {
                    ll_solution_temp.setVisibility(View.VISIBLE);
                } else {
                    ll_solution_temp.setVisibility(View.GONE);
                }
                break;
            case "Outdoor Temp":
                if (visibility) {
                    ll_outdoor_temp.setVisibility(View.VISIBLE);
                } else {
                    ll_outdoor_temp.setVisibility(View.GONE);
                }
                break;
            case "Outdoor Humid":
                if (visibility) {
                    ll_outdoor_humid.setVisibility(View.VISIBLE);
                } else {
                    ll_outdoor_humid.setVisibility(View.GONE);
                }
                break;
            case "Outdoor Light":
                if (visibility) {
                    ll_outdoor_light.setVisibility(View.VISIBLE);
                } else {
                    ll_outdoor_light.setVisibility(View.GONE);
                }
                break;
        }
    }
}
