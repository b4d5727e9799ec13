/*
 * Holds one session's feature flags, links, status strings and session id for the rest of the app,
 * which reads and writes them through getters and setters. The class serves as both a
 * DeliveryInfoContract and a SessionIdStore. Every setter other than setSessionId only stores its
 * argument, and no field is kept in step with another. setSessionId also tells the injected
 * SessionUpdateListener whenever the id really changes. A few helpers derive answers from stored
 * fields: showZelle and showPopMoney read the two visibility flags, and isEntitlementsUserSegment
 * compares the stored segment string.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Objects;
import java.util.Set;

// mobile application configuration state holder

public class UserSessionState implements DeliveryInfoContract, SessionIdStore {

    // instance variables

    private boolean canUserAccountsPersonalPay;
    /**
     * Read back through shouldViewInstantBalances() in the helpers region rather than a
     * get-prefixed getter; it defaults to false.
     */
    private boolean shouldViewInstantBalances;
    /**
     * Kept as a String rather than a boolean, so callers compare its text; it stays null until
     * setPushRegistered is called.
     */
    private String pushRegistered;
    private String actionableAlertAccountNumber;
    private String actionableAlertType;
    private String deviceToken;
    /**
     * Has no getter of its own; only isEntitlementsUserSegment reads it, turning it into a boolean
     * by comparison.
     */
    private String EntitlementsUserSegment;
    private String TruCarUrl;
    private String TAC;
    private String ApplyForLoanBusinessUrl;
    private String unblockURL;
    private String newMemberURL;
    private String billMatrixURL;
    /**
     * Set only through setHasBillCount and never derived from billCount, so it can be false while
     * billCount is non-zero, or the reverse.
     */
    private boolean hasBillCount;
    /**
     * Together with popMoneyInvisible this decides showZelle and showPopMoney; zelleDisabled and
     * zelleTermsRequired are separate flags that neither helper reads.
     */
    private boolean zelleInvisible;
    private boolean popMoneyInvisible;
    private boolean zelleDisabled;
    private boolean zelleTermsRequired;
    private boolean EntitlementsPopMoney;
    private boolean canPersonalPay;
    private boolean canBillPay;
    private boolean canRemoteDeposit;
    /**
     * Starts at 0; setBillCount stores any int unchanged, negative values included.
     */
    private int billCount;
    private boolean billPayUserActive;
    private String personalPaymentStatus;
    /**
     * Starts at 0 until setSessionTimeout is called; the setter takes zero or negative values
     * without complaint.
     */
    private int mSessionTimeout;
    private boolean BillPayEligible;
    private String authCode;
    private boolean mfoEnabled;
    private String instantBalanceStatus;
    /**
     * These seven feature flags start true, so each feature stays on until its setter is called
     * with false.
     */
    private boolean enableBalance = true;
    private boolean enableLocation = true;
    private boolean enableCategories = true;
    private boolean enableStatement = true;
    private boolean enableBillPresent = true;
    private boolean enableTransfer = true;
    private boolean enableTransactionImage = true;

    /**
     * Starts null and changes only through setSessionId, which notifies a SessionUpdateListener
     * before storing a different value.
     */
    private String sessionId;
    /**
     * Both fingerprint flags default to false and are read back through
     * shouldShowFingerprintLoginPopup() and showFingerprintSetup() in the helpers region.
     */
    private boolean mShouldShowFingerprintLoginPopup;
    private boolean mShowFingerprintSetup;
    /**
     * Stays null until setElevationCategories is called. That setter keeps the caller's set object
     * itself, so later changes the caller makes to that set show through getElevationCategories.
     */
    private Set<String> mElevationCategories;
    private boolean enableTransactionSearch;
    private boolean showPendingTransaction;
    private boolean showCheckImageInTransactionHistory;
    private boolean isPrincipalPaymentKillSwitch;
    /**
     * Defaults to false; only setIsAuthenticated changes it.
     */
    private boolean isAuthenticated;

    /**
     * Both default to false; the shared-access setter is named setisSharedAccess.
     */
    private boolean isSharedAccess;
    private boolean isSubUser = false;

    /**
     * Like the enable flags, these start true. mIsSessionElevated also starts true, so
     * isSessionElevated() reports true until setSessionElevated(false) is called.
     */
    private boolean ncpEnabled = true;
    private boolean vystarLoanAppEnabled = true;
    /**
     * Starts with whatever R$1.startsWith returns for these arguments, and is replaced only by
     * setOnDeviceAuthenticationStatus.
     */
    private String mOnDeviceAuthenticationStatus = R$1.startsWith("", 75);
    private boolean uChooseRewardsEnabled = true;
    private boolean pscuEnabled = true;
    private boolean mIsSessionElevated = true;

    //region Getters

    public String getActionableAlertAccountNumber() {
        return actionableAlertAccountNumber;
    }

    public String getActionableAlertType() {
        return actionableAlertType;
    }

    public String getApplyForLoanBusinessURL() {
        return ApplyForLoanBusinessUrl;
    }

    public String getAuthCode() {
        return authCode;
    }

    public int getBillCount() {
        return billCount;
    }

    public String getBillMatrixURL() {
        return billMatrixURL;
    }

    public boolean getBillPayEligible() {
        return BillPayEligible;
    }

    public boolean getBillPayUserActive() {
        return billPayUserActive;
    }

    public boolean getCanBillPay() {
        return canBillPay;
    }

    public boolean getCanPersonalPay() {
        return canPersonalPay;
    }

    public boolean getCanRemoteDeposit() {
        return canRemoteDeposit;
    }

    public boolean getCanUserAccountsPersonalPay() {
        return canUserAccountsPersonalPay;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Returns the stored set object itself, or null if no set was ever given.
     */
    public Set<String> getElevationCategories() {
        return mElevationCategories;
    }

    public boolean getEnableBalance() {
        return enableBalance;
    }

    public boolean getEnableBillPresent() {
        return enableBillPresent;
    }

    public boolean getEnableCategories() {
        return enableCategories;
    }

    public boolean getEnableLocation() {
        return enableLocation;
    }

    public boolean getEnableStatement() {
        return enableStatement;
    }

    public boolean getEnableTransactionImage() {
        return enableTransactionImage;
    }

    public boolean getEnableTransactionSearch() { return enableTransactionSearch; }

    public boolean getEnableTransfer() {
        return enableTransfer;
    }

    public boolean getEntitlementsPopMoney() {
        return EntitlementsPopMoney;
    }

    public boolean getHasBillCount() {
        return hasBillCount;
    }

    public String getInstantBalanceStatus() {
        return instantBalanceStatus;
    }

    public boolean getIsAuthenticated() {
        return isAuthenticated;
    }

    public boolean getMfoEnabled() {
        return mfoEnabled;
    }

    public String getOnDeviceAuthenticationStatus() {
        return mOnDeviceAuthenticationStatus;
    }

    public String getPersonalPaymentStatus() {
        return personalPaymentStatus;
    }

    public String getPushRegistered() {
        return pushRegistered;
    }

    @Override
    public String getSessionId() {
        // Implements SessionIdStore: returns the value last passed to setSessionId, or null before
        // the first call.
        return sessionId;
    }

    public int getSessionTimeout() {
        return mSessionTimeout;
    }

    public boolean getShowCheckImageInTransactionHistory() { return showCheckImageInTransactionHistory; }

    public boolean getShowPendingTransaction() { return showPendingTransaction; }

    public String getTAC() {
        return TAC;
    }

    public String getTruCarURL() {
        return TruCarUrl;
    }

    public String getnewMemberURL() {
        return newMemberURL;
    }

    public String getunblockURL() {
        return unblockURL;
    }

    public boolean isEntitlementsUserSegment() {
        // Starts false and becomes true only when the comparison below matches.
        boolean returnValue = false;
        try {
            // Compares the stored segment with the string R$1.startsWith yields for these
            // arguments. Objects.equals does not throw when the segment was never set and is null.
            if (Objects.equals(EntitlementsUserSegment, R$1.startsWith("", 6))) {
                returnValue = true;
            }
        } catch (ConfigAccessException e) {
        }
        return returnValue;
    }

    public boolean isNcpEnabled() {
        return ncpEnabled;
    }

    public boolean isPopMoneyInvisible() {
        return popMoneyInvisible;
    }

    public boolean isPrincipalPaymentKillSwitch() {
        return isPrincipalPaymentKillSwitch;
    }

    public boolean isPscuEnabled() {
        return pscuEnabled;
    }

    /**
     * True by default, because mIsSessionElevated is initialised to true.
     */
    public boolean isSessionElevated() {
        return mIsSessionElevated;
    }

    public boolean isSharedAccess() {
        return isSharedAccess;
    }

    public boolean isSubUser() {
        return isSubUser;
    }

    public boolean isUChooseRewardsEnabled() {
        return uChooseRewardsEnabled;
    }

    public boolean isVystarLoanAppEnabled() {
        return vystarLoanAppEnabled;
    }

    /**
     * showZelle does not read this flag, so a disabled but visible Zelle still makes showZelle()
     * return true.
     */
    public boolean isZelleDisabled() {
        return zelleDisabled;
    }

    public boolean isZelleInvisible() {
        return zelleInvisible;
    }

    public boolean isZelleTermsRequired() {
        return zelleTermsRequired;
    }
    //endregion

    //region Setters

    @Override
    public void setSessionId(String sessionId) {
        // Objects.equals compares by content and treats two nulls as equal, so storing the same id
        // again, or null over null, sends no update.
        if (!Objects.equals(this.sessionId, sessionId)) {
            // The listener gets the old and new ids while the field still holds the old one, so a
            // getSessionId call made inside the listener sees the previous id. If the lookup or
            // the call throws, the new id is never stored.
            InjectorHolder.getRequiredInstance(SessionUpdateListener.class)
                    .handleSessionUpdate(this.sessionId, sessionId);
        }

        // Runs whether or not the id changed; an unchanged id is simply written again.
        this.sessionId = sessionId;
    }

    /**
     * Each setter from here on only assigns its argument. No value is checked, trimmed or
     * normalised, and null is stored as given.
     */
    public void setActionableAlertAccountNumber(String actionableAlertAccountNumber) {
        try {
            this.actionableAlertAccountNumber = actionableAlertAccountNumber;
        } catch (ConfigAccessException e) {
        }
    }

    public void setActionableAlertType(String actionableAlertType) {
        try {
            this.actionableAlertType = actionableAlertType;
        } catch (ConfigAccessException e) {
        }
    }

    public void setApplyForLoanBusinessURL(String applyForLoanBusinessUrl) {
        try {
            this.ApplyForLoanBusinessUrl = applyForLoanBusinessUrl;
        } catch (ConfigAccessException e) {
        }
    }

    public void setAuthCode(String authCode) {
        try {
            this.authCode = authCode;
        } catch (ConfigAccessException e) {
        }
    }

    /**
     * Leaves hasBillCount untouched: after setBillCount(3), getHasBillCount() still returns its
     * earlier value.
     */
    public void setBillCount(int billCount) {
        try {
            this.billCount = billCount;
        } catch (ConfigAccessException e) {
        }
    }

    public void setBillMatrixURL(String billMatrixURL) {
        try {
            this.billMatrixURL = billMatrixURL;
        } catch (ConfigAccessException e) {
        }
    }

    public void setBillPayEligible(boolean BillPayEligible) {
        try {
            this.BillPayEligible = BillPayEligible;
        } catch (ConfigAccessException e) {
        }
    }

    public void setBillPayUserActive(boolean billPayUserActive) {
        try {
            this.billPayUserActive = billPayUserActive;
        } catch (ConfigAccessException e) {
        }
    }

    public void setCanBillPay(boolean canBillPay) {
        try {
            this.canBillPay = canBillPay;
        } catch (ConfigAccessException e) {
        }
    }

    public void setCanPersonalPay(boolean canPersonalPay) {
        try {
            this.canPersonalPay = canPersonalPay;
        } catch (ConfigAccessException e) {
        }
    }

    public void setCanRemoteDeposit(boolean canRemoteDeposit) {
        try {
            this.canRemoteDeposit = canRemoteDeposit;
        } catch (ConfigAccessException e) {
        }
    }

    public void setCanUserAccountsPersonalPay(boolean canUserAccountsPersonalPay) {
        try {
            this.canUserAccountsPersonalPay = canUserAccountsPersonalPay;
        } catch (ConfigAccessException e) {
        }
    }

    public void setDeviceToken(String deviceToken) {
        try {
            this.deviceToken = deviceToken;
        } catch (ConfigAccessException e) {
        }
    }

    /**
     * Stores the reference, not a copy; passing null clears the categories back to null.
     */
    public void setElevationCategories(Set<String> elevationCategories) {
        try {
            this.mElevationCategories = elevationCategories;
        } catch (ConfigAccessException e) {
        }
    }

    public void setEnableBalance(boolean enableBalance) {
        try {
            this.enableBalance = enableBalance;
        } catch (ConfigAccessException e) {
        }
    }

    public void setEnableBillPresent(boolean enableBillPresent) {
        try {
            this.enableBillPresent = enableBillPresent;
        } catch (ConfigAccessException e) {
        }
    }

    public void setEnableCategories(boolean enableCategories) {
        try {
            this.enableCategories = enableCategories;
        } catch (ConfigAccessException e) {
        }
    }

    public void setEnableLocation(boolean enableLocation) {
        try {
            this.enableLocation = enableLocation;
        } catch (ConfigAccessException e) {
        }
    }

    public void setEnableStatement(boolean enableStatement) {
        try {
            this.enableStatement = enableStatement;
        } catch (ConfigAccessException e) {
        }
    }

    public void setEnableTransactionImage(boolean enableTransactionImage) {
        try {
            this.enableTransactionImage = enableTransactionImage;
        } catch (ConfigAccessException e) {
        }
    }

    public void setEnableTransactionSearch(boolean enableTransactionSearch) {
        try {
            this.enableTransactionSearch = enableTransactionSearch;
        } catch (ConfigAccessException e) {
        }
    }

    public void setEnableTransfer(boolean enableTransfer) {
        try {
            this.enableTransfer = enableTransfer;
        } catch (ConfigAccessException e) {
        }
    }

    public void setEntitlementsPopMoney(boolean entitlementsPopMoney) {
        try {
            this.EntitlementsPopMoney = entitlementsPopMoney;
        } catch (ConfigAccessException e) {
        }
    }

    /**
     * isEntitlementsUserSegment compares this stored value on every call, so changing the segment
     * changes its next answer.
     */
    public void setEntitlementsUserSegment(String EntitlementsUserSegment) {
        try {
            this.EntitlementsUserSegment = EntitlementsUserSegment;
        } catch (ConfigAccessException e) {
        }
    }

    public void setHasBillCount(boolean hasBillCount) {
        try {
            this.hasBillCount = hasBillCount;
        } catch (ConfigAccessException e) {
        }
    }

    public void setInstantBalanceStatus(String instantBalanceStatus) {
        try {
            this.instantBalanceStatus = instantBalanceStatus;
        } catch (ConfigAccessException e) {
        }
    }

    public void setIsAuthenticated(boolean isAuthenticated) {
        try {
            this.isAuthenticated = isAuthenticated;
        } catch (ConfigAccessException e) {
        }
    }

    public void setMfoEnabled(boolean mfoEnabled) {
        try {
            this.mfoEnabled = mfoEnabled;
        } catch (ConfigAccessException e) {
        }
    }

    public void setNcpEnabled(boolean ncpEnabled) {
        try {
            this.ncpEnabled = ncpEnabled;
        } catch (ConfigAccessException e) {
        }
    }

    /**
     * Replaces the initial value set at construction; a null argument is stored too.
     */
    public void setOnDeviceAuthenticationStatus(String onDeviceAuthenticationStatus) {
        try {
            this.mOnDeviceAuthenticationStatus = onDeviceAuthenticationStatus;
        } catch (ConfigAccessException e) {
        }
    }

    public void setPersonalPaymentStatus(String personalPaymentStatus) {
        try {
            this.personalPaymentStatus = personalPaymentStatus;
        } catch (ConfigAccessException e) {
        }
    }

    public void setPopMoneyInvisible(boolean popMoneyInvisible) {
        try {
            this.popMoneyInvisible = popMoneyInvisible;
        } catch (ConfigAccessException e) {
        }
    }

    public void setPrincipalPaymentKillSwitch(boolean isPrincipalPaymentKillSwitch) {
        try {
            this.isPrincipalPaymentKillSwitch = isPrincipalPaymentKillSwitch;
        } catch (ConfigAccessException e) {
        }
    }

    public void setPscuEnabled(boolean pscuEnabled) {
        try {
            this.pscuEnabled = pscuEnabled;
        } catch (ConfigAccessException e) {
        }
    }

    public void setPushRegistered(String pushRegistered) {
        try {
            this.pushRegistered = pushRegistered;
        } catch (ConfigAccessException e) {
        }
    }

    /**
     * The only way to clear the elevated state, which starts true.
     */
    public void setSessionElevated(boolean sessionElevated) {
        try {
            this.mIsSessionElevated = sessionElevated;
        } catch (ConfigAccessException e) {
        }
    }

    public void setSessionTimeout(int sessionTimeout) {
        try {
            this.mSessionTimeout = sessionTimeout;
        } catch (ConfigAccessException e) {
        }
    }

    /**
     * shouldShowFingerprintLoginPopup() in the helpers region reads this value back.
     */
    public void setShouldShowFingerprintLoginPopup(boolean shouldShowFingerprintLoginPopup) {
        try {
            this.mShouldShowFingerprintLoginPopup = shouldShowFingerprintLoginPopup;
        } catch (ConfigAccessException e) {
        }
    }

    /**
     * shouldViewInstantBalances() in the helpers region reads this value back.
     */
    public void setShouldViewInstantBalances(boolean shouldViewInstantBalances) {
        try {
            this.shouldViewInstantBalances = shouldViewInstantBalances;
        } catch (ConfigAccessException e) {
        }
    }

    public void setShowCheckImageInTransactionHistory(boolean showCheckImageInTransactionHistory) {
        try {
            this.showCheckImageInTransactionHistory = showCheckImageInTransactionHistory;
        } catch (ConfigAccessException e) {
        }
    }

    public void setShowFingerprintSetup(boolean showFingerprintSetup) {
        try {
            this.mShowFingerprintSetup = showFingerprintSetup;
        } catch (ConfigAccessException e) {
        }
    }

    /**
     * Despite the parameter's name, this sets showPendingTransaction, which
     * getShowPendingTransaction returns.
     */
    public void setShowPendingTransaction(boolean showTransactionHistory) {
        try {
            this.showPendingTransaction = showTransactionHistory;
        } catch (ConfigAccessException e) {
        }
    }

    public void setSubUser(boolean isSubUser) {
        try {
            this.isSubUser = isSubUser;
        } catch (ConfigAccessException e) {
        }
    }

    public void setTAC(String TAC) {
        try {
            this.TAC = TAC;
        } catch (ConfigAccessException e) {
        }
    }

    public void setTruCarURL(String TruCarUrl) {
        try {
            this.TruCarUrl = TruCarUrl;
        } catch (ConfigAccessException e) {
        }
    }

    public void setUChooseRewardsEnabled(boolean uChooseRewardsEnabled) {
        try {
            this.uChooseRewardsEnabled = uChooseRewardsEnabled;
        } catch (ConfigAccessException e) {
        }
    }

    public void setVystarLoanAppEnabled(boolean vystarLoanAppEnabled) {
        try {
            this.vystarLoanAppEnabled = vystarLoanAppEnabled;
        } catch (ConfigAccessException e) {
        }
    }

    public void setZelleDisabled(boolean zelleDisabled) {
        try {
            this.zelleDisabled = zelleDisabled;
        } catch (ConfigAccessException e) {
        }
    }

    public void setZelleInvisible(boolean zelleInvisible) {
        try {
            this.zelleInvisible = zelleInvisible;
        } catch (ConfigAccessException e) {
        }
    }

    public void setZelleTermsRequired(boolean zelleTermsRequired) {
        try {
            this.zelleTermsRequired = zelleTermsRequired;
        } catch (ConfigAccessException e) {
        }
    }

    /**
     * Sets the isSharedAccess flag that isSharedAccess() returns.
     */
    public void setisSharedAccess(boolean isSharedAccess) {
        try {
            this.isSharedAccess = isSharedAccess;
        } catch (ConfigAccessException e) {
        }
    }

    public void setnewMemberURL(String newMemberURL) {
        try {
            this.newMemberURL = newMemberURL;
        } catch (ConfigAccessException e) {
        }
    }

    public void setunblockURL(String unblockURL) {
        try {
            this.unblockURL = unblockURL;
        } catch (ConfigAccessException e) {
        }
    }

    //endregion

    //region Helpers

    public boolean shouldShowFingerprintLoginPopup() {
        return mShouldShowFingerprintLoginPopup;
    }

    public boolean shouldViewInstantBalances() {
        return shouldViewInstantBalances;
    }

    public boolean showFingerprintSetup() {
        return mShowFingerprintSetup;
    }

    public boolean showPopMoney() {
        // True only when Zelle is hidden and PopMoney is not. With zelleInvisible=true and
        // popMoneyInvisible=false it gives true; with zelleInvisible=false it gives false whatever
        // popMoneyInvisible holds. So showPopMoney and showZelle are never both true.
        return (isZelleInvisible() && !isPopMoneyInvisible());
    }

    public boolean showZelle() {
        // Starts false and becomes true exactly when zelleInvisible is false; zelleDisabled and
        // zelleTermsRequired play no part.
        boolean returnValue = false;
        try {
            if (!isZelleInvisible()) {
                returnValue = true;
            }
        } catch (ConfigAccessException e) {
        }
        return returnValue;
    }

    //endregion

}
