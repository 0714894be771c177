// Stand-in for the camera vendor's P2P SDK statistics sink (com.calverex.smart.p2p.toolkit.api), which
// the first commit lacks.
package com.calverex.smart.p2p.toolkit.api;

public interface IStatEvent {
    void sendNativeLog(String content);

    void sendAPMLog(String eventName, String value);

    void sendFullLinkLog(String devId, String traceId, String interfaceName, String result, String progress, long tid);
}
