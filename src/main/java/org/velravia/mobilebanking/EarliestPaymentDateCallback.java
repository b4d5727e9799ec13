/*
 * Two-method callback: a boolean-returning failure handler taking ProfileData, and a success
 * handler taking PaymentHolidays.
 */
package org.velravia.mobilebanking;

public interface EarliestPaymentDateCallback {

    public boolean handleEarliestPaymentDateException(ProfileData profileData);

    public void handleEarliestPaymentDateSuccess(PaymentHolidays obj);

}
