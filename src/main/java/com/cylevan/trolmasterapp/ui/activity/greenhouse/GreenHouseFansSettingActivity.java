/*
 * Lets the user view and change the day or night settings of one greenhouse fan device, then sends
 * them to the device. onCreate calls initView, initData, initPopu and initClick in that order,
 * because each step uses fields that earlier steps set. The device bean from the intent is the
 * shared state: initData reads it into wheel pickers, the mode popup rewrites its mode string, and
 * setMapData copies the wheels back into it and builds the request map. The save reply comes
 * through the subscription opened in onResume and cancelled in onPause; it closes the loading
 * dialog and, on success, the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceFansPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightModePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Keeps one device bean for its whole life and edits it in place rather than copying it. Stored
 * temperatures and humidities are whole tenths, while the wheels show whole units, so every read
 * divides by 10 with integer division and every save multiplies by 10. A stored temperature is
 * shown as is after that division under the ℉ unit, and goes through ToolUtils.FToC first for the
 * ℃ unit. CO2 values and fan speeds are copied as text with no scaling.
 */
public class GreenHouseFansSettingActivity extends AppCompatActivity {
    private ImageButton ib_back;
    private TextView tv_name;
    private Button btn_save;
    private Button btn_mode;

    private LinearLayout ll_area;
    private Button btn_area;
    /**
     * Popup reused here for the sensor area choice. Its check listener in initClick writes
     * "Indoor" or "Outdoor" into btn_area, and setMapData reads that text back.
     */
    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;

    /**
     * Row for the shut-off value. It is made visible only when the version is above 2.7 and the
     * current mode has a shut-off value; every other path sets it to GONE.
     */
    private LinearLayout ll_shut_off_at;
    /**
     * Shut-off wheel shared by the cooling, dehumidifying and CO2 modes. Each mode sets its own
     * colour, unit ("℃", "℉", "%" or "PPM") and range before the default text, so switching mode
     * fully reconfigures it.
     */
    private WheelView wv_shut_off_at;

    /**
     * Lower-limit block that the mode switches show or hide as a whole. The rows below it hold one
     * lower-limit wheel per quantity (speed, temperature, humidity, CO2).
     */
    private LinearLayout ll_min_speed;
    private LinearLayout ll_speed_min;
    private WheelView wv_speed_min;

    private LinearLayout ll_temp_min;
    private WheelView wv_temp_min;

    private LinearLayout ll_humid_min;
    private WheelView wv_humid_min;

    /**
     * The CO2 rows are shown only in CO2 Only mode. Their wheels run from 400 to 2500 in steps of
     * 10 and hold raw values, unlike the temperature and humidity wheels.
     */
    private LinearLayout ll_co2_min;
    private WheelView wv_co2_min;



    /**
     * Upper-limit block, the counterpart of the lower-limit block. Each max wheel is paired with
     * its min wheel, and the select listeners in initClick narrow one wheel's range when the other
     * changes.
     */
    private LinearLayout ll_max_speed;
    private LinearLayout ll_speed_max;
    private WheelView wv_speed_max;

    private LinearLayout ll_temp_max;
    private WheelView wv_temp_max;

    private LinearLayout ll_humid_max;
    private WheelView wv_humid_max;

    private LinearLayout ll_co2_max;
    private WheelView wv_co2_max;


    /**
     * Single fan speed row used only by Speed Only mode. Its wheel is set to 0–100 in steps of 1,
     * and its text is saved as the whole speed_only value.
     */
    private LinearLayout ll_fan_speed;
    private LinearLayout ll_speed;
    private WheelView wv_speed;

    /**
     * Interlock row and switch, shown for the cooling and dehumidifying modes. The switch is
     * checked only when the stored interlock is exactly "1", and setMapData writes "1" or "0" back
     * from it.
     */
    private LinearLayout ll_interlock;
    private SwitchCompat setting_interlock;

    /**
     * Read from the "isController" intent extra, false when the extra is missing.
     */
    private boolean isController = false;
    /**
     * Read from the "isConnect" extra, true when the extra is missing. When false, the save button
     * shows "Disconnected" and sends nothing. Nothing on this screen changes it after initData.
     */
    private boolean isConnect = false;
    /**
     * Demo flag from the intent. In demo mode onResume opens no subscription and the save button
     * only closes the screen.
     */
    private boolean isDemo = false;
    /**
     * Device bean from the "data" extra, read and changed by initData, the mode popup and
     * setMapData. If the extra is missing it stays null and the first getter call in initData
     * throws a NullPointerException.
     */
    private GreenHouseListJsonBean.DevicesDTO data;
    /**
     * Temperature unit, matched against "C" and "F". With any other value no temperature case runs
     * and the temperature wheels keep whatever they had; a null value makes the string switch
     * throw a NullPointerException.
     */
    private String unit;
    private LoaddingDialog loaddingDialog;
    /**
     * Version text, parsed with Double.parseDouble at every use and compared with 2.7. "3.0" turns
     * the shut-off features on, while "2.7" and below leave them off. A null value throws a
     * NullPointerException and non-numeric text throws a NumberFormatException.
     */
    private String version;
    /**
     * Chooses which half of the bean the screen edits: true uses d_mode and d_mode_speed, false
     * uses n_mode and n_mode_speed. The extra defaults to true.
     */
    private boolean isDay;

    /**
     * True from the moment a save request is sent until either the request reports an error or the
     * first device reply arrives. The reply handler in onResume ignores replies while it is false,
     * so only one reply is handled per save.
     */
    private boolean isSave = false;
    /**
     * Popup listing the fan modes; its radio check listener in initClick switches the whole screen
     * to the chosen mode.
     */
    private GreenHouseDeviceFansPopuWindow greenHouseDeviceFansPopuWindow;

    /**
     * Builds the screen in a fixed order. initData writes into views found by initView, and
     * initClick attaches listeners to the popups built by initPopu, so reordering these calls
     * leads to a NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_fans_setting);

        initView();

        initData();

        initPopu();

        initClick();
    }

    /**
     * Binds every view field to the layout and creates the loading dialog. Nothing is shown or
     * filled here; initData decides which rows are visible.
     */
    private void initView() {
        ib_back=findViewById(R.id.ib_back);
        tv_name=findViewById(R.id.tv_name);
        btn_save=findViewById(R.id.btn_save);
        btn_mode=findViewById(R.id.btn_mode);


        ll_area=findViewById(R.id.ll_area);
        btn_area=findViewById(R.id.btn_area);

        ll_shut_off_at=findViewById(R.id.ll_shut_off_at);
        wv_shut_off_at=findViewById(R.id.wv_shut_off_at);

        ll_min_speed=findViewById(R.id.ll_min_speed);
        ll_speed_min=findViewById(R.id.ll_speed_min);
        wv_speed_min=findViewById(R.id.wv_speed_min);

        ll_temp_min=findViewById(R.id.ll_temp_min);
        wv_temp_min=findViewById(R.id.wv_temp_min);

        ll_humid_min=findViewById(R.id.ll_humid_min);
        wv_humid_min=findViewById(R.id.wv_humid_min);

        ll_co2_min=findViewById(R.id.ll_co2_min);
        wv_co2_min=findViewById(R.id.wv_co2_min);


        ll_max_speed=findViewById(R.id.ll_max_speed);
        ll_speed_max=findViewById(R.id.ll_speed_max);
        wv_speed_max=findViewById(R.id.wv_speed_max);

        ll_temp_max=findViewById(R.id.ll_temp_max);
        wv_temp_max=findViewById(R.id.wv_temp_max);

        ll_humid_max=findViewById(R.id.ll_humid_max);
        wv_humid_max=findViewById(R.id.wv_humid_max);

        ll_co2_max=findViewById(R.id.ll_co2_max);
        wv_co2_max=findViewById(R.id.wv_co2_max);


        ll_fan_speed=findViewById(R.id.ll_fan_speed);
        ll_speed=findViewById(R.id.ll_speed);
        wv_speed=findViewById(R.id.wv_speed);

        ll_interlock=findViewById(R.id.ll_interlock);
        setting_interlock=findViewById(R.id.setting_interlock);

        // Dialog used by the save flow: the save button starts its countdown, lambdaError reports
        // a failed request, and the reply handler stops the countdown and dismisses it.
        loaddingDialog=new LoaddingDialog(this);

    }

    /**
     * Copies the intent extras into fields, then fills the screen from the day or night half of
     * the bean. It sets the title and the area button, then lets the stored mode string decide
     * which rows are visible and what range and starting value each wheel gets. Numeric fields in
     * the bean are text, so each one passes through Integer.parseInt; a non-numeric or null value
     * throws and stops onCreate.
     */
    private void initData() {
        data = (GreenHouseListJsonBean.DevicesDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        isController = getIntent().getBooleanExtra("isController",false);
        // Defaults to true, so a caller that omits this extra can still save.
        isConnect = getIntent().getBooleanExtra("isConnect",true);
        isDay = getIntent().getBooleanExtra("isDay",true);
        // Unit and version stay as read for the whole screen; each listener reads these fields
        // again rather than copying them.
        unit = getIntent().getStringExtra("unit");
       version = getIntent().getStringExtra("version");
        // Day branch. The night branch below repeats the same steps on n_mode and n_mode_speed.
        if (isDay){
            tv_name.setText("Day Setting");
            // Maps the stored area code to button text: "0" shows Outdoor and "1" shows Indoor.
            // Any other code leaves the layout's own text, and setMapData then adds no "area" key
            // unless that text is one of the two.
            switch (data.getD_mode_speed().getAreaX()) {
                case "0":
                    btn_area.setText("Outdoor");
                    break;
                case "1":
                    btn_area.setText("Indoor");
                    break;
            }
            GreenHouseListJsonBean.DevicesDTO.DModeSpeedDTO modeSpeed = data.getD_mode_speed();
            // The stored mode string picks the layout. "Cool Only" and any string not listed share
            // the default block. The stored strings use "Dehu" while the button shows "Dehumid";
            // setMapData switches on the stored string and the wheel listeners test the button
            // text, so both spellings must stay as they are.
            switch (data.getD_mode()) {
                case "Cool Only":
                default:
                    // Every row's visibility is set in each mode, so the result never depends on
                    // what the layout or an earlier mode left visible.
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
                    // Each speed wheel is bounded by the other's stored value. For a stored min of
                    // "20" and max of "80", the min wheel runs 0–80 and the max wheel runs 20–100,
                    // so the two start out unable to cross.
                    wv_speed_min.setData(0, Integer.parseInt(modeSpeed.getCool_only().getMax_speed()), 1);
                    wv_speed_min.setDefaultText(modeSpeed.getCool_only().getMin_speed());
                    wv_speed_max.setData(Integer.parseInt(modeSpeed.getCool_only().getMin_speed()), 100, 1);
                    wv_speed_max.setDefaultText(modeSpeed.getCool_only().getMax_speed());
                    // The temperature wheels show whole degrees in the chosen unit. The ℃ case
                    // converts each stored value through ToolUtils.FToC, and the ℉ case only
                    // divides by 10.
                    switch (unit) {
                        case "C":
                            wv_temp_min.setTextUnit("℃");
                            wv_temp_max.setTextUnit("℃");
                            // The four-argument setData form also passes the opposite limit as
                            // text: the min wheel gets the stored max and the max wheel gets the
                            // stored min. How WheelView uses that extra value is decided inside
                            // WheelView.
                            if(Double.parseDouble(version)>2.7){
                                // The ℃ range is 5–37 in steps of 1. A stored value of "805"
                                // becomes 80 after the integer division, which drops the last
                                // digit, before FToC is applied.
                                wv_temp_min.setData(5, 37, 1,ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp())/10));
                                wv_temp_max.setData(5, 37, 1,ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10));
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextUnit("℃");
                                // The shut-off range depends on which limit is higher, compared on
                                // the raw stored tenths. If the max-speed temperature is above the
                                // min-speed one, the range runs from 0 to one degree below the
                                // converted min; otherwise it runs from one degree above it to 49.
                                // If FToC gives "24", that is 0–23 or 25–49. FToC's result must
                                // parse as a whole number, or Integer.parseInt throws.
                                if (Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp()) > Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())) {
                                    wv_shut_off_at.setData(0,Integer.parseInt(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10))-1,1);
                                }else {
                                    wv_shut_off_at.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10))+1,49,1);
                                }
                                // The starting shut-off value comes from the stored close
                                // temperature, converted the same way as the limits.
                                wv_shut_off_at.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getClose_temp())/10));
                            }else {
                                // Versions up to 2.7 get plain ranges with no linked value, and
                                // the shut-off row is hidden.
                                wv_temp_min.setData(5, 37, 1);
                                wv_temp_max.setData(5, 37, 1);
                                ll_shut_off_at.setVisibility(View.GONE);
                            }

                            // Starting values are set after either version branch, so both paths
                            // show the stored limits.
                            wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10));
                            wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp())/10));
                            break;
                        // Fahrenheit needs no conversion: a stored "750" shows as 75 on a 40–100
                        // wheel.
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
                                // The Fahrenheit shut-off keeps a two-degree gap from the min
                                // limit. For a stored min of "750" with a higher max, the range is
                                // 32–73; otherwise it is 77–120.
                                if (Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp()) > Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())) {
                                    wv_shut_off_at.setData(32, Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10-2, 1);
                                }else {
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
                    // Only the exact text "1" checks the switch; "0" or any other text leaves it
                    // unchecked, and a null value throws.
                    setting_interlock.setChecked( modeSpeed.getCool_only().getInterlock().equals("1"));
                    break;
                // Cool Priority shows both temperature and humidity limits. Its shut-off row stays
                // temperature-based, and the humidity block below does not touch it.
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

                    // Same unit and version handling as Cool Only, reading the cool_priority
                    // fields instead.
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

                                // The raw tenths are compared before conversion, so a small gap in
                                // Fahrenheit tenths can still choose the upper or the lower
                                // shut-off range.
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
                    // Humidity wheels run 20–99 in steps of 1 and show stored tenths divided by
                    // 10, so "655" shows as 65. Only versions above 2.7 pass the opposite limit as
                    // the fourth argument.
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
                // Dehumidify-only mode hides the temperature rows without resetting their wheels.
                // The button shows "Dehumid Only" while the stored string stays "Dehu Only".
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
                    // The interlock is set before the version branch here, unlike the cooling
                    // modes, but the result is the same since nothing below changes it.
                    setting_interlock.setChecked(modeSpeed.getDehu_only().getInterlock().equals("1"));
                    // The humidity shut-off uses the "%" unit and a three-point gap from the min
                    // limit. For a stored min of "600" and max of "800", the range is 5–57; if the
                    // max is not higher, it is 63–100.
                    if (Double.parseDouble(version)>2.7){
                        wv_humid_min.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getMax_speed_humid())/10));
                        wv_humid_max.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10));
                        ll_shut_off_at.setVisibility(View.VISIBLE);
                        wv_shut_off_at.setInputTextColor(getColor(R.color.humid));
                        wv_shut_off_at.setTextColor(getColor(R.color.humid));
                        wv_shut_off_at.setTextUnit("%");
                        if (Integer.parseInt(modeSpeed.getDehu_only().getMax_speed_humid()) > Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())) {
                            wv_shut_off_at.setData(5, Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10-3, 1);
                        }else {
                            wv_shut_off_at.setData(Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10+3, 100, 1);
                        }
                        // The close humidity is stored in tenths like the limits, so "450" starts
                        // the wheel at 45.
                        wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getClose_humid())/10));
                    }else {
                        wv_humid_min.setData(20, 99, 1);
                        wv_humid_max.setData(20, 99, 1);
                        ll_shut_off_at.setVisibility(View.GONE);
                    }

                    wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10));
                    wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(modeSpeed.getDehu_only().getMax_speed_humid())/10));
                    break;
                // Dehumidify Priority shows temperature and humidity limits, but its shut-off is
                // humidity-based. That is why the temperature block below never touches the
                // shut-off row.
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
                    // Temperature wheels only: the shut-off row is configured in the humidity
                    // block that follows.
                    switch (unit) {
                        case "C":
                            wv_temp_min.setTextUnit("℃");
                            wv_temp_max.setTextUnit("℃");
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

                    // Same humidity shut-off rule as Dehumid Only: a three-point gap, 5 up to
                    // min−3, or min+3 up to 100.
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
                // CO2 Only hides the interlock and area rows as well as the temperature and
                // humidity limits. CO2 values are raw ppm text with no tenths scaling.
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
                        // The CO2 wheels step by 10 between 400 and 2500, and each is passed the
                        // opposite limit as its fourth argument.
                        wv_co2_min.setData(400, 2500, 10,modeSpeed.getCo2_only().getMax_speed_co2());
                        wv_co2_max.setData(400, 2500, 10,modeSpeed.getCo2_only().getMin_speed_co2());
                        ll_shut_off_at.setVisibility(View.VISIBLE);
                        wv_shut_off_at.setInputTextColor(getColor(R.color.co2));
                        wv_shut_off_at.setTextColor(getColor(R.color.co2));
                        wv_shut_off_at.setTextUnit("PPM");
                        // The shut-off wheel steps by 100. If the max-speed CO2 is higher, the
                        // range runs from 100 to the min rounded down to a hundred, minus 100: a
                        // min of "850" gives 100–700. Otherwise it starts at the min rounded up to
                        // a hundred, plus 100: "850" gives 1000–5000.
                        if (Integer.parseInt(modeSpeed.getCo2_only().getMax_speed_co2()) > Integer.parseInt(modeSpeed.getCo2_only().getMin_speed_co2())) {
                            wv_shut_off_at.setData(100, Integer.parseInt(modeSpeed.getCo2_only().getMin_speed_co2())/100*100-100, 100);
                        }else {
                            wv_shut_off_at.setData((int)(Math.ceil(Integer.parseInt(modeSpeed.getCo2_only().getMin_speed_co2())/100.0)*100)+100, 5000, 100);
                        }
                        // The close CO2 text goes to the wheel unchanged.
                        wv_shut_off_at.setDefaultText(modeSpeed.getCo2_only().getClose_co2());
                    }else {
                        wv_co2_min.setData(400, 2500, 10);
                        wv_co2_max.setData(400, 2500, 10);
                        ll_shut_off_at.setVisibility(View.GONE);
                    }


                    // These calls run for every version, so the four-argument setup is applied
                    // again. For versions up to 2.7 they replace the three-argument setup made
                    // just above. The starting values follow.
                    wv_co2_min.setData(400, 2500, 10,modeSpeed.getCo2_only().getMax_speed_co2());
                    wv_co2_max.setData(400, 2500, 10,modeSpeed.getCo2_only().getMin_speed_co2());
                    wv_co2_min.setDefaultText(modeSpeed.getCo2_only().getMin_speed_co2());
                    wv_co2_max.setDefaultText(modeSpeed.getCo2_only().getMax_speed_co2());

                    break;
                // Speed Only hides every limit row, the interlock, the area and the shut-off row,
                // and shows one 0–100 speed wheel started from the stored speed_only text.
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
        }else {
            // Night branch. It follows the day branch step by step but reads n_mode and
            // n_mode_speed, with the same ranges, conversions and shut-off rules.
            tv_name.setText("Night Setting");
            // Same area code mapping as the day branch: "0" shows Outdoor, "1" shows Indoor, and
            // anything else leaves the layout text.
            switch (data.getN_mode_speed().getAreaX()) {
                case "0":
                    btn_area.setText("Outdoor");
                    break;
                case "1":
                    btn_area.setText("Indoor");
                    break;
            }
            GreenHouseListJsonBean.DevicesDTO.NModeSpeedDTO modeSpeed = data.getN_mode_speed();
            // The night mode string is matched with the same spellings, and unknown strings fall
            // into the Cool Only layout.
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
                    // For a stored night min of "30" and max of "100", the min wheel runs 0–100
                    // and the max wheel 30–100.
                    wv_speed_min.setData(0, Integer.parseInt(modeSpeed.getCool_only().getMax_speed()), 1);
                    wv_speed_min.setDefaultText(modeSpeed.getCool_only().getMin_speed());
                    wv_speed_max.setData(Integer.parseInt(modeSpeed.getCool_only().getMin_speed()), 100, 1);
                    wv_speed_max.setDefaultText(modeSpeed.getCool_only().getMax_speed());
                    switch (unit) {
                        case "C":
                            wv_temp_min.setTextUnit("℃");
                            wv_temp_max.setTextUnit("℃");
                            if(Double.parseDouble(version)>2.7){
                                wv_temp_min.setData(5, 37, 1,ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp())/10));
                                wv_temp_max.setData(5, 37, 1,ToolUtils.FToC(Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10));
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                wv_shut_off_at.setTextUnit("℃");
                                // Same rule as the day branch: one degree below the converted min
                                // when the max is higher, otherwise one degree above it up to 49.
                                if (Integer.parseInt(modeSpeed.getCool_only().getMax_speed_temp()) > Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())) {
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
                                    // For a stored night min of "680" with a higher max, the
                                    // Fahrenheit shut-off runs 32–66; otherwise it runs 70–120.
                                    wv_shut_off_at.setData(32, Integer.parseInt(modeSpeed.getCool_only().getMin_speed_temp())/10-2, 1);
                                }else {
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
                    // The night cool_only interlock is kept apart from the day one, so the two
                    // halves can differ.
                    setting_interlock.setChecked( modeSpeed.getCool_only().getInterlock().equals("1"));
                    break;
                // Night Cool Priority: temperature and humidity rows, with a temperature-based
                // shut-off.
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

                                // The comparison again uses the raw stored tenths, not the
                                // converted degrees.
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

                    // Night humidity limits: "550" shows as 55 on the 20–99 wheel.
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
                // Night Dehumid Only: temperature rows hidden, humidity shut-off with a
                // three-point gap.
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
                        // For a stored night min of "450" with a higher max, the shut-off runs
                        // 5–42; otherwise it runs 48–100.
                        if (Integer.parseInt(modeSpeed.getDehu_only().getMax_speed_humid()) > Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())) {
                            wv_shut_off_at.setData(5, Integer.parseInt(modeSpeed.getDehu_only().getMin_speed_humid())/10-3, 1);
                        }else {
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
                // Night Dehumid Priority: temperature wheels without a shut-off, then humidity
                // wheels that own it.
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

                    if (Double.parseDouble(version)>2.7){
                        wv_humid_min.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMax_speed_humid())/10));
                        wv_humid_max.setData(20, 99, 1,String.valueOf(Integer.parseInt(modeSpeed.getDehu_priority().getMin_speed_humid())/10));
                        ll_shut_off_at.setVisibility(View.VISIBLE);
                        wv_shut_off_at.setInputTextColor(getColor(R.color.humid));
                        wv_shut_off_at.setTextColor(getColor(R.color.humid));
                        wv_shut_off_at.setTextUnit("%");
                        // Same humidity shut-off rule, read from the night dehu_priority fields.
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
                // Night CO2 Only. This branch sets only the starting values after the version
                // branch and leaves the ranges set above.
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
                        wv_co2_min.setData(400, 2500, 10,modeSpeed.getCo2_only().getMax_speed_co2());
                        wv_co2_max.setData(400, 2500, 10,modeSpeed.getCo2_only().getMin_speed_co2());
                        ll_shut_off_at.setVisibility(View.VISIBLE);
                        wv_shut_off_at.setInputTextColor(getColor(R.color.co2));
                        wv_shut_off_at.setTextColor(getColor(R.color.co2));
                        wv_shut_off_at.setTextUnit("PPM");
                        // For a stored min of "1000" with a higher max, the range is 100–900;
                        // otherwise the rounded-up min plus 100 gives 1100–5000.
                        if (Integer.parseInt(modeSpeed.getCo2_only().getMax_speed_co2()) > Integer.parseInt(modeSpeed.getCo2_only().getMin_speed_co2())) {
                            wv_shut_off_at.setData(100, Integer.parseInt(modeSpeed.getCo2_only().getMin_speed_co2())/100*100-100, 100);
                        }else {
                            wv_shut_off_at.setData((int)(Math.ceil(Integer.parseInt(modeSpeed.getCo2_only().getMin_speed_co2())/100.0)*100)+100, 5000, 100);
                        }
                        wv_shut_off_at.setDefaultText(modeSpeed.getCo2_only().getClose_co2());
                    }else {
                        wv_co2_min.setData(400, 2500, 10);
                        wv_co2_max.setData(400, 2500, 10);
                        ll_shut_off_at.setVisibility(View.GONE);
                    }

                    // The starting values rely on the ranges set in the version branch above.
                    wv_co2_min.setDefaultText(modeSpeed.getCo2_only().getMin_speed_co2());
                    wv_co2_max.setDefaultText(modeSpeed.getCo2_only().getMax_speed_co2());

                    break;
                // Night Speed Only uses the night speed_only text on the same 0–100 wheel.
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
     * Creates both popups bound to this activity. initClick registers listeners on them, so this
     * must run first.
     */
    private void initPopu() {
        greenHouseDeviceFansPopuWindow = new GreenHouseDeviceFansPopuWindow(this);
        hydroDeviceLightModePopuWindow = new HydroDeviceLightModePopuWindow(this);
    }

    /**
     * Attaches every listener: back, the mode popup, the linked wheels, the area popup and save.
     * The temperature, humidity and CO2 wheel links are attached only when the version is above
     * 2.7 at the time this runs.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without sending anything, even if the mode popup has already changed the
                // mode string in the bean.
                finish();
            }
        });
        btn_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the current button text so it can mark the current mode. The
                // button uses the "Dehumid" spelling, not the stored "Dehu" one.
                greenHouseDeviceFansPopuWindow.setData(btn_mode.getText().toString().trim());
                greenHouseDeviceFansPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        //选择mode弹框
        greenHouseDeviceFansPopuWindow.setOnRadioGroupCheckListener(new GreenHouseDeviceFansPopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkedId) {
                // Each radio id sets the button text, the row visibility and the stored mode, then
                // reloads the wheels from that mode's stored values. Any id not listed leaves the
                // screen unchanged.
                switch (checkedId){
                    case R.id.rb_1:
                        // Cool Only layout: speed and temperature limits, interlock and area, no
                        // humidity, CO2 or fan speed row.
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
                        if (isDay){
                            // Writing the mode into the bean is what makes setMapData save this
                            // mode's block, because setMapData switches on the bean string rather
                            // than the button text.
                            data.setD_mode("Cool Only");
                            wv_speed_min.setData(0, Integer.parseInt(data.getD_mode_speed().getCool_only().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getD_mode_speed().getCool_only().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getD_mode_speed().getCool_only().getMax_speed());
                            // Here the temperature wheels always get the four-argument form,
                            // whatever the version. Only the shut-off row checks the version.
                            switch (unit){
                                case "C":
                                    wv_temp_min.setTextUnit("℃");
                                    wv_temp_min.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getMax_speed_temp())/10));
                                    wv_temp_min.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10));
                                    wv_temp_max.setTextUnit("℃");
                                    wv_temp_max.setData(5, 37,1,ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10));
                                    wv_temp_max.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getMax_speed_temp())/10));
                                    if (Double.parseDouble(version)>2.7){
                                        ll_shut_off_at.setVisibility(View.VISIBLE);
                                        wv_shut_off_at.setInputTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextColor(getColor(R.color.temp));
                                        wv_shut_off_at.setTextUnit("℃");
                                        // The same shut-off rule as initData: the raw tenths
                                        // decide whether the range lies below or above the
                                        // converted min.
                                        if (Integer.parseInt(data.getD_mode_speed().getCool_only().getMax_speed_temp())>Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())){
                                            wv_shut_off_at.setData(0,Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10))-1,1);
                                        }else {
                                            wv_shut_off_at.setData(Integer.parseInt(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10))+1,49,1);
                                        }
                                        wv_shut_off_at.setDefaultText(ToolUtils.FToC(Integer.parseInt(data.getD_mode_speed().getCool_only().getClose_temp())/10));
                                    }else {
                                        ll_shut_off_at.setVisibility(View.GONE);
                                    }
                                    break;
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
                                            wv_shut_off_at.setData(32, Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10-2,1);
                                        }else {
                                            wv_shut_off_at.setData(Integer.parseInt(data.getD_mode_speed().getCool_only().getMin_speed_temp())/10+2,120,1);
                                        }
                                        wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_only().getClose_temp())/10));
                                    }else {
                                        ll_shut_off_at.setVisibility(View.GONE);
                                    }
                                    break;
                            }
                            // Reloading the interlock from the chosen mode's block means each mode
                            // keeps its own interlock setting.
                            setting_interlock.setChecked(data.getD_mode_speed().getCool_only().getInterlock().equals("1"));
                        }else {
                            // Night counterpart: writes n_mode and reads the night cool_only
                            // block.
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
                                        // For the night block the raw stored tenths again pick the
                                        // lower or the upper shut-off range.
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
                    // Dehumid Only from the popup hides the temperature rows but leaves their
                    // wheels as they were.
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
                            // Stores the "Dehu Only" spelling that setMapData matches, while the
                            // button keeps "Dehumid Only".
                            data.setD_mode("Dehu Only");
                            wv_speed_min.setData(0, Integer.parseInt(data.getD_mode_speed().getDehu_only().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getD_mode_speed().getDehu_only().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getD_mode_speed().getDehu_only().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getD_mode_speed().getDehu_only().getMax_speed());
                            // Humidity wheels always get the four-argument form here, each passed
                            // the opposite stored limit in whole percent.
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
                                // For a stored min of "700" with a higher max, the shut-off runs
                                // 5–67; otherwise it runs 73–100.
                                if (Integer.parseInt(data.getD_mode_speed().getDehu_only().getMax_speed_humid())>Integer.parseInt(data.getD_mode_speed().getDehu_only().getMin_speed_humid()))
                                    wv_shut_off_at.setData(5, Integer.parseInt(data.getD_mode_speed().getDehu_only().getMin_speed_humid())/10-3,1);
                                else
                                    wv_shut_off_at.setData(Integer.parseInt(data.getD_mode_speed().getDehu_only().getMin_speed_humid())/10+3,100,1);
                                wv_shut_off_at.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getDehu_only().getClose_humid())/10));
                            }else {
                                ll_shut_off_at.setVisibility(View.GONE);
                            }

                        }else {
                            // Night counterpart, reading the night dehu_only block and storing
                            // "Dehu Only" in n_mode.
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
                    // Cool Priority from the popup: speed, temperature and humidity limits, with a
                    // temperature-based shut-off.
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
                            // Humidity wheels are filled after the temperature switch, so they are
                            // set even when the unit matches neither case.
                            wv_humid_min.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMax_speed_humid())/10));
                            wv_humid_min.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_humid())/10));
                            wv_humid_max.setData(20, 99,1,String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMin_speed_humid())/10));
                            wv_humid_max.setDefaultText(String.valueOf(Integer.parseInt(data.getD_mode_speed().getCool_priority().getMax_speed_humid())/10));
                            setting_interlock.setChecked(data.getD_mode_speed().getCool_priority().getInterlock().equals("1"));
                        }else {
                            // Night counterpart of Cool Priority.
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
                    // Dehumid Priority from the popup: temperature wheels with no shut-off,
                    // followed by humidity wheels that own the shut-off.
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
                            // The humidity shut-off is set after the interlock, with the same
                            // three-point gap as Dehumid Only.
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
                            // Night counterpart, storing "Dehu Priority" in n_mode.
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
                    // Speed Only hides the shut-off row at once, before the day/night branch, so
                    // neither branch has to.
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
                        ll_shut_off_at.setVisibility(View.GONE);
                        if (isDay){
                            data.setD_mode("Speed Only");
                            wv_speed.setData(0,100,1);
                            wv_speed.setDefaultText(data.getD_mode_speed().getSpeed_only());
                        }else {
                            data.setN_mode("Speed Only");
                            wv_speed.setData(0,100,1);
                            wv_speed.setDefaultText(data.getN_mode_speed().getSpeed_only());
                        }
                        break;
                    // CO2 Only from the popup: interlock and area hidden, raw ppm limits on
                    // 400–2500 wheels.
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
                        ll_interlock.setVisibility(View.GONE);
                        ll_area.setVisibility(View.GONE);
                        if (isDay){
                            data.setD_mode("CO2 Only");
                            wv_speed_min.setData(0, Integer.parseInt(data.getD_mode_speed().getCo2_only().getMax_speed()),1);
                            wv_speed_min.setDefaultText(data.getD_mode_speed().getCo2_only().getMin_speed());
                            wv_speed_max.setData(Integer.parseInt(data.getD_mode_speed().getCo2_only().getMin_speed()), 100,1);
                            wv_speed_max.setDefaultText(data.getD_mode_speed().getCo2_only().getMax_speed());
                            wv_co2_min.setData(400, 2500, 10,data.getD_mode_speed().getCo2_only().getMax_speed_co2());
                            wv_co2_min.setDefaultText(data.getD_mode_speed().getCo2_only().getMin_speed_co2());
                            wv_co2_max.setData(400, 2500, 10,data.getD_mode_speed().getCo2_only().getMin_speed_co2());
                            wv_co2_max.setDefaultText(data.getD_mode_speed().getCo2_only().getMax_speed_co2());
                            if (Double.parseDouble(version)>2.7){
                                ll_shut_off_at.setVisibility(View.VISIBLE);
                                wv_shut_off_at.setInputTextColor(getColor(R.color.co2));
                                wv_shut_off_at.setTextColor(getColor(R.color.co2));
                                wv_shut_off_at.setTextUnit("PPM");
                                // With a higher max and a stored min of "2000", the shut-off runs
                                // from 100 to 1900 in hundreds.
                                if (Integer.parseInt(data.getD_mode_speed().getCo2_only().getMax_speed_co2())>Integer.parseInt(data.getD_mode_speed().getCo2_only().getMin_speed_co2())){
                                    wv_shut_off_at.setData(100,Integer.parseInt(data.getD_mode_speed().getCo2_only().getMin_speed_co2())/100*100-100,100);
                                }else {
                                    // The minimum is rounded up to a whole hundred before 100 is
                                    // added. A stored minimum of 1250 gives a shut-off range of
                                    // 1400 to 5000 in steps of 100.
                                    wv_shut_off_at.setData((int)(Math.ceil(Integer.parseInt(data.getD_mode_speed().getCo2_only().getMin_speed_co2())/100.0)*100.0)+100,5000,100);
                                }
                                wv_shut_off_at.setDefaultText(data.getD_mode_speed().getCo2_only().getClose_co2());
                            }else {
                                ll_shut_off_at.setVisibility(View.GONE);
                            }
                        }else {
                            // Night counterpart, storing "CO2 Only" in n_mode and reading the
                            // night co2_only block.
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
                                // Same CO2 shut-off rule as the day branch, read from the night
                                // fields.
                                if (Integer.parseInt(data.getN_mode_speed().getCo2_only().getMax_speed_co2())>Integer.parseInt(data.getN_mode_speed().getCo2_only().getMin_speed_co2())){
                                    wv_shut_off_at.setData(100,Integer.parseInt(data.getN_mode_speed().getCo2_only().getMin_speed_co2())/100*100-100,100);
                                }else {
                                    wv_shut_off_at.setData((int)(Math.ceil(Integer.parseInt(data.getN_mode_speed().getCo2_only().getMin_speed_co2())/100.0)*100.0)+100,5000,100);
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
                // Both values are whole percents parsed from wheel text; an empty or non-numeric
                // selection throws a NumberFormatException.
                int speed_min = Integer.parseInt(text);
                int speed_max = Integer.parseInt(wv_speed_max.getSelectedText());
                if (speed_min>speed_max){// min above max: max wheel shows the new min
                    // Math.max keeps the max wheel's lower bound at 10 or above: picking 5 gives a
                    // range of 10–100, and picking 35 gives 35–100.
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
                // The min wheel's range shrinks to 0 up to the chosen max, so picking a max of 60
                // leaves a min range of 0–60.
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
        // Without this check, older versions get none of the temperature, humidity or CO2 wheel
        // links below; only the speed wheels stay linked.
        if (Double.parseDouble(version)>2.7){
            wv_temp_min.setOnSelectListener(new WheelView.OnSelectListener() {
                @Override
                public void selecting(int id, String text) {
                }

                @Override
                public void endSelect(int id, String text) {
                    // The wheel texts are whole degrees in the display unit, so no tenths or unit
                    // conversion happens here.
                    int temp_min = Integer.parseInt(text);
                    int temp_max = Integer.parseInt(wv_temp_max.getSelectedText());

                    switch (unit){
                        case "C":
                            // The max wheel keeps its 5–37 range but is passed the newly chosen
                            // min as its fourth argument. Its earlier selection is then restored
                            // as the default text.
                            wv_temp_max.refreshGCSData(5, 37,1,text);
                            wv_temp_max.setDefaultText(String.valueOf(temp_max));
                            // Inside this block the version test already holds, so the button text
                            // decides. It must equal one of the cooling mode labels set by
                            // initData or the popup.
                            if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("Cool Only") || btn_mode.getText().toString().equals("Cool Priority"))){
                                if (temp_max>temp_min){
                                    // With a min of 24 and a max of 28, the shut-off range becomes
                                    // 0–23; with a max of 22 it becomes 25–49.
                                    wv_shut_off_at.refreshGCSData(0, temp_min-1,1);
                                }else {
                                    wv_shut_off_at.refreshGCSData(temp_min+1, 49,1);
                                }
                            }
                            break;
                        case "F":
                            // Fahrenheit keeps the 40–100 range and passes the new min the same
                            // way.
                            wv_temp_max.refreshGCSData(40, 100,1,text);
                            wv_temp_max.setDefaultText(String.valueOf(temp_max));
                            if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("Cool Only") || btn_mode.getText().toString().equals("Cool Priority"))) {
                                if (temp_max>temp_min){
                                    // With a min of 75 and a max of 80, the shut-off range becomes
                                    // 32–73; with a max of 70 it becomes 77–120.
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
                    // The shut-off range is keyed to the min wheel's current value, matching
                    // initData, even though this listener fires for the max wheel.
                    int temp_min = Integer.parseInt(wv_temp_min.getSelectedText());
                    int temp_max = Integer.parseInt(text);
                    switch (unit){
                        case "C":
                            // The min wheel gets the newly chosen max as its fourth argument, then
                            // its earlier selection is restored.
                            wv_temp_min.refreshGCSData(5, 37,1,text);
                            wv_temp_min.setDefaultText(String.valueOf(temp_min));
                            if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("Cool Only") || btn_mode.getText().toString().equals("Cool Priority"))) {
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
                    // Humidity wheels keep 20–99. The shut-off range is recomputed only in the two
                    // dehumidify modes: a min of 60 with a max of 70 gives 5–57, and a max of 50
                    // gives 63–100.
                    int humid_min = Integer.parseInt(text);
                    int humid_max = Integer.parseInt(wv_humid_max.getSelectedText());
                    wv_humid_max.refreshGCSData(20, 99,1,text);
                    wv_humid_max.setDefaultText(String.valueOf(humid_max));
                    if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("Dehumid Only") || btn_mode.getText().toString().equals("Dehumid Priority"))) {
                        if (humid_max>humid_min){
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
                    // The max listener reads the min wheel's selection, so the shut-off range
                    // again follows the min value.
                    int humid_min = Integer.parseInt(wv_humid_min.getSelectedText());
                    int humid_max = Integer.parseInt(text);
                    wv_humid_min.refreshGCSData(20, 99,1,text);
                    wv_humid_min.setDefaultText(String.valueOf(humid_min));
                    if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("Dehumid Only") || btn_mode.getText().toString().equals("Dehumid Priority"))) {
                        if (humid_max>humid_min){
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
                    // CO2 wheel texts are raw ppm values in steps of 10, such as "1230".
                    int co2_min = Integer.parseInt(text);
                    int co2_max = Integer.parseInt(wv_co2_max.getSelectedText());
                    wv_co2_max.refreshGCSData(400, 2500,10,text);
                    wv_co2_max.setDefaultText(String.valueOf(co2_max));
                    if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("CO2 Only"))) {
                        // With a min of 1230 and a higher max, integer division gives 12, so the
                        // range becomes 100–1100.
                        if (co2_max>co2_min){
                            wv_shut_off_at.refreshGCSData(100,co2_min/100*100-100,100);
                        }else {
                            // The float cast keeps the fraction so ceil can round up: 1230 becomes
                            // 12.3, then 13, and the range starts at 1400. Without the cast, the
                            // integer division would already give 12.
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
                    // As with the other pairs, the shut-off range follows the min wheel's current
                    // selection.
                    int co2_min = Integer.parseInt(wv_co2_min.getSelectedText());
                    int co2_max = Integer.parseInt(text);
                    wv_co2_min.refreshGCSData(400, 2500,10,text);
                    wv_co2_min.setDefaultText(String.valueOf(co2_min));
                    if ((Double.parseDouble(version)>2.7) && (btn_mode.getText().toString().equals("CO2 Only"))) {
                        if (co2_max>co2_min){
                            wv_shut_off_at.refreshGCSData(100,co2_min/100*100-100,100);
                        }else {
                            // Dividing by 100.0 rounds up the same way as the float cast in the
                            // min listener: 1230 gives a start of 1400.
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
                // The popup gets a title, the two labels and the current choice so it can mark it.
                hydroDeviceLightModePopuWindow.setGcsDeviceChooseData("Sensor","Outdoor","Indoor",btn_area.getText().toString().trim());
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        hydroDeviceLightModePopuWindow.setOnGcsDeviceCheckListener(new HydroDeviceLightModePopuWindow.OnGcsDeviceCheckListener() {
            @Override
            public void onGcsDeviceCheckClick(int deviceChecked, String id) {
                // rb_hid sets Indoor and rb_led sets Outdoor. The popup closes after any check,
                // and setMapData later maps the text to "1" or "0".
                switch (deviceChecked){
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
                // Demo mode closes without building or sending the map, so the bean's wheel values
                // are never written back.
                if (isDemo){
                    finish();
                    return;
                }
                // Nothing is sent while disconnected, and the bean is left as it was.
                if (!isConnect){
                    ToastUtil.showShort(GreenHouseFansSettingActivity.this,"Disconnected");
                    return;
                }
                // The countdown starts before the request. lambdaError or the reply handler in
                // onResume ends it.
                loaddingDialog.startCountDown();
                // Building the map also writes the wheel values into the bean, so the bean stays
                // changed even if the request later fails.
                HashMap<String, Object> map = setMapData();
                isSave = true;
                // Only the error prefix is checked here. Any other result is not treated as
                // success; success is decided by the device reply that arrives through the
                // subscription.
                LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")){
                            isSave = false;
                            // isSave is set as the request is sent and cleared again after an
                            // error.
                            loaddingDialog.lambdaError();
                        }
                    }
                });
            }
        });
    }

    //set data
    public HashMap<String, Object> setMapData() {
        // Builds the request map in two levels. The outer map has "mac", "groupKey", the mode name
        // under "d_mode" or "n_mode", and an inner map under "d_mode_speed" or "n_mode_speed". The
        // inner map holds "area" and one entry for the current mode, whose bean block has first
        // been updated from the wheels. Only the current mode's block is sent; the other modes'
        // blocks are left out.
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> modeMap = new HashMap<>();
        map.put("mac", data.getMac());
        map.put("groupKey", data.getGroupKey());
        // A local copy of the field with the same value; the whole method reads only this copy.
        boolean isDay = this.isDay;
        if (isDay) {
            String text = btn_area.getText().toString().trim();
            // Button text "Indoor" becomes "1" and "Outdoor" becomes "0". Any other text adds no
            // "area" key. The key is added in every mode, including those that hide the area row.
            switch (text) {
                case "Indoor" ->
                        modeMap.put("area", "1");
                case "Outdoor" ->
                        modeMap.put("area", "0");
            }
            // The mode name is whatever initData or the popup last stored in the bean, so the map
            // and the switch below always agree.
            map.put("d_mode", data.getD_mode());
            // Arrow cases never fall through. The default block is written first but runs only
            // when no named case matches.
            switch (data.getD_mode()) {
                // "Cool Only" and any mode not listed below
                default -> {
                    data.getD_mode_speed().getCool_only().setInterlock(setting_interlock.isChecked() ? "1" : "0");
                    // Speeds are copied as wheel text with no scaling.
                    data.getD_mode_speed().getCool_only().setMin_speed(wv_speed_min.getSelectedText());
                    data.getD_mode_speed().getCool_only().setMax_speed(wv_speed_max.getSelectedText());
                    switch (unit) {
                        case "C" -> {
                            // ℃ wheel values are converted to Fahrenheit and stored as rounded
                            // tenths: if CToF returns "75.2", the stored text is "752".
                            data.getD_mode_speed().getCool_only().setMin_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_min.getSelectedText())) * 10)));
                            data.getD_mode_speed().getCool_only().setMax_speed_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_temp_max.getSelectedText())) * 10)));
                            if (Double.parseDouble(version) > 2.7) {
                                // The close temperature is written only above version 2.7.
                                // Otherwise the bean keeps its earlier close value, and that value
                                // is still sent inside the block.
                                data.getD_mode_speed().getCool_only().setClose_temp(String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(wv_shut_off_at.getSelectedText())) * 10)));
                            }
                        }
                        case "F" -> {
                            // ℉ wheel values only gain a trailing tenths digit: 75 is stored as
                            // "750".
                            data.getD_mode_speed().getCool_only().setMin_speed_temp(String.valueOf(Integer.parseInt(wv_temp_min.getSelectedText()) * 10));
                            data.getD_mode_speed().getCool_only().setMax_speed_temp(String.valueOf(Integer.parseInt(wv_temp_max.getSelectedText()) * 10));
                            if (Double.parseDouble(version) > 2.7) {
                                data.getD_mode_speed().getCool_only().setClose_temp(String.valueOf(Integer.parseInt(wv_shut_off_at.getSelectedText()) * 10));
                            }
                        }
                    }
                    // The whole cool_only bean object goes into the map, fields this screen does
                    // not edit included.
                    modeMap.put("cool_only", data.getD_mode_speed().getCool_only());
                }
                // Dehumid Only writes the speed and humidity limits; the temperature fields keep
                // their stored values.
                case "Dehu Only" -> {
                    data.getD_mode_speed().getDehu_only().setInterlock(setting_interlock.isChecked() ? "1" : "0");
                    data.getD_mode_speed().getDehu_only().setMin_speed(wv_speed_min.getSelectedText());
                    data.getD_mode_speed().getDehu_only().setMax_speed(wv_speed_max.getSelectedText());
                    // Humidity is stored in tenths: 55 becomes "550".
                    data.getD_mode_speed().getDehu_only().setMin_speed_humid(String.valueOf(Integer.parseInt(wv_humid_min.getSelectedText()) * 10));
                    data.getD_mode_speed().getDehu_only().setMax_speed_humid(String.valueOf(Integer.parseInt(wv_humid_max.getSelectedText()) * 10));
                    if (Double.parseDouble(version) > 2.7) {
                        // The shut-off wheel holds whole percent here, so its value is scaled by
                        // 10 like the limits.
                        data.getD_mode_speed().getDehu_only().setClose_humid(String.valueOf(Integer.parseInt(wv_shut_off_at.getSelectedText()) * 10));
                    }
                    modeMap.put("dehu_only", data.getD_mode_speed().getDehu_only());
                }
                // CO2 values are copied as raw text, and there is no interlock to save in this
                // mode.
                case "CO2 Only" -> {
                    data.getD_mode_speed().getCo2_only().setMin_speed(wv_speed_min.getSelectedText());
                    data.getD_mode_speed().getCo2_only().setMax_speed(wv_speed_max.getSelectedText());
                    data.getD_mode_speed().getCo2_only().setMin_speed_co2(wv_co2_min.getSelectedText());
                    data.getD_mode_speed().getCo2_only().setMax_speed_co2(wv_co2_max.getSelectedText());
                    if (Double.parseDouble(version) > 2.7) {
                        data.getD_mode_speed().getCo2_only().setClose_co2(wv_shut_off_at.getSelectedText());
                    }
                    modeMap.put("co2_only", data.getD_mode_speed().getCo2_only());
                }
                // Cool Priority writes humidity before temperature. The close value here is a
                // temperature, so it is converted per unit.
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
                // In Dehumid Priority the close value is a humidity, written before the unit
                // switch; the temperature limits are then written without any close value.
                case "Dehu Priority" -> {
                    data.getD_mode_speed().getDehu_priority().setInterlock(setting_interlock.isChecked() ? "1" : "0");
                    data.getD_mode_speed().getDehu_priority().setMin_speed(wv_speed_min.getSelectedText());
                    data.getD_mode_speed().getDehu_priority().setMax_speed(wv_speed_max.getSelectedText());
                    data.getD_mode_speed().getDehu_priority().setMin_speed_humid(String.valueOf(Integer.parseInt(wv_humid_min.getSelectedText()) * 10));
                    data.getD_mode_speed().getDehu_priority().setMax_speed_humid(String.valueOf(Integer.parseInt(wv_humid_max.getSelectedText()) * 10));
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
                // Speed Only sends the speed text itself rather than a bean object.
                case "Speed Only" -> {
                    data.getD_mode_speed().setSpeed_only(wv_speed.getSelectedText());
                    modeMap.put("speed_only", data.getD_mode_speed().getSpeed_only());
                }
            }
            // The inner map goes under the day key; the night branch uses "n_mode_speed".
            map.put("d_mode_speed", modeMap);
        } else {
            // Night branch: the same steps, writing the night bean blocks and the "n_mode" and
            // "n_mode_speed" keys.
            String text = btn_area.getText().toString().trim();
            switch (text) {
                case "Indoor" ->
                        modeMap.put("area", "1");
                case "Outdoor" ->
                        modeMap.put("area", "0");
            }
            // The night mode name comes from the bean, set last by initData or the popup.
            map.put("n_mode", data.getN_mode());
            switch (data.getN_mode()) {
                // "Cool Only" and any mode not listed below
                default -> {
                    // Night Cool Only: interlock, speeds, then temperatures per unit.
                    data.getN_mode_speed().getCool_only().setInterlock(setting_interlock.isChecked() ? "1" : "0");
                    data.getN_mode_speed().getCool_only().setMin_speed(wv_speed_min.getSelectedText());
                    data.getN_mode_speed().getCool_only().setMax_speed(wv_speed_max.getSelectedText());
                    switch (unit) {
                        case "C" -> {
                            // Same ℃ conversion as the day branch: Fahrenheit tenths, rounded.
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
                // Night Dehumid Only writes speeds and humidity tenths; the temperatures stay as
                // stored.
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
                // Night CO2 Only copies the raw ppm texts and, above version 2.7, the close value.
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
                // Night Cool Priority: humidity tenths, then temperatures with a temperature close
                // value.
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
                // Night Dehumid Priority: the close value is humidity tenths, and the temperatures
                // have no close value.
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
                // Night Speed Only sends the speed text directly.
                case "Speed Only" -> {
                    data.getN_mode_speed().setSpeed_only(wv_speed.getSelectedText());
                    modeMap.put("speed_only", data.getN_mode_speed().getSpeed_only());
                }
            }
            map.put("n_mode_speed", modeMap);
        }
        // Logs the whole request as JSON through Gson before returning it.
        LogUtil.d(new Gson().toJson(map));
        return map;
    }

    /**
     * Opens the device reply subscription, keyed by MAC, each time the screen comes to the front;
     * onPause cancels it. Demo mode opens none.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that arrive while no save is waiting are ignored. Clearing the flag
                    // first makes any later reply for the same save ignored too.
                    if (isSave) {
                        isSave = false;
                        // The dialog and finish must run on the main thread; runOnUiThread posts
                        // the work there, or runs it at once if already on it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply text of exactly "1" counts as success, and anything else
                                // as failure.
                                if (response.getData().getTReply().equals("1")) {//success
                                    loaddingDialog.stopCountDown(true);
                                    // The Handler is created on the main thread, so the dialog
                                    // shows the result for 2000 ms before it closes and the screen
                                    // finishes.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
                                    // On failure the screen stays open with the edited wheels, so
                                    // the user can save again; isSave is already false.
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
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
                    // A subscription error is only logged; isSave and the loading dialog are not
                    // touched here.
                    LogUtil.e(e.toString());
                }
            });
        }

    }

    /**
     * Runs in demo mode too, where onResume opened nothing to cancel.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stops device replies while the screen is not in the foreground. A reply that arrives
        // after this is not handled. The subscription is opened again in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
