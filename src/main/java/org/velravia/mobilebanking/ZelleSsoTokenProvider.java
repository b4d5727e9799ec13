/*
 * Reads one string resource through an injected Android Context, returning null if a
 * ResourceAccessException is thrown.
 */
package org.velravia.mobilebanking;

import android.content.Context;

import com.google.inject.Inject;

public class ZelleSsoTokenProvider {

    /**
     * Set by Guice field injection; it must be set before getSsoTokenMessage is called.
     */
    @Inject
    private Context context;

    public String getSsoTokenMessage() {
        String message = null;
        try {
            message = context.getString(com.pridalia.zelle.R.string.zelle_getsso_token_message);
        } catch (ResourceAccessException e) {
        }
        return message;
    }
}
