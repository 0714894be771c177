/*
 * Lets the user view and edit a HydroPlus device's day, night and general alarm settings, then
 * send them to the device. Each time the screen starts, onStart clears the pending edits and
 * initData loads the current settings, either from a fixed JSON string in demo mode or from a
 * Lambda call. setWheelView then sets the ranges of each min/max wheel pair, and setData fills in
 * the values and switch states. Listeners attached once in onCreate record each change in setMap,
 * scaled back to the stored units, while the controller-offline choice goes to setOfflineMap.
 * Saving runs SetOffline and then setMapData; the screen closes only when the subscription opened
 * in onResume delivers a device reply while isSave is set.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.content.Intent;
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

import androidx.appcompat.widget.SwitchCompat;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

/**
 * Started with the extras "HydroXJsonBean", "ControllerList", "isDemo" and "isConnect". After a
 * confirmed save it returns ActivityResultCode.HYDRO_PLUS_ALARM_SETTING_ACTIVITY with the
 * controller item, which may carry an updated offline_alarm.
 */
public class HydroPlusAlarmSettingActivity extends BaseActivity {

    private ImageButton ib_back;
    /**
     * The checked button decides which of the day, night and general panels is visible.
     */
    private RadioGroup rg_alarm;
    private Button btn_save;
    private LinearLayout ll_day;
    /**
     * The swithc_ spelling matches the layout ids looked up in initView.
     */
    private SwitchCompat switch_day_par, switch_day_temp, swithc_day_humid, switch_day_co2, switch_day_vpd;
    /**
     * The wheels work in min/max pairs. Each wheel's range is set from the other wheel's current
     * value plus or minus a fixed gap, so a chosen low cannot reach the chosen high.
     */
    private WheelView wv_day_par_min, wv_day_par_max, wv_day_temp_min, wv_day_temp_max, wv_day_humid_min, wv_day_humid_max, wv_day_co2_min, wv_day_co2_max, wv_day_vpd_min, wv_day_vpd_max;
    private LinearLayout ll_night;
    private SwitchCompat switch_night_temp, swithc_night_humid, switch_night_co2, switch_night_vpd;
    private WheelView wv_night_temp_min, wv_night_temp_max, wv_night_humid_min, wv_night_humid_max, wv_night_co2_min, wv_night_co2_max, wv_night_vpd_min, wv_night_vpd_max;
    private LinearLayout ll_setting;
    private RadioGroup rg_leaking, rg_smoke, rg_light, rg_controller;
    private RadioButton rb_leaking_on, rb_leaking_off, rb_smoke_on, rb_smoke_off, rb_light_on, rb_light_off, rb_controller_on, rb_controller_off;
    /**
     * These labels show ℃ or ℉, following the device's tp_t value.
     */
    private TextView tv_day_temp_unit, tv_night_temp_unit;
    /**
     * Supplies tp_t, which picks Celsius or Fahrenheit handling, and the MAC used both to read and
     * to post the settings.
     */
    private HydroPlusJsonBean hydroProJsonBean;
    /**
     * Every value arrives as a string in stored units. Temperatures and humidity are ×10, VPD is
     * ×100, and PAR and CO2 are raw, so each is scaled before display and scaled back before
     * sending.
     */
    private HydroPlusAlarmSettingJsonBean hydroProAlarmSettingJsonBean;
    /**
     * Supplies isControl, offline_alarm and the MAC used for the reply subscription and the
     * offline update. SetOffline updates it in place before it is returned to the caller.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;
    private LoaddingDialog loaddingDialog;
    /**
     * Request body for reading the general settings; it only ever holds "mac".
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * With isDemo set, all network calls are skipped. isConnect defaults to true when the extra is
     * absent.
     */
    private boolean isDemo, isConnect;
    /**
     * Holds only the keys touched since the last onStart, plus "mac" and "platform", which
     * setMapData adds. This is the body of the settings post.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * Body of the offline-alarm update. Unlike setMap, onStart never clears it, and setData writes
     * the current value into it.
     */
    private HashMap<String, Object> setOfflineMap = new HashMap<>();
    /**
     * Set as the settings post is sent and cleared if it fails. A device reply that arrives
     * earlier, or after a failed post, therefore does not close the screen.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_alarm_setting);
        hydroProJsonBean = (HydroPlusJsonBean) getIntent().getSerializableExtra("HydroXJsonBean");
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // Listeners are attached before any data loads. As a result, the setChecked calls in
        // setData reach them and can add entries to setMap whenever a switch or radio state
        // actually changes.
        initView();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Drops edits left from an earlier visit before the settings are re-read. Listener writes
        // caused by the reload itself still land in setMap afterwards.
        setMap.clear();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode has no device to reply, so no subscription is opened.
        if (!isDemo) {
            // The subscription is keyed by the controller's MAC, not by the hydroProJsonBean MAC
            // that the settings are posted under.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Any reply on this MAC counts while isSave is set; the response content is
                    // not inspected. isSave is cleared first so that a second reply does not run
                    // the close sequence again.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // The Handler is created inside the UI-thread runnable, so it
                                // binds to the main looper. The screen closes 2000 ms after
                                // stopCountDown(true).
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        Intent intent = new Intent();
                                        // The returned item reflects an offline_alarm change made
                                        // by SetOffline.
                                        intent.putExtra("ControllerList", controllerList);
                                        setResult(ActivityResultCode.HYDRO_PLUS_ALARM_SETTING_ACTIVITY, intent);
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // Failures are only logged. isSave keeps its value, so a pending save keeps
                    // waiting for a reply.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Binds every view once. The loading dialog is also created here, because initData and the
     * save path both depend on it.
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

    private void initData() {
        // The save button appears only for controllers that ToolUtils.getIsControl accepts.
        // INVISIBLE keeps its layout space.
        btn_save.setVisibility(ToolUtils.getIsControl(controllerList.getIsControl()) ? View.VISIBLE : View.INVISIBLE);
        // A tp_t other than "C" or "F" leaves the labels as the layout defines them. setWheelView
        // and setData also skip every temperature wheel in that case.
        switch (hydroProJsonBean.getTp_t()) {
            case "C":
                tv_day_temp_unit.setText("℃");
                tv_night_temp_unit.setText("℃");
                break;
            case "F":
                tv_day_temp_unit.setText("℉");
                tv_night_temp_unit.setText("℉");
                break;
        }
        // map is reused across onStart calls; put overwrites the same "mac" key each time.
        map.put("mac", hydroProJsonBean.getMac());
        if (isDemo) {
            // The demo JSON uses the same string fields and scaling as the server reply, so the
            // same parsing below applies to it.
            hydroProAlarmSettingJsonBean = new Gson().fromJson("{\"DLI_range_min_HID\":0,\"night_co2_alm_l\":\"350\",\"night_humid_alm_h\":\"900\",\"day_enable_moist_alm\":\"0\",\"enable_wd_alm\":\"1\",\"night_co2_alm_h\":\"1600\",\"night_enable_moist_alm\":\"0\",\"day_enable_co2_alm\":\"0\",\"night_enable_vpd_alm\":\"1\",\"DLI_range_min_LED\":66945,\"night_moist_alm_l\":\"20\",\"night_vpd_alm_l\":\"40\",\"light_cloud_num\":\"3\",\"DLI_range_max_LED\":20686944,\"line_mode\":\"3\",\"day_enable_vpd_alm\":\"0\",\"night_vpd_alm_h\":\"170\",\"night_temp_alm_h\":\"720\",\"day_enable_temp_alm\":\"0\",\"day_humid_alm_h\":\"900\",\"DLI_range_max_HID\":1000,\"night_temp_alm_l\":\"600\",\"day_humid_alm_l\":\"520\",\"day_light_alm_h\":\"1500\",\"enable_day_alm\":\"1\",\"day_moist_alm_l\":\"40\",\"day_co2_alm_h\":\"1470\",\"day_light_alm_l\":\"200\",\"humid_deadband\":\"30\",\"night_enable_humid_alm\":\"1\",\"day_moist_alm_h\":\"40\",\"day_temp_alm_h\":\"710\",\"night_enable_co2_alm\":\"1\",\"day_temp_alm_l\":\"390\",\"day_vpd_alm_h\":\"170\",\"mac\":\"Mac\",\"day_enable_humid_alm\":\"0\",\"co2_deadband\":\"50\",\"day_vpd_alm_l\":\"40\",\"day_enable_light_alm\":\"0\",\"night_enable_temp_alm\":\"1\",\"enable_smoke_alm\":\"1\",\"temp_deadband\":\"30\",\"day_co2_alm_l\":\"350\",\"night_humid_alm_l\":\"490\"}", HydroPlusAlarmSettingJsonBean.class);
            // Ranges are set before setData applies the current values, in the same order as the
            // online path.
            setWheelView();
            setData();
        } else {
            loaddingDialog.show();
            // The Lambda call runs on its own thread rather than the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LambdaUtils.getInstance().plus_hydro_get_general_setting(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Errors arrive as a result string with the "LambdaUtilsError:"
                            // prefix. In that case the bean stays unset and no view is filled.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                            } else {
                                hydroProAlarmSettingJsonBean = new Gson().fromJson(result, HydroPlusAlarmSettingJsonBean.class);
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
     * Fixes each wheel's range from the opposite bound of the loaded settings. A min wheel ends
     * one gap below the current high, and a max wheel starts one gap above the current low.
     */
    private void setWheelView() {
        switch (hydroProJsonBean.getTp_t()) {
            case "C":
                // In Celsius, the stored tenths are truncated to whole degrees, converted with
                // FToC, rounded, and then kept 3 degrees apart. The max wheels end at 48.
                wv_day_temp_min.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_alm_h()) / 10))))-3, 1);
                wv_day_temp_max.setData(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_alm_l()) / 10))))+3, 48,1);
                wv_night_temp_min.setData(0, Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_alm_h()) / 10))))-3, 1);
                wv_night_temp_max.setData(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_alm_l()) / 10))))+3, 48,1);
                break;
            case "F":
                // In Fahrenheit, a day_temp_alm_h of "710" becomes 71, so the min wheel gets 32
                // and 66. A day_temp_alm_l of "390" becomes 39, so the max wheel gets 44 and 120.
                wv_day_temp_min.setData(32, Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_alm_h()) / 10-5, 1);
                wv_day_temp_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_alm_l()) / 10+5, 120,1);
                wv_night_temp_min.setData(32, Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_alm_h()) / 10-5, 1);
                wv_night_temp_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_alm_l()) / 10+5, 120,1);
                break;
        }
        // PAR uses raw values with a gap of 100 and a step of 10. With a low of 200 and a high of
        // 1500, the min wheel gets 200 to 1400 and the max wheel gets 300 to 1500.
        wv_day_par_min.setData(200, Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_light_alm_h())-100, 10);
        wv_day_par_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_light_alm_l())+100, 1500, 10);
        // Humidity is stored ×10 and divided with integer division. A low of "520" and a high of
        // "900" give a min wheel of 10 to 80 and a max wheel of 62 to 99.
        wv_day_humid_min.setData(10, Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_humid_alm_h()) / 10-10, 1);
        wv_day_humid_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_humid_alm_l()) / 10+10, 99, 1);
        // CO2 is raw with a gap of 100 inside 100 to 8000. With 350 and 1470, the min wheel ends
        // at 1370 and the max wheel starts at 450.
        wv_day_co2_min.setData(100, Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_co2_alm_h())-100, 10);
        wv_day_co2_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_co2_alm_l())+100, 8000, 10);
        // VPD is stored ×100 and divided as a float with a gap of 0.1. A high of "170" makes the
        // min wheel end near 1.6, and a low of "40" makes the max wheel start near 0.5.
        wv_day_vpd_min.setData(0, Float.parseFloat(hydroProAlarmSettingJsonBean.getDay_vpd_alm_h()) / 100-0.1f, 0.1f);
        wv_day_vpd_max.setData(Float.parseFloat(hydroProAlarmSettingJsonBean.getDay_vpd_alm_l()) / 100+0.1f, 4, 0.1f);
        wv_night_humid_min.setData(10, Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_humid_alm_h()) / 10-10, 1);
        wv_night_humid_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_humid_alm_l()) / 10+10, 99, 1);
        wv_night_co2_min.setData(100, Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_co2_alm_h())-100, 10);
        wv_night_co2_max.setData(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_co2_alm_l())+100, 8000, 10);
        wv_night_vpd_min.setData(0, Float.parseFloat(hydroProAlarmSettingJsonBean.getNight_vpd_alm_h()) / 100-0.1f, 0.1f);
        wv_night_vpd_max.setData(Float.parseFloat(hydroProAlarmSettingJsonBean.getNight_vpd_alm_l()) / 100+0.1f, 4, 0.1f);
    }

    /**
     * Shows the loaded values on the wheels and switches, and seeds setOfflineMap with the
     * controller's current offline flag.
     */
    private void setData() {
        switch (hydroProJsonBean.getTp_t()) {
            case "C":
                tv_day_temp_unit.setText("℃");
                tv_night_temp_unit.setText("℃");
                // Integer division drops the tenths before FToC, so 715 and 719 display the same
                // Celsius value.
                wv_day_temp_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_alm_l()) / 10))))));
                wv_day_temp_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_alm_h()) / 10))))));
                wv_night_temp_min.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_alm_l()) / 10))))));
                wv_night_temp_max.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToC(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_alm_h()) / 10))))));
                break;
            case "F":
                tv_day_temp_unit.setText("℉");
                tv_night_temp_unit.setText("℉");
                // Fahrenheit shows whole degrees: "390" displays as 39.
                wv_day_temp_min.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_alm_l()) / 10));
                wv_day_temp_max.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_temp_alm_h()) / 10));
                wv_night_temp_min.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_alm_l()) / 10));
                wv_night_temp_max.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_temp_alm_h()) / 10));
                break;
        }
        // Only the string "1" turns a switch on; any other value leaves it off.
        switch_day_par.setChecked(hydroProAlarmSettingJsonBean.getDay_enable_light_alm().equals("1"));
        // PAR and CO2 values are shown exactly as stored, with no scaling.
        wv_day_par_min.setDefaultText(hydroProAlarmSettingJsonBean.getDay_light_alm_l());
        wv_day_par_max.setDefaultText(hydroProAlarmSettingJsonBean.getDay_light_alm_h());
        switch_day_temp.setChecked(hydroProAlarmSettingJsonBean.getDay_enable_temp_alm().equals("1"));
        swithc_day_humid.setChecked(hydroProAlarmSettingJsonBean.getDay_enable_humid_alm().equals("1"));
        // A humidity of 525 would show as 52, because the integer division truncates.
        wv_day_humid_min.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_humid_alm_l()) / 10));
        wv_day_humid_max.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getDay_humid_alm_h()) / 10));
        switch_day_co2.setChecked(hydroProAlarmSettingJsonBean.getDay_enable_co2_alm().equals("1"));
        wv_day_co2_min.setDefaultText(hydroProAlarmSettingJsonBean.getDay_co2_alm_l());
        wv_day_co2_max.setDefaultText(hydroProAlarmSettingJsonBean.getDay_co2_alm_h());
        switch_day_vpd.setChecked(hydroProAlarmSettingJsonBean.getDay_enable_vpd_alm().equals("1"));
        // VPD uses float division, so "40" shows as "0.4".
        wv_day_vpd_min.setDefaultText(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getDay_vpd_alm_l()) / 100));
        wv_day_vpd_max.setDefaultText(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getDay_vpd_alm_h()) / 100));

        // The night panel has no PAR alarm, only temperature, humidity, CO2 and VPD.
        switch_night_temp.setChecked(hydroProAlarmSettingJsonBean.getNight_enable_temp_alm().equals("1"));
        swithc_night_humid.setChecked(hydroProAlarmSettingJsonBean.getNight_enable_humid_alm().equals("1"));
        wv_night_humid_min.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_humid_alm_l()) / 10));
        wv_night_humid_max.setDefaultText(String.valueOf(Integer.parseInt(hydroProAlarmSettingJsonBean.getNight_humid_alm_h()) / 10));
        switch_night_co2.setChecked(hydroProAlarmSettingJsonBean.getNight_enable_co2_alm().equals("1"));
        wv_night_co2_min.setDefaultText(hydroProAlarmSettingJsonBean.getNight_co2_alm_l());
        wv_night_co2_max.setDefaultText(hydroProAlarmSettingJsonBean.getNight_co2_alm_h());
        switch_night_vpd.setChecked(hydroProAlarmSettingJsonBean.getNight_enable_vpd_alm().equals("1"));
        wv_night_vpd_min.setDefaultText(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getNight_vpd_alm_l()) / 100));
        wv_night_vpd_max.setDefaultText(String.valueOf(Float.parseFloat(hydroProAlarmSettingJsonBean.getNight_vpd_alm_h()) / 100));

        // Each of these three flags maps "0" to off and "1" to on. Any other value leaves the
        // radio group unchanged.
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
        // A controller with no offline_alarm value is shown as on and recorded as "1". SetOffline
        // still sends the update in that case, because its check also tests for null.
        if (controllerList.getOffline_alarm() == null) {
            rb_controller_on.setChecked(true);
            setOfflineMap.put("offline_alarm", "1");
        } else {
            // A value other than "0" or "1" leaves both the radio group and setOfflineMap as they
            // were.
            switch (controllerList.getOffline_alarm()) {
                case "0":
                    rb_controller_off.setChecked(true);
                    setOfflineMap.put("offline_alarm", "0");
                    break;
                case "1":
                    rb_controller_on.setChecked(true);
                    setOfflineMap.put("offline_alarm", "1");
                    break;
            }
        }
    }

    /**
     * Wires every control. Each edit writes its stored-unit value into setMap or setOfflineMap,
     * and re-bounds the partner wheel.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes without calling setResult, so the caller receives no controller
                // item.
                finish();
            }
        });
        rg_alarm.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Exactly one of the three panels is visible at a time.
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
        // Each alarm switch writes "1" or "0" under its key when toggled, whether by the user or
        // by setData.
        switch_day_par.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("day_enable_light_alm", "1");
                } else {
                    setMap.put("day_enable_light_alm", "0");
                }
            }
        });
        switch_day_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("day_enable_temp_alm", "1");
                } else {
                    setMap.put("day_enable_temp_alm", "0");
                }
            }
        });
        // The humidity switch keys follow the same "1" and "0" pattern as the other switches.
        swithc_day_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("day_enable_humid_alm", "1");
                } else {
                    setMap.put("day_enable_humid_alm", "0");
                }
            }
        });
        switch_day_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("day_enable_co2_alm", "1");
                } else {
                    setMap.put("day_enable_co2_alm", "0");
                }
            }
        });
        switch_day_vpd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("day_enable_vpd_alm", "1");
                } else {
                    setMap.put("day_enable_vpd_alm", "0");
                }
            }
        });
        switch_night_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("night_enable_temp_alm", "1");
                } else {
                    setMap.put("night_enable_temp_alm", "0");
                }
            }
        });
        swithc_night_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("night_enable_humid_alm", "1");
                } else {
                    setMap.put("night_enable_humid_alm", "0");
                }
            }
        });
        switch_night_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("night_enable_co2_alm", "1");
                } else {
                    setMap.put("night_enable_co2_alm", "0");
                }
            }
        });
        switch_night_vpd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("night_enable_vpd_alm", "1");
                } else {
                    setMap.put("night_enable_vpd_alm", "0");
                }
            }
        });
        // The water-leak radio writes enable_wd_alm.
        rg_leaking.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_leaking_off:
                        setMap.put("enable_wd_alm", "0");
                        break;
                    case R.id.rb_leaking_on:
                        setMap.put("enable_wd_alm", "1");
                        break;
                }
            }
        });
        rg_smoke.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_smoke_off:
                        setMap.put("enable_smoke_alm", "0");
                        break;
                    case R.id.rb_smoke_on:
                        setMap.put("enable_smoke_alm", "1");
                        break;
                }
            }
        });
        // The light radio writes enable_day_alm, the same flag setData reads for rb_light.
        rg_light.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_light_off:
                        setMap.put("enable_day_alm", "0");
                        break;
                    case R.id.rb_light_on:
                        setMap.put("enable_day_alm", "1");
                        break;
                }
            }
        });
        // This choice goes to setOfflineMap, which is sent by a separate call in SetOffline rather
        // than with the alarm settings.
        rg_controller.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_controller_off:
                        setOfflineMap.put("offline_alarm", "0");
                        break;
                    case R.id.rb_controller_on:
                        setOfflineMap.put("offline_alarm", "1");
                        break;
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode closes without sending anything and without a result.
                if (isDemo) {
                    finish();
                } else if (!isConnect) {
                    // While disconnected, saving shows a toast and makes no request.
                    ToastUtil.showShort(HydroPlusAlarmSettingActivity.this, "Disconnected");
                } else {
                    SetOffline();
                }
            }
        });

        // On a PAR min pick, the max wheel is re-ranged to start 100 above it. The raw value is
        // stored, so a pick of "300" gives a max wheel starting at 400.
        wv_day_par_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_par_max.setData(Integer.parseInt(text)+100, 1500, 10);
                setMap.put("day_light_alm_l", text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        // On a PAR max pick, the min wheel is re-ranged to end 100 below it, keeping the 200
        // floor.
        wv_day_par_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_par_min.setData(200, Integer.parseInt(text)-100, 10);
                setMap.put("day_light_alm_h", text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_day_temp_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Temperature picks are converted back to tenths of the stored scale. In
                // Fahrenheit, "66" becomes "660". In Celsius, the value goes through CToF, is
                // multiplied by 10 and rounded.
                switch (hydroProJsonBean.getTp_t()) {
                    case "C":
                        wv_day_temp_max.setData(Math.round(Float.parseFloat(text))+3,48, 1);
                        setMap.put("day_temp_alm_l", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(text))*10)));
                        break;
                    case "F":
                        // Fahrenheit wheels hold whole numbers, so Integer.parseInt is enough. The
                        // Celsius branch rounds a parsed float instead.
                        wv_day_temp_max.setData(Integer.parseInt(text)+5,120,  1);
                        setMap.put("day_temp_alm_l", String.valueOf(Math.round(Float.parseFloat(text)*10)));
                        break;
                }

            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_day_temp_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                switch (hydroProJsonBean.getTp_t()) {
                    case "C":
                        // A max pick narrows the min wheel to end 3 °C or 5 °F below it, mirroring
                        // setWheelView.
                        wv_day_temp_min.setData(0,Math.round(Float.parseFloat(text))-3, 1);
                        setMap.put("day_temp_alm_h", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(text))*10)));
                        break;
                    case "F":
                        wv_day_temp_min.setData(32, Integer.parseInt(text)-5, 1);
                        setMap.put("day_temp_alm_h", String.valueOf(Math.round(Float.parseFloat(text)*10)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        // Humidity picks are scaled ×10 for storage, so "52" is stored as "520". The max wheel
        // then starts at 62.
        wv_day_humid_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_humid_max.setData(Integer.parseInt(text)+10, 99, 1);
                setMap.put("day_humid_alm_l", String.valueOf(Math.round(Float.parseFloat(text)*10)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_day_humid_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // A humidity max pick caps the min wheel 10 below it, keeping the floor at 10.
                wv_day_humid_min.setData(10, Integer.parseInt(text)-10, 1);
                setMap.put("day_humid_alm_h", String.valueOf(Math.round(Float.parseFloat(text)*10)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        // CO2 picks are stored raw. The partner wheel is kept 100 apart within 100 to 8000.
        wv_day_co2_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_co2_max.setData(Integer.parseInt(text)+100, 8000, 10);
                setMap.put("day_co2_alm_l", text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_day_co2_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_co2_min.setData(100, Integer.parseInt(text)-100, 10);
                setMap.put("day_co2_alm_h", text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        // VPD picks are scaled ×100 and rounded, so a float such as 1.6 is stored as "160" rather
        // than a value just off it.
        wv_day_vpd_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_day_vpd_max.setData(Float.parseFloat(text)+0.1f, 4, 0.1f);
                setMap.put("day_vpd_alm_l", String.valueOf(Math.round(Float.parseFloat(text)*100)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_day_vpd_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // A VPD max pick ends the min wheel 0.1 below it, with a floor of 0.
                wv_day_vpd_min.setData(0, Float.parseFloat(text)-0.1f, 0.1f);
                setMap.put("day_vpd_alm_h", String.valueOf(Math.round(Float.parseFloat(text)*100)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_night_temp_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Night temperature follows the day rules: a 3 °C or 5 °F gap, and the same ×10
                // storage.
                switch (hydroProJsonBean.getTp_t()) {
                    case "C":
                        wv_night_temp_max.setData(Math.round(Float.parseFloat(text))+3,48, 1);
                        setMap.put("night_temp_alm_l", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(text))*10)));
                        break;
                    case "F":
                        wv_night_temp_max.setData(Integer.parseInt(text)+5,120,  1);
                        setMap.put("night_temp_alm_l", String.valueOf(Math.round(Float.parseFloat(text)*10)));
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
                        wv_night_temp_min.setData(0,Math.round(Float.parseFloat(text))-3, 1);
                        setMap.put("night_temp_alm_h", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(text))*10)));
                        break;
                    case "F":
                        wv_night_temp_min.setData(32, Integer.parseInt(text)-5, 1);
                        setMap.put("night_temp_alm_h", String.valueOf(Math.round(Float.parseFloat(text)*10)));
                        break;
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_night_humid_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Night humidity uses the same 10-point gap and ×10 storage as day humidity.
                wv_night_humid_max.setData(Integer.parseInt(text)+10,99, 1);
                setMap.put("night_humid_alm_l", String.valueOf(Math.round(Float.parseFloat(text)*10)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_night_humid_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_night_humid_min.setData(10, Integer.parseInt(text)-10, 1);
                setMap.put("night_humid_alm_h", String.valueOf(Math.round(Float.parseFloat(text)*10)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_night_co2_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Night CO2 uses the same raw storage and 100 gap as day CO2.
                wv_night_co2_max.setData(Integer.parseInt(text)+100, 8000, 10);
                setMap.put("night_co2_alm_l", text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_night_co2_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_night_co2_min.setData(100, Integer.parseInt(text)-100, 10);
                setMap.put("night_co2_alm_h", text);
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_night_vpd_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Night VPD uses the same ×100 storage and 0.1 gap as day VPD.
                wv_night_vpd_max.setData(Float.parseFloat(text)+0.1f, 4, 0.1f);
                setMap.put("night_vpd_alm_l", String.valueOf(Math.round(Float.parseFloat(text)*100)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_night_vpd_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                wv_night_vpd_min.setData(0, Float.parseFloat(text)-0.1f, 0.1f);
                setMap.put("night_vpd_alm_h", String.valueOf(Math.round(Float.parseFloat(text)*100)));
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
    }

    // Updates the offline alarm only when it changed, then posts the alarm settings.
    private void SetOffline() {
        // The countdown starts before either request, so it covers both the offline update and the
        // settings post.
        loaddingDialog.startCountDown();
        if (controllerList.getOffline_alarm() == null || !controllerList.getOffline_alarm().equals(setOfflineMap.get("offline_alarm"))) {
            // "mac" is added only on this path; the map otherwise carries just offline_alarm.
            setOfflineMap.put("mac", controllerList.getMac());
            // controllerList is changed once the request succeeds and before the settings post, so
            // the result intent carries the new value.
            final String offlineAlarm = (String) setOfflineMap.get("offline_alarm");
            // The settings post is chained inside this callback, so it starts only after the
            // offline update has answered.
            LambdaUtils.getInstance().update_iot_db(setOfflineMap, new AsyncTaskCallBack() {
                @Override
                public void onResult(String result) {
                    if (result.startsWith("LambdaUtilsError:")) {
                        loaddingDialog.lambdaError();
                    } else {
                        // Only the exact reply "success" continues to the settings post. Any other
                        // non-error reply stops here, and nothing more is sent.
                        if (result.equals("success")) {
                            controllerList.setOffline_alarm(offlineAlarm);
                            setMapData();
                        }
                    }
                }
            });
        } else {
            // When the offline flag is unchanged, no update call is made and the settings go out
            // straight away.
            setMapData();
        }
    }

    private void setMapData() {
        // The settings are posted under the hydroProJsonBean MAC, while the reply is awaited on
        // the controllerList MAC.
        setMap.put("mac", hydroProJsonBean.getMac());
        setMap.put("platform", "app");
        // The screen closes when the subscription delivers the device reply, not in the callback.
        isSave = true;
        // A successful result is ignored here; closing is left to the subscription in onResume.
        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    // Clearing the flag keeps a later device reply from closing the screen after a
                    // failed post.
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is dropped whenever the screen pauses, and it is opened again only in
        // onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the superclass; the subscription is already cancelled in onPause.
        super.onStop();
    }
}
