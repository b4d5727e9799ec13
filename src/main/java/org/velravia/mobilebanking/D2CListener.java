/*
 * Callback pair for a D2C call: ChallengeData on success, ProfileData on failure.
 */
package org.velravia.mobilebanking;

public interface D2CListener {
    boolean handleD2CException(ProfileData error);

    void handleD2CSuccess(ChallengeData response);
}
