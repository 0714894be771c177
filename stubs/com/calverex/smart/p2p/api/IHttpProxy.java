// Stand-in for the camera vendor's P2P SDK HTTP proxy (com.calverex.smart.p2p.api), which the first
// commit lacks: what the app may give to carry the P2P library's HTTP requests.
package com.calverex.smart.p2p.api;

import com.calverex.smart.p2p.callback.IHttpProxyResultCallback;

public interface IHttpProxy {
    void onHttpRequest(String url, String requestParams, String postData, IHttpProxyResultCallback callback);
}
