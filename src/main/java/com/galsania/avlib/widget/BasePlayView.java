/*
 * An abstract TextureView-based player widget that starts RTMP or P2P playback through the
 * MediaControl singleton, gives it this view's Surface and follows the playback through
 * EventCallBack messages. Each play method stops any running playback, takes a new random
 * playerId, records agreementType and videoType, shows loading, registers for events and attaches
 * the surface. The stop methods clear the state flags and either stop the RTMP player or close the
 * P2P stream handles. The surface callbacks rebuild the Surface and re-attach it while isCallPlay
 * is set. onEventMessage keeps only messages for this player and drives the loading and completion
 * state, which subclasses draw through showLoding and hindLoding, while onTouchEvent pans and
 * zooms the picture with a Matrix passed to setTransform.
 */
package com.galsania.avlib.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;

import com.galsania.avlib.basemedia.MediaControl;
import com.galsania.avlib.bean.AgreementType;
import com.galsania.avlib.bean.EventMessage;
import com.galsania.avlib.bean.PlayType;
import com.galsania.avlib.bean.StreamType;
import com.galsania.avlib.bean.TFRemoteFileCtrl;
import com.galsania.avlib.event.BaseEventCallback;
import com.galsania.avlib.event.EventCallBack;
import com.galsania.avlib.event.EventCode;
import com.galsania.avlib.listener.OnVideoViewListener;

import java.util.Random;

/**
 * 视频播放控件
 *
 */
public abstract class BasePlayView extends AutoFitTextureView
		implements TextureView.SurfaceTextureListener, BaseEventCallback.OnEventListener {

	/**
	 * Chosen at random for each playback, from 0 to 65534, and passed to every MediaControl call;
	 * RTMP event messages are matched against it.
	 */
	protected int playerId = 0;
	protected String deviceId = "";
	protected PlayType videoType; // 判断是直播还是回放
	protected Surface surface = null; // 播放surface
	/**
	 * Set by the play methods and cleared only by the stop methods; it gates surface attachment,
	 * event handling, touch zoom and every control call.
	 */
	protected boolean isCallPlay = false; // 是否已操作播放
	/**
	 * Becomes true only in setHideLoading, when a cancel-wait event arrives; loading, completion
	 * and stopping clear it, so pause and record-start wait for real frames.
	 */
	protected boolean isPlaying = false; // 是否真正播放
	/**
	 * When false, onSurfaceTextureSizeChanged skips one large size change, keeps the old Surface
	 * and sets this back to true.
	 */
	protected boolean isSetSurface = true; // 是否开启播放底层
	protected boolean isPause = false; // 播放暂停
	protected OnVideoViewListener listener;
	protected AgreementType agreementType;
	/**
	 * Handles returned by MediaControl; 0 means no stream is open, and setIsOpenAudio relies on
	 * that to decide whether to open or close audio.
	 */
	protected long linkHandler = 0; // 建立链接句柄
	protected long audioHandler = 0, videoHandler = 0;
	protected int channel; // 通道号
	protected StreamType streamType; // 码流类型
	/**
	 * Set only by setRotationPortraitScreenWH; onMeasure then uses the swapped width and height
	 * below instead of the measure specs.
	 */
	private boolean isPortrait; // 旋转90度
	private int width, height;
	/**
	 * Last surface size, used as the reference for the 50-pixel change threshold in
	 * onSurfaceTextureSizeChanged.
	 */
	private int defaultWidth = 0;
	private int defaultHeight = 0;
	private long firClick;  //上次按下的时间，用于双击判断

	//缩放属性
	private float oldDist;
	/**
	 * The transform currently on screen; savedMatrix is the snapshot taken when a gesture begins,
	 * so each move is computed from that snapshot instead of piling onto earlier moves.
	 */
	private final Matrix matrix = new Matrix();
	private final Matrix savedMatrix = new Matrix();
	/**
	 * Point where the drag began; mid is the centre between two fingers at the start of a pinch.
	 */
	private final PointF start = new PointF();
	private final PointF mid = new PointF();
	/**
	 * True while the picture is zoomed, whether by double tap or pinch; it enables panning and
	 * stops the click callback from firing on release.
	 */
	private boolean isMove;
	private enum modeType { NONE, DRAG, ZOOM }  //操作类型，无，拖动，缩放
	private String devicePwd = "123456";
	private modeType mode = modeType.NONE;
	/**
	 * View bounds mapped through the matrix on each ACTION_UP; the pinch limit on later moves
	 * reads this last mapped size.
	 */
	private RectF rectF = new RectF();
	private boolean zoomState; // 坐标系是否改变
	/**
	 * Once set through setBypassedP2PTimeout it is never cleared here, and it stops end and
	 * broken-channel events from marking playback complete.
	 */
	private boolean bypassedP2PTimeout; // p2p超时是否执行
	private boolean isZoom = true;  //默认可以缩放

	public BasePlayView(Context context) {
		super(context);
		init();
	}

	public BasePlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BasePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * The view is its own surface listener, so the lifecycle callbacks below manage the Surface
	 * that is handed to the player.
	 */
	private void init() {
		setSurfaceTextureListener(this);
	}

	/**
	 * A new id for each playback keeps RTMP events tagged with the previous id from matching the
	 * new player.
	 */
	private void changePlayerId() {
		playerId = new Random().nextInt(65535);
	}

	/**
	 * Nothing happens before the texture exists; onSurfaceTextureAvailable attaches the Surface
	 * later if playback has already been requested.
	 */
	private void setSurface() {
		if (surface != null) {
			// 设置播放界面
			MediaControl.getInstance().setSurface(playerId, agreementType, surface);
		}
	}

	/**
	 * 设置播放监听
	 *
	 * @param listener
	 *            监听接口
	 */
	public void setOnVideoPlayViewListener(OnVideoViewListener listener) {
		this.listener = listener;
	}

	/**
	 * 播放回放
	 *
	 * @param videoSource
	 *            视频源
	 */
	public void playVideoByRTMP(String videoSource) {
		// Starts a replay with time offset 0 and no extra parameter.
		playVideoByRTMP(videoSource, PlayType.REPLAY_TYPE, "");
	}

	/**
	 * 播放回放
	 *
	 * @param videoSource
	 *            视频源
	 */
	public void playVideoByRTMP(String videoSource, int timeOffset) {
		playVideoByRTMP(videoSource, PlayType.REPLAY_TYPE, timeOffset, "");
	}

	/**
	 * 通过RTMP播放视频
	 *
	 * @param videoSource
	 *            视频源
	 * @param videoType
	 *            视频类型
	 */
	public void playVideoByRTMP(String videoSource, PlayType videoType, String extraParam) {
		// The running player is stopped under its current id before changePlayerId replaces it,
		// because after that the old id would no longer be known.
		if (isCallPlay) {
			playVideoStop();
		}

		changePlayerId();  // 改变播放id
		agreementType = AgreementType.RTMP;
		this.videoType = videoType;
		isCallPlay = true; // 视频已操作播放
		// Shows loading and clears isPlaying before the player starts, so an early cancel-wait
		// event is not overwritten afterwards.
		setLoading();

		// 播放视频
		MediaControl.getInstance().playVideo(videoSource, playerId, videoType, 0, extraParam);
		// Registers after the play call; playVideoStop removed the listener, so it is added again
		// for the new playback.
		EventCallBack.getInstance().addCallbackListener(this); // 添加监听
		setSurface();
		setKeepScreenOn(true);
	}

	/**
	 * 通过RTMP播放视频
	 *
	 * @param videoSource
	 *            视频源
	 * @param videoType
	 *            视频类型
	 */
	public void playVideoByRTMP(String videoSource, PlayType videoType, int timeOffset, String extraParam) {
		// Same sequence as the three-argument form, except that timeOffset is passed through to
		// playVideo.
		if (isCallPlay) {
			playVideoStop();
		}

		changePlayerId();  // 改变播放id
		agreementType = AgreementType.RTMP;
		this.videoType = videoType;
		isCallPlay = true; // 视频已操作播放
		setLoading();
		// 播放视频
		MediaControl.getInstance().playVideo(videoSource, playerId, videoType, timeOffset, extraParam);
		EventCallBack.getInstance().addCallbackListener(this); // 添加监听
		setSurface();
		setKeepScreenOn(true);
	}

	/**
	 * 通过P2P播放视频
	 *
	 * @param deviceId
	 *            设备ID
	 * @param linkHandler
	 *            P2P链接句柄
	 * @param channel
	 *            设备通道
	 * @param streamType
	 *            码流类型
	 */
	public void playVideoByP2P(String deviceId, String devicePwd, long linkHandler, int channel, StreamType streamType) {
		// 首先停止播放
		playVideoStop();
		// 改变播放ID
		changePlayerId();
		// playVideoStop is called unconditionally; when nothing is playing it still resets the
		// device link type for non-RTMP types. P2P events are matched by deviceId rather than
		// playerId.
		agreementType = AgreementType.P2P;
		videoType = PlayType.LIVE_TYPE;
		this.deviceId = deviceId;
		this.devicePwd = devicePwd;
		setLoading();
		// 视频已操作播放
		isCallPlay = true;
		// 添加监听
		EventCallBack.getInstance().addCallbackListener(this);

		this.linkHandler = linkHandler;
		this.channel = channel;
		this.streamType = streamType;

		// The video stream is always requested, while audio is requested only when the stream type
		// has one; both handles are kept so stop and setIsOpenAudio can close them.
		videoHandler = MediaControl.getInstance().p2pRequestDeviceStream(deviceId, devicePwd, playerId, linkHandler,
				channel, streamType.getVideoStream());

		if (!streamType.isNoAudio()) {
			audioHandler = MediaControl.getInstance().p2pRequestDeviceStream(deviceId, devicePwd, playerId, linkHandler,
					channel, streamType.getAudioStream());
		}

		setSurface();
		setKeepScreenOn(true);
	}

	/**
	 * 公共播放
	 *
	 * @param deviceId
	 *            设备ID
	 * @param linkHandler
	 *            P2P链接句柄
	 * @param channel
	 *            设备通道
	 * @param streamType
	 *            码流类型
	 */
	public void togglePlayVideoByP2P(String deviceId, String devicePwd, long linkHandler, int channel,
			StreamType streamType) {
		//停止当前播放
		toggleRTMPStop();

		// Switches streams without playVideoStop: the event listener, playerId, loading view and
		// keep-screen-on all carry over from the previous playback.
		agreementType = AgreementType.P2P;
		videoType = PlayType.LIVE_TYPE;
		this.deviceId = deviceId;
		this.devicePwd = devicePwd;
		isCallPlay = true;

		this.linkHandler = linkHandler;
		this.channel = channel;
		this.streamType = streamType;

		videoHandler = MediaControl.getInstance().p2pRequestDeviceStream(deviceId, devicePwd, playerId, linkHandler,
				channel, streamType.getVideoStream());

		if (!streamType.isNoAudio()) {
			audioHandler = MediaControl.getInstance().p2pRequestDeviceStream(deviceId, devicePwd, playerId, linkHandler,
					channel, streamType.getAudioStream());
		}

		setSurface();
		setKeepScreenOn(true);
	}

	/*** P2P对讲 **/
	public void dialVoiceByP2P(String deviceId, String devicePwd, long linkHandler, int channel,
			String wifiDeviceId) {
		playVideoStop();
		changePlayerId();
		agreementType = AgreementType.P2P;
		videoType = PlayType.LIVE_TYPE;
		this.deviceId = deviceId;
		this.devicePwd = devicePwd;
		setLoading();
		isCallPlay = true;
		EventCallBack.getInstance().addCallbackListener(this);
		this.linkHandler = linkHandler;
		this.channel = channel;
		// Talk opens only an audio handle through padCallAudio; videoHandler stays 0 from the stop
		// above, and streamType keeps whatever value it had before.
		audioHandler = MediaControl.getInstance().padCallAudio(deviceId, devicePwd, playerId, linkHandler, channel,
				wifiDeviceId);
		setSurface();
		setKeepScreenOn(true);
	}

	/**
	 * TF卡播放
	 *
	 * @param deviceId
	 *            设备ID
	 * @param linkHandler
	 *            P2P链接句柄
	 * @param channel
	 *            设备通道
	 * @param fileName
	 *            文件名
	 */
	public void playTFVideoByP2P(String deviceId, String devicePwd, long linkHandler, int channel, String fileName,
								 boolean isReplay) {
		// Selects the file and sends the play control under the current playerId, then
		// playVideoByP2P stops, assigns a new id and requests the replay stream chosen by
		// isReplay.
		MediaControl.getInstance().p2pChooseTFRemoteFile(deviceId, fileName, channel);
		playTFVideoCtr(deviceId, channel, TFRemoteFileCtrl.play());
		playVideoByP2P(deviceId, devicePwd, linkHandler, channel, StreamType.getReplayStream(isReplay));
	}

	/**
	 * 设置是否开启声音
	 *
	 * @param isOpen
	 *            是否开启
	 */
	public void setIsOpenAudio(boolean isOpen) {
		// A stream is opened only if no audio handle is open and a stream type is known, so
		// calling with true twice opens one stream; calling with false resets the handle to 0.
		if (!isOpen && audioHandler != 0) {
			// 停止监听声音
			MediaControl.getInstance().p2pCloseDeviceStream(audioHandler);
			audioHandler = 0;
		} else if (isOpen && audioHandler == 0 && streamType != null) {
			audioHandler = MediaControl.getInstance().p2pRequestDeviceStream(deviceId, devicePwd, playerId, linkHandler,
					channel, streamType.getAudioStream());
		}
	}

	/**
	 * 设置是否开启声音
	 *
	 * @param isOpen
	 *            是否开启
	 */
	@Deprecated
	public void setIsOpenAudio(boolean isOpen, String password) {
		// Same as the one-argument form, but it uses the given password instead of the stored
		// devicePwd when reopening audio.
		if (!isOpen && audioHandler != 0) {
			// 停止监听声音
			MediaControl.getInstance().p2pCloseDeviceStream(audioHandler);
			audioHandler = 0;
		} else if (isOpen && audioHandler == 0 && streamType != null) {
			audioHandler = MediaControl.getInstance().p2pRequestDeviceStream(deviceId, password, playerId, linkHandler,
					channel, streamType.getAudioStream());
		}
	}

	/**
	 * 设置是否静音
	 *
	 * @param isMute
	 *            是否需要静音
	 */
	public void setMute(boolean isMute) {
		MediaControl.getInstance().setMuteCtrl(isMute, agreementType);
	}

	/**
	 * 播放TF回放控制
	 *
	 * @param deviceId
	 *            设备ID
	 * @param channel
	 *            设备通道
	 * @param ctrl
	 *            控制方式
	 * @return 返回值
	 */
	public long playTFVideoCtr(String deviceId, int channel, TFRemoteFileCtrl ctrl) {
		// Returns MediaControl's result unchanged; the pause and continue methods treat 0 as
		// success.
		return MediaControl.getInstance().p2pCtrlTFRemoteFile(deviceId, playerId, ctrl, channel);
	}

	/**
	 * 播放暂停
	 *
	 * @return 是否暂停成功
	 */
	public boolean playVideoPause() {
		return playVideoPause(0);
	}

	/**
	 * 播放暂停
	 *
	 * @return 是否暂停成功
	 */
	public boolean playVideoPause(int channel) {
		// Only a playback that is started, receiving frames and not already paused can be paused;
		// RTMP uses the player pause, and everything else sends a TF remote-file pause on the
		// channel.
		if (isCallPlay && isPlaying && !isPause) {
			if (agreementType == AgreementType.RTMP) {
				isPause = MediaControl.getInstance().playVideoPause(playerId) == 0;
			} else {
				isPause = playTFVideoCtr(deviceId, channel, TFRemoteFileCtrl.pause()) == 0;
			}

			return isPause;
		}
		return false;
	}

	/**
	 * 播放继续
	 *
	 * @return 是否继续成功
	 */
	public boolean playVideoContinue() {
		return playVideoContinue(0);
	}

	/**
	 * 播放继续
	 *
	 * @return 是否继续成功
	 */
	public boolean playVideoContinue(int channel) {
		// isPause stays true when the resume call returns non-zero, so the return value is true
		// only when playback actually resumed.
		if (isCallPlay && isPause) {
			if (agreementType == AgreementType.RTMP) {
				isPause = MediaControl.getInstance().playVideoContinue(playerId) != 0;
			} else {
				isPause = playTFVideoCtr(deviceId, channel, TFRemoteFileCtrl.resume()) != 0;
			}

			return !isPause;
		}
		return false;
	}

	/**
	 * 播放录制视频
	 *
	 * @param isOn
	 *            是否录制视频
	 */
	public void playRecordVideoOnOff(boolean isOn,String path) {
		playRecordVideoOnOff(isOn,false,path);
	}

	/**
	 * 播放录制视频
	 *
	 * @param isOn
	 *            是否录制视频
	 * @param isCallAppFile
	 *            是否先设置I帧
	 */
	public void playRecordVideoOnOff(boolean isOn, boolean isCallAppFile,String path) {
		// Starting a recording needs a started playback that is receiving frames, while stopping
		// needs only a started playback; RTMP and P2P use different MediaControl calls.
		if (agreementType == AgreementType.RTMP) {
			if (isOn && isCallPlay && isPlaying) {
				MediaControl.getInstance().playRecordVideoOnOff(playerId, 1,path);
			} else if (!isOn && isCallPlay) {
				MediaControl.getInstance().playRecordVideoOnOff(playerId, 0,path);
			}
		} else {
			if (isOn && isCallPlay && isPlaying) {
				// When isCallAppFile is set, p2pSetIFrame is called before the recording starts.
				if (isCallAppFile) {
					MediaControl.getInstance().p2pSetIFrame(deviceId, devicePwd);
				}
				MediaControl.getInstance().p2pLiveRecordCtr(1,path, playerId, true);
			} else if (!isOn && isCallPlay) {
				MediaControl.getInstance().p2pLiveRecordCtr(3,path, playerId, true);
			}
		}
	}

	/**
	 * 抓拍图片
	 *
	 * @param path
	 *            保存路径
	 */
	public void playVideoScreenshot(String path) {
		// Does nothing if playback was never started or agreementType is still null.
		if (agreementType == AgreementType.RTMP && isCallPlay) {
			MediaControl.getInstance().playScreenshot(path, playerId);
		} else if (agreementType == AgreementType.P2P && isCallPlay) {
			MediaControl.getInstance().p2pPlayCapture(playerId, path);
		}
	}

	/**
	 * 滑动进度条播放
	 *
	 * @param position
	 *            时间
	 */
	public void changePlayPosition(int position) {
		changePlayPosition(position, 0);
	}

	/**
	 * 滑动进度条播放
	 *
	 * @param position
	 *            时间
	 */
	public void changePlayPosition(int position, int channel) {
		// For RTMP, seeking is honoured only for replays; for P2P the position is sent as a TF
		// progress control whatever videoType is.
		if (agreementType == AgreementType.RTMP && isCallPlay && videoType == PlayType.REPLAY_TYPE) {
			MediaControl.getInstance().changePlayPosition(position, playerId);
		} else if (agreementType == AgreementType.P2P && isCallPlay) {
			MediaControl.getInstance().p2pCtrlTFRemoteFile(deviceId, playerId,
					TFRemoteFileCtrl.changeProgress(position), channel);
		}
	}

	// ---------------------退出播放区------------------------//

	/**
	 * 停止当前播放，不移除监听
	 */
	private void toggleRTMPStop() {
		// 状态退出各种置空
		isPlaying = false;
		// Unlike playVideoStop, this keeps the event listener, the loading view and
		// keep-screen-on. The link-type reset runs for any non-RTMP type, including null before
		// any play, even when nothing was started.
		isPause = false;

		// 设置当前播放P2P或者RTMP
		if (agreementType != AgreementType.RTMP) {
			MediaControl.getInstance().resetDeviceLinkType(deviceId);
		}

		if (!isCallPlay) {
			return;
		}

		// 操作状态置空
		isCallPlay = false;

		if (agreementType == AgreementType.RTMP) {
			MediaControl.getInstance().playVideoStop(playerId, videoType);
		} else {
			// 监听声音和视频销毁
			MediaControl.getInstance().p2pCloseDeviceStream(audioHandler);
			MediaControl.getInstance().p2pCloseDeviceStream(videoHandler);
			// Handles go back to 0 so setIsOpenAudio treats audio as closed and can reopen it.
			audioHandler = 0;
			videoHandler = 0;
		}

	}

	/**
	 * 停止播放
	 */
	public void playVideoStop() {
		// Screen-on is released and the flags are cleared even when nothing was started; the early
		// return below skips only the player teardown.
		setKeepScreenOn(false);

		// 状态退出各种置空
		isPlaying = false;
		isPause = false;

		// 设置当前播放P2P或者RTMP
		if (agreementType != AgreementType.RTMP) {
			MediaControl.getInstance().resetDeviceLinkType(deviceId);
		}

		if (!isCallPlay) {
			return;
		}

		// 操作状态置空
		isCallPlay = false;

		if (agreementType == AgreementType.RTMP) {
			MediaControl.getInstance().playVideoStop(playerId, videoType);
		} else {
			// 监听声音和视频销毁
			MediaControl.getInstance().p2pCloseDeviceStream(audioHandler);
			MediaControl.getInstance().p2pCloseDeviceStream(videoHandler);
			audioHandler = 0;
			videoHandler = 0;
		}

		// Unregistering happens only when a playback was active, so events from the stopped player
		// no longer reach this view.
		EventCallBack.getInstance().removeListener(this);
		hindLoding();
	}

	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
		// The size is stored as the reference for later change checks; an earlier Surface is
		// released before the new texture is wrapped.
		defaultWidth = width;
		defaultHeight = height;
		if (this.surface != null) {
			this.surface.release();
		}
		this.surface = new Surface(surface);
		// Before any play call the Surface is only stored, and the play method attaches it.
		if (isCallPlay) {
			setSurface();
		}
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
		// Returning true lets the view release the SurfaceTexture. The Surface field is released
		// here and rebuilt by the next available callback.
		if (this.surface != null) {
			this.surface.release();
			this.surface = null;
		}
		return true;
	}

	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
		// Both dimensions must change by more than 50 pixels. Going from 1080x608 to 1920x1080
		// rebuilds the Surface, while going from 1080x608 to 1080x700 is ignored and the reference
		// size stays as it is.
		if (Math.abs(defaultWidth - width) > 50 && Math.abs(defaultHeight - height) > 50) {
			if (!isSetSurface) {
				isSetSurface = true;
				return;
			}
			Surface oldSurface = this.surface;
			// The new Surface is handed to the player before the old one is released, so the
			// player is switched to the new Surface before the old one is freed.
			this.surface = new Surface(surface);
			if (isCallPlay) {
				setSurface();
			}
			if (oldSurface != null) {
				oldSurface.release();
			}
			defaultWidth = width;
			defaultHeight = height;
		}
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture surface) {

	}

	/**
	 * Stores the size swapped for onMeasure and rotates 90 degrees about a point on the diagonal;
	 * with 1920x1080 this gives width 1080, height 1920 and a pivot of (960, 960).
	 */
	public void setRotationPortraitScreenWH(int width, int height) {
		isPortrait = true;
		this.width = height;
		this.height = width;
		invalidate();
		setPivotX(this.height / 2);
		setPivotY(this.height / 2);
		setRotation(90);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (isPortrait) {
			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	public void onEventMessage(EventMessage message) {
		// Messages count only while playback is started; RTMP messages must carry this playerId,
		// where an unparseable id becomes -1 and never matches, and P2P messages must carry this
		// deviceId.
		if (isCallPlay) {
			if (agreementType == AgreementType.RTMP
					? getStringToInt(message.getPlayId()) == playerId
					: deviceId.equals(message.getDeviceId())) {
				switch (message.getMessageCode()) {
				// 加载中
				case EventCode.E_EVENT_CODE_WAIT_DATA:
				case EventCode.E_EVENT_CODE_MSG_P2P_WAIT_DATA:
					setLoading();
					break;
				// 加载完成
				case EventCode.E_EVENT_CODE_CANCEL_WAIT_DATA:
				case EventCode.E_EVENT_CODE_MSG_P2P_CANCEL_WAIT_DATA:
					setHideLoading();
					break;
				// 播放结束
				case EventCode.E_EVENT_CODE_PLAY_COMPLETE:
				case EventCode.E_EVENT_CODE_MSG_REMOTE_FILE_CTRL_PLAY_EOF:
				case EventCode.E_EVENT_CODE_MSG_P2P_DATA_CHANNEL_BROKEN:
					// When the bypass is set, the completion state is left alone, but the listener
					// below still receives the message.
					if (!bypassedP2PTimeout) {
						setPlayComplete();
					}
					break;
				}

				// The listener gets every matched message, including codes the switch does not
				// handle.
				if (listener != null) {
					listener.onVideoMessage(message);
				}
			}
		}
	}

	/**
	 * 设置是否跳过P2P链接超时回放完成
	 */
	public void setBypassedP2PTimeout() {
		bypassedP2PTimeout = true;
	}

	/**
	 * 各种loading
	 */
	abstract void showLoding();
	abstract void hindLoding();


	/**
	 * 视频正在加载
	 */
	private void setLoading() {
		// 非播放准备
		isPlaying = false;
		// isPlaying goes false here, so pause and record-start are refused until the next
		// cancel-wait event.
		if (listener != null) {
			listener.onLoading();
		}

		showLoding();
	}

	/**
	 * 视频加载完成
	 */
	private void setHideLoading() {
		isPlaying = true;
		if (listener != null) {
			listener.onHideLoading();
		}

		// For P2P the device link type is updated once frames arrive; the stop methods reset it.
		if (agreementType == AgreementType.P2P) {
			MediaControl.getInstance().updataDeviceLinkType(deviceId);
		}
		hindLoding();
	}

	/**
	 * 视频播放结束
	 */
	private void setPlayComplete() {
		// isCallPlay stays set, so playVideoStop is still needed to release the player and the
		// listener.
		isPlaying = false;
		if (listener != null) {
			listener.onPlayComplete();
		}
	}

	public void setSetSurface(boolean isSetSurface) {
		this.isSetSurface = isSetSurface;
	}

	/**
	 * Distance between the first two pointers; it is called only from the pointer-down and zoom
	 * paths, where at least two pointers exist.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	private void midPoint(PointF point, MotionEvent event) {
		point.set((event.getX(0) + event.getX(1)) / 2,
				(event.getY(0) + event.getY(1)) / 2);
	}

	/**
	 * 设置是否需要放大
	 */
	public void setZoom(boolean isZoom) {
		this.isZoom = isZoom;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The external callback sees every event first, even when zoom is disabled or nothing is
		// playing.
		if(onVideoPlayViewClick != null){
			//调用接口对外开放
			onVideoPlayViewClick.onCustomTouchEvent(event);
		}

		// With zoom disabled or no playback the event is not consumed; if zoom is enabled, any
		// leftover transform is cleared first.
		if (!isZoom || !isCallPlay) {
			if(isZoom){
				matrix.reset();
				matrix.mapRect(rectF);
				isMove = false;
				setTransform(matrix);
				postInvalidate();
			}
			return false;
		}

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				long fifClick = System.currentTimeMillis();
				// Two downs within 200 ms toggle between identity and a 2x zoom about the touch
				// point; firClick is not updated here, so a further down within 200 ms of the
				// first tap toggles again.
				if (fifClick - firClick < 200) {
					if (isMove) {
						matrix.reset();
						matrix.mapRect(rectF);
						isMove = false;
						zoomState = false;
					} else {
						//	放大防止越来越小
						matrix.postScale(2f, 2f, event.getX(), event.getY());
						isMove = true;
						zoomState = true;
					}
					setTransform(matrix);
					postInvalidate();
					return false;
				}

				firClick = System.currentTimeMillis();
				// A single down starts a drag from a snapshot of the current matrix.
				savedMatrix.set(matrix);
				start.set(event.getX(), event.getY());
				mode = modeType.DRAG;
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				// A second finger records the starting distance and midpoint, which later moves
				// scale against.
				oldDist = spacing(event);
				savedMatrix.set(matrix);
				midPoint(mid, event);
				mode = modeType.ZOOM;
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == modeType.DRAG) {
					// Panning works only while zoomed; the offset from the start point is applied
					// to the snapshot each time.
					if (isMove) {
						matrix.set(savedMatrix);
						// 平移
						matrix.postTranslate(event.getX() - start.x,
								event.getY() - start.y);
					}
				} else if (mode == modeType.ZOOM) {
					zoomState = true;
					float newDist = spacing(event);
					// Pinches narrower than 10 pixels are ignored. Otherwise the scale is the new
					// distance over the old one, for example 300/200 = 1.5, applied to the
					// snapshot about the midpoint.
					if (newDist > 10f) {
						matrix.set(savedMatrix);
						//防止显示的缩放过大，这里进行设定缩放比例
						float scale = (newDist / oldDist);
						isMove = true;
						// rectF comes from the last ACTION_UP; once it is wider than three view
						// widths and taller than the view, only shrinking is allowed.
						if (rectF.width() > getWidth() * 3 && rectF.height() > getHeight()) {
							if (scale < 1) {
								matrix.postScale(scale, scale, mid.x, mid.y);
							}
						} else {
							matrix.postScale(scale, scale, mid.x, mid.y);
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				//通过判断缩小的大小判断显示图片是否在屏幕内
				rectF.set(0, 0, getWidth(), getHeight());
				matrix.mapRect(rectF);
				//缩小小于原图的
				if (rectF.width() <= getWidth() || rectF.height() <= getHeight()) {
					if (!isMove&&onVideoPlayViewClick != null) {
						onVideoPlayViewClick.onViewClick();
					}
					matrix.reset();
					matrix.mapRect(rectF);
					isMove = false;
					zoomState = false;
				} else {
					// 控制图片偏移
					if (rectF.left > 0)
						matrix.postTranslate(-rectF.left, 0);
					if (rectF.top > 0)
						matrix.postTranslate(0, -rectF.top);
					if (rectF.right < getWidth())
						matrix.postTranslate(getWidth() - rectF.right, 0);
					if (rectF.bottom < getHeight())
						matrix.postTranslate(0, getHeight() - rectF.bottom);
					zoomState = true;
				}
				mode = modeType.NONE;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// Lifting one of two fingers ends the gesture, and the remaining finger does not
				// pan until a new down.
				mode = modeType.NONE;
				break;
		}
		// 矩阵变化
		setTransform(matrix);
		postInvalidate();
		return true;
	}

	/**
	 * 重置缩放
	 */
	public void resetZoom() {
		// Restores the identity transform and turns panning off without waiting for a touch.
		matrix.reset();
		matrix.mapRect(rectF);
		isMove = false;
		setTransform(matrix);
		postInvalidate();
	}

	public boolean getZoomState() {
		return zoomState;
	}

	public void setOnVideoPlayViewClick(OnVideoPlayViewClick videoPlayViewClick) {
		onVideoPlayViewClick = videoPlayViewClick;
	}

	private OnVideoPlayViewClick onVideoPlayViewClick;
	/**
	 * 点击回调
	 */
	public interface OnVideoPlayViewClick{
		void onViewClick();
		void onCustomTouchEvent(MotionEvent event);
	}

	/** setter&getter **/

	public boolean isCallPlay() {
		return isCallPlay;
	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public boolean isPause() {
		return isPause;
	}

	public AgreementType getAgreementType() {
		return agreementType;
	}

	public PlayType getVideoType() {
		return videoType;
	}

	public int getPlayerId() {
		return playerId;
	}

	/**
	 * Returns -1 for null or non-numeric text; since playerId is never negative, such messages
	 * never match in onEventMessage.
	 */
	public int getStringToInt(String str){
		try {
			return Integer.parseInt(str);
		} catch (Exception e) {
			return -1;
		}
	}
}
