/*
 * Popup for a line chart of history readings. When a point is highlighted, it looks up the reading
 * at that point's x position and fills in the time plus one row per series: pH, solution and
 * medium EC, solution and medium temperature, and moisture. setData must supply the readings and a
 * node choice before the first highlight, setUnit picks the display units, and setItemsVisibility
 * hides the rows of series the user turned off. draw places the popup beside the touched point,
 * switching to the left side in the chart's right half.
 */
package com.cylevan.trolmasterapp.utils.other;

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
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXHistoryJsonBean;

import java.util.List;

/**
 * 折线图markerView
 */
public class AquaLineChartMarkView extends MarkerView {

    /**
     * The row containers (ll_*) are only toggled by setItemsVisibility; the number and unit views
     * inside them are rewritten on each highlight.
     */
    private final TextView tv_time;
    private final LinearLayout ll_ph;
    private final TextView tv_ph_number;
    private final LinearLayout ll_solution_ec;
    private final TextView tv_solution_ec_number;
    private final TextView tv_solution_ec_unit;
    private final LinearLayout ll_solution_temp;
    private final TextView tv_solution_temp_number;
    private final TextView tv_solution_temp_unit;
    private final LinearLayout ll_moist;
    private final TextView tv_moist_number;
    private final LinearLayout ll_medium_ec;
    private final TextView tv_medium_ec_number;
    private final TextView tv_medium_ec_unit;
    private final LinearLayout ll_medium_temp;
    private final TextView tv_medium_temp_number;
    private final TextView tv_medium_temp_unit;

    /**
     * Readings indexed by chart x value, so an entry at x 0 reads items.get(0); the chart's x
     * values must be positions in this list.
     */
    private List<AquaXHistoryJsonBean.ItemsDTO> items;
    private Context context;
    /**
     * tempUnit is matched against "F" or "C" and ecUnit against "mS/cm" or "ppm"; any other string
     * leaves the matching number and unit text unchanged on refresh.
     */
    private String tempUnit = "F";
    private String ecUnit = "mS/cm";
    /**
     * "1" to "4" select that node's readings; "-1" or any other value selects the combined fields
     * such as getWc, getEc2 and getTp2.
     */
    private String nodePosition = "-1";

    public AquaLineChartMarkView(Context context) {
        // Inflates layout_aqua_markview; every findViewById below needs that layout to hold these
        // ids.
        super(context, R.layout.layout_aqua_markview);
        // Kept so that draw can pass it to dip2px to read the screen density.
        this.context = context;
        tv_time = findViewById(R.id.tv_time);

        ll_ph = findViewById(R.id.ll_ph);
        tv_ph_number = findViewById(R.id.tv_ph_number);

        ll_solution_ec = findViewById(R.id.ll_solution_ec);
        tv_solution_ec_number = findViewById(R.id.tv_solution_ec_number);
        tv_solution_ec_unit = findViewById(R.id.tv_solution_ec_unit);

        ll_solution_temp = findViewById(R.id.ll_solution_temp);
        tv_solution_temp_number = findViewById(R.id.tv_solution_temp_number);
        tv_solution_temp_unit = findViewById(R.id.tv_solution_temp_unit);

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
     * Stores the list reference itself, so later changes to that list show on the next highlight.
     * nodePosition must not be null when a Moist, MediumEC or MediumTemp series exists, because a
     * switch on a null String throws NullPointerException.
     */
    public void setData(List<AquaXHistoryJsonBean.ItemsDTO> items, String nodePosition) {
        this.items = items;
        this.nodePosition = nodePosition;
    }

    /**
     * tvsUnit is stored even when null, and a null tempUnit makes refreshContent throw
     * NullPointerException once a temperature series is present; a null ecUnit is ignored and the
     * previous EC unit stays.
     */
    public void setUnit(String tvsUnit, String ecUnit) {
        this.tempUnit = tvsUnit;
        if (ecUnit != null) {
            this.ecUnit = ecUnit;
        }
    }

    /**
     * Walks every data set on the chart and updates only the row whose label matches, so rows for
     * series absent from the chart keep their last text. Each value comes from items.get((int)
     * e.getX()): an x of 3.0 reads the fourth reading, and an x past the end of the list throws
     * IndexOutOfBoundsException. Labels must match exactly, including case.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        Chart chartView = getChartView();
        // Other chart types skip everything here, including super.refreshContent, so the popup
        // keeps its earlier text and size.
        if (chartView instanceof LineChart) {
            LineData lineData = ((LineChart) chartView).getLineData();
            List<ILineDataSet> dataSets = lineData.getDataSets();
            for (int i = 0; i < dataSets.size(); i++) {
                // The cast expects every data set to be a LineDataSet; its label is the key that
                // ties a series to its row, the same key setItemsVisibility takes.
                String label = ((LineDataSet) dataSets.get(i)).getLabel();
                switch (label) {
                    // Moisture has no unit branch; nodes 1 to 4 read that node's field, and any
                    // other position reads the combined getWc.
                    case "Moist":
                        switch (this.nodePosition) {
                            case "1":
                                // The (int) cast truncates, so an x of 2.7 would still read
                                // items.get(2).
                                tv_moist_number.setText(String.valueOf(items.get((int) e.getX()).getWc_n1()));
                                break;
                            case "2":
                                tv_moist_number.setText(String.valueOf(items.get((int) e.getX()).getWc_n2()));
                                break;
                            case "3":
                                tv_moist_number.setText(String.valueOf(items.get((int) e.getX()).getWc_n3()));
                                break;
                            case "4":
                                tv_moist_number.setText(String.valueOf(items.get((int) e.getX()).getWc_n4()));
                                break;
                            default:
                                tv_moist_number.setText(String.valueOf(items.get((int) e.getX()).getWc()));
                                break;
                        }
                        break;
                    case "EC":
                        // Readings are taken as mS/cm: with "mS/cm" the value is printed as
                        // stored, and with "ppm" it goes through ToolUtils.mSToPPM and the label
                        // reads PPM.
                        switch (this.ecUnit) {
                            case "mS/cm":
                                tv_solution_ec_number.setText(String.valueOf(items.get((int) e.getX()).getEc()));
                                tv_solution_ec_unit.setText("mS/cm");
                                break;
                            case "ppm":
                                tv_solution_ec_number.setText(ToolUtils.mSToPPM(items.get((int) e.getX()).getEc()));
                                tv_solution_ec_unit.setText("PPM");
                                break;
                        }
                        break;
                    case "MediumEC":
                        // Same unit handling as EC, but the field is picked by node first and then
                        // by unit, giving five node choices times two units.
                        switch (this.nodePosition) {
                            case "1":
                                switch (this.ecUnit) {
                                    case "mS/cm":
                                        tv_medium_ec_number.setText(String.valueOf(items.get((int) e.getX()).getEc2_n1()));
                                        tv_medium_ec_unit.setText("mS/cm");
                                        break;
                                    case "ppm":
                                        tv_medium_ec_number.setText(ToolUtils.mSToPPM(items.get((int) e.getX()).getEc2_n1()));
                                        tv_medium_ec_unit.setText("PPM");
                                        break;
                                }
                                break;
                            case "2":
                                switch (this.ecUnit) {
                                    case "mS/cm":
                                        tv_medium_ec_number.setText(String.valueOf(items.get((int) e.getX()).getEc2_n2()));
                                        tv_medium_ec_unit.setText("mS/cm");
                                        break;
                                    case "ppm":
                                        tv_medium_ec_number.setText(ToolUtils.mSToPPM(items.get((int) e.getX()).getEc2_n2()));
                                        tv_medium_ec_unit.setText("PPM");
                                        break;
                                }
                                break;
                            case "3":
                                switch (this.ecUnit) {
                                    case "mS/cm":
                                        tv_medium_ec_number.setText(String.valueOf(items.get((int) e.getX()).getEc2_n3()));
                                        tv_medium_ec_unit.setText("mS/cm");
                                        break;
                                    case "ppm":
                                        tv_medium_ec_number.setText(ToolUtils.mSToPPM(items.get((int) e.getX()).getEc2_n3()));
                                        tv_medium_ec_unit.setText("PPM");
                                        break;
                                }
                                break;
                            case "4":
                                switch (this.ecUnit) {
                                    case "mS/cm":
                                        tv_medium_ec_number.setText(String.valueOf(items.get((int) e.getX()).getEc2_n4()));
                                        tv_medium_ec_unit.setText("mS/cm");
                                        break;
                                    case "ppm":
                                        tv_medium_ec_number.setText(ToolUtils.mSToPPM(items.get((int) e.getX()).getEc2_n4()));
                                        tv_medium_ec_unit.setText("PPM");
                                        break;
                                }
                                break;
                            default:
                                switch (this.ecUnit) {
                                    case "mS/cm":
                                        tv_medium_ec_number.setText(String.valueOf(items.get((int) e.getX()).getEc2()));
                                        tv_medium_ec_unit.setText("mS/cm");
                                        break;
                                    case "ppm":
                                        tv_medium_ec_number.setText(ToolUtils.mSToPPM(items.get((int) e.getX()).getEc2()));
                                        tv_medium_ec_unit.setText("PPM");
                                        break;
                                }
                                break;
                        }
                        break;
                    case "pH":
                        // pH has no unit, so it needs no unit branch.
                        tv_ph_number.setText(String.valueOf(items.get((int) e.getX()).getPh()));
                        break;
                    case "SolutionTemp":
                        // Stored temperatures are taken as Fahrenheit: "F" prints them as is, and
                        // "C" sends them through ToolUtils.FToC.
                        switch (this.tempUnit) {
                            case "F":
                                tv_solution_temp_number.setText(String.valueOf(items.get((int) e.getX()).getTp()));
                                tv_solution_temp_unit.setText("℉");
                                break;
                            case "C":
                                tv_solution_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getTp()));
                                tv_solution_temp_unit.setText("℃");
                                break;
                        }
                        break;
                    case "MediumTemp":
                        switch (this.nodePosition) {
                            case "1":
                                // A missing reading for this node shows "----" but still sets the
                                // unit label, so the row keeps its shape. The null check runs
                                // before any conversion, so FToC is reached only with a value.
                                if (items.get((int) e.getX()).getTp2_n1() == null) {
                                    tv_medium_temp_number.setText("----");
                                    switch (this.tempUnit) {
                                        case "F":
                                            tv_medium_temp_unit.setText("℉");
                                            break;
                                        case "C":
                                            tv_medium_temp_unit.setText("℃");
                                            break;
                                    }
                                } else {
                                    switch (this.tempUnit) {
                                        case "F":
                                            tv_medium_temp_number.setText(String.valueOf(items.get((int) e.getX()).getTp2_n1()));
                                            tv_medium_temp_unit.setText("℉");
                                            break;
                                        case "C":
                                            tv_medium_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getTp2_n1()));
                                            tv_medium_temp_unit.setText("℃");
                                            break;
                                    }
                                }
                                break;
                            case "2":
                                if (items.get((int) e.getX()).getTp2_n2() == null) {
                                    tv_medium_temp_number.setText("----");
                                    switch (this.tempUnit) {
                                        case "F":
                                            tv_medium_temp_unit.setText("℉");
                                            break;
                                        case "C":
                                            tv_medium_temp_unit.setText("℃");
                                            break;
                                    }
                                } else {
                                    switch (this.tempUnit) {
                                        case "F":
                                            tv_medium_temp_number.setText(String.valueOf(items.get((int) e.getX()).getTp2_n2()));
                                            tv_medium_temp_unit.setText("℉");
                                            break;
                                        case "C":
                                            tv_medium_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getTp2_n2()));
                                            tv_medium_temp_unit.setText("℃");
                                            break;
                                    }
                                }
                                break;
                            case "3":
                                if (items.get((int) e.getX()).getTp2_n3() == null) {
                                    tv_medium_temp_number.setText("----");
                                    switch (this.tempUnit) {
                                        case "F":
                                            tv_medium_temp_unit.setText("℉");
                                            break;
                                        case "C":
                                            tv_medium_temp_unit.setText("℃");
                                            break;
                                    }
                                } else {
                                    switch (this.tempUnit) {
                                        case "F":
                                            tv_medium_temp_number.setText(String.valueOf(items.get((int) e.getX()).getTp2_n3()));
                                            tv_medium_temp_unit.setText("℉");
                                            break;
                                        case "C":
                                            tv_medium_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getTp2_n3()));
                                            tv_medium_temp_unit.setText("℃");
                                            break;
                                    }
                                }
                                break;
                            case "4":
                                if (items.get((int) e.getX()).getTp2_n4() == null) {
                                    tv_medium_temp_number.setText("----");
                                    switch (this.tempUnit) {
                                        case "F":
                                            tv_medium_temp_unit.setText("℉");
                                            break;
                                        case "C":
                                            tv_medium_temp_unit.setText("℃");
                                            break;
                                    }
                                } else {
                                    switch (this.tempUnit) {
                                        case "F":
                                            tv_medium_temp_number.setText(String.valueOf(items.get((int) e.getX()).getTp2_n4()));
                                            tv_medium_temp_unit.setText("℉");
                                            break;
                                        case "C":
                                            tv_medium_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getTp2_n4()));
                                            tv_medium_temp_unit.setText("℃");
                                            break;
                                    }
                                }
                                break;
                            default:
                                // With no node chosen, the combined getTp2 value is used, with the
                                // same "----" fallback when it is null.
                                if (items.get((int) e.getX()).getTp2() == null) {
                                    tv_medium_temp_number.setText("----");
                                    switch (this.tempUnit) {
                                        case "F":
                                            tv_medium_temp_unit.setText("℉");
                                            break;
                                        case "C":
                                            tv_medium_temp_unit.setText("℃");
                                            break;
                                    }
                                } else {
                                    switch (this.tempUnit) {
                                        case "F":
                                            tv_medium_temp_number.setText(String.valueOf(items.get((int) e.getX()).getTp2()));
                                            tv_medium_temp_unit.setText("℉");
                                            break;
                                        case "C":
                                            tv_medium_temp_number.setText(ToolUtils.FToC(items.get((int) e.getX()).getTp2()));
                                            tv_medium_temp_unit.setText("℃");
                                            break;
                                    }
                                }
                                break;
                        }
                        break;
                }
            }
            // The time row is filled on every highlight, whichever series are shown.
            tv_time.setText(items.get((int) e.getX()).getCt_tm());
            // MarkerView's refreshContent measures and lays out the popup, so it must come after
            // all text is set for the size to fit the new content.
            super.refreshContent(e, highlight);
        }
    }

    /**
     * Offset of minus the popup's own size: a 300 by 120 popup shifts by (-300, -120), which puts
     * its bottom-right corner on the point. The draw override below computes its own position
     * instead.
     */
    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth(), -getHeight());
    }

    /**
     * Chooses a side by comparing the point with the chart's middle. For a 1000 px chart and posX
     * 600, 500 <= 580, so the popup goes left by its width plus 10 dp; with posX 400 it sits 10 dp
     * to the right. posY plays no part, and offset.y stays 0, so the popup is drawn from the
     * chart's top edge.
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chartView = getChartView();
        if (chartView instanceof LineChart) {
            MPPointF offset = new MPPointF();
            float width = getWidth();
            float height = getHeight();
            float chartViewWidth = chartView.getWidth();
            float chartViewHeight = chartView.getHeight();

            Context context = this.context;
            // The 20 is in raw pixels and does not scale with density, so points up to 20 px right
            // of the middle still get the right-hand placement (posX 510 gives 500 <= 490, false).
            if (chartViewWidth / 2f <= posX - 20) {
                // Moving left by the popup's own width plus the gap puts its right edge 10 dp to
                // the left of the point.
                offset.x = -(dip2px(context, 10) + width);
            } else {
                // On the right side only the gap is needed, since the popup's left edge starts at
                // the translated origin.
                offset.x = dip2px(context, 10);
            }
            // Saving and restoring around the translate keeps the shift from carrying into
            // whatever the chart draws after the marker.
            int saveId = canvas.save();
            // translate to the correct position and draw
            canvas.translate(posX + offset.x, offset.y);
            // This is View.draw(Canvas), which paints the laid-out popup at the translated origin;
            // it is not a recursive call to this method.
            draw(canvas);
            canvas.restoreToCount(saveId);
        }
    }

    /**
     * Scales by screen density and adds 0.5 before truncating, to round: 10 dp at density 2.625
     * gives 26.25 + 0.5 = 26.75, which becomes 26.
     */
    public int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * name takes the same label strings refreshContent matches, and an unknown name does nothing.
     * GONE removes the row from layout, so hiding a series also shrinks the popup at its next
     * measure.
     */
    public void setItemsVisibility(String name, boolean checked) {
        switch (name) {
            case "pH":
                if (checked) {
                    ll_ph.setVisibility(View.VISIBLE);
                } else {
                    ll_ph.setVisibility(View.GONE);
                }
                break;
            case "SolutionTemp":
                if (checked) {
                    ll_solution_temp.setVisibility(View.VISIBLE);
                } else {
                    ll_solution_temp.setVisibility(View.GONE);
                }
                break;
            case "MediumTemp":
                if (checked) {
                    ll_medium_temp.setVisibility(View.VISIBLE);
                } else {
                    ll_medium_temp.setVisibility(View.GONE);
                }
                break;
            case "EC":
                if (checked) {
                    ll_solution_ec.setVisibility(View.VISIBLE);
                } else {
                    ll_solution_ec.setVisibility(View.GONE);
                }
                break;
            case "MediumEC":
                if (checked) {
                    ll_medium_ec.setVisibility(View.VISIBLE);
                } else {
                    ll_medium_ec.setVisibility(View.GONE);
                }
                break;
            case "Moist":
                if (checked) {
                    ll_moist.setVisibility(View.VISIBLE);
                } else {
                    ll_moist.setVisibility(View.GONE);
                }
                break;
        }
    }
}
