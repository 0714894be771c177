/*
 * Robolectric tests of the Setting tab's account jobs, driven through NavTestHost. Each test first
 * signs up and signs in a new account through TestAccounts. After it, the test waits until every
 * cloud call the screen started has been answered. The password test walks from a mismatched
 * repeat, to a wrong current password, to success, and then proves the change by signing in again
 * with the new password. The sign-out and language tests check which activity is started next and
 * what was written to the shared preferences.
 */
package com.cylevan.trolmasterapp.ui.fragment;

import static com.cylevan.trolmasterapp.ui.fragment.NavTestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.TestAccounts;
import com.cylevan.trolmasterapp.ui.activity.other.LoginActivity;
import com.cylevan.trolmasterapp.ui.activity.other.MainActivity;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Jobs 5 and 6 on the Setting tab: change the password, sign out, switch the language. */
@RunWith(RobolectricTestRunner.class)
public class SettingAccountJobsTest {
    /**
     * Application context that the account helper, the preference reads and the string lookups all
     * share.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private String user;

    @Before
    public void signIn() throws Exception {
        // Keeps the name the helper returns, so the password test can sign in again as the same
        // account.
        user = TestAccounts.signUpAndSignIn(app, "settings");
    }

    /** The setting screen asks for the profile when it opens; its answer must not reach the next test. */
    @After
    public void profileAnswered() {
        waitUntil("the setting screen's calls answered", TestAccounts::callsAnswered);
    }

    /**
     * Signs in only after the sign-out callback has run, so the old session is gone first. The
     * success and error callbacks complete the same future, so the result is either the sign-in
     * result or the error object. If neither callback fires within 5 seconds, get throws and the
     * test fails.
     */
    private static Object signInWith(String name, String password) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        Amplify.Auth.signOut(out -> Amplify.Auth.signIn(name, password, result::complete, result::complete));
        return result.get(5, TimeUnit.SECONDS);
    }

    @Test
    public void changePasswordChecksTheRepeatAndTheCurrentPassword() throws Exception {
        NavTestHost host = NavTestHost.open(R.id.navigation_setting);
        host.nav().navigate(R.id.resetPasswordFragment);
        // Runs the pending fragment transaction so the reset screen's fields exist before they are
        // looked up.
        NavTestHost.settle();
        ((EditText) host.view(R.id.et_current_password)).setText("Secret123");
        ((EditText) host.view(R.id.et_new_password)).setText("Fresh1234");
        ((EditText) host.view(R.id.et_confirm_password)).setText("Fresh1235");
        host.click(R.id.btn_save);
        // Checked right after the click with no wait, so the repeat check has to run before any
        // cloud call. Only the last character differs (…1234 against …1235).
        assertEquals(app.getString(R.string.the_two_passwords_entered_are_inconsistent), ShadowToast.getTextOfLatestToast());

        ((EditText) host.view(R.id.et_current_password)).setText("NotMine99");
        ((EditText) host.view(R.id.et_confirm_password)).setText("Fresh1234");
        host.click(R.id.btn_save);
        // The mismatch toast was the first one. A wrong current password is only known once the
        // cloud answers, so the test waits for a second toast instead of reading its text at once.
        waitUntil("wrong current password told", () -> ShadowToast.shownToastCount() == 2);

        ((EditText) host.view(R.id.et_current_password)).setText("Secret123");
        host.click(R.id.btn_save);
        // A successful save pops back to the Setting destination.
        waitUntil("back on the setting screen", () -> host.nav().getCurrentDestination().getId() == R.id.navigation_setting);
        // Only a successful sign-in gives an AuthSignInResult. A rejected password would return
        // the error object and fail this check.
        assertTrue(signInWith(user, "Fresh1234") instanceof com.amplifyframework.auth.result.AuthSignInResult);
    }

    @Test
    public void signOutReturnsToSignIn() {
        NavTestHost host = NavTestHost.open(R.id.navigation_setting);
        host.click(R.id.btn_logout);
        // peek leaves the intent in place, so the getNextStartedActivity call below can still take
        // it.
        waitUntil("sign-in screen opened", () -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The default passed is true, so the assertion only passes if sign-out wrote false under
        // ISSIGNED.
        assertEquals(false, SharedPreferencesUtils.getParam(app, SharedPreferencesUtils.ISSIGNED, true));
    }

    @Test
    public void switchingTheLanguageStoresItAndRestartsTheMainScreen() throws Exception {
        NavTestHost host = NavTestHost.open(R.id.navigation_setting);
        host.click(R.id.ll_language);
        // The language popup is held in a private field and has no view reachable from the screen,
        // so it is read by reflection from the fragment now shown.
        Field field = SettingFragment.class.getDeclaredField("languagePopuWindow");
        field.setAccessible(true);
        PopupWindow popup = (PopupWindow) field.get(host.current());
        assertTrue(popup.isShowing());
        RadioButton spanish = popup.getContentView().findViewById(R.id.rb_es);
        // Pressed before the click, as a finger press would be.
        spanish.setPressed(true);
        spanish.performClick();
        waitUntil("main screen restarted", () -> shadowOf(host).peekNextStartedActivity() != null);
        Intent restart = shadowOf(host).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // The choice is stored under "Language" as the language's own name.
        assertEquals("Español", SharedPreferencesUtils.getParam(app, "Language", ""));

        // the restarted main screen speaks Spanish; Deutsch chosen on its Setting tab restarts it in German
        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        BottomNavigationView tabs = main.findViewById(R.id.nav_view);
        // The restarted activity was built from the restart intent, so its tab titles show that
        // the locale change reached its resources.
        assertEquals("Ajustes", tabs.getMenu().findItem(R.id.navigation_setting).getTitle().toString());
        tabs.setSelectedItemId(R.id.navigation_setting);
        NavTestHost.settle();
        // The first lookup gives the NavHostFragment. The primary navigation fragment of its child
        // manager is the destination now shown.
        Fragment setting = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("Reloj de 24 horas", ((TextView) setting.requireView().findViewById(R.id.tv_time_format)).getText().toString());
        // what the main screen started itself (the notification permission) goes first
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Clears every activity the new main screen started for itself, so the next peek can
            // only see the restart.
            NavTestHost.settle();
        }
        setting.requireView().findViewById(R.id.ll_language).performClick();
        // The same private field, read from the new Setting fragment.
        RadioButton german = ((PopupWindow) field.get(setting)).getContentView().findViewById(R.id.rb_de);
        german.setPressed(true);
        german.performClick();
        waitUntil("main screen restarted in German", () -> shadowOf(main).peekNextStartedActivity() != null);
        // Builds the activity from the German restart intent and takes its bottom navigation to
        // read the titles.
        tabs = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get().findViewById(R.id.nav_view);
        assertEquals("Einstellungen", tabs.getMenu().findItem(R.id.navigation_setting).getTitle().toString());
    }
}
