/*
 * Infers whether the on-screen keyboard is visible from layout changes. addLayoutListener hooks a
 * global layout listener on the activity's content view. On each layout it computes how much of
 * the root view's height lies outside the visible window frame. When that difference changes, it
 * is compared with a dp threshold from an integer resource, converted to px. The visibility flag
 * is then set, the listeners are notified, and the new height is kept for the next comparison.
 * removeLayoutListener detaches the one stored layout listener.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Detects the visibility state of the keyboard
 *
 */
public class KeyboardVisibilityDetector {
    /**
     * Written only through setKeyboardVisible, from the layout callback.
     */
    private boolean keyboardVisible = false;
    /**
     * Height difference from the last recorded change; it is -1 until the first change.
     */
    private int keyboardHeight = -1;

    /**
     * computes the height of the keyboard
     *
     * @param act
     * @return current height of the keyborad
     */
    public int computeKeyboardHeight(Activity act) {

        try {
            View activityRoot = act.findViewById(android.R.id.content);

            Rect r = new Rect();
            activityRoot.getWindowVisibleDisplayFrame(r);
            // Root view height minus visible frame height; for example, root 1920 with a frame
            // from top 63 to bottom 1100 gives 1920 - 1037 = 883 px.
            return activityRoot.getRootView().getHeight() - (r.bottom - r.top);
        } catch (PaymentException3 e) {
            return 0;
        }

    }

    /**
     * Keeps only the listener built by the latest addLayoutListener call; this is the one
     * removeLayoutListener detaches.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;

    /**
     * remove listener
     *
     * @param activity
     *            current activity
     */
    public void removeLayoutListener(Activity activity) {
        try {
            View activityRoot = activity.findViewById(android.R.id.content);
            // removeOnGlobalLayoutListener exists only from API 16, so older devices use the
            // earlier removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT < 16) {
                activityRoot.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            } else {
                activityRoot.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        } catch (PaymentException3 e) {
        }
    }

    private List<KeyboardVisibilityListener> listeners = new ArrayList<KeyboardVisibilityListener>();

    /**
     * adds a layout listener
     *
     * @param activity
     *            current activity
     */
    public void addLayoutListener(final Activity activity) {
        try {
            final View activityRoot = activity.findViewById(android.R.id.content);
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    int heightDiff = computeKeyboardHeight(activity);
                    // Acts only when the difference has changed, so repeated layouts of the same
                    // size notify no one.
                    if (getKeyboardHeight(KeyboardVisibilityDetector.this) != heightDiff) {
                        // The threshold is read in dp and converted to px; for example, 100 dp at
                        // density 3 is 300 px, so 883 counts as visible.
                        if (heightDiff > dipToPx(activity, activity.getResources().getInteger(
                                nz.co.lorvario.toolkit.R.integer.device_height_diff))) { // keyboard is
                            // visible
                            setKeyboardVisible(KeyboardVisibilityDetector.this, true);
                        } else { // keyboard is hidden
                            setKeyboardVisible(KeyboardVisibilityDetector.this, false);
                        }
                        // The change amount is new minus previous height while visible, and 0 when
                        // hidden; for example, previous 120 and new 883 gives 763.
                        dispatchVisibilityChange(KeyboardVisibilityDetector.this,
                                isVisibleFlag(KeyboardVisibilityDetector.this), isVisibleFlag(KeyboardVisibilityDetector.this) ? heightDiff
                                        - getKeyboardHeight(KeyboardVisibilityDetector.this) : 0);
                        // Stored last, so the subtraction above still sees the previous height.
                        setKeyboardHeight(KeyboardVisibilityDetector.this, heightDiff);
                    }
                }
            };
            activityRoot.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (PaymentException3 e) {
        }
    }

    /**
     * checks whether keyboard is currently visible or not
     *
     * @return true if keyboard is active
     */
    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    /**
     * adds listeners
     *
     * @param listener
     *            current listener
     */
    public void addListener(KeyboardVisibilityListener listener) {
        try {
            listeners.add(listener);
        } catch (PaymentException3 e) {

        }
    }

    /**
     * removes the current visibility listeneer
     *
     * @param listener
     *            current listener
     */
    public void removeListener(KeyboardVisibilityListener listener) {
        try {
            listeners.remove(listener);
        } catch (PaymentException3 e) {

        }
    }

    /**
     * clears all listeners
     */
    public void clearListeners() {
        try {
            listeners = null;
            // Puts in a new empty list instead of clearing the old one.
            listeners = new ArrayList<KeyboardVisibilityListener>();
        } catch (PaymentException3 e) {

        }
    }

    /**
     * converts the dpi value of the current display to px
     *
     * @param context
     * @param dipValue
     * @return calculated px value
     */
    private static float applyDipToPx(Context context, float dipValue) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // For dip units, applyDimension multiplies the value by the display density.
            float pxValue = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                    metrics);
            return pxValue;
        } catch (PaymentException3 e) {
            return 0;
        }
    }

    /**
     * notidy all listener of the current visibility change
     *
     * @param visibility
     *            new visibility
     * @param changeAmount
     *            changed amount
     */
    private final void notifyListeners(boolean visibility, int changeAmount) {
        try {
            // Listeners are called in the order they were added. The list is iterated directly, so
            // a callback must not add or remove listeners.
            for (KeyboardVisibilityListener item : listeners)
                item.onKeyboardVisibilityChanged(visibility, changeAmount);
        } catch (PaymentException3 e) {

        }
    }

    /**
     * These static accessors let the anonymous layout listener read and write this detector's
     * fields; the setters return the value they assign.
     */
    public static boolean isVisibleFlag(KeyboardVisibilityDetector h) {
        return h.keyboardVisible;
    }

    public static int setKeyboardHeight(KeyboardVisibilityDetector h, int heightDiff) {
        try {
            return (h.keyboardHeight = heightDiff);
        } catch (PaymentException3 e) {
            return 0;
        }
    }

    public static void dispatchVisibilityChange(KeyboardVisibilityDetector h, boolean keyboardVisible,
            int heightDiff) {
        try {
            h.notifyListeners(keyboardVisible, heightDiff);
        } catch (PaymentException3 e) {

        }
    }

    public static int getKeyboardHeight(KeyboardVisibilityDetector h) {
        return h.keyboardHeight;
    }

    public static float dipToPx(Context context, float dipValue) {
        try {
            return KeyboardVisibilityDetector.applyDipToPx(context, dipValue);
        } catch (PaymentException3 e) {
            return 0;
        }
    }

    public static boolean setKeyboardVisible(KeyboardVisibilityDetector h, boolean keyboardVisible) {
        try {
            return (h.keyboardVisible = keyboardVisible);
        } catch (PaymentException3 e) {
            return false;
        }
    }
}
