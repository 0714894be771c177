/*
 * Stand-in for the AWS Android SDK's Lambda invoker annotation, which marks the methods of
 * ApiInterface as AWS Lambda functions (see LambdaInvokerFactory).
 */
package com.amazonaws.mobileconnectors.lambdainvoker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface LambdaFunction {
}
