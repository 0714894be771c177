package com.cylevan.trolmasterapp;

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
        List<ShadowLog.LogItem> mails = ShadowLog.getLogsForTag("CognitoStandIn");
        String mail = mails.get(mails.size() - 1).msg;
        CompletableFuture<Object> confirm = new CompletableFuture<>();
        Amplify.Auth.confirmSignUp(name, mail.substring(mail.length() - 6), confirm::complete, confirm::completeExceptionally);
        confirm.get(5, TimeUnit.SECONDS);
        signIn(context, name);
        return name;
    }

    public static void signIn(Context context, String name) throws Exception {
        CompletableFuture<Object> signIn = new CompletableFuture<>();
        Amplify.Auth.signOut(signedOut -> Amplify.Auth.signIn(name, "Secret123", signIn::complete, signIn::completeExceptionally));
        signIn.get(5, TimeUnit.SECONDS);
        SharedPreferencesUtils.setParam(context, SharedPreferencesUtils.ISSIGNED, true);
        SharedPreferencesUtils.setParam(context, SharedPreferencesUtils.USERNAME, name);
    }
}
