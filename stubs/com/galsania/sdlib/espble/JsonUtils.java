// Stand-in for the camera set-up library's JSON helper (com.galsania.sdlib.espble.JsonUtils), which
// the first commit lacks; the same work as the AV library's JsonUtils, which it hands on to.
package com.galsania.sdlib.espble;

import org.json.JSONException;

import java.util.Map;

public final class JsonUtils {
    private JsonUtils() {
    }

    public static Map<String, Object> jsonToMap(String json) throws JSONException {
        return com.galsania.avlib.utils.JsonUtils.jsonToMap(json);
    }
}
