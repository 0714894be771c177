/*
 * Stand-in for the AWS Android SDK's SNS client (Amazon SNS, which registers devices for pushes and
 * fans topic messages out to them, is a service and is not rebuilt here). It keeps, for the whole
 * process, the platform endpoints (one per device token, with their attributes "Token" and
 * "Enabled") and the topic subscriptions that AmazonRegister and ToolUtils make. A push stand-in
 * finds the device tokens subscribed to a topic with AmazonSNSClient.tokensSubscribedTo(topicArn).
 */
package com.amazonaws.services.sns;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesResult;
import com.amazonaws.services.sns.model.InvalidParameterException;
import com.amazonaws.services.sns.model.NotFoundException;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.SubscribeRequest;
import com.amazonaws.services.sns.model.SubscribeResult;
import com.amazonaws.services.sns.model.UnsubscribeRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AmazonSNSClient {
    /** Endpoint ARN to its attributes. */
    private static final Map<String, Map<String, String>> ENDPOINTS = new HashMap<>();
    /** Subscription ARN to {topic ARN, endpoint ARN}. */
    private static final Map<String, String[]> SUBSCRIPTIONS = new HashMap<>();

    /**
     * The credentials provider is ignored here, unlike the SDK client, which signs each request
     * with the credentials it supplies.
     */
    public AmazonSNSClient(CognitoCachingCredentialsProvider credentialsProvider) {
    }

    /**
     * The region is ignored here, unlike the SDK client, which sends its calls to that region's
     * SNS endpoint.
     */
    public void setRegion(Region region) {
    }

    public CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
        if (request.getToken() == null || request.getToken().isEmpty()) {
            throw new InvalidParameterException("Invalid parameter: Token");
        }
        String prefix = request.getPlatformApplicationArn().replace(":app/", ":endpoint/") + "/";
        synchronized (ENDPOINTS) {
            for (Map.Entry<String, Map<String, String>> endpoint : ENDPOINTS.entrySet()) {
                if (endpoint.getKey().startsWith(prefix) && request.getToken().equals(endpoint.getValue().get("Token"))) {
                    return new CreatePlatformEndpointResult(endpoint.getKey());
                }
            }
            String arn = prefix + UUID.randomUUID();
            Map<String, String> attributes = new HashMap<>();
            attributes.put("Token", request.getToken());
            attributes.put("Enabled", "true");
            ENDPOINTS.put(arn, attributes);
            return new CreatePlatformEndpointResult(arn);
        }
    }

    private static Map<String, String> endpoint(String arn) {
        Map<String, String> attributes = ENDPOINTS.get(arn);
        if (attributes == null) {
            throw new NotFoundException("Endpoint does not exist");
        }
        return attributes;
    }

    public GetEndpointAttributesResult getEndpointAttributes(GetEndpointAttributesRequest request) {
        synchronized (ENDPOINTS) {
            return new GetEndpointAttributesResult(new HashMap<>(endpoint(request.getEndpointArn())));
        }
    }

    public void setEndpointAttributes(SetEndpointAttributesRequest request) {
        synchronized (ENDPOINTS) {
            endpoint(request.getEndpointArn()).putAll(request.getAttributes());
        }
    }

    public SubscribeResult subscribe(SubscribeRequest request) {
        synchronized (ENDPOINTS) {
            // The protocol is never read and the topic need not exist, unlike SNS, which refuses a
            // subscription to an unknown topic.
            endpoint(request.getEndpoint());
            for (Map.Entry<String, String[]> subscription : SUBSCRIPTIONS.entrySet()) {
                if (subscription.getValue()[0].equals(request.getTopicArn())
                        && subscription.getValue()[1].equals(request.getEndpoint())) {
                    return new SubscribeResult(subscription.getKey());
                }
            }
            String arn = request.getTopicArn() + ":" + UUID.randomUUID();
            SUBSCRIPTIONS.put(arn, new String[]{request.getTopicArn(), request.getEndpoint()});
            return new SubscribeResult(arn);
        }
    }

    public void unsubscribe(UnsubscribeRequest request) {
        synchronized (ENDPOINTS) {
            if (SUBSCRIPTIONS.remove(request.getSubscriptionArn()) == null) {
                throw new NotFoundException("Subscription does not exist");
            }
        }
    }

    /** The tokens of the enabled endpoints subscribed to the topic. */
    public static List<String> tokensSubscribedTo(String topicArn) {
        List<String> tokens = new ArrayList<>();
        synchronized (ENDPOINTS) {
            for (String[] subscription : SUBSCRIPTIONS.values()) {
                Map<String, String> attributes = ENDPOINTS.get(subscription[1]);
                if (subscription[0].equals(topicArn) && attributes != null
                        && "true".equalsIgnoreCase(attributes.get("Enabled"))) {
                    tokens.add(attributes.get("Token"));
                }
            }
        }
        return tokens;
    }
}
