/*
 * Starts the app the way Android does under Robolectric and prints what appeared, so a start that
 * fails can still be inspected. main runs the single test through JUnitCore and turns its outcome
 * into the process exit code. start builds the launcher activity and drives it through setup,
 * catching any Throwable so the window is printed either way. print walks the view tree depth
 * first. After the tree, a failed start is reported by its message and then only the stack frames
 * from the app's own packages.
 */
package org.velravia.mobilebanking;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.velravia.mobilebanking.activities.MobilitiActivity;

/**
 * The app's start, as Android does it, under Robolectric (our Android host): the application, then
 * the launcher activity through create, start, resume and visible. Prints the window's views and,
 * where the start stops, the stop. No test: the README's start command runs its main.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * Package prefixes that count as app code when the stack trace is filtered; frames of AppStart
     * itself are dropped even though it shares the first prefix.
     */
    private static final String[] APP_PACKAGES = {"org.velravia.", "nz.co.lorvario.", "com.pridalia.", "androidx.versionedparcelable."};

    public static void main(String[] args) {
        // Each failure's full trace is printed, and the exit code is 0 only if the run succeeded,
        // so a shell can check the result.
        Result shown = new JUnitCore().run(AppStart.class);
        for (Failure failure : shown.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(shown.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        ActivityController<MobilitiActivity> controller = Robolectric.buildActivity(MobilitiActivity.class);
        Throwable stop = null;
        // Throwable is caught rather than Exception so that errors such as a failed class load are
        // kept as well, and the tree below is printed either way.
        try {
            controller.setup();
        } catch (Throwable t) {
            stop = t;
        }
        // Robolectric creates the activity instance when it is built, so get() works here even if
        // setup threw part way through.
        print(controller.get().getWindow().getDecorView(), 0);
        if (stop != null) {
            System.out.println("The start stopped: " + stop);
            for (StackTraceElement frame : stop.getStackTrace()) {
                for (String app : APP_PACKAGES) {
                    // The break prints each frame only once, even when it matches more than one
                    // prefix.
                    if (frame.getClassName().startsWith(app) && !frame.getClassName().equals(AppStart.class.getName())) {
                        System.out.println("    at " + frame);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Prints one line per view, indented two spaces for each level, then recurses into the
     * children of a ViewGroup in child order.
     */
    private static void print(View view, int depth) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                // A view id with no resource entry, such as one generated at runtime, makes the
                // name lookup throw; the numeric id is printed in its place.
                line.append(" id/").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                line.append(" id/").append(view.getId());
            }
        }
        line.append(view.getVisibility() == View.VISIBLE ? " visible" : view.getVisibility() == View.INVISIBLE ? " invisible" : " gone");
        // Text is printed only when it is non-empty, which keeps empty labels and fields short.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }
}
