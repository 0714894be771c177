/*
 * Shows a line chart of eight HydroPro readings over a time range that ends at a chosen date and
 * time. onCreate reads the device bean and demo flag from the intent, then sets up the views, the
 * chart and the listeners; onStart resets the end point to now and loads. Every load goes through
 * getHistoryData, which re-checks all boxes and removes the current lines. It then either parses a
 * built-in JSON sample (demo) or queries LambdaUtils on a worker thread with begin and end
 * seconds. setHistoryData normalises and pads the result, then builds and adds one data set per
 * reading. The eight LineDataSet fields are shared between loads and the checkbox listeners, which
 * add or remove those same objects without reloading.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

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
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.HydroProLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds the chart state for one device; lines are rebuilt on each load and toggled by the
 * checkboxes between loads.
 */
public class HydroProHistoryActivity extends BaseActivity {
    private ImageButton ib_back;

    /**
     * One checkbox per series; each listener adds or removes the matching LineDataSet field and
     * toggles the marker item with the same label.
     */
    private CheckBox cb_temp, cb_humid, cb_co2, cb_vpd, cb_light, cb_moist,
            cb_medium_ec, cb_medium_temp;
    /**
     * Range selector: rb_hour, rb_week and rb_month each map to a fixed (timeType, period) pair
     * passed to getHistoryData.
     */
    private RadioGroup rg_duration;
    /**
     * Their texts are where the range end is kept: every reload except initData parses date text +
     * " " + time text with the pattern R.string.date + " " + R.string.time, so the texts must stay
     * in those formats.
     */
    private Button btn_date, btn_time;
    private LineChart line_chart;
    /**
     * Current series, null until the first load that reaches setHistoryData; each load replaces
     * them, so the removeLine calls in getHistoryData and the checkbox listeners act on the most
     * recently built objects.
     */
    private LineDataSet tempLineDataSet, humidLineDataSet, co2LineDataSet, vpdLineDataSet, lightLineDataSet,
            moistLineDataSet, mediumECLineDataSet, mediumTempLineDataSet;
    private LineChartManager lineChartManager;

    /**
     * Marker shown on the chart; it receives the padded item list in setHistoryData, and its
     * per-label visibility is kept in step with the checkboxes.
     */
    private HydroProLineChartMarkView lineChartMarkView;

    /**
     * Device bean from the "HydroProJsonBean" intent extra; it supplies the mac for each query and
     * the unit settings for the marker, and is read without a null check.
     */
    private HydroProJsonBean hydroProJsonBean;

    /**
     * Created once and reused: shown before a network load, dismissed after a parsed result, or
     * switched with lambdaError() when the response has the error prefix.
     */
    private LoaddingDialog loaddingDialog;

    /**
     * From the "isDemo" extra, false by default; when true, loads use the embedded JSON sample and
     * skip both the network call and the gap filling.
     */
    private boolean isDemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_history);
        // Must be read before initLineChart, which takes the marker units from this bean.
        hydroProJsonBean = (HydroProJsonBean) getIntent().getSerializableExtra("HydroProJsonBean");
        isDemo = getIntent().getBooleanExtra("isDemo", false);

        // The order matters: views are looked up before the chart manager wraps line_chart, and
        // the mark view must exist before initClick's listeners and onStart's initData use it.
        initView();
        initLineChart();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every return to the foreground. The date and time buttons go back to now
        // and the checked range is fetched again, replacing any date or time picked earlier.
        initData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);

        cb_temp = findViewById(R.id.cb_temp);
        cb_humid = findViewById(R.id.cb_humid);
        cb_co2 = findViewById(R.id.cb_co2);
        cb_vpd = findViewById(R.id.cb_vpd);
        cb_light = findViewById(R.id.cb_light);
        cb_moist = findViewById(R.id.cb_moist);
        cb_medium_ec = findViewById(R.id.cb_medium_ec);
        cb_medium_temp = findViewById(R.id.cb_medium_temp);
        rg_duration = findViewById(R.id.rg_duration);
        btn_date = findViewById(R.id.btn_date);
        btn_time = findViewById(R.id.btn_time);
        line_chart = findViewById(R.id.line_chart);
        loaddingDialog = new LoaddingDialog(HydroProHistoryActivity.this);

    }

    private void initLineChart() {
        // The manager owns the chart setup; createLineData prepares the data container, so the
        // later addLine and removeLine calls have a container to work on.
        lineChartManager = new LineChartManager(HydroProHistoryActivity.this ,line_chart);
        lineChartManager.initLineChart();
        lineChartMarkView = lineChartManager.initHydroProMarkView();
        // Passes the bean's getTp_t() and getTick_ec_ppm() through ToolUtils.isNull, with "F" and
        // "0" as the second arguments, to set the marker's units.
        lineChartMarkView.setUnit(ToolUtils.isNull(hydroProJsonBean.getTp_t(), "F"),
                ToolUtils.isNull(hydroProJsonBean.getTick_ec_ppm(), "0"));

        lineChartManager.createLineData();
    }


    private void initData() {
        // Both buttons show the current time, formatted with the same patterns that the later
        // timeToStamp calls use to parse them back.
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        // There is no explicit rb_hour branch: the hour pair (5, 0) is also used when nothing is
        // checked. The radio listener and the pickers, by contrast, fetch nothing when no known
        // button is checked.
        int checkedId = rg_duration.getCheckedRadioButtonId();
        if (checkedId == R.id.rb_week) {
            // getCurrentMillis gives milliseconds, like timeToStamp elsewhere; getHistoryData
            // divides by 1000 for the query.
            getHistoryData(TimeUtil.getCurrentMillis(), 4, 1);
        } else if (checkedId == R.id.rb_month) {
            getHistoryData(TimeUtil.getCurrentMillis(), 2, 2);
        } else {
            getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
        }

        lineChartMarkView.setItemsVisibility("Medium Temp", true);
        lineChartMarkView.setItemsVisibility("Medium EC", true);
        lineChartMarkView.setItemsVisibility("Moist", true);
        lineChartMarkView.setItemsVisibility("Light", true);
        lineChartMarkView.setItemsVisibility("VPD", true);
        lineChartMarkView.setItemsVisibility("CO2", true);
        lineChartMarkView.setItemsVisibility("Humid", true);
        lineChartMarkView.setItemsVisibility("Temp", true);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cb_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isPressed check lets the setChecked(true) calls in getHistoryData fall
                // through without effect, so only a user tap adds or removes the temperature line.
                if (!cb_temp.isPressed()) {
                    return;
                } else {
                    if (isChecked) {
                        // Uses the two-argument addLine, with colour only, while setHistoryData
                        // also passes a fill drawable.
                        lineChartManager.addLine(tempLineDataSet, getResources().getColor(R.color.temp));
                        lineChartMarkView.setItemsVisibility("Temp", true);
                    } else {
                        // Removes the same object that setHistoryData added; the marker item
                        // "Temp" is hidden to match.
                        lineChartManager.removeLine(tempLineDataSet);
                        lineChartMarkView.setItemsVisibility("Temp", false);
                    }
                }
            }
        });
        cb_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pressed-only rule, plus a null check so that a tap before the first load
                // does nothing for humidity.
                if (cb_humid.isPressed() && humidLineDataSet != null) {
                    if (isChecked) {
                        lineChartManager.addLine(humidLineDataSet, getResources().getColor(R.color.humid));
                        lineChartMarkView.setItemsVisibility("Humid", true);
                    } else {
                        lineChartManager.removeLine(humidLineDataSet);
                        lineChartMarkView.setItemsVisibility("Humid", false);
                    }
                }
            }
        });
        cb_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pressed-only guard as for temperature; the label "CO2" must match the label
                // given to createLine_HCS_2 and getHydroProHistoryList.
                if (!cb_co2.isPressed()) {
                    return;
                } else {
                    if (isChecked) {
                        lineChartManager.addLine(co2LineDataSet, getResources().getColor(R.color.co2));
                        lineChartMarkView.setItemsVisibility("CO2", true);
                    } else {
                        lineChartManager.removeLine(co2LineDataSet);
                        lineChartMarkView.setItemsVisibility("CO2", false);
                    }
                }
            }
        });
        cb_vpd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard; "VPD" links this box, the marker item and the series created in
                // setHistoryData.
                if (!cb_vpd.isPressed()) {
                    return;
                } else {
                    if (isChecked) {
                        lineChartManager.addLine(vpdLineDataSet, getResources().getColor(R.color.vpd));
                        lineChartMarkView.setItemsVisibility("VPD", true);
                    } else {
                        lineChartManager.removeLine(vpdLineDataSet);
                        lineChartMarkView.setItemsVisibility("VPD", false);
                    }
                }
            }
        });
        cb_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard for light; its colour resource matches the one setHistoryData uses,
                // so a re-added line looks the same.
                if (!cb_light.isPressed()) {
                    return;
                } else {
                    if (isChecked) {
                        lineChartManager.addLine(lightLineDataSet, getResources().getColor(R.color.light));
                        lineChartMarkView.setItemsVisibility("Light", true);
                    } else {
                        lineChartManager.removeLine(lightLineDataSet);
                        lineChartMarkView.setItemsVisibility("Light", false);
                    }
                }
            }
        });
        cb_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Moisture uses the medium_moist colour, also used in setHistoryData, under the
                // marker label "Moist".
                if (!cb_moist.isPressed()) {
                    return;
                } else {
                    if (isChecked) {
                        lineChartManager.addLine(moistLineDataSet, getResources().getColor(R.color.medium_moist));
                        lineChartMarkView.setItemsVisibility("Moist", true);
                    } else {
                        lineChartManager.removeLine(moistLineDataSet);
                        lineChartMarkView.setItemsVisibility("Moist", false);
                    }
                }
            }
        });
        cb_medium_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard; the label "Medium EC" contains a space and must be spelled the same
                // in every call that uses it.
                if (!cb_medium_ec.isPressed()) {
                    return;
                } else {
                    if (isChecked) {
                        lineChartManager.addLine(mediumECLineDataSet, getResources().getColor(R.color.medium_ec));
                        lineChartMarkView.setItemsVisibility("Medium EC", true);
                    } else {
                        lineChartManager.removeLine(mediumECLineDataSet);
                        lineChartMarkView.setItemsVisibility("Medium EC", false);
                    }
                }
            }
        });
        cb_medium_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard for the medium temperature series, labelled "Medium Temp".
                if (!cb_medium_temp.isPressed()) {
                    return;
                } else {
                    if (isChecked) {
                        lineChartManager.addLine(mediumTempLineDataSet, getResources().getColor(R.color.medium_temp));
                        lineChartMarkView.setItemsVisibility("Medium Temp", true);
                    } else {
                        lineChartManager.removeLine(mediumTempLineDataSet);
                        lineChartMarkView.setItemsVisibility("Medium Temp", false);
                    }
                }
            }
        });
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Rebuilds the end point from the two button texts, so switching the range keeps
                // any date or time picked earlier instead of going back to now.
                long date = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(),
                        getString(R.string.date) + " " + getString(R.string.time));
                if (checkedId == R.id.rb_hour) {
                    getHistoryData(date, 5, 0);
                } else if (checkedId == R.id.rb_week) {
                    getHistoryData(date, 4, 1);
                } else if (checkedId == R.id.rb_month) {
                    getHistoryData(date, 2, 2);
                }
            }
        });
        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroDatePickerHistoryPopuWindow hydroDatePickerHistoryPopuWindow = new HydroDatePickerHistoryPopuWindow(HydroProHistoryActivity.this);
                // ib_back is used only as the anchor view for showing the popup.
                hydroDatePickerHistoryPopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                // Starts the picker at the date currently shown on the button.
                hydroDatePickerHistoryPopuWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
                hydroDatePickerHistoryPopuWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long date) {
                        String dateStr;
                        // A zero from the picker keeps the existing date text; otherwise the
                        // button is updated first, so later reloads parse the new date.
                        if (date != 0) {
                            dateStr = TimeUtil.timeStampToDate(date, getString(R.string.date));
                            btn_date.setText(dateStr);
                        } else {
                            dateStr = btn_date.getText().toString();
                        }

                        // The stored time text is appended, so the end point keeps the chosen time
                        // of day.
                        long date2 = TimeUtil.timeToStamp(dateStr + " " + btn_time.getText().toString(),
                                getString(R.string.date) + " " + getString(R.string.time));

                        // Only the three named buttons start a fetch; if none is checked, the new
                        // date is shown but nothing loads.
                        int checkedId = rg_duration.getCheckedRadioButtonId();
                        if (checkedId == R.id.rb_hour) {
                            getHistoryData(date2, 5, 0);
                        } else if (checkedId == R.id.rb_week) {
                            getHistoryData(date2, 4, 1);
                        } else if (checkedId == R.id.rb_month) {
                            getHistoryData(date2, 2, 2);
                        }
                    }
                });
            }
        });
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroTimePickerHistoryPopuWindow hydroTimePickerHistoryPopuWindow = new HydroTimePickerHistoryPopuWindow(HydroProHistoryActivity.this);
                // The button text is parsed here with the fixed pattern "h:mm a" rather than with
                // R.string.time.
                hydroTimePickerHistoryPopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(),
                        "h:mm a"));
                hydroTimePickerHistoryPopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                hydroTimePickerHistoryPopuWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        // The returned string goes onto the button and straight into the parse
                        // below, so it has to match the R.string.time part of the combined
                        // pattern.
                        btn_time.setText(time);
                        String dateStr = btn_date.getText().toString() + " " + time;
                        long date = TimeUtil.timeToStamp(dateStr,
                                getString(R.string.date) + " " + getString(R.string.time));
                        LogUtil.d("---------" + date);

                        int checkedId = rg_duration.getCheckedRadioButtonId();
                        if (checkedId == R.id.rb_hour) {
                            getHistoryData(date, 5, 0);
                        } else if (checkedId == R.id.rb_week) {
                            getHistoryData(date, 4, 1);
                        } else if (checkedId == R.id.rb_month) {
                            getHistoryData(date, 2, 2);
                        }
                    }
                });
            }
        });
    }

    /**
     * Central loader. date is the range end in milliseconds. timeType sets how far
     * TimeUtil.getDateAfterTime steps back to get the start. type is sent as "period" and also
     * chooses the padding interval in setHistoryData. Callers use (5,0) for hour, (4,1) for week
     * and (2,2) for month.
     */
    private void getHistoryData(long date, int timeType, int type) {
        // All boxes go back to checked because every successful load re-adds all eight lines; the
        // pressed guard keeps the listeners from acting on these calls.
        cb_temp.setChecked(true);
        cb_humid.setChecked(true);
        cb_co2.setChecked(true);
        cb_vpd.setChecked(true);
        cb_light.setChecked(true);
        cb_moist.setChecked(true);
        cb_medium_ec.setChecked(true);
        cb_medium_temp.setChecked(true);
        // Marker items are made visible to match the re-checked boxes.
        lineChartMarkView.setItemsVisibility("Medium Temp", true);
        lineChartMarkView.setItemsVisibility("Medium EC", true);
        lineChartMarkView.setItemsVisibility("Moist", true);
        lineChartMarkView.setItemsVisibility("Light", true);
        lineChartMarkView.setItemsVisibility("VPD", true);
        lineChartMarkView.setItemsVisibility("CO2", true);
        lineChartMarkView.setItemsVisibility("Humid", true);
        lineChartMarkView.setItemsVisibility("Temp", true);
        // Demo branch: clears the current lines, draws a fixed sample and returns without showing
        // the loading dialog or starting a thread.
        if (isDemo) {
            // The null checks cover the first load, before any series has been built.
            if (tempLineDataSet != null){
                lineChartManager.removeLine(tempLineDataSet);
            }
            if (humidLineDataSet != null){
                lineChartManager.removeLine(humidLineDataSet);
            }

            if (co2LineDataSet != null){
                lineChartManager.removeLine(co2LineDataSet);
            }
            if (vpdLineDataSet != null){
                lineChartManager.removeLine(vpdLineDataSet);
            }
            if (lightLineDataSet != null){
                lineChartManager.removeLine(lightLineDataSet);
            }
            if (moistLineDataSet != null){
                lineChartManager.removeLine(moistLineDataSet);
            }
            if (mediumECLineDataSet != null){
                lineChartManager.removeLine(mediumECLineDataSet);
            }
            if (mediumTempLineDataSet != null){
                lineChartManager.removeLine(mediumTempLineDataSet);
            }
            // A fixed JSON sample of twelve readings, parsed on each call, so the demo chart shows
            // the same data whatever date or range is chosen.
            HydroProHistoryJsonBean demoHistoryJSONBean = new Gson().fromJson("{\"Items\":[{\"co2\":\"1258\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"2.54\",\"mac\":\"Mac\",\"timestamp\":1663133400,\"mst\":\"100.0\",\"hy\":\"36.1\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-14 13:30:00\",\"tp\":\"84.0\"},{\"co2\":\"1267\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"2.55\",\"mac\":\"Mac\",\"timestamp\":1663133700,\"mst\":\"100.0\",\"hy\":\"35.9\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-14 13:35:00\",\"tp\":\"84.0\"},{\"co2\":\"571\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.45\",\"mac\":\"Mac\",\"timestamp\":1663197300,\"mst\":\"100.0\",\"hy\":\"39.3\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 07:15:00\",\"tp\":\"95.2\"},{\"co2\":\"568\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.44\",\"mac\":\"Mac\",\"timestamp\":1663197600,\"mst\":\"100.0\",\"hy\":\"39.4\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 07:20:00\",\"tp\":\"95.2\"},{\"co2\":\"543\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.43\",\"mac\":\"Mac\",\"timestamp\":1663200300,\"mst\":\"100.0\",\"hy\":\"39.5\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:05:00\",\"tp\":\"95.2\"},{\"co2\":\"542\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.43\",\"mac\":\"Mac\",\"timestamp\":1663200600,\"mst\":\"100.0\",\"hy\":\"39.6\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:10:00\",\"tp\":\"95.2\"},{\"co2\":\"540\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.44\",\"mac\":\"Mac\",\"timestamp\":1663200900,\"mst\":\"100.0\",\"hy\":\"39.4\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:15:00\",\"tp\":\"95.2\"},{\"co2\":\"535\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.45\",\"mac\":\"Mac\",\"timestamp\":1663202100,\"mst\":\"100.0\",\"hy\":\"39.2\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:35:00\",\"tp\":\"95.2\"},{\"co2\":\"526\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.45\",\"mac\":\"Mac\",\"timestamp\":1663203300,\"mst\":\"100.0\",\"hy\":\"39.2\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:55:00\",\"tp\":\"95.2\"},{\"co2\":\"804\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"3.13\",\"mac\":\"Mac\",\"timestamp\":1663207800,\"mst\":\"100.0\",\"hy\":\"32.9\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 10:10:00\",\"tp\":\"88.9\"},{\"co2\":\"989\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"2.59\",\"mac\":\"Mac\",\"timestamp\":1663216800,\"mst\":\"100.0\",\"hy\":\"35.7\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 12:40:00\",\"tp\":\"84.3\"},{\"co2\":\"1078\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"2.58\",\"mac\":\"Mac\",\"timestamp\":1663219500,\"mst\":\"100.0\",\"hy\":\"35.2\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 13:25:00\",\"tp\":\"83.9\"}]}", HydroProHistoryJsonBean.class);
            // Passing 0 for both bounds has no effect here, because gap filling, the only code
            // that reads currentDate, is skipped when isDemo is true.
            setHistoryData(demoHistoryJSONBean, type, 0, 0);
            return;
        }
        // Shown on the calling thread before the worker starts.
        loaddingDialog.show();
        // The old lines are removed before the request, so an error or an empty result leaves the
        // chart with no lines rather than stale ones.
        if (tempLineDataSet != null){
            lineChartManager.removeLine(tempLineDataSet);
        }
        if (humidLineDataSet != null){
            lineChartManager.removeLine(humidLineDataSet);
        }

        if (co2LineDataSet != null){
            lineChartManager.removeLine(co2LineDataSet);
        }
        if (vpdLineDataSet != null){
            lineChartManager.removeLine(vpdLineDataSet);
        }
        if (lightLineDataSet != null){
            lineChartManager.removeLine(lightLineDataSet);
        }
        if (moistLineDataSet != null){
            lineChartManager.removeLine(moistLineDataSet);
        }
        if (mediumECLineDataSet != null){
            lineChartManager.removeLine(mediumECLineDataSet);
        }
        if (mediumTempLineDataSet != null){
            lineChartManager.removeLine(mediumTempLineDataSet);
        }

        // The query runs off the calling thread; date, timeType and type are captured by the
        // Runnable.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Start of the range: TimeUtil.getDateAfterTime with an offset of -1 from the end,
                // in units chosen by timeType.
                Date dateAfterTime = TimeUtil.getDateAfterTime(date, -1, timeType);

                HashMap<String, Object> params = new HashMap<>();
                params.put("mac", hydroProJsonBean.getMac());
                // Both bounds go to the service in seconds through integer division; for example,
                // an end of 5000123 ms is sent as 5000.
                params.put("beginpoint", dateAfterTime.getTime() / 1000);
                params.put("endpoint", date / 1000);
                params.put("period", type);
                LambdaUtils.getInstance().pro_hydro_query_history_record_v2(params, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String str) {
                        // Failures come back as a string starting with "LambdaUtilsError:" rather
                        // than as an exception; the dialog's lambdaError handles them and
                        // setHistoryData is skipped.
                        if (str.startsWith("LambdaUtilsError:")) {
                            loaddingDialog.lambdaError();
                        } else {
                            HydroProHistoryJsonBean hydroProHistoryJsonBean = new Gson().fromJson(str, HydroProHistoryJsonBean.class);
                            // The start in seconds becomes currentDate, the anchor for padding
                            // before the first sample.
                            setHistoryData(hydroProHistoryJsonBean, type, dateAfterTime.getTime() / 1000, date / 1000);
                            loaddingDialog.dismiss();
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Replaces null or "65535" readings in place, pads gaps in the list, then builds and adds all
     * eight lines. currentDate is the range start in seconds, and type chooses the padding step.
     */
    private void setHistoryData(HydroProHistoryJsonBean hydroProHistoryJsonBean, int type, long currentDate, long date) {
        List<HydroProHistoryJsonBean.ItemsDTO> items = hydroProHistoryJsonBean.getItems();
        // An empty result returns here, so the chart keeps no lines, since getHistoryData already
        // removed them, and the data set fields keep their previous objects.
        if (items.size() == 0) {
            return;
        }
        // Fill gaps in sparse data with copies of the preceding sample at fixed intervals
        if (items.size() < 288 && !isDemo){
            // The reference sample: the last original item already passed, whose values are copied
            // into each padding item.
            HydroProHistoryJsonBean.ItemsDTO  newItemsDTO = null;


            long cha = 0 ;
            // Interval in seconds: 5 min by default, 30 min for type 1, 3 h for type 2
            int intervalT = 300;

            // Any type other than 1 or 2, including 0, keeps the 300-second step.
            if (type == 1){
                intervalT = 30 * 60;
            }else if (type == 2){
                intervalT = 3 * 60 * 60;
            }
            // A ListIterator lets copies be inserted in place while walking the same list; items
            // grows during the loop and hasNext accounts for the inserted entries.
            ListIterator< HydroProHistoryJsonBean.ItemsDTO> itemsDTOListIterator = items.listIterator();
            while (itemsDTOListIterator.hasNext()){
                // nextIndex() is 0 only before the first next(), so this branch handles just the
                // first sample.
                if (itemsDTOListIterator.nextIndex() == 0){
                    newItemsDTO = itemsDTOListIterator.next();
                    // Missing or 65535 readings are shown as 0
                    if (newItemsDTO.getHy() == null || newItemsDTO.getHy().equals("65535")){
                        newItemsDTO.setHy("0");
                    }
                    if (newItemsDTO.getMedium_ec() == null  || newItemsDTO.getMedium_ec().equals("65535")){
                        newItemsDTO.setMedium_ec("0");
                    }
                    if (newItemsDTO.getMedium_tp() == null  || newItemsDTO.getMedium_tp().equals("65535")){
                        newItemsDTO.setMedium_tp("0");
                    }
                    if (newItemsDTO.getMst() == null  || newItemsDTO.getMst().equals("65535")){
                        newItemsDTO.setMst("0");
                    }
                    if (newItemsDTO.getTp() == null  || newItemsDTO.getTp().equals("65535")){
                        newItemsDTO.setTp("0");
                    }
                    if (newItemsDTO.getVpd() == null || newItemsDTO.getVpd().equals("65535")){
                        newItemsDTO.setVpd("0");
                    }
                    if (newItemsDTO.getLp() == null  || newItemsDTO.getLp().equals("65535")){
                        newItemsDTO.setLp("0");
                    }
                    if (newItemsDTO.getCo2() == null || newItemsDTO.getCo2().equals("65535") ){
                        newItemsDTO.setCo2("0");
                    }
                    // The gap from the range start to the first sample, in seconds; currentDate is
                    // cast to int before subtracting.
                    cha = newItemsDTO.getTimestamp() - (int) currentDate;
                    // Example with a step of 300: a start of 1000 and a first sample at 1950 give
                    // cha 950 and size 3, so copies at 1050, 1350 and 1650 are placed in front of
                    // it.
                    if (cha > intervalT){
                        int size = (int) (cha / intervalT) ;
                        for (int i = 0 ; i < size; i++){
                            HydroProHistoryJsonBean.ItemsDTO  newItemsDTO1 = new HydroProHistoryJsonBean.ItemsDTO();
                            // i counts upward, so the inserted times rise: the first sample's time
                            // minus size, size-1, …, 1 steps.
                            int newCurrentTime = newItemsDTO.getTimestamp() - (size - i) * intervalT;
                            String ctTm = TimeUtil.timeStampToDate(newCurrentTime, "yyyy-MM-dd HH:mm:ss");

                            newItemsDTO1.setTimestamp(newCurrentTime);
                            newItemsDTO1.setCt_tm(ctTm);

                            // The copies carry the first sample's cleaned values, so the padded
                            // stretch draws as a flat line at that reading.
                            newItemsDTO1.setCo2(newItemsDTO.getCo2());//二氧化碳
                            newItemsDTO1.setDev(newItemsDTO.getDev());
                            newItemsDTO1.setD_n(newItemsDTO.getD_n());
                            newItemsDTO1.setHy(newItemsDTO.getHy());//湿度
                            newItemsDTO1.setLp(newItemsDTO.getLp());
                            newItemsDTO1.setMac(newItemsDTO.getMac());
                            newItemsDTO1.setMedium_ec(newItemsDTO.getMedium_ec());
                            newItemsDTO1.setMedium_tp(newItemsDTO.getMedium_tp());//介质温度
                            newItemsDTO1.setMst(newItemsDTO.getMst());
                            newItemsDTO1.setTp(newItemsDTO.getTp()); //温度
                            newItemsDTO1.setVpd(newItemsDTO.getVpd()); //vpd
                            // previous() steps back over the first sample, add() inserts the copy
                            // just before it, and next() steps over the sample again. Each copy
                            // therefore lands after the ones already added, and the cursor ends
                            // past the first sample.
                            itemsDTOListIterator.previous();
                            itemsDTOListIterator.add(newItemsDTO1);
                            itemsDTOListIterator.next();
                        }
                    }

                }else {

                    // Later samples get the same null or "65535" to "0" treatment as the first;
                    // then the gap since the previous sample is padded.
                    HydroProHistoryJsonBean.ItemsDTO  current = itemsDTOListIterator.next();

                    if (current.getHy() == null || current.getHy().equals("65535")){
                        current.setHy("0");
                    }
                    if (current.getMedium_ec() == null || current.getMedium_ec().equals("65535")){
                        current.setMedium_ec("0");
                    }
                    if (current.getMedium_tp() == null || current.getMedium_tp().equals("65535")){
                        current.setMedium_tp("0");
                    }
                    if (current.getMst() == null || current.getMst().equals("65535")){
                        current.setMst("0");
                    }
                    if (current.getTp() == null || current.getTp().equals("65535")){
                        current.setTp("0");
                    }
                    if (current.getVpd() == null|| current.getVpd().equals("65535")){
                        current.setVpd("0");
                    }
                    if (current.getLp() == null|| current.getLp().equals("65535")){
                        current.setLp("0");
                    }
                    if (current.getCo2() == null || current.getCo2().equals("65535")){
                        current.setCo2("0");
                    }
                    // Measured from newItemsDTO, the previous original sample; inserted copies
                    // never become the reference.
                    cha =current.getTimestamp() - newItemsDTO.getTimestamp();

                    // Example with a step of 300: a previous sample at 1000 and the current one at
                    // 1950 give size 3, and i = 1 and 2 add copies at 1300 and 1600. A gap of 599
                    // gives size 1 and adds nothing; a gap of 600 adds one copy at +300.
                    if (cha > intervalT){
                        int size = (int) (cha / intervalT) ;
                        // Starting at 1 avoids a copy at the previous sample's own time.
                        for (int i = 1 ; i < size; i++){
                            HydroProHistoryJsonBean.ItemsDTO  newItemsDTO2 = new HydroProHistoryJsonBean.ItemsDTO();
                            int newCurrentTime = newItemsDTO.getTimestamp() + i * intervalT;
                            String ctTm = TimeUtil.timeStampToDate(newCurrentTime, "yyyy-MM-dd HH:mm:ss");
                            newItemsDTO2.setTimestamp(newCurrentTime);
                            newItemsDTO2.setCt_tm(ctTm);

                            newItemsDTO2.setCo2( newItemsDTO.getCo2());//二氧化碳
                            newItemsDTO2.setDev( newItemsDTO.getDev());
                            newItemsDTO2.setD_n( newItemsDTO.getD_n());
                            newItemsDTO2.setHy( newItemsDTO.getHy());//湿度
                            newItemsDTO2.setLp( newItemsDTO.getLp());
                            newItemsDTO2.setMac( newItemsDTO.getMac());
                            newItemsDTO2.setMedium_ec( newItemsDTO.getMedium_ec());
                            newItemsDTO2.setMedium_tp( newItemsDTO.getMedium_tp());//介质温度
                            newItemsDTO2.setMst( newItemsDTO.getMst());
                            newItemsDTO2.setTp( newItemsDTO.getTp()); //温度
                            newItemsDTO2.setVpd( newItemsDTO.getVpd()); //vpd

                            // Same cursor steps as for the first sample: the copy goes just before
                            // current and after earlier copies, and the cursor ends past current.
                            itemsDTOListIterator.previous();
                            itemsDTOListIterator.add(newItemsDTO2);
                            itemsDTOListIterator.next();

                        }

                    }

                    // Moves the reference forward, so the next gap is measured from this sample.
                    newItemsDTO = current;

                }
            }

        }

        // Each series list is taken from the padded items by label, so its indexes line up with
        // the list given to the marker and the x-axis formatter below.
        List<Float> tempList = ToolUtils.getHydroProHistoryList(items, "Temp");
        // The max and min of each series are passed to createLine_HCS_2 along with its list.
        Float tempMax = Collections.max(tempList);
        Float tempMin = Collections.min(tempList);
        List<Float> humidList = ToolUtils.getHydroProHistoryList(items, "Humid");
        Float humidMax = Collections.max(humidList);
        Float humidMin = Collections.min(humidList);
        List<Float> co2List = ToolUtils.getHydroProHistoryList(items, "CO2");
        Float co2Max = Collections.max(co2List);
        Float co2Min = Collections.min(co2List);
        List<Float> vpdList = ToolUtils.getHydroProHistoryList(items, "VPD");
        Float vpdMax = Collections.max(vpdList);
        Float vpdMin = Collections.min(vpdList);
        List<Float> lightList = ToolUtils.getHydroProHistoryList(items, "Light");
        Float lightMax = Collections.max(lightList);
        Float lightMin = Collections.min(lightList);
        List<Float> moistList = ToolUtils.getHydroProHistoryList(items, "Moist");
        Float moistMax = Collections.max(moistList);
        Float moistMin = Collections.min(moistList);
        List<Float> mediumECList = ToolUtils.getHydroProHistoryList(items, "Medium EC");
        Float mediumECMax = Collections.max(mediumECList);
        Float mediumECMin = Collections.min(mediumECList);
        List<Float> mediumTempList = ToolUtils.getHydroProHistoryList(items, "Medium Temp");
        Float mediumTempMax = Collections.max(mediumTempList);
        Float mediumTempMin = Collections.min(mediumTempList);

        // The marker and the x-axis formatter get the same padded list the series were built from,
        // before any line is added.
        lineChartMarkView.setData(items);
        lineChartManager.createHydroProXYFormatter(items);
        // Each field is replaced by the new set and added with its colour and fill drawable; the
        // checkbox listeners later add or remove these same objects under matching labels.
        tempLineDataSet = lineChartManager.createLine_HCS_2(tempList, "Temp", tempMax, tempMin);
        lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));

        humidLineDataSet = lineChartManager.createLine_HCS_2(humidList, "Humid", humidMax, humidMin);
        lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));

        co2LineDataSet = lineChartManager.createLine_HCS_2(co2List, "CO2", co2Max, co2Min);
        lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));

        vpdLineDataSet = lineChartManager.createLine_HCS_2(vpdList, "VPD", vpdMax, vpdMin);
        lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));

        lightLineDataSet = lineChartManager.createLine_HCS_2(lightList, "Light", lightMax, lightMin);
        lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));

        moistLineDataSet = lineChartManager.createLine_HCS_2(moistList, "Moist", moistMax, moistMin);
        lineChartManager.addLine(moistLineDataSet, getColor(R.color.medium_moist), getDrawable(R.drawable.history_color_medium_moist));

        mediumECLineDataSet = lineChartManager.createLine_HCS_2(mediumECList, "Medium EC", mediumECMax, mediumECMin);
        lineChartManager.addLine(mediumECLineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));

        mediumTempLineDataSet = lineChartManager.createLine_HCS_2(mediumTempList, "Medium Temp", mediumTempMax, mediumTempMin);
        lineChartManager.addLine(mediumTempLineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
    }
}
