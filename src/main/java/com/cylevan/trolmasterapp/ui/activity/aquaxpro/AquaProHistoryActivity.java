/*
 * Shows a device's recorded sensor history as a line chart, for one of the sensor groups
 * "reservoir", "medium" or "flow" named in the launching Intent, together with units, spinner
 * labels, per-entry indexes and type codes. onCreate builds views, spinner, chart and listeners in
 * a fixed order, and onStart calls initData to load the range ending now. The duration radio
 * buttons, the date and time pickers and the spinner each turn their selection into a pair of
 * numbers and call getHistoryData. getHistoryData resets the checkboxes and marker items, drops
 * the old lines, then either parses built-in JSON (isDemo) or queries on a worker thread.
 * setHistoryData and setLineChart then pad gaps in the samples and rebuild the lines; the
 * checkboxes only add or remove the datasets from the last load.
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

import com.github.mikephil.charting.charts.LineChart;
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
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class AquaProHistoryActivity extends BaseActivity {

    private ImageButton ib_back;

    /**
     * The first three checkboxes belong to the "reservoir" group, the next three to "medium" and
     * the last two to "flow". Each box's checked state tracks whether its line is on the chart,
     * and getHistoryData checks every box at the start of each load.
     */
    private CheckBox cb_ph;
    private CheckBox cb_reservoir_ec;
    private CheckBox cb_reservoir_temp;

    private CheckBox cb_moist;
    private CheckBox cb_medium_ec;
    private CheckBox cb_medium_temp;

    private CheckBox cb_flow;
    private CheckBox cb_speed;

    private RadioGroup rg_duration;
    private Button btn_date;
    private Button btn_time;

    /**
     * lineChartMarkView comes from lineChartManager in initLineChart and is used by
     * initVisibility, so initLineChart has to run before initVisibility does.
     */
    private LineChart line_chart;
    private LineChartManager lineChartManager;
    private AquaProLineChartMarkView lineChartMarkView;

    /**
     * Each dataset is null until the first load that builds its group. setLineChart replaces it
     * with a new object, getHistoryData removes it from the chart before the next load, and the
     * checkbox listeners add or remove that same object.
     */
    private LineDataSet ph_LineDataSet;
    private LineDataSet reservoir_ec_LineDataSet;
    private LineDataSet reservoir_temp_LineDataSet;
    private LineDataSet moist_LineDataSet;
    private LineDataSet medium_ec_LineDataSet;
    private LineDataSet medium_temp_LineDataSet;
    private LineDataSet flow_LineDataSet;
    private LineDataSet speed_LineDataSet;

    /**
     * Sent as "mac" in every history request.
     */
    private String mac;
    private Spinner spinner;

    /**
     * Holds the last parsed response. setLineChart reads the item list from this field, not from
     * its parameters, and inserts padding items into that list in place.
     */
    private AquaProHistoryJsonBean aquaProHistoryJsonBean;
    /**
     * When true, the request is replaced by a fixed JSON sample, spinner selections are ignored
     * and setLineChart skips gap padding.
     */
    private boolean isDemo;

    /**
     * These units are only handed to the marker view in initLineChart.
     */
    private String temp_unit;
    private String flow_unit;
    private String ec_unit;

    private List<String> list_name;

    /**
     * Decides which checkboxes are hidden, which marker items are shown and which lines
     * setLineChart builds. Only "reservoir", "medium" and "flow" are handled; any other value
     * matches no case, so no lines are built.
     */
    private String sensor;
    /**
     * Type codes indexed by spinner position, read only for the "medium" group. A position at or
     * past its size falls back to "13", and only "61", "30" and "13" are handled.
     */
    private List<String> typeList;
    private LoaddingDialog loaddingDialog;
    /**
     * Current spinner index, used to read list_name_idex and typeList. onCreate sets it from the
     * Intent (default 0), and initVisibility and setLineChart overwrite it.
     */
    private int position;
    /**
     * Stays true until the first load returns, and spinner selections are ignored
     * while it is true. Android reports the initial spinner selection through onItemSelected,
     * which would otherwise send a second request on start.
     */
    private boolean isfirst=true;

    /**
     * Each request sends list_name_idex.get(position) as "index", so it needs an entry for every
     * spinner position.
     */
    private List<String> list_name_idex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because every later init step uses the views. initLineChart must
        // come before initVisibility, which writes to the marker view. No data is loaded here;
        // onStart does that.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_history);

        mac = getIntent().getStringExtra("mac");
        temp_unit = getIntent().getStringExtra("temp_unit");
        ec_unit = getIntent().getStringExtra("ec_unit");
        flow_unit = getIntent().getStringExtra("flow_unit");

        sensor = getIntent().getStringExtra("sensor");
        typeList = (List<String>) getIntent().getSerializableExtra("type");
        position = getIntent().getIntExtra("position",0);

        // list_name feeds the spinner labels, while list_name_idex and typeList are read at the
        // same index as the spinner selection.
        list_name = (List<String>) getIntent().getSerializableExtra("list_name");
        list_name_idex = (List<String>) getIntent().getSerializableExtra("list_name_idex");
        initView();
        initAdapter();
        initLineChart();
        initVisibility(position);
        initClick();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the foreground, so the date and time are reset to now and
        // the range of the checked duration is loaded again each time.
        initData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);

        cb_ph = findViewById(R.id.cb_ph);
        cb_reservoir_ec = findViewById(R.id.cb_reservoir_ec);
        cb_reservoir_temp = findViewById(R.id.cb_reservoir_temp);

        cb_moist = findViewById(R.id.cb_moist);
        cb_medium_ec = findViewById(R.id.cb_medium_ec);
        cb_medium_temp = findViewById(R.id.cb_medium_temp);

        cb_flow = findViewById(R.id.cb_flow);
        cb_speed = findViewById(R.id.cb_speed);

        rg_duration = findViewById(R.id.rg_duration);
        btn_date = findViewById(R.id.btn_date);

        btn_time = findViewById(R.id.btn_time);

        line_chart = findViewById(R.id.line_chart);
        spinner = findViewById(R.id.spinner);
        // The loading dialog is shown before each network request and dismissed when a successful
        // result arrives.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        // The adapter gets the sensor group and labels. setSelection(position) makes the Intent's
        // entry the initial one, and the onItemSelected call this causes is dropped because
        // isfirst is still true.
        AquaProHistorySpinnerAdapter aquaProHistorySpinnerAdapter = new AquaProHistorySpinnerAdapter(AquaProHistoryActivity.this, sensor, list_name);
        spinner.setAdapter(aquaProHistorySpinnerAdapter);
        spinner.setSelection(position);
    }

    private void initLineChart() {
        // createLineData is called once here, before setLineChart or any checkbox listener adds a
        // line. The marker view keeps the three units for all later loads.
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        lineChartMarkView = lineChartManager.initAquaProMarkView();
        lineChartMarkView.setUnit(temp_unit, ec_unit, flow_unit);
        lineChartManager.createLineData();
    }


    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cb_ph.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // getHistoryData calls setChecked(true) on every box, which also fires this
                // listener. isPressed is true only while the user is touching the view, so those
                // calls return here and only real taps add or remove a line.
                if (!cb_ph.isPressed()) {
                    return;
                }
                // Checking re-adds the dataset built by the last load, with the same color and
                // drawable setLineChart used, and shows its marker row. Unchecking removes it. The
                // key "PH" is the same string setLineChart passes to getAquaProHistoryList and
                // createLine.
                if (isChecked) {
                    lineChartManager.addLine(ph_LineDataSet, getColor(R.color.solution_ph), getDrawable(R.drawable.history_color_solution_ph));
                    lineChartMarkView.setItemsVisibility("PH", true);
                } else {
                    lineChartManager.removeLine(ph_LineDataSet);
                    lineChartMarkView.setItemsVisibility("PH", false);

                }
            }
        });

        cb_reservoir_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_reservoir_ec.isPressed()) {
                    return;
                }
                // The same pattern applies to each remaining box, each with its own key:
                // "ReservoirEC" here, then "ReservoirTemp", "Moist", "MediumEC" and "MediumTemp",
                // each re-added with its group's color and drawable.
                if (isChecked) {
                    lineChartManager.addLine(reservoir_ec_LineDataSet, getColor(R.color.solution_ec), getDrawable(R.drawable.history_color_solution_ec));
                    lineChartMarkView.setItemsVisibility("ReservoirEC", true);
                } else {
                    lineChartManager.removeLine(reservoir_ec_LineDataSet);
                    lineChartMarkView.setItemsVisibility("ReservoirEC", false);
                }
            }
        });

        cb_reservoir_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_reservoir_temp.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(reservoir_temp_LineDataSet, getColor(R.color.solution_temp), getDrawable(R.drawable.history_color_solution_temp));
                    lineChartMarkView.setItemsVisibility("ReservoirTemp", true);
                } else {
                    lineChartManager.removeLine(reservoir_temp_LineDataSet);
                    lineChartMarkView.setItemsVisibility("ReservoirTemp", false);
                }
            }
        });


        cb_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_moist.isPressed()) {
                    return;
                }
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_medium_ec.isPressed()) {
                    return;
                }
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_medium_temp.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(medium_temp_LineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
                    lineChartMarkView.setItemsVisibility("MediumTemp", true);
                } else {
                    lineChartManager.removeLine(medium_temp_LineDataSet);
                    lineChartMarkView.setItemsVisibility("MediumTemp", false);
                }
            }
        });

        cb_flow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_flow.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Flow and speed lines are added with a color only and no drawable, matching
                    // how setLineChart adds them.
                    lineChartManager.addLine(flow_LineDataSet, getColor(R.color.flow));
                    lineChartMarkView.setItemsVisibility("Flow", true);
                } else {
                    lineChartManager.removeLine(flow_LineDataSet);
                    lineChartMarkView.setItemsVisibility("Flow", false);
                }
            }
        });

        cb_speed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_speed.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(speed_LineDataSet, getColor(R.color.speed));
                    lineChartMarkView.setItemsVisibility("Speed", true);
                } else {
                    lineChartManager.removeLine(speed_LineDataSet);
                    lineChartMarkView.setItemsVisibility("Speed", false);

                }
            }
        });

        // Duration mapping: hour gives (5, 0), week gives (4, 1), month gives (2, 2). The first
        // number goes to TimeUtil.getDateAfterTime to find the start. The second is the period
        // sent to the server, and it also picks the gap step in setLineChart. The date, time and
        // spinner handlers and initData repeat the same mapping, so all copies must stay identical.
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The range ends at the date and time shown on the buttons, not at the current
                // time. The two texts are joined with a space and parsed with the date and time
                // formats joined the same way.
                long time = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                if (checkedId == R.id.rb_hour) {
                    getHistoryData(time, 5, 0, list_name_idex.get(position));
                } else if (checkedId == R.id.rb_week) {
                    getHistoryData(time, 4, 1, list_name_idex.get(position));
                } else if (checkedId == R.id.rb_month) {
                    getHistoryData(time, 2, 2, list_name_idex.get(position));
                }
            }
        });

        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup opens preset to the date on the button, parsed with the same
                // R.string.date format used to write it.
                HydroDatePickerHistoryPopuWindow popuWindow = new HydroDatePickerHistoryPopuWindow(AquaProHistoryActivity.this);
                popuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                long string2Time = TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date));
                popuWindow.setDate(string2Time);
                popuWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long time) {
                        String timeDate = btn_date.getText().toString();
                        // A confirmed time of 0 keeps the current date text. The reload below
                        // still runs, using that unchanged date.
                        if (time != 0) {
                            timeDate = TimeUtil.timeStampToDate(time, getString(R.string.date));
                            btn_date.setText(timeDate);
                        }

                        long selecteTime = TimeUtil.timeToStamp(timeDate + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                        // The range comes from the checked duration. If no radio button is
                        // checked, nothing is requested.
                        int checkedRadioButtonId = rg_duration.getCheckedRadioButtonId();
                        if (checkedRadioButtonId == R.id.rb_hour) {
                            getHistoryData(selecteTime, 5, 0, list_name_idex.get(position));
                        } else if (checkedRadioButtonId == R.id.rb_week) {
                            getHistoryData(selecteTime, 4, 1, list_name_idex.get(position));
                        } else if (checkedRadioButtonId == R.id.rb_month) {
                            getHistoryData(selecteTime, 2, 2, list_name_idex.get(position));
                        }
                    }

                });
            }
        });


        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HydroTimePickerHistoryPopuWindow popuWindow = new HydroTimePickerHistoryPopuWindow(AquaProHistoryActivity.this);
                String time = btn_time.getText().toString();
                // The time text is parsed here with the fixed pattern "h:mm a", while requests
                // parse it with R.string.time. Both must read the text written by initData and the
                // picker.
                popuWindow.setDate(TimeUtil.getDate(time, "h:mm a"));
                popuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                popuWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        // The picked string is written to the button as is and then parsed
                        // together with the date text to build the end of the range.
                        btn_time.setText(time);
                        long selecteTime = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + time, getString(R.string.date) + " " + getString(R.string.time));
                        int checkedRadioButtonId = rg_duration.getCheckedRadioButtonId();
                        if (checkedRadioButtonId == R.id.rb_hour) {
                            getHistoryData(selecteTime, 5, 0, list_name_idex.get(position));
                        } else if (checkedRadioButtonId == R.id.rb_week) {
                            getHistoryData(selecteTime, 4, 1, list_name_idex.get(position));
                        } else if (checkedRadioButtonId == R.id.rb_month) {
                            getHistoryData(selecteTime, 2, 2, list_name_idex.get(position));
                        }

                    }
                });
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                // In demo mode the built-in sample is fixed, so a different spinner entry has
                // nothing new to load.
                if (isDemo) {
                    return;
                }
                if (isfirst) {
                    return;
                }

                // This runs before the request because it updates position. getHistoryData and
                // setLineChart read position to pick the medium type, so calling it afterwards
                // would draw lines for the old entry.
                initVisibility(position1);

                long selecteTime = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                int checkedRadioButtonId = rg_duration.getCheckedRadioButtonId();
                if (checkedRadioButtonId == R.id.rb_hour) {
                    // The index is read with the new position1, which initVisibility has just
                    // copied into position.
                    getHistoryData(selecteTime, 5, 0, list_name_idex.get(position1));
                } else if (checkedRadioButtonId == R.id.rb_week) {
                    getHistoryData(selecteTime, 4, 1, list_name_idex.get(position1));
                } else if (checkedRadioButtonId == R.id.rb_month) {
                    getHistoryData(selecteTime, 2, 2, list_name_idex.get(position1));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Records the spinner position and hides the checkboxes of the other groups. Boxes of the
     * active group are never set VISIBLE, except medium EC and temp, so they keep whatever
     * visibility they already had.
     */
    private void initVisibility(int position1) {
        position=position1;
        switch (sensor) {
            case "reservoir":
                cb_moist.setVisibility(View.GONE);
                cb_medium_ec.setVisibility(View.GONE);
                cb_medium_temp.setVisibility(View.GONE);
                cb_flow.setVisibility(View.GONE);
                cb_speed.setVisibility(View.GONE);
                lineChartMarkView.setItemsVisibility("PH", true);
                lineChartMarkView.setItemsVisibility("ReservoirEC", true);
                lineChartMarkView.setItemsVisibility("ReservoirTemp", true);
                break;
            case "medium":
                // Example: with sensor "medium" and typeList ["30","13"], position1 0 gives "30",
                // which shows EC and temp. Position1 1 gives "13", which hides them and leaves
                // only moisture. Position1 5 is past the list's size of 2, so it falls back to
                // "13".
                String type;
                if (typeList.size() > position1) {
                    type = typeList.get(position1);
                } else {
                    type = "13";
                }
                // A code other than "61", "30" or "13" matches neither case, so the EC and temp
                // boxes and marker items keep their previous state.
                switch (type) {
                    case "61":
                    case "30":
                        cb_medium_ec.setVisibility(View.VISIBLE);
                        cb_medium_temp.setVisibility(View.VISIBLE);
                        lineChartMarkView.setItemsVisibility("MediumEC", true);
                        lineChartMarkView.setItemsVisibility("MediumTemp", true);
                        lineChartMarkView.setItemsVisibility("Moist", true);
                        break;
                    case "13":
                        cb_medium_ec.setVisibility(View.GONE);
                        cb_medium_temp.setVisibility(View.GONE);
                        lineChartMarkView.setItemsVisibility("MediumEC", false);
                        lineChartMarkView.setItemsVisibility("MediumTemp", false);
                        lineChartMarkView.setItemsVisibility("Moist", true);
                        break;
                }
                cb_ph.setVisibility(View.GONE);
                cb_reservoir_ec.setVisibility(View.GONE);
                cb_reservoir_temp.setVisibility(View.GONE);
                cb_flow.setVisibility(View.GONE);
                cb_speed.setVisibility(View.GONE);
                break;
            case "flow":
                cb_ph.setVisibility(View.GONE);
                cb_reservoir_ec.setVisibility(View.GONE);
                cb_reservoir_temp.setVisibility(View.GONE);
                cb_moist.setVisibility(View.GONE);
                cb_medium_ec.setVisibility(View.GONE);
                cb_medium_temp.setVisibility(View.GONE);
                lineChartMarkView.setItemsVisibility("Flow", true);
                lineChartMarkView.setItemsVisibility("Speed", true);
                break;
        }
    }

    private void initData() {
        // Both buttons are reset to the current moment in the display formats. Later picker and
        // radio button loads parse these texts back.
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        // The load uses the range of the checked radio button, ending at the current time. With
        // none checked, as on the first start, it is the hour range (5, 0).
        int checkedRadioButtonId = rg_duration.getCheckedRadioButtonId();
        // The request takes getCurrentMillis directly instead of parsing the button texts just
        // written.
        if (checkedRadioButtonId == R.id.rb_week) {
            getHistoryData(TimeUtil.getCurrentMillis(), 4, 1, list_name_idex.get(position));
        } else if (checkedRadioButtonId == R.id.rb_month) {
            getHistoryData(TimeUtil.getCurrentMillis(), 2, 2, list_name_idex.get(position));
        } else {
            getHistoryData(TimeUtil.getCurrentMillis(), 5, 0, list_name_idex.get(position));
        }
    }

    /**
     * 获取历史数据
     *
     * @param type 0.按天（过去一天数据），1.按周（天），2.按月（12小时）
     */
    private void getHistoryData(long time, int timeType, int type, String index) {


        // Every load draws all lines of the sensor group again, so every box is checked to match,
        // including hidden ones. The isPressed guard keeps these calls from triggering the
        // listeners.
        cb_ph.setChecked(true);
        cb_reservoir_ec.setChecked(true);
        cb_reservoir_temp.setChecked(true);
        cb_moist.setChecked(true);
        cb_medium_temp.setChecked(true);
        cb_medium_ec.setChecked(true);
        cb_flow.setChecked(true);
        cb_speed.setChecked(true);

        // Resets the marker items to the set setLineChart will draw, using the same type fallback
        // as initVisibility but without changing any checkbox visibility.
        switch (sensor) {
            case "reservoir":
                lineChartMarkView.setItemsVisibility("PH", true);
                lineChartMarkView.setItemsVisibility("ReservoirEC", true);
                lineChartMarkView.setItemsVisibility("ReservoirTemp", true);
                break;
            case "medium":
                String mediumType;
                if (typeList.size() > position) {
                    mediumType = typeList.get(position);
                } else {
                    mediumType = "13";
                }
                switch (mediumType) {
                    case "61":
                    case "30":
                        lineChartMarkView.setItemsVisibility("MediumEC", true);
                        lineChartMarkView.setItemsVisibility("MediumTemp", true);
                        lineChartMarkView.setItemsVisibility("Moist", true);
                        break;
                    case "13":
                        lineChartMarkView.setItemsVisibility("MediumEC", false);
                        lineChartMarkView.setItemsVisibility("MediumTemp", false);
                        lineChartMarkView.setItemsVisibility("Moist", true);
                        break;
                }
                break;
            case "flow":
                lineChartMarkView.setItemsVisibility("Flow", true);
                lineChartMarkView.setItemsVisibility("Speed", true);
                break;
        }


        // Lines from the previous load are removed before new datasets are built; otherwise
        // setLineChart would add the new lines next to the old ones. The null checks cover the
        // first load and groups never built. A failed request returns before setHistoryData, so
        // the chart is left without these lines.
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

        // The demo path passes 0 for both begin and end. setLineChart skips padding when isDemo is
        // set, so a begin of 0 never reaches the gap code.
        if (isDemo) {
            Gson gson = new Gson();
            aquaProHistoryJsonBean = gson.fromJson("{\"Items\":[{\"timestamp\":1666747800,\"ct_tm\":\"2022-10-26 09:30:00\",\"reservoir_tp\":\"822\",\"reservoir_ec\":\"15\",\"ph\":\"6178\",\"medium_ec\":\"479\",\"medium_tp\":\"822\",\"moist\":\"497\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666750800,\"ct_tm\":\"2022-10-26 10:20:00\",\"reservoir_tp\":\"824\",\"reservoir_ec\":\"15\",\"ph\":\"6183\",\"medium_ec\":\"482\",\"medium_tp\":\"822\",\"moist\":\"499\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666753800,\"ct_tm\":\"2022-10-26 11:10:00\",\"reservoir_tp\":\"826\",\"reservoir_ec\":\"15\",\"ph\":\"6568\",\"medium_ec\":\"1305\",\"medium_tp\":\"802\",\"moist\":\"961\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666755600,\"ct_tm\":\"2022-10-26 11:40:00\",\"reservoir_tp\":\"828\",\"reservoir_ec\":\"15\",\"ph\":\"6603\",\"medium_ec\":\"1312\",\"medium_tp\":\"804\",\"moist\":\"897\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666756500,\"ct_tm\":\"2022-10-26 11:55:00\",\"reservoir_tp\":\"829\",\"reservoir_ec\":\"14\",\"ph\":\"6619\",\"medium_ec\":\"1197\",\"medium_tp\":\"806\",\"moist\":\"848\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666757700,\"ct_tm\":\"2022-10-26 12:15:00\",\"reservoir_tp\":\"831\",\"reservoir_ec\":\"14\",\"ph\":\"6664\",\"medium_ec\":\"1394\",\"medium_tp\":\"808\",\"moist\":\"797\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666760100,\"ct_tm\":\"2022-10-26 12:55:00\",\"reservoir_tp\":\"833\",\"reservoir_ec\":\"14\",\"ph\":\"6700\",\"medium_ec\":\"1525\",\"medium_tp\":\"811\",\"moist\":\"745\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666761900,\"ct_tm\":\"2022-10-26 13:25:00\",\"reservoir_tp\":\"835\",\"reservoir_ec\":\"14\",\"ph\":\"6705\",\"medium_ec\":\"1597\",\"medium_tp\":\"817\",\"moist\":\"698\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666762500,\"ct_tm\":\"2022-10-26 13:35:00\",\"reservoir_tp\":\"837\",\"reservoir_ec\":\"14\",\"ph\":\"6704\",\"medium_ec\":\"1608\",\"medium_tp\":\"819\",\"moist\":\"692\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666763700,\"ct_tm\":\"2022-10-26 13:55:00\",\"reservoir_tp\":\"838\",\"reservoir_ec\":\"14\",\"ph\":\"6455\",\"medium_ec\":\"1537\",\"medium_tp\":\"820\",\"moist\":\"684\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666764600,\"ct_tm\":\"2022-10-26 14:10:00\",\"reservoir_tp\":\"840\",\"reservoir_ec\":\"14\",\"ph\":\"6363\",\"medium_ec\":\"1443\",\"medium_tp\":\"822\",\"moist\":\"698\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666765500,\"ct_tm\":\"2022-10-26 14:25:00\",\"reservoir_tp\":\"842\",\"reservoir_ec\":\"14\",\"ph\":\"6338\",\"medium_ec\":\"1256\",\"medium_tp\":\"829\",\"moist\":\"755\",\"flow\":\"0\",\"flow_sum_peroid\":0}],\"histogram\":[{\"timestamp\":1666749600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666753200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666756800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666760400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666764000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666767600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666771200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666774800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666778400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666782000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666785600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666789200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666792800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666796400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666800000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666803600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666807200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666810800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666814400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666818000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666821600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666825200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666828800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666832400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"}]}", AquaProHistoryJsonBean.class);
            setHistoryData(aquaProHistoryJsonBean.getItems(), type, 0, 0);
        } else {
            // The dialog is shown on the calling thread before the worker starts. The range, the
            // request map and the call to LambdaUtils are all built inside the worker.
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The start of the range is derived from the end time and timeType. Both ends
                    // are sent in seconds because /1000 truncates milliseconds; for example, 90500
                    // ms becomes 90 s. The gap code compares item timestamps against these second
                    // values.
                    Date dateAfterTime = TimeUtil.getDateAfterTime(time, -1, timeType);
                    HashMap<String, Object> jsonObject = new HashMap<>();
                    jsonObject.put("mac", mac);
                    jsonObject.put("period", type);
                    jsonObject.put("beginpoint", dateAfterTime.getTime() / 1000);
                    jsonObject.put("endpoint", time / 1000);
                    jsonObject.put("sensor", sensor);
                    jsonObject.put("index", index);
                    LambdaUtils.getInstance().pro_aqua_query_history_record_v2(jsonObject, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // A result starting with this prefix marks a failed request.
                            // lambdaError is called instead of dismiss, and setHistoryData is not
                            // reached, so isfirst keeps its value.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                return;
                            }
                            Gson gson = new Gson();
                            aquaProHistoryJsonBean = gson.fromJson(result, AquaProHistoryJsonBean.class);
                            // The same dateAfterTime computed before the request is passed on, so
                            // padding starts exactly at the requested beginpoint.
                            setHistoryData(aquaProHistoryJsonBean.getItems(), type, dateAfterTime.getTime() / 1000, time / 1000);
                            loaddingDialog.dismiss();
                        }
                    });
                }
            }).start();
        }
    }


    /**
     * An empty result returns before any line is built. This guard
     * also keeps Collections.max and min in setLineChart from throwing NoSuchElementException on
     * empty lists.
     */
    private void setHistoryData(List<AquaProHistoryJsonBean.ItemsDTO> items, int type, long begin, long end) {
        // Cleared before the empty check, so even an empty first result lets later spinner
        // selections reload.
        isfirst=false;
        if (items.size() == 0) {
            return;
        }
        // setLineChart reads the item list from aquaProHistoryJsonBean again; on both call paths
        // that is the same list passed in here.
        setLineChart(position,type, begin, end);
    }


    /**
     * Pads gaps in the sample list, extracts a value list per metric with its max and min, and
     * gives the lists to the marker view. It then builds and adds only the lines of the current
     * sensor group. Datasets of other groups keep their old objects.
     */
    private void setLineChart(int position1,int period, long begin, long end) {
        position=position1;
        List<AquaProHistoryJsonBean.ItemsDTO> items = aquaProHistoryJsonBean.getItems();

        // Fill gaps in the data with copies of the preceding sample
        if (items.size() < 288 && !isDemo) {
            // Lists with 288 or more items, and demo data, are drawn without padding. Inserting
            // through the ListIterator grows the list while it is being walked, without a
            // ConcurrentModificationException.
            ListIterator<AquaProHistoryJsonBean.ItemsDTO> listIterator = items.listIterator();
            int timeType;
            // The padding step in seconds follows the period: 1 gives 1800, 2 gives 10800, and 0
            // or any other value gives 300.
            switch (period) {
                case 1:
                    timeType = 1800;
                    break;
                case 2:
                    timeType = 60 * 60 * 3;
                    break;
                default:
                    timeType = 300;
                    break;
            }

            AquaProHistoryJsonBean.ItemsDTO lastItemsDTO = null;
            while (listIterator.hasNext()) {
                // The index-0 branch runs only for the first real sample and pads the gap between
                // begin and that sample. Afterwards nextIndex is never 0 again, so the branch does
                // not repeat.
                if (listIterator.nextIndex() == 0) {
                    lastItemsDTO = listIterator.next();
                    // Example: begin 1000, first sample 2000, step 300. The interval is 1000 and
                    // 1000/300 = 3, so copies are stamped 2000-900 = 1100, then 1400 and 1700, all
                    // placed before the sample in ascending order.
                    int timeInterval = lastItemsDTO.getTimestamp() - (int) begin;
                    if (timeInterval > timeType) {
                        for (int i = 0; i < timeInterval / timeType; i++) {
                            AquaProHistoryJsonBean.ItemsDTO itemsDTO = new AquaProHistoryJsonBean.ItemsDTO();
                            int timestamp1 = lastItemsDTO.getTimestamp() - (timeInterval / timeType - i) * timeType;
                            String timeStampToDate = TimeUtil.timeStampToDate(timestamp1, "yyyy-MM-dd HH:mm:ss");
                            itemsDTO.setTimestamp(timestamp1);
                            itemsDTO.setCt_tm(timeStampToDate);
                            itemsDTO.setMedium_ec(lastItemsDTO.getMedium_ec());
                            itemsDTO.setMedium_tp(lastItemsDTO.getMedium_tp());
                            itemsDTO.setPh(lastItemsDTO.getPh());
                            itemsDTO.setFlow(lastItemsDTO.getFlow());
                            itemsDTO.setFlow_sum_peroid(lastItemsDTO.getFlow_sum_peroid());
                            itemsDTO.setMoist(lastItemsDTO.getMoist());
                            itemsDTO.setReservoir_ec(lastItemsDTO.getReservoir_ec());
                            itemsDTO.setReservoir_tp(lastItemsDTO.getReservoir_tp());
                            // The iterator sits after the first sample. previous steps back over
                            // it, add inserts the copy in front of it, and next passes the sample
                            // again. Each pass therefore puts one more copy directly before the
                            // sample while keeping the copies in order.
                            listIterator.previous();
                            listIterator.add(itemsDTO);
                            listIterator.next();
                        }
                    }
                    // Skips the between-samples code for the first sample; lastItemsDTO now refers
                    // to it for the next comparison.
                    continue;
                }
                AquaProHistoryJsonBean.ItemsDTO nextItemsDTO = listIterator.next();
                // Every later sample is compared with the previous real sample, never with a copy
                // inserted in front of it.
                int timeInterval = nextItemsDTO.getTimestamp() - lastItemsDTO.getTimestamp();
                if (timeInterval > timeType) {
                    // The loop starts at 1 and inserts one copy fewer than interval/step, because
                    // the next sample closes the gap itself. Example: last 2000, next 3000, step
                    // 300 gives 3000-2000 = 1000, 1000/300 = 3, so copies are stamped 2300 and
                    // 2600. A gap of exactly one step inserts nothing.
                    for (int i = 1; i < timeInterval / timeType; i++) {
                        AquaProHistoryJsonBean.ItemsDTO itemsDTO = new AquaProHistoryJsonBean.ItemsDTO();
                        int timestamp1 = lastItemsDTO.getTimestamp() + timeType * i;
                        String timeStampToDate = TimeUtil.timeStampToDate(timestamp1, "yyyy-MM-dd HH:mm:ss");
                        itemsDTO.setTimestamp(timestamp1);
                        itemsDTO.setCt_tm(timeStampToDate);
                        itemsDTO.setMedium_ec(lastItemsDTO.getMedium_ec());
                        itemsDTO.setMedium_tp(lastItemsDTO.getMedium_tp());
                        itemsDTO.setPh(lastItemsDTO.getPh());
                        itemsDTO.setFlow(lastItemsDTO.getFlow());
                        itemsDTO.setFlow_sum_peroid(lastItemsDTO.getFlow_sum_peroid());
                        itemsDTO.setMoist(lastItemsDTO.getMoist());
                        itemsDTO.setReservoir_ec(lastItemsDTO.getReservoir_ec());
                        itemsDTO.setReservoir_tp(lastItemsDTO.getReservoir_tp());
                        listIterator.previous();
                        listIterator.add(itemsDTO);
                        // After this next the cursor is back past nextItemsDTO, so the outer loop
                        // goes on with the following real sample.
                        listIterator.next();
                    }
                }
                // Updated only after the gap is filled, so every copy repeats the values of the
                // last real sample before the gap.
                lastItemsDTO = nextItemsDTO;
            }
        }

        // All eight lists are built from the padded items whatever the sensor group.
        // Collections.max and min need non-empty lists, and setHistoryData's size check guarantees
        // the item list is not empty.
        List<Float> phList = ToolUtils.getAquaProHistoryList(items, "PH");
        Float phMax = Collections.max(phList);
        Float phMin = Collections.min(phList);
        List<Float> reservoirECList = ToolUtils.getAquaProHistoryList(items, "ReservoirEC");
        Float reservoirECMax = Collections.max(reservoirECList);
        Float reservoirECMin = Collections.min(reservoirECList);
        List<Float> reservoirTempList = ToolUtils.getAquaProHistoryList(items, "ReservoirTemp");
        Float reservoirTempMax = Collections.max(reservoirTempList);
        Float reservoirTempMin = Collections.min(reservoirTempList);
        List<Float> moistList = ToolUtils.getAquaProHistoryList(items, "Moist");
        Float moistMax = Collections.max(moistList);
        Float moistMin = Collections.min(moistList);
        List<Float> mediumECList = ToolUtils.getAquaProHistoryList(items, "MediumEC");
        Float mediumECMax = Collections.max(mediumECList);
        Float mediumECMin = Collections.min(mediumECList);
        List<Float> mediumTempList = ToolUtils.getAquaProHistoryList(items, "MediumTemp");
        Float mediumTempMax = Collections.max(mediumTempList);
        Float mediumTempMin = Collections.min(mediumTempList);
        List<Float> flowList = ToolUtils.getAquaProHistoryList(items, "Flow");
        Float flowMax = Collections.max(flowList);
        Float flowMin = Collections.min(flowList);
        List<Float> speedList = ToolUtils.getAquaProHistoryList(items, "Speed");
        Float speedMax = Collections.max(speedList);
        Float speedMin = Collections.min(speedList);

        // The marker view receives the padded item list and every metric list, including those of
        // groups not drawn. The formatter below is built from the same padded items.
        lineChartMarkView.setData(items, phList, reservoirECList, reservoirTempList, moistList, mediumECList, mediumTempList, flowList, speedList);
        lineChartManager.createAquaProXYFormatter(items);
        // The new datasets are kept in the fields so that the checkbox listeners and the next
        // getHistoryData call act on the lines actually drawn.
        switch (sensor) {
            case "reservoir":
                ph_LineDataSet = lineChartManager.createLine(phList, "PH", phMax, phMin);
                lineChartManager.addLine(ph_LineDataSet, getColor(R.color.solution_ph), getDrawable(R.drawable.history_color_solution_ph));
                reservoir_ec_LineDataSet = lineChartManager.createLine(reservoirECList, "ReservoirEC", reservoirECMax, reservoirECMin);
                lineChartManager.addLine(reservoir_ec_LineDataSet, getColor(R.color.solution_ec), getDrawable(R.drawable.history_color_solution_ec));
                reservoir_temp_LineDataSet = lineChartManager.createLine(reservoirTempList, "ReservoirTemp", reservoirTempMax, reservoirTempMin);
                lineChartManager.addLine(reservoir_temp_LineDataSet, getColor(R.color.solution_temp), getDrawable(R.drawable.history_color_solution_temp));
                break;
            case "medium":
                String type;
                // The fallback to "13" must match initVisibility and getHistoryData; otherwise the
                // drawn lines, visible checkboxes and marker items would disagree for the same
                // entry.
                if (typeList.size() > position) {
                    type = typeList.get(position);
                } else {
                    type = "13";
                }
                switch (type) {
                    case "61":
                    case "30":
                        // Codes "61" and "30" draw moisture, EC and temperature, while "13" draws
                        // moisture only. Any other code draws no medium line.
                        moist_LineDataSet = lineChartManager.createLine(moistList, "Moist", moistMax, moistMin);
                        lineChartManager.addLine(moist_LineDataSet, getColor(R.color.moist), getDrawable(R.drawable.history_color_medium_moist));
                        medium_ec_LineDataSet = lineChartManager.createLine(mediumECList, "MediumEC", mediumECMax, mediumECMin);
                        lineChartManager.addLine(medium_ec_LineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));
                        medium_temp_LineDataSet = lineChartManager.createLine(mediumTempList, "MediumTemp", mediumTempMax, mediumTempMin);
                        lineChartManager.addLine(medium_temp_LineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
                        break;
                    case "13":
                        moist_LineDataSet = lineChartManager.createLine(moistList, "Moist", moistMax, moistMin);
                        lineChartManager.addLine(moist_LineDataSet, getColor(R.color.moist), getDrawable(R.drawable.history_color_medium_moist));
                        break;
                }
                break;
            case "flow":
                // Flow and speed are always built together and added without a drawable, like in
                // their checkbox listeners.
                flow_LineDataSet = lineChartManager.createLine(flowList, "Flow", flowMax, flowMin);
                lineChartManager.addLine(flow_LineDataSet, getColor(R.color.flow));
                speed_LineDataSet = lineChartManager.createLine(speedList, "Speed", speedMax, speedMin);
                lineChartManager.addLine(speed_LineDataSet, getColor(R.color.speed));
                break;
        }
    }
}
