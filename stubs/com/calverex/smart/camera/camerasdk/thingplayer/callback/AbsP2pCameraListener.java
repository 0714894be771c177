// Stand-in for part of the camera vendor's SDK, which no registry here serves: what a camera session reports: its state and the frames it receives.
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

import java.nio.ByteBuffer;

public abstract class AbsP2pCameraListener {
    /** sessionStatus: 0 connected, negative when the session was lost */
    public void onSessionStatusChanged(Object camera, int sessionId, int sessionStatus) {
    }

    /** timestamp: the frame's time in seconds (the recording's time during playback) */
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer,
                                      int width, int height, int yStride, int uStride, long timestamp, long pts,
                                      long dts, Object camera) {
    }
}
