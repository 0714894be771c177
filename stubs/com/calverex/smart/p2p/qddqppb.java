// Stand-in for a class of the camera vendor's P2P SDK (com.calverex.smart.p2p; its name is the
// vendor's obfuscated one), which the first commit lacks: the P2P library's API requests.
package com.calverex.smart.p2p;

import com.calverex.smart.android.network.Business;

public class qddqppb extends Business {
}
