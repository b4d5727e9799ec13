package org.velravia.mobilebanking;

public interface IncomingPopPaymentListener
{
	void handleReceiveIncomingPopPayment(IncomingPopPayment payment);

	boolean handleReceiveIncomingPopPaymentException(ApiException exception);
}
