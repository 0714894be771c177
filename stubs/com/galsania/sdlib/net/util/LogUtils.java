// Stand-in for the camera set-up library's log helper (com.galsania.sdlib.net.util.LogUtils), which the
// first commit lacks; it hands on to the AV library's LogUtils.
package com.galsania.sdlib.net.util;

public final class LogUtils {
    private LogUtils() {
    }

    public static void info(String msg) {
        com.galsania.avlib.utils.LogUtils.info(msg);
    }
}
