/*
 * Lets the user choose temperature and EC units for one device and saves them through a Lambda
 * call, which a device-reply subscription then confirms. Radio changes update both the request map
 * and the bean. Save sends the map, and the first reply on the device's MAC subscription after
 * that closes the dialog and returns the updated bean as the activity result. The subscription
 * lives from onResume to onPause, and isSave links the save click to the reply callback. In demo
 * mode no subscription is made and Save simply closes the screen.
 */
package com.cylevan.trolmasterapp.ui.activity.aquax;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

public class AquaSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back;
    private RadioGroup rg_temp, rg_ec;
    private RadioButton rb_temp_f, rb_temp_c, rb_ec_f, rb_ec_c;
    private Button btn_save;
    private AquaXJsonBean aquaXJsonBean;
    private LoaddingDialog loaddingDialog;
    /**
     * isController decides whether Save is visible. isConnect defaults to true when the caller
     * does not supply it.
     */
    private boolean isDemo, isConnect,isController;
    /**
     * Request body for the save: the mac plus the current tp_t and ec_t values.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * True from the save click until a reply or a Lambda error clears it. It is read inside the
     * subscription callback.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_setting);

        initView();
        initData();
        initClick();
    }

    private void initData() {
        aquaXJsonBean = (AquaXJsonBean) getIntent().getSerializableExtra("AquaXJsonBean");
        isController = getIntent().getBooleanExtra("IsController", false);
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        // INVISIBLE hides Save but keeps its space in the layout.
        btn_save.setVisibility(isController ? View.VISIBLE : View.INVISIBLE);

        // Initial map values come from the bean, so saving without touching a radio button resends
        // the current units, null values included.
        map.put("mac", aquaXJsonBean.getMac());
        map.put("tp_t", aquaXJsonBean.getTp_t());
        map.put("ec_t", aquaXJsonBean.getEc_t());

        // A null temperature unit is shown as F. A value other than F or C checks neither button
        // here.
        switch (aquaXJsonBean.getTp_t() == null ? "F" : aquaXJsonBean.getTp_t()) {
            case "F":
                // initData runs before initClick, so checking buttons here fires no listener and
                // the map keeps the bean's raw values.
                rb_temp_f.setChecked(true);
                break;
            case "C":
                rb_temp_c.setChecked(true);
                break;
        }
        // Same rule for EC: null is shown as mS/cm. rb_ec_f stands for mS/cm and rb_ec_c for ppm.
        switch (aquaXJsonBean.getEc_t() == null ? "mS/cm" : aquaXJsonBean.getEc_t()) {
            case "mS/cm":
                rb_ec_f.setChecked(true);
                break;
            case "ppm":
                rb_ec_c.setChecked(true);
                break;
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        //温度单位选择
        rg_temp = findViewById(R.id.rg_temp);
        rb_temp_f = findViewById(R.id.rb_temp_f);
        rb_temp_c = findViewById(R.id.rb_temp_c);
        //EC单位选择
        rg_ec = findViewById(R.id.rg_ec);
        rb_ec_f = findViewById(R.id.rb_ec_f);
        rb_ec_c = findViewById(R.id.rb_ec_c);

        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);

    }

    private void initClick() {
        ib_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        // 温度单位和EC单位选择（保存成功后回传aquaXJsonBean）
        rg_temp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_temp_f:
                        // The bean is edited in place too, so the result returned after
                        // confirmation carries the new unit.
                        map.put("tp_t", "F");
                        aquaXJsonBean.setTp_t("F");
                        break;
                    case R.id.rb_temp_c:
                        map.put("tp_t", "C");
                        aquaXJsonBean.setTp_t("C");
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
                        aquaXJsonBean.setEc_t("mS/cm");
                        break;
                    case R.id.rb_ec_c:
                        map.put("ec_t", "ppm");
                        aquaXJsonBean.setEc_t("ppm");
                        break;
                }
            }
        });

    }


    /**
     * 监听服务器更新反馈
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Subscribes by MAC. Replies only take effect while isSave is set, so replies that
            // arrive before a save are ignored.
            SubscriptionUtil.getInstance().subscribe(aquaXJsonBean.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Once isSave is set, any reply for this MAC counts as confirmation. It is set
                    // as the save is sent, so a reply arriving before the Lambda result counts.
                    if (isSave) {
                        isSave = false;
                        // Dialog calls and finishing the activity must run on the UI thread, not
                        // the subscription's callback thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                loaddingDialog.stopCountDown(true);
                                // Keeps the dialog up for 2000 ms, then dismisses it and returns
                                // the bean with AQUA_SETTING_ACTIVITY as the result code.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("AquaXJsonBean", aquaXJsonBean);
                                        setResult(ActivityResultCode.AQUA_SETTING_ACTIVITY, intent);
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
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_save:
                //判断是不是示例页面
                if (isDemo) {
                    // In demo mode the screen closes without sending anything or setting a result.
                    finish();
                    return;
                }
                //判断是否已连接
                if (!isConnect) {
                    // Nothing is sent while disconnected, and the dialog is not started.
                    ToastUtil.showShort(this,"Disconnected");
                    return;
                }

                // The dialog is shown before the request is sent, so it is visible for the whole
                // wait.
                loaddingDialog.startCountDown();
                isSave = true;
                LambdaUtils.getInstance().update_iot_db(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String lambdaResult) {
                        // Lambda failures arrive as a string with this prefix instead of an
                        // exception. Clearing isSave stops a later reply from closing the screen.
                        if (lambdaResult.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with subscribe in onResume. While paused, device replies are not received.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        // Adds nothing beyond the base class behaviour.
        super.onStop();
    }
}
