/*
 * Stand-in for the AWS Android SDK's Lambda invoker factory (AWS Lambda is a service and is not
 * rebuilt here). LambdaUtils.init() builds an ApiInterface proxy with it, but nothing in the app calls
 * init() or the proxy: the app reaches the cloud over HTTPS instead (LambdaUtils' request methods).
 * So the proxy built here refuses every call with an AmazonClientException.
 */
package com.amazonaws.mobileconnectors.lambdainvoker;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.lang.reflect.Proxy;

public final class LambdaInvokerFactory {
    private LambdaInvokerFactory() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder context(Context context) {
            return this;
        }

        public Builder region(Regions region) {
            return this;
        }

        public Builder credentialsProvider(CognitoCachingCredentialsProvider credentialsProvider) {
            return this;
        }

        public LambdaInvokerFactory build() {
            return new LambdaInvokerFactory();
        }
    }

    public <T> T build(Class<T> apiInterface) {
        return apiInterface.cast(Proxy.newProxyInstance(apiInterface.getClassLoader(), new Class<?>[]{apiInterface},
                (proxy, method, args) -> {
                    throw new AmazonClientException("Lambda function " + method.getName() + " is not offered by the Lambda stand-in.");
                }));
    }
}
