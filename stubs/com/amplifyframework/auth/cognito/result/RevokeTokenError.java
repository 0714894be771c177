/*
 * Stand-in for the Cognito Auth plugin's RevokeTokenError: the part of a partial sign-out that failed
 * (revoking the refresh token), as AWSCognitoAuthSignOutResult.PartialSignOut reports it.
 */
package com.amplifyframework.auth.cognito.result;

import com.amplifyframework.auth.AuthException;

public final class RevokeTokenError {
    private final AuthException exception;

    public RevokeTokenError(AuthException exception) {
        this.exception = exception;
    }

    public AuthException getException() {
        return exception;
    }
}
