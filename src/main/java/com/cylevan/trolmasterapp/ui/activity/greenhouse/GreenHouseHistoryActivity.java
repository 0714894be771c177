/*
 * Shows one greenhouse controller's sensor history as fourteen line series on one chart, with a
 * checkbox per series, a duration radio group, and date and time buttons that set the window's
 * end. Every load runs through getHistoryData, which onStart and the duration, date and time
 * controls call: it checks all boxes, clears the old lines, then reads records from embedded demo
 * JSON or from a background request for the device mac. setHistoryData zeroes null or sentinel
 * values, pads short lists at 300-second steps and rebuilds each series into the LineDataSet
 * fields, which the checkbox listeners then add to or remove from the chart.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseHistoryJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.GreenHouseLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * The screen reads its device and unit settings from the launching intent's extras "mac",
 * "tp_unit", "ec_unit" and "isDemo". onCreate only builds the views and the chart; the first data
 * load happens in onStart.
 */
public class GreenHouseHistoryActivity extends BaseActivity {
    private LineChart line_chart;
    private Button btn_date;
    private Button btn_time;
    /**
     * Each checkbox is tied to one LineDataSet field and to one mark view label string. Its
     * listener toggles both, and getHistoryData sets all of them back to checked on every load.
     */
    private CheckBox cb_temp;
    private CheckBox cb_humid;
    private CheckBox cb_co2;
    private CheckBox cb_vpd;
    private CheckBox cb_light;
    private CheckBox cb_solution_ph;
    private CheckBox cb_solution_ec;
    private CheckBox cb_solution_temp;
    private CheckBox cb_moist;
    private CheckBox cb_medium_ec;
    private CheckBox cb_medium_temp;
    private CheckBox cb_outdoor_temp;
    private CheckBox cb_outdoor_humid;
    private CheckBox cb_outdoor_light;
    /**
     * The checked button picks the (timeType, type) pair for each request. getCheckedRadioButtonId
     * returns -1 when no button is checked, and only onStart's default branch covers that case.
     */
    private RadioGroup rg_duration;
    private ImageButton ib_back;

    /**
     * These fields are null until the first setHistoryData call that gets past its empty check.
     * Each later load replaces all fourteen with new objects, and the checkbox listeners always
     * add or remove whatever object a field holds at that moment.
     */
    private LineDataSet tempLineDataSet;
    private LineDataSet humidLineDataSet;
    private LineDataSet co2LineDataSet;
    private LineDataSet vpdLineDataSet;
    private LineDataSet lightLineDataSet;
    private LineDataSet solutionPHLineDataSet;
    private LineDataSet solutionECLineDataSet;
    private LineDataSet solutionTempLineDataSet;
    private LineDataSet moistLineDataSet;
    private LineDataSet mediumECLineDataSet;
    private LineDataSet mediumTempLineDataSet;
    private LineDataSet outdoorTempLineDataSet;
    private LineDataSet outdoorHumidLineDataSet;
    private LineDataSet outdoorLightLineDataSet;

    /**
     * Created in initLineChart, which needs line_chart from initView. It holds the chart's data,
     * so every addLine and removeLine in this class goes through it.
     */
    private LineChartManager lineChartManager;
    /**
     * Shown only on the network path of getHistoryData. It is dismissed after the data is drawn,
     * or handed to lambdaError when the request result is an error string.
     */
    private LoaddingDialog loaddingDialog;

    /**
     * Sent with every history request and read once in onCreate. When the extra is absent this
     * stays null.
     */
    private String mac;
    /**
     * tp_unit and ec_unit are passed to the mark view at the start of every setHistoryData call,
     * even when that call then returns on an empty list.
     */
    private String tp_unit;
    private String ec_unit;
    /**
     * When true, getHistoryData uses the embedded JSON, shows no loading dialog and makes no
     * request, and setHistoryData skips both value cleaning and gap filling.
     */
    private boolean isDemo;

    /**
     * Built by the chart manager. Item visibility is keyed by plain label strings, so the strings
     * used in the listeners and in getHistoryData must match the keys it knows.
     */
    private GreenHouseLineChartMarkView lineChartMarkView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_history);
        // getStringExtra returns null for a missing key, and isDemo falls back to false.
        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        ec_unit = getIntent().getStringExtra("ec_unit");
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        // The order matters. initLineChart uses line_chart, which initView finds. initData writes
        // the button texts that later listeners parse back. initClick registers listeners on views
        // that initView assigned.
        initView();
        initLineChart();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        cb_temp = findViewById(R.id.cb_temp);
        cb_humid = findViewById(R.id.cb_humid);
        cb_co2 = findViewById(R.id.cb_co2);
        cb_vpd = findViewById(R.id.cb_vpd);
        cb_light = findViewById(R.id.cb_light);
        cb_solution_ph = findViewById(R.id.cb_solution_ph);
        cb_solution_ec = findViewById(R.id.cb_solution_ec);
        cb_solution_temp = findViewById(R.id.cb_solution_temp);
        cb_moist = findViewById(R.id.cb_moist);
        cb_medium_ec = findViewById(R.id.cb_medium_ec);
        cb_medium_temp = findViewById(R.id.cb_medium_temp);
        cb_outdoor_temp = findViewById(R.id.cb_outdoor_temp);
        cb_outdoor_humid = findViewById(R.id.cb_outdoor_humid);
        cb_outdoor_light = findViewById(R.id.cb_outdoor_light);
        rg_duration = findViewById(R.id.rg_duration);
        btn_date = findViewById(R.id.btn_date);
        btn_time = findViewById(R.id.btn_time);
        line_chart = findViewById(R.id.line_chart);
        // One dialog instance is created here and reused for every load of this screen.
        loaddingDialog = new LoaddingDialog(GreenHouseHistoryActivity.this);
    }

    private void initLineChart() {
        // initLineChart prepares the chart and its mark view, then createLineData runs before any
        // series is added in setHistoryData.
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        lineChartMarkView = lineChartManager.initGreenHouseMarkView();
        lineChartManager.createLineData();
    }

    private void initData() {
        //显示默认日期和时间
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // All fourteen checkbox listeners follow the same pattern: a pressed guard, then either
        // addLine with the series' colour and fill drawable plus showing its mark view item, or
        // removeLine plus hiding it.
        cb_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // getHistoryData calls setChecked(true) on every box, and that also fires this
                // listener. A programmatic setChecked leaves the box unpressed, so those calls
                // return here and only a user tap changes the chart.
                if (!cb_temp.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // This adds back the same dataset object built by the last load, so the line
                    // reappears with that load's data and no request is made.
                    lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));
                    lineChartMarkView.setItemsVisibility("Temp",true);
                } else {
                    lineChartManager.removeLine(tempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Temp",false);
                }
            }
        });
        cb_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_humid.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));
                    lineChartMarkView.setItemsVisibility("Humid",true);
                } else {
                    lineChartManager.removeLine(humidLineDataSet);
                    lineChartMarkView.setItemsVisibility("Humid",false);
                }
            }
        });
        cb_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_co2.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));
                    lineChartMarkView.setItemsVisibility("CO2", true);
                } else {
                    lineChartManager.removeLine(co2LineDataSet);
                    lineChartMarkView.setItemsVisibility("CO2",false);
                }
            }
        });
        cb_vpd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_vpd.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));
                    lineChartMarkView.setItemsVisibility("VPD",true);
                } else {
                    lineChartManager.removeLine(vpdLineDataSet);
                    lineChartMarkView.setItemsVisibility("VPD",false);
                }
            }
        });
        cb_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_light.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));
                    lineChartMarkView.setItemsVisibility("Light",true);
                } else {
                    lineChartManager.removeLine(lightLineDataSet);
                    lineChartMarkView.setItemsVisibility("Light", false);
                }
            }
        });
        // The mark view key for this series is "PH". setHistoryData builds the series and its
        // value list under the label "pH", so each of the two strings must be kept as it is in its
        // own place.
        cb_solution_ph.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_solution_ph.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(solutionPHLineDataSet, getColor(R.color.solution_ph), getDrawable(R.drawable.history_color_solution_ph));
                    lineChartMarkView.setItemsVisibility("PH",true);
                } else {
                    lineChartManager.removeLine(solutionPHLineDataSet);
                    lineChartMarkView.setItemsVisibility("PH",false);
                }
            }
        });
        cb_solution_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_solution_ec.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(solutionECLineDataSet, getColor(R.color.solution_ec), getDrawable(R.drawable.history_color_solution_ec));
                    lineChartMarkView.setItemsVisibility("Solution EC", true);
                } else {
                    lineChartManager.removeLine(solutionECLineDataSet);
                    lineChartMarkView.setItemsVisibility("Solution EC", false);
                }
            }
        });
        cb_solution_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_solution_temp.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(solutionTempLineDataSet, getColor(R.color.solution_temp), getDrawable(R.drawable.history_color_solution_temp));
                    lineChartMarkView.setItemsVisibility("Solution Temp", true);
                } else {
                    lineChartManager.removeLine(solutionTempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Solution Temp", false);
                }
            }
        });
        // The moisture series uses the medium_moist colour and drawable, both here and in
        // setHistoryData.
        cb_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_moist.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(moistLineDataSet, getColor(R.color.medium_moist), getDrawable(R.drawable.history_color_medium_moist));
                    lineChartMarkView.setItemsVisibility("Moist", true);
                } else {
                    lineChartManager.removeLine(moistLineDataSet);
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
                    lineChartManager.addLine(mediumECLineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));
                    lineChartMarkView.setItemsVisibility("Medium EC", true);
                } else {
                    lineChartManager.removeLine(mediumECLineDataSet);
                    lineChartMarkView.setItemsVisibility("Medium EC", false);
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
                    lineChartManager.addLine(mediumTempLineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
                    lineChartMarkView.setItemsVisibility("Medium Temp", true);
                } else {
                    lineChartManager.removeLine(mediumTempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Medium Temp", false);
                }
            }
        });
        cb_outdoor_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_outdoor_temp.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(outdoorTempLineDataSet, getColor(R.color.outdoor_temp), getDrawable(R.drawable.history_color_outdoor_temp));
                    lineChartMarkView.setItemsVisibility("Outdoor Temp", true);
                } else {
                    lineChartManager.removeLine(outdoorTempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Outdoor Temp", false);
                }
            }
        });
        cb_outdoor_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_outdoor_humid.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(outdoorHumidLineDataSet, getColor(R.color.outdoor_humid), getDrawable(R.drawable.history_color_outdoor_humid));
                    lineChartMarkView.setItemsVisibility("Outdoor Humid", true);
                } else {
                    lineChartManager.removeLine(outdoorHumidLineDataSet);
                    lineChartMarkView.setItemsVisibility("Outdoor Humid", false);
                }
            }
        });

        // This listener pairs outdoorLightLineDataSet with the "Outdoor Light" mark view key, the
        // last of the fourteen series.
        cb_outdoor_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_outdoor_light.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(outdoorLightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));
                    lineChartMarkView.setItemsVisibility("Outdoor Light", true);
                } else {
                    lineChartManager.removeLine(outdoorLightLineDataSet);
                    lineChartMarkView.setItemsVisibility("Outdoor Light", false);
                }
            }
        });

        // Each duration choice maps to a fixed (timeType, type) pair: (5, 0), (4, 1) or (2, 2).
        // The same three pairs appear in the date and time pickers and in onStart, so change all
        // of them together.
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                //整合日期和时间,
                //转换为时间戳数字
                long timestamp = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                // There is no default case, so a checked id outside the three buttons, such as -1,
                // starts no load.
                switch (checkedId) {
                    case R.id.rb_hour://近1天
                        getHistoryData(timestamp, 5, 0);
                        break;
                    case R.id.rb_week://近一周
                        getHistoryData(timestamp, 4, 1);
                        break;
                    case R.id.rb_month://近一个月
                        getHistoryData(timestamp, 2, 2);
                        break;
                }
            }
        });

        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each click and anchored to the back button.
                HydroDatePickerHistoryPopuWindow hydroDatePickerPopuWindow = new HydroDatePickerHistoryPopuWindow(GreenHouseHistoryActivity.this);
                hydroDatePickerPopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                // The picker is seeded with the date currently shown, parsed back from the button
                // text into a timestamp.
                hydroDatePickerPopuWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
                hydroDatePickerPopuWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long date) {
                        String sDate;
                        // A confirmed value of 0 keeps the shown date unchanged; the load below
                        // still runs with that date.
                        if (date != 0) {
                            sDate = TimeUtil.timeStampToDate(date, getString(R.string.date));
                            btn_date.setText(sDate);
                        } else
                            sDate = btn_date.getText().toString();
                        // The window end is rebuilt from the confirmed date and the time still on
                        // the time button.
                        long timestamp = TimeUtil.timeToStamp(sDate + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                        // Like the radio listener, this has no default case. With no duration
                        // checked, the date changes but nothing is loaded.
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour://近1天
                                getHistoryData(timestamp, 5, 0);
                                break;
                            case R.id.rb_week://近一周
                                getHistoryData(timestamp, 4, 1);
                                break;
                            case R.id.rb_month://近一个月
                                getHistoryData(timestamp, 2, 2);
                                break;
                        }
                    }
                });
            }
        });

        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HydroTimePickerHistoryPopuWindow hydroTimePickerPopuWindow = new HydroTimePickerHistoryPopuWindow(GreenHouseHistoryActivity.this);
                // Here the time text is read with the fixed pattern "h:mm a", while every other
                // parse of it uses R.string.time.
                hydroTimePickerPopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
                hydroTimePickerPopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                hydroTimePickerPopuWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        // The picker's string is written as-is and is then parsed with
                        // R.string.time below, so the picker has to return text in that pattern.
                        btn_time.setText(time);
                        //整合日期和时间,
                        //转换为时间戳数字
                        long timestamp = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + time, getString(R.string.date) + " " + getString(R.string.time));
                        // This only logs the computed window end; it has no effect on the load.
                        LogUtil.d("---------"+timestamp);
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour://近1天
                                getHistoryData(timestamp, 5, 0);
                                break;
                            case R.id.rb_week://近一周
                                getHistoryData(timestamp, 4, 1);
                                break;
                            case R.id.rb_month://近一个月
                                getHistoryData(timestamp, 2, 2);
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        // This runs on every start, including a return from another screen. It reloads the checked
        // duration's pair ending now, whatever the date and time controls still show.
        super.onStart();
        // onStart always loads a window that ends at this moment. Like every other window end, it
        // is divided by 1000 before it is sent.
        long now = TimeUtil.getCurrentMillis();

        // The pairs match those used by the radio, date and time listeners.
        switch (rg_duration.getCheckedRadioButtonId()) {
            case R.id.rb_week:
                getHistoryData(now, 4, 1);
                break;
            case R.id.rb_month:
                getHistoryData(now, 2, 2);
                break;
            // This branch covers both rb_hour and the case where no button is checked, so the
            // first start always loads something.
            default:
                getHistoryData(now, 5, 0);
                break;
        }
    }

    /**
     * date is the window end in milliseconds. type is sent to the server, while timeType is used
     * only to work out the window start passed to setHistoryData. Each call resets the checkboxes
     * and the mark view, drops every current line and then redraws all fourteen series.
     */
    private void getHistoryData(long date, int timeType, int type) {
 // 设置所有 CheckBox 为选中状态
        cb_temp.setChecked(true);
        cb_humid.setChecked(true);
        cb_co2.setChecked(true);
        cb_vpd.setChecked(true);
        cb_light.setChecked(true);
        cb_solution_ph.setChecked(true);
        cb_solution_ec.setChecked(true);
        cb_solution_temp.setChecked(true);
        cb_moist.setChecked(true);
        cb_medium_ec.setChecked(true);
        cb_medium_temp.setChecked(true);
        cb_outdoor_temp.setChecked(true);
        cb_outdoor_humid.setChecked(true);
        cb_outdoor_light.setChecked(true);
        // Every mark view item is made visible again so it agrees with the boxes that were just
        // checked.
        lineChartMarkView.setItemsVisibility("Medium Temp", true);
        lineChartMarkView.setItemsVisibility("Medium EC", true);
        lineChartMarkView.setItemsVisibility("Moist", true);
        lineChartMarkView.setItemsVisibility("Light", true);
        lineChartMarkView.setItemsVisibility("VPD", true);
        lineChartMarkView.setItemsVisibility("CO2", true);
        lineChartMarkView.setItemsVisibility("Humid", true);
        lineChartMarkView.setItemsVisibility("Temp", true);
        lineChartMarkView.setItemsVisibility("PH", true);
        lineChartMarkView.setItemsVisibility("Solution EC", true);
        lineChartMarkView.setItemsVisibility("Solution Temp", true);
        lineChartMarkView.setItemsVisibility("Outdoor Humid", true);
        lineChartMarkView.setItemsVisibility("Outdoor Temp", true);
        lineChartMarkView.setItemsVisibility("Outdoor Light", true);

        // Old lines are removed before new data arrives. On the first load every field is null and
        // every check is skipped. If a load fails or returns no records, the chart is left with no
        // lines.
        if (tempLineDataSet != null) {
            lineChartManager.removeLine(tempLineDataSet);
        }
        if (humidLineDataSet != null) {
            lineChartManager.removeLine(humidLineDataSet);
        } if (outdoorTempLineDataSet != null) {
            lineChartManager.removeLine(outdoorTempLineDataSet);
        } if (outdoorHumidLineDataSet != null) {
            lineChartManager.removeLine(outdoorHumidLineDataSet);
        }
        if (co2LineDataSet != null) {
            lineChartManager.removeLine(co2LineDataSet);
        }
        if (vpdLineDataSet != null) {
            lineChartManager.removeLine(vpdLineDataSet);
        }
        if (lightLineDataSet != null) {
            lineChartManager.removeLine(lightLineDataSet);
        }
        if (solutionPHLineDataSet != null) {
            lineChartManager.removeLine(solutionPHLineDataSet);
        }
        if (solutionECLineDataSet != null) {
            lineChartManager.removeLine(solutionECLineDataSet);
        }
        if (solutionTempLineDataSet != null) {
            lineChartManager.removeLine(solutionTempLineDataSet);
        }
        if (moistLineDataSet != null) {
            lineChartManager.removeLine(moistLineDataSet);
        }
        if (mediumECLineDataSet != null) {
            lineChartManager.removeLine(mediumECLineDataSet);
        }
        if (mediumTempLineDataSet != null) {
            lineChartManager.removeLine(mediumTempLineDataSet);
        }
        if (outdoorLightLineDataSet != null) {
            lineChartManager.removeLine(outdoorLightLineDataSet);
        }
        if (isDemo){
            // The demo records are parsed on the calling thread. None of them passes through the
            // sentinel cleaning or the padding, so their values are drawn exactly as written.
            GreenHouseHistoryJsonBean historyJsonBean = new Gson().fromJson("{\"history\":[{\"ct_hy\":\"40.5\",\"ReservationDate\":1755756600,\"flow_speed\":\"0\",\"ro_lv\":\"0\",\"wo_lv\":\"2\",\"ctm_ec\":\"4115\",\"ctm_tp\":\"79.3\",\"mac\":\"801F12FCC8D758CF\",\"t_stamp\":1724652600,\"ctn_ec\":\"2943\",\"ct_lp\":\"3\",\"flow\":\"36810\",\"cto_tp\":\"80.8\",\"ctn_tp\":\"86.2\",\"d_n\":\"1\",\"ct_tp\":\"85.5\",\"ctn_ph\":\"7.73\",\"ct_tm\":\"2024-08-26 14:11:24\",\"ct_vpd\":\"2.48\",\"ctm_wc\":\"45\",\"ct_co2\":\"1262\",\"cto_hy\":\"42.9\"},{\"ct_hy\":\"40.8\",\"ReservationDate\":1755756900,\"flow_speed\":\"0\",\"ro_lv\":\"0\",\"wo_lv\":\"2\",\"ctm_ec\":\"4152\",\"ctm_tp\":\"79.3\",\"mac\":\"801F12FCC8D758CF\",\"t_stamp\":1724652900,\"ctn_ec\":\"2943\",\"ct_lp\":\"3\",\"flow\":\"36810\",\"cto_tp\":\"81.4\",\"ctn_tp\":\"86.2\",\"d_n\":\"1\",\"ct_tp\":\"85.5\",\"ctn_ph\":\"7.73\",\"ct_tm\":\"2024-08-26 14:16:33\",\"ct_vpd\":\"2.47\",\"ctm_wc\":\"45\",\"ct_co2\":\"1245\",\"cto_hy\":\"42.2\"},{\"ct_hy\":\"40.8\",\"ReservationDate\":1755757200,\"flow_speed\":\"0\",\"ro_lv\":\"0\",\"wo_lv\":\"2\",\"ctm_ec\":\"4125\",\"ctm_tp\":\"79.5\",\"mac\":\"801F12FCC8D758CF\",\"t_stamp\":1724653200,\"ctn_ec\":\"2943\",\"ct_lp\":\"3\",\"flow\":\"36810\",\"cto_tp\":\"81.2\",\"ctn_tp\":\"86.2\",\"d_n\":\"1\",\"ct_tp\":\"85.9\",\"ctn_ph\":\"7.73\",\"ct_tm\":\"2024-08-26 14:21:43\",\"ct_vpd\":\"2.50\",\"ctm_wc\":\"45\",\"ct_co2\":\"1231\",\"cto_hy\":\"42.6\"},{\"ct_hy\":\"39.7\",\"ReservationDate\":1755757500,\"flow_speed\":\"0\",\"ro_lv\":\"0\",\"wo_lv\":\"2\",\"ctm_ec\":\"4122\",\"ctm_tp\":\"79.5\",\"mac\":\"801F12FCC8D758CF\",\"t_stamp\":1724653500,\"ctn_ec\":\"2943\",\"ct_lp\":\"3\",\"flow\":\"36810\",\"cto_tp\":\"80.8\",\"ctn_tp\":\"86.2\",\"d_n\":\"1\",\"ct_tp\":\"85.5\",\"ctn_ph\":\"7.73\",\"ct_tm\":\"2024-08-26 14:26:52\",\"ct_vpd\":\"2.52\",\"ctm_wc\":\"45\",\"ct_co2\":\"1236\",\"cto_hy\":\"41.3\"},{\"ct_hy\":\"39.1\",\"ReservationDate\":1755757800,\"flow_speed\":\"0\",\"ro_lv\":\"0\",\"wo_lv\":\"2\",\"ctm_ec\":\"4136\",\"ctm_tp\":\"79.5\",\"mac\":\"801F12FCC8D758CF\",\"t_stamp\":1724653800,\"ctn_ec\":\"2943\",\"ct_lp\":\"3\",\"flow\":\"36810\",\"cto_tp\":\"80.6\",\"ctn_tp\":\"86.2\",\"d_n\":\"1\",\"ct_tp\":\"85.0\",\"ctn_ph\":\"7.73\",\"ct_tm\":\"2024-08-26 14:32:02\",\"ct_vpd\":\"2.50\",\"ctm_wc\":\"45\",\"ct_co2\":\"1225\",\"cto_hy\":\"40.8\"}]}", GreenHouseHistoryJsonBean.class);
            // windowStart is 0 here. That is harmless, because setHistoryData reads it only in the
            // padding branch, which runs only when isDemo is false.
            setHistoryData(historyJsonBean.getHistory(),0);
        }else {
            // The dialog is shown on the UI thread before the worker starts; only the result
            // callback closes it.
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> httpParams = new HashMap<>();
                    // The server takes seconds, so milliseconds are divided by 1000 and integer
                    // division drops the rest. For example, 90,500 ms becomes 90.
                    httpParams.put("timestamp", date/1000);
                    // The duration code 0, 1 or 2 is sent under the key "long".
                    httpParams.put("long", type);
                    LambdaUtils.getInstance().greenhouse_project(httpParams, "history", mac, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // A result that starts with this prefix is an error from LambdaUtils.
                            // Parsing and drawing are skipped, and the lines already removed stay
                            // removed.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                return;
                            }
                            GreenHouseHistoryJsonBean jsonBean = new Gson().fromJson(result, GreenHouseHistoryJsonBean.class);
                            // The window start is the end time moved back by one unit of timeType
                            // and then converted to seconds. setHistoryData uses it to pad the
                            // front of the record list.
                            setHistoryData(jsonBean.getHistory(), TimeUtil.getDateAfterTime(date, -1, timeType).getTime() / 1000);
                            // The dialog closes only after the new series have been added. If the
                            // parsed history is null or empty, it closes right after
                            // setHistoryData returns early.
                            loaddingDialog.dismiss();
                        }
                    });
                }
            }).start();
        }
    }


    /**
     * Cleans and pads the records in place, then rebuilds all fourteen series from them. windowStart is
     * the window start in seconds, and only the gap-filling branch reads it. The list must support
     * add through its ListIterator.
     */
    private void setHistoryData(List<GreenHouseHistoryJsonBean.HistoryDTO> history, long windowStart) {
        // Units are set before the empty check, so the mark view picks up the current units even
        // when nothing is drawn.
        lineChartMarkView.setUnit(tp_unit,ec_unit);
        // With no records the method returns before building any series, so the chart stays empty
        // after the removals in getHistoryData.
        if(history==null||history.size()==0){return;}
        if(!isDemo) {
            // Lists of fewer than 288 records are cleaned and padded. Longer lists are cleaned
            // only, in the else branch.
            if (history.size() < 288) {

                // A ListIterator is used because its add inserts filler records in the middle of
                // the walk without breaking the iteration.
                ListIterator<GreenHouseHistoryJsonBean.HistoryDTO> it = history.listIterator();
                // first holds the previous original record, which is the left edge of each gap. It
                // is set on the first pass, and every later pass measures its gap from it.
                GreenHouseHistoryJsonBean.HistoryDTO first = null;
                while (it.hasNext()) {//在迭代集合元素的过程中可以改变 list
                    // nextIndex is 0 only on the first pass. Fillers inserted before the first
                    // record move the cursor past index 0, so this branch never runs twice.
                    if (it.nextIndex() == 0) {
                        first = it.next();
                        // Null values and the sentinel string are replaced with "0" so that every
                        // field holds a non-null string. The same fourteen checks are repeated for
                        // later records and in the long-list branch, so a change to one field's
                        // rule has to be made in all three places.
                        if(first.getCt_hy() == null||first.getCt_hy().equals("65535")){
                            first.setCt_hy("0");
                        }if(first.getCtm_ec() == null||first.getCtm_ec().equals("65535")){
                            first.setCtm_ec("0");
                        }if(first.getCtm_tp() == null||first.getCtm_tp().equals("65535")){
                            first.setCtm_tp("0");
                        }if(first.getCtn_ec() == null||first.getCtn_ec().equals("65535")){
                            first.setCtn_ec("0");
                        }
                        if(first.getCt_lp() == null||first.getCt_lp().equals("65535")){
                            first.setCt_lp("0");
                        }
                        if(first.getCtn_tp() == null||first.getCtn_tp().equals("65535")){
                            first.setCtn_tp("0");
                        }
                        if(first.getCt_tp() == null||first.getCt_tp().equals("65535")){
                            first.setCt_tp("0");
                        }if(first.getCtn_ph() == null||first.getCtn_ph().equals("65535")){
                            first.setCtn_ph("0");
                        }
                        if(first.getCt_vpd() == null||first.getCt_vpd().equals("65535")){
                            first.setCt_vpd("0");
                        }
                        // For ctm_wc the string compared against is "6553", in this block and in
                        // both of its repeats.
                        if(first.getCtm_wc() == null||first.getCtm_wc().equals("6553")){
                            first.setCtm_wc("0");
                        }if(first.getCt_co2() == null||first.getCt_co2().equals("65535")){
                            first.setCt_co2("0");
                        }
                        if(first.getCto_tp() == null||first.getCto_tp().equals("65535")){
                            first.setCto_tp("0");
                        }
                        if(first.getCto_hy() == null||first.getCto_hy().equals("65535")){
                            first.setCto_hy("0");
                        }if(first.getCto_lo() == null||first.getCto_lo().equals("65535")){
                            first.setCto_lo("0");
                        }
                        // This is the gap between the window start and the first record. For
                        // example, windowStart = 1000 and t_stamp = 2000 give 1000 / 300 = 3 filler points
                        // at 1100, 1400 and 1700, each holding the first record's values. A gap of
                        // 300 or less adds nothing.
                        int startGap = first.getT_stamp() - (int) windowStart;
                        if (startGap > 300) {
                            // startGap / 300 is integer division, so any remainder under 300 stays
                            // as the gap at the front of the window.
                            for (int j = 0; j < startGap / 300; j++) {

                                // Each front filler copies the first record's values and mac. It
                                // gets its own t_stamp and a ct_tm formatted from that stamp.
                                GreenHouseHistoryJsonBean.HistoryDTO dt11 = new GreenHouseHistoryJsonBean.HistoryDTO();
                                int t = first.getT_stamp() - (startGap / 300 - j) * 300;
                                String tDate = TimeUtil.timeStampToDate(t, "yyyy-MM-dd HH:mm:ss");

                                dt11.setCt_hy(first.getCt_hy());
                                dt11.setCtm_ec(first.getCtm_ec());
                                dt11.setCtm_tp(first.getCtm_tp());
                                dt11.setMac(first.getMac());
                                dt11.setT_stamp(t);
                                dt11.setCtn_ec(first.getCtn_ec());
                                dt11.setCt_lp(first.getCt_lp());
                                dt11.setCtn_tp(first.getCtn_tp());
                                dt11.setCt_tp(first.getCt_tp());
                                dt11.setCtn_ph(first.getCtn_ph());
                                dt11.setCt_tm(tDate);
                                dt11.setCt_vpd(first.getCt_vpd());
                                dt11.setCtm_wc(first.getCtm_wc());
                                dt11.setCt_co2(first.getCt_co2());
                                dt11.setCto_tp(first.getCto_tp());
                                dt11.setCto_hy(first.getCto_hy());
                                dt11.setCto_lo(first.getCto_lo());

                                // After next() returned first, the cursor sits after it.
                                // previous() steps back before first, add() inserts the filler
                                // there, and next() returns first again. Each filler lands just
                                // before first, after the ones already added, so the stamps stay
                                // in ascending order.
                                it.previous();
                                it.add(dt11);//在迭代过程中添加元素
                                it.next();
                            }
                        }
                        // The first record has no earlier record to measure a gap from, so the
                        // loop moves straight on to the next one.
                        continue;
                    }
                    // i is the next original record from the server. Fillers are never returned
                    // here, because each add places the new record behind the cursor.
                    GreenHouseHistoryJsonBean.HistoryDTO i = it.next();
                    if(i.getCt_hy() == null||i.getCt_hy().equals("65535")){
                        i.setCt_hy("0");
                    }
                    if(i.getCtm_ec() == null||i.getCtm_ec().equals("65535")){
                        i.setCtm_ec("0");
                    }
                    if(i.getCtm_tp() == null||i.getCtm_tp().equals("65535")){
                        i.setCtm_tp("0");
                    }
                    if(i.getCtn_ec() == null||i.getCtn_ec().equals("65535")){
                        i.setCtn_ec("0");
                    }
                    if(i.getCt_lp() == null||i.getCt_lp().equals("65535")){
                        i.setCt_lp("0");
                    }
                    if(i.getCtn_tp() == null||i.getCtn_tp().equals("65535")){
                        i.setCtn_tp("0");
                    }
                    if(i.getCt_tp() == null||i.getCt_tp().equals("65535")){
                        i.setCt_tp("0");
                    }
                    if(i.getCtn_ph() == null||i.getCtn_ph().equals("65535")){
                        i.setCtn_ph("0");
                    }
                    if(i.getCt_vpd() == null||i.getCt_vpd().equals("65535")){
                        i.setCt_vpd("0");
                    }
                    if(i.getCtm_wc() == null||i.getCtm_wc().equals("6553")){
                        i.setCtm_wc("0");
                    }
                    if(i.getCt_co2() == null||i.getCt_co2().equals("65535")){
                        i.setCt_co2("0");
                    }
                    if(i.getCto_tp() == null||i.getCto_tp().equals("65535")){
                        i.setCto_tp("0");
                    }
                    if(i.getCto_hy() == null||i.getCto_hy().equals("65535")){
                        i.setCto_hy("0");
                    }
                    if(i.getCto_lo() == null||i.getCto_lo().equals("65535")){
                        i.setCto_lo("0");
                    }
                    // This is the gap from the previous original record. For example, with first
                    // at 1000 and i at 2000, dValue is 1000 and 1000 / 300 = 3, and with j
                    // starting at 1 that gives fillers at 1300 and 1600. A gap of 600 gives one
                    // filler at +300, and any gap from 301 to 599 gives none.
                    int dValue = i.getT_stamp() - first.getT_stamp();
                    if (dValue > 300) {
                        for (int j = 1; j < dValue / 300; j++) {

                            // Fillers in the middle of the list take their values from the later
                            // record i, while the fillers at the front copied the first record.
                            GreenHouseHistoryJsonBean.HistoryDTO dt1 = new GreenHouseHistoryJsonBean.HistoryDTO();
                            int t = first.getT_stamp() + j*300;
                            String tDate = TimeUtil.timeStampToDate(t, "yyyy-MM-dd HH:mm:ss");

                            dt1.setCt_hy(i.getCt_hy());
                            dt1.setCtm_ec(i.getCtm_ec());
                            dt1.setCtm_tp(i.getCtm_tp());
                            dt1.setMac(i.getMac());
                            dt1.setT_stamp(t);
                            dt1.setCtn_ec(i.getCtn_ec());
                            dt1.setCt_lp(i.getCt_lp());
                            dt1.setCtn_tp(i.getCtn_tp());
                            dt1.setCt_tp(i.getCt_tp());
                            dt1.setCtn_ph(i.getCtn_ph());
                            dt1.setCt_tm(tDate);
                            dt1.setCt_vpd(i.getCt_vpd());
                            dt1.setCtm_wc(i.getCtm_wc());
                            dt1.setCt_co2(i.getCt_co2());
                            dt1.setCto_tp(i.getCto_tp());
                            dt1.setCto_hy(i.getCto_hy());
                            dt1.setCto_lo(i.getCto_lo());
                            // This uses the same cursor steps as the front padding. Each filler
                            // goes just before i, so the list stays in time order and the loop
                            // goes on after i.
                            it.previous();
                            it.add(dt1);//在迭代过程中添加元素
                            it.next();

                        }
                    }
                    // first moves to the original record i, not to a filler, so the next gap is
                    // measured between two server records.
                    first = i;
                }
            } else {
                //筛选空值00
                ListIterator<GreenHouseHistoryJsonBean.HistoryDTO> it = history.listIterator();
                while (it.hasNext()){
                    GreenHouseHistoryJsonBean.HistoryDTO first = it.next();
                    if(first.getCt_hy() == null||first.getCt_hy().equals("65535")){
                        first.setCt_hy("0");
                    }
                    if(first.getCtm_ec() == null||first.getCtm_ec().equals("65535")){
                        first.setCtm_ec("0");
                    }
                    if(first.getCtm_tp() == null||first.getCtm_tp().equals("65535")){
                        first.setCtm_tp("0");
                    }
                    if(first.getCtn_ec() == null||first.getCtn_ec().equals("65535")){
                        first.setCtn_ec("0");
                    }
                    if(first.getCt_lp() == null||first.getCt_lp().equals("65535")){
                        first.setCt_lp("0");
                    }
                    if(first.getCtn_tp() == null||first.getCtn_tp().equals("65535")){
                        first.setCtn_tp("0");
                    }
                    if(first.getCt_tp() == null||first.getCt_tp().equals("65535")){
                        first.setCt_tp("0");
                    }
                    if(first.getCtn_ph() == null||first.getCtn_ph().equals("65535")){
                        first.setCtn_ph("0");
                    }
                    if(first.getCt_vpd() == null||first.getCt_vpd().equals("65535")){
                        first.setCt_vpd("0");
                    }
                    if(first.getCtm_wc() == null||first.getCtm_wc().equals("6553")){
                        first.setCtm_wc("0");
                    }
                    if(first.getCt_co2() == null||first.getCt_co2().equals("65535")){
                        first.setCt_co2("0");
                    }
                    if(first.getCto_tp() == null||first.getCto_tp().equals("65535")){
                        first.setCto_tp("0");
                    }
                    if(first.getCto_hy() == null||first.getCto_hy().equals("65535")){
                        first.setCto_hy("0");
                    }
                    if(first.getCto_lo() == null||first.getCto_lo().equals("65535")){
                        first.setCto_lo("0");
                    }
                }
            }
        }
            // Each series list is built by ToolUtils from the cleaned and padded records, using
            // the series label. Its largest and smallest values are cast to Float and passed along
            // with it to createLine_GCS_1. Collections.max and min need the list to hold
            // comparable values.
            List greenHouseHistoryList = ToolUtils.getGreenHouseHistoryList(history, "Temp");
            Float tempUpperLimit = (Float) Collections.max(greenHouseHistoryList);
            Float tempLowerLimit = (Float) Collections.min(greenHouseHistoryList);

            List greenHouseHumidHistoryList = ToolUtils.getGreenHouseHistoryList(history, "Humid");
            Float humidUpperLimit = (Float) Collections.max(greenHouseHumidHistoryList);
            Float humidLowerLimit = (Float) Collections.min(greenHouseHumidHistoryList);

            List greenHouseOutdoorTempHistoryList = ToolUtils.getGreenHouseHistoryList(history, "Outdoor Temp");
            Float outdoorTempUpperLimit = (Float) Collections.max(greenHouseOutdoorTempHistoryList);
            Float outdoorTempLowerLimit = (Float) Collections.min(greenHouseOutdoorTempHistoryList);

            List greenHouseOutdoorHumidHistoryList = ToolUtils.getGreenHouseHistoryList(history, "Outdoor Humid");
            Float outdoorHumidUpperLimit = (Float) Collections.max(greenHouseOutdoorHumidHistoryList);
            Float outdoorHumidLowerLimit = (Float) Collections.min(greenHouseOutdoorHumidHistoryList);

            List greenHouseCO2HistoryList = ToolUtils.getGreenHouseHistoryList(history, "CO2");
            Float co2UpperLimit = (Float) Collections.max(greenHouseCO2HistoryList);
            Float co2LowerLimit = (Float) Collections.min(greenHouseCO2HistoryList);

            List greenHouseVPDHistoryList = ToolUtils.getGreenHouseHistoryList(history, "VPD");
            Float vpdUpperLimit = (Float) Collections.max(greenHouseVPDHistoryList);
            Float vpdLowerLimit = (Float) Collections.min(greenHouseVPDHistoryList);

            List greenHouseLightHistoryList = ToolUtils.getGreenHouseHistoryList(history, "Light");
            Float lightUpperLimit = (Float) Collections.max(greenHouseLightHistoryList);
            Float lightLowerLimit = (Float) Collections.min(greenHouseLightHistoryList);

            // The key "pH" here and in createLine_GCS_1 is the series label; the mark view uses
            // "PH" for the same series.
            List greenHouseSolutionPhHistoryList = ToolUtils.getGreenHouseHistoryList(history, "pH");
            Float solutionPhUpperLimit = (Float) Collections.max(greenHouseSolutionPhHistoryList);
            Float solutionPhLowerLimit = (Float) Collections.min(greenHouseSolutionPhHistoryList);

            List greenHouseSolutionECHistoryList = ToolUtils.getGreenHouseHistoryList(history, "Solution EC");
            Float solutionECUpperLimit = (Float) Collections.max(greenHouseSolutionECHistoryList);
            Float solutionECLowerLimit = (Float) Collections.min(greenHouseSolutionECHistoryList);

            List greenHouseSolutionTempHistoryList = ToolUtils.getGreenHouseHistoryList(history, "Solution Temp");
            Float solutionTempUpperLimit = (Float) Collections.max(greenHouseSolutionTempHistoryList);
            Float solutionTempLowerLimit = (Float) Collections.min(greenHouseSolutionTempHistoryList);

            List greenHouseMoistHistoryList = ToolUtils.getGreenHouseHistoryList(history, "Moist");
            Float moistUpperLimit = (Float) Collections.max(greenHouseMoistHistoryList);
            Float moistLowerLimit = (Float) Collections.min(greenHouseMoistHistoryList);

            List greenHouseMediumECHistoryList = ToolUtils.getGreenHouseHistoryList(history, "Medium EC");
            Float mediumECUpperLimit = (Float) Collections.max(greenHouseMediumECHistoryList);
            Float mediumECLowerLimit = (Float) Collections.min(greenHouseMediumECHistoryList);

            List greenHouseMediumTempHistoryList = ToolUtils.getGreenHouseHistoryList(history, "Medium Temp");
            Float mediumTempUpperLimit = (Float) Collections.max(greenHouseMediumTempHistoryList);
            Float mediumTempLowerLimit = (Float) Collections.min(greenHouseMediumTempHistoryList);

            List greenHouseOutdoorLightHistoryList = ToolUtils.getGreenHouseHistoryList(history, "Outdoor Light");
            Float outdoorLightUpperLimit = (Float) Collections.max(greenHouseOutdoorLightHistoryList);
            Float outdoorLightLowerLimit = (Float) Collections.min(greenHouseOutdoorLightHistoryList);

            // The mark view and the axis formatter get the same padded list that every series list
            // below was built from.
            lineChartMarkView.setData(history);
            lineChartManager.createGreenHouseFormatter(history);
            // Each dataset field is replaced here before its line is added, so the checkbox
            // listeners act on the new objects from this point on.
            tempLineDataSet = lineChartManager.createLine_GCS_1(greenHouseHistoryList, "Temp", tempUpperLimit, tempLowerLimit);
            lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));

            // The series are added in a fixed order: temperature, humidity, outdoor temperature
            // and humidity, CO2, VPD, light, solution pH, EC and temperature, moisture, medium EC
            // and temperature, and outdoor light.
            humidLineDataSet = lineChartManager.createLine_GCS_1(greenHouseHumidHistoryList, "Humid", humidUpperLimit, humidLowerLimit);
            lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));

            outdoorTempLineDataSet = lineChartManager.createLine_GCS_1(greenHouseOutdoorTempHistoryList, "Outdoor Temp", outdoorTempUpperLimit, outdoorTempLowerLimit);
            // The outdoor temperature and humidity series use their own colour resources here,
            // as their checkbox listeners do. Outdoor light uses the light colour in both places.
            lineChartManager.addLine(outdoorTempLineDataSet, getColor(R.color.outdoor_temp), getDrawable(R.drawable.history_color_outdoor_temp));

            outdoorHumidLineDataSet = lineChartManager.createLine_GCS_1(greenHouseOutdoorHumidHistoryList, "Outdoor Humid", outdoorHumidUpperLimit, outdoorHumidLowerLimit);
            lineChartManager.addLine(outdoorHumidLineDataSet, getColor(R.color.outdoor_humid), getDrawable(R.drawable.history_color_outdoor_humid));

            co2LineDataSet = lineChartManager.createLine_GCS_1(greenHouseCO2HistoryList, "CO2", co2UpperLimit, co2LowerLimit);
            lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));

            vpdLineDataSet = lineChartManager.createLine_GCS_1(greenHouseVPDHistoryList, "VPD", vpdUpperLimit, vpdLowerLimit);
            lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));

            lightLineDataSet = lineChartManager.createLine_GCS_1(greenHouseLightHistoryList, "Light", lightUpperLimit, lightLowerLimit);
            lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));

            solutionPHLineDataSet = lineChartManager.createLine_GCS_1(greenHouseSolutionPhHistoryList, "pH", solutionPhUpperLimit, solutionPhLowerLimit);
            lineChartManager.addLine(solutionPHLineDataSet, getColor(R.color.solution_ph), getDrawable(R.drawable.history_color_solution_ph));

            solutionECLineDataSet = lineChartManager.createLine_GCS_1(greenHouseSolutionECHistoryList, "Solution EC", solutionECUpperLimit, solutionECLowerLimit);
            lineChartManager.addLine(solutionECLineDataSet, getColor(R.color.solution_ec), getDrawable(R.drawable.history_color_solution_ec));

            solutionTempLineDataSet = lineChartManager.createLine_GCS_1(greenHouseSolutionTempHistoryList, "Solution Temp", solutionTempUpperLimit, solutionTempLowerLimit);
            lineChartManager.addLine(solutionTempLineDataSet, getColor(R.color.solution_temp), getDrawable(R.drawable.history_color_solution_temp));

            moistLineDataSet = lineChartManager.createLine_GCS_1(greenHouseMoistHistoryList, "Moist", moistUpperLimit, moistLowerLimit);
            // The moisture series uses the medium_moist colour and drawable, as its checkbox
            // listener does.
            lineChartManager.addLine(moistLineDataSet, getColor(R.color.medium_moist), getDrawable(R.drawable.history_color_medium_moist));

            mediumECLineDataSet = lineChartManager.createLine_GCS_1(greenHouseMediumECHistoryList, "Medium EC", mediumECUpperLimit, mediumECLowerLimit);
            lineChartManager.addLine(mediumECLineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));

            mediumTempLineDataSet = lineChartManager.createLine_GCS_1(greenHouseMediumTempHistoryList, "Medium Temp", mediumTempUpperLimit, mediumTempLowerLimit);
            lineChartManager.addLine(mediumTempLineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));

            // This is the last of the fourteen series. When it is added, every series checkbox and
            // its line agree again.
            outdoorLightLineDataSet = lineChartManager.createLine_GCS_1(greenHouseOutdoorLightHistoryList, "Outdoor Light", outdoorLightUpperLimit, outdoorLightLowerLimit);
            lineChartManager.addLine(outdoorLightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));

    }
}
