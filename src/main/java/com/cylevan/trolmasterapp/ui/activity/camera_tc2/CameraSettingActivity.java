/*
 * Settings hub for one camera, keyed by the "deviceId" intent extra. Four rows each open another
 * camera screen with that id, and the remove button deletes the device through the home SDK,
 * closing the CameraActivity screen and this one on success. Each onStart refreshes the update
 * label from the firmware upgrade info.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class CameraSettingActivity extends BaseActivity {

    // 控件
    private ImageButton ib_back;
    private LinearLayout ll_device;
    private LinearLayout ll_advanced;
    private LinearLayout ll_storage;
    private LinearLayout ll_others;
    private TextView tv_update;
    private Button btn_remove;

    private HashMap<String, Object> setMap = new HashMap<>();

    // 设备id
    private String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_setting_tc2);

        initView();
        initData();
        initClick();
    }

    // 初始化view
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        ll_device = findViewById(R.id.ll_device);
        ll_advanced = findViewById(R.id.ll_advanced);
        ll_storage = findViewById(R.id.ll_storage);
        ll_others = findViewById(R.id.ll_others);
        tv_update = findViewById(R.id.tv_update);
        btn_remove = findViewById(R.id.btn_remove);
    }

    // 初始化数据
    private void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
    }

    // 初始化点击
    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ll_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the four rows follows this pattern, forwarding the id under the same
                // "deviceId" key this activity read it from.
                Intent intent = new Intent(CameraSettingActivity.this, CameraInformationActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        ll_advanced.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CameraSettingActivity.this, CameraAlarmActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        ll_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CameraSettingActivity.this, CameraStorageActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        ll_others.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CameraSettingActivity.this, CameraUpdateActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On error only a toast is shown and the screen stays open, so the user can retry
                // with the same button.
                ThingHomeSdk.newDeviceInstance(deviceId).removeDevice(new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        ToastUtil.showShort(CameraSettingActivity.this, "Device removal failed, please try again");
                    }

                    @Override
                    public void onSuccess() {
                        // After removal, the activity that DestroyActivityUtil tracks as
                        // "CameraActivity" is closed along with this one, so back navigation does
                        // not return to a screen for the removed device.
                        DestroyActivityUtil.destoryActivity("CameraActivity");
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs in onStart rather than onCreate, so the label is queried again each time the screen
        // comes back to the front, for example after returning from CameraUpdateActivity.
        ThingHomeSdk.newOTAServiceInstance(deviceId).getFirmwareUpgradeInfo(new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans) {
                for (UpgradeInfoBean bean : upgradeInfoBeans) {
                    // The first entry with upgrade status 1 sets the available text and returns;
                    // any other status is not treated as an update.
                    if (bean.getUpgradeStatus() == 1) {
                        tv_update.setText(getString(R.string.updates_available));
                        return;
                    }
                }
                // Reached when no entry has status 1, including an empty list; this text is a
                // literal rather than a string resource.
                tv_update.setText("No Updates Available");
            }

            @Override
            public void onFailure(String code, String error) {

            }
        });
    }
}
