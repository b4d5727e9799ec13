package org.velravia.mobilebanking;

/**
 * Callback of the validation of a person-to-person payment.
 */
public interface PopPaymentValidationHandler {

    public void handleValidatePopPaymentSuccess(PaymentSummary pPopPayment);

    public boolean handleValidatePopPaymentException(ApiException pException);
}
