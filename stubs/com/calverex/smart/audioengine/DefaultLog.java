// Stand-in for the audio engine's default log (com.calverex.smart.audioengine), which the first
// commit lacks: Android's log.
package com.calverex.smart.audioengine;

import android.util.Log;

import com.calverex.smart.audioengine.toolkit.api.ILog;

class DefaultLog implements ILog {
    @Override
    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
