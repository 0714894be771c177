/*
 * Shows a camera's live P2P video with optional greenhouse readings, a touch joystick, picture
 * flip, intercom and speaker switches. onCreate runs initView, initVideo, initData, initLink and
 * initClick in that order: views must exist before listeners attach, and initData sets the
 * deviceId that the link and every remote request use. Joystick moves, flip changes and the
 * camera-info lookup go through LambdaUtils as a map of function name, deviceId and userId. The
 * link handle saved by initLink lets onResume restart playback that onPause stopped. Audio capture
 * runs on its own thread, started and stopped by the microphone box and stopped again in
 * onDestroy.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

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

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.camera.CameraInfoJsonBean;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.galsania.avlib.basemedia.MediaControl;
import com.galsania.avlib.bean.AgreementType;
import com.galsania.avlib.bean.LinkInfo;
import com.galsania.avlib.listener.ValueCallBack;
import com.galsania.avlib.utils.AudioAcquisition;
import com.galsania.avlib.widget.VideoPlayView;

import java.util.HashMap;
import java.util.List;

public class CameraGreenHouseActivity extends AppCompatActivity {
    private VideoPlayView video_play;
    private AnimatorTextView tv_temp_number, tv_humid_number, tv_co2_number, tv_light_number;
    private TextView tv_vpd_number;
    private TextView tv_temp_unit, tv_humid_unit, tv_co2_unit, tv_vpd_unit, tv_light_unit;

    private AudioAcquisition audioAcquisition;
    /**
     * Runs audioAcquisition while the microphone box is checked; it is set to null when the box is
     * unchecked or the activity is destroyed, so non-null means a capture was started and not yet
     * stopped.
     */
    private Thread audioThread;

    private String token;
    private String model;
    private boolean isList;

    private GreenHouseListJsonBean greenHouseListJsonBean;

    private Button btn_playback, view_directly, btn_setting;
    private LinearLayout ll_data, ll_setting;
    private CheckBox cb_parameter, cb_speaker, cb_mirco;
    private AppCompatCheckBox cb_joystick;
    private ImageButton ib_back, ib_flip;
    private View view;
    /**
     * Shared by every setDirectly call, which overwrites the same four keys each time instead of
     * building a new map.
     */
    private final HashMap<String, Object> setMap = new HashMap<>();

    private ControllerListJsonBean.ItemsDTO controllerList;
    /**
     * Stays 0 until the link succeeds; onResume treats 0 as no link to replay.
     */
    private long linkHandler;
    /**
     * The joystick's measured size, refreshed on each layout pass and halved in the touch listener
     * to find the joystick's centre.
     */
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Set on the first layout so the 16:9 resize runs once; without it, each setLayoutParams would
     * start another layout pass and fire the listener again.
     */
    private boolean isCompletedDraw = false;
    private boolean isShowSetting = false;
    /**
     * Stays empty when initData finds no usable camera, and links and requests then go out with an
     * empty id.
     */
    private String deviceId = "";
    /**
     * True maps to direction 0 and false to 2 in setFlip; onStart sets it from the server and the
     * flip button toggles it.
     */
    private boolean isDirection = false;
    private LinearLayout ll_background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_green_house);
        // Order matters: initLink and initClick read deviceId, which initData sets, and all init
        // steps use the views found by initView.
        initView();
        initVideo();
        initData();
        initLink();
        initClick();
    }

    // region 初始化控件
    private void initView() {
        ib_back = findViewById(R.id.ib_back);
        video_play = findViewById(R.id.video_play);
        tv_temp_number = findViewById(R.id.tv_temp_number);
        tv_humid_number = findViewById(R.id.tv_humid_number);
        tv_co2_number = findViewById(R.id.tv_co2_number);
        tv_vpd_number = findViewById(R.id.tv_vpd_number);
        tv_light_number = findViewById(R.id.tv_light_number);
        tv_temp_unit = findViewById(R.id.tv_temp_unit);
        tv_humid_unit = findViewById(R.id.tv_humid_unit);
        tv_co2_unit = findViewById(R.id.tv_co2_unit);
        tv_vpd_unit = findViewById(R.id.tv_vpd_unit);
        tv_light_unit = findViewById(R.id.tv_light_unit);
        view_directly = findViewById(R.id.view_directly);
        ll_data = findViewById(R.id.ll_data);
        ll_setting = findViewById(R.id.ll_setting);
        ll_background = findViewById(R.id.ll_background);
        ib_flip = findViewById(R.id.ib_flip);
        cb_mirco = findViewById(R.id.cb_mirco);
        cb_speaker = findViewById(R.id.cb_speaker);
        cb_parameter = findViewById(R.id.cb_parameter);
        cb_joystick = findViewById(R.id.cb_joystick);
        btn_playback = findViewById(R.id.btn_playback);
        btn_setting = findViewById(R.id.btn_setting);
        view = findViewById(R.id.view);
    }
    // endregion

    // region 初始化Video
    private void initVideo() {
        video_play.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isCompletedDraw) {
                    isCompletedDraw = true;
                    int videoWidth = video_play.getMeasuredWidth();
                    video_play.getMeasuredHeight();
                    ViewGroup.LayoutParams layoutParams = video_play.getLayoutParams();
                    layoutParams.width = videoWidth;
                    // Dividing before multiplying truncates: a width of 1080 gives 1080 / 16 = 67,
                    // then 67 * 9 = 603, not 607.
                    layoutParams.height = videoWidth / 16 * 9;
                    LogUtil.d("width" + layoutParams.width + "height" + layoutParams.height);
                    video_play.setLayoutParams(layoutParams);
                }
            }
        });

        view_directly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Refreshed on each layout so the joystick centre follows size changes.
                measuredWidth = view_directly.getMeasuredWidth();
                measuredHeight = view_directly.getMeasuredHeight();
            }
        });
    }
    // endregion

    // region 初始化数据
    private void initData() {
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        // The model extra must be supplied, because model is dereferenced below without a null
        // check.
        model = getIntent().getStringExtra("model");
        isList = getIntent().getBooleanExtra("isList", false);
        token = (String) SharedPreferencesUtils.getParam(this, "Token", "");
        // 初始化音频采集
        audioAcquisition = new AudioAcquisition(
                this,
                AudioAcquisition.AudioSamplingFrequencyType.Intercom_16, AgreementType.P2P);
        // Only the GCS-1 model gets readings; for any other model the data views keep their layout
        // contents.
        if (model.equals("GCS-1")) {
            greenHouseListJsonBean = (GreenHouseListJsonBean) getIntent().getSerializableExtra("GreenHouseListJsonBean");
            setLiveData();
        }
        // From a list the id comes directly from the intent; otherwise it is the first camera in
        // the controller's camList whose bindStatus is "true" and device_status is "1".
        if (isList) {
            deviceId = getIntent().getStringExtra("deviceId");
        } else {
            List<ControllerListJsonBean.ItemsDTO.CamListDTO> camList = controllerList.getCamList();
            if (camList == null || camList.size() == 0) {
                // Returning here only leaves initData, so onCreate still runs initLink and
                // initClick with deviceId empty.
                return;
            }
            for (int i = 0; i < camList.size(); i++) {
                if (camList.get(i).getBindStatus().equals("true") && camList.get(i).getDevice_status().equals("1")) {
                    deviceId = camList.get(i).getCam();
                    break;
                }
            }
        }
    }

    //region // 建立视频链接
    private void initLink() {
        // The handle arrives asynchronously; on success playback starts with audio off and muted,
        // and on failure the error is only logged and linkHandler stays 0.
        MediaControl.getInstance().getLinkHandler(deviceId, this.token, false, new ValueCallBack<LinkInfo>() {
            @Override
            public void success(LinkInfo linkInfo) {
                LogUtil.d("link success : " + linkInfo.getLinkHandler());
                linkHandler = linkInfo.getLinkHandler();
                video_play.setZoom(false);
                video_play.playVideoByP2P(deviceId, linkInfo.getLinkHandler(), true);
                video_play.setIsOpenAudio(false);
                video_play.setMute(true);
            }

            @Override
            public void fail(long code, String message) {
                LogUtil.d("link fail : " + message);
            }
        });

    }
    // endregion

    // region 控件的点击事件
    private void initClick() {
        // 返回
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 遥感控制按钮事件
        view_directly.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Offsets from the joystick centre; screen y grows downward, so in a 200x200 view
                // a touch at (100, 20) gives x0 = 0, y0 = -80, atan2 = -π/2, angle -90 + 360 =
                // 270, which is sent as 5.
                float x0 = event.getX() - measuredWidth / 2;
                float y0 = event.getY() - measuredHeight / 2;
                double radians = Math.atan2(y0, x0); // 返回值范围是 -π 到 π
                float angle = (float) (radians / Math.PI * 180 % 360); // 转换为角度值
                if (angle < 0) {
                    angle += 360; // 转换为 0 到 360 度之间的角度值
                }
                int action = event.getAction();
                // Only the down event picks a sector: below centre sends 6, left 7, above 5, right
                // 8. Move events are ignored, so dragging into another sector sends nothing new
                // until the finger lifts and 0 is sent.
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        if (angle >= 45 && angle < 135) {
                            setDirectly(6);
                        } else if (angle >= 135 && angle < 225) {
                            setDirectly(7);
                        } else if (angle >= 225 && angle < 315) {
                            setDirectly(5);
                        } else if (angle >= 315 || angle < 45) {
                            setDirectly(8);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        setDirectly(0);
                        break;
                }
                // Returning false lets the Button's own touch handling run; a Button consumes the
                // down event, so the later up or cancel still reaches this listener.
                return false;
            }
        });

        view.setOnTouchListener((v, event) -> {
            // Forwards each touch to the player underneath; returning false keeps the overlay's
            // own click handling, which drives the click listener below.
            video_play.dispatchTouchEvent(event);
            return false;
        });

        // 显示或隐藏调节框
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the overlay flips the settings panel between shown and gone.
                if (isShowSetting) {
                    isShowSetting = false;
                    ll_setting.setVisibility(View.GONE);
                } else {
                    isShowSetting = true;
                    ll_setting.setVisibility(View.VISIBLE);
                }
            }
        });

        // 控件显示隐藏事件
        cb_parameter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ll_data.setVisibility(View.VISIBLE);
                } else {
                    ll_data.setVisibility(View.GONE);
                }
            }
        });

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

        // 跳转事件
        btn_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CameraGreenHouseActivity.this, CameraPlaybackActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CameraGreenHouseActivity.this, CameraSettingActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });

        // 设置翻转事件
        ib_flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is kept locally before the request is sent, and is not rolled back
                // if the request fails.
                if (isDirection) {
                    isDirection = false;
                } else {
                    isDirection = true;
                }
                setFlip();
            }
        });

        // 对讲事件
        cb_mirco.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the microphone on enables player audio, opens the intercom, interrupts
                // any earlier capture thread and starts a fresh one on audioAcquisition.
                if (isChecked) {
                    video_play.setIsOpenAudio(true);
                    MediaControl.getInstance().p2pSetIntercom(deviceId, true);
                    if (audioThread != null) {
                        audioThread.interrupt();
                    }
                    audioThread = new Thread(audioAcquisition);
                    audioThread.start();
                } else {
                    video_play.setIsOpenAudio(false);
                    MediaControl.getInstance().p2pSetIntercom(deviceId, false);
                    // Capture is stopped first, then the thread is interrupted and dropped so
                    // onDestroy does not stop it again.
                    audioAcquisition.stopAcquisition();
                    if (audioThread != null) {
                        audioThread.interrupt();
                        audioThread = null;
                    }
                }
                // The speaker box follows the microphone box; this change comes from code, so the
                // speaker listener's isPressed check stays false and its mute logic does not run.
                cb_speaker.setChecked(isChecked);
            }
        });

        // 扬声器静音事件
        cb_speaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reacts only to the user's own taps on the speaker box, not to changes made by
                // the microphone listener.
                if (cb_speaker.isPressed()) {
                    if (isChecked) {
                        if (video_play != null) {
                            video_play.setIsOpenAudio(true);
                            video_play.setMute(false);
                        }
                    } else {
                        if (video_play != null) {
                            video_play.setMute(true);
                        }
                    }
                }
            }
        });
    }
    // endregion

    // region OnStart
    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so isDirection is re-read from the server each time the screen
        // becomes visible.
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", "getCameraInfo");
        map.put("deviceId", deviceId);
        map.put("userId", (String) SharedPreferencesUtils.getParam(CameraGreenHouseActivity.this, "userName", ""));
        LambdaUtils.getInstance().com_share_manager_camera_app(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                // Error replies carry this prefix and are skipped, leaving isDirection as it was.
                if (!data.startsWith("LambdaUtilsError:")) {
                    CameraInfoJsonBean cameraInfoJsonBean = new Gson().fromJson(data, CameraInfoJsonBean.class);
                    // Missing data, a null direction or direction 0 all give true, matching
                    // setFlip, which sends 0 for true; any other direction gives false.
                    if (cameraInfoJsonBean.getData() == null || cameraInfoJsonBean.getData().getVideo_direction() == null || cameraInfoJsonBean.getData().getVideo_direction() == 0) {
                        isDirection = true;
                    } else {
                        isDirection = false;
                    }

                }
            }
        });
    }
    // endregion

    @Override
    protected void onResume() {
        super.onResume();
        // When the link has not succeeded yet, playback is left to the link's success callback.
        if (linkHandler != 0) {
            video_play.playVideoByP2P(deviceId, linkHandler, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while paused; onResume restarts it on the saved link handle.
        video_play.playVideoStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A capture still running from the microphone box is stopped and the intercom closed.
        if (audioThread != null) {
            audioAcquisition.stopAcquisition();
            audioThread.interrupt();
            audioThread = null;
            MediaControl.getInstance().p2pSetIntercom(deviceId, false);
        }
    }

    // region 显示数据
    private void setLiveData() {
        // Each reading shows "----" when it is null or equals "65535"; otherwise its text is
        // shown, and its paired _t flag of "1" turns the animation on.
        GreenHouseListJsonBean.ParameterDTO parameter = greenHouseListJsonBean.getParameter();
        // 温度
        if (parameter.getCt_tp() != null && !parameter.getCt_tp().equals("65535")) {
            // "C" passes the raw value through ToolUtils.FToC, so the raw temperature is taken as
            // Fahrenheit; "F" shows it unchanged, and any other unit leaves both views untouched.
            switch (greenHouseListJsonBean.getTp_t()) {
                case "C":
                    tv_temp_unit.setText("℃");
                    tv_temp_number.setText(ToolUtils.FToC(parameter.getCt_tp()));
                    break;
                case "F":
                    tv_temp_unit.setText("℉");
                    tv_temp_number.setText(parameter.getCt_tp());
                    break;
            }
            // The flag is compared without a null check, so it must be present whenever a
            // temperature is present.
            if (parameter.getCt_tp_t().equals("1")) {
                tv_temp_number.setAnimator(true);
            } else {
                tv_temp_number.setAnimator(false);
            }
        } else {
            tv_temp_number.setText("----");
            // The unit label is still set when the value is missing, so the dashes carry the right
            // unit.
            switch (greenHouseListJsonBean.getTp_t()) {
                case "C":
                    tv_temp_unit.setText("℃");
                    break;
                case "F":
                    tv_temp_unit.setText("℉");
                    break;
            }
        }

        if (parameter.getCt_hy() != null && !parameter.getCt_hy().equals("65535")) {
            tv_humid_number.setText(parameter.getCt_hy());
            if (parameter.getCt_hy_t().equals("1")) {
                tv_humid_number.setAnimator(true);
            } else {
                tv_humid_number.setAnimator(false);
            }
        } else {
            tv_humid_number.setText("----");
        }

        if (parameter.getCt_lp() != null && !parameter.getCt_lp().equals("65535")) {
            tv_light_number.setText(parameter.getCt_lp());
            if (parameter.getCt_lp_t().equals("1")) {
                tv_light_number.setAnimator(true);
            } else {
                tv_light_number.setAnimator(false);
            }
        } else {
            tv_light_number.setText("----");
        }

        if (parameter.getCt_co2() != null && !parameter.getCt_co2().equals("65535")) {
            tv_co2_number.setText(parameter.getCt_co2());
            if (parameter.getCt_co2_t().equals("1")) {
                tv_co2_number.setAnimator(true);
            } else {
                tv_co2_number.setAnimator(false);
            }
        } else {
            tv_co2_number.setText("----");
        }

        // VPD also treats "655.35" as missing, besides null and "65535", and has no animation
        // flag.
        if (parameter.getCt_vpd() != null && !parameter.getCt_vpd().equals("655.35") && !parameter.getCt_vpd().equals("65535")) {
            tv_vpd_number.setText(parameter.getCt_vpd());
        } else {
            tv_vpd_number.setText("----");
        }
    }
    // endregion

    // region 遥控方向
    private void setDirectly(int move) {
        // Writes into the shared setMap; 0 is sent when the finger lifts and 5 to 8 for the four
        // touch sectors.
        setMap.put("function", "controllDevice");
        setMap.put("deviceId", deviceId);
        setMap.put("userId", (String) SharedPreferencesUtils.getParam(CameraGreenHouseActivity.this, "userName", ""));
        setMap.put("move", move);
        LambdaUtils.getInstance().com_share_manager_camera_app(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                // move is captured from the call, so each log line pairs the reply with the code
                // that was sent.
                LogUtil.d(data + "----" + move);
            }
        });
    }
    // endregion

    // region 翻转画面
    private void setFlip() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", "setVideoDirection");
        map.put("deviceId", deviceId);
        map.put("userId", (String) SharedPreferencesUtils.getParam(CameraGreenHouseActivity.this, "userName", ""));
        // true sends 0 and false sends 2, the same mapping onStart reads back from
        // video_direction.
        map.put("direction", isDirection ? 0 : 2);
        LambdaUtils.getInstance().com_share_manager_camera_app(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String data) {
                LogUtil.d(data + "----" + isDirection);
            }
        });
    }
    // endregion
}
