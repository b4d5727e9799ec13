package org.velravia.mobilebanking;

/**
 * This interface is used to get responses from the deposit submit call.
 */
public interface DepositSubmitListener
{
    public void handleSubmitDepositComplete(MobileDepositDetails depositDetails);

    public boolean handleSubmitDepositException(ProfileData profileData);
}
