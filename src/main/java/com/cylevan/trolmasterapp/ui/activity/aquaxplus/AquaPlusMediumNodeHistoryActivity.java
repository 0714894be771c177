/*
 * Shows a line chart of one medium node's moisture, medium EC and medium temperature history. The
 * node comes from a spinner, and the time window from a duration radio group and date and time
 * buttons. Every control leads to getHistoryData, which re-checks the three check boxes and
 * removes the existing lines. It then either parses embedded demo JSON or sends a history request
 * on a new thread, and both paths end in setHistoryData and setLineChart. setLineChart fills
 * timestamp gaps in the returned rows, extracts one value list per series and rebuilds the mark
 * view, axis formatter and lines.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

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
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusHistorySpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.AquaPlusLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class AquaPlusMediumNodeHistoryActivity extends BaseActivity {
    //其他
    private String type_position, mac, temp_unit, ec_unit, nodeIndex;
    /**
     * Index into nodeList of the node being shown; it starts at the entry whose key equals
     * nodeIndex, follows spinner selections, and the request reads the node key through it.
     */
    private int position;
    /**
     * When true, loads parse the embedded JSON, gap filling is skipped and spinner changes are
     * ignored; it defaults to true when the Intent has no "isDemo" extra.
     */
    private boolean isDemo;
    /**
     * Stays true until a load returns, and until then node changes from the spinner are
     * ignored.
     */
    private boolean isfirst = true;
    /**
     * Passed in by the caller; only its entries are used, through nodeList.
     */
    private HashMap<String, HydroProJsonBean.WCS2A_NodeData> nodeMap;
    /**
     * Entries of nodeMap in the map's iteration order; the spinner adapter and position both index
     * this one list, so they stay in step only while both are built from it.
     */
    private ArrayList<Map.Entry<String, HydroProJsonBean.WCS2A_NodeData>> nodeList;
    /**
     * Shown while a network request runs; on success it is dismissed, and an error response calls
     * lambdaError() on it instead.
     */
    private LoaddingDialog loaddingDialog;
    /**
     * Last parsed response; setLineChart reads its history list again, so it must be assigned
     * before setHistoryData runs.
     */
    private AquaPlusHistoryJsonBean aquaProHistoryJsonBean;
    //ui
    private LineChartManager lineChartManager;
    private LineChart line_chart;
    private ImageButton ib_back;
    private RadioGroup rg_duration;
    private Button btn_date, btn_time;
    private CheckBox cb_moist, cb_medium_ec, cb_medium_temp;
    /**
     * Marker popup whose per-series visibility is switched by the keys "NodeMoist", "NodeMediumEC"
     * and "NodeMediumTemp", the same labels given to createLine_NFS_3.
     */
    private AquaPlusLineChartMarkView lineChartMarkView;
    //线条1
    private LineDataSet ph_LineDataSet, reservoir_ec_LineDataSet, reservoir_temp_LineDataSet;
    //线条2
    private LineDataSet medium_temp_LineDataSet, moist_LineDataSet, medium_ec_LineDataSet;
    //spinner
    private Spinner spinner;

    /**
     * Reads the extras, finds the starting spinner index, then builds the screen; initView must
     * run first because the later steps use its views, and initLineChart must precede
     * initVisibility, which uses the mark view it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_medium_node_history);

        type_position = getIntent().getStringExtra("type_position");
        mac = getIntent().getStringExtra("mac");
        temp_unit = getIntent().getStringExtra("tick_fah");
        ec_unit = getIntent().getStringExtra("tick_ec_ppm");
        nodeMap = (HashMap<String, HydroProJsonBean.WCS2A_NodeData>) getIntent().getSerializableExtra("nodeMap");
        nodeIndex = getIntent().getStringExtra("nodeIndex");
        isDemo = getIntent().getBooleanExtra("isDemo", true);

        //对Map进行遍历得到ArrayList
        nodeList = new ArrayList<>(nodeMap.entrySet());
        //根据nodeIndex获得当前位置
        for (int i = 0; i < nodeList.size(); i++) {
            // Linear scan by key; when no entry matches nodeIndex the loop ends without assigning,
            // position keeps its default 0 and the first node is shown.
            Map.Entry<String, HydroProJsonBean.WCS2A_NodeData> data = nodeList.get(i);
            if (data.getKey().equals(nodeIndex)) {
                position = i;
                break;
            }
        }

        initView();
        initAdapter();
        initLineChart();
        initVisibility();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading happens here rather than in onCreate, so the first request already finds the
        // chart manager, mark view and listeners set up.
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
        // The adapter gets the same nodeList that position indexes, so setSelection(position)
        // shows the node named by nodeIndex.
        AquaPlusHistorySpinnerAdapter spinnerAdapter = new AquaPlusHistorySpinnerAdapter(this, "medium", false);
        spinnerAdapter.setNodeList(nodeList);
        spinner.setAdapter(spinnerAdapter);
        spinner.setSelection(position);
    }

    private void initLineChart() {
        // The chart is initialised, the mark view created and given the units, and createLineData
        // runs before setLineChart makes any addLine call.
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        lineChartMarkView = lineChartManager.initAquaPlusMarkView();
        lineChartMarkView.setUnit(temp_unit, ec_unit, "0");
        lineChartManager.createLineData();
    }

    /**
     * Makes the medium check boxes visible and marks all three medium series as shown in the mark
     * view; getHistoryData and spinner changes call it to undo any series the user hid.
     */
    private void initVisibility() {
        cb_medium_ec.setVisibility(View.VISIBLE);
        cb_medium_temp.setVisibility(View.VISIBLE);

        lineChartMarkView.setItemsVisibility("NodeMediumEC", true);
        lineChartMarkView.setItemsVisibility("NodeMediumTemp", true);
        lineChartMarkView.setItemsVisibility("NodeMoist", true);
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
                // isPressed() is true only for a user touch, so the programmatic setChecked(true)
                // calls in getHistoryData never add lines here; the null check covers the time
                // before data arrives and after an empty result.
                if (!cb_moist.isPressed() || moist_LineDataSet == null) return;
                if (isChecked) {
                    // Re-adding uses the same colour and drawable as setLineChart, so a toggled
                    // line looks as it did on load.
                    lineChartManager.addLine(moist_LineDataSet, getColor(R.color.moist), getDrawable(R.drawable.history_color_medium_moist));
                    lineChartMarkView.setItemsVisibility("NodeMoist", true);
                } else {
                    lineChartManager.removeLine(moist_LineDataSet);
                    lineChartMarkView.setItemsVisibility("NodeMoist", false);
                }
            }
        });
        cb_medium_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard and toggle as the moisture box, applied to the medium EC series and
                // its mark view key.
                if (!cb_medium_ec.isPressed() || medium_ec_LineDataSet == null) return;
                if (isChecked) {
                    lineChartManager.addLine(medium_ec_LineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));
                    lineChartMarkView.setItemsVisibility("NodeMediumEC", true);
                } else {
                    lineChartManager.removeLine(medium_ec_LineDataSet);
                    lineChartMarkView.setItemsVisibility("NodeMediumEC", false);
                }
            }
        });
        cb_medium_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard and toggle as the moisture box, applied to the medium temperature
                // series and its mark view key.
                if (!cb_medium_temp.isPressed() || medium_temp_LineDataSet == null) return;
                if (isChecked) {
                    lineChartManager.addLine(medium_temp_LineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
                    lineChartMarkView.setItemsVisibility("NodeMediumTemp", true);
                } else {
                    lineChartManager.removeLine(medium_temp_LineDataSet);
                    lineChartMarkView.setItemsVisibility("NodeMediumTemp", false);
                }
            }
        });


        // Rebuilds the end time from the two button texts, parsed with the combined date and time
        // format strings, and reloads; hour passes (5, 0), week (4, 1) and month (2, 2) as
        // timeType and type.
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String dateTime = btn_date.getText().toString() + " " + btn_time.getText().toString();
                long timeStamp = TimeUtil.timeToStamp(dateTime, getString(R.string.date) + " " + getString(R.string.time));

                switch (checkedId) {
                    case R.id.rb_hour:
                        getHistoryData(timeStamp, 5, 0);
                        break;
                    case R.id.rb_week:
                        getHistoryData(timeStamp, 4, 1);
                        break;
                    case R.id.rb_month:
                        getHistoryData(timeStamp, 2, 2);
                        break;
                }
            }
        });

        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroDatePickerHistoryPopuWindow historyPopuWindow = new HydroDatePickerHistoryPopuWindow(AquaPlusMediumNodeHistoryActivity.this);
                historyPopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                // The picker opens on the date the button currently shows, parsed with the same
                // date format used to write it.
                historyPopuWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
                historyPopuWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long date) {
                        String day;
                        // A confirmed value of 0 keeps the shown date, so the reload still uses
                        // the current button text.
                        if (date != 0) {
                            day = TimeUtil.timeStampToDate(date, getString(R.string.date));
                            btn_date.setText(day);
                        } else {
                            day = btn_date.getText().toString();
                        }

                        String dateTime = day + " " + btn_time.getText().toString();
                        long timeStamp = TimeUtil.timeToStamp(dateTime, getString(R.string.date) + " " + getString(R.string.time));

                        // If no radio button is checked, no case matches and nothing is requested;
                        // the same holds for the time picker and spinner reloads.
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                getHistoryData(timeStamp, 5, 0);
                                break;
                            case R.id.rb_week:
                                getHistoryData(timeStamp, 4, 1);
                                break;
                            case R.id.rb_month:
                                getHistoryData(timeStamp, 2, 2);
                                break;
                        }
                    }
                });
            }
        });
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroTimePickerHistoryPopuWindow timePickerHistoryPopuWindow = new HydroTimePickerHistoryPopuWindow(AquaPlusMediumNodeHistoryActivity.this);
                // The button text is parsed here with the fixed pattern "h:mm a", while the reload
                // below parses it with the R.string.time pattern, so both must read the same text.
                timePickerHistoryPopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
                timePickerHistoryPopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                timePickerHistoryPopuWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        // The new time is written to the button first, and the reload combines it
                        // with the shown date.
                        btn_time.setText(time);

                        String dateTime = btn_date.getText().toString() + " " + time;
                        long timeStamp = TimeUtil.timeToStamp(dateTime, getString(R.string.date) + " " + getString(R.string.time));

                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                getHistoryData(timeStamp, 5, 0);
                                break;
                            case R.id.rb_week:
                                getHistoryData(timeStamp, 4, 1);
                                break;
                            case R.id.rb_month:
                                getHistoryData(timeStamp, 2, 2);
                                break;
                        }
                    }
                });
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The demo JSON does not depend on position, so selections never reload in demo
                // mode.
                if (isDemo) return;
                // Skips spinner callbacks until a load has returned. This
                // includes the callback triggered by setSelection() in initAdapter(), so that
                // callback does not start a second request. Only setHistoryData() clears the flag,
                // whether or not the load returned rows.
                if (isfirst) return;
                // position is updated before the request so the newly selected node's key is sent.
                position = pos;
                initVisibility();

                String dateTime = btn_date.getText().toString() + " " + btn_time.getText().toString();
                long timeStamp = TimeUtil.timeToStamp(dateTime, getString(R.string.date) + " " + getString(R.string.time));
                switch (rg_duration.getCheckedRadioButtonId()) {
                    case R.id.rb_hour:
                        getHistoryData(timeStamp, 5, 0);
                        break;
                    case R.id.rb_week:
                        getHistoryData(timeStamp, 4, 1);
                        break;
                    case R.id.rb_month:
                        getHistoryData(timeStamp, 2, 2);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Runs on every onStart, including a return from the background. It resets date and time to
     * now and reloads the window of the checked duration.
     */
    private void initData() {
        // Both texts use the resource format strings, so the listeners can parse them back into a
        // timestamp.
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));

        // Loads the checked duration, and the hour range when no duration is checked.
        switch (rg_duration.getCheckedRadioButtonId()) {
            case R.id.rb_week:
                // The current time is passed directly rather than reparsed from the button texts
                // just set.
                getHistoryData(TimeUtil.getCurrentMillis(), 4, 1);
                break;
            case R.id.rb_month:
                getHistoryData(TimeUtil.getCurrentMillis(), 2, 2);
                break;
            default:
                getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
                break;
        }
    }

    /**
     * timeStamp is the window end in milliseconds; timeType is used only by
     * TimeUtil.getDateAfterTime to find the start one unit earlier, and type is sent as the "long"
     * parameter and picks the gap interval in setLineChart.
     */
    private void getHistoryData(long timeStamp, int timeType, int type) {
        // Setting the boxes here leaves isPressed() false, so their listeners return early;
        // setLineChart re-adds the lines instead.
        cb_moist.setChecked(true);
        cb_medium_temp.setChecked(true);
        cb_medium_ec.setChecked(true);

        initVisibility();
        // Every existing line is removed before loading, so an empty or failed result leaves no
        // lines from the previous window on the chart.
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
        //判断demo还是网络请求
        if (isDemo) {
            //demo

            Gson gson = new Gson();
            // Embedded sample response, parsed with the same bean class as a network result.
            aquaProHistoryJsonBean = gson.fromJson("{\"Items\":[{\"timestamp\":1666747800,\"ct_tm\":\"2022-10-26 09:30:00\",\"reservoir_tp\":\"822\",\"reservoir_ec\":\"15\",\"ph\":\"6178\",\"medium_ec\":\"479\",\"medium_tp\":\"822\",\"moist\":\"497\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666750800,\"ct_tm\":\"2022-10-26 10:20:00\",\"reservoir_tp\":\"824\",\"reservoir_ec\":\"15\",\"ph\":\"6183\",\"medium_ec\":\"482\",\"medium_tp\":\"822\",\"moist\":\"499\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666753800,\"ct_tm\":\"2022-10-26 11:10:00\",\"reservoir_tp\":\"826\",\"reservoir_ec\":\"15\",\"ph\":\"6568\",\"medium_ec\":\"1305\",\"medium_tp\":\"802\",\"moist\":\"961\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666755600,\"ct_tm\":\"2022-10-26 11:40:00\",\"reservoir_tp\":\"828\",\"reservoir_ec\":\"15\",\"ph\":\"6603\",\"medium_ec\":\"1312\",\"medium_tp\":\"804\",\"moist\":\"897\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666756500,\"ct_tm\":\"2022-10-26 11:55:00\",\"reservoir_tp\":\"829\",\"reservoir_ec\":\"14\",\"ph\":\"6619\",\"medium_ec\":\"1197\",\"medium_tp\":\"806\",\"moist\":\"848\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666757700,\"ct_tm\":\"2022-10-26 12:15:00\",\"reservoir_tp\":\"831\",\"reservoir_ec\":\"14\",\"ph\":\"6664\",\"medium_ec\":\"1394\",\"medium_tp\":\"808\",\"moist\":\"797\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666760100,\"ct_tm\":\"2022-10-26 12:55:00\",\"reservoir_tp\":\"833\",\"reservoir_ec\":\"14\",\"ph\":\"6700\",\"medium_ec\":\"1525\",\"medium_tp\":\"811\",\"moist\":\"745\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666761900,\"ct_tm\":\"2022-10-26 13:25:00\",\"reservoir_tp\":\"835\",\"reservoir_ec\":\"14\",\"ph\":\"6705\",\"medium_ec\":\"1597\",\"medium_tp\":\"817\",\"moist\":\"698\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666762500,\"ct_tm\":\"2022-10-26 13:35:00\",\"reservoir_tp\":\"837\",\"reservoir_ec\":\"14\",\"ph\":\"6704\",\"medium_ec\":\"1608\",\"medium_tp\":\"819\",\"moist\":\"692\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666763700,\"ct_tm\":\"2022-10-26 13:55:00\",\"reservoir_tp\":\"838\",\"reservoir_ec\":\"14\",\"ph\":\"6455\",\"medium_ec\":\"1537\",\"medium_tp\":\"820\",\"moist\":\"684\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666764600,\"ct_tm\":\"2022-10-26 14:10:00\",\"reservoir_tp\":\"840\",\"reservoir_ec\":\"14\",\"ph\":\"6363\",\"medium_ec\":\"1443\",\"medium_tp\":\"822\",\"moist\":\"698\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666765500,\"ct_tm\":\"2022-10-26 14:25:00\",\"reservoir_tp\":\"842\",\"reservoir_ec\":\"14\",\"ph\":\"6338\",\"medium_ec\":\"1256\",\"medium_tp\":\"829\",\"moist\":\"755\",\"flow\":\"0\",\"flow_sum_peroid\":0}],\"histogram\":[{\"timestamp\":1666749600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666753200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666756800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666760400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666764000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666767600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666771200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666774800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666778400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666782000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666785600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666789200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666792800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666796400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666800000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666803600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666807200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666810800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666814400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666818000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666821600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666825200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666828800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666832400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"}]}", AquaPlusHistoryJsonBean.class);

            // Start and end are 0 here; they only feed gap filling, which setLineChart skips in
            // demo mode.
            setHistoryData(aquaProHistoryJsonBean.getHistory(), type, 0, 0);
        } else {
            //网络请求
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The request map is built inside the worker thread, so nodeList and position
                    // are read when it runs.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("function", "list");
                    map.put("model", "history");
                    map.put("mac", mac);
                    map.put("type_position", type_position);
                    map.put("node", nodeList.get(position).getKey());
                    // The timestamp is sent in seconds, so the millisecond value is divided by
                    // 1000.
                    map.put("timestamp", timeStamp / 1000);
                    map.put("long", type);

                    LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // A response with this prefix counts as a failure: the dialog is
                            // switched to its error state, and the chart stays empty because the
                            // lines were already removed.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                return;
                            }

                            //操作成功,接下来开始处理数据
                            Gson gson = new Gson();
                            aquaProHistoryJsonBean = gson.fromJson(result, AquaPlusHistoryJsonBean.class);

                            // The start is one timeType unit before timeStamp, from
                            // getDateAfterTime with -1; both bounds are converted to seconds to
                            // match the row T_stamp values they are compared with.
                            setHistoryData(aquaProHistoryJsonBean.getHistory(), type, TimeUtil.getDateAfterTime(timeStamp, -1, timeType).getTime() / 1000, timeStamp / 1000);
                            loaddingDialog.dismiss();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Clears isfirst for every load that returns, whatever its size; an empty list nulls the three
     * series so the check box listeners do nothing. The list passed in is the one held by
     * aquaProHistoryJsonBean.
     */
    private void setHistoryData(ArrayList<AquaPlusHistoryJsonBean.HistoryDTO> aquaProHistoryList, int type, long startTime, long endTime) {
        isfirst = false;
        if (aquaProHistoryList.size() == 0) {
            //无数据
            moist_LineDataSet = null;
            medium_ec_LineDataSet = null;
            medium_temp_LineDataSet = null;
        } else {
            //有数据
            setLineChart(position, type, startTime, endTime);
        }
    }

    private void setLineChart(int position, int type, long startTime, long endTime) {
        this.position = position;

        // Gap filling below inserts into this list in place, so the bean's list grows too, and the
        // mark view and formatter see the filled rows.
        ArrayList<AquaPlusHistoryJsonBean.HistoryDTO> aquaProHistoryList = aquaProHistoryJsonBean.getHistory();

        //补上缺失时间点的数据，数值取相邻时间点的数据
        if (aquaProHistoryList.size() < 288 && !isDemo) {
            ListIterator<AquaPlusHistoryJsonBean.HistoryDTO> listIterator = aquaProHistoryList.listIterator();
            AquaPlusHistoryJsonBean.HistoryDTO lastHistoryDTO = null;

            //数据间隔：type为1时每30分钟一条，type为2时每3小时一条，其他每5分钟一条
            int interval;
            // Intervals are in seconds, like T_stamp: 300 for type 0, 1800 for type 1 and 10800
            // for type 2.
            switch (type) {
                case 1:
                    interval = 30 * 60;
                    break;
                case 2:
                    interval = 3 * 60 * 60;
                    break;
                default:
                    interval = 5 * 60;
                    break;
            }

            //补第一个点前的数据
            //根据startTime和第一个数据的时间做比较
            //如果大于interval就进行添加
            //添加次数：(第一个数据的时间 - startTime) / interval

            //遍历
            while (listIterator.hasNext()) {
                // nextIndex() is 0 only before the first next(); once the leading fillers are
                // inserted the cursor is past the first row, so this branch runs just once.
                if (listIterator.nextIndex() == 0) {
                    //第一个元素
                    AquaPlusHistoryJsonBean.HistoryDTO historyDTO = listIterator.next();
                    lastHistoryDTO = historyDTO;

                    // Leading gap, e.g. interval 300, startTime 1000 and first row at 2000: isMore
                    // is 1000, 1000/300 is 3, and fillers go at 1100, 1400 and 1700. A gap of
                    // exactly one interval adds nothing because the test is strict.
                    int isMore = historyDTO.getT_stamp() - (int) startTime;
                    if (isMore > interval) {
                        for (int i = 0; i < (isMore / interval); i++) {
                            AquaPlusHistoryJsonBean.HistoryDTO fill = new AquaPlusHistoryJsonBean.HistoryDTO();
                            // Fillers are added earliest first, each inserted just before the
                            // first row, so the list stays in ascending time order.
                            int timeStamp = historyDTO.getT_stamp() - interval * ((isMore / interval) - i);
                            String ct_tm = TimeUtil.timeStampToDate(timeStamp, "yyyy-MM-dd HH:mm:ss");
                            fill.setT_stamp(timeStamp);
                            fill.setCt_tm(ct_tm);
                            fill.setMedium_ec(historyDTO.getMedium_ec());
                            fill.setMedium_tp(historyDTO.getMedium_tp());
                            fill.setMedium_moist(historyDTO.getMedium_moist());
                            fill.setReservoir_ph(historyDTO.getReservoir_ph());
                            fill.setReservoir_ec(historyDTO.getReservoir_ec());
                            fill.setReservoir_tp(historyDTO.getReservoir_tp());
                            fill.setMedium_node_ec(historyDTO.getMedium_node_ec());
                            fill.setMedium_node_tp(historyDTO.getMedium_node_tp());
                            fill.setMedium_node_moist(historyDTO.getMedium_node_moist());
                            // Cursor trace: after next() the cursor is at 1; previous() moves it
                            // to 0, add() inserts the filler there and leaves the cursor at 1, and
                            // next() steps past the first row again.
                            listIterator.previous();
                            listIterator.add(fill);
                            listIterator.next();
                        }
                    }
                } else {
                    //非第一个元素
                    AquaPlusHistoryJsonBean.HistoryDTO nextHistoryDTO = listIterator.next();

                    // Inner gap, e.g. interval 300, last row at 1000 and next at 2000: isMore is
                    // 1000, 1000/300 is 3, and the loop adds fillers at 1300 and 1600.
                    int isMore = nextHistoryDTO.getT_stamp() - lastHistoryDTO.getT_stamp();
                    if (isMore > interval) {
                        // i starts at 1 so no filler repeats lastHistoryDTO's own timestamp; the
                        // remainder of the gap stays unfilled.
                        for (int i = 1; i < (isMore / interval); i++) {
                            AquaPlusHistoryJsonBean.HistoryDTO fill = new AquaPlusHistoryJsonBean.HistoryDTO();
                            int timeStamp = lastHistoryDTO.getT_stamp() + interval * i;
                            String ct_tm = TimeUtil.timeStampToDate(timeStamp, "yyyy-MM-dd HH:mm:ss");
                            fill.setT_stamp(timeStamp);
                            fill.setCt_tm(ct_tm);
                            fill.setMedium_ec(lastHistoryDTO.getMedium_ec());
                            fill.setMedium_tp(lastHistoryDTO.getMedium_tp());
                            fill.setMedium_moist(lastHistoryDTO.getMedium_moist());
                            fill.setReservoir_ph(lastHistoryDTO.getReservoir_ph());
                            fill.setReservoir_ec(lastHistoryDTO.getReservoir_ec());
                            fill.setReservoir_tp(lastHistoryDTO.getReservoir_tp());
                            // The three node fields of a filler come from the following row, while
                            // the medium and reservoir fields come from the preceding row.
                            fill.setMedium_node_ec(nextHistoryDTO.getMedium_node_ec());
                            fill.setMedium_node_tp(nextHistoryDTO.getMedium_node_tp());
                            fill.setMedium_node_moist(nextHistoryDTO.getMedium_node_moist());
                            // Same cursor dance as the leading fill: step back over nextHistoryDTO,
                            // insert the filler before it, then step past nextHistoryDTO again so it
                            // stays the last returned element.
                            listIterator.previous();
                            listIterator.add(fill);
                            listIterator.next();
                        }
                    }

                    // Only original rows become lastHistoryDTO: fillers sit before the cursor and
                    // are never returned by next(). No fillers are added after the last row.
                    lastHistoryDTO = nextHistoryDTO;
                }
            }
        }

        // Series are extracted by key from the filled list, the same list the mark view and the
        // axis formatter receive.
        List<Float> ph_data_list = ToolUtils.getAquaPlusHistoryList(aquaProHistoryList, "PH");
        List<Float> reservoir_ec_data_list = ToolUtils.getAquaPlusHistoryList(aquaProHistoryList, "ReservoirEC");
        List<Float> reservoir_temp_data_list = ToolUtils.getAquaPlusHistoryList(aquaProHistoryList, "ReservoirTemp");

        List<Float> moist_data_list = ToolUtils.getAquaPlusHistoryList(aquaProHistoryList, "NodeMoist");
        // Each series' max and min are passed to createLine_NFS_3 together with its values.
        Float moist_max = Collections.max(moist_data_list);
        Float moist_min = Collections.min(moist_data_list);

        List<Float> medium_ec_data_list = ToolUtils.getAquaPlusHistoryList(aquaProHistoryList, "NodeMediumEC");
        Float medium_ec_max = Collections.max(medium_ec_data_list);
        Float medium_ec_min = Collections.min(medium_ec_data_list);

        List<Float> medium_temp_data_list = ToolUtils.getAquaPlusHistoryList(aquaProHistoryList, "NodeMediumTemp");
        Float medium_temp_max = Collections.max(medium_temp_data_list);
        Float medium_temp_min = Collections.min(medium_temp_data_list);

        //重置markView数据
        lineChartMarkView.setData(aquaProHistoryList, ph_data_list, reservoir_ec_data_list, reservoir_temp_data_list, moist_data_list, medium_ec_data_list, medium_temp_data_list);

        // The x-axis formatter is built from the same filled list.
        lineChartManager.createAquaPlusXYFormatter(aquaProHistoryList);

        // The new datasets replace the fields, so later check box toggles and the next
        // getHistoryData remove or re-add these lines; their labels match the mark view keys.
        moist_LineDataSet = lineChartManager.createLine_NFS_3(moist_data_list, "NodeMoist", moist_max, moist_min);
        lineChartManager.addLine(moist_LineDataSet, getColor(R.color.moist), getDrawable(R.drawable.history_color_medium_moist));

        medium_ec_LineDataSet = lineChartManager.createLine_NFS_3(medium_ec_data_list, "NodeMediumEC", medium_ec_max, medium_ec_min);
        lineChartManager.addLine(medium_ec_LineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));

        medium_temp_LineDataSet = lineChartManager.createLine_NFS_3(medium_temp_data_list, "NodeMediumTemp", medium_temp_max, medium_temp_min);
        lineChartManager.addLine(medium_temp_LineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
    }
}
