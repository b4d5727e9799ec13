/*
 * Read-and-write holder for one session id string; FormRequest receives one through injection.
 */
package org.velravia.mobilebanking;

public interface SessionIdStore {
    public abstract void setSessionId(String sessionId);
    public abstract String getSessionId();
}
