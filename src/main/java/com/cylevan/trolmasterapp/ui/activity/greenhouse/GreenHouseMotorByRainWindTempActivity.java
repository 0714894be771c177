/*
 * Shows and edits one greenhouse motor rule, picked by the "type" intent extra: radiation,
 * temperature, humidity, rainfall or wind. initData copies the serialized rule object into labels,
 * the click handlers open one of two popups, and the popup callbacks write each choice back into
 * both the labels and the shared data object. Save sends that whole object through LambdaUtils,
 * and the result arrives later on a subscription opened in onResume, which acts only while the
 * isSave flag is set. Between onStart and onStop a CountDownTimer polls live sensor readings every
 * ten seconds for up to ten minutes, except in demo mode.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceMotorJsonBean;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceMotorByRainWindPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceSettingFanPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps all of its state in fields because the anonymous listeners built in initClick and the
 * asynchronous callbacks read and write that state long after onCreate has returned.
 */
public class GreenHouseMotorByRainWindTempActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_name;
    private SwipeRefreshLayout refresh_layout;
    /**
     * These are the three live-reading rows. initData shows only the row that matches type, and
     * the rain and wind types hide all three.
     */
    private LinearLayout ll_radiation;
    private TextView tv_area_radiation;
    private TextView tv_number_radiation;
    private TextView tv_unit_radiation;
    private LinearLayout ll_temp;
    private TextView tv_area_temp;
    private TextView tv_number_temp;
    private TextView tv_unit_temp;
    private TextView tv_action_temp;
    private LinearLayout ll_humid;
    private TextView tv_area_humid;
    private TextView tv_number_humid;
    private TextView tv_action_humid;
    private SwitchCompat switch_above;
    /**
     * Each side, above and below, has two alternative layouts: radiation, temp and humid use a
     * numeric setpoint row, while rain and wind use a level row with an icon. initData shows
     * exactly one layout of each pair, and the direction and time handlers update both the plain
     * and the _2 labels so they stay in step.
     */
    private LinearLayout ll_above_radiation_temp_humid;
    private TextView tv_above_setpoint;
    private TextView tv_above_direction;
    private TextView tv_above_time;
    private LinearLayout ll_above_wind_rainfall;
    private RelativeLayout rl_above_setpoint;
    private ImageView iv_above_setpoint;
    private TextView tv_above_setpoint_2;
    private TextView tv_above_direction_2;
    private TextView tv_above_time_2;
    private SwitchCompat switch_below;
    private LinearLayout ll_below_radiation_temp_humid;
    private TextView tv_below_setpoint;
    private TextView tv_below_direction;
    private TextView tv_below_time;
    private LinearLayout ll_below_wind_rainfall;
    private RelativeLayout rl_below_setpoint;
    private ImageView iv_below_setpoint;
    private TextView tv_below_setpoint_2;
    private TextView tv_below_direction_2;
    private TextView tv_below_time_2;
    private Button btn_save;
    /**
     * Choice popup for area, action, direction and rain or wind level. Its listener reports a
     * title, a display name and a code, which is the value written into data.
     */
    private GreenHouseDeviceMotorByRainWindPopuWindow greenHouseDeviceMotorByRainWindPopuWindow;
    /**
     * Picker popup for numeric setpoints and times. Its listener reports back the key it was
     * opened with, the picked value and a suffix.
     */
    private HydroProDeviceSettingFanPopuWindow hydroProDeviceSettingFanPopuWindow;
    /**
     * Device address. It is used by the save request, the sensor polling and the subscription.
     */
    private String mac;
    /**
     * Read from the "GroupKey" extra and sent only with the save request.
     */
    private String groupKey;
    /**
     * Expected to be one of radiation, temp, rain, wind or humid. It picks the visible layout, the
     * picker settings and the payload key in setMapData.
     */
    private String type;
    /**
     * Expected to be "F" or "C". Temperature setpoints are stored in tenths of a degree Fahrenheit
     * either way, so "C" only changes how values are shown and converted.
     */
    private String unit;
    /**
     * A version string that the time and radiation handlers parse as a double. Values of 2.7 or
     * lower select the older picker calls.
     */
    private String version;
    /**
     * The last sensor reply parsed in getData. It stays null until the first successful fetch,
     * which is why the Area callback checks it before touching the readings.
     */
    private GreenHouseListJsonBean greenHouseListJsonBean;
    /**
     * Created in setRefresh and cancelled both there and in onStop, so at most one poll timer is
     * live at a time.
     */
    private CountDownTimer countDownTimer;
    private LoaddingDialog loaddingDialog;
    /**
     * Set when a save request is sent and cleared by the first subscription reply or by a failed
     * call. Only while it is true does a reply close the screen.
     */
    boolean isSave = false;
    /**
     * The rule being edited. Every switch and popup callback edits it in place, and setMapData
     * sends it whole, so nothing reaches the device until Save is pressed.
     */
    private GreenHouseDeviceMotorJsonBean.ByDeviceDTO data;
    private boolean isController;
    private boolean isDemo;
    /**
     * Defaults to true when the extra is missing. When it is false, Save shows a toast and sends
     * nothing.
     */
    private boolean isConnect;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_motor_by_rain_wind_temp);
        initView();
        // The popups must exist before initClick attaches listeners to them.
        initPopu();
        // isDemo comes from the intent, so it must be read before the refresh setup checks it
        initData();
        initRefresh();
        // Listeners are attached last, so the setChecked calls in initData run before any enable
        // listener exists and do not write into data.
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        refresh_layout = findViewById(R.id.refresh_layout);
        ll_radiation = findViewById(R.id.ll_radiation);
        tv_area_radiation = findViewById(R.id.tv_area_radiation);
        tv_number_radiation = findViewById(R.id.tv_number_radiation);
        tv_unit_radiation = findViewById(R.id.tv_unit_radiation);
        ll_temp = findViewById(R.id.ll_temp);
        tv_area_temp = findViewById(R.id.tv_area_temp);
        tv_number_temp = findViewById(R.id.tv_number_temp);
        tv_unit_temp = findViewById(R.id.tv_unit_temp);
        tv_action_temp = findViewById(R.id.tv_action_temp);
        ll_humid = findViewById(R.id.ll_humid);
        tv_area_humid = findViewById(R.id.tv_area_humid);
        tv_number_humid = findViewById(R.id.tv_number_humid);
        tv_action_humid = findViewById(R.id.tv_action_humid);
        switch_above = findViewById(R.id.switch_above);
        ll_above_radiation_temp_humid = findViewById(R.id.ll_above_radiation_temp_humid);
        tv_above_setpoint = findViewById(R.id.tv_above_setpoint);
        tv_above_direction = findViewById(R.id.tv_above_direction);
        tv_above_time = findViewById(R.id.tv_above_time);
        ll_above_wind_rainfall = findViewById(R.id.ll_above_wind_rainfall);
        rl_above_setpoint = findViewById(R.id.rl_above_setpoint);
        iv_above_setpoint = findViewById(R.id.iv_above_setpoint);
        tv_above_setpoint_2 = findViewById(R.id.tv_above_setpoint_2);
        tv_above_direction_2 = findViewById(R.id.tv_above_direction_2);
        tv_above_time_2 = findViewById(R.id.tv_above_time_2);
        switch_below = findViewById(R.id.switch_below);
        ll_below_radiation_temp_humid = findViewById(R.id.ll_below_radiation_temp_humid);
        tv_below_setpoint = findViewById(R.id.tv_below_setpoint);
        tv_below_direction = findViewById(R.id.tv_below_direction);
        tv_below_time = findViewById(R.id.tv_below_time);
        ll_below_wind_rainfall = findViewById(R.id.ll_below_wind_rainfall);
        rl_below_setpoint = findViewById(R.id.rl_below_setpoint);
        iv_below_setpoint = findViewById(R.id.iv_below_setpoint);
        tv_below_setpoint_2 = findViewById(R.id.tv_below_setpoint_2);
        tv_below_direction_2 = findViewById(R.id.tv_below_direction_2);
        tv_below_time_2 = findViewById(R.id.tv_below_time_2);
        btn_save = findViewById(R.id.btn_save);
        // One dialog is shared by two paths: Save uses its countdown mode, and pull-to-refresh
        // uses a plain show that getData dismisses.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        greenHouseDeviceMotorByRainWindPopuWindow = new GreenHouseDeviceMotorByRainWindPopuWindow(this);
        hydroProDeviceSettingFanPopuWindow = new HydroProDeviceSettingFanPopuWindow(this);
    }

    private void initRefresh() {
        // Demo mode turns off the swipe gesture completely, so no refresh request can be started
        // from this screen.
        if (isDemo) {
            refresh_layout.setEnabled(false);
        } else {
            refresh_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A manual refresh sends the update request again and restarts the poll timer
                    // through setRefresh. It then fetches once with isrefresh set to true, so the
                    // dialog closes when that reading arrives.
                    loaddingDialog.show();
                    setRefresh();
                    getData(true);
                }
            });
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void initData() {
        // The rule arrives serialized in the intent. Every branch below reads its area, action,
        // above and below parts directly.
        data = (GreenHouseDeviceMotorJsonBean.ByDeviceDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        mac = getIntent().getStringExtra("mac");
        groupKey = getIntent().getStringExtra("GroupKey");
        type = getIntent().getStringExtra("type");
        unit = getIntent().getStringExtra("unit");
        version = getIntent().getStringExtra("version");
        switch (type) {
            // Radiation keeps two setpoints per side. Index 0 belongs to Outdoor (area "0", shown
            // in LUX) and index 1 to Indoor (area "1", shown in PPFD).
            case "radiation":
                tv_name.setText("By Radiation");
                ll_radiation.setVisibility(View.VISIBLE);
                ll_temp.setVisibility(View.GONE);
                ll_humid.setVisibility(View.GONE);
                ll_above_radiation_temp_humid.setVisibility(View.VISIBLE);
                ll_above_wind_rainfall.setVisibility(View.GONE);
                ll_below_radiation_temp_humid.setVisibility(View.VISIBLE);
                ll_below_wind_rainfall.setVisibility(View.GONE);
                // Area "1" shows Indoor; every other code shows Outdoor.
                tv_area_radiation.setText(data.getArea().equals("1") ? "Indoor" : "Outdoor");
                tv_unit_radiation.setText(data.getArea().equals("1") ? "PPFD" : "LUX");
                // Parsing and printing the number again normalizes the stored text, for example
                // "0500" is shown as "500". An area other than "0" or "1" leaves both setpoint
                // labels empty.
                switch (data.getArea()) {
                    case "0":
                        tv_above_setpoint.setText(String.valueOf(Integer.parseInt(data.getAbove().getSetpoint().get(0))));
                        tv_below_setpoint.setText(String.valueOf(Integer.parseInt(data.getBelow().getSetpoint().get(0))));
                        break;
                    case "1":
                        tv_above_setpoint.setText(String.valueOf(Integer.parseInt(data.getAbove().getSetpoint().get(1))));
                        tv_below_setpoint.setText(String.valueOf(Integer.parseInt(data.getBelow().getSetpoint().get(1))));
                        break;
                }
                // Mode "2" shows Close, and any other code shows Open.
                tv_above_direction.setText(data.getAbove().getMode().equals("2") ? "Close" : "Open");
                // Time "255" means Always. Any other value is shown as minutes, for example "15"
                // becomes "15 min".
                tv_above_time.setText(data.getAbove().getTime().equals("255") ? "Always" : Integer.parseInt(data.getAbove().getTime()) + " min");
                tv_below_direction.setText(data.getBelow().getMode().equals("2") ? "Close" : "Open");
                tv_below_time.setText(data.getBelow().getTime().equals("255") ? "Always" : Integer.parseInt(data.getBelow().getTime()) + " min");
                break;
            case "temp":
                tv_name.setText("By Temperature");
                ll_radiation.setVisibility(View.GONE);
                ll_temp.setVisibility(View.VISIBLE);
                ll_humid.setVisibility(View.GONE);
                ll_above_radiation_temp_humid.setVisibility(View.VISIBLE);
                ll_above_wind_rainfall.setVisibility(View.GONE);
                ll_below_radiation_temp_humid.setVisibility(View.VISIBLE);
                ll_below_wind_rainfall.setVisibility(View.GONE);
                tv_area_temp.setText(data.getArea().equals("1") ? "Indoor" : "Outdoor");
                // Action codes: 0 is night only, 1 is day only, 2 is always. An unknown code
                // leaves the label as inflated.
                switch (data.getAction()) {
                    case "0":
                        tv_action_temp.setText("Night only");
                        break;
                    case "1":
                        tv_action_temp.setText("Day only");
                        break;
                    case "2":
                        tv_action_temp.setText("Always");
                        break;
                }
                // Temperature setpoints are stored in tenths of a degree Fahrenheit, and integer
                // division drops the tenth. For example, "785" becomes 78, shown as "78℉". For
                // "C", that whole-degree 78 is passed to ToolUtils.FToC.
                switch (unit) {
                    case "F":
                        tv_unit_temp.setText("℉");
                        tv_above_setpoint.setText((Integer.parseInt(data.getAbove().getSetpoint().get(0)) / 10) + "℉");
                        tv_below_setpoint.setText((Integer.parseInt(data.getBelow().getSetpoint().get(0)) / 10) + "℉");
                        break;
                    case "C":
                        tv_unit_temp.setText("℃");
                        tv_above_setpoint.setText(ToolUtils.FToC(Integer.parseInt(data.getAbove().getSetpoint().get(0)) / 10) + "℃");
                        tv_below_setpoint.setText(ToolUtils.FToC(Integer.parseInt(data.getBelow().getSetpoint().get(0)) / 10) + "℃");
                        break;
                }
                tv_above_direction.setText(data.getAbove().getMode().equals("2") ? "Close" : "Open");
                tv_above_time.setText(data.getAbove().getTime().equals("255") ? "Always" : Integer.parseInt(data.getAbove().getTime()) + " min");
                tv_below_direction.setText(data.getBelow().getMode().equals("2") ? "Close" : "Open");
                tv_below_time.setText(data.getBelow().getTime().equals("255") ? "Always" : Integer.parseInt(data.getBelow().getTime()) + " min");
                break;
            // Rain and wind use the level layout: a label and an icon chosen from a level code,
            // instead of a number.
            case "rain":
                tv_name.setText("By Rainfall");
                ll_radiation.setVisibility(View.GONE);
                ll_temp.setVisibility(View.GONE);
                ll_humid.setVisibility(View.GONE);
                ll_above_radiation_temp_humid.setVisibility(View.GONE);
                ll_above_wind_rainfall.setVisibility(View.VISIBLE);
                ll_below_radiation_temp_humid.setVisibility(View.GONE);
                ll_below_wind_rainfall.setVisibility(View.VISIBLE);
                // Rain level codes 1 to 3 pick the label and icon. Any other code keeps the
                // layout's defaults.
                switch (data.getAbove().getLevel()) {
                    case "1":
                        tv_above_setpoint_2.setText("Light");
                        iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.rain_light));
                        break;
                    case "2":
                        tv_above_setpoint_2.setText("Moderate");
                        iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.rain_moderate));
                        break;
                    case "3":
                        tv_above_setpoint_2.setText("Heavy");
                        iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.rain_heavy));
                        break;
                }
                switch (data.getBelow().getLevel()) {
                    case "1":
                        tv_below_setpoint_2.setText("Light");
                        iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.rain_light));
                        break;
                    case "2":
                        tv_below_setpoint_2.setText("Moderate");
                        iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.rain_moderate));
                        break;
                    case "3":
                        tv_below_setpoint_2.setText("Heavy");
                        iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.rain_heavy));
                        break;
                }
                // Direction and time use the same encoding as the numeric layout, but are written
                // to the _2 labels of the level layout.
                tv_above_direction_2.setText(data.getAbove().getMode().equals("2") ? "Close" : "Open");
                tv_above_time_2.setText(data.getAbove().getTime().equals("255") ? "Always" : Integer.parseInt(data.getAbove().getTime()) + " min");
                tv_below_direction_2.setText(data.getBelow().getMode().equals("2") ? "Close" : "Open");
                tv_below_time_2.setText(data.getBelow().getTime().equals("255") ? "Always" : Integer.parseInt(data.getBelow().getTime()) + " min");
                break;
            case "wind":
                tv_name.setText("By Wind");
                ll_radiation.setVisibility(View.GONE);
                ll_temp.setVisibility(View.GONE);
                ll_humid.setVisibility(View.GONE);
                ll_above_radiation_temp_humid.setVisibility(View.GONE);
                ll_above_wind_rainfall.setVisibility(View.VISIBLE);
                ll_below_radiation_temp_humid.setVisibility(View.GONE);
                ll_below_wind_rainfall.setVisibility(View.VISIBLE);
                // Wind has four level codes, 1 to 4, handled the same way as the rain levels.
                switch (data.getAbove().getLevel()) {
                    case "1":
                        tv_above_setpoint_2.setText("Mild");
                        iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_mild));
                        break;
                    case "2":
                        tv_above_setpoint_2.setText("Breezy");
                        iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_breezy));
                        break;
                    case "3":
                        tv_above_setpoint_2.setText("Windy");
                        iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_windy));
                        break;
                    case "4":
                        tv_above_setpoint_2.setText("Strong");
                        iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_strong));
                        break;
                }
                switch (data.getBelow().getLevel()) {
                    case "1":
                        tv_below_setpoint_2.setText("Mild");
                        iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_mild));
                        break;
                    case "2":
                        tv_below_setpoint_2.setText("Breezy");
                        iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_breezy));
                        break;
                    case "3":
                        tv_below_setpoint_2.setText("Windy");
                        iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_windy));
                        break;
                    case "4":
                        tv_below_setpoint_2.setText("Strong");
                        iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_strong));
                        break;
                }
                tv_above_direction_2.setText(data.getAbove().getMode().equals("2") ? "Close" : "Open");
                tv_above_time_2.setText(data.getAbove().getTime().equals("255") ? "Always" : Integer.parseInt(data.getAbove().getTime()) + " min");
                tv_below_direction_2.setText(data.getBelow().getMode().equals("2") ? "Close" : "Open");
                tv_below_time_2.setText(data.getBelow().getTime().equals("255") ? "Always" : Integer.parseInt(data.getBelow().getTime()) + " min");
                break;
            // Humidity uses the numeric layout with the same area and action rows as temperature,
            // but has no unit conversion.
            case "humid":
                tv_name.setText("By Humidity");
                ll_radiation.setVisibility(View.GONE);
                ll_temp.setVisibility(View.GONE);
                ll_humid.setVisibility(View.VISIBLE);
                ll_above_radiation_temp_humid.setVisibility(View.VISIBLE);
                ll_above_wind_rainfall.setVisibility(View.GONE);
                ll_below_radiation_temp_humid.setVisibility(View.VISIBLE);
                ll_below_wind_rainfall.setVisibility(View.GONE);
                tv_area_humid.setText(data.getArea().equals("1") ? "Indoor" : "Outdoor");
                switch (data.getAction()) {
                    case "0":
                        tv_action_humid.setText("Night only");
                        break;
                    case "1":
                        tv_action_humid.setText("Day only");
                        break;
                    case "2":
                        tv_action_humid.setText("Always");
                        break;
                }
                // Humidity is also stored in tenths, so "655" becomes 65, shown as "65%".
                tv_above_setpoint.setText((Integer.parseInt(data.getAbove().getSetpoint().get(0)) / 10) + "%");
                tv_below_setpoint.setText((Integer.parseInt(data.getBelow().getSetpoint().get(0)) / 10) + "%");
                tv_above_direction.setText(data.getAbove().getMode().equals("2") ? "Close" : "Open");
                tv_above_time.setText(data.getAbove().getTime().equals("255") ? "Always" : Integer.parseInt(data.getAbove().getTime()) + " min");
                tv_below_direction.setText(data.getBelow().getMode().equals("2") ? "Close" : "Open");
                tv_below_time.setText(data.getBelow().getTime().equals("255") ? "Always" : Integer.parseInt(data.getBelow().getTime()) + " min");
                break;
        }
        // Enable "1" turns a switch on; any other value leaves it off.
        switch_above.setChecked(data.getAbove().getEnable().equals("1"));
        switch_below.setChecked(data.getBelow().getEnable().equals("1"));
    }

    /**
     * Connects every editable label to a popup, and connects the two popup callbacks back to the
     * labels and data. Each handler passes the label's current text as the preselected value, so
     * the labels must always match data.
     */
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The three area labels open the same choice. Only the visible one can be tapped, and the
        // callback updates all three.
        tv_area_radiation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorByRainWindPopuWindow.setData("Area", "area", tv_area_radiation.getText().toString().trim());
                greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        tv_area_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorByRainWindPopuWindow.setData("Area", "area", tv_area_temp.getText().toString().trim());
                greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Both action labels open the same choice with key "action". Their text is kept identical
        // by the "Action" case of the callback.
        tv_action_temp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorByRainWindPopuWindow.setData("Action", "action", tv_action_temp.getText().toString().trim());
                greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        tv_area_humid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorByRainWindPopuWindow.setData("Area", "area", tv_area_humid.getText().toString().trim());
                greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        tv_action_humid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorByRainWindPopuWindow.setData("Action", "action", tv_action_humid.getText().toString().trim());
                greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Toggling writes the enable code "1" or "0" straight into data. It takes effect on the
        // device only after Save.
        switch_above.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data.getAbove().setEnable(isChecked ? "1" : "0");
            }
        });
        tv_above_setpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the numeric picker with a unit and numbers chosen by type, area, unit and
                // version. The other side's current setpoint text is passed along too.
                switch (type) {
                    case "radiation":
                        switch (data.getArea()) {
                            case "0":
                                // For outdoor radiation, version 2.7 or lower gets the call with
                                // 50, 60000 and 10. Newer versions get the overload that omits
                                // those numbers. For example, version "2.8" takes the second
                                // branch.
                                if (Double.parseDouble(version) <= 2.7) {
                                    hydroProDeviceSettingFanPopuWindow.setDate("Above Setpoint", "Above Setpoint", tv_above_setpoint.getText().toString().trim(), -1, "LUX", 50, 60000, 10, tv_below_setpoint.getText().toString().trim());
                                } else {
                                    hydroProDeviceSettingFanPopuWindow.setDate("Above Setpoint", "Above Setpoint", tv_above_setpoint.getText().toString().trim(), -1, "LUX", tv_below_setpoint.getText().toString().trim());
                                }
                                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                            case "1":
                                // Indoor PPFD always passes 10, 2000, 10 and an extra 100,
                                // whatever the version.
                                hydroProDeviceSettingFanPopuWindow.setDate("Above Setpoint", "Above Setpoint", tv_above_setpoint.getText().toString().trim(), -1, "PPFD", 10, 2000, 10, tv_below_setpoint.getText().toString().trim(), 100);
                                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                        }
                        break;
                    case "temp":
                        switch (unit) {
                            case "C":
                                // The unit symbol is removed so the picker gets the bare number,
                                // for example "25℃" becomes "25". The symbol is added back from
                                // the returned suffix in onConfirmClick.
                                hydroProDeviceSettingFanPopuWindow.setDate("Above Setpoint", "Above Setpoint", tv_above_setpoint.getText().toString().trim().replace("℃", ""), -1, "℃", 5, 37, 1, tv_below_setpoint.getText().toString().trim().replace("℃", ""));
                                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                            case "F":
                                hydroProDeviceSettingFanPopuWindow.setDate("Above Setpoint", "Above Setpoint", tv_above_setpoint.getText().toString().trim().replace("℉", ""), -1, "℉", 40, 100, 1, tv_below_setpoint.getText().toString().trim().replace("℉", ""));
                                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                        }
                        break;
                    case "humid":
                        hydroProDeviceSettingFanPopuWindow.setDate("Above Setpoint", "Above Setpoint", tv_above_setpoint.getText().toString().trim().replace("%", ""), -1, "%", 20, 99, 1, tv_below_setpoint.getText().toString().trim().replace("%", ""));
                        hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });
        // Rain and wind share one level row. The type string tells the choice popup which level
        // set to offer, and the other side's level is passed along.
        rl_above_setpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case "rain":
                        greenHouseDeviceMotorByRainWindPopuWindow.setData("Above Setpoint", "rain", tv_above_setpoint_2.getText().toString().trim(), tv_below_setpoint_2.getText().toString().trim());
                        greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case "wind":
                        greenHouseDeviceMotorByRainWindPopuWindow.setData("Above Setpoint", "wind", tv_above_setpoint_2.getText().toString().trim(), tv_below_setpoint_2.getText().toString().trim());
                        greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });
        // Direction uses the choice popup with key "mode". The callback stores the returned code
        // with setMode.
        tv_above_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorByRainWindPopuWindow.setData("Above Direction", "mode", tv_above_direction.getText().toString().trim());
                greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        tv_above_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Version 2.7 or lower gets the numeric picker with 1, 99 and 1. Newer versions
                // get a fixed list of "1" to "30" plus "Always": the loop stops before 31, so the
                // list has 31 entries.
                if (Double.parseDouble(version) <= 2.7) {
                    hydroProDeviceSettingFanPopuWindow.setDate("Above Time", "Above Time", tv_above_time.getText().toString().trim().replace(" min", ""), -1, " min", 1, 99, 1);
                } else {
                    ArrayList<String> arr = new ArrayList<>();
                    for (int i = 1; i < 31; i++) {
                        arr.add(i + "");
                    }
                    arr.add("Always");
                    hydroProDeviceSettingFanPopuWindow.setDate("Above Time", "Above Time", tv_above_time.getText().toString().trim().replace(" min", ""), -1, " min", arr);
                }
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // The _2 handlers repeat the direction and time handlers for the rain and wind layout.
        tv_above_direction_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorByRainWindPopuWindow.setData("Above Direction", "mode", tv_above_direction_2.getText().toString().trim());
                greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        tv_above_time_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Double.parseDouble(version) <= 2.7) {
                    hydroProDeviceSettingFanPopuWindow.setDate("Above Time", "Above Time", tv_above_time_2.getText().toString().trim().replace(" min", ""), -1, " min", 1, 99, 1);
                } else {
                    ArrayList<String> arr = new ArrayList<>();
                    for (int i = 1; i < 31; i++) {
                        arr.add(i + "");
                    }
                    arr.add("Always");
                    hydroProDeviceSettingFanPopuWindow.setDate("Above Time", "Above Time", tv_above_time_2.getText().toString().trim().replace(" min", ""), -1, " min", arr);
                }
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        switch_below.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                data.getBelow().setEnable(isChecked ? "1" : "0");
            }
        });
        // Mirrors the above-setpoint handler with the sides swapped: the below text is the current
        // value, and the above text is the companion value.
        tv_below_setpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case "radiation":
                        switch (data.getArea()) {
                            case "0":
                                if (Double.parseDouble(version) <= 2.7) {
                                    hydroProDeviceSettingFanPopuWindow.setDate("Below Setpoint", "Below Setpoint", tv_below_setpoint.getText().toString().trim(), -1, "LUX", 50, 60000, 10, tv_above_setpoint.getText().toString().trim());
                                } else {
                                    hydroProDeviceSettingFanPopuWindow.setDate("Below Setpoint", "Below Setpoint", tv_below_setpoint.getText().toString().trim(), -1, "LUX", tv_above_setpoint.getText().toString().trim());
                                }
                                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                            case "1":
                                hydroProDeviceSettingFanPopuWindow.setDate("Below Setpoint", "Below Setpoint", tv_below_setpoint.getText().toString().trim(), -1, "PPFD", 10, 2000, 10, tv_above_setpoint.getText().toString().trim(), 100);
                                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                        }
                        break;
                    case "temp":
                        switch (unit) {
                            case "C":
                                hydroProDeviceSettingFanPopuWindow.setDate("Below Setpoint", "Below Setpoint", tv_below_setpoint.getText().toString().trim().replace("℃", ""), -1, "℃", 5, 37, 1, tv_above_setpoint.getText().toString().trim().replace("℃", ""));
                                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                            case "F":
                                hydroProDeviceSettingFanPopuWindow.setDate("Below Setpoint", "Below Setpoint", tv_below_setpoint.getText().toString().trim().replace("℉", ""), -1, "℉", 40, 100, 1, tv_above_setpoint.getText().toString().trim().replace("℉", ""));
                                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                break;
                        }
                        break;
                    case "humid":
                        hydroProDeviceSettingFanPopuWindow.setDate("Below Setpoint", "Below Setpoint", tv_below_setpoint.getText().toString().trim().replace("%", ""), -1, "%", 20, 99, 1, tv_above_setpoint.getText().toString().trim().replace("%", ""));
                        hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });
        // Mirrors the above level row. The below level is the current value, and the above level
        // is passed as the companion.
        rl_below_setpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case "rain":
                        greenHouseDeviceMotorByRainWindPopuWindow.setData("Below Setpoint", "rain", tv_below_setpoint_2.getText().toString().trim(), tv_above_setpoint_2.getText().toString().trim());
                        greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case "wind":
                        greenHouseDeviceMotorByRainWindPopuWindow.setData("Below Setpoint", "wind", tv_below_setpoint_2.getText().toString().trim(), tv_above_setpoint_2.getText().toString().trim());
                        greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                }
            }
        });
        tv_below_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorByRainWindPopuWindow.setData("Below Direction", "mode", tv_below_direction.getText().toString().trim());
                greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Same version split as the above time, using the below labels and the "Below Time" key.
        tv_below_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Double.parseDouble(version) <= 2.7) {
                    hydroProDeviceSettingFanPopuWindow.setDate("Below Time", "Below Time", tv_below_time.getText().toString().trim().replace(" min", ""), -1, " min", 1, 99, 1);
                } else {
                    ArrayList<String> arr = new ArrayList<>();
                    for (int i = 1; i < 31; i++) {
                        arr.add(i + "");
                    }
                    arr.add("Always");
                    hydroProDeviceSettingFanPopuWindow.setDate("Below Time", "Below Time", tv_below_time.getText().toString().trim().replace(" min", ""), -1, " min", arr);
                }
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        tv_below_direction_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                greenHouseDeviceMotorByRainWindPopuWindow.setData("Below Direction", "mode", tv_below_direction_2.getText().toString().trim());
                greenHouseDeviceMotorByRainWindPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        tv_below_time_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Double.parseDouble(version) <= 2.7) {
                    hydroProDeviceSettingFanPopuWindow.setDate("Below Time", "Below Time", tv_below_time_2.getText().toString().trim().replace(" min", ""), -1, " min", 1, 99, 1);
                } else {
                    ArrayList<String> arr = new ArrayList<>();
                    for (int i = 1; i < 31; i++) {
                        arr.add(i + "");
                    }
                    arr.add("Always");
                    hydroProDeviceSettingFanPopuWindow.setDate("Below Time", "Below Time", tv_below_time_2.getText().toString().trim().replace(" min", ""), -1, " min", arr);
                }
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        // Callback for the choice popup. title names the field, name is the display text, and
        // suffix is the code stored in data.
        greenHouseDeviceMotorByRainWindPopuWindow.setOnRadioGroupCheckListener(new GreenHouseDeviceMotorByRainWindPopuWindow.OnRadioGroupCheckListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onRadioGroupClick(String title, String name, String suffix) {
                switch (title) {
                    // An area change relabels all three area rows and stores the new code. For
                    // radiation it also shows the setpoints from the new area's index: Indoor uses
                    // 1 and Outdoor uses 0.
                    case "Area":
                        tv_area_radiation.setText(name);
                        tv_area_temp.setText(name);
                        tv_area_humid.setText(name);
                        data.setArea(suffix);
                        switch (name) {
                            case "Indoor":
                                tv_unit_radiation.setText("PPFD");
                                if (type.equals("radiation")) {
                                    tv_above_setpoint.setText(String.valueOf(Integer.parseInt(data.getAbove().getSetpoint().get(1))));
                                    tv_below_setpoint.setText(String.valueOf(Integer.parseInt(data.getBelow().getSetpoint().get(1))));
                                }
                                // With no sensor reply yet there are no readings to switch, so the
                                // case stops here. The next poll reads the newly stored area.
                                // Indoor reads the ct_ fields and Outdoor reads the cto_ fields.
                                if (greenHouseListJsonBean == null) break;
                                tv_number_radiation.setText(greenHouseListJsonBean.getParameter().getCt_lp());
                                switch (unit) {
                                    case "F":
                                        tv_number_temp.setText(greenHouseListJsonBean.getParameter().getCt_tp());
                                        break;
                                    case "C":
                                        tv_number_temp.setText(ToolUtils.FToC(greenHouseListJsonBean.getParameter().getCt_tp()));
                                        break;
                                }
                                tv_number_humid.setText(greenHouseListJsonBean.getParameter().getCt_hy());
                                break;
                            case "Outdoor":
                                tv_unit_radiation.setText("LUX");
                                if (type.equals("radiation")) {
                                    tv_above_setpoint.setText(String.valueOf(Integer.parseInt(data.getAbove().getSetpoint().get(0))));
                                    tv_below_setpoint.setText(String.valueOf(Integer.parseInt(data.getBelow().getSetpoint().get(0))));
                                }
                                if (greenHouseListJsonBean == null) break;
                                tv_number_radiation.setText(greenHouseListJsonBean.getParameter().getCto_lo());
                                switch (unit) {
                                    case "F":
                                        tv_number_temp.setText(greenHouseListJsonBean.getParameter().getCto_tp());
                                        break;
                                    case "C":
                                        tv_number_temp.setText(ToolUtils.FToC(greenHouseListJsonBean.getParameter().getCto_tp()));
                                        break;
                                }
                                tv_number_humid.setText(greenHouseListJsonBean.getParameter().getCto_hy());
                                break;
                        }
                        break;
                    // Both action labels are updated so the temp and humid layouts stay
                    // consistent.
                    case "Action":
                        tv_action_temp.setText(name);
                        tv_action_humid.setText(name);
                        data.setAction(suffix);
                        break;
                    // One switch handles both rain and wind names because the same popup result
                    // serves both types. The level code is stored with setLevel.
                    case "Above Setpoint":
                        tv_above_setpoint_2.setText(name);
                        switch (name) {
                            case "Light":
                                iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.rain_light));
                                break;
                            case "Moderate":
                                iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.rain_moderate));
                                break;
                            case "Heavy":
                                iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.rain_heavy));
                                break;
                            case "Mild":
                                iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_mild));
                                break;
                            case "Breezy":
                                iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_breezy));
                                break;
                            case "Windy":
                                iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_windy));
                                break;
                            case "Strong":
                                iv_above_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_strong));
                                break;
                        }
                        data.getAbove().setLevel(suffix);
                        break;
                    case "Below Setpoint":
                        tv_below_setpoint_2.setText(name);
                        switch (name) {
                            case "Light":
                                iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.rain_light));
                                break;
                            case "Moderate":
                                iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.rain_moderate));
                                break;
                            case "Heavy":
                                iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.rain_heavy));
                                break;
                            case "Mild":
                                iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_mild));
                                break;
                            case "Breezy":
                                iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_breezy));
                                break;
                            case "Windy":
                                iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_windy));
                                break;
                            case "Strong":
                                iv_below_setpoint.setImageDrawable(getDrawable(R.mipmap.wind_strong));
                                break;
                        }
                        data.getBelow().setLevel(suffix);
                        break;
                    // Both direction labels are updated because only one of the two layouts is
                    // visible.
                    case "Above Direction":
                        tv_above_direction.setText(name);
                        tv_above_direction_2.setText(name);
                        data.getAbove().setMode(suffix);
                        break;
                    case "Below Direction":
                        tv_below_direction.setText(name);
                        tv_below_direction_2.setText(name);
                        data.getBelow().setMode(suffix);
                        break;
                }
            }
        });
        // Callback for the numeric picker. key is the title the popup was opened with, and suffix
        // is the unit it was given.
        hydroProDeviceSettingFanPopuWindow.setOnConfirmClickListener(new HydroProDeviceSettingFanPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String key, String value, int index, String suffix) {
                switch (key) {
                    // "Always" is stored as "255". Other values are stored as the bare number:
                    // picking "12" shows "12 min" and stores "12".
                    case "Above Time":
                        tv_above_time.setText(value.equals("Always") ? "Always" : value + suffix);
                        tv_above_time_2.setText(value.equals("Always") ? "Always" : value + suffix);
                        data.getAbove().setTime(value.equals("Always") ? "255" : value);
                        break;
                    case "Below Time":
                        tv_below_time.setText(value.equals("Always") ? "Always" : value + suffix);
                        tv_below_time_2.setText(value.equals("Always") ? "Always" : value + suffix);
                        data.getBelow().setTime(value.equals("Always") ? "255" : value);
                        break;
                    case "Above Setpoint":
                        switch (type) {
                            // Radiation stores the value unscaled, in the slot for the current
                            // area: index 0 for "0" and index 1 for "1".
                            case "radiation":
                                tv_above_setpoint.setText(value);
                                switch (data.getArea()) {
                                    case "0":
                                        data.getAbove().getSetpoint().set(0, value);
                                        break;
                                    case "1":
                                        data.getAbove().getSetpoint().set(1, value);
                                        break;
                                }
                                break;
                            case "temp":
                                tv_above_setpoint.setText(value + suffix);
                                // Temperature branches on the returned suffix. For ℉ it stores the
                                // value times 10, so 78 becomes "780". For ℃ it converts with
                                // ToolUtils.CToF, multiplies by 10 and rounds, so if CToF returns
                                // 77.0 the stored text is "770".
                                switch (suffix) {
                                    case "℉":
                                        data.getAbove().getSetpoint().set(0, String.valueOf(Integer.parseInt(value) * 10));
                                        break;
                                    case "℃":
                                        data.getAbove().getSetpoint().set(0, String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(value)) * 10)));
                                        break;
                                }
                                break;
                            case "humid":
                                tv_above_setpoint.setText(value + suffix);
                                // Humidity is stored times 10, so 65 becomes "650", matching the
                                // divide by 10 in initData.
                                data.getAbove().getSetpoint().set(0, String.valueOf(Integer.parseInt(value) * 10));
                                break;
                        }
                        break;
                    case "Below Setpoint":
                        // Mirrors the Above Setpoint case, writing into data's below part instead.
                        switch (type) {
                            case "radiation":
                                tv_below_setpoint.setText(value);
                                switch (data.getArea()) {
                                    case "0":
                                        data.getBelow().getSetpoint().set(0, value);
                                        break;
                                    case "1":
                                        data.getBelow().getSetpoint().set(1, value);
                                        break;
                                }
                                break;
                            case "temp":
                                tv_below_setpoint.setText(value + suffix);
                                switch (suffix) {
                                    case "℉":
                                        data.getBelow().getSetpoint().set(0, String.valueOf(Integer.parseInt(value) * 10));
                                        break;
                                    case "℃":
                                        data.getBelow().getSetpoint().set(0, String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(value)) * 10)));
                                        break;
                                }
                                break;
                            case "humid":
                                tv_below_setpoint.setText(value + suffix);
                                data.getBelow().getSetpoint().set(0, String.valueOf(Integer.parseInt(value) * 10));
                                break;
                        }
                        break;
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode closes the screen without sending anything.
                if (isDemo) {
                    finish();
                } else {
                    if (!isConnect) {
                        ToastUtil.showShort(GreenHouseMotorByRainWindTempActivity.this, "Disconnected");
                        return;
                    }
                    // The countdown starts before the request so the dialog covers the wait for
                    // the device. The outcome is decided by the subscription reply in onResume.
                    // isSave is armed as the request is sent; this callback only reports a failed
                    // call.
                    loaddingDialog.startCountDown();
                    // setMapData runs before isSave is set. It edits the shared data object by
                    // clearing its priority, and it does so on every attempt.
                    HashMap<String, Object> map = setMapData();
                    isSave = true;
                    LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String data) {
                            // Only a result that starts with the error prefix counts as a failure.
                            // Clearing isSave then stops a later subscription reply from being
                            // taken as this save's result.
                            if (data.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds the save payload: mac, groupKey, and the whole rule under a key named after the type,
     * for example type "temp" uses "by_temp". Priority is cleared on the shared data object first.
     * An unrecognized type gives a map that holds only mac and groupKey.
     */
    public HashMap<String, Object> setMapData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("groupKey", groupKey);
        data.setPriority(null);
        switch (type) {
            case "rain":
                map.put("by_rainfall", data);
                break;
            case "temp":
                map.put("by_temp", data);
                break;
            case "wind":
                map.put("by_wind", data);
                break;
            case "humid":
                map.put("by_humid", data);
                break;
            case "radiation":
                map.put("by_radiation", data);
                break;
        }
        return map;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Demo mode neither subscribes nor refreshes.
        if (!isDemo) {
            // Starts the update request and the poll timer each time the screen becomes visible.
            // onStop cancels the timer.
            setRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes on every resume; onPause cancels it.
        if (!isDemo) {
            // UI work is posted with runOnUiThread below, because the subscription callback is not
            // assumed to run on the main thread.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies are ignored unless a save is pending. isSave is cleared at once, so
                    // only the first reply after a save is acted on.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // TReply "1" means success: the dialog shows its success state,
                                // then after 2000 ms it closes and the screen finishes. Any other
                                // reply shows the failure state and only dismisses the dialog, so
                                // the edits stay on screen for another try.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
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
                    // Subscription errors are only logged, and isSave stays as it was.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Sends an "update" request for mac with update_seconds "10". On any result, errors included,
     * it restarts the poll timer: 10 × 60 × 1000 = 600000 ms in total, ticking every 10 × 1000 =
     * 10000 ms, which gives about sixty getData(false) calls before it stops.
     */
    private void setRefresh() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("update_seconds", "10");
        LambdaUtils.getInstance().greenhouse_project(map, "update", new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                LogUtil.d(data);
                // The previous timer is cancelled first, so repeated refreshes never leave two
                // timers polling.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                countDownTimer = new CountDownTimer(10 * 60 * 1000, 10 * 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        getData(false);
                    }

                    // Nothing happens after the ten minutes; polling resumes only on the next
                    // setRefresh, from onStart or a swipe.
                    @Override
                    public void onFinish() {
                    }
                };
                countDownTimer.start();
            }
        });
    }

    /**
     * Fetches sensor readings with action "sensor", mac and an empty map. It keeps the parsed
     * reply in greenHouseListJsonBean and fills the three reading rows for the current area.
     */
    private void getData(boolean isrefresh) {
        HashMap<String, Object> map = new HashMap<>();
        LambdaUtils.getInstance().greenhouse_project(map, "sensor", mac, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                // On error it shows the dialog's error state and stops the swipe spinner. The
                // previous reply and labels are kept.
                if (data.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    if (refresh_layout.isRefreshing())
                        refresh_layout.setRefreshing(false);
                } else {
                    greenHouseListJsonBean = new Gson().fromJson(data, GreenHouseListJsonBean.class);
                    // GreenHouseMotorByRainWindTempActivity.this.data is needed here because the
                    // callback's parameter named data hides the field. Area "0" reads the cto_
                    // fields, area "1" reads the ct_ fields, and any other value updates no
                    // reading.
                    switch (ToolUtils.isNull(GreenHouseMotorByRainWindTempActivity.this.data.getArea(), "")) {
                        case "0":
                            // A null value or "65535" is shown as "----" instead of a number. The
                            // same check is applied to each reading below.
                            if (ToolUtils.isNull(greenHouseListJsonBean.getParameter().getCto_lo()) || greenHouseListJsonBean.getParameter().getCto_lo().equals("65535"))
                                tv_number_radiation.setText("----");
                            else
                                tv_number_radiation.setText(greenHouseListJsonBean.getParameter().getCto_lo());
                            if (ToolUtils.isNull(greenHouseListJsonBean.getParameter().getCto_tp()) || greenHouseListJsonBean.getParameter().getCto_tp().equals("65535"))
                                tv_number_temp.setText("----");
                            else {
                                // Temperature readings are shown as received for "F", and through
                                // ToolUtils.FToC for "C".
                                switch (unit) {
                                    case "F":
                                        tv_number_temp.setText(greenHouseListJsonBean.getParameter().getCto_tp());
                                        break;
                                    case "C":
                                        tv_number_temp.setText(ToolUtils.FToC(greenHouseListJsonBean.getParameter().getCto_tp()));
                                        break;
                                }
                            }
                            if (ToolUtils.isNull(greenHouseListJsonBean.getParameter().getCto_hy()) || greenHouseListJsonBean.getParameter().getCto_hy().equals("65535"))
                                tv_number_humid.setText("----");
                            else
                                tv_number_humid.setText(greenHouseListJsonBean.getParameter().getCto_hy());
                            break;
                        case "1":
                            if (ToolUtils.isNull(greenHouseListJsonBean.getParameter().getCt_lp()) || greenHouseListJsonBean.getParameter().getCt_lp().equals("65535"))
                                tv_number_radiation.setText("----");
                            else
                                tv_number_radiation.setText(greenHouseListJsonBean.getParameter().getCt_lp());
                            if (ToolUtils.isNull(greenHouseListJsonBean.getParameter().getCt_tp()) || greenHouseListJsonBean.getParameter().getCt_tp().equals("65535"))
                                tv_number_temp.setText("----");
                            else {
                                switch (unit) {
                                    case "F":
                                        tv_number_temp.setText(greenHouseListJsonBean.getParameter().getCt_tp());
                                        break;
                                    case "C":
                                        tv_number_temp.setText(ToolUtils.FToC(greenHouseListJsonBean.getParameter().getCt_tp()));
                                        break;
                                }
                            }
                            if (ToolUtils.isNull(greenHouseListJsonBean.getParameter().getCt_hy()) || greenHouseListJsonBean.getParameter().getCt_hy().equals("65535"))
                                tv_number_humid.setText("----");
                            else
                                tv_number_humid.setText(greenHouseListJsonBean.getParameter().getCt_hy());
                            break;
                    }
                    // Stops the swipe spinner whether the fetch came from a swipe or from the
                    // timer.
                    if (refresh_layout.isRefreshing())
                        refresh_layout.setRefreshing(false);
                    // Closes the loading dialog only for a pull-to-refresh fetch, not timer polls.
                    if (isrefresh)
                        loaddingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscribe call in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops polling while the screen is not visible. onStart starts it again through
        // setRefresh.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
