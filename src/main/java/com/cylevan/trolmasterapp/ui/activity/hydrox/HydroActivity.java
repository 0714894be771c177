/*
 * Runs one controller's dashboard with three panels switched by a radio group: a live camera view,
 * current sensor readings with a history line chart, and device grids for temp, humid, CO2 and
 * program slots. onCreate binds views, adapters and listeners, picks an online camera, and logs in
 * to the home SDK with the controller's MAC so TC2 cameras of that home can be added. onStart
 * opens the chosen stream. onResume loads a snapshot into hydroXJsonBean, either from embedded
 * demo JSON or from get_device_detail followed by a history query. While the screen is visible, a
 * countdown timer refetches the snapshot about every 10 seconds. onPause and onStop stop the
 * stream, the timer and the fast backend interval.
 */
package com.cylevan.trolmasterapp.ui.activity.hydrox;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.api.IUidLoginCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;
import com.calverex.smart.camera.middleware.widget.AbsVideoViewCallback;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydrox.HydroDeviceAdapter;
import com.cylevan.trolmasterapp.adapter.hydrox.HydroParameterAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.ui.activity.camera.CameraListActivity;
import com.cylevan.trolmasterapp.ui.activity.camera_tc2.CameraActivity;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.linechart.HydroLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.HydroDeviceData;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.galsania.avlib.basemedia.MediaControl;
import com.galsania.avlib.bean.LinkInfo;
import com.galsania.avlib.listener.ValueCallBack;
import com.galsania.avlib.widget.VideoPlayView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * Header buttons go through onClick and tab changes through onCheckedChanged. initClick sets the
 * other listeners as anonymous classes, and most of them forward hydroXJsonBean and controllerList
 * as extras to the next screen.
 */
public class HydroActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private TextView tv_model;
    private TextView tv_time;
    private TextView tv_contro_name;
    private ImageButton ib_back;
    private Button btn_profile;
    private ImageButton ib_setting;
    private ImageButton ib_alarm;
    private RadioGroup rg_tab;
    private RadioButton rb_live;
    private RadioButton rb_parameter;
    private RadioButton rb_device;
    private SwipeRefreshLayout refresh_layout;

    private FrameLayout fl_live;
    private ImageButton ib_zoom;
    private HorizontalScrollView scrollview;

    private LinearLayout ll_parameter;
    private AnimatorTextView tv_temp_number;
    private AnimatorTextView tv_humid_number;
    private AnimatorTextView tv_co2_number;
    private TextView tv_vpd_number;
    private TextView tv_light_number;
    private TextView tv_temp_unit;
    private TextView tv_humid_unit;
    private TextView tv_co2_unit;
    private TextView tv_vpd_unit;
    private TextView tv_light_unit;
    private RecyclerView recycler_grid;
    private Button btn_view_all;
    private ConstraintLayout cl_temp;
    private CheckBox cb_temp;
    private ConstraintLayout cl_humid;
    private CheckBox cb_humid;
    private ConstraintLayout cl_co2;
    private CheckBox cb_co2;
    private ConstraintLayout cl_vpd;
    private CheckBox cb_vpd;
    private ConstraintLayout cl_light;
    private CheckBox cb_light;
    private LineChart line_chart;
    private TextView tv_max_temp;
    private TextView tv_min_temp;
    private TextView tv_max_humid;
    private TextView tv_min_humid;
    private TextView tv_max_co2;
    private TextView tv_min_co2;
    private TextView tv_max_vpd;
    private TextView tv_min_vpd;
    private TextView tv_max_light;
    private TextView tv_min_light;

    private RelativeLayout rl_light_1;
    private RelativeLayout rl_light_2;
    private ImageView iv_para_1;
    private TextView tv_state_1;
    private ImageView iv_para_2;
    private TextView tv_state_2;
    private TextView tv_name_1;
    private TextView tv_name_2;

    private TextView tv_title_temp;
    private RecyclerView recycler_temp;
    private TextView tv_title_humid;
    private RecyclerView recycler_humid;
    private TextView tv_title_co2;
    private RecyclerView recycler_co2;
    private TextView tv_title_program;
    private RecyclerView recycler_program;

    /**
     * Login token read from preferences in onCreate. initLink passes it to MediaControl when it
     * asks for a link handle for a legacy camera.
     */
    private String token;

    /**
     * The two players share fl_live: video_play serves legacy P2P cameras and video_play_tc2
     * serves TC2 cameras. initLink makes one visible and hides the other, depending on the chosen
     * camera's TC2 flag.
     */
    private ThingCameraView video_play_tc2;
    private VideoPlayView video_play;

    /**
     * Starts as the "NoDevice" marker, and only initLink's non-TC2 path overwrites it. The demo
     * branch of onResume checks for the marker to decide whether the live tab stays visible.
     */
    private String deviceId = "NoDevice";
    /**
     * Device id of the TC2 camera, set from the chosen camera's MAC in initLink. Every wake,
     * connect and createVideoView call uses it, and ib_zoom passes it on as the "deviceId" extra.
     */
    private String deviceIdTc2;

    /**
     * Set to true only when startPreview succeeds and to false when it fails. onPause reads it to
     * decide whether stopPreview must be sent, then clears it at once instead of waiting for the
     * callback.
     */
    private boolean isPlay;

    private LinearLayout ll_device;//设备视图

    /**
     * Controller record from the "ControllerList" extra. It must be non-null, because onCreate,
     * setRefresh, getData, getCameraDevice and most click handlers dereference it without checks.
     * An activity result with code 2 replaces it.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;//设备信息

    /**
     * One adapter drives the two-column parameter grid. Each HydroDeviceAdapter below is paired
     * with the list of the same kind, and its click handler reads from that list by position.
     */
    private HydroParameterAdapter hydroParameterAdapter;
    private HydroDeviceAdapter tempHydroPlusDeviceAdapter;
    private HydroDeviceAdapter humidHydroPlusDeviceAdapter;
    private HydroDeviceAdapter co2HydroPlusDeviceAdapter;
    private HydroDeviceAdapter programHydroPlusDeviceAdapter;

    /**
     * P2P session for the current TC2 camera. It stays null until initTC2Camera creates one, is
     * replaced when the chosen camera changes, and is destroyed in onDestroy.
     */
    private IThingSmartCameraP2P cameraP2P;

    /**
     * In demo mode the screen is filled from embedded JSON. Pull-to-refresh is disabled, the
     * profile button is hidden, and neither the backend interval calls nor the polling timer run.
     */
    private boolean isDemo;//是否为Demo

    /**
     * Read from the "TimeFormat" preference. When it is true, getData shows the controller time
     * through TimeUtil.convert24To12 instead of the raw ct_tm string.
     */
    private boolean time_format;

    private Intent intent;

    private LineChartManager lineChartManager;
    private HydroLineChartMarkView lineChartMarkView;//mark图
    /**
     * The five data sets are kept so the tile toggles can take a line off the chart and put it
     * back. getHistoryData also uses them to remove the old lines before setHistoryData adds new
     * ones.
     */
    private LineDataSet tempLineDataSet;
    private LineDataSet humidLineDataSet;
    private LineDataSet co2LineDataSet;
    private LineDataSet vpdLineDataSet;
    private LineDataSet lightLineDataSet;

    /**
     * Built by initListener and registered on each session in initTC2Camera and onResume. onPause
     * removes it before disconnecting, so its reconnect logic only runs while the screen is
     * resumed.
     */
    private AbsP2pCameraListener absP2pCameraListener;

    //循环拉取数据
    private CountDownTimer countDownTimer = new CountDownTimer(600000L, 10000L) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Fires about every 10 seconds until the 600000 ms window ends, then stops, since
            // onFinish does nothing. It passes false, so the dialog is dismissed after the
            // snapshot and the chart is not redrawn. onResume cancels and restarts the window each
            // time.
            getData(false);
        }

        @Override
        public void onFinish() {
        }
    };

    /**
     * Created in initView. It is shown before every getData(true) call and dismissed either by
     * getData for timer refreshes or by setHistoryData once the history chart is drawn.
     */
    private LoaddingDialog loaddingDialog;//加载动画

    //设备列表
    private List<HydroDeviceData> tempList = new ArrayList<>();
    /**
     * initList clears and refills these lists from each snapshot. The device adapters' click
     * handlers index into them by the clicked position, so they must hold the same entries, in the
     * same order, that the adapters were given.
     */
    private List<HydroDeviceData> humidList = new ArrayList<>();
    private List<HydroDeviceData> co2List = new ArrayList<>();
    private List<HydroDeviceData> programList = new ArrayList<>();

    /**
     * Camera chosen by initVideoVisibility. It stays null until an online camera is found. Once
     * set, it is kept when a later scan finds no match, and initLink and ib_zoom both depend on
     * it.
     */
    private ControllerListJsonBean.ItemsDTO.CamListDTO camListDTO;

    /**
     * One flag per player. Each lets its global-layout listener in setVideoView resize the view
     * exactly once, on the first layout pass that reports a non-zero height.
     */
    private boolean isCompletedDraw = false;
    private boolean isCompletedDrawTC2 = false;

    private boolean[] isTwinkle = new boolean[]{true, true, true, true, true};

    /**
     * Latest snapshot, taken from the backend, the demo JSON or an activity result. The readout
     * setters, initList, the light tiles and every screen opened from here read it, so it must be
     * set before any of them runs.
     */
    private HydroXJsonBean hydroXJsonBean;

    /**
     * Stays zero until the home SDK login succeeds. getCameraDevice only queries the home's
     * devices once it is non-zero, and btn_profile forwards it to the camera list screen.
     */
    private long homeId;

    /**
     * Cameras listed by the controller. After a home detail query it also holds one TC2 entry per
     * device of that home. initVideoVisibility scans it in order and picks the first usable entry.
     */
    private List<ControllerListJsonBean.ItemsDTO.CamListDTO> camList;

    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the result API requires. The VPD, alarm and setting screens are launched through it. Results
     * without data are ignored.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getData() != null) {
                        switch (result.getResultCode()) {
                            case 0:
                                // Result code 0 carries an updated snapshot under "HydroXJsonBean"
                                // and replaces the current one.
                                hydroXJsonBean = (HydroXJsonBean) result.getData().getSerializableExtra("HydroXJsonBean");
                                break;
                            case 1:
                                // Code 1 checks the device tab, which fires onCheckedChanged and
                                // shows ll_device while hiding the other two panels.
                                rg_tab.check(R.id.rb_device);
                                break;
                            case 2:
                                // Code 2 replaces both the snapshot and the controller record.
                                // Later requests and extras built from controllerList then use the
                                // returned values.
                                hydroXJsonBean = (HydroXJsonBean) result.getData().getSerializableExtra("HydroXJsonBean");
                                controllerList = (ControllerListJsonBean.ItemsDTO) result.getData().getSerializableExtra("ControllerList");

                                break;
                        }
                    }
                }

            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro);
        Intent intent = getIntent();
        // Later steps dereference controllerList directly, so the screen expects this extra to be
        // present.
        controllerList = (ControllerListJsonBean.ItemsDTO) intent.getSerializableExtra("ControllerList");
        isDemo = intent.getBooleanExtra("isDemo", false);
        token = (String) SharedPreferencesUtils.getParam(HydroActivity.this, "Token", "");
        time_format = (boolean) SharedPreferencesUtils.getParam(HydroActivity.this, "TimeFormat", false);

        // Order matters here. initView binds the views and creates the loading dialog that
        // everything else uses. initAdapter must run before initClick, which attaches item
        // listeners to the adapters. initLineChart must run before any data arrives. initListener
        // must run before onStart, where initLink may register absP2pCameraListener.
        initView();
        initRefresh();
        setVideoView();
        initAdapter();
        initLineChart();
        initData();
        initListener();
        initClick();
        // homeId is still zero at this point, so the call only copies the controller's camera
        // list. The query for home devices runs later, from the login callback.
        getCameraDevice();
        // Picks an online camera, then reveals and checks the live tab. initClick has already set
        // the radio listener, so checking the tab also makes the live panel the visible one.
        initVideoVisibility();
        // Logs in with the controller's MAC passed as both of the two identity arguments. The
        // homeId this returns lets getCameraDevice look up the home's TC2 devices.
        ThingHomeSdk.getUserInstance().loginOrRegisterWithUid("1", controllerList.getMac(), controllerList.getMac(), true, new IUidLoginCallback() {
            @Override
            public void onSuccess(User user, long homeId) {
                HydroActivity.this.homeId = homeId;
                LogUtil.d("登录成功，用户名：" + user.getUid() + ";homeId = " + homeId);
                // The camera lookup is repeated only outside demo mode and only when the
                // controller list yielded no camera. It runs on the UI thread because it ends by
                // changing views.
                if (!isDemo && camListDTO == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getCameraDevice();
                        }
                    });
                }
            }

            @Override
            public void onError(String code, String error) {
                LogUtil.e("登录失败 ： code: " + code + "error:" + error);
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Opens the stream for the chosen camera each time the screen becomes visible. onPause
        // disconnects the TC2 session and stops the legacy player, so the two calls form a pair.
        initLink();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the backend for the 10-second interval and restarts the polling window. Calling
        // cancel before start keeps a single timer running across repeated resumes.
        if (!isDemo) {
            setRefresh(true);
            countDownTimer.cancel();
            countDownTimer.start();
        }

        // Demo mode fills the screen from the embedded snapshot instead of the backend. It runs
        // the same setters, list builder and light logic as getData, but without the 12-hour
        // conversion and without a history query.
        if (isDemo) {
            btn_profile.setVisibility(View.INVISIBLE);
            hydroXJsonBean = new Gson().fromJson("{\"p_3_off\":\"06:00\",\"l_1_di\":\"930\",\"l_2_sun\":\"10\",\"p_1_on\":\"08:50\",\"t_alm_max\":\"550\",\"p_9_on\":\"00:00\",\"c_2_f\":\"ON\",\"p_8_times\":\"IN\",\"t_alm_min\":\"390\",\"p_7_s_t\":\"20:00\",\"p_9_off_t\":\"01:00\",\"h_2_s_d\":\"61\",\"l_2_t\":\"Line2\",\"p_5_s_t\":\"20:00\",\"l_2_off\":\"19:07\",\"p_4_on\":\"14:00\",\"p_1_m\":\"SCH\",\"p_1_off_t\":\"00:01\",\"h_alm_min\":\"40\",\"p_1_off\":\"12:00\",\"p_5_times\":\"10\",\"l_2_ppf\":\"660\",\"h_2_s_n\":\"45\",\"t_4_d\":\"1\",\"c_2_m\":\"DEC\",\"p_5_t\":\"P5\",\"t_4_s_n\":\"820\",\"p_5_s\":\"1\",\"p_9_t\":\"p9\",\"t_4_m\":\"DEC\",\"p_9_s\":\"1\",\"ct_hy_1\":\"32.2\",\"p_2_times\":\"10\",\"p_5_m\":\"SCH\",\"c_2_t\":\"DSC-2\",\"c_2_s\":\"3\",\"t_4_s_d\":\"820\",\"l_2_o\":\"100\",\"p_9_m\":\"SCH\",\"l_2_p\":\"533\",\"p_1_t\":\"P1\",\"p_1_s\":\"0\",\"t_4_t\":\"T4\",\"t_4_s\":\"0\",\"p_3_on\":\"00:01\",\"p_7_off_t\":\"01:00\",\"ct_co2_1\":\"1575\",\"h_2_d\":\"1\",\"l_2_st\":\"1000\",\"p_6_times\":\"3\",\"p_2_on_t\":\"14:01\",\"p_7_on_t\":\"15:00\",\"l_1_off\":\"14:00\",\"t_2_s_n\":\"600\",\"ct_tp_1\":\"82.6\",\"p_1_on_t\":\"00:01\",\"l_1_ppf\":\"380\",\"p_7_off\":\"00:05\",\"p_8_on_t\":\"00:01\",\"p_3_s_t\":\"23:00\",\"p_6_on\":\"00:00\",\"l_2_di\":\"900\",\"t_2_s_d\":\"900\",\"l_1_on\":\"10:01\",\"c_1_s_d\":\"1250\",\"p_6_off_t\":\"01:00\",\"t_1_d\":\"1\",\"ct_lp_1\":\"0\",\"t_1_m\":\"DEC\",\"h_2_m\":\"DEC\",\"p_4_t\":\"P4\",\"p_4_s\":\"1\",\"h_2_s\":\"3\",\"h_2_t\":\"HS-1\",\"p_8_t\":\"P8\",\"l_1_sun\":\"10\",\"p_8_s\":\"1\",\"p_4_m\":\"SCH\",\"t_1_t\":\"DST-1\",\"p_5_off\":\"00:00\",\"t_1_s\":\"3\",\"c_alm_min\":\"450\",\"p_1_s_t\":\"20:01\",\"p_8_m\":\"REC\",\"p_7_times\":\"3\",\"p_5_on\":\"00:00\",\"p_1_times\":\"6\",\"h_1_d\":\"1\",\"p_8_s_t\":\"20:00\",\"p_4_on_t\":\"15:00\",\"c_alm_max\":\"1800\",\"p_2_off_t\":\"01:04\",\"p_2_off\":\"23:04\",\"p_5_on_t\":\"15:00\",\"l_1_mode\":\"AUTO\",\"p_8_off_t\":\"00:01\",\"t_3_s_n\":\"990\",\"t_2_d\":\"1\",\"mac\":\"Mac\",\"p_4_s_t\":\"20:00\",\"p_8_on\":\"00:00\",\"t_3_s_d\":\"810\",\"p_9_times\":\"3\",\"p_7_s\":\"1\",\"p_6_s_t\":\"20:00\",\"d_n\":\"0\",\"p_3_t\":\"DSP-1\",\"ct_vpd_1\":\"2.58\",\"h_1_t\":\"Humid\",\"p_5_off_t\":\"01:00\",\"tp_t\":\"C\",\"h_1_s\":\"2\",\"h_1_s_d\":\"31\",\"l_2_mode\":\"MANUAL\",\"p_7_t\":\"P7\",\"t_2_m\":\"INC\",\"t_2_t\":\"TS-1\",\"h_1_s_n\":\"35\",\"t_2_s\":\"3\",\"p_3_m\":\"REC\",\"p_3_s\":\"1\",\"h_1_m\":\"INC\",\"p_7_m\":\"SCH\",\"p_9_off\":\"00:00\",\"p_8_off\":\"00:00\",\"l_2_on\":\"07:07\",\"t_1_s_n\":\"820\",\"c_1_f\":\"ON\",\"p_7_on\":\"00:01\",\"p_2_s_t\":\"13:01\",\"h_alm_max\":\"95\",\"p_3_times\":\"1\",\"p_4_off_t\":\"01:00\",\"l_1_t\":\"Line1\",\"p_6_on_t\":\"15:00\",\"p_9_on_t\":\"15:00\",\"l_1_st\":\"1090\",\"p_3_off_t\":\"01:00\",\"p_2_on\":\"23:04\",\"p_6_off\":\"00:00\",\"t_3_d\":\"1\",\"p_6_t\":\"P6\",\"c_1_m\":\"INC\",\"p_6_s\":\"1\",\"t_1_s_d\":\"500\",\"ct_l_1\":\"0\",\"p_4_off\":\"18:00\",\"p_4_times\":\"3\",\"p_9_s_t\":\"20:00\",\"t_3_m\":\"INC\",\"ct_l_2\":\"26\",\"ct_tm\":\"2022-09-15 07:10:00\",\"t_3_s\":\"2\",\"t_reply\":\"1\",\"c_1_t\":\"1\",\"c_1_s\":\"1\",\"p_2_m\":\"REC\",\"l_1_p\":\"1000\",\"p_2_t\":\"DSP-1\",\"c_2_s_d\":\"1550\",\"p_2_s\":\"1\",\"p_3_on_t\":\"15:00\",\"l_1_o\":\"1110\",\"p_6_m\":\"SCH\",\"t_3_t\":\"T3\"}", HydroXJsonBean.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("HydroXJsonBean", hydroXJsonBean);
            bundle.putSerializable("ControllerList", controllerList);
            bundle.putBoolean("isController", true);
            bundle.putBoolean("isDemo", isDemo);

            //设置时间
            tv_time.setText(hydroXJsonBean.getCt_tm());
            // Passes the snapshot's temperature unit ("C" or "F") to the chart marker before the
            // readouts and lines are set.
            lineChartMarkView.setUnit(hydroXJsonBean.getTp_t());
            setTemp();
            setHumid();
            setCO2();
            setVPD();
            setLight();

            hydroParameterAdapter.setData(hydroXJsonBean);

            //制作设备列表
            initList();
            //灯光
            if (hydroXJsonBean.getL_1_p().equals("1000")) {
                // When l_1_p is "1000", ct_l_1 is divided by ten with integer division, so "755"
                // shows 75%. When it is "533", the value is shown as it is. A value of "0" shows
                // the off text, and any other l_1_p leaves both icon and text unchanged.
                iv_para_1.setImageResource(R.mipmap.light_hid_icon);
                if (hydroXJsonBean.getCt_l_1().equals("0")) {
                    tv_state_1.setText(getString(R.string.off));
                } else {
                    tv_state_1.setText(Integer.parseInt(hydroXJsonBean.getCt_l_1()) / 10 + "%");
                }
            } else if (hydroXJsonBean.getL_1_p().equals("533")) {
                iv_para_1.setImageResource(R.mipmap.light_led_icon);
                if (hydroXJsonBean.getCt_l_1().equals("0")) {
                    tv_state_1.setText(getString(R.string.off));
                } else {
                    tv_state_1.setText(hydroXJsonBean.getCt_l_1() + "%");
                }
            }
            if (hydroXJsonBean.getL_2_p().equals("1000")) {
                iv_para_2.setImageResource(R.mipmap.light_hid_icon);
                if (hydroXJsonBean.getCt_l_2().equals("0")) {
                    tv_state_2.setText(getString(R.string.off));
                } else {
                    tv_state_2.setText(Integer.parseInt(hydroXJsonBean.getCt_l_2()) / 10 + "%");
                }
            } else if (hydroXJsonBean.getL_2_p().equals("533")) {
                iv_para_2.setImageResource(R.mipmap.light_led_icon);
                if (hydroXJsonBean.getCt_l_2().equals("0")) {
                    tv_state_2.setText(getString(R.string.off));
                } else {
                    tv_state_2.setText(hydroXJsonBean.getCt_l_2() + "%");
                }
            }
            tv_name_1.setText(hydroXJsonBean.getL_1_t());
            tv_name_2.setText(hydroXJsonBean.getL_2_t());

            // Hides the live tab when the controller lists no cameras or when initLink set no
            // legacy camera id. getCamList() must be non-null here, since size() is called on it
            // directly.
            if (controllerList.getCamList().size() == 0 || deviceId.equals("NoDevice")) {
                rb_live.setVisibility(View.GONE);
            } else {
                rb_live.setVisibility(View.VISIBLE);
                rb_live.setChecked(true);
            }

            // Re-syncs the three panels with whichever tab is checked, because the live tab may
            // just have been hidden or checked above.
            if (rb_parameter.isChecked()) {
                fl_live.setVisibility(View.GONE);
                ll_parameter.setVisibility(View.VISIBLE);
                ll_device.setVisibility(View.GONE);
            } else if (rb_device.isChecked()) {
                fl_live.setVisibility(View.GONE);
                ll_parameter.setVisibility(View.GONE);
                ll_device.setVisibility(View.VISIBLE);
            } else if (rb_live.isChecked()) {
                fl_live.setVisibility(View.VISIBLE);
                ll_parameter.setVisibility(View.GONE);
                ll_device.setVisibility(View.GONE);
            }
        } else {
            // The dialog stays up through the whole chain: getData fetches the snapshot, then its
            // history query runs, and setHistoryData finally dismisses it.
            loaddingDialog.show();
            getData(true);
        }

        // Resumes the TC2 view that onPause paused. This happens in both modes, before the session
        // is rebuilt.
        video_play_tc2.onResume();

        // Rebuilds a TC2 session that onPause tore down. The listener and the view binding are
        // restored first. Preview then starts at once if the session is still connecting, or
        // otherwise only after connect succeeds.
        if (cameraP2P != null) {
            cameraP2P.registerP2PCameraListener(absP2pCameraListener);
            cameraP2P.generateCameraView(video_play_tc2);
            if (cameraP2P.isConnecting()) {
                cameraP2P.startPreview(4, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                        isPlay = true;
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);
                        isPlay = false;
                    }
                });
            } else {
                // A low-power camera is woken before connect is attempted, using the same device
                // id the session was created for.
                if (ThingIPCSdk.getCameraInstance().isLowPowerDevice(deviceIdTc2)) {
                    ThingIPCSdk.getDoorbell().wirelessWake(deviceIdTc2);
                }
                cameraP2P.connect(deviceIdTc2, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        cameraP2P.startPreview(4, new OperationDelegateCallBack() {
                            @Override
                            public void onSuccess(int sessionId, int requestId, String data) {
                                LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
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
                        // A failed connect is only logged, and isPlay keeps its previous value. A
                        // later status change reported to absP2pCameraListener can retry the
                        // connection.
                        LogUtil.e("start preview onFailure, errCode: " + errCode);
                    }
                });
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the legacy player and pauses the TC2 view. onStart and onResume restart both when
        // the screen returns.
        video_play.playVideoStop();
        video_play_tc2.onPause();
        if (cameraP2P != null) {
            // stopPreview is sent only when a preview was actually started. isPlay is cleared
            // right away, so a second pause does not send it again.
            if (isPlay) {
                cameraP2P.stopPreview(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        LogUtil.e("stopPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        LogUtil.e("stopPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);
                    }
                });
                isPlay = false;
            }
            // The listener is removed before disconnecting because its onSessionStatusChanged
            // reconnects whenever the session is not connecting. If it stayed registered, a status
            // report during the disconnect could bring the session back up while the screen is
            // paused.
            cameraP2P.removeOnP2PCameraListener(absP2pCameraListener);
            cameraP2P.disconnect(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    LogUtil.e("disconnect: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    LogUtil.e("disconnect: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);
                }
            });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Switches the backend to the 360-second interval and stops polling. onResume reverses
        // both steps.
        if (!isDemo) {
            setRefresh(false);
        }
        if (!isDemo) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the TC2 session and logs out of the home SDK that onCreate logged in to. Both
        // logout outcomes are only logged.
        if (cameraP2P != null) {
            cameraP2P.destroyP2P();
        }
        ThingHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                LogUtil.d("退出登录成功");
            }

            @Override
            public void onError(String code, String error) {
                LogUtil.d("退出登录失败 ： errorCode: " + code + "errorMsg:" + error);
            }
        });
    }

    /**
     * Resets camList from the controller. Once homeId is known, it appends one TC2 camera per
     * device in the home, then reruns camera selection and linking. With homeId zero, only the
     * reset happens.
     */
    private void getCameraDevice() {
        camList = controllerList.getCamList();
        if (homeId != 0) {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    // Each home device becomes a camera entry. Its device id is stored as the MAC
                    // that initLink later uses as deviceIdTc2, and its online flag maps to status
                    // "1", offline to "0". Entries are marked TC2 so initVideoVisibility skips the
                    // bind-status check for them.
                    List<ControllerListJsonBean.ItemsDTO.CamListDTO> list = new ArrayList<>();
                    for (DeviceBean deviceBean : bean.getDeviceList()) {
                        ControllerListJsonBean.ItemsDTO.CamListDTO camListDTO = new ControllerListJsonBean.ItemsDTO.CamListDTO();
                        camListDTO.setMac(deviceBean.getDevId());
                        camListDTO.setTitle(deviceBean.getName());
                        camListDTO.setDevice_status(deviceBean.getIsOnline() ? "1" : "0");
                        camListDTO.setTC2(true);
                        list.add(camListDTO);
                    }
                    // The controller may report no cameras at all, so the list is created before
                    // the home devices are appended.
                    if (camList == null) {
                        camList = new ArrayList<>();
                    }
                    camList.addAll(list);

                    // Selection and linking run again because a TC2 camera may now be the first
                    // online entry, and the live tab must reflect it.
                    initVideoVisibility();
                    initLink();
                }

                @Override
                public void onError(String code, String error) {
                    LogUtil.e("newHomeInstance: onError: " + error);
                }
            });
        }
    }

    /**
     * Chooses the first usable camera in camList. TC2 entries need only device_status "1", while
     * other entries also need bindStatus "true". Those fields must be non-null for the entries
     * that reach each check. If nothing matches, the previous choice is kept.
     */
    private void initVideoVisibility() {
        if (camList != null && !camList.isEmpty()) {
            for (int i = 0; i < camList.size(); i++) {
                if (camList.get(i).getTC2() != null && camList.get(i).getTC2()) {
                    if (camList.get(i).getDevice_status().equals("1")) {
                        camListDTO = camList.get(i);
                        break;
                    }
                } else {
                    if (camList.get(i).getBindStatus().equals("true") && camList.get(i).getDevice_status().equals("1")) {
                        camListDTO = camList.get(i);
                        break;
                    }
                }
            }
        }

        // A chosen camera reveals and checks the live tab, which makes the live panel visible
        // through onCheckedChanged. Without a camera the tab is hidden, while the checked state
        // and the panels stay as they were.
        if (camListDTO == null) {
            rb_live.setVisibility(View.GONE);
        } else {
            rb_live.setVisibility(View.VISIBLE);
            rb_live.setChecked(true);
        }
    }

    /**
     * Does nothing when no camera was chosen. The TC2 path shows video_play_tc2 and hands over to
     * initTC2Camera. The other path shows video_play and starts P2P playback once MediaControl
     * returns a link handle for the camera id and token.
     */
    private void initLink() {
        if (camListDTO != null) {
            if (camListDTO.getTC2() != null && camListDTO.getTC2()) {
                video_play.setVisibility(View.GONE);
                video_play_tc2.setVisibility(View.VISIBLE);
                deviceIdTc2 = camListDTO.getMac();
                initTC2Camera();
            } else {
                video_play.setVisibility(View.VISIBLE);
                video_play_tc2.setVisibility(View.GONE);
                String deviceId = camListDTO.getCam();
                // The field is assigned here as well as the local, so the demo branch of onResume
                // can see that a legacy camera exists.
                HydroActivity.this.deviceId = deviceId;
                MediaControl.getInstance().getLinkHandler(deviceId, token, false, new ValueCallBack<LinkInfo>() {
                    @Override
                    public void success(LinkInfo info) {
                        LogUtil.d("link success : " + info.getLinkHandler());
                        // Zoom is switched off before playback starts; the full-screen view is a
                        // separate activity opened by ib_zoom.
                        video_play.setZoom(false);
                        video_play.playVideoByP2P(deviceId, info.getLinkHandler(), true);
                    }

                    @Override
                    public void fail(long code, String message) {
                        LogUtil.d("link fail : " + message);
                    }
                });
            }
        }
    }

    /**
     * Builds a new P2P session for deviceIdTc2. Any previous session first has the listener
     * removed and is destroyed, so changing the chosen camera leaves only one session open. It
     * then sets the view callback, creates the video view, and connects and previews the same way
     * onResume does.
     */
    private void initTC2Camera() {
        IThingIPCCore camera = ThingIPCSdk.getCameraInstance();
        if (camera != null) {
            if (cameraP2P != null) {
                cameraP2P.removeOnP2PCameraListener(absP2pCameraListener);
                cameraP2P.destroyP2P();
            }
            cameraP2P = camera.createCameraP2P(deviceIdTc2);
        }

        // The camera view may be created after this call returns. The session is therefore bound
        // again in onCreated as well as directly below, so whichever comes last wins.
        video_play_tc2.setViewCallback(new AbsVideoViewCallback() {
            @Override
            public void onCreated(Object view) {
                super.onCreated(view);
                if (cameraP2P != null) {
                    cameraP2P.generateCameraView(view);
                }
            }
        });
        video_play_tc2.createVideoView(deviceIdTc2);
        if (cameraP2P != null) {
            cameraP2P.registerP2PCameraListener(absP2pCameraListener);
            cameraP2P.generateCameraView(video_play_tc2);
            if (cameraP2P.isConnecting()) {
                cameraP2P.startPreview(4, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                        isPlay = true;
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);
                        isPlay = false;
                    }
                });
            } else {
                if (ThingIPCSdk.getCameraInstance().isLowPowerDevice(deviceIdTc2)) {
                    ThingIPCSdk.getDoorbell().wirelessWake(deviceIdTc2);
                }
                cameraP2P.connect(deviceIdTc2, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        cameraP2P.startPreview(4, new OperationDelegateCallBack() {
                            @Override
                            public void onSuccess(int sessionId, int requestId, String data) {
                                LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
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
                        LogUtil.e("start preview onFailure, errCode: " + errCode);
                    }
                });
            }
        }
    }


    /**
     * Sizes both players to 16:9 from their measured height once layout gives them a height. It
     * also scrolls the horizontal scroll view so the wide video starts centred.
     */
    private void setVideoView() {
        video_play.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Waits for the first layout with a real height, then fixes a 16:9 width from it.
                // Integer division runs first: a height of 607 gives 607 / 9 = 67, then 67 * 16 =
                // 1072. The width is therefore rounded down to a multiple of 16.
                if (video_play.getMeasuredHeight() > 0 && !isCompletedDraw) {
                    isCompletedDraw = true;
                    //获取视频height
                    int playHeight = video_play.getMeasuredHeight();
                    //设置视频view大小
                    ViewGroup.LayoutParams layoutParams = video_play.getLayoutParams();
                    layoutParams.width = playHeight / 9 * 16;
                    layoutParams.height = playHeight;
                    LogUtil.d("width" + layoutParams.width + "height" + layoutParams.height);
                    video_play.setLayoutParams(layoutParams);
                    // Removing the listener, together with the flag, keeps later layout passes,
                    // including the one this resize triggers, from resizing the view again.
                    video_play.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        video_play_tc2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Same one-time sizing rule for the TC2 view, using its own flag.
                if (video_play_tc2.getMeasuredHeight() > 0 && !isCompletedDrawTC2) {
                    isCompletedDrawTC2 = true;
                    //获取视频height
                    int playHeight = video_play_tc2.getMeasuredHeight();
                    //设置视频view大小
                    ViewGroup.LayoutParams layoutParams = video_play_tc2.getLayoutParams();
                    layoutParams.width = playHeight / 9 * 16;
                    layoutParams.height = playHeight;
                    LogUtil.d("measuredHeight" + playHeight + "width" + layoutParams.width + "height" + layoutParams.height);
                    video_play_tc2.setLayoutParams(layoutParams);
                    video_play_tc2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        //滚动布局在左右居中
        scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Scrolls by half of the overflow. A 1072-pixel child in a scroll view whose right
                // edge is at 720 gives 352, so the view scrolls 176 pixels and the video is
                // centred. The listener removes itself, so this happens on the first layout only.
                int width = scrollview.getChildAt(0).getWidth() - scrollview.getRight();
                scrollview.scrollTo(width / 2, 0);
                scrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    //设置下拉刷新
    private void initRefresh() {
        // Demo data never changes, so pull-to-refresh is disabled. Otherwise a pull shows the
        // dialog and runs a full reload, including the history chart.
        if (isDemo) {
            refresh_layout.setEnabled(false);
        } else {
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loaddingDialog.show();
                    getData(true);
                }
            });
        }
    }

    private void initData() {
        // The header shows the controller's room. The model string is mapped to a short display
        // label, and an unmatched model leaves the label from the layout.
        tv_contro_name.setText(controllerList.getRoom());
        switch (controllerList.getModel()) {
            case "Hydro-Pro":
                tv_model.setText("HCS-2");
                break;
            case "Hydro-X":
                tv_model.setText("HCS-1");
                break;
        }
    }

    private void initListener() {
        // Whenever a session status change finds the session not connecting, it reconnects and
        // restarts the preview. This is how a dropped TC2 stream recovers while the screen is
        // resumed. A failed reconnect is ignored until the next status change.
        absP2pCameraListener = new AbsP2pCameraListener() {
            @Override
            public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
                super.onSessionStatusChanged(camera, sessionId, sessionStatus);
                LogUtil.e("sessionStatus = " + sessionStatus);
                if (cameraP2P != null && !cameraP2P.isConnecting()) {
                    cameraP2P.connect(deviceIdTc2, new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            LogUtil.e("connect: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                            cameraP2P.startPreview(4, new OperationDelegateCallBack() {
                                @Override
                                public void onSuccess(int sessionId, int requestId, String data) {
                                    LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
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


    private void initLineChart() {
        // Must run before any data arrives, since getData and setHistoryData use lineChartMarkView
        // and lineChartManager without null checks. createLineData prepares the chart data that
        // the lines are later added to.
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        lineChartMarkView = lineChartManager.initHydroMarkView();
        lineChartManager.createLineData();
    }

    /**
     * Sends the controller MAC with an update_seconds value to update_iot_db: "10" from onResume
     * and "360" from onStop. The response is only logged, and no later step waits for it.
     */
    private void setRefresh(boolean isRefresh) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("mac", controllerList.getMac());
        if (isRefresh) {
            params.put("update_seconds", "10");
        } else {
            params.put("update_seconds", "360");
        }
        LambdaUtils.getInstance().update_iot_db(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
            }
        });
    }

    /**
     * Fetches the controller's current snapshot and redraws the readouts, light tiles, parameter
     * grid and device lists. With isTiming true (resume or pull-to-refresh) it goes on to
     * getHistoryData, which ends by dismissing the dialog. With false (timer ticks) it dismisses
     * the dialog itself and leaves the chart as it is.
     */
    private void getData(boolean isTiming) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("mac", controllerList.getMac());
        LambdaUtils.getInstance().get_device_detail(params, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Errors come back as strings with this prefix, not as exceptions. The dialog
                // reports the error and the spinner stops, while the previous snapshot stays on
                // screen.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                } else {
                    hydroXJsonBean = new Gson().fromJson(result, HydroXJsonBean.class);
                    //设置时间
                    if (time_format) {
                        // ct_tm is shown as received unless the 12-hour preference is set. The
                        // demo path never applies the conversion.
                        tv_time.setText(TimeUtil.convert24To12(hydroXJsonBean.getCt_tm()));
                    } else {
                        tv_time.setText(hydroXJsonBean.getCt_tm());
                    }
                    lineChartMarkView.setUnit(hydroXJsonBean.getTp_t());
                    setTemp();
                    setHumid();
                    setCO2();
                    setVPD();
                    setLight();

                    // The parameter grid and the device lists are rebuilt from the new snapshot.
                    // initList also hides any device section that has no active slot.
                    hydroParameterAdapter.setData(hydroXJsonBean);
                    initList();

                    //灯光
                    if (hydroXJsonBean.getL_1_p().equals("1000")) {
                        iv_para_1.setImageResource(R.mipmap.light_hid_icon);
                        if (hydroXJsonBean.getCt_l_1().equals("0")) {
                            tv_state_1.setText(getString(R.string.off));
                        } else {
                            tv_state_1.setText(Integer.parseInt(hydroXJsonBean.getCt_l_1()) / 10 + "%");
                        }
                    } else if (hydroXJsonBean.getL_1_p().equals("533")) {
                        iv_para_1.setImageResource(R.mipmap.light_led_icon);
                        if (hydroXJsonBean.getCt_l_1().equals("0")) {
                            tv_state_1.setText(getString(R.string.off));
                        } else {
                            tv_state_1.setText(hydroXJsonBean.getCt_l_1() + "%");
                        }
                    }
                    if (hydroXJsonBean.getL_2_p().equals("1000")) {
                        iv_para_2.setImageResource(R.mipmap.light_hid_icon);
                        if (hydroXJsonBean.getCt_l_2().equals("0")) {
                            tv_state_2.setText(getString(R.string.off));
                        } else {
                            tv_state_2.setText(Integer.parseInt(hydroXJsonBean.getCt_l_2()) / 10 + "%");
                        }
                    } else if (hydroXJsonBean.getL_2_p().equals("533")) {
                        iv_para_2.setImageResource(R.mipmap.light_led_icon);
                        if (hydroXJsonBean.getCt_l_2().equals("0")) {
                            tv_state_2.setText(getString(R.string.off));
                        } else {
                            tv_state_2.setText(hydroXJsonBean.getCt_l_2() + "%");
                        }
                    }
                    tv_name_1.setText(hydroXJsonBean.getL_1_t());
                    tv_name_2.setText(hydroXJsonBean.getL_2_t());

                    // Keeps the visible panel matching the checked tab after the refresh, since
                    // initList may have changed section visibility inside the panels.
                    if (rb_parameter.isChecked()) {
                        fl_live.setVisibility(View.GONE);
                        ll_parameter.setVisibility(View.VISIBLE);
                        ll_device.setVisibility(View.GONE);
                    } else if (rb_device.isChecked()) {
                        fl_live.setVisibility(View.GONE);
                        ll_parameter.setVisibility(View.GONE);
                        ll_device.setVisibility(View.VISIBLE);
                    } else if (rb_live.isChecked()) {
                        fl_live.setVisibility(View.VISIBLE);
                        ll_parameter.setVisibility(View.GONE);
                        ll_device.setVisibility(View.GONE);
                    }

                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                }
                // Runs after success and error alike, so a full reload requests history even when
                // the snapshot request failed. The current time in milliseconds is the end point,
                // and 5 and 0 are passed on as unit and period.
                if (isTiming) {
                    getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
                } else {
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Binds every view field and creates the loading dialog. It must run first, because every
     * later init method and lifecycle step touches these fields.
     */
    private void initView() {
        tv_model = findViewById(R.id.tv_model);
        tv_time = findViewById(R.id.tv_time);
        tv_contro_name = findViewById(R.id.tv_contro_name);
        ib_back = findViewById(R.id.ib_back);
        btn_profile = findViewById(R.id.btn_profile);
        ib_setting = findViewById(R.id.ib_setting);
        ib_alarm = findViewById(R.id.ib_alarm);
        rg_tab = findViewById(R.id.rg_tab);
        rb_live = findViewById(R.id.rb_live);
        rb_parameter = findViewById(R.id.rb_parameter);
        rb_device = findViewById(R.id.rb_device);
        refresh_layout = findViewById(R.id.refresh_layout);

        fl_live = findViewById(R.id.fl_live);
        ll_parameter = findViewById(R.id.ll_parameter);
        ll_device = findViewById(R.id.ll_device);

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
        btn_view_all = findViewById(R.id.btn_view_all);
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

        recycler_temp = findViewById(R.id.recycler_temp);
        recycler_humid = findViewById(R.id.recycler_humid);
        recycler_co2 = findViewById(R.id.recycler_co2);
        recycler_program = findViewById(R.id.recycler_program);

        rl_light_1 = findViewById(R.id.rl_light_1);
        rl_light_2 = findViewById(R.id.rl_light_2);
        iv_para_1 = findViewById(R.id.iv_para_1);
        tv_state_1 = findViewById(R.id.tv_state_1);
        iv_para_2 = findViewById(R.id.iv_para_2);
        tv_state_2 = findViewById(R.id.tv_state_2);
        tv_name_1 = findViewById(R.id.tv_name_1);
        tv_name_2 = findViewById(R.id.tv_name_2);

        tv_title_temp = findViewById(R.id.tv_title_temp);
        tv_title_humid = findViewById(R.id.tv_title_humid);
        tv_title_co2 = findViewById(R.id.tv_title_co2);
        tv_title_program = findViewById(R.id.tv_title_program);

        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * The parameter grid uses two columns with 15-unit spacing and nested scrolling off. Each of
     * the four device grids uses four columns with 20-unit spacing and its own adapter. initList
     * later fills all four.
     */
    private void initAdapter() {

        hydroParameterAdapter = new HydroParameterAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recycler_grid.setLayoutManager(layoutManager);
        int outer = 15;
        recycler_grid.addItemDecoration(new SpaceItemDecoration(2, outer, false, true));
        recycler_grid.setNestedScrollingEnabled(false);
        recycler_grid.setAdapter(hydroParameterAdapter);

        tempHydroPlusDeviceAdapter = new HydroDeviceAdapter(this);
        humidHydroPlusDeviceAdapter = new HydroDeviceAdapter(this);
        co2HydroPlusDeviceAdapter = new HydroDeviceAdapter(this);
        programHydroPlusDeviceAdapter = new HydroDeviceAdapter(this);

        GridLayoutManager tempLayoutManager = new GridLayoutManager(this, 4);
        GridLayoutManager humidLayoutManager = new GridLayoutManager(this, 4);
        GridLayoutManager co2LayoutManager = new GridLayoutManager(this, 4);
        GridLayoutManager programLayoutManager = new GridLayoutManager(this, 4);
        recycler_temp.setLayoutManager(tempLayoutManager);
        int deviceOuter = 20;
        recycler_temp.addItemDecoration(new SpaceItemDecoration(4, deviceOuter, false, true));
        recycler_temp.setAdapter(tempHydroPlusDeviceAdapter);
        recycler_humid.setLayoutManager(humidLayoutManager);
        recycler_humid.addItemDecoration(new SpaceItemDecoration(4, deviceOuter, false, true));
        recycler_humid.setAdapter(humidHydroPlusDeviceAdapter);
        recycler_co2.setLayoutManager(co2LayoutManager);
        recycler_co2.addItemDecoration(new SpaceItemDecoration(4, deviceOuter, false, true));
        recycler_co2.setAdapter(co2HydroPlusDeviceAdapter);
        recycler_program.setLayoutManager(programLayoutManager);
        recycler_program.addItemDecoration(new SpaceItemDecoration(4, deviceOuter, false, true));
        recycler_program.setAdapter(programHydroPlusDeviceAdapter);
    }

    private void initClick() {
        ib_back.setOnClickListener(HydroActivity.this);
        btn_profile.setOnClickListener(HydroActivity.this);
        ib_setting.setOnClickListener(HydroActivity.this);
        ib_alarm.setOnClickListener(HydroActivity.this);
        rg_tab.setOnCheckedChangeListener(HydroActivity.this);
        ib_zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Requires a chosen camera, since camListDTO is read without a null check. The TC2
                // flag that initLink uses also picks between the two full-screen camera
                // activities. Both receive deviceIdTc2, the snapshot, the controller and a fixed
                // model string.
                if (camListDTO.getTC2() != null && camListDTO.getTC2()) {
                    intent = new Intent(HydroActivity.this, CameraActivity.class);
                } else {
                    intent = new Intent(HydroActivity.this, com.cylevan.trolmasterapp.ui.activity.camera.CameraActivity.class);
                }
                intent.putExtra("deviceId", deviceIdTc2);
                intent.putExtra("HydroXJsonBean", hydroXJsonBean);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("model", "Hydro-X");
                startActivity(intent);
            }
        });
        hydroParameterAdapter.setOnItemClickListener(new HydroParameterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int Position) {
                // Only position 3 of the parameter grid opens a screen, the VPD one. It is
                // launched through the launcher, so an updated snapshot can come back as result
                // code 0.
                switch (view.getId()) {
                    case R.id.recycler_item:
                        //VPD
                        if (Position == 3) {
                            Intent intent = new Intent(HydroActivity.this, HydroParameterVPDActivity.class);
                            intent.putExtra("data", hydroXJsonBean);
                            intentActivityResultLauncher.launch(intent);
                        }
                        break;
                }
            }
        });
        btn_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history screen receives the current snapshot and the demo flag. It is
                // started as a plain activity, so nothing is returned.
                Intent intent = new Intent(HydroActivity.this, HydroHistoryActivity.class);
                intent.putExtra("HydroXJsonBean", hydroXJsonBean);
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
        });
        cl_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores clicks that arrive while the tile is not pressed, such as a
                // performClick() from code, so only real touches toggle the line.
                if (!cl_temp.isPressed()) {
                    return;
                }
                // Each toggle keeps the checkbox, the chart line and the marker row in step.
                // Unchecking removes the Temp line and hides its marker row. Checking re-adds the
                // line and shows the row, but skips the add while no history has been drawn.
                if (cb_temp.isChecked()) {
                    cb_temp.setChecked(false);
                    lineChartManager.removeLine(tempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Temp", false);
                } else {
                    cb_temp.setChecked(true);
                    if (tempLineDataSet != null) {
                        lineChartManager.addLine(tempLineDataSet, getResources().getColor(R.color.temp));
                    }
                    lineChartMarkView.setItemsVisibility("Temp", true);
                }
            }
        });
        cl_humid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pressed-state guard and three-way toggle for humidity. It re-adds the data
                // set that setHistoryData built last.
                if (!cl_humid.isPressed()) {
                    return;
                }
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
            public void onClick(View view) {
                // Same guard and toggle for the CO2 line and its marker row.
                if (!cl_co2.isPressed()) {
                    return;
                }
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
            public void onClick(View view) {
                // Same guard and toggle for the VPD line and its marker row.
                if (!cl_vpd.isPressed()) {
                    return;
                }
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
        cl_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard and toggle for the light line and its marker row.
                if (!cl_light.isPressed()) {
                    return;
                }
                if (cb_light.isChecked()) {
                    cb_light.setChecked(false);
                    lineChartManager.removeLine(lightLineDataSet);
                    lineChartMarkView.setItemsVisibility("Light", false);
                } else {
                    cb_light.setChecked(true);
                    lineChartManager.addLine(lightLineDataSet, getResources().getColor(R.color.light));
                    lineChartMarkView.setItemsVisibility("Light", true);
                }
            }
        });
        rl_light_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(HydroActivity.this, HydroDeviceLightActivity.class);
                intent.putExtra("data", hydroXJsonBean);
                intent.putExtra("number", "Line 1");
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });
        rl_light_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HydroActivity.this, HydroDeviceLightActivity.class);
                intent.putExtra("data", hydroXJsonBean);
                intent.putExtra("number", "Line 2");
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });
        tempHydroPlusDeviceAdapter.setOnItemClickListener(new HydroDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int Position) {
                Intent intent;
                // The temperature screen depends on the entry's state: "5" or "6" opens the TS3
                // screen, "9" or "10" the ARS2 screen, and any other value the general one.
                // Position must index tempList, which holds the entries last handed to this
                // adapter.
                if (tempList.get(Position).getState().equals("5") || tempList.get(Position).getState().equals("6")) {
                    intent = new Intent(HydroActivity.this, HydroDeviceTempTS3Activity.class);
                } else {
                    if (tempList.get(Position).getState().equals("9") || tempList.get(Position).getState().equals("10")) {
                        intent = new Intent(HydroActivity.this, HydroDeviceTempARS2Activity.class);
                    } else {
                        intent = new Intent(HydroActivity.this, HydroDeviceTempActivity.class);
                    }
                }
                intent.putExtra("data", tempList.get(Position));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });
        humidHydroPlusDeviceAdapter.setOnItemClickListener(new HydroDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int Position) {
                // Humidity, CO2 and program entries each open a single detail screen. They pass
                // the clicked list entry plus the same demo, control and connection extras as the
                // temperature screens.
                Intent intent = new Intent(HydroActivity.this, HydroDeviceHumidActivity.class);
                intent.putExtra("data", humidList.get(Position));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });
        co2HydroPlusDeviceAdapter.setOnItemClickListener(new HydroDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int Position) {
                Intent intent = new Intent(HydroActivity.this, HydroDeviceCO2Activity.class);
                intent.putExtra("data", co2List.get(Position));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });
        programHydroPlusDeviceAdapter.setOnItemClickListener(new HydroDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int Position) {
                Intent intent = new Intent(HydroActivity.this, HydroDeviceProgramActivity.class);
                intent.putExtra("data", programList.get(Position));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });
    }

    /**
     * 获取History数据
     *
     * @param endpoint endpoint 终点时间戳
     */
    private void getHistoryData(long endpoint, int unit, int number) {
        // A redraw always starts with all five lines shown. Checkboxes and marker rows are reset
        // before the old data sets come off the chart, so a hidden line reappears after each
        // reload.
        cb_temp.setChecked(true);
        cb_humid.setChecked(true);
        cb_co2.setChecked(true);
        cb_vpd.setChecked(true);
        cb_light.setChecked(true);
        lineChartMarkView.setItemsVisibility("Light", true);
        lineChartMarkView.setItemsVisibility("VPD", true);
        lineChartMarkView.setItemsVisibility("CO2", true);
        lineChartMarkView.setItemsVisibility("Humid", true);
        lineChartMarkView.setItemsVisibility("Temp", true);

        // The old lines are removed here because setHistoryData adds new ones. Otherwise each
        // reload would stack another copy of every line. The null checks cover the first load,
        // before any set exists.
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
        if (lightLineDataSet != null) {
            lineChartManager.removeLine(lightLineDataSet);
        }

        if (isDemo) {
            HydroHistoryJsonBean hydroHistoryJsonBean = new Gson().fromJson("{\"Items\":[{\"hy\":39,\"d_n\":\"0\",\"co2\":776,\"lp\":0,\"timestamp\":1663117800,\"ct_tm\":\"14 Sep 2022 09:09\",\"vpd\":3.23,\"mac\":\"Mac\",\"tp\":93.1},{\"hy\":40.1,\"d_n\":\"0\",\"co2\":815,\"lp\":0,\"timestamp\":1663118100,\"ct_tm\":\"14 Sep 2022 09:14\",\"vpd\":3,\"mac\":\"Mac\",\"tp\":91.3},{\"hy\":31,\"d_n\":\"0\",\"co2\":1493,\"lp\":0,\"timestamp\":1663136700,\"ct_tm\":\"14 Sep 2022 14:24\",\"vpd\":2.66,\"mac\":\"Mac\",\"tp\":83},{\"hy\":31,\"d_n\":\"0\",\"co2\":1571,\"lp\":0,\"timestamp\":1663140300,\"ct_tm\":\"14 Sep 2022 15:24\",\"vpd\":2.63,\"mac\":\"Mac\",\"tp\":82.6},{\"hy\":31.5,\"d_n\":\"0\",\"co2\":1573,\"lp\":0,\"timestamp\":1663143600,\"ct_tm\":\"14 Sep 2022 16:19\",\"vpd\":2.62,\"mac\":\"Mac\",\"tp\":82.8},{\"hy\":30.2,\"d_n\":\"0\",\"co2\":1531,\"lp\":0,\"timestamp\":1663151400,\"ct_tm\":\"14 Sep 2022 18:29\",\"vpd\":2.69,\"mac\":\"Mac\",\"tp\":83},{\"hy\":30.3,\"d_n\":\"0\",\"co2\":1545,\"lp\":0,\"timestamp\":1663151700,\"ct_tm\":\"14 Sep 2022 18:34\",\"vpd\":2.65,\"mac\":\"Mac\",\"tp\":82.6},{\"hy\":31.2,\"d_n\":\"0\",\"co2\":1461,\"lp\":0,\"timestamp\":1663154700,\"ct_tm\":\"14 Sep 2022 19:24\",\"vpd\":2.65,\"mac\":\"Mac\",\"tp\":83},{\"hy\":28.2,\"d_n\":\"0\",\"co2\":1299,\"lp\":0,\"timestamp\":1663161900,\"ct_tm\":\"14 Sep 2022 21:24\",\"vpd\":3.31,\"mac\":\"Mac\",\"tp\":88.6},{\"hy\":29.4,\"d_n\":\"0\",\"co2\":1204,\"lp\":0,\"timestamp\":1663165800,\"ct_tm\":\"14 Sep 2022 22:29\",\"vpd\":3.47,\"mac\":\"Mac\",\"tp\":90.7},{\"hy\":35.7,\"d_n\":\"0\",\"co2\":723,\"lp\":0,\"timestamp\":1663195800,\"ct_tm\":\"15 Sep 2022 06:49\",\"vpd\":3.48,\"mac\":\"Mac\",\"tp\":93.8},{\"hy\":35.9,\"d_n\":\"0\",\"co2\":681,\"lp\":0,\"timestamp\":1663200000,\"ct_tm\":\"15 Sep 2022 07:59\",\"vpd\":3.47,\"mac\":\"Mac\",\"tp\":93.8}]}", HydroHistoryJsonBean.class);
            setHistoryData(hydroHistoryJsonBean, 0, 0);
        } else {
            // TimeUtil.getDateAfterTime offsets endpoint by -1 in the given unit to get the start.
            // Both bounds go to the backend in seconds, while endpoint itself stays in
            // milliseconds here.
            Date startPoint = TimeUtil.getDateAfterTime(endpoint, -1, unit);

            HashMap<String, Object> params = new HashMap<>();
            params.put("mac", controllerList.getMac());
            // Milliseconds are divided by 1000 with long division, so 123456789 ms is sent as
            // 123456.
            params.put("beginpoint", startPoint.getTime() / 1000);
            params.put("endpoint", endpoint / 1000);
            params.put("period", number);
            LambdaUtils.getInstance().query_data_record_hydrox_v2(params, new AsyncTaskCallBack() {
                @Override
                public void onResult(String result) {
                    // On error only lambdaError is called. The old lines were already removed
                    // above, so the chart stays empty until the next full reload.
                    if (result.startsWith("LambdaUtilsError:")) {
                        loaddingDialog.lambdaError();
                    } else {
                        HydroHistoryJsonBean hydroHistoryJsonBean = new Gson().fromJson(result, HydroHistoryJsonBean.class);
                        // The same second-based bounds are handed to setHistoryData, which uses
                        // the start to fill slots before the first sample.
                        setHistoryData(hydroHistoryJsonBean, startPoint.getTime() / 1000, endpoint / 1000);
                    }
                }
            });
        }
    }

    /**
     * Cleans the history items and draws them. Placeholder readings become zero. Outside demo
     * mode, when there are fewer than 288 items (12 * 24), missing 300-second slots are filled by
     * repeating the previous sample. Per-metric lists then give the max and min for each line and
     * label. The dialog is dismissed even when there are no items.
     */
    private void setHistoryData(HydroHistoryJsonBean hydroHistoryJsonBean, long startPoint, long endpoint) {
        List<HydroHistoryJsonBean.ItemsDTO> items = hydroHistoryJsonBean.getItems();
        // An empty response leaves the chart without lines and the max and min labels unchanged.
        if (items.size() != 0) {
            if (items.size() < 12 * 24 && !isDemo) {
                // Items are edited in place through a ListIterator, so copies can be inserted
                // while walking. last always holds the most recent real sample, and the copies
                // made from it share its values.
                ListIterator<HydroHistoryJsonBean.ItemsDTO> itemsDTOListIterator = items.listIterator();
                HydroHistoryJsonBean.ItemsDTO last = null;
                while (itemsDTOListIterator.hasNext()) {
                    if (itemsDTOListIterator.nextIndex() == 0) {
                        // The first item is cleaned like every later one: null, 65535 and 6553.5
                        // (and 65.53 for VPD) become zero. These values therefore never reach the
                        // chart or the filled copies.
                        last = itemsDTOListIterator.next();
                        //判断是否为65535
                        if (last.getCo2() == null || last.getCo2() == 65535 || last.getCo2() == 65535f || last.getCo2() == 6553.5f) {
                            last.setCo2(0);
                        }
                        if (last.getHy() == null || last.getHy() == 65535f || last.getHy() == 65535f || last.getHy() == 6553.5f) {
                            last.setHy(0f);
                        }
                        if (last.getLp() == null || last.getLp() == 65535 || last.getLp() == 65535f || last.getLp() == 6553.5f) {
                            last.setLp(0);
                        }
                        if (last.getTp() == null || last.getTp() == 65535f || last.getTp() == 65535f || last.getTp() == 6553.5f) {
                            last.setTp(0f);
                        }
                        if (last.getVpd() == null || last.getVpd() == 65535f || last.getVpd() == 65535f || last.getVpd() == 6553.5f || last.getVpd() == 65.53f) {
                            last.setVpd(0f);
                        }
                        //判断第一个列表与开始时间距离大于5分钟数据不全(300s为5分钟)
                        if (last.getTimestamp() - (int) startPoint > 300) {
                            // Fills the slots between startPoint and the first sample. A start of
                            // 1000 and a first timestamp of 2000 give (2000 - 1000) / 300 = 3
                            // copies at 1100, 1400 and 1700. Each copy carries the first sample's
                            // values and a formatted ct_tm.
                            int num = (last.getTimestamp() - (int) startPoint) / 300;
                            for (int i = 0; i < num; i++) {
                                HydroHistoryJsonBean.ItemsDTO next = new HydroHistoryJsonBean.ItemsDTO();
                                int timestamp = last.getTimestamp() - ((num - i) * 300);
                                String t = TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd HH:mm:ss");
                                next.setTimestamp(timestamp);
                                next.setCt_tm(t);
                                next.setCo2(last.getCo2());
                                next.setD_n(last.getD_n());
                                next.setHy(last.getHy());
                                next.setLp(last.getLp());
                                next.setMac(last.getMac());
                                next.setTp(last.getTp());
                                next.setVpd(last.getVpd());
                                //返回到指定对象
                                itemsDTOListIterator.previous();
                                // previous() steps back over the first sample, add() inserts the
                                // copy in front of it, and next() steps over the sample again.
                                // Copies land in ascending order and the cursor stays after the
                                // sample. nextIndex() is then no longer 0, so the loop continues
                                // in the else branch.
                                itemsDTOListIterator.add(next);
                                itemsDTOListIterator.next();
                            }
                        }
                    } else {
                        // Later items are cleaned the same way and then compared with the previous
                        // real sample to find gaps.
                        HydroHistoryJsonBean.ItemsDTO next = itemsDTOListIterator.next();
                        //判断是否为65535
                        if (next.getCo2() == null || next.getCo2() == 65535 || next.getCo2() == 65535f || next.getCo2() == 6553.5f) {
                            next.setCo2(0);
                        }
                        if (next.getHy() == null || next.getHy() == 65535f || next.getHy() == 65535f || next.getHy() == 6553.5f) {
                            next.setHy(0f);
                        }
                        if (next.getLp() == null || next.getLp() == 65535 || next.getLp() == 65535f || next.getLp() == 6553.5f) {
                            next.setLp(0);
                        }
                        if (next.getTp() == null || next.getTp() == 65535f || next.getTp() == 65535f || next.getTp() == 6553.5f) {
                            next.setTp(0f);
                        }
                        if (next.getVpd() == null || next.getVpd() == 65535f || next.getVpd() == 65535f || next.getVpd() == 6553.5f || next.getVpd() == 65.53f) {
                            next.setVpd(0f);
                        }
                        //判断上一个与下一个是否连续
                        int num = next.getTimestamp() - last.getTimestamp();
                        //判断时间是否大于5分钟数据是否连续
                        if (num > 300) {
                            // Adds num / 300 - 1 copies of the previous sample, 300 seconds apart.
                            // With last at 1000 and next at 2000 the gap is 1000, and 1000 / 300 =
                            // 3, so i = 1 and 2 add 1300 and 1600. A gap below 600 adds none.
                            for (int i = 1; i < num / 300; i++) {
                                HydroHistoryJsonBean.ItemsDTO middle = new HydroHistoryJsonBean.ItemsDTO();
                                int timestamp = last.getTimestamp() + (i * 300);
                                String t = TimeUtil.timeStampToDate(timestamp, "yyyy-MM-dd HH:mm:ss");
                                middle.setTimestamp(timestamp);
                                middle.setCt_tm(t);
                                middle.setCo2(last.getCo2());
                                middle.setD_n(last.getD_n());
                                middle.setHy(last.getHy());
                                middle.setLp(last.getLp());
                                middle.setMac(last.getMac());
                                middle.setTp(last.getTp());
                                middle.setVpd(last.getVpd());
                                //返回到指定对象
                                itemsDTOListIterator.previous();
                                // Inserted in front of next with the same previous/add/next steps,
                                // so the cursor ends after next and the loop's hasNext stays
                                // correct.
                                itemsDTOListIterator.add(middle);
                                itemsDTOListIterator.next();
                            }
                        }
                        // last moves to the real sample, so the next gap is measured from it.
                        // Nothing is appended after the final sample, even when it ends before the
                        // end point.
                        last = next;
                    }
                }
            }

            // ToolUtils turns the items into one float list per metric name. Each list's max and
            // min feed both the line scaling and the labels. Collections.max and min need these
            // lists to be non-empty, which holds when there is at least one item.
            List<Float> tempList = ToolUtils.getHydroHistoryList(items, "Temp");
            Float tempMax = Collections.max(tempList);
            Float tempMin = Collections.min(tempList);

            List<Float> humidList = ToolUtils.getHydroHistoryList(items, "Humid");
            Float humidMax = Collections.max(humidList);
            Float humidMin = Collections.min(humidList);

            List<Float> co2List = ToolUtils.getHydroHistoryList(items, "CO2");
            Float co2Max = Collections.max(co2List);
            Float co2Min = Collections.min(co2List);

            List<Float> vpdList = ToolUtils.getHydroHistoryList(items, "VPD");
            Float vpdMax = Collections.max(vpdList);
            Float vpdMin = Collections.min(vpdList);

            List<Float> lightList = ToolUtils.getHydroHistoryList(items, "Light");
            Float lightMax = Collections.max(lightList);
            Float lightMin = Collections.min(lightList);

            //制作MarkView
            lineChartMarkView.setData(items);
            //坐标轴
            lineChartManager.createHydroXYFormatter(items);
            //添加不同的线
            //Temp
            tempLineDataSet = lineChartManager.createLine_HCS_1(tempList, "Temp", tempMax, tempMin);
            // Each line is created with its own max and min, then added with its colour and a fill
            // drawable. The data set is stored so the tile toggles can later remove or re-add it.
            lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));
            //Humid
            humidLineDataSet = lineChartManager.createLine_HCS_1(humidList, "Humid", humidMax, humidMin);
            lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));
            //co2
            co2LineDataSet = lineChartManager.createLine_HCS_1(co2List, "CO2", co2Max, co2Min);
            lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));
            //vpd
            vpdLineDataSet = lineChartManager.createLine_HCS_1(vpdList, "VPD", vpdMax, vpdMin);
            lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));
            //light
            lightLineDataSet = lineChartManager.createLine_HCS_1(lightList, "Light", lightMax, lightMin);
            lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));

            //设置Temp文字
            if (hydroXJsonBean != null && hydroXJsonBean.getTp_t() != null) {
                // History temperatures go through FToC when the unit is "C" and are shown as they
                // are for "F". When the snapshot or its unit is missing, the Fahrenheit suffix is
                // used. Any other unit string leaves both labels unchanged.
                switch (hydroXJsonBean.getTp_t()) {
                    case "C":
                        tv_max_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(tempMax) + "℃");
                        tv_min_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(tempMin) + "℃");
                        break;
                    case "F":
                        tv_max_temp.setText(getString(R.string.max) + " " + tempMax + "℉");
                        tv_min_temp.setText(getString(R.string.min) + " " + tempMin + "℉");
                        break;
                }
            } else {
                tv_max_temp.setText(getString(R.string.max) + " " + tempMax + "℉");
                tv_min_temp.setText(getString(R.string.min) + " " + tempMin + "℉");
            }
            // The other metrics show their raw max and min with fixed unit suffixes, as Float
            // strings, so 39.0 is printed with its decimal.
            tv_max_humid.setText(getString(R.string.max) + " " + humidMax + "%");
            tv_min_humid.setText(getString(R.string.min) + " " + humidMin + "%");
            tv_max_co2.setText(getString(R.string.max) + " " + co2Max + "PPM");
            tv_min_co2.setText(getString(R.string.min) + " " + co2Min + "PPM");
            tv_max_vpd.setText(getString(R.string.max) + " " + vpdMax + "kPa");
            tv_min_vpd.setText(getString(R.string.min) + " " + vpdMin + "kPa");
            tv_max_light.setText(getString(R.string.max) + " " + lightMax + "PPFD");
            tv_min_light.setText(getString(R.string.min) + " " + lightMin + "PPFD");

        }
        // Dismissed in every case, which ends the dialog shown before getData(true).
        loaddingDialog.dismiss();
    }

    /**
     * Shows the current temperature in the snapshot's unit and makes the number animate when it
     * falls outside the alarm range. Null and the values "6553.5" and "3623.1" show dashes, with
     * no unit change and no alarm check.
     */
    private void setTemp() {
        if (hydroXJsonBean.getCt_tp_1() != null) {
            if (hydroXJsonBean.getCt_tp_1().equals("6553.5") || hydroXJsonBean.getCt_tp_1().equals("3623.1")) {
                tv_temp_number.setText("----");
            } else {
                // Conversion is only for display: "C" shows FToC of the reading and "F" shows the
                // raw value. Any other unit updates neither the unit nor the number, but the alarm
                // check below still runs.
                switch (hydroXJsonBean.getTp_t()) {
                    case "C":
                        tv_temp_unit.setText("℃");
                        tv_temp_number.setText(ToolUtils.FToC(hydroXJsonBean.getCt_tp_1()));
                        break;
                    case "F":
                        tv_temp_unit.setText("℉");
                        tv_temp_number.setText(hydroXJsonBean.getCt_tp_1());
                        break;
                }
                // Alarm limits are stored ten times larger and are divided by 10 before they are
                // compared with the raw reading. With t_alm_min "390" and t_alm_max "550" the
                // range is 39.0 to 55.0, so the demo reading 82.6 is above it and the number
                // animates. A reading equal to a limit counts as inside.
                if (!(Float.parseFloat(hydroXJsonBean.getCt_tp_1()) < Float.parseFloat(hydroXJsonBean.getT_alm_min()) / 10) && !(Float.parseFloat(hydroXJsonBean.getCt_tp_1()) > Float.parseFloat(hydroXJsonBean.getT_alm_max()) / 10)) {
                    tv_temp_number.setAnimator(false);
                } else {
                    tv_temp_number.setAnimator(true);
                }
            }
        } else {
            tv_temp_number.setText("----");
        }
    }

    /**
     * Shows the humidity reading. "6553.5" or a missing value shows dashes and skips the alarm
     * check.
     */
    private void setHumid() {
        if (hydroXJsonBean.getCt_hy_1() != null) {
            if (hydroXJsonBean.getCt_hy_1().equals("6553.5")) {
                tv_humid_number.setText("----");
            } else {
                tv_humid_number.setText(hydroXJsonBean.getCt_hy_1());
                // Humidity limits are compared unscaled. The demo reading 32.2 is below h_alm_min
                // 40, so the number animates. A reading of exactly 40 or 95 would not.
                if (!(Float.parseFloat(hydroXJsonBean.getCt_hy_1()) < Float.parseFloat(hydroXJsonBean.getH_alm_min())) && !(Float.parseFloat(hydroXJsonBean.getCt_hy_1()) > Float.parseFloat(hydroXJsonBean.getH_alm_max()))) {
                    tv_humid_number.setAnimator(false);
                } else {
                    tv_humid_number.setAnimator(true);

                }
            }
        } else {
            tv_humid_number.setText("----");
        }
    }

    /**
     * Shows the CO2 reading. "65535" or a missing value shows dashes and skips the alarm check.
     */
    private void setCO2() {
        if (hydroXJsonBean.getCt_co2_1() != null) {
            if (hydroXJsonBean.getCt_co2_1().equals("65535")) {
                tv_co2_number.setText("----");
            } else {
                tv_co2_number.setText(hydroXJsonBean.getCt_co2_1());
                // CO2 limits are also compared unscaled. The demo value 1575 lies between 450 and
                // 1800, so the animator is off.
                if (!(Float.parseFloat(hydroXJsonBean.getCt_co2_1()) < Float.parseFloat(hydroXJsonBean.getC_alm_min())) && !(Float.parseFloat(hydroXJsonBean.getCt_co2_1()) > Float.parseFloat(hydroXJsonBean.getC_alm_max()))) {
                    tv_co2_number.setAnimator(false);
                } else {
                    tv_co2_number.setAnimator(true);
                }
            }
        } else {
            tv_co2_number.setText("----");
        }
    }

    /**
     * The VPD and light readouts are shown with no alarm check. For VPD, "655.35" or a missing
     * value shows dashes.
     */
    private void setVPD() {
        if (hydroXJsonBean.getCt_vpd_1() != null) {
            if (hydroXJsonBean.getCt_vpd_1().equals("655.35")) {
                tv_vpd_number.setText("----");
            } else {
                tv_vpd_number.setText(hydroXJsonBean.getCt_vpd_1());
            }
        } else {
            tv_vpd_number.setText("----");
        }
    }

    /**
     * For light, "65535" or a missing value shows dashes; any other string is shown as it is.
     */
    private void setLight() {
        if (hydroXJsonBean.getCt_lp_1() != null) {
            if (hydroXJsonBean.getCt_lp_1().equals("65535")) {
                tv_light_number.setText("----");
            } else {
                tv_light_number.setText(hydroXJsonBean.getCt_lp_1());
            }
        } else {
            tv_light_number.setText("----");
        }
    }


    private void setTwinkle(TextView textView, String oneColor, String twoColor, int key) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isTwinkle[key]) {
                    isTwinkle[key] = false;
                    textView.setTextColor(Color.parseColor(oneColor));
                } else {
                    isTwinkle[key] = true;
                    textView.setTextColor(Color.parseColor(twoColor));
                }
                handler.postDelayed(this::run, 1000);
            }
        }, 1000);
    }


    /**
     * Rebuilds the four device lists from the snapshot and hands each non-empty list to its
     * adapter. A slot is listed when its *_s field is not "0", and every such field must be
     * non-null. Slots are fixed: H1–H2, C1–C2, T1–T4 and P1–P9, each added in that order within
     * its list.
     */
    private void initList() {
        // The lists are cleared and refilled in place because the click handlers read these same
        // fields by position.
        tempList.clear();
        humidList.clear();
        co2List.clear();
        programList.clear();
        //h_1_s
        if (!hydroXJsonBean.getH_1_s().equals("0")) {
            // Humidity entries carry the slot's m, s_d, s_n and d fields, plus a fixed label,
            // colour and icon.
            HydroDeviceData humidDeviceData1 = new HydroDeviceData(
                    "Humid",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getH_1_s(),
                    hydroXJsonBean.getH_1_t(),
                    getString(R.string.humid),
                    "H1",
                    R.color.humid,
                    R.mipmap.hd_humid_icon,
                    hydroXJsonBean.getH_1_m(),
                    hydroXJsonBean.getH_1_s_d(),
                    hydroXJsonBean.getH_1_s_n(),
                    hydroXJsonBean.getH_1_d()
            );
            humidList.add(humidDeviceData1);
        }

        //h_2_s
        if (!hydroXJsonBean.getH_2_s().equals("0")) {
            HydroDeviceData humidDeviceData2 = new HydroDeviceData(
                    "Humid",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getH_2_s(),
                    hydroXJsonBean.getH_2_t(),
                    getString(R.string.humid),
                    "H2",
                    R.color.humid,
                    R.mipmap.hd_humid_icon,
                    hydroXJsonBean.getH_2_m(),
                    hydroXJsonBean.getH_2_s_d(),
                    hydroXJsonBean.getH_2_s_n(),
                    hydroXJsonBean.getH_2_d()
            );
            humidList.add(humidDeviceData2);
        }

        //c_1_s
        if (!hydroXJsonBean.getC_1_s().equals("0")) {
            // CO2 entries carry m, s_d and f but no s_n, so they use a shorter HydroDeviceData
            // constructor.
            HydroDeviceData co2DeviceData1 = new HydroDeviceData(
                    "CO2",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getC_1_s(),
                    hydroXJsonBean.getC_1_t(),
                    getString(R.string.co2),
                    "C1",
                    R.color.co2,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getC_1_m(),
                    hydroXJsonBean.getC_1_s_d(),
                    hydroXJsonBean.getC_1_f()
            );
            co2List.add(co2DeviceData1);
        }

        //c_2_s
        if (!hydroXJsonBean.getC_2_s().equals("0")) {
            HydroDeviceData co2DeviceData2 = new HydroDeviceData(
                    "CO2",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getC_2_s(),
                    hydroXJsonBean.getC_2_t(),
                    getString(R.string.co2),
                    "C2",
                    R.color.co2,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getC_2_m(),
                    hydroXJsonBean.getC_2_s_d(),
                    hydroXJsonBean.getC_2_f()
            );
            co2List.add(co2DeviceData2);
        }


        //t_1_s
        if (!hydroXJsonBean.getT_1_s().equals("0")) {
            // Temperature entries also carry the temperature unit and the h_s_d, h_s_n and m_n
            // fields, which the other kinds do not.
            HydroDeviceData tempDeviceData1 = new HydroDeviceData(
                    "Temp",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getTp_t(),
                    hydroXJsonBean.getT_1_s(),
                    hydroXJsonBean.getT_1_t(),
                    getString(R.string.temp),
                    "T1",
                    R.color.temp,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getT_1_m(),
                    hydroXJsonBean.getT_1_s_d(),
                    hydroXJsonBean.getT_1_s_n(),
                    hydroXJsonBean.getT_1_d(),
                    hydroXJsonBean.getT_1_h_s_d(),
                    hydroXJsonBean.getT_1_h_s_n(),
                    hydroXJsonBean.getT_1_m_n()
            );
            tempList.add(tempDeviceData1);
        }

        //t_2_s
        if (!hydroXJsonBean.getT_2_s().equals("0")) {
            HydroDeviceData tempDeviceData2 = new HydroDeviceData(
                    "Temp",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getTp_t(),
                    hydroXJsonBean.getT_2_s(),
                    hydroXJsonBean.getT_2_t(),
                    getString(R.string.temp),
                    "T2",
                    R.color.temp,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getT_2_m(),
                    hydroXJsonBean.getT_2_s_d(),
                    hydroXJsonBean.getT_2_s_n(),
                    hydroXJsonBean.getT_2_d(),
                    hydroXJsonBean.getT_2_h_s_d(),
                    hydroXJsonBean.getT_2_h_s_n(),
                    hydroXJsonBean.getT_2_m_n()
            );
            tempList.add(tempDeviceData2);
        }

        //t_3_s
        if (!hydroXJsonBean.getT_3_s().equals("0")) {
            HydroDeviceData tempDeviceData3 = new HydroDeviceData(
                    "Temp",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getTp_t(),
                    hydroXJsonBean.getT_3_s(),
                    hydroXJsonBean.getT_3_t(),
                    getString(R.string.temp),
                    "T3",
                    R.color.temp,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getT_3_m(),
                    hydroXJsonBean.getT_3_s_d(),
                    hydroXJsonBean.getT_3_s_n(),
                    hydroXJsonBean.getT_3_d(),
                    hydroXJsonBean.getT_3_h_s_d(),
                    hydroXJsonBean.getT_3_h_s_n(),
                    hydroXJsonBean.getT_3_m_n()
            );
            tempList.add(tempDeviceData3);
        }


        //t_4_s
        if (!hydroXJsonBean.getT_4_s().equals("0")) {
            // In the demo snapshot t_4_s is "0", so T4 is skipped, while T1 to T3 (states 3, 3 and
            // 2) are listed.
            HydroDeviceData tempDeviceData4 = new HydroDeviceData(
                    "Temp",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getTp_t(),
                    hydroXJsonBean.getT_4_s(),
                    hydroXJsonBean.getT_4_t(),
                    getString(R.string.temp),
                    "T4",
                    R.color.temp,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getT_4_m(),
                    hydroXJsonBean.getT_4_s_d(),
                    hydroXJsonBean.getT_4_s_n(),
                    hydroXJsonBean.getT_4_d(),
                    hydroXJsonBean.getT_4_h_s_d(),
                    hydroXJsonBean.getT_4_h_s_n(),
                    hydroXJsonBean.getT_4_m_n()
            );
            tempList.add(tempDeviceData4);
        }

        //p_1_s
        if (!hydroXJsonBean.getP_1_s().equals("0")) {
            // Program entries carry the on, off, s_t, on_t, off_t and times fields. In the demo
            // snapshot p_1_s is "0", so P1 is skipped and P2 to P9 give eight entries.
            HydroDeviceData programDeviceData1 = new HydroDeviceData(
                    "Program",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getP_1_s(),
                    hydroXJsonBean.getP_1_t(),
                    getString(R.string.program),
                    "P1",
                    R.color.program,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getP_1_m(),
                    hydroXJsonBean.getP_1_on(),
                    hydroXJsonBean.getP_1_off(),
                    hydroXJsonBean.getP_1_s_t(),
                    hydroXJsonBean.getP_1_on_t(),
                    hydroXJsonBean.getP_1_off_t(),
                    hydroXJsonBean.getP_1_times()
            );
            programList.add(programDeviceData1);
        }

        //p_2_s
        if (!hydroXJsonBean.getP_2_s().equals("0")) {
            HydroDeviceData programDeviceData2 = new HydroDeviceData(
                    "Program",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getP_2_s(),
                    hydroXJsonBean.getP_2_t(),
                    getString(R.string.program),
                    "P2",
                    R.color.program,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getP_2_m(),
                    hydroXJsonBean.getP_2_on(),
                    hydroXJsonBean.getP_2_off(),
                    hydroXJsonBean.getP_2_s_t(),
                    hydroXJsonBean.getP_2_on_t(),
                    hydroXJsonBean.getP_2_off_t(),
                    hydroXJsonBean.getP_2_times()
            );
            programList.add(programDeviceData2);
        }

        //p_3_s
        if (!hydroXJsonBean.getP_3_s().equals("0")) {
            HydroDeviceData programDeviceData3 = new HydroDeviceData(
                    "Program",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getP_3_s(),
                    hydroXJsonBean.getP_3_t(),
                    getString(R.string.program),
                    "P3",
                    R.color.program,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getP_3_m(),
                    hydroXJsonBean.getP_3_on(),
                    hydroXJsonBean.getP_3_off(),
                    hydroXJsonBean.getP_3_s_t(),
                    hydroXJsonBean.getP_3_on_t(),
                    hydroXJsonBean.getP_3_off_t(),
                    hydroXJsonBean.getP_3_times()
            );
            programList.add(programDeviceData3);
        }

        //p_4_s
        if (!hydroXJsonBean.getP_4_s().equals("0")) {
            HydroDeviceData programDeviceData4 = new HydroDeviceData(
                    "Program",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getP_4_s(),
                    hydroXJsonBean.getP_4_t(),
                    getString(R.string.program),
                    "P4",
                    R.color.program,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getP_4_m(),
                    hydroXJsonBean.getP_4_on(),
                    hydroXJsonBean.getP_4_off(),
                    hydroXJsonBean.getP_4_s_t(),
                    hydroXJsonBean.getP_4_on_t(),
                    hydroXJsonBean.getP_4_off_t(),
                    hydroXJsonBean.getP_4_times()
            );
            programList.add(programDeviceData4);
        }

        //p_5_s
        if (!hydroXJsonBean.getP_5_s().equals("0")) {
            HydroDeviceData programDeviceData5 = new HydroDeviceData(
                    "Program",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getP_5_s(),
                    hydroXJsonBean.getP_5_t(),
                    getString(R.string.program),
                    "P5",
                    R.color.program,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getP_5_m(),
                    hydroXJsonBean.getP_5_on(),
                    hydroXJsonBean.getP_5_off(),
                    hydroXJsonBean.getP_5_s_t(),
                    hydroXJsonBean.getP_5_on_t(),
                    hydroXJsonBean.getP_5_off_t(),
                    hydroXJsonBean.getP_5_times()
            );
            programList.add(programDeviceData5);
        }

        //p_6_s
        if (!hydroXJsonBean.getP_6_s().equals("0")) {
            HydroDeviceData programDeviceData6 = new HydroDeviceData(
                    "Program",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getP_6_s(),
                    hydroXJsonBean.getP_6_t(),
                    getString(R.string.program),
                    "P6",
                    R.color.program,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getP_6_m(),
                    hydroXJsonBean.getP_6_on(),
                    hydroXJsonBean.getP_6_off(),
                    hydroXJsonBean.getP_6_s_t(),
                    hydroXJsonBean.getP_6_on_t(),
                    hydroXJsonBean.getP_6_off_t(),
                    hydroXJsonBean.getP_6_times()
            );
            programList.add(programDeviceData6);
        }

        //p_7_s
        if (!hydroXJsonBean.getP_7_s().equals("0")) {
            HydroDeviceData programDeviceData7 = new HydroDeviceData(
                    "Program",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getP_7_s(),
                    hydroXJsonBean.getP_7_t(),
                    getString(R.string.program),
                    "P7",
                    R.color.program,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getP_7_m(),
                    hydroXJsonBean.getP_7_on(),
                    hydroXJsonBean.getP_7_off(),
                    hydroXJsonBean.getP_7_s_t(),
                    hydroXJsonBean.getP_7_on_t(),
                    hydroXJsonBean.getP_7_off_t(),
                    hydroXJsonBean.getP_7_times()
            );
            programList.add(programDeviceData7);
        }

        //p_8_s
        if (!hydroXJsonBean.getP_8_s().equals("0")) {
            HydroDeviceData programDeviceData8 = new HydroDeviceData(
                    "Program",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getP_8_s(),
                    hydroXJsonBean.getP_8_t(),
                    getString(R.string.program),
                    "P8",
                    R.color.program,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getP_8_m(),
                    hydroXJsonBean.getP_8_on(),
                    hydroXJsonBean.getP_8_off(),
                    hydroXJsonBean.getP_8_s_t(),
                    hydroXJsonBean.getP_8_on_t(),
                    hydroXJsonBean.getP_8_off_t(),
                    hydroXJsonBean.getP_8_times()
            );
            programList.add(programDeviceData8);
        }

        //p_9_s
        if (!hydroXJsonBean.getP_9_s().equals("0")) {
            HydroDeviceData programDeviceData9 = new HydroDeviceData(
                    "Program",
                    hydroXJsonBean.getMac(),
                    hydroXJsonBean.getP_9_s(),
                    hydroXJsonBean.getP_9_t(),
                    getString(R.string.program),
                    "P9",
                    R.color.program,
                    R.mipmap.device_icon_1,
                    hydroXJsonBean.getP_9_m(),
                    hydroXJsonBean.getP_9_on(),
                    hydroXJsonBean.getP_9_off(),
                    hydroXJsonBean.getP_9_s_t(),
                    hydroXJsonBean.getP_9_on_t(),
                    hydroXJsonBean.getP_9_off_t(),
                    hydroXJsonBean.getP_9_times()
            );
            programList.add(programDeviceData9);
        }

        // A kind with no entries hides its title and grid, and its adapter keeps whatever it was
        // last given. A kind with entries is shown and passes its list with a lowercase tag.
        if (tempList.size() == 0) {
            tv_title_temp.setVisibility(View.GONE);
            recycler_temp.setVisibility(View.GONE);
        } else {
            tv_title_temp.setVisibility(View.VISIBLE);
            recycler_temp.setVisibility(View.VISIBLE);
            tempHydroPlusDeviceAdapter.setList(tempList, "temp");
        }
        if (humidList.size() == 0) {
            tv_title_humid.setVisibility(View.GONE);
            recycler_humid.setVisibility(View.GONE);
        } else {
            tv_title_humid.setVisibility(View.VISIBLE);
            recycler_humid.setVisibility(View.VISIBLE);
            humidHydroPlusDeviceAdapter.setList(humidList, "humid");
        }
        if (co2List.size() == 0) {
            tv_title_co2.setVisibility(View.GONE);
            recycler_co2.setVisibility(View.GONE);
        } else {
            tv_title_co2.setVisibility(View.VISIBLE);
            recycler_co2.setVisibility(View.VISIBLE);
            co2HydroPlusDeviceAdapter.setList(co2List, "co2");
        }
        if (programList.size() == 0) {
            tv_title_program.setVisibility(View.GONE);
            recycler_program.setVisibility(View.GONE);
        } else {
            tv_title_program.setVisibility(View.VISIBLE);
            recycler_program.setVisibility(View.VISIBLE);
            programHydroPlusDeviceAdapter.setList(programList, "program");
        }

    }


    @Override
    public void onClick(View view) {
        // btn_profile opens the camera list with the MAC, role, snapshot and homeId. Alarm and
        // setting go through the launcher, so their results can replace the snapshot or switch
        // tabs. Back finishes the screen.
        switch (view.getId()) {
            case R.id.btn_profile:
                intent = new Intent(HydroActivity.this, CameraListActivity.class);
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("Role", controllerList.getRole());
                intent.putExtra("model", "Hydro-X");
                intent.putExtra("HydroXJsonBean", hydroXJsonBean);
                intent.putExtra("homeId", homeId);
                startActivity(intent);
                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_alarm:
                intent = new Intent(HydroActivity.this, HydroAlarmActivity.class);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("HydroXJsonBean", hydroXJsonBean);
                intent.putExtra("isDemo", isDemo);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.ib_setting:
                intent = new Intent(HydroActivity.this, HydroSettingActivity.class);
                intent.putExtra("HydroXJsonBean", hydroXJsonBean);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("IsController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isDemo", isDemo);
                intentActivityResultLauncher.launch(intent);
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each tab makes exactly one of the three panels visible. Any other id leaves visibility
        // unchanged.
        switch (checkedId) {
            case R.id.rb_live:
                fl_live.setVisibility(View.VISIBLE);
                ll_parameter.setVisibility(View.GONE);
                ll_device.setVisibility(View.GONE);
                break;
            case R.id.rb_parameter:
                fl_live.setVisibility(View.GONE);
                ll_parameter.setVisibility(View.VISIBLE);
                ll_device.setVisibility(View.GONE);
                break;
            case R.id.rb_device:
                fl_live.setVisibility(View.GONE);
                ll_parameter.setVisibility(View.GONE);
                ll_device.setVisibility(View.VISIBLE);
                break;
        }
    }
}
