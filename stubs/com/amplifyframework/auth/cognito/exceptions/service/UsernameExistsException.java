/*
 * Stand-in for the Cognito Auth plugin's UsernameExistsException, with which the sign-in stand-in
 * (AWSCognitoAuthPlugin) refuses a call when the user name already has an account.
 */
package com.amplifyframework.auth.cognito.exceptions.service;

import com.amplifyframework.auth.exceptions.ServiceException;

public class UsernameExistsException extends ServiceException {
    public UsernameExistsException(String message) {
        super(message, "See the message for the reason.", null);
    }
}
