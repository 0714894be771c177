/*
 * Shows a line chart of one hydro zone's history next to the average, for a device and zone passed
 * in the starting Intent. Each start stamps the date and time buttons with now and loads the
 * checked range. Changing the range, date or time reloads it too. getHistoryData sends a query on
 * a worker thread, or parses fixed JSON when isDemo is set. setHistoryData then turns the reply
 * into one float list per series in arrayList, and setLineChart draws the average with one zone
 * chosen by the spinner. The checkboxes show or hide each of the two drawn lines, and the mark
 * view is told which series are visible.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.HistoricalChartSpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProZoneJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.HydroProZoneLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HydroProZoneHistoryActivity extends BaseActivity {
    private ImageButton ib_back;
    private CheckBox cb_avg, cb_zone;
    private RadioGroup rg_duration;
    private LineChart line_chart;
    private Spinner spinner;

    /**
     * Sent unchanged as the "zoneindex" query parameter.
     */
    private String zoneIndex;

    private String mac;
    private String zonetype;

    private LineChartManager lineChartManager;
    private HydroProZoneJsonBean hydroProZoneJsonBean;

    /**
     * Parsed series, one list per series. Index 0 holds the average and index n holds zone_name[n
     * - 1]. After a parse every list has one entry per reply item.
     */
    private ArrayList<ArrayList<Float>> arrayList = new ArrayList<>();
    private String unit;
    /**
     * The two drawn lines. They are kept so a reload, a zone switch or a checkbox can remove
     * exactly the line that was added.
     */
    private LineDataSet avgLineDataSet;
    private LineDataSet zoneLineDataSet;
    private HydroProZoneLineChartMarkView lineChartMarkView;
    private ArrayList<String> zone_name;
    /**
     * arrayList index of the zone line, starting at 1. It is kept across reloads so new data
     * redraws the zone last picked in the spinner.
     */
    private int defZone = 1;
    private LoaddingDialog loaddingDialog;
    private Button btn_date, btn_time;
    /**
     * When true, getHistoryData parses an embedded JSON reply instead of querying, and spinner
     * changes are ignored.
     */
    private boolean isDemo;
    /**
     * This flag is true while arrayList holds no parsed set of data.
     */
    private boolean isfirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views must be bound before the adapter and chart use them. The mark
        // view must exist before onStart runs initData, which sets its visibility.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_zone_history);
        Intent intent = getIntent();
        mac = intent.getStringExtra("mac");
        zonetype = intent.getStringExtra("zonetype");
        zoneIndex = intent.getStringExtra("zoneIndex");
        unit = intent.getStringExtra("unit");
        zone_name = (ArrayList<String>) intent.getSerializableExtra("zone_name");
        initView();
        initAdapter();
        initLineChart();
        initClick();
    }


    /**
     * initData runs on every start, so returning to this screen resets the date and time to now
     * and reloads the checked range.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        cb_avg = findViewById(R.id.cb_avg);
        cb_zone= findViewById(R.id.cb_zone);
        rg_duration = findViewById(R.id.rg_duration);
        btn_date = findViewById(R.id.btn_date);
        btn_time = findViewById(R.id.btn_time);
        line_chart = findViewById(R.id.line_chart);
        spinner = findViewById(R.id.spinner);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter(){
        HistoricalChartSpinnerAdapter adapter = new HistoricalChartSpinnerAdapter(this,zone_name);
        spinner.setAdapter(adapter);
    }

    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        lineChartMarkView = lineChartManager.initHydroProZoneMarkView();
        lineChartMarkView.setUnit(unit);
        lineChartManager.createLineData();
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cb_avg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user tap, so programmatic setChecked calls
                // (getHistoryData, the spinner) return here. Without this guard they would add or
                // remove the old dataset a second time.
                if (!cb_avg.isPressed()){
                    return;
                }
                if (isChecked){
                    lineChartManager.addLine(avgLineDataSet, getColor(R.color.avg));
                    lineChartMarkView.setItemsVisibility("AVG", true);
                }else {
                    lineChartManager.removeLine(avgLineDataSet);
                    lineChartMarkView.setItemsVisibility("AVG", false);
                }
            }
        });

        cb_zone.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!cb_zone.isPressed()){
                    return;
                }
                if (isChecked){
                    lineChartManager.addLine(zoneLineDataSet, getColor(R.color.zone));
                    lineChartMarkView.setItemsVisibility("Zone", true);
                }else {
                    lineChartManager.removeLine(zoneLineDataSet);
                    lineChartMarkView.setItemsVisibility("Zone", false);
                }
            }
        });

        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The range is anchored at the shown date and time, parsed with the date and time
                // resource patterns joined by a space. This matches how the two buttons are
                // filled.
                String date_str = btn_date.getText().toString()+" "+btn_time.getText().toString();
                long time = TimeUtil.timeToStamp(date_str,getString(R.string.date)+" "+getString(R.string.time));
                // Each range passes a fixed pair (timeType, period) to getHistoryData: hour uses 5
                // and 0, week 4 and 1, month 2 and 2. initData and both pickers use the same
                // pairs.
                switch (checkedId){
                    case R.id.rb_hour:
                        getHistoryData(time,5,0);
                        break;
                    case R.id.rb_week:
                        getHistoryData(time,4,1);
                        break;
                    case R.id.rb_month:
                        getHistoryData(time,2,2);
                        break;
                }
            }
        });

        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroDatePickerHistoryPopuWindow pickerPopuWindow = new HydroDatePickerHistoryPopuWindow(HydroProZoneHistoryActivity.this);
                pickerPopuWindow.showAtLocation(ib_back, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);
                pickerPopuWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(),getString(R.string.date)));
                pickerPopuWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long time) {
                        String date = "";
                        // A confirmed time of 0 leaves the button as it is, and the range is
                        // reloaded from the date already shown.
                        if (time != 0){
                            date = TimeUtil.timeStampToDate(time,getString(R.string.date));
                            btn_date.setText(date);
                        }else {
                            date = btn_date.getText().toString();
                        }
                        String date_str = date+" "+btn_time.getText().toString();
                        long time2 = TimeUtil.timeToStamp(date_str,getString(R.string.date)+" "+getString(R.string.time));
                        switch (rg_duration.getCheckedRadioButtonId()){
                            case R.id.rb_hour:
                                getHistoryData(time2,5,0);
                                break;
                            case R.id.rb_week:
                                getHistoryData(time2,4,1);
                                break;
                            case R.id.rb_month:
                                getHistoryData(time2,2,2);
                                break;

                        }
                    }
                });
            }
        });

        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroTimePickerHistoryPopuWindow pickerPopuWindow = new HydroTimePickerHistoryPopuWindow(HydroProZoneHistoryActivity.this);
                // btn_time is parsed with "h:mm a", so the text set by initData and by this picker
                // must keep that shape, for example "3:05 PM".
                pickerPopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(),"h:mm a"));
                pickerPopuWindow.showAtLocation(ib_back, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);
                pickerPopuWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        btn_time.setText(time);
                        String date_str = btn_date.getText().toString()+" "+time;
                        long time2 = TimeUtil.timeToStamp(date_str,getString(R.string.date)+" "+getString(R.string.time));
                        switch (rg_duration.getCheckedRadioButtonId()){
                            case R.id.rb_hour:
                                getHistoryData(time2,5,0);
                                break;
                            case R.id.rb_week:
                                getHistoryData(time2,4,1);
                                break;
                            case R.id.rb_month:
                                getHistoryData(time2,2,2);
                                break;

                        }
                    }
                });
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Before the first parse arrayList is empty and setLineChart would have no lists
                // to read. This also covers the first selection the spinner reports after its
                // adapter is set.
                if (isDemo || isfirst){
                    return;
                }
                if (avgLineDataSet != null){
                    lineChartManager.removeLine(avgLineDataSet);
                }
                if (zoneLineDataSet!=null){
                    lineChartManager.removeLine(zoneLineDataSet);
                }
                // These setChecked calls do not touch the chart, because the checkbox listeners
                // return unless pressed. Both lines are removed above and re-added by
                // setLineChart, so the boxes and the chart agree.
                cb_avg.setChecked(true);
                cb_zone.setChecked(true);
                lineChartMarkView.setItemsVisibility("AVG", true);
                lineChartMarkView.setItemsVisibility("Zone", true);
                // Spinner entries follow zone_name, and arrayList index 0 is the average. Position
                // 0 therefore maps to zone list 1.
                setLineChart(position+1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initData() {
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        // The default branch covers rb_hour and also no checked button, so a first start loads
        // with the hour pair. Unlike the listeners, it uses the current clock directly instead of
        // parsing the button text.
        switch (rg_duration.getCheckedRadioButtonId()){
            case R.id.rb_week:
                getHistoryData(TimeUtil.getCurrentMillis(),4,1);
                break;
            case R.id.rb_month:
                getHistoryData(TimeUtil.getCurrentMillis(),2,2);
                break;
            default:
                getHistoryData(TimeUtil.getCurrentMillis(),5,0);
                break;
        }
        lineChartMarkView.setItemsVisibility("AVG", true);
        lineChartMarkView.setItemsVisibility("Zone", true);
    }

    private void getHistoryData(long date,int timeType,int type) {

        // Both boxes are checked up front because every load path ends in setLineChart, which adds
        // both lines. Their listeners ignore this non-user change.
        cb_avg.setChecked(true);
        cb_zone.setChecked(true);

        // The demo path clears the old lines and feeds the same JSON both to Gson and, as raw
        // text, to setHistoryData. It returns before the loading dialog is shown.
        if (isDemo){
            if (avgLineDataSet != null){
                lineChartManager.removeLine(avgLineDataSet);
            }
            if (zoneLineDataSet!=null){
                lineChartManager.removeLine(zoneLineDataSet);
            }
            hydroProZoneJsonBean = new Gson().fromJson("{\"Items\":[{\"timestamp\":1666589400,\"ct_tm\":\"2022-10-24 13:30:00\",\"0\":\"34.1\",\"1\":\"33.7\",\"2\":\"34.5\"},{\"timestamp\":1666595700,\"ct_tm\":\"2022-10-24 15:15:00\",\"0\":\"29.0\",\"1\":\"28.6\",\"2\":\"29.4\" }, {\"timestamp\":1666602000,\"ct_tm\":\"2022-10-24 17:00:00\",\"0\":\"32.7\",\"1\":\"32.0\",\"2\":\"33.4\" }, {\"timestamp\":1666609200,\"ct_tm\":\"2022-10-24 19:00:00\",\"0\":\"36.6\",\"1\":\"36.1\",\"2\":\"37.1\" }, {\"timestamp\":1666621800,\"ct_tm\":\"2022-10-24 22:30:00\",\"0\":\"34.7\",\"1\":\"34.1\",\"2\":\"35.4\" }, {\"timestamp\":1666629900,\"ct_tm\":\"2022-10-25 00:45:00\",\"0\":\"34.4\",\"1\":\"33.8\",\"2\":\"35.1\" }, {\"timestamp\":1666639500,\"ct_tm\":\"2022-10-25 03:25:00\",\"0\":\"34.6\",\"1\":\"34.0\",\"2\":\"35.3\" }, {\"timestamp\":1666652400,\"ct_tm\":\"2022-10-25 07:00:00\",\"0\":\"35.1\",\"1\":\"34.4\",\"2\":\"35.9\" }, {\"timestamp\":1666653000,\"ct_tm\":\"2022-10-25 07:10:00\",\"0\":\"35.2\",\"1\":\"34.5\",\"2\":\"35.9\" }, {\"timestamp\":1666653300,\"ct_tm\":\"2022-10-25 07:15:00\",\"0\":\"35.1\",\"1\":\"34.5\",\"2\":\"35.7\" }, {\"timestamp\":1666654800,\"ct_tm\":\"2022-10-25 07:40:00\",\"0\":\"35.0\",\"1\":\"34.5\",\"2\":\"35.6\" }, {\"timestamp\":1666675500,\"ct_tm\":\"2022-10-25 13:25:00\",\"0\":\"36.7\",\"1\":\"36.3\",\"2\":\"37.1\"}]}", HydroProZoneJsonBean.class);
            setHistoryData(hydroProZoneJsonBean.getItems(),"{\"Items\":[{\"timestamp\":1666589400,\"ct_tm\":\"2022-10-24 13:30:00\",\"0\":\"34.1\",\"1\":\"33.7\",\"2\":\"34.5\"},{\"timestamp\":1666595700,\"ct_tm\":\"2022-10-24 15:15:00\",\"0\":\"29.0\",\"1\":\"28.6\",\"2\":\"29.4\" }, {\"timestamp\":1666602000,\"ct_tm\":\"2022-10-24 17:00:00\",\"0\":\"32.7\",\"1\":\"32.0\",\"2\":\"33.4\" }, {\"timestamp\":1666609200,\"ct_tm\":\"2022-10-24 19:00:00\",\"0\":\"36.6\",\"1\":\"36.1\",\"2\":\"37.1\" }, {\"timestamp\":1666621800,\"ct_tm\":\"2022-10-24 22:30:00\",\"0\":\"34.7\",\"1\":\"34.1\",\"2\":\"35.4\" }, {\"timestamp\":1666629900,\"ct_tm\":\"2022-10-25 00:45:00\",\"0\":\"34.4\",\"1\":\"33.8\",\"2\":\"35.1\" }, {\"timestamp\":1666639500,\"ct_tm\":\"2022-10-25 03:25:00\",\"0\":\"34.6\",\"1\":\"34.0\",\"2\":\"35.3\" }, {\"timestamp\":1666652400,\"ct_tm\":\"2022-10-25 07:00:00\",\"0\":\"35.1\",\"1\":\"34.4\",\"2\":\"35.9\" }, {\"timestamp\":1666653000,\"ct_tm\":\"2022-10-25 07:10:00\",\"0\":\"35.2\",\"1\":\"34.5\",\"2\":\"35.9\" }, {\"timestamp\":1666653300,\"ct_tm\":\"2022-10-25 07:15:00\",\"0\":\"35.1\",\"1\":\"34.5\",\"2\":\"35.7\" }, {\"timestamp\":1666654800,\"ct_tm\":\"2022-10-25 07:40:00\",\"0\":\"35.0\",\"1\":\"34.5\",\"2\":\"35.6\" }, {\"timestamp\":1666675500,\"ct_tm\":\"2022-10-25 13:25:00\",\"0\":\"36.7\",\"1\":\"36.3\",\"2\":\"37.1\"}]}");

            return;
        }

        // The dialog stays up until the callback either dismisses it or reports the error through
        // lambdaError.
        loaddingDialog.show();

        // The old lines come off before the query, so stale data is not shown while the reply is
        // pending.
        if (avgLineDataSet != null){
            lineChartManager.removeLine(avgLineDataSet);
        }
        if (zoneLineDataSet!=null){
            lineChartManager.removeLine(zoneLineDataSet);
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The begin point is one step of timeType before the end, as computed by
                // TimeUtil.getDateAfterTime with -1.
                Date beginTime = TimeUtil.getDateAfterTime(date, -1,timeType);

                HashMap<String, Object> paramMap = new HashMap<>();
                paramMap.put("mac", mac);
                paramMap.put("zonetype", zonetype);
                paramMap.put("zoneindex", zoneIndex);
                // Both bounds are sent in whole seconds; integer division drops the milliseconds.
                // For example, an end of 1700000000123 ms becomes 1700000000.
                paramMap.put("beginpoint", beginTime.getTime() / 1000);
                paramMap.put("endpoint", date / 1000);
                paramMap.put("period", type);
                LambdaUtils.getInstance().pro_hydro_query_history_record_v2(paramMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String json) {
                        // Errors arrive as a string with this prefix rather than as a separate
                        // callback. Anything else is treated as JSON in the HydroProZoneJsonBean
                        // shape.
                        if (json.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                        } else {
                            hydroProZoneJsonBean = new Gson().fromJson(json, HydroProZoneJsonBean.class);
                            setHistoryData(hydroProZoneJsonBean.getItems(),json);
                            loaddingDialog.dismiss();
                        }
                    }
                });
            }
        }).start();
    }

    private void setHistoryData(List<HydroProZoneJsonBean.ItemsDTO> items,String json) {
        // arrayList is cleared before the size check, so an empty reply leaves no old series
        // behind.
        arrayList.clear();

        // With no items, arrayList stays cleared and the chart is not updated; isfirst is set
        // again so spinner selections are ignored until data is parsed.
        if (items.size() == 0) {
            isfirst = true;
            return;
        }

        // index 0 holds the average, index n holds zone_name[n - 1]
        for (int i = 0; i <= zone_name.size(); i++) {
            ArrayList<Float> list = new ArrayList<>();
            arrayList.add(list);
        }
        try {
            // The raw JSON is walked again because zone values are keyed by zone name, while the
            // average is keyed by "0".
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArray = jsonObject.getJSONArray("Items");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject Object = jsonArray.getJSONObject(i);
                // Every list gets exactly one value per item, with 0 for a missing key, so all
                // lists stay aligned by item index. For example, with zone_name ["A","B"] and an
                // item {"0":"34.1","A":"33.7"}, the lists become [[34.1],[33.7],[0.0]].
                for (int a = 0; a <= zone_name.size(); a++) {
                    if (a == 0) {
                        if (!Object.has("" + a)) {
                            arrayList.get(a).add(0f);
                        } else {
                            String O_data_str = Object.getString("" + a);
                            float O_data_flaot = Float.parseFloat(O_data_str);
                            arrayList.get(a).add(O_data_flaot);
                        }
                    } else {
                        if (!Object.has(zone_name.get(a-1))) {
                            arrayList.get(a).add(0f);
                        } else {
                            String O_data_str = Object.getString(zone_name.get(a-1));
                            float O_data_flaot = Float.parseFloat(O_data_str);
                            arrayList.get(a).add(O_data_flaot);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Set only after the lists are filled, which unlocks spinner selections.
        isfirst = false;

        // The reload redraws the zone the user last chose, not always the first one.
        setLineChart(defZone);
    }

    /**
     * Precondition: arrayList is filled and both index 0 and defZone hold non-empty lists, because
     * Collections.max and Collections.min need at least one element. The caller must remove the
     * previous datasets first, since this method only adds.
     */
    private void setLineChart(int defZone) {
        this.defZone = defZone;
        // Each line gets its own max and min from its own list, and both are passed to createLine.
        List<Float> list_temp = arrayList.get(0);
        Float temp_max = Collections.max(list_temp);
        Float temp_min = Collections.min(list_temp);
        List<Float> list_zone = arrayList.get(defZone);
        Float zone_max = Collections.max(list_zone);
        Float zone_min = Collections.min(list_zone);

        // The mark view and the formatter get the same items as the lists, aligned by index, so a
        // chart point resolves to its item's values.
        lineChartMarkView.setData(hydroProZoneJsonBean.getItems(), list_temp, list_zone);
        lineChartManager.createHydroProZoneXYFormatter(hydroProZoneJsonBean.getItems());
        avgLineDataSet = lineChartManager.createLine(list_temp, "AVG", temp_max, temp_min);
        // The fresh datasets replace the fields, so the checkboxes and the next reload act on
        // these lines.
        lineChartManager.addLine(avgLineDataSet, getColor(R.color.avg));
        zoneLineDataSet = lineChartManager.createLine(list_zone, "Zone", zone_max, zone_min);
        lineChartManager.addLine(zoneLineDataSet, getColor(R.color.zone));
    }

}
