/*
 * Stand-in for the Amplify API plugin's provider of AWS Lambda authorization tokens, which
 * CyleVanApplication hands to ApiAuthProviders (the AppSync service itself is a stand-in here).
 */
package com.amplifyframework.api.aws.sigv4;

import com.amplifyframework.api.ApiException;

public interface FunctionAuthProvider {
    String getLatestAuthToken() throws ApiException;
}
