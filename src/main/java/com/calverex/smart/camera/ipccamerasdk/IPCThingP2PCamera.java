/*
 * Wraps one camera handle (thingCamera) behind the ICameraP2P interface. createDevice builds the
 * handle once from a ConfigCameraBean, and connect then opens a session whose id is kept in
 * sessionId. The preview, playback, talk, album, download, recording and snapshot methods forward
 * to that handle and turn its integer returns and later ThingBaseCallback responses into
 * OperationDelegateCallBack success or failure calls. Events from the handle come back through the
 * ThingCameraListener methods and go to the single mOnP2PCameraListener, the listener list and the
 * weakly held view listeners. Session loss, disconnect and stream starts reset shared state such
 * as sessionId, the talk and record flags and the frame marker curr. The package-level helpers at
 * the end filter encrypted playback data against cloud secrets and pass matching keys to the
 * handle.
 */
package com.calverex.smart.camera.ipccamerasdk;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.bean.CameraLinkLogBean;
import com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig;
import com.calverex.smart.android.common.utils.Base64;
import com.calverex.smart.android.common.utils.SHA256Util;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.audioengine.ThingAudioEngineManager;
import com.calverex.smart.camera.ThingCamera;
import com.calverex.smart.camera.ThingCameraEngine;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.api.ThingCameraInterface;
import com.calverex.smart.camera.api.ThingCameraListener;
import com.calverex.smart.camera.base.log.ThingCameraL;
import com.calverex.smart.camera.bean.ThingCameraAudioFrame;
import com.calverex.smart.camera.bean.ThingCameraVideoFrame;
import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.callback.ThingFileDownloadCallback;
import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.callback.ThingProgressiveCallback;
import com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ISpeakerEchoProcessor;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.ipccamerasdk.bean.AudioParams;
import com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.calverex.smart.camera.ipccamerasdk.bean.PlayBackDownloadParam;
import com.calverex.smart.camera.ipccamerasdk.cloud.CloudBusiness;
import com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy;
import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.calverex.smart.camera.middleware.AudioModeController;
import com.calverex.smart.camera.middleware.CameraEntry;
import com.calverex.smart.camera.middleware.CameraEventListener;
import com.calverex.smart.camera.middleware.CameraRegistry;
import com.calverex.smart.camera.middleware.DebugLog;
import com.calverex.smart.camera.middleware.ErrorLog;
import com.calverex.smart.camera.middleware.InfoLog;
import com.calverex.smart.camera.middleware.IpcSdkInitializer;
import com.calverex.smart.camera.middleware.LogTextBuilder;
import com.calverex.smart.camera.middleware.NetworkTypeHelper;
import com.calverex.smart.camera.middleware.RotatedSnapshot;
import com.calverex.smart.camera.middleware.WarnLog;
import com.calverex.smart.camera.middleware.WeakFileDownloadCallback;
import com.calverex.smart.camera.middleware.WeakFinishableCallback;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;
import com.calverex.smart.camera.middleware.weakref.WeakThingBaseCallback;
import com.calverex.smart.camera.utils.MediaScannerUtils;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.MD5Utils;
import com.calverex.smart.camera.utils.chaos.thread.CameraExecutor;
import com.calverex.smart.camera.utils.chaos.thread.UPThreadPoolManager;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * p2p camera client
 */
public class IPCThingP2PCamera implements ICameraP2P<Object>, ThingCameraListener, WeakRefHolder {

    private static final String TAG = "IPCThingP2PCamera";

    /**
     * Put in place of an empty clientTraceId inside connect, so the connect call always receives a
     * non-empty trace id even when the bean supplied none.
     */
    protected static final String INVALID_ID = "invalid";

    /**
     * Preference key read only in debug builds at the start of connect; its boolean value is
     * handed to ThingCameraEngine.setSoftDecodeStatus before the connection is attempted.
     */
    public static final String SHARE_PERFRENCE_IPC_HEVC_SOFT_DECODE = "ipc_hevc_soft_decode";

    // device p2p type
    protected int mP2PType = -1;
    // connect session id, -1 when disconnected
    protected int sessionId = -1;
    /**
     * Request id of the current video talk. startVideoTalk sets it from the immediate return and
     * then from the callback's code, resumeVideoTalk-style sending uses such ids, and
     * stopVideoTalk, disconnect and session loss put it back to -1.
     */
    protected int videoTalkRequestId = -1;
    // device id
    protected String mDevID;
    // device p2p id
    protected String mDid;
    // device day key
    protected String mDayKey = "";
    // device month key
    private String mMonthKey = "";
    // device init string
    protected String mInitString = "";
    // device connect token
    protected String token = "";
    // device product id
    protected String mPid = "";

    /**
     * Receives the bean's config JSON inside the emptiness test in connect; a non-empty value is
     * passed to setCameraConfig before the connect call.
     */
    protected String cameraConfig = "";

    /**
     * Sample rate for talk capture. It starts at 8000 and is replaced by the device value once
     * getAudioParams parses the reply; audioOpenCapture passes it to startAudioRecord.
     */
    private int mSampleRateInHZ = 8000;

    /**
     * Channel count taken from the same device reply as the sample rate.
     */
    private int mChannels = 1;

    /**
     * True once the device audio parameters have been parsed, false again when the request fails.
     * While false, startAudioTalk fails with -1363 and onAudioFrameRecved drops frames, each of
     * them sending a fresh parameter request.
     */
    private boolean initAudioParams;

    private boolean isInit;

    /**
     * When true and no echo processor is registered, captured talk audio goes to the listeners
     * instead of being sent to the device; onAudioRecordReceived makes that choice.
     */
    private boolean isEchoData = false;

    // device is connecting
    protected boolean isConnecting;

    // device is start connect
    protected boolean isStartConnect;

    // device is start play
    private boolean isStartPreview;

    // device is start audio talk
    protected boolean mIsTalking;

    // device is start audio play
    private boolean mIsAudioPlaying;

    // device is lan or p2p
    protected boolean isLan;

    /**
     * Set by a successful startRecordLocalMp4 and cleared by stopRecordLocalMp4, disconnect and
     * session status changes; isRecording reports it.
     */
    protected boolean mIsRecording;

    /**
     * Handle created in the first createDevice call and reused afterwards. Nearly every operation
     * checks it through isCameraCreated before use and reports -1360 when it is missing.
     */
    protected ThingCameraInterface thingCamera;

    /**
     * Optional processor that, while talking, takes captured audio ahead of both the echo
     * listeners and sending to the device.
     */
    private ISpeakerEchoProcessor mAudioProcessor;
    /**
     * Listener told about fragment changes during playback with JSON such as {"videoType":1}; set
     * by registerSlicePlayStartListener and cleared by unRegisterSlicePlayStartListener.
     */
    private OperationDelegateCallBack mSlicePlayStartCallBack;
    /**
     * Created lazily by getExecutor; onSessionStatusChanged submits its listener notifications to
     * it.
     */
    private Executor mSingleExecutor;

    /**
     * View listeners added by generateCameraView. They are held through WeakReference so a
     * discarded view can be collected; entries whose referent is gone are skipped during delivery
     * but stay in the list.
     */
    private final CopyOnWriteArrayList<WeakReference<IRegistorIOTCListener>> monitorRegistorIOTCListenerWeakList = new CopyOnWriteArrayList<>();
    /**
     * Listeners from registerP2PCameraListener. They receive video, audio, echo, session,
     * local-frame and event callbacks. The copy-on-write list lets listeners be added or removed
     * while a delivery loop iterates.
     */
    private final CopyOnWriteArrayList<OnP2PCameraListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Configuration from the latest createDevice call, null included; connect reads credentials,
     * P2P type, LAN flag, token, skills and options from it.
     */
    protected ConfigCameraBean mBean;

    /**
     * Version selectors for queryRecordTimeSliceByDayByVersion: 3 sends the V3 query with an
     * encryption flag, any other value sends the V2 query.
     */
    private static final int QUERY_RECORD_TIME_SLICE_VERSION_1 = 0x01;
    private static final int QUERY_RECORD_TIME_SLICE_VERSION_2 = 0x02;
    private static final int QUERY_RECORD_TIME_SLICE_VERSION_3 = 0x03;

    /**
     * Created anew by each connect that passes the bean check, or lazily by getCloudSecretsByUUID;
     * disconnect calls onDestroy on it but keeps the reference.
     */
    CloudBusiness mCloudBusiness;

    /**
     * Trace id carried by every link log from sendCameraLinkLog and by the connect call;
     * createDevice and connect both reload it from the bean.
     */
    protected String clientTraceId;

    /**
     * Local id from the bean, passed to the P2P init in initNativeOnce.
     */
    protected String localId;

    /**
     * Skill string from the bean, sent only with type-4 connects.
     */
    protected String skills;

    /**
     * Local key from the bean, joined to the password before hashing in connect.
     */
    protected String mLocalkey;

    // device password
    protected String mPwd;

    /**
     * Paths of the current local recording. A successful startRecordLocalMp4 sets both, and
     * stopRecordLocalMp4 reports videoPath to its callback and then clears both.
     */
    private String thumbPath;
    private String videoPath;

    /**
     * Single primary listener. It is volatile so that a change made on one thread is visible to
     * callbacks reading it on another.
     */
    private volatile OnP2PCameraListener mOnP2PCameraListener;

    /**
     * Extra connect options, serialized to JSON for type-4 connects. createDevice adds isFirst and
     * low_power_trace_id into this same map, so the caller's map is changed in place and must be
     * set before createDevice for those keys to be sent.
     */
    private Map<String, Object> mConnectExtConfig = null;

    // timestamp of the last delivered frame, 0 before the first frame
    private long curr = 0;

    /**
     * Records that the first local capture frame has been flagged. startVideoCapture,
     * stopVideoCapture, disconnect and session loss reset it, so the next capture reports a first
     * frame again.
     */
    private boolean isReceiveLocalFirstFrame = false;

    /**
     * Strong references to objects handed to addRef, kept until removeRef removes them.
     */
    private final List<Object> callbackBox = new CopyOnWriteArrayList<>();

    /**
     * One frame-info object reused for every incoming video frame. Listeners receive this same
     * instance, so values they keep from it change on the next frame.
     */
    private ThingVideoFrameInfo videoFrameInfo;

    /**
     * Last mute mode the device accepted, starting at MUTE. getMute returns it, and stopAudioTalk
     * uses it to pick the audio mode to restore.
     */
    protected int muteState;

    /**
     * Connect results that are reported as -3 unless the caller asked for refined codes. For
     * example, a connect result of -55 reaches the callback of connect() as -3, but the callback
     * of connect2 as -55.
     */
    protected static final ArrayList<Integer> TimeoutErrorCodes = new ArrayList<>(Arrays.asList(
            -33,
            -38,
            -39,
            -40,
            -50,
            -52,
            -53,
            -55,
            -56,
            -57,
            -58,
            -60,
            -61,
            -62,
            -63,
            -64,
            -65,
            -66,
            -67,
            -70
    ));

    public IPCThingP2PCamera() {
        // Each new instance runs the SDK initializer, reports the engine version through
        // StateServiceUtil, and starts in the muted state.
        L.i(TAG, "camera new instance, hash=" + this);
        IpcSdkInitializer.init();
        StateServiceUtil.sendIPCSDKVisionLog(getAPIVersion());
        muteState = ThingCameraConstants.MuteStatus.MUTE.value();
    }

    @Override
    public void addRef(Object ref) {
        // Adds the reference to callbackBox so the object stays reachable until removeRef drops
        // it.
        callbackBox.add(ref);
    }

    /**
     * stop audio capture
     */
    private void audioCloseCapature() {
        // Without a handle there is nothing to stop. stopAudioTalk calls this after every stop
        // attempt, whether the stop succeeded or not.
        if (!isCameraCreated("audioCloseCapature")) {
            return;
        }
        thingCamera.stopAudioRecord();
    }

    public void audioClose() {
    }

    /**
     * start audio capture
     */
    private void audioOpenCapture() {
        if (!isCameraCreated("audioOpenCapture")) {
            return;
        }

        // Capture uses the device sample rate and a fixed single channel. The system audio mode is
        // then switched: communication mode while talking, normal otherwise. startAudioTalk sets
        // mIsTalking before calling here, so its path selects communication mode.
        thingCamera.startAudioRecord(mSampleRateInHZ, 1);
        MiddlewareUtils.getContext();
        int setMod = AudioManager.MODE_NORMAL;
        if (mIsTalking) {
            setMod = AudioManager.MODE_IN_COMMUNICATION;
        }
        AudioModeController.setMode(setMod);
    }

    public void audioOpen() {
    }

    @Override
    public void cancelDownloadAlbumFile(OperationDelegateCallBack callBack) {
        if (!isCameraCreated("cancelDownloadAlbumFile", callBack)) {
            return;
        }
        // Pattern shared by the album and download requests below. The immediate return and the
        // later response are both checked: a non-zero return fails the callback at once with that
        // code, while the response maps a non-negative code to onSuccess and a negative one to
        // onFailure.
        final int ret = thingCamera.cancelDownloadAlbumFile(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String data, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " cancelDownloadAlbumFile suc", TAG);
                    if (callBack != null) {
                        callBack.onSuccess(sessionId, 0, data);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " cancelDownloadAlbumFile failed ", errCode, TAG);
                    if (callBack != null) {
                        callBack.onFailure(sessionId, 0, errCode);
                    }
                }
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " cancelDownloadAlbumFile ret:", ret, TAG);
        // 请求失败
        if (ret != 0 && callBack != null) {
            callBack.onFailure(sessionId, 0, ret);
        }
    }

    @Override
    public void connect(OperationDelegateCallBack operationDelegateCallBack) {
        // Default connect, which folds timeout-style codes into -3.
        this.connect(operationDelegateCallBack, false);
    }

    /**
     * start p2p connect.
     *
     * @param operationDelegateCallBack operation callback
     * @param refineErrorCode           keep the connect timeout error codes as returned, otherwise they are reported as -3
     */
    public void connect(OperationDelegateCallBack operationDelegateCallBack, boolean refineErrorCode) {
        // The start is recorded before any check, so attempts that fail early still appear in the
        // link log.
        sendCameraLinkLog("app_connect_start", 2, "");
        // createDevice must have run first. Without a bean or handle the attempt fails with -1360
        // and no state changes.
        if (mBean == null || thingCamera == null) {
            ThingCameraL.i(TAG, mDevID + " connect failed params is null");
            if (operationDelegateCallBack != null) {
                sendCameraLinkLog("app_connect_fail", 4, "-1360");
                operationDelegateCallBack.onFailure(sessionId, 0, -1360);
            }
            return;
        }
        // Each connect attempt replaces any earlier CloudBusiness with a fresh one.
        mCloudBusiness = new CloudBusiness();
        this.isStartConnect = true;
        String pwd = mBean.getPassword();
        this.mLocalkey = mBean.getLocalKey();
        this.mP2PType = mBean.getP2pType();
        this.isLan = mBean.isLan();
        this.mInitString = mBean.getInitString();
        this.clientTraceId = mBean.getClientTraceId();
        this.token = mBean.getToken();

        // The connect password is the bean password and the local key joined by two bars and
        // passed through MD5Utils.md5AsBase64. For example, password p and key k hash the text
        // p||k.
        this.mPwd = MD5Utils.md5AsBase64(pwd + "||" + mLocalkey);
        this.skills = mBean.getSkill();
        // Debug builds only: the soft-decode preference is pushed to the engine before connecting.
        if (MiddlewareUtils.isDebug()) {
            boolean isOpen = PreferencesUtil.getBoolean(SHARE_PERFRENCE_IPC_HEVC_SOFT_DECODE);
            ThingCameraEngine.getInstance().setSoftDecodeStatus(isOpen);
        }

        // The current network type is given to the engine on every connect attempt that got past
        // the bean check.
        ThingCameraEngine.getInstance().setNetWorkType(ThingCameraConstants.NetWorkType.intToEnum(NetworkTypeHelper.getNetworkType(MiddlewareUtils.getContext())));
        ThingCameraL.i(TAG, mDevID + " connect did " + this.mDid + " isLan " + this.isLan + " isConnecting " + isConnecting + " Thread:" + Thread.currentThread().getName());

        // A connect is skipped when no P2P id is known or another connect on this instance is in
        // progress. In that case the callback is not called at all and no log upload happens.
        boolean requireConnect = true;
        if (this.mDid == null || isConnecting) {
            requireConnect = false;
        }

        if (requireConnect) {
            // Blocks a second connect on this instance until the connect call below has returned.
            isConnecting = true;

            if (TextUtils.isEmpty(clientTraceId)) {
                clientTraceId = INVALID_ID;
            }
            // cameraConfig is assigned inside the test. A non-empty config is applied to the
            // handle before connecting, and its result is only logged, so a failure here does not
            // stop the connect.
            if (!TextUtils.isEmpty(cameraConfig = mBean.getConfigJson())) {
                int ret = thingCamera.setCameraConfig(cameraConfig);
                WarnLog.log("setCameraConfig ", ret, TAG);
            }
            // Split-video info from the bean is applied in the same way, with its result only
            // logged.
            if (!TextUtils.isEmpty(mBean.getSplitVideoInfo())) {
                int ret = thingCamera.setVideoSplitInfo(mBean.getSplitVideoInfo());
                WarnLog.log("setVideoSplitInfo ", ret, TAG);
            }

            // Type 2 connects with the hashed password and init string. Type 4 also sends token,
            // skills, the LAN flag, the optimize switch as 1 or 0, and the extra config as JSON.
            // For any other type no connect call is made, so sessionId keeps its previous value
            // and decides the outcome below.
            if (2 == mP2PType) {
                sessionId = thingCamera.connect("admin", mPwd, mInitString, clientTraceId);
            } else if (4 == mP2PType) {
                boolean isOptimize = MiddlewareUtils.isSDKConnectOptimize();

                // An unset extra config is sent as an empty JSON object.
                Map<String, Object> config = this.mConnectExtConfig == null ? new HashMap<>() : this.mConnectExtConfig;
                String extConfigJson = JSONObject.toJSONString(config);
                L.i(TAG, "connect extConfigJson " + extConfigJson);
                sessionId = thingCamera.connect("admin", this.mPwd, this.token,
                        this.skills, clientTraceId, isLan, isOptimize ? 1 : 0,
                        extConfigJson);
                L.i(TAG, mDevID + " connect isLan: " + isLan + " oPreConnect:" + isOptimize);
            }
            isConnecting = false;
            // A non-negative return is the session id. A negative return is the error code, and
            // onFailure receives it as both the session argument and the code argument.
            boolean success = sessionId >= 0;
            if (success) {
                // 连接成功后 获取音频参数
                getAudioParams();
                DebugLog.log(new StringBuilder().append(mDevID).append("connect success ... "), sessionId, TAG);
                if (operationDelegateCallBack != null) {
                    sendCameraLinkLog("app_connect_success", 2, "");
                    operationDelegateCallBack.onSuccess(sessionId, 0, "connect success");
                }

            } else {
                ThingCameraL.i(TAG, mDevID + "connect failure, sessionId: " + sessionId
                        + " refineErrorCode =" + refineErrorCode);
                sendCameraLinkLog("app_connect_fail", 4, "" + sessionId);
                // Unless refined codes were requested, timeout-style codes become -3. sessionId
                // itself is overwritten, so it stays negative and isConnecting() still reads
                // false.
                if (!refineErrorCode) {
                    if (TimeoutErrorCodes.contains(sessionId)) {
                        sessionId = -3;
                    }
                }
                if (operationDelegateCallBack != null) {
                    operationDelegateCallBack.onFailure(sessionId, 0, sessionId);
                }
            }
            // The final session id or error code is uploaded for every attempt that reached the
            // connect call.
            StateServiceUtil.uploadCameraLog(sessionId, "connect");
        }
    }

    @Deprecated
    @Override
    public void connect(OperationDelegateCallBack operationDelegateCallBack, String... urls) {
        // Kept for the interface: it always fails with -9999 and never connects.
        L.e(TAG, "this connect is Deprecated.");
        if (operationDelegateCallBack != null) {
            operationDelegateCallBack.onFailure(sessionId, 0, -9999);
        }
    }

    @Override
    public void connect2(OperationDelegateCallBack operationDelegateCallBack) {
        // Same as connect, except that connect timeout codes are kept as returned.
        this.connect(operationDelegateCallBack, true);
    }

    @Deprecated
    @Override
    public void connectPlayback() {

    }

    @Override
    public void createDevice(OperationDelegateCallBack operationDelegateCallBack, ConfigCameraBean configCameraBean) {
        // The bean is stored before the null check. A null bean therefore also clears the previous
        // one, and later connects fail with -1360.
        mBean = configCameraBean;
        if (configCameraBean == null) {
            L.e(TAG, "createDevice configCameraBean is null.");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(sessionId, 0, -1360);
            }
            return;
        }
        Map<String, Object> logParams = new HashMap<>();
        mDid = mBean.getP2pId();
        mDevID = mBean.getDevId();
        mInitString = mBean.getInitString();
        mP2PType = mBean.getP2pType();
        localId = mBean.getLocalId();
        // The product id comes from the home data's device bean when one exists for this device
        // id; otherwise mPid keeps its previous value.
        DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(mDevID);
        if (null != deviceBean) {
            mPid = deviceBean.getProductId();
        }
        clientTraceId = mBean.getClientTraceId();

        // P2P initialization runs on every createDevice call, before the handle is created.
        initNativeOnce(mInitString, mP2PType, localId);

        L.i(TAG, "createDevice " + mDevID + " IPCThingP2PCamera " + this + " Thread " + Thread.currentThread().getName() + " thingCamera =" + thingCamera);
        logParams.put("isFirst", false);
        // The handle is created only on the first call. Later calls refresh the fields above but
        // keep the handle bound to the first P2P id and type.
        if (thingCamera == null) {
            // 初始化
            thingCamera = ThingCamera.createCamera(mDid, ThingCameraConstants.P2PType.intToEnum(mP2PType), mPid, new CameraEventListener(this));
            logParams.put("isFirst", true);
        }
        logParams.put("low_power_trace_id", clientTraceId);
        // isFirst and the trace id are merged into the caller's extra connect config, if one was
        // set, so the next type-4 connect sends them.
        if (mConnectExtConfig != null) {
            mConnectExtConfig.putAll(logParams);
        }
        StateServiceUtil.uploadCameraLog(0, "createDevice");
        sendCameraLinkLog("app_connect_create_device", 2, "");
        // Success is reported even though no connection exists yet; connect must follow.
        if (operationDelegateCallBack != null) {
            operationDelegateCallBack.onSuccess(0, 0, "");
        }

        // Stores the P2P id and the handle in this instance's entry in the shared CameraRegistry.
        CameraRegistry registry = CameraRegistry.getInstance();
        String did = mDid;
        ThingCameraInterface camera = thingCamera;
        CameraEntry entry = registry.getEntry(this);
        entry.did = did;
        entry.camera = camera;
    }

    @Deprecated
    @Override
    public void createDevice(OperationDelegateCallBack operationDelegateCallBack, int type, String... initStr) {
        L.e(TAG, "this createDevice is Deprecated.");
        if (operationDelegateCallBack != null) {
            operationDelegateCallBack.onFailure(sessionId, 0, -9999);
        }
    }

    @Override
    public void deAllModules() {
    }

    /**
     * delete album file
     *
     * @param response responses
     * @param finish   finishes
     */
    @Override
    public void deleteAlbumFile(String fileId, String path, OperationDelegateCallBack response, OperationDelegateCallBack finish) {
        if (!isCameraCreated("deleteAlbumFile", response)) {
            return;
        }
        // Two callbacks drive two stages: onResponse acknowledges the request and goes to
        // response, and onFinished reports completion and goes to finish. Only response hears
        // about a non-zero immediate return.
        final int ret = thingCamera.deleteAlbumFile(fileId, path, new WeakFinishableCallback(this, new ThingFinishableCallback() {
            @Override
            public void onFinished(String data, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " deleteAlbumFile finish suc", TAG);
                    if (finish != null) {
                        finish.onSuccess(sessionId, 0, data);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " deleteAlbumFile finish failed ", errCode, TAG);
                    if (finish != null) {
                        finish.onFailure(sessionId, 0, errCode);
                    }
                }

            }

            @Override
            public void onResponse(String data, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " deleteAlbumFile operation suc", TAG);
                    if (response != null) {
                        response.onSuccess(sessionId, 0, data);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " deleteAlbumFile operation failed ", errCode, TAG);
                    if (response != null) {
                        response.onFailure(sessionId, 0, errCode);
                    }
                }
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " deleteAlbumFile ret:", ret, TAG);
        // 请求失败
        if (ret != 0 && response != null) {
            response.onFailure(sessionId, 0, ret);
        }
    }

    /**
     * delete specified date playback data
     *
     * @param date     YYYYMMDD
     * @param result   delete request result
     * @param finished delete finish result
     */
    @Override
    public void deletePlaybackDataByDay(String date, OperationDelegateCallBack result, OperationDelegateCallBack finished) {
        if (!isCameraCreated("deletePlaybackDataByDay", result)) {
            return;
        }
        // Same two-stage flow. On success the finished callback receives the requested date
        // instead of the device's message, and both stages upload a camera log.
        final int ret = thingCamera.deletePlaybackDataByDay(date, new WeakFinishableCallback(this, new ThingFinishableCallback() {
            @Override
            public void onFinished(String msg, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card Delete onSuccess", TAG);
                    if (finished != null) {
                        finished.onSuccess(sessionId, 0, date);
                    }
                } else {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card Delete onFailed", TAG);
                    if (finished != null) {
                        finished.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(0, "deletePlaybackDataByDayFinished");
            }

            @Override
            public void onResponse(String data, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, mDevID + " SD Card Delete " + date);
                    if (result != null) {
                        result.onSuccess(sessionId, 0, data);
                    }
                } else {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card Delete failed", TAG);
                    if (result != null) {
                        result.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "deletePlaybackDataByDay");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " stopPlayBackDownload ret...", ret, TAG);
        // 请求失败
        if (ret != 0 && result != null) {
            result.onFailure(sessionId, 0, ret);
        }
    }

    /**
     * delete specified days and time of playback data
     *
     * @param timeFrag json format {"fragments":[{"start": '', "end": ""}]}
     * @param result   delete request result
     * @param finished delete finish result
     */
    @Override
    public void deletePlaybackDataByFragments(String timeFrag, OperationDelegateCallBack result, OperationDelegateCallBack finished) {
        if (!isCameraCreated("deletePlaybackDataByFragments", result)) {
            return;
        }
        // Same two-stage flow as the by-day delete. On success the finished callback gets back the
        // fragment JSON it was given.
        final int ret = thingCamera.deletePlaybackDataByFragments(timeFrag, new WeakFinishableCallback(this, new ThingFinishableCallback() {
            @Override
            public void onFinished(String success, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card Delete fragments onSuccess", TAG);
                    if (finished != null) {
                        finished.onSuccess(sessionId, 0, timeFrag);
                    }
                } else {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card Delete fragments onFailed", TAG);
                    if (finished != null) {
                        finished.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(0, "deletePlaybackDataByFragmentsFinished");
            }

            @Override
            public void onResponse(String success, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, mDevID + " SD Card Delete fragments:" + timeFrag);
                    if (result != null) {
                        result.onSuccess(sessionId, 0, success);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " SD Card Delete fragments failed:", errCode, TAG);
                    if (result != null) {
                        result.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "deletePlaybackDataByFragments");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, "deletePlaybackDataByFragments ret...", ret, TAG);
        // 请求失败
        if (ret != 0 && result != null) {
            result.onFailure(sessionId, 0, ret);
        }
    }

    @Override
    public void destroyCameraView() {
        L.i(TAG, "destroyCameraView, do nothing");
    }

    /**
     * destroy p2p resource
     */
    @Override
    public void destroyP2P() {
        // Only uploads a log entry; the handle and session are left as they are.
        StateServiceUtil.uploadCameraLog(0, "destroyCamera");
    }

    @Override
    public void disconnect(OperationDelegateCallBack operationDelegateCallBack) {
        // Non-forced disconnect.
        disconnect(false, operationDelegateCallBack);
    }

    @Override
    public void disconnect(boolean force, OperationDelegateCallBack operationDelegateCallBack) {
        ThingCameraL.i(TAG, mDevID + " disconnect ... " + sessionId
                + " isStartConnect:" + isStartConnect + " Thread:" + Thread.currentThread().getName() + " force:" + force);
        // The handle is asked to disconnect only when a P2P id, a started connect and a handle all
        // exist. Otherwise the callback is not called, but the local reset below still happens.
        if (this.mDid != null && isStartConnect && null != thingCamera) {
            StateServiceUtil.uploadCameraLog(0, "disconnect");
            int ret = thingCamera.disconnect(force);
            L.i(TAG, mDevID + " disconnect ... sessionId " + sessionId
                    + " Thread:" + Thread.currentThread().getName() + " ret =" + ret);
            if (operationDelegateCallBack != null) {
                // Disconnect results use 0 as the session argument, because the session is being
                // torn down.
                if (ret >= 0) {
                    operationDelegateCallBack.onSuccess(0, 0, "success");
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " disconnect failed, ret: ", ret, TAG);
                    operationDelegateCallBack.onFailure(0, 0, ret);
                }
            }
            sendCameraLinkLog("app_connect_disconnect", 2, "" + ret);
        }
        // Local state is reset whatever the handle returned: no session, no talk request, not
        // talking, not recording. The frame marker and the local first-frame flag are cleared too,
        // so the next stream starts with a first frame.
        sessionId = -1;
        videoTalkRequestId = -1;
        mIsTalking = mIsRecording = isStartConnect = false;
        curr = 0;
        isReceiveLocalFirstFrame = false;
        // The cloud business is released but the reference is kept; connect or
        // getCloudSecretsByUUID creates a new one.
        if (mCloudBusiness != null) {
            mCloudBusiness.onDestroy();
        }
    }

    @Override
    public void downloadPlaybackEventImage(int startTime, int endTime, String path, String fileName, OperationDelegateCallBack callBack) {
        if (!isCameraCreated("downloadPlaybackEventImage", callBack)) {
            return;
        }
        // Downloads the event image for the time range into path and fileName. The later response
        // decides success, and a non-zero immediate return fails at once.
        final int ret = thingCamera.downloadPlaybackImage(startTime, endTime, path, fileName, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String data, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card DownLoad Stop succeeded", TAG);
                    if (callBack != null) {
                        callBack.onSuccess(sessionId, 0, data);
                    }
                } else {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card DownLoad Stop failed", TAG);
                    if (callBack != null) {
                        callBack.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "downloadPlaybackImage");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " downloadPlaybackEventImage ret...", ret, TAG);
        // 请求失败
        if (ret != 0 && callBack != null) {
            callBack.onFailure(sessionId, 0, ret);
        }
    }

    @Override
    public void downloadPlaybackEventImageV2(int startTime, int endTime, int type, String path, String fileName, OperationDelegateCallBack callBack) {
        if (!isCameraCreated("downloadPlaybackEventImageV2", callBack)) {
            return;
        }
        // Same as downloadPlaybackEventImage, with the extra type passed to the V2 request.
        final int ret = thingCamera.downloadPlaybackImageV2(startTime, endTime, type, path, fileName, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String data, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card DownLoad Stop succeeded", TAG);
                    if (callBack != null) {
                        callBack.onSuccess(sessionId, 0, data);
                    }
                } else {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card DownLoad Stop failed", TAG);
                    if (callBack != null) {
                        callBack.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "downloadPlaybackImage");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " downloadPlaybackEventImageV2 ret...", ret, TAG);
        // 请求失败
        if (ret != 0 && callBack != null) {
            callBack.onFailure(sessionId, 0, ret);
        }
    }

    /**
     * disable audio AEC
     */
    @Override
    public void enableAudioAEC(boolean enbale, OperationDelegateCallBack listener) {
        if (!isCameraCreated("enableAudioAGC")) {
            return;
        }
        // Synchronous: the return value alone decides the result, reported on success as its
        // decimal text. A missing handle returns without calling the listener.
        final int ret = thingCamera.enableAudioAEC(enbale);
        if (listener != null) {
            if (ret >= 0) {
                listener.onSuccess(sessionId, 0, String.valueOf(ret));
            } else {
                listener.onFailure(sessionId, 0, ret);
            }
        }
    }

    /**
     * disable AGC
     */
    @Override
    public void enableAudioAGC(boolean enbale, OperationDelegateCallBack listener) {
        if (!isCameraCreated("enableAudioAGC")) {
            return;
        }
        // Same synchronous pattern as enableAudioAEC: a non-negative return succeeds with its
        // text, a negative one fails with the code.
        final int ret = thingCamera.enableAudioAGC(enbale);
        if (listener != null) {
            if (ret >= 0) {
                listener.onSuccess(sessionId, 0, String.valueOf(ret));
            } else {
                listener.onFailure(sessionId, 0, ret);
            }
        }
    }

    /**
     * disable NS
     */
    @Override
    public void enableAudioNS(boolean enbale, OperationDelegateCallBack listener) {
        if (!isCameraCreated("enableAudioNS")) {
            return;
        }
        // Same synchronous pattern as enableAudioAEC, for noise suppression.
        final int ret = thingCamera.enableAudioNS(enbale);
        if (listener != null) {
            if (ret >= 0) {
                listener.onSuccess(sessionId, 0, String.valueOf(ret));
            } else {
                listener.onFailure(sessionId, 0, ret);
            }
        }
    }

    /**
     * set audio effect type: 0 disables the effect, 1 to 4 select a preset, others are ignored.
     */
    @Override
    public void setAudioEffect(int audioEffect) {
        L.i(TAG, "setAudioEffect " + audioEffect);
        if (!isCameraCreated("setAudioEffect")) {
            return;
        }
        float leftScale;
        float leftStaticScale = 1.2f;
        boolean isSpeaker = false;
        boolean isDisable = false;

        // Each preset picks the left scale and static scale passed on: 1 gives 0.8 and 1.2, 2
        // gives 0.65 and 2.0, 3 gives 1.0 and 1.2 with the speaker flag, 4 gives 1.5 and 1.2. 0
        // turns effects off, and any other value is rejected before the handle is touched.
        switch (audioEffect) {
            case 0:
                leftScale = 1.0f;
                isDisable = true;
                break;
            case 1:
                leftScale = 0.8f;
                break;
            case 2:
                leftStaticScale = 2.0f;
                leftScale = 0.65f;
                break;
            case 3:
                leftScale = 1.0f;
                isSpeaker = true;
                break;
            case 4:
                leftScale = 1.5f;
                break;
            default:
                WarnLog.log("setAudioEffect invalid type ", audioEffect, TAG);
                return;
        }
        // Disabling turns effects off and skips setting parameters.
        if (isDisable) {
            this.thingCamera.enableAudioEffect(false);
            return;
        }
        // Effects are enabled before the parameters are applied. The third and fifth parameters
        // are fixed at 1.0 and 1.5 for every preset.
        this.thingCamera.enableAudioEffect(true);
        this.thingCamera.setAudioEffectParameters(isSpeaker, leftScale, 1.0f, leftStaticScale, 1.5f);
    }

    /**
     * generate smartlife camera view
     */
    @Override
    public void generateCameraView(Object cameraView) {
        L.i(TAG, "generateCameraView " + cameraView);
        // Only views that implement IRegistorIOTCListener are registered; anything else is logged
        // with -1364 and dropped.
        if (cameraView instanceof IRegistorIOTCListener) {
            boolean isExist = false;
            // The identity check against live referents is needed because addIfAbsent compares the
            // new WeakReference object itself, and a fresh WeakReference never equals an existing
            // one.
            for (WeakReference<IRegistorIOTCListener> weakReference : monitorRegistorIOTCListenerWeakList) {
                if (null != weakReference && null != weakReference.get() && cameraView == weakReference.get()) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                monitorRegistorIOTCListenerWeakList.addIfAbsent(new WeakReference<>((IRegistorIOTCListener) cameraView));
            }
        } else {
            L.e(TAG, "generateCameraView error :-1364");
        }

        StateServiceUtil.uploadCameraLog(0, "generateCameraView");
    }

    /**
     * get sdk api version info
     */
    public String getAPIVersion() {
        return ThingCameraEngine.getInstance().getVersion();
    }

    public void getCameraAbilitys() {
        if (!isCameraCreated("getCameraAbilitys")) {
            return;
        }
        // On success the abilities are only logged and nothing reaches the caller. This callback
        // is passed without the WeakThingBaseCallback wrapper used elsewhere.
        thingCamera.getCameraAbilities(new ThingBaseCallback() {
            @Override
            public void onResponse(String msg, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, mDevID + " getCameraAbilitys: " + msg);
                }
            }
        });
    }

    @Override
    public int getCurrentConnectionType() {
        // -1 means no handle exists yet.
        if (thingCamera != null) {
            return thingCamera.getConnectionMode();
        }

        return -1;
    }

    @Override
    public String getDayKey() {
        return mDayKey;
    }

    @Override
    public boolean getLinkedToNvr() {
        return false;
    }

    @Override
    public String getMonthKey() {
        return mMonthKey;
    }

    @Override
    public int getMute(ICameraP2P.PLAYMODE playmode) {
        // The play mode is ignored: one stored mute state serves live and playback alike.
        return muteState;
    }

    /**
     * 获取音频参数
     */
    public void getAudioParams() {
        L.i(TAG, "getAudioParams ...");
        if (!isCameraCreated("getAudioParams")) {
            return;
        }
        // Asynchronous: the reply JSON is parsed into AudioParams. A parse exception leaves the
        // previous values and initAudioParams unchanged, while an error code clears
        // initAudioParams so talk stays blocked.
        int ret = thingCamera.getAudioTalkParams(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String str, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, mDevID + " getAudioTalkParams " + str);
                    try {
                        if (!TextUtils.isEmpty(str)) {
                            AudioParams audioParams = JSONObject.parseObject(str, AudioParams.class);
                            if (audioParams != null) {
                                initAudioParams = true;
                                mSampleRateInHZ = audioParams.getSamplerate();
                                mChannels = audioParams.getChannels();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    initAudioParams = false;
                    ErrorLog.log(new StringBuilder(), mDevID, " getAudioTalkParams failure ", errCode, TAG);
                }
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, "getAudioTalkParams ret =", ret, TAG);
    }

    @Override
    public Executor getExecutor() {
        // Created once per instance. When it is a CameraExecutor, it is also stored in this
        // instance's registry entry.
        if (mSingleExecutor == null) {
            mSingleExecutor = UPThreadPoolManager.createIPCSDKExecutor(this);
            if (mSingleExecutor instanceof CameraExecutor) {
                CameraRegistry registry = CameraRegistry.getInstance();
                CameraExecutor executor = (CameraExecutor) mSingleExecutor;
                registry.getEntry(this).executor = executor;
            }
        }
        return mSingleExecutor;
    }

    @Override
    public void getVideoClarity(OperationDelegateCallBack bufferCallBack) {
        L.i(TAG, "getVideoClarity ...");
        if (!isCameraCreated("getVideoClarity", bufferCallBack)) {
            return;
        }
        // The reply's cur_mode is passed on as text: {"cur_mode":4} reports "4", and a reply
        // without that key reports "-1". With a null callback nothing is reported and no log is
        // uploaded.
        int ret = thingCamera.getVideoClarity(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String str, int errCode) {
                if (bufferCallBack != null) {
                    if (errCode >= 0) {
                        L.i(TAG, mDevID + " getVideoClarity success " + str);
                        int clarity = parseVideoClarityJson(str, "cur_mode");
                        bufferCallBack.onSuccess(sessionId, 0, String.valueOf(clarity));
                        StateServiceUtil.uploadCameraLog(0, "getHD");
                    } else {
                        ErrorLog.log(new StringBuilder(), mDevID, " getVideoClarity failed ", errCode, TAG);
                        bufferCallBack.onFailure(sessionId, 0, errCode);
                        StateServiceUtil.uploadCameraLog(errCode, "getHD");
                    }
                }
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " getVideoClarity ret= ", ret, TAG);
    }

    /**
     * 监控视频数据回调
     *
     * @param index  视频编号
     * @param y      y数据
     * @param u      u数据
     * @param v      v数据
     * @param frame  帧基本信息
     */
    @Override
    public void onVideoFrameRecved(int index, ByteBuffer y, ByteBuffer u, ByteBuffer v, ThingCameraVideoFrame frame) {
        // Checked once up front so that the view loop below is skipped when every weak view has
        // been collected.
        boolean monitorRegisterIOTCListener = false;
        for (WeakReference<IRegistorIOTCListener> weakReference : monitorRegistorIOTCListenerWeakList) {
            if (null != weakReference && null != weakReference.get()) {
                monitorRegisterIOTCListener = true;
                break;
            }
        }
        if (videoFrameInfo == null) {
            videoFrameInfo = new ThingVideoFrameInfo();
        }
        // curr == 0 marks the first frame after a reset (session loss, disconnect, preview,
        // playback or album start). It is bumped to 1 so it is no longer zero even before a
        // timestamp is stored.
        if (curr == 0) {
            L.i(TAG, mDevID + " receiveFrameYUVData monitorRegisterIOTCListener =" + monitorRegisterIOTCListener
                    + " mOnP2PCameraListener =" + (mOnP2PCameraListener != null)
                    + ", listener= " + listeners.size());
            StateServiceUtil.uploadCameraLog(0, "receiveFrameYUVData");
            videoFrameInfo.setFirstFrame(true);
            curr++;
        } else {
            videoFrameInfo.setFirstFrame(false);
        }
        // A null frame updates only the first-frame flag and delivers nothing.
        if (frame != null) {
            videoFrameInfo.setWidth(frame.getWidth());
            videoFrameInfo.setHeight(frame.getHeight());
            videoFrameInfo.setFrameRate(frame.getFrameRate());
            videoFrameInfo.setIsKeyFrame(frame.getIsKeyFrame());
            videoFrameInfo.setSeiInfo(frame.getSeiInfo());
            videoFrameInfo.setCodecId(frame.getCodecId());
            videoFrameInfo.setDuration(frame.getDuration());
            videoFrameInfo.setProgress(frame.getProgress());
            videoFrameInfo.setTimeStamp(frame.getTimeStamp());
            videoFrameInfo.setType(frame.getType());
            videoFrameInfo.setIndex(frame.getIndex());
            if (videoFrameInfo.isFirstFrame()) {
                DebugLog.log(new StringBuilder().append(mDevID).append(" :nRotationSei::: "), frame.nRotationSei, TAG);
            }
            videoFrameInfo.setnRotationSei(frame.nRotationSei);

            // Views and list listeners get every frame through receiveFrameYUVData and
            // onReceiveVideoFrameData, with no timestamp filter.
            if (monitorRegisterIOTCListener) {
                for (WeakReference<IRegistorIOTCListener> weakReference : monitorRegistorIOTCListenerWeakList) {
                    if (null != weakReference && null != weakReference.get()) {
                        weakReference.get().receiveFrameYUVData(index, y, u, v, videoFrameInfo, this);
                    }
                }
            }

            if (!listeners.isEmpty()) {
                for (OnP2PCameraListener listener : listeners) {
                    listener.onReceiveVideoFrameData(index, y, u, v, videoFrameInfo, this);
                }
            }

            // The YUV callbacks fire only when the timestamp differs from the last one delivered.
            // Example: a first frame stamped 5000 moves curr from 1 to 5000 and is delivered; a
            // following frame also stamped 5000 is skipped, and one stamped 5040 is delivered.
            if (curr != videoFrameInfo.getTimeStamp()) {
                curr = videoFrameInfo.getTimeStamp();
                if (mOnP2PCameraListener != null) {
                    mOnP2PCameraListener.onReceiveFrameYUVData(
                            index, y, u, v, videoFrameInfo,
                            IPCThingP2PCamera.this);
                }

                if (!listeners.isEmpty()) {
                    for (OnP2PCameraListener listener : listeners) {
                        listener.onReceiveFrameYUVData(
                                index, y, u, v, videoFrameInfo,
                                IPCThingP2PCamera.this);
                    }
                }
            }
        }
    }

    /**
     * pause album file play
     */
    @Override
    public void pausePlayAlbumFile(OperationDelegateCallBack pauseCallback) {
        // A missing handle returns without calling pauseCallback, unlike the operations that take
        // the callback in their guard.
        if (!isCameraCreated("pausePlayAlbumFile")) {
            return;
        }
        final int ret = thingCamera.pausePlayAlbumFile(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String data, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " pausePlayAlbumFile success", TAG);
                    if (pauseCallback != null) {
                        pauseCallback.onSuccess(sessionId, 0, data);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " pausePlayAlbumFile failed ", errCode, TAG);
                    if (pauseCallback != null) {
                        pauseCallback.onFailure(sessionId, 0, errCode);
                    }
                }
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " pausePlayAlbumFile ret: ", ret, TAG);
        if (ret != 0 && pauseCallback != null) {
            pauseCallback.onFailure(sessionId, 0, ret);
        }
    }

    @Override
    public void pausePlayBack(OperationDelegateCallBack operationDelegateCallBack) {
        L.i(TAG, "pausePlayBack ...");
        if (!isCameraCreated("pausePlayBack", operationDelegateCallBack)) {
            return;
        }
        // Synchronous: the return value decides the result. 10008 is passed as the second argument
        // and, on success, also as the message text.
        int ret = thingCamera.pausePlayBack();
        ErrorLog.log(new StringBuilder(), mDevID, " pausePlayBack ret =", ret, TAG);
        if (ret >= 0) {
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(sessionId, 10008, "10008");
            }
        } else {
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(sessionId, 10008, ret);
            }
        }

        StateServiceUtil.uploadCameraLog(ret, "pausePlayback");
    }

    /**
     * pause playback download
     */
    @Override
    public void pausePlayBackDownload(OperationDelegateCallBack pauseCallback) {
        if (!isCameraCreated("pausePlayBackDownload", pauseCallback)) {
            return;
        }
        // Same request/response pattern as the other download controls; both outcomes upload a
        // camera log.
        final int ret = thingCamera.pausePlayBackDownload(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String data, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card DownLoad Pause success", TAG);
                    if (pauseCallback != null) {
                        pauseCallback.onSuccess(sessionId, 0, data);
                    }
                } else {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card DownLoad Pause failed", TAG);
                    if (pauseCallback != null) {
                        pauseCallback.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "pausePlayBackDownload");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " pausePlayBackDownload ret...", ret, TAG);
        // 请求失败
        if (ret != 0) {
            if (pauseCallback != null) {
                pauseCallback.onFailure(sessionId, 0, ret);
            }
        }
    }

    /**
     * 暂停对讲，与 {@link IPCThingP2PCamera#resumeVideoTalk} 配对
     */
    @Override
    public void pauseVideoTalk(OperationDelegateCallBack operationDelegateCallBack) {
        if (!isCameraCreated("pauseVideoTalk", operationDelegateCallBack)) {
            return;
        }
        // Pausing takes two steps. The device must confirm the pause, then sending of local video
        // talk data is stopped, and the result of that stop decides success.
        final int ret = thingCamera.pauseVideoTalk((msg, errCode) -> {
            if (operationDelegateCallBack != null) {
                ErrorLog.log(new StringBuilder(), mDevID, " pauseVideoTalk callback:", errCode, TAG);
                if (errCode >= 0) {
                    errCode = thingCamera.stopSendVideoTalkData();
                    if (errCode >= 0) {
                        operationDelegateCallBack.onSuccess(sessionId, 0, msg);
                        return;
                    }
                }
                operationDelegateCallBack.onFailure(sessionId, 0, errCode);
            }
        });
        // Only a negative immediate return fails here; a positive return is not treated as
        // failure, unlike the album calls that require exactly 0.
        if (operationDelegateCallBack != null && ret < 0) {
            operationDelegateCallBack.onFailure(sessionId, 0, ret);
        }
        ErrorLog.log(new StringBuilder(), mDevID, " pauseVideoTalk  ret =", ret, TAG);
    }

    @Override
    public int getVideoResolution() {
        // Pixel count of the last received frame; for example, 1920 by 1080 gives 2073600. Before
        // any frame arrives, the interface default is used.
        if (videoFrameInfo != null) {
            return (videoFrameInfo.getWidth() * videoFrameInfo.getHeight());
        }
        return ICameraP2P.super.getVideoResolution();
    }

    /**
     * get album files index group
     */
    @Override
    public void queryAlbumFileIndex(String date, OperationDelegateCallBack callBack) {
        if (!isCameraCreated("queryAlbumFileIndex", callBack)) {
            return;
        }
        // Album index query using the shared pattern: a non-zero return fails at once, the
        // response decides the rest.
        final int ret = thingCamera.queryAlbumFileIndex(date, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String data, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " queryAlbumFileIndex success", TAG);
                    if (callBack != null) {
                        callBack.onSuccess(sessionId, 0, data);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " queryAlbumFileIndex failed ", errCode, TAG);
                    if (callBack != null) {
                        callBack.onFailure(sessionId, 0, errCode);
                    }
                }
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " queryAlbumFileIndex ret: ", ret, TAG);
        if (ret != 0 && callBack != null) {
            callBack.onFailure(sessionId, 0, ret);
        }
    }

    /**
     * get record event fragments of the given day and page
     */
    @Override
    public void queryEventRecordTimeSliceByDay(int year, int month, int day, int pageId, OperationDelegateCallBack callBack) {
        // The day is built as the year followed by a two-digit month and day: month 3 becomes 03
        // while 11 stays 11, and the day is padded the same way.
        String tempMonth = String.valueOf(year);
        if (month < 10) {
            tempMonth += ("0" + month);
        } else {
            tempMonth += (String.valueOf(month));
        }
        String tempDay = tempMonth;
        if (day < 10) {
            tempDay += ("0" + day);
        } else {
            tempDay += (String.valueOf(day));
        }
        final String dayStr = tempDay;
        L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " getRecordEventFragmentsByDayAndPageId page=", pageId, " dayStr=").append(dayStr).toString());

        if (!isCameraCreated("queryEventRecordTimeSliceByDay", callBack)) {
            return;
        }
        // On success the day string becomes mDayKey. On failure mDayKey is set to null after the
        // callback runs.
        int ret = thingCamera.getRecordEventFragmentsByDayAndPageId(dayStr, pageId, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, mDevID + " getRecordEventFragmentsByDayAndPageId onSuccess " + s);
                    mDayKey = dayStr;
                    if (callBack != null) {
                        callBack.onSuccess(sessionId, 0, s);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " getRecordEventFragmentsByDayAndPageId onFailure ===", errCode, TAG);
                    if (callBack != null) {
                        callBack.onFailure(sessionId, 0, errCode);
                    }
                    mDayKey = null;
                }
                StateServiceUtil.uploadCameraLog(errCode, "SDRecordEventFragment");
            }
        }));
        DebugLog.log(LogTextBuilder.build(new StringBuilder(), mDevID, " getRecordEventFragmentsByDayAndPageId ret =", ret, " page="), pageId, TAG);
    }

    /**
     * get record days group info for the month
     */
    @Override
    public void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack callBack) {
        // The link log is written before any check, so a failed query is still counted as a start.
        sendCameraLinkLog("app_playback_get_date", 2, "");
        String tempMonth = String.valueOf(year);
        if (month < 10) {
            tempMonth += ("0" + month);
        } else {
            tempMonth += (String.valueOf(month));
        }
        final String monthStr = tempMonth;
        // Without a P2P id from createDevice, the query fails with -1310 before the handle check.
        if (TextUtils.isEmpty(mDid)) {//deviceBean还未初始化好
            if (callBack != null) {
                callBack.onFailure(sessionId, 0, -1310);
            }
            L.e(TAG, "queryRecordDaysByMonth mDid err");
            return;
        }
        if (!isCameraCreated("queryRecordDaysByMonth", callBack)) {
            return;
        }
        // A successful reply stores the month string as mMonthKey. A failure sets it to null and
        // writes a failure link log before calling back.
        int ret = thingCamera.getRecordDaysByMonth(monthStr, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, mDevID + " getRecordDaysByMonth onSuccess " + s);
                    mMonthKey = monthStr;
                    if (callBack != null) {
                        callBack.onSuccess(sessionId, 0, s);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " getRecordDaysByMonth onFailure ", errCode, TAG);
                    sendCameraLinkLog("app_playback_get_date_fail", 4, "" + errCode);
                    mMonthKey = null;
                    if (callBack != null) {
                        callBack.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "SDRecordDays");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " queryRecordDaysByMonth ret ", ret, TAG);
    }

    /**
     * get record fragments of the given day and page
     */
    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, int pageId, OperationDelegateCallBack callBack) {
        String tempMonth = String.valueOf(year);
        if (month < 10) {
            tempMonth += ("0" + month);
        } else {
            tempMonth += (String.valueOf(month));
        }
        String tempDay = tempMonth;
        if (day < 10) {
            tempDay += ("0" + day);
        } else {
            tempDay += (String.valueOf(day));
        }
        final String dayStr = tempDay;
        L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " getRecordFragmentsByDayAndPageId  page=", pageId, " dayStr=").append(dayStr).toString());
        if (!isCameraCreated("queryRecordTimeSliceByDay", callBack)) {
            return;
        }
        // Same date formatting and mDayKey handling as the event-fragment query, using the plain
        // record-fragments request.
        int ret = thingCamera.getRecordFragmentsByDayAndPageId(dayStr, pageId, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, mDevID + " getRecordFragmentsByDayAndPageId onSuccess " + s);
                    mDayKey = dayStr;
                    if (callBack != null) {
                        callBack.onSuccess(sessionId, 0, s);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " getRecordFragmentsByDayAndPageId onFailure ===", errCode, TAG);
                    if (callBack != null) {
                        callBack.onFailure(sessionId, 0, errCode);
                    }
                    mDayKey = null;
                }
                StateServiceUtil.uploadCameraLog(errCode, "SDRecordFragment");
            }
        }));
        DebugLog.log(LogTextBuilder.build(new StringBuilder(), mDevID, " getRecordFragmentsByDayAndPageId ret =", ret, " page="), pageId, TAG);
    }

    /**
     * resume album file play
     */
    @Override
    public void resumePlayAlbumFile(OperationDelegateCallBack callback) {
        if (!isCameraCreated("resumePlayAlbumFile")) {
            return;
        }
        // Resets the frame marker so the first frame after resuming is flagged as a first frame
        // and delivered.
        curr = 0;
        final int ret = thingCamera.resumePlayAlbumFile(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " resumePlayAlbumFile success", TAG);
                    if (callback != null) {
                        callback.onSuccess(sessionId, 0, s);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " resumePlayAlbumFile failed ", errCode, TAG);
                    if (callback != null) {
                        callback.onFailure(sessionId, 0, errCode);
                    }
                }
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " resumePlayAlbumFile ret: ", ret, TAG);
        if (ret != 0 && callback != null) {
            callback.onFailure(sessionId, 0, ret);
        }
    }

    @Override
    public void resumePlayBack(OperationDelegateCallBack operationDelegateCallBack) {
        L.i(TAG, "resumePlayBack ...");
        if (!isCameraCreated("resumePlayBack", operationDelegateCallBack)) {
            return;
        }
        // Synchronous like pausePlayBack, with 10009 passed as the second argument and, on
        // success, as the message text.
        int ret = thingCamera.resumePlayBack();
        ErrorLog.log(new StringBuilder(), mDevID, " resumePlayBack ret =", ret, TAG);
        if (ret >= 0) {
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(sessionId, 10009, "10009");
            }
        } else {
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(sessionId, 10009, ret);
            }
        }
        StateServiceUtil.uploadCameraLog(ret, "resumePlayback");
    }

    /**
     * resume playback download
     */
    @Override
    public void resumePlayBackDownload(OperationDelegateCallBack pauseCallback) {
        if (!isCameraCreated("resumePlayBackDownload", pauseCallback)) {
            return;
        }
        // Same request/response pattern as pausePlayBackDownload, reporting through the callback
        // named pauseCallback.
        final int ret = thingCamera.resumePlayBackDownload(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String data, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card DownLoad Resume success", TAG);
                    if (pauseCallback != null) {
                        pauseCallback.onSuccess(sessionId, 0, data);
                    }
                } else {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card DownLoad Resume failed", TAG);
                    if (pauseCallback != null) {
                        pauseCallback.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "resumePlayBackDownload");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " resumePlayBackDownload ret...", ret, TAG);
        // 请求失败
        if (ret != 0) {
            if (pauseCallback != null) {
                pauseCallback.onFailure(sessionId, 0, ret);
            }
        }
    }

    /**
     * 继续对讲，与 {@link IPCThingP2PCamera#pauseVideoTalk} 配对
     */
    @Override
    public void resumeVideoTalk(OperationDelegateCallBack operationDelegateCallBack) {
        if (!isCameraCreated("resumeVideoTalk", operationDelegateCallBack)) {
            return;
        }
        // Mirror of pauseVideoTalk. After the device confirms, sending resumes, and the callback's
        // non-negative code is used as the request id for startSendVideoTalkData.
        final int ret = thingCamera.resumeVideoTalk((msg, errCode) -> {
            ErrorLog.log(new StringBuilder(), mDevID, " resumeVideoTalk callback:", errCode, TAG);
            if (operationDelegateCallBack != null) {
                if (errCode >= 0) {
                    errCode = thingCamera.startSendVideoTalkData(errCode);
                    if (errCode >= 0) {
                        operationDelegateCallBack.onSuccess(sessionId, 0, msg);
                        return;
                    }
                }
                operationDelegateCallBack.onFailure(sessionId, 0, errCode);
            }
        });

        if (ret < 0) {
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(sessionId, 0, ret);
            }
        }
        ErrorLog.log(new StringBuilder(), mDevID, " resumeVideoTalk  ret =", ret, TAG);
    }

    /**
     * set playback speed
     */
    @Override
    public void setPlayBackSpeed(int speed, OperationDelegateCallBack callback) {
        if (!isCameraCreated("setPlayBackSpeed", callback)) {
            return;
        }
        // The speed value is passed through unchanged. stopPlayBack also calls this with speed 1
        // and no callback.
        int ret = thingCamera.setPlayBackSpeed(speed, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " setPlayBackSpeed success", TAG);
                    if (callback != null) {
                        callback.onSuccess(sessionId, 0, s);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " setPlayBackSpeed onFailure ", errCode, TAG);
                    if (callback != null) {
                        callback.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "setPlayBackSpeed");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " setPlayBackSpeed ret...", ret, TAG);
        // 请求失败
        if (ret != 0 && callback != null) {
            callback.onFailure(sessionId, 0, ret);
        }
    }

    @Override
    public void setSupportAov(boolean isAov) {
        // Ignored without a log before the handle exists.
        if (thingCamera != null) {
            InfoLog.log(new StringBuilder(), mDevID, " setSupportAov enter", TAG);
            thingCamera.isAOVDevice(isAov);
        }
    }

    /**
     * set video clarity
     *
     * @param bufferCallBack video clarity mode.
     */
    @Override
    public void setVideoClarity(final int clarity, OperationDelegateCallBack bufferCallBack) {
        L.i(TAG, "setVideoClarity ...");
        if (!isCameraCreated("setVideoClarity", bufferCallBack)) {
            return;
        }
        // On success the requested clarity is reported as text, not the device reply.
        int ret = thingCamera.setVideoClarity(clarity, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    DebugLog.log(new StringBuilder().append(mDevID).append(" setVideoClarity success "), clarity, TAG);
                    if (bufferCallBack != null) {
                        bufferCallBack.onSuccess(sessionId, 0, String.valueOf(clarity));
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " setVideoClarity onFailure ", errCode, TAG);
                    if (bufferCallBack != null) {
                        bufferCallBack.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "setHD");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " setVideoClarity ret = ", ret, TAG);
    }

    public void initNativeOnce(String initString, int p2pType, String localId) {
        // Synchronized on the class so that instances initialize the shared P2P layer one at a
        // time. The P2P layer is initialized with the local id on every call. Only type-2 devices
        // also initialize the P2P module, and they need a non-null init string.
        synchronized (IPCThingP2PCamera.class) {
            String error;
            if (ThingIPCSdk.getP2P() == null) {
                error = " P2P SDK is not exit, please review your code  !!! ";
            } else {
                ThingIPCSdk.getP2P().init(localId);
                L.i(TAG, "initNativeOnce " + Thread.currentThread().getName());
                // Other P2P types need no module init.
                if (2 != p2pType) {
                    return;
                }
                if (initString != null) {
                    ThingCameraEngine.getInstance().initP2PModule(initString);
                    return;
                }
                error = " initString is not null, please review your code  !!! ";
            }
            // Both failure paths end here with their own message: no P2P object, or a type-2
            // device without an init string.
            L.e(TAG, error);
        }
    }

    public boolean isCameraCreated(String methodName) {
        // Guard used before handle calls: reports whether createDevice has produced the handle,
        // and logs the calling method's name when it has not.
        if (thingCamera != null) {
            return true;
        } else {
            L.e(TAG, "camera is not created in " + methodName);
            return false;
        }
    }

    public boolean isCameraCreated(String methodName, OperationDelegateCallBack back) {
        // Same guard, which also fails the callback with -1360 when the handle is missing.
        if (thingCamera != null) {
            return true;
        } else {
            L.e(TAG, "camera is not created in " + methodName);
            if (back != null) {
                back.onFailure(sessionId, 0, -1360);
            }
            return false;
        }
    }

    @Override
    public boolean isConnecting() {
        // True whenever a session id, or an NVR group id, is held. It is not true while a connect
        // is in flight; the isConnecting field tracks that.
        return sessionId >= 0;
    }

    @Override
    public void isEchoData(boolean isEchoData) {
        this.isEchoData = isEchoData;
    }

    @Override
    public boolean isRecording() {
        return mIsRecording;
    }

    @Override
    public boolean isTalking() {
        return mIsTalking;
    }

    @Override
    public void linkToNvr(String subDid, String nvrDid, int port, int groupId, String liveUrl, String authToken, OperationDelegateCallBack operationDelegateCallBack) {
        // The group id becomes the session id, so isConnecting() turns true for a non-negative
        // group.
        sessionId = groupId;
        L.i(TAG, "linkToNvr   nvrDid:" + nvrDid + "  SubDid:" + subDid);
    }

    @Override
    public void onAudioFrameRecved(int index, ByteBuffer pcm, ThingCameraAudioFrame audioFrame) {
        // Until the audio parameters are known, each incoming frame is dropped and triggers
        // another parameter request.
        if (!initAudioParams) {
            getAudioParams();
            return;
        }
        if (pcm != null) {
            int length = pcm.capacity();
            byte[] data = new byte[length];
            pcm.get(data, 0, length);
            // Listeners receive only frame metadata: rate, channels, bit width, timestamp,
            // duration, level and progress. They do not receive the PCM bytes. A null audioFrame
            // delivers nothing.
            if (audioFrame != null) {
                ThingAudioFrameInfo frameInfo = new ThingAudioFrameInfo(audioFrame.nSampleRate, audioFrame.nChannelNum, audioFrame.nBitWidth, audioFrame.nTimeStamp);
                frameInfo.duration = audioFrame.duration;
                frameInfo.pcmdb = audioFrame.pcmdb;
                frameInfo.progress = audioFrame.progress;
                if (mOnP2PCameraListener != null) {
                    mOnP2PCameraListener.onReceiveAudioBufferData(frameInfo);
                }
                if (!listeners.isEmpty()) {
                    for (OnP2PCameraListener listener : listeners) {
                        listener.onReceiveAudioBufferData(frameInfo);
                    }
                }
            }
        }
    }

    @Override
    public void onAudioRecordReceived(ByteBuffer pcm, int sampleRate, int length) {
        // Captured microphone audio is used only while talking. A registered processor takes it
        // first; otherwise, with echo enabled, the listeners get it; otherwise it is sent to the
        // device.
        if (mIsTalking) {
            if (pcm == null) {
                L.e(TAG, "receiveSpeakerEchoData pcm is null");
                return;
            }

            if (mAudioProcessor != null) {
                // 对接内部 Processor 进行处理
                mAudioProcessor.receiveSpeakerEchoData(pcm, sampleRate);
            } else {
                if (isEchoData) {
                    L.e(TAG, "receiveSpeakerEchoData callback");
                    if (mOnP2PCameraListener != null) {
                        mOnP2PCameraListener.onReceiveSpeakerEchoData(pcm, sampleRate);
                    }
                    if (!listeners.isEmpty()) {
                        for (OnP2PCameraListener listener : listeners) {
                            listener.onReceiveSpeakerEchoData(pcm, sampleRate);
                        }
                    }
                } else {
                    // Copies the buffer into an array because sendAudioTalkData takes a byte array
                    // and a length.
                    int realLength = pcm.capacity();
                    L.d(TAG, "receiveSpeakerEchoData pcmlength " + realLength + " sampleRate " + sampleRate);
                    byte[] data = new byte[realLength];
                    pcm.get(data, 0, realLength);
                    sendAudioTalkData(data, realLength);
                }
            }
        }
    }

    @Override
    public void onSessionStatusChanged(int session, int sessionStatus) {
        L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, "onSessionStatusChanged =", session, " sessionStatus : ")
                .append(sessionStatus).toString());
        StateServiceUtil.uploadCameraLog(sessionStatus, "onSessionStatusChanged");
        sendCameraLinkLog("app_connect_session_change", 4, "" + sessionStatus);
        // Any status change is treated as losing the session: the ids and the talk and record
        // flags are reset before the listeners hear about it.
        sessionId = -1;
        videoTalkRequestId = -1;
        mIsTalking = false;
        mIsRecording = false;
        // Listeners are notified through the executor from getExecutor, so they may run after the
        // frame-marker reset below.
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                if (mOnP2PCameraListener != null) {
                    mOnP2PCameraListener.onSessionStatusChanged(IPCThingP2PCamera.this, session, sessionStatus);
                }
                if (!listeners.isEmpty()) {
                    for (OnP2PCameraListener listener : listeners) {
                        listener.onSessionStatusChanged(IPCThingP2PCamera.this, session, sessionStatus);
                    }
                }
            }
        });
        curr = 0;
        isReceiveLocalFirstFrame = false;
    }

    @Override
    public void onEventInfoReceived(int cloudType, int pirState, long time, String message) {
        // Event info goes only to the list listeners, not to mOnP2PCameraListener.
        if (!listeners.isEmpty()) {
            for (OnP2PCameraListener listener : listeners) {
                listener.onEventInfoReceived(cloudType, pirState, time, message);
            }
        }
    }

    @Override
    public void onLocalVideoFrameRecved(int index, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        // Views get every local frame. List listeners also get an isFirst flag.
        for (WeakReference<IRegistorIOTCListener> weakReference : monitorRegistorIOTCListenerWeakList) {
            if (null != weakReference && null != weakReference.get())
                weakReference.get().receiveLocalVideoFrame(index, y, u, v, width, height);
        }

        boolean isFirst = false;
        if (!listeners.isEmpty()) {
            // The first-frame flag is consumed only when listeners exist. A capture that starts
            // without listeners therefore flags, as first, the first frame a later listener sees.
            if (!isReceiveLocalFirstFrame) {
                isFirst = true;
                isReceiveLocalFirstFrame = true;
                L.i(TAG, "onLocalVideoFrameReceive firstFrame");
            }
            for (OnP2PCameraListener listener : listeners) {
                listener.onLocalVideoFrameRecved(index, y, u, v, width, height, isFirst);
            }
        }
    }

    /**
     * Start album file play
     *
     * @param frameIndex The frame from which to start playing
     * @param filepath   File path
     * @param filename   file name
     * @param isEncrypt  Whether the file is encrypted
     * @param response   responses
     * @param finish     finishes
     */
    @Override
    public void startPlayAlbumFile(int frameIndex, String filepath, String filename, boolean isEncrypt,
                                   OperationDelegateCallBack response, OperationDelegateCallBack finish) {
        if (!isCameraCreated("startPlayAlbumFile")) {
            return;
        }

        // Resets the frame marker so the album's first frame is flagged.
        curr = 0;
        // Only onResponse, which goes to response, and onDownloadFileFinished, which goes to
        // finish with the file name, do anything; the progress and generic finish methods are
        // empty. This callback is passed without the weak wrapper used elsewhere.
        final int ret = thingCamera.startPlayAlbumFile(frameIndex, filepath, filename, isEncrypt, new ThingFileDownloadCallback() {
            @Override
            public void onDownloadFileFinished(String downFilename, int index, int errCode) {
                ErrorLog.log(new StringBuilder(), mDevID, " startPlayAlbumFile onFinished ", errCode, TAG);
                if (finish != null) {
                    if (errCode >= 0) {
                        finish.onSuccess(sessionId, 0, downFilename);
                    } else {
                        finish.onFailure(sessionId, 0, errCode);
                    }
                }
            }

            @Override
            public void onDownloadFileProgress(String downFilename, int progress, int videoType) {
            }

            @Override
            public void onFinished(String msg, int errCode) {
            }

            @Override
            public void onProgress(int progress, int videoType) {
            }

            @Override
            public void onResponse(String msg, int errCode) {
                ErrorLog.log(new StringBuilder(), mDevID, " startPlayAlbumFile onResponse ", errCode, TAG);
                if (response != null) {
                    if (errCode >= 0) {
                        response.onSuccess(sessionId, 0, msg);
                    } else {
                        response.onFailure(sessionId, 0, errCode);
                    }
                }
            }
        });
        ErrorLog.log(new StringBuilder(), mDevID, " startPlayAlbumFile ret: ", ret, TAG);
        // 请求失败
        if (ret != 0 && response != null) {
            response.onFailure(sessionId, 0, ret);
        }
    }

    /**
     * start album file download
     *
     * @param srcPath              File source path
     * @param fileName             Download file name
     * @param dstPath              File save path
     * @param overwrite            Whether to cover if the file is duplicate
     * @param response             responses
     * @param progress             progress
     * @param fileDownloadProgress 下载单个文件的进度
     * @param finish               finishes
     */
    @Override
    public void startDownloadAlbumFile(String srcPath, String fileName, String dstPath, boolean overwrite, OperationDelegateCallBack response,
                                       final ProgressCallBack progress, FileDownLoadProgressCallBack fileDownloadProgress, FileDownloadFinishCallBack finish) {
        if (!isCameraCreated("startDownloadAlbumFile", response)) {
            return;
        }
        // Per-file progress goes to fileDownloadProgress with the file name, overall progress goes
        // to progress, and each file's completion goes to finish with its index and code. The
        // generic onFinished method is empty.
        final int ret = thingCamera.startDownloadAlbumFile(srcPath, fileName, dstPath, overwrite, new WeakFileDownloadCallback(this, new ThingFileDownloadCallback() {
            @Override
            public void onDownloadFileProgress(String downFileName, int pos, int total) {
                L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " startDownloadAlbumFile file progress, pos: ", pos, ", filename: ").append(downFileName).toString());
                if (fileDownloadProgress != null) {
                    fileDownloadProgress.onProgress(sessionId, 0, pos, downFileName, IPCThingP2PCamera.this);
                }
            }

            @Override
            public void onDownloadFileFinished(String downFileName, int index, int errCode) {
                ErrorLog.log(LogTextBuilder.build(new StringBuilder(), mDevID, " startDownloadAlbumFile finish falied, index: ", index, ", filename: "), downFileName, ", errCode: ", errCode, TAG);
                if (finish != null) {
                    finish.onFinished(sessionId, 0, downFileName, index, errCode, IPCThingP2PCamera.this);
                }
            }

            @Override
            public void onProgress(int pos, int total) {
                ErrorLog.log(new StringBuilder(), mDevID, " startDownloadAlbumFile progress, pos: ", pos, TAG);
                if (progress != null) {
                    progress.onProgress(sessionId, 0, pos, IPCThingP2PCamera.this);
                }
            }

            @Override
            public void onResponse(String msg, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " startDownloadAlbumFile operation suc", TAG);
                    if (response != null) {
                        response.onSuccess(sessionId, 0, msg);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " startDownloadAlbumFile operation falied ", errCode, TAG);
                    if (response != null) {
                        response.onFailure(sessionId, 0, errCode);
                    }
                }
            }

            @Override
            public void onFinished(String msg, int errCode) {
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " startDownloadAlbumFile ret: ", ret, TAG);
        // 请求失败
        if (ret != 0 && response != null) {
            response.onFailure(sessionId, 0, ret);
        }
    }

    /**
     * start play playback
     *
     * @param startTime      start time (s)
     * @param endTime        end time (s)
     * @param offsetTime     offset time (s)
     * @param response
     * @param sliceStartBack
     */
    @Override
    public void startPlayBack(int startTime, int endTime, int offsetTime,
                              OperationDelegateCallBack response,
                              OperationDelegateCallBack sliceStartBack) {
        L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " startPlayBack ...startTime=", startTime, " stopTime=").append(endTime)
                .append(" playTime=").append(offsetTime).toString());
        sendCameraLinkLog("app_playback_start", 2, "");
        if (!isCameraCreated("startPlayBack", response)) {
            sendCameraLinkLog("app_playback_fail", 4, "-1360");
            return;
        }
        // Resets the frame marker so the first playback frame is delivered as a first frame.
        curr = 0;
        ThingFinishableCallback finishableCallback = new WeakFinishableCallback(this, new ThingFinishableCallback() {
            @Override
            public void onFinished(String success, int errCode) {
                // Completion code 1 is reported to sliceStartBack as FragmentEnd, together with a
                // fragment-over link log. Other non-negative codes pass the message on, and
                // negative codes fail.
                if (errCode >= 0) {
                    DebugLog.log(new StringBuilder().append(mDevID).append(" finishPlayBack success ").append(success).append(" errCode:"), errCode, TAG);
                    if (sliceStartBack != null) {
                        if (errCode == 1) {
                            sendCameraLinkLog("app_playback_fragment_over", 2, "");
                            sliceStartBack.onSuccess(sessionId, 0, "FragmentEnd");
                        } else {
                            sendCameraLinkLog("app_playback_sdk_over", 2, "");
                            sliceStartBack.onSuccess(sessionId, 0, success);
                        }
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " finishPlayBack onFailure ", errCode, TAG);
                    if (sliceStartBack != null) {
                        sliceStartBack.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "finishPlayBack");
            }

            @Override
            public void onResponse(String success, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " startPlayBack success errCode:", errCode, " msg:").append(success).toString());
                    sendCameraLinkLog("app_playback_success", 2, "");
                    if (response != null) {
                        response.onSuccess(sessionId, 0, success);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " startPlayBack onFailure ", errCode, TAG);
                    sendCameraLinkLog("app_playback_fail", 4, "" + errCode);
                    if (response != null) {
                        response.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "startPlayBack");
            }

            @Override
            public void onEvent(int event, int errCode, int videoType, String msg) {
                // Fragment changes go to the separately registered slice listener as JSON such as
                // {"videoType":1}, not to sliceStartBack.
                if (event == ThingCameraConstants.EventType.EVENT_FRAGMENTCHANGED.value()) {
                    DebugLog.log(LogTextBuilder.build(new StringBuilder(), mDevID, " startPlayBack onEvent eventType:", event, "videoType:"), videoType, TAG);
                    if (mSlicePlayStartCallBack != null) {
                        JSONObject json = new JSONObject();
                        json.put("videoType", videoType);
                        mSlicePlayStartCallBack.onSuccess(sessionId, 0, json.toJSONString());
                    }
                }
            }
        });
        final int ret = thingCamera.startPlayBack(startTime, endTime, offsetTime, finishableCallback);
        ErrorLog.log(new StringBuilder(), mDevID, " startPlayBack ret =", ret, TAG);
        // Only a negative immediate return fails here; success arrives later through onResponse.
        if (ret < 0) {
            sendCameraLinkLog("app_playback_fail", 4, "" + ret);
            if (response != null) {
                response.onFailure(sessionId, 0, ret);
            }
        }
    }

    @Override
    public void startPlayBackDownload(PlayBackDownloadParam playBackDownloadParam) {
        String tag = mDevID;
        // A null parameter object is rejected, and there is no callback to notify.
        if (playBackDownloadParam == null) {
            L.e(TAG, tag + " startPlayBackDownload playBackDownloadParam is null ");
            return;
        }
        L.i(TAG, tag + " startPlayBackDownload " + playBackDownloadParam);
        // Validation failures use 0 as the session argument: -1310 for a missing folder or name,
        // and -1330 when the folder cannot be created.
        if (TextUtils.isEmpty(playBackDownloadParam.folderPath) || TextUtils.isEmpty(playBackDownloadParam.fileName)) {
            L.e(TAG, "startPlayBackDownloadWithEncryption failed : folderPath or fileName is null");
            if (playBackDownloadParam.callBack != null) {
                playBackDownloadParam.callBack.onFailure(0, 0, -1310);
            }
            return;
        }
        File file = new File(playBackDownloadParam.folderPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                L.e(TAG, "startPlayBackDownloadWithEncryption failed : create File");
                if (playBackDownloadParam.callBack != null) {
                    playBackDownloadParam.callBack.onFailure(0, 0, -1330);
                }
                return;
            }
        }
        // Normalizes the names and changes the caller's parameter object. A name clip becomes
        // clip.mp4, its thumbnail clip.jpg, and a folder dir becomes dir/, giving the video path
        // dir/clip.mp4.
        if (!playBackDownloadParam.fileName.endsWith(".mp4")) {
            playBackDownloadParam.fileName = playBackDownloadParam.fileName + ".mp4";
        }
        final String mFolderPath = playBackDownloadParam.folderPath.endsWith("/") ? playBackDownloadParam.folderPath : playBackDownloadParam.folderPath + "/";
        final String thumbFileName = playBackDownloadParam.fileName.replace(".mp4", ".jpg");
        final String videoPath = mFolderPath + playBackDownloadParam.fileName;

        if (isCameraCreated("startPlayBackDownload", playBackDownloadParam.callBack)) {
            ThingProgressiveCallback thingProgressiveCallback = new ThingProgressiveCallback() {
                @Override
                public void onResponse(String msg, int errCode) {
                    if (errCode >= 0) {
                        InfoLog.log(new StringBuilder(), mDevID, " SD Card DownLoad success....", TAG);
                        if (playBackDownloadParam.callBack != null)
                            playBackDownloadParam.callBack.onSuccess(sessionId, 0, msg);
                    } else {
                        InfoLog.log(new StringBuilder(), mDevID, " SD Card DownLoad failed....", TAG);
                        if (playBackDownloadParam.callBack != null)
                            playBackDownloadParam.callBack.onFailure(sessionId, 0, errCode);
                    }
                    StateServiceUtil.uploadCameraLog(errCode, "startPlayBackDownload");
                }

                @Override
                public void onFinished(String msg, int errCode) {
                    // Completion code 1 passes the message on. Code 0 passes the message if it
                    // names an .mp4 file and the locally built video path otherwise. Any other
                    // code fails.
                    ErrorLog.log(new StringBuilder(), mDevID, " SD Card DownLoad finished  ", errCode, TAG);
                    if (playBackDownloadParam.finishCallBack != null) {
                        if (errCode == 1) {
                            playBackDownloadParam.finishCallBack.onSuccess(sessionId, errCode, msg);
                        } else if (errCode == 0) {
                            if (!TextUtils.isEmpty(msg) && msg.endsWith(".mp4")) {
                                playBackDownloadParam.finishCallBack.onSuccess(sessionId, errCode, msg);
                            } else {
                                playBackDownloadParam.finishCallBack.onSuccess(sessionId, 0, videoPath);
                            }
                        } else {
                            playBackDownloadParam.finishCallBack.onFailure(sessionId, 0, errCode);
                        }
                    }
                    StateServiceUtil.uploadCameraLog(0, "startPlayBackDownloadFinish");
                }

                @Override
                public void onProgress(int progress, int videoType) {
                    ErrorLog.log(new StringBuilder(), mDevID, " SD Card DownLoad progress ", progress, TAG);
                    if (playBackDownloadParam.progressCallBack != null) {
                        playBackDownloadParam.progressCallBack.onProgress(sessionId, 0, progress, IPCThingP2PCamera.this);
                    }
                }
            };

            final int ret;
            // The encryption flag selects the V2 download. Both variants save at rotation 0 and
            // share the same callback.
            if (playBackDownloadParam.isEncryption) {
                ret = thingCamera.startPlayBackDownloadV2(playBackDownloadParam.startTime, playBackDownloadParam.stopTime,
                        mFolderPath, playBackDownloadParam.fileName, thumbFileName,
                        ThingCameraConstants.Rotation.Rotation_0,
                        thingProgressiveCallback);
            } else {
                ret = thingCamera.startPlayBackDownload(playBackDownloadParam.startTime, playBackDownloadParam.stopTime,
                        mFolderPath, playBackDownloadParam.fileName, thumbFileName,
                        ThingCameraConstants.Rotation.Rotation_0,
                        thingProgressiveCallback);
            }
            ErrorLog.log(new StringBuilder(), mDevID, " startPlayBackDownload ret...", ret, TAG);
            if (ret != 0 && playBackDownloadParam.callBack != null) {
                playBackDownloadParam.callBack.onFailure(sessionId, 0, ret);
            }
        }
    }

    @Override
    public void startPlayBackWithEncryption(int startTime, int endTime, int offsetTime, OperationDelegateCallBack callback, OperationDelegateCallBack sliceStartBack) {
        L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " startPlayBackWithEncryption ...startTime=", startTime, " stopTime=").append(endTime)
                .append(" playTime=").append(offsetTime).toString());
        sendCameraLinkLog("app_playback_start", 2, "");
        if (!isCameraCreated("startPlayBackWithEncryption", callback)) {
            sendCameraLinkLog("app_playback_fail", 4, "-1360");
            return;
        }
        curr = 0;

        // Same callback handling as startPlayBack with start, end and offset times, but the
        // request goes to startPlayBackV2.
        ThingFinishableCallback finishableCallback = new WeakFinishableCallback(this, new ThingFinishableCallback() {
            @Override
            public void onFinished(String success, int errCode) {
                if (errCode >= 0) {
                    DebugLog.log(new StringBuilder().append(mDevID).append(" finishPlayBack success ").append(success).append(" errCode:"), errCode, TAG);
                    if (sliceStartBack != null) {
                        if (errCode == 1) {
                            sendCameraLinkLog("app_playback_fragment_over", 2, "");
                            sliceStartBack.onSuccess(sessionId, 0, "FragmentEnd");
                        } else {
                            sendCameraLinkLog("app_playback_sdk_over", 2, "");
                            sliceStartBack.onSuccess(sessionId, 0, success);
                        }
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " finishPlayBack onFailure ", errCode, TAG);
                    if (sliceStartBack != null) {
                        sliceStartBack.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "finishPlayBack");
            }

            @Override
            public void onResponse(String success, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " startPlayBack success errCode\uff1a", errCode, " msg:").append(success).toString());
                    sendCameraLinkLog("app_playback_success", 2, "");
                    if (callback != null) {
                        callback.onSuccess(sessionId, 0, success);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " startPlayBack onFailure ", errCode, TAG);
                    sendCameraLinkLog("app_playback_fail", 4, "" + errCode);
                    if (callback != null) {
                        callback.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "startPlayBack");
            }

            @Override
            public void onEvent(int event, int errCode, int videoType, String msg) {
                if (event == ThingCameraConstants.EventType.EVENT_FRAGMENTCHANGED.value()) {
                    if (mSlicePlayStartCallBack != null) {
                        L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " startPlayBack onEvent eventType:", event, "videoType:").append(videoType).toString());
                        JSONObject json = new JSONObject();
                        json.put("videoType", videoType);
                        mSlicePlayStartCallBack.onSuccess(sessionId, 0, json.toJSONString());
                    }
                }
            }
        });
        final int ret = thingCamera.startPlayBackV2(startTime, endTime, offsetTime, finishableCallback);
        ErrorLog.log(new StringBuilder(), mDevID, " startPlayBackWithEncryption ret =", ret, TAG);
        if (ret < 0) {
            sendCameraLinkLog("app_playback_fail", 4, "" + ret);
            if (callback != null) {
                callback.onFailure(sessionId, 0, ret);
            }
        }
    }

    @Override
    public void startPreview(OperationDelegateCallBack bufferCallBack) {
        // Defaults to HD clarity.
        this.startPreview(ThingCameraConstants.VideoClarityMode.THING_CLARITY_HD.value(), bufferCallBack);
    }

    /**
     * start preview (p2p camera)
     *
     * @param definition     video clarity mode
     * @param bufferCallBack
     */
    @Override
    public void startPreview(int definition, OperationDelegateCallBack bufferCallBack) {
        ThingCameraL.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " startPreview ...", definition, " thread=")
                .append(Thread.currentThread().getName()).toString());
        sendCameraLinkLog("app_preview_start", 2, "");
        if (!isConnecting()) {//如果没有连接成功
            InfoLog.log(new StringBuilder(), mDevID, " no need preview", TAG);
            sendCameraLinkLog("app_preview_fail", 4, "-1362");
        }
        // Resets the frame marker so the preview's first frame is flagged and delivered.
        curr = 0;
        StateServiceUtil.uploadCameraLog(0, "preview");
        if (!isCameraCreated("startPreview", bufferCallBack)) {
            sendCameraLinkLog("app_preview_fail", 4, "-1360");
            return;
        }

        final int ret = thingCamera.startPreview(definition, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String msg, int errCode) {
                if (errCode >= 0) {
                    ThingCameraL.i(TAG, mDevID + " startPreview ... onSuccess");
                    sendCameraLinkLog("app_preview_success", 2, "");
                    if (bufferCallBack != null) {
                        bufferCallBack.onSuccess(sessionId, 0, msg);
                    }
                } else {
                    ThingCameraL.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " startPreview ... onFailure, errCode: ", errCode, ", sessionId: ")
                            .append(sessionId).toString());
                    sendCameraLinkLog("app_preview_fail", 4, "" + errCode);
                    if (bufferCallBack != null) {
                        bufferCallBack.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "preview");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " startPreview ret = ", ret, TAG);
        if (ret < 0) {
            sendCameraLinkLog("app_preview_fail", 4, "" + ret);
            if (bufferCallBack != null) {
                bufferCallBack.onFailure(sessionId, 0, ret);
            }
        }
    }

    @Override
    public int startRecordLocalMp4(String folderPath, String fileName, Context context, int rotateAngle, OperationDelegateCallBack callback) {

        if (!isCameraCreated("startRecordLocalMp4", callback)) {
            return -1;
        }

        // Names are normalized as in playback download: fileName gets .mp4, folderPath gets a
        // trailing slash, and the thumbnail name swaps .mp4 for .jpg. Missing names fail with
        // -1310, and a folder that cannot be created fails with -1330.
        if (TextUtils.isEmpty(folderPath) || TextUtils.isEmpty(fileName)) {
            L.e(TAG, "startRecordLocalMp4 failed : folderPath or fileName is null");
            if (callback != null) {
                callback.onFailure(0, 0, -1310);
            }
            return -1;
        }
        File file = new File(folderPath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                L.e(TAG, "recordPath create the directory fail, videoPath is " + videoPath);
                if (callback != null) {
                    callback.onFailure(0, 0, -1330);
                }
                return -1;
            }
        }

        if (!fileName.endsWith(".mp4")) {
            fileName = fileName + ".mp4";
        }
        if (!folderPath.endsWith("/")) {
            folderPath = folderPath + "/";
        }

        String thumb = fileName.replace(".mp4", ".jpg");

        int defaultRotateAngle = ThingCameraConstants.Rotation.Rotation_0.value();

        // A rotation that matches no Rotation value falls back to 0 instead of failing.
        if (!isCorrectOfRotateAngle(rotateAngle)) {
            L.e(TAG, "record rotateMode is error");
            rotateAngle = defaultRotateAngle;
        }

        int ret = thingCamera.startRecordLocalMp4(folderPath, fileName, thumb, rotateAngle);
        final String mDevID = this.mDevID;
        // On success the thumbnail path is reported; for example, dir/ and clip give dir/clip.jpg.
        // Both paths are kept for stopRecordLocalMp4.
        if (ret >= 0) {
            InfoLog.log(new StringBuilder(), mDevID, " startRecordLocalMp4 success", TAG);
            mIsRecording = true;
            thumbPath = folderPath + thumb;
            videoPath = folderPath + fileName;
            if (callback != null) {
                callback.onSuccess(sessionId, 0, thumbPath);
            }
        } else {
            ErrorLog.log(new StringBuilder(), mDevID, " startRecordLocalMp4 failure ", ret, TAG);
            if (callback != null) {
                callback.onFailure(sessionId, 0, ret);
            }
        }
        StateServiceUtil.uploadCameraLog(ret, "record");
        return ret;
    }

    @Override
    public int startRecordLocalMp4(String folderPath, String fileName, Context context, OperationDelegateCallBack callback) {
        // Rotation 0 overload.
        return startRecordLocalMp4(folderPath, fileName, context, 0, callback);
    }

    @Override
    public int startRecordLocalMp4WithoutAudio(String dictionaryPath, String fileName, Context context) {
        return 0;
    }

    @Override
    public int startRecordWithFilePath(String path, String fileName, OperationDelegateCallBack callback) {
        // Delegates without a Context; the recording overload does not read it.
        return startRecordLocalMp4(path, fileName, null, callback);
    }

    @Override
    public int startVideoCapture(int width, int height, int fps) {
        L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " startVideoCapture width= ", width, " height= ").append(height)
                .append(" frameRate=").append(fps).toString());
        if (!isCameraCreated("startVideoCapture")) {
            return -1360;
        }
        // Resets the local first-frame flag so the next captured frame is reported as first; -1360
        // is returned when no handle exists.
        isReceiveLocalFirstFrame = false;
        int ret = thingCamera.startVideoCapture(width, height, fps);
        ErrorLog.log(new StringBuilder(), mDevID, " startVideoCapture ret =", ret, TAG);
        return ret;
    }

    /**
     * start audio talk
     */
    @Override
    public void startAudioTalk(OperationDelegateCallBack operationDelegateCallBack) {
        InfoLog.log(new StringBuilder(), mDevID, " startAudioTalk start", TAG);

        // Talk needs the device audio parameters. Without them a request is sent and the call
        // fails at once with -1363, so callers can retry once that request has completed.
        if (!initAudioParams) {
            getAudioParams();
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(sessionId, 0, -1363);
            }
            return;
        }
        if (!isCameraCreated("startAudioTalk", operationDelegateCallBack)) {
            return;
        }
        final int ret = thingCamera.startAudioTalk(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String msg, int errCode) {

                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " startAudioTalk onSuccess", TAG);
                    // mIsTalking is set before capture starts. That way audioOpenCapture selects
                    // communication mode, and onAudioRecordReceived forwards the captured audio.
                    mIsTalking = true;
                    audioOpenCapture();
                    if (operationDelegateCallBack != null) {
                        operationDelegateCallBack.onSuccess(sessionId, 0, "");
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " startAudioTalk onFailure ", errCode, TAG);
                    mIsTalking = false;
                    if (operationDelegateCallBack != null) {
                        operationDelegateCallBack.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "talk");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " startAudioTalk ret = ", ret, TAG);
    }

    @Override
    public void startVideoTalk(OperationDelegateCallBack back) {
        InfoLog.log(new StringBuilder(), mDevID, " startVideoTalk ", TAG);
        if (!isCameraCreated("startVideoTalk", back)) {
            return;
        }

        // The immediate return is stored as the request id. The callback then replaces it with its
        // non-negative code and starts sending video talk data with it, and the result of that
        // send decides success.
        final int ret = thingCamera.startVideoTalk(new WeakThingBaseCallback(this, (msg, errCode) -> {
            ErrorLog.log(new StringBuilder(), mDevID, " startVideoTalk callback =", errCode, TAG);
            if (back != null) {
                if (errCode >= 0) {
                    videoTalkRequestId = errCode;
                    DebugLog.log(new StringBuilder().append(mDevID).append(" startSendVideoTalkData :"), videoTalkRequestId, TAG);
                    errCode = thingCamera.startSendVideoTalkData(videoTalkRequestId);
                    ErrorLog.log(new StringBuilder(), mDevID, " startSendVideoTalkData result:", errCode, TAG);
                    if (errCode >= 0) {
                        back.onSuccess(sessionId, 0, msg);
                        return;
                    }
                }
                back.onFailure(sessionId, 0, errCode);
            }
        }));

        if (ret < 0) {
            if (back != null) {
                back.onFailure(sessionId, 0, ret);
            }
        } else {
            videoTalkRequestId = ret;
        }
        ErrorLog.log(new StringBuilder(), mDevID, " startVideoTalk  ret =", ret, TAG);
    }

    /**
     * Stop audio talk
     */
    @Override
    public int stopAudioTalk(OperationDelegateCallBack operationDelegateCallBack) {
        if (!isCameraCreated("stopAudioTalk", operationDelegateCallBack)) {
            return -1;
        }
        final int code = thingCamera.stopAudioTalk();
        final String mDevID = this.mDevID;
        if (code >= 0) {
            InfoLog.log(new StringBuilder(), mDevID, " stopAudioTalk onSuccess", TAG);
            mIsTalking = false;

            // With the stored mute state 1 the audio mode is reset; any other state sets normal
            // mode. Capture is then stopped below whatever the stop result was.
            int volumeMode = getMute(ICameraP2P.PLAYMODE.LIVE);
            MiddlewareUtils.getContext();
            if (volumeMode == 1) {
                AudioModeController.resetMode();
            } else {
                AudioModeController.setMode(AudioManager.MODE_NORMAL);
            }

            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(sessionId, 0, "");
            }
        } else {
            ErrorLog.log(new StringBuilder(), mDevID, " stopAudioTalk onFailure ", code, TAG);
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(sessionId, 0, code);
            }
        }
        audioCloseCapature();
        StateServiceUtil.uploadCameraLog(code, "stopTalk");
        return code;
    }

    /**
     * stop album file play
     */
    @Override
    public void stopPlayAlbumFile(OperationDelegateCallBack stopCallback) {
        InfoLog.log(new StringBuilder(), mDevID, " stopPlayAlbumFile enter", TAG);
        if (!isCameraCreated("stopPlayAlbumFile")) {
            return;
        }
        final int ret = thingCamera.stopPlayAlbumFile(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String info, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " stopPlayAlbumFile success", TAG);
                    if (stopCallback != null) {
                        stopCallback.onSuccess(sessionId, 0, info);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " stopPlayAlbumFile failed ", errCode, TAG);
                    if (stopCallback != null) {
                        stopCallback.onFailure(sessionId, 0, errCode);
                    }
                }
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " stopPlayAlbumFile ret: ", ret, TAG);
        if (ret != 0 && stopCallback != null) {
            stopCallback.onFailure(sessionId, 0, ret);
        }
    }

    /**
     * stop playback
     */
    @Override
    public void stopPlayBack(OperationDelegateCallBack operationDelegateCallBack) {
        InfoLog.log(new StringBuilder(), mDevID, " stopPlayback ...", TAG);
        sendCameraLinkLog("app_playback_stop", 2, "");
        if (!isCameraCreated("stopPlayBack", operationDelegateCallBack)) {
            return;
        }
        // Playback speed is reset to 1 first, with no callback, so the next playback starts at
        // normal speed.
        setPlayBackSpeed(1, null);
        int ret = thingCamera.stopPlayBack(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String data, int errCode) {

                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " stopPlayback onSuccess", TAG);
                    if (operationDelegateCallBack != null) {
                        operationDelegateCallBack.onSuccess(sessionId, 0, data);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " stopPlayback onFailure ", errCode, TAG);
                    if (operationDelegateCallBack != null) {
                        operationDelegateCallBack.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "stopPlayback");
            }
        }));
        // The immediate-failure path passes -1 as the second argument and uploads the returned
        // code itself.
        if (ret != 0) {
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(sessionId, -1, ret);
                L.i(TAG, mDevID + " ret != 0, onFailure");
                StateServiceUtil.uploadCameraLog(ret, "stopPlayback");
            }
        }
        ErrorLog.log(new StringBuilder(), mDevID, " stopPlayback ret =", ret, TAG);
    }

    /**
     * stop playback download
     */
    @Override
    public void stopPlayBackDownload(OperationDelegateCallBack pauseCallback) {
        if (!isCameraCreated("stopPlayBackDownload", pauseCallback)) {
            return;
        }
        // Same request/response pattern as the other download controls; both outcomes upload a
        // camera log.
        final int ret = thingCamera.stopPlayBackDownload(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String data, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card DownLoad Stop succeeded", TAG);
                    if (pauseCallback != null) {
                        pauseCallback.onSuccess(sessionId, 0, data);
                    }
                } else {
                    InfoLog.log(new StringBuilder(), mDevID, " SD Card DownLoad Stop failed", TAG);
                    if (pauseCallback != null) {
                        pauseCallback.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "stopPlayBackDownload");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " stopPlayBackDownload ret...", ret, TAG);
        // 请求失败
        if (ret != 0 && pauseCallback != null) {
            pauseCallback.onFailure(sessionId, 0, ret);
        }
    }

    @Override
    public int stopPreview(OperationDelegateCallBack operationDelegateCallBack) {
        L.i(TAG, mDevID + " stopPreview ... thread=" + Thread.currentThread().getName());
        if (!isCameraCreated("stopPreview", operationDelegateCallBack)) {
            return -1;
        }
        // Returns the immediate code to the caller, while the callback reports the later response.
        int ret = thingCamera.stopPreview(new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String data, int errCode) {
                if (errCode >= 0) {
                    InfoLog.log(new StringBuilder(), mDevID, " stopPlay onSuccess", TAG);
                    if (operationDelegateCallBack != null) {
                        operationDelegateCallBack.onSuccess(sessionId, 0, data);
                    }
                } else {
                    L.i(TAG, mDevID + " stopPlay onFailure, sessionId: " + sessionId + ", errCode: " + errCode);
                    if (operationDelegateCallBack != null) {
                        operationDelegateCallBack.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "stopPreview");
            }
        }));
        L.i(TAG, mDevID + " stopPreview ret =" + ret);
        sendCameraLinkLog("app_preview_stop", 2, "" + ret);
        return ret;
    }

    @Override
    public int stopRecordLocalMp4(OperationDelegateCallBack operationDelegateCallBack) {
        if (!isCameraCreated("stopRecordLocalMp4", operationDelegateCallBack)) {
            return -1;
        }
        // The callback gets the video path saved when recording started. The paths and the
        // recording flag are cleared afterwards whatever the result.
        final int code = thingCamera.stopRecordLocalMp4();
        final String mDevID = this.mDevID;
        if (code >= 0) {
            InfoLog.log(new StringBuilder(), mDevID, " stopRecordLocalMp4 success", TAG);
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(sessionId, 0, videoPath);
            }
        } else {
            ErrorLog.log(new StringBuilder(), mDevID, " stopRecordLocalMp4 failure ", code, TAG);
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(sessionId, 0, code);
            }
        }
        mIsRecording = false;
        thumbPath = videoPath = null;
        StateServiceUtil.uploadCameraLog(code, "stopRecord");
        return code;
    }

    @Override
    public int stopVideoCapture() {
        L.i(TAG, mDevID + " stopVideoCapture");
        if (!isCameraCreated("stopVideoCapture")) {
            return -1360;
        }
        isReceiveLocalFirstFrame = false;
        return thingCamera.stopVideoCapture();
    }

    /**
     * 结束对讲
     *
     * @see IPCThingP2PCamera#startVideoTalk
     */
    @Override
    public void stopVideoTalk(OperationDelegateCallBack operationDelegateCallBack) {
        if (!isCameraCreated("stopVideoTalk", operationDelegateCallBack)) {
            return;
        }
        InfoLog.log(new StringBuilder(), mDevID, " stopSendVideoTalkData ", TAG);
        // Stops sending local data before ending the talk. Both calls must return a non-negative
        // value for success, a failure reports the talk-stop code, and the request id is cleared
        // in either case.
        int ret0 = thingCamera.stopSendVideoTalkData();

        InfoLog.log(new StringBuilder(), mDevID, " stopVideoTalk ", TAG);
        int ret = thingCamera.stopVideoTalk();
        videoTalkRequestId = -1;
        if (operationDelegateCallBack != null) {
            if (ret >= 0 && ret0 >= 0) {
                operationDelegateCallBack.onSuccess(sessionId, 0, "" + ret);
            } else {
                operationDelegateCallBack.onFailure(sessionId, 0, ret);
            }
        }
        ErrorLog.log(new StringBuilder(), mDevID, " stopVideoTalk  ret =", ret, TAG);
    }

    @Override
    public void switchChannel(int index, OperationDelegateCallBack operationDelegateCallBack) {
        if (!isCameraCreated("switchChannel", operationDelegateCallBack)) {
            return;
        }
        // Channel switch using the shared pattern: a non-zero return fails at once, and the
        // response decides the rest.
        final int ret = thingCamera.switchChannel(index, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String data, int errCode) {
                ErrorLog.log(new StringBuilder(), mDevID, " switchChannel response ", errCode, TAG);
                if (operationDelegateCallBack != null) {
                    if (errCode >= 0) {
                        operationDelegateCallBack.onSuccess(sessionId, 0, data);
                    } else {
                        operationDelegateCallBack.onFailure(sessionId, 0, errCode);
                    }
                }
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " switchChannel ret: ", ret, TAG);
        // 请求失败
        if (ret != 0 && operationDelegateCallBack != null) {
            operationDelegateCallBack.onFailure(sessionId, 0, ret);
        }
    }

    @Override
    public void unLinkToNvr() {
        L.i(TAG, "unLinkToNvr");
        // Drops the group id taken by linkToNvr, so isConnecting() reads false.
        sessionId = -1;
    }

    @Deprecated
    @Override
    public void setRecordMute(ICameraP2P.PLAYMODE playMode) {

    }

    /**
     * get record fragments of the given day
     */
    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack) {
        InfoLog.log(new StringBuilder(), mDevID, " queryRecordTimeSliceByDay enter...", TAG);
        sendCameraLinkLog("app_playback_get_data_byday", 2, "");
        // Same year, month and day formatting as the paged queries, built in one string.
        String tempMonth = String.valueOf(year);
        if (month < 10) {
            tempMonth += ("0" + month);
        } else {
            tempMonth += (String.valueOf(month));
        }

        if (day < 10) {
            tempMonth += ("0" + day);
        } else {
            tempMonth += (String.valueOf(day));
        }
        final String dayStr = tempMonth;
        if (!isCameraCreated("queryRecordTimeSliceByDay", callBack)) {
            return;
        }
        // Sends the unpaged fragments request. Success stores mDayKey; failure clears it and
        // writes a link log.
        int ret = thingCamera.getRecordFragmentsByDay(dayStr, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String s, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, mDevID + " getRecordFragmentsByDay onSuccess " + s);
                    mDayKey = dayStr;
                    if (callBack != null) {
                        callBack.onSuccess(sessionId, 0, s);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " getRecordFragmentsByDay onFailure ===", errCode, TAG);
                    sendCameraLinkLog("app_playback_get_data_byday_fail", 4, "" + errCode);
                    if (callBack != null) {
                        callBack.onFailure(sessionId, 0, errCode);
                    }
                    mDayKey = null;
                }
                StateServiceUtil.uploadCameraLog(errCode, "SDRecordFragment");
            }
        }));
        ErrorLog.log(new StringBuilder(), mDevID, " queryRecordTimeSliceByDay ret =", ret, TAG);
    }

    /**
     * start play playback by time fragments
     *
     * @param playTime      play time (s)
     * @param playMode      playback mode
     * @param timeFragments json format {"fragments":[{"start": '', "end": ""}]}
     * @param isEncrypted   whether the playback data is encrypted
     * @param response      responses
     * @param callback      finishes
     */
    @Override
    public void startPlayBack(int playTime, int playMode, String timeFragments,
                              boolean isEncrypted, OperationDelegateCallBack response,
                              OperationDelegateCallBack callback) {
        L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " startPlayBack ...  playTime=", playTime, "  mode=").append(playMode)
                .append(" jsonTimeFragments=").append(timeFragments).append(" encryption=").append(isEncrypted).toString());
        sendCameraLinkLog("app_playback_start", 2, "");
        sendCameraLinkLog("app_playback_mode", 2, "" + playMode);
        if (!isCameraCreated("startPlayBack", response)) {
            sendCameraLinkLog("app_playback_fail", 4, "-1360");
            return;
        }
        curr = 0;
        ThingFinishableCallback finishableCallback = new WeakFinishableCallback(this, new ThingFinishableCallback() {
            @Override
            public void onFinished(String success, int errCode) {
                if (errCode >= 0) {
                    DebugLog.log(new StringBuilder().append(mDevID).append(" finishPlayBack success ").append(success).append(":"), errCode, TAG);
                    if (callback != null) {
                        if (errCode == 1) {
                            sendCameraLinkLog("app_playback_fragment_over", 2, "");
                            callback.onSuccess(sessionId, 0, "FragmentEnd");
                        } else {
                            sendCameraLinkLog("app_playback_sdk_over", 2, "");
                            callback.onSuccess(sessionId, 0, success);
                        }
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " finishPlayBack onFailure ", errCode, TAG);
                    if (callback != null) {
                        callback.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "finishPlayBack");
            }

            @Override
            public void onResponse(String success, int errCode) {
                if (errCode >= 0) {
                    L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " startPlayBack success errCode :", errCode, " msg:").append(success).toString());
                    sendCameraLinkLog("app_playback_success", 2, "");
                    if (response != null) {
                        response.onSuccess(sessionId, 0, success);
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " startPlayBack onFailure ", errCode, TAG);
                    sendCameraLinkLog("app_playback_fail", 4, "" + errCode);
                    if (response != null) {
                        response.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "startPlayBack");
            }

            @Override
            public void onEvent(int event, int errCode, int videoType, String msg) {
                if (event == ThingCameraConstants.EventType.EVENT_FRAGMENTCHANGED.value()) {
                    if (mSlicePlayStartCallBack != null) {
                        L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " startPlayBack onEvent eventType:", event, "videoType:").append(videoType).toString());
                        JSONObject json = new JSONObject();
                        json.put("videoType", videoType);
                        mSlicePlayStartCallBack.onSuccess(sessionId, 0, json.toJSONString());
                    }
                }
            }
        });
        // Reads the first fragment's start and end to clamp playTime. With start 100 and end 200,
        // a playTime of 50 or 250 becomes 100, while 150 is kept.
        int realStartTime = 0;
        int stopTime;

        try {
            JSONObject timeObject = JSON.parseObject(timeFragments, JSONObject.class).getJSONArray("fragments").getJSONObject(0);
            realStartTime = timeObject.getInteger("start");
            stopTime = timeObject.getInteger("end");
            if (playTime < realStartTime || playTime > stopTime) {
                playTime = realStartTime;
            }
        } catch (Exception e) {
            L.e(TAG, "startPlayBack Exception:" + e.getMessage());
            // When the fragments cannot be parsed, start and stop stay 0 and playTime is kept as
            // given; the request is still sent.
            stopTime = 0;
        }
        final int ret;
        // Encrypted playback uses the V2 request with the extracted range and the clamped time.
        // Plain playback passes the mode and the original fragment JSON.
        if (isEncrypted) {
            ret = thingCamera.startPlayBackV2(realStartTime, stopTime, playTime, finishableCallback);
        } else {
            ret = thingCamera.startPlayBack(playTime, playMode, timeFragments, finishableCallback);
        }
        ErrorLog.log(new StringBuilder(), mDevID, " startPlayBack ret =", ret, TAG);
        if (ret < 0) {
            sendCameraLinkLog("app_playback_fail", 4, "" + ret);
            if (response != null) {
                response.onFailure(sessionId, 0, ret);
            }
        }
    }

    @Override
    public void queryRecordTimeSliceByDayWithEncryption(int year, int month, int day,
                                                        OperationDelegateCallBack callback) {
        // The encryption variant maps to the V2 query, which takes no encryption flag.
        queryRecordTimeSliceByDayByVersion(QUERY_RECORD_TIME_SLICE_VERSION_2, year, month, day, true, callback);
    }

    @Override
    public void queryRecordTimeSliceByDayV3(int year, int month, int day,
                                            boolean isEncrypted, OperationDelegateCallBack callback) {
        // V3 query, which passes the caller's encryption flag on to the handle.
        queryRecordTimeSliceByDayByVersion(QUERY_RECORD_TIME_SLICE_VERSION_3, year, month, day, isEncrypted, callback);
    }

    private void queryRecordTimeSliceByDayByVersion(final int queryVersion, int year, int month, int day,
                                                    boolean isEncrypted, OperationDelegateCallBack callback) {
        L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " queryRecordTimeSliceByDayByVersion enter..., version=", queryVersion, ",encryption=")
                .append(isEncrypted).toString());
        // Same date formatting as the other day queries.
        String tempMonth = String.valueOf(year);
        if (month < 10) {
            tempMonth += ("0" + month);
        } else {
            tempMonth += (String.valueOf(month));
        }
        if (day < 10) {
            tempMonth += ("0" + day);
        } else {
            tempMonth += (String.valueOf(day));
        }
        final String dayStr = tempMonth;
        if (!isCameraCreated("queryRecordTimeSliceByDay", callback)) {
            return;
        }
        // The named callback stores the day in mDayKey on success, as the inline callbacks of the
        // other queries do.
        RecordFragmentsByDayCallback thingCallback = new RecordFragmentsByDayCallback(this, dayStr, callback);
        WeakThingBaseCallback callbackWeak = new WeakThingBaseCallback(this, thingCallback);
        final int ret;
        // The encryption flag reaches the handle only for version 3; otherwise it only appears in
        // the log.
        if (queryVersion == QUERY_RECORD_TIME_SLICE_VERSION_3) {
            ret = thingCamera.getRecordFragmentsByDayV3(dayStr, callbackWeak, isEncrypted);
        } else {
            ret = thingCamera.getRecordFragmentsByDayV2(dayStr, callbackWeak);
        }
        L.i(TAG, LogTextBuilder.build(new StringBuilder(), mDevID, " queryRecordTimeSliceByDayByVersion ret =", ret, ", version=")
                .append(queryVersion).append(",encryption=").append(isEncrypted).toString());
    }

    @Override
    public void registerSlicePlayStartListener(OperationDelegateCallBack slicePlayStartCallBack) {
        mSlicePlayStartCallBack = slicePlayStartCallBack;
    }

    @Override
    public void unRegisterSlicePlayStartListener() {
        mSlicePlayStartCallBack = null;
    }

    /**
     * Set mute state of the play audio
     *
     * @param playMode
     * @param mode     0 plays the audio, other values mute it
     * @param callBack
     */
    @Override
    public void setMute(ICameraP2P.PLAYMODE playMode, final int mode, OperationDelegateCallBack callBack) {
        if (!isCameraCreated("setMute", callBack)) {
            return;
        }

        String manufacturer = Build.MANUFACTURER;
        String product = Build.PRODUCT;
        String model = Build.MODEL;
        String deviceInfo = "(" + manufacturer + ":" + product + ":" + model + ")";
        L.i(TAG, "device info" + deviceInfo);

        // On these device models, the audio engine's source is set to 6 before the mute request is
        // sent.
        if (model.equals("Redmi K30") || model.contains("Pixel 4") || model.contains("Pixel 5")) {
            ThingAudioEngineManager.Builder().setAudioSource(6);
        }

        thingCamera.setMute(mode, new WeakThingBaseCallback(this, new ThingBaseCallback() {
            @Override
            public void onResponse(String result, int errCode) {
                // The stored mute state changes only after the device accepts it. Mode 0 plays
                // audio, using communication mode while talking and normal mode otherwise. Any
                // other mode mutes, keeping communication mode while talking and resetting the
                // mode otherwise.
                if (errCode >= 0) {
                    muteState = mode;
                    DebugLog.log(new StringBuilder().append(mDevID).append(" setMuteValue success ==="), mode, TAG);
                    if (mode == 0) {
                        audioOpen();
                        mIsAudioPlaying = true;
                        MiddlewareUtils.getContext();
                        int setMode = AudioManager.MODE_NORMAL;
                        if (mIsTalking) {
                            setMode = AudioManager.MODE_IN_COMMUNICATION;
                        }
                        AudioModeController.setMode(setMode);
                    } else {
                        mIsAudioPlaying = false;
                        MiddlewareUtils.getContext();
                        if (mIsTalking) {
                            AudioModeController.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        } else {
                            AudioModeController.resetMode();
                        }
                        audioClose();
                    }
                    InfoLog.log(new StringBuilder(), mDevID, " setMuteValue success callback", TAG);
                    if (callBack != null) {
                        callBack.onSuccess(sessionId, 0, String.valueOf(mode));
                    }
                } else {
                    ErrorLog.log(new StringBuilder(), mDevID, " setMuteValue onFailure ", errCode, TAG);
                    if (callBack != null) {
                        callBack.onFailure(sessionId, 0, errCode);
                    }
                }
                StateServiceUtil.uploadCameraLog(errCode, "mute");
            }
        }));
    }

    @Override
    public void setEnableIVA(boolean iva) {
        if (!isCameraCreated("setEnableIVA")) {
            return;
        }

        L.i(TAG, mDevID + " enableIVA ret = " + iva);
        thingCamera.enableIVA(iva);
    }

    @Override
    public void setHttpProxy(IHttpProxy httpProxy) {
    }

    @Override
    public void setDeviceFeatures(String features) {
        if (!isCameraCreated("setDeviceFeatures")) {
            return;
        }

        thingCamera.setDeviceFeatures(features);
    }

    @Override
    public void setSmartRectFeatures(String features) {
        if (!isCameraCreated("setSmartRectFeatures")) {
            return;
        }

        thingCamera.setSmartRectFeatures(features);
    }

    /**
     * 设置log目录，绝对路径
     *
     * @param path 绝对路径
     */
    @Deprecated
    public void setLogPath(String path) {
        ThingCameraEngine.getInstance().setLogPath(path);
    }

    @Override
    public void setConnectExtConfig(Map<String, Object> config) {
        L.i(TAG, "setConnectExtConfig, config: " + config);
        // Stores the caller's map itself; createDevice later adds keys to it.
        this.mConnectExtConfig = config;
    }

    @Override
    public void setLoudSpeakerStatus(boolean value) {
        MiddlewareUtils.getContext();
        // Turns speaker output on or off through AudioModeController.
        if (value) {
            AudioModeController.setSpeakerOn();
        } else {
            AudioModeController.setSpeakerOff();
        }
    }

    @Override
    public int snapshot(String filePath, Context context, ICameraP2P.PLAYMODE playMode, OperationDelegateCallBack callback) {
        // Rotation 0 overload.
        return this.snapshot(filePath, context, playMode, ThingCameraConstants.Rotation.Rotation_0.value(), callback);
    }

    @Override
    public int snapshot(String absoluteFilePath, Context context, ICameraP2P.PLAYMODE playMode, int rotateMode, OperationDelegateCallBack callback) {
        // Saves to the album. No file name is set on this config; snapshotWithConfig fails with
        // -1310 when the config has no name.
        IPCSnapshotConfig config = new IPCSnapshotConfig();
        config.setDictionary(absoluteFilePath);
        config.setSaveToAlbum(true);
        config.setRotateMode(rotateMode);
        return snapshotWithConfig(context, config, callback);
    }

    @Override
    public int snapshot(String absoluteFilePath, String fileName, Context context, OperationDelegateCallBack callback) {
        // Uses the given name, rotation 0, and saving to the album.
        IPCSnapshotConfig config = new IPCSnapshotConfig();
        config.setDictionary(absoluteFilePath);
        config.setFileName(fileName);
        config.setSaveToAlbum(true);
        config.setRotateMode(ThingCameraConstants.Rotation.Rotation_0.value());
        return snapshotWithConfig(context, config, callback);
    }

    @Override
    public int snapshotSilence(String absoluteFilePath, String fileName) {
        if (!isCameraCreated("snapshotSilence")) {
            return -1;
        }
        L.i(TAG, mDevID + " snapshotSilence ");
        if (TextUtils.isEmpty(absoluteFilePath) || TextUtils.isEmpty(fileName)) {
            L.e(TAG, mDevID + " snapshotSilence params error");
            return -1;
        }
        // The name is appended to the folder without adding a separator, so the folder must end
        // with one: dir/ and shot give dir/shot.jpg. There is no album notification and no
        // callback.
        String absFilePath = absoluteFilePath + fileName;
        if (!fileName.endsWith(".jpg")) {
            absFilePath = absFilePath + ".jpg";
        }
        int result = thingCamera.snapshot(absFilePath, ThingCameraConstants.Rotation.Rotation_0);
        ErrorLog.log(new StringBuilder(), mDevID, " snapshotSilence ret =", result, TAG);
        StateServiceUtil.uploadCameraLog(result, "snapshotSilence");
        return result;
    }

    @Override
    public int snapshotSilenceWithWH(String absoluteFilePath, String fileName, int width, int height) {
        if (!isCameraCreated("snapshotSilenceWithWH")) {
            return -1;
        }
        L.i(TAG, mDevID + " snapshotSilenceWithWH ");
        if (TextUtils.isEmpty(absoluteFilePath) || TextUtils.isEmpty(fileName)) {
            L.e(TAG, mDevID + " snapshotSilenceWithWH params error");
            return -1;
        }
        String absFilePath = absoluteFilePath + fileName;
        if (!fileName.endsWith(".jpg")) {
            absFilePath = absFilePath + ".jpg";
        }
        // Same path rules as snapshotSilence. The extra arguments 0, 0, width and height go to the
        // sized snapshot call.
        int result = thingCamera.snapshot(absFilePath, ThingCameraConstants.Rotation.Rotation_0, 0, 0, width, height);
        ErrorLog.log(new StringBuilder(), mDevID, " snapshotSilenceWithWH ret =", result, TAG);
        StateServiceUtil.uploadCameraLog(result, "snapshotSilenceWithWH");
        return result;
    }

    @Override
    public int snapshotWithConfig(Context context, IPCSnapshotConfig snapshotConfig, OperationDelegateCallBack callback) {
        InfoLog.log(new StringBuilder(), mDevID, " snapshotWithConfig ", TAG);
        if (!isCameraCreated("snapshotWithConfig", callback)) {
            return -1;
        }
        // A missing folder or name fails with -1310 and 0 as the session argument, and a folder
        // that cannot be created fails with -1330.
        String absoluteFilePath = snapshotConfig.getDictionary();
        String absFileName = snapshotConfig.getFileName();
        if (TextUtils.isEmpty(absoluteFilePath) || TextUtils.isEmpty(absFileName)) {
            L.e(TAG, "snapshot failed : absoluteFilePath or fileName is null");
            if (callback != null) {
                callback.onFailure(0, 0, -1310);
            }
            return -1;
        }
        File file = new File(absoluteFilePath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                L.e(TAG, "recordSnapshotPath create the directory fail, absoluteFilePath is " + absoluteFilePath);
                if (callback != null) {
                    callback.onFailure(0, 0, -1330);
                }
                return -1;
            }
        }
        // Joins the folder and name with exactly one slash; for example, dir and shot.jpg give
        // dir/shot.jpg.
        String absFilePath = absoluteFilePath;
        if (!absFilePath.endsWith("/")) {
            absFilePath = absFilePath + "/";
        }
        absFilePath = absFilePath + absFileName;

        int rotateAngle = snapshotConfig.getRotateMode();
        ThingCameraConstants.Rotation angle = ThingCameraConstants.Rotation.intToEnum(rotateAngle);
        int result = thingCamera.snapshot(absFilePath, angle);

        // fall back to the local rotated snapshot when the sdk snapshot fails with a rotation
        if (result < 0
                && rotateAngle > 0 && rotateAngle <= 3) {
            // Only rotations 1 to 3 qualify, so a failure at rotation 0 is reported as it is.
            result = RotatedSnapshot.snapshot(rotateAngle, absFilePath);
        }

        ErrorLog.log(new StringBuilder(), mDevID, " snapshot ret ", result, TAG);
        if (result >= 0) {
            // Album notification may return a different path, and that path is what the callback
            // receives.
            if (snapshotConfig.isSaveToAlbum()) {
                MediaScannerUtils mediaScannerUtils = new MediaScannerUtils(context);
                absFilePath = mediaScannerUtils.notifyAlbum(absFilePath, "image/jpeg");
            }
            if (callback != null) {
                callback.onSuccess(sessionId, 0, absFilePath);
            }
        } else {
            if (callback != null) {
                callback.onFailure(sessionId, 0, result);
            }
        }
        StateServiceUtil.uploadCameraLog(result, "snapshot");

        return result;
    }

    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener listener) {
        L.i(TAG, "registerP2PCameraListener");
        if (listener != null) {
            // A listener already in the list is not added twice.
            listeners.addIfAbsent(listener);
        }
    }

    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener listener) {
        L.i(TAG, "registerOnP2PCameraListener ");
        // A null listener is ignored rather than clearing the slot; removeOnP2PCameraListener
        // clears it.
        if (listener != null) {
            mOnP2PCameraListener = listener;
        }
        StateServiceUtil.uploadCameraLog(0, "registerOnP2PCameraListener");
    }

    @Override
    public synchronized void removeOnP2PCameraListener() {
        L.i(TAG, "removeOnP2PCameraListener ");
        mOnP2PCameraListener = null;
        StateServiceUtil.uploadCameraLog(0, "removeOnP2PCameraListener");
    }

    @Override
    public void removeOnP2PCameraListener(AbsP2pCameraListener listener) {
        L.i(TAG, "removeOnP2PCameraListener with listener");
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void removeRef(Object ref) {
        callbackBox.remove(ref);
    }

    @Override
    public int switchCamera() {
        L.i(TAG, mDevID + " switchCamera");
        if (!isCameraCreated("switchCamera")) {
            return -1360;
        }
        return thingCamera.switchCamera();
    }

    @Override
    public void setEchoData(boolean echoData) {
        isEchoData = echoData;
    }

    @Override
    public void sendAudioTalkData(byte[] data, int length) {
        L.i(TAG, " sendAudioTalkData " + mDid);
        if (!isCameraCreated("sendAudioTalkData")) {
            return;
        }
        thingCamera.sendAudioTalkData(data, length);
    }

    @Override
    public void registerSpeakerEchoProcessor(ISpeakerEchoProcessor processor) {
        // Replaces any earlier processor. While one is set, it receives all captured talk audio.
        mAudioProcessor = processor;
    }

    @Override
    public void unregisterSpeakerEchoProcessor() {
        mAudioProcessor = null;
    }

    @Override
    public double getVideoBitRateKbps() {
        // 0.0 before the handle exists.
        if (!isCameraCreated("getVideoBitRateKbps")) {
            return 0.0;
        }
        return thingCamera.getInstantaneousBitRateKBps();
    }

    private boolean isCorrectOfRotateAngle(int rotateAngle) {
        // Accepts any value that some Rotation constant reports.
        ThingCameraConstants.Rotation[] rotations = ThingCameraConstants.Rotation.values();
        for (int i = 0; i < rotations.length; i++) {
            if (rotateAngle == rotations[i].value()) {
                return true;
            }
        }
        return false;
    }

    private int parseVideoClarityJson(String json, String key) {
        // Any parse failure, including null text, and a missing key all yield -1.
        try {
            JSONObject jsonObject = JSONObject.parseObject(json);
            if (jsonObject.containsKey(key)) {
                return jsonObject.getIntValue(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * keep the plain items and the encrypted items whose secret key matches their "encryptMD5"
     */
    final String filterUsablePlaybackData(String data, JSONArray secrets) {
        L.i(TAG, "filterUsablePlaybackData enter...");
        try {
            List<JSONObject> usableItems = new ArrayList<>();
            // Expects {"items":[...]} where each item has uuid, encrypt and encryptMD5. Items
            // whose encrypt is not 1 are kept as they are.
            JSONArray items = JSONObject.parseObject(data).getJSONArray("items");
            for (int i = 0; i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                String uuid = item.getString("uuid");
                if (item.getIntValue("encrypt") == 1) {
                    if (secrets != null && secrets.size() != 0) {
                        for (int j = 0; j < secrets.size(); j++) {
                            String secretUuid = secrets.getJSONObject(j).getString("uuid");
                            String secretKey = secrets.getJSONObject(j).getString("secretKey");
                            if (secretUuid.equals(uuid) && !TextUtils.isEmpty(secretKey)) {
                                // The check value is Base64 of the first 32 characters of
                                // SHA256Util.sha256 of the key, and it must equal the item's
                                // encryptMD5. Each matching secret adds the item, so duplicate
                                // secrets for one uuid add it more than once.
                                String keyHash = SHA256Util.sha256(secretKey);
                                if (keyHash.length() > 32) {
                                    keyHash = keyHash.substring(0, 32);
                                }
                                if (TextUtils.equals(new String(Base64.encodeBase64(keyHash.getBytes())),
                                        item.getString("encryptMD5"))) {
                                    usableItems.add(item);
                                }
                            }
                        }
                    }
                } else {
                    usableItems.add(item);
                }
            }
            // Returns {"items":[...],"count":n}, where n is the number of kept items; any parse
            // error returns an empty string instead.
            JSONObject result = new JSONObject();
            result.put("items", JSON.toJSON(usableItems));
            result.put("count", usableItems.size());
            String json = result.toJSONString();
            L.i(TAG, "filterUsablePlaybackData result = " + json);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    final void getCloudSecretsByUUID(List<String> uuids, Business.ResultListener<JSONArray> listener) {
        L.d(TAG, "getCloudSecretsByUUID enter...");
        // Creates the cloud business on demand so this works before connect. A null or empty uuid
        // list returns without calling the listener.
        if (mCloudBusiness == null) {
            mCloudBusiness = new CloudBusiness();
        }
        if (uuids != null && uuids.size() != 0) {
            mCloudBusiness.getCloudSecretsByUUID(JSONObject.toJSONString(uuids), listener);
            return;
        }
        L.e(TAG, "getCloudSecretsByUUID  uuids is null");
    }

    final int parsePlaybackDataCount(String data) {
        try {
            L.i(TAG, " parsePlaybackDataCount enter...");
            // Reads count from the data; any parse failure returns -1450.
            return JSONObject.parseObject(data).getIntValue("count");
        } catch (Exception e) {
            e.printStackTrace();
            return -1450;
        }
    }

    final Map<String, Object> preParsePlaybackData(String data) {
        try {
            HashMap<String, Object> result = new HashMap<>();
            L.i(TAG, " preParsePlaybackData enter...");
            // Collects each non-empty uuid once, in first-seen order, and reports whether no item
            // has encrypt 1. For example, uuids a, a, b with encrypt 0, 1, 0 give [a, b] and
            // false. Returns null on a parse failure.
            JSONArray items = JSONObject.parseObject(data).getJSONArray("items");
            List<String> uuids = new ArrayList<>();
            boolean isAllDataNoEncrypt = true;
            for (int i = 0; i < items.size(); i++) {
                String uuid = items.getJSONObject(i).getString("uuid");
                if (items.getJSONObject(i).getIntValue("encrypt") == 1) {
                    isAllDataNoEncrypt = false;
                }
                if (!TextUtils.isEmpty(uuid) && !uuids.contains(uuid)) {
                    uuids.add(uuid);
                }
            }
            result.put("uuids", uuids);
            result.put("isAllDataNoEncrypt", isAllDataNoEncrypt);
            L.i(TAG, " preParsePlaybackData end...  uuids=" + JSONArray.toJSONString(uuids) + "  isAllDataNoEncrypt=" + isAllDataNoEncrypt);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    final void setPlaybackEncryption(JSONArray secrets) {
        try {
            L.i(TAG, "setPlaybackEncryption enter...");
            if (secrets == null) {
                return;
            }
            // Builds {"deviceId":...,"encryptInfos":[{"uuid":...,"encrypt":secretKey}]}, skipping
            // secrets with empty keys. The array is put into the object before it is filled; this
            // works because the object holds the array itself, not a copy.
            JSONObject encryption = new JSONObject();
            encryption.put("deviceId", mDevID);
            JSONArray encryptInfos = new JSONArray();
            encryption.put("encryptInfos", encryptInfos);
            for (int i = 0; i < secrets.size(); i++) {
                String secretKey = secrets.getJSONObject(i).getString("secretKey");
                String uuid = secrets.getJSONObject(i).getString("uuid");
                if (!TextUtils.isEmpty(secretKey)) {
                    JSONObject info = new JSONObject();
                    info.put("uuid", uuid);
                    info.put("encrypt", secretKey);
                    encryptInfos.add(info);
                }
            }
            L.i(TAG, "setPlaybackEncryption end ... rect="
                    + thingCamera.setEncryptionInfo(JSONObject.toJSONString(encryption)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendCameraLinkLog(String type, int level, String errorCode) {
        // Every link log carries the current clientTraceId, which may still be empty before
        // createDevice or connect sets it.
        CameraLinkLogBean cameraLinkLog = new CameraLinkLogBean()
                .setType(type).setTraceId(clientTraceId).setLevel(level).setErrorCode(errorCode);
        StateServiceUtil.sendCameraLinkLog(cameraLinkLog);
    }

    /**
     * result of the record fragment queries by day (V2 / V3)
     */
    private static final class RecordFragmentsByDayCallback implements ThingBaseCallback {
        /**
         * Holds the camera directly and writes its mDayKey, so the result updates the instance
         * that issued the query.
         */
        private final IPCThingP2PCamera camera;
        private final String dayStr;
        private final OperationDelegateCallBack callBack;

        RecordFragmentsByDayCallback(IPCThingP2PCamera camera, String dayStr, OperationDelegateCallBack callBack) {
            this.camera = camera;
            this.dayStr = dayStr;
            this.callBack = callBack;
        }

        @Override
        public void onResponse(String s, int errCode) {
            // Success stores the day in mDayKey before calling back; failure calls back and then
            // clears mDayKey. Both outcomes upload the code.
            if (errCode >= 0) {
                L.i(TAG, camera.mDevID + " getRecordFragmentsByDay onSuccess " + s);
                camera.mDayKey = dayStr;
                if (callBack != null) {
                    callBack.onSuccess(camera.sessionId, 0, s);
                }
            } else {
                ErrorLog.log(new StringBuilder(), camera.mDevID, " getRecordFragmentsByDay onFailure ===", errCode, TAG);
                if (callBack != null) {
                    callBack.onFailure(camera.sessionId, 0, errCode);
                }
                camera.mDayKey = null;
            }
            StateServiceUtil.uploadCameraLog(errCode, "SDRecordFragment");
        }
    }
}
