// Stand-in for part of the camera vendor's SDK, which no registry here serves: pan/tilt and image
// controls of one camera, set through its data points.
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingIPCPTZ {
    /** The data point's current value, or null when the camera has none of that name. */
    <T> T getCurrentValue(String dpCode, Class<T> type);

    void publishDps(String dpCode, Object value, IResultCallback callback);
}
