/*
 * Shows one device's history log as a line chart for a chosen end moment and time span. onCreate
 * builds the views and the chart, reads mac and devicePos from the intent into a shared query map,
 * then loads data ending now. The duration radio group, the date picker and the time picker each
 * rebuild the end moment from the two button labels and call getHistoryData with the number pair
 * tied to the checked span. getHistoryData removes the previous line, writes begin, end and period
 * into the map, queries the backend, and on success parses the JSON into beans and draws a fresh
 * line. The map and the current data set are shared by every request, so only one line is on the
 * chart at a time.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceLogJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerPopuWindow;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HydroProDeviceLogTS3Activity extends AppCompatActivity {
    private ImageButton ib_back;                    // 返回Button
    private LineChart line_chart;                   // LineChart
    private RadioGroup rg_duration;                 // 历史记录的时间跨度:小时，周，月
    private Button btn_date;                        // 选择日期
    private Button btn_time;                        // 选择时间
    private TextView tv_pos;                        // 显示设备号
    private LineChartManager lineChartManager;      // 画图的控制器
    /**
     * The line currently on the chart. It stays null until the first successful response, and
     * getHistoryData removes it before each new query.
     */
    private LineDataSet dataLineDataSet;            // DataSet
    /**
     * Holds the mac and devicePos written once in initData. The beginpoint, endpoint and period
     * keys are overwritten on every query, so the device keys carry over between requests.
     */
    private HashMap<String, Object> map = new HashMap<>(); // 查询数据的条件
    private LoaddingDialog loaddingDialog;          // 加载对话框
    private String mac, devicePos;                  // mac，设备的编号
    private ArrayList<HydroProDeviceLogJsonBean> dataList; // 查询得到的数据list

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_device_log_ts3);
        // Order matters: initData calls getHistoryData at once, which needs loaddingDialog from
        // initView and lineChartManager from initLineChart.
        initView();
        initLineChart();
        initData();
        initClick();
    }

    /**
     * 初始化View
     */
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
        // The Y range of -1.0 to 3.0 is fixed here once and is not changed by later queries.
        lineChartManager.initHydroProDeviceLogLineChart(-1.0F, 3.0F);
        // The line data is created before any addLine call in getHistoryData.
        lineChartManager.createLineData();
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        devicePos = getIntent().getStringExtra("devicePos");
        tv_pos.setText(devicePos);
        map.put("mac", mac);
        map.put("devicePos", devicePos);
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        // The first load ends at the current time and uses the same (5, 0) pair as the hour
        // option.
        getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
    }

    private void initClick() {
        //back
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // radioGroup 的 checkedChange 事件
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The end moment is rebuilt from both labels and parsed with the combined date and
                // time patterns. Each label must therefore keep the format of its string resource.
                String time = btn_date.getText().toString() + " " + btn_time.getText().toString();
                String pattern = getString(R.string.date) + " " + getString(R.string.time);
                long endpoint = TimeUtil.timeToStamp(time, pattern);
                // Each option maps to a pair: hour gives (5, 0), week gives (4, 1) and month gives
                // (2, 2). There is no default case, so any other id starts no query.
                switch (checkedId) {
                    case R.id.rb_hour:
                        getHistoryData(endpoint, 5, 0);
                        break;
                    case R.id.rb_week:
                        getHistoryData(endpoint, 4, 1);
                        break;
                    case R.id.rb_month:
                        getHistoryData(endpoint, 2, 2);
                        break;
                }
            }
        });
        // choiceDate 的 popuwindow 的 click 事件
        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroDatePickerPopuWindow hydroDatePickerPopuWindow = new HydroDatePickerPopuWindow(HydroProDeviceLogTS3Activity.this);
                // The popup is shown first and then preset with the date parsed from the current
                // label.
                hydroDatePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                String date = btn_date.getText().toString();
                String pattern = getString(R.string.date);
                long dateStamp = TimeUtil.timeToStamp(date, pattern);
                hydroDatePickerPopuWindow.setDate(dateStamp);
                hydroDatePickerPopuWindow.setOnConfirmClickListener(new HydroDatePickerPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long date) {
                        String dateStr;
                        long time;
                        // 获得 date
                        if (date != 0) {
                            dateStr = TimeUtil.timeStampToDate(date, getString(R.string.date));
                            btn_date.setText(dateStr);
                        } else {
                            dateStr = btn_date.getText().toString();
                        }
                        // 获得 dateStamp
                        String timeStr = btn_time.getText().toString();
                        String timeStamp = dateStr + " " + timeStr;
                        String timePattern = getString(R.string.date) + " " + getString(R.string.time);
                        time = TimeUtil.timeToStamp(timeStamp, timePattern);
                        // The span is read again at confirm time. getCheckedRadioButtonId returns
                        // -1 when nothing is checked, which matches no case, so nothing loads.
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                getHistoryData(time, 5, 0);
                                break;
                            case R.id.rb_week:
                                getHistoryData(time, 4, 1);
                                break;
                            case R.id.rb_month:
                                getHistoryData(time, 2, 2);
                                break;
                        }
                    }
                });
            }
        });
        // choiceTime 的 popuwindows 的 click 事件
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroTimePickerPopuWindow hydroTimePickerPopuWindow = new HydroTimePickerPopuWindow(HydroProDeviceLogTS3Activity.this);
                String time = btn_time.getText().toString();
                String pattern = "h:mm a";
                // The label is parsed back into a Date only to preset the picker. The chosen value
                // comes back as a ready-formatted string.
                Date date = TimeUtil.getDate(time, pattern);
                hydroTimePickerPopuWindow.setDate(date);
                hydroTimePickerPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                hydroTimePickerPopuWindow.setOnConfirmClickListener(new HydroTimePickerPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        // The returned string goes straight into the label and is then joined with
                        // the date label. It must therefore parse with the resource time pattern.
                        btn_time.setText(time);
                        long dateStamp;
                        String date = btn_date.getText().toString();
                        String timeStamp = date + " " + time;
                        String timePattern = getString(R.string.date) + " " + getString(R.string.time);
                        dateStamp = TimeUtil.timeToStamp(timeStamp, timePattern);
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

    // 获取历史记录
    private void getHistoryData(long endPoint, int calendar, int period) {
        // The dialog is shown before the request and dismissed only on success. On an error
        // string, lambdaError is called instead.
        loaddingDialog.show();
        // Removing the old set first keeps consecutive queries from stacking lines on the chart.
        if (dataLineDataSet != null) {
            lineChartManager.removeLine(dataLineDataSet);
        }
        // The begin moment is one unit of the given calendar amount before endPoint, as computed
        // by TimeUtil.
        Date beginPoint = TimeUtil.getDateAfterTime(endPoint, -1, calendar);
        // Both bounds are sent in whole seconds, and integer division truncates. For example,
        // 1500123 ms becomes 1500 and 1499999 ms becomes 1499.
        map.put("beginpoint", beginPoint.getTime() / 1000);
        map.put("endpoint", endPoint / 1000);
        map.put("period", period);
        LambdaUtils.getInstance().pro_hydro_query_data_record_device(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Failures arrive as a result string with this prefix rather than as an exception.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    Type type = new TypeToken<ArrayList<HydroProDeviceLogJsonBean>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // The formatter is built from the same list before the line, so the X-axis
                    // labels line up with the plotted points.
                    dataList = gson.fromJson(result, type);
                    lineChartManager.createHydroProDeviceLogTS3XYFormatter(dataList);
                    dataLineDataSet = lineChartManager.createHydroProDeviceLogTS3Line(dataList, "Log");
                    // The new set is stored in dataLineDataSet above, so the next query can remove
                    // it.
                    lineChartManager.addLine(dataLineDataSet, getColor(R.color.white));
                    loaddingDialog.dismiss();
                }
            }
        });
    }
}
