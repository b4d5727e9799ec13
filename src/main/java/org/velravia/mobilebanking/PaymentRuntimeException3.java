/*
 * Unchecked exception with no fields or constructors of its own.
 */
package org.velravia.mobilebanking;

public class PaymentRuntimeException3 extends RuntimeException {
}
