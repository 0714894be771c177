// Stand-in for part of the camera vendor's SDK, which no registry here serves: outcome and stages of an activation.
package com.calverex.smart.sdk.api;

import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.PauseStateData;

public interface IMultiModeActivatorListener {
    void onSuccess(DeviceBean bean);

    void onFailure(int errorCode, String errorMsg, Object data);

    default void onActivatorStatePauseCallback(PauseStateData data) {
    }
}
