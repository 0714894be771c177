/*
 * Chart marker that shows sensor and flow readings for the highlighted point of a line or combined
 * chart. One setData overload supplies the history items with pH, EC, temperature and moisture
 * series; the other supplies the items with flow and speed series, and setUnit chooses the display
 * units. refreshContent uses the highlighted x as an index into every supplied list, formats each
 * value in the chosen unit and shows the item's time. setItemsVisibility decides which rows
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
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.List;

public class AquaPlusLineChartMarkView extends MarkerView {

    /**
     * Series are indexed by the highlighted x, so entry i must hold the reading for items.get(i).
     * The pH, EC, temperature and moisture lists may stay null, which leaves their rows unchanged.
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
     * History records paired index by index with the series; only their time text is read here.
     */
    private ArrayList<AquaPlusHistoryJsonBean.HistoryDTO> items;
    private final TextView tv_time;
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
     * Used only to turn dp into pixels when positioning the marker.
     */
    private Context context;
    /**
     * Unit codes are strings: temperature "0" or "1", EC "0" or "1", flow "0", "1" or "2". Any
     * other code matches no case and leaves those rows unchanged.
     */
    private String temp_unit;
    private String ec_unit;
    private String flow_unit;

    public AquaPlusLineChartMarkView(Context context) {
        super(context, R.layout.layout_aqua_plus_markview);
        this.context = context;
        tv_time = findViewById(R.id.tv_time);
        ll_ph = findViewById(R.id.ll_ph);
        tv_ph_number = findViewById(R.id.tv_ph_number);
        tv_ph_unit = findViewById(R.id.tv_ph_unit);
        ll_reservoir_ec = findViewById(R.id.ll_reservoir_ec);
        tv_reservoir_ec_number = findViewById(R.id.tv_reservoir_ec_number);
        tv_reservoir_ec_unit = findViewById(R.id.tv_reservoir_ec_unit);
        ll_reservoir_temp = findViewById(R.id.ll_reservoir_temp);
        tv_reservoir_temp_number = findViewById(R.id.tv_reservoir_temp_number);
        tv_reservoir_temp_unit = findViewById(R.id.tv_reservoir_temp_unit);
        ll_medium_ec = findViewById(R.id.ll_medium_ec);
        tv_medium_ec_number = findViewById(R.id.tv_medium_ec_number);
        tv_medium_ec_unit = findViewById(R.id.tv_medium_ec_unit);
        ll_medium_temp = findViewById(R.id.ll_medium_temp);
        tv_medium_temp_number = findViewById(R.id.tv_medium_temp_number);
        tv_medium_temp_unit = findViewById(R.id.tv_medium_temp_unit);
        ll_moist = findViewById(R.id.ll_moist);
        tv_moist_number = findViewById(R.id.tv_moist_number);
        tv_moist_unit = findViewById(R.id.tv_moist_unit);
        ll_flow = findViewById(R.id.ll_flow);
        tv_flow_number = findViewById(R.id.tv_flow_number);
        tv_flow_unit = findViewById(R.id.tv_flow_unit);
        ll_speed = findViewById(R.id.ll_speed);
        tv_speed_number = findViewById(R.id.tv_speed_number);
        tv_speed_unit = findViewById(R.id.tv_speed_unit);
    }

    /**
     * Does not clear flowList or speedList, so series from an earlier call of the other overload
     * stay in use.
     */
    public void setData(ArrayList<AquaPlusHistoryJsonBean.HistoryDTO> items, List<Float> pHList, List<Float> reservoirECList, List<Float> reservoirTempList, List<Float> moistList, List<Float> mediumECList, List<Float> mediumTempList) {
        this.items = items;
        this.pHList = pHList;
        this.reservoirECList = reservoirECList;
        this.reservoirTempList = reservoirTempList;
        this.moistList = moistList;
        this.mediumECList = mediumECList;
        this.mediumTempList = mediumTempList;
    }

    /**
     * speedList must be non-null whenever flowList is, because refreshContent checks only flowList
     * for null before reading both.
     */
    public void setData(ArrayList<AquaPlusHistoryJsonBean.HistoryDTO> items, List<Float> flowList, List<Float> speedList) {
        this.items = items;
        this.flowList = flowList;
        this.speedList = speedList;
    }

    /**
     * Must be called before the first refreshContent. Switching on a null temp_unit or ec_unit
     * throws NullPointerException, and so does a null flow_unit once flowList is set.
     */
    public void setUnit(String temp_unit, String ec_unit,String flow_unit){
        this.temp_unit = temp_unit;
        this.ec_unit = ec_unit;
        this.flow_unit = flow_unit;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (pHList != null) {
            // An x of 4.0 reads index 4, and the Float is shown as its text, so 6.5 appears as
            // "6.5".
            tv_ph_number.setText(String.valueOf(pHList.get((int) e.getX())));
        }
        switch (ec_unit) {
            // Code "0" shows the stored EC unchanged in mS/cm; "1" converts it through
            // ToolUtils.mSToPPM and labels it ppm.
            case "0":
                if (reservoirECList != null) {
                    tv_reservoir_ec_number.setText(String.valueOf(reservoirECList.get((int) e.getX())));
                }
                if (mediumECList != null) {
                    tv_medium_ec_number.setText(String.valueOf(mediumECList.get((int) e.getX())));
                }
                tv_reservoir_ec_unit.setText("mS/cm");
                tv_medium_ec_unit.setText("mS/cm");
                break;
            case "1":
                if (reservoirECList != null) {
                    tv_reservoir_ec_number.setText(ToolUtils.mSToPPM(reservoirECList.get((int) e.getX())));
                }
                if (mediumECList != null) {
                    tv_medium_ec_number.setText(ToolUtils.mSToPPM(mediumECList.get((int) e.getX())));
                }
                tv_reservoir_ec_unit.setText("ppm");
                tv_medium_ec_unit.setText("ppm");
                break;
        }
        switch (temp_unit) {
            // Code "0" passes the stored temperature through ToolUtils.FToC and labels it ℃; "1"
            // shows it unchanged with ℉.
            case "0":
                if (reservoirTempList!=null){
                    tv_reservoir_temp_number.setText(ToolUtils.FToC(reservoirTempList.get((int) e.getX())));
                }
                if (mediumTempList!=null){
                    tv_medium_temp_number.setText(ToolUtils.FToC(mediumTempList.get((int) e.getX())));
                }
                tv_reservoir_temp_unit.setText("\u2103");
                tv_medium_temp_unit.setText("\u2103");
                break;
            case "1":
                if (reservoirTempList!=null){
                    tv_reservoir_temp_number.setText(String.valueOf(reservoirTempList.get((int) e.getX())));
                }
                if (mediumTempList!=null){
                    tv_medium_temp_number.setText(String.valueOf(mediumTempList.get((int) e.getX())));
                }
                tv_reservoir_temp_unit.setText("\u2109");
                tv_medium_temp_unit.setText("\u2109");
                break;
        }
        // Flow and speed share one unit: "0" shows the stored value in litres, and "1" and "2"
        // convert through the US and UK gallon helpers. An empty list leaves its number unchanged,
        // but the unit labels are still set.
        if (flowList!=null){
            switch (flow_unit){
                case "0":
                    if (!flowList.isEmpty()){
                        tv_flow_number.setText(String.valueOf(flowList.get((int) e.getX())));
                    }
                    if (!speedList.isEmpty()){
                        tv_speed_number.setText(String.valueOf(speedList.get((int) e.getX())));
                    }
                    tv_flow_unit.setText("L");
                    tv_speed_unit.setText("L");
                    break;
                case "1":
                    if (!flowList.isEmpty()){
                        tv_flow_number.setText(ToolUtils.lToGALUS(flowList.get((int) e.getX())));
                    }
                    if (!speedList.isEmpty()){
                        tv_speed_number.setText(ToolUtils.lToGALUS(speedList.get((int) e.getX())));
                    }
                    tv_flow_unit.setText("Gal(US)");
                    tv_speed_unit.setText("Gal(US)");
                    break;
                case "2":
                    if (!flowList.isEmpty()){
                        tv_flow_number.setText(ToolUtils.lToGALUk(flowList.get((int) e.getX())));
                    }
                    if (!speedList.isEmpty()){
                        tv_speed_number.setText(ToolUtils.lToGALUk(speedList.get((int) e.getX())));
                    }
                    tv_flow_unit.setText("Gal(UK)");
                    tv_speed_unit.setText("Gal(UK)");
                    break;
            }
        }
        if (moistList != null) {
            tv_moist_number.setText(String.valueOf(moistList.get((int) e.getX())));
        }
        // items is read without a null check, so one of the setData overloads must run first;
        // getCt_tm supplies the time text.
        tv_time.setText(items.get((int) e.getX()).getCt_tm());
        // Runs last so the base marker measures and lays out the view with the new texts.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Not consulted by the overridden draw below, which computes its own offset.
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
            // marker 300px, posx 800 gives 1128 > 1080, so offset.x = -328, while posx 200 gives
            // offset.x = 28.
            if (viewWidth < (posx + width + dip2px(context, 10))) {
                offset.x = -(dip2px(context, 10) + getWidth());
            } else {
                offset.x = dip2px(context, 10);
            }
            int saveId = canvas.save();
            // offset.y stays 0, so posy is ignored and the marker is drawn from the chart's top
            // edge. The one-argument draw renders the view itself at the translated origin, and
            // restoreToCount then undoes the translation.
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

    public void setItemsVisibility(String item_name, boolean b) {
        // Row names must match exactly. The Node-prefixed medium EC, medium temperature and
        // moisture names toggle the same rows as the plain names, and unknown names are ignored.
        // Hidden rows use GONE, so they take no space in the marker.
        switch (item_name) {
            case "PH":
                if (b) {
                    ll_ph.setVisibility(VISIBLE);
                } else {
                    ll_ph.setVisibility(GONE);
                }
                break;
            case "ReservoirEC":
                if (b) {
                    ll_reservoir_ec.setVisibility(VISIBLE);
                } else {
                    ll_reservoir_ec.setVisibility(GONE);
                }
                break;
            case "ReservoirTemp":
                if (b) {
                    ll_reservoir_temp.setVisibility(VISIBLE);
                } else {
                    ll_reservoir_temp.setVisibility(GONE);
                }
                break;
            case "MediumEC":
            case "NodeMediumEC":
                if (b) {
                    ll_medium_ec.setVisibility(VISIBLE);
                } else {
                    ll_medium_ec.setVisibility(GONE);
                }
                break;
            case "MediumTemp":
            case "NodeMediumTemp":
                if (b) {
                    ll_medium_temp.setVisibility(VISIBLE);
                } else {
                    ll_medium_temp.setVisibility(GONE);
                }
                break;
            case "Moist":
            case "NodeMoist":
                if (b) {
                    ll_moist.setVisibility(VISIBLE);
                } else {
                    ll_moist.setVisibility(GONE);
                }
                break;
            case "Flow":
                if (b){
                    ll_flow.setVisibility(VISIBLE);
                }else {
                    ll_flow.setVisibility(GONE);
                }
                break;
            case "Speed":
                if (b){
                    ll_speed.setVisibility(VISIBLE);
                }else {
                    ll_speed.setVisibility(GONE);
                }
                break;
        }
    }
}
