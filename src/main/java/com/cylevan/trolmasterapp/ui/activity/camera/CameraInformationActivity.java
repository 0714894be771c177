/*
 * Shows network details for one camera: the device ID arrives as an intent extra, a getWifiInfo
 * request built from it and the stored user name is sent through LambdaUtils, and the callback
 * fills the IP, device ID and signal strength labels or shows a short-lived error dialog. The
 * views are bound before the request is made so the callback can write to them.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.camera.CameraInformationJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;

import java.util.HashMap;

public class CameraInformationActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_ip,tv_device_id,tv_strength;

    private String deviceId;

    /**
     * Parameters for the single request made in initData; filled once per onCreate and handed to
     * LambdaUtils as is.
     */
    private HashMap<String,Object> setMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_information);

        // 初始化View和Data
        initView();
        // initView must run first, since the request callback writes to the text views it binds.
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
        setMap.put("function","getWifiInfo");
        setMap.put("deviceId",deviceId);
        // The user ID is the preference stored under userName, falling back to an empty string
        // when none is saved.
        setMap.put("userId", (String) SharedPreferencesUtils.getParam(this,"userName",""));
        LambdaUtils.getInstance().com_share_manager_camera_app(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                LogUtil.d(data);
                // Errors come back as ordinary data carrying this prefix, so they are filtered out
                // before any JSON parsing; the dialog closes itself after 3000 ms and the labels
                // keep their layout text.
                if(data.startsWith("LambdaUtilsError:")){
                    LambdaErrorDialog dialog = new LambdaErrorDialog(CameraInformationActivity.this, "Data exception! Please refresh and try again");
                    dialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.closeDialog();
                        }
                    },3000);
                    return;
                }
                CameraInformationJsonBean mCameraInformationJsonBean = new Gson().fromJson(data,CameraInformationJsonBean.class);
                // A missing data object or missing IP leaves the IP label empty instead of failing
                // on null.
                tv_ip.setText(mCameraInformationJsonBean.getData() != null && mCameraInformationJsonBean.getData().getIp_address() != null ? mCameraInformationJsonBean.getData().getIp_address() : "");
                tv_device_id.setText(deviceId);
                // Strength falls back to "0" when absent; otherwise the value is joined to an
                // empty string to turn it into text, so 75 shows as "75".
                if(mCameraInformationJsonBean.getData() == null || mCameraInformationJsonBean.getData().getWifi_strength() == null){
                    tv_strength.setText("0");
                }else{
                    tv_strength.setText(mCameraInformationJsonBean.getData().getWifi_strength()+"");
                }
            }
        });
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
