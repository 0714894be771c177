// Stand-in for a class of the camera vendor's P2P SDK (com.calverex.smart.p2p; its name is the
// vendor's obfuscated one), which the first commit lacks: where the statistics sink is kept (none is
// set in this app, so statistics go nowhere).
package com.calverex.smart.p2p;

import com.calverex.smart.p2p.toolkit.api.IStatEvent;

public final class pbddddb {
    private static IStatEvent statEvent;

    private pbddddb() {
    }

    public static IStatEvent bdpdqbp() {
        return statEvent;
    }
}
