/*
 * Shows one greenhouse light's settings, taken from a serialized bean in the starting Intent, lets
 * the user edit them through three popup windows and a list adapter of schedule rows, and sends
 * the result for saving. onCreate reads the extras and then must run initView, initPopu,
 * initAdapter, initData and initClick in that order, because each step uses views or objects that
 * the earlier ones create. Device values arrive as strings in tenths: initData divides them by 10
 * for display, and setMapData reads the widgets back and multiplies by 10 again. Saving sets
 * isSave and posts the map through LambdaUtils. A device reply then arrives through the
 * subscription that onResume opens and onPause cancels, and it decides whether the page closes.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.greenhouse.GreenHouseLightAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.PromptDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightLightOnOrOffPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightModePopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightSettingPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.seekbar.CircularSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Green house light editing page
 */
public class GreenHouseLightActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Used only as a back button and as the anchor view that every popup window is shown against,
     * at the bottom centre of the screen.
     */
    private ImageButton ib_back;
    private TextView tv_name;
    /**
     * Hidden until the edit button swaps it in for tv_name; setMapData sends its text as the name
     * whenever it is non-empty.
     */
    private EditText et_name;
    private ImageButton ib_edit;
    private TextView tv_number;
    private LinearLayout ll_type;
    /**
     * Holds "HID" or "LED"; onClick and setMapData read this text as the current light type.
     */
    private TextView tv_type;
    private LinearLayout ll_schedule;
    /**
     * Holds "Single" or "Mult-schedule"; the radio listener and setMapData treat this text as the
     * current schedule mode instead of keeping a separate field.
     */
    private TextView tv_schedule;
    private LinearLayout ll_light_on_off;
    private Button btn_on;
    private Button btn_off;
    private RadioGroup rg_light;
    private RadioButton rb_power;
    private RadioButton rb_auto;

    /**
     * Shows the adapter's schedule rows and is visible only in Mult-schedule mode, while
     * ll_light_on_off and the power or auto panels serve Single mode.
     */
    private RecyclerView recycler_mult;
    private ConstraintLayout cl_power;
    private ConstraintLayout cl_auto;
    private CircularSeekBar sb_power;
    /**
     * Shown power value in whole percent; setMapData reads this label, not the seek bar, so the
     * label is the value that is saved.
     */
    private TextView tv_power;
    private ImageButton ib_reduce_power;
    private ImageButton ib_add_power;
    private CircularSeekBar sb_auto;
    /**
     * Mirror of sb_auto as an integer; setMapData sends this text as lppf.
     */
    private TextView tv_auto;
    private ImageButton ib_reduce_auto;
    private ImageButton ib_add_auto;
    private LinearLayout ll_start_dimming;
    private TextView tv_start_number;
    private TextView tv_start_unit;
    private LinearLayout ll_turn_off;
    private TextView tv_turn_number;
    private TextView tv_turn_unit;
    private LinearLayout ll_dimming_range;
    /**
     * Shows either a number or "OFF"; every parse of its text first checks for "OFF" so
     * Integer.parseInt only sees digits.
     */
    private Button btn_range_min;
    private Button btn_range_max;
    private LinearLayout ll_simulation;
    private TextView tv_simulation_number;
    /**
     * Visible only when the isController extra is true; it stays INVISIBLE otherwise, so the page
     * still takes up the same layout space.
     */
    private Button btn_save;

    /**
     * Shared number or list picker; its callbacks tell which field was edited by the title string
     * given to setData, so titles passed in and titles matched in the callbacks must stay
     * identical.
     */
    private HydroDeviceLightSettingPopuWindow hydroDeviceLightSettingPopuWindow;
    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;
    /**
     * Time picker used both for the Single on/off buttons and for the on/off times of individual
     * schedule rows.
     */
    private HydroDeviceLightLightOnOrOffPopuWindow hydroDeviceLightLightOnOrOffPopuWindow;

    private GreenHouseLightAdapter greenHouseLightAdapter;

    /**
     * Bean passed in by the caller; it supplies the initial widget values and the mac and groupKey
     * that identify the device in the subscription and the save request.
     */
    private GreenHouseDeviceJsonBean data;
    private String number;
    /**
     * In demo mode no subscription is opened and pressing save just closes the page without
     * sending anything.
     */
    private boolean isDemo;
    private boolean isController;
    /**
     * Defaults to true when the extra is absent; when false, save shows a "Disconnected" toast and
     * sends nothing.
     */
    private boolean isConnect;
    /**
     * When true, picking the Auto radio button shows a two-second "No Light Sensor!" prompt, but
     * the selection is kept.
     */
    private boolean isNoLight;
    /**
     * "C" or "F" controls how temperatures are shown and converted; any other value leaves the
     * temperature labels unset and the temperature keys out of the saved map.
     */
    private String unit;
    private LoaddingDialog loaddingDialog;
    /**
     * True only between sending a save request and receiving its first device reply, or until the
     * request reports a Lambda error.
     */
    private boolean isSave=false;
    /**
     * Tracks whether the power seek bar is on the HID scale, where the lowest position is shown as
     * 0.
     */
    private boolean isHid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_light);
        //得到页面跳转携带的数据
        Intent intent = getIntent();
        data = (GreenHouseDeviceJsonBean) intent.getSerializableExtra("data");
        number = intent.getStringExtra("number");
        unit = intent.getStringExtra("unit");
        isDemo = intent.getBooleanExtra("isDemo", false);
        isController=intent.getBooleanExtra("isController",false);
        isConnect=intent.getBooleanExtra("isConnect",true);
        isNoLight = intent.getBooleanExtra("isNoLight", false);
        // initView must run first because initAdapter and initData use the views it finds, and
        // initClick comes last so that the setProgress calls in initData do not fire the seek bar
        // listeners.
        initView();
        initPopu();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Device replies are acted on only after a save request has been sent.
                    // isSave is cleared first, so one save handles exactly one reply and later
                    // replies are ignored.
                    if (isSave) {
                        isSave = false;
                        // The dialog calls and finish are posted to the UI thread whatever thread
                        // delivers the reply.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success: the dialog shows the success
                                // state for two seconds and then the page closes; any other reply
                                // shows failure and leaves the page open so the user can change
                                // values and save again.
                                if (response.getData().getTReply().equals("1")) {
                                    loaddingDialog.stopCountDown(true);
                                    // A Handler built here is bound to the UI thread's looper, so
                                    // the delayed dismiss and finish also run on the UI thread
                                    // after the two-second pause.
                                    Handler mHandler = new Handler();
                                    mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                } else {
                                    loaddingDialog.stopCountDown(false);
                                    Handler mHandler = new Handler();
                                    mHandler.postDelayed(new Runnable() {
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
                    // Subscription errors are only logged; an open loading dialog is left to its
                    // own countdown.
                    LogUtil.e(e.toString());
                }
            });
        }
    }


    /**
     * 初始化popu
     */
    private void initPopu() {
        // The three popups are created once and reused for every field they edit; each setData
        // call reconfigures them before they are shown.
        hydroDeviceLightModePopuWindow = new HydroDeviceLightModePopuWindow(this);
        hydroDeviceLightLightOnOrOffPopuWindow = new HydroDeviceLightLightOnOrOffPopuWindow(this);
        hydroDeviceLightSettingPopuWindow = new HydroDeviceLightSettingPopuWindow(this);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // The adapter starts empty; initData fills it with the bean's schedule rows.
        greenHouseLightAdapter = new GreenHouseLightAdapter(this);
        recycler_mult.setLayoutManager(new LinearLayoutManager(this));
        recycler_mult.setAdapter(greenHouseLightAdapter);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        ll_type = findViewById(R.id.ll_type);
        tv_type = findViewById(R.id.tv_type);
        ll_schedule = findViewById(R.id.ll_schedule);
        tv_schedule = findViewById(R.id.tv_schedule);
        ll_light_on_off = findViewById(R.id.ll_light_on_off);
        btn_on = findViewById(R.id.btn_on);
        btn_off = findViewById(R.id.btn_off);
        rg_light = findViewById(R.id.rg_light);
        rb_power = findViewById(R.id.rb_power);
        rb_auto = findViewById(R.id.rb_auto);
        recycler_mult = findViewById(R.id.recycler_mult);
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
        ll_dimming_range = findViewById(R.id.ll_dimming_range);
        btn_range_min = findViewById(R.id.btn_range_min);
        btn_range_max = findViewById(R.id.btn_range_max);
        ll_simulation = findViewById(R.id.ll_simulation);
        tv_simulation_number = findViewById(R.id.tv_simulation_number);
        btn_save = findViewById(R.id.btn_save);
        // Created here so that both the save button and the subscription reply share the same
        // dialog.
        loaddingDialog=new LoaddingDialog(this);
    }

    /**
     * 初始化数据
     */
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
        // The adapter holds the schedule list from here on; row edits change this list and
        // setMapData sends it back as l_multiple.
        greenHouseLightAdapter.setData(data.getL_multiple());
        // l_run_mode "0" selects Single and "1" selects Mult-schedule; any other value leaves the
        // layout's default visibilities and the schedule label unset.
        switch (data.getL_run_mode()) {
            case "0":
                tv_schedule.setText("Single");
                ll_light_on_off.setVisibility(View.VISIBLE);
                recycler_mult.setVisibility(View.GONE);
                // When Lp is the string "65535", the power radio is forced on, Auto is disabled
                // and the Mode value is ignored.
                if (data.getLp().equals("65535")) {
                    rb_power.setChecked(true);
                    rb_auto.setEnabled(false);
                    rb_auto.setEnabled(false);
                    cl_power.setVisibility(View.VISIBLE);
                    cl_auto.setVisibility(View.GONE);
                } else {
                    // A Mode other than "MANUAL" or "AUTO" leaves both radio buttons unchecked and
                    // both panels at their layout defaults.
                    switch (data.getMode()) {
                        case "MANUAL":
                            rb_power.setChecked(true);
                            cl_power.setVisibility(View.VISIBLE);
                            cl_auto.setVisibility(View.GONE);
                            ll_dimming_range.setVisibility(View.GONE);
                            break;
                        case "AUTO":
                            rb_auto.setChecked(true);
                            cl_power.setVisibility(View.GONE);
                            cl_auto.setVisibility(View.VISIBLE);
                            ll_dimming_range.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
            // In Mult-schedule mode the per-row values are edited in the list, so the single power
            // and auto panels and the on/off buttons are hidden.
            case "1":
                tv_schedule.setText("Mult-schedule");
                cl_auto.setVisibility(View.GONE);
                cl_power.setVisibility(View.GONE);
                ll_light_on_off.setVisibility(View.GONE);
                recycler_mult.setVisibility(View.VISIBLE);
                switch (data.getMode()) {
                    case "MANUAL":
                        rb_power.setChecked(true);
                        ll_dimming_range.setVisibility(View.GONE);
                        // The adapter is given a mode twice in initData: POWER or AUTO here, then
                        // HID or LED in the light type switch below.
                        greenHouseLightAdapter.setMode("POWER");
                        break;
                    case "AUTO":
                        rb_auto.setChecked(true);
                        ll_dimming_range.setVisibility(View.VISIBLE);
                        greenHouseLightAdapter.setMode("AUTO");
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // HID uses a power scale of 49 to 120 and LED a scale of 0 to 100; an unknown type keeps
        // the seek bar's existing scale and the layout's range button text.
        switch (data.getL_mode()) {
            case "HID":
                isHid =true;
                sb_power.setMax(120);
                sb_power.setMin(49);
                // Float division of the tenths value: Lp_max "800" gives 80.0, while "0" gives 0
                // and falls back to 49, the HID off position.
                sb_power.setProgress(Float.parseFloat(data.getLp_max())/10!=0?
                        Float.parseFloat(data.getLp_max())/10:49);
                // Integer division drops the tenths digit: "450" gives 45, which is below 50 and
                // is shown as "OFF", while "600" is shown as "60".
                if(Integer.parseInt(data.getDi_range_min())/10<50){
                    btn_range_min.setText("OFF");
                }else {
                    btn_range_min.setText(String.valueOf(Integer.parseInt(data.getDi_range_min())/10));
                }
                // An HID maximum below 50 is raised to 50 for display, e.g. "300" shows as "50".
                if(Integer.parseInt(data.getDi_range_max())/10<50){
                    btn_range_max.setText("50");
                }else {
                    btn_range_max.setText(String.valueOf(Integer.parseInt(data.getDi_range_max())/10));
                }
                greenHouseLightAdapter.setMode("HID");
                break;
            case "LED":
                isHid =false;
                sb_power.setMax(100);
                sb_power.setMin(0);
                sb_power.setProgress(Float.parseFloat(data.getLp_max())/10);
                // For LED the minimum is capped at 99 and the maximum at 100, e.g. a stored "1200"
                // maximum gives 120 and shows as "100".
                if(Integer.parseInt(data.getDi_range_min())/10>99){
                    btn_range_min.setText("99");
                }else {
                    btn_range_min.setText(String.valueOf(Integer.parseInt(data.getDi_range_min())/10));
                }
                if(Integer.parseInt(data.getDi_range_max())/10>100){
                    btn_range_max.setText("100");
                }else {
                    btn_range_max.setText(String.valueOf(Integer.parseInt(data.getDi_range_max())/10));
                }
                greenHouseLightAdapter.setMode("LED");
                break;
            default:
                break;
        }
        // The label is set directly because the seek bar listener is not attached yet; with HID
        // and Lp_max "0" it reads 0 while the bar sits at 49, which matches the off label the
        // listener gives to 49.
        tv_power.setText(String.valueOf(Integer.parseInt(data.getLp_max())/10));
        tv_type.setText(data.getL_mode());

        // The && chain reads the light_1_mode extra only when position is 2; when that light and
        // this one are both AUTO, nearly every control and the schedule rows are disabled.
        if (data.getPosition()==2&&getIntent().getStringExtra("light_1_mode").equals("AUTO")
                &&data.getMode().equals("AUTO")){
            ll_type.setEnabled(false);
            btn_on.setEnabled(false);
            btn_off.setEnabled(false);
            sb_auto.setEnabled(false);
            ib_reduce_auto.setEnabled(false);
            ib_add_auto.setEnabled(false);
            ll_start_dimming.setEnabled(false);
            ll_turn_off.setEnabled(false);
            btn_range_min.setEnabled(false);
            btn_range_max.setEnabled(false);
            ll_simulation.setEnabled(false);
            ll_schedule.setEnabled(false);
            greenHouseLightAdapter.setEnabled(false);
        }

        // Lppf is stored unscaled, unlike the tenths values, so it goes to the seek bar and label
        // as is.
        sb_auto.setProgress(Integer.parseInt(data.getLppf()));
        tv_auto.setText(data.getLppf());
        // Stored temperatures are Fahrenheit tenths: di_temp "950" becomes 95 °F, and for "C" it
        // is converted with ToolUtils.FToC; integer division means "955" also becomes 95.
        switch (unit) {
            case "C":
                tv_start_unit.setText("℃");
                tv_turn_unit.setText("℃");
                tv_start_number.setText(ToolUtils.FToC(Integer.parseInt(data.getDi_temp()) / 10));
                tv_turn_number.setText(ToolUtils.FToC(Integer.parseInt(data.getSt_temp()) / 10));
                break;
            case "F":
                tv_start_unit.setText("℉");
                tv_turn_unit.setText("℉");
                tv_start_number.setText(String.valueOf(Integer.parseInt(data.getDi_temp()) / 10));
                tv_turn_number.setText(String.valueOf(Integer.parseInt(data.getSt_temp()) / 10));
                break;
            default:
                break;
        }
        // Sun time is shown exactly as stored, and setMapData sends this label back unchanged.
        tv_simulation_number.setText(data.getSun_time());
    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        // Plain taps all go through onClick; the radio group, seek bars, popups and adapter get
        // their own listeners below.
        ib_back.setOnClickListener(this);
        ib_edit.setOnClickListener(this);
        ib_reduce_power.setOnClickListener(this);
        ib_add_power.setOnClickListener(this);
        ib_reduce_auto.setOnClickListener(this);
        ib_add_auto.setOnClickListener(this);
        ll_type.setOnClickListener(this);
        ll_schedule.setOnClickListener(this);
        btn_on.setOnClickListener(this);
        btn_off.setOnClickListener(this);
        ll_start_dimming.setOnClickListener(this);
        ll_turn_off.setOnClickListener(this);
        btn_range_min.setOnClickListener(this);
        btn_range_max.setOnClickListener(this);
        ll_simulation.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        rg_light.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching radio buttons re-lays out the panels from the schedule label, so the
                // same handler works for Single and Mult-schedule.
                switch (checkedId) {
                    case R.id.rb_power:
                        if (tv_schedule.getText().toString().equals("Single")) {
                            recycler_mult.setVisibility(View.GONE);
                            cl_power.setVisibility(View.VISIBLE);
                            cl_auto.setVisibility(View.GONE);
                            ll_dimming_range.setVisibility(View.GONE);
                        } else {
                            cl_power.setVisibility(View.GONE);
                            cl_auto.setVisibility(View.GONE);
                            ll_dimming_range.setVisibility(View.GONE);
                            recycler_mult.setVisibility(View.VISIBLE);
                            greenHouseLightAdapter.setMode("POWER");
                        }
                        // Re-enables the controls the position-2 lock may have turned off; the
                        // auto seek bar, its step buttons and the dimming range buttons are not
                        // touched here and keep their current enabled state.
                        ll_start_dimming.setEnabled(true);
                        ll_turn_off.setEnabled(true);
                        ll_simulation.setEnabled(true);
                        ll_type.setEnabled(true);
                        btn_on.setEnabled(true);
                        btn_off.setEnabled(true);
                        ll_schedule.setEnabled(true);
                        greenHouseLightAdapter.setEnabled(true);
                        break;
                    case R.id.rb_auto:
                        if (tv_schedule.getText().toString().equals("Single")) {
                            recycler_mult.setVisibility(View.GONE);
                            cl_power.setVisibility(View.GONE);
                            cl_auto.setVisibility(View.VISIBLE);
                            ll_dimming_range.setVisibility(View.VISIBLE);
                        } else {
                            cl_power.setVisibility(View.GONE);
                            cl_auto.setVisibility(View.GONE);
                            ll_dimming_range.setVisibility(View.VISIBLE);
                            recycler_mult.setVisibility(View.VISIBLE);
                            greenHouseLightAdapter.setMode("AUTO");
                        }
                        // Unlike initData, this lock check ignores this light's saved mode, since
                        // choosing Auto now makes the light AUTO; it applies whenever the light is
                        // at position 2 and light_1_mode is "AUTO".
                        if (data.getPosition()==2&&getIntent().getStringExtra("light_1_mode").equals("AUTO")){
                            ll_type.setEnabled(false);
                            btn_on.setEnabled(false);
                            btn_off.setEnabled(false);
                            sb_auto.setEnabled(false);
                            ib_reduce_auto.setEnabled(false);
                            ib_add_auto.setEnabled(false);
                            ll_start_dimming.setEnabled(false);
                            ll_turn_off.setEnabled(false);
                            btn_range_min.setEnabled(false);
                            btn_range_max.setEnabled(false);
                            ll_simulation.setEnabled(false);
                            ll_schedule.setEnabled(false);
                            greenHouseLightAdapter.setEnabled(false);
                        }
                        // The prompt is closed after two seconds by a Handler on the UI thread;
                        // nothing else about the Auto choice is undone.
                        if(isNoLight){
                            PromptDialog promptDialog = new PromptDialog(GreenHouseLightActivity.this, "No Light Sensor!");
                            promptDialog.showDialog();
                            Handler mHandler = new Handler();
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    promptDialog.closeDialog();
                                }
                            }, 2000);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        sb_power.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {
            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                if(isHid){
                    // The float progress is cut to an int before it is compared with 49 and shown.
                    int power=(int)progress;
                    // HID minimum position stands for "off"
                    if(power==49){
                        tv_power.setText("0");
                    }else {
                        tv_power.setText(String.valueOf(power));
                    }
                }else {
                    // LED progress is shown as its truncated integer with no special off value.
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
                // Auto progress is shown truncated to an int, and this label, not the seek bar, is
                // what gets saved.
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
            public void onRadioGroupClick(int radio, String mode) {
                // The same popup serves the light type and the schedule setting; mode tells which,
                // so rb_hid means Mult-schedule and rb_led means Single when mode is "Schedule
                // Setting".
                switch (radio) {
                    case R.id.rb_hid:
                        if (mode.equals("Schedule Setting")) {
                            tv_schedule.setText("Mult-schedule");
                            cl_auto.setVisibility(View.GONE);
                            cl_power.setVisibility(View.GONE);
                            ll_light_on_off.setVisibility(View.GONE);
                            recycler_mult.setVisibility(View.VISIBLE);
                        } else {
                            // Switching to HID rescales the bar to 49 to 120 and moves range
                            // values into the HID range: a numeric minimum such as 30 becomes
                            // "OFF".
                            isHid =true;
                            tv_type.setText("HID");
                            sb_power.setMax(120);
                            sb_power.setMin(49);
                            if(!btn_range_min.getText().toString().trim().equals("OFF")&&Integer.parseInt(btn_range_min.getText().toString().trim())<50){
                                btn_range_min.setText("OFF");
                            }
                            // The maximum button always holds digits, so it is parsed without an
                            // "OFF" check; e.g. 40 becomes 50.
                            if(Integer.parseInt(btn_range_max.getText().toString().trim())<50){
                                btn_range_max.setText("50");
                            }
                            greenHouseLightAdapter.setMode("HID");
                        }
                        hydroDeviceLightModePopuWindow.dismiss();
                        break;
                    case R.id.rb_led:
                        if (mode.equals("Schedule Setting")) {
                            // Returning to Single restores the on/off buttons and shows the power
                            // or auto panel that matches the checked radio button.
                            tv_schedule.setText("Single");
                            cl_auto.setVisibility(View.GONE);
                            cl_power.setVisibility(View.GONE);
                            ll_light_on_off.setVisibility(View.VISIBLE);
                            recycler_mult.setVisibility(View.GONE);
                            switch (rg_light.getCheckedRadioButtonId()) {
                                case R.id.rb_auto:
                                    cl_auto.setVisibility(View.VISIBLE);
                                    cl_power.setVisibility(View.GONE);
                                    break;
                                case R.id.rb_power:
                                    cl_auto.setVisibility(View.GONE);
                                    cl_power.setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Switching to LED rescales the bar to 0 to 100; a label of "0", the
                            // HID off state, also moves the bar to 0 so the bar and label agree.
                            isHid =false;
                            tv_type.setText("LED");
                            sb_power.setMax(100);
                            sb_power.setMin(0);
                            if(tv_power.getText().toString().equals("0")){
                                sb_power.setProgress(0);
                            }
                            // Range values above the LED limits are pulled in, e.g. an HID maximum
                            // of 120 becomes 100 and a minimum of 110 becomes 99.
                            if(!btn_range_min.getText().toString().trim().equals("OFF")&&Integer.parseInt(btn_range_min.getText().toString().trim())>99){
                                btn_range_min.setText("99");
                            }
                            if(Integer.parseInt(btn_range_max.getText().toString().trim())>100){
                                btn_range_max.setText("100");
                            }
                            greenHouseLightAdapter.setMode("LED");
                        }

                        hydroDeviceLightModePopuWindow.dismiss();

                        break;
                    default:
                        break;
                }
            }
        });
        hydroDeviceLightLightOnOrOffPopuWindow.setOnButtonClickListener(new HydroDeviceLightLightOnOrOffPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, String time, int position) {
                // The title given to setData in onClick decides which button receives the picked
                // time, and setMapData later reads the buttons' text as on_time and off_time.
                switch (title) {
                    case "Light On":
                        btn_on.setText(time);
                        break;
                    case "Light Off":
                        btn_off.setText(time);
                        break;
                    default:
                        break;
                }
            }
        });
        hydroDeviceLightSettingPopuWindow.setOnButtonClickListener(new HydroDeviceLightSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, String time) {
                // Each title matches one setData call in onClick; the picked value is written into
                // the label or button that setMapData reads later.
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
                    case "Dimming Range max":
                        btn_range_max.setText(time);
                        break;
                    case "Dimming Range min":
                        btn_range_min.setText(time);
                        break;
                    default:
                        break;
                }
            }
        });
        hydroDeviceLightLightOnOrOffPopuWindow.setOnLightScheduleClickListener(new HydroDeviceLightLightOnOrOffPopuWindow.OnLightScheduleClickListener() {
            @Override
            public void onLightScheduleClick(String title, String data, int position, List<GreenHouseDeviceJsonBean.LMultipleDTO> dataList) {
                switch (title) {
                    case "ON At":
                        dataList.get(position).setOn_timeX(data);

                        break;
                    case "OFF At":
                        dataList.get(position).setOff_timeX(data);

                        break;
                    default:
                        break;
                }
                greenHouseLightAdapter.setData(dataList);
            }
        });

        hydroDeviceLightSettingPopuWindow.setOnLightScheduleClickListener(new HydroDeviceLightSettingPopuWindow.OnLightScheduleClickListener() {
            @Override
            public void onLightScheduleClick(String title, String data, int position, List<GreenHouseDeviceJsonBean.LMultipleDTO> dataList, String mode) {
                switch (title) {
                    case "Power(%)":
                        // Appending "0" turns whole percent into tenths as text, e.g. "80" becomes
                        // "800"; the value goes to the LED or HID field of the row depending on
                        // the mode passed in.
                        if(mode.equals("LED")){
                            dataList.get(position).setLed_power(data+"0");
                        }else if(mode.equals("HID")){
                            dataList.get(position).setHid_power(data+"0");
                        }
                        greenHouseLightAdapter.setData(dataList);
                        break;
                    case "Auto(PPFD)":
                        // PPFD values are stored unscaled, so no digit is appended here.
                        dataList.get(position).setPpfd(data);
                        greenHouseLightAdapter.setData(dataList);
                        break;
                    default:
                        break;
                }
            }
        });
        greenHouseLightAdapter.setOnItemClickListener(new GreenHouseLightAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String mode, String name, String data) {
                // Each button in a row opens the matching popup, passing the row's value, its
                // position and the adapter's list so that the popup callback can edit that row.
                switch (view.getId()) {
                    case R.id.btn_auto:
                        // Passes 10, 2000 and 10 as the numeric arguments for the PPFD picker.
                        hydroDeviceLightSettingPopuWindow.setData("Auto(PPFD)", data, "", 10, 2000, 10, greenHouseLightAdapter.getData(), position);
                        hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_on_at:
                        hydroDeviceLightLightOnOrOffPopuWindow.setData("ON At", getString(R.string.on_at), data, greenHouseLightAdapter.getData(), position);
                        hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_off_at:
                        hydroDeviceLightLightOnOrOffPopuWindow.setData("OFF At", getString(R.string.off_at), data, greenHouseLightAdapter.getData(), position);
                        hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        break;
                    case R.id.btn_power:
                        // The power choices start with "OFF", followed by 50 to 120 for HID or 1
                        // to 100 for any other mode.
                        ArrayList<String> list = new ArrayList<>();
                        list.add("OFF");
                        if (mode.equals("HID")){
                            for (int i = 50; i <= 120; i++) {
                                list.add(i+"");
                            }
                            hydroDeviceLightSettingPopuWindow.setData("Power(%)", data, "", list, greenHouseLightAdapter.getData(), mode, position);
                            hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                        }else {
                            for (int i = 1; i <= 100; i++) {
                                list.add(i+"");
                            }
                            hydroDeviceLightSettingPopuWindow.setData("Power(%)", data, "", list, greenHouseLightAdapter.getData(), mode, position);
                            hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All popups are shown against ib_back at the bottom centre, after setData has loaded the
        // current value from the widget being edited.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_edit:
                // Only swaps visibility; the edited name takes effect through setMapData at save
                // time.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
                break;
            case R.id.ll_type:
                hydroDeviceLightModePopuWindow.setData(tv_type.getText().toString());
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_schedule:
                hydroDeviceLightModePopuWindow.setGcsLightScheduleData(tv_schedule.getText().toString());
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
                // Steps power by one and stops at the bar's min and max, which depend on whether
                // HID or LED is active.
                sb_power.setProgress(sb_power.getProgress() > sb_power.getMin() ? sb_power.getProgress() - 1 : sb_power.getProgress());
                break;
            case R.id.ib_add_power:
                sb_power.setProgress(sb_power.getProgress() < sb_power.getMax() ? sb_power.getProgress() + 1 : sb_power.getProgress());
                break;
            case R.id.ib_reduce_auto:
                // Steps PPFD by ten, and only when the value is not already at the bound.
                sb_auto.setProgress(sb_auto.getProgress() > sb_auto.getMin() ? sb_auto.getProgress() - 10 : sb_auto.getProgress());
                break;
            case R.id.ib_add_auto:
                sb_auto.setProgress(sb_auto.getProgress() < sb_auto.getMax() ? sb_auto.getProgress() + 10 : sb_auto.getProgress());
                break;
            case R.id.ll_start_dimming:
                // The start dimming range runs from 10 °C up to 3 degrees below the turn-off
                // value, or from 50 °F up to 5 degrees below it; e.g. a turn-off of 40 °C allows
                // 10 to 37.
                switch (unit) {
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming"
                                , tv_start_number.getText().toString()
                                , "℃"
                                , 10
                                , Integer.parseInt(tv_turn_number.getText().toString()) - 3
                                , 1
                        );
                        break;
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming"
                                , tv_start_number.getText().toString()
                                , "℉"
                                , 50
                                , Integer.parseInt(tv_turn_number.getText().toString()) - 5
                                , 1
                        );
                        break;
                    default:
                        break;

                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_turn_off:
                // Mirror of start dimming: turn-off runs from 3 °C above the start value to 48, or
                // from 5 °F above it to 120; e.g. a start of 95 °F allows 100 to 120.
                switch (unit) {
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast"
                                , tv_turn_number.getText().toString()
                                , "℃"
                                , Integer.parseInt(tv_start_number.getText().toString()) + 3
                                , 48
                                , 1
                        );
                        break;
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast"
                                , tv_turn_number.getText().toString()
                                , "℉"
                                , Integer.parseInt(tv_start_number.getText().toString()) + 5
                                , 120
                                , 1
                        );
                        break;
                    default:
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_range_min:
                // The minimum list is "OFF" at index 0 followed by values below the current
                // maximum: HID with a maximum of 80 offers OFF and 50 to 79, LED with 60 offers
                // OFF and 1 to 59.
                if (tv_type.getText().toString().trim().equals("HID")) {
                    ArrayList<String> minList_hid = new ArrayList<>();
                    for (int i = 50; i < Integer.parseInt(btn_range_max.getText().toString().trim()); i++) {
                        minList_hid.add(i + "");
                    }
                    minList_hid.add(0, "OFF");
                    hydroDeviceLightSettingPopuWindow.setData("Dimming Range min"
                            , btn_range_min.getText().toString()
                            , "%"
                            , minList_hid
                    );
                } else if (tv_type.getText().toString().trim().equals("LED")) {
                    ArrayList<String> minList_led = new ArrayList<>();
                    for (int i = 1; i < Integer.parseInt(btn_range_max.getText().toString().trim()); i++) {
                        minList_led.add(i + "");
                    }
                    minList_led.add(0, "OFF");
                    hydroDeviceLightSettingPopuWindow.setData("Dimming Range min"
                            , btn_range_min.getText().toString()
                            , "%"
                            , minList_led
                    );
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_range_max:
                // The maximum list starts one above the current minimum, or at 50 for HID and 1
                // for LED when the minimum is "OFF"; e.g. HID with a minimum of 60 offers 61 to
                // 120.
                if (tv_type.getText().toString().trim().equals("HID")) {
                    ArrayList<String> maxList_hid = new ArrayList<>();
                    int hidStart=50;
                    if(!btn_range_min.getText().toString().trim().equals("OFF")){
                        hidStart=Integer.parseInt(btn_range_min.getText().toString().trim())+1;
                    }
                    for (int i = hidStart; i <= 120; i++) {
                        maxList_hid.add(i + "");
                    }
                    hydroDeviceLightSettingPopuWindow.setData("Dimming Range max"
                            , btn_range_max.getText().toString()
                            , "%"
                            , maxList_hid
                    );
                } else if (tv_type.getText().toString().trim().equals("LED")) {
                    ArrayList<String> maxList_led = new ArrayList<>();
                    int ledStart=1;
                    if(!btn_range_min.getText().toString().trim().equals("OFF")){
                        ledStart=1+Integer.parseInt(btn_range_min.getText().toString().trim());
                    }
                    for (int i =ledStart; i <= 100; i++) {
                        maxList_led.add(i + "");
                    }
                    hydroDeviceLightSettingPopuWindow.setData("Dimming Range max"
                            , btn_range_max.getText().toString()
                            , "%"
                            , maxList_led
                    );
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_simulation:

                // Sun simulation time is picked in minutes with 0, 30 and 5 as the numeric
                // arguments.
                hydroDeviceLightSettingPopuWindow.setData("Simulation"
                        , tv_simulation_number.getText().toString()
                        , "min"
                        , 0
                        , 30
                        , 5
                );
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_save:
                // Demo pages close without sending and disconnected pages stop at a toast; both
                // return before the loading dialog is started.
                if(isDemo){
                    finish();
                    return;
                }
                if(!isConnect){
                    ToastUtil.showShort(this,"Disconnected");
                    return;
                }
                // The countdown starts before the overlap check so that the same dialog can show
                // the conflict message.
                loaddingDialog.startCountDown();
                // When enabled schedule rows clash, the message is shown for two seconds and no
                // request is sent, so isSave stays false.
                if (checkScheduleTime(greenHouseLightAdapter.getData())) {
                    loaddingDialog.stopCountDown("In Mult Schedule mode,\nthere are repeated time intervals");
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loaddingDialog.dismiss();
                        }
                    }, 2000);
                }else {
                    HashMap<String, Object> map = setMapData();
                    // isSave becomes true as the request is sent. The actual outcome arrives later
                    // through the subscription started in onResume.
                    isSave = true;
                    // onResult only handles results starting with "LambdaUtilsError:"; any other
                    // result is ignored, because the outcome is taken from the device reply.
                    LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            if (result.startsWith("LambdaUtilsError:")) {
                                // Clearing isSave here stops a later reply from being handled as
                                // the result of a request that failed.
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 将数据整合成map
     */
    private HashMap<String, Object> setMapData() {
        // The map is built from the widgets' current text, not from the bean, except for mac and
        // groupKey, so every change made on the page is included.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", data.getMac());
        map.put("groupKey", data.getGroupKey());
        // An empty edit box, including one that was never opened, falls back to the original name
        // shown in tv_name.
        if(!et_name.getText().toString().equals("")){
            map.put("name", et_name.getText().toString());
        }else {
            map.put("name", tv_name.getText().toString());
        }
        map.put("on_time", btn_on.getText().toString());
        map.put("off_time", btn_off.getText().toString());
        map.put("l_mode", tv_type.getText().toString().trim());
        // Whole percent goes back to tenths, e.g. "80" becomes "800"; an HID bar at its off
        // position shows "0" and so sends "0".
        map.put("lp_max", String.valueOf(Integer.parseInt(tv_power.getText().toString())*10));
        // Schedule text maps back to l_run_mode "1" or "0"; any other text leaves the key out of
        // the map.
        switch (tv_schedule.getText().toString().trim()) {
            case "Mult-schedule":
                map.put("l_run_mode", "1");
                break;
            case "Single":
                map.put("l_run_mode", "0");
                break;
        }
        // With neither radio button checked, no mode key is sent.
        switch (rg_light.getCheckedRadioButtonId()) {
            case R.id.rb_auto:
                map.put("mode", "AUTO");
                break;
            case R.id.rb_power:
                map.put("mode", "MANUAL");
                break;
            default:
                break;
        }

        // Lppf is sent unscaled, as read from the label.
        map.put("lppf", tv_auto.getText().toString());
        switch (unit) {
            // Celsius labels are converted back to Fahrenheit with ToolUtils.CToF, then scaled to
            // tenths and rounded; Fahrenheit labels are multiplied by 10 directly, e.g. 95 becomes
            // "950".
            case "C":
                map.put("di_temp", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_start_number.getText().toString())) * 10)));
                map.put("st_temp", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_turn_number.getText().toString())) * 10)));
                break;
            case "F":
                map.put("di_temp", String.valueOf(Integer.parseInt(tv_start_number.getText().toString()) * 10));
                map.put("st_temp", String.valueOf(Integer.parseInt(tv_turn_number.getText().toString()) * 10));
                break;
            default:
                break;
        }
        map.put("sun_time", tv_simulation_number.getText().toString());
        // "OFF" is sent as "0"; numeric minimums are scaled to tenths like the maximum below, e.g.
        // 60 becomes "600".
        if (btn_range_min.getText().toString().trim().equals("OFF")) {
            map.put("di_range_min", "0");
        } else {
            map.put("di_range_min", String.valueOf(Integer.parseInt(btn_range_min.getText().toString().trim())*10));
        }
        map.put("di_range_max", String.valueOf(Integer.parseInt(btn_range_max.getText().toString().trim())*10));
        // The schedule list itself goes into the map, including any in-place edits made by the
        // popup callbacks.
        map.put("l_multiple", greenHouseLightAdapter.getData());
        return map;
    }

    /**
     * 检查时间冲突
     */
    private boolean checkScheduleTime(List<GreenHouseDeviceJsonBean.LMultipleDTO> dataList) {
        // Returns true only when TimeUtil.hasOverlap finds a clash among enabled rows (Enable
        // "1"); disabled rows are skipped, so a disabled row with a clashing time does not block
        // saving, and a null list returns false.
        boolean isRepeat = false;
        if (dataList != null) {
            ArrayList<TimeUtil.TimeRange> ranges = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getEnable().equals("1")) {
                    ranges.add(new TimeUtil.TimeRange(dataList.get(i).getOn_timeX(), dataList.get(i).getOff_timeX()));
                }
            }
            if (TimeUtil.hasOverlap(ranges)) {
                isRepeat = true;
            }
        }
        return isRepeat;
    }

    @Override
    protected void onPause() {
        // The subscription is cancelled whenever the page leaves the foreground, including in demo
        // mode where none was opened; onResume opens a new one on return.
        super.onPause();
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
