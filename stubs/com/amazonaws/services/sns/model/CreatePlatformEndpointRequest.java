/* Stand-in for the AWS Android SDK's SNS CreatePlatformEndpointRequest (see AmazonSNSClient). */
package com.amazonaws.services.sns.model;

/**
 * Carries no attributes or custom user data, unlike the SDK request.
 */
public class CreatePlatformEndpointRequest {
    private String platformApplicationArn;
    private String token;

    public CreatePlatformEndpointRequest withPlatformApplicationArn(String platformApplicationArn) {
        this.platformApplicationArn = platformApplicationArn;
        return this;
    }

    public CreatePlatformEndpointRequest withToken(String token) {
        this.token = token;
        return this;
    }

    public String getPlatformApplicationArn() {
        return platformApplicationArn;
    }

    public String getToken() {
        return token;
    }
}
