package com.cylevan.trolmasterapp.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.datarequest.AsyncTaskCallBack;
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.datarequest.LambdaUtils;
import com.google.gson.Gson;

import org.junit.Assume;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** What the controller-family tests do as a user would: sign in, wait for the cloud, press, read. */
public final class ScreenSteps {
    private ScreenSteps() {
    }

    /** A new account, confirmed with the mailed (logged) code and signed in. */
    public static void signIn() throws Exception {
        String name = "grower" + System.nanoTime() + "@example.com";
        CompletableFuture<Object> up = new CompletableFuture<>();
        Amplify.Auth.signUp(name, "Secret123", AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), name).build(), up::complete, up::complete);
        up.get(5, TimeUnit.SECONDS);
        List<ShadowLog.LogItem> mails = ShadowLog.getLogsForTag("CognitoStandIn");
        String mail = mails.get(mails.size() - 1).msg;
        CompletableFuture<Object> confirm = new CompletableFuture<>();
        Amplify.Auth.confirmSignUp(name, mail.substring(mail.length() - 6), confirm::complete, confirm::complete);
        confirm.get(5, TimeUnit.SECONDS);
        CompletableFuture<Object> in = new CompletableFuture<>();
        Amplify.Auth.signIn(name, "Secret123", in::complete, in::complete);
        in.get(5, TimeUnit.SECONDS);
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

    /**
     * A screen that may still be left out of the build (the controllers' main screens open the
     * camera screens): the test using it is skipped until it is in.
     */
    public static Class<? extends Activity> built(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            Assume.assumeTrue(name + " is not in the build yet", false);
            return null;
        }
    }

    /** The message of the loading dialog shown last. */
    public static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(com.cylevan.trolmasterapp.R.id.tipTextView)).getText().toString();
    }
}
