/*
 * Method annotation kept at runtime that names an ApiCallback subclass as a Class object, required
 * at every use.
 */
package com.pridalia.restclient.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.velravia.mobilebanking.ApiCallback;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResponseEvent {

    public Class<? extends ApiCallback> value();
}
