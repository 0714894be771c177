/*
 * Edits the humidity settings of one device slot on a controller, where the slot is identified by
 * the mac and pos extras from the launching intent. In demo mode the details come from a fixed
 * JSON string. Otherwise a background thread fetches them through LambdaUtils, and setData fills
 * the views and seeds setMap, the payload that save later sends. Picker popups and the rename
 * dialog update the views and the setMap entries. Save and rename post through LambdaUtils with
 * isSave set, and a device reply on the subscription opened in onResume and cancelled in onPause
 * ends the loading dialog.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusDeviceJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.SetNameDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.AquaDeviceSettingDurationPopuWindow;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceHumidPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields from the intent are read once in onCreate and are not refreshed later.
 * hydroPlusDeviceJsonBean stays null until details arrive, so click handlers that read it check
 * for null first.
 */
public class HydroPlusDeviceHumidActivity extends BaseActivity{
    private ImageButton ib_back;
    private TextView tv_name;
    private EditText tv_n_name;
    private ImageButton ib_edit;
    private TextView tv_number;
    private WheelView wv_day;
    private WheelView wv_night;
    private LinearLayout ll_state_choose;
    private TextView tv_state;
    private LinearLayout ll_switch;
    private TextView tv_delay;
    private LinearLayout ll_shutdown;
    private TextView tv_shutdown;
    private Button btn_save;
    private LoaddingDialog loaddingDialog;
    private SetNameDialog setNameDialog;
    private HydroDeviceHumidPopuWindow hydroDeviceHumidPopuWindow;
    private AquaDeviceSettingDurationPopuWindow aquaDeviceSettingDurationPopuWindow;
    private TextView tv_title;
    /**
     * When true, nothing is fetched or posted: details come from a built-in JSON string, renames
     * change only the label, and save just closes the screen.
     */
    private boolean isDemo;
    private boolean isController;
    /**
     * Defaults to true when the extra is absent. Save checks it only at click time and shows a
     * "Disconnected" toast when it is false.
     */
    private boolean isConnect;
    private String mac;
    private String pos;
    private int number;
    private String unit;
    private HydroPlusDeviceJsonBean hydroPlusDeviceJsonBean;

    /**
     * Defaults to -1 when the extra is absent, so every version >= 37 check is false and the older
     * layout is used.
     */
    private int version;
    /**
     * Accumulates the save payload across the screen's lifetime: setData seeds it, the pickers
     * overwrite entries, and setMapData adds the address and setpoints just before posting.
     * Entries are never removed, so a key put once is sent with every later save.
     */
    private HashMap<String, Object> setMap = new HashMap<String, Object>();
    /**
     * Used only for the detail request; it holds mac and pos.
     */
    private HashMap<String, Object> map = new HashMap<String, Object>();

    /**
     * Tells the subscription handler whether the pending post was a rename (stay on screen) or a
     * save (finish).
     */
    private boolean isSetName;

    /**
     * Must be set before the post goes out, so a reply that arrives before the post's callback
     * still closes the dialog.
     */
    private boolean isSave = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_device_humid);
        mac = getIntent().getStringExtra("mac");
        pos = getIntent().getStringExtra("pos");
        // Defaults to -1 when absent; it is shown only as the "H" label.
        number = getIntent().getIntExtra("number",-1);
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        isController = getIntent().getBooleanExtra("isController",false);
        isConnect = getIntent().getBooleanExtra("isConnect",true);
        version = getIntent().getIntExtra("version",-1);
        unit = getIntent().getStringExtra("unit");

        // Order matters: initData uses loaddingDialog from initView, and initClick registers
        // listeners on the popups created by initPopu.
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo){
            // Subscribes to replies for this controller's mac. The subscription is re-created on
            // each resume because onPause cancels it.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // isSave is set only while a save or rename post is pending, so device
                    // replies that arrive at any other time are ignored. Clearing it first means a
                    // single reply closes a single save.
                    if (isSave){
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // Keeps the dialog's finished state visible for 2000 ms before
                                // dismissing.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        // A rename leaves the screen open and clears the flag. A
                                        // save closes the activity.
                                        if (isSetName){
                                            isSetName = false;
                                        }else {
                                            finish();
                                        }
                                    }
                                },2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException error) {
                    LogUtil.e(error.toString());
                }
            });
        }
    }

    private void initPopu(){
        hydroDeviceHumidPopuWindow = new HydroDeviceHumidPopuWindow(this);
        aquaDeviceSettingDurationPopuWindow = new AquaDeviceSettingDurationPopuWindow(this);
    }

    private void initView() {
        ib_back = (ImageButton) findViewById(R.id.ib_back);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_n_name = (EditText) findViewById(R.id.et_name);
        ib_edit = (ImageButton) findViewById(R.id.ib_edit);
        tv_number = (TextView) findViewById(R.id.tv_number);
        wv_day = (WheelView) findViewById(R.id.wv_day);
        wv_night = (WheelView) findViewById(R.id.wv_night);
        ll_state_choose = (LinearLayout) findViewById(R.id.ll_state_choose);
        tv_state = (TextView) findViewById(R.id.tv_state);
        ll_switch = (LinearLayout) findViewById(R.id.ll_switch);
        tv_delay = (TextView) findViewById(R.id.tv_delay);
        ll_shutdown = (LinearLayout) findViewById(R.id.ll_shutdown);
        tv_shutdown = (TextView) findViewById(R.id.tv_shutdown);
        btn_save = (Button) findViewById(R.id.btn_save);
        tv_title = (TextView) findViewById(R.id.tv_title);
        loaddingDialog = new LoaddingDialog(this);
        setNameDialog = new SetNameDialog(this);
    }

    private void initData() {
        // Only a controller gets a save button. INVISIBLE keeps its layout space.
        if (isController){
            btn_save.setVisibility(View.VISIBLE);
        }else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        if (isDemo){
            // Demo values use the same tenths encoding as live data, e.g. day_setpoint "600" shows
            // as 60 on the wheel.
            hydroPlusDeviceJsonBean = new Gson().fromJson("{\"crc16\":\"16349\",\"by_mode\":\"1\",\"device_Id\":\"33FF70065647373731252143\",\"day_setpoint\":\"600\",\"device_name\":\"DH\",\"mac\":\"Mac\",\"recycle_set\":\"08:00 00:01:30 01:30:00 3\",\"hot_start_delay\":\"1\",\"pos\":\"1\",\"manual\":\"0\",\"schedule_set\":\"08:00 00:01:30 1\",\"night_setpoint\":\"550\",\"device_type\":\"10\",\"id\":\"2\"}", HydroPlusDeviceJsonBean.class);
            setData();
        }else {
            loaddingDialog.show();
            // The request runs on a new thread. The dialog is shown first and is dismissed only on
            // success; on error lambdaError is called instead.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    map.put("mac",mac);
                    map.put("pos",pos);
                    LambdaUtils.getInstance().plus_hydro_get_extern_deviceDetail(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // LambdaUtils reports failure as a result string beginning with this
                            // prefix rather than through a separate callback.
                            if (!result.startsWith("LambdaUtilsError:")){
                                hydroPlusDeviceJsonBean = new Gson().fromJson(result, HydroPlusDeviceJsonBean.class);
                                setData();
                                loaddingDialog.dismiss();
                            }else {
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Setpoints are stored in tenths and cut to whole numbers by integer division, e.g. "555"
     * becomes 55. Both wheels get the same 20, 99, 1 setup before their defaults are set.
     */
    private void setData(){
        tv_name.setText(hydroPlusDeviceJsonBean.getDevice_name());
        tv_number.setText("H"+number);
        wv_day.setData(20,99,1);
        wv_night.setData(20,99,1);
        wv_day.setDefaultText(String.valueOf(Integer.parseInt(hydroPlusDeviceJsonBean.getDay_setpoint())/10));
        wv_night.setDefaultText(String.valueOf(Integer.parseInt(hydroPlusDeviceJsonBean.getNight_setpoint())/10));

        // Device types 6, 7, 10 and 27 use the manual_ key (auto or off). All other types use
        // by_mode (exceeds or below setpoint) and show the delay row.
        if (hydroPlusDeviceJsonBean.getDevice_type().equals("6")||hydroPlusDeviceJsonBean.getDevice_type().equals("7")||hydroPlusDeviceJsonBean.getDevice_type().equals("10")||hydroPlusDeviceJsonBean.getDevice_type().equals("27")){
            // The shutdown-temperature row appears only for type 10 when version is at least 37.
            if (version>=37&&hydroPlusDeviceJsonBean.getDevice_type().equals("10")){
                ll_shutdown.setVisibility(View.VISIBLE);
            }else {
                ll_shutdown.setVisibility(View.GONE);
            }
            // At version 37 or above the mode row is hidden and manual_ is not seeded, so a save
            // sends no manual_ unless the field already holds one.
            if (version>=37){
                ll_state_choose.setVisibility(View.GONE);
            }else {
                ll_state_choose.setVisibility(View.VISIBLE);
                tv_title.setText(getString(R.string.dehumidifier_only));
                // A manual value of "1" shows Off; any other value shows Auto.
                tv_state.setText(getString(hydroPlusDeviceJsonBean.getManual().equals("1") ? R.string.off : R.string.auto));
                setMap.put("manual_",hydroPlusDeviceJsonBean.getManual());
            }
            ll_switch.setVisibility(View.GONE);
        }else {
            tv_title.setText(getString(R.string.turn_on_device_when_humid_level));
            // A null or "1" by_mode shows "exceeds setpoint"; any other value shows "below
            // setpoint". The raw value, even null, is stored in setMap.
            tv_state.setText(getString(hydroPlusDeviceJsonBean.getBy_mode()==null||hydroPlusDeviceJsonBean.getBy_mode().equals("1") ? R.string.exceeds_setpoint : R.string.below_setpoint));
            ll_switch.setVisibility(View.VISIBLE);
            setMap.put("by_mode",hydroPlusDeviceJsonBean.getBy_mode());
        }


        // Uses the same condition as the shutdown row, so hot_start_delay is either a temperature
        // (tv_shutdown) or a delay in minutes (tv_delay), never both. Null or "0" means OFF in
        // either case.
        if (version>=37&&hydroPlusDeviceJsonBean.getDevice_type().equals("10")){
            if (hydroPlusDeviceJsonBean.getHot_start_delay()==null||hydroPlusDeviceJsonBean.getHot_start_delay().equals("0")){
                tv_shutdown.setText("OFF");
                setMap.put("hot_start_delay","0");
            }else {
                // hot_start_delay holds the shutdown temperature in tenths of a degree Fahrenheit
                switch (unit){
                    case "C":
                        // The stored value divided by 10 is passed to ToolUtils.FToC, and that
                        // string result is parsed and rounded for display.
                        tv_shutdown.setText(Math.round(Float.parseFloat(ToolUtils.FToC(Float.parseFloat(hydroPlusDeviceJsonBean.getHot_start_delay())/10))) +"℃");
                        break;
                    case "F":
                        // Example: "860" / 10 = 86.0, which rounds to 86 and shows as "86℉".
                        tv_shutdown.setText(Math.round((Float.parseFloat(hydroPlusDeviceJsonBean.getHot_start_delay())/10))+"℉");
                        break;
                }
                setMap.put("hot_start_delay",hydroPlusDeviceJsonBean.getHot_start_delay());
            }
        }else {
            if (hydroPlusDeviceJsonBean.getHot_start_delay()==null||hydroPlusDeviceJsonBean.getHot_start_delay().equals("0")){
                tv_delay.setText("OFF");
                setMap.put("hot_start_delay","0");
            }else {
                // In this branch the value is minutes, shown as e.g. "5min".
                tv_delay.setText(hydroPlusDeviceJsonBean.getHot_start_delay()+"min");
                setMap.put("hot_start_delay",hydroPlusDeviceJsonBean.getHot_start_delay());
            }
        }

    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefills the dialog with the current name.
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
            }
        });
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String n_name) {
                // Demo renames change only the label.
                if (isDemo){
                    tv_name.setText(n_name);
                    return;
                }
                // This local map shadows the map field. The payload carries a one-element
                // deviceDetail list holding position_ and name_.
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("platform", "app");
                map.put("mac", mac);
                HashMap<String, Object> deviceDetailMap = new HashMap<String, Object>();
                deviceDetailMap.put("position_", pos);
                deviceDetailMap.put("name_", n_name);
                List<HashMap<String,Object>> deviceDetail = new ArrayList<>();
                deviceDetail.add(deviceDetailMap);
                map.put("deviceDetail",deviceDetail);
                LogUtil.d(map.toString());

                loaddingDialog.startCountDown();
                // The dialog is closed by the subscription reply, not in the callback. This arms
                // the handler in onResume.
                isSave = true;
                isSetName = true;
                // Rename and save share this post call; only the payload differs.
                LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (!result.startsWith("LambdaUtilsError:")){
                            // The label updates when the post succeeds, but the dialog still waits
                            // for the subscription reply.
                            tv_name.setText(n_name);
                        }else {
                            // Both flags are cleared on failure so a later unrelated reply isn't
                            // taken as this rename's completion.
                            isSave = false;
                            isSetName = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });

            }
        });

        ll_state_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until the details have loaded.
                if (hydroPlusDeviceJsonBean == null) return;
                if (hydroPlusDeviceJsonBean.getDevice_type().equals("6")||hydroPlusDeviceJsonBean.getDevice_type().equals("7")||hydroPlusDeviceJsonBean.getDevice_type().equals("10")||hydroPlusDeviceJsonBean.getDevice_type().equals("27")){
                    // The popup gets the current text for preselection, two option labels and a
                    // title, chosen by the same type group as setData.
                    hydroDeviceHumidPopuWindow.setData(tv_state.getText().toString(),getString(R.string.auto),getString(R.string.off),getString(R.string.dehumidifier_only));
                }else {
                    hydroDeviceHumidPopuWindow.setData(tv_state.getText().toString(),getString(R.string.exceeds_setpoint),getString(R.string.below_setpoint),getString(R.string.turn_on_device_when_humid_level));
                }
                hydroDeviceHumidPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        hydroDeviceHumidPopuWindow.setOnRadioGroupCheckListener(new HydroDeviceHumidPopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkId) {
                // rb_exceeds is the first option and rb_below the second. For the type group they
                // mean Auto (manual_ "0") and Off (manual_ "1"); for other types they mean by_mode
                // "1" and "2".
                switch (checkId){
                    case R.id.rb_exceeds:
                        if (hydroPlusDeviceJsonBean.getDevice_type().equals("6")||hydroPlusDeviceJsonBean.getDevice_type().equals("7")||hydroPlusDeviceJsonBean.getDevice_type().equals("10")||hydroPlusDeviceJsonBean.getDevice_type().equals("27")){
                            tv_state.setText(getString(R.string.auto));
                            setMap.put("manual_","0");
                        }else {
                            tv_state.setText(getString(R.string.exceeds_setpoint));
                            setMap.put("by_mode","1");
                        }
                        break;
                    case R.id.rb_below:
                        if (hydroPlusDeviceJsonBean.getDevice_type().equals("6")||hydroPlusDeviceJsonBean.getDevice_type().equals("7")||hydroPlusDeviceJsonBean.getDevice_type().equals("10")||hydroPlusDeviceJsonBean.getDevice_type().equals("27")){
                            tv_state.setText(getString(R.string.off));
                            setMap.put("manual_","1");
                        }else {
                            tv_state.setText(getString(R.string.below_setpoint));
                            setMap.put("by_mode","2");
                        }
                        break;
                }
            }
        });

        ll_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 11 choices: "OFF" followed by 1 to 10 minutes.
                ArrayList<String> list = new ArrayList<>();
                list.add("OFF");
                for (int i = 1;i<=10;i++){
                    list.add(String.valueOf(i));
                }
                // "min" is stripped so the current value matches a list entry, e.g. "5min" becomes
                // "5".
                aquaDeviceSettingDurationPopuWindow.setData(getString(R.string.hot_start_delay),tv_delay.getText().toString().trim().replace("min",""),true,list);
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });

        ll_shutdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add("OFF");
                // Choices in whole degrees: 4 to 37 for "C", 40 to 100 for "F", each preceded by
                // "OFF".
                switch (unit){
                    case "C":
                        for (int i = 4;i<=37;i++){
                            list.add(String.valueOf(i));
                        }
                        aquaDeviceSettingDurationPopuWindow.setData("Shutdown Temp",tv_shutdown.getText().toString().trim().replace("℃",""),true,list);
                        break;
                    case "F":
                        for (int i = 40;i<=100;i++){
                            list.add(String.valueOf(i));
                        }
                        aquaDeviceSettingDurationPopuWindow.setData("Shutdown Temp",tv_shutdown.getText().toString().trim().replace("℉",""),true,list);
                        break;
                }
                aquaDeviceSettingDurationPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }
        });
        // Both the delay row and the shutdown row use this popup. The branch is picked by the
        // version/type condition, not by the title passed back.
        aquaDeviceSettingDurationPopuWindow.setOnConfirmClickListener(new AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String title,String result, int activationTime, int offTime, boolean isCheck) {
                if (hydroPlusDeviceJsonBean == null) return;
                if (version>=37&&hydroPlusDeviceJsonBean.getDevice_type().equals("10")){
                    // "OFF" is sent as "0", the same value setData treats as off.
                    if (result.equals("OFF")){
                        tv_shutdown.setText("OFF");
                        setMap.put("hot_start_delay","0");
                    }else {
                        switch (unit){
                            case "C":
                                tv_shutdown.setText(result+"℃");
                                // The Celsius choice is converted with ToolUtils.CToF and then
                                // scaled by 10 and rounded, so it is stored in the same
                                // Fahrenheit-tenths form that setData reads.
                                setMap.put("hot_start_delay",String.valueOf(Math.round(Float.parseFloat(ToolUtils.CToF(result))*10)));
                                break;
                            case "F":
                                tv_shutdown.setText(result+"℉");
                                // Example: "75" is stored as "750".
                                setMap.put("hot_start_delay",String.valueOf(Integer.parseInt(result)*10));
                                break;
                        }
                    }
                }else {
                    if (result.equals("OFF")){
                        tv_delay.setText("OFF");
                        setMap.put("hot_start_delay","0");
                    }else {
                        tv_delay.setText(result+"min");
                        // Minutes are stored without scaling, e.g. "5".
                        setMap.put("hot_start_delay",result);
                    }
                }
            }
        });


        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo save sends nothing.
                if (isDemo){
                    finish();
                }else {
                    if (isConnect){
                        if (hydroPlusDeviceJsonBean == null) return;
                        // The countdown starts before the post. It is ended either by the
                        // subscription reply or by lambdaError.
                        loaddingDialog.startCountDown();
                        setMapData();
                        // Cleared so the reply handler finishes the activity instead of staying
                        // open.
                        isSetName = false;
                        isSave = true;
                        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(setMap, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (!result.startsWith("LambdaUtilsError:")){
                                    // isSave was armed before the request was sent.
                                }else {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }

                            }
                        });
                    }else {
                        ToastUtil.showShort(HydroPlusDeviceHumidActivity.this,"Disconnected");
                    }
                }

            }
        });

    }


    /**
     * Adds the address, type and current wheel values to setMap, overwriting them on each call.
     * Wheel text is scaled back to tenths, e.g. 60 becomes "600". It requires
     * hydroPlusDeviceJsonBean to be non-null, which the save handler checks first.
     */
    public void setMapData(){
        setMap.put("platform", "app");
        setMap.put("mac", mac);
        setMap.put("position_", pos);
        setMap.put("type_",hydroPlusDeviceJsonBean.getDevice_type());
        String day = wv_day.getSelectedText().toString().trim();
        String night = wv_night.getSelectedText().toString().trim();
        setMap.put("day_setpoint",String.valueOf(Integer.parseInt(day)*10));
        setMap.put("night_setpoint",String.valueOf(Integer.parseInt(night)*10));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription lives between onResume and onPause. Replies received while paused do not
        // reach this screen.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Limits typed text to at most three characters. Returning "" rejects the insertion; returning
     * source accepts it.
     */
    class NumberFilter implements InputFilter {

        /**
         * source: 新输入的字符串
         * start: 新输入的字符串起始下标
         * end: 新输入的字符串终点下标（不含）
         * dest: 输入之前文本框内容    原始内容
         * dstart: 原内容中被替换部分的起始下标
         * dend: 原内容中被替换部分的终点下标（不含）
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // dest is the text before this edit, so its length is the count before the new
            // characters are added.
            String dValue = dest.toString();
            String sValue = source.toString();
            LogUtil.d(sValue+"==="+start+"==="+end+"==="+dValue+"==="+dstart+"==="+dend);

            // Three characters already present blocks any further input.
            if (dValue.length()>=3){
                return "";
            }else {
                // When the text starts with "9", a third character is accepted only if it is "0",
                // e.g. "95" plus "0" gives "950". Other two-character texts accept any third
                // character.
                if (dValue.length()==2){
                    if (dValue.substring(0, 1).equals("9")){
                        if (!sValue.equals("0")){
                            return "";
                        }
                    }
                }else if (dValue.length()==0) {
                    // An empty source, such as a deletion, passes through. A first character of
                    // "0" or "1" is rejected.
                    if (!sValue.equals("")){
                        String substring = sValue.substring(0, 1);
                        if (substring.equals("0")||substring.equals("1")||sValue.equals("0")||sValue.equals("1")){
                            return "";
                        }
                    }
                }
                // Single-character texts and inputs that pass the checks above are accepted
                // unchanged.
                return source;
            }
        }
    }
}
