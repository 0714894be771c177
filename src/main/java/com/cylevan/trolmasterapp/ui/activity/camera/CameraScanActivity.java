/*
 * Scans over BLE for cameras to add to a home and lists only those a remote HTTP check accepts.
 * Each time the screen starts, the list is cleared and a 60-second scan begins; every scanned
 * device's UUID is checked over HTTP, and accepted devices are added to the adapter on the UI
 * thread. Tapping a device stops the scan and opens either the Wi-Fi setup or the bind screen,
 * forwarding the device's identifiers together with isWifi and homeId. The scan is also stopped in
 * onStop.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.calverex.smart.android.ble.api.BleScanResponse;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.ble.api.ScanType;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.api.IThingGwSearcher;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.camera_tc2.ScanCameraAdapter;
import com.cylevan.trolmasterapp.ui.activity.camera_tc2.CameraAddWifiActivity;
import com.cylevan.trolmasterapp.ui.activity.camera_tc2.CameraAddWifiBindActivity;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.HttpUtils;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class CameraScanActivity extends AppCompatActivity {

    private ImageButton ib_back;
    private TextView tv_add_camera_hint;
    private RecyclerView recyclerview_camera;
    private ImageView iv_loading;

    private ScanCameraAdapter scanCameraAdapter;

    // 是否是配置WiFi
    private boolean isWifi;

    // 家庭ID
    private long homeId;

    private IThingGwSearcher iThingGwSearcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_scan);

        // 初始化View
        initView();
        // initData must run before initAdapter, because the adapter is built with isWifi, which
        // initData reads from the intent.
        initData();
        initAdapter();
        initClick();
    }

    private void initView(){
        ib_back = findViewById(R.id.ib_back);
        tv_add_camera_hint = findViewById(R.id.tv_add_camera_hint);
        recyclerview_camera = findViewById(R.id.recyclerview_camera);
        iv_loading = findViewById(R.id.iv_loading);
    }

    private void initData(){
        homeId = getIntent().getLongExtra("homeId",0);
        // isWifi defaults to true when the extra is missing, and homeId defaults to 0.
        isWifi = getIntent().getBooleanExtra("isWifi",true);
        // The animated loading image stays visible until the first accepted device is added.
        Glide.with(this).load(R.drawable.loading).into(iv_loading);
        if(isWifi){
            tv_add_camera_hint.setText(getString(R.string.add_camera_wifi_hint));
        }else{
            tv_add_camera_hint.setText(getString(R.string.add_camera_eternet_hint));
        }

        iThingGwSearcher = ThingHomeSdk.getActivatorInstance().newThingGwActivator().newSearcher();
    }

    private void initAdapter(){
        scanCameraAdapter = new ScanCameraAdapter(this,isWifi);
        recyclerview_camera.setLayoutManager(new LinearLayoutManager(this));
        recyclerview_camera.setAdapter(scanCameraAdapter);
    }

    private void initClick(){
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        scanCameraAdapter.setItemClick(new ScanCameraAdapter.ItemClick() {
            @Override
            public void onItemClick(ScanDeviceBean scanDeviceBean) {
                // Registers this screen with DestroyActivityUtil under the key CameraScanActivity
                // before moving on.
                DestroyActivityUtil.addDestoryActivityToMap(CameraScanActivity.this,"CameraScanActivity");
                // The scan is stopped before navigating, so no more results arrive while the next
                // screen works with the chosen device.
                ThingHomeSdk.getBleOperator().stopLeScan();

                // 1.WiFi设备
                // 2.非WiFi设备
                Intent intent;
                if(isWifi){
                    intent = new Intent(CameraScanActivity.this, CameraAddWifiActivity.class);
                }else{
                    intent = new Intent(CameraScanActivity.this, CameraAddWifiBindActivity.class);
                }
                // Both target screens receive the same extras: the scanned device's identifiers
                // plus isWifi and homeId.
                intent.putExtra("deviceType",scanDeviceBean.getDeviceType());
                intent.putExtra("uuid",scanDeviceBean.getUuid());
                intent.putExtra("address",scanDeviceBean.getAddress());
                intent.putExtra("mac",scanDeviceBean.getMac());
                intent.putExtra("flag",scanDeviceBean.getFlag());
                intent.putExtra("isWifi",isWifi);
                intent.putExtra("homeId",homeId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 清空适配器
        scanCameraAdapter.clear();
        // Built on every onStart, which follows onStop's stopLeScan, so returning to this screen
        // starts a fresh 60000 ms single-type scan with repeat filtering on.
        LeScanSetting leScanSetting = new LeScanSetting.Builder()
                .setTimeout(60000)
                .addScanType(ScanType.SINGLE)
                .setRepeatFilter(true)
                .build();

        // 开始搜索
        ThingHomeSdk.getBleOperator().startLeScan(leScanSetting, new BleScanResponse() {
            @Override
            public void onResult(ScanDeviceBean scanDeviceBean) {
                // Each scan result triggers its own request keyed by the device UUID; the device
                // is listed only when the HTTP status is 200 and the JSON field code equals "0",
                // otherwise the response is just logged.
                HttpUtils.getInstance().getDataAsynFromNet("http://tc2.camera-vendor.example/cameraApi/device/warehouse/checkTuyaDid/" + scanDeviceBean.getUuid(), new HttpUtils.MyNetCall() {
                    @Override
                    public void success(Call call, Response response) throws IOException {
                        // The response body can be read only once, so it is kept in data for both
                        // logging and parsing.
                        String data = response.body().string();
                        LogUtil.d(data);
                        if (response.code() == 200 && JSONObject.parseObject(data).getString("code").equals("0")) {
                            // runOnUiThread keeps the adapter and view changes on the main thread,
                            // whatever thread this network callback arrives on.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 添加设备
                                    scanCameraAdapter.addData(scanDeviceBean);
                                    iv_loading.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            LogUtil.e(data);
                        }
                    }

                    @Override
                    public void failed(Call call, IOException e) {
                        // Network failures are only logged, and that device is simply not listed.
                        LogUtil.e(e.toString());
                    }
                });


            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the restart in onStart, so no scan keeps running while the screen is hidden.
        ThingHomeSdk.getBleOperator().stopLeScan();
    }
}
