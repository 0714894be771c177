/*
 * Lets the user pick one of four line modes for a device identified by its MAC: DLI (sent as the
 * stored dli_line, read back as "1" to "3"), group "4", spectrum "5" or cloud "6", with "0" for
 * none. Each time the screen starts, getGeneralSetting reads the device settings and sets the
 * switches to match. A switch change writes line_mode through setLineMode and sets isSave. The
 * next subscription message is then taken as confirmation, and the settings are read again so the
 * switches show the device's state. In demo mode nothing is sent and the switches only uncheck
 * each other locally.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroplus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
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
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;

public class AdvanceSettingActivity extends BaseActivity {

    /**
     * Device bean from the caller. Its MAC keys every request, the subscription and the child
     * screens.
     */
    private HydroPlusJsonBean hydroXJsonBean;
    private ImageButton ib_back;
    private ConstraintLayout cl_dli, cl_group, cl_spectrum, cl_cloud;
    private TextView tv_data;
    /**
     * These come from intent extras. isDemo defaults to false and isConnect to true when the extra
     * is missing. isController is only forwarded to child screens.
     */
    private boolean isDemo, isController, isConnect;
    private SwitchCompat switch_dli, switch_group, switch_spectrum, switch_cloud;
    /**
     * One dialog shared by the initial read, the write countdown and error display.
     * getGeneralSetting and the confirmation handler dismiss it.
     */
    private LoaddingDialog loaddingDialog;
    /**
     * Last settings read by getGeneralSetting. It is null until a read succeeds, and the DLI
     * switch needs it to know which DLI mode to send.
     */
    private HydroPlusAlarmSettingJsonBean hydroProAlarmSettingJsonBean;
    /**
     * True only between sending a line_mode write (unless it fails) and the next subscription
     * message, which is then taken as the device's confirmation.
     */
    private volatile boolean isSave = false;
    /**
     * Unit string passed on unchanged to every child screen.
     */
    private String unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_setting);
        hydroXJsonBean = (HydroPlusJsonBean) getIntent().getSerializableExtra("hydroXJsonBean");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        isController = getIntent().getBooleanExtra("isController", false);
        isConnect = getIntent().getBooleanExtra("isConnect", true);
        unit = getIntent().getStringExtra("unit");
        initView();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reading here rather than in onCreate rereads the settings each time the screen becomes
        // visible again, such as after returning from a child screen.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo) {
            // Subscribed on every resume and cancelled in onPause, so confirmations are only seen
            // while the screen is in the foreground.
            SubscriptionUtil.getInstance().subscribe(hydroXJsonBean.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Messages that arrive with no write pending are ignored. Clearing the flag
                    // here means the next message is ignored unless another write has set it
                    // again.
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // stopCountDown(true) ends the countdown started in setLineMode.
                                // The 2000 ms delay keeps the dialog up before it is closed and
                                // the settings are reread.
                                loaddingDialog.stopCountDown(true);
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
                public void onFail(ApiException apiException) {
                    LogUtil.e(apiException.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);

        cl_dli = findViewById(R.id.cl_dli);
        switch_dli = findViewById(R.id.switch_dli);
        tv_data = findViewById(R.id.tv_data);

        cl_group = findViewById(R.id.cl_group);
        switch_group = findViewById(R.id.switch_group);

        cl_spectrum = findViewById(R.id.cl_spectrum);
        switch_spectrum = findViewById(R.id.switch_spectrum);

        cl_cloud = findViewById(R.id.cl_cloud);
        switch_cloud = findViewById(R.id.switch_cloud);
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        //DLI
        tv_data.setText(hydroXJsonBean.getLine3_detail().getSetpoint());
        if (!isDemo) {
            // The dialog stays up until the read's callback dismisses it or reports an error. The
            // read itself is started from a new thread.
            loaddingDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    getGeneralSetting();
                }
            }).start();
        }
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cl_dli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvanceSettingActivity.this, DLIControlActivity.class);
                // Only the DLI screen gets line3_detail, under "data". This screen and the group
                // and spectrum screens take the MAC under "Mac".
                intent.putExtra("data", hydroXJsonBean.getLine3_detail());
                intent.putExtra("Mac", hydroXJsonBean.getMac());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("unit", unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

        cl_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvanceSettingActivity.this, GroupControlSettingActivity.class);
                intent.putExtra("Mac", hydroXJsonBean.getMac());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("unit", unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

        cl_spectrum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvanceSettingActivity.this, SpectrumControlActivity.class);
                intent.putExtra("Mac", hydroXJsonBean.getMac());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("unit", unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

        cl_cloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdvanceSettingActivity.this, CloudSettingActivity.class);
                // This screen takes the MAC under the lowercase key "mac".
                intent.putExtra("mac", hydroXJsonBean.getMac());
                intent.putExtra("isDemo", isDemo);
                intent.putExtra("unit", unit);
                intent.putExtra("isController", isController);
                intent.putExtra("isConnect", isConnect);
                startActivity(intent);
            }
        });

        switch_dli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked calls made by this class also fire this listener: the settings
                // refresh, demo exclusion and reverting when disconnected. This pressed-only
                // check, repeated in all four listeners, lets just a user touch go on, so those
                // calls never send a write.
                if (!switch_dli.isPressed()) {
                    return;
                }
                // In demo mode, turning one switch on unchecks the other three so that at most one
                // is on. Turning it off changes nothing else, and nothing is sent.
                if (isDemo) {
                    if (isChecked) {
                        switch_group.setChecked(false);
                        switch_spectrum.setChecked(false);
                        switch_cloud.setChecked(false);
                    }
                    return;
                }
                // Without a connection the switch is flipped back and no write is made.
                if (!isConnect) {
                    ToastUtil.showShort(AdvanceSettingActivity.this, "Disconnected");
                    switch_dli.setChecked(!isChecked);
                    return;
                }
                if (isChecked) {
                    // Turning DLI on resends the DLI mode stored in the last settings read.
                    // Without a read the switch goes back off and nothing is sent.
                    if (hydroProAlarmSettingJsonBean == null) {
                        switch_dli.setChecked(false);
                        return;
                    }
                    // For example, if the last read gave dli_line "2", turning DLI on sends "2",
                    // and the reread after confirmation shows DLI checked again.
                    setLineMode(hydroProAlarmSettingJsonBean.getDli_line());
                } else {
                    // Turning any of the four switches off sends "0".
                    setLineMode("0");
                }
            }
        });

        switch_group.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!switch_group.isPressed()) {
                    return;
                }
                if (isDemo) {
                    if (isChecked) {
                        switch_dli.setChecked(false);
                        switch_spectrum.setChecked(false);
                        switch_cloud.setChecked(false);
                    }

                    return;
                }

                if (!isConnect) {
                    ToastUtil.showShort(AdvanceSettingActivity.this, "Disconnected");
                    switch_group.setChecked(!isChecked);
                    return;
                }
                if (isChecked) {
                    // When online, the other switches are not unchecked here. The settings reread
                    // after the device confirms brings them back in line.
                    setLineMode("4");
                } else {
                    setLineMode("0");
                }
            }
        });

        switch_spectrum.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!switch_spectrum.isPressed()) {
                    return;
                }
                if (isDemo) {
                    if (isChecked) {
                        switch_dli.setChecked(false);
                        switch_group.setChecked(false);
                        switch_cloud.setChecked(false);
                    }

                    return;
                }

                if (!isConnect) {
                    ToastUtil.showShort(AdvanceSettingActivity.this, "Disconnected");
                    switch_spectrum.setChecked(!isChecked);
                    return;
                }

                if (isChecked) {
                    setLineMode("5");
                } else {
                    setLineMode("0");
                }
            }
        });

        switch_cloud.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!switch_cloud.isPressed()) {
                    return;
                }
                if (isDemo) {
                    if (isChecked) {
                        switch_dli.setChecked(false);
                        switch_group.setChecked(false);
                        switch_spectrum.setChecked(false);
                    }

                    return;
                }

                if (!isConnect) {
                    ToastUtil.showShort(AdvanceSettingActivity.this, "Disconnected");
                    switch_cloud.setChecked(!isChecked);
                    return;
                }

                if (isChecked) {
                    setLineMode("6");
                } else {
                    setLineMode("0");
                }
            }
        });
    }

    /**
     * Sends one line_mode write for this device. Whether the device applied it is learned only
     * through the subscription set up in onResume, not from this call's result.
     */
    private void setLineMode(String lineMode) {
        // The confirmation handler in onResume ends this countdown with stopCountDown(true).
        loaddingDialog.startCountDown();
        HashMap<String, Object> map = new HashMap<>();
        map.put("platform", "app");
        map.put("mac", hydroXJsonBean.getMac());
        map.put("line_mode", lineMode);
        // Set before the post, so a confirmation that arrives while the call is still running is
        // not missed.
        isSave = true;
        LambdaUtils.getInstance().plus_hydro_monitor_from_iot_base_post(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // A successful result is not used; only the error prefix matters. On error the
                // flag is cleared so a later unrelated message is not taken as confirmation.
                if (result.startsWith("LambdaUtilsError:")) {
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    //获取设备设置
    private void getGeneralSetting() {
        // Reads the device's general settings by MAC and syncs the switches. It is called from
        // initData on a new thread and from the confirmation handler after a write.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("mac", hydroXJsonBean.getMac());
        LambdaUtils.getInstance().plus_hydro_get_general_setting(hashMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // On error the switches keep their current state and hydroProAlarmSettingJsonBean
                // keeps its previous value.
                if (result.startsWith("LambdaUtilsError:")) {
                    loaddingDialog.lambdaError();
                    return;
                }
                // The parsed bean replaces the stored one, so the DLI switch later resends the
                // dli_line from this read.
                hydroProAlarmSettingJsonBean = new Gson().fromJson(result, HydroPlusAlarmSettingJsonBean.class);
                String line_mode = hydroProAlarmSettingJsonBean.getLine_mode();
                // Exactly one switch ends up checked for "1" to "6", while "0" or any other value
                // unchecks all four. For example, "5" checks spectrum and clears the rest. These
                // setChecked calls are not presses, so the listeners send nothing.
                switch (line_mode) {
                    case "1":
                    case "2":
                    case "3":
                        switch_dli.setChecked(true);
                        switch_group.setChecked(false);
                        switch_spectrum.setChecked(false);
                        switch_cloud.setChecked(false);
                        break;
                    case "4":
                        switch_group.setChecked(true);
                        switch_dli.setChecked(false);
                        switch_spectrum.setChecked(false);
                        switch_cloud.setChecked(false);
                        break;
                    case "5":
                        switch_spectrum.setChecked(true);
                        switch_dli.setChecked(false);
                        switch_group.setChecked(false);
                        switch_cloud.setChecked(false);
                        break;
                    case "6":
                        switch_cloud.setChecked(true);
                        switch_dli.setChecked(false);
                        switch_group.setChecked(false);
                        switch_spectrum.setChecked(false);
                        break;
                    default:
                        switch_dli.setChecked(false);
                        switch_group.setChecked(false);
                        switch_spectrum.setChecked(false);
                        switch_cloud.setChecked(false);
                        break;
                }
                loaddingDialog.dismiss();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription is dropped on pause and set up again only in onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }
}
