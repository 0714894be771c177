/*
 * Shows a live peer-to-peer camera feed next to the temperature, humidity, CO2, VPD and light
 * readings of a grow controller, and lets the user steer, flip and talk through the camera.
 * onCreate runs its setup steps in a fixed order. initData reads the sensor bean and controller
 * entry from the Intent and chooses the camera id. initLink uses that id to get a link handle,
 * which playback needs. Touch, flip and mic controls send commands to the server or the media
 * library with that same deviceId. Alarmed readings blink through self-reposting runnables on one
 * shared Handler, which onDestroy clears.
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

    private ImageButton ib_back, ib_flip;
    private VideoPlayView video_play;
    private TextView tv_temp_number, tv_humid_number, tv_co2_number, tv_vpd_number, tv_light_number;
    private TextView tv_temp_unit, tv_humid_unit, tv_co2_unit, tv_vpd_unit, tv_light_unit;
    private Button view_directly, btn_playback, btn_setting;
    private LinearLayout ll_data, ll_setting, ll_background;
    private AppCompatCheckBox cb_joystick;
    private CheckBox cb_mirco, cb_speaker, cb_parameter;
    private Thread audioThread;
    /**
     * Size of the joystick button, refreshed on every layout pass of view_directly and used by the
     * touch listener to find the button's centre; both stay 0 until the first layout.
     */
    private int measuredHeight, measuredWidth;
    private final RectF mCircleRectF = new RectF();
    private AudioAcquisition audioAcquisition;
    /**
     * Reused by every setDirectly call; each call overwrites all four keys, so no value from an
     * earlier move survives.
     */
    private final HashMap<String, Object> setMap = new HashMap<>();
    private boolean isCompletedDraw = false;
    private HydroPlusJsonBean hydroXJsonBean;
    private ControllerListJsonBean.ItemsDTO controllerList;
    private boolean isShowSetting = false;
    private String token;
    /**
     * Stays 0 until initLink succeeds; onResume uses 0 to tell that no link exists yet.
     */
    private long linkHandler;
    /**
     * One blink phase per sensor: index 0 temperature, 1 humidity, 2 CO2, 3 VPD, 4 light, as
     * passed by the set methods. true means the next tick applies the first color given to
     * setTwinkle.
     */
    private boolean[] isTwinkle = {true, true, true, true, true};
    /**
     * Stays empty when initData finds no bound online camera, and that empty id is then passed to
     * the link, joystick, flip and intercom calls.
     */
    private String deviceId = "";

    /**
     * Toggled by ib_flip; setFlip maps true to direction 0 and false to 2.
     */
    private boolean isDirection = false;

    /**
     * Runs the blink loops on the main thread; onDestroy clears it so the reposting runnables
     * stop.
     */
    private final Handler twinkleHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_hydro_plus);

        // Order matters: views must be found before initVideo and initData touch them, and
        // initData must pick deviceId before initLink requests a link for it.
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
                // Setting new layout params triggers another layout pass, so this listener fires
                // again; the flag limits the resize to the first pass. Height is 9/16 of width
                // with integer division: width 1080 gives 1080/16 = 67, then 67*9 = 603.
                if (!isCompletedDraw) {
                    isCompletedDraw = true;
                    int width = video_play.getMeasuredWidth();
                    ViewGroup.LayoutParams layoutParams = video_play.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = (width / 16) * 9;
                    LogUtil.d("width" + layoutParams.width + "height" + layoutParams.height);
                    video_play.setLayoutParams(layoutParams);

                }
            }
        });

        view_directly.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                measuredWidth = view_directly.getMeasuredWidth();
                measuredHeight = view_directly.getMeasuredHeight();
            }
        });
    }

    private void initData() {
        // Both beans arrive serialized in the launching Intent; controllerList is dereferenced
        // below, so the caller has to supply "ControllerList".
        hydroXJsonBean = (HydroPlusJsonBean) getIntent().getSerializableExtra("HydroPlusJsonBean");
        controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
        token = (String) SharedPreferencesUtils.getParam(this, "Token", "");

        setTemp();
        setHumid();
        setCO2();
        setVPD();
        setLight();

        // Picks the first camera whose bindStatus is "true" and device_status is "1"; the return
        // stops at that match, so later cameras are ignored. With no match deviceId stays "".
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
        // Asynchronous: on success the handle is stored for onResume and playback starts; on
        // failure it is only logged, so no video plays and linkHandler stays 0.
        MediaControl.getInstance().getLinkHandler(deviceId, token, false, new ValueCallBack<LinkInfo>() {
            @Override
            public void success(LinkInfo linkinfo) {
                LogUtil.d("link success : " + linkinfo.getLinkHandler());
                linkHandler = linkinfo.getLinkHandler();
                video_play.setZoom(false);
                video_play.playVideoByP2P(deviceId, linkinfo.getLinkHandler(), true);
            }

            @Override
            public void fail(long code, String msg) {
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
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Angle of the touch point around the joystick centre, in degrees [0, 360)
                float deltaX = motionEvent.getX() - measuredWidth / 2;
                float deltaY = motionEvent.getY() - measuredHeight / 2;
                double radians = Math.atan2(deltaY, deltaX);
                // Screen y grows downward, so a touch straight below the centre gives deltaX 0,
                // positive deltaY, atan2 = π/2 and angle 90. Touches above the centre give
                // negative atan2 results, which are shifted up by 360, e.g. -90 becomes 270.
                float angle = (float) ((radians / Math.PI * 180D) % 360D);
                if (angle < 0) {
                    angle += 360;
                }

                // Only press and release send commands; moves while held send nothing, so the
                // direction chosen on ACTION_DOWN holds until the finger lifts or the gesture is
                // cancelled, which sends 0.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Four 90-degree sectors: below the centre (45–135) sends 6, left
                        // (135–225) sends 7, above (225–315) sends 5, right (315–45, wrapping
                        // through 0) sends 8.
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
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        setDirectly(0);
                        break;
                }
                // Returning false leaves the event to the button's own touch handling instead of
                // consuming it here.
                return false;
            }
        });

        ll_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShowSetting mirrors ll_setting's visibility; each tap flips both.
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
                    // The AudioAcquisition is created on the first check and reused afterwards;
                    // any earlier capture thread is interrupted before a new thread runs the same
                    // AudioAcquisition.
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
                    // Turns off audio output and the device's intercom, stops capture and clears
                    // the thread reference, so the next check starts a fresh thread.
                    video_play.setIsOpenAudio(false);
                    MediaControl.getInstance().p2pSetIntercom(deviceId, false);
                    audioAcquisition.stopAcquisition();

                    if (audioThread != null) {
                        audioThread.interrupt();
                        audioThread = null;
                    }
                }

                // Keeps the speaker box in step with the mic. Because this is not a user press,
                // the speaker listener's isPressed check skips its own audio changes.
                cb_speaker.setChecked(isChecked);
            }
        });

        cb_speaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Acts only on taps by the user, which isPressed reports. Calls to setChecked from
                // code, like the one in the mic listener, change only the box state.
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

        ib_flip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the stored orientation, then setFlip sends it to the server.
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
        // The first play happens in initLink's success callback. On later resumes the stored
        // handle restarts video, and before a link exists (0) nothing is played.
        if (linkHandler != 0) {
            video_play.playVideoByP2P(deviceId, linkHandler, false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video stops whenever the activity leaves the foreground; onResume restarts it.
        video_play.playVideoStop();
    }

    @Override
    protected void onDestroy() {
        // Removes every pending blink runnable; without this they would keep reposting themselves
        // after the activity is gone.
        twinkleHandler.removeCallbacksAndMessages(null);
        // The device's intercom is turned off only when the mic box is still checked, matching the
        // unchecked branch of the mic listener.
        if (cb_mirco != null && cb_mirco.isChecked()) {
            MediaControl.getInstance().p2pSetIntercom(deviceId, false);
        }
        if (audioAcquisition != null) {
            audioAcquisition.stopAcquisition();
        }
        if (audioThread != null) {
            audioThread.interrupt();
            audioThread = null;
        }
        super.onDestroy();
    }

    private void setTemp() {
        // A null or "0" tp_ati shows placeholder dashes and leaves the unit label and blink
        // untouched.
        if (hydroXJsonBean.getTp_ati() == null || hydroXJsonBean.getTp_ati().equals("0")) {
            tv_temp_number.setText("----");
        } else {
            String degree = ToolUtils.segmentationString(hydroXJsonBean.getTp(), " ");
            // With unit "C" the reading goes through ToolUtils.FToC before display; with "F" it is
            // shown as is. Any other unit leaves the label unchanged and sets no number.
            switch (hydroXJsonBean.getTp_t()) {
                case "C":
                    tv_temp_unit.setText("℃");
                    tv_temp_number.setText(ToolUtils.FToC(degree));
                    break;
                case "F":
                    tv_temp_unit.setText("℉");
                    tv_temp_number.setText(degree);
                    break;
            }

            // Alarm flag "1" starts the blink on slot 0, alternating the opaque color with the
            // same color at alpha 0x80.
            if (hydroXJsonBean.getTp_alm().equals("1")) {
                setTwinkle(tv_temp_number, "#e94a70", "#80e94a70", 0);
            }
        }
    }

    private void setHumid() {
        // Same rule as temperature: a null or "0" hy_ati shows dashes; otherwise the value is
        // shown, with an alarm blink on slot 1.
        if (hydroXJsonBean.getHy_ati() == null || hydroXJsonBean.getHy_ati().equals("0")) {
            tv_humid_number.setText("----");
        } else {
            String humidity = ToolUtils.segmentationString(hydroXJsonBean.getHy(), " ");
            tv_humid_number.setText(humidity);
            if (hydroXJsonBean.getHy_alm().equals("1")) {
                setTwinkle(tv_humid_number, "#4a99dc", "#804a99dc", 1);
            }
        }
    }

    private void setCO2() {
        // Same active-flag rule; a CO2 alarm blinks on slot 2.
        if (hydroXJsonBean.getCo2_ati() == null || hydroXJsonBean.getCo2_ati().equals("0")) {
            tv_co2_number.setText("----");
        } else {
            String co2 = ToolUtils.segmentationString(hydroXJsonBean.getCo2(), " ");
            tv_co2_number.setText(co2);
            if (hydroXJsonBean.getCo2_alm().equals("1")) {
                setTwinkle(tv_co2_number, "#feffd2", "#80feffd2", 2);
            }
        }
    }

    private void setVPD() {
        // Unlike the other readings, VPD has no active-flag check and is always displayed. Its
        // alarm flag also goes through segmentationString before the "1" comparison.
        String vpd = ToolUtils.segmentationString(hydroXJsonBean.getVpd(), " ");
        tv_vpd_number.setText(vpd);
        if (ToolUtils.segmentationString(hydroXJsonBean.getVpd_alm(), " ").equals("1")) {
            setTwinkle(tv_vpd_number, "#49e5b6", "#8049e5b6", 3);
        }
    }

    private void setLight() {
        String lp = ToolUtils.segmentationString(hydroXJsonBean.getLp(), " ");
        // A light value of 65535 is shown as dashes too, the same as an inactive sensor.
        if (hydroXJsonBean.getLp_ati() == null || hydroXJsonBean.getLp_ati().equals("0") || lp.equals("65535")) {
            tv_light_number.setText("----");
        } else {
            tv_light_number.setText(lp);
            if (hydroXJsonBean.getLp_alm().equals("1")) {
                setTwinkle(tv_light_number, "#ecc26c", "#80ecc26c", 4);
            }
        }
    }

    /**
     * number is the first color and text the second. parseColor reads "#RRGGBB" or "#AARRGGBB", so
     * each second color is the first one with alpha 0x80 in front.
     */
    private void setTwinkle(final TextView textView, final String number, final String text, final int position) {
        Handler handler = twinkleHandler;
        // The first tick fires after 1000 ms and applies number, because isTwinkle starts true.
        // Each tick flips the phase and reposts itself, so the color alternates every second until
        // onDestroy clears twinkleHandler.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isTwinkle[position]) {
                    isTwinkle[position] = false;
                    textView.setTextColor(Color.parseColor(number));
                } else {
                    isTwinkle[position] = true;
                    textView.setTextColor(Color.parseColor(text));
                }
                handler.postDelayed(this, 1000);
            }
        }, 1000);
    }

    /**
     * Sends the joystick move code, with 0 on release, to the server through the shared setMap;
     * userId is read from the stored "userName" preference.
     */
    private void setDirectly(int direction) {
        setMap.put("function", "controllDevice");
        setMap.put("deviceId", deviceId);
        setMap.put("userId", (String) SharedPreferencesUtils.getParam(CameraHydroPlusActivity.this, "userName", ""));
        setMap.put("move", direction);

        // Results starting with "LambdaUtilsError:" show an error dialog that closes itself after
        // 3000 ms; any other result is only logged with the direction.
        LambdaUtils.getInstance().com_share_manager_camera_app(setMap, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                LogUtil.d(result + "----" + direction);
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
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", "setVideoDirection");
        map.put("deviceId", deviceId);
        map.put("userId", (String) SharedPreferencesUtils.getParam(CameraHydroPlusActivity.this, "userName", ""));
        // isDirection starts false, so the first flip click makes it true and sends 0; the next
        // sends 2.
        map.put("direction", isDirection ? 0 : 2);

        LambdaUtils.getInstance().com_share_manager_camera_app(map, new AsyncTaskCallBack() {
            @Override
            public void onResult(String result) {
                // Same error handling as setDirectly, but other results are not logged.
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
