package org.velravia.mobilebanking;

/**
 * Callback for the outcome of a transfer.
 */
public interface TransferCallback
{
	void handleTransferComplete(PrincipalPaymentReceipt receipt);
	boolean handleTransferException(ProfileData data);
}
