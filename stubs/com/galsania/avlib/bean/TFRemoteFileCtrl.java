// Stand-in for the camera library's TFRemoteFileCtrl (not served by any registry): a play control
// for a TF card recording (play, pause, resume, seek), sent through the native P2P layer.
package com.galsania.avlib.bean;

public class TFRemoteFileCtrl {
    public static final int CMD_PLAY = 0;
    public static final int CMD_PAUSE = 1;
    public static final int CMD_RESUME = 2;
    public static final int CMD_SEEK = 3;

    private final int playCtrlCmd;
    private final int playCtrlCmdValue;
    private long reqStarTime;
    private long reqEndTime;

    private TFRemoteFileCtrl(int playCtrlCmd, int playCtrlCmdValue) {
        this.playCtrlCmd = playCtrlCmd;
        this.playCtrlCmdValue = playCtrlCmdValue;
    }

    public static TFRemoteFileCtrl play() {
        return new TFRemoteFileCtrl(CMD_PLAY, 0);
    }

    public static TFRemoteFileCtrl pause() {
        return new TFRemoteFileCtrl(CMD_PAUSE, 0);
    }

    public static TFRemoteFileCtrl resume() {
        return new TFRemoteFileCtrl(CMD_RESUME, 0);
    }

    /**
     * position: seconds from the start of the file.
     */
    public static TFRemoteFileCtrl changeProgress(int position) {
        return new TFRemoteFileCtrl(CMD_SEEK, position);
    }

    public int getPlayCtrlCmd() {
        return playCtrlCmd;
    }

    public int getPlayCtrlCmdValue() {
        return playCtrlCmdValue;
    }

    public long getReqStarTime() {
        return reqStarTime;
    }

    public long getReqEndTime() {
        return reqEndTime;
    }
}
