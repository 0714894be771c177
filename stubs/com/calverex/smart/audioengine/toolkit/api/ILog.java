// Stand-in for the camera SDK's log interface of the audio engine (com.calverex.smart.audioengine),
// which the first commit lacks.
package com.calverex.smart.audioengine.toolkit.api;

public interface ILog {
    void i(String tag, String msg);

    void e(String tag, String msg);
}
