package org.velravia.mobilebanking;

/**
 * Interface for a listener for the Change OLB Password service call.
 */
public interface ChangeOlbPasswordListener {
    /**
     * The Change OLB Password operation was successful.
     */
    public void handleChangeOLBPassword();

    /**
     * The Change OLB Password operation was unsuccessful.
     *
     * @param err Error details returned by the call.
     */
    public void handleChangeOLBPasswordException(ProfileData err);
}
