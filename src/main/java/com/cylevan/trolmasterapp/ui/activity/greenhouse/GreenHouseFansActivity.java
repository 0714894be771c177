/*
 * Shows one greenhouse fan device (its name, a position label, and day and night mode switches)
 * and saves them. initData reads the device and flags from the launching intent in onCreate,
 * before onStart and onResume read them. Each non-demo start refetches the device by groupKey and
 * mac and replaces data with it, and each resume subscribes to that mac's device replies. Tapping
 * the day or night row hands the current data to GreenHouseFansSettingActivity, and coming back
 * triggers the refetch. Save sends the name and both enable flags as "greenhouse_device", and the
 * subscribed reply, gated by isSave, decides whether the screen closes.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.GreenHouseDeviceFansPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

public class GreenHouseFansActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_name;
    private EditText et_name;
    private ImageButton ib_edit;
    private TextView tv_number;
    private ConstraintLayout cl_day;
    private SwitchCompat switch_day;
    private ConstraintLayout cl_night;
    private SwitchCompat switch_night;
    private Button btn_save;


    private HydroDeviceLightSettingPopuWindow hydroDeviceLightSettingPopuWindow;
    private GreenHouseDeviceFansPopuWindow greenHouseDeviceFansPopuWindow;

    /**
     * Starts as the intent's device and is replaced by each successful getData, so later intents
     * and setMapData read the latest fetched copy.
     */
    private GreenHouseListJsonBean.DevicesDTO data;
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;
    /**
     * unit and version are only read from the intent and passed on to the settings screen.
     */
    private String unit;
    private String version;
    private LoaddingDialog loaddingDialog;
    /**
     * True from sending a save until the first device reply or a Lambda error; replies are acted
     * on only while it is set.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_fans);
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so returning from the day/night settings screen refetches the
        // device.
        if (!isDemo) {
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribed on every resume, as onPause cancels it.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {

                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> reply) {
                    // Only the first reply after a save call is sent is handled, and isSave is
                    // cleared straight away.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // "1" shows success and closes the screen after two seconds. Any
                                // other value shows failure and just dismisses the dialog, keeping
                                // the screen open for another try.
                                if (reply.getData().getTReply().equals("1")) {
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
                    LogUtil.e(e.toString());
                }
            });
        }

    }

    /**
     * Shows the dialog, then asks "devices" for this groupKey and mac. A success reply is parsed
     * with Gson and its first device becomes data, so the reply must hold at least one device or
     * get(0) throws. Only data is replaced; the name label and the switches keep the values set in
     * initData. An error result leaves the previous data and shows the dialog's error state.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupKey", data.getGroupKey());
        LambdaUtils.getInstance().greenhouse_project(map, "devices", data.getMac(), new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    //网络请求失败
                    loaddingDialog.lambdaError();
                } else {
                    GreenHouseListJsonBean greenHouseListJsonBean = new Gson().fromJson(result, GreenHouseListJsonBean.class);
                    data = greenHouseListJsonBean.getDevices().get(0);
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        btn_save = findViewById(R.id.btn_save);
        cl_day = findViewById(R.id.cl_day);
        switch_day = findViewById(R.id.switch_day);
        cl_night = findViewById(R.id.cl_night);
        switch_night = findViewById(R.id.switch_night);
        // The dialog is built here because getData, called from onStart, shows it.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        hydroDeviceLightSettingPopuWindow = new HydroDeviceLightSettingPopuWindow(this);
        greenHouseDeviceFansPopuWindow = new GreenHouseDeviceFansPopuWindow(this);
    }

    /**
     * Must run in onCreate, because onStart and onResume read the isDemo and data set here.
     */
    private void initData() {
        data = (GreenHouseListJsonBean.DevicesDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        unit = getIntent().getStringExtra("unit");
        version = getIntent().getStringExtra("version");

        // Only controllers get the save button. INVISIBLE, unlike GONE, keeps the button's space
        // in the layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        tv_name.setText(data.getName() != null ? data.getName() : "Name");
        // Type "255" shows a fixed "Aero " label with no rename button, and setMapData never sends
        // a name for it. Other types show "F" and their position, so position 3 gives "F3".
        if (data.getDevice_type().equals("255")) {
            ib_edit.setVisibility(View.INVISIBLE);
            tv_number.setText("Aero ");
        } else {
            ib_edit.setVisibility(View.VISIBLE);
            tv_number.setText("F" + data.getPosition());

        }
        // A switch is on only when its mode's enable string is exactly "1". Both d_mode_speed and
        // n_mode_speed and their enable values must be non-null, or this throws.
        switch_day.setChecked(data.getD_mode_speed().getEnable().equals("1"));
        switch_night.setChecked(data.getN_mode_speed().getEnable().equals("1"));
    }


    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Swaps the label for the editor; setMapData then prefers the editor's text when it is not
        // empty.
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });
        // The day and night rows open the same settings screen, told apart by the isDay extra, and
        // pass through the current data and flags.
        cl_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GreenHouseFansActivity.this, GreenHouseFansSettingActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("isDay", true);
                intent.putExtra("unit", unit);
                intent.putExtra("version", version);
                startActivity(intent);
            }
        });
        cl_night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GreenHouseFansActivity.this, GreenHouseFansSettingActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("isDay", false);
                intent.putExtra("unit", unit);
                intent.putExtra("version", version);
                startActivity(intent);
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDemo) {
                    finish();
                    return;
                }
                if (!isConnect) {
                    ToastUtil.showShort(GreenHouseFansActivity.this, "Disconnected");
                    return;
                }
                // Every save sends a request, whether or not anything changed. isSave is set
                // before the call so that an early device reply is still handled.
                loaddingDialog.startCountDown();
                HashMap<String, Object> map = setMapData();
                isSave = true;
                // On success the Lambda callback does nothing; the dialog is closed from the
                // subscription reply.
                LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            //网络请求失败
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the "greenhouse_device" request: mac and groupKey, an optional name, and d_mode_speed
     * and n_mode_speed as nested maps holding only "enable". A checked day switch and an unchecked
     * night switch give enable "1" under d_mode_speed and enable "0" under n_mode_speed.
     */
    public HashMap<String, Object> setMapData() {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> day_light_status_map = new HashMap<>();
        HashMap<String, Object> night_light_status_map = new HashMap<>();
        map.put("mac", data.getMac());
        map.put("groupKey", data.getGroupKey());
        if (!data.getDevice_type().equals("255")) {
            // An empty editor falls back to the label. The label reads "Name" when the device had
            // no name, so then no name is sent.
            if (!et_name.getText().toString().equals("")) {
                map.put("name", et_name.getText().toString());
            } else if (data.getName() != null) {
                map.put("name", tv_name.getText().toString());
            }
        }
        day_light_status_map.put("enable", switch_day.isChecked() ? "1" : "0");
        map.put("d_mode_speed", day_light_status_map);
        night_light_status_map.put("enable", switch_night.isChecked() ? "1" : "0");
        map.put("n_mode_speed", night_light_status_map);
        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is released on pause and re-made in onResume; onStart refetches the
        // device.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
