/*
 * Shows live peer-to-peer video from one camera beside tent sensor readings carried in the
 * launching Intent, and sends pan and flip commands for that camera. onCreate runs the init steps
 * in a fixed order: views are looked up first, then initData fills the readings and picks
 * deviceId, which initLink and every click handler use. initLink fetches a link handle
 * asynchronously and starts playback; onResume restarts playback with the stored handle and
 * onPause stops it. Joystick presses and the flip button send request maps through LambdaUtils and
 * show a dialog that closes itself when the result carries the error prefix.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.cylevan.trolmasterapp.BaseActivity;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.dialog.LambdaErrorDialog;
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

public class CameraTentActivity extends BaseActivity {
	private ImageButton ib_back, ib_flip;
	private VideoPlayView video_play;
	private AnimatorTextView tv_temp_number, tv_humid_number, tv_co2_number, tv_vpd_number, tv_light_number;
	private TextView tv_temp_unit, tv_humid_unit, tv_co2_unit, tv_vpd_unit, tv_light_unit;
	private Button view_directly;
	private LinearLayout ll_data, ll_setting, ll_background;
	/**
	 * Size of the joystick view, set by the global layout listener; both stay 0 until the first
	 * layout, so a touch before then measures its angle from the view's top-left corner.
	 */
	private int measuredWidth;
	private int measuredHeight;
	private final RectF mCircleRectF = new RectF();
	/**
	 * Reused by every joystick command; each call overwrites the same four keys rather than
	 * building a new map.
	 */
	private HashMap<String, Object> setMap = new HashMap<>();
	private ControllerListJsonBean.ItemsDTO controllerList;
	private TentXJsonBean.BodyDTO data;
	private boolean isCompletedDraw = false;
	private boolean isShowSetting = false;
	private boolean[] isTwinkle = new boolean[]{true, true, true, true, true};
	private boolean isList;
	/**
	 * Stays empty when isList is false and no camera in the list is both bound and online.
	 */
	private String deviceId = "";
	/**
	 * Toggled by the flip button; true sends direction 0 and false sends 2.
	 */
	private boolean isDirection = false;
	private String token;
	private CheckBox cb_mirco, cb_speaker, cb_parameter;
	private AppCompatCheckBox cb_joystick;
	private Button btn_playback, btn_setting;
	private AudioAcquisition audioAcquisition;
	/**
	 * Runs audioAcquisition while the microphone box is checked; null when the microphone is off.
	 */
	private Thread audioThread;
	/**
	 * 0 until initLink succeeds; onResume uses the non-zero check to tell whether playback can be
	 * restarted.
	 */
	private long linkHandler;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		// Order matters: the later steps use the views found here, and initLink and the click
		// handlers need the deviceId that initData sets.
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
		//获取摇杆视图的宽高，布局完成后才有实际值
		ViewTreeObserver view = view_directly.getViewTreeObserver();
		// Runs on every layout pass, not just the first, and is never removed, so the two size
		// fields follow later size changes.
		view.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {//当View树发生了改变的时候
				measuredWidth = view_directly.getMeasuredWidth();
				measuredHeight = view_directly.getMeasuredHeight();
			}
		});
	}

	private void initData() {
		// data must be present, because every set* method below dereferences it; controllerList is
		// only read, and then must be non-null, when isList is false.
		controllerList = (ControllerListJsonBean.ItemsDTO) getIntent().getSerializableExtra("ControllerList");
		isList = getIntent().getBooleanExtra("isList", false);
		data = (TentXJsonBean.BodyDTO) getIntent().getSerializableExtra("data");
		token = (String) SharedPreferencesUtils.getParam(this, "Token", "");
		audioAcquisition = new AudioAcquisition(this, AudioAcquisition.AudioSamplingFrequencyType.Intercom_16, AgreementType.P2P);
		setTemp();
		setHumid();
		setCO2();
		setVPD();
		setLight();
		// With isList the id comes straight from the Intent; otherwise the first camera whose bind
		// status is "true" and device status is "1" wins. Example: for [unbound, bound but status
		// "0", bound with status "1"] the third camera's id is used.
		if (isList) {
			deviceId = getIntent().getStringExtra("deviceId");
		} else {
			List<ControllerListJsonBean.ItemsDTO.CamListDTO> camList = controllerList.getCamList();
			if (camList != null && camList.size() != 0) {
				for (int i = 0; i < camList.size(); i++) {
					if (camList.get(i).getBindStatus().equals("true") && camList.get(i).getDevice_status().equals("1")) {
						deviceId = camList.get(i).getCam();
						break;
					}
				}
			}
		}
	}

	private void initLink() {
		// The callback arrives later; success stores the handle and starts zoomable playback,
		// while failure is only logged, so the screen stays without video.
		MediaControl.getInstance().getLinkHandler(deviceId, token, false, new ValueCallBack<LinkInfo>() {
			@Override
			public void success(LinkInfo linkInfo) {
				LogUtil.d("link success : " + linkInfo.getLinkHandler());
				linkHandler = linkInfo.getLinkHandler();
				video_play.setZoom(true);
				video_play.playVideoByP2P(deviceId, linkInfo.getLinkHandler(), false);
			}

			@Override
			public void fail(long errorCode, String errorMsg) {
				LogUtil.d("link fail : " + errorMsg);
			}
		});
	}

	private void initClick() {
		//返回按钮
		ib_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		//摇杆
		view_directly.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Example: in a 200x200 view a touch at (100,180) gives x=0, y=80, atan2 = pi/2,
				// angle 90, so code 6 is sent; since screen y grows downward, 45-135 degrees is
				// the lower part of the pad.
				float x = event.getX() - (measuredWidth / 2); // 触摸点到中心点的水平方向dx
				float y = event.getY() - (measuredHeight / 2); // 触摸点到中心点的垂直方向dy
				double radians = Math.atan2(y, x); // 触摸点相对中心点的角度弧度值
				// atan2 returns -180..180 degrees and % 360 keeps the sign, so the check below
				// maps, for example, -90 to 270.
				float angle = (float) (radians / Math.PI * 180) % 360;// 角度
				if (angle < 0) { // 将数值限定在0-360度
					angle = 360 + angle;
				}
				// A direction is sent only on the initial press; ACTION_MOVE is ignored, so
				// dragging does not change direction, and lifting or cancelling sends 0.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						if (angle >= 45 && angle < 135) {
							setDirectly(6);
						} else if (angle >= 135 && angle < 225) {
							setDirectly(7);
						} else if (angle >= 225 && angle < 315) {
							setDirectly(5);
						} else if (angle >= 315 || (angle >= 0 && angle < 45)) {
							setDirectly(8);
						}
						break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
						setDirectly(0);
				}
				return false;
			}
		});

		//点下弹出操作界面
		ll_background.setOnClickListener(new View.OnClickListener() {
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

		//parameter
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

		//joystick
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

		//回放
		btn_playback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CameraTentActivity.this, CameraPlaybackActivity.class);
				intent.putExtra("deviceId", deviceId);
				startActivity(intent);
			}
		});

		//setting
		btn_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CameraTentActivity.this, CameraSettingActivity.class);
				intent.putExtra("deviceId", deviceId);
				startActivity(intent);
			}
		});

		//翻转
		ib_flip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isDirection) {
					isDirection = false;
				} else {
					isDirection = true;
				}
				setFlip();
			}
		});

		//麦克风
		cb_mirco.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					//是否开启声音
					video_play.setIsOpenAudio(true);
					MediaControl.getInstance().p2pSetIntercom(deviceId, true);
					// A Thread can be started only once, so each check creates a new thread after
					// interrupting any earlier one.
					if (audioThread != null) {
						audioThread.interrupt();
					}
					audioThread = new Thread(audioAcquisition);
					audioThread.start();
				} else {
					video_play.setIsOpenAudio(false);
					MediaControl.getInstance().p2pSetIntercom(deviceId, false);
					// Capture is stopped before the thread is interrupted and dropped, so a later
					// check starts from a null thread.
					audioAcquisition.stopAcquisition();
					if (audioThread != null) {
						audioThread.interrupt();
						audioThread = null;
					}
				}
				// Mirrors the microphone state onto the speaker box; this change is not a press,
				// so the speaker listener ignores it and audio stays as set above.
				cb_speaker.setChecked(isChecked);
			}
		});

		//扬声器
		cb_speaker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// isPressed filters out changes made from code, such as the microphone handler's
				// setChecked, so only user taps reach the branches below.
				if (cb_speaker.isPressed()) {
					if (isChecked) {
						video_play.setIsOpenAudio(true);
						video_play.setMute(false);
					} else {
						// Unchecking only mutes; the audio stream opened by setIsOpenAudio stays
						// open.
						video_play.setMute(true);
					}
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Before the first successful link there is no handle, and the first playback is started
		// by initLink's callback instead.
		if (linkHandler != 0) {
			video_play.playVideoByP2P(deviceId, linkHandler, false);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		video_play.playVideoStop();
	}

	@Override
	protected void onDestroy() {
		// Only while the microphone thread exists: intercom is switched off and capture stopped so
		// audio does not outlive the screen.
		if (audioThread != null) {
			MediaControl.getInstance().p2pSetIntercom(deviceId, false);
			audioAcquisition.stopAcquisition();
			audioThread.interrupt();
			audioThread = null;
		}
		super.onDestroy();
	}

	private void setTemp() {
		// The raw reading is formatted as Fahrenheit; Tp_t picks the unit, and "C" converts
		// through ToolUtils.FToC, showing negative results as 0.0. If Tp_t is neither "C" nor "F",
		// neither the unit nor the number is set.
		String temperature = data.getParameter().getCt_tp();
		switch (data.getTp_t()) {
			case "C":
				tv_temp_unit.setText("℃");
				break;
			case "F":
				tv_temp_unit.setText("℉");
				break;
		}
		// The values 65535 and 36231 are shown as dashes instead of a number.
		if (!temperature.equals("65535") && !temperature.equals("36231")) {
			switch (data.getTp_t()) {
				case "F":
					tv_temp_number.setText(temperature);
					break;
				case "C":
					float v = Float.parseFloat(ToolUtils.FToC(temperature));
					if (v < 0) {
						tv_temp_number.setText("0.0");
					} else {
						tv_temp_number.setText(ToolUtils.FToC(temperature));
					}
					break;
			}
		} else {
			tv_temp_number.setText("----");
		}
		// A flag of "1" turns on the text view's animator; any other value turns it off.
		if (data.getParameter().getCt_tp_t().equals("1")) {
			tv_temp_number.setAnimator(true);
		} else {
			tv_temp_number.setAnimator(false);
		}
	}

	private void setHumid() {
		String humidity = data.getParameter().getCt_hy();
		// Unlike temperature, only 65535 is shown as dashes here, and no unit conversion is done.
		if (humidity.equals("65535")) {
			tv_humid_number.setText("----");
		} else {
			tv_humid_number.setText(humidity);
		}
		if (data.getParameter().getCt_hy_t().equals("1")) {
			tv_humid_number.setAnimator(true);
		} else {
			tv_humid_number.setAnimator(false);
		}
	}

	private void setCO2() {
		String co2 = data.getParameter().getCt_co2();
		if (co2.equals("65535")) {
			tv_co2_number.setText("----");
		} else {
			tv_co2_number.setText(co2);
		}
		if (data.getParameter().getCt_co2_t().equals("1")) {
			tv_co2_number.setAnimator(true);
		} else {
			tv_co2_number.setAnimator(false);
		}
	}

	/**
	 * VPD has no animator flag, unlike the other readings.
	 */
	private void setVPD() {
		String vpd = data.getParameter().getCt_vpd();
		if (vpd.equals("65535")) {
			tv_vpd_number.setText("----");
		} else {
			tv_vpd_number.setText(vpd);
		}
	}

	private void setLight() {
		String light = data.getParameter().getCt_lp();
		if (light.equals("65535")) {
			tv_light_number.setText("----");
		} else {
			tv_light_number.setText(light);
		}
		if (data.getParameter().getCt_lp_t().equals("1")) {
			tv_light_number.setAnimator(true);
		} else {
			tv_light_number.setAnimator(false);
		}
	}

	/**
	 * move comes from the joystick listener: 6, 7, 5 or 8 for the four 90-degree sectors starting
	 * at 45 degrees, and 0 on release. userId is read from preferences on each call.
	 */
	private void setDirectly(int move) {
		setMap.put("function", "controllDevice");
		setMap.put("deviceId", deviceId);
		setMap.put("userId", (String) SharedPreferencesUtils.getParam(CameraTentActivity.this, "userName", ""));
		setMap.put("move", move);
		LambdaUtils.getInstance().com_share_manager_camera_app(setMap, new AsyncTaskCallBack() {
			@Override
			public void onResult(String result) {
				LogUtil.d(result + "----" + move);
				// Only results with this prefix count as errors; the dialog is closed by a Handler
				// after 3000 ms.
				if (result.startsWith("LambdaUtilsError:")) {
					LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraTentActivity.this, "Data exception! Please refresh and try again");
					lambdaErrorDialog.showDialog();
					new Handler().postDelayed(new Runnable() {
						public void run() {
							lambdaErrorDialog.closeDialog();
						}
					}, 3000);
				}
			}
		});
	}

	/**
	 * Builds a fresh map on each call and reads isDirection after the click handler has already
	 * toggled it.
	 */
	private void setFlip() {
		HashMap<String, Object> flip = new HashMap<>();
		flip.put("function", "setVideoDirection");
		flip.put("deviceId", deviceId);
		flip.put("userId", (String) SharedPreferencesUtils.getParam(CameraTentActivity.this, "userName", ""));
		flip.put("direction", isDirection ? 0 : 2);
		LambdaUtils.getInstance().com_share_manager_camera_app(flip, new AsyncTaskCallBack() {
			@Override
			public void onResult(String result) {
				if (result.startsWith("LambdaUtilsError:")) {
					LambdaErrorDialog lambdaErrorDialog = new LambdaErrorDialog(CameraTentActivity.this, "Data exception! Please refresh and try again");
					lambdaErrorDialog.showDialog();
					new Handler().postDelayed(new Runnable() {
						public void run() {
							lambdaErrorDialog.closeDialog();
						}
					}, 3000);
				}
			}
		});
	}
}
