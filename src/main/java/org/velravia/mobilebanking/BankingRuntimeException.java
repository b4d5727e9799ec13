/*
 * Unchecked exception with no message or cause, built only by its no-argument constructor.
 */
package org.velravia.mobilebanking;

public class BankingRuntimeException extends RuntimeException {

    public BankingRuntimeException() {
        super();
    }
}
