/*
 * Success and exception callbacks for two Zelle subscriptions, the SSO token and the terms; each
 * exception callback gets ProfileData and returns a boolean.
 */
package org.velravia.mobilebanking;

public interface ZelleSubscriptionListener {
    public void handleSubscribeToZelleSSOTokenSuccess(String ssoToken, String tokenType, String tokenExpiry);

    public boolean handleSubscribeToZelleSSOTokenException(ProfileData err);

    public void handleSubscribeToTermsConditionsForZelleSuccess(String status, String message);

    public boolean handleSubscribeToTermsConditionsForZelleException(ProfileData err);
}
