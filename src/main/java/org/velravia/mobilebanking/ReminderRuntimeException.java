/*
 * Unchecked exception type that adds no fields or constructors of its own.
 */
package org.velravia.mobilebanking;

public class ReminderRuntimeException extends RuntimeException {
}
