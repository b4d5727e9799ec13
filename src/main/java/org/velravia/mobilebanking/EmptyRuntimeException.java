/*
 * Unchecked exception type with nothing beyond RuntimeException.
 */
package org.velravia.mobilebanking;

public class EmptyRuntimeException extends RuntimeException {
}
