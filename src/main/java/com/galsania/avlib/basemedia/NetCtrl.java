/*
 * Builds and sends the HTTP requests that NetApiManager uses, one method per device operation.
 * Each method starts from createCommonMap and adds device_id plus its own fields. It wraps them
 * with createLibEntity under a name, an endpoint constant and an HTTP method, and passes the
 * getData response to commonNetResult, which reports to the caller's Operate.
 */
package com.galsania.avlib.basemedia;

import android.text.TextUtils;

import com.galsania.avlib.bean.NetEntity;
import com.galsania.avlib.net.HttpUtils;

import java.util.Map;

/**
 * 设备的所有操作具体实现类
 */
class NetCtrl extends BaseCtrl {

    /**
     * Sets the base server address through setServer and stores the token in the inherited TOKEN
     * field, which later requests use.
     */
    public NetCtrl(String server, String token) {
        setServer(server);
        TOKEN = token;
    }

    /************************************************** 公有属性操作 ******************************************************/
    public void setStaute(String deviceId, String data, final Operate<NetEntity> operate) {
        Map<String,Object> params = createCommonMap();
        params.put("device_id",deviceId);
        params.put("data",data);
        getData(createLibEntity("CTRL_DEVICE", CTRL_DEVICE, HttpUtils.HttpRequestMethod.POST, params),new CallBackEntity() {
            @Override
            public void onCallBack(NetEntity entity) {
                commonNetResult(entity,operate);
            }
        });
    }

    /**
     * A POST to GET_DEVICE_INFO that sends the data string as given.
     */
    public void getStaute(String deviceId, String data, final Operate<NetEntity> operate) {
        Map<String,Object> params = createCommonMap();
        params.put("device_id",deviceId);
        params.put("data",data);
        getData(createLibEntity("getStaute", GET_DEVICE_INFO, HttpUtils.HttpRequestMethod.POST, params),new CallBackEntity() {
            @Override
            public void onCallBack(NetEntity entity) {
                commonNetResult(entity,operate);
            }
        });
    }




    /**
     * A GET request whose only parameter beyond the common ones is device_id.
     */
    public void wakeUp(String deviceId, final Operate<NetEntity> operate) {
        Map<String,Object> params = createCommonMap();
        params.put("device_id",deviceId);
        getData(createLibEntity("wakeUp", WAKE_UP, HttpUtils.HttpRequestMethod.GET, params),new CallBackEntity() {
            @Override
            public void onCallBack(NetEntity entity) {
                   commonNetResult(entity,operate);
            }
        });
    }

    public void checkUpgrade(String deviceId, String lang, final Operate<NetEntity> operate) {
        Map<String,Object> params = createCommonMap();
        params.put("device_id",deviceId);
        // The language parameter is added only when lang is neither null nor of length zero.
        if (!TextUtils.isEmpty(lang))
        params.put("language",lang);
        getData(createLibEntity("checkUpgrade", CHECK_NEW_FIRMWARE, HttpUtils.HttpRequestMethod.GET, params),new CallBackEntity() {
            @Override
            public void onCallBack(NetEntity entity) {
                commonNetResult(entity,operate);
            }
        });
    }

    /**
     * A POST that only asks the server to start the upgrade; NetApiManager follows progress
     * through MQTT messages afterwards.
     */
    public void upgrade(String deviceId, final Operate<NetEntity> operate) {
        Map<String,Object> params = createCommonMap();
        params.put("device_id",deviceId);
        getData(createLibEntity("upgrade", UPDATE_DEVICE, HttpUtils.HttpRequestMethod.POST, params),new CallBackEntity() {
            @Override
            public void onCallBack(NetEntity entity) {
                commonNetResult(entity,operate);
            }
        });
    }
}
