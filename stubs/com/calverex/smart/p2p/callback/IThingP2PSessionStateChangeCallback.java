// Stand-in for the camera vendor's P2P SDK callback (com.calverex.smart.p2p.callback), which the first
// commit lacks: a P2P session's state changed.
package com.calverex.smart.p2p.callback;

import com.calverex.smart.p2p.bean.SessionState;

public interface IThingP2PSessionStateChangeCallback {
    void onSessionStateChanged(SessionState state);
}
