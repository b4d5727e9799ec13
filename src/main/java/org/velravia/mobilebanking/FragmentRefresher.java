package org.velravia.mobilebanking;

import android.support.v4.app.FragmentManager;

/**
 * Runnable that passes a fragment manager to FragmentNavigator2.
 */
public final class FragmentRefresher implements Runnable {

	/**
	 * Creates the task for the given fragment manager.
	 * 
	 * @param fragments
	 *            Fragment manager used by the task.
	 * @return The task, or null if it could not be created.
	 */
	public static Runnable create(FragmentManager fragments) {
		Runnable task = null;
		try {
			task = new FragmentRefresher(fragments);
		} catch (FragmentException e) {
		}
		return task;
	}

	/** Fragment manager used by this task. */
	private final FragmentManager manager;

	/**
	 * Constructor that stores the fragment manager.
	 * 
	 * @param manager
	 *            Fragment manager used by this task.
	 */
	private FragmentRefresher(FragmentManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		try {
			FragmentNavigator2.popOneFragment(manager);
		} catch (FragmentException e) {
		}
	}

}
