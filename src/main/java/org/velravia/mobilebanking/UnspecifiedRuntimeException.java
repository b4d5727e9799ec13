/*
 * Unchecked exception with no state or message of its own.
 */
package org.velravia.mobilebanking;

public class UnspecifiedRuntimeException extends RuntimeException {
}
