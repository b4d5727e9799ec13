/*
 * Unchecked exception carrying no message or cause; its sole constructor takes no arguments.
 */
package org.velravia.mobilebanking;

public class BankingServiceException extends RuntimeException {

    public BankingServiceException() {
        super();
    }
}
