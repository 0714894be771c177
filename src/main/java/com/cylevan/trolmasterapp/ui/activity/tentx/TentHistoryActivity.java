/*
 * Shows a controller's stored sensor history as a chart of eleven series that the user can switch
 * on and off, over an hour, week or month window ending at a chosen date and time. Every reload
 * goes through getHistoryData. It resets all checkboxes and marker items to visible and removes
 * the current lines. It then either parses an embedded sample (demo mode) or builds a request and
 * sends it through LambdaUtils from a new thread. setHistoryData turns the returned records into
 * lines: for short lists it replaces null or 65535 readings with 0 and inserts copies at fixed
 * steps to cover gaps, then builds one LineDataSet per series from its min and max. Those dataset
 * fields are the state shared by the loader, the checkbox listeners and the next reload, so
 * onCreate must set up views and the chart before onStart starts the first load.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.os.Build;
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
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXHistoryJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.TentLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

public class TentHistoryActivity extends BaseActivity {

    /**
     * Device identifier from the launching intent; in this class it is only sent as the "mac"
     * request parameter.
     */
    private String mac;
    /**
     * Unit strings from the intent, handed to the marker view by setHistoryData before each chart
     * rebuild.
     */
    private String tp_unit;
    private String ec_unit;
    /**
     * Read once from the intent, default false. When true, loads skip the network, gap filling and
     * sentinel replacement, and chart a built-in sample instead.
     */
    private boolean isDemo;


    private ImageButton ib_back;
    /**
     * One checkbox per series. Each listener adds or removes the matching LineDataSet field, and
     * getHistoryData forces all of them back to checked on every reload.
     */
    private CheckBox cb_temp, cb_humid, cb_co2, cb_vpd,cb_light,cb_solution_ph,cb_solution_ec,cb_solution_temp,cb_moist,cb_medium_ec,cb_medium_temp;
    /**
     * Holds the window choice (rb_hour, rb_week, rb_month); its checked id decides the timeType
     * and dataType pair passed on every reload.
     */
    private RadioGroup rg_duration;
    /**
     * The date and time buttons also hold the chosen end point: reloads parse their text back into
     * a millisecond timestamp, so their text format must match the resource patterns used for
     * parsing.
     */
    private Button btn_date;
    private Button btn_time;
    private LineChart line_chart;
    /**
     * Marker shown on the chart; its per-series visibility is kept in step with the checkboxes
     * through string keys such as "Temp" and "Medium EC".
     */
    private TentLineChartMarkView lineChartMarkView;


    private LineChartManager lineChartManager;
    /**
     * Current line per series. Each is null until the first load that reaches the line-building
     * step, and each such load replaces all eleven. removeLine is given these same references to
     * take lines off the chart, so they must point at what is drawn.
     */
    private LineDataSet tempLineDataSet, humidLineDataSet, co2LineDataSet, vpdLineDataSet,lightLineDataSet,
            solutionPHLineDataSet,solutionECLineDataSet,solutionTempLineDataSet,
            moistLineDataSet,mediumECLineDataSet,mediumTempLineDataSet;


    /**
     * Busy dialog for live requests; setHistoryData dismisses it on every exit path, and the error
     * path calls lambdaError on it instead.
     */
    private LoaddingDialog loaddingDialog;



    /**
     * Reads the intent extras, then builds views, the chart and the listeners in that order:
     * initLineChart needs line_chart from initView, and the listeners call into lineChartManager
     * and lineChartMarkView. Loading is left to onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_history);

        // Extras are read once here; a missing string extra leaves the field null, and isDemo
        // falls back to false.
        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        ec_unit = getIntent().getStringExtra("ec_unit");
        isDemo = getIntent().getBooleanExtra("isDemo",false);

        initView();
        initLineChart();
        initClick();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, not only the first. Returning to this screen therefore resets date
        // and time to now and refetches, while the selected duration button keeps its state.
        initData();


    }

    /**
     * 初始化View
     */
    private void initView() {
        // Every later method uses these view fields without null checks, so each lookup must match
        // an id in activity_tent_history.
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

        rg_duration = findViewById(R.id.rg_duration);
        btn_date = findViewById(R.id.btn_date);
        btn_time = findViewById(R.id.btn_time);
        line_chart = findViewById(R.id.line_chart);


        // Created once and reused by every load, so show, dismiss and lambdaError all act on the
        // same dialog.
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * 初始化折线图
     */
    private void initLineChart() {

        //创建一个管理类
        lineChartManager = new LineChartManager(this, line_chart);
        // The manager is set up once per activity. The marker view it returns is kept so later
        // code can change per-series visibility and units on it directly.
        lineChartManager.initLineChart();

        lineChartMarkView = lineChartManager.initTentMarkView();

        // Called from onCreate, so it runs before onStart triggers the first addLine.
        lineChartManager.createLineData();

    }

    /**
     * 初始化数据
     */
    private void initData() {

        // Both buttons are reset to the current time, each formatted with its own resource
        // pattern; these strings are what the listeners parse back later.
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));


        // Reloads the range of the checked duration button; the hour mapping (5, 0) matches
        // rb_hour.
        switch (rg_duration.getCheckedRadioButtonId()) {
            // Week maps to timeType 4 with dataType 1, which setHistoryData turns into 30-minute
            // fill steps; month maps to 2 with dataType 2, giving 3-hour steps.
            case R.id.rb_week:
                getHistoryData(TimeUtil.getCurrentMillis(), 4, 1);
                break;
            case R.id.rb_month:
                getHistoryData(TimeUtil.getCurrentMillis(), 2, 2);
                break;
            // The default also catches the case where no button is checked, when
            // getCheckedRadioButtonId returns -1, so a first start always loads the hour window.
            default:
                getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
                break;
        }


    }

    /**
     * 初始化监听器
     */
    private void initClick() {


        //返回
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });



        //温
        cb_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // isPressed is true only while the user is touching the box, so changes made by
                // setChecked in getHistoryData are ignored here. Without this guard, each reload's
                // setChecked(true) on an unchecked box would run addLine on the previous dataset.
                if (!cb_temp.isPressed()) {
                    return;
                }
                // The line and the marker item change together, so the touch marker stays in step
                // with what is drawn.
                if (isChecked) {
                    lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));
                    lineChartMarkView.setItemsVisibility("Temp",true);
                } else {
                    // removeLine gets the exact object stored by the last load. Unchecking does
                    // not discard it, so checking again restores the same data without a new
                    // request.
                    lineChartManager.removeLine(tempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Temp",false);
                }

            }
        });

        //湿
        cb_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Same pattern as the temperature box: the guard ignores programmatic changes, and
                // the marker key "Humid" matches the one reset in getHistoryData.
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

        //CO2
        cb_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!cb_co2.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));
                    lineChartMarkView.setItemsVisibility("CO2",true);
                } else {
                    lineChartManager.removeLine(co2LineDataSet);
                    lineChartMarkView.setItemsVisibility("CO2",false);
                }

            }
        });

        //VPD
        cb_vpd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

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

        //LIGHT
        cb_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!cb_light.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));
                    lineChartMarkView.setItemsVisibility("Light",true);
                } else {
                    lineChartManager.removeLine(lightLineDataSet);
                    lineChartMarkView.setItemsVisibility("Light",false);
                }

            }
        });

        //PH
        cb_solution_ph.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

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

        //Solution_EC
        cb_solution_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!cb_solution_ec.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(solutionECLineDataSet, getColor(R.color.solution_ec), getDrawable(R.drawable.history_color_solution_ec));
                    lineChartMarkView.setItemsVisibility("Solution EC",true);
                } else {
                    lineChartManager.removeLine(solutionECLineDataSet);
                    lineChartMarkView.setItemsVisibility("Solution EC",false);
                }

            }
        });

        //Solution_TEMP
        cb_solution_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!cb_solution_temp.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(solutionTempLineDataSet, getColor(R.color.solution_temp), getDrawable(R.drawable.history_color_solution_temp));
                    lineChartMarkView.setItemsVisibility("Solution Temp",true);
                } else {
                    lineChartManager.removeLine(solutionTempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Solution Temp",false);
                }

            }
        });

        //MOIST
        cb_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!cb_moist.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // The moisture series uses the medium_moist colour and drawable, the same pair
                    // setHistoryData uses when it first adds this line.
                    lineChartManager.addLine(moistLineDataSet, getColor(R.color.medium_moist), getDrawable(R.drawable.history_color_medium_moist));
                    lineChartMarkView.setItemsVisibility("Moist",true);
                } else {
                    lineChartManager.removeLine(moistLineDataSet);
                    lineChartMarkView.setItemsVisibility("Moist",false);
                }

            }
        });
        //MEDIUM_EC
        cb_medium_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!cb_medium_ec.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Adds the line with the same colour and drawable that setHistoryData uses, so
                    // a toggled line looks the same as a freshly loaded one.
                    lineChartManager.addLine(mediumECLineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));
                    lineChartMarkView.setItemsVisibility("Medium EC",true);
                } else {
                    lineChartManager.removeLine(mediumECLineDataSet);
                    lineChartMarkView.setItemsVisibility("Medium EC",false);
                }

            }
        });

        //MEDIUM_TEMP
        cb_medium_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (!cb_medium_temp.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(mediumTempLineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
                    lineChartMarkView.setItemsVisibility("Medium Temp",true);
                } else {
                    lineChartManager.removeLine(mediumTempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Medium Temp",false);
                }

            }
        });
        //时长
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Rebuilds the end point from the two button texts joined by one space. They are
                // parsed with the two resource patterns joined the same way, so the request uses
                // the user's chosen moment rather than now.
                long dateStamp = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(),
                        getString(R.string.date) + " " + getString(R.string.time));
                // Uses the same three id-to-pair mappings as initData; an id outside the three
                // cases triggers no reload.
                switch (checkedId) {
                    case R.id.rb_hour:
                        getHistoryData(dateStamp, 5, 0);
                        break;
                    case R.id.rb_week:
                       getHistoryData(dateStamp, 4, 1);
                        break;
                    case R.id.rb_month:
                        getHistoryData(dateStamp, 2, 2);
                        break;
                }

            }
        });



        //日期选择
        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HydroDatePickerHistoryPopuWindow hydroDatePickerPopuWindow = new HydroDatePickerHistoryPopuWindow(TentHistoryActivity.this);
                // ib_back only supplies the window; the gravity places the popup at the left edge,
                // vertically centred.
                hydroDatePickerPopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                // Seeds the picker with the date currently shown, parsed with the date-only
                // pattern.
                hydroDatePickerPopuWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
                hydroDatePickerPopuWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long time) {

                        String date = btn_date.getText().toString();
                        // A time of 0 is taken as no date picked: the button keeps its text, and
                        // the reload below still runs with the existing date.
                        if (time != 0) {
                            date = TimeUtil.timeStampToDate(time, getString(R.string.date));
                            btn_date.setText(date);
                        }

                        //根据所选date和time去查询历史数据
                        String time_time = btn_time.getText().toString();

                        // The new date is combined with the unchanged time text, and the reload
                        // keeps the currently selected window.
                        long dateStamp = TimeUtil.timeToStamp(date + " " + time_time,
                                getString(R.string.date) + " " + getString(R.string.time));
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                getHistoryData(dateStamp, 5, 0);
                                break;
                            case R.id.rb_week:
                                getHistoryData(dateStamp, 4, 1);
                                break;
                            case R.id.rb_month:
                                getHistoryData(dateStamp, 2, 2);
                                break;
                        }

                    }
                });

            }
        });

        //时间选择
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HydroTimePickerHistoryPopuWindow hydroTimePickerPopuWindow = new HydroTimePickerHistoryPopuWindow(TentHistoryActivity.this);
                // Seeds the picker by parsing the button text with the fixed pattern "h:mm a",
                // whereas the button text elsewhere is written and read with the R.string.time
                // pattern.
                hydroTimePickerPopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
                hydroTimePickerPopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                hydroTimePickerPopuWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time_time) {

                        // The picker returns text that is stored as-is on the button and then
                        // parsed with the date and time resource patterns below.
                        btn_time.setText(time_time);

                        String date = btn_date.getText().toString();
                        long dateStamp = TimeUtil.timeToStamp(date + " " + time_time,
                                getString(R.string.date) + " " + getString(R.string.time));
                        // Debug log of the computed end point in milliseconds.
                        LogUtil.d("---------" + dateStamp);

                        // Same mapping as the duration listener, so changing the time keeps the
                        // selected window.
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                getHistoryData(dateStamp, 5, 0);
                                break;
                            case R.id.rb_week:
                                getHistoryData(dateStamp, 4, 1);
                                break;
                            case R.id.rb_month:
                                getHistoryData(dateStamp, 2, 2);
                                break;
                        }

                    }
                });

            }
        });
    }

    /**
     * 获取历史数据
     */
    private void  getHistoryData(long dateStamp, int timeType, int dataType) {

        // Every reload starts with all series visible. The boxes are checked programmatically, and
        // the isPressed guards in their listeners ignore this, so no lines are added or removed
        // here.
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

        // Marker items are reset by hand because the checkbox listeners return early on
        // programmatic changes and would not do it.
        lineChartMarkView.setItemsVisibility("Medium Temp",true);
        lineChartMarkView.setItemsVisibility("Medium EC",true);
        lineChartMarkView.setItemsVisibility("Moist",true);
        lineChartMarkView.setItemsVisibility("Light",true);
        lineChartMarkView.setItemsVisibility("VPD",true);
        lineChartMarkView.setItemsVisibility("CO2",true);
        lineChartMarkView.setItemsVisibility("Humid",true);
        lineChartMarkView.setItemsVisibility("Temp",true);
        lineChartMarkView.setItemsVisibility("PH",true);
        lineChartMarkView.setItemsVisibility("Solution Temp",true);
        lineChartMarkView.setItemsVisibility("Solution EC",true);


        //清除所有line
        if (isDemo) {
            if (tempLineDataSet != null) {
                lineChartManager.removeLine(tempLineDataSet);
            }
            if (humidLineDataSet != null) {
                lineChartManager.removeLine(humidLineDataSet);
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


            Gson gson = new Gson();
            // A fixed four-record sample parsed into the same bean type as a live response; no
            // request is made in demo mode.
            TentXHistoryJsonBean jsonBean =gson.fromJson("{\"statusCode\":200,\"body\":[{\"ct_hy\":\"69.6\",\"ctm_ec\":\"0\",\"ctm_tp\":\"72.5\",\"mac\":\"mac\",\"t_stamp\":1675908600,\"ctn_ec\":\"1528\",\"ct_lp\":\"2\",\"ctn_tp\":\"70.0\",\"ct_tp\":\"71.5\",\"ctn_ph\":\"8.1\",\"ct_tm\":\"2023-02-09 10:50:03\",\"ct_vpd\":\"\",\"ctm_wc\":\"0\",\"ct_co2\":\"649\"},{\"ct_hy\":\"69.7\",\"ctm_ec\":\"0\",\"ctm_tp\":\"72.7\",\"mac\":\"mac\",\"t_stamp\":1675910100,\"ctn_ec\":\"1527\",\"ct_lp\":\"2\",\"ctn_tp\":\"70.2\",\"ct_tp\":\"71.6\",\"ctn_ph\":\"8.1\",\"ct_tm\":\"2023-02-09 11:26:55\",\"ct_vpd\":\"\",\"ctm_wc\":\"0\",\"ct_co2\":\"654\"},{\"ct_hy\":\"69.4\",\"ctm_ec\":\"0\",\"ctm_tp\":\"72.7\",\"mac\":\"mac\",\"t_stamp\":1675912200,\"ctn_ec\":\"1527\",\"ct_lp\":\"2\",\"ctn_tp\":\"70.2\",\"ct_tp\":\"71.6\",\"ctn_ph\":\"8.1\",\"ct_tm\":\"2023-02-09 11:24:56\",\"ct_vpd\":\"0.81\",\"ctm_wc\":\"0\",\"ct_co2\":\"654\"},{\"ct_hy\":\"69.7\",\"ctm_ec\":\"0\",\"ctm_tp\":\"72.7\",\"mac\":\"mac\",\"t_stamp\":1675913100,\"ctn_ec\":\"1527\",\"ct_lp\":\"2\",\"ctn_tp\":\"70.2\",\"ct_tp\":\"71.6\",\"ctn_ph\":\"8.1\",\"ct_tm\":\"2023-02-09 11:35:08\",\"ct_vpd\":\"0.80\",\"ctm_wc\":\"0\",\"ct_co2\":\"666\"}]}",TentXHistoryJsonBean.class);


            // Zero bounds are harmless here: setHistoryData reads beginPoint only while gap
            // filling, and gap filling is skipped in demo mode.
            setHistoryData(jsonBean, dataType, 0, 0);

        } else {

            // The request is built and sent off the main thread. The old lines are removed here,
            // on the main thread, before it starts.
            loaddingDialog.show();
            //清除所有line
            if (tempLineDataSet != null) {
                lineChartManager.removeLine(tempLineDataSet);
            }
            if (humidLineDataSet != null) {
                lineChartManager.removeLine(humidLineDataSet);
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
            new Thread(new Runnable() {
                @Override
                public void run() {
                    //查询数据分三段-天 ，周 ，月
                    //获取起始时间的 时间戳秒（服务器计算所有时间都是秒单位）
                    Date beginDate = TimeUtil.getDateAfterTime(dateStamp, -1, timeType);

                    //填充请求参数
                    HashMap<String, Object> parameters = new HashMap<String, Object>();
                    // The map mixes strings and numbers. period carries dataType (0, 1 or 2), the
                    // same code setHistoryData later uses to pick its fill step.
                    parameters.put("direct", "2");
                    // Sends the client description as "Android_" + OS release + "_" + brand + "_"
                    // + model + "_V" + app version name.
                    parameters.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));

                    parameters.put("func", "tentx_histroy");
                    parameters.put("mac", mac);
                    parameters.put("period", dataType);
                    // Both bounds go from milliseconds to whole seconds by integer division; for
                    // example, a dateStamp of 1675913100000 becomes endpoint 1675913100. The same
                    // second values are passed on to setHistoryData.
                    parameters.put("beginpoint", beginDate.getTime() / 1000);
                    parameters.put("endpoint", dateStamp / 1000);

                    // The response arrives as a string through AsyncTaskCallBack, and failures
                    // come back in the same string with a "LambdaUtilsError:" prefix rather than
                    // as an exception.
                    LambdaUtils.getInstance().tentx_project(parameters, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {

                            //take care of failure
                            if (result.startsWith("LambdaUtilsError:")) {
                                // Parsing and the chart rebuild are skipped. The chart stays
                                // empty, because the old lines were removed before the request.
                                loaddingDialog.lambdaError();
                                return;
                            }


                            Gson gson = new Gson();
                            // A body that Gson leaves null or empty is handled at the start of
                            // setHistoryData.
                            TentXHistoryJsonBean jsonBean = gson.fromJson(result, TentXHistoryJsonBean.class);


                            // beginPoint in seconds is the reference that gap filling measures the
                            // first record against.
                            setHistoryData(jsonBean, dataType, beginDate.getTime() / 1000, dateStamp / 1000);

                        }
                    });
                }
            }).start();

        }
    }


    /**
     * 设置历史
     */
    private void setHistoryData(TentXHistoryJsonBean jsonBean, int dataType, long beginPoint, long endPoint) {

        //设置单位
        lineChartMarkView.setUnit(tp_unit, ec_unit);


        //获取数据结果
        List<TentXHistoryJsonBean.BodyDTO> bodys = jsonBean.getBody();
        // Units reach the marker before this check, so they are set even when nothing is drawn. A
        // null or empty body ends the load with the dialog dismissed and no lines, because
        // getHistoryData already removed the previous ones.
        if (bodys == null) {
            loaddingDialog.dismiss();
            return;
        } else if (bodys.size() == 0) {
            loaddingDialog.dismiss();
            return;
        } else {

            //获取时间单位
            int timeUnit = 0;
            // Step size in seconds and the fill decision both depend on dataType. A list at or
            // above the threshold count is neither filled nor sanitized.
            boolean isNeedFill = false;
            switch (dataType) {
                // The default branch covers dataType 0 and any other code: 300-second steps,
                // filled when there are fewer than 288 records (12 per hour over 24 hours).
                default:
                    timeUnit = 5 * 60;
                    if (bodys.size() < 12*24) {
                        isNeedFill = true;
                    } else {
                        isNeedFill = false;
                    }
                    break;
                // 30-minute steps (1800 s); filling applies below 336 records.
                case 1:
                    timeUnit = 30 * 60;
                    if (bodys.size() < 12*28) {
                        isNeedFill = true;
                    } else {
                        isNeedFill = false;
                    }
                    break;
                // 3-hour steps (10800 s); filling applies below 240 records.
                case 2:
                    timeUnit = 3 * 60 * 60;
                    if (bodys.size() < 10*24) {
                        isNeedFill = true;
                    } else {
                        isNeedFill = false;
                    }
                    break;
            }


            // Demo data is never filled or sanitized, so its raw strings, including empty ct_vpd
            // values, go straight to ToolUtils.
            if (isNeedFill && !isDemo) {
                //曲线数据  计算空-补0
                ListIterator<TentXHistoryJsonBean.BodyDTO> listListIterator = bodys.listIterator();
                // Holds the previous real record; each gap is measured from it to the next one. A
                // ListIterator is used so fill items can be inserted while walking the same list.
                TentXHistoryJsonBean.BodyDTO hydroxHistoryListJsonBean = null;
                while (listListIterator.hasNext()) {
                    //如果是第一个
                    if (listListIterator.nextIndex() == 0) {
                        // nextIndex() is 0 only on the very first pass; later next() calls and
                        // insertions move the cursor forward.
                        hydroxHistoryListJsonBean = listListIterator.next();


                        // Null or the literal "65535" in any reading field becomes "0", so
                        // ToolUtils and the fill copies see a number string. mac, t_stamp and
                        // ct_tm are not checked.
                        if (hydroxHistoryListJsonBean.getCt_hy() == null || hydroxHistoryListJsonBean.getCt_hy().equals("65535")) {
                            hydroxHistoryListJsonBean.setCt_hy("0");
                        }
                        if (hydroxHistoryListJsonBean.getCtm_ec() == null || hydroxHistoryListJsonBean.getCtm_ec().equals("65535")) {
                            hydroxHistoryListJsonBean.setCtm_ec("0");
                        }
                        if (hydroxHistoryListJsonBean.getCtm_tp() == null || hydroxHistoryListJsonBean.getCtm_tp().equals("65535")) {
                            hydroxHistoryListJsonBean.setCtm_tp("0");
                        }
                        if (hydroxHistoryListJsonBean.getCtn_ec() == null || hydroxHistoryListJsonBean.getCtn_ec().equals("65535")) {
                            hydroxHistoryListJsonBean.setCtn_ec("0");
                        }
                        if (hydroxHistoryListJsonBean.getCt_lp() == null || hydroxHistoryListJsonBean.getCt_lp().equals("65535")) {
                            hydroxHistoryListJsonBean.setCt_lp("0");
                        }
                        if (hydroxHistoryListJsonBean.getCtn_tp() == null || hydroxHistoryListJsonBean.getCtn_tp().equals("65535")) {
                            hydroxHistoryListJsonBean.setCtn_tp("0");
                        }
                        if (hydroxHistoryListJsonBean.getCt_tp() == null || hydroxHistoryListJsonBean.getCt_tp().equals("65535")) {
                            hydroxHistoryListJsonBean.setCt_tp("0");
                        }
                        if (hydroxHistoryListJsonBean.getCtn_ph() == null || hydroxHistoryListJsonBean.getCtn_ph().equals("65535")) {
                            hydroxHistoryListJsonBean.setCtn_ph("0");
                        }
                        if (hydroxHistoryListJsonBean.getCt_vpd() == null || hydroxHistoryListJsonBean.getCt_vpd().equals("65535")) {
                            hydroxHistoryListJsonBean.setCt_vpd("0");
                        }
                        if (hydroxHistoryListJsonBean.getCtm_wc() == null || hydroxHistoryListJsonBean.getCtm_wc().equals("65535")) {
                            hydroxHistoryListJsonBean.setCtm_wc("0");
                        }
                        if (hydroxHistoryListJsonBean.getCt_co2() == null || hydroxHistoryListJsonBean.getCt_co2().equals("65535")) {
                            hydroxHistoryListJsonBean.setCt_co2("0");
                        }



                        //判断 第一个和起始时间之差是否大于 timeUnit
                        int needFillSize = hydroxHistoryListJsonBean.getT_stamp() - (int) beginPoint;
                        // Leading fill covers the gap in seconds from beginPoint to the first
                        // record. Example with timeUnit 300, beginPoint 1675908000 and first
                        // t_stamp 1675908600: needFillSize is 600, so two items are inserted, at
                        // 1675908000 and 1675908300. A gap of one step or less inserts nothing.
                        if (needFillSize > timeUnit) {
                            // The count n is needFillSize / timeUnit with integer division, so any
                            // leftover under one step stays between beginPoint and the earliest
                            // fill item.
                            for (int j = 0; j < needFillSize / timeUnit; j++) {

                                // Each fill item is a new BodyDTO, so the inserted copies share no
                                // object with the real record.
                                TentXHistoryJsonBean.BodyDTO fillItem = new TentXHistoryJsonBean.BodyDTO();
                                // j = 0 gives the first timestamp minus n steps and the last j
                                // gives it minus one step, so inserted items come out in ascending
                                // time order.
                                int nTime = hydroxHistoryListJsonBean.getT_stamp() - (needFillSize / timeUnit - j) * timeUnit;
                                // ct_tm is rebuilt from the new timestamp with a fixed pattern,
                                // while every reading is copied from the first record.
                                String newTime = TimeUtil.timeStampToDate(nTime, "yyyy-MM-dd HH:mm:ss");

                                fillItem.setCt_hy(hydroxHistoryListJsonBean.getCt_hy());
                                fillItem.setCtm_ec(hydroxHistoryListJsonBean.getCtm_ec());
                                fillItem.setCtm_tp(hydroxHistoryListJsonBean.getCtm_tp());
                                fillItem.setMac(hydroxHistoryListJsonBean.getMac());
                                fillItem.setT_stamp(nTime);
                                fillItem.setCtn_ec(hydroxHistoryListJsonBean.getCtn_ec());
                                fillItem.setCt_lp(hydroxHistoryListJsonBean.getCt_lp());
                                fillItem.setCtn_tp(hydroxHistoryListJsonBean.getCtn_tp());
                                fillItem.setCt_tp(hydroxHistoryListJsonBean.getCt_tp());
                                fillItem.setCtn_ph(hydroxHistoryListJsonBean.getCtn_ph());
                                fillItem.setCt_tm(newTime);
                                fillItem.setCt_vpd(hydroxHistoryListJsonBean.getCt_vpd());
                                fillItem.setCtm_wc(hydroxHistoryListJsonBean.getCtm_wc());
                                fillItem.setCt_co2(hydroxHistoryListJsonBean.getCt_co2());

                                // previous() steps back over the first record, add() inserts the
                                // copy just before it, and next() steps over the first record
                                // again. The next copy therefore lands after the earlier one, and
                                // the loop ends with the cursor right after the first record.
                                listListIterator.previous();
                                listListIterator.add(fillItem);
                                listListIterator.next();

                            }
                        }

                    } else {
                        //添加缺省的数据
                        TentXHistoryJsonBean.BodyDTO nextItem = listListIterator.next();


                        // Same sentinel replacement for each later record, done before its values
                        // are copied into fill items.
                        if (nextItem.getCt_hy() == null || nextItem.getCt_hy().equals("65535")) {
                            nextItem.setCt_hy("0");
                        }
                        if (nextItem.getCtm_ec() == null || nextItem.getCtm_ec().equals("65535")) {
                            nextItem.setCtm_ec("0");
                        }
                        if (nextItem.getCtm_tp() == null || nextItem.getCtm_tp().equals("65535")) {
                            nextItem.setCtm_tp("0");
                        }
                        if (nextItem.getCtn_ec() == null || nextItem.getCtn_ec().equals("65535")) {
                            nextItem.setCtn_ec("0");
                        }
                        if (nextItem.getCt_lp() == null || nextItem.getCt_lp().equals("65535")) {
                            nextItem.setCt_lp("0");
                        }
                        if (nextItem.getCtn_tp() == null || nextItem.getCtn_tp().equals("65535")) {
                            nextItem.setCtn_tp("0");
                        }
                        if (nextItem.getCt_tp() == null || nextItem.getCt_tp().equals("65535")) {
                            nextItem.setCt_tp("0");
                        }
                        if (nextItem.getCtn_ph() == null || nextItem.getCtn_ph().equals("65535")) {
                            nextItem.setCtn_ph("0");
                        }
                        if (nextItem.getCt_vpd() == null || nextItem.getCt_vpd().equals("65535")) {
                            nextItem.setCt_vpd("0");
                        }
                        if (nextItem.getCtm_wc() == null || nextItem.getCtm_wc().equals("65535")) {
                            nextItem.setCtm_wc("0");
                        }
                        if (nextItem.getCt_co2() == null || nextItem.getCt_co2().equals("65535")) {
                            nextItem.setCt_co2("0");
                        }


                        // Inner gap between consecutive real records. Example with timeUnit 300:
                        // previous 1675910100 and next 1675912200 give 2100 and n = 7, so j = 1..6
                        // inserts 1675910400 through 1675911900. A gap of 600 inserts one item; a
                        // gap of 500 gives n = 1 and inserts none.
                        int needFillSize = nextItem.getT_stamp() - hydroxHistoryListJsonBean.getT_stamp();
                        if (needFillSize > timeUnit) {
                            // The loop starts at 1 because j = 0 would repeat the previous
                            // record's timestamp. It stops before n because, when the gap is a
                            // whole multiple such as 2100 = 7 × 300, j = n would land exactly on
                            // nextItem.
                            for (int j = 1; j < needFillSize / timeUnit; j++) {

                                TentXHistoryJsonBean.BodyDTO fillItem = new TentXHistoryJsonBean.BodyDTO();
                                int nTime = hydroxHistoryListJsonBean.getT_stamp() + timeUnit * j;
                                String newTime = TimeUtil.timeStampToDate(nTime, "yyyy-MM-dd HH:mm:ss");

                                // Inner fill items take the later record's values, whereas the
                                // leading fill copies the first record.
                                fillItem.setCt_hy(nextItem.getCt_hy());
                                fillItem.setCtm_ec(nextItem.getCtm_ec());
                                fillItem.setCtm_tp(nextItem.getCtm_tp());
                                fillItem.setMac(nextItem.getMac());
                                fillItem.setT_stamp(nTime);
                                fillItem.setCtn_ec(nextItem.getCtn_ec());
                                fillItem.setCt_lp(nextItem.getCt_lp());
                                fillItem.setCtn_tp(nextItem.getCtn_tp());
                                fillItem.setCt_tp(nextItem.getCt_tp());
                                fillItem.setCtn_ph(nextItem.getCtn_ph());
                                fillItem.setCt_tm(newTime);
                                fillItem.setCt_vpd(nextItem.getCt_vpd());
                                fillItem.setCtm_wc(nextItem.getCtm_wc());
                                fillItem.setCt_co2(nextItem.getCt_co2());

                                // Same cursor sequence as the leading fill. Each copy goes before
                                // nextItem and after the earlier copies, so the list stays sorted
                                // and the copies are not visited again.
                                listListIterator.previous();
                                listListIterator.add(fillItem);
                                listListIterator.next();

                            }

                        }

                        // Only real records become the reference for the next gap; fill items
                        // never do.
                        hydroxHistoryListJsonBean = nextItem;

                    }
                }

            }


            //遍历获取最大最小值
            List<Float> temp_ary = ToolUtils.getTentHistoryList(bodys, "Temp");
            // Collections.max and min throw NoSuchElementException on an empty list, so each
            // series list must hold at least one value. bodys is non-empty by this point.
            Float temp_max = Collections.max(temp_ary);
            Float temp_min = Collections.min(temp_ary);

            List<Float> humid_ary = ToolUtils.getTentHistoryList(bodys, "Humid");
            Float humid_max = Collections.max(humid_ary);
            Float humid_min = Collections.min(humid_ary);

            List<Float> co2_ary = ToolUtils.getTentHistoryList(bodys, "CO2");
            Float co2_max = Collections.max(co2_ary);
            Float co2_min = Collections.min(co2_ary);

            List<Float> vpd_ary = ToolUtils.getTentHistoryList(bodys, "VPD");
            Float vpd_max = Collections.max(vpd_ary);
            Float vpd_min = Collections.min(vpd_ary);

            List<Float> light_ary = ToolUtils.getTentHistoryList(bodys, "Light");
            Float light_max = Collections.max(light_ary);
            Float light_min = Collections.min(light_ary);

            List<Float> ph_ary = ToolUtils.getTentHistoryList(bodys, "pH");
            Float ph_max = Collections.max(ph_ary);
            Float ph_min = Collections.min(ph_ary);

            List<Float> solution_ec_ary = ToolUtils.getTentHistoryList(bodys, "Solution EC");
            Float solution_ec_max = Collections.max(solution_ec_ary);
            Float solution_ec_min = Collections.min(solution_ec_ary);

            List<Float> solution_temp_ary = ToolUtils.getTentHistoryList(bodys, "Solution Temp");
            Float solution_temp_max = Collections.max(solution_temp_ary);
            Float solution_temp_min = Collections.min(solution_temp_ary);

            List<Float> moist_ary = ToolUtils.getTentHistoryList(bodys, "Moist");
            Float moist_max = Collections.max(moist_ary);
            Float moist_min = Collections.min(moist_ary);

            List<Float> medium_ec_ary = ToolUtils.getTentHistoryList(bodys, "Medium EC");
            Float medium_ec_max = Collections.max(medium_ec_ary);
            Float medium_ec_min = Collections.min(medium_ec_ary);

            List<Float> medium_temp_ary = ToolUtils.getTentHistoryList(bodys, "Medium Temp");
            Float medium_temp_max = Collections.max(medium_temp_ary);
            Float medium_temp_min = Collections.min(medium_temp_ary);



            //设置标记数据
            lineChartMarkView.setData(bodys);

            //创建formmater
            lineChartManager.createTentFormatter(bodys);

            //创建Line
            tempLineDataSet = lineChartManager.createLine_TCS_1(temp_ary, "Temp", temp_max, temp_min);
            // The marker data and the formatter were just set from the same filled list the lines
            // are built from. Each dataset gets its own max and min, and replaces its field, so
            // later checkbox toggles and the next reload act on the new object.
            lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));

            humidLineDataSet = lineChartManager.createLine_TCS_1(humid_ary, "Humid", humid_max, humid_min);
            lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));

            co2LineDataSet = lineChartManager.createLine_TCS_1(co2_ary, "CO2", co2_max, co2_min);
            lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));

            vpdLineDataSet = lineChartManager.createLine_TCS_1(vpd_ary, "VPD", vpd_max, vpd_min);
            lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));

            lightLineDataSet = lineChartManager.createLine_TCS_1(light_ary, "Light", light_max, light_min);
            lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));

            solutionPHLineDataSet = lineChartManager.createLine_TCS_1(ph_ary, "pH", ph_max, ph_min);
            lineChartManager.addLine(solutionPHLineDataSet, getColor(R.color.solution_ph), getDrawable(R.drawable.history_color_solution_ph));

            solutionECLineDataSet = lineChartManager.createLine_TCS_1(solution_ec_ary, "Solution EC", solution_ec_max, solution_ec_min);
            lineChartManager.addLine(solutionECLineDataSet, getColor(R.color.solution_ec), getDrawable(R.drawable.history_color_solution_ec));

            solutionTempLineDataSet = lineChartManager.createLine_TCS_1(solution_temp_ary, "Solution Temp", solution_temp_max, solution_temp_min);
            lineChartManager.addLine(solutionTempLineDataSet, getColor(R.color.solution_temp), getDrawable(R.drawable.history_color_solution_temp));

            moistLineDataSet = lineChartManager.createLine_TCS_1(moist_ary, "Moist", moist_max, moist_min);
            lineChartManager.addLine(moistLineDataSet, getColor(R.color.medium_moist), getDrawable(R.drawable.history_color_medium_moist));

            mediumECLineDataSet = lineChartManager.createLine_TCS_1(medium_ec_ary, "Medium EC", medium_ec_max, medium_ec_min);
            lineChartManager.addLine(mediumECLineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));

            mediumTempLineDataSet = lineChartManager.createLine_TCS_1(medium_temp_ary, "Medium Temp", medium_temp_max, medium_temp_min);
            lineChartManager.addLine(mediumTempLineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));


        }
        // Reached after a full rebuild; the two early returns dismiss on their own, so the dialog
        // is closed on every path through this method.
        loaddingDialog.dismiss();
    }






}
