/*
 * Unchecked exception type with nothing beyond what RuntimeException has.
 */
package org.velravia.mobilebanking;

public class PaymentFault extends RuntimeException
{
}
