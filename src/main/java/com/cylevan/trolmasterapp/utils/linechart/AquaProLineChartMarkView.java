/*
 * Shows a chart marker for water readings at a touched x position: pH, reservoir and medium EC and
 * temperature, moisture, flow, speed and a timestamp. The owner supplies the series and records
 * through setData or setMediumNodeData, and the unit codes through setUnit. It can then call
 * setItemsVisibility to hide rows. Both the data and the units must be in place before the chart
 * first calls refreshContent, because each reading is looked up by the entry's x value used as a
 * list index. The draw method places the marker beside the touched point and flips it to the left
 * when it would run past the chart's right edge.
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
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProMediumNodeHistoryJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;

public class AquaProLineChartMarkView extends MarkerView {

    /**
     * Shows the record's timestamp, taken from items or itemsNode depending on isNode.
     */
    private final TextView tv_time;

    /**
     * Hub history records. They are read only when isNode is false, and each x index must exist in
     * the list.
     */
    private List<AquaProHistoryJsonBean.ItemsDTO> items;
    /**
     * Medium-node history records. They are read only when isNode is true.
     */
    private List<AquaProMediumNodeHistoryJsonBean.ItemsDTO> itemsNode;

    private final LinearLayout ll_ph;
    private final TextView tv_ph_number;
    private final TextView tv_ph_unit;

    private final LinearLayout ll_reservoir_ec;
    private final TextView tv_reservoir_ec_number;
    private final TextView tv_reservoir_ec_unit;

    private final LinearLayout ll_reservoir_temp;
    private final TextView tv_reservoir_temp_number;
    private final TextView tv_reservoir_temp_unit;

    private final LinearLayout ll_medium_ec;
    private final TextView tv_medium_ec_number;
    private final TextView tv_medium_ec_unit;

    private final LinearLayout ll_medium_temp;
    private final TextView tv_medium_temp_number;
    private final TextView tv_medium_temp_unit;

    private final LinearLayout ll_moist;
    private final TextView tv_moist_number;
    private final TextView tv_moist_unit;

    private final LinearLayout ll_flow;
    private final TextView tv_flow_number;
    private final TextView tv_flow_unit;

    private final LinearLayout ll_speed;
    private final TextView tv_speed_number;
    private final TextView tv_speed_unit;

    /**
     * Each series is indexed by the highlighted entry's x value. pH, reservoir EC, reservoir
     * temperature, flow and speed are skipped when empty. Moisture, medium EC and medium
     * temperature are read without that check, so they need an element at every x that can be
     * highlighted.
     */
    private List<Float> pHList;
    private List<Float> reservoirECList;
    private List<Float> reservoirTempList;
    private List<Float> moistList;
    private List<Float> mediumECList;
    private List<Float> mediumTempList;
    private List<Float> flowList;
    private List<Float> speedList;

    /**
     * Unit codes read in refreshContent. A null code makes its switch throw, and a code not listed
     * there leaves the matching views as they were.
     */
    private String temp_unit;
    private String ec_unit;
    private String flow_unit;

    /**
     * Chooses which record list supplies the timestamp. Only setMediumNodeData changes it, so a
     * later setData call keeps whatever value was set last.
     */
    private boolean isNode = false;

    /**
     * Kept so that draw can convert its dp margin to pixels.
     */
    private Context context;

    public AquaProLineChartMarkView(Context context) {
        // Inflates the marker layout. Every row view below is looked up once here and reused on
        // each refresh.
        super(context, R.layout.layout_aqua_pro_markview);
        this.context = context;

        tv_time = (TextView) findViewById(R.id.tv_time);

        ll_ph = findViewById(R.id.ll_ph);
        tv_ph_number = (TextView) findViewById(R.id.tv_ph_number);
        tv_ph_unit = (TextView) findViewById(R.id.tv_ph_unit);

        ll_reservoir_ec = findViewById(R.id.ll_reservoir_ec);
        tv_reservoir_ec_number = (TextView) findViewById(R.id.tv_reservoir_ec_number);
        tv_reservoir_ec_unit = (TextView) findViewById(R.id.tv_reservoir_ec_unit);

        ll_reservoir_temp = findViewById(R.id.ll_reservoir_temp);
        tv_reservoir_temp_number = (TextView) findViewById(R.id.tv_reservoir_temp_number);
        tv_reservoir_temp_unit = (TextView) findViewById(R.id.tv_reservoir_temp_unit);

        ll_medium_ec = findViewById(R.id.ll_medium_ec);
        tv_medium_ec_number = (TextView) findViewById(R.id.tv_medium_ec_number);
        tv_medium_ec_unit = (TextView) findViewById(R.id.tv_medium_ec_unit);

        ll_medium_temp = findViewById(R.id.ll_medium_temp);
        tv_medium_temp_number = (TextView) findViewById(R.id.tv_medium_temp_number);
        tv_medium_temp_unit = (TextView) findViewById(R.id.tv_medium_temp_unit);

        ll_moist = findViewById(R.id.ll_moist);
        tv_moist_number = (TextView) findViewById(R.id.tv_moist_number);
        tv_moist_unit = (TextView) findViewById(R.id.tv_moist_unit);

        ll_flow = findViewById(R.id.ll_flow);
        tv_flow_number = (TextView) findViewById(R.id.tv_flow_number);
        tv_flow_unit = (TextView) findViewById(R.id.tv_flow_unit);

        ll_speed = findViewById(R.id.ll_speed);
        tv_speed_number = (TextView) findViewById(R.id.tv_speed_number);
        tv_speed_unit = (TextView) findViewById(R.id.tv_speed_unit);

    }

    /**
     * Stores the lists by reference, so later changes to them by the caller show up in the next
     * refresh.
     */
    public void setData(List<AquaProHistoryJsonBean.ItemsDTO> items, List<Float> pHList,
                        List<Float> reservoirECList, List<Float> reservoirTempList,
                        List<Float> moistList, List<Float> mediumECList,
                        List<Float> mediumTempList, List<Float> flowList,
                        List<Float> speedList) {

        this.items = items;
        this.pHList = pHList;
        this.reservoirECList = reservoirECList;
        this.reservoirTempList = reservoirTempList;
        this.moistList = moistList;
        this.mediumECList = mediumECList;
        this.mediumTempList = mediumTempList;
        this.flowList = flowList;
        this.speedList = speedList;

    }

    /**
     * Same as setData, but uses medium-node records for the timestamp when isNode is true.
     */
    public void setMediumNodeData(List<AquaProMediumNodeHistoryJsonBean.ItemsDTO> items,
                                  List<Float> pHList,
                                  List<Float> reservoirECList,
                                  List<Float> reservoirTempList,
                                  List<Float> moistList,
                                  List<Float> mediumECList,
                                  List<Float> mediumTempList,
                                  List<Float> flowList,
                                  List<Float> speedList,
                                  boolean isNode) {

        this.itemsNode = items;
        this.pHList = pHList;
        this.reservoirECList = reservoirECList;
        this.reservoirTempList = reservoirTempList;
        this.moistList = moistList;
        this.mediumECList = mediumECList;
        this.mediumTempList = mediumTempList;
        this.flowList = flowList;
        this.speedList = speedList;

        this.isNode = isNode;
    }

    public void setUnit(String temp_unit, String ec_unit, String flow_unit) {
        this.temp_unit = temp_unit;
        this.ec_unit = ec_unit;
        this.flow_unit = flow_unit;
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // The x value is truncated to an int index. For example, an entry at x = 12.0 reads
        // element 12 of each list.
        if (!pHList.isEmpty()) {
            tv_ph_number.setText(String.valueOf(pHList.get((int) e.getX())));
        }

        // EC values are stored in mS/cm. Code "0" shows them as they are, and code "1" converts
        // both EC rows to ppm through ToolUtils.mSToPPM.
        switch (ec_unit) {
            case "0":
                if (!reservoirECList.isEmpty()) {
                    tv_reservoir_ec_number.setText(String.valueOf(reservoirECList.get((int) e.getX())));
                }
                tv_medium_ec_number.setText(String.valueOf(mediumECList.get((int) e.getX())));
                tv_reservoir_ec_unit.setText("mS/cm");
                tv_medium_ec_unit.setText("mS/cm");
                break;
            case "1":
                if (!reservoirECList.isEmpty()) {
                    tv_reservoir_ec_number.setText(ToolUtils.mSToPPM(reservoirECList.get((int) e.getX())));
                }
                tv_medium_ec_number.setText(ToolUtils.mSToPPM(mediumECList.get((int) e.getX())));
                tv_reservoir_ec_unit.setText("ppm");
                tv_medium_ec_unit.setText("ppm");
                break;
        }

        // Temperatures are stored in Fahrenheit. Code "0" converts them with ToolUtils.FToC and
        // labels them ℃, while code "1" shows the raw value with ℉.
        switch (temp_unit) {
            case "0":
                if (!reservoirTempList.isEmpty()) {
                    tv_reservoir_temp_number.setText(ToolUtils.FToC(reservoirTempList.get((int) e.getX())));
                }
                tv_medium_temp_number.setText(ToolUtils.FToC(mediumTempList.get((int) e.getX())));
                tv_reservoir_temp_unit.setText("℃");
                tv_medium_temp_unit.setText("℃");
                break;
            case "1":
                if (!reservoirTempList.isEmpty()) {
                    tv_reservoir_temp_number.setText(String.valueOf(reservoirTempList.get((int) e.getX())));
                }
                tv_medium_temp_number.setText(String.valueOf(mediumTempList.get((int) e.getX())));
                tv_reservoir_temp_unit.setText("℉");
                tv_medium_temp_unit.setText("℉");
                break;
        }

        // Flow and speed are stored in litres. Code "0" shows litres, "1" converts to US gallons
        // and "2" to UK gallons. Both rows always get the same unit label.
        switch (flow_unit) {
            case "0":
                if (!flowList.isEmpty()) {
                    tv_flow_number.setText(String.valueOf(flowList.get((int) e.getX())));
                }
                if (!speedList.isEmpty()) {
                    tv_speed_number.setText(String.valueOf(speedList.get((int) e.getX())));
                }
                tv_flow_unit.setText("L");
                tv_speed_unit.setText("L");
                break;
            case "1":
                if (!flowList.isEmpty()) {
                    tv_flow_number.setText(ToolUtils.lToGALUS(flowList.get((int) e.getX())));
                }
                if (!speedList.isEmpty()) {
                    tv_speed_number.setText(ToolUtils.lToGALUS(speedList.get((int) e.getX())));
                }
                tv_flow_unit.setText("Gal(US)");
                tv_speed_unit.setText("Gal(US)");
                break;
            case "2":
                if (!flowList.isEmpty()) {
                    tv_flow_number.setText(ToolUtils.lToGALUk(flowList.get((int) e.getX())));
                }
                if (!speedList.isEmpty()) {
                    tv_speed_number.setText(ToolUtils.lToGALUk(speedList.get((int) e.getX())));
                }
                tv_flow_unit.setText("Gal(UK)");
                tv_speed_unit.setText("Gal(UK)");
                break;
        }

        tv_moist_number.setText(String.valueOf(moistList.get((int) e.getX())));

        // isNode picks the record list whose getCt_tm string labels this point.
        if (isNode) {
            tv_time.setText(itemsNode.get((int) e.getX()).getCt_tm());
        } else {
            tv_time.setText(items.get((int) e.getX()).getCt_tm());
        }

        // Lets the base MarkerView measure and lay out the views after their text has changed, so
        // the getWidth and getHeight values used in draw match the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-getWidth(), -getHeight());
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart = getChartView(); // 获取设置给这个MarkerView的Chart

        // With any other chart type nothing is drawn.
        if (chart instanceof LineChart || chart instanceof CombinedChart) {
            // offset.y stays zero and posY is never used, so the marker is always drawn along the
            // chart's top edge and moves only horizontally.
            MPPointF offset = new MPPointF();

            float width = getWidth();
            float height = getHeight();

            float chartWidth = chart.getWidth();
            float chartHeight = chart.getHeight();

            Context context = this.context;

            // flip the marker to the left side when it would overflow the chart on the right
            if (chartWidth < posX + width + dip2px(context, 10)) {
                offset.x = -(dip2px(context, 10) + getWidth());
            } else {
                offset.x = dip2px(context, 10);
            }
            // Saving and restoring the canvas state stops the translation from shifting whatever
            // the chart draws after the marker.
            int saveId = canvas.save();
            // translate to the correct position and draw
            canvas.translate(posX + offset.x, offset.y);
            // Calls View.draw, which renders the inflated layout at the translated origin.
            draw(canvas);
            canvas.restoreToCount(saveId);
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28 px.
     */
    public int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Keys are matched exactly and case-sensitively, and an unknown key changes nothing. GONE
     * removes the row from layout, so hidden rows shrink the marker's measured size, and with it
     * the flip test in draw.
     */
    public void setItemsVisibility(String key, boolean show) {

        switch (key) {
            case "PH":
                if (show) {
                    ll_ph.setVisibility(VISIBLE);
                } else {
                    ll_ph.setVisibility(GONE);
                }
                break;
            case "ReservoirEC":
                if (show) {
                    ll_reservoir_ec.setVisibility(VISIBLE);
                } else {
                    ll_reservoir_ec.setVisibility(GONE);
                }
                break;
            case "ReservoirTemp":
                if (show) {
                    ll_reservoir_temp.setVisibility(VISIBLE);
                } else {
                    ll_reservoir_temp.setVisibility(GONE);
                }
                break;
            case "Moist":
                if (show) {
                    ll_moist.setVisibility(VISIBLE);
                } else {
                    ll_moist.setVisibility(GONE);
                }
                break;
            case "MediumEC":
                if (show) {
                    ll_medium_ec.setVisibility(VISIBLE);
                } else {
                    ll_medium_ec.setVisibility(GONE);
                }
                break;
            case "MediumTemp":
                if (show) {
                    ll_medium_temp.setVisibility(VISIBLE);
                } else {
                    ll_medium_temp.setVisibility(GONE);
                }
                break;
            case "Flow":
                if (show) {
                    ll_flow.setVisibility(VISIBLE);
                } else {
                    ll_flow.setVisibility(GONE);
                }
                break;
            case "Speed":
                if (show) {
                    ll_speed.setVisibility(VISIBLE);
                } else {
                    ll_speed.setVisibility(GONE);
                }
                break;
        }

    }
}
