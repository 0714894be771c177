// Stand-in for the camera vendor's cloud and its cameras, behind the vendor's SDK (ThingHomeSdk,
// ThingIPCSdk), which no registry here serves. A plain program in the app's process: it keeps
// users and their homes, the cameras bound to each home and their data points, storage cards,
// recordings and firmware, and the cameras near the phone that are not yet activated. It is
// seeded from stubs/com/calverex/devicestub/seed.json (system property thingstub.seed) and answers
// the SDK's calls through the callbacks they are given, on the main thread, a little later as a
// network would. No video is produced: a session draws a still frame naming the camera and time.
package com.calverex.devicestub;

import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.ble.api.BleScanResponse;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPTZ;
import com.calverex.smart.android.ble.api.LeScanSetting;
import com.calverex.smart.android.ble.api.ScanDeviceBean;
import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.api.IUidLoginCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.device.bean.ThingDevUpgradeStatusBean;
import com.calverex.smart.home.sdk.api.IThingGwSearcher;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.sdk.api.IDevOTAListener;
import com.calverex.smart.sdk.api.IDeviceListener;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.IMultiModeActivatorListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingOTAService;
import com.calverex.smart.sdk.api.WifiSignalListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.MultiModeActivatorBean;
import com.calverex.smart.sdk.bean.PauseStateData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThingCloud {
    /** The step between the stages of longer work (scans, activation, formatting, upgrades). */
    static final long STEP_MS = 500;
    static final long SEGMENT_S = 10 * 60;

    private static ThingCloud instance;

    private Handler handler;
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, List<String>> seedHomes = new HashMap<>();
    private final Map<Long, List<String>> homes = new LinkedHashMap<>();
    private final Map<String, Camera> cameras = new LinkedHashMap<>();
    private final List<Camera> nearby = new ArrayList<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, List<Runnable>> activations = new HashMap<>();
    private final List<Runnable> scans = new ArrayList<>();
    private final String routerSsid;
    private final String routerPassword;
    private long nextHomeId = 1001;
    private int nextDevice;

    private static class Account {
        String password;
        long homeId;
    }

    /** One camera: what it reports and keeps, and who listens to it. */
    static class Camera {
        String devId;
        String name;
        String uuid;
        String mac;
        String address;
        String ip;
        String wifiSignal;
        int deviceType;
        int flag;
        boolean online = true;
        boolean lowPower;
        boolean awake;
        boolean ethernet;
        long recordingSince;
        Map<String, String> dpIds = new HashMap<>();
        Map<String, Object> dps = new LinkedHashMap<>();
        List<String[]> firmware = new ArrayList<>();
        boolean upgrading;
        boolean formatting;
        boolean connected;
        int sessionId;
        final List<IDeviceListener> listeners = new CopyOnWriteArrayList<>();
        final List<IDevOTAListener> otaListeners = new CopyOnWriteArrayList<>();
        final List<ThingCameraSession> sessions = new CopyOnWriteArrayList<>();

        DeviceBean bean() {
            return new DeviceBean(devId, name, uuid, ip, online);
        }

        boolean hasCard() {
            Object status = dps.get("sd_status");
            return status instanceof Number && ((Number) status).intValue() == 1;
        }
    }

    public static synchronized ThingCloud get() {
        if (instance == null) {
            instance = new ThingCloud(seed());
        }
        return instance;
    }

    /** Forgets all state; the next call starts again from the seed. */
    public static synchronized void reset() {
        if (instance != null) {
            instance.main().removeCallbacksAndMessages(null);
        }
        instance = null;
    }

    private static JsonObject seed() {
        File file = new File(System.getProperty("thingstub.seed", "stubs/com/calverex/devicestub/seed.json"));
        try {
            if (file.isFile()) {
                return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            try (InputStream in = ThingCloud.class.getResourceAsStream("/com/calverex/devicestub/seed.json")) {
                if (in == null) {
                    throw new IOException("no seed at " + file.getAbsolutePath());
                }
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private ThingCloud(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("devices").entrySet()) {
            Camera c = camera(e.getValue().getAsJsonObject());
            c.devId = e.getKey();
            cameras.put(c.devId, c);
            nextDevice = Math.max(nextDevice, number(c.devId));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("users").entrySet()) {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                ids.add(id.getAsString());
            }
            seedHomes.put(e.getKey(), ids);
        }
        for (JsonElement e : seed.getAsJsonArray("nearby")) {
            nearby.add(camera(e.getAsJsonObject()));
        }
        JsonObject router = seed.getAsJsonObject("router");
        routerSsid = router.get("ssid").getAsString();
        routerPassword = router.get("password").getAsString();
    }

    private static int number(String devId) {
        String digits = devId.replaceAll("^.*?(\\d{1,6})$", "$1");
        return digits.matches("\\d+") ? Integer.parseInt(digits) : 0;
    }

    @SuppressWarnings("unchecked")
    private static Camera camera(JsonObject o) {
        Camera c = new Camera();
        c.name = str(o, "name");
        c.uuid = str(o, "uuid");
        c.mac = str(o, "mac");
        c.address = str(o, "address");
        c.ip = str(o, "ip");
        c.wifiSignal = str(o, "wifiSignal");
        c.deviceType = o.has("deviceType") ? o.get("deviceType").getAsInt() : 0;
        c.flag = o.has("flag") ? o.get("flag").getAsInt() : 0;
        c.online = !o.has("online") || o.get("online").getAsBoolean();
        c.lowPower = o.has("lowPower") && o.get("lowPower").getAsBoolean();
        c.ethernet = o.has("ethernet") && o.get("ethernet").getAsBoolean();
        Calendar since = Calendar.getInstance();
        since.add(Calendar.DAY_OF_MONTH, -((o.has("recordDays") ? o.get("recordDays").getAsInt() : 1) - 1));
        since.set(Calendar.HOUR_OF_DAY, 0);
        since.set(Calendar.MINUTE, 0);
        since.set(Calendar.SECOND, 0);
        since.set(Calendar.MILLISECOND, 0);
        c.recordingSince = since.getTimeInMillis() / 1000;
        if (o.has("dpIds")) {
            c.dpIds.putAll(new Gson().fromJson(o.get("dpIds"), Map.class));
        }
        if (o.has("dps")) {
            Map<String, Object> dps = new Gson().fromJson(o.get("dps"), Map.class);
            for (Map.Entry<String, Object> dp : dps.entrySet()) {
                Object v = dp.getValue();
                c.dps.put(dp.getKey(), v instanceof Double && (Double) v == Math.rint((Double) v) ? (Object) ((Double) v).intValue() : v);
            }
        }
        if (o.has("firmware")) {
            for (JsonElement f : o.getAsJsonArray("firmware")) {
                JsonObject fo = f.getAsJsonObject();
                c.firmware.add(new String[]{fo.get("type").getAsString(), fo.get("currentVersion").getAsString(), fo.get("version").getAsString()});
            }
        }
        return c;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** The main thread's handler (made again when a new main looper took over, as between tests). */
    synchronized Handler main() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** Answers after the call has returned, on the main thread, as the SDK does. */
    void later(Runnable r) {
        main().post(r);
    }

    synchronized Camera bound(String devId) {
        if (devId == null) {
            return null;
        }
        for (List<String> ids : homes.values()) {
            if (ids.contains(devId)) {
                return cameras.get(devId);
            }
        }
        return null;
    }

    /** A camera's own state, bound or not; for sessions opened before a home lookup. */
    synchronized Camera any(String devId) {
        return devId == null ? null : cameras.get(devId);
    }

    // ---- what the stand-in's user (a test, or the start script) may change on a camera ----

    /** Takes a camera off the network or back: its sessions drop and its listeners are told. */
    public void setOnline(String devId, boolean online) {
        Camera c = any(devId);
        if (c == null) {
            return;
        }
        c.online = online;
        if (!online) {
            c.connected = false;
        }
        for (IDeviceListener l : c.listeners) {
            l.onStatusChanged(devId, online);
            l.onNetworkStatusChanged(devId, online);
        }
        for (ThingCameraSession s : c.sessions) {
            s.sessionStatus(online ? 0 : -3);
        }
    }

    /** The value of one of a camera's data points, as the camera holds it now. */
    public Object dp(String devId, String code) {
        Camera c = any(devId);
        return c == null ? null : c.dps.get(code);
    }

    // ---- users and homes ----

    public class UserService {
        /** Signs the user in, or registers it first (with a home when createHome is set). */
        public void loginOrRegisterWithUid(String countryCode, String uid, String password, boolean createHome, IUidLoginCallback callback) {
            later(() -> {
                Account a;
                synchronized (ThingCloud.this) {
                    a = accounts.get(uid);
                    if (a == null) {
                        a = new Account();
                        a.password = password;
                        if (createHome || seedHomes.containsKey(uid)) {
                            a.homeId = nextHomeId++;
                            List<String> ids = new ArrayList<>();
                            if (seedHomes.containsKey(uid)) {
                                ids.addAll(seedHomes.get(uid));
                            }
                            homes.put(a.homeId, ids);
                        }
                        accounts.put(uid, a);
                    }
                }
                if (!a.password.equals(password)) {
                    callback.onError("USER_PASSWD_WRONG", "wrong password for " + uid);
                } else {
                    callback.onSuccess(new User(uid), a.homeId);
                }
            });
        }

        public void logout(ILogoutCallback callback) {
            later(callback::onSuccess);
        }
    }

    public class Home {
        private final long homeId;

        Home(long homeId) {
            this.homeId = homeId;
        }

        public void getHomeDetail(IThingHomeResultCallback callback) {
            later(() -> {
                List<DeviceBean> list = new ArrayList<>();
                synchronized (ThingCloud.this) {
                    List<String> ids = homes.get(homeId);
                    if (ids == null) {
                        callback.onError("HOME_NOT_EXIST", "no home " + homeId);
                        return;
                    }
                    for (String id : ids) {
                        list.add(cameras.get(id).bean());
                    }
                }
                callback.onSuccess(new HomeBean(homeId, list));
            });
        }
    }

    public class DataService {
        /** The cached description of a bound camera, or null. */
        public DeviceBean getDeviceBean(String devId) {
            Camera c = bound(devId);
            return c == null ? null : c.bean();
        }
    }

    public UserService users() {
        return new UserService();
    }

    public Home home(long homeId) {
        return new Home(homeId);
    }

    public DataService data() {
        return new DataService();
    }

    // ---- one bound camera ----

    public class Device implements IThingDevice {
        private final String devId;
        private IDeviceListener listener;

        Device(String devId) {
            this.devId = devId;
        }

        @Override
        public void registerDeviceListener(IDeviceListener l) {
            Camera c = any(devId);
            if (c != null) {
                if (listener != null) {
                    c.listeners.remove(listener);
                }
                listener = l;
                c.listeners.add(l);
            }
        }

        @Override
        public void unRegisterDevListener() {
            Camera c = any(devId);
            if (c != null && listener != null) {
                c.listeners.remove(listener);
            }
            listener = null;
        }

        @Override
        public void removeDevice(IResultCallback callback) {
            later(() -> {
                Camera c;
                synchronized (ThingCloud.this) {
                    c = bound(devId);
                    if (c != null) {
                        for (List<String> ids : homes.values()) {
                            ids.remove(devId);
                        }
                        // A removed camera is reset and waits to be set up again.
                        c.connected = false;
                        nearby.add(c);
                    }
                }
                if (c == null) {
                    callback.onError("DEVICE_NOT_EXIST", "no device " + devId);
                    return;
                }
                callback.onSuccess();
                for (IDeviceListener l : c.listeners) {
                    l.onRemoved(devId);
                }
            });
        }

        @Override
        public void renameDevice(String name, IResultCallback callback) {
            later(() -> {
                Camera c = bound(devId);
                if (c == null) {
                    callback.onError("DEVICE_NOT_EXIST", "no device " + devId);
                    return;
                }
                if (name == null || name.trim().isEmpty()) {
                    callback.onError("NAME_EMPTY", "the name is empty");
                    return;
                }
                c.name = name;
                callback.onSuccess();
                for (IDeviceListener l : c.listeners) {
                    l.onDevInfoUpdate(devId);
                }
            });
        }

        @Override
        public void requestWifiSignal(WifiSignalListener l) {
            later(() -> {
                Camera c = bound(devId);
                if (c == null || !c.online) {
                    l.onError("DEVICE_OFFLINE", "device " + devId + " is offline");
                } else {
                    l.onSignalValueFind(c.wifiSignal);
                }
            });
        }

        @Override
        public void getDp(String dpId, IResultCallback callback) {
            later(() -> {
                Camera c = bound(devId);
                String code = c == null ? null : c.dpIds.get(dpId);
                if (c == null || !c.online) {
                    callback.onError("DEVICE_OFFLINE", "device " + devId + " is offline");
                    return;
                }
                if (code == null) {
                    callback.onError("DP_NOT_EXIST", "no data point " + dpId);
                    return;
                }
                callback.onSuccess();
                if (code.equals("sd_format")) {
                    format(c);
                } else if (c.dps.containsKey(code)) {
                    report(c, code, c.dps.get(code));
                }
            });
        }

        @Override
        public void onDestroy() {
            unRegisterDevListener();
        }
    }

    /** Sets a data point and tells the camera's listeners. */
    void report(Camera c, String code, Object value) {
        c.dps.put(code, value);
        Map<String, Object> map = new HashMap<>();
        map.put(code, value);
        for (IDeviceListener l : c.listeners) {
            l.onDpUpdate(c.devId, map);
        }
    }

    /** Formatting the card reports its progress in steps of 25 and then an empty card. */
    private void format(Camera c) {
        if (c.formatting) {
            return;
        }
        c.formatting = true;
        for (int step = 0; step <= 4; step++) {
            int progress = step * 25;
            main().postDelayed(() -> {
                if (progress == 100) {
                    String[] sizes = String.valueOf(c.dps.get("sd_storge")).split("\\|");
                    c.recordingSince = System.currentTimeMillis() / 1000;
                    c.formatting = false;
                    report(c, "sd_storge", sizes[0] + "|0|" + sizes[0]);
                }
                report(c, "sd_format_state", String.valueOf(progress));
            }, STEP_MS * (step + 1));
        }
    }

    public IThingDevice device(String devId) {
        return new Device(devId);
    }

    // ---- firmware ----

    public class Ota implements IThingOTAService {
        private final String devId;
        private IDevOTAListener listener;

        Ota(String devId) {
            this.devId = devId;
        }

        @Override
        public void getFirmwareUpgradeInfo(IGetOtaInfoCallback callback) {
            later(() -> {
                Camera c = bound(devId);
                if (c == null || !c.online) {
                    callback.onFailure("DEVICE_OFFLINE", "device " + devId + " is offline");
                    return;
                }
                callback.onSuccess(upgradeInfo(c));
            });
        }

        @Override
        public void registerDevOTAListener(IDevOTAListener listener) {
            Camera c = any(devId);
            if (c != null) {
                c.otaListeners.add(listener);
            }
            this.listener = listener;
        }

        @Override
        public void onDestroy() {
            Camera c = any(devId);
            if (c != null) {
                c.otaListeners.remove(listener);
            }
            listener = null;
        }

        @Override
        public void startFirmwareUpgrade(List<UpgradeInfoBean> list) {
            Camera c = bound(devId);
            if (c == null || c.upgrading || list == null) {
                return;
            }
            List<String[]> pending = new ArrayList<>();
            for (String[] f : c.firmware) {
                for (UpgradeInfoBean b : list) {
                    if (String.valueOf(b.getType()).equals(f[0]) && !f[1].equals(f[2])) {
                        pending.add(f);
                    }
                }
            }
            if (pending.isEmpty()) {
                return;
            }
            c.upgrading = true;
            for (int step = 0; step <= 5; step++) {
                int progress = step * 20;
                main().postDelayed(() -> {
                    if (!c.online) {
                        if (c.upgrading) {
                            c.upgrading = false;
                            ota(c, new ThingDevUpgradeStatusBean(4, "Upgrade failed: the device is offline", progress));
                        }
                        return;
                    }
                    if (!c.upgrading) {
                        return;
                    }
                    ota(c, new ThingDevUpgradeStatusBean(2, "Upgrading", progress));
                    if (progress == 100) {
                        for (String[] f : pending) {
                            f[1] = f[2];
                        }
                        c.upgrading = false;
                        ota(c, new ThingDevUpgradeStatusBean(3, "Upgrade succeeded", 100));
                    }
                }, STEP_MS * (step + 1));
            }
        }
    }

    private static List<UpgradeInfoBean> upgradeInfo(Camera c) {
        List<UpgradeInfoBean> list = new ArrayList<>();
        for (String[] f : c.firmware) {
            int status = c.upgrading ? 2 : f[1].equals(f[2]) ? 0 : 1;
            list.add(new UpgradeInfoBean(Integer.parseInt(f[0]), status, f[1], f[2]));
        }
        return list;
    }

    private static void ota(Camera c, ThingDevUpgradeStatusBean bean) {
        for (IDevOTAListener l : c.otaListeners) {
            l.firmwareUpgradeStatus(bean);
        }
    }

    public IThingOTAService ota(String devId) {
        return new Ota(devId);
    }

    // ---- finding and activating nearby cameras ----

    public class BleOperator {
        /** Reports each nearby camera that waits to be set up, once a scan. */
        public void startLeScan(LeScanSetting setting, BleScanResponse response) {
            stopLeScan();
            List<Camera> found;
            synchronized (ThingCloud.this) {
                found = new ArrayList<>(nearby);
            }
            long delay = 0;
            for (Camera c : found) {
                Runnable r = () -> response.onResult(new ScanDeviceBean(c.uuid, c.mac, c.address, c.deviceType, c.flag));
                scans.add(r);
                main().postDelayed(r, delay += STEP_MS);
            }
        }

        public void stopLeScan() {
            for (Runnable r : scans) {
                main().removeCallbacks(r);
            }
            scans.clear();
        }
    }

    public class GwActivator {
        public IThingGwSearcher newSearcher() {
            // The searcher made here implements nothing and never reports a gateway, unlike the
            // SDK's searcher, which looks for gateways on the local network.
            return new IThingGwSearcher() {
            };
        }
    }

    public class MultiModeActivator {
        /**
         * Sends the home's token and the router's name and password to the camera with that
         * uuid; the camera joins the router (unless it is wired), registers, and is bound to the
         * home. Stages are told through onActivatorStatePauseCallback.
         */
        public void startActivator(MultiModeActivatorBean bean, IMultiModeActivatorListener listener) {
            stopActivator(bean.uuid);
            List<Runnable> steps = new ArrayList<>();
            activations.put(bean.uuid, steps);
            Camera c;
            Long tokenHome;
            synchronized (ThingCloud.this) {
                c = null;
                for (Camera n : nearby) {
                    if (n.uuid.equals(bean.uuid)) {
                        c = n;
                    }
                }
                tokenHome = bean.token == null ? null : tokens.get(bean.token);
            }
            Camera camera = c;
            if (camera == null) {
                step(steps, 0, () -> listener.onFailure(1004, "Device not found", null));
                return;
            }
            if (tokenHome == null || tokenHome != bean.homeId) {
                step(steps, 0, () -> listener.onActivatorStatePauseCallback(new PauseStateData(0, 1)));
                step(steps, 1, () -> listener.onFailure(1005, "Activation token is not valid", null));
                return;
            }
            step(steps, 0, () -> listener.onActivatorStatePauseCallback(new PauseStateData(0, 0)));
            if (!camera.ethernet) {
                if (!routerSsid.equals(bean.ssid)) {
                    step(steps, 1, () -> listener.onActivatorStatePauseCallback(new PauseStateData(2, 2)));
                    step(steps, 2, () -> listener.onFailure(1006, "Router not found", null));
                    return;
                }
                if (!routerPassword.equals(bean.pwd)) {
                    step(steps, 1, () -> listener.onActivatorStatePauseCallback(new PauseStateData(2, 3)));
                    step(steps, 2, () -> listener.onFailure(1007, "Wrong router password", null));
                    return;
                }
                step(steps, 1, () -> listener.onActivatorStatePauseCallback(new PauseStateData(2, 0)));
            }
            step(steps, 2, () -> listener.onActivatorStatePauseCallback(new PauseStateData(3, 9)));
            step(steps, 3, () -> {
                activations.remove(bean.uuid);
                synchronized (ThingCloud.this) {
                    nearby.remove(camera);
                    if (camera.devId == null) {
                        camera.devId = String.format("CAMTC2%06d", ++nextDevice);
                        cameras.put(camera.devId, camera);
                    }
                    camera.online = true;
                    homes.get(bean.homeId).add(camera.devId);
                    tokens.remove(bean.token);
                }
                listener.onSuccess(camera.bean());
            });
        }

        public void stopActivator(String uuid) {
            List<Runnable> steps = activations.remove(uuid);
            if (steps != null) {
                for (Runnable r : steps) {
                    main().removeCallbacks(r);
                }
            }
        }

        private void step(List<Runnable> steps, int n, Runnable r) {
            steps.add(r);
            main().postDelayed(r, STEP_MS * (n + 1));
        }
    }

    public class ActivatorService {
        /** A token that lets a camera be bound to that home. */
        public void getActivatorToken(long homeId, IThingActivatorGetToken callback) {
            later(() -> {
                synchronized (ThingCloud.this) {
                    if (!homes.containsKey(homeId)) {
                        callback.onFailure("HOME_NOT_EXIST", "no home " + homeId);
                        return;
                    }
                    // A token made here stays valid until an activation that reaches the binding
                    // step removes it, with no time limit, unlike the SDK's cloud, whose
                    // activation tokens lapse after a while.
                    String token = "tk" + homeId + "x" + (tokens.size() + 1) + "x" + System.nanoTime() % 100000;
                    tokens.put(token, homeId);
                    callback.onSuccess(token);
                }
            });
        }

        public GwActivator newThingGwActivator() {
            return new GwActivator();
        }

        public MultiModeActivator newMultiModeActivator() {
            return new MultiModeActivator();
        }
    }

    public BleOperator ble() {
        return new BleOperator();
    }

    public ActivatorService activator() {
        return new ActivatorService();
    }

    // ---- the camera core ----

    public boolean isLowPower(String devId) {
        Camera c = any(devId);
        return c != null && c.lowPower;
    }

    public void wake(String devId) {
        Camera c = any(devId);
        if (c != null) {
            c.awake = true;
        }
    }

    /** Pan/tilt and image controls: data points the camera keeps and reports. */
    public IThingIPCPTZ ptz(String devId) {
        return new IThingIPCPTZ() {
            @Override
            public <T> T getCurrentValue(String dpCode, Class<T> type) {
                Object v = dp(devId, dpCode);
                return type.isInstance(v) ? type.cast(v) : null;
            }

            @Override
            public void publishDps(String dpCode, Object value, IResultCallback callback) {
                later(() -> {
                    Camera c = bound(devId);
                    if (c == null || !c.online) {
                        callback.onError("DEVICE_OFFLINE", "device " + devId + " is offline");
                        return;
                    }
                    if (dpCode.equals("ptz_stop")) {
                        c.dps.remove("ptz_control");
                    }
                    report(c, dpCode, value);
                    callback.onSuccess();
                    for (ThingCameraSession s : c.sessions) {
                        s.refresh();
                    }
                });
            }
        };
    }

    // ---- the camera sessions ----

    /**
     * The recordings on the card on one day: 10-minute pieces from midnight up to now, the one
     * being written included.
     */
    static JsonObject recordings(Camera c, int year, int month, int day) {
        JsonArray items = new JsonArray();
        if (c.hasCard()) {
            Calendar cal = Calendar.getInstance();
            cal.clear();
            cal.set(year, month - 1, day);
            long dayStart = cal.getTimeInMillis() / 1000;
            long now = System.currentTimeMillis() / 1000;
            for (long t = dayStart; t < dayStart + 86400 && t <= now; t += SEGMENT_S) {
                if (t >= c.recordingSince) {
                    JsonObject piece = new JsonObject();
                    piece.addProperty("startTime", t);
                    piece.addProperty("endTime", t + SEGMENT_S);
                    items.add(piece);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", items.size());
        o.add("items", items);
        return o;
    }

    /** Whether the card holds the span [start, end] (seconds), or is writing it now. */
    static boolean recorded(Camera c, long start, long end) {
        return c.hasCard() && start >= c.recordingSince && start < end && start <= System.currentTimeMillis() / 1000;
    }
}
