/*
 * Shows a device's day, night and general alarm settings on three tabs, lets the user edit them,
 * and sends the changes to the device. The device record comes in the intent. On each onStart the
 * settings are loaded, either from a remote read or from a fixed JSON string in demo mode.
 * setWheelView then bounds every min/max wheel pair, and setData fills the switches, wheels and
 * radio buttons, converting device units into the display units chosen by Tp_t and Tick_ec_ppm.
 * Listeners attached once in onCreate record each change into setMap in device units and re-bound
 * the partner wheel. Save sends setMap, and the screen closes when a message arrives on the
 * subscription that onResume opens and onPause cancels.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

/**
 * Reads the HydroProJsonBean extra plus three optional booleans: isDemo, IsController and
 * isConnected, which default to false, false and true. Views are looked up once and listeners
 * attached once, both before the first onStart. Loading and reloading then happen on every
 * onStart.
 */
public class HydroProAlarmSettingActivity extends BaseActivity {

    /**
     * In demo mode no read, write or subscription is made. Data come from the built-in JSON, and
     * save just closes the screen.
     */
    private boolean isDemo;
    /**
     * isController only decides whether the save button is visible. isConnected is tested only
     * when save is pressed. Neither is reassigned after onCreate, so save sees the connection
     * state passed at launch.
     */
    private boolean isController, isConnected;

    private ImageButton ib_back;
    /**
     * rg_alarm switches between the day, night and setting panels by visibility alone. btn_save
     * sends setMap.
     */
    private RadioGroup rg_alarm;
    private Button btn_save;
    /**
     * One dialog serves both the read (show, then dismiss or lambdaError) and the save
     * (startCountDown, then stopCountDown from the subscription or lambdaError on a failed call).
     */
    private LoaddingDialog loaddingDialog;

    //Day
    private LinearLayout ll_day;
    /**
     * Each switch's listener writes an enable flag as "1" or "0" into setMap. The night set has no
     * PAR switch.
     */
    private SwitchCompat switch_day_par, switch_day_temp, swithc_day_humid,
            switch_day_co2, switch_day_vpd,switch_day_medium_temp,switch_day_medium_ec,switch_day_medium_moist;
    /**
     * Wheels come in min/max pairs. setWheelView sets both ranges from the stored limits, and
     * picking a value in one wheel re-bounds the other so the min stays a fixed gap below the max.
     */
    private WheelView wv_day_par_min, wv_day_par_max, wv_day_temp_min,
            wv_day_temp_max, wv_day_humid_min, wv_day_humid_max, wv_day_co2_min
            , wv_day_co2_max,wv_day_vpd_min,wv_day_vpd_max , wv_day_moist_min,wv_day_moist_max,
            wv_day_medium_temp_min,wv_day_medium_temp_max,wv_day_medium_ec_min,wv_day_medium_ec_max;

    /**
     * Unit labels for temperature and medium EC. Both initData and setData set them, from Tp_t and
     * Tick_ec_ppm.
     */
    private TextView tv_day_temp_unit, tv_day_medium_temp_unit, tv_day_medium_ec_unit;

    //Night
    private LinearLayout ll_night;
    private SwitchCompat switch_night_temp, swithc_night_humid,
            switch_night_co2, switch_night_vpd,switch_night_medium_temp,switch_night_medium_moist,switch_night_medium_ec;
    /**
     * Night wheels mirror the day ones under n_ and night_ keys, with the same ranges, gaps and
     * unit scaling.
     */
    private WheelView wv_night_temp_min, wv_night_temp_max, wv_night_humid_min,
            wv_night_humid_max, wv_night_co2_min, wv_night_co2_max,wv_night_vpd_min,
            wv_night_vpd_max,wv_night_moist_max,wv_night_moist_min,
            wv_night_medium_temp_min,wv_night_medium_temp_max,wv_night_medium_ec_min,wv_night_medium_ec_max;

    private TextView tv_night_temp_unit, tv_night_medium_temp_unit, tv_night_medium_ec_unit;

    //Setting
    private LinearLayout ll_setting;

    /**
     * Four on/off groups on the setting panel: leak, smoke, light and controller offline. Each
     * group's listener writes "1" or "0" under its own enable_ key.
     */
    private RadioGroup rg_leaking, rg_smoke, rg_light,rg_controller;
    private RadioButton rb_leaking_on, rb_leaking_off, rb_smoke_on, rb_smoke_off,
            rb_light_on, rb_light_off,rb_controller_on,rb_controller_off;

    /**
     * Settings read from the device, or parsed from the demo JSON. Every wheel range, wheel value
     * and switch state comes from it, so it must be set before setWheelView and setData run.
     */
    private HydroProAlarmSettingJsonBean hydroProAlarmSettingJsonBean;
    /**
     * Device record from the intent. Its mac identifies the device for the read, the write and the
     * subscription. Tp_t picks "C" or "F" display, and Tick_ec_ppm picks "0" for mS/cm or "1" for
     * ppm.
     */
    private HydroProJsonBean hydroProJsonBean;
    /**
     * map carries only the mac for the read request. setMap gathers key/value pairs in device
     * units and is sent whole on save. It is cleared on every start, so everything recorded
     * since the last start is sent on every save.
     */
    private HashMap<String, Object> map = new HashMap<>(), setMap = new HashMap<>();
    /**
     * Set as the write request is sent and cleared if it returns the error prefix. The next
     * subscription message consumes it and closes the screen.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because findViewById returns views only
        // from the content set here.
        setContentView(R.layout.activity_hydro_pro_alarm_setting);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        // The bean must be present. onResume and initData dereference it without a null check.
        hydroProJsonBean = (HydroProJsonBean) getIntent().getSerializableExtra("HydroProJsonBean");
        // With no IsController extra this is false, and initData hides the save button.
        isController = getIntent().getBooleanExtra("IsController", false);
        // Defaults to true, so a caller that passes no connection state still lets save send.
        isConnected = getIntent().getBooleanExtra("isConnected", true);
        // initView must run before initClick, which attaches listeners to the fields it fills.
        // Both run before onStart, so listeners are already in place when setData first sets
        // checked states.
        initView();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing before initData drops edits left from an earlier visit. The reload that follows
        // can refill setMap through the checked-state listeners in setData.
        setMap.clear();
        // Runs on every start, including a return from another screen. The settings are fetched
        // again and every wheel and switch is reset from the new bean.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A subscription is made on every resume and cancelled in onPause, so device replies are
        // handled only between those two calls.
        if (!isDemo) {
            // The subscription is keyed by the device mac from the intent bean.
            SubscriptionUtil.getInstance().subscribe(hydroProJsonBean.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only the first message after a save is acted on. isSave is cleared at once,
                    // so further messages before the screen closes do nothing. The reply body is
                    // not read: any message counts.
                    if (isSave) {
                        isSave = false;
                        // The dialog and finish calls are posted to the main thread with
                        // runOnUiThread, whatever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog is told the countdown ended with success. It is
                                // dismissed and the screen finished 2000 ms later.
                                loaddingDialog.stopCountDown(true);
                                // A Handler built with no looper argument binds to the current
                                // thread's looper. Inside runOnUiThread that is the main thread,
                                // so dismiss and finish run there.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A subscription error is only logged. isSave and the dialog are left as they
                    // are.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Binds every field to its layout view. The loading dialog is created here once and reused for
     * the read on each start and for every save.
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_alarm = findViewById(R.id.rg_alarm);
        btn_save = findViewById(R.id.btn_save);

        ll_day = findViewById(R.id.ll_day);
        switch_day_par = findViewById(R.id.switch_day_par);
        wv_day_par_min = findViewById(R.id.wv_day_par_min);
        wv_day_par_max = findViewById(R.id.wv_day_par_max);
        switch_day_temp = findViewById(R.id.switch_day_temp);
        wv_day_temp_min = findViewById(R.id.wv_day_temp_min);
        wv_day_temp_max = findViewById(R.id.wv_day_temp_max);
        tv_day_temp_unit = findViewById(R.id.tv_day_temp_unit);
        swithc_day_humid = findViewById(R.id.swithc_day_humid);
        wv_day_humid_min = findViewById(R.id.wv_day_humid_min);
        wv_day_humid_max = findViewById(R.id.wv_day_humid_max);
        switch_day_co2 = findViewById(R.id.switch_day_co2);
        wv_day_co2_min = findViewById(R.id.wv_day_co2_min);
        wv_day_co2_max = findViewById(R.id.wv_day_co2_max);
        switch_day_vpd = findViewById(R.id.switch_day_vpd);
        wv_day_vpd_min = findViewById(R.id.wv_day_vpd_min);
        wv_day_vpd_max = findViewById(R.id.wv_day_vpd_max);
        switch_day_medium_moist = findViewById(R.id.switch_day_medium_moist);
        wv_day_moist_min = findViewById(R.id.wv_day_moist_min);
        wv_day_moist_max = findViewById(R.id.wv_day_moist_max);
        switch_day_medium_temp = findViewById(R.id.switch_day_medium_temp);
        wv_day_medium_temp_min = findViewById(R.id.wv_day_medium_temp_min);
        wv_day_medium_temp_max = findViewById(R.id.wv_day_medium_temp_max);
        tv_day_medium_temp_unit = findViewById(R.id.tv_day_medium_temp_unit);
        switch_day_medium_ec = findViewById(R.id.switch_day_medium_ec);
        wv_day_medium_ec_min = findViewById(R.id.wv_day_medium_ec_min);
        wv_day_medium_ec_max = findViewById(R.id.wv_day_medium_ec_max);
        tv_day_medium_ec_unit = findViewById(R.id.tv_day_medium_ec_unit);

        ll_night = findViewById(R.id.ll_night);
        switch_night_temp = findViewById(R.id.switch_night_temp);
        wv_night_temp_min = findViewById(R.id.wv_night_temp_min);
        wv_night_temp_max = findViewById(R.id.wv_night_temp_max);
        tv_night_temp_unit = findViewById(R.id.tv_night_temp_unit);
        swithc_night_humid = findViewById(R.id.swithc_night_humid);
        wv_night_humid_min = findViewById(R.id.wv_night_humid_min);
        wv_night_humid_max = findViewById(R.id.wv_night_humid_max);
        switch_night_co2 = findViewById(R.id.switch_night_co2);
        wv_night_co2_min = findViewById(R.id.wv_night_co2_min);
        wv_night_co2_max = findViewById(R.id.wv_night_co2_max);
        switch_night_vpd = findViewById(R.id.switch_night_vpd);
        wv_night_vpd_min = findViewById(R.id.wv_night_vpd_min);
        wv_night_vpd_max = findViewById(R.id.wv_night_vpd_max);
        switch_night_medium_moist = findViewById(R.id.switch_night_medium_moist);
        wv_night_moist_min = findViewById(R.id.wv_night_moist_min);
        wv_night_moist_max = findViewById(R.id.wv_night_moist_max);
        switch_night_medium_temp = findViewById(R.id.switch_night_medium_temp);
        wv_night_medium_temp_min = findViewById(R.id.wv_night_medium_temp_min);
        wv_night_medium_temp_max = findViewById(R.id.wv_night_medium_temp_max);
        tv_night_medium_temp_unit = findViewById(R.id.tv_night_medium_temp_unit);
        switch_night_medium_ec = findViewById(R.id.switch_night_medium_ec);
        wv_night_medium_ec_min = findViewById(R.id.wv_night_medium_ec_min);
        wv_night_medium_ec_max = findViewById(R.id.wv_night_medium_ec_max);
        tv_night_medium_ec_unit = findViewById(R.id.tv_night_medium_ec_unit);

        ll_setting = findViewById(R.id.ll_setting);
        rg_leaking = findViewById(R.id.rg_leaking);
        rb_leaking_on = findViewById(R.id.rb_leaking_on);
        rb_leaking_off = findViewById(R.id.rb_leaking_off);
        rg_smoke = findViewById(R.id.rg_smoke);
        rb_smoke_on = findViewById(R.id.rb_smoke_on);
        rb_smoke_off = findViewById(R.id.rb_smoke_off);
        rg_light = findViewById(R.id.rg_light);
        rb_light_on = findViewById(R.id.rb_light_on);
        rb_light_off = findViewById(R.id.rb_light_off);
        rg_controller = findViewById(R.id.rg_controller);
        rb_controller_on = findViewById(R.id.rb_controller_on);
        rb_controller_off = findViewById(R.id.rb_controller_off);
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Sets the save button and unit labels, then loads the settings into
     * hydroProAlarmSettingJsonBean and fills the screen. In demo mode this is synchronous.
     * Otherwise it happens in a callback after a remote read.
     */
    private void initData() {
        // INVISIBLE keeps the button's space in the layout while hiding it from non-controllers.
        if (isController) btn_save.setVisibility(View.VISIBLE);
        else btn_save.setVisibility(View.INVISIBLE);

        // Tp_t picks the temperature unit label. A value other than "C" or "F" matches no case and
        // leaves the labels as the layout set them.
        switch (hydroProJsonBean.getTp_t()) {
            case "C":
                tv_day_temp_unit.setText("\u2103");
                tv_day_medium_temp_unit.setText("\u2103");

                tv_night_temp_unit.setText("\u2103");
                tv_night_medium_temp_unit.setText("\u2103");
                break;
            case "F":
                tv_day_temp_unit.setText("\u2109");
                tv_day_medium_temp_unit.setText("\u2109");

                tv_night_temp_unit.setText("\u2109");
                tv_night_medium_temp_unit.setText("\u2109");
                break;
        }

        // A null Tick_ec_ppm is written back into the bean as "0". The later switches in
        // setWheelView, setData and the EC wheel listeners then see mS/cm instead of switching on
        // null, which would throw a NullPointerException.
        if (hydroProJsonBean.getTick_ec_ppm() == null) {
            hydroProJsonBean.setTick_ec_ppm("0");
            tv_day_medium_ec_unit.setText("mS/cm");
            tv_night_medium_ec_unit.setText("mS/cm");
        } else {
            switch (hydroProJsonBean.getTick_ec_ppm()) {
                case "0":
                    tv_day_medium_ec_unit.setText("mS/cm");
                    tv_night_medium_ec_unit.setText("mS/cm");
                    break;
                case "1":
                    tv_day_medium_ec_unit.setText("ppm");
                    tv_night_medium_ec_unit.setText("ppm");
                    break;
            }
        }

        // map is put on every start under the same key, so it never grows.
        map.put("mac", hydroProJsonBean.getMac());
        // setWheelView runs before setData, so each wheel has its range before its shown value is
        // set.
        if (isDemo) {
            // Demo values are in device units. For example, d_iTempMin 600 and d_iTempMax 900 show
            // as 60 and 90 in F mode, d_iHumidMin 400 shows as 40, d_iVPDMin 40 shows as 0.4, and
            // day_ec_medium_alm_h 2500 shows as 2.5 mS/cm.
            hydroProAlarmSettingJsonBean = new Gson().fromJson("{\"enable_wd_alm\":\"1\",\"night_ec_medium_alm_l\":\"1000\",\"lifting_schedule\":\"1,Lifting Schedule 1,0,0,2022-08-11 15:41,3,1,3;2,Lifting Schedule 21,0,0,2022-08-11 15:41,3,3,3\",\"night_ec_medium_alm_h\":\"2500\",\"day_ec_medium_alm_l\":\"1000\",\"d_iMoist_enable\":\"1\",\"dli_on\":\"0\",\"DLI_range_max_LED\":\"100\",\"calendar_on\":\"0\",\"d_iCO2_enable\":\"1\",\"day_temp_medium_alm_h\":\"900\",\"DLI_range_max_HID\":\"120\",\"day_temp_medium_alm_l\":\"600\",\"room_status\":\"Flowering\",\"d_iTempMin\":\"600\",\"night_temp_medium_alm_en\":\"1\",\"n_iCO2_enable\":\"1\",\"cloud_on\":\"0\",\"d_iVPD_enable\":\"1\",\"mac\":\"Mac\",\"day_temp_medium_alm_en\":\"1\",\"n_iMoist_enable\":\"1\",\"night_ec_medium_alm_en\":\"1\",\"DLI_range_min_HID\":\"0\",\"n_iCO2Max\":\"1600\",\"n_iHumidMin\":\"400\",\"n_iTemp_enable\":\"0\",\"n_iVPDMax\":\"170\",\"n_iVPD_enable\":\"1\",\"DLI_range_min_LED\":\"0\",\"d_iHumidMax\":\"900\",\"d_iMoistMin\":\"100\",\"d_iTemp_enable\":\"1\",\"n_iHumid_enable\":\"1\",\"humid_db\":\"30\",\"spectrum_on\":\"0\",\"d_iCO2Min\":\"350\",\"co2_db\":\"50\",\"group_on\":\"0\",\"night_temp_medium_alm_l\":\"600\",\"smoke_control\":\"0\",\"d_iHumid_enable\":\"1\",\"n_iCO2Min\":\"350\",\"d_iHumidMin\":\"400\",\"d_iLight_enable\":\"1\",\"d_iVPDMin\":\"40\",\"enable_day_alm\":\"1\",\"night_temp_medium_alm_h\":\"900\",\"d_iCO2Max\":\"1600\",\"group_spectrum_on\":\"0\",\"n_iVPDMin\":\"40\",\"temp_db\":\"30\",\"n_iTempMin\":\"600\",\"d_iTempMax\":\"900\",\"d_iVPDMax\":\"170\",\"n_iHumidMax\":\"900\",\"d_iLightMax\":\"1500\",\"n_iMoistMin\":\"100\",\"day_ec_medium_alm_h\":\"2500\",\"n_iTempMax\":\"840\",\"d_iMoistMax\":\"900\",\"enable_smoke_alm\":\"1\",\"day_ec_medium_alm_en\":\"1\",\"enable_offline_alm\":\"1\",\"d_iLightMin\":\"10\",\"n_iMoistMax\":\"900\"}", HydroProAlarmSettingJsonBean.class);
            setWheelView();
            setData();
        } else {
            // The dialog is shown before the read starts. It is dismissed only after a successful
            // parse; a failed read calls lambdaError instead.
            loaddingDialog.show();
            // The read is started on a new thread. Which thread then runs onResult is left to
            // LambdaUtils.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LambdaUtils.getInstance().pro_hydro_get_general_setting(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // A result starting with LambdaUtilsError: marks a failed read. The
                            // bean, wheels and switches are then left untouched.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                            } else {
                                // Any other result is parsed as the settings JSON. It replaces the
                                // bean before the wheels and fields are refreshed from it.
                                hydroProAlarmSettingJsonBean = new Gson().fromJson(result, HydroProAlarmSettingJsonBean.class);
                                setWheelView();
                                setData();
                                loaddingDialog.dismiss();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Sets each wheel's range from the bean. A min wheel tops out at the stored max less a gap,
     * and a max wheel starts at the stored min plus that gap, so the two ranges do not overlap.
     * The endSelect listeners in initClick use the same gaps, steps and end limits when
     * re-bounding.
     */
    private void setWheelView() {
        //temp
        switch (hydroProJsonBean.getTp_t()) {
            case "C":
                // C mode: d_iTempMax 900 becomes 90 by integer division, is converted with
                // ToolUtils.FToC and rounded. The min wheel then runs from 0 to that result less
                // 3, in steps of 1. The max wheel starts 3 above the converted min and ends at 48.
                wv_day_temp_min.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iTempMax()) / 10)))) - 3, 1);
                wv_day_temp_max.setData(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iTempMin()) / 10)))) + 3, 48, 1);

                // Medium-temperature limits use the same scheme: day_temp_medium_alm_h bounds the
                // min wheel, and day_temp_medium_alm_l bounds the max wheel.
                wv_day_medium_temp_min.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_medium_alm_h()) / 10)))) - 3, 1);
                wv_day_medium_temp_max.setData(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_medium_alm_l()) / 10)))) + 3, 48, 1);

                wv_night_temp_min.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iTempMax()) / 10)))) - 3, 1);
                wv_night_temp_max.setData(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iTempMin()) / 10)))) + 3,48, 1);

                wv_night_medium_temp_min.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_medium_alm_h()) / 10)))) - 3, 1);
                wv_night_medium_temp_max.setData(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_medium_alm_l()) / 10)))) + 3, 48, 1);
                break;
            case "F":
                // F mode needs no conversion. d_iTempMax 900 gives 90 and a min wheel of 32 to 85.
                // d_iTempMin 600 gives 60 and a max wheel of 65 to 120. The gap is 5 here, against
                // 3 in C mode.
                wv_day_temp_min.setData(32, Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iTempMax()) / 10 - 5, 1);
                wv_day_temp_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iTempMin()) / 10 + 5, 120, 1);

                wv_day_medium_temp_min.setData(32, Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_medium_alm_h()) / 10 - 5, 1);
                wv_day_medium_temp_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_medium_alm_l()) / 10 + 5, 120, 1);

                wv_night_temp_min.setData(32, Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iTempMax()) / 10 - 5, 1);
                wv_night_temp_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iTempMin()) / 10 + 5, 120, 1);

                wv_night_medium_temp_min.setData(32, Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_medium_alm_h()) / 10 - 5, 1);
                wv_night_medium_temp_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_medium_alm_l()) / 10 + 5, 120, 1);
                break;
        }

        //ec
        switch (hydroProJsonBean.getTick_ec_ppm()) {
            case "0":
                // mS/cm: the stored value is divided by 1000. day_ec_medium_alm_h 2500 gives a min
                // wheel from 0 to 2.3 in steps of 0.1. day_ec_medium_alm_l 1000 gives a max wheel
                // from 1.2 to 30.
                wv_day_medium_ec_min.setData(0, Float.parseFloat(hydroProAlarmSettingJsonBean.getDay_ec_medium_alm_h()) / 1000 - 0.2f, 0.1f);
                wv_day_medium_ec_max.setData(Float.parseFloat(hydroProAlarmSettingJsonBean.getDay_ec_medium_alm_l()) / 1000 + 0.2f, 30, 0.1f);

                wv_night_medium_ec_min.setData(0, Float.parseFloat(hydroProAlarmSettingJsonBean.getNight_ec_medium_alm_h()) / 1000 - 0.2f, 0.1f);
                wv_night_medium_ec_max.setData(Float.parseFloat(hydroProAlarmSettingJsonBean.getNight_ec_medium_alm_l()) / 1000 + 0.2f, 30, 0.1f);
                break;
            case "1":
                // ppm: the value is first scaled to mS/cm by dividing by 1000, then passed to
                // ToolUtils.mSToPPM. Integer.parseInt reads the result, so a non-integer string
                // from mSToPPM would throw. The gap is 100 and the step 50, with an upper limit of
                // 15000.
                wv_day_medium_ec_min.setData(0, Integer.parseInt(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getDay_ec_medium_alm_h()) / 1000))) - 100, 50);
                wv_day_medium_ec_max.setData(Integer.parseInt(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getDay_ec_medium_alm_l()) / 1000))) + 100, 15000, 50);

                wv_night_medium_ec_min.setData(0, Integer.parseInt(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getNight_ec_medium_alm_h()) / 1000))) - 100, 50);
                wv_night_medium_ec_max.setData(Integer.parseInt(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getNight_ec_medium_alm_l()) / 1000))) + 100, 15000, 50);
                break;
        }

        // PAR and CO2 are stored as shown, with no scaling. d_iLightMax 1500 gives a min wheel of
        // 0 to 1400 in steps of 10. d_iLightMin 10 gives a max wheel of 110 to 2000.
        wv_day_par_min.setData(0, Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iLightMax()) - 100, 10);
        wv_day_par_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iLightMin()) + 100, 2000, 10);
        // Humidity is stored times ten. d_iHumidMax 900 gives 90 and a min wheel of 10 to 80.
        // d_iHumidMin 400 gives 40 and a max wheel of 50 to 99.
        wv_day_humid_min.setData(10, Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iHumidMax()) / 10 - 10, 1);
        wv_day_humid_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iHumidMin()) / 10 + 10, 99, 1);
        // d_iCO2Max 1600 gives a min wheel of 100 to 1500. d_iCO2Min 350 gives a max wheel of 450
        // to 8000, in steps of 10.
        wv_day_co2_min.setData(100, Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iCO2Max()) - 100, 10);
        wv_day_co2_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iCO2Min()) + 100, 8000, 10);
        // VPD is stored times one hundred. d_iVPDMax 170 gives 1.7 and a min wheel of 0 to about
        // 1.6 in steps of 0.1; float arithmetic can leave the bound slightly off the round figure.
        // d_iVPDMin 40 gives a max wheel from about 0.5 to 4.
        wv_day_vpd_min.setData(0, Float.parseFloat(hydroProAlarmSettingJsonBean.getD_iVPDMax()) / 100 - 0.1f, 0.1f);
        wv_day_vpd_max.setData(Float.parseFloat(hydroProAlarmSettingJsonBean.getD_iVPDMin()) / 100 + 0.1f, 4, 0.1f);
        // Moisture is stored times ten like humidity, but its min wheel starts at 0 and its max
        // wheel ends at 100. For example, d_iMoistMax 900 gives 0 to 80.
        wv_day_moist_min.setData(0, Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iMoistMax()) / 10 - 10, 1);
        wv_day_moist_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iMoistMin()) / 10 + 10, 100, 1);
        // Night wheels use the same scaling, gaps and limits as the day ones, read from the n_
        // keys.
        wv_night_humid_min.setData(10, Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iHumidMax()) / 10 - 10, 1);
        wv_night_humid_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iHumidMin()) / 10 + 10, 99, 1);
        wv_night_co2_min.setData(100, Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iCO2Max()) - 100, 10);
        wv_night_co2_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iCO2Min()) + 100, 8000, 10);
        wv_night_vpd_min.setData(0, Float.parseFloat(hydroProAlarmSettingJsonBean.getN_iVPDMax()) / 100 - 0.1f, 0.1f);
        wv_night_vpd_max.setData(Float.parseFloat(hydroProAlarmSettingJsonBean.getN_iVPDMin()) / 100 + 0.1f, 4, 0.1f);
        wv_night_moist_min.setData(0, Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iMoistMax()) / 10 - 10, 1);
        wv_night_moist_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iMoistMin()) / 10 + 10, 100, 1);
    }

    /**
     * Puts the stored values into the widgets, converting to the display unit. Wheels get text
     * through setDefaultText, switches through setChecked and radio groups through a checked
     * button. setWheelView must already have set the ranges.
     */
    private void setData() {

        //temp
        switch (hydroProJsonBean.getTp_t()) {
            case "C":
                //unit
                tv_day_temp_unit.setText("\u2103");
                tv_day_medium_temp_unit.setText("\u2103");

                tv_night_temp_unit.setText("\u2103");
                tv_night_medium_temp_unit.setText("\u2103");

                // The shown value is the stored number divided by 10 with integer division,
                // converted with FToC, then rounded. The min wheel shows d_iTempMin and the max
                // wheel d_iTempMax, the reverse of the keys setWheelView uses to bound them.
                wv_day_temp_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iTempMin()) / 10))))));
                wv_day_temp_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iTempMax()) / 10))))));

                // Medium temperature: the _l key fills the min wheel and the _h key the max wheel.
                wv_day_medium_temp_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_medium_alm_l()) / 10))))));
                wv_day_medium_temp_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_medium_alm_h()) / 10))))));

                wv_night_temp_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iTempMin()) / 10))))));
                wv_night_temp_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iTempMax()) / 10))))));

                wv_night_medium_temp_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_medium_alm_l()) / 10))))));
                wv_night_medium_temp_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_medium_alm_h()) / 10))))));
                break;
            case "F":
                //unit
                tv_day_temp_unit.setText("\u2109");
                tv_day_medium_temp_unit.setText("\u2109");

                tv_night_temp_unit.setText("\u2109");
                tv_night_medium_temp_unit.setText("\u2109");

                // Integer division drops the tenths. A stored 845 shows as 84, and picking 84 on
                // that wheel later records 840.
                wv_day_temp_min.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iTempMin()) / 10));
                wv_day_temp_max.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iTempMax()) / 10));

                wv_day_medium_temp_min.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_medium_alm_l()) / 10));
                wv_day_medium_temp_max.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_medium_alm_h()) / 10));

                wv_night_temp_min.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iTempMin()) / 10));
                wv_night_temp_max.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iTempMax()) / 10));

                wv_night_medium_temp_min.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_medium_alm_l()) / 10));
                wv_night_medium_temp_max.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_medium_alm_h()) / 10));
                break;
        }

        switch (hydroProJsonBean.getTick_ec_ppm()) {
            case "0":
                tv_day_medium_ec_unit.setText("mS/cm");
                tv_night_medium_ec_unit.setText("mS/cm");

                // mS/cm: the stored value divided by 1000, as a float string. For example, 2500
                // shows as "2.5".
                wv_day_medium_ec_min.setDefaultText(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getDay_ec_medium_alm_l()) / 1000));
                wv_day_medium_ec_max.setDefaultText(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getDay_ec_medium_alm_h()) / 1000));

                wv_night_medium_ec_min.setDefaultText(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getNight_ec_medium_alm_l()) / 1000));
                wv_night_medium_ec_max.setDefaultText(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getNight_ec_medium_alm_h()) / 1000));
                break;
            case "1":
                tv_day_medium_ec_unit.setText("ppm");
                tv_night_medium_ec_unit.setText("ppm");

                // ppm: the mS/cm string goes to mSToPPM, and its result is used as the shown text
                // directly.
                wv_day_medium_ec_min.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getDay_ec_medium_alm_l()) / 1000)));
                wv_day_medium_ec_max.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getDay_ec_medium_alm_h()) / 1000)));

                wv_night_medium_ec_min.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getNight_ec_medium_alm_l()) / 1000)));
                wv_night_medium_ec_max.setDefaultText(ToolUtils.mSToPPM(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getNight_ec_medium_alm_h()) / 1000)));
                break;
        }

        // A switch is checked only when its flag equals "1"; any other value leaves it off.
        // setChecked fires that switch's listener from initClick whenever the state changes, which
        // places the flag into setMap.
        switch_day_par.setChecked(hydroProAlarmSettingJsonBean.getD_iLight_enable().equals("1"));
        // PAR wheels take the stored strings unchanged, since PAR is stored as shown.
        wv_day_par_min.setDefaultText(hydroProAlarmSettingJsonBean.getD_iLightMin());
        wv_day_par_max.setDefaultText(hydroProAlarmSettingJsonBean.getD_iLightMax());


        // Only the switch is set here; both temperature wheels got their text in the unit switch
        // above.
        switch_day_temp.setChecked(hydroProAlarmSettingJsonBean.getD_iTemp_enable().equals("1"));

        swithc_day_humid.setChecked(hydroProAlarmSettingJsonBean.getD_iHumid_enable().equals("1"));
        // Stored tenths truncated to whole percent: 400 becomes "40".
        wv_day_humid_min.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iHumidMin()) / 10));
        wv_day_humid_max.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iHumidMax()) / 10));

        switch_day_co2.setChecked(hydroProAlarmSettingJsonBean.getD_iCO2_enable().equals("1"));
        // CO2 strings are used as stored.
        wv_day_co2_min.setDefaultText(hydroProAlarmSettingJsonBean.getD_iCO2Min());
        wv_day_co2_max.setDefaultText(hydroProAlarmSettingJsonBean.getD_iCO2Max());

        switch_day_vpd.setChecked(hydroProAlarmSettingJsonBean.getD_iVPD_enable().equals("1"));
        // Divided by 100 as a float: 40 becomes "0.4".
        wv_day_vpd_min.setDefaultText(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getD_iVPDMin()) / 100));
        wv_day_vpd_max.setDefaultText(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getD_iVPDMax()) / 100));

        switch_day_medium_moist.setChecked(hydroProAlarmSettingJsonBean.getD_iMoist_enable().equals("1"));
        // Moisture tenths truncated: 100 becomes "10".
        wv_day_moist_min.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iMoistMin()) / 10));
        wv_day_moist_max.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getD_iMoistMax()) / 10));

        // Medium temperature and EC have only their enable flags set here. Their wheels were
        // filled in the unit switches above.
        switch_day_medium_temp.setChecked(hydroProAlarmSettingJsonBean.getDay_temp_medium_alm_en().equals("1"));

        switch_day_medium_ec.setChecked(hydroProAlarmSettingJsonBean.getDay_ec_medium_alm_en().equals("1"));

        switch_night_temp.setChecked(hydroProAlarmSettingJsonBean.getN_iTemp_enable().equals("1"));

        // Night fields repeat the day pattern with n_ and night_ keys; there is no night PAR.
        swithc_night_humid.setChecked(hydroProAlarmSettingJsonBean.getN_iHumid_enable().equals("1"));
        wv_night_humid_min.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iHumidMin()) / 10));
        wv_night_humid_max.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iHumidMax()) / 10));

        switch_night_co2.setChecked(hydroProAlarmSettingJsonBean.getN_iCO2_enable().equals("1"));
        wv_night_co2_min.setDefaultText(hydroProAlarmSettingJsonBean.getN_iCO2Min());
        wv_night_co2_max.setDefaultText(hydroProAlarmSettingJsonBean.getN_iCO2Max());

        switch_night_vpd.setChecked(hydroProAlarmSettingJsonBean.getN_iVPD_enable().equals("1"));
        wv_night_vpd_min.setDefaultText(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getN_iVPDMin()) / 100));
        wv_night_vpd_max.setDefaultText(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getN_iVPDMax()) / 100));

        switch_night_medium_moist.setChecked(hydroProAlarmSettingJsonBean.getN_iMoist_enable().equals("1"));
        wv_night_moist_min.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iMoistMin()) / 10));
        wv_night_moist_max.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getN_iMoistMax()) / 10));

        switch_night_medium_temp.setChecked(hydroProAlarmSettingJsonBean.getNight_temp_medium_alm_en().equals("1"));

        switch_night_medium_ec.setChecked(hydroProAlarmSettingJsonBean.getNight_ec_medium_alm_en().equals("1"));

        // For the leak, smoke and light pairs, "0" checks the off button and "1" the on button.
        // Any other value leaves the group as it was. Checking a button fires the group listener,
        // which writes the same value into setMap.
        switch (hydroProAlarmSettingJsonBean.getEnable_wd_alm()) {
            case "0":
                rb_leaking_off.setChecked(true);
                break;
            case "1":
                rb_leaking_on.setChecked(true);
                break;
        }

        switch (hydroProAlarmSettingJsonBean.getEnable_smoke_alm()) {
            case "0":
                rb_smoke_off.setChecked(true);
                break;
            case "1":
                rb_smoke_on.setChecked(true);
                break;
        }

        switch (hydroProAlarmSettingJsonBean.getEnable_day_alm()) {
            case "0":
                rb_light_off.setChecked(true);
                break;
            case "1":
                rb_light_on.setChecked(true);
                break;
        }

        // A missing offline flag is shown as off. Because that checks the off button, "0" can
        // reach setMap through the group listener.
        if(hydroProAlarmSettingJsonBean.getEnable_offline_alm() == null) rb_controller_off.setChecked(true);
        else {
            switch (hydroProAlarmSettingJsonBean.getEnable_offline_alm()) {
                case "0":
                    rb_controller_off.setChecked(true);
                    break;
                case "1":
                    rb_controller_on.setChecked(true);
                    break;
            }
        }
    }

    /**
     * Attaches every listener once. From then on, each change the user makes, and each state
     * change setData causes, is written into setMap in device units, and each wheel pick re-bounds
     * its partner wheel.
     */
    private void initClick() {
        // Back closes the screen without sending setMap.
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only visibility changes, so values and setMap entries on hidden panels are kept and sent
        // with the rest.
        rg_alarm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_day:
                        ll_day.setVisibility(View.VISIBLE);
                        ll_night.setVisibility(View.GONE);
                        ll_setting.setVisibility(View.GONE);
                        break;
                    case R.id.rb_night:
                        ll_day.setVisibility(View.GONE);
                        ll_night.setVisibility(View.VISIBLE);
                        ll_setting.setVisibility(View.GONE);
                        break;
                    case R.id.rb_setting:
                        ll_day.setVisibility(View.GONE);
                        ll_night.setVisibility(View.GONE);
                        ll_setting.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        // Each switch writes "1" or "0" under its device key. Repeated toggles overwrite the key,
        // so only the last state is sent.
        switch_day_par.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) setMap.put("d_iLight_enable", "1");
                else setMap.put("d_iLight_enable", "0");
            }
        });

        switch_day_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) setMap.put("d_iTemp_enable", "1");
                else setMap.put("d_iTemp_enable", "0");
            }
        });

        swithc_day_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) setMap.put("d_iHumid_enable", "1");
                else setMap.put("d_iHumid_enable", "0");
            }
        });

        switch_day_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) setMap.put("d_iCO2_enable", "1");
                else setMap.put("d_iCO2_enable", "0");
            }
        });

        switch_day_vpd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) setMap.put("d_iVPD_enable", "1");
                else setMap.put("d_iVPD_enable", "0");
            }
        });

        // Medium-moisture switches write the d_iMoist_enable and n_iMoist_enable keys.
        switch_day_medium_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("d_iMoist_enable", "1");
                } else {
                    setMap.put("d_iMoist_enable", "0");
                }
            }
        });

        // Medium-temperature and medium-EC switches write the _alm_en keys read back in setData.
        switch_day_medium_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("day_temp_medium_alm_en", "1");
                } else {
                    setMap.put("day_temp_medium_alm_en", "0");
                }
            }
        });

        switch_day_medium_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("day_ec_medium_alm_en", "1");
                } else {
                    setMap.put("day_ec_medium_alm_en", "0");
                }
            }
        });

        switch_night_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) setMap.put("n_iTemp_enable", "1");
                else setMap.put("n_iTemp_enable", "0");
            }
        });

        swithc_night_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) setMap.put("n_iHumid_enable", "1");
                else setMap.put("n_iHumid_enable", "0");
            }
        });

        switch_night_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) setMap.put("n_iCO2_enable", "1");
                else setMap.put("n_iCO2_enable", "0");
            }
        });

        switch_night_vpd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) setMap.put("n_iVPD_enable", "1");
                else setMap.put("n_iVPD_enable", "0");
            }
        });

        switch_night_medium_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("n_iMoist_enable", "1");
                } else {
                    setMap.put("n_iMoist_enable", "0");
                }
            }
        });

        switch_night_medium_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("night_temp_medium_alm_en", "1");
                } else {
                    setMap.put("night_temp_medium_alm_en", "0");
                }
            }
        });

        switch_night_medium_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("night_ec_medium_alm_en", "1");
                } else {
                    setMap.put("night_ec_medium_alm_en", "0");
                }
            }
        });

        // Radio group listeners map the checked button to "1" or "0". A cleared group reports -1,
        // which matches neither case, so nothing is written.
        rg_leaking.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_leaking_on:
                        setMap.put("enable_wd_alm", "1");
                        break;
                    case R.id.rb_leaking_off:
                        setMap.put("enable_wd_alm", "0");
                        break;
                }
            }
        });

        rg_smoke.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_smoke_on:
                        setMap.put("enable_smoke_alm", "1");
                        break;
                    case R.id.rb_smoke_off:
                        setMap.put("enable_smoke_alm", "0");
                        break;
                }
            }
        });

        rg_light.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_light_on:
                        setMap.put("enable_day_alm", "1");
                        break;
                    case R.id.rb_light_off:
                        setMap.put("enable_day_alm", "0");
                        break;
                }
            }
        });

        // Writes enable_offline_alm, the flag setData treats as off when it is missing.
        rg_controller.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_controller_on:
                        setMap.put("enable_offline_alm", "1");
                        break;
                    case R.id.rb_controller_off:
                        setMap.put("enable_offline_alm", "0");
                        break;
                }
            }
        });

        // Only a non-demo, connected save sends anything.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode closes without sending.
                if (isDemo) {
                    finish();
                } else {
                    // When disconnected, only a toast is shown. setMap is kept and isSave stays
                    // false, so pressing save again later sends everything recorded so far.
                    if(!isConnected){
                        ToastUtil.showShort(HydroProAlarmSettingActivity.this,"Disconnected");
                    }else {
                        // The countdown starts before the request. It is stopped with success by
                        // the subscription, or replaced by lambdaError on a failed call.
                        loaddingDialog.startCountDown();
                        // setMapData adds the mac, so the device key is present even when no
                        // setting changed.
                        setMapData();
                        LogUtil.d(setMap.toString());
                        // isSave is set before the request, so a reply that arrives before the
                        // callback returns still closes the screen.
                        isSave = true;
                        // Unlike the read in initData, this call is made straight from the click
                        // handler, with no new thread. A successful result is not used; closing is
                        // driven by the subscription.
                        LambdaUtils.getInstance().pro_hydro_data_from_device(setMap, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Clearing isSave keeps a later, unrelated subscription message
                                // from closing the screen after a failed write.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }
            }
        });

        // Picking 300 re-bounds the max wheel to 400 to 2000 in steps of 10. The text is stored as
        // is.
        wv_day_par_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_par_max.setData(Integer.parseInt(text) + 100, 2000, 10);
                setMap.put("d_iLightMin", text);
            }

            // The selecting callbacks are empty here. All work is done in endSelect.
            @Override
            public void selecting(int id, String text) {

            }
        });

        // Picking 1200 re-bounds the min wheel to 0 to 1100. d_iLightMax is stored unscaled.
        wv_day_par_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_par_min.setData(0, Integer.parseInt(text) - 100, 10);
                setMap.put("d_iLightMax", text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // C mode: picking 24 re-bounds the max wheel to 27 to 48. The text is converted with CToF
        // and ten times the result is stored, rounded. F mode: picking 75 gives a max wheel of 80
        // to 120 and stores 750. Integer.parseInt requires whole-number text.
        wv_day_temp_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTp_t()) {
                    case "C":
                        wv_day_temp_max.setData(Math.round(Float.parseFloat(text)) + 3, 48, 1);
                        setMap.put("d_iTempMin", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(text)) * 10)));
                        break;
                    case "F":
                        wv_day_temp_max.setData(Integer.parseInt(text) + 5, 120, 1);
                        setMap.put("d_iTempMin", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Mirror of the min wheel. In F mode, picking 85 re-bounds the min wheel to 32 to 80 and
        // stores 850. In C mode the gap is 3, with 0 as the floor.
        wv_day_temp_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTp_t()) {
                    case "C":
                        wv_day_temp_min.setData(0, Math.round(Float.parseFloat(text)) - 3, 1);
                        setMap.put("d_iTempMax", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(text)) * 10)));
                        break;
                    case "F":
                        wv_day_temp_min.setData(32, Integer.parseInt(text) - 5, 1);
                        setMap.put("d_iTempMax", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Picking 55 re-bounds the max wheel to 65 to 99 and stores 550 in tenths.
        wv_day_humid_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_humid_max.setData(Integer.parseInt(text) + 10, 99, 1);
                setMap.put("d_iHumidMin", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Picking 80 re-bounds the min wheel to 10 to 70 and stores 800.
        wv_day_humid_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_humid_min.setData(10, Integer.parseInt(text) - 10, 1);
                setMap.put("d_iHumidMax", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Picking 500 re-bounds the max wheel to 600 to 8000. CO2 is stored unscaled.
        wv_day_co2_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_co2_max.setData(Integer.parseInt(text) + 100, 8000, 10);
                setMap.put("d_iCO2Min", text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Picking 1500 re-bounds the min wheel to 100 to 1400.
        wv_day_co2_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_co2_min.setData(100, Integer.parseInt(text) - 100, 10);
                setMap.put("d_iCO2Max", text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Picking 1.2 re-bounds the max wheel to about 1.3 to 4 in steps of 0.1. It stores
        // round(1.2 × 100) = 120; the rounding absorbs float error from 1.2 × 100.
        wv_day_vpd_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_vpd_max.setData(Float.parseFloat(text) + 0.1f, 4, 0.1f);
                setMap.put("d_iVPDMin", String.valueOf(Math.round(Float.parseFloat(text) * 100)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Picking 1.5 re-bounds the min wheel to 0 to about 1.4 and stores 150.
        wv_day_vpd_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_vpd_min.setData(0, Float.parseFloat(text) - 0.1f, 0.1f);
                setMap.put("d_iVPDMax", String.valueOf(Math.round(Float.parseFloat(text) * 100)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Picking 30 re-bounds the max wheel to 40 to 100 and stores 300.
        wv_day_moist_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_moist_max.setData(Integer.parseInt(text) + 10, 100, 1);
                setMap.put("d_iMoistMin", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Picking 70 re-bounds the min wheel to 0 to 60 and stores 700.
        wv_day_moist_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_moist_min.setData(0, Integer.parseInt(text) - 10, 1);
                setMap.put("d_iMoistMax", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Same scheme as the air temperature wheels, written under day_temp_medium_alm_l. In C
        // mode the stored value is converted with CToF before scaling by ten.
        wv_day_medium_temp_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTp_t()) {
                    case "C":
                        wv_day_medium_temp_max.setData(Math.round(Float.parseFloat(text)) + 3, 48, 1);
                        setMap.put("day_temp_medium_alm_l", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(text)) * 10)));
                        break;
                    case "F":
                        wv_day_medium_temp_max.setData(Integer.parseInt(text) + 5, 120, 1);
                        setMap.put("day_temp_medium_alm_l", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Writes day_temp_medium_alm_h. Picking 85 in F mode re-bounds the min wheel to 32 to 80
        // and stores 850.
        wv_day_medium_temp_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTp_t()) {
                    case "C":
                        wv_day_medium_temp_min.setData(0, Math.round(Float.parseFloat(text)) - 3, 1);
                        setMap.put("day_temp_medium_alm_h", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(text)) * 10)));
                        break;
                    case "F":
                        wv_day_medium_temp_min.setData(32, Integer.parseInt(text) - 5, 1);
                        setMap.put("day_temp_medium_alm_h", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // mS/cm: picking 1.5 re-bounds the max wheel to about 1.7 to 30 and stores 1500. ppm:
        // picking 1000 re-bounds it to 1100 to 15000 in steps of 50; the text goes back through
        // PPMTomS, and 1000 times the result is stored, rounded.
        wv_day_medium_ec_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTick_ec_ppm()) {
                    case "0":
                        wv_day_medium_ec_max.setData(Float.parseFloat(text) + 0.2f, 30, 0.1f);
                        setMap.put("day_ec_medium_alm_l", String.valueOf(Math.round(Float.parseFloat(text) * 1000)));
                        break;
                    case "1":
                        wv_day_medium_ec_max.setData(Integer.parseInt(text) + 100, 15000, 50);
                        setMap.put("day_ec_medium_alm_l", String.valueOf(Math.round(Float.parseFloat(ToolUtils.PPMTomS(text)) * 1000)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // mS/cm: picking 2.5 re-bounds the min wheel to 0 to about 2.3 and stores 2500. ppm: the
        // min wheel tops out at the pick less 100.
        wv_day_medium_ec_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTick_ec_ppm()) {
                    case "0":
                        wv_day_medium_ec_min.setData(0, Float.parseFloat(text) - 0.2f, 0.1f);
                        setMap.put("day_ec_medium_alm_h", String.valueOf(Math.round(Float.parseFloat(text) * 1000)));
                        break;
                    case "1":
                        wv_day_medium_ec_min.setData(0, Integer.parseInt(text) - 100, 50);
                        setMap.put("day_ec_medium_alm_h", String.valueOf(Math.round(Float.parseFloat(ToolUtils.PPMTomS(text)) * 1000)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Night temperature mirrors the day wheels, writing n_iTempMin and n_iTempMax with the
        // same gaps of 3 in C and 5 in F.
        wv_night_temp_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTp_t()) {
                    case "C":
                        wv_night_temp_max.setData(Math.round(Float.parseFloat(text)) + 3, 48, 1);
                        setMap.put("n_iTempMin", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(text)) * 10)));
                        break;
                    case "F":
                        wv_night_temp_max.setData(Integer.parseInt(text) + 5, 120, 1);
                        setMap.put("n_iTempMin", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_night_temp_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTp_t()) {
                    case "C":
                        wv_night_temp_min.setData(0, Math.round(Float.parseFloat(text)) - 3, 1);
                        setMap.put("n_iTempMax", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(text)) * 10)));
                        break;
                    case "F":
                        wv_night_temp_min.setData(32, Integer.parseInt(text) - 5, 1);
                        setMap.put("n_iTempMax", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Night humidity: picking 55 gives a max wheel of 65 to 99 and stores 550.
        wv_night_humid_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_night_humid_max.setData(Integer.parseInt(text) + 10, 99, 1);
                setMap.put("n_iHumidMin", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_night_humid_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_night_humid_min.setData(10, Integer.parseInt(text) - 10, 1);
                setMap.put("n_iHumidMax", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Night CO2 is unscaled, like day. Picking 500 gives a max wheel of 600 to 8000.
        wv_night_co2_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_night_co2_max.setData(Integer.parseInt(text) + 100, 8000, 10);
                setMap.put("n_iCO2Min", text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_night_co2_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_night_co2_min.setData(100, Integer.parseInt(text) - 100, 10);
                setMap.put("n_iCO2Max", text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Night VPD is scaled by one hundred. Picking 1.2 stores 120.
        wv_night_vpd_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_night_vpd_max.setData(Float.parseFloat(text) + 0.1f, 4, 0.1f);
                setMap.put("n_iVPDMin", String.valueOf(Math.round(Float.parseFloat(text) * 100)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_night_vpd_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_night_vpd_min.setData(0, Float.parseFloat(text) - 0.1f, 0.1f);
                setMap.put("n_iVPDMax", String.valueOf(Math.round(Float.parseFloat(text) * 100)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // The text is rounded before multiplying by ten, unlike the day wheel. Integer.parseInt on
        // the line above already requires a whole number, so 30 still stores 300.
        wv_night_moist_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_night_moist_max.setData(Integer.parseInt(text) + 10, 100, 1);
                setMap.put("n_iMoistMin", String.valueOf(Math.round(Float.parseFloat(text)) * 10));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Picking 70 re-bounds the min wheel to 0 to 60 and stores 700, rounding before the
        // multiply.
        wv_night_moist_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_night_moist_min.setData(0, Integer.parseInt(text) - 10, 1);
                setMap.put("n_iMoistMax", String.valueOf(Math.round(Float.parseFloat(text)) * 10));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Night medium temperature follows the day pattern under night_temp_medium_alm_l and
        // night_temp_medium_alm_h.
        wv_night_medium_temp_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTp_t()) {
                    case "C":
                        wv_night_medium_temp_max.setData(Math.round(Float.parseFloat(text)) + 3, 48, 1);
                        setMap.put("night_temp_medium_alm_l", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(text)) * 10)));
                        break;
                    case "F":
                        wv_night_medium_temp_max.setData(Integer.parseInt(text) + 5, 120, 1);
                        setMap.put("night_temp_medium_alm_l", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_night_medium_temp_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTp_t()) {
                    case "C":
                        wv_night_medium_temp_min.setData(0, Math.round(Float.parseFloat(text)) - 3, 1);
                        setMap.put("night_temp_medium_alm_h", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(text)) * 10)));
                        break;
                    case "F":
                        wv_night_medium_temp_min.setData(32, Integer.parseInt(text) - 5, 1);
                        setMap.put("night_temp_medium_alm_h", String.valueOf(Math.round(Float.parseFloat(text) * 10)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        // Night medium EC follows the day pattern. mS/cm values are stored times 1000; ppm picks
        // go through PPMTomS first.
        wv_night_medium_ec_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTick_ec_ppm()) {
                    case "0":
                        wv_night_medium_ec_max.setData(Float.parseFloat(text) + 0.2f, 30, 0.1f);
                        setMap.put("night_ec_medium_alm_l", String.valueOf(Math.round(Float.parseFloat(text) * 1000)));
                        break;
                    case "1":
                        wv_night_medium_ec_max.setData(Integer.parseInt(text) + 100, 15000, 50);
                        setMap.put("night_ec_medium_alm_l", String.valueOf(Math.round(Float.parseFloat(ToolUtils.PPMTomS(text)) * 1000)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_night_medium_ec_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTick_ec_ppm()) {
                    case "0":
                        wv_night_medium_ec_min.setData(0, Float.parseFloat(text) - 0.2f, 0.1f);
                        setMap.put("night_ec_medium_alm_h", String.valueOf(Math.round(Float.parseFloat(text) * 1000)));
                        break;
                    case "1":
                        wv_night_medium_ec_min.setData(0, Integer.parseInt(text) - 100, 50);
                        setMap.put("night_ec_medium_alm_h", String.valueOf(Math.round(Float.parseFloat(ToolUtils.PPMTomS(text)) * 1000)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

    }

    /**
     * Only the mac is added at save time. Every other key in setMap comes from a listener.
     */
    private void setMapData() {
        setMap.put("mac", hydroProJsonBean.getMac());

    }

    @Override
    protected void onPause() {
        super.onPause();
        // A device reply arriving after this point is not handled here. onResume subscribes again
        // when the screen returns.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    /**
     * Only calls the base class. The subscription was already cancelled in onPause, which runs
     * before onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
