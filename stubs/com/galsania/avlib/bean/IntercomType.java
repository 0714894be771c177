// Stand-in for the camera library's IntercomType (not served by any registry): which audio
// direction an intercom request opens, as the code sent to the native layer.
package com.galsania.avlib.bean;

public enum IntercomType {

    FULL(0),

    SPEAK(1),

    LISTEN(2);

    private final int type;

    IntercomType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
