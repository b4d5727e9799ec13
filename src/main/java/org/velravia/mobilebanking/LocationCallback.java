package org.velravia.mobilebanking;

/**
 * Receives the device position that {@link LocationService#locationGetGpsCordinate} looks up.
 */
public interface LocationCallback {

    /**
     * @return the search type the position is looked up for, or null when it is not for a search
     */
    String getInputSearchType();

    /**
     * @param data a location holding the device position in its GPS coordinates
     */
    void handleGetGPSSuccess(BranchLocation data);

    /**
     * @param errorData why no position could be had
     */
    void handleGetGPSException(ProfileData errorData);
}
