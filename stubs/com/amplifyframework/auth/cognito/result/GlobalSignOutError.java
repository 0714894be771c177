/*
 * Stand-in for the Cognito Auth plugin's GlobalSignOutError: the part of a partial sign-out that failed
 * (signing out of every device), as AWSCognitoAuthSignOutResult.PartialSignOut reports it.
 */
package com.amplifyframework.auth.cognito.result;

import com.amplifyframework.auth.AuthException;

public final class GlobalSignOutError {
    private final AuthException exception;

    public GlobalSignOutError(AuthException exception) {
        this.exception = exception;
    }

    public AuthException getException() {
        return exception;
    }
}
