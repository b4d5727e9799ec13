/*
 * Unchecked exception type with no members beyond those of RuntimeException.
 */
package org.velravia.mobilebanking;

public class RegistrationRuntimeException extends RuntimeException {
}
