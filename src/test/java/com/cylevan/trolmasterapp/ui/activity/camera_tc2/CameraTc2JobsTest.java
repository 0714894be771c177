/*
 * Drives this package's camera screens through Robolectric, from adding a camera to live view,
 * playback, settings and the AV library's MQTT notices. Before each test, ThingCloud is reset, the
 * user signs in, and the controller's MAC logs in to the camera home service, which yields homeId.
 * Screens are then opened by intents and taps, and `until` polls while queued main-thread work
 * runs. The fields keep the user, the controller row, the home id and the activity controllers
 * that later steps pause, resume or read. `live()` chains list to live view and `playback()`
 * builds on it, so tests using them depend on that order. Teardown clears the MQTT listener,
 * reseeds and resets ThingCloud so each test starts from the same data.
 */
package com.cylevan.trolmasterapp.ui.activity.camera_tc2;

import static com.cylevan.trolmasterapp.ui.activity.hydrox.FamilyScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CalendarView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.calverex.devicestub.ThingCameraSession;
import com.calverex.devicestub.ThingCloud;
import com.calverex.smart.android.camera.timeline.ThingTimelineView;
import com.calverex.smart.android.user.api.IUidLoginCallback;
import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.camera.CameraJsonBean;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.ui.activity.camera.CameraListActivity;
import com.cylevan.trolmasterapp.ui.activity.camera.CameraScanActivity;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.ui.activity.hydrox.HydroActivity;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.galsania.avlib.basemedia.NetApiManager;
import com.galsania.avlib.bean.FirmwareVersionBean;
import com.galsania.avlib.bean.RequestStatus;
import com.galsania.avlib.bean.UpdateStatus;
import com.galsania.avlib.listener.DeviceCtrlCallBack;
import com.galsania.avlib.listener.OnMqttArrivedListener;
import com.galsania.avlib.bean.DeviceBindStatusBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Jobs 17 to 20 for the second kind of camera (ui/activity/camera_tc2): the seed's CAMTC2000001,
 * bound to the vendor home of the Hydro-X controller (what the main screens sign in to), reached
 * from HydroActivity, and a camera near the phone waiting to be set up for the add flow. Then the
 * rules and error paths, and the AV library's MQTT notices from the vendor's server.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTc2JobsTest {
    /**
     * Camera id given as the "deviceId" extra by open() and used as the key of every ThingCloud
     * data point read back; the failure tests pass CAMTC2999999 or CAMSDK000001 instead.
     */
    private static final String CAM = "CAMTC2000001";
    /**
     * User id from signIn; it picks the user's controllers and is the userId of the
     * token-and-topic request in linkTheLibrary.
     */
    private String user;
    /**
     * The controller row whose MAC serves as uid, password and the camera list's "Mac" extra.
     */
    private ControllerListJsonBean.ItemsDTO hydro;
    /**
     * Home id from the uid login, above 0 once set; the camera list, the scan and homeCameras all
     * read the home through it.
     */
    private long homeId;
    /**
     * Set only by live(); playback() and talkWorksAfterComingBackFromPlayback drive its lifecycle,
     * so it is null in tests that never open the live view.
     */
    private ActivityController<CameraActivity> liveScreen;
    /**
     * Set only by playback(), so the test that comes back from playback can pause and destroy that
     * same instance.
     */
    private ActivityController<CameraPlaybackActivity> playbackScreen;
    /**
     * Set only by bindTheNearbyCamera(), so the timer test can pause, stop, restart and resume the
     * bind screen it returned.
     */
    private ActivityController<CameraAddWifiBindActivity> bindScreen;

    /**
     * ThingCloud is reset before the sign-in, then the uid login writes the home id from its
     * callback.
     */
    @Before
    public void signInToBothClouds() throws Exception {
        ThingCloud.reset();
        user = signIn();
        hydro = controller(user, "Hydro-X");
        // What the controllers' main screens do: the vendor account named after the controller.
        long[] home = {-1};
        // The controller's MAC is passed as both uid and password, with the final true as the last
        // flag; home[0] starts at -1 and only onSuccess moves it, so the until below waits for the
        // asynchronous answer.
        ThingHomeSdk.getUserInstance().loginOrRegisterWithUid("1", hydro.getMac(), hydro.getMac(), true, new IUidLoginCallback() {
            @Override
            public void onSuccess(User u, long id) {
                // An array slot lets the anonymous callback write back, because it may only
                // capture effectively final locals.
                home[0] = id;
            }

            @Override
            public void onError(String code, String error) {
                // fail throws AssertionError inside the callback, ending the test at the first
                // login error instead of waiting.
                fail(error);
            }
        });
        // If onSuccess gave 0 or a negative id, this wait would never end.
        until(() -> home[0] > 0);
        homeId = home[0];
    }

    @After
    public void putTheSeedBack() throws Exception {
        // The listener is cleared before reseeding, so an MQTT notice arriving during teardown
        // finds no listener holding a finished test's list.
        NetApiManager.getInstance().setOnMqttArrivedListener(null);
        reseed();
        ThingCloud.reset();
    }

    /** Waits, letting the stand-ins' delayed answers run (they come on the main thread, a little later). */
    private static void until(BooleanSupplier condition) {
        // The condition is read only after each later(100), so even a condition already true costs
        // one such step.
        waitFor(() -> {
            later(100);
            return condition.getAsBoolean();
        });
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() runs create, start and resume, so the returned screen is in front; only deviceId
        // is given, for screens opened without the list.
        return Robolectric.buildActivity(screen, new Intent().putExtra("deviceId", CAM)).setup().get();
    }

    /** The Hydro-X controller's camera list, opened as its main screen opens it (with its vendor home). */
    private CameraListActivity cameraList() {
        // The controller's detail document is parsed into HydroXJsonBean and passed as an extra,
        // with the role, model and homeId the list reads from its intent.
        HydroXJsonBean readings = new Gson().fromJson(document("get_device_detail", hydro.getMac()), HydroXJsonBean.class);
        CameraListActivity list = Robolectric.buildActivity(CameraListActivity.class, new Intent().putExtra("Mac", hydro.getMac())
                .putExtra("Role", "owner").putExtra("model", "Hydro-X").putExtra("HydroXJsonBean", readings)
                .putExtra("homeId", homeId)).setup().get();
        // The list fills asynchronously; rows() lays it out on every check, so the count is read
        // on a laid-out view.
        until(() -> rows(list).getAdapter().getItemCount() > 0);
        return list;
    }

    private static RecyclerView rows(Activity screen) {
        RecyclerView rv = screen.findViewById(R.id.recyclerview_camera);
        // Measuring 1080 wide exactly and at most 1920 high, then laying out, makes the adapter
        // bind rows as child views; getChildAt sees only rows inside that 1920 px height.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The live view of the seed's second-kind camera, tapped in the camera list. */
    private CameraActivity live() {
        CameraListActivity list = cameraList();
        RecyclerView rv = rows(list);
        // Only rows bound by the layout are searched; if none has the title "Grow Cam TC2",
        // nothing is clicked and the next intent below is null.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if ("Grow Cam TC2".equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                // The click goes to ll_item inside the row, not to the row itself.
                row.findViewById(R.id.ll_item).performClick();
                break;
            }
        }
        // Robolectric records the started intent without starting the screen, so the live view is
        // built here from that same intent and kept in liveScreen.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), intent.getComponent().getClassName());
        liveScreen = Robolectric.buildActivity(CameraActivity.class, intent).setup();
        CameraActivity live = liveScreen.get();
        // The live view is returned only once its session reports previewing.
        until(() -> session(live).isPreviewing());
        return live;
    }

    /** The camera session a screen holds. */
    private static ThingCameraSession session(Activity screen) {
        // The playback screen keeps its session in mCameraP2P and the other screens in cameraP2P;
        // a wrong name makes ReflectionHelpers throw.
        String field = screen instanceof CameraPlaybackActivity ? "mCameraP2P" : "cameraP2P";
        return (ThingCameraSession) ReflectionHelpers.getField(screen, field);
    }

    private static boolean framed(Activity screen) {
        // Frames are judged from the view the camera view created: true only when it is an
        // ImageView whose drawable is a BitmapDrawable.
        Object surface = ((ThingCameraView) screen.findViewById(R.id.video_play)).createdView();
        return surface instanceof ImageView && ((ImageView) surface).getDrawable() instanceof BitmapDrawable;
    }

    private static void press(View v, float x, float y, int action) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now and metaState is 0; the screen's touch listener
        // receives the action at (x, y) in the view's own coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private List<String> homeCameras() {
        // Each entry is "devId name", so one contains() check covers both, e.g. "CAMTC2000002 Veg
        // Room Cam".
        List<String> names = new ArrayList<>();
        boolean[] done = {false};
        ThingHomeSdk.newHomeInstance(homeId).getHomeDetail(new IThingHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // Every device of the home is listed, whatever its kind.
                bean.getDeviceList().forEach(d -> names.add(d.getDevId() + " " + d.getName()));
                done[0] = true;
            }

            @Override
            public void onError(String code, String error) {
                fail(error);
            }
        });
        until(() -> done[0]);
        return names;
    }

    private static String toastView() {
        // Reads the text view inside the toast's custom view; this throws if the latest toast is
        // missing or has no view, which is why the add test waits for both first.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static String dialogTip() {
        // Progress text such as "50%" or "40%" and result text such as "Upgrade succeeded" are
        // read from this tip view of the latest dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tipTextView)).getText().toString();
    }

    // ---- job 17: add a camera ----

    /** From the camera list's second add button: scan, Wi-Fi set-up, bind, done. */
    private CameraAddWifiBindActivity bindTheNearbyCamera(String ssid, String password) {
        CameraListActivity list = cameraList();
        // The second add button leads to the Wi-Fi/Ethernet choice screen.
        list.findViewById(R.id.btn_add_camera_2).performClick();
        CameraAddActivity add = next(list, CameraAddActivity.class);
        ((RadioButton) add.findViewById(R.id.rb_ethernet)).setChecked(true);
        assertEquals(View.VISIBLE, add.findViewById(R.id.tv_add_hint).getVisibility());
        ((RadioButton) add.findViewById(R.id.rb_wifi)).setChecked(true);
        assertEquals(View.GONE, add.findViewById(R.id.tv_add_hint).getVisibility());
        add.findViewById(R.id.btn_next).performClick();
        CameraScanActivity scan = next(add, CameraScanActivity.class);
        // The scan finds the camera; the maker's warehouse (plain http) confirms it is one of theirs.
        RecyclerView found = scan.findViewById(R.id.recyclerview_camera);
        // Exactly one row is expected: the nearby camera the warehouse accepted.
        until(() -> found.getAdapter().getItemCount() == 1);
        // Called only for its layout, so getChildAt(0) below returns a bound row.
        rows(scan);
        // The row shows the camera's uuid as its name.
        assertEquals("tc2f0e1d2c3b4a5902", ((TextView) found.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        found.getChildAt(0).performClick();
        CameraAddWifiActivity wifi = next(scan, CameraAddWifiActivity.class);

        ((EditText) wifi.findViewById(R.id.et_name)).setText(ssid);
        ((EditText) wifi.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) wifi.findViewById(R.id.cb_agreement)).setChecked(true);
        // Next stays disabled until the agreement box is checked, as the agreement test shows, so
        // the checkbox is ticked before this click.
        wifi.findViewById(R.id.btn_next).performClick();
        Intent intent = shadowOf(wifi).getNextStartedActivity();
        assertEquals(CameraAddWifiBindActivity.class.getName(), intent.getComponent().getClassName());
        // The bind screen is built from the intent by hand and kept in bindScreen, so the timer
        // test can drive its lifecycle.
        bindScreen = Robolectric.buildActivity(CameraAddWifiBindActivity.class, intent).setup();
        return bindScreen.get();
    }

    /**
     * The right password ("greenleaf") lets the bind succeed; the wrong one is used by the
     * time-out tests.
     */
    @Test
    public void cameraAddedThroughScanWifiAndBind() {
        CameraAddWifiBindActivity bind = bindTheNearbyCamera("GrowRoom", "greenleaf");
        until(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        assertEquals("Add Successfully!", toastView());
        // The camera is bound to the home, under its own uuid as its name.
        assertTrue(homeCameras().toString(), homeCameras().contains("CAMTC2000002 tc2f0e1d2c3b4a5902"));

        // Next on the bind screen opens the done screen, whose title starts as "TC2 Camera" before
        // any rename.
        bind.findViewById(R.id.btn_next).performClick();
        CameraAddCompleteActivity done = next(bind, CameraAddCompleteActivity.class);
        assertEquals("TC2 Camera", text(done, R.id.tv_title));
        // Renamed from the done screen's profile popup.
        done.findViewById(R.id.ll_item).performClick();
        ((EditText) popup().getContentView().findViewById(R.id.et_name)).setText("Veg Room Cam");
        // popup() is called again after setText and still gives the same content view, as the
        // saved name shows.
        popup().getContentView().findViewById(R.id.bt_save).performClick();
        until(() -> "Veg Room Cam".equals(text(done, R.id.tv_title)));
        // The rename reaches the home's device list as well as the screen's title.
        assertTrue(homeCameras().contains("CAMTC2000002 Veg Room Cam"));
    }

    /**
     * Opened with an empty intent, so there is no SSID and no camera; this checks the refusal
     * before any scan.
     */
    @Test
    public void agreementOpensFromTheWifiStepAndAnEmptyNetworkNameIsRefused() {
        CameraAddWifiActivity wifi = Robolectric.buildActivity(CameraAddWifiActivity.class, new Intent()).setup().get();
        assertFalse(wifi.findViewById(R.id.btn_next).isEnabled());
        ((CheckBox) wifi.findViewById(R.id.cb_agreement)).setChecked(true);
        // With the agreement ticked but the network name empty, the click only toasts and starts
        // nothing.
        wifi.findViewById(R.id.btn_next).performClick();
        assertEquals("Network Name is null", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wifi).getNextStartedActivity());

        TextView agreement = wifi.findViewById(R.id.tv_agreement);
        android.text.Spanned text = (android.text.Spanned) agreement.getText();
        // The agreement text is a Spanned holding exactly one ClickableSpan, and calling its
        // onClick acts as a tap on the link.
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(agreement);
        CameraAgreementActivity terms = next(wifi, CameraAgreementActivity.class);
        // The terms screen's back button finishes it.
        terms.findViewById(R.id.ib_back).performClick();
        assertTrue(terms.isFinishing());
    }

    // ---- job 18: live video, talk, control ----

    @Test
    public void liveViewFromTheHydroXScreenShowsItsReadingsOverTheVideo() {
        // Written in full because this class's own open(Class) hides the statically imported one,
        // which also takes the controller.
        HydroActivity main = com.cylevan.trolmasterapp.ui.activity.hydrox.FamilyScreens.open(HydroActivity.class, hydro).get();
        // The wait ends once the readings replace the "--" placeholder and the live radio button
        // is shown; ib_zoom then opens the live view with those readings.
        until(() -> !text(main, R.id.tv_max_temp).equals("--") && main.findViewById(R.id.rb_live).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.ib_zoom).performClick();
        CameraActivity live = next(main, CameraActivity.class);
        until(() -> session(live).isPreviewing());
        assertTrue(framed(live));
        // These are the controller's readings drawn over the video; the unit is U+2109, the degree
        // Fahrenheit sign.
        assertEquals("78.4", text(live, R.id.tv_temp_number));
        assertEquals("\u2109", text(live, R.id.tv_temp_unit));
        assertEquals("55.2", text(live, R.id.tv_humid_number));
        assertEquals("1020", text(live, R.id.tv_co2_number));
        assertEquals("1.12", text(live, R.id.tv_vpd_number));
        // The overlay hides and shows the readings and the joystick.
        live.findViewById(R.id.view).performClick();
        assertEquals(View.VISIBLE, live.findViewById(R.id.ll_setting).getVisibility());
        ((CheckBox) live.findViewById(R.id.cb_parameter)).setChecked(false);
        assertEquals(View.GONE, live.findViewById(R.id.ll_data).getVisibility());
    }

    @Test
    public void talkAndSoundTurnedOnAndOff() {
        CameraActivity live = live();
        ThingCameraSession session = session(live);
        ((CheckBox) live.findViewById(R.id.cb_mirco)).setChecked(true);
        // The checkbox works through the session, so the test waits on the session's state rather
        // than the box.
        until(session::isTalking);
        ((CheckBox) live.findViewById(R.id.cb_speaker)).setChecked(true);
        until(session::isSoundOn);
        ((CheckBox) live.findViewById(R.id.cb_mirco)).setChecked(false);
        ((CheckBox) live.findViewById(R.id.cb_speaker)).setChecked(false);
        // Both are switched off before the wait, which ends only when talk and sound are both off.
        until(() -> !session.isTalking() && !session.isSoundOn());
    }

    @Test
    public void cameraPannedTiltedAndFlipped() {
        CameraActivity live = live();
        // Flip writes basic_flip as true to the camera's data points.
        live.findViewById(R.id.ib_flip).performClick();
        until(() -> Boolean.TRUE.equals(ThingCloud.get().dp(CAM, "basic_flip")));
        ((CheckBox) live.findViewById(R.id.cb_joystick)).setChecked(true);
        View stick = live.findViewById(R.id.view_directly);
        // After the joystick checkbox shows the pad, later(100) lets it get its size; a 0 width
        // would put every press at the same spot.
        later(100);
        float w = stick.getWidth(), h = stick.getHeight();
        assertTrue(w > 0);
        // The lower quarter pans down (4), the left one left (6), the upper one up (0); letting go stops.
        press(stick, w / 2, h - 2, MotionEvent.ACTION_DOWN);
        until(() -> "4".equals(ThingCloud.get().dp(CAM, "ptz_control")));
        press(stick, w / 2, h - 2, MotionEvent.ACTION_UP);
        // Letting go clears ptz_control and sets ptz_stop, so the next press starts from no
        // direction.
        until(() -> ThingCloud.get().dp(CAM, "ptz_control") == null && Boolean.TRUE.equals(ThingCloud.get().dp(CAM, "ptz_stop")));
        press(stick, 2, h / 2, MotionEvent.ACTION_DOWN);
        until(() -> "6".equals(ThingCloud.get().dp(CAM, "ptz_control")));
        press(stick, 2, h / 2, MotionEvent.ACTION_UP);
        until(() -> ThingCloud.get().dp(CAM, "ptz_control") == null);
        press(stick, w / 2, 2, MotionEvent.ACTION_DOWN);
        until(() -> "0".equals(ThingCloud.get().dp(CAM, "ptz_control")));
    }

    // ---- job 19: playback by date with progress, the storage card ----

    private CameraPlaybackActivity playback() {
        CameraActivity live = live();
        // The playback button starts the playback screen, which is built below from the recorded
        // intent.
        live.findViewById(R.id.btn_playback).performClick();
        // The live view pauses (and leaves the camera) as the playback opens over it.
        liveScreen.pause();
        Intent intent = shadowOf(live).getNextStartedActivity();
        assertEquals(CameraPlaybackActivity.class.getName(), intent.getComponent().getClassName());
        playbackScreen = Robolectric.buildActivity(CameraPlaybackActivity.class, intent).setup();
        CameraPlaybackActivity playback = playbackScreen.get();
        ThingTimelineView timeline = playback.findViewById(R.id.timeline);
        // Returned only once the timeline holds at least one clip and the session has a play
        // position above 0.
        until(() -> !timeline.getRecordDataExistTimeClipsList().isEmpty() && session(playback).getPlayPosition() > 0);
        return playback;
    }

    /**
     * Today's first clip starts at midnight and plays, and the timeline clock advances with the
     * frames.
     */
    @Test
    public void todaysRecordingsPlayedBackWithProgress() {
        CameraPlaybackActivity playback = playback();
        ThingTimelineView timeline = playback.findViewById(R.id.timeline);
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // The first piece of the day (00:00-00:10) plays, and the timeline follows its frames.
        assertEquals(midnight.getTimeInMillis() / 1000, timeline.getRecordDataExistTimeClipsList().get(0).getStartTime());
        assertEquals(View.GONE, playback.findViewById(R.id.rl_no_tf).getVisibility());
        long first = timeline.getCurrentTimeInMillisecond();
        later(3000);
        // After 3000 ms the timeline should read about first + 3000, within 1000 ms either way, so
        // anything from first + 2000 to first + 4000 passes.
        assertEquals(first + 3000, timeline.getCurrentTimeInMillisecond(), 1000);
        // Paused, the time stands; resumed, it moves on.
        CheckBox startStop = playback.findViewById(R.id.cb_start_stop);
        // Playback starts with cb_start_stop checked, meaning playing.
        assertTrue(startStop.isChecked());
        startStop.setChecked(false);
        // The 500 ms wait lets the pause take hold before the paused time is sampled; after 3000
        // ms more it must be unchanged.
        later(500);
        long paused = timeline.getCurrentTimeInMillisecond();
        later(3000);
        assertEquals(paused, timeline.getCurrentTimeInMillisecond());
        startStop.setChecked(true);
        later(3000);
        // Only forward movement is checked after resuming, not its amount.
        assertTrue(timeline.getCurrentTimeInMillisecond() > paused);
    }

    @Test
    public void talkWorksAfterComingBackFromPlayback() {
        playback();
        // Back: the live view resumes on the camera's connection before the playback closes.
        playbackScreen.pause();
        liveScreen.resume();
        playbackScreen.stop().destroy();
        CameraActivity live = liveScreen.get();
        ((CheckBox) live.findViewById(R.id.cb_mirco)).setChecked(true);
        // Talk is checked only after the playback screen is destroyed, so the live view's session
        // must still work after that teardown.
        until(session(live)::isTalking);
    }

    /** Picks a day in the playback screen's date popup and confirms it. */
    private static void pickDay(CameraPlaybackActivity playback, Calendar day) {
        // The date button opens a popup holding a CalendarView and a confirm button.
        playback.findViewById(R.id.btn_date_select).performClick();
        CalendarView calendar = popup().getContentView().findViewById(R.id.calendar_view);
        // The listener is read through the CalendarView's mDelegate and called directly with
        // Calendar's 0-based month, as a tap on that day would call it.
        CalendarView.OnDateChangeListener chosen = ReflectionHelpers.getField(ReflectionHelpers.getField(calendar, "mDelegate"), "mOnDateChangeListener");
        chosen.onSelectedDayChange(calendar, day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // Only confirm applies the picked day; the test for an untouched popup confirms without
        // picking.
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * A day before today has recordings from start to end.
     */
    @Test
    public void anotherDayChosenForPlayback() {
        CameraPlaybackActivity playback = playback();
        ThingTimelineView timeline = playback.findViewById(R.id.timeline);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        pickDay(playback, yesterday);
        // A whole day of 10-minute pieces.
        until(() -> timeline.getRecordDataExistTimeClipsList().size() == 144);
        yesterday.set(Calendar.HOUR_OF_DAY, 0);
        yesterday.set(Calendar.MINUTE, 0);
        yesterday.set(Calendar.SECOND, 0);
        // The play position is in seconds and must be within 2 of the day's midnight; milliseconds
        // are left unset, but the division by 1000 drops them.
        assertEquals(yesterday.getTimeInMillis() / 1000, session(playback).getPlayPosition(), 2);
    }

    @Test
    public void theDayShownIsPlayedAgainWhenTheDatePopupIsConfirmedUntouched() {
        CameraPlaybackActivity playback = playback();
        ThingTimelineView timeline = playback.findViewById(R.id.timeline);
        // Today's first clip start, in seconds, recorded before 10 s of play moves the position
        // on.
        long start = timeline.getRecordDataExistTimeClipsList().get(0).getStartTime();
        later(10000);
        playback.findViewById(R.id.btn_date_select).performClick();
        popup().getContentView().findViewById(R.id.btn_confirm).performClick();
        // Today's first piece plays again from its start.
        until(() -> session(playback).getPlayPosition() - start < 3);
        assertEquals(View.GONE, playback.findViewById(R.id.rl_no_tf).getVisibility());
    }

    /**
     * Storage sizes are read from the camera once the live view's settings open the storage
     * screen.
     */
    @Test
    public void storageCardShownAndFormatted() {
        CameraActivity live = live();
        live.findViewById(R.id.btn_setting).performClick();
        CameraSettingActivity settings = next(live, CameraSettingActivity.class);
        settings.findViewById(R.id.ll_storage).performClick();
        CameraStorageActivity storage = next(settings, CameraStorageActivity.class);
        // The total starts empty and is filled when the camera's answer arrives.
        until(() -> !text(storage, R.id.tv_total).equals(""));
        assertEquals("29.7 GB", text(storage, R.id.tv_total));
        assertEquals("1.8 GB", text(storage, R.id.tv_usage));
        assertEquals("28.0 GB", text(storage, R.id.tv_left));

        // Formatting shows a progress dialog that passes "50%" and then closes, after which usage
        // is "0 KB" and what is left equals the total.
        storage.findViewById(R.id.btn_format).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        until(() -> "50%".equals(dialogTip()));
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0 KB", text(storage, R.id.tv_usage));
        assertEquals("29.7 GB", text(storage, R.id.tv_left));
    }

    // ---- job 20: alarms, information, settings, firmware, time-out; cameras beside other controllers ----

    @Test
    public void settingsOpenInformationAndAlarms() {
        // Opened directly with CAM; the update row reads updates_available once the version check
        // answers.
        CameraSettingActivity settings = open(CameraSettingActivity.class);
        until(() -> text(settings, R.id.tv_update).equals(settings.getString(R.string.updates_available)));

        settings.findViewById(R.id.ll_device).performClick();
        CameraInformationActivity info = next(settings, CameraInformationActivity.class);
        assertEquals("tc2a1b2c3d4e5f601", text(info, R.id.tv_device_id));
        assertEquals("192.168.1.61", text(info, R.id.tv_ip));
        // The IP and device id are set when the screen opens, while the signal strength "82"
        // arrives later, hence the wait.
        until(() -> "82".equals(text(info, R.id.tv_strength)));

        settings.findViewById(R.id.ll_advanced).performClick();
        CameraAlarmActivity alarms = next(settings, CameraAlarmActivity.class);
        SwitchCompat motion = alarms.findViewById(R.id.switch_motion);
        // Only the switch's own state is checked, not any value sent to the camera.
        boolean was = motion.isChecked();
        motion.toggle();
        assertEquals(!was, motion.isChecked());
    }

    /**
     * The others row leads to the firmware screen, whose button appears once both versions are
     * known.
     */
    @Test
    public void firmwareUpdatedWithProgress() {
        CameraSettingActivity settings = open(CameraSettingActivity.class);
        settings.findViewById(R.id.ll_others).performClick();
        CameraUpdateActivity update = next(settings, CameraUpdateActivity.class);
        until(() -> update.findViewById(R.id.btn_update).getVisibility() == View.VISIBLE);
        assertEquals("1.2.0", text(update, R.id.tv_current_version));
        assertEquals("1.3.0", text(update, R.id.tv_latest_version));

        update.findViewById(R.id.btn_update).performClick();
        // The dialog passes "40%" before showing the result text.
        until(() -> "40%".equals(dialogTip()));
        until(() -> "Upgrade succeeded".equals(dialogTip()));
        // Opened again, nothing is left to update.
        CameraUpdateActivity again = open(CameraUpdateActivity.class);
        until(() -> "No Updates Available".equals(text(again, R.id.tv_update_status)));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.btn_update).getVisibility());
    }

    /**
     * Removing from settings finishes both the settings and the live view it was opened from, and
     * leaves the home with no devices.
     */
    @Test
    public void cameraRemovedFromItsSettings() {
        CameraActivity live = live();
        live.findViewById(R.id.btn_setting).performClick();
        CameraSettingActivity settings = next(live, CameraSettingActivity.class);
        settings.findViewById(R.id.btn_remove).performClick();
        until(settings::isFinishing);
        assertTrue(live.isFinishing());
        assertTrue(homeCameras().isEmpty());
    }

    @Test
    public void setUpTimesOutAfterTwoMinutes() {
        CameraAddWifiBindActivity bind = bindTheNearbyCamera("GrowRoom", "wrong password");
        // The wrong router password is reported by toast with code 1007 while the bind screen
        // keeps waiting.
        until(() -> "Wrong router password(1007)".equals(ShadowToast.getTextOfLatestToast()));
        // Two minutes pass (the screen counts them on the wall clock, which a test cannot move).
        ReflectionHelpers.setField(bind, "currentMillis", System.currentTimeMillis() - 120000);
        later(1000);
        // The time-out screen opens and the bind screen finishes; retry then finishes the time-out
        // screen too.
        CameraTimeOutActivity timeOut = next(bind, CameraTimeOutActivity.class);
        assertTrue(bind.isFinishing());
        timeOut.findViewById(R.id.btn_retry).performClick();
        assertTrue(timeOut.isFinishing());
        // No home device may carry the camera's uuid after a failed bind.
        assertTrue(homeCameras().stream().noneMatch(c -> c.contains("tc2f0e1d2c3b4a5902")));
    }

    @Test
    public void setUpTimerRunsOnWhenTheBindScreenComesBack() {
        CameraAddWifiBindActivity bind = bindTheNearbyCamera("GrowRoom", "wrong password");
        // The grower switches to another app and back; the count starts again and runs to the time-out.
        bindScreen.pause().stop().restart().resume();
        // Set after resume, because the count starts again on coming back, which would replace an
        // earlier value.
        ReflectionHelpers.setField(bind, "currentMillis", System.currentTimeMillis() - 120000);
        later(1000);
        next(bind, CameraTimeOutActivity.class);
    }

    /**
     * Turns a LambdaUtils call taking a map and a callback into a blocking one that returns the
     * answer string.
     */
    private String lambda(java.util.function.BiConsumer<HashMap<String, Object>, com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack> call,
                          HashMap<String, Object> map) {
        String[] answer = new String[1];
        call.accept(map, r -> answer[0] = r);
        // An answer of null never ends this wait, because null also marks "no answer yet".
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void camerasBesideTheTentAndGreenhouseReadings() {
        ControllerListJsonBean.ItemsDTO tent = controller(user, "Tent-X");
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", tent.getMac());
        // The request asks for the tent controller's general data with direct set to "2"; the body
        // of the parsed answer is passed to the screen.
        map.put("func", "tentx_general");
        map.put("direct", "2");
        TentXJsonBean tentData = new Gson().fromJson(lambda(LambdaUtils.getInstance()::tentx_project, map), TentXJsonBean.class);
        CameraTentActivity tentCam = Robolectric.buildActivity(CameraTentActivity.class, new Intent().putExtra("deviceId", CAM)
                .putExtra("data", tentData.getBody()).putExtra("ControllerList", tent)).setup().get();
        until(() -> framed(tentCam));
        // The humidity shown must equal the body's ct_hy value exactly, as a string.
        assertEquals(tentData.getBody().getParameter().getCt_hy(), text(tentCam, R.id.tv_humid_number));

        ControllerListJsonBean.ItemsDTO greenhouse = controller(user, "GCS-1");
        String[] list = new String[1];
        // The greenhouse data comes from the "list" call with an empty map and the controller's
        // MAC.
        LambdaUtils.getInstance().greenhouse_project(new HashMap<>(), "list", greenhouse.getMac(), r -> list[0] = r);
        waitFor(() -> list[0] != null);
        GreenHouseListJsonBean ghData = new Gson().fromJson(list[0], GreenHouseListJsonBean.class);
        CameraGreenHouseActivity ghCam = Robolectric.buildActivity(CameraGreenHouseActivity.class, new Intent().putExtra("deviceId", CAM)
                .putExtra("GreenHouseListJsonBean", ghData).putExtra("ControllerList", greenhouse).putExtra("model", "GCS-1")).setup().get();
        until(() -> framed(ghCam));
        assertEquals(ghData.getParameter().getCt_hy(), text(ghCam, R.id.tv_humid_number));
    }

    @Test
    public void firstKindCameraBesideTheHydroXPlusReadingsLinksOverMqtt() {
        // The one screen of this package on the AV library: no screen opens it; it is started as its
        // twin in ui/activity/camera is, for a Hydro-X Plus controller with a first-kind camera online.
        linkTheLibrary();
        // The controller row gets one camera entry, bound and with device_status "1", parsed from
        // JSON the way the server's list would give it.
        ControllerListJsonBean.ItemsDTO plus = controller(user, "Hydro-X Plus");
        plus.setCamList(new ArrayList<>(List.of(new Gson().fromJson(
                "{\"cam\":\"CAMSDK000001\",\"bindStatus\":\"true\",\"device_status\":\"1\"}", ControllerListJsonBean.ItemsDTO.CamListDTO.class))));
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", plus.getMac());
        // Readings are fetched by MAC and passed with the controller row; the screen shows them at
        // once on setup.
        HydroPlusJsonBean readings = new Gson().fromJson(lambda(LambdaUtils.getInstance()::plus_hydro_get_device_detail, map), HydroPlusJsonBean.class);
        CameraHydroPlusActivity screen = Robolectric.buildActivity(CameraHydroPlusActivity.class,
                new Intent().putExtra("HydroPlusJsonBean", readings).putExtra("ControllerList", plus)).setup().get();
        assertEquals("92.4", text(screen, R.id.tv_temp_number));
        assertEquals("39.8", text(screen, R.id.tv_humid_number));
        assertEquals("671", text(screen, R.id.tv_co2_number));
        // The camera answers the link request on its MQTT topic.
        assertEquals("CAMSDK000001", ReflectionHelpers.getField(screen, "deviceId"));
        // linkHandler is a long field, cast from the reflected Object; it becomes non-zero once
        // the camera answers the link request.
        until(() -> (long) ReflectionHelpers.getField(screen, "linkHandler") != 0);
    }

    // ---- rules and error paths ----

    @Test
    public void aDayWithoutRecordingsShowsNoCardView() {
        CameraPlaybackActivity playback = playback();
        Calendar longAgo = Calendar.getInstance();
        longAgo.add(Calendar.DAY_OF_MONTH, -10);
        pickDay(playback, longAgo);
        until(() -> playback.findViewById(R.id.rl_no_tf).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, playback.findViewById(R.id.timeline).getVisibility());
        assertEquals(View.GONE, playback.findViewById(R.id.cb_start_stop).getVisibility());
    }

    @Test
    public void anOfflineCameraKeepsItsScreensAsTheyWere() {
        // With the camera offline, the information, update and storage screens keep what they
        // showed at opening.
        ThingCloud.get().setOnline(CAM, false);
        CameraInformationActivity info = open(CameraInformationActivity.class);
        String strength = text(info, R.id.tv_strength);
        later(500);
        // The strength read at opening must be unchanged 500 ms later.
        assertEquals(strength, text(info, R.id.tv_strength));

        CameraUpdateActivity update = open(CameraUpdateActivity.class);
        until(() -> "No Updates Available".equals(text(update, R.id.tv_update_status)));
        assertEquals(View.INVISIBLE, update.findViewById(R.id.btn_update).getVisibility());

        CameraStorageActivity storage = open(CameraStorageActivity.class);
        storage.findViewById(R.id.btn_format).performClick();
        later(3000);
        // Format sends nothing, so no sd_format_state data point appears even after 3000 ms.
        assertNull(ThingCloud.get().dp(CAM, "sd_format_state"));
    }

    /**
     * Renaming to blanks and removing a camera the home does not hold both fail with a toast and
     * leave the screen as it was.
     */
    @Test
    public void renamingToNothingAndRemovingAnUnboundCameraFail() {
        CameraAddCompleteActivity done = Robolectric.buildActivity(CameraAddCompleteActivity.class,
                new Intent().putExtra("deviceId", CAM).putExtra("ipcName", "Grow Cam TC2")).setup().get();
        done.findViewById(R.id.ll_item).performClick();
        ((EditText) popup().getContentView().findViewById(R.id.et_name)).setText("   ");
        popup().getContentView().findViewById(R.id.bt_save).performClick();
        until(() -> "Name modification failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Grow Cam TC2", text(done, R.id.tv_title));

        CameraSettingActivity settings = Robolectric.buildActivity(CameraSettingActivity.class,
                new Intent().putExtra("deviceId", "CAMTC2999999")).setup().get();
        settings.findViewById(R.id.btn_remove).performClick();
        until(() -> "Device removal failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
        // A failed removal leaves the settings screen open.
        assertFalse(settings.isFinishing());
    }

    /**
     * Two cameras are found nearby; the one the warehouse rejects is logged and left out of the
     * list.
     */
    @Test
    public void onlyTheMakersOwnCamerasAreListedByTheScan() {
        // Two cameras wait nearby; the maker's warehouse knows one of them.
        CameraScanActivity scan = Robolectric.buildActivity(CameraScanActivity.class,
                new Intent().putExtra("isWifi", true).putExtra("homeId", homeId)).setup().get();
        // The rejected camera is seen only through the log line under the scan's tag, since it
        // never becomes a row.
        until(() -> org.robolectric.shadows.ShadowLog.getLogsForTag("CyleVan").stream()
                .anyMatch(l -> l.msg.contains("not a camera of this make")));
        until(() -> rows(scan).getAdapter().getItemCount() == 1);
        // The single row is the warehouse-known camera's uuid.
        assertEquals("tc2f0e1d2c3b4a5902", ((TextView) rows(scan).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    // ---- the AV library's notices from the vendor's server (MQTT message parsing) ----

    /** What MainActivity does: the user's camera token and topic, then the library's MQTT link. */
    private void linkTheLibrary() {
        // getTokenTopic for this user gives the camera token and MQTT topic.
        HashMap<String, Object> map = new HashMap<>();
        map.put("function", "getTokenTopic");
        map.put("userId", user);
        CameraJsonBean bean = new Gson().fromJson(lambda(LambdaUtils.getInstance()::com_share_manager_camera_app, map), CameraJsonBean.class);
        // The token is stored under "Token" in shared preferences before the library starts with
        // token and topic, then the wait lasts until its MQTT link is up.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Token", bean.getData().getToken());
        NetApiManager.getInstance().initNetApiManager(bean.getData().getToken(), bean.getData().getTopic());
        until(() -> libraryMqttConnected());
    }

    /**
     * Collects every success payload in arrival order; fail keeps only the latest error, as "code
     * message", e.g. "1004 device not found".
     */
    private static class Answer<T> implements DeviceCtrlCallBack<T> {
        final List<T> data = new ArrayList<>();
        String error;

        @Override
        public void success(RequestStatus<T> status) {
            data.add(status.getData());
        }

        @Override
        public void fail(long code, String msg) {
            error = code + " " + msg;
        }
    }

    /**
     * A wake-up succeeds once the camera's online notice arrives over MQTT, and the listener sees
     * that notice as "CAMSDK000001 1".
     */
    @Test
    public void wakeUpCompletesOnTheCamerasOnlineNotice() {
        linkTheLibrary();
        List<String> online = new ArrayList<>();
        // Only online notices are recorded; the other callbacks do nothing, so online.size()
        // counts notices of that kind alone.
        NetApiManager.getInstance().setOnMqttArrivedListener(new OnMqttArrivedListener() {
            @Override
            public void onOnlineStatusNotify(String deviceId, String status) {
                online.add(deviceId + " " + status);
            }

            @Override
            public void onMsgArrived(String topic, String msg) {
            }

            @Override
            public void onBindStatusNotify(DeviceBindStatusBean bindStatusBean) {
            }

            @Override
            public void onDeviceResport(String deviceId, String msg) {
            }

            @Override
            public void onSystemNotify(String msg) {
            }
        });
        Answer<Integer> woken = new Answer<>();
        NetApiManager.getInstance().wakeUpDevice("CAMSDK000001", woken);
        until(() -> !woken.data.isEmpty());
        assertEquals(List.of("CAMSDK000001 1"), online);

        // An unknown camera is an error answer; a message that is not JSON reaches no listener.
        Answer<Integer> unknown = new Answer<>();
        // An unknown id ends in fail with 1004 instead of a success.
        NetApiManager.getInstance().wakeUpDevice("CAMXXX", unknown);
        until(() -> unknown.error != null);
        assertEquals("1004 device not found", unknown.error);
        // Text that is not JSON, fed on the user's app topic, must add no online entry: the size
        // stays 1.
        NetApiManager.getInstance().userMessageArriver("app/" + user, "{not json");
        assertEquals(1, online.size());
    }

    /**
     * Two wake-ups of one camera, sent back to back; the second succeeds, and neither reports an
     * error after the 20 s wait has passed.
     */
    @Test
    public void aCameraWokenTwiceInARowIsAwakeAndNothingFailsAfterTheWait() {
        linkTheLibrary();
        Answer<Integer> first = new Answer<>();
        Answer<Integer> second = new Answer<>();
        NetApiManager.getInstance().wakeUpDevice("CAMSDK000001", first);
        NetApiManager.getInstance().wakeUpDevice("CAMSDK000001", second);
        until(() -> !second.data.isEmpty());
        // The 20 s wait of both wake-ups goes by.
        later(25000);
        assertNull(first.error);
        assertNull(second.error);
    }

    @Test
    public void firmwareUpgradeReportsProgressUntilTheCameraHasInstalledIt() {
        linkTheLibrary();
        Answer<FirmwareVersionBean> check = new Answer<>();
        // Status "1" means an update is offered, here to 1.1.0.
        NetApiManager.getInstance().checkUpgradeDevice("CAMSDK000001", "en", check);
        until(() -> !check.data.isEmpty());
        assertEquals("1", check.data.get(0).getUpdateStatus());
        assertEquals("1.1.0", check.data.get(0).getLatestVersion());

        List<String> reports = new ArrayList<>();
        // Each report is written as "status:progress", e.g. "0:0" when accepted, "1:1" during
        // progress and "6:100" once installed.
        NetApiManager.getInstance().upgradeDevice(true, "CAMSDK000001", new DeviceCtrlCallBack<UpdateStatus>() {
            @Override
            public void success(RequestStatus<UpdateStatus> status) {
                reports.add(status.getData().getUpdateStatus() + ":" + status.getData().getProgress());
            }

            @Override
            public void fail(long code, String msg) {
                reports.add("fail " + msg);
            }
        });
        // Accepted (0), progress (1) each second, then the camera's notice that it installed the
        // firmware makes the bar run to 100 (6).
        until(() -> reports.contains("6:100"));
        // The first report must be the acceptance, and progress of 1 must appear before the end.
        assertEquals("0:0", reports.get(0));
        assertTrue(reports.contains("1:1"));
        Answer<FirmwareVersionBean> after = new Answer<>();
        // Checked again with an empty language, the camera now reports 1.1.0 as current with
        // status "0", nothing to update.
        NetApiManager.getInstance().checkUpgradeDevice("CAMSDK000001", "", after);
        until(() -> !after.data.isEmpty());
        assertEquals("1.1.0", after.data.get(0).getCurrentVersion());
        assertEquals("0", after.data.get(0).getUpdateStatus());

        // Nothing newer: the upgrade is refused.
        Answer<UpdateStatus> again = new Answer<>();
        // With nothing newer, a second upgrade fails with code 1005.
        NetApiManager.getInstance().upgradeDevice(true, "CAMSDK000001", again);
        until(() -> again.error != null);
        assertEquals("1005 the firmware is up to date", again.error);
    }

    /**
     * Each view is taken before the screen goes through pause, stop, restart and resume, so both
     * taps land on rows from before the reload.
     */
    @Test
    public void aRowTappedAsItsListIsReadAgainOpensNothing() {
        // The scan and the camera list are emptied and read again each time their screen comes
        // back to the front; a tap on a row before the rows are laid out again is let go.
        ActivityController<CameraScanActivity> scan = Robolectric.buildActivity(CameraScanActivity.class,
                new Intent().putExtra("isWifi", true).putExtra("homeId", homeId)).setup();
        until(() -> rows(scan.get()).getAdapter().getItemCount() == 1);
        View found = rows(scan.get()).getChildAt(0);
        scan.pause().stop().restart().resume();
        found.performClick();
        // The stale scan row starts no screen.
        assertNull(shadowOf(scan.get()).getNextStartedActivity());

        HydroXJsonBean readings = new Gson().fromJson(document("get_device_detail", hydro.getMac()), HydroXJsonBean.class);
        ActivityController<CameraListActivity> list = Robolectric.buildActivity(CameraListActivity.class, new Intent()
                .putExtra("Mac", hydro.getMac()).putExtra("Role", "owner").putExtra("model", "Hydro-X")
                .putExtra("HydroXJsonBean", readings).putExtra("homeId", homeId)).setup();
        until(() -> rows(list.get()).getAdapter().getItemCount() > 0);
        View camera = rows(list.get()).getChildAt(0);
        list.pause().stop().restart().resume();
        // Neither the stale row's item nor its settings button starts a screen.
        camera.findViewById(R.id.ll_item).performClick();
        camera.findViewById(R.id.ib_setting).performClick();
        assertNull(shadowOf(list.get()).getNextStartedActivity());
    }
}
