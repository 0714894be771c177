// Stand-in for part of the camera vendor's SDK, which no registry here serves: one span the timeline marks as recorded, in seconds.
package com.calverex.smart.android.camera.timeline;

public class TimeBean {
    private long startTime;
    private long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
