/*
 * Callbacks for a deposit history subscription: completion with the results, or an exception
 * handler returning a boolean.
 */
package org.velravia.mobilebanking;

import java.util.ArrayList;

public interface SubscribeDepositHistoryListener {
	
	void handleSubscribeToDepositHistoryComplete(ArrayList<MobileDepositDetails> results);

	boolean handleSubscribeToDepositHistoryException(ApiException caught);

}
