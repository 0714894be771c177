/*
 * Edits one light's settings: on and off times, HID or LED type, maximum power, manual or auto
 * mode, the auto value, the start-dimming and ballast turn-off temperatures, and the simulation
 * time. onCreate reads the light record and options from the intent, builds the views and popups,
 * and wires the listeners, and onStart fills the views from the record. Seek bars and popups only
 * change on-screen labels; on save, setMapData reads those labels back into a shared request map,
 * turning power and temperatures into tenths. The save either closes on the LambdaUtils result, or
 * sets isSave and waits for a device reply through the subscription held from onResume to onPause.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.os.Build;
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
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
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

public class TentLightActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Light record from the intent. initData fills the views from it, setMapData takes mac and
     * groupKey from it, and the save branches compare the request map against its values to decide
     * whether anything changed.
     */
    private TentXJsonBean.BodyDTO.OverrideDevDTO.LightDTO data;
    private String number;
    /**
     * When true, no subscription is opened and the save button just closes the screen without
     * sending anything.
     */
    private boolean isDemo;
    /**
     * Controls only whether the save button shows; when false it is INVISIBLE, so it keeps its
     * place in the layout.
     */
    private boolean isController;
    /**
     * "F" or "C". Stored temperatures are Fahrenheit tenths either way: "F" divides them by 10 for
     * display, "C" also converts them with FToC, and setMapData converts back.
     */
    private String unit;
    /**
     * Set from the record's l_mode and from the type popup; the power listener uses it to show
     * progress 49 as "0".
     */
    private boolean isHid;

    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;
    private HydroDeviceLightLightOnOrOffPopuWindow hydroDeviceLightLightOnOrOffPopuWindow;
    private HydroDeviceLightSettingPopuWindow hydroDeviceLightSettingPopuWindow;
    private LoaddingDialog loaddingDialog;
    /**
     * Request payload filled by setMapData. It is a field reused across save taps, so a key put
     * once, such as name, stays for later saves on this screen.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * True only while a changed-settings save waits for a device reply; the subscription handler
     * ignores messages otherwise and clears the flag on the first reply it acts on.
     */
    private boolean isSave = false;
    /**
     * Defaults to true when the extra is absent; false makes save show a toast instead of sending.
     */
    private boolean isConnect;

    //toolbar
    private ImageButton ib_back;
    private TextView tv_name;
    private EditText et_name;
    private ImageButton ib_edit;

    //top
    private TextView tv_number;
    private LinearLayout ll_type;
    private TextView tv_type;

    private Button btn_on;
    private Button btn_off;
    private RadioGroup rg_light;
    private RadioButton rb_power;
    private RadioButton rb_auto;
    private ConstraintLayout cl_power;
    private ConstraintLayout cl_auto;

    //power
    private CircularSeekBar sb_power;
    private TextView tv_power;
    private ImageButton ib_reduce_power;
    private ImageButton ib_add_power;

    //auto
    private CircularSeekBar sb_auto;
    private TextView tv_auto;
    private ImageButton ib_reduce_auto;
    private ImageButton ib_add_auto;

    //bottom
    private LinearLayout ll_start_dimming;
    private TextView tv_start_number;
    private TextView tv_start_unit;
    private LinearLayout ll_turn_off;
    private TextView tv_turn_number;
    private TextView tv_turn_unit;
    private LinearLayout ll_simulation;
    private TextView tv_simulation_number;
    private Button btn_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_device_light);
        // data is required, because onResume and initData read it without a null check.
        data = (TentXJsonBean.BodyDTO.OverrideDevDTO.LightDTO) getIntent().getSerializableExtra("data");
        number = getIntent().getStringExtra("number");
        unit = getIntent().getStringExtra("unit");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // initClick attaches listeners to the views and popups, so it must run after both initView
        // and initPopu.
        initView();
        initPopu();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen reloads the shown fields from data and
        // replaces unsaved edits in them.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            //订阅aws
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies arriving while no save is pending are dropped.
                    if (isSave) {
                        isSave = false;
                        // The dialog and finish calls are moved onto the UI thread because they
                        // touch views.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only "1" is treated as success: the countdown stops as passed,
                                // and after 2000 ms the dialog closes and the screen finishes. Any
                                // other reply stops it as failed and only closes the dialog,
                                // leaving the screen open for another try.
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
                    // A failure is only logged; isSave is left as it was and the dialog keeps
                    // counting down.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Popups are built once and reused for every tap; their listeners are set in initClick.
     */
    private void initPopu() {
        hydroDeviceLightModePopuWindow = new HydroDeviceLightModePopuWindow(TentLightActivity.this);
        hydroDeviceLightLightOnOrOffPopuWindow = new HydroDeviceLightLightOnOrOffPopuWindow(TentLightActivity.this);
        hydroDeviceLightSettingPopuWindow = new HydroDeviceLightSettingPopuWindow(TentLightActivity.this);
    }

    /**
     * Also creates the loading dialog that the save paths and the subscription handler share.
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);

        tv_number = findViewById(R.id.tv_number);
        ll_type = findViewById(R.id.ll_type);
        tv_type = findViewById(R.id.tv_type);

        btn_on = findViewById(R.id.btn_on);
        btn_off = findViewById(R.id.btn_off);
        rg_light = findViewById(R.id.rg_light);
        rb_power = findViewById(R.id.rb_power);
        rb_auto = findViewById(R.id.rb_auto);
        cl_power = findViewById(R.id.cl_power);
        cl_auto = findViewById(R.id.cl_auto);

        sb_power = findViewById(R.id.sb_power);
        tv_power = findViewById(R.id.tv_power);
        ib_reduce_power = findViewById(R.id.ib_reduce_power);
        ib_add_power = findViewById(R.id.ib_add_power);

        sb_auto = findViewById(R.id.sb_auto);
        tv_auto = findViewById(R.id.tv_auto);
        ib_reduce_auto = findViewById(R.id.ib_reduce_auto);
        ib_add_auto = findViewById(R.id.ib_add_auto);

        ll_start_dimming = findViewById(R.id.ll_start_dimming);
        tv_start_number = findViewById(R.id.tv_start_number);
        tv_start_unit = findViewById(R.id.tv_start_unit);
        ll_turn_off = findViewById(R.id.ll_turn_off);
        tv_turn_number = findViewById(R.id.tv_turn_number);
        tv_turn_unit = findViewById(R.id.tv_turn_unit);
        ll_simulation = findViewById(R.id.ll_simulation);
        tv_simulation_number = findViewById(R.id.tv_simulation_number);

        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(TentLightActivity.this);
    }

    private void initData() {
        // Only controllers get a usable save button.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        tv_number.setText(number);
        tv_name.setText(data.getName());
        btn_on.setText(data.getOn_time());
        btn_off.setText(data.getOff_time());
        // l_mode picks the power range. A value other than "HID" or "LED" leaves the layout's
        // range and the earlier isHid.
        switch (data.getL_mode()) {
            case "HID":
                isHid = true;
                // HID uses 49 to 120, with 49 as the off position. Example: lp_max "650" gives 65;
                // lp_max "0" gives 0, so 49 is used instead.
                sb_power.setMax(120);
                sb_power.setMin(49);
                sb_power.setProgress(Float.parseFloat(data.getLp_max()) / 10 != 0 ? Float.parseFloat(data.getLp_max()) / 10 : 49);
                break;
            case "LED":
                isHid = false;
                sb_power.setMax(100);
                sb_power.setMin(0);
                // LED uses 0 to 100 with no floor. Example: lp_max "800" gives 80.
                sb_power.setProgress(Float.parseFloat(data.getLp_max()) / 10);
                break;
        }
        // Integer division drops the last digit, so "655" shows "65", and "0" shows "0", matching
        // how the listener shows HID progress 49.
        tv_power.setText(String.valueOf(Integer.parseInt(data.getLp_max()) / 10));
        tv_type.setText(data.getL_mode());
        // When lp is "65535", power mode is forced, the auto option is disabled and the panels are
        // set directly. Otherwise the radio matching mode is checked, and the group listener from
        // initClick swaps the panels.
        if (data.getLp().equals("65535")) {
            rb_power.setChecked(true);
            rb_auto.setEnabled(false);
            rb_auto.setEnabled(false);
            cl_power.setVisibility(View.VISIBLE);
            cl_auto.setVisibility(View.GONE);
        } else {
            switch (data.getMode()) {
                case "MANUAL":
                    rb_power.setChecked(true);
                    break;
                case "AUTO":
                    rb_auto.setChecked(true);
                    break;
            }
        }
        // For the light in position 2, the light_1_mode extra must be present, because equals is
        // called on it. When it is "AUTO", this light's auto controls are locked.
        if (data.getPosition() == 2) {
            if (getIntent().getStringExtra("light_1_mode").equals("AUTO")) {
                sb_auto.setEnabled(false);
                ib_reduce_auto.setEnabled(false);
                ib_add_auto.setEnabled(false);
            }
        }
        // lppf must be a whole-number string, since it is parsed as an int for the seek bar and
        // shown as is.
        sb_auto.setProgress(Integer.parseInt(data.getLppf()));
        tv_auto.setText(data.getLppf());
        // unit must not be null, since a switch on a null String throws. Any value other than "F"
        // or "C" leaves the temperature labels at their layout text.
        switch (unit) {
            case "F":
                tv_start_unit.setText("℉");
                tv_turn_unit.setText("℉");
                // Example: di_temp "750" shows 75.
                tv_start_number.setText(String.valueOf(Integer.parseInt(data.getDi_temp()) / 10));
                tv_turn_number.setText(String.valueOf(Integer.parseInt(data.getSt_temp()) / 10));
                break;
            case "C":
                tv_start_unit.setText("℃");
                tv_turn_unit.setText("℃");
                // The Fahrenheit value is first cut to whole degrees, then converted to Celsius
                // for display.
                tv_start_number.setText(ToolUtils.FToC(Integer.parseInt(data.getDi_temp()) / 10));
                tv_turn_number.setText(ToolUtils.FToC(Integer.parseInt(data.getSt_temp()) / 10));
                break;
        }
        // Simulation minutes are shown as stored.
        tv_simulation_number.setText(data.getSun_time());
    }

    private void initClick() {
        // Every view click is routed to onClick below.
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

        // Switching mode only swaps which panel shows; the choice is read at save time from the
        // checked button.
        rg_light.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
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
                // In HID mode the fraction is dropped first, so 49.6 becomes 49 and shows "0",
                // while 50 shows "50". setMapData later multiplies this label by 10.
                if (isHid) {
                    int power = (int) progress;
                    if (power == 49) {
                        tv_power.setText("0");
                    } else {
                        tv_power.setText(String.valueOf(power));
                    }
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
                // The fraction is dropped, and this label is what setMapData sends as lppf.
                tv_auto.setText(String.valueOf((int) progress));
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {
            }
        });

        hydroDeviceLightModePopuWindow.setOnRadioGroupCheckListener(new HydroDeviceLightModePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int rbId, String value) {
                // The type popup only changes the label and the power range. Going to HID leaves
                // progress alone. Going to LED resets progress to 0 when the label shows "0", that
                // is, from the HID off position 49.
                switch (rbId) {
                    case R.id.rb_hid:
                        isHid = true;
                        tv_type.setText("HID");
                        sb_power.setMax(120);
                        sb_power.setMin(49);
                        hydroDeviceLightModePopuWindow.dismiss();
                        break;
                    case R.id.rb_led:
                        isHid = false;
                        tv_type.setText("LED");
                        sb_power.setMax(100);
                        sb_power.setMin(0);
                        if (tv_power.getText().toString().equals("0")) {
                            sb_power.setProgress(0);
                        }
                        hydroDeviceLightModePopuWindow.dismiss();
                        break;
                }
            }
        });

        hydroDeviceLightLightOnOrOffPopuWindow.setOnButtonClickListener(new HydroDeviceLightLightOnOrOffPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, String time, int buttonId) {
                // The title strings must match the ones onClick passes to setData, or the chosen
                // time is ignored.
                switch (title) {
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
                // Routes by the same title strings onClick passes in, writing the chosen number
                // into the matching label.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_edit:
                // Swaps the name label for the edit field; setMapData only sends a name when this
                // field is not empty.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
                break;
            case R.id.ib_reduce_power:
                // Steps by 1, and only when above the range floor, which is 49 for HID and 0 for
                // LED.
                sb_power.setProgress(sb_power.getProgress() > sb_power.getMin() ? sb_power.getProgress() - 1 : sb_power.getProgress());
                break;
            case R.id.ib_add_power:
                sb_power.setProgress(sb_power.getProgress() < sb_power.getMax() ? sb_power.getProgress() + 1 : sb_power.getProgress());
                break;
            case R.id.ib_reduce_auto:
                // Auto steps by 10, and only when the current value is above the minimum or below
                // the maximum.
                sb_auto.setProgress(sb_auto.getProgress() > sb_auto.getMin() ? sb_auto.getProgress() - 10 : sb_auto.getProgress());
                break;
            case R.id.ib_add_auto:
                sb_auto.setProgress(sb_auto.getProgress() < sb_auto.getMax() ? sb_auto.getProgress() + 10 : sb_auto.getProgress());
                break;
            case R.id.ll_type:
                // Passes the current type so the popup can show it as chosen.
                hydroDeviceLightModePopuWindow.setData(tv_type.getText().toString());
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_on:
                // "Light On" is the routing key for the popup listener, the string resource is
                // what the user sees, and the button's text is the current time.
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light On", getString(R.string.light_on), btn_on.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_off:
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light Off", getString(R.string.light_off), btn_off.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_start_dimming:
                // Start dimming may range from 50 ℉ (10 ℃) up to 5 ℉ (3 ℃) below the turn-off
                // value. Example: turn-off 85 ℉ allows 50 to 80. With any other unit, the popup
                // opens with its earlier data.
                switch (unit) {
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming", tv_start_number.getText().toString(), "℉", 50, Integer.parseInt(tv_turn_number.getText().toString()) - 5, 1);
                        break;
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming", tv_start_number.getText().toString(), "℃", 10, Integer.parseInt(tv_turn_number.getText().toString()) - 3, 1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_turn_off:
                // Turn-off may range from 5 ℉ (3 ℃) above start dimming up to 120 ℉ (48 ℃).
                // Together with the start-dimming range, this keeps the two values apart.
                switch (unit) {
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast", tv_turn_number.getText().toString(), "℉", Integer.parseInt(tv_start_number.getText().toString()) + 5, 120, 1);
                        break;
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast", tv_turn_number.getText().toString(), "℃", Integer.parseInt(tv_start_number.getText().toString()) + 3, 48, 1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_simulation:
                // Simulation time runs 0 to 30 minutes in steps of 5.
                hydroDeviceLightSettingPopuWindow.setData("Simulation", tv_simulation_number.getText().toString(), "min", 0, 30, 5);
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_save:
                // Demo mode never sends; save just closes.
                if (isDemo) {
                    finish();
                } else {
                    if (isConnect) {
                        // The countdown starts before the request is built, and each branch below
                        // ends it.
                        loaddingDialog.startCountDown();
                        setMapData();
                        // First branch: a name was entered and no other value differs from the
                        // record. The request is sent and the screen closes on the call's own
                        // result, with no device reply awaited.
                        if (map.get("name") != null && ((map.get("on_time") == null || map.get("on_time").equals(data.getOn_time())) && (map.get("off_time") == null || map.get("off_time").equals(data.getOff_time())) && (map.get("l_mode") == null || map.get("l_mode").equals(data.getL_mode())) && (map.get("lp_max") == null || map.get("lp_max").equals(data.getLp_max())) && (map.get("mode") == null || map.get("mode").equals(data.getMode())) && (map.get("lppf") == null || map.get("lppf").equals(data.getLppf())) && (map.get("di_temp") == null || map.get("di_temp").equals(data.getDi_temp())) && (map.get("st_temp") == null || map.get("st_temp").equals(data.getSt_temp())) && (map.get("sun_time") == null || map.get("sun_time").equals(data.getSun_time())))) {
                            LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // Clearing isSave here keeps a later subscription message from
                                    // acting on a save that has already been settled.
                                    isSave = false;
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        loaddingDialog.lambdaError();
                                    } else {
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
                            });
                        } else if ((map.get("on_time") != null && !map.get("on_time").equals(data.getOn_time())) || (map.get("off_time") != null && !map.get("off_time").equals(data.getOff_time())) || (map.get("l_mode") != null && !map.get("l_mode").equals(data.getL_mode())) || (map.get("lp_max") != null && !map.get("lp_max").equals(data.getLp_max())) || (map.get("mode") != null && !map.get("mode").equals(data.getMode())) || (map.get("lppf") != null && !map.get("lppf").equals(data.getLppf())) || (map.get("di_temp") != null && !map.get("di_temp").equals(data.getDi_temp())) || (map.get("st_temp") != null && !map.get("st_temp").equals(data.getSt_temp())) || (map.get("sun_time") != null && !map.get("sun_time").equals(data.getSun_time()))) {
                            // This arms the subscription handler in onResume as the request is
                            // sent. The dialog stays on its countdown until a reply arrives.
                            isSave = true;
                            LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    // Only an error result is handled here; on success the dialog
                                    // stays until the subscription reply settles the save.
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        } else {
                            // Nothing changed and no name was entered, so no request is sent;
                            // success is shown and the screen closes after 2 seconds.
                            loaddingDialog.stopCountDown(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    finish();
                                }
                            }, 2000);
                        }
                    } else {
                        // No request is sent while the device is reported disconnected.
                        ToastUtil.showShort(this, "Disconnected");
                    }
                }
                break;
        }
    }

    /**
     * Reads the current labels back into map, scaling power and temperatures to tenths to match
     * the record's fields.
     */
    private void setMapData() {
        map.put("mac", data.getMac());
        map.put("func", "set_tentx_general");
        // Platform tag made from the Android release, brand, model and the app's version name,
        // joined with underscores.
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("groupKey", data.getGroupKey());
        map.put("direct", "3");
        // An empty edit field sends no name, which the save branches use to tell whether only a
        // rename was made.
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        }
        map.put("on_time", btn_on.getText().toString());
        map.put("off_time", btn_off.getText().toString());
        map.put("l_mode", tv_type.getText().toString().trim());
        // The label is in whole units, so "65" is sent as "650". HID progress 49 shows "0" and so
        // sends "0".
        map.put("lp_max", String.valueOf(Integer.parseInt(tv_power.getText().toString()) * 10));
        // mode is only put when a radio button is checked; otherwise any value left in map from an
        // earlier save stays.
        switch (rg_light.getCheckedRadioButtonId()) {
            case R.id.rb_power:
                map.put("mode", "MANUAL");
                break;
            case R.id.rb_auto:
                map.put("mode", "AUTO");
                break;
        }
        // Sends the label text, which the auto listener keeps as a whole number.
        map.put("lppf", tv_auto.getText().toString());
        switch (unit) {
            case "F":
                // Example: a label of 75 sends "750".
                map.put("di_temp", String.valueOf(Integer.parseInt(tv_start_number.getText().toString()) * 10));
                map.put("st_temp", String.valueOf(Integer.parseInt(tv_turn_number.getText().toString()) * 10));
                break;
            case "C":
                // Celsius labels are converted back to Fahrenheit tenths and rounded. For example,
                // if CToF gives "75.2", 752 is sent. A label still showing the stored value sends
                // the stored value, since whole degrees Celsius do not round-trip.
                map.put("di_temp", tv_start_number.getText().toString().equals(ToolUtils.FToC(Integer.parseInt(data.getDi_temp()) / 10)) ? data.getDi_temp() : String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_start_number.getText().toString())) * 10)));
                map.put("st_temp", tv_turn_number.getText().toString().equals(ToolUtils.FToC(Integer.parseInt(data.getSt_temp()) / 10)) ? data.getSt_temp() : String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_turn_number.getText().toString())) * 10)));
                break;
        }
        // Simulation minutes are sent as the label shows them.
        map.put("sun_time", tv_simulation_number.getText().toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the subscribe in onResume. A reply arriving while the screen is paused is
        // not received, so a pending save is never settled by it.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
