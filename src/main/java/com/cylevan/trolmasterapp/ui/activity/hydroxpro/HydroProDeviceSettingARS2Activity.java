/*
 * An Android screen that edits one device taken from a device list passed in the Intent: its name,
 * sensor, day and night modes, and setpoint offset. onCreate builds the views, popups and spinner
 * adapter, loads the Intent extras into fields and labels, and then wires the listeners. Popup
 * choices are written into the shared map field, and setMapData adds the rest when Save is
 * pressed. Save compares map with the loaded bean: with no changes the page just closes; otherwise
 * it sends requests through LambdaUtils and sets isSave. The subscription opened in onResume then
 * takes the next device reply as the save result, and a reply of "1" closes the page after two
 * seconds.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceARS2PopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 设备设置页
 */
public class HydroProDeviceSettingARS2Activity extends AppCompatActivity {


    //返回按钮
    private ImageButton ib_back;

    //设备名称
    private TextView tv_name;

    //设备名称编辑框
    private EditText et_name;
    //编辑按钮
    private ImageButton ib_edit;
    //设备编号标题
    private TextView tv_number;
    //设备日志按钮
    private ImageButton ib_info;
    //传感器选择框适配器
    private HydroProZoneSpinnerAdapter hydroProZoneSpinnerAdapter;
    //传感器选择框
    private Spinner spinner_sensor;
    //设置 ARS2 popuwindow
    private HydroProDeviceARS2PopuWindow hydroProDeviceARS2PopuWindow;
    //自定义 popuwindow
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    //day按钮
    private Button btn_day;
    //night按钮
    private Button btn_night;
    //setpoint按钮
    private Button btn_set_point;
    //保存按钮
    private Button btn_save;

    //加载条
    private LoaddingDialog loaddingDialog;
    //设备mac地址
    private String mac;
    //设备数据
    private ArrayList<HydroProDeviceSettingJsonBean> deviceList;
    //设备数据
    private HydroProDeviceSettingJsonBean hydroProDeviceSettingJsonBean;
    //设备所属区域
    private String zone;
    //位置
    private int position;

    //请求数据参数
    private HashMap<String, Object> map = new HashMap<>();
    //是否为控制权限
    private boolean isController;
    //是否连接
    private boolean isConnect;
    //是否是演示模式
    private boolean isDemo;
    //温度单位
    private String tp_unit;
    //是否保存数据
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the init calls matters: initView must run first so the spinner exists,
        // initAdapter must run before initData because initData fills the adapter and selects an
        // index, and initPopu must run before initClick because listeners are attached to both
        // popups.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_device_setting_ars2);

        //初始化控件
        initView();
        //初始化popu
        initPopu();
        //初始化adapter
        initAdapter();
        //初始化数据
        initData();
        //初始化点击事件
        initClick();
    }

    /**
     * 开始显示后订阅服务
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode opens no subscription, which matches the save button, where demo mode closes
        // the page without sending anything.
        if (!isDemo) {
            //订阅消息
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only replies that arrive after a save request has been sent are acted on;
                    // all other replies are ignored.
                    if (isSave) {
                        // The flag is cleared on the callback thread before anything is posted to
                        // the UI, so a second reply arriving right after this one finds it false
                        // and is dropped.
                        isSave = false;
                        //更新ui
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The reply is compared as a string, and only "1" counts as
                                // success. Any other text takes the failure branch, which leaves
                                // the page open so the user can change values and save again.
                                if(response.getData().getTReply().equals("1")) {
                                    //数据保存成功
                                    loaddingDialog.stopCountDown(true);
                                    // This Handler is created inside runOnUiThread, so it binds to
                                    // the main looper and the delayed dismiss and finish run on
                                    // the UI thread. The two-second delay keeps the success state
                                    // of the dialog on screen before the page closes.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    },2000);
                                }else{
                                    isSave = false;
                                    //数据保存失败
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // On failure only the dialog goes away. The map keeps
                                            // the entries already put in it, so a retry sends them
                                            // again.
                                            loaddingDialog.dismiss();
                                        }
                                    },2000);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // Subscription errors are only logged; isSave keeps whatever value it had, and
                    // the loading dialog is not told about the error here.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Every later init step and listener relies on these view references, so this lookup must
        // stay the first init call.
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        ib_info = findViewById(R.id.ib_info);
        spinner_sensor = findViewById(R.id.spinner_sensor);
        btn_day = findViewById(R.id.btn_day);
        btn_night = findViewById(R.id.btn_night);
        btn_set_point = findViewById(R.id.btn_set_point);
        btn_save = findViewById(R.id.btn_save);

        // A single dialog instance is shared by the save button, the subscription reply and the
        // Lambda error callbacks.
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * 初始化popupWindow
     */
    private void initPopu() {
        //设置Ars2 popuWindow
        hydroProDeviceARS2PopuWindow = new HydroProDeviceARS2PopuWindow(this);
        //自定义时长PopuWindow
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        //传感器adapter
        hydroProZoneSpinnerAdapter = new HydroProZoneSpinnerAdapter(this);
        // The adapter is attached while still empty; initData fills it through setZoneList and
        // then selects an index, so it must be set here first.
        spinner_sensor.setAdapter(hydroProZoneSpinnerAdapter);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //获取mac地址
        mac = getIntent().getStringExtra("mac");
        //Setpoint Unit
        tp_unit = getIntent().getStringExtra("tp_unit");
        //设备所属区域
        zone = getIntent().getStringExtra("zone");
        //是否是控制权限
        isController = getIntent().getBooleanExtra("isController", false) ;
        //是否连接
        isConnect = getIntent().getBooleanExtra("isConnect", true) ;
        //是否是演示模式
        isDemo = getIntent().getBooleanExtra("isDemo", false) ;
        //获取设备数据
        deviceList = (ArrayList<HydroProDeviceSettingJsonBean>) getIntent().getSerializableExtra("deviceList");
        //获取设备位置
        position = getIntent().getIntExtra("position", 0);
        //设备详情数据
        hydroProDeviceSettingJsonBean = deviceList.get(position);
        //传感器
        hydroProZoneSpinnerAdapter.setZoneList(zone);
        //设备名称
        tv_name.setText(hydroProDeviceSettingJsonBean.getDeviceName());
        //设备编号
        tv_number.setText("Device " + hydroProDeviceSettingJsonBean.getDevicePos() + " Setting");

        // The codes "AVG", "255" and "0" all select position 0. Any other code is parsed as the
        // spinner index, so "3" selects position 3, and it must be a numeric string or parseInt
        // throws.
        if (!"AVG".equals(hydroProDeviceSettingJsonBean.getSensor()) && !"255".equals(hydroProDeviceSettingJsonBean.getSensor()) && !"0".equals(hydroProDeviceSettingJsonBean.getSensor())) {
            spinner_sensor.setSelection(Integer.parseInt(hydroProDeviceSettingJsonBean.getSensor()));
        } else {
            spinner_sensor.setSelection(0);
        }

        //Setpoint Unit 选择框类型
        switch (tp_unit) {
            //摄氏度
            case "C":
                // tp_unit must be present, because a switch on a null String throws; a value other
                // than "C" or "F" leaves the layout text. For Celsius the stored offset is divided
                // by 10, scaled by 8/15 and rounded: "150" gives 15, which gives 8.0 and shows 8℃.
                // "210" gives 21, which gives 11.2 and shows 11℃. A null offset is treated as "0"
                // and shows 0℃.
                btn_set_point.setText(Math.round(Float.parseFloat(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_temp(), "0"))/10F/15F*8F) + "℃");
                break;
            //华氏度
            case "F":
                // Fahrenheit uses integer division by 10, which truncates toward zero: "155" shows
                // 15℉ and "-155" shows -15℉.
                btn_set_point.setText(Integer.parseInt(ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_temp(), "0")) / 10 + "℉");
                break;
        }

        // Codes "0" to "3" map to Auto, OFF, Heat and Cool, the same codes the popup listener
        // writes into map. Other codes leave the button text as it was, and a null code would
        // throw in this switch.
        switch (hydroProDeviceSettingJsonBean.getDay_setpoint()) {
            //Auto
            case "0":
                btn_day.setText("Auto");
                break;
            //OFF
            case "1":
                btn_day.setText("OFF");
                break;
            //Heat
            case "2":
                btn_day.setText("Heat");
                break;
            //Cool
            case "3":
                btn_day.setText("Cool");
                break;
        }

        // Night mode uses the same code-to-label mapping as day mode.
        switch (hydroProDeviceSettingJsonBean.getNight_setpoint()) {
            //Auto
            case "0":
                btn_night.setText("Auto");
                break;
            //OFF
            case "1":
                btn_night.setText("OFF");
                break;
            //Heat
            case "2":
                btn_night.setText("Heat");
                break;
            //Cool
            case "3":
                btn_night.setText("Cool");
                break;
        }

    }


    /**
     * 初始化点击事件
     */
    private void initClick() {
        //返回
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by Back sends nothing, and the edits gathered in map are dropped
                // together with the activity.
                finish();
            }
        });

        //编辑设备名称
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once the edit box is shown, the save logic treats any non-empty text in it as a
                // new name. If the box is left empty, the name counts as unchanged.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });

        //详情
        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The log page is given the device position read from the deviceList entry, which
                // is the same object as hydroProDeviceSettingJsonBean.
                Intent intent = new Intent(HydroProDeviceSettingARS2Activity.this, HydroProDeviceLogActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("devicePos", deviceList.get(position).getDevicePos());
                startActivity(intent);
            }
        });


        //day
        btn_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title string is how the shared popup's listener tells day from night, so it
                // must match the "Day Mode" case below. The current label is passed along with it.
                hydroProDeviceARS2PopuWindow.setData("Day Mode", btn_day.getText().toString());
                hydroProDeviceARS2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //night
        btn_night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same popup instance is reused for night mode, and the "Night Mode" title
                // routes the choice to btn_night and night_setpoint.
                hydroProDeviceARS2PopuWindow.setData("Night Mode", btn_night.getText().toString());
                hydroProDeviceARS2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //ARS2设置事件
        hydroProDeviceARS2PopuWindow.setOnRadioGroupCheckListener(new HydroProDeviceARS2PopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(String title, int id) {
                // Each choice updates the button label and puts the matching code into map. A mode
                // the user never picks stays absent from map, and the save check counts an absent
                // key as unchanged.
                switch (title) {
                    case "Day Mode":
                        switch (id) {
                            case R.id.rb_auto:
                                btn_day.setText("Auto");
                                map.put("day_setpoint", "0");
                                break;
                            case R.id.rb_off:
                                btn_day.setText("OFF");
                                map.put("day_setpoint", "1");
                                break;
                            case R.id.rb_heat:
                                btn_day.setText("Heat");
                                map.put("day_setpoint", "2");
                                break;
                            case R.id.rb_cool:
                                btn_day.setText("Cool");
                                map.put("day_setpoint", "3");
                                break;
                        }
                        break;
                    case "Night Mode":
                        switch (id) {
                            case R.id.rb_auto:
                                btn_night.setText("Auto");
                                map.put("night_setpoint", "0");
                                break;
                            case R.id.rb_off:
                                btn_night.setText("OFF");
                                map.put("night_setpoint", "1");
                                break;
                            case R.id.rb_heat:
                                btn_night.setText("Heat");
                                map.put("night_setpoint", "2");
                                break;
                            case R.id.rb_cool:
                                btn_night.setText("Cool");
                                map.put("night_setpoint", "3");
                                break;
                        }
                        break;
                }
            }
        });



        //setpoint
        btn_set_point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup gets the current number with its unit sign removed, plus the limits
                // -11 to 11 for ℃ or -20 to 20 for ℉, and 1. 20 × 8 / 15 is about 10.67, which
                // rounds to the 11 used for Celsius.
                switch (tp_unit) {
                    //摄氏度
                    case "C":
                        aquaDeviceSettingDurationPopuWindow.setData("Setpoint Offset", "Setpoint Offset",
                                btn_set_point.getText().toString().trim().replace("℃", ""), -11, 11, 1);
                        break;
                    //华氏度
                    case "F":
                        aquaDeviceSettingDurationPopuWindow.setData("Setpoint Offset", "Setpoint Offset",
                                btn_set_point.getText().toString().trim().replace("℉", ""), -20, 20, 1);
                        break;
                }
                // The popup is shown even when tp_unit matches neither case; it then keeps
                // whatever data it was last given.
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        //偏移量确认事件
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String data, int m, int h, boolean isShow) {


                switch (tp_unit) {
                    //摄氏度
                    case "C":
                        // Only the label changes here. setMapData later reads this label back,
                        // strips the unit and converts it, so data must be a plain integer string.
                        btn_set_point.setText(data + "℃");
                        break;
                    //华氏度
                    case "F":
                        btn_set_point.setText(data + "℉");
                        break;
                }
            }
        });


        //保存数据
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果为演示界面则不保存数据
                if (isDemo) {
                    // In demo mode nothing is sent, and the page closes at once without the
                    // loading dialog.
                    finish();
                    return;
                }

                //如果设备未连接则提示
                if (!isConnect){
                    // When the device is not connected, only a toast is shown; no dialog is
                    // started and map is left as it is.
                    ToastUtil.showShort(HydroProDeviceSettingARS2Activity.this, "Disconnected");
                    return;
                }

                //显示加载条
                loaddingDialog.startCountDown();
                //设置上传数据
                setMapData();
                //打印日志
                LogUtil.d(map.toString());
                //判断是否上传数据
                if (et_name.getText().toString().equals("") && ToolUtils.isSameSensor(map.get("sensor"), hydroProDeviceSettingJsonBean.getSensor())
                        && (map.get("offset_temp") == null || map.get("offset_temp").equals(hydroProDeviceSettingJsonBean.getOffset_temp()))
                        && (map.get("night_setpoint") == null || map.get("night_setpoint").equals(hydroProDeviceSettingJsonBean.getNight_setpoint()))
                        && (map.get("day_setpoint") == null || map.get("day_setpoint").equals(hydroProDeviceSettingJsonBean.getDay_setpoint()))
                        && (map.get("day_night") == null || map.get("day_night").equals(hydroProDeviceSettingJsonBean.getDay_night()))) {
                    //设置成功
                    loaddingDialog.stopCountDown(true);
                    // Nothing differs from the loaded values, so no request is sent. The dialog
                    // still shows success and the page closes after two seconds, the same way a
                    // real save ends.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loaddingDialog.dismiss();
                            finish();
                        }
                    },2000);
                    return;
                }
                //只修改了设备名称
                if (!et_name.getText().toString().equals("") && ToolUtils.isSameSensor(map.get("sensor"), hydroProDeviceSettingJsonBean.getSensor())
                        && (map.get("offset_temp") == null || map.get("offset_temp").equals(hydroProDeviceSettingJsonBean.getOffset_temp()))
                        && (map.get("night_setpoint") == null || map.get("night_setpoint").equals(hydroProDeviceSettingJsonBean.getNight_setpoint()))
                        && (map.get("day_setpoint") == null || map.get("day_setpoint").equals(hydroProDeviceSettingJsonBean.getDay_setpoint()))
                        && (map.get("day_night") == null || map.get("day_night").equals(hydroProDeviceSettingJsonBean.getDay_night()))) {
                    //数据保存中
                    isSave = true;
                    //上传设备名称
                    LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Only errors reported with this prefix are handled here. Success is
                            // left to the subscription reply, which acts only while isSave is
                            // true.
                            if (result.startsWith("LambdaUtilsError:")) {
                                // Clearing the flag means a late subscription reply is not taken
                                // as the result of this failed save.
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                    return;
                }
                // When the name changes along with other settings, the name is sent in a separate
                // batch request whose result is only logged. isSave is set after that request, so
                // the first reply to arrive afterwards decides the outcome, whichever request it
                // belongs to.
                if (!et_name.getText().toString().equals("")) {
                    //上传设备名称
                    LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            LogUtil.d(result);
                        }
                    });
                }
                //数据保存中
                isSave = true;
                //上传设置数据
                LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Same error handling as the name-only branch: the flag is reset so the
                        // subscription ignores later replies, and the dialog shows the Lambda
                        // error.
                        if (result.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });
            }
        });
    }


    /**
     * 设置已输入数据
     */
    private HashMap<String, Object> setDeviceName() {

        // The name is written into the shared deviceList entry, and the whole list is sent with
        // "batchedit", so the other devices go along unchanged. Because that entry is the same
        // object as hydroProDeviceSettingJsonBean, the bean's name changes too.
        HashMap<String, Object> deviceName = new HashMap<>();
        if (!et_name.getText().toString().equals("")) {
            deviceList.get(position).setDeviceName(et_name.getText().toString());
        }
        deviceName.put("devices", deviceList);
        deviceName.put("externDeviceOperation", "batchedit");
        deviceName.put("mac", mac);
        return deviceName;
    }

    /**
     * 设置上报数据
     */
    private void setMapData() {
        // map is a field that is reused on every save, so popup entries from earlier choices stay
        // in it. This method overwrites only mac, devicePos, the operation, sensor and
        // offset_temp.
        map.put("mac", mac);
        map.put("devicePos", hydroProDeviceSettingJsonBean.getDevicePos());
        map.put("externDeviceOperation", "edit");
        // Position 0 is always sent as "255", which the save check counts as equal to a loaded
        // "AVG" or "0".
        map.put("sensor", spinner_sensor.getSelectedItemPosition() == 0 ? "255" : String.valueOf(spinner_sensor.getSelectedItemPosition()));
        // Celsius back to device units: round(display / 8 * 15) * 10. For example, 8℃ gives 15,
        // which becomes 150. 11℃ gives 20.625, which rounds to 21 and becomes 210, and that shows
        // again as 11℃. A display that still shows the stored value keeps it as it is. Fahrenheit
        // is display * 10, so 15℉ becomes 150. Any unit other than "C" takes the Fahrenheit path.
        if ("C".equals(tp_unit)) {
            // Comparing the recomputed label keeps an untouched value from drifting. A stored
            // "100" shows round(5.33) = 5℃, but 5℃ converts back to round(9.375) × 10 = 90.
            // Without this check, an unchanged button would count as a change and send 90.
            String storedOffset = ToolUtils.isNull(hydroProDeviceSettingJsonBean.getOffset_temp(), "0");
            if ((Math.round(Float.parseFloat(storedOffset)/10F/15F*8F) + "℃").equals(btn_set_point.getText().toString().trim())) {
                //显示值未改动时保留原设备值
                map.put("offset_temp", storedOffset);
            } else {
                //摄氏度换算回设备值
                map.put("offset_temp", String.valueOf(Math.round(Float.parseFloat(btn_set_point.getText().toString().trim().replace("℃", ""))/8F*15F)*10));
            }
        } else {
            //华氏度
            map.put("offset_temp", String.valueOf(Integer.parseInt(btn_set_point.getText().toString().trim().replace("℉", "")) * 10));
        }

    }

    /**
     * 暂停时调用
     */
    @Override
    protected void onPause() {
        // Unsubscribing on pause and resubscribing in onResume means a save reply that arrives
        // while the page is in the background is not seen.
        super.onPause();
        //取消订阅
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    /**
     * Adds nothing to the default behavior; the subscription has already been cancelled in onPause
     * before onStop runs.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
