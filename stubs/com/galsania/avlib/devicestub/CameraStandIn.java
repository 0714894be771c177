// Stand-in for the camera that the com.galsania.avlib library talks to (a device): a plain
// program on the same MQTT broker that answers the requests the library's P2P layer
// (basemedia/MediaNative) sends on p2p/device/<deviceId>, answering on the requester's reply_to
// topic. It records continuously to its TF card in 10-minute segments (from midnight, a few days
// back, up to now), and answers: LINK, ADD_STREAM/DEL_STREAM, GET_TF_INFO_LIST, GET_TF_FILE_LIST,
// GET_WHICH_DAY_STORAGE_FILE, REMOTE_FILE_REQUEST and REMOTE_FILE_CTRL (playing a chosen
// recording back sends PLAYBACK_PROGRESS each second, then PLAYBACK_END). It announces itself
// online (SYSTEM_NOTIFY online_status) on the user topics it is given. From the vendor's cloud
// (stubs/cloudstub/CameraVendorApi) it takes WAKE_UP (answered once awake, after a second) and
// UPGRADE_FIRMWARE (answered with status 6 and the new version once installed, after a few
// seconds). No video is produced.
//
// Run: java -cp target/classes:<paho jar>:<gson jar> com.galsania.avlib.devicestub.CameraStandIn
//        [--broker tcp://127.0.0.1:1883] [--device ID]... [--user-topic TOPIC]... [--days N]
// Without --device it answers for every device ID.
package com.galsania.avlib.devicestub;

import com.galsania.avlib.bean.TFRemoteFileCtrl;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CameraStandIn implements MqttCallbackExtended {
    public static final String DEVICE_TOPIC = "p2p/device/";
    /** BaseMediaCtrl.DEFAULT_DEVICE_PWD */
    public static final String PASSWORD = "123456";
    static final long SEGMENT_MS = 10 * 60 * 1000;
    static final long CARD_MB = 30436;
    static final long SEGMENT_MB = 45;
    static final long WAKE_MS = 1000;
    static final long INSTALL_MS = 3000;

    private final MqttClient client;
    private final List<String> devices;
    private final long recordingSince;
    private final ScheduledExecutorService worker = Executors.newSingleThreadScheduledExecutor();
    /** reply_to + device ID -> chosen recording */
    private final Map<String, Playback> playbacks = new ConcurrentHashMap<>();
    /** reply_to + device ID -> open replay stream {play ID, stream handle} */
    private final Map<String, String[]> replayStreams = new ConcurrentHashMap<>();

    private static class Playback {
        String replyTo;
        String deviceId;
        long fileStart;
        String playId;
        long position;
        boolean paused;
        ScheduledFuture<?> ticks;
    }

    /**
     * devices: the IDs to answer for; empty answers for all. days: how many days back, from
     * midnight, the card holds recordings.
     */
    public CameraStandIn(String broker, List<String> devices, int days) throws MqttException {
        client = new MqttClient(broker, "camera-stand-in-" + UUID.randomUUID(), new MemoryPersistence());
        this.devices = devices;
        Calendar since = Calendar.getInstance();
        since.add(Calendar.DAY_OF_MONTH, -(days - 1));
        since.set(Calendar.HOUR_OF_DAY, 0);
        since.set(Calendar.MINUTE, 0);
        since.set(Calendar.SECOND, 0);
        since.set(Calendar.MILLISECOND, 0);
        recordingSince = since.getTimeInMillis();
    }

    public void start() throws MqttException {
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        client.setCallback(this);
        client.connect(options);
    }

    public void stop() throws MqttException {
        worker.shutdownNow();
        client.disconnect();
        client.close();
    }

    /**
     * Tells the app, on its user topic, that the camera is online (what the add-camera screen
     * waits for).
     */
    public void announceOnline(String userTopic, String deviceId) throws MqttException {
        JsonObject data = new JsonObject();
        data.addProperty("online_status", "1");
        JsonObject msg = new JsonObject();
        msg.addProperty("type", "SYSTEM_NOTIFY");
        msg.addProperty("device_id", deviceId);
        msg.addProperty("status", "1");
        msg.add("data", data);
        publish(userTopic, msg);
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        try {
            if (devices.isEmpty()) {
                client.subscribe(DEVICE_TOPIC + "+", 0);
            } else {
                for (String device : devices) {
                    client.subscribe(DEVICE_TOPIC + device, 0);
                }
            }
            log("connected to " + serverURI + ", answering for " + (devices.isEmpty() ? "every device" : devices));
        } catch (MqttException e) {
            log("subscribe failed: " + e);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        log("connection lost: " + cause);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        String deviceId = topic.substring(DEVICE_TOPIC.length());
        String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
        worker.execute(() -> {
            try {
                handle(deviceId, JsonParser.parseString(payload).getAsJsonObject());
            } catch (Exception e) {
                log("cannot answer " + payload + ": " + e);
            }
        });
    }

    private void handle(String deviceId, JsonObject request) throws MqttException {
        String action = text(request, "ACTION");
        String replyTo = text(request, "reply_to");
        JsonObject value = request.has("VALUE") && request.get("VALUE").isJsonObject()
                ? request.getAsJsonObject("VALUE") : new JsonObject();
        log(deviceId + " <- " + action + " " + value);
        if (replyTo.isEmpty()) {
            return;
        }
        if (value.has("password") && !PASSWORD.equals(text(value, "password"))) {
            reply(replyTo, deviceId, "PASSWORD_ERROR", new JsonObject());
            return;
        }
        String key = replyTo + "|" + deviceId;
        JsonObject answer = new JsonObject();
        switch (action) {
            case "LINK":
                answer.add("link_handle", value.get("link_handle"));
                answer.addProperty("type", 1);
                reply(replyTo, deviceId, action, answer);
                break;
            case "UNLINK":
                stopPlayback(key);
                break;
            case "ADD_STREAM":
                answer.add("play_id", value.get("play_id"));
                answer.add("stream_handle", value.get("stream_handle"));
                reply(replyTo, deviceId, action, answer);
                if ("3".equals(text(value, "stream"))) {
                    replayStreams.put(key, new String[]{text(value, "play_id"), text(value, "stream_handle")});
                    startPlayback(key);
                }
                break;
            case "DEL_STREAM":
                String[] stream = replayStreams.get(key);
                if (stream != null && stream[1].equals(text(value, "stream_handle"))) {
                    replayStreams.remove(key);
                    stopPlayback(key);
                }
                break;
            case "REMOTE_FILE_REQUEST":
                long fileStart = segmentStart(text(value, "file_name"));
                if (fileStart < 0) {
                    break;
                }
                stopPlayback(key);
                Playback chosen = new Playback();
                chosen.replyTo = replyTo;
                chosen.deviceId = deviceId;
                chosen.fileStart = fileStart;
                playbacks.put(key, chosen);
                answer.addProperty("file_name", text(value, "file_name"));
                answer.addProperty("total_time", SEGMENT_MS / 1000);
                reply(replyTo, deviceId, action, answer);
                startPlayback(key);
                break;
            case "REMOTE_FILE_CTRL":
                Playback controlled = playbacks.get(key);
                if (controlled != null) {
                    int cmd = Integer.parseInt(text(value, "cmd"));
                    if (cmd == TFRemoteFileCtrl.CMD_SEEK) {
                        controlled.position = Math.min(SEGMENT_MS, Long.parseLong(text(value, "cmd_value")) * 1000);
                    } else {
                        controlled.paused = cmd == TFRemoteFileCtrl.CMD_PAUSE;
                    }
                }
                break;
            case "WAKE_UP":
                answer.addProperty("online_status", "1");
                later(replyTo, deviceId, action, answer, WAKE_MS);
                break;
            case "UPGRADE_FIRMWARE":
                answer.addProperty("status", "6");
                answer.add("version", value.get("version"));
                later(replyTo, deviceId, action, answer, INSTALL_MS);
                break;
            case "GET_TF_INFO_LIST":
                long used = Math.min(CARD_MB, segments(recordingSince, System.currentTimeMillis()).size() * SEGMENT_MB);
                JsonObject card = new JsonObject();
                card.addProperty("tf_status", "1");
                card.addProperty("tf_file_system", "exFAT");
                card.addProperty("tf_total_size", String.valueOf(CARD_MB));
                card.addProperty("tf_use_size", String.valueOf(used));
                card.addProperty("tf_free_size", String.valueOf(CARD_MB - used));
                JsonArray cards = new JsonArray();
                cards.add(card);
                answer.addProperty("device_id", deviceId);
                answer.add("tf_list", cards);
                reply(replyTo, deviceId, action, answer);
                break;
            case "GET_TF_FILE_LIST":
                List<Long> files = segments(Long.parseLong(text(value, "start_time")) * 1000,
                        Long.parseLong(text(value, "end_time")) * 1000);
                int page = Math.max(1, Integer.parseInt(text(value, "page")));
                int pageNum = Integer.parseInt(text(value, "page_num"));
                JsonArray list = new JsonArray();
                for (int i = (page - 1) * pageNum; i < Math.min(files.size(), page * pageNum); i++) {
                    JsonObject file = new JsonObject();
                    file.addProperty("file_name", fileName(files.get(i)));
                    file.addProperty("file_type", text(value, "file_type"));
                    file.addProperty("file_start_time", String.valueOf(files.get(i) / 1000));
                    file.addProperty("file_end_time", String.valueOf((files.get(i) + SEGMENT_MS) / 1000));
                    list.add(file);
                }
                answer.addProperty("device_id", deviceId);
                answer.addProperty("channel", text(value, "channel"));
                answer.addProperty("current_page", String.valueOf(page));
                answer.add("tf_file_list", list);
                reply(replyTo, deviceId, action, answer);
                break;
            case "GET_WHICH_DAY_STORAGE_FILE":
                TreeSet<String> days = new TreeSet<>();
                for (long start : segments(Long.parseLong(text(value, "start_time")) * 1000,
                        Long.parseLong(text(value, "end_time")) * 1000)) {
                    days.add(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(start)));
                }
                JsonArray dayList = new JsonArray();
                days.forEach(dayList::add);
                answer.addProperty("device_id", deviceId);
                answer.addProperty("channel", text(value, "channel"));
                answer.add("have_file_list", dayList);
                reply(replyTo, deviceId, action, answer);
                break;
            default:
                break;
        }
    }

    /**
     * Plays the chosen recording once a replay stream is open for it (the two requests may arrive
     * in either order).
     */
    private void startPlayback(String key) {
        Playback playback = playbacks.get(key);
        String[] stream = replayStreams.get(key);
        if (playback == null || stream == null || playback.ticks != null) {
            return;
        }
        playback.playId = stream[0];
        playback.ticks = worker.scheduleAtFixedRate(() -> {
            try {
                if (!playback.paused) {
                    playback.position = Math.min(SEGMENT_MS, playback.position + 1000);
                }
                JsonObject progress = new JsonObject();
                progress.addProperty("play_id", playback.playId);
                progress.addProperty("play_time", playback.position);
                reply(playback.replyTo, playback.deviceId, "PLAYBACK_PROGRESS", progress);
                if (playback.position >= SEGMENT_MS) {
                    JsonObject end = new JsonObject();
                    end.addProperty("play_id", playback.playId);
                    reply(playback.replyTo, playback.deviceId, "PLAYBACK_END", end);
                    playback.ticks.cancel(false);
                }
            } catch (MqttException e) {
                log("progress not sent: " + e);
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    private void stopPlayback(String key) {
        Playback playback = playbacks.remove(key);
        if (playback != null && playback.ticks != null) {
            playback.ticks.cancel(false);
        }
    }

    /**
     * Start times (ms) of the 10-minute recordings that start within [from, to], the one being
     * written included (the card lists it as it records).
     */
    private List<Long> segments(long from, long to) {
        List<Long> starts = new ArrayList<>();
        long first = Math.max(recordingSince, from);
        first = recordingSince + (first - recordingSince + SEGMENT_MS - 1) / SEGMENT_MS * SEGMENT_MS;
        for (long start = first; start <= to && start <= System.currentTimeMillis(); start += SEGMENT_MS) {
            starts.add(start);
        }
        return starts;
    }

    private static String fileName(long start) {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date(start)) + ".ts";
    }

    /**
     * The start of the recording with this name, or -1 if the card has no such file.
     */
    private long segmentStart(String name) {
        try {
            long start = new SimpleDateFormat("yyyyMMdd_HHmmss'.ts'", Locale.US).parse(name).getTime();
            return segments(start, start).isEmpty() ? -1 : start;
        } catch (Exception e) {
            return -1;
        }
    }

    private void later(String replyTo, String deviceId, String action, JsonObject value, long delayMs) {
        worker.schedule(() -> {
            try {
                reply(replyTo, deviceId, action, value);
            } catch (MqttException e) {
                log(action + " not answered: " + e);
            }
        }, delayMs, TimeUnit.MILLISECONDS);
    }

    private void reply(String replyTo, String deviceId, String action, JsonObject value) throws MqttException {
        JsonObject msg = new JsonObject();
        msg.addProperty("ACTION", action);
        msg.addProperty("device_id", deviceId);
        msg.add("VALUE", value);
        publish(replyTo, msg);
    }

    private void publish(String topic, JsonObject msg) throws MqttException {
        log(topic + " -> " + msg);
        client.publish(topic, msg.toString().getBytes(StandardCharsets.UTF_8), 0, false);
    }

    private static String text(JsonObject object, String key) {
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private static void log(String msg) {
        System.out.println("[camera] " + msg);
    }

    public static void main(String[] args) throws Exception {
        String broker = "tcp://127.0.0.1:1883";
        List<String> devices = new ArrayList<>();
        List<String> userTopics = new ArrayList<>();
        int days = 3;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--broker":
                    broker = args[i + 1];
                    break;
                case "--device":
                    devices.add(args[i + 1]);
                    break;
                case "--user-topic":
                    userTopics.add(args[i + 1]);
                    break;
                case "--days":
                    days = Integer.parseInt(args[i + 1]);
                    break;
                default:
                    throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        CameraStandIn camera = new CameraStandIn(broker, devices, days);
        camera.start();
        for (String topic : userTopics) {
            for (String device : devices) {
                camera.announceOnline(topic, device);
            }
        }
    }
}
