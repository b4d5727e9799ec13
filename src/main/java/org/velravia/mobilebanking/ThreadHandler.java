/*
 * Contract for posting work, cancelling pending work, and start and stop lifecycle hooks.
 */
package org.velravia.mobilebanking;

public interface ThreadHandler {
    void cancelPending();
    void post(Runnable r);
    void onStart();
    void onStop();
}
