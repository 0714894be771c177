/*
 * Stand-in for the AWS Android SDK's AWSConfiguration (the app's awsconfiguration.json). The AWS
 * stand-in that takes it (CognitoCachingCredentialsProvider) reads nothing from it.
 */
package com.amazonaws.mobile.config;

import android.content.Context;

public final class AWSConfiguration {
    public AWSConfiguration(Context context) {
    }
}
