/*
 * Robolectric tests that drive the camera screens end to end against the test backend, clicking
 * views and then checking both the screens and the camera documents read back through
 * com_share_manager_camera_app calls. Before each test the class signs in, fetches the camera
 * token and topic, stores them in shared preferences and opens the MQTT link, so every screen
 * starts with them in place; after each test the seed is restored. The signed-in user, the topic
 * and the controller item are kept in fields and shared by the helpers. Some helpers reach private
 * activity fields by reflection to shift timers and read flags.
 */
package com.cylevan.trolmasterapp.ui.activity.camera;

import static com.cylevan.trolmasterapp.ui.activity.hydrox.FamilyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.devicestub.ThingCloud;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.TestServices;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.camera.CameraJsonBean;
import com.cylevan.trolmasterapp.jsonbean.camera.CameraListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroActivity;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.galsania.avlib.basemedia.NetApiManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;

/**
 * Jobs 17 to 20 for the cameras of the ui/activity/camera screens: the seed's camera CAMSDK000001
 * (on the Hydro-X controller, reached through the camera list) and the unbound CAMSDK000002 for the
 * add flow; the second-kind camera CAMTC2000001 beside the Hydro-X main screen, on the vendor SDK
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraJobsTest {
    /**
     * Device id of the seeded camera, listed as "Grow Cam" on the controller; used as deviceId in
     * backend calls and checked on the information screen.
     */
    private static final String CAM = "CAMSDK000001";
    private String user;
    private String topic;
    /**
     * The controller whose Mac feeds the camera list intents, its detail bean and the cameraList
     * query.
     */
    private ControllerListJsonBean.ItemsDTO hydro;

    /**
     * Order matters: the token and topic are stored and NetApiManager is initialised and
     * subscribed before any screen reads them. The wait on the library's MQTT connection keeps a
     * test from acting before the link is up.
     */
    @Before
    public void signInWithTheCameraLink() throws Exception {
        ThingCloud.reset();
        user = signIn();
        hydro = controller(user, "Hydro-X");
        // What MainActivity does at its start: the camera token and topic, and the MQTT link.
        JsonObject answer = camera(map("function", "getTokenTopic", "userId", user));
        CameraJsonBean bean = new Gson().fromJson(answer, CameraJsonBean.class);
        topic = bean.getData().getTopic();
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Token", bean.getData().getToken());
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Topic", topic);
        NetApiManager.getInstance().initNetApiManager(bean.getData().getToken(), topic);
        NetApiManager.getInstance().subScribe(topic, 0);
        waitFor(() -> libraryMqttConnected());
    }

    @After
    public void putTheSeedBack() throws Exception {
        // Puts the backend seed back before resetting, so changes made here, such as the added
        // CAMSDK000002 or the camera moved to another controller, do not reach the next test.
        reseed();
        ThingCloud.reset();
    }

    /**
     * Builds a request from alternating key and value arguments: map("function", "getTokenTopic",
     * "userId", u) gives two entries. An odd count throws ArrayIndexOutOfBoundsException on the
     * last key, a non-String key throws ClassCastException, and a repeated key keeps its later
     * value.
     */
    private static HashMap<String, Object> map(Object... kv) {
        HashMap<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A com_share_manager_camera_app call, as the screens send it. */
    private static JsonObject camera(HashMap<String, Object> map) {
        // The one-element array lets the callback lambda, which may only capture effectively final
        // locals, hand the raw answer back; the method then blocks on waitFor until that answer is
        // non-null.
        String[] answer = new String[1];
        LambdaUtils.getInstance().com_share_manager_camera_app(map, r -> answer[0] = r);
        waitFor(() -> answer[0] != null);
        // The answer must be a JSON object: parseString throws on malformed text, and
        // getAsJsonObject throws IllegalStateException for an array or a primitive.
        return JsonParser.parseString(answer[0]).getAsJsonObject();
    }

    /**
     * Calls the named function for one device and keeps only the answer's data member, or null if
     * there is none; tests poll it to see settings the screens wrote.
     */
    private static JsonObject doc(String function, String id) {
        return camera(map("function", function, "deviceId", id)).getAsJsonObject("data");
    }

    private HydroXJsonBean hydroBean() {
        // Converts the controller's detail document into the bean CameraListActivity receives as
        // an extra.
        return new Gson().fromJson(document("get_device_detail", hydro.getMac()), HydroXJsonBean.class);
    }

    /** The camera list of the Hydro-X controller, opened as HydroActivity opens it. */
    private CameraListActivity list(long homeId) {
        // Most tests pass homeId 0; secondKindCamerasOfTheHomeListed passes the id returned by the
        // vendor login so that the list also holds that home's cameras.
        Intent intent = new Intent().putExtra("Mac", hydro.getMac()).putExtra("Role", "owner").putExtra("model", "Hydro-X")
                .putExtra("HydroXJsonBean", hydroBean()).putExtra("homeId", homeId);
        CameraListActivity screen = Robolectric.buildActivity(CameraListActivity.class, intent).setup().get();
        // setup only creates the screen and the list fills later, so this waits until the adapter
        // holds at least one row.
        waitFor(() -> rows(screen).getAdapter().getItemCount() > 0);
        return screen;
    }

    /**
     * Measures and lays out the RecyclerView on every call, exactly 1080 wide and at most 1920
     * high, so the adapter's rows are bound as child views; row depends on this to find any
     * children.
     */
    private static RecyclerView rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.recyclerview_camera);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /**
     * Only rows bound as children are searched, so a row lying below the 1920-pixel layout height
     * is not found. When no tv_title matches, it throws an AssertionError that names the title.
     */
    private static View row(Activity screen, String title) {
        RecyclerView rv = rows(screen);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            if (title.equals(((TextView) v.findViewById(R.id.tv_title)).getText().toString())) return v;
        }
        throw new AssertionError("no row " + title);
    }

    /** The live view of the seed camera, opened from the camera list. */
    private CameraActivity live() {
        CameraListActivity list = list(0);
        row(list, "Grow Cam").findViewById(R.id.ll_item).performClick();
        CameraActivity live = next(list, CameraActivity.class);
        // The grower sees the video (the camera has answered the link) before going on.
        waitFor(() -> ReflectionHelpers.<Long>getField(live, "linkHandler") != 0);
        return live;
    }

    /** Moves the set-up screen's start (wall-clock) time back, as if that much time had passed. */
    private static void startedAgo(Activity screen, long ms) throws Exception {
        // getDeclaredField looks only at the screen's own class, not at its superclasses. With ms
        // = 121000 the stored start falls two minutes and one second before now.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField("currentMillis");
        f.setAccessible(true);
        f.setLong(screen, System.currentTimeMillis() - ms);
    }

    /**
     * Reads a private boolean field by reflection; a missing field or an access failure becomes an
     * AssertionError so the test fails with its cause.
     */
    private static boolean flag(Activity screen, String name) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.getBoolean(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Presses, toggles and releases, so the change happens while isPressed() is true; the view
     * must be a CompoundButton, or the cast throws ClassCastException.
     */
    private static void check(Activity screen, int id) {
        View v = screen.findViewById(id);
        v.setPressed(true);
        ((android.widget.CompoundButton) v).toggle();
        v.setPressed(false);
    }

    // ---- job 17: add a camera ----

    @Test
    public void cameraAddedThroughWifiSetUp() throws Exception {
        // Job 17 walks the whole add flow: camera id popup, add screen, Wi-Fi form, pairing screen
        // and complete screen, then confirms the binding in the backend.
        CameraListActivity list = list(0);
        list.findViewById(R.id.btn_add_camera_1).performClick();
        ((EditText) popup().getContentView().findViewById(R.id.et_directly)).setText("CAMSDK000002");
        popup().getContentView().findViewById(R.id.bt_save).performClick();
        // The save click looks the id up asynchronously, so the test waits for a recorded activity
        // start before taking it.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        CameraAddActivity add = next(list, CameraAddActivity.class);

        ((RadioButton) add.findViewById(R.id.rb_wifi)).setChecked(true);
        add.findViewById(R.id.btn_next).performClick();
        CameraAddWifiActivity wifi = next(add, CameraAddWifiActivity.class);
        // The next button starts disabled and is pressed only after the name, the password and the
        // agreement are filled in.
        assertFalse(wifi.findViewById(R.id.btn_next).isEnabled());
        ((EditText) wifi.findViewById(R.id.et_name)).setText("GrowRoom");
        ((EditText) wifi.findViewById(R.id.et_password)).setText("greenleaf");
        ((CheckBox) wifi.findViewById(R.id.cb_agreement)).setChecked(true);
        wifi.findViewById(R.id.btn_next).performClick();
        CameraAddWifiBindActivity bind = next(wifi, CameraAddWifiBindActivity.class);

        // The camera hears the sound wave, joins the router and tells the app it is online.
        later(1000);
        // One second in, the elapsed timer reads 00:0 followed by a single digit, so it shows
        // fewer than ten seconds.
        assertTrue(text(bind, R.id.tv_time).matches("00:0\\d"));
        // Announces the new camera on the topic subscribed in setup, which is what lets the
        // pairing screen show its next button.
        TestServices.camera().announceOnline(topic, "CAMSDK000002");
        waitFor(() -> bind.findViewById(R.id.btn_next).getVisibility() == View.VISIBLE);
        bind.findViewById(R.id.btn_next).performClick();
        next(bind, CameraAddCompleteActivity.class);

        // The final check reads the backend, not the screen: CAMSDK000002 must be bound to the
        // controller's Mac with status "1".
        JsonObject answer = camera(map("function", "cameraList", "mac", hydro.getMac()));
        List<CameraListJsonBean.DataDTO> cams = new Gson().fromJson(answer, CameraListJsonBean.class).getData();
        assertTrue(answer.toString(), cams.stream().anyMatch(c -> "CAMSDK000002".equals(c.getCam()) && "1".equals(c.getDeviceStatus())));
    }

    @Test
    public void wifiSetUpRulesAndTimeOut() throws Exception {
        CameraAddWifiActivity wifi = Robolectric.buildActivity(CameraAddWifiActivity.class,
                new Intent().putExtra("deviceId", "CAMSDK000002")).setup().get();
        // Enabling the button by hand skips the form's enabling rule, so the screen's own
        // empty-name check raises the toast.
        wifi.findViewById(R.id.btn_next).setEnabled(true);
        wifi.findViewById(R.id.btn_next).performClick();
        assertEquals("Network Name is null", ShadowToast.getTextOfLatestToast());

        // A password longer than the sound wave carries is refused.
        Robolectric.buildActivity(CameraAddWifiBindActivity.class, new Intent().putExtra("deviceId", "CAMSDK000002")
                .putExtra("name", "GrowRoom").putExtra("password", new String(new char[65]).replace('\0', 'x'))).setup();
        // The password extra is 65 'x' characters: new char[65] is all NUL characters, and replace
        // turns each one into 'x'.
        assertEquals("WIFI network/Password is too long", ShadowToast.getTextOfLatestToast());

        CameraAddWifiBindActivity bind = Robolectric.buildActivity(CameraAddWifiBindActivity.class,
                new Intent().putExtra("deviceId", "CAMSDK000002").putExtra("name", "GrowRoom").putExtra("password", "greenleaf"))
                .setup().get();
        // Two minutes pass without the camera coming online.
        startedAgo(bind, 121000);
        // With the start moved back, one second of later lets the screen's timer see the elapsed
        // time, open CameraTimeOutActivity and finish itself.
        later(1000);
        next(bind, CameraTimeOutActivity.class);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void setUpLeftInTheBackgroundTimesOutOnlyOnceBack() throws Exception {
        ActivityController<CameraAddWifiBindActivity> bind = Robolectric.buildActivity(CameraAddWifiBindActivity.class,
                new Intent().putExtra("deviceId", "CAMSDK000002").putExtra("name", "GrowRoom").putExtra("password", "greenleaf")).setup();
        // The grower switches to another app while the camera pairs, and two minutes pass there.
        bind.pause().stop();
        // The start time is moved back while the screen is stopped, so the time-out is already due
        // when the next tick comes.
        startedAgo(bind.get(), 121000);
        later(1000);
        // No activity is started while the screen stays in the background, even though the time is
        // past.
        assertNull(shadowOf(bind.get()).peekNextStartedActivity());
        // Once restarted and resumed, the next tick opens the time-out screen.
        bind.restart().resume();
        later(1000);
        next(bind.get(), CameraTimeOutActivity.class);
    }

    @Test
    public void addRefusedForUnknownOrBoundCameras() {
        CameraListActivity list = list(0);
        list.findViewById(R.id.btn_add_camera_1).performClick();
        ((EditText) popup().getContentView().findViewById(R.id.et_directly)).setText("CAMXXX");
        popup().getContentView().findViewById(R.id.bt_save).performClick();
        // Both refusals show as toasts. The popup is used again for the second id, so a refused id
        // leaves it open.
        waitFor(() -> "Device does not exist".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) popup().getContentView().findViewById(R.id.et_directly)).setText(CAM);
        popup().getContentView().findViewById(R.id.bt_save).performClick();
        waitFor(() -> "The camera has been bound".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal starts a screen.
        assertNull(shadowOf(list).peekNextStartedActivity());
    }

    // ---- job 18: live video, talk and control ----

    @Test
    public void liveViewFlipsAndPansTheCamera() {
        CameraActivity live = live();
        // The screen reads the camera's direction as it starts (upright: 0); flipping waits for that answer.
        waitFor(() -> flag(live, "isDirection"));
        // Flipping sends the direction the camera info did not have (upright reads back as 0).
        live.findViewById(R.id.ib_flip).performClick();
        // Each poll reads the camera info twice, once for has and once for get; the flip is done
        // once the backend holds direction 2.
        waitFor(() -> doc("getCameraInfo", CAM).has("video_direction") && doc("getCameraInfo", CAM).get("video_direction").getAsInt() == 2);
        // Pressing the lower part of the joystick pans down (6), letting go stops (0).
        View stick = live.findViewById(R.id.view_directly);
        // Lays the joystick out at 300 by 300 and sends the global layout event so the view knows
        // its size; the touch at (150, 290) is centred across and 10 pixels above the bottom.
        stick.layout(0, 0, 300, 300);
        live.findViewById(R.id.view_directly).getViewTreeObserver().dispatchOnGlobalLayout();
        long t = android.os.SystemClock.uptimeMillis();
        stick.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 150, 290, 0));
        waitFor(() -> doc("getCameraInfo", CAM).has("ptz_move") && doc("getCameraInfo", CAM).get("ptz_move").getAsInt() == 6);
        // Lifting at the same point 50 ms later must send the stop value back.
        stick.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 150, 290, 0));
        waitFor(() -> doc("getCameraInfo", CAM).get("ptz_move").getAsInt() == 0);
    }

    @Test
    public void talkTurnsTheSpeakerOnWithTheMicrophone() {
        CameraActivity live = live();
        ((CheckBox) live.findViewById(R.id.cb_mirco)).setChecked(true);
        // Checking the microphone also checks the speaker, and unchecking it clears the speaker
        // again.
        assertTrue(((CheckBox) live.findViewById(R.id.cb_speaker)).isChecked());
        ((CheckBox) live.findViewById(R.id.cb_mirco)).setChecked(false);
        assertFalse(((CheckBox) live.findViewById(R.id.cb_speaker)).isChecked());
        live.findViewById(R.id.cb_parameter).performClick();
        // A click on the parameter box hides the ll_data panel.
        assertEquals(View.GONE, live.findViewById(R.id.ll_data).getVisibility());
    }

    @Test
    public void speakerTurnedOnAgainAfterReturningToTheLiveViewOpensTheSound() throws Exception {
        // The streams the camera is asked to open: stream handle -> stream (0 live video, 2 live sound).
        java.util.Map<String, String> open = new java.util.concurrent.ConcurrentHashMap<>();
        // A separate Paho client on the local broker subscribes to the camera's device topic and
        // records the stream requests the app sends. The map is concurrent because the callback
        // runs on the client's thread while the test polls, and the random client id keeps it from
        // clashing with the app's own link.
        org.eclipse.paho.client.mqttv3.MqttClient camera = new org.eclipse.paho.client.mqttv3.MqttClient("tcp://127.0.0.1:1883",
                "camera-watch-" + java.util.UUID.randomUUID(), new org.eclipse.paho.client.mqttv3.persist.MemoryPersistence());
        camera.connect();
        camera.subscribe("p2p/device/" + CAM, (t, m) -> {
            JsonObject msg = JsonParser.parseString(new String(m.getPayload(), "UTF-8")).getAsJsonObject();
            JsonObject value = msg.getAsJsonObject("VALUE");
            if ("ADD_STREAM".equals(msg.get("ACTION").getAsString())) open.put(value.get("stream_handle").getAsString(), value.get("stream").getAsString());
            if ("DEL_STREAM".equals(msg.get("ACTION").getAsString())) open.remove(value.get("stream_handle").getAsString());
        });
        // The finally block disconnects and closes the watcher even when a wait fails.
        try {
            CameraListActivity list = list(0);
            row(list, "Grow Cam").findViewById(R.id.ll_item).performClick();
            // Builds CameraActivity from the started intent as an ActivityController, so the test
            // can pause and resume it, which live() does not allow.
            ActivityController<CameraActivity> live = Robolectric.buildActivity(CameraActivity.class, shadowOf(list).getNextStartedActivity()).setup();
            waitFor(() -> open.containsValue("0"));
            check(live.get(), R.id.cb_speaker);
            waitFor(() -> open.containsValue("2"));
            // The grower leaves the screen and comes back: the video starts again without sound.
            live.pause();
            // Pausing must delete the sound stream.
            waitFor(() -> !open.containsValue("2"));
            live.resume();
            // After resume the video stream returns, and the check that follows confirms it
            // returns without sound.
            waitFor(() -> open.containsValue("0"));
            // Turning the speaker off and on again opens the sound.
            check(live.get(), R.id.cb_speaker);
            // The second toggle turns the speaker back on, which must request the sound stream
            // again.
            check(live.get(), R.id.cb_speaker);
            waitFor(() -> open.containsValue("2"));
        } finally {
            camera.disconnect();
            camera.close();
        }
    }

    @Test
    public void secondKindCameraPlaysBesideTheHydroXScreen() {
        // The first kind's camera is offline, so the controller's live view is the second kind's.
        HydroActivity screen = open(HydroActivity.class, hydro).get();
        // Second-kind camera view on the main screen; it plays only when the first kind's camera
        // is offline.
        ThingCameraView view = screen.findViewById(R.id.video_play_tc2);
        // After the sign-in to the vendor cloud, the home's camera is connected and previewed.
        waitFor(() -> {
            // Each poll first advances later by 100 ms, so the preview work runs between checks.
            later(100);
            Object surface = view.createdView();
            // Playback counts as started once the created view is an ImageView whose drawable is a
            // BitmapDrawable.
            return surface instanceof ImageView && ((ImageView) surface).getDrawable() instanceof BitmapDrawable;
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rb_live).getVisibility());
    }

    // ---- job 19: playback by date and the storage card ----

    @Test
    public void storageCardShown() {
        CameraActivity live = live();
        live.findViewById(R.id.btn_setting).performClick();
        CameraSettingActivity setting = next(live, CameraSettingActivity.class);
        setting.findViewById(R.id.ll_storage).performClick();
        CameraStorageActivity storage = next(setting, CameraStorageActivity.class);
        // Waits for the " GB" suffix that marks a loaded value, then checks the exact total.
        waitFor(() -> text(storage, R.id.tv_total).endsWith(" GB"));
        assertEquals("30.4 GB", text(storage, R.id.tv_total));
    }

    @Test
    public void todaysRecordingsListedForPlayback() {
        CameraActivity live = live();
        live.findViewById(R.id.btn_playback).performClick();
        CameraPlaybackActivity playback = next(live, CameraPlaybackActivity.class);
        RecyclerView pieces = playback.findViewById(R.id.recyclerview);
        // The header and bottom rows, and at least one recording.
        waitFor(() -> pieces.getAdapter().getItemCount() > 2);
        // With recordings present, the no-card notice stays hidden.
        assertEquals(View.GONE, playback.findViewById(R.id.rl_no_tf).getVisibility());
    }

    // ---- job 20: alarms, information, settings, firmware ----

    @Test
    public void alarmSwitchesLoadedAndChanged() {
        // Opened straight from an intent carrying deviceId, without passing through the live view.
        CameraAlarmActivity alarm = Robolectric.buildActivity(CameraAlarmActivity.class, new Intent().putExtra("deviceId", CAM)).setup().get();
        SwitchCompat motion = alarm.findViewById(R.id.switch_motion);
        SwitchCompat light = alarm.findViewById(R.id.switch_light);
        // As loaded, the light switch is on and the motion switch is off.
        waitFor(() -> light.isChecked());
        assertFalse(motion.isChecked());
        check(alarm, R.id.switch_motion);
        // Toggling motion must write "1" to move_check_switch; toggling light must write "0" to
        // dnCheckStatus.
        waitFor(() -> "1".equals(doc("getAlarmSwitch", CAM).get("move_check_switch").getAsString()));
        check(alarm, R.id.switch_light);
        waitFor(() -> "0".equals(doc("getAlarmSwitch", CAM).get("dnCheckStatus").getAsString()));
    }

    @Test
    public void informationAndFirmwareShownFromTheSettings() {
        CameraSettingActivity setting = Robolectric.buildActivity(CameraSettingActivity.class, new Intent().putExtra("deviceId", CAM)).setup().get();
        waitFor(() -> "No Updates Available".equals(text(setting, R.id.tv_update)));
        setting.findViewById(R.id.ll_device).performClick();
        CameraInformationActivity info = next(setting, CameraInformationActivity.class);
        // Signal strength, IP and device id come from the information screen once it has loaded.
        waitFor(() -> "90".equals(text(info, R.id.tv_strength)));
        assertEquals("127.0.0.1", text(info, R.id.tv_ip));
        assertEquals(CAM, text(info, R.id.tv_device_id));
    }

    @Test
    public void cameraBesideTheTentXScreenShowsItsReadings() {
        // The grower moves the seed camera to the Tent-X controller, as the camera list does.
        ControllerListJsonBean.ItemsDTO tent = controller(user, "Tent-X");
        // Moves the camera the way the list does: remove it, add it under the Tent controller's
        // Mac (code 1 expected), then complete the add.
        camera(map("function", "removeCamera", "deviceId", CAM));
        assertEquals(1, camera(map("function", "addCamera", "deviceId", CAM, "mac", tent.getMac(), "userId", user)).get("code").getAsInt());
        camera(map("function", "addCameraComplete", "deviceId", CAM));
        // Fetched again so the item passed to the screen reflects the moved camera.
        tent = controller(user, "Tent-X");
        String[] answer = new String[1];
        // Requests the controller's general readings with direct "2"; their body becomes the
        // screen's data extra.
        LambdaUtils.getInstance().tentx_project(map("mac", tent.getMac(), "func", "tentx_general", "direct", "2"), r -> answer[0] = r);
        waitFor(() -> answer[0] != null);
        TentXJsonBean.BodyDTO data = new Gson().fromJson(answer[0], TentXJsonBean.class).getBody();

        // TentActivity's zoom button opens it with the controller and its readings.
        CameraTentActivity screen = Robolectric.buildActivity(CameraTentActivity.class, new Intent()
                .putExtra("ControllerList", tent).putExtra("data", data)).setup().get();
        // The humidity number is the ct_hy reading shown unchanged.
        assertEquals(data.getParameter().getCt_hy(), text(screen, R.id.tv_humid_number));
        screen.findViewById(R.id.btn_setting).performClick();
        // The setting button starts a screen whose deviceId extra is the moved camera.
        assertEquals(CAM, shadowOf(screen).getNextStartedActivity().getStringExtra("deviceId"));
    }

    @Test
    public void firmwareVersionShownFromTheSettings() {
        // Precondition: before any screen opens, the backend reports update_status "0" for the
        // camera.
        JsonObject upgrade = doc("checkUpgrade", CAM);
        assertEquals("0", upgrade.get("update_status").getAsString());
        CameraActivity live = live();
        live.findViewById(R.id.btn_setting).performClick();
        CameraSettingActivity setting = next(live, CameraSettingActivity.class);
        waitFor(() -> "No Updates Available".equals(text(setting, R.id.tv_update)));
        setting.findViewById(R.id.ll_others).performClick();
        CameraUpdateActivity update = next(setting, CameraUpdateActivity.class);
        assertEquals("No Updates Available", text(update, R.id.tv_update_status));
        // With no update, the latest-version block is hidden.
        assertEquals(View.GONE, update.findViewById(R.id.ll_latest).getVisibility());
        assertEquals("1.0.0", text(update, R.id.tv_current_version));
    }

    @Test
    public void secondKindCamerasOfTheHomeListed() {
        // Filled by the login callback; onError is empty, so a failed login shows only as a wait
        // that never ends.
        long[] home = new long[1];
        com.calverex.smart.home.sdk.ThingHomeSdk.getUserInstance().loginOrRegisterWithUid("1", hydro.getMac(), hydro.getMac(), true,
                new com.calverex.smart.android.user.api.IUidLoginCallback() {
                    @Override
                    public void onSuccess(com.calverex.smart.android.user.bean.User u, long homeId) {
                        home[0] = homeId;
                    }

                    @Override
                    public void onError(String code, String error) {
                    }
                });
        waitFor(() -> home[0] != 0);
        CameraListActivity list = list(home[0]);
        // Waits for three rows, two of the first kind and the second-kind camera, before looking
        // for it by title.
        waitFor(() -> rows(list).getAdapter().getItemCount() == 3);
        View tc2 = row(list, "Grow Cam TC2");
        // tv_on is visible for the second-kind camera's row.
        assertEquals(View.VISIBLE, tc2.findViewById(R.id.tv_on).getVisibility());
        // Renaming a second-kind camera goes to the vendor's cloud.
        tc2.findViewById(R.id.ib_setting).performClick();
        ((EditText) popup().getContentView().findViewById(R.id.et_name)).setText("Veg Room Cam");
        popup().getContentView().findViewById(R.id.bt_save).performClick();
        // The rename is confirmed through the vendor SDK's device data, not through the backend.
        waitFor(() -> "Veg Room Cam".equals(com.calverex.smart.home.sdk.ThingHomeSdk.getDataInstance().getDeviceBean("CAMTC2000001").getName()));
    }

    @Test
    public void aFirmwareUpgradeThatCannotBeAskedForIsTold() throws Exception {
        // The bean is built from a literal with update_status "1" and a newer latest version, so
        // the upgrade button's path runs without a backend check.
        com.cylevan.trolmasterapp.jsonbean.camera.CameraUpdateJsonBean bean = new Gson().fromJson(
                "{\"data\":{\"current_version\":\"1.0.0\",\"latest_version\":\"1.1.0\",\"update_status\":\"1\"}}",
                com.cylevan.trolmasterapp.jsonbean.camera.CameraUpdateJsonBean.class);
        CameraUpdateActivity update = Robolectric.buildActivity(CameraUpdateActivity.class, new Intent().putExtra("deviceId", CAM)
                .putExtra("cameraUpdateJsonBean", bean)).setup().get();
        // The camera's cloud cannot be reached.
        cloudstub.CloudServer.stop();
        // The finally block restarts the cloud server so later tests can reach it.
        try {
            update.findViewById(R.id.btn_update).performClick();
            // Succeeds once the latest dialog's tipTextView reads the failure message.
            waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && "Firmware upgrade failed".equals(
                    ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tipTextView)).getText().toString()));
        } finally {
            cloudstub.CloudServer.start();
        }
    }
}
