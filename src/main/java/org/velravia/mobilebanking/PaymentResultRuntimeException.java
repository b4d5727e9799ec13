/*
 * Unchecked exception with no fields; callers need not declare or catch.
 */
package org.velravia.mobilebanking;

public class PaymentResultRuntimeException extends RuntimeException {
}
