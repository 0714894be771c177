/* Stand-in for the AWS Android SDK's SNS SubscribeRequest (see AmazonSNSClient). */
package com.amazonaws.services.sns.model;

/**
 * Fields are final here; the SDK class also has setters.
 */
public class SubscribeRequest {
    private final String topicArn;
    private final String protocol;
    private final String endpoint;

    public SubscribeRequest(String topicArn, String protocol, String endpoint) {
        this.topicArn = topicArn;
        this.protocol = protocol;
        this.endpoint = endpoint;
    }

    public String getTopicArn() {
        return topicArn;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
