package com.cylevan.trolmasterapp.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.TestAccounts;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** What the controller-family tests do as a user would: sign in, wait for the cloud, press, read. */
public final class ScreenSteps {
    private ScreenSteps() {
    }

    /** A new grower, signed up, confirmed and signed in (the shared test accounts). */
    public static void signIn() throws Exception {
        TestAccounts.signUpAndSignIn(RuntimeEnvironment.getApplication(), "grower");
    }

    /** A user's spin that comes to rest on value: the wheel is turned there, dragged a little and let go. */
    public static void spin(WheelView wheel, String value) {
        int slop = ViewConfiguration.get(wheel.getContext()).getScaledTouchSlop() + 1;
        wheel.setDefaultText(value);
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 10 + slop, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 10, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Starts the cloud stand-in again from its seed, so that each test finds the documents as seeded. */
    public static void reseed() throws Exception {
        cloudstub.CloudServer.stop();
        cloudstub.CloudServer.start();
    }

    /** Runs the main looper, with its clock, until done holds (the cloud answers on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }

    /** Lets the screen settle: pending answers and the dialogs' delays. */
    public static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The answer of one cloud call, as the screens get it. */
    public static String call(Consumer<AsyncTaskCallBack> request) throws InterruptedException {
        String[] out = new String[1];
        request.accept(r -> out[0] = r);
        waitFor(() -> out[0] != null);
        return out[0];
    }

    /** The controller list entry of a seed controller, as the controller list gets it. */
    public static ControllerListJsonBean.ItemsDTO controller(String mac) throws InterruptedException {
        String list = call(cb -> LambdaUtils.getInstance().pro_share_manager_device_app((String) null, cb));
        for (ControllerListJsonBean.ItemsDTO item : new Gson().fromJson(list, ControllerListJsonBean.class).getItems()) {
            if (item.getMac().equals(mac)) return item;
        }
        throw new AssertionError("no controller " + mac);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The popup window shown last. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A radio button or switch pressed by a finger (several listeners act on pressed buttons only). */
    public static void press(View root, int id) {
        CompoundButton b = root.findViewById(id);
        b.setPressed(true);
        b.performClick();
        b.setPressed(false);
    }

    /** The message of the loading dialog shown last. */
    public static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(com.cylevan.trolmasterapp.R.id.tipTextView)).getText().toString();
    }
}
