/*
 * Returns the log set on the shared audio engine Builder, or a new DefaultLog when none is set.
 */
package com.calverex.smart.audioengine;

import com.calverex.smart.audioengine.toolkit.api.ILog;

public final class AudioLogHolder {

    public static ILog getLog() {
        ILog log = ThingAudioEngineManager.Builder().getILog();
        if (null == log) {
            log = new DefaultLog();
        }
        return log;
    }
}
