// Stand-in plumbing for the cloud's device side (DeviceCloud): set routes whose values do not all go
// into one document object, as the seed's routes describe them. Options of a set route, beside
// DeviceCloud's own: "rename" ({sent key: stored key}, applied to the request first), "places"
// ({sent key: [dotted paths]}: each listed key is stored in every object named, the others are
// left out), "find" (a key: each sent object is merged into the object beneath "doc" whose value
// of that key is the sent one, at any depth; "from" picks the sent objects as DeviceCloud does) and
// "also" (one more route or a list of them, applied to the same request).
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class DocEdits {
    private DocEdits() {
    }

    static boolean apply(JsonObject docs, JsonObject s, JsonObject body, String mac) {
        JsonObject b = s.has("rename") ? renamed(body, s.getAsJsonObject("rename")).getAsJsonObject() : body;
        boolean changed;
        if (s.has("places")) changed = places(docs, s.getAsJsonObject("places"), b);
        else if (s.has("find")) changed = find(docs, s, b);
        else changed = DeviceCloud.apply(docs, s, b, mac);
        if (s.has("also")) {
            for (JsonElement a : list(s.get("also"))) changed |= apply(docs, a.getAsJsonObject(), body, mac);
        }
        return changed;
    }

    private static JsonElement renamed(JsonElement e, JsonObject names) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(renamed(x, names));
            return a;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            String k = names.has(en.getKey()) ? names.get(en.getKey()).getAsString() : en.getKey();
            o.add(k, renamed(en.getValue(), names));
        }
        return o;
    }

    private static JsonObject sent(JsonObject body) {
        return body.has("cloudCommand") && body.get("cloudCommand").isJsonObject() ? body.getAsJsonObject("cloudCommand") : body;
    }

    private static boolean places(JsonObject docs, JsonObject places, JsonObject body) {
        boolean changed = false;
        for (Map.Entry<String, JsonElement> en : sent(body).entrySet()) {
            if (DeviceCloud.isMeta(en.getKey()) || !places.has(en.getKey())) continue;
            for (JsonElement path : list(places.get(en.getKey()))) {
                object(docs, path.getAsString()).add(en.getKey(), en.getValue().deepCopy());
                changed = true;
            }
        }
        return changed;
    }

    private static boolean find(JsonObject docs, JsonObject s, JsonObject body) {
        JsonElement values = sent(body);
        if (s.has("from")) {
            for (String k : s.get("from").getAsString().split("\\.")) {
                values = values != null && values.isJsonObject() ? values.getAsJsonObject().get(k) : null;
            }
        }
        if (values == null) return false;
        String key = s.get("find").getAsString();
        JsonElement root = docs;
        for (String k : s.get("doc").getAsString().split("\\.")) {
            root = root != null && root.isJsonObject() ? root.getAsJsonObject().get(k) : null;
        }
        if (root == null) return false;
        boolean changed = false;
        for (JsonElement e : list(values)) {
            if (!e.isJsonObject() || !e.getAsJsonObject().has(key)) continue;
            JsonObject target = search(root, key, e.getAsJsonObject().get(key).getAsString());
            if (target == null) continue;
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (DeviceCloud.isMeta(en.getKey()) || en.getKey().equals(key)) continue;
                target.add(en.getKey(), en.getValue().deepCopy());
                changed = true;
            }
        }
        return changed;
    }

    /** The first object at or beneath e whose value of key is value. */
    private static JsonObject search(JsonElement e, String key, String value) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            JsonElement v = o.get(key);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) return o;
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                JsonObject found = search(en.getValue(), key, value);
                if (found != null) return found;
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject found = search(x, key, value);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The object at a dotted path, made where missing. */
    private static JsonObject object(JsonObject docs, String path) {
        JsonObject o = docs;
        for (String k : path.split("\\.")) {
            if (!o.has(k) || !o.get(k).isJsonObject()) o.add(k, new JsonObject());
            o = o.getAsJsonObject(k);
        }
        return o;
    }

    private static JsonArray list(JsonElement e) {
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }
}
