/*
 * Holds fixed string names for the instant balance feature: three action names and three keys.
 * Three nested classes hold the success and exception callback names for retrieving settings,
 * retrieving balances and updating settings.
 */
package org.velravia.mobilebanking;

public class InstantBalanceConstants
{
	public static final String getInstantBalancesAction ="getInstantBalances";
	public static final String getInstantBalanceSettingsAction ="getInstantBalanceSettings";
	public static final String setInstantBalanceSettingsAction ="setInstantBalanceSettings";
	public static final String instantBalanceKey ="instantbalance";
	public static final String maximumSelectedAccountsKey ="maximumSelectedAccounts";
	public static final String minimumSelectedAccountsKey ="minimumSelectedAccounts";
	
	/**
	 * These are inner classes, but their members are static constants, so they are read through
	 * the class name without any instance.
	 */
	public class RetrieveSettingsCallbacks{
		public static final String retrieveSettingsSuccess = "handleRetrieveInstantBalanceSettingsSuccess";
		public static final String retrieveSettingsException = "handleRetrieveInstantBalanceSettingsException";
	}
	
	public class RetrieveBalancesCallbacks{
		public static final String retrieveBalancesSuccess = "handleRetrieveInstantBalancesSuccess";
		public static final String retrieveBalancesException = "handleRetrieveInstantBalancesException" ;
	}
	
	public class UpdateSettingsCallbacks{
		public static final String updateSettingsSuccess = "handleUpdateInstantBalanceSettingsSuccess";
		public static final String updateSettingsException = "handleUpdateInstantBalanceSettingsException";
	}
}
