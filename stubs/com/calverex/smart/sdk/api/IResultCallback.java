// Stand-in for part of the camera vendor's SDK, which no registry here serves: result of a device operation.
package com.calverex.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}
