/*
 * Shows one device's logged history as a single line chart over a window that ends at a date and
 * time the user picks. onCreate binds the views, sets up the chart manager, reads mac and
 * devicePos from the launching Intent and sends a first query that ends now. Changing the radio
 * option or confirming a new date or time rebuilds the end timestamp from the two buttons' texts
 * and queries again. Each query goes through getHistoryData, which reuses one parameter map,
 * removes the line drawn before and plots the parsed response.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceLogJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerPopuWindow;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HydroProDeviceLogActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_pos;
    private LineChart line_chart;
    private LineChartManager lineChartManager;
    private RadioGroup rg_duration;
    /**
     * Shared request parameters: mac and devicePos are stored once in initData, and each
     * getHistoryData call overwrites beginpoint, endpoint and period.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private String mac;
    private String devicePos;
    private Button btn_date;
    private Button btn_time;
    /**
     * Most recent parsed response, replaced as a whole on each successful query.
     */
    private ArrayList<HydroProDeviceLogJsonBean> dataList;
    /**
     * Line currently drawn, kept so the next query can take it off the chart; null until a
     * response has been plotted.
     */
    private LineDataSet dataLineDataSet;
    private LoaddingDialog loaddingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_device_log);

        // initData needs the views bound by initView and, through its first query, the chart
        // manager and loading dialog, so the calls must keep this order; listeners are attached
        // last.
        initView();
        initLineChart();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_pos = findViewById(R.id.tv_pos);
        line_chart = findViewById(R.id.line_chart);
        rg_duration = findViewById(R.id.rg_duration);
        btn_date = findViewById(R.id.btn_date);
        btn_time = findViewById(R.id.btn_time);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        // The manager is fully set up here, before initData starts the first query whose response
        // draws through it.
        lineChartManager.initHydroProDeviceLogLineChart(-1, 1);
        lineChartManager.createLineData();
    }

    private void initData() {
        Intent intent = getIntent();
        mac = intent.getStringExtra("mac");
        devicePos = intent.getStringExtra("devicePos");
        // The heading always shows the device position passed in the Intent.
        tv_pos.setText(devicePos);
        map.put("mac", mac);
        map.put("devicePos", devicePos);
        //初始化开始时间
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        // Both buttons use the same date and time patterns that the listeners later join and
        // parse, so the combined text turns back into a timestamp.
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        // The first query ends at the current time and uses the same amount and period as the
        // rb_hour option.
        getHistoryData(TimeUtil.getCurrentMillis(), 1 * 5, 0);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Joins the date and time texts with a space, parses them with the matching combined
        // pattern, and maps the option to a fixed pair: rb_hour sends amount 5 with period 0,
        // rb_week 4 with 1, rb_month 2 with 2; other ids send nothing.
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                long timeToStamp = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                switch (checkedId) {
                    case R.id.rb_hour:
                        getHistoryData(timeToStamp, 1 * 5, 0);
                        break;
                    case R.id.rb_week:
                        getHistoryData(timeToStamp, 1 * 4, 1);
                        break;
                    case R.id.rb_month:
                        getHistoryData(timeToStamp, 2 * 1, 2);
                        break;
                }
            }
        });
        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HydroDatePickerPopuWindow hydroDatePickerPopuWindow = new HydroDatePickerPopuWindow(HydroProDeviceLogActivity.this);
                hydroDatePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Presets the picker with the button's date converted back into a timestamp.
                hydroDatePickerPopuWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
                hydroDatePickerPopuWindow.setOnConfirmClickListener(new HydroDatePickerPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long date) {
                        String dateStr = "";
                        // When the picker returns zero the button text stays as it is and is
                        // reused, so the query still runs with the existing date.
                        if (date != 0) {
                            dateStr = TimeUtil.timeStampToDate(date, getString(R.string.date));
                            btn_date.setText(dateStr);
                        } else {
                            dateStr = btn_date.getText().toString();
                        }
                        long timeToStamp = TimeUtil.timeToStamp(dateStr + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                        // The currently checked option decides the parameters; if none is checked
                        // the id is -1 and no query is sent.
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                getHistoryData(timeToStamp, 1 * 5, 0);
                                break;
                            case R.id.rb_week:
                                getHistoryData(timeToStamp, 1 * 4, 1);
                                break;
                            case R.id.rb_month:
                                getHistoryData(timeToStamp, 2 * 1, 2);
                                break;
                        }
                    }
                });
            }
        });
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HydroTimePickerPopuWindow hydroTimePickerPopuWindow = new HydroTimePickerPopuWindow(HydroProDeviceLogActivity.this);
                // Presets the picker by parsing the button text with the fixed pattern "h:mm a".
                hydroTimePickerPopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
                hydroTimePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                hydroTimePickerPopuWindow.setOnConfirmClickListener(new HydroTimePickerPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String date) {
                        // The returned string is shown as is and joined into the timestamp, so it
                        // must fit the R.string.time pattern to parse.
                        btn_time.setText(date);
                        long timeToStamp = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + date, getString(R.string.date) + " " + getString(R.string.time));
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                getHistoryData(timeToStamp, 1 * 5, 0);
                                break;
                            case R.id.rb_week:
                                getHistoryData(timeToStamp, 1 * 4, 1);
                                break;
                            case R.id.rb_month:
                                getHistoryData(timeToStamp, 2 * 1, 2);
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * @param time 时间单位为毫秒
     */
    private void getHistoryData(long time, int amount, int dateType) {
        // Showing the dialog and removing the old line before the request keeps at most one line
        // on the chart.
        loaddingDialog.show();
        if (dataLineDataSet != null) {
            lineChartManager.removeLine(dataLineDataSet);
        }
        // The start is computed by TimeUtil.getDateAfterTime from the end time with -1 and amount;
        // both bounds go out as whole seconds via integer division, so 90500 ms is sent as 90.
        Date begin = TimeUtil.getDateAfterTime(time, -1, amount);
        map.put("beginpoint", begin.getTime() / 1000);
        map.put("endpoint", time / 1000);
        map.put("period", dateType);

        LambdaUtils.getInstance().pro_hydro_query_data_record_device(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A reply with this prefix is treated as a failure: lambdaError takes over the
                // dialog and nothing is parsed, so the chart stays empty after the earlier
                // removal.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                Gson gson = new Gson();
                // The JSON array is parsed into beans; the formatter is created from the list
                // first, then the line is built from it and added in white.
                dataList = gson.fromJson(result, new TypeToken<ArrayList<HydroProDeviceLogJsonBean>>() {
                }.getType());
                lineChartManager.createHydroProDeviceLogXYFormatter(dataList);
                dataLineDataSet = lineChartManager.createHydroProDeviceLogLine(dataList, "Log");
                lineChartManager.addLine(dataLineDataSet, getColor(R.color.white));

                // Only the success path dismisses the dialog here; the error path leaves it to
                // lambdaError.
                loaddingDialog.dismiss();
            }
        });
    }
}
