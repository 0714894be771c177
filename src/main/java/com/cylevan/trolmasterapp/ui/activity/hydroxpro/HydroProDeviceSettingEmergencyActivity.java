/*
 * Lets the user rename one device taken from an intent-supplied list and edit its emergency links:
 * seven sensor flags plus leak and smoke selections held by two list adapters. initData splits the
 * device's comma-separated dse_link into linkList, the checkbox listeners keep that list in step,
 * and setMapData joins it back with the adapters' selections. Saving sends a batch rename and/or a
 * single-device edit through LambdaUtils and sets isSave; the device-reply subscription opened in
 * onResume then closes the screen once a reply of "1" arrives. onCreate must run initData before
 * initClick so the initial setChecked calls reach no listeners.
 */
package com.cylevan.trolmasterapp.ui.activity.hydroxpro;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.hydropro.HydroProDeviceSettingEmergencyAdapter;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LoaddingDialog;
import com.cylevan.trolmasterapp.utils.aws.SubscriptionUtil;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class HydroProDeviceSettingEmergencyActivity extends BaseActivity {
    private ImageButton ib_back,ib_edit;
    private TextView tv_name,tv_number;
    private EditText et_name;
    private CheckBox cb_sk_sa,cb_lk_sa,cb_alarm_sa;
    private CheckBox cb_par,cb_temp,cb_humid,cb_co2,cb_vpd,cb_moist,cb_light;
    private Button btn_save;
    private RecyclerView recycler_lk,recycler_sk;
    private HydroProDeviceSettingEmergencyAdapter smokeAdapter, leakAdapter;
    /**
     * Index into deviceList of the device being edited; it is 0 when the extra is absent.
     */
    private int position;
    private String mac;
    private String tp_unit;
    private String zone;
    /**
     * Sensor link flags as "1"/"0" strings at indexes 0 to 6, in checkbox order par, temp, humid,
     * co2, vpd, moist, light. After a full dse_link is loaded, or after setMapData, it also holds
     * the leak selection at index 7 and the smoke selection at index 8.
     */
    private ArrayList<String> linkList;
    private ArrayList<HydroProDeviceSettingJsonBean> deviceList;
    /**
     * Same object as deviceList.get(position), so a rename through setDeviceName also changes it.
     * Its getDse_link() keeps the value read from the intent, which the save handler compares
     * against to detect an unchanged link.
     */
    private HydroProDeviceSettingJsonBean hydroProDeviceSettingJsonBean;
    /**
     * Edit request that is reused across save presses; setMapData overwrites its keys each time.
     */
    private HashMap<String, Object> map = new HashMap<>();
    private boolean isController;
    private boolean isConnect;
    private LoaddingDialog loaddingDialog;
    private boolean isDemo;
    /**
     * Set just before a request is sent, and cleared by the first device reply or by a LambdaUtils
     * error. It is volatile because the subscription callback reads and clears it before handing
     * its UI work to runOnUiThread.
     */
    private volatile boolean isSave = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hydro_pro_device_setting_emergency);
        // initView must come before initAdapter, which attaches adapters to the RecyclerViews it
        // finds; initData must come before initClick so loading the checkboxes does not rewrite
        // linkList through listeners.
        initView();
        initAdapter();
        initData();
        initClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Demo mode opens no subscription, in line with the save button, which only finishes in
        // demo mode.
        if (!isDemo){
            SubscriptionUtil.getInstance().subscribe(mac, new SubscriptionCallBack() {
                @Override
                public void onSuccess(GraphQLResponse<appDeviceReply> response) {
                    // Replies that arrive while no save is pending are ignored. Clearing the flag
                    // at once means only the first reply after a save is handled.
                    if (isSave){
                        isSave = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A tReply of "1" counts as success: the dialog shows success,
                                // then after 2000 ms it is dismissed and the screen closes. Any
                                // other value shows failure and only dismisses the dialog, so the
                                // user stays here and can try again.
                                if (response.getData().getTReply().equals("1")){
                                    loaddingDialog.stopCountDown(true);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                            finish();
                                        }
                                    }, 2000);
                                }else{
                                    isSave = false;
                                    loaddingDialog.stopCountDown(false);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loaddingDialog.dismiss();
                                        }
                                    }, 2000);
                                }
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
        tv_name = findViewById(R.id.tv_name);
        et_name = findViewById(R.id.et_name);
        ib_edit = findViewById(R.id.ib_edit);
        tv_number = findViewById(R.id.tv_number);
        cb_sk_sa = findViewById(R.id.cb_sk_sa);
        recycler_sk = findViewById(R.id.recycler_sk);
        cb_lk_sa = findViewById(R.id.cb_lk_sa);
        recycler_lk = findViewById(R.id.recycler_lk);
        cb_alarm_sa = findViewById(R.id.cb_alarm_sa);
        cb_par = findViewById(R.id.cb_par);
        cb_temp = findViewById(R.id.cb_temp);
        cb_humid = findViewById(R.id.cb_humid);
        cb_co2 = findViewById(R.id.cb_co2);
        cb_vpd = findViewById(R.id.cb_vpd);
        cb_moist = findViewById(R.id.cb_moist);
        cb_light = findViewById(R.id.cb_light);
        btn_save = findViewById(R.id.btn_save);
        // One dialog serves every save attempt and the subscription callback.
        loaddingDialog = new LoaddingDialog(this);
    }

    /**
     * Both lists use the same adapter type. Each RecyclerView gets its own LinearLayoutManager,
     * because one layout manager cannot be attached to two RecyclerViews.
     */
    private void initAdapter() {
        smokeAdapter = new HydroProDeviceSettingEmergencyAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_sk.setLayoutManager(layoutManager);
        recycler_sk.setAdapter(smokeAdapter);
        leakAdapter = new HydroProDeviceSettingEmergencyAdapter(this);
        LinearLayoutManager leakLayoutManager = new LinearLayoutManager(this);
        recycler_lk.setLayoutManager(leakLayoutManager);
        recycler_lk.setAdapter(leakAdapter);

    }


    private void initData() {
        // isConnect defaults to true, so a missing extra lets saves go ahead. isDemo defaults to
        // false, so the subscription and real requests are used.
        mac = getIntent().getStringExtra("mac");
        tp_unit = getIntent().getStringExtra("tp_unit");
        zone = getIntent().getStringExtra("zone");
        isController = getIntent().getBooleanExtra("isController",false);
        isConnect = getIntent().getBooleanExtra("isConnect",true);
        isDemo = getIntent().getBooleanExtra("isDemo",false);
        deviceList = (ArrayList<HydroProDeviceSettingJsonBean>) getIntent().getSerializableExtra("deviceList");
        position = getIntent().getIntExtra("position",0);
        // deviceList and position must both be supplied; the edited device is read from the list
        // by that index.
        hydroProDeviceSettingJsonBean = deviceList.get(position);
        tv_name.setText(hydroProDeviceSettingJsonBean.getDeviceName());
        tv_number.setText("Device " + hydroProDeviceSettingJsonBean.getDevicePos() +" Setting");
        // "empty" is handled like null. In that case linkList becomes seven "0" entries and the
        // alarm select-all box keeps its state from the layout.
        if (hydroProDeviceSettingJsonBean.getDse_link()!=null&& !hydroProDeviceSettingJsonBean.getDse_link().equals("empty")){
            // The alarm box is checked when the first seven flags are all "1". startsWith ignores
            // any leak or smoke entries that follow.
            if (hydroProDeviceSettingJsonBean.getDse_link().startsWith("1,1,1,1,1,1,1")){
                cb_alarm_sa.setChecked(true);
            }else{
                cb_alarm_sa.setChecked(false);
            }
            // For each of the seven flags, the code either reads entry i into its checkbox or,
            // when the string was shorter, appends "0". The list therefore ends with at least
            // seven entries. For example, "1,0" checks cb_par, unchecks cb_temp and pads the list
            // to "1,0,0,0,0,0,0". Entries after index 6 are kept.
            linkList = ToolUtils.getStringArrayList(hydroProDeviceSettingJsonBean.getDse_link(),",");
            if (linkList.size()>0){
                cb_par.setChecked(linkList.get(0).equals("1"));
            }else{
                linkList.add("0");
            }
            if (linkList.size()>1){
                cb_temp.setChecked(linkList.get(1).equals("1"));
            }else{
                linkList.add("0");
            }
            if (linkList.size()>2){
                cb_humid.setChecked(linkList.get(2).equals("1"));
            }else{
                linkList.add("0");
            }
            if (linkList.size()>3){
                cb_co2.setChecked(linkList.get(3).equals("1"));
            }else{
                linkList.add("0");
            }
            if (linkList.size()>4){
                cb_vpd.setChecked(linkList.get(4).equals("1"));
            }else{
                linkList.add("0");
            }
            if (linkList.size()>5){
                cb_moist.setChecked(linkList.get(5).equals("1"));
            }else{
                linkList.add("0");
            }
            if (linkList.size()>6){
                cb_light.setChecked(linkList.get(6).equals("1"));
            }else{
                linkList.add("0");
            }
        }else {
            linkList = ToolUtils.getStringArrayList("0,0,0,0,0,0,0",",");
        }
        // The last argument matches the index where setMapData later appends that adapter's
        // selection: 8 for smoke and 7 for leak.
        smokeAdapter.setData(hydroProDeviceSettingJsonBean.getCt_sk_idx(),linkList,8);
        leakAdapter.setData(hydroProDeviceSettingJsonBean.getCt_wd_idx(),linkList,7);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Swaps the name label for the edit field. If the field is still empty at save time, the
        // name is left unchanged.
        ib_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_name.setVisibility(View.GONE);
                et_name.setVisibility(View.VISIBLE);
                ib_edit.setVisibility(View.GONE);
            }
        });
        cb_sk_sa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed tells a user tap apart from the programmatic setChecked in the adapter
                // callback below. Without it, syncing the box from the list would re-apply
                // select-all to every row.
                if (cb_sk_sa.isPressed()){
                    smokeAdapter.setSelectAll(isChecked);
                }

            }
        });
        // The adapter's value is copied onto the select-all box. The box is not pressed at that
        // moment, so its own listener does nothing.
        smokeAdapter.setOnCheckClickListener(new HydroProDeviceSettingEmergencyAdapter.OnCheckClickListener() {
            @Override
            public void OnCheckClick(boolean isCheck) {
                cb_sk_sa.setChecked(isCheck);
            }
        });
        cb_lk_sa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same guard as for the smoke box: only a user tap selects or clears every leak
                // row.
                if (cb_lk_sa.isPressed()) {
                    leakAdapter.setSelectAll(isChecked);
                }
            }
        });

        leakAdapter.setOnCheckClickListener(new HydroProDeviceSettingEmergencyAdapter.OnCheckClickListener() {
            @Override
            public void OnCheckClick(boolean isCheck) {
                cb_lk_sa.setChecked(isCheck);
            }
        });
        cb_alarm_sa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the seven boxes fires their listeners. Those update linkList but stop
                // before touching this box, because the boxes are not pressed. linkList is then
                // rebuilt with exactly seven entries, which drops any leak and smoke entries;
                // setMapData appends them again on save.
                if (cb_alarm_sa.isPressed()){
                    cb_par.setChecked(isChecked);
                    cb_temp.setChecked(isChecked);
                    cb_humid.setChecked(isChecked);
                    cb_co2.setChecked(isChecked);
                    cb_vpd.setChecked(isChecked);
                    cb_moist.setChecked(isChecked);
                    cb_light.setChecked(isChecked);
                    linkList.clear();
                    if (isChecked) {
                        for (int i = 0; i < 7; i++) {
                            linkList.add("1");
                        }
                    }else{
                        for (int i = 0; i < 7; i++) {
                            linkList.add("0");
                        }
                    }
                }
            }
        });
        cb_par.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each flag box writes its index before anything else, even on programmatic
                // changes, so linkList follows the alarm select-all. Only a user tap goes on to
                // recompute the alarm box, which is checked only when no entry equals "0". That
                // scan covers the whole list, including indexes 7 and 8 when they are present.
                if (isChecked){
                    linkList.set(0,"1");
                }else{
                    linkList.set(0,"0");
                }
                if (!cb_par.isPressed()){
                    return;
                }
                if (linkList.contains("0")){
                    cb_alarm_sa.setChecked(false);
                }else{
                    cb_alarm_sa.setChecked(true);
                }
            }
        });
        cb_temp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern as cb_par, for index 1.
                if (isChecked){
                    linkList.set(1,"1");
                }else{
                    linkList.set(1,"0");
                }
                if (!cb_temp.isPressed()){
                    return;
                }
                if (linkList.contains("0")){
                    cb_alarm_sa.setChecked(false);
                }else{
                    cb_alarm_sa.setChecked(true);
                }
            }
        });
        cb_humid.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern, for index 2.
                if (isChecked){
                    linkList.set(2,"1");
                }else{
                    linkList.set(2,"0");
                }
                if (!cb_humid.isPressed()){
                    return;
                }
                if (linkList.contains("0")){
                    cb_alarm_sa.setChecked(false);
                }else{
                    cb_alarm_sa.setChecked(true);
                }
            }
        });
        cb_co2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern, for index 3.
                if (isChecked){
                    linkList.set(3,"1");
                }else{
                    linkList.set(3,"0");
                }
                if (!cb_co2.isPressed()){
                    return;
                }
                if (linkList.contains("0")){
                    cb_alarm_sa.setChecked(false);
                }else{
                    cb_alarm_sa.setChecked(true);
                }
            }
        });
        cb_vpd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern, for index 4.
                if (isChecked){
                    linkList.set(4,"1");
                }else{
                    linkList.set(4,"0");
                }
                if (!cb_vpd.isPressed()){
                    return;
                }
                if (linkList.contains("0")){
                    cb_alarm_sa.setChecked(false);
                }else{
                    cb_alarm_sa.setChecked(true);
                }
            }
        });
        cb_moist.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern, for index 5.
                if (isChecked){
                    linkList.set(5,"1");
                }else{
                    linkList.set(5,"0");
                }
                if (!cb_moist.isPressed()){
                    return;
                }
                if (linkList.contains("0")){
                    cb_alarm_sa.setChecked(false);
                }else{
                    cb_alarm_sa.setChecked(true);
                }
            }
        });
        cb_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern, for index 6, the last of the seven flags that the alarm select-all
                // covers.
                if (isChecked){
                    linkList.set(6,"1");
                }else{
                    linkList.set(6,"0");
                }
                if (!cb_light.isPressed()){
                    return;
                }
                if (linkList.contains("0")){
                    cb_alarm_sa.setChecked(false);
                }else{
                    cb_alarm_sa.setChecked(true);
                }
            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In demo mode the screen closes without sending anything. When disconnected, a
                // toast is shown and nothing is sent.
                if (isDemo) {
                    finish();
                } else {
                    if (!isConnect) {
                        ToastUtil.showShort(HydroProDeviceSettingEmergencyActivity.this, "Disconnected");
                    } else {
                        // setMapData runs before the comparisons below, so map already holds the
                        // freshly joined dse_link.
                        loaddingDialog.startCountDown();
                        setMapData();
                        // Nothing changed if no name was typed and the joined link equals the
                        // loaded string. In that case the dialog reports success without a
                        // request, and the screen closes after 2000 ms. setMapData always appends
                        // the leak and smoke entries, so the strings match only when the loaded
                        // value had nine entries in this same form.
                        if (et_name.getText().toString().equals("") && (map.get("dse_link") == null || map.get("dse_link").equals(hydroProDeviceSettingJsonBean.getDse_link()))) {
                            loaddingDialog.stopCountDown(true);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loaddingDialog.dismiss();
                                    finish();
                                }
                            }, 2000);
                        } else if (!et_name.getText().toString().equals("") && (map.get("dse_link") == null || map.get("dse_link").equals(hydroProDeviceSettingJsonBean.getDse_link()))) {
                            // Only the name changed, so the whole device list is sent as a batch
                            // edit. isSave is set before the call so the subscription handles the
                            // reply. A result starting with "LambdaUtilsError:" clears isSave and
                            // shows the dialog's error state instead.
                            isSave = true;
                            LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        } else {
                            // The link changed. If a name was typed, it goes out first as a batch
                            // edit whose result is only logged. The edit request then sets isSave,
                            // so the first device reply after that point ends the wait.
                            if (!et_name.getText().toString().equals("")) {
                                LambdaUtils.getInstance().pro_hydro_data_from_device(setDeviceName(), new AsyncTaskCallBack() {
                                    @Override
                                    public void onResult(String result) {
                                        LogUtil.d(result);
                                    }
                                });
                            }
                            isSave = true;
                            LambdaUtils.getInstance().pro_hydro_data_from_device(map, new AsyncTaskCallBack() {
                                @Override
                                public void onResult(String result) {
                                    if (result.startsWith("LambdaUtilsError:")) {
                                        isSave = false;
                                        loaddingDialog.lambdaError();
                                    }
                                }
                            });
                        }
                    }
                }

            }
        });
    }

    /**
     * Renames the entry in deviceList in place, which also renames hydroProDeviceSettingJsonBean
     * because it is the same object. It then wraps the full list with the mac as a "batchedit"
     * request. Callers invoke it only when a name was typed.
     */
    private HashMap<String, Object> setDeviceName() {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (!et_name.getText().toString().equals("")) {
            deviceList.get(position).setDeviceName(et_name.getText().toString());
        }
        hashMap.put("devices", deviceList);
        hashMap.put("externDeviceOperation", "batchedit");
        hashMap.put("mac", mac);
        return hashMap;
    }

    /**
     * Builds the single-device "edit" request. Index 8 is removed before index 7 so the first
     * removal does not shift the second. This drops the leak and smoke entries from a loaded
     * string or an earlier save press before fresh ones are appended. For example, a nine-entry
     * list drops to seven and then gets the current leak and smoke selections at 7 and 8, so
     * repeated saves stay at nine entries. Only two entries are ever removed.
     */
    private void setMapData() {
        map.put("mac",mac);
        map.put("devicePos",hydroProDeviceSettingJsonBean.getDevicePos());
        map.put("externDeviceOperation","edit");
        if (linkList.size()>8){
            linkList.remove(8);
        }
        if (linkList.size()>7){
            linkList.remove(7);
        }
        linkList.add(leakAdapter.getCheckList());
        linkList.add(smokeAdapter.getCheckList());
        map.put("dse_link",ToolUtils.Array2String(linkList,","));
        LogUtil.d(map.toString());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The subscription opened in onResume is cancelled here, so device replies are only
        // handled while the activity is between onResume and onPause.
        SubscriptionUtil.getInstance().cancelSubscription();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
