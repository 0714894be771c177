// Stand-in for the camera vendor's P2P SDK callback (com.calverex.smart.p2p.callback), which the first
// commit lacks: the answer to a proxied HTTP request.
package com.calverex.smart.p2p.callback;

public interface IHttpProxyResultCallback {
    void onError(int error, String errorMsg);

    void onSuccess(String result);
}
