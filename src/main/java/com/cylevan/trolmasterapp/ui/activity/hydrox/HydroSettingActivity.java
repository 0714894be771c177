/*
 * Shows a HydroX controller's identity details and lets the user switch its temperature unit
 * between F and C. The choice is sent to the cloud, and the screen waits for the device to answer
 * before returning. The intent supplies the HydroXJsonBean, the controller list item and the
 * IsController and isDemo flags, and initData copies them into the labels, the radio group and the
 * request map. Picking a radio button updates both the map and the bean. Save sends the map
 * through LambdaUtils.update_iot_db, and the subscription opened in onResume closes the screen
 * with the updated bean once a reply arrives while isSave is set.
 */
package com.cylevan.trolmasterapp.ui.activity.hydrox;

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
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

public class HydroSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initView. It runs the save countdown, is stopped when the device replies, and
     * reports Lambda errors.
     */
    private LoaddingDialog loaddingDialog;
    private ImageButton ib_back;
    private Button btn_save;
    private RadioGroup rg_temp;
    private RadioButton rb_temp_f, rb_temp_c;
    private HydroXJsonBean hydroXJsonBean;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private TextView device_brand, serial_number, model, firmware_version;
    /**
     * Request body for update_iot_db. It holds only the "mac" and "tp_t" keys; both are seeded in
     * initData, and tp_t is overwritten on each radio change.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * isSave is true only between a Save tap on a connected device and either a device reply or a
     * Lambda error. The subscription callback checks it to decide whether to close the screen.
     */
    private boolean isController, isDemo, isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_setting);
        initView();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode opens no subscription, so no reply can finish the screen; in that mode Save
        // simply closes it.
        if (!isDemo)
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> graphQLResponse) {
                    // Only a reply that arrives after a save request is sent closes the screen;
                    // other replies are ignored. The flag is reset first so a second reply cannot
                    // finish the screen twice.
                    if (isSave) {
                        isSave = false;
                        // The dialog calls and finish are posted to the UI thread instead of
                        // running directly in the subscription callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // After stopCountDown(true), the dialog stays up for 2000 ms
                                // before the result is set and the screen closes.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        Intent intent = new Intent();
                                        // The caller gets the bean, whose tp_t the radio listener
                                        // has already updated, under result code
                                        // HYDRO_SETTING_ACTIVITY.
                                        intent.putExtra("HydroXJsonBean", hydroXJsonBean);
                                        setResult(ActivityResultCode.HYDRO_SETTING_ACTIVITY, intent);
                                        finish();
                                    }
                                }, 2000);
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

    private void initData() {
        // Both serializable extras are required, because the lines below call methods on
        // hydroXJsonBean and controllerList without null checks.
        hydroXJsonBean = (HydroXJsonBean) getIntent().getSerializableExtra("HydroXJsonBean");
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isController = getIntent().getBooleanExtra("IsController", false);
        isDemo = getIntent().getBooleanExtra("isDemo", false);

        String manufacture = controllerList.getManufacture();
        // A null or empty manufacturer falls back to a fixed brand. Otherwise the first letter
        // is capitalised, e.g. "cylevan" becomes "Cylevan".
        if (manufacture == null || manufacture.isEmpty()) {
            device_brand.setText("Cylevan");
        } else {
            device_brand.setText(controllerList.getManufacture().substring(0, 1).toUpperCase() + controllerList.getManufacture().substring(1));
        }
        serial_number.setText(controllerList.getMac());
        model.setText(controllerList.getModel());
        firmware_version.setText("v" + controllerList.getVersion());
        // Save is shown only when the caller passed IsController true. INVISIBLE keeps the
        // button's layout space, so the rest of the layout does not shift.
        if (isController)
            btn_save.setVisibility(View.VISIBLE);
        else
            btn_save.setVisibility(View.INVISIBLE);

        // The map starts with the bean's current unit, so a Save without touching the radios
        // resends the existing value.
        map.put("mac", hydroXJsonBean.getMac());
        map.put("tp_t", hydroXJsonBean.getTp_t());
        // This preset runs before initClick attaches the change listener, so checking a button
        // here does not write to the map or the bean.
        switch (hydroXJsonBean.getTp_t()) {
            case "F":
                rb_temp_f.setChecked(true);
                break;
            case "C":
                rb_temp_c.setChecked(true);
                break;
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        rg_temp = findViewById(R.id.rg_temp);
        rb_temp_f = findViewById(R.id.rb_temp_f);
        rb_temp_c = findViewById(R.id.rb_temp_c);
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
        rg_temp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch writes the same letter to the map, which is sent on Save, and to the
                // bean, which is returned to the caller.
                switch (checkedId) {
                    case R.id.rb_temp_f:
                        map.put("tp_t", "F");
                        hydroXJsonBean.setTp_t("F");
                        break;
                    case R.id.rb_temp_c:
                        map.put("tp_t", "C");
                        hydroXJsonBean.setTp_t("C");
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                if (isDemo) {
                    finish();
                } else {
                    // The connected flag is a string, so only text equal to "true", ignoring case,
                    // counts as connected. Any other value, including null, shows a "Disconnected"
                    // toast and sends nothing.
                    if (Boolean.parseBoolean(controllerList.getConnected())) {
                        loaddingDialog.startCountDown();
                        // isSave is set before the request goes out, so a device reply that
                        // arrives before the Lambda callback is still recognised as the answer to
                        // this save.
                        isSave = true;
                        LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Lambda errors carry this prefix and clear isSave. Otherwise the
                                // screen closes when the device reply arrives.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });

                    } else {
                        ToastUtil.showShort(HydroSettingActivity.this, "Disconnected");
                    }
                }
                break;
            case R.id.ib_back:
                // Back closes without setting a result, so the caller receives no updated bean
                // even if a radio button was changed.
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription opened in onResume is cancelled on pause.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
