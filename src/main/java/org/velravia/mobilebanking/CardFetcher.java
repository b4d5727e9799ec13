/*
 * Declares a single lookup that returns a list of Account objects built from its three inputs.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;
import java.util.HashMap;

public interface CardFetcher {
  public ArrayList<Account> fetchCards(ArrayList<SessionStateListener> allowedAccounts, String cardHolderKey, HashMap<String, String> cardIds);
}
