package org.velravia.mobilebanking;

/**
 * Finds the app's resources by name.
 */
public interface ResourceLookup {

    interface IdProvider {
        /**
         * @return the id of the named resource, or 0 when there is none
         */
        int getResourceId(String resourceName);
    }
}
