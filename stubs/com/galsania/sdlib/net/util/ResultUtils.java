// Stand-in for the camera set-up library's result helper (com.galsania.sdlib.net.util.ResultUtils),
// which the first commit lacks; the same work as the AV library's ResultUtils, which it hands on to.
package com.galsania.sdlib.net.util;

import java.util.Map;

public final class ResultUtils {
    private ResultUtils() {
    }

    public static String getStringFromResult(Map<String, Object> result, String key) {
        return com.galsania.avlib.utils.ResultUtils.getStringFromResult(result, key);
    }
}
