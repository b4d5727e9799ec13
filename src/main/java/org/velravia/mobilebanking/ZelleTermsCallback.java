/*
 * Callback pair for accepting Zelle terms: two strings on success, or profile data on failure
 * returning a boolean.
 */
package org.velravia.mobilebanking;

public abstract interface ZelleTermsCallback
{
  public abstract boolean handleSubscribeToAcceptZelleTermsAndConditionsException(ProfileData profileData);

  public abstract void handleSubscribeToAcceptZelleTermsAndConditionsSuccess(String first, String second);
}
