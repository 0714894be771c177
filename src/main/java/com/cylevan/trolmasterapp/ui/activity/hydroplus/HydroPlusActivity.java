/*
 * Shows one controller's screen: live readings, a five-line history chart, device groups with
 * manual ON/OFF/AUTO switches, two light lines and an optional live camera feed. onCreate sets up
 * views, chart, popups, adapters and listeners, then logs into the home SDK with the controller
 * MAC; a successful login leads to getCameraDevice, which picks the first online device and opens
 * a P2P preview. Outside demo mode, onResume subscribes to device replies, shows the loading
 * dialog, restarts a timer that re-polls getData(false) every 10 s, and calls getData(true); that
 * call fills the views through setData and then loads history into setHistoryData. Manual commands
 * go out through setMapData or setLightMapData, which set isSave so the reply subscription can end
 * the dialog countdown. Demo mode parses built-in JSON instead of calling the backend and hides
 * some network-only controls.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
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
import com.cylevan.trolmasterapp.adapter.hydroplus.HydroPlusDeviceAdapter;
import com.cylevan.trolmasterapp.adapter.hydroplus.HydroPlusParameterAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.ui.activity.camera.CameraListActivity;
import com.cylevan.trolmasterapp.ui.activity.camera_tc2.CameraActivity;
import com.cylevan.trolmasterapp.ui.dialog.HintDialog;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualSwitchPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualTS3PopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.calendar.parameter.ParameterCalendarView;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.linechart.HydroPlusLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;

/**
 * The activity itself handles only the header buttons (View.OnClickListener) and the
 * parameter/device/live tab group (RadioGroup.OnCheckedChangeListener); the light switch groups,
 * chart legends, device adapters and popups get their own anonymous listeners in initClick.
 */
public class HydroPlusActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    private TextView tv_model, tv_time, tv_contro_name, tv_temp_unit, tv_humid_unit, tv_co2_unit, tv_vpd_unit, tv_light_unit, tv_parameter_time, tv_parameter_model, tv_week, tv_day, tv_max_temp, tv_min_temp, tv_max_humid, tv_min_humid, tv_max_co2, tv_min_co2, tv_max_vpd, tv_min_vpd, tv_max_light, tv_min_light, tv_state_1, tv_delay_1, tv_state_2, tv_delay_2, tv_title_temp, tv_title_humid, tv_title_co2, tv_title_program, tv_title_fan;
    private AnimatorTextView tv_temp_number, tv_humid_number, tv_co2_number, tv_vpd_number, tv_light_number;
    private ImageButton ib_back, ib_setting, ib_alarm, ib_zoom;
    private Button btn_profile, btn_view_all, btn_advance;
    private RadioGroup rg_tab, rg_switch_1, rg_switch_2;
    private RadioButton rb_parameter, rb_device, rb_auto_1, rb_auto_2, rb_on_1, rb_on_2, rb_off_1, rb_off_2, rb_live;
    private ImageView iv_para_1, iv_para_2;
    private LinearLayout ll_parameter, ll_device;
    private SwipeRefreshLayout refresh_layout;
    private RecyclerView recycler_grid, recycler_temp, recycler_humid, recycler_co2, recycler_program, recycler_fan;
    private HorizontalScrollView scrollview;

    private FrameLayout fl_live;

    private ParameterCalendarView calendar_view;
    private LineChart line_chart;
    private ConstraintLayout cl_temp, cl_humid, cl_co2, cl_vpd, cl_light;
    private RelativeLayout rl_light_1, rl_light_2;
    private CheckBox cb_temp, cb_humid, cb_co2, cb_vpd, cb_light;

    /**
     * Latest controller snapshot. It is replaced by each successful getData result and by a
     * settings or alarm result with code 10. Nearly every handler reads it, so it is null until
     * the first snapshot has been parsed, and handlers that dereference it need that snapshot.
     */
    private HydroPlusJsonBean hydroPlusJsonBean;
    /**
     * Controller list entry passed in by the caller. Its MAC keys every backend call and the
     * subscription, and the first two characters of its version string gate the firmware-37
     * features. It is replaced when the settings screen returns result code 12.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;
    private HydroPlusParameterAdapter hydroParameterAdapter;
    private HydroProManualPopuWindow hydroProManualPopuWindow;
    private HydroProManualSwitchPopuWindow hydroProManualSwitchPopuWindow;
    private HydroProManualTS3PopuWindow hydroProManualTS3PopuWindow;
    /**
     * One dialog shared by all loads and commands. onResume and pull-to-refresh show it;
     * setMapData and setLightMapData start its countdown; it is dismissed by setHistoryData, by
     * getData(false) or after a device reply; backend failures call its lambdaError.
     */
    private LoaddingDialog loaddingDialog;
    //页码跳转
    private Intent intent;
    private LineChartManager lineChartManager;
    private HydroPlusLineChartMarkView lineChartMarkView;

    /**
     * Current chart lines, kept so that setHistoryData can remove the old set before drawing a new
     * one and the legend toggles can hide and re-add a line. All five are null until the first
     * history load.
     */
    private LineDataSet tempLineDataSet, humidLineDataSet, co2LineDataSet, vpdLineDataSet, lightLineDataSet;

    private boolean time_format; // true 12h false 24h
    private String token; // token
    private boolean isDemo; // 是否是demo

    /**
     * One adapter per device group. Each is built with the firmware major version, or 36 in demo
     * mode, and fed the matching list below by initList.
     */
    private HydroPlusDeviceAdapter tempHydroPlusDeviceAdapter, humidHydroPlusDeviceAdapter, co2HydroPlusDeviceAdapter, programHydroPlusDeviceAdapter, fanHydroPlusDeviceAdapter;
    private boolean isCompletedDraw = false;
    private boolean[] isTwinkle = {true, true, true, true, true};
    /**
     * Home ID from the SDK login callback. It stays 0 until login succeeds, and getCameraDevice
     * does nothing while it is 0.
     */
    private long homeId;
    // 手动操作已提交，等待设备回复
    private boolean isSave = false;
    /**
     * Makes setVideoView's 16:9 resize run once.
     */
    private boolean isCompletedDrawTC2 = false;

    // Video View
    private ThingCameraView video_play_tc2;
    /**
     * Device ID of the chosen online device, set by initLink and used for connect, wake, view
     * creation and the zoom screen.
     */
    private String deviceIdTc2;
    /**
     * Device list from the last home-detail lookup.
     */
    private List<DeviceBean> camList;
    private DeviceBean camListDTO; //当前支持的设备
    /**
     * P2P session for the chosen device. initTC2Camera creates it, onResume reconnects it, onPause
     * disconnects it, and it is destroyed in onDestroy or before a replacement is created.
     */
    private IThingSmartCameraP2P cameraP2P;
    /**
     * Session listener built in initListener. It is registered on each new or resumed P2P object
     * and removed in onPause.
     */
    private AbsP2pCameraListener absP2pCameraListener;
    /**
     * Set when startPreview succeeds and cleared when it fails; onPause calls stopPreview only
     * while it is true.
     */
    private boolean isPlay;
    /**
     * Device groups that initList rebuilds from deviceRunning on each setData. The onItemClick
     * handlers index these lists with the adapter position, so they must hold what the adapters
     * display.
     */
    private List<HydroPlusJsonBean.DeviceRunningDTO> tempList = new ArrayList<>();
    private List<HydroPlusJsonBean.DeviceRunningDTO> humidList = new ArrayList<>();
    private List<HydroPlusJsonBean.DeviceRunningDTO> co2List = new ArrayList<>();
    private List<HydroPlusJsonBean.DeviceRunningDTO> programList = new ArrayList<>();
    private List<HydroPlusJsonBean.DeviceRunningDTO> fanList = new ArrayList<>();

    /**
     * Reads the controller entry, demo flag, saved token and 12/24-hour preference, then runs the
     * init steps in an order that matters. Views come first because every other step uses them;
     * the chart comes before any history load; popups and adapters come before initClick attaches
     * listeners to them; initListener comes before any P2P object can be created. The SDK login
     * and its camera lookup start last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus);
        // The caller must supply this entry: initData, initAdapter, setWeekDay and the login all
        // read it during onCreate.
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        // Demo mode replaces the backend calls with built-in JSON and skips the reply
        // subscription, the polling timer, the initial monitor request and the camera lookup.
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        token = (String) SharedPreferencesUtils.getParam(this, "Token", "");
        // A Boolean preference; true makes setData show the controller time in 12-hour form.
        time_format = (Boolean) SharedPreferencesUtils.getParam(this, "TimeFormat", false);
        initView();
        initRefresh();
        initLineChart();
        setVideoView();
        initPopu();
        initAdapter();
        // initData fills the header only from controllerList; the live values arrive later through
        // getData in onResume.
        initData();
        initListener();
        initClick();
        //登录
        ThingHomeSdk.getUserInstance().loginOrRegisterWithUid("1", controllerList.getMac(), controllerList.getMac(), true, new IUidLoginCallback() {
            @Override
            public void onSuccess(User user, long homeId) {
                // Written from the login callback; getCameraDevice and onRestart do nothing until
                // this value is non-zero.
                HydroPlusActivity.this.homeId = homeId;
                LogUtil.d("登录成功，用户名：" + user.getUid() + ";homeId = " + homeId);
                // Demo mode skips the camera lookup, so the live tab keeps its layout state;
                // otherwise the lookup is posted to the UI thread.
                if (!isDemo) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 获取TC2摄像头deviceId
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
        // Outside demo mode, posts the monitor request with updateSeconds "10" (see setRefresh); a
        // failure shows a dialog that closes itself after 3 s.
        if (!isDemo) {
            setRefresh(true);

        }

    }

    /**
     * Looks up the camera again when the user returns from another screen, and initTC2Camera then
     * replaces the P2P object. It does nothing until login has set homeId.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //重新加载数据
        getCameraDevice();
    }

    /**
     * Starts the live-update cycle: the reply subscription on firmware 37+, the loading dialog,
     * the polling timer and a full load of snapshot and history. It then resumes the camera
     * preview if a P2P object exists. onPause undoes the subscription and camera parts; onStop
     * cancels the timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 订阅设备回复
        if (!isDemo) {
            // The firmware major version is the first two characters of the version string parsed
            // as an int; a version starting "38" gives 38 and passes. A string shorter than two
            // characters or with non-digits there throws.
            if (Integer.parseInt(controllerList.getVersion().substring(0, 2)) >= 37) {
                // Device replies arrive through a subscription keyed by the controller MAC;
                // onPause cancels it with the same firmware test.
                SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                    @Override
                    public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                        // Replies count only while a manual command is pending. The flag is
                        // cleared first, so a second reply for the same command is ignored.
                        if (isSave) {
                            isSave = false;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A tReply of "1" ends the dialog countdown as a success and
                                    // any other value as a failure; the dialog is then dismissed 2
                                    // s later.
                                    loaddingDialog.stopCountDown(response.getData().getTReply().equals("1"));
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                        }
                                    }, 2000);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        LogUtil.e(e.toString());
                    }
                });
            }
        }
        if (!isDemo) {
            // Cancel comes before start, so each resume begins a fresh 10-minute polling window.
            countDownTimer.cancel();
            countDownTimer.start();
            // Shown here; setHistoryData dismisses it once getData(true) has loaded both the
            // snapshot and the history.
            loaddingDialog.show();
        }
        // true makes the snapshot load go on to fetch history; the timer ticks pass false and skip
        // it.
        getData(true);
        // Video View
        video_play_tc2.onResume();
        // Runs only after initTC2Camera has created a P2P object. onPause removed the listener and
        // disconnected, so both are restored here and the view is rebound.
        if (cameraP2P != null) {
            cameraP2P.registerP2PCameraListener(absP2pCameraListener);
            cameraP2P.generateCameraView(video_play_tc2);
            if (cameraP2P.isConnecting()) {
                //本地存在缓存p2p连接以及正在串流
                cameraP2P.startPreview(0x04, new OperationDelegateCallBack() {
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
                //本地不存在缓存p2p连接
                if (ThingIPCSdk.getCameraInstance().isLowPowerDevice(deviceIdTc2)) {
                    ThingIPCSdk.getDoorbell().wirelessWake(deviceIdTc2);
                }
                // A preview is requested only from the connect success callback. A failed connect
                // is only logged, and isPlay keeps the value onPause left, which is false.
                cameraP2P.connect(deviceIdTc2, new OperationDelegateCallBack() {

                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        //p2p连接成功后才可以串流
                        cameraP2P.startPreview(0x04, new OperationDelegateCallBack() {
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
     * Mirrors onResume: drops the reply subscription on firmware 37+ and tears down the camera
     * session, which onResume rebuilds.
     */
    @Override
    public void onPause() {
        super.onPause();
        // 取消订阅
        if (!isDemo) {
            // Same firmware test as onResume, so subscribe and cancel stay paired.
            if (Integer.parseInt(controllerList.getVersion().substring(0, 2)) >= 37) {
                SubscriptionUtil.getInstance().cancelSubscription();
            }
        }
        // Video View 释放资源
        video_play_tc2.onPause();
        if (cameraP2P != null) {
            // stopPreview is called only after a preview succeeded, and isPlay is cleared right
            // away without waiting for the callback.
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
            // The listener is removed before disconnecting, so the session change from the
            // disconnect does not run initListener's reconnect.
            cameraP2P.removeOnP2PCameraListener(absP2pCameraListener);
            //disconnect p2p通道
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
     * Stops the polling timer; only onResume restarts it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!isDemo) {
            //取消计时器
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
    }

    /**
     * Destroys the P2P object and logs out of the SDK session opened in onCreate; the logout
     * outcome is only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (cameraP2P != null) {
            // destroyP2P ends the object, so nothing later on can reuse it.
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
     * Builds the P2P session listener that initTC2Camera and onResume register. On any session
     * status change it reconnects when the session is not connecting and then restarts the
     * preview, so a dropped stream is rebuilt while the listener is registered. A failed reconnect
     * is ignored without logging.
     */
    private void initListener() {
        absP2pCameraListener = new AbsP2pCameraListener() {
            @Override
            public void onSessionStatusChanged(Object camera, int sessionId, final int sessionStatus) {
                super.onSessionStatusChanged(camera, sessionId, sessionStatus);
                LogUtil.e("sessionStatus = " + sessionStatus);
                // cameraP2P is read when the callback runs, so the reconnect targets the P2P
                // object that initTC2Camera created most recently.
                if (cameraP2P != null && !cameraP2P.isConnecting()) {
                    cameraP2P.connect(deviceIdTc2, new OperationDelegateCallBack() {

                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            LogUtil.e("connect: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);

                            //p2p连接成功后才可以串流
                            cameraP2P.startPreview(0x04, new OperationDelegateCallBack() {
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

    /**
     * Fetches the home's device list and, on success, updates the live tab and then opens the
     * camera, in that order: initVideoVisibility sets camListDTO, which initLink reads. It is
     * skipped while homeId is 0, that is before login succeeds; errors are only logged.
     */
    private void getCameraDevice() {
        if (homeId != 0) {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {

                @Override
                public void onSuccess(HomeBean bean) {
                    camList = bean.getDeviceList();
                    initVideoVisibility();
                    initLink();
                }

                @Override
                public void onError(String errorCode, String error) {
                    LogUtil.e("newHomeInstance: onError: " + error);
                }
            });
        }
    }

    /**
     * Picks the first online device in camList order as the camera. With none online, the live tab
     * and frame are hidden and a checked live tab falls back to the parameter tab. Otherwise the
     * live tab is shown and selected.
     */
    private void initVideoVisibility() {
        // Reset first, so a device that has gone offline since the last lookup is not kept.
        camListDTO = null;
        //遍历设备，获取当前支持的设备
        for (int i = 0; i < camList.size(); i++) {
            // Being online is the only selection rule; the device type is not checked.
            if (camList.get(i).getIsOnline()) {
                camListDTO = camList.get(i);
                break;
            }
        }
        if (camListDTO == null) {
            rb_live.setVisibility(View.GONE);
            fl_live.setVisibility(View.GONE);
            // Moves the selection off the hidden live tab, which fires onCheckedChanged and shows
            // the parameter panel.
            if (rg_tab.getCheckedRadioButtonId() == R.id.rb_live) {
                rg_tab.check(R.id.rb_parameter);
            }
        } else {
            rb_live.setVisibility(View.VISIBLE);
            // Checking the live tab fires onCheckedChanged, which shows fl_live and hides the
            // other two panels.
            rb_live.setChecked(true);
        }

    }

    /**
     * Shows the video view and starts the camera only when initVideoVisibility found an online
     * device. With none found, deviceIdTc2 and cameraP2P keep their earlier values.
     */
    private void initLink() {
        // 获取videoView以及创建view
        if (camListDTO != null) {
            video_play_tc2.setVisibility(View.VISIBLE);
            // 获取设备ID
            deviceIdTc2 = camListDTO.getDevId();
            // 创建View
            initTC2Camera();
        }
    }

    /**
     * Creates a fresh P2P object for deviceIdTc2 and binds it to the video view. It then either
     * starts the preview on an existing connection or, for a new one, wakes a low-power device,
     * connects and previews. If the SDK returns no camera core, cameraP2P keeps its old value.
     */
    private void initTC2Camera() {
        IThingIPCCore ipcCore = ThingIPCSdk.getCameraInstance();
        if (ipcCore != null) {
            // The old object is unregistered and destroyed first, so repeated lookups from
            // onRestart leave a single P2P object holding absP2pCameraListener.
            if (cameraP2P != null) {
                cameraP2P.removeOnP2PCameraListener(absP2pCameraListener);
                cameraP2P.destroyP2P();
            }
            cameraP2P = ipcCore.createCameraP2P(deviceIdTc2);
        }
        // The view callback binds the P2P object again whenever the video view reports it was
        // created, which can happen after the direct generateCameraView call below.
        video_play_tc2.setViewCallback(new AbsVideoViewCallback() {
            @Override
            public void onCreated(Object view) {
                super.onCreated(view);
                if (cameraP2P != null) {
                    cameraP2P.generateCameraView(view);
                }
            }
        });
        // Needs the device ID that initLink has just set.
        video_play_tc2.createVideoView(deviceIdTc2);
        if (cameraP2P != null) {
            cameraP2P.registerP2PCameraListener(absP2pCameraListener);
            cameraP2P.generateCameraView(video_play_tc2);
            if (cameraP2P.isConnecting()) {
                //本地存在缓存p2p连接以及正在串流
                cameraP2P.startPreview(0x04, new OperationDelegateCallBack() {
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
                //本地不存在缓存p2p连接
                if (ThingIPCSdk.getCameraInstance().isLowPowerDevice(deviceIdTc2)) {
                    ThingIPCSdk.getDoorbell().wirelessWake(deviceIdTc2);
                }

                cameraP2P.connect(deviceIdTc2, new OperationDelegateCallBack() {

                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        //p2p连接成功后才可以串流
                        cameraP2P.startPreview(0x04, new OperationDelegateCallBack() {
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
                        LogUtil.e("start preview onFailure, errCode: $errCode");
                    }
                });
            }
        }
    }

    /**
     * Registers two one-shot layout listeners. One resizes the video view to 16:9 from its
     * measured height; the other scrolls the horizontal scroll view toward the middle of its
     * content.
     */
    private void setVideoView() {
        video_play_tc2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Early layout passes can report a height of 0, so the resize waits for a positive
                // height; the flag and the listener removal keep it to a single run.
                if ((video_play_tc2.getMeasuredHeight() > 0) && !isCompletedDrawTC2) {
                    isCompletedDrawTC2 = true;
                    int height = video_play_tc2.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = video_play_tc2.getLayoutParams();
                    // The division comes first, so the width is rounded down to a multiple of 16:
                    // a height of 360 gives 40 × 16 = 640, and a height of 100 gives 11 × 16 =
                    // 176.
                    layoutParams.width = height / 9 * 16;
                    layoutParams.height = height;
                    LogUtil.d("measuredHeight" + height + "width" + layoutParams.width + "height" + layoutParams.height);
                    video_play_tc2.setLayoutParams(layoutParams);
                    video_play_tc2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With a child 2000 px wide and getRight() at 1000, right is 1000 and the view
                // scrolls to x = 500. The listener removes itself after the first layout pass.
                int right = scrollview.getChildAt(0).getWidth() - scrollview.getRight();
                scrollview.scrollTo(right / 2, 0);
                scrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

    }

    /**
     * Loads the controller snapshot. Demo mode parses built-in JSON; otherwise a background thread
     * asks the backend by MAC. On success setData redraws the views. isTiming true then fetches
     * the history window, whose setHistoryData dismisses the loading dialog; false, as used by
     * timer ticks, dismisses the dialog directly. A failure puts the dialog in its error state and
     * stops the pull-to-refresh spinner.
     */
    private void getData(boolean isTiming) {
        if (isDemo) {
            btn_profile.setVisibility(View.INVISIBLE);
            // Fixed snapshot used in place of a backend reply; it must parse as HydroPlusJsonBean
            // and carry every field that setData and the click handlers read.
            String demo_json = "{\"lp_alm\":\"0 1:0 \",\"hy_alm\":\"0 1:1 2:1 4:1 5:1 6:1 \",\"vpd_alm\":\"0 1:1 2:1 4:1 5:1 6:1 \",\"co2\":\"671\",\"lp\":\"2\",\"co2_alm\":\"0 1:0 2:0 4:0 5:0 6:0 \",\"deviceRunning\":[{\"TickOn\":\"0\", \"device_Id\":\"33FF70065647373731252143\", \"crc16_\":\"16349\", \"position_\":\"1\", \"zone_\":1, \"TickOnline\":\"1\", \"id\":\"26\", \"type_\":\"10\", \"mode_\":\"0\", \"name_\":\"DH\"}, {\"TickOn\":\"0\", \"device_Id\":\"33FF68065647373715231343\", \"crc16_\":\"16435\", \"position_\":\"2\", \"zone_\":2, \"TickOnline\":\"1\", \"id\":\"27\", \"type_\":\"10\", \"mode_\":\"0\", \"name_\":\"DH\"}, {\"TickOn\":\"0\", \"device_Id\":\"33FF6E065647373730252143\", \"crc16_\":\"24129\", \"position_\":\"3\", \"zone_\":3, \"TickOnline\":\"1\", \"id\":\"28\", \"type_\":\"10\", \"mode_\":\"0\", \"name_\":\"DH\"}, {\"TickOn\":\"0\", \"device_Id\":\"33FF69065647373715242143\", \"crc16_\":\"46423\", \"position_\":\"4\", \"zone_\":4, \"TickOnline\":\"1\", \"id\":\"29\", \"type_\":\"10\", \"mode_\":\"0\", \"name_\":\"DH\"}, {\"TickOn\":\"1\", \"device_Id\":\"34FF6806564B363928502343\", \"crc16_\":\"63903\", \"position_\":\"5\", \"zone_\":1, \"TickOnline\":\"1\", \"id\":\"30\", \"type_\":\"7\", \"mode_\":\"0\", \"name_\":\"AC\"}, {\"TickOn\":\"0\", \"device_Id\":\"7C8045463836310A33313533\", \"crc16_\":\"21847\", \"position_\":\"6\", \"zone_\":2, \"TickOnline\":\"1\", \"id\":\"31\", \"type_\":\"7\", \"mode_\":\"1\", \"name_\":\"AC\"}, {\"TickOn\":\"0\", \"device_Id\":\"398045463836310A33313533\", \"crc16_\":\"22628\", \"position_\":\"7\", \"zone_\":3, \"TickOnline\":\"1\", \"id\":\"32\", \"type_\":\"6\", \"mode_\":\"0\", \"name_\":\"AC\"}, {\"TickOn\":\"1\", \"device_Id\":\"53FF6B068387485642202567\", \"crc16_\":\"31771\", \"position_\":\"8\", \"zone_\":4, \"TickOnline\":\"1\", \"id\":\"33\", \"type_\":\"27\", \"mode_\":\"0\", \"name_\":\"EXHAUST\"}, {\"TickOn\":\"1\", \"device_Id\":\"802000111043393031563448\", \"crc16_\":\"50003\", \"position_\":\"9\", \"zone_\":5, \"TickOnline\":\"1\", \"id\":\"34\", \"type_\":\"1\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"1\", \"device_Id\":\"802700121043393031563448\", \"crc16_\":\"52695\", \"position_\":\"10\", \"zone_\":6, \"TickOnline\":\"1\", \"id\":\"35\", \"type_\":\"1\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"002900280443303532544538\", \"crc16_\":\"39350\", \"position_\":\"11\", \"zone_\":5, \"TickOnline\":\"1\", \"id\":\"36\", \"type_\":\"2\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"801900340643303532544538\", \"crc16_\":\"32209\", \"position_\":\"12\", \"zone_\":6, \"TickOnline\":\"1\", \"id\":\"37\", \"type_\":\"2\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"1B20040FA6108BAFE5BB7310\", \"crc16_\":\"55590\", \"position_\":\"13\", \"zone_\":7, \"TickOnline\":\"1\", \"id\":\"38\", \"type_\":\"2\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"801700220B47353231363837\", \"crc16_\":\"24155\", \"position_\":\"14\", \"zone_\":8, \"TickOnline\":\"1\",\"id\":\"39\", \"type_\":\"2\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"2CE00210A6108BAF1FC028EE\", \"crc16_\":\"1776\", \"position_\":\"15\", \"zone_\":1, \"TickOnline\":\"1\", \"id\":\"40\", \"type_\":\"3\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"29100310A6108BAFF0BF011C\", \"crc16_\":\"49955\", \"position_\":\"16\", \"zone_\":2, \"TickOnline\":\"1\", \"id\":\"41\", \"type_\":\"3\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"09E00210A6108BAFE2BDB557\", \"crc16_\":\"33749\", \"position_\":\"17\", \"zone_\":3, \"TickOnline\":\"1\", \"id\":\"42\", \"type_\":\"3\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"1CF00210A6108BAF9DC07562\", \"crc16_\":\"829\", \"position_\":\"18\", \"zone_\":4, \"TickOnline\":\"1\", \"id\":\"43\", \"type_\":\"3\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"2A80040FA6108BAF2CB9458B\", \"crc16_\":\"44784\", \"position_\":\"19\", \"zone_\":1, \"TickOnline\":\"1\", \"id\":\"44\", \"type_\":\"4\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"1AA00206A3188CAF0E2F0D40\", \"crc16_\":\"6836\", \"position_\":\"20\", \"zone_\":2, \"TickOnline\":\"1\", \"id\":\"45\", \"type_\":\"4\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"1C80040DA6108BAF4B977D92\", \"crc16_\":\"21167\", \"position_\":\"21\", \"zone_\":3, \"TickOnline\":\"1\", \"id\":\"46\", \"type_\":\"4\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"38D0040DA6108BAF9B967EC5\", \"crc16_\":\"3024\", \"position_\":\"22\", \"zone_\":4, \"TickOnline\":\"1\", \"id\":\"47\", \"type_\":\"4\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"2890040DA6108BAF0697F350\", \"crc16_\":\"17597\", \"position_\":\"23\", \"zone_\":5, \"TickOnline\":\"1\", \"id\":\"48\", \"type_\":\"4\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"800E00270B47373235363232\", \"crc16_\":\"56614\", \"position_\":\"24\", \"zone_\":6, \"TickOnline\":\"1\", \"id\":\"49\", \"type_\":\"4\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"801000460747373235363232\", \"crc16_\":\"6345\", \"position_\":\"25\", \"zone_\":7, \"TickOnline\":\"1\", \"id\":\"50\", \"type_\":\"4\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"801800070B47353231363837\", \"crc16_\":\"51422\", \"position_\":\"26\", \"zone_\":8, \"TickOnline\":\"1\", \"id\":\"51\", \"type_\":\"4\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"10100308A3188CAFB84E4D9B\", \"crc16_\":\"20422\", \"position_\":\"27\", \"zone_\":9, \"TickOnline\":\"1\", \"id\":\"52\", \"type_\":\"4\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"3D80030FA6108BAF0FBB81A2\", \"crc16_\":\"4676\", \"position_\":\"28\", \"zone_\":10, \"TickOnline\":\"1\", \"id\":\"53\", \"type_\":\"4\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"1770000EA6108BAF2AA0E2A4\", \"crc16_\":\"42630\", \"position_\":\"29\", \"zone_\":11, \"TickOnline\":\"1\", \"id\":\"54\", \"type_\":\"4\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"0\", \"device_Id\":\"14C00107A3188CAF7F3E6E62\", \"crc16_\":\"4909\", \"position_\":\"30\", \"zone_\":12, \"TickOnline\":\"1\", \"id\":\"55\", \"type_\":\"4\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"1\", \"device_Id\":\"800300221243393031563448\", \"crc16_\":\"42751\", \"position_\":\"31\", \"zone_\":7, \"TickOnline\":\"1\", \"id\":\"56\", \"type_\":\"1\", \"mode_\":\"0\", \"name_\":\"Device\"}, {\"TickOn\":\"1\", \"device_Id\":\"0018003C1747373333343033\", \"crc16_\":\"30353\", \"position_\":\"32\", \"zone_\":8, \"TickOnline\":\"1\", \"id\":\"57\", \"type_\":\"1\", \"mode_\":\"0\", \"name_\":\"Device\"}], \"vpd\":\"3.13\", \"mac\":\"Mac\", \"vpd_ati\":\"1 1:1 2:1 4:1 5:1 6:1 \", \"tp_alm\":\"0 1:1 2:1 4:1 5:1 6:1 \", \"hy\":\"39.8\", \"lp_ati\":\"1 1:1 \", \"ct_tm\":\"2022-09-15 13:15:19\", \"tp_ati\":\"1 1:1 2:1 4:1 5:1 6:1 \", \"co2_ati\":\"1 1:1 2:1 4:1 5:1 6:1 \", \"hy_ati\":\"1 1:1 2:1 4:1 5:1 6:1 \", \"tp\":\"92.4\", \"line1_detail\":{\"line_mode\":\"LED\", \"on_at\":\"08:00\", \"off_at\":\"17:00\", \"ct_lp_1\":\"0\", \"shutdown\":\"900\", \"dimming\":\"840\", \"mac\":\"Mac\", \"sunrise\":\"0\", \"setpoint\":\"850\", \"line_type\":\"1\"}, \"line2_detail\":{\"line_mode\":\"LED\", \"on_at\":\"08:00\", \"off_at\":\"17:00\", \"shutdown\":\"900\", \"dimming\":\"840\", \"mac\":\"Mac\", \"sunrise\":\"0\", \"ct_lp_2\":\"0\", \"setpoint\":\"850\", \"line_type\":\"2\"}, \"line3_detail\":{\"dimming_max\":\"20686944\", \"dli_line\":\"0\", \"dimming_min\":\"66945\", \"dimming\":\"840\", \"mac\":\"Mac\", \"sunrise\":\"0\", \"line_mode\":\"LED\", \"on_at\":\"08:00\", \"off_at\":\"17:00\", \"shutdown\":\"900\", \"setpoint\":\"850\", \"line_type\":\"3\"}, \"general_setting\":{\"DLI_range_min_HID\":0, \"night_co2_alm_l\":\"350\", \"night_humid_alm_h\":\"900\", \"day_enable_moist_alm\":\"0\", \"enable_wd_alm\":\"1\", \"night_co2_alm_h\":\"1600\", \"night_enable_moist_alm\":\"0\", \"day_enable_co2_alm\":\"0\", \"night_enable_vpd_alm\":\"1\", \"DLI_range_min_LED\":66945, \"night_moist_alm_l\":\"20\", \"night_vpd_alm_l\":\"40\", \"light_cloud_num\":\"3\", \"DLI_range_max_LED\":20686944, \"line_mode\":\"3\", \"day_enable_vpd_alm\":\"0\", \"night_vpd_alm_h\":\"170\", \"night_temp_alm_h\":\"720\",\"day_enable_temp_alm\":\"0\", \"day_humid_alm_h\":\"900\", \"DLI_range_max_HID\":1000, \"night_temp_alm_l\":\"600\", \"day_humid_alm_l\":\"520\", \"day_light_alm_h\":\"1500\", \"enable_day_alm\":\"1\", \"day_moist_alm_l\":\"40\", \"day_co2_alm_h\":\"1470\", \"day_light_alm_l\":\"200\", \"humid_deadband\":\"30\", \"night_enable_humid_alm\":\"1\", \"day_moist_alm_h\":\"40\", \"day_temp_alm_h\":\"710\", \"night_enable_co2_alm\":\"1\", \"day_temp_alm_l\":\"390\", \"day_vpd_alm_h\":\"170\", \"mac\":\"Mac\", \"day_enable_humid_alm\":\"0\", \"co2_deadband\":\"50\", \"day_vpd_alm_l\":\"40\", \"day_enable_light_alm\":\"0\", \"night_enable_temp_alm\":\"1\", \"enable_smoke_alm\":\"1\", \"temp_deadband\":\"30\", \"day_co2_alm_l\":\"350\",\"night_humid_alm_l\":\"490\"},\"connected\":\"true\",\"d_n\":\"0\",\"tick_12h\":\"1\",\"tick_fah\":\"1\",\"tp_t\":\"F\"}";
            // Gson builds a new bean; fields missing from the JSON stay null.
            hydroPlusJsonBean = new Gson().fromJson(demo_json, HydroPlusJsonBean.class);
            setData();
            // The demo history load ignores its time arguments and uses its own built-in items.
            getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
        } else {
            //实时
            HashMap<String, Object> setMap = new HashMap<>();
            // The backend identifies the controller by its MAC alone.
            setMap.put("mac", controllerList.getMac());
            // The network call runs off the main thread, and the callback writes to the views
            // directly.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LambdaUtils.getInstance().plus_hydro_get_device_detail(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Backend errors come back as a result string with this prefix, not as
                            // an exception.
                            if (result.startsWith("LambdaUtilsError:")) {
                                // On failure the old snapshot stays in place and nothing is
                                // redrawn.
                                loaddingDialog.lambdaError();
                                if (refresh_layout.isRefreshing()) {
                                    refresh_layout.setRefreshing(false);
                                }
                            } else {
                                // The new snapshot replaces the old one before setData reads it,
                                // and before setHistoryData reads its unit.
                                hydroPlusJsonBean = new Gson().fromJson(result, HydroPlusJsonBean.class);
                                setData();
                                if (isTiming) {
                                    getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
                                } else {
                                    loaddingDialog.dismiss();
                                }
                                // The spinner stops only after the new values are drawn.
                                if (refresh_layout.isRefreshing()) {
                                    refresh_layout.setRefreshing(false);
                                }
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Redraws everything that comes from hydroPlusJsonBean: time, the five readings, parameter
     * grid, light icons and switches, light states and device groups, and then reapplies tab
     * visibility. line1_detail and line2_detail are read without null checks, so both must be
     * present.
     */
    private void setData() {
        if (time_format) {
            // TimeUtil.convert24To12 reformats the controller's ct_tm string.
            tv_time.setText(TimeUtil.convert24To12(hydroPlusJsonBean.getCt_tm()));
        } else {
            tv_time.setText(hydroPlusJsonBean.getCt_tm());
        }
        //温度
        setTemp();
        //湿度
        setHumid();
        //二氧化碳
        setCO2();
        //VPD
        setVPD();
        //光照
        setLight();
        // The parameter grid gets the snapshot and the controller entry on every redraw.
        hydroParameterAdapter.setData(hydroPlusJsonBean, controllerList);
        // Any line mode other than "HID", including a missing-case one, shows the LED icon.
        if (hydroPlusJsonBean.getLine1_detail().getLine_mode().equals("HID")) {
            iv_para_1.setImageResource(R.mipmap.light_hid_icon);
        } else {
            iv_para_1.setImageResource(R.mipmap.light_led_icon);
        }
        if (hydroPlusJsonBean.getLine2_detail().getLine_mode().equals("HID")) {
            iv_para_2.setImageResource(R.mipmap.light_hid_icon);
        } else {
            iv_para_2.setImageResource(R.mipmap.light_led_icon);
        }
        //手动操作 灯1 灯2
        if (!isDemo) {
            //固件版本37及以上才有

            if (Integer.parseInt(controllerList.getVersion().substring(0, 2)) >= 37) {
                rg_switch_1.setVisibility(View.VISIBLE);
                rg_switch_2.setVisibility(View.VISIBLE);
                //灯1
                rb_on_1.setText(Integer.parseInt(hydroPlusJsonBean.getLine1_detail().getManual_data()) / 10 + "%");
                // Manual codes map to buttons: "0" auto, "1" off, "2" on; any other code leaves
                // the group as it was. These check() calls are programmatic, so rg_switch_1's
                // listener ignores them through its isPressed test.
                switch (hydroPlusJsonBean.getLine1_detail().getManual()) {
                    case "0":
                        rg_switch_1.check(R.id.rb_auto_1);
                        break;
                    case "1":
                        rg_switch_1.check(R.id.rb_off_1);
                        break;
                    case "2":
                        rg_switch_1.check(R.id.rb_on_1);
                        break;
                }
                //灯2
                rb_on_2.setText(Integer.parseInt(hydroPlusJsonBean.getLine2_detail().getManual_data()) / 10 + "%");
                switch (hydroPlusJsonBean.getLine2_detail().getManual()) {
                    case "0":
                        rg_switch_2.check(R.id.rb_auto_2);
                        break;
                    case "1":
                        rg_switch_2.check(R.id.rb_off_2);
                        break;
                    case "2":
                        rg_switch_2.check(R.id.rb_on_2);
                        break;
                }
                // The delay label shows only for an HID line whose restrike time is non-empty and
                // not "0", formatted by TimeUtil.sec2Min; LED lines always hide it.
                if (hydroPlusJsonBean.getLine1_detail().getLine_mode().equals("HID") && !hydroPlusJsonBean.getLine1_detail().getReStrikeTime().isEmpty() && !hydroPlusJsonBean.getLine1_detail().getReStrikeTime().equals("0")) {
                    tv_delay_1.setVisibility(View.VISIBLE);
                    tv_delay_1.setText("Delay " + TimeUtil.sec2Min(hydroPlusJsonBean.getLine1_detail().getReStrikeTime()));
                } else {
                    tv_delay_1.setVisibility(View.GONE);
                }
                if (hydroPlusJsonBean.getLine2_detail().getLine_mode().equals("HID") && !hydroPlusJsonBean.getLine2_detail().getReStrikeTime().isEmpty() && !hydroPlusJsonBean.getLine2_detail().getReStrikeTime().equals("0")) {
                    tv_delay_2.setVisibility(View.VISIBLE);
                    tv_delay_2.setText("Delay " + TimeUtil.sec2Min(hydroPlusJsonBean.getLine2_detail().getReStrikeTime()));
                } else {
                    tv_delay_2.setVisibility(View.GONE);
                }
            } else {
                // Below firmware 37 the switch groups keep their space but are not shown.
                rg_switch_1.setVisibility(View.INVISIBLE);
                rg_switch_2.setVisibility(View.INVISIBLE);
            }
        } else {
            rg_switch_1.setVisibility(View.INVISIBLE);
            rg_switch_2.setVisibility(View.INVISIBLE);
        }
        //灯1 灯2 亮度不足1%时显示OFF
        if (hydroPlusJsonBean.getLine1_detail().getCt_lp_1() != null) {
            // The current level is divided by 10 and shown as a percent, and a result of 0 shows
            // OFF: "9" gives OFF, "10" gives 1% and "840" gives 84%. A missing value also shows
            // OFF.
            tv_state_1.setText((Integer.parseInt(hydroPlusJsonBean.getLine1_detail().getCt_lp_1()) / 10) == 0 ? "OFF" : (Integer.parseInt(hydroPlusJsonBean.getLine1_detail().getCt_lp_1()) / 10) + "%");
        } else {
            tv_state_1.setText("OFF");
        }
        if (hydroPlusJsonBean.getLine2_detail().getCt_lp_2() != null) {
            tv_state_2.setText(Integer.parseInt(hydroPlusJsonBean.getLine2_detail().getCt_lp_2()) / 10 != 0 ? (Integer.parseInt(hydroPlusJsonBean.getLine2_detail().getCt_lp_2())) / 10 + "%" : "OFF");
        } else {
            tv_state_2.setText("OFF");
        }
        // Device groups are rebuilt on every redraw so the device panel follows the latest
        // deviceRunning list.
        initList();
        // Reapplies the panel for the checked tab; if none of the three tabs is checked, the
        // panels stay as they are.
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

    }

    /**
     * Sorts deviceRunning into five groups by the type_ string. The first matching branch wins,
     * and any type not listed falls into the program group: "58" goes to temperature, "28" to
     * humidity, "19" to CO2, "255" to fan and "4" to program. Each non-empty group is shown and
     * handed to its adapter; an empty group hides its title and recycler, and its adapter is not
     * updated.
     */
    private void initList() {
        // The lists are fields reused on every redraw, so they are cleared first; without this
        // each poll would append duplicates.
        tempList.clear();
        humidList.clear();
        co2List.clear();
        programList.clear();
        fanList.clear();
        List<HydroPlusJsonBean.DeviceRunningDTO> list = hydroPlusJsonBean.getDeviceRunning();
        for (int i = 0; i < list.size(); i++) {
            HydroPlusJsonBean.DeviceRunningDTO deviceRunningDTO = list.get(i);
            // type_ is compared as an exact string, so a value with leading zeros or spaces
            // matches no list and lands in the program group.
            if (deviceRunningDTO.getType_().equals("1") || deviceRunningDTO.getType_().equals("6") || deviceRunningDTO.getType_().equals("7") || deviceRunningDTO.getType_().equals("14") || deviceRunningDTO.getType_().equals("53") || deviceRunningDTO.getType_().equals("58") || deviceRunningDTO.getType_().equals("27")) {
                tempList.add(deviceRunningDTO);
            } else if (deviceRunningDTO.getType_().equals("2") || deviceRunningDTO.getType_().equals("10") || deviceRunningDTO.getType_().equals("15") || deviceRunningDTO.getType_().equals("28")) {
                humidList.add(deviceRunningDTO);
            } else if (deviceRunningDTO.getType_().equals("3") || deviceRunningDTO.getType_().equals("11") || deviceRunningDTO.getType_().equals("16") || deviceRunningDTO.getType_().equals("18") || deviceRunningDTO.getType_().equals("19")) {
                co2List.add(deviceRunningDTO);
            } else if (deviceRunningDTO.getType_().equals("40") || deviceRunningDTO.getType_().equals("41") || deviceRunningDTO.getType_().equals("255")) {
                fanList.add(deviceRunningDTO);
            } else {
                programList.add(deviceRunningDTO);
            }
        }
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

        if (fanList.size() == 0) {
            tv_title_fan.setVisibility(View.GONE);
            recycler_fan.setVisibility(View.GONE);
        } else {
            tv_title_fan.setVisibility(View.VISIBLE);
            recycler_fan.setVisibility(View.VISIBLE);
            fanHydroPlusDeviceAdapter.setList(fanList, "fan");
        }
    }

    /**
     * Posts a monitor request for this controller with updateSeconds "10" when isRefresh is true
     * and "360" otherwise. Only the true case reacts to the result: an error shows a dialog that
     * closes itself after 3 s. Otherwise the result is only logged.
     */
    private void setRefresh(boolean isRefresh) {
        HashMap<String, Object> setMap = new HashMap<>();
        setMap.put("mac", controllerList.getMac());
        setMap.put("platform", "app");
        if (isRefresh) {
            setMap.put("updateSeconds", "10");
        } else {
            setMap.put("updateSeconds", "360");
        }
        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result);
                if (isRefresh) {
                    if (result.startsWith("LambdaUtilsError:")) {
                        LambdaErrorDialog errorDialog = new LambdaErrorDialog(HydroPlusActivity.this, "Data exception! Please refresh and try again");
                        errorDialog.showDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                errorDialog.closeDialog();
                            }
                        }, 3000);
                    }
                }
            }
        });
    }

    /**
     * Fills the header fields that come from the controller entry rather than from the live
     * snapshot: room name, day/night icon, room status, calendar month, week and day counters, and
     * a display label for the model. d_n "0" picks the night icon and any other value the day
     * icon; a model string outside the three cases leaves tv_model unchanged.
     */
    private void initData() {
        tv_contro_name.setText(controllerList.getRoom());
        if (controllerList.getD_n().equals("0")) {
            tv_parameter_model.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.night_icon), null, null, null);
        } else {
            tv_parameter_model.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.day_icon), null, null, null);
        }
        tv_parameter_model.setText(controllerList.getRoom_status());
        tv_parameter_time.setText(calendar_view.getMonth());
        setWeekDay();
        switch (controllerList.getModel()) {
            case "Hydro-X":
                tv_model.setText("HCS-1");
                break;
            case "Hydro-Pro":
                tv_model.setText("HCS-2");
                break;
            case "Hydro-X Plus":
                tv_model.setText("HCS-3");
                break;
        }
    }

    /**
     * Sends a manual command for one device, identified by position_ and type_, with manual_ as
     * the requested mode and an optional manual_data value. It starts the dialog countdown and
     * sets isSave before posting, so a reply reaching the subscription can stop the countdown. A
     * backend error clears isSave and shows the dialog's error state.
     */
    private void setMapData(String position_, String type_, String peripheralOn, String on) {
        loaddingDialog.startCountDown();
        HashMap<String, Object> setMap = new HashMap<>();
        setMap.put("platform", "app");
        setMap.put("mac", controllerList.getMac());
        setMap.put("position_", position_);
        setMap.put("type_", type_);
        setMap.put("manual_", peripheralOn);
        // manual_data is sent only for level commands from the switch popup; mode-only commands
        // pass null and leave the key out.
        if (on != null) {
            setMap.put("manual_data", on);
        }
        // Set before posting, so a reply that arrives before the post callback still finds the
        // command pending.
        isSave = true;
        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    // Clearing the flag on error keeps a later reply from ending a countdown that
                    // has already failed.
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    /**
     * Light-line counterpart of setMapData. It sends line_ ("1" or "2" from the callers here) and
     * manual_, plus a manual_data level that the switch popup callback has already multiplied by
     * 10. Countdown and isSave are handled the same way.
     */
    private void setLightMapData(String line_, String manual_, String manual_data) {
        loaddingDialog.startCountDown();
        HashMap<String, Object> setMap = new HashMap<>();
        setMap.put("platform", "app");
        setMap.put("mac", controllerList.getMac());
        setMap.put("line_", line_);
        setMap.put("manual_", manual_);
        if (manual_data != null) {
            setMap.put("manual_data", manual_data);
        }
        isSave = true;
        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    /**
     * Shows the day count and the week it falls in, rounding partial weeks up. 15 days gives 15 /
     * 7 = 2 with remainder 1, so week 3; 14 days gives week 2. Demo mode and a day count of
     * "Empty" both show 0 and 0.
     */
    private void setWeekDay() {
        if (!isDemo) {
            if (!controllerList.getDay_count().equals("Empty")) {
                int total_day = Integer.parseInt(controllerList.getDay_count());//天
                int week1 = total_day / 7;
                if (total_day % 7 != 0) {
                    week1 += 1;
                }
                tv_week.setText("" + week1);
                tv_day.setText("" + total_day);
                return;
            }
        }
        tv_week.setText("0");
        tv_day.setText("0");
    }

    /**
     * Looks up every view field in activity_hydro_plus and creates the shared loading dialog; it
     * must run before the other init steps, which all use these fields.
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
        //video
        scrollview = findViewById(R.id.scrollview);
        video_play_tc2 = findViewById(R.id.video_play_tc2);

        //参数操作区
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
        //日历
        calendar_view = findViewById(R.id.calendar_view);
        tv_parameter_time = findViewById(R.id.tv_parameter_time);
        tv_parameter_model = findViewById(R.id.tv_parameter_model);
        tv_week = findViewById(R.id.tv_week);
        tv_day = findViewById(R.id.tv_day);
        btn_view_all = findViewById(R.id.btn_view_all);
        //选择曲线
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
        //图标
        line_chart = findViewById(R.id.line_chart);
        //最大最小值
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

        //设备
        recycler_temp = findViewById(R.id.recycler_temp);
        recycler_humid = findViewById(R.id.recycler_humid);
        recycler_co2 = findViewById(R.id.recycler_co2);
        recycler_program = findViewById(R.id.recycler_program);
        recycler_fan = findViewById(R.id.recycler_fan);
        rl_light_1 = findViewById(R.id.rl_light_1);
        rg_switch_1 = findViewById(R.id.rg_switch_1);
        rb_auto_1 = findViewById(R.id.rb_auto_1);
        rb_on_1 = findViewById(R.id.rb_on_1);
        rb_off_1 = findViewById(R.id.rb_off_1);
        tv_delay_1 = findViewById(R.id.tv_delay_1);
        rl_light_2 = findViewById(R.id.rl_light_2);
        rg_switch_2 = findViewById(R.id.rg_switch_2);
        rb_auto_2 = findViewById(R.id.rb_auto_2);
        rb_on_2 = findViewById(R.id.rb_on_2);
        rb_off_2 = findViewById(R.id.rb_off_2);
        tv_delay_2 = findViewById(R.id.tv_delay_2);
        iv_para_1 = findViewById(R.id.iv_para_1);
        tv_state_1 = findViewById(R.id.tv_state_1);
        iv_para_2 = findViewById(R.id.iv_para_2);
        tv_state_2 = findViewById(R.id.tv_state_2);
        //高级设置
        btn_advance = findViewById(R.id.btn_advance);

        tv_title_temp = findViewById(R.id.tv_title_temp);
        tv_title_humid = findViewById(R.id.tv_title_humid);
        tv_title_co2 = findViewById(R.id.tv_title_co2);
        tv_title_program = findViewById(R.id.tv_title_program);
        tv_title_fan = findViewById(R.id.tv_title_fan);

        // Created here, before onResume first shows it.
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Sets up the chart through LineChartManager and keeps the marker view it creates, which
     * getHistoryData and setHistoryData update; it must run before the first history load.
     */
    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        lineChartMarkView = lineChartManager.initHydroPlusMarkView();
        lineChartManager.createLineData();
    }

    /**
     * Creates the two-column parameter grid and the five device-group lists. Each device adapter
     * gets the firmware major version, or 36 in demo mode, which is below the 37 threshold used
     * elsewhere. Firmware 37+ outside demo mode uses two columns with nested scrolling turned off;
     * everything else uses four columns.
     */
    private void initAdapter() {
        // 曲线图参数操作
        hydroParameterAdapter = new HydroPlusParameterAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_grid.setLayoutManager(gridLayoutManager);
        recycler_grid.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        recycler_grid.setNestedScrollingEnabled(false);
        recycler_grid.setAdapter(hydroParameterAdapter);
        //设备适配器
        tempHydroPlusDeviceAdapter = new HydroPlusDeviceAdapter(this, isDemo ? 36 : Integer.parseInt(controllerList.getVersion().substring(0, 2)));
        humidHydroPlusDeviceAdapter = new HydroPlusDeviceAdapter(this, isDemo ? 36 : Integer.parseInt(controllerList.getVersion().substring(0, 2)));
        co2HydroPlusDeviceAdapter = new HydroPlusDeviceAdapter(this, isDemo ? 36 : Integer.parseInt(controllerList.getVersion().substring(0, 2)));
        programHydroPlusDeviceAdapter = new HydroPlusDeviceAdapter(this, isDemo ? 36 : Integer.parseInt(controllerList.getVersion().substring(0, 2)));
        fanHydroPlusDeviceAdapter = new HydroPlusDeviceAdapter(this, isDemo ? 36 : Integer.parseInt(controllerList.getVersion().substring(0, 2)));
        //温度
        if (!isDemo && Integer.parseInt(controllerList.getVersion().substring(0, 2)) >= 37) {
            GridLayoutManager deviceLayoutManager = new GridLayoutManager(this, 2);
            recycler_temp.setLayoutManager(deviceLayoutManager);
            // The decoration's first argument follows the column count, 2 here and 4 in the older
            // layout.
            recycler_temp.addItemDecoration(new SpaceItemDecoration(2, 20, false, true));
            recycler_temp.setNestedScrollingEnabled(false);
        } else {
            GridLayoutManager deviceLayoutManager = new GridLayoutManager(this, 4);
            recycler_temp.setLayoutManager(deviceLayoutManager);
            recycler_temp.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        }
        recycler_temp.setAdapter(tempHydroPlusDeviceAdapter);
        //湿度
        if (!isDemo && Integer.parseInt(controllerList.getVersion().substring(0, 2)) >= 37) {
            GridLayoutManager deviceLayoutManager = new GridLayoutManager(this, 2);
            recycler_humid.setLayoutManager(deviceLayoutManager);
            recycler_humid.addItemDecoration(new SpaceItemDecoration(2, 20, false, true));
            recycler_humid.setNestedScrollingEnabled(false);
        } else {
            GridLayoutManager deviceLayoutManager = new GridLayoutManager(this, 4);
            recycler_humid.setLayoutManager(deviceLayoutManager);
            recycler_humid.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        }
        recycler_humid.setAdapter(humidHydroPlusDeviceAdapter);
        //CO2
        if (!isDemo && Integer.parseInt(controllerList.getVersion().substring(0, 2)) >= 37) {
            GridLayoutManager deviceLayoutManager = new GridLayoutManager(this, 2);
            recycler_co2.setLayoutManager(deviceLayoutManager);
            recycler_co2.addItemDecoration(new SpaceItemDecoration(2, 20, false, true));
            recycler_co2.setNestedScrollingEnabled(false);
        } else {
            GridLayoutManager deviceLayoutManager = new GridLayoutManager(this, 4);
            recycler_co2.setLayoutManager(deviceLayoutManager);
            recycler_co2.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        }
        recycler_co2.setAdapter(co2HydroPlusDeviceAdapter);
        //程序
        if (!isDemo && Integer.parseInt(controllerList.getVersion().substring(0, 2)) >= 37) {
            GridLayoutManager deviceLayoutManager = new GridLayoutManager(this, 2);
            recycler_program.setLayoutManager(deviceLayoutManager);
            recycler_program.addItemDecoration(new SpaceItemDecoration(2, 20, false, true));
            recycler_program.setNestedScrollingEnabled(false);
        } else {
            GridLayoutManager deviceLayoutManager = new GridLayoutManager(this, 4);
            recycler_program.setLayoutManager(deviceLayoutManager);
            recycler_program.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        }
        recycler_program.setAdapter(programHydroPlusDeviceAdapter);
        //风扇
        if (!isDemo && Integer.parseInt(controllerList.getVersion().substring(0, 2)) >= 37) {
            GridLayoutManager deviceLayoutManager = new GridLayoutManager(this, 2);
            recycler_fan.setLayoutManager(deviceLayoutManager);
            recycler_fan.addItemDecoration(new SpaceItemDecoration(2, 20, false, true));
            recycler_fan.setNestedScrollingEnabled(false);
        } else {
            GridLayoutManager deviceLayoutManager = new GridLayoutManager(this, 4);
            recycler_fan.setLayoutManager(deviceLayoutManager);
            recycler_fan.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        }
        recycler_fan.setAdapter(fanHydroPlusDeviceAdapter);
    }

    /**
     * Creates the three manual-control popups once; initClick attaches their button listeners, so
     * this must run first.
     */
    private void initPopu() {
        hydroProManualSwitchPopuWindow = new HydroProManualSwitchPopuWindow(this);
        hydroProManualPopuWindow = new HydroProManualPopuWindow(this);
        hydroProManualTS3PopuWindow = new HydroProManualTS3PopuWindow(this);
    }


    /**
     * Resets all five legend checkboxes and marker items to visible, matching the five lines
     * setHistoryData will draw, then loads history: demo JSON directly, otherwise a backend query
     * on a background thread. time_stamp is the end time in milliseconds. The begin date comes
     * from TimeUtil.getDateAfterTime with an offset of -1 in the unit given by time_type; both
     * bounds go out in seconds, with average as the period.
     */
    private void getHistoryData(long time_stamp, int time_type, int average) {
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
        if (isDemo) {
            String demo_json = "{\"Items\":[{\"hy\":\"39.6\",\"d_n\":\"1\",\"co2\":\"1488\",\"dev\":\"H1:0 H2:0 H3:0 H4:0 T1:1 T2:0 T3:0 T4:1 T5:0 T6:0 H5:0 H6:0 H7:0 H8:0 C1:1 C2:1 C3:1 C4:1 P1:0 P2:0 P3:0 P4:0 P5:0 P6:0 P7:0 P8:0 P9:0 P10:0 P11:0 P12:0 T7:0 T8:0 \",\"lp\":\"1\",\"ct_tm\":\"2022-09-14 15:05:00\",\"vpd\":\"2.05\",\"mac\":\"Mac\",\"t_stamp\":\"1663139100\",\"tp\":\"78.9\",\"mst\":\"0.0\"},{\"hy\":\"39.4\",\"d_n\":\"1\",\"co2\":\"1498\",\"dev\":\"H1:0 H2:0 H3:0 H4:0 T1:1 T2:0 T3:0 T4:1 T5:0 T6:0 H5:0 H6:0 H7:0 H8:0 C1:1 C2:1 C3:1 C4:1 P1:0 P2:0 P3:0 P4:0 P5:0 P6:0 P7:0 P8:0 P9:0 P10:0 P11:0 P12:0 T7:0 T8:0 \",\"lp\":\"1\",\"ct_tm\":\"2022-09-14 15:10:00\",\"vpd\":\"2.05\",\"mac\":\"Mac\",\"t_stamp\":\"1663139400\",\"tp\":\"78.8\",\"mst\":\"0.0\"},{\"hy\":\"40.0\",\"d_n\":\"1\",\"co2\":\"1491\",\"dev\":\"H1:0 H2:0 H3:0 H4:0 T1:1 T2:0 T3:0 T4:1 T5:0 T6:0 H5:0 H6:0 H7:0 H8:0 C1:1 C2:1 C3:1 C4:1 P1:0 P2:0 P3:0 P4:0 P5:0 P6:0 P7:0 P8:0 P9:0 P10:0 P11:0 P12:0 T7:0 T8:0 \",\"lp\":\"2\",\"ct_tm\":\"2022-09-14 15:50:00\",\"vpd\":\"2.04\",\"mac\":\"Mac\",\"t_stamp\":\"1663141800\",\"tp\":\"78.9\",\"mst\":\"0.0\"},{\"hy\":\"39.6\",\"d_n\":\"1\",\"co2\":\"1500\",\"dev\":\"H1:0 H2:0 H3:0 H4:0 T1:1 T2:0 T3:0 T4:1 T5:0 T6:0 H5:0 H6:0 H7:0 H8:0 C1:1 C2:1 C3:1 C4:1 P1:0 P2:0 P3:0 P4:0 P5:0 P6:0 P7:0 P8:0 P9:0 P10:0 P11:0 P12:0 T7:0 T8:0 \",\"lp\":\"1\",\"ct_tm\":\"2022-09-14 15:55:00\",\"vpd\":\"2.05\",\"mac\":\"Mac\",\"t_stamp\":\"1663142100\",\"tp\":\"79.0\",\"mst\":\"0.0\"},{\"hy\":\"39.5\",\"d_n\":\"1\",\"co2\":\"1510\",\"dev\":\"H1:0 H2:0 H3:0 H4:0 T1:1 T2:0 T3:0 T4:1 T5:0 T6:0 H5:0 H6:0 H7:0 H8:0 C1:1 C2:1 C3:1 C4:1 P1:0 P2:0 P3:0 P4:0 P5:0 P6:0 P7:0 P8:0 P9:0 P10:0 P11:0 P12:0 T7:0 T8:0 \",\"lp\":\"2\",\"ct_tm\":\"2022-09-14 16:05:00\",\"vpd\":\"2.04\",\"mac\":\"Mac\",\"t_stamp\":\"1663142700\",\"tp\":\"78.8\",\"mst\":\"0.0\"},{\"hy\":\"39.3\",\"d_n\":\"1\",\"co2\":\"1509\",\"dev\":\"H1:0 H2:0 H3:0 H4:0 T1:1 T2:0 T3:0 T4:1 T5:0 T6:0 H5:0 H6:0 H7:0 H8:0 C1:1 C2:1 C3:1 C4:1 P1:0 P2:0 P3:0 P4:0 P5:0 P6:0 P7:0 P8:0 P9:0 P10:0 P11:0 P12:0 T7:0 T8:0 \",\"lp\":\"1\",\"ct_tm\":\"2022-09-14 16:10:00\",\"vpd\":\"2.06\",\"mac\":\"Mac\",\"t_stamp\":\"1663143000\",\"tp\":\"78.9\",\"mst\":\"0.0\"},{\"hy\":\"39.6\",\"d_n\":\"1\",\"co2\":\"1532\",\"dev\":\"H1:0 H2:0 H3:0 H4:0 T1:1 T2:0 T3:0 T4:1 T5:0 T6:0 H5:0 H6:0 H7:0 H8:0 C1:1 C2:1 C3:1 C4:1 P1:0 P2:0 P3:0 P4:0 P5:0 P6:0 P7:0 P8:0 P9:0 P10:0 P11:0 P12:0 T7:0 T8:0 \",\"lp\":\"2\",\"ct_tm\":\"2022-09-14 16:15:00\",\"vpd\":\"2.04\",\"mac\":\"Mac\",\"t_stamp\":\"1663143300\",\"tp\":\"78.8\",\"mst\":\"0.0\"},{\"hy\":\"39.4\",\"d_n\":\"1\",\"co2\":\"1536\",\"dev\":\"H1:0 H2:0 H3:0 H4:0 T1:1 T2:0 T3:0 T4:1 T5:0 T6:0 H5:0 H6:0 H7:0 H8:0 C1:1 C2:1 C3:1 C4:1 P1:0 P2:0 P3:0 P4:0 P5:0 P6:0 P7:0 P8:0 P9:0 P10:0 P11:0 P12:0 T7:0 T8:0 \",\"lp\":\"2\",\"ct_tm\":\"2022-09-14 16:20:00\",\"vpd\":\"2.05\",\"mac\":\"Mac\",\"t_stamp\":\"1663143600\",\"tp\":\"78.8\",\"mst\":\"0.0\"},{\"hy\":\"39.1\",\"d_n\":\"1\",\"co2\":\"1550\",\"dev\":\"H1:0 H2:0 H3:0 H4:0 T1:1 T2:0 T3:0 T4:1 T5:0 T6:0 H5:0 H6:0 H7:0 H8:0 C1:1 C2:1 C3:1 C4:1 P1:0 P2:0 P3:0 P4:0 P5:0 P6:0 P7:0 P8:0 P9:0 P10:0 P11:0 P12:0 T7:0 T8:0 \",\"lp\":\"2\",\"ct_tm\":\"2022-09-14 16:35:00\",\"vpd\":\"2.05\",\"mac\":\"Mac\",\"t_stamp\":\"1663144500\",\"tp\":\"78.7\",\"mst\":\"0.0\"},{\"hy\":\"39.1\",\"d_n\":\"1\",\"co2\":\"1541\",\"dev\":\"H1:0 H2:0 H3:0 H4:0 T1:1 T2:0 T3:0 T4:1 T5:0 T6:0 H5:0 H6:0 H7:0 H8:0 C1:1 C2:1 C3:1 C4:1 P1:0 P2:0 P3:0 P4:0 P5:0 P6:0 P7:0 P8:0 P9:0 P10:0 P11:0 P12:0 T7:0 T8:0 \",\"lp\":\"2\",\"ct_tm\":\"2022-09-14 16:40:00\",\"vpd\":\"2.05\",\"mac\":\"Mac\",\"t_stamp\":\"1663144800\",\"tp\":\"78.7\",\"mst\":\"0.0\"},{\"hy\":\"39.2\",\"d_n\":\"1\",\"co2\":\"1528\",\"dev\":\"H1:0 H2:0 H3:0 H4:0 T1:1 T2:0 T3:0 T4:1 T5:0 T6:0 H5:0 H6:0 H7:0 H8:0 C1:1 C2:1 C3:1 C4:1 P1:0 P2:0 P3:0 P4:0 P5:0 P6:0 P7:0 P8:0 P9:0 P10:0 P11:0 P12:0 T7:0 T8:0 \",\"lp\":\"2\",\"ct_tm\":\"2022-09-14 16:50:00\",\"vpd\":\"2.05\",\"mac\":\"Mac\",\"t_stamp\":\"1663145400\",\"tp\":\"78.7\",\"mst\":\"0.0\"},{\"hy\":\"39.4\",\"d_n\":\"1\",\"co2\":\"1255\",\"dev\":\"H1:0 H2:0 H3:0 H4:0 T1:0 T2:0 T3:0 T4:1 T5:0 T6:0 H5:0 H6:0 H7:0 H8:0 C1:1 C2:1 C3:1 C4:1 P1:0 P2:0 P3:0 P4:0 P5:0 P6:0 P7:0 P8:0 P9:0 P10:0 P11:0 P12:0 T7:0 T8:0 \",\"lp\":\"1\",\"ct_tm\":\"2022-09-15 15:00:00\",\"vpd\":\"2.06\",\"mac\":\"Mac\",\"t_stamp\":\"1663225200\",\"tp\":\"79.0\",\"mst\":\"0.0\"}]}";
            HydroPlusHistoryJsonBean historyJsonBean = new Gson().fromJson(demo_json, HydroPlusHistoryJsonBean.class);
            // Demo history passes 0 for both bounds; the gap filler that reads them is skipped in
            // demo mode.
            setHistoryData(historyJsonBean, 0, 0);
        } else {
            //历史
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Computed once and reused in the callback, so setHistoryData's gap filler
                    // gets the same begin second the query used.
                    Date beginDate = TimeUtil.getDateAfterTime(time_stamp, -1, time_type);

                    HashMap<String, Object> setMap = new HashMap<>();
                    setMap.put("mac", controllerList.getMac());
                    // getTime() is in milliseconds and the query takes seconds: 86400000 ms
                    // becomes 86400.
                    setMap.put("beginpoint", beginDate.getTime() / 1000);
                    setMap.put("endpoint", time_stamp / 1000);
                    setMap.put("period", average);
                    LambdaUtils.getInstance().plus_hydro_query_history_record(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            //获取Lambda的返回信息
                            if (result.startsWith("LambdaUtilsError:")) {
                                // A failed history query leaves the old lines on the chart.
                                loaddingDialog.lambdaError();
                            } else {
                                HydroPlusHistoryJsonBean hydroHistoryJsonBean = new Gson().fromJson(result, HydroPlusHistoryJsonBean.class);
                                setHistoryData(hydroHistoryJsonBean, beginDate.getTime() / 1000, time_stamp / 1000);
                            }
                        }
                    });
                }
            }).start();
        }
    }


    /**
     * Draws one history window. It removes the previous five lines, clears missing values and
     * fills time gaps in the items, builds a value list per metric with
     * ToolUtils.getHydroPlusHistoryList, adds five new lines and writes each metric's max and min
     * labels. It reads the unit from hydroPlusJsonBean, which getData has set by calling setData
     * first. An empty item list leaves the chart without lines and only dismisses the loading
     * dialog.
     */
    private void setHistoryData(HydroPlusHistoryJsonBean hydroHistoryJsonBean, long begin_timestamp, long end_timstamp) {
        // Old lines are removed before new ones are added; without this each poll would stack
        // another set of five lines.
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
        lineChartMarkView.setItemsVisibility("Light", true);
        lineChartMarkView.setItemsVisibility("VPD", true);
        lineChartMarkView.setItemsVisibility("CO2", true);
        lineChartMarkView.setItemsVisibility("Humid", true);
        lineChartMarkView.setItemsVisibility("Temp", true);
        lineChartMarkView.setUnit(hydroPlusJsonBean.getTp_t());
        List<HydroPlusHistoryJsonBean.ItemsDTO> od_list = hydroHistoryJsonBean.getItems();
        if (od_list.size() != 0) {
            //不足一天的数据且不是Demo时，按5分钟间隔补齐缺失的时间点
            if ((od_list.size() < 24 * 60 / 5 && !isDemo)) {
                HydroPlusHistoryJsonBean.ItemsDTO lastItemsDTO = null;
                ListIterator<HydroPlusHistoryJsonBean.ItemsDTO> listIterator = od_list.listIterator();
                // A ListIterator lets filler items be inserted while walking the list; inserting
                // into the list inside a for-each loop would throw a
                // ConcurrentModificationException.
                while (listIterator.hasNext()) {
                    // The first item is handled on its own because its gap is measured from
                    // begin_timestamp rather than from an earlier item.
                    if (listIterator.nextIndex() == 0) {
                        lastItemsDTO = listIterator.next();
                        // Null and "65535" readings become "0" before they are copied into fillers
                        // or charted.
                        if (lastItemsDTO.getCo2() == null || lastItemsDTO.getCo2().equals("65535")) {
                            lastItemsDTO.setCo2("0");
                        }
                        if (lastItemsDTO.getHy() == null || lastItemsDTO.getHy().equals("65535")) {
                            lastItemsDTO.setHy("0");
                        }
                        if (lastItemsDTO.getLp() == null || lastItemsDTO.getLp().equals("65535")) {
                            lastItemsDTO.setLp("0");
                        }
                        if (lastItemsDTO.getMst() == null || lastItemsDTO.getMst().equals("65535")) {
                            lastItemsDTO.setMst("0");
                        }
                        if (lastItemsDTO.getTp() == null || lastItemsDTO.getTp().equals("65535")) {
                            lastItemsDTO.setTp("0");
                        }
                        if (lastItemsDTO.getVpd() == null || lastItemsDTO.getVpd().equals("65535")) {
                            lastItemsDTO.setVpd("0");
                        }
                        // Gap before the first item: begin 1000 and first t_stamp 1900 give an
                        // interval of 900 and a period of 3, so fillers at 1000, 1300 and 1600 go
                        // in before the first item. An interval of exactly 300 adds none, and 301
                        // to 599 adds one at t_stamp - 300.
                        int timestampInterval = Integer.parseInt(lastItemsDTO.getT_stamp()) - (int) begin_timestamp;
                        if (timestampInterval > 300) {
                            int timestampPeriod = timestampInterval / 300;
                            for (int timestampInteger = 0; timestampInteger < timestampPeriod; timestampInteger++) {
                                HydroPlusHistoryJsonBean.ItemsDTO tempItemDTO = new HydroPlusHistoryJsonBean.ItemsDTO();
                                int timestampTemp = Integer.parseInt(lastItemsDTO.getT_stamp()) - (timestampPeriod - timestampInteger) * 300;
                                // Fillers get both a t_stamp and a formatted ct_tm, like real
                                // rows.
                                String date_string = TimeUtil.timeStampToDate(timestampTemp, "yyyy-MM-dd HH:mm:ss");
                                tempItemDTO.setT_stamp(String.valueOf(timestampTemp));
                                tempItemDTO.setCt_tm(date_string);
                                tempItemDTO.setCo2(lastItemsDTO.getCo2());
                                tempItemDTO.setDev(lastItemsDTO.getDev());
                                tempItemDTO.setD_n(lastItemsDTO.getD_n());
                                tempItemDTO.setHy(lastItemsDTO.getHy());
                                tempItemDTO.setLp(lastItemsDTO.getLp());
                                tempItemDTO.setMac(lastItemsDTO.getMac());
                                tempItemDTO.setMst(lastItemsDTO.getMst());
                                tempItemDTO.setTp(lastItemsDTO.getTp());
                                tempItemDTO.setVpd(lastItemsDTO.getVpd());
                                // previous() steps back over the current item, add() puts the
                                // filler before it, and next() returns that same item again. The
                                // cursor ends up after it, and the fillers stay in ascending time
                                // order.
                                listIterator.previous();
                                listIterator.add(tempItemDTO);
                                listIterator.next();
                            }
                        }
                        // Skips the code below, which needs lastItemsDTO from an earlier item.
                        continue;
                    }
                    HydroPlusHistoryJsonBean.ItemsDTO itemsDTO = listIterator.next();
                    if (itemsDTO.getCo2() == null || itemsDTO.getCo2().equals("65535")) {
                        itemsDTO.setCo2("0");
                    }
                    if (itemsDTO.getHy() == null || itemsDTO.getHy().equals("65535")) {
                        itemsDTO.setHy("0");
                    }
                    if (itemsDTO.getLp() == null || itemsDTO.getLp().equals("65535")) {
                        itemsDTO.setLp("0");
                    }
                    if (itemsDTO.getMst() == null || itemsDTO.getMst().equals("65535")) {
                        itemsDTO.setMst("0");
                    }
                    if (itemsDTO.getTp() == null || itemsDTO.getTp().equals("65535")) {
                        itemsDTO.setTp("0");
                    }
                    if (itemsDTO.getVpd() == null || itemsDTO.getVpd().equals("65535")) {
                        itemsDTO.setVpd("0");
                    }
                    // Gap between items: a last item at 1900 and a current one at 3100 give an
                    // interval of 1200 and a period of 4. The loop starts at 1, so fillers at
                    // 2200, 2500 and 2800 go in before the current item. A 600-second gap adds one
                    // filler; 301 to 599 seconds adds none.
                    int timestampInterval = Integer.parseInt(itemsDTO.getT_stamp()) - Integer.parseInt(lastItemsDTO.getT_stamp());
                    if (timestampInterval > 300) {
                        int timestampPeriod = timestampInterval / 300;
                        for (int timestampInteger = 1; timestampInteger < timestampPeriod; timestampInteger++) {
                            HydroPlusHistoryJsonBean.ItemsDTO tempItemDTO = new HydroPlusHistoryJsonBean.ItemsDTO();
                            int timestampTemp = Integer.parseInt(lastItemsDTO.getT_stamp()) + 300 * timestampInteger;
                            String date_string = TimeUtil.timeStampToDate(timestampTemp, "yyyy-MM-dd HH:mm:ss");
                            tempItemDTO.setT_stamp(String.valueOf(timestampTemp));
                            tempItemDTO.setCt_tm(date_string);
                            // Fillers copy the previous real item's readings, so each gap repeats
                            // the last known values.
                            tempItemDTO.setCo2(lastItemsDTO.getCo2());
                            tempItemDTO.setDev(lastItemsDTO.getDev());
                            tempItemDTO.setD_n(lastItemsDTO.getD_n());
                            tempItemDTO.setHy(lastItemsDTO.getHy());
                            tempItemDTO.setLp(lastItemsDTO.getLp());
                            tempItemDTO.setMac(lastItemsDTO.getMac());
                            tempItemDTO.setMst(lastItemsDTO.getMst());
                            tempItemDTO.setTp(lastItemsDTO.getTp());
                            tempItemDTO.setVpd(lastItemsDTO.getVpd());
                            listIterator.previous();
                            listIterator.add(tempItemDTO);
                            listIterator.next();
                        }
                    }
                    // Only real items become lastItemsDTO, because fillers sit behind the cursor
                    // and next() never returns them here; each gap is measured between two real
                    // readings.
                    lastItemsDTO = itemsDTO;
                }
            }
            //温度
            List<Float> temp_list = ToolUtils.getHydroPlusHistoryList(od_list, "Temp");
            float temp_max = (float) Collections.max(temp_list);
            float temp_min = (float) Collections.min(temp_list);
            //湿度
            List<Float> humid_list = ToolUtils.getHydroPlusHistoryList(od_list, "Humid");
            float humid_max = (float) Collections.max(humid_list);
            float humid_min = (float) Collections.min(humid_list);
            //CO2
            List<Float> co2_list = ToolUtils.getHydroPlusHistoryList(od_list, "CO2");
            float co2_max = (float) Collections.max(co2_list);
            float co2_min = (float) Collections.min(co2_list);
            //VPD
            List<Float> vpd_list = ToolUtils.getHydroPlusHistoryList(od_list, "VPD");
            float vpd_max = (float) Collections.max(vpd_list);
            float vpd_min = (float) Collections.min(vpd_list);
            //光照
            List<Float> lp_list = ToolUtils.getHydroPlusHistoryList(od_list, "Light");
            float lp_max = (float) Collections.max(lp_list);
            float lp_min = (float) Collections.min(lp_list);

            //曲线
            lineChartMarkView.setData(od_list);
            //x轴
            lineChartManager.createHydroPlusXYFormatter(od_list);
            //温度
            tempLineDataSet = lineChartManager.createLine_HCS_1(temp_list, "Temp", temp_max, temp_min);
            // Kept in the field so the legend toggle and the next reload can remove this line.
            lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));
            //湿度
            humidLineDataSet = lineChartManager.createLine_HCS_1(humid_list, "Humid", humid_max, humid_min);
            lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));
            //co2
            co2LineDataSet = lineChartManager.createLine_HCS_1(co2_list, "CO2", co2_max, co2_min);
            lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));
            //VPD
            vpdLineDataSet = lineChartManager.createLine_HCS_1(vpd_list, "VPD", vpd_max, vpd_min);
            lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));
            //光照
            lightLineDataSet = lineChartManager.createLine_HCS_1(lp_list, "Light", lp_max, lp_min);
            lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));
            //最大最小
            switch (hydroPlusJsonBean.getTp_t()) {
                case "C":
                    tv_max_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(temp_max) + "℃");
                    tv_min_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(temp_min) + "℃");
                    break;
                case "F":
                    tv_max_temp.setText(getString(R.string.max) + " " + temp_max + "℉");
                    tv_min_temp.setText(getString(R.string.min) + " " + temp_min + "℉");
                    break;
            }
            // Humidity, CO2, VPD and light labels use fixed units.
            tv_max_humid.setText(getString(R.string.max) + " " + humid_max + "%");
            tv_min_humid.setText(getString(R.string.min) + " " + humid_min + "%");
            tv_max_co2.setText(getString(R.string.max) + " " + co2_max + "PPM");
            tv_min_co2.setText(getString(R.string.min) + " " + co2_min + "PPM");
            tv_max_vpd.setText(getString(R.string.max) + " " + vpd_max + "kPa");
            tv_min_vpd.setText(getString(R.string.min) + " " + vpd_min + "kPa");
            tv_max_light.setText(getString(R.string.max) + " " + lp_max + "PPFD");
            tv_min_light.setText(getString(R.string.min) + " " + lp_min + "PPFD");
        }
        // Runs on every path, including an empty list, and ends the loading started by onResume or
        // pull-to-refresh.
        loaddingDialog.dismiss();
    }

    // 页面跳转
    private void initClick() {
        // Attaches all click and check listeners. The header buttons and the tab group go to this
        // activity's onClick and onCheckedChanged; the rest get anonymous listeners below.
        // initAdapter and initPopu must have run, since listeners are registered on their objects.
        ib_back.setOnClickListener(this);
        btn_profile.setOnClickListener(this);
        ib_setting.setOnClickListener(this);
        ib_alarm.setOnClickListener(this);
        rg_tab.setOnCheckedChangeListener(this);
        ib_zoom.setOnClickListener(this);
        //  曲线参数等设置
        hydroParameterAdapter.setOnItemClickListener(new HydroPlusParameterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HydroPlusActivity.this, HydroPlusZoneActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("HydroPlusJsonBean", hydroPlusJsonBean);
                intent.putExtra("DefItem", position);
                startActivity(intent);
            }
        });
        btn_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen gets the snapshot under "data".
                Intent intent = new Intent(HydroPlusActivity.this, HydroPlusHistoryActivity.class);
                intent.putExtra("data", hydroPlusJsonBean);
                startActivity(intent);
            }
        });
        //曲线图
        cl_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isPressed limits the toggle to a real touch, and a programmatic performClick
                // leaves it alone. Each toggle keeps the checkbox, chart line and marker item in
                // step.
                if (cl_temp.isPressed()) {
                    // The temperature line is null before the first history load, so the toggle
                    // does nothing then.
                    if (tempLineDataSet != null) {
                        if (cb_temp.isChecked()) {
                            cb_temp.setChecked(false);
                            lineChartManager.removeLine(tempLineDataSet);
                            lineChartMarkView.setItemsVisibility("Temp", false);
                        } else {
                            cb_temp.setChecked(true);
                            // Re-adding uses the color-only addLine overload, while setHistoryData
                            // also passes a fill drawable.
                            lineChartManager.addLine(tempLineDataSet, getResources().getColor(R.color.temp));
                            lineChartMarkView.setItemsVisibility("Temp", true);
                        }
                    }
                }
            }
        });
        cl_humid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cl_humid.isPressed()) {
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
            }
        });
        cl_co2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cl_co2.isPressed()) {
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
            }
        });
        cl_vpd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cl_vpd.isPressed()) {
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
            }
        });
        cl_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cl_light.isPressed()) {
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
            }
        });
        // 选择灯1
        rl_light_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HydroPlusActivity.this, HydroPlusDeviceLightActivity.class);
                intent.putExtra("data", hydroPlusJsonBean.getLine1_detail());
                intent.putExtra("number", "Line 1");
                intent.putExtra("unit", hydroPlusJsonBean.getTp_t());
                intent.putExtra("line_mode", hydroPlusJsonBean.getGeneral_setting().getLine_mode());
                intent.putExtra("dli_line", hydroPlusJsonBean.getLine3_detail().getDli_line());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });
        rg_switch_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // onCheckedChanged also fires for the programmatic check() calls in setData and in
                // the revert below; the isPressed test lets only a user's tap send a command.
                if (rb_auto_1.isPressed() || rb_on_1.isPressed() || rb_off_1.isPressed()) {
                    if (!isDemo && (hydroPlusJsonBean.getGeneral_setting().getLine_mode().equals("0") || hydroPlusJsonBean.getGeneral_setting().getLine_mode().equals("2"))) {
                        if (checkedId == R.id.rb_auto_1) {
                            // AUTO and OFF are sent right away as manual_ "0" and "1", with no
                            // level.
                            setLightMapData("1", "0", null);
                        } else if (checkedId == R.id.rb_off_1) {
                            setLightMapData("1", "1", null);
                        } else if (checkedId == R.id.rb_on_1) {
                            // An HID line with a restrike time other than "0" cannot be switched
                            // on, and only a hint appears. Otherwise the level popup opens at the
                            // current level, so manual_data "700" opens at 70.
                            if (hydroPlusJsonBean.getLine1_detail().getLine_mode().equals("HID") && !hydroPlusJsonBean.getLine1_detail().getReStrikeTime().equals("0")) {
                                new HintDialog(HydroPlusActivity.this, "Hot Start Delay allows the equipments to cool down prior to restart preventing damages to them.").showDialog();
                            } else {
                                // Position "1" and type "-1" make the popup callback send a line
                                // command rather than a device command.
                                hydroProManualSwitchPopuWindow.setData("ON", String.valueOf((Integer.parseInt(hydroPlusJsonBean.getLine1_detail().getManual_data()) / 10)), "%", 0, 100, 1, "1", "-1");
                                hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        }
                    } else {
                        HintDialog hintDialog = new HintDialog(HydroPlusActivity.this, "It cannot be edited. Please modify the advanced Settings and try again");
                        hintDialog.showDialog();
                        switch (hydroPlusJsonBean.getLine1_detail().getManual()) {
                            case "0":
                                rg_switch_1.check(R.id.rb_auto_1);
                                break;
                            case "1":
                                rg_switch_1.check(R.id.rb_off_1);
                                break;
                            case "2":
                                rg_switch_1.check(R.id.rb_on_1);
                                break;
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hintDialog.closeDialog();
                            }
                        }, 2000);
                    }
                }
            }
        });
        // A tap on an ON button that is already checked changes no check state, so the group
        // listener does not fire; this click handler opens the level popup then, under the same
        // HID restrike rule plus a dli_line of "0" or "2". In demo mode it only loads preset
        // values into the popup and does not show it.
        rb_on_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_on_1.isChecked()) {
                    if (!isDemo) {
                        if ((!hydroPlusJsonBean.getLine1_detail().getLine_mode().equals("HID") || hydroPlusJsonBean.getLine1_detail().getReStrikeTime().equals("0")) && (hydroPlusJsonBean.getLine3_detail().getDli_line().equals("0") || hydroPlusJsonBean.getLine3_detail().getDli_line().equals("2"))) {
                            hydroProManualSwitchPopuWindow.setData("ON", String.valueOf((Integer.parseInt(hydroPlusJsonBean.getLine1_detail().getManual_data()) / 10)), "%", 0, 100, 1, "1", "-1");
                            hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    } else {
                        hydroProManualSwitchPopuWindow.setData("ON", "1000", "%", 0, 100, 1, "-1");
                    }
                }
            }
        });
        // 选择灯2
        rl_light_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HydroPlusActivity.this, HydroPlusDeviceLightActivity.class);
                intent.putExtra("data", hydroPlusJsonBean.getLine2_detail());
                intent.putExtra("number", "Line 2");
                intent.putExtra("unit", hydroPlusJsonBean.getTp_t());
                intent.putExtra("line_mode", hydroPlusJsonBean.getGeneral_setting().getLine_mode());
                intent.putExtra("dli_line", hydroPlusJsonBean.getLine3_detail().getDli_line());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });
        rg_switch_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (rb_auto_2.isPressed() || rb_on_2.isPressed() || rb_off_2.isPressed()) {
                    if (!isDemo && (hydroPlusJsonBean.getGeneral_setting().getLine_mode().equals("0") || hydroPlusJsonBean.getGeneral_setting().getLine_mode().equals("1"))) {
                        if (checkedId == R.id.rb_auto_2) {
                            setLightMapData("2", "0", null);
                        } else if (checkedId == R.id.rb_off_2) {
                            setLightMapData("2", "1", null);
                        } else if (checkedId == R.id.rb_on_2) {
                            if (hydroPlusJsonBean.getLine2_detail().getLine_mode().equals("HID") && !hydroPlusJsonBean.getLine2_detail().getReStrikeTime().equals("0")) {
                                new HintDialog(HydroPlusActivity.this, "Hot Start Delay allows the equipments to cool down prior to restart preventing damages to them.").showDialog();
                            } else {
                                hydroProManualSwitchPopuWindow.setData("ON", String.valueOf((Integer.parseInt(hydroPlusJsonBean.getLine2_detail().getManual_data()) / 10)), "%", 0, 100, 1, "2", "-1");
                                hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            }
                        }
                    } else {
                        HintDialog hintDialog = new HintDialog(HydroPlusActivity.this, "It cannot be edited. Please modify the advanced Settings and try again");
                        hintDialog.showDialog();
                        switch (hydroPlusJsonBean.getLine2_detail().getManual()) {
                            case "0":
                                rg_switch_2.check(R.id.rb_auto_2);
                                break;
                            case "1":
                                rg_switch_2.check(R.id.rb_off_2);
                                break;
                            case "2":
                                rg_switch_2.check(R.id.rb_on_2);
                                break;
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hintDialog.closeDialog();
                            }
                        }, 2000);
                    }
                }
            }
        });
        rb_on_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_on_2.isChecked()) {
                    if (!isDemo) {
                        if ((!hydroPlusJsonBean.getLine2_detail().getLine_mode().equals("HID") || hydroPlusJsonBean.getLine2_detail().getReStrikeTime().equals("0")) && (hydroPlusJsonBean.getLine3_detail().getDli_line().equals("0") || hydroPlusJsonBean.getLine3_detail().getDli_line().equals("1"))) {
                            hydroProManualSwitchPopuWindow.setData("ON", String.valueOf((Integer.parseInt(hydroPlusJsonBean.getLine2_detail().getManual_data()) / 10)), "%", 0, 100, 1, "2", "-1");
                            hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    } else {
                        hydroProManualSwitchPopuWindow.setData("ON", "1000", "%", 1, 100, 1, "-2");
                    }

                }
            }
        });
        //设备
        tempHydroPlusDeviceAdapter.setOnItemClickListener(new HydroPlusDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent;
                if (tempList.get(position).getType_().equals("53")) {
                    intent = new Intent(HydroPlusActivity.this, HydroPlusDeviceTempTS3Activity.class);
                } else if (tempList.get(position).getType_().equals("58")) {
                    intent = new Intent(HydroPlusActivity.this, HydroPlusDeviceTempARS2Activity.class);
                } else {
                    intent = new Intent(HydroPlusActivity.this, HydroPlusDeviceTempActivity.class);
                }
                intent.putExtra("mac", hydroPlusJsonBean.getMac());
                intent.putExtra("pos", tempList.get(position).getPosition_());
                intent.putExtra("number", tempList.get(position).getZone_());
                intent.putExtra("unit", hydroPlusJsonBean.getTp_t());
                intent.putExtra("isDemo", isDemo);
                // Detail screens get the parsed firmware major version here, which throws for a
                // version shorter than two characters.
                intent.putExtra("version", Integer.parseInt(controllerList.getVersion().substring(0, 2)));
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }

            @Override
            public void OnCheckClick(int position, int checkedId, List<HydroPlusJsonBean.DeviceRunningDTO> deviceList) {
                HydroPlusJsonBean.DeviceRunningDTO deviceRunningDTO = deviceList.get(position);
                switch (checkedId) {
                    case R.id.rb_on:
                        if (deviceRunningDTO.getType_().equals("53") || deviceRunningDTO.getHotStartDelayCnt().equals("0")) {
                            switch (deviceRunningDTO.getType_()) {
                                case "7":
                                    if (ToolUtils.isNull(deviceList.get(position).getTickTS_2(), "1").equals("1")) {
                                        // Type "7" passes HotStartDelayCnt into the popup, whose
                                        // callback blocks the cool mode while that count is not
                                        // "0".
                                        hydroProManualPopuWindow.setData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getManual(), deviceRunningDTO.getType_(), deviceRunningDTO.getHotStartDelayCnt());
                                        hydroProManualPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    } else {
                                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "2", null);
                                    }
                                    break;
                                case "53":
                                    if (ToolUtils.isNull(deviceList.get(position).getTickTS_2(), "1").equals("1")) {
                                        hydroProManualTS3PopuWindow.setData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getManual(), deviceRunningDTO.getType_(), deviceRunningDTO.getHotStartDelayCnt());
                                        hydroProManualTS3PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    } else {
                                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "2", null);
                                    }
                                    break;
                                case "1":
                                case "2":
                                case "3":
                                case "4":
                                case "23":
                                case "10":
                                case "11":
                                case "14":
                                case "15":
                                case "16":
                                case "17":
                                    // These types take ON directly, with no popup.
                                    setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "2", null);
                                    break;
                                default:
                                    // The level popup returns position_ and type_ in its callback,
                                    // which sends them through setMapData with the chosen level.
                                    hydroProManualSwitchPopuWindow.setData("ON", deviceRunningDTO.getManual_data(), "%", 0, 100, 1, deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_());
                                    hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    break;
                            }
                        } else {
                            new HintDialog(HydroPlusActivity.this, "Hot Start Delay allows the equipments to cool down prior to restart preventing damages to them.").showDialog();
                        }
                        break;
                    case R.id.rb_off:
                        // OFF and AUTO never check the hot-start counter.
                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "1", null);
                        break;
                    case R.id.rb_auto:
                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "0", null);
                        break;
                }
            }
        });
        // Humidity-group routing follows the temperature group's, except that every type, "53"
        // included, needs HotStartDelayCnt "0" before ON, and types "7" and "53" share the
        // three-argument mode popup.
        humidHydroPlusDeviceAdapter.setOnItemClickListener(new HydroPlusDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                intent = new Intent(HydroPlusActivity.this, HydroPlusDeviceHumidActivity.class);
                intent.putExtra("mac", hydroPlusJsonBean.getMac());
                intent.putExtra("pos", humidList.get(position).getPosition_());
                intent.putExtra("number", humidList.get(position).getZone_());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("unit", hydroPlusJsonBean.getTp_t());
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                intent.putExtra("version", Integer.parseInt(controllerList.getVersion().substring(0, 2)));
                startActivity(intent);
            }

            @Override
            public void OnCheckClick(int position, int checkedId, List<HydroPlusJsonBean.DeviceRunningDTO> deviceList) {
                HydroPlusJsonBean.DeviceRunningDTO deviceRunningDTO = deviceList.get(position);
                switch (checkedId) {
                    case R.id.rb_on:
                        if (deviceRunningDTO.getHotStartDelayCnt().equals("0")) {
                            switch (deviceRunningDTO.getType_()) {
                                case "7":
                                case "53":
                                    if (ToolUtils.isNull(deviceList.get(position).getTickTS_2(), "1").equals("1")) {
                                        hydroProManualPopuWindow.setData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getManual(), deviceRunningDTO.getType_());
                                        hydroProManualPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    } else {
                                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "2", null);
                                    }
                                    break;
                                case "1":
                                case "2":
                                case "3":
                                case "4":
                                case "23":
                                case "10":
                                case "11":
                                case "14":
                                case "15":
                                case "16":
                                case "17":
                                    setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "2", null);
                                    break;
                                default:
                                    hydroProManualSwitchPopuWindow.setData("ON", deviceRunningDTO.getManual_data(), "%", 0, 100, 1, deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_());
                                    hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    break;

                            }
                        } else {
                            new HintDialog(HydroPlusActivity.this, "Hot Start Delay allows the equipments to cool down prior to restart preventing damages to them.").showDialog();
                        }
                        break;
                    case R.id.rb_off:
                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "1", null);
                        break;
                    case R.id.rb_auto:
                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "0", null);
                        break;
                }
            }
        });
        // The CO2, program and fan groups route ON as the humidity group does, but with no
        // hot-start check at all.
        co2HydroPlusDeviceAdapter.setOnItemClickListener(new HydroPlusDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                intent = new Intent(HydroPlusActivity.this, HydroPlusDeviceCO2Activity.class);
                intent.putExtra("mac", hydroPlusJsonBean.getMac());
                intent.putExtra("pos", co2List.get(position).getPosition_());
                intent.putExtra("number", co2List.get(position).getZone_());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }

            @Override
            public void OnCheckClick(int position, int checkedId, List<HydroPlusJsonBean.DeviceRunningDTO> deviceList) {
                HydroPlusJsonBean.DeviceRunningDTO deviceRunningDTO = deviceList.get(position);
                switch (checkedId) {
                    case R.id.rb_on:
                        switch (deviceRunningDTO.getType_()) {

                            case "7":
                            case "53":
                                if (ToolUtils.isNull(deviceList.get(position).getTickTS_2(), "1").equals("1")) {
                                    hydroProManualPopuWindow.setData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getManual(), deviceRunningDTO.getType_());
                                    hydroProManualPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                } else {
                                    setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "2", null);
                                }
                                break;
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                            case "23":
                            case "10":
                            case "11":
                            case "14":
                            case "15":
                            case "16":
                            case "17":
                                setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "2", null);
                                break;
                            default:
                                hydroProManualSwitchPopuWindow.setData("ON", deviceRunningDTO.getManual_data(), "%", 0, 100, 1, deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_());
                                hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                        }
                        break;
                    case R.id.rb_off:
                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "1", null);
                        break;
                    case R.id.rb_auto:
                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "0", null);
                        break;
                }
            }
        });
        programHydroPlusDeviceAdapter.setOnItemClickListener(new HydroPlusDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                intent = new Intent(HydroPlusActivity.this, HydroPlusDeviceProgramActivity.class);
                intent.putExtra("mac", hydroPlusJsonBean.getMac());
                intent.putExtra("pos", programList.get(position).getPosition_());
                intent.putExtra("number", programList.get(position).getZone_());
                intent.putExtra("isDemo", isDemo);
                // The program screen gets the parsed two-digit firmware major version.
                intent.putExtra("version", Integer.parseInt(controllerList.getVersion().substring(0, 2)));
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }

            @Override
            public void OnCheckClick(int position, int checkedId, List<HydroPlusJsonBean.DeviceRunningDTO> deviceList) {
                HydroPlusJsonBean.DeviceRunningDTO deviceRunningDTO = deviceList.get(position);
                switch (checkedId) {
                    case R.id.rb_on:
                        switch (deviceRunningDTO.getType_()) {

                            case "7":
                            case "53":
                                if (ToolUtils.isNull(deviceList.get(position).getTickTS_2(), "1").equals("1")) {
                                    hydroProManualPopuWindow.setData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getManual(), deviceRunningDTO.getType_());
                                    hydroProManualPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                } else {
                                    setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "2", null);
                                }
                                break;
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                            case "23":
                            case "10":
                            case "11":
                            case "14":
                            case "15":
                            case "16":
                            case "17":
                                setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "2", null);
                                break;
                            default:
                                hydroProManualSwitchPopuWindow.setData("ON", deviceRunningDTO.getManual_data(), "%", 0, 100, 1, deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_());
                                hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                        }
                        break;
                    case R.id.rb_off:
                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "1", null);
                        break;
                    case R.id.rb_auto:
                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "0", null);
                        break;
                }
            }
        });
        fanHydroPlusDeviceAdapter.setOnItemClickListener(new HydroPlusDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                intent = new Intent(HydroPlusActivity.this, HydroPlusDeviceFanActivity.class);
                intent.putExtra("mac", hydroPlusJsonBean.getMac());
                intent.putExtra("pos", fanList.get(position).getPosition_());
                intent.putExtra("number", fanList.get(position).getZone_());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("unit", hydroPlusJsonBean.getTp_t());
                // The fan screen gets the full version string under "version", where the other
                // device screens get the parsed two-digit number.
                intent.putExtra("version", controllerList.getVersion());
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }

            @Override
            public void OnCheckClick(int position, int checkedId, List<HydroPlusJsonBean.DeviceRunningDTO> deviceList) {
                HydroPlusJsonBean.DeviceRunningDTO deviceRunningDTO = deviceList.get(position);
                switch (checkedId) {
                    case R.id.rb_on:
                        switch (deviceRunningDTO.getType_()) {

                            case "7":
                            case "53":
                                if (ToolUtils.isNull(deviceList.get(position).getTickTS_2(), "1").equals("1")) {
                                    hydroProManualPopuWindow.setData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getManual(), deviceRunningDTO.getType_());
                                    hydroProManualPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                } else {
                                    setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "2", null);
                                }
                                break;
                            case "1":
                            case "2":
                            case "3":
                            case "4":
                            case "23":
                            case "10":
                            case "11":
                            case "14":
                            case "15":
                            case "16":
                            case "17":
                                setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "2", null);
                                break;
                            default:
                                hydroProManualSwitchPopuWindow.setData("ON", deviceRunningDTO.getManual_data(), "%", 0, 100, 1, deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_());
                                hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                        }
                        break;
                    case R.id.rb_off:
                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "1", null);
                        break;
                    case R.id.rb_auto:
                        setMapData(deviceRunningDTO.getPosition_(), deviceRunningDTO.getType_(), "0", null);
                        break;
                }
            }
        });

        //高级设置
        btn_advance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Firmware 37+ outside demo mode opens the newer settings screen with only the
                // MAC; otherwise the older screen gets the whole snapshot.
                if (!isDemo && Integer.parseInt(controllerList.getVersion().substring(0, 2)) >= 37) {
                    intent = new Intent(HydroPlusActivity.this, AdvanceSettingNewActivity.class);
                    intent.putExtra("mac", controllerList.getMac());
                } else {
                    intent = new Intent(HydroPlusActivity.this, AdvanceSettingActivity.class);
                    intent.putExtra("hydroXJsonBean", hydroPlusJsonBean);
                }
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("unit", hydroPlusJsonBean.getTp_t());
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });

        //手动控制按钮
        hydroProManualPopuWindow.setOnButtonClickListener(new HydroProManualPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String position, int checkedId, String type_, String HotStartDelayCnt) {
                // Cool sends manual_ "2" only when HotStartDelayCnt is "0", and heat sends "3"
                // with no such check. Any other checked ID sends nothing.
                switch (checkedId) {
                    case R.id.rb_cool:
                        if (!HotStartDelayCnt.equals("0")) {
                            new HintDialog(HydroPlusActivity.this, "Hot Start Delay allows the equipments to cool down prior to restart preventing damages to them.").showDialog();
                        } else {
                            setMapData(position, type_, "2", null);
                        }
                        break;
                    case R.id.rb_heat:
                        setMapData(position, type_, "3", null);
                        break;
                }

            }
        });
        //ts3手动控制按钮
        hydroProManualTS3PopuWindow.setOnButtonClickListener(new HydroProManualTS3PopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String position, String checkedId, String type_, String HotStartDelayCnt) {

                // checkedId is already the manual_ code to send. "-1" sends nothing, and "2" is
                // blocked with a hint while HotStartDelayCnt is not "0".
                if (!HotStartDelayCnt.equals("0") && checkedId.equals("2")) {
                    new HintDialog(HydroPlusActivity.this, "Hot Start Delay allows the equipments to cool down prior to restart preventing damages to them.").showDialog();
                } else {
                    if (!checkedId.equals("-1")) {
                        setMapData(position, type_, checkedId, null);
                    }
                }

            }
        });
        //开关弹框，type_为"-1"时表示灯线路
        hydroProManualSwitchPopuWindow.setOnButtonClickListener(new HydroProManualSwitchPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String position, String userValue, String type_) {
                // Demo mode sends nothing. For light lines the percent is scaled back by 10, so
                // "85" goes out as "850"; for devices userValue goes out unchanged as manual_data
                // with manual_ "2".
                if (!isDemo) {
                    if (type_.equals("-1")) {
                        setLightMapData(position, "2", String.valueOf(Integer.parseInt(userValue) * 10));
                    } else {
                        setMapData(position, type_, "2", userValue);
                    }
                }
            }
        });

    }

    // 下拉刷新
    private void initRefresh() {
        // Pull-to-refresh is off in demo mode. Otherwise a pull posts the 10-second monitor
        // request, shows the loading dialog and reloads snapshot and history, and getData's
        // callback stops the spinner.
        if (isDemo) {
            refresh_layout.setEnabled(false);
        } else {
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    setRefresh(true);
                    loaddingDialog.show();
                    getData(true);
                }
            });
        }
    }


    /**
     * Writes the temperature reading and its alarm blink. tp_ati "0" shows "----" and leaves the
     * unit and the blink state alone. The value is treated as Fahrenheit: unit "C" converts it
     * with ToolUtils.FToC and "F" shows it as it is; any other unit leaves the number unchanged
     * but still updates the blink.
     */
    private void setTemp() {
        String temp = ToolUtils.segmentationString(hydroPlusJsonBean.getTp(), " ");
        if (hydroPlusJsonBean.getTp_ati().equals("0")) {
            tv_temp_number.setText("----");
        } else {
            switch (hydroPlusJsonBean.getTp_t()) {
                case "C":
                    tv_temp_unit.setText("℃");
                    tv_temp_number.setText(ToolUtils.FToC(temp));
                    break;
                case "F":
                    tv_temp_unit.setText("℉");
                    tv_temp_number.setText(temp);
                    break;

            }
            if (hydroPlusJsonBean.getTp_alm().equals("1")) {
                tv_temp_number.setAnimator(true);
            } else {
                tv_temp_number.setAnimator(false);
            }
        }
    }

    /**
     * Same pattern as setTemp without unit handling: hy_ati "0" shows "----"; otherwise the value
     * from ToolUtils.segmentationString is shown and blinks only when hy_alm is exactly "1".
     */
    private void setHumid() {
        String humid = ToolUtils.segmentationString(hydroPlusJsonBean.getHy(), " ");
        if (hydroPlusJsonBean.getHy_ati().equals("0")) {
            tv_humid_number.setText("----");
        } else {
            tv_humid_number.setText(humid);
            if (hydroPlusJsonBean.getHy_alm().equals("1")) {
                tv_humid_number.setAnimator(true);
            } else {
                tv_humid_number.setAnimator(false);
            }
        }
    }

    /**
     * Same pattern for CO2, driven by co2_ati and co2_alm.
     */
    private void setCO2() {
        String co2 = ToolUtils.segmentationString(hydroPlusJsonBean.getCo2(), " ");
        if (hydroPlusJsonBean.getCo2_ati().equals("0")) {
            tv_co2_number.setText("----");
        } else {
            tv_co2_number.setText(co2);
            if (hydroPlusJsonBean.getCo2_alm().equals("1")) {
                tv_co2_number.setAnimator(true);
            } else {
                tv_co2_number.setAnimator(false);
            }
        }

    }

    /**
     * VPD has no availability check, unlike the other readings, so it is always written; its alarm
     * flag also goes through ToolUtils.segmentationString before the comparison with "1".
     */
    private void setVPD() {
        String vpd = ToolUtils.segmentationString(hydroPlusJsonBean.getVpd(), " ");
        tv_vpd_number.setText(vpd);
        if (ToolUtils.segmentationString(hydroPlusJsonBean.getVpd_alm(), " ").equals("1")) {
            tv_vpd_number.setAnimator(true);
        } else {
            tv_vpd_number.setAnimator(false);
        }
    }

    /**
     * Light shows "----" when lp_ati is "0" or the reading is "65535", the same value the history
     * code treats as missing.
     */
    private void setLight() {
        String light = ToolUtils.segmentationString(hydroPlusJsonBean.getLp(), " ");
        if (hydroPlusJsonBean.getLp_ati().equals("0") || light.equals("65535")) {
            tv_light_number.setText("----");
        } else {
            tv_light_number.setText(light);
            if (hydroPlusJsonBean.getLp_alm().equals("1")) {
                tv_light_number.setAnimator(true);
            } else {
                tv_light_number.setAnimator(false);
            }
        }
    }

    /**
     * Handles the header buttons. The settings and alarm screens go through
     * intentActivityResultLauncher so that their result can switch the tab or replace the snapshot
     * or controller entry; the camera-list and zoom screens are plain starts.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_profile:
                // The camera-list screen gets the homeId from the SDK login, which is 0 if login
                // has not succeeded.
                intent = new Intent(this, CameraListActivity.class);
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("Role", controllerList.getRole());
                intent.putExtra("model", "Hydro-X Plus");
                intent.putExtra("homeId", homeId);
                intent.putExtra("HydroPlusJsonBean", hydroPlusJsonBean);
                startActivity(intent);
                break;
            case R.id.ib_setting:
                intent = new Intent(this, HydroPlusSettingActivity.class);
                intent.putExtra("HydroXJsonBean", hydroPlusJsonBean);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("IsController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isDemo", isDemo);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.ib_alarm:
                intent = new Intent(this, HydroPlusAlarmActivity.class);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("HydroXJsonBean", hydroPlusJsonBean);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.ib_zoom: {
                // 跳转到摄像头页面并传递device
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra("HydroPlusJsonBean", hydroPlusJsonBean);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("model", "Hydro-X Plus");
                intent.putExtra("deviceId", deviceIdTc2);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Shows one of the live, parameter and device panels for the checked tab; setData applies the
     * same mapping after each redraw.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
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
            case R.id.rb_live:
                fl_live.setVisibility(View.VISIBLE);
                ll_parameter.setVisibility(View.GONE);
                ll_device.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the activity starts. Only results that carry an Intent are handled: code 1 selects the
     * device tab, 10 replaces the snapshot and 12 replaces the controller entry. Replaced objects
     * are not redrawn here.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getData() != null) {
                int code = result.getResultCode();
                switch (code) {
                    case 1:
                        rb_device.setChecked(true);
                        break;
                    case 10:
                        hydroPlusJsonBean = (HydroPlusJsonBean) result.getData().getSerializableExtra("HydroXJsonBean");
                        break;
                    case 12:
                        controllerList = (ControllerListJsonBean.ItemsDTO) result.getData().getSerializableExtra("ControllerList");
                        break;
                }
            }
        }
    });
    //自动刷新数据倒计时工具。
    private CountDownTimer countDownTimer = new CountDownTimer(10 * 60 * 1000, 10 * 1000) {
        @Override
        public void onTick(long l) {
            getData(false);
        }

        @Override
        public void onFinish() {

        }
    };

}
