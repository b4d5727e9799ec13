/*
 * Unchecked exception adding no state; it is thrown without a message.
 */
package org.velravia.mobilebanking;

public class PopMoneyRuntimeException extends RuntimeException {
}
