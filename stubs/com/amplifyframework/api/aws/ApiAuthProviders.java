/*
 * Stand-in for the Amplify API plugin's ApiAuthProviders: holds the authorization providers that
 * CyleVanApplication gives to the API stand-in (AWSApiPlugin).
 */
package com.amplifyframework.api.aws;

import com.amplifyframework.api.aws.sigv4.FunctionAuthProvider;

public final class ApiAuthProviders {
    private final FunctionAuthProvider functionAuthProvider;

    private ApiAuthProviders(FunctionAuthProvider functionAuthProvider) {
        this.functionAuthProvider = functionAuthProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FunctionAuthProvider functionAuthProvider;

        public Builder functionAuthProvider(FunctionAuthProvider functionAuthProvider) {
            this.functionAuthProvider = functionAuthProvider;
            return this;
        }

        public ApiAuthProviders build() {
            return new ApiAuthProviders(functionAuthProvider);
        }
    }
}
