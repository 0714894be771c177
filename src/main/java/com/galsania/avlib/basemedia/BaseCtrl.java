/*
 * Builds HTTP requests for device control and firmware endpoints, runs them, and turns their
 * results into success or failure callbacks. setServer must run before any endpoint field is read,
 * because it derives every URL from HOST. createLibEntity packs a task id, URL, method, parameters
 * and an Authorization header taken from TOKEN into a NetEntity. getData executes that entity on
 * AsyncTask's thread pool and passes the results to the given listeners. commonNetResult calls
 * Operate.Success only when the connection succeeded and the response "code" equals "0"; in every
 * other case it calls Operate.Fail.
 */
package com.galsania.avlib.basemedia;

import android.os.AsyncTask;

import com.galsania.avlib.bean.NetEntity;
import com.galsania.avlib.bean.NetResultType;
import com.galsania.avlib.net.HttpUtils;
import com.galsania.avlib.utils.AsyncTaskUtils;
import com.galsania.avlib.utils.LogUtils;
import com.galsania.avlib.utils.ResultUtils;

import java.util.HashMap;
import java.util.Map;

class BaseCtrl {
    public static final String KEY_CODE = "code";
    public static final String KEY_MESSAGE = "message";

    protected String HOST;

    //设备控制
    protected String CTRL_DEVICE;
    //获取设备状态
    protected String GET_DEVICE_INFO;
    //设备唤醒
    protected String WAKE_UP;
    //检查新固件版本
    protected String CHECK_NEW_FIRMWARE;
    //设备固件升级
    protected String UPDATE_DEVICE;
    /**
     * Starts empty until something assigns it. createHeadMap reads it on every call, so a token
     * set later applies to requests built after that point.
     */
    protected String TOKEN = "";

    protected void getData(NetEntity netEntity, AsyncTaskUtils.OnNetReturnListener... onNetReturnListener) {
        AsyncTaskUtils asyncTaskUtils = new AsyncTaskUtils(onNetReturnListener);
        // THREAD_POOL_EXECUTOR lets several requests run in parallel instead of queuing on
        // AsyncTask's serial default executor.
        asyncTaskUtils.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, netEntity);
    }

    protected boolean checkStatus(NetEntity netEntity) {
        // A null entity or a missing result map counts as failure instead of throwing.
        if (netEntity == null || netEntity.getResultMap() == null) {
            return false;
        }
        return "0".equals(ResultUtils.getStringFromResult(netEntity.getResultMap(), "code"));
    }

    public void commonNetResult(NetEntity netEntity, Operate<NetEntity> operate) {
        if (netEntity.getNetResultType() == NetResultType.NET_CONNECT_SUCCESS) {
            if (checkStatus(netEntity)) {
                operate.Success(netEntity);
            } else {
                // The code stays -1 when the response code is absent or not numeric: "abc", for
                // example, makes parseInt throw, and the exception is swallowed.
                int code = -1;
                try {
                    code = Integer.parseInt(ResultUtils.getStringFromResult(netEntity.getResultMap(), "code"));
                } catch (Exception ignored) {

                }
                operate.Fail(code,
                        ResultUtils.getStringFromResult(netEntity.getResultMap(), "message")
                );
            }
        } else {
            // Connection-level failures also report -1, together with the message of the result
            // type.
            operate.Fail(-1, netEntity.getNetResultType().getMessage());
        }
    }

    protected Map<String, Object> createCommonMap() {
        Map<String, Object> map;
        map = new HashMap<>();
        return map;
    }

    protected Map<String, Object> createHeadMap() {
        Map<String, Object> map;
        map = new HashMap<>();
        map.put("Authorization", TOKEN);
        LogUtils.info("createHeadMap");
        return map;
    }

    protected void setServer(String server) {
        HOST = server;
        // Each endpoint is HOST followed by a fixed path: for a server value S, CTRL_DEVICE
        // becomes S + "/api/v2/command/send".
        CTRL_DEVICE = HOST + "/api/v2/command/send";
        GET_DEVICE_INFO = HOST + "/api/v2/command/get_status_current";
        WAKE_UP = HOST + "/api/v2/device/wake_up";
        CHECK_NEW_FIRMWARE = HOST + "/api/v2/firmware/check_upgrade";
        UPDATE_DEVICE = HOST + "/api/v2/firmware/upgrade";
    }


    protected NetEntity createLibEntity(String taskId, String url, HttpUtils.HttpRequestMethod requestMethod, Map<String, Object> map) {
        NetEntity libEntity = new NetEntity();
        libEntity.setTaskId(taskId);
        libEntity.setRequestHead(createHeadMap());
        libEntity.setRequestMethod(requestMethod);
        libEntity.setUrl(url);
        libEntity.setRequestParameter(map);
        return libEntity;
    }

    public interface Operate<T> {
        void Success(T t);

        void Fail(int code, String message);
    }
}
