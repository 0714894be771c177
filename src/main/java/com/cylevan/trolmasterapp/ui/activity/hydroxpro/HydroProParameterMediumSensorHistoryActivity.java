/*
 * Draws history line charts of moisture, medium EC and medium temperature for one medium zone, or
 * for one node inside a zone, of the device given by the Intent. onCreate reads the Intent extras
 * and sets up the spinner, the chart and the listeners, and onStart resets the date and time
 * buttons to now and loads data. The duration radio buttons, the date and time pickers and the
 * spinner each build an end timestamp from the button texts and call getHistoryData.
 * getHistoryData resets which series are shown, then asks LambdaUtils for the range, or parses a
 * built-in JSON list in demo mode, and passes the items through setHistoryData to setLineChart.
 * The button texts hold the current end time, zoneIndex, nodeIndex and defIndex hold the
 * selection, isfirst gates the spinner, and the three LineDataSet fields are rebuilt on each load.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.HistoricalChartSpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.HydroProLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * Zone 参数的zone和node的传感器历史曲线
 * zonetype:zone类型都是medium
 */
public class HydroProParameterMediumSensorHistoryActivity extends BaseActivity {
    //boolean
    private boolean isNode = false;
    /**
     * Spinner fires onItemSelected once on its own when the adapter is first laid out, and that
     * call must not trigger a second fetch. This flag stays true until the first history request
     * returns, so spinner changes are ignored until then.
     */
    private boolean isfirst = true;
    /**
     * When true, getHistoryData skips the network and the loading dialog and charts a fixed JSON
     * list built into that method, and the spinner listener ignores selections.
     */
    private boolean isDemo;

    //String
    private String mac;
    /**
     * Sent as "zoneindex" in every request and passed to setLineChartVisibility by getHistoryData.
     * In zone mode the spinner overwrites it; in node mode it keeps the value from the Intent.
     */
    private String zoneIndex;
    /**
     * Holds the spinner's current entry in both modes, and setLineChart looks it up in data to
     * decide whether the EC and temperature lines are drawn. It starts equal to zoneIndex.
     */
    private String defIndex;
    /**
     * "-1" means no node is selected, and then "nodeindex" is left out of the request. In node
     * mode the first initData replaces it with the first spinner entry.
     */
    private String nodeIndex = "-1";
    /**
     * Unit labels from the Intent, used here only by the mark view through setUnit in
     * initLineChart.
     */
    private String tempUnit;
    private String ecUnit;

    //view
    private CheckBox cb_moist, cb_medium_ec, cb_medium_temp;
    private Button btn_date, btn_time;
    private ImageButton ib_back;
    private Spinner spinner;
    private RadioGroup rg_duration;

    //Chart
    private LineChart line_chart;
    private HydroProLineChartMarkView lineChartMarkView;
    private LineChartManager lineChartManager;
    /**
     * Series from the latest load, and the checkbox and spinner listeners add or remove these
     * exact objects. The EC and temperature sets are reassigned only when the type check in
     * setLineChart passes, so otherwise they keep what an earlier load built.
     */
    private LineDataSet moistLineDataSet, mediumECLineDataSet, mediumTempLineDataSet;

    /**
     * Index strings shown in the spinner. The selected position is read back from this list, it
     * supplies the keys looked up in data, and in node mode entry 0 is the default node.
     */
    private ArrayList<String> zone_name;//spinnerList

    //class
    private LoaddingDialog loaddingDialog;
    /**
     * Most recently parsed history response, from either the network reply or the demo JSON.
     */
    private HydroProHistoryJsonBean hydroProZoneJsonBean;
    //key:zoneIndex, value的Type为"1"时显示Medium EC和Medium Temp
    private HashMap<String, HydroProJsonBean.WCS2A_NodeData> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_parameter_medium_sensor_history);
        // 从Intent中获取数据
        Intent intent = getIntent();
        mac = intent.getStringExtra("mac");
        zoneIndex = intent.getStringExtra("zoneIndex");
        isNode = intent.getBooleanExtra("isNode", false);
        tempUnit = intent.getStringExtra("TempUnit");
        ecUnit = intent.getStringExtra("ECUnit");
        // These are unchecked casts of Serializable extras. zone_name must be non-empty in node
        // mode, and in zone mode data must have an entry for every zone index used, because
        // initData and setLineChartVisibility read them without checks.
        zone_name = (ArrayList<String>) intent.getSerializableExtra("zone_name");
        data = (HashMap<String, HydroProJsonBean.WCS2A_NodeData>) intent.getSerializableExtra("data");

        // Both modes start from the Intent's zone index, so the first setLineChart call looks up
        // that zone's type.
        defIndex = zoneIndex;
        // initView must run first, because the adapter, chart and listener setup all use the views
        // it finds. Fetching waits for onStart, by which time all of these exist.
        initView();
        initAdapter();
        initLineChart();
        initClick();
    }

    /**
     * This runs on every return to the foreground. The date and time buttons are reset to now and
     * the checked range is fetched again, and whatever date or time was picked before is lost.
     */
    @Override
    protected void onStart() {
        super.onStart();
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
        // One dialog instance is reused by every request: shown before each fetch, then dismissed
        // on success or switched to its error display on failure.
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * 初始化spinner
     */
    private void initAdapter() {
        //初始化adapter
        HistoricalChartSpinnerAdapter adapter = new HistoricalChartSpinnerAdapter(this, zone_name, zoneIndex, isNode);
        spinner.setAdapter(adapter);
    }

    /**
     * 初始化Chart
     */
    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        // The mark view returned here is the one that the checkbox listeners,
        // setLineChartVisibility and setLineChart later update. Its item names are the same
        // "Moist", "Medium EC" and "Medium Temp" labels used for the lines and ToolUtils lists.
        lineChartMarkView = lineChartManager.initHydroProMarkView();
        lineChartMarkView.setUnit(tempUnit, ecUnit);
        lineChartManager.createLineData();
    }

    /**
     * 点击事件
     */
    private void initClick() {
        //返回按钮
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //从左到右监听checkBox
        cb_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // setLineChartVisibility calls setChecked, which also fires this listener. The
                // isPressed check limits the listener to user taps, so those changes made in code
                // add or remove no lines here.
                if (!cb_moist.isPressed()) return;
                if (isChecked) {
                    //true要添加这条线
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
                // Same user-tap guard as the moisture box, for the EC line.
                if (!cb_medium_ec.isPressed()) return;
                if (isChecked) {
                    //true要添加这条线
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
                // Same user-tap guard as the moisture box, for the temperature line.
                if (!cb_medium_temp.isPressed()) return;
                if (isChecked) {
                    //true要添加这条线
                    lineChartManager.addLine(mediumTempLineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
                    lineChartMarkView.setItemsVisibility("Medium Temp", true);
                } else {
                    lineChartManager.removeLine(mediumTempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Medium Temp", false);
                }
            }
        });

        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                //获取当前date+time(h:mm a --> stamp)
                long timeToStamp = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(),
                        getString(R.string.date) + " " + getString(R.string.time));

                //下面的请求历史记录都是获取时间戳之前的数据
                switch (checkedId) {
                    // Each option maps to a (unit, period) pair: hour is (5, 0), week is (4, 1)
                    // and month is (2, 2). The same mapping is repeated in initData and in the
                    // radio, date, time and spinner listeners, and it must stay identical in all
                    // five places.
                    case R.id.rb_hour: {
                        //获取数据
                        getHistoryData(timeToStamp, 5, 0);
                    }
                    break;
                    case R.id.rb_month: {
                        //获取数据
                        getHistoryData(timeToStamp, 2, 2);
                    }
                    break;
                    case R.id.rb_week: {
                        //获取数据
                        getHistoryData(timeToStamp, 4, 1);
                    }
                    break;
                }

            }
        });

        //选择日期点击事件
        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 创建 PopupWindow
                HydroDatePickerHistoryPopuWindow popupWindow = new HydroDatePickerHistoryPopuWindow(HydroProParameterMediumSensorHistoryActivity.this);

                // 显示 PopupWindow 在指定位置
                popupWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                // The picker opens on the date currently shown on the button. The time button is
                // read only after confirmation, when the timestamp is built.
                popupWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
                popupWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long selectedDate) {
                        String date;
                        if (selectedDate != 0) {
                            //当前selectedDate不为0,设置日期,刷新图表
                            date = TimeUtil.timeStampToDate(selectedDate, getString(R.string.date));
                            //设置日期
                            btn_date.setText(date);
                        } else {
                            //当前selectedDate为0,使用之前的日期,不去设置Button的文字,刷新图表
                            date = btn_date.getText().toString();
                        }
                        //获取当前date+time(h:mm a --> stamp)
                        long timeToStamp = TimeUtil.timeToStamp(date + " " + btn_time.getText().toString(),
                                getString(R.string.date) + " " + getString(R.string.time));

                        //下面的请求历史记录都是获取时间戳之前的数据
                        //区分应该获取哪个时间的数据
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            // No case matches when no radio button is checked, and then nothing is
                            // fetched. initData instead falls back to the hour range.
                            case R.id.rb_hour: {
                                //获取数据
                                getHistoryData(timeToStamp, 5, 0);
                            }
                            break;
                            case R.id.rb_month: {
                                //获取数据
                                getHistoryData(timeToStamp, 2, 2);
                            }
                            break;
                            case R.id.rb_week: {
                                //获取数据
                                getHistoryData(timeToStamp, 4, 1);
                            }
                            break;
                        }
                    }
                });
            }
        });

        //选择时间点击事件
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HydroTimePickerHistoryPopuWindow popupWindow = new HydroTimePickerHistoryPopuWindow(HydroProParameterMediumSensorHistoryActivity.this);
                //根据当前时间设置默认时间
                popupWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
                popupWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
                popupWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String selectedTime) {
                        // The stamp below is built from selectedTime directly, and the button
                        // shows the same text. It must parse with the R.string.time pattern joined
                        // to the date text, or timeToStamp cannot read it.
                        btn_time.setText(selectedTime);

                        //获取当前时间,进行刷新图表
                        long timeToStamp = TimeUtil.timeToStamp(
                                btn_date.getText().toString() + " " + selectedTime, getString(R.string.date) + " " + getString(R.string.time)
                        );

                        //下面的请求历史记录都是获取时间戳之前的数据
                        //区分应该获取哪个时间的数据
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour: {
                                //获取数据
                                getHistoryData(timeToStamp, 5, 0);
                            }
                            break;
                            case R.id.rb_month: {
                                //获取数据
                                getHistoryData(timeToStamp, 2, 2);
                            }
                            break;
                            case R.id.rb_week: {
                                //获取数据
                                getHistoryData(timeToStamp, 4, 1);
                            }
                            break;
                        }
                    }
                });
            }
        });

        //监听spinner,改变数据
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //是否为demo模式
                if (isDemo) return;

                //判断是不是第一次进界面自动调用的
                if (isfirst) return;

                //清除原来的线条
                if (moistLineDataSet != null) {
                    // Lines from the previous selection are dropped before the new index is
                    // requested, so they are not left on the chart while the new data loads or if
                    // it fails.
                    lineChartManager.removeLine(moistLineDataSet);
                }
                if (mediumECLineDataSet != null) {
                    lineChartManager.removeLine(mediumECLineDataSet);
                }
                if (mediumTempLineDataSet != null) {
                    lineChartManager.removeLine(mediumTempLineDataSet);
                }

                // In zone mode the selection changes the requested zone. In node mode zoneIndex
                // stays fixed and only nodeindex changes, so the request becomes that node within
                // the Intent's zone.
                if (!isNode) {
                    //进来是zone
                    zoneIndex = zone_name.get(position);
                    defIndex = zone_name.get(position);
                } else {
                    //进来是node
                    defIndex = zone_name.get(position);
                    nodeIndex = zone_name.get(position);
                }
                //设置hydroProMarkView
                setLineChartVisibility(defIndex);

                //获取日期
                String date = btn_date.getText().toString();
                //获取时间(h:mm a)
                String time = btn_time.getText().toString();
                //转换成时间戳
                long timeToStamp = TimeUtil.timeToStamp(date + " " + time, getString(R.string.date) + " " + getString(R.string.time));

                //区分应该获取哪个时间的数据
                switch (rg_duration.getCheckedRadioButtonId()) {
                    case R.id.rb_hour: {
                        //获取数据
                        getHistoryData(timeToStamp, 5, 0);
                    }
                    break;
                    case R.id.rb_month: {
                        //获取数据
                        getHistoryData(timeToStamp, 2, 2);
                    }
                    break;
                    case R.id.rb_week: {
                        //获取数据
                        getHistoryData(timeToStamp, 4, 1);
                    }
                    break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * 初始化数据,把当前日期和时间显示在屏幕上,并获取历史数据
     */
    private void initData() {
        //设置按钮上的日期和时间(最初进入的时间,当前时间)
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        // The fetch below uses TimeUtil.getCurrentMillis() rather than parsing these texts, so the
        // first range ends at the current instant, not at the minute shown on the button.
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));

        // Node mode starts on the first spinner entry until another node is selected. The fetch
        // below asks for the checked range ending now.
        if (isNode && nodeIndex.equals("-1")) {
            nodeIndex = zone_name.get(0);
        }

        //默认显示hour的数据参数
        switch (rg_duration.getCheckedRadioButtonId()) {
            case R.id.rb_month: {
                getHistoryData(TimeUtil.getCurrentMillis(), 2, 2);
            }
            break;
            case R.id.rb_week: {
                getHistoryData(TimeUtil.getCurrentMillis(), 4, 1);
            }
            break;
            // The default branch also covers the case where no button is checked, so every
            // initData call issues a request, using the hour pair (5, 0).
            default: {
                getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
            }
            break;
        }
    }

    /**
     * Resets the checkboxes and mark view items for the given index and removes the current lines,
     * so the next setLineChart draws from scratch. In zone mode data.get(index) must not be null;
     * in node mode isNode short-circuits and data is not read. For example, in zone mode where
     * data.get("2").getType() is "0", the EC and temperature boxes end up unchecked and hidden and
     * only Moist stays checked.
     */
    private void setLineChartVisibility(String index) {
        //判断是否是node，判断Type，设置Medium Temp和EC是否可见
        if ((isNode) || data.get(index).getType().equals("1")) {
            //是Node或者Type为1，显示Medium Temp和EC
            lineChartMarkView.setItemsVisibility("Medium Temp", true);
            lineChartMarkView.setItemsVisibility("Medium EC", true);
            cb_medium_ec.setVisibility(View.VISIBLE);
            cb_medium_temp.setVisibility(View.VISIBLE);
            // These setChecked calls fire the checkbox listeners, which return early because no
            // box is pressed, so only the checked state changes.
            cb_medium_ec.setChecked(true);
            cb_medium_temp.setChecked(true);
            if (mediumECLineDataSet != null) lineChartManager.removeLine(mediumECLineDataSet);
            if (mediumTempLineDataSet != null)
                lineChartManager.removeLine(mediumTempLineDataSet);
        } else {
            //不显示Medium Temp和EC
            lineChartMarkView.setItemsVisibility("Medium Temp", false);
            lineChartMarkView.setItemsVisibility("Medium EC", false);
            cb_medium_ec.setChecked(false);
            cb_medium_temp.setChecked(false);
            // INVISIBLE keeps the boxes' layout space, so the row does not shift when the selected
            // zone's type changes.
            cb_medium_ec.setVisibility(View.INVISIBLE);
            cb_medium_temp.setVisibility(View.INVISIBLE);
        }

        cb_moist.setChecked(true);
        lineChartMarkView.setItemsVisibility("Moist", true);

        //删除原有的line,重新刷新一次数据,而不是在原有的基础上添加数据
        if (moistLineDataSet != null)
            lineChartManager.removeLine(moistLineDataSet);
    }

    /**
     * 获取历史数据
     *
     * @param stampDate   当前时间戳
     * @param unit        往前推算的时间单位(Calendar字段)
     * @param periodIndex period
     */
    private void getHistoryData(long stampDate, int unit, int periodIndex) {

        //根据Type设置Chart序列的可见性
        setLineChartVisibility(zoneIndex);

        // Demo mode ignores stampDate, unit and periodIndex and never shows the loading dialog, so
        // every range, date and time charts the same fixed points.
        if (isDemo) {
            //是demo，走假数据
            //解析整块数据
            String itemJson = "{\"Items\":[{\"co2\":\"1258\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"2.54\",\"mac\":\"Mac\",\"timestamp\":1663133400,\"mst\":\"100.0\",\"hy\":\"36.1\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-14 13:30:00\",\"tp\":\"84.0\"},{\"co2\":\"1267\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"2.55\",\"mac\":\"Mac\",\"timestamp\":1663133700,\"mst\":\"100.0\",\"hy\":\"35.9\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-14 13:35:00\",\"tp\":\"84.0\"},{\"co2\":\"571\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.45\",\"mac\":\"Mac\",\"timestamp\":1663197300,\"mst\":\"100.0\",\"hy\":\"39.3\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 07:15:00\",\"tp\":\"95.2\"},{\"co2\":\"568\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.44\",\"mac\":\"Mac\",\"timestamp\":1663197600,\"mst\":\"100.0\",\"hy\":\"39.4\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 07:20:00\",\"tp\":\"95.2\"},{\"co2\":\"543\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.43\",\"mac\":\"Mac\",\"timestamp\":1663200300,\"mst\":\"100.0\",\"hy\":\"39.5\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:05:00\",\"tp\":\"95.2\"},{\"co2\":\"542\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.43\",\"mac\":\"Mac\",\"timestamp\":1663200600,\"mst\":\"100.0\",\"hy\":\"39.6\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:10:00\",\"tp\":\"95.2\"},{\"co2\":\"540\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.44\",\"mac\":\"Mac\",\"timestamp\":1663200900,\"mst\":\"100.0\",\"hy\":\"39.4\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:15:00\",\"tp\":\"95.2\"},{\"co2\":\"535\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.45\",\"mac\":\"Mac\",\"timestamp\":1663202100,\"mst\":\"100.0\",\"hy\":\"39.2\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:35:00\",\"tp\":\"95.2\"},{\"co2\":\"526\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.45\",\"mac\":\"Mac\",\"timestamp\":1663203300,\"mst\":\"100.0\",\"hy\":\"39.2\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:55:00\",\"tp\":\"95.2\"},{\"co2\":\"804\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"3.13\",\"mac\":\"Mac\",\"timestamp\":1663207800,\"mst\":\"100.0\",\"hy\":\"32.9\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 10:10:00\",\"tp\":\"88.9\"},{\"co2\":\"989\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"2.59\",\"mac\":\"Mac\",\"timestamp\":1663216800,\"mst\":\"100.0\",\"hy\":\"35.7\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 12:40:00\",\"tp\":\"84.3\"},{\"co2\":\"1078\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"2.58\",\"mac\":\"Mac\",\"timestamp\":1663219500,\"mst\":\"100.0\",\"hy\":\"35.2\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 13:25:00\",\"tp\":\"83.9\"}]}";
            Gson gson = new Gson();
            hydroProZoneJsonBean = gson.fromJson(itemJson, HydroProHistoryJsonBean.class);
            setHistoryData(hydroProZoneJsonBean.getItems());
            return;
        }

        //显示loadding
        loaddingDialog.show();

        //与stampDate差值的时间
        Date dateAfterTime = TimeUtil.getDateAfterTime(stampDate, -1, unit);

        // The request always sends zonetype "medium", together with the device mac and zoneindex;
        // nodeindex is added only when a node is selected.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mac", mac);
        params.put("zonetype", "medium");
        params.put("zoneindex", zoneIndex);
        if (!nodeIndex.equals("-1")) {
            //nodeIndex存在的情况下才加入参数
            params.put("nodeindex", nodeIndex);
        }

        //需要/1000,参数单位应该是秒,而不是毫秒!!! getTime返回毫秒
        //起始时间
        params.put("beginpoint", dateAfterTime.getTime() / 1000);
        //结束时间
        params.put("endpoint", stampDate / 1000);
        // The begin and end points are in seconds. For example, a stampDate of 1663219500000 ms
        // becomes an endpoint of 1663219500. period carries the radio button's index, 0, 1 or 2,
        // alongside them.
        params.put("period", periodIndex);
        // The callback gets either the JSON body or a string starting with "LambdaUtilsError:".
        // Only the success path reaches setHistoryData, which also clears isfirst.
        LambdaUtils.getInstance().pro_hydro_query_history_record_v2(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    //显示失败
                    isfirst = false;
                    loaddingDialog.lambdaError();
                } else {
                    //显示成功
                    //解析整块数据
                    Gson gson = new Gson();
                    hydroProZoneJsonBean = gson.fromJson(result, HydroProHistoryJsonBean.class);
                    setHistoryData(hydroProZoneJsonBean.getItems());
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    private ArrayList<ArrayList<Float>> arrayList = new ArrayList<>();

    /**
     * 设置历史数据到LineChart
     *
     * @param items List数据
     */
    private void setHistoryData(List<HydroProHistoryJsonBean.ItemsDTO> items) {
        //清除之前的
        arrayList.clear();
        // The spinner starts reacting once the first result arrives, even an empty one.
        isfirst = false;
        //防止items为空
        if (items.isEmpty()) return;

        //判断数据是否为NA
        ListIterator<HydroProHistoryJsonBean.ItemsDTO> iterator = items.listIterator();

        // Values are rewritten in place on the list's objects, so the mark view and ToolUtils
        // later see "0" where a reading was null or "65535".
        while (iterator.hasNext()) {
            HydroProHistoryJsonBean.ItemsDTO next = iterator.next();

            //遍历历史数据，把65535转为0
            if (next.getMst() == null || next.getMst().equals("65535")) {
                next.setMst("0");
            }
            if (next.getMedium_ec() == null || next.getMedium_ec().equals("65535")) {
                next.setMedium_ec("0");
            }
            if (next.getMedium_tp() == null || next.getMedium_tp().equals("65535")) {
                next.setMedium_tp("0");
            }
        }

        //设置LineChart
        setLineChart(items);
    }

    /**
     * 设置线条,根据isNode和Type来添加想要显示的数据
     *
     * @param items 历史数据
     */
    private void setLineChart(List<HydroProHistoryJsonBean.ItemsDTO> items) {
        // Each series' values are passed to createLine_HCS_2_medium together with their max and
        // min. Collections.max and min throw on an empty collection, which is why setHistoryData
        // returns early for empty items.
        List<Float> moist_data = ToolUtils.getHydroProHistoryList(items, "Moist");
        Float moist_data_max = Collections.max(moist_data);
        Float moist_data_min = Collections.min(moist_data);

        List<Float> medium_ec_data = ToolUtils.getHydroProHistoryList(items, "Medium EC");
        Float ec_data_max = Collections.max(medium_ec_data);
        Float ec_data_min = Collections.min(medium_ec_data);

        List<Float> medium_temp_data = ToolUtils.getHydroProHistoryList(items, "Medium Temp");
        Float medium_temp_data_max = Collections.max(medium_temp_data);
        Float medium_temp_data_min = Collections.min(medium_temp_data);

        lineChartMarkView.setData(items);
        lineChartManager.createHydroProXYFormatter(items);

        // Moisture is drawn for every zone and node; only the EC and temperature lines depend on
        // the type check below.
        moistLineDataSet = lineChartManager.createLine_HCS_2_medium(moist_data, "Moist", moist_data_max, moist_data_min);
        lineChartManager.addLine(moistLineDataSet, getColor(R.color.medium_moist), getDrawable(R.drawable.history_color_medium_moist));

        //1.进来是Node,显示3个传感器的数据
        //2.进来是Zone, type为1, 显示3个传感器的数据
        //  进来是Zone, type不为1, 不显示MediumEc和Temp
        if (isNode || data.get(defIndex).getType().equals("1")) {
            // This test must match the one in setLineChartVisibility, which made the EC and
            // temperature boxes visible and checked. In zone mode defIndex and zoneIndex hold the
            // same value, so both checks read the same data entry.
            mediumECLineDataSet = lineChartManager.createLine_HCS_2_medium(medium_ec_data, "Medium EC", ec_data_max, ec_data_min);
            lineChartManager.addLine(mediumECLineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));
            mediumTempLineDataSet = lineChartManager.createLine_HCS_2_medium(medium_temp_data, "Medium Temp", medium_temp_data_max, medium_temp_data_min);
            lineChartManager.addLine(mediumTempLineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
        }
    }
}
