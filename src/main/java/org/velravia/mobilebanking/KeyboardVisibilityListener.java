package org.velravia.mobilebanking;

/**
 * Callback interface notifying a registered listener about visibility changes of the device's
 * on-screen keyboard.
 *
 */
public interface KeyboardVisibilityListener {

    /**
     * Callback invoked when the device's on-screen keyboard is shown or dismissed.
     *
     * @param keyboardVisible Whether the keyboard is shown.
     */
    void onKeyboardVisibilityChanged(boolean keyboardVisible, int keyboardSize);
}
