/*
 * Keeps an in-app back stack of Page objects over one FragmentActivity and swaps fragments into
 * containers with animated transactions. Page.show pushes the current page onto pageStack when
 * history is kept, passes its parameters and handlers to the fragment, commits the transition and
 * becomes currentPage. goBack and popAndShow take pages off the end of the stack and show the last
 * one removed with backward animations. handleBackPress lets an optional NavigationGuard veto,
 * asks the fragment, then either pops a page or shows the shared exit dialog. setActivity must be
 * called before any page can be shown.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.IExitDialogHandler;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

public class NavigationManager {
    /**
     * Log tag used by Page.show when no activity has been set.
     */
    private final String className = NavigationManager.class.getName();
    private static final String rootTag = "root";
    private FragmentActivity activity;
    /**
     * The page on screen; when navigation goes through Page.show and popAndShow, it is not itself
     * in pageStack, which holds the pages beneath it.
     */
    private Page currentPage;
    /**
     * Set only by showFragment and independent of currentPage, which showFragment leaves
     * unchanged.
     */
    private Fragment loadedFragment;
    /**
     * Created by the first Page.show that keeps history, so it can be null; getPageCount, popPages
     * and clearPageStack treat null as empty.
     */
    private ArrayList<Page> pageStack;
    private NavigationGuard navigationGuard;
    /**
     * Page.show does nothing while this is false; no method in this class sets it.
     */
    private boolean navigationEnabled = true;
    private BackPressListener backPressListener;
    /**
     * Static, so one exit dialog handler is shared by all instances; showExitDialog creates a
     * default one on first use.
     */
    private static IExitDialogHandler exitDialogHandler;

    /**
     * Bypasses Page: it replaces the root layout with the fragment, allowing state loss, and
     * empties pageStack so a later back press finds no page to return to.
     */
    public void showFragment(final Fragment fragment) {
        try {
            loadedFragment = fragment;
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(nz.co.lorvario.toolkit.R.id.rootLayout, fragment, R$1.startsWith("", 10))
                    .commitAllowingStateLoss();
            clearPageStack();
        } catch (NavigationException e) {

        }
    }

    /**
     * isAssignableFrom is called on the fragment's class, so this is true when c is that class or
     * a subclass of it. For example, a fragment of class Base with c = Child gives true, while a
     * Child fragment with c = Base gives false.
     */
    public boolean isCurrentPageOfClass(Class<?> c) {
        boolean ret = false;
        try {
            ret = currentPage != null && Page.getFragment(currentPage).getClass().isAssignableFrom(c);
        } catch (NavigationException e) {

        }
        return ret;
    }

    /**
     * Order of checks: the guard, if set, must allow navigation, and then the current fragment's
     * onBackPressed must return true. After that, one page is popped and the listener notified if
     * any remain; otherwise the exit dialog is shown. With no current page, the exit dialog
     * appears directly.
     */
    public void handleBackPress() {
        if (navigationGuard == null || navigationGuard.canNavigate()) {
            if (currentPage != null) {
                if (Page.getFragment(currentPage).onBackPressed()) {
                    if (getPageCount() > 0) {
                        currentPage.goBack();
                        if (backPressListener != null)
                            backPressListener.onBackPressed();
                    } else {
                        NavigationManager.showExitDialog(this.activity);
                    }
                }
            } else {
                NavigationManager.showExitDialog(this.activity);
            }
        }
    }

    /**
     * The default handler builds a two-button dialog from the exit strings. One button gets a
     * listener that finishes the activity and the other gets null. getRequiredInstance is still
     * null-checked, and no dialog is shown if it returns null.
     */
    public static void showExitDialog(Activity activity) {
        if (exitDialogHandler == null) exitDialogHandler = new IExitDialogHandler() {
            @Override
            public void showDialog(final Activity activity) {
                MCDialogueManager dialogueManager = InjectorHolder.getRequiredInstance(MCDialogueManager.class);
                if (dialogueManager != null) {
                    dialogueManager
                            .createDialogWithTwoBtns(
                                    activity,
                                    "",
                                    activity.getString(nz.co.lorvario.toolkit.R.string.exit_message),
                                    activity.getString(nz.co.lorvario.toolkit.R.string.exit_title),
                                    activity.getString(android.R.string.cancel),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            try {
                                                activity.finish();
                                            } catch (ServerRuntimeException ignore) {
                                            }
                                        }
                                    }, null);
                }
            }
        };
        exitDialogHandler.showDialog(activity);
    }

    /**
     * Replaces the handler for every instance; setting null brings back the default on the next
     * showExitDialog call.
     */
    public static void setExitDialogHandler(IExitDialogHandler exitDialogHandler) {
        NavigationManager.exitDialogHandler = exitDialogHandler;
    }

    /**
     * Static accessors that let the inner Page class read and write this manager's private state.
     */
    public static String getClassName(NavigationManager navigationManager) {
        return navigationManager.className;
    }

    public static Page peekCurrentPage(NavigationManager navigationManager) {
        return navigationManager.currentPage;
    }

    public static FragmentActivity getActivity(NavigationManager navigationManager) {
        return navigationManager.activity;
    }

    /**
     * Returns the page just assigned, or null if the assignment throws NavigationException.
     */
    public static Page setCurrentPage(NavigationManager navigationManager, Page currentPage) {
        Page ret = null;
        try {
            ret = navigationManager.currentPage = currentPage;
        } catch (NavigationException e) {

        }
        return ret;
    }

    public static boolean isNavigationEnabled(NavigationManager navigationManager) {
        return navigationManager.navigationEnabled;
    }

    public static ArrayList setPageStack(NavigationManager navigationManager, ArrayList pageStack) {
        ArrayList ret = null;
        try {
            ret = navigationManager.pageStack = pageStack;
        } catch (NavigationException e) {

        }
        return ret;
    }

    public static ArrayList getPageStack(NavigationManager navigationManager) {
        return navigationManager.pageStack;
    }

    public Page getCurrentPage() {
        return this.currentPage;
    }

    public void setNavigationGuard(NavigationGuard navigationGuard) {
        try {
            this.navigationGuard = navigationGuard;
        } catch (NavigationException e) {

        }
    }

    public void setActivity(FragmentActivity activity) {
        try {
            this.activity = activity;
        } catch (NavigationException e) {

        }
    }

    /**
     * Removes the top page without showing anything and returns it, or null when the stack is
     * empty.
     */
    public Page popPage() {
        Page ret = null;
        try {
            ret = popPages(1);
        } catch (NavigationException e) {

        }
        return ret;
    }

    /**
     * The injected instance must be both a Fragment and a NavBarTitleHost, or the casts throw
     * ClassCastException. The page appears only once show is called.
     */
    public Page createPage(Class<?> aClass) {
        Page ret = null;
        try {
            final NavBarTitleHost fragment = (NavBarTitleHost) (Fragment) InjectorHolder.getRequiredInstance(aClass);
            ret = new Page(fragment);
        } catch (NavigationException e) {

        }
        return ret;
    }

    public void clearPageStack() {
        try {
            if (pageStack != null)
                pageStack.clear();
        } catch (NavigationException e) {

        }
    }

    public void setBackPressListener(BackPressListener backPressListener) {
        try {
            this.backPressListener = backPressListener;
        } catch (NavigationException e) {

        }
    }

    /**
     * Removes up to i pages from the end of the stack and returns the last one removed. For
     * example, with [A, B, C] and i = 2, C then B are removed, B is returned and [A] remains.
     * Asking for more pages than exist stops when the stack empties, and an i of zero or less
     * returns null.
     */
    public Page popPages(int i) {
        Page ret = null;
        Page removed = null;
        try {
            if (getPageCount() < 1) {
                ret = null;
            } else {
                for (int r = 0; r < i && getPageCount() >= 1; r++) {
                    removed = pageStack.remove(getPageCount() - 1);
                    ret = removed;
                }
            }
        } catch (NavigationException e) {
            ret = null;
        }
        return ret;
    }

    public int getPageCount() {
        int ret = 0;
        try {
            if (pageStack != null) {
                ret = pageStack.size();
            }
        } catch (NavigationException e) {

        }
        return ret;
    }

    public Fragment getCurrentFragment() {
        Fragment ret = null;
        try {
            ret = currentPage != null ? (Fragment) Page.getFragment(currentPage) : null;
        } catch (NavigationException e) {

        }
        return ret;
    }

    public Fragment getLoadedFragment() {
        return loadedFragment;
    }

    public void returnToPageOfClass(Class pageClass) {
        int count = 0;
        // Searches from the top for the nearest page whose fragment class equals pageClass
        // exactly, not a subclass, counting the pages passed. It then pops that many so the match
        // becomes current. For example, with [A, B, C] and a target of B, count is 2. With no
        // match nothing happens. pageStack must not be null, and on a match currentPage must not
        // be null either.
        for (int i = pageStack.size() - 1; i >= 0; i--) {
            count++;
            NavigationManager.Page p = pageStack.get(i);
            if (Page.getFragment(p).getClass() == pageClass) {
                currentPage.popAndShow(count, null, null, true);
                break;
            }
        }
    }

    /**
     * One screen: a NavBarTitleHost fragment plus how it is shown. Defaults are a PUSH transition,
     * history kept, addToStack false and the page_content container. Setters return this for
     * chaining, or null if a NavigationException is thrown. As an inner class, each Page uses the
     * stack and activity of the manager that created it.
     */
    public class Page {
        private NavBarTitleHost fragment;
        private TransitionType transition = TransitionType.PUSH;
        /**
         * When true, show pushes the previous current page onto the stack so back navigation can
         * return to it.
         */
        private boolean keepHistory = true;
        /**
         * Show passes this as applyTransition's backwards argument, so true selects the backward
         * animation set.
         */
        private boolean addToStack = false;
        private Runnable onExit;
        private Runnable onEnter;
        private Map<String, Object> parameters;
        private String title;
        private int containerId = nz.co.lorvario.toolkit.R.id.page_content;
        /**
         * Boxed so it stays null until setShowNavBarTitle is called; show passes it to the
         * fragment as is, null included.
         */
        private Boolean showNavBarTitle;

        public Page(NavBarTitleHost fragment) {
            this.fragment = fragment;
        }

        public static NavBarTitleHost getFragment(Page p) {
            return p.fragment;
        }

        public Page setAddToStack(boolean addToStack) {
            Page ret = this;
            try {
                this.addToStack = addToStack;
            } catch (NavigationException e) {
                ret = null;
            }
            return ret;
        }

        public Page setOnEnter(Runnable onEnter) {
            Page ret = this;
            try {
                this.onEnter = onEnter;
            } catch (NavigationException e) {
                ret = null;
            }
            return ret;
        }

        public Page setContainerId(int containerId) {
            Page ret = this;
            try {
                this.containerId = containerId;
            } catch (NavigationException e) {
                ret = null;
            }
            return ret;
        }

        public Page setOnExit(Runnable onExit) {
            Page ret = this;
            try {
                this.onExit = onExit;
            } catch (NavigationException e) {
                ret = null;
            }
            return ret;
        }

        public Page setTitle(String title) {
            Page ret = this;
            try {
                this.title = title;
            } catch (NavigationException e) {
                ret = null;
            }
            return ret;
        }

        public Page setParameters(Map<String, Object> parameters) {
            Page ret = this;
            try {
                this.parameters = parameters;
            } catch (NavigationException e) {
                ret = null;
            }
            return ret;
        }

        public Page setShowNavBarTitle(boolean showNavBarTitle) {
            Page ret = this;
            try {
                this.showNavBarTitle = showNavBarTitle;
            } catch (NavigationException e) {
                ret = null;
            }
            return ret;
        }

        public Page setKeepHistory(boolean keepHistory) {
            Page ret = this;
            try {
                this.keepHistory = keepHistory;
            } catch (NavigationException e) {
                ret = null;
            }
            return ret;
        }

        public Page setTransition(TransitionType transition) {
            Page ret = this;
            try {
                this.transition = transition;
            } catch (NavigationException e) {
                ret = null;
            }
            return ret;
        }

        /**
         * Only logs an error when there is no activity, and does nothing when navigation is
         * disabled. The old current page is pushed before currentPage is overwritten at the end.
         * The fragment receives its parameters, loads data and gets its handlers and title before
         * its transaction is committed.
         */
        public void show() {
            try {
                if (getActivity(NavigationManager.this) == null) {
                    Log.e(getClassName(NavigationManager.this), R$1.startsWith("", 77));
                } else if (isNavigationEnabled(NavigationManager.this)) {

                    if (keepHistory) {
                        if (getPageStack(NavigationManager.this) == null) {
                            setPageStack(NavigationManager.this,new ArrayList());
                        }
                        // The first page shown has no predecessor, so nothing is pushed and the
                        // stack stays empty.
                        if (peekCurrentPage(NavigationManager.this) != null)
                            getPageStack(NavigationManager.this).add(peekCurrentPage(NavigationManager.this));
                    }
                    fragment.parseParameters(parameters);
                    fragment.loadData();
                    fragment.setAnimationStartHandler(onEnter);
                    fragment.setAnimationEndHandler(onExit);
                    fragment.setCustomTitle(title);
                    fragment.setShowNavBarTitleView(showNavBarTitle);
                    applyTransition(this.fragment, transition, addToStack);
                    setCurrentPage(NavigationManager.this,this);
                }
            } catch (NavigationException e) {

            }
        }

        /**
         * Pops one page and shows it with this page's own enter and exit handlers and transition
         * type.
         */
        public void goBack() {
            try {
                popAndShow(1, onEnter, onExit, true);
            } catch (NavigationException e) {

            }
        }

        /**
         * Zero pages does nothing. Otherwise currentPage becomes whatever popPages returns, which
         * is null if the stack was empty. The fragment transaction runs only when a page was found
         * and animate is true, so with animate false the current page changes without a fragment
         * swap. The calling page's transition type is used, with backwards set.
         */
        public void popAndShow(int numberOfPages, Runnable onEnter, Runnable onExit, Boolean animate) {
            if (numberOfPages != 0) {
                Page prevPage = popPages(numberOfPages);
                try {
                    if (prevPage != null && animate) {
                        prevPage.fragment.setAnimationStartHandler(onEnter);
                        prevPage.fragment.setAnimationEndHandler(onExit);
                        applyTransition(prevPage.fragment, transition, true);
                    }
                    setCurrentPage(NavigationManager.this,prevPage);
                } catch (NavigationException e) {

                }
            }
        }

        /**
         * PUSH and FADE replace the container's fragment, and unknown types replace without
         * animation. Going forward, SLIDE_UP adds on top and leaves the old fragment in the
         * container. Going back, it removes the current page's fragment instead of showing
         * toFragment. commitAllowingStateLoss lets this run after state is saved, but the change
         * is lost if the activity is later restored.
         */
        private final void applyTransition(NavBarTitleHost toFragment, TransitionType transitionType, boolean backwards) {
            try {
                ActivityUtils.prepareForTransition(getActivity(NavigationManager.this));
                FragmentTransaction tx = getActivity(NavigationManager.this).getSupportFragmentManager()
                        .beginTransaction();

                switch (transitionType) {
                    case PUSH: {
                        if (backwards)
                            tx.setCustomAnimations(nz.co.lorvario.toolkit.R.anim.push_right_in, nz.co.lorvario.toolkit.R.anim.push_right_out);
                        else
                            tx.setCustomAnimations(nz.co.lorvario.toolkit.R.anim.push_left_in, nz.co.lorvario.toolkit.R.anim.push_left_out);
                        tx.replace(containerId, (Fragment) toFragment);
                        break;
                    }
                    case FADE: {
                        tx.setCustomAnimations(nz.co.lorvario.toolkit.R.anim.non_fade_in, nz.co.lorvario.toolkit.R.anim.non_fade_out);
                        tx.replace(containerId, (Fragment) toFragment);
                        break;
                    }
                    case SLIDE_UP: {
                        if (backwards) {
                            // 0 means no enter animation; only the leaving fragment slides down.
                            tx.setCustomAnimations(0, nz.co.lorvario.toolkit.R.anim.slide_out_down);
                            // The current page is still the page being left here, because
                            // popAndShow updates currentPage only after this call.
                            tx.remove((Fragment) NavigationManager.peekCurrentPage(NavigationManager.this).fragment);
                        } else {
                            tx.setCustomAnimations(nz.co.lorvario.toolkit.R.anim.slide_in_up, 0);
                            tx.add(containerId, (Fragment) toFragment);
                        }
                        break;
                    }
                    default: {
                        tx.replace(containerId, (Fragment) toFragment);
                    }
                }
                tx.commitAllowingStateLoss();
            } catch (NavigationException e) {

            }
        }
    }

    /**
     * Notified only after a back press has popped a page, not when the exit dialog is shown.
     */
    public interface BackPressListener {
        void onBackPressed();
    }

    /**
     * Consulted first by handleBackPress; returning false ignores the back press entirely.
     */
    public interface NavigationGuard {
        Boolean canNavigate();
    }
}
