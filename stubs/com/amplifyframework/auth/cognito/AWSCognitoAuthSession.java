/*
 * Stand-in for the Cognito Auth plugin's session type: the session that the sign-in stand-in
 * (AWSCognitoAuthPlugin) answers from fetchAuthSession, carrying the user-pool tokens of the
 * signed-in user, or a SignedOutException when nobody is signed in.
 */
package com.amplifyframework.auth.cognito;

import com.amplifyframework.auth.AWSCognitoUserPoolTokens;
import com.amplifyframework.auth.AuthSession;
import com.amplifyframework.auth.result.AuthSessionResult;

public final class AWSCognitoAuthSession extends AuthSession {
    private final AuthSessionResult<AWSCognitoUserPoolTokens> userPoolTokensResult;

    public AWSCognitoAuthSession(boolean isSignedIn, AuthSessionResult<AWSCognitoUserPoolTokens> userPoolTokensResult) {
        super(isSignedIn);
        this.userPoolTokensResult = userPoolTokensResult;
    }

    public AuthSessionResult<AWSCognitoUserPoolTokens> getUserPoolTokensResult() {
        return userPoolTokensResult;
    }
}
