/*
 * Shows and edits two cloud-stored alarm settings for a camera: motion check and light. On
 * creation it requests the current values with function getAlarmSwitch and sets both switches from
 * the parsed reply. Each user toggle then sends one request through saveData: setMoveCheck for
 * motion and dnCheckChange for light. Replies starting with "LambdaUtilsError:" count as failures
 * and open an error dialog that closes itself after three seconds. The isPressed checks keep the
 * programmatic setup of the switches from being sent back to the cloud.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.camera.CameraAlarmJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;

import java.util.HashMap;

public class CameraAlarmActivity extends BaseActivity {

    //声明UI
    private ImageButton ib_back;//返回
    private SwitchCompat switch_motion;//动检Switch
    private SwitchCompat switch_light;//灯光Switch

    //声明变量
    private String deviceId;
    /**
     * setMap is used once, for the initial read. motionMap and lightMap are reused on every
     * toggle, and each put overwrites the previous value of that key.
     */
    private HashMap<String, Object> setMap=new HashMap<>();
    private HashMap<String, Object> motionMap=new HashMap<>();
    private HashMap<String, Object> lightMap=new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_alarm);
        initView();//初始化UI
        // initData must run after initView, because its reply sets the switches that initView
        // looks up.
        initData();//初始化数据
        initClick();//UI点击事件
    }

    //初始化UI
    private void initView(){
        ib_back=findViewById(R.id.ib_back);
        switch_motion=findViewById(R.id.switch_motion);
        switch_light=findViewById(R.id.switch_light);
    }

    //初始化数据
    private void initData(){
        deviceId=getIntent().getStringExtra("deviceId");
        setMap.put("function", "getAlarmSwitch");
        setMap.put("deviceId", deviceId);
        LambdaUtils.getInstance().com_share_manager_camera_app(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String res) {
                LogUtil.d(res);
                // Error replies are checked before Gson parsing, and the early return leaves both
                // switches unchanged.
                if(res.startsWith("LambdaUtilsError:")){
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraAlarmActivity.this, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    // The dialog closes itself 3000 ms after it is shown, so the user never has to
                    // dismiss it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                    return;
                }
                CameraAlarmJsonBean cameraAlarmJsonBean=new Gson().fromJson(res, CameraAlarmJsonBean.class);

                //判断动检状态
                switch_motion.setChecked(cameraAlarmJsonBean.getData()!=null
                        &&cameraAlarmJsonBean.getData().getMove_check_switch()!=null
                        &&cameraAlarmJsonBean.getData().getMove_check_switch()==1);

                //判断灯光状态
                switch_light.setChecked(cameraAlarmJsonBean.getData()!=null
                        &&cameraAlarmJsonBean.getData().getDnCheckStatus()!=null
                        &&cameraAlarmJsonBean.getData().getDnCheckStatus().equals("1"));
            }
        });
    }

    //UI点击事件
    private void initClick(){
        //返回点击事件
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //动检Switch点击事件
        switch_motion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // setChecked in initData also fires this listener. Reacting only while the user is
                // pressing the switch stops that load from sending a setMoveCheck request.
                if (!switch_motion.isPressed()) {
                    return;
                }
                if(isChecked){
                    motionMap.put("moveCheck", "1");
                }else{
                    motionMap.put("moveCheck", "0");
                }
                motionMap.put("function", "setMoveCheck");
                motionMap.put("deviceId", deviceId);
                // moveTrack is always sent as "0". userId comes from the stored userName
                // preference and defaults to an empty string.
                motionMap.put("moveTrack", "0");
                motionMap.put("userId", (String)SharedPreferencesUtils.getParam(CameraAlarmActivity.this, "userName", ""));
                saveData(motionMap);
            }
        });

        //灯光Switch点击事件
        switch_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Same guard as the motion switch, so only user toggles send dnCheckChange.
                if (!switch_light.isPressed()) {
                    return;
                }
                if(isChecked){
                    lightMap.put("status", "1");
                }else{
                    lightMap.put("status", "0");
                }
                lightMap.put("function", "dnCheckChange");
                lightMap.put("deviceId", deviceId);
                saveData(lightMap);
            }
        });
    }

    //保存数据到云端
    private void saveData(HashMap<String, Object> map){
        // Shared by both switches. On a "LambdaUtilsError:" reply it shows the timed error dialog
        // and leaves the switch in the state the user chose; other replies are only logged.
        LambdaUtils.getInstance().com_share_manager_camera_app(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String res) {
                LogUtil.d(res);
                if(res.startsWith("LambdaUtilsError:")){
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraAlarmActivity.this, "Data exception! Please refresh and try again");
                    lambdaErrorDialog.showDialog();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lambdaErrorDialog.closeDialog();
                        }
                    }, 3000);
                }
            }
        });
    }
}
