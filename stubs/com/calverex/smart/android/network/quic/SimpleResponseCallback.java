// Stand-in for the camera SDK's QUIC response callback (com.calverex.smart.android.network.quic),
// which the first commit lacks: what SimpleUrlRequestCallback hands a finished request to.
package com.calverex.smart.android.network.quic;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public interface SimpleResponseCallback {
    void handlingResponse(int statusCode, String body, HttpUrl url, List<Map.Entry<String, String>> headers) throws Exception;

    void failed(String message, String host);

    void downgradeToOkhttp();
}
