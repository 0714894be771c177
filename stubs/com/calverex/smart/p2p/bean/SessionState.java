// Stand-in for the camera vendor's P2P SDK session state (com.calverex.smart.p2p.bean), which the first
// commit lacks: a device's session, its handle and token, state, error and channel.
package com.calverex.smart.p2p.bean;

public class SessionState {
    private final String devId;
    private final int uid;
    private final int tcpToken;
    private final int sessionStatus;
    private final int errCode;
    private final int channel;

    public SessionState(String devId, int uid, int tcpToken, int sessionStatus, int errCode, int channel) {
        this.devId = devId;
        this.uid = uid;
        this.tcpToken = tcpToken;
        this.sessionStatus = sessionStatus;
        this.errCode = errCode;
        this.channel = channel;
    }
}
