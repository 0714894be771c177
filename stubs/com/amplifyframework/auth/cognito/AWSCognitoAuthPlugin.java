/*
 * Stand-in for Amplify's Cognito Auth plugin (sign-in against a Cognito user pool is a service and is
 * not rebuilt here). It is registered where CyleVanApplication adds the real plugin, under the same
 * plugin key, and keeps the user pool on the device:
 * - accounts in the SharedPreferences file "cognito_standin_accounts" (one JSON object per user name:
 *   password, email, sub, confirmed, code), the signed-in user in "cognito_standin_session"; both live
 *   in the app's data, so they survive an Activity change and go with a fresh install;
 * - confirmation and password-reset codes are 6 digits, written to the log (tag "CognitoStandIn") as
 *   if mailed;
 * - every callback runs on a new background thread, as the real plugin's do.
 *
 * Token format (what fetchAuthSession answers in getUserPoolTokensResult().getValue()): JWT-shaped and
 * unsigned, "base64url(header).base64url(payload)." with header {"alg":"none","typ":"JWT"}.
 * - id token payload: {"sub":"<uuid>","cognito:username":"<user name>","email":"<email>",
 *   "email_verified":true,"token_use":"id","iat":<s>,"exp":<s + 3600>}
 * - access token payload: {"sub":"<uuid>","username":"<user name>","token_use":"access","iat","exp"}
 * - refresh token: an opaque random string.
 * A server stand-in learns the user of a token with claimsOf(token) (or by decoding the payload itself).
 */
package com.amplifyframework.auth.cognito;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.amplifyframework.auth.AWSCognitoUserPoolTokens;
import com.amplifyframework.auth.AuthCodeDeliveryDetails;
import com.amplifyframework.auth.AuthDevice;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthPlugin;
import com.amplifyframework.auth.AuthProvider;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.AuthUser;
import com.amplifyframework.auth.AuthUserAttribute;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.cognito.exceptions.service.CodeMismatchException;
import com.amplifyframework.auth.cognito.exceptions.service.UserNotConfirmedException;
import com.amplifyframework.auth.cognito.exceptions.service.UserNotFoundException;
import com.amplifyframework.auth.cognito.exceptions.service.UsernameExistsException;
import com.amplifyframework.auth.cognito.result.AWSCognitoAuthSignOutResult;
import com.amplifyframework.auth.exceptions.NotAuthorizedException;
import com.amplifyframework.auth.exceptions.SignedOutException;
import com.amplifyframework.auth.options.AuthConfirmResetPasswordOptions;
import com.amplifyframework.auth.options.AuthConfirmSignInOptions;
import com.amplifyframework.auth.options.AuthConfirmSignUpOptions;
import com.amplifyframework.auth.options.AuthFetchSessionOptions;
import com.amplifyframework.auth.options.AuthResendSignUpCodeOptions;
import com.amplifyframework.auth.options.AuthResendUserAttributeConfirmationCodeOptions;
import com.amplifyframework.auth.options.AuthResetPasswordOptions;
import com.amplifyframework.auth.options.AuthSignInOptions;
import com.amplifyframework.auth.options.AuthSignOutOptions;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributeOptions;
import com.amplifyframework.auth.options.AuthUpdateUserAttributesOptions;
import com.amplifyframework.auth.options.AuthWebUISignInOptions;
import com.amplifyframework.auth.result.AuthResetPasswordResult;
import com.amplifyframework.auth.result.AuthSessionResult;
import com.amplifyframework.auth.result.AuthSignInResult;
import com.amplifyframework.auth.result.AuthSignOutResult;
import com.amplifyframework.auth.result.AuthSignUpResult;
import com.amplifyframework.auth.result.AuthUpdateAttributeResult;
import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthNextSignInStep;
import com.amplifyframework.auth.result.step.AuthNextSignUpStep;
import com.amplifyframework.auth.result.step.AuthResetPasswordStep;
import com.amplifyframework.auth.result.step.AuthSignInStep;
import com.amplifyframework.auth.result.step.AuthSignUpStep;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the user pool in SharedPreferences instead of calling Cognito, and serializes the calls it
 * serves by running each one's work under this plugin's monitor on its own daemon thread, with the
 * stores looked up afresh for that call. Every call that has no work behind it is refused through
 * onError at once on the caller's own thread, where the real plugin would carry it out.
 */
public final class AWSCognitoAuthPlugin extends AuthPlugin<Void> {
    private static final String TAG = "CognitoStandIn";
    private static final SecureRandom RANDOM = new SecureRandom();
    private Context configured;
    /** The stores of the call under way, set under the lock. */
    private SharedPreferences accounts;
    private SharedPreferences session;

    @Override
    public String getPluginKey() {
        return "awsCognitoAuthPlugin";
    }

    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
        configured = context.getApplicationContext();
    }

    @Override
    public Void getEscapeHatch() {
        // Gives null, where the real plugin hands out its underlying Cognito client here.
        return null;
    }

    @Override
    public String getVersion() {
        // A fixed string, not the version number of the Amplify library.
        return "stand-in";
    }

    /** The claims of a token made by this stand-in, or null if it is not one. */
    public static JSONObject claimsOf(String token) {
        try {
            String[] parts = token.split("\\.");
            return new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
        } catch (RuntimeException | JSONException e) {
            return null;
        }
    }

    // ---- the user pool ----

    /**
     * The running application's preferences. Amplify is configured once per process, but under
     * Robolectric each test runs a new application (a fresh install), whose data is the one to use.
     */
    private SharedPreferences preferences(String name) {
        Context context = configured;
        try {
            Context running = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            context = running != null ? running : configured;
        } catch (ReflectiveOperationException e) {
            // keep the configured one
        }
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Changes the pool under its lock and answers the callback that it returns. */
    private interface Work {
        Runnable run() throws AuthException, JSONException;
    }

    /**
     * Runs the work on a new thread, then its answer (or onError with the refusal) outside the lock,
     * since the app's callbacks may block their thread (Looper.loop()).
     */
    private void later(Work work, Consumer<AuthException> onError) {
        Thread thread = new Thread(() -> {
            Runnable answer;
            try {
                // One lock for the whole pool, so two calls never read and write the accounts or
                // session store at the same time; the answer runs after the lock is released.
                synchronized (this) {
                    accounts = preferences("cognito_standin_accounts");
                    session = preferences("cognito_standin_session");
                    answer = work.run();
                }
            } catch (AuthException e) {
                answer = () -> onError.accept(e);
            } catch (JSONException e) {
                answer = () -> onError.accept(new AuthException("The account store is damaged.", "Clear the app's data.", e));
            }
            answer.run();
        }, TAG);
        thread.setDaemon(true);
        thread.start();
    }

    private JSONObject account(String username) throws AuthException, JSONException {
        String stored = username == null ? null : accounts.getString(username, null);
        if (stored == null) {
            throw new UserNotFoundException("User does not exist.");
        }
        return new JSONObject(stored);
    }

    private void save(String username, JSONObject account) {
        accounts.edit().putString(username, account.toString()).commit();
    }

    private String signedInUser() throws AuthException {
        String username = session.getString("user", null);
        if (username == null || !accounts.contains(username)) {
            throw new SignedOutException();
        }
        return username;
    }

    /** Makes a 6-digit code, keeps it on the account and "mails" it to the log. */
    private AuthCodeDeliveryDetails mailCode(String username, JSONObject account, String purpose) throws JSONException {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        account.put("code", code);
        String email = account.optString("email", username);
        Log.i(TAG, "Mail to " + email + " (" + username + "): your " + purpose + " code is " + code);
        return new AuthCodeDeliveryDetails(email, AuthCodeDeliveryDetails.DeliveryMedium.EMAIL, "email");
    }

    private static void checkCode(JSONObject account, String code) throws AuthException {
        // A stored code never expires and is removed only on a match, so a wrong guess leaves it
        // usable; Cognito's codes expire after a time.
        if (code == null || !code.equals(account.optString("code", null))) {
            throw new CodeMismatchException("Invalid verification code provided, please try again.");
        }
        account.remove("code");
    }

    private static String jwt(JSONObject payload) {
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String header = "{\"alg\":\"none\",\"typ\":\"JWT\"}";
        return encoder.encodeToString(header.getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static AWSCognitoUserPoolTokens tokens(String username, JSONObject account) throws JSONException {
        long now = System.currentTimeMillis() / 1000;
        JSONObject id = new JSONObject()
                .put("sub", account.getString("sub"))
                .put("cognito:username", username)
                .put("email", account.optString("email", ""))
                .put("email_verified", true)
                .put("token_use", "id")
                .put("iat", now)
                .put("exp", now + 3600);
        JSONObject access = new JSONObject()
                .put("sub", account.getString("sub"))
                .put("username", username)
                .put("token_use", "access")
                .put("iat", now)
                .put("exp", now + 3600);
        // Fresh tokens are made on every fetch, with iat set to now and exp one hour later, so two
        // fetches never give the same token; the real plugin instead reuses its cached tokens
        // until they are close to expiry. The refresh token is a random UUID that no call here
        // ever reads back.
        return new AWSCognitoUserPoolTokens(jwt(access), jwt(id), UUID.randomUUID().toString());
    }

    @Override
    public void signUp(String username, String password, AuthSignUpOptions options,
                       Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        later(() -> {
            // Any password is taken as it is, with no password policy checked, where Cognito
            // refuses a weak one with an InvalidPasswordException.
            if (accounts.contains(username)) {
                throw new UsernameExistsException("User already exists");
            }
            JSONObject account = new JSONObject()
                    .put("password", password)
                    .put("sub", UUID.randomUUID().toString())
                    .put("confirmed", false);
            if (options != null) {
                for (AuthUserAttribute attribute : options.getUserAttributes()) {
                    if (attribute.getKey().equals(AuthUserAttributeKey.email())) {
                        account.put("email", attribute.getValue());
                    }
                }
            }
            AuthCodeDeliveryDetails delivery = mailCode(username, account, "confirmation");
            save(username, account);
            AuthSignUpResult result = new AuthSignUpResult(false,
                    new AuthNextSignUpStep(AuthSignUpStep.CONFIRM_SIGN_UP_STEP, Collections.emptyMap(), delivery),
                    account.getString("sub"));
            return () -> onSuccess.accept(result);
        }, onError);
    }

    @Override
    public void confirmSignUp(String username, String confirmationCode, AuthConfirmSignUpOptions options,
                              Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        later(() -> {
            JSONObject account = account(username);
            checkCode(account, confirmationCode);
            account.put("confirmed", true);
            save(username, account);
            AuthSignUpResult result = new AuthSignUpResult(true,
                    new AuthNextSignUpStep(AuthSignUpStep.DONE, Collections.emptyMap(), null),
                    account.getString("sub"));
            return () -> onSuccess.accept(result);
        }, onError);
    }

    @Override
    public void confirmSignUp(String username, String confirmationCode,
                              Consumer<AuthSignUpResult> onSuccess, Consumer<AuthException> onError) {
        confirmSignUp(username, confirmationCode, null, onSuccess, onError);
    }

    @Override
    public void signIn(String username, String password, AuthSignInOptions options,
                       Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        later(() -> {
            JSONObject account = account(username);
            if (!account.getString("password").equals(password)) {
                throw new NotAuthorizedException("Incorrect username or password.", "Check the user name and password.", null);
            }
            if (!account.getBoolean("confirmed")) {
                throw new UserNotConfirmedException("User is not confirmed.");
            }
            // A later sign-in replaces the stored user without first signing out the one before.
            session.edit().putString("user", username).commit();
            return () -> onSuccess.accept(new AuthSignInResult(true,
                    new AuthNextSignInStep(AuthSignInStep.DONE, Collections.emptyMap(), null, null, null)));
        }, onError);
    }

    @Override
    public void signIn(String username, String password,
                       Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        signIn(username, password, null, onSuccess, onError);
    }

    @Override
    public void fetchAuthSession(AuthFetchSessionOptions options,
                                 Consumer<AuthSession> onSuccess, Consumer<AuthException> onError) {
        later(() -> {
            String username = session.getString("user", null);
            AWSCognitoAuthSession result = username != null && accounts.contains(username)
                    ? new AWSCognitoAuthSession(true, AuthSessionResult.success(tokens(username, account(username))))
                    : new AWSCognitoAuthSession(false, AuthSessionResult.failure(new SignedOutException()));
            return () -> onSuccess.accept(result);
        }, onError);
    }

    @Override
    public void fetchAuthSession(Consumer<AuthSession> onSuccess, Consumer<AuthException> onError) {
        fetchAuthSession(null, onSuccess, onError);
    }

    @Override
    public void resetPassword(String username, AuthResetPasswordOptions options,
                              Consumer<AuthResetPasswordResult> onSuccess, Consumer<AuthException> onError) {
        later(() -> {
            JSONObject account = account(username);
            AuthCodeDeliveryDetails delivery = mailCode(username, account, "password reset");
            save(username, account);
            return () -> onSuccess.accept(new AuthResetPasswordResult(false, new AuthNextResetPasswordStep(
                    AuthResetPasswordStep.CONFIRM_RESET_PASSWORD_WITH_CODE, Collections.emptyMap(), delivery)));
        }, onError);
    }

    @Override
    public void resetPassword(String username,
                              Consumer<AuthResetPasswordResult> onSuccess, Consumer<AuthException> onError) {
        resetPassword(username, null, onSuccess, onError);
    }

    @Override
    public void confirmResetPassword(String username, String newPassword, String confirmationCode,
                                     AuthConfirmResetPasswordOptions options,
                                     Action onSuccess, Consumer<AuthException> onError) {
        later(() -> {
            JSONObject account = account(username);
            checkCode(account, confirmationCode);
            account.put("password", newPassword);
            save(username, account);
            return onSuccess::call;
        }, onError);
    }

    @Override
    public void confirmResetPassword(String username, String newPassword, String confirmationCode,
                                     Action onSuccess, Consumer<AuthException> onError) {
        confirmResetPassword(username, newPassword, confirmationCode, null, onSuccess, onError);
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword,
                               Action onSuccess, Consumer<AuthException> onError) {
        later(() -> {
            String username = signedInUser();
            JSONObject account = account(username);
            if (!account.getString("password").equals(oldPassword)) {
                throw new NotAuthorizedException("Incorrect username or password.", "Check the current password.", null);
            }
            account.put("password", newPassword);
            save(username, account);
            return onSuccess::call;
        }, onError);
    }

    @Override
    public void deleteUser(Action onSuccess, Consumer<AuthException> onError) {
        later(() -> {
            String username = signedInUser();
            accounts.edit().remove(username).commit();
            session.edit().remove("user").commit();
            return onSuccess::call;
        }, onError);
    }

    @Override
    public void signOut(AuthSignOutOptions options, Consumer<AuthSignOutResult> onComplete) {
        later(() -> {
            // Only the stored user is cleared: no token is revoked and no global sign-out happens.
            // Since this work cannot fail, the empty error handler is never reached, and
            // onComplete always gets CompleteSignOut.
            session.edit().remove("user").commit();
            return () -> onComplete.accept(new AWSCognitoAuthSignOutResult.CompleteSignOut());
        }, error -> { });
    }

    @Override
    public void signOut(Consumer<AuthSignOutResult> onComplete) {
        signOut(null, onComplete);
    }

    // ---- not called by the app: refused ----

    private static AuthException notOffered() {
        return new AuthException("This call is not offered by the sign-in stand-in.", "Use the calls the app makes.", null);
    }

    @Override
    public void resendSignUpCode(String username, AuthResendSignUpCodeOptions options,
                                 Consumer<AuthCodeDeliveryDetails> onSuccess, Consumer<AuthException> onError) {
        // Refused at once on the calling thread, not later on a background thread, so here onError
        // runs before this method returns; the other refused calls below behave the same way.
        onError.accept(notOffered());
    }

    @Override
    public void resendSignUpCode(String username,
                                 Consumer<AuthCodeDeliveryDetails> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void confirmSignIn(String challengeResponse, AuthConfirmSignInOptions options,
                              Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void confirmSignIn(String challengeResponse,
                              Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity,
                                      Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void signInWithSocialWebUI(AuthProvider provider, Activity callingActivity, AuthWebUISignInOptions options,
                                      Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void signInWithWebUI(Activity callingActivity,
                                Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void signInWithWebUI(Activity callingActivity, AuthWebUISignInOptions options,
                                Consumer<AuthSignInResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    /**
     * Does nothing, since every web sign-in call is refused and so there is never a response to
     * finish.
     */
    @Override
    public void handleWebUISignInResponse(Intent intent) {
    }

    @Override
    public void rememberDevice(Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void forgetDevice(Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void forgetDevice(AuthDevice device, Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void fetchDevices(Consumer<List<AuthDevice>> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void fetchUserAttributes(Consumer<List<AuthUserAttribute>> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void updateUserAttribute(AuthUserAttribute attribute, AuthUpdateUserAttributeOptions options,
                                    Consumer<AuthUpdateAttributeResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void updateUserAttribute(AuthUserAttribute attribute,
                                    Consumer<AuthUpdateAttributeResult> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void updateUserAttributes(List<AuthUserAttribute> attributes, AuthUpdateUserAttributesOptions options,
                                     Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess,
                                     Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void updateUserAttributes(List<AuthUserAttribute> attributes,
                                     Consumer<Map<AuthUserAttributeKey, AuthUpdateAttributeResult>> onSuccess,
                                     Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void resendUserAttributeConfirmationCode(AuthUserAttributeKey attributeKey,
                                                    AuthResendUserAttributeConfirmationCodeOptions options,
                                                    Consumer<AuthCodeDeliveryDetails> onSuccess,
                                                    Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void resendUserAttributeConfirmationCode(AuthUserAttributeKey attributeKey,
                                                    Consumer<AuthCodeDeliveryDetails> onSuccess,
                                                    Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void confirmUserAttribute(AuthUserAttributeKey attributeKey, String confirmationCode,
                                     Action onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }

    @Override
    public void getCurrentUser(Consumer<AuthUser> onSuccess, Consumer<AuthException> onError) {
        onError.accept(notOffered());
    }
}
