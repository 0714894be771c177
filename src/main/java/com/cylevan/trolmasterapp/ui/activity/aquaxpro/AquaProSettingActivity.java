/*
 * Shows a controller's brand, MAC, model and firmware, lets the user pick temperature, EC and flow
 * units, then sends the choices to the device and waits for a reply before closing. onCreate runs
 * initView, initData and initClick in that order, because initData fills the views that initView
 * finds. The map sent on save is seeded by initData and then overwritten by the radio listeners.
 * onResume subscribes to replies for the controller's MAC and onPause cancels that, while the
 * isSave flag ties a save request to the next reply. Demo mode never subscribes and closes on save
 * without sending anything.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

public class AquaProSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back;
    private TextView device_brand,serial_number,model,firmware_version;
    private RadioGroup rg_ec,rg_temp,rg_flow;
    private RadioButton rb_ec_f,rb_ec_c,rb_temp_f,rb_temp_c,rb_l ,rb_us ,rb_uk;
    private Button btn_save;
    private  AquaProJsonBean aquaProJsonBean;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private LoaddingDialog loaddingDialog;

    /**
     * This is the save payload: unit keys start from the bean's values, so a group the user never
     * touches still sends its original value.
     */
    private HashMap<String,Object> map = new HashMap<>();
    /**
     * Only isSave has an explicit initializer; the other three start as the default false until
     * initData sets them.
     */
    private boolean isConnect,isDemo,isController,isSave = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_setting);
        initView();
        initData();
        initClick();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // No subscription is made in demo mode, so in that mode a reply can never close the
        // screen; save then finishes directly in onClick.
        if (!isDemo){
            // controllerList must already be set, which holds because onCreate runs initData
            // before the first onResume.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Any reply while isSave is set counts as the save confirmation, and the flag
                    // is cleared first so a second reply doesn't start another close.
                    if (isSave){
                        isSave = false;
                        // The dialog calls and the new Handler run on the UI thread, so the
                        // Handler binds to the main looper.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // The 2000 ms delay keeps the dialog's finished state on screen
                                // before it is dismissed and the activity closes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        finish();
                                    }
                                },2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException error) {
                    // Failures are only logged, and a pending save keeps isSave set.
                    LogUtil.e(error.toString());
                }
            });

        }

    }

    private void initData() {
        // Both serialized extras must be present, since the code below calls their getters without
        // null checks.
        aquaProJsonBean = (AquaProJsonBean) getIntent().getSerializableExtra("AquaProJsonBean");
        isController = getIntent().getBooleanExtra("IsController", false);
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        // Unlike the other flags, isConnect defaults to true, so a caller that omits it is treated
        // as connected.
        isConnect = getIntent().getBooleanExtra("isConnect",true);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");

        // Capitalises only the first letter, e.g. "abc" becomes "Abc". An empty manufacturer
        // string gets the default brand.
        if (controllerList.getManufacture().isEmpty())
            device_brand.setText("Cylevan");
        else
            device_brand.setText(controllerList.getManufacture().substring(0,1).toUpperCase() + controllerList.getManufacture().substring(1));
        serial_number.setText(controllerList.getMac());

        // Only these two model strings set the text, and any other model leaves the layout's own
        // text in place.
        switch (controllerList.getModel()){
            case "Aqua-Pro":model.setText("Aqua-X Pro");break;
            case "Aqua-X":model.setText(controllerList.getModel());break;
        }

        // A version of "1.2", for example, is shown as "v1.2".
        firmware_version.setText("v" + controllerList.getVersion());

        // Only when IsController is true can the user save; INVISIBLE keeps the button's space in
        // the layout.
        if (isController){
            btn_save.setVisibility(View.VISIBLE);
        }else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        //默认数据
        map.put("tick_fah",aquaProJsonBean.getTick_fah());
        // tp_t follows tick_fah: "1" gives "F", and any other value, null included, gives "C".
        map.put("tp_t","1".equals(aquaProJsonBean.getTick_fah()) ? "F" : "C");
        map.put("tick_ec_ppm",aquaProJsonBean.getTick_ec_ppm());
        map.put("tick_L_min",aquaProJsonBean.getTick_L_min());

        // These setChecked calls run before initClick attaches the listeners, so they don't
        // rewrite the map or the bean. A value outside the listed cases leaves the group
        // unchecked, and the getter must not return null because a String switch on null throws.
        switch (aquaProJsonBean.getTick_fah()){
            case "0":rb_temp_c.setChecked(true);break;
            case "1":rb_temp_f.setChecked(true);break;
        }

        switch (aquaProJsonBean.getTick_ec_ppm()){
            case "0":rb_ec_f.setChecked(true);break;
            case "1":rb_ec_c.setChecked(true);break;
        }

        // Flow has three codes, "0", "1" and "2", unlike the two-valued temperature and EC groups.
        switch (aquaProJsonBean.getTick_L_min()){
            case "0":rb_l.setChecked(true);break;
            case "1":rb_us.setChecked(true);break;
            case "2":rb_uk.setChecked(true);break;
        }

    }

    private void initView() {

        ib_back = findViewById(R.id.ib_back);
        device_brand = findViewById(R.id.device_brand);
        serial_number = findViewById(R.id.serial_number);
        model = findViewById(R.id.model);
        firmware_version = findViewById(R.id.firmware_version);
        rg_temp = findViewById(R.id.rg_temp);
        rb_temp_f = findViewById(R.id.rb_temp_f);
        rb_temp_c = findViewById(R.id.rb_temp_c);
        rg_ec = findViewById(R.id.rg_ec);
        rb_ec_f = findViewById(R.id.rb_ec_f);
        rb_ec_c = findViewById(R.id.rb_ec_c);
        rg_flow = findViewById(R.id.rg_flow);
        rb_l = findViewById(R.id.rb_l);
        rb_us = findViewById(R.id.rb_us);
        rb_uk = findViewById(R.id.rb_uk);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);

    }


    private void initClick() {
        ib_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        //温度
        rg_temp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Each choice sets both the numeric tick_fah key and the letter tp_t key, so they
                // stay paired the same way initData first paired them.
                switch (checkedId){
                    case R.id.rb_temp_c:
                        map.put("tick_fah","0");map.put("tp_t","C");aquaProJsonBean.setTp_t("0");break;
                    case R.id.rb_temp_f:
                        map.put("tick_fah","1");map.put("tp_t","F");aquaProJsonBean.setTp_t("1");break;
                }
            }
        });

        //电导率
        rg_ec.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The bean is updated along with the map, but only the map's entries and the
                // bean's MAC go into the save request.
                switch (checkedId){
                    case R.id.rb_ec_f:
                        map.put("tick_ec_ppm","0");aquaProJsonBean.setTick_ec_ppm("0");break;
                    case R.id.rb_ec_c:
                        map.put("tick_ec_ppm","1");aquaProJsonBean.setTick_ec_ppm("1");break;
                }
            }
        });

        //流量
        rg_flow.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.rb_l:
                        map.put("tick_L_min","0");aquaProJsonBean.setTick_L_min("0");break;
                    case R.id.rb_us:
                        map.put("tick_L_min","1");aquaProJsonBean.setTick_L_min("1");break;
                    case R.id.rb_uk:
                        map.put("tick_L_min","2");aquaProJsonBean.setTick_L_min("2");break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Back closes without sending, so unsaved unit choices are dropped.
            case R.id.ib_back:finish();break;
            case R.id.btn_save://保存
                if (isDemo){
                    finish();
                }else {
                    // The connection check comes before the dialog is shown and isSave is set, so
                    // a rejected save leaves nothing pending.
                    if (!isConnect){
                        ToastUtil.showShort(this, "Disconnected");
                        return;
                    }
                    loaddingDialog.show();
                    isSave = true;
                    // The request goes to the bean's MAC, while the reply that completes the save
                    // arrives through the subscription keyed on controllerList's MAC.
                    LambdaUtils.getInstance().AQUAXPRO_IO_Function(aquaProJsonBean.getMac(), map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Only a result with this prefix counts as a failure, and it clears
                            // isSave. isSave is armed as the request is sent, so the next
                            // subscription reply closes the screen, even one that arrives before
                            // this callback.
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                // On failure the dialog stays up to show the error, and the screen
                                // doesn't close.
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }
                break;
            default:break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Cancelled on every pause; onResume subscribes again when the screen returns.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
