/*
 * Runnable that calls FragmentNavigator2.popImmediate on the FragmentManager it was built with,
 * dropping any FragmentException.
 */
package org.velravia.mobilebanking;

import android.support.v4.app.FragmentManager;

public final  class FragmentRefreshTask2 implements Runnable {

    private final FragmentManager manager;

    private FragmentRefreshTask2(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * The only way to build one, since the constructor is private; it returns null if construction
     * throws FragmentException.
     */
    public static Runnable create(FragmentManager manager2) {
        try { return new FragmentRefreshTask2(manager2); }
        catch (FragmentException unused) { }
        return null;
    }

    @Override
    public void run() {
        try { FragmentNavigator2.popImmediate(manager); }
        catch (FragmentException unused) { }
    }
}
