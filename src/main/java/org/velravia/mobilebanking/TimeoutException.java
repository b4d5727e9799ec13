/*
 * Unchecked exception with no message, fields or custom constructors.
 */
package org.velravia.mobilebanking;

public class TimeoutException extends RuntimeException {
}
