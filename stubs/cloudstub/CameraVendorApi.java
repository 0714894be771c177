// Stand-in for the camera vendors' servers, on the cloud stand-in's server:
// - the AV library's device API (https://iot.example/api/v2/..., com.galsania.avlib NetCtrl):
//   command/send, command/get_status_current, device/wake_up, firmware/check_upgrade and
//   firmware/upgrade, answering {"code":0,"message":..,"data":{..}} (a non-zero code on failure).
//   It keeps each camera's status and firmware (seeded from camera_vendor.json beside the seed). Waking
//   and upgrading are the camera's to do: the request goes to the camera stand-in over MQTT
//   (p2p/device/<id>, reply_to cloud/device); when the camera answers, the server records it and
//   tells the app on its user topic (app/<user>, the topic getTokenTopic gives), as
//   {"type":"SYSTEM_NOTIFY","device_id":..,"status":..,"data":{..}}.
// - the second camera vendor's warehouse check over plain http
//   (http://tc2.camera-vendor.example/cameraApi/device/warehouse/checkTuyaDid/<uuid>): code "0" for
//   a camera of its make (the "warehouse" list), else code "1".
package cloudstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class CameraVendorApi {
    static final String CLOUD_TOPIC = "cloud/device";

    private final JsonObject devices;
    private final JsonArray warehouse;
    /** device ID + action -> user topic waiting for the camera's answer */
    private final Map<String, String> waiting = new ConcurrentHashMap<>();
    /** The camera's answers are handled off MQTT's callback thread, which a publish must not block. */
    private final ExecutorService answers = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "cloudstub-camera-vendor");
        t.setDaemon(true);
        return t;
    });
    private MqttClient mqtt;

    CameraVendorApi(File data) throws IOException {
        JsonObject d = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(data.toPath()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        devices = d.getAsJsonObject("devices");
        warehouse = d.getAsJsonArray("warehouse");
    }

    /** Body of http://tc2.camera-vendor.example/cameraApi/device/warehouse/checkTuyaDid/UUID */
    String warehouse(String path) {
        String uuid = path.substring(path.lastIndexOf('/') + 1);
        for (JsonElement e : warehouse) {
            if (e.getAsString().equals(uuid)) return answer(0, "success", null).toString();
        }
        return answer(1, "not a camera of this make", null).toString();
    }

    /** An https://iot.example/api/v2/... call. */
    synchronized String api(HttpExchange ex, String call) throws IOException {
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (token == null || !token.startsWith("token-")) return answer(401, "token invalid", null).toString();
        String userTopic = "app/" + token.substring("token-".length());
        JsonObject params = params(ex);
        String deviceId = params.has("device_id") ? params.get("device_id").getAsString() : "";
        JsonObject device = devices.getAsJsonObject(deviceId);
        if (device == null) return answer(1004, "device not found", null).toString();
        JsonObject firmware = device.getAsJsonObject("firmware");
        switch (call) {
            case "command/send": {
                JsonObject status = device.getAsJsonObject("status");
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(params.get("data").getAsString()).getAsJsonObject().entrySet()) {
                    status.add(e.getKey(), e.getValue());
                }
                return answer(0, "success", null).toString();
            }
            case "command/get_status_current":
                return answer(0, "success", device.getAsJsonObject("status")).toString();
            case "device/wake_up":
                waiting.put(deviceId + "WAKE_UP", userTopic);
                toCamera(deviceId, "WAKE_UP", new JsonObject());
                return answer(0, "success", null).toString();
            case "firmware/check_upgrade": {
                JsonObject data = firmware.deepCopy();
                data.remove("upgrade");
                data.addProperty("update_status", newer(firmware) ? "1" : "0");
                JsonObject o = answer(0, "success", data);
                // The state of the last upgrade: 0 none, 1 under way, 2 done.
                o.addProperty("update_status", firmware.has("upgrade") ? firmware.get("upgrade").getAsString() : "0");
                return o.toString();
            }
            case "firmware/upgrade": {
                if (!newer(firmware)) return answer(1005, "the firmware is up to date", null).toString();
                firmware.addProperty("upgrade", "1");
                waiting.put(deviceId + "UPGRADE_FIRMWARE", userTopic);
                JsonObject value = new JsonObject();
                value.addProperty("version", firmware.get("latest_version").getAsString());
                toCamera(deviceId, "UPGRADE_FIRMWARE", value);
                return answer(0, "success", null).toString();
            }
            default:
                return answer(404, "no such call", null).toString();
        }
    }

    /** What a camera answers on CLOUD_TOPIC: {"ACTION":..,"device_id":..,"VALUE":{..}}. */
    private synchronized void fromCamera(String payload) throws MqttException {
        JsonObject msg = JsonParser.parseString(payload).getAsJsonObject();
        String deviceId = msg.get("device_id").getAsString();
        JsonObject value = msg.getAsJsonObject("VALUE");
        JsonObject device = devices.getAsJsonObject(deviceId);
        if (device == null) return;
        JsonObject notice = new JsonObject();
        notice.addProperty("type", "SYSTEM_NOTIFY");
        notice.addProperty("device_id", deviceId);
        JsonObject data = new JsonObject();
        switch (msg.get("ACTION").getAsString()) {
            case "WAKE_UP":
                notice.addProperty("status", "1");
                data.addProperty("online_status", "1");
                break;
            case "UPGRADE_FIRMWARE": {
                String status = value.get("status").getAsString();
                JsonObject firmware = device.getAsJsonObject("firmware");
                if ("6".equals(status)) {
                    firmware.addProperty("current_version", value.get("version").getAsString());
                    firmware.addProperty("upgrade", "2");
                } else {
                    firmware.addProperty("upgrade", "0");
                }
                data.addProperty("update_firmware_status", status);
                data.addProperty("device_id", deviceId);
                data.addProperty("status", status);
                break;
            }
            default:
                return;
        }
        notice.add("data", data);
        String userTopic = waiting.remove(deviceId + msg.get("ACTION").getAsString());
        if (userTopic == null) return;
        mqtt().publish(userTopic, notice.toString().getBytes(StandardCharsets.UTF_8), 0, false);
    }

    private void toCamera(String deviceId, String action, JsonObject value) throws IOException {
        JsonObject msg = new JsonObject();
        msg.addProperty("ACTION", action);
        msg.add("VALUE", value);
        msg.addProperty("reply_to", CLOUD_TOPIC);
        try {
            mqtt().publish("p2p/device/" + deviceId, msg.toString().getBytes(StandardCharsets.UTF_8), 0, false);
        } catch (MqttException e) {
            throw new IOException("the camera cannot be reached: " + e, e);
        }
    }

    /** Connects to the broker (system property cloudstub.mqtt, tcp://127.0.0.1:1883) on first use. */
    private MqttClient mqtt() throws MqttException {
        if (mqtt == null) {
            MqttClient client = new MqttClient(System.getProperty("cloudstub.mqtt", "tcp://127.0.0.1:1883"),
                    "camera-vendor-cloud-" + UUID.randomUUID(), new MemoryPersistence());
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            client.connect(options);
            client.subscribe(CLOUD_TOPIC, 0, (topic, message) -> answers.execute(() -> {
                try {
                    fromCamera(new String(message.getPayload(), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    System.out.println("cloudstub: camera answer not handled: " + e);
                }
            }));
            mqtt = client;
        }
        return mqtt;
    }

    void stop() {
        if (mqtt == null) return;
        try {
            mqtt.disconnect();
            mqtt.close();
        } catch (MqttException e) {
            System.out.println("cloudstub: " + e);
        }
        mqtt = null;
    }

    private static boolean newer(JsonObject firmware) {
        return !firmware.get("latest_version").getAsString().equals(firmware.get("current_version").getAsString());
    }

    /** GET parameters from the query, POST ones from the JSON body. */
    private static JsonObject params(HttpExchange ex) throws IOException {
        if ("POST".equals(ex.getRequestMethod())) {
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) o.addProperty(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return o;
    }

    private static JsonObject answer(int code, String message, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }
}
