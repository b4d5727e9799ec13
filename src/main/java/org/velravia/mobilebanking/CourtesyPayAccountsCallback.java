/*
 * Callback pair for a courtesy-pay accounts request: a list of accounts on success, or profile
 * data on failure returning a boolean.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public abstract interface CourtesyPayAccountsCallback
{
  public abstract boolean handleCourtesyPayAccountsException(ProfileData profileData);

  public abstract void handleCourtesyPayAccountsSuccess(ArrayList<CourtesyAccount> accounts);
}
