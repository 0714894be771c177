/*
 * Edits the automatic-mode settings of one device entry picked from a list passed in the intent,
 * then sends the changes and waits for the device to confirm them. initData fills a sensor
 * spinner, a day/night radio group and wheel pickers, choosing their ranges and units by device
 * type and by tp_unit ("C" or "F"). On save, setMapData turns the wheels back into stored tenths
 * and the click handler compares them with the entry to decide what to send through LambdaUtils.
 * The isSave flag links the save click with the subscription opened in onResume and cancelled in
 * onPause, whose device reply closes the loading dialog. In demo mode no subscription is opened
 * and save only finishes.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 单个设备设置界面
 */
public class HydroProDeviceSettingAutoActivity extends BaseActivity {

    private ImageButton ib_back, ib_edit, ib_info;
    private TextView tv_name, tv_number;
    private EditText et_name;
    private Spinner spinner_sensor;
    private RadioGroup rg_day_night;
    private WheelView wv_offset, wv_deadband, wv_temp;
    private LinearLayout ll_deadband, ll_temp;
    private Button btn_save;

    private HydroProZoneSpinnerAdapter hydroProZoneSpinnerAdapter;

    /**
     * deviceList is the full list from the intent, and hydroProDeviceSettingJsonBean is the same
     * object as its entry at position, so the name written by setDeviceName also changes that
     * bean.
     */
    private ArrayList<HydroProDeviceSettingJsonBean> deviceList;
    private HydroProDeviceSettingJsonBean hydroProDeviceSettingJsonBean;
    /**
     * mac addresses both the subscription and every request; tp_unit picks Celsius or Fahrenheit
     * wheels, and any other value leaves the temperature wheels without data.
     */
    private String mac, zone, tp_unit;
    /**
     * isConnect defaults to true when the extra is absent, so save only refuses when the caller
     * passes false explicitly.
     */
    private boolean isController, isConnect, isDemo;
    private int position;
    /**
     * The field map is reused across save attempts, so keys from an earlier attempt stay in it;
     * day_night only appears once the user changes the radio group.
     */
    private HashMap<String, Object> map = new HashMap<>();

    private LoaddingDialog loaddingDialog;
    /**
     * True while a sent save waits for the device reply; set by the save click and cleared by the
     * reply callback or by a request error.
     */
    private boolean isSave = false;

    /**
     * initView must run before initAdapter and initData, which use the views, and initClick runs
     * after initData so the checks made while loading do not reach the day/night listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_device_setting_auto);
        initView();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume opens a new subscription for mac; replies arriving while no save is pending
        // are ignored.
        if (!isDemo){
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // The flag is cleared on the callback thread before posting to the UI, so only
                    // the first reply after a save is acted on.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" marks success: the dialog shows it, then after
                                // 2000 ms is dismissed and the activity finishes; any other reply
                                // shows failure and only dismisses the dialog, so the user can
                                // save again.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
                                    isSave = false;
                                    loaddingDialog.stopCountDown(false);
                                    Handler handler = new Handler();
                                    handler.postDelayed(new Runnable() {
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
                    // Subscription failures are only logged; no retry is made and a pending save
                    // is left to the dialog's countdown.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);

        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);

        ib_info = findViewById(R.id.ib_info);

        spinner_sensor = findViewById(R.id.spinner_sensor);

        rg_day_night = findViewById(R.id.rg_day_night);

        wv_offset = findViewById(R.id.wv_offset);
        ll_deadband = findViewById(R.id.ll_deadband);
        wv_deadband = findViewById(R.id.wv_deadband);
        ll_temp = findViewById(R.id.ll_temp);
        wv_temp = findViewById(R.id.wv_temp);

        btn_save = findViewById(R.id.btn_save);

        // The dialog is shared by the save click, the reply callback and the request error paths.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        hydroProZoneSpinnerAdapter = new HydroProZoneSpinnerAdapter(this);
        spinner_sensor.setAdapter(hydroProZoneSpinnerAdapter);
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        zone = getIntent().getStringExtra("zone");
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        // The caller must pass a deviceList holding an entry at position, which defaults to 0;
        // without it the get below throws.
        deviceList = (ArrayList<HydroProDeviceSettingJsonBean>) getIntent().getSerializableExtra("deviceList");
        position = getIntent().getIntExtra("position", 0);
        hydroProDeviceSettingJsonBean = deviceList.get(position);
        // The adapter is filled from zone before the stored sensor is selected below.
        hydroProZoneSpinnerAdapter.setZoneList(zone);

        tv_name.setText(hydroProDeviceSettingJsonBean.getDeviceName());
        tv_number.setText("Device " + hydroProDeviceSettingJsonBean.getDevicePos() + " Setting");

        // "AVG", "255" and "0" all mean spinner position 0; any other value is used directly as a
        // position, e.g. "3" selects item 3, and non-numeric text would throw
        // NumberFormatException.
        if ("AVG".equals(hydroProDeviceSettingJsonBean.getSensor()) || "255".equals(hydroProDeviceSettingJsonBean.getSensor()) || "0".equals(hydroProDeviceSettingJsonBean.getSensor())) {
            spinner_sensor.setSelection(0);
        } else {
            spinner_sensor.setSelection(Integer.parseInt(hydroProDeviceSettingJsonBean.getSensor()));
        }

        // A null or "0" value leaves no button checked, "1" checks day and "2" checks night; any
        // other value leaves the group as laid out.
        if (hydroProDeviceSettingJsonBean.getDay_night() == null){
            rg_day_night.clearCheck();
        }else {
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
        }

        // Type "6" hides the temperature and deadband rows and then also runs the "7"/"27" setup,
        // so its offset wheel still gets temperature data; "10" adds a high-temperature row to
        // humidity wheels, "28" shows only humidity wheels, and other types leave the wheels
        // unset.
        switch (hydroProDeviceSettingJsonBean.getDeviceType()) {
            case "6":
                ll_temp.setVisibility(View.GONE);
                ll_deadband.setVisibility(View.GONE);
                // falls through to the temperature settings
            case "7":
            case "27":
                ll_temp.setVisibility(View.GONE);
                switch (tp_unit) {
                    case "C":
                        // The Celsius ranges are the Fahrenheit ranges scaled by 8/15 and rounded,
                        // e.g. -20 → -10.67 → -11 and 15 → 8.
                        wv_offset.setData(-11, 11, 1);
                        wv_deadband.setData(1, 8, 1);

                        wv_offset.setTextUnit("\u2103");
                        wv_deadband.setTextUnit("\u2103");

                        // Stored temperatures are tenths of a Fahrenheit degree. For Celsius, the
                        // whole-degree value is scaled by 8/15 and rounded, e.g. "150" → 15 → 8.
                        // setMapData applies the inverse only when the wheel no longer shows
                        // the stored value, which is otherwise kept as it is.
                        wv_offset.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_temp(), "0")) / 10 / 15 * 8)));
                        wv_deadband.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getDeadband_temp(), "10")) / 10 / 15 * 8)));
                        break;
                    case "F":
                        wv_offset.setData(-20, 20, 1);
                        wv_deadband.setData(1, 15, 1);

                        wv_offset.setTextUnit("\u2109");
                        wv_deadband.setTextUnit("\u2109");

                        // Fahrenheit values are stored tenths divided with integer division, which
                        // truncates toward zero, e.g. "-35" → -3; a missing deadband uses "10",
                        // shown as 1.
                        wv_offset.setDefaultText(String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_temp(), "0")) / 10));
                        wv_deadband.setDefaultText(String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getDeadband_temp(), "10")) / 10));
                        break;
                }
                break;
            case "10":
                ll_temp.setVisibility(View.VISIBLE);
                // Index 0 of the list is "OFF", followed by 4 to 38 in Celsius or 40 to 100 in
                // Fahrenheit; setMapData sends "0" whenever index 0 is selected.
                ArrayList<String> temp = new ArrayList<>();
                switch (tp_unit) {
                    case "C":
                        temp.add("OFF");
                        for (int i = 4; i <= 38; i++) {
                            temp.add(String.valueOf(i));
                        }
                        wv_temp.setData(temp);
                        wv_temp.setTextUnit("\u2103");
                        // The stored tenths are divided by 10 as integers before ToolUtils.FToC
                        // converts them; a missing value uses "10", so 1 is passed in.
                        wv_temp.setDefaultTextString(ToolUtils.FToC(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getHigh_temp_protection(), "10")) / 10));
                        break;
                    case "F":
                        temp.add("OFF");
                        for (int i = 40; i <= 100; i++) {
                            temp.add(String.valueOf(i));
                        }
                        wv_temp.setData(temp);
                        wv_temp.setTextUnit("\u2109");
                        wv_temp.setDefaultTextString(String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getHigh_temp_protection(), "10")) / 10));
                        break;
                }
                // Humidity wheels for type "10" use percent with the same ranges as the Fahrenheit
                // temperature wheels.
                wv_offset.setData(-20, 20, 1);
                wv_deadband.setData(1, 15, 1);
                wv_offset.setTextUnit("%");
                wv_deadband.setTextUnit("%");
                // The offset shows 0 when ToolUtils.isNull returns the text "null", otherwise the
                // stored tenths over 10, e.g. "55" → 5.
                wv_offset.setDefaultText(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_humid(), "null").equals("null") ? "0" : String.valueOf(Integer.parseInt(hydroProDeviceSettingJsonBean.getOffset_humid()) / 10));
                // The deadband also falls back to 0 here, although its wheel range starts at 1.
                wv_deadband.setDefaultText(!ToolUtils.isNull(hydroProDeviceSettingJsonBean.getDeadband_humid(), "null").equals("null") ? String.valueOf(Integer.parseInt(hydroProDeviceSettingJsonBean.getDeadband_humid()) / 10) : "0");
                break;
            // Type "28" uses the same humidity wheels as type "10" but without the
            // high-temperature row.
            case "28":
                ll_temp.setVisibility(View.GONE);
                wv_offset.setData(-20, 20, 1);
                wv_deadband.setData(1, 15, 1);
                wv_offset.setTextUnit("%");
                wv_deadband.setTextUnit("%");
                wv_offset.setDefaultText(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_humid(), "null").equals("null") ? "0" : String.valueOf(Integer.parseInt(hydroProDeviceSettingJsonBean.getOffset_humid()) / 10));
                wv_deadband.setDefaultText(!ToolUtils.isNull(hydroProDeviceSettingJsonBean.getDeadband_humid(), "null").equals("null") ? String.valueOf(Integer.parseInt(hydroProDeviceSettingJsonBean.getDeadband_humid()) / 10) : "0");
                break;
            default:
                break;
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Swaps the label for the text field; a name is only sent later when the field is not
        // empty.
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });

        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the log screen for this device, identified by mac and its devicePos.
                Intent intent = new Intent(HydroProDeviceSettingAutoActivity.this, HydroProDeviceLogActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("devicePos", deviceList.get(position).getDevicePos());
                startActivity(intent);
            }
        });

        // Records "1" for day, "2" for night and "0" when the group is cleared; it only fires for
        // changes made after initClick registers it.
        rg_day_night.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_day) {
                    map.put("day_night", "1");
                } else if (checkedId == R.id.rb_night) {
                    map.put("day_night", "2");
                } else {
                    map.put("day_night", "0");
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDemo){
                    finish();
                }else {
                    // When disconnected only a toast is shown: no dialog starts and nothing is
                    // sent.
                    if (!isConnect) {
                        ToastUtil.showShort(HydroProDeviceSettingAutoActivity.this, "Disconnected");
                    } else {
                        // The countdown starts before any request, so every path below must stop
                        // or dismiss it.
                        loaddingDialog.startCountDown();

                        // setMapData refreshes the field map from the current widgets before it is
                        // compared with the stored entry.
                        setMapData();
                        LogUtil.d(map.toString());
                        // A change is detected from day_night (only if touched), the sensor via
                        // ToolUtils.isSameSensor, then temperature keys for types "6", "7" and
                        // "27" or humidity and high-temperature keys for all others; types with no
                        // such keys compare as unchanged. Values are compared as strings, so a
                        // Fahrenheit offset stored as "-35" is shown as -3 and sent as "-30",
                        // which counts as changed even if untouched.
                        if ((map.get("day_night") != null && !map.get("day_night").equals(hydroProDeviceSettingJsonBean.getDay_night())) || !ToolUtils.isSameSensor(map.get("sensor"), hydroProDeviceSettingJsonBean.getSensor()) || (hydroProDeviceSettingJsonBean.getDeviceType().equals("6") || hydroProDeviceSettingJsonBean.getDeviceType().equals("7") || hydroProDeviceSettingJsonBean.getDeviceType().equals("27") ? ((map.get("deadband_temp") != null && !map.get("deadband_temp").equals(hydroProDeviceSettingJsonBean.getDeadband_temp())) || (map.get("offset_temp") != null && !map.get("offset_temp").equals(hydroProDeviceSettingJsonBean.getOffset_temp()))) : ((map.get("deadband_humid") != null && !map.get("deadband_humid").equals(hydroProDeviceSettingJsonBean.getDeadband_humid())) || (map.get("offset_humid") != null && !map.get("offset_humid").equals(hydroProDeviceSettingJsonBean.getOffset_humid())) || (map.get("high_temp_protection") != null && !map.get("high_temp_protection").equals(hydroProDeviceSettingJsonBean.getHigh_temp_protection()))))) {
                            // The new name goes in a separate batch request whose result is only
                            // logged; the edit request below decides the outcome.
                            if (!et_name.getText().toString().equals("")) {
                                LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        LogUtil.d(result);
                                    }
                                });
                            }
                            // isSave is set as the request is sent, so the device reply arriving
                            // through the subscription from onResume is what closes the dialog,
                            // even one that comes before the request returns.
                            isSave = true;
                            // Only a result starting with "LambdaUtilsError:" is handled here, by
                            // clearing isSave and showing the error; any other result leaves the
                            // wait to the device reply.
                            LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        } else if (!et_name.getText().toString().equals("")) {
                            // only the name changed
                            isSave = true;
                            // Only the name changed, so the batch request alone carries the save
                            // and its reply closes the dialog.
                            LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        } else {
                            // Nothing changed: no request is sent, and the dialog reports success
                            // and closes the activity after 2000 ms.
                            loaddingDialog.stopCountDown(true);
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    finish();
                                }
                            }, 2000);
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a fresh local map, separate from the field map, that carries the whole device list
     * with the edited name written into the entry at position.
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
     * Writes into the shared field map; keys set by a previous call stay in it.
     */
    private void setMapData() {
        map.put("mac", mac);
        map.put("devicePos", hydroProDeviceSettingJsonBean.getDevicePos());
        map.put("externDeviceOperation", "edit");
        // Spinner position 0 is sent as "255", while initData maps "AVG", "255" and "0" all to
        // position 0. A stored "AVG" or "0" therefore counts as unchanged at save.
        map.put("sensor", spinner_sensor.getSelectedItemPosition() == 0 ? "255" : String.valueOf(spinner_sensor.getSelectedItemPosition()));
        // Types other than "10", "6", "7", "27" and "28" add only the sensor and address keys.
        switch (hydroProDeviceSettingJsonBean.getDeviceType()) {
            case "10":
                switch (tp_unit) {
                    case "C":
                        // The Celsius selection is converted by ToolUtils.CToF, parsed as a float,
                        // multiplied by 10 and rounded; "OFF" at index 0 sends "0".
                        map.put("high_temp_protection", wv_temp.getSelected() == 0 ? "0" : String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(Integer.parseInt(wv_temp.getSelectedText()))) * 10)));
                        break;
                    case "F":
                        // The Fahrenheit selection is multiplied by 10, e.g. 85 → "850".
                        map.put("high_temp_protection", wv_temp.getSelected() == 0 ? "0" : String.valueOf(Integer.parseInt(wv_temp.getSelectedText()) * 10));
                        break;
                }
                // Humidity values are multiplied by 10 into stored tenths, e.g. -5 → "-50".
                map.put("offset_humid", String.valueOf(Integer.parseInt(wv_offset.getSelectedText()) * 10));
                map.put("deadband_humid", String.valueOf(Integer.parseInt(wv_deadband.getSelectedText()) * 10));
                break;
            case "6":
            case "7":
            case "27":
                // Celsius wheel values are scaled back by 15/8 and rounded before the ×10, e.g. 8
                // → 15 → "150", unless the wheel still shows the stored value, which is kept.
                // Fahrenheit values are only multiplied by 10, e.g. -3 → "-30".
                map.put("offset_temp", "C".equals(tp_unit) ? ToolUtils.celsiusToStored(wv_offset.getSelectedText(), ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_temp(), "0")) : String.valueOf(Integer.parseInt(wv_offset.getSelectedText()) * 10));
                map.put("deadband_temp", "C".equals(tp_unit) ? ToolUtils.celsiusToStored(wv_deadband.getSelectedText(), ToolUtils.isNull(hydroProDeviceSettingJsonBean.getDeadband_temp(), "10")) : String.valueOf(Integer.parseInt(wv_deadband.getSelectedText()) * 10));
                break;
            case "28":
                map.put("offset_humid", String.valueOf(Integer.parseInt(wv_offset.getSelectedText()) * 10));
                map.put("deadband_humid", String.valueOf(Integer.parseInt(wv_deadband.getSelectedText()) * 10));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the subscription opened in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    /**
     * Nothing is added on stop; the subscription has already been cancelled in onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
