// Stand-in for a class of the camera vendor's P2P SDK (com.calverex.smart.p2p; its name is the
// vendor's obfuscated one), which the first commit lacks: the native library's listener, which holds
// the P2P manager.
package com.calverex.smart.p2p;

public class qpppdqb {
    public pppbppp bdpdqbp;
}
