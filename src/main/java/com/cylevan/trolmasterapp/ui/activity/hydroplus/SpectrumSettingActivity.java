/*
 * Shows and edits one lighting line's settings: on and off times, a power setpoint, dimming and
 * ballast-shutdown temperatures, and a sunrise simulation length in minutes. initData loads the
 * settings, either from a fixed demo JSON string or from a background Lambda request, and setData
 * copies them into the views. Popups and the power buttons then edit the views, and save reads the
 * views back into the shared request map. A save is confirmed only when the subscription opened in
 * onResume delivers a message while isSave is set; that message closes the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs3.GroupLightSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightLightOnOrOffPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.seekbar.CircularSeekBar;

import java.util.HashMap;

public class SpectrumSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back, ib_reduce_power, ib_add_power;
    private Button btn_on, btn_off, btn_save;
    private CircularSeekBar sb_power;
    private LinearLayout ll_start_dimming, ll_turn_off, ll_simulation;
    private TextView tv_power, tv_start_number, tv_turn_number, tv_simulation_number, tv_start_unit, tv_turn_unit, tv_name;

    private HydroDeviceLightLightOnOrOffPopuWindow hydroDeviceLightLightOnOrOffPopuWindow;
    private HydroDeviceLightSettingPopuWindow hydroDeviceLightSettingPopuWindow;
    /**
     * The unit is "F" or "C" and selects whether temperatures are shown as received or converted
     * to Celsius; any other value leaves the temperature views untouched in setData and in the
     * popup branches.
     */
    private String mac, unit, name, type;
    /**
     * isController decides whether the save button is visible, isDemo skips all network calls, and
     * isConnect gates saving and defaults to true when the extra is missing.
     */
    private boolean isController, isDemo, isConnect;

    /**
     * One map serves both the load request and the save request, so keys put during loading
     * ("mac", "type") and the "on_at"/"off_at" times set by setData or the time popup are still
     * present when save adds its own keys.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private HashMap<String, String> setMap = new HashMap<>();

    private GroupLightSettingJsonBean groupLightSettingJsonBean;
    private LoaddingDialog loaddingDialog;
    /**
     * Set just before the save request is sent and cleared on request error or on the first
     * subscription message; only while it is true does a subscription message close the screen.
     */
    private boolean isSave = false;

    /**
     * Views must exist before initData fills them, and the popups must exist before initClick
     * registers listeners on them, which this call order ensures.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spectrum_setting);
        initView();
        initPopu();
        initData();
        initClick();
    }

    /**
     * Subscribes for the device's messages each time the screen resumes; the matching cancel is in
     * onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Any message received while a save is pending is taken as the confirmation,
                    // whatever its content.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After the dialog's countdown is stopped with true, the screen
                                // stays open 2000 ms, then the dialog is dismissed and the
                                // activity closes.
                                loaddingDialog.stopCountDown(true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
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

    private void initPopu() {
        hydroDeviceLightLightOnOrOffPopuWindow = new HydroDeviceLightLightOnOrOffPopuWindow(this);
        hydroDeviceLightSettingPopuWindow = new HydroDeviceLightSettingPopuWindow(this);
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        btn_on = findViewById(R.id.btn_on);
        btn_off = findViewById(R.id.btn_off);
        sb_power = findViewById(R.id.sb_power);
        tv_power = findViewById(R.id.tv_power);
        ib_reduce_power = findViewById(R.id.ib_reduce_power);
        ib_add_power = findViewById(R.id.ib_add_power);
        ll_start_dimming = findViewById(R.id.ll_start_dimming);
        tv_start_number = findViewById(R.id.tv_start_number);
        tv_start_unit = findViewById(R.id.tv_start_unit);
        ll_turn_off = findViewById(R.id.ll_turn_off);
        tv_turn_number = findViewById(R.id.tv_turn_number);
        tv_turn_unit = findViewById(R.id.tv_turn_unit);
        ll_simulation = findViewById(R.id.ll_simulation);
        tv_simulation_number = findViewById(R.id.tv_simulation_number);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        mac = getIntent().getStringExtra("Mac");
        unit = getIntent().getStringExtra("unit");
        name = getIntent().getStringExtra("Name");
        type = getIntent().getStringExtra("Type");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // Absent extras fall back to false, except isConnect, which falls back to true so saving
        // stays allowed.
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        tv_name.setText(name + " " + getString(R.string.setting));

        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        // The demo string carries device units: setpoint "850" becomes power 85, and dimming "840"
        // and shutdown "900" become 84 and 90 °F.
        if (isDemo) {
            String GroupLightSetting = "{\"line_mode\":\"LED\",\"on_at\":\"08:00\",\"off_at\":\"17:00\",\"shutdown\":\"900\"," +
                    "\"dimming\":\"840\",\"mac\":\"Mac\",\"sunrise\":\"0\",\"setpoint\":\"850\",\"line_type\":\"4\"}";
            Gson gson = new Gson();
            groupLightSettingJsonBean = gson.fromJson(GroupLightSetting, GroupLightSettingJsonBean.class);
            setData();
        } else {
            // The dialog stays open until the reply arrives; on a Lambda error it switches to its
            // error state and setData is never called, so the views stay empty.
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    map.put("mac", mac);
                    map.put("type", type);
                    LambdaUtils.getInstance().plus_hydro_get_lines(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // LambdaUtils reports failures as a result string with this prefix
                            // rather than through a separate callback.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                            } else {
                                Gson gson = new Gson();
                                groupLightSettingJsonBean = gson.fromJson(result, GroupLightSettingJsonBean.class);
                                setData();
                                loaddingDialog.dismiss();
                            }
                        }
                    });
                }
            }).start();

        }
    }

    /**
     * Converts the loaded settings into display units and also seeds the request map with the on
     * and off times, so a save sends them even if the user never opens the time popup.
     */
    private void setData() {
        btn_on.setText(groupLightSettingJsonBean.getOn_at());
        map.put("on_at", groupLightSettingJsonBean.getOn_at());

        btn_off.setText(groupLightSettingJsonBean.getOff_at());
        map.put("off_at", groupLightSettingJsonBean.getOff_at());

        // The device stores the setpoint in tenths; "850" gives progress 85.0 and label "85". Both
        // parses require an integer string, and integer division drops any remainder.
        sb_power.setProgress(Float.parseFloat(groupLightSettingJsonBean.getSetpoint()) / 10);
        tv_power.setText(String.valueOf(Integer.parseInt(groupLightSettingJsonBean.getSetpoint()) / 10));

        switch (unit) {
            case "F":
                tv_start_unit.setText("℉");
                tv_turn_unit.setText("℉");
                // Temperatures are also stored in tenths of °F: dimming "840" shows as 84 and
                // shutdown "900" as 90 for the F unit.
                tv_start_number.setText(String.valueOf(Integer.parseInt(groupLightSettingJsonBean.getDimming()) / 10));
                tv_turn_number.setText(String.valueOf(Integer.parseInt(groupLightSettingJsonBean.getShutdown()) / 10));
                break;
            case "C":
                tv_start_unit.setText("℃");
                tv_turn_unit.setText("℃");
                // For the C unit, the tenths are first reduced to whole °F, then ToolUtils.FToC
                // converts that value for display.
                tv_start_number.setText(ToolUtils.FToC(Integer.parseInt(groupLightSettingJsonBean.getDimming()) / 10));
                tv_turn_number.setText(ToolUtils.FToC(Integer.parseInt(groupLightSettingJsonBean.getShutdown()) / 10));
                break;
        }

        // The sunrise minutes are shown exactly as received, with no scaling.
        tv_simulation_number.setText(groupLightSettingJsonBean.getSunrise());
    }


    private void initClick() {
        ib_back.setOnClickListener(this);
        ib_reduce_power.setOnClickListener(this);
        ib_add_power.setOnClickListener(this);
        btn_on.setOnClickListener(this);
        btn_off.setOnClickListener(this);
        ll_start_dimming.setOnClickListener(this);
        ll_turn_off.setOnClickListener(this);
        ll_simulation.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        sb_power.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // The label, not the seek bar, is what save reads; the cast truncates, so progress
                // 85.7 is shown and later sent as 85.
                tv_power.setText(String.valueOf((int) progress));
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }
        });

        hydroDeviceLightLightOnOrOffPopuWindow.setOnButtonClickListener(new HydroDeviceLightLightOnOrOffPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, String time, int selectHour) {
                // The titles matched here are the same literals onClick passes to setData, so both
                // places must change together.
                switch (title) {
                    case "Light On":
                        btn_on.setText(time);
                        // Only the time picker writes straight into the request map; the other
                        // settings are read back from their text views when saving.
                        map.put("on_at", time);
                        break;
                    case "Light Off":
                        btn_off.setText(time);
                        map.put("off_at", time);
                        break;
                }
            }
        });

        hydroDeviceLightSettingPopuWindow.setOnButtonClickListener(new HydroDeviceLightSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, String time) {
                // These results update only the text views, which save parses later; the popup's
                // value must therefore be text that Integer.parseInt or ToolUtils.CToF accepts.
                switch (title) {
                    case "Start Dimming":
                        tv_start_number.setText(time);
                        break;
                    case "Turn off Ballast":
                        tv_turn_number.setText(time);
                        break;
                    case "Simulation":
                        tv_simulation_number.setText(time);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_reduce_power:
                // Steps the power by one unit and stays within the seek bar's own min and max; the
                // label then follows through the change listener.
                sb_power.setProgress(sb_power.getProgress() > sb_power.getMin() ?
                        sb_power.getProgress() - 1 : sb_power.getProgress());
                break;
            case R.id.ib_add_power:
                sb_power.setProgress(sb_power.getProgress() < sb_power.getMax() ?
                        sb_power.getProgress() + 1 : sb_power.getProgress());
                break;
            case R.id.btn_on:
                // An empty button text, e.g. before a failed load filled it, makes the picker
                // start at "01:00".
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light On",
                        getString(R.string.light_on),
                        !btn_on.getText().toString().equals("") ? btn_on.getText().toString() : "01:00");
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_off:
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light Off",
                        getString(R.string.light_off),
                        !btn_off.getText().toString().equals("") ? btn_off.getText().toString() : "01:00");
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_start_dimming:
                switch (unit) {
                    case "F":
                        // The dimming start may go from 50 °F up to 5 below the current shutdown
                        // value, e.g. shutdown 90 allows at most 85, which keeps it below the
                        // shutdown temperature.
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming", tv_start_number.getText().toString(),
                                "℉", 50, Integer.parseInt(tv_turn_number.getText().toString()) - 5, 1);
                        break;
                    case "C":
                        // In Celsius the range is 10 up to 3 below the current shutdown value.
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming", tv_start_number.getText().toString(),
                                "℃", 10, Integer.parseInt(tv_turn_number.getText().toString()) - 3, 1);
                        break;
                }

                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_turn_off:
                switch (unit) {
                    case "F":
                        // Shutdown may go from 5 above the current dimming value up to 120 °F,
                        // e.g. dimming 84 allows at least 89, mirroring the limit used for
                        // dimming.
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast", tv_turn_number.getText().toString(),
                                "℉", Integer.parseInt(tv_start_number.getText().toString()) + 5, 120, 1);
                        break;
                    case "C":
                        // In Celsius the range is 3 above the dimming value up to 48.
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast", tv_turn_number.getText().toString(),
                                "℃", Integer.parseInt(tv_start_number.getText().toString()) + 3, 48, 1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_simulation:
                // The sunrise simulation length ranges from 0 to 30 minutes.
                hydroDeviceLightSettingPopuWindow.setData("Simulation", tv_simulation_number.getText().toString(), "min", 0, 30, 1);
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_save:
                // Demo mode has no device to write to, so save just closes the screen.
                if (isDemo) {
                    finish();
                    return;
                }

                if (!isConnect) {
                    ToastUtil.showShort(this,"Disconnected");
                    return;
                }
                loaddingDialog.startCountDown();
                map.put("platform", "app");
                map.put("mac", mac);
                map.put("line_", type);
                map.put("mode_", "LED");
                // Displayed values go back to tenths: power 85 becomes "850".
                map.put("setpoint_", String.valueOf(Integer.parseInt(tv_power.getText().toString().trim()) * 10));
                switch (unit) {
                    case "F":
                        // Fahrenheit readings are scaled straight to tenths, e.g. 84 becomes
                        // "840".
                        map.put("dimming_", String.valueOf(Integer.parseInt(tv_start_number.getText().toString().trim()) * 10));
                        map.put("shutdown_", String.valueOf(Integer.parseInt(tv_turn_number.getText().toString().trim()) * 10));
                        break;
                    case "C":
                        // Celsius readings are converted back to °F through ToolUtils.CToF, parsed
                        // as a float, multiplied by ten and rounded to the nearest tenth-degree
                        // integer.
                        map.put("dimming_", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_start_number.getText().
                                toString().trim())) * 10)));
                        map.put("shutdown_", String.valueOf(Math.round(
                                Float.parseFloat(ToolUtils.CToF(tv_turn_number.getText().toString().trim())) * 10)));
                        break;
                }
                // Sunrise minutes are sent unscaled, mirroring how setData shows them.
                map.put("sunrise_", tv_simulation_number.getText().toString().trim());
                LogUtil.d(map.toString());
                // The confirmation is armed as the request is sent. The screen then waits for a
                // subscription message instead of treating the reply as success.
                isSave = true;
                LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")) {
                            // Clearing the flag on failure stops a later, unrelated subscription
                            // message from being treated as the save's confirmation.
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription exists only between onResume and onPause. A confirmation arriving while
        // the activity is paused is not seen.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    /**
     * Does no work beyond the superclass; the subscription is already cancelled by onPause, which
     * always runs before onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
