/*
 * Checks one device's firmware and lets the user start an upgrade, showing its progress in a
 * dialog. The device id comes from the intent, and initData builds the SDK OTA service from it, so
 * it must run before initListener and initClick, which use that service. Each onStart asks for
 * upgrade info and shows the update button when some entry is upgradable. The button then starts
 * the upgrade with the kept list, and the registered OTA listener feeds the status into the
 * dialog. onDestroy releases the service.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.device.bean.ThingDevUpgradeStatusBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDevOTAListener;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IThingOTAService;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.dialog.ProgressDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.util.List;

public class CameraUpdateActivity extends BaseActivity {

    private ImageButton ib_back;
    private String deviceId;
    private IThingOTAService iThingOTAService;
    private TextView tv_update_status, tv_current_version, tv_latest_version;
    private LinearLayout ll_latest;
    /**
     * Set only in onSuccess when an upgradable entry is found, and then it holds the whole
     * returned list, not just that entry; it stays null until that first happens.
     */
    private List<UpgradeInfoBean> upgradeInfoBeans;
    private Button btn_update;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_update);
        initView();
        initData();
        initListener();
        initClick();
    }

    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        tv_update_status = findViewById(R.id.tv_update_status);
        tv_current_version = findViewById(R.id.tv_current_version);
        ll_latest = findViewById(R.id.ll_latest);
        tv_latest_version = findViewById(R.id.tv_latest_version);
        btn_update = findViewById(R.id.btn_update);
        progressDialog = new ProgressDialog(this);
    }

    private void initData(){
        deviceId = getIntent().getStringExtra("deviceId");
        iThingOTAService = ThingHomeSdk.newOTAServiceInstance(deviceId);
    }

    private void initListener(){
        // Registered once in onCreate. Every status callback logs, then forwards the status text,
        // the numeric status as a string, and the progress to the dialog, whether or not the
        // dialog is showing.
        iThingOTAService.registerDevOTAListener(new IDevOTAListener() {
            @Override
            public void firmwareUpgradeStatus(ThingDevUpgradeStatusBean devUpgradeStatusBean) {
                LogUtil.d(devUpgradeStatusBean.getStatusText() + "-----" + devUpgradeStatusBean.getStatus() + "-----" + devUpgradeStatusBean.getProgress());
                progressDialog.setData(devUpgradeStatusBean.getStatusText(), String.valueOf(devUpgradeStatusBean.getStatus()), devUpgradeStatusBean.getProgress());
            }
        });
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the list kept by onStart, which makes this button visible only right after
                // setting it. The isShowing check stops a second show, but each tap still calls
                // startFirmwareUpgrade.
                iThingOTAService.startFirmwareUpgrade(upgradeInfoBeans);
                if (!progressDialog.isShowing()){
                    progressDialog.show();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back to this screen reads the versions again.
        iThingOTAService.getFirmwareUpgradeInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                for (UpgradeInfoBean upgradeInfoBean : list){
                    // The first entry whose upgrade status is 1 sets the shown versions and ends
                    // the loop; e.g. entries with statuses 0 and 1 show the second entry's
                    // versions and keep both entries for the upgrade.
                    if (upgradeInfoBean.getUpgradeStatus() == 1){
                        tv_current_version.setText(upgradeInfoBean.getCurrentVersion());
                        tv_latest_version.setText(upgradeInfoBean.getVersion());
                        tv_update_status.setText(getString(R.string.updates_available));
                        upgradeInfoBeans = list;
                        btn_update.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // Reached when no entry has status 1, including an empty list.
                tv_update_status.setText("No Updates Available");
                btn_update.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failure looks the same as having no update; both error strings are ignored.
                tv_update_status.setText("No Updates Available");
                btn_update.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the OTA service created in initData.
        iThingOTAService.onDestroy();
    }
}
