// Stand-in for the camera SDK's manager (com.calverex.smart.camera.ThingCameraSDKManager), which the
// first commit lacks: the application context and the log that the SDK's video capture uses.
package com.calverex.smart.camera;

import android.content.Context;
import android.util.Log;

public class ThingCameraSDKManager {
    public static Context appContext;
    private static final Builder BUILDER = new Builder();

    public static Builder Builder() {
        return BUILDER;
    }

    public static class Builder {
        private final Logger log = (tag, msg) -> Log.i(tag, msg);

        public Logger getILog() {
            return log;
        }
    }

    public interface Logger {
        void i(String tag, String msg);
    }
}
