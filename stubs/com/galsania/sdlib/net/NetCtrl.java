// Stand-in for the camera set-up library's requests (com.galsania.sdlib.net.NetCtrl), which the first
// commit lacks: the access-point set-up's cipher and a camera's status from the vendor's server.
package com.galsania.sdlib.net;

import com.galsania.sdlib.net.bean.NetEntity;

import java.util.HashMap;
import java.util.Map;

public class NetCtrl extends BaseCtrl {
    public NetCtrl(String server) {
        HOST = server;
    }

    public void setToken(String token) {
        TOKEN = token;
    }

    public void getCipher(Operate<NetEntity> operate) {
        post("/api/v2/device/cipher", new HashMap<>(), operate);
    }

    public void getStatus(String deviceId, Operate<NetEntity> operate) {
        Map<String, Object> params = new HashMap<>();
        params.put("device_id", deviceId);
        post("/api/v2/device/status", params, operate);
    }
}
