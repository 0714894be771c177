/*
 * Shows a camera's UUID and IP, read from the device SDK's local data for the deviceId passed in
 * the Intent. It also requests the camera's Wi-Fi signal strength each time the screen starts.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.WifiSignalListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;

import java.util.HashMap;

public class CameraInformationActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_ip, tv_device_id, tv_strength;
    private String deviceId;
    private HashMap<String, Object> setMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_information);
        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_ip = findViewById(R.id.tv_ip);
        tv_device_id = findViewById(R.id.tv_device_id);
        tv_strength = findViewById(R.id.tv_strength);
    }

    private void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        // These fields are read once from the SDK's local copy of the device, not re-fetched while
        // the screen is open.
        DeviceBean deviceBean = ThingHomeSdk.getDataInstance().getDeviceBean(deviceId);
        tv_device_id.setText(deviceBean.getUuid());
        tv_ip.setText(deviceBean.getIp());
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requested in onStart, so the strength refreshes whenever the screen comes back into
        // view; the value is shown as received.
        ThingHomeSdk.newDeviceInstance(deviceId).requestWifiSignal(new WifiSignalListener() {
            @Override
            public void onSignalValueFind(String value) {
                tv_strength.setText(value);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {

            }
        });
    }

}
