/*
 * Shows and edits the settings of one device, picked by position from a device list passed in the
 * launching intent, and sends changes to the device at the intent's mac. onCreate fills the views
 * from the stored values, converting the stored tenths into wheel steps. Save rebuilds an edit map
 * from the wheels and compares it with the stored bean, then either closes at once, sends only a
 * rename ("batchedit"), or sends an "edit" (after a rename if a name was typed). The isSave flag
 * links the save handler to the subscription callback opened in onResume, which ends the save when
 * the device answers. Demo mode opens no subscription and sends nothing.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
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

public class HydroProDeviceSettingTS3Activity extends AppCompatActivity {
    private ImageButton ib_back, ib_edit, ib_info;
    private EditText et_name;
    private TextView tv_name, tv_number;
    private Spinner spinner_sensor;
    private RadioGroup rg_day_night;
    private WheelView wv_temp_offset, wv_temp_deadband, wv_humid_offset, wv_humid_deadband;
    private WheelView wv_cool_on, wv_cool_off, wv_heat_on, wv_heat_off;
    private Button btn_save;
    private LoaddingDialog loaddingDialog;
    private HydroProZoneSpinnerAdapter hydroProZoneSpinnerAdapter;

    /**
     * Holds the "edit" request. It is kept across save presses; day_night is only added by the
     * radio listener, so it stays absent until the user changes the mode.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * mac addresses both the reply subscription and every request; tp_unit picks the temperature
     * scale and zone fills the sensor spinner.
     */
    private String mac, tp_unit, zone;
    private boolean isController, isConnect, isDemo;
    /**
     * The whole list is sent on a rename, with the edited entry changed in place.
     */
    private ArrayList<HydroProDeviceSettingJsonBean> deviceList;
    private HydroProDeviceSettingJsonBean hydroProDeviceSettingJsonBean;
    private int position;
    /**
     * True while a sent request awaits its device reply; set by the save handler, cleared by the
     * reply or by a lambda error.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_device_setting_ts3);
        initView();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // This subscribes in onResume and cancels in onPause, so returning from the info
            // screen subscribes again. A reply that arrives while paused is missed.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only the first reply after a request was sent counts. isSave is cleared
                    // at once, so later or unrelated replies on this mac are ignored.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" is success: the dialog shows it, then after two
                                // seconds closes and the screen finishes. Any other reply shows
                                // failure and only closes the dialog, leaving the screen open for
                                // another try.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2 * 1000);
                                } else {
                                    isSave = false;
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                        }
                                    }, 2 * 1000);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A subscription failure is only logged; isSave and the running dialog are
                    // left as they are.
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
        wv_temp_offset = findViewById(R.id.wv_temp_offset);
        wv_temp_deadband = findViewById(R.id.wv_temp_deadband);
        wv_humid_offset = findViewById(R.id.wv_humid_offset);
        wv_humid_deadband = findViewById(R.id.wv_humid_deadband);
        wv_cool_on = findViewById(R.id.wv_cool_on);
        wv_cool_off = findViewById(R.id.wv_cool_off);
        wv_heat_on = findViewById(R.id.wv_heat_on);
        wv_heat_off = findViewById(R.id.wv_heat_off);
        btn_save = findViewById(R.id.btn_save);
        // The dialog is shared by all save branches, each of which must stop its countdown.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        hydroProZoneSpinnerAdapter = new HydroProZoneSpinnerAdapter(this);
        spinner_sensor.setAdapter(hydroProZoneSpinnerAdapter);
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        zone = getIntent().getStringExtra("zone");
        isController = getIntent().getBooleanExtra("isController", false);
        // isConnect defaults to true, so a caller that omits it is treated as connected.
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isDemo = getIntent().getBooleanExtra("isDemo", false);

        // position defaults to 0, the first device.
        deviceList = (ArrayList<HydroProDeviceSettingJsonBean>) getIntent().getSerializableExtra("deviceList");
        position = getIntent().getIntExtra("position", 0);  //当前设备在列表中的位置
        // This is the same object as the list entry, so a rename done by setDeviceName also shows
        // here.
        hydroProDeviceSettingJsonBean = deviceList.get(position);

        hydroProZoneSpinnerAdapter.setZoneList(zone);
        tv_name.setText(hydroProDeviceSettingJsonBean.getDeviceName());
        tv_number.setText("Device " + hydroProDeviceSettingJsonBean.getDevicePos() + " Setting");

        //设置Sensor
        if ("AVG".equals(hydroProDeviceSettingJsonBean.getSensor()) || "255".equals(hydroProDeviceSettingJsonBean.getSensor()) || "0".equals(hydroProDeviceSettingJsonBean.getSensor())) {
            spinner_sensor.setSelection(0);
        } else {
            spinner_sensor.setSelection(Integer.parseInt(hydroProDeviceSettingJsonBean.getSensor()));
        }

        //设置day或night模式
        if (hydroProDeviceSettingJsonBean.getDay_night() == null) {
            rg_day_night.clearCheck();
        } else {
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

        //温度单位相关

        switch (tp_unit) {
            case "C":
                wv_temp_offset.setData(-11, 11, 1);
                wv_temp_deadband.setData(1, 8, 1);
                wv_temp_offset.setTextUnit("℃");
                wv_temp_deadband.setTextUnit("℃");

                // Celsius wheels show a scaled step: stored 150 gives 150/10 = 15, then 15/15*8 =
                // 8; stored -150 gives -8, within the -11..11 range.
                wv_temp_offset.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_temp(), "0")) / 10 / 15 * 8)));
                wv_temp_deadband.setDefaultText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getDeadband_temp(), "10")) / 10 / 15 * 8)));

                break;
            case "F":
                wv_temp_offset.setData(-20, 20, 1);
                wv_temp_deadband.setData(1, 15, 1);
                wv_temp_offset.setTextUnit("℉");
                wv_temp_deadband.setTextUnit("℉");

                // Fahrenheit is stored in tenths with integer division, so 155 opens as 15.
                wv_temp_offset.setDefaultText(String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_temp(), "0")) / 10));
                wv_temp_deadband.setDefaultText(String.valueOf(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getDeadband_temp(), "10")) / 10));
                break;
        }

        //湿度相关

        wv_humid_offset.setData(-20, 20, 1);
        wv_humid_deadband.setData(1, 15, 1);

        // A missing humidity value opens as 0; otherwise the stored tenths are divided down, 50
        // opening as 5.
        wv_humid_offset.setDefaultText(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_humid(), "null").equals("null") ? "0" : String.valueOf(Integer.parseInt(hydroProDeviceSettingJsonBean.getOffset_humid()) / 10));
        wv_humid_deadband.setDefaultText(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getDeadband_humid(), "null").equals("null") ? "0" : String.valueOf(Integer.parseInt(hydroProDeviceSettingJsonBean.getDeadband_humid()) / 10));

        //风扇相关
        String[] split = ToolUtils.isNull(hydroProDeviceSettingJsonBean.getFan_setpoint(), "0 0 0 0").split(" ");

        wv_cool_on.setData(0, 15, 1);
        wv_cool_on.setDefaultText(split[0]);
        wv_cool_off.setData(0, 15, 1);
        wv_cool_off.setDefaultText(split[1]);

        wv_heat_on.setData(0, 15, 1);
        wv_heat_on.setDefaultText(split[2]);
        wv_heat_off.setData(0, 15, 1);
        wv_heat_off.setDefaultText(split[3]);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回
                finish();
            }
        });

        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改名字
                tv_name.setVisibility(View.GONE);
                // Showing the edit field is what enables a rename; an empty field means the name
                // is kept.
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });

        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看该设备的信息
                Intent intent = new Intent(HydroProDeviceSettingTS3Activity.this, HydroProDeviceLogTS3Activity.class);
                intent.putExtra("mac", mac);
                // The log screen gets the device's slot number, not its list position.
                intent.putExtra("devicePos", deviceList.get(position).getDevicePos());
                startActivity(intent);
            }
        });

        rg_day_night.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // clearCheck reports no checked button, which falls to default and records "0".
                switch (checkedId) {
                    case R.id.rb_day:
                        map.put("day_night", "1");
                        break;

                    case R.id.rb_night:
                        map.put("day_night", "2");
                        break;

                    default:
                        map.put("day_night", "0");
                        break;
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode closes without sending, and disconnected mode only warns and stays.
                if (isDemo) {
                    //演示模式直接退出
                    finish();
                } else if (!isConnect) {
                    ToastUtil.showShort(HydroProDeviceSettingTS3Activity.this, "Disconnected");
                } else {
                    //保存
                    loaddingDialog.startCountDown(); //开始计时
                    // The map must be rebuilt from the wheels before the comparisons below, which
                    // read it against the stored bean.
                    setMapData();
                    LogUtil.d(map.toString());

                    // Only day_night can be null here, because setMapData writes every other
                    // compared key; a null counts as unchanged. No name and no changes means
                    // nothing is sent, and the dialog shows success and closes after two seconds.
                    if (et_name.getText().toString().equals("")
                            && (map.get("day_night") == null || map.get("day_night").equals(hydroProDeviceSettingJsonBean.getDay_night()))
                            && ToolUtils.isSameSensor(map.get("sensor"), hydroProDeviceSettingJsonBean.getSensor())
                            && (map.get("deadband_temp") == null || map.get("deadband_temp").equals(hydroProDeviceSettingJsonBean.getDeadband_temp()))
                            && (map.get("offset_temp") == null || map.get("offset_temp").equals(hydroProDeviceSettingJsonBean.getOffset_temp()))
                            && (map.get("deadband_humid") == null || map.get("deadband_humid").equals(hydroProDeviceSettingJsonBean.getDeadband_humid()))
                            && (map.get("fan_setpoint") == null || map.get("fan_setpoint").equals(hydroProDeviceSettingJsonBean.getFan_setpoint()))
                            && (map.get("offset_humid") == null || map.get("offset_humid").equals(hydroProDeviceSettingJsonBean.getOffset_humid()))) {
                        //没有任何变化，直接退出
                        loaddingDialog.stopCountDown(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.dismiss();
                                finish();
                            }
                        }, 2 * 1000);
                    } else if (!et_name.getText().toString().equals("")
                            && (map.get("day_night") == null || map.get("day_night").equals(hydroProDeviceSettingJsonBean.getDay_night()))
                            && ToolUtils.isSameSensor(map.get("sensor"), hydroProDeviceSettingJsonBean.getSensor())
                            && (map.get("deadband_temp") == null || map.get("deadband_temp").equals(hydroProDeviceSettingJsonBean.getDeadband_temp()))
                            && (map.get("offset_temp") == null || map.get("offset_temp").equals(hydroProDeviceSettingJsonBean.getOffset_temp()))
                            && (map.get("deadband_humid") == null || map.get("deadband_humid").equals(hydroProDeviceSettingJsonBean.getDeadband_humid()))
                            && (map.get("fan_setpoint") == null || map.get("fan_setpoint").equals(hydroProDeviceSettingJsonBean.getFan_setpoint()))
                            && (map.get("offset_humid") == null || map.get("offset_humid").equals(hydroProDeviceSettingJsonBean.getOffset_humid()))) {
                        //只修改了设备名字：执行batchedit，等待订阅结果
                        // isSave is set as the request is sent. The device's answer then arrives
                        // through the subscription in onResume, which ends the save.
                        isSave = true;
                        // Only the device list with the new name is sent, as "batchedit"; the edit
                        // map is not.
                        LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // A lambda error ends the wait at once; any other result is
                                // ignored, since success is judged only by the device reply.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    } else {
                        //设备信息改变：
                        //如有新名字先执行batchedit，再执行edit
                        if (!et_name.getText().toString().equals("")) {
                            // The rename is sent first and its result is only logged, so a failed
                            // rename alone does not end the save.
                            LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    LogUtil.d(result);
                                }
                            });
                        }
                        // One flag covers both requests, so the first reply on this mac after this
                        // point ends the save.
                        isSave = true;
                        // The map is sent as is, carrying every setting even when only some
                        // changed.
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
            }
        });
    }

    //修改名字
    private HashMap<String, Object> setDeviceName() {
        // setDeviceName writes a typed name into the shared list entry, then wraps the whole list
        // with mac and the "batchedit" operation. With an empty field the list goes out unchanged.
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        if (!et_name.getText().toString().equals("")) {
            //说明用户此时修改了设备名字
            deviceList.get(position).setDeviceName(et_name.getText().toString());
        }
        stringObjectHashMap.put("devices", deviceList);
        stringObjectHashMap.put("externDeviceOperation", "batchedit");
        stringObjectHashMap.put("mac", mac);
        return stringObjectHashMap;
    }

    //设置map
    private void setMapData() {
        // setMapData fills the shared map with mac, the device's slot and the "edit" operation,
        // plus every current wheel and spinner value in stored form.
        map.put("mac", mac);
        map.put("devicePos", hydroProDeviceSettingJsonBean.getDevicePos());
        map.put("externDeviceOperation", "edit");
        // Spinner position 0 is saved as "255", which the save check counts as equal to a stored
        // "0" or "AVG".
        map.put("sensor", spinner_sensor.getSelectedItemPosition() == 0 ? "255" : String.valueOf(spinner_sensor.getSelectedItemPosition()));
        // Celsius wheels hold a scaled step, not the stored value: 8 becomes 8/8*15 = 15, then
        // 150. Values don't always round-trip (a stored 100 opens as 5, which converts to 9.375 →
        // 9 → 90), so an untouched Celsius wheel keeps its stored value.
        map.put("offset_temp", "C".equals(tp_unit) ? ToolUtils.celsiusToStored(wv_temp_offset.getSelectedText(), ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_temp(), "0")) : String.valueOf(Integer.parseInt(wv_temp_offset.getSelectedText()) * 10));
        // Fahrenheit deadband is stored in tenths: a wheel value of 3 becomes "30".
        map.put("deadband_temp", "C".equals(tp_unit) ? ToolUtils.celsiusToStored(wv_temp_deadband.getSelectedText(), ToolUtils.isNull(hydroProDeviceSettingJsonBean.getDeadband_temp(), "10")) : String.valueOf(Integer.parseInt(wv_temp_deadband.getSelectedText()) * 10));
        // Humidity wheels are whole steps stored in tenths, so 5 becomes "50" and -2 becomes
        // "-20".
        map.put("offset_humid", String.valueOf(Integer.parseInt(wv_humid_offset.getSelectedText()) * 10));
        map.put("deadband_humid", String.valueOf(Integer.parseInt(wv_humid_deadband.getSelectedText()) * 10));

        // Rebuilds the same four-part string that initData split, so an untouched fan setting
        // compares equal.
        map.put("fan_setpoint", wv_cool_on.getSelectedText() + " " + wv_cool_off.getSelectedText() + " " + wv_heat_on.getSelectedText() + " " + wv_heat_off.getSelectedText());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This cancel is called even in demo mode, when onResume opened no subscription.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
