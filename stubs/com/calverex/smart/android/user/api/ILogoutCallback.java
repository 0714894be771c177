// Stand-in for part of the camera vendor's SDK, which no registry here serves: sign-out callback of the vendor's user service.
package com.calverex.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
