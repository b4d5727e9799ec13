/*
 * Holds a display label and the location limit type it selects, both set once in the constructor
 * and read by the type list adapter.
 */
package com.pridalia.cardcontrols.ui.limits.location;

import org.velravia.mobilebanking.CardSettings2;

public class LocationLimitTypeListItem {
	
	private String name;
	private CardSettings2.LocationLimitType type;
	
	public LocationLimitTypeListItem(String name, CardSettings2.LocationLimitType type) {
		this.name = name;
		this.type = type;
	}
	
	public String getName() {
		return name;
	}
	
	public CardSettings2.LocationLimitType getType() {
		return type;
	}
	
}
