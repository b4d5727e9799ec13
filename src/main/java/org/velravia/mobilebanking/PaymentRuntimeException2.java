/*
 * Unchecked exception with no message or cause, built only through its no-argument constructor.
 */
package org.velravia.mobilebanking;

public class PaymentRuntimeException2 extends RuntimeException
{
    public PaymentRuntimeException2() { super(); }
}
