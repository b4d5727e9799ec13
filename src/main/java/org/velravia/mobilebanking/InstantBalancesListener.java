/*
 * Callbacks for retrieving instant balances: success with the accounts, or an exception handler
 * returning a boolean.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public interface InstantBalancesListener {

	void handleRetrieveInstantBalancesSuccess(ArrayList<Account2> accounts);

	public boolean handleRetrieveInstantBalancesException(ApiException caught);
	
}
