/*
 * Unchecked exception type declaring no fields, constructors or methods.
 */
package org.velravia.mobilebanking;

public class PaymentRuntimeException5 extends RuntimeException {
}
