// Stand-in for a type of the camera vendor's P2P SDK (com.calverex.smart.p2p; its name is the vendor's
// obfuscated one), which the first commit lacks: the P2P manager as the listener holds it.
package com.calverex.smart.p2p;

public interface pppbppp {
}
