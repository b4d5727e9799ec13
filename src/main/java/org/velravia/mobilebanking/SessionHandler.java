/*
 * Contract for a session component that loads or dispatches requests and holds a profile, client,
 * mapper and event listener. The two default methods only forward, setTarget to setUrl and
 * setTokenStore to setProfile, so implementations need only the abstract setters.
 */
package org.velravia.mobilebanking;

import java.util.HashMap;

public interface SessionHandler {

    public SettingsStore getProfile();

    public JsonMapper getFilter();

    public PagedListStateImpl loadRecords(String type, HashMap<String, String> payload);

    public void setProfile(SettingsStore cookies);

    public boolean dispatchRequest(ResultCallback listener, String uri, HashMap<String, String> data);

    public String getLastError();

    public ParamsBuilder getEventListener();

    public void setEventListener(final ParamsBuilder eventListener);

    public void setUrl(String authHref);

    public void setClient(SessionStore client);

    public void setCollector(JsonMapper collector);

    public default void setTarget(String authHref) {
        setUrl(authHref);
    }

    public default void setTokenStore(SettingsStore cookies) {
        setProfile(cookies);
    }

}
