/*
 * Shows a greenhouse controller's brand, serial, model and firmware, and lets the user choose
 * temperature, EC and flow units and save them remotely. onCreate binds views, fills the labels
 * from the intent's controller and wires clicks. Outside demo mode, onStart fetches the stored
 * settings into greenHouseGeneralSettingJsonBean and checks the matching radio buttons. Save
 * builds a map from the radio groups, sends it only if a unit differs from that bean, and sets
 * isSave. A subscription opened in onResume and closed in onPause then turns the next reply into
 * the success or failure dialog.
 */
package com.cylevan.trolmasterapp.ui.activity.greenhouse;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseGeneralSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

public class GreenHouseSettingActivity extends BaseActivity {
    private LinearLayout ll_water,ll_deadband;
    private Button btn_save;
    /**
     * isConnect defaults to true when the extra is missing, so only an explicit false blocks
     * saving; isDemo skips every network call.
     */
    private boolean isController,isDemo,isConnect;
    private ImageButton ib_back;
    private RadioGroup rg_temp,rg_ec,rg_flow;
    private TextView device_brand,serial_number,model,firmware_version;
    private ControllerListJsonBean.ItemsDTO controllerList;
    /**
     * Stays null until the first getData succeeds; the save and deadband clicks do nothing while
     * it is null.
     */
    private GreenHouseGeneralSettingJsonBean greenHouseGeneralSettingJsonBean;
    private LoaddingDialog loaddingDialog;
    /**
     * Shared between the save click, its error callback and the subscription callback; true only
     * while a sent save awaits its reply.
     */
    private boolean isSave=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_green_house_setting);
        // initView must run before initData, because initData writes into the text views and save
        // button that initView looks up.
        initView();
        initData();
        initClick();
    }

    private void initData() {
        // The controller extra is required: it is dereferenced right away and again for every mac
        // used by this screen.
        controllerList= (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isController=getIntent().getBooleanExtra("IsController",false);
        isDemo=getIntent().getBooleanExtra("isDemo",false);
        isConnect=getIntent().getBooleanExtra("isConnect",true);
        // Upper-cases only the first letter of the manufacturer, e.g. "cylevan" becomes
        // "Cylevan". An empty manufacturer gets the default brand.
        if (controllerList.getManufacture().isEmpty())
            device_brand.setText("Cylevan");
        else
            device_brand.setText(controllerList.getManufacture().substring(0,1).toUpperCase()+controllerList.getManufacture().substring(1));
        serial_number.setText(controllerList.getMac());
        model.setText(controllerList.getModel());
        firmware_version.setText("v"+controllerList.getVersion());
        // INVISIBLE rather than GONE, so the button still takes its layout space for
        // non-controller users.
        if (isController){
            btn_save.setVisibility(View.VISIBLE);
        }else{
            btn_save.setVisibility(View.INVISIBLE);
        }
    }

    private void initView() {
        ib_back=findViewById(R.id.ib_back);
        rg_temp=findViewById(R.id.rg_temp);
        rg_ec=findViewById(R.id.rg_ec);
        rg_flow=findViewById(R.id.rg_flow);
        ll_water=findViewById(R.id.ll_water);
        ll_deadband=findViewById(R.id.ll_deadband);
        btn_save=findViewById(R.id.btn_save);
        device_brand=findViewById(R.id.device_brand);
        serial_number=findViewById(R.id.serial_number);
        model=findViewById(R.id.model);
        firmware_version=findViewById(R.id.firmware_version);
        loaddingDialog=new LoaddingDialog(this);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In demo mode saving just closes the screen without sending anything.
                if (isDemo){
                    finish();
                    return;
                }
                if (!isConnect){
                    ToastUtil.showShort(GreenHouseSettingActivity.this,"Disconnected");
                    return;
                }
                // Without loaded settings there is no baseline to compare against, so the click is
                // ignored.
                if (greenHouseGeneralSettingJsonBean==null){
                    return;
                }
                loaddingDialog.startCountDown();
                // The map holds only mac plus a key for each group that has a checked button.
                HashMap map=setMapData();
                // only send the request when a unit differs from the loaded setting
                if ((map.get("ec_t")!=null&&!map.get("ec_t").equals(greenHouseGeneralSettingJsonBean.getEc_t()))||
                        (map.get("tp_t")!=null&&!map.get("tp_t").equals(greenHouseGeneralSettingJsonBean.getTp_t()))||
                        (map.get("fl_t")!=null&&!map.get("fl_t").equals(greenHouseGeneralSettingJsonBean.getFl_t()))){
                    // Sending arms isSave; the result dialog is driven by the subscription reply
                    // in onResume.
                    isSave=true;
                    LambdaUtils.getInstance().greenhouse_project(map, "greenhouse_general_setting", new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // An error result clears isSave so a later subscription reply is not
                            // taken as this save's result.
                            if (result.startsWith("LambdaUtilsError:")){
                                isSave=false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }else{
                    // With nothing changed, the dialog reports success and the screen closes after
                    // 2000 ms, just as for a confirmed save.
                    loaddingDialog.stopCountDown(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loaddingDialog.dismiss();
                            finish();
                        }
                    },2000);
                }
            }
        });

        ll_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(GreenHouseSettingActivity.this,GreenHouseWaterActivity.class);
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                // The mac here comes from the loaded settings when getData has finished, otherwise
                // from the controller.
                intent.putExtra("mac",greenHouseGeneralSettingJsonBean!=null?greenHouseGeneralSettingJsonBean.getMac():controllerList.getMac());
                startActivity(intent);
            }
        });

        ll_deadband.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deadband screen receives the loaded settings as "data", so it cannot open
                // before getData has finished.
                if (greenHouseGeneralSettingJsonBean==null){
                    return;
                }
                Intent intent=new Intent(GreenHouseSettingActivity.this,GreenHouseDeadBandActivity.class);
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("data",greenHouseGeneralSettingJsonBean);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                startActivity(intent);
            }
        });
    }

    public HashMap<String,Object> setMapData(){
        // The mac always comes from the controller extra, not from the loaded settings.
        HashMap<String,Object> map=new HashMap<>();
        map.put("mac",controllerList.getMac());
        // Example: checking Celsius, ppm and litres gives {mac, tp_t "C", ec_t "ppm", fl_t "L"}; a
        // group with nothing checked returns -1, matches no case and adds no key.
        switch (rg_temp.getCheckedRadioButtonId()){
            case R.id.rb_temp_c:
                map.put("tp_t","C");
                break;
            case R.id.rb_temp_f:
                map.put("tp_t","F");
                break;
        }
        switch (rg_ec.getCheckedRadioButtonId()){
            case R.id.rb_ec_c:
                map.put("ec_t","ppm");
                break;
            case R.id.rb_ec_f:
                map.put("ec_t","mS/cm");
                break;
        }
        switch (rg_flow.getCheckedRadioButtonId()){
            case R.id.rb_l:
                map.put("fl_t","L");
                break;
            case R.id.rb_us:
                map.put("fl_t","GAL(US)");
                break;
            case R.id.rb_uk:
                map.put("fl_t","GAL(UK)");
                break;
        }
        return map;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!isDemo){
            // The fetch runs on every onStart, so returning to this screen reloads the stored
            // units and overwrites any unsaved radio choices.
            getData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo){
            // The subscription is keyed by the controller mac; every reply arrives here, but only
            // the one after a save has an effect.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies on this subscription count only after a save request went out;
                    // isSave is cleared first so a second reply for the same save does nothing.
                    if (isSave){
                        isSave=false;
                        // The reply is handled on the UI thread because it updates the dialog and
                        // may finish the activity.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply value of "1" counts as success and closes the screen
                                // after 2000 ms; any other value is shown as failure.
                                if (response.getData().getTReply().equals("1")){
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    },2000);
                                }else{
                                    // On failure only the dialog is dismissed, so the user stays
                                    // on the screen with the chosen units and can retry.
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                        }
                                    },2000);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException apiException) {
                    // Subscription failures are only logged; the dialog and isSave are left as
                    // they are.
                    LogUtil.e(apiException.toString());
                }
            });
        }
    }

    private void getData() {
        // The dialog stays up until the fetch succeeds; on an error it is handed to lambdaError
        // instead of being dismissed here.
        loaddingDialog.show();
        // The request body is empty; the controller is named only by the mac argument.
        LambdaUtils.getInstance().greenhouse_project(new HashMap<String, Object>(), "generalSetting", controllerList.getMac(), new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        if (result.startsWith("LambdaUtilsError:")){
                            loaddingDialog.lambdaError();
                        }else{
                            // Parsing replaces the baseline that save compares against, then the
                            // radio groups are set to match it.
                            greenHouseGeneralSettingJsonBean=new Gson().fromJson(result,GreenHouseGeneralSettingJsonBean.class);
                            setData();
                            loaddingDialog.dismiss();
                        }
                    }
                });
    }

    private void setData() {
        // Unit strings that match no case leave that radio group as it was.
        switch (greenHouseGeneralSettingJsonBean.getTp_t()){
            case "C":
                rg_temp.check(R.id.rb_temp_c);
                break;
            case "F":
                rg_temp.check(R.id.rb_temp_f);
                break;
        }
        switch (greenHouseGeneralSettingJsonBean.getEc_t()){
            case "ppm":
                rg_ec.check(R.id.rb_ec_c);
                break;
            case "mS/cm":
                rg_ec.check(R.id.rb_ec_f);
                break;
        }
        switch (greenHouseGeneralSettingJsonBean.getFl_t()){
            case "L":
                rg_flow.check(R.id.rb_l);
                break;
            case "GAL(US)":
                rg_flow.check(R.id.rb_us);
                break;
            case "GAL(UK)":
                rg_flow.check(R.id.rb_uk);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription only exists between onResume and onPause, so a save reply that arrives
        // while the screen is paused is never seen.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
