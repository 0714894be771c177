/*
 * Shows a controller's alarm enable flags as switches and radio groups, and sends the ones the
 * user changes back to the device. Settings load on every onStart: demo mode parses a built-in
 * JSON string, otherwise a network request fetches them by MAC. Switch and radio listeners write
 * "0"/"1" flags into setMap, and Save sends that map. The screen then closes when the device's
 * reply arrives through the subscription opened in onResume. Threshold rows open a detail screen
 * whose result replaces one of the two beans, and the flow row opens a flow screen fed by the list
 * getFlowList builds.
 */
package com.cylevan.trolmasterapp.ui.activity.aquaxpro;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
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
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProAlarmSettingJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.data.HydroProParameterData;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as the click listener only for the back button and the six threshold rows; every other
 * control uses its own anonymous listener.
 */
public class AquaProAlarmSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ib_back;
    /**
     * The six sensor rows open the threshold detail screen; cl_flow_detection opens the flow
     * detection screen instead.
     */
    private ConstraintLayout cl_solution_ph,cl_solution_ec,cl_solution_temp,cl_medium_moist,cl_medium_ec,cl_medium_temp,cl_flow_detection;

    private SwitchCompat switch_solution_ph,switch_solution_ec,switch_solution_temp,switch_medium_moist,switch_medium_ec,switch_medium_temp;

    private RadioGroup rg_leaking,rg_offline;

    private RadioButton rb_leaking_off,rb_leaking_on,rb_offline_off,rb_offline_on;

    private Button btn_save;

    /**
     * Supplies the MAC, the control permission and the connection state used throughout, so it is
     * dereferenced without null checks.
     */
    private ControllerListJsonBean.ItemsDTO controllerList;
    private AquaProJsonBean aquaProJsonBean;
    private AquaProAlarmSettingJsonBean aquaProAlarmSettingJsonBean;
    /**
     * Holds only flags whose control changed state, keyed by the same names the settings use. It
     * is not cleared between saves, so a later save resends earlier entries along with new ones.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * When true, nothing touches the network or the subscription, and Save just closes the screen.
     */
    private boolean isDemo;

    /**
     * Raw comma-split name lists, assigned only when the bean has the field, so they keep their
     * previous values across onStart calls otherwise.
     */
    private String[] arrayReservoirName;
    private String[] arrayMediumName;

    private LoaddingDialog loaddingDialog;

    /**
     * Result code 8 replaces the alarm settings bean and 14 replaces the controller bean; results
     * without data or with any other code are ignored.
     */
    private ActivityResultLauncher<Intent> intentActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getData() != null) {
                        switch (result.getResultCode()) {
                            case 8:
                                aquaProAlarmSettingJsonBean = (AquaProAlarmSettingJsonBean) result.getData().getSerializableExtra("AquaProAlarmSettingJsonBean");
                                break;
                            case 14:
                                aquaProJsonBean = (AquaProJsonBean) result.getData().getSerializableExtra("aquaProJsonBean");
                                break;
                        }
                    }
                }
            });

    /**
     * Built only by getFlowList after a successful fetch, so in demo mode it stays null and the
     * flow screen receives a null "data" extra.
     */
    private ArrayList<HydroProParameterData> hydroProParameterFlowDataList;
    /**
     * Received from the caller and handed unchanged to the flow detection screen.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList,valveList;

    /**
     * Set true as the write call is sent, and cleared if it returns the error prefix. The
     * subscription handler closes the screen only while this is true, and clears it first so one
     * save finishes the screen once.
     */
    private boolean isSave = false;

    /**
     * Map an index string to its display name, and are passed to the detail screen as "ListName":
     * reservoir rows get listReservoirName, medium rows get listMediumName.
     */
    private HashMap<String,String> listReservoirName = new HashMap<>();
    private HashMap<String,String> listMediumName = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aqua_pro_alarm_setting);

        // The caller must supply ControllerList and AquaProJsonBean, since both are read without
        // null checks.
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        aquaProJsonBean = (AquaProJsonBean) getIntent().getSerializableExtra("AquaProJsonBean");
        isDemo = getIntent().getBooleanExtra("isDemo", false);
        pumpList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("pumpList");
        valveList = (ArrayList<ArrayList<AquaProPumpValveJsonBean>>) getIntent().getSerializableExtra("valveList");

        // initView must run first because initClick attaches listeners to the views it finds.
        initView();
        initClick();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from a child screen, so settings are reloaded
        // and the name maps rebuilt each time.
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isDemo){
            // The subscription is keyed by the controller MAC. The UI work in the reply is posted
            // with runOnUiThread so dialog and finish calls run on the main thread.
            SubscriptionUtil.getInstance().subscribe(controllerList.getMac(), new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // A device reply after a save confirms the write, so close the screen
                    if (isSave){
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Ends the save countdown, then waits two seconds before
                                // dismissing and returning result 11 with the controller item.
                                loaddingDialog.stopCountDown(true);
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loaddingDialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.putExtra("ControllerList", controllerList);
                                        setResult(11, intent);
                                        finish();
                                    }
                                }, 2000);
                            }
                        });
                    }
                }

                @Override
                public void onFail(ApiException e) {
                    // Subscription failures are only logged; the screen stays open and any pending
                    // save keeps waiting.
                    LogUtil.e(e.toString());
                }
            });
        }
    }

    /**
     * Also creates the loading dialog here, since initData shows it on the first onStart.
     */
    private void initView(){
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
        cl_flow_detection = findViewById(R.id.cl_flow_detection);
        rg_leaking = findViewById(R.id.rg_leaking);
        rb_leaking_off = findViewById(R.id.rb_leaking_off);
        rb_leaking_on = findViewById(R.id.rb_leaking_on);
        rg_offline = findViewById(R.id.rg_offline);
        rb_offline_off = findViewById(R.id.rb_offline_off);
        rb_offline_on = findViewById(R.id.rb_offline_on);
        btn_save = findViewById(R.id.btn_save);

        loaddingDialog = new LoaddingDialog(this);
    }

    private void initData(){
        // INVISIBLE rather than GONE keeps the button's layout space for users without control
        // permission.
        if (ToolUtils.getIsControl(controllerList.getIsControl())){
            btn_save.setVisibility(View.VISIBLE);
        }else {
            btn_save.setVisibility(View.INVISIBLE);
        }
        if (aquaProJsonBean.getCt_reservoir_n() != null){
            arrayReservoirName = ToolUtils.getStringArray(aquaProJsonBean.getCt_reservoir_n(),",");
        }
        if (aquaProJsonBean.getCt_medium_n() != null){
            arrayMediumName = ToolUtils.getStringArray(aquaProJsonBean.getCt_medium_n(),",");
        }

        // Clearing is needed because initData repeats on each onStart; without it, names removed
        // since the last load would linger.
        listReservoirName.clear();
        listMediumName.clear();

        // Entries are "index:name" pairs
        if (arrayReservoirName != null && arrayReservoirName.length != 0 && !arrayReservoirName[0].equals("empty")){
            for (int i=0; i<arrayReservoirName.length; i++){
                String[] key_value = ToolUtils.getStringArray(arrayReservoirName[i], ":");
                listReservoirName.put(key_value[0],key_value[1]);
            }
        }

        if (arrayMediumName != null && !arrayMediumName[0].equals("empty")){
            for (int i=0; i<arrayMediumName.length; i++){
                String[] key_value = ToolUtils.getStringArray(arrayMediumName[i], ":");
                listMediumName.put(key_value[0],key_value[1]);
            }
        }
        // Demo data is fixed and only setData runs, so the flow list is not built in this branch.
        if (isDemo){
            Gson gson = new Gson();
            aquaProAlarmSettingJsonBean = gson.fromJson("{\"ec_reservoir_alm_en\":\"1\",\"ec_reservoir_alm_h\":\"2500\",\"ph_alm_en\":\"1\",\"ec_medium_alm_en\":\"1\",\"ec_reservoir_alm_l\":\"1000\",\"temp_medium_alm_h\":\"900\",\"leak_alm_en\":\"1\",\"mac\":\"Mac\",\"temp_medium_alm_en\":\"1\",\"temp_medium_alm_l\":\"600\",\"moisture_alm_h\":\"900\",\"temp_reservoir_alm_l\":\"600\",\"moisture_alm_l\":\"100\",\"ph_alm_h\":\"7000\",\"moisture_alm_en\":\"1\",\"offline_alm_en\":\"1\",\"temp_reservoir_alm_h\":\"900\",\"ec_medium_alm_l\":\"1000\",\"ec_medium_alm_h\":\"2500\",\"ph_alm_l\":\"5000\",\"temp_reservoir_alm_en\":\"1\",\"tick_fah\":\"1\",\"tick_ec_ppm\":\"0\",\"tick_L_min\":\"0\",\"iTick_12h\":\"1\",\"re_ph_alm\":\"1:1 7000 5000,2:1 7000 5000\",\"re_ec_alm\":\"1:1 2500 1000,2:1 2500 1000\",\"re_temp_alm\":\"1:1 900 600,2:1 900 600\",\"me_temp_alm\":\"1:1 900 600\",\"me_ec_alm\":\"1:1 2500 1000\",\"me_moist_alm\":\"1:1 900 100\",\"ct_wd_n\":\"1:Water Detector 1\",\"wd_alm\":\"1:0 \"}", AquaProAlarmSettingJsonBean.class);
            setData();
        }else {
            // The dialog is dismissed on success or switched to its error state by lambdaError on
            // failure.
            loaddingDialog.show();
            HashMap getMap = new HashMap<>();
            getMap.put("mac", controllerList.getMac());
            // The request is started from a new thread so the fetch does not begin on the UI
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    LambdaUtils.getInstance().pro_aqua_get_general_setting(getMap, new AsyncTaskCallBack() {
                        @Override
                        public void onResult(String result) {
                            // Failures arrive as a result string carrying this prefix rather than
                            // as an exception.
                            if (result.startsWith("LambdaUtilsError:")){
                                loaddingDialog.lambdaError();
                            }else {
                                Gson gson = new Gson();
                                aquaProAlarmSettingJsonBean = gson.fromJson(result, AquaProAlarmSettingJsonBean.class);
                                setData();
                                // getFlowList reads both the controller bean and the freshly
                                // parsed settings, so it must follow the parse.
                                getFlowList();
                                loaddingDialog.dismiss();
                            }
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * A flag of "1" checks a switch and any other value unchecks it. Because initClick has already
     * attached the listeners, any control whose state changes here also writes its flag into
     * setMap.
     */
    private void setData(){
        switch_solution_ph.setChecked(aquaProAlarmSettingJsonBean.getPh_alm_en().equals("1"));
        switch_solution_ec.setChecked(aquaProAlarmSettingJsonBean.getEc_reservoir_alm_en().equals("1"));
        switch_solution_temp.setChecked(aquaProAlarmSettingJsonBean.getTemp_reservoir_alm_en().equals("1"));
        switch_medium_moist.setChecked(aquaProAlarmSettingJsonBean.getMoisture_alm_en().equals("1"));
        switch_medium_ec.setChecked(aquaProAlarmSettingJsonBean.getEc_medium_alm_en().equals("1"));
        switch_medium_temp.setChecked(aquaProAlarmSettingJsonBean.getTemp_medium_alm_en().equals("1"));
        // A missing leak flag selects "on". A value other than "0" or "1" matches no case and
        // leaves the group as it was.
        if (aquaProAlarmSettingJsonBean.getLeak_alm_en() == null){
            rb_leaking_on.setChecked(true);
        }else {
            switch (aquaProAlarmSettingJsonBean.getLeak_alm_en()){
                case "0":
                    rb_leaking_off.setChecked(true);
                    break;
                case "1":
                    rb_leaking_on.setChecked(true);
                    break;
            }
        }
        // Same rule as the leak group: null selects "on", and unknown values change nothing.
        if (aquaProAlarmSettingJsonBean.getOffline_alm_en() == null){
            rb_offline_on.setChecked(true);
        }else {
            switch (aquaProAlarmSettingJsonBean.getOffline_alm_en()){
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
     * Anonymous listeners handle the flow row, radio groups, switches and Save; only the remaining
     * rows route through onClick(View).
     */
    private void initClick(){
        ib_back.setOnClickListener(this);
        cl_solution_ph.setOnClickListener(this);
        cl_solution_ec.setOnClickListener(this);
        cl_solution_temp.setOnClickListener(this);
        cl_medium_moist.setOnClickListener(this);
        cl_medium_ec.setOnClickListener(this);
        cl_medium_temp.setOnClickListener(this);
        cl_flow_detection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started with startActivity rather than the launcher, so nothing it changes comes
                // back to this screen as a result.
                Intent intent = new Intent(AquaProAlarmSettingActivity.this,AquaProFlowDetectionActivity.class);
                intent.putExtra("mac", controllerList.getMac());
                intent.putExtra("data", hydroProParameterFlowDataList);
                // Passes the settings' flow-rate unit flag so the flow screen can show matching
                // units.
                intent.putExtra("unit", aquaProAlarmSettingJsonBean.getTick_L_min());
                intent.putExtra("isDemo",isDemo);
                intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
                intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
                intent.putExtra("pumpList",pumpList);
                intent.putExtra("valveList",valveList);

                startActivity(intent);

            }
        });

        // Radio changes are recorded as "0"/"1" under the same key the loaded settings use, ready
        // for Save.
        rg_leaking.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.rb_leaking_off:
                        setMap.put("leak_alm_en", "0");
                        break;
                    case R.id.rb_leaking_on:
                        setMap.put("leak_alm_en", "1");
                        break;
                }
            }
        });

        rg_offline.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId){
                    case R.id.rb_offline_off:
                        setMap.put("offline_alm_en", "0");
                        break;
                    case R.id.rb_offline_on:
                        setMap.put("offline_alm_en", "1");
                        break;
                }
            }
        });

        // Each switch maps checked to "1" and unchecked to "0" under its alarm's key; the five
        // switches below follow the same pattern.
        switch_solution_ph.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    setMap.put("ph_alm_en", "1");
                }else {
                    setMap.put("ph_alm_en", "0");
                }
            }
        });

        switch_solution_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    setMap.put("ec_reservoir_alm_en", "1");
                }else {
                    setMap.put("ec_reservoir_alm_en", "0");
                }
            }
        });

        switch_solution_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    setMap.put("temp_reservoir_alm_en", "1");
                }else {
                    setMap.put("temp_reservoir_alm_en", "0");
                }
            }
        });

        switch_medium_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    setMap.put("moisture_alm_en", "1");
                }else {
                    setMap.put("moisture_alm_en", "0");
                }
            }
        });

        switch_medium_ec.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    setMap.put("ec_medium_alm_en", "1");
                }else {
                    setMap.put("ec_medium_alm_en", "0");
                }
            }
        });

        switch_medium_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    setMap.put("temp_medium_alm_en", "1");
                }else {
                    setMap.put("temp_medium_alm_en", "0");
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Demo saves only close the screen, with no result set for the caller.
                if (isDemo){
                    finish();
                }else {
                    // Boolean.parseBoolean yields true only for "true" in any case, so a null or
                    // other connection value counts as disconnected.
                    if (!Boolean.parseBoolean(controllerList.getConnected())){
                        ToastUtil.showShort(AquaProAlarmSettingActivity.this,"Disconnected");
                    }else {
                        loaddingDialog.startCountDown();
                        // This arms the subscription handler as the request is sent. The screen
                        // closes when the device reply arrives.
                        isSave = true;
                        // The request is addressed by the MAC held in the loaded settings, not the
                        // controller item's. A non-error result needs no handling here because the
                        // subscription reply closes the screen.
                        LambdaUtils.getInstance().AQUAXPRO_IO_Function(aquaProAlarmSettingJsonBean.getMac(), setMap, new AsyncTaskCallBack() {
                            @Override
                            public void onResult(String result) {
                                if (result.startsWith("LambdaUtilsError:")){
                                    // Disarming here stops an unrelated later reply from closing
                                    // the screen after a failed send.
                                    isSave = false;
                                    loaddingDialog.lambdaError();
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The intent is built before the switch, so the back button builds it too but only
        // finishes.
        Intent intent = new Intent(AquaProAlarmSettingActivity.this,AquaProAlarmSettingDetailActivity.class);
        intent.putExtra("AquaProAlarmSettingJsonBean",aquaProAlarmSettingJsonBean);
        intent.putExtra("isDemo",isDemo);
        intent.putExtra("isController", ToolUtils.getIsControl(controllerList.getIsControl()));
        intent.putExtra("isConnect", Boolean.parseBoolean(controllerList.getConnected()));
        // All six rows launch the same detail screen through the launcher so results return; they
        // differ only in the "Name" extra and which name map goes with it.
        switch (view.getId()){
            case R.id.ib_back:
                finish();
                break;
            case R.id.cl_solution_ph:
                intent.putExtra("Name","Solution pH");
                intent.putExtra("ListName", listReservoirName);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.cl_solution_ec:
                intent.putExtra("Name","Solution EC");
                intent.putExtra("ListName", listReservoirName);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.cl_solution_temp:
                intent.putExtra("Name","Solution Temp");
                intent.putExtra("ListName", listReservoirName);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.cl_medium_moist:
                intent.putExtra("Name","Medium Moist");
                intent.putExtra("ListName", listMediumName);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.cl_medium_ec:
                intent.putExtra("Name","Medium EC");
                intent.putExtra("ListName", listMediumName);
                intentActivityResultLauncher.launch(intent);
                break;
            case R.id.cl_medium_temp:
                intent.putExtra("Name","Medium Temp");
                intent.putExtra("ListName", listMediumName);
                intentActivityResultLauncher.launch(intent);
                break;
        }
    }

    /**
     * Merges flow sensor names from the controller bean with link settings from the alarm bean
     * into one entry per sensor. For example, names "1:Flow A,2:Flow B" with links "1:0,2:3 1 2
     * 500 10" give sensor 1 all zeros with min "1000", and sensor 2 idex 3, pos 1, outp 2, min
     * 500, delay 10.
     */
    private void getFlowList(){
        // Empty arrays let both loops run zero times when either field is missing or "empty".
        String[] flowList = new String[0];
        String[] flowLink = new String[0];
        if (aquaProJsonBean.getCt_flow_n() != null && !aquaProJsonBean.getCt_flow_n().equals("empty")){
            flowList = ToolUtils.getStringArray(aquaProJsonBean.getCt_flow_n(),",");
        }
        if (aquaProAlarmSettingJsonBean.getFlow_link_alm() != null && !aquaProAlarmSettingJsonBean.getFlow_link_alm().equals("empty")){
            flowLink = ToolUtils.getStringArray(aquaProAlarmSettingJsonBean.getFlow_link_alm(),",");
        }
        hydroProParameterFlowDataList = new ArrayList<>();
        for (int i=0; i<flowList.length; i++){
            ArrayList<String> strings = ToolUtils.getStringArrayList(flowList[i],":");
            HydroProParameterData hydroProParameterData = new HydroProParameterData();
            hydroProParameterData.setRoom(false);
            hydroProParameterData.setIdex(strings.get(0));
            hydroProParameterData.setName(strings.get(1));
            // Link entries are "index:0" when unlinked, else "index:idex pos outp min delay"
            for (String flow : flowLink) {
                // Matching on the index plus ":" keeps "1:" from matching an entry such as "11:".
                if (flow.startsWith(strings.get(0) + ":")) {
                    ArrayList<String> link = ToolUtils.getStringArrayList(flow, ":");
                    if (link.get(1).equals("0")) {
                        hydroProParameterData.setFlowLinkIdex("0");
                        hydroProParameterData.setFlowLinkPos("0");
                        hydroProParameterData.setFlowLinkOutp("0");
                        // An unlinked sensor gets "1000" as its minimum and "0" for every other
                        // link field.
                        hydroProParameterData.setFlowLinkMin("1000");
                        hydroProParameterData.setFlowLinkDelay("0");
                    } else {
                        ArrayList<String> linkValue = ToolUtils.getStringArrayList(link.get(1), " ");
                        hydroProParameterData.setFlowLinkIdex(linkValue.get(0));
                        hydroProParameterData.setFlowLinkPos(linkValue.get(1));
                        hydroProParameterData.setFlowLinkOutp(linkValue.get(2));
                        hydroProParameterData.setFlowLinkMin(linkValue.get(3));
                        hydroProParameterData.setFlowLinkDelay(linkValue.get(4));
                    }
                    // Only the first matching link entry is used; a sensor with no match keeps
                    // HydroProParameterData's own defaults.
                    break;
                }
            }
            // The list keeps the order of the names in ct_flow_n.
            hydroProParameterFlowDataList.add(hydroProParameterData);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the subscribe in onResume. A reply that arrives while the screen is
        // paused is not received.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
