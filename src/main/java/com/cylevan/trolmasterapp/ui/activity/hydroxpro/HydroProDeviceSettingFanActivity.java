/*
 * Lets the user edit one fan device's settings, using the device list, list index, temperature
 * unit, zone and firmware version passed in the Intent. initData fills the form from the chosen
 * bean. Switches and value buttons then record edits, either in the shared map or in the button
 * labels and fan_setpoint. On save, setMapData converts the labels into stored units, the map is
 * compared with the bean, and only changed data goes out through LambdaUtils. A reply on the
 * subscription held between onResume and onPause ends the loading dialog and, on success, closes
 * the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProZoneSpinnerAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceSettingFanPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.CheckRadioButton;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroProDeviceSettingFanActivity extends BaseActivity {
    private HydroProZoneSpinnerAdapter hydroProZoneSpinnerAdapter;
    private String mac;
    /**
     * Read from the "isDemo" extra. When true, onResume opens no subscription, and Save closes the
     * screen at once without building or sending anything.
     */
    private boolean isDemo;
    private String tp_unit;
    private String zone;
    /**
     * Firmware version string from the Intent. Only its first two characters are parsed as an int.
     * A result of 26 or more shows the CO2 section and adds the CO2 deadband and setpoint to the
     * save map; a string shorter than two characters or non-numeric there throws.
     */
    private String version;
    private boolean isController;
    /**
     * isConnect defaults to true when the extra is absent; when false, Save only shows a
     * "Disconnected" toast. isSave is true only while a sent save is waiting for its device reply.
     */
    private boolean isConnect, isSave = false;
    private ArrayList<HydroProDeviceSettingJsonBean> deviceList;
    /**
     * Taken as deviceList.get(position) and never reassigned, so it is the same object as that
     * list entry. setDeviceName's rename therefore also changes this bean's device name.
     */
    private HydroProDeviceSettingJsonBean hydroProDeviceSettingJsonBean;
    private int position;
    /**
     * Space-separated fan_setpoint split into entries. Index 0 is the temp min, 1 the temp max, 2
     * the humid min, 3 the humid max and 4 the swing flag ("1" or "0"); 5 and 6 are the CO2 min
     * and max. The picker confirm and swing listeners edit it in place, and setMapData joins it
     * back with spaces.
     */
    private ArrayList<String> fan_setpoint;

    private LoaddingDialog loaddingDialog;
    private HydroProDeviceSettingFanPopuWindow hydroProDeviceSettingFanPopuWindow;
    private ImageButton ib_back, ib_edit, ib_log, ib_info;
    private TextView tv_number, tv_name;
    private EditText et_name;
    private Spinner spinner_sensor;
    private RadioGroup rg_choose, rg_day_night;
    private RadioButton rb_climate, rb_photocell;
    private LinearLayout ll_climate, ll_photocell, ll_co2, ll_swing;
    private SwitchCompat switch_temp, switch_humid, switch_co2, switch_co2_interlock, switch_photocell, switch_photocell_swing;
    private CheckRadioButton rb_day, rb_night;
    private Button btn_temp_min, btn_temp_max, btn_temp_offset, btn_temp_deadband, btn_humid_min, btn_humid_max, btn_humid_offset, btn_humid_deadband, btn_co2_min, btn_co2_max, btn_co2_deadband, btn_photocell_day, btn_photocell_night, btn_co2_setpoint, btn_save;

    /**
     * Field shared by the switch and day/night listeners and setMapData, and sent as the edit
     * request. Keys are only added or overwritten, never removed. A timer_mode or day_night put by
     * an earlier tap stays for later saves, and keys the user never touched stay absent, which the
     * save check treats as unchanged.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. initAdapter must run before initData, which calls setZoneList on the
        // adapter. initPopu must run before initClick, which sets the popup's confirm listener.
        // initData runs before initClick, so the form is filled before any listener exists and the
        // initial checks write nothing into map or fan_setpoint.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_device_setting_fan);
        initView();
        initPopu();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Subscribes again on every resume because onPause cancels the subscription. A device
            // reply that arrives while the screen is paused is not received here.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // isSave is set as a Lambda call is sent, so a reply arriving before it returns
                    // counts; a "LambdaUtilsError:" result clears it again. It is cleared on the
                    // first reply it handles, so later replies do not stop the dialog again.
                    if (isSave) {
                        isSave = false;
                        // Dialog and Handler calls are posted to the main thread with
                        // runOnUiThread. A reply of "1" marks the countdown as succeeded and, 2
                        // seconds later, dismisses the dialog and finishes. Any other reply marks
                        // it failed and only dismisses, so the user stays on the form to retry.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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
                public void onFail(ApiException error) {
                    // A subscription failure is only logged; the loading dialog is left to its own
                    // countdown.
                    LogUtil.e(error.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = (ImageButton) findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        ib_log = findViewById(R.id.ib_log);
        ib_info = findViewById(R.id.ib_info);
        spinner_sensor = findViewById(R.id.spinner_sensor);
        rg_choose = findViewById(R.id.rg_choose);
        rb_climate = findViewById(R.id.rb_climate);
        rb_photocell = findViewById(R.id.rb_photocell);
        ll_climate = (LinearLayout) findViewById(R.id.ll_climate);
        switch_temp = (SwitchCompat) findViewById(R.id.switch_temp);
        btn_temp_min = (Button) findViewById(R.id.btn_temp_min);
        btn_temp_max = (Button) findViewById(R.id.btn_temp_max);
        btn_temp_offset = (Button) findViewById(R.id.btn_temp_offset);
        btn_temp_deadband = (Button) findViewById(R.id.btn_temp_deadband);
        switch_humid = (SwitchCompat) findViewById(R.id.switch_humid);
        btn_humid_min = (Button) findViewById(R.id.btn_humid_min);
        btn_humid_max = (Button) findViewById(R.id.btn_humid_max);
        btn_humid_offset = (Button) findViewById(R.id.btn_humid_offset);
        btn_humid_deadband = (Button) findViewById(R.id.btn_humid_deadband);
        ll_co2 = (LinearLayout) findViewById(R.id.ll_co2);
        switch_co2 = (SwitchCompat) findViewById(R.id.switch_co2);
        btn_co2_min = (Button) findViewById(R.id.btn_co2_min);
        btn_co2_max = (Button) findViewById(R.id.btn_co2_max);
        btn_co2_setpoint = findViewById(R.id.btn_co2_setpoint);
        btn_co2_deadband = (Button) findViewById(R.id.btn_co2_deadband);
        rg_day_night = (RadioGroup) findViewById(R.id.rg_day_night);
        rb_day = (CheckRadioButton) findViewById(R.id.rb_day);
        rb_night = (CheckRadioButton) findViewById(R.id.rb_night);
        switch_co2_interlock = (SwitchCompat) findViewById(R.id.switch_co2_interlock);
        ll_photocell = (LinearLayout) findViewById(R.id.ll_photocell);
        switch_photocell = (SwitchCompat) findViewById(R.id.switch_photocell);
        btn_photocell_day = (Button) findViewById(R.id.btn_photocell_day);
        btn_photocell_night = (Button) findViewById(R.id.btn_photocell_night);
        ll_swing = findViewById(R.id.ll_swing);
        switch_photocell_swing = findViewById(R.id.switch_photocell_swing);
        btn_save = (Button) findViewById(R.id.btn_save);
        // Created once here and reused by every Save. startCountDown, stopCountDown, lambdaError
        // and dismiss are all called on this one instance.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        hydroProDeviceSettingFanPopuWindow = new HydroProDeviceSettingFanPopuWindow(this);
    }

    private void initAdapter() {
        hydroProZoneSpinnerAdapter = new HydroProZoneSpinnerAdapter(this);
        spinner_sensor.setAdapter(hydroProZoneSpinnerAdapter);
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        zone = getIntent().getStringExtra("zone");
        version = getIntent().getStringExtra("version");
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isDemo = getIntent().getBooleanExtra("isDemo", false);

        // Unchecked cast of the serialized list. A missing "deviceList" extra or an out-of-range
        // "position" (default 0) throws here, before anything is shown.
        deviceList = (ArrayList<HydroProDeviceSettingJsonBean>) getIntent().getSerializableExtra("deviceList");
        position = getIntent().getIntExtra("position", 0);
        hydroProDeviceSettingJsonBean = deviceList.get(position);

        hydroProZoneSpinnerAdapter.setZoneList(zone);
        // "AVG", "255" and "0" all select the first spinner entry. Any other sensor value must
        // parse as an int and is used directly as the spinner index. On save, index 0 is written
        // as "255", which the save check counts as equal to a stored "0" or "AVG".
        if ("AVG".equals(hydroProDeviceSettingJsonBean.getSensor()) || "255".equals(hydroProDeviceSettingJsonBean.getSensor()) || "0".equals(hydroProDeviceSettingJsonBean.getSensor())) {
            spinner_sensor.setSelection(0);
        } else {
            spinner_sensor.setSelection(Integer.parseInt(hydroProDeviceSettingJsonBean.getSensor()));
        }
        // tv_name always gets the stored name, but the header and name editing depend on
        // deviceType. Type "255" hides the name views and uses the name itself as the header;
        // every other type shows "Device <pos> Setting". Type "41" also hides the swing row.
        tv_name.setText(hydroProDeviceSettingJsonBean.getDeviceName());
        if (hydroProDeviceSettingJsonBean.getDeviceType().equals("255")) {
            tv_name.setVisibility(View.GONE);
            et_name.setVisibility(View.GONE);
            ib_edit.setVisibility(View.GONE);
            tv_number.setText(hydroProDeviceSettingJsonBean.getDeviceName() + " Setting");
        } else {
            tv_number.setText("Device " + hydroProDeviceSettingJsonBean.getDevicePos() + " Setting");
        }
        if (hydroProDeviceSettingJsonBean.getDeviceType().equals("41")) {
            ll_swing.setVisibility(View.GONE);
        }
        // timer_mode "0" selects photocell control. "1" to "7" are sums of temp 1, humid 2 and CO2
        // 4; for example, "6" is humid plus CO2. When only one climate switch is on, it is made
        // unclickable so it cannot be turned off alone, and the same rule holds in the switch
        // listeners. A value outside "0" to "7" leaves the layout defaults.
        switch (hydroProDeviceSettingJsonBean.getTimer_mode()) {
            case "0":
                rg_choose.check(R.id.rb_photocell);
                ll_climate.setVisibility(View.GONE);
                ll_photocell.setVisibility(View.VISIBLE);
                switch_photocell.setChecked(true);
                switch_photocell.setClickable(false);
                switch_temp.setChecked(false);
                switch_humid.setChecked(false);
                switch_co2.setChecked(false);
                break;
            case "1":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(true);
                switch_temp.setClickable(false);
                switch_humid.setChecked(false);
                switch_co2.setChecked(false);
                break;
            case "2":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(false);
                switch_humid.setChecked(true);
                switch_humid.setClickable(false);
                switch_co2.setChecked(false);
                break;
            case "3":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(true);
                switch_humid.setChecked(true);
                switch_co2.setChecked(false);
                break;
            case "4":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(false);
                switch_humid.setChecked(false);
                switch_co2.setChecked(true);
                switch_co2.setClickable(false);
                break;
            case "5":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(true);
                switch_humid.setChecked(false);
                switch_co2.setChecked(true);
                break;
            case "6":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(false);
                switch_humid.setChecked(true);
                switch_co2.setChecked(true);
                break;
            case "7":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(true);
                switch_humid.setChecked(true);
                switch_co2.setChecked(true);
                break;
        }
        // Temperatures are stored in tenths of a Fahrenheit degree. For "C", the label shows
        // stored / 10 / 15 * 8, rounded. For example, a stored "60" gives 6 / 15 * 8 = 3.2, shown
        // as "3℃". For "F", integer division by 10 turns "50" into "5℉". Any other unit leaves
        // both labels as set in the layout.
        switch (tp_unit) {
            case "C":
                btn_temp_offset.setText(Math.round(Float.parseFloat(hydroProDeviceSettingJsonBean.getOffset_temp()) / 10 / 15 * 8) + "\u2103");
                btn_temp_deadband.setText(Math.round(Float.parseFloat(hydroProDeviceSettingJsonBean.getDeadband_temp()) / 10 / 15 * 8) + "\u2103");
                break;
            case "F":
                btn_temp_offset.setText(Integer.parseInt(hydroProDeviceSettingJsonBean.getOffset_temp()) / 10 + "\u2109");
                btn_temp_deadband.setText(Integer.parseInt(hydroProDeviceSettingJsonBean.getDeadband_temp()) / 10 + "\u2109");
                break;
        }
        // Humidity values are stored in tenths, and integer division drops the last digit. A
        // stored "55" shows as "5%" and is saved back as "50", so setMapData makes it differ from
        // the stored string and the save check counts it as a change.
        btn_humid_offset.setText(Integer.parseInt(hydroProDeviceSettingJsonBean.getOffset_humid()) / 10 + "%");
        btn_humid_deadband.setText(Integer.parseInt(hydroProDeviceSettingJsonBean.getDeadband_humid()) / 10 + "%");
        switch_co2_interlock.setChecked(hydroProDeviceSettingJsonBean.getInterlock().equals("1"));
        btn_photocell_day.setText(hydroProDeviceSettingJsonBean.getDay_setpoint() + "%");
        btn_photocell_night.setText(hydroProDeviceSettingJsonBean.getNight_setpoint() + "%");

        // Expects at least five space-separated entries, because indexes 0 to 4 are read at once.
        // The swing switch is set here before its listener exists, so index 4 is not rewritten by
        // this call.
        fan_setpoint = ToolUtils.getStringArrayList(hydroProDeviceSettingJsonBean.getFan_setpoint(), " ");
        btn_temp_min.setText(fan_setpoint.get(0) + "%");
        btn_temp_max.setText(fan_setpoint.get(1) + "%");
        btn_humid_min.setText(fan_setpoint.get(2) + "%");
        btn_humid_max.setText(fan_setpoint.get(3) + "%");
        switch_photocell_swing.setChecked(fan_setpoint.get(4).equals("1"));

        // "0" clears both day and night buttons, "1" checks day and "2" checks night. The group
        // listener is not yet registered, so day_night does not enter map from here.
        switch (hydroProDeviceSettingJsonBean.getDay_night()) {
            case "0":
                rg_day_night.clearCheck();
                break;
            case "1":
                rg_day_night.check(R.id.rb_day);
                break;
            case "2":
                rg_day_night.check(R.id.rb_night);
                break;
        }

        // For a version such as "26…", the first two characters give 26, so the CO2 row is shown.
        // A list with fewer than seven entries gets two "1" entries appended, so a five-entry list
        // reaches indexes 5 and 6. Its joined form then differs from the stored string and counts
        // as a change on save.
        if (Integer.parseInt(version.substring(0, 2)) >= 26) {
            ll_co2.setVisibility(View.VISIBLE);
            btn_co2_setpoint.setText(hydroProDeviceSettingJsonBean.getOffset_co2() + "PPM");
            btn_co2_deadband.setText(hydroProDeviceSettingJsonBean.getDeadband_co2() + "PPM");
            if (fan_setpoint.size() < 7) {
                fan_setpoint.add("1");
                fan_setpoint.add("1");
            }
            btn_co2_min.setText(fan_setpoint.get(5) + "%");
            btn_co2_max.setText(fan_setpoint.get(6) + "%");
        } else {
            ll_co2.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        // Closes without saving; edits held in map, fan_setpoint and the labels are discarded with
        // the activity.
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only swaps the name label for the editor. Any non-empty text left in et_name at Save is
        // treated as a rename request.
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });
        // Passes the position, type and name of the entry at position so the log screen can select
        // the same device.
        ib_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProDeviceSettingFanActivity.this, HydroProDeviceFanLogActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("devicePos", deviceList.get(position).getDevicePos());
                intent.putExtra("deviceType", deviceList.get(position).getDeviceType());
                intent.putExtra("deviceName", deviceList.get(position).getDeviceName());
                startActivity(intent);
            }
        });
        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProDeviceSettingFanActivity.this, HydroProDeviceFanInfoActivity.class);
                startActivity(intent);
            }
        });
        // Only switches which section is visible. timer_mode changes only through the temp, humid,
        // CO2 and photocell switches, so choosing a radio button alone changes nothing sent.
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_climate) {
                    ll_climate.setVisibility(View.VISIBLE);
                    ll_photocell.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_photocell) {
                    ll_climate.setVisibility(View.GONE);
                    ll_photocell.setVisibility(View.VISIBLE);
                }
            }
        });

        // isPressed limits this to user taps, so setChecked calls from the photocell listener do
        // not write timer_mode. For example, with humid on and CO2 off, tapping temp on gives 1 +
        // 2 = "3" and makes humid clickable again, because it is no longer the only source.
        // Tapping temp off gives "2" and locks humid. Temp on alone gives "1", locks temp and
        // unchecks and unlocks the photocell switch.
        switch_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_temp.isPressed()) {
                    if (switch_humid.isChecked() && switch_co2.isChecked()) {
                        if (isChecked) {
                            map.put("timer_mode", "7");
                        } else {
                            map.put("timer_mode", "6");
                        }
                    } else {
                        if (switch_humid.isChecked()) {
                            if (isChecked) {
                                map.put("timer_mode", "3");
                                switch_humid.setClickable(true);
                            } else {
                                map.put("timer_mode", "2");
                                switch_humid.setClickable(false);
                            }
                        } else {
                            if (switch_co2.isChecked()) {
                                if (isChecked) {
                                    map.put("timer_mode", "5");
                                    switch_co2.setClickable(true);
                                } else {
                                    map.put("timer_mode", "4");
                                    switch_co2.setClickable(false);
                                }
                            } else {
                                if (isChecked) {
                                    map.put("timer_mode", "1");
                                    switch_temp.setClickable(false);
                                    switch_photocell.setChecked(false);
                                    switch_photocell.setClickable(true);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Same rules as the temp listener, with humid adding 2. For example, with temp and CO2
        // both on, turning humid off gives 1 + 4 = "5". With only CO2 on, turning humid on gives
        // "6" and unlocks CO2.
        switch_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_humid.isPressed()) {
                    if (switch_temp.isChecked() && switch_co2.isChecked()) {
                        if (isChecked) {
                            map.put("timer_mode", "7");
                        } else {
                            map.put("timer_mode", "5");
                        }
                    } else {
                        if (switch_temp.isChecked()) {
                            if (isChecked) {
                                map.put("timer_mode", "3");
                                switch_temp.setClickable(true);
                            } else {
                                map.put("timer_mode", "1");
                                switch_temp.setClickable(false);
                            }
                        } else {
                            if (switch_co2.isChecked()) {
                                if (isChecked) {
                                    map.put("timer_mode", "6");
                                    switch_co2.setClickable(true);
                                } else {
                                    map.put("timer_mode", "4");
                                    switch_co2.setClickable(false);
                                }
                            } else {
                                if (isChecked) {
                                    map.put("timer_mode", "2");
                                    switch_humid.setClickable(false);
                                    switch_photocell.setChecked(false);
                                    switch_photocell.setClickable(true);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Same rules as the temp listener, with CO2 adding 4. For example, with temp and humid
        // both on, turning CO2 off gives "3". Turning CO2 on with none of the others on gives "4",
        // locks CO2 and releases the photocell switch.
        switch_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_co2.isPressed()) {
                    if (switch_humid.isChecked() && switch_temp.isChecked()) {
                        if (isChecked) {
                            map.put("timer_mode", "7");
                        } else {
                            map.put("timer_mode", "3");
                        }
                    } else {
                        if (switch_humid.isChecked()) {
                            if (isChecked) {
                                map.put("timer_mode", "6");
                                switch_humid.setClickable(true);
                            } else {
                                map.put("timer_mode", "2");
                                switch_humid.setClickable(false);
                            }
                        } else {
                            if (switch_temp.isChecked()) {
                                if (isChecked) {
                                    map.put("timer_mode", "5");
                                    switch_temp.setClickable(true);
                                } else {
                                    map.put("timer_mode", "1");
                                    switch_temp.setClickable(false);
                                }
                            } else {
                                if (isChecked) {
                                    map.put("timer_mode", "4");
                                    switch_co2.setClickable(false);
                                    switch_photocell.setChecked(false);
                                    switch_photocell.setClickable(true);
                                }
                            }
                        }
                    }
                }
            }
        });

        // Only the switch-on case is handled, because the switch is locked while it is on. The
        // other switches turn it off. The three climate switches are cleared with setChecked; they
        // are not pressed, so their listeners write nothing, and timer_mode becomes "0" here.
        switch_photocell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_photocell.isPressed()) {
                    if (isChecked) {
                        switch_temp.setChecked(false);
                        switch_humid.setChecked(false);
                        switch_co2.setChecked(false);
                        map.put("timer_mode", "0");
                        switch_temp.setClickable(true);
                        switch_humid.setClickable(true);
                        switch_co2.setClickable(true);
                        switch_photocell.setClickable(false);
                    }
                }
            }
        });

        // Also fires on clearCheck, where checkedId is -1, which maps to "0". A user change
        // therefore always leaves day_night as "0", "1" or "2" in map.
        rg_day_night.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_day) {
                    map.put("day_night", "1");
                } else if (checkedId == R.id.rb_night) {
                    map.put("day_night", "2");
                } else {
                    map.put("day_night", "0");
                }
            }
        });

        // Each value button passes its title, current label without the unit, a fan_setpoint index
        // or -1, the unit and three more numbers to the shared popup. For speeds, one of those
        // numbers is read from the paired button's label; here the max label gives the second
        // number, after 0.
        btn_temp_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate("Temp Min Speed", "Min Speed", btn_temp_min.getText().toString().trim().replace("%", ""), 0, "%", 0, Integer.parseInt(btn_temp_max.getText().toString().trim().replace("%", "")), 1);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // The mirror of the min button. The min label's number comes first, then 100, and index 1
        // lets the confirm handler update fan_setpoint.
        btn_temp_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate("Temp Max Speed", "Max Speed", btn_temp_max.getText().toString().trim().replace("%", ""), 1, "%", Integer.parseInt(btn_temp_min.getText().toString().trim().replace("%", "")), 100, 1);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // Passes -11 and 11 for "C" and -20 and 20 for "F". For any other unit no setDate call is
        // made, but the popup is still shown with whatever it held before.
        btn_temp_offset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (tp_unit) {
                    case "C":
                        hydroProDeviceSettingFanPopuWindow.setDate("Temp OffSet", "OffSet", btn_temp_offset.getText().toString().trim().replace("\u2103", ""), -1, "\u2103", -11, 11, 1);
                        break;
                    case "F":
                        hydroProDeviceSettingFanPopuWindow.setDate("Temp OffSet", "OffSet", btn_temp_offset.getText().toString().trim().replace("\u2109", ""), -1, "\u2109", -20, 20, 1);
                        break;
                }
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // Passes 1 and 8 for "C" and 1 and 15 for "F". The labels are whole numbers in either
        // unit, and setMapData converts them back to stored tenths.
        btn_temp_deadband.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (tp_unit) {
                    case "C":
                        hydroProDeviceSettingFanPopuWindow.setDate("Temp Deadband", "Deadband", btn_temp_deadband.getText().toString().trim().replace("\u2103", ""), -1, "\u2103", 1, 8, 1);
                        break;
                    case "F":
                        hydroProDeviceSettingFanPopuWindow.setDate("Temp Deadband", "Deadband", btn_temp_deadband.getText().toString().trim().replace("\u2109", ""), -1, "\u2109", 1, 15, 1);
                        break;
                }
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // Index 2 links this picker to the humid min entry of fan_setpoint; the humid max label
        // supplies the second number.
        btn_humid_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate("Humid Min Speed", "Min Speed", btn_humid_min.getText().toString().trim().replace("%", ""), 2, "%", 0, Integer.parseInt(btn_humid_max.getText().toString().trim().replace("%", "")), 1);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_humid_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate("Humid Max Speed", "Max Speed", btn_humid_max.getText().toString().trim().replace("%", ""), 3, "%", Integer.parseInt(btn_humid_min.getText().toString().trim().replace("%", "")), 100, 1);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // Humid offset and deadband (next button) use -1, because they are read back from their
        // labels in setMapData rather than from fan_setpoint.
        btn_humid_offset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate("Humid Offset", "Offset", btn_humid_offset.getText().toString().trim().replace("%", ""), -1, "%", -20, 20, 1);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_humid_deadband.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate("Humid Deadband", "Deadband", btn_humid_deadband.getText().toString().trim().replace("%", ""), -1, "%", 1, 15, 1);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // The CO2 min and max pickers use indexes 5 and 6. These exist only after initData's
        // padding on firmware 26 or later, and only then are the buttons visible.
        btn_co2_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate("CO2 Min Speed", "Min Speed", btn_co2_min.getText().toString().trim().replace("%", ""), 5, "%", 0, Integer.parseInt(btn_co2_max.getText().toString().trim().replace("%", "")), 1);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_co2_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate("CO2 Max Speed", "Max Speed", btn_co2_max.getText().toString().trim().replace("%", ""), 6, "%", Integer.parseInt(btn_co2_min.getText().toString().trim().replace("%", "")), 100, 1);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // Uses 300 and 6000 with a final 50, where the other pickers mostly pass 1. The CO2
        // deadband below uses 10, 250 and 10.
        btn_co2_setpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate("CO2 Setpoint", "Setpoint", btn_co2_setpoint.getText().toString().trim().replace("PPM", ""), -1, "PPM", 300, 6000, 50);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_co2_deadband.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate("CO2 Deadband", "Deadband", btn_co2_deadband.getText().toString().trim().replace("PPM", ""), -1, "PPM", 10, 250, 10);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // The day and night speeds are saved straight from their labels as plain numbers, with no
        // scaling.
        btn_photocell_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate("Day Speed", "Day Speed", btn_photocell_day.getText().toString().trim().replace("%", ""), -1, "%", 0, 100, 1);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_photocell_night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate("Night Speed", "Night Speed", btn_photocell_night.getText().toString().trim().replace("%", ""), -1, "%", 0, 100, 1);
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // Routes by exact title, so each string here must match the one given to setDate; note
        // "Temp OffSet" versus "Humid Offset". Only the six speed titles write fan_setpoint, at
        // the index passed with setDate; all other values live only in the button labels until
        // setMapData reads them.
        hydroProDeviceSettingFanPopuWindow.setOnConfirmClickListener(new HydroProDeviceSettingFanPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String value, int position, String unit) {
                switch (title) {
                    case "Temp Min Speed":
                        btn_temp_min.setText(value + unit);
                        fan_setpoint.set(position, value);
                        break;
                    case "Temp Max Speed":
                        btn_temp_max.setText(value + unit);
                        fan_setpoint.set(position, value);
                        break;
                    case "Temp OffSet":
                        btn_temp_offset.setText(value + unit);
                        break;
                    case "Temp Deadband":
                        btn_temp_deadband.setText(value + unit);
                        break;
                    case "Humid Min Speed":
                        btn_humid_min.setText(value + unit);
                        fan_setpoint.set(position, value);
                        break;
                    case "Humid Max Speed":
                        btn_humid_max.setText(value + unit);
                        fan_setpoint.set(position, value);
                        break;
                    case "Humid Offset":
                        btn_humid_offset.setText(value + unit);
                        break;
                    case "Humid Deadband":
                        btn_humid_deadband.setText(value + unit);
                        break;
                    case "CO2 Min Speed":
                        btn_co2_min.setText(value + unit);
                        fan_setpoint.set(position, value);
                        break;
                    case "CO2 Max Speed":
                        btn_co2_max.setText(value + unit);
                        fan_setpoint.set(position, value);
                        break;
                    case "CO2 Setpoint":
                        btn_co2_setpoint.setText(value + unit);
                        break;
                    case "CO2 Deadband":
                        btn_co2_deadband.setText(value + unit);
                        break;
                    case "Day Speed":
                        btn_photocell_day.setText(value + unit);
                        break;
                    case "Night Speed":
                        btn_photocell_night.setText(value + unit);
                        break;
                }
            }
        });

        // Registered after initData set the switch, so only user changes update index 4 of
        // fan_setpoint.
        switch_photocell_swing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                fan_setpoint.set(4, isChecked ? "1" : "0");
            }
        });

        // Save has three outcomes after setMapData. If nothing changed, it shows success and
        // finishes after 2 seconds. If only the name changed, it sends the batch rename. Otherwise
        // it sends any rename without tracking it, then sends the edit map. The countdown starts
        // before the comparison, so even the no-change path goes through the dialog.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDemo) {
                    finish();
                    return;
                }
                if (!isConnect) {
                    ToastUtil.showShort(HydroProDeviceSettingFanActivity.this, "Disconnected");
                    return;
                }
                loaddingDialog.startCountDown();
                setMapData();
                // Unchanged means an empty name field and, for every key, either no entry in map
                // or one equal to the stored string, plus the same sensor. CO2 keys are absent
                // before firmware 26, so they never block this path there.
                if (et_name.getText().toString().equals("") && (map.get("deadband_temp") == null || map.get("deadband_temp").equals(hydroProDeviceSettingJsonBean.getDeadband_temp())) && (map.get("offset_temp") == null || map.get("offset_temp").equals(hydroProDeviceSettingJsonBean.getOffset_temp())) && (map.get("deadband_humid") == null || map.get("deadband_humid").equals(hydroProDeviceSettingJsonBean.getDeadband_humid())) && (map.get("offset_humid") == null || map.get("offset_humid").equals(hydroProDeviceSettingJsonBean.getOffset_humid())) && (map.get("deadband_co2") == null || map.get("deadband_co2").equals(hydroProDeviceSettingJsonBean.getDeadband_co2())) && (map.get("offset_co2") == null || map.get("offset_co2").equals(hydroProDeviceSettingJsonBean.getOffset_co2())) && (map.get("day_night") == null || map.get("day_night").equals(hydroProDeviceSettingJsonBean.getDay_night())) && (map.get("day_setpoint") == null || map.get("day_setpoint").equals(hydroProDeviceSettingJsonBean.getDay_setpoint())) && (map.get("timer_mode") == null || map.get("timer_mode").equals(hydroProDeviceSettingJsonBean.getTimer_mode())) && (map.get("night_setpoint") == null || map.get("night_setpoint").equals(hydroProDeviceSettingJsonBean.getNight_setpoint())) && (map.get("interlock") == null || map.get("interlock").equals(hydroProDeviceSettingJsonBean.getInterlock())) && (map.get("fan_setpoint") == null || map.get("fan_setpoint").equals(hydroProDeviceSettingJsonBean.getFan_setpoint())) && ToolUtils.isSameSensor(map.get("sensor"), hydroProDeviceSettingJsonBean.getSensor())) {
                    loaddingDialog.stopCountDown(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loaddingDialog.dismiss();
                            finish();
                        }
                    }, 2000);
                } else {
                    // The same comparison as above, but with a non-empty name. Only the rename is
                    // sent, with isSave set before the call so an early reply still counts. An
                    // error result clears isSave and shows the dialog's Lambda error.
                    if (!et_name.getText().toString().equals("") && (map.get("deadband_temp") == null || map.get("deadband_temp").equals(hydroProDeviceSettingJsonBean.getDeadband_temp())) && (map.get("offset_temp") == null || map.get("offset_temp").equals(hydroProDeviceSettingJsonBean.getOffset_temp())) && (map.get("deadband_humid") == null || map.get("deadband_humid").equals(hydroProDeviceSettingJsonBean.getDeadband_humid())) && (map.get("offset_humid") == null || map.get("offset_humid").equals(hydroProDeviceSettingJsonBean.getOffset_humid())) && (map.get("deadband_co2") == null || map.get("deadband_co2").equals(hydroProDeviceSettingJsonBean.getDeadband_co2())) && (map.get("offset_co2") == null || map.get("offset_co2").equals(hydroProDeviceSettingJsonBean.getOffset_co2())) && (map.get("day_night") == null || map.get("day_night").equals(hydroProDeviceSettingJsonBean.getDay_night())) && (map.get("day_setpoint") == null || map.get("day_setpoint").equals(hydroProDeviceSettingJsonBean.getDay_setpoint())) && (map.get("timer_mode") == null || map.get("timer_mode").equals(hydroProDeviceSettingJsonBean.getTimer_mode())) && (map.get("night_setpoint") == null || map.get("night_setpoint").equals(hydroProDeviceSettingJsonBean.getNight_setpoint())) && (map.get("interlock") == null || map.get("interlock").equals(hydroProDeviceSettingJsonBean.getInterlock())) && (map.get("fan_setpoint") == null || map.get("fan_setpoint").equals(hydroProDeviceSettingJsonBean.getFan_setpoint())) && ToolUtils.isSameSensor(map.get("sensor"), hydroProDeviceSettingJsonBean.getSensor())) {
                        isSave = true;
                        LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                        return;
                    }
                    // When settings changed as well as the name, the rename result is only logged.
                    // The loading dialog follows the edit map request below.
                    if (!et_name.getText().toString().equals("")) {
                        LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                LogUtil.d(result);
                            }
                        });
                    }
                    isSave = true;
                    // Sends the whole shared map with externDeviceOperation "edit". Success or
                    // failure is reported later by the subscription reply, and only a
                    // "LambdaUtilsError:" result is handled here.
                    LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            if (result.startsWith("LambdaUtilsError:")) {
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
     * Builds its own local map, which shadows the field. It writes the non-empty name into the
     * list entry, and so also into the bean, then sends the full device list with
     * externDeviceOperation "batchedit". An empty name leaves the names as they were.
     */
    private HashMap<String, Object> setDeviceName() {
        HashMap<String, Object> map = new HashMap<>();
        if (!et_name.getText().toString().equals("")) {
            deviceList.get(position).setDeviceName(et_name.getText().toString());
        }
        map.put("devices", deviceList);
        map.put("externDeviceOperation", "batchedit");
        map.put("mac", mac);
        return map;
    }

    /**
     * Converts every label back to stored units and overwrites those keys in the field map;
     * timer_mode and day_night are left as the listeners set them. It parses label text, so a
     * label that is not a whole number throws here.
     */
    private void setMapData() {
        map.put("mac", mac);
        map.put("devicePos", hydroProDeviceSettingJsonBean.getDevicePos());
        map.put("externDeviceOperation", "edit");
        // Spinner position 0 is sent as "255", and any other position is sent as its index; for
        // example, position 3 gives "3".
        map.put("sensor", spinner_sensor.getSelectedItemPosition() == 0 ? "255" : String.valueOf(spinner_sensor.getSelectedItemPosition()));
        switch (tp_unit) {
            case "C":
                // This reverses the Celsius display scale: value / 8 * 15, rounded, times 10. For
                // example, "3" gives 3 / 8 * 15 = 5.625, which rounds to 6 and is sent as "60".
                // A stored value off that grid doesn't round-trip (100 shows 5, which gives 90),
                // so a label still showing the stored value keeps it.
                map.put("deadband_temp", ToolUtils.celsiusToStored(btn_temp_deadband.getText().toString().trim().replace("\u2103", ""), hydroProDeviceSettingJsonBean.getDeadband_temp()));
                map.put("offset_temp", ToolUtils.celsiusToStored(btn_temp_offset.getText().toString().trim().replace("\u2103", ""), hydroProDeviceSettingJsonBean.getOffset_temp()));
                break;
            // Fahrenheit labels are multiplied by 10, so "5℉" is stored as "50". For a unit other
            // than "C" or "F", neither temperature key is written.
            case "F":
                map.put("deadband_temp", String.valueOf(Integer.parseInt(btn_temp_deadband.getText().toString().trim().replace("\u2109", "")) * 10));
                map.put("offset_temp", String.valueOf(Integer.parseInt(btn_temp_offset.getText().toString().trim().replace("\u2109", "")) * 10));
                break;
        }
        // Humid labels are multiplied by 10, so "5%" becomes "50". Day and night speeds go as
        // shown, without the % sign.
        map.put("deadband_humid", String.valueOf(Integer.parseInt(btn_humid_deadband.getText().toString().trim().replace("%", "")) * 10));
        map.put("offset_humid", String.valueOf(Integer.parseInt(btn_humid_offset.getText().toString().trim().replace("%", "")) * 10));
        map.put("day_setpoint", btn_photocell_day.getText().toString().trim().replace("%", ""));
        map.put("night_setpoint", btn_photocell_night.getText().toString().trim().replace("%", ""));
        // Joined with single spaces, so an unedited five-entry list gives back the same string
        // format as the stored fan_setpoint for the save check.
        map.put("fan_setpoint", ToolUtils.Array2String(fan_setpoint, " "));
        map.put("interlock", switch_co2_interlock.isChecked() ? "1" : "0");
        // The same firmware test as initData, so the CO2 keys are written only when the CO2
        // section was shown.
        if (Integer.parseInt(version.substring(0, 2)) >= 26) {
            map.put("deadband_co2", btn_co2_deadband.getText().toString().trim().replace("PPM", ""));
            map.put("offset_co2", btn_co2_setpoint.getText().toString().trim().replace("PPM", ""));
        }
        LogUtil.d(map.toString());
    }

    @Override
    protected void onPause() {
        // Dropping the subscription here pairs with onResume, which subscribes again whenever the
        // screen returns.
        super.onPause();
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
