// Stand-in for the camera library's PlaybackProgress bean (not served by any registry): the
// playback position that EventCallBack.playCallback hands to players (times in ms).
package com.galsania.avlib.bean;

public class PlaybackProgress {
    private long duration;
    private int position;
    private long playTime;
    private AgreementType agreementType;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public AgreementType getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(AgreementType agreementType) {
        this.agreementType = agreementType;
    }
}
