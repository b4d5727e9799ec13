package org.velravia.mobilebanking;

/**
 * Interface for validating payee details.
 */
public interface PayeeValidationListener {
    /**
     * Handler for any errors.
     *
     * @param error error value
     */
    boolean handleValidatePayeePaymentError(ProfileData error);

    /**
     * Handler for any success callbacks.
     *
     * @param content optional result from request
     */
    void handleValidatePayeePaymentSuccess(Payment2 content);
}
