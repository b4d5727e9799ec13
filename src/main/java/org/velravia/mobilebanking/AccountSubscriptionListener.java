package org.velravia.mobilebanking;

import java.util.Map;

/**
 * Callback interface for account subscription results.
 */
public interface AccountSubscriptionListener {

	/**
	 * Called when the account subscription succeeds.
	 * 
	 * @param accounts
	 *            Accounts by key.
	 */
	public void handleSubscribeToAccountSuccess(Map<String, Account2> accounts);

	/**
	 * Called when the account subscription fails.
	 * 
	 * @param error
	 *            Describes the error that occurred.
	 * @return Whether the error was handled.
	 */
	public boolean handleSubscribeToAccountException(ProfileData error);

}
