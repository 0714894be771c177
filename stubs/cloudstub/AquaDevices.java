// Stand-in for the Aqua-X, Aqua-X Plus and Aqua-Pro controllers behind the cloud (DeviceCloud): what
// they do with the calls that the seed's generic routes cannot answer. An Aqua-X takes a port's
// program as one encoded string ("d0" + board + port) and keeps it in its port documents and its
// board list; an Aqua-X Plus keeps its outputs, sensors and rooms in lists of its "devices"
// document, each found by its own key, and answers its history for the span it is asked; an
// Aqua-Pro's general settings show in its detail as well. Also reads the family files
// (stubs/cloudstub/families/*.json) beside the seed.
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

final class AquaDevices {
    private AquaDevices() {
    }

    /** Each families/*.json file beside the seed holds {model: family}; it adds to or replaces the seed's. */
    static void overlay(JsonObject families, File seed) throws IOException {
        File[] files = new File(seed.getAbsoluteFile().getParentFile(), "families").listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) return;
        for (File f : files) {
            JsonObject o = JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) families.add(e.getKey(), e.getValue());
        }
    }

    /**
     * The answer of a call these controllers handle themselves, or null to leave it to the generic
     * routes. changed[0] is set when a document was changed, so that the device replies.
     */
    static String answer(String model, JsonObject docs, String endpoint, JsonObject body, boolean[] changed) {
        JsonObject cmd = body.has("cloudCommand") && body.get("cloudCommand").isJsonObject() ? body.getAsJsonObject("cloudCommand") : body;
        switch (model) {
            case "Aqua-X":
                if (endpoint.equals("update_iot_db")) {
                    for (Map.Entry<String, JsonElement> e : cmd.entrySet()) {
                        if (e.getKey().matches("d0\\d\\d")) program(docs, e.getKey().substring(2, 3), e.getKey().substring(3, 4), e.getValue().getAsString());
                    }
                    // The generic route keeps the values in the device document and replies.
                    return null;
                }
                return null;
            case "Aqua-Pro":
                if (endpoint.equals("AQUAXPRO_IO_Function")) {
                    // A room list left without rooms is kept as "empty", as the device reports it.
                    for (Map.Entry<String, JsonElement> e : cmd.entrySet()) {
                        if (e.getKey().startsWith("ct_room_") && e.getValue().isJsonPrimitive() && e.getValue().getAsString().isEmpty()) e.setValue(new JsonPrimitive("empty"));
                    }
                    // One device: a general setting that the detail also shows is the detail's too,
                    // where the temperature unit is kept as tp_t "0"/"1" like tick_fah.
                    JsonElement general = cmd.get("generalSetting");
                    if (general != null && general.isJsonObject()) {
                        JsonObject detail = docs.getAsJsonObject("detail");
                        for (Map.Entry<String, JsonElement> e : general.getAsJsonObject().entrySet()) {
                            if (detail.has(e.getKey()) && !e.getKey().equals("tp_t")) detail.add(e.getKey(), e.getValue().deepCopy());
                        }
                        if (general.getAsJsonObject().has("tick_fah")) detail.add("tp_t", general.getAsJsonObject().get("tick_fah").deepCopy());
                    }
                    return null;
                }
                return null;
            case "Aqua-X Plus":
            case "Aqua-Plus":
                return endpoint.equals("plus_aqua_project") ? plus(docs.getAsJsonObject("devices"), docs, cmd, changed) : null;
            default:
                return null;
        }
    }

    private static String plus(JsonObject devices, JsonObject docs, JsonObject cmd, boolean[] changed) {
        String function = DeviceCloud.str(cmd, "function");
        if ("deviceInfo".equals(function)) {
            JsonObject output = find(devices, new String[]{"pump", "valve"}, "type_position_output", DeviceCloud.str(cmd, "type_position_output"));
            return output == null ? CloudServer.error("NotFound", "no output " + DeviceCloud.str(cmd, "type_position_output")) : output.toString();
        }
        if ("list".equals(function) && "history".equals(DeviceCloud.str(cmd, "model")) && cmd.has("timestamp")) {
            // "long" 0, 1 and 2 ask for the day, the week and the month before "timestamp".
            long end = cmd.get("timestamp").getAsLong();
            long[] span = {86400, 7 * 86400, 31 * 86400};
            int i = cmd.has("long") ? Math.min(Math.max(cmd.get("long").getAsInt(), 0), 2) : 0;
            JsonObject range = new JsonObject();
            range.addProperty("beginpoint", end - span[i]);
            range.addProperty("endpoint", end);
            JsonObject opts = new JsonObject();
            opts.addProperty("list", "history");
            opts.addProperty("time", "t_stamp");
            opts.addProperty("from", "beginpoint");
            opts.addProperty("to", "endpoint");
            return Records.select(docs.get("history"), opts, range).toString();
        }
        if ("generalSetting".equals(function)) {
            // The alarm switches and units, with each sensor's alarm limits listed by reading.
            JsonObject out = devices.deepCopy();
            String[][] lists = {{"reservoirPH", "reservoir", "ph_alm_value"}, {"reservoirEC", "reservoir", "ec_alm_value"}, {"reservoirTP", "reservoir", "tp_alm_value"},
                    {"mediumMT", "medium", "moist_alm_value"}, {"mediumEC", "medium", "ec_alm_value"}, {"mediumTP", "medium", "tp_alm_value"}};
            for (String[] l : lists) {
                JsonArray a = new JsonArray();
                for (JsonElement e : devices.getAsJsonArray(l[1])) {
                    JsonObject sensor = e.getAsJsonObject();
                    if (!sensor.has(l[2])) continue;
                    JsonObject r = new JsonObject();
                    for (String k : new String[]{"mac", "type_position", "name", "position"}) r.add(k, sensor.get(k));
                    r.add("alm_value", sensor.get(l[2]));
                    a.add(r);
                }
                out.add(l[0], a);
            }
            return out.toString();
        }
        if (!"setting".equals(function)) return null;
        String modelName = String.valueOf(DeviceCloud.str(cmd, "modelName"));
        String[] lists;
        String key;
        switch (modelName) {
            case "plus_aqua_device":
                lists = new String[]{"pump", "valve"};
                key = "type_position_output";
                break;
            case "plus_aqua_sensor":
                lists = new String[]{"reservoir", "medium", "flow", "wd"};
                key = "type_position";
                break;
            case "plus_aqua_room":
                lists = new String[]{"room"};
                key = "type_position";
                break;
            default:
                return null;
        }
        JsonArray sent = new JsonArray();
        if (cmd.has("data") && cmd.get("data").isJsonArray()) sent = cmd.getAsJsonArray("data");
        else if (cmd.has("data")) sent.add(cmd.get("data"));
        for (JsonElement e : sent) {
            JsonObject o = e.getAsJsonObject();
            String id = DeviceCloud.str(o, key);
            JsonObject target = find(devices, lists, key, id);
            if ("delete".equals(DeviceCloud.str(o, "action"))) {
                if (target != null) devices.getAsJsonArray("room").remove(target);
                changed[0] |= target != null;
                continue;
            }
            if (target == null) {
                // Only a room is made by a setting; outputs and sensors are what the device has.
                if (!modelName.equals("plus_aqua_room")) return CloudServer.error("NotFound", "no " + key + " " + id);
                target = new JsonObject();
                target.addProperty("members", "0");
                if (!devices.has("room")) devices.add("room", new JsonArray());
                devices.getAsJsonArray("room").add(target);
            }
            for (Map.Entry<String, JsonElement> v : o.entrySet()) {
                if (!v.getKey().equals("action")) target.add(v.getKey(), v.getValue().deepCopy());
            }
            changed[0] = true;
        }
        return "\"success\"";
    }

    private static JsonObject find(JsonObject devices, String[] lists, String key, String id) {
        for (String list : lists) {
            if (!devices.has(list) || !devices.get(list).isJsonArray()) continue;
            for (JsonElement e : devices.getAsJsonArray(list)) {
                if (e.isJsonObject() && id != null && id.equals(DeviceCloud.str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A port's program as the app sends it: "model p0 ... p11 tail", each plan p being enable (1),
     * on at (HHmm) and duration (MMSS), the tail being mode (0 schedule, 1 recycle), start (HHmm),
     * on minutes, on seconds, pause hours, pause minutes and repeat times (2 each, "IN" for ever).
     * It becomes the port document and the port's plans in the board list.
     */
    private static void program(JsonObject docs, String board, String port, String send) {
        String[] t = send.trim().split(" ");
        if (t.length < 14 || t[13].length() < 15) return;
        if (!docs.has("ports")) docs.add("ports", new JsonObject());
        JsonObject boards = docs.getAsJsonObject("ports");
        if (!boards.has(board)) boards.add(board, new JsonObject());
        if (!boards.getAsJsonObject(board).has(port)) boards.getAsJsonObject(board).add(port, new JsonObject());
        JsonObject doc = boards.getAsJsonObject(board).getAsJsonObject(port);
        JsonArray plans = new JsonArray();
        for (int i = 0; i < 12; i++) {
            String p = t[i + 1];
            doc.addProperty("plan" + i + "_enable", p.substring(0, 1));
            doc.addProperty("plan" + i + "_on", p.substring(1, 5));
            doc.addProperty("plan" + i + "_duration", p.substring(5, 9));
            plans.add(plan(i, p.substring(0, 1), p.substring(1, 5) + "00", minutes(p.substring(1, 5)) * 60 + Integer.parseInt(p.substring(5, 7)) * 60 + Integer.parseInt(p.substring(7, 9)), 0));
        }
        String tail = t[13];
        String[] names = {"IsRecycle", "startTime", "onTimeMin", "onTimeSec", "offTimeHour", "offTimeMin", "times"};
        int[] cut = {0, 1, 5, 7, 9, 11, 13, 15};
        for (int i = 0; i < names.length; i++) doc.addProperty(names[i], tail.substring(cut[i], cut[i + 1]));
        doc.addProperty("type", t[0]);
        if (t.length > 14) {
            // Port 1's moisture blocks follow: enable, start and end (HHmm), VWC, on time and dry
            // back (mmss).
            JsonArray moist = new JsonArray();
            String[] keys = {"enable", "startTimeHour", "startTimeMin", "endTimeHour", "endTimeMin", "vwc", "maxTimeMin", "maxTimeSec", "dryBackMin", "dryBackSec"};
            for (int i = 14; i < t.length; i++) {
                int n = t[i].length();
                int[] at = {0, 1, 3, 5, 7, 9, n - 8, n - 6, n - 4, n - 2, n};
                JsonObject m = new JsonObject();
                for (int k = 0; k < keys.length; k++) m.addProperty(keys[k], t[i].substring(at[k], at[k + 1]));
                moist.add(m);
            }
            doc.add("byMoistureData", moist);
        }
        if (tail.startsWith("1")) {
            // Recycle: on for the on time, then paused, from the start time, repeated as asked
            // but within the day.
            plans = new JsonArray();
            int on = Integer.parseInt(tail.substring(5, 7)) * 60 + Integer.parseInt(tail.substring(7, 9));
            int pause = Integer.parseInt(tail.substring(9, 11)) * 3600 + Integer.parseInt(tail.substring(11, 13)) * 60;
            int times = tail.startsWith("IN", 13) ? Integer.MAX_VALUE : Integer.parseInt(tail.substring(13, 15));
            for (int i = 0, start = minutes(tail.substring(1, 5)) * 60; i < times && start + on <= 86400; i++, start += on + pause) {
                plans.add(plan(i, "1", hhmmss(start), start + on, pause));
            }
        }
        JsonElement list = docs.get("schedule");
        if (list == null || !list.isJsonArray()) return;
        for (JsonElement b : list.getAsJsonArray()) {
            if (!board.equals(DeviceCloud.str(b.getAsJsonObject(), "idx"))) continue;
            for (JsonElement pl : b.getAsJsonObject().getAsJsonArray("port_list")) {
                if (!port.equals(DeviceCloud.str(pl.getAsJsonObject(), "idx"))) continue;
                pl.getAsJsonObject().addProperty("working_mode", tail.substring(0, 1));
                pl.getAsJsonObject().add("plan_list", plans);
            }
        }
    }

    private static JsonObject plan(int idx, String enable, String start, int endSeconds, int pause) {
        JsonObject p = new JsonObject();
        p.addProperty("idx", String.valueOf(idx));
        p.addProperty("plan_x_en", enable);
        p.addProperty("plan_x_start", start);
        p.addProperty("plan_x_end", hhmmss(endSeconds));
        p.addProperty("plan_x_duration", String.valueOf(endSeconds - (minutes(start.substring(0, 4)) * 60)));
        p.addProperty("plan_x_pause", String.valueOf(pause));
        return p;
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(2, 4));
    }

    private static String hhmmss(int seconds) {
        return String.format("%02d%02d%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
