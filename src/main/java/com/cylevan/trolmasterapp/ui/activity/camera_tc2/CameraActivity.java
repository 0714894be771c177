/*
 * Shows a camera's live P2P stream beside five controller readings (temperature, humidity, CO2,
 * VPD, light) and passes joystick, flip, microphone and speaker controls to the camera. onCreate
 * binds the views, sizes the player to 16:9, reads the model, its reading bean and the device id
 * from the intent, fills the readings, then creates the P2P object and the session listener.
 * onResume registers that listener, connects and starts the preview. onPause stops the preview,
 * unregisters the listener and disconnects, and onDestroy releases the P2P object. Readings
 * flagged by their alarm checks blink through one shared Handler, and joystick and flip actions
 * are published as data points on the device's PTZ instance.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.utils.other.DestroyActivityUtil;
import com.cylevan.trolmasterapp.utils.other.LogUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class CameraActivity extends BaseActivity {

    private ImageButton ib_back;
    private ThingCameraView video_play;
    private TextView tv_temp_number;
    private TextView tv_humid_number;
    private TextView tv_co2_number;
    private TextView tv_vpd_number;
    private TextView tv_light_number;
    private Button view_directly;
    private TextView tv_temp_unit;
    private TextView tv_humid_unit;
    private TextView tv_co2_unit;
    private TextView tv_vpd_unit;
    private TextView tv_light_unit;
    private LinearLayout ll_data;
    /**
     * Overlay whose touches are forwarded to both the player and the scroll view, and whose clicks
     * show or hide the settings bar.
     */
    private View view;
    private LinearLayout ll_setting;
    private NestedScrollView scroll_view;
    private ImageButton ib_flip;
    private CheckBox cb_mirco;
    private CheckBox cb_speaker;
    private CheckBox cb_parameter;
    /**
     * Shows or hides the joystick area view_directly when it changes state.
     */
    private AppCompatCheckBox cb_joystick;
    private Button btn_playback;
    private Button btn_setting;

    private ControllerListJsonBean.ItemsDTO controllerList;
    private HydroXJsonBean hydroXJsonBean;
    private HydroPlusJsonBean hydroPlusJsonBean;
    private HydroProJsonBean hydroProJsonBean;
    /**
     * Picks which of the three beans is read. Every set* method switches on it, and a value other
     * than the three known models matches no case, so the readings keep their layout text.
     */
    private String model;
    private boolean isList;
    /**
     * Stays null when ThingIPCSdk.getCameraInstance() returns null. The lifecycle methods check
     * for that before using it.
     */
    private IThingSmartCameraP2P cameraP2P;
    /**
     * Built in initListener during onCreate, so it already exists when onResume registers it.
     */
    private AbsP2pCameraListener absP2pCameraListener;

    /**
     * True only after a startPreview call has reported success. onPause reads it to decide whether
     * stopPreview is needed.
     */
    private boolean isPlay;
    /**
     * Makes the 16:9 resize in initVideo run once. Without it, the layout pass caused by
     * setLayoutParams would call the still-registered listener again.
     */
    private boolean isCompletedDraw = false;
    /**
     * Mirrors the visibility of ll_setting. Each click on the overlay flips both.
     */
    private boolean isShowSetting = false;
    /**
     * One blink phase per reading, in the index order temp, humid, co2, vpd, light. Each slot
     * starts true, so the first tick shows the resource colour.
     */
    private boolean[] isTwinkle = {true, true, true, true, true};
    /**
     * Overwritten in initData by the intent extra. That id keys the P2P object, the video view and
     * the PTZ instance.
     */
    private String deviceId = "";
    /**
     * Joystick size, refreshed on every layout pass. The touch handler halves these values to find
     * the joystick centre.
     */
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Local copy of the camera's basic_flip value. It is toggled before publishing, and a failed
     * publish does not revert it.
     */
    private boolean isDirection = false;
    /**
     * Obtained in initData. setDirectly, stopDirectly and setFlip all publish through it.
     */
    private IThingIPCPTZ ptzInstance;
    /**
     * Created when the activity is constructed, so it posts to the main thread. All blink loops
     * share it, so onDestroy can clear them with one call.
     */
    private final Handler twinkleHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_tc2);
        // Order matters: initData sets deviceId before initCamera and the PTZ lookup use it, and
        // initListener builds the listener that onResume later registers.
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
        // Example: a measured width of 1080 gives 1080 / 16 = 67 in integer division, then 67 * 9
        // = 603 px of height.
        video_play.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isCompletedDraw) {
                    isCompletedDraw = true;
                    int width = video_play.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = video_play.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = width / 16 * 9;
                    video_play.setLayoutParams(layoutParams);
                }
            }
        });
        // Until the first layout pass both values are 0. The centre then sits at the top-left
        // corner, so early touches land in the lower-right sector.
        view_directly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取视图的宽度和高度
                measuredWidth = view_directly.getMeasuredWidth();
                measuredHeight = view_directly.getMeasuredHeight();
            }
        });
    }

    private void initData() {
        // The bean matching the model is read below. controllerList and isList are stored as they
        // arrive.
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        model = getIntent().getStringExtra("model");
        isList = getIntent().getBooleanExtra("isList", false);
        deviceId = getIntent().getStringExtra("deviceId");
        // model must be non-null, because a switch on a null String throws. An unknown model loads
        // no bean.
        switch (model) {
            case "Hydro-X":
                hydroXJsonBean = (HydroXJsonBean) getIntent().getSerializableExtra("HydroXJsonBean");
                break;
            case "Hydro-X Plus":
                hydroPlusJsonBean = (HydroPlusJsonBean) getIntent().getSerializableExtra("HydroPlusJsonBean");
                break;
            case "Hydro-Pro":
                hydroProJsonBean = (HydroProJsonBean) getIntent().getSerializableExtra("HydroProJsonBean");
                break;
        }
        // Each setter reads only the bean chosen above. For Hydro-X, every setter except setTemp
        // uses hydroXJsonBean without a null check, so it expects the extra to be present.
        setTemp();
        setHumid();
        setCO2();
        setVPD();
        setLight();
        ptzInstance = ThingIPCSdk.getPTZInstance(deviceId);
        // Boolean.TRUE.equals maps a null or absent basic_flip value to false instead of throwing
        // on unboxing.
        isDirection = Boolean.TRUE.equals(ptzInstance.getCurrentValue("basic_flip", Boolean.class));
    }

    private void initCamera() {
        // If the SDK returns no camera instance, cameraP2P stays null, and the view callback and
        // the lifecycle methods skip all P2P work.
        IThingIPCCore insIpcSdk = ThingIPCSdk.getCameraInstance();
        if (null != insIpcSdk) {
            cameraP2P = insIpcSdk.createCameraP2P(deviceId);
        }
        // When the player has created its render view, that view is handed to the P2P object so
        // decoded frames have a target.
        video_play.setViewCallback(new AbsVideoViewCallback() {
            @Override
            public void onCreated(Object view) {
                super.onCreated(view);
                if (null != cameraP2P) {
                    cameraP2P.generateCameraView(view);
                }
            }
        });
        // Starts the creation that leads to the onCreated callback above.
        video_play.createVideoView(deviceId);
    }

    private void initListener() {
        // Reacts to every session status change by reconnecting and starting the preview, unless a
        // connection is already in progress. This is why onPause must unregister it before
        // disconnecting.
        absP2pCameraListener = new AbsP2pCameraListener() {
            @Override
            public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
                super.onSessionStatusChanged(camera, sessionId, sessionStatus);
                LogUtil.e("sessionStatus = " + sessionStatus);
                if (null != cameraP2P && !cameraP2P.isConnecting()) {
                    cameraP2P.connect(deviceId, new OperationDelegateCallBack() {
                        @Override
                        public void onSuccess(int sessionId, int requestId, String data) {
                            LogUtil.e("connect: sessionId = " + sessionId + "; requestId = " + requestId + "; data = " + data);
                            // The preview is requested only after connect succeeds. Its outcome
                            // sets isPlay, which onPause reads.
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

                        // A failed reconnect is ignored, so isPlay keeps its previous value until
                        // a later preview call.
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
        // 为按钮设置触摸监听器
        view_directly.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Moves the origin to the joystick centre, with y growing downward. Example: a
                // 200x200 joystick touched at (100, 180) gives x = 0 and y = 80. The halves use
                // integer division, so an odd width of 201 gives a centre of 100.
                float x = event.getX() - measuredWidth / 2;
                float y = event.getY() - measuredHeight / 2;

                // 计算触摸点的角度（以正右方向为0度，顺时针增加）
                double angle = Math.atan2(y, x) / Math.PI * 180;
                // atan2 yields a value in (-180, 180], so the modulo leaves it unchanged and
                // negatives are shifted into [0, 360). Example: -90 becomes 270, the sector above
                // the centre.
                angle = (angle % 360);
                if (angle < 0) {
                    angle += 360;
                }
                // With y pointing down, 90 degrees is straight below the centre. The earlier touch
                // at (0, 80) gives 90, falls in [45, 135) and sends "4". Left sends "6", up sends
                // "0", and right sends "2".
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (angle >= 45 && angle < 135) {
                            setDirectly("4");
                        } else if (angle >= 135 && angle < 225) {
                            setDirectly("6");
                        } else if (angle >= 225 && angle < 315) {
                            setDirectly("0");
                        } else if (angle >= 315 || angle < 45) {
                            setDirectly("2");
                        }
                        break;
                    // A lift or cancel anywhere stops the movement. Pan moves are published only
                    // on ACTION_DOWN, so dragging to another sector does not change direction.
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        stopDirectly();
                        break;
                }
                // Returning false lets the button's own touch handling still run.
                return false;
            }
        });
        // Each event goes to the player first and then to the scroll view. Returning false keeps
        // the overlay's own click handling, which toggles the settings bar.
        view.setOnTouchListener((v, event) -> {
            video_play.dispatchTouchEvent(event);
            scroll_view.dispatchTouchEvent(event);
            return false;
        });
        // Toggles isShowSetting and the settings bar together, so they stay in step.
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
        // Only shows or hides the readings row. The values themselves are filled once in onCreate.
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
        // Only the device id is passed to the playback screen.
        btn_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CameraActivity.this, CameraPlaybackActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registers this activity with DestroyActivityUtil under the key "CameraActivity"
                // before the settings screen opens.
                DestroyActivityUtil.addDestoryActivityToMap(CameraActivity.this, "CameraActivity");
                Intent intent = new Intent(CameraActivity.this, CameraSettingActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });
        ib_flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local flag is inverted first, so setFlip sends the new state whether or not
                // the device accepts it.
                if (isDirection) {
                    isDirection = false;
                } else {
                    isDirection = true;
                }
                setFlip(isDirection);
            }
        });
        cb_mirco.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked starts a talk session and unchecked stops it. See setAudio.
                setAudio(isChecked);
            }
        });
        cb_speaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked sends 0 and unchecked sends 1. Both callbacks are empty, so a failure
                // leaves the checkbox state unchanged.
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
        // The player resumes even when cameraP2P is null. All P2P work below is skipped in that
        // case.
        video_play.onResume();
        if (null != cameraP2P) {
            // Registered on every resume and removed in onPause, so at most one registration is
            // active at a time.
            cameraP2P.registerP2PCameraListener(absP2pCameraListener);
            cameraP2P.generateCameraView(video_play);
            // When no connection is in progress, this path connects and then starts the preview.
            // When one is in progress, the else branch asks for the preview directly.
            if (!cameraP2P.isConnecting()) {
                // A low-power device is woken before the connect is issued.
                if (ThingIPCSdk.getCameraInstance().isLowPowerDevice(deviceId)) {
                    // Sleep device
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
                        // Only logged. isPlay keeps its earlier value, which onPause has reset to
                        // false.
                        LogUtil.e("start preview onFailure, errCode: " + errCode);
                    }
                });
            } else {
                // Requested while a connection is still in progress. Its outcome sets isPlay in
                // the same way as the connect path.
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
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        video_play.onPause();
        if (null != cameraP2P) {
            // stopPreview is called only when a preview was reported as running.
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
                // Reset right away instead of in the callback, so a later resume starts from a
                // stopped state even if the stop fails.
                isPlay = false;
            }
            // The listener is removed before disconnecting because it reconnects on any session
            // status change that finds no connection. Left registered, the disconnect could start
            // a new connect and preview.
            cameraP2P.removeOnP2PCameraListener(absP2pCameraListener);
            // Runs on every pause, whether or not a preview ran, after the listener has been
            // unregistered.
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
        if (null != cameraP2P) {
            // Releases the P2P object created in initCamera. It is not recreated, since onCreate
            // runs once per activity instance.
            cameraP2P.destroyP2P();
        }
        // The null token removes every pending callback on the handler, which ends all blink
        // loops.
        twinkleHandler.removeCallbacksAndMessages(null);
    }

    /**
     * true starts a talk session and false stops it. The stop callbacks are empty, and the start
     * result is only logged.
     */
    private void setAudio(boolean enable) {
        if (enable) {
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

    /**
     * Fills the temperature value and unit from the bean of the current model. Hydro-X and Hydro-X
     * Plus may also start a blink.
     */
    private void setTemp() {
        switch (model) {
            case "Hydro-X":
                if (hydroXJsonBean != null) {
                    // A null reading or either of the two listed strings shows "----" with the
                    // unit only.
                    if (hydroXJsonBean.getCt_tp_1() != null && !hydroXJsonBean.getCt_tp_1().equals("6553.5") && !hydroXJsonBean.getCt_tp_1().equals("3623.1")) {
                        // The reading is shown as-is for "F" and passed through ToolUtils.FToC for
                        // "C". Any other unit string leaves both views unchanged.
                        switch (hydroXJsonBean.getTp_t()) {
                            case "F":
                                tv_temp_unit.setText("℉");
                                tv_temp_number.setText(hydroXJsonBean.getCt_tp_1());
                                break;
                            case "C":
                                tv_temp_unit.setText("℃");
                                tv_temp_number.setText(ToolUtils.FToC(hydroXJsonBean.getCt_tp_1()));
                                break;
                        }
                        // The limits are divided by 10 before comparing, and the comparison uses
                        // the unconverted reading. Example: limits "650" and "850" become 65.0 and
                        // 85.0, so a reading of "90.2" blinks.
                        if (Float.parseFloat(hydroXJsonBean.getCt_tp_1()) < Float.parseFloat(hydroXJsonBean.getT_alm_min()) / 10 ||
                                Float.parseFloat(hydroXJsonBean.getCt_tp_1()) > Float.parseFloat(hydroXJsonBean.getT_alm_max()) / 10) {
                            setTwinkle(tv_temp_number, R.color.temp, "#80e94a70", 0);
                        }
                    } else {
                        tv_temp_number.setText("----");
                        switch (hydroXJsonBean.getTp_t()) {
                            case "F":
                                tv_temp_unit.setText("℉");
                                break;
                            case "C":
                                tv_temp_unit.setText("℃");
                                break;
                        }
                    }
                }
                break;
            case "Hydro-X Plus":
                // The shown value is the string ToolUtils.segmentationString returns for getTp()
                // with a space separator.
                String TpSegment = ToolUtils.segmentationString(hydroPlusJsonBean.getTp(), " ");
                // Tp_ati "0" shows "----" and leaves through the return, so no alarm check runs.
                if (hydroPlusJsonBean.getTp_ati().equals("0")) {
                    tv_temp_number.setText("----");
                    switch (hydroPlusJsonBean.getTp_t()) {
                        case "F":
                            tv_temp_unit.setText("℉");
                            break;
                        case "C":
                            tv_temp_unit.setText("℃");
                            break;
                    }
                    return;
                } else {
                    switch (hydroPlusJsonBean.getTp_t()) {
                        case "F":
                            tv_temp_unit.setText("℉");
                            tv_temp_number.setText(TpSegment);
                            break;
                        case "C":
                            tv_temp_unit.setText("℃");
                            tv_temp_number.setText(ToolUtils.FToC(TpSegment));
                            break;
                    }
                }
                // Unlike Hydro-X, the alarm here is the bean's own flag ("1"), not a comparison
                // with limits.
                if (hydroPlusJsonBean.getTp_alm().equals("1")) {
                    setTwinkle(tv_temp_number, R.color.temp, "#80e94a70", 0);
                }
                break;
            case "Hydro-Pro":
                // Hydro-Pro uses the same two absence strings as Hydro-X but never blinks.
                String Segment = ToolUtils.segmentationString(hydroProJsonBean.getTp(), " ");
                if (Segment.equals("6553.5") || Segment.equals("3623.1")) {
                    tv_temp_number.setText("----");
                    switch (hydroProJsonBean.getTp_t()) {
                        case "F":
                            tv_temp_unit.setText("℉");
                            break;
                        case "C":
                            tv_temp_unit.setText("℃");
                            break;
                    }
                    return;
                } else {
                    switch (hydroProJsonBean.getTp_t()) {
                        case "F":
                            tv_temp_unit.setText("℉");
                            tv_temp_number.setText(Segment);
                            break;
                        case "C":
                            tv_temp_unit.setText("℃");
                            tv_temp_number.setText(ToolUtils.FToC(Segment));
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Humidity follows the same per-model pattern as setTemp.
     */
    private void setHumid() {
        switch (model) {
            case "Hydro-X":
                if (hydroXJsonBean.getCt_hy_1() != null && !hydroXJsonBean.getCt_hy_1().equals("6553.5")) {
                    tv_humid_number.setText(hydroXJsonBean.getCt_hy_1());
                    // The humidity limits are compared without scaling, unlike the divide-by-10
                    // limits in setTemp.
                    if (Float.parseFloat(hydroXJsonBean.getCt_hy_1()) < Float.parseFloat(hydroXJsonBean.getH_alm_min()) ||
                            Float.parseFloat(hydroXJsonBean.getCt_hy_1()) > Float.parseFloat(hydroXJsonBean.getH_alm_max())) {
                        setTwinkle(tv_humid_number, R.color.humid, "#804a99dc", 1);
                    }
                } else {
                    tv_humid_number.setText("----");
                }
                break;
            case "Hydro-X Plus":
                // Hy_ati "0" shows "----" and skips the alarm flag.
                String HySegment = ToolUtils.segmentationString(hydroPlusJsonBean.getHy(), " ");
                if (hydroPlusJsonBean.getHy_ati().equals("0")) {
                    tv_humid_number.setText("----");
                    return;
                } else {
                    tv_humid_number.setText(HySegment);
                }
                if (hydroPlusJsonBean.getHy_alm().equals("1")) {
                    setTwinkle(tv_humid_number, R.color.humid, "#804a99dc", 1);
                }
                break;
            case "Hydro-Pro":
                String HySegment2 = ToolUtils.segmentationString(hydroProJsonBean.getHy(), " ");
                if (HySegment2.equals("6553.5")) {
                    tv_humid_number.setText("----");
                } else {
                    tv_humid_number.setText(HySegment2);
                }
                // The "%" unit is set in both branches, including when the value shows "----".
                tv_humid_unit.setText("%");
                break;

        }
    }

    /**
     * The CO2 value treats "65535" as no reading for Hydro-X and Hydro-Pro. Hydro-X Plus relies on
     * Co2_ati instead.
     */
    private void setCO2() {
        switch (model) {
            case "Hydro-X":
                if (hydroXJsonBean.getCt_co2_1() != null && !hydroXJsonBean.getCt_co2_1().equals("65535")) {
                    tv_co2_number.setText(hydroXJsonBean.getCt_co2_1());
                    // The CO2 limits are compared unscaled. A reading outside [C_alm_min,
                    // C_alm_max] starts the blink at index 2.
                    if (Float.parseFloat(hydroXJsonBean.getCt_co2_1()) < Float.parseFloat(hydroXJsonBean.getC_alm_min()) ||
                            Float.parseFloat(hydroXJsonBean.getCt_co2_1()) > Float.parseFloat(hydroXJsonBean.getC_alm_max())) {
                        setTwinkle(tv_co2_number, R.color.co2, "#80feffd2", 2);
                    }
                } else {
                    tv_co2_number.setText("----");
                }
                break;
            case "Hydro-X Plus":
                String CO2Segment = ToolUtils.segmentationString(hydroPlusJsonBean.getCo2(), " ");
                if (hydroPlusJsonBean.getCo2_ati().equals("0")) {
                    tv_co2_number.setText("----");
                    return;
                } else {
                    tv_co2_number.setText(CO2Segment);
                    if (hydroPlusJsonBean.getCo2_alm().equals("1")) {
                        setTwinkle(tv_co2_number, R.color.co2, "#80feffd2", 2);
                    }
                }

                break;
            case "Hydro-Pro":
                String CO2Segment2 = ToolUtils.segmentationString(hydroProJsonBean.getCo2(), " ");
                if (CO2Segment2.equals("65535")) {
                    tv_co2_number.setText("----");
                } else {
                    tv_co2_number.setText(CO2Segment2);
                }
                // "PPM" is set in both branches.
                tv_co2_unit.setText("PPM");
                break;
        }
    }

    /**
     * Hydro-X shows VPD without an alarm check. Hydro-X Plus has no absence check, and Hydro-Pro
     * treats "655.35" as no reading.
     */
    private void setVPD() {
        switch (model) {
            case "Hydro-X":
                if (hydroXJsonBean.getCt_vpd_1() != null && !hydroXJsonBean.getCt_vpd_1().equals("655.35")) {
                    tv_vpd_number.setText(hydroXJsonBean.getCt_vpd_1());
                } else {
                    tv_vpd_number.setText("----");
                }
                break;
            case "Hydro-X Plus":
                String VpdSegment = ToolUtils.segmentationString(hydroPlusJsonBean.getVpd(), " ");
                tv_vpd_number.setText(VpdSegment);
                // The alarm string also goes through segmentationString before it is compared with
                // "1".
                if (ToolUtils.segmentationString(hydroPlusJsonBean.getVpd_alm(), " ").equals("1")) {
                    setTwinkle(tv_vpd_number, R.color.vpd, "#8049e5b6", 3);
                }
                break;
            case "Hydro-Pro":
                String VpdSegment2 = ToolUtils.segmentationString(hydroProJsonBean.getVpd(), " ");
                if (VpdSegment2.equals("655.35")) {
                    tv_vpd_number.setText("----");
                } else {
                    tv_vpd_number.setText(VpdSegment2);
                }
                // "kPa" is set in both branches.
                tv_vpd_unit.setText("kPa");
                break;
        }
    }

    /**
     * Light uses "65535" as the absence value for every model.
     */
    private void setLight() {
        switch (model) {
            case "Hydro-X":
                if (hydroXJsonBean.getCt_lp_1() != null && !hydroXJsonBean.getCt_lp_1().equals("65535")) {
                    tv_light_number.setText(hydroXJsonBean.getCt_lp_1());
                } else {
                    tv_light_number.setText("----");
                }
                break;
            case "Hydro-X Plus":
                String LpSegment = ToolUtils.segmentationString(hydroPlusJsonBean.getLp(), " ");
                // Hydro-X Plus needs both Lp_ati other than "0" and a value other than "65535".
                // Failing either shows "----".
                if (!hydroPlusJsonBean.getLp_ati().equals("0") && !LpSegment.equals("65535")) {
                    tv_light_number.setText(LpSegment);
                    if (hydroPlusJsonBean.getLp_alm().equals("1")) {
                        setTwinkle(tv_light_number, R.color.light, "#80ecc26c", 4);
                    }
                } else {
                    tv_light_number.setText("----");
                    return;
                }
                break;
            case "Hydro-Pro":
                String LpSegment2 = ToolUtils.segmentationString(hydroProJsonBean.getLp(), " ");
                if (LpSegment2.equals("65535")) {
                    tv_light_number.setText("----");
                } else {
                    tv_light_number.setText(LpSegment2);
                }
                // "PPFD" is set in both branches.
                tv_light_unit.setText("PPFD");
                break;
        }
    }

    /**
     * Starts a runnable that reposts itself every 1000 ms and swaps the text between resId and the
     * given colour. index picks one slot of isTwinkle: 0 temp, 1 humid, 2 co2, 3 vpd, 4 light.
     * That slot holds the current phase, and the loop stops when the activity is destroyed.
     */
    private void setTwinkle(TextView textView, int resId, String color, int index) {
        // The runnable reposts itself through this reference, so every loop lives on the shared
        // handler and stops when its callbacks are cleared.
        Handler handler = twinkleHandler;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each setter calls this at most once per index during onCreate. The slot
                // therefore has a single writer and simply alternates between the two colours.
                if (isTwinkle[index]) {
                    isTwinkle[index] = false;
                    textView.setTextColor(getResources().getColor(resId));
                } else {
                    isTwinkle[index] = true;
                    textView.setTextColor(Color.parseColor(color));
                }
                // There is no stop condition inside the loop. Only removeCallbacksAndMessages in
                // onDestroy ends it.
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    // 方向
    private void setDirectly(String dps) {
        // Publishes the direction code chosen in the touch handler under "ptz_control". The result
        // is only logged.
        ptzInstance.publishDps("ptz_control", dps, new IResultCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e("setDirectly: invoke success");
            }

            @Override
            public void onError(String code, String error) {
                LogUtil.e("setDirectly: invoke error:" + error);
            }
        });
    }

    private void stopDirectly() {
        // Publishes true under "ptz_stop" on ACTION_UP or ACTION_CANCEL. Errors are only logged,
        // so the user gets no feedback.
        ptzInstance.publishDps("ptz_stop", true, new IResultCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e("stopDirectly: invoke success");
            }

            @Override
            public void onError(String code, String error) {
                LogUtil.e("stopDirectly: invoke error:" + error);
            }
        });
    }

    private void setFlip(boolean isDirection) {
        // Sends the already toggled flag under "basic_flip". An error is logged but does not reset
        // isDirection.
        ptzInstance.publishDps("basic_flip", isDirection, new IResultCallback() {
            @Override
            public void onSuccess() {
                LogUtil.e("setFlip: invoke success");
            }

            @Override
            public void onError(String code, String error) {
                LogUtil.e("setFlip: invoke error:" + error);
            }
        });
    }
}
