// Stand-in for part of the camera vendor's SDK, which no registry here serves: answer of an activation token request.
package com.calverex.smart.sdk.api;

public interface IThingActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}
