/*
 * Shows a device's history as a combined chart, with Flow drawn as bars and Speed as a line, for a
 * chosen sensor index and a period ending at a picked date and time. onStart calls initData, which
 * calls getHistoryData. That method either parses fixed JSON or sends a request with the device
 * mac and sensor on a background thread. Its result goes through setHistoryData into setLineChart,
 * which pads gaps in the records and rebuilds both series. The duration radio group, date and time
 * pickers and spinner each rebuild the end timestamp from the button texts and reload. The
 * checkboxes only add or remove the current series.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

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

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProHistorySpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProHistoryJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.AquaProLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.CombinedChartManager;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class AquaProFlowMeterHistoryActivity extends BaseActivity {
    /**
     * View references are bound once in initView and are used by every listener and by the chart
     * code below.
     */
    private ImageButton ib_back;
    private RadioGroup rg_duration;
    private Button btn_date, btn_time;
    private CombinedChart line_chart;
    private CombinedChartManager lineChartManager;
    private Spinner spinner;
    /**
     * list_name labels the spinner rows, list_name_idex holds the matching index string sent as
     * "index", and both are read at the same position; typeList is only stored here.
     */
    private List<String> list_name, list_name_idex, typeList;
    private CheckBox cb_flow, cb_speed;
    /**
     * The bar data set for Flow, kept so the Flow checkbox and the next load can remove exactly
     * this series from the chart.
     */
    private BarDataSet flow_LineDataSet;
    /**
     * The line data set for Speed, kept for the same reason as the Flow set.
     */
    private LineDataSet speed_LineDataSet;
    /**
     * Starts true so the first spinner callback is ignored; setHistoryData and the spinner
     * listener clear it.
     */
    private boolean isfirst = true;
    /**
     * The last parsed response; setLineChart reads its items list and pads it in place.
     */
    private AquaProHistoryJsonBean aquaProHistoryJsonBean;
    /**
     * The selected row, shared by the spinner, initVisibility and every reload through
     * list_name_idex.get(position).
     */
    private int position;
    /**
     * mac and sensor go into each request; the three unit strings are passed to the marker view
     * once in initLineChart.
     */
    private String mac, temp_unit, ec_unit, flow_unit, sensor;
    private LoaddingDialog loaddingDialog;
    private AquaProLineChartMarkView lineChartMarkView;
    private boolean isDemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_flow_meter_history);
        // All launch parameters are read before any init step, because the adapter, the chart
        // marker and the first request use them.
        mac = getIntent().getStringExtra("mac");
        temp_unit = getIntent().getStringExtra("temp_unit");
        ec_unit = getIntent().getStringExtra("ec_unit");
        flow_unit = getIntent().getStringExtra("flow_unit");
        sensor = getIntent().getStringExtra("sensor");
        typeList = (List<String>) getIntent().getSerializableExtra("type");
        position = getIntent().getIntExtra("position", 0);
        list_name = (List<String>) getIntent().getSerializableExtra("list_name");
        list_name_idex = (List<String>) getIntent().getSerializableExtra("list_name_idex");
        // The order matters: views must exist before the adapter and chart are set up, and
        // initLineChart must create lineChartMarkView before initVisibility uses it; listeners are
        // attached last.
        initView();
        initAdapter();
        initLineChart();
        initVisibility(position);
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so returning to the screen resets date and time to now. It then
        // reloads with the pair of the checked duration button.
        initData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        cb_flow = findViewById(R.id.cb_flow);
        cb_speed = findViewById(R.id.cb_speed);
        rg_duration = findViewById(R.id.rg_duration);
        btn_date = findViewById(R.id.btn_date);
        btn_time = findViewById(R.id.btn_time);
        line_chart = findViewById(R.id.line_chart);
        spinner = findViewById(R.id.spinner);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        // The adapter gets the sensor and the row labels; setSelection pre-selects the row passed
        // in the intent, which later causes the first onItemSelected callback.
        AquaProHistorySpinnerAdapter adapter = new AquaProHistorySpinnerAdapter(this, sensor, list_name);
        spinner.setAdapter(adapter);
        spinner.setSelection(position);
    }

    private void initLineChart() {
        // The manager wraps the chart; createData is called before any series is added, and
        // setLineChart later adds bars and lines through the same manager.
        lineChartManager = new CombinedChartManager(this, line_chart);
        lineChartManager.initLineChart();
        // The marker view is kept because every load and every checkbox toggle updates its data or
        // which items it shows.
        lineChartMarkView = lineChartManager.initAquaProMarkView();
        lineChartMarkView.setUnit(temp_unit, ec_unit, flow_unit);
        lineChartManager.createData();
    }

    private void initVisibility(int position) {
        // Stores the row used for the next request, and marks both series visible in the marker to
        // match a fresh load that draws both.
        this.position = position;
        lineChartMarkView.setItemsVisibility("Flow", true);
        lineChartMarkView.setItemsVisibility("Speed", true);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cb_flow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//Flow
                // isPressed is true only during a user tap, so the setChecked(true) calls in
                // getHistoryData do not re-enter this branch and add the bar a second time.
                if(!cb_flow.isPressed()){
                    return;
                }
                if (isChecked) {
                    // Re-adds the same bar set kept from the last load; no data is fetched again.
                    lineChartManager.addBar(flow_LineDataSet, getColor(R.color.flow));
                    lineChartMarkView.setItemsVisibility("Flow", true);
                } else {
                    lineChartManager.removeBar(flow_LineDataSet);
                    lineChartMarkView.setItemsVisibility("Flow", false);
                }
            }
        });

        cb_speed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {//Speed
                // Same guard as for Flow, so only a user tap changes the Speed line.
                if(!cb_speed.isPressed()){
                    return;
                }
                if (isChecked) {
                    // Re-adds the stored Speed line with its color, and the marker shows Speed
                    // again.
                    lineChartManager.addLine(speed_LineDataSet, getColor(R.color.speed));
                    lineChartMarkView.setItemsVisibility("Speed", true);
                } else {
                    lineChartManager.removeLine(speed_LineDataSet);
                    lineChartMarkView.setItemsVisibility("Speed", false);
                }
            }
        });

        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Rebuilds the end time by joining the date and time button texts and parsing them
                // with the two format strings joined the same way.
                long date = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                // Each duration maps to a fixed (timeType, type) pair: hour gives (5, 0), week
                // gives (4, 1) and month gives (2, 2). Any other id, such as -1 when no button is
                // checked, sends no request.
                switch (checkedId) {
                    case R.id.rb_hour:
                        getHistoryData(date, 5, 0, list_name_idex.get(position));
                        break;
                    case R.id.rb_week:
                        getHistoryData(date, 4, 1, list_name_idex.get(position));
                        break;
                    case R.id.rb_month:
                        getHistoryData(date, 2, 2, list_name_idex.get(position));
                        break;
                }
            }
        });

        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroDatePickerHistoryPopuWindow datePickerPopuWindow = new HydroDatePickerHistoryPopuWindow(AquaProFlowMeterHistoryActivity.this);
                datePickerPopuWindow.showAtLocation(ib_back, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);
                // Seeds the picker from the current button text, parsed with the date format
                // alone.
                datePickerPopuWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
                datePickerPopuWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {

                    @Override
                    public void onConfirmClick(long dateTime) {
                        String date;
                        // A confirmed value of 0 keeps the shown date unchanged, yet the chart
                        // still reloads with the current date and time.
                        if (dateTime != 0) {
                            date = TimeUtil.timeStampToDate(dateTime, getString(R.string.date));
                            btn_date.setText(date);
                        } else {
                            date = btn_date.getText().toString();
                        }
                        // Uses the local date string instead of re-reading btn_date, so the value
                        // works in both branches.
                        long timeStamp = TimeUtil.timeToStamp(date + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                getHistoryData(timeStamp, 5, 0, list_name_idex.get(position));
                                break;
                            case R.id.rb_week:
                                getHistoryData(timeStamp, 4, 1, list_name_idex.get(position));
                                break;
                            case R.id.rb_month:
                                getHistoryData(timeStamp, 2, 2, list_name_idex.get(position));
                                break;
                        }
                    }
                });
            }
        });

        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroTimePickerHistoryPopuWindow timePickerPopuWindow = new HydroTimePickerHistoryPopuWindow(AquaProFlowMeterHistoryActivity.this);
                // The time text is parsed with a fixed "h:mm a" pattern for the picker, while the
                // reload below parses it with the time format string resource.
                timePickerPopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
                timePickerPopuWindow.showAtLocation(ib_back, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);
                timePickerPopuWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        btn_time.setText(time);
                        // Builds the timestamp from the new time string rather than the button
                        // text, although both hold the same value after setText.
                        long date = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + time, getString(R.string.date) + " " + getString(R.string.time));
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                getHistoryData(date, 5, 0, list_name_idex.get(position));
                                break;
                            case R.id.rb_week:
                                getHistoryData(date, 4, 1, list_name_idex.get(position));
                                break;
                            case R.id.rb_month:
                                getHistoryData(date, 2, 2, list_name_idex.get(position));
                                break;
                        }
                    }
                });
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first onItemSelected, from the preset selection, is ignored so it does not
                // send a second request next to the one from initData. Selections are also
                // ignored when isDemo is set.
                if (!isDemo && !isfirst) {
                    // Here position is the callback parameter. initVisibility copies it into the
                    // field, so the request below and later reloads use the new row.
                    initVisibility(position);
                    long date = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                    switch (rg_duration.getCheckedRadioButtonId()) {
                        case R.id.rb_hour:
                            getHistoryData(date, 5, 0, list_name_idex.get(position));
                            break;
                        case R.id.rb_week:
                            getHistoryData(date, 4, 1, list_name_idex.get(position));
                            break;
                        case R.id.rb_month:
                            getHistoryData(date, 2, 2, list_name_idex.get(position));
                            break;
                    }
                }
                // Cleared on every callback, including ignored ones, so only the first selection
                // is skipped.
                isfirst = false;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initData() {
        // Resets both buttons to now, so picker-based reloads start from the current time after
        // every onStart.
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        // The default branch covers the hour button and the case where no button is checked, so
        // the first load always sends a request. It uses the current millis directly rather than
        // parsing the button texts.
        switch (rg_duration.getCheckedRadioButtonId()) {
            case R.id.rb_week:
                getHistoryData(TimeUtil.getCurrentMillis(), 4, 1, list_name_idex.get(position));
                break;
            case R.id.rb_month:
                getHistoryData(TimeUtil.getCurrentMillis(), 2, 2, list_name_idex.get(position));
                break;
            default:
                getHistoryData(TimeUtil.getCurrentMillis(), 5, 0, list_name_idex.get(position));
                break;
        }
    }

    private void getHistoryData(long date, int timeType, int type, String index) {
        // Both checkboxes and marker items are reset to shown, because every load draws both
        // series again.
        cb_flow.setChecked(true);
        cb_speed.setChecked(true);
        lineChartMarkView.setItemsVisibility("Speed", true);
        lineChartMarkView.setItemsVisibility("Flow", true);
        // The previous series are removed before loading, so the chart never holds two Flow bars
        // or two Speed lines. When a load fails or returns no items, the chart is left without
        // them.
        if (flow_LineDataSet != null) {
            lineChartManager.removeBar(flow_LineDataSet);
        }
        if (speed_LineDataSet != null) {
            lineChartManager.removeLine(speed_LineDataSet);
        }
        if (isDemo) {
            Gson gson = new Gson();
            // Fixed JSON in the response shape, parsed instead of sending a request; start and end
            // are passed as 0, and setLineChart skips gap filling for it.
            String json = "{\"Items\":[{\"timestamp\":1666747800,\"ct_tm\":\"2022-10-26 09:30:00\",\"reservoir_tp\":\"822\",\"reservoir_ec\":\"15\",\"ph\":\"6178\",\"medium_ec\":\"479\",\"medium_tp\":\"822\",\"moist\":\"497\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666750800,\"ct_tm\":\"2022-10-26 10:20:00\",\"reservoir_tp\":\"824\",\"reservoir_ec\":\"15\",\"ph\":\"6183\",\"medium_ec\":\"482\",\"medium_tp\":\"822\",\"moist\":\"499\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666753800,\"ct_tm\":\"2022-10-26 11:10:00\",\"reservoir_tp\":\"826\",\"reservoir_ec\":\"15\",\"ph\":\"6568\",\"medium_ec\":\"1305\",\"medium_tp\":\"802\",\"moist\":\"961\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666755600,\"ct_tm\":\"2022-10-26 11:40:00\",\"reservoir_tp\":\"828\",\"reservoir_ec\":\"15\",\"ph\":\"6603\",\"medium_ec\":\"1312\",\"medium_tp\":\"804\",\"moist\":\"897\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666756500,\"ct_tm\":\"2022-10-26 11:55:00\",\"reservoir_tp\":\"829\",\"reservoir_ec\":\"14\",\"ph\":\"6619\",\"medium_ec\":\"1197\",\"medium_tp\":\"806\",\"moist\":\"848\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666757700,\"ct_tm\":\"2022-10-26 12:15:00\",\"reservoir_tp\":\"831\",\"reservoir_ec\":\"14\",\"ph\":\"6664\",\"medium_ec\":\"1394\",\"medium_tp\":\"808\",\"moist\":\"797\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666760100,\"ct_tm\":\"2022-10-26 12:55:00\",\"reservoir_tp\":\"833\",\"reservoir_ec\":\"14\",\"ph\":\"6700\",\"medium_ec\":\"1525\",\"medium_tp\":\"811\",\"moist\":\"745\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666761900,\"ct_tm\":\"2022-10-26 13:25:00\",\"reservoir_tp\":\"835\",\"reservoir_ec\":\"14\",\"ph\":\"6705\",\"medium_ec\":\"1597\",\"medium_tp\":\"817\",\"moist\":\"698\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666762500,\"ct_tm\":\"2022-10-26 13:35:00\",\"reservoir_tp\":\"837\",\"reservoir_ec\":\"14\",\"ph\":\"6704\",\"medium_ec\":\"1608\",\"medium_tp\":\"819\",\"moist\":\"692\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666763700,\"ct_tm\":\"2022-10-26 13:55:00\",\"reservoir_tp\":\"838\",\"reservoir_ec\":\"14\",\"ph\":\"6455\",\"medium_ec\":\"1537\",\"medium_tp\":\"820\",\"moist\":\"684\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666764600,\"ct_tm\":\"2022-10-26 14:10:00\",\"reservoir_tp\":\"840\",\"reservoir_ec\":\"14\",\"ph\":\"6363\",\"medium_ec\":\"1443\",\"medium_tp\":\"822\",\"moist\":\"698\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666765500,\"ct_tm\":\"2022-10-26 14:25:00\",\"reservoir_tp\":\"842\",\"reservoir_ec\":\"14\",\"ph\":\"6338\",\"medium_ec\":\"1256\",\"medium_tp\":\"829\",\"moist\":\"755\",\"flow\":\"0\",\"flow_sum_peroid\":0}],\"histogram\":[{\"timestamp\":1666749600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666753200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666756800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666760400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666764000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666767600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666771200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666774800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666778400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666782000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666785600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666789200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666792800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666796400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666800000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666803600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666807200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666810800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666814400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666818000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666821600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666825200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666828800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666832400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"}]}";
            aquaProHistoryJsonBean = gson.fromJson(json, AquaProHistoryJsonBean.class);
            setHistoryData(aquaProHistoryJsonBean.getItems(), type, 0, 0);
        } else {
            // The dialog is shown on the calling thread before the request thread starts, and it
            // is dismissed or switched to its error state in the callback.
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The start is one unit of the timeType field before the end time; the request
                    // uses whole seconds, so both millisecond values are divided by 1000.
                    Date start = TimeUtil.getDateAfterTime(date, -1, timeType);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mac", mac);
                    // type is sent as "period", and setLineChart uses the same value to choose the
                    // gap-filling step.
                    map.put("period", type);
                    map.put("beginpoint", start.getTime() / 1000);
                    map.put("endpoint", date / 1000);
                    map.put("sensor", sensor);
                    map.put("index", index);
                    LambdaUtils.getInstance().pro_aqua_query_history_record_v2(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Error results are marked with a text prefix rather than an
                            // exception; this path shows the dialog's error state, leaves the
                            // chart empty and keeps the old bean.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                return;
                            }
                            Gson gson = new Gson();
                            aquaProHistoryJsonBean = gson.fromJson(result, AquaProHistoryJsonBean.class);
                            // The start and end passed here are the same second values as in the
                            // request; setLineChart measures the leading gap from the start.
                            setHistoryData(aquaProHistoryJsonBean.getItems(), type, start.getTime() / 1000, date / 1000);
                            loaddingDialog.dismiss();
                        }
                    });
                }
            }).start();
        }
    }

    //    设置折线图
    private void setHistoryData(List<AquaProHistoryJsonBean.ItemsDTO> item, int type, long start, long end) {
        // With no items the chart keeps no series, which also keeps Collections.max and min in
        // setLineChart from running on an empty list, where they throw NoSuchElementException.
        if (item.size() != 0) {
            isfirst = false;
            setLineChart(position, type, start, end);
        }

    }

    private void setLineChart(int position, int type, long start, long end) {
        // The field is set to its own value, since every caller passes the field.
        this.position = position;
        List<AquaProHistoryJsonBean.ItemsDTO> aquaProHistoryItemsDTOList = aquaProHistoryJsonBean.getItems();
        /**填充空数据**/
        if(aquaProHistoryItemsDTOList.size()<288&& !isDemo) {
            AquaProHistoryJsonBean.ItemsDTO newItemsDTO = null;
            ListIterator<AquaProHistoryJsonBean.ItemsDTO> itemsDTOListIterator = aquaProHistoryItemsDTOList.listIterator();
            int minutes;
            // The step in seconds depends on the period code: 1 gives 1800, 2 gives 10800, and 0
            // or any other value gives 300.
            switch (type) {
                case 1:
                    minutes = 30 * 60;
                    break;
                case 2:
                    minutes = 3 * 60 * 60;
                    break;
                default:
                    minutes = 5 * 60;
                    break;
            }
            while (itemsDTOListIterator.hasNext()) {
                // The first item fills the gap from the request start. For example, with a start
                // of 1000, a step of 300 and a first timestamp of 2000, the gap is 1000 and number
                // is 3, so fillers at 1100, 1400 and 1700 are placed before it.
                if (itemsDTOListIterator.nextIndex() == 0) {
                    newItemsDTO = itemsDTOListIterator.next();
                    int between = newItemsDTO.getTimestamp() - (int) start;
                    if (between > minutes) {
                        int number = between / minutes;
                        for (int a = 0; a < number; a++) {
                            AquaProHistoryJsonBean.ItemsDTO fillDTO = new AquaProHistoryJsonBean.ItemsDTO();
                            // Filler timestamps count back from the first item, so the last filler
                            // is exactly one step before it. Each filler copies the first item's
                            // readings.
                            int timemillis = newItemsDTO.getTimestamp() - (number - a) * minutes;
                            String currtime = TimeUtil.timeStampToDate(timemillis, "yyyy-MM-dd HH:mm:ss");
                            fillDTO.setTimestamp(timemillis);
                            fillDTO.setCt_tm(currtime);
                            fillDTO.setMedium_ec(newItemsDTO.getMedium_ec());
                            fillDTO.setMedium_tp(newItemsDTO.getMedium_tp());
                            fillDTO.setPh(newItemsDTO.getPh());
                            fillDTO.setFlow(newItemsDTO.getFlow());
                            fillDTO.setFlow_sum_peroid(newItemsDTO.getFlow_sum_peroid());
                            fillDTO.setMoist(newItemsDTO.getMoist());
                            fillDTO.setReservoir_ec(newItemsDTO.getReservoir_ec());
                            fillDTO.setReservoir_tp(newItemsDTO.getReservoir_tp());
                            // previous() moves the cursor back before the current item and add()
                            // inserts there, then next() returns the same item again. Each filler
                            // therefore lands just before it, in ascending order, and the iterator
                            // stays on it.
                            itemsDTOListIterator.previous();
                            itemsDTOListIterator.add(fillDTO);
                            itemsDTOListIterator.next();
                        }
                    }
                } else {
                    AquaProHistoryJsonBean.ItemsDTO nextItemsDTO = itemsDTOListIterator.next();
                    // Gaps between neighbours use the earlier item. For example, items at 1000 and
                    // 2000 with a step of 300 give a gap of 1000 and number 3, and the loop from a
                    // = 1 adds fillers at 1300 and 1600, each copying the earlier item's readings.
                    int between = nextItemsDTO.getTimestamp() - newItemsDTO.getTimestamp();
                    if (between > minutes) {
                        int number = between / minutes;
                        for (int a = 1; a < number; a++) {
                            AquaProHistoryJsonBean.ItemsDTO fillDTO = new AquaProHistoryJsonBean.ItemsDTO();
                            int timemillis = newItemsDTO.getTimestamp() + a * minutes;
                            String currtime = TimeUtil.timeStampToDate(timemillis, "yyyy-MM-dd HH:mm:ss");
                            fillDTO.setTimestamp(timemillis);
                            fillDTO.setCt_tm(currtime);
                            fillDTO.setMedium_ec(newItemsDTO.getMedium_ec());
                            fillDTO.setMedium_tp(newItemsDTO.getMedium_tp());
                            fillDTO.setPh(newItemsDTO.getPh());
                            fillDTO.setFlow(newItemsDTO.getFlow());
                            fillDTO.setFlow_sum_peroid(newItemsDTO.getFlow_sum_peroid());
                            fillDTO.setMoist(newItemsDTO.getMoist());
                            fillDTO.setReservoir_ec(newItemsDTO.getReservoir_ec());
                            fillDTO.setReservoir_tp(newItemsDTO.getReservoir_tp());
                            // The same previous, add, next sequence inserts each filler before
                            // nextItemsDTO, so the next loop pass moves on to the item after it.
                            itemsDTOListIterator.previous();
                            itemsDTOListIterator.add(fillDTO);
                            itemsDTOListIterator.next();
                        }
                    }
                    // The real item, not a filler, becomes the base for the next gap.
                    newItemsDTO = nextItemsDTO;
                }
            }
        }
        // Each list is built by key from the padded items, and its max and min are taken from it.
        List<Float> phList = ToolUtils.getAquaProHistoryList(aquaProHistoryItemsDTOList, "PH");
        Float phMax = Collections.max(phList);
        Float phMin = Collections.min(phList);

        List<Float> ReservoirECList = ToolUtils.getAquaProHistoryList(aquaProHistoryItemsDTOList, "ReservoirEC");
        Float ReservoirECMax = Collections.max(ReservoirECList);
        Float ReservoirECMin = Collections.min(ReservoirECList);

        List<Float> ReservoirTemp = ToolUtils.getAquaProHistoryList(aquaProHistoryItemsDTOList, "ReservoirTemp");
        Float ReservoirTempMax = Collections.max(ReservoirTemp);
        Float ReservoirTempMin = Collections.min(ReservoirTemp);

        List<Float> MoistList = ToolUtils.getAquaProHistoryList(aquaProHistoryItemsDTOList, "Moist");
        Float MoistMax = Collections.max(MoistList);
        Float MoistMin = Collections.min(MoistList);

        List<Float> MediumECList = ToolUtils.getAquaProHistoryList(aquaProHistoryItemsDTOList, "MediumEC");
        Float MediumECMax = Collections.max(MediumECList);
        Float MediumECMin = Collections.min(MediumECList);

        List<Float> MediumTempList = ToolUtils.getAquaProHistoryList(aquaProHistoryItemsDTOList, "MediumTemp");
        Float MediumTempMax = Collections.max(MediumTempList);
        Float MediumTempMin = Collections.min(MediumTempList);

        List<Float> FlowList = ToolUtils.getAquaProHistoryList(aquaProHistoryItemsDTOList, "Flow");
        Float FlowMax = Collections.max(FlowList);
        Float FlowMin = Collections.min(FlowList);

        List<Float> SpeedList = ToolUtils.getAquaProHistoryList(aquaProHistoryItemsDTOList, "Speed");
        Float SpeedMax = Collections.max(SpeedList);
        Float SpeedMin = Collections.min(SpeedList);

        // The marker gets all eight lists with the padded items, so its readout covers more values
        // than the two series drawn.
        lineChartMarkView.setData(aquaProHistoryItemsDTOList, phList, ReservoirECList, ReservoirTemp,
                MoistList, MediumECList, MediumTempList, FlowList, SpeedList);

        // The axis formatter is built from the same padded list, so labels line up with the series
        // indexes.
        lineChartManager.createAquaProXYFormatter(aquaProHistoryItemsDTOList);

        // Flow is drawn as bars scaled by its own max and min, and the set is stored so the
        // checkbox and the next load can remove it.
        flow_LineDataSet = lineChartManager.createBar(FlowList, "Flow", FlowMax, FlowMin);
        lineChartManager.addBar(flow_LineDataSet, getColor(R.color.flow));
        // Speed is drawn as a line from its own max and min and stored in the same way; its
        // checkbox removes it by this reference.
        speed_LineDataSet = lineChartManager.createLine(SpeedList, "Speed", SpeedMax, SpeedMin);
        lineChartManager.addLine(speed_LineDataSet, getColor(R.color.speed));
    }
}
