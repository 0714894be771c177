/*
 * Shows and edits the settings of one CO2 device on a hydro controller, found by the "mac" and
 * "pos" intent extras. onCreate builds the views, loads the device detail (a fixed demo JSON or a
 * LambdaUtils request), and setData fills the widgets from it. The click, popup and switch
 * listeners write the user's choices into the shared setMap. Save or rename posts a request and
 * sets isSave. The subscription opened in onResume then waits for the device's reply, ends the
 * loading countdown, and after two seconds either stays open (rename) or finishes (save).
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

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
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceCO2PopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroPlusDeviceCO2Activity extends BaseActivity {

    /**
     * One dialog is shared by loading, saving and renaming: shown while loading, counted down on
     * save or rename, and stopped by the device reply.
     */
    private LoaddingDialog loaddingDialog;
    private SetNameDialog setNameDialog;

    private ImageButton ib_back,ib_edit;
    private TextView tv_name;
    private EditText et_name;
    private TextView tv_number;
    private LinearLayout ll_state_choose;
    private TextView tv_state;
    private LinearLayout ll_night;
    private SwitchCompat setting_switch;
    private Button btn_save;

    private HydroDeviceCO2PopuWindow hydroDeviceCO2PopuWindow;

    /**
     * Stays null until the detail loads; the save button does nothing while it is null.
     */
    private HydroPlusDeviceJsonBean hydroPlusDeviceJsonBean;
    /**
     * Both are sent with every request and mac also keys the reply subscription, so a wrong extra
     * sends the edits to another device.
     */
    private String mac,pos;
    private int number;

    /**
     * Outgoing save payload, filled bit by bit: by_mode by setData and the mode popup, fuzzy_logic
     * only by the switch listener, and the rest by setMapData just before posting.
     */
    private HashMap<String, Object> setMap  =new HashMap<>();

    private WheelView wv_day;
    private WheelView wv_night;
    private LinearLayout ll_day;

    private boolean  isDemo;
    private boolean isController;
    private LinearLayout ll_switch;
    private boolean isConnect;

    /**
     * Used only as the request body for loading the device detail.
     */
    private HashMap<String, Object> map =new HashMap<>();

    /**
     * isSave marks that one reply is awaited; isSetName tells the reply handler that the pending
     * request was a rename, so the screen stays open.
     */
    private boolean isSave =false;
    private boolean isSetName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_device_co2);
        mac=getIntent().getStringExtra("mac");
        pos=getIntent().getStringExtra("pos");
        // Defaults to -1 when the extra is missing, which then shows as "C-1".
        number=getIntent().getIntExtra("number",-1);
        isDemo=getIntent().getBooleanExtra("isDemo",false);
        isController=getIntent().getBooleanExtra("isController",false);
        // Defaults to true, so save is allowed unless the caller passes false.
        isConnect=getIntent().getBooleanExtra("isConnect",true);
        // Order matters: initClick needs the dialogs from initView and the popup from initPopu. In
        // demo mode initData runs setData before any listener exists, so its setChecked call
        // writes no fuzzy_logic.
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode never subscribes, so its save just closes the screen.
        if (!isDemo)
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only a device reply that arrives after a save request is sent is acted
                    // on; replies at other times are ignored, and the flag is cleared first so one
                    // save consumes exactly one reply.
                    if (isSave){
                        isSave=false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                loaddingDialog.stopCountDown(true);
                                // Waits 2000 ms before dismissing; a rename only clears its flag
                                // and keeps the screen, while a settings save closes it.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        if (isSetName){
                                            isSetName=false;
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
                public void onFail(ApiException e) {
                    LogUtil.e(e.toString());
                }
            });
    }
    private void initPopu() {
        hydroDeviceCO2PopuWindow =new HydroDeviceCO2PopuWindow(this);
    }

    private void initView() {

        ib_back=findViewById(R.id.ib_back);
        tv_name=findViewById(R.id.tv_name);
        et_name=findViewById(R.id.et_name);
        ib_edit=findViewById(R.id.ib_edit);
        tv_number=findViewById(R.id.tv_number);
        ll_day=findViewById(R.id.ll_day);
        wv_day=findViewById(R.id.wv_day);
        ll_night=findViewById(R.id.ll_night);
        wv_night=findViewById(R.id.wv_night);
        ll_state_choose=findViewById(R.id.ll_state_choose);
        tv_state=findViewById(R.id.tv_state);
        ll_switch=findViewById(R.id.ll_switch);
        setting_switch=findViewById(R.id.setting_switch);
        btn_save=findViewById(R.id.btn_save);
        loaddingDialog =new LoaddingDialog(this);
        setNameDialog=new SetNameDialog(this);
    }

    private void initData() {
        // INVISIBLE rather than GONE keeps the button's space in the layout for non-controller
        // users.
        if (isController)
            btn_save.setVisibility(View.VISIBLE);
        else
            btn_save.setVisibility(View.INVISIBLE);
        if (isDemo){
            String demoData="{\"crc16\":\"1776\",\"by_mode\":\"1\",\"device_Id\":\"2CE00210A6108BAF1FC028EE\",\"day_setpoint\":\"1200\",\"fuzzy_logic\":\"1\",\"device_name\":\"Device\",\"mac\":\"Mac\",\"hot_start_delay\":\"1\",\"pos\":\"15\",\"manual\":\"0\",\"night_setpoint\":\"400\",\"device_type\":\"3\",\"id\":\"16\"}";
            hydroPlusDeviceJsonBean=new Gson().fromJson(demoData,HydroPlusDeviceJsonBean.class);
            setData();
        }else {
            loaddingDialog.show();

            // The detail request is started from a new thread; the callback fills the views
            // through setData.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    map.put("mac",mac);
                    map.put("pos",pos);
                    LambdaUtils.getInstance().plus_hydro_get_extern_deviceDetail(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Failures come back as a string with this prefix rather than an
                            // exception; the bean then stays null and later saves are ignored.
                            if (result.startsWith("LambdaUtilsError:")){
                                loaddingDialog.lambdaError();
                            }else {
                                hydroPlusDeviceJsonBean=new Gson().fromJson(result,HydroPlusDeviceJsonBean.class);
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
        tv_name.setText(hydroPlusDeviceJsonBean.getDevice_name());
        tv_number.setText("C"+number);

        // Both wheels get the same arguments, so day and night offer the same choices before their
        // defaults are applied.
        wv_day.setData(300,6000,10);
        wv_night.setData(300,6000,10);
        wv_day.setDefaultText(hydroPlusDeviceJsonBean.getDay_setpoint());
        wv_night.setDefaultText(hydroPlusDeviceJsonBean.getNight_setpoint());

        // Only "1" picks the exceeds label; any other value, including the "2" written by the
        // popup, shows below.
        if (hydroPlusDeviceJsonBean.getBy_mode().equals("1")){
            tv_state.setText(getString(R.string.exceeds_setpoint));
        }else {
            tv_state.setText(getString(R.string.below_setpoint));
        }
        // Mode "1" puts the day and night wheels side by side: day gets weight 1 and a 10 dp right
        // margin, and the switch is hidden. Otherwise night is hidden, day spans the full width
        // and the switch shows. The popup handler below repeats this layout and must stay in step.
        if (hydroPlusDeviceJsonBean.getBy_mode().equals("1")){
            ll_switch.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, ToolUtils.dip2px(HydroPlusDeviceCO2Activity.this,10), 0);
            params.weight=1;
            ll_day.setLayoutParams(params);

            ll_night.setVisibility(View.VISIBLE);
        }else {
            ll_switch.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0,0, 0);
            ll_day.setLayoutParams(params);
            ll_night.setVisibility(View.GONE);
        }

        // Seeding by_mode means a save made without opening the popup resends the loaded mode.
        setMap.put("by_mode",hydroPlusDeviceJsonBean.getBy_mode());

        if (hydroPlusDeviceJsonBean.getFuzzy_logic().equals("1")){
            setting_switch.setChecked(true);
        }else {
            setting_switch.setChecked(false);
        }
    }

    private void initClick() {

        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Prefills the dialog with the name currently shown.
                setNameDialog.setData(tv_name.getText().toString().trim());
                setNameDialog.show();
            }
        });
        setNameDialog.setOnConfirmClickListener(new SetNameDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String name) {
                // Demo mode renames only the label; nothing is sent.
                if (isDemo){
                    tv_name.setText(name);
                    return;
                }
                // This local map shadows the field. The rename payload carries one deviceDetail
                // entry with position_ and name_.
                HashMap<String, Object> map =new HashMap<>();
                map.put("platform","app");
                map.put("mac",mac);
                HashMap<String, Object> listMap=new HashMap<>();
                listMap.put("position_",pos);
                listMap.put("name_",name);
                ArrayList<Object> list=new ArrayList<>();
                list.add(listMap);
                map.put("deviceDetail",list);
                LogUtil.d(map.toString());
                // Both flags are set before posting, so the subscription treats the next reply as
                // this rename's and keeps the screen open.
                loaddingDialog.startCountDown();
                isSave=true;
                isSetName=true;
                LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Clearing both flags on error means a later unrelated reply is ignored
                        // instead of closing the screen.
                        if (result.startsWith("LambdaUtilsError:")){
                            isSave=false;
                            isSetName=false;
                            loaddingDialog.lambdaError();
                        }else {
                            // The label changes once the post returns without an error, before the
                            // device replies.
                            tv_name.setText(name);
                        }
                    }
                });
            }
        });
        ll_state_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current label and both option labels so the popup can mark the active
                // choice.
                hydroDeviceCO2PopuWindow.setData(tv_state.getText().toString(),getString(R.string.exceeds_setpoint),getString(R.string.below_setpoint));
                hydroDeviceCO2PopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);

            }
        });
        hydroDeviceCO2PopuWindow.setOnRadioGroupCheckListener(new HydroDeviceCO2PopuWindow.OnRadioGroupCheckListener() {
            @Override
            public void onRadioGroupClick(int checkId) {

                // Writes by_mode "1" for exceeds and "2" for below; both branches mirror the
                // layout choices in setData.
                switch (checkId){
                    case R.id.rb_exceeds:
                        ll_night.setVisibility(View.VISIBLE);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, ToolUtils.dip2px(HydroPlusDeviceCO2Activity.this,10), 0);
                        params.weight=1;
                        ll_day.setLayoutParams(params);
                        tv_state.setText(getString(R.string.exceeds_setpoint));
                        ll_switch.setVisibility(View.GONE);
                        setMap.put("by_mode","1");
                        break;
                    case R.id.rb_below:
                        ll_night.setVisibility(View.GONE);
                        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params1.setMargins(0, 0,0, 0);
                        ll_day.setLayoutParams(params1);

                        tv_state.setText(getString(R.string.below_setpoint));
                        ll_switch.setVisibility(View.VISIBLE);
                        setMap.put("by_mode","2");
                        break;
                }
            }
        });

        setting_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Only runs on an actual state change, so fuzzy_logic stays out of setMap until
                // the checked state changes after this listener is attached.
                if (isChecked){
                    setMap.put("fuzzy_logic","1");
                }else {
                    setMap.put("fuzzy_logic","0");
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDemo){
                    finish();
                }else {
                    // When disconnected only a toast is shown and nothing is posted.
                    if (!isConnect){
                        ToastUtil.showShort(HydroPlusDeviceCO2Activity.this,"Disconnected");
                    }else if (hydroPlusDeviceJsonBean!=null){

                        // setMapData must run before the post so the payload carries the current
                        // wheel values; isSetName is cleared so the reply closes the screen.
                        loaddingDialog.startCountDown();
                        setMapData();
                        isSetName=false;
                        isSave=true;
                        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(setMap, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Only failure is handled here; success waits for the device reply
                                // through the subscription.
                                if (result.startsWith("LambdaUtilsError:")){
                                    isSave=false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * Adds the device identity and the wheel selections to setMap, overwriting earlier values on
     * each save. A day wheel showing "1200" sends day_setpoint "1200" as a trimmed string.
     */
    public void setMapData(){
        setMap.put("platform","app");
        setMap.put("mac",mac);
        setMap.put("position_",pos);
        // Needs the loaded bean, which is why the save button checks it for null first.
        setMap.put("type_",hydroPlusDeviceJsonBean.getDevice_type());
        setMap.put("day_setpoint",wv_day.getSelectedText().toString().trim());
        setMap.put("night_setpoint",wv_night.getSelectedText().toString().trim());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is dropped whenever the screen pauses, and onResume subscribes again, so
        // replies that arrive while the screen is in the background never trigger the save
        // handling.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
    // Rejects input once the text has 7 characters, or when the part before the last three characters exceeds 2100.
    class NumberFilter implements InputFilter{
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String sourceValue=source.toString();
            String destValue=dest.toString();
            int destLength=destValue.length();
            // Checks the length of the existing text only, so a six-character text can still grow
            // past seven with one multi-character paste.
            if (destLength>=7){

                return "";
            }else {
                // Builds the text as it would look after the edit: dest with source inserted at
                // dstart.
                String beforeValue=destValue.substring(0,dstart);
                String afterValue=destValue.substring(dstart,destValue.length());
                StringBuilder result =new StringBuilder();
                result.append(beforeValue);
                result.append(sourceValue);
                result.append(afterValue);

                // Drops the last three characters and compares the rest: "2100500" gives 2100 and
                // is kept, while "2101000" gives 2101 and is rejected by returning "". Texts of
                // three characters or fewer always pass.
                if (result.length()>3 && Integer.parseInt(result.substring(0,result.length()-3))>2100){
                    return "";
                }else {
                    return source;
                }
            }

        }
    }

}
