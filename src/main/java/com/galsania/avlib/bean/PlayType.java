/*
 * Maps live playback to type 1 and replay to type 0.
 */
package com.galsania.avlib.bean;

public enum PlayType {

    LIVE_TYPE(1),//直播

    REPLAY_TYPE(0);//回放

    private int type;

    PlayType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
