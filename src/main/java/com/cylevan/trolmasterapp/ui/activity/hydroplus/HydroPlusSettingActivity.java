/*
 * Lets a user with control rights change a Hydro Plus monitor's temperature unit and send it to
 * the device, and shows the controller's brand, serial, model and firmware. The chosen unit is
 * kept both in the request map and in the bean received from the caller. Saving posts the map
 * through LambdaUtils, but the screen closes only when a device reply arrives on the subscription
 * opened in onResume for the controller's MAC, and then returns the updated bean. onPause cancels
 * that subscription, and demo mode neither subscribes nor posts.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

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
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

public class HydroPlusSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back;
    private Button btn_save;
    private RadioGroup rg_temp;
    private RadioButton rb_temp_f, rb_temp_c;
    private TextView device_brand, serial_number, model, firmware_version;
    /**
     * Request body for the save post: the bean's MAC, a fixed "app" platform value and the current
     * unit under "tp_t".
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * isSave is set as the post is sent and cleared if it fails. Subscription replies are acted on
     * only while it is true, so replies arriving at other times are ignored.
     */
    private boolean isController, isDemo, isSave = false;//正在保存的标记
    /**
     * Must be present in the intent, since initData, onResume and the save path all read it
     * directly.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;//设备列表每项信息数据
    private LoaddingDialog loaddingDialog;
    private HydroPlusJsonBean hydroXJsonBean;//本页面要用到的bean,在onCreate进行初始化

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_plus_setting);
        initView();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In demo mode no subscription is opened; the demo save path just closes the screen.
        if (!isDemo) {
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    if (isSave) {
                        isSave = false;
                        // The reply is handed to the UI thread before the dialog or the activity
                        // result is touched.
                        HydroPlusSettingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // After stopCountDown(true) the dialog stays up for 2000 ms, then
                                // it is dismissed and the bean, carrying the newly chosen unit,
                                // goes back under "HydroXJsonBean" with the
                                // HYDRO_PLUS_SETTING_ACTIVITY result code.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("HydroXJsonBean", hydroXJsonBean);
                                        setResult(ActivityResultCode.HYDRO_PLUS_SETTING_ACTIVITY, intent);
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // Subscription failures are only logged; the screen stays open and unchanged.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    //初始化界面数据
    private void initData() {
        hydroXJsonBean = (HydroPlusJsonBean) getIntent().getSerializableExtra("HydroXJsonBean");
        isController = getIntent().getBooleanExtra("IsController", false);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);

        // Capitalises only the first letter of the manufacturer, e.g. "brand" becomes "Brand".
        // An empty manufacturer gets the default brand.
        if (controllerList.getManufacture().isEmpty())
            device_brand.setText("Cylevan");
        else
            device_brand.setText(controllerList.getManufacture().substring(0, 1).toUpperCase() + controllerList.getManufacture().substring(1));
        serial_number.setText(controllerList.getMac());
        model.setText(controllerList.getModel());
        firmware_version.setText("v" + controllerList.getVersion());
        //用户有权限才能修改保存
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        // The map is seeded from the bean so that a save without touching the radio group still
        // sends the current unit.
        map.put("mac", hydroXJsonBean.getMac());
        map.put("platform", "app");
        map.put("tp_t", hydroXJsonBean.getTp_t());
        // Checking a button here does not reach the map, because initClick registers the listener
        // only after initData has run; a unit other than "F" or "C" leaves both buttons unchecked.
        switch (hydroXJsonBean.getTp_t()) {
            case "F":
                rb_temp_f.setChecked(true);
                break;
            case "C":
                rb_temp_c.setChecked(true);
                break;
        }
    }

    //初始化View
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

    //初始化点击事件
    private void initClick() {
        ib_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        // Each change writes the unit to the map, which is what gets posted, and to the bean,
        // which is what gets returned after a confirmed save.
        rg_temp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_temp_f:
                        //调用接口应该用到的参数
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            //保存
            case R.id.btn_save:
                // A demo save closes without setting a result, so the caller keeps its own bean.
                if (isDemo) {
                    finish();
                } else if (!Boolean.parseBoolean(controllerList.getConnected())) {
                    // Boolean.parseBoolean counts only "true", in any letter case, as connected;
                    // null or any other text shows this toast and sends nothing.
                    ToastUtil.showShort(this, "Disconnected");
                } else {
                    loaddingDialog.startCountDown();
                    // isSave is set before the post goes out, so a device reply that arrives
                    // before onResult runs is still acted on.
                    isSave = true;
                    LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String value) {
                            // Errors come back as strings prefixed "LambdaUtilsError:". Otherwise
                            // the screen closes later, when the device reply arrives.
                            if (value.startsWith("LambdaUtilsError:")) {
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
        // Replies that arrive while the screen is paused are not received; onResume subscribes
        // again.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
