package org.velravia.mobilebanking;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The login server's answer to a login (pre-authentication), read from the reply's node: the
 * result, the session and its timeout, the user's settings, the version check and any additional
 * data (the children of AdditionalData, by name).
 */
public class AuthResponse {
    private final String preauthResult;
    private final String sessionId;
    private final int sessionTimeout;
    private final VersionCheckResponse versionCheckResponse;
    private final HashMap<String, Object> additionalData;
    private final String unBlockURL;
    private final String maskedUsername;
    private final String instantBalanceStatus;
    private final boolean mobilePin;
    private final boolean registeredForPush;
    private final boolean dcmEnabled;
    private final int dcmDisplayIntervalInSec;
    private final boolean biometricsEnabled;

    public AuthResponse(Account node) {
        preauthResult = text(node, "PreauthResult");
        sessionId = text(node, "SessionId");
        sessionTimeout = number(node, "SessionTimeout");
        Account versionCheck = node.findNode("VersionCheck");
        versionCheckResponse = versionCheck == null ? null : new VersionCheckResponse(versionCheck);
        Account additional = node.findNode("AdditionalData");
        if (additional == null) {
            additionalData = null;
        } else {
            additionalData = new HashMap<String, Object>();
            ArrayList<Account> children = additional.getChildren();
            for (int i = 0; children != null && i < children.size(); i++) {
                additionalData.put(children.get(i).getLocalName(), children.get(i).getValue());
            }
        }
        unBlockURL = text(node, "UnBlockURL");
        maskedUsername = text(node, "MaskedUsername");
        instantBalanceStatus = text(node, "InstantBalanceStatus");
        mobilePin = Boolean.parseBoolean(text(node, "HasMobilePin"));
        registeredForPush = Boolean.parseBoolean(text(node, "RegisteredForPush"));
        dcmEnabled = Boolean.parseBoolean(text(node, "DCMEnabled"));
        dcmDisplayIntervalInSec = number(node, "DcmDisplayIntervalInSec");
        biometricsEnabled = Boolean.parseBoolean(text(node, "BiometricsEnabled"));
    }

    /** @return the text of the named node at or under the given one, or null */
    static String text(Account node, String name) {
        Account found = node == null ? null : node.findNode(name);
        return found == null ? null : found.getValue();
    }

    private static int number(Account node, String name) {
        String value = text(node, name);
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getPreauthResult() {
        return preauthResult;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getSessionTimeout() {
        return sessionTimeout;
    }

    public VersionCheckResponse getVersionCheckResponse() {
        return versionCheckResponse;
    }

    public HashMap getAdditionalData() {
        return additionalData;
    }

    public String getUnBlockURL() {
        return unBlockURL;
    }

    public String getMaskedUsername() {
        return maskedUsername;
    }

    public String getInstantBalanceStatus() {
        return instantBalanceStatus;
    }

    public boolean hasMobilePin() {
        return mobilePin;
    }

    public boolean isRegisteredForPush() {
        return registeredForPush;
    }

    public boolean isDCMEnabled() {
        return dcmEnabled;
    }

    public int getDcmDisplayIntervalInSec() {
        return dcmDisplayIntervalInSec;
    }

    public boolean isBiometricsEnabled() {
        return biometricsEnabled;
    }
}
