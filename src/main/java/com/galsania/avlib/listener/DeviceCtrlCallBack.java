/*
 * Reports a device request's outcome: a typed RequestStatus, or an error code and message.
 */
package com.galsania.avlib.listener;

import com.galsania.avlib.bean.RequestStatus;

public interface DeviceCtrlCallBack<T> {
    void success(RequestStatus<T> requestStatus);

    void fail(long errCode, String msg);
}
