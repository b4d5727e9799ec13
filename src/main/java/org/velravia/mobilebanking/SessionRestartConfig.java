/*
 * Sets the token, base URL and session element for a BaseRequest in its constructor; restartApp
 * just calls the inherited restart.
 */
package org.velravia.mobilebanking;

public class SessionRestartConfig extends BaseRequest {
    public SessionRestartConfig() {

        setToken(InjectorHolder.getInstanceOrNull(PayeeModel.class));
        setBaseUrl(StringDecoder.endsWith(1833, "eelec"));
        setSessionElement(StringDecoder.endsWith(1395, ""));
    }

    /**
     * Restarts the application.
     */
    public void restartApp() {
        restart();
    }
}
