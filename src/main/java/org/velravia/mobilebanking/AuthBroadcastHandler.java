package org.velravia.mobilebanking;

import android.content.Context;
import android.util.Log;

import com.google.inject.Singleton;

/**
 * Takes the authorisation that a companion app hands back (by broadcast or by intent)
 * and keeps its code in the user's session for the next login request.
 */
@Singleton
public class AuthBroadcastHandler {
    private static final String TAG = AuthBroadcastHandler.class.getSimpleName();
    private Context context;

    public void attachContext(Context context) {
        this.context = context;
    }

    public void handleAuth(String userId, String session, String authCode) {
        Log.d(TAG, "authorisation received in " + (context == null ? "no context" : context.getClass().getSimpleName()));
        if (authCode != null) {
            handleAuthCode(authCode);
        }
    }

    public void handleAuthCode(String authCode) {
        UserSessionState session = InjectorHolder.getInstanceOrNull(UserSessionState.class);
        if (session != null) {
            session.setAuthCode(authCode);
        }
    }
}
