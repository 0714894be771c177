/* Stand-in for the AWS Android SDK's SNS SetEndpointAttributesRequest (see AmazonSNSClient). */
package com.amazonaws.services.sns.model;

import java.util.Map;

/**
 * Unlike the SDK class, values are set only through the with-methods.
 */
public class SetEndpointAttributesRequest {
    private String endpointArn;
    private Map<String, String> attributes;

    public SetEndpointAttributesRequest withEndpointArn(String endpointArn) {
        this.endpointArn = endpointArn;
        return this;
    }

    public SetEndpointAttributesRequest withAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
        return this;
    }

    public String getEndpointArn() {
        return endpointArn;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
