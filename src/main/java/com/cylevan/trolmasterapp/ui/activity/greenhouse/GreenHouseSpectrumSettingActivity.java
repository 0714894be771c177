/*
 * Shows and edits one greenhouse light device's settings, fetched by MAC through LambdaUtils, with
 * a subscription waiting for the device's reply to a save. onStart loads the settings and initData
 * copies them into the views, converting stored tenfold values to whole numbers for display. Each
 * picker popup writes back into the views. On save, setMapData rebuilds a map from the views,
 * converts the numbers back to tenfold, and sends it only if some value differs from the loaded
 * bean. The subscription opened in onResume closes the loading dialog by the reply's TReply value,
 * and onPause cancels it.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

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
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceJsonBean;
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
 * Screen for one greenhouse light device: loads its settings by MAC, lets the user edit them, and
 * sends only changed settings. The device's reply arrives through the subscription started in
 * onResume.
 */
public class GreenHouseSpectrumSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bean from the last successful deviceInfo load. It stays null until that load parses, and the
     * save button does nothing while it is null.
     */
    private GreenHouseDeviceJsonBean data;

    /**
     * Key for both the deviceInfo request and the reply subscription.
     */
    private String mac;
    private String name;
    private String groupKey;
    /**
     * Expected to be "F" or "C". It selects the display symbol, the conversion applied to the
     * temperature fields and the bounds passed to the setting popup.
     */
    private String unit;

    /**
     * Defaults to true when the extra is absent. Saving shows "Disconnected" instead of sending
     * when false.
     */
    private boolean isConnect;
    /**
     * Set as the save request is sent. A subscription reply is acted on only while this is
     * true.
     */
    private boolean isSave = false;
    /**
     * Controls only whether the save button is visible.
     */
    private boolean isController;
    /**
     * True while the seek bar uses the HID range 49..120, where position 49 is shown as power 0.
     */
    private boolean isHid;
    /**
     * In demo mode no data is loaded, no subscription is opened, and save simply closes the
     * screen.
     */
    private boolean isDemo;

    //Title
    private ImageButton ib_back;
    private TextView tv_name;
    private EditText et_name;
    private ImageButton ib_edit;
    //No. and Type
    private TextView tv_number;
    private TextView tv_type;
    //Configuration
    private Button btn_on;
    private Button btn_off;
    private RadioGroup rg_light;
    private RadioButton rb_power;
    private ConstraintLayout cl_power;
    private CircularSeekBar sb_power;
    private TextView tv_power;
    private ImageButton ib_reduce_power;
    private ImageButton ib_add_power;
    /**
     * Shared by the three setting rows. The title passed to setData comes back in its click
     * callback and picks which text view receives the value.
     */
    private HydroDeviceLightSettingPopuWindow hydroDeviceLightSettingPopuWindow;
    //Setting
    private LinearLayout ll_start_dimming;
    private TextView tv_start_number;
    private TextView tv_start_unit;
    private LinearLayout ll_turn_off;
    private TextView tv_turn_number;
    private TextView tv_turn_unit;
    private LinearLayout ll_simulation;
    private TextView tv_simulation_number;
    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;
    /**
     * Shared by the Light On and Light Off buttons, told apart by the title string passed in
     * setData.
     */
    private HydroDeviceLightLightOnOrOffPopuWindow hydroDeviceLightLightOnOrOffPopuWindow;

    //Save
    private Button btn_save;

    //LoaddingDialog
    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read after setContentView but before the views are bound; initView must run
        // before initPopu and initClick, which use the bound views.
        setContentView(R.layout.activity_green_house_spectrum_setting);
        name = getIntent().getStringExtra("Name");
        unit = getIntent().getStringExtra("unit");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController",false);
        isConnect = getIntent().getBooleanExtra("isConnect",true);
        groupKey = getIntent().getStringExtra("groupKey");
        mac = getIntent().getStringExtra("Mac");
        initView();
        initPopu();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isDemo) {
            // Runs on every start, so returning to the screen reloads the device and overwrites
            // any unsaved edits in the views.
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // The subscription is cancelled in onPause. It is live only between onResume and
            // onPause.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that are not answering a save sent from this screen are ignored.
                    // Clearing the flag first means only the first reply after a save is handled.
                    if (isSave){
                        isSave = false;
                        // Moved to the UI thread because the handler touches the dialog and may
                        // finish the activity.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // "1" counts as success: the dialog is stopped in its success
                                // state, then dismissed two seconds later and the screen closed.
                                // Any other value stops it in failure and keeps the screen open so
                                // the user can retry.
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
                public void onFail(ApiException error) {
                    // Failures are only logged. A pending save is then left to the dialog's own
                    // countdown.
                    LogUtil.e(error.toString());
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
        //Title
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);

        //No. and Type
        tv_number = findViewById(R.id.tv_number);
        tv_type = findViewById(R.id.tv_type);

        //Configuration
        btn_on = findViewById(R.id.btn_on);
        btn_off = findViewById(R.id.btn_off);
        rg_light = findViewById(R.id.rg_light);
        rb_power = findViewById(R.id.rb_power);
        cl_power = findViewById(R.id.cl_power);
        sb_power = findViewById(R.id.sb_power);
        tv_power = findViewById(R.id.tv_power);
        ib_reduce_power = findViewById(R.id.ib_reduce_power);
        ib_add_power = findViewById(R.id.ib_add_power);

        //Setting
        ll_start_dimming = findViewById(R.id.ll_start_dimming);
        tv_start_number = findViewById(R.id.tv_start_number);
        tv_start_unit = findViewById(R.id.tv_start_unit);
        ll_turn_off = findViewById(R.id.ll_turn_off);
        tv_turn_number = findViewById(R.id.tv_turn_number);
        tv_turn_unit = findViewById(R.id.tv_turn_unit);
        ll_simulation = findViewById(R.id.ll_simulation);
        tv_simulation_number = findViewById(R.id.tv_simulation_number);

        //Save
        btn_save = findViewById(R.id.btn_save);

        //LoaddingDialog
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Runs only after getData has parsed data. A non-numeric lp_max, di_temp or st_temp throws
     * here.
     */
    private void initData() {
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            btn_save.setVisibility(View.INVISIBLE);
        }

        tv_number.setText(name);
        tv_name.setText(data.getName());
        btn_on.setText(data.getOn_time());
        btn_off.setText(data.getOff_time());
        // An l_mode other than "LED" or "HID" leaves the seek bar range unchanged and isHid at its
        // previous value.
        switch (data.getL_mode()) {
            case "LED":
                isHid = false;
                sb_power.setMax(100);
                sb_power.setMin(0);
                // lp_max is stored as ten times the shown power. "650" sets progress 65.
                sb_power.setProgress(Float.parseFloat(data.getLp_max()) / 10);
                break;
            case "HID":
                isHid = true;
                sb_power.setMax(120);
                sb_power.setMin(49);
                // A stored 0 is placed at 49, the HID bottom that the listener shows as "0". "0"
                // gives progress 49, "800" gives 80.
                sb_power.setProgress(Float.parseFloat(data.getLp_max()) / 10 == 0 ? 49 : Float.parseFloat(data.getLp_max()) / 10);
                break;
        }
        // Integer division drops the last digit, so "655" shows 65 while the bar got 65.5. On
        // save, 65 becomes "650", which differs from "655" and forces a send.
        tv_power.setText(String.valueOf(Integer.parseInt(data.getLp_max()) / 10));
        tv_type.setText(data.getL_mode());
        switch (unit) {
            case "F":
                tv_start_unit.setText("℉");
                tv_turn_unit.setText("℉");
                // Fahrenheit values are shown as stored divided by ten, so di_temp "850" shows 85.
                tv_start_number.setText(String.valueOf(Integer.parseInt(data.getDi_temp()) / 10));
                tv_turn_number.setText(String.valueOf(Integer.parseInt(data.getSt_temp()) / 10));
                break;
            case "C":
                tv_start_unit.setText("℃");
                tv_turn_unit.setText("℃");
                // The stored value divided by ten is passed through ToolUtils.FToC, and the
                // returned string is shown as it is.
                tv_start_number.setText(ToolUtils.FToC(Integer.parseInt(data.getDi_temp()) / 10));
                tv_turn_number.setText(ToolUtils.FToC(Integer.parseInt(data.getSt_temp()) / 10));
                break;
        }
        tv_simulation_number.setText(data.getSun_time());
    }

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
            public void onProgressChanged(CircularSeekBar seekBar, float progress, boolean fromUser) {
                // In HID mode the bottom position 49 stands for power 0. That text is also what
                // setMapData turns back into lp_max "0".
                if (isHid) {
                    if ((int) progress == 49) {
                        tv_power.setText("0");
                    } else {
                        tv_power.setText(String.valueOf((int) progress));
                    }
                } else {
                    tv_power.setText(String.valueOf((int) progress));
                }
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {

            }
        });
        // The two branches reset the seek bar range to match the mode label, which setMapData
        // sends as l_mode.
        hydroDeviceLightModePopuWindow.setOnRadioGroupCheckListener(new HydroDeviceLightModePopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkedId, String cheakedText) {
                switch (checkedId) {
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
                        // Switching from HID at its bottom, where 49 was shown as "0", moves the
                        // bar to 0 so its position agrees with the "0" already shown.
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
            public void onButtonClick(String title, String hour, int unit) {
                switch (title) {
                    case "Light On":
                        btn_on.setText(hour);
                        break;
                    case "Light Off":
                        btn_off.setText(hour);
                        break;
                }
            }
        });
        //Setting
        hydroDeviceLightSettingPopuWindow.setOnButtonClickListener(new HydroDeviceLightSettingPopuWindow.OnButtonClickListener() {
            @Override
            public void onButtonClick(String title, String hour) {
                // These title strings must match the ones passed to setData in onClick, or the
                // value is dropped.
                switch (title) {
                    case "Start Dimming":
                        tv_start_number.setText(hour);
                        break;
                    case "Turn off Ballast":
                        tv_turn_number.setText(hour);
                        break;
                    case "Simulation":
                        tv_simulation_number.setText(hour);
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
                // After this, setMapData prefers the edit field's text for the name whenever it is
                // not empty.
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
                break;
            case R.id.btn_on:
                hydroDeviceLightLightOnOrOffPopuWindow.setData(
                        "Light On",
                        getString(R.string.light_on),
                        btn_on.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_off:
                hydroDeviceLightLightOnOrOffPopuWindow.setData(
                        "Light Off",
                        getString(R.string.light_off),
                        btn_off.getText().toString());
                hydroDeviceLightLightOnOrOffPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ib_reduce_power:
                // The bar moves one step down, or stays put at its minimum, so the buttons never
                // leave the current range.
                sb_power.setProgress(sb_power.getProgress() > sb_power.getMin() ?
                        sb_power.getProgress() - 1 : sb_power.getProgress());
                break;
            case R.id.ib_add_power:
                sb_power.setProgress(sb_power.getProgress() < sb_power.getMax() ?
                        sb_power.getProgress() + 1 : sb_power.getProgress());
                break;
            case R.id.ll_start_dimming:
                // The start-dimming picker receives 50 and the current turn-off value minus 5 as
                // its fourth and fifth arguments (10 and turn-off minus 3 for ℃). With turn-off at
                // 95 ℉ these are 50 and 90.
                switch (unit) {
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming",
                                tv_start_number.getText().toString(),
                                "℉",
                                50,
                                Integer.parseInt(tv_turn_number.getText().toString()) - 5,
                                1);
                        break;
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Start Dimming",
                                tv_start_number.getText().toString(),
                                "℃",
                                10,
                                Integer.parseInt(tv_turn_number.getText().toString()) - 3,
                                1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_turn_off:
                // Mirrors the start-dimming case: the turn-off picker receives start plus 5 and
                // 120 (start plus 3 and 48 for ℃), so with start at 85 ℉ these are 90 and 120.
                switch (unit) {
                    case "F":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast",
                                tv_turn_number.getText().toString(),
                                "℉",
                                Integer.parseInt(tv_start_number.getText().toString()) + 5,
                                120,
                                1);
                        break;
                    case "C":
                        hydroDeviceLightSettingPopuWindow.setData("Turn off Ballast",
                                tv_turn_number.getText().toString(),
                                "℃",
                                Integer.parseInt(tv_start_number.getText().toString()) + 3,
                                48,
                                1);
                        break;
                }
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.ll_simulation:
                // Simulation is in minutes and does not depend on unit. It passes 0, 30 and 5.
                hydroDeviceLightSettingPopuWindow.setData("Simulation",
                        tv_simulation_number.getText().toString(),
                        "min",
                        0,
                        30,
                        5);
                hydroDeviceLightSettingPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_save:
                if (isDemo){
                    finish();
                    return;
                }
                if (!isConnect){
                    ToastUtil.showShort(GreenHouseSpectrumSettingActivity.this, "Disconnected");
                    return;
                }
                // Guards a tap made before the first load finishes or after a failed load.
                if (data == null) {
                    return;
                }
                // The countdown starts before the comparison, so the unchanged branch below can
                // stop it in its success state.
                loaddingDialog.startCountDown();
                HashMap<String, Object> map = setMapData();
                // Each key is compared as a string with the loaded bean; any single difference
                // triggers a send. mac and groupKey are not compared. A missing "mode", when
                // neither radio button is checked, is skipped.
                if ((map.get("name") != null && !map.get("name").equals(data.getName())) ||
                        (map.get("on_time") != null && !map.get("on_time").equals(data.getOn_time())) ||
                        (map.get("off_time") != null && !map.get("off_time").equals(data.getOff_time())) ||
                        (map.get("l_mode") != null && !map.get("l_mode").equals(data.getL_mode())) ||
                        (map.get("lp_max") != null && !map.get("lp_max").equals(data.getLp_max())) ||
                        (map.get("mode") != null && !map.get("mode").equals(data.getMode())) ||
                        (map.get("lppf") != null && !map.get("lppf").equals(data.getLppf())) ||
                        (map.get("di_temp") != null && !map.get("di_temp").equals(data.getDi_temp())) ||
                        (map.get("st_temp") != null && !map.get("st_temp").equals(data.getSt_temp())) ||
                        (map.get("sun_time") != null && !map.get("sun_time").equals(data.getSun_time()))) {
                    // Set before the request goes out, so a reply that arrives before the callback
                    // is still accepted.
                    isSave = true;
                    LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            if (result.startsWith("LambdaUtilsError:")) {
                                // On a request error no reply will follow, so the flag is cleared
                                // to stop a later unrelated reply from closing the dialog.
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                } else {
                    // Nothing changed, so no request is made. The dialog shows success and the
                    // screen closes two seconds later.
                    loaddingDialog.stopCountDown(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loaddingDialog.dismiss();
                            finish();
                        }
                    }, 2000);
                }
                break;
        }
    }

    /**
     * Builds the outgoing map from the views, undoing initData's conversions so that values line
     * up with the bean for the comparison in onClick.
     */
    private HashMap<String, Object> setMapData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("groupKey", data.getGroupKey());
        // An empty edit field falls back to the shown name, so leaving edit mode open without
        // typing keeps the old name.
        if (!et_name.getText().toString().equals("")) {
            map.put("name", et_name.getText().toString());
        } else {
            map.put("name", tv_name.getText().toString());
        }
        map.put("on_time", btn_on.getText().toString());
        map.put("off_time", btn_off.getText().toString());
        map.put("l_mode", tv_type.getText().toString().trim());
        // Shown power times ten: "65" becomes "650". An HID bottom shown as "0" becomes "0".
        map.put("lp_max", String.valueOf(Integer.parseInt(tv_power.getText().toString()) * 10));
        // Only the AUTO and MANUAL buttons map to a value. With neither checked, "mode" is absent
        // from the map and not sent.
        switch (rg_light.getCheckedRadioButtonId()) {
            case R.id.rb_auto:
                map.put("mode", "AUTO");
                break;
            case R.id.rb_power:
                map.put("mode", "MANUAL");
                break;
        }
        switch (unit) {
            case "F":
                // Shown degrees times ten, so 85 becomes "850".
                map.put("di_temp", String.valueOf(Integer.parseInt(tv_start_number.getText().toString()) * 10));
                map.put("st_temp", String.valueOf(Integer.parseInt(tv_turn_number.getText().toString()) * 10));
                break;
            case "C":
                // The string from ToolUtils.CToF is parsed, multiplied by ten and rounded. A
                // returned 85.4 becomes "854".
                map.put("di_temp", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_start_number.getText().toString())) * 10)));
                map.put("st_temp", String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(tv_turn_number.getText().toString())) * 10)));
                break;
        }
        // Sent as the text shown, with no scaling.
        map.put("sun_time", tv_simulation_number.getText().toString());
        return map;
    }

    /**
     * The dialog shown here is closed only when the response arrives: dismissed on success, or
     * handed to lambdaError on failure.
     */
    private void getData() {
        loaddingDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        map.put("groupKey", groupKey);
        LambdaUtils.getInstance().greenhouse_project(map, "deviceInfo", mac, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    // Gson fills the bean by field name. initData then reads its getters, so a
                    // response missing those fields fails there.
                    data = new Gson().fromJson(result, GreenHouseDeviceJsonBean.class);
                    initData();
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the subscription opened in onResume, and also runs in demo mode, where none was
        // opened. A reply arriving while paused is not seen, and the dialog is left to its
        // countdown.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
