/*
 * Runs the camera pairing step. On each start it fetches an activation token for the home, builds
 * multi-mode activation parameters from the intent extras and starts the SDK activator. Meanwhile
 * a one-second Handler loop shows the elapsed time and opens the timeout screen at two minutes.
 * When activation succeeds, the returned device id and name are stored and the device is renamed
 * to its uuid. A device listener then waits for an info update on that id before showing a success
 * toast and closing the earlier setup screens. The timer runnable, the device instance and the
 * stored device id are shared by the click handlers, the SDK callbacks and the lifecycle methods,
 * and the exit paths stop the timer.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.sdk.api.IDeviceListener;
import com.calverex.smart.sdk.api.IMultiModeActivatorListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;
import com.calverex.smart.sdk.bean.PauseStateData;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.ui.toast.CustomToastUtil;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * @desc：wifi配网/绑定
 */
public class CameraAddWifiBindActivity extends BaseActivity {

    private ImageButton ib_back;
    private TextView tv_time;
    private ImageView iv_search;
    private Button btn_next;

    /**
     * Selects how the camera joins: when false, placeholder credentials are sent and the Wi-Fi
     * entry screen is left out when closing earlier screens.
     */
    private boolean isWifi;
    private long homeId;
    /**
     * Wi-Fi network name and password, sent as ssid and pwd only when isWifi is true.
     */
    private String name, password;
    private int deviceType, flag;
    private String uuid, address, mac;
    /**
     * Set in the activator's onSuccess and null until then, so pressing next before activation
     * finishes forwards a null id.
     */
    private String deviceId;
    /**
     * Start time taken in onStart; the timer runnable subtracts it from the current time to get
     * the elapsed seconds.
     */
    private long currentMillis;
    private IThingActivator iThingActivator;
    /**
     * Created with the activity on the thread that builds it, so the posted timer runs there and
     * can update tv_time.
     */
    private Handler handler = new Handler();
    /**
     * Default device name from the activation result, forwarded to the completion screen.
     */
    private String ipcName;
    private HgwBean hgwBean;
    /**
     * Device instance created after activation, kept so its listener can be unregistered and the
     * instance destroyed later.
     */
    private IThingDevice iThingDevice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_add_wifi_bind);
        // initClick uses the views found by initView, so initView must run first.
        initView();
        initData();
        initClick();
    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        tv_time = findViewById(R.id.tv_time);
        iv_search = findViewById(R.id.iv_search);
        btn_next = findViewById(R.id.btn_next);
    }

    private void initData() {
        // Extras come from the previous setup screen; the defaults apply only when an extra is
        // absent, and absent string extras stay null.
        isWifi = getIntent().getBooleanExtra("isWifi", true);
        homeId = getIntent().getLongExtra("homeId", 0);
        name = getIntent().getStringExtra("name");
        password = getIntent().getStringExtra("password");
        deviceType = getIntent().getIntExtra("deviceType", 304);
        uuid = getIntent().getStringExtra("uuid");
        address = getIntent().getStringExtra("address");
        mac = getIntent().getStringExtra("mac");
        flag = getIntent().getIntExtra("flag", 9);
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the SDK to stop the activation for this uuid before the screen closes.
                ThingHomeSdk.getActivator().newMultiModeActivator().stopActivator(uuid);
                handler.removeCallbacks(runnable);
                finish();
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pending tick is removed first so the timer cannot open the timeout screen
                // after this screen has been replaced.
                handler.removeCallbacks(runnable);
                Intent intent = new Intent(CameraAddWifiBindActivity.this, CameraAddCompleteActivity.class);
                intent.putExtra("homeId", homeId);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("ipcName", ipcName);
                startActivity(intent);

                // Closes the earlier setup screens by name through DestroyActivityUtil; the Wi-Fi
                // entry screen is closed only in the Wi-Fi flow.
                DestroyActivityUtil.destoryActivity("CameraScanActivity");
                if (isWifi) {
                    DestroyActivityUtil.destoryActivity("CameraAddWifiActivity");
                }
                DestroyActivityUtil.destoryActivity("CameraAddActivity");
                finish();
            }
        });
    }

    @Override
    protected void onStart(){
        // Runs on every start, so coming back after onStop restarts the clock from zero and
        // requests a new token and a new activation.
        super.onStart();
        //加载搜索图
        Glide.with(CameraAddWifiBindActivity.this).load(R.drawable.search).into(iv_search);

        // 启动计时
        currentMillis = TimeUtil.getCurrentMillis();
        // The first tick comes after one second; the runnable then reschedules itself every
        // second.
        handler.postDelayed(runnable, 1000);

        // 1. 获取配网Token
        ThingHomeSdk.getActivatorInstance().getActivatorToken(homeId,
                new IThingActivatorGetToken() {
                    @Override
                    public void onSuccess(String token) {

                        // 2. 构造配网参数
                        MultiModeActivatorBean bean = new MultiModeActivatorBean();
                        bean.deviceType = deviceType;
                        bean.uuid = uuid;
                        bean.address = address;
                        bean.mac = mac;
                        bean.flag = flag;
                        if(isWifi){
                            bean.ssid = name;
                            bean.pwd = password;
                        }else{//有线连接时传入占位的ssid和pwd
                            bean.ssid = "123";
                            bean.pwd = "123";
                        }
                        // The token and the same homeId used to request it are both passed to the
                        // activator.
                        bean.token = token;
                        bean.homeId = homeId;

                        // 配网总超时时长：2分钟
                        bean.timeout = 120000;

                        // 配网第一阶段超时时长：1分钟
                        bean.phase1Timeout = 60000;

                        // 3. 开始配网，并且设置配网回调监听
                        ThingHomeSdk.getActivator().newMultiModeActivator().startActivator(bean, new IMultiModeActivatorListener() {
                            @Override
                            public void onSuccess(DeviceBean bean) {
                                //绑定成功
                                deviceId = bean.getDevId();
                                // deviceId, set just above, is used by setCameraName to create the
                                // device instance, and the device's uuid becomes its new name.
                                ipcName = bean.getName();//设置默认名称
                                setCameraName(bean.getUuid());
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg, Object data) {
                                //配网失败
                                Toast.makeText(CameraAddWifiBindActivity.this, errorMsg + "(" + errorCode + ")", Toast.LENGTH_SHORT).show();
                                // A failed activation only reports the error. The timer keeps
                                // running, so the timeout screen still opens at two minutes unless
                                // the user leaves first.
                                LogUtil.e("配网失败: " + "errorCode = " + errorCode + "; errorMsg = " + errorMsg);
                            }

                            // Receives each paused step of activation and only logs it. Stage
                            // values 0 to 3 follow the steps named in the comments below, and
                            // stage or status values not listed here are ignored.
                            public void onActivatorStatePauseCallback(PauseStateData data) {
                                switch (data.configStage) {
                                    case 0:
                                        // 阶段一: 配网
                                        switch (data.status) {
                                            case 0:
                                                LogUtil.d("uuid: " + uuid + "; 配网阶段激活: 获取配网信息成功");
                                                break;
                                            case 1:
                                                LogUtil.d("uuid: " + uuid + "; 配网阶段激活: 配网信息错误");
                                                break;
                                        }
                                        break;
                                    case 1:
                                        // 阶段二: 代理激活
                                        switch (data.status) {
                                            case 0:
                                                LogUtil.d("uuid: " + uuid + "; 代理激活阶段: 获取代理激活信息成功");
                                                break;
                                            case 1:
                                                LogUtil.d("uuid: " + uuid + "; 代理激活阶段: 配网信息错误");
                                                break;
                                        }
                                        break;
                                    case 2:
                                        // 阶段三: 路由器
                                        switch (data.status) {
                                            case 0:
                                                LogUtil.d("uuid: " + uuid + "; 联网阶段: 连接路由器成功");
                                                break;
                                            case 1:
                                                LogUtil.d("uuid: " + uuid + "; 联网阶段: 联网信息错误");
                                                break;
                                            case 2:
                                                LogUtil.d("uuid: " + uuid + "; 联网阶段: 找不到路由器");
                                                break;
                                            case 3:
                                                LogUtil.d("uuid: " + uuid + "; 联网阶段: 路由器密码错误");
                                                break;
                                            case 4:
                                                LogUtil.d("uuid: " + uuid + "; 联网阶段: 连接路由器失败");
                                                break;
                                            case 5:
                                                LogUtil.d("uuid: " + uuid + "; 联网阶段: DHCP 失败");
                                                break;
                                        }
                                        break;
                                    case 3:
                                        // 阶段四: 激活
                                        switch (data.status) {
                                            // In the activation stage the statuses checked are 6
                                            // to 9 and 1, unlike the codes starting at 0 in the
                                            // earlier stages.
                                            case 6:
                                                LogUtil.d("uuid: " + uuid + "; 激活阶段: 连云失败");
                                                break;
                                            case 7:
                                                LogUtil.d("uuid: " + uuid + "; 激活阶段: 获取 URL 失败");
                                                break;
                                            case 8:
                                                LogUtil.d("uuid: " + uuid + "; 激活阶段: 激活接口失败");
                                                break;
                                            case 9:
                                                LogUtil.d("uuid: " + uuid + "; 激活阶段: 激活成功");
                                                break;
                                            case 1:
                                                LogUtil.d("uuid: " + uuid + "; 激活阶段: 激活信息错误");
                                                break;
                                        }
                                        break;
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String errorCode, String errorMsg) {
                        //获取Token失败
                        Toast.makeText(CameraAddWifiBindActivity.this, errorMsg + "(" + errorCode + ")", Toast.LENGTH_SHORT).show();
                        // When fetching the token fails, no activation is started, but the timer
                        // already posted keeps counting to the timeout.
                        LogUtil.e("获取Token失败: " + "errorCode = " + errorCode + "; errorMsg = " + errorMsg);
                    }
                });
    }

    /**
     * Timer that ticks once a second, shows the elapsed time as mm:ss and ends the pairing step at
     * two minutes.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {

            // Elapsed whole seconds since onStart. For 125000 ms elapsed, minsec is 125, nowmin is
            // 125 % 3600 / 60 = 2 and nowsec is 5, so the screen shows "02:05".
            int minsec = (int) ((TimeUtil.getCurrentMillis() - currentMillis) / 1000);
            int nowmin = minsec % 3600 / 60;
            int nowsec = minsec % 60;
            String min = new DecimalFormat("00").format(nowmin);
            String sec = new DecimalFormat("00").format(nowsec);
            tv_time.setText(min + ":" + sec);
            // Fires on the first tick whose minute field is "02", at 120 seconds, the same as the
            // activator's total timeout. Not reposting the runnable ends the loop.
            if (min.equals("02")) {
                startActivity(new Intent(CameraAddWifiBindActivity.this, CameraTimeOutActivity.class));
                finish();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Renames the newly activated device to the given uuid and waits for that device's info update
     * to finish the flow. Any earlier device instance is released first, so only one listener
     * stays registered.
     */
    private void setCameraName(String uuid){
        if (iThingDevice != null) {
            iThingDevice.unRegisterDevListener();
            iThingDevice.onDestroy();
        }
        // Needs deviceId, so this must only be called after onSuccess has stored it.
        iThingDevice = ThingHomeSdk.newDeviceInstance(deviceId);
        iThingDevice.registerDeviceListener(new IDeviceListener() {
            @Override
            public void onDpUpdate(String s, Map<String, Object> map) {

            }

            @Override
            public void onRemoved(String s) {

            }

            @Override
            public void onStatusChanged(String s, boolean b) {

            }

            @Override
            public void onNetworkStatusChanged(String s, boolean b) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {
                // Updates for any other device are ignored; only the device just activated
                // completes the flow.
                if(devId.equals(deviceId)){
                    handler.removeCallbacks(runnable);

                    CustomToastUtil.showDefaultSuccessToast(CameraAddWifiBindActivity.this);
                    // The two-second delay keeps the success toast on screen before the setup
                    // screens and this one are closed.
                    new Handler().postDelayed(() -> {
                        DestroyActivityUtil.destoryActivity("CameraScanActivity");
                        if (isWifi) {
                            DestroyActivityUtil.destoryActivity("CameraAddWifiActivity");
                        }
                        DestroyActivityUtil.destoryActivity("CameraAddActivity");
                        finish();
                    }, 2000);
                }
            }
        });
        // The rename is requested after the listener is registered. Its result is only logged, so
        // a failed rename does not stop the flow.
        iThingDevice.renameDevice(uuid, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.e("renameDevice : " + "onError: " + code + "; msg : " + error);
            }

            @Override
            public void onSuccess() {
                LogUtil.d("renameDevice : " + "onSuccess");
            }
        });
    }

    @Override
    protected void onStop(){
        super.onStop();
        // Removes the pending tick so the timer stops while the screen is hidden; onStart posts it
        // again.
        if (runnable != null){
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Releases the listener and instance created by setCameraName, if activation got that far.
        if (iThingDevice != null) {
            iThingDevice.unRegisterDevListener();
            iThingDevice.onDestroy();
            iThingDevice = null;
        }
    }
}
