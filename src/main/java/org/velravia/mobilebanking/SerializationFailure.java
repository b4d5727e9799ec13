/*
 * Unchecked exception; it adds no message, cause or state of its own.
 */
package org.velravia.mobilebanking;

public class SerializationFailure extends RuntimeException {
}
