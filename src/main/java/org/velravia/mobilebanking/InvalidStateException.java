/*
 * Unchecked exception declared with an empty body.
 */
package org.velravia.mobilebanking;

public class InvalidStateException extends RuntimeException {
}
