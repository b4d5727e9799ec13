package org.velravia.mobilebanking;

/**
 * The version check part of a login reply: the results for the app's and the OS's version, a
 * description to show and an optional link.
 */
public class VersionCheckResponse {
    private final String versionCheckResult;
    private final String osVersionCheckResult;
    private final String versionCheckDescription;
    private final String link;

    public VersionCheckResponse(Account node) {
        versionCheckResult = AuthResponse.text(node, "VersionCheckResult");
        osVersionCheckResult = AuthResponse.text(node, "OsVersionCheckResult");
        versionCheckDescription = AuthResponse.text(node, "Description");
        link = AuthResponse.text(node, "Link");
    }

    public String getVersionCheckResult() {
        return versionCheckResult;
    }

    public String getOsVersionCheckResult() {
        return osVersionCheckResult;
    }

    public String getVersionCheckDescription() {
        return versionCheckDescription;
    }

    public String getLink() {
        return link;
    }
}
