/*
 * Declares a one-method callback that is handed a ChallengeData value.
 */
package org.velravia.mobilebanking;

public interface ResultCallback2 {
    public void onResult(ChallengeData challengeData);
}
