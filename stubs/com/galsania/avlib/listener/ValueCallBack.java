// Stand-in for the camera library's ValueCallBack (not served by any registry): the result of an
// asynchronous request, a value or an error code with a message.
package com.galsania.avlib.listener;

public interface ValueCallBack<T> {
    void success(T data);

    void fail(long code, String msg);
}
