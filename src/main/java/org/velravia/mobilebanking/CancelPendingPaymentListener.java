package org.velravia.mobilebanking;

/**
 * Interface for a listener to a payment cancellation service call.
 */
public interface CancelPendingPaymentListener {
    /**
     * Called when a payment cancellation was successful.
     *
     * @param payment Payment details returned by the call.
     */
    public void handleCancelPendingPaymentSuccess(Payment2 payment);

    /**
     * Called when a payment cancellation was unsuccessful.
     *
     * @param err Error details returned by the call.
     * @return Return true if the exception was handled.
     */
    public boolean handleCancelPendingPaymentException(ProfileData err);
}
