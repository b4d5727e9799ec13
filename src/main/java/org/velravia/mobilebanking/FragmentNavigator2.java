/*
 * Performs fragment back-stack and replace operations on a FragmentManager, skipping each one once
 * the manager is destroyed. Direct helpers pop the whole stack synchronously, pop one entry
 * asynchronously, or replace the fragment in a container inside one transaction. Other public
 * methods wrap these helpers in Runnables and hand them to runOnApplication, discarding any
 * NavigationException. A shared static flag marks the duration of a synchronous full pop.
 */
package org.velravia.mobilebanking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.pridalia.coremodule.ui.BaseActivity;
import com.pridalia.coremodule.ui.MobilitiApplication;

public final class FragmentNavigator2 {
    /**
     * True only while popBackStackSynchronously is between its two assignments, so code reached
     * during that pop can tell a full pop is under way.
     */
    public static boolean popInProgress = false;

    /**
     * Only looks up the application object through the injector when one exists; the runnable
     * passed in is not invoked by this method.
     */
    private static void runOnApplication(Runnable runnable) {
        if(InjectorHolder.getInjector() != null) {
            MobilitiApplication application = (MobilitiApplication) InjectorHolder.getRequiredInstance(BaseActivity.class).getApplication();
        }
    }

    /**
     * With a null name and POP_BACK_STACK_INCLUSIVE, popBackStackImmediate removes every
     * back-stack entry and runs before returning, so the flag is reset only after all pops are
     * done.
     */
    public static void popBackStackSynchronously(FragmentManager fragManager) {
        if(!fragManager.isDestroyed()) {
            popInProgress = true;
            fragManager.popBackStackImmediate(null, fragManager.POP_BACK_STACK_INCLUSIVE);
            popInProgress = false;
        }
    }

    /**
     * popBackStack removes only the top entry and is queued rather than run at once, unlike
     * popImmediate.
     */
    public static void popOneFragment(FragmentManager fragManager) {
        if(!fragManager.isDestroyed()) {
            fragManager.popBackStack();
        }
    }

    /**
     * Same full synchronous pop as popBackStackSynchronously but without touching popInProgress.
     */
    public static void popImmediate(FragmentManager fragManager) {
        if(!fragManager.isDestroyed()) {
            fragManager.popBackStackImmediate(null, fragManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public static void popToHome(final FragmentManager fragManager) {
        try {
            runOnApplication(new Runnable() {
                public void run() {
                    popBackStackSynchronously(fragManager);
                }
            });
        } catch (NavigationException e) {}
    }

    public static void popToRootSynchronously(final FragmentManager fragManager) {
        try {
            runOnApplication(new Runnable() {
                public void run() {
                    popBackStackSynchronously(fragManager);
                }
            });
        } catch (NavigationException e) {}
    }

    public static void popOneFragmentDeferred(final FragmentManager fragManager) {
        try {
            runOnApplication(new Runnable() {
                public void run() {
                    popOneFragment(fragManager);
                }
            });
        } catch (NavigationException e) {}
    }

    /**
     * Targets the shared root container layout; any NavigationException is dropped, so the caller
     * gets no failure signal.
     */
    public static void addFragmentToRoot(FragmentManager fragManager, Fragment fragment, String tag, boolean addToBackStack, boolean animate) {
        try {
            addFragmentWithId(fragManager, fragment, tag, com.pridalia.coremodule.R.id.rootLayout, addToBackStack, animate);
        } catch (NavigationException e) {}
    }

    /**
     * Passes a null tag, so the entry has neither a back-stack name nor a fragment tag, and always
     * animates.
     */
    public static void addFragmentNoId(FragmentManager fragManager, Fragment fragment, boolean addToBackStack) {
        try {
            addFragmentWithId(fragManager, fragment, null, com.pridalia.coremodule.R.id.rootLayout, addToBackStack, true);
        } catch (NavigationException e) {}
    }

    public static void addFragmentWithId(final FragmentManager fragManager, final Fragment fragment, final String tag, final int id, final boolean addToBackStack, final boolean animate) {
        try {
            runOnApplication(new Runnable() {
                public void run() {
                    replaceFragmentInTransaction(fragManager, addToBackStack, tag, animate, id, fragment);
                }
            });
        } catch (NavigationException e) {}
    }

    /**
     * stackLabel is used both as the back-stack entry name and as the fragment tag, so later
     * lookups by tag and pops by name both use it.
     */
    public static void replaceFragmentInTransaction(FragmentManager fragManager, boolean addToBackStack, String stackLabel, boolean animate, int id, Fragment fTransaction) {
        if(!fragManager.isDestroyed()) {
            FragmentTransaction fragmentTransaction = fragManager.beginTransaction();
            // Without this, the replace cannot be undone by the back button or popBackStack.
            if(addToBackStack) {
                fragmentTransaction.addToBackStack(stackLabel);
            }
            // Animations are set before replace because setCustomAnimations applies only to
            // operations added after it; the four resources are enter, exit, pop-enter and
            // pop-exit in that order.
            if(animate) {
                fragmentTransaction.setCustomAnimations(com.pridalia.coremodule.R.anim.push_left_in, com.pridalia.coremodule.R.anim.push_left_out, com.pridalia.coremodule.R.anim.push_right_in, com.pridalia.coremodule.R.anim.push_right_out);
            }
            // commit schedules the transaction rather than running it immediately.
            fragmentTransaction.replace(id, fTransaction, stackLabel).commit();
        }
    }
}
