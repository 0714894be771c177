/*
 * Stand-in for the AWS Android SDK's CognitoCachingCredentialsProvider (a Cognito identity pool, which
 * trades a user-pool id token for AWS credentials, is a service and is not rebuilt here). It keeps the
 * logins it is given; the AWS service stand-ins that take it need no credentials, so refresh() has
 * nothing to fetch, and clear() forgets the logins.
 */
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.regions.Regions;

import java.util.HashMap;
import java.util.Map;

public class CognitoCachingCredentialsProvider {
    private final Map<String, String> logins = new HashMap<>();

    public CognitoCachingCredentialsProvider(Context context, AWSConfiguration awsConfiguration) {
    }

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    }

    public void setLogins(Map<String, String> logins) {
        this.logins.clear();
        this.logins.putAll(logins);
    }

    public void refresh() {
    }

    public void clear() {
        logins.clear();
    }
}
