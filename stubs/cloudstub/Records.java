// Part of the cloud stand-in's device side (DeviceCloud): seed values given relative to the time the
// stand-in starts, so that a device's history and alarms are recent, and the history calls that ask
// for a period or for one page of a stored list.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

final class Records {
    private Records() {
    }

    /**
     * "$NOW-3600" becomes the start time (rounded down to 5 minutes, in epoch seconds) less 3600,
     * as a number; "$NOW-3600|dd MMM yyyy HH:mm" becomes that time as text in that pattern.
     */
    static void stamp(JsonElement e, long now) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = stamped(en.getValue(), now);
                if (v != null) en.setValue(v);
                else stamp(en.getValue(), now);
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = stamped(a.get(i), now);
                if (v != null) a.set(i, v);
                else stamp(a.get(i), now);
            }
        }
    }

    private static JsonElement stamped(JsonElement e, long now) {
        if (!e.isJsonPrimitive() || !e.getAsString().startsWith("$NOW")) return null;
        String[] parts = e.getAsString().substring(4).split("\\|", 2);
        long t = now / 300 * 300 + (parts[0].isEmpty() ? 0 : Long.parseLong(parts[0].replace("+", "")));
        if (parts.length == 1) return new JsonPrimitive(t);
        return new JsonPrimitive(new SimpleDateFormat(parts[1], Locale.ENGLISH).format(new Date(t * 1000)));
    }

    /**
     * What a get entry given as an object answers from its document: "list" names the list in the
     * document, "time" an item's time key; "from" and "to" name the request keys that bound the
     * time (both ends included); "page" is how many items one answer holds, "cursor" the request
     * key holding the last item seen, "next" the answer key naming the last item given while more
     * follow. The other keys of the document are answered as they are.
     */
    static JsonElement select(JsonElement doc, JsonObject opts, JsonObject body) {
        if (!doc.isJsonObject() || !opts.has("list")) return doc;
        JsonObject out = doc.getAsJsonObject().deepCopy();
        String listKey = opts.get("list").getAsString();
        String time = opts.has("time") ? opts.get("time").getAsString() : "timestamp";
        JsonArray all = out.has(listKey) ? out.getAsJsonArray(listKey) : new JsonArray();
        JsonArray picked = new JsonArray();
        long from = number(body, opts, "from", Long.MIN_VALUE);
        long to = number(body, opts, "to", Long.MAX_VALUE);
        JsonElement cursor = opts.has("cursor") ? body.get(opts.get("cursor").getAsString()) : null;
        boolean started = cursor == null || cursor.isJsonNull();
        for (JsonElement item : all) {
            long t = item.getAsJsonObject().get(time).getAsLong();
            if (!started) {
                started = t == cursor.getAsJsonObject().get(time).getAsLong();
                continue;
            }
            if (t >= from && t <= to) picked.add(item);
        }
        if (opts.has("next")) out.remove(opts.get("next").getAsString());
        if (opts.has("page") && picked.size() > opts.get("page").getAsInt()) {
            JsonArray page = new JsonArray();
            for (int i = 0; i < opts.get("page").getAsInt(); i++) page.add(picked.get(i));
            JsonObject last = new JsonObject();
            JsonObject lastItem = page.get(page.size() - 1).getAsJsonObject();
            if (lastItem.has("mac")) last.add("mac", lastItem.get("mac"));
            last.add(time, lastItem.get(time));
            out.add(opts.get("next").getAsString(), last);
            picked = page;
        }
        out.add(listKey, picked);
        return out;
    }

    private static long number(JsonObject body, JsonObject opts, String bound, long none) {
        JsonElement v = opts.has(bound) ? body.get(opts.get(bound).getAsString()) : null;
        return v == null || v.isJsonNull() ? none : v.getAsLong();
    }
}
