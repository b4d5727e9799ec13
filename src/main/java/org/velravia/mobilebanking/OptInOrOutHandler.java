package org.velravia.mobilebanking;

/**
 * OptInOrOut
 * Handles opt-in or opt-out responses.
 *
 */
public interface OptInOrOutHandler {

    void handleOptInOrOut(String settingName );

    boolean handleOptInOrOutException(ProfileData pException);
}
