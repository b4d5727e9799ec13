/*
 * Unchecked exception with no message or cause; callers need not declare it.
 */
package org.velravia.mobilebanking;

public class NavigationException extends RuntimeException {
}
