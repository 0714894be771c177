package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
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
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProManualAdapter;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProParameterAdapter;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProReminderJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualSwitchPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProManualTS3PopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.calendar.parameter.ParameterCalendarView;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.linechart.HydroProLineChartMarkView;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.galsania.avlib.basemedia.MediaControl;
import com.galsania.avlib.bean.LinkInfo;
import com.galsania.avlib.listener.ValueCallBack;
import com.galsania.avlib.widget.VideoPlayView;

import java.util.ArrayList;
import java.util.List;

public class HydroProActivity extends BaseActivity {

    private FrameLayout fl_live;
    private VideoPlayView video_play;
    private HorizontalScrollView scrollview;
    private SwipeRefreshLayout refresh_layout;
    private RadioGroup rg_tab;
    private RadioButton rb_live;
    private RadioButton rb_parameter;
    private RadioButton rb_manual;
    private LinearLayout ll_parameter;
    private LinearLayout ll_manual;
    private Button btn_profile;
    private Button btn_reminder;
    private Button btn_view_all;
    private LineChart line_chart;
    private ParameterCalendarView calendar_view;
    private TextView tv_co2_number;
    private TextView tv_co2_unit;
    private TextView tv_humid_number;
    private TextView tv_humid_unit;
    private TextView tv_temp_number;
    private TextView tv_temp_unit;
    private TextView tv_vpd_number;
    private TextView tv_vpd_unit;
    private TextView tv_light_number;
    private TextView tv_light_unit;
    private TextView tv_light_number_1;
    private TextView tv_light_number_2;
    private TextView tv_max_co2;
    private TextView tv_max_humid;
    private TextView tv_max_light;
    private TextView tv_max_medium_ec;
    private TextView tv_max_medium_temp;
    private TextView tv_max_moist;
    private TextView tv_max_temp;
    private TextView tv_max_vpd;
    private TextView tv_min_co2;
    private TextView tv_min_humid;
    private TextView tv_min_light;
    private TextView tv_min_medium_ec;
    private TextView tv_min_medium_temp;
    private TextView tv_min_moist;
    private TextView tv_min_temp;
    private TextView tv_min_vpd;
    private TextView tv_contro_name;
    private TextView tv_name_1;
    private TextView tv_name_2;
    private TextView tv_time;
    private RecyclerView recycler_device;
    private TextView tv_week;
    private TextView tv_day;
    private TextView tv_model;
    private TextView tv_parameter_model;
    private TextView tv_parameter_time;
    private RecyclerView recycler_grid;
    private CheckBox cb_co2;
    private CheckBox cb_humid;
    private CheckBox cb_light;
    private CheckBox cb_medium_ec;
    private CheckBox cb_medium_temp;
    private CheckBox cb_moist;
    private CheckBox cb_temp;
    private CheckBox cb_vpd;
    private ConstraintLayout cl_co2;
    private ConstraintLayout cl_humid;
    private ConstraintLayout cl_light;
    private ConstraintLayout cl_medium_ec;
    private ConstraintLayout cl_medium_temp;
    private ConstraintLayout cl_moist;
    private ConstraintLayout cl_temp;
    private ConstraintLayout cl_vpd;
    private LinearLayout ll_light_1;
    private LinearLayout ll_light_2;
    private RadioGroup rg_switch_1;
    private RadioGroup rg_switch_2;
    private RadioButton rb_auto_1;
    private RadioButton rb_auto_2;
    private RadioButton rb_off_1;
    private RadioButton rb_off_2;
    private RadioButton rb_on_1;
    private RadioButton rb_on_2;
    private List<HydroProReminderJsonBean> hydroProReminderJsonBean;
    private HydroProAlarmSettingJsonBean hydroProAlarmSettingJsonBean;
    private HydroProParameterAdapter HydroProParameterAdapter;
    private HydroProJsonBean hydroProJsonBean;
    private ArrayList<HydroProDeviceSettingJsonBean> deviceSettingList;

    private HydroProManualAdapter hydroProManualAdapter;
    private ImageButton ib_zoom;
    private ImageButton ib_back;
    private ImageButton ib_alarm;
    private ImageButton ib_setting;
    private ImageButton ib_menu;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private long homeId;
    private String token;
    private ControllerListJsonBean.ItemsDTO.CamListDTO camListDTO;
    private HydroProManualPopuWindow hydroProManualPopuWindow;
    private HydroProManualSwitchPopuWindow hydroProManualSwitchPopuWindow;
    private HydroProManualTS3PopuWindow hydroProManualTS3PopuWindow;
    private boolean time_format;
    private HydroProLineChartMarkView lineChartMarkView;
    private LineChartManager lineChartManager;
    private LineDataSet co2LineDataSet;
    private LineDataSet humidLineDataSet;
    private LineDataSet lightLineDataSet;
    private LineDataSet mediumECLineDataSet;
    private LineDataSet mediumTempLineDataSet;
    private LineDataSet moistLineDataSet;
    private LineDataSet tempLineDataSet;
    private LineDataSet vpdLineDataSet;
    private LoaddingDialog loaddingDialog;
    private Intent intent;

    private boolean isDemo;

    private ThingCameraView video_play_tc2;
    private String deviceIdTc2;

    private String deviceId = "NoDevice";
    private boolean[] isTwinkle = {true, true, true, true, true};
    private boolean isSave = false;

    private ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getData() != null) {
                        // Only result code 9 carries an updated HydroProJsonBean; other results
                        // keep the current one.
                        if (result.getResultCode() == 9) {
                            hydroProJsonBean = (HydroProJsonBean) result.getData().getSerializableExtra("HydroProJsonBean");
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("HydroProJsonBean", hydroProJsonBean);
                        bundle.putSerializable("ControllerList", controllerList);
                    }
                }
            });

    // Reloads the data every 10 seconds for up to 10 minutes
    private CountDownTimer countDownTimer = new CountDownTimer(600000, 10000) {
        @Override
        public void onTick(long millisUntilFinished) {
            initData(false);
        }

        @Override
        public void onFinish() {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);

        token = (String) SharedPreferencesUtils.getParam(this, "Token", "");
        time_format = (Boolean) SharedPreferencesUtils.getParam(this, "TimeFormat", false);

        initView();

        setVideoView();

        initRefresh();
        initPopu();
        initAdapter();
        initLineChart();
        initListener();
        initClick();

        // homeId is still 0 here, so only the controller's own camera list is used. TC2 devices
        // from the home are added once the login below succeeds.
        getCameraDevice();
        initVideoVisibility();

        ThingHomeSdk.getUserInstance()
                .loginOrRegisterWithUid("1", controllerList.getMac(), controllerList.getMac(), true, new IUidLoginCallback() {
                    @Override
                    public void onSuccess(User user, long id) {
                        homeId = id;
                        LogUtil.d("登录成功，用户名：" + user.getUid() + ";homeId = " + id);
                        // The lookup is repeated only outside demo mode and when no live camera
                        // came from the controller's own list. homeId is now set, so the home's
                        // TC2 devices get fetched.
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
        initLink();
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only the reply to a pending save is handled. Clearing the flag first makes
                    // later replies on this subscription no-ops until the next save.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" marks the save as succeeded; anything else marks
                                // it as failed.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                }
                                // The dialog stays up 2000 ms so the outcome shown by
                                // stopCountDown is visible before it closes.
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

    @Override
    public void onResume() {
        super.onResume();
        if (!isDemo) {
            // The timer restarts from the full 10 minutes on every resume. Demo mode gets only the
            // single load below, with no periodic or pull-to-refresh.
            countDownTimer.start();
            setRefresh(true);
        }
        loaddingDialog.show();
        initData(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        video_play.playVideoStop();
        // Playback and the subscription, both set up in onStart, are torn down on every pause.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();

        // This mirrors onResume, which starts refresh and the timer only outside demo mode.
        if (!isDemo) setRefresh(false);
        if (!isDemo && countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The P2P session is released before logging out of the Thing session opened in onCreate.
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

    private void getCameraDevice() {
        camList = controllerList.getCamList();
        // This is skipped until login has set homeId; 0 means no session yet.
        if (homeId != 0) {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    List<ControllerListJsonBean.ItemsDTO.CamListDTO> tc2List = new ArrayList<>();
                    List<DeviceBean> list = bean.getDeviceList();
                    for (DeviceBean deviceBean : list) {
                        ControllerListJsonBean.ItemsDTO.CamListDTO camListDTO = new ControllerListJsonBean.ItemsDTO.CamListDTO();
                        // TC2 entries keep the Thing device id in the mac field. initLink reads it
                        // back as deviceIdTc2.
                        camListDTO.setMac(deviceBean.getDevId());
                        camListDTO.setTitle(deviceBean.getName());
                        // Online state is mapped to the "1"/"0" strings that initVideoVisibility
                        // compares against.
                        camListDTO.setDevice_status(deviceBean.getIsOnline() ? "1" : "0");
                        // This flag is what initVideoVisibility and initLink branch on to treat
                        // the entry as a TC2 camera.
                        camListDTO.setTC2(true);
                        tc2List.add(camListDTO);
                    }
                    if (camList == null) camList = new ArrayList<>();
                    // TC2 entries go after the controller's cameras, so an online controller
                    // camera wins when initVideoVisibility takes the first match.
                    camList.addAll(tc2List);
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

    private List<ControllerListJsonBean.ItemsDTO.CamListDTO> camList;

    /**
     * Picks the first online camera. TC2 entries need only status "1"; others also need bindStatus
     * "true". camListDTO is never cleared here, so once chosen it stays chosen. With no match the
     * Live tab is hidden.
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
                    if (camList.get(i).getBindStatus().equals("true")) {
                        if (camList.get(i).getDevice_status().equals("1")) {
                            camListDTO = camList.get(i);
                            break;
                        }
                    }
                }
            }
        }
        if (camListDTO == null) rb_live.setVisibility(View.GONE);
        else {
            rb_live.setVisibility(View.VISIBLE);
            // Checking the tab makes live view the default whenever a camera is available.
            rb_live.setChecked(true);
        }
    }

    /**
     * Called from onStart and again after the home lookup. Only the player matching the chosen
     * camera type is shown. Non-TC2 cameras connect by their cam id using the stored token.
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
                MediaControl.getInstance().getLinkHandler(deviceId, token, false, new ValueCallBack<LinkInfo>() {
                    @Override
                    public void success(LinkInfo linkInfo) {

                        LogUtil.d("link success : " + linkInfo.getLinkHandler());

                        video_play.setZoom(false);
                        video_play.playVideoByP2P(deviceId, linkInfo.getLinkHandler(), true);
                    }

                    @Override
                    public void fail(long i, String s) {

                        LogUtil.d("link fail : " + s);

                    }
                });
            }
        }
    }

    private boolean isPlay;
    private IThingSmartCameraP2P cameraP2P;

    /**
     * If the SDK core is null, cameraP2P keeps its previous value, and every step guarded by
     * cameraP2P below is skipped when it is null.
     */
    private void initTC2Camera() {
        IThingIPCCore ipcCore = ThingIPCSdk.getCameraInstance();
        if (ipcCore != null) {
            cameraP2P = ipcCore.createCameraP2P(deviceIdTc2);
        }
        video_play_tc2.setViewCallback(new AbsVideoViewCallback() {
            @Override
            public void onCreated(Object o) {
                super.onCreated(o);
                if (cameraP2P != null) {
                    cameraP2P.generateCameraView(o);
                }
            }
        });
        video_play_tc2.createVideoView(deviceIdTc2);
        if (cameraP2P != null) {
            cameraP2P.registerP2PCameraListener(absP2pCameraListener);

            cameraP2P.generateCameraView(video_play_tc2);
            // An already-connecting session goes straight to preview and returns, so connect is
            // not issued again.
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
                return;
            }
            // Low-power devices are woken before connecting; the connect call follows either way.
            if (ThingIPCSdk.getCameraInstance().isLowPowerDevice(deviceIdTc2)) {
                ThingIPCSdk.getDoorbell().wirelessWake(deviceIdTc2);
            }

            cameraP2P.connect(deviceIdTc2, new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // Preview is requested only after connect succeeds. isPlay records the outcome
                    // of the latest preview request.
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

    private AbsP2pCameraListener absP2pCameraListener;

    private boolean isCompletedDraw = false;
    private boolean isCompletedDrawTC2 = false;

    // Gives both video views a 16:9 width based on their measured height
    private void setVideoView() {
        video_play.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //当控件绘制完成时，这个布局文件已经被add
                if (video_play.getMeasuredHeight() > 0 && !isCompletedDraw) {
                    isCompletedDraw = true;
                    int h = video_play.getMeasuredHeight();
                    ViewGroup.LayoutParams lp = video_play.getLayoutParams();
                    // Integer division runs before the multiply, so the width is rounded down to a
                    // multiple of 16. A height of 500 gives 500 / 9 = 55, then 880 instead of 888.
                    int width = h / 9 * 16;
                    lp.width = width;
                    lp.height = h;
                    LogUtil.d("width" + lp.width + "height" + lp.height);
                    video_play.setLayoutParams(lp);
                    // Measured height is 0 before the first layout pass. The flag and this removal
                    // make the resize happen once, even though setLayoutParams schedules another
                    // layout.
                    video_play.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        video_play_tc2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //当控件绘制完成时，这个布局文件已经被add
                if (video_play_tc2.getMeasuredHeight() > 0 && !isCompletedDrawTC2) {
                    isCompletedDrawTC2 = true;
                    int h = video_play_tc2.getMeasuredHeight();

                    ViewGroup.LayoutParams lp = video_play_tc2.getLayoutParams();

                    // This uses the same rounding as the other player, so both views get the same
                    // width for the same height.
                    int width = h / 9 * 16;
                    lp.width = width;
                    lp.height = h;
                    LogUtil.d("measuredHeight" + h + "width" + lp.width + "height" + lp.height);
                    video_play_tc2.setLayoutParams(lp);
                    video_play_tc2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        scrollview.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // This is how far the content extends past the scroll view's right edge.
                        // With content 1200 px wide and a right edge at 800, scrollX is 400 and
                        // the view scrolls to 200, showing the middle of the row. getRight is in
                        // parent coordinates, so it equals the overflow only when the scroll view
                        // sits at the parent's left edge.
                        int scrollX = scrollview.getChildAt(0).getWidth() - scrollview.getRight();
                        scrollview.scrollTo(scrollX / 2, 0);
                        // This is a one-shot: later layout passes leave the user's scroll position
                        // alone.
                        scrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

}
