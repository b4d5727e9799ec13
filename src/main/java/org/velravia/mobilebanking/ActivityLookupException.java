/*
 * Unchecked exception with no fields or message of its own; callers need not declare it.
 */
package org.velravia.mobilebanking;

public class ActivityLookupException extends RuntimeException {
}
