/*
 * Shows one alarm setting of an AquaPro device and saves edits to it. The "Name" extra chooses
 * which alarm string of the passed-in bean is loaded into a two-column grid adapter. Each edit
 * from the adapter updates data, which holds the latest value, and adds an entry to setMap under
 * the device field's key. Save copies data into the bean, sets isSave and sends setMap through
 * LambdaUtils, unless the screen is in demo mode or disconnected. The subscription opened in
 * onResume then closes the screen and returns the updated bean as the result; onPause cancels that
 * subscription.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProAlarmSettingDetailAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.ActivityResultCode;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

public class AquaProAlarmSettingDetailActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_title;
    private RecyclerView recy_alarm_setting;
    private Button btn_save;

    private LoaddingDialog loaddingDialog;
    /**
     * name chooses the alarm field, both when loading and when saving; data starts as that field's
     * string and is replaced by each edit.
     */
    private String name, data;
    private AquaProAlarmSettingDetailAdapter aquaProAlarmSettingDetailAdapter;
    /**
     * Passed to the adapter unchanged and not read here.
     */
    private HashMap<String, String> listName;

    private AquaProAlarmSettingJsonBean aquaProAlarmSettingJsonBean;
    private boolean isDemo, isController, isConnect;
    /**
     * Holds one entry per alarm key edited on this screen, and a later edit to the same key
     * overwrites it. Only these keys are sent on save, so an unedited screen sends an empty map.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * Read in the subscription callback, which hands its work to the UI thread with runOnUiThread,
     * so it is volatile to keep the flag visible across threads.
     */
    private volatile boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_aqua_pro_alarm_setting_detail);
        // The order matters: initAdapter needs the RecyclerView found by initView, initData calls
        // setData on the adapter, and initClick registers a listener on that adapter.
        initView();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Demo mode opens no subscription, because its save path finishes at once without a cloud
        // call.
        if (!isDemo) {
            // 订阅————————————————————————————————————————————————————————订阅
            SubscriptionUtil.getInstance().subscribe(aquaProAlarmSettingJsonBean.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // isSave is set just before the cloud call and cleared if it fails, so replies
                    // that arrive before a save, or after a failed save, are ignored. Clearing it first means
                    // a burst of replies closes the screen only once. Any reply counts here, and
                    // its content is not read.
                    if (isSave) {
                        // 只执行一次
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // 收到订阅后停止数秒
                                // 发指令结果
                                loaddingDialog.stopCountDown(true);
                                // The 2000 ms delay keeps the dialog's result on screen before it
                                // is dismissed and the screen closes.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        // execute the task
                                        loaddingDialog.dismiss();

                                        Intent intent = new Intent();
                                        // The bean already carries the new alarm string, because
                                        // the save handler set it before sending.
                                        intent.putExtra("AquaProAlarmSettingJsonBean", aquaProAlarmSettingJsonBean);
                                        setResult(ActivityResultCode.AQUA_PRO_ALARM_SETTING_DETAIL_ACTIVITY, intent);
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

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_title = findViewById(R.id.tv_title);
        recy_alarm_setting = findViewById(R.id.recy_alarm_setting);
        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initAdapter() {
        aquaProAlarmSettingDetailAdapter = new AquaProAlarmSettingDetailAdapter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recy_alarm_setting.addItemDecoration(new SpaceItemDecoration(2, 15, false, true));
        recy_alarm_setting.setLayoutManager(gridLayoutManager);
        recy_alarm_setting.setAdapter(aquaProAlarmSettingDetailAdapter);
    }

    private void initData() {
        // The dialog is shown and dismissed within this one synchronous call.
        loaddingDialog.show();

        name = getIntent().getStringExtra("Name");
        listName = (HashMap<String, String>) getIntent().getSerializableExtra("ListName");
        aquaProAlarmSettingJsonBean = (AquaProAlarmSettingJsonBean) getIntent().getSerializableExtra("AquaProAlarmSettingJsonBean");

        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        // Unlike the other flags, isConnect defaults to true when the extra is missing.
        isConnect = getIntent().getBooleanExtra("isConnect", true);

        tv_title.setText(name);
        // INVISIBLE hides the save button for non-controller users and keeps its space in the
        // layout.
        if (isController) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }

        // Six display names map to six alarm getters. For example, "Medium EC" loads
        // getMe_ec_alm().
        switch (name) {
            case "Solution EC":
                data = aquaProAlarmSettingJsonBean.getRe_ec_alm();
                break;
            case "Solution pH":
                data = aquaProAlarmSettingJsonBean.getRe_ph_alm();
                break;
            case "Solution Temp":
                data = aquaProAlarmSettingJsonBean.getRe_temp_alm();
                break;
            case "Medium Temp":
                data = aquaProAlarmSettingJsonBean.getMe_temp_alm();
                break;
            case "Medium Moist":
                data = aquaProAlarmSettingJsonBean.getMe_moist_alm();
                break;
            case "Medium EC":
                data = aquaProAlarmSettingJsonBean.getMe_ec_alm();
                break;
        }

        // The literal "empty" means there is no alarm list, so the adapter receives null; any
        // other value is split on commas by ToolUtils.getStringArray.
        String[] dataList = null;
        if (!data.equals("empty")) {
            dataList = ToolUtils.getStringArray(data, ",");
        }

        aquaProAlarmSettingDetailAdapter.setData(name, dataList, aquaProAlarmSettingJsonBean, listName);

        loaddingDialog.dismiss();
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        aquaProAlarmSettingDetailAdapter.setOnTextChangedListener(new AquaProAlarmSettingDetailAdapter.OnTextChangedListener() {
            @Override
            public void onTextChanged(String name, String value) {
                // Only the last edited value is kept in data, whatever name the adapter reports.
                // On save it is written into the field chosen by this screen's name.
                data = value;

                // This name is the adapter's parameter, which shadows the field, and it picks the
                // device key used in setMap.
                switch (name) {
                    case "Solution EC":
                        setMap.put("re_ec_alm", value);
                        break;
                    case "Solution pH":
                        setMap.put("re_ph_alm", value);
                        break;
                    case "Solution Temp":
                        setMap.put("re_temp_alm", value);
                        break;
                    case "Medium Temp":
                        setMap.put("me_temp_alm", value);
                        break;
                    case "Medium Moist":
                        setMap.put("me_moist_alm", value);
                        break;
                    case "Medium EC":
                        setMap.put("me_ec_alm", value);
                        break;
                }
                LogUtil.d(setMap.toString());
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The local bean is updated before the demo and connection checks, so it holds the
                // new value even when nothing is sent.
                switch (name) {
                    case "Solution EC":
                        aquaProAlarmSettingJsonBean.setRe_ec_alm(data);
                        break;
                    case "Solution pH":
                        aquaProAlarmSettingJsonBean.setRe_ph_alm(data);
                        break;
                    case "Solution Temp":
                        aquaProAlarmSettingJsonBean.setRe_temp_alm(data);
                        break;
                    case "Medium Temp":
                        aquaProAlarmSettingJsonBean.setMe_temp_alm(data);
                        break;
                    case "Medium Moist":
                        aquaProAlarmSettingJsonBean.setMe_moist_alm(data);
                        break;
                    case "Medium EC":
                        aquaProAlarmSettingJsonBean.setMe_ec_alm(data);
                        break;
                }
                LogUtil.d(setMap.toString());

                // In demo mode the screen finishes without calling setResult, so the caller gets
                // no updated bean.
                if (isDemo) {
                    finish();
                    return;
                }

                // When disconnected the screen stays open after the toast, and no countdown or
                // flag is set.
                if (!isConnect) {
                    ToastUtil.showShort(AquaProAlarmSettingDetailActivity.this, "Disconnected");
                    return;
                }

                // 开启数秒
                loaddingDialog.startCountDown();
                // The flag is set before the request goes out, so a device reply that arrives
                // quickly is still handled.
                isSave = true;
                // 发云端
                LambdaUtils.getInstance().AQUAXPRO_IO_Function(aquaProAlarmSettingJsonBean.getMac(), setMap, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Errors come back as a string that starts with "LambdaUtilsError:". An
                        // error result stops the subscription handler from accepting the device
                        // reply.
                        if (result.startsWith("LambdaUtilsError:")) {
                            isSave = false;
                            loaddingDialog.lambdaError();
                        }
                    }
                });

            }
        });
    }

    /**
     * The subscription is dropped whenever the screen pauses and is recreated in onResume, so a
     * reply that arrives while paused is not seen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 取消订阅————————————————————————————————————————————————————————取消订阅
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
