/*
 * Member-less unchecked exception, distinguished only by its type.
 */
package org.velravia.mobilebanking;

public class PaymentRuntimeException6 extends RuntimeException {
}
