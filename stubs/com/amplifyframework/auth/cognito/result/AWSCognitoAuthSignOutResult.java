/*
 * Stand-in for the Cognito Auth plugin's sign-out result. The sign-in stand-in (AWSCognitoAuthPlugin)
 * only signs out on the device, so it answers CompleteSignOut; the partial and failed outcomes are
 * here because the app's sign-out handler tells them apart.
 */
package com.amplifyframework.auth.cognito.result;

import com.amplifyframework.auth.AuthException;
import com.amplifyframework.auth.result.AuthSignOutResult;

public abstract class AWSCognitoAuthSignOutResult extends AuthSignOutResult {

    public static final class CompleteSignOut extends AWSCognitoAuthSignOutResult {
    }

    public static final class PartialSignOut extends AWSCognitoAuthSignOutResult {
        private final HostedUIError hostedUIError;
        private final GlobalSignOutError globalSignOutError;
        private final RevokeTokenError revokeTokenError;

        public PartialSignOut(HostedUIError hostedUIError, GlobalSignOutError globalSignOutError,
                              RevokeTokenError revokeTokenError) {
            this.hostedUIError = hostedUIError;
            this.globalSignOutError = globalSignOutError;
            this.revokeTokenError = revokeTokenError;
        }

        public HostedUIError getHostedUIError() {
            return hostedUIError;
        }

        public GlobalSignOutError getGlobalSignOutError() {
            return globalSignOutError;
        }

        public RevokeTokenError getRevokeTokenError() {
            return revokeTokenError;
        }
    }

    public static final class FailedSignOut extends AWSCognitoAuthSignOutResult {
        private final AuthException exception;

        public FailedSignOut(AuthException exception) {
            this.exception = exception;
        }

        public AuthException getException() {
            return exception;
        }
    }
}
