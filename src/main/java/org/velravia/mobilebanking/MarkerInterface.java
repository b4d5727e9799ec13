package org.velravia.mobilebanking;

/**
 * Marker interface with no members.
 */
public abstract interface MarkerInterface {
}
