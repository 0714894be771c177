// Stand-in for part of the camera vendor's SDK, which no registry here serves: result of a camera session operation.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

public interface OperationDelegateCallBack {
    void onSuccess(int sessionId, int requestId, String data);

    void onFailure(int sessionId, int requestId, int errCode);
}
