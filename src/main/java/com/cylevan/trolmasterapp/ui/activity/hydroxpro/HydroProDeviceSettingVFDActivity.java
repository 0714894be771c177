/*
 * Edits one device of a hydro controller: its name, a sensor chosen from a zone spinner, and two
 * percentage values set on wheels. The device list, the position of the edited entry and the mode
 * flags all come from intent extras. On save, the edited values are compared with the stored bean.
 * The screen then either closes, sends a batch request that renames the device, or sends an edit
 * request (plus the rename if a name was typed). Outcomes arrive through a device-reply
 * subscription that onResume opens and onPause drops, and the isSave flag ties a sent request to
 * the reply that ends the loading dialog.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class HydroProDeviceSettingVFDActivity extends BaseActivity {
    private ImageButton ib_back, ib_edit, ib_info;
    private Button btn_save;
    private TextView tv_name, tv_number;
    private EditText et_name;
    private Spinner spinner_sensor;
    private WheelView wv_offset, wv_deadband;
    private HydroProZoneSpinnerAdapter hydroProZoneSpinnerAdapter;

    private LoaddingDialog loaddingDialog;
    /**
     * mac identifies the controller for the subscription, the requests and the log screen; zone is
     * handed to the spinner adapter as the source of its list.
     */
    private String mac, tp_unit, zone;
    private int position;
    /**
     * deviceList is the whole list from the intent; position picks the entry being edited, and
     * setDeviceName renames that entry in place before sending the full list.
     */
    private ArrayList<HydroProDeviceSettingJsonBean> deviceList;
    private HydroProDeviceSettingJsonBean hydroProDeviceSettingJsonBean;
    /**
     * Reused across saves; setMapData overwrites the same six keys on each save, so the map always
     * reflects the current screen.
     */
    private HashMap<String, Object> map = new HashMap<>();

    private boolean isController;
    private boolean isConnect;
    private boolean isDemo;
    /**
     * Set to true just before a request goes out; cleared by a Lambda error or by the first reply
     * handled in onResume.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initAdapter must run before initData, because initData selects a spinner item and that
        // needs the adapter to be set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_device_setting_vfdactivity);
        initView();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In demo mode there is no device to hear from, so no subscription is opened and save
        // simply closes the screen.
        if(!isDemo){
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies count only after a save request was sent and did not fail. The flag
                    // is cleared first so a later reply cannot close the screen again.
                    if(isSave){
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" shows success for 2 s and then closes the screen;
                                // any other value shows failure and only dismisses the dialog, so
                                // the user stays on the screen and can save again.
                                if(response.getData().getTReply().equals("1")){
                                    loaddingDialog.stopCountDown(true);
                                    // The no-argument Handler binds to the current thread's
                                    // Looper, which here is the UI thread because this code runs
                                    // inside runOnUiThread.
                                    new android.os.Handler().postDelayed(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    loaddingDialog.dismiss();
                                                    finish();
                                                }
                                            }, 2000);
                                }else {
                                    loaddingDialog.stopCountDown(false);
                                    new android.os.Handler().postDelayed(
                                            new Runnable() {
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
        wv_offset = findViewById(R.id.wv_offset);
        wv_deadband = findViewById(R.id.wv_deadband);
        btn_save = findViewById(R.id.btn_save);

        // One dialog is built here and reused for every save attempt.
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
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        // deviceList must be present and position must be a valid index into it; otherwise the get
        // on the next line throws before anything is shown.
        deviceList = (ArrayList<HydroProDeviceSettingJsonBean>) getIntent().getSerializableExtra("deviceList");
        position = getIntent().getIntExtra("position", 0);
        hydroProDeviceSettingJsonBean = deviceList.get(position);
        hydroProZoneSpinnerAdapter.setZoneList(zone);
        tv_name.setText(hydroProDeviceSettingJsonBean.getDeviceName());
        tv_number.setText("Device " + hydroProDeviceSettingJsonBean.getDevicePos() + " Setting");
        // Sensor values "AVG", "255" and "0" all select item 0. Any other value is parsed as an
        // integer and used directly as the index, so "3" selects item 3; a value that is not
        // numeric throws NumberFormatException.
        if ("AVG".equals(hydroProDeviceSettingJsonBean.getSensor()) || "255".equals(hydroProDeviceSettingJsonBean.getSensor()) || "0".equals(hydroProDeviceSettingJsonBean.getSensor())) {
            spinner_sensor.setSelection(0);
        } else {
            spinner_sensor.setSelection(Integer.parseInt(hydroProDeviceSettingJsonBean.getSensor()));
        }
        // Both wheels run from 0 to 100 in steps of 1. wv_offset starts at the bean's day_setpoint
        // and wv_deadband at its night_setpoint, and setMapData writes them back under those same
        // keys.
        wv_offset.setData(0, 100, 1);
        wv_deadband.setData(0, 100, 1);
        wv_offset.setTextUnit("%");
        wv_deadband.setTextUnit("%");
        wv_offset.setDefaultText(hydroProDeviceSettingJsonBean.getDay_setpoint());
        wv_deadband.setDefaultText(hydroProDeviceSettingJsonBean.getNight_setpoint());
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
            public void onClick(View v) {
                // Swaps the label for an editable field and hides the edit button, so the field
                // cannot be toggled back. An empty field means no rename when saving.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);

            }
        });

        ib_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the log screen for the same device, identified by mac and its devicePos.
                Intent intent = new Intent(HydroProDeviceSettingVFDActivity.this, HydroProDeviceLogActivity.class);
                intent.putExtra("mac", mac);
                intent.putExtra("devicePos",deviceList.get(position).getDevicePos());
                startActivity(intent);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDemo) {
                    finish();
                } else {
                    // isConnect is read once from the intent and is not refreshed while this
                    // screen is open.
                    if (!isConnect) {
                        ToastUtil.showShort(HydroProDeviceSettingVFDActivity.this, "Disconnected");
                        return;
                    }

                    // The countdown starts before branching, so every path must end it through
                    // stopCountDown or lambdaError.
                    loaddingDialog.startCountDown();

                    // Filled first so that the comparisons below see the current spinner and wheel
                    // values; a null setpoint counts as unchanged.
                    setMapData();

                    // Nothing changed: close without sending anything
                    if (et_name.getText().toString().equals("") && ToolUtils.isSameSensor(map.get("sensor"), hydroProDeviceSettingJsonBean.getSensor()) && (map.get("day_setpoint") == null || map.get("day_setpoint").equals(hydroProDeviceSettingJsonBean.getDay_setpoint())) && (map.get("night_setpoint") == null || map.get("night_setpoint").equals(hydroProDeviceSettingJsonBean.getNight_setpoint()))) {
                        loaddingDialog.stopCountDown(true);
                        new android.os.Handler().postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                    } else if (!et_name.getText().toString().equals("") && ToolUtils.isSameSensor(map.get("sensor"), hydroProDeviceSettingJsonBean.getSensor()) && (map.get("day_setpoint") == null || map.get("day_setpoint").equals(hydroProDeviceSettingJsonBean.getDay_setpoint())) && (map.get("night_setpoint") == null || map.get("night_setpoint").equals(hydroProDeviceSettingJsonBean.getNight_setpoint()))) {
                        // Only the name changed
                        isSave = true;
                        // Only a failed call is handled here; on success the dialog waits for the
                        // device reply picked up in onResume.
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
                        // Settings changed, with or without a new name. A rename is sent first and
                        // its result is only logged, so the dialog follows the edit request sent
                        // below.
                        if (!et_name.getText().toString().equals(""))
                            LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    LogUtil.d(result);
                                }
                            });
                        isSave = true;
                        LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // The "LambdaUtilsError:" prefix marks a failed call. Clearing
                                // isSave stops a late reply from being handled, and lambdaError
                                // updates the dialog.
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

    /**
     * Builds a "batchedit" request carrying the whole device list, after writing any typed name
     * into the entry at position. The local map shadows the field, so the edit map is left as it
     * was.
     */
    private HashMap<String, Object> setDeviceName() {
        HashMap<String, Object> map = new HashMap<>();
        if (!et_name.getText().toString().equals(""))
            deviceList.get(position).setDeviceName(et_name.getText().toString());
        map.put("devices", deviceList);
        map.put("externDeviceOperation", "batchedit");
        map.put("mac", mac);
        return map;
    }

    private void setMapData() {
        map.put("mac", mac);
        map.put("devicePos", hydroProDeviceSettingJsonBean.getDevicePos());
        map.put("externDeviceOperation", "edit");
        // Spinner item 0 is sent as "255", which matches how 255 is read back in initData; any
        // other item is sent as its index, so item 2 becomes "2".
        map.put("sensor", spinner_sensor.getSelectedItemPosition() == 0 ? "255" : String.valueOf(spinner_sensor.getSelectedItemPosition()));
        // The wheel texts are sent as they are; the save comparison matches them against the
        // bean's setpoint strings with equals.
        map.put("day_setpoint", wv_offset.getSelectedText());
        map.put("night_setpoint", wv_deadband.getSelectedText());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropped on pause and set up again in onResume when the screen returns. A reply arriving
        // while paused is therefore missed.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
