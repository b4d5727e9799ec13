/*
 * Holds public string constants for command names, their completion and exception handler names,
 * location type labels and keys, so other code can refer to them by field.
 */
package org.velravia.mobilebanking;

public class ServiceCommandNames {


	public static final String GET_LOCATIONS_COMMAND = "GetLocationsCommand";

	public static final String SEARCH_LOCATIONS = "searchLocations";

	public static final String GET_CATEGORY_SEARCH_COMMAND = "GetCategorySearchCommand";

	/**
	 * Handler names come in pairs, one pair for category search and one for location search.
	 */
	public static final String HANDLE_CATEGORY_SEARCH_COMPLETE = "handleCategorySearchComplete";

	public static final String HANDLE_CATEGORY_SEARCH_EXCEPTION = "handleCategorySearchException";

	public static final String HANDLE_LOCATION_SEARCH_COMPLETE = "handleLocationSearchComplete";

	public static final String HANDLE_LOCATION_SEARCH_EXCEPTION = "handleLocationSearchException";

	public static final String BRANCH = "Branch";

	public static final String ATM_BRANCH = "ATMBranch";
	
	public static final String LOCATION = "location";
	
	public static final String SEARCH_CATEGORY = "searchCategory";

	public static final String SET_SELECTED_LOCATION = "setSelectedLocation";
	
	public static final String EMPTY = "";
	
	
}
