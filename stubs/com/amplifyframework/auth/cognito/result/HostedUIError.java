/*
 * Stand-in for the Cognito Auth plugin's HostedUIError: the part of a partial sign-out that failed
 * (signing out of the hosted UI), as AWSCognitoAuthSignOutResult.PartialSignOut reports it.
 */
package com.amplifyframework.auth.cognito.result;

import com.amplifyframework.auth.AuthException;

public final class HostedUIError {
    private final AuthException exception;

    public HostedUIError(AuthException exception) {
        this.exception = exception;
    }

    public AuthException getException() {
        return exception;
    }
}
