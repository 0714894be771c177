/*
 * Registers the device's push token as an SNS platform endpoint and keeps that endpoint current.
 * registerWithSNS fetches the Amplify auth session, passes the user pool ID token to a Cognito
 * credentials provider, and builds the SNS client from it. createEndpoint then uses that client
 * together with the token held in the shared field. The endpoint ARN is kept only in memory in
 * arnStorage, so each new process starts without one and creates its endpoint again, or recovers
 * it from the "already exists" error. The session callback holds a lock on the instance, so
 * overlapping callbacks do not interleave their field updates.
 */
package com.cylevan.trolmasterapp.service;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.sns.AmazonSNSClient;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesResult;
import com.amazonaws.services.sns.model.InvalidParameterException;
import com.amazonaws.services.sns.model.NotFoundException;
import com.amazonaws.services.sns.model.SetEndpointAttributesRequest;
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession;
import com.amplifyframework.core.Amplify;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmazonRegister {

    private String applicationArn ="arn:aws:sns:us-west-2:<ACCOUNT_ID>:app/GCM/<PLATFORM_APPLICATION>";
    /**
     * Set lazily by getInstance, so every caller that goes through getInstance shares one token,
     * one stored ARN and one client.
     */
    private static AmazonRegister instance = null;
    /**
     * Device token from the latest registerWithSNS callback. createEndpoint reads it instead of
     * taking a parameter, so it must be assigned before createEndpoint runs.
     */
    private String token;
    private String arnStorage;
    /**
     * Rebuilt on every session callback with fresh credentials. createEndpoint uses it and so must
     * only run after it has been assigned.
     */
    public AmazonSNSClient client;

    public AmazonRegister() {
    }

    public static AmazonRegister getInstance() {
        if (instance == null) {
            instance = new AmazonRegister();
        }
        return instance;
    }


    /**
     * Returns at once. All SNS work happens later in the session callback, and a session failure
     * only writes a log entry.
     */
    public void registerWithSNS(Context context, String deviceToken) {
        AWSConfiguration awsConfiguration = new AWSConfiguration(context);
        final CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                context,
                awsConfiguration
        );
        Amplify.Auth.fetchAuthSession(
                session -> {
                    synchronized (this) {
                    token = deviceToken;
                    String endpointArnForSNS = retrieveEndpointArn();
                    boolean createEndpoint = false;
                    boolean updateNeeded = false;
                    // The cast assumes the Cognito auth plugin is in use. The user pool ID token
                    // is the login that the credentials provider exchanges for AWS credentials.
                    String idToken = ((AWSCognitoAuthSession) session).getUserPoolTokensResult().getValue().getIdToken();
                    Map<String, String> logins = new HashMap<>();
                    logins.put(
                            "cognito-idp.us-west-2.amazonaws.com/<USER_POOL_ID>",
                            idToken
                    );
                    // Logins are set before refresh so that the refreshed credentials are obtained
                    // with this user's ID token.
                    credentialsProvider.setLogins(logins);
                    credentialsProvider.refresh();
                    client = new AmazonSNSClient(credentialsProvider);
                    client.setRegion(Region.getRegion(Regions.US_WEST_2));

                    // A null ARN means there is nothing to read yet. This happens on the first run
                    // in this process, or after an earlier create failed and stored null.
                    if (endpointArnForSNS == null) {
                        createEndpoint = true;
                    }

                    if (createEndpoint) {
                        endpointArnForSNS = createEndpoint();
                        createEndpoint = false;
                    }

                    LogUtil.d("Retrieving platform endpoint data...");
                    try {
                        GetEndpointAttributesRequest geaRequest = new GetEndpointAttributesRequest()
                                .withEndpointArn(endpointArnForSNS);
                        GetEndpointAttributesResult geaResult = client.getEndpointAttributes(geaRequest);
                        // An update is needed when SNS holds a different token or the endpoint is
                        // disabled. For example, a matching Token with Enabled "false" gives true
                        // && false = false, and the negation makes updateNeeded true.
                        updateNeeded = !(geaResult.getAttributes().get("Token").equals(deviceToken)
                                && geaResult.getAttributes().get("Enabled").equalsIgnoreCase("true"));
                    } catch (NotFoundException nfe) {
                        // The stored ARN no longer exists in SNS, so a create is requested below.
                        createEndpoint = true;
                    } catch (AmazonClientException ace) {
                        LogUtil.e("AmazonClientException", ace);
                        // Any other client failure also leads to a create attempt instead of an
                        // update.
                        createEndpoint = true;
                    }

                    if (createEndpoint) {
                        createEndpoint();
                    }

                    LogUtil.d("updateNeeded = " + updateNeeded);

                    // Both attributes are written together, so a disabled endpoint is switched
                    // back on and given the current token in one call.
                    if (updateNeeded) {
                        LogUtil.d("Updating platform endpoint " + endpointArnForSNS);
                        Map<String, String> attribs = new HashMap<>();
                        attribs.put("Token", deviceToken);
                        attribs.put("Enabled", "true");
                        SetEndpointAttributesRequest saeRequest = new SetEndpointAttributesRequest()
                                .withEndpointArn(endpointArnForSNS)
                                .withAttributes(attribs);
                        client.setEndpointAttributes(saeRequest);
                    }
                    }
                },
                error -> LogUtil.e("Failed to fetch auth session", error)
        );
    }

    /**
     * Creates an endpoint under applicationArn for the token in the field and records the outcome
     * in arnStorage, including null.
     */
    private String createEndpoint() {
        String endpointArn = null;
        try {
            LogUtil.d("Creating platform endpoint with token " + token);
            CreatePlatformEndpointRequest cpeReq = new CreatePlatformEndpointRequest()
                    .withPlatformApplicationArn(applicationArn)
                    .withToken(this.token);
            client.setRegion(Region.getRegion(Regions.US_WEST_2));
            CreatePlatformEndpointResult cpeRes = client.createPlatformEndpoint(cpeReq);
            endpointArn = cpeRes.getEndpointArn();
        } catch (InvalidParameterException ipe) {
            String message = ipe.getErrorMessage();
            LogUtil.e("Exception message: ", ipe);
            // SNS reports an existing endpoint for the same token through this error text. Group 1
            // captures that ARN up to the first space, and it is then reused.
            Pattern p = Pattern.compile(".*Endpoint (arn:aws:sns[^ ]+) already exists with the same token.*");
            Matcher m = p.matcher(message);
            if (m.matches()) {
                // The ARN was already created, in this case return it
                endpointArn = m.group(1);
            } else {
                // Any other invalid parameter is rethrown
                throw ipe;
            }
        } catch (AmazonClientException ex) {
            LogUtil.e("Exception message: ", ex);
            // A client error other than an invalid parameter gives null. That null is stored, so
            // the next registration tries to create the endpoint again.
            endpointArn = null;
        }
        storeEndpointArn(endpointArn);
        return endpointArn;
    }

    /**
     * Returns only the in-memory value, which is null until an endpoint has been created in this
     * process.
     */
    public String retrieveEndpointArn() {
        return arnStorage;
    }

    private void storeEndpointArn(String endpointArn) {
        arnStorage = endpointArn;
    }
}
