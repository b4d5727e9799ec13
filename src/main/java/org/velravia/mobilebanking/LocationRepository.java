package org.velravia.mobilebanking;

import java.util.ArrayList;

/**
 * Holds the locations of the last search, which the result pages read.
 */
public class LocationRepository {

    private static ArrayList<BranchLocation> allLocations = new ArrayList<BranchLocation>();

    /**
     * Keeps the locations of a search, replacing those of the one before.
     */
    public static void store(ArrayList<BranchLocation> locations) {
        allLocations = locations != null ? locations : new ArrayList<BranchLocation>();
    }

    /**
     * @return the locations of the last search, empty before any
     */
    public static ArrayList<BranchLocation> getAllLocations() {
        return allLocations;
    }
}
