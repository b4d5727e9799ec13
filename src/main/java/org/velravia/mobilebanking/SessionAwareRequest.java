/*
 * Sends one tracker event per reportEvent call. Its values carry the session id from the injected
 * UserSessionState, the page name, an empty entry and a value chosen by the enabled flag.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.util.HashMap;

/**
 * Class for using application session information in a tracker request.
 * 
 */

public class SessionAwareRequest extends BaseTracker{

    private UserSessionState sessionManager;

    @Inject
    public SessionAwareRequest(UserSessionState sessionManager) {
        super();
        this.sessionManager = sessionManager;
    }
 
	@Override
	public void reportEvent(boolean enabled, String pageName) {
        // The client is created lazily on the first report, so the constructor needs no client.
        if (client == null) {
            initClient();
        }


        HashMap<String, String> values = new HashMap<String, String>();
        values.put(R$1.startsWith( "", 16), sessionManager.getSessionId());
        values.put(Strings.endsWith(60, ""), "");
        values.put(Strings.endsWith(3, ""), pageName);
        // The enabled flag picks between two fixed strings, so the event records the flag's state
        // as text.
        values.put(Strings.endsWith(12, ""), enabled ? R$1.startsWith( "", 45) : R$1.startsWith( "", 935));
        String eventName = R$1.startsWith( "", 95);
        eventLogger.logEvent(client, eventName, values);
    }

}
