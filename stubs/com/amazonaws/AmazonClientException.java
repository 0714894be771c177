/*
 * Stand-in for the AWS Android SDK's AmazonClientException: the failure of a call to an AWS service
 * stand-in (AmazonSNSClient, the Lambda invoker).
 */
package com.amazonaws;

public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message) {
        super(message);
    }
}
