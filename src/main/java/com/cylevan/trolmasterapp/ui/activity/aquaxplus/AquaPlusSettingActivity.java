/*
 * Edits a device's tick_fah, tick_ec_ppm and tick_L_min settings and sends them to the backend
 * through LambdaUtils. initData fills the info labels and checks radio buttons from the
 * AquaPlusJsonBean and ControllerListJsonBean.ItemsDTO extras, then initClick keeps map, the
 * request payload, in step with hydroProJsonBean on each radio change. Saving sends map and sets
 * isSave. While the screen is resumed outside demo mode it is subscribed to replies for the
 * controller's mac, and a reply arriving with isSave set returns the edited bean with result code
 * 9 and closes the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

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
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

public class AquaPlusSettingActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton ib_back;
    private RadioGroup rg_temp, rg_ec, rg_flow;
    private RadioButton rb_temp_f, rb_temp_c, rb_ec_f, rb_ec_c, rb_l, rb_us, rb_uk;
    private Button btn_save;

    private TextView device_brand, serial_number, model, firmware_version;

    /**
     * isController decides whether btn_save is shown, isDemo skips the subscription and turns save
     * into a plain close, and isConnect gates sending.
     */
    private boolean isController, isDemo, isConnect;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private AquaPlusJsonBean hydroProJsonBean;
    private LoaddingDialog loaddingDialog;

    /**
     * Sent as the "data" entry of the save request; initData seeds mac, tick_fah and tick_ec_ppm,
     * and the radio listeners overwrite the tick entries.
     */
    private HashMap<String, Object> map = new HashMap<>();

    // Set when the save request is sent and cleared if it fails; the next device reply then
    // closes the screen.
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_setting);

        initView();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In demo mode nothing is subscribed, so no reply can finish the screen; the save button
        // closes it directly instead.
        if (!isDemo) {
            // Subscribed in onResume and cancelled in onPause, so replies are only handled while
            // this screen is in the foreground.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that arrive while no save is pending are ignored; clearing the flag
                    // first means only one reply ends the screen.
                    if (isSave) {
                        isSave = false;
                        // runOnUiThread moves the dialog and finish work onto the main thread,
                        // whichever thread delivers the reply.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // Created inside the UI-thread runnable, so this Handler uses the
                                // main looper; the 2000 ms delay keeps the stopped dialog on
                                // screen before it is dismissed.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("HydroProJsonBean", hydroProJsonBean);
                                        // The caller receives the bean with the radio edits
                                        // already applied, under the key "HydroProJsonBean" with
                                        // result code 9.
                                        setResult(9, intent);
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A failed subscription is only logged.
                    LogUtil.e(e.toString());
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
        rg_flow = findViewById(R.id.rg_flow);
        rb_l = findViewById(R.id.rb_l);
        rb_us = findViewById(R.id.rb_us);
        rb_uk = findViewById(R.id.rb_uk);
        btn_save = findViewById(R.id.btn_save);
        device_brand = findViewById(R.id.device_brand);
        serial_number = findViewById(R.id.serial_number);
        model = findViewById(R.id.model);
        firmware_version = findViewById(R.id.firmware_version);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        hydroProJsonBean = (AquaPlusJsonBean) getIntent().getSerializableExtra("AquaPlusJsonBean");
        // IsController defaults to false, so without the extra the save button is hidden.
        isController = getIntent().getBooleanExtra("IsController", false);
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        // Capitalises the first letter, e.g. "abc" becomes "Abc". An empty manufacturer gets the
        // default brand.
        if (controllerList.getManufacture().isEmpty())
            device_brand.setText("Cylevan");
        else
            device_brand.setText(controllerList.getManufacture().substring(0, 1).toUpperCase()
                    + controllerList.getManufacture().substring(1));
        serial_number.setText(controllerList.getMac());
        firmware_version.setText("v" + controllerList.getVersion());

        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        // A null tick_ec_ppm is stored as "0", matching the rb_ec_f button that is checked for
        // null below.
        map.put("mac", controllerList.getMac());
        map.put("tick_fah", hydroProJsonBean.getTick_fah());
        map.put("tick_ec_ppm", hydroProJsonBean.getTick_ec_ppm() == null ? "0" : hydroProJsonBean.getTick_ec_ppm());

        // Any value other than "0" checks rb_temp_f, so rb_temp_c is only chosen for an exact "0".
        switch (hydroProJsonBean.getTick_fah()) {
            case "0":
                rb_temp_c.setChecked(true);
                break;
            default:
                rb_temp_f.setChecked(true);
                break;
        }

        // A null value checks rb_ec_f; a value other than "0" or "1" leaves both buttons as the
        // layout set them.
        if (hydroProJsonBean.getTick_ec_ppm() == null) {
            rb_ec_f.setChecked(true);
        } else {
            switch (hydroProJsonBean.getTick_ec_ppm()) {
                case "0":
                    rb_ec_f.setChecked(true);
                    break;
                case "1":
                    rb_ec_c.setChecked(true);
                    break;
            }
        }

        // Only "0", "1" and "2" check a button; any other value leaves the flow group as the
        // layout set it.
        switch (hydroProJsonBean.getTick_l_min()) {
            case "0":
                rb_l.setChecked(true);
                break;
            case "1":
                rb_us.setChecked(true);
                break;
            case "2":
                rb_uk.setChecked(true);
                break;
        }
    }

    /**
     * Listeners are attached after initData has checked the starting buttons, so those initial
     * checks do not rewrite map or the bean.
     */
    private void initClick() {
        ib_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        // Each change writes the same code to both map and hydroProJsonBean, keeping the request
        // and the returned bean in agreement; picking rb_temp_c stores "0" in both.
        rg_temp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_temp_f:
                        map.put("tick_fah", "1");
                        hydroProJsonBean.setTick_fah("1");
                        break;
                    case R.id.rb_temp_c:
                        map.put("tick_fah", "0");
                        hydroProJsonBean.setTick_fah("0");
                        break;
                }
            }
        });

        rg_ec.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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

        rg_flow.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_l:
                        // map starts without a tick_L_min entry and gains one only once the flow
                        // selection changes.
                        map.put("tick_L_min", "0");
                        hydroProJsonBean.setTick_l_min("0");
                        break;
                    case R.id.rb_us:
                        map.put("tick_L_min", "1");
                        hydroProJsonBean.setTick_l_min("1");
                        break;
                    case R.id.rb_uk:
                        map.put("tick_L_min", "2");
                        hydroProJsonBean.setTick_l_min("2");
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
            case R.id.btn_save:
                // In demo mode save only closes the screen, with no request sent and no result
                // set.
                if (isDemo) {
                    finish();
                } else {
                    if (isConnect) {
                        // The countdown starts before sending so the dialog covers the whole wait
                        // for the device reply.
                        loaddingDialog.startCountDown();
                        HashMap<String, Object> requestMap = new HashMap<>();
                        requestMap.put("function", "setting");
                        requestMap.put("modelName", "plus_aqua_general_setting");
                        requestMap.put("data", map);
                        // Set before the call, so a reply arriving while the request is still
                        // running already counts as the save's confirmation.
                        isSave = true;
                        LambdaUtils.getInstance().plus_aqua_project(requestMap, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                // Only an error-prefixed result is acted on here; otherwise the
                                // screen waits for the subscription reply to close it.
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    } else {
                        // Without a connection nothing is sent and the screen stays open.
                        ToastUtil.showShort(this, "Disconnected");
                    }
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops reply delivery while paused; onResume subscribes again when the screen returns.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
