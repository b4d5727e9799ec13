/*
 * Copies a JSON object into a UserSessionState one key at a time. Each key is first checked with
 * has(), and only a key that is present reaches its setter, so a partial object updates just the
 * fields it names while all others keep their values. Every key has a fixed reader here: optString
 * for text, optInt for counts and optBoolean for flags. The type of the value in the JSON
 * therefore decides nothing; a value of another type is converted, or the reader's default is
 * stored in its place.
 */
package org.velravia.mobilebanking;

import org.json.JSONObject;

/**
 * Reads the user's session, as the login flow's last step hands it over, into the session
 * state: each value is stored through the setter of the same name; values not in the JSON are
 * left as they are.
 */
public final class UserSessionParser {

    /**
     * Private so the class is never instantiated; parse is only called statically.
     */
    private UserSessionParser() {
    }

    /**
     * Writes into the given state in place rather than building a new one, and returns nothing. A
     * second call invokes the setter again for every key the new object contains.
     */
    public static void parse(JSONObject json, UserSessionState state) {
        // A null object or a null state is a silent no-op: the state stays as it was and the
        // caller gets no signal.
        if (json == null || state == null) {
            return;
        }
        // optString turns values that are not text into text, so a sessionId of 12345 in the JSON
        // is stored as "12345".
        if (json.has("sessionId")) {
            state.setSessionId(json.optString("sessionId", null));
        }
        if (json.has("actionableAlertAccountNumber")) {
            state.setActionableAlertAccountNumber(json.optString("actionableAlertAccountNumber", null));
        }
        if (json.has("actionableAlertType")) {
            state.setActionableAlertType(json.optString("actionableAlertType", null));
        }
        if (json.has("applyForLoanBusinessURL")) {
            state.setApplyForLoanBusinessURL(json.optString("applyForLoanBusinessURL", null));
        }
        if (json.has("authCode")) {
            state.setAuthCode(json.optString("authCode", null));
        }
        // optInt accepts numbers and numeric text and drops any fraction: 7, "7" and 7.9 all give
        // 7. A present "seven" gives 0 and overwrites the earlier count.
        if (json.has("billCount")) {
            state.setBillCount(json.optInt("billCount"));
        }
        if (json.has("billMatrixURL")) {
            state.setBillMatrixURL(json.optString("billMatrixURL", null));
        }
        // optBoolean gives true only for JSON true or the text "true" in any case. A present key
        // holding "yes" or 1 therefore stores false.
        if (json.has("billPayEligible")) {
            state.setBillPayEligible(json.optBoolean("billPayEligible"));
        }
        if (json.has("billPayUserActive")) {
            state.setBillPayUserActive(json.optBoolean("billPayUserActive"));
        }
        if (json.has("canBillPay")) {
            state.setCanBillPay(json.optBoolean("canBillPay"));
        }
        if (json.has("canPersonalPay")) {
            state.setCanPersonalPay(json.optBoolean("canPersonalPay"));
        }
        if (json.has("canRemoteDeposit")) {
            state.setCanRemoteDeposit(json.optBoolean("canRemoteDeposit"));
        }
        if (json.has("canUserAccountsPersonalPay")) {
            state.setCanUserAccountsPersonalPay(json.optBoolean("canUserAccountsPersonalPay"));
        }
        // The token and the other text values are stored exactly as sent; nothing is trimmed or
        // checked here.
        if (json.has("deviceToken")) {
            state.setDeviceToken(json.optString("deviceToken", null));
        }
        if (json.has("enableBalance")) {
            state.setEnableBalance(json.optBoolean("enableBalance"));
        }
        if (json.has("enableBillPresent")) {
            state.setEnableBillPresent(json.optBoolean("enableBillPresent"));
        }
        if (json.has("enableCategories")) {
            state.setEnableCategories(json.optBoolean("enableCategories"));
        }
        if (json.has("enableLocation")) {
            state.setEnableLocation(json.optBoolean("enableLocation"));
        }
        if (json.has("enableStatement")) {
            state.setEnableStatement(json.optBoolean("enableStatement"));
        }
        if (json.has("enableTransactionImage")) {
            state.setEnableTransactionImage(json.optBoolean("enableTransactionImage"));
        }
        if (json.has("enableTransactionSearch")) {
            state.setEnableTransactionSearch(json.optBoolean("enableTransactionSearch"));
        }
        if (json.has("enableTransfer")) {
            state.setEnableTransfer(json.optBoolean("enableTransfer"));
        }
        if (json.has("entitlementsPopMoney")) {
            state.setEntitlementsPopMoney(json.optBoolean("entitlementsPopMoney"));
        }
        if (json.has("entitlementsUserSegment")) {
            state.setEntitlementsUserSegment(json.optString("entitlementsUserSegment", null));
        }
        if (json.has("hasBillCount")) {
            state.setHasBillCount(json.optBoolean("hasBillCount"));
        }
        // The status fields are kept as text, not mapped to any fixed set of values.
        if (json.has("instantBalanceStatus")) {
            state.setInstantBalanceStatus(json.optString("instantBalanceStatus", null));
        }
        if (json.has("isAuthenticated")) {
            state.setIsAuthenticated(json.optBoolean("isAuthenticated"));
        }
        if (json.has("mfoEnabled")) {
            state.setMfoEnabled(json.optBoolean("mfoEnabled"));
        }
        if (json.has("ncpEnabled")) {
            state.setNcpEnabled(json.optBoolean("ncpEnabled"));
        }
        if (json.has("onDeviceAuthenticationStatus")) {
            state.setOnDeviceAuthenticationStatus(json.optString("onDeviceAuthenticationStatus", null));
        }
        if (json.has("personalPaymentStatus")) {
            state.setPersonalPaymentStatus(json.optString("personalPaymentStatus", null));
        }
        if (json.has("popMoneyInvisible")) {
            state.setPopMoneyInvisible(json.optBoolean("popMoneyInvisible"));
        }
        if (json.has("principalPaymentKillSwitch")) {
            state.setPrincipalPaymentKillSwitch(json.optBoolean("principalPaymentKillSwitch"));
        }
        if (json.has("pscuEnabled")) {
            state.setPscuEnabled(json.optBoolean("pscuEnabled"));
        }
        // pushRegistered is read as text, not as a flag, so a JSON true arrives as "true".
        if (json.has("pushRegistered")) {
            state.setPushRegistered(json.optString("pushRegistered", null));
        }
        if (json.has("sessionElevated")) {
            state.setSessionElevated(json.optBoolean("sessionElevated"));
        }
        // Follows the same optInt rules as billCount. A missing key keeps the previous timeout
        // instead of setting it to 0.
        if (json.has("sessionTimeout")) {
            state.setSessionTimeout(json.optInt("sessionTimeout"));
        }
        if (json.has("shouldShowFingerprintLoginPopup")) {
            state.setShouldShowFingerprintLoginPopup(json.optBoolean("shouldShowFingerprintLoginPopup"));
        }
        if (json.has("shouldViewInstantBalances")) {
            state.setShouldViewInstantBalances(json.optBoolean("shouldViewInstantBalances"));
        }
        if (json.has("showCheckImageInTransactionHistory")) {
            state.setShowCheckImageInTransactionHistory(json.optBoolean("showCheckImageInTransactionHistory"));
        }
        if (json.has("showFingerprintSetup")) {
            state.setShowFingerprintSetup(json.optBoolean("showFingerprintSetup"));
        }
        if (json.has("showPendingTransaction")) {
            state.setShowPendingTransaction(json.optBoolean("showPendingTransaction"));
        }
        if (json.has("subUser")) {
            state.setSubUser(json.optBoolean("subUser"));
        }
        // JSON keys are case-sensitive, so a reply that uses TAC instead of tAC leaves this field
        // untouched.
        if (json.has("tAC")) {
            state.setTAC(json.optString("tAC", null));
        }
        if (json.has("truCarURL")) {
            state.setTruCarURL(json.optString("truCarURL", null));
        }
        if (json.has("uChooseRewardsEnabled")) {
            state.setUChooseRewardsEnabled(json.optBoolean("uChooseRewardsEnabled"));
        }
        if (json.has("vystarLoanAppEnabled")) {
            state.setVystarLoanAppEnabled(json.optBoolean("vystarLoanAppEnabled"));
        }
        if (json.has("zelleDisabled")) {
            state.setZelleDisabled(json.optBoolean("zelleDisabled"));
        }
        if (json.has("zelleInvisible")) {
            state.setZelleInvisible(json.optBoolean("zelleInvisible"));
        }
        if (json.has("zelleTermsRequired")) {
            state.setZelleTermsRequired(json.optBoolean("zelleTermsRequired"));
        }
        if (json.has("isSharedAccess")) {
            state.setisSharedAccess(json.optBoolean("isSharedAccess"));
        }
        if (json.has("newMemberURL")) {
            state.setnewMemberURL(json.optString("newMemberURL", null));
        }
        // Any key this method does not name is ignored. A new session field needs its own has
        // check and setter call here.
        if (json.has("unblockURL")) {
            state.setunblockURL(json.optString("unblockURL", null));
        }
    }
}
