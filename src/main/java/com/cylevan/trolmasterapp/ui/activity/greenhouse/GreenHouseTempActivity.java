/*
 * Edits one greenhouse temperature device's name, mode, sensor area, day and night setpoints and a
 * switch flag, starting from a device record and settings passed in the launching intent. onCreate
 * finds the views, builds the shared choice popup, fills the screen from the record and then wires
 * the click handlers. onResume subscribes to replies for the device's mac, and onPause cancels
 * that subscription. Save builds a request map with setMapData and closes at once when nothing
 * differs from the record. Otherwise it sends the map through LambdaUtils and waits for a device
 * reply, with the isSave flag shared between the save handler and the subscription callback. The
 * record's setpoints are read as tenths of a degree Fahrenheit and shown on the wheels in whole °C
 * or °F, depending on the unit extra.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightModePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * initData reads the device record from the "data" extra and uses it without a null check, and it
 * switches on the "unit" extra, so the launching intent must supply both.
 */
public class GreenHouseTempActivity extends BaseActivity {

    private ImageButton ib_back, ib_edit;
    private TextView tv_name, tv_number, tv_day_unit, tv_night_unit;
    private EditText et_name;
    private WheelView wv_day, wv_night;
    private Button btn_mode, btn_area, btn_save;
    private LinearLayout ll_area, ll_set_point, ll_switch;
    private SwitchCompat setting_switch;

    /**
     * One popup serves both the mode and the area buttons; its listener tells them apart by the
     * title string it hands back.
     */
    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;

    /**
     * The countdown dialog stays up for the whole save; every outcome calls stopCountDown(true or
     * false) and then dismisses it 2000 ms later.
     */
    private LoaddingDialog loaddingDialog;

    /**
     * The record as delivered is the baseline that the save handler compares the new map against;
     * it is never updated on this screen.
     */
    private GreenHouseListJsonBean.DevicesDTO data;

    /**
     * isSave is true only between a sent save request and the device reply that settles it.
     */
    private boolean isDemo, isController, isConnect, isSave = false;
    /**
     * Only "C" and "F" are handled; with any other value the wheels get no data and setMapData
     * adds no setpoints, and a null value makes the string switch throw.
     */
    private String unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_temp);
        // Order matters: initData writes into the views found by initView, and initClick needs
        // both the popup from initPopu and the record loaded by initData.
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo sessions never subscribe, because their save button just closes the screen. data is
        // already set, since onCreate always runs before onResume.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that arrive while no save is pending are ignored. The flag is
                    // cleared before posting to the UI thread, so only the first reply after a
                    // save settles it.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A tReply of "1" counts as success: the dialog shows success,
                                // then after 2000 ms it is dismissed and the screen closes. Any
                                // other reply shows failure and leaves the screen open for another
                                // try.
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
                    // Subscription errors are only logged; isSave is left as it is.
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
        btn_mode = findViewById(R.id.btn_mode);
        ll_area = findViewById(R.id.ll_area);
        btn_area = findViewById(R.id.btn_area);
        ll_set_point = findViewById(R.id.ll_set_point);
        wv_day = findViewById(R.id.wv_day);
        tv_day_unit = findViewById(R.id.tv_day_unit);
        wv_night = findViewById(R.id.wv_night);
        tv_night_unit = findViewById(R.id.tv_night_unit);
        ll_switch = findViewById(R.id.ll_switch);
        setting_switch = findViewById(R.id.setting_switch);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        hydroDeviceLightModePopuWindow = new HydroDeviceLightModePopuWindow(this);
    }

    private void initData() {
        // The record arrives as a Serializable extra; if that extra is missing, data stays null
        // and the dereferences below throw.
        data = (GreenHouseListJsonBean.DevicesDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // isConnect defaults to true, so an intent without this extra allows saving.
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        unit = getIntent().getStringExtra("unit");

        // Non-controllers get an invisible Save button, so they can view settings but not send
        // them; INVISIBLE keeps the button's space in the layout, unlike GONE.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(data.getName() != null ? data.getName() : "Name");
        // The number label is "T" plus the position; position 3 shows "T3".
        tv_number.setText("T" + data.getPosition());

        // The wheel list always starts with "OFF" at index 0, followed by the numeric range;
        // picking it later sends a setpoint of "0".
        ArrayList<String> tempList = new ArrayList<>();
        tempList.add("OFF");
        switch (unit) {
            case "C":
                tv_day_unit.setText("℃");
                tv_night_unit.setText("℃");
                // The Celsius wheel offers 5 to 37, which is 33 numbers after "OFF".
                for (int i = 5; i <= 37; i++) {
                    tempList.add(String.valueOf(i));
                }
                wv_day.setData(tempList);
                // A stored "0" and a stored "OFF" both start the wheel on "OFF".
                if (data.getDay_setpoint().equals("0") || data.getDay_setpoint().equals("OFF")) {
                    wv_day.setDefaultTextString("OFF");
                } else {
                    // The stored tenths are divided by 10 and rounded to whole °F before FToC;
                    // "685" gives 68.5f, which rounds to 69.
                    wv_day.setDefaultTextString(ToolUtils.FToC(Math.round(Float.parseFloat(data.getDay_setpoint()) / 10f)));
                }
                wv_night.setData(tempList);
                if (data.getNight_setpoint().equals("0") || data.getNight_setpoint().equals("OFF")) {
                    wv_night.setDefaultTextString("OFF");
                } else {
                    wv_night.setDefaultTextString(ToolUtils.FToC(Math.round(Float.parseFloat(data.getNight_setpoint()) / 10f)));
                }
                break;
            case "F":
                tv_day_unit.setText("℉");
                tv_night_unit.setText("℉");
                // The Fahrenheit wheel offers 40 to 100, which is 61 numbers after "OFF".
                for (int i = 40; i <= 100; i++) {
                    tempList.add(String.valueOf(i));
                }
                wv_day.setData(tempList);
                if (data.getDay_setpoint().equals("0") || data.getDay_setpoint().equals("OFF")) {
                    wv_day.setDefaultTextString("OFF");
                } else {
                    // "725" divided by 10 gives 72.5, and Math.round gives 73, so the wheel starts
                    // on "73".
                    wv_day.setDefaultTextString(String.valueOf(Math.round(Double.parseDouble(data.getDay_setpoint()) / 10)));
                }

                wv_night.setData(tempList);
                if (data.getNight_setpoint().equals("0") || data.getNight_setpoint().equals("OFF")) {
                    wv_night.setDefaultTextString("OFF");
                } else {
                    wv_night.setDefaultTextString(String.valueOf(Math.round(Double.parseDouble(data.getNight_setpoint()) / 10)));
                }
                break;
        }

        // Type "1" shows the area row and the switch and uses Cool/Heat modes, while type "6"
        // hides both and uses Auto/OFF. Any other type, or a mode or area code not listed, leaves
        // those views as the layout set them.
        if (data.getDevice_type().equals("1")) {
            ll_area.setVisibility(View.VISIBLE);
            switch (data.getMode()) {
                case "Cool":
                    btn_mode.setText("Cooling");
                    break;
                case "Heat":
                    btn_mode.setText("Heating");
                    break;
            }

            switch (data.getArea()) {
                case "0":
                    btn_area.setText("Outdoor");
                    break;
                case "1":
                    btn_area.setText("Indoor");
                    break;
            }
            ll_switch.setVisibility(View.VISIBLE);
            // The switch starts checked only when bymode_isopen is exactly "1".
            setting_switch.setChecked(data.getBymode_isopen().equals("1") ? true : false);
        } else if (data.getDevice_type().equals("6")) {
            ll_area.setVisibility(View.GONE);
            switch (data.getMode()) {
                case "Auto":
                    btn_mode.setText("Auto");
                    // For type "6", the setpoint wheels are shown only in Auto mode, and the popup
                    // listener keeps this in step when the mode changes.
                    ll_set_point.setVisibility(View.VISIBLE);
                    break;
                case "OFF":
                    btn_mode.setText("Off");
                    ll_set_point.setVisibility(View.GONE);
                    break;
            }

            ll_switch.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Swaps the name label for the text field. Nothing swaps it back; setMapData uses
                // the field's text whenever the field is not empty.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });

        btn_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup gets a title, two option labels and the button's current text. The
                // title it later hands back is how the listener tells mode choices from area
                // choices.
                if (data.getDevice_type().equals("1")) {
                    hydroDeviceLightModePopuWindow.setGcsDeviceChooseData("Type of device", "Cooling", "Heating", btn_mode.getText().toString().trim());
                } else if (data.getDevice_type().equals("6")) {
                    hydroDeviceLightModePopuWindow.setGcsDeviceChooseData("Type of device", "Off", "Auto", btn_mode.getText().toString().trim());
                }
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
        });

        btn_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hydroDeviceLightModePopuWindow.setGcsDeviceChooseData("Sensor", "Outdoor", "Indoor", btn_area.getText().toString().trim());
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        hydroDeviceLightModePopuWindow.setOnGcsDeviceCheckListener(new HydroDeviceLightModePopuWindow.OnGcsDeviceCheckListener() {
            @Override
            public void onGcsDeviceCheckClick(int id, String content) {
                // rb_hid picks the second option (Heating, Auto or Indoor) and rb_led picks the
                // first (Cooling, Off or Outdoor). A "Sensor" title means the area popup; any
                // other title means the mode popup.
                if (id == R.id.rb_hid) {
                    if (content.equals("Sensor")) {
                        btn_area.setText("Indoor");
                    } else {
                        if (data.getDevice_type().equals("1")) {
                            btn_mode.setText("Heating");
                        } else if (data.getDevice_type().equals("6")) {
                            btn_mode.setText("Auto");
                            ll_set_point.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (id == R.id.rb_led) {
                    if (content.equals("Sensor")) {
                        btn_area.setText("Outdoor");
                    } else {
                        if (data.getDevice_type().equals("1")) {
                            btn_mode.setText("Cooling");
                        } else if (data.getDevice_type().equals("6")) {
                            btn_mode.setText("Off");
                            ll_set_point.setVisibility(View.GONE);
                        }
                    }
                }
                // The popup closes after every choice, including an id that matches neither
                // button.
                hydroDeviceLightModePopuWindow.dismiss();

            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A demo save closes the screen without sending anything.
                if (isDemo) {
                    finish();
                } else {
                    if (!isConnect) {
                        ToastUtil.showShort(GreenHouseTempActivity.this, "Disconnected");
                    } else {
                        // The countdown starts before the comparison, so both branches below
                        // settle the same dialog.
                        loaddingDialog.startCountDown();
                        HashMap map = setMapData();
                        // Each map value is compared with the record's field, and a key missing
                        // from the map counts as unchanged. In C mode an untouched wheel sends the
                        // stored string back, so it compares equal; if only the name was edited,
                        // the name differs and the request is sent.
                        if ((map.get("name") == null || map.get("name").equals(data.getName()))
                                && (map.get("mode") == null || map.get("mode").equals(data.getMode()))
                                && (map.get("area") == null || map.get("area").equals(data.getArea()))
                                && (map.get("day_setpoint") == null || map.get("day_setpoint").equals(data.getDay_setpoint()))
                                && (map.get("night_setpoint") == null || map.get("night_setpoint").equals(data.getNight_setpoint()))
                                && (map.get("bymode_isopen") == null || map.get("bymode_isopen").equals(data.getBymode_isopen()))) {
                            // Nothing changed: success is shown and the screen closes after 2000
                            // ms without any request.
                            loaddingDialog.stopCountDown(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    finish();
                                }
                            }, 2000);
                        } else {
                            // The request only starts the save; the result comes as a device reply
                            // to the subscription opened in onResume. Arms the subscription
                            // handler to act on the next device reply.
                            isSave = true;
                            LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // An error result clears isSave so a later reply is not read
                                    // as this save's outcome; any other result leaves the
                                    // subscription to settle the save.
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the request for this device. It always holds mac, groupKey and name, and adds
     * setpoints, mode, area and bymode_isopen depending on the unit and device type.
     */
    public HashMap<String, Object> setMapData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", data.getMac());
        map.put("groupKey", data.getGroupKey());
        // A typed name wins; an empty field falls back to the label, which holds the record's name
        // or "Name".
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        } else {
            map.put("name", tv_name.getText().toString());
        }
        // Setpoints are sent in tenths of a degree Fahrenheit
        switch (unit) {
            case "C":
                if (wv_day.getSelectedText().equals("OFF")) {
                    map.put("day_setpoint", "0");
                } else if (!data.getDay_setpoint().equals("OFF") && wv_day.getSelectedText().equals(ToolUtils.FToC(Math.round(Float.parseFloat(data.getDay_setpoint()) / 10f)))) {
                    // The wheel still shows the stored setpoint, which whole °C cannot hold
                    // exactly, so the stored value is sent back unchanged.
                    map.put("day_setpoint", data.getDay_setpoint());
                } else if (Float.parseFloat(ToolUtils.CToF(Float.parseFloat(wv_day.getSelectedText()))) > 100) {
                    map.put("day_setpoint", "100");
                } else if (Float.parseFloat(ToolUtils.CToF(Float.parseFloat(wv_day.getSelectedText()))) < 40) {
                    map.put("day_setpoint", "40");
                } else {
                    // Celsius is converted to °F, scaled by 10 and rounded; if the conversion gives
                    // 68, the value sent is "680".
                    map.put("day_setpoint", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(Float.parseFloat(wv_day.getSelectedText()))) * 10)));
                }
                if (wv_night.getSelectedText().equals("OFF")) {
                    map.put("night_setpoint", "0");
                } else if (!data.getNight_setpoint().equals("OFF") && wv_night.getSelectedText().equals(ToolUtils.FToC(Math.round(Float.parseFloat(data.getNight_setpoint()) / 10f)))) {
                    // Same rule as the day setpoint: an unchanged wheel sends the stored value
                    // back.
                    map.put("night_setpoint", data.getNight_setpoint());
                } else if (Float.parseFloat(ToolUtils.CToF(Float.parseFloat(wv_night.getSelectedText()))) > 100) {
                    map.put("night_setpoint", "100");
                } else if (Float.parseFloat(ToolUtils.CToF(Float.parseFloat(wv_night.getSelectedText()))) < 40) {
                    map.put("night_setpoint", "40");
                } else {
                    map.put("night_setpoint", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(Float.parseFloat(wv_night.getSelectedText()))) * 10)));
                }
                break;
            case "F":
                if (wv_day.getSelectedText().equals("OFF")) {
                    map.put("day_setpoint", "0");
                } else {
                    // A whole °F value is multiplied by 10, so 72 is sent as "720".
                    map.put("day_setpoint", String.valueOf(Integer.parseInt(wv_day.getSelectedText()) * 10));
                }
                if (wv_night.getSelectedText().equals("OFF")) {
                    map.put("night_setpoint", "0");
                } else {
                    map.put("night_setpoint", String.valueOf(Integer.parseInt(wv_night.getSelectedText()) * 10));
                }
                break;
        }
        // The button labels are mapped back to the record's codes, the reverse of initData:
        // Heating→"Heat", Cooling→"Cool", Indoor→"1", Outdoor→"0". A label not listed adds no key,
        // which the save check treats as unchanged.
        if (data.getDevice_type().equals("1")) {
            switch (btn_mode.getText().toString().trim()) {
                case "Heating":
                    map.put("mode", "Heat");
                    break;
                case "Cooling":
                    map.put("mode", "Cool");
                    break;
            }
            switch (btn_area.getText().toString().trim()) {
                case "Indoor":
                    map.put("area", "1");
                    break;
                case "Outdoor":
                    map.put("area", "0");
                    break;
            }
            // Type "1" sends the switch state as "1" or "0".
            map.put("bymode_isopen", setting_switch.isChecked() ? "1" : "0");
        } else if (data.getDevice_type().equals("6")) {
            switch (btn_mode.getText().toString().trim()) {
                case "Auto":
                    map.put("mode", "Auto");
                    break;
                case "Off":
                    map.put("mode", "OFF");
                    break;
            }
            // Type "6" has no visible switch, so the stored value is echoed and always compares
            // equal.
            map.put("bymode_isopen", data.getBymode_isopen());
        }

        LogUtil.d(map.toString());
        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume opens a fresh subscription each time the screen comes back to the foreground.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
