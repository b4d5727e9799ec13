/*
 * Method annotation kept at runtime that names a RequestBodyConverter class; a Class object is
 * given, not an instance.
 */
package com.pridalia.restclient.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.velravia.mobilebanking.RequestBodyConverter;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface BodyConverter {

    public Class<? extends RequestBodyConverter> value();

}
