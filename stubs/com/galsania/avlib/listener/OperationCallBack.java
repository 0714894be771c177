// Stand-in for the camera library's OperationCallBack (not served by any registry): a long-running
// operation (a recording) that reports its start, progress in seconds, and its end.
package com.galsania.avlib.listener;

public interface OperationCallBack<T> {
    void start();

    void progress(int progress);

    void success(T data);

    void fail(int code, String msg);
}
