// Stand-in for part of the camera vendor's SDK, which no registry here serves: what a device reports.
package com.calverex.smart.sdk.api;

import java.util.Map;

public interface IDeviceListener {
    void onDpUpdate(String devId, Map<String, Object> dpStr);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean online);

    void onDevInfoUpdate(String devId);
}
