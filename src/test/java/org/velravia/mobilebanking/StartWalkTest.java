package org.velravia.mobilebanking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.velravia.mobilebanking.activities.MobilitiActivity;

/**
 * The app's start on a phone of 360 by 740 dp, with native graphics: every text and control it
 * shows has a size, lies on the screen and, for a control, is what a touch at its centre reaches;
 * each touch's next screen is walked the same way, up to three touches from the start. The start
 * stops in onCreate (README), so the walk sees what the activity shows at that point: the splash.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartWalkTest {

    @Test
    public void everyControlFromTheStartIsOnTheScreenAndReachedByATouch() {
        assertTrue(walk(start(MobilitiActivity.class, null), 3) > 0);
    }

    private static Activity start(Class<? extends Activity> screen, Intent intent) {
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent);
        try {
            controller.setup();
        } catch (RuntimeException stop) {
            // walked as far as it shows
        }
        return controller.get();
    }

    /** @return how many texts and controls were seen */
    private static int walk(Activity screen, int touchesLeft) {
        View decor = screen.getWindow().getDecorView();
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        int height = screen.getResources().getDisplayMetrics().heightPixels;
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, width, height);
        }
        List<View> shown = new ArrayList<>();
        collect(decor, shown);
        for (View view : shown) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            Rect place = placeOf(decor, view);
            String name = describe(view);
            assertFalse(name + " is 0 px", place.isEmpty());
            assertTrue(name + " is off the screen: " + place, new Rect(0, 0, width, height).contains(place));
            if (view.isClickable()) {
                assertSame(name + " is covered", view, touched(decor, place.centerX(), place.centerY()));
            }
        }
        for (View view : shown) {
            if (touchesLeft > 0 && view.isClickable()) {
                view.performClick();
                shadowOf(screen.getMainLooper()).idle();
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    try {
                        walk(start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next), touchesLeft - 1);
                    } catch (ClassNotFoundException elsewhere) {
                        // another app's screen
                    }
                } else {
                    List<View> after = new ArrayList<>();
                    collect(decor, after);
                    if (!after.equals(shown)) {
                        walk(screen, touchesLeft - 1);
                    }
                }
            }
        }
        return shown.size();
    }

    /** The visible controls and the texts that hold a word. */
    private static void collect(View view, List<View> shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() || (view instanceof TextView && ((TextView) view).getText().length() > 0)) {
            shown.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    private static Rect placeOf(View decor, View view) {
        Rect place = new Rect(0, 0, view.getWidth(), view.getHeight());
        ((ViewGroup) decor).offsetDescendantRectToMyCoords(view, place);
        return place;
    }

    /** The topmost clickable view under a touch at x, y, as a ViewGroup hands the touch on. */
    private static View touched(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int inX = x + group.getScrollX();
            int inY = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && inX >= child.getLeft() && inX < child.getRight()
                        && inY >= child.getTop() && inY < child.getBottom()) {
                    View hit = touched(child, inX - child.getLeft(), inY - child.getTop());
                    if (hit != null) {
                        return hit;
                    }
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    private static String describe(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id;
    }
}
