package org.velravia.mobilebanking;

/**
 * listener that is notified about session updates
 */
public interface SessionUpdateListener {
    void handleSessionUpdate(String type, String data);
}
