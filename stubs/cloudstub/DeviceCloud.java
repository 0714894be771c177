// Stand-in for the device side of the app's cloud (controllers and cameras). It keeps one set of JSON
// documents per device, seeded from stubs/cloudstub/seed.json, answers the list and the get/query
// calls from them and merges what update calls send into them, then emits the device's reply
// (ReplySink). Which call reads or writes which document is data in the seed ("families"), not
// code: a key is an endpoint name, optionally with conditions on the request, e.g.
// "tentx_project?func=tentx_general".
package cloudstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

class DeviceCloud {
    /** Request keys that address or describe a call rather than set a value on the device. */
    private static final String[] META = {"mac", "source", "platform", "sourcePath", "update_seconds", "update_type",
            "function", "func", "direct", "modelName", "device", "userId", "deviceId", "lang", "stage",
            "externDeviceOperation", "templateOperation", "utilityOperation", "reminderOperation",
            "calendarOperation", "cloudLineOperation"};

    private final File store;
    private final JsonObject families;
    /** devices: mac -> {"model":..., "item":{list row}, "docs":{name: document}}; users: name -> [mac...]; shares: mac -> {user: isControl} */
    private final JsonObject state;

    DeviceCloud(File seed, File store) throws IOException {
        this.store = store;
        JsonObject s = JsonParser.parseString(read(seed)).getAsJsonObject();
        families = s.getAsJsonObject("families");
        AquaDevices.overlay(families, seed);
        if (store != null && store.isFile()) {
            state = JsonParser.parseString(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            return;
        }
        state = new JsonObject();
        JsonObject devices = new JsonObject();
        for (JsonElement e : s.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject item = d.getAsJsonObject("item");
            String model = item.get("model").getAsString();
            JsonObject fam = family(model);
            JsonObject docs = fam != null && fam.has("docs") ? fam.getAsJsonObject("docs").deepCopy() : new JsonObject();
            if (d.has("docs")) {
                for (Map.Entry<String, JsonElement> doc : d.getAsJsonObject("docs").entrySet()) docs.add(doc.getKey(), doc.getValue().deepCopy());
            }
            stampMac(docs, item.get("mac").getAsString());
            Records.stamp(docs, System.currentTimeMillis() / 1000);
            JsonObject dev = new JsonObject();
            dev.addProperty("model", model);
            dev.addProperty("listed", !d.has("listed") || d.get("listed").getAsBoolean());
            dev.add("item", item);
            dev.add("docs", docs);
            devices.add(item.get("mac").getAsString(), dev);
        }
        state.add("devices", devices);
        state.add("users", new JsonObject());
        state.add("shares", new JsonObject());
    }

    static String read(File seed) throws IOException {
        if (seed.isFile()) return new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        try (InputStream in = DeviceCloud.class.getResourceAsStream("/cloudstub/seed.json")) {
            if (in == null) throw new IOException("no seed at " + seed.getAbsolutePath());
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Documents carry the device's own mac wherever the seed wrote "$MAC". */
    private static void stampMac(JsonElement e, String mac) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (en.getValue().isJsonPrimitive() && "$MAC".equals(en.getValue().getAsString())) en.setValue(new JsonPrimitive(mac));
                else stampMac(en.getValue(), mac);
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                if (a.get(i).isJsonPrimitive() && "$MAC".equals(a.get(i).getAsString())) a.set(i, new JsonPrimitive(mac));
                else stampMac(a.get(i), mac);
            }
        }
    }

    synchronized String answer(String endpoint, String user, JsonObject body) throws IOException {
        JsonObject cmd = body.has("cloudCommand") && body.get("cloudCommand").isJsonObject() ? body.getAsJsonObject("cloudCommand") : body;
        switch (endpoint) {
            case "pro_share_manager_device_app":
                return share(user, cmd);
            case "query_device_factorylist":
                return factory(user, str(cmd, "mac"));
            case "add_User_Device":
                return addDevice(user, cmd);
            case "update_device_name":
                return rename(user, cmd);
            case "delete_user_deviceslist_v2":
                myMacs(user).remove(new JsonPrimitive(str(cmd, "mac")));
                save();
                return "\"success\"";
            case "update_user_devicelist":
                return reorder(user, cmd);
            case "com_share_manager_camera_app":
                String cam = camera(user, cmd);
                if (cam != null) return cam;
                return device(endpoint, body);
            default:
                return device(endpoint, body);
        }
    }

    /** The generic path: find the device, then the family's get or set entry that fits the call. */
    private String device(String endpoint, JsonObject body) throws IOException {
        String mac = macOf(body);
        JsonObject dev = mac == null ? null : devices().getAsJsonObject(mac);
        if (dev == null) {
            dev = byDeviceId(body);
        }
        if (dev == null) return CloudServer.error("DeviceNotFound", "no device " + mac + " for " + endpoint);
        JsonObject fam = family(dev.get("model").getAsString());
        JsonObject docs = dev.getAsJsonObject("docs");
        boolean[] replied = {false};
        String own = AquaDevices.answer(dev.get("model").getAsString(), docs, endpoint, body, replied);
        if (own != null) {
            save();
            if (replied[0]) reply(mac != null ? mac : str(body, "deviceId"));
            return own;
        }
        JsonElement route = fam == null ? null : match(fam.getAsJsonObject("routes"), endpoint, body);
        if (route != null && route.getAsJsonObject().has("set")) {
            boolean changed = RouteOptions.write(docs, route.getAsJsonObject(), body, mac);
            save();
            if (changed) reply(mac);
            return changed ? "success" : CloudServer.error("NotFound", "no such entry for " + endpoint);
        }
        JsonElement read = route == null ? null : RouteOptions.read(docs, route.getAsJsonObject(), body);
        if (read != null) return CloudServer.text(read);
        JsonElement set = fam == null ? null : match(fam.getAsJsonObject("set"), endpoint, body);
        if (set != null) {
            JsonObject s = set.isJsonObject() ? set.getAsJsonObject() : new JsonObject();
            if (set.isJsonPrimitive()) s.addProperty("doc", set.getAsString());
            boolean changed = DocEdits.apply(docs, s, body, mac);
            save();
            if (changed && (!s.has("reply") || s.get("reply").getAsBoolean())) reply(mac != null ? mac : str(body, "deviceId"));
            return s.has("answer") ? CloudServer.text(s.get("answer")) : "success";
        }
        JsonElement get = fam == null ? null : match(fam.getAsJsonObject("get"), endpoint, body);
        if (get != null) {
            String path = !get.isJsonObject() ? get.getAsString() : get.getAsJsonObject().has("doc") ? get.getAsJsonObject().get("doc").getAsString() : null;
            JsonElement doc = path == null ? new JsonObject() : DocQuery.at(docs, fill(path, body));
            if (doc != null && get.isJsonObject()) doc = Records.select(DocQuery.answer(docs, doc, get.getAsJsonObject(), body), get.getAsJsonObject(), body);
            if (doc != null) return CloudServer.text(doc);
        }
        return CloudServer.error("NotImplemented", endpoint + " has no document for " + dev.get("model").getAsString());
    }

    /** Whether a and b hold equal values for every one of the keys. */
    private static boolean same(JsonObject a, JsonObject b, String[] keys) {
        for (String k : keys) if (!a.has(k) || !a.get(k).equals(b.get(k))) return false;
        return true;
    }

    /**
     * Merges the sent values into the named document. Options: "path" (dotted path inside the
     * document), "from" (the request key whose value is merged, e.g. "data"), "list" with "key"
     * (the document is a list of objects: each sent object replaces or joins the one with the same
     * key value; "or" names the keys, comma-separated, that find it when the key is not sent),
     * "as" (request key -> the document's name for that value). Keys in META are not device values
     * and are left out.
     */
    static boolean apply(JsonObject docs, JsonObject s, JsonObject body, String mac) {
        String[] names = fill(s.has("doc") ? s.get("doc").getAsString() : "detail", body).split("\\.");
        for (int i = 0; i < names.length - 1; i++) {
            if (!docs.has(names[i]) || !docs.get(names[i]).isJsonObject()) docs.add(names[i], new JsonObject());
            docs = docs.getAsJsonObject(names[i]);
        }
        String name = names[names.length - 1];
        JsonElement values = body.has("cloudCommand") && body.get("cloudCommand").isJsonObject() ? body.get("cloudCommand") : body;
        if (s.has("from")) {
            for (String k : s.get("from").getAsString().split("\\.")) {
                if (values == null || !values.isJsonObject()) break;
                values = values.getAsJsonObject().get(k);
            }
        }
        if (values == null || values.isJsonNull()) return false;
        if (s.has("by")) return DocQuery.applyBy(docs, name, s.get("by").getAsString(), values);
        if (s.has("key")) {
            if (!docs.has(name)) docs.add(name, new JsonArray());
            JsonArray list = docs.getAsJsonArray(name);
            JsonArray sent = values.isJsonArray() ? values.getAsJsonArray() : new JsonArray();
            if (values.isJsonObject()) sent.add(values);
            String key = s.get("key").getAsString();
            String[] also = s.has("or") ? s.get("or").getAsString().split(",") : new String[0];
            for (JsonElement e : sent) {
                if (!e.isJsonObject()) continue;
                JsonObject o = e.getAsJsonObject().deepCopy();
                for (String m : META) if (!m.equals(key)) o.remove(m);
                JsonObject old = null;
                for (JsonElement l : list) {
                    if (l.isJsonObject() && o.has(key) && o.get(key).equals(l.getAsJsonObject().get(key))) old = l.getAsJsonObject();
                    else if (l.isJsonObject() && !o.has(key) && also.length > 0 && same(o, l.getAsJsonObject(), also)) old = l.getAsJsonObject();
                }
                if (old == null) list.add(o.deepCopy());
                else merge(old, o);
            }
            return sent.size() > 0;
        }
        if (!docs.has(name) || !docs.get(name).isJsonObject()) {
            JsonObject fresh = new JsonObject();
            if (mac != null) fresh.addProperty("mac", mac);
            docs.add(name, fresh);
        }
        JsonObject target = docs.getAsJsonObject(name);
        if (s.has("path")) {
            for (String k : s.get("path").getAsString().split("\\.")) {
                if (!target.has(k) || !target.get(k).isJsonObject()) target.add(k, new JsonObject());
                target = target.getAsJsonObject(k);
            }
        }
        boolean changed = false;
        for (JsonElement e : values.isJsonArray() ? values.getAsJsonArray() : single(values)) {
            if (!e.isJsonObject()) continue;
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (isMeta(en.getKey())) continue;
                JsonObject as = s.has("as") ? s.getAsJsonObject("as") : null;
                target.add(as != null && as.has(en.getKey()) ? as.get(en.getKey()).getAsString() : en.getKey(), en.getValue().deepCopy());
                changed = true;
            }
        }
        return changed;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> en : from.entrySet()) {
            if (en.getValue().isJsonObject() && into.has(en.getKey()) && into.get(en.getKey()).isJsonObject()) {
                merge(into.getAsJsonObject(en.getKey()), en.getValue().getAsJsonObject());
            } else {
                into.add(en.getKey(), en.getValue().deepCopy());
            }
        }
    }

    static boolean isMeta(String k) {
        for (String m : META) if (m.equals(k)) return true;
        return false;
    }

    /** The entry whose key names this endpoint and whose conditions all hold; the one with most conditions wins. */
    private static JsonElement match(JsonObject table, String endpoint, JsonObject body) {
        if (table == null) return null;
        JsonElement best = null;
        int bestConds = -1;
        for (Map.Entry<String, JsonElement> en : table.entrySet()) {
            String[] kq = en.getKey().split("\\?", 2);
            if (!kq[0].equals(endpoint)) continue;
            int conds = 0;
            boolean ok = true;
            if (kq.length > 1) {
                for (String c : kq[1].split("&")) {
                    String[] kv = c.split("=", 2);
                    String v = find(body, kv[0]);
                    if (v == null || (kv.length > 1 && !kv[1].equals(v))) ok = false;
                    conds++;
                }
            }
            if (ok && conds > bestConds) {
                best = en.getValue();
                bestConds = conds;
            }
        }
        return best;
    }

    /** A request value by key: at the top, in cloudCommand, in data (or its first element) or in generalSetting. */
    static String find(JsonObject body, String key) {
        JsonElement v = body.get(key);
        for (String inner : new String[]{"cloudCommand", "data", "generalSetting", "info", "devices"}) {
            if (v != null) break;
            JsonElement in = body.get(inner);
            if (in != null && in.isJsonArray() && in.getAsJsonArray().size() > 0) in = in.getAsJsonArray().get(0);
            if (in != null && in.isJsonObject()) {
                v = in.getAsJsonObject().get(key);
                if (v == null && inner.equals("cloudCommand")) {
                    String deeper = find(in.getAsJsonObject(), key);
                    if (deeper != null) return deeper;
                }
            }
        }
        return v == null || v.isJsonNull() ? null : (v.isJsonPrimitive() ? v.getAsString() : v.toString());
    }

    private static String macOf(JsonObject body) {
        return find(body, "mac");
    }

    private JsonObject byDeviceId(JsonObject body) {
        String id = find(body, "deviceId");
        return id == null ? null : devices().getAsJsonObject(id);
    }

    /** The reply a controller sends after it took a command: tReply "1" means done. */
    private static void reply(String mac) {
        JsonObject r = new JsonObject();
        r.addProperty("id", UUID.randomUUID().toString());
        r.addProperty("mac", mac);
        r.addProperty("tReply", "1");
        String doc = r.toString();
        long delay = Long.getLong("cloudstub.replyDelayMs", 500);
        // The app arms itself for the reply only when the update call has answered, so the reply
        // comes a little later, as a real device's would.
        Thread t = new Thread(() -> {
            try {
                Thread.sleep(delay);
            } catch (InterruptedException ignored) {
            }
            ReplySink.send(mac, doc);
        }, "cloudstub-reply");
        t.setDaemon(true);
        t.start();
    }

    /** A family's routes; {"like": "other model"} shares another family's routes and documents. */
    private JsonObject family(String model) {
        JsonObject f = families.getAsJsonObject(model);
        return f != null && f.has("like") ? families.getAsJsonObject(f.get("like").getAsString()) : f;
    }

    /** Puts the request's values in a document name, e.g. "devices.{groupKey}". */
    static String fill(String name, JsonObject body) {
        StringBuilder b = new StringBuilder();
        int i = 0, j;
        while ((j = name.indexOf('{', i)) >= 0) {
            int e = name.indexOf('}', j);
            b.append(name, i, j).append(find(body, name.substring(j + 1, e)));
            i = e + 1;
        }
        return b.append(name.substring(i)).toString();
    }

    // ---- cameras: which controller each one sits beside ----

    /** The camera calls that are about the list of cameras rather than one camera's own settings; null for the others. */
    private String camera(String user, JsonObject cmd) throws IOException {
        String fn = String.valueOf(str(cmd, "function"));
        String id = str(cmd, "deviceId");
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", "success");
        switch (fn) {
            case "getTokenTopic": {
                JsonObject d = new JsonObject();
                d.addProperty("token", "token-" + user);
                d.addProperty("topic", "app/" + user);
                o.add("data", d);
                return o.toString();
            }
            case "cameraList": {
                JsonArray data = new JsonArray();
                JsonObject ctl = devices().getAsJsonObject(str(cmd, "mac"));
                if (ctl != null) {
                    for (JsonElement c : ctl.getAsJsonObject("item").getAsJsonArray("camList")) {
                        JsonObject e = new JsonObject();
                        e.add("cam", c.getAsJsonObject().get("cam"));
                        e.add("mac", c.getAsJsonObject().get("mac"));
                        e.add("title", c.getAsJsonObject().get("title"));
                        e.add("TC2", c.getAsJsonObject().get("isTC2"));
                        e.add("deviceStatus", c.getAsJsonObject().get("device_status"));
                        data.add(e);
                    }
                }
                o.add("data", data);
                return o.toString();
            }
            case "addCamera": {
                JsonObject cam = id == null ? null : devices().getAsJsonObject(id);
                if (cam == null || !cam.get("model").getAsString().startsWith("camera")) {
                    o.addProperty("code", 4202);
                    o.addProperty("msg", "Camera does not exist");
                    return o.toString();
                }
                if (camEntry(id) != null) {
                    o.addProperty("code", 2001);
                    o.addProperty("msg", "Camera is already added");
                    return o.toString();
                }
                cam.addProperty("pendingMac", str(cmd, "mac"));
                JsonObject d = new JsonObject();
                d.addProperty("bindStatus", "false");
                o.add("data", d);
                save();
                return o.toString();
            }
            case "addCameraComplete": {
                JsonObject cam = id == null ? null : devices().getAsJsonObject(id);
                JsonObject ctl = cam == null || !cam.has("pendingMac") ? null : devices().getAsJsonObject(cam.get("pendingMac").getAsString());
                if (ctl == null) {
                    o.addProperty("msg", "fail");
                    return o.toString();
                }
                if (camEntry(id) == null) {
                    JsonObject e = new JsonObject();
                    e.addProperty("userId", user);
                    e.add("title", cam.getAsJsonObject("item").get("room"));
                    e.addProperty("cam", id);
                    e.addProperty("dnCheckStatus", 1);
                    e.addProperty("device_status", "1");
                    e.add("mac", cam.get("pendingMac"));
                    e.addProperty("bindStatus", "true");
                    e.add("sharerIds", new JsonArray());
                    e.addProperty("ts", System.currentTimeMillis() / 1000);
                    e.addProperty("isTC2", cam.get("model").getAsString().equals("camera_tc2"));
                    ctl.getAsJsonObject("item").getAsJsonArray("camList").add(e);
                }
                cam.remove("pendingMac");
                save();
                return o.toString();
            }
            case "removeCamera":
            case "renameCamera": {
                JsonObject e = camEntry(id);
                if (e == null) {
                    o.addProperty("msg", "fail");
                    return o.toString();
                }
                if (fn.equals("renameCamera")) {
                    e.add("title", cmd.get("title"));
                } else {
                    for (Map.Entry<String, JsonElement> d : devices().entrySet()) {
                        JsonObject item = d.getValue().getAsJsonObject().getAsJsonObject("item");
                        if (item.has("camList")) item.getAsJsonArray("camList").remove(e);
                    }
                }
                save();
                return o.toString();
            }
            default:
                return null;
        }
    }

    private JsonObject camEntry(String id) {
        for (Map.Entry<String, JsonElement> d : devices().entrySet()) {
            JsonObject item = d.getValue().getAsJsonObject().getAsJsonObject("item");
            if (!item.has("camList")) continue;
            for (JsonElement c : item.getAsJsonArray("camList")) {
                if (id != null && id.equals(str(c.getAsJsonObject(), "cam"))) return c.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- the controller list, sharing and adding ----

    private JsonObject devices() {
        return state.getAsJsonObject("devices");
    }

    /** The macs in a user's list; a new user starts with every listed seed device. */
    private JsonArray myMacs(String user) {
        JsonObject users = state.getAsJsonObject("users");
        if (!users.has(user)) {
            JsonArray a = new JsonArray();
            for (Map.Entry<String, JsonElement> en : devices().entrySet()) {
                JsonObject d = en.getValue().getAsJsonObject();
                if (d.get("listed").getAsBoolean() && !d.has("owner")) a.add(en.getKey());
            }
            users.add(user, a);
        }
        return users.getAsJsonArray(user);
    }

    /** A device's list row (model, room, cover) by its mac, or null. */
    synchronized JsonObject item(String mac) {
        JsonObject dev = mac == null ? null : devices().getAsJsonObject(mac);
        if (dev == null) return null;
        JsonObject item = dev.getAsJsonObject("item").deepCopy();
        if (dev.has("room")) item.add("room", dev.get("room"));
        if (dev.has("cover")) item.add("cover", dev.get("cover"));
        return item;
    }

    private JsonObject row(String user, String mac) {
        JsonObject dev = devices().getAsJsonObject(mac);
        JsonObject item = dev.getAsJsonObject("item").deepCopy();
        item.addProperty("mac", mac);
        item.addProperty("userId", user);
        JsonObject shared = state.getAsJsonObject("shares").getAsJsonObject(mac);
        boolean member = shared != null && shared.has(user);
        item.addProperty("role", member ? "member" : "owner");
        item.add("isControl", member ? shared.get(user) : new JsonPrimitive(true));
        if (dev.has("room")) item.add("room", dev.get("room"));
        if (dev.has("cover")) item.add("cover", dev.get("cover"));
        JsonElement detail = dev.getAsJsonObject("docs").get("detail");
        if (detail != null && detail.isJsonObject() && detail.getAsJsonObject().has("ct_tm")) item.add("ct_tm", detail.getAsJsonObject().get("ct_tm"));
        return item;
    }

    private String share(String user, JsonObject cmd) throws IOException {
        String c = str(cmd, "cmd");
        String mac = str(cmd, "mac");
        JsonObject shares = state.getAsJsonObject("shares");
        if ("query_device_list".equals(c)) {
            JsonArray items = new JsonArray();
            for (JsonElement m : myMacs(user)) {
                if (devices().has(m.getAsString())) items.add(row(user, m.getAsString()));
            }
            JsonObject o = new JsonObject();
            o.add("Items", items);
            o.addProperty("Count", items.size());
            return o.toString();
        }
        if ("query_share_list".equals(c)) {
            JsonArray items = new JsonArray();
            JsonObject s = shares.getAsJsonObject(mac);
            if (s != null) {
                for (Map.Entry<String, JsonElement> en : s.entrySet()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("userId", en.getKey());
                    o.addProperty("mac", mac);
                    o.add("isControl", en.getValue());
                    o.addProperty("role", "member");
                    items.add(o);
                }
            }
            JsonObject o = new JsonObject();
            o.add("Items", items);
            o.addProperty("Count", items.size());
            return o.toString();
        }
        String target = str(cmd, "targetUserId");
        if (target == null || target.trim().isEmpty() || mac == null || !devices().has(mac)) return status(400, "no such user or controller");
        if ("edit".equals(c)) {
            if (!shares.has(mac)) shares.add(mac, new JsonObject());
            shares.getAsJsonObject(mac).add(target, cmd.has("isControl") ? cmd.get("isControl") : new JsonPrimitive(false));
            JsonArray theirs = myMacs(target);
            if (!theirs.contains(new JsonPrimitive(mac))) theirs.add(mac);
            save();
            return status(200, "edit");
        }
        if ("remove".equals(c)) {
            if (shares.has(mac)) shares.getAsJsonObject(mac).remove(target);
            myMacs(target).remove(new JsonPrimitive(mac));
            save();
            return status(200, "remove");
        }
        return CloudServer.error("BadCommand", "unknown cmd " + c);
    }

    private static String status(int code, String body) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("body", body);
        return o.toString();
    }

    private String factory(String user, String mac) {
        JsonObject o = new JsonObject();
        JsonObject dev = mac == null ? null : devices().getAsJsonObject(mac);
        if (dev == null) {
            // A mac that no controller was made with.
            o.addProperty("fail", "undefined");
            return o.toString();
        }
        JsonObject item = dev.getAsJsonObject("item");
        for (String k : new String[]{"mac", "model", "version", "manufacture", "room"}) {
            if (item.has(k)) o.add(k, item.get(k));
        }
        o.addProperty("mac", mac);
        o.addProperty("fail", myMacs(user).contains(new JsonPrimitive(mac)) ? "added" : "none");
        return o.toString();
    }

    private String addDevice(String user, JsonObject cmd) throws IOException {
        String mac = str(cmd, "mac");
        if (blank(cmd, "room")) return CloudServer.error("InvalidParameterException", "room must not be empty");
        if (mac == null || !devices().has(mac)) return "\"FAIL\"";
        JsonArray mine = myMacs(user);
        if (!mine.contains(new JsonPrimitive(mac))) mine.add(mac);
        JsonObject dev = devices().getAsJsonObject(mac);
        if (cmd.has("room")) dev.add("room", cmd.get("room"));
        if (cmd.has("cover")) dev.add("cover", cmd.get("cover"));
        save();
        return "\"SUCCESS\"";
    }

    private String rename(String user, JsonObject cmd) throws IOException {
        String mac = str(cmd, "mac");
        if (blank(cmd, "room")) return CloudServer.error("InvalidParameterException", "room must not be empty");
        if (mac == null || !devices().has(mac)) return "\"FAIL\"";
        JsonObject dev = devices().getAsJsonObject(mac);
        if (cmd.has("room")) dev.add("room", cmd.get("room"));
        if (cmd.has("cover")) dev.add("cover", cmd.get("cover"));
        save();
        return "\"SUCCESS\"";
    }

    /** A new order of the user's list; the answer is a JSON string holding JSON, as the app unwraps it. */
    private String reorder(String user, JsonObject cmd) throws IOException {
        JsonArray mine = myMacs(user);
        JsonArray order = cmd.getAsJsonArray("mac_arr");
        JsonArray next = new JsonArray();
        if (order != null) {
            for (JsonElement m : order) if (mine.contains(m)) next.add(m);
        }
        for (JsonElement m : mine) if (!next.contains(m)) next.add(m);
        state.getAsJsonObject("users").add(user, next);
        save();
        return new JsonPrimitive(status(200, "success")).toString();
    }

    /** A controller's name is required: sent but empty is refused. */
    private static boolean blank(JsonObject o, String k) {
        return o.has(k) && (str(o, k) == null || str(o, k).trim().isEmpty());
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e instanceof JsonNull ? null : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    private void save() throws IOException {
        if (store == null) return;
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        Files.write(store.toPath(), gson.toJson(state).getBytes(StandardCharsets.UTF_8));
    }
}
