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
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightLightOnOrOffPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightModePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.seekbar.CircularSeekBar;

import java.util.HashMap;

public class HydroPlusDeviceLightActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton ib_back;
    private TextView tv_name;
    private TextView tv_number;
    private LinearLayout ll_type;
    private TextView tv_type;
    private Button btn_on;
    private Button btn_off;
    private CircularSeekBar sb_power;
    private TextView tv_power;
    private ImageButton ib_reduce_power;
    private ImageButton ib_add_power;
    private LinearLayout ll_start_dimming;
    private TextView tv_start_number;
    private LinearLayout ll_turn_off;
    private TextView tv_turn_number;
    private LinearLayout ll_simulation;
    private TextView tv_simulation_number;
    private Button btn_save;
    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;
    private HydroDeviceLightLightOnOrOffPopuWindow hydroDeviceLightLightOnOrOffPopuWindow;
    private HydroDeviceLightSettingPopuWindow hydroDeviceLightSettingPopuWindow;
    /**
     * True while the power seek bar uses the 49..120 range. It is set from the stored mode in
     * initData and from the mode popup, and makes a reading of 49 show as "0".
     */
    private boolean isHid;
    private String number;
    /**
     * Line settings copied out of the Line1 or Line2 DTO in initData. It is only built when not in
     * demo mode, and its mac keys both the subscription and the save post.
     */
    private HydroPlusJsonBean.LineDetailDTO data;
    /**
     * The "line_mode" extra. Together with dli_line it only decides whether the controls are
     * enabled. It is separate from data.getLine_mode(), which holds "LED" or "HID".
     */
    private String line_mode;
    private String dli_line;
    /**
     * Temperature unit extra, "F" or "C". Each unit-dependent switch handles only these two
     * values, so any other value leaves the temperature labels and the save fields for dimming and
     * shutdown untouched.
     */
    private String unit;
    private boolean isController;
    private boolean isDemo;
    /**
     * Defaults to true when the extra is absent. When false, save shows a short "Disconnect" toast
     * and posts nothing.
     */
    private boolean isConnect;
    private TextView tv_start_unit;
    private TextView tv_turn_unit;
    //保存时提交的参数
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Shown while initData fills the views. It also runs the countdown between a save post and the
     * device reply, and it reports a failed post.
     */
    private LoaddingDialog loaddingDialog;
    /**
     * Set true as the save post is sent, and false again if it returns an error prefix. The next
     * subscription reply then closes the screen.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_device_light);
        // All extras are read before initView and initData, because initData's switches depend on
        // number, line_mode, dli_line and unit.
        number = getIntent().getStringExtra("number");
        line_mode = getIntent().getStringExtra("line_mode");
        dli_line = getIntent().getStringExtra("dli_line");
        unit = getIntent().getStringExtra("unit");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        initView();
        initPopu();
        // In demo mode no DTO is read and the views keep their layout defaults. Save then simply
        // finishes the screen.
        if (!isDemo) {
            initData();
        }
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!isDemo) {
            // A new subscription is opened on every resume, keyed by the line's mac, and the
            // matching cancel is in onPause. Replies arrive on a callback thread, so the UI work
            // is posted to the main thread.
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Any device reply counts as confirmation of a save, but only once a save post
                    // has been sent. Replies that arrive earlier are ignored. isSave is cleared
                    // before the UI work so that a second reply cannot trigger a second dismiss
                    // and finish.
                    if (isSave) {
                        isSave = false;
                        HydroPlusDeviceLightActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Stops the loading countdown in its success state. The dialog
                                // stays visible for two more seconds, then the dialog is dismissed
                                // and the screen finishes.
                                loaddingDialog.stopCountDown(true);
                                // The Handler is created inside the runOnUiThread action, so it is
                                // bound to the main looper and the delayed dismiss and finish run
                                // on the UI thread.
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


    /**
     * The three popups are created once and reused. initClick attaches their listeners, so it must
     * run after this.
     */
    private void initPopu() {
        hydroDeviceLightModePopuWindow = new HydroDeviceLightModePopuWindow(this);
        hydroDeviceLightLightOnOrOffPopuWindow = new HydroDeviceLightLightOnOrOffPopuWindow(this);
        hydroDeviceLightSettingPopuWindow = new HydroDeviceLightSettingPopuWindow(this);
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_number = (TextView) findViewById(R.id.tv_number);
        ll_type = (LinearLayout) findViewById(R.id.ll_type);
        tv_type = (TextView) findViewById(R.id.tv_type);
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
        btn_save = (Button) findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Toggles every editable view plus the save button together. The back button is not included,
     * so leaving the screen is always possible.
     */
    private void setEnable(boolean flag) {
        tv_name.setEnabled(flag);
        tv_number.setEnabled(flag);
        ll_type.setEnabled(flag);
        tv_type.setEnabled(flag);
        btn_on.setEnabled(flag);
        btn_off.setEnabled(flag);
        sb_power.setEnabled(flag);
        tv_power.setEnabled(flag);
        ib_reduce_power.setEnabled(flag);
        ib_add_power.setEnabled(flag);
        ll_start_dimming.setEnabled(flag);
        tv_start_number.setEnabled(flag);
        ll_turn_off.setEnabled(flag);
        tv_turn_number.setEnabled(flag);
        ll_simulation.setEnabled(flag);
        tv_simulation_number.setEnabled(flag);
        btn_save.setEnabled(flag);
    }

    private void initData() {
        // Only a controller sees the save button. INVISIBLE keeps its layout space, so the rest of
        // the screen does not shift.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        loaddingDialog.show();
        data = new  HydroPlusJsonBean.LineDetailDTO();
        // Each line has its own DTO class whose fields are copied into the common LineDetailDTO.
        // Only ct_lp comes from a differently named getter per line. If number matches neither
        // case, data stays a fresh DTO with no values set.
        switch (this.number) {
            case "Line 1":
                 HydroPlusJsonBean.Line1DetailDTO line1 =  (HydroPlusJsonBean.Line1DetailDTO) getIntent().getSerializableExtra("data");
                data.setDimming(line1.getDimming());
                data.setCt_lp(line1.getCt_lp_1());
                data.setLine_mode(line1.getLine_mode());
                data.setLine_type(line1.getLine_type());
                data.setMac(line1.getMac());
                data.setOff_at(line1.getOff_at());
                data.setSetpoint(line1.getSetpoint());
                data.setShutdown(line1.getShutdown());
                data.setSunrise(line1.getSunrise());
                data.setOn_at(line1.getOn_at());
                // initData runs from onCreate on the main thread, and runOnUiThread then executes
                // the action at once. The enabled state is therefore set before the fields below
                // are filled.
                HydroPlusDeviceLightActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (line_mode.equals("3") || line_mode.equals("1") || line_mode.equals("2")) {
                            switch (dli_line) {
                                case "1":
                                case "3":
                                    setEnable(false);
                                    break;
                                case "2":
                                    setEnable(true);
                                    break;
                            }
                        } else if (line_mode.equals("0")) {
                            setEnable(true);
                        } else {
                            setEnable(false);
                        }
                    }
                });
                break;
            case "Line 2":
                 HydroPlusJsonBean.Line2DetailDTO line2 = (HydroPlusJsonBean.Line2DetailDTO) getIntent().getSerializableExtra("data");
                data.setDimming(line2.getDimming());
                data.setCt_lp(line2.getCt_lp_2());
                data.setLine_mode(line2.getLine_mode());
                data.setLine_type(line2.getLine_type());
                data.setMac(line2.getMac());
                data.setOff_at(line2.getOff_at());
                data.setSetpoint(line2.getSetpoint());
                data.setShutdown(line2.getShutdown());
                data.setSunrise(line2.getSunrise());
                data.setOn_at(line2.getOn_at());
                HydroPlusDeviceLightActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (line_mode.equals("3") || line_mode.equals("1") || line_mode.equals("2")) {
                            switch (dli_line) {
                                case "1":
                                    setEnable(true);
                                    break;
                                case "2":
                                    setEnable(false);
                                    break;
                                case "3":
                                    setEnable(false);
                                    break;
                            }
                        } else if (line_mode.equals("0")) {
                            setEnable(true);
                        } else {
                            setEnable(false);
                        }
                    }
                });
                break;
        }
        tv_number.setText(this.number);
        tv_name.setText(this.number);
        btn_on.setText(data.getOn_at());
        // The on and off times go into the map now, so a save without touching the time popups
        // still sends the current values.
        map.put("on_at", data.getOn_at());
        btn_off.setText(data.getOff_at());
        map.put("off_at", data.getOff_at());
        // The stored setpoint is in tenths. For LED, "750" gives progress 75.0 on a 0..100 bar. If
        // the mode is neither "LED" nor "HID", isHid stays false, the bar limits are unchanged and
        // no "mode_" entry is added.
        switch (data.getLine_mode()) {
            case "LED":
                isHid = false;
                tv_type.setText("LED");
                sb_power.setMax(100);
                sb_power.setMin(0);
                sb_power.setProgress(Float.parseFloat(data.getSetpoint()) / 10);
                map.put("mode_", "LED");
                break;
            case "HID":
                isHid = true;
                tv_type.setText("HID");
                sb_power.setMax(120);
                sb_power.setMin(49);
                // An HID setpoint of "0" would fall below the 49 minimum, so the bar is placed at
                // 49 instead. That position displays as "0", matching the stored value. For
                // example, "900" gives progress 90.0.
                sb_power.setProgress(Float.parseFloat(data.getSetpoint()) / 10 != 0 ? Float.parseFloat(data.getSetpoint()) / 10 : 49);
                map.put("mode_", "HID");
                break;
        }
        switch (unit) {
            case "F":
                tv_start_unit.setText("\u2109");
                tv_turn_unit.setText("\u2109");
                // Dimming and shutdown are stored in tenths of a degree F. In F mode, integer
                // division gives whole degrees, so "855" shows 85. In C mode, the whole-degree F
                // value is passed to ToolUtils.FToC and its result is shown.
                tv_start_number.setText(String.valueOf(Integer.parseInt(data.getDimming()) / 10));
                tv_turn_number.setText(String.valueOf(Integer.parseInt(data.getShutdown()) / 10));
                break;
            case "C":
                tv_start_unit.setText("\u2103");
                tv_turn_unit.setText("\u2103");
                tv_start_number.setText(ToolUtils.FToC(Integer.parseInt(data.getDimming()) / 10));
                tv_turn_number.setText(ToolUtils.FToC(Integer.parseInt(data.getShutdown()) / 10));
                break;
        }
        // Integer division drops the tenths here, while the seek bar used a float. So a setpoint
        // of "755" places the bar at 75.5 but shows "75", and the save sends "750".
        tv_power.setText(String.valueOf(Integer.parseInt(data.getSetpoint()) / 10));
        tv_simulation_number.setText(data.getSunrise());
        loaddingDialog.dismiss();
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        ib_reduce_power.setOnClickListener(this);
        ib_add_power.setOnClickListener(this);
        ll_type.setOnClickListener(this);
        btn_on.setOnClickListener(this);
        btn_off.setOnClickListener(this);
        ll_start_dimming.setOnClickListener(this);
        ll_turn_off.setOnClickListener(this);
        ll_simulation.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        // tv_power, not the bar's progress, is what save reads. Every progress change is therefore
        // mirrored into it as a truncated int.
        sb_power.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float v, boolean b) {
                if (isHid) {
                    int power = (int) v;
                    // HID position 49 is shown as "0", which makes save send setpoint "0". That is
                    // the value initData maps back to 49.
                    if (power == 49) {
                        tv_power.setText("0");
                    } else {
                        tv_power.setText(String.valueOf(power));
                    }
                } else {
                    tv_power.setText(String.valueOf((int) v));
                }
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar circularSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar circularSeekBar) {

            }
        });
        // Switching mode changes only the bar's range and the "mode_" entry. The current progress
        // and tv_power are not recomputed here.
        hydroDeviceLightModePopuWindow.setOnRadioGroupCheckListener(new HydroDeviceLightModePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int id, String name) {
                switch (id) {
                    case R.id.rb_hid:
                        isHid = true;
                        tv_type.setText("HID");
                        sb_power.setMax(120);
                        sb_power.setMin(49);
                        hydroDeviceLightModePopuWindow.dismiss();
                        map.put("mode_", "HID");
                        break;
                    case R.id.rb_led:
                        isHid = false;
                        tv_type.setText("LED");
                        sb_power.setMax(100);
                        sb_power.setMin(0);
                        hydroDeviceLightModePopuWindow.dismiss();
                        map.put("mode_", "LED");
                        break;
                }
            }
        });
        // The popup reports the caller's tag ("Light On" or "Light Off") back as name. That tag is
        // set in onClick and decides which button and map key receive the chosen time.
        hydroDeviceLightLightOnOrOffPopuWindow.setOnButtonClickListener(new HydroDeviceLightLightOnOrOffPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String name, String time, int position) {
                switch (name) {
                    case "Light On":
                        btn_on.setText(time);
                        map.put("on_at", time);
                        break;
                    case "Light Off":
                        btn_off.setText(time);
                        map.put("off_at", time);
                        break;
                }
            }
        });
        // Unlike the time popup, these results only update the views. The dimming, shutdown and
        // sunrise values enter the map at save time, when they are read back from these TextViews.
        hydroDeviceLightSettingPopuWindow.setOnButtonClickListener(new HydroDeviceLightSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String name, String number) {
                switch (name) {
                    case "Start Dimming":
                        tv_start_number.setText(number);
                        break;
                    case "Turn off Ballast":
                        tv_turn_number.setText(number);
                        break;
                    case "Simulation":
                        tv_simulation_number.setText(number);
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
            case R.id.ll_type:
                // Every popup is opened with the current text of its view, so it starts from the
                // value on screen. All popups are anchored at the bottom centre of the window.
                hydroDeviceLightModePopuWindow.setData(tv_type.getText().toString());
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_on:
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light On", getString(R.string.light_on), btn_on.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_off:
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light Off", getString(R.string.light_off), btn_off.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ib_reduce_power:
                // The button moves the bar by one step and stops at the current minimum. For
                // example, HID at 49 stays at 49, and LED at 0 stays at 0.
                sb_power.setProgress(sb_power.getProgress() > sb_power.getMin() ? sb_power.getProgress() - 1 : sb_power.getProgress());
                break;
            case R.id.ib_add_power:
                sb_power.setProgress(sb_power.getProgress() < sb_power.getMax() ? sb_power.getProgress() + 1 : sb_power.getProgress());
                break;
            case R.id.ll_start_dimming:
                switch (unit) {
                    case "F":
                        // The start value is bounded by the turn-off value on screen, which keeps
                        // a gap of 5 degrees in F (3 in C). For example, in F with turn-off 100,
                        // start may range from 50 to 95.
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming", tv_start_number.getText().toString(), "\u2109", 50, Integer.parseInt(tv_turn_number.getText().toString()) - 5, 1);
                        break;
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming", tv_start_number.getText().toString(), "\u2103", 10, Integer.parseInt(tv_turn_number.getText().toString()) - 3, 1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_turn_off:
                switch (unit) {
                    case "F":
                        // The mirror bound keeps the same gap from the other side. For example, in
                        // F with start 85, turn-off may range from 90 to 120. In C, the upper
                        // limit is 48.
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast", tv_turn_number.getText().toString(), "\u2109", Integer.parseInt(tv_start_number.getText().toString()) + 5, 120, 1);
                        break;
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast", tv_turn_number.getText().toString(), "\u2103", Integer.parseInt(tv_start_number.getText().toString()) + 3, 48, 1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_simulation:
                // Sunrise simulation is given in minutes, with bounds 0 and 30, and does not
                // depend on the unit.
                hydroDeviceLightSettingPopuWindow.setData("Simulation", tv_simulation_number.getText().toString(), "min", 0, 30, 1);
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_save:
                if (isDemo) {
                    finish();
                } else if (isConnect) {
                    /*
                     * 拼接*/
                    loaddingDialog.startCountDown();
                    // The same map field is reused on every save, so each put overwrites the
                    // earlier value for that key. The entries from initData and from the popups
                    // travel with these.
                    map.put("platform", "app");
                    map.put("mac", data.getMac());
                    switch (number) {
                        case "Line 1":
                            map.put("line_", "1");
                            break;
                        case "Line 2":
                            map.put("line_", "2");
                            break;
                    }
                    // The shown power is scaled back to tenths, so "75" becomes "750". Parsing
                    // needs tv_power to hold a plain integer, which the seek bar listener ensures.
                    map.put("setpoint_", String.valueOf(Integer.parseInt(tv_power.getText().toString().trim()) * 10));
                    switch (unit) {
                        case "F":
                            map.put("dimming_", String.valueOf(Integer.parseInt(tv_start_number.getText().toString().trim()) * 10));
                            map.put("shutdown_", String.valueOf(Integer.parseInt(tv_turn_number.getText().toString().trim()) * 10));
                            break;
                        case "C":
                            // In C mode, the shown Celsius text is converted by ToolUtils.CToF,
                            // parsed as a float, scaled to tenths and rounded. If the conversion
                            // returns "85.5", the value sent is "855".
                            map.put("dimming_", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_start_number.getText().toString().trim())) * 10)));
                            map.put("shutdown_", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_turn_number.getText().toString().trim())) * 10)));
                            break;
                    }
                    map.put("sunrise_", tv_simulation_number.getText().toString().trim());
                    // The flag is raised before the post is sent, so a device reply that arrives
                    // while the post is still in flight already counts as confirmation.
                    isSave = true;
                    LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Only a result with the error prefix is acted on. Any other result is
                            // ignored, and the screen closes only when the subscription reply
                            // arrives.
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;

                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                } else {
                    ToastUtil.showShort(this, "Disconnect");
                }
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the subscribe in onResume. If the screen leaves during a save, the confirming
        // reply is not received.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Only defers to the base class. All subscription teardown happens in onPause.
        super.onStop();
    }
}
