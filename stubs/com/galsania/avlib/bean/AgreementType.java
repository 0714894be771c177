// Stand-in for the camera library's AgreementType (not served by any registry): the transport a
// player uses, with the numeric code the native layer and EventCallBack.playCallback use.
package com.galsania.avlib.bean;

public enum AgreementType {

    RTMP(0),

    P2P(1);

    private final int type;

    AgreementType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
