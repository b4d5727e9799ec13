/*
 * Unchecked exception adding nothing beyond RuntimeException's own behaviour.
 */
package com.pridalia.restclient;

public class RestClientException extends RuntimeException {
}
