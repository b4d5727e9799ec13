package org.velravia.mobilebanking;

/**
 * The callbacks through which the app's bridge carries requests to the web layer.
 */
public interface BaseCallbacks {
}
