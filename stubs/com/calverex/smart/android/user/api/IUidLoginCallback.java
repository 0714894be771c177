// Stand-in for part of the camera vendor's SDK, which no registry here serves: sign-in callback of the vendor's user service.
package com.calverex.smart.android.user.api;

import com.calverex.smart.android.user.bean.User;

public interface IUidLoginCallback {
    void onSuccess(User user, long homeId);

    void onError(String code, String error);
}
