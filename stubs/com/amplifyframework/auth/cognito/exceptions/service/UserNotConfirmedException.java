/*
 * Stand-in for the Cognito Auth plugin's UserNotConfirmedException, with which the sign-in stand-in
 * (AWSCognitoAuthPlugin) refuses a call when the account's sign-up is not confirmed yet.
 */
package com.amplifyframework.auth.cognito.exceptions.service;

import com.amplifyframework.auth.exceptions.ServiceException;

public class UserNotConfirmedException extends ServiceException {
    public UserNotConfirmedException(String message) {
        super(message, "See the message for the reason.", null);
    }
}
