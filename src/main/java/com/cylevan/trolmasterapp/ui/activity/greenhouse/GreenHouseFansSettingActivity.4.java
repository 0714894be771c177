package com.cylevan.trolmasterapp.ui.activity.greenhouse;
import android.os.Handler;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

public class GreenHouseFansSettingActivity extends AppCompatActivity {
    /**
     * The device settings that setMapData changes in place and then sends.
     */
    private GreenHouseListJsonBean.DevicesDTO data;
    private boolean isDemo;
    private Button btn_area;
    /**
     * Selects whether setMapData fills the day fields (d_mode) or the night fields (n_mode).
     */
    private boolean isDay;
    /**
     * Expected to be "C" or "F". It selects whether temperatures are converted before being sent.
     */
    private String unit;
    private WheelView wv_shut_off_at, wv_speed_min, wv_speed_max, wv_speed, wv_temp_min, wv_temp_max, wv_humid_min, wv_humid_max, wv_co2_min, wv_co2_max;
    /**
     * Parsed as a decimal number to decide whether close values are sent. It must hold numeric
     * text before setMapData runs.
     */
    private String version;
    private LoaddingDialog loaddingDialog;
    /**
     * True while a save is waiting for the device reply. onSuccess clears it on the first reply it
     * receives.
     */
    private boolean isSave = false;
    private SwitchCompat setting_interlock;

    //set data
    public HashMap<String, Object> setMapData() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> modeMap = new HashMap<>();
        map.put("mac", data.getMac());
        map.put("groupKey", data.getGroupKey());
        boolean isDay = this.isDay;
        if (isDay) {
            String text = btn_area.getText().toString().trim();
            // "area" is added only when the trimmed button text is exactly "Indoor" or "Outdoor".
            // Any other text, such as a translated label, leaves the key out.
            switch (text) {
                case "Indoor" ->
                        modeMap.put("area", "1");
                case "Outdoor" ->
                        modeMap.put("area", "0");
            }
            // The mode name is sent alongside the speed map, and the same name picks which
            // settings object is filled in below.
            map.put("d_mode", data.getD_mode());
            switch (data.getD_mode()) {
                // "Cool Only" and any mode not listed below
                default -> {
                    data.getD_mode_speed().getCool_only().setInterlock(setting_interlock.isChecked() ? "1" : "0");
                    data.getD_mode_speed().getCool_only().setMin_speed(wv_speed_min.getSelectedText());
                    data.getD_mode_speed().getCool_only().setMax_speed(wv_speed_max.getSelectedText());
                    // There is no default branch. If unit is neither "C" nor "F", the temperature
                    // fields keep their previous values and are sent unchanged.
                    switch (unit) {
                        case "C" -> {
                            // Celsius wheels are sent in Fahrenheit. The CToF result is parsed as
                            // a float, multiplied by 10 and rounded, so the payload always holds
                            // whole tenths of a degree F. For example, a CToF result of "77.5" is
                            // stored as "775".
                            data.getD_mode_speed().getCool_only().setMin_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_min.getSelectedText())) * 10)));
                            data.getD_mode_speed().getCool_only().setMax_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_max.getSelectedText())) * 10)));
                            // Close temperature is written only when version parses to more than
                            // 2.7. The comparison is numeric, so "2.7" itself is excluded and
                            // "2.10" reads as 2.1. A null version throws NullPointerException, and
                            // non-numeric text throws NumberFormatException.
                            if (Double.parseDouble(version) > 2.7) {
                                data.getD_mode_speed().getCool_only().setClose_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_shut_off_at.getSelectedText())) * 10)));
                            }
                        }
                        case "F" -> {
                            // Fahrenheit wheels are only scaled to tenths, so "75" becomes "750".
                            // Integer.parseInt throws NumberFormatException if the wheel text has
                            // a decimal point or is empty.
                            data.getD_mode_speed().getCool_only().setMin_speed_temp(String.valueOf(Integer.parseInt(wv_temp_min.getSelectedText()) * 10));
                            data.getD_mode_speed().getCool_only().setMax_speed_temp(String.valueOf(Integer.parseInt(wv_temp_max.getSelectedText()) * 10));
                            if (Double.parseDouble(version) > 2.7) {
                                data.getD_mode_speed().getCool_only().setClose_temp(String.valueOf(Integer.parseInt(wv_shut_off_at.getSelectedText()) * 10));
                            }
                        }
                    }
                    // The key must match the mode branch above, because the payload carries only
                    // this one mode object.
                    modeMap.put("cool_only", data.getD_mode_speed().getCool_only());
                }
                case "Dehu Only" -> {
                    data.getD_mode_speed().getDehu_only().setInterlock(setting_interlock.isChecked() ? "1" : "0");
                    data.getD_mode_speed().getDehu_only().setMin_speed(wv_speed_min.getSelectedText());
                    data.getD_mode_speed().getDehu_only().setMax_speed(wv_speed_max.getSelectedText());
                    // Humidity is sent in tenths, so a wheel value of "55" becomes "550".
                    data.getD_mode_speed().getDehu_only().setMin_speed_humid(String.valueOf(Integer.parseInt(wv_humid_min.getSelectedText()) * 10));
                    data.getD_mode_speed().getDehu_only().setMax_speed_humid(String.valueOf(Integer.parseInt(wv_humid_max.getSelectedText()) * 10));
                    if (Double.parseDouble(version) > 2.7) {
                        data.getD_mode_speed().getDehu_only().setClose_humid(String.valueOf(Integer.parseInt(wv_shut_off_at.getSelectedText()) * 10));
                    }
                    modeMap.put("dehu_only", data.getD_mode_speed().getDehu_only());
                }
                // This mode has no interlock field, so the switch state is not sent.
                case "CO2 Only" -> {
                    data.getD_mode_speed().getCo2_only().setMin_speed(wv_speed_min.getSelectedText());
                    data.getD_mode_speed().getCo2_only().setMax_speed(wv_speed_max.getSelectedText());
                    // CO2 values go out as the raw wheel text, with no ×10 scaling and no parsing,
                    // unlike temperature and humidity.
                    data.getD_mode_speed().getCo2_only().setMin_speed_co2(wv_co2_min.getSelectedText());
                    data.getD_mode_speed().getCo2_only().setMax_speed_co2(wv_co2_max.getSelectedText());
                    if (Double.parseDouble(version) > 2.7) {
                        data.getD_mode_speed().getCo2_only().setClose_co2(wv_shut_off_at.getSelectedText());
                    }
                    modeMap.put("co2_only", data.getD_mode_speed().getCo2_only());
                }
                case "Cool Priority" -> {
                    data.getD_mode_speed().getCool_priority().setInterlock(setting_interlock.isChecked() ? "1" : "0");
                    data.getD_mode_speed().getCool_priority().setMin_speed(wv_speed_min.getSelectedText());
                    data.getD_mode_speed().getCool_priority().setMax_speed(wv_speed_max.getSelectedText());
                    data.getD_mode_speed().getCool_priority().setMin_speed_humid(String.valueOf(Integer.parseInt(wv_humid_min.getSelectedText()) * 10));
                    data.getD_mode_speed().getCool_priority().setMax_speed_humid(String.valueOf(Integer.parseInt(wv_humid_max.getSelectedText()) * 10));
                    switch (unit) {
                        case "C" -> {
                            data.getD_mode_speed().getCool_priority().setMin_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_min.getSelectedText())) * 10)));
                            data.getD_mode_speed().getCool_priority().setMax_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_max.getSelectedText())) * 10)));
                            if (Double.parseDouble(version) > 2.7) {
                                data.getD_mode_speed().getCool_priority().setClose_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_shut_off_at.getSelectedText())) * 10)));
                            }
                        }
                        case "F" -> {
                            data.getD_mode_speed().getCool_priority().setMin_speed_temp(String.valueOf(Integer.parseInt(wv_temp_min.getSelectedText()) * 10));
                            data.getD_mode_speed().getCool_priority().setMax_speed_temp(String.valueOf(Integer.parseInt(wv_temp_max.getSelectedText()) * 10));
                            if (Double.parseDouble(version) > 2.7) {
                                data.getD_mode_speed().getCool_priority().setClose_temp(String.valueOf(Integer.parseInt(wv_shut_off_at.getSelectedText()) * 10));
                            }
                        }
                    }
                    modeMap.put("cool_priority", data.getD_mode_speed().getCool_priority());
                }
                case "Dehu Priority" -> {
                    data.getD_mode_speed().getDehu_priority().setInterlock(setting_interlock.isChecked() ? "1" : "0");
                    data.getD_mode_speed().getDehu_priority().setMin_speed(wv_speed_min.getSelectedText());
                    data.getD_mode_speed().getDehu_priority().setMax_speed(wv_speed_max.getSelectedText());
                    data.getD_mode_speed().getDehu_priority().setMin_speed_humid(String.valueOf(Integer.parseInt(wv_humid_min.getSelectedText()) * 10));
                    data.getD_mode_speed().getDehu_priority().setMax_speed_humid(String.valueOf(Integer.parseInt(wv_humid_max.getSelectedText()) * 10));
                    // This mode carries both humidity and temperature, but only the humidity side
                    // has a close value. No close temperature is written here.
                    if (Double.parseDouble(version) > 2.7) {
                        data.getD_mode_speed().getDehu_priority().setClose_humid(String.valueOf(Integer.parseInt(wv_shut_off_at.getSelectedText()) * 10));
                    }
                    switch (unit) {
                        case "C" -> {
                            data.getD_mode_speed().getDehu_priority().setMin_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_min.getSelectedText())) * 10)));
                            data.getD_mode_speed().getDehu_priority().setMax_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_max.getSelectedText())) * 10)));
                        }
                        case "F" -> {
                            data.getD_mode_speed().getDehu_priority().setMin_speed_temp(String.valueOf(Integer.parseInt(wv_temp_min.getSelectedText()) * 10));
                            data.getD_mode_speed().getDehu_priority().setMax_speed_temp(String.valueOf(Integer.parseInt(wv_temp_max.getSelectedText()) * 10));
                        }
                    }
                    modeMap.put("dehu_priority", data.getD_mode_speed().getDehu_priority());
                }
                case "Speed Only" -> {
                    // Only the single speed value is written, and it is stored in the map as a
                    // plain string rather than a settings object.
                    data.getD_mode_speed().setSpeed_only(wv_speed.getSelectedText());
                    modeMap.put("speed_only", data.getD_mode_speed().getSpeed_only());
                }
            }
            // modeMap is nested under "d_mode_speed" for the day program and under "n_mode_speed"
            // for the night program.
            map.put("d_mode_speed", modeMap);
        } else {
            String text = btn_area.getText().toString().trim();
            switch (text) {
                case "Indoor" ->
                        modeMap.put("area", "1");
                case "Outdoor" ->
                        modeMap.put("area", "0");
            }
            map.put("n_mode", data.getN_mode());
            switch (data.getN_mode()) {
                // "Cool Only" and any mode not listed below
                default -> {
                    data.getN_mode_speed().getCool_only().setInterlock(setting_interlock.isChecked() ? "1" : "0");
                    data.getN_mode_speed().getCool_only().setMin_speed(wv_speed_min.getSelectedText());
                    data.getN_mode_speed().getCool_only().setMax_speed(wv_speed_max.getSelectedText());
                    switch (unit) {
                        case "C" -> {
                            data.getN_mode_speed().getCool_only().setMin_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_min.getSelectedText())) * 10)));
                            data.getN_mode_speed().getCool_only().setMax_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_max.getSelectedText())) * 10)));
                            if (Double.parseDouble(version) > 2.7) {
                                data.getN_mode_speed().getCool_only().setClose_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_shut_off_at.getSelectedText())) * 10)));
                            }
                        }
                        case "F" -> {
                            data.getN_mode_speed().getCool_only().setMin_speed_temp(String.valueOf(Integer.parseInt(wv_temp_min.getSelectedText()) * 10));
                            data.getN_mode_speed().getCool_only().setMax_speed_temp(String.valueOf(Integer.parseInt(wv_temp_max.getSelectedText()) * 10));
                            if (Double.parseDouble(version) > 2.7) {
                                data.getN_mode_speed().getCool_only().setClose_temp(String.valueOf(Integer.parseInt(wv_shut_off_at.getSelectedText()) * 10));
                            }
                        }
                    }
                    modeMap.put("cool_only", data.getN_mode_speed().getCool_only());
                }
                case "Dehu Only" -> {
                    data.getN_mode_speed().getDehu_only().setInterlock(setting_interlock.isChecked() ? "1" : "0");
                    data.getN_mode_speed().getDehu_only().setMin_speed(wv_speed_min.getSelectedText());
                    data.getN_mode_speed().getDehu_only().setMax_speed(wv_speed_max.getSelectedText());
                    data.getN_mode_speed().getDehu_only().setMin_speed_humid(String.valueOf(Integer.parseInt(wv_humid_min.getSelectedText()) * 10));
                    data.getN_mode_speed().getDehu_only().setMax_speed_humid(String.valueOf(Integer.parseInt(wv_humid_max.getSelectedText()) * 10));
                    if (Double.parseDouble(version) > 2.7) {
                        data.getN_mode_speed().getDehu_only().setClose_humid(String.valueOf(Integer.parseInt(wv_shut_off_at.getSelectedText()) * 10));
                    }
                    modeMap.put("dehu_only", data.getN_mode_speed().getDehu_only());
                }
                case "CO2 Only" -> {
                    data.getN_mode_speed().getCo2_only().setMin_speed(wv_speed_min.getSelectedText());
                    data.getN_mode_speed().getCo2_only().setMax_speed(wv_speed_max.getSelectedText());
                    data.getN_mode_speed().getCo2_only().setMin_speed_co2(wv_co2_min.getSelectedText());
                    data.getN_mode_speed().getCo2_only().setMax_speed_co2(wv_co2_max.getSelectedText());
                    if (Double.parseDouble(version) > 2.7) {
                        data.getN_mode_speed().getCo2_only().setClose_co2(wv_shut_off_at.getSelectedText());
                    }
                    modeMap.put("co2_only", data.getN_mode_speed().getCo2_only());
                }
                case "Cool Priority" -> {
                    data.getN_mode_speed().getCool_priority().setInterlock(setting_interlock.isChecked() ? "1" : "0");
                    data.getN_mode_speed().getCool_priority().setMin_speed(wv_speed_min.getSelectedText());
                    data.getN_mode_speed().getCool_priority().setMax_speed(wv_speed_max.getSelectedText());
                    data.getN_mode_speed().getCool_priority().setMin_speed_humid(String.valueOf(Integer.parseInt(wv_humid_min.getSelectedText()) * 10));
                    data.getN_mode_speed().getCool_priority().setMax_speed_humid(String.valueOf(Integer.parseInt(wv_humid_max.getSelectedText()) * 10));
                    switch (unit) {
                        case "C" -> {
                            data.getN_mode_speed().getCool_priority().setMin_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_min.getSelectedText())) * 10)));
                            data.getN_mode_speed().getCool_priority().setMax_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_max.getSelectedText())) * 10)));
                            if (Double.parseDouble(version) > 2.7) {
                                data.getN_mode_speed().getCool_priority().setClose_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_shut_off_at.getSelectedText())) * 10)));
                            }
                        }
                        case "F" -> {
                            data.getN_mode_speed().getCool_priority().setMin_speed_temp(String.valueOf(Integer.parseInt(wv_temp_min.getSelectedText()) * 10));
                            data.getN_mode_speed().getCool_priority().setMax_speed_temp(String.valueOf(Integer.parseInt(wv_temp_max.getSelectedText()) * 10));
                            if (Double.parseDouble(version) > 2.7) {
                                data.getN_mode_speed().getCool_priority().setClose_temp(String.valueOf(Integer.parseInt(wv_shut_off_at.getSelectedText()) * 10));
                            }
                        }
                    }
                    modeMap.put("cool_priority", data.getN_mode_speed().getCool_priority());
                }
                case "Dehu Priority" -> {
                    data.getN_mode_speed().getDehu_priority().setInterlock(setting_interlock.isChecked() ? "1" : "0");
                    data.getN_mode_speed().getDehu_priority().setMin_speed(wv_speed_min.getSelectedText());
                    data.getN_mode_speed().getDehu_priority().setMax_speed(wv_speed_max.getSelectedText());
                    data.getN_mode_speed().getDehu_priority().setMin_speed_humid(String.valueOf(Integer.parseInt(wv_humid_min.getSelectedText()) * 10));
                    data.getN_mode_speed().getDehu_priority().setMax_speed_humid(String.valueOf(Integer.parseInt(wv_humid_max.getSelectedText()) * 10));
                    if (Double.parseDouble(version) > 2.7) {
                        data.getN_mode_speed().getDehu_priority().setClose_humid(String.valueOf(Integer.parseInt(wv_shut_off_at.getSelectedText()) * 10));
                    }
                    switch (unit) {
                        case "C" -> {
                            data.getN_mode_speed().getDehu_priority().setMin_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_min.getSelectedText())) * 10)));
                            data.getN_mode_speed().getDehu_priority().setMax_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_max.getSelectedText())) * 10)));
                        }
                        case "F" -> {
                            data.getN_mode_speed().getDehu_priority().setMin_speed_temp(String.valueOf(Integer.parseInt(wv_temp_min.getSelectedText()) * 10));
                            data.getN_mode_speed().getDehu_priority().setMax_speed_temp(String.valueOf(Integer.parseInt(wv_temp_max.getSelectedText()) * 10));
                        }
                    }
                    modeMap.put("dehu_priority", data.getN_mode_speed().getDehu_priority());
                }
                case "Speed Only" -> {
                    data.getN_mode_speed().setSpeed_only(wv_speed.getSelectedText());
                    modeMap.put("speed_only", data.getN_mode_speed().getSpeed_only());
                }
            }
            map.put("n_mode_speed", modeMap);
        }
        // Logs the full payload as JSON, including the mac and groupKey.
        LogUtil.d(new Gson().toJson(map));
        return map;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Demo mode has no real device, so no reply subscription is opened.
        if (!isDemo) {
            // The subscription is keyed by the device mac, so only replies for this device arrive
            // here.
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // A reply is acted on only while a save is waiting. The flag is cleared before
                    // the UI work is posted, so a second reply arriving later is ignored.
                    if (isSave) {
                        isSave = false;
                        // The subscription callback is not guaranteed to run on the main thread.
                        // The dialog and finish() must be touched on it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The save counts as successful only when tReply is exactly "1".
                                // Any other value goes to the failure path.
                                if (response.getData().getTReply().equals("1")) {//success
                                    loaddingDialog.stopCountDown(true);
                                    // This Handler is created on the UI thread and binds to its
                                    // looper. The 2000 ms delay keeps the result visible in the
                                    // dialog before it closes.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            // Closes the settings screen only after a successful
                                            // save.
                                            finish();
                                        }
                                    }, 2000);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // On failure the dialog closes but the screen stays
                                            // open, so the user can change the values and save
                                            // again.
                                            loaddingDialog.dismiss();
                                        }
                                    }, 2000);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A subscription error is only logged. A pending save gets no reply here, so
                    // any timeout is left to the dialog's countdown.
                    LogUtil.e(e.toString());
                }
            });
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops device replies while the screen is not in the foreground. A reply that arrives
        // after this is not handled. The subscription is opened again in onStart, not in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
