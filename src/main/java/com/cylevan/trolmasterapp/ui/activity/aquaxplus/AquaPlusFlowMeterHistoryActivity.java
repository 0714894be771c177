/*
 * Shows a chart of stored flow and speed history for one flow meter chosen in a spinner, over a
 * range picked with radio buttons, a date button and a time button. onCreate reads the device
 * bean, MAC, meter list, starting index and demo flag from the intent, builds the views, spinner
 * and chart, then wires the listeners; onStart resets the date and time to now and loads data.
 * Every reload goes through getHistoryData, which clears the old chart sets and either parses
 * built-in demo JSON or queries a remote function on a background thread, then hands the result to
 * setLineChart. setLineChart pads gaps in sparse history at a fixed step per range and draws flow
 * as bars and speed as a line. The field position is the spinner index shared by the request and
 * the chart, and isfirst holds back spinner-driven reloads until a non-empty history has arrived.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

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

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusHistorySpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDatePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroTimePickerHistoryPopuWindow;
import com.cylevan.trolmasterapp.utils.linechart.AquaPlusLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.CombinedChartManager;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.function.Predicate;

public class AquaPlusFlowMeterHistoryActivity extends AppCompatActivity {

    private String model;
    private ImageButton ib_back;
    private String mac;
    private CombinedChartManager lineChartManager;
    private String flow_unit;
    private CombinedChart line_chart;
    private Spinner spinner;
    private RadioGroup rg_duration;
    private Button btn_date;
    private CheckBox cb_flow;
    private CheckBox cb_speed;
    private boolean isRoom;
    /**
     * Both chart sets currently drawn are kept here, so the checkboxes can remove and re-add the
     * same objects and getHistoryData can take them off before a reload.
     */
    private LineDataSet speed_LineDataSet;
    private BarDataSet flow_LineDataSet;
    /**
     * Holds the last parsed response; setLineChart reads its history list directly and pads it in
     * place.
     */
    private AquaPlusHistoryJsonBean aquaProHistoryJsonBean;
    private Button btn_time;
    private LoaddingDialog loaddingDialog;
    /**
     * Index into flowDataDTOS of the meter being shown. It is set from the intent, shifted in
     * initAdapter when room meters are dropped, and replaced through initVisibility on spinner
     * selections that trigger a reload.
     */
    private int position;
    /**
     * Defaults to true when the intent carries no flag, so a caller must pass false to get real
     * requests. In demo mode, spinner changes never reload.
     */
    private boolean isDemo;
    private AquaPlusLineChartMarkView lineChartMarkView;
    /**
     * Meter list from the intent. When isRoom is false, initAdapter removes room entries from it
     * in place, so later indexing by position reads the filtered list.
     */
    private ArrayList<AquaPlusJsonBean.FlowDTO> flowDataDTOS;
    private AquaPlusJsonBean aquaPlusJsonBean;
    /**
     * Stays true until setHistoryData receives a non-empty history. While it is true, spinner
     * selections do not fetch data, and that includes the selection the spinner reports after
     * setSelection in initAdapter.
     */
    private boolean isfirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_flow_meter_history);
        // The bean is read without a null check: its flow unit is taken below and initAdapter
        // iterates its room list, so the intent must carry it.
        aquaPlusJsonBean = (AquaPlusJsonBean) getIntent().getSerializableExtra("AquaPlusJsonBean");
        model = getIntent().getStringExtra("model");
        isRoom = getIntent().getBooleanExtra("isRoom", false);
        mac = getIntent().getStringExtra("mac");
        flowDataDTOS = (ArrayList<AquaPlusJsonBean.FlowDTO>) getIntent().getSerializableExtra("flowDataDTOS");
        position = getIntent().getIntExtra("position", 0);
        isDemo = getIntent().getBooleanExtra("isDemo", true);
        flow_unit= aquaPlusJsonBean.getTick_l_min();
        // Order matters. initAdapter and initClick use the views found by initView, and
        // initVisibility needs the mark view created in initLineChart.
        initView();
        initAdapter();
        initLineChart();
        initVisibility(position);
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs every time the activity becomes visible, so the date and time are reset to now and
        // the checked range is reloaded.
        initData();
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        cb_flow = (CheckBox) findViewById(R.id.cb_flow);
        cb_speed = (CheckBox) findViewById(R.id.cb_speed);
        rg_duration = (RadioGroup) findViewById(R.id.rg_duration);
        btn_date = (Button) findViewById(R.id.btn_date);
        btn_time = (Button) findViewById(R.id.btn_time);
        line_chart = (CombinedChart) findViewById(R.id.line_chart);
        spinner = (Spinner) findViewById(R.id.spinner);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        AquaPlusHistorySpinnerAdapter aquaProSpinnerAdapter = new AquaPlusHistorySpinnerAdapter(this, model, isRoom);
        if (isRoom) {
            aquaProSpinnerAdapter.setFlowList(flowDataDTOS);
        } else {
            // Drops every room meter from flowDataDTOS in place, so the spinner and later requests
            // see only the remaining meters.
            flowDataDTOS.removeIf(new Predicate<AquaPlusJsonBean.FlowDTO>() {
                @Override
                public boolean test(AquaPlusJsonBean.FlowDTO flowDTO) {
                    return flowDTO.isRoom();
                }
            });
            // Room flow meters are removed from the list, so shift the selection accordingly
            for (AquaPlusJsonBean.RoomDTO roomDTO : aquaPlusJsonBean.getRoom()) {
                if (roomDTO.getType_position().startsWith("flow")) {
                    // Steps are counted from the bean's room list, one per entry whose
                    // type_position starts with "flow". For example, position 3 with two such room
                    // entries becomes 1.
                    position--;
                }
            }
            aquaProSpinnerAdapter.setFlowList(flowDataDTOS);
        }
        spinner.setAdapter(aquaProSpinnerAdapter);
        // Because the spinner reports this selection later, isfirst keeps that report from
        // starting a second load next to the one from onStart.
        spinner.setSelection(position);
    }

    private void initLineChart() {
        lineChartManager = new CombinedChartManager(this, line_chart);
        lineChartManager.initLineChart();
        // The mark view is kept, because setUnit, setItemsVisibility and setData are all called on
        // it later.
        lineChartMarkView = lineChartManager.initAquaPlusMarkView();
        // Passes the temperature and EC unit ticks from the bean along with the flow unit read in
        // onCreate.
        lineChartMarkView.setUnit(     aquaPlusJsonBean.getTick_fah(),   aquaPlusJsonBean.getTick_ec_ppm(),flow_unit);
        lineChartManager.createData();
    }

    private void initVisibility(int position) {
        // Stores the chosen index before a reload so the request reads the new meter. Both series
        // are marked visible in the mark view to match the checkboxes that getHistoryData ticks.
        this.position = position;
        lineChartMarkView.setItemsVisibility("Flow", true);
        lineChartMarkView.setItemsVisibility("Speed", true);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cb_flow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Touch-driven changes pass this check. The setChecked calls in getHistoryData
                // happen without a press and return here, so they never add or remove sets.
                if (!cb_flow.isPressed())
                    return;
                if (isChecked) {
                    // Re-adds the same bar set that setLineChart created, so unticking and ticking
                    // again restores it without a reload.
                    lineChartManager.addBar(flow_LineDataSet, getColor(R.color.flow));
                    lineChartMarkView.setItemsVisibility("Flow", true);
                } else {
                    lineChartManager.removeBar(flow_LineDataSet);
                    lineChartMarkView.setItemsVisibility("Flow", false);
                }
            }
        });
        cb_speed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the same press guard as the flow box; toggling adds or removes the speed
                // line set and its mark view entry.
                if (!cb_speed.isPressed())
                    return;
                if (isChecked) {
                    lineChartManager.addLine(speed_LineDataSet, getColor(R.color.speed));
                    lineChartMarkView.setItemsVisibility("Speed", true);
                } else {
                    lineChartManager.removeLine(speed_LineDataSet);
                    lineChartMarkView.setItemsVisibility("Speed", false);
                }
            }
        });
        rg_duration.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Builds the window end from the two button texts, parsed with the date and time
                // patterns from string resources joined by a space. The result is in milliseconds,
                // which getHistoryData later divides by 1000.
                long date = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(),
                        getString(R.string.date) + " " + getString(R.string.time));
                // Each range maps to a pair: hour sends (5, 0), week (4, 1) and month (2, 2). The
                // first value goes to TimeUtil.getDateAfterTime with -1 to find the window start.
                // The second is sent as the "long" field and picks the padding step in
                // setLineChart.
                switch (checkedId) {
                    case R.id.rb_hour:
                        getHistoryData(date, 5, 0);
                        break;
                    case R.id.rb_week:
                        getHistoryData(date, 4, 1);
                        break;
                    case R.id.rb_month:
                        getHistoryData(date, 2, 2);
                        break;
                }
            }
        });
        btn_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroDatePickerHistoryPopuWindow datePickerPopuWindow = new HydroDatePickerHistoryPopuWindow(AquaPlusFlowMeterHistoryActivity.this);
                datePickerPopuWindow.showAtLocation(ib_back, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);
                // Opens the picker on the date currently shown on the button.
                datePickerPopuWindow.setDate(TimeUtil.timeToStamp(btn_date.getText().toString(), getString(R.string.date)));
                datePickerPopuWindow.setOnConfirmClickListener(new HydroDatePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(long longDate) {
                        String date;
                        // A zero from the picker keeps the button's existing date text, but the
                        // data is still reloaded with it.
                        if (longDate != 0) {
                            date = TimeUtil.timeStampToDate(longDate, getString(R.string.date));
                            btn_date.setText(date);
                        } else
                            date = btn_date.getText().toString();
                        long time = TimeUtil.timeToStamp(date + " " + btn_time.getText().toString(),
                                getString(R.string.date) + " " + getString(R.string.time));
                        // Reloads with the range currently checked; if no radio button is checked,
                        // no case matches and nothing loads.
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
        btn_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HydroTimePickerHistoryPopuWindow datePickerPopuWindow = new HydroTimePickerHistoryPopuWindow(AquaPlusFlowMeterHistoryActivity.this);
                // Starts the picker at the shown time, parsing the button text with the pattern
                // h:mm a.
                datePickerPopuWindow.setDate(TimeUtil.getDate(btn_time.getText().toString(), "h:mm a"));
                datePickerPopuWindow.showAtLocation(ib_back, Gravity.CENTER_VERTICAL | Gravity.LEFT, 0, 0);
                datePickerPopuWindow.setOnConfirmClickListener(new HydroTimePickerHistoryPopuWindow.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(String time) {
                        // The picked string is written to the button first, so the timestamp below
                        // and any later reload read the new time.
                        btn_time.setText(time);
                        long longDate = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + time,
                                getString(R.string.date) + " " + getString(R.string.time));
                        switch (rg_duration.getCheckedRadioButtonId()) {
                            case R.id.rb_hour:
                                getHistoryData(longDate, 5, 0);
                                break;
                            case R.id.rb_week:
                                getHistoryData(longDate, 4, 1);
                                break;
                            case R.id.rb_month:
                                getHistoryData(longDate, 2, 2);
                                break;
                        }
                    }
                });
            }
        });
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selections are ignored in demo mode and before the first non-empty history.
                // Otherwise the new index is stored and the current range is reloaded for that
                // meter.
                if (!isDemo && !isfirst) {
                    initVisibility(position);
                    long date = TimeUtil.timeToStamp(btn_date.getText().toString() + " " + btn_time.getText().toString(),
                            getString(R.string.date) + " " + getString(R.string.time));
                    switch (rg_duration.getCheckedRadioButtonId()) {
                        case R.id.rb_hour:
                            getHistoryData(date, 5, 0);
                            break;
                        case R.id.rb_week:
                            getHistoryData(date, 4, 1);
                            break;
                        case R.id.rb_month:
                            getHistoryData(date, 2, 2);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void initData() {
        // Resets both buttons to now so they agree with the current time used for the request
        // below.
        btn_date.setText(TimeUtil.getNowDate(getString(R.string.date), TimeUtil.getNow()));
        btn_time.setText(TimeUtil.getNowDate(getString(R.string.time), TimeUtil.getNow()));
        switch (rg_duration.getCheckedRadioButtonId()) {
            case R.id.rb_week:
                getHistoryData(TimeUtil.getCurrentMillis(), 4, 1);
                break;
            case R.id.rb_month:
                getHistoryData(TimeUtil.getCurrentMillis(), 2, 2);
                break;
            // Covers the hour button and the case where no button is checked, so a load always
            // starts here.
            default:
                getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
                break;
        }
    }

    private void getHistoryData(long date, int time, int type) {
        // The boxes are ticked in code; their listeners return early because the boxes are not
        // pressed, so the chart sets are handled by the removals below instead.
        cb_flow.setChecked(true);
        cb_speed.setChecked(true);
        lineChartMarkView.setItemsVisibility("Speed", true);
        lineChartMarkView.setItemsVisibility("Flow", true);
        // Old sets are taken off before new ones are built, so a reload does not stack a second
        // bar and line on the chart. Both are null before the first load.
        if (flow_LineDataSet != null)
            lineChartManager.removeBar(flow_LineDataSet);
        if (speed_LineDataSet != null)
            lineChartManager.removeLine(speed_LineDataSet);
        // Demo mode parses a fixed JSON document on the calling thread and passes zero for start
        // and end. setLineChart skips padding in demo mode, so those bounds are not used.
        if (isDemo) {
            Gson gson = new Gson();
            aquaProHistoryJsonBean = gson.fromJson("{\"Items\":[{\"timestamp\":1666747800,\"ct_tm\":\"2022-10-26 09:30:00\",\"reservoir_tp\":\"822\",\"reservoir_ec\":\"15\",\"ph\":\"6178\",\"medium_ec\":\"479\",\"medium_tp\":\"822\",\"moist\":\"497\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666750800,\"ct_tm\":\"2022-10-26 10:20:00\",\"reservoir_tp\":\"824\",\"reservoir_ec\":\"15\",\"ph\":\"6183\",\"medium_ec\":\"482\",\"medium_tp\":\"822\",\"moist\":\"499\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666753800,\"ct_tm\":\"2022-10-26 11:10:00\",\"reservoir_tp\":\"826\",\"reservoir_ec\":\"15\",\"ph\":\"6568\",\"medium_ec\":\"1305\",\"medium_tp\":\"802\",\"moist\":\"961\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666755600,\"ct_tm\":\"2022-10-26 11:40:00\",\"reservoir_tp\":\"828\",\"reservoir_ec\":\"15\",\"ph\":\"6603\",\"medium_ec\":\"1312\",\"medium_tp\":\"804\",\"moist\":\"897\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666756500,\"ct_tm\":\"2022-10-26 11:55:00\",\"reservoir_tp\":\"829\",\"reservoir_ec\":\"14\",\"ph\":\"6619\",\"medium_ec\":\"1197\",\"medium_tp\":\"806\",\"moist\":\"848\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666757700,\"ct_tm\":\"2022-10-26 12:15:00\",\"reservoir_tp\":\"831\",\"reservoir_ec\":\"14\",\"ph\":\"6664\",\"medium_ec\":\"1394\",\"medium_tp\":\"808\",\"moist\":\"797\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666760100,\"ct_tm\":\"2022-10-26 12:55:00\",\"reservoir_tp\":\"833\",\"reservoir_ec\":\"14\",\"ph\":\"6700\",\"medium_ec\":\"1525\",\"medium_tp\":\"811\",\"moist\":\"745\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666761900,\"ct_tm\":\"2022-10-26 13:25:00\",\"reservoir_tp\":\"835\",\"reservoir_ec\":\"14\",\"ph\":\"6705\",\"medium_ec\":\"1597\",\"medium_tp\":\"817\",\"moist\":\"698\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666762500,\"ct_tm\":\"2022-10-26 13:35:00\",\"reservoir_tp\":\"837\",\"reservoir_ec\":\"14\",\"ph\":\"6704\",\"medium_ec\":\"1608\",\"medium_tp\":\"819\",\"moist\":\"692\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666763700,\"ct_tm\":\"2022-10-26 13:55:00\",\"reservoir_tp\":\"838\",\"reservoir_ec\":\"14\",\"ph\":\"6455\",\"medium_ec\":\"1537\",\"medium_tp\":\"820\",\"moist\":\"684\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666764600,\"ct_tm\":\"2022-10-26 14:10:00\",\"reservoir_tp\":\"840\",\"reservoir_ec\":\"14\",\"ph\":\"6363\",\"medium_ec\":\"1443\",\"medium_tp\":\"822\",\"moist\":\"698\",\"flow\":\"0\",\"flow_sum_peroid\":0},{\"timestamp\":1666765500,\"ct_tm\":\"2022-10-26 14:25:00\",\"reservoir_tp\":\"842\",\"reservoir_ec\":\"14\",\"ph\":\"6338\",\"medium_ec\":\"1256\",\"medium_tp\":\"829\",\"moist\":\"755\",\"flow\":\"0\",\"flow_sum_peroid\":0}],\"histogram\":[{\"timestamp\":1666749600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666753200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666756800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666760400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666764000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666767600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666771200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666774800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666778400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666782000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666785600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666789200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666792800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666796400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666800000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666803600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666807200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666810800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666814400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666818000,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666821600,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666825200,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666828800,\"flow_sum_peroid\":0,\"ct_tm\":\"\"},{\"timestamp\":1666832400,\"flow_sum_peroid\":0,\"ct_tm\":\"\"}]}",
                    AquaPlusHistoryJsonBean.class);
            setHistoryData(aquaProHistoryJsonBean.getHistory(), type, 0, 0);
        } else {
            // The loading dialog stays up until a successful response is drawn; on an error
            // result, lambdaError is called on it instead of dismiss.
            loaddingDialog.show();
            // The request runs on a new thread. The parameters are captured by the runnable, while
            // position is a field read at the moment the thread runs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("function", "list");
                    stringObjectHashMap.put("model", "history");
                    stringObjectHashMap.put("mac", mac);
                    // Reads the meter at the current position from flowDataDTOS, which initAdapter
                    // filtered when isRoom is false.
                    stringObjectHashMap.put("type_position", flowDataDTOS.get(position).getType_position());
                    // The server takes seconds, so the millisecond date is divided by 1000 with
                    // integer division; for example, 90,500 ms becomes 90.
                    stringObjectHashMap.put("timestamp", Long.valueOf(date / 1000));
                    stringObjectHashMap.put("long", type);
                    LambdaUtils.getInstance().plus_aqua_project(stringObjectHashMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Error results are recognised by a text prefix, checked before
                            // parsing so the error text never reaches Gson.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                return;
                            }
                            Gson gson = new Gson();
                            aquaProHistoryJsonBean = gson.fromJson(result, AquaPlusHistoryJsonBean.class);
                            // Start is the window start that TimeUtil.getDateAfterTime derives
                            // from date, -1 and time, converted to seconds; setLineChart pads from
                            // it up to the first record.
                            setHistoryData(aquaProHistoryJsonBean.getHistory(), type,
                                    TimeUtil.getDateAfterTime(date, -1, time).getTime() / 1000, date / 1000);
                            loaddingDialog.dismiss();
                        }
                    });
                }
            }).start();
        }
    }

    private void setHistoryData(List<AquaPlusHistoryJsonBean.HistoryDTO> history, int type, long start, long end) {
        // An empty history leaves isfirst unchanged and draws nothing, so the chart is left
        // without the sets getHistoryData just removed.
        if (history.size() != 0) {
            // From here on, spinner selections reload data.
            isfirst = false;
            setLineChart(position, type, start, end);
        }
    }

    /**
     * 设置线形图、柱状图
     */
    private void setLineChart(int position, int type, long start, long end) {
        this.position = position;
        // Works on the bean's own list, so padding inserts records into aquaProHistoryJsonBean
        // itself, and the mark view and axis formatter see the padded list.
        ArrayList<AquaPlusHistoryJsonBean.HistoryDTO> history = aquaProHistoryJsonBean.getHistory();
        // Fill gaps in sparse history with copies of the preceding record
        if (history.size() < 288 && !isDemo) {
            AquaPlusHistoryJsonBean.HistoryDTO lastHistoryDTO = null;
            int addmin = 0;
            // Sets the step in seconds between records: 300 for type 0, 1800 for type 1 and 10800
            // for type 2. Any other type falls to 300.
            switch (type) {
                case 1://week
                    addmin = 1800;
                    break;
                case 2://month
                    addmin = 10800;
                    break;
                default:
                    addmin = 300;
                    break;
            }
            ListIterator<AquaPlusHistoryJsonBean.HistoryDTO> iterator = history.listIterator();
            while (iterator.hasNext()) {
                // The first record is compared with start and each later one with the record
                // before it. lastHistoryDTO carries that previous real record between passes and
                // never holds a fill.
                if (iterator.nextIndex() == 0) {
                    lastHistoryDTO = iterator.next();
                    // With step 300, a start of 1000 and a first stamp of 1900 give tl 900 and
                    // three fills at 1000, 1300 and 1600, inserted ahead of the first record in
                    // ascending order. A tl of exactly 300 adds none.
                    int tl = (int) (lastHistoryDTO.getT_stamp() - start);
                    if (tl > addmin) {
                        for (int i = 0; i < (tl / addmin); i++) {
                            AquaPlusHistoryJsonBean.HistoryDTO fill = new AquaPlusHistoryJsonBean.HistoryDTO();
                            int stamp = lastHistoryDTO.getT_stamp() - (addmin * ((tl / addmin) - i));
                            String ct_tm = TimeUtil.timeStampToDate(stamp, "yyyy-MM-dd HH:mm:ss");
                            fill.setT_stamp(stamp);
                            fill.setCt_tm(ct_tm);
                            // Fills placed before the first record take its flow and period sum.
                            fill.setFlow(lastHistoryDTO.getFlow());
                            fill.setFlow_sum_peroid(lastHistoryDTO.getFlow_sum_peroid());
                            // previous steps back over the record just read, add puts the fill
                            // before it, and next steps over it again. The cursor ends past that
                            // record, and each new fill lands after the previous fill.
                            iterator.previous();
                            iterator.add(fill);
                            iterator.next();
                        }
                    }
                } else {
                    AquaPlusHistoryJsonBean.HistoryDTO fill = null;
                    AquaPlusHistoryJsonBean.HistoryDTO next = iterator.next();
                    // With step 300, stamps 1000 and 2000 give tl 1000, so i runs over 1 and 2 and
                    // fills land at 1300 and 1600. A gap of exactly 300 adds nothing, and a gap of
                    // 600 adds one fill at 1300.
                    int tl = next.getT_stamp() - lastHistoryDTO.getT_stamp();
                    if (tl > addmin) {
                        for (int i = 1; i < (tl / addmin); i++) {
                            fill = new AquaPlusHistoryJsonBean.HistoryDTO();
                            int stamp = lastHistoryDTO.getT_stamp() + addmin * i;
                            String ct_tm = TimeUtil.timeStampToDate(stamp, "yyyy-MM-dd HH:mm:ss");
                            fill.setT_stamp(stamp);
                            fill.setCt_tm(ct_tm);
                            // Fills inside a gap repeat the earlier record's flow and period sum.
                            fill.setFlow(lastHistoryDTO.getFlow());
                            fill.setFlow_sum_peroid(lastHistoryDTO.getFlow_sum_peroid());
                            iterator.previous();
                            iterator.add(fill);
                            iterator.next();
                        }
                    }
                    // Advances using the real record, so the next gap is measured from it and not
                    // from a fill.
                    lastHistoryDTO = next;
                }
            }
        }
        // Flow and speed values are pulled from the padded list, and their extremes are handed to
        // createBar and createLine.
        List<Float> flowList = ToolUtils.getAquaPlusHistoryList(history, "Flow");
        Float flow_max = Collections.max(flowList);
        Float flow_min = Collections.min(flowList);
        List<Float> speedList = ToolUtils.getAquaPlusHistoryList(history, "Speed");
        Float speed_max = Collections.max(speedList);
        Float speed_min = Collections.min(speedList);
        // The mark view receives the same list and value lists as the chart, so its entries line
        // up with the bars and the line.
        lineChartMarkView.setData(history, flowList, speedList);
        lineChartManager.createAquaPlusXYFormatter(history);
        // New sets are stored in the fields so later checkbox taps and the next getHistoryData
        // remove these exact objects.
        flow_LineDataSet = lineChartManager.createBar(flowList, "Flow", flow_max, flow_min);
        lineChartManager.addBar(flow_LineDataSet, getColor(R.color.flow));
        speed_LineDataSet = lineChartManager.createLine(speedList, "Speed", speed_max, speed_min);
        lineChartManager.addLine(speed_LineDataSet, getColor(R.color.speed));

    }
}
