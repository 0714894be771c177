/*
 * Shows a Tent X controller's identity and general unit settings, lets the user switch temperature
 * and EC units, and opens the water, deadband and fan sub-screens. Intent extras supply the
 * current settings bean and controller item; initData copies them into the views, and the radio
 * listeners record only user changes in map. Save compares map against the loaded bean, sends a
 * set_tentx_general request through LambdaUtils only when a unit changed, and then waits for the
 * device reply from the subscription opened in onResume. The isSave flag links these steps: it is
 * set before the request and cleared by a Lambda error or by the first device reply that follows.
 */
package com.cylevan.trolmasterapp.ui.activity.tentx;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.CyleVanApplication;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.dialog.PromptDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

public class TentSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back;
    private RadioGroup rg_temp;
    private RadioButton rg_temp_f;
    private RadioButton rg_temp_c;
    private RadioGroup rg_ec;
    private RadioButton rg_ec_f;
    private RadioButton rg_ec_c;
    private LinearLayout ll_water;
    private LinearLayout ll_deadband;
    private LinearLayout ll_fan;
    private Button btn_save;
    private TextView device_brand;
    private TextView serial_number;
    private TextView model;
    private TextView firmware_version;
    private LoaddingDialog loaddingDialog;

    /**
     * Request parameters for the save call. Unit keys appear only after the user touches a radio
     * button; setMapData adds the fixed keys on every save, overwriting their earlier values.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private TentXJsonBean tentXJsonBean;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private boolean isController;
    /**
     * Set just before the Lambda request and read by the subscription callback, which is the only
     * place that acts on a device reply.
     */
    private boolean isSave = false;
    private boolean isDemo;
    /**
     * Read from the intent and only forwarded to the sub-screens; the save button checks the
     * controller item's connected field instead.
     */
    private boolean isConnect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tent_setting);

        // initView must run first because initData writes into the views, and initClick runs last
        // so the setChecked calls in initData fire no listener and leave map without unit keys.
        initView();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Demo mode never subscribes, so its save path finishes directly instead of waiting
            // for a reply. The subscription is keyed by the controller's MAC.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Only react to the device reply that follows a save request
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply of "1" counts as success: the dialog shows the result,
                                // then after 2000 ms it closes and the screen finishes. Any other
                                // reply closes only the dialog, leaving the user on this screen.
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

    private void initData() {
        tentXJsonBean = (TentXJsonBean) getIntent().getSerializableExtra("TentXJsonBean");
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isController = getIntent().getBooleanExtra("IsController", false);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        // Upper-cases only the first letter, e.g. "abc" shows as "Abc". An empty manufacturer
        // string gets the default brand.
        if (controllerList.getManufacture().isEmpty())
            device_brand.setText("Cylevan");
        else
            device_brand.setText(controllerList.getManufacture().substring(0, 1).toUpperCase() + controllerList.getManufacture().substring(1));
        serial_number.setText(controllerList.getMac());
        model.setText(controllerList.getModel());
        firmware_version.setText("v" + controllerList.getVersion());
        // INVISIBLE rather than GONE keeps the button's space in the layout while hiding it when
        // the controller flag is false.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        // A unit string other than the two listed leaves both radio buttons in the group
        // unchecked.
        switch (tentXJsonBean.getBody().getTp_t()) {
            case "C":
                rg_temp_c.setChecked(true);
                break;
            case "F":
                rg_temp_f.setChecked(true);
                break;
        }

        switch (tentXJsonBean.getBody().getEc_t()) {
            case "ppm":
                rg_ec_c.setChecked(true);
                break;
            case "mS/cm":
                rg_ec_f.setChecked(true);
                break;
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);

        rg_temp = findViewById(R.id.rg_temp);
        rg_temp_f = findViewById(R.id.rb_temp_f);
        rg_temp_c = findViewById(R.id.rb_temp_c);

        rg_ec = findViewById(R.id.rg_ec);
        rg_ec_f = findViewById(R.id.rb_ec_f);
        rg_ec_c = findViewById(R.id.rb_ec_c);

        ll_water = findViewById(R.id.ll_water);
        ll_deadband = findViewById(R.id.ll_deadband);
        ll_fan = findViewById(R.id.ll_fan);

        btn_save = findViewById(R.id.btn_save);

        device_brand = findViewById(R.id.device_brand);
        serial_number = findViewById(R.id.serial_number);
        model = findViewById(R.id.model);
        firmware_version = findViewById(R.id.firmware_version);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        // Each listener stores the same unit strings the bean reports, so onClick can compare map
        // values with the bean directly.
        rg_temp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_temp_f:
                        map.put("tp_t", "F");
                        break;
                    case R.id.rb_temp_c:
                        map.put("tp_t", "C");
                        break;
                }
            }
        });

        rg_ec.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_ec_f:
                        map.put("ec_t", "mS/cm");
                        break;
                    case R.id.rb_ec_c:
                        map.put("ec_t", "ppm");
                        break;
                }
            }
        });

        ll_water.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty water-detector list shows a prompt for 2000 ms and does not open the
                // water screen.
                if (tentXJsonBean.getBody().getOverride_dev().getWd().size() == 0) {
                    PromptDialog promptDialog = new PromptDialog(TentSettingActivity.this, "Water Detector not present");
                    promptDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            promptDialog.closeDialog();
                        }
                    }, 2000);
                    return;
                }
                Intent intent = new Intent(TentSettingActivity.this, TentWaterActivity.class);
                intent.putExtra("data", tentXJsonBean.getBody().getOverride_dev());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

        ll_deadband.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TentSettingActivity.this, TentDeadBandActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("isDemo", isDemo);
                // tp_unit comes from the bean as loaded, so an unsaved unit choice on this screen
                // does not reach the deadband screen; the fan screen below gets it the same way.
                intent.putExtra("tp_unit", tentXJsonBean.getBody().getTp_t());
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

        ll_fan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TentSettingActivity.this, TentECFanControlActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("tp_unit", tentXJsonBean.getBody().getTp_t());
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_save:
                if (isDemo) {
                    finish();
                    return;
                }
                // parseBoolean is true only for the text "true" in any case; any other value,
                // including null, blocks saving with a toast.
                if (!Boolean.parseBoolean(controllerList.getConnected())) {
                    ToastUtil.showShort(this, "Disconnected");
                    return;
                }
                // The countdown starts before the comparison, so the dialog covers both the send
                // and the wait for the device reply, and also the no-change path.
                loaddingDialog.startCountDown();
                setMapData();
                // A request is sent only when a recorded unit differs from the loaded one.
                // Example: loaded tp_t "F", the user picks C then F again; map holds "F", which
                // matches, so nothing is sent unless ec_t changed.
                if ((map.get("ec_t") != null && !map.get("ec_t").equals(tentXJsonBean.getBody().getEc_t())) || (map.get("tp_t") != null && !map.get("tp_t").equals(tentXJsonBean.getBody().getTp_t()))) {
                    // Set before the call so a device reply that arrives quickly is still handled.
                    isSave = true;
                    LambdaUtils.getInstance().tentx_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // On a Lambda error isSave is cleared, so later device replies are
                            // ignored. On any other result the screen waits for the subscription
                            // reply.
                            if (result.startsWith("LambdaUtilsError:")) {
                                isSave = false;
                                loaddingDialog.lambdaError();
                            }
                        }
                    });
                } else {
                    // No unit changed: the dialog reports success and the screen closes after 2000
                    // ms without any request.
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
     * Adds the fixed request keys next to any unit keys already in map. The platform value joins
     * Android release, brand, model and app version with underscores, in the form
     * Android_<release>_<brand>_<model>_V<version>.
     */
    public void setMapData() {
        map.put("mac", controllerList.getMac());
        map.put("func", "set_tentx_general");
        map.put("platform", "Android_" + Build.VERSION.RELEASE + "_" + Build.BRAND + "_" + Build.MODEL + "_V" + ToolUtils.getVersionName(CyleVanApplication.getContext()));
        map.put("direct", "3");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume. A reply that arrives after the screen leaves the
        // foreground is not handled. This call also runs in demo mode.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the base class; the subscription is already cancelled in onPause.
        super.onStop();
    }
}
