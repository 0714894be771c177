/*
 * Lets the user view and change a device's light cloud number and opens per-light settings
 * screens. Intent extras set the mode in initData. Outside demo mode it fetches the setting
 * through LambdaUtils and shows it in tv_light_group, which the popup can overwrite. Save posts
 * the shown value, and the device's later reply on the subscription from onResume closes the
 * dialog and re-fetches. The views must exist before initData runs, and initPopu must run before
 * initClick attaches the popup's listener, so onCreate keeps that order.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.ui.popuwindow.HydroPlusCloudPopuWindow;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

public class CloudSettingActivity extends BaseActivity {
    /**
     * Set just before the save post and cleared on a post error or by the first subscription
     * message after it. Only while it is true does a message close the dialog and re-fetch.
     */
    private boolean isSave = false;
    private String mac;
    /**
     * Read from the intent with a default of false. When true there is no fetch, no subscription
     * and no save, and the label shows a fixed 3.
     */
    private boolean isDemo;
    private boolean isController;
    /**
     * Defaults to true when the extra is absent. It is checked only when Save is pressed and is
     * handed on to the child screens.
     */
    private boolean isConnect;

    private HydroPlusCloudPopuWindow hydroPlusCloudPopuWindow;

    private ImageButton ib_back;
    private LinearLayout ll_light_group;
    private TextView tv_light_group;
    private ConstraintLayout cl_light_1, cl_light_2;
    private Button btn_save;

    /**
     * Stays null until the first successful fetch. The light-row clicks test for this to choose
     * which value to pass.
     */
    private HydroPlusAlarmSettingJsonBean hydroProAlarmSettingJsonBean;
    private String unit;

    private LoaddingDialog loaddingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_setting);

        initView();
        initPopu();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Demo mode has no device to listen to, so it never subscribes. onPause cancels this
            // subscription, and onResume sets it up again when the screen comes back.
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Any message on this subscription counts as the save's confirmation. Clearing
                    // the flag first makes later messages do nothing until the next save.
                    if (isSave) {
                        isSave = false;
                        // The callback may come on a background thread, and the dialog and the new
                        // Handler both need the UI thread.
                        CloudSettingActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loaddingDialog.stopCountDown(true);
                                // Waits 2000 ms after stopping the countdown, then dismisses the
                                // dialog and re-reads the setting so the label shows what the
                                // server now holds.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        getGeneralSetting();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // A failure is only logged, and isSave is not cleared here.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        ll_light_group = findViewById(R.id.ll_light_group);
        tv_light_group = findViewById(R.id.tv_light_group);
        cl_light_1 = findViewById(R.id.cl_light_1);
        cl_light_2 = findViewById(R.id.cl_light_2);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initPopu() {
        hydroPlusCloudPopuWindow = new HydroPlusCloudPopuWindow(this);
    }

    private void initData() {
        // The key is lowercase "mac" here, while the child screens are given "Mac".
        mac = getIntent().getStringExtra("mac");
        unit = getIntent().getStringExtra("unit");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        // Only controllers see Save. INVISIBLE rather than GONE keeps its place in the layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        // The dialog shown here stays up until getGeneralSetting's callback dismisses it or
        // reports an error.
        if (!isDemo) {
            loaddingDialog.show();
            getGeneralSetting();
        } else {
            tv_light_group.setText("3");
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ll_light_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is seeded with the label's current text. ib_back only supplies the
                // window for showAtLocation, and the popup sits at the bottom centre.
                hydroPlusCloudPopuWindow.setData(tv_light_group.getText().toString().trim());
                hydroPlusCloudPopuWindow.showAtLocation(ib_back, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        cl_light_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CloudSettingActivity.this, CloudLightSettingActivity.class);
                intent.putExtra("Mac", mac);
                intent.putExtra("unit", unit);
                intent.putExtra("isDemo", isDemo);
                // Outside demo mode, the child screen gets the last fetched value, not the shown
                // one, so an unsaved popup choice is not passed on. Before a fetch has succeeded
                // it gets the shown one.
                if (isDemo || hydroProAlarmSettingJsonBean == null) {
                    intent.putExtra("light_cloud", tv_light_group.getText().toString().trim());
                }else {
                    intent.putExtra("light_cloud", hydroProAlarmSettingJsonBean.getLight_cloud_num());
                }
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                // Type tells the two rows apart: "1" for cl_light_1 here, "2" for cl_light_2.
                intent.putExtra("Type", "1");
                startActivity(intent);
            }
        });

        // Same as the first row except that Type is "2".
        cl_light_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CloudSettingActivity.this, CloudLightSettingActivity.class);
                intent.putExtra("Mac", mac);
                intent.putExtra("unit", unit);
                intent.putExtra("isDemo", isDemo);
                if (isDemo || hydroProAlarmSettingJsonBean == null) {
                    intent.putExtra("light_cloud", tv_light_group.getText().toString().trim());
                }else {
                    intent.putExtra("light_cloud", hydroProAlarmSettingJsonBean.getLight_cloud_num());
                }
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                intent.putExtra("Type", "2");
                startActivity(intent);
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In demo mode Save does nothing. When disconnected it shows a toast and sends no
                // request.
                if (!isDemo) {
                    if (isConnect) {
                        setLightCloudNum();
                    } else {
                        ToastUtil.showShort(CloudSettingActivity.this, "Disconnected");
                    }
                }
            }
        });

        hydroPlusCloudPopuWindow.setOnConfirmClickListener(new HydroPlusCloudPopuWindow.OnConfirmClickListener() {
            @Override
            public void onConfirmClick(String text) {
                // An empty confirm is ignored, so the label keeps its previous value.
                if (!TextUtils.isEmpty(text)) {
                    tv_light_group.setText(text);
                }
            }
        });
    }

    private void getGeneralSetting() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mac", mac);
        // Runs once at start and again after each confirmed save. A result starting with
        // "LambdaUtilsError:" goes to the dialog's lambdaError and leaves the label and bean
        // unchanged. Otherwise Gson parses it and the label shows light_cloud_num.
        LambdaUtils.getInstance().plus_hydro_get_general_setting(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                if (data.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                } else {
                    hydroProAlarmSettingJsonBean = new Gson().fromJson(data, HydroPlusAlarmSettingJsonBean.class);
                    tv_light_group.setText(hydroProAlarmSettingJsonBean.getLight_cloud_num());
                    loaddingDialog.dismiss();
                }
            }
        });
    }

    private void setLightCloudNum() {
        loaddingDialog.startCountDown();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("platform", "app");
        hashMap.put("mac", mac);
        // The value sent is the label text, which may be a popup choice that has not been saved
        // yet.
        hashMap.put("light_cloud_num", tv_light_group.getText().toString().trim());
        // The device's confirmation comes later through the subscription, so isSave is armed as
        // the post is sent.
        isSave = true;
        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                // Only errors are handled here, and clearing isSave stops a late subscription
                // message from acting on a failed save. On success the dialog waits for the
                // subscription.
                if (data.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the subscribe in onResume. It is called in demo mode too, where nothing was
        // subscribed.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
