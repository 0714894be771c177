package com.calverex.smart.p2p.p2psdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.p2p.ThingP2PSdk;
import com.calverex.smart.p2p.api.IHttpProxy;
import com.calverex.smart.p2p.bean.SessionState;
import com.calverex.smart.p2p.bppdpdq;
import com.calverex.smart.p2p.callback.IHttpProxyResultCallback;
import com.calverex.smart.p2p.callback.IThingP2PSessionStateChangeCallback;
import com.calverex.smart.p2p.pbbppqb;
import com.calverex.smart.p2p.pbddddb;
import com.calverex.smart.p2p.pppbppp;
import com.calverex.smart.p2p.qddqppb;
import com.calverex.smart.p2p.qpppdqb;
import com.calverex.smart.p2p.toolkit.api.IStatEvent;
import com.calverex.smart.p2p.utils.P2PMQTTServiceManager;
import com.calverex.smart.sdk.ThingSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Java wrapper for P2P SDK.
 * <p>
 * 
 * Each native functions are documented in P2P SDK document.
 */
public class ThingP2PSDK {

    /**
     * Native calls return 0 on success and a negative value from this list on failure. For
     * recvData and sendData, a positive value is a byte count.
     */
    public static int THING_P2P_ERROR_SUCCESSFUL = 0;
    public static int THING_P2P_ERROR_NOT_INITIALIZED = -1;
    public static int THING_P2P_ERROR_ALREADY_INITIALIZED = -2;
    public static int THING_P2P_ERROR_TIME_OUT = -3;
    public static int THING_P2P_ERROR_INVALID_ID = -4;
    public static int THING_P2P_ERROR_INVALID_PARAMETER = -5;
    public static int THING_P2P_ERROR_DEVICE_NOT_ONLINE = -6;
    public static int THING_P2P_ERROR_FAIL_TO_RESOLVE_NAME = -7;
    public static int THING_P2P_ERROR_INVALID_PREFIX = -8;
    public static int THING_P2P_ERROR_ID_OUT_OF_DATE = -9;
    public static int THING_P2P_ERROR_NO_RELAY_SERVER_AVAILABLE = -10;
    public static int THING_P2P_ERROR_INVALID_SESSION_HANDLE = -11;
    public static int THING_P2P_ERROR_SESSION_CLOSED_REMOTE = -12;
    public static int THING_P2P_ERROR_SESSION_CLOSED_TIMEOUT = -13;
    public static int THING_P2P_ERROR_SESSION_CLOSED_CALLED = -14;
    public static int THING_P2P_ERROR_REMOTE_SITE_BUFFER_FULL = -15;
    public static int THING_P2P_ERROR_USER_LISTEN_BREAK = -16;
    public static int THING_P2P_ERROR_MAX_SESSION = -17;
    public static int THING_P2P_ERROR_UDP_PORT_BIND_FAILED = -18;
    public static int THING_P2P_ERROR_USER_CONNECT_BREAK = -19;
    public static int THING_P2P_ERROR_SESSION_CLOSED_INSUFFICIENT_MEMORY = -20;
    public static int THING_P2P_ERROR_INVALID_APILICENSE = -21;
    public static int THING_P2P_ERROR_FAIL_TO_CREATE_THREAD = -22;
    /**
     * Uses a separate range from the -1 to -22 codes above. The native layer may return it for
     * invalid parameters.
     */
    public static int THING_P2P_ErrCode_ParamsInvalid = -20002;


    /**
     * Native log levels in increasing severity, from 0 (trace) to 5 (fatal).
     */
    public static int IMM_P2P_LOG_TRACE = 0;
    public static int IMM_P2P_LOG_DEBUG = 1;
    public static int IMM_P2P_LOG_INFO = 2;
    public static int IMM_P2P_LOG_WARN = 3;
    public static int IMM_P2P_LOG_ERROR = 4;
    public static int IMM_P2P_LOG_FATAL = 5;

    private static qpppdqb mListener;
    private static IHttpProxy mHttpProxy;

    /**
     * Only affects requests whose url contains "m.rtc.log". All other HTTP requests are sent
     * regardless.
     */
    private static boolean isEnableLogReport = true;

    /**
     * Activate a session.
     * 
     * @param handle Session handle returned by connect, listen or accept
     * @return error code
     */
    public static native int activeCheck(int handle);

    /**
     * Close all sessions.
     * 
     */
    public static native int closeAllSessions();


    /**
     * Close the pre-connect when no session use the connection.
     * 
     * @param devId         devId
     * @param timeWaitMS    time to wait session disconnect
     * @return error        code
     */
    public static native int closePreConnect(String devId, int timeWaitMS);

    /**
     * Connect to a remote device.
     * 
     * @param uid       UID to connect
     * @param prefix    Prefix string returned by device
     * @param apiLisence    Cute API license
     * @param domainGroup   Domain group tag
     * @param flags         Connection flags
     * @return error   code
     */
    public static native int connect(String uid, String prefix, String apiLisence, int domainGroup, int flags);


    /**
     * Connection break.
     * 
     * @param uid     UID to connect
     * @return error   code
     */
    public static native int connectBreak(String uid);

    /**
     * Connecting v3
     *
     * @param devId        UID to connect
     * @param tcpToken     prefix
     * @param skill        sks
     * @param password     password
     * @param extraInfo    additional connection parameter
     * @param timeWaitMS   timeout
     * @param sessionType  type
     * @param p2pType      p2pIP
     * @return error   code
     */
    public static native int connectV3(String devId, String tcpToken, String skill, String password, String extraInfo, int timeWaitMS, int sessionType, int p2pType);


    /**
     * Deinitialize P2P SDK.
     * 
     * @return error code
     */
    public static native int deInit();

    /**
     * Disconnect a session.
     * 
     * @param handle session handle
     * @param buffer_clean {@code true} after connect immediately discharge previous buffer
     * @return error code
     */
    public static native int disConnect(int handle, boolean buffer_clean);

    /**
     * Free memory allocated by P2P SDK.
     *
     * @param jsonObject session list
     */
    public static native void freeP2PSessionList(String jsonObject);

    /**
     * Initialize P2P SDK.
     * 
     * @param apiLisence    Cute API license
     * @param ignored       Ignored
     * @param p2pId         P2P node ID for server side.
     * @return error code
     */
    public static native int init(String apiLisence, String ignored, String p2pId);

    /**
     * get p2p session info
     * @return session info
     */
    public static native String getP2PSessionList();


    /**
     * Initialize log module before init called, when not use, log module will be unloaded
     *
     * @return error code
     */
    public static native int initLogModule();

    /**
     * Receive data from remote device.
     * 
     * @param handle    Session handle
     * @param timeout   receive timeout value in seconds
     * @param msg       buffer to store data
     * @param msgSize   data buffer size
     * @param strict    {@code true} storage contiguous buffer space.
     * @return error code, error number greater than 0 is number of bytes received 
     */
    public static native int recvData(int handle, int timeout, byte[] msg, int msgSize, int strict);

    /**
     * Send authorization info to device after connect successful
     *
     * @param handle       Session handle
     * @param sessionType  type
     * @return error      code
     */
    public static native int sendAuthorizationInfo(int handle, int sessionType, int channel, String token, String rtcGwId, int turnSwitch);

    /**
     * Send data to remote device.
     *
     * @param handle session handle
     * @param timeout send timeout value in milliseconds
     * @param msg buffer to send data
     * @param msgSize buffer size
     * @param bufferLenMore send buffer if underflow
     * @return error code, error number greater than 0 is number of bytes received
     */
    public static native int sendData(int handle, int timeout, byte[] msg, int msgSize, int bufferLenMore);

    /**
     * Set device online
     *
     * @param devId     devId
     * @return error code
     */
    public static native int setRemoteOnline(String devId);

    /**
     * Set server information, now only 302 support
     *
     * @param devId       devId
     * @param signaling   json string len
     * @return error      code
     */
    public static native int setSignaling(String devId, int signaling);

    /**
     * Set server response error code , now only 302 support
     *
     * @param devId    devId is devId or session handle
     * @param costTime the cost total time , unit ms
     * @param errorCode   error code
     * @return error      code
     */
    public static native int setSignalingSendResult(String devId, int costTime, int errorCode);

    /**
     * start pre connect , only send head
     * @param devId      devId
     * @param cacheTimeout Cache timeout
     * @return error      code
     */
    public static native int startPreConnect(String devId, String cacheTimeout);

    /**
     * start pre connect v2
     *
     * @param devId          devId
     * @param cacheTimeout   Cache timeout
     * @param iotAccessHints iotAccessHints
     * @return error      code
     */
    public static native int startPreConnectV2(String devId, String cacheTimeout, String iotAccessHints);

    /**
     * Get P2P SDK version
     * 
     * @return version string
     */
    public static native String getP2pVersion();

    /**
     * Get P2P SDK version
     *
     * @return version int
     */
    public static native int getVersion();

    /**
     * upload native log
     * @param logHeader     log header
     * @param logPath       log path
     * @return error        code
     */
    public static native int uploadLog(int logHeader, String logPath);

    public static String onGetDeviceIPAddress() {
        // This stays "[]" when no connectivity service is available, when the active network has
        // no addresses, or when any exception is thrown while reading them. A null link properties
        // object is one such case.
        String ipAddress = "[]";
        ConnectivityManager connectivityManager = (ConnectivityManager) ThingSdk.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            try {
                LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
                List<LinkAddress> linkAddressList = linkProperties.getLinkAddresses();
                List<String> addressList = new ArrayList<>();
                for (LinkAddress linkAddress : linkAddressList) {
                    String localAddress = linkAddress.getAddress().toString();
                    if (localAddress.contains("/")) {
                        localAddress = localAddress.replaceAll("/", "");
                    }
                    addressList.add(localAddress);
                }
                if (addressList.size() > 0) {
                    ipAddress = JSONObject.toJSON(addressList).toString();
                }
            } catch (Exception ignored) {

            }
        }
        L.i("ThingP2PSDK", "getLocalAddress：" + ipAddress);
        return ipAddress;
    }

    /**
     * enable report log to http
     *
     * @param enable enable report log
     */
    public static void enableLogReport(boolean enable) {
        // Takes effect on the next onHttpRequest call; requests already dispatched are not
        // affected.
        isEnableLogReport = enable;
        L.i("ThingP2PSDK", "enableLogReport,enable=" + enable);

    }


    public static void onHttpRequest(final String url, final String requestParams, String postData) {
        // When log reporting is off, requests whose url contains "m.rtc.log" are dropped here, and
        // no setHttpResponse call is made for them. A null url never matches this check and falls
        // through.
        if (!isEnableLogReport && url != null && url.contains("m.rtc.log")) {
            return;
        }
        L.i("ThingP2PSDK", "com.calverex.smart.p2p send onHttpRequest :" + requestParams);
        // A registered proxy takes precedence, and the built-in request below is then never made.
        // Each outcome is reported back through setHttpResponse with the same url.
        if (mHttpProxy != null) {
            mHttpProxy.onHttpRequest(url, requestParams, postData, new IHttpProxyResultCallback() {
                @Override
                public void onError(int error, String errorMsg) {
                    setHttpResponse(url, error, errorMsg);
                }

                @Override
                public void onSuccess(String result) {
                    // A null success result is reported as code -1 with empty data, the same as a
                    // request that returned no response.
                    if (result != null) {
                        setHttpResponse(url, 0, result);
                    } else {
                        setHttpResponse(url, -1, "");
                    }
                }
            });
            return;
        }
        qddqppb requestBusiness = new qddqppb();
        Business.ResultListener<JSONObject> listener = new Business.ResultListener<JSONObject>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                // Stays -1 when the response is null or its error code is not a decimal integer.
                // The parse failure is only printed.
                int errorCode = -1;
                String errorMsg = "";
                if (businessResponse == null) {
                    errorMsg = "";
                } else {
                    try {
                        errorCode = Integer.parseInt(businessResponse.getErrorCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    errorMsg = businessResponse.getErrorMsg();
                }
                setHttpResponse(url, errorCode, errorMsg);


            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject jsonObject, String s) {
                if (businessResponse != null) {
                    L.i("ThingP2PSDK", "com.calverex.smart.p2p send onHttpRequest onSuccess");
                    setHttpResponse(url, 0, businessResponse.getResult());
                    return;
                }
                setHttpResponse(url, -1, "");

            }
        };
        ApiParams apiParams;
        // The url is split at its last underscore into API name and version. For example,
        // "a.b.c_1.0" becomes name "a.b.c" and version "1.0", and "x_y_2" becomes "x_y" and "2". A
        // url without an underscore is used whole with an empty version.
        if (url.contains("_")) {
            String apiName = url.substring(0, url.lastIndexOf("_"));
            String version = url.substring(url.lastIndexOf("_") + 1);
            apiParams = new ApiParams(apiName, version);

        } else {
            apiParams = new ApiParams(url, "");
        }
        // The post data must be a JSON object string, because it is parsed with fastjson before
        // the request is built.
        apiParams.setPostData(JSONObject.parseObject(postData));
        Executor executor = ThingP2PSdk.getP2PBuilder().getThreadPool();
        Business.ResultListener resultListener = listener;
        // The listener is wrapped together with the executor only when the builder supplies a
        // thread pool. Otherwise it is passed to the request unchanged.
        if (executor != null) {
            resultListener = new bppdpdq(requestBusiness, executor, listener);
        }


        requestBusiness.asyncRequest(apiParams, JSONObject.class, resultListener);
    }

    /**
     * iot device info response
     *
     * @param url  http request url
     * @param code http response code
     * @param data http response data
     */
    public static native int setHttpResponse(String url, int code, String data);


    /**
     * call back session status
     *
     * @param devId devId
     * @param uid uid
     * @param tcpToken random tcp token
     * @param sessionStatus session status
     * @param errCode error code
     * @param channel channel type
     */
    public static void onSessionStateChanged(final String devId, final int uid, final int tcpToken, final int sessionStatus, final int errCode, final int channel) {
        // Events arriving before setListener is called, or after it is cleared with null, are
        // silently discarded.
        if (mListener == null) {
            return;
        }
        pppbppp p2pmanager = mListener.bdpdqbp;
        if (p2pmanager != null) {
            // Assumes the listener's manager is always a pbbppqb; any other pppbppp implementation
            // makes this cast throw.
            pbbppqb manager = (pbbppqb) p2pmanager;
            ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " onSessionStateChanged " + sessionStatus);
            // The SessionState is built only when a callback is registered. One instance is shared
            // by all callbacks, in list order, on the calling thread.
            if (!manager.qpppdqb.isEmpty()) {
                SessionState sessionState = new SessionState(devId, uid, tcpToken, sessionStatus, errCode, channel);
                for (IThingP2PSessionStateChangeCallback callback : manager.qpppdqb) {
                    callback.onSessionStateChanged(sessionState);
                }
            }
        }
    }

    /**
     * send message through mqtt
     *
     * @param isUdp udp flag
     * @param devId p2p devId
     * @param msg p2p message
     */
    public static void sendMessageThroughMqtt(final boolean isUdp, final String devId, final String msg) {
        // A new service manager instance is obtained on every call. The isUdp flag is passed
        // through unchanged.
        P2PMQTTServiceManager.newInstance().send302MessageThroughMqtt(isUdp, devId, msg);
    }

    public static IHttpProxy getHttpProxy() {
        return mHttpProxy;
    }

    public static void setHttpProxy(IHttpProxy mHttpProxy) {
        // Set to null to fall back to the built-in request path in onHttpRequest.
        ThingP2PSDK.mHttpProxy = mHttpProxy;
    }

    /**
     * send native log
     *
     * @param content log content
     */
    public static void sendNativeLog(String content) {
        // Each stat-event method becomes a no-op when no IStatEvent is available at the time of
        // the call.
        IStatEvent iStatEvent = pbddddb.bdpdqbp();
        if (iStatEvent != null) {
            iStatEvent.sendNativeLog(content);
        }
    }

    /**
     * send apm log
     *
     * @param eventName eventName
     * @param value event value
     */
    public static void sendApmLog(String eventName, String value) {
        IStatEvent iStatEvent = pbddddb.bdpdqbp();
        if (iStatEvent != null) {
            iStatEvent.sendAPMLog(eventName, value);
        }
    }

    /**
     * send full link log
     *
     * @param devId devId
     * @param traceId traceId
     * @param interfaceName interfaceName
     * @param result result
     * @param progress network type:3g,4g,wifi
     * @param tid type
     */
    public static void sendFullLinkLog(String devId, String traceId, String interfaceName, String result, String progress, long tid) {
        IStatEvent iStatEvent = pbddddb.bdpdqbp();
        if (iStatEvent != null) {
            iStatEvent.sendFullLinkLog(devId, traceId, interfaceName, result, progress, tid);
        }
    }

    public static void setListener(qpppdqb listener) {
        // Replaces any previous listener; passing null stops session state delivery.
        mListener = listener;
    }
}
