/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.pridalia.restclient.http;

public class PatchException extends RuntimeException {
}
