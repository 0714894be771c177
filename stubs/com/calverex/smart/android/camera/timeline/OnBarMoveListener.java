// Stand-in for part of the camera vendor's SDK, which no registry here serves: told when the user drags the timeline.
package com.calverex.smart.android.camera.timeline;

public interface OnBarMoveListener {
    void onBarActionDown();

    void onBarMove(long startTimeInMillisecond, long endTimeInMillisecond, long curTimeInMillisecond);

    /**
     * start and end: the recorded span under the cursor, or -1 when there is none; all three in
     * seconds, as playback takes them.
     */
    void onBarMoveFinish(long startTimeInMillisecond, long endTimeInMillisecond, long curTimeInMillisecond);
}
