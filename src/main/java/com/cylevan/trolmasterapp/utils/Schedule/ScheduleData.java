package com.cylevan.trolmasterapp.utils.Schedule;

/**
 * One plan shown in a schedule cell: the port name, the device and port idx, the start time, the
 * duration text and the working mode ("1" for recycle).
 */
public class ScheduleData {
    private final String name, idx, portIdx, startTime, duration, isRecycle;

    public ScheduleData(String name, String idx, String portIdx, String startTime, String duration, String isRecycle) {
        this.name = name;
        this.idx = idx;
        this.portIdx = portIdx;
        this.startTime = startTime;
        this.duration = duration;
        this.isRecycle = isRecycle;
    }

    public String getName() {
        return name;
    }

    public String getIdx() {
        return idx;
    }

    public String getPortIdx() {
        return portIdx;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDuration() {
        return duration;
    }

    public String getIsRecycle() {
        return isRecycle;
    }
}
