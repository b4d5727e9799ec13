package org.velravia.mobilebanking;

/**
 * This interface provides a callback mechanism for handling deposit validation events
 *
 */
public interface DepositValidationListener
{
    /**
     * Invoked when an exception occurs when attempting the deposit validation
     *
     * @param result - the object describing the exception
     */
    boolean handleValidateDepositException(ApiException result);
    
    /** Invoked when validation completes */
    void handleValidateDepositComplete();
}
