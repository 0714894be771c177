package com.cylevan.trolmasterapp.ui.activity.hydrox;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cylevan.trolmasterapp.TestAccounts;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.galsania.avlib.basemedia.MyMqttService;
import com.galsania.avlib.basemedia.NetApiManager;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

/**
 * What the family tests share: a signed-in grower, the controller list row the app would show for a
 * model of the seed data, starting a screen the way its caller does, and waiting for the cloud.
 */
public final class FamilyScreens {
    private FamilyScreens() {
    }

    /** A new grower, signed up, confirmed and signed in. */
    public static String signIn() throws Exception {
        return TestAccounts.signUpAndSignIn(org.robolectric.RuntimeEnvironment.getApplication(), "grower");
    }

    /** The first row of the grower's controller list with this model, as ControllerFragment gets it. */
    public static ControllerListJsonBean.ItemsDTO controller(String user, String model) {
        String[] answer = new String[1];
        LambdaUtils.getInstance().pro_share_manager_device_app(user, result -> answer[0] = result);
        waitFor(() -> answer[0] != null);
        for (ControllerListJsonBean.ItemsDTO item : new Gson().fromJson(answer[0], ControllerListJsonBean.class).getItems()) {
            if (model.equals(item.getModel())) return item;
        }
        throw new AssertionError("no " + model + " in " + answer[0]);
    }

    /** Starts a controller's main screen with the extra ControllerFragment puts. */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, ControllerListJsonBean.ItemsDTO row) {
        Intent intent = new Intent().putExtra("ControllerList", row);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Starts the screen that the last startActivity of `from` named, with its intent. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (the cloud answers on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        TestAccounts.waitFor(condition);
    }

    /** Whether the AV library's MQTT service has connected, as it does once the app starts (a request sent before is lost). */
    public static boolean libraryMqttConnected() {
        Object mqtt = ReflectionHelpers.getField(ReflectionHelpers.getField(NetApiManager.getInstance(), "mqttCtrl"), "mqttUtil");
        MyMqttService service = ReflectionHelpers.getField(mqtt, "service");
        return service != null && service.isConnected();
    }

    /** Lets the screen's delayed steps (dialogs closing, finishing after a reply) run. */
    public static void later(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A finger's tap in the middle of the view (pressed while the click runs, as on a device). */
    public static void touch(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        later(100);
    }

    /** The popup window the screen showed last. */
    public static android.widget.PopupWindow popup() {
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Waits until the screen has finished, letting its delayed steps run meanwhile. */
    public static void finishes(Activity screen) {
        waitFor(() -> {
            later(500);
            return screen.isFinishing();
        });
    }

    /** The text of the dialog shown last ("Success", "An error occurred!...", "Data exception!..."). */
    public static String dialogText() {
        return tipOf(org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }

    /** The text of the last dialog that this screen shows. */
    public static String dialogText(Activity screen) {
        String text = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            android.content.Context c = d.getContext();
            while (c != screen && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (c == screen && d.isShowing()) text = tipOf(d);
        }
        return text;
    }

    private static String tipOf(android.app.Dialog d) {
        TextView tip = d == null ? null : d.findViewById(com.cylevan.trolmasterapp.R.id.tipTextView);
        return tip == null ? null : tip.getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static View view(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The device document the cloud stand-in keeps now, as get_device_detail-like calls read it. */
    public static com.google.gson.JsonObject document(String endpoint, String mac) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mac", mac);
        String[] answer = new String[1];
        call(endpoint, map, result -> answer[0] = result);
        waitFor(() -> answer[0] != null);
        return com.google.gson.JsonParser.parseString(answer[0]).getAsJsonObject();
    }

    /** Starts the cloud stand-in again from its seed, so that each test leaves the documents as it found them. */
    public static void reseed() throws Exception {
        cloudstub.CloudServer.stop();
        cloudstub.CloudServer.start();
    }

    private static void call(String endpoint, HashMap<String, Object> map, com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack cb) {
        switch (endpoint) {
            case "get_device_detail":
                LambdaUtils.getInstance().get_device_detail(map, cb);
                break;
            case "get_device_detail_CDA":
                LambdaUtils.getInstance().get_device_detail_CDA(map, cb);
                break;
            default:
                throw new IllegalArgumentException(endpoint);
        }
    }
}
