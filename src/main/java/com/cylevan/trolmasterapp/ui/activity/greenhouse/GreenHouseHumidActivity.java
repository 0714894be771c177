/*
 * Shows one greenhouse humidity device passed in the launching Intent and lets the user edit its
 * name, mode, sensor area, day and night setpoints and a switch flag. initData fills the views
 * from the device record, one shared popup picks either mode or area, and setMapData turns the
 * views back into a request map. On save the map is compared with the record; only when something
 * differs is it sent through LambdaUtils, with isSave marking that a reply is awaited. That reply
 * comes through the device subscription opened in onResume and decides whether the loading dialog
 * reports success and the screen closes. Devices of type "10" use Off/Auto modes and hide the area
 * and switch rows.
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
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

public class GreenHouseHumidActivity extends BaseActivity {


    private ImageButton ib_back, ib_edit;
    private TextView tv_name, tv_number;
    private EditText et_name;
    private LinearLayout ll_area, ll_set_point, ll_switch;
    private Button btn_mode, btn_area, btn_save;
    private WheelView wv_day, wv_night;
    private TextView tv_day_unit, tv_night_unit;
    private SwitchCompat setting_switch;
    private LoaddingDialog loaddingDialog;
    /**
     * One popup serves both the mode and the area buttons; its check listener tells them apart by
     * the title it was filled with.
     */
    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;

    /**
     * Device record read from the "data" Intent extra; nearly every method reads it, and the save
     * check compares the edited values against it.
     */
    private GreenHouseListJsonBean.DevicesDTO data;
    private boolean isDemo; // 是否是示例模式
    private boolean isController; //是否是控制权限
    /**
     * Set to true only just before a Lambda request is sent; cleared by the first subscription
     * reply or by a Lambda error, so stray replies are ignored.
     */
    private boolean isSave = false; // 是否点击了保存
    /**
     * Defaults to true when the extra is absent; when false, save only shows a "Disconnected"
     * toast.
     */
    private boolean isConnect; // lt状态

    /**
     * The order matters: views must exist before initData fills them, and the popup must exist
     * before initClick registers its listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_humid);
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode never subscribes, and its save just closes the screen, so no reply is awaited.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only the first reply after a Lambda call is sent is handled, and the flag is
                    // cleared so later replies are ignored.
                    if (isSave) {
                        isSave = false;
                        // The reply is handled inside runOnUiThread because the dialog and
                        // finish() must run on the main thread.
                        GreenHouseHumidActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" takes the same path as an unchanged save: success
                                // is shown, and after 2000 ms the dialog closes and the screen
                                // finishes. Any other reply shows failure and only closes the
                                // dialog, leaving the user on the screen to try again.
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
                    LogUtil.e(error.toString());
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
        ll_switch = findViewById(R.id.ll_switch);
        setting_switch = findViewById(R.id.setting_switch);
        btn_save = findViewById(R.id.btn_save);
        btn_mode = findViewById(R.id.btn_mode);
        ll_area = findViewById(R.id.ll_area);
        btn_area = findViewById(R.id.btn_area);
        ll_set_point = findViewById(R.id.ll_set_point);
        wv_day = findViewById(R.id.wv_day);
        tv_day_unit = findViewById(R.id.tv_day_unit);
        wv_night = findViewById(R.id.wv_night);
        tv_night_unit = findViewById(R.id.tv_night_unit);
        // The dialog is created here because both the save click and the subscription reply drive
        // it.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        hydroDeviceLightModePopuWindow = new HydroDeviceLightModePopuWindow(this);
    }

    private void initData() {
        //获取数据
        data = (GreenHouseListJsonBean.DevicesDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);


        // INVISIBLE rather than GONE keeps the save button's space in the layout for users without
        // control rights.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(data.getName() != null ? data.getName() : "Name");
        tv_number.setText("H" + data.getPosition());

        // Wheel entries are "OFF" followed by "20" to "99", 81 items in all, shared by the day and
        // night wheels.
        ArrayList<String> numlist = new ArrayList<>();
        numlist.add("OFF");
        tv_day_unit.setText("%rH");
        tv_night_unit.setText("%rH");
        for (int i = 20; i <= 99; i++) {
            numlist.add(String.valueOf(i));
        }

        wv_day.setData(numlist);
        // Stored setpoints are ten times the wheel value: "650" becomes 65.0, which rounds to
        // "65"; "655" becomes 65.5, which rounds to "66". A stored "0" or "OFF" selects the OFF
        // entry.
        if (data.getDay_setpoint().equals("0") || data.getDay_setpoint().equals("OFF")) {
            wv_day.setDefaultTextString("OFF");
        } else {
            wv_day.setDefaultTextString(String.valueOf(Math.round(Double.parseDouble(data.getDay_setpoint()) / 10)));
        }

        wv_night.setData(numlist);
        if (data.getNight_setpoint().equals("0") || data.getNight_setpoint().equals("OFF")) {
            wv_night.setDefaultTextString("OFF");
        } else {
            wv_night.setDefaultTextString(String.valueOf(Math.round(Double.parseDouble(data.getNight_setpoint()) / 10)));
        }
        //Mode
        switch (data.getMode()) {
            case "Dehumid":
                btn_mode.setText("Dehumidify");
                ll_switch.setVisibility(View.VISIBLE);
                break;
            case "Humid":
                btn_mode.setText("Humidify");
                ll_switch.setVisibility(View.GONE);
                break;
        }

        //Area
        switch (data.getArea()) {
            case "0":
                btn_area.setText("Outdoor");
                break;
            case "1":
                btn_area.setText("Indoor");
                break;
        }

        //开关
        setting_switch.setChecked(data.getBymode_isopen().equals("1"));
        // This runs after the mode switch above, so for type "10" it overrides it. The area row is
        // hidden, the setpoint rows show only in Auto, and the switch row is hidden whatever the
        // mode.
        if (data.getDevice_type().equals("10")) {
            ll_area.setVisibility(View.GONE);
            switch (data.getMode()) {
                case "OFF":
                    btn_mode.setText("Off");
                    ll_set_point.setVisibility(View.GONE);
                    break;
                case "Auto":
                    btn_mode.setText("Auto");
                    ll_set_point.setVisibility(View.VISIBLE);
                    break;
            }
            ll_switch.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Once the name field is shown, setMapData takes its text whenever it is not empty.
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });

        // The current button text is passed along so the popup can mark the present choice.
        btn_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (data.getDevice_type().equals("10")) {
                    hydroDeviceLightModePopuWindow.setGcsDeviceChooseData("Type of device", "Off",
                            "Auto", btn_mode.getText().toString().trim());
                } else {
                    hydroDeviceLightModePopuWindow.setGcsDeviceChooseData("Type of device", "Humidify",
                            "Dehumidify", btn_mode.getText().toString().trim());
                }
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        btn_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hydroDeviceLightModePopuWindow.setGcsDeviceChooseData("Sensor", "Outdoor",
                        "Indoor", btn_area.getText().toString().trim());
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        // In the listener, rb_led picks the first option passed (Off, Humidify or Outdoor) and
        // rb_hid picks the second (Auto, Dehumidify or Indoor). The "Sensor" title means the area
        // was being chosen; any other title means the mode.
        hydroDeviceLightModePopuWindow.setOnGcsDeviceCheckListener(new HydroDeviceLightModePopuWindow.OnGcsDeviceCheckListener() {
            @Override
            public void onGcsDeviceCheckClick(int id, String text) {
                if (id == R.id.rb_hid) {
                    if (text.equals("Sensor")) {
                        btn_area.setText("Indoor");
                    } else if (data.getDevice_type().equals("10")) {
                        btn_mode.setText("Auto");
                        ll_set_point.setVisibility(View.VISIBLE);
                    } else {
                        btn_mode.setText("Dehumidify");
                        ll_switch.setVisibility(View.VISIBLE);
                    }
                } else if (id == R.id.rb_led) {
                    if (text.equals("Sensor")) {
                        btn_area.setText("Outdoor");
                    } else if (data.getDevice_type().equals("10")) {
                        btn_mode.setText("Off");
                        ll_set_point.setVisibility(View.GONE);
                    } else {
                        btn_mode.setText("Humidify");
                        ll_switch.setVisibility(View.GONE);
                    }
                }
                hydroDeviceLightModePopuWindow.dismiss();
            }
        });

        // The countdown starts before the change check, so both the sent and the unchanged paths
        // end through the same dialog.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDemo) {
                    finish();
                } else if (!isConnect){
                    ToastUtil.showShort(GreenHouseHumidActivity.this, "Disconnected");
                } else {
                    loaddingDialog.startCountDown();
                    HashMap<String, Object> map = setMapData();
                    // The map encodes values the same way the record does, so equal strings mean
                    // no change. For example, wheel 65 gives "650", which matches a stored "650"
                    // but not a stored "655". A key missing from the map never counts as a change.
                    if ((map.get("name") != null && !map.get("name").equals(data.getName()))
                            || (map.get("mode") != null && !map.get("mode").equals(data.getMode()))
                            || (map.get("area") != null && !map.get("area").equals(data.getArea()))
                            || (map.get("day_setpoint") != null && !map.get("day_setpoint").equals(data.getDay_setpoint()))
                            || (map.get("night_setpoint") != null && !map.get("night_setpoint").equals(data.getNight_setpoint()))
                            || (map.get("bymode_isopen") != null) && !map.get("bymode_isopen").equals(data.getBymode_isopen())
                    ) {
                        // The flag is set before the call so that a reply arriving quickly is not
                        // dropped.
                        isSave = true;
                        LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // On a Lambda error the dialog shows it and no reply is awaited.
                                // Otherwise the result is left to the subscription reply in
                                // onResume.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    } else {
                        // With nothing changed, no request is sent, and the same success display
                        // is shown before closing.
                        loaddingDialog.stopCountDown(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.dismiss();
                                finish();
                            }
                        }, 2000);
                    }
                }
            }
        });


    }

    /**
     * Builds the request from the current views; mac and groupKey are always included to identify
     * the device, and the other keys mirror the record's fields.
     */
    public HashMap<String, Object> setMapData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", data.getMac());
        map.put("groupKey", data.getGroupKey());
        // The edited text wins. Otherwise the label is sent only if the record had a name, so an
        // unnamed, unedited device sends no name key.
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        } else if (data.getName() != null) {
            map.put("name", tv_name.getText().toString());
        }
        // This is the inverse of the scaling in initData: "OFF" is sent as "0", and "65" is sent
        // as "650".
        if (wv_day.getSelectedText().equals("OFF")) {
            map.put("day_setpoint", "0");
        } else {
            map.put("day_setpoint", String.valueOf(Integer.parseInt(wv_day.getSelectedText()) * 10));
        }
        if (wv_night.getSelectedText().equals("OFF")) {
            map.put("night_setpoint", "0");
        } else {
            map.put("night_setpoint", String.valueOf(Integer.parseInt(wv_night.getSelectedText()) * 10));
        }
        // For type "10" there is no area key, and the flag is copied from the record, so it can
        // never count as a change.
        if (data.getDevice_type().equals("10")) {
            //除湿套装无area
            switch (btn_mode.getText().toString().trim()) {
                case "Off":
                    map.put("mode", "OFF");
                    break;
                case "Auto":
                    map.put("mode", "Auto");
                    break;
            }
            map.put("bymode_isopen", data.getBymode_isopen());
        } else {
            // A button text matching no case leaves the "mode" or "area" key out, and the save
            // check then skips that field.
            switch (btn_mode.getText().toString().trim()) {
                case "Humidify":
                    map.put("mode", "Humid");
                    break;
                case "Dehumidify":
                    map.put("mode", "Dehumid");
                    break;
            }
            switch (btn_area.getText().toString().trim()) {
                case "Outdoor":
                    map.put("area", "0");
                    break;
                case "Indoor":
                    map.put("area", "1");
                    break;
            }
            map.put("bymode_isopen", setting_switch.isChecked() ? "1" : "0");
        }
        LogUtil.d(map.toString());
        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is cancelled whenever the screen is not in front, and onResume
        // subscribes again when it returns.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
