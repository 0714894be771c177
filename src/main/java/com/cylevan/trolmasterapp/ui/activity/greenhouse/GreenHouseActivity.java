/*
 * Shows one greenhouse controller's dashboard: live readings, a history chart with min and max
 * labels, device groups, irrigation groups and an optional camera preview, switched by a tab
 * group. Controller data comes from LambdaUtils requests keyed by the MAC in the launching intent,
 * and each successful "list" reply refills the views from a fresh GreenHouseListJsonBean. In live
 * mode, onStart asks for updates and starts a poll timer, onResume subscribes to the controller's
 * replies, and onPause and onStop undo both. Demo mode skips those requests and charts a fixed
 * history. The camera side logs into ThingHomeSdk, merges the home's devices into the camera list,
 * and plays either a VideoPlayView link or an IThingSmartCameraP2P preview.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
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
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseDeviceAdapter;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseIrrigationAdapter;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseParameterIndoorAdapter;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseParameterIrrigationAdapter;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseParameterOutdoorAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.activity.camera.CameraListActivity;
import com.cylevan.trolmasterapp.ui.activity.camera_tc2.CameraGreenHouseActivity;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.linechart.GreenHouseLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Objects;

/**
 * Most fields are views bound once in initView. The others hold the last parsed controller data,
 * the chart's data sets, the device lists that click handlers index into, and camera session
 * state. The lifecycle callbacks, SDK callbacks and click handlers all share that state.
 */
public class GreenHouseActivity extends BaseActivity {

    private TextView tv_contro_name, tv_humid_unit, tv_vpd_unit, tv_light_unit, tv_max_temp, tv_min_temp, tv_max_humid,
            tv_min_humid, tv_co2_unit, tv_max_co2, tv_min_co2, tv_max_vpd, tv_min_vpd, tv_max_light, tv_min_light,
            tv_title_device_temp, tv_title_device_humid, tv_title_device_co2, tv_title_device_fans,
            tv_title_device_program, tv_title_device_motor, tv_time, tv_temp_unit, tv_max_ph, tv_min_ph, tv_vpd_number,
            tv_max_solution_ec, tv_min_solution_ec, tv_max_solution_temp, tv_min_solution_temp, tv_max_moist,
            tv_min_moist, tv_max_medium_ec, tv_min_medium_ec, tv_max_medium_temp, tv_min_medium_temp,
            tv_max_outdoor_temp, tv_min_outdoor_temp, tv_max_outdoor_humid, tv_min_outdoor_humid, tv_min_outdoor_light,
            tv_max_outdoor_light;

    /**
     * The four headline readings. setLiveData sets their text, and it turns their animation on
     * when the matching ct_*_t flag is "1" and off for any other value.
     */
    private AnimatorTextView tv_temp_number, tv_humid_number, tv_co2_number, tv_light_number;

    private ImageView ib_back, ib_setting, ib_alarm;

    private Button btn_view_all, btn_camera;

    private RadioGroup rg_tab, rg_parameter;

    private ImageButton ib_zoom;

    private RadioButton rb_live;

    private FrameLayout fl_live;

    /**
     * Two players share the live pane. video_play plays non-TC2 cameras through a MediaControl
     * link handle, and video_play_tc2 renders a TC2 camera through cameraP2P. initLink shows one
     * and hides the other, and setVideoView gives both a 16:9 width from their measured height.
     */
    private VideoPlayView video_play;
    private ThingCameraView video_play_tc2;
    private HorizontalScrollView scrollview;
    /**
     * Each checkbox records whether its line is on the chart. The cl_* container handlers flip
     * them and add or remove the matching data set, and getHistoryData checks all fourteen again
     * before it rebuilds the lines.
     */
    private CheckBox cb_temp, cb_humid, cb_co2, cb_vpd, cb_light, cb_ph, cb_solution_ec, cb_solution_temp, cb_moist,
            cb_medium_ec, cb_medium_temp, cb_outdoor_temp, cb_outdoor_humid, cb_outdoor_light;

    private LinearLayout ll_parameter_indoor, ll_parameter, ll_device;
    private ConstraintLayout cl_temp, cl_humid, cl_co2, cl_vpd, cl_light, cl_ph, cl_solution_ec, cl_solution_temp,
            cl_moist, cl_medium_ec, cl_medium_temp, cl_dli, cl_spectrum, cl_outdoor_temp, cl_outdoor_humid,
            cl_outdoor_light;

    private RecyclerView recycler_parameter_indoor, recycler_device_temp, recycler_device_humid, recycler_device_fans,
            recycler_device_program, recycler_device_motor, recycler_device_co2, recycler_irrigation,
            recycler_parameter_outdoor, recycler_parameter_irrigation;

    private GreenHouseParameterIndoorAdapter greenHouseParameterIndoorAdapter;
    private GreenHouseParameterOutdoorAdapter greenHouseParameterOutdoorAdapter;
    private GreenHouseParameterIrrigationAdapter greenHouseParameterIrrigationAdapter;
    private GreenHouseDeviceAdapter tempDeviceAdapter, humidDeviceAdapter, co2DeviceAdapter, programDeviceAdapter,
            fansDeviceAdapter, motorDeviceAdapter;
    private GreenHouseIrrigationAdapter greenHouseIrrigationAdapter;

    private GreenHouseLineChartMarkView lineChartMarkView;

    private LineChart line_chart;
    private LineChartManager lineChartManager;

    /**
     * Each is null until the first setHistoryData. getHistoryData removes every non-null one
     * before a reload, and the cl_* handlers add and remove these same instances, so after a
     * reload the toggles act on the new lines.
     */
    private LineDataSet tempLineDataSet, humidLineDataSet, co2LineDataSet, vpdLineDataSet, lightLineDataSet,
            solutionPHLineDataSet, solutionTempLineDataSet, solutionECLineDataSet, moistLineDataSet,
            mediumTempLineDataSet, mediumECLineDataSet, outdoorTempLineDataSet, outdoorHumidLineDataSet, outdoorLightLineDataSet;

    private SwipeRefreshLayout refresh_layout;

    private LoaddingDialog loaddingDialog;

    /**
     * setDeviceData rebuilds these on each successful getData. The device adapters' click handlers
     * index these lists by the clicked position, so each list must be the same one handed to its
     * adapter's setList. lightList is read by the DLI and spectrum handlers rather than by an
     * adapter.
     */
    private ArrayList<GreenHouseListJsonBean.DevicesDTO> tempList, humidList, co2List, programList, fansList, motorList,
            lightList, wdList;

    /**
     * Irrigation devices grouped by equal position, one inner list per card. The span lookup in
     * initAdapter also reads it to decide whether a card fills the whole row.
     */
    private ArrayList<ArrayList<GreenHouseListJsonBean.DevicesDTO>> irrigationDataList;

    /**
     * The poll timer that setRefresh starts. It stays non-null while polling. setRefresh cancels
     * any old timer before it creates a new one, and onStop cancels it and clears it.
     */
    private CountDownTimer countDownTimer;

    /**
     * The controller this screen shows, read from the "ControllerList" extra in initData. Its MAC
     * keys every controller request, the subscription and the camera login, so the launching
     * intent has to carry it.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;

    /**
     * Their listeners keep them exclusive. Turning one on by hand turns the other off and makes
     * the first unclickable, so a tap cannot switch it back off.
     */
    @SuppressLint("RestrictedApi")
    private SwitchCompat switch_dli, switch_spectrum;

    /**
     * The last parsed "list" response. It is null until the first successful getData and is never
     * set in demo mode. Several click handlers read units, parameters and device lists from it.
     */
    private GreenHouseListJsonBean greenHouseListJsonBean;

    /**
     * camList is built from the controller's own camera list and gets the home's devices appended
     * by getCameraDevice. camListDTO is the first usable entry that initVideoVisibility picks. It
     * decides whether the live tab appears and which player initLink uses.
     */
    private List<ControllerListJsonBean.ItemsDTO.CamListDTO> camList;
    private ControllerListJsonBean.ItemsDTO.CamListDTO camListDTO;

    /**
     * token is the saved "Token" preference, passed to MediaControl when linking a non-TC2 camera.
     * deviceIdTc2 is the chosen TC2 camera's id, copied from its mac field in initLink.
     */
    private String token, deviceIdTc2;
    /**
     * time_format selects a 12-hour clock for the controller time. isDemo comes from the "isDemo"
     * extra and skips the controller requests and the subscription. isConnect is the controller's
     * connected flag, passed to child screens. isPlay is true only after a TC2 preview reports
     * success, so onPause stops a preview only then.
     */
    private boolean time_format, isDemo, isConnect, isPlay;
    /**
     * The home id from the ThingHomeSdk login. It is 0 until the login succeeds, and while it is 0
     * getCameraDevice does not query the home.
     */
    private long homeId;

    /**
     * The P2P session for the TC2 camera in deviceIdTc2. initTC2Camera replaces it, onResume
     * connects it and starts a preview, onPause stops the preview and disconnects, and onDestroy
     * destroys it.
     */
    private IThingSmartCameraP2P cameraP2P;

    /**
     * Built once in initListener and registered on each cameraP2P. The same instance is removed in
     * onPause and before initTC2Camera replaces a session, so the old session no longer calls it.
     */
    private AbsP2pCameraListener absP2pCameraListener;

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity is started. Only the indoor VPD screen is launched through it.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // When the VPD screen finishes with this result code, the device tab is
                    // checked, and rg_tab's listener then makes the device pane the visible one.
                    if (result.getResultCode() == ActivityResultCode.GREEN_HOUSE_PARAMETER_VPD_ACTIVITY) {
                        rg_tab.check(R.id.rb_device);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house);
        // The order of these calls matters. Views come first, then adapters and the chart.
        // initData then sets controllerList and isDemo, which initClick, getCameraDevice and
        // initVideoVisibility read. initListener has to build absP2pCameraListener before
        // getCameraDevice can lead to initTC2Camera. initRefresh runs before initData, which is
        // why it reads the isDemo extra from the intent itself.
        initView();
        initRefresh();
        setVideoView();
        initAdapter();
        initLineChart();
        initData();
        initListener();
        initClick();
        // homeId is still 0 here, so this call only takes the controller's own camera list. The
        // home's cameras are added when the login below succeeds and calls getCameraDevice again.
        getCameraDevice();
        initVideoVisibility();

        // Logs the camera SDK user in, passing the controller's MAC for two of the arguments. On
        // success the home id is stored. In live mode with no camera picked yet, getCameraDevice
        // then runs again on the UI thread to merge in the home's devices. A failed login is only
        // logged, so the live tab keeps whatever initVideoVisibility decided.
        ThingHomeSdk.getUserInstance().loginOrRegisterWithUid("1", controllerList.getMac(),
                controllerList.getMac(), true, new IUidLoginCallback() {
                    @Override
                    public void onSuccess(User user, long homeId) {
                        GreenHouseActivity.this.homeId = homeId;
                        LogUtil.d("登录成功，用户名：" + user.getUid() + ";homeId = " + homeId);
                        // A non-null camListDTO means a camera from the controller's own list was
                        // already picked, so the home lookup is skipped.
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
    protected void onStart() {
        super.onStart();
        // Live mode re-links the camera, asks the controller for 10 s updates, and then loads the
        // data and history with the dialog shown.
        if (!isDemo) {
            initLink();
            setRefresh();
        }
        if (isDemo) {
            // Demo mode charts the inline history, so the time and range arguments take no part
            // there.
            getHistoryData(0, 0);
        } else {
            // getData(true) chains the history load, and that load's callback closes the dialog
            // opened here.
            loaddingDialog.show();
            getData(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Live mode subscribes to the controller's replies by MAC on every resume; the
        // subscription is cancelled in onPause.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that arrive with no line-mode request pending are ignored. The flag
                    // is cleared before the UI work so that a second reply does not run this block
                    // again.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // stopCountDown receives true when the reply's tReply is "1". The
                                // dialog then stays up for 2000 ms before it closes and the list
                                // is reloaded, so the switches and cards are redrawn from the
                                // controller's current data.
                                loaddingDialog.stopCountDown(response.getData().getTReply().equals("1"));
                                // This Handler is created inside the runOnUiThread block, so it
                                // binds to the main looper and the delayed block also runs on the
                                // UI thread.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        getData(false);
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException error) {
                    LogUtil.e(error.toString());
                }
            });
        }
        // onPause removed the listener and disconnected the session, so here the view is resumed,
        // the listener is registered again and the view is rebound before any preview starts.
        video_play_tc2.onResume();
        if (cameraP2P != null) {
            cameraP2P.registerP2PCameraListener(absP2pCameraListener);
            cameraP2P.generateCameraView(video_play_tc2);
            // A session that is already connecting goes straight to startPreview. Otherwise a
            // low-power camera is woken first, and the preview starts only after connect succeeds.
            // A failed connect is only logged and leaves isPlay as it was.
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

    @Override
    protected void onPause() {
        super.onPause();
        // Both players are stopped and the subscription is cancelled here, so no controller
        // replies are handled while paused. onResume starts both again.
        video_play.playVideoStop();
        SubscriptionUtil.getInstance().cancelSubscription();
        video_play_tc2.onPause();
        if (cameraP2P != null) {
            // stopPreview is sent only for a preview that reported success. isPlay is cleared at
            // once rather than in the callback, so a later onResume starts from the not-playing
            // state.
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
            // Removing the listener first keeps its reconnect logic from acting on this session
            // while it disconnects.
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

    /**
     * Polling stops while the screen is not visible; onStart restarts it through setRefresh.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends what onCreate started: the P2P session is destroyed and the camera SDK user logged
        // out. The logout result is only logged.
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

    private void initView() {
        // The loading dialog is created before anything else because onStart, the refresh listener
        // and setLineMode all show it.
        loaddingDialog = new LoaddingDialog(this);
        ib_back = findViewById(R.id.ib_back);
        tv_contro_name = findViewById(R.id.tv_contro_name);
        ib_setting = findViewById(R.id.ib_setting);
        ib_alarm = findViewById(R.id.ib_alarm);
        tv_time = findViewById(R.id.tv_time);
        rg_tab = findViewById(R.id.rg_tab);
        refresh_layout = findViewById(R.id.refresh_layout);
        rb_live = findViewById(R.id.rb_live);
        fl_live = findViewById(R.id.fl_live);
        btn_camera = findViewById(R.id.btn_camera);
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
        ll_parameter = findViewById(R.id.ll_parameter);
        rg_parameter = findViewById(R.id.rg_parameter);
        ll_parameter_indoor = findViewById(R.id.ll_parameter_indoor);
        recycler_parameter_indoor = findViewById(R.id.recycler_parameter_indoor);
        btn_view_all = findViewById(R.id.btn_view_all);
        line_chart = findViewById(R.id.line_chart);
        cl_temp = findViewById(R.id.cl_temp);
        cb_temp = findViewById(R.id.cb_temp);
        tv_max_temp = findViewById(R.id.tv_max_temp);
        tv_min_temp = findViewById(R.id.tv_min_temp);
        cl_humid = findViewById(R.id.cl_humid);
        cb_humid = findViewById(R.id.cb_humid);
        tv_max_humid = findViewById(R.id.tv_max_humid);
        tv_min_humid = findViewById(R.id.tv_min_humid);
        cl_co2 = findViewById(R.id.cl_co2);
        cb_co2 = findViewById(R.id.cb_co2);
        tv_max_co2 = findViewById(R.id.tv_max_co2);
        tv_min_co2 = findViewById(R.id.tv_min_co2);
        cl_vpd = findViewById(R.id.cl_vpd);
        cb_vpd = findViewById(R.id.cb_vpd);
        tv_max_vpd = findViewById(R.id.tv_max_vpd);
        tv_min_vpd = findViewById(R.id.tv_min_vpd);
        cl_light = findViewById(R.id.cl_light);
        cb_light = findViewById(R.id.cb_light);
        tv_max_light = findViewById(R.id.tv_max_light);
        tv_min_light = findViewById(R.id.tv_min_light);
        cl_ph = findViewById(R.id.cl_ph);
        cb_ph = findViewById(R.id.cb_ph);
        tv_max_ph = findViewById(R.id.tv_max_ph);
        tv_min_ph = findViewById(R.id.tv_min_ph);
        cl_solution_ec = findViewById(R.id.cl_solution_ec);
        cb_solution_ec = findViewById(R.id.cb_solution_ec);
        tv_max_solution_ec = findViewById(R.id.tv_max_solution_ec);
        tv_min_solution_ec = findViewById(R.id.tv_min_solution_ec);
        cl_solution_temp = findViewById(R.id.cl_solution_temp);
        cb_solution_temp = findViewById(R.id.cb_solution_temp);
        tv_max_solution_temp = findViewById(R.id.tv_max_solution_temp);
        tv_min_solution_temp = findViewById(R.id.tv_min_solution_temp);
        cl_moist = findViewById(R.id.cl_moist);
        cb_moist = findViewById(R.id.cb_moist);
        tv_max_moist = findViewById(R.id.tv_max_moist);
        tv_min_moist = findViewById(R.id.tv_min_moist);
        cl_medium_ec = findViewById(R.id.cl_medium_ec);
        cb_medium_ec = findViewById(R.id.cb_medium_ec);
        tv_max_medium_ec = findViewById(R.id.tv_max_medium_ec);
        tv_min_medium_ec = findViewById(R.id.tv_min_medium_ec);
        cl_medium_temp = findViewById(R.id.cl_medium_temp);
        cb_medium_temp = findViewById(R.id.cb_medium_temp);
        tv_max_medium_temp = findViewById(R.id.tv_max_medium_temp);
        tv_min_medium_temp = findViewById(R.id.tv_min_medium_temp);
        cl_outdoor_temp = findViewById(R.id.cl_outdoor_temp);
        cb_outdoor_temp = findViewById(R.id.cb_outdoor_temp);
        tv_max_outdoor_temp = findViewById(R.id.tv_max_outdoor_temp);
        tv_min_outdoor_temp = findViewById(R.id.tv_min_outdoor_temp);
        cl_outdoor_humid = findViewById(R.id.cl_outdoor_humid);
        cb_outdoor_humid = findViewById(R.id.cb_outdoor_humid);
        tv_max_outdoor_humid = findViewById(R.id.tv_max_outdoor_humid);
        tv_min_outdoor_humid = findViewById(R.id.tv_min_outdoor_humid);
        cl_outdoor_light = findViewById(R.id.cl_outdoor_light);
        cb_outdoor_light = findViewById(R.id.cb_outdoor_light);
        tv_max_outdoor_light = findViewById(R.id.tv_max_outdoor_light);
        tv_min_outdoor_light = findViewById(R.id.tv_min_outdoor_light);
        recycler_parameter_outdoor = findViewById(R.id.recycler_parameter_outdoor);
        recycler_parameter_irrigation = findViewById(R.id.recycler_parameter_irrigation);
        ll_device = findViewById(R.id.ll_device);
        cl_dli = findViewById(R.id.cl_dli);
        switch_dli = findViewById(R.id.switch_dli);
        cl_spectrum = findViewById(R.id.cl_spectrum);
        switch_spectrum = findViewById(R.id.switch_spectrum);
        tv_title_device_temp = findViewById(R.id.tv_title_device_temp);
        recycler_device_temp = findViewById(R.id.recycler_device_temp);
        tv_title_device_humid = findViewById(R.id.tv_title_device_humid);
        recycler_device_humid = findViewById(R.id.recycler_device_humid);
        tv_title_device_co2 = findViewById(R.id.tv_title_device_co2);
        recycler_device_co2 = findViewById(R.id.recycler_device_co2);
        tv_title_device_fans = findViewById(R.id.tv_title_device_fans);
        recycler_device_fans = findViewById(R.id.recycler_device_fans);
        tv_title_device_program = findViewById(R.id.tv_title_device_program);
        recycler_device_program = findViewById(R.id.recycler_device_program);
        tv_title_device_motor = findViewById(R.id.tv_title_device_motor);
        recycler_device_motor = findViewById(R.id.recycler_device_motor);
        recycler_irrigation = findViewById(R.id.recycler_irrigation);
    }

    private void initRefresh() {
        // isDemo is not set yet when this runs, so the extra is read here directly. In demo mode
        // pull-to-refresh is disabled outright.
        if (getIntent().getBooleanExtra("isDemo", false)) {
            refresh_layout.setEnabled(false);
        } else {
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull refresh shows the dialog, restarts polling through setRefresh, and
                    // reloads with getData(true). That call also reloads the history, and the
                    // history callback closes the dialog.
                    loaddingDialog.show();
                    setRefresh();
                    getData(true);
                }
            });
        }
    }

    private void initAdapter() {
        greenHouseParameterIndoorAdapter = new GreenHouseParameterIndoorAdapter(this);
        // Indoor and outdoor parameters sit in two-column grids, and each device group gets its
        // own four-column grid and adapter. All adapters are created here because initClick
        // attaches listeners to them next.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recycler_parameter_indoor.setLayoutManager(layoutManager);
        recycler_parameter_indoor.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        recycler_parameter_indoor.setNestedScrollingEnabled(false); // 这行代码会关闭嵌套滑动
        recycler_parameter_indoor.setAdapter(greenHouseParameterIndoorAdapter);

        greenHouseParameterOutdoorAdapter = new GreenHouseParameterOutdoorAdapter(this);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 2);
        recycler_parameter_outdoor.setLayoutManager(layoutManager2);
        recycler_parameter_outdoor.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        recycler_parameter_outdoor.setNestedScrollingEnabled(false); // 这行代码会关闭嵌套滑动
        recycler_parameter_outdoor.setAdapter(greenHouseParameterOutdoorAdapter);

        greenHouseParameterIrrigationAdapter = new GreenHouseParameterIrrigationAdapter(this);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        recycler_parameter_irrigation.addItemDecoration(new SpaceItemDecoration(10, true));
        recycler_parameter_irrigation.setLayoutManager(layoutManager3);
        recycler_parameter_irrigation.setAdapter(greenHouseParameterIrrigationAdapter);

        tempDeviceAdapter = new GreenHouseDeviceAdapter(this);
        GridLayoutManager layoutManager4 = new GridLayoutManager(this, 4);
        recycler_device_temp.setLayoutManager(layoutManager4);
        recycler_device_temp.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_device_temp.setAdapter(tempDeviceAdapter);

        humidDeviceAdapter = new GreenHouseDeviceAdapter(this);
        GridLayoutManager layoutManager5 = new GridLayoutManager(this, 4);
        recycler_device_humid.setLayoutManager(layoutManager5);
        recycler_device_humid.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_device_humid.setAdapter(humidDeviceAdapter);

        co2DeviceAdapter = new GreenHouseDeviceAdapter(this);
        GridLayoutManager layoutManager6 = new GridLayoutManager(this, 4);
        recycler_device_co2.setLayoutManager(layoutManager6);
        recycler_device_co2.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_device_co2.setAdapter(co2DeviceAdapter);

        programDeviceAdapter = new GreenHouseDeviceAdapter(this);
        GridLayoutManager layoutManager7 = new GridLayoutManager(this, 4);
        recycler_device_program.setLayoutManager(layoutManager7);
        recycler_device_program.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_device_program.setAdapter(programDeviceAdapter);

        fansDeviceAdapter = new GreenHouseDeviceAdapter(this);
        GridLayoutManager layoutManager8 = new GridLayoutManager(this, 4);
        recycler_device_fans.setLayoutManager(layoutManager8);
        recycler_device_fans.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_device_fans.setAdapter(fansDeviceAdapter);

        motorDeviceAdapter = new GreenHouseDeviceAdapter(this);
        GridLayoutManager layoutManager9 = new GridLayoutManager(this, 4);
        recycler_device_motor.setLayoutManager(layoutManager9);
        recycler_device_motor.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_device_motor.setAdapter(motorDeviceAdapter);

        greenHouseIrrigationAdapter = new GreenHouseIrrigationAdapter(this);
        GridLayoutManager layoutManager10 = new GridLayoutManager(this, 2);
        // Worked example: groups of sizes 7, 3 and 2 get spans 2, 1 and 1. The 7-device card fills
        // a row, and the other two share the next row. The lookup reads irrigationDataList, which
        // setDeviceData rebuilds before it hands the same list to the adapter.
        layoutManager10.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (irrigationDataList.get(position).size() > 6) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        // Keeps the grid's child views from being recycled when the RecyclerView is detached from
        // the window.
        layoutManager10.setRecycleChildrenOnDetach(false);
        recycler_irrigation.setLayoutManager(layoutManager10);
        recycler_irrigation.setAdapter(greenHouseIrrigationAdapter);
    }

    private void initLineChart() {
        // LineChartManager wraps line_chart. The mark view returned here is kept so the toggles
        // and setHistoryData can show or hide its items and set its units.
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        lineChartMarkView = lineChartManager.initGreenHouseMarkView();
        lineChartManager.createLineData();
    }

    private void initData() {
        // Cast from the serialized extra. Everything after this line, and later the MAC-keyed
        // requests, dereference it.
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        token = (String) SharedPreferencesUtils.getParam(this, "Token", "");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        // The "TimeFormat" preference defaults to false, which shows the controller time as sent.
        time_format = (boolean) SharedPreferencesUtils.getParam(this, "TimeFormat", false);
        // Boolean.parseBoolean gives true only for "true" in any letter case. Null or any other
        // text gives false.
        isConnect = Boolean.parseBoolean(controllerList.getConnected());
        tv_contro_name.setText(controllerList.getRoom());
    }

    private void initListener() {
        // A session status change while not connected triggers a reconnect and a new preview. A
        // failed reconnect is ignored, so recovery waits for the next status change.
        absP2pCameraListener = new AbsP2pCameraListener() {
            @Override
            public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
                super.onSessionStatusChanged(camera, sessionId, sessionStatus);
                LogUtil.e("sessionStatus = " + sessionStatus);
                // A reconnect is tried only when a session exists and is not already connecting,
                // so status events that arrive during a connect do not start a second one.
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

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving through finish runs onPause, onStop and onDestroy, which tear down the
                // camera session, the subscription and the poll timer.
                finish();
            }
        });

        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings, alarm and device screens get isDemo, isConnect and the flag from
                // ToolUtils.getIsControl, so they run in the same mode as this screen.
                Intent intent = new Intent(GreenHouseActivity.this, GreenHouseSettingActivity.class);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("IsController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

        ib_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GreenHouseActivity.this, GreenHouseAlarmActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera list gets the MAC, the role, and homeId, which is 0 until the login
                // finishes. It also gets the last list response, which is null until getData
                // succeeds.
                Intent intent = new Intent(GreenHouseActivity.this, CameraListActivity.class);
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("Role", controllerList.getRole());
                intent.putExtra("homeId", homeId);
                intent.putExtra("model", "GCS-1");
                intent.putExtra("GreenHouseListJsonBean", greenHouseListJsonBean);
                startActivity(intent);
            }
        });

        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // After each check exactly one pane is visible: live view, parameters, devices or
                // irrigation. An id outside these four cases changes nothing.
                switch (checkedId) {
                    case R.id.rb_live:
                        fl_live.setVisibility(View.VISIBLE);
                        ll_parameter.setVisibility(View.GONE);
                        ll_device.setVisibility(View.GONE);
                        recycler_irrigation.setVisibility(View.GONE);
                        break;
                    case R.id.rb_parameter:
                        fl_live.setVisibility(View.GONE);
                        ll_parameter.setVisibility(View.VISIBLE);
                        ll_device.setVisibility(View.GONE);
                        recycler_irrigation.setVisibility(View.GONE);
                        break;
                    case R.id.rb_device:
                        fl_live.setVisibility(View.GONE);
                        ll_parameter.setVisibility(View.GONE);
                        ll_device.setVisibility(View.VISIBLE);
                        recycler_irrigation.setVisibility(View.GONE);
                        break;
                    case R.id.rb_irrigation:
                        fl_live.setVisibility(View.GONE);
                        ll_parameter.setVisibility(View.GONE);
                        ll_device.setVisibility(View.GONE);
                        recycler_irrigation.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        ib_zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The TC2 flag chooses between two CameraGreenHouseActivity classes in different
                // packages. camListDTO is read here, and initVideoVisibility sets it before
                // showing the live tab. deviceIdTc2 is passed either way and stays null until a
                // TC2 camera has been linked.
                if (camListDTO.getTC2() != null && camListDTO.getTC2()) {
                    intent = new Intent(GreenHouseActivity.this, CameraGreenHouseActivity.class);
                } else {
                    intent = new Intent(GreenHouseActivity.this, com.cylevan.trolmasterapp.ui.activity.camera.CameraGreenHouseActivity.class);
                }
                intent.putExtra("GreenHouseListJsonBean", greenHouseListJsonBean);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("model", "GCS-1");
                intent.putExtra("deviceId", deviceIdTc2);
                startActivity(intent);
            }
        });

        rg_parameter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The same one-visible pattern as rg_tab, for the indoor, outdoor and irrigation
                // parameter panes.
                switch (checkedId) {
                    case R.id.rb_parameter_indoor:
                        ll_parameter_indoor.setVisibility(View.VISIBLE);
                        recycler_parameter_outdoor.setVisibility(View.GONE);
                        recycler_parameter_irrigation.setVisibility(View.GONE);
                        break;
                    case R.id.rb_parameter_outdoor:
                        ll_parameter_indoor.setVisibility(View.GONE);
                        recycler_parameter_outdoor.setVisibility(View.VISIBLE);
                        recycler_parameter_irrigation.setVisibility(View.GONE);
                        break;
                    case R.id.rb_parameter_irrigation:
                        ll_parameter_indoor.setVisibility(View.GONE);
                        recycler_parameter_outdoor.setVisibility(View.GONE);
                        recycler_parameter_irrigation.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Only the sixth indoor item (position 5, VPD) opens a screen. It uses the launcher so the
        // result code can switch tabs.
        greenHouseParameterIndoorAdapter.setOnItemClickListener(new GreenHouseParameterIndoorAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.recycler_item) {
                    if (position == 5) {
                        Intent intent = new Intent(GreenHouseActivity.this, GreenHouseParameterIndoorVPDActivity.class);
                        intent.putExtra("data", greenHouseListJsonBean.getParameter());
                        intent.putExtra("tp_unit", greenHouseListJsonBean.getTp_t());
                        intentActivityResultLauncher.launch(intent);
                    }
                }
            }
        });

        btn_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen gets the temperature and EC units from the last list
                // response, and the MAC to load its own data.
                Intent intent = new Intent(GreenHouseActivity.this, GreenHouseHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("tp_unit", greenHouseListJsonBean.getTp_t());
                intent.putExtra("ec_unit", greenHouseListJsonBean.getEc_t());
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
        });

        cl_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row flips the checkbox and adds or removes the temp data set. The
                // mark view's "Temp" item follows, so the popup lists only the lines on the chart.
                // The rows below repeat this pattern with their own data set, colour and key.
                if (cb_temp.isChecked()) {
                    cb_temp.setChecked(false);
                    lineChartManager.removeLine(tempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Temp", false);
                } else {
                    cb_temp.setChecked(true);
                    lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));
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
                    lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));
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
                    lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));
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
                    lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));
                    lineChartMarkView.setItemsVisibility("VPD", true);
                }
            }
        });

        cl_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_light.isChecked()) {
                    cb_light.setChecked(false);
                    lineChartManager.removeLine(lightLineDataSet);
                    lineChartMarkView.setItemsVisibility("Light", false);
                } else {
                    cb_light.setChecked(true);
                    lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));
                    lineChartMarkView.setItemsVisibility("Light", true);
                }
            }
        });

        cl_moist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_moist.isChecked()) {
                    cb_moist.setChecked(false);
                    lineChartManager.removeLine(moistLineDataSet);
                    lineChartMarkView.setItemsVisibility("Moist", false);
                } else {
                    cb_moist.setChecked(true);
                    // Moisture uses the medium_moist colour and drawable. Its mark view key is
                    // "Moist".
                    lineChartManager.addLine(moistLineDataSet, getColor(R.color.medium_moist), getDrawable(R.drawable.history_color_medium_moist));
                    lineChartMarkView.setItemsVisibility("Moist", true);
                }
            }
        });

        cl_medium_ec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_medium_ec.isChecked()) {
                    cb_medium_ec.setChecked(false);
                    lineChartManager.removeLine(mediumECLineDataSet);
                    lineChartMarkView.setItemsVisibility("Medium EC", false);
                } else {
                    cb_medium_ec.setChecked(true);
                    lineChartManager.addLine(mediumECLineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));
                    lineChartMarkView.setItemsVisibility("Medium EC", true);
                }
            }
        });

        cl_medium_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_medium_temp.isChecked()) {
                    cb_medium_temp.setChecked(false);
                    lineChartManager.removeLine(mediumTempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Medium Temp", false);
                } else {
                    cb_medium_temp.setChecked(true);
                    lineChartManager.addLine(mediumTempLineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));
                    lineChartMarkView.setItemsVisibility("Medium Temp", true);
                }
            }
        });

        cl_ph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_ph.isChecked()) {
                    cb_ph.setChecked(false);
                    lineChartManager.removeLine(solutionPHLineDataSet);
                    lineChartMarkView.setItemsVisibility("PH", false);
                } else {
                    cb_ph.setChecked(true);
                    lineChartManager.addLine(solutionPHLineDataSet, getColor(R.color.solution_ph), getDrawable(R.drawable.history_color_solution_ph));
                    lineChartMarkView.setItemsVisibility("PH", true);
                }
            }
        });

        cl_solution_ec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_solution_ec.isChecked()) {
                    cb_solution_ec.setChecked(false);
                    lineChartManager.removeLine(solutionECLineDataSet);
                    lineChartMarkView.setItemsVisibility("Solution EC", false);
                } else {
                    cb_solution_ec.setChecked(true);
                    lineChartManager.addLine(solutionECLineDataSet, getColor(R.color.solution_ec), getDrawable(R.drawable.history_color_solution_ec));
                    lineChartMarkView.setItemsVisibility("Solution EC", true);
                }
            }
        });

        cl_solution_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_solution_temp.isChecked()) {
                    cb_solution_temp.setChecked(false);
                    lineChartManager.removeLine(solutionTempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Solution Temp", false);
                } else {
                    cb_solution_temp.setChecked(true);
                    lineChartManager.addLine(solutionTempLineDataSet, getColor(R.color.solution_temp), getDrawable(R.drawable.history_color_solution_temp));
                    lineChartMarkView.setItemsVisibility("Solution Temp", true);
                }
            }
        });

        cl_outdoor_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_outdoor_temp.isChecked()) {
                    cb_outdoor_temp.setChecked(false);
                    lineChartManager.removeLine(outdoorTempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Outdoor Temp", false);
                } else {
                    cb_outdoor_temp.setChecked(true);
                    lineChartManager.addLine(outdoorTempLineDataSet, getColor(R.color.outdoor_temp), getDrawable(R.drawable.history_color_outdoor_temp));
                    lineChartMarkView.setItemsVisibility("Outdoor Temp", true);
                }
            }
        });

        cl_outdoor_humid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_outdoor_humid.isChecked()) {
                    cb_outdoor_humid.setChecked(false);
                    lineChartManager.removeLine(outdoorHumidLineDataSet);
                    lineChartMarkView.setItemsVisibility("Outdoor Humid", false);
                } else {
                    cb_outdoor_humid.setChecked(true);
                    lineChartManager.addLine(outdoorHumidLineDataSet, getColor(R.color.outdoor_humid), getDrawable(R.drawable.history_color_outdoor_humid));
                    lineChartMarkView.setItemsVisibility("Outdoor Humid", true);
                }
            }
        });

        cl_outdoor_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_outdoor_light.isChecked()) {
                    cb_outdoor_light.setChecked(false);
                    lineChartManager.removeLine(outdoorLightLineDataSet);
                    lineChartMarkView.setItemsVisibility("Outdoor Light", false);
                } else {
                    cb_outdoor_light.setChecked(true);
                    // Outdoor light reuses the indoor light colour and drawable but keeps its own
                    // data set and mark view key.
                    lineChartManager.addLine(outdoorLightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));
                    lineChartMarkView.setItemsVisibility("Outdoor Light", true);
                }
            }
        });

        cl_dli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DLI screen gets isNoLight true when ct_lp is missing or "65535", the same
                // test setLiveData uses to show "----". Light devices at positions 1 and 2 supply
                // "line1Key" and "line2Key". A position with no device leaves its extra unset.
                Intent intent = new Intent(GreenHouseActivity.this, GreenHouseLineControlActivity.class);
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("unit", greenHouseListJsonBean.getTp_t());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("isNoLight", greenHouseListJsonBean.getParameter().getCt_lp() == null || greenHouseListJsonBean.getParameter().getCt_lp().equals("65535"));
                for (GreenHouseListJsonBean.DevicesDTO devicesDTO : lightList) {
                    if (devicesDTO.getPosition() == 1) {
                        intent.putExtra("line1Key", devicesDTO.getGroupKey());
                    } else if (devicesDTO.getPosition() == 2) {
                        intent.putExtra("line2Key", devicesDTO.getGroupKey());
                    }
                }
                startActivity(intent);
            }
        });
        switch_dli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed tells a user tap apart from setChecked calls in setDeviceData and in
                // the other switch's listener, so only a tap sends a mode change. Turning DLI on
                // makes it unclickable, turns spectrum off and unlocks spectrum. setLineMode then
                // sends the mode.
                if (switch_dli.isPressed()) {
                    if (isChecked) {
                        switch_dli.setClickable(false);
                        switch_spectrum.setChecked(false);
                        switch_spectrum.setClickable(true);
                        setLineMode();
                    }
                }
            }
        });

        cl_spectrum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Light devices at positions 3 to 6 supply the white, far, deep and UV keys.
                // Positions 1 and 2 belong to the DLI screen and are skipped here.
                Intent intent = new Intent(GreenHouseActivity.this, GreenHouseSpectrumControlActivity.class);
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("unit", greenHouseListJsonBean.getTp_t());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", isConnect);
                for (GreenHouseListJsonBean.DevicesDTO devicesDTO : lightList) {
                    if (devicesDTO.getPosition() == 3) {
                        intent.putExtra("whiteKey", devicesDTO.getGroupKey());
                    } else if (devicesDTO.getPosition() == 4) {
                        intent.putExtra("farKey", devicesDTO.getGroupKey());
                    } else if (devicesDTO.getPosition() == 5) {
                        intent.putExtra("deepKey", devicesDTO.getGroupKey());
                    } else if (devicesDTO.getPosition() == 6) {
                        intent.putExtra("UVKey", devicesDTO.getGroupKey());
                    }
                }
                startActivity(intent);
            }
        });

        switch_spectrum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_spectrum.isPressed()) {
                    if (isChecked) {
                        // The mirror of the DLI listener: spectrum locks itself, DLI is turned off
                        // and unlocked, and setLineMode sends "5" because only spectrum is now
                        // checked.
                        switch_dli.setClickable(true);
                        switch_dli.setChecked(false);
                        switch_spectrum.setClickable(false);
                        setLineMode();
                    }
                }
            }
        });

        tempDeviceAdapter.setOnItemClickListener(new GreenHouseDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position of -1 means the adapter reported no valid position. Every device
                // handler below skips it before indexing its list.
                if (position != -1) {
                    Intent intent;
                    // Temperature devices whose device_type is "58" open
                    // GreenHouseTempARS2Activity. All others open the general temperature screen,
                    // and both get the whole device record.
                    if (tempList.get(position).getDevice_type().equals("58")) {
                        intent = new Intent(GreenHouseActivity.this, GreenHouseTempARS2Activity.class);
                    } else {
                        intent = new Intent(GreenHouseActivity.this, GreenHouseTempActivity.class);
                    }
                    intent.putExtra("data", tempList.get(position));
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("unit", greenHouseListJsonBean.getTp_t());
                    intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                    intent.putExtra("isConnect", isConnect);
                    startActivity(intent);
                }
            }
        });
        humidDeviceAdapter.setOnItemClickListener(new GreenHouseDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position != -1) {
                    Intent intent = new Intent(GreenHouseActivity.this, GreenHouseHumidActivity.class);
                    intent.putExtra("data", humidList.get(position));
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                    intent.putExtra("isConnect", isConnect);
                    startActivity(intent);
                }
            }
        });
        co2DeviceAdapter.setOnItemClickListener(new GreenHouseDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position != -1) {
                    Intent intent = new Intent(GreenHouseActivity.this, GreenHouseCO2Activity.class);
                    intent.putExtra("data", co2List.get(position));
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                    intent.putExtra("isConnect", isConnect);
                    startActivity(intent);
                }
            }
        });
        programDeviceAdapter.setOnItemClickListener(new GreenHouseDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position != -1) {
                    Intent intent = new Intent(GreenHouseActivity.this, GreenHouseProgramActivity.class);
                    intent.putExtra("data", programList.get(position));
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                    intent.putExtra("isConnect", isConnect);
                    startActivity(intent);
                }
            }
        });
        fansDeviceAdapter.setOnItemClickListener(new GreenHouseDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position != -1) {
                    // Fans also get the controller version and the temperature unit, which the
                    // humidity, CO2 and program screens are not given.
                    Intent intent = new Intent(GreenHouseActivity.this, GreenHouseFansActivity.class);
                    intent.putExtra("data", fansList.get(position));
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                    intent.putExtra("isConnect", isConnect);
                    intent.putExtra("version", controllerList.getVersion());
                    intent.putExtra("unit", greenHouseListJsonBean.getTp_t());
                    startActivity(intent);
                }
            }
        });
        motorDeviceAdapter.setOnItemClickListener(new GreenHouseDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position != -1) {
                    Intent intent = new Intent(GreenHouseActivity.this, GreenHouseMotorActivity.class);
                    // The motor screen gets only the group key and the device's MAC, not the whole
                    // record.
                    intent.putExtra("groupKey", motorList.get(position).getGroupKey());
                    intent.putExtra("mac", motorList.get(position).getMac());
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                    intent.putExtra("version", controllerList.getVersion());
                    intent.putExtra("isConnect", isConnect);
                    intent.putExtra("unit", greenHouseListJsonBean.getTp_t());
                    startActivity(intent);
                }
            }
        });
    }

    private void getCameraDevice() {
        // camList is set to the controller's list again on each call. Once homeId is known, the
        // home's device list is fetched, and each device becomes a CamListDTO: devId as mac, name
        // as title, online as "1" or "0", and TC2 set to true. After appending them,
        // initVideoVisibility and initLink run again, so a camera found this way is picked and
        // started. Errors are only logged.
        camList = controllerList.getCamList();
        if (homeId != 0) {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    List<ControllerListJsonBean.ItemsDTO.CamListDTO> deviceList = new ArrayList<>();
                    for (DeviceBean deviceBean : bean.getDeviceList()) {
                        ControllerListJsonBean.ItemsDTO.CamListDTO camListDTO = new ControllerListJsonBean.ItemsDTO.CamListDTO();
                        camListDTO.setMac(deviceBean.getDevId());
                        camListDTO.setTitle(deviceBean.getName());
                        camListDTO.setDevice_status(deviceBean.getIsOnline() ? "1" : "0");
                        camListDTO.setTC2(true);
                        deviceList.add(camListDTO);
                    }
                    if (camList == null) {
                        camList = new ArrayList<>();
                    }
                    camList.addAll(deviceList);
                    initVideoVisibility();
                    initLink();
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    LogUtil.e("newHomeInstance: onError: " + errorMsg);
                }
            });
        }
    }

    private void initVideoVisibility() {
        // The first match in list order wins. A TC2 entry needs device_status "1", and any other
        // entry needs bindStatus "true" as well. Example: for [unbound online camera, offline TC2,
        // online TC2] the third is picked. If nothing matches, camListDTO keeps its earlier value.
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
        // With no usable camera the live tab is hidden. Otherwise it is checked, and rg_tab's
        // listener then shows the live pane.
        if (camListDTO == null) {
            rb_live.setVisibility(View.GONE);
        } else {
            rb_live.setVisibility(View.VISIBLE);
            rb_live.setChecked(true);
        }
    }

    private void initLink() {
        if (camListDTO != null) {
            // A TC2 camera shows video_play_tc2 and starts a P2P session for its mac. Any other
            // camera shows video_play and asks MediaControl for a link handle for its cam id using
            // the saved token.
            if (camListDTO.getTC2() != null && camListDTO.getTC2()) {
                video_play.setVisibility(View.GONE);
                video_play_tc2.setVisibility(View.VISIBLE);
                deviceIdTc2 = camListDTO.getMac();
                initTC2Camera();
            } else {
                video_play.setVisibility(View.VISIBLE);
                video_play_tc2.setVisibility(View.GONE);
                String deviceId = camListDTO.getCam();
                try {
                    // On success zoom is turned off and playback starts over P2P with the returned
                    // handle. A failure, or an exception from getLinkHandler, is only logged, and
                    // the pane stays empty.
                    MediaControl.getInstance().getLinkHandler(deviceId, token, false, new ValueCallBack<LinkInfo>() {
                        @Override
                        public void success(LinkInfo info) {
                            LogUtil.d("link success : " + info.getLinkHandler());
                            video_play.setZoom(false);
                            video_play.playVideoByP2P(deviceId, info.getLinkHandler(), true);
                        }

                        @Override
                        public void fail(long error, String info) {
                            LogUtil.d("link fail : " + info);
                        }
                    });
                } catch (Exception e) {
                    LogUtil.e("getLinkHandler", e);
                }
            }
        }
    }

    private void initTC2Camera() {
        // Any previous session loses its listener and is destroyed before a new one is created for
        // deviceIdTc2, so repeated initLink calls do not leave sessions running. If the SDK
        // returns no core, cameraP2P keeps its earlier value.
        IThingIPCCore mCameraInstance = ThingIPCSdk.getCameraInstance();
        if (mCameraInstance != null) {
            if (cameraP2P != null) {
                cameraP2P.removeOnP2PCameraListener(absP2pCameraListener);
                cameraP2P.destroyP2P();
            }
            cameraP2P = mCameraInstance.createCameraP2P(deviceIdTc2);
        }
        // When the view reports its render view created, that view is bound to the current
        // session. The direct generateCameraView call below covers a session that already exists
        // at this point.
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
        // The same connect-or-preview sequence as onResume. A connecting session previews at once,
        // otherwise the camera is woken if low power, then connected, then previewed.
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
     * One-shot flags for the two sizing listeners. They stop a second resize if another layout
     * pass reaches the listener before it is removed.
     */
    private boolean isCompletedDraw = false, isCompletedDrawTC2 = false;

    private void setVideoView() {
        video_play.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Worked example: a measured height of 500 gives 500 / 9 = 55 in integer division,
                // and 55 * 16 = 880, so the width is 880 and not 888.9. The listener removes
                // itself after the first positive height.
                int measuredHeight = video_play.getMeasuredHeight();
                if (measuredHeight > 0 && !isCompletedDraw) {
                    isCompletedDraw = true;
                    ViewGroup.LayoutParams params = video_play.getLayoutParams();
                    params.width = (measuredHeight / 9) * 16;
                    params.height = measuredHeight;
                    LogUtil.d("width" + params.width + "height" + params.height);
                    video_play.setLayoutParams(params);
                    video_play.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        video_play_tc2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int measuredHeight = video_play_tc2.getMeasuredHeight();
                if (measuredHeight > 0 && !isCompletedDrawTC2) {
                    isCompletedDrawTC2 = true;
                    ViewGroup.LayoutParams params = video_play_tc2.getLayoutParams();
                    params.width = (measuredHeight / 9) * 16;
                    params.height = measuredHeight;
                    LogUtil.d("measuredHeight" + measuredHeight + "width" + params.width + "height" + params.height);
                    video_play_tc2.setLayoutParams(params);
                    video_play_tc2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Centres the strip once after the first layout. Example: a child 1200 wide with
                // getRight() at 800 scrolls to (1200 - 800) / 2 = 200.
                int childWidth = scrollview.getChildAt(0).getWidth();
                int scrollViewVisibleWidth = scrollview.getRight();
                int scrollAmount = childWidth - scrollViewVisibleWidth;
                scrollview.scrollTo(scrollAmount / 2, 0);
                scrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setRefresh() {
        // Asks the controller, through the "update" request, for readings every "10" seconds. The
        // timer starts in the callback whatever the reply text is, since the result is only
        // logged.
        HashMap<String, Object> mapJson = new HashMap<>();
        mapJson.put("mac", controllerList.getMac());
        mapJson.put("update_seconds", "10");

        LambdaUtils.getInstance().greenhouse_project(mapJson, "update", new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                // Cancelling the old timer first keeps onStart and pull-to-refresh from leaving
                // two timers polling together. CountDownTimer fires its first tick as soon as it
                // starts, so a poll follows the update request right away.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // Poll the live data every 10 s for 10 minutes
                countDownTimer = new CountDownTimer(600000, 10000) {
                    public void onTick(long millisUntilFinished) {
                        getData(false);
                    }

                    public void onFinish() {
                    }
                }.start();
            }
        });
    }

    /**
     * isTiming chains the history load, which then closes the dialog itself. A timer poll leaves
     * the dialog alone. Errors come back as strings starting with "LambdaUtilsError:".
     */
    private void getData(boolean isTiming) {
        HashMap<String, Object> mapJson = new HashMap<>();

        // The map stays empty, and the MAC is passed as its own argument for the "list" request.
        LambdaUtils.getInstance().greenhouse_project(mapJson, "list", controllerList.getMac(), new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On error the dialog shows its error state and the pull spinner stops.
                // greenHouseListJsonBean keeps its previous value, so views stay as last drawn.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                } else {
                    Gson gson = new Gson();
                    greenHouseListJsonBean = gson.fromJson(result, GreenHouseListJsonBean.class);
                    // With the 12-hour preference, TimeUtil.convert24To12 reformats ct_tm.
                    // Otherwise the controller's string is shown as sent.
                    if (time_format) {
                        tv_time.setText(TimeUtil.convert24To12(greenHouseListJsonBean.getParameter().getCt_tm()));
                    } else {
                        tv_time.setText(greenHouseListJsonBean.getParameter().getCt_tm());
                    }
                    // setLiveData, the three parameter adapters and setDeviceData all read the
                    // bean parsed just above, so they draw from the same reply.
                    setLiveData();

                    greenHouseParameterIndoorAdapter.setData(greenHouseListJsonBean.getParameter(), greenHouseListJsonBean.getTp_t());
                    greenHouseParameterOutdoorAdapter.setData(greenHouseListJsonBean.getParameter(), greenHouseListJsonBean.getTp_t());
                    greenHouseParameterIrrigationAdapter.setData(greenHouseListJsonBean.getParameter(), greenHouseListJsonBean.getTp_t(), greenHouseListJsonBean.getEc_t(), greenHouseListJsonBean.getFl_t());
                    setDeviceData();

                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }

                    // Only loads started with isTiming reload history, over a range of 5 from now.
                    // Timer ticks pass false, so polling refreshes readings and devices without
                    // touching the chart or the dialog.
                    if (isTiming) {
                        getHistoryData(TimeUtil.getCurrentMillis(), 5);
                    }
                }
            }
        });
    }

    private void setLiveData() {

        GreenHouseListJsonBean.ParameterDTO parameterDTO = greenHouseListJsonBean.getParameter();

        // A missing value or "65535" shows "----" with the unit still set. With unit "C" the raw
        // value goes through ToolUtils.FToC, and with "F" it is shown as received. Any other unit
        // leaves both the text and the unit unchanged.
        if (parameterDTO.getCt_tp() != null && !parameterDTO.getCt_tp().equals("65535")) {
            switch (greenHouseListJsonBean.getTp_t()) {
                case "C":
                    tv_temp_unit.setText("℃");
                    tv_temp_number.setText(ToolUtils.FToC(parameterDTO.getCt_tp()));
                    break;
                case "F":
                    tv_temp_unit.setText("℉");
                    tv_temp_number.setText(parameterDTO.getCt_tp());
                    break;
            }
            if (parameterDTO.getCt_tp_t().equals("1")) {
                tv_temp_number.setAnimator(true);
            } else {
                tv_temp_number.setAnimator(false);
            }
        } else {
            tv_temp_number.setText("----");
            switch (greenHouseListJsonBean.getTp_t()) {
                case "C":
                    tv_temp_unit.setText("℃");
                    break;
                case "F":
                    tv_temp_unit.setText("℉");
                    break;
            }
        }

        // Humidity, light and CO2 follow the same rule: a present value other than "65535" is
        // shown, and its ct_*_t flag "1" turns the animation on.
        if (parameterDTO.getCt_hy() != null && !parameterDTO.getCt_hy().equals("65535")) {
            tv_humid_number.setText(parameterDTO.getCt_hy());
            if (parameterDTO.getCt_hy_t().equals("1")) {
                tv_humid_number.setAnimator(true);
            } else {
                tv_humid_number.setAnimator(false);
            }
        } else {
            tv_humid_number.setText("----");
        }

        if (parameterDTO.getCt_lp() != null && !parameterDTO.getCt_lp().equals("65535")) {
            tv_light_number.setText(parameterDTO.getCt_lp());
            if (parameterDTO.getCt_lp_t().equals("1")) {
                tv_light_number.setAnimator(true);
            } else {
                tv_light_number.setAnimator(false);
            }
        } else {
            tv_light_number.setText("----");
        }

        if (parameterDTO.getCt_co2() != null && !parameterDTO.getCt_co2().equals("65535")) {
            tv_co2_number.setText(parameterDTO.getCt_co2());
            if (parameterDTO.getCt_co2_t().equals("1")) {
                tv_co2_number.setAnimator(true);
            } else {
                tv_co2_number.setAnimator(false);
            }
        } else {
            tv_co2_number.setText("----");
        }

        // VPD is also shown as "----" for "655.35" and has no animation flag.
        if (parameterDTO.getCt_vpd() != null && !parameterDTO.getCt_vpd().equals("655.35") && !parameterDTO.getCt_vpd().equals("65535")) {
            tv_vpd_number.setText(parameterDTO.getCt_vpd());
        } else {
            tv_vpd_number.setText("----");
        }
    }

    private void getHistoryData(long currentTime, int filterDay) {
        // A reload shows every line again, so any toggles the user had turned off are undone.
        cb_temp.setChecked(true);
        cb_humid.setChecked(true);
        cb_co2.setChecked(true);
        cb_vpd.setChecked(true);
        cb_light.setChecked(true);
        cb_ph.setChecked(true);
        cb_solution_ec.setChecked(true);
        cb_solution_temp.setChecked(true);
        cb_moist.setChecked(true);
        cb_medium_ec.setChecked(true);
        cb_medium_temp.setChecked(true);
        cb_outdoor_temp.setChecked(true);
        cb_outdoor_humid.setChecked(true);
        cb_outdoor_light.setChecked(true);

        lineChartMarkView.setItemsVisibility("Medium Temp", true);
        lineChartMarkView.setItemsVisibility("Medium EC", true);
        lineChartMarkView.setItemsVisibility("Moist", true);
        lineChartMarkView.setItemsVisibility("Light", true);
        lineChartMarkView.setItemsVisibility("VPD", true);
        lineChartMarkView.setItemsVisibility("CO2", true);
        lineChartMarkView.setItemsVisibility("Humid", true);
        lineChartMarkView.setItemsVisibility("Temp", true);
        lineChartMarkView.setItemsVisibility("PH", true);
        lineChartMarkView.setItemsVisibility("Solution Temp", true);
        lineChartMarkView.setItemsVisibility("Solution EC", true);
        lineChartMarkView.setItemsVisibility("Outdoor Humid", true);
        lineChartMarkView.setItemsVisibility("Outdoor Temp", true);
        lineChartMarkView.setItemsVisibility("Outdoor Light", true);

        // Lines from the last load are removed before new data sets are built. The null checks
        // cover the first call, before any line exists.
        if (tempLineDataSet != null) {
            lineChartManager.removeLine(tempLineDataSet);
        }
        if (humidLineDataSet != null) {
            lineChartManager.removeLine(humidLineDataSet);
        }
        if (outdoorTempLineDataSet != null) {
            lineChartManager.removeLine(outdoorTempLineDataSet);
        }
        if (outdoorHumidLineDataSet != null) {
            lineChartManager.removeLine(outdoorHumidLineDataSet);
        }
        if (outdoorLightLineDataSet != null) {
            lineChartManager.removeLine(outdoorLightLineDataSet);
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
        if (solutionPHLineDataSet != null) {
            lineChartManager.removeLine(solutionPHLineDataSet);
        }
        if (solutionECLineDataSet != null) {
            lineChartManager.removeLine(solutionECLineDataSet);
        }
        if (solutionTempLineDataSet != null) {
            lineChartManager.removeLine(solutionTempLineDataSet);
        }
        if (moistLineDataSet != null) {
            lineChartManager.removeLine(moistLineDataSet);
        }
        if (mediumECLineDataSet != null) {
            lineChartManager.removeLine(mediumECLineDataSet);
        }
        if (mediumTempLineDataSet != null) {
            lineChartManager.removeLine(mediumTempLineDataSet);
        }

        if (isDemo) {
            Gson gson = new Gson();
            // The inline JSON is parsed exactly like a server reply. It is passed with a start
            // time of 0, and setHistoryData skips gap filling in demo mode anyway.
            String json = "{\"history\":[{\"ct_hy\":\"40.5\",\"ReservationDate\":1755756600,\"flow_speed\":\"0\",\"ro_lv\":\"0\",\"wo_lv\":\"2\",\"ctm_ec\":\"4115\",\"ctm_tp\":\"79.3\",\"mac\":\"801F12FCC8D758CF\",\"t_stamp\":1724652600,\"ctn_ec\":\"2943\",\"ct_lp\":\"3\",\"flow\":\"36810\",\"cto_tp\":\"80.8\",\"ctn_tp\":\"86.2\",\"d_n\":\"1\",\"ct_tp\":\"85.5\",\"ctn_ph\":\"7.73\",\"ct_tm\":\"2024-08-26 14:11:24\",\"ct_vpd\":\"2.48\",\"ctm_wc\":\"45\",\"ct_co2\":\"1262\",\"cto_hy\":\"42.9\"},{\"ct_hy\":\"40.8\",\"ReservationDate\":1755756900,\"flow_speed\":\"0\",\"ro_lv\":\"0\",\"wo_lv\":\"2\",\"ctm_ec\":\"4152\",\"ctm_tp\":\"79.3\",\"mac\":\"801F12FCC8D758CF\",\"t_stamp\":1724652900,\"ctn_ec\":\"2943\",\"ct_lp\":\"3\",\"flow\":\"36810\",\"cto_tp\":\"81.4\",\"ctn_tp\":\"86.2\",\"d_n\":\"1\",\"ct_tp\":\"85.5\",\"ctn_ph\":\"7.73\",\"ct_tm\":\"2024-08-26 14:16:33\",\"ct_vpd\":\"2.47\",\"ctm_wc\":\"45\",\"ct_co2\":\"1245\",\"cto_hy\":\"42.2\"},{\"ct_hy\":\"40.8\",\"ReservationDate\":1755757200,\"flow_speed\":\"0\",\"ro_lv\":\"0\",\"wo_lv\":\"2\",\"ctm_ec\":\"4125\",\"ctm_tp\":\"79.5\",\"mac\":\"801F12FCC8D758CF\",\"t_stamp\":1724653200,\"ctn_ec\":\"2943\",\"ct_lp\":\"3\",\"flow\":\"36810\",\"cto_tp\":\"81.2\",\"ctn_tp\":\"86.2\",\"d_n\":\"1\",\"ct_tp\":\"85.9\",\"ctn_ph\":\"7.73\",\"ct_tm\":\"2024-08-26 14:21:43\",\"ct_vpd\":\"2.50\",\"ctm_wc\":\"45\",\"ct_co2\":\"1231\",\"cto_hy\":\"42.6\"},{\"ct_hy\":\"39.7\",\"ReservationDate\":1755757500,\"flow_speed\":\"0\",\"ro_lv\":\"0\",\"wo_lv\":\"2\",\"ctm_ec\":\"4122\",\"ctm_tp\":\"79.5\",\"mac\":\"801F12FCC8D758CF\",\"t_stamp\":1724653500,\"ctn_ec\":\"2943\",\"ct_lp\":\"3\",\"flow\":\"36810\",\"cto_tp\":\"80.8\",\"ctn_tp\":\"86.2\",\"d_n\":\"1\",\"ct_tp\":\"85.5\",\"ctn_ph\":\"7.73\",\"ct_tm\":\"2024-08-26 14:26:52\",\"ct_vpd\":\"2.52\",\"ctm_wc\":\"45\",\"ct_co2\":\"1236\",\"cto_hy\":\"41.3\"},{\"ct_hy\":\"39.1\",\"ReservationDate\":1755757800,\"flow_speed\":\"0\",\"ro_lv\":\"0\",\"wo_lv\":\"2\",\"ctm_ec\":\"4136\",\"ctm_tp\":\"79.5\",\"mac\":\"801F12FCC8D758CF\",\"t_stamp\":1724653800,\"ctn_ec\":\"2943\",\"ct_lp\":\"3\",\"flow\":\"36810\", \"cto_tp\":\"80.6\",\"ctn_tp\":\"86.2\",\"d_n\":\"1\",\"ct_tp\":\"85.0\",\"ctn_ph\":\"7.73\",\"ct_tm\":\"2024-08-26 14:32:02\",\"ct_vpd\":\"2.50\",\"ctm_wc\":\"45\",\"ct_co2\":\"1225\",\"cto_hy\":\"40.8\"}]}";
            GreenHouseHistoryJsonBean greenHouseHistoryJsonBean = gson.fromJson(json, GreenHouseHistoryJsonBean.class);
            setHistoryData(greenHouseHistoryJsonBean.getHistory(), 0);
        } else {
            // The request is started from a new thread. Its callback parses the reply, redraws the
            // chart and closes the dialog that onStart or a pull refresh opened.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> mapJson = new HashMap<>();
                    // The server takes seconds, so milliseconds are divided by 1000: 1700000000000
                    // becomes 1700000000.
                    mapJson.put("timestamp", currentTime / 1000);
                    mapJson.put("long", 0);

                    LambdaUtils.getInstance().greenhouse_project(mapJson, "history", controllerList.getMac(), new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                            } else {
                                Gson gson = new Gson();
                                GreenHouseHistoryJsonBean greenHouseHistoryJsonBean = gson.fromJson(result, GreenHouseHistoryJsonBean.class);

                                // The second argument is the start of the requested range in
                                // seconds, computed by TimeUtil.getDateAfterTime from currentTime
                                // and filterDay. setHistoryData fills any gap between that start
                                // and the first record.
                                setHistoryData(greenHouseHistoryJsonBean.getHistory(), TimeUtil.getDateAfterTime(currentTime, -1, filterDay).getTime() / 1000);

                                loaddingDialog.dismiss();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    private void setHistoryData(List<GreenHouseHistoryJsonBean.HistoryDTO> history, long t_stamp) {

        // Demo mode never loads greenHouseListJsonBean, so its units fall back to "F" and "mS/cm".
        String tp_unit = greenHouseListJsonBean == null || greenHouseListJsonBean.getTp_t() == null ? "F" : greenHouseListJsonBean.getTp_t();
        String ec_unit = greenHouseListJsonBean == null || greenHouseListJsonBean.getEc_t() == null ? "mS/cm" : greenHouseListJsonBean.getEc_t();
        lineChartMarkView.setUnit(tp_unit, ec_unit);

        // A null or empty history leaves the chart with no lines, since getHistoryData already
        // removed them, and leaves the min and max labels as they were.
        if (history != null && history.size() != 0) {
            if (!isDemo) {
                // Below 288 records, missing readings are zeroed and gaps are filled. At 288 or
                // more, only the missing readings are replaced, in the else branch.
                if (history.size() < 288) {
                    // Replace missing readings with 0 and fill gaps longer than 300 s with copies of the next record
                    GreenHouseHistoryJsonBean.HistoryDTO historyFront = null;
                    ListIterator<GreenHouseHistoryJsonBean.HistoryDTO> li = history.listIterator();

                    while (li.hasNext()) {
                        // The first record is measured against the range start t_stamp, and every
                        // later record against the record before it, kept in historyFront.
                        if (li.nextIndex() == 0) {
                            GreenHouseHistoryJsonBean.HistoryDTO historyCurrent = li.next();
                            if (historyCurrent.getCt_hy() == null || historyCurrent.getCt_hy().equals("65535")) {
                                historyCurrent.setCt_hy("0");
                            }
                            if (historyCurrent.getCtm_ec() == null || historyCurrent.getCtm_ec().equals("65535")) {
                                historyCurrent.setCtm_ec("0");
                            }
                            if (historyCurrent.getCtm_tp() == null || historyCurrent.getCtm_tp().equals("65535")) {
                                historyCurrent.setCtm_tp("0");
                            }
                            if (historyCurrent.getCtn_ec() == null || historyCurrent.getCtn_ec().equals("65535")) {
                                historyCurrent.setCtn_ec("0");
                            }
                            if (historyCurrent.getCt_lp() == null || historyCurrent.getCt_lp().equals("65535")) {
                                historyCurrent.setCt_lp("0");
                            }
                            if (historyCurrent.getCtn_tp() == null || historyCurrent.getCtn_tp().equals("65535")) {
                                historyCurrent.setCtn_tp("0");
                            }
                            if (historyCurrent.getCt_tp() == null || historyCurrent.getCt_tp().equals("65535")) {
                                historyCurrent.setCt_tp("0");
                            }
                            if (historyCurrent.getCtn_ph() == null || historyCurrent.getCtn_ph().equals("65535")) {
                                historyCurrent.setCtn_ph("0");
                            }
                            if (historyCurrent.getCt_vpd() == null || historyCurrent.getCt_vpd().equals("65535")) {
                                historyCurrent.setCt_vpd("0");
                            }
                            if (historyCurrent.getCtm_wc() == null || historyCurrent.getCtm_wc().equals("6553")) {
                                historyCurrent.setCtm_wc("0");
                            }
                            if (historyCurrent.getCt_co2() == null || historyCurrent.getCt_co2().equals("65535")) {
                                historyCurrent.setCt_co2("0");
                            }
                            if (historyCurrent.getCto_tp() == null || historyCurrent.getCto_tp().equals("65535")) {
                                historyCurrent.setCto_tp("0");
                            }
                            if (historyCurrent.getCto_hy() == null || historyCurrent.getCto_hy().equals("65535")) {
                                historyCurrent.setCto_hy("0");
                            }
                            if (historyCurrent.getCto_lo() == null || historyCurrent.getCto_lo().equals("65535")) {
                                historyCurrent.setCto_lo("0");
                            }
                            // Worked example: with a start of 1000 and a first record at 1700, i
                            // is 700 and i / 300 is 2. Copies go in at 1700 - 600 = 1100 and 1700
                            // - 300 = 1400, ahead of the record. A gap of 300 or less adds
                            // nothing.
                            int i = historyCurrent.getT_stamp() - (int) t_stamp;
                            if (i > (300)) {
                                for (int j = 0; j < (i / 300); j++) {
                                    GreenHouseHistoryJsonBean.HistoryDTO history_add = new GreenHouseHistoryJsonBean.HistoryDTO();
                                    int t_stamp_add = historyCurrent.getT_stamp() - ((i / 300) - j) * 300;
                                    String time = TimeUtil.timeStampToDate(t_stamp_add, "yyyy-MM-dd HH:mm:ss");
                                    history_add.setCt_hy(historyCurrent.getCt_hy());
                                    history_add.setCtm_ec(historyCurrent.getCtm_ec());
                                    history_add.setCtm_tp(historyCurrent.getCtm_tp());
                                    history_add.setMac(historyCurrent.getMac());
                                    history_add.setT_stamp(t_stamp_add);
                                    history_add.setCtn_ec(historyCurrent.getCtn_ec());
                                    history_add.setCt_lp(historyCurrent.getCt_lp());
                                    history_add.setCtn_tp(historyCurrent.getCtn_tp());
                                    history_add.setCt_tp(historyCurrent.getCt_tp());
                                    history_add.setCtn_ph(historyCurrent.getCtn_ph());
                                    history_add.setCt_tm(time);
                                    history_add.setCt_vpd(historyCurrent.getCt_vpd());
                                    history_add.setCtm_wc(historyCurrent.getCtm_wc());
                                    history_add.setCt_co2(historyCurrent.getCt_co2());
                                    history_add.setCto_tp(historyCurrent.getCto_tp());
                                    history_add.setCto_hy(historyCurrent.getCto_hy());
                                    history_add.setCto_lo(historyCurrent.getCto_lo());

                                    // previous() steps back over the current record, add() inserts
                                    // the copy just before it, and next() returns the current
                                    // record again. Each pass therefore inserts in time order, and
                                    // the loop's next() moves on past the current record.
                                    li.previous();
                                    li.add(history_add);
                                    li.next();
                                }
                            }
                            historyFront = historyCurrent;
                        } else {
                            GreenHouseHistoryJsonBean.HistoryDTO historyCurrent = li.next();
                            if (historyCurrent.getCt_hy() == null || historyCurrent.getCt_hy().equals("65535")) {
                                historyCurrent.setCt_hy("0");
                            }
                            if (historyCurrent.getCtm_ec() == null || historyCurrent.getCtm_ec().equals("65535")) {
                                historyCurrent.setCtm_ec("0");
                            }
                            if (historyCurrent.getCtm_tp() == null || historyCurrent.getCtm_tp().equals("65535")) {
                                historyCurrent.setCtm_tp("0");
                            }
                            if (historyCurrent.getCtn_ec() == null || historyCurrent.getCtn_ec().equals("65535")) {
                                historyCurrent.setCtn_ec("0");
                            }
                            if (historyCurrent.getCt_lp() == null || historyCurrent.getCt_lp().equals("65535")) {
                                historyCurrent.setCt_lp("0");
                            }
                            if (historyCurrent.getCtn_tp() == null || historyCurrent.getCtn_tp().equals("65535")) {
                                historyCurrent.setCtn_tp("0");
                            }
                            if (historyCurrent.getCt_tp() == null || historyCurrent.getCt_tp().equals("65535")) {
                                historyCurrent.setCt_tp("0");
                            }
                            if (historyCurrent.getCtn_ph() == null || historyCurrent.getCtn_ph().equals("65535")) {
                                historyCurrent.setCtn_ph("0");
                            }
                            if (historyCurrent.getCt_vpd() == null || historyCurrent.getCt_vpd().equals("65535")) {
                                historyCurrent.setCt_vpd("0");
                            }
                            if (historyCurrent.getCtm_wc() == null || historyCurrent.getCtm_wc().equals("6553")) {
                                historyCurrent.setCtm_wc("0");
                            }
                            if (historyCurrent.getCt_co2() == null || historyCurrent.getCt_co2().equals("65535")) {
                                historyCurrent.setCt_co2("0");
                            }
                            if (historyCurrent.getCto_tp() == null || historyCurrent.getCto_tp().equals("65535")) {
                                historyCurrent.setCto_tp("0");
                            }
                            if (historyCurrent.getCto_hy() == null || historyCurrent.getCto_hy().equals("65535")) {
                                historyCurrent.setCto_hy("0");
                            }
                            if (historyCurrent.getCto_lo() == null || historyCurrent.getCto_lo().equals("65535")) {
                                historyCurrent.setCto_lo("0");
                            }
                            // Worked example: with the previous record at 1000 and this one at
                            // 1900, i is 900 and i / 300 is 3. With j from 1, copies go in at 1300
                            // and 1600. A gap of 301 to 599 gives i / 300 of 1, so nothing is
                            // inserted.
                            int i = historyCurrent.getT_stamp() - historyFront.getT_stamp();
                            if (i > (300)) {
                                for (int j = 1; j < (i / 300); j++) {
                                    GreenHouseHistoryJsonBean.HistoryDTO history_add = new GreenHouseHistoryJsonBean.HistoryDTO();
                                    // Copies count forward from the previous record but take their
                                    // readings from the current one, so a filled gap shows the
                                    // later reading held flat.
                                    int t_stamp_add = historyFront.getT_stamp() + 300 * j;
                                    String time = TimeUtil.timeStampToDate(t_stamp_add, "yyyy-MM-dd HH:mm:ss");
                                    history_add.setCt_hy(historyCurrent.getCt_hy());
                                    history_add.setCtm_ec(historyCurrent.getCtm_ec());
                                    history_add.setCtm_tp(historyCurrent.getCtm_tp());
                                    history_add.setMac(historyCurrent.getMac());
                                    history_add.setT_stamp(t_stamp_add);
                                    history_add.setCtn_ec(historyCurrent.getCtn_ec());
                                    history_add.setCt_lp(historyCurrent.getCt_lp());
                                    history_add.setCtn_tp(historyCurrent.getCtn_tp());
                                    history_add.setCt_tp(historyCurrent.getCt_tp());
                                    history_add.setCtn_ph(historyCurrent.getCtn_ph());
                                    history_add.setCt_tm(time);
                                    history_add.setCt_vpd(historyCurrent.getCt_vpd());
                                    history_add.setCtm_wc(historyCurrent.getCtm_wc());
                                    history_add.setCt_co2(historyCurrent.getCt_co2());
                                    history_add.setCto_tp(historyCurrent.getCto_tp());
                                    history_add.setCto_hy(historyCurrent.getCto_hy());
                                    history_add.setCto_lo(historyCurrent.getCto_lo());

                                    li.previous();
                                    li.add(history_add);
                                    li.next();
                                }
                            }
                            historyFront = historyCurrent;
                        }
                    }
                } else {
                    // Long histories are not gap-filled. Each record only has its missing readings
                    // replaced with "0".
                    ListIterator<GreenHouseHistoryJsonBean.HistoryDTO> li = history.listIterator();

                    while (li.hasNext()) {
                        GreenHouseHistoryJsonBean.HistoryDTO historyCurrent = li.next();
                        if (historyCurrent.getCt_hy() == null || historyCurrent.getCt_hy().equals("65535")) {
                            historyCurrent.setCt_hy("0");
                        }
                        if (historyCurrent.getCtm_ec() == null || historyCurrent.getCtm_ec().equals("65535")) {
                            historyCurrent.setCtm_ec("0");
                        }
                        if (historyCurrent.getCtm_tp() == null || historyCurrent.getCtm_tp().equals("65535")) {
                            historyCurrent.setCtm_tp("0");
                        }
                        if (historyCurrent.getCtn_ec() == null || historyCurrent.getCtn_ec().equals("65535")) {
                            historyCurrent.setCtn_ec("0");
                        }
                        if (historyCurrent.getCt_lp() == null || historyCurrent.getCt_lp().equals("65535")) {
                            historyCurrent.setCt_lp("0");
                        }
                        if (historyCurrent.getCtn_tp() == null || historyCurrent.getCtn_tp().equals("65535")) {
                            historyCurrent.setCtn_tp("0");
                        }
                        if (historyCurrent.getCt_tp() == null || historyCurrent.getCt_tp().equals("65535")) {
                            historyCurrent.setCt_tp("0");
                        }
                        if (historyCurrent.getCtn_ph() == null || historyCurrent.getCtn_ph().equals("65535")) {
                            historyCurrent.setCtn_ph("0");
                        }
                        if (historyCurrent.getCt_vpd() == null || historyCurrent.getCt_vpd().equals("65535")) {
                            historyCurrent.setCt_vpd("0");
                        }
                        if (historyCurrent.getCtm_wc() == null || historyCurrent.getCtm_wc().equals("6553")) {
                            historyCurrent.setCtm_wc("0");
                        }
                        if (historyCurrent.getCt_co2() == null || historyCurrent.getCt_co2().equals("65535")) {
                            historyCurrent.setCt_co2("0");
                        }
                        if (historyCurrent.getCto_tp() == null || historyCurrent.getCto_tp().equals("65535")) {
                            historyCurrent.setCto_tp("0");
                        }
                        if (historyCurrent.getCto_hy() == null || historyCurrent.getCto_hy().equals("65535")) {
                            historyCurrent.setCto_hy("0");
                        }
                        if (historyCurrent.getCto_lo() == null || historyCurrent.getCto_lo().equals("65535")) {
                            historyCurrent.setCto_lo("0");
                        }
                    }
                }
            }

            // ToolUtils.getGreenHouseHistoryList extracts one series per key from the same
            // records. Each series' max and min feed both the line built below and the min and max
            // labels.
            List<Float> tempList = ToolUtils.getGreenHouseHistoryList(history, "Temp");
            float maxTemp = Collections.max(tempList);
            float minTemp = Collections.min(tempList);

            List<Float> humidList = ToolUtils.getGreenHouseHistoryList(history, "Humid");
            float maxHumid = Collections.max(humidList);
            float minHumid = Collections.min(humidList);

            List<Float> outdoorTempList = ToolUtils.getGreenHouseHistoryList(history, "Outdoor Temp");
            float maxOutdoorTemp = Collections.max(outdoorTempList);
            float minOutdoorTemp = Collections.min(outdoorTempList);

            List<Float> outdoorHumidList = ToolUtils.getGreenHouseHistoryList(history, "Outdoor Humid");
            float maxOutdoorHumid = Collections.max(outdoorHumidList);
            float minOutdoorHumid = Collections.min(outdoorHumidList);

            List<Float> outdoorLightList = ToolUtils.getGreenHouseHistoryList(history, "Outdoor Light");
            float maxOutdoorLight = Collections.max(outdoorLightList);
            float minOutdoorLight = Collections.min(outdoorLightList);

            List<Float> co2List = ToolUtils.getGreenHouseHistoryList(history, "CO2");
            float maxCO2 = Collections.max(co2List);
            float minCO2 = Collections.min(co2List);

            List<Float> vpdList = ToolUtils.getGreenHouseHistoryList(history, "VPD");
            float maxVPD = Collections.max(vpdList);
            float minVPD = Collections.min(vpdList);

            List<Float> lightList = ToolUtils.getGreenHouseHistoryList(history, "Light");
            float maxLight = Collections.max(lightList);
            float minLight = Collections.min(lightList);

            List<Float> pHList = ToolUtils.getGreenHouseHistoryList(history, "pH");
            float maxpH = Collections.max(pHList);
            float minpH = Collections.min(pHList);

            List<Float> solutionECList = ToolUtils.getGreenHouseHistoryList(history, "Solution EC");
            float maxSolutionEC = Collections.max(solutionECList);
            float minSolutionEC = Collections.min(solutionECList);

            List<Float> solutionTempList = ToolUtils.getGreenHouseHistoryList(history, "Solution Temp");
            float maxSolutionTemp = Collections.max(solutionTempList);
            float minSolutionTemp = Collections.min(solutionTempList);

            List<Float> moistList = ToolUtils.getGreenHouseHistoryList(history, "Moist");
            float maxMoist = Collections.max(moistList);
            float minMoist = Collections.min(moistList);

            List<Float> mediumECList = ToolUtils.getGreenHouseHistoryList(history, "Medium EC");
            float maxMediumEC = Collections.max(mediumECList);
            float minMediumEC = Collections.min(mediumECList);

            List<Float> mediumTempList = ToolUtils.getGreenHouseHistoryList(history, "Medium Temp");
            float maxMediumTemp = Collections.max(mediumTempList);
            float minMediumTemp = Collections.min(mediumTempList);

            // The mark view and the chart's axis formatter get the same filled list the lines are
            // built from, so positions on the chart line up with the records in the popup.
            lineChartMarkView.setData(history);
            lineChartManager.createGreenHouseFormatter(history);

            // Each data set is created from its series and bounds, then added at once. Every line
            // starts visible, which matches the checkboxes that getHistoryData just set.
            tempLineDataSet = lineChartManager.createLine_GCS_1(tempList, "Temp", maxTemp, minTemp);
            lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));

            humidLineDataSet = lineChartManager.createLine_GCS_1(humidList, "Humid", maxHumid, minHumid);
            lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));

            outdoorTempLineDataSet = lineChartManager.createLine_GCS_1(outdoorTempList, "Outdoor Temp", maxOutdoorTemp, minOutdoorTemp);
            lineChartManager.addLine(outdoorTempLineDataSet, getColor(R.color.outdoor_temp), getDrawable(R.drawable.history_color_outdoor_temp));

            outdoorHumidLineDataSet = lineChartManager.createLine_GCS_1(outdoorHumidList, "Outdoor Humid", maxOutdoorHumid, minOutdoorHumid);
            lineChartManager.addLine(outdoorHumidLineDataSet, getColor(R.color.outdoor_humid), getDrawable(R.drawable.history_color_outdoor_humid));

            outdoorLightLineDataSet = lineChartManager.createLine_GCS_1(outdoorLightList, "Outdoor Light", maxOutdoorLight, minOutdoorLight);
            lineChartManager.addLine(outdoorLightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));

            co2LineDataSet = lineChartManager.createLine_GCS_1(co2List, "CO2", maxCO2, minCO2);
            lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));

            vpdLineDataSet = lineChartManager.createLine_GCS_1(vpdList, "VPD", maxVPD, minVPD);
            lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));

            lightLineDataSet = lineChartManager.createLine_GCS_1(lightList, "Light", maxLight, minLight);
            lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));

            solutionPHLineDataSet = lineChartManager.createLine_GCS_1(pHList, "pH", maxpH, minpH);
            lineChartManager.addLine(solutionPHLineDataSet, getColor(R.color.solution_ph), getDrawable(R.drawable.history_color_solution_ph));

            solutionECLineDataSet = lineChartManager.createLine_GCS_1(solutionECList, "Solution EC", maxSolutionEC, minSolutionEC);
            lineChartManager.addLine(solutionECLineDataSet, getColor(R.color.solution_ec), getDrawable(R.drawable.history_color_solution_ec));

            solutionTempLineDataSet = lineChartManager.createLine_GCS_1(solutionTempList, "Solution Temp", maxSolutionTemp, minSolutionTemp);
            lineChartManager.addLine(solutionTempLineDataSet, getColor(R.color.solution_temp), getDrawable(R.drawable.history_color_solution_temp));

            moistLineDataSet = lineChartManager.createLine_GCS_1(moistList, "Moist", maxMoist, minMoist);
            lineChartManager.addLine(moistLineDataSet, getColor(R.color.medium_moist), getDrawable(R.drawable.history_color_medium_moist));

            mediumECLineDataSet = lineChartManager.createLine_GCS_1(mediumECList, "Medium EC", maxMediumEC, minMediumEC);
            lineChartManager.addLine(mediumECLineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));

            mediumTempLineDataSet = lineChartManager.createLine_GCS_1(mediumTempList, "Medium Temp", maxMediumTemp, minMediumTemp);
            lineChartManager.addLine(mediumTempLineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));

            switch (tp_unit) {
                case "C":
                    // For "C", any bound below 32 is shown as "0.0℃" rather than converted. Other
                    // bounds go through ToolUtils.FToC. For "F" the float is printed as is, so
                    // 85.5 gives "85.5℉". Any other unit leaves these labels unchanged.
                    if (maxTemp < 32) {
                        tv_max_temp.setText(getString(R.string.max) + " 0.0℃");
                    } else {
                        tv_max_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(maxTemp) + "℃");
                    }
                    if (minTemp < 32) {
                        tv_min_temp.setText(getString(R.string.min) + " 0.0℃");
                    } else {
                        tv_min_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(minTemp) + "℃");
                    }

                    if (maxOutdoorTemp < 32) {
                        tv_max_outdoor_temp.setText(getString(R.string.max) + " 0.0℃");
                    } else {
                        tv_max_outdoor_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(maxOutdoorTemp) + "℃");
                    }
                    if (minOutdoorTemp < 32) {
                        tv_min_outdoor_temp.setText(getString(R.string.min) + " 0.0℃");
                    } else {
                        tv_min_outdoor_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(minOutdoorTemp) + "℃");
                    }

                    if (maxMediumTemp < 32) {
                        tv_max_medium_temp.setText(getString(R.string.max) + " 0.0℃");
                    } else {
                        tv_max_medium_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(maxMediumTemp) + "℃");
                    }
                    if (minMediumTemp < 32) {
                        tv_min_medium_temp.setText(getString(R.string.min) + " 0.0℃");
                    } else {
                        tv_min_medium_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(minMediumTemp) + "℃");
                    }

                    if (maxSolutionTemp < 32) {
                        tv_max_solution_temp.setText(getString(R.string.max) + " 0.0℃");
                    } else {
                        tv_max_solution_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(maxSolutionTemp) + "℃");
                    }
                    if (minSolutionTemp < 32) {
                        tv_min_solution_temp.setText(getString(R.string.min) + " 0.0℃");
                    } else {
                        tv_min_solution_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(minSolutionTemp) + "℃");
                    }
                    break;
                case "F":
                    tv_max_temp.setText(getString(R.string.max) + " " + maxTemp + "℉");
                    tv_min_temp.setText(getString(R.string.min) + " " + minTemp + "℉");
                    tv_max_outdoor_temp.setText(getString(R.string.max) + " " + maxOutdoorTemp + "℉");
                    tv_min_outdoor_temp.setText(getString(R.string.min) + " " + minOutdoorTemp + "℉");
                    tv_max_medium_temp.setText(getString(R.string.max) + " " + maxMediumTemp + "℉");
                    tv_min_medium_temp.setText(getString(R.string.min) + " " + minMediumTemp + "℉");
                    tv_max_solution_temp.setText(getString(R.string.max) + " " + maxSolutionTemp + "℉");
                    tv_min_solution_temp.setText(getString(R.string.min) + " " + minSolutionTemp + "℉");
                    break;
            }

            switch (ec_unit) {
                case "ppm":
                    // EC values are divided by 1000 and formatted "0.00" with Locale.CHINA
                    // symbols, which always use "." as the decimal point whatever the device
                    // locale. Example: 2943 gives "2.94mS/cm". For "ppm" that same string is
                    // handed to ToolUtils.mSToPPM first.
                    tv_max_medium_ec.setText(getString(R.string.max) + " " + ToolUtils.mSToPPM(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(maxMediumEC / 1000)) + ec_unit);
                    tv_min_medium_ec.setText(getString(R.string.min) + " " + ToolUtils.mSToPPM(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(minMediumEC / 1000)) + ec_unit);

                    tv_max_solution_ec.setText(getString(R.string.max) + " " + ToolUtils.mSToPPM(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(maxSolutionEC / 1000)) + ec_unit);
                    tv_min_solution_ec.setText(getString(R.string.min) + " " + ToolUtils.mSToPPM(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(minSolutionEC / 1000)) + ec_unit);
                    break;
                case "mS/cm":
                    tv_max_medium_ec.setText(getString(R.string.max) + " " + new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(maxMediumEC / 1000) + ec_unit);
                    tv_min_medium_ec.setText(getString(R.string.min) + " " + new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(minMediumEC / 1000) + ec_unit);

                    tv_max_solution_ec.setText(getString(R.string.max) + " " + new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(maxSolutionEC / 1000) + ec_unit);
                    tv_min_solution_ec.setText(getString(R.string.min) + " " + new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(minSolutionEC / 1000) + ec_unit);
                    break;
            }

            // Humidity, VPD, moisture and pH print the float as is, so 40.5 gives "40.5%". CO2 and
            // light below are rounded with Math.round, so 1262.0 gives "1262PPM".
            tv_max_humid.setText(getString(R.string.max) + " " + maxHumid + "%");
            tv_min_humid.setText(getString(R.string.min) + " " + minHumid + "%");

            tv_max_outdoor_humid.setText(getString(R.string.max) + " " + maxOutdoorHumid + "%");
            tv_min_outdoor_humid.setText(getString(R.string.min) + " " + minOutdoorHumid + "%");

            tv_max_outdoor_light.setText(getString(R.string.max) + " " + maxOutdoorLight + "LUX");
            tv_min_outdoor_light.setText(getString(R.string.min) + " " + minOutdoorLight + "LUX");

            tv_max_co2.setText(getString(R.string.max) + " " + Math.round(maxCO2) + "PPM");
            tv_min_co2.setText(getString(R.string.min) + " " + Math.round(minCO2) + "PPM");

            tv_max_vpd.setText(getString(R.string.max) + " " + maxVPD + "kPa");
            tv_min_vpd.setText(getString(R.string.min) + " " + minVPD + "kPa");

            tv_max_light.setText(getString(R.string.max) + " " + Math.round(maxLight) + "PPFD");
            tv_min_light.setText(getString(R.string.min) + " " + Math.round(minLight) + "PPFD");

            tv_max_moist.setText(getString(R.string.max) + " " + maxMoist + "%");
            tv_min_moist.setText(getString(R.string.min) + " " + minMoist + "%");

            tv_max_ph.setText(getString(R.string.max) + " " + maxpH);
            tv_min_ph.setText(getString(R.string.min) + " " + minpH);
        }
    }

    private void setDeviceData() {

        // l_md "0" turns DLI on and "5" turns spectrum on, and null turns both off. Any other
        // value leaves both switches as they were. These setChecked calls are not presses, so the
        // listeners do not send a mode change.
        if (greenHouseListJsonBean.getL_md() == null) {
            switch_dli.setChecked(false);
            switch_spectrum.setChecked(false);
        } else {
            switch (greenHouseListJsonBean.getL_md()) {
                case "0":
                    switch_dli.setChecked(true);
                    switch_spectrum.setChecked(false);
                    break;
                case "5":
                    switch_dli.setChecked(false);
                    switch_spectrum.setChecked(true);
                    break;
            }
        }

        // New lists are made on each call, so each adapter and click handler receives the fresh
        // list and not the previous reply's.
        tempList = new ArrayList<>();
        humidList = new ArrayList<>();
        co2List = new ArrayList<>();
        programList = new ArrayList<>();
        fansList = new ArrayList<>();
        lightList = new ArrayList<>();
        wdList = new ArrayList<>();
        motorList = new ArrayList<>();
        irrigationDataList = new ArrayList<>();
        ArrayList<GreenHouseListJsonBean.DevicesDTO> irrigationList = new ArrayList<>();

        for (GreenHouseListJsonBean.DevicesDTO devicesDTO : greenHouseListJsonBean.getDevices()) {
            // Devices are sorted by their type code. A type outside these nine cases is dropped.
            switch (devicesDTO.getType()) {
                case "c":
                    co2List.add(devicesDTO);
                    break;
                case "f":
                    fansList.add(devicesDTO);
                    break;
                case "h":
                    humidList.add(devicesDTO);
                    break;
                case "i":
                    irrigationList.add(devicesDTO);
                    break;
                case "l":
                    lightList.add(devicesDTO);
                    break;
                case "m":
                    motorList.add(devicesDTO);
                    break;
                case "p":
                    programList.add(devicesDTO);
                    break;
                case "t":
                    tempList.add(devicesDTO);
                    break;
                case "wd":
                    wdList.add(devicesDTO);
                    break;
            }
        }
        // Devices with status "0" are dropped from the listed groups and from irrigation.
        // lightList and wdList keep them, so the DLI and spectrum keys can come from such devices
        // too.
        tempList.removeIf(temp -> temp.getStatus().equals("0"));
        humidList.removeIf(temp -> temp.getStatus().equals("0"));
        co2List.removeIf(temp -> temp.getStatus().equals("0"));
        programList.removeIf(temp -> temp.getStatus().equals("0"));
        fansList.removeIf(temp -> temp.getStatus().equals("0"));
        motorList.removeIf(temp -> temp.getStatus().equals("0"));
        irrigationList.removeIf(temp -> temp.getStatus().equals("0"));

        // A group with no devices hides its title and grid. setList is not called for it, so its
        // adapter keeps its earlier items while hidden.
        if (tempList.size() == 0) {
            tv_title_device_temp.setVisibility(View.GONE);
            recycler_device_temp.setVisibility(View.GONE);
        } else {
            tv_title_device_temp.setVisibility(View.VISIBLE);
            recycler_device_temp.setVisibility(View.VISIBLE);
            tempDeviceAdapter.setList(tempList, "temp");
        }

        if (humidList.size() == 0) {
            tv_title_device_humid.setVisibility(View.GONE);
            recycler_device_humid.setVisibility(View.GONE);
        } else {
            tv_title_device_humid.setVisibility(View.VISIBLE);
            recycler_device_humid.setVisibility(View.VISIBLE);
            humidDeviceAdapter.setList(humidList, "humid");
        }

        if (co2List.size() == 0) {
            tv_title_device_co2.setVisibility(View.GONE);
            recycler_device_co2.setVisibility(View.GONE);
        } else {
            tv_title_device_co2.setVisibility(View.VISIBLE);
            recycler_device_co2.setVisibility(View.VISIBLE);
            co2DeviceAdapter.setList(co2List, "co2");
        }

        if (programList.size() == 0) {
            tv_title_device_program.setVisibility(View.GONE);
            recycler_device_program.setVisibility(View.GONE);
        } else {
            tv_title_device_program.setVisibility(View.VISIBLE);
            recycler_device_program.setVisibility(View.VISIBLE);
            programDeviceAdapter.setList(programList, "program");
        }

        if (motorList.size() == 0) {
            tv_title_device_motor.setVisibility(View.GONE);
            recycler_device_motor.setVisibility(View.GONE);
        } else {
            tv_title_device_motor.setVisibility(View.VISIBLE);
            recycler_device_motor.setVisibility(View.VISIBLE);
            motorDeviceAdapter.setList(motorList, "motor");
        }

        if (fansList.size() == 0) {
            tv_title_device_fans.setVisibility(View.GONE);
            recycler_device_fans.setVisibility(View.GONE);
        } else {
            tv_title_device_fans.setVisibility(View.VISIBLE);
            recycler_device_fans.setVisibility(View.VISIBLE);
            fansDeviceAdapter.setList(fansList, "fans");
        }

        // Sorting uses DevicesDTO's own compareTo.
        Collections.sort(irrigationList);

        // Group the sorted irrigation devices by position
        irrigationDataList.clear();
        ArrayList<GreenHouseListJsonBean.DevicesDTO> tempList = new ArrayList<>();
        // Only neighbouring records with equal positions share a group, so this relies on the sort
        // placing equal positions together. Example: positions [1, 1, 2, 4, 4] give [[1, 1], [2],
        // [4, 4]]. The last group is added when i reaches the final index, and an empty list gives
        // no groups.
        for (int i = 0; i < irrigationList.size(); i++) {
            if (i == 0) {
                tempList.add(irrigationList.get(i));
            } else {
                if (Objects.equals(irrigationList.get(i).getPosition(), irrigationList.get(i - 1).getPosition())) {
                    tempList.add(irrigationList.get(i));
                } else {
                    irrigationDataList.add(tempList);
                    tempList = new ArrayList<>();
                    tempList.add(irrigationList.get(i));
                }
            }
            if (i == irrigationList.size() - 1) {
                irrigationDataList.add(tempList);
            }
        }

        // The adapter gets the groups along with the flow unit and the same mode flags the device
        // screens receive.
        greenHouseIrrigationAdapter.setData(irrigationDataList, greenHouseListJsonBean.getFl_t(), isDemo, isConnect, ToolUtils.getIsControl(controllerList.getIsControl()));
    }

    /**
     * Set when a line-mode request is sent. The next subscription reply consumes it,
     * shows the controller's result, and reloads the data.
     */
    private boolean isSave = false;

    /**
     * l_md "0" is sent for DLI and "5" for spectrum; if neither switch is on, "0" is sent. isSave
     * is armed as the request is sent. The dialog stays open until the next subscription reply
     * closes it in onResume's callback.
     */
    private void setLineMode() {
        loaddingDialog.show();
        HashMap<String, Object> mapJson = new HashMap<>();
        mapJson.put("mac", controllerList.getMac());
        if (switch_dli.isChecked()) {
            mapJson.put("l_md", "0");
        } else if (switch_spectrum.isChecked()) {
            mapJson.put("l_md", "5");
        } else {
            mapJson.put("l_md", "0");
        }

        isSave = true;
        // Only an error reply is handled here. isSave is cleared so that the next subscription
        // reply is not taken as this request's answer. A successful reply is ignored, and the
        // dialog waits for the subscription.
        LambdaUtils.getInstance().greenhouse_project(mapJson, "greenhouse_general_setting", new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }
}
