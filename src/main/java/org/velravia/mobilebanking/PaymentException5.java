/*
 * Unchecked exception type that declares no members of its own.
 */
package org.velravia.mobilebanking;

public class PaymentException5 extends RuntimeException {
}
