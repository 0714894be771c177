/*
 * Shows a live video feed from a camera device next to greenhouse sensor readings, and lets the
 * user steer, flip, talk through and mute the camera. onCreate binds the views, sizes the video
 * view, reads the device id and sensor bean from the Intent, creates the P2P camera object and its
 * session listener, and then wires the controls. The P2P connection follows the screen's
 * visibility: onResume registers the listener and connects, or reuses a live connection, before
 * starting preview; onPause stops preview, unregisters and disconnects; onDestroy releases the P2P
 * object. Steering and flipping go through a separate PTZ instance for the same device id, which
 * publishes named values instead of using the P2P session.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPTZ;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P;
import com.calverex.smart.camera.middleware.widget.AbsVideoViewCallback;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;
import com.calverex.smart.sdk.api.IResultCallback;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class CameraGreenHouseActivity extends AppCompatActivity {

    private ImageButton ib_back;
    private ImageButton ib_flip;
    private ThingCameraView video_play;
    private AnimatorTextView tv_temp_number;
    private AnimatorTextView tv_humid_number;
    private AnimatorTextView tv_co2_number;
    private TextView tv_vpd_number;
    private AnimatorTextView tv_light_number;
    /**
     * Set on the first global layout so the 16:9 resize of video_play runs only once, not on every
     * later layout pass.
     */
    private boolean isCompletedDraw = false;
    private NestedScrollView scroll_view;
    private Button view_directly;
    private TextView tv_temp_unit;
    private LinearLayout ll_data;
    /**
     * Last measured size of the joystick button, refreshed on every layout and used to find its
     * centre when a touch point is turned into an angle; both stay 0 until the first layout.
     */
    private int measuredWidth;
    private int measuredHeight;
    private LinearLayout ll_setting;
    private GreenHouseListJsonBean greenHouseListJsonBean;
    /**
     * Mirrors whether ll_setting is shown and starts false, so the first tap on the overlay view
     * shows the panel.
     */
    private boolean isShowSetting = false;
    private CheckBox cb_mirco;
    private CheckBox cb_speaker;
    private CheckBox cb_parameter;
    private AppCompatCheckBox cb_joystick;
    private Button btn_playback;
    private Button btn_setting;
    private View view;
    private IThingIPCPTZ ptzInstance;
    /**
     * Current flip state for basic_flip, seeded from the device in initData and inverted on each
     * ib_flip tap.
     */
    private boolean isDirection = false;
    /**
     * Stays null when the SDK returns no camera core; the lifecycle methods check for null before
     * using it.
     */
    private IThingSmartCameraP2P cameraP2P;
    private String deviceId = "";
    /**
     * True only after a startPreview callback reports success; onPause reads it to decide whether
     * stopPreview is needed.
     */
    private boolean isPlay;
    /**
     * Created in initListener and registered in onResume, so initListener must run before the
     * first onResume.
     */
    private AbsP2pCameraListener absP2pCameraListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_green_house_tc2);
        // initView must come first because every later step reads the bound views; initData then
        // fills deviceId, which initCamera needs to create the P2P object and the video view.
        initView();
        initVideo();
        initData();
        initCamera();
        initListener();
        initClick();

    }

    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        video_play = findViewById(R.id.video_play);
        tv_temp_number = findViewById(R.id.tv_temp_number);
        tv_humid_number = findViewById(R.id.tv_humid_number);
        tv_co2_number = findViewById(R.id.tv_co2_number);
        tv_vpd_number = findViewById(R.id.tv_vpd_number);
        tv_light_number = findViewById(R.id.tv_light_number);
        tv_temp_unit = findViewById(R.id.tv_temp_unit);
        scroll_view = findViewById(R.id.scroll_view);
        view_directly = findViewById(R.id.view_directly);
        ll_data = findViewById(R.id.ll_data);
        ll_setting = findViewById(R.id.ll_setting);
        ib_flip = findViewById(R.id.ib_flip);
        cb_mirco = findViewById(R.id.cb_mirco);
        cb_speaker = findViewById(R.id.cb_speaker);
        cb_parameter = findViewById(R.id.cb_parameter);
        cb_joystick = findViewById(R.id.cb_joystick);
        btn_playback = findViewById(R.id.btn_playback);
        btn_setting = findViewById(R.id.btn_setting);
        view = findViewById(R.id.view);
    }

    private void initVideo() {
        // The listener runs after layout, so the measured width is known; the height becomes 9/16
        // of it, dividing first, so a width of 1080 gives 1080 / 16 = 67 and then 67 * 9 = 603.
        video_play.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isCompletedDraw){
                    isCompletedDraw = true;
                    int audioTextWidth = video_play.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = video_play.getLayoutParams();
                    layoutParams.width = audioTextWidth;
                    layoutParams.height = audioTextWidth / 16 * 9;
                    video_play.setLayoutParams(layoutParams);
                }
            }
        });
        // This listener has no one-shot guard, so the centre used by the touch handler follows
        // later size or visibility changes of the joystick.
        view_directly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measuredWidth = view_directly.getMeasuredWidth();
                measuredHeight = view_directly.getMeasuredHeight();
            }
        });
    }

    private void initData() {
        deviceId = getIntent().getStringExtra("deviceId");
        greenHouseListJsonBean = (GreenHouseListJsonBean)getIntent().getSerializableExtra("GreenHouseListJsonBean");
        // setLiveData reads the bean fetched just above and returns early when that extra is
        // absent.
        setLiveData();
        // Steering and flipping commands go through this per-device PTZ instance rather than the
        // P2P session.
        ptzInstance = ThingIPCSdk.getPTZInstance(deviceId);
        // The flip toggle is seeded from the device's current basic_flip value, or false when no
        // value is cached, so the first tap inverts the device's known state.
        Boolean isFlip = ptzInstance.getCurrentValue("basic_flip", Boolean.class);
        isDirection = Boolean.TRUE.equals(isFlip);
    }

    private void initCamera() {
        // When getCameraInstance returns null, cameraP2P stays null and every P2P step guarded by
        // a null check is skipped.
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            cameraP2P = cameraInstance.createCameraP2P(deviceId);
        }

        // The callback is set before createVideoView so it is in place when the created view is
        // reported; that view is then handed to cameraP2P for rendering.
        video_play.setViewCallback(new AbsVideoViewCallback() {
            @Override
            public void onCreated(Object view) {
                super.onCreated(view);
                if (cameraP2P != null) {
                    cameraP2P.generateCameraView(view);
                }
            }
        });
        video_play.createVideoView(deviceId);

    }

    private void initListener() {
        absP2pCameraListener = new AbsP2pCameraListener()
        {
            @Override
            public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
                // A session status change that finds no connection starts a fresh connect
                // followed by a preview. While registered, this listener therefore reconnects
                // whenever the connection is lost.
                super.onSessionStatusChanged(camera, sessionId, sessionStatus);
                LogUtil.e("sessionStatus = " + sessionStatus);
                // sessionStatus itself is only logged, never tested; isConnecting alone decides
                // whether a new connect starts.
                if (cameraP2P != null && !cameraP2P.isConnecting()) {
                    cameraP2P.connect(deviceId, new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            LogUtil.e("connect: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                            // Preview starts only after connect succeeds, and its outcome sets
                            // isPlay for onPause; a failed connect starts nothing and leaves
                            // isPlay unchanged.
                            cameraP2P.startPreview(4, new OperationDelegateCallBack() {
                                @Override
                                public void onSuccess(int sessionId, int requestId, String data) {
                                    LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                                    isPlay = true;
                                }

                                @Override
                                public void onFailure(int sessionId, int requestId, int errCode) {
                                    LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);
                                    isPlay = false;
                                }
                            });
                        }

                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {
                        }
                    });
                }
            }

        };
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Turns the touch point into an angle around the button's centre and maps it to one of
        // four sector codes; in screen coordinates y grows downward, so 90° lies below the centre.
        view_directly.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Offsets are measured from the centre; measuredWidth / 2 is integer division, so
                // a width of 301 puts the centre at 150.
                float x = event.getX() - measuredWidth / 2;
                float y = event.getY() - measuredHeight / 2;
                // atan2 gives radians in (-π, π], converted here to degrees in (-180, 180]; the %
                // 360 leaves that range unchanged and negatives are shifted into [0, 360), so a
                // touch straight above the centre gives -90°, becomes 270° and sends "0".
                double angle = Math.atan2(y, x) / Math.PI * 180;
                angle = (float) (angle % 360);
                if (angle < 0) {
                    angle += 360;
                }
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // 处理按下逻辑
                        if (angle >= 45 && angle < 135) {
                            setDirectly("4");
                        } else if (angle >= 135 && angle < 225) {
                            setDirectly("6");
                        } else if (angle >= 225 && angle < 315) {
                            setDirectly("0");
                        } else if (angle >= 315 || angle < 45) {
                            setDirectly("2");
                        }
                        // Returning false lets the Button's own touch handling run; a Button is
                        // clickable, so it claims the gesture and the later UP or CANCEL still
                        // reaches this listener.
                        return false;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 处理抬起或取消逻辑
                        stopDirectly();
                        // 继续处理，不消费事件
                        break;
                }
                return false;
            }
        });
        view.setOnTouchListener((v, event) -> {
            // Each touch on the overlay is passed to the video view and the scroll view so both
            // still respond beneath it; returning false lets the overlay's own click handling run,
            // so the click listener below still fires.
            video_play.dispatchTouchEvent(event);
            scroll_view.dispatchTouchEvent(event);
            return false;
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowSetting) {
                    isShowSetting = false;
                    ll_setting.setVisibility(View.GONE);
                } else {
                    isShowSetting = true;
                    ll_setting.setVisibility(View.VISIBLE);
                }

            }
        });
        ib_flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cached state flips before the publish, and it stays flipped even if the
                // publish fails, because the callbacks only log.
                if (isDirection) {
                    isDirection = false;
                } else {
                    isDirection = true;
                }
                setFlip(isDirection);
            }
        });
        // Only shows or hides the readings panel; the values themselves are set once in
        // setLiveData and not refreshed here.
        cb_parameter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    ll_data.setVisibility(View.VISIBLE);
                } else {
                    ll_data.setVisibility(View.GONE);
                }
            }
        });
        // GONE takes the joystick out of layout; its measured size is read again by the layout
        // listener when it reappears.
        cb_joystick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    view_directly.setVisibility(View.VISIBLE);
                } else {
                    view_directly.setVisibility(View.GONE);
                }
            }
        });
        btn_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the device id is passed on; the playback screen does not receive the sensor
                // bean.
                Intent intent = new Intent(CameraGreenHouseActivity.this, CameraPlaybackActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is not finished when settings opens; it is recorded in
                // DestroyActivityUtil's map under the "CameraActivity" key first.
                DestroyActivityUtil.addDestoryActivityToMap(CameraGreenHouseActivity.this, "CameraActivity");
                Intent intent = new Intent(CameraGreenHouseActivity.this, CameraSettingActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        cb_mirco.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The microphone checkbox starts or stops talk-back through setAudio.
                setAudio(isChecked);
            }
        });
        cb_speaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked maps to setMute(0) and unchecked to setMute(1); both results are
                // ignored, so the checkbox keeps its state even when the call fails.
                cameraP2P.setMute(isChecked?0:1, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {

                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {

                    }
                });
            }
        });
    }

    /**
     * Dereferences cameraP2P directly, so it needs a camera core to have been created; both calls
     * are asynchronous and only the start outcome is logged.
     */
    private void setAudio(boolean isChecked){
        if (isChecked) {
            // 打开语音采样
            cameraP2P.startAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    LogUtil.d("start talk success");
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    LogUtil.e("operation fail");
                }
            });

        } else {
            // 关闭语音采样功能
            cameraP2P.stopAudioTalk(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {

                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {

                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered before any connect below, so the status changes caused by
        // that connect reach it.
        video_play.onResume();
        if (cameraP2P != null) {
            cameraP2P.registerP2PCameraListener(absP2pCameraListener);
            // Rebinds the rendering view on every resume, because onPause disconnected the
            // session.
            cameraP2P.generateCameraView(video_play);
            // While a connection is still up, only preview is restarted; otherwise the device is
            // connected first and preview follows on success.
            if (cameraP2P.isConnecting()) {
                cameraP2P.startPreview(4, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                        isPlay = true;
                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);
                        isPlay = false;

                    }

                });
            }
            else {
                // Low-power devices get a wake request before connect; its result is not awaited,
                // so connect is attempted right after.
                if (ThingIPCSdk.getCameraInstance().isLowPowerDevice(deviceId)) {
                    // 尝试唤醒低功耗设备
                    ThingIPCSdk.getDoorbell().wirelessWake(deviceId);
                }
                cameraP2P.connect(deviceId, new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        cameraP2P.startPreview(4, new OperationDelegateCallBack() {
                            @Override
                            public void onSuccess(int sessionId, int requestId, String data) {
                                LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);

                                isPlay = true;
                            }

                            @Override
                            public void onFailure(int sessionId, int requestId, int errCode) {
                                LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);

                                isPlay = false;

                            }

                        });
                    }


                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        LogUtil.e("start preview onFailure, errCode: " + errCode);

                    }
                });
            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        video_play.onPause();
        if (cameraP2P != null) {
            // stopPreview runs only after a preview started successfully; isPlay is cleared at
            // once rather than in the callback, so a repeated pause does not stop preview twice.
            if(isPlay){
                cameraP2P.stopPreview(new OperationDelegateCallBack() {
                    @Override
                    public void onSuccess(int sessionId, int requestId, String data) {
                        LogUtil.e("stopPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);

                    }

                    @Override
                    public void onFailure(int sessionId, int requestId, int errCode) {
                        LogUtil.e("stopPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);

                    }

                });
                isPlay = false;
            }
            // The listener is removed before disconnecting so the resulting status change does not
            // reach it, since it reconnects on any change that finds no connection.
            cameraP2P.removeOnP2PCameraListener(absP2pCameraListener);
            // Disconnect is requested on every pause, so the next onResume goes through the
            // connect path unless the session still reports connecting.
            cameraP2P.disconnect(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    LogUtil.e("disconnect: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);

                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    LogUtil.e("disconnect: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // onResume never runs again on this instance after onDestroy, so the released P2P object
        // is not used afterwards.
        super.onDestroy();
        if(cameraP2P != null){
            cameraP2P.destroyP2P();
        }
    }

    //设置传感器数据
    private void setLiveData(){
        // With no bean, every reading keeps the text from the layout.
        if(greenHouseListJsonBean == null){
            return;
        }
        GreenHouseListJsonBean.ParameterDTO parameterBean = greenHouseListJsonBean.getParameter();
        // Each reading treats null or the text "65535" as no value and shows "----"; otherwise the
        // text is shown as sent, and its matching _t flag of "1" turns on the AnimatorTextView
        // animation while any other flag turns it off.
        if( parameterBean.getCt_tp() == null || parameterBean.getCt_tp().equals("65535")){
            tv_temp_number.setText("----");

            // The unit label is set even when there is no temperature; a tp_t other than "C" or
            // "F" leaves both label and number unchanged.
            switch (greenHouseListJsonBean.getTp_t()){
                case "C" ->{
                    tv_temp_unit.setText("℃");
                }
                case "F" ->{
                    tv_temp_unit.setText("℉");
                }
            }
        } else {
            switch (greenHouseListJsonBean.getTp_t()) {
                case "C" -> {
                    tv_temp_unit.setText("℃");
                    // In "C" mode the stored reading is passed through ToolUtils.FToC; in "F" mode
                    // it is shown unchanged.
                    tv_temp_number.setText(ToolUtils.FToC(parameterBean.getCt_tp()));
                }
                case "F" -> {
                    tv_temp_unit.setText("℉");
                    tv_temp_number.setText(parameterBean.getCt_tp());
                }
            }
            if(parameterBean.getCt_tp_t().equals("1")){
                tv_temp_number.setAnimator(true);
            }else {
                tv_temp_number.setAnimator(false);
            }
        }
        if( parameterBean.getCt_hy() == null || parameterBean.getCt_hy().equals("65535")){
            tv_humid_number.setText("----");
        } else {
            tv_humid_number.setText(parameterBean.getCt_hy());
            if(parameterBean.getCt_hy_t().equals("1")){
                tv_humid_number.setAnimator(true);
            }else {
                tv_humid_number.setAnimator(false);
            }
        }
        if( parameterBean.getCt_lp() == null || parameterBean.getCt_lp().equals("65535")){
            tv_light_number.setText("----");
        } else {
            tv_light_number.setText(parameterBean.getCt_lp());
            if(parameterBean.getCt_lp_t().equals("1")){
                tv_light_number.setAnimator(true);
            }else {
                tv_light_number.setAnimator(false);
            }
        }
        if( parameterBean.getCt_co2() == null || parameterBean.getCt_co2().equals("65535")){
            tv_co2_number.setText("----");
        } else {
            tv_co2_number.setText(parameterBean.getCt_co2());
            if(parameterBean.getCt_co2_t().equals("1")){
                tv_co2_number.setAnimator(true);
            }else {
                tv_co2_number.setAnimator(false);
            }
        }
        // VPD also accepts "655.35" as a no-value text, and unlike the other readings it has no
        // animation flag.
        if( parameterBean.getCt_vpd() == null || parameterBean.getCt_vpd().equals("655.35") || parameterBean.getCt_vpd().equals("65535")  ){
            tv_vpd_number.setText("----");
        } else {
            tv_vpd_number.setText(parameterBean.getCt_vpd());
        }
    }

    /**
     * 设置触控旋转方向
     */
    private void setDirectly(String content){
        // Sends the sector code as the ptz_control value; the matching stop is sent by
        // stopDirectly on release, and both results are only logged.
        ptzInstance.publishDps("ptz_control" , content, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.e("setDirectly: invoke error:" + error);
            }

            @Override
            public void onSuccess() {
                LogUtil.e("setDirectly: invoke success");
            }
        });
    }

    /**
     * 停止旋转方向
     */
    private void stopDirectly(){
        // Publishes ptz_stop as true on every release or cancel, whether or not the preceding
        // ptz_control call succeeded.
        ptzInstance.publishDps("ptz_stop" , true, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.e("stopDirectly: invoke error:" + error);
            }

            @Override
            public void onSuccess() {
                LogUtil.e("stopDirectly: invoke success");
            }
        });
    }

    /**
     * 镜像翻转
     */
    private void setFlip(boolean value){
        // Publishes the new basic_flip value; isDirection has already changed and is not rolled
        // back on error.
        ptzInstance.publishDps("basic_flip", value, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                LogUtil.e("setFlip: invoke error:" + error);
            }

            @Override
            public void onSuccess() {
                LogUtil.e("setFlip: invoke success");
            }
        });
    }
}
