/*
 * Unchecked exception type that adds nothing beyond what RuntimeException provides.
 */
package org.velravia.mobilebanking;

public class ScreenRuntimeException extends RuntimeException {
}
