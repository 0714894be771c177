/*
 * Lets the user pick a temperature unit, "F" or "C", and an EC/ppm flag, "0" or "1", for one
 * device and send them to it. The device bean, the controller list item that supplies brand, MAC
 * and firmware text, and the IsController, isDemo and isConnect flags all come from the starting
 * intent. Radio changes are written both into a request map and into the bean. Save sends the map,
 * and the first device reply after that, received through the subscription opened in onResume and
 * cancelled in onPause, closes the screen and hands the bean back as the result. In demo mode no
 * subscription is opened and Save simply closes the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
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
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

public class HydroProSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back;
    private RadioGroup rg_temp;
    private RadioButton rb_temp_f;
    private RadioButton rb_temp_c;
    private RadioGroup rg_ec;
    private RadioButton rb_ec_f;
    private RadioButton rb_ec_c;
    private Button btn_save;
    private TextView device_brand;
    private TextView serial_number;
    private TextView model;
    private TextView firmware_version;
    private HydroProJsonBean hydroProJsonBean;
    private boolean isController;
    private boolean isDemo;
    private boolean isConnect;

    /**
     * Request body with the keys mac, tp_t and tick_ec_ppm: seeded from the bean in initData,
     * changed by the radio listeners and sent as a whole on Save.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private ControllerListJsonBean.ItemsDTO controllerList;
    private LoaddingDialog loaddingDialog;
    /**
     * Set just before a save request and cleared by a failed request or by the first device reply;
     * the subscription callback acts only while it is true.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_setting);
        initView();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // controllerList must already be set, which holds because onCreate runs initData
            // before the first onResume.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only a reply that arrives after the save request was sent closes the
                    // screen. The flag is cleared first so a second reply does nothing.
                    if (isSave) {
                        isSave = false;
                        HydroProSettingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The two-second delay leaves the stopped count-down visible
                                // before the dialog closes and the bean is returned.
                                loaddingDialog.stopCountDown(true);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        Intent intent = new Intent();
                                        // The bean already carries the radio choices, since the
                                        // listeners update it along with the map.
                                        intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                                        setResult(ActivityResultCode.HYDRO_PRO_SETTING_ACTIVITY, intent);
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException fail) {
                    // Failures are only logged; isSave stays true, so a later reply can still
                    // close the screen.
                    LogUtil.e(fail.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_temp = findViewById(R.id.rg_temp);
        rb_temp_f = findViewById(R.id.rb_temp_f);
        rb_temp_c = findViewById(R.id.rb_temp_c);
        rg_ec = findViewById(R.id.rg_ec);
        rb_ec_f = findViewById(R.id.rb_ec_f);
        rb_ec_c = findViewById(R.id.rb_ec_c);
        btn_save = findViewById(R.id.btn_save);
        device_brand = findViewById(R.id.device_brand);
        serial_number = findViewById(R.id.serial_number);
        model = findViewById(R.id.model);
        firmware_version = findViewById(R.id.firmware_version);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        hydroProJsonBean = (HydroProJsonBean) getIntent().getSerializableExtra("HydroProJsonBean");
        isController = getIntent().getBooleanExtra("IsController", false);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        // A missing isConnect extra counts as connected.
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        // Upper-cases the first letter only, e.g. "abc" becomes "Abc". An empty manufacture
        // string gets the default brand.
        if (controllerList.getManufacture().isEmpty())
            device_brand.setText("Cylevan");
        else
            device_brand.setText(controllerList.getManufacture().substring(0, 1).toUpperCase() + controllerList.getManufacture().substring(1));
        serial_number.setText(controllerList.getMac());
        // Example: a version of "1.2" shows as "v1.2".
        firmware_version.setText("v" + controllerList.getVersion());

        // Only a controller gets the Save button; INVISIBLE keeps its space in the layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        // Seeded from the bean, so a save also sends the setting the user did not touch.
        map.put("mac", hydroProJsonBean.getMac());
        map.put("tp_t", hydroProJsonBean.getTp_t());
        map.put("tick_ec_ppm", hydroProJsonBean.getTick_ec_ppm());
        // This runs before initClick adds the group listeners, so these setChecked calls do not
        // write to the map or bean. A unit other than F or C leaves both buttons unchecked.
        switch (hydroProJsonBean.getTp_t()) {
            case "F":
                rb_temp_f.setChecked(true);
                break;
            case "C":
                rb_temp_c.setChecked(true);
                break;
        }

        // A missing flag checks the first EC button, but the map and bean keep null until the user
        // picks an option.
        if (hydroProJsonBean.getTick_ec_ppm() == null) {
            rb_ec_f.setChecked(true);
            return;
        }
        switch (hydroProJsonBean.getTick_ec_ppm()) {
            case "0":
                rb_ec_f.setChecked(true);
                break;
            case "1":
                rb_ec_c.setChecked(true);
                break;
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        rg_temp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // The map and bean are updated together, so the bean returned after a save matches
                // what was sent.
                switch (id) {
                    case R.id.rb_temp_f:
                        map.put("tp_t", "F");
                        hydroProJsonBean.setTp_t("F");
                        break;
                    case R.id.rb_temp_c:
                        map.put("tp_t", "C");
                        hydroProJsonBean.setTp_t("C");
                        break;
                }
            }
        });

        rg_ec.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_ec_f:
                        map.put("tick_ec_ppm", "0");
                        hydroProJsonBean.setTick_ec_ppm("0");
                        break;
                    case R.id.rb_ec_c:
                        map.put("tick_ec_ppm", "1");
                        hydroProJsonBean.setTick_ec_ppm("1");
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
            case R.id.btn_save:
                // In demo mode nothing is sent and no result is set before closing.
                if (isDemo){
                    finish();
                    return;
                }
                if (!isConnect) {
                    ToastUtil.showShort(HydroProSettingActivity.this, "Disconnected");
                } else {
                    // The count-down starts before the request, so the dialog keeps running while
                    // the device reply is awaited.
                    loaddingDialog.startCountDown();
                    // Sending only queues the change. Completion is signalled by the device reply
                    // handled in onResume.
                    isSave = true;
                    LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // On a request error the flag is cleared, so a later, unrelated reply
                            // does not close the screen.
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is dropped while the screen is not in front and opened again in
        // onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }
}
