/*
 * Unchecked exception with only an explicit, empty no-argument constructor.
 */
package org.velravia.mobilebanking;

public class CardRuntimeException extends RuntimeException {
    public CardRuntimeException() {
    }
}
