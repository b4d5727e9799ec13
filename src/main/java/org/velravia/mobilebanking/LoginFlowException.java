/*
 * Unchecked exception type that adds nothing to what RuntimeException provides.
 */
package org.velravia.mobilebanking;

public class LoginFlowException extends RuntimeException {
}
