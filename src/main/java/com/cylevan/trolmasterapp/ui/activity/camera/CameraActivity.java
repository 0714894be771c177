/*
 * Shows a live P2P camera stream beside the latest environment readings of a grow controller, with
 * controls to steer the camera, flip the image and open two-way audio. onCreate binds views, sizes
 * the player, reads the Intent extras and picks a deviceId, opens the media link, then wires
 * listeners; initLink and the setters need those earlier steps done first. The link callback
 * stores linkHandler, which onResume uses to restart the playback that onPause stops. Camera
 * commands and queries go through LambdaUtils as maps keyed by "function". Readings past their
 * alarm limits blink on the shared twinkleHandler until onDestroy clears it.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.RectF;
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

import com.google.gson.Gson;
import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.camera.CameraInfoJsonBean;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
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

public class CameraActivity extends BaseActivity {

    private ImageButton ib_back;
    private VideoPlayView video_play;
    private TextView tv_temp_number, tv_humid_number, tv_co2_number, tv_vpd_number, tv_light_number;
    private TextView tv_temp_unit, tv_humid_unit, tv_co2_unit, tv_vpd_unit, tv_light_unit;
    private Button view_directly;
    private LinearLayout ll_data;
    private LinearLayout ll_setting;
    private LinearLayout ll_background;
    private final RectF mCircleRectF = new RectF();
    /**
     * Reused by every setDirectly call, which overwrites the same four keys each time instead of
     * building a new map.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * The global layout listener fires on every layout pass, and setLayoutParams causes another
     * pass, so this flag limits the 16:9 resize to the first pass.
     */
    private boolean isCompletedDraw = false;
    private boolean isShowSetting = false;
    private String deviceId = "";
    private String token;
    private ImageButton ib_flip;
    /**
     * Flip state. ib_flip toggles it, onStart resets it from the server, and setFlip sends
     * direction 0 when it is true and 2 when it is false.
     */
    private boolean isDirection = false;
    private CheckBox cb_micro;
    private CheckBox cb_speaker;
    private CheckBox cb_parameter;
    private AppCompatCheckBox cb_joystick;
    private Button btn_playback;
    private Button btn_setting;

    /**
     * Size of the joystick view, refreshed on every layout pass; the touch handler takes half of
     * each as the joystick centre.
     */
    private int measuredWidth;
    private int measuredHeight;

    // 参数闪烁
    // 0温度，1湿度，2co2，3vpd，4光照
    private boolean[] isTwinkle = new boolean[]{true, true, true, true, true};

    /**
     * Decides which of the three beans is read and how each setter parses it; any other value
     * leaves every reading at its layout default.
     */
    private String model;
    private HydroXJsonBean hydroXJsonBean;
    private HydroPlusJsonBean hydroPlusJsonBean;
    private HydroProJsonBean hydroProJsonBean;
    private ControllerListJsonBean.ItemsDTO controllerList;
    /**
     * When true, the deviceId comes straight from the Intent; otherwise it is picked from the
     * controller's camera list.
     */
    private boolean isList;
    // 视频相关
    private long linkHandler;
    private AudioAcquisition audioAcquisition;
    /**
     * Runs audioAcquisition while the microphone box is checked. A new thread is made on each
     * check, because a Java Thread can only be started once.
     */
    private Thread audioThread;
    private final Handler twinkleHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);

        // Order matters: the views must exist before initData writes text into them, and deviceId
        // must be set before initLink opens the link.
        initView();
        initVideo();
        initData();
        initLink();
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
        ll_background = findViewById(R.id.ll_background);
        ib_flip = findViewById(R.id.ib_flip);
        cb_micro = findViewById(R.id.cb_mirco);
        cb_speaker = findViewById(R.id.cb_speaker);
        cb_parameter = findViewById(R.id.cb_parameter);
        cb_joystick = findViewById(R.id.cb_joystick);
        btn_playback = findViewById(R.id.btn_playback);
        btn_setting = findViewById(R.id.btn_setting);
    }

    private void initVideo() {
        // Resizes the player to 16:9 of its measured width using integer division. For example, a
        // width of 1080 gives 1080 / 16 = 67, then 67 * 9 = 603, not 607.5.
        video_play.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isCompletedDraw) {
                    isCompletedDraw = true;
                    int width = video_play.getMeasuredWidth();
                    int height = video_play.getMeasuredHeight();

                    ViewGroup.LayoutParams layoutParams = video_play.getLayoutParams();

                    layoutParams.width = width;
                    layoutParams.height = width / 16 * 9;

                    LogUtil.d("width" + layoutParams.width + "height" + layoutParams.height);

                    video_play.setLayoutParams(layoutParams);
                }
            }
        });

        // Not guarded by a flag, so the cached size follows every later relayout of the joystick
        // view, such as toggling its visibility.
        view_directly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measuredWidth = view_directly.getMeasuredWidth();
                measuredHeight = view_directly.getMeasuredHeight();
            }
        });
    }

    private void initData() {
        // The controller item is read even when isList is true, but the camera list is only used
        // when isList is false.
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        model = getIntent().getStringExtra("model");
        isList = getIntent().getBooleanExtra("isList", false);
        // Falls back to "" when no token is stored; the value is passed unchanged to
        // getLinkHandler.
        token = (String) SharedPreferencesUtils.getParam(this, "Token", "");
        // Created once per screen and reused by every microphone toggle, which runs it on a fresh
        // thread and stops it with stopAcquisition.
        audioAcquisition = new AudioAcquisition(this, AudioAcquisition.AudioSamplingFrequencyType.Intercom_16, AgreementType.P2P);

        // Only the bean that matches the model is read; the other two stay null, and each setter
        // below switches on the same model string to reach the right one.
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
            default:
                break;
        }

        // Must run after the switch above, since each setter reads the bean loaded there.
        setTemp();
        setHumid();
        setCO2();
        setVPD();
        setLight();

        if (isList) {
            deviceId = getIntent().getStringExtra("deviceId");
        } else {
            // Takes the first camera whose bind status is "true" and whose device status is "1".
            // If there is none, or the list is empty or null, deviceId stays "".
            List<ControllerListJsonBean.ItemsDTO.CamListDTO> camList = controllerList.getCamList();
            if (camList != null && camList.size() != 0) {
                for (int i = 0; i < camList.size(); i++) {
                    if (camList.get(i).getBindStatus().equals("true") &&
                            camList.get(i).getDevice_status().equals("1")) {
                        deviceId = camList.get(i).getCam();
                        break;
                    }
                }
            }
        }
    }

    private void initLink() {
        // On success the handle is saved and P2P playback starts without zoom, with audio off and
        // muted; the microphone and speaker boxes turn sound on later. On failure the result is
        // only logged, so the player stays blank and linkHandler stays 0.
        MediaControl.getInstance().getLinkHandler(deviceId, token, false, new ValueCallBack<LinkInfo>() {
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
            public void fail(long errorId, String msg) {
                LogUtil.d("link fail : " + msg);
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

        view_directly.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The integer halving happens before the conversion to float: a width of 201 gives
                // a centre of 100, not 100.5.
                float centerX = measuredWidth / 2;
                float centerY = measuredHeight / 2;
                float touchX = event.getX();
                float touchY = event.getY();
                // Screen y grows downward, so the angle runs clockwise from the right. Touching 50
                // px below the centre gives atan2(50, 0) = 90°. Touching above gives -90°, which
                // becomes 270° after the +360 correction below.
                final double angleRad = Math.atan2(touchY - centerY, touchX - centerX);
                float angle = (float) (angleRad / Math.PI * 180 % 360);
                if (angle < 0) {
                    angle += 360;
                }
                // A press sends one direction code for its quadrant and a release or cancel sends
                // 0. Moving the finger does nothing, so the direction is fixed at the moment of
                // the press.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // 松开
                        setDirectly(0);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // 点击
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
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs.
                return false;
            }
        });

        ll_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background shows or hides the settings panel; isShowSetting mirrors
                // its visibility.
                if (isShowSetting) {
                    isShowSetting = false;
                    ll_setting.setVisibility(View.GONE);
                } else {
                    isShowSetting = true;
                    ll_setting.setVisibility(View.VISIBLE);
                }
            }
        });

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

        btn_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The playback and settings screens get only the deviceId chosen in initData,
                // which may be "".
                Intent intent = new Intent(CameraActivity.this, CameraPlaybackActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });

        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CameraActivity.this, CameraSettingActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });

        ib_flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the local state first, then sends it with setFlip; nothing is rolled back
                // if the request fails.
                if (isDirection) {
                    isDirection = false;
                } else {
                    isDirection = true;
                }
                setFlip();
            }
        });

        cb_micro.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking turns on player audio and the P2P intercom, interrupts any earlier
                // capture thread, and starts a new one on the shared audioAcquisition. Unchecking
                // stops capture and drops the thread.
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
                    audioAcquisition.stopAcquisition();
                    if (audioThread != null) {
                        audioThread.interrupt();
                        audioThread = null;
                    }
                }
                // Mirrors the microphone state onto the speaker box. This is a programmatic
                // change, so the speaker listener's isPressed check leaves mute as it was.
                cb_speaker.setChecked(isChecked);
            }
        });

        cb_speaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a real tap changes the mute state, which keeps changes copied from the
                // microphone box from acting here. Unchecking mutes the player but leaves its
                // audio channel open.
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

    @Override
    protected void onStart() {
        super.onStart();
        // Asks the server for the camera's image direction each time the screen starts, so the
        // next flip toggles from the server's value. Missing data, a null direction or 0 all count
        // as isDirection = true, matching setFlip, which sends 0 for true.
        HashMap<String, Object> flipMap = new HashMap<>();
        flipMap.put("function", "getCameraInfo");
        flipMap.put("deviceId", deviceId);
        flipMap.put("userId", (String) SharedPreferencesUtils.getParam(CameraActivity.this, "userName", ""));
        LambdaUtils.getInstance().com_share_manager_camera_app(flipMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String json) {
                // Error replies start with this prefix and are ignored, which leaves isDirection
                // unchanged.
                if (!json.startsWith("LambdaUtilsError:")) {
                    Gson gson = new Gson();
                    CameraInfoJsonBean bean = gson.fromJson(json, CameraInfoJsonBean.class);
                    if (bean.getData() == null || bean.getData().getVideo_direction() == null
                            || bean.getData().getVideo_direction() == 0) {
                        isDirection = true;
                    } else {
                        isDirection = false;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the link is usually still opening, so linkHandler is 0 and the
        // success callback starts playback instead.
        if (linkHandler != 0) {
            video_play.playVideoByP2P(deviceId, linkHandler, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        video_play.playVideoStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending blink runnable on this Handler, which ends all blink
        // cycles.
        twinkleHandler.removeCallbacksAndMessages(null);
        // The intercom and capture are shut down only while a capture thread exists, that is while
        // the microphone was left on.
        if (audioThread != null) {
            MediaControl.getInstance().p2pSetIntercom(deviceId, false);
            audioAcquisition.stopAcquisition();
            audioThread.interrupt();
            audioThread = null;
        }
    }

    private void setTemp() {
        switch (model) {
            case "Hydro-X":
                if (hydroXJsonBean != null) {
                    // For Hydro-X, a null reading or either of the two listed strings shows "----"
                    // while still setting the unit from tp_t. A tp_t other than "F" or "C" leaves
                    // both the unit and the number unchanged.
                    if (hydroXJsonBean.getCt_tp_1() == null || hydroXJsonBean.getCt_tp_1().equals("6553.5") ||
                            hydroXJsonBean.getCt_tp_1().equals("3623.1")) {
                        tv_temp_number.setText("----");
                        switch (hydroXJsonBean.getTp_t()) {
                            case "F":
                                tv_temp_unit.setText("℉");
                                break;
                            case "C":
                                tv_temp_unit.setText("℃");
                                break;
                        }
                    } else {
                        switch (hydroXJsonBean.getTp_t()) {
                            case "F":
                                tv_temp_unit.setText("℉");
                                tv_temp_number.setText(hydroXJsonBean.getCt_tp_1());
                                break;
                            case "C":
                                tv_temp_unit.setText("℃");
                                // For "C" the raw reading goes through ToolUtils.FToC; for "F" it
                                // is shown unchanged.
                                tv_temp_number.setText(ToolUtils.FToC(hydroXJsonBean.getCt_tp_1()));
                                break;
                        }
                        // The alarm check uses the raw reading, not the converted text, against
                        // limits stored at ten times their value. For example, t_alm_min "650" and
                        // t_alm_max "900" give 65.0 to 90.0, so a reading of 92.3 starts the
                        // blink.
                        float currentTemp = Float.parseFloat(hydroXJsonBean.getCt_tp_1());
                        float minTemp = Float.parseFloat(hydroXJsonBean.getT_alm_min()) / 10.0f;
                        float maxTemp = Float.parseFloat(hydroXJsonBean.getT_alm_max()) / 10.0f;
                        if (currentTemp < minTemp || currentTemp > maxTemp) {
                            setTwinkle(tv_temp_number, R.color.temp, "#80e94a70", 0);
                        }
                    }
                }
                break;
            case "Hydro-X Plus":
                // Hydro-X Plus trusts the device's own flags: tp_ati "0" shows "----", and tp_alm
                // "1" starts the blink without any local limit check.
                String tp = ToolUtils.segmentationString(hydroPlusJsonBean.getTp(), " ");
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
                } else {
                    switch (hydroPlusJsonBean.getTp_t()) {
                        case "F":
                            tv_temp_unit.setText("℉");
                            tv_temp_number.setText(tp);
                            break;
                        case "C":
                            tv_temp_unit.setText("℃");
                            tv_temp_number.setText(ToolUtils.FToC(tp));
                            break;
                    }

                    if (hydroPlusJsonBean.getTp_alm().equals("1")) {
                        setTwinkle(tv_temp_number, R.color.temp, "#80e94a70", 0);
                    }
                }
                break;
            case "Hydro-Pro":
                // Hydro-Pro checks the same two strings as Hydro-X but never starts a blink.
                String haloTp = ToolUtils.segmentationString(hydroProJsonBean.getTp(), " ");
                if (haloTp.equals("6553.5") || haloTp.equals("3623.1")) {
                    tv_temp_number.setText("----");
                    switch (hydroProJsonBean.getTp_t()) {
                        case "F":
                            tv_temp_unit.setText("℉");
                            break;
                        case "C":
                            tv_temp_unit.setText("℃");
                            break;
                    }
                } else {
                    switch (hydroProJsonBean.getTp_t()) {
                        case "F":
                            tv_temp_unit.setText("℉");
                            tv_temp_number.setText(haloTp);
                            break;
                        case "C":
                            tv_temp_unit.setText("℃");
                            tv_temp_number.setText(ToolUtils.FToC(haloTp));
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    private void setHumid() {
        switch (model) {
            case "Hydro-X":
                // Unlike the temperature limits, the Hydro-X humidity limits are compared without
                // scaling.
                if (hydroXJsonBean.getCt_hy_1() == null || hydroXJsonBean.getCt_hy_1().equals("6553.5")) {
                    tv_humid_number.setText("----");
                } else {
                    tv_humid_number.setText(hydroXJsonBean.getCt_hy_1());
                    float currentHumidity = Float.parseFloat(hydroXJsonBean.getCt_hy_1());
                    float minHumidity = Float.parseFloat(hydroXJsonBean.getH_alm_min());
                    float maxHumidity = Float.parseFloat(hydroXJsonBean.getH_alm_max());
                    if (currentHumidity < minHumidity || currentHumidity > maxHumidity) {
                        setTwinkle(tv_humid_number, R.color.humid, "#804a99dc", 1);
                    }
                }
                break;
            case "Hydro-X Plus":
                String hydroHy = ToolUtils.segmentationString(hydroPlusJsonBean.getHy(), " ");
                if (hydroPlusJsonBean.getHy_ati().equals("0")) {
                    tv_humid_number.setText("----");
                } else {
                    tv_humid_number.setText(hydroHy);

                    if (hydroPlusJsonBean.getHy_alm().equals("1")) {
                        setTwinkle(tv_humid_number, R.color.humid, "#804a99dc", 1);
                    }
                }
                break;
            case "Hydro-Pro":
                String haloHy = ToolUtils.segmentationString(hydroProJsonBean.getHy(), " ");
                if (haloHy.equals("6553.5")) {
                    tv_humid_number.setText("----");
                } else {
                    tv_humid_number.setText(haloHy);
                }
                // Only Hydro-Pro sets the unit here; the other models keep the unit given in the
                // layout.
                tv_humid_unit.setText("%");
                break;
        }
    }

    private void setCO2() {
        switch (model) {
            case "Hydro-X":
                // The Hydro-X CO2 reading is checked against the c_alm limits, unscaled, in the
                // same way as humidity.
                if (hydroXJsonBean.getCt_co2_1() == null || hydroXJsonBean.getCt_co2_1().equals("65535")) {
                    tv_co2_number.setText("----");
                } else {
                    tv_co2_number.setText(hydroXJsonBean.getCt_co2_1());
                    float currentHumidity = Float.parseFloat(hydroXJsonBean.getCt_co2_1());
                    float minHumidity = Float.parseFloat(hydroXJsonBean.getC_alm_min());
                    float maxHumidity = Float.parseFloat(hydroXJsonBean.getC_alm_max());
                    if (currentHumidity < minHumidity || currentHumidity > maxHumidity) {
                        setTwinkle(tv_co2_number, R.color.co2, "#80feffd2", 2);
                    }
                }
                break;
            case "Hydro-X Plus":
                String hydroCo2 = ToolUtils.segmentationString(hydroPlusJsonBean.getCo2(), " ");
                if (hydroPlusJsonBean.getCo2_ati().equals("0")) {
                    tv_co2_number.setText("----");
                } else {
                    tv_co2_number.setText(hydroCo2);

                    if (hydroPlusJsonBean.getCo2_alm().equals("1")) {
                        setTwinkle(tv_co2_number, R.color.co2, "#80feffd2", 2);
                    }
                }
                break;
            case "Hydro-Pro":
                String haloCo2 = ToolUtils.segmentationString(hydroProJsonBean.getCo2(), " ");
                if (haloCo2.equals("65535")) {
                    tv_co2_number.setText("----");
                } else {
                    tv_co2_number.setText(haloCo2);
                }
                // As with humidity, only Hydro-Pro overrides the unit text.
                tv_co2_unit.setText("PPM");
                break;
            default:
                break;
        }
    }

    private void setVPD() {
        switch (model) {
            case "Hydro-X":
                // Hydro-X shows VPD without an alarm check.
                if (hydroXJsonBean.getCt_vpd_1() == null || hydroXJsonBean.getCt_vpd_1().equals("655.35")) {
                    tv_vpd_number.setText("----");
                } else {
                    tv_vpd_number.setText(hydroXJsonBean.getCt_vpd_1());
                }
                break;
            case "Hydro-X Plus":
                // Hydro-X Plus always shows the VPD text with no "----" case, and both the value
                // and the alarm flag go through segmentationString first.
                String hydroVpd = ToolUtils.segmentationString(hydroPlusJsonBean.getVpd(), " ");
                tv_vpd_number.setText(hydroVpd);

                if (ToolUtils.segmentationString(hydroPlusJsonBean.getVpd_alm(), " ").equals("1")) {
                    setTwinkle(tv_vpd_number, R.color.vpd, "#8049e5b6", 3);
                }
                break;
            case "Hydro-Pro":
                String haloVpd = ToolUtils.segmentationString(hydroProJsonBean.getVpd(), " ");
                if (haloVpd.equals("655.35")) {
                    tv_vpd_number.setText("----");
                } else {
                    tv_vpd_number.setText(haloVpd);
                }
                tv_vpd_unit.setText("kPa");
                break;
            default:
                break;
        }
    }

    private void setLight() {
        switch (model) {
            case "Hydro-X":
                if (hydroXJsonBean.getCt_lp_1() == null || hydroXJsonBean.getCt_lp_1().equals("65535")) {
                    tv_light_number.setText("----");
                } else {
                    tv_light_number.setText(hydroXJsonBean.getCt_lp_1());
                }
                break;
            case "Hydro-X Plus":
                String hydroLp = ToolUtils.segmentationString(hydroPlusJsonBean.getLp(), " ");
                // Hydro-X Plus hides the light reading when either the lp_ati flag is "0" or the
                // value equals "65535".
                if (hydroPlusJsonBean.getLp_ati().equals("0") || hydroLp.equals("65535")) {
                    tv_light_number.setText("----");
                } else {
                    tv_light_number.setText(hydroLp);

                    if (hydroPlusJsonBean.getLp_alm().equals("1")) {
                        setTwinkle(tv_light_number, R.color.light, "#80ecc26c", 4);
                    }
                }
                break;
            case "Hydro-Pro":
                String haloLp = ToolUtils.segmentationString(hydroProJsonBean.getLp(), " ");
                if (haloLp.equals("65535")) {
                    tv_light_number.setText("----");
                } else {
                    tv_light_number.setText(haloLp);
                }
                tv_light_unit.setText("PPFD");
                break;
            default:
                break;
        }
    }

    // 0：温度，1：湿度，2：CO2，3：VPD，4：光照
    private void setTwinkle(TextView view, int colorInt, String colorString, int position) {
        // The shared Handler binds to the main looper, because the activity is created on the
        // main thread. Each call starts its own cycle.
        final Handler handler = twinkleHandler;
        // Each tick switches the colour between the resource colour and colorString using
        // isTwinkle[position]. The first tick, one second after the call, applies the resource
        // colour; the next applies colorString, and so on.
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                if (isTwinkle[position]) {
                    isTwinkle[position] = false;
                    view.setTextColor(getResources().getColor(colorInt));
                } else {
                    isTwinkle[position] = true;
                    view.setTextColor(Color.parseColor(colorString));
                }
                // this::run posts a new Runnable that calls the same run, so the cycle repeats
                // every second until onDestroy clears the Handler.
                handler.postDelayed(this::run, 1000);
            }
        };
        handler.postDelayed(runnable, 1000);
    }

    private void setDirectly(int move) { // 控制云台
        // The request has four keys, and move is 0 for stop or 5–8 for a direction, as chosen by
        // the joystick listener. The reply is only logged, so a failed command gives no feedback.
        setMap.put("function", "controllDevice");
        setMap.put("deviceId", deviceId);
        setMap.put("userId", (String) SharedPreferencesUtils.getParam(this, "userName", ""));
        setMap.put("move", move);
        LambdaUtils.getInstance().com_share_manager_camera_app(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String json) {
                LogUtil.d(json + "----" + move);
            }
        });
    }

    private void setFlip() {
        HashMap<String, Object> flipMap = new HashMap<>();
        flipMap.put("function", "setVideoDirection");
        flipMap.put("deviceId", deviceId);
        flipMap.put("userId", (String) SharedPreferencesUtils.getParam(this, "userName", ""));
        // Mapping true to 0 matches onStart, which reads a null or 0 direction as true, so the
        // state survives a round trip through the server.
        flipMap.put("direction", isDirection ? 0 : 2);
        LambdaUtils.getInstance().com_share_manager_camera_app(flipMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String json) {
                LogUtil.d(json + "----" + isDirection);
            }
        });
    }
}
