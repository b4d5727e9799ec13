/*
 * Unchecked exception that carries no extra state or message.
 */
package org.velravia.mobilebanking;

public class MarkerRuntimeException extends RuntimeException {
}
