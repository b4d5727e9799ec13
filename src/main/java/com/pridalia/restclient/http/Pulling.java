package com.pridalia.restclient.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Applies pulling to the request.
 */
@Documented
@Target(value = ElementType.METHOD)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Pulling {

    /**
     * Interval in milliseconds
     */
    public int intervalInMillis();

    /**
     * http status code that ends the pulling
     */
    public int httpStatusCode();

}
