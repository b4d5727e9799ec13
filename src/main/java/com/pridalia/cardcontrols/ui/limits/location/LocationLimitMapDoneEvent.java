/*
 * Member-less event that LocationLimitFragment subscribes to so it can re-render its region.
 */
package com.pridalia.cardcontrols.ui.limits.location;

public class LocationLimitMapDoneEvent {

	public LocationLimitMapDoneEvent() {
	}
	
}
