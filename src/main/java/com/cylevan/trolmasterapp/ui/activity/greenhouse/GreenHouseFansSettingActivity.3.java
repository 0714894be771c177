package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceFansPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightModePopuWindow;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

/**
 * Settings screen for a greenhouse fan device. Wires up the click and selection
 * listeners for the mode, speed, temperature, humidity, CO2 and area controls.
 */
public class GreenHouseFansSettingActivity extends AppCompatActivity {
    /**
     * The device being edited. Mode changes write into it directly.
     */
    private GreenHouseListJsonBean.DevicesDTO data;
    /**
     * Version string compared as a decimal. Above 2.7 it enables the shut-off row and the
     * cross-wheel listeners.
     */
    private String version;
    private boolean isConnect, isDemo;

    private ImageButton ib_back;
    private Button btn_area,btn_mode,btn_save;
    private LinearLayout ll_min_speed,ll_temp_min,ll_humid_min,ll_co2_min,ll_max_speed,ll_temp_max,ll_humid_max,
            ll_co2_max,ll_fan_speed,ll_interlock,ll_area,ll_shut_off_at;
    private WheelView wv_speed_min, wv_temp_min, wv_humid_min,wv_co2_min,wv_speed_max,wv_temp_max,wv_humid_max,
            wv_co2_max,wv_speed,wv_shut_off_at;
    private SwitchCompat setting_interlock;
    /**
     * isDay selects the day or night settings and defaults to false, so night is edited unless it
     * is set. isSave starts false and tracks the last save result.
     */
    private boolean isDay, isSave = false;
    private String unit;

    private GreenHouseDeviceFansPopuWindow greenHouseDeviceFansPopuWindow;
    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;
    private LoaddingDialog loaddingDialog;

    /**
     * Registers every listener on the screen. The views, both popups and the loading dialog must
     * already be assigned, and version must be set, before this runs. Otherwise the popup and
     * version calls throw.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the current mode label before it is shown.
                greenHouseDeviceFansPopuWindow.setData(btn_mode.getText().toString().trim());
                // Both popups are anchored to the back button's window, at the bottom centre.
                greenHouseDeviceFansPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //选择mode弹框
        greenHouseDeviceFansPopuWindow.setOnRadioGroupCheckListener(new GreenHouseDeviceFansPopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkedId) {
                // Only rb_1 to rb_4, rb_6 and rb_7 are handled. Any other id leaves the screen and
                // data unchanged.
                switch (checkedId){
                    case R.id.rb_1:
                        // The listeners below compare btn_mode text with these exact labels to
                        // pick which value the shut-off wheel follows. Changing a label here cuts
                        // that link.
                        btn_mode.setText("Cool Only");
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
                        // isDay picks which side is edited: D_mode and d_mode_speed, or the night
                        // fields. Row visibility is set the same way for both sides.
                        if (isDay){
                            data.setD_mode("Cool Only");
                            // The min wheel spans 0 to the stored max speed and the max wheel
                            // spans the stored min speed to 100, so the two ranges meet at the
                            // current pair. Speeds are whole percentages and are not divided by
                            // ten.
                            wv_speed_min.setData(0, Integer.parseInt(data.getD_mode_speed().getCool_only().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getD_mode_speed().getCool_only().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getD_mode_speed().getCool_only().getMax_speed());
                            // Only "C" and "F" are handled. Any other unit leaves the temperature
                            // wheels and the shut-off row as they were. A null unit throws
                            // NullPointerException at this switch.
                            switch (unit){
                                case "C":
                                    wv_temp_min.setTextUnit("℃");
                                    // Stored temperatures are tenths of a degree. Integer division
                                    // drops the fraction before ToolUtils.FToC produces the string
                                    // for the Celsius wheel, so "775" is passed as 77. The fourth
                                    // argument is the opposite bound: the max-speed temperature
                                    // for the min wheel.
                                    wv_temp_min.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10));
                                    wv_temp_max.setTextUnit("℃");
                                    wv_temp_max.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getMax_speed_temp())/10));
                                    // version must parse as a decimal number, or parseDouble
                                    // throws NumberFormatException. Only versions above 2.7 show
                                    // the shut-off row; at 2.7 or below it is hidden.
                                    if (Double.parseDouble(version)>2.7){
                                        ll_shut_off_at.setVisibility(View.VISIBLE);
                                        wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextUnit("℃");
                                        if (Integer.parseInt(data.getD_mode_speed().getCool_only().getMax_speed_temp())>Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())){
                                            // FToC returns a string, so it is parsed back to an
                                            // int. When the max-speed temperature is above the
                                            // min-speed one, the shut-off range runs from 0 up to
                                            // one degree below the converted min-speed
                                            // temperature.
                                            wv_shut_off_at.setData(0,Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10))-1,1);
                                        }else {
                                            // When the max-speed temperature is not above the
                                            // min-speed one, the shut-off range starts one degree
                                            // above the converted min-speed temperature and runs
                                            // to 49.
                                            wv_shut_off_at.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10))+1,49,1);
                                        }
                                        wv_shut_off_at.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getClose_temp())/10));
                                    }else {
                                        ll_shut_off_at.setVisibility(View.GONE);
                                    }
                                    break;
                                // The Fahrenheit wheels show the stored tenths divided by ten,
                                // with no conversion. "800" shows as 80 on a 40 to 100 wheel.
                                case "F":
                                    wv_temp_min.setTextUnit("℉");
                                    wv_temp_min.setData(40, 100,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_only().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10));
                                    wv_temp_max.setTextUnit("℉");
                                    wv_temp_max.setData(40, 100,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_only().getMax_speed_temp())/10));

                                    if (Double.parseDouble(version)>2.7){
                                        ll_shut_off_at.setVisibility(View.VISIBLE);
                                        wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextUnit("℉");
                                        if (Integer.parseInt(data.getD_mode_speed().getCool_only().getMax_speed_temp())>Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())){
                                            // Fahrenheit keeps a two-degree gap below the
                                            // min-speed temperature and starts at 32. A stored
                                            // "800" gives 32 to 78.
                                            wv_shut_off_at.setData(32, Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10-2,1);
                                        }else {
                                            // Otherwise the range starts two degrees above the
                                            // min-speed temperature. A stored "800" gives 82 to
                                            // 120.
                                            wv_shut_off_at.setData(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10+2,120,1);
                                        }
                                        wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_only().getClose_temp())/10));
                                    }else {
                                        ll_shut_off_at.setVisibility(View.GONE);
                                    }
                                    break;
                            }
                            // Only the exact string "1" checks the interlock switch. A null
                            // interlock value throws NullPointerException here.
                            setting_interlock.setChecked(data.getD_mode_speed().getCool_only().getInterlock().equals("1"));
                        }else {
                            // The night branch mirrors the day branch field for field. It reads
                            // n_mode_speed and writes N_mode.
                            data.setN_mode("Cool Only");
                            wv_speed_min.setData(0, Integer.parseInt(data.getN_mode_speed().getCool_only().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getN_mode_speed().getCool_only().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getN_mode_speed().getCool_only().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getN_mode_speed().getCool_only().getMax_speed());
                            switch (unit){
                                case "C":
                                    wv_temp_min.setTextUnit("℃");
                                    wv_temp_min.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_only().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_only().getMin_speed_temp())/10));
                                    wv_temp_max.setTextUnit("℃");
                                    wv_temp_max.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_only().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_only().getMax_speed_temp())/10));
                                    if (Double.parseDouble(version)>2.7){
                                        ll_shut_off_at.setVisibility(View.VISIBLE);
                                        wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextUnit("℃");
                                        if (Integer.parseInt(data.getN_mode_speed().getCool_only().getMax_speed_temp())>Integer.parseInt(data.getN_mode_speed().getCool_only().getMin_speed_temp())){
                                            wv_shut_off_at.setData(0,Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_only().getMin_speed_temp())/10))-1,1);
                                        }else {
                                            wv_shut_off_at.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_only().getMin_speed_temp())/10))+1,49,1);
                                        }
                                        wv_shut_off_at.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_only().getClose_temp())/10));
                                    }else {
                                        ll_shut_off_at.setVisibility(View.GONE);
                                    }
                                    break;
                                case "F":
                                    wv_temp_min.setTextUnit("℉");
                                    wv_temp_max.setTextUnit("℉");
                                    wv_temp_min.setData(40, 100,1,String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_only().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_only().getMin_speed_temp())/10));
                                    wv_temp_max.setData(40, 100,1,String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_only().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_only().getMax_speed_temp())/10));

                                    if (Double.parseDouble(version)>2.7){
                                        ll_shut_off_at.setVisibility(View.VISIBLE);
                                        wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextUnit("℉");
                                        if (Integer.parseInt(data.getN_mode_speed().getCool_only().getMax_speed_temp())>Integer.parseInt(data.getN_mode_speed().getCool_only().getMin_speed_temp())){
                                            wv_shut_off_at.setData(32, Integer.parseInt(data.getN_mode_speed().getCool_only().getMin_speed_temp())/10-2,1);
                                        }else {
                                            wv_shut_off_at.setData(Integer.parseInt(data.getN_mode_speed().getCool_only().getMin_speed_temp())/10+2,120,1);
                                        }
                                        wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_only().getClose_temp())/10));
                                    }else {
                                        ll_shut_off_at.setVisibility(View.GONE);
                                    }
                                    break;
                            }
                            setting_interlock.setChecked(data.getN_mode_speed().getCool_only().getInterlock().equals("1"));
                        }
                        break;
                    case R.id.rb_2:
                        btn_mode.setText("Dehumid Only");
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
                        if (isDay){
                            // The stored mode name is "Dehu Only" while the button reads "Dehumid
                            // Only". The listeners compare the button label, so neither string can
                            // change on its own.
                            data.setD_mode("Dehu Only");
                            wv_speed_min.setData(0, Integer.parseInt(data.getD_mode_speed().getDehu_only().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getD_mode_speed().getDehu_only().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getD_mode_speed().getDehu_only().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getD_mode_speed().getDehu_only().getMax_speed());
                            wv_humid_min.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_only().getMax_speed_humid())/10));
                            wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_only().getMin_speed_humid())/10));
                            wv_humid_max.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_only().getMin_speed_humid())/10));
                            wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_only().getMax_speed_humid())/10));
                            setting_interlock.setChecked(data.getD_mode_speed().getDehu_only().getInterlock().equals("1"));
                            if (Double.parseDouble(version)>2.7){
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.humid));
                                wv_shut_off_at.setTextColor(getColor(R.color.humid));
                                wv_shut_off_at.setTextUnit("%");
                                // Humidity is also stored in tenths. With max above min, the
                                // shut-off range ends three points below the min-speed humidity;
                                // otherwise it starts three points above it. "600" gives 5 to 57,
                                // or 63 to 100.
                                if (Integer.parseInt(data.getD_mode_speed().getDehu_only().getMax_speed_humid())>Integer.parseInt(data.getD_mode_speed().getDehu_only().getMin_speed_humid()))
                                    wv_shut_off_at.setData(5, Integer.parseInt(data.getD_mode_speed().getDehu_only().getMin_speed_humid())/10-3,1);
                                else
                                    wv_shut_off_at.setData(Integer.parseInt(data.getD_mode_speed().getDehu_only().getMin_speed_humid())/10+3,100,1);
                                wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_only().getClose_humid())/10));
                            }else {
                                ll_shut_off_at.setVisibility(View.GONE);
                            }

                        }else {
                            data.setN_mode("Dehu Only");
                            wv_speed_min.setData(0, Integer.parseInt(data.getN_mode_speed().getDehu_only().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getN_mode_speed().getDehu_only().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getN_mode_speed().getDehu_only().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getN_mode_speed().getDehu_only().getMax_speed());
                            wv_humid_min.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_only().getMax_speed_humid())/10));
                            wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_only().getMin_speed_humid())/10));
                            wv_humid_max.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_only().getMin_speed_humid())/10));
                            wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_only().getMax_speed_humid())/10));
                            setting_interlock.setChecked(data.getN_mode_speed().getDehu_only().getInterlock().equals("1"));
                            if (Double.parseDouble(version)>2.7){
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.humid));
                                wv_shut_off_at.setTextColor(getColor(R.color.humid));
                                wv_shut_off_at.setTextUnit("%");
                                if (Integer.parseInt(data.getN_mode_speed().getDehu_only().getMax_speed_humid())>Integer.parseInt(data.getN_mode_speed().getDehu_only().getMin_speed_humid()))
                                    wv_shut_off_at.setData(5, Integer.parseInt(data.getN_mode_speed().getDehu_only().getMin_speed_humid())/10-3,1);
                                else
                                    wv_shut_off_at.setData(Integer.parseInt(data.getN_mode_speed().getDehu_only().getMin_speed_humid())/10+3,100,1);
                                wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_only().getClose_humid())/10));
                            }else {
                                ll_shut_off_at.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // Cool Priority shows both the temperature and humidity wheels. The shut-off
                    // wheel follows temperature.
                    case R.id.rb_3:
                        btn_mode.setText("Cool Priority");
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
                        if (isDay){
                            data.setD_mode("Cool Priority");
                            wv_speed_min.setData(0, Integer.parseInt(data.getD_mode_speed().getCool_priority().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getD_mode_speed().getCool_priority().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getD_mode_speed().getCool_priority().getMax_speed());
                            switch (unit){
                                case "C":
                                    wv_temp_min.setTextUnit("℃");
                                    wv_temp_min.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setTextUnit("℃");
                                    wv_temp_max.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMax_speed_temp())/10));
                                    if (Double.parseDouble(version)>2.7){
                                        ll_shut_off_at.setVisibility(View.VISIBLE);
                                        wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextUnit("℃");
                                        if (Integer.parseInt(data.getD_mode_speed().getCool_priority().getMax_speed_temp())>Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_temp())){
                                            wv_shut_off_at.setData(0,Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_temp())/10))-1,1);
                                        }else {
                                            wv_shut_off_at.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_temp())/10))+1,49,1);
                                        }
                                        wv_shut_off_at.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_priority().getClose_temp())/10));
                                    }else {
                                        ll_shut_off_at.setVisibility(View.GONE);
                                    }
                                    break;
                                case "F":
                                    wv_temp_min.setTextUnit("℉");
                                    wv_temp_max.setTextUnit("℉");
                                    wv_temp_min.setData(40, 100,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setData(40, 100,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMax_speed_temp())/10));
                                    if (Double.parseDouble(version)>2.7){
                                        ll_shut_off_at.setVisibility(View.VISIBLE);
                                        wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextUnit("℉");
                                        if (Integer.parseInt(data.getD_mode_speed().getCool_priority().getMax_speed_temp())>Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_temp())){
                                            wv_shut_off_at.setData(32, Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_temp())/10-2,1);
                                        }else {
                                            wv_shut_off_at.setData(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_temp())/10+2,120,1);
                                        }
                                        wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getClose_temp())/10));
                                    }else {
                                        ll_shut_off_at.setVisibility(View.GONE);
                                    }
                                    break;
                            }
                            // The humidity wheels are filled after the unit switch and do not
                            // depend on the unit.
                            wv_humid_min.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMax_speed_humid())/10));
                            wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_humid())/10));
                            wv_humid_max.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_humid())/10));
                            wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMax_speed_humid())/10));
                            setting_interlock.setChecked(data.getD_mode_speed().getCool_priority().getInterlock().equals("1"));
                        }else {
                            data.setN_mode("Cool Priority");
                            wv_speed_min.setData(0, Integer.parseInt(data.getN_mode_speed().getCool_priority().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getN_mode_speed().getCool_priority().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getN_mode_speed().getCool_priority().getMax_speed());
                            switch (unit){
                                case "C":
                                    wv_temp_min.setTextUnit("℃");
                                    wv_temp_min.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setTextUnit("℃");
                                    wv_temp_max.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMax_speed_temp())/10));
                                    if (Double.parseDouble(version)>2.7){
                                        ll_shut_off_at.setVisibility(View.VISIBLE);
                                        wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextUnit("℃");
                                        if (Integer.parseInt(data.getN_mode_speed().getCool_priority().getMax_speed_temp())>Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed_temp())){
                                            wv_shut_off_at.setData(0,Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed_temp())/10))-1,1);
                                        }else {
                                            wv_shut_off_at.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed_temp())/10))+1,49,1);
                                        }
                                        wv_shut_off_at.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getCool_priority().getClose_temp())/10));
                                    }else {
                                        ll_shut_off_at.setVisibility(View.GONE);
                                    }
                                    break;
                                case "F":
                                    wv_temp_min.setTextUnit("℉");
                                    wv_temp_max.setTextUnit("℉");
                                    wv_temp_min.setData(40, 100,1,String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setData(40, 100,1,String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMax_speed_temp())/10));
                                    if (Double.parseDouble(version)>2.7){
                                        ll_shut_off_at.setVisibility(View.VISIBLE);
                                        wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextUnit("℉");
                                        if (Integer.parseInt(data.getN_mode_speed().getCool_priority().getMax_speed_temp())>Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed_temp())){
                                            wv_shut_off_at.setData(32, Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed_temp())/10-2,1);
                                        }else {
                                            wv_shut_off_at.setData(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed_temp())/10+2,120,1);
                                        }
                                        wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_priority().getClose_temp())/10));
                                    }else {
                                        ll_shut_off_at.setVisibility(View.GONE);
                                    }
                                    break;
                            }
                            wv_humid_min.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMax_speed_humid())/10));
                            wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed_humid())/10));
                            wv_humid_max.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMin_speed_humid())/10));
                            wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getCool_priority().getMax_speed_humid())/10));
                            setting_interlock.setChecked(data.getN_mode_speed().getCool_priority().getInterlock().equals("1"));
                        }
                        break;
                    // Dehumid Priority shows the same rows as Cool Priority, but the shut-off
                    // wheel follows humidity.
                    case R.id.rb_4:
                        btn_mode.setText("Dehumid Priority");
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

                        if (isDay){
                            data.setD_mode("Dehu Priority");
                            wv_speed_min.setData(0, Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getD_mode_speed().getDehu_priority().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getD_mode_speed().getDehu_priority().getMax_speed());
                            // In Dehumid Priority the temperature wheels are filled, but the
                            // shut-off wheel follows humidity, so no temperature shut-off range is
                            // set in this switch.
                            switch (unit){
                                case "C":
                                    wv_temp_min.setTextUnit("℃");
                                    wv_temp_min.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setTextUnit("℃");
                                    wv_temp_max.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMax_speed_temp())/10));
                                    break;
                                case "F":
                                    wv_temp_min.setTextUnit("℉");
                                    wv_temp_max.setTextUnit("℉");
                                    wv_temp_min.setData(40, 100,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setData(40, 100,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMax_speed_temp())/10));
                                    break;
                            }
                            wv_humid_min.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMax_speed_humid())/10));
                            wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMin_speed_humid())/10));
                            wv_humid_max.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMin_speed_humid())/10));
                            wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMax_speed_humid())/10));
                            setting_interlock.setChecked(data.getD_mode_speed().getDehu_priority().getInterlock().equals("1"));
                            if (Double.parseDouble(version)>2.7){
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.humid));
                                wv_shut_off_at.setTextColor(getColor(R.color.humid));
                                wv_shut_off_at.setTextUnit("%");
                                if (Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMax_speed_humid())>Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMin_speed_humid()))
                                    wv_shut_off_at.setData(5, Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMin_speed_humid())/10-3,1);
                                else
                                    wv_shut_off_at.setData(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getMin_speed_humid())/10+3,100,1);
                                wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_priority().getClose_humid())/10));
                            }else {
                                ll_shut_off_at.setVisibility(View.GONE);
                            }
                        }else {
                            data.setN_mode("Dehu Priority");
                            wv_speed_min.setData(0, Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getN_mode_speed().getDehu_priority().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getN_mode_speed().getDehu_priority().getMax_speed());
                            switch (unit){
                                case "C":
                                    wv_temp_min.setTextUnit("℃");
                                    wv_temp_min.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setTextUnit("℃");
                                    wv_temp_max.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMax_speed_temp())/10));
                                    break;
                                case "F":
                                    wv_temp_min.setTextUnit("℉");
                                    wv_temp_max.setTextUnit("℉");
                                    wv_temp_min.setData(40, 100,1,String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setData(40, 100,1,String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMax_speed_temp())/10));
                                    break;
                            }

                            wv_humid_min.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMax_speed_humid())/10));
                            wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMin_speed_humid())/10));
                            wv_humid_max.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMin_speed_humid())/10));
                            wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMax_speed_humid())/10));
                            setting_interlock.setChecked(data.getN_mode_speed().getDehu_priority().getInterlock().equals("1"));
                            if (Double.parseDouble(version)>2.7){
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.humid));
                                wv_shut_off_at.setTextColor(getColor(R.color.humid));
                                wv_shut_off_at.setTextUnit("%");
                                if (Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMax_speed_humid())>Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMin_speed_humid()))
                                    wv_shut_off_at.setData(5, Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMin_speed_humid())/10-3,1);
                                else
                                    wv_shut_off_at.setData(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getMin_speed_humid())/10+3,100,1);
                                wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(data.getN_mode_speed().getDehu_priority().getClose_humid())/10));
                            }else {
                                ll_shut_off_at.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case R.id.rb_6:
                        btn_mode.setText("Speed Only");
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
                        // Speed Only hides every row except the single fan speed, including the
                        // shut-off row, so no version check is needed here.
                        ll_shut_off_at.setVisibility(View.GONE);
                        if (isDay){
                            data.setD_mode("Speed Only");
                            // The single speed wheel always spans 0 to 100 in steps of 1. The
                            // stored value is shown as is.
                            wv_speed.setData(0,100,1);
                            wv_speed.setDefaultText(data.getD_mode_speed().getSpeed_only());
                        }else {
                            data.setN_mode("Speed Only");
                            wv_speed.setData(0,100,1);
                            wv_speed.setDefaultText(data.getN_mode_speed().getSpeed_only());
                        }
                        break;
                    case R.id.rb_7:
                        btn_mode.setText("CO2 Only");
                        ll_min_speed.setVisibility(View.VISIBLE);
                        ll_temp_min.setVisibility(View.GONE);
                        ll_humid_min.setVisibility(View.GONE);
                        ll_co2_min.setVisibility(View.VISIBLE);
                        ll_max_speed.setVisibility(View.VISIBLE);
                        ll_temp_max.setVisibility(View.GONE);
                        ll_humid_max.setVisibility(View.GONE);
                        ll_co2_max.setVisibility(View.VISIBLE);
                        ll_fan_speed.setVisibility(View.GONE);
                        // CO2 Only hides the interlock and area rows, and no interlock value is
                        // read for it.
                        ll_interlock.setVisibility(View.GONE);
                        ll_area.setVisibility(View.GONE);
                        if (isDay){
                            data.setD_mode("CO2 Only");
                            wv_speed_min.setData(0, Integer.parseInt(data.getD_mode_speed().getCo2_only().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getD_mode_speed().getCo2_only().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getD_mode_speed().getCo2_only().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getD_mode_speed().getCo2_only().getMax_speed());
                            // CO2 values are whole PPM rather than tenths, so they are passed as
                            // stored. The wheels span 400 to 2500 in steps of 10.
                            wv_co2_min.setData(400, 2500, 10,data.getD_mode_speed().getCo2_only().getMax_speed_co2());
                            wv_co2_min.setDefaultText(data.getD_mode_speed().getCo2_only().getMin_speed_co2());
                            wv_co2_max.setData(400, 2500, 10,data.getD_mode_speed().getCo2_only().getMin_speed_co2());
                            wv_co2_max.setDefaultText(data.getD_mode_speed().getCo2_only().getMax_speed_co2());
                            if (Double.parseDouble(version)>2.7){
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.co2));
                                wv_shut_off_at.setTextColor(getColor(R.color.co2));
                                wv_shut_off_at.setTextUnit("PPM");
                                if (Integer.parseInt(data.getD_mode_speed().getCo2_only().getMax_speed_co2())>Integer.parseInt(data.getD_mode_speed().getCo2_only().getMin_speed_co2())){
                                    // Integer division rounds the minimum CO2 down to a whole
                                    // hundred, then steps one hundred lower. A stored minimum of
                                    // 1250 gives 1200, then 1100, so the shut-off range runs 100
                                    // to 1100 in steps of 100.
                                    wv_shut_off_at.setData(100,Integer.parseInt(data.getD_mode_speed().getCo2_only().getMin_speed_co2())/100*100-100,100);
                                }else {
                                    // The ceil is applied after multiplying back by 100.0, so it
                                    // leaves the minimum as it is and the range starts exactly 100
                                    // above it. A stored minimum of 1250 gives a shut-off range of
                                    // 1350 to 5000 in steps of 100.
                                    wv_shut_off_at.setData((int)Math.ceil(Integer.parseInt(data.getD_mode_speed().getCo2_only().getMin_speed_co2())/100.0*100.0)+100,5000,100);
                                }
                                // The close CO2 value is shown unscaled, unlike the close
                                // temperature and humidity values.
                                wv_shut_off_at.setDefaultText(data.getD_mode_speed().getCo2_only().getClose_co2());
                            }else {
                                ll_shut_off_at.setVisibility(View.GONE);
                            }
                        }else {
                            data.setN_mode("CO2 Only");
                            wv_speed_min.setData(0, Integer.parseInt(data.getN_mode_speed().getCo2_only().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getN_mode_speed().getCo2_only().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getN_mode_speed().getCo2_only().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getN_mode_speed().getCo2_only().getMax_speed());
                            wv_co2_min.setData(400, 2500, 10,data.getN_mode_speed().getCo2_only().getMax_speed_co2());
                            wv_co2_min.setDefaultText(data.getN_mode_speed().getCo2_only().getMin_speed_co2());
                            wv_co2_max.setData(400, 2500, 10,data.getN_mode_speed().getCo2_only().getMin_speed_co2());
                            wv_co2_max.setDefaultText(data.getN_mode_speed().getCo2_only().getMax_speed_co2());
                            if (Double.parseDouble(version)>2.7){
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.co2));
                                wv_shut_off_at.setTextColor(getColor(R.color.co2));
                                wv_shut_off_at.setTextUnit("PPM");
                                if (Integer.parseInt(data.getN_mode_speed().getCo2_only().getMax_speed_co2())>Integer.parseInt(data.getN_mode_speed().getCo2_only().getMin_speed_co2())){
                                    wv_shut_off_at.setData(100,Integer.parseInt(data.getN_mode_speed().getCo2_only().getMin_speed_co2())/100*100-100,100);
                                }else {
                                    wv_shut_off_at.setData((int)Math.ceil(Integer.parseInt(data.getN_mode_speed().getCo2_only().getMin_speed_co2())/100.0*100.0)+100,5000,100);
                                }
                                wv_shut_off_at.setDefaultText(data.getN_mode_speed().getCo2_only().getClose_co2());
                            }else {
                                ll_shut_off_at.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }
        });
        //滚轮点击事件
        wv_speed_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                // Both values are parsed from wheel text. A non-numeric selection throws
                // NumberFormatException.
                int speed_min = Integer.parseInt(text);
                int speed_max = Integer.parseInt(wv_speed_max.getSelectedText());
                if (speed_min>speed_max){// min above max: max wheel shows the new min
                    // The max wheel never starts below 10, even when min is lower. A min of 5
                    // gives a range of 10 to 100.
                    wv_speed_max.refreshGCSData(Math.max(speed_min,10), 100,1);
                    wv_speed_max.setDefaultText(String.valueOf(speed_min));
                }else {// otherwise the max wheel keeps its current value
                    wv_speed_max.refreshGCSData(Math.max(speed_min,10), 100,1);
                    wv_speed_max.setDefaultText(String.valueOf(speed_max));
                }
            }
        });
        wv_speed_max.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {
            }

            @Override
            public void endSelect(int id, String text) {
                int speed_max = Integer.parseInt(text);
                int speed_min = Integer.parseInt(wv_speed_min.getSelectedText());
                if (speed_max<=speed_min){// max not above min: only the range of the min wheel changes
                    wv_speed_min.refreshGCSData(0, speed_max, 1);
                }else {// max above min: the min wheel keeps its current value
                    wv_speed_min.refreshGCSData(0, speed_max, 1);
                    wv_speed_min.setDefaultText(String.valueOf(speed_min));
                }
            }
        });
        // version is read once here, so it must be set before initClick runs. At 2.7 or below, the
        // temperature, humidity and CO2 wheels get no listeners and do not limit each other or the
        // shut-off wheel.
        if (Double.parseDouble(version)>2.7){
            wv_temp_min.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void selecting(int id, String text) {
                }

                @Override
                public void endSelect(int id, String text) {
                    int temp_min = Integer.parseInt(text);
                    // temp_max is read before wv_temp_max is refreshed, so the restore below uses
                    // the value the user had selected.
                    int temp_max = Integer.parseInt(wv_temp_max.getSelectedText());

                    switch (unit){
                        case "C":
                            // The max wheel keeps its 5 to 37 range. Only its fourth argument
                            // changes to the new min, and its previous selection is then restored.
                            wv_temp_max.refreshGCSData(5, 37,1,text);
                            wv_temp_max.setDefaultText(String.valueOf(temp_max));
                            // Only the cool modes tie the shut-off wheel to temperature. In the
                            // other modes it follows humidity or CO2.
                            if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("Cool Only") || btn_mode.getText().toString().equals("Cool Priority"))){
                                if (temp_max>temp_min){
                                    // With max above min, the shut-off range ends one degree below
                                    // min. Min 24 with max 30 gives 0 to 23; with max at or below
                                    // 24 it becomes 25 to 49.
                                    wv_shut_off_at.refreshGCSData(0, temp_min-1,1);
                                }else {
                                    wv_shut_off_at.refreshGCSData(temp_min+1, 49,1);
                                }
                            }
                            break;
                        case "F":
                            wv_temp_max.refreshGCSData(40, 100,1,text);
                            wv_temp_max.setDefaultText(String.valueOf(temp_max));
                            if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("Cool Only") || btn_mode.getText().toString().equals("Cool Priority"))) {
                                if (temp_max>temp_min){
                                    // Fahrenheit keeps a two-degree gap. Min 75 gives 32 to 73, or
                                    // 77 to 120 when max is not above min.
                                    wv_shut_off_at.refreshGCSData(32, temp_min -2,1);
                                }else {
                                    wv_shut_off_at.refreshGCSData(temp_min+2, 120,1);
                                }
                            }
                            break;
                    }
                }
            });
            wv_temp_max.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void selecting(int id, String text) {

                }

                @Override
                public void endSelect(int id, String text) {
                    int temp_min = Integer.parseInt(wv_temp_min.getSelectedText());
                    int temp_max = Integer.parseInt(text);
                    switch (unit){
                        case "C":
                            // Same pairing from the max side. The min wheel gets the new max as
                            // its fourth argument and keeps its selection.
                            wv_temp_min.refreshGCSData(5, 37,1,text);
                            wv_temp_min.setDefaultText(String.valueOf(temp_min));
                            if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("Cool Only") || btn_mode.getText().toString().equals("Cool Priority"))) {
                                // The shut-off bound depends on min only, as in the min listener.
                                // Moving max across min switches between the below-min and
                                // above-min ranges.
                                if (temp_max>temp_min){
                                    wv_shut_off_at.refreshGCSData(0, temp_min-1,1);
                                }else {
                                    wv_shut_off_at.refreshGCSData(temp_min+1, 49,1);
                                }
                            }
                            break;
                        case "F":
                            wv_temp_min.refreshGCSData(40, 100,1,text);
                            wv_temp_min.setDefaultText(String.valueOf(temp_min));
                            if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("Cool Only") || btn_mode.getText().toString().equals("Cool Priority"))) {
                                if (temp_max>temp_min){
                                    wv_shut_off_at.refreshGCSData(32, temp_min -2,1);
                                }else {
                                    wv_shut_off_at.refreshGCSData(temp_min+2, 120,1);
                                }
                            }
                            break;
                    }
                }
            });
            wv_humid_min.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void selecting(int id, String text) {

                }

                @Override
                public void endSelect(int id, String text) {
                    int humid_min = Integer.parseInt(text);
                    int humid_max = Integer.parseInt(wv_humid_max.getSelectedText());
                    // The humidity wheels stay at 20 to 99. Only the opposite bound passed as the
                    // fourth argument changes.
                    wv_humid_max.refreshGCSData(20, 99,1,text);
                    wv_humid_max.setDefaultText(String.valueOf(humid_max));
                    // Only the dehumidify modes tie the shut-off wheel to humidity.
                    if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("Dehumid Only") || btn_mode.getText().toString().equals("Dehumid Priority"))) {
                        if (humid_max>humid_min){
                            // Min 60 with max 70 gives a shut-off range of 5 to 57. With max at or
                            // below 60 it becomes 63 to 100.
                            wv_shut_off_at.refreshGCSData(5, humid_min-3,1);
                        }else {
                            wv_shut_off_at.refreshGCSData(humid_min+3, 100,1);
                        }
                    }
                }
            });
            wv_humid_max.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void selecting(int id, String text) {
                }

                @Override
                public void endSelect(int id, String text) {
                    int humid_min = Integer.parseInt(wv_humid_min.getSelectedText());
                    int humid_max = Integer.parseInt(text);
                    wv_humid_min.refreshGCSData(20, 99,1,text);
                    wv_humid_min.setDefaultText(String.valueOf(humid_min));
                    if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("Dehumid Only") || btn_mode.getText().toString().equals("Dehumid Priority"))) {
                        if (humid_max>humid_min){
                            // Same bounds as the humidity min listener, always computed from the
                            // min wheel's value.
                            wv_shut_off_at.refreshGCSData(5, humid_min-3,1);
                        }else {
                            wv_shut_off_at.refreshGCSData(humid_min+3, 100,1);
                        }
                    }
                }
            });
            wv_co2_min.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void selecting(int id, String text) {

                }

                @Override
                public void endSelect(int id, String text) {
                    int co2_min = Integer.parseInt(text);
                    // co2_max is read before the max wheel is refreshed, so its old selection can
                    // be restored.
                    int co2_max = Integer.parseInt(wv_co2_max.getSelectedText());
                    wv_co2_max.refreshGCSData(400, 2500,10,text);
                    wv_co2_max.setDefaultText(String.valueOf(co2_max));
                    // Only CO2 Only ties the shut-off wheel to CO2.
                    if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("CO2 Only"))) {
                        if (co2_max>co2_min){
                            // Rounded down to a hundred, then one step lower. A minimum of 1250
                            // gives a shut-off range of 100 to 1100.
                            wv_shut_off_at.refreshGCSData(100,co2_min/100*100-100,100);
                        }else {
                            // Here the minimum is rounded up to a whole hundred before 100 is
                            // added. 1250 gives 12.5, ceil 13, so the range runs 1400 to 5000. An
                            // exact 1200 gives 1300 to 5000.
                            wv_shut_off_at.refreshGCSData((int)(Math.ceil((float)co2_min/100)*100)+100, 5000,100);
                        }
                    }
                }
            });
            wv_co2_max.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void selecting(int id, String text) {
                }

                @Override
                public void endSelect(int id, String text) {
                    int co2_min = Integer.parseInt(wv_co2_min.getSelectedText());
                    int co2_max = Integer.parseInt(text);
                    wv_co2_min.refreshGCSData(400, 2500,10,text);
                    wv_co2_min.setDefaultText(String.valueOf(co2_min));
                    if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("CO2 Only"))) {
                        if (co2_max>co2_min){
                            wv_shut_off_at.refreshGCSData(100,co2_min/100*100-100,100);
                        }else {
                            // Same rounding as the min listener, done in double. A minimum of 1250
                            // starts the range at 1400.
                            wv_shut_off_at.refreshGCSData((int)(Math.ceil(co2_min/100.0)*100)+100, 5000,100);
                        }
                    }
                }
            });
        }
        // Sensor area selection
        btn_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses HydroDeviceLightModePopuWindow for the area choice. It passes "Sensor",
                // "Outdoor", "Indoor" and the current area label.
                hydroDeviceLightModePopuWindow.setGcsDeviceChooseData("Sensor","Outdoor","Indoor",btn_area.getText().toString().trim());
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        hydroDeviceLightModePopuWindow.setOnGcsDeviceCheckListener(new HydroDeviceLightModePopuWindow.OnGcsDeviceCheckListener() {
            @Override
            public void onGcsDeviceCheckClick(int deviceChecked, String id) {
                switch (deviceChecked){
                    // rb_hid maps to Indoor and rb_led to Outdoor. Any other id leaves the label
                    // unchanged but still closes the popup.
                    case R.id.rb_hid:
                        btn_area.setText("Indoor");
                        break;
                    case R.id.rb_led:
                        btn_area.setText("Outdoor");
                        break;
                }
                hydroDeviceLightModePopuWindow.dismiss();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode closes the screen without sending anything.
                if (isDemo){
                    finish();
                    return;
                }
                // When disconnected, nothing is sent and the loading dialog is not started.
                if (!isConnect){
                    ToastUtil.showShort(GreenHouseFansSettingActivity.this,"Disconnected");
                    return;
                }
                // The loading countdown starts before the map is built and sent.
                loaddingDialog.startCountDown();
                HashMap<String, Object> map = setMapData();
                // The request goes through LambdaUtils under the "greenhouse_device" key. The
                // result comes back as a string through AsyncTaskCallBack.
                LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Failure is signalled only by the "LambdaUtilsError:" prefix. Any other
                        // string, including an empty one, counts as saved. A null result throws
                        // here.
                        if (result.startsWith("LambdaUtilsError:")){
                            isSave = false;
                            // isSave records the outcome of the last attempt: false after an
                            // error, true after any other result.
                            loaddingDialog.lambdaError();
                        }else {
                            isSave = true;
                        }
                    }
                });
            }
        });
    }

}
