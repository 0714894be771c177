/*
 * Shows a live P2P camera stream for a controller with five sensor readings (temperature,
 * humidity, CO2, VPD, light) taken from serialized beans in the launching Intent, and lets the
 * user pan, flip, talk and listen. onCreate sizes the views, binds the data, opens the link and
 * sets the listeners, in that order. initData must run before initLink because it picks deviceId
 * from the first bound, online camera in the controller's list. The link handle arrives
 * asynchronously and is kept so onResume can restart playback after onPause stops it. Readings in
 * alarm flash through one shared Handler, which onDestroy clears.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import android.annotation.SuppressLint;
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

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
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

public class CameraHydroPlusActivity extends BaseActivity {

    private ImageButton ib_back;
    private LinearLayout ll_background, ll_data, ll_setting;
    private Button view_directly, btn_playback, btn_setting;
    private CheckBox cb_mirco, cb_speaker, cb_parameter;
    private AppCompatCheckBox cb_joystick;
    private ImageButton ib_flip;
    private TextView tv_temp_number, tv_humid_number, tv_co2_number, tv_vpd_number, tv_light_number;
    private TextView tv_temp_unit, tv_humid_unit, tv_co2_unit, tv_vpd_unit, tv_light_unit;
    /**
     * Joystick button size, refreshed on every layout pass and used to find its centre for touch
     * angles.
     */
    private int measuredWidth, measuredHeight;
    private final RectF mCircleRectF = new RectF();
    private String token;
    private HydroPlusJsonBean hydroXJsonBean;
    private ControllerListJsonBean.ItemsDTO controllerList;
    /**
     * Reused by every setDirectly call; each call overwrites the same four keys before sending.
     */
    private HashMap<String, Object> setMap = new HashMap<>();
    /**
     * Makes the video resize run once: setLayoutParams triggers another layout pass, so without
     * the flag the listener would resize again on each pass.
     */
    private boolean isCompletedDraw = false;
    private boolean isShowSetting = false;
    /**
     * Per-reading phase flags for the flashing text: 0 temperature, 1 humidity, 2 CO2, 3 VPD, 4
     * light. True means the next tick applies the first colour.
     */
    private boolean[] isTwinkle = {true, true, true, true, true};
    private String deviceId = "";
    private VideoPlayView video_play;
    /**
     * Stays 0 until the P2P link callback succeeds; onResume treats 0 as no link yet.
     */
    private long linkHandler;
    private Thread audioThread;
    private AudioAcquisition audioAcquisition;
    private final Handler twinkleHandler = new Handler();
    /**
     * Flip state toggled by ib_flip; true sends direction 0 and false sends 2.
     */
    private boolean isDirection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_hydro_plus);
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
        cb_mirco = findViewById(R.id.cb_mirco);
        cb_speaker = findViewById(R.id.cb_speaker);
        cb_parameter = findViewById(R.id.cb_parameter);
        cb_joystick = findViewById(R.id.cb_joystick);
        btn_playback = findViewById(R.id.btn_playback);
        btn_setting = findViewById(R.id.btn_setting);
    }

    private void initVideo() {
        video_play.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isCompletedDraw) {
                    isCompletedDraw = true;
                    int videoWidth = video_play.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = video_play.getLayoutParams();
                    layoutParams.width = videoWidth;
                    // Integer arithmetic divides before multiplying: a width of 1080 gives 1080 /
                    // 16 = 67, then 67 * 9 = 603 px tall.
                    layoutParams.height = videoWidth / 16 * 9;
                    LogUtil.d("width" + layoutParams.width + "height" + layoutParams.height);
                    video_play.setLayoutParams(layoutParams);
                }
            }
        });
        view_directly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, so the centre stays current if the joystick is
                // resized or shown again.
                measuredWidth = view_directly.getMeasuredWidth();
                measuredHeight = view_directly.getMeasuredHeight();
            }
        });
    }

    @SuppressLint({"SetTextI18n"})
    private void initData() {
        hydroXJsonBean = (HydroPlusJsonBean) getIntent().getSerializableExtra("HydroPlusJsonBean");
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        token = (String) SharedPreferencesUtils.getParam(this, "Token", "");

        setTemp();
        setHumid();
        setCO2();
        setVPD();
        setLight();

        // The first camera with bind status "true" and device status "1" wins, and the return
        // stops the search there. If none matches, deviceId stays "" for the link, playback and
        // settings calls.
        List<ControllerListJsonBean.ItemsDTO.CamListDTO> camList = controllerList.getCamList();
        if (camList != null && camList.size() != 0) {
            for (int i = 0; i < camList.size(); i++) {
                if (camList.get(i).getBindStatus().equals("true") && camList.get(i).getDevice_status().equals("1")) {
                    deviceId = camList.get(i).getCam();
                    return;
                }
            }
        }
    }

    private void initLink() {
        // Asynchronous: success stores the handle and starts playback, while failure is only
        // logged and leaves linkHandler at 0.
        MediaControl.getInstance().getLinkHandler(deviceId, token, false, new ValueCallBack<LinkInfo>() {
            @Override
            public void success(LinkInfo value) {
                LogUtil.d("link success : " + value.getLinkHandler());
                linkHandler = value.getLinkHandler();
                video_play.setZoom(false);
                video_play.playVideoByP2P(deviceId, value.getLinkHandler(), true);
            }

            @Override
            public void fail(long errorCode, String des) {
                LogUtil.d("link fail : " + des);
            }
        });
    }

    private void initClick() {
        ib_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        view_directly.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // angle of the touch point around the joystick centre, in degrees [0, 360)
                float x = event.getX() - measuredWidth / 2;
                float y = event.getY() - measuredHeight / 2;
                float angle = (float) (Math.atan2(y, x) / Math.PI * 180 % 360);
                if (angle < 0) {
                    angle += 360;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Screen y grows downward, so 45–135 is below the centre, 135–225 left,
                        // 225–315 above and the rest right. For example, a touch 50 px right and
                        // 50 px down gives atan2(50, 50) = 45°, which sends move 6.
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
                        // Releasing or cancelling sends move 0; ACTION_MOVE events in between send
                        // nothing.
                        setDirectly(0);
                        break;
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs.
                return false;
            }
        });

        ll_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the background toggles the settings panel; isShowSetting mirrors its
                // visibility.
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
                Intent intent = new Intent(CameraHydroPlusActivity.this, CameraPlaybackActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });

        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CameraHydroPlusActivity.this, CameraSettingActivity.class);
                intent.putExtra("deviceId", deviceId);
                startActivity(intent);
            }
        });

        cb_mirco.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // The acquisition object is created once and reused; any earlier capture
                    // thread is interrupted before a new thread starts running it.
                    if (audioAcquisition == null) {
                        audioAcquisition = new AudioAcquisition(CameraHydroPlusActivity.this, AudioAcquisition.AudioSamplingFrequencyType.Intercom_16, AgreementType.P2P);
                    }
                    video_play.setIsOpenAudio(true);
                    MediaControl.getInstance().p2pSetIntercom(deviceId, true);
                    if (audioThread != null) {
                        audioThread.interrupt();
                    }
                    audioThread = new Thread(audioAcquisition);
                    audioThread.start();
                } else {
                    // Turning talk off disables stream audio and the intercom, then stops capture.
                    // It also drops the thread reference, so onDestroy skips its own cleanup.
                    video_play.setIsOpenAudio(false);
                    MediaControl.getInstance().p2pSetIntercom(deviceId, false);
                    audioAcquisition.stopAcquisition();
                    if (audioThread != null) {
                        audioThread.interrupt();
                        audioThread = null;
                    }
                }
                // Copies the talk state onto the speaker box. The speaker listener ignores this
                // change because it acts only while cb_speaker is pressed.
                cb_speaker.setChecked(isChecked);
            }
        });

        cb_speaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed filters out programmatic setChecked calls, such as the one from
                // cb_mirco, so only a user tap changes mute.
                if (cb_speaker.isPressed()) {
                    if (isChecked) {
                        if (video_play != null) {
                            video_play.setIsOpenAudio(true);
                            video_play.setMute(false);
                        }
                    } else {
                        if (video_play != null) {
                            // Unchecking only mutes; audio stays enabled on the player.
                            video_play.setMute(true);
                        }
                    }
                }
            }
        });

        ib_flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles isDirection before setFlip sends it, so the first tap turns
                // false into true and sends direction 0.
                if (isDirection) {
                    isDirection = false;
                } else {
                    isDirection = true;
                }
                setFlip();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume usually runs before the async link succeeds, so the first playback
        // starts from the link callback instead.
        if (linkHandler != 0) {
            video_play.playVideoByP2P(deviceId, linkHandler, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback while the screen is hidden; the link handle is kept for onResume.
        video_play.playVideoStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending runnable on this handler, which ends all flashing
        // loops.
        twinkleHandler.removeCallbacksAndMessages(null);
        // Intercom cleanup runs only while a capture thread exists, that is, while talk is still
        // on.
        if (audioThread != null) {
            MediaControl.getInstance().p2pSetIntercom(deviceId, false);
            audioAcquisition.stopAcquisition();
            audioThread.interrupt();
            audioThread = null;
        }
    }

    private void setTemp() {
        // A missing or "0" tp_ati shows "----" instead of a value.
        if (hydroXJsonBean.getTp_ati() != null && !hydroXJsonBean.getTp_ati().equals("0")) {
            String temp = ToolUtils.segmentationString(hydroXJsonBean.getTp(), " ");
            // "C" passes the value through FToC, so the stored reading is Fahrenheit, and "F"
            // shows it unchanged. Any other unit sets neither text.
            switch (hydroXJsonBean.getTp_t()) {
                case "C":
                    tv_temp_unit.setText("℃");
                    tv_temp_number.setText(ToolUtils.FToC(temp));
                    break;
                case "F":
                    tv_temp_unit.setText("℉");
                    tv_temp_number.setText(temp);
                    break;
            }
            if (hydroXJsonBean.getTp_alm().equals("1")) {
                // An alarm flag of "1" starts flashing, using slot 0 of isTwinkle.
                setTwinkle(tv_temp_number, "#e94a70", "#80e94a70", 0);
            }
        } else {
            tv_temp_number.setText("----");
        }
    }

    private void setHumid() {
        if (hydroXJsonBean.getHy_ati() != null && !hydroXJsonBean.getHy_ati().equals("0")) {
            String humid = ToolUtils.segmentationString(hydroXJsonBean.getHy(), " ");
            tv_humid_number.setText(humid);
            if (hydroXJsonBean.getHy_alm().equals("1")) {
                setTwinkle(tv_humid_number, "#4a99dc", "#804a99dc", 1);
            }
        } else {
            tv_humid_number.setText("----");
        }
    }

    private void setCO2() {
        if (hydroXJsonBean.getCo2_ati() != null && !hydroXJsonBean.getCo2_ati().equals("0")) {
            String co2 = ToolUtils.segmentationString(hydroXJsonBean.getCo2(), " ");
            tv_co2_number.setText(co2);
            if (hydroXJsonBean.getCo2_alm().equals("1")) {
                setTwinkle(tv_co2_number, "#feffd2", "#80feffd2", 2);
            }
        } else {
            tv_co2_number.setText("----");
        }
    }

    private void setVPD() {
        // VPD has no enable check, so a value is always written. Its alarm flag is split the same
        // way as the value before the comparison.
        String vpd = ToolUtils.segmentationString(hydroXJsonBean.getVpd(), " ");
        tv_vpd_number.setText(vpd);
        if (ToolUtils.segmentationString(hydroXJsonBean.getVpd_alm(), " ").equals("1")) {
            setTwinkle(tv_vpd_number, "#49e5b6", "#8049e5b6", 3);
        }
    }

    private void setLight() {
        String light = ToolUtils.segmentationString(hydroXJsonBean.getLp(), " ");
        // A value of "65535" shows "----", the same as a missing or "0" lp_ati.
        if (hydroXJsonBean.getLp_ati() != null && !hydroXJsonBean.getLp_ati().equals("0") && !light.equals("65535")) {
            tv_light_number.setText(light);
            if (hydroXJsonBean.getLp_alm().equals("1")) {
                setTwinkle(tv_light_number, "#ecc26c", "#80ecc26c", 4);
            }
        } else {
            tv_light_number.setText("----");
        }
    }

    /**
     * This alternates the text between two colours every 1000 ms, and the loop reposts itself until
     * the activity is destroyed. The second colour uses the same RGB with an 0x80 alpha prefix in ARGB form, e.g.
     * "#80e94a70" against "#e94a70". index selects this reading's phase flag in isTwinkle.
     */
    private void setTwinkle(TextView textView, String distinguish1, String distinguish2, int index) {
        // The Handler is bound to the main thread's looper, so run executes on that thread.
        Handler handler = twinkleHandler;
        // Each flag starts true, so the first tick after 1000 ms applies distinguish1, the next
        // distinguish2, and so on.
        handler.postDelayed(new Runnable() {
            @SuppressLint({"UseCompatLoadingForDrawables", "ResourceAsColor"})
            @Override
            public void run() {
                if (isTwinkle[index]) {
                    isTwinkle[index] = false;
                    textView.setTextColor(Color.parseColor(distinguish1));
                } else {
                    isTwinkle[index] = true;
                    textView.setTextColor(Color.parseColor(distinguish2));
                }
                // Reposting keeps the loop on twinkleHandler, which is where onDestroy's removal
                // stops it.
                handler.postDelayed(this::run, 1000);
            }
        }, 1000);
    }

    /**
     * Sends a pan command to the camera through the remote call helper. The joystick passes 6 for
     * a touch below the centre, 7 left, 5 above, 8 right, and 0 on release.
     */
    private void setDirectly(int move) {
        setMap.put("function", "controllDevice");
        setMap.put("deviceId", deviceId);
        // userId is read from the saved "userName" preference on every call and defaults to "".
        setMap.put("userId", (String) SharedPreferencesUtils.getParam(CameraHydroPlusActivity.this, "userName", ""));
        setMap.put("move", move);
        LambdaUtils.getInstance().com_share_manager_camera_app(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result + "----" + move);
                // Only results that start with "LambdaUtilsError:" count as failures; these show
                // an error dialog that closes after 3000 ms.
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraHydroPlusActivity.this, "Data exception! Please refresh and try again");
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

    private void setFlip() {
        // Builds a fresh map on each call, unlike setDirectly's shared setMap.
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", "setVideoDirection");
        map.put("deviceId", deviceId);
        map.put("userId", (String) SharedPreferencesUtils.getParam(CameraHydroPlusActivity.this, "userName", ""));
        if (isDirection) {
            map.put("direction", 0);
        } else {
            map.put("direction", 2);
        }
        LambdaUtils.getInstance().com_share_manager_camera_app(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Same failure check and 3000 ms dialog as setDirectly.
                if (result.startsWith("LambdaUtilsError:")) {
                    LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraHydroPlusActivity.this, "Data exception! Please refresh and try again");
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
