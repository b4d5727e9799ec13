/*
 * String constants for the courtesy pay feature. They name the accounts, get and update requests
 * and the success and exception callback methods for the accounts and update calls. They also hold
 * lookup keys for accounts, exception, service menu and courtesy pay entries, and two progress
 * messages. Request and callback names are plain strings, so a typo here is not caught at compile
 * time.
 */
package org.velravia.mobilebanking;

public class CourtesyPayKeys {
    public static final String accountsKey = "accounts";
    public static final String exceptionKey = "exception";
    public static final String serviceMenuKey = "service_menu";
    public static final String courtesyPayKey = "courtesypay";
    public static final String accountsRequestName = "courtesyPayAccounts";
    public static final String handleAccountsSuccessName = "handleCourtesyPayAccountsSuccess";
    public static final String handleAccountsExceptionName = "handleCourtesyPayAccountsException";
    public static final String getCourtesyRequestName = "GetCourtesyRequest";
    public static final String updateCourtesyRequestName = "updateCourtesy";
    public static final String handleCourtesyPayUpdateSuccess = "handleCourtesyPayUpdateSuccess";
    public static final String handleCourtesyPayUpdateException = "handleCourtesyPayUpdateException";
    public static final String updatingAccountsMessage = "Updating accounts...";
    public static final String statusMessage = "Getting Courtesy Pay status";
}
