// Stand-in for a class of the camera vendor's P2P SDK (com.calverex.smart.p2p; its name is the
// vendor's obfuscated one), which the first commit lacks: the P2P manager, with the callbacks that
// want a session's state changes.
package com.calverex.smart.p2p;

import com.calverex.smart.p2p.callback.IThingP2PSessionStateChangeCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class pbbppqb implements pppbppp {
    public final List<IThingP2PSessionStateChangeCallback> qpppdqb = new CopyOnWriteArrayList<>();
}
