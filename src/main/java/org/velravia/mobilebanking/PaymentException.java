/*
 * Unchecked exception with no message or state.
 */
package org.velravia.mobilebanking;

public class PaymentException extends RuntimeException {}
