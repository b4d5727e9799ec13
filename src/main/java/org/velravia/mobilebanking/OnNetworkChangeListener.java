package org.velravia.mobilebanking;

/**
 * Marks what is told of network changes.
 */
public interface OnNetworkChangeListener {
}
