/*
 * Method annotation visible at runtime through reflection, carrying one required boolean flag with
 * no default.
 */
package com.pridalia.restclient.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Cacheable {

    boolean value();

}
