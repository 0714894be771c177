/*
 * Shows one controller's dashboard in three tabs: live camera video, current readings with a
 * history chart and reminder calendar, and manual control of the light lines and external devices.
 * onCreate wires the views, adapters, chart, popups and handlers, picks a camera, then logs in to
 * the home SDK so the home's cameras can be added to the camera list. onResume subscribes to
 * controller replies, asks for fast updates, starts a 10-second poll and runs initData. initData
 * chains the detail, device-setting and light-state requests, and on full loads also fetches
 * reminders and then history for the chart. Manual switches send writes through setManualLightData
 * or setMapData; these set isSave, so the next subscription reply ends the loading dialog with
 * success or failure.
 */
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
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.LineChartManager;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.galsania.avlib.basemedia.MediaControl;
import com.galsania.avlib.bean.LinkInfo;
import com.galsania.avlib.listener.ValueCallBack;
import com.galsania.avlib.widget.VideoPlayView;
import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.GridLayoutManager;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import java.util.HashMap;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import android.view.Gravity;
import com.cylevan.trolmasterapp.ui.activity.camera.CameraListActivity;
import com.cylevan.trolmasterapp.ui.activity.camera_tc2.CameraActivity;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProHistoryJsonBean;
import java.util.Date;
import java.util.Collections;
import java.util.ListIterator;

/**
 * Fields are filled in stages: view references in initView, the controller entry and preferences
 * in onCreate, and the JSON beans as each backend reply arrives. A handler that reads a bean
 * therefore depends on that bean's request having finished first. Several of these beans are also
 * handed to other screens, which see whatever copy was last loaded here.
 */
public class HydroProActivity extends BaseActivity {

    /**
     * fl_live, ll_parameter and ll_manual are the panels for the live, parameter and manual tabs.
     * The rg_tab listener shows one and hides the other two, and initData applies the same rule
     * after each reload according to which radio button is checked.
     */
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
    /**
     * The history chart. setHistoryData builds its lines from the loaded history, and the cl_*
     * rows add or remove single series. The calendar view below it is filled with reminders by
     * getReminder, and its month also feeds the parameter time label.
     */
    private LineChart line_chart;
    private ParameterCalendarView calendar_view;
    /**
     * Current-reading labels. setTemp, setHumid, setCO2, setVPD and setLight fill them from the
     * cached detail, and each method shows ---- when the value equals its own no-data value.
     */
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
    /**
     * Percent labels of the two light rows. setManualLight fills them only for rows in auto state
     * in the DLI and plain-line modes, and clears them in most other states.
     */
    private TextView tv_light_number_1;
    private TextView tv_light_number_2;
    /**
     * Min and max labels under the chart. They are written at the end of setHistoryData, with the
     * temperature and EC units chosen from the current detail.
     */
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
    /**
     * Grid of external devices loaded by getDeviceSetting. Its radio choices come back through
     * HydroProManualAdapter.OnCheckClickListener, which initClick sets.
     */
    private RecyclerView recycler_device;
    /**
     * Week and day labels, set by setWeekDay on every initData call.
     */
    private TextView tv_week;
    private TextView tv_day;
    private TextView tv_model;
    private TextView tv_parameter_model;
    private TextView tv_parameter_time;
    /**
     * Grid of parameter tiles. Its item clicks open the zone screen or the medium sensor screen.
     */
    private RecyclerView recycler_grid;
    /**
     * One check box per chart series, recording whether that series is drawn. The matching cl_*
     * row flips it. getHistoryData sets every box back to checked, because each history load draws
     * all eight lines again.
     */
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
    /**
     * The two light rows of the manual tab. Their radio buttons stand for state codes: auto 0, off
     * 1 and on 2. Which device line each row controls depends on the lighting mode that
     * setManualLight reads. The same mode also decides the request keys that the initClick
     * handlers send.
     */
    private RadioGroup rg_switch_1;
    private RadioGroup rg_switch_2;
    private RadioButton rb_auto_1;
    private RadioButton rb_auto_2;
    private RadioButton rb_off_1;
    private RadioButton rb_off_2;
    private RadioButton rb_on_1;
    private RadioButton rb_on_2;
    /**
     * Reminder list from getReminder, handed to the calendar view.
     */
    private List<HydroProReminderJsonBean> hydroProReminderJsonBean;
    /**
     * General settings from setManualLight. Both the light-row display and the keys of each light
     * write are chosen from its mode flags, so the light switch handlers read it and expect it to
     * be loaded already. It is also handed to the advance screen from the menu button.
     */
    private HydroProAlarmSettingJsonBean hydroProAlarmSettingJsonBean;
    /**
     * Parameter grid adapter. The field has the same name as its class. In an expression such as
     * HydroProParameterAdapter.setOnItemClickListener the name means this field. In a type
     * position, as in HydroProParameterAdapter.OnItemClickListener, it still means the class.
     */
    private HydroProParameterAdapter HydroProParameterAdapter;
    /**
     * Latest device detail. Each successful initData request replaces it, and so does the bean
     * returned from the settings screen. It is passed to most screens opened from here.
     */
    private HydroProJsonBean hydroProJsonBean;
    /**
     * External device list from getDeviceSetting, given to the manual adapter.
     */
    private ArrayList<HydroProDeviceSettingJsonBean> deviceSettingList;

    private HydroProManualAdapter hydroProManualAdapter;
    private ImageButton ib_zoom;
    private ImageButton ib_back;
    private ImageButton ib_alarm;
    private ImageButton ib_setting;
    private ImageButton ib_menu;
    /**
     * Controller entry from the launching intent. It is used without a null check from onCreate
     * on, so the intent must carry it under ControllerList.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;
    /**
     * Home id from the home SDK login. It stays 0 until the login callback sets it, and
     * getCameraDevice only asks for home devices when it is non-zero. The profile button passes it
     * on as it stands at click time.
     */
    private long homeId;
    /**
     * Saved login token, passed when asking for a video link handler in initLink.
     */
    private String token;
    private ControllerListJsonBean.ItemsDTO.CamListDTO camListDTO;
    private HydroProManualPopuWindow hydroProManualPopuWindow;
    private HydroProManualSwitchPopuWindow hydroProManualSwitchPopuWindow;
    private HydroProManualTS3PopuWindow hydroProManualTS3PopuWindow;
    /**
     * Saved time format preference. When true, the detail time goes through TimeUtil.convert24To12
     * before display.
     */
    private boolean time_format;
    /**
     * Marker view and chart helper from initLineChart. setHistoryData and the series toggles use
     * them to add and remove lines and to show or hide marker entries by series label.
     */
    private HydroProLineChartMarkView lineChartMarkView;
    private LineChartManager lineChartManager;
    /**
     * One data set per chart series, created in setHistoryData. They stay null until the first
     * history load, which is why getHistoryData checks each one before removing it. The cl_*
     * toggles reuse the same objects to add or remove a line.
     */
    private LineDataSet co2LineDataSet;
    private LineDataSet humidLineDataSet;
    private LineDataSet lightLineDataSet;
    private LineDataSet mediumECLineDataSet;
    private LineDataSet mediumTempLineDataSet;
    private LineDataSet moistLineDataSet;
    private LineDataSet tempLineDataSet;
    private LineDataSet vpdLineDataSet;
    /**
     * Loading dialog shared by reads and writes. Reads show it and dismiss it when the chain ends.
     * Writes start its countdown, and the subscription reply or a request error ends it.
     */
    private LoaddingDialog loaddingDialog;
    /**
     * Intent field reused by the settings, alarm and profile buttons; the other buttons build
     * local intents.
     */
    private Intent intent;

    /**
     * Demo flag from the intent. When true, the screen uses built-in JSON for detail and history.
     * It also hides the profile button, disables pull to refresh, skips the subscription and the
     * update-interval requests, and blocks the light-row writes.
     */
    private boolean isDemo;

    /**
     * Player used when the chosen camera is flagged TC2; video_play is used for other cameras.
     * initLink makes only one of the two visible.
     */
    private ThingCameraView video_play_tc2;
    /**
     * Device id of the TC2 camera, taken from the chosen entry's MAC in initLink. It is used for
     * the P2P session and sent to the zoom screen.
     */
    private String deviceIdTc2;

    private String deviceId = "NoDevice";
    private boolean[] isTwinkle = {true, true, true, true, true};
    /**
     * Set just before a write is sent. It is cleared by the next subscription reply or by a
     * request error, so only a reply that follows a write updates the loading dialog.
     */
    private boolean isSave = false;

    /**
     * Launcher for the settings screen, so its result can replace the cached detail.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A result with no data intent is ignored. Only the settings result code
                    // replaces hydroProJsonBean, which later screens and reloads then use.
                    if (result.getData() != null) {
                        if (result.getResultCode() == ActivityResultCode.HYDRO_PRO_SETTING_ACTIVITY) {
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
        // Ticks pass false, so the 10-second poll reloads detail, device settings and light states
        // but not reminders and history. This keeps the chart from being rebuilt on every tick.
        @Override
        public void onTick(long millisUntilFinished) {
            initData(false);
        }

        // Nothing runs at the end, so polling stops after 600000 ms (60 intervals of 10000 ms)
        // until the next onResume restarts the timer.
        @Override
        public void onFinish() {
        }
    };

    /**
     * Reads the controller entry and preferences, sets up views and helpers in dependency order,
     * and picks a camera from the controller's own list. It then logs in to the home SDK so home
     * cameras can be added once a home id exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);

        // Token and time format come from shared preferences, defaulting to an empty string and
        // false; the casts rely on the stored types.
        token = (String) SharedPreferencesUtils.getParam(this, "Token", "");
        time_format = (Boolean) SharedPreferencesUtils.getParam(this, "TimeFormat", false);

        // initView must run first, because every later step uses the view fields. initAdapter and
        // initPopu must run before initClick, which attaches listeners to the adapters and popups.
        // initListener creates the P2P listener that initTC2Camera later registers.
        initView();

        setVideoView();

        initRefresh();
        initPopu();
        initAdapter();
        initLineChart();
        initListener();
        initClick();

        // homeId is still 0 here, so this only copies the controller's camera list. The login
        // callback below calls it again to append home devices.
        getCameraDevice();
        initVideoVisibility();

        // Logs in or registers with the home SDK, passing the controller MAC for two of the
        // arguments; onDestroy logs out again.
        ThingHomeSdk.getUserInstance()
                .loginOrRegisterWithUid("1", controllerList.getMac(), controllerList.getMac(), true, new IUidLoginCallback() {
                    @Override
                    public void onSuccess(User user, long id) {
                        // The id must be saved before getCameraDevice runs, because that method
                        // skips the home lookup while the id is 0.
                        homeId = id;
                        LogUtil.d("登录成功，用户名：" + user.getUid() + ";homeId = " + id);
                        // A second lookup is made only outside demo, and only when no camera was
                        // picked from the controller's list. It runs on the UI thread because it
                        // ends by changing views.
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

    /**
     * Links video every time the activity becomes visible. onPause stops the non-TC2 player, so
     * each return to the screen starts playback again.
     */
    @Override
    public void onStart() {
        super.onStart();
        initLink();
    }

    /**
     * Outside demo, subscribes to controller replies, restarts polling and asks for fast updates.
     * In every mode it then shows the loading dialog and runs a full load with reminders and
     * history.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isDemo) {
            // Subscription keyed by the controller MAC. onPause cancels it, so it is renewed on
            // every resume.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that do not follow a write are ignored. isSave is cleared at once,
                    // so one write consumes one reply.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A t_reply of 1 ends the dialog countdown as success; any other
                                // value ends it as failure. The dialog is dismissed 2000 ms later
                                // so the result stays visible for a moment.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                }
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
            // Cancel before start, so a resume during an active window begins a fresh 10-minute
            // window instead of running two tick chains.
            countDownTimer.cancel();
            countDownTimer.start();
            // Asks the backend for a 10-second update interval while the screen is in front;
            // onStop sets it back to 360.
            setRefresh(true);
        }
        // setManualLight dismisses this dialog at the end of a successful load chain; in demo,
        // initData dismisses it right away.
        loaddingDialog.show();
        initData(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        video_play.playVideoStop();
        // Playback, set up in onStart, and the subscription, made in onResume, are torn down on
        // every pause.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Outside demo, restores the 360-second interval and stops polling while the screen is
        // hidden; onResume restarts both.
        if (!isDemo) setRefresh(false);
        if (!isDemo && countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Tears down the TC2 P2P session if one was made, and logs out of the home SDK that onCreate
     * logged in to. The logout result is only logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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
     * Builds camList from the controller's cameras. Once logged in, it adds the home's devices as
     * TC2 entries, then chooses and links a camera again.
     */
    private void getCameraDevice() {
        camList = controllerList.getCamList();
        if (homeId != 0) {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    // Each home device becomes a TC2 entry: its device id as MAC, its name as
                    // title, and status 1 when online or 0 otherwise. initVideoVisibility picks
                    // only entries with status 1.
                    List<ControllerListJsonBean.ItemsDTO.CamListDTO> tc2List = new ArrayList<>();
                    List<DeviceBean> list = bean.getDeviceList();
                    for (DeviceBean deviceBean : list) {
                        ControllerListJsonBean.ItemsDTO.CamListDTO camListDTO = new ControllerListJsonBean.ItemsDTO.CamListDTO();
                        camListDTO.setMac(deviceBean.getDevId());
                        camListDTO.setTitle(deviceBean.getName());
                        camListDTO.setDevice_status(deviceBean.getIsOnline() ? "1" : "0");
                        camListDTO.setTC2(true);
                        tc2List.add(camListDTO);
                    }
                    // The controller may have no camera list, so an empty one is made before the
                    // home devices are added.
                    if (camList == null) camList = new ArrayList<>();
                    camList.addAll(tc2List);
                    // Re-runs the camera choice and link, because the home devices were not known
                    // when onCreate made its first choice.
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

    /**
     * Cameras the screen may show: the controller's entries plus the home devices that
     * getCameraDevice appends.
     */
    private List<ControllerListJsonBean.ItemsDTO.CamListDTO> camList;

    /**
     * Chooses the first usable camera in list order. A TC2 entry needs status 1; any other entry
     * needs bindStatus true as well as status 1. For [A: not TC2, bindStatus false, status 1; B:
     * TC2, status 0; C: TC2, status 1] the choice is C. With no match the earlier choice is kept,
     * since camListDTO is never reset here.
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
        // No camera hides the live tab. A camera shows the tab and checks it, which makes live the
        // default tab and, through the rg_tab listener, shows the live panel.
        if (camListDTO == null) rb_live.setVisibility(View.GONE);
        else {
            rb_live.setVisibility(View.VISIBLE);
            rb_live.setChecked(true);
        }
    }

    /**
     * Starts video for the chosen camera and does nothing when none was chosen. TC2 entries go
     * through initTC2Camera in their own view. Other entries get a link handler for their cam id
     * and play it over P2P in video_play.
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
                // This local shadows the deviceId field, and the callback below captures the
                // local.
                String deviceId = camListDTO.getCam();
                // The token from preferences is sent with the cam id. On failure the message is
                // only logged and the player stays empty.
                MediaControl.getInstance().getLinkHandler(deviceId, token, false, new ValueCallBack<LinkInfo>() {
                    @Override
                    public void success(LinkInfo linkInfo) {

                        LogUtil.d("link success : " + linkInfo.getLinkHandler());

                        // Zoom is turned off before P2P play starts; the zoom button opens a
                        // separate camera screen instead.
                        video_play.setZoom(false);
                        video_play.playVideoByP2P(deviceId, linkInfo.getLinkHandler(), true);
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
     * Set by the preview callbacks: true after a successful start, false after a failed one.
     */
    private boolean isPlay;
    /**
     * P2P session for the TC2 camera. Each initTC2Camera call replaces it, and onDestroy destroys
     * the last one.
     */
    private IThingSmartCameraP2P cameraP2P;

    /**
     * Sets up the TC2 session and view, then starts a preview. If the session reports it is
     * connecting, the preview starts at once; otherwise a low-power device is woken and the
     * session connects first.
     */
    private void initTC2Camera() {
        IThingIPCCore ipcCore = ThingIPCSdk.getCameraInstance();
        // When the SDK gives no camera instance, cameraP2P is left as it was, and on a first call
        // the null checks below skip the session work.
        if (ipcCore != null) {
            // The old session's listener is removed and the session destroyed before a new one is
            // made, so repeated links do not leave earlier sessions attached.
            if (cameraP2P != null) {
                cameraP2P.removeOnP2PCameraListener(absP2pCameraListener);
                cameraP2P.destroyP2P();
            }
            cameraP2P = ipcCore.createCameraP2P(deviceIdTc2);
        }
        // The view callback binds the session to the render view once the view reports it was
        // created. The direct generateCameraView call below covers a session that is ready now.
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
            // absP2pCameraListener comes from initListener, which onCreate runs before onStart
            // triggers any link.
            cameraP2P.registerP2PCameraListener(absP2pCameraListener);

            cameraP2P.generateCameraView(video_play_tc2);
            // A session that is already connecting only needs the preview, and the return skips
            // the connect call. The preview argument 4 is the same at every call in this class.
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
            // Low-power devices are woken before connecting.
            if (ThingIPCSdk.getCameraInstance().isLowPowerDevice(deviceIdTc2)) {
                ThingIPCSdk.getDoorbell().wirelessWake(deviceIdTc2);
            }

            // The preview starts only after connect succeeds. A failed connect is only logged;
            // absP2pCameraListener tries again on the next session status change.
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

    /**
     * Set in initListener and registered on each new session in initTC2Camera.
     */
    private AbsP2pCameraListener absP2pCameraListener;

    /**
     * Each flag makes its layout listener resize the view only once, even if another layout pass
     * runs before the listener is removed.
     */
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
                    // Width follows the 16:9 ratio, dividing before multiplying. A height of 500
                    // gives 500 / 9 = 55 and a width of 880, not 889.
                    int h = video_play.getMeasuredHeight();
                    ViewGroup.LayoutParams lp = video_play.getLayoutParams();
                    int width = h / 9 * 16;
                    lp.width = width;
                    lp.height = h;
                    LogUtil.d("width" + lp.width + "height" + lp.height);
                    video_play.setLayoutParams(lp);
                    // The listener removes itself, because setLayoutParams starts a new layout
                    // pass that would call it again.
                    video_play.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // Same resize for the TC2 view, guarded by its own flag.
        video_play_tc2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //当控件绘制完成时，这个布局文件已经被add
                if (video_play_tc2.getMeasuredHeight() > 0 && !isCompletedDrawTC2) {
                    isCompletedDrawTC2 = true;
                    int h = video_play_tc2.getMeasuredHeight();

                    ViewGroup.LayoutParams lp = video_play_tc2.getLayoutParams();

                    int width = h / 9 * 16;
                    lp.width = width;
                    lp.height = h;
                    LogUtil.d("measuredHeight" + h + "width" + lp.width + "height" + lp.height);
                    video_play_tc2.setLayoutParams(lp);
                    video_play_tc2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });

        // On its first layout, the tab scroller is scrolled to the middle of its overflow, then
        // the listener removes itself.
        scrollview.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Overflow is the child width minus the scroller's right edge. With a
                        // child of 1600 and a right edge of 1080 it is 520, so the scroller moves
                        // 260 pixels.
                        int scrollX = scrollview.getChildAt(0).getWidth() - scrollview.getRight();
                        scrollview.scrollTo(scrollX / 2, 0);
                        scrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
    }

    /**
     * Creates the P2P listener used by initTC2Camera. On each session status change, if the
     * session is not connecting, the listener reconnects and restarts the preview.
     */
    private void initListener() {

        absP2pCameraListener = new AbsP2pCameraListener() {
            @Override
            public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
                super.onSessionStatusChanged(camera, sessionId, sessionStatus);
                LogUtil.e("sessionStatus = " + sessionStatus);
                // The reconnect uses cameraP2P and deviceIdTc2 as they are when the callback
                // fires. A failed reconnect is ignored until the next status change.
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

    /**
     * Creates the three manual-control popups once. initClick attaches their button listeners, and
     * the switch handlers fill them with data before each show.
     */
    private void initPopu() {
        // 手动设置
        hydroProManualSwitchPopuWindow = new HydroProManualSwitchPopuWindow(this);
        hydroProManualPopuWindow = new HydroProManualPopuWindow(this);
        hydroProManualTS3PopuWindow = new HydroProManualTS3PopuWindow(this);

    }

    /**
     * Outside demo, pull to refresh runs the same full load as onResume. Its spinner is stopped at
     * the end of setManualLight or on a detail error.
     */
    private void initRefresh() {
        if (isDemo) {
            refresh_layout.setEnabled(false);
        } else {
            // 手动刷新
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loaddingDialog.show();
                    initData(true);
                }
            });
        }

    }

    /**
     * Both grids use two columns with spacing decorations. Nested scrolling is turned off so they
     * scroll with the surrounding page.
     */
    private void initAdapter() {
        // 设备参数列表
        HydroProParameterAdapter = new HydroProParameterAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_grid.setLayoutManager(gridLayoutManager);
        recycler_grid.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        recycler_grid.setNestedScrollingEnabled(false);
        recycler_grid.setAdapter(HydroProParameterAdapter);
        // 手动设置列表
        hydroProManualAdapter = new HydroProManualAdapter(this);
        GridLayoutManager deviceLayoutManager = new GridLayoutManager(this, 2);
        recycler_device.setLayoutManager(deviceLayoutManager);
        recycler_device.addItemDecoration(new SpaceItemDecoration(2, 20, false, true));
        recycler_device.setNestedScrollingEnabled(false);
        recycler_device.setAdapter(hydroProManualAdapter);

    }

    /**
     * The chart helper is set up before any history arrives. The marker view it returns is kept so
     * units and entry visibility can be changed later.
     */
    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        // 是否点击显示
        lineChartMarkView = lineChartManager.initHydroProMarkView();
        lineChartManager.createLineData();
    }

    // 设置刷新间隔 360s 或者 10s
    private void setRefresh(boolean b) {
        // Sends the interval as a string with the controller MAC. The reply is ignored, so a
        // failed request goes unnoticed here.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        if (b) {
            map.put("update_seconds", "10");
        } else {
            map.put("update_seconds", "360");
        }
        LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String string) {
            }
        });
    }

    // 初始化组件
    private void initView() {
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

        // The loading dialog is created here, so initView must run before onResume and pull to
        // refresh, which show it.
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Loads the screen's data. isTiming true adds reminders and history to the chain, as on resume
     * and pull to refresh; the timer passes false. Header, day-night icon and week/day labels come
     * from the controller entry and are refreshed on each call.
     */
    private void initData(boolean isTiming) {
        tv_contro_name.setText(controllerList.getRoom());
        // d_n 0 shows the night icon; every other value shows the day icon.
        if (controllerList.getD_n().equals("0")){
            tv_parameter_model.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.night_icon),null,null,null);

        }else{
            tv_parameter_model.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.day_icon),null,null,null);
        }
        tv_parameter_model.setText(controllerList.getRoom_status());

        setWeekDay();

        if (isDemo){
            btn_profile.setVisibility(View.INVISIBLE);
            // Demo mode parses the built-in detail JSON instead of asking the backend. It shows
            // the stored time without 12-hour conversion and returns before the reading labels,
            // manual lists and reminders are touched.
            hydroProJsonBean = new Gson().fromJson("{\"hy_alm\":\"1 1:1 2:1 \",\"KWh_Time\":\"0 2:1676885419 3:1676885416 \",\"ct_sk_idx\":\"empty\",\"lp\":\"2 1:2 \",\"iTick_12h\":\"1\",\"preset_run\":\"0 current\",\"co2_alm\":\"0 1:0 2:0 \",\"ct_medium_ec\":\"0.00 1:65.54 \",\"vpd\":\"2.67 1:2.69 2:2.66 \",\"ct_wd_idx\":\"empty\",\"tp_alm\":\"0 1:0 2:0 \",\"hy\":\"22.4 1:21.7 2:23.0 \",\"lp_ati\":\"1 1:1 \",\"KWh_\":\"0 2:1.2 3:0.5 \",\"Volt_\":\"0 2:223 3:228 \",\"medium_tp_alm\":\"0 1:0 \",\"hy_ati\":\"1 1:1 2:1 \",\"medium_ec_ati\":\"0 1:0 \",\"lp_alm\":\"0 1:0 \",\"vpd_alm\":\"1 1:1 2:1 \",\"co2\":\"514 1:564.0 2:464.0 \",\"dv_ol\":\"empty\",\"mst_alm\":\"1 1:0 2:1 3:1 4:1 5:1 \",\"ct_medium_tp\":\"83.1 1:6553.5 \",\"medium_ec_alm\":\"0 1:0 \",\"mac\":\"00149722B26A48E9\",\"vpd_ati\":\"1 1:1 2:1 \",\"Volt_ati\":\"0 2:1 3:1 \",\"medium_tp_ati\":\"0 1:0 \",\"mst\":\"0.2 1:6553.5 2:0.0 3:0.0 4:0.9 5:0.0 \",\"iTick_f\":\"1\",\"mst_ati\":\"1 1:0 2:1 3:1 4:1 5:1 \",\"Amps_\":\"0.0 2:0.0 3:0.0 \",\"dev_tm\":\"2019-10-18 13:30:00\",\"tp_t\":\"F\",\"ct_tm\":\"2023-03-02 17:13:46\",\"t_reply\":\"1\",\"tp_ati\":\"1 1:1 2:1 \",\"co2_ati\":\"1 1:1 2:1 \",\"tick_ec_ppm\":\"1\",\"tp\":\"79.5 1:79.4 2:79.6 \",\"Amps_ati\":\"0 2:1 3:1 \",\"dli_on\":\"0\",\"calendar_on\":\"0\",\"group_on\":\"0\",\"preset\":\"current\",\"spectrum_on\":\"0\",\"cloud_on\":\"0\",\"group_spectrum_on\":\"0\"}", HydroProJsonBean.class);
            tv_time.setText(hydroProJsonBean.getCt_tm());
            // The live tab is hidden in demo even if initVideoVisibility showed it.
            rb_live.setVisibility(View.GONE);
            // Re-applies the panel visibility for whichever tab is checked, as the rg_tab listener
            // does, so the panels match the tab after a reload.
            if (rb_parameter.isChecked()) {
                fl_live.setVisibility(View.GONE);
                ll_parameter.setVisibility(View.VISIBLE);
                ll_manual.setVisibility(View.GONE);
            } else if (rb_live.isChecked()) {
                fl_live.setVisibility(View.VISIBLE);
                ll_parameter.setVisibility(View.GONE);
                ll_manual.setVisibility(View.GONE);
            } else if (rb_manual.isChecked()) {
                fl_live.setVisibility(View.GONE);
                ll_parameter.setVisibility(View.GONE);
                ll_manual.setVisibility(View.VISIBLE);
            }
            // Demo history comes from built-in JSON, so the window arguments are all zero.
            getHistoryData(0, 0, 0);
            loaddingDialog.dismiss();
            return;
        }
            // The detail request is started from a new thread. Its callback updates the views and
            // starts the next requests in the chain.
            HashMap<String, Object> setMap = new HashMap<>();
            setMap.put("mac", controllerList.getMac());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LambdaUtils.getInstance().pro_hydro_get_device_detail(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            LogUtil.d(result);
                            // Errors arrive as strings starting with LambdaUtilsError:. The cached
                            // detail and labels are left as they were, the spinner is stopped and
                            // nothing further is requested.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                if (refresh_layout.isRefreshing()) {
                                    refresh_layout.setRefreshing(false);
                                }
                                return;
                            }
                            // The new detail replaces the cached one before the labels, grid and
                            // marker units are refreshed from it.
                            hydroProJsonBean = new Gson().fromJson(result, HydroProJsonBean.class);
                            if (time_format) {
                                tv_time.setText(TimeUtil.convert24To12(hydroProJsonBean.getCt_tm()));
                            } else {
                                tv_time.setText(hydroProJsonBean.getCt_tm());
                            }


                            setTemp();
                            setHumid();
                            setCO2();
                            setVPD();
                            setLight();
                            HydroProParameterAdapter.setData(hydroProJsonBean);
                            // Marker units follow this detail's temperature unit and EC display
                            // flag.
                            lineChartMarkView.setUnit(hydroProJsonBean.getTp_t(),hydroProJsonBean.getTick_ec_ppm());
                            if (rb_parameter.isChecked()) {
                                fl_live.setVisibility(View.GONE);
                                ll_parameter.setVisibility(View.VISIBLE);
                                ll_manual.setVisibility(View.GONE);
                            } else if (rb_live.isChecked()) {
                                fl_live.setVisibility(View.VISIBLE);
                                ll_parameter.setVisibility(View.GONE);
                                ll_manual.setVisibility(View.GONE);
                            } else if (rb_manual.isChecked()) {
                                fl_live.setVisibility(View.GONE);
                                ll_parameter.setVisibility(View.GONE);
                                ll_manual.setVisibility(View.VISIBLE);
                            }
                            // Continues the chain with device settings and then light states; the
                            // light-state success path dismisses the dialog.
                            getDeviceSetting();
                            // Reminders, and through them history, are reloaded only on full
                            // loads.
                            if (isTiming) {
                                getReminder();
                            }
                        }
                    });
                }
            }).start();
    }

    /**
     * Loads external devices for the manual grid, then the light states. An error shows the
     * dialog's error state and stops the chain there.
     */
    private void getDeviceSetting(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac",controllerList.getMac());
        LambdaUtils.getInstance().pro_hydro_get_extern_device(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                deviceSettingList = new Gson().fromJson(result, new TypeToken<ArrayList<HydroProDeviceSettingJsonBean>>() {
                }.getType());
                hydroProManualAdapter.setData(deviceSettingList);
                setManualLight();
            }
        });
    }


    // Loads the general settings and shows the current manual/auto/off state of each light line
    private void setManualLight() {

        // Modes are checked in a fixed order: DLI, group, cloud, spectrum, group spectrum, then
        // plain lines. The first flag equal to 1 wins. In each mode a state of 0 checks auto, 1
        // checks off and 2 checks on. The ON button always shows the stored manual level divided
        // by 10 with integer division, so 755 shows 75%.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        LambdaUtils.getInstance().pro_hydro_get_general_setting(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String results) {
                if (results.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // The parsed settings replace the cached bean that the light switch handlers
                    // read when choosing request keys.
                    hydroProAlarmSettingJsonBean = new Gson().fromJson(results, HydroProAlarmSettingJsonBean.class);


                    if (hydroProAlarmSettingJsonBean.getDli_on()!=null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")){
                        if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                            // INVISIBLE keeps the space of row 2, so the layout does not shift
                            // when the row is unused.
                            ll_light_2.setVisibility(View.INVISIBLE);
                            tv_name_1.setText("DLI");
                            // A missing DLI state is treated as 1, so the row shows off.
                            switch (hydroProAlarmSettingJsonBean.getLine_DLI()==null? "1":hydroProAlarmSettingJsonBean.getLine_DLI()) {
                                case "0":
                                    rb_auto_1.setChecked(true);
                                    // In auto, the row label shows the current dim level divided
                                    // by 10: a dimCurrent of 480 shows 48%. 0 is passed as the
                                    // fallback for a missing value.
                                    tv_light_number_1.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_dimCurrent(), "0")) / 10 + "%");
                                    rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                    break;
                                case "1":
                                    rb_off_1.setChecked(true);
                                    tv_light_number_1.setText("");
                                    rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                    break;
                                case "2":
                                    rb_on_1.setChecked(true);
                                    tv_light_number_1.setText("");
                                    rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                    break;
                            }
                        } else {
                            switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                case "1":
                                    ll_light_2.setVisibility(View.VISIBLE);
                                    tv_name_1.setText("DLI");
                                    tv_name_2.setText("Line 2");
                                    switch (hydroProAlarmSettingJsonBean.getLine_DLI()==null? "1":hydroProAlarmSettingJsonBean.getLine_DLI()) {
                                        case "0":
                                            rb_auto_1.setChecked(true);
                                            tv_light_number_1.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_dimCurrent(), "0")) / 10 + "%");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "1":
                                            rb_off_1.setChecked(true);
                                            tv_light_number_1.setText("");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "2":
                                            rb_on_1.setChecked(true);
                                            tv_light_number_1.setText("");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                    }
                                    switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2(), "1")) {
                                        case "0":
                                            rb_auto_2.setChecked(true);
                                            tv_light_number_2.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_dimCurrent(), "0")) / 10 + "%");
                                            rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "1":
                                            rb_off_2.setChecked(true);
                                            tv_light_number_2.setText("");
                                            rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "2":
                                            rb_on_2.setChecked(true);
                                            tv_light_number_2.setText("");
                                            rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                    }
                                    break;
                                case "2":
                                    ll_light_2.setVisibility(View.VISIBLE);
                                    tv_name_1.setText("Line 1");
                                    tv_name_2.setText("DLI");
                                    switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1(), "1")) {
                                        case "0":
                                            rb_auto_1.setChecked(true);
                                            tv_light_number_1.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_dimCurrent(), "0")) / 10 + "%");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "1":
                                            rb_off_1.setChecked(true);
                                            tv_light_number_1.setText("");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "2":
                                            rb_on_1.setChecked(true);
                                            tv_light_number_1.setText("");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                    }

                                    switch (hydroProAlarmSettingJsonBean.getLine_DLI()==null? "1":hydroProAlarmSettingJsonBean.getLine_DLI()) {
                                        case "0":
                                            rb_auto_2.setChecked(true);
                                            tv_light_number_2.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_dimCurrent(), "0")) / 10 + "%");
                                            rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "1":
                                            rb_off_2.setChecked(true);
                                            tv_light_number_2.setText("");
                                            rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");

                                            break;
                                        case "2":
                                            rb_on_2.setChecked(true);
                                            tv_light_number_2.setText("");
                                            rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");

                                            break;
                                    }
                                    break;
                                // dli_line 3 shows the same single DLI row as a null dli_line.
                                case "3":
                                    ll_light_2.setVisibility(View.INVISIBLE);
                                    tv_name_1.setText("DLI");
                                    switch (hydroProAlarmSettingJsonBean.getLine_DLI()==null? "1":hydroProAlarmSettingJsonBean.getLine_DLI()) {
                                        case "0":
                                            rb_auto_1.setChecked(true);
                                            tv_light_number_1.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_dimCurrent(), "0")) / 10 + "%");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "1":
                                            rb_off_1.setChecked(true);
                                            tv_light_number_1.setText("");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                        case "2":
                                            rb_on_1.setChecked(true);
                                            tv_light_number_1.setText("");
                                            rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "0"))) / 10 + "%");
                                            break;
                                    }

                                    break;
                            }
                        }


                    }else if (hydroProAlarmSettingJsonBean.getGroup_on()!=null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")){

                        // Group mode shows both rows and never a dim percentage; the states and
                        // manual levels come from the group fields.
                        ll_light_2.setVisibility(View.VISIBLE);
                        tv_name_1.setText("Line 1");
                        tv_name_2.setText("Line 2");

                        switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_group(), "1")) {
                            case "0":
                                rb_auto_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_group_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "1":
                                rb_off_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_group_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "2":
                                rb_on_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_group_Manual_LED(), "0"))) / 10 + "%");
                                break;
                        }

                        switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_group(), "1")) {
                            case "0":
                                rb_auto_2.setChecked(true);
                                tv_light_number_2.setText("");
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_group_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "1":
                                rb_off_2.setChecked(true);
                                tv_light_number_2.setText("");
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_group_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "2":
                                rb_on_2.setChecked(true);
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_group_Manual_LED(), "0"))) / 10 + "%");
                                break;
                        }
                    }else if (hydroProAlarmSettingJsonBean.getCloud_on()!=null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")){

                        // Cloud mode follows group mode, using the cloud fields.
                        ll_light_2.setVisibility(View.VISIBLE);
                        tv_name_1.setText("Line 1");
                        tv_name_2.setText("Line 2");

                        switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Cloud(), "1")) {
                            case "0":
                                rb_auto_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Cloud_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "1":
                                rb_off_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Cloud_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "2":
                                rb_on_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Cloud_Manual_LED(), "0"))) / 10 + "%");
                                break;
                        }

                        switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Cloud(), "1")) {
                            case "0":
                                rb_auto_2.setChecked(true);
                                tv_light_number_2.setText("");
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Cloud_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "1":
                                rb_off_2.setChecked(true);
                                tv_light_number_2.setText("");
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Cloud_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "2":
                                rb_on_2.setChecked(true);
                                tv_light_number_2.setText("");
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Cloud_Manual_LED(), "0"))) / 10 + "%");
                                break;
                        }
                    }else if (hydroProAlarmSettingJsonBean.getSpectrum_on()!=null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")){

                        // Spectrum mode uses row 1 only.
                        ll_light_2.setVisibility(View.INVISIBLE);
                        tv_name_1.setText("Spectrum");
                        switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SPEC(), "1")) {
                            case "0":
                                rb_auto_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "1":
                                rb_off_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "2":
                                rb_on_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "0"))) / 10 + "%");
                                break;
                        }
                    }else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on()!=null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")){

                        // Spectrum group mode uses row 1 only, with the spectrum group fields.
                        ll_light_2.setVisibility(View.INVISIBLE);
                        tv_name_1.setText("Spectrum Group");
                        switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SpecGroup(), "1")) {
                            case "0":
                                rb_auto_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "1":
                                rb_off_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "0"))) / 10 + "%");
                                break;
                            case "2":
                                rb_on_1.setChecked(true);
                                tv_light_number_1.setText("");
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "0"))) / 10 + "%");
                                break;
                        }
                    }else {

                        ll_light_2.setVisibility(View.VISIBLE);
                        tv_name_1.setText("Line 1");
                        tv_name_2.setText("Line 2");

                        if (hydroProAlarmSettingJsonBean.getLine1() == null) {
                            rb_off_1.setChecked(true);
                            tv_light_number_1.setText("");
                            // A manual level that is null, or the text null, shows ON 0% without
                            // parsing.
                            if (hydroProAlarmSettingJsonBean.getLine1_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine1_Manual_LED().equals("null")) {
                                rb_on_1.setText("ON\n0%");
                            } else {
                                rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                            }
                        } else {
                            switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1(), "1")) {
                                case "0":
                                    rb_auto_1.setChecked(true);
                                    tv_light_number_1.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_dimCurrent(), "0")) / 10 + "%");
                                    if (hydroProAlarmSettingJsonBean.getLine1_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine1_Manual_LED().equals("null")) {
                                        rb_on_1.setText("ON\n0%");
                                    } else {
                                        rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                                    }
                                    break;
                                case "1":
                                    rb_off_1.setChecked(true);
                                    tv_light_number_1.setText("");
                                    if (hydroProAlarmSettingJsonBean.getLine1_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine1_Manual_LED().equals("null")) {
                                        rb_on_1.setText("ON\n0%");
                                    } else {
                                        rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                                    }
                                    break;
                                case "2":
                                    rb_on_1.setChecked(true);
                                    tv_light_number_1.setText("");
                                    if (hydroProAlarmSettingJsonBean.getLine1_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine1_Manual_LED().equals("null")) {
                                        rb_on_1.setText("ON\n0%");
                                    } else {
                                        rb_on_1.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "0"))) / 10 + "%");
                                    }
                                    break;
                            }
                        }

                        if (hydroProAlarmSettingJsonBean.getLine2() == null) {
                            rb_off_2.setChecked(true);
                            tv_light_number_2.setText("");
                            if (hydroProAlarmSettingJsonBean.getLine2_Manual_LED() == null || (hydroProAlarmSettingJsonBean.getLine2_Manual_LED().equals("null"))) {
                                rb_on_2.setText("ON\n0%");
                            } else {
                                rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                            }

                        } else {
                            switch (ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2(), "1")) {
                                case "0":
                                    rb_auto_2.setChecked(true);
                                    tv_light_number_2.setText(Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_dimCurrent(), "0")) / 10 + "%");
                                    if (hydroProAlarmSettingJsonBean.getLine2_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine2_Manual_LED().equals("null")) {
                                        rb_on_2.setText("ON\n0%");
                                    } else {
                                        rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                                    }
                                    break;
                                case "1":
                                    rb_off_2.setChecked(true);
                                    tv_light_number_2.setText("");
                                    if (hydroProAlarmSettingJsonBean.getLine2_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine2_Manual_LED().equals("null")) {
                                        rb_on_2.setText("ON\n0%");
                                    } else {
                                        rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                                    }
                                    break;
                                case "2":
                                    rb_on_2.setChecked(true);
                                    tv_light_number_2.setText("");
                                    if (hydroProAlarmSettingJsonBean.getLine2_Manual_LED() == null || hydroProAlarmSettingJsonBean.getLine2_Manual_LED().equals("null")) {
                                        rb_on_2.setText("ON\n0%");
                                    } else {
                                        rb_on_2.setText("ON\n" + (Integer.parseInt(ToolUtils.isNull(hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "0"))) / 10 + "%");
                                    }
                                    break;
                            }
                        }
                    }

                    // Reached only on success. It stops the pull-to-refresh spinner and dismisses
                    // the loading dialog, which ends each full or timed load.
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    /**
     * The month label comes from the calendar view and is set even in demo; the reminder request
     * itself is skipped in demo.
     */
    private void getReminder() {
        tv_parameter_time.setText(calendar_view.getMonth());
        if (!isDemo) {
            // Reminders are fetched on a new thread. On success the calendar gets the list and
            // history is loaded. On error the message is only logged, so history is not loaded
            // either.
            HashMap setMap = new HashMap();
            setMap.put("mac", controllerList.getMac());
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LambdaUtils.getInstance().pro_hydro_get_reminder(setMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String results) {
                            if (results.startsWith("LambdaUtilsError:")) {
                                LogUtil.e(results);
                            } else {
                                Gson gson = new Gson();
                                hydroProReminderJsonBean = gson.fromJson(results, new TypeToken<List<HydroProReminderJsonBean>>() {}.getType());
                                calendar_view.setList(hydroProReminderJsonBean);
                                // The history window ends now and uses time type 5 with period 0.
                                // getHistoryData turns both ends into seconds.
                                getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Attaches the click and check handlers. It relies on initAdapter and initPopu having already
     * created the adapters and popups it uses.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ib_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened through the launcher, so the detail it returns replaces the cached one.
                intent = new Intent(HydroProActivity.this, HydroProSettingActivity.class);
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("IsController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isDemo", isDemo);
                // Boolean.parseBoolean gives true only for the text true in any letter case, so
                // any other connected value opens the screen as not connected.
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                intentActivityResultLauncher.launch(intent);
            }
        });

        ib_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(HydroProActivity.this, HydroProAlarmActivity.class);
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("IsController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                startActivity(intent);
            }
        });

        btn_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the camera list with the home id, which is still 0 if the login has not
                // finished.
                intent = new Intent(HydroProActivity.this, CameraListActivity.class);
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("Role", controllerList.getRole());
                intent.putExtra("model", "Hydro-Pro");
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("homeId", homeId);
                startActivity(intent);
            }
        });

        ib_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the cached detail and settings beans, so it expects a load to have
                // completed.
                Intent intent = new Intent(HydroProActivity.this, HydroProAdvanceActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("tp_unit", hydroProJsonBean.getTp_t());
                intent.putExtra("zone", hydroProJsonBean.getTp());
                intent.putExtra("zone_lp", hydroProJsonBean.getLp());
                intent.putExtra("hydroProAlarmSettingJsonBean", hydroProAlarmSettingJsonBean);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                intent.putExtra("version", controllerList.getVersion());
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
        });

        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tab switch shows one panel and hides the other two; initData applies the
                // same rule after each reload.
                switch (checkedId) {
                    case R.id.rb_live:
                        fl_live.setVisibility(View.VISIBLE);
                        ll_parameter.setVisibility(View.GONE);
                        ll_manual.setVisibility(View.GONE);
                        break;

                    case R.id.rb_parameter:
                        fl_live.setVisibility(View.GONE);
                        ll_parameter.setVisibility(View.VISIBLE);
                        ll_manual.setVisibility(View.GONE);
                        break;

                    case R.id.rb_manual:
                        fl_live.setVisibility(View.GONE);
                        ll_parameter.setVisibility(View.GONE);
                        ll_manual.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        ib_zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // TC2 entries open the TC2 camera screen and other entries the other camera
                // screen. Both get deviceIdTc2, the detail and the controller entry.
                if (camListDTO.getTC2() != null && camListDTO.getTC2()) {
                    intent = new Intent(HydroProActivity.this, CameraActivity.class);
                } else {
                    intent = new Intent(HydroProActivity.this,
                            com.cylevan.trolmasterapp.ui.activity.camera.CameraActivity.class);
                }
                intent.putExtra("deviceId", deviceIdTc2);
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("model", "Hydro-Pro");
                startActivity(intent);
            }
        });

        HydroProParameterAdapter.setOnItemClickListener(new HydroProParameterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent;
                // Grid position 5 opens the medium sensor screen and every other position the zone
                // screen. The position is also sent as DefItem.
                if (position == 5) {
                    intent = new Intent(HydroProActivity.this, HydroProParameterMediumSensorActivity.class);
                } else {
                    intent = new Intent(HydroProActivity.this, HydroProZoneActivity.class);
                }
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("DefItem", position);
                startActivity(intent);
            }
        });

        btn_reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reminder screen gets the MAC from the cached detail, not from the controller
                // entry.
                Intent intent = new Intent(HydroProActivity.this, HydroProReminderActivity.class);
                intent.putExtra("Mac", hydroProJsonBean.getMac());
                startActivity(intent);
            }
        });

        btn_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen gets the cached detail and the demo flag.
                Intent intent = new Intent(HydroProActivity.this, HydroProHistoryActivity.class);
                intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
        });

        cl_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only while the row is pressed, as it is during a touch, so a click that
                // does not come from a touch is ignored.
                if (!cl_temp.isPressed()) {
                    return;
                }
                // Flips the check box and the line together. The marker entry is found by the
                // label that setHistoryData gave the line, so the two labels must stay identical.
                if (cb_temp.isChecked()) {
                    cb_temp.setChecked(false);
                    lineChartManager.removeLine(tempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Temp", false);
                } else {
                    cb_temp.setChecked(true);
                    lineChartManager.addLine(tempLineDataSet, getResources().getColor(R.color.temp));
                    lineChartMarkView.setItemsVisibility("Temp", true);
                }
            }
        });

        cl_humid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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
            public void onClick(View v) {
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

        cl_moist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cl_moist.isPressed()) {
                    return;
                }
                if (cb_moist.isChecked()) {
                    cb_moist.setChecked(false);
                    lineChartManager.removeLine(moistLineDataSet);
                    lineChartMarkView.setItemsVisibility("Moist", false);
                } else {
                    cb_moist.setChecked(true);
                    // Moist uses the medium_moist color, matching setHistoryData.
                    lineChartManager.addLine(moistLineDataSet, getResources().getColor(R.color.medium_moist));
                    lineChartMarkView.setItemsVisibility("Moist", true);
                }
            }
        });

        cl_medium_ec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cl_medium_ec.isPressed()) {
                    return;
                }
                if (cb_medium_ec.isChecked()) {
                    cb_medium_ec.setChecked(false);
                    lineChartManager.removeLine(mediumECLineDataSet);
                    lineChartMarkView.setItemsVisibility("Medium EC", false);
                } else {
                    cb_medium_ec.setChecked(true);
                    lineChartManager.addLine(mediumECLineDataSet, getResources().getColor(R.color.medium_ec));
                    lineChartMarkView.setItemsVisibility("Medium EC", true);
                }
            }
        });

        cl_medium_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!cl_medium_temp.isPressed()) {
                    return;
                }
                if (cb_medium_temp.isChecked()) {
                    cb_medium_temp.setChecked(false);
                    lineChartManager.removeLine(mediumTempLineDataSet);
                    lineChartMarkView.setItemsVisibility("Medium Temp", false);
                } else {
                    cb_medium_temp.setChecked(true);
                    lineChartManager.addLine(mediumTempLineDataSet, getResources().getColor(R.color.medium_temp));
                    lineChartMarkView.setItemsVisibility("Medium Temp", true);
                }
            }
        });

        rg_switch_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Acts only when one of the row's buttons is pressed, so the setChecked calls in
                // setManualLight do not send writes back to the device.
                if (rb_auto_1.isPressed() || rb_on_1.isPressed() || rb_off_1.isPressed()) {
                    // In demo the buttons change locally and nothing is sent.
                    if (!isDemo)
                        switch (checkedId) {
                            case R.id.rb_auto_1:
                                HashMap<String, Object> auto_map = new HashMap<>();
                                if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                                    if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                                        auto_map.put("Line_DLI", "0");
                                    } else {
                                        switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                            case "1":
                                            case "3":
                                                auto_map.put("Line_DLI", "0");
                                                break;

                                            case "2":
                                                auto_map.put("Line1", "0");
                                                break;
                                        }
                                    }
                                } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                                    auto_map.put("Line1_group", "0");
                                } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                                    auto_map.put("Line1_Cloud", "0");
                                } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                                    auto_map.put("Line_SPEC", "0");
                                } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                                    auto_map.put("Line_SpecGroup", "0");
                                } else {
                                    auto_map.put("Line1", "0");
                                }
                                setManualLightData(auto_map);
                                break;

                            case R.id.rb_on_1:
                                // On opens the level popup with row 1's current manual level, a
                                // range of 0 to 100 in steps of 1, and code -1, so its result is
                                // written to row 1's line.
                                if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                                    String DLI = hydroProAlarmSettingJsonBean.getDli_line();
                                    if (DLI == null) {
                                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 0, 100, 1, "-1");
                                    } else {
                                        switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                            case "1":
                                            case "3":
                                                hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 0, 100, 1, "-1");
                                                break;

                                            case "2":
                                                hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "%", 0, 100, 1, "-1");
                                                break;
                                        }
                                    }
                                } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_group_Manual_LED(), "%", 0, 100, 1, "-1");
                                } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_Cloud_Manual_LED(), "%", 0, 100, 1, "-1");
                                } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "%", 0, 100, 1, "-1");
                                } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "%", 0, 100, 1, "-1");
                                } else {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "%", 0, 100, 1, "-1");
                                }

                                hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;

                            case R.id.rb_off_1:
                                // Off sends state 1 under the same key choice as auto.
                                HashMap<String, Object> off_map = new HashMap<>();
                                if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                                    if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                                        off_map.put("Line_DLI", "1");
                                    } else {
                                        switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                            case "1":
                                            case "3":
                                                off_map.put("Line_DLI", "1");
                                                break;

                                            case "2":
                                                off_map.put("Line1", "1");
                                                break;
                                        }
                                    }
                                } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                                    off_map.put("Line1_group", "1");
                                } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                                    off_map.put("Line1_Cloud", "1");
                                } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                                    off_map.put("Line_SPEC", "1");
                                } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                                    off_map.put("Line_SpecGroup", "1");
                                } else {
                                    off_map.put("Line1", "1");
                                }
                                setManualLightData(off_map);
                                break;

                        }
                }
            }
        });

        // Also shows the popup when On is tapped while already checked, since the group reports no
        // change then. Demo uses a fixed level of 1000.
        rb_on_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_on_1.isChecked()) {
                    if (isDemo) {
                        hydroProManualSwitchPopuWindow.setData("ON", "1000", "%", 0, 100, 1, "-1");
                    } else if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                        String DLI = hydroProAlarmSettingJsonBean.getDli_line();
                        if (DLI == null) {
                            hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 0, 100, 1, "-1");
                        } else {
                            switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                case "1":
                                case "3":
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 0, 100, 1, "-1");
                                    break;

                                case "2":
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "%", 0, 100, 1, "-1");
                                    break;
                            }
                        }
                    } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_group_Manual_LED(), "%", 0, 100, 1, "-1");
                    } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_Cloud_Manual_LED(), "%", 0, 100, 1, "-1");
                    } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "%", 0, 100, 1, "-1");
                    } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "%", 0, 100, 1, "-1");
                    } else {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine1_Manual_LED(), "%", 0, 100, 1, "-1");
                    }
                    hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }
        });

        rg_switch_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rb_auto_2.isPressed() || rb_on_2.isPressed() || rb_off_2.isPressed()) {
                    if (!isDemo)
                        switch (checkedId) {
                            case R.id.rb_auto_2:
                                HashMap<String, Object> auto_map = new HashMap<>();
                                if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                                    if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                                        auto_map.put("Line_DLI", "0");
                                    } else {
                                        switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                            case "1":
                                                auto_map.put("Line2", "0");
                                                break;

                                            case "2":
                                            case "3":
                                                auto_map.put("Line_DLI", "0");
                                                break;
                                        }
                                    }
                                } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                                    auto_map.put("Line2_group", "0");
                                } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                                    auto_map.put("Line2_Cloud", "0");
                                } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                                    auto_map.put("Line_SPEC", "0");
                                } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                                    auto_map.put("Line_SpecGroup", "0");
                                } else {
                                    auto_map.put("Line2", "0");
                                }
                                setManualLightData(auto_map);
                                break;

                            case R.id.rb_on_2:
                                if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                                    String DLI = hydroProAlarmSettingJsonBean.getDli_line();
                                    if (DLI == null) {
                                        // Row 2's popup starts its range at 1 and uses code -2.
                                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 1, 100, 1, "-2");
                                    } else {
                                        switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                            case "1":
                                                hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "%", 1, 100, 1, "-2");
                                                break;

                                            case "2":
                                            case "3":
                                                hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 1, 100, 1, "-2");
                                                break;
                                        }
                                    }
                                } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_group_Manual_LED(), "%", 1, 100, 1, "-2");
                                } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_Cloud_Manual_LED(), "%", 1, 100, 1, "-2");
                                } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "%", 1, 100, 1, "-2");
                                } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "%", 1, 100, 1, "-2");
                                } else {
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "%", 1, 100, 1, "-2");
                                }
                                hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;

                            case R.id.rb_off_2:
                                HashMap<String, Object> off_map = new HashMap<>();
                                if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                                    if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                                        off_map.put("Line_DLI", "1");
                                    } else {
                                        switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                            case "1":
                                                off_map.put("Line2", "1");
                                                break;

                                            case "2":
                                            case "3":
                                                off_map.put("Line_DLI", "1");
                                                break;
                                        }
                                    }
                                } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                                    off_map.put("Line2_group", "1");
                                } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                                    off_map.put("Line2_Cloud", "1");
                                } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                                    off_map.put("Line_SPEC", "1");
                                } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                                    off_map.put("Line_SpecGroup", "1");
                                } else {
                                    off_map.put("Line2", "1");
                                }
                                setManualLightData(off_map);
                                break;

                        }
                }
            }
        });

        rb_on_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rb_on_2.isChecked()) {
                    if (isDemo) {
                        hydroProManualSwitchPopuWindow.setData("ON", "1000", "%", 1, 100, 1, "-2");
                    } else if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                        String DLI = hydroProAlarmSettingJsonBean.getDli_line();
                        if (DLI == null) {
                            hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 1, 100, 1, "-2");
                        } else {
                            switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                case "1":
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "%", 1, 100, 1, "-2");
                                    break;

                                case "2":
                                case "3":
                                    hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_DLI_Manual_LED(), "%", 1, 100, 1, "-2");
                                    break;
                            }
                        }
                    } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_group_Manual_LED(), "%", 1, 100, 1, "-2");
                    } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_Cloud_Manual_LED(), "%", 1, 100, 1, "-2");
                    } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SPEC_Manual_LED(), "%", 1, 100, 1, "-2");
                    } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine_SpecGroup_Manual_LED(), "%", 1, 100, 1, "-2");
                    } else {
                        hydroProManualSwitchPopuWindow.setData("ON", hydroProAlarmSettingJsonBean.getLine2_Manual_LED(), "%", 1, 100, 1, "-2");
                    }
                    hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }

            }
        });

        hydroProManualAdapter.setOnCheckClickListener(new HydroProManualAdapter.OnCheckClickListener() {
            @Override
            public void OnCheckClick(int position, int id, ArrayList<HydroProDeviceSettingJsonBean> list) {
                // External device switches: auto sends manual 0 and off sends manual 1 for the
                // device position.
                HydroProDeviceSettingJsonBean deviceSettingJsonBean = list.get(position);
                switch (id) {
                    case R.id.rb_auto:
                        setMapData(deviceSettingJsonBean.getDevicePos(), "0", null);
                        break;
                    case R.id.rb_off:
                        setMapData(deviceSettingJsonBean.getDevicePos(), "1", null);
                        break;
                    case R.id.rb_on:
                        // These device types switch on directly with manual 2.
                        switch (deviceSettingJsonBean.getDeviceType()) {
                            case "2":
                            case "3":
                            case "4":
                            case "1":
                            case "10":
                            case "11":
                            case "14":
                            case "15":
                            case "16":
                            case "17":
                            case "23":
                                setMapData(deviceSettingJsonBean.getDevicePos(), "2", null);
                                break;
                            // Type 7 opens the cool/heat popup when its DeviceTickTS_2 is 1, with
                            // 1 passed as the fallback when missing; otherwise it switches on
                            // directly.
                            case "7":
                                boolean isRest = ToolUtils.isNull(list.get(position).getDeviceTickTS_2(), "1").equals("1");
                                if (isRest) {
                                    hydroProManualPopuWindow.setData(deviceSettingJsonBean.getDevicePos(), deviceSettingJsonBean.getManual());
                                    hydroProManualPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                } else {
                                    setMapData(deviceSettingJsonBean.getDevicePos(), "2", null);
                                }
                                break;

                            // Type 53 uses the TS3 popup under the same test.
                            case "53":
                                boolean isP24V = ToolUtils.isNull(list.get(position).getDeviceTickTS_2(), "1").equals("1");
                                if (isP24V) {
                                    hydroProManualTS3PopuWindow.setData(deviceSettingJsonBean.getDevicePos(), deviceSettingJsonBean.getManual());
                                    hydroProManualTS3PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                } else {
                                    setMapData(deviceSettingJsonBean.getDevicePos(), "2", null);
                                }
                                break;

                            // Any other type opens the level popup with the device position as its
                            // code, so the popup result reaches setMapData.
                            default:
                                hydroProManualSwitchPopuWindow.setData("ON", deviceSettingJsonBean.getManual_data(), "%", 0, 100, 1, deviceSettingJsonBean.getDevicePos());
                                hydroProManualSwitchPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                        }
                        break;
                }
            }
        });

        hydroProManualTS3PopuWindow.setOnButtonClickListener(new HydroProManualTS3PopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String code, String level, String unit, String id) {
                // A level of -1 sends nothing.
                if (!level.equals("-1")) {
                    setMapData(code, level, null);
                }
            }
        });

        hydroProManualPopuWindow.setOnButtonClickListener(new HydroProManualPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String code, int id, String unit, String radioButtonId) {
                // Cool writes manual 2 and heat writes manual 3 for the device.
                switch (id) {
                    case R.id.rb_cool:
                        setMapData(code, "2", null);
                        break;
                    case R.id.rb_heat:
                        setMapData(code, "3", null);
                        break;
                }
            }
        });

        hydroProManualSwitchPopuWindow.setOnButtonClickListener(new HydroProManualSwitchPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String code, String level, String id) {
                // Routes the popup result by code: -1 and -2 are the two light rows, and any other
                // code is an external device position. Writes happen only outside demo.
                if (!isDemo)
                    if (code.equals("-1")) {
                        HashMap<String, Object> map = new HashMap<>();
                        if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                            if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                                map.put("Line_DLI", "2");
                                // The chosen percent gets a 0 appended, matching the tenths that
                                // setManualLight divides by 10. Level 75 is sent as 750, which
                                // shows as 75% after the next reload.
                                map.put("Line_DLI_Manual_LED", level + "0");
                            } else {
                                switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                    case "1":
                                    case "3":
                                        map.put("Line_DLI", "2");
                                        map.put("Line_DLI_Manual_LED", level + "0");
                                        break;

                                    case "2":
                                        map.put("Line1", "2");
                                        map.put("Line1_Manual_LED", level + "0");
                                        break;
                                }
                            }
                        } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                            map.put("Line1_group", "2");
                            map.put("Line1_group_Manual_LED", level + "0");
                        } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                            map.put("Line1_Cloud", "2");
                            map.put("Line1_Cloud_Manual_LED", level + "0");
                        } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                            map.put("Line_SPEC", "2");
                            map.put("Line_SPEC_Manual_LED", level + "0");
                        } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                            map.put("Line_SpecGroup", "2");
                            map.put("Line_SpecGroup_Manual_LED", level + "0");
                        } else {
                            map.put("Line1", "2");
                            map.put("Line1_Manual_LED", level + "0");
                        }

                        setManualLightData(map);
                    } else if (code.equals("-2")) {
                        HashMap<String, Object> map = new HashMap<>();

                        if (hydroProAlarmSettingJsonBean.getDli_on() != null && hydroProAlarmSettingJsonBean.getDli_on().equals("1")) {
                            if (hydroProAlarmSettingJsonBean.getDli_line() == null) {
                                map.put("Line_DLI", "2");
                                map.put("Line_DLI_Manual_LED", level + "0");
                            } else {
                                switch (hydroProAlarmSettingJsonBean.getDli_line()) {
                                    case "1":
                                        map.put("Line2", "2");
                                        map.put("Line2_Manual_LED", level + "0");
                                        break;

                                    case "2":
                                    case "3":
                                        map.put("Line_DLI", "2");
                                        map.put("Line_DLI_Manual_LED", level + "0");
                                        break;
                                }
                            }
                        } else if (hydroProAlarmSettingJsonBean.getGroup_on() != null && hydroProAlarmSettingJsonBean.getGroup_on().equals("1")) {
                            map.put("Line2_group", "2");
                            map.put("Line2_group_Manual_LED", level + "0");
                        } else if (hydroProAlarmSettingJsonBean.getCloud_on() != null && hydroProAlarmSettingJsonBean.getCloud_on().equals("1")) {
                            map.put("Line2_Cloud", "2");
                            map.put("Line2_Cloud_Manual_LED", level + "0");
                        } else if (hydroProAlarmSettingJsonBean.getSpectrum_on() != null && hydroProAlarmSettingJsonBean.getSpectrum_on().equals("1")) {
                            map.put("Line_SPEC", "2");
                            map.put("Line_SPEC_Manual_LED", level + "0");
                        } else if (hydroProAlarmSettingJsonBean.getGroup_spectrum_on() != null && hydroProAlarmSettingJsonBean.getGroup_spectrum_on().equals("1")) {
                            map.put("Line_SpecGroup", "2");
                            map.put("Line_SpecGroup_Manual_LED", level + "0");
                        } else {
                            map.put("Line2", "2");
                            map.put("Line2_Manual_LED", level + "0");
                        }
                        LogUtil.d(map.toString());
                        setManualLightData(map);
                    } else {
                        // External devices get manual 2 with the level as manual_data, without the
                        // appended 0.
                        setMapData(code, "2", level);
                    }
            }
        });
    }

    /**
     * Sends a light write. It starts the dialog countdown, adds the MAC to the caller's map and
     * sets isSave before the request, so the subscription reply that follows can end the
     * countdown. An error clears isSave and shows the error state.
     */
    private void setManualLightData(HashMap<String, Object> param) {
        loaddingDialog.startCountDown();
        param.put("mac", controllerList.getMac());
        LogUtil.d(param.toString());
        isSave = true;
        LambdaUtils.getInstance().pro_hydro_data_from_device(param, new AsyncTaskCallBack() {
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
     * Sends an external device edit for one position, with the given manual state and manual_data
     * when given. Completion is reported the same way as in setManualLightData.
     */
    private void setMapData(String pos, String manual, String manual_data) {
        loaddingDialog.startCountDown();
        HashMap<String, Object> param = new HashMap<>();
        param.put("mac", controllerList.getMac());
        param.put("devicePos", pos);
        param.put("externDeviceOperation", "edit");
        param.put("manual", manual);
        // manual_data is included only when non-null; the direct on, off, auto, cool and heat
        // writes pass null.
        if (manual_data != null) {
            param.put("manual_data", manual_data);
        }
        isSave = true;
        LambdaUtils.getInstance().pro_hydro_data_from_device(param, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    private void setWeekDay() {
        // Outside demo, and when day_count is not Empty, shows the day count and the number of
        // started weeks. Otherwise both show 0.
        if (!isDemo && !controllerList.getDay_count().equals("Empty")) {
            // day_count must be a whole number here, or parseInt throws. 10 days give 10 / 7 = 1
            // with remainder 3, so week 2; 14 days give exactly 2.
            int day = Integer.parseInt(controllerList.getDay_count());
            int week = day/7;
            if ((day%7)!=0){
                week+=1;
            }
            tv_week.setText(""+week);
            tv_day.setText(""+day);
        } else {
            tv_week.setText("0");
            tv_day.setText("0");
        }
    }

    /**
     * Loads history for the window that ends at endpoint (milliseconds) and reaches one timetype
     * unit back, then draws it. All eight series are first marked visible, because the new load
     * adds all eight lines.
     */
    private void getHistoryData(final long endpoint, final int timetype, final int count) {
        cb_temp.setChecked(true);
        cb_humid.setChecked(true);
        cb_co2.setChecked(true);
        cb_vpd.setChecked(true);
        cb_light.setChecked(true);
        cb_moist.setChecked(true);
        cb_medium_ec.setChecked(true);
        cb_medium_temp.setChecked(true);
        lineChartMarkView.setItemsVisibility("Medium Temp", true);
        lineChartMarkView.setItemsVisibility("Medium EC", true);
        lineChartMarkView.setItemsVisibility("Moist", true);
        lineChartMarkView.setItemsVisibility("Light", true);
        lineChartMarkView.setItemsVisibility("VPD", true);
        lineChartMarkView.setItemsVisibility("CO2", true);
        lineChartMarkView.setItemsVisibility("Humid", true);
        lineChartMarkView.setItemsVisibility("Temp", true);
        if (isDemo) {
            // Demo history comes from this built-in JSON and is drawn with a start and end of 0.
            String TEST_HISTORY = "{\"Items\":[{\"co2\":\"1258\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"2.54\",\"mac\":\"Mac\",\"timestamp\":1663133400,\"mst\":\"100.0\",\"hy\":\"36.1\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-14 13:30:00\",\"tp\":\"84.0\"},{\"co2\":\"1267\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"2.55\",\"mac\":\"Mac\",\"timestamp\":1663133700,\"mst\":\"100.0\",\"hy\":\"35.9\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-14 13:35:00\",\"tp\":\"84.0\"},{\"co2\":\"571\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.45\",\"mac\":\"Mac\",\"timestamp\":1663197300,\"mst\":\"100.0\",\"hy\":\"39.3\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 07:15:00\",\"tp\":\"95.2\"},{\"co2\":\"568\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.44\",\"mac\":\"Mac\",\"timestamp\":1663197600,\"mst\":\"100.0\",\"hy\":\"39.4\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 07:20:00\",\"tp\":\"95.2\"},{\"co2\":\"543\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.43\",\"mac\":\"Mac\",\"timestamp\":1663200300,\"mst\":\"100.0\",\"hy\":\"39.5\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:05:00\",\"tp\":\"95.2\"},{\"co2\":\"542\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.43\",\"mac\":\"Mac\",\"timestamp\":1663200600,\"mst\":\"100.0\",\"hy\":\"39.6\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:10:00\",\"tp\":\"95.2\"},{\"co2\":\"540\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.44\",\"mac\":\"Mac\",\"timestamp\":1663200900,\"mst\":\"100.0\",\"hy\":\"39.4\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:15:00\",\"tp\":\"95.2\"},{\"co2\":\"535\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.45\",\"mac\":\"Mac\",\"timestamp\":1663202100,\"mst\":\"100.0\",\"hy\":\"39.2\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:35:00\",\"tp\":\"95.2\"},{\"co2\":\"526\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"3.45\",\"mac\":\"Mac\",\"timestamp\":1663203300,\"mst\":\"100.0\",\"hy\":\"39.2\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 08:55:00\",\"tp\":\"95.2\"},{\"co2\":\"804\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"3.13\",\"mac\":\"Mac\",\"timestamp\":1663207800,\"mst\":\"100.0\",\"hy\":\"32.9\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 10:10:00\",\"tp\":\"88.9\"},{\"co2\":\"989\",\"medium_ec\":\"0.00\",\"lp\":\"0\",\"medium_tp\":\"0.0\",\"vpd\":\"2.59\",\"mac\":\"Mac\",\"timestamp\":1663216800,\"mst\":\"100.0\",\"hy\":\"35.7\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 3:1 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 12:40:00\",\"tp\":\"84.3\"},{\"co2\":\"1078\",\"medium_ec\":\"0.00\",\"lp\":\"1\",\"medium_tp\":\"0.0\",\"vpd\":\"2.58\",\"mac\":\"Mac\",\"timestamp\":1663219500,\"mst\":\"100.0\",\"hy\":\"35.2\",\"d_n\":\"0\",\"dev\":\"1:0 2:0 4:1 5:0 6:0 7:0 8:0 9:0 10:0 11:0 12:0 13:0 14:0 15:0 \",\"ct_tm\":\"2022-09-15 13:25:00\",\"tp\":\"83.9\"}]}";// 示例数据
            HydroProHistoryJsonBean demoJsonBean = new Gson().fromJson(TEST_HISTORY, HydroProHistoryJsonBean.class);
            setHistoryData(demoJsonBean, 0L, 0L);
        } else {
            // The old lines are removed and the query is sent off the calling thread. Lines are
            // removed before the request, so a failed request leaves the chart without them.
            // A data set is null until a history load has created it, so only existing
            // lines are removed.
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
            if (moistLineDataSet != null) {
                lineChartManager.removeLine(moistLineDataSet);
            }
            if (mediumECLineDataSet != null) {
                lineChartManager.removeLine(mediumECLineDataSet);
            }
            if (mediumTempLineDataSet != null) {
                lineChartManager.removeLine(mediumTempLineDataSet);
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The start date is one timetype unit before endpoint, as worked out by
                    // TimeUtil.
                    Date startpoint = TimeUtil.getDateAfterTime(endpoint, -1, timetype);
                    HashMap<String, Object> param = new HashMap<>();
                    param.put("mac", controllerList.getMac());
                    // Both ends are sent in seconds, and period is count.
                    param.put("beginpoint", startpoint.getTime() / 1000);
                    param.put("endpoint", endpoint / 1000);
                    param.put("period", count);
                    LambdaUtils.getInstance().pro_hydro_query_history_record_v2(param, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            if (result.startsWith("LambdaUtilsError:")) {
                                LogUtil.e(result);
                            } else {
                                HydroProHistoryJsonBean bean = new Gson().fromJson(result, HydroProHistoryJsonBean.class);
                                setHistoryData(bean, startpoint.getTime() / 1000, endpoint / 1000);
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Draws history: fills gaps, derives one value list per series, adds the eight lines and
     * writes the min and max labels in the current detail's units.
     */
    private void setHistoryData(HydroProHistoryJsonBean jsonBean, long startTM, long endTM) {

        List<HydroProHistoryJsonBean.ItemsDTO> items = jsonBean.getItems();
        // An empty result returns before any line is added. The early return also keeps
        // Collections.max and min from being called on empty lists, which would throw.
        if (items.size() == 0) {
            return;
        }

        // 数据不足288条(每5分钟一条)时, 用相邻记录补齐超过300秒的空缺
        if (items.size() < 288 && !isDemo) {
            // Skipped for demo data, whose start of 0 would make the first gap span the whole
            // timestamp. Records are cleaned only inside this block, so a result of 288 or more
            // records keeps its 65535 values as received.
            HydroProHistoryJsonBean.ItemsDTO oldItemsDTO = null;
            ListIterator<HydroProHistoryJsonBean.ItemsDTO> listIterator = items.listIterator();
            // Listiterator 遍历 修改内容
            while (listIterator.hasNext()) {
                // nextIndex 0 marks the first record, which is compared with the window start
                // instead of a previous record.
                int i = listIterator.nextIndex();
                if (i == 0) {
                    oldItemsDTO = listIterator.next();
                    // Missing values and 65535 become 0 on each record before it is copied into
                    // any filler.
                    if (oldItemsDTO.getHy() == null || oldItemsDTO.getHy().equals("65535")) {
                        oldItemsDTO.setHy("0");
                    }
                    if (oldItemsDTO.getMedium_ec() == null || oldItemsDTO.getMedium_ec().equals("65535")) {
                        oldItemsDTO.setMedium_ec("0");
                    }
                    if (oldItemsDTO.getMedium_tp() == null || oldItemsDTO.getMedium_tp().equals("65535")) {
                        oldItemsDTO.setMedium_tp("0");
                    }
                    if (oldItemsDTO.getMst() == null || oldItemsDTO.getMst().equals("65535")) {
                        oldItemsDTO.setMst("0");
                    }
                    if (oldItemsDTO.getTp() == null || oldItemsDTO.getTp().equals("65535")) {
                        oldItemsDTO.setTp("0");
                    }
                    if (oldItemsDTO.getVpd() == null || oldItemsDTO.getVpd().equals("65535")) {
                        oldItemsDTO.setVpd("0");
                    }
                    if (oldItemsDTO.getLp() == null || oldItemsDTO.getLp().equals("65535")) {
                        oldItemsDTO.setLp("0");
                    }
                    if (oldItemsDTO.getCo2() == null || oldItemsDTO.getCo2().equals("65535")) {
                        oldItemsDTO.setCo2("0");
                    }

                    // Fillers go before the first record in 300-second steps back toward the
                    // window start. A start of 1000 and a first timestamp of 1700 give 700 / 300 =
                    // 2 fillers, at 1100 and 1400.
                    int oldTimestamp = oldItemsDTO.getTimestamp();
                    int index = oldTimestamp - (int) startTM;
                    if (index > 300) {
                        for (int j = 0; j < index / 300; j++) {
                            HydroProHistoryJsonBean.ItemsDTO newItemsDTO = new HydroProHistoryJsonBean.ItemsDTO();
                            int newTimestamps = oldItemsDTO.getTimestamp() - ((index / 300 - j) * 300);
                            String Ct_tm = TimeUtil.timeStampToDate(newTimestamps, "yyyy-MM-dd HH:mm:ss");
                            newItemsDTO.setTimestamp(newTimestamps);
                            newItemsDTO.setCt_tm(Ct_tm);
                            newItemsDTO.setCo2(oldItemsDTO.getCo2());
                            newItemsDTO.setDev(oldItemsDTO.getDev());
                            newItemsDTO.setD_n(oldItemsDTO.getD_n());
                            newItemsDTO.setHy(oldItemsDTO.getHy());
                            newItemsDTO.setLp(oldItemsDTO.getLp());
                            newItemsDTO.setMac(oldItemsDTO.getMac());
                            newItemsDTO.setMedium_ec(oldItemsDTO.getMedium_ec());
                            newItemsDTO.setMedium_tp(oldItemsDTO.getMedium_tp());
                            newItemsDTO.setMst(oldItemsDTO.getMst());
                            newItemsDTO.setTp(oldItemsDTO.getTp());
                            newItemsDTO.setVpd(oldItemsDTO.getVpd());
                            // previous steps back over the current record, add inserts the filler
                            // before it, and next steps over the record again. This keeps fillers
                            // in time order and resumes the loop after the current record.
                            listIterator.previous();
                            listIterator.add(newItemsDTO);
                            listIterator.next();
                        }
                    }
                }else {
                    HydroProHistoryJsonBean.ItemsDTO mItemsDTO = listIterator.next();
                    if (mItemsDTO.getHy() == null || mItemsDTO.getHy().equals("65535")) {
                        mItemsDTO.setHy("0");
                    }
                    if (mItemsDTO.getMedium_ec() == null || mItemsDTO.getMedium_ec().equals("65535")) {
                        mItemsDTO.setMedium_ec("0");
                    }
                    if (mItemsDTO.getMedium_tp() == null || mItemsDTO.getMedium_tp().equals("65535")) {
                        mItemsDTO.setMedium_tp("0");
                    }
                    if (mItemsDTO.getMst() == null || mItemsDTO.getMst().equals("65535")) {
                        mItemsDTO.setMst("0");
                    }
                    if (mItemsDTO.getTp() == null || mItemsDTO.getTp().equals("65535")) {
                        mItemsDTO.setTp("0");
                    }
                    if (mItemsDTO.getVpd() == null || mItemsDTO.getVpd().equals("65535")) {
                        mItemsDTO.setVpd("0");
                    }
                    if (mItemsDTO.getLp() == null || mItemsDTO.getLp().equals("65535")) {
                        mItemsDTO.setLp("0");
                    }
                    if (mItemsDTO.getCo2() == null || mItemsDTO.getCo2().equals("65535")) {
                        mItemsDTO.setCo2("0");
                    }

                    int newTimestamp = mItemsDTO.getTimestamp();
                    int oldTimestamp = oldItemsDTO.getTimestamp();
                    // Between records, a gap longer than 300 seconds gets fillers every 300
                    // seconds after the earlier record. Timestamps 1000 and 1900 give 900 / 300 =
                    // 3, so j runs from 1 to 2 and adds 1300 and 1600. A gap of 300 or less adds
                    // none.
                    int index = newTimestamp - oldTimestamp;
                    if (index > 300) {
                        for (int j = 1; j < index / 300; j++) {
                            HydroProHistoryJsonBean.ItemsDTO newItemsDTO = new HydroProHistoryJsonBean.ItemsDTO();
                            // Each filler copies the earlier record's values, so the line stays
                            // flat across the gap.
                            int newTimestamps = oldItemsDTO.getTimestamp() + 300 * j;
                            String Ct_tm = TimeUtil.timeStampToDate(newTimestamps, "yyyy-MM-dd HH:mm:ss");
                            newItemsDTO.setTimestamp(newTimestamps);
                            newItemsDTO.setCt_tm(Ct_tm);
                            newItemsDTO.setCo2(oldItemsDTO.getCo2());
                            newItemsDTO.setDev(oldItemsDTO.getDev());
                            newItemsDTO.setD_n(oldItemsDTO.getD_n());
                            newItemsDTO.setHy(oldItemsDTO.getHy());
                            newItemsDTO.setLp(oldItemsDTO.getLp());
                            newItemsDTO.setMac(oldItemsDTO.getMac());
                            newItemsDTO.setMedium_ec(oldItemsDTO.getMedium_ec());
                            newItemsDTO.setMedium_tp(oldItemsDTO.getMedium_tp());
                            newItemsDTO.setMst(oldItemsDTO.getMst());
                            newItemsDTO.setTp(oldItemsDTO.getTp());
                            newItemsDTO.setVpd(oldItemsDTO.getVpd());
                            listIterator.previous();
                            listIterator.add(newItemsDTO);
                            listIterator.next();
                        }
                    }
                    // The original record, not a filler, becomes the base for the next gap.
                    oldItemsDTO = mItemsDTO;
                }
            }
        }

        // Temp
        List<Float> tempHistoryList = ToolUtils.getHydroProHistoryList(items, "Temp");
        // ToolUtils builds each series from the filled list by label. The max and min feed both
        // the line scaling and the labels.
        Float tempMax = Collections.max(tempHistoryList);
        Float tempMin = Collections.min(tempHistoryList);
        // Humid
        List<Float> humidHistoryList = ToolUtils.getHydroProHistoryList(items, "Humid");
        Float humidMax = Collections.max(humidHistoryList);
        Float humidMin = Collections.min(humidHistoryList);
        // CO2
        List<Float> CO2HistoryList = ToolUtils.getHydroProHistoryList(items, "CO2");
        Float CO2Max = Collections.max(CO2HistoryList);
        Float CO2Min = Collections.min(CO2HistoryList);
        // VPD
        List<Float> VPDHistoryList = ToolUtils.getHydroProHistoryList(items, "VPD");
        Float VPDMax = Collections.max(VPDHistoryList);
        Float VPDMin = Collections.min(VPDHistoryList);
        // Light
        List<Float> LightHistoryList = ToolUtils.getHydroProHistoryList(items, "Light");
        Float LightMax = Collections.max(LightHistoryList);
        Float LightMin = Collections.min(LightHistoryList);
        // Moist
        List<Float> MoistHistoryList = ToolUtils.getHydroProHistoryList(items, "Moist");
        Float MoistMax = Collections.max(MoistHistoryList);
        Float MoistMin = Collections.min(MoistHistoryList);
        // Medium EC
        List<Float> MediumECHistoryList = ToolUtils.getHydroProHistoryList(items, "Medium EC");
        Float MediumECMax = Collections.max(MediumECHistoryList);
        Float MediumECMin = Collections.min(MediumECHistoryList);
        // Medium Temp
        List<Float> MediumTempHistoryList = ToolUtils.getHydroProHistoryList(items, "Medium Temp");
        Float MediumTempMax = Collections.max(MediumTempHistoryList);
        Float MediumTempMin = Collections.min(MediumTempHistoryList);

        // The marker and the x-axis formatter get the same filled list, so their positions match
        // the line points.
        lineChartMarkView.setData(items);

        lineChartManager.createHydroProXYFormatter(items);
        // Each data set is kept in its field for the toggles and for the next removal, and is
        // added with its color and fill drawable.
        tempLineDataSet = lineChartManager.createLine_HCS_2(tempHistoryList, "Temp", tempMax, tempMin);
        lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));
        humidLineDataSet = lineChartManager.createLine_HCS_2(humidHistoryList, "Humid", humidMax, humidMin);
        lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));
        co2LineDataSet = lineChartManager.createLine_HCS_2(CO2HistoryList, "CO2", CO2Max, CO2Min);
        lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));
        vpdLineDataSet = lineChartManager.createLine_HCS_2(VPDHistoryList, "VPD", VPDMax, VPDMin);
        lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));
        lightLineDataSet = lineChartManager.createLine_HCS_2(LightHistoryList, "Light", LightMax, LightMin);
        lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));
        moistLineDataSet = lineChartManager.createLine_HCS_2(MoistHistoryList, "Moist", MoistMax, MoistMin);
        lineChartManager.addLine(moistLineDataSet, getColor(R.color.medium_moist), getDrawable(R.drawable.history_color_medium_moist));
        mediumECLineDataSet = lineChartManager.createLine_HCS_2(MediumECHistoryList, "Medium EC", MediumECMax, MediumECMin);
        lineChartManager.addLine(mediumECLineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));
        mediumTempLineDataSet = lineChartManager.createLine_HCS_2(MediumTempHistoryList, "Medium Temp", MediumTempMax, MediumTempMin);
        lineChartManager.addLine(mediumTempLineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));

        // Max和Min
        switch (hydroProJsonBean.getTp_t()) {
            // C temperatures pass through ToolUtils.FToC, and F values are shown as they are. Any
            // other unit leaves all four temperature labels unchanged.
            case "C":
                tv_max_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(tempMax) + "℃");
                tv_min_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(tempMin) + "℃");
                tv_max_medium_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(MediumTempMax) + "℃");
                tv_min_medium_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(MediumTempMin) + "℃");
                break;
            case "F":
                tv_max_temp.setText(getString(R.string.max) + " " + tempMax + "℉");
                tv_min_temp.setText(getString(R.string.min) + " " + tempMin + "℉");
                tv_max_medium_temp.setText(getString(R.string.max) + " " + MediumTempMax + "℉");
                tv_min_medium_temp.setText(getString(R.string.min) + " " + MediumTempMin + "℉");
                break;
        }

        // EC shows mS/cm when the flag is missing or 0, and ppm through ToolUtils.mSToPPM when it
        // is 1.
        if (hydroProJsonBean.getTick_ec_ppm() == null) {
            tv_max_medium_ec.setText(getString(R.string.max) + " " + MediumECMax + "mS/cm");
            tv_min_medium_ec.setText(getString(R.string.min) + " " + MediumECMin + "mS/cm");
        } else {
            switch (hydroProJsonBean.getTick_ec_ppm()) {
                case "0":
                    tv_max_medium_ec.setText(getString(R.string.max) + " " + MediumECMax + "mS/cm");
                    tv_min_medium_ec.setText(getString(R.string.min) + " " + MediumECMin + "mS/cm");
                    break;
                case "1":
                    tv_max_medium_ec.setText(getString(R.string.max) + " " + ToolUtils.mSToPPM(MediumECMax) + "ppm");
                    tv_min_medium_ec.setText(getString(R.string.min) + " " + ToolUtils.mSToPPM(MediumECMin) + "ppm");
                    break;
            }
        }

        // Humidity, CO2, VPD, light and moisture labels use fixed units.
        tv_max_humid.setText(getString(R.string.max) + " " + humidMax + "%");
        tv_min_humid.setText(getString(R.string.min) + " " + humidMin + "%");

        tv_max_co2.setText(getString(R.string.max) + " " + CO2Max + "PPM");
        tv_min_co2.setText(getString(R.string.min) + " " + CO2Min + "PPM");

        tv_max_vpd.setText(getString(R.string.max) + " " + VPDMax + "kPa");
        tv_min_vpd.setText(getString(R.string.min) + " " + VPDMin + "kPa");

        tv_max_light.setText(getString(R.string.max) + " " + LightMax + "PPFD");
        tv_min_light.setText(getString(R.string.min) + " " + LightMin + "PPFD");

        tv_max_moist.setText(getString(R.string.max) + " " + MoistMax + "%");
        tv_min_moist.setText(getString(R.string.min) + " " + MoistMin + "%");
    }

    private void setTemp() {
        String temp = ToolUtils.segmentationString(hydroProJsonBean.getTp(), " ");
        // 6553.5 or 3623.1 show ---- and return before the unit is set, so the unit label keeps
        // its previous text. Otherwise C passes the value through ToolUtils.FToC and F shows it
        // unchanged.
        if (temp.equals("6553.5") || temp.equals("3623.1")) {
            tv_temp_number.setText("----");
            return;
        }
        // 单位
        switch (hydroProJsonBean.getTp_t()) {
            case "C":
                tv_temp_unit.setText("℃");
                tv_temp_number.setText(ToolUtils.FToC(temp));
                break;
            case "F":
                tv_temp_unit.setText("℉");
                tv_temp_number.setText(temp);
                break;
        }
    }

    private void setHumid() {
        String humid = ToolUtils.segmentationString(hydroProJsonBean.getHy(), " ");
        // 6553.5 shows ----. Unlike in setTemp, the unit is set in both cases.
        if (humid.equals("6553.5")) {
            tv_humid_number.setText("----");
        } else {
            tv_humid_number.setText(humid);
        }
        tv_humid_unit.setText("%");
    }


    private void setCO2() {
        String CO2 = ToolUtils.segmentationString(hydroProJsonBean.getCo2(), " ");
        // 65535 shows ----; the unit is always set.
        if (CO2.equals("65535")) {
            tv_co2_number.setText("----");
        } else {
            tv_co2_number.setText(CO2);
        }
        tv_co2_unit.setText("PPM");
    }

    private void setVPD() {
        String VPD = ToolUtils.segmentationString(hydroProJsonBean.getVpd(), " ");
        // 655.35 shows ----; the unit is always set.
        if (VPD.equals("655.35")) {
            tv_vpd_number.setText("----");
        } else {
            tv_vpd_number.setText(VPD);
        }
        tv_vpd_unit.setText("kPa");
    }

    private void setLight() {
        String light = ToolUtils.segmentationString(hydroProJsonBean.getLp(), " ");
        // 65535 shows ----; the unit is always set.
        if (light.equals("65535")) {
            tv_light_number.setText("----");
        } else {
            tv_light_number.setText(light);
        }
        tv_light_unit.setText("PPFD");
    }

}
