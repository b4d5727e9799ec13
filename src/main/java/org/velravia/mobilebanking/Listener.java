package org.velravia.mobilebanking;

/**
 * Binds UI objects to the event bus: onError registers an object for callbacks,
 * onSuccess unregisters it (see BusHelper).
 */
public interface Listener {

    void onError(Object object);

    void onSuccess(Object value);
}
