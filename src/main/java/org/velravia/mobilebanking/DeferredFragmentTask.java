/*
 * Holds every argument of one fragment replacement so it can run later as a Runnable; run passes
 * them unchanged to FragmentNavigator2.replaceFragmentInTransaction.
 */
package org.velravia.mobilebanking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class DeferredFragmentTask implements Runnable {
	private final FragmentManager fragmentManager;
	private final boolean isPush;
	private final String name;
	private final boolean allowStateLoss;
	private final int transit;
	private final Fragment fragment;
	
	private DeferredFragmentTask(FragmentManager fragmentManager, boolean isPush, String name, boolean allowStateLoss, int transit, Fragment fragment){
		this.fragmentManager = fragmentManager;
		this.isPush = isPush;
		this.name = name;
		this.allowStateLoss = allowStateLoss;
		this.transit = transit;
		this.fragment = fragment;
	}
	
	/**
	 * Returns the task, or null if construction throws FragmentException, so callers must check
	 * for null before running it.
	 */
	public static Runnable create(FragmentManager fragmentManager, boolean isPush, String name, boolean allowStateLoss, int transit, Fragment fragment) {
		Runnable ret = null;
		try {
			ret = new DeferredFragmentTask(fragmentManager, isPush, name, allowStateLoss, transit, fragment);
		} catch (FragmentException ex) {
			// ignore this. When a method throws an exception it will return null.
		}
		return ret;
	}
	
	/**
	 * A FragmentException from the transaction is swallowed, so the code that scheduled the task
	 * gets no sign of failure.
	 */
	@Override
	public void run() {
		try {
			FragmentNavigator2.replaceFragmentInTransaction(fragmentManager, isPush, name, allowStateLoss, transit, fragment);
		} catch (FragmentException ex) {
			// ignore this.
		}
	}
	
}
