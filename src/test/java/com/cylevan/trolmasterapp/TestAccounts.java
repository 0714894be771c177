package com.cylevan.trolmasterapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import android.content.Context;

import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.utils.other.SharedPreferencesUtils;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Accounts for screen tests: signs a new user up through Amplify.Auth (the Auth stand-in), confirms
 * with the code it logs as mailed, signs in, and keeps the user name where LoginActivity keeps it, so
 * that the app's cloud calls carry this user's token.
 */
public final class TestAccounts {
    private TestAccounts() {
    }

    public static String signUpAndSignIn(Context context, String prefix) throws Exception {
        String name = prefix + System.nanoTime() + "@example.com";
        CompletableFuture<Object> step = new CompletableFuture<>();
        Amplify.Auth.signUp(name, "Secret123",
                AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), name).build(),
                step::complete, step::completeExceptionally);
        step.get(5, TimeUnit.SECONDS);
        CompletableFuture<Object> confirm = new CompletableFuture<>();
        Amplify.Auth.confirmSignUp(name, lastMailedCode(), confirm::complete, confirm::completeExceptionally);
        confirm.get(5, TimeUnit.SECONDS);
        signIn(context, name);
        return name;
    }

    /** The code in the newest mail that the Auth stand-in logged. */
    public static String lastMailedCode() {
        List<ShadowLog.LogItem> mails = ShadowLog.getLogsForTag("CognitoStandIn");
        String mail = mails.get(mails.size() - 1).msg;
        return mail.substring(mail.length() - 6);
    }

    /**
     * True once no call of the app's HTTP client is running or queued, and no device reply of the cloud
     * stand-in (sent a little after an update) is on its way.
     */
    public static boolean callsAnswered() {
        okhttp3.Dispatcher calls = ((okhttp3.OkHttpClient) org.robolectric.util.ReflectionHelpers.getField(
                com.cylevan.trolmasterapp.utils.other.HttpUtils.getInstance(), "client")).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("cloudstub-reply"));
    }

    /**
     * Runs steps while every JSON body that the app posts to a path ending in pathEnd is handed to
     * seen as it is sent; the app's HTTP client is put back afterwards.
     */
    public static void watchingPosts(String pathEnd, java.util.function.Consumer<com.google.gson.JsonObject> seen, Steps steps) throws Exception {
        com.cylevan.trolmasterapp.utils.other.HttpUtils http = com.cylevan.trolmasterapp.utils.other.HttpUtils.getInstance();
        okhttp3.OkHttpClient client = org.robolectric.util.ReflectionHelpers.getField(http, "client");
        org.robolectric.util.ReflectionHelpers.setField(http, "client", client.newBuilder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(pathEnd)) {
                okio.Buffer body = new okio.Buffer();
                chain.request().body().writeTo(body);
                seen.accept(com.google.gson.JsonParser.parseString(body.readUtf8()).getAsJsonObject());
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            steps.run();
        } finally {
            org.robolectric.util.ReflectionHelpers.setField(http, "client", client);
        }
    }

    /** Test steps that may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /** Runs the main looper until the condition holds: answers arrive on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void signIn(Context context, String name) throws Exception {
        CompletableFuture<Object> signIn = new CompletableFuture<>();
        Amplify.Auth.signOut(signedOut -> Amplify.Auth.signIn(name, "Secret123", signIn::complete, signIn::completeExceptionally));
        signIn.get(5, TimeUnit.SECONDS);
        SharedPreferencesUtils.setParam(context, SharedPreferencesUtils.ISSIGNED, true);
        SharedPreferencesUtils.setParam(context, SharedPreferencesUtils.USERNAME, name);
    }
}
