/*
 * Parameter annotation kept at runtime with two flags that, unless set, leave names unencoded and
 * encode values.
 */
package com.pridalia.restclient.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryMap {

    public boolean encodeNames() default false;

    public boolean encodeValues() default true;
}
