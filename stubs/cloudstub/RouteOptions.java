// Stand-in plumbing for the cloud's device side (DeviceCloud): the routes of a family's "routes"
// table, for calls that read part of a document (records of a period, entries picked by a request
// value, a fallback document) or change one entry of a list document (by key, by its old key, or
// removed). Which call does what is data in the seed, as for the other tables.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Map;

final class RouteOptions {
    private RouteOptions() {
    }

    /**
     * A read route: "get" (document path, request values in braces), "else" (path used when the
     * first is missing), "window" ({"time", "from", "to"}: keeps the entries of a list document
     * whose "time" lies from the request's "from" value to its "to" value), "where" (request keys: keeps the entries whose value equals the request's,
     * unless the request leaves it out or sends the "all" value).
     */
    static JsonElement read(JsonObject docs, JsonObject route, JsonObject body) {
        JsonElement doc = at(docs, DeviceCloud.fill(route.get("get").getAsString(), body));
        if (doc == null && route.has("else")) doc = at(docs, route.get("else").getAsString());
        if (doc == null) return null;
        doc = doc.deepCopy();
        if (route.has("window")) {
            JsonObject w = route.getAsJsonObject("window");
            String from = DeviceCloud.find(body, w.get("from").getAsString());
            String to = DeviceCloud.find(body, w.get("to").getAsString());
            String time = w.get("time").getAsString();
            for (Iterator<JsonElement> it = doc.getAsJsonArray().iterator(); it.hasNext(); ) {
                long t = it.next().getAsJsonObject().get(time).getAsLong();
                if (from != null && t < (long) Double.parseDouble(from) || to != null && t > (long) Double.parseDouble(to)) it.remove();
            }
        }
        if (route.has("where") && doc.isJsonArray()) {
            String all = route.has("all") ? route.get("all").getAsString() : null;
            for (JsonElement k : route.getAsJsonArray("where")) {
                String v = DeviceCloud.find(body, k.getAsString());
                if (v == null || v.equals(all)) continue;
                for (Iterator<JsonElement> it = doc.getAsJsonArray().iterator(); it.hasNext(); ) {
                    JsonElement e = it.next().getAsJsonObject().get(k.getAsString());
                    if (e == null || !v.equals(e.getAsString())) it.remove();
                }
            }
        }
        return doc;
    }

    /**
     * A write route: without "key", the sent values are merged into the document "set" as the
     * family's "set" table does; with it, "set" is a list document and the entry whose "key" equals the request's "old"
     * value (when sent) or its "key" value is removed ("remove": true) or takes the sent values;
     * a new key joins the list. False when nothing changed.
     */
    static boolean write(JsonObject docs, JsonObject route, JsonObject body, String mac) {
        if (!route.has("key")) {
            JsonObject s = new JsonObject();
            s.add("doc", route.get("set"));
            return DeviceCloud.apply(docs, s, body, mac);
        }
        String name = DeviceCloud.fill(route.get("set").getAsString(), body);
        if (!docs.has(name) || !docs.get(name).isJsonArray()) docs.add(name, new JsonArray());
        JsonArray list = docs.getAsJsonArray(name);
        String key = route.get("key").getAsString();
        String old = route.has("old") ? DeviceCloud.find(body, route.get("old").getAsString()) : null;
        String value = old != null ? old : DeviceCloud.find(body, key);
        if (value == null) return false;
        JsonObject entry = null;
        for (JsonElement e : list) {
            JsonElement k = e.getAsJsonObject().get(key);
            if (k != null && value.equals(k.getAsString())) entry = e.getAsJsonObject();
        }
        if (route.has("remove")) return entry != null && list.remove(entry);
        if (entry == null) {
            entry = new JsonObject();
            list.add(entry);
        }
        JsonObject sent = body.has("cloudCommand") && body.get("cloudCommand").isJsonObject() ? body.getAsJsonObject("cloudCommand") : body;
        for (Map.Entry<String, JsonElement> en : sent.entrySet()) {
            if (DeviceCloud.isMeta(en.getKey()) || route.has("old") && en.getKey().startsWith("old_")) continue;
            entry.add(en.getKey(), en.getValue().deepCopy());
        }
        return true;
    }

    private static JsonElement at(JsonObject docs, String path) {
        JsonElement doc = docs;
        for (String k : path.split("\\.")) {
            doc = doc != null && doc.isJsonObject() ? doc.getAsJsonObject().get(k) : null;
        }
        return doc;
    }
}
