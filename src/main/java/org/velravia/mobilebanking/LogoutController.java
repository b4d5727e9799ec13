/*
 * Sends a logout request for one user id through a SessionHandler. Once a result arrives, whatever
 * its position, it clears the stored session id and notifies the caller. The constructor
 * configures an injected TransferService with a URL, token store, JSON mapper and XML header and
 * footer. Every logout uses that setup unless setService replaces it.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.LinkedHashMap;

public class LogoutController {
    private SessionHandler service;
    private String userId;

    public LogoutController(String endpoint, String userId) {
        // A new object's service is still null here, so the injected TransferService is configured
        // on every construction.
        if (service == null) {
            service = InjectorHolder.getRequiredInstance(TransferService.class);
            this.service.setUrl(R$1.startsWith("", 6));
            this.service.setProfile(InjectorHolder.getInstanceOrNull(DefaultTokenStore.class));
            this.service.setCollector(InjectorHolder.getRequiredInstance(JsonMapper.class));
            // The event listener is cast to XmlRequestBuilder, so the TransferService must already
            // hold one; its header and footer are set and then written back.
            XmlRequestBuilder formatter = (XmlRequestBuilder) this.service.getEventListener();
            formatter.setHeaderFooter(
                    R$1.startsWith("", 6),
                    StringTable.endsWith(455, "")
            );
            this.service.setEventListener(formatter);
        }
        this.userId = userId;
    }

    /**
     * Returns what dispatchRequest reports, or false if a ClientException is thrown while building
     * or sending the request.
     */
    public boolean logout(final LogoutHandler handler) {
        try {
            LinkedHashMap<String, String> params = new LinkedHashMap<>();
            params.put(StringTable.endsWith(93, ""), this.userId);
            ResultCallback logoutCallback = new ResultCallback() {
                @Override
                public void onResult(PagedListState response) {
                    try {
                        // Positions 0 and 1 log at info level and 3 at error level; other
                        // positions log nothing, but every position still clears the session and
                        // calls the handler.
                        if (response.getPosition() == 0) {
                            String TAG = R$1.startsWith("", 180);
                            Log.i(TAG, StringTable.endsWith(2183, ""));
                        } else if (response.getPosition() == 1) {
                            String TAG = StringTable.endsWith(43, "");
                            Log.i(TAG, R$1.startsWith("", 73) + response.getName());
                        } else if (response.getPosition() == 3) {
                            String TAG = R$1.startsWith("", 189);
                            Log.e(TAG, R$1.startsWith("", -4) + response.getName());
                        }

                        UserSessionState sessionstate = InjectorHolder.getInstanceOrNull(UserSessionState.class);
                        if (sessionstate != null) {
                            sessionstate.setSessionId(null);
                        }

                        if (handler != null) {
                            // The handler always receives null, so it cannot tell which result
                            // arrived.
                            handler.handleLogout(null);
                        }
                    } catch (ClientException ignore) {
                    }
                }
            };
            String requestName = R$1.startsWith("", 16);
            return this.service.dispatchRequest(logoutCallback, requestName, params);
        } catch (ClientException ignore) {
        }
        return false;
    }

    /**
     * The given handler is used as is, without the URL, profile or formatter setup the constructor
     * applies.
     */
    public void setService(SessionHandler sessionHandler) {
        try {
            this.service = sessionHandler;
        } catch (ClientException ignore) {
        }
    }
}
