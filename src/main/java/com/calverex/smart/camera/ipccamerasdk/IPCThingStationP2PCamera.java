/*
 * Connects to a camera that sits behind a parent station device. createDevice must run first: it
 * looks up the sub-device and its parent in the home data, takes the product id and local key from
 * the parent, creates the native camera once and records it in the session registry. connect then
 * builds a password from the bean password and the parent's local key and opens a session
 * according to the P2P type. linkToNvr binds that session to an NVR channel asynchronously, and
 * isLinked tracks the result. disconnect, session status changes and unLinkToNvr all clear
 * isLinked, and unLinkToNvr also destroys the native camera, so createDevice must run again before
 * the next connect.
 */
package com.calverex.smart.camera.ipccamerasdk;

import android.text.TextUtils;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.camera.ThingCamera;
import com.calverex.smart.camera.ThingCameraEngine;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.api.ThingCameraInterface;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.calverex.smart.camera.middleware.CameraSessionEntry;
import com.calverex.smart.camera.middleware.CameraSessionRegistry;
import com.calverex.smart.camera.middleware.NetworkTypeUtil;
import com.calverex.smart.camera.middleware.P2PCameraListener;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.MD5Utils;
import com.calverex.smart.camera.utils.chaos.SHA256Utils;
import com.calverex.smart.sdk.bean.DeviceBean;

public class IPCThingStationP2PCamera extends IPCThingP2PCamera {
    private static final String TAG = "IPCThingStationP2PCamera";
    public static final int RESERVED;
    /**
     * True only after the asynchronous linkToNvr result reports success; every disconnect path,
     * every session status change and every failed link reset it.
     */
    private boolean isLinked;
    private String nodeId;
    /**
     * Parent device id of the sub-device, set in createDevice and passed to the native camera as
     * its parent.
     */
    private String parentDid;

    static {
        RESERVED = 0;
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera
    public void connect(OperationDelegateCallBack callBack, boolean refineErrorCode) {
        // Both the bean and the native camera come from createDevice; without them the call fails
        // at once with -1310.
        ConfigCameraBean configCameraBean = this.mBean;
        if (configCameraBean == null || this.thingCamera == null) {
            if (callBack != null) {
                callBack.onFailure(this.sessionId, 0, -1310);
                return;
            }
            return;
        }
        // Set before the mDid and isConnecting guard below, so it stays true even when that guard
        // returns early.
        this.isStartConnect = true;
        String password = configCameraBean.getPassword();
        this.mP2PType = this.mBean.getP2pType();
        this.token = this.mBean.getToken();
        this.isLan = this.mBean.isLan();
        // The session password is the MD5 (Base64) of the bean password, "||" and the parent's
        // local key, which createDevice stored in mLocalkey.
        this.mPwd = MD5Utils.md5AsBase64(password + "||" + this.mLocalkey);
        this.clientTraceId = this.mBean.getClientTraceId();
        this.skills = this.mBean.getSkill();
        ThingCameraEngine.getInstance().setNetWorkType(ThingCameraConstants.NetWorkType.intToEnum(NetworkTypeUtil.getNetworkType(MiddlewareUtils.getContext())));
        L.i(TAG, "connect " + System.identityHashCode(this) + " Thread " + Thread.currentThread().getName());
        // Returns without calling the callback, so a second call made while a connect is running
        // gets no reply.
        if (this.mDid == null || this.isConnecting) {
            return;
        }
        this.isConnecting = true;
        // Replaces an empty trace id with the fixed placeholder before it reaches the native
        // connect.
        if (TextUtils.isEmpty(this.clientTraceId)) {
            this.clientTraceId = "invalid";
        }
        String configJson = this.mBean.getConfigJson();
        this.cameraConfig = configJson;
        if (!TextUtils.isEmpty(configJson)) {
            boolean p2pConfig = this.thingCamera.setCameraConfig(this.cameraConfig);
            L.i(TAG, "setCameraConfig " + p2pConfig);
        }
        // Only P2P types 2 and 4 open a session here; any other type leaves sessionId at its
        // previous value, and the check below judges that old value.
        if (2 == this.mP2PType) {
            this.sessionId = this.thingCamera.connect("admin", this.mPwd, this.mInitString, this.clientTraceId);
        } else if (4 == this.mP2PType) {
            // The optimised SDK path uses the six-argument connect, and the other path passes an
            // extra trailing 0.
            if (MiddlewareUtils.isSDKConnectOptimize()) {
                this.sessionId = this.thingCamera.connect("admin", this.mPwd, this.token, this.skills, this.clientTraceId, this.isLan);
            } else {
                this.sessionId = this.thingCamera.connect("admin", this.mPwd, this.token, this.skills, this.clientTraceId, this.isLan, 0);
            }
            L.i(TAG, this.mDevID + " station connect isLan: " + this.isLan);
        }
        this.isConnecting = false;
        int result = this.sessionId;
        if (result >= 0) {
            getAudioParams();
            L.i(TAG, "connect success ... " + this.sessionId);
            if (callBack != null) {
                callBack.onSuccess(this.sessionId, 0, "connect success");
                return;
            }
            return;
        }
        L.i(TAG, "connect failure ... " + this.sessionId + " refineErrorCode =" + refineErrorCode);
        // Unless the caller asked for refined codes, every code in TimeoutErrorCodes collapses to
        // -3; with refineErrorCode set, the raw code is passed through.
        if (!refineErrorCode && IPCThingP2PCamera.TimeoutErrorCodes.contains(Integer.valueOf(this.sessionId))) {
            this.sessionId = -3;
        }
        if (callBack != null) {
            int errorCode = this.sessionId;
            // The negative session id serves both as the session argument and as the error code.
            callBack.onFailure(errorCode, 0, errorCode);
        }
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera
    public void createDevice(OperationDelegateCallBack callBack, ConfigCameraBean bean) {
        // Stored before the null check, so a null bean also makes a later connect fail with -1310.
        this.mBean = bean;
        if (bean == null) {
            L.i(TAG, "ConfigCameraBean is null.");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1310);
                return;
            }
            return;
        }
        this.mDid = bean.getP2pId();
        this.mDevID = this.mBean.getDevId();
        // The sub-device must exist in the home data; if it is missing the call fails with -1350.
        DeviceBean subDeviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(this.mDevID);
        if (subDeviceBean == null) {
            L.i(TAG, "subDeviceBean is null.");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1350);
                return;
            }
            return;
        }
        this.parentDid = subDeviceBean.getParentDevId();
        if (this.parentDid == null) {
            L.i(TAG, " parentDid is not null, please review your code  !!! ");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1310);
                return;
            }
            return;
        }
        this.nodeId = subDeviceBean.getNodeId();
        DeviceBean parentDeviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(this.parentDid);
        if (parentDeviceBean == null) {
            L.i(TAG, " ParentDevice is not null, please review your code  !!! ");
            if (callBack != null) {
                callBack.onFailure(0, 0, -1350);
                return;
            }
            return;
        }
        // Product id and local key come from the parent device, not the sub-device; connect builds
        // its password from this local key.
        this.mPid = parentDeviceBean.getProductId();
        this.mLocalkey = parentDeviceBean.getLocalKey();
        this.mInitString = this.mBean.getInitString();
        int p2PType = this.mBean.getP2pType();
        this.mP2PType = p2PType;
        this.localId = this.mBean.getLocalId();
        initNativeOnce(this.mInitString, p2PType, this.localId);
        L.i(TAG, "createDevice " + System.identityHashCode(this) + " Thread " + Thread.currentThread().getName());
        // An existing native camera is reused, so repeated createDevice calls keep one instance
        // until unLinkToNvr destroys it.
        if (this.thingCamera == null) {
            this.thingCamera = ThingCamera.createCamera(this.mDid, this.parentDid, this.nodeId, ThingCameraConstants.P2PType.intToEnum(this.mP2PType), this.mPid, new P2PCameraListener(this));
        }
        CameraSessionRegistry registry = CameraSessionRegistry.getInstance();
        String did = this.mDid;
        ThingCameraInterface camera = this.thingCamera;
        // Stores the did and the native camera in this instance's registry entry.
        CameraSessionEntry entry = registry.getEntry(this);
        entry.did = did;
        entry.thingCamera = camera;
        if (callBack != null) {
            callBack.onSuccess(0, 0, "");
        }
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera
    public void destroyP2P() {
        super.destroyP2P();
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera
    public void disconnect(OperationDelegateCallBack callBack) {
        super.disconnect(callBack);
        this.isLinked = false;
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera
    public void disconnect(boolean isOnlyOne, OperationDelegateCallBack callBack) {
        super.disconnect(isOnlyOne, callBack);
        this.isLinked = false;
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera
    public boolean getLinkedToNvr() {
        return this.isLinked;
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera
    public void linkToNvr(String subDid, String nvrDid, int index, final int sessionId, String password, String token, final OperationDelegateCallBack callBack) {
        // The base class runs first; the station-specific link below only proceeds when
        // isCameraCreated accepts the native camera.
        super.linkToNvr(subDid, nvrDid, index, sessionId, password, token, callBack);
        L.i(TAG, "linkToNvr   nvrDid:" + nvrDid + "  SubDid:" + subDid + " sessionId:" + sessionId + " index:" + index);
        if (isCameraCreated("linkToNvr", callBack)) {
            this.isStartConnect = true;
            // The link password is the SHA-256 (Base64) of password, ":" and token, with subDid as
            // the second argument to the hash helper.
            String pwd = SHA256Utils.sha256AsBase64(password + ":" + token, subDid);
            // The final result arrives later through onLinkToNvrResult; the return value reports
            // only whether the request could be started.
            int iLinkRst = this.thingCamera.linkToNvr(index, sessionId, subDid, pwd,
                    (result, errorCode) -> onLinkToNvrResult(callBack, sessionId, result, errorCode));
            // With a null callback, a failure to start leaves isLinked unchanged.
            if (iLinkRst < 0 && callBack != null) {
                this.isLinked = false;
                callBack.onFailure(sessionId, 0, iLinkRst);
            }
        }
    }

    /**
     * Link state is updated only when a callback is present; errorCode >= 0 counts as linked, and
     * audio parameters are fetched only after the success callback.
     */
    private void onLinkToNvrResult(OperationDelegateCallBack callBack, int sessionId, String result, int errorCode) {
        if (callBack != null) {
            if (errorCode >= 0) {
                this.isLinked = true;
                callBack.onSuccess(sessionId, 0, result);
                getAudioParams();
            } else {
                this.isLinked = false;
                callBack.onFailure(sessionId, 0, errorCode);
            }
        }
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera
    public void onSessionStatusChanged(int errorCode, int sessionId) {
        super.onSessionStatusChanged(errorCode, sessionId);
        this.isLinked = false;
    }

    @Override // com.calverex.smart.camera.ipccamerasdk.IPCThingP2PCamera
    public void unLinkToNvr() {
        super.unLinkToNvr();
        L.i(TAG, "unLinkToNvr :" + this.mDevID);
        this.isLinked = false;
        if (this.thingCamera == null) {
            return;
        }
        // Destroys the native camera and drops the reference, so connect fails with -1310 until
        // createDevice builds a new one.
        this.thingCamera.destroy();
        this.thingCamera = null;
    }
}
