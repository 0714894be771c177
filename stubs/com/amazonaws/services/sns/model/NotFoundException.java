/*
 * Stand-in for the AWS Android SDK's SNS NotFoundException, with which the SNS stand-in
 * (AmazonSNSClient) refuses a call.
 */
package com.amazonaws.services.sns.model;

import com.amazonaws.AmazonClientException;

public class NotFoundException extends AmazonClientException {
    public NotFoundException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
