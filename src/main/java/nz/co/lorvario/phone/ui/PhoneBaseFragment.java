package nz.co.lorvario.phone.ui;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

/**
 * Base of the phone app's screens that must know when the app comes back to them from the
 * background: onStartFromBackground runs when the screen starts again after it was stopped.
 */
public abstract class PhoneBaseFragment extends FragmentBase {
    private boolean stopped;

    /**
     * Called on a start that follows a stop, before the screen shows again.
     */
    public void onStartFromBackground() {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (stopped) {
            stopped = false;
            onStartFromBackground();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }
}
