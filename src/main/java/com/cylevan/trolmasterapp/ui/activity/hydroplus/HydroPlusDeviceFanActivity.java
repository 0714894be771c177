/*
 * Lets the user view and edit the settings of one fan output on the device named by the mac and
 * pos extras, then send them back. The settings come from a Lambda detail call, or from a fixed
 * JSON string in demo mode, and setData splits them into per-sensor string lists and fills the
 * buttons and switches. Switch and popup listeners update those lists and the shared map, and Save
 * has setMapData join the lists back into the map before posting it. The first device reply after
 * a post arrives through the subscription opened in onResume; it ends the wait and closes the
 * screen unless a rename was sent.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusDeviceJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroProDeviceSettingFanPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.CheckRadioButton;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Expects the mac, pos, unit and version string extras. The unit extra feeds string switches, and
 * Java throws NullPointerException when it switches on a null string. The version extra must hold
 * at least two leading digits outside demo mode.
 */
public class HydroPlusDeviceFanActivity extends AppCompatActivity {
    private ImageButton ib_back;
    private TextView tv_name;
    private EditText et_name;
    private ImageButton ib_edit;
    private TextView tv_number;
    private RadioGroup rg_choose;
    private RadioButton rb_climate;
    private RadioButton rb_photocell;
    private LinearLayout ll_climate;
    private SwitchCompat switch_temp;
    private Button btn_temp_min;
    private Button btn_temp_max;
    private Button btn_temp_offset;
    private Button btn_temp_deadband;
    private SwitchCompat switch_humid;
    private Button btn_humid_min;
    private Button btn_humid_max;
    private Button btn_humid_offset;
    private Button btn_humid_deadband;
    private LinearLayout ll_co2;
    private SwitchCompat switch_co2;
    private Button btn_co2_min;
    private Button btn_co2_max;
    private Button btn_co2_setpoint;
    private Button btn_co2_deadband;
    private RadioGroup rg_day_night;
    private CheckRadioButton rb_day;
    private CheckRadioButton rb_night;
    private SwitchCompat switch_co2_interlock;
    private LinearLayout ll_photocell;
    private SwitchCompat switch_photocell;
    private Button btn_photocell_day;
    private Button btn_photocell_night;
    private LinearLayout ll_swing;
    private SwitchCompat switch_photocell_swing;
    private Button btn_save;

    /**
     * One dialog instance serves the initial load, Save and rename. startCountDown opens a wait,
     * stopCountDown(true) and dismiss end it on a device reply, and lambdaError is shown when a
     * post fails.
     */
    private LoaddingDialog loaddingDialog;
    private SetNameDialog setNameDialog;
    /**
     * One popup is reused for every numeric setting. Each button fills it through setDate before
     * showing it, and the single confirm listener in initClick routes the result by its title.
     */
    private HydroProDeviceSettingFanPopuWindow hydroProDeviceSettingFanPopuWindow;

    private String mac;
    /**
     * Kept as a string and sent unchanged as position_ in both the save and rename payloads.
     */
    private String pos;
    /**
     * Expected to be "F" or "C". It picks how the temperature offset and deadband are shown and
     * converted; any other value leaves those two buttons with their layout text.
     */
    private String tp_unit;
    /**
     * Only used to build the header text, so the -1 default from initData would show as "F-1
     * Setting".
     */
    private int number;

    /**
     * Null until the detail call returns, which is why Save returns early while it is null.
     */
    private HydroPlusDeviceJsonBean hydroPlusDeviceJsonBean;
    private ArrayList<String> fanDataList; //temp,humid,photocell,(co2 when version >= 36)
    private ArrayList<String> tempDataList; //min,max,offset,deadband
    private ArrayList<String> humidDataList; //min,max,offset,deadband
    /**
     * Holds min, max, setpoint and deadband in that order, as setData reads them. It stays null
     * when the firmware version is below 36 and the CO2 panel is hidden.
     */
    private ArrayList<String> co2DataList;
    private ArrayList<String> photocellDataList; //day,night,swing(1=on)

    private String[] recycleList;
    private String[] scheduleList;

    private boolean isDemo;
    /**
     * Decides only whether the Save button is visible.
     */
    private boolean isController;
    /**
     * Defaults to true when the extra is absent, so Save is blocked only when the caller passes
     * false.
     */
    private boolean isConnect;
    /**
     * Set just before a save or rename post and cleared by the first device reply or by a Lambda
     * error. While it is false, incoming replies are ignored.
     */
    private boolean isSave=false;
    /**
     * Tells the reply handler whether to keep the screen open (rename) or finish it (save).
     */
    private boolean isSetName;
    /**
     * Only the first two characters are read, as a two-digit number compared with 36.
     */
    private String version;

    /**
     * Accumulates the save payload. setData and the mode and day/night listeners put by_mode and
     * day_night as the user changes them, and setMapData adds the rest at save time. The rename
     * listener and initData build their own local maps under the same name, so they never touch
     * this one.
     */
    private HashMap<String, Object> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views, and the steps below must stay in
        // order. initData may call setData immediately in demo mode, and that needs the views and
        // dialogs already created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_device_fan);

        initView();
        initPopu();
        initData();
        // In the live path, setData runs from the async callback after these listeners exist. So
        // its programmatic setChecked and check calls reach them, and the switch listeners rely on
        // their isPressed guard to skip those calls.
        initClick();
    }

    /**
     * Subscribes to device replies for this mac on every resume. onPause cancels it, so replies
     * that arrive while the screen is paused are missed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo){
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only the first device reply after a post is sent ends the wait. isSave is
                    // cleared at once, so later replies are ignored until the next save or rename
                    // is sent.
                    if (isSave){
                        // Cleared before the UI work is posted, so a second reply arriving during
                        // the two-second delay cannot start another dismiss-and-finish sequence.
                        isSave=false;
                        // The subscription callback is not assumed to be on the main thread, so
                        // the dialog and finish calls are moved to it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // Built inside the main-thread runnable, so this Handler posts
                                // back to the main looper. The 2000 ms delay keeps the success
                                // state of the dialog visible before it closes.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        if (!isSetName){
                                            HydroPlusDeviceFanActivity.this.finish();
                                        }else {
                                            // A rename leaves the screen open and resets the flag,
                                            // so the next reply after a Save will finish the
                                            // activity.
                                            isSetName =false;
                                        }
                                    }
                                },2000);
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
        rg_choose = findViewById(R.id.rg_choose);
        rb_climate = findViewById(R.id.rb_climate);
        rb_photocell = findViewById(R.id.rb_photocell);
        ll_climate = findViewById(R.id.ll_climate);
        switch_temp = findViewById(R.id.switch_temp);
        btn_temp_min = findViewById(R.id.btn_temp_min);
        btn_temp_max = findViewById(R.id.btn_temp_max);
        btn_temp_offset = findViewById(R.id.btn_temp_offset);
        btn_temp_deadband = findViewById(R.id.btn_temp_deadband);
        switch_humid = findViewById(R.id.switch_humid);
        btn_humid_min = findViewById(R.id.btn_humid_min);
        btn_humid_max = findViewById(R.id.btn_humid_max);
        btn_humid_offset = findViewById(R.id.btn_humid_offset);
        btn_humid_deadband = findViewById(R.id.btn_humid_deadband);
        ll_co2 = findViewById(R.id.ll_co2);
        switch_co2 = findViewById(R.id.switch_co2);
        btn_co2_min = findViewById(R.id.btn_co2_min);
        btn_co2_max = findViewById(R.id.btn_co2_max);
        btn_co2_setpoint = findViewById(R.id.btn_co2_setpoint);
        btn_co2_deadband = findViewById(R.id.btn_co2_deadband);
        rg_day_night = findViewById(R.id.rg_day_night);
        rb_day = findViewById(R.id.rb_day);
        rb_night = findViewById(R.id.rb_night);
        switch_co2_interlock = findViewById(R.id.switch_co2_interlock);
        ll_photocell = findViewById(R.id.ll_photocell);
        switch_photocell = findViewById(R.id.switch_photocell);
        btn_photocell_day = findViewById(R.id.btn_photocell_day);
        btn_photocell_night = findViewById(R.id.btn_photocell_night);
        ll_swing = findViewById(R.id.ll_swing);
        switch_photocell_swing = findViewById(R.id.switch_photocell_swing);
        btn_save = findViewById(R.id.btn_save);
        // Both dialogs are created here rather than on demand, because initData shows the loading
        // dialog and initClick registers the name dialog's confirm listener right after.
        loaddingDialog = new LoaddingDialog(HydroPlusDeviceFanActivity.this);
        setNameDialog = new SetNameDialog(HydroPlusDeviceFanActivity.this);
    }

    private void initPopu() {
        hydroProDeviceSettingFanPopuWindow = new HydroProDeviceSettingFanPopuWindow(HydroPlusDeviceFanActivity.this);
    }

    private void initData() {
        mac = getIntent().getStringExtra("mac");
        pos = getIntent().getStringExtra("pos");
        tp_unit = getIntent().getStringExtra("unit");
        // -1 when the caller did not pass a fan number.
        number = getIntent().getIntExtra("number", -1);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        version = getIntent().getStringExtra("version");
        // INVISIBLE rather than GONE keeps the button's space in the layout for non-controller
        // users.
        if (isController){
            btn_save.setVisibility(View.VISIBLE);
        }else{
            btn_save.setVisibility(View.INVISIBLE);
        }
        if (isDemo) {
            // The demo payload's fan_setpoint holds four space-separated groups, so setData shows
            // the CO2 panel with real values instead of the fallback. The demo never posts, so
            // none of these values leave the device.
            hydroPlusDeviceJsonBean = new Gson().fromJson(
                    "{\"crc16\":\"44784\",\"by_mode\":\"1\",\"device_Id\":\"2A80040FA6108BAF2CB9458B\",\"day_setpoint\":\"1200\"," +
                            "\"fuzzy_logic\":\"1\",\"device_name\":\"Device\",\"mac\":\"Mac\",\"recycle_set\":\"08:00 00:01:30 01:30:00 3\"," +
                            "\"pos\":\"19\",\"manual\":\"0\",\"schedule_set\":\"08:00 00:01:30 1\",\"night_setpoint\":\"400\",\"device_type\":\"4\"," +
                            "\"fan_setpoint\":\"20 100 800 30,20 100 600 50,30 60 1,20 80 1200 50\",\"interlock\":\"0\",\"day_night\":\"1\"," +
                            "\"id\":\"20\"}",
                    HydroPlusDeviceJsonBean.class);
            setData();
            return;
        }
        // The dialog stays up until the detail call returns. On a "LambdaUtilsError:" result,
        // lambdaError is shown, setData is never called, and the bean and lists stay null.
        loaddingDialog.show();
        // A local map that shadows the field, so the detail request's mac and pos keys do not leak
        // into the save payload.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        map.put("pos", pos);
        LambdaUtils.getInstance().plus_hydro_get_extern_deviceDetail(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")){
                    loaddingDialog.lambdaError();
                    return;
                }
                // Gson maps the JSON into the bean. Every getter used in setData then returns a
                // string compared with equals, so a missing field there throws
                // NullPointerException.
                hydroPlusDeviceJsonBean = new Gson().fromJson(result, HydroPlusDeviceJsonBean.class);
                setData();
                loaddingDialog.dismiss();
            }
        });
    }
  

    private void setData() {
        tv_name.setText(hydroPlusDeviceJsonBean.getDevice_name());
        // Device type 40 at position 1 gets no rename controls. Only the name text is shown.
        if (hydroPlusDeviceJsonBean.getDevice_type().equals("40")&&hydroPlusDeviceJsonBean.getPos().equals("1")){
            et_name.setVisibility(View.GONE);
            ib_edit.setVisibility(View.GONE);
        }
        // For device type 41 the swing row is hidden. Its value is still read from the photocell
        // group and sent back unchanged.
        if (hydroPlusDeviceJsonBean.getDevice_type().equals("41")){
            ll_swing.setVisibility(View.GONE);
        }
        // With number 2, the header reads "F2 Setting".
        tv_number.setText("F"+number+" Setting");
        String by_mode = hydroPlusDeviceJsonBean.getBy_mode();
        // by_mode works as a sum of sensor flags: temperature 1, humidity 2 and CO2 4, so 3 is
        // temperature plus humidity and 7 is all three. 0 means photocell. A value outside 0 to 7
        // matches no case, leaves the switches as laid out and puts no by_mode into the map.
        switch (by_mode) {
            case "1":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(true);
                // When only one sensor switch is on, it is made unclickable so the user cannot
                // turn off the last active sensor. The listeners in initClick keep to the same
                // rule.
                switch_temp.setClickable(false);
                switch_humid.setChecked(false);
                switch_co2.setChecked(false);
                map.put("by_mode","1");
                break;
            case "2":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(false);
                switch_humid.setChecked(true);
                switch_humid.setClickable(false);
                switch_co2.setChecked(false);
                map.put("by_mode","2");
                break;
            case "3":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(true);
                switch_humid.setChecked(true);
                map.put("by_mode","3");
                break;
            case "4":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(false);
                switch_humid.setChecked(false);
                switch_co2.setChecked(true);
                switch_co2.setClickable(false);
                map.put("by_mode","4");
                break;
            case "5":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(true);
                switch_humid.setChecked(false);
                switch_co2.setChecked(true);
                map.put("by_mode","5");
                break;
            case "6":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(false);
                switch_humid.setChecked(true);
                switch_co2.setChecked(true);
                map.put("by_mode","6");
                break;
            case "7":
                rg_choose.check(R.id.rb_climate);
                ll_climate.setVisibility(View.VISIBLE);
                ll_photocell.setVisibility(View.GONE);
                switch_photocell.setChecked(false);
                switch_temp.setChecked(true);
                switch_humid.setChecked(true);
                switch_co2.setChecked(true);
                map.put("by_mode","7");
                break;
            case "0":
                rg_choose.check(R.id.rb_photocell);
                ll_climate.setVisibility(View.GONE);
                ll_photocell.setVisibility(View.VISIBLE);
                switch_photocell.setChecked(true);
                // In photocell mode the photocell switch cannot be unchecked by hand. Turning a
                // climate switch on is the way out, and those listeners make it clickable again.
                switch_photocell.setClickable(false);
                switch_temp.setChecked(false);
                switch_humid.setChecked(false);
                switch_co2.setChecked(false);
                map.put("by_mode","0");
                break;
        }

        // fan_setpoint is comma-separated groups of space-separated values. With the demo data,
        // "20 100 800 30,20 100 600 50,30 60 1,..." gives temperature, humidity and photocell
        // groups at indexes 0 to 2. A string with fewer than three groups throws
        // IndexOutOfBoundsException here.
        fanDataList = ToolUtils.getStringArrayList(hydroPlusDeviceJsonBean.getFan_setpoint(), ",");
        tempDataList = ToolUtils.getStringArrayList(fanDataList.get(0), " ");
        humidDataList = ToolUtils.getStringArrayList(fanDataList.get(1), " ");
        photocellDataList = ToolUtils.getStringArrayList(fanDataList.get(2), " ");
        switch (tp_unit) {
            case "F":
                // The temperature offset is stored in tenths of a degree Fahrenheit. The demo's
                // 800 shows as 80℉, and anything below 40℉ is raised to 40, matching the popup's
                // lower bound.
                btn_temp_offset.setText(Math.max(40,Integer.parseInt(tempDataList.get(2)) / 10)+"℉");
                btn_temp_deadband.setText(Integer.parseInt(tempDataList.get(3))/10+"℉");
                break;
            case "C":
                // Tenths of ℉ are cut to whole ℉ by integer division, converted by FToC and parsed
                // with Integer.parseInt, so FToC must return an integral string. The result is
                // capped at 37 to match the popup's ℃ range.
                btn_temp_offset.setText(Math.min(37,Integer.parseInt(ToolUtils.FToC(Integer.parseInt(tempDataList.get(2)) / 10)))+"℃");
                // The deadband is stored in tenths of ℉ and scaled so the 1 to 15 ℉ range maps
                // onto 1 to 8 ℃ with float math. The demo's 30 gives 3 / 15 * 8 = 1.6, which
                // rounds to 2℃.
                btn_temp_deadband.setText((Math.round(Float.parseFloat(tempDataList.get(3)) / 10 / 15*8))+"℃");
                break;
        }
        //humid
        btn_humid_offset.setText(Integer.parseInt(humidDataList.get(2))/10+"%");
        btn_humid_deadband.setText(Integer.parseInt(humidDataList.get(3)) /10+"%");
        // The interlock switch is only read back at save time in setMapData. No listener tracks
        // it.
        switch_co2_interlock.setChecked(hydroPlusDeviceJsonBean.getInterlock().equals("1"));
        //photocell
        btn_photocell_day.setText(photocellDataList.get(0)+"%");
        btn_photocell_night.setText(photocellDataList.get(1)+"%");
        //climate
        btn_temp_min.setText(tempDataList.get(0)+"%");
        btn_temp_max.setText(tempDataList.get(1)+"%");
        btn_humid_min.setText(humidDataList.get(0)+"%");
        btn_humid_max.setText(humidDataList.get(1)+"%");
        switch_photocell_swing.setChecked(photocellDataList.get(2).equals("1"));
        String day_night = hydroPlusDeviceJsonBean.getDay_night();
        // "1" selects day and "2" selects night. "0" clears both, and the rg_day_night listener's
        // default branch maps that back to "0".
        switch (day_night){
            case "1":
                rg_day_night.check(R.id.rb_day);
                map.put("day_night","1");
                break;
            case "2":
                rg_day_night.check(R.id.rb_night);
                map.put("day_night","2");
                break;
            case "0":
                rg_day_night.clearCheck();
                map.put("day_night","0");
                break;
        }
        // Outside the demo (which counts as 36, as on the main screen, whose demo version is "v"),
        // requires version to start with two digits; null or a shorter string throws here. From 36
        // upward, fan_setpoint carries a fourth CO2 group and the CO2 panel is shown. Below 36 the
        // panel is hidden and co2DataList stays null.
        if (isDemo || Integer.parseInt(version.substring(0,2))>=36){
            // A firmware version of 36 or more whose fan_setpoint has only three groups falls back
            // to the defaults "20 80 300 50". setMapData later appends that group as a fourth one.
            co2DataList = ToolUtils.getStringArrayList(fanDataList.size()<4?"20 80 300 50":fanDataList.get(3), " ");
            ll_co2.setVisibility(View.VISIBLE);
            btn_co2_min.setText(co2DataList.get(0)+"%");
            btn_co2_max.setText(co2DataList.get(1)+"%");
            // The CO2 setpoint and deadband are raw PPM values, with no times-ten scaling, unlike
            // the temperature and humidity ones.
            btn_co2_setpoint.setText(co2DataList.get(2)+"PPM");
            btn_co2_deadband.setText(co2DataList.get(3)+"PPM");
        }else {
            ll_co2.setVisibility(View.GONE);
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving. Edits held only in the lists and map are dropped.
                finish();
            }
        });
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog starts from the name shown, which a successful rename or the loaded
                // device name has set.
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
            }
        });
        // Only swaps which panel is visible. by_mode changes only through the four switch
        // listeners, so picking the photocell tab alone does not select photocell mode.
        rg_choose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.rb_photocell:
                        ll_climate.setVisibility(View.GONE);
                        ll_photocell.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_climate:
                        ll_climate.setVisibility(View.VISIBLE);
                        ll_photocell.setVisibility(View.GONE);
                        break;
                }
            }
        });
        switch_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // isPressed is true only for a user touch, so the setChecked calls in setData and
                // in the photocell listener return here without rewriting by_mode.
                if (!switch_temp.isPressed()){
                    return;
                }
                // With humidity and CO2 both on, temperature toggles between 7 and 6. No
                // clickability changes, because two other switches stay on either way.
                if (switch_humid.isChecked() && switch_co2.isChecked()){
                    if (isChecked){
                        map.put("by_mode","7");
                    }else {
                        map.put("by_mode","6");
                    }
                }else if (switch_humid.isChecked()){
                    if (isChecked){
                        map.put("by_mode","3");
                        // Temperature plus humidity is 3. Humidity stops being the sole active
                        // switch, so it becomes clickable again. Turning temperature off leaves
                        // humidity alone and locks it.
                        switch_humid.setClickable(true);
                    }else {
                        map.put("by_mode","2");
                        switch_humid.setClickable(false);
                    }
                }else if (switch_co2.isChecked()){
                    if (isChecked){
                        map.put("by_mode","5");
                        switch_co2.setClickable(true);
                    }else {
                        map.put("by_mode","4");
                        switch_co2.setClickable(false);
                    }
                }else {
                    // Temperature is the only switch that can turn on here. It becomes the sole
                    // active sensor, so it is locked, and photocell mode is left by unchecking and
                    // unlocking the photocell switch. The turning-off case needs no branch, since
                    // a sole active switch is unclickable.
                    if (isChecked){
                        map.put("by_mode","1");
                        switch_temp.setClickable(false);
                        switch_photocell.setChecked(false);
                        switch_photocell.setClickable(true);
                    }
                }
            }
        });
        // Mirrors the temperature listener with humidity as flag 2. From 7, turning humidity off
        // leaves 7 - 2 = 5, and with temperature alone it toggles between 3 and 1.
        switch_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!switch_humid.isPressed()){
                    return;
                }
                if (switch_temp.isChecked() && switch_co2.isChecked()){
                    if (isChecked){
                        map.put("by_mode","7");
                    }else {
                        map.put("by_mode","5");
                    }
                }else if (switch_temp.isChecked()){
                    if (isChecked){
                        map.put("by_mode","3");
                        switch_temp.setClickable(true);
                    }else {
                        map.put("by_mode","1");
                        switch_temp.setClickable(false);
                    }
                }else if (switch_co2.isChecked()){
                    if (isChecked){
                        map.put("by_mode","6");
                        switch_co2.setClickable(true);
                    }else {
                        map.put("by_mode","4");
                        switch_co2.setClickable(false);
                    }
                }else {
                    if (isChecked){
                        map.put("by_mode","2");
                        switch_humid.setClickable(false);
                        switch_photocell.setChecked(false);
                        switch_photocell.setClickable(true);
                    }
                }
            }
        });
        // Mirrors the other two with CO2 as flag 4. From 7, turning CO2 off leaves 3, and with
        // humidity alone it toggles between 6 and 2.
        switch_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (!switch_co2.isPressed()){
                    return;
                }
                if (switch_humid.isChecked() && switch_temp.isChecked()){
                    if (isChecked){
                        map.put("by_mode","7");
                    }else {
                        map.put("by_mode","3");
                    }
                }else if (switch_humid.isChecked()){
                    if (isChecked){
                        map.put("by_mode","6");
                        switch_humid.setClickable(true);
                    }else {
                        map.put("by_mode","2");
                        switch_humid.setClickable(false);
                    }
                }else if (switch_temp.isChecked()){
                    if (isChecked){
                        map.put("by_mode","5");
                        switch_temp.setClickable(true);
                    }else {
                        map.put("by_mode","1");
                        switch_temp.setClickable(false);
                    }
                }else {
                    if (isChecked){
                        map.put("by_mode","4");
                        switch_co2.setClickable(false);
                        switch_photocell.setChecked(false);
                        switch_photocell.setClickable(true);
                    }
                }
            }
        });
        switch_photocell.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A press can only check this switch, because it is unclickable while checked. So
                // only the turning-on case is handled.
                if (!switch_photocell.isPressed()){
                    return;
                }
                if (isChecked){
                    // These setChecked calls are programmatic, so the three sensor listeners
                    // return at their isPressed guard and by_mode stays "0".
                    switch_temp.setChecked(false);
                    switch_humid.setChecked(false);
                    switch_co2.setChecked(false);
                    map.put("by_mode","0");
                    switch_temp.setClickable(true);
                    switch_humid.setClickable(true);
                    switch_co2.setClickable(true);
                    switch_photocell.setClickable(false);
                }
            }
        });
        // Also fires from setData's check and clearCheck in the live path, writing the same value
        // the switch in setData just put.
        rg_day_night.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.rb_day:
                        map.put("day_night","1");
                        break;
                    case R.id.rb_night:
                        map.put("day_night","2");
                        break;
                    default:
                        map.put("day_night","0");
                        break;
                }
            }
        });
        btn_temp_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fourth argument is the list slot that comes back as num in onConfirmClick, 0
                // for min speed. The title must match a case there exactly. The max button's
                // current text is passed as the upper limit, so it has to parse as an integer once
                // "%" is stripped.
                hydroProDeviceSettingFanPopuWindow.setDate(
                        "Temp Min Speed",
                        "Min Speed",
                        btn_temp_min.getText().toString().trim().replace("%", ""),
                        0,
                        "%",
                        0,
                        Integer.parseInt(btn_temp_max.getText().toString().trim().replace("%", "")),
                        1
                );
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_temp_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 1, with the min button's current value as the lower limit and 100 as the
                // upper one, so min and max cannot cross through the popup.
                hydroProDeviceSettingFanPopuWindow.setDate(
                        "Temp Max Speed",
                        "Max Speed",
                        btn_temp_max.getText().toString().trim().replace("%", ""),
                        1,
                        "%",
                        Integer.parseInt(btn_temp_min.getText().toString().trim().replace("%", "")),
                        100,
                        1
                );
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_temp_offset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup works in display units, with limits of 4 to 37 ℃ or 40 to 100 ℉ and a
                // step of 1. onConfirmClick converts the chosen value back to stored tenths of ℉.
                switch (tp_unit){
                    case "C":
                        hydroProDeviceSettingFanPopuWindow.setDate(
                                "Temp OffSet",
                                "OffSet",
                                btn_temp_offset.getText().toString().trim().replace("℃", ""),
                                2,
                                "℃",
                                4,
                                37,
                                1
                        );
                        break;
                    case "F":
                        hydroProDeviceSettingFanPopuWindow.setDate(
                                "Temp OffSet",
                                "OffSet",
                                btn_temp_offset.getText().toString().trim().replace("℉", ""),
                                2,
                                "℉",
                                40,
                                100,
                                1
                        );
                        break;
                }
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_temp_deadband.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deadband range is 1 to 8 in ℃ and 1 to 15 in ℉, the two ends of the scaling
                // setData applies.
                switch (tp_unit){
                    case "C":
                        hydroProDeviceSettingFanPopuWindow.setDate(
                                "Temp Deadband",
                                "Deadband",
                                btn_temp_deadband.getText().toString().trim().replace("℃", ""),
                                3,
                                "℃",
                                1,
                                8,
                                1
                        );
                        break;
                    case "F":
                        hydroProDeviceSettingFanPopuWindow.setDate(
                                "Temp Deadband",
                                "Deadband",
                                btn_temp_deadband.getText().toString().trim().replace("℉", ""),
                                3,
                                "℉",
                                1,
                                15,
                                1
                        );
                        break;
                }
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_humid_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate(
                        "Humid Min Speed",
                        "Min Speed",
                        btn_humid_min.getText().toString().trim().replace("%", ""),
                        0,
                        "%",
                        0,
                        Integer.parseInt(btn_humid_max.getText().toString().trim().replace("%", "")),
                        1
                );
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_humid_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate(
                        "Humid Max Speed",
                        "Max Speed",
                        btn_humid_max.getText().toString().trim().replace("%", ""),
                        1,
                        "%",
                        Integer.parseInt(btn_humid_min.getText().toString().trim().replace("%", "")),
                        100,
                        1
                );
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        // The popup edits whole percent from 20 to 99. onConfirmClick stores it times ten, so 60%
        // goes back as "600".
        btn_humid_offset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate(
                        "Humid Offset",
                        "Offset",
                        btn_humid_offset.getText().toString().trim().replace("%", ""),
                        2,
                        "%",
                        20,
                        99,
                        1
                );
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        // Range 1 to 15 percent, stored times ten on confirm in the same way as the offset.
        btn_humid_deadband.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate(
                        "Humid Deadband",
                        "Deadband",
                        btn_humid_deadband.getText().toString().trim().replace("%", ""),
                        3,
                        "%",
                        1,
                        15,
                        1
                );
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        // These four CO2 buttons exist only in the visible CO2 panel. Their confirm branches write
        // to co2DataList, which is set whenever that panel is shown.
        btn_co2_min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate(
                        "CO2 Min Speed",
                        "Min Speed",
                        btn_co2_min.getText().toString().trim().replace("%", ""),
                        0,
                        "%",
                        0,
                        Integer.parseInt(btn_co2_max.getText().toString().trim().replace("%", "")),
                        1
                );
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_co2_max.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate(
                        "CO2 Max Speed",
                        "Max Speed",
                        btn_co2_max.getText().toString().trim().replace("%", ""),
                        1,
                        "%",
                        Integer.parseInt(btn_co2_min.getText().toString().trim().replace("%", "")),
                        100,
                        1
                );
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_co2_setpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PPM range 300 to 6000 with a step of 50, stored unscaled.
                hydroProDeviceSettingFanPopuWindow.setDate(
                        "CO2 Setpoint",
                        "Setpoint",
                        btn_co2_setpoint.getText().toString().trim().replace("PPM", ""),
                        2,
                        "PPM",
                        300,
                        6000,
                        50
                );
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_co2_deadband.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PPM range 10 to 250 with a step of 10.
                hydroProDeviceSettingFanPopuWindow.setDate(
                        "CO2 Deadband",
                        "Deadband",
                        btn_co2_deadband.getText().toString().trim().replace("PPM", ""),
                        3,
                        "PPM",
                        10,
                        250,
                        10
                );
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_photocell_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Day and night speeds take slots 0 and 1 of the photocell list, each from 0 to
                // 100 percent.
                hydroProDeviceSettingFanPopuWindow.setDate(
                        "Day Speed",
                        "Day Speed",
                        btn_photocell_day.getText().toString().trim().replace("%", ""),
                        0,
                        "%",
                        0,
                        100,
                        1
                );
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        btn_photocell_night.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hydroProDeviceSettingFanPopuWindow.setDate(
                        "Night Speed",
                        "Night Speed",
                        btn_photocell_night.getText().toString().trim().replace("%", ""),
                        1,
                        "%",
                        0,
                        100,
                        1
                );
                hydroProDeviceSettingFanPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        // Each branch updates both the button text and the matching list slot. Buttons are what
        // the next popup reads its current value from, and the lists are what setMapData sends. An
        // unknown title changes nothing.
        hydroProDeviceSettingFanPopuWindow.setOnConfirmClickListener(new HydroProDeviceSettingFanPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title, String valueStr, int num, String unit) {
                switch (title){
                    case "Temp Min Speed":
                        btn_temp_min.setText(valueStr+unit);
                        tempDataList.set(num,valueStr);
                        break;
                    case "Temp Max Speed":
                        btn_temp_max.setText(valueStr+unit);
                        tempDataList.set(num,valueStr);
                        break;
                    case "Temp OffSet":
                        btn_temp_offset.setText(valueStr+unit);
                        switch (unit){
                            case "℉":
                                // Converts whole ℉ back to tenths: 80 becomes "800".
                                tempDataList.set(num,String.valueOf(Integer.parseInt(valueStr)*10));
                                break;
                            case "℃":
                                // ℃ goes through CToF, parsed as a float and rounded, then floored
                                // at 40 ℉ and stored in tenths. So any ℃ value below about 4.4 is
                                // still sent as "400".
                                tempDataList.set(num,String.valueOf(Math.max(40,Math.round(Float.parseFloat(ToolUtils.CToF(Integer.parseInt(valueStr))))) * 10));
                                break;
                        }
                        break;
                    case "Temp Deadband":
                        btn_temp_deadband.setText(valueStr+unit);
                        switch (unit){
                            case "℉":
                                tempDataList.set(num,String.valueOf(Integer.parseInt(valueStr)*10));
                                break;
                            case "℃":
                                // The inverse of setData's scaling: 2℃ gives 2 / 8 * 15 = 3.75,
                                // which rounds to 4 ℉ and is stored as "40". A display-and-back
                                // round trip can therefore shift the stored value.
                                tempDataList.set(num,String.valueOf(Math.round(Float.parseFloat(valueStr) / 8 * 15) * 10));
                                break;
                        }
                        break;
                    case "Humid Min Speed":
                        btn_humid_min.setText(valueStr+unit);
                        humidDataList.set(num,valueStr);
                        break;
                    case "Humid Max Speed":
                        btn_humid_max.setText(valueStr+unit);
                        humidDataList.set(num,valueStr);
                        break;
                    case "Humid Offset":
                        btn_humid_offset.setText(valueStr+unit);
                        humidDataList.set(num,String.valueOf(Integer.parseInt(valueStr)*10));
                        break;
                    case "Humid Deadband":
                        btn_humid_deadband.setText(valueStr+unit);
                        humidDataList.set(num,String.valueOf(Integer.parseInt(valueStr)*10));
                        break;
                    case "CO2 Min Speed":
                        btn_co2_min.setText(valueStr+unit);
                        co2DataList.set(num,valueStr);
                        break;
                    case "CO2 Max Speed":
                        btn_co2_max.setText(valueStr+unit);
                        co2DataList.set(num,valueStr);
                        break;
                    case "CO2 Setpoint":
                        btn_co2_setpoint.setText(valueStr+unit);
                        co2DataList.set(num,valueStr);
                        break;
                    case "CO2 Deadband":
                        btn_co2_deadband.setText(valueStr+unit);
                        co2DataList.set(num,valueStr);
                        break;
                    case "Day Speed":
                        btn_photocell_day.setText(valueStr+unit);
                        photocellDataList.set(num,valueStr);
                        break;
                    case "Night Speed":
                        btn_photocell_night.setText(valueStr+unit);
                        photocellDataList.set(num,valueStr);
                        break;
                }
            }
        });
        switch_photocell_swing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Writes slot 2 even on programmatic changes, since this listener has no isPressed
                // guard. setData's initial setChecked writes back the value it just read.
                photocellDataList.set(2,isChecked?"1":"0");
            }
        });
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                // In demo mode the new name only changes the header. Nothing is posted.
                if (isDemo){
                    tv_name.setText(name);
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("platform", "app");
                map.put("mac", mac);
                HashMap<String, Object> list = new HashMap<>();
                list.put("position_", pos);
                list.put("name_",name);
                // deviceDetail is a one-element list of position_ and name_ pairs, sent with the
                // same post call as Save but without fan settings.
                ArrayList<HashMap<String, Object>> arrayList = new ArrayList<>();
                arrayList.add(list);
                map.put("deviceDetail", arrayList);
                LogUtil.d(map.toString());
                loaddingDialog.startCountDown();
                // Both flags are set before posting, so a device reply that arrives before the
                // Lambda result still ends the wait and keeps the screen open.
                isSave=true;
                isSetName=true;
                LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")){
                            isSave =false;
                            isSetName=false;
                            loaddingDialog.lambdaError();
                            return;
                        }else {
                            // The header changes only once the post succeeds. The dialog itself
                            // waits for the device reply.
                            tv_name.setText(name);
                        }
                    }
                });
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode saves nothing and just closes, so setMapData, and its version parse,
                // run only on live devices.
                if (isDemo){
                    finish();
                    return;
                }
                if (!isConnect){
                    ToastUtil.showShort(HydroPlusDeviceFanActivity.this,"Disconnected");
                    return;
                }
                // Guards a Save tapped before the detail call has filled the bean and lists.
                if (hydroPlusDeviceJsonBean == null) return;
                loaddingDialog.startCountDown();
                setMapData();
                // Reset before isSave is raised, so a reply to this save finishes the screen even
                // if a rename flag was left set.
                isSetName =false;
                isSave =true;
                LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")){
                            // Only failures are handled here. On success the screen waits for the
                            // device reply in onResume's subscription, and the countdown dialog
                            // governs what the user sees if none comes.
                            isSave =false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });
            }
        });
    }

    /**
     * Adds the fixed keys to the shared map and rebuilds fan_setpoint from the edited lists,
     * keeping the temperature, humidity, photocell and then CO2 group order setData read. by_mode
     * and day_night are already in the map from setData and the listeners.
     */
    private void setMapData() {
        map.put("platform", "app");
        map.put("mac", mac);
        map.put("position_", pos);
        map.put("type_", hydroPlusDeviceJsonBean.getDevice_type());
        // Each list is joined with spaces and placed back in its group slot. With unedited demo
        // values, slot 0 becomes "20 100 800 30" again.
        fanDataList.set(0,ToolUtils.Array2String(tempDataList, " "));
        fanDataList.set(1,ToolUtils.Array2String(humidDataList, " "));
        fanDataList.set(2,ToolUtils.Array2String(photocellDataList, " "));
        // This gate has no isDemo branch because demo saves return before this method runs. For 36
        // and above a missing CO2 group is appended once, and later saves overwrite index 3.
        if (Integer.parseInt(version.substring(0,2))>=36){
            if (fanDataList.size()<4){
                fanDataList.add(ToolUtils.Array2String(co2DataList, " "));
            }else {
                fanDataList.set(3,ToolUtils.Array2String(co2DataList, " "));
            }
        }
        // The groups are joined with commas, so the posted string has the same shape setData
        // split.
        map.put("fan_setpoint",ToolUtils.Array2String(fanDataList, ","));
        map.put("interlock_", switch_co2_interlock.isChecked()?"1":"0");
        LogUtil.d(map.toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the reply subscription that onResume opens again.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
