/*
 * Shows one controller's current readings and a recent history chart of temperature, humidity, CO2
 * and VPD, in live mode from backend calls or in demo mode from fixed sample JSON. onCreate builds
 * the views, the parameter grid and the chart. onStart then loads the device detail, and each
 * detail load chains a history load, whose result is padded to five-minute steps, drawn as four
 * lines and summarized as max/min labels. While the screen is visible in live mode, a ten-second
 * timer, swipe-to-refresh and returns from other screens all rerun the same load path. Settings
 * and alarm screens may hand back an updated device object.
 */
package com.cylevan.trolmasterapp.ui.activity.hawkeye;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hawkeye.HawkeyeAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroAlarmActivity;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroHistoryActivity;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroSettingActivity;
import com.cylevan.trolmasterapp.ui.dialog.DialogLoadding;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.linechart.HydroLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * Lifecycle order matters here: onCreate wires the views, onStart triggers the first load,
 * onResume starts periodic reloads and onStop stops them and sends the slower update interval to
 * the backend.
 */
public class HawkeyeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Latest parsed device detail. It is replaced on every initData reply and by results from the
     * settings and alarm screens, and it is passed to each child screen that this activity opens.
     */
    private HydroXJsonBean hydroXJsonBean;
    /**
     * Controller entry received from the launching intent, or from the settings screen. The mac
     * and room are read from it on every load, so it must not be null once initData runs.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;

    private DialogLoadding dialogLoadding;
    private SwipeRefreshLayout refresh_layout;
    private ConstraintLayout cl_temp, cl_humid, cl_co2, cl_vpd;
    /**
     * Each checkbox mirrors whether its line is currently on the chart. setHistoryData checks all
     * four because it redraws all four lines.
     */
    private CheckBox cb_temp, cb_humid, cb_co2, cb_vpd;

    private TextView tv_max_temp, tv_min_temp;
    private TextView tv_max_humid, tv_min_humid;
    private TextView tv_max_co2, tv_min_co2;
    private TextView tv_max_vpd, tv_min_vpd;
    private LineChart line_chart;
    /**
     * Chart marker that shows the values at a touched point. It needs the temperature unit and the
     * list of visible series to render its text.
     */
    private HydroLineChartMarkView lineChartMarkView;
    private LineChartManager lineChartManager;
    /**
     * Last drawn line of each series, kept so it can be removed before a redraw or when its row is
     * toggled off. Each stays null until the first history load with data.
     */
    private LineDataSet tempLineDataSet, humidLineDataSet, co2LineDataSet, vpdLineDataSet;

    private ImageButton ib_back, ib_setting, ib_alarm;
    private TextView tv_contro_name, tv_model, tv_time;
    private Button btn_view_all;
    private RecyclerView recycler_grid;
    private HawkeyeAdapter hydroParameterAdapter;

    /**
     * isDemo switches every load to the built-in sample data and disables refreshes. When
     * time_format is true, live timestamps are converted to 12-hour form.
     */
    private boolean isDemo, time_format;

    /**
     * Runs for 600,000 ms with a 10,000 ms interval, so initData repeats about every 10 seconds
     * for 10 minutes. After that the loads stop until onResume restarts the timer.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 10 * 1000, 10 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            initData();
        }

        @Override
        public void onFinish() {

        }
    };

    private Intent intent;
    /**
     * Receives results from the settings and alarm screens. Only the stored fields change here,
     * and nothing on screen is redrawn in this callback.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A result without data, for example from pressing back with no result set,
                    // leaves both fields untouched.
                    if (result.getData() != null) {
                        switch (result.getResultCode()) {
                            // Result code 0 replaces only the device detail, code 2 replaces both
                            // the device detail and the controller entry, and any other code
                            // changes nothing.
                            case 0:
                                hydroXJsonBean = (HydroXJsonBean) result.getData().getSerializableExtra("HydroXJsonBean");
                                break;

                            case 2:
                                hydroXJsonBean = (HydroXJsonBean) result.getData().getSerializableExtra("HydroXJsonBean");
                                controllerList = (ControllerListJsonBean.ItemsDTO) result.getData().getSerializableExtra("ControllerList");
                                break;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("HydroXJsonBean", hydroXJsonBean);
                        bundle.putSerializable("ControllerList", controllerList);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before the other init methods, since they use its views. initAdapter
        // must precede initClick, which registers on the adapter. initLineChart must precede the
        // first initData in onStart, which uses the marker view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hawkeye);
        // initData, setRefresh and the settings click all read from this object, so the launching
        // intent has to carry a ControllerList extra.
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        // The stored preference defaults to false, which means the time from the backend is shown
        // unchanged.
        time_format = (boolean) SharedPreferencesUtils.getParam(this, "TimeFormat", false);
        initView();
        initRefresh();
        initAdapter();
        initLineChart();
        initClick();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Live mode first sends update_seconds "10" to the backend, then loads the current data.
        if (!isDemo) {
            setRefresh(true);
        }
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDemo) {
            // Cancelling before starting restarts the full 10-minute window each time the screen
            // resumes, instead of running a second timer alongside the first.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    private void initView() {
        tv_model = findViewById(R.id.tv_model);
        tv_time = findViewById(R.id.tv_time);
        tv_contro_name = findViewById(R.id.tv_contro_name);
        ib_back = findViewById(R.id.ib_back);
        ib_setting = findViewById(R.id.ib_setting);
        ib_alarm = findViewById(R.id.ib_alarm);
        recycler_grid = findViewById(R.id.recycler_grid);
        btn_view_all = findViewById(R.id.btn_view_all);

        cl_temp = findViewById(R.id.cl_temp);
        cb_temp = findViewById(R.id.cb_temp);
        cl_humid = findViewById(R.id.cl_humid);
        cb_humid = findViewById(R.id.cb_humid);
        cl_co2 = findViewById(R.id.cl_co2);
        cb_co2 = findViewById(R.id.cb_co2);
        cl_vpd = findViewById(R.id.cl_vpd);
        cb_vpd = findViewById(R.id.cb_vpd);

        line_chart = findViewById(R.id.line_chart);
        tv_max_temp = findViewById(R.id.tv_max_temp);
        tv_min_temp = findViewById(R.id.tv_min_temp);
        tv_max_humid = findViewById(R.id.tv_max_humid);
        tv_min_humid = findViewById(R.id.tv_min_humid);
        tv_max_co2 = findViewById(R.id.tv_max_co2);
        tv_min_co2 = findViewById(R.id.tv_min_co2);
        tv_max_vpd = findViewById(R.id.tv_max_vpd);
        tv_min_vpd = findViewById(R.id.tv_min_vpd);

        refresh_layout = findViewById(R.id.refresh_layout);
        // One loading dialog is created here and reused by every live detail load.
        dialogLoadding = new DialogLoadding(this);
    }

    private void initRefresh() {
        // Demo data never changes, so pull-to-refresh is switched off rather than wired.
        if (isDemo) {
            refresh_layout.setEnabled(false);
        } else {
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The refreshing spinner is cleared inside the detail callback of initData, on
                    // both the success and the error path.
                    initData();
                }
            });
        }
    }

    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        // The marker view returned here is the one that initData and setHistoryData update, so it
        // must exist before any load.
        lineChartMarkView = lineChartManager.initHydroMarkView();
        lineChartManager.createLineData();
    }

    private void initAdapter() {
        hydroParameterAdapter = new HawkeyeAdapter(this);
        // Two columns of parameter tiles. The grid uses HawkeyeAdapter item positions, and
        // position 3 is handled specially on click.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_grid.setLayoutManager(gridLayoutManager);
        recycler_grid.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        // With nested scrolling off, the grid scrolls together with its enclosing layout instead
        // of on its own.
        recycler_grid.setNestedScrollingEnabled(false);
        recycler_grid.setAdapter(hydroParameterAdapter);
    }

    private void initData() {
        // The room name comes from the controller entry, not from the device reply, so it shows
        // even when the request fails.
        tv_contro_name.setText(controllerList.getRoom());

        // Demo mode parses a fixed sample reply and feeds it down the same display path as live
        // data. No network call is made, and the time is shown without 12-hour conversion.
        if (isDemo) {
            String json = "{\"p_3_off\":\"06:00\",\"l_1_di\":\"930\",\"l_2_sun\":\"10\",\"p_1_on\":\"08:50\",\"t_alm_max\":\"550\",\"p_9_on\":\"00:00\",\"c_2_f\":\"ON\",\"p_8_times\":\"IN\",\"t_alm_min\":\"390\",\"p_7_s_t\":\"20:00\",\"p_9_off_t\":\"01:00\",\"h_2_s_d\":\"61\",\"l_2_t\":\"Line2\",\"p_5_s_t\":\"20:00\",\"l_2_off\":\"19:07\",\"p_4_on\":\"14:00\",\"p_1_m\":\"SCH\",\"p_1_off_t\":\"00:01\",\"h_alm_min\":\"40\",\"p_1_off\":\"12:00\",\"p_5_times\":\"10\",\"l_2_ppf\":\"660\",\"h_2_s_n\":\"45\",\"t_4_d\":\"1\",\"c_2_m\":\"DEC\",\"p_5_t\":\"P5\",\"t_4_s_n\":\"820\",\"p_5_s\":\"1\",\"p_9_t\":\"p9\",\"t_4_m\":\"DEC\",\"p_9_s\":\"1\",\"ct_hy_1\":\"32.2\",\"p_2_times\":\"10\",\"p_5_m\":\"SCH\",\"c_2_t\":\"DSC-2\",\"c_2_s\":\"3\",\"t_4_s_d\":\"820\",\"l_2_o\":\"100\",\"p_9_m\":\"SCH\",\"l_2_p\":\"533\",\"p_1_t\":\"P1\",\"p_1_s\":\"0\",\"t_4_t\":\"T4\",\"t_4_s\":\"0\",\"p_3_on\":\"00:01\",\"p_7_off_t\":\"01:00\",\"ct_co2_1\":\"1575\",\"h_2_d\":\"1\",\"l_2_st\":\"1000\",\"p_6_times\":\"3\",\"p_2_on_t\":\"14:01\",\"p_7_on_t\":\"15:00\",\"l_1_off\":\"14:00\",\"t_2_s_n\":\"600\",\"ct_tp_1\":\"82.6\",\"p_1_on_t\":\"00:01\",\"l_1_ppf\":\"380\",\"p_7_off\":\"00:05\",\"p_8_on_t\":\"00:01\",\"p_3_s_t\":\"23:00\",\"p_6_on\":\"00:00\",\"l_2_di\":\"900\",\"t_2_s_d\":\"900\",\"l_1_on\":\"10:01\",\"c_1_s_d\":\"1250\",\"p_6_off_t\":\"01:00\",\"t_1_d\":\"1\",\"ct_lp_1\":\"0\",\"t_1_m\":\"DEC\",\"h_2_m\":\"DEC\",\"p_4_t\":\"P4\",\"p_4_s\":\"1\",\"h_2_s\":\"3\",\"h_2_t\":\"HS-1\",\"p_8_t\":\"P8\",\"l_1_sun\":\"10\",\"p_8_s\":\"1\",\"p_4_m\":\"SCH\",\"t_1_t\":\"DST-1\",\"p_5_off\":\"00:00\",\"t_1_s\":\"3\",\"c_alm_min\":\"450\",\"p_1_s_t\":\"20:01\",\"p_8_m\":\"REC\",\"p_7_times\":\"3\",\"p_5_on\":\"00:00\",\"p_1_times\":\"6\",\"h_1_d\":\"1\",\"p_8_s_t\":\"20:00\",\"p_4_on_t\":\"15:00\",\"c_alm_max\":\"1800\",\"p_2_off_t\":\"01:04\",\"p_2_off\":\"23:04\",\"p_5_on_t\":\"15:00\",\"l_1_mode\":\"AUTO\",\"p_8_off_t\":\"00:01\",\"t_3_s_n\":\"990\",\"t_2_d\":\"1\",\"mac\":\"Mac\",\"p_4_s_t\":\"20:00\",\"p_8_on\":\"00:00\",\"t_3_s_d\":\"810\",\"p_9_times\":\"3\",\"p_7_s\":\"1\",\"p_6_s_t\":\"20:00\",\"d_n\":\"0\",\"p_3_t\":\"DSP-1\",\"ct_vpd_1\":\"2.58\",\"h_1_t\":\"Humid\",\"p_5_off_t\":\"01:00\",\"tp_t\":\"C\",\"h_1_s\":\"2\",\"h_1_s_d\":\"31\",\"l_2_mode\":\"MANUAL\",\"p_7_t\":\"P7\",\"t_2_m\":\"INC\",\"t_2_t\":\"TS-1\",\"h_1_s_n\":\"35\",\"t_2_s\":\"3\",\"p_3_m\":\"REC\",\"p_3_s\":\"1\",\"h_1_m\":\"INC\",\"p_7_m\":\"SCH\",\"p_9_off\":\"00:00\",\"p_8_off\":\"00:00\",\"l_2_on\":\"07:07\",\"t_1_s_n\":\"820\",\"c_1_f\":\"ON\",\"p_7_on\":\"00:01\",\"p_2_s_t\":\"13:01\",\"h_alm_max\":\"95\",\"p_3_times\":\"1\",\"p_4_off_t\":\"01:00\",\"l_1_t\":\"Line1\",\"p_6_on_t\":\"15:00\",\"p_9_on_t\":\"15:00\",\"l_1_st\":\"1090\",\"p_3_off_t\":\"01:00\",\"p_2_on\":\"23:04\",\"p_6_off\":\"00:00\",\"t_3_d\":\"1\",\"p_6_t\":\"P6\",\"c_1_m\":\"INC\",\"p_6_s\":\"1\",\"t_1_s_d\":\"500\",\"ct_l_1\":\"0\",\"p_4_off\":\"18:00\",\"p_4_times\":\"3\",\"p_9_s_t\":\"20:00\",\"t_3_m\":\"INC\",\"ct_l_2\":\"26\",\"ct_tm\":\"2022-09-15 07:10:00\",\"t_3_s\":\"2\",\"t_reply\":\"1\",\"c_1_t\":\"1\",\"c_1_s\":\"1\",\"p_2_m\":\"REC\",\"l_1_p\":\"1000\",\"p_2_t\":\"DSP-1\",\"c_2_s_d\":\"1550\",\"p_2_s\":\"1\",\"p_3_on_t\":\"15:00\",\"l_1_o\":\"1110\",\"p_6_m\":\"SCH\",\"t_3_t\":\"T3\"}";
            hydroXJsonBean = new Gson().fromJson(json, HydroXJsonBean.class);

            Bundle bundle = new Bundle();
            bundle.putSerializable("HydroXJsonBean", hydroXJsonBean);
            bundle.putSerializable("ControllerList", controllerList);

            tv_time.setText(hydroXJsonBean.getCt_tm());
            lineChartMarkView.setUnit(hydroXJsonBean.getTp_t());
            hydroParameterAdapter.setData(hydroXJsonBean);
            // History is requested only after hydroXJsonBean is set, because setHistoryData reads
            // its temperature unit to format the labels.
            getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
        } else {
            // In live mode this dialog is closed on both the error and the success branch of the
            // callback below.
            dialogLoadding.showDialog();
            HashMap<String, Object> map = new HashMap<>();
            map.put("mac", controllerList.getMac());
            LambdaUtils.getInstance().get_device_detail(map, new AsyncTaskCallBack() {
                @Override
                public void onResult(String result) {
                    // The request helper signals failure by returning a string with this prefix
                    // instead of JSON. Such a reply is not parsed, and the previous data stays on
                    // screen.
                    if (result.startsWith("LambdaUtilsError:")) {
                        dialogLoadding.closeDialog();
                        LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(HawkeyeActivity.this, "Data exception! Please refresh and try again");
                        lambdaErrorDialog.showDialog();
                        if (refresh_layout.isRefreshing()) {
                            refresh_layout.setRefreshing(false);
                        }
                        // The error dialog closes itself after 3,000 ms, so nothing needs to be
                        // tapped.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                lambdaErrorDialog.closeDialog();
                            }
                        }, 3000);
                        return;
                    }
                    hydroXJsonBean = new Gson().fromJson(result, HydroXJsonBean.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("HydroXJsonBean", hydroXJsonBean);
                    bundle.putSerializable("ControllerList", controllerList);

                    // If time_format is true, the 24-hour time from the reply goes through
                    // convert24To12 first.
                    if (time_format) {
                        tv_time.setText(TimeUtil.convert24To12(hydroXJsonBean.getCt_tm()));
                    } else {
                        tv_time.setText(hydroXJsonBean.getCt_tm());
                    }
                    // The marker uses the device's unit, "C" or "F", to label temperature values.
                    lineChartMarkView.setUnit(hydroXJsonBean.getTp_t());
                    hydroParameterAdapter.setData(hydroXJsonBean);
                    // Each live detail reply, whether from onStart, swipe, the timer or a return
                    // from another screen, triggers a full history reload and redraw.
                    getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);

                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                    dialogLoadding.closeDialog();
                }
            });
        }

        // This runs right away, before the live reply arrives, and resets all four series to
        // visible. That matches setHistoryData, which checks all four boxes.
        lineChartMarkView.setItemsVisibility("Temp", true);
        lineChartMarkView.setItemsVisibility("Humid", true);
        lineChartMarkView.setItemsVisibility("CO2", true);
        lineChartMarkView.setItemsVisibility("VPD", true);
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        ib_setting.setOnClickListener(this);
        ib_alarm.setOnClickListener(this);
        // Taps on grid tiles arrive here with the tile view and its adapter position.
        hydroParameterAdapter.setOnItemClickListener(new HawkeyeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The fourth tile (VPD) opens its detail page
                if (view.getId() == R.id.recycler_item && position == 3) {
                    Intent intent = new Intent(HawkeyeActivity.this, HawkeyeVPDActivity.class);
                    intent.putExtra("data", hydroXJsonBean);
                    startActivity(intent);
                }
            }
        });

        // The full history screen receives the device detail and the demo flag, but not the
        // controller entry.
        btn_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HawkeyeActivity.this, HydroHistoryActivity.class);
                intent.putExtra("HydroXJsonBean", hydroXJsonBean);
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
        });

        // Tapping the row container flips its checkbox by code and keeps the chart line and the
        // marker entry in step with it. The humidity, CO2 and VPD rows below follow the same
        // pattern.
        cl_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_temp.isChecked()) {
                    cb_temp.setChecked(false);
                    lineChartManager.removeLine(tempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Temp", false);
                } else {
                    cb_temp.setChecked(true);
                    // A line turned back on is re-added with the two-argument addLine, without the
                    // fill drawable that setHistoryData passes.
                    lineChartManager.addLine(tempLineDataSet, getResources().getColor(R.color.temp));
                    lineChartMarkView.setItemsVisibility("Temp", true);
                }
            }
        });

        cl_humid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_humid.isChecked()) {
                    cb_humid.setChecked(false);
                    lineChartManager.removeLine(humidLineDataSet);
                    lineChartMarkView.setItemsVisibility("Humid", false);
                } else {
                    cb_humid.setChecked(true);
                    lineChartManager.addLine(humidLineDataSet, getResources().getColor(R.color.humid));
                    lineChartMarkView.setItemsVisibility("Humid", true);
                }
            }
        });

        cl_co2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_co2.isChecked()) {
                    cb_co2.setChecked(false);
                    lineChartManager.removeLine(co2LineDataSet);
                    lineChartMarkView.setItemsVisibility("CO2", false);
                } else {
                    cb_co2.setChecked(true);
                    lineChartManager.addLine(co2LineDataSet, getResources().getColor(R.color.co2));
                    lineChartMarkView.setItemsVisibility("CO2", true);
                }
            }
        });

        cl_vpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_vpd.isChecked()) {
                    cb_vpd.setChecked(false);
                    lineChartManager.removeLine(vpdLineDataSet);
                    lineChartMarkView.setItemsVisibility("VPD", false);
                } else {
                    cb_vpd.setChecked(true);
                    lineChartManager.addLine(vpdLineDataSet, getResources().getColor(R.color.vpd));
                    lineChartMarkView.setItemsVisibility("VPD", true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles only the back, settings and alarm buttons registered in initClick. Any other id
        // does nothing.
        int id = v.getId();
        if (id == R.id.ib_back) {
            finish();
        } else if (id == R.id.ib_setting) {
            // Settings opens through the result launcher, so a changed device object or controller
            // entry can come back to this screen.
            intent = new Intent(this, HydroSettingActivity.class);
            intent.putExtra("HydroXJsonBean", hydroXJsonBean);
            intent.putExtra("ControllerList", controllerList);
            intent.putExtra("IsController", ToolUtils.getIsControl(controllerList.getIsControl()));
            intent.putExtra("isDemo", isDemo);
            intentActivityResultLauncher.launch(intent);
        } else if (id == R.id.ib_alarm) {
            // The alarm screen gets the same data as the settings screen plus isHawkeye set to
            // true.
            intent = new Intent(this, HydroAlarmActivity.class);
            intent.putExtra("ControllerList", controllerList);
            intent.putExtra("HydroXJsonBean", hydroXJsonBean);
            intent.putExtra("isDemo", isDemo);
            intent.putExtra("isHawkeye", true);
            intentActivityResultLauncher.launch(intent);
        }
    }

    /**
     * Loads history ending at endTime (in milliseconds) and covering the given number of days,
     * then draws it. Demo mode ignores all three arguments and uses the sample list.
     */
    private void getHistoryData(long endTime, int days, int step) {
        if (isDemo) {
            String json = "{\"Items\":[{\"hy\":39,\"d_n\":\"0\",\"co2\":776,\"lp\":0,\"timestamp\":1663117800,\"ct_tm\":\"14 Sep 2022 09:09\",\"vpd\":3.23,\"mac\":\"Mac\",\"tp\":93.1},{\"hy\":40.1,\"d_n\":\"0\",\"co2\":815,\"lp\":0,\"timestamp\":1663118100,\"ct_tm\":\"14 Sep 2022 09:14\",\"vpd\":3,\"mac\":\"Mac\",\"tp\":91.3},{\"hy\":31,\"d_n\":\"0\",\"co2\":1493,\"lp\":0,\"timestamp\":1663136700,\"ct_tm\":\"14 Sep 2022 14:24\",\"vpd\":2.66,\"mac\":\"Mac\",\"tp\":83},{\"hy\":31,\"d_n\":\"0\",\"co2\":1571,\"lp\":0,\"timestamp\":1663140300,\"ct_tm\":\"14 Sep 2022 15:24\",\"vpd\":2.63,\"mac\":\"Mac\",\"tp\":82.6},{\"hy\":31.5,\"d_n\":\"0\",\"co2\":1573,\"lp\":0,\"timestamp\":1663143600,\"ct_tm\":\"14 Sep 2022 16:19\",\"vpd\":2.62,\"mac\":\"Mac\",\"tp\":82.8},{\"hy\":30.2,\"d_n\":\"0\",\"co2\":1531,\"lp\":0,\"timestamp\":1663151400,\"ct_tm\":\"14 Sep 2022 18:29\",\"vpd\":2.69,\"mac\":\"Mac\",\"tp\":83},{\"hy\":30.3,\"d_n\":\"0\",\"co2\":1545,\"lp\":0,\"timestamp\":1663151700,\"ct_tm\":\"14 Sep 2022 18:34\",\"vpd\":2.65,\"mac\":\"Mac\",\"tp\":82.6},{\"hy\":31.2,\"d_n\":\"0\",\"co2\":1461,\"lp\":0,\"timestamp\":1663154700,\"ct_tm\":\"14 Sep 2022 19:24\",\"vpd\":2.65,\"mac\":\"Mac\",\"tp\":83},{\"hy\":28.2,\"d_n\":\"0\",\"co2\":1299,\"lp\":0,\"timestamp\":1663161900,\"ct_tm\":\"14 Sep 2022 21:24\",\"vpd\":3.31,\"mac\":\"Mac\",\"tp\":88.6},{\"hy\":29.4,\"d_n\":\"0\",\"co2\":1204,\"lp\":0,\"timestamp\":1663165800,\"ct_tm\":\"14 Sep 2022 22:29\",\"vpd\":3.47,\"mac\":\"Mac\",\"tp\":90.7},{\"hy\":35.7,\"d_n\":\"0\",\"co2\":723,\"lp\":0,\"timestamp\":1663195800,\"ct_tm\":\"15 Sep 2022 06:49\",\"vpd\":3.48,\"mac\":\"Mac\",\"tp\":93.8},{\"hy\":35.9,\"d_n\":\"0\",\"co2\":681,\"lp\":0,\"timestamp\":1663200000,\"ct_tm\":\"15 Sep 2022 07:59\",\"vpd\":3.47,\"mac\":\"Mac\",\"tp\":93.8}]}";
            HydroHistoryJsonBean hydroHistoryJsonBean = new Gson().fromJson(json, HydroHistoryJsonBean.class);
            // Bounds of 0 are harmless here, because setHistoryData skips the padding that reads
            // them in demo mode.
            setHistoryData(hydroHistoryJsonBean, 0, 0);
        } else {
            // The start of the range is computed by TimeUtil from endTime and days. Its Date is
            // later turned into seconds for both the request and the padding.
            Date startDate = TimeUtil.getDateAfterTime(endTime, -1, days);
            HashMap<String, Object> map = new HashMap<>();
            map.put("mac", controllerList.getMac());
            // The backend bounds are in seconds, so milliseconds are divided by 1000; for example,
            // 1,700,000,000,123 ms becomes 1,700,000,000.
            map.put("beginpoint", startDate.getTime() / 1000);
            map.put("endpoint", endTime / 1000);
            map.put("period", step);
            LambdaUtils.getInstance().query_data_record_hydrox_v2(map, new AsyncTaskCallBack() {
                @Override
                public void onResult(String result) {
                    // Unlike initData, this error path leaves the chart as it was and does not
                    // touch the refresh spinner or the loading dialog.
                    if (result.startsWith("LambdaUtilsError:")) {
                        LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(HawkeyeActivity.this, "Data exception! Please refresh and try again");
                        lambdaErrorDialog.showDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                lambdaErrorDialog.closeDialog();
                            }
                        }, 3000);
                        return;
                    }
                    HydroHistoryJsonBean hydroHistoryJsonBean = new Gson().fromJson(result, HydroHistoryJsonBean.class);
                    // The same second-based bounds used in the request are passed on, so padding
                    // can start from the beginning of the requested range.
                    setHistoryData(hydroHistoryJsonBean, startDate.getTime() / 1000, endTime / 1000);
                }
            });
        }
    }

    /**
     * Redraws the four history lines and the max/min labels from one reply. In live mode it first
     * pads missing five-minute slots in place, so the chart, the marker and the extremes all see
     * the padded list.
     */
    private void setHistoryData(HydroHistoryJsonBean hydroHistoryJsonBean, long startData, long endDate) {
        // Clears the previous lines first so repeated loads from onStart, refresh or the timer do
        // not stack duplicate lines on the chart. All four lines are added again below, so all
        // four checkboxes are checked to match.
        cb_temp.setChecked(true);
        cb_humid.setChecked(true);
        cb_co2.setChecked(true);
        cb_vpd.setChecked(true);
        // These are null until the first load with data has created the lines.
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
        // This list is edited in place by the padding below, and the same list is then given to
        // the marker and the axis formatter.
        List<HydroHistoryJsonBean.ItemsDTO> items = hydroHistoryJsonBean.getItems();
        // An empty result leaves the chart without lines, because they were removed above, and
        // leaves the max/min labels showing their previous values.
        if (items.size() != 0) {
            // Fill gaps longer than 5 minutes with copies of the preceding reading
            if (items.size() < 288 && !isDemo) {
                // Padding runs only in live mode and only for fewer than 288 readings (288
                // five-minute steps cover 24 hours). A ListIterator is used so that copies can be
                // inserted while walking the list.
                ListIterator<HydroHistoryJsonBean.ItemsDTO> itemsDTOListIterator = items.listIterator();
                // Holds the last real reading seen. Each copy inserted before the next reading
                // takes its values from this one.
                HydroHistoryJsonBean.ItemsDTO pastDataNode = null;
                while (itemsDTOListIterator.hasNext()) {
                    // This branch runs once, for the first reading. The gap before it is measured
                    // from startData rather than from an earlier reading.
                    if (itemsDTOListIterator.nextIndex() == 0) {
                        // Pad from the start of the range up to the first reading
                        pastDataNode = itemsDTOListIterator.next();
                        // Example: startData 1000 and a first timestamp of 2000 give timeDef 1000,
                        // which is above 300, so 1000/300 = 3 copies are inserted.
                        int timeDef = pastDataNode.getTimestamp() - (int) startData;
                        if (timeDef > (5 * 60)) {
                            for (int i = 0; i < timeDef / (5 * 60); i++) {
                                HydroHistoryJsonBean.ItemsDTO itemsDTO = new HydroHistoryJsonBean.ItemsDTO();
                                // Continuing the example: for i = 0, 1 and 2, newTime is 2000
                                // minus 900, 600 and 300, that is 1100, 1400 and 1700. Each copy
                                // therefore lands earlier than the first reading, in ascending
                                // order.
                                int newTime = pastDataNode.getTimestamp() - ((timeDef / (5 * 60)) - i) * (5 * 60);
                                String date = TimeUtil.timeStampToDate(newTime, "yyyy-MM-dd HH:mm:ss");
                                itemsDTO.setTimestamp(newTime);
                                itemsDTO.setCt_tm(date);
                                itemsDTO.setCo2(pastDataNode.getCo2());
                                itemsDTO.setD_n(pastDataNode.getD_n());
                                itemsDTO.setHy(pastDataNode.getHy());
                                itemsDTO.setLp(pastDataNode.getLp());
                                itemsDTO.setMac(pastDataNode.getMac());
                                itemsDTO.setTp(pastDataNode.getTp());
                                itemsDTO.setVpd(pastDataNode.getVpd());
                                // previous steps back over the current reading, add inserts the
                                // copy before it, and next returns that reading again. The list
                                // stays in time order, and the cursor ends after the real reading.
                                itemsDTOListIterator.previous();
                                itemsDTOListIterator.add(itemsDTO);
                                itemsDTOListIterator.next();
                            }
                        }
                    } else {
                        HydroHistoryJsonBean.ItemsDTO nowDataNode = itemsDTOListIterator.next();
                        // Example: readings at 1000 and 1900 give timeDef 900. The loop runs for k
                        // = 1 and 2, inserting copies at 1300 and 1600 that carry the values of
                        // the reading at 1000.
                        int timeDef = nowDataNode.getTimestamp() - pastDataNode.getTimestamp();
                        if (timeDef > (5 * 60)) {
                            // k starts at 1 and stops before timeDef/300, so no copy falls on
                            // either real timestamp. A gap of 600 or less, such as 1000 to 1600,
                            // gets no copy.
                            for (int k = 1; k < timeDef / (5 * 60); k++) {
                                HydroHistoryJsonBean.ItemsDTO itemsDTO = new HydroHistoryJsonBean.ItemsDTO();
                                int newTime = pastDataNode.getTimestamp() + k * (5 * 60);
                                String date = TimeUtil.timeStampToDate(newTime, "yyyy-MM-dd HH:mm:ss");
                                itemsDTO.setTimestamp(newTime);
                                itemsDTO.setCt_tm(date);
                                itemsDTO.setCo2(pastDataNode.getCo2());
                                itemsDTO.setD_n(pastDataNode.getD_n());
                                itemsDTO.setHy(pastDataNode.getHy());
                                itemsDTO.setLp(pastDataNode.getLp());
                                itemsDTO.setMac(pastDataNode.getMac());
                                itemsDTO.setTp(pastDataNode.getTp());
                                itemsDTO.setVpd(pastDataNode.getVpd());
                                itemsDTOListIterator.previous();
                                itemsDTOListIterator.add(itemsDTO);
                                itemsDTOListIterator.next();
                            }
                        }
                        // The comparison base moves to the real reading, never to an inserted
                        // copy, so every gap is measured between two real timestamps.
                        pastDataNode = nowDataNode;
                    }
                }
            }

            // ToolUtils pulls one series out of the padded list by name. The same names are used
            // for the marker entries and the chart lines.
            List<Float> tempArray = ToolUtils.getHydroHistoryList(items, "Temp");
            // The max and min are used both to scale each line in createLine_HCS_1 and for the
            // labels below. The items.size check above keeps these calls off an empty list.
            Float temp_max = Collections.max(tempArray);
            Float temp_min = Collections.min(tempArray);

            List<Float> humidArray = ToolUtils.getHydroHistoryList(items, "Humid");
            Float humid_max = Collections.max(humidArray);
            Float humid_min = Collections.min(humidArray);

            List<Float> co2Array = ToolUtils.getHydroHistoryList(items, "CO2");
            Float co2_max = Collections.max(co2Array);
            Float co2_min = Collections.min(co2Array);

            List<Float> vpdArray = ToolUtils.getHydroHistoryList(items, "VPD");
            Float vpd_max = Collections.max(vpdArray);
            Float vpd_min = Collections.min(vpdArray);

            // The marker and the x-axis labels read the padded list, so their indexes line up with
            // the points of the lines built from it.
            lineChartMarkView.setData(items);
            lineChartManager.createHydroXYFormatter(items);

            // Each line is created from its series and its extremes, then added with its color and
            // fill drawable, in the order temperature, humidity, CO2, VPD.
            tempLineDataSet = lineChartManager.createLine_HCS_1(tempArray, "Temp", temp_max, temp_min);
            lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));
            humidLineDataSet = lineChartManager.createLine_HCS_1(humidArray, "Humid", humid_max, humid_min);
            lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));
            co2LineDataSet = lineChartManager.createLine_HCS_1(co2Array, "CO2", co2_max, co2_min);
            lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));
            vpdLineDataSet = lineChartManager.createLine_HCS_1(vpdArray, "VPD", vpd_max, vpd_min);
            lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));

            // History temperatures are shown as-is for "F" and converted with FToC for "C". Any
            // other unit leaves both temperature labels unchanged.
            switch (hydroXJsonBean.getTp_t()) {
                case "C":
                    tv_max_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(temp_max) + "\u2103");
                    tv_min_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(temp_min) + "\u2103");
                    break;

                case "F":
                    tv_max_temp.setText(getString(R.string.max) + " " + temp_max + "\u2109");
                    tv_min_temp.setText(getString(R.string.min) + " " + temp_min + "\u2109");
                    break;
            }
            // Humidity, CO2 and VPD are shown without conversion, with the units %, PPM and kPa.
            tv_max_humid.setText(getString(R.string.max) + " " + humid_max + "%");
            tv_min_humid.setText(getString(R.string.min) + " " + humid_min + "%");
            tv_max_co2.setText(getString(R.string.max) + " " + co2_max + "PPM");
            tv_min_co2.setText(getString(R.string.min) + " " + co2_min + "PPM");
            tv_max_vpd.setText(getString(R.string.max) + " " + vpd_max + "kPa");
            tv_min_vpd.setText(getString(R.string.min) + " " + vpd_min + "kPa");
        }
    }

    /**
     * Tells the backend, through update_iot_db, how often to refresh this device's data:
     * update_seconds "10" while the screen is in use and "360" after it stops.
     */
    private void setRefresh(boolean isRefresh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        if (isRefresh) {
            map.put("update_seconds", "10");
        } else {
            map.put("update_seconds", "360");
        }
        LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Only the fast-rate request started from onStart shows an error dialog. Failures
                // of the slow-rate request from onStop are ignored.
                if (isRefresh) {
                    if (result.startsWith("LambdaUtilsError:")) {
                        LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(HawkeyeActivity.this, "Data exception! Please refresh and try again");
                        lambdaErrorDialog.showDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                lambdaErrorDialog.closeDialog();
                            }
                        }, 3000);
                        return;
                    }
                    // A successful reply is only logged. Nothing on screen depends on it.
                    LogUtil.d(result);
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // On leaving the screen in live mode, the backend is switched to the slower rate and the
        // periodic reloads stop.
        if (!isDemo) {
            setRefresh(false);
        }

        if (!isDemo && countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
