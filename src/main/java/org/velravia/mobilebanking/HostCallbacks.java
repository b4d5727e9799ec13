package org.velravia.mobilebanking;

/**
 * The host activity's side of the start: the answer of the version check and whether a
 * stored session is left without a login.
 */
public interface HostCallbacks extends AppVersionCheckHandler {

    boolean hasInactiveSession();
}
