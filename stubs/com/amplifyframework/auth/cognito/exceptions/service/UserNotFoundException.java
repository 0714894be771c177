/*
 * Stand-in for the Cognito Auth plugin's UserNotFoundException, with which the sign-in stand-in
 * (AWSCognitoAuthPlugin) refuses a call when the user name has no account.
 */
package com.amplifyframework.auth.cognito.exceptions.service;

import com.amplifyframework.auth.exceptions.ServiceException;

public class UserNotFoundException extends ServiceException {
    public UserNotFoundException(String message) {
        super(message, "See the message for the reason.", null);
    }
}
