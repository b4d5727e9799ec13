package org.velravia.mobilebanking;

/**
 * A request to a method of the bank's services that can also end the user's session.
 */
public class ServiceRequest extends BaseRequest {

    /**
     * Ends the session on the server; the handler is called once the server answered.
     */
    public void forceLogout(LogoutHandler handler) {
        UserSessionState session = InjectorHolder.getInstanceOrNull(UserSessionState.class);
        new LogoutController(getEndpointUrl(), session == null ? null : session.getSessionId()).logout(handler);
    }
}
