package org.velravia.mobilebanking;

import java.util.Map;

/**
 * Receives the outcome of a branch and ATM search started with {@link LocationService#locationSearch}.
 */
public interface LocationSearchListener {

    /**
     * @param locations the locations found, by their ids
     */
    void handleLocationSearchComplete(Map<String, BranchLocation> locations);

    /**
     * @return true when the error has been dealt with
     */
    boolean handleLocationSearchException(ApiException exception);
}
