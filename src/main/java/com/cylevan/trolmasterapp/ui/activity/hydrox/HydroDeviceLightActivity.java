package com.cylevan.trolmasterapp.ui.activity.hydrox;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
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
import java.util.Objects;

public class HydroDeviceLightActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back, ib_edit, ib_reduce_power, ib_add_power, ib_reduce_auto, ib_add_auto;
    private TextView tv_name, tv_number, tv_type;
    private Button btn_on, btn_off, btn_save;
    private LinearLayout ll_type, ll_start_dimming, ll_turn_off, ll_simulation;
    private EditText et_name;
    private RadioGroup rg_light;
    private RadioButton rb_power, rb_auto;
    private ConstraintLayout cl_power, cl_auto;
    private CircularSeekBar sb_power, sb_auto;
    private TextView tv_power, tv_auto, tv_start_number, tv_start_unit, tv_turn_number, tv_turn_unit, tv_simulation_number;
    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;
    private HydroDeviceLightLightOnOrOffPopuWindow hydroDeviceLightLightOnOrOffPopuWindow;
    private HydroDeviceLightSettingPopuWindow hydroDeviceLightSettingPopuWindow;
    private SetNameDialog setNameDialog;
    private LoaddingDialog loaddingDialog;
    /**
     * Bean from the intent. It supplies the starting values and is the baseline isModify compares
     * against. This class only calls its getters and never changes it.
     */
    private HydroXJsonBean data;
    private String number;
    /**
     * isConnect defaults to true when the extra is absent. isController only decides whether the
     * save button is visible.
     */
    private boolean isDemo, isController, isConnect;
    /**
     * True while the power slider uses the HID scale. That scale runs 49..120, position 49 is
     * shown as "0", and the stored output is ten times the shown value, so 85 is sent as "850".
     * False means the LED scale, 0..100, where the shown value is sent unchanged.
     */
    private boolean isHid;
    /**
     * Request body built by setMapData. The field is reused across saves, and each save rewrites
     * the same keys because number does not change during the activity's life.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * isSave is true only between sending update_iot_db (unless it fails) and the next subscription
     * reply.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_device_light);
        data = (HydroXJsonBean) getIntent().getSerializableExtra("data");
        number = getIntent().getStringExtra("number");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // Order matters: initView creates the views and setNameDialog, initPopu creates the
        // popups, and initClick registers listeners on both, so running it earlier would
        // dereference null fields.
        initView();
        initPopu();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The views are refilled from data on every start. This resets any edits that were not
        // saved.
        initData();
    }

    /**
     * The subscription is opened on every resume and cancelled in onPause. Demo sessions skip it
     * because they never save remotely.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // The subscription is keyed on the device mac and delivers every reply for that
            // device, not only replies to this screen's save.
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> success) {
                    // The save flow ends here and not in the update callback. isSave is set as
                    // update_iot_db is sent, so the next device reply stops the countdown and
                    // closes the screen after 2 s. Replies that arrive while no save is pending
                    // are ignored.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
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
                public void onFail(ApiException failure) {
                    // A failed subscription is only logged. isSave and the loading dialog are left
                    // as they are, so a save already sent stays pending.
                    LogUtil.e(failure.toString());
                }
            });

        }
    }

    /**
     * The three popups are built once per activity and reused. Their result listeners are attached
     * in initClick.
     */
    private void initPopu() {
        hydroDeviceLightModePopuWindow = new HydroDeviceLightModePopuWindow(this);
        hydroDeviceLightLightOnOrOffPopuWindow = new HydroDeviceLightLightOnOrOffPopuWindow(this);
        hydroDeviceLightSettingPopuWindow = new HydroDeviceLightSettingPopuWindow(this);
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_name = (TextView) findViewById(R.id.tv_name);
        et_name = (EditText) findViewById(R.id.et_name);
        ib_edit = (ImageButton) findViewById(R.id.ib_edit);
        tv_number = (TextView) findViewById(R.id.tv_number);
        ll_type = (LinearLayout) findViewById(R.id.ll_type);
        tv_type = (TextView) findViewById(R.id.tv_type);
        btn_on = (Button) findViewById(R.id.btn_on);
        btn_off = (Button) findViewById(R.id.btn_off);
        rg_light = (RadioGroup) findViewById(R.id.rg_light);
        rb_power = (RadioButton) findViewById(R.id.rb_power);
        rb_auto = (RadioButton) findViewById(R.id.rb_auto);
        cl_power = (ConstraintLayout) findViewById(R.id.cl_power);
        cl_auto = (ConstraintLayout) findViewById(R.id.cl_auto);
        sb_power = (CircularSeekBar) findViewById(R.id.sb_power);
        tv_power = (TextView) findViewById(R.id.tv_power);
        ib_reduce_power = (ImageButton) findViewById(R.id.ib_reduce_power);
        ib_add_power = (ImageButton) findViewById(R.id.ib_add_power);
        sb_auto = (CircularSeekBar) findViewById(R.id.sb_auto);
        tv_auto = (TextView) findViewById(R.id.tv_auto);
        ib_reduce_auto = (ImageButton) findViewById(R.id.ib_reduce_auto);
        ib_add_auto = (ImageButton) findViewById(R.id.ib_add_auto);
        ll_start_dimming = (LinearLayout) findViewById(R.id.ll_start_dimming);
        tv_start_number = (TextView) findViewById(R.id.tv_start_number);
        tv_start_unit = (TextView) findViewById(R.id.tv_start_unit);
        ll_turn_off = (LinearLayout) findViewById(R.id.ll_turn_off);
        tv_turn_number = (TextView) findViewById(R.id.tv_turn_number);
        tv_turn_unit = (TextView) findViewById(R.id.tv_turn_unit);
        ll_simulation = (LinearLayout) findViewById(R.id.ll_simulation);
        tv_simulation_number = (TextView) findViewById(R.id.tv_simulation_number);
        btn_save = (Button) findViewById(R.id.btn_save);
        // Both dialogs are created here, before initClick, because initClick attaches the rename
        // confirm listener to setNameDialog.
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
    }

    /**
     * Copies the chosen line's values from data into the views, converting stored units to display
     * units. It runs on every onStart. The save button is hidden with INVISIBLE rather than GONE,
     * so the layout keeps its space.
     */
    private void initData() {
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        tv_number.setText(number);
        switch (number) {
            case "Line 1":
                tv_name.setText(data.getL_1_t() == null ? "" : data.getL_1_t());
                btn_on.setText(data.getL_1_on() == null ? "08:00" : data.getL_1_on());
                btn_off.setText(data.getL_1_off() == null ? "20:00" : data.getL_1_off());
                // The stored type code picks the power scale: "533" is labelled LED and "1000" is
                // labelled HID. Any other code leaves the slider range and isHid as they were.
                switch (data.getL_1_p() == null ? "1000" : data.getL_1_p()) {
                    case "533":
                        isHid = false;
                        tv_type.setText("LED");
                        sb_power.setMax(100);
                        sb_power.setMin(0);
                        // LED output is stored as the shown value, so "60" gives progress 60 and
                        // the text "60".
                        sb_power.setProgress(Integer.parseInt(data.getL_1_o()));
                        tv_power.setText(data.getL_1_o());
                        break;
                    case "1000":
                        isHid = true;
                        tv_type.setText("HID");
                        sb_power.setMax(120);
                        sb_power.setMin(49);
                        // HID output is stored in tenths, so "850" gives progress 85. A stored "0"
                        // gives 0 / 10 == 0, so the slider is set to its minimum 49, which the
                        // slider listener shows as "0".
                        sb_power.setProgress(Float.parseFloat(data.getL_1_o()) / 10 == 0 ? 49 : Float.parseFloat(data.getL_1_o()) / 10);
                        // Integer division drops the last digit, so "855" shows "85", and "0"
                        // shows "0", matching the off position 49.
                        tv_power.setText(String.valueOf(Integer.parseInt(data.getL_1_o()) / 10));
                        break;
                }
                // When ct_lp_1 is missing or equals "65535", this line is forced into power mode:
                // the power radio is checked, the auto radio is disabled, and the power panel is
                // shown. Otherwise the stored mode checks a radio, and the group listener then
                // switches the panels.
                if (ToolUtils.isNull(data.getCt_lp_1(), "65535").equals("65535")) {
                    rb_power.setChecked(true);
                    rb_auto.setEnabled(false);
                    rb_auto.setEnabled(false);
                    cl_power.setVisibility(View.VISIBLE);
                    cl_auto.setVisibility(View.GONE);
                } else {
                    switch (ToolUtils.isNull(data.getL_1_mode(), "")) {
                        case "AUTO":
                            rb_auto.setChecked(true);
                            break;
                        case "MANUAL":
                            rb_power.setChecked(true);
                            break;
                    }
                }
                // Auto value, shown directly. "0" is passed to ToolUtils.isNull as the fallback
                // when the value is missing.
                sb_auto.setProgress(Integer.parseInt(ToolUtils.isNull(data.getL_1_ppf(), "0")));
                tv_auto.setText(ToolUtils.isNull(data.getL_1_ppf(), "0"));
                // The display unit comes from tp_t, with "F" passed as the fallback. Both
                // temperatures are stored in tenths: in ℉ they are divided by 10, and in ℃ the
                // tenth value is also passed through ToolUtils.FToCForFloor and rounded.
                switch (ToolUtils.isNull(data.getTp_t(), "F")) {
                    case "C":
                        tv_start_unit.setText("℃");
                        tv_turn_unit.setText("℃");
                        tv_start_number.setText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(data.getL_1_di()) / 10)))));
                        // The turn-off temperature is never shown below 13 ℃: any converted value
                        // under 13 displays as "13".
                        tv_turn_number.setText(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(data.getL_1_st()) / 10)) < 13 ? "13" : String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(data.getL_1_st()) / 10)))));
                        break;
                    case "F":
                        tv_start_unit.setText("℉");
                        tv_turn_unit.setText("℉");
                        // Integer division, so a stored "855" shows as 85 ℉.
                        tv_start_number.setText(String.valueOf(Integer.parseInt(data.getL_1_di()) / 10));
                        tv_turn_number.setText(String.valueOf(Integer.parseInt(data.getL_1_st()) / 10));
                        break;
                }
                // The sun value is shown exactly as stored.
                tv_simulation_number.setText(data.getL_1_sun());
                break;
            case "Line 2":
                tv_name.setText(data.getL_2_t());
                btn_on.setText(data.getL_2_on());
                btn_off.setText(data.getL_2_off());
                switch (data.getL_2_p()) {
                    case "533":
                        isHid = false;
                        tv_type.setText("LED");
                        sb_power.setMax(100);
                        sb_power.setMin(0);
                        sb_power.setProgress(Integer.parseInt(data.getL_2_o()));
                        tv_power.setText(data.getL_2_o());
                        break;
                    case "1000":
                        isHid = true;
                        tv_type.setText("HID");
                        sb_power.setMax(120);
                        sb_power.setMin(49);
                        sb_power.setProgress(Float.parseFloat(data.getL_2_o()) / 10 == 0 ? 49 : Float.parseFloat(data.getL_2_o()) / 10);
                        tv_power.setText(String.valueOf(Integer.parseInt(data.getL_2_o()) / 10));
                        break;
                }
                if (ToolUtils.isNull(data.getCt_lp_1(), "65535").equals("65535")) {
                    rb_power.setChecked(true);
                    rb_auto.setEnabled(false);
                    rb_auto.setEnabled(false);
                    cl_power.setVisibility(View.VISIBLE);
                    cl_auto.setVisibility(View.GONE);
                } else {
                    switch (ToolUtils.isNull(data.getL_2_mode(), "")) {
                        case "AUTO":
                            rb_auto.setChecked(true);
                            break;
                        case "MANUAL":
                            rb_power.setChecked(true);
                            break;
                    }
                }
                String l_2_mode = ToolUtils.isNull(data.getL_1_mode(), "AUTO");
                if (l_2_mode.equals("AUTO")) {
                    sb_auto.setEnabled(false);
                    ib_reduce_auto.setEnabled(false);
                    ib_add_auto.setEnabled(false);
                    sb_auto.setProgress(Integer.parseInt(ToolUtils.isNull(data.getL_1_ppf(), "0")));
                    tv_auto.setText(ToolUtils.isNull(data.getL_1_ppf(), "0"));
                } else {
                    sb_auto.setProgress(Integer.parseInt(data.getL_2_ppf()));
                    tv_auto.setText(data.getL_2_ppf());
                }
                switch (ToolUtils.isNull(data.getTp_t(), "F")) {
                    case "C":
                        tv_start_unit.setText("℃");
                        tv_turn_unit.setText("℃");
                        tv_start_number.setText(String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(data.getL_2_di()) / 10)))));
                        tv_turn_number.setText(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(data.getL_2_st()) / 10)) < 13 ? "13" : String.valueOf(Math.round(Float.parseFloat(ToolUtils.FToCForFloor(Float.parseFloat(data.getL_2_st()) / 10)))));
                        break;
                    case "F":
                        tv_start_unit.setText("℉");
                        tv_turn_unit.setText("℉");
                        tv_start_number.setText(String.valueOf(Integer.parseInt(data.getL_2_di()) / 10));
                        tv_turn_number.setText(String.valueOf(Integer.parseInt(data.getL_2_st()) / 10));
                        break;
                }
                // The sun value is shown exactly as stored, with no conversion.
                tv_simulation_number.setText(data.getL_2_sun());
                break;
        }
    }

    /**
     * Wires every control. All listeners only update views, apart from the rename confirm, which
     * sends its own request. Nothing else is sent until the save button runs setMapData.
     */
    private void initClick() {
        ib_back.setOnClickListener(this);
        ib_edit.setOnClickListener(this);
        ib_reduce_power.setOnClickListener(this);
        ib_add_power.setOnClickListener(this);
        ib_reduce_auto.setOnClickListener(this);
        ib_add_auto.setOnClickListener(this);
        ll_type.setOnClickListener(this);
        btn_on.setOnClickListener(this);
        btn_off.setOnClickListener(this);
        ll_start_dimming.setOnClickListener(this);
        ll_turn_off.setOnClickListener(this);
        ll_simulation.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        // Renaming is saved on its own, right after the dialog confirms. It sends only the mac and
        // this line's name key, independent of the save button and of isModify.
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String s) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("mac", data.getMac());
                switch (number) {
                    case "Line 1":
                        hashMap.put("l_1_t", s);
                        break;
                    case "Line 2":
                        hashMap.put("l_2_t", s);
                        break;
                }
                LambdaUtils.getInstance().x_hydro_update_output_name(hashMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String resultJsonStr) {
                        // Errors are signalled by a "LambdaUtilsError:" prefix on the result. The
                        // error dialog closes itself after 3 s and tv_name keeps the old name.
                        if (resultJsonStr.startsWith("LambdaUtilsError:")) {
                            LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(HydroDeviceLightActivity.this, "Data exception! Please refresh and try again");
                            lambdaErrorDialog.showDialog();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    lambdaErrorDialog.closeDialog();
                                }
                            }, 3000);
                        } else {
                            // On success only the shown name changes. data is left untouched.
                            tv_name.setText(s);
                        }
                    }
                });
            }
        });
        // Switches between the power panel and the auto panel. It also fires when initData checks
        // a radio, which is what sets the panels for a stored mode.
        rg_light.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_power:
                        cl_power.setVisibility(View.VISIBLE);
                        cl_auto.setVisibility(View.GONE);
                        break;
                    case R.id.rb_auto:
                        cl_power.setVisibility(View.GONE);
                        cl_auto.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        sb_power.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // In HID mode the slider minimum 49 stands for off and is shown as "0", so 49 →
                // "0" and 85 → "85". The float progress is truncated to an int.
                if (isHid) {
                    int i = (int) progress;
                    if (i == 49) tv_power.setText("0");
                    else tv_power.setText(String.valueOf(i));
                } else {
                    tv_power.setText(String.valueOf((int) progress));
                }
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }
        });
        sb_auto.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // Auto progress is truncated to an int for display. This text is what setMapData
                // later sends.
                tv_auto.setText(String.valueOf((int) progress));
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }
        });
        // Changing the type only changes the slider range and label. The value is rescaled when
        // setMapData multiplies HID values by 10.
        hydroDeviceLightModePopuWindow.setOnRadioGroupCheckListener(new HydroDeviceLightModePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int id, String buttonText) {
                switch (id) {
                    case R.id.rb_led:
                        isHid = false;
                        tv_type.setText("LED");
                        sb_power.setMax(100);
                        sb_power.setMin(0);
                        // Moving from HID to LED while the HID off position 49 is shown as "0"
                        // puts the LED slider at 0, so the off state carries over instead of a
                        // progress of 49.
                        if (tv_power.getText().toString().equals("0"))
                            sb_power.setProgress(0);
                        hydroDeviceLightModePopuWindow.dismiss();
                        break;
                    case R.id.rb_hid:
                        isHid = true;
                        tv_type.setText("HID");
                        sb_power.setMax(120);
                        // In HID the minimum 49 is again the off position, so values below 49
                        // cannot be chosen.
                        sb_power.setMin(49);
                        hydroDeviceLightModePopuWindow.dismiss();
                        break;
                }
            }
        });
        hydroDeviceLightLightOnOrOffPopuWindow.setOnButtonClickListener(new HydroDeviceLightLightOnOrOffPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String name, String time, int position) {
                // The popup reports which button it was opened for through the name passed to
                // setData in onClick, and only that button's text changes.
                switch (name) {
                    case "Light On":
                        btn_on.setText(time);
                        break;
                    case "Light Off":
                        btn_off.setText(time);
                        break;
                }
            }
        });
        hydroDeviceLightSettingPopuWindow.setOnButtonClickListener(new HydroDeviceLightSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, String number) {
                // The title set in onClick picks which text view receives the chosen number. The
                // value stays in display units until setMapData converts it.
                switch (title) {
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
        // Apart from back and save, each case only opens a dialog or popup or nudges a slider;
        // results come back through the listeners set in initClick.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_edit:
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
                break;
            case R.id.ll_type:
                hydroDeviceLightModePopuWindow.setData(tv_type.getText().toString());
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ib_reduce_power:
                // Steps down by 1 only while above the minimum, so HID stops at 49 (shown "0") and
                // LED at 0.
                sb_power.setProgress(sb_power.getProgress() > sb_power.getMin() ? sb_power.getProgress() - 1 : sb_power.getProgress());
                break;
            case R.id.ib_add_power:
                sb_power.setProgress(sb_power.getProgress() < sb_power.getMax() ? sb_power.getProgress() + 1 : sb_power.getProgress());
                break;
            case R.id.ib_reduce_auto:
                // The auto slider steps by 10. The bound is checked before the step is applied.
                sb_auto.setProgress(sb_auto.getProgress() > sb_auto.getMin() ? sb_auto.getProgress() - 10 : sb_auto.getProgress());
                break;
            case R.id.ib_add_auto:
                sb_auto.setProgress(sb_auto.getProgress() < sb_auto.getMax() ? sb_auto.getProgress() + 10 : sb_auto.getProgress());
                break;
            case R.id.btn_on:
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light On", getString(R.string.light_on), btn_on.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_off:
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light Off", getString(R.string.light_off), btn_off.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_start_dimming:
                // The bounds passed tie the two temperatures together. Start dimming is offered
                // from 10 ℃ up to turn-off minus 3, or from 50 ℉ up to turn-off minus 5, so with
                // turn-off at 100 ℉ the range is 50..95.
                switch (ToolUtils.isNull(data.getTp_t(), "F")) {
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming", tv_start_number.getText().toString(), "℃", 10, Integer.parseInt(tv_turn_number.getText().toString()) - 3, 1);
                        break;
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming", tv_start_number.getText().toString(), "℉", 50, Integer.parseInt(tv_turn_number.getText().toString()) - 5, 1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_turn_off:
                switch (ToolUtils.isNull(data.getTp_t(), "F")) {
                    case "C":
                        // The mirror of the start bounds. Turn-off is offered from start plus 3 up
                        // to 48 ℃, or from start plus 5 up to 120 ℉, so the two values keep their
                        // gap.
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast", tv_turn_number.getText().toString(), "℃", Integer.parseInt(tv_start_number.getText().toString()) + 3, 48, 1);
                        break;
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast", tv_turn_number.getText().toString(), "℉", Integer.parseInt(tv_start_number.getText().toString()) + 5, 120, 1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_simulation:
                // The simulation value is edited in minutes, and the popup gets the numbers 0, 30
                // and 5 along with the current text.
                hydroDeviceLightSettingPopuWindow.setData("Simulation", tv_simulation_number.getText().toString(), "min", 0, 30, 5);
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_save:
                // Demo sessions close without sending anything, and a disconnected device only
                // shows a toast. Only the remaining case builds map and may send it.
                if (isDemo)
                    finish();
                else if (!isConnect) ToastUtil.showShort(this, "Disconnected");
                else {
                    // The countdown starts before the comparison, so both outcomes below end
                    // through the loading dialog.
                    loaddingDialog.startCountDown();
                    setMapData();

                    LogUtil.d(map.toString());
                    // isModify returning true means nothing changed. The dialog then shows
                    // completion and the screen closes after 2 s without a request.
                    if(isModify()) {
                        loaddingDialog.stopCountDown(true);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.dismiss();
                                finish();
                            }
                        }, 2000);
                    }
                    else {
                        // isSave is armed as the request is sent. A request failure is reported
                        // through a "LambdaUtilsError:" prefix. It clears isSave and hands the
                        // error to the loading dialog. Otherwise the subscription reply then
                        // completes the save.
                        isSave = true;
                        LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String resultJsonStr) {
                                if (resultJsonStr.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Converts the current view texts back into stored form under this line's keys, with "mac"
     * always included. It reverses the conversions in initData: an HID power of "85" becomes
     * "850", and an LED "60" stays "60".
     */
    public void setMapData() {
        map.put("mac", data.getMac());
        switch (number) {
            case "Line 1":
                map.put("l_1_on", btn_on.getText().toString());
                map.put("l_1_off", btn_off.getText().toString());
                if (isHid) {
                    map.put("l_1_p", "1000");
                    map.put("l_1_o", String.valueOf(Integer.parseInt(tv_power.getText().toString()) * 10));
                } else {
                    map.put("l_1_p", "533");
                    map.put("l_1_o", tv_power.getText().toString());
                }
                // Mode is read from the checked radio. No mode key is put when neither radio is
                // checked.
                switch (rg_light.getCheckedRadioButtonId()) {
                    case R.id.rb_auto:
                        map.put("l_1_mode", "AUTO");
                        break;
                    case R.id.rb_power:
                        map.put("l_1_mode", "MANUAL");
                        break;
                }
                // The auto value is sent as the displayed integer text.
                map.put("l_1_ppf", tv_auto.getText().toString());
                switch (ToolUtils.isNull(data.getTp_t(), "F")) {
                    case "C":
                        // Both branches write integer text such as "850", tenths of a degree ℉.
                        // The ℃ branch rounds the float product.
                        map.put("l_1_di", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(tv_start_number.getText().toString())) * 10)));
                        map.put("l_1_st", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(tv_turn_number.getText().toString())) * 10)));
                        break;
                    case "F":
                        // In ℉, the shown whole degrees are multiplied by 10, so "85" becomes
                        // "850".
                        map.put("l_1_di", String.valueOf(Integer.parseInt(tv_start_number.getText().toString()) * 10));
                        map.put("l_1_st", String.valueOf(Integer.parseInt(tv_turn_number.getText().toString()) * 10));
                        break;
                }
                // The simulation text is sent exactly as shown.
                map.put("l_1_sun", tv_simulation_number.getText().toString());
                break;
            case "Line 2":
                map.put("l_2_on", btn_on.getText().toString());
                map.put("l_2_off", btn_off.getText().toString());
                if (isHid) {
                    map.put("l_2_p", "1000");
                    map.put("l_2_o", String.valueOf(Integer.parseInt(tv_power.getText().toString()) * 10));
                } else {
                    map.put("l_2_p", "533");
                    map.put("l_2_o", tv_power.getText().toString());
                }
                switch (rg_light.getCheckedRadioButtonId()) {
                    case R.id.rb_auto:
                        map.put("l_2_mode", "AUTO");
                        break;
                    case R.id.rb_power:
                        map.put("l_2_mode", "MANUAL");
                        break;
                }
                if (data.getL_1_mode() != null) {
                    if (data.getL_1_mode().equals("AUTO")) map.put("l_2_ppf", data.getL_2_ppf());
                    else map.put("l_2_ppf", tv_auto.getText().toString());
                } else {
                    map.put("l_2_ppf", tv_auto.getText().toString());
                }
                switch (ToolUtils.isNull(data.getTp_t(), "F")) {
                    case "C":
                        map.put("l_2_di", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(tv_start_number.getText().toString())) * 10)));
                        map.put("l_2_st", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToFForFloor(tv_turn_number.getText().toString())) * 10)));
                        break;
                    case "F":
                        map.put("l_2_di", String.valueOf(Integer.parseInt(tv_start_number.getText().toString()) * 10));
                        map.put("l_2_st", String.valueOf(Integer.parseInt(tv_turn_number.getText().toString()) * 10));
                        break;
                }
                map.put("l_2_sun", tv_simulation_number.getText().toString());
                break;
        }
    }

    // True when the values in map match the loaded data, i.e. nothing needs to be sent.
    private boolean isModify() {
        switch (number) {
            case "Line 1":
                return Objects.equals(map.get("l_1_on"), data.getL_1_on()) && Objects.equals(map.get("l_1_off"), data.getL_1_off()) && Objects.equals(map.get("l_1_p"), data.getL_1_p()) && Objects.equals(map.get("l_1_o"), data.getL_1_o()) && Objects.equals(map.get("l_1_mode"), data.getL_1_mode()) && Objects.equals(map.get("l_1_ppf"), data.getL_1_ppf()) && Objects.equals(map.get("l_1_di"), data.getL_1_di()) && Objects.equals(map.get("l_1_st"), data.getL_1_st()) && Objects.equals(map.get("l_1_sun"), data.getL_1_sun());
            case "Line 2":
                return Objects.equals(map.get("l_2_on"), data.getL_2_on()) && Objects.equals(map.get("l_2_off"), data.getL_2_off()) && Objects.equals(map.get("l_2_p"), data.getL_2_p()) && Objects.equals(map.get("l_2_o"), data.getL_2_o()) && Objects.equals(map.get("l_2_mode"), data.getL_2_mode()) && Objects.equals(map.get("l_2_ppf"), data.getL_2_ppf()) && Objects.equals(map.get("l_2_di"), data.getL_2_di()) && Objects.equals(map.get("l_2_st"), data.getL_2_st()) && Objects.equals(map.get("l_2_sun"), data.getL_2_sun());
            default:
                return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelled on every pause, even in demo sessions where onResume opened nothing. onResume
        // subscribes again when the screen returns.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
