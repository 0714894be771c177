/*
 * Shows one greenhouse CO2 device from the serialized DevicesDTO in the intent and lets the user
 * edit its name, its mode (Exhaust or Inject), its setpoint, its day/night choice and its switch.
 * onCreate fills the views from the intent. onResume opens a reply subscription on the device MAC,
 * and onPause cancels it. Saving builds a map with setMapData and compares it with the intent
 * data. When nothing changed, the screen closes after two seconds without a request. Otherwise it
 * sets isSave and sends a Lambda request, and the subscription reply decides between success and
 * failure.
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

import androidx.appcompat.widget.SwitchCompat;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroDeviceLightModePopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.HashMap;

public class GreenHouseCO2Activity extends BaseActivity {

    /**
     * Device read from the intent's "data" extra. Its MAC keys the subscription, and its fields
     * are the baseline that a save compares against.
     */
    private GreenHouseListJsonBean.DevicesDTO data;
    /**
     * isDemo skips both the subscription and any request. isController decides whether the save
     * button shows. isConnect counts as true when the extra is absent. isSave is true only while a
     * sent request waits for its reply.
     */
    private boolean isDemo, isController,isConnect, isSave = false;
    private ImageButton ib_back, ib_edit;
    private TextView tv_name,tv_number;
    private EditText et_name;
    private Button btn_mode,btn_save;
    private RadioGroup rg_day_night;
    private RadioButton rb_day,rb_night;
    private WheelView wv_setpoint;
    private LinearLayout ll_switch;
    private SwitchCompat setting_switch;

    //popu
    private HydroDeviceLightModePopuWindow hydroDeviceLightModePopuWindow;
    /**
     * Countdown dialog shown for every non-demo save, including the path where nothing changed.
     */
    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_co2);
        // initView must run before initData, which writes into the views, and initPopu before
        // initClick, which registers a listener on the popup.
        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(!isDemo){
            // A subscription opens on every resume and closes in onPause, so replies are received
            // only while the screen is in front; demo mode never subscribes.
            SubscriptionUtil.getInstance().subscribe(data.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only a reply that follows a sent save request is handled. The flag is
                    // cleared first so a second reply cannot stop the countdown or finish the
                    // screen again.
                    if(isSave){
                        isSave = false;
                        // The reply is handled through runOnUiThread because it touches the dialog
                        // and may finish the activity.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" marks the dialog as successful and closes the
                                // screen 2000 ms later. Any other reply marks it as failed and
                                // only dismisses it, leaving the screen open for another try;
                                // isSave is already false, so that try can wait again.
                                if(response.getData().getTReply().equals("1")){
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            GreenHouseCO2Activity.this.finish();
                                        }
                                    }, 2000);
                                }else{
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable(){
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

    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        btn_mode = findViewById(R.id.btn_mode);
        wv_setpoint = findViewById(R.id.wv_setpoint);
        rg_day_night = findViewById(R.id.rg_day_night);
        rb_day = findViewById(R.id.rb_day);
        rb_night = findViewById(R.id.rb_night);
        ll_switch = findViewById(R.id.ll_switch);
        setting_switch = findViewById(R.id.setting_switch);
        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu(){
        hydroDeviceLightModePopuWindow = new HydroDeviceLightModePopuWindow(this);
    }

    private void initData(){
        data = (GreenHouseListJsonBean.DevicesDTO) getIntent().getSerializableExtra("data");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // Only controllers can save; INVISIBLE keeps the button's space in the layout.
        if(isController){
            btn_save.setVisibility(View.VISIBLE);
        }else{
            btn_save.setVisibility(View.INVISIBLE);
        }
        tv_name.setText(data.getName() != null ? data.getName() : "Name");
        // The position is shown after a "C", so position 3 reads "C3".
        tv_number.setText("C"+ data.getPosition());
        // Exhaust shows the day/night group and hides the switch row; Inject does the reverse. Any
        // other mode leaves both rows and the button text as the layout sets them, and setMapData
        // then leaves mode out of the request.
        switch (data.getMode()){
            case "Exhaust":
                btn_mode.setText("Exhaust");
                rg_day_night.setVisibility(View.VISIBLE);
                ll_switch.setVisibility(View.GONE);
                break;
            case "Inject":
                btn_mode.setText("Inject");
                rg_day_night.setVisibility(View.GONE);
                ll_switch.setVisibility(View.VISIBLE);
                break;
        }
        wv_setpoint.setData(400,2500,10);
        wv_setpoint.setDefaultText(data.getSetpoint());
        // The stored code "1" checks day and "0" checks night; null or "2" leaves the group with
        // nothing checked.
        if(data.getDay_night() == null){
            rg_day_night.clearCheck();
        }else{
            switch (data.getDay_night()){
                case "0":
                    rg_day_night.check(R.id.rb_night);
                    break;
                case "1":
                    rg_day_night.check(R.id.rb_day);
                    break;
                case "2":
                    rg_day_night.clearCheck();
                    break;
            }
        }
        // The switch is on only when bymode_isopen equals "1".
        setting_switch.setChecked(data.getBymode_isopen().equals("1"));
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GreenHouseCO2Activity.this.finish();
            }
        });
        // Editing swaps the name label for the text field. setMapData then uses the field's text
        // whenever it is not empty.
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });
        btn_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current text is passed so the popup can preselect the current mode.
                hydroDeviceLightModePopuWindow.setGcsDeviceChooseData("Type of device","Exhaust","Inject",btn_mode.getText().toString().trim());
                hydroDeviceLightModePopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
            }
        });
        hydroDeviceLightModePopuWindow.setOnGcsDeviceCheckListener(new HydroDeviceLightModePopuWindow.OnGcsDeviceCheckListener() {
            @Override
            public void onGcsDeviceCheckClick(int checkRb, String modetitle){
                // The same visibility switch as in initData is applied, so choosing Exhaust or
                // Inject gives the same layout as loading that mode.
                if (checkRb == R.id.rb_led) {
                    btn_mode.setText("Exhaust");
                    rg_day_night.setVisibility(View.VISIBLE);
                    ll_switch.setVisibility(View.GONE);
                } else if (checkRb == R.id.rb_hid) {
                    btn_mode.setText("Inject");
                    rg_day_night.setVisibility(View.GONE);
                    ll_switch.setVisibility(View.VISIBLE);
                }
                hydroDeviceLightModePopuWindow.dismiss();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Demo mode closes without building or sending anything.
                if(isDemo){
                    GreenHouseCO2Activity.this.finish();
                }else{
                    if(!isConnect){
                        ToastUtil.showShort(GreenHouseCO2Activity.this,"Disconnected");
                        return;
                    }

                    // The countdown starts before the comparison, so even an unchanged save shows
                    // the dialog briefly before finishing.
                    loaddingDialog.startCountDown();
                    HashMap<String, Object> map = setMapData();
                    // A field counts as unchanged when it is missing from the map or equals the
                    // stored value. For example, if only the setpoint moved from "800" to "900",
                    // this test fails and the request is sent.
                    if((map.get("name") == null || map.get("name").equals(data.getName()))
                            && (map.get("mode") == null || map.get("mode").equals(data.getMode()))
                            && (map.get("day_night") == null || map.get("day_night").equals(data.getDay_night()))
                            && (map.get("setpoint") == null || map.get("setpoint").equals(data.getSetpoint()))
                            && (map.get("bymode_isopen") == null || map.get("bymode_isopen").equals(data.getBymode_isopen()))
                    ){
                        loaddingDialog.stopCountDown(true);
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                loaddingDialog.dismiss();
                                GreenHouseCO2Activity.this.finish();
                            }
                        }, 2000);
                    }else{
                        // Sending does not finish the save. The screen waits for the device reply
                        // that arrives through the subscription opened in onResume.
                        isSave = true;
                        // The request is sent with the "greenhouse_device" type. This callback
                        // handles only failures; a success is completed by the subscription reply.
                        LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_device", new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // A result starting with this prefix marks a failed call. isSave
                                // is cleared, so later replies are ignored.
                                if(result.startsWith("LambdaUtilsError:")){
                                    isSave = false;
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
     * 按照 aws lambda api 格式，设置提交数据
     */
    public HashMap<String, Object> setMapData(){
        // Builds the request from the current view state. mac and groupKey always come from data.
        // name is the edited text if it is not empty, otherwise the label text when the device
        // already had a name, otherwise it is left out.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", data.getMac());
        // 分组名称, 群组分组的时使用
        map.put("groupKey", data.getGroupKey());
        //Name
        if(!et_name.getText().toString().equals("")){
            map.put("name", et_name.getText().toString());
        }else if(data.getName() != null){
            map.put("name", tv_name.getText().toString());
        }
        //Setpoint
        map.put("setpoint", wv_setpoint.getSelectedText());
        //模式
        switch (btn_mode.getText().toString().trim()){
            case "Inject":
                map.put("mode", "Inject");
                break;
            case "Exhaust":
                map.put("mode", "Exhaust");
                break;
        }
        //日夜
        int checkedId = rg_day_night.getCheckedRadioButtonId();
        // Day is sent as "1" and night as "0". No selection is sent as "2", the same codes
        // initData reads.
        if (checkedId == R.id.rb_day) {
            map.put("day_night", "1");
        } else if (checkedId == R.id.rb_night) {
            map.put("day_night", "0");
        } else {
            map.put("day_night", "2");
        }
        // bymode_isopen is always sent as "1" or "0", even while the switch row is hidden by
        // Exhaust mode.
        map.put("bymode_isopen", setting_switch.isChecked() ? "1" : "0" );
        // The full map is logged before it is returned.
        LogUtil.d(map.toString());
        return map;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscription opened in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
