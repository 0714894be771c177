/*
 * Stand-in for the Cognito Auth plugin's CodeMismatchException, with which the sign-in stand-in
 * (AWSCognitoAuthPlugin) refuses a call when the confirmation code is not the one mailed.
 */
package com.amplifyframework.auth.cognito.exceptions.service;

import com.amplifyframework.auth.exceptions.ServiceException;

public class CodeMismatchException extends ServiceException {
    public CodeMismatchException(String message) {
        super(message, "See the message for the reason.", null);
    }
}
