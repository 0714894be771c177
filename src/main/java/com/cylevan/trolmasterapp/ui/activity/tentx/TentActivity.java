/*
 * Drives one tent-controller dashboard. The controller item arrives as an intent extra, and
 * onCreate wires the views, adapters, chart and listeners. Readings come either from embedded demo
 * JSON or from getData, whose parsed response is kept in tentXJsonBean and read by the header
 * readings, the tab adapters, setDeviceData and most click handlers. While the screen is resumed,
 * a countdown timer re-polls every ten seconds and a subscription confirms light-mode writes sent
 * by setLineMode. getHistoryData loads a time window, which setHistoryData pads to a 300-second
 * step before drawing lines with min/max labels. A live tab plays the first online camera through
 * either a link-handle player or a P2P camera session that the lifecycle callbacks start and stop.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.content.Intent;
import android.os.Build;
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
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.adapter.tentx.TentDeviceAdapter;
import com.cylevan.trolmasterapp.adapter.tentx.TentXParameterAdapter;
import com.cylevan.trolmasterapp.adapter.tentx.TentXSetPointAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXHistoryJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.activity.camera.CameraListActivity;
import com.cylevan.trolmasterapp.ui.activity.camera_tc2.CameraTentActivity;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.linechart.TentLineChartMarkView;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * State lives in fields because the network callbacks, the camera session callbacks and the timer
 * all run after the method that started them has returned. tentXJsonBean stays null until the
 * first response (or the demo JSON) is parsed, which is why many click handlers return early.
 */
public class TentActivity extends BaseActivity {
    private RadioButton rb_live;
    private RadioButton rb_parameter;
    private RadioButton rb_setpoint;
    private RadioButton rb_device;
    private FrameLayout layout_live;
    private LinearLayout layout_paremeter;
    private RecyclerView recycler_setpoint;
    private VideoPlayView video_play;//旧摄像头播放直播
    private ThingCameraView video_play_tc2;
    private Button btn_camera;//旧摄像头
    private HorizontalScrollView scrollview;
    private SwipeRefreshLayout refresh_layout;
    private boolean isCompletedDraw = false;//view draw完成标记符
    /**
     * Only initData writes this field, setting it to the cam id of the first bound, online entry.
     * It stays "NoDevice" when no entry qualifies, and that value hides the live tab there.
     * initLink declares its own local of the same name and does not read this field.
     */
    private String deviceId = "NoDevice";//camera的mac
    private ImageButton ib_back;
    private TextView tv_time;
    private RadioGroup rg_tab;
    private TextView tv_contro_name;
    private AnimatorTextView tv_temp_number;
    private TextView tv_temp_unit;
    private AnimatorTextView tv_humid_number;
    private TextView tv_humid_unit;
    private AnimatorTextView tv_co2_number;
    private TextView tv_co2_unit;
    private AnimatorTextView tv_vpd_number;
    private TextView tv_vpd_unit;
    private AnimatorTextView tv_light_number;
    private TextView tv_light_unit;
    private RecyclerView recycler_grid;
    private TentXParameterAdapter tentXParameterAdapter;
    private ImageButton ib_setting;
    private ImageButton ib_alarm;
    private Button btn_view_all;
    private LineChart line_chart;
    private LineChartManager lineChartManager;
    private ConstraintLayout cl_temp;
    private CheckBox cb_temp;
    private TextView tv_max_temp;
    private TextView tv_min_temp;
    private ConstraintLayout cl_humid;
    private CheckBox cb_humid;
    private TextView tv_max_humid;
    private TextView tv_min_humid;
    private ConstraintLayout cl_co2;
    private CheckBox cb_co2;
    private TextView tv_max_co2;
    private TextView tv_min_co2;
    private ConstraintLayout cl_vpd;
    private CheckBox cb_vpd;
    private TextView tv_max_vpd;
    private TextView tv_min_vpd;
    private ConstraintLayout cl_light;
    private CheckBox cb_light;
    private TextView tv_max_light;
    private TextView tv_min_light;
    private ConstraintLayout cl_ph;
    private CheckBox cb_ph;
    private TextView tv_max_ph;
    private TextView tv_min_ph;
    private ConstraintLayout cl_solution_ec;
    private CheckBox cb_solution_ec;
    private TextView tv_max_solution_ec;
    private TextView tv_min_solution_ec;
    private ConstraintLayout cl_solution_temp;
    private CheckBox cb_solution_temp;
    private TextView tv_max_solution_temp;
    private TextView tv_min_solution_temp;
    private ConstraintLayout cl_moist;
    private CheckBox cb_moist;
    private TextView tv_max_moist;
    private TextView tv_min_moist;
    private ConstraintLayout cl_medium_ec;
    private CheckBox cb_medium_ec;
    private TextView tv_max_medium_ec;
    private TextView tv_min_medium_ec;
    private ConstraintLayout cl_medium_temp;
    private CheckBox cb_medium_temp;
    private TextView tv_max_medium_temp;
    private TextView tv_min_medium_temp;
    private ConstraintLayout cl_dli;
    private TentXSetPointAdapter tentXSetPointAdapter;
    private LineDataSet tempLineDataSet;
    private LineDataSet vpdLineDataSet;
    private LineDataSet co2LineDataSet;
    private LineDataSet humidLineDataSet;
    private LineDataSet lightLineDataSet;
    private LineDataSet solutionPHLineDataSet;
    private LineDataSet solutionECLineDataSet;
    private LineDataSet solutionTempLineDataSet;
    private LineDataSet moistLineDataSet;
    private LineDataSet mediumECLineDataSet;
    private LineDataSet mediumTempLineDataSet;
    private TentLineChartMarkView lineChartMarkView;
    private LinearLayout layout_device;
    private TextView tv_title_device_temp;
    private RecyclerView recycler_device_temp;
    private TentDeviceAdapter tempDeviceAdapter;
    private TextView tv_title_device_humid;
    private RecyclerView recycler_device_humid;
    private TentDeviceAdapter humidDeviceAdapter;
    private TextView tv_title_device_co2;
    private RecyclerView recycler_device_co2;
    private TentDeviceAdapter co2DeviceAdapter;
    private TextView tv_title_device_program;
    private RecyclerView recycler_device_program;
    private TentDeviceAdapter programDeviceAdapter;
    private TextView tv_title_device_fans;
    private RecyclerView recycler_device_fans;
    private TentDeviceAdapter fansDeviceAdapter;
    private ConstraintLayout cl_spectrum;
    /**
     * Polls in ten-minute windows: 600 000 ms with a 10 000 ms interval gives about sixty ticks.
     * onFinish does nothing, so polling stops until onResume or a pull-to-refresh cancels and
     * restarts the timer. onStop cancels it outright.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(600000, 10000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Passing false makes the periodic poll refresh readings and devices but never reload
            // the history chart.
            getData(false);
        }

        @Override
        public void onFinish() {

        }
    };
    /**
     * Controller item from the intent extra "ControllerList". Every network request keys on its
     * mac, so onCreate needs it non-null before any other step runs.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;
    /**
     * Latest parsed dashboard response. getData replaces it on every success. setDeviceData
     * removes entries from its device lists in place, so adapter positions index the filtered
     * lists.
     */
    private TentXJsonBean tentXJsonBean;
    /**
     * Read from preferences in initData and handed to MediaControl when the link-handle player
     * requests a link for a camera.
     */
    private String token;
    /**
     * Tracks whether a P2P preview has started, so that onPause only asks to stop a running
     * preview. The startPreview callbacks set it, and onPause clears it without waiting for the
     * stop callback.
     */
    private boolean isPlay;
    /**
     * Created by initTC2Camera for the chosen P2P camera. It stays null when no such camera was
     * chosen or the camera SDK returned no instance, so every use is null-checked.
     */
    private IThingSmartCameraP2P cameraP2P;
    /**
     * Built once in initListener. It is registered on cameraP2P in initTC2Camera and onResume, and
     * removed in onPause and just before an old session is destroyed.
     */
    private AbsP2pCameraListener absP2pCameraListener;
    /**
     * Zero until the uid login callback succeeds; getCameraDevice skips the home lookup while it
     * is zero. The camera list screen also receives it, possibly still 0.
     */
    private long homeId;
    /**
     * Id of the P2P camera, copied from the chosen entry's mac in initLink. connect, the low-power
     * wake and createVideoView all use it.
     */
    private String deviceIdTc2;
    /**
     * Demo mode swaps every network read for embedded JSON. It also skips polling, refresh-rate
     * changes, pull-to-refresh and the reply subscription.
     */
    private boolean isDemo;
    /**
     * Shared progress dialog, shown before the first load, on pull-to-refresh and on a light-mode
     * save. Success in the history request closes it, and so does the subscription path after a
     * save; lambdaError switches it to an error state.
     */
    private LoaddingDialog loaddingDialog;
    private SwitchCompat switch_spectrum;
    private SwitchCompat switch_dli;
    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED. Only the parameter VPD screen is launched through it.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Returning from that screen with this result code checks the device tab, and the tab
            // listener then shows layout_device. Any other result code leaves the tabs as they
            // were.
            if (result.getResultCode() == ActivityResultCode.TENT_PARAMETER_VPD_ACTIVITY) {
                rb_device.setChecked(true);
            }
        }
    });
    /**
     * Computed once from the controller item's control flag and passed to every detail screen; it
     * is not recomputed while this screen stays open.
     */
    private boolean isController;
    /**
     * Parsed once with Boolean.parseBoolean, so any string other than "true" (case-insensitive),
     * including null, counts as false.
     */
    private boolean isConnect;
    /**
     * setLineMode sets this just before it sends a write. The first subscription reply or an
     * immediate request error clears it. A reply closes the dialog and reloads data only while the
     * flag is true.
     */
    private boolean isSave = false;
    /**
     * True only while setDeviceData copies the server's light mode into the two switches. Their
     * listeners still update clickability but do not send the same mode back.
     */
    private boolean isUpdatingMode = false;
    /**
     * Candidate cameras: the controller's own list, with P2P entries from the home appended by
     * getCameraDevice.
     */
    private List<ControllerListJsonBean.ItemsDTO.CamListDTO> camList;
    /**
     * The entry initVideoVisibility picked: the first online entry, which must also be bound when
     * it is not a P2P camera. Null means the live tab stays hidden and initLink starts no stream.
     */
    private ControllerListJsonBean.ItemsDTO.CamListDTO camListDTO;
    /**
     * 12-hour display flag from preferences. Only getData applies it to the timestamp; the demo
     * path shows the raw time.
     */
    private boolean time_format;
    /**
     * One-time guard for sizing the P2P view to 16:9, just as isCompletedDraw guards the
     * link-handle player.
     */
    private boolean isCompletedDrawTC2 = false;

    /**
     * Order matters here. Views must exist before the adapters, adapters before initClick attaches
     * their item listeners, and the chart before any history is drawn. getCameraDevice runs while
     * homeId is still zero, so it only copies the controller's camera list; the login callback
     * below repeats it once a home is known.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = ToolUtils.getIsControl(controllerList.getIsControl());
        isConnect = Boolean.parseBoolean(controllerList.getConnected());

        // The default is false, so a missing preference means 24-hour time.
        time_format = (boolean) SharedPreferencesUtils.getParam(this, "TimeFormat", false);

        initView();
        initRefresh();
        setVideoView();
        initAdapter();
        initLineChart();
        initData();
        initListener();
        initClick();
        getCameraDevice();
        // Picks a camera from the controller's own list right away, so the live tab can appear
        // before the home login finishes.
        initVideoVisibility();


        // In demo mode the tabs and chart are filled directly. setTemp and the other header
        // setters are not called, and the time is shown without the 12-hour conversion.
        if (isDemo) {
            btn_camera.setVisibility(View.INVISIBLE);
            // The fixed demo response is parsed into the same bean type the live path uses, so the
            // adapters and setDeviceData run unchanged on it.
            tentXJsonBean = new Gson().fromJson("{\"statusCode\":200,\"body\":{\"tp_t\":\"F\",\"ec_t\":\"mS/cm\",\"ct_tm\":\"2023-02-28 16:04:54\",\"connected\":\"true\",\"parameter\":{\"ct_tp\":\"77.2\",\"ct_tp_t\":\"0\",\"t_s_d\":\"850\",\"t_s_n\":\"550\",\"ct_hy\":\"47.3\",\"ct_hy_t\":\"0\",\"h_s_d\":\"550\",\"h_s_n\":\"950\",\"ct_co2\":\"719\",\"ct_co2_t\":\"0\",\"ct_lp\":\"5\",\"ct_lp_t\":\"0\",\"ct_vpd\":\"1.68\",\"ctn_ec\":\"1523\",\"ctn_ec_t\":\"1\",\"ctn_ph\":\"8.6\",\"ctn_ph_t\":\"0\",\"ctn_tp\":\"75.9\",\"ctn_tp_t\":\"0\",\"ctm_wc\":\"83\",\"ctm_wc_t\":\"0\",\"ctm_ec\":\"2942\",\"ctm_ec_t\":\"1\",\"ctm_tp\":\"60.3\",\"ctm_tp_t\":\"0\"},\"override_dev\":{\"light\":[{\"st_temp\":\"1000\",\"lp_max\":\"900\",\"di_temp\":\"880\",\"lp\":\"1000\",\"mode\":\"MANUAL\",\"l_mode\":\"LED\",\"sun_time\":\"30\",\"mac\":\"mac\",\"name\":\"L1\",\"groupKey\":\"l\\u00261\",\"on_time\":\"00:00\",\"lppf\":\"460\",\"position\":1,\"off_time\":\"23:59\",\"type\":\"l\"},{\"st_temp\":\"900\",\"lp_max\":\"740\",\"di_temp\":\"850\",\"lp\":\"1000\",\"mode\":\"MANUAL\",\"l_mode\":\"LED\",\"sun_time\":\"0\",\"mac\":\"mac\",\"name\":\"L2\",\"groupKey\":\"l\\u00262\",\"on_time\":\"08:00\",\"lppf\":\"500\",\"position\":2,\"off_time\":\"08:00\",\"type\":\"l\"}],\"temp\":[{\"groupKey\":\"t\\u00261\",\"mode\":\"Heat 0\",\"override\":\"0\",\"status\":\"2\",\"t_1_s\":\"1 0\",\"mac\":\"mac\",\"name\":\"DST\",\"position\":1,\"type\":\"t\"},{\"groupKey\":\"t\\u00262\",\"mode\":\"Cool 0\",\"override\":\"0\",\"status\":\"1\",\"t_2_s\":\"1 0\",\"mac\":\"mac\",\"name\":\"Dst2\",\"position\":2,\"type\":\"t\"}],\"humid\":[{\"groupKey\":\"h\\u00261\",\"mode\":\"Humid 0\",\"override\":\"0\",\"h_1_s\":\"2 0\",\"status\":\"2\",\"mac\":\"mac\",\"name\":\"H1\",\"position\":1,\"type\":\"h\"},{\"groupKey\":\"h\\u00262\",\"h_2_s\":\"2 0\",\"mode\":\"Dehumid 0\",\"override\":\"0\",\"status\":\"1\",\"mac\":\"mac\",\"name\":\"H2\",\"position\":2,\"type\":\"h\"}],\"co2\":[{\"groupKey\":\"c\\u00261\",\"mode\":\"Add 0\",\"override\":\"0\",\"status\":\"2\",\"c_1_s\":\"1 0\",\"mac\":\"mac\",\"name\":\"CO2 1\",\"position\":1,\"type\":\"c\"},{\"groupKey\":\"c\\u00262\",\"mode\":\"Pull 0\",\"override\":\"0\",\"status\":\"1\",\"c_2_s\":\"1 0\",\"mac\":\"mac\",\"name\":\"DSC2\",\"position\":2,\"type\":\"c\"}],\"fans\":[{\"n_min_speed\":\"20\",\"op\":\"24\",\"d_min_speed\":\"24\",\"d_mode\":\"Dehu Priority\",\"n_max_speed\":\"80\",\"status\":\"1\",\"mac\":\"mac\",\"name\":\"Fan 1\",\"groupKey\":\"f\\u00261\",\"override\":\"0\",\"nc_lk\":\"1\",\"dc_lk\":\"0\",\"n_mode\":\"Cool Only\",\"position\":1,\"d_max_speed\":\"100\",\"type\":\"f\"},{\"op\":\"16\",\"dnp\":\"-30\",\"close_d_mode\":\"0\",\"status\":\"1\",\"mac\":\"mac\",\"close_n_mode\":\"1\",\"name\":\"Fan2\",\"nnp\":\"-10\",\"f_2_s\":\"1 9 0\",\"groupKey\":\"f\\u00262\",\"override\":\"0\",\"position\":2,\"type\":\"f\"}],\"program\":[{\"groupKey\":\"p\\u00261\",\"override\":\"0\",\"status\":\"1\",\"mac\":\"mac\",\"name\":\"DSP1\",\"position\":1,\"p_1_s\":\"1 0\",\"type\":\"p\",\"timer\":{\"timer_recycle_on\":\"00:03\",\"timer_recycle_start\":\"20:00\",\"timer_single_schedule_on\":\"08:00\",\"mac\":\"mac\",\"name\":\"DSP1\",\"groupKey\":\"pd\\u00261\\u00261\",\"output\":1,\"timer_mode\":\"1\",\"timer_single_schedule_off\":\"09:00\",\"timer_type\":\"4\",\"timer_multi_schedule\":[{\"on_time\":\"20:00\",\"enable\":\"1\",\"time\":\"20:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"}],\"position\":1,\"timer_recycle_times\":\"0099\",\"timer_recycle_off\":\"00:01\",\"type\":\"pd\"}},{\"groupKey\":\"p\\u00262\",\"override\":\"0\",\"status\":\"2\",\"mac\":\"mac\",\"name\":\"DSP2\",\"p_2_s\":\"1 0\",\"position\":2,\"type\":\"p\",\"timer\":{\"timer_recycle_on\":\"15:00\",\"timer_recycle_start\":\"20:00\",\"timer_single_schedule_on\":\"20:00\",\"mac\":\"mac\",\"groupKey\":\"pd\\u00262\\u00261\",\"output\":1,\"timer_mode\":\"2\",\"timer_single_schedule_off\":\"08:00\",\"timer_type\":\"4\",\"timer_multi_schedule\":[{\"on_time\":\"15:00\",\"enable\":\"1\",\"time\":\"99:00\"},{\"on_time\":\"00:00\",\"enable\":\"1\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"}],\"position\":2,\"timer_recycle_times\":\"0003\",\"timer_recycle_off\":\"01:00\",\"type\":\"pd\"}},{\"groupKey\":\"p\\u00263\",\"override\":\"0\",\"status\":\"1\",\"mac\":\"mac\",\"p_3_s\":\"1 0\",\"name\":\"DSP 3\",\"position\":3,\"type\":\"p\",\"timer\":{\"timer_recycle_on\":\"99:01\",\"timer_recycle_start\":\"20:00\",\"timer_single_schedule_on\":\"20:00\",\"mac\":\"mac\",\"groupKey\":\"pd\\u00263\\u00261\",\"output\":1,\"timer_mode\":\"2\",\"timer_single_schedule_off\":\"08:00\",\"timer_type\":\"4\",\"timer_multi_schedule\":[{\"on_time\":\"20:00\",\"enable\":\"0\",\"time\":\"20:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"}],\"position\":3,\"timer_recycle_times\":\"0000\",\"timer_recycle_off\":\"99:01\",\"type\":\"pd\"}},{\"p_4_s\":\"1 0\",\"groupKey\":\"p\\u00264\",\"override\":\"0\",\"status\":\"1\",\"mac\":\"mac\",\"name\":\"DSP4\",\"position\":4,\"type\":\"p\",\"timer\":{\"timer_recycle_on\":\"15:00\",\"timer_recycle_start\":\"20:00\",\"timer_single_schedule_on\":\"20:00\",\"mac\":\"mac\",\"groupKey\":\"pd\\u00264\\u00261\",\"output\":1,\"timer_mode\":\"0\",\"timer_single_schedule_off\":\"08:00\",\"timer_type\":\"4\",\"timer_multi_schedule\":[{\"on_time\":\"20:00\",\"enable\":\"0\",\"time\":\"20:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"},{\"on_time\":\"00:00\",\"enable\":\"0\",\"time\":\"01:00\"}],\"position\":4,\"timer_recycle_times\":\"0003\",\"timer_recycle_off\":\"01:00\",\"type\":\"pd\"}}],\"wd\":[{\"groupKey\":\"wd\\u00261\",\"mac\":\"mac\",\"mode\":\"3\",\"position\":1,\"type\":\"w\"},{\"groupKey\":\"wd\\u00262\",\"mac\":\"mac\",\"mode\":\"0\",\"position\":2,\"type\":\"w\"}]},\"setpoint\":{\"temperature\":{\"t_s_d\":\"850\",\"t_s_n\":\"550\"},\"humidity\":{\"h_s_d\":\"550\",\"h_s_n\":\"950\"},\"co2\":{\"c_s_d\":\"950\",\"c_s_n\":\"2330\"}}}}", TentXJsonBean.class);
            tv_time.setText(tentXJsonBean.getBody().getCt_tm());
            tentXParameterAdapter.setData(tentXJsonBean);
            tentXSetPointAdapter.setData(tentXJsonBean);
            setDeviceData();
            // The demo branch of getHistoryData ignores these arguments and parses its own
            // embedded history.
            getHistoryData(0, 0, 0);
        } else {
            // The dialog stays up until the history request succeeds, because getData(true) chains
            // into getHistoryData and that success path dismisses it.
            loaddingDialog.show();
            getData(true);

        }

        // Logs in to the home SDK with the fixed first argument "1" and the controller's mac as
        // the next two arguments. The resulting homeId drives P2P camera discovery. onDestroy logs
        // out, so each visit to this screen does one login and one logout.
        ThingHomeSdk.getUserInstance().loginOrRegisterWithUid("1", controllerList.getMac(), controllerList.getMac(), true, new IUidLoginCallback() {
            @Override
            public void onSuccess(User user, long homeId) {
                // Stored for getCameraDevice's home lookup and for the camera list screen opened
                // by btn_camera.
                TentActivity.this.homeId = homeId;
                LogUtil.d("登录成功，用户名：" + user.getUid() + ";homeId = " + homeId);
                if (!isDemo) {
                    // Discovery is retried only when no camera was chosen from the controller's
                    // own list. A camera that is already chosen keeps playing and is not replaced.
                    if (camListDTO == null) {
                        // Posted to the UI thread because getCameraDevice leads to
                        // initVideoVisibility and initLink, which change view visibility and
                        // checked state.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getCameraDevice();
                            }
                        });

                    }
                }
            }

            @Override
            public void onError(String code, String error) {
                LogUtil.d("登录失败 ： code: " + code + "error:" + error);
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        if (!isDemo) {
            // Restarts the chosen camera's stream each time the screen becomes visible, then asks
            // the backend for 10-second updates. onStop sets the interval back to 300.
            initLink();
            setRefresh(true);
        }

    }

    /**
     * Re-arms the three live feeds that onPause stopped: the reply subscription, the polling timer
     * and the P2P preview.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isDemo) {
            // Replies for this mac arrive here and are ignored unless a light-mode write is
            // pending.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // The flag is cleared before the UI work is posted, so a second reply for the
                    // same write does nothing.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // stopCountDown receives true only when the reply's tReply equals
                                // "1"; every other reply value ends the countdown as failed.
                                loaddingDialog.stopCountDown(response.getData().getTReply().equals("1"));
                                // Keeps the result on screen for 2000 ms, then closes the dialog
                                // and reloads the readings with getData(false), which leaves the
                                // history untouched.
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
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
            // Cancelling before start restarts the ten-minute polling window from now instead of
            // continuing an old one.
            countDownTimer.cancel();
            countDownTimer.start();
        }
        // The P2P view is resumed even when no P2P camera exists, matching the unconditional
        // onPause call on it.
        video_play_tc2.onResume();
        if (cameraP2P != null) {
            // Re-registered because onPause removed it. The session is then rebound to the widget
            // before any preview starts.
            cameraP2P.registerP2PCameraListener(absP2pCameraListener);
            cameraP2P.generateCameraView(video_play_tc2);
            // A session that is still connecting only needs its preview restarted. Otherwise the
            // camera is reconnected first. startPreview gets the value 4 here, as in every preview
            // request in this activity.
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
                // A low-power camera is woken before connect. A successful connect starts the
                // preview; a failed connect is only logged, and isPlay keeps its last value.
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
     * Stops everything onResume started: the link-handle player, the subscription, the P2P view,
     * any running preview, the listener and the connection.
     */
    @Override
    public void onPause() {
        super.onPause();
        video_play.playVideoStop();//停止摄像头播放
        // Cancelled here and created again in onResume, so every resume starts a fresh
        // subscription for this mac.
        SubscriptionUtil.getInstance().cancelSubscription();
        video_play_tc2.onPause();
        if (cameraP2P != null) {
            // Only a preview that started is stopped. isPlay is cleared at once rather than in the
            // stop callback.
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
            // The listener is removed before disconnect so its session-status handler, which
            // reconnects whenever the session is not connecting, is not called while the session
            // closes.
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
        if (!isDemo) {
            // Tells the backend to fall back to a 300-second update interval, and stops polling
            // while the screen is hidden; demo mode has neither.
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
        if (cameraP2P != null) {
            // Releases the P2P session for good. The logout below pairs with the login started in
            // onCreate.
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
     * Binds every view id from activity_tent; every later init method assumes these fields are
     * set. ib_zoom is assigned here even though its field is declared further down the class.
     */
    private void initView() {
        refresh_layout = findViewById(R.id.refresh_layout);
        ib_back = findViewById(R.id.ib_back);
        tv_contro_name = findViewById(R.id.tv_contro_name);
        ib_setting = findViewById(R.id.ib_setting);
        ib_alarm = findViewById(R.id.ib_alarm);
        btn_camera = findViewById(R.id.btn_camera);
        tv_time = findViewById(R.id.tv_time);
        rg_tab = findViewById(R.id.rg_tab);
        rb_live = findViewById(R.id.rb_live);
        rb_parameter = findViewById(R.id.rb_parameter);
        rb_setpoint = findViewById(R.id.rb_setpoint);
        rb_device = findViewById(R.id.rb_device);
        layout_live = findViewById(R.id.layout_live);
        scrollview = findViewById(R.id.scrollview);
        video_play = findViewById(R.id.video_play);
        video_play_tc2 = findViewById(R.id.video_play_tc2);
        tv_temp_number = findViewById(R.id.tv_temp_number);
        tv_temp_unit = findViewById(R.id.tv_temp_unit);
        tv_humid_number = findViewById(R.id.tv_humid_number);
        tv_humid_unit = findViewById(R.id.tv_humid_unit);
        tv_co2_number = findViewById(R.id.tv_co2_number);
        tv_co2_unit = findViewById(R.id.tv_co2_unit);
        tv_vpd_number = findViewById(R.id.tv_vpd_number);
        tv_vpd_unit = findViewById(R.id.tv_vpd_unit);
        tv_light_number = findViewById(R.id.tv_light_number);
        tv_light_unit = findViewById(R.id.tv_light_unit);
        ib_zoom = findViewById(R.id.ib_zoom);
        layout_paremeter = findViewById(R.id.layout_paremeter);
        recycler_grid = findViewById(R.id.recycler_grid);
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
        recycler_setpoint = findViewById(R.id.recycler_setpoint);
        layout_device = findViewById(R.id.layout_device);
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

        // Created here so that onCreate, the refresh listener and setLineMode can all show the
        // same dialog.
        loaddingDialog = new LoaddingDialog(this);


    }

    private void initRefresh() {
        // Demo mode turns pull-to-refresh off entirely, so the listener below is never installed
        // there.
        if (isDemo) {
            refresh_layout.setEnabled(false);
        } else {
            // A pull shows the dialog, requests 10-second updates, restarts the polling window,
            // and reloads both the readings and the history through getData(true).
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loaddingDialog.show();
                    setRefresh(true);
                    if (!isDemo) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer.start();
                        }
                    }
                    getData(true);
                }
            });
        }

    }

    /**
     * Sizes both players to 16:9 from their measured height once layout has run, and centres the
     * horizontal scroll view once. Each listener removes itself after its first useful pass.
     */
    private void setVideoView() {
        video_play.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout callbacks can fire before measurement, while the height is still 0, and
                // again after setLayoutParams starts a new pass. The flag makes the sizing happen
                // only once.
                if (video_play.getMeasuredHeight() > 0 && !isCompletedDraw) {
                    isCompletedDraw = true;
                    //按16:9设置播放器宽高
                    int videoHeight = video_play.getMeasuredHeight();

                    ViewGroup.LayoutParams videoParams = video_play.getLayoutParams();
                    // Integer division rounds the width down. A height of 405 gives 405 / 9 = 45
                    // and a width of 720, while a height of 400 gives 44 × 16 = 704.
                    videoParams.width = (videoHeight / 9) * 16;   // 新控件的布局高宽
                    videoParams.height = videoHeight;  // 新控件的布局高宽


                    LogUtil.d("width" + videoParams.width + "height" + videoParams.height);
                    video_play.setLayoutParams(videoParams);
                    //设置完宽高以后移除监听
                    video_play.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                }
            }
        });
        //TC2视频设置
        video_play_tc2.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (video_play_tc2.getMeasuredHeight() > 0 && !isCompletedDrawTC2) {
                    isCompletedDrawTC2 = true;

                    int videoHeight = video_play_tc2.getMeasuredHeight();
                    ViewGroup.LayoutParams videoParams = video_play_tc2.getLayoutParams();

                    videoParams.width = (videoHeight / 9) * 16;   // 新控件的布局高宽
                    videoParams.height = videoHeight;  // 新控件的布局高宽

                    LogUtil.d("measuredHeight" + videoHeight + "width" + videoParams.width + "height" + videoParams.height);
                    video_play_tc2.setLayoutParams(videoParams);
                    //设置完宽高以后移除监听
                    video_play_tc2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        //横向滚动到中间位置
        scrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The child's width minus the scroll view's right edge is the overflow, and half
                // of it centres the content: 1600 and 1080 give a scroll of 260 pixels. getRight
                // is measured within the parent, so it equals the view's width only when the view
                // starts at 0.
                int view1Width = scrollview.getChildAt(0).getWidth();
                int view2Width = scrollview.getRight();
                scrollview.scrollTo((view1Width - view2Width) / 2, 0);
                scrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Each RecyclerView gets its own adapter and layout manager: two columns for parameters, a
     * plain vertical list for setpoints, and four columns for each device group. The adapters must
     * exist before initClick attaches their item listeners.
     */
    private void initAdapter() {
        //环境参数
        tentXParameterAdapter = new TentXParameterAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler_grid.setLayoutManager(gridLayoutManager);
        recycler_grid.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        // Nested scrolling is off so the grid moves with the surrounding layout instead of
        // scrolling on its own.
        recycler_grid.setNestedScrollingEnabled(false);
        recycler_grid.setAdapter(tentXParameterAdapter);

        //激活点
        tentXSetPointAdapter = new TentXSetPointAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_setpoint.setLayoutManager(linearLayoutManager);
        recycler_setpoint.addItemDecoration(new SpaceItemDecoration(15));
        recycler_setpoint.setAdapter(tentXSetPointAdapter);

        //温度设备
        tempDeviceAdapter = new TentDeviceAdapter(this);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        recycler_device_temp.setLayoutManager(gridLayoutManager1);
        recycler_device_temp.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_device_temp.setAdapter(tempDeviceAdapter);
        //湿度设备
        humidDeviceAdapter = new TentDeviceAdapter(this);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 4);
        recycler_device_humid.setLayoutManager(gridLayoutManager2);
        recycler_device_humid.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_device_humid.setAdapter(humidDeviceAdapter);
        //二氧化碳设备
        co2DeviceAdapter = new TentDeviceAdapter(this);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 4);
        recycler_device_co2.setLayoutManager(gridLayoutManager3);
        recycler_device_co2.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_device_co2.setAdapter(co2DeviceAdapter);
        //排程设备
        programDeviceAdapter = new TentDeviceAdapter(this);
        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(this, 4);
        recycler_device_program.setLayoutManager(gridLayoutManager4);
        recycler_device_program.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_device_program.setAdapter(programDeviceAdapter);
        //风扇设备
        fansDeviceAdapter = new TentDeviceAdapter(this);
        GridLayoutManager gridLayoutManager5 = new GridLayoutManager(this, 4);
        recycler_device_fans.setLayoutManager(gridLayoutManager5);
        recycler_device_fans.addItemDecoration(new SpaceItemDecoration(4, 20, false, true));
        recycler_device_fans.setAdapter(fansDeviceAdapter);
    }

    /**
     * createLineData runs before any addLine call. The mark view returned here is the one that the
     * chart-row clicks and getHistoryData show and hide by label.
     */
    private void initLineChart() {
        lineChartManager = new LineChartManager(this, line_chart);
        lineChartManager.initLineChart();
        lineChartMarkView = lineChartManager.initTentMarkView();
        lineChartManager.createLineData();
    }

    private void initData() {
        // Defaults to an empty string when no token has been stored.
        token = (String) SharedPreferencesUtils.getParam(this, "Token", "");
        tv_contro_name.setText(controllerList.getRoom());
        // Only the first space-separated word of getD_n is passed on, so "a b" yields "a". A value
        // with no space is passed whole.
        tentXParameterAdapter.setDayOrNight(controllerList.getD_n().split(" ")[0]);
        List<ControllerListJsonBean.ItemsDTO.CamListDTO> camList = controllerList.getCamList();
        if (camList != null && camList.size() != 0) {
            for (int i = 0; i < camList.size(); i++) {
                // An entry qualifies only when its bind status is the string "true" and its device
                // status is "1", and the first qualifying entry wins.
                if (camList.get(i).getBindStatus().equals("true") && camList.get(i).getDevice_status().equals("1")) {
                    deviceId = camList.get(i).getCam();
                    break;
                }
            }
        }
        // The live tab is hidden when nothing qualified. initVideoVisibility recomputes this later
        // with a test that also accepts P2P entries.
        if (camList == null || camList.size() == 0 || deviceId.equals("NoDevice")) {
            rb_live.setVisibility(View.GONE);
        } else {
            rb_live.setVisibility(View.VISIBLE);
            rb_live.setChecked(true);
        }


        // initClick has not yet installed the tab listener, so this chain applies the same
        // tab-to-layout mapping by hand for whichever tab is checked. Checking rb_live above
        // unchecks the other tabs in the group, so the live branch is the one that applies then.
        // If no tab is checked, no layout changes.
        if (rb_parameter.isChecked()) {
            rb_parameter.setChecked(true);
            layout_paremeter.setVisibility(View.VISIBLE);
            recycler_setpoint.setVisibility(View.GONE);
            layout_device.setVisibility(View.GONE);
            layout_live.setVisibility(View.GONE);
        } else if (rb_setpoint.isChecked()) {
            rb_setpoint.setChecked(true);
            layout_paremeter.setVisibility(View.GONE);
            recycler_setpoint.setVisibility(View.VISIBLE);
            layout_device.setVisibility(View.GONE);
            layout_live.setVisibility(View.GONE);
        } else if (rb_device.isChecked()) {
            rb_device.setChecked(true);
            layout_paremeter.setVisibility(View.GONE);
            recycler_setpoint.setVisibility(View.GONE);
            layout_device.setVisibility(View.VISIBLE);
            layout_live.setVisibility(View.GONE);
        } else if (rb_live.isChecked()) {
            rb_live.setChecked(true);
            layout_paremeter.setVisibility(View.GONE);
            recycler_setpoint.setVisibility(View.GONE);
            layout_device.setVisibility(View.GONE);
            layout_live.setVisibility(View.VISIBLE);
        }
    }

    private void initListener() {
        absP2pCameraListener = new AbsP2pCameraListener() {
            @Override
            public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
                super.onSessionStatusChanged(camera, sessionId, sessionStatus);
                LogUtil.e("sessionStatus = " + sessionStatus);
                // Reconnects only when the session is no longer connecting, then restarts the
                // preview. A failed reconnect ends in the empty onFailure, and the next status
                // change triggers another attempt.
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
     * Attaches every click and change listener. Handlers that read tentXJsonBean return early
     * while it is null. The device-grid handlers skip that check because their adapters only
     * receive items through setDeviceData, which runs after a response exists.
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
                // Nothing opens until a response exists, because the settings screen is handed the
                // whole bean along with the controller flags.
                if (tentXJsonBean == null) return;
                Intent intent = new Intent(TentActivity.this, TentSettingActivity.class);
                intent.putExtra("TentXJsonBean", tentXJsonBean);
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
                Intent intent = new Intent(TentActivity.this, TentAlarmActivity.class);
                intent.putExtra("ControllerList", controllerList);
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
        });

        //旧版直播页的摄像头选择按钮
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tentXJsonBean == null) return;
                Intent intent = new Intent(TentActivity.this, CameraListActivity.class);
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("Role", controllerList.getRole());
                intent.putExtra("model", "Tent-X");
                // Only the body of the response is passed, with homeId alongside it; homeId is
                // still 0 if the login has not succeeded.
                intent.putExtra("TentXJsonBean", tentXJsonBean.getBody());
                intent.putExtra("homeId", homeId);
                startActivity(intent);
            }
        });

        rg_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab id maps to one of the four content views, which becomes VISIBLE while
                // the other three go GONE. Any other id changes nothing.
                switch (checkedId) {
                    case R.id.rb_parameter:
                        layout_live.setVisibility(View.GONE);
                        layout_paremeter.setVisibility(View.VISIBLE);
                        recycler_setpoint.setVisibility(View.GONE);
                        layout_device.setVisibility(View.GONE);
                        break;
                    case R.id.rb_setpoint:
                        layout_live.setVisibility(View.GONE);
                        layout_paremeter.setVisibility(View.GONE);
                        recycler_setpoint.setVisibility(View.VISIBLE);
                        layout_device.setVisibility(View.GONE);
                        break;
                    case R.id.rb_device:
                        layout_live.setVisibility(View.GONE);
                        layout_paremeter.setVisibility(View.GONE);
                        recycler_setpoint.setVisibility(View.GONE);
                        layout_device.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_live:
                        layout_live.setVisibility(View.VISIBLE);
                        layout_paremeter.setVisibility(View.GONE);
                        recycler_setpoint.setVisibility(View.GONE);
                        layout_device.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
            }
        });
        ib_zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tentXJsonBean == null) return;
                //全屏页
                Intent intent;
                // The TC2 flag picks the full-screen activity imported from the camera_tc2
                // package. Otherwise the same-named class from the camera package is written out
                // in full to avoid the name clash. camListDTO is read without a null check, so
                // this path has a chosen camera as its precondition.
                if (camListDTO.getTC2() != null && camListDTO.getTC2()) {
                    intent = new Intent(TentActivity.this, CameraTentActivity.class);
                } else {
                    intent = new Intent(TentActivity.this, com.cylevan.trolmasterapp.ui.activity.camera.CameraTentActivity.class);

                }
                // deviceIdTc2 is passed to both screens, but it is only set when the chosen camera
                // is a P2P one.
                intent.putExtra("deviceId", deviceIdTc2);
                intent.putExtra("data", tentXJsonBean.getBody());
                intent.putExtra("ControllerList", controllerList);
                startActivity(intent);
            }
        });

        // The history screen gets the mac plus the temperature and EC units from the latest
        // response.
        btn_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tentXJsonBean == null) return;
                Intent intent = new Intent(TentActivity.this, TentHistoryActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("tp_unit", tentXJsonBean.getBody().getTp_t());
                intent.putExtra("ec_unit", tentXJsonBean.getBody().getEc_t());
                intent.putExtra("isDemo", isDemo);
                startActivity(intent);
            }
        });

        // Each chart row toggles one series. The checkbox state decides whether the line is
        // removed or re-added with its colour and fill drawable. The mark view's item with the
        // same label is hidden or shown to match, so these label strings must equal the ones
        // getHistoryData uses when it resets visibility.
        cl_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


        tentXSetPointAdapter.setOnItemClickListener(new TentXSetPointAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (tentXJsonBean == null) return;
                Intent intent = new Intent(TentActivity.this, TentSetpointActivity.class);
                // Every setpoint row opens the same screen with the whole setpoint object; the
                // clicked position is not used.
                intent.putExtra("data", tentXJsonBean.getBody().getSetpoint());
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("tp_unit", tentXJsonBean.getBody().getTp_t());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });
        // This row needs only the mac, so unlike the spectrum row it does not wait for a response.
        cl_dli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TentActivity.this, TentLineControlActivity.class);
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);

            }
        });
        switch_dli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The two switches act like a radio pair. The checked one is made unclickable so
                // it cannot be turned off by tapping it, and the other is unchecked and made
                // clickable. Unchecking fires this listener with false, which does nothing.
                if (isChecked) {
                    switch_dli.setClickable(false);
                    switch_spectrum.setChecked(false);
                    switch_spectrum.setClickable(true);
                    // Only a change the user makes is written back; setDeviceData raises
                    // isUpdatingMode while it copies the server's mode into the switches.
                    if (!isUpdatingMode) {
                        setLineMode();
                    }
                }
            }
        });
        cl_spectrum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tentXJsonBean == null) return;
                Intent intent = new Intent(TentActivity.this, TentSpectrumControlActivity.class);
                intent.putExtra("Mac", controllerList.getMac());
                intent.putExtra("unit", tentXJsonBean.getBody().getTp_t());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });
        // Mirror of the DLI switch listener with the two switches' roles swapped.
        switch_spectrum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switch_dli.setClickable(true);
                    switch_dli.setChecked(false);
                    switch_spectrum.setClickable(false);
                    if (!isUpdatingMode) {
                        setLineMode();
                    }
                }
            }
        });

        tempDeviceAdapter.setOnItemClickListener(new TentDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // NO_POSITION is what a holder reports once it is no longer bound. Any other
                // position indexes the temp list after setDeviceData dropped the entries with
                // status "0".
                if (position != RecyclerView.NO_POSITION) {
                    Intent intent;
                    // The temp device's mode string picks the screen. A mode with a "/" and a
                    // space opens TentTempACCActivity, a "/" without a space opens
                    // TentTempARS2Activity, and anything else opens TentTempActivity. The demo
                    // mode "Heat 0" has no "/", so it opens TentTempActivity.
                    if (tentXJsonBean.getBody().getOverride_dev().getTemp().get(position).getMode().contains("/")) {
                        if (tentXJsonBean.getBody().getOverride_dev().getTemp().get(position).getMode().contains(" ")) {
                            intent = new Intent(TentActivity.this, TentTempACCActivity.class);
                        } else {
                            intent = new Intent(TentActivity.this, TentTempARS2Activity.class);
                        }

                    } else {
                        intent = new Intent(TentActivity.this, TentTempActivity.class);
                    }

                    intent.putExtra("data", tentXJsonBean.getBody().getOverride_dev().getTemp().get(position));
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("isController", isController);
                    intent.putExtra("isConnect", isConnect);
                    startActivity(intent);
                }
            }
        });
        humidDeviceAdapter.setOnItemClickListener(new TentDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (position != RecyclerView.NO_POSITION) {
                    Intent intent = new Intent(TentActivity.this, TentHumidActivity.class);
                    intent.putExtra("data", tentXJsonBean.getBody().getOverride_dev().getHumid().get(position));
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("isController", isController);
                    intent.putExtra("isConnect", isConnect);
                    startActivity(intent);
                }
            }
        });
        co2DeviceAdapter.setOnItemClickListener(new TentDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (position != RecyclerView.NO_POSITION) {
                    Intent intent = new Intent(TentActivity.this, TentCO2Activity.class);
                    intent.putExtra("data", tentXJsonBean.getBody().getOverride_dev().getCo2().get(position));
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("isController", isController);
                    intent.putExtra("isConnect", isConnect);
                    startActivity(intent);
                }
            }
        });
        programDeviceAdapter.setOnItemClickListener(new TentDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (position != RecyclerView.NO_POSITION) {
                    Intent intent = new Intent(TentActivity.this, TentProgramActivity.class);
                    intent.putExtra("data", tentXJsonBean.getBody().getOverride_dev().getProgram().get(position));
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("isController", isController);
                    intent.putExtra("isConnect", isConnect);
                    startActivity(intent);
                }
            }
        });
        fansDeviceAdapter.setOnItemClickListener(new TentDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (position != RecyclerView.NO_POSITION) {
                    Intent intent = new Intent(TentActivity.this, TentFansActivity.class);
                    intent.putExtra("data", tentXJsonBean.getBody().getOverride_dev().getFans().get(position));
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("isController", isController);
                    intent.putExtra("isConnect", isConnect);
                    // Fans also receive f_md, the same value setDeviceData used to choose which
                    // fan positions to show.
                    intent.putExtra("f_md", tentXJsonBean.getBody().getF_md());
                    startActivity(intent);
                }
            }
        });
        tentXParameterAdapter.setOnItemClickListener(new TentXParameterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (tentXJsonBean == null) return;
                // Only a click on the item root at position 3 is handled. It opens
                // TentParameterVPDActivity through the result launcher, so a matching result code
                // on return can switch to the device tab.
                if (v.getId() == R.id.recycler_item) {
                    if (position == 3) {
                        Intent intent = new Intent(TentActivity.this, TentParameterVPDActivity.class);
                        intent.putExtra("data", tentXJsonBean.getBody().getParameter());
                        intent.putExtra("tp_unit", tentXJsonBean.getBody().getTp_t());
                        intentActivityResultLauncher.launch(intent);
                    }
                }


            }
        });
    }

    //获取TC2摄像头列表并加入摄像头列表
    private void getCameraDevice() {
        // Starts from the controller's own camera list on every call; P2P devices from the home
        // are appended to it below.
        camList = controllerList.getCamList();

        // homeId is zero before the login callback, so the first call, from onCreate, does no
        // lookup.
        if (homeId != 0) {
            ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    List<ControllerListJsonBean.ItemsDTO.CamListDTO> tc2List = new ArrayList<>();
                    // Every device in the home becomes a camera entry. Its device id goes into
                    // mac, its online flag becomes status "1" or "0", and the TC2 flag marks it as
                    // a P2P camera. Bind status is never set on these entries, which is why
                    // initVideoVisibility checks only status for them.
                    for (DeviceBean deviceBean : bean.getDeviceList()) {
                        ControllerListJsonBean.ItemsDTO.CamListDTO camListDTO = new ControllerListJsonBean.ItemsDTO.CamListDTO();
                        camListDTO.setMac(deviceBean.getDevId());
                        camListDTO.setTitle(deviceBean.getName());
                        camListDTO.setDevice_status(deviceBean.getIsOnline() ? "1" : "0");
                        camListDTO.setTC2(true);
                        tc2List.add(camListDTO);
                    }
                    if (camList == null) {
                        camList = new ArrayList<>();
                    }
                    // Appended after the controller's own entries, so an online, bound controller
                    // camera still wins over any home device in initVideoVisibility's in-order
                    // search.
                    camList.addAll(tc2List);
                    // Re-picks a camera and starts its stream now that the home devices are known.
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
     * Walks camList in order and keeps the first online entry. P2P entries need only status "1";
     * other entries also need bind status "true". camListDTO is not reset first, so an earlier
     * choice survives a pass that finds nothing.
     */
    private void initVideoVisibility() {
        if (camList != null && !camList.isEmpty()) {
            for (int i = 0; i < camList.size(); i++) {
                if (camList.get(i).getTC2() != null && camList.get(i).getTC2()) {
                    if (camList.get(i).getDevice_status().equals("1")) {
                        camListDTO = camList.get(i);
                        break;
                    }
                } else if (camList.get(i).getBindStatus().equals("true") && camList.get(i).getDevice_status().equals("1")) {
                    camListDTO = camList.get(i);
                    break;
                }
            }
        }
        // Checking rb_live fires the tab listener, which shows layout_live and hides the other
        // tabs' views.
        if (camListDTO != null) {
            rb_live.setVisibility(View.VISIBLE);
            rb_live.setChecked(true);
        } else {
            rb_live.setVisibility(View.GONE);
        }

    }


    /**
     * Assigned in initView along with the other views; its click opens a full-screen camera
     * activity.
     */
    private ImageButton ib_zoom;

    /**
     * Picks one of two players for camListDTO. A P2P camera shows video_play_tc2 and goes through
     * initTC2Camera. Any other camera shows video_play, gets a link handle from MediaControl, and
     * plays over P2P once the handle arrives. With no chosen camera, nothing happens.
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


                // This local shadows the deviceId field and takes the entry's cam id rather than
                // its mac.
                String deviceId = camListDTO.getCam();
                // The token read in initData goes with the request. A failure is only logged,
                // which leaves the player empty.
                MediaControl.getInstance().getLinkHandler(deviceId, token, false, new ValueCallBack<LinkInfo>() {
                    @Override
                    public void success(LinkInfo linkInfo) {
                        LogUtil.d("link success : " + linkInfo.getLinkHandler());
                        video_play.setZoom(false);//关闭摄像头缩放功能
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
     * Replaces any existing session: the listener is removed and the old P2P object destroyed
     * before a new one is created for deviceIdTc2. If the camera SDK returns no instance,
     * cameraP2P keeps whatever it already held, possibly null.
     */
    private void initTC2Camera() {
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            if (cameraP2P != null) {
                cameraP2P.removeOnP2PCameraListener(absP2pCameraListener);
                cameraP2P.destroyP2P();
            }
            cameraP2P = cameraInstance.createCameraP2P(deviceIdTc2);
        }
        // When the widget reports its native view created, the session is bound to that view.
        // generateCameraView is also called directly on the widget below.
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
            // Same sequence as onResume: reuse a session that is still connecting, otherwise wake
            // a low-power camera and connect before starting the preview.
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
                        LogUtil.e("start preview onFailure, errCode: $errCode");
                    }
                });
            }
        }
    }

    /**
     * Asks the backend through update_iot_db how often the controller should report: "10" seconds
     * while the screen is visible or refreshing, "300" otherwise. The reply is only logged, and
     * only when the 10-second request succeeds.
     */
    private void setRefresh(boolean flag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        if (flag) {
            map.put("update_seconds", "10");
        } else {
            map.put("update_seconds", "300");
        }
        LogUtil.d(map.toString());
        LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String json) {
                if (flag && !json.startsWith("LambdaUtilsError:")) {
                    LogUtil.d(json);
                }
            }
        });
    }

    /**
     * Fetches the dashboard for this mac and, on success, refreshes everything that reads
     * tentXJsonBean. isTiming true, used for the first load and pull-to-refresh, also reloads the
     * history chart for a window ending now; the ten-second poll passes false.
     */
    private void getData(boolean isTiming) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        // The platform tag has the form Android_<release>_<brand>_<model>_V<version name>.
        // setLineMode and the history request build it the same way.
        map.put("platform", "Android" + "_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(this));
        map.put("func", "tentx_general");
        map.put("direct", "2");
        LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String json) {
                // Errors come back as a string starting with "LambdaUtilsError:" rather than as an
                // exception. The spinner stops and the dialog switches to its error state.
                if (json.startsWith("LambdaUtilsError:")) {
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                    loaddingDialog.lambdaError();
                } else {
                    // A new bean replaces the old one on every success, so setDeviceData filters
                    // fresh lists each time.
                    tentXJsonBean = new Gson().fromJson(json, TentXJsonBean.class);
                    if (time_format) {
                        tv_time.setText(TimeUtil.convert24To12(tentXJsonBean.getBody().getCt_tm()));
                    } else {
                        tv_time.setText(tentXJsonBean.getBody().getCt_tm());
                    }
                    // The header readings are set from the parameter block before the adapters
                    // receive the same bean.
                    setTemp();
                    setHumid();
                    setCO2();
                    setVPD();
                    setLight();

                    tentXParameterAdapter.setData(tentXJsonBean);
                    tentXSetPointAdapter.setData(tentXJsonBean);
                    setDeviceData();
                    if (refresh_layout.isRefreshing()) {
                        refresh_layout.setRefreshing(false);
                    }
                    if (isTiming) {
                        // The history window ends now: 5 goes to TimeUtil as the time type for the
                        // start, and 0 is sent as the period.
                        getHistoryData(TimeUtil.getCurrentMillis(), 5, 0);
                    }
                }
            }
        });

    }

    /**
     * Applies the response's device section: first the light-mode switches, then the per-group
     * grids. It edits tentXJsonBean's lists in place, so the item-click handlers and the adapters
     * work from the same filtered lists.
     */
    private void setDeviceData() {
        // The spectrum row shows only when there are more than two lights. The demo data has two,
        // so the row is INVISIBLE there and still keeps its space.
        if (tentXJsonBean.getBody().getOverride_dev().getLight().size() > 2) {
            cl_spectrum.setVisibility(View.VISIBLE);
        } else {
            cl_spectrum.setVisibility(View.INVISIBLE);
        }
        // Raised while the switches are set from data, so their listeners skip setLineMode.
        isUpdatingMode = true;
        if (tentXJsonBean.getBody().getL_md() == null) {
            switch_dli.setChecked(false);
            switch_spectrum.setChecked(false);
        } else {
            String l_md = tentXJsonBean.getBody().getL_md();
            // "0" checks DLI and "5" checks spectrum. Any other value leaves both switches as they
            // were, while a null mode unchecks both.
            switch (l_md) {
                case "0":   //DLI
                    switch_dli.setChecked(true);
                    switch_spectrum.setChecked(false);
                    break;
                case "5":   //Spectrum
                    switch_dli.setChecked(false);
                    switch_spectrum.setChecked(true);
                    break;
            }
        }
        isUpdatingMode = false;
        // Removing through the iterator avoids a ConcurrentModificationException. Temp, humid, co2
        // and program entries with status "0" are dropped; fans are filtered separately below, by
        // position instead of status.
        for (ListIterator<TentXJsonBean.BodyDTO.OverrideDevDTO.TempDTO> it = tentXJsonBean.getBody().getOverride_dev().getTemp().listIterator(); it.hasNext(); ) {
            TentXJsonBean.BodyDTO.OverrideDevDTO.TempDTO tempDTO = it.next();
            if (tempDTO.getStatus().equals("0")) {
                it.remove();
            }
        }
        for (ListIterator<TentXJsonBean.BodyDTO.OverrideDevDTO.HumidDTO> it = tentXJsonBean.getBody().getOverride_dev().getHumid().listIterator(); it.hasNext(); ) {
            TentXJsonBean.BodyDTO.OverrideDevDTO.HumidDTO humidDTO = it.next();
            if (humidDTO.getStatus().equals("0")) {
                it.remove();
            }
        }
        for (ListIterator<TentXJsonBean.BodyDTO.OverrideDevDTO.Co2DTO> it = tentXJsonBean.getBody().getOverride_dev().getCo2().listIterator(); it.hasNext(); ) {
            TentXJsonBean.BodyDTO.OverrideDevDTO.Co2DTO co2DTO = it.next();
            if (co2DTO.getStatus().equals("0")) {
                it.remove();
            }
        }
        for (ListIterator<TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO> it = tentXJsonBean.getBody().getOverride_dev().getProgram().listIterator(); it.hasNext(); ) {
            TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO programDTO = it.next();
            if (programDTO.getStatus().equals("0")) {
                it.remove();
            }
        }
        List<TentXJsonBean.BodyDTO.OverrideDevDTO.TempDTO> tempList = tentXJsonBean.getBody().getOverride_dev().getTemp();
        List<TentXJsonBean.BodyDTO.OverrideDevDTO.HumidDTO> humidList = tentXJsonBean.getBody().getOverride_dev().getHumid();
        List<TentXJsonBean.BodyDTO.OverrideDevDTO.Co2DTO> co2List = tentXJsonBean.getBody().getOverride_dev().getCo2();
        List<TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO> programList = tentXJsonBean.getBody().getOverride_dev().getProgram();
        List<TentXJsonBean.BodyDTO.OverrideDevDTO.FansDTO> fansList = tentXJsonBean.getBody().getOverride_dev().getFans();

        // Each group's title and grid appear only when its filtered list is non-empty. The
        // adapters receive the whole override section plus a group key, not the list itself.
        if (tempList.size() != 0) {
            tv_title_device_temp.setVisibility(View.VISIBLE);
            recycler_device_temp.setVisibility(View.VISIBLE);
            tempDeviceAdapter.setList(tentXJsonBean.getBody().getOverride_dev(), "temp");
        } else {
            tv_title_device_temp.setVisibility(View.GONE);
            recycler_device_temp.setVisibility(View.GONE);
        }
        if (humidList.size() != 0) {
            tv_title_device_humid.setVisibility(View.VISIBLE);
            recycler_device_humid.setVisibility(View.VISIBLE);
            humidDeviceAdapter.setList(tentXJsonBean.getBody().getOverride_dev(), "humid");
        } else {
            tv_title_device_humid.setVisibility(View.GONE);
            recycler_device_humid.setVisibility(View.GONE);
        }
        if (co2List.size() != 0) {
            tv_title_device_co2.setVisibility(View.VISIBLE);
            recycler_device_co2.setVisibility(View.VISIBLE);
            co2DeviceAdapter.setList(tentXJsonBean.getBody().getOverride_dev(), "co2");
        } else {
            tv_title_device_co2.setVisibility(View.GONE);
            recycler_device_co2.setVisibility(View.GONE);
        }
        if (programList.size() != 0) {
            tv_title_device_program.setVisibility(View.VISIBLE);
            recycler_device_program.setVisibility(View.VISIBLE);
            programDeviceAdapter.setList(tentXJsonBean.getBody().getOverride_dev(), "program");
        } else {
            tv_title_device_program.setVisibility(View.GONE);
            recycler_device_program.setVisibility(View.GONE);
        }
        // Emptiness is checked before the position filter below runs, so a fan list that loses
        // every entry still shows its title and an empty grid.
        if (fansList.size() != 0) {
            tv_title_device_fans.setVisibility(View.VISIBLE);
            recycler_device_fans.setVisibility(View.VISIBLE);
            for (Iterator<TentXJsonBean.BodyDTO.OverrideDevDTO.FansDTO> it = fansList.iterator(); it.hasNext(); ) {
                TentXJsonBean.BodyDTO.OverrideDevDTO.FansDTO fansDTO = it.next();
                // When f_md is "0", only fans at position 0 are kept. Any other value, including
                // null, keeps every fan except position 0. The demo has no f_md and its fans sit
                // at positions 1 and 2, so both stay.
                if (tentXJsonBean.getBody().getF_md() != null && tentXJsonBean.getBody().getF_md().equals("0")) {
                    if (fansDTO.getPosition() != 0) {
                        it.remove();
                    }
                } else {
                    if (fansDTO.getPosition() == 0) {
                        it.remove();
                    }
                }
            }
            fansDeviceAdapter.setList(tentXJsonBean.getBody().getOverride_dev(), "fans");
        } else {
            tv_title_device_fans.setVisibility(View.GONE);
            recycler_device_fans.setVisibility(View.GONE);
        }


    }

    /**
     * Resets all eleven series to visible, removes the previous lines, then draws a new history
     * window. currentTime is in milliseconds, timeType goes to TimeUtil to find the start of the
     * window, and type is sent as the period.
     */
    private void getHistoryData(long currentTime, int timeType, int type) {
        // Every checkbox is rechecked because setHistoryData re-adds all lines. Without this, a
        // row hidden before the reload would show unchecked while its line is drawn.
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

        // These labels must match the strings that the row click handlers pass to the mark view.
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


        // Demo mode draws the embedded four-point history with begin and end set to 0.
        // setHistoryData skips gap filling in demo mode, so the zero begin never matters.
        if (isDemo) {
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
            TentXHistoryJsonBean tentXHistoryJsonBean = new Gson().fromJson("{\"statusCode\":200,\"body\":[{\"ct_hy\":\"69.6\",\"ctm_ec\":\"0\",\"ctm_tp\":\"72.5\",\"mac\":\"mac\",\"t_stamp\":1675908600,\"ctn_ec\":\"1528\",\"ct_lp\":\"2\",\"ctn_tp\":\"70.0\",\"ct_tp\":\"71.5\",\"ctn_ph\":\"8.1\",\"ct_tm\":\"2023-02-09 10:50:03\",\"ct_vpd\":\"\",\"ctm_wc\":\"0\",\"ct_co2\":\"649\"},{\"ct_hy\":\"69.7\",\"ctm_ec\":\"0\",\"ctm_tp\":\"72.7\",\"mac\":\"mac\",\"t_stamp\":1675910100,\"ctn_ec\":\"1527\",\"ct_lp\":\"2\",\"ctn_tp\":\"70.2\",\"ct_tp\":\"71.6\",\"ctn_ph\":\"8.1\",\"ct_tm\":\"2023-02-09 11:26:55\",\"ct_vpd\":\"\",\"ctm_wc\":\"0\",\"ct_co2\":\"654\"},{\"ct_hy\":\"69.4\",\"ctm_ec\":\"0\",\"ctm_tp\":\"72.7\",\"mac\":\"mac\",\"t_stamp\":1675912200,\"ctn_ec\":\"1527\",\"ct_lp\":\"2\",\"ctn_tp\":\"70.2\",\"ct_tp\":\"71.6\",\"ctn_ph\":\"8.1\",\"ct_tm\":\"2023-02-09 11:24:56\",\"ct_vpd\":\"0.81\",\"ctm_wc\":\"0\",\"ct_co2\":\"654\"},{\"ct_hy\":\"69.7\",\"ctm_ec\":\"0\",\"ctm_tp\":\"72.7\",\"mac\":\"mac\",\"t_stamp\":1675913100,\"ctn_ec\":\"1527\",\"ct_lp\":\"2\",\"ctn_tp\":\"70.2\",\"ct_tp\":\"71.6\",\"ctn_ph\":\"8.1\",\"ct_tm\":\"2023-02-09 11:35:08\",\"ct_vpd\":\"0.80\",\"ctm_wc\":\"0\",\"ct_co2\":\"666\"}]}", TentXHistoryJsonBean.class);
            setHistoryData(tentXHistoryJsonBean, 0, 0);
        } else {
            // A worker thread builds the request. Removing the old lines is posted back to the UI
            // thread because the chart is a view.
            Thread thread0 = new Thread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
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
                        }
                    });


                    //起始时间
                    Date dateAfter = TimeUtil.getDateAfterTime(currentTime, -1, timeType);
                    // The window starts at the date TimeUtil returns for currentTime, -1 and
                    // timeType. Both ends are sent in whole seconds, so 1675913100000 ms becomes
                    // 1675913100.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("direct", "2");
                    map.put("platform", "Android" + "_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(TentActivity.this));
                    map.put("func", "tentx_histroy");
                    map.put("mac", controllerList.getMac());
                    map.put("period", type);
                    map.put("beginpoint", dateAfter.getTime() / 1000);
                    map.put("endpoint", currentTime / 1000);

                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String json) {
                            if (json.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                            } else {
                                TentXHistoryJsonBean tentXHistoryJsonBean = new Gson().fromJson(json, TentXHistoryJsonBean.class);
                                // The same second values go to setHistoryData, so gap filling is
                                // measured from the requested start.
                                setHistoryData(tentXHistoryJsonBean, dateAfter.getTime() / 1000, currentTime / 1000);
                                // This is where the dialog shown for the first load or a refresh
                                // closes.
                                loaddingDialog.dismiss();

                            }

                        }
                    });
                }
            });
            thread0.start();
        }
    }


    /**
     * Normalizes and pads the history, then rebuilds every line and min/max label. For the "C"
     * unit, temperatures go through FToC for display, so the stored values are read as Fahrenheit.
     * EC values are divided by 1000 before they are formatted.
     */
    private void setHistoryData(TentXHistoryJsonBean tentXHistoryJsonBean, long beginpoint, long endpoint) {
        // The defaults "F" and "mS/cm" are used only when the response leaves a unit null.
        lineChartMarkView.setUnit(tentXJsonBean.getBody().getTp_t() == null ? "F" : tentXJsonBean.getBody().getTp_t(),
                tentXJsonBean.getBody().getEc_t() == null ? "mS/cm" : tentXJsonBean.getBody().getEc_t());

        List<TentXHistoryJsonBean.BodyDTO> tentHistory = tentXHistoryJsonBean.getBody();

        if (tentHistory != null && tentHistory.size() != 0) {
            // Fewer than 288 points triggers gap filling; at the 300-second step used below, 288
            // points span 86 400 seconds. Demo history is drawn as received.
            if (tentHistory.size() < 288 && !isDemo) {  //条数小于288条是要补数据、
                // firstPoint holds the previous real reading as the walk proceeds, so each gap is
                // measured between consecutive points that came from the backend.
                TentXHistoryJsonBean.BodyDTO firstPoint = null;
                for (ListIterator<TentXHistoryJsonBean.BodyDTO> iterator = tentHistory.listIterator(); iterator.hasNext(); ) {
                    // nextIndex() is 0 only before the first element has been read, so this branch
                    // handles the head of the list once. It replaces null or literal values in
                    // each reading with "0" before anything is copied from it.
                    if (iterator.nextIndex() == 0) {
                        firstPoint = iterator.next();
                        //取第一个点 第一个点如果不是从所选起始时间点起了的，就补
                        if (firstPoint.getCt_hy() == null || firstPoint.getCt_hy().equals("65535")) {
                            firstPoint.setCt_hy("0");
                        }
                        if (firstPoint.getCtm_ec() == null || firstPoint.getCtm_ec().equals("65535")) {
                            firstPoint.setCtm_ec("0");
                        }
                        if (firstPoint.getCtm_tp() == null || firstPoint.getCtm_tp().equals("65535")) {
                            firstPoint.setCtm_tp("0");
                        }
                        if (firstPoint.getCtn_ec() == null || firstPoint.getCtn_ec().equals("65535")) {
                            firstPoint.setCtn_ec("0");
                        }
                        if (firstPoint.getCt_lp() == null || firstPoint.getCt_lp().equals("65535")) {
                            firstPoint.setCt_lp("0");
                        }
                        if (firstPoint.getCtn_tp() == null || firstPoint.getCtn_tp().equals("65535")) {
                            firstPoint.setCtn_tp("0");
                        }
                        if (firstPoint.getCt_tp() == null || firstPoint.getCt_tp().equals("65535")) {
                            firstPoint.setCt_tp("0");
                        }
                        if (firstPoint.getCtn_ph() == null || firstPoint.getCtn_ph().equals("65535")) {
                            firstPoint.setCtn_ph("0");
                        }
                        if (firstPoint.getCt_vpd() == null || firstPoint.getCt_vpd().equals("65535")) {
                            firstPoint.setCt_vpd("0");
                        }
                        if (firstPoint.getCtm_wc() == null || firstPoint.getCtm_wc().equals("6553")) {
                            firstPoint.setCtm_wc("0");
                        }
                        if (firstPoint.getCt_co2() == null || firstPoint.getCt_co2().equals("65535")) {
                            firstPoint.setCt_co2("0");
                        }


                        // Leading gap from the requested start: with beginpoint 1000 and a first
                        // stamp of 2000, dis is 1000 and 1000 / 300 is 3, so copies go in at 1100,
                        // 1400 and 1700.
                        int dis = firstPoint.getT_stamp() - (int) beginpoint;
                        if (dis > 300) {
                            for (int i = 0; i < dis / 300; i++) {
                                TentXHistoryJsonBean.BodyDTO point = new TentXHistoryJsonBean.BodyDTO();
                                // Timestamps count back from the first point in 300-second steps,
                                // so they rise as i grows.
                                int ts = firstPoint.getT_stamp() - ((dis / 300) - i) * 300;
                                String date = TimeUtil.timeStampToDate(ts, "yyyy-MM-dd HH:mm:ss");

                                point.setCt_hy(firstPoint.getCt_hy());
                                point.setCtm_ec(firstPoint.getCtm_ec());
                                point.setCtm_tp(firstPoint.getCtm_tp());
                                point.setMac(firstPoint.getMac());
                                point.setT_stamp(ts);
                                point.setCtn_ec(firstPoint.getCtn_ec());
                                point.setCt_lp(firstPoint.getCt_lp());
                                point.setCtn_tp(firstPoint.getCtn_tp());
                                point.setCt_tp(firstPoint.getCt_tp());
                                point.setCtn_ph(firstPoint.getCtn_ph());
                                point.setCt_tm(date);
                                point.setCt_vpd(firstPoint.getCt_vpd());
                                point.setCtm_wc(firstPoint.getCtm_wc());
                                point.setCt_co2(firstPoint.getCt_co2());
                                // previous() steps back over the first point and add() inserts
                                // before it. next() then steps over the first point again, so the
                                // cursor ends up after it, and each copy lands in ascending order
                                // ahead of it.
                                iterator.previous();
                                iterator.add(point);
                                iterator.next();
                            }
                        }
                        // Skips the gap logic below for the head, which has no predecessor.
                        continue;
                    }
                    // Each later point is normalized the same way as the head, field by field,
                    // before any copy is made from it.
                    TentXHistoryJsonBean.BodyDTO nextPoint = iterator.next();
                    if (nextPoint.getCt_hy() == null || nextPoint.getCt_hy().equals("65535")) {
                        nextPoint.setCt_hy("0");
                    }
                    if (nextPoint.getCtm_ec() == null || nextPoint.getCtm_ec().equals("65535")) {
                        nextPoint.setCtm_ec("0");
                    }
                    if (nextPoint.getCtm_tp() == null || nextPoint.getCtm_tp().equals("65535")) {
                        nextPoint.setCtm_tp("0");
                    }
                    if (nextPoint.getCtn_ec() == null || nextPoint.getCtn_ec().equals("65535")) {
                        nextPoint.setCtn_ec("0");
                    }
                    if (nextPoint.getCt_lp() == null || nextPoint.getCt_lp().equals("65535")) {
                        nextPoint.setCt_lp("0");
                    }
                    if (nextPoint.getCtn_tp() == null || nextPoint.getCtn_tp().equals("65535")) {
                        nextPoint.setCtn_tp("0");
                    }
                    if (nextPoint.getCt_tp() == null || nextPoint.getCt_tp().equals("65535")) {
                        nextPoint.setCt_tp("0");
                    }
                    if (nextPoint.getCtn_ph() == null || nextPoint.getCtn_ph().equals("65535")) {
                        nextPoint.setCtn_ph("0");
                    }
                    if (nextPoint.getCt_vpd() == null || nextPoint.getCt_vpd().equals("65535")) {
                        nextPoint.setCt_vpd("0");
                    }
                    if (nextPoint.getCtm_wc() == null || nextPoint.getCtm_wc().equals("6553")) {
                        nextPoint.setCtm_wc("0");
                    }
                    if (nextPoint.getCt_co2() == null || nextPoint.getCt_co2().equals("65535")) {
                        nextPoint.setCt_co2("0");
                    }

                    // Gap to the previous real point, in seconds.
                    int dis = nextPoint.getT_stamp() - firstPoint.getT_stamp();

                    if (dis > 300) {
                        // Fills the inside of a gap with copies of the later point, one every 300
                        // seconds after the earlier one. From 2000 to 3000, dis is 1000 and 1000 /
                        // 300 is 3, so i runs 1 and 2 and copies land at 2300 and 2600. Gaps
                        // shorter than 600 seconds add nothing.
                        for (int i = 1; i < dis / 300; i++) {
                            TentXHistoryJsonBean.BodyDTO point = new TentXHistoryJsonBean.BodyDTO();
                            int ts = firstPoint.getT_stamp() + i * 300;
                            String date = TimeUtil.timeStampToDate(ts, "yyyy-MM-dd HH:mm:ss");

                            point.setCt_hy(nextPoint.getCt_hy());
                            point.setCtm_ec(nextPoint.getCtm_ec());
                            point.setCtm_tp(nextPoint.getCtm_tp());
                            point.setMac(nextPoint.getMac());
                            point.setT_stamp(ts);
                            point.setCtn_ec(nextPoint.getCtn_ec());
                            point.setCt_lp(nextPoint.getCt_lp());
                            point.setCtn_tp(nextPoint.getCtn_tp());
                            point.setCt_tp(nextPoint.getCt_tp());
                            point.setCtn_ph(nextPoint.getCtn_ph());
                            point.setCt_tm(date);
                            point.setCt_vpd(nextPoint.getCt_vpd());
                            point.setCtm_wc(nextPoint.getCtm_wc());
                            point.setCt_co2(nextPoint.getCt_co2());
                            // Same previous/add/next step as above: each copy goes in just before
                            // the later point, and the cursor returns past it.
                            iterator.previous();
                            iterator.add(point);
                            iterator.next();
                        }
                    }
                    // The later real point becomes the reference for the next gap; inserted copies
                    // never do.
                    firstPoint = nextPoint;
                }
            }


            // Each series is pulled from the padded list by label. Collections.max and min throw
            // on an empty list, so every helper result must hold at least one value.
            List<Float> tempList = ToolUtils.getTentHistoryList(tentHistory, "Temp");
            Float tempMax = Collections.max(tempList);
            Float tempMin = Collections.min(tempList);

            List<Float> humidList = ToolUtils.getTentHistoryList(tentHistory, "Humid");
            Float humidMax = Collections.max(humidList);
            Float humidMin = Collections.min(humidList);

            List<Float> co2List = ToolUtils.getTentHistoryList(tentHistory, "CO2");
            Float co2Max = Collections.max(co2List);
            Float co2Min = Collections.min(co2List);

            List<Float> vpdList = ToolUtils.getTentHistoryList(tentHistory, "VPD");
            Float vpdMax = Collections.max(vpdList);
            Float vpdMin = Collections.min(vpdList);

            List<Float> lightList = ToolUtils.getTentHistoryList(tentHistory, "Light");
            Float lightMax = Collections.max(lightList);
            Float lightMin = Collections.min(lightList);

            List<Float> solutionPHList = ToolUtils.getTentHistoryList(tentHistory, "pH");
            Float solutionPHMax = Collections.max(solutionPHList);
            Float solutionPHMin = Collections.min(solutionPHList);

            List<Float> solutionECList = ToolUtils.getTentHistoryList(tentHistory, "Solution EC");
            Float solutionECMax = Collections.max(solutionECList);
            Float solutionECMin = Collections.min(solutionECList);

            List<Float> solutionTempList = ToolUtils.getTentHistoryList(tentHistory, "Solution Temp");
            Float solutionTempMax = Collections.max(solutionTempList);
            Float solutionTempMin = Collections.min(solutionTempList);

            List<Float> moistList = ToolUtils.getTentHistoryList(tentHistory, "Moist");
            Float moistMax = Collections.max(moistList);
            Float moistMin = Collections.min(moistList);

            List<Float> mediumECList = ToolUtils.getTentHistoryList(tentHistory, "Medium EC");
            Float mediumECMax = Collections.max(mediumECList);
            Float mediumECMin = Collections.min(mediumECList);

            List<Float> mediumTempList = ToolUtils.getTentHistoryList(tentHistory, "Medium Temp");
            Float mediumTempMax = Collections.max(mediumTempList);
            Float mediumTempMin = Collections.min(mediumTempList);


            // The mark view, the x-axis formatter and every series are built from the same padded
            // list.
            lineChartMarkView.setData(tentHistory);

            lineChartManager.createTentFormatter(tentHistory);
            // Each series is rebuilt from scratch and added as visible, matching the checkboxes
            // that getHistoryData rechecked.
            tempLineDataSet = lineChartManager.createLine_TCS_1(tempList, "Temp", tempMax, tempMin);
            lineChartManager.addLine(tempLineDataSet, getColor(R.color.temp), getDrawable(R.drawable.history_color_temp));

            humidLineDataSet = lineChartManager.createLine_TCS_1(humidList, "Humid", humidMax, humidMin);
            lineChartManager.addLine(humidLineDataSet, getColor(R.color.humid), getDrawable(R.drawable.history_color_humid));

            co2LineDataSet = lineChartManager.createLine_TCS_1(co2List, "CO2", co2Max, co2Min);
            lineChartManager.addLine(co2LineDataSet, getColor(R.color.co2), getDrawable(R.drawable.history_color_co2));

            vpdLineDataSet = lineChartManager.createLine_TCS_1(vpdList, "VPD", vpdMax, vpdMin);
            lineChartManager.addLine(vpdLineDataSet, getColor(R.color.vpd), getDrawable(R.drawable.history_color_vpd));

            lightLineDataSet = lineChartManager.createLine_TCS_1(lightList, "Light", lightMax, lightMin);
            lineChartManager.addLine(lightLineDataSet, getColor(R.color.light), getDrawable(R.drawable.history_color_light));

            solutionPHLineDataSet = lineChartManager.createLine_TCS_1(solutionPHList, "pH", solutionPHMax, solutionPHMin);
            lineChartManager.addLine(solutionPHLineDataSet, getColor(R.color.solution_ph), getDrawable(R.drawable.history_color_solution_ph));

            solutionECLineDataSet = lineChartManager.createLine_TCS_1(solutionECList, "Solution EC", solutionECMax, solutionECMin);
            lineChartManager.addLine(solutionECLineDataSet, getColor(R.color.solution_ec), getDrawable(R.drawable.history_color_solution_ec));

            solutionTempLineDataSet = lineChartManager.createLine_TCS_1(solutionTempList, "Solution Temp", solutionTempMax, solutionTempMin);
            lineChartManager.addLine(solutionTempLineDataSet, getColor(R.color.solution_temp), getDrawable(R.drawable.history_color_solution_temp));

            moistLineDataSet = lineChartManager.createLine_TCS_1(moistList, "Moist", moistMax, moistMin);
            lineChartManager.addLine(moistLineDataSet, getColor(R.color.medium_moist), getDrawable(R.drawable.history_color_medium_moist));

            mediumECLineDataSet = lineChartManager.createLine_TCS_1(mediumECList, "Medium EC", mediumECMax, mediumECMin);
            lineChartManager.addLine(mediumECLineDataSet, getColor(R.color.medium_ec), getDrawable(R.drawable.history_color_medium_ec));

            mediumTempLineDataSet = lineChartManager.createLine_TCS_1(mediumTempList, "Medium Temp", mediumTempMax, mediumTempMin);
            lineChartManager.addLine(mediumTempLineDataSet, getColor(R.color.medium_temp), getDrawable(R.drawable.history_color_medium_temp));


            // For "F", the stored floats are printed as they are. Any unit other than "F" or "C"
            // leaves the temperature labels unchanged.
            switch (tentXJsonBean.getBody().getTp_t()) {
                case "F":
                    tv_max_temp.setText(getString(R.string.max) + " " + tempMax + "℉");
                    tv_min_temp.setText(getString(R.string.min) + " " + tempMin + "℉");

                    tv_max_medium_temp.setText(getString(R.string.max) + " " + mediumTempMax + "℉");
                    tv_min_medium_temp.setText(getString(R.string.min) + " " + mediumTempMin + "℉");

                    tv_max_solution_temp.setText(getString(R.string.max) + " " + solutionTempMax + "℉");
                    tv_min_solution_temp.setText(getString(R.string.min) + " " + solutionTempMin + "℉");

                    break;
                case "C":
                    // Any value below 32 shows as 0.0℃ instead of being converted. A minimum of
                    // 31.5 reads "0.0℃", while 50.0 goes through FToC.
                    if (tempMax < 32) {
                        tv_max_temp.setText(getString(R.string.max) + " 0.0℃");
                    } else {
                        tv_max_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(tempMax) + "℃");
                    }
                    if (tempMin < 32) {
                        tv_min_temp.setText(getString(R.string.min) + " 0.0℃");
                    } else {
                        tv_min_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(tempMin) + "℃");
                    }

                    if (mediumTempMax < 32) {
                        tv_max_medium_temp.setText(getString(R.string.max) + " 0.0℃");
                    } else {
                        tv_max_medium_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(mediumTempMax) + "℃");
                    }
                    if (mediumTempMin < 32) {
                        tv_min_medium_temp.setText(getString(R.string.min) + " 0.0℃");
                    } else {
                        tv_min_medium_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(mediumTempMin) + "℃");
                    }

                    if (solutionTempMax < 32) {
                        tv_max_solution_temp.setText(getString(R.string.max) + " 0.0℃");
                    } else {
                        tv_max_solution_temp.setText(getString(R.string.max) + " " + ToolUtils.FToC(solutionTempMax) + "℃");
                    }
                    if (solutionTempMin < 32) {
                        tv_min_solution_temp.setText(getString(R.string.min) + " 0.0℃");
                    } else {
                        tv_min_solution_temp.setText(getString(R.string.min) + " " + ToolUtils.FToC(solutionTempMin) + "℃");
                    }
                    break;
            }

            switch (tentXJsonBean.getBody().getEc_t()) {
                case "mS/cm":
                    // EC values are divided by 1000 and printed with two decimals, and the
                    // Locale.CHINA symbols force a '.' separator whatever the device locale. 1528
                    // becomes 1.528, which prints as "1.53mS/cm".
                    tv_max_medium_ec.setText(getString(R.string.max) + " " + new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(mediumECMax / 1000) + tentXJsonBean.getBody().getEc_t());
                    tv_min_medium_ec.setText(getString(R.string.min) + " " + new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(mediumECMin / 1000) + tentXJsonBean.getBody().getEc_t());

                    tv_max_solution_ec.setText(getString(R.string.max) + " " + new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(solutionECMax / 1000) + tentXJsonBean.getBody().getEc_t());
                    tv_min_solution_ec.setText(getString(R.string.min) + " " + new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(solutionECMin / 1000) + tentXJsonBean.getBody().getEc_t());
                    break;

                // For ppm, the same two-decimal string goes to ToolUtils.mSToPPM, and the unit
                // string from the response is appended.
                case "ppm":
                    tv_max_medium_ec.setText(getString(R.string.max) + " " + ToolUtils.mSToPPM(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(mediumECMax / 1000)) + tentXJsonBean.getBody().getEc_t());
                    tv_min_medium_ec.setText(getString(R.string.min) + " " + ToolUtils.mSToPPM(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(mediumECMin / 1000)) + tentXJsonBean.getBody().getEc_t());

                    tv_max_solution_ec.setText(getString(R.string.max) + " " + ToolUtils.mSToPPM(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(solutionECMax / 1000)) + tentXJsonBean.getBody().getEc_t());
                    tv_min_solution_ec.setText(getString(R.string.min) + " " + ToolUtils.mSToPPM(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.CHINA)).format(solutionECMin / 1000)) + tentXJsonBean.getBody().getEc_t());
                    break;
            }


            // Humidity, VPD and moisture print the Float as it is, so 69.7 shows as "69.7". CO2
            // and light are rounded, so 653.6 shows as 654.
            tv_max_humid.setText(getString(R.string.max) + " " + humidMax + "%");
            tv_min_humid.setText(getString(R.string.min) + " " + humidMin + "%");


            tv_max_co2.setText(getString(R.string.max) + " " + Math.round(co2Max) + "PPM");
            tv_min_co2.setText(getString(R.string.min) + " " + Math.round(co2Min) + "PPM");

            tv_max_vpd.setText(getString(R.string.max) + " " + vpdMax + "kPa");
            tv_min_vpd.setText(getString(R.string.min) + " " + vpdMin + "kPa");

            tv_max_light.setText(getString(R.string.max) + " " + Math.round(lightMax) + "PPFD");
            tv_min_light.setText(getString(R.string.min) + " " + Math.round(lightMin) + "PPFD");

            tv_max_moist.setText(getString(R.string.max) + " " + moistMax + "%");
            tv_min_moist.setText(getString(R.string.min) + " " + moistMin + "%");


            // pH carries no unit suffix.
            tv_max_ph.setText(getString(R.string.max) + " " + solutionPHMax);
            tv_min_ph.setText(getString(R.string.min) + " " + solutionPHMin);

        }
    }

    /**
     * Shows the current air temperature. The reading goes through FToC only for "C", so it is read
     * as Fahrenheit, and the literals "65535" and "36231" print as dashes. A ct_tp_t of "1" turns
     * on the text animation.
     */
    private void setTemp() {
        String temp = tentXJsonBean.getBody().getParameter().getCt_tp();

        switch (tentXJsonBean.getBody().getTp_t()) {
            case "C":
                tv_temp_unit.setText("℃");
                break;
            case "F":
                tv_temp_unit.setText("℉");
                break;
        }
        if (temp.equals("65535") || temp.equals("36231")) {
            tv_temp_number.setText("----");
        } else {
            switch (tentXJsonBean.getBody().getTp_t()) {
                case "C":
                    //防止出现负数
                    if (Float.parseFloat(ToolUtils.FToC(temp)) < 0) {
                        // A negative Celsius result is clamped to "0.0"; FToC runs once for the
                        // test and again for the text.
                        tv_temp_number.setText("0.0");
                    } else {
                        tv_temp_number.setText(ToolUtils.FToC(temp));
                    }


                    break;
                case "F":
                    tv_temp_number.setText(temp);
                    break;
            }
        }
        if (tentXJsonBean.getBody().getParameter().getCt_tp_t().equals("1")) {
            tv_temp_number.setAnimator(true);
        } else {
            tv_temp_number.setAnimator(false);
        }

    }

    /**
     * Same pattern as setTemp without unit handling: "65535" prints as dashes, and a ct_hy_t of
     * "1" turns on the animation.
     */
    private void setHumid() {
        String humid = tentXJsonBean.getBody().getParameter().getCt_hy();
        if (humid.equals("65535")) {
            tv_humid_number.setText("----");
        } else {
            tv_humid_number.setText(humid);
        }
        if (tentXJsonBean.getBody().getParameter().getCt_hy_t().equals("1")) {
            tv_humid_number.setAnimator(true);
        } else {
            tv_humid_number.setAnimator(false);
        }

    }

    /**
     * CO2 follows the humidity pattern, using ct_co2 and ct_co2_t.
     */
    private void setCO2() {
        String co2 = tentXJsonBean.getBody().getParameter().getCt_co2();
        if (co2.equals("65535")) {
            tv_co2_number.setText("----");
        } else {
            tv_co2_number.setText(co2);
        }
        if (tentXJsonBean.getBody().getParameter().getCt_co2_t().equals("1")) {
            tv_co2_number.setAnimator(true);
        } else {
            tv_co2_number.setAnimator(false);
        }

    }

    /**
     * VPD has the dash check but no animation flag, so its animator state is never changed here.
     */
    private void setVPD() {
        String vpd = tentXJsonBean.getBody().getParameter().getCt_vpd();
        if (vpd.equals("65535")) {
            tv_vpd_number.setText("----");
        } else {
            tv_vpd_number.setText(vpd);
        }
    }

    /**
     * Light uses ct_lp and ct_lp_t in the same way.
     */
    private void setLight() {
        String light = tentXJsonBean.getBody().getParameter().getCt_lp();
        if (light.equals("65535")) {
            tv_light_number.setText("----");
        } else {
            tv_light_number.setText(light);
        }
        if (tentXJsonBean.getBody().getParameter().getCt_lp_t().equals("1")) {
            tv_light_number.setAnimator(true);
        } else {
            tv_light_number.setAnimator(false);
        }
    }

    /**
     * Writes the light mode to the controller: "0" when DLI is checked, "5" when spectrum is, and
     * "0" when neither is. The request only starts the save; the subscription reply set up in
     * onResume closes the dialog and reloads the data.
     */
    private void setLineMode() {
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", controllerList.getMac());
        map.put("func", "set_tentx_general");
        // Uses the application context for the version name, where getData uses the activity.
        map.put("platform", "Android" + "_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("direct", "3");
        if (switch_dli.isChecked()) {
            map.put("l_md", "0");
        } else if (switch_spectrum.isChecked()) {
            map.put("l_md", "5");
        } else {
            map.put("l_md", "0");
        }
        // Set before the request goes out, so a reply that arrives quickly is still recognized.
        isSave = true;
        LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String json) {
                // Only an immediate error is handled here. It clears the pending flag, so a later
                // reply is ignored.
                if (json.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

}
