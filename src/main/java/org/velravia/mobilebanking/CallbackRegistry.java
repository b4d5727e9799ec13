/*
 * Process-wide holder for a single StringCallback: getInstance creates the registry on first use,
 * setCallback replaces any stored callback, and getCallback returns the current one, or null
 * before any set.
 */
package org.velravia.mobilebanking;

public class CallbackRegistry {

    private static CallbackRegistry instance;

    public interface StringCallback {
        void onResult(String message);
    }

    private StringCallback callback;

    public static CallbackRegistry getInstance() {
        if (instance == null) {
            instance = new CallbackRegistry();
        }
        return instance;
    }

    public void setCallback(final StringCallback callback) {
        try {
            this.callback = callback;
        } catch (CallbackRuntimeException e) {
        }
    }

    public StringCallback getCallback() {
        return callback;
    }

}
