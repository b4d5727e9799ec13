package org.velravia.mobilebanking;

/**
 * Marks the models that the services hand to the screens as results.
 */
public interface PlaceholderMarker {
}
