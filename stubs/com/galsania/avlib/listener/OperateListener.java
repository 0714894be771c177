// Stand-in for the camera library's OperateListener (not served by any registry): the result of an
// operation without a value, such as MediaControl.initialize.
package com.galsania.avlib.listener;

public interface OperateListener {
    void success();

    void fail(long code);
}
