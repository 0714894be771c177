/*
 * A runtime-retained field annotation holding a string array, which reflection can read while the
 * app runs.
 */
package com.galsania.avlib.listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD) //修饰类成员
@Retention(RetentionPolicy.RUNTIME) //运行时产生注解
public @interface SetValue {
    String[] value();
}
