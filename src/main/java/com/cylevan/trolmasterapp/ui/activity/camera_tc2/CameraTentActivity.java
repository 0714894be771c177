/*
 * Shows a live camera stream for one device ID, with five environment readings below it and
 * controls for pan-tilt moves, image flip, microphone, speaker, playback and settings. onCreate
 * binds views, sizes the video area, reads the intent extras, fills the readings from the passed
 * data, and creates the PTZ and P2P objects that later handlers share. onResume registers the
 * session listener, connects when needed and starts preview. onPause stops preview, removes the
 * listener and disconnects. onDestroy then releases the P2P object, so each foreground period
 * opens and closes its own connection.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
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
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class CameraTentActivity extends BaseActivity {


    private ControllerListJsonBean.ItemsDTO controllerList;
    private String model;
    //方向按钮的宽
    private int measuredWidth;
    //方向按钮的高
    private int measuredHeight;
    private boolean isList;
    /**
     * Guards the one-time resize in initVideo: setLayoutParams causes another layout pass and
     * another onGlobalLayout call, so without this flag the height would be recomputed on every
     * pass.
     */
    private boolean isCompletedDraw = false;
    /**
     * Tracks whether ll_setting is shown; only the overlay's click listener flips it, together
     * with the visibility.
     */
    private boolean isShowSetting = false;
    /**
     * Key for the PTZ instance, the P2P object and the video view, and the only extra handed to
     * the playback and settings screens.
     */
    private String deviceId = "";
    /**
     * Holds the last flip value read from the device in initData or sent by the flip button; each
     * tap publishes its inverse.
     */
    private boolean isDirection = false;
    private IThingIPCPTZ ptzInstance;
    /**
     * Set by the startPreview callbacks and read in onPause, so stopPreview is only sent after a
     * preview has reported success.
     */
    private boolean isPlay;
    /**
     * Stays null when ThingIPCSdk has no camera instance; onResume, onPause and onDestroy check
     * for null before using it.
     */
    private IThingSmartCameraP2P cameraP2P;
    private ThingCameraView video_play;
    private ImageButton ib_flip;
    private TentXJsonBean.BodyDTO data;
    private CheckBox cb_parameter;
    private NestedScrollView scroll_view;
    private LinearLayout ll_data;
    private LinearLayout ll_setting;
    private TextView tv_temp_unit;
    private TextView tv_humid_unit;
    private TextView tv_co2_unit;
    private TextView tv_vpd_unit;
    private TextView tv_light_unit;
    private Button view_directly;
    private AnimatorTextView tv_temp_number;
    private AnimatorTextView tv_humid_number;
    private AnimatorTextView tv_co2_number;
    private AnimatorTextView tv_vpd_number;
    private AnimatorTextView tv_light_number;
    private CheckBox cb_mirco;
    private CheckBox cb_speaker;
    private ImageButton ib_back;
    private AppCompatCheckBox cb_joystick;
    /**
     * Overlay view that forwards touches to the video and scroll views and toggles the settings
     * panel on click.
     */
    private View view;
    /**
     * Built once in initListener; onResume registers it and onPause removes it, so it only reacts
     * while the screen is in the foreground.
     */
    private AbsP2pCameraListener absP2pCameraListener;
    private Button btn_playback;
    private Button btn_setting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_tc2);

        // Order matters: every later step uses the views bound here, initData must set deviceId
        // and data before initCamera uses them, and the listener must exist before onResume
        // registers it.
        initView();
        initVideo();
        initData();
        initCamera();
        initListener();
        initClick();
    }

    @SuppressLint("ClickableViewAccessibility")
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
        scroll_view = findViewById(R.id.scroll_view);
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
        //影片裁切
        video_play.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The flag is set before the layout params change, so the layout pass that change
                // causes finds it true and does nothing.
                if (!isCompletedDraw) {
                    isCompletedDraw = true;

                    int width = video_play.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = video_play.getLayoutParams();
                    layoutParams.width = width;
                    // Integer division runs before the multiply, so the height is truncated: a
                    // width of 1080 gives 1080 / 16 = 67, then 67 * 9 = 603 rather than 607.5.
                    layoutParams.height = width / 16 * 9;
                    video_play.setLayoutParams(layoutParams);
                }
            }
        });

        //获取方向按钮的宽和高
        view_directly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Refreshed on every layout pass, so the touch handler always uses the latest size
                // of the direction button to find its center.
                measuredWidth = view_directly.getMeasuredWidth();
                measuredHeight = view_directly.getMeasuredHeight();
            }
        });
    }

    private void initData() {

        // Extras are read by key; getStringExtra gives null for a missing deviceId, and a missing
        // "data" extra leaves data null.
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        isList = getIntent().getBooleanExtra("isList", false);
        model = getIntent().getStringExtra("model");
        deviceId = getIntent().getStringExtra("deviceId");
        data = (TentXJsonBean.BodyDTO) getIntent().getSerializableExtra("data");

        // Each of these dereferences data and its parameter object directly, so the "data" extra
        // must carry both.
        setTemp();
        setHumid();
        setCO2();
        setVPD();
        setLight();

        ptzInstance = ThingIPCSdk.getPTZInstance(deviceId);
        // Boolean.TRUE.equals treats a null current value as false, so a device that reports no
        // flip state starts unflipped.
        isDirection = Boolean.TRUE.equals(ptzInstance.getCurrentValue("basic_flip", Boolean.class));

    }

    private void initCamera() {
        // If no camera instance is available, cameraP2P stays null and the video view is still
        // created but never bound to a stream.
        IThingIPCCore instance = ThingIPCSdk.getCameraInstance();
        if (instance != null) {
            cameraP2P = instance.createCameraP2P(deviceId);
        }
        // The callback is registered before createVideoView is called; when the view reports
        // creation it is handed to cameraP2P as the render target.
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
        absP2pCameraListener = new AbsP2pCameraListener() {
            // A session status change that finds no connection triggers a fresh connect followed
            // by startPreview, so this listener keeps the stream alive. It is registered in
            // onResume and removed in onPause, so this only happens while the activity is in the
            // foreground.
            @Override
            public void onSessionStatusChanged(@Nullable Object camera, int sessionId, int sessionStatus) {
                super.onSessionStatusChanged(camera, sessionId, sessionStatus);
                LogUtil.e("sessionStatus = " + sessionStatus);
                // No connect is started while isConnecting() returns true; onResume treats that
                // same true result as ready for startPreview.
                if (cameraP2P != null && !cameraP2P.isConnecting()) {
                    cameraP2P.connect(deviceId, new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            LogUtil.e("connect: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                            // Preview is only requested after connect succeeds; the argument 4 is
                            // passed the same way as in onResume.
                            cameraP2P.startPreview(4, new OperationDelegateCallBack() {
                                @Override
                                public void onSuccess(int sessionId, int requestId, String data) {
                                    LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                                    // isPlay is written from both success and failure, so onPause
                                    // only tries stopPreview after the latest start succeeded.
                                    isPlay = true;
                                }

                                @Override
                                public void onFailure(int sessionId, int requestId, int errCode) {
                                    LogUtil.e("startPreview: sessionId = " + sessionId + "; requestId = " + requestId + "; errCode = " + errCode);
                                    isPlay = false;
                                }
                            });
                        }

                        // A failed reconnect is ignored here; another session status change is
                        // needed to retry.
                        @Override
                        public void onFailure(int sessionId, int requestId, int errCode) {

                        }
                    });
                }
            }
        };
    }

    private void initClick() {
        //返回
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //方向按钮
        view_directly.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 触摸点相对方向按钮中心的偏移
                float dX = event.getX() - measuredWidth / 2;
                // Integer halves of the measured size give the center, so for a 201-pixel-wide
                // button the center x is taken as 100.
                float dY = event.getY() - measuredHeight / 2;
                // 将弧度转换成角度
                double angle = Math.atan2(dY, dX) / Math.PI * 180;
                // 将角度调整到0~360°范围之内
                float watchAngle = (float) (angle % 360);
                if (watchAngle < 0) {
                    watchAngle += 360;
                }
                // Worked example on a 200 by 200 button: a touch at (100, 180) gives dX 0, dY 80
                // and atan2 90°; a touch at (20, 100) gives 180°; a touch at (100, 20) gives -90°,
                // which the adjustment above turns into 270°.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Screen y grows downward, so 45–135° is the quarter below the center,
                        // 135–225° the left, 225–315° the top and the rest the right; the three
                        // examples above send "4", "6" and "0".
                        if (watchAngle >= 45 && watchAngle < 135) {
                            setDirectly("4");
                        } else if (watchAngle >= 135 && watchAngle < 225) {
                            setDirectly("6");
                        } else if (watchAngle >= 225 && watchAngle < 315) {
                            setDirectly("0");
                        } else if (watchAngle >= 315 || watchAngle < 45) {
                            setDirectly("2");
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Sliding the finger into another quarter after the press does not change
                        // the command; only the press position counts.
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Any release or cancel sends the stop, so a move lasts as long as the
                        // finger is held. Returning false still lets the Button's own touch
                        // handling claim the down event, which keeps later events coming to this
                        // listener.
                        stopDirectly();
                        break;
                }
                // 不消耗该触摸事件
                return false;
            }
        });
        //将触摸事件分发给视频和滚动视图
        view.setOnTouchListener((v, event) -> {
            // The same event object goes first to the video view and then to the scroll view, so
            // both see each touch on the overlay.
            video_play.dispatchTouchEvent(event);
            scroll_view.dispatchTouchEvent(event);
            // Returning false lets the overlay's own touch handling run, which is what fires the
            // click listener below.
            return false;
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click inverts isShowSetting and applies the matching visibility, so the
                // flag and the panel stay in step.
                if (isShowSetting) {
                    isShowSetting = false;
                    ll_setting.setVisibility(View.GONE);
                } else {
                    isShowSetting = true;
                    ll_setting.setVisibility(View.VISIBLE);
                }
            }
        });
        //下方数据
        cb_parameter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The data panel follows the checkbox state directly; no reading is refreshed
                // here.
                if (isChecked) {
                    ll_data.setVisibility(View.VISIBLE);
                } else {
                    ll_data.setVisibility(View.GONE);
                }
            }
        });
        //是否开启方向箭头
        cb_joystick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Hiding uses GONE, so the direction button takes no space; its size listener then
                // reports whatever the last layout measured.
                if (isChecked) {
                    view_directly.setVisibility(View.VISIBLE);
                } else {
                    view_directly.setVisibility(View.GONE);
                }
            }
        });
        //摄像头回放
        btn_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only deviceId is passed on; the playback screen gets no session, so it must set
                // up its own.
                Intent intent = new Intent(CameraTentActivity.this, CameraPlaybackActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        //摄像头设置
        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is registered under the key "CameraActivity" before the settings
                // screen starts; onPause still runs and disconnects as usual.
                DestroyActivityUtil.addDestoryActivityToMap(CameraTentActivity.this,"CameraActivity");
                Intent intent = new Intent(CameraTentActivity.this, CameraSettingActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        //画面旋转
        ib_flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is inverted before the result is known, and setFlip's callbacks only
                // log, so the flag keeps the value sent even if publishing fails.
                if (isDirection) {
                    isDirection = false;
                } else {
                    isDirection = true;
                }
                setFlip(isDirection);
            }
        });
        //麦克风
        cb_mirco.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked starts a talk session and unchecked stops it; see setAudio.
                setAudio(isChecked);
            }
        });
        //扬声器
        cb_speaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked sends 0 and unchecked sends 1; both callbacks are empty, so a failure
                // leaves the checkbox out of step with the device without notice.
                cameraP2P.setMute(isChecked ? 0 : 1, new OperationDelegateCallBack() {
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

    @Override
    protected void onResume() {
        super.onResume();
        // The video view is resumed before any session work, matching the reverse order in onPause
        // where it is paused first.
        video_play.onResume();
        if (cameraP2P != null) {
            // The listener is registered before the connect below, so status changes during this
            // connect already reach it; the view is bound again because onPause disconnected.
            cameraP2P.registerP2PCameraListener(absP2pCameraListener);
            cameraP2P.generateCameraView(video_play);
            // When isConnecting() returns true the existing session is reused and only preview is
            // started.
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
            } else {
                // Low-power devices are woken first; connect is issued right after the wake call,
                // without waiting on it.
                if (ThingIPCSdk.getCameraInstance().isLowPowerDevice(deviceId)) {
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
                        // A failed connect here is only logged; the registered listener may retry
                        // when a session status change arrives.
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
            // isPlay is cleared right after the request rather than in its callback, so a second
            // pause does not send stopPreview again.
            if (isPlay) {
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

            // Removed before disconnecting, because the listener reconnects and restarts preview
            // on any session status change that finds no connection; left registered, the
            // disconnect below could start a new session.
            cameraP2P.removeOnP2PCameraListener(absP2pCameraListener);

            // Disconnect runs on every pause, even when no preview was started.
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
        super.onDestroy();
        if (cameraP2P != null) {
            // The P2P object is released only here; after this, cameraP2P must not be used.
            cameraP2P.destroyP2P();
        }
    }

    private void setAudio(boolean isChecked) {
        // Talk is started or stopped to match the microphone checkbox; cameraP2P is used directly,
        // so it must have been created.
        if (isChecked) {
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


    private void setTemp() {
        // The reading arrives as a string; a null reading makes the equals check below throw.
        String number = data.getParameter().getCt_tp();

        // The unit label and the number format both depend on getTp_t; for a value other than "C"
        // or "F" neither is set.
        switch (data.getTp_t()) {
            case "C":
                tv_temp_unit.setText("℃");
                break;
            case "F":
                tv_temp_unit.setText("℉");
                break;
        }

        // The two listed values show dashes instead of a number, for either unit.
        if (!number.equals("65535") && !number.equals("36231")) {
            switch (data.getTp_t()) {
                case "C":
                    // The value is passed through ToolUtils.FToC and parsed; a negative result is
                    // shown as "0.0", so a converted "-1.5" displays as "0.0", while a result that
                    // does not parse as a float throws.
                    float temp = Float.parseFloat(ToolUtils.FToC(number));
                    if (temp < 0) {
                        tv_temp_number.setText("0.0");
                    } else {
                        tv_temp_number.setText(ToolUtils.FToC(number));
                    }
                    break;
                case "F":
                    // For "F" the raw string is shown unchanged.
                    tv_temp_number.setText(number);
                    break;
            }
        } else {
            tv_temp_number.setText("----");
        }

        // Only the exact string "1" turns the animator on; any other value turns it off.
        boolean isAnimator = data.getParameter().getCt_tp_t().equals("1");
        if (isAnimator) {
            tv_temp_number.setAnimator(true);
        } else {
            tv_temp_number.setAnimator(false);
        }
    }

    private void setHumid() {
        // Unlike the temperature, only 65535 is replaced by dashes; any other string is shown as
        // it is.
        String number = data.getParameter().getCt_hy();

        if (number.equals("65535")) {
            tv_humid_number.setText("----");
        } else {
            tv_humid_number.setText(number);
        }

        // Same rule as the other readings: "1" turns the animator on, any other value turns it
        // off.
        boolean isAnimator = data.getParameter().getCt_hy_t().equals("1");
        if (isAnimator) {
            tv_humid_number.setAnimator(true);
        } else {
            tv_humid_number.setAnimator(false);
        }
    }

    private void setCO2() {
        // Shown unchanged except for 65535, which becomes dashes.
        String number = data.getParameter().getCt_co2();
        if (number.equals("65535")) {
            tv_co2_number.setText("----");
        } else {
            tv_co2_number.setText(number);
        }
        boolean isAnimator = data.getParameter().getCt_co2_t().equals("1");
        if (isAnimator) {
            tv_co2_number.setAnimator(true);
        } else {
            tv_co2_number.setAnimator(false);
        }
    }

    private void setVPD() {
        // VPD has dash handling but, unlike the other readings, no animator flag is applied.
        String number = data.getParameter().getCt_vpd();
        if (number.equals("65535")) {
            tv_vpd_number.setText("----");
        } else {
            tv_vpd_number.setText(number);
        }
    }

    private void setLight() {
        // Shown unchanged except for 65535, which becomes dashes, followed by the animator flag
        // check.
        String number = data.getParameter().getCt_lp();
        if (number.equals("65535")) {
            tv_light_number.setText("----");
        } else {
            tv_light_number.setText(number);
        }

        boolean isAnimator = data.getParameter().getCt_lp_t().equals("1");
        if (isAnimator) {
            tv_light_number.setAnimator(true);
        } else {
            tv_light_number.setAnimator(false);
        }
    }

    /**
     * 方向移动
     */
    private void setDirectly(String dps) {
        // Sends the string code chosen by the touch quarter as ptz_control; the move continues
        // until stopDirectly publishes ptz_stop on release.
        ptzInstance.publishDps("ptz_control", dps, new IResultCallback() {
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

    private void stopDirectly() {
        // Sent on every ACTION_UP and ACTION_CANCEL, whether or not the matching move succeeded.
        ptzInstance.publishDps("ptz_stop", true, new IResultCallback() {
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

    private void setFlip(boolean flip) {
        // Publishes the flip state chosen by the button; success and failure are only logged, and
        // isDirection is not rolled back on error.
        ptzInstance.publishDps("basic_flip", flip, new IResultCallback() {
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
