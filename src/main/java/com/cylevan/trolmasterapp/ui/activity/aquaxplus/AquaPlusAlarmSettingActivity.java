/*
 * Loads a device's alarm settings record through a Lambda call keyed by the controller's mac, or
 * parses a fixed JSON string in demo mode, and shows its alarm enable flags as six switches and
 * two radio groups. Every toggle writes a "0" or "1" flag into setMap, and the save button sends
 * that map as the "data" of a "setting" request. A save is not treated as done when the request
 * returns: it waits for the next device reply on the subscription opened in onResume, which then
 * reloads the record. Tapping a sensor row opens AquaPlusAlarmSettingDetailActivity with the
 * loaded record and that sensor's list.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxplus;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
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
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.HashMap;

/**
 * Runs onCreate (views, listeners), then onStart (load), then onResume (subscribe), so the
 * listeners are in place before the first load fills the controls.
 */
public class AquaPlusAlarmSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Controller passed in by the caller; its mac keys both the load request and the subscription,
     * and its control and connection flags gate saving.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;
    private ImageButton ib_back;
    private ConstraintLayout cl_solution_ph, cl_solution_ec, cl_solution_temp, cl_medium_moist, cl_medium_ec, cl_medium_temp;
    private SwitchCompat switch_solution_ph, switch_solution_ec, switch_solution_temp, switch_medium_moist, switch_medium_ec, switch_medium_temp;
    private RadioGroup rg_leaking, rg_offline;
    private RadioButton rb_leaking_off, rb_leaking_on, rb_offline_off, rb_offline_on;
    private Button btn_save;
    /**
     * In demo mode nothing goes over the network: the data comes from a fixed JSON string and
     * saving just closes the screen.
     */
    private boolean isDemo;
    private LoaddingDialog loaddingDialog;
    /**
     * Pending changes sent on save, keyed by the same field names the record uses. Entries persist
     * across saves and reloads, so a later save sends every flag touched since the screen was
     * created.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * Last loaded settings record; it stays null until the first load finishes, and both the save
     * button and the row clicks do nothing while it is null.
     */
    private AquaPlusAlarmSettingJsonBean aquaPlusAlarmSettingJsonBean;
    /**
     * Set when the save request is sent and cleared if it returns an error. The next device reply
     * then counts as confirmation of that save.
     */
    private volatile boolean isSave = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_plus_alarm_setting);
        // Both controllerList and its mac are dereferenced in onResume and initData, so this extra
        // must be present.
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        initView();
        initClick();
    }

    /**
     * Reloading in onStart rather than onCreate means the record is fetched again each time the
     * screen becomes visible, for example after returning from the detail screen.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode has no real device, so no reply subscription is opened.
        if (!isDemo) {
            // The subscription is live from onResume until onPause cancels it. A save confirmed
            // after the screen leaves the foreground does not reach this callback.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // A device reply after a save confirms it; reload the settings
                    if (isSave) {
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Runs on the main thread via runOnUiThread, so the Handler
                                // created below is bound to the main looper and its delayed task
                                // can touch the dialog and views.
                                loaddingDialog.stopCountDown(true);
                                // Leaves the stopped countdown on screen for two seconds before
                                // closing the dialog and fetching the record again, so the reload
                                // shows the values the device now holds.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        initData();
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

    /**
     * Must run before initClick and initData, which use these view fields without null checks.
     */
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        cl_solution_ph = findViewById(R.id.cl_solution_ph);
        switch_solution_ph = findViewById(R.id.switch_solution_ph);
        cl_solution_ec = findViewById(R.id.cl_solution_ec);
        switch_solution_ec = findViewById(R.id.switch_solution_ec);
        cl_solution_temp = findViewById(R.id.cl_solution_temp);
        switch_solution_temp = findViewById(R.id.switch_solution_temp);
        cl_medium_moist = findViewById(R.id.cl_medium_moist);
        switch_medium_moist = findViewById(R.id.switch_medium_moist);
        cl_medium_ec = findViewById(R.id.cl_medium_ec);
        switch_medium_ec = findViewById(R.id.switch_medium_ec);
        cl_medium_temp = findViewById(R.id.cl_medium_temp);
        switch_medium_temp = findViewById(R.id.switch_medium_temp);
        rg_leaking = findViewById(R.id.rg_leaking);
        rb_leaking_off = findViewById(R.id.rb_leaking_off);
        rb_leaking_on = findViewById(R.id.rb_leaking_on);
        rg_offline = findViewById(R.id.rg_offline);
        rb_offline_off = findViewById(R.id.rb_offline_off);
        rb_offline_on = findViewById(R.id.rb_offline_on);
        btn_save = findViewById(R.id.btn_save);
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Shows the save button only when the controller's control flag allows it; INVISIBLE keeps its
     * layout space, so the rows don't shift.
     */
    private void initData() {
        if (ToolUtils.getIsControl(controllerList.getIsControl())) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        // The demo record uses the same field names as a live reply, so the same bean parsing and
        // setData path serve both modes.
        if (isDemo) {
            String json = "{" +
                    "\"ec_reservoir_alm_en\":\"1\"," +
                    "\"ec_reservoir_alm_h\":\"2500\"," +
                    "\"ph_alm_en\":\"1\"," +
                    "\"ec_medium_alm_en\":\"1\"," +
                    "\"ec_reservoir_alm_l\":\"1000\"," +
                    "\"temp_medium_alm_h\":\"900\"," +
                    "\"leak_alm_en\":\"1\"," +
                    "\"mac\":\"Mac\"," +
                    "\"temp_medium_alm_en\":\"1\"," +
                    "\"temp_medium_alm_l\":\"600\"," +
                    "\"moisture_alm_h\":\"900\"," +
                    "\"temp_reservoir_alm_l\":\"600\"," +
                    "\"moisture_alm_l\":\"100\"," +
                    "\"ph_alm_h\":\"7000\"," +
                    "\"moisture_alm_en\":\"1\"," +
                    "\"offline_alm_en\":\"1\"," +
                    "\"temp_reservoir_alm_h\":\"900\"," +
                    "\"ec_medium_alm_l\":\"1000\"," +
                    "\"ec_medium_alm_h\":\"2500\"," +
                    "\"ph_alm_l\":\"5000\"," +
                    "\"temp_reservoir_alm_en\":\"1\"," +
                    "\"tick_fah\":\"1\"," +
                    "\"tick_ec_ppm\":\"0\"," +
                    "\"tick_L_min\":\"0\"," +
                    "\"iTick_12h\":\"1\"," +
                    "\"re_ph_alm\":\"1:1 7000 5000,2:1 7000 5000\"," +
                    "\"re_ec_alm\":\"1:1 2500 1000,2:1 2500 1000\"," +
                    "\"re_temp_alm\":\"1:1 900 600,2:1 900 600\"," +
                    "\"me_temp_alm\":\"1:1 900 600\"," +
                    "\"me_ec_alm\":\"1:1 2500 1000\"," +
                    "\"me_moist_alm\":\"1:1 900 100\"," +
                    "\"ct_wd_n\":\"1:Water Detector 1\"," +
                    "\"wd_alm\":\"1:0 \"" +
                    "}";

            Gson gson = new Gson();
            aquaPlusAlarmSettingJsonBean = gson.fromJson(json, AquaPlusAlarmSettingJsonBean.class);
            setData();
        } else {
            loaddingDialog.show();

            // The Lambda request is started from a worker thread; the dialog shown just before
            // covers the wait.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("function", "generalSetting");
                    map.put("mac", controllerList.getMac());
                    LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // An error reply is a string with this prefix rather than JSON;
                            // lambdaError handles the dialog, and the old record, if any, stays in
                            // place.
                            if (result.startsWith("LambdaUtilsError:")) {
                                loaddingDialog.lambdaError();
                                return;
                            }
                            Gson gson = new Gson();
                            // Replaces the whole record, so the row clicks and the next save use
                            // the fresh values, including its mac.
                            aquaPlusAlarmSettingJsonBean = gson.fromJson(result, AquaPlusAlarmSettingJsonBean.class);
                            setData();
                            loaddingDialog.dismiss();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Maps each "1"/"0" flag onto a control. setChecked fires the change listeners registered in
     * initClick whenever the state actually changes, so loading also puts those flags into setMap.
     * For example, if a switch starts unchecked and the record has ph_alm_en "1", setMap gains
     * ph_alm_en "1".
     */
    private void setData() {
        // Calling equals on the getter value means these six flags must be present in the record;
        // only the leak and offline flags have a null branch.
        switch_solution_ph.setChecked(aquaPlusAlarmSettingJsonBean.getPh_alm_en().equals("1"));
        switch_solution_ec.setChecked(aquaPlusAlarmSettingJsonBean.getEc_reservoir_alm_en().equals("1"));
        switch_solution_temp.setChecked(aquaPlusAlarmSettingJsonBean.getTemp_reservoir_alm_en().equals("1"));
        switch_medium_moist.setChecked(aquaPlusAlarmSettingJsonBean.getMoisture_alm_en().equals("1"));
        switch_medium_ec.setChecked(aquaPlusAlarmSettingJsonBean.getEc_medium_alm_en().equals("1"));
        switch_medium_temp.setChecked(aquaPlusAlarmSettingJsonBean.getTemp_medium_alm_en().equals("1"));
        // A missing leak flag is shown as on. A value other than "0" or "1" matches no case and
        // leaves the radio group as it was.
        if (aquaPlusAlarmSettingJsonBean.getLeak_alm_en() == null) {
            rb_leaking_on.setChecked(true);
        } else {
            switch (aquaPlusAlarmSettingJsonBean.getLeak_alm_en()) {
                case "0":
                    rb_leaking_off.setChecked(true);
                    break;
                case "1":
                    rb_leaking_on.setChecked(true);
                    break;
            }
        }
        // The offline flag follows the same rule: null shows as on, and any value other than "0"
        // or "1" changes nothing.
        if (aquaPlusAlarmSettingJsonBean.getOffline_alm_en() == null) {
            rb_offline_on.setChecked(true);
        } else {
            switch (aquaPlusAlarmSettingJsonBean.getOffline_alm_en()) {
                case "0":
                    rb_offline_off.setChecked(true);
                    break;
                case "1":
                    rb_offline_on.setChecked(true);
                    break;
            }
        }

    }

    /**
     * Uses the activity as one click handler for the back button and the six sensor rows; the
     * switches and radio groups get their own listeners, which only record changes in setMap.
     */
    private void initClick() {
        ib_back.setOnClickListener(this);
        cl_solution_ph.setOnClickListener(this);
        cl_solution_ec.setOnClickListener(this);
        cl_solution_temp.setOnClickListener(this);
        cl_medium_moist.setOnClickListener(this);
        cl_medium_ec.setOnClickListener(this);
        cl_medium_temp.setOnClickListener(this);
        // Radio checks reach setMap through the group listener; an id other than the two buttons
        // is ignored.
        rg_leaking.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_leaking_on:
                        setMap.put("leak_alm_en", "1");
                        break;
                    case R.id.rb_leaking_off:
                        setMap.put("leak_alm_en", "0");
                        break;
                }

            }
        });
        rg_offline.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_offline_on:
                        setMap.put("offline_alm_en", "1");
                        break;
                    case R.id.rb_offline_off:
                        setMap.put("offline_alm_en", "0");
                        break;
                }

            }
        });
        // Each of the six switch listeners writes the flag that setData reads for that same
        // switch, so a value loaded and then sent back keeps the same key.
        switch_solution_ph.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("ph_alm_en", "1");
                } else {
                    setMap.put("ph_alm_en", "0");
                }
            }
        });
        switch_solution_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("ec_reservoir_alm_en", "1");
                } else {
                    setMap.put("ec_reservoir_alm_en", "0");
                }
            }
        });
        switch_solution_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("temp_reservoir_alm_en", "1");
                } else {
                    setMap.put("temp_reservoir_alm_en", "0");
                }
            }
        });
        switch_medium_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("moisture_alm_en", "1");
                } else {
                    setMap.put("moisture_alm_en", "0");
                }
            }
        });
        switch_medium_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("ec_medium_alm_en", "1");
                } else {
                    setMap.put("ec_medium_alm_en", "0");
                }
            }
        });
        switch_medium_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    setMap.put("temp_medium_alm_en", "1");
                } else {
                    setMap.put("temp_medium_alm_en", "0");
                }
            }
        });
        // Builds the request on each click: the fixed function and model names, and setMap as its
        // data.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until a record has loaded, because the mac for the request comes
                // from that record.
                if (aquaPlusAlarmSettingJsonBean == null) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("function", "setting");
                map.put("modelName", "plus_aqua_general_setting");
                // The mac goes inside the data map itself, next to the flags, rather than at the
                // top level of the request.
                setMap.put("mac", aquaPlusAlarmSettingJsonBean.getMac());
                map.put("data", setMap);
                // Demo mode checks this after building the request, but nothing is sent; the
                // screen simply closes.
                if (isDemo) {
                    finish();
                } else {
                    // The connected flag is a string parsed as a boolean; anything other than
                    // "true" (ignoring case) counts as disconnected and only shows a toast.
                    if (Boolean.parseBoolean(controllerList.getConnected())) {
                        // The countdown dialog stays up until the device reply in onResume stops
                        // it, or until lambdaError runs on failure.
                        loaddingDialog.startCountDown();
                        // Set before the request is sent, so a device reply that arrives while the
                        // call is still pending already counts as confirmation.
                        isSave = true;
                        LambdaUtils.getInstance().plus_aqua_project(map, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")) {
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    } else {
                        ToastUtil.showShort(AquaPlusAlarmSettingActivity.this, "Disconnected");
                    }
                }
            }
        });
    }

    /**
     * Shared handler for the back button and the six rows; each row passes a display name and its
     * matching list from the record to the detail screen.
     */
    @Override
    public void onClick(View v) {
        // The shared extras are the whole record, the demo flag, and the control and connection
        // flags, so the detail screen can decide for itself whether editing and saving are
        // allowed.
        Intent intent = new Intent(this, AquaPlusAlarmSettingDetailActivity.class);
        intent.putExtra("AquaProAlarmSettingJsonBean", aquaPlusAlarmSettingJsonBean);
        intent.putExtra("isDemo", isDemo);
        intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
        intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
        // Without a loaded record only the back button works; the row cases below would otherwise
        // call getters on a null record.
        if (aquaPlusAlarmSettingJsonBean == null && v.getId() != R.id.ib_back) {
            return;
        }
        // Any id not listed here builds the intent but does nothing with it.
        switch (v.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.cl_solution_ph:
                intent.putExtra("Name", "Reservoir pH");
                intent.putExtra("ListName", aquaPlusAlarmSettingJsonBean.getReservoirPH());
                startActivity(intent);
                break;
            case R.id.cl_solution_ec:
                intent.putExtra("Name", "Reservoir EC");
                intent.putExtra("ListName", aquaPlusAlarmSettingJsonBean.getReservoirEC());
                startActivity(intent);
                break;
            case R.id.cl_solution_temp:
                intent.putExtra("Name", "Reservoir Temp");
                intent.putExtra("ListName", aquaPlusAlarmSettingJsonBean.getReservoirTP());
                startActivity(intent);
                break;
            case R.id.cl_medium_moist:
                intent.putExtra("Name", "Medium Moist");
                intent.putExtra("ListName", aquaPlusAlarmSettingJsonBean.getMediumMT());
                startActivity(intent);
                break;
            case R.id.cl_medium_ec:
                intent.putExtra("Name", "Medium EC");
                intent.putExtra("ListName", aquaPlusAlarmSettingJsonBean.getMediumEC());
                startActivity(intent);
                break;
            case R.id.cl_medium_temp:
                intent.putExtra("Name", "Medium Temp");
                intent.putExtra("ListName", aquaPlusAlarmSettingJsonBean.getMediumTP());
                startActivity(intent);
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the device-reply subscription opened in onResume, and a fresh one is made on the
        // next onResume.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    /**
     * Adds nothing to the base class behavior; the subscription has already been cancelled in
     * onPause.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
