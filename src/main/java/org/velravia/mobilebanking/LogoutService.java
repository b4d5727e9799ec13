package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

/**
 * Logs the user out: ends the session on the server and then hands over to the logout handler,
 * after asking the user first when a prompt is wanted.
 */
public class LogoutService {
    private static final String TAG = LogoutService.class.getSimpleName();

    /**
     * Asks the user to confirm, then logs out as forceLogout (or, for native screens,
     * forceLogoutNative) does.
     */
    public void promptLogout(final LogoutHandler handler, final boolean nativeLogout) {
        Activity activity = ErrorCodes.getActivity();
        MCDialogueManager dialogs = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
        if (activity == null || dialogs == null) {
            Log.w(TAG, "no screen to ask for the logout on");
            return;
        }
        dialogs.createDialogWithTwoBtns(activity, "", activity.getString(R.string.login_msgConfirmingLogout),
                activity.getString(R.string.shared_btnLogout), activity.getString(R.string.shared_btnCancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (nativeLogout) {
                            forceLogoutNative(handler);
                        } else {
                            forceLogout(handler);
                        }
                    }
                }, null);
    }

    /**
     * Ends the session on the server; the handler is called once the server answered.
     */
    public void forceLogout(LogoutHandler handler) {
        endSession(handler);
    }

    /**
     * As forceLogout, for the native screens: the handler gets the activity in front.
     */
    public void forceLogoutNative(final LogoutHandler handler) {
        endSession(handler == null ? null : new LogoutHandler() {
            @Override
            public Boolean handleLogoutException(ProfileData logoutException) {
                return handler.handleLogoutException(logoutException);
            }

            @Override
            public void handleLogout(Activity context) {
                handler.handleLogout(context != null ? context : ErrorCodes.getActivity());
            }
        });
    }

    private void endSession(LogoutHandler handler) {
        UserSessionState session = InjectorHolder.getInstanceOrNull(UserSessionState.class);
        new LogoutController(null, session == null ? null : session.getSessionId()).logout(handler);
    }
}
