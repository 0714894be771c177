/*
 * Edits one grow light of a tent controller, picked by the "position" and "Mac" intent extras.
 * Each time the screen starts it fetches the device's settings through LambdaUtils, keeps the
 * matching light in data and fills the views from it. The dial, the plus and minus buttons and
 * three popup windows change only the views. On save, setMapData reads the views back into map,
 * which is compared with data to choose how to send the change. When a device reply is needed, the
 * isSave flag links the save click to the subscription opened in onResume and cancelled in
 * onPause; in demo mode no requests are made and save simply closes the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.annotation.SuppressLint;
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
import com.google.gson.Gson;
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

/**
 * Click handling for every button and row goes through the single onClick switch, so a new
 * clickable view needs both a case there and a registration in initClick.
 */
public class TentSpectrumSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back,ib_edit,ib_reduce_power,ib_add_power;
    private TextView tv_name, tv_number, tv_power,tv_type;
    private TextView tv_start_number, tv_start_unit,tv_turn_number,tv_turn_unit,tv_simulation_number;
    private EditText et_name;
    private Button btn_on,btn_off;
    private LinearLayout ll_start_dimming, ll_turn_off, ll_simulation;
    private CircularSeekBar sb_power;
    private Button btn_save;
    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;
    private HydroDeviceLightLightOnOrOffPopuWindow hydroDeviceLightLightOnOrOffPopuWindow;
    private HydroDeviceLightSettingPopuWindow hydroDeviceLightSettingPopuWindow;
    /**
     * isController decides in initData whether the save button is shown; isHid follows the light
     * mode and changes the dial's range and how its value is displayed.
     */
    private boolean isController,isHid;
    private RadioButton rb_power;
    /**
     * The light entry found by getData; it stays null until a fetch succeeds, so initData and the
     * save comparison both need a completed load.
     */
    private TentXJsonBean.BodyDTO.OverrideDevDTO.LightDTO data;
    private LoaddingDialog loaddingDialog;
    /**
     * Defaults to true when the extra is absent, so a caller that omits it is treated as
     * connected.
     */
    private boolean isConnect;
    private ConstraintLayout cl_power;
    private RadioGroup rg_light;
    private String mac;
    private String name, unit;
    private boolean isDemo;
    /**
     * Reused across save clicks and never cleared, so keys put on an earlier save stay in the map
     * for later ones.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private int position;
    /**
     * True only while a save is waiting for a device reply; the subscription callback, the Lambda
     * error path and the no-name direct save all reset it.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_spectrum_setting);
        name = getIntent().getStringExtra("Name");
        unit = getIntent().getStringExtra("unit");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // -1 when the extra is missing, which no fetched light is likely to match, leaving data
        // unset.
        position = getIntent().getIntExtra("position", -1);
        mac = getIntent().getStringExtra("Mac");
        initView();
        initPopu();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The light is refetched each time the screen starts, so edits made elsewhere are reloaded.
        if (!isDemo) {
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The subscription is opened on every resume, as onPause cancels it.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only a reply that follows a sent save is handled. Clearing isSave first
                    // means later replies are ignored until the next save.
                    if (isSave) {
                        // The flag is cleared on the subscription thread before the UI work is
                        // posted, so a second reply that arrives before that work runs is already
                        // ignored.
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success: the dialog shows success, then
                                // after 2 s it is dismissed and the screen closes; any other reply
                                // shows failure and keeps the screen open for another try.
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
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initPopu() {
        hydroDeviceLightModePopuWindow = new HydroDeviceLightModePopuWindow(this);
        hydroDeviceLightLightOnOrOffPopuWindow = new HydroDeviceLightLightOnOrOffPopuWindow(this);
        hydroDeviceLightSettingPopuWindow = new HydroDeviceLightSettingPopuWindow(this);
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        tv_type = findViewById(R.id.tv_type);
        btn_on = findViewById(R.id.btn_on);
        btn_off = findViewById(R.id.btn_off);
        rg_light = findViewById(R.id.rg_light);
        rb_power = findViewById(R.id.rb_power);
        cl_power = findViewById(R.id.cl_power);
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
        // A single dialog instance serves both loading and saving, so getData and the save flow
        // share its state.
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Requires data to be set; it is called from getData only after a matching light is found.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        tv_number.setText(name);
        tv_name.setText(data.getName());
        btn_on.setText(data.getOn_time());
        btn_off.setText(data.getOff_time());
        switch (data.getL_mode()){
            case "HID":
                isHid = true;
                sb_power.setMax(120f);
                sb_power.setMin(49);
                // In HID mode the dial runs from 49 to 120, and a stored lp_max of "0" is placed
                // at the floor of 49, which the progress listener shows as 0. For example, an
                // lp_max of "850" gives a progress of 85.
                sb_power.setProgress(Float.parseFloat(data.getLp_max()) / 10f == 0 ? 49 : Float.parseFloat(data.getLp_max()) / 10f);
                break;
            case "LED":
                isHid = false;
                sb_power.setMax(100f);
                sb_power.setMin(0);
                sb_power.setProgress(Float.parseFloat(data.getLp_max()) / 10f);
                break;
        }
        // Stored values are ten times the displayed ones, so "850" shows as 85; integer division
        // drops any remainder.
        tv_power.setText(String.valueOf((Integer.parseInt(data.getLp_max())/10)));
        tv_type.setText(data.getL_mode());
        // Temperatures are stored as ten times a ℉ value. With "F", a di_temp of "800" shows as
        // 80; with "C", the same ℉ figure is converted by ToolUtils.FToC. Any other unit leaves
        // both numbers and unit labels unset.
        switch (unit) {
            case "F":
                tv_start_unit.setText("℉");
                tv_turn_unit.setText("℉");
                tv_start_number.setText(String.valueOf((Integer.parseInt(data.getDi_temp())/10)));
                tv_turn_number.setText(String.valueOf((Integer.parseInt(data.getSt_temp())/10)));
                break;
            case "C":
                tv_start_unit.setText("℃");
                tv_turn_unit.setText("℃");
                tv_start_number.setText(ToolUtils.FToC(Integer.parseInt(data.getDi_temp())/10));
                tv_turn_number.setText(ToolUtils.FToC(Integer.parseInt(data.getSt_temp())/10));
                break;
        }
        tv_simulation_number.setText(data.getSun_time());
    }

    /**
     * Must run after initPopu, because it attaches listeners to the popup windows that initPopu
     * creates.
     */
    private void initClick() {
        ib_back.setOnClickListener(this);
        ib_edit.setOnClickListener(this);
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
                // In HID mode the dial's lowest value of 49 is displayed as 0, so a saved power of
                // "0" maps to the HID floor and back.
                if (isHid){
                    if ((int)progress == 49){
                        tv_power.setText("0");
                    }else {
                        tv_power.setText(String.valueOf((int)progress));
                    }
                }else {
                    tv_power.setText(String.valueOf((int)progress));
                }
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }
        });
        // Switching mode changes only the dial's range; the stored mode reaches the map through
        // tv_type's text when saving.
        hydroDeviceLightModePopuWindow.setOnRadioGroupCheckListener(new HydroDeviceLightModePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int id, String type) {
                switch (id){
                    case R.id.rb_hid:
                        isHid = true;
                        tv_type.setText("HID");
                        sb_power.setMax(120f);
                        sb_power.setMin(49);
                        hydroDeviceLightModePopuWindow.dismiss();
                        break;
                    case R.id.rb_led:
                        isHid = false;
                        tv_type.setText("LED");
                        sb_power.setMax(100f);
                        sb_power.setMin(0);
                        // A displayed "0" in HID mode means the dial sits at 49. Moving the dial
                        // back to 0 in LED mode keeps the dial and the text in step.
                        if (tv_power.getText().toString().equals("0")){
                            sb_power.setProgress(0);
                        }
                        hydroDeviceLightModePopuWindow.dismiss();
                        break;
                }
            }
        });
        // The popup reports which field it was opened for by the name passed to setData in
        // onClick, so these case labels must match those strings exactly.
        hydroDeviceLightLightOnOrOffPopuWindow.setOnButtonClickListener(new HydroDeviceLightLightOnOrOffPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String name, String text, int position) {
                switch (name){
                    case "Light On":
                        btn_on.setText(text);
                        break;
                    case "Light Off":
                        btn_off.setText(text);
                        break;
                }
            }
        });
        // The titles here must match the first argument given to setData in onClick for the three
        // setting rows.
        hydroDeviceLightSettingPopuWindow.setOnButtonClickListener(new HydroDeviceLightSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, String text) {
                switch (title){
                    case "Start Dimming":
                        tv_start_number.setText(text);
                        break;
                    case "Turn off Ballast":
                        tv_turn_number.setText(text);
                        break;
                    case "Simulation":
                        tv_simulation_number.setText(text);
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
            case R.id.ib_edit:
                // Reveals the name editor; setMapData sends a name only when this field is not
                // empty.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
                break;
            case R.id.ib_reduce_power:
                // Steps by 1 and stops at the current minimum. In HID mode, pressing minus at 49
                // leaves the dial at 49.
                sb_power.setProgress(sb_power.getProgress() > sb_power.getMin() ? sb_power.getProgress() - 1 : sb_power.getProgress());
                break;
            case R.id.ib_add_power:
                sb_power.setProgress(sb_power.getProgress() < sb_power.getMax() ? sb_power.getProgress() + 1 : sb_power.getProgress());
                break;
            case R.id.btn_on:
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light On",getString(R.string.light_on),btn_on.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_off:
                hydroDeviceLightLightOnOrOffPopuWindow.setData("Light Off",getString(R.string.light_off),btn_off.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_start_dimming:
                switch (unit){
                    case "F":
                        // The numeric arguments are 50 and the turn-off value minus 5 in ℉ (10 and
                        // minus 3 in ℃), with 1 as the last. A turn-off of 95 ℉ gives 50 and 90.
                        // tv_turn_number must hold an integer, or parseInt throws.
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming",tv_start_number.getText().toString(),
                                "℉",50,Integer.parseInt(tv_turn_number.getText().toString())-5,1);
                        break;
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming",tv_start_number.getText().toString(),
                                "℃",10,Integer.parseInt(tv_turn_number.getText().toString())-3,1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_turn_off:
                switch (unit){
                    case "F":
                        // This mirrors the start-dimming row: with a start of 80 ℉, the values
                        // passed are 85 and 120 (start plus 3 and 48 in ℃).
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast",tv_turn_number.getText().toString(),
                                "℉",Integer.parseInt(tv_start_number.getText().toString())+5,120,1);
                        break;
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast",tv_turn_number.getText().toString(),
                                "℃",Integer.parseInt(tv_start_number.getText().toString())+3,48,1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_simulation:
                // The simulation time is passed with 0, 30 and 5 and the unit "min"; the chosen
                // text is stored as sun_time unchanged.
                hydroDeviceLightSettingPopuWindow.setData("Simulation",tv_simulation_number.getText().toString(),
                        "min",0,30,5);
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_save:
                // Demo mode never sends anything, so saving only closes the screen.
                if (isDemo) {
                    finish();
                } else {
                    // The connection state comes only from the intent extra read in onCreate and
                    // is not updated while the screen is open.
                    if (!isConnect) {
                        ToastUtil.showShort(this, "Disconnected");
                    } else {
                        {
                            // The countdown is started before the map is built, so the dialog is
                            // already up on each of the three paths below.
                            loaddingDialog.startCountDown();
                            setMapData();
                            // Three outcomes, compared as strings against data. If a name is in
                            // the map and nothing else differs, the request is sent and the screen
                            // closes after the Lambda result without waiting for the device. If
                            // nothing differs and there is no name, nothing is sent. Any other
                            // difference sends the request and waits for the subscription reply. A
                            // key missing from the map counts as unchanged.
                            if (map.get("name") != null && (map.get("on_time") == null || map.get("on_time").equals(data.getOn_time())) &&
                                        (map.get("off_time") == null || map.get("off_time").equals(data.getOff_time())) &&
                                        (map.get("l_mode") == null || map.get("l_mode").equals(data.getL_mode())) &&
                                        (map.get("lp_max") == null || map.get("lp_max").equals(data.getLp_max())) &&
                                        (map.get("mode") == null || map.get("mode").equals(data.getMode())) &&
                                        (map.get("lppf") == null || map.get("lppf").equals(data.getLppf())) &&
                                        (map.get("di_temp") == null || map.get("di_temp").equals(data.getDi_temp())) &&
                                        (map.get("st_temp") == null || map.get("st_temp").equals(data.getSt_temp())) &&
                                        (map.get("sun_time") == null || map.get("sun_time").equals(data.getSun_time()))) {
                                LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        // The name-only path never waits for the subscription, so
                                        // the flag is cleared here as well.
                                        isSave = false;
                                        if (result.startsWith("LambdaUtilsError:")){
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
                            } else if ((map.get("on_time") == null || map.get("on_time").equals(data.getOn_time())) &&
                                    (map.get("off_time") == null || map.get("off_time").equals(data.getOff_time())) &&
                                    (map.get("l_mode") == null || map.get("l_mode").equals(data.getL_mode())) &&
                                    (map.get("lp_max") == null || map.get("lp_max").equals(data.getLp_max())) &&
                                    (map.get("mode") == null || map.get("mode").equals(data.getMode())) &&
                                    (map.get("lppf") == null || map.get("lppf").equals(data.getLppf())) &&
                                    (map.get("di_temp") == null || map.get("di_temp").equals(data.getDi_temp())) &&
                                    (map.get("st_temp") == null || map.get("st_temp").equals(data.getSt_temp())) &&
                                    (map.get("sun_time") == null || map.get("sun_time").equals(data.getSun_time()))) {
                                // Nothing changed, so no request is made; the dialog shows success
                                // and the screen closes after 2 s, just as after a real save.
                                loaddingDialog.stopCountDown(true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                }, 2000);
                            } else {
                                // isSave is set as the request is sent; the dialog stays up until
                                // onResume's subscription delivers a reply, or until the dialog's
                                // own countdown ends.
                                isSave = true;
                                LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        // A non-error result is ignored on this path, because
                                        // success or failure comes from the subscription reply
                                        // handled in onResume.
                                        if (result.startsWith("LambdaUtilsError:")) {
                                            isSave = false;
                                            loaddingDialog.lambdaError();
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
                break;
        }
    }

    //设置保存Lambda函数的数据
    private void setMapData() {
        // Every value is read back from the views, so the display scaling in initData is reversed
        // here; on the save path this map is then checked against data.
        map.put("mac", mac);
        map.put("func", "set_tentx_general");
        // The platform string joins the OS release, brand, model and app version name with
        // underscores.
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("groupKey", data.getGroupKey());
        map.put("direct", "3");
        // An empty editor adds no name key. A name put on an earlier click stays in the map,
        // because the map is a field.
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        }
        map.put("on_time", btn_on.getText().toString());
        map.put("off_time", btn_off.getText().toString());
        map.put("l_mode", tv_type.getText().toString().trim());
        // Reverses the divide-by-ten in initData: a displayed 85 becomes "850", and an HID value
        // shown as 0 becomes "0".
        map.put("lp_max", String.valueOf(Integer.parseInt(tv_power.getText().toString())*10));
        // If neither radio button is checked, no mode key is added, and the save comparison treats
        // mode as unchanged.
        switch (rg_light.getCheckedRadioButtonId()){
            case R.id.rb_auto:
                map.put("mode", "AUTO");
                break;
            case R.id.rb_power:
                map.put("mode", "MANUAL");
                break;
        }
        switch (unit){
            case "F":
                map.put("di_temp", String.valueOf(Integer.parseInt(tv_start_number.getText().toString())*10));
                map.put("st_temp", String.valueOf(Integer.parseInt(tv_turn_number.getText().toString())*10));
                break;
            case "C":
                // Celsius values are converted back to ℉, multiplied by ten and rounded, to match
                // the stored ℉ format that initData reads.
                map.put("di_temp", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_start_number.getText().toString()))*10)));
                map.put("st_temp", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_turn_number.getText().toString()))*10)));
                break;
        }
        map.put("sun_time", tv_simulation_number.getText().toString());
    }

    /**
     * Shows the dialog, requests the device settings and picks the light whose position equals the
     * intent extra.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap map = new HashMap();
        map.put("mac", mac);
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(this));
        map.put("func", "tentx_general");
        map.put("direct", "2");
        LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On a Lambda error the dialog shows its error state and data keeps its earlier
                // value, which is null on the first load.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    TentXJsonBean jsonBean = new Gson().fromJson(result, TentXJsonBean.class);
                    for (TentXJsonBean.BodyDTO.OverrideDevDTO.LightDTO dto : jsonBean.getBody().getOverride_dev().getLight()) {
                        // Only the first matching light is used. If none matches, initData is not
                        // called and the dialog is not dismissed here.
                        if (dto.getPosition() == position) {
                            data = dto;
                            initData();
                            loaddingDialog.dismiss();
                            break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // isSave is left unchanged here, so after onResume resubscribes, the next reply is still
        // treated as the save result.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Nothing is released here; the subscription is cancelled in onPause, and the next onStart
        // fetches the settings again.
        super.onStop();
    }
}
