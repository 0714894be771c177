/*
 * Shows the advanced features of one device, identified by the mac extra, as six on/off switches,
 * and opens a detail screen for each feature row. getData loads the device state into
 * hydroProJsonBean, either from a fixed JSON string in demo mode or from a remote call. setData
 * then copies that state onto the switches and rebuilds setMap. A user toggle adds its key to
 * setMap and setLambda sends the map. The result arrives through the reply subscription opened in
 * onResume, which closes the dialog and calls getData again; the isSave flag, shared between
 * setLambda and that subscription, marks whether a reply belongs to a save.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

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
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

/**
 * onCreate must run initView before initData, because getData and setData use the dialog and the
 * switches that initView looks up.
 */
public class HydroProAdvanceSettingActivity extends BaseActivity {

    private ImageButton ib_back;
    /**
     * Row containers. Tapping a row opens that feature's screen, while the switch in the same row
     * sends the on/off change directly. The smoke alarm and auto lifting rows have no switch.
     */
    private ConstraintLayout cl_dli,cl_calendar_control,cl_group,cl_spectrum_control,cl_cloud,cl_smoke_alarm,cl_auto_lifting,cl_spectrum_group;
    private SwitchCompat switch_dli,switch_calendar_control,switch_group,switch_spectrum_control,switch_cloud,switch_spectrum_group;
    /**
     * Read from the launching Intent in initData and handed on to the feature screens. mac also
     * keys the load request and the reply subscription.
     */
    private String mac,tp_unit,zone,zone_lp;
    /**
     * When the extra is absent, isConnect defaults to true and the other two to false. isDemo
     * skips every network call and the subscription.
     */
    private boolean isController,isConnect,isDemo;
    private LoaddingDialog loaddingDialog;
    /**
     * Last loaded device state. It is null until getData has parsed a result, so setData must only
     * run after that.
     */
    private HydroProAlarmSettingJsonBean hydroProJsonBean;
    /**
     * Parameters for the next save. setData clears and refills it on every load, and each switch
     * toggle adds or overwrites one key, so a save carries everything collected since the last
     * load.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * True from the moment a save is sent until its device reply, or a request error, is handled.
     */
    private boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_advance_setting);
        // Order matters: initData calls getData, which shows loaddingDialog or, in demo mode,
        // calls setData at once, so the views and the dialog must already exist.
        initView();
        initData();
        initClick();
    }

    /**
     * Subscribes to device replies whenever the screen comes to the front. onPause cancels it, so
     * replies to a save made before leaving the screen are not received.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode has no real device behind it, so no subscription is opened and saves get no
        // reply.
        if (!isDemo){
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that arrive while no save is pending are ignored. The flag is
                    // cleared here, before the work moves to the UI thread, so a second reply for
                    // the same save is not handled twice.
                    if (isSave){
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A t_reply of "1" counts as success and any other value as
                                // failure. Either way the dialog stays up for 2000 ms after the
                                // countdown stops. getData then reloads the device state, so each
                                // switch is reset to the value the device now reports.
                                if (response.getData().getTReply().equals("1")){
                                    isSave = false;
                                    loaddingDialog.stopCountDown(true);
                                    // new Handler() binds to the looper of the calling thread. It
                                    // is created inside runOnUiThread, so the delayed dismiss and
                                    // reload also run on the main thread.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            getData();
                                        }
                                    },2000);
                                }else {
                                    isSave = false;
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            getData();
                                        }
                                    },2000);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // Subscription errors are only logged. isSave is left unchanged, so a reply
                    // that arrives later is still taken as the save's result.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        cl_dli = findViewById(R.id.cl_dli);
        switch_dli = findViewById(R.id.switch_dli);
        cl_calendar_control = findViewById(R.id.cl_calendar_control);
        switch_calendar_control = findViewById(R.id.switch_calendar_control);
        cl_group = findViewById(R.id.cl_group);
        switch_group = findViewById(R.id.switch_group);
        cl_spectrum_control = findViewById(R.id.cl_spectrum_control);
        switch_spectrum_control = findViewById(R.id.switch_spectrum_control);
        cl_cloud = findViewById(R.id.cl_cloud);
        switch_cloud = findViewById(R.id.switch_cloud);
        cl_spectrum_group = findViewById(R.id.cl_spectrum_group);
        switch_spectrum_group = findViewById(R.id.switch_spectrum_group);
        cl_smoke_alarm = findViewById(R.id.cl_smoke_alarm);
        cl_auto_lifting = findViewById(R.id.cl_auto_lifting);
        // One dialog instance, reused for loading, for the save countdown and for error display.
        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData() {
        // None of the string extras is checked. A missing one stays null and is passed on as null
        // to the feature screens.
        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        zone = getIntent().getStringExtra("zone");
        zone_lp = getIntent().getStringExtra("zone_lp");
        isController = getIntent().getBooleanExtra("isController",false);
        isConnect = getIntent().getBooleanExtra("isConnect",true);
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        // The first load starts here, before onResume has opened the reply subscription.
        getData();
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each row passes the device context to its screen with startActivity and expects no
        // result back. Changes made there show on these switches only after the next getData,
        // which runs only after a save reply or a fresh launch.
        cl_dli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProAdvanceSettingActivity.this,HydroProControlDLIActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("tp_unit",tp_unit);
                intent.putExtra("zone",zone);
                intent.putExtra("zone_lp",zone_lp);
                // Only the DLI screen receives the line extra, and it is fixed to "line3".
                intent.putExtra("line","line3");
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("isDemo",isDemo);
                startActivity(intent);
            }
        });

        switch_dli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed tells a user touch apart from the setChecked calls in setData, which
                // also fire this listener. Without the check, every load would send a save.
                if (switch_dli.isPressed()){
                    if (isChecked){
                        setMap.put("dli_on","1");
                    }else{
                        setMap.put("dli_on","0");
                    }
                    // Only the DLI change carries templateId and templateOperation. setData stages
                    // the same pair when DLI is reported on.
                    setMap.put("templateId", "current");
                    setMap.put("templateOperation", "edit");
                    setLambda();
                }
            }
        });

        cl_calendar_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProAdvanceSettingActivity.this,HydroProCalendarControlActivity.class);
                // This screen gets the device under the key "Mac" and the unit under "unit", while
                // most rows use "mac" and "tp_unit". Any rename must keep both sides matched.
                intent.putExtra("Mac",mac);
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("zone",zone);
                intent.putExtra("zone_lp",zone_lp);
                intent.putExtra("unit",tp_unit);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                startActivity(intent);
            }
        });

        switch_calendar_control.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern as the DLI switch: a user toggle writes "1" or "0" under its own
                // key and sends the whole map at once.
                if (switch_calendar_control.isPressed()){
                    if (isChecked){
                        setMap.put("calendar_on","1");
                    }else{
                        setMap.put("calendar_on","0");
                    }
                    setLambda();
                }
            }
        });

        cl_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProAdvanceSettingActivity.this,HydroProGroupControlActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("tp_unit",tp_unit);
                intent.putExtra("zone",zone);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("isDemo",isDemo);
                startActivity(intent);
            }
        });

        switch_group.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_group.isPressed()){
                    if (isChecked){
                        setMap.put("group_on","1");
                    }else{
                        setMap.put("group_on","0");
                    }
                    setLambda();
                }
            }
        });

        cl_spectrum_control.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProAdvanceSettingActivity.this,HydroProSpectrumControlActivity.class);
                // Uses the same "Mac" and "unit" keys as the calendar screen, and passes no
                // zone_lp.
                intent.putExtra("Mac",mac);
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("zone",zone);
                intent.putExtra("unit",tp_unit);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                startActivity(intent);
            }
        });

        switch_spectrum_control.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_spectrum_control.isPressed()){
                    if (isChecked){
                        setMap.put("spectrum_on","1");
                    }else{
                        setMap.put("spectrum_on","0");
                    }
                    setLambda();
                }
            }
        });

        cl_cloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProAdvanceSettingActivity.this,HydroProCloudControlActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("tp_unit",tp_unit);
                intent.putExtra("zone",zone);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("isDemo",isDemo);
                startActivity(intent);
            }
        });

        switch_cloud.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_cloud.isPressed()){
                    if (isChecked){
                        setMap.put("cloud_on","1");
                    }else{
                        setMap.put("cloud_on","0");
                    }
                    setLambda();
                }
            }
        });

        cl_spectrum_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProAdvanceSettingActivity.this,HydroProGroupSpectrumControlActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("tp_unit",tp_unit);
                intent.putExtra("zone",zone);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("isDemo",isDemo);
                startActivity(intent);
            }
        });

        switch_spectrum_group.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (switch_spectrum_group.isPressed()){
                    if (isChecked){
                        setMap.put("group_spectrum_on","1");
                    }else{
                        setMap.put("group_spectrum_on","0");
                    }
                    setLambda();
                }
            }
        });

        // The smoke alarm and auto lifting screens get only the device and the three mode flags,
        // with no unit or zone.
        cl_smoke_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProAdvanceSettingActivity.this,HydroProSmokeAlarmActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("isDemo",isDemo);
                startActivity(intent);
            }
        });

        cl_auto_lifting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HydroProAdvanceSettingActivity.this,HydroProAutoLiftingActivity.class);
                intent.putExtra("mac",mac);
                intent.putExtra("isController",isController);
                intent.putExtra("isConnect",isConnect);
                intent.putExtra("isDemo",isDemo);
                startActivity(intent);
            }
        });

    }

    private void getData() {
        // Demo mode parses a fixed sample reply in which all six feature flags are "0", so every
        // switch starts off. It shows no dialog and makes no request.
        if (isDemo){
            hydroProJsonBean = new Gson().fromJson("{\"hy_alm\":\"1 1:1 2:1 \",\"KWh_Time\":\"0 2:1676885419 3:1676885416 \",\"ct_sk_idx\":\"empty\",\"lp\":\"2 1:2 \",\"iTick_12h\":\"1\",\"preset_run\":\"0 current\",\"co2_alm\":\"0 1:0 2:0 \",\"ct_medium_ec\":\"0.00 1:65.54 \",\"vpd\":\"2.67 1:2.69 2:2.66 \",\"ct_wd_idx\":\"empty\",\"tp_alm\":\"0 1:0 2:0 \",\"hy\":\"22.4 1:21.7 2:23.0 \",\"lp_ati\":\"1 1:1 \",\"KWh_\":\"0 2:1.2 3:0.5 \",\"Volt_\":\"0 2:223 3:228 \",\"medium_tp_alm\":\"0 1:0 \",\"hy_ati\":\"1 1:1 2:1 \",\"medium_ec_ati\":\"0 1:0 \",\"lp_alm\":\"0 1:0 \",\"vpd_alm\":\"1 1:1 2:1 \",\"co2\":\"514 1:564.0 2:464.0 \",\"dv_ol\":\"empty\",\"mst_alm\":\"1 1:0 2:1 3:1 4:1 5:1 \",\"ct_medium_tp\":\"83.1 1:6553.5 \",\"medium_ec_alm\":\"0 1:0 \",\"mac\":\"0123456789ABCDEF\",\"vpd_ati\":\"1 1:1 2:1 \",\"Volt_ati\":\"0 2:1 3:1 \",\"medium_tp_ati\":\"0 1:0 \",\"mst\":\"0.2 1:6553.5 2:0.0 3:0.0 4:0.9 5:0.0 \",\"iTick_f\":\"1\",\"mst_ati\":\"1 1:0 2:1 3:1 4:1 5:1 \",\"Amps_\":\"0.0 2:0.0 3:0.0 \",\"dev_tm\":\"2019-10-18 13:30:00\",\"tp_t\":\"F\",\"ct_tm\":\"2023-03-02 17:13:46\",\"t_reply\":\"1\",\"tp_ati\":\"1 1:1 2:1 \",\"co2_ati\":\"1 1:1 2:1 \",\"tick_ec_ppm\":\"1\",\"tp\":\"79.5 1:79.4 2:79.6 \",\"Amps_ati\":\"0 2:1 3:1 \",\"dli_on\":\"0\",\"calendar_on\":\"0\",\"group_on\":\"0\",\"preset\":\"current\",\"spectrum_on\":\"0\",\"cloud_on\":\"0\",\"group_spectrum_on\":\"0\"}", HydroProAlarmSettingJsonBean.class);
            setData();
            return;
        }
        // The dialog is shown on the calling thread before the request thread starts. It is closed
        // only on success; on error it is handed to lambdaError.
        loaddingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                HashMap<String,Object> map = new HashMap<>();
                map.put("mac",mac);
                // The only parameter sent is mac. The reply is the device's general settings as
                // JSON, which Gson maps onto the same bean that demo mode uses.
                LambdaUtils.getInstance().pro_hydro_get_general_setting(map, new AsyncTaskCallBack() {
                    @Override
                    public void onResult(String result) {
                        // Failures come back as a string with this prefix rather than as an
                        // exception. In that case the bean keeps its earlier value and the
                        // switches are not touched.
                        if (result.startsWith("LambdaUtilsError:")){
                            loaddingDialog.lambdaError();
                        }else {
                            hydroProJsonBean = new Gson().fromJson(result, HydroProAlarmSettingJsonBean.class);
                            setData();
                            loaddingDialog.dismiss();
                        }
                    }
                });
            }
        }).start();
    }

    private void setData() {
        // setMap is rebuilt from scratch on every load, so keys from an earlier save are not sent
        // again. mac goes in first because every save needs it.
        setMap.clear();
        setMap.put("mac",mac);
        // For each feature reported on, the switch is checked and its key is staged as "0", the
        // value a toggle off would send; features reported off stage nothing. Example: a dli_on of
        // "1" leaves setMap holding mac, dli_on "0", templateId "current" and templateOperation
        // "edit".
        if (hydroProJsonBean.getDli_on().equals("1")){
            switch_dli.setChecked(true);
            setMap.put("dli_on","0");
            setMap.put("templateId", "current");
            setMap.put("templateOperation", "edit");
        }else {
            switch_dli.setChecked(false);
        }
        if (hydroProJsonBean.getCalendar_on().equals("1")){
            switch_calendar_control.setChecked(true);
            setMap.put("calendar_on","0");
        }else {
            switch_calendar_control.setChecked(false);
        }
        if (hydroProJsonBean.getGroup_on().equals("1")){
            switch_group.setChecked(true);
            setMap.put("group_on","0");
        }else {
            switch_group.setChecked(false);
        }
        // spectrum_on is read through ToolUtils.isNull with "" as the second argument, and only
        // the exact value "1" checks the switch.
        if (ToolUtils.isNull(hydroProJsonBean.getSpectrum_on(),"").equals("1")){
            switch_spectrum_control.setChecked(true);
            setMap.put("spectrum_on","0");
        }else {
            switch_spectrum_control.setChecked(false);
        }
        if (hydroProJsonBean.getCloud_on().equals("1")){
            switch_cloud.setChecked(true);
            setMap.put("cloud_on","0");
        }else {
            switch_cloud.setChecked(false);
        }
        // A missing group_spectrum_on value reads as off, and nothing is staged for it.
        if (hydroProJsonBean.getGroup_spectrum_on() != null && hydroProJsonBean.getGroup_spectrum_on().equals("1")){
            switch_spectrum_group.setChecked(true);
            setMap.put("group_spectrum_on","0");
        }else {
            switch_spectrum_group.setChecked(false);
        }
    }

    /**
     * Sends the accumulated setMap and starts the dialog countdown. The outcome is reported later
     * by the subscription in onResume. isSave is set as the request is sent, because the
     * subscription acts on replies only while it is set, and cleared again if the request fails.
     */
    private void setLambda() {
        loaddingDialog.startCountDown();
        isSave = true;
        // The whole setMap goes out, so entries staged in setData and by earlier toggles since the
        // last load are sent together with this one. A successful result is not read here; only
        // the error prefix is handled.
        LambdaUtils.getInstance().pro_hydro_data_from_device(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                if (result.startsWith("LambdaUtilsError:")){
                    isSave = false;
                    loaddingDialog.lambdaError();
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the subscribe in onResume. The subscription is cancelled on every pause, and
        // in demo mode too.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    /**
     * Adds nothing beyond the base class; the reply subscription has already been cancelled in
     * onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
