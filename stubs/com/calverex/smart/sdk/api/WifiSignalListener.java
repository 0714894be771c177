// Stand-in for part of the camera vendor's SDK, which no registry here serves: answer of a Wi-Fi signal query.
package com.calverex.smart.sdk.api;

public interface WifiSignalListener {
    void onSignalValueFind(String value);

    void onError(String errorCode, String errorMsg);
}
