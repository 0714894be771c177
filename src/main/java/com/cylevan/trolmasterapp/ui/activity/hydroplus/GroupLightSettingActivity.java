/*
 * Shows and edits the settings of one light line in a group for a device identified by a MAC. It
 * loads the settings through a Lambda call, or from a canned JSON string in demo mode, and fills
 * the views in setData. The user changes them through two popup windows and the circular seek bar,
 * and save posts them back. The shared HashMap map collects request fields over time: mac and type
 * at load, on_at and off_at from setData and the on/off popup, and the remaining fields when save
 * is pressed. Device values are ten times the displayed number, so reads divide by 10 and saves
 * multiply by 10.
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

/**
 * Serves as the click listener for its own buttons and rows, and onClick dispatches on the view
 * id.
 */
public class GroupLightSettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton ib_back, ib_add_power, ib_reduce_power;
    private TextView tv_name, tv_number, tv_power, tv_start_number, tv_start_unit, tv_turn_number, tv_turn_unit, tv_simulation_number;
    private Button btn_on, btn_off, btn_save;
    private CircularSeekBar sb_power;
    private LinearLayout ll_start_dimming, ll_turn_off, ll_simulation;
    private HydroDeviceLightLightOnOrOffPopuWindow hydroDeviceLightLightOnOrOffPopuWindow;
    private HydroDeviceLightSettingPopuWindow hydroDeviceLightSettingPopuWindow;
    private GroupLightSettingJsonBean groupLightSettingJsonBean;
    private boolean isDemo;
    private boolean isController;
    private String mac;
    private String type;
    private String unit;
    /**
     * Group number from the intent, or -1 when the extra is missing. It is used only in the title
     * text.
     */
    private int position;
    private LoaddingDialog loaddingDialog;
    /**
     * Never cleared, so keys set at load or by earlier edits stay in it and go out again with each
     * save request.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private HashMap<String, String> setMap = new HashMap<>();
    /**
     * Set as the save post is sent and cleared if it fails, so subscription replies close the
     * screen only while a save is pending.
     */
    private boolean isSave = false;
    /**
     * Defaults to true when the intent has no isConnect extra. When false, save only shows a toast
     * and sends nothing.
     */
    private boolean isConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_light_setting);
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        // Subscribes on every resume, and onPause cancels it. Demo mode never subscribes.
        super.onResume();
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> graphQLResponse) {
                    // Any device reply after a save is sent stops the countdown. The dialog
                    // then stays up 2000 ms before the screen closes. The flag is reset first so a
                    // second reply doesn't schedule another finish.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // The Handler is created inside runOnUiThread, so it binds to the
                                // main looper and the delayed dismiss and finish run on the UI
                                // thread.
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
        hydroDeviceLightLightOnOrOffPopuWindow = new HydroDeviceLightLightOnOrOffPopuWindow(GroupLightSettingActivity.this);
        hydroDeviceLightSettingPopuWindow = new HydroDeviceLightSettingPopuWindow(GroupLightSettingActivity.this);
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_number = (TextView) findViewById(R.id.tv_number);
        btn_on = (Button) findViewById(R.id.btn_on);
        btn_off = (Button) findViewById(R.id.btn_off);
        sb_power = (CircularSeekBar) findViewById(R.id.sb_power);
        tv_power = (TextView) findViewById(R.id.tv_power);
        ib_reduce_power = (ImageButton) findViewById(R.id.ib_reduce_power);
        ib_add_power = (ImageButton) findViewById(R.id.ib_add_power);
        ll_start_dimming = (LinearLayout) findViewById(R.id.ll_start_dimming);
        tv_start_number = (TextView) findViewById(R.id.tv_start_number);
        tv_start_unit = (TextView) findViewById(R.id.tv_start_unit);
        ll_turn_off = (LinearLayout) findViewById(R.id.ll_turn_off);
        tv_turn_number = (TextView) findViewById(R.id.tv_turn_number);
        tv_turn_unit = (TextView) findViewById(R.id.tv_turn_unit);
        ll_simulation = (LinearLayout) findViewById(R.id.ll_simulation);
        tv_simulation_number = (TextView) findViewById(R.id.tv_simulation_number);
        btn_save =findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(GroupLightSettingActivity.this);
    }

    private void initData() {
        mac = getIntent().getStringExtra("Mac");
        unit = getIntent().getStringExtra("unit");
        // Defaults to -1, which would then show as "Group -1".
        position = getIntent().getIntExtra("position", -1);
        type = getIntent().getStringExtra("Type");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        tv_name.setText(getString(R.string.group) + " " + position);
        // Type must be a numeric string, or parseInt throws. Even types show "1" and odd types
        // show "2": Type "6" shows 1 and Type "7" shows 2.
        tv_number.setText(Integer.parseInt(type) % 2 == 0 ? "1" : "2");
        // INVISIBLE rather than GONE keeps the button's space in the layout for users who are not
        // controllers.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        if (isDemo) {
            // Canned demo settings in the same shape as a Lambda reply. For example, setpoint
            // "850" shows as 85 and dimming "840" as 84.
            String json = "{" +
                    "\"line_mode\":\"LED\"," +
                    "\"on_at\":\"08:00\"," +
                    "\"off_at\":\"17:00\"," +
                    "\"shutdown\":\"900\"," +
                    "\"dimming\":\"840\"," +
                    "\"mac\":\"Mac\"," +
                    "\"sunrise\":\"0\"," +
                    "\"setpoint\":\"850\"," +
                    "\"line_type\":\"4\"" +
                    "}";
            groupLightSettingJsonBean = new Gson().fromJson(json, GroupLightSettingJsonBean.class);
            setData();
        } else {
            // The dialog stays up until the result arrives. On success it is dismissed, and on
            // error it is handed to lambdaError.
            loaddingDialog.show();
            // Starts the request from a separate thread, so onCreate returns without waiting for
            // the device settings.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    map.put("mac", mac);
                    map.put("type", type);
                    LambdaUtils.getInstance().plus_hydro_get_lines(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Results with this prefix mark a failed call. The bean then stays
                            // null, which makes a later save return without posting.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                            } else {
                                groupLightSettingJsonBean = new Gson().fromJson(result, GroupLightSettingJsonBean.class);
                                setData();
                                loaddingDialog.dismiss();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    private void setData() {
        btn_on.setText(groupLightSettingJsonBean.getOn_at());
        // Seeds on_at and off_at in the request map, so a save sends the loaded times even when
        // the on/off popup is never opened.
        map.put("on_at",groupLightSettingJsonBean.getOn_at());
        btn_off.setText(groupLightSettingJsonBean.getOff_at());
        map.put("off_at",groupLightSettingJsonBean.getOff_at());
        // The seek bar gets a float and keeps tenths, while the text uses integer division. For
        // example, "855" sets progress 85.5 but shows "85".
        sb_power.setProgress(Float.parseFloat(groupLightSettingJsonBean.getSetpoint()) / 10);
        tv_power.setText(String.valueOf(Integer.parseInt(groupLightSettingJsonBean.getSetpoint()) / 10));
        // unit must not be null, because a switch on a null String throws NullPointerException.
        // Any value other than "F" or "C" leaves both threshold texts unset.
        switch (unit) {
            case "F":
                tv_start_unit.setText("℉");
                tv_turn_unit.setText("℉");
                // Integer division drops the tenths: dimming "840" shows 84 and shutdown "900"
                // shows 90.
                tv_start_number.setText(String.valueOf(Integer.parseInt(groupLightSettingJsonBean.getDimming()) / 10));
                tv_turn_number.setText(String.valueOf(Integer.parseInt(groupLightSettingJsonBean.getShutdown()) / 10));
                break;
            case "C":
                tv_start_unit.setText("℃");
                tv_turn_unit.setText("℃");
                // The device value is first cut to whole degrees by integer division and then
                // passed to ToolUtils.FToC for the ℃ label.
                tv_start_number.setText(ToolUtils.FToC(Integer.parseInt(groupLightSettingJsonBean.getDimming()) / 10));
                tv_turn_number.setText(ToolUtils.FToC(Integer.parseInt(groupLightSettingJsonBean.getShutdown()) / 10));
                break;
            default:
                break;
        }
        // Sunrise is shown as received, with no scaling by 10.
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
                // Casting truncates, so progress 85.7 shows "85". Save reads this text, so only
                // the whole number is sent.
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
            public void onButtonClick(String title, String time, int days) {
                // The titles must match the first argument passed to setData in onClick ("Light
                // On" or "Light Off"). An unknown title changes nothing.
                switch (title) {
                    case "Light On":
                        btn_on.setText(time);
                        // Updates the request map at once, so the chosen time is sent on the next
                        // save.
                        map.put("on_at",time);
                        break;
                    case "Light Off":
                        btn_off.setText(time);
                        map.put("off_at",time);
                        break;
                    default:
                        break;
                }
            }
        });
        hydroDeviceLightSettingPopuWindow.setOnButtonClickListener(new HydroDeviceLightSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, String time) {
                // Only the TextViews change here. Save reads the threshold and sunrise values back
                // from these texts.
                switch (title) {
                    case "Simulation":
                        tv_simulation_number.setText(time);
                        break;
                    case "Start Dimming":
                        tv_start_number.setText(time);
                        break;
                    case "Turn off Ballast":
                        tv_turn_number.setText(time);
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_reduce_power:
                // Lowers progress by 1 and stops at the seek bar minimum. The change listener then
                // refreshes tv_power.
                sb_power.setProgress(sb_power.getProgress() > sb_power.getMin() ? sb_power.getProgress() - 1 : sb_power.getProgress());
                break;
            case R.id.ib_add_power:
                // Raises progress by 1 and stops at the seek bar maximum.
                sb_power.setProgress(sb_power.getProgress() < sb_power.getMax() ? sb_power.getProgress() + 1 : sb_power.getProgress());
                break;
            case R.id.btn_on:
                // Opens the picker at the current button time, or at "01:00" when the button is
                // still empty, for example before loading has finished.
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
                // The start-dimming upper bound stays below the turn-off value. In ℉ the range is
                // 50 to turn minus 5, so turn 90 allows at most 85. In ℃ it is 10 to turn minus 3.
                switch (unit) {
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming",
                                tv_start_number.getText().toString(),
                                "℉",
                                50,
                                Integer.parseInt(tv_turn_number.getText().toString()) - 5, 1);
                        break;
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming",
                                tv_start_number.getText().toString(),
                                "℃",
                                10,
                                Integer.parseInt(tv_turn_number.getText().toString()) - 3, 1);
                        break;
                    // For any other unit, no setData call is made, and the popup shows whatever
                    // data it last held.
                    default:

                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_turn_off:
                // The turn-off lower bound stays above the start value. In ℉ the range is start
                // plus 5 to 120, so start 84 needs at least 89. In ℃ it is start plus 3 to 48.
                switch (unit) {
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast",
                                tv_turn_number.getText().toString(),
                                "℉",
                                Integer.parseInt(tv_start_number.getText().toString()) + 5,
                                120, 1);
                        break;
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast",
                                tv_turn_number.getText().toString(),
                                "℃",
                                Integer.parseInt(tv_start_number.getText().toString()) + 3,
                                48, 1);
                        break;
                    default:

                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_simulation:
                // Sunrise simulation is picked in whole minutes from 0 to 30.
                hydroDeviceLightSettingPopuWindow.setData("Simulation",
                        tv_simulation_number.getText().toString(),
                        "min",
                        0,
                        30, 1);
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_save:
                // Demo mode closes the screen without sending anything.
                if (isDemo) {
                    finish();
                } else {
                    if (isConnect) {
                        // The bean is null until the load succeeds, so a save before that point,
                        // or after a failed load, is ignored.
                        if (groupLightSettingJsonBean == null) {
                            return;
                        }
                        // The countdown starts before the request is built. It is stopped by a
                        // subscription reply or by lambdaError on failure.
                        loaddingDialog.startCountDown();
                        map.put("platform","app");
                        map.put("mac",mac);
                        map.put("line_",type);
                        map.put("mode_","LED");
                        // Scales back to device units, so a displayed "85" is sent as "850".
                        map.put("setpoint_", String.valueOf(Integer.parseInt(tv_power.getText().toString().trim())*10));
                        switch (unit){
                            case "C":
                                // ℃ thresholds go through ToolUtils.CToF, then are multiplied by
                                // 10 and rounded, and sent as the device's scaled value.
                                map.put("dimming_", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_start_number.getText().toString().trim()))*10)));
                                map.put("shutdown_", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_turn_number.getText().toString().trim()))*10)));
                                break;
                            case "F":
                                // ℉ texts must be whole numbers for parseInt. For example, "84" is
                                // sent as "840".
                                map.put("dimming_", String.valueOf(Integer.parseInt(tv_start_number.getText().toString().trim())*10));
                                map.put("shutdown_", String.valueOf(Integer.parseInt(tv_turn_number.getText().toString().trim())*10));
                                break;
                        }
                        // Sunrise is sent exactly as displayed, with no scaling.
                        map.put("sunrise_",tv_simulation_number.getText().toString().trim());
                        // Set before posting, so a device reply that arrives before the post
                        // callback still counts as the save confirmation.
                        isSave = true;
                        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // On failure isSave is cleared, so a later reply won't close the
                                // screen.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    } else {
                        // When disconnected, no request is sent and the screen stays open.
                        ToastUtil.showShort(GroupLightSettingActivity.this, "Disconnected");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelled on every pause, matching the subscribe in onResume. A save confirmation is
        // acted on only while the screen is resumed.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
