/*
 * Parameter annotation kept at runtime with a required string; unless set otherwise, the name is
 * left unencoded and the value encoded.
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
public @interface Query {

    public String value();

    public boolean encodeName() default false;

    public boolean encodeValue() default true;
}
