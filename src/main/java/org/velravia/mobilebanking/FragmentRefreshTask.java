package org.velravia.mobilebanking;

import android.support.v4.app.FragmentManager;

/**
 * A task that runs {@link FragmentNavigator2#popBackStackSynchronously} on a {@link FragmentManager}.
 */
public final class FragmentRefreshTask implements Runnable {
    private final FragmentManager fragmentManager;

    private FragmentRefreshTask(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Creates a task for the given fragment manager.
     * @param fragmentManager A fragment manager.
     * @return An instance of {@link FragmentRefreshTask} or null if it cannot be constructed.
     */
    public static Runnable create(FragmentManager fragmentManager) {
        FragmentRefreshTask task = null;
        try {
            task = new FragmentRefreshTask(fragmentManager);
        } catch (FragmentException e) {
        }
        return task;
    }

    @Override
    public void run() {
        try {
            FragmentNavigator2.popBackStackSynchronously(fragmentManager);
        } catch (FragmentException e) {
        }
    }
}
