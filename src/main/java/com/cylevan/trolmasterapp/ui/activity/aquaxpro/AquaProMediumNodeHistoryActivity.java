/*
 * Shows the stored history of one medium node as a line chart of moisture, medium EC and medium
 * temperature. A spinner switches the node, and radio buttons and date and time pickers set the
 * period and the end moment. onCreate reads the intent extras, builds nodeList from the node map,
 * finds the starting spinner position and wires the views; onStart stamps the date and time
 * buttons with the current moment and loads data. Every control ends in getHistoryData, which
 * clears the chart and then either parses built-in demo JSON or queries the service on a worker
 * thread. The reply goes through setHistoryData into setLineChart, which pads time gaps and draws
 * the three lines, with position, aquaProHistoryJsonBean and the line data sets shared across
 * these steps.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProHistorySpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProMediumNodeHistoryJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.AquaProLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class AquaProMediumNodeHistoryActivity extends AppCompatActivity {
    private ImageButton ib_back;
    private CheckBox cb_moist;
    private CheckBox cb_medium_ec;
    private CheckBox cb_medium_temp;
    private RadioGroup rg_duration;
    private Button btn_date;
    private Button btn_time;
    private LineChart line_chart;
    /**
     * Owns the chart setup and adds and removes line data sets; built in initLineChart and then
     * used by every draw and every checkbox toggle.
     */
    private LineChartManager lineChartManager;
    /**
     * Line sets are kept as fields so getHistoryData can remove the old lines before a reload;
     * setLineChart reassigns the moist, medium EC and medium temperature ones on each draw.
     */
    private LineDataSet ph_LineDataSet;
    private LineDataSet reservoir_ec_LineDataSet;
    private LineDataSet reservoir_temp_LineDataSet;
    private LineDataSet moist_LineDataSet;
    private LineDataSet medium_ec_LineDataSet;
    private LineDataSet medium_temp_LineDataSet;
    private LineDataSet flow_LineDataSet;
    private LineDataSet speed_LineDataSet;
    private Spinner spinner;

    /**
     * Shown while a request runs; dismissed after the draw, or switched to its error state when
     * the reply is an error text.
     */
    private LoaddingDialog loaddingDialog;
    /**
     * Stays true until the first request returns. While true, spinner selections
     * are ignored, including the one the spinner reports after setSelection in initAdapter. That
     * keeps the first load to the single request from onStart.
     */
    private boolean isfirst = true;
    /**
     * Index into nodeList of the node being shown. getHistoryData reads it on its worker thread to
     * fill the "node" parameter, so it must be set before a request starts.
     */
    private int position;
    /**
     * Last parsed reply; setLineChart reads its items list and pads that list in place.
     */
    private AquaProMediumNodeHistoryJsonBean aquaProHistoryJsonBean;
    private AquaProLineChartMarkView lineChartMarkView;
    /**
     * Sent as the "sensor" request parameter and handed to the spinner adapter.
     */
    private String sensor = "medium";
    /**
     * Entries of nodeMap in the map's iteration order; the spinner adapter gets this same list, so
     * spinner positions and list indices match.
     */
    private ArrayList<Map.Entry<String, HydroProJsonBean.WCS2A_NodeData>> nodeList;
    private String mac;
    private String temp_unit, ec_unit;
    private String sensorIndex, nodeIndex;
    private HashMap<String, HydroProJsonBean.WCS2A_NodeData> nodeMap;
    /**
     * When true, spinner selections are ignored, getHistoryData parses the JSON held in the code
     * instead of querying, and setLineChart skips gap padding.
     */
    private boolean isDemo = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_medium_node_history);

        Intent intent = getIntent();
        // These extras go unchanged into the request parameters and the marker view units.
        mac = intent.getStringExtra("mac");
        temp_unit = intent.getStringExtra("temp_unit");
        ec_unit = intent.getStringExtra("ec_unit");
        sensorIndex = intent.getStringExtra("sensorIndex");
        nodeIndex = intent.getStringExtra("nodeIndex");
        // The caller must supply a "nodeMap" extra, since entrySet is called on it right away.
        nodeMap = (HashMap<String, HydroProJsonBean.WCS2A_NodeData>) intent.getSerializableExtra("nodeMap");
        nodeList = new ArrayList<>(nodeMap.entrySet());

        // Finds the entry whose key equals nodeIndex. If none matches, position keeps its default
        // of 0 and the first node is shown; e.g. keys iterated as "2", "1", "3" with nodeIndex "1"
        // give position 1.
        for (int i = 0; i < nodeList.size(); i++) {
            if (nodeList.get(i).getKey().equals(nodeIndex)){
                position = i;
                break;
            }
        }

        // Order matters: views must be found before anything uses them, and initLineChart must run
        // before initVisibility, which calls the marker view that initLineChart creates.
        initView();

        initAdapter();

        initLineChart();

        initVisibility(position);

        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen resets the date and time to now and
        // reloads the chart.
        initData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        cb_moist = findViewById(R.id.cb_moist);
        cb_medium_ec = findViewById(R.id.cb_medium_ec);
        cb_medium_temp = findViewById(R.id.cb_medium_temp);
        rg_duration = findViewById(R.id.rg_duration);
        btn_date = findViewById(R.id.btn_date);
        btn_time = findViewById(R.id.btn_time);
        line_chart = findViewById(R.id.line_chart);
        spinner = findViewById(R.id.spinner);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        AquaProHistorySpinnerAdapter aquaProHistorySpinnerAdapter = new AquaProHistorySpinnerAdapter(this, sensor, null);
        aquaProHistorySpinnerAdapter.setNodeList(nodeList);
        spinner.setAdapter(aquaProHistorySpinnerAdapter);
        // Selecting the start node here can make the spinner report a selection once the listener
        // is attached; isfirst makes that listener ignore it.
        spinner.setSelection(position);

    }

    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        lineChartMarkView = lineChartManager.initAquaProMarkView();
        // Units for the marker popup text come straight from the intent extras.
        lineChartMarkView.setUnit(temp_unit, ec_unit, "0");
        lineChartManager.createLineData();
    }

    private void initVisibility(int position) {
        // Stores the node index the spinner reports, so the next request and the next draw both
        // use that node.
        this.position = position;
        cb_medium_ec.setVisibility(View.VISIBLE);
        cb_medium_temp.setVisibility(View.VISIBLE);
        lineChartMarkView.setItemsVisibility("MediumEC", true);
        lineChartMarkView.setItemsVisibility("MediumTemp", true);
        lineChartMarkView.setItemsVisibility("Moist", true);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cb_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user tap, so the setChecked calls in getHistoryData
                // pass through here without adding or removing lines.
                if (!cb_moist.isPressed()) return;
                if (isChecked) {
                    lineChartManager.addLine(moist_LineDataSet, getColor(R.color.moist), getDrawable(R.drawable.history_color_medium_moist));
                    lineChartMarkView.setItemsVisibility("Moist", true);
                } else {
                    lineChartManager.removeLine(moist_LineDataSet);
                    lineChartMarkView.setItemsVisibility("Moist", false);
                }
            }
        });

        cb_medium_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!cb_medium_ec.isPressed()) return;
                if (isChecked) {
                    lineChartManager.addLine(medium_ec_LineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));
                    lineChartMarkView.setItemsVisibility("MediumEC", true);
                } else {
                    lineChartManager.removeLine(medium_ec_LineDataSet);
                    lineChartMarkView.setItemsVisibility("MediumEC", false);
                }
            }
        });

        cb_medium_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!cb_medium_temp.isPressed()) return;
                if (isChecked) {
                    lineChartManager.addLine(medium_temp_LineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
                    lineChartMarkView.setItemsVisibility("MediumTemp", true);
                } else {
                    lineChartManager.removeLine(medium_temp_LineDataSet);
                    lineChartMarkView.setItemsVisibility("MediumTemp", false);
                }
            }
        });

        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The end moment is rebuilt from the two button texts and parsed with the same
                // date and time patterns that initData used to write them.
                String date = btn_date.getText().toString() + " " + btn_time.getText().toString();
                long timestamp = TimeUtil.timeToStamp(date, getString(R.string.date) + " " + getString(R.string.time));
                int type;
                // Each radio button picks a pair: hour sends (5, 0), week (4, 1), month (2, 2).
                // The first value sets how far back the window starts, and the second goes out as
                // "period" and sets the padding step in setLineChart.
                switch (checkedId) {
                    case R.id.rb_hour:
                        type = 5;
                        getHistoryData(timestamp, type, 0, sensorIndex);
                        break;
                    case R.id.rb_week:
                        type = 4;
                        getHistoryData(timestamp, type, 1, sensorIndex);
                        break;
                    case R.id.rb_month:
                        type = 2;
                        getHistoryData(timestamp, type, 2, sensorIndex);
                        break;
                    // With no checked button no request is made.
                    default:
                        break;
                }
            }
        });

        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroDatePickerHistoryPopuWindow hydroDatePickerPopuWindow = new HydroDatePickerHistoryPopuWindow(AquaProMediumNodeHistoryActivity.this);
                hydroDatePickerPopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                // The current button text is parsed back to a timestamp so the picker opens on the
                // date already shown.
                long date = TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date));
                hydroDatePickerPopuWindow.setDate(date);
                hydroDatePickerPopuWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long stamp) {
                        String date;
                        // A stamp of 0 keeps the date already shown; any other stamp replaces the
                        // button text before the request is built.
                        if (stamp != 0) {
                            date = TimeUtil.timeStampToDate(stamp, getString(R.string.date));
                            btn_date.setText(date);
                        } else {
                            date = btn_date.getText().toString();
                        }
                        // The request always combines the date with the time currently on the time
                        // button.
                        date += " " + btn_time.getText().toString();
                        long timestamp = TimeUtil.timeToStamp(date, getString(R.string.date) + " " + getString(R.string.time));

                        int type;
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                type = 5;
                                getHistoryData(timestamp, type, 0, sensorIndex);
                                break;
                            case R.id.rb_week:
                                type = 4;
                                getHistoryData(timestamp, type, 1, sensorIndex);
                                break;
                            case R.id.rb_month:
                                type = 2;
                                getHistoryData(timestamp, type, 2, sensorIndex);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });

        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroTimePickerHistoryPopuWindow hydroDatePickerPopuWindow = new HydroTimePickerHistoryPopuWindow(AquaProMediumNodeHistoryActivity.this);
                // The button text is parsed with the fixed pattern "h:mm a" to preset the picker.
                hydroDatePickerPopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
                hydroDatePickerPopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                hydroDatePickerPopuWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        // The picked text is shown and then parsed with the date and time string
                        // patterns, so it must fit R.string.time for the timestamp to come out
                        // right.
                        btn_time.setText(time);
                        String date = btn_date.getText().toString() + " " + time;
                        long timestamp = TimeUtil.timeToStamp(date,getString(R.string.date) + " " + getString(R.string.time));
                        int type;
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                type = 5;
                                getHistoryData(timestamp, type, 0, sensorIndex);
                                break;
                            case R.id.rb_week:
                                type = 4;
                                getHistoryData(timestamp, type, 1, sensorIndex);
                                break;
                            case R.id.rb_month:
                                type = 2;
                                getHistoryData(timestamp, type, 2, sensorIndex);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (isDemo) return;
                if (isfirst){
                    return;
                }
                // Here position is the spinner's argument, not the field; initVisibility copies it
                // into the field before getHistoryData reads it on the worker thread.
                initVisibility(position);
                // Same end moment and duration choice as the radio group handler, so switching
                // node keeps the current window.
                String date = btn_date.getText().toString() + " " + btn_time.getText().toString();
                long timestamp = TimeUtil.timeToStamp(date, getString(R.string.date) + " " + getString(R.string.time));
                int type;
                switch (rg_duration.getCheckedRadioButtonId()) {
                    case R.id.rb_hour:
                        type = 5;
                        getHistoryData(timestamp, type, 0, sensorIndex);
                        break;
                    case R.id.rb_week:
                        type = 4;
                        getHistoryData(timestamp, type, 1, sensorIndex);
                        break;
                    case R.id.rb_month:
                        type = 2;
                        getHistoryData(timestamp, type, 2, sensorIndex);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Reloads with the pair of the duration the radio group shows, the hour pair (5, 0) when none
     * is checked.
     */
    private void initData() {
        // Both buttons get the current moment in the R.string.date and R.string.time patterns,
        // which the other handlers later parse back; the request itself uses getCurrentMillis
        // rather than the button text.
        String date = TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow());
        btn_date.setText(date);
        String time = TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow());
        btn_time.setText(time);
        switch (rg_duration.getCheckedRadioButtonId()) {
            case R.id.rb_week:
                getHistoryData(TimeUtil.getCurrentMillis(), 4, 1, sensorIndex);
                break;
            case R.id.rb_month:
                getHistoryData(TimeUtil.getCurrentMillis(), 2, 2, sensorIndex);
                break;
            default:
                getHistoryData(TimeUtil.getCurrentMillis(), 5, 0, sensorIndex);
                break;
        }
    }

    private void getHistoryData(long date, int timeType, int type, String index) {
        // 重置图表
        cb_moist.setChecked(true);
        cb_medium_temp.setChecked(true);
        cb_medium_ec.setChecked(true);
        lineChartMarkView.setItemsVisibility("MediumEC", true);
        lineChartMarkView.setItemsVisibility("MediumTemp", true);
        lineChartMarkView.setItemsVisibility("Moist", true);
        // Lines from the previous draw are removed so the new draw does not stack on them; the
        // null checks cover the first load and sets not yet built.
        if (ph_LineDataSet != null) {
            lineChartManager.removeLine(ph_LineDataSet);
        }
        if (reservoir_ec_LineDataSet != null) {
            lineChartManager.removeLine(reservoir_ec_LineDataSet);
        }
        if (reservoir_temp_LineDataSet != null) {
            lineChartManager.removeLine(reservoir_temp_LineDataSet);
        }
        if (moist_LineDataSet != null) {
            lineChartManager.removeLine(moist_LineDataSet);
        }
        if (medium_ec_LineDataSet != null) {
            lineChartManager.removeLine(medium_ec_LineDataSet);
        }
        if (medium_temp_LineDataSet != null) {
            lineChartManager.removeLine(medium_temp_LineDataSet);
        }
        if (flow_LineDataSet != null) {
            lineChartManager.removeLine(flow_LineDataSet);
        }
        if (speed_LineDataSet != null) {
            lineChartManager.removeLine(speed_LineDataSet);
        }

        // Demo data needs no dialog or thread; begin and end of 0 do no harm because setLineChart
        // does no padding in demo mode.
        if (isDemo) {
            Gson gson = new Gson();
            String json = "{\"Items\":[{\"timestamp\":1666747800,\"ct_tm\":\"2022-10-26 09:30:00\",\"reservoir_tp\":\"822\",\"reservoir_ec\":\"15\",\"ph\":\"6178\",\"medium_ec\":\"479\",\"medium_tp\":\"822\",\"moist\":\"497\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666750800,\"ct_tm\":\"2022-10-26 10:20:00\",\"reservoir_tp\":\"824\",\"reservoir_ec\":\"15\",\"ph\":\"6183\",\"medium_ec\":\"482\",\"medium_tp\":\"822\",\"moist\":\"499\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666753800,\"ct_tm\":\"2022-10-26 11:10:00\",\"reservoir_tp\":\"826\",\"reservoir_ec\":\"15\",\"ph\":\"6568\",\"medium_ec\":\"1305\",\"medium_tp\":\"802\",\"moist\":\"961\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666755600,\"ct_tm\":\"2022-10-26 11:40:00\",\"reservoir_tp\":\"828\",\"reservoir_ec\":\"15\",\"ph\":\"6603\",\"medium_ec\":\"1312\",\"medium_tp\":\"804\",\"moist\":\"897\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666756500,\"ct_tm\":\"2022-10-26 11:55:00\",\"reservoir_tp\":\"829\",\"reservoir_ec\":\"14\",\"ph\":\"6619\",\"medium_ec\":\"1197\",\"medium_tp\":\"806\",\"moist\":\"848\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666757700,\"ct_tm\":\"2022-10-26 12:15:00\",\"reservoir_tp\":\"831\",\"reservoir_ec\":\"14\",\"ph\":\"6664\",\"medium_ec\":\"1394\",\"medium_tp\":\"808\",\"moist\":\"797\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666760100,\"ct_tm\":\"2022-10-26 12:55:00\",\"reservoir_tp\":\"833\",\"reservoir_ec\":\"14\",\"ph\":\"6700\",\"medium_ec\":\"1525\",\"medium_tp\":\"811\",\"moist\":\"745\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666761900,\"ct_tm\":\"2022-10-26 13:25:00\",\"reservoir_tp\":\"835\",\"reservoir_ec\":\"14\",\"ph\":\"6705\",\"medium_ec\":\"1597\",\"medium_tp\":\"817\",\"moist\":\"698\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666762500,\"ct_tm\":\"2022-10-26 13:35:00\",\"reservoir_tp\":\"837\",\"reservoir_ec\":\"14\",\"ph\":\"6704\",\"medium_ec\":\"1608\",\"medium_tp\":\"819\",\"moist\":\"692\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666763700,\"ct_tm\":\"2022-10-26 13:55:00\",\"reservoir_tp\":\"838\",\"reservoir_ec\":\"14\",\"ph\":\"6455\",\"medium_ec\":\"1537\",\"medium_tp\":\"820\",\"moist\":\"684\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666764600,\"ct_tm\":\"2022-10-26 14:10:00\",\"reservoir_tp\":\"840\",\"reservoir_ec\":\"14\",\"ph\":\"6363\",\"medium_ec\":\"1443\",\"medium_tp\":\"822\",\"moist\":\"698\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666765500,\"ct_tm\":\"2022-10-26 14:25:00\",\"reservoir_tp\":\"842\",\"reservoir_ec\":\"14\",\"ph\":\"6338\",\"medium_ec\":\"1256\",\"medium_tp\":\"829\",\"moist\":\"755\",\"flow\":\"0\",\"flow_sum_peroid\":0}],\"histogram\":[{\"timestamp\":1666749600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666753200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666756800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666760400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666764000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666767600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666771200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666774800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666778400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666782000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666785600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666789200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666792800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666796400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666800000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666803600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666807200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666810800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666814400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666818000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666821600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666825200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666828800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666832400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"}]}";
            aquaProHistoryJsonBean = gson.fromJson(json, AquaProMediumNodeHistoryJsonBean.class);
            setHistoryData(aquaProHistoryJsonBean.getItems(), type, 0, 0);
        } else {
            // The dialog is shown on the calling thread before the worker starts.
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Window start is one unit of timeType before the end. Both bounds go to the
                    // service in seconds, so an end of 1234567000 ms is sent as 1234567.
                    Date beginDate = TimeUtil.getDateAfterTime(date, -1, timeType);

                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("mac", mac);
                    hashMap.put("period", type);
                    hashMap.put("beginpoint", beginDate.getTime() / 1000); // 时间戳单位是秒
                    hashMap.put("endpoint", date / 1000); // 时间戳单位是秒
                    hashMap.put("sensor", sensor);
                    // The node key is read from position when the worker runs, not when the
                    // request was triggered.
                    hashMap.put("node", nodeList.get(position).getKey());
                    hashMap.put("index", index);
                    LambdaUtils.getInstance().pro_aqua_query_history_record_v2(hashMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // A reply with this prefix is an error text, not JSON; nothing is
                            // parsed and the chart stays cleared.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                return;
                            }
                            Gson gson = new Gson();
                            aquaProHistoryJsonBean = gson.fromJson(result, AquaProMediumNodeHistoryJsonBean.class);

                            // Bounds go on in seconds; setLineChart uses the begin value to pad
                            // before the first sample.
                            setHistoryData(aquaProHistoryJsonBean.getItems(), type, beginDate.getTime() / 1000, date / 1000);
                            // Dismissed only after drawing, so the dialog covers both the parse
                            // and the draw.
                            loaddingDialog.dismiss();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Only draws when there is at least one item. setLineChart takes min and max of the series,
     * and Collections.max and Collections.min throw on an empty list. An empty result leaves the
     * chart cleared.
     */
    private void setHistoryData(List<AquaProMediumNodeHistoryJsonBean.ItemsDTO> items, int type, long beginDate, long date) {
        // Cleared on the first reply, empty or not, so later spinner selections start to count.
        isfirst = false;
        if (items.size() != 0) {
            setLineChart(position, type, beginDate, date);
        }
    }

    private void setLineChart(int position, int period, long begin, long end) {
        // Reassigns the field from the argument; setHistoryData passes the field itself, so the
        // value does not change here.
        this.position = position;
        List<AquaProMediumNodeHistoryJsonBean.ItemsDTO> items = aquaProHistoryJsonBean.getItems();
        // Padding runs only on real replies with fewer than 288 items; longer lists and demo data
        // are drawn as returned.
        if (items.size() < 288 && !isDemo) {
            ListIterator<AquaProMediumNodeHistoryJsonBean.ItemsDTO> itemsDTOListIterator = items.listIterator();
            AquaProMediumNodeHistoryJsonBean.ItemsDTO previousItemsDTO = null;
            int timeInterval = 0;
            // Step in seconds between expected samples: period 1 uses 1800, period 2 uses 10800,
            // and anything else, including the 0 sent for the hour view, uses 300.
            switch (period) {
                case 1:
                    timeInterval = 1800;
                    break;
                case 2:
                    timeInterval = 10800;
                    break;
                default:
                    timeInterval = 300;
                    break;
            }
            // Walks the list once and inserts fillers through the iterator, so the walk goes on
            // past them; each filler copies the values of the real sample it is built from.
            while (itemsDTOListIterator.hasNext()) {
                // The first item is padded back toward the window start; every later item is
                // padded from the sample before it.
                if (itemsDTOListIterator.nextIndex() == 0) {
                    previousItemsDTO = itemsDTOListIterator.next();
                    int timeDifference = previousItemsDTO.getTimestamp() - (int) begin;
                    // A gap of one step or less needs no filler.
                    if (timeDifference > timeInterval) {
                        // The filler count is the gap divided by the step, rounded down; e.g. a
                        // gap of 1000 with step 300 gives 3 fillers at first minus 900, 600 and
                        // 300.
                        for (int i = 0; i < timeDifference / timeInterval; i++) {
                            AquaProMediumNodeHistoryJsonBean.ItemsDTO itemsDTO = new AquaProMediumNodeHistoryJsonBean.ItemsDTO();
                            int timestamp = previousItemsDTO.getTimestamp() - timeInterval * (timeDifference / timeInterval - i);
                            String ct_tm = TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd HH:mm:ss");
                            itemsDTO.setTimestamp(timestamp);
                            itemsDTO.setCt_tm(ct_tm);
                            itemsDTO.setMedium_ec(previousItemsDTO.getMedium_ec());
                            itemsDTO.setMedium_node_ec(previousItemsDTO.getMedium_node_ec());
                            itemsDTO.setMedium_tp(previousItemsDTO.getMedium_tp());
                            itemsDTO.setMedium_node_tp(previousItemsDTO.getMedium_node_tp());
                            itemsDTO.setMoist(previousItemsDTO.getMoist());
                            itemsDTO.setNode_moist(previousItemsDTO.getNode_moist());
                            itemsDTO.setPh(previousItemsDTO.getPh());
                            itemsDTO.setFlow(previousItemsDTO.getFlow());
                            itemsDTO.setFlow_sum_peroid(previousItemsDTO.getFlow_sum_peroid());
                            itemsDTO.setReservoir_ec(previousItemsDTO.getReservoir_ec());
                            itemsDTO.setReservoir_tp(previousItemsDTO.getReservoir_tp());
                            // After next() the cursor sits past the current item; previous() steps
                            // back before it, add puts the filler there, and next() returns the
                            // same item again. Fillers so land before it in rising time order and
                            // the loop never revisits it.
                            itemsDTOListIterator.previous();
                            itemsDTOListIterator.add(itemsDTO);
                            itemsDTOListIterator.next();
                        }
                    }
                } else {
                    AquaProMediumNodeHistoryJsonBean.ItemsDTO nextItemsDTO = itemsDTOListIterator.next();
                    int timeDifference = nextItemsDTO.getTimestamp() - previousItemsDTO.getTimestamp();
                    if (timeDifference > timeInterval) {
                        // Starts at 1 and stops before the quotient, so no filler sits on either
                        // sample; e.g. previous 1000, next 2000, step 300: 1000 / 300 is 3,
                        // fillers go at 1300 and 1600, and a last gap of 400 remains.
                        for (int i = 1; i < timeDifference / timeInterval; i++) {
                            AquaProMediumNodeHistoryJsonBean.ItemsDTO itemsDTO = new AquaProMediumNodeHistoryJsonBean.ItemsDTO();
                            // Fillers copy the earlier sample's values, so each line stays flat
                            // across the gap.
                            int timestamp = previousItemsDTO.getTimestamp() + timeInterval * i;
                            String ct_tm = TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd HH:mm:ss");
                            itemsDTO.setTimestamp(timestamp);
                            itemsDTO.setCt_tm(ct_tm);
                            itemsDTO.setMedium_ec(previousItemsDTO.getMedium_ec());
                            itemsDTO.setMedium_node_ec(previousItemsDTO.getMedium_node_ec());
                            itemsDTO.setMedium_tp(previousItemsDTO.getMedium_tp());
                            itemsDTO.setMedium_node_tp(previousItemsDTO.getMedium_node_tp());
                            itemsDTO.setMoist(previousItemsDTO.getMoist());
                            itemsDTO.setNode_moist(previousItemsDTO.getNode_moist());
                            itemsDTO.setPh(previousItemsDTO.getPh());
                            itemsDTO.setFlow(previousItemsDTO.getFlow());
                            itemsDTO.setFlow_sum_peroid(previousItemsDTO.getFlow_sum_peroid());
                            itemsDTO.setReservoir_ec(previousItemsDTO.getReservoir_ec());
                            itemsDTO.setReservoir_tp(previousItemsDTO.getReservoir_tp());
                            itemsDTOListIterator.previous();
                            itemsDTOListIterator.add(itemsDTO);
                            itemsDTOListIterator.next();
                        }
                    }
                    // Fillers never become the previous item; the next gap is measured from this
                    // real sample.
                    previousItemsDTO = nextItemsDTO;
                }
            }
        }
        // ToolUtils turns the padded items into one value list per series name; all nine go to the
        // marker view, but only the node moist, EC and temperature lists are drawn.
        List<Float> phData = ToolUtils.getAquaProMediumNodeHistoryList(items, "PH");
        List<Float> reservoirEcData = ToolUtils.getAquaProMediumNodeHistoryList(items, "ReservoirEC");
        List<Float> reservoirTempData = ToolUtils.getAquaProMediumNodeHistoryList(items, "ReservoirTemp");

        List<Float> moistData = ToolUtils.getAquaProMediumNodeHistoryList(items, "NodeMoist");
        // Each drawn series gets its own max and min, passed to createLine together with its
        // values.
        Float moistMax = Collections.max(moistData);
        Float moistMin = Collections.min(moistData);
        List<Float> mediumEcData = ToolUtils.getAquaProMediumNodeHistoryList(items, "NodeMediumEC");
        Float mediumEcMax = Collections.max(mediumEcData);
        Float mediumEcMin = Collections.min(mediumEcData);
        List<Float> mediumTempData = ToolUtils.getAquaProMediumNodeHistoryList(items, "NodeMediumTemp");
        Float mediumTempMax = Collections.max(mediumTempData);
        Float mediumTempMin = Collections.min(mediumTempData);

        List<Float> flowData = ToolUtils.getAquaProMediumNodeHistoryList(items, "Flow");
        List<Float> speedData = ToolUtils.getAquaProMediumNodeHistoryList(items, "Speed");

        lineChartMarkView.setMediumNodeData(items, phData, reservoirEcData, reservoirTempData, moistData, mediumEcData, mediumTempData, flowData, speedData, true);

        // The formatter is built from the same padded list the series come from.
        lineChartManager.createAquaProMediumNodeXYFormatter(items);

        // New data sets replace the fields, so the next getHistoryData and the checkbox handlers
        // act on these lines.
        moist_LineDataSet = lineChartManager.createLine(moistData, "NodeMoist", moistMax, moistMin);
        lineChartManager.addLine(moist_LineDataSet, getColor(R.color.moist), getDrawable(R.drawable.history_color_medium_moist));

        medium_ec_LineDataSet = lineChartManager.createLine(mediumEcData, "NodeMediumEC", mediumEcMax, mediumEcMin);
        lineChartManager.addLine(medium_ec_LineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));

        medium_temp_LineDataSet = lineChartManager.createLine(mediumTempData, "NodeMediumTemp", mediumTempMax, mediumTempMin);
        lineChartManager.addLine(medium_temp_LineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
    }
}
