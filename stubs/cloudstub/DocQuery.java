// Stand-in plumbing for the cloud's device side (DeviceCloud): answers and updates that are put
// together from several of a device's documents, as the seed's routes describe them. A device
// that keeps its outputs in one map by key (e.g. GCS-1's "devices" by groupKey) is listed, picked
// by key prefix and updated per output here; a history is cut to the period the app asks for.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class DocQuery {
    private DocQuery() {
    }

    /**
     * A get route written as an object answers from its document ("doc", else an empty object),
     * with these keys: "copy" ({answer key: document path}), "values" ({answer key: path of a map
     * document}: the map's entries as a list, only those whose key starts with the request's
     * "prefix" value when the route names one), "window" ({"list", "time", "at", "span",
     * "seconds"}: keeps the records of "list" whose "time" lies within seconds[request's span]
     * before the request's "at").
     */
    static JsonElement answer(JsonObject docs, JsonElement base, JsonObject route, JsonObject body) {
        if (!base.isJsonObject()) return base;
        JsonObject out = base.getAsJsonObject().deepCopy();
        if (route.has("copy")) {
            for (Map.Entry<String, JsonElement> c : route.getAsJsonObject("copy").entrySet()) {
                JsonElement v = at(docs, c.getValue().getAsString());
                if (v != null) out.add(c.getKey(), v.deepCopy());
            }
        }
        if (route.has("values")) {
            String prefix = route.has("prefix") ? value(body, route.get("prefix").getAsString()) : null;
            for (Map.Entry<String, JsonElement> c : route.getAsJsonObject("values").entrySet()) {
                JsonElement map = at(docs, c.getValue().getAsString());
                JsonArray list = new JsonArray();
                if (map != null && map.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : map.getAsJsonObject().entrySet()) {
                        if (prefix == null || e.getKey().startsWith(prefix)) list.add(e.getValue().deepCopy());
                    }
                }
                out.add(c.getKey(), list);
            }
        }
        if (route.has("window")) {
            JsonObject w = route.getAsJsonObject("window");
            String atValue = value(body, w.get("at").getAsString());
            String span = value(body, w.get("span").getAsString());
            JsonArray seconds = w.getAsJsonArray("seconds");
            JsonElement records = out.get(w.get("list").getAsString());
            if (atValue != null && records != null && records.isJsonArray()) {
                long end = (long) Double.parseDouble(atValue);
                int i = span == null ? 0 : Math.min(Math.max((int) Double.parseDouble(span), 0), seconds.size() - 1);
                long start = end - seconds.get(i).getAsLong();
                JsonArray kept = new JsonArray();
                for (JsonElement r : records.getAsJsonArray()) {
                    JsonElement t = r.isJsonObject() ? r.getAsJsonObject().get(w.get("time").getAsString()) : null;
                    if (t != null && t.getAsLong() > start && t.getAsLong() <= end) kept.add(r);
                }
                out.add(w.get("list").getAsString(), kept);
            }
        }
        return out;
    }

    /**
     * A set route with "by": the named document is a map, and each sent object is merged, nested
     * objects included, into the entry named by its own value of that key.
     */
    static boolean applyBy(JsonObject parent, String name, String by, JsonElement values) {
        if (!parent.has(name) || !parent.get(name).isJsonObject()) parent.add(name, new JsonObject());
        JsonObject map = parent.getAsJsonObject(name);
        JsonArray sent = new JsonArray();
        if (values.isJsonArray()) sent = values.getAsJsonArray();
        else sent.add(values);
        boolean changed = false;
        for (JsonElement e : sent) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has(by)) continue;
            String key = e.getAsJsonObject().get(by).getAsString();
            if (!map.has(key)) map.add(key, new JsonObject());
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (DeviceCloud.isMeta(en.getKey())) continue;
                merge(map.getAsJsonObject(key), en.getKey(), en.getValue());
                changed = true;
            }
        }
        return changed;
    }

    private static void merge(JsonObject into, String key, JsonElement value) {
        if (value.isJsonObject() && into.has(key) && into.get(key).isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : value.getAsJsonObject().entrySet()) {
                merge(into.getAsJsonObject(key), en.getKey(), en.getValue());
            }
        } else {
            into.add(key, value.deepCopy());
        }
    }

    /** A document by dotted path, e.g. "generalSetting.tp_t"; null where the path ends. */
    static JsonElement at(JsonElement docs, String path) {
        JsonElement doc = docs;
        for (String k : path.split("\\.")) {
            doc = doc != null && doc.isJsonObject() ? doc.getAsJsonObject().get(k) : null;
        }
        return doc;
    }

    /** A request value at the top of the call or in its cloudCommand. */
    private static String value(JsonObject body, String key) {
        JsonObject cmd = body.has("cloudCommand") && body.get("cloudCommand").isJsonObject() ? body.getAsJsonObject("cloudCommand") : body;
        JsonElement v = cmd.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }
}
