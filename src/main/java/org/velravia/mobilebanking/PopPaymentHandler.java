/*
 * Receives a pop payment's outcome: a summary, or the raised exception.
 */
package org.velravia.mobilebanking;

public interface PopPaymentHandler {

    public void handleProcessPopPaymentSuccess(PaymentSummary pPopPayment);

    public boolean handleProcessPopPaymentException(ApiException pException);
}
