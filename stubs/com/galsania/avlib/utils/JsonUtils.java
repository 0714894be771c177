// Stand-in for the camera library's JsonUtils (not served by any registry): converts JSON text to
// nested maps and lists and back, with org.json.
package com.galsania.avlib.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsonUtils {

    /**
     * Objects become HashMaps, arrays ArrayLists and JSON null becomes null.
     */
    public static HashMap<String, Object> jsonToMap(String json) throws JSONException {
        return toMap(new JSONObject(json));
    }

    public static String mapToJsonStr(Map<String, ?> map) {
        return new JSONObject(map).toString();
    }

    private static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
