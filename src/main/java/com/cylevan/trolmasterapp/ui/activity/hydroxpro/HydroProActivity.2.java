package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.github.mikephil.charting.charts.LineChart;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProManualAdapter;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProParameterAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualSwitchPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualTS3PopuWindow;
import com.cylevan.trolmasterapp.utils.calendar.parameter.ParameterCalendarView;
import com.cylevan.trolmasterapp.utils.linechart.HydroProLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.galsania.avlib.widget.VideoPlayView;
import java.util.HashMap;

/**
 * Controller screen with live, parameter and manual tabs. Views are bound in initView, and the
 * adapter, chart and refresh setup all depend on those views.
 */
public class HydroProActivity extends BaseActivity {


    private IThingSmartCameraP2P cameraP2P;
    private AbsP2pCameraListener absP2pCameraListener;
    /**
     * Written only by the preview callbacks in initListener.
     */
    private boolean isPlay;
    private String deviceIdTc2;


    private ImageButton ib_back = null;
    private TextView tv_contro_name = null;
    private ImageButton ib_setting = null;
    private ImageButton ib_alarm = null;


    private TextView tv_model = null;
    private TextView tv_time = null;
    private Button btn_profile = null;
    private ImageButton ib_menu = null;
    private RadioGroup rg_tab = null;
    private RadioButton rb_live = null;
    private RadioButton rb_parameter = null;
    private RadioButton rb_manual = null;
    private SwipeRefreshLayout refresh_layout = null;
    private LinearLayout ll_parameter = null;
    private FrameLayout fl_live = null;
    private LinearLayout ll_manual = null;
    private ImageButton ib_zoom = null;
    private VideoPlayView video_play = null;
    private ThingCameraView video_play_tc2 = null;
    private HorizontalScrollView scrollview = null;
    private TextView tv_temp_number = null;
    private TextView tv_humid_number = null;
    private TextView tv_co2_number = null;
    private TextView tv_vpd_number = null;
    private TextView tv_light_number = null;
    private TextView tv_temp_unit = null;
    private TextView tv_humid_unit = null;
    private TextView tv_co2_unit = null;
    private TextView tv_vpd_unit = null;
    private TextView tv_light_unit = null;
    private TextView tv_parameter_time = null;
    private TextView tv_parameter_model = null;
    private TextView tv_week = null;
    private TextView tv_day = null;
    private RecyclerView recycler_grid = null;
    private ParameterCalendarView calendar_view = null;
    private Button btn_reminder = null;
    private LineChart line_chart = null;
    private TextView tv_max_temp = null;
    private TextView tv_min_temp = null;
    private TextView tv_max_humid = null;
    private TextView tv_min_humid = null;
    private TextView tv_max_co2 = null;
    private TextView tv_min_co2 = null;
    private TextView tv_max_vpd = null;
    private TextView tv_min_vpd = null;
    private TextView tv_max_light = null;
    private TextView tv_min_light = null;
    private TextView tv_max_moist = null;
    private TextView tv_min_moist = null;
    private TextView tv_max_medium_ec = null;
    private TextView tv_min_medium_ec = null;
    private TextView tv_max_medium_temp = null;
    private TextView tv_min_medium_temp = null;
    private ConstraintLayout cl_temp = null;
    private CheckBox cb_temp = null;
    private ConstraintLayout cl_humid = null;
    private CheckBox cb_humid = null;
    private ConstraintLayout cl_co2 = null;
    private CheckBox cb_co2 = null;
    private ConstraintLayout cl_vpd = null;
    private CheckBox cb_vpd = null;
    private ConstraintLayout cl_light = null;
    private CheckBox cb_light = null;
    private ConstraintLayout cl_moist = null;
    private CheckBox cb_moist = null;
    private ConstraintLayout cl_medium_ec = null;
    private CheckBox cb_medium_ec = null;
    private ConstraintLayout cl_medium_temp = null;
    private CheckBox cb_medium_temp = null;
    private Button btn_view_all = null;
    private LinearLayout ll_light_1 = null;
    private TextView tv_name_1 = null;
    private TextView tv_light_number_1 = null;
    private RadioGroup rg_switch_1 = null;
    private RadioButton rb_auto_1 = null;
    private RadioButton rb_on_1 = null;
    private RadioButton rb_off_1 = null;
    private LinearLayout ll_light_2 = null;
    private TextView tv_name_2 = null;
    private TextView tv_light_number_2 = null;
    private RadioGroup rg_switch_2 = null;
    private RadioButton rb_auto_2 = null;
    private RadioButton rb_on_2 = null;
    private RadioButton rb_off_2 = null;
    private RecyclerView recycler_device = null;

    private ControllerListJsonBean.ItemsDTO controllerList;
    private LoaddingDialog loaddingDialog; // 加载
    // Pop
    private HydroProManualSwitchPopuWindow hydroProManualSwitchPopuWindow; // 手动设置 Switch
    private HydroProManualPopuWindow hydroProManualPopuWindow; // 手动设置 PGC
    private HydroProManualTS3PopuWindow hydroProManualTS3PopuWindow; // 手动设置 TS3
    // Adapter
    private HydroProParameterAdapter HydroProParameterAdapter; // 设备参数列表
    private HydroProManualAdapter hydroProManualAdapter; // 手动设置列表
    // LineChart
    private LineChartManager lineChartManager;
    private HydroProLineChartMarkView lineChartMarkView;

    /**
     * When true, swipe refresh is disabled in initRefresh.
     */
    private boolean isDemo;

    private void initListener() {

        absP2pCameraListener = new AbsP2pCameraListener() {
            @Override
            public void onSessionStatusChanged(Object o, int sessionId, int status) {
                super.onSessionStatusChanged(o, sessionId, status);
                LogUtil.e("sessionStatus = " + status);
                // While cameraP2P is null the listener does nothing, so a status change that
                // arrives before the camera object is set is dropped.
                if (cameraP2P != null) {
                    cameraP2P.connect(deviceIdTc2, new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            LogUtil.e("connect: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                            // The preview is started only from inside the connect success
                            // callback, so it never runs after a failed connect.
                            cameraP2P.startPreview(4, new OperationDelegateCallBack() {
                                @Override
                                public void onSuccess(int sessionId, int requestId, String data) {
                                    LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                                    // isPlay becomes true only here and false only in the preview
                                    // failure callback below.
                                    isPlay = true;
                                }

                                @Override
                                public void onFailure(int sessionId, int requestId, int errCode) {
                                    LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);
                                    isPlay = false;
                                }
                            });
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                        }
                    });
                }
            }
        };

    }

    private void initPopu() {
        // 手动设置
        hydroProManualSwitchPopuWindow = new HydroProManualSwitchPopuWindow(this);
        hydroProManualPopuWindow = new HydroProManualPopuWindow(this);
        hydroProManualTS3PopuWindow = new HydroProManualTS3PopuWindow(this);

    }

    private void initRefresh() {
        // Demo mode turns swipe refresh off entirely, so a pull never reaches initData.
        if (isDemo) {
            refresh_layout.setEnabled(false);
        } else {
            // 手动刷新
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // loaddingDialog is created in initView, so initView must run before a refresh
                    // can fire.
                    loaddingDialog.show();
                    initData(true);
                }
            });
        }

    }

    private void initAdapter() {
        // 设备参数列表
        HydroProParameterAdapter = new HydroProParameterAdapter(this);
        // Both lists use two columns, and each SpaceItemDecoration is given the same span count of
        // 2 so its spacing matches the grid. The parameter grid uses a spacing of 15 and the
        // device grid 20.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_grid.setLayoutManager(gridLayoutManager);
        recycler_grid.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        // Nested scrolling is off, so this list does not consume drags separately from an
        // enclosing scrolling parent.
        recycler_grid.setNestedScrollingEnabled(false);
        recycler_grid.setAdapter(HydroProParameterAdapter);
        // 手动设置列表
        hydroProManualAdapter = new HydroProManualAdapter(this);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 2);
        recycler_device.setLayoutManager(gridLayoutManager1);
        recycler_device.addItemDecoration(new SpaceItemDecoration(2, 20, false, true));
        // Same nested scrolling setting as the parameter grid.
        recycler_device.setNestedScrollingEnabled(false);
        recycler_device.setAdapter(hydroProManualAdapter);

    }

    private void initLineChart() {
        // line_chart is assigned in initView, so initView must run before this. The chart is set
        // up first, then the marker view, then the line data; keep that order.
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        // 是否点击显示
        lineChartMarkView = lineChartManager.initHydroProMarkView();
        lineChartManager.createLineData();
    }

    // 设置刷新间隔 360s 或者 10s
    private void setRefresh(boolean b) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        // true sends an interval of 10 seconds and false 360, both as strings under
        // "update_seconds". The request is keyed by the controller's mac, so controllerList must
        // be set before this call or getMac throws NullPointerException.
        if (b) {
            map.put("update_seconds", "10");
        } else {
            map.put("update_seconds", "360");
        }
        // The reply is ignored, so a failed update gives no feedback and the interval stays
        // whatever it was before.
        LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String string) {
            }
        });
    }

    // 初始化组件
    private void initView() {
        // The other init methods read views assigned here, so this must run before them. An id
        // missing from the layout leaves its field null.
        ib_back = findViewById(R.id.ib_back);
        tv_contro_name = findViewById(R.id.tv_contro_name);
        ib_setting = findViewById(R.id.ib_setting);
        ib_alarm = findViewById(R.id.ib_alarm);
        tv_model = findViewById(R.id.tv_model);
        tv_time = findViewById(R.id.tv_time);
        btn_profile = findViewById(R.id.btn_profile);
        ib_menu = findViewById(R.id.ib_menu);
        rg_tab = findViewById(R.id.rg_tab);
        rb_live = findViewById(R.id.rb_live);
        rb_parameter = findViewById(R.id.rb_parameter);
        rb_manual = findViewById(R.id.rb_manual);
        refresh_layout = findViewById(R.id.refresh_layout);
        ll_parameter = findViewById(R.id.ll_parameter);
        fl_live = findViewById(R.id.fl_live);
        ll_manual = findViewById(R.id.ll_manual);
        ib_zoom = findViewById(R.id.ib_zoom);
        scrollview = findViewById(R.id.scrollview);
        video_play = findViewById(R.id.video_play);
        video_play_tc2 = findViewById(R.id.video_play_tc2);
        tv_temp_number = findViewById(R.id.tv_temp_number);
        tv_humid_number = findViewById(R.id.tv_humid_number);
        tv_co2_number = findViewById(R.id.tv_co2_number);
        tv_vpd_number = findViewById(R.id.tv_vpd_number);
        tv_light_number = findViewById(R.id.tv_light_number);
        tv_temp_unit = findViewById(R.id.tv_temp_unit);
        tv_humid_unit = findViewById(R.id.tv_humid_unit);
        tv_co2_unit = findViewById(R.id.tv_co2_unit);
        tv_vpd_unit = findViewById(R.id.tv_vpd_unit);
        tv_light_unit = findViewById(R.id.tv_light_unit);
        recycler_grid = findViewById(R.id.recycler_grid);
        calendar_view = findViewById(R.id.calendar_view);
        tv_parameter_time = findViewById(R.id.tv_parameter_time);
        tv_parameter_model = findViewById(R.id.tv_parameter_model);
        tv_week = findViewById(R.id.tv_week);
        tv_day = findViewById(R.id.tv_day);
        btn_reminder = findViewById(R.id.btn_reminder);
        line_chart = findViewById(R.id.line_chart);
        tv_max_temp = findViewById(R.id.tv_max_temp);
        tv_min_temp = findViewById(R.id.tv_min_temp);
        tv_max_humid = findViewById(R.id.tv_max_humid);
        tv_min_humid = findViewById(R.id.tv_min_humid);
        tv_max_co2 = findViewById(R.id.tv_max_co2);
        tv_min_co2 = findViewById(R.id.tv_min_co2);
        tv_max_vpd = findViewById(R.id.tv_max_vpd);
        tv_min_vpd = findViewById(R.id.tv_min_vpd);
        tv_max_light = findViewById(R.id.tv_max_light);
        tv_min_light = findViewById(R.id.tv_min_light);
        tv_max_moist = findViewById(R.id.tv_max_moist);
        tv_min_moist = findViewById(R.id.tv_min_moist);
        tv_max_medium_ec = findViewById(R.id.tv_max_medium_ec);
        tv_min_medium_ec = findViewById(R.id.tv_min_medium_ec);
        tv_max_medium_temp = findViewById(R.id.tv_max_medium_temp);
        tv_min_medium_temp = findViewById(R.id.tv_min_medium_temp);
        cl_temp = findViewById(R.id.cl_temp);
        cb_temp = findViewById(R.id.cb_temp);
        cl_humid = findViewById(R.id.cl_humid);
        cb_humid = findViewById(R.id.cb_humid);
        cl_co2 = findViewById(R.id.cl_co2);
        cb_co2 = findViewById(R.id.cb_co2);
        cl_vpd = findViewById(R.id.cl_vpd);
        cb_vpd = findViewById(R.id.cb_vpd);
        cl_light = findViewById(R.id.cl_light);
        cb_light = findViewById(R.id.cb_light);
        cl_moist = findViewById(R.id.cl_moist);
        cb_moist = findViewById(R.id.cb_moist);
        cl_medium_ec = findViewById(R.id.cl_medium_ec);
        cb_medium_ec = findViewById(R.id.cb_medium_ec);
        cl_medium_temp = findViewById(R.id.cl_medium_temp);
        cb_medium_temp = findViewById(R.id.cb_medium_temp);
        btn_view_all = findViewById(R.id.btn_view_all);
        ll_light_1 = findViewById(R.id.ll_light_1);
        tv_name_1 = findViewById(R.id.tv_name_1);
        tv_light_number_1 = findViewById(R.id.tv_light_number_1);
        rg_switch_1 = findViewById(R.id.rg_switch_1);
        rb_auto_1 = findViewById(R.id.rb_auto_1);
        rb_on_1 = findViewById(R.id.rb_on_1);
        rb_off_1 = findViewById(R.id.rb_off_1);
        ll_light_2 = findViewById(R.id.ll_light_2);
        tv_name_2 = findViewById(R.id.tv_name_2);
        tv_light_number_2 = findViewById(R.id.tv_light_number_2);
        rg_switch_2 = findViewById(R.id.rg_switch_2);
        rb_auto_2 = findViewById(R.id.rb_auto_2);
        rb_on_2 = findViewById(R.id.rb_on_2);
        rb_off_2 = findViewById(R.id.rb_off_2);
        recycler_device = findViewById(R.id.recycler_device);

        // The loading dialog is created here rather than at the field, so it exists only after
        // initView has run.
        loaddingDialog = new LoaddingDialog(this);
    }

}
