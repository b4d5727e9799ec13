package org.velravia.mobilebanking;

public interface PopPaymentHandler {

    public void handleProcessPopPaymentSuccess(PopPayment pPopPayment);

    public boolean handleProcessPopPaymentException(ApiException pException);
}
