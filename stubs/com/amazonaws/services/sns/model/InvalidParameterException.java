/*
 * Stand-in for the AWS Android SDK's SNS InvalidParameterException, with which the SNS stand-in
 * (AmazonSNSClient) refuses a call.
 */
package com.amazonaws.services.sns.model;

import com.amazonaws.AmazonClientException;

public class InvalidParameterException extends AmazonClientException {
    public InvalidParameterException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
