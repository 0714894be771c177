package com.cylevan.trolmasterapp.ui.activity.greenhouse;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceFansPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightModePopuWindow;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

/**
 * Greenhouse fan settings screen. Reads the launch intent, fills the day or night fan controls
 * for the selected operating mode, and sets up the popup windows.
 */
public class GreenHouseFansSettingActivity extends AppCompatActivity {
    private boolean isConnect;

    private boolean isController;

    private GreenHouseDeviceFansPopuWindow greenHouseDeviceFansPopuWindow;

    private boolean isDay;

    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;

    private String unit;

    private String version;
    private Button btn_area;

    private Button btn_mode;


    private LinearLayout ll_area;

    private LinearLayout ll_co2_max;

    private LinearLayout ll_co2_min;

    private LinearLayout ll_fan_speed;

    private LinearLayout ll_humid_max;

    private LinearLayout ll_humid_min;

    private LinearLayout ll_interlock;

    private LinearLayout ll_max_speed;

    private LinearLayout ll_min_speed;

    private LinearLayout ll_shut_off_at;

    private LinearLayout ll_temp_max;


    private LinearLayout ll_temp_min;

    private SwitchCompat setting_interlock;

    private TextView tv_name;


    private WheelView wv_co2_max;

    private WheelView wv_co2_min;
    private WheelView wv_humid_max;

    private WheelView wv_humid_min;

    private WheelView wv_shut_off_at;

    private WheelView wv_speed;

    private WheelView wv_speed_max;

    private WheelView wv_speed_min;
    private WheelView wv_temp_max;

    private WheelView wv_temp_min;
    /**
     * Fills the screen from the launch intent. The view fields are not assigned here, so they must
     * already be bound before this runs. A missing "data" extra, or a null mode, area, unit,
     * version or interlock string, makes the switches and parse calls below throw. Stored
     * temperature and humidity values are whole-number strings in tenths; CO2 values are used as
     * they are.
     */
    private void initData() {
        // Required. Every branch below dereferences this object without a null check.
        data = (GreenHouseListJsonBean.DevicesDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        isController = getIntent().getBooleanExtra("isController",false);
        // Defaults to true when the caller leaves it out. isDay also defaults to true, so a bare
        // intent opens the day settings.
        isConnect = getIntent().getBooleanExtra("isConnect",true);
        isDay = getIntent().getBooleanExtra("isDay",true);
        // Only "C" and "F" are handled further down. Any other value leaves the temperature wheels
        // without a range or default.
        unit = getIntent().getStringExtra("unit");
       // Parsed with Double.parseDouble in every mode except Speed Only. A null value throws
       // NullPointerException and non-numeric text throws NumberFormatException. The comparison is
       // numeric, so "2.7" itself counts as the older firmware and "2.8" as the newer.
       version = getIntent().getStringExtra("version");
        if (isDay){
            tv_name.setText("Day Setting");
            // Only "0" and "1" change the button. Any other area value leaves its text as it was.
            switch (data.getD_mode_speed().getAreaX()) {
                case "0":
                    btn_area.setText("Outdoor");
                    break;
                case "1":
                    btn_area.setText("Indoor");
                    break;
            }
            GreenHouseListJsonBean.DevicesDTO.DModeSpeedDTO modeSpeed = data.getD_mode_speed();
            // Unknown mode strings fall through to the Cool Only layout through the shared default
            // label. The button text is then "Cool Only" whatever the stored mode was.
            switch (data.getD_mode()) {
                case "Cool Only":
                default:
                    // Each mode sets all eleven rows explicitly, so the result does not depend on
                    // the layout's starting visibility.
                    ll_min_speed.setVisibility(View.VISIBLE);
                    ll_temp_min.setVisibility(View.VISIBLE);
                    ll_humid_min.setVisibility(View.GONE);
                    ll_co2_min.setVisibility(View.GONE);
                    ll_max_speed.setVisibility(View.VISIBLE);
                    ll_temp_max.setVisibility(View.VISIBLE);
                    ll_humid_max.setVisibility(View.GONE);
                    ll_co2_max.setVisibility(View.GONE);
                    ll_fan_speed.setVisibility(View.GONE);
                    ll_interlock.setVisibility(View.VISIBLE);
                    ll_area.setVisibility(View.VISIBLE);
                    btn_mode.setText("Cool Only");
                    // The min-speed wheel runs from 0 up to the current max speed, and the
                    // max-speed wheel runs from the current min speed up to 100. For example, min
                    // "20" and max "80" give a min wheel of 0–80 and a max wheel of 20–100, so the
                    // starting values cannot cross. Non-numeric speed strings throw
                    // NumberFormatException.
                    wv_speed_min.setData(0, Integer.parseInt(modeSpeed.getCool_only().getMax_speed()), 1);
                    wv_speed_min.setDefaultText(modeSpeed.getCool_only().getMin_speed());
                    wv_speed_max.setData(Integer.parseInt(modeSpeed.getCool_only().getMin_speed()), 100, 1);
                    wv_speed_max.setDefaultText(modeSpeed.getCool_only().getMax_speed());
                    // Switching on a null unit throws NullPointerException.
                    switch (unit) {
                        case "C":
                            wv_temp_min.setTextUnit("℃");
                            wv_temp_max.setTextUnit("℃");
                            // Firmware above 2.7 gets the four-argument wheel setup and the
                            // shut-off row. Older firmware gets plain ranges and hides the
                            // shut-off row.
                            if(Double.parseDouble(version)>2.7){
                                // The fourth argument comes from the opposite threshold:
                                // max_speed_temp for the min wheel and min_speed_temp for the max
                                // wheel. The stored value is divided by ten with integer division
                                // before ToolUtils.FToC, so "725" becomes 72 and the fraction is
                                // dropped.
                                wv_temp_min.setData(5, 37, 1,ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp())/10));
                                wv_temp_max.setData(5, 37, 1,ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10));
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextUnit("℃");
                                // Compares the raw tenths strings, not the truncated whole
                                // numbers. The shut-off range sits on the far side of the
                                // min-speed threshold, away from the max-speed threshold.
                                if (Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp()) > Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())) {
                                    // The result of ToolUtils.FToC is parsed back with
                                    // Integer.parseInt, so it must be an integer string here or
                                    // this throws NumberFormatException. The upper end is one
                                    // degree below the converted min threshold.
                                    wv_shut_off_at.setData(0,Integer.parseInt(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10))-1,1);
                                }else {
                                    // When max is not above min, including when they are equal,
                                    // the range starts one degree above the converted min
                                    // threshold and ends at 49.
                                    wv_shut_off_at.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10))+1,49,1);
                                }
                                // The default is close_temp, in tenths, converted the same way as
                                // the thresholds.
                                wv_shut_off_at.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getClose_temp())/10));
                            }else {
                                // Older firmware: fixed 5–37 ranges with no extra argument, and no
                                // shut-off control.
                                wv_temp_min.setData(5, 37, 1);
                                wv_temp_max.setData(5, 37, 1);
                                ll_shut_off_at.setVisibility(View.GONE);
                            }

                            // The defaults are applied after the version branch, so both firmware
                            // paths show the stored thresholds.
                            wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp())/10));
                            break;
                        case "F":
                            wv_temp_min.setTextUnit("℉");
                            wv_temp_max.setTextUnit("℉");
                            // The Fahrenheit path shows the stored value divided by ten with no
                            // conversion. The wheels run 40–100.
                            if (Double.parseDouble(version)>2.7){
                                wv_temp_min.setData(40, 100, 1,String.valueOf(Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp())/10));
                                wv_temp_max.setData(40, 100, 1,String.valueOf(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10));
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextUnit("℉");
                                if (Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp()) > Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())) {
                                    // Fahrenheit keeps a two-degree gap. With min_speed_temp
                                    // "800", the value 80 gives a shut-off range of 32–78.
                                    wv_shut_off_at.setData(32, Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10-2, 1);
                                }else {
                                    // With min_speed_temp "800" in this branch, the shut-off range
                                    // is 82–120.
                                    wv_shut_off_at.setData(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10+2, 120, 1);
                                }
                                wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_only().getClose_temp())/10));
                            }else {
                                wv_temp_min.setData(40, 100, 1);
                                wv_temp_max.setData(40, 100, 1);
                                ll_shut_off_at.setVisibility(View.GONE);
                            }

                            wv_temp_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp())/10));
                            break;
                    }
                    // Only the exact string "1" checks the switch. Any other value leaves it
                    // unchecked.
                    setting_interlock.setChecked( modeSpeed.getCool_only().getInterlock().equals("1"));
                    break;
                // Cool Priority shows both temperature and humidity rows. Here the shut-off row is
                // driven by temperature only, and the humidity wheels get no shut-off setup.
                case "Cool Priority":
                    ll_min_speed.setVisibility(View.VISIBLE);
                    ll_temp_min.setVisibility(View.VISIBLE);
                    ll_humid_min.setVisibility(View.VISIBLE);
                    ll_co2_min.setVisibility(View.GONE);
                    ll_max_speed.setVisibility(View.VISIBLE);
                    ll_temp_max.setVisibility(View.VISIBLE);
                    ll_humid_max.setVisibility(View.VISIBLE);
                    ll_co2_max.setVisibility(View.GONE);
                    ll_fan_speed.setVisibility(View.GONE);
                    ll_interlock.setVisibility(View.VISIBLE);
                    ll_area.setVisibility(View.VISIBLE);
                    btn_mode.setText("Cool Priority");
                    wv_speed_min.setData(0, Integer.parseInt(modeSpeed.getCool_priority().getMax_speed()), 1);
                    wv_speed_min.setDefaultText(modeSpeed.getCool_priority().getMin_speed());
                    wv_speed_max.setData(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed()), 100, 1);
                    wv_speed_max.setDefaultText(modeSpeed.getCool_priority().getMax_speed());

                    switch (unit) {
                        case "C":
                            wv_temp_min.setTextUnit("℃");
                            wv_temp_max.setTextUnit("℃");
                            if (Double.parseDouble(version)>2.7){
                                wv_temp_min.setData(5, 37, 1, ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_temp())/10));
                                wv_temp_max.setData(5, 37, 1, ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10));
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextUnit("℃");

                                if (Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_temp()) > Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())) {
                                    wv_shut_off_at.setData(0,Integer.parseInt(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10))-1,1);
                                }else {
                                    wv_shut_off_at.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10))+1,49,1);
                                }
                                wv_shut_off_at.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getClose_temp())/10));
                            }else {
                                wv_temp_min.setData(5, 37, 1);
                                wv_temp_max.setData(5, 37, 1);
                                ll_shut_off_at.setVisibility(View.GONE);
                            }

                            wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_temp())/10));
                            break;
                        case "F":
                            wv_temp_min.setTextUnit("℉");
                            wv_temp_max.setTextUnit("℉");
                            if (Double.parseDouble(version)>2.7){

                                wv_temp_min.setData(40, 100, 1,String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_temp())/10));
                                wv_temp_max.setData(40, 100, 1,String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10));

                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextUnit("℉");
                                if (Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_temp()) > Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())) {
                                    wv_shut_off_at.setData(32, Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10-2, 1);
                                }else {
                                    wv_shut_off_at.setData(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10+2, 120, 1);
                                }
                                wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getClose_temp())/10));
                            }else {
                                wv_temp_min.setData(40, 100, 1);
                                wv_temp_max.setData(40, 100, 1);
                                ll_shut_off_at.setVisibility(View.GONE);
                            }

                            wv_temp_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_temp())/10));
                            break;
                    }
                    // The humidity wheels use the same cross-wired fourth argument as the
                    // temperature wheels. Values are in tenths: "650" becomes 65. The range is
                    // 20–99.
                    if (Double.parseDouble(version)>2.7){
                        wv_humid_min.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_humid())/10));
                        wv_humid_max.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_humid())/10));
                    }else {
                        wv_humid_min.setData(20, 99, 1);
                        wv_humid_max.setData(20, 99, 1);
                    }

                    wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_humid())/10));
                    wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_humid())/10));
                    setting_interlock.setChecked(modeSpeed.getCool_priority().getInterlock().equals("1"));

                    break;
                // Dehumid Only hides the temperature rows, so the shut-off row follows humidity
                // and is drawn in the humidity color with a "%" unit.
                case "Dehu Only":
                    ll_min_speed.setVisibility(View.VISIBLE);
                    ll_temp_min.setVisibility(View.GONE);
                    ll_humid_min.setVisibility(View.VISIBLE);
                    ll_co2_min.setVisibility(View.GONE);
                    ll_max_speed.setVisibility(View.VISIBLE);
                    ll_temp_max.setVisibility(View.GONE);
                    ll_humid_max.setVisibility(View.VISIBLE);
                    ll_co2_max.setVisibility(View.GONE);
                    ll_fan_speed.setVisibility(View.GONE);
                    ll_interlock.setVisibility(View.VISIBLE);
                    ll_area.setVisibility(View.VISIBLE);
                    // The button label "Dehumid Only" differs from the mode key "Dehu Only". A
                    // lookup from label back to key has to map them.
                    btn_mode.setText("Dehumid Only");
                    wv_speed_min.setData(0, Integer.parseInt(modeSpeed.getDehu_only().getMax_speed()), 1);
                    wv_speed_min.setDefaultText(modeSpeed.getDehu_only().getMin_speed());
                    wv_speed_max.setData(Integer.parseInt(modeSpeed.getDehu_only().getMin_speed()), 100, 1);
                    wv_speed_max.setDefaultText(modeSpeed.getDehu_only().getMax_speed());
                    // The interlock is set before the version branch here, unlike the other modes.
                    // Nothing below reads it, so the order makes no difference.
                    setting_interlock.setChecked(modeSpeed.getDehu_only().getInterlock().equals("1"));
                    if (Double.parseDouble(version)>2.7){
                        wv_humid_min.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getMax_speed_humid())/10));
                        wv_humid_max.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10));
                        ll_shut_off_at.setVisibility(View.VISIBLE);
                        wv_shut_off_at.setInputTextColor(getColor(R.color.humid));
                        wv_shut_off_at.setTextColor(getColor(R.color.humid));
                        wv_shut_off_at.setTextUnit("%");
                        if (Integer.parseInt(modeSpeed.getDehu_only().getMax_speed_humid()) > Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())) {
                            // Humidity keeps a three-point gap. With min_speed_humid "600", the
                            // value 60 gives a shut-off range of 5–57.
                            wv_shut_off_at.setData(5, Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10-3, 1);
                        }else {
                            // With min_speed_humid "600" in this branch, the range is 63–100.
                            wv_shut_off_at.setData(Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10+3, 100, 1);
                        }
                        // close_humid is in tenths like the thresholds.
                        wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getClose_humid())/10));
                    }else {
                        wv_humid_min.setData(20, 99, 1);
                        wv_humid_max.setData(20, 99, 1);
                        ll_shut_off_at.setVisibility(View.GONE);
                    }

                    wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10));
                    wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getMax_speed_humid())/10));
                    break;
                // Dehumid Priority shows temperature and humidity rows, but the shut-off row is
                // driven by humidity only. The temperature block below never touches
                // ll_shut_off_at.
                case "Dehu Priority":
                    ll_min_speed.setVisibility(View.VISIBLE);
                    ll_temp_min.setVisibility(View.VISIBLE);
                    ll_humid_min.setVisibility(View.VISIBLE);
                    ll_co2_min.setVisibility(View.GONE);
                    ll_max_speed.setVisibility(View.VISIBLE);
                    ll_temp_max.setVisibility(View.VISIBLE);
                    ll_humid_max.setVisibility(View.VISIBLE);
                    ll_co2_max.setVisibility(View.GONE);
                    ll_fan_speed.setVisibility(View.GONE);
                    ll_interlock.setVisibility(View.VISIBLE);
                    ll_area.setVisibility(View.VISIBLE);
                    btn_mode.setText("Dehumid Priority");
                    wv_speed_min.setData(0, Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed()), 1);
                    wv_speed_min.setDefaultText(modeSpeed.getDehu_priority().getMin_speed());
                    wv_speed_max.setData(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed()), 100, 1);
                    wv_speed_max.setDefaultText(modeSpeed.getDehu_priority().getMax_speed());
                    switch (unit) {
                        case "C":
                            wv_temp_min.setTextUnit("℃");
                            wv_temp_max.setTextUnit("℃");
                            // In this mode the temperature version branch only sets the wheel
                            // ranges. Shut-off visibility is decided by the humidity block further
                            // down.
                            if (Double.parseDouble(version)>2.7){
                                wv_temp_min.setData(5, 37, 1, ToolUtils.FToC(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_temp())/10));
                                wv_temp_max.setData(5, 37, 1, ToolUtils.FToC(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_temp())/10));
                            }else {
                                wv_temp_min.setData(5, 37, 1);
                                wv_temp_max.setData(5, 37, 1);
                            }

                            wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_temp())/10));
                            break;
                        case "F":
                            wv_temp_min.setTextUnit("℉");
                            wv_temp_max.setTextUnit("℉");
                            if (Double.parseDouble(version)>2.7){
                                wv_temp_min.setData(40, 100, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_temp())/10));
                                wv_temp_max.setData(40, 100, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_temp())/10));
                            }else {
                                wv_temp_min.setData(40, 100, 1);
                                wv_temp_max.setData(40, 100, 1);
                            }

                            wv_temp_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_temp())/10));
                            break;
                    }

                    // This block alone decides whether the shut-off row is visible in Dehumid
                    // Priority.
                    if (Double.parseDouble(version)>2.7){
                        wv_humid_min.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_humid())/10));
                        wv_humid_max.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_humid())/10));
                        ll_shut_off_at.setVisibility(View.VISIBLE);
                        wv_shut_off_at.setInputTextColor(getColor(R.color.humid));
                        wv_shut_off_at.setTextColor(getColor(R.color.humid));
                        wv_shut_off_at.setTextUnit("%");
                        if (Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_humid()) > Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_humid())) {
                            wv_shut_off_at.setData(5, Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_humid())/10-3, 1);
                        }else {
                            wv_shut_off_at.setData(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_humid())/10+3, 100, 1);
                        }
                        wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getClose_humid())/10));
                    }else {
                        wv_humid_min.setData(20, 99, 1);
                        wv_humid_max.setData(20, 99, 1);
                        ll_shut_off_at.setVisibility(View.GONE);
                    }


                    wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_humid())/10));
                    wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_humid())/10));
                    setting_interlock.setChecked(modeSpeed.getDehu_priority().getInterlock().equals("1"));
                    break;
                // CO2 Only hides the interlock and area rows. CO2 values are in whole PPM with no
                // division by ten, and the wheels step by 10 from 400 to 2500.
                case "CO2 Only":
                    ll_min_speed.setVisibility(View.VISIBLE);
                    ll_temp_min.setVisibility(View.GONE);
                    ll_humid_min.setVisibility(View.GONE);
                    ll_co2_min.setVisibility(View.VISIBLE);
                    ll_max_speed.setVisibility(View.VISIBLE);
                    ll_temp_max.setVisibility(View.GONE);
                    ll_humid_max.setVisibility(View.GONE);
                    ll_co2_max.setVisibility(View.VISIBLE);
                    ll_fan_speed.setVisibility(View.GONE);
                    ll_interlock.setVisibility(View.GONE);
                    ll_area.setVisibility(View.GONE);
                    btn_mode.setText("CO2 Only");
                    wv_speed_min.setData(0, Integer.parseInt(modeSpeed.getCo2_only().getMax_speed()), 1);
                    wv_speed_min.setDefaultText(modeSpeed.getCo2_only().getMin_speed());
                    wv_speed_max.setData(Integer.parseInt(modeSpeed.getCo2_only().getMin_speed()), 100, 1);
                    wv_speed_max.setDefaultText(modeSpeed.getCo2_only().getMax_speed());
                    if (Double.parseDouble(version)>2.7){
                        // The fourth argument is cross-wired as in the other modes: max_speed_co2
                        // for the min wheel and min_speed_co2 for the max wheel. The strings are
                        // passed without parsing.
                        wv_co2_min.setData(400, 2500, 10,modeSpeed.getCo2_only().getMax_speed_co2());
                        wv_co2_max.setData(400, 2500, 10,modeSpeed.getCo2_only().getMin_speed_co2());
                        ll_shut_off_at.setVisibility(View.VISIBLE);
                        wv_shut_off_at.setInputTextColor(getColor(R.color.co2));
                        wv_shut_off_at.setTextColor(getColor(R.color.co2));
                        wv_shut_off_at.setTextUnit("PPM");
                        // Compares the raw PPM thresholds. A non-numeric string throws
                        // NumberFormatException.
                        if (Integer.parseInt(modeSpeed.getCo2_only().getMax_speed_co2()) > Integer.parseInt(modeSpeed.getCo2_only().getMin_speed_co2())) {
                            // Integer division floors the min threshold to hundreds before
                            // stepping down 100. For example, 850 becomes 800 and then 700, giving
                            // a shut-off range of 100–700 in steps of 100.
                            wv_shut_off_at.setData(100, Integer.parseInt(modeSpeed.getCo2_only().getMin_speed_co2())/100*100-100, 100);
                        }else {
                            // Steps up 100 from the min threshold and runs to 5000 in steps of
                            // 100. For example, 800 gives a range of 900–5000.
                            wv_shut_off_at.setData((int)Math.ceil(Integer.parseInt(modeSpeed.getCo2_only().getMin_speed_co2())/100.0*100)+100, 5000, 100);
                        }
                        // close_co2 is passed as stored, with no scaling.
                        wv_shut_off_at.setDefaultText(modeSpeed.getCo2_only().getClose_co2());
                    }else {
                        // Older firmware: a plain 400–2500 range and no shut-off control.
                        wv_co2_min.setData(400, 2500, 10);
                        wv_co2_max.setData(400, 2500, 10);
                        ll_shut_off_at.setVisibility(View.GONE);
                    }


                    // These two calls run after the version branch for every firmware version, so
                    // the CO2 wheels always end with the four-argument setup.
                    wv_co2_min.setData(400, 2500, 10,modeSpeed.getCo2_only().getMax_speed_co2());
                    wv_co2_max.setData(400, 2500, 10,modeSpeed.getCo2_only().getMin_speed_co2());
                    // The defaults are the stored PPM strings as they are.
                    wv_co2_min.setDefaultText(modeSpeed.getCo2_only().getMin_speed_co2());
                    wv_co2_max.setDefaultText(modeSpeed.getCo2_only().getMax_speed_co2());

                    break;
                // Speed Only shows just the single fan-speed wheel, from 0 to 100 in steps of 1.
                // It never reads version, so the version string is not parsed in this mode.
                case "Speed Only":
                    ll_min_speed.setVisibility(View.GONE);
                    ll_temp_min.setVisibility(View.GONE);
                    ll_humid_min.setVisibility(View.GONE);
                    ll_co2_min.setVisibility(View.GONE);
                    ll_max_speed.setVisibility(View.GONE);
                    ll_temp_max.setVisibility(View.GONE);
                    ll_humid_max.setVisibility(View.GONE);
                    ll_co2_max.setVisibility(View.GONE);
                    ll_fan_speed.setVisibility(View.VISIBLE);
                    ll_interlock.setVisibility(View.GONE);
                    ll_area.setVisibility(View.GONE);
                    btn_mode.setText("Speed Only");
                    wv_speed.setData(0, 100, 1);
                    // speed_only is passed as stored, with no scaling.
                    wv_speed.setDefaultText(modeSpeed.getSpeed_only());
                    ll_shut_off_at.setVisibility(View.GONE);
                    break;
            }
        }else {
            // The night branch mirrors the day branch field for field but reads N_mode and
            // N_mode_speed. A change to one side has to be repeated on the other.
            tv_name.setText("Night Setting");
            // Same rule as the day side: only "0" and "1" change the area button.
            switch (data.getN_mode_speed().getAreaX()) {
                case "0":
                    btn_area.setText("Outdoor");
                    break;
                case "1":
                    btn_area.setText("Indoor");
                    break;
            }
            GreenHouseListJsonBean.DevicesDTO.NModeSpeedDTO modeSpeed = data.getN_mode_speed();
            // Unknown night modes also fall through to Cool Only.
            switch (data.getN_mode()) {
                case "Cool Only":
                default:
                    ll_min_speed.setVisibility(View.VISIBLE);
                    ll_temp_min.setVisibility(View.VISIBLE);
                    ll_humid_min.setVisibility(View.GONE);
                    ll_co2_min.setVisibility(View.GONE);
                    ll_max_speed.setVisibility(View.VISIBLE);
                    ll_temp_max.setVisibility(View.VISIBLE);
                    ll_humid_max.setVisibility(View.GONE);
                    ll_co2_max.setVisibility(View.GONE);
                    ll_fan_speed.setVisibility(View.GONE);
                    ll_interlock.setVisibility(View.VISIBLE);
                    ll_area.setVisibility(View.VISIBLE);
                    btn_mode.setText("Cool Only");
                    // Same speed rule as the day side: the min wheel runs to the current max, and
                    // the max wheel starts at the current min.
                    wv_speed_min.setData(0, Integer.parseInt(modeSpeed.getCool_only().getMax_speed()), 1);
                    wv_speed_min.setDefaultText(modeSpeed.getCool_only().getMin_speed());
                    wv_speed_max.setData(Integer.parseInt(modeSpeed.getCool_only().getMin_speed()), 100, 1);
                    wv_speed_max.setDefaultText(modeSpeed.getCool_only().getMax_speed());
                    switch (unit) {
                        case "C":
                            wv_temp_min.setTextUnit("℃");
                            wv_temp_max.setTextUnit("℃");
                            // Same version gate as the day side. Above 2.7 the temperature wheels
                            // get the cross-wired fourth argument and the shut-off row.
                            if(Double.parseDouble(version)>2.7){
                                wv_temp_min.setData(5, 37, 1,ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp())/10));
                                wv_temp_max.setData(5, 37, 1,ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10));
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextUnit("℃");
                                if (Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp()) > Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())) {
                                    // ToolUtils.FToC must return an integer string here, or
                                    // Integer.parseInt throws. The range ends one degree below the
                                    // converted min threshold.
                                    wv_shut_off_at.setData(0,Integer.parseInt(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10))-1,1);
                                }else {
                                    wv_shut_off_at.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10))+1,49,1);
                                }
                                wv_shut_off_at.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getClose_temp())/10));
                            }else {
                                wv_temp_min.setData(5, 37, 1);
                                wv_temp_max.setData(5, 37, 1);
                                ll_shut_off_at.setVisibility(View.GONE);
                            }

                            wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp())/10));
                            break;
                        case "F":
                            wv_temp_min.setTextUnit("℉");
                            wv_temp_max.setTextUnit("℉");
                            if (Double.parseDouble(version)>2.7){
                                wv_temp_min.setData(40, 100, 1,String.valueOf(Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp())/10));
                                wv_temp_max.setData(40, 100, 1,String.valueOf(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10));
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextUnit("℉");
                                if (Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp()) > Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())) {
                                    // Fahrenheit gap of two degrees. With "800", the range is
                                    // 32–78.
                                    wv_shut_off_at.setData(32, Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10-2, 1);
                                }else {
                                    // With "800" in this branch, the range is 82–120.
                                    wv_shut_off_at.setData(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10+2, 120, 1);
                                }
                                wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_only().getClose_temp())/10));
                            }else {
                                wv_temp_min.setData(40, 100, 1);
                                wv_temp_max.setData(40, 100, 1);
                                ll_shut_off_at.setVisibility(View.GONE);
                            }

                            wv_temp_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp())/10));
                            break;
                    }
                    // Only "1" checks the interlock switch.
                    setting_interlock.setChecked( modeSpeed.getCool_only().getInterlock().equals("1"));
                    break;
                // Night Cool Priority: the shut-off row follows temperature, and the humidity
                // wheels get no shut-off setup.
                case "Cool Priority":
                    ll_min_speed.setVisibility(View.VISIBLE);
                    ll_temp_min.setVisibility(View.VISIBLE);
                    ll_humid_min.setVisibility(View.VISIBLE);
                    ll_co2_min.setVisibility(View.GONE);
                    ll_max_speed.setVisibility(View.VISIBLE);
                    ll_temp_max.setVisibility(View.VISIBLE);
                    ll_humid_max.setVisibility(View.VISIBLE);
                    ll_co2_max.setVisibility(View.GONE);
                    ll_fan_speed.setVisibility(View.GONE);
                    ll_interlock.setVisibility(View.VISIBLE);
                    ll_area.setVisibility(View.VISIBLE);
                    btn_mode.setText("Cool Priority");
                    wv_speed_min.setData(0, Integer.parseInt(modeSpeed.getCool_priority().getMax_speed()), 1);
                    wv_speed_min.setDefaultText(modeSpeed.getCool_priority().getMin_speed());
                    wv_speed_max.setData(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed()), 100, 1);
                    wv_speed_max.setDefaultText(modeSpeed.getCool_priority().getMax_speed());

                    switch (unit) {
                        case "C":
                            wv_temp_min.setTextUnit("℃");
                            wv_temp_max.setTextUnit("℃");
                            if (Double.parseDouble(version)>2.7){
                                wv_temp_min.setData(5, 37, 1, ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_temp())/10));
                                wv_temp_max.setData(5, 37, 1, ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10));
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextUnit("℃");

                                if (Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_temp()) > Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())) {
                                    wv_shut_off_at.setData(0,Integer.parseInt(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10))-1,1);
                                }else {
                                    wv_shut_off_at.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10))+1,49,1);
                                }
                                wv_shut_off_at.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getClose_temp())/10));
                            }else {
                                wv_temp_min.setData(5, 37, 1);
                                wv_temp_max.setData(5, 37, 1);
                                ll_shut_off_at.setVisibility(View.GONE);
                            }

                            wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_temp())/10));
                            break;
                        case "F":
                            wv_temp_min.setTextUnit("℉");
                            wv_temp_max.setTextUnit("℉");
                            if (Double.parseDouble(version)>2.7){

                                wv_temp_min.setData(40, 100, 1,String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_temp())/10));
                                wv_temp_max.setData(40, 100, 1,String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10));

                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextUnit("℉");
                                if (Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_temp()) > Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())) {
                                    wv_shut_off_at.setData(32, Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10-2, 1);
                                }else {
                                    wv_shut_off_at.setData(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10+2, 120, 1);
                                }
                                wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getClose_temp())/10));
                            }else {
                                wv_temp_min.setData(40, 100, 1);
                                wv_temp_max.setData(40, 100, 1);
                                ll_shut_off_at.setVisibility(View.GONE);
                            }

                            wv_temp_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_temp())/10));
                            break;
                    }

                    // Humidity values are tenths truncated by integer division. The range is
                    // 20–99.
                    if (Double.parseDouble(version)>2.7){
                        wv_humid_min.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_humid())/10));
                        wv_humid_max.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_humid())/10));
                    }else {
                        wv_humid_min.setData(20, 99, 1);
                        wv_humid_max.setData(20, 99, 1);
                    }

                    wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMin_speed_humid())/10));
                    wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getCool_priority().getMax_speed_humid())/10));
                    setting_interlock.setChecked(modeSpeed.getCool_priority().getInterlock().equals("1"));

                    break;
                // Night Dehumid Only: the shut-off row follows humidity and uses a "%" unit.
                case "Dehu Only":
                    ll_min_speed.setVisibility(View.VISIBLE);
                    ll_temp_min.setVisibility(View.GONE);
                    ll_humid_min.setVisibility(View.VISIBLE);
                    ll_co2_min.setVisibility(View.GONE);
                    ll_max_speed.setVisibility(View.VISIBLE);
                    ll_temp_max.setVisibility(View.GONE);
                    ll_humid_max.setVisibility(View.VISIBLE);
                    ll_co2_max.setVisibility(View.GONE);
                    ll_fan_speed.setVisibility(View.GONE);
                    ll_interlock.setVisibility(View.VISIBLE);
                    ll_area.setVisibility(View.VISIBLE);
                    btn_mode.setText("Dehumid Only");
                    wv_speed_min.setData(0, Integer.parseInt(modeSpeed.getDehu_only().getMax_speed()), 1);
                    wv_speed_min.setDefaultText(modeSpeed.getDehu_only().getMin_speed());
                    wv_speed_max.setData(Integer.parseInt(modeSpeed.getDehu_only().getMin_speed()), 100, 1);
                    wv_speed_max.setDefaultText(modeSpeed.getDehu_only().getMax_speed());
                    setting_interlock.setChecked(modeSpeed.getDehu_only().getInterlock().equals("1"));
                    if (Double.parseDouble(version)>2.7){
                        wv_humid_min.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getMax_speed_humid())/10));
                        wv_humid_max.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10));
                        ll_shut_off_at.setVisibility(View.VISIBLE);
                        wv_shut_off_at.setInputTextColor(getColor(R.color.humid));
                        wv_shut_off_at.setTextColor(getColor(R.color.humid));
                        wv_shut_off_at.setTextUnit("%");
                        if (Integer.parseInt(modeSpeed.getDehu_only().getMax_speed_humid()) > Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())) {
                            // With min_speed_humid "600", the value 60 gives a shut-off range of
                            // 5–57.
                            wv_shut_off_at.setData(5, Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10-3, 1);
                        }else {
                            // With "600" in this branch, the range is 63–100.
                            wv_shut_off_at.setData(Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10+3, 100, 1);
                        }
                        wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getClose_humid())/10));
                    }else {
                        wv_humid_min.setData(20, 99, 1);
                        wv_humid_max.setData(20, 99, 1);
                        ll_shut_off_at.setVisibility(View.GONE);
                    }
                    wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10));
                    wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getMax_speed_humid())/10));
                    break;
                // Night Dehumid Priority: shut-off visibility is set only in the humidity block
                // below.
                case "Dehu Priority":
                    ll_min_speed.setVisibility(View.VISIBLE);
                    ll_temp_min.setVisibility(View.VISIBLE);
                    ll_humid_min.setVisibility(View.VISIBLE);
                    ll_co2_min.setVisibility(View.GONE);
                    ll_max_speed.setVisibility(View.VISIBLE);
                    ll_temp_max.setVisibility(View.VISIBLE);
                    ll_humid_max.setVisibility(View.VISIBLE);
                    ll_co2_max.setVisibility(View.GONE);
                    ll_fan_speed.setVisibility(View.GONE);
                    ll_interlock.setVisibility(View.VISIBLE);
                    ll_area.setVisibility(View.VISIBLE);
                    btn_mode.setText("Dehumid Priority");
                    wv_speed_min.setData(0, Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed()), 1);
                    wv_speed_min.setDefaultText(modeSpeed.getDehu_priority().getMin_speed());
                    wv_speed_max.setData(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed()), 100, 1);
                    wv_speed_max.setDefaultText(modeSpeed.getDehu_priority().getMax_speed());
                    switch (unit) {
                        case "C":
                            wv_temp_min.setTextUnit("℃");
                            wv_temp_max.setTextUnit("℃");
                            // This temperature block does not touch the shut-off row.
                            if (Double.parseDouble(version)>2.7){
                                wv_temp_min.setData(5, 37, 1, ToolUtils.FToC(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_temp())/10));
                                wv_temp_max.setData(5, 37, 1, ToolUtils.FToC(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_temp())/10));
                            }else {
                                wv_temp_min.setData(5, 37, 1);
                                wv_temp_max.setData(5, 37, 1);
                            }

                            wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_temp())/10));
                            break;
                        case "F":
                            wv_temp_min.setTextUnit("℉");
                            wv_temp_max.setTextUnit("℉");
                            if (Double.parseDouble(version)>2.7){
                                wv_temp_min.setData(40, 100, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_temp())/10));
                                wv_temp_max.setData(40, 100, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_temp())/10));
                            }else {
                                wv_temp_min.setData(40, 100, 1);
                                wv_temp_max.setData(40, 100, 1);
                            }

                            wv_temp_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_temp())/10));
                            break;
                    }

                    // This humidity block alone decides the shut-off row in this mode.
                    if (Double.parseDouble(version)>2.7){
                        wv_humid_min.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_humid())/10));
                        wv_humid_max.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_humid())/10));
                        ll_shut_off_at.setVisibility(View.VISIBLE);
                        wv_shut_off_at.setInputTextColor(getColor(R.color.humid));
                        wv_shut_off_at.setTextColor(getColor(R.color.humid));
                        wv_shut_off_at.setTextUnit("%");
                        if (Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_humid()) > Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_humid())) {
                            wv_shut_off_at.setData(5, Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_humid())/10-3, 1);
                        }else {
                            wv_shut_off_at.setData(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_humid())/10+3, 100, 1);
                        }
                        wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getClose_humid())/10));
                    }else {
                        wv_humid_min.setData(20, 99, 1);
                        wv_humid_max.setData(20, 99, 1);
                        ll_shut_off_at.setVisibility(View.GONE);
                    }


                    wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_humid())/10));
                    wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_humid())/10));
                    setting_interlock.setChecked(modeSpeed.getDehu_priority().getInterlock().equals("1"));
                    break;
                // Night CO2 Only: whole PPM values, 400–2500 in steps of 10, with the interlock
                // and area rows hidden.
                case "CO2 Only":
                    ll_min_speed.setVisibility(View.VISIBLE);
                    ll_temp_min.setVisibility(View.GONE);
                    ll_humid_min.setVisibility(View.GONE);
                    ll_co2_min.setVisibility(View.VISIBLE);
                    ll_max_speed.setVisibility(View.VISIBLE);
                    ll_temp_max.setVisibility(View.GONE);
                    ll_humid_max.setVisibility(View.GONE);
                    ll_co2_max.setVisibility(View.VISIBLE);
                    ll_fan_speed.setVisibility(View.GONE);
                    ll_interlock.setVisibility(View.GONE);
                    ll_area.setVisibility(View.GONE);
                    btn_mode.setText("CO2 Only");
                    wv_speed_min.setData(0, Integer.parseInt(modeSpeed.getCo2_only().getMax_speed()), 1);
                    wv_speed_min.setDefaultText(modeSpeed.getCo2_only().getMin_speed());
                    wv_speed_max.setData(Integer.parseInt(modeSpeed.getCo2_only().getMin_speed()), 100, 1);
                    wv_speed_max.setDefaultText(modeSpeed.getCo2_only().getMax_speed());
                    // Unlike the day side, the four-argument CO2 setup runs only here. Older
                    // firmware keeps the plain ranges set in the else branch.
                    if (Double.parseDouble(version)>2.7){
                        wv_co2_min.setData(400, 2500, 10,modeSpeed.getCo2_only().getMax_speed_co2());
                        wv_co2_max.setData(400, 2500, 10,modeSpeed.getCo2_only().getMin_speed_co2());
                        ll_shut_off_at.setVisibility(View.VISIBLE);
                        wv_shut_off_at.setInputTextColor(getColor(R.color.co2));
                        wv_shut_off_at.setTextColor(getColor(R.color.co2));
                        wv_shut_off_at.setTextUnit("PPM");
                        if (Integer.parseInt(modeSpeed.getCo2_only().getMax_speed_co2()) > Integer.parseInt(modeSpeed.getCo2_only().getMin_speed_co2())) {
                            // Floors to hundreds and then steps down 100. For example, 850 becomes
                            // 800 and then 700.
                            wv_shut_off_at.setData(100, Integer.parseInt(modeSpeed.getCo2_only().getMin_speed_co2())/100*100-100, 100);
                        }else {
                            // Steps up 100 from the min threshold to 5000. For example, 800 gives
                            // 900–5000.
                            wv_shut_off_at.setData((int)Math.ceil(Integer.parseInt(modeSpeed.getCo2_only().getMin_speed_co2())/100.0*100)+100, 5000, 100);
                        }
                        wv_shut_off_at.setDefaultText(modeSpeed.getCo2_only().getClose_co2());
                    }else {
                        wv_co2_min.setData(400, 2500, 10);
                        wv_co2_max.setData(400, 2500, 10);
                        ll_shut_off_at.setVisibility(View.GONE);
                    }

                    // The defaults are applied after the version branch, so both firmware paths
                    // show the stored PPM values.
                    wv_co2_min.setDefaultText(modeSpeed.getCo2_only().getMin_speed_co2());
                    wv_co2_max.setDefaultText(modeSpeed.getCo2_only().getMax_speed_co2());

                    break;
                // Night Speed Only: one 0–100 wheel, and the version string is not parsed.
                case "Speed Only":
                    ll_min_speed.setVisibility(View.GONE);
                    ll_temp_min.setVisibility(View.GONE);
                    ll_humid_min.setVisibility(View.GONE);
                    ll_co2_min.setVisibility(View.GONE);
                    ll_max_speed.setVisibility(View.GONE);
                    ll_temp_max.setVisibility(View.GONE);
                    ll_humid_max.setVisibility(View.GONE);
                    ll_co2_max.setVisibility(View.GONE);
                    ll_fan_speed.setVisibility(View.VISIBLE);
                    ll_interlock.setVisibility(View.GONE);
                    ll_area.setVisibility(View.GONE);
                    btn_mode.setText("Speed Only");
                    wv_speed.setData(0, 100, 1);
                    wv_speed.setDefaultText(modeSpeed.getSpeed_only());
                    ll_shut_off_at.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Creates both popups with this activity as their context. Each call replaces the existing
     * instances, so call it once per activity instance.
     */
    private void initPopu() {
        greenHouseDeviceFansPopuWindow = new GreenHouseDeviceFansPopuWindow(this);
        hydroDeviceLightModePopuWindow = new HydroDeviceLightModePopuWindow(this);
    }
    /**
     * Filled from the "data" intent extra in initData. Every branch there reads it without a null
     * check.
     */
    private GreenHouseListJsonBean.DevicesDTO data;
    /**
     * Read from the "isDemo" extra, defaulting to false.
     */
    private boolean isDemo;
}
