package com.cylevan.trolmasterapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.api.aws.AWSApiPlugin;
import com.amplifyframework.api.aws.ApiAuthProviders;
import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.AuthUserAttributeKey;
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin;
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession;
import com.amplifyframework.auth.exceptions.NotAuthorizedException;
import com.amplifyframework.auth.options.AuthSignUpOptions;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.storage.s3.AWSS3StoragePlugin;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Sign-up, confirmation with the mailed (logged) code, sign-in and the session's id token, through
 * Amplify.Auth with the plugins registered as CyleVanApplication registers them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInStandInTest {

    @Before
    public void configure() {
        try {
            Amplify.addPlugin(AWSApiPlugin.builder().apiAuthProviders(ApiAuthProviders.builder()
                    .functionAuthProvider(() -> "[AWS-LAMBDA-AUTH-TOKEN]").build()).build());
            Amplify.addPlugin(new AWSCognitoAuthPlugin());
            Amplify.addPlugin(new AWSS3StoragePlugin());
            Amplify.configure(RuntimeEnvironment.getApplication());
        } catch (AmplifyException alreadyConfiguredInThisSandbox) {
        }
    }

    @Test
    public void signUpConfirmSignInAndToken() throws Exception {
        String name = "grower" + System.nanoTime() + "@example.com";
        CompletableFuture<Object> signUp = new CompletableFuture<>();
        Amplify.Auth.signUp(name, "Secret123",
                AuthSignUpOptions.builder().userAttribute(AuthUserAttributeKey.email(), name).build(),
                signUp::complete, signUp::complete);
        signUp.get(5, TimeUnit.SECONDS);

        List<ShadowLog.LogItem> mails = ShadowLog.getLogsForTag("CognitoStandIn");
        String mail = mails.get(mails.size() - 1).msg;
        assertTrue(mail, mail.contains(name));
        String code = mail.substring(mail.length() - 6);

        CompletableFuture<Object> confirm = new CompletableFuture<>();
        Amplify.Auth.confirmSignUp(name, code, result -> confirm.complete(result.isSignUpComplete()), confirm::complete);
        assertEquals(true, confirm.get(5, TimeUnit.SECONDS));

        CompletableFuture<Object> wrong = new CompletableFuture<>();
        Amplify.Auth.signIn(name, "Wrong1234", wrong::complete, wrong::complete);
        assertTrue(wrong.get(5, TimeUnit.SECONDS) instanceof NotAuthorizedException);

        CompletableFuture<Object> signIn = new CompletableFuture<>();
        Amplify.Auth.signIn(name, "Secret123", result -> signIn.complete(result.isSignedIn()), signIn::complete);
        assertEquals(true, signIn.get(5, TimeUnit.SECONDS));

        CompletableFuture<Object> session = new CompletableFuture<>();
        Amplify.Auth.fetchAuthSession(session::complete, session::complete);
        Object result = session.get(5, TimeUnit.SECONDS);
        assertTrue(String.valueOf(result), !(result instanceof AuthException));
        String idToken = ((AWSCognitoAuthSession) result).getUserPoolTokensResult().getValue().getIdToken();
        JSONObject claims = AWSCognitoAuthPlugin.claimsOf(idToken);
        assertEquals(name, claims.getString("cognito:username"));
        assertEquals(name, claims.getString("email"));
    }
}
