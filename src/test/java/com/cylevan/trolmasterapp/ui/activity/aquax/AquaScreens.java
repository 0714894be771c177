package com.cylevan.trolmasterapp.ui.activity.aquax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** What the aqua families' tests do with their screens: sign in, open, follow, wait, read. */
public final class AquaScreens {
    private static String user;

    private AquaScreens() {
    }

    /** A new grower signed in; every test runs a fresh install, whose account store is empty. */
    public static void signIn() throws Exception {
        // Every test's application puts the app's crash handler in front of the previous one.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        user = "aqua" + System.nanoTime() + "@example.com";
        CompletableFuture<Object> up = new CompletableFuture<>();
        Amplify.Auth.signUp(user, "Secret123", AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), user).build(), up::complete, up::complete);
        up.get(5, TimeUnit.SECONDS);
        List<ShadowLog.LogItem> mails = ShadowLog.getLogsForTag("CognitoStandIn");
        String mail = mails.get(mails.size() - 1).msg;
        CompletableFuture<Object> confirm = new CompletableFuture<>();
        Amplify.Auth.confirmSignUp(user, mail.substring(mail.length() - 6), confirm::complete, confirm::complete);
        confirm.get(5, TimeUnit.SECONDS);
        CompletableFuture<Object> in = new CompletableFuture<>();
        Amplify.Auth.signIn(user, "Secret123", in::complete, in::complete);
        in.get(5, TimeUnit.SECONDS);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The answer of one of the app's own calls of the cloud. */
    public interface Call {
        void send(com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack callback);
    }

    public static String call(Call call) throws InterruptedException {
        String[] out = new String[1];
        call.send(r -> out[0] = r);
        waitFor(() -> out[0] != null);
        return out[0];
    }

    /** The controller as the controller list has it. */
    public static ControllerListJsonBean.ItemsDTO controllerRow(String mac) throws InterruptedException {
        String list = call(c -> LambdaUtils.getInstance().pro_share_manager_device_app(user, c));
        for (ControllerListJsonBean.ItemsDTO row : new Gson().fromJson(list, ControllerListJsonBean.class).getItems()) {
            if (row.getMac().equals(mac)) return row;
        }
        throw new AssertionError(mac);
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the given one started, built the same way. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** A row of a list, once the list is laid out. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int count(Activity a, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView tip = d == null ? null : d.findViewById(R.id.tipTextView);
        return tip == null || tip.getVisibility() != View.VISIBLE ? "" : tip.getText().toString();
    }

    /** Waits for the device's reply to reach the screen ("Success") and the 2 s it is shown. */
    public static void awaitReply() throws InterruptedException {
        waitFor(() -> "Success".equals(dialogText()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Lets the cloud calls and device replies in flight land, so that none lands in the next test;
     * each round gives the sign-in step before a call, on its own thread, time to start that call.
     * The wait holds the screens' clock, so that their timers start no new calls meanwhile.
     */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 3; i++) {
            com.cylevan.trolmasterapp.TestAccounts.waitFor(com.cylevan.trolmasterapp.TestAccounts::callsAnswered);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Save, then wait for the device's reply to reach the screen, which closes after showing it. */
    public static void saveAndAwaitReply(Activity screen) throws InterruptedException {
        screen.findViewById(R.id.btn_save).performClick();
        awaitReply();
        assertTrue(screen.isFinishing());
    }

    /** A tap: pressed while it is clicked, as the lists that react to taps only check. */
    public static void press(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }

    /** Taps a field, turns the picker it opens to the values and confirms. */
    public static void pick(View field, int[] wheels, String... values) {
        field.performClick();
        for (int i = 0; i < values.length; i++) ((WheelView) popup().findViewById(wheels[i])).setDefaultText(values[i]);
        popup().findViewById(R.id.btn_confirm).performClick();
    }

    /** At a phone's width the room name, model and time of a main screen get over half of the width. */
    public static boolean namesReadable(Activity main) {
        View names = (View) main.findViewById(R.id.tv_contro_name).getParent();
        return names.getWidth() > main.getWindow().getDecorView().getWidth() / 2;
    }

    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
