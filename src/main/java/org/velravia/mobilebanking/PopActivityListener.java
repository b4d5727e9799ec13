/*
 * Callbacks for popping activity: success with a map of ActivityItem, or an exception handler
 * returning a boolean.
 */
package org.velravia.mobilebanking;

import java.util.Map;

public interface PopActivityListener {

	void handlePopActivitySuccess(Map<String, ActivityItem> activityList);

	public boolean handlePopActivityException(ApiException caught);
	
}
