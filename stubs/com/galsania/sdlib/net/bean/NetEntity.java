// Stand-in for the camera set-up library's answer bean (com.galsania.sdlib.net.bean.NetEntity), which
// the first commit lacks: the parsed JSON answer of the vendor's server.
package com.galsania.sdlib.net.bean;

import java.util.Map;

public class NetEntity {
    private final Map<String, Object> resultMap;

    public NetEntity(Map<String, Object> resultMap) {
        this.resultMap = resultMap;
    }

    public Map<String, Object> getResultMap() {
        return resultMap;
    }
}
