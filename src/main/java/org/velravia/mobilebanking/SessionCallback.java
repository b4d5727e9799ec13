package org.velravia.mobilebanking;

/**
 * Callback for session state changes.
 */
public interface SessionCallback {

    /**
     * Action to be taken on session start.
     *
     * @param request
     *            the request payload
     */
    public void onSessionStart(JsonPayloadHolder request);

    /**
     * Action to be taken on session end.
     *
     * @param request
     *            the request payload
     */
    public void onSessionEnd(JsonPayloadHolder request);
}
