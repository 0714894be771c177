/*
 * Shows past sensor readings of one device as chart lines, for a window that ends at the date and
 * time on two buttons and spans the duration picked in a radio group. Each fetch goes through
 * getHistoryData, which clears the drawn lines and loads items from a query callback or, in demo
 * mode, built-in JSON. setHistoryData then replaces sentinel values and fills time gaps in place.
 * setHistoryLine builds three data sets for historyType from the shared historyDataList and
 * nodePosition. It keeps them in fields so the checkboxes and spinner can remove or re-add them
 * without refetching.
 */
package com.cylevan.trolmasterapp.ui.activity.aquax;

import android.os.Bundle;
import android.os.Handler;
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
import com.cylevan.trolmasterapp.adapter.aquax.AquaHistorySpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.other.AquaLineChartMarkView;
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
 * onCreate sets things up in a fixed order: views, spinner adapter, chart and marker, the first
 * fetch, then listeners.
 */
public class AquaHistoryActivity extends BaseActivity implements View.OnClickListener {
    private AquaXJsonBean aquaXJsonBean;
    /**
     * historyType picks which checkboxes and lines are used. nodePosition selects whose values
     * ToolUtils extracts and is replaced when the spinner selection changes.
     */
    private String historyType, nodePosition;
    /**
     * When true, no query is sent and fixed JSON items are shown. Gap filling is skipped and the
     * spinner listener does nothing.
     */
    private boolean isDemo;

    /**
     * Filled from the intent only for the "node" type. Otherwise it keeps this empty list, so the
     * spinner adapter has no items.
     */
    private ArrayList<AquaXJsonBean.ParameterData> dataList = new ArrayList<>();
    private AquaLineChartMarkView aquaLineChartMarkView;

    private LineChartManager lineChartManager;
    /**
     * Items of the latest result. setHistoryData changes it in place (sentinels replaced, gap
     * entries inserted) and every redraw reads it. It is null before the first result and empty
     * when the last result had none.
     */
    private List<AquaXHistoryJsonBean.ItemsDTO> historyDataList;

    /**
     * Becomes false after the first non-empty result. Until then spinner selections, including the
     * one initAdapter makes, do not redraw.
     */
    private boolean isFirst = true;
    /**
     * Null until setHistoryLine first builds them and replaced on each redraw. That is why every
     * removal before a fetch or node switch checks for null.
     */
    private LineDataSet lineDataSetPH, lineDataSetEC, lineDataSetSolutionTemp, lineDataSetMoist, lineDataSetMediumTemp, lineDataSetMediumEC;

    private ImageButton ib_back;
    private CheckBox cb_ph, cb_ec, cb_solution_temp, cb_moist, cb_medium_ec, cb_medium_temp;
    private Spinner spinner;
    private RadioGroup rg_duration;
    private Button btn_date, btn_time;
    private LineChart line_chart;

    private LoaddingDialog loaddingDialog;

    /**
     * historyType must be present, since equals is called on it here and it drives the switches in
     * initData, getHistoryData and setHistoryLine.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_history);
        aquaXJsonBean = (AquaXJsonBean) getIntent().getSerializableExtra("AquaXJsonBean");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        historyType = getIntent().getStringExtra("type");
        nodePosition = getIntent().getStringExtra("node_position");
        if (historyType.equals("node")) {
            dataList = (ArrayList<AquaXJsonBean.ParameterData>) getIntent().getSerializableExtra("dataList");
        }
        // initData starts a fetch that uses aquaLineChartMarkView and lineChartManager, so
        // initLineChart must run before it. initClick comes last, so the setChecked calls in that
        // first fetch meet no listeners yet.
        initView();
        initAdapter();
        initLineChart();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        cb_ph = findViewById(R.id.cb_ph);
        cb_ec = findViewById(R.id.cb_ec);
        cb_solution_temp = findViewById(R.id.cb_solution_temp);
        cb_moist = findViewById(R.id.cb_moist);
        cb_medium_ec = findViewById(R.id.cb_medium_ec);
        cb_medium_temp = findViewById(R.id.cb_medium_temp);
        spinner = findViewById(R.id.spinner);
        rg_duration = findViewById(R.id.rg_duration);
        btn_date = findViewById(R.id.btn_date);
        btn_time = findViewById(R.id.btn_time);
        line_chart = findViewById(R.id.line_chart);
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Fills the adapter from dataList and preselects the entry whose node position equals
     * nodePosition. With no match, the spinner keeps its default selection.
     */
    private void initAdapter() {
        AquaHistorySpinnerAdapter adapter = new AquaHistorySpinnerAdapter(this, "medium", false);
        adapter.setDataList(dataList);
        spinner.setAdapter(adapter);
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getNode_position().equals(nodePosition)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * The marker view takes its units from the device bean. createLineData runs before any addLine
     * call in setHistoryLine.
     */
    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        aquaLineChartMarkView = lineChartManager.initAquaMarkView();
        aquaLineChartMarkView.setUnit(aquaXJsonBean.getTp_t(), aquaXJsonBean.getEc_t());
        lineChartManager.createLineData();
    }

    /**
     * Shows either the three reservoir checkboxes or the three medium ones, and only "node" shows
     * the spinner. An unrecognized type changes no visibility but still fetches.
     */
    private void initData() {
        switch (historyType) {
            case "reservoir":
                cb_ph.setVisibility(View.VISIBLE);
                cb_ec.setVisibility(View.VISIBLE);
                cb_solution_temp.setVisibility(View.VISIBLE);
                cb_moist.setVisibility(View.GONE);
                cb_medium_ec.setVisibility(View.GONE);
                cb_medium_temp.setVisibility(View.GONE);
                spinner.setVisibility(View.GONE);
                break;

            case "medium":
                cb_ph.setVisibility(View.GONE);
                cb_ec.setVisibility(View.GONE);
                cb_solution_temp.setVisibility(View.GONE);
                cb_moist.setVisibility(View.VISIBLE);
                cb_medium_ec.setVisibility(View.VISIBLE);
                cb_medium_temp.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.GONE);
                break;

            case "node":
                cb_ph.setVisibility(View.GONE);
                cb_ec.setVisibility(View.GONE);
                cb_solution_temp.setVisibility(View.GONE);
                cb_moist.setVisibility(View.VISIBLE);
                cb_medium_ec.setVisibility(View.VISIBLE);
                cb_medium_temp.setVisibility(View.VISIBLE);
                spinner.setVisibility(View.VISIBLE);
                break;
        }
        // The button texts are formatted with the R.string.date and R.string.time patterns and
        // later parsed back with the same patterns to get the window end. They are therefore the
        // stored end time. The first fetch uses (5, 0), the pair used for rb_hour.
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        btn_date.setOnClickListener(this);
        btn_time.setOnClickListener(this);
        // All six checkbox listeners follow one pattern. setChecked calls made in code are ignored
        // because the box is not pressed. Checking re-adds the stored data set only when history
        // data exists, unchecking removes it, and either way the marker item for that metric is
        // shown or hidden.
        cb_ph.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //只响应用户点击，忽略代码中的setChecked
                if (!cb_ph.isPressed()) {
                    return;
                }
                if (isChecked) {
                    if (hasHistoryData()) {
                        lineChartManager.addLine(lineDataSetPH, getResources().getColor(R.color.solution_ph));
                    }
                    aquaLineChartMarkView.setItemsVisibility("pH", true);
                } else {
                    lineChartManager.removeLine(lineDataSetPH);
                    aquaLineChartMarkView.setItemsVisibility("pH", false);
                }
            }
        });
        cb_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //只响应用户点击，忽略代码中的setChecked
                if (!cb_ec.isPressed()) {
                    return;
                }
                if (isChecked) {
                    if (hasHistoryData()) {
                        lineChartManager.addLine(lineDataSetEC, getResources().getColor(R.color.solution_ec));
                    }
                    aquaLineChartMarkView.setItemsVisibility("EC", true);
                } else {
                    lineChartManager.removeLine(lineDataSetEC);
                    aquaLineChartMarkView.setItemsVisibility("EC", false);
                }
            }
        });
        cb_solution_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //只响应用户点击，忽略代码中的setChecked
                if (!cb_solution_temp.isPressed()) {
                    return;
                }
                if (isChecked) {
                    if (hasHistoryData()) {
                        lineChartManager.addLine(lineDataSetSolutionTemp, getResources().getColor(R.color.solution_temp));
                    }
                    aquaLineChartMarkView.setItemsVisibility("SolutionTemp", true);
                } else {
                    lineChartManager.removeLine(lineDataSetSolutionTemp);
                    aquaLineChartMarkView.setItemsVisibility("SolutionTemp", false);
                }
            }
        });
        cb_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //只响应用户点击，忽略代码中的setChecked
                if (!cb_moist.isPressed()) {
                    return;
                }
                if (isChecked) {
                    if (hasHistoryData()) {
                        lineChartManager.addLine(lineDataSetMoist, getResources().getColor(R.color.medium_moist));
                    }
                    aquaLineChartMarkView.setItemsVisibility("Moist", true);
                } else {
                    lineChartManager.removeLine(lineDataSetMoist);
                    aquaLineChartMarkView.setItemsVisibility("Moist", false);
                }
            }
        });
        cb_medium_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //只响应用户点击，忽略代码中的setChecked
                if (!cb_medium_ec.isPressed()) {
                    return;
                }
                if (isChecked) {
                    if (hasHistoryData()) {
                        lineChartManager.addLine(lineDataSetMediumEC, getResources().getColor(R.color.medium_ec));
                    }
                    aquaLineChartMarkView.setItemsVisibility("MediumEC", true);
                } else {
                    lineChartManager.removeLine(lineDataSetMediumEC);
                    aquaLineChartMarkView.setItemsVisibility("MediumEC", false);
                }
            }
        });
        cb_medium_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //只响应用户点击，忽略代码中的setChecked
                if (!cb_medium_temp.isPressed()) {
                    return;
                }
                if (isChecked) {
                    if (lineDataSetMediumTemp != null && hasHistoryData()) {
                        lineChartManager.addLine(lineDataSetMediumTemp, getResources().getColor(R.color.medium_temp));
                    }
                    aquaLineChartMarkView.setItemsVisibility("MediumTemp", true);
                } else {
                    lineChartManager.removeLine(lineDataSetMediumTemp);
                    aquaLineChartMarkView.setItemsVisibility("MediumTemp", false);
                }
            }
        });
        // Switching node redraws from the already loaded items with the new nodePosition, without
        // fetching. The medium lines are removed first so setHistoryLine does not add a second
        // copy. Does nothing in demo mode or before the first non-empty result.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!isDemo && !isFirst) {
                    if (lineDataSetMoist != null) {
                        lineChartManager.removeLine(lineDataSetMoist);
                    }
                    if (lineDataSetMediumTemp != null) {
                        lineChartManager.removeLine(lineDataSetMediumTemp);
                    }
                    if (lineDataSetMediumEC != null) {
                        lineChartManager.removeLine(lineDataSetMediumEC);
                    }
                    // These setChecked calls return early in the checkbox listeners because the
                    // boxes are not pressed, so marker visibility is set directly below.
                    cb_moist.setChecked(true);
                    cb_medium_ec.setChecked(true);
                    cb_medium_temp.setChecked(true);
                    aquaLineChartMarkView.setItemsVisibility("MediumTemp", true);
                    aquaLineChartMarkView.setItemsVisibility("MediumEC", true);
                    aquaLineChartMarkView.setItemsVisibility("Moist", true);

                    // nodePosition must change before setHistoryLine, which extracts values for
                    // it.
                    nodePosition = dataList.get(position).getNode_position();
                    if (hasHistoryData()) {
                        setHistoryLine();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Each duration refetches up to the time on the buttons, passing (5, 0) for hour, (4, 1)
        // for week and (2, 2) for month. The second value is the query period, which
        // setHistoryData also uses to choose its gap step.
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The end time comes from both button texts joined by a space, parsed with the two
                // patterns joined the same way.
                long timeStamp = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                if (checkedId == R.id.rb_hour) {
                    getHistoryData(timeStamp, 5, 0);
                } else if (checkedId == R.id.rb_week) {
                    getHistoryData(timeStamp, 4, 1);
                } else if (checkedId == R.id.rb_month) {
                    getHistoryData(timeStamp, 2, 2);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.btn_date) {
            HydroDatePickerHistoryPopuWindow datePopuWindow = new HydroDatePickerHistoryPopuWindow(this);
            datePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
            // The popup starts at the date currently shown on the button.
            datePopuWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
            datePopuWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(long stamp) {
                    String date;
                    // A stamp of 0 keeps the date already on the button. Either way, the fetch
                    // runs again with the selected duration.
                    if (stamp != 0) {
                        date = TimeUtil.timeStampToDate(stamp, getString(R.string.date));
                        btn_date.setText(date);
                    } else {
                        date = btn_date.getText().toString();
                    }
                    long timeStamp = TimeUtil.timeToStamp(date + " " + btn_time.getText().toString(), getString(R.string.date) + " " + getString(R.string.time));
                    int checkedId = rg_duration.getCheckedRadioButtonId();
                    if (checkedId == R.id.rb_hour) {
                        getHistoryData(timeStamp, 5, 0);
                    } else if (checkedId == R.id.rb_week) {
                        getHistoryData(timeStamp, 4, 1);
                    } else if (checkedId == R.id.rb_month) {
                        getHistoryData(timeStamp, 2, 2);
                    }
                }
            });
        } else if (id == R.id.btn_time) {
            HydroTimePickerHistoryPopuWindow timePopuWindow = new HydroTimePickerHistoryPopuWindow(this);
            // The current button text is parsed with the fixed "h:mm a" pattern, while the end
            // time below uses the R.string.time pattern.
            timePopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
            timePopuWindow.showAtLocation(ib_back, Gravity.LEFT | Gravity.CENTER_VERTICAL, 0, 0);
            timePopuWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                @Override
                public void onConfirmClick(String time) {
                    // The returned text becomes the button text, so it must parse with the
                    // R.string.time pattern for this and later fetches.
                    btn_time.setText(time);
                    long timeStamp = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + time, getString(R.string.date) + " " + getString(R.string.time));
                    int checkedId = rg_duration.getCheckedRadioButtonId();
                    if (checkedId == R.id.rb_hour) {
                        getHistoryData(timeStamp, 5, 0);
                    } else if (checkedId == R.id.rb_week) {
                        getHistoryData(timeStamp, 4, 1);
                    } else if (checkedId == R.id.rb_month) {
                        getHistoryData(timeStamp, 2, 2);
                    }
                }
            });
        }
    }


    //type：从endTime向前推一个单位计算起始时间所用的时间单位；period：请求的数据周期
    private void getHistoryData(long endTime, int type, int period) {
        // Re-checks every checkbox of the type and shows its marker items, since each fetch
        // redraws all three lines; "node" falls through to "medium". These setChecked calls skip
        // the listeners' logic because the boxes are not pressed.
        switch (historyType) {
            case "reservoir":
                cb_ph.setChecked(true);
                cb_ec.setChecked(true);
                cb_solution_temp.setChecked(true);
                aquaLineChartMarkView.setItemsVisibility("pH", true);
                aquaLineChartMarkView.setItemsVisibility("EC", true);
                aquaLineChartMarkView.setItemsVisibility("SolutionTemp", true);
                break;

            case "node":

            case "medium":
                cb_moist.setChecked(true);
                cb_medium_ec.setChecked(true);
                cb_medium_temp.setChecked(true);
                aquaLineChartMarkView.setItemsVisibility("MediumTemp", true);
                aquaLineChartMarkView.setItemsVisibility("MediumEC", true);
                aquaLineChartMarkView.setItemsVisibility("Moist", true);
                break;
        }
        // Both branches first remove every existing data set so lines from the previous result are
        // not left drawn.
        if (isDemo) {
            if (lineDataSetPH != null) {
                lineChartManager.removeLine(lineDataSetPH);
            }
            if (lineDataSetEC != null) {
                lineChartManager.removeLine(lineDataSetEC);
            }
            if (lineDataSetSolutionTemp != null) {
                lineChartManager.removeLine(lineDataSetSolutionTemp);
            }
            if (lineDataSetMoist != null) {
                lineChartManager.removeLine(lineDataSetMoist);
            }
            if (lineDataSetMediumTemp != null) {
                lineChartManager.removeLine(lineDataSetMediumTemp);
            }
            if (lineDataSetMediumEC != null) {
                lineChartManager.removeLine(lineDataSetMediumEC);
            }
            // Sample items for demo mode, parsed like a query result. begin and end are passed as
            // 0, and setHistoryData does not read them for demo data.
            AquaXHistoryJsonBean bean = new Gson().fromJson("{\"Items\":[{\"ec2\":0,\"tp2\":0,\"timestamp\":1663074300,\"ct_tm\":\"13 Sep 2022 21:04\",\"ph\":7.33,\"mac\":\"Mac\",\"tp\":81.1,\"wc\":0,\"ec\":0},{\"ec2\":0,\"tp2\":0,\"timestamp\":1663074600,\"ct_tm\":\"13 Sep 2022 21:09\",\"ph\":7.31,\"mac\":\"Mac\",\"tp\":81.7,\"wc\":0,\"ec\":0},{\"ec2\":0,\"tp2\":0,\"timestamp\":1663074900,\"ct_tm\":\"13 Sep 2022 21:14\",\"ph\":7.26,\"mac\":\"Mac\",\"tp\":82,\"wc\":0,\"ec\":0},{\"ec2\":0,\"tp2\":0,\"timestamp\":1663075200,\"ct_tm\":\"13 Sep 2022 21:19\",\"ph\":7.22,\"mac\":\"Mac\",\"tp\":82.4,\"wc\":0,\"ec\":0},{\"ec2\":0,\"tp2\":0,\"timestamp\":1663075500,\"ct_tm\":\"13 Sep 2022 21:24\",\"ph\":7.24,\"mac\":\"Mac\",\"tp\":82.2,\"wc\":0,\"ec\":0},{\"ec2\":0,\"tp2\":0,\"timestamp\":1663075800,\"ct_tm\":\"13 Sep 2022 21:29\",\"ph\":7.22,\"mac\":\"Mac\",\"tp\":82.6,\"wc\":0,\"ec\":0},{\"ec2\":0,\"tp2\":0,\"timestamp\":1663076100,\"ct_tm\":\"13 Sep 2022 21:34\",\"ph\":7.21,\"mac\":\"Mac\",\"tp\":82.9,\"wc\":0,\"ec\":0},{\"ec2\":0,\"tp2\":0,\"timestamp\":1663076400,\"ct_tm\":\"13 Sep 2022 21:39\",\"ph\":7.22,\"mac\":\"Mac\",\"tp\":83.3,\"wc\":0,\"ec\":0},{\"ec2\":0,\"tp2\":0,\"timestamp\":1663076700,\"ct_tm\":\"13 Sep 2022 21:44\",\"ph\":7.25,\"mac\":\"Mac\",\"tp\":83.7,\"wc\":0,\"ec\":0},{\"ec2\":0,\"tp2\":0,\"timestamp\":1663077000,\"ct_tm\":\"13 Sep 2022 21:49\",\"ph\":7.3,\"mac\":\"Mac\",\"tp\":83.8,\"wc\":0,\"ec\":0},{\"ec2\":0,\"tp2\":0,\"timestamp\":1663077300,\"ct_tm\":\"13 Sep 2022 21:54\",\"ph\":7.26,\"mac\":\"Mac\",\"tp\":83.7,\"wc\":0,\"ec\":0},{\"ec2\":0,\"tp2\":0,\"timestamp\":1663077600,\"ct_tm\":\"13 Sep 2022 21:59\",\"ph\":7.3,\"mac\":\"Mac\",\"tp\":83.8,\"wc\":0,\"ec\":0}]}", AquaXHistoryJsonBean.class);
            setHistoryData(bean, period, 0, 0);
        } else {
            // The loading dialog stays up until the callback. It is dismissed one second after a
            // parsed result, or handled by lambdaError on an error result.
            loaddingDialog.show();
            if (lineDataSetPH != null) {
                lineChartManager.removeLine(lineDataSetPH);
            }
            if (lineDataSetEC != null) {
                lineChartManager.removeLine(lineDataSetEC);
            }
            if (lineDataSetSolutionTemp != null) {
                lineChartManager.removeLine(lineDataSetSolutionTemp);
            }
            if (lineDataSetMoist != null) {
                lineChartManager.removeLine(lineDataSetMoist);
            }
            if (lineDataSetMediumTemp != null) {
                lineChartManager.removeLine(lineDataSetMediumTemp);
            }
            if (lineDataSetMediumEC != null) {
                lineChartManager.removeLine(lineDataSetMediumEC);
            }

            // The start is one unit of the given type before endTime. Both endpoints are sent in
            // seconds: an endTime of 1,700,000,000,000 ms becomes 1,700,000,000.
            Date beginTime = TimeUtil.getDateAfterTime(endTime, -1, type);
            HashMap<String, Object> map = new HashMap<>();
            map.put("mac", aquaXJsonBean.getMac());
            map.put("beginpoint", beginTime.getTime() / 1000);
            map.put("endpoint", endTime / 1000);
            map.put("period", period);
            LambdaUtils.getInstance().query_data_record_aquax_v2(map, new AsyncTaskCallBack() {
                @Override
                public void onResult(String result) {
                    // A result with this prefix is an error. Nothing is parsed, and the chart
                    // keeps the lines removed above.
                    if (result.startsWith("LambdaUtilsError:")) {
                        loaddingDialog.lambdaError();
                    } else {
                        AquaXHistoryJsonBean bean = new Gson().fromJson(result, AquaXHistoryJsonBean.class);
                        // begin is passed in seconds, the unit the leading-gap check in
                        // setHistoryData subtracts from item timestamps.
                        setHistoryData(bean, period, beginTime.getTime() / 1000, endTime / 1000);
                        //延时1秒关闭加载框
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.dismiss();
                            }
                        }, 1000);
                    }
                }
            });
        }
    }

    /**
     * With an empty item list nothing is drawn and isFirst is unchanged. historyDataList still
     * becomes empty, so checkbox toggles add no lines.
     */
    private void setHistoryData(AquaXHistoryJsonBean bean, int period, long begin, long end) {
        historyDataList = bean.getItems();
        if (!historyDataList.isEmpty()) {
            if (!isDemo) {
                // Gap step in seconds: 300 for period 0, 1800 for period 1, 10800 for period 2.
                // Any other period keeps 300.
                int default_time = 300;
                switch (period) {
                    case 1:
                        default_time = 1800;
                        break;
                    case 2:
                        default_time = 10800;
                        break;
                }
                AquaXHistoryJsonBean.ItemsDTO lastBean = null;
                // A ListIterator lets entries be inserted while walking. nextIndex is 0 only
                // before the first item is read, because inserted entries shift later indexes up,
                // so the first branch runs once.
                ListIterator<AquaXHistoryJsonBean.ItemsDTO> iterator = historyDataList.listIterator();
                while (iterator.hasNext()) {
                    if (iterator.nextIndex() == 0) {
                        lastBean = iterator.next();
                        // A null field, or one equal to the sentinel string listed for it, is set
                        // to "0". The same checks run on every later item in the else branch.
                        if (lastBean.getEc() == null || lastBean.getEc().equals("65.53")) {
                            lastBean.setEc("0");
                        }
                        if (lastBean.getPh() == null || lastBean.getPh().equals("65535")) {
                            lastBean.setPh("0");
                        }
                        if (lastBean.getEc2() == null || lastBean.getEc2().equals("65.53")) {
                            lastBean.setEc2("0");
                        }
                        if (lastBean.getEc2_n1() == null || lastBean.getEc2_n1().equals("65.53")) {
                            lastBean.setEc2_n1("0");
                        }
                        if (lastBean.getEc2_n2() == null || lastBean.getEc2_n2().equals("65.53")) {
                            lastBean.setEc2_n2("0");
                        }
                        if (lastBean.getEc2_n3() == null || lastBean.getEc2_n3().equals("65.53")) {
                            lastBean.setEc2_n3("0");
                        }
                        if (lastBean.getEc2_n4() == null || lastBean.getEc2_n4().equals("65.53")) {
                            lastBean.setEc2_n4("0");
                        }
                        if (lastBean.getTp2() == null || lastBean.getTp2().equals("6553.5")) {
                            lastBean.setTp2("0");
                        }
                        if (lastBean.getTp2_n1() == null || lastBean.getTp2_n1().equals("6553.5")) {
                            lastBean.setTp2_n1("0");
                        }
                        if (lastBean.getTp2_n2() == null || lastBean.getTp2_n2().equals("6553.5")) {
                            lastBean.setTp2_n2("0");
                        }
                        if (lastBean.getTp2_n3() == null || lastBean.getTp2_n3().equals("6553.5")) {
                            lastBean.setTp2_n3("0");
                        }
                        if (lastBean.getTp2_n4() == null || lastBean.getTp2_n4().equals("6553.5")) {
                            lastBean.setTp2_n4("0");
                        }
                        if (lastBean.getTp() == null || lastBean.getTp().equals("6553.5")) {
                            lastBean.setTp("0");
                        }
                        if (lastBean.getWc() == null || lastBean.getWc().equals("6553")) {
                            lastBean.setWc("0");
                        }
                        if (lastBean.getWc_n1() == null || lastBean.getWc_n1().equals("6553")) {
                            lastBean.setWc_n1("0");
                        }
                        if (lastBean.getWc_n2() == null || lastBean.getWc_n2().equals("6553")) {
                            lastBean.setWc_n2("0");
                        }
                        if (lastBean.getWc_n3() == null || lastBean.getWc_n3().equals("6553")) {
                            lastBean.setWc_n3("0");
                        }
                        if (lastBean.getWc_n4() == null || lastBean.getWc_n4().equals("6553")) {
                            lastBean.setWc_n4("0");
                        }
                        // If the first item is more than one step after begin, floor(gap / step)
                        // copies of it are inserted before it. Example: begin 1000, first
                        // timestamp 2000, step 300 give gap 1000 and 3 entries, at 1100, 1400 and
                        // 1700.
                        int defleTime = lastBean.getTimestamp() - (int) begin;
                        if (defleTime > default_time) {
                            int defletTimeHowMany = defleTime / default_time;
                            for (int i = 0; i < defletTimeHowMany; i++) {
                                AquaXHistoryJsonBean.ItemsDTO finalLastBean = lastBean;
                                AquaXHistoryJsonBean.ItemsDTO fill = new AquaXHistoryJsonBean.ItemsDTO();
                                int timeStamp = lastBean.getTimestamp() - (defletTimeHowMany - i) * default_time;
                                String tm = TimeUtil.timeStampToDate(timeStamp, "yyyy-MM-dd HH:mm:ss");
                                fill.setTimestamp(timeStamp);
                                fill.setCt_tm(tm);
                                fill.setMac(finalLastBean.getMac());
                                fill.setTp(finalLastBean.getTp());
                                fill.setEc(finalLastBean.getEc());
                                fill.setEc2(finalLastBean.getEc2());
                                fill.setEc2_n1(finalLastBean.getEc2_n1());
                                fill.setEc2_n2(finalLastBean.getEc2_n2());
                                fill.setEc2_n3(finalLastBean.getEc2_n3());
                                fill.setEc2_n4(finalLastBean.getEc2_n4());
                                fill.setPh(finalLastBean.getPh());
                                fill.setTp2(finalLastBean.getTp2());
                                fill.setTp2_n1(finalLastBean.getTp2_n1());
                                fill.setTp2_n2(finalLastBean.getTp2_n2());
                                fill.setTp2_n3(finalLastBean.getTp2_n3());
                                fill.setTp2_n4(finalLastBean.getTp2_n4());
                                fill.setWc(finalLastBean.getWc());
                                fill.setWc_n1(finalLastBean.getWc_n1());
                                fill.setWc_n2(finalLastBean.getWc_n2());
                                fill.setWc_n3(finalLastBean.getWc_n3());
                                fill.setWc_n4(finalLastBean.getWc_n4());
                                // previous() steps back over the current item, add() inserts the
                                // entry before it, and next() moves past it again. Entries thus go
                                // in time order ahead of the current item, and the cursor stays
                                // after it.
                                iterator.previous();
                                iterator.add(fill);
                                iterator.next();
                            }
                        }
                    } else {
                        AquaXHistoryJsonBean.ItemsDTO thisBean = iterator.next();
                        if (thisBean.getEc() == null || thisBean.getEc().equals("65.53")) {
                            thisBean.setEc("0");
                        }
                        if (thisBean.getPh() == null || thisBean.getPh().equals("65535")) {
                            thisBean.setPh("0");
                        }
                        if (thisBean.getEc2() == null || thisBean.getEc2().equals("65.53")) {
                            thisBean.setEc2("0");
                        }
                        if (thisBean.getEc2_n1() == null || thisBean.getEc2_n1().equals("65.53")) {
                            thisBean.setEc2_n1("0");
                        }
                        if (thisBean.getEc2_n2() == null || thisBean.getEc2_n2().equals("65.53")) {
                            thisBean.setEc2_n2("0");
                        }
                        if (thisBean.getEc2_n3() == null || thisBean.getEc2_n3().equals("65.53")) {
                            thisBean.setEc2_n3("0");
                        }
                        if (thisBean.getEc2_n4() == null || thisBean.getEc2_n4().equals("65.53")) {
                            thisBean.setEc2_n4("0");
                        }
                        if (thisBean.getTp2() == null || thisBean.getTp2().equals("6553.5")) {
                            thisBean.setTp2("0");
                        }
                        if (thisBean.getTp2_n1() == null || thisBean.getTp2_n1().equals("6553.5")) {
                            thisBean.setTp2_n1("0");
                        }
                        if (thisBean.getTp2_n2() == null || thisBean.getTp2_n2().equals("6553.5")) {
                            thisBean.setTp2_n2("0");
                        }
                        if (thisBean.getTp2_n3() == null || thisBean.getTp2_n3().equals("6553.5")) {
                            thisBean.setTp2_n3("0");
                        }
                        if (thisBean.getTp2_n4() == null || thisBean.getTp2_n4().equals("6553.5")) {
                            thisBean.setTp2_n4("0");
                        }
                        if (thisBean.getTp() == null || thisBean.getTp().equals("6553.5")) {
                            thisBean.setTp("0");
                        }
                        if (thisBean.getWc() == null || thisBean.getWc().equals("6553")) {
                            thisBean.setWc("0");
                        }
                        if (thisBean.getWc_n1() == null || thisBean.getWc_n1().equals("6553")) {
                            thisBean.setWc_n1("0");
                        }
                        if (thisBean.getWc_n2() == null || thisBean.getWc_n2().equals("6553")) {
                            thisBean.setWc_n2("0");
                        }
                        if (thisBean.getWc_n3() == null || thisBean.getWc_n3().equals("6553")) {
                            thisBean.setWc_n3("0");
                        }
                        if (thisBean.getWc_n4() == null || thisBean.getWc_n4().equals("6553")) {
                            thisBean.setWc_n4("0");
                        }
                        // A gap larger than one step gets floor(gap / step) - 1 entries at step
                        // intervals after lastBean. Example: lastBean 2000, thisBean 3000, step
                        // 300 give count 3 and entries at 2300 and 2600. A gap of 500 gives count
                        // 1 and no entries.
                        int defleTime = thisBean.getTimestamp() - lastBean.getTimestamp();
                        if (defleTime > default_time) {
                            int defletTimeHowMany = defleTime / default_time;
                            // Starting at 1 leaves out the slot at lastBean + count * step, which
                            // falls at or just before thisBean itself.
                            for (int i = 1; i < defletTimeHowMany; i++) {
                                AquaXHistoryJsonBean.ItemsDTO finalLastBean = lastBean;
                                AquaXHistoryJsonBean.ItemsDTO fill = new AquaXHistoryJsonBean.ItemsDTO();
                                int timeStamp = finalLastBean.getTimestamp() + default_time * i;
                                String tm = TimeUtil.timeStampToDate(timeStamp, "yyyy-MM-dd HH:mm:ss");
                                fill.setTimestamp(timeStamp);
                                fill.setCt_tm(tm);
                                fill.setMac(finalLastBean.getMac());
                                fill.setTp(finalLastBean.getTp());
                                fill.setEc(finalLastBean.getEc());
                                fill.setEc2(finalLastBean.getEc2());
                                // Inserted entries take the main readings from lastBean but the
                                // _n1 to _n4 node fields from thisBean.
                                fill.setEc2_n1(thisBean.getEc2_n1());
                                fill.setEc2_n2(thisBean.getEc2_n2());
                                fill.setEc2_n3(thisBean.getEc2_n3());
                                fill.setEc2_n4(thisBean.getEc2_n4());
                                fill.setPh(finalLastBean.getPh());
                                fill.setTp2(finalLastBean.getTp2());
                                fill.setTp2_n1(thisBean.getTp2_n1());
                                fill.setTp2_n2(thisBean.getTp2_n2());
                                fill.setTp2_n3(thisBean.getTp2_n3());
                                fill.setTp2_n4(thisBean.getTp2_n4());
                                fill.setWc(finalLastBean.getWc());
                                fill.setWc_n1(thisBean.getWc_n1());
                                fill.setWc_n2(thisBean.getWc_n2());
                                fill.setWc_n3(thisBean.getWc_n3());
                                fill.setWc_n4(thisBean.getWc_n4());
                                iterator.previous();
                                iterator.add(fill);
                                iterator.next();
                            }
                        }
                        // Only items from the result become lastBean. Inserted entries are never
                        // measured against.
                        lastBean = thisBean;
                    }
                }
            }
            isFirst = false;
            setHistoryLine();
        }
    }

    /**
     * Builds one float list per metric for nodePosition and passes its max and min to
     * createLine_NFS_1. Collections.max and min throw on an empty list, so each list needs at
     * least one value. Only the three sets for historyType are created and added, with "medium"
     * falling through to "node". They are kept in fields for later toggling and removal.
     */
    private void setHistoryLine() {
        List<Float> listPH = ToolUtils.getAquaXHistoryList(historyDataList, "pH", nodePosition);
        float maxPH = Collections.max(listPH);
        float minPH = Collections.min(listPH);
        List<Float> listEC = ToolUtils.getAquaXHistoryList(historyDataList, "EC", nodePosition);
        float maxEC = Collections.max(listEC);
        float minEC = Collections.min(listEC);
        List<Float> listSolutionTemp = ToolUtils.getAquaXHistoryList(historyDataList, "SolutionTemp", nodePosition);
        float maxSolutionTemp = Collections.max(listSolutionTemp);
        float minSolutionTemp = Collections.min(listSolutionTemp);
        List<Float> listMoist = ToolUtils.getAquaXHistoryList(historyDataList, "Moist", nodePosition);
        float maxMoist = Collections.max(listMoist);
        float minMoist = Collections.min(listMoist);
        List<Float> listMediumTemp = ToolUtils.getAquaXHistoryList(historyDataList, "MediumTemp", nodePosition);
        float maxMediumTemp = Collections.max(listMediumTemp);
        float minMediumTemp = Collections.min(listMediumTemp);
        List<Float> listMediumEC = ToolUtils.getAquaXHistoryList(historyDataList, "MediumEC", nodePosition);
        float maxMediumEC = Collections.max(listMediumEC);
        float minMediumEC = Collections.min(listMediumEC);

        // The marker and the X-axis formatter get the same list the lines are built from, gap
        // entries included.
        aquaLineChartMarkView.setData(historyDataList, nodePosition);
        lineChartManager.createAquaXYFormatter(historyDataList);
        switch (historyType) {
            case "reservoir":
                lineDataSetPH = lineChartManager.createLine_NFS_1(listPH, "pH", maxPH, minPH);
                lineChartManager.addLine(lineDataSetPH, getColor(R.color.solution_ph), getDrawable(R.drawable.history_color_solution_ph));
                lineDataSetEC = lineChartManager.createLine_NFS_1(listEC, "EC", maxEC, minEC);
                lineChartManager.addLine(lineDataSetEC, getColor(R.color.solution_ec), getDrawable(R.drawable.history_color_solution_ec));
                lineDataSetSolutionTemp = lineChartManager.createLine_NFS_1(listSolutionTemp, "SolutionTemp", maxSolutionTemp, minSolutionTemp);
                lineChartManager.addLine(lineDataSetSolutionTemp, getColor(R.color.solution_temp), getDrawable(R.drawable.history_color_solution_temp));
                break;

            case "medium":

            case "node":
                lineDataSetMoist = lineChartManager.createLine_NFS_1(listMoist, "Moist", maxMoist, minMoist);
                lineChartManager.addLine(lineDataSetMoist, getColor(R.color.medium_moist), getDrawable(R.drawable.history_color_medium_moist));
                lineDataSetMediumEC = lineChartManager.createLine_NFS_1(listMediumEC, "MediumEC", maxMediumEC, minMediumEC);
                lineChartManager.addLine(lineDataSetMediumEC, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));
                lineDataSetMediumTemp = lineChartManager.createLine_NFS_1(listMediumTemp, "MediumTemp", maxMediumTemp, minMediumTemp);
                lineChartManager.addLine(lineDataSetMediumTemp, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
                break;
        }
    }

    /**
     * Guards the checkbox listeners and the spinner redraw. True only after a result with at least
     * one item.
     */
    private boolean hasHistoryData() {
        return historyDataList != null && !historyDataList.isEmpty();
    }
}
