/*
 * Shows a device's recorded history as five chart lines (Temp, Humid, CO2, VPD, Light) over an
 * hour, week or month window that ends at the date and time shown on two buttons. Each onStart
 * goes through initData and getHistoryData, which either parses an embedded sample (demo) or sends
 * a remote query, and then setHistoryData. setHistoryData zeroes certain values, fills time gaps
 * and builds the five LineDataSet fields. Checkboxes add or remove one drawn line, while the radio
 * group and the date and time pickers rebuild the end time and fetch again. The chart manager, the
 * mark view and the five data set fields are state shared by all these paths, so initLineChart
 * must run before any fetch.
 */
package com.cylevan.trolmasterapp.ui.activity.hydrox;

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
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.HydroLineChartMarkView;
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
 * The launching intent must carry a HydroXJsonBean under the key "HydroXJsonBean", because
 * initLineChart reads its temperature unit during onCreate and every live request reads its mac.
 */
public class HydroHistoryActivity extends BaseActivity {

    /**
     * Owns the LineChart, so every line this screen draws or removes goes through this manager.
     */
    private LineChartManager lineChartManager;
    /**
     * Shows the values at a touched point. Items are switched on and off by the names "Temp",
     * "Humid", "CO2", "VPD" and "Light", and these must match the names given to createLine_HCS_1.
     */
    private HydroLineChartMarkView lineChartMarkView;

    /**
     * There is one checkbox per series. Every fetch sets all five back to checked, because every
     * fetch redraws all five lines.
     */
    private CheckBox cb_temp, cb_humid, cb_co2, cb_vpd, cb_light;
    private ImageButton ib_back;
    private RadioGroup rg_duration;

    private Button btn_date, btn_time;
    private LineChart line_chart;

    /**
     * Shown only before a live request. It is dismissed after the chart is drawn or when the
     * result is empty, and it is handed lambdaError when the request fails.
     */
    private LoaddingDialog loaddingDialog;

    /**
     * Supplies the device mac sent with each live query and the temperature unit passed to the
     * mark view.
     */
    private HydroXJsonBean hydroXJsonBean;

    /**
     * When true, fetches parse the embedded sample instead of querying, and setHistoryData skips
     * gap filling.
     */
    private boolean isDemo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_history);
        // The extras are read before initLineChart, because initLineChart reads hydroXJsonBean.
        hydroXJsonBean = (HydroXJsonBean) getIntent().getSerializableExtra("HydroXJsonBean");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        initView();
        initLineChart();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the foreground, so date and time reset to now and the checked
        // range is fetched again.
        initData();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);

        cb_temp = findViewById(R.id.cb_temp);
        cb_humid = findViewById(R.id.cb_humid);
        cb_co2 = findViewById(R.id.cb_co2);
        cb_vpd = findViewById(R.id.cb_vpd);
        cb_light = findViewById(R.id.cb_light);
        rg_duration = findViewById(R.id.rg_duration);
        btn_date = findViewById(R.id.btn_date);
        btn_time = findViewById(R.id.btn_time);

        line_chart = findViewById(R.id.line_chart);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        lineChartMarkView = lineChartManager.initHydroMarkView();
        // Falls back to "F" when the device reports no temperature unit.
        lineChartMarkView.setUnit(hydroXJsonBean.getTp_t() == null ? "F" : hydroXJsonBean.getTp_t());
        // Runs before any fetch, so the line data exists by the time setHistoryData adds lines to
        // it.
        lineChartManager.createLineData();
    }

    private void initData() {
        // Both buttons show the current moment in the R.string.date and R.string.time patterns.
        // Later handlers parse these texts back with the same patterns, so the texts must stay in
        // those formats.
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        // Period codes are the same pairs the radio buttons use.
        switch (rg_duration.getCheckedRadioButtonId()) {
            case R.id.rb_week:
                getHistoryData(TimeUtil.getCurrentMillis(), 4, 1);
                break;
            case R.id.rb_month:
                getHistoryData(TimeUtil.getCurrentMillis(), 2, 2);
                break;
            // Covers rb_hour and the case where no button is checked (id -1). Either way the
            // default is the hour window, (5, 0).
            default:
                getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
                break;
        }
        // getHistoryData also resets these items, so this second reset repeats a state that
        // already holds.
        lineChartMarkView.setItemsVisibility("Light", true);
        lineChartMarkView.setItemsVisibility("VPD", true);
        lineChartMarkView.setItemsVisibility("CO2", true);
        lineChartMarkView.setItemsVisibility("Humid", true);
        lineChartMarkView.setItemsVisibility("Temp", true);
    }

    private void initClick() {
        // Leaves the screen. A request still in flight keeps its callback.
        ib_back.setOnClickListener(view -> finish());

        cb_temp.setOnCheckedChangeListener((compoundButton, b) -> {
            // setChecked calls made in code also fire this listener, and isPressed is false for
            // them. This guard lets only a user tap add or remove the line, so the reset in
            // getHistoryData does not touch the chart.
            if (!cb_temp.isPressed()) {
                return;
            }
            if (b) {
                // Adds the kept temperature data set back with its color only. The drawable used
                // at build time is not passed again.
                lineChartManager.addLine(tempLineDataSet, getResources().getColor(R.color.temp));
                lineChartMarkView.setItemsVisibility("Temp",true);
            } else {
                lineChartManager.removeLine(tempLineDataSet);
                lineChartMarkView.setItemsVisibility("Temp",false);
            }
        });
        // Works the same way as the temperature listener, but for the humidity data set and the
        // "Humid" mark item.
        cb_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_humid.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(humidLineDataSet, getResources().getColor(R.color.humid));
                    lineChartMarkView.setItemsVisibility("Humid",true);
                } else {
                    lineChartManager.removeLine(humidLineDataSet);
                    lineChartMarkView.setItemsVisibility("Humid",false);
                }
            }
        });
        // Works the same way as the temperature listener, but for the CO2 data set and the "CO2"
        // mark item.
        cb_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_co2.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(co2LineDataSet, getResources().getColor(R.color.co2));
                    lineChartMarkView.setItemsVisibility("CO2",true);
                } else {
                    lineChartManager.removeLine(co2LineDataSet);
                    lineChartMarkView.setItemsVisibility("CO2",false);
                }
            }
        });
        // Works the same way as the temperature listener, but for the VPD data set and the "VPD"
        // mark item.
        cb_vpd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_vpd.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(vpdLineDataSet, getResources().getColor(R.color.vpd));
                    lineChartMarkView.setItemsVisibility("VPD",true);
                } else {
                    lineChartManager.removeLine(vpdLineDataSet);
                    lineChartMarkView.setItemsVisibility("VPD",false);
                }
            }
        });
        // Works the same way as the temperature listener, but for the light data set and the
        // "Light" mark item.
        cb_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!cb_light.isPressed()) {
                    return;
                }
                if (isChecked) {
                    lineChartManager.addLine(lightLineDataSet, getResources().getColor(R.color.light));
                    lineChartMarkView.setItemsVisibility("Light",true);
                } else {
                    lineChartManager.removeLine(lightLineDataSet);
                    lineChartMarkView.setItemsVisibility("Light",false);
                }
            }
        });

        // Changing the window keeps the chosen end moment and refetches with the new period.
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                //日期转换成时间戳
                long endTime = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                // Ids other than the three buttons fall through with no fetch. This differs from
                // initData, which has a default branch.
                switch (checkedId) {
                    case R.id.rb_hour:
                        getHistoryData(endTime, 5, 0);
                        break;
                    case R.id.rb_week:
                        getHistoryData(endTime, 4, 1);
                        break;
                    case R.id.rb_month:
                        getHistoryData(endTime, 2, 2);
                        break;
                }
            }
        });

        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HydroDatePickerHistoryPopuWindow popuWindow = new HydroDatePickerHistoryPopuWindow(HydroHistoryActivity.this);
                // The popup is shown and then given the button's current date, parsed back into
                // milliseconds with the same pattern it was written with.
                popuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                popuWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
                popuWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long mills) {
                        String time;
                        // A result of 0 keeps the date already on the button, and the fetch still
                        // runs with that date.
                        if (mills != 0) {
                            time = TimeUtil.timeStampToDate(mills, getString(R.string.date));
                            btn_date.setText(time);
                        } else {
                            time = btn_date.getText().toString();
                        }
                        // Builds the end moment from the chosen date and the unchanged time text,
                        // then refetches for the checked window.
                        long endTime = TimeUtil.timeToStamp(time + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                getHistoryData(endTime, 5, 0);
                                break;
                            case R.id.rb_week:
                                getHistoryData(endTime, 4, 1);
                                break;
                            case R.id.rb_month:
                                getHistoryData(endTime, 2, 2);
                                break;
                        }
                    }
                });
            }
        });

        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HydroTimePickerHistoryPopuWindow popuWindow = new HydroTimePickerHistoryPopuWindow(HydroHistoryActivity.this);
                // This parses the time text with the fixed pattern "h:mm a", while the end time is
                // parsed with R.string.time. The button text therefore has to parse under both
                // patterns.
                popuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
                popuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                popuWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        // The popup's string is written to the button as is, and the next line
                        // parses it with R.string.time, so the popup must return text in that
                        // pattern.
                        btn_time.setText(time);
                        long endTime = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + time, getString(R.string.date) + " " + getString(R.string.time));
                        // Logs the computed end moment in milliseconds.
                        LogUtil.d("---------"+endTime);
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                getHistoryData(endTime, 5, 0);
                                break;
                            case R.id.rb_week:
                                getHistoryData(endTime, 4, 1);
                                break;
                            case R.id.rb_month:
                                getHistoryData(endTime, 2, 2);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * 获取历史数据
     *
     * @param time 结束时间
     * @param d    时间跨度单位（日、周、月）
     * @param t    0表示小时，1表示周，2表示月
     */
    private void getHistoryData(long time, int d, int t) {
        // These resets still fire the checkbox listeners, but the isPressed guard makes those
        // listeners return at once.
        cb_temp.setChecked(true);
        cb_humid.setChecked(true);
        cb_co2.setChecked(true);
        cb_vpd.setChecked(true);
        cb_light.setChecked(true);
        lineChartMarkView.setItemsVisibility("Light",true);
        lineChartMarkView.setItemsVisibility("VPD",true);
        lineChartMarkView.setItemsVisibility("CO2",true);
        lineChartMarkView.setItemsVisibility("Humid",true);
        lineChartMarkView.setItemsVisibility("Temp",true);
        // Both branches remove every drawn line before adding new ones, so a fetch never stacks a
        // second copy of a series.
        if (isDemo) {
            // Each field is null until the first setHistoryData has run, so the checks skip the
            // removal on the first load.
            if(tempLineDataSet!=null){
                lineChartManager.removeLine(tempLineDataSet);
            }
            if(humidLineDataSet!=null){
                lineChartManager.removeLine(humidLineDataSet);
            }
            if(co2LineDataSet!=null){
                lineChartManager.removeLine(co2LineDataSet);
            }
            if(vpdLineDataSet!=null){
                lineChartManager.removeLine(vpdLineDataSet);
            }
            if(lightLineDataSet!=null){
                lineChartManager.removeLine(lightLineDataSet);
            }
            // Parses a fixed JSON sample that is built into the code. The requested window, the
            // end time and the period are not used in this branch, apart from t.
            HydroHistoryJsonBean hydroHistoryJsonBean = new Gson().fromJson("{\"Items\":[{\"hy\":39,\"d_n\":\"0\",\"co2\":776,\"lp\":0,\"timestamp\":1663117800,\"ct_tm\":\"14 Sep 2022 09:09\",\"vpd\":3.23,\"mac\":\"Mac\",\"tp\":93.1},{\"hy\":40.1,\"d_n\":\"0\",\"co2\":815,\"lp\":0,\"timestamp\":1663118100,\"ct_tm\":\"14 Sep 2022 09:14\",\"vpd\":3,\"mac\":\"Mac\",\"tp\":91.3},{\"hy\":31,\"d_n\":\"0\",\"co2\":1493,\"lp\":0,\"timestamp\":1663136700,\"ct_tm\":\"14 Sep 2022 14:24\",\"vpd\":2.66,\"mac\":\"Mac\",\"tp\":83},{\"hy\":31,\"d_n\":\"0\",\"co2\":1571,\"lp\":0,\"timestamp\":1663140300,\"ct_tm\":\"14 Sep 2022 15:24\",\"vpd\":2.63,\"mac\":\"Mac\",\"tp\":82.6},{\"hy\":31.5,\"d_n\":\"0\",\"co2\":1573,\"lp\":0,\"timestamp\":1663143600,\"ct_tm\":\"14 Sep 2022 16:19\",\"vpd\":2.62,\"mac\":\"Mac\",\"tp\":82.8},{\"hy\":30.2,\"d_n\":\"0\",\"co2\":1531,\"lp\":0,\"timestamp\":1663151400,\"ct_tm\":\"14 Sep 2022 18:29\",\"vpd\":2.69,\"mac\":\"Mac\",\"tp\":83},{\"hy\":30.3,\"d_n\":\"0\",\"co2\":1545,\"lp\":0,\"timestamp\":1663151700,\"ct_tm\":\"14 Sep 2022 18:34\",\"vpd\":2.65,\"mac\":\"Mac\",\"tp\":82.6},{\"hy\":31.2,\"d_n\":\"0\",\"co2\":1461,\"lp\":0,\"timestamp\":1663154700,\"ct_tm\":\"14 Sep 2022 19:24\",\"vpd\":2.65,\"mac\":\"Mac\",\"tp\":83},{\"hy\":28.2,\"d_n\":\"0\",\"co2\":1299,\"lp\":0,\"timestamp\":1663161900,\"ct_tm\":\"14 Sep 2022 21:24\",\"vpd\":3.31,\"mac\":\"Mac\",\"tp\":88.6},{\"hy\":29.4,\"d_n\":\"0\",\"co2\":1204,\"lp\":0,\"timestamp\":1663165800,\"ct_tm\":\"14 Sep 2022 22:29\",\"vpd\":3.47,\"mac\":\"Mac\",\"tp\":90.7},{\"hy\":35.7,\"d_n\":\"0\",\"co2\":723,\"lp\":0,\"timestamp\":1663195800,\"ct_tm\":\"15 Sep 2022 06:49\",\"vpd\":3.48,\"mac\":\"Mac\",\"tp\":93.8},{\"hy\":35.9,\"d_n\":\"0\",\"co2\":681,\"lp\":0,\"timestamp\":1663200000,\"ct_tm\":\"15 Sep 2022 07:59\",\"vpd\":3.47,\"mac\":\"Mac\",\"tp\":93.8}]}",HydroHistoryJsonBean.class);
            // Passes 0 for both bounds. The bounds are read only by gap filling, and gap filling
            // does not run in demo mode.
            setHistoryData(hydroHistoryJsonBean, t, 0, 0);
        } else {
            // The dialog stays up until setHistoryData dismisses it or the error path calls
            // lambdaError.
            loaddingDialog.show();
            if(tempLineDataSet!=null){
                lineChartManager.removeLine(tempLineDataSet);
            }
            if(humidLineDataSet!=null){
                lineChartManager.removeLine(humidLineDataSet);
            }
            if(co2LineDataSet!=null){
                lineChartManager.removeLine(co2LineDataSet);
            }
            if(vpdLineDataSet!=null){
                lineChartManager.removeLine(vpdLineDataSet);
            }
            if(lightLineDataSet!=null){
                lineChartManager.removeLine(lightLineDataSet);
            }
            // Goes back one unit of kind d from the end moment. The callers pass d as 5, 4 or 2
            // for the hour, week and month windows, and TimeUtil decides which calendar unit each
            // code means.
            Date afterTime = TimeUtil.getDateAfterTime(time, -1, d);
            HashMap<String, Object> map = new HashMap<>();
            map.put("mac", hydroXJsonBean.getMac());
            // 开始日期时间戳
            map.put("beginpoint", afterTime.getTime() / 1000);
            // 结束日期时间戳
            map.put("endpoint", time / 1000);
            // Sends the same code t that setHistoryData later turns into a gap interval: 0, 1 or
            // 2.
            map.put("period", t);

            // The result comes back through this callback. afterTime and time are captured so that
            // setHistoryData gets the same bounds, in seconds, that were sent.
            LambdaUtils.getInstance().query_data_record_hydrox_v2(map, new AsyncTaskCallBack() {
                @Override
                public void onResult(String result) {
                    // Failed requests come back as text with this prefix instead of JSON, so they
                    // are caught before Gson parses them.
                    if(result.startsWith("LambdaUtilsError:")){
                        loaddingDialog.lambdaError();
                        return;
                    }
                    HydroHistoryJsonBean hydroHistoryJsonBean = new Gson().fromJson(result, HydroHistoryJsonBean.class);
                    setHistoryData(hydroHistoryJsonBean, t, afterTime.getTime() / 1000, time / 1000);
                }
            });
        }
    }

    /**
     * Changes the list of items in place, setting some values to zero and inserting filled
     * entries. It then computes per-series ranges and draws five new lines, replacing the data set
     * fields. startTimeStamp is in seconds and is used only to fill the span before the first
     * item.
     */
    private void setHistoryData(HydroHistoryJsonBean hydroHistoryJsonBean, int t, long startTimeStamp, long endTimeStamp) {

        // The chart, the mark view and the axis formatter all take this same list after it has
        // been changed, so their indexes line up.
        List<HydroHistoryJsonBean.ItemsDTO> items = hydroHistoryJsonBean.getItems();
        // An empty result leaves the chart blank and dismisses the dialog before returning.
        if (items.size() == 0) {
            loaddingDialog.dismiss();
            return;
        }

        // Sentinel cleanup and gap filling run only when fewer than 288 items arrive and not in
        // demo mode. Otherwise only the sentinel cleanup runs, and no gaps are filled.
        if (items.size() < 288 && !isDemo) {
            //每小时300秒、每周1800秒、每月3小时10800秒
            int interval;
            // Any other code falls back to the hour spacing of 300 seconds.
            switch (t) {
                case 0:
                    interval = 300;
                    break;
                case 1:
                    interval = 1800;
                    break;
                case 2:
                    interval = 10800;
                    break;
                default:
                    interval = 300;
            }
            // A ListIterator is used so that filled entries can be inserted while the list is
            // walked.
            ListIterator<HydroHistoryJsonBean.ItemsDTO> listIterator = items.listIterator();
            HydroHistoryJsonBean.ItemsDTO preObject = null;
            while (listIterator.hasNext()) {
                // The first item is handled apart from the rest: its gap is measured from the
                // window start, not from a previous item.
                if (listIterator.nextIndex() == 0) {
                    preObject = listIterator.next();
                    // A null value, or one equal to 65535, 65535.0 or 6553.5, becomes zero. VPD
                    // also treats 65.53 this way. This runs before filling, so filled copies take
                    // the zeroed value.
                    if (preObject.getCo2() == null || preObject.getCo2() == 65535 || preObject.getCo2() == 65535.0|| preObject.getCo2() == 6553.5) {
                        preObject.setCo2(0);
                    }
                    if (preObject.getHy() == null || preObject.getHy() == 65535.0f|| preObject.getHy() == 65535.0|| preObject.getHy() == 6553.5) {
                        preObject.setHy(0.0f);
                    }
                    if (preObject.getLp() == null || preObject.getLp() == 65535|| preObject.getLp() == 65535.0|| preObject.getLp() == 6553.5) {
                        preObject.setLp(0);
                    }
                    if (preObject.getTp() == null || preObject.getTp() == 65535.0f|| preObject.getTp() == 65535.0|| preObject.getTp() == 6553.5) {
                        preObject.setTp(0.0f);
                    }
                    if (preObject.getVpd() == null || preObject.getVpd() == 65535.0f|| preObject.getVpd() == 65535.0|| preObject.getVpd() == 6553.5|| preObject.getVpd() == 65.53f) {
                        preObject.setVpd(0.0f);
                    }
                    // Both operands are Unix seconds, and the start is narrowed to int so it
                    // matches the item's int timestamp.
                    int timeIndex = preObject.getTimestamp() - (int) startTimeStamp; //开始时间到第一个数据点的时间差（秒）
                    if (timeIndex > interval) {
                        // The loop adds timeIndex / interval entries. For example, with interval
                        // 300, start 1000 and a first timestamp of 2000, timeIndex is 1000 and
                        // three entries are added. A gap of exactly one interval adds none.
                        for (int i = 0; i < timeIndex / interval; i++) {
                            HydroHistoryJsonBean.ItemsDTO newItem = new HydroHistoryJsonBean.ItemsDTO();
                            // For the example above, i = 0, 1, 2 give 2000 - 900 = 1100, then
                            // 1400, then 1700, so the entries rise toward the first item.
                            int nextTimestamp = (preObject.getTimestamp() - (timeIndex / interval - i) * interval);
                            // Filled entries get their text time in this fixed pattern, which may
                            // differ from the format of the server's ct_tm.
                            String nextCtmp = TimeUtil.timeStampToDate(nextTimestamp, "yyyy-MM-dd HH:mm:ss");
                            //设置数值
                            newItem.setTimestamp(nextTimestamp);
                            newItem.setCt_tm(nextCtmp);
                            newItem.setCo2(preObject.getCo2());
                            newItem.setD_n(preObject.getD_n());
                            newItem.setHy(preObject.getHy());
                            newItem.setLp(preObject.getLp());
                            newItem.setMac(preObject.getMac());
                            newItem.setTp(preObject.getTp());
                            newItem.setVpd(preObject.getVpd());
                            // previous() steps back over the item just returned, add() inserts
                            // before it, and next() passes it again. Each entry therefore lands
                            // just ahead of the real first item, and the entries stay in rising
                            // order.
                            listIterator.previous();
                            listIterator.add(newItem);
                            listIterator.next();
                        }
                    }
                } else {
                    // Every later item is zeroed the same way and then compared with the last real
                    // item before it.
                    HydroHistoryJsonBean.ItemsDTO nextObject = listIterator.next();
                    if (nextObject.getCo2() == null || nextObject.getCo2() == 65535|| nextObject.getCo2() == 65535.0|| nextObject.getCo2() == 6553.5) {
                        nextObject.setCo2(0);
                    }
                    if (nextObject.getHy() == null || nextObject.getHy() == 65535.0f|| nextObject.getHy() == 65535.0|| nextObject.getHy() == 6553.5) {
                        nextObject.setHy(0.0f);
                    }
                    if (nextObject.getLp() == null || nextObject.getLp() == 65535|| nextObject.getLp() == 65535.0|| nextObject.getLp() == 6553.5) {
                        nextObject.setLp(0);
                    }
                    if (nextObject.getTp() == null || nextObject.getTp() == 65535.0f|| nextObject.getTp() == 65535.0|| nextObject.getTp() == 6553.5) {
                        nextObject.setTp(0.0f);
                    }
                    if (nextObject.getVpd() == null || nextObject.getVpd() == 65535.0f|| nextObject.getVpd() == 65535.0|| nextObject.getVpd() == 6553.5|| nextObject.getVpd() == 65.53f) {
                        nextObject.setVpd(0.0f);
                    }
                    // The gap in seconds between this item and the previous real item. Inserted
                    // entries are never taken as preObject.
                    int timeIndex = nextObject.getTimestamp() - preObject.getTimestamp();
                    if (timeIndex > interval) {
                        // Starting at 1 leaves out the previous item's own time. For example, with
                        // interval 300, a previous timestamp of 1000 and a next timestamp of 2000,
                        // the gap is 1000 and i = 1, 2 give 1300 and 1600.
                        for (int i = 1; i < timeIndex / interval; i++) {
                            HydroHistoryJsonBean.ItemsDTO newItem = new HydroHistoryJsonBean.ItemsDTO();
                            int nextTimestamp = (preObject.getTimestamp() + i * interval);
                            String nextCtmp = TimeUtil.timeStampToDate(nextTimestamp, "yyyy-MM-dd HH:mm:ss");
                            //设置数值
                            newItem.setTimestamp(nextTimestamp);
                            newItem.setCt_tm(nextCtmp);
                            // A filled entry repeats every reading of the previous real item, so
                            // the line stays flat across the gap.
                            newItem.setCo2(preObject.getCo2());
                            newItem.setD_n(preObject.getD_n());
                            newItem.setHy(preObject.getHy());
                            newItem.setLp(preObject.getLp());
                            newItem.setMac(preObject.getMac());
                            newItem.setTp(preObject.getTp());
                            newItem.setVpd(preObject.getVpd());
                            // Each entry is inserted just before nextObject, in rising order, and
                            // the cursor ends up past nextObject again.
                            listIterator.previous();
                            listIterator.add(newItem);
                            listIterator.next();
                        }
                    }
                    // The next gap is measured from this real item.
                    preObject = nextObject;
                }
            }
        } else {
            // Runs when 288 or more items arrive, or in demo mode. Only the zeroing is done here,
            // and no entries are inserted.
            for (HydroHistoryJsonBean.ItemsDTO item : items) {
                if (item.getCo2() == null || item.getCo2() == 65535|| item.getCo2() == 65535.0|| item.getCo2() == 6553.5) {
                    item.setCo2(0);
                }
                if (item.getHy() == null || item.getHy() == 65535.0f|| item.getHy() == 65535.0|| item.getHy() == 6553.5) {
                    item.setHy(0.0f);
                }
                if (item.getLp() == null || item.getLp() == 65535|| item.getLp() == 65535.0|| item.getLp() == 6553.5) {
                    item.setLp(0);
                }
                if (item.getTp() == null || item.getTp() == 65535.0f|| item.getTp() == 65535.0|| item.getTp() == 6553.5) {
                    item.setTp(0.0f);
                }
                if (item.getVpd() == null || item.getVpd() == 65535.0f|| item.getVpd() == 65535.0|| item.getVpd() == 6553.5|| item.getVpd() == 65.53f) {
                    item.setVpd(0.0f);
                }
            }
        }

        // Each series list is built from the same items. Collections.max and min throw on an empty
        // list, and the early return above keeps items non-empty.
        List<Float> tempDataList = ToolUtils.getHydroHistoryList(items, "Temp");
        Float maxTempValue = Collections.max(tempDataList);
        Float minTempValue = Collections.min(tempDataList);
        List<Float> humidDataList = ToolUtils.getHydroHistoryList(items, "Humid");
        Float maxHumidValue = Collections.max(humidDataList);
        Float minHumidValue = Collections.min(humidDataList);
        List<Float> co2DataList = ToolUtils.getHydroHistoryList(items, "CO2");
        Float maxCO2Value = Collections.max(co2DataList);
        Float minCO2Value = Collections.min(co2DataList);
        List<Float> vpdDataList = ToolUtils.getHydroHistoryList(items, "VPD");
        Float maxVPDValue = Collections.max(vpdDataList);
        Float minVPDValue = Collections.min(vpdDataList);
        List<Float> lightDataList = ToolUtils.getHydroHistoryList(items, "Light");
        Float maxLightValue = Collections.max(lightDataList);
        Float minLightValue = Collections.min(lightDataList);

        // The mark view gets the same list as the lines, filled entries included, so a touched
        // index finds the matching item.
        lineChartMarkView.setData(items);
        lineChartManager.createHydroXYFormatter(items);
        // Each line is built with its own series range and then added with its color and fill
        // drawable. The new set is kept in its field so that checkboxes and the next fetch can
        // remove it.
        tempLineDataSet = lineChartManager.createLine_HCS_1(tempDataList, "Temp", maxTempValue, minTempValue);
        lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));
        humidLineDataSet = lineChartManager.createLine_HCS_1(humidDataList, "Humid", maxHumidValue, minHumidValue);
        lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));
        co2LineDataSet = lineChartManager.createLine_HCS_1(co2DataList, "CO2", maxCO2Value, minCO2Value);
        lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));
        vpdLineDataSet = lineChartManager.createLine_HCS_1(vpdDataList, "VPD", maxVPDValue, minVPDValue);
        lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));
        lightLineDataSet = lineChartManager.createLine_HCS_1(lightDataList, "Light", maxLightValue, minLightValue);
        lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));

        // The dialog is dismissed only after all five lines have been added.
        loaddingDialog.dismiss();
    }

    /**
     * These are the data sets drawn at present, one per series. They are null before the first
     * draw and are replaced on each setHistoryData.
     */
    private LineDataSet tempLineDataSet;
    private LineDataSet humidLineDataSet;
    private LineDataSet co2LineDataSet;
    private LineDataSet vpdLineDataSet;
    private LineDataSet lightLineDataSet;
}
