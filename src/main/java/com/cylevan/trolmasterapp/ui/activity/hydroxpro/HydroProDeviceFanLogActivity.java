/*
 * Shows one device's logged history as a single line chart over a window that ends at a date and
 * time the user picks. onCreate binds the views, sets up the chart manager, reads the device
 * identity from the launching Intent and sends a first query that ends now. The radio group, the
 * date picker and the time picker each rebuild the end timestamp from the two buttons' texts and
 * query again. Every query goes through getHistoryData, which reuses one parameter map, removes
 * the line drawn before and draws the parsed response.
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

public class HydroProDeviceFanLogActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_pos;
    private TextView tv_1;
    private TextView tv_2;
    private LineChart line_chart;
    private LineChartManager lineChartManager;
    private RadioGroup rg_duration;
    /**
     * Request parameters shared by every query: mac and devicePos are put once in initData, while
     * beginpoint, endpoint and period are overwritten on each getHistoryData call.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private String mac;
    private String devicePos;
    private Button btn_date;
    private Button btn_time;
    /**
     * Last parsed response, replaced as a whole by each successful query.
     */
    private ArrayList<HydroProDeviceLogJsonBean> dataList;
    /**
     * The line now on the chart, kept so the next query can remove it before adding its
     * replacement; null until the first successful response.
     */
    private LineDataSet dataLineDataSet;
    private String deviceName;
    private String deviceType;
    private LoaddingDialog loaddingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_device_fan_log);

        // Order matters: initData reads views bound in initView, and its first query uses the
        // chart manager and the loading dialog, so both setup calls must run before it; listeners
        // are attached last.
        initView();
        initLineChart();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_pos = findViewById(R.id.tv_pos);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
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
        lineChartManager.initHydroProDeviceFanLogLineChart(-10, 100);
        lineChartManager.createLineData();
    }

    private void initData() {
        Intent intent = getIntent();
        mac = intent.getStringExtra("mac");
        devicePos = intent.getStringExtra("devicePos");
        deviceType = intent.getStringExtra("deviceType");
        deviceName = intent.getStringExtra("deviceName");
        // deviceType is dereferenced directly, so the launching Intent must carry it; for "255"
        // the two labels are hidden and the heading shows deviceName, otherwise the labels are
        // shown and the heading shows devicePos.
        if (deviceType.equals("255")) {
            tv_1.setVisibility(View.GONE);
            tv_2.setVisibility(View.GONE);
            tv_pos.setText(deviceName);
        } else {
            tv_1.setVisibility(View.VISIBLE);
            tv_2.setVisibility(View.VISIBLE);
            tv_pos.setText(devicePos);
        }
        map.put("mac", mac);
        map.put("devicePos", devicePos);
        //初始化开始时间
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        // Both buttons are filled with the same date and time patterns that the listeners later
        // join and parse, so their combined text parses back into a timestamp.
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        // The first query ends at the current time and uses the same amount and period pair as the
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
        // Rebuilds the end timestamp from the date and time texts joined by a space and parsed
        // with the matching combined pattern, then maps the option to a fixed pair: rb_hour sends
        // amount 5 with period 0, rb_week 4 with 1, rb_month 2 with 2; any other id sends nothing.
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
                HydroDatePickerPopuWindow hydroDatePickerPopuWindow = new HydroDatePickerPopuWindow(HydroProDeviceFanLogActivity.this);
                hydroDatePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                // Seeds the picker with the button's current date parsed back into a timestamp.
                hydroDatePickerPopuWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
                hydroDatePickerPopuWindow.setOnConfirmClickListener(new HydroDatePickerPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long date) {
                        String dateStr = "";
                        // A zero from the picker leaves the button text as it is and reuses it, so
                        // confirming still re-queries with the unchanged date and the current time
                        // text.
                        if (date != 0) {
                            dateStr = TimeUtil.timeStampToDate(date, getString(R.string.date));
                            btn_date.setText(dateStr);
                        } else {
                            dateStr = btn_date.getText().toString();
                        }
                        long timeToStamp = TimeUtil.timeToStamp(dateStr + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                        // Reuses the checked option's parameters; with no option checked
                        // getCheckedRadioButtonId returns -1 and no query is sent.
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
                HydroTimePickerPopuWindow hydroTimePickerPopuWindow = new HydroTimePickerPopuWindow(HydroProDeviceFanLogActivity.this);
                // The button text is parsed with the fixed pattern "h:mm a" to preset the picker.
                hydroTimePickerPopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
                hydroTimePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                hydroTimePickerPopuWindow.setOnConfirmClickListener(new HydroTimePickerPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String date) {
                        // The picker's string goes straight into the button and into the
                        // timestamp, so it has to match the R.string.time pattern for the parse to
                        // succeed.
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
        // The dialog is shown and the old line removed before the request, so the chart never
        // holds more than one line at a time.
        loaddingDialog.show();
        if (dataLineDataSet != null) {
            lineChartManager.removeLine(dataLineDataSet);
        }
        // The window start comes from TimeUtil.getDateAfterTime applied to the end time with -1
        // and amount; both bounds are sent in whole seconds, truncated by integer division, so
        // 90500 ms becomes 90.
        Date begin = TimeUtil.getDateAfterTime(time, -1, amount);
        map.put("beginpoint", begin.getTime() / 1000);
        map.put("endpoint", time / 1000);
        map.put("period", dateType);

        LambdaUtils.getInstance().pro_hydro_query_data_record_device(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Error replies carry this prefix; lambdaError handles the dialog and the method
                // returns before parsing, leaving the chart without a line because the old one was
                // already removed.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                Gson gson = new Gson();
                // Parses the reply as a JSON array of beans; the formatter is created from this
                // list before the line is built from the same list and added in white.
                dataList = gson.fromJson(result, new TypeToken<ArrayList<HydroProDeviceLogJsonBean>>() {
                }.getType());
                lineChartManager.createHydroProDeviceFanLogXYFormatter(dataList);
                dataLineDataSet = lineChartManager.createHydroProDeviceFanLogLine(dataList, "Log");
                lineChartManager.addLine(dataLineDataSet, getColor(R.color.white));

                // Dismissed only on the success path; on error the dialog is left to lambdaError.
                loaddingDialog.dismiss();
            }
        });
    }
}
