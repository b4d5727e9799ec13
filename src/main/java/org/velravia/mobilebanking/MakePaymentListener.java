/*
 * Callbacks for a payment: success with the Payment2, or an exception handler returning a boolean.
 */
package org.velravia.mobilebanking;

public interface MakePaymentListener {

	void handleMakePaymentSuccess(Payment2 payment2);

	public boolean handleMakePaymentException(ApiException caught);

}
