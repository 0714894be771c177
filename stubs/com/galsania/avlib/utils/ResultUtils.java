// Stand-in for the camera library's ResultUtils (not served by any registry): reads values, maps,
// lists and beans out of parsed JSON results; beans are filled by their @SetValue keys.
package com.galsania.avlib.utils;

import com.galsania.avlib.listener.SetValue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultUtils {

    /**
     * Missing or null values give "".
     */
    public static String getStringFromResult(Map<String, Object> result, String key) {
        Object value = result == null ? null : result.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * A nested object, or a string holding a JSON object; anything else gives an empty map.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> getMapFromResult(Map<String, Object> result, String key) {
        Object value = result == null ? null : result.get(key);
        if (value instanceof Map) {
            return (Map<String, Object>) value;
        }
        if (value instanceof String) {
            try {
                return JsonUtils.jsonToMap((String) value);
            } catch (Exception e) {
                LogUtils.exception(e);
            }
        }
        return new HashMap<>();
    }

    public static List<String> getListFromResult(Map<String, Object> result, String key) {
        List<String> list = new ArrayList<>();
        for (Object item : getList(result, key)) {
            list.add(item == null ? "" : String.valueOf(item));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> getListBeanFromResult(Map<String, Object> result, String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (Object item : getList(result, key)) {
            if (item instanceof Map) {
                list.add(mapToBean((Map<String, Object>) item, cls));
            }
        }
        return list;
    }

    /**
     * Like getListBeanFromResult, for lists whose entries (or the list itself) may come as JSON
     * strings.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getListStringBeanFromResult(Map<String, Object> result, String key, Class<T> cls) {
        List<T> list = new ArrayList<>();
        for (Object item : getList(result, key)) {
            if (item instanceof String) {
                try {
                    item = JsonUtils.jsonToMap((String) item);
                } catch (Exception e) {
                    LogUtils.exception(e);
                    continue;
                }
            }
            if (item instanceof Map) {
                list.add(mapToBean((Map<String, Object>) item, cls));
            }
        }
        return list;
    }

    /**
     * Sets each field marked @SetValue from the first of its keys present in the map.
     */
    public static <T> T mapToBean(Map<String, Object> map, Class<T> cls) {
        try {
            java.lang.reflect.Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            if (map == null) {
                return bean;
            }
            for (Field field : cls.getDeclaredFields()) {
                SetValue setValue = field.getAnnotation(SetValue.class);
                if (setValue == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                for (String key : setValue.value()) {
                    if (map.containsKey(key) && map.get(key) != null) {
                        field.setAccessible(true);
                        field.set(bean, convert(map.get(key), field.getType()));
                        break;
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot fill " + cls.getName(), e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (type == String.class) {
            return String.valueOf(value);
        }
        if (type == int.class || type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
        }
        if (type == long.class || type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
        }
        if (type == double.class || type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
        }
        if (type == boolean.class || type == Boolean.class) {
            return value instanceof Boolean ? value : Boolean.parseBoolean(String.valueOf(value));
        }
        return value;
    }

    private static List<?> getList(Map<String, Object> result, String key) {
        Object value = result == null ? null : result.get(key);
        if (value instanceof String) {
            try {
                value = JsonUtils.toValue(new org.json.JSONArray((String) value));
            } catch (Exception e) {
                LogUtils.exception(e);
            }
        }
        return value instanceof List ? (List<?>) value : new ArrayList<>();
    }
}
