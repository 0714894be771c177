/*
 * Tests sign-in, registration with e-mail confirmation, password retrieval and account deletion
 * under Robolectric, against the real Amplify Auth calls. Each test fills in the screens' fields
 * directly and clicks their buttons. It then waits for the screen's background work to start the
 * next activity or show a toast. It checks that intent's class and flags, the latest toast, and
 * what SharedPreferences holds. Screens further along are built from the intents that earlier ones
 * started, so their extras carry over.
 */
package com.cylevan.trolmasterapp.ui.activity.other;

import static com.cylevan.trolmasterapp.TestAccounts.lastMailedCode;
import static com.cylevan.trolmasterapp.TestAccounts.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.TestAccounts;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** Jobs 2 to 5: sign in, register and confirm, retrieve a password, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Application context, used to read string resources and the SharedPreferences the screens
     * write.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Sets the text straight into the EditText, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so waitFor and the assertion after it see
     * the same intent. Returns null while the activity has started nothing.
     */
    private static String startedClass(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Makes an account and signs it out, waiting at most 5 s; get throws if sign-out does not
     * answer in time. It then clears ISSIGNED, because a remembered sign-in sends LoginActivity
     * straight on to the main screen (see the second login in the first test). The tests sign in
     * with "Secret123", so they rely on the account having that password.
     */
    private static String signedOutUser(Context context) throws Exception {
        String name = TestAccounts.signUpAndSignIn(context, "grower");
        CompletableFuture<Object> out = new CompletableFuture<>();
        Amplify.Auth.signOut(out::complete);
        out.get(5, TimeUnit.SECONDS);
        SharedPreferencesUtils.setParam(context, SharedPreferencesUtils.ISSIGNED, false);
        return name;
    }

    @Test
    public void signInOpensMainScreenAndIsRemembered() throws Exception {
        String name = signedOutUser(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.ev_username, name);
        type(login, R.id.ev_password, "Secret123");
        login.findViewById(R.id.ib_login).performClick();
        // Sign-in completes off the main thread, so the started activity appears only after
        // waiting.
        waitFor(() -> startedClass(login) != null);
        assertEquals(MainActivity.class.getName(), startedClass(login));
        assertEquals(true, SharedPreferencesUtils.getParam(app, SharedPreferencesUtils.ISSIGNED, false));
        assertEquals(name, SharedPreferencesUtils.getParam(app, SharedPreferencesUtils.USERNAME, ""));
        // A successful sign-in leaves the stored password empty; only password retrieval stores
        // one, as retrievePasswordWithMailedCode checks.
        assertEquals("", SharedPreferencesUtils.getParam(app, SharedPreferencesUtils.PASSWORD, ""));

        // The next start skips the sign-in screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With ISSIGNED now true, creating the login screen alone starts the main screen, before
        // any click.
        assertEquals(MainActivity.class.getName(), startedClass(again));
    }

    @Test
    public void signInRefusesEmptyFieldsAndWrongPassword() throws Exception {
        String name = signedOutUser(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The username is checked first, so an empty one gives its own toast without sending
        // anything.
        type(login, R.id.ev_username, "");
        login.findViewById(R.id.ib_login).performClick();
        assertEquals(app.getString(R.string.please_enter_the_correct_email_address), ShadowToast.getTextOfLatestToast());

        type(login, R.id.ev_username, name);
        type(login, R.id.ev_password, "");
        login.findViewById(R.id.ib_login).performClick();
        assertEquals(app.getString(R.string.please_enter_password), ShadowToast.getTextOfLatestToast());

        type(login, R.id.ev_password, "Wrong1234");
        login.findViewById(R.id.ib_login).performClick();
        // Two toasts came from the local checks; the third is the refused sign-in, which arrives
        // asynchronously.
        waitFor(() -> ShadowToast.shownToastCount() == 3);
        // The refusal text comes from the auth service, so only the word "password" in it is
        // checked.
        assertTrue(ShadowToast.getTextOfLatestToast().toLowerCase().contains("password"));
        assertNull(startedClass(login));
    }

    @Test
    public void registerConfirmWithMailedCodeAndLandSignedIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        // Building from the intent the login screen started passes on whatever extras it set.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // nanoTime makes the address new on each run, so sign-up never meets an existing account.
        String name = "new" + System.nanoTime() + "@example.com";
        type(register, R.id.ev_name, name);
        type(register, R.id.ev_password_first, "Secret123");
        type(register, R.id.ev_password_second, "Secret124");
        register.findViewById(R.id.ib_login).performClick();
        // Mismatched passwords are caught locally, before anything is sent.
        assertEquals(app.getString(R.string.the_two_passwords_entered_are_inconsistent), ShadowToast.getTextOfLatestToast());

        type(register, R.id.ev_password_second, "Secret123");
        register.findViewById(R.id.ib_login).performClick();
        waitFor(() -> startedClass(register) != null);
        Intent toVerify = shadowOf(register).getNextStartedActivity();
        // The verification screen gets the address to confirm through the "name" extra.
        assertEquals(name, toVerify.getStringExtra("name"));

        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class, toVerify).setup().get();
        // lastMailedCode supplies the code mailed for the latest sign-up, which the verification
        // screen sends to confirm the account.
        type(verify, R.id.ev_code, lastMailedCode());
        verify.findViewById(R.id.ib_login).performClick();
        // The sign-in thread opens the main screen, then closes the sign-up and sign-in screens.
        waitFor(() -> startedClass(verify) != null && register.isFinishing() && login.isFinishing());
        assertEquals(MainActivity.class.getName(), startedClass(verify));
        // After confirmation the new address is remembered as the signed-in user.
        assertEquals(name, SharedPreferencesUtils.getParam(app, SharedPreferencesUtils.USERNAME, ""));
    }

    @Test
    public void retrievePasswordWithMailedCode() throws Exception {
        String name = signedOutUser(app);
        RetrieveActivity retrieve = Robolectric.buildActivity(RetrieveActivity.class).setup().get();
        type(retrieve, R.id.ev_name, name);
        retrieve.findViewById(R.id.btn_get).performClick();
        // The code request is asynchronous; its success toast shows that a code was mailed before
        // one is read.
        waitFor(() -> app.getString(R.string.verification_code_has_been_sent).equals(ShadowToast.getTextOfLatestToast()));
        type(retrieve, R.id.ev_code, lastMailedCode());
        // "short" fails the local password format check, so nothing is sent and the screen stays
        // put.
        type(retrieve, R.id.ev_password, "short");
        retrieve.findViewById(R.id.ib_login).performClick();
        assertEquals(app.getString(R.string.the_password_format_is_incorrect), ShadowToast.getTextOfLatestToast());

        type(retrieve, R.id.ev_password, "Renewed123");
        retrieve.findViewById(R.id.ib_login).performClick();
        waitFor(() -> startedClass(retrieve) != null);
        assertEquals(MainActivity.class.getName(), startedClass(retrieve));
        // Retrieval stores the new password, unlike sign-in, which leaves it empty.
        assertEquals("Renewed123", SharedPreferencesUtils.getParam(app, SharedPreferencesUtils.PASSWORD, ""));
    }

    @Test
    public void deleteAccountReturnsToSignInAndTheAccountIsGone() throws Exception {
        // Starts signed in, since deletion acts on the current user.
        String name = TestAccounts.signUpAndSignIn(app, "leaving");
        DeleteUserActivity delete = Robolectric.buildActivity(DeleteUserActivity.class).setup().get();
        delete.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> startedClass(delete) != null);
        assertEquals(LoginActivity.class.getName(), startedClass(delete));
        // The sign-in screen it opens stays there: the deleted account is no longer signed in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(delete).getNextStartedActivity()).setup().get();
        assertNull(startedClass(login));

        CompletableFuture<Object> signIn = new CompletableFuture<>();
        // Both callbacks complete the same future, so it holds either the sign-in result or the
        // exception. An exception means the deleted account can no longer sign in.
        Amplify.Auth.signIn(name, "Secret123", signIn::complete, signIn::complete);
        assertTrue(signIn.get(5, TimeUnit.SECONDS) instanceof Exception);
    }

    @Test
    public void deleteAccountOpensSignInInAClearedTask() throws Exception {
        TestAccounts.signUpAndSignIn(app, "leaving");
        DeleteUserActivity delete = Robolectric.buildActivity(DeleteUserActivity.class).setup().get();
        delete.findViewById(R.id.btn_delete).performClick();
        waitFor(() -> startedClass(delete) != null);
        // Back from the sign-in screen must not return to the deleted account's main screen below.
        int flags = shadowOf(delete).getNextStartedActivity().getFlags();
        // Both flags are required: NEW_TASK alone keeps the old main screen under the sign-in
        // screen.
        assertTrue((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
