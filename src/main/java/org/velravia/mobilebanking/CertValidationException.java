/*
 * Unchecked exception carrying no state of its own, only the defaults.
 */
package org.velravia.mobilebanking;

public class CertValidationException extends RuntimeException {
}
