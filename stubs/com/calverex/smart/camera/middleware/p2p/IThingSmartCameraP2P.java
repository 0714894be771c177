// Stand-in for part of the camera vendor's SDK, which no registry here serves: a session with one
// camera (live preview, sound, talk, and playback of its storage card's recordings).
package com.calverex.smart.camera.middleware.p2p;

import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;

public interface IThingSmartCameraP2P {
    void connect(String devId, OperationDelegateCallBack callBack);

    /** Whether a connection to the camera is open (kept across session objects). */
    boolean isConnecting();

    void disconnect(OperationDelegateCallBack callBack);

    void destroyP2P();

    /** view: the camera view, or the render view it handed to AbsVideoViewCallback.onCreated */
    void generateCameraView(Object view);

    void registerP2PCameraListener(AbsP2pCameraListener listener);

    void removeOnP2PCameraListener(AbsP2pCameraListener listener);

    void startPreview(int clarity, OperationDelegateCallBack callBack);

    void stopPreview(OperationDelegateCallBack callBack);

    /** mute: 1 silent, 0 sound on */
    void setMute(int mute, OperationDelegateCallBack callBack);

    void startAudioTalk(OperationDelegateCallBack callBack);

    void stopAudioTalk(OperationDelegateCallBack callBack);

    /** Answers JSON {"count":n,"items":[{"startTime":s,"endTime":s}]}, in seconds. */
    void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack callBack);

    /** Times in seconds; finish is told when the piece has played to its end. */
    void startPlayBack(int startTime, int endTime, int playTime, OperationDelegateCallBack callBack,
                       OperationDelegateCallBack finish);

    void pausePlayBack(OperationDelegateCallBack callBack);

    void resumePlayBack(OperationDelegateCallBack callBack);

    void stopPlayBack(OperationDelegateCallBack callBack);
}
