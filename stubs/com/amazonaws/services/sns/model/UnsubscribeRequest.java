/* Stand-in for the AWS Android SDK's SNS UnsubscribeRequest (see AmazonSNSClient). */
package com.amazonaws.services.sns.model;

public class UnsubscribeRequest {
    private final String subscriptionArn;

    public UnsubscribeRequest(String subscriptionArn) {
        this.subscriptionArn = subscriptionArn;
    }

    public String getSubscriptionArn() {
        return subscriptionArn;
    }
}
