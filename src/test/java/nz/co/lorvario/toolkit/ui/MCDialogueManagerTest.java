/*
 * MCDialogueManager is tested as the injector provides it. setUp builds a started Activity,
 * creates an injector with the manager as its module and fetches the manager from InjectorHolder;
 * tearDown resets the holder. Dialogs are made through the manager and driven by button clicks and
 * back presses. Listeners from record append "name:which" to the shared events list, so a test can
 * check which listener ran and how often. Idling the main looper lets posted dismiss and cancel
 * work finish before the checks.
 */
package nz.co.lorvario.toolkit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.InjectorHolder;

@RunWith(RobolectricTestRunner.class)
public class MCDialogueManagerTest {

    private Activity activity;
    private MCDialogueManager dialogues;
    /**
     * JUnit creates a new test instance per method, so every test starts with an empty list that
     * all of its listeners share.
     */
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // as ModuleLoader installs it: the manager is its own Guice module
        InjectorHolder.createInjector(new MCDialogueManager());
        // The test works with the instance the injector hands out rather than the object passed in
        // as the module.
        dialogues = InjectorHolder.getRequiredInstance(MCDialogueManager.class);
    }

    @After
    public void tearDown() {
        InjectorHolder.reset();
    }

    /**
     * Returns a click listener that records the button index Android passes, for example
     * "cancel:-2" for BUTTON_NEGATIVE.
     */
    private DialogInterface.OnClickListener record(final String name) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                events.add(name + ":" + which);
            }
        };
    }

    @Test
    public void twoButtonDialogShowsAndRunsTheListenerOfTheClickedButton() {
        // The arguments are the activity, title, message, positive label and negative label, then
        // the positive and negative listeners in that order; the dialog is already showing on
        // return.
        AlertDialog dialog = dialogues.createDialogWithTwoBtns(activity, "", "Log out now?", "Log out", "Cancel",
                record("logout"), record("cancel"));

        assertTrue(dialog.isShowing());
        assertEquals("Log out now?", shadowOf(dialog).getMessage().toString());
        assertEquals("Log out", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismiss that follows the click run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        // Exactly one event is recorded, so only the negative listener ran, and it ran with which
        // equal to BUTTON_NEGATIVE.
        assertEquals("cancel:" + DialogInterface.BUTTON_NEGATIVE, events.get(0));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void onlyTheDialogGivenACancelListenerClosesOnBack() {
        AlertDialog plain = dialogues.createDialogWithTwoBtns(activity, "", "m", "Yes", "No", null, null);
        plain.onBackPressed();
        // Without a cancel listener, the seven-argument form ignores back and stays showing.
        assertTrue(plain.isShowing());

        AlertDialog cancelable = dialogues.createDialogWithTwoBtns(activity, "Transfer", "m", "Yes", "No", null, null,
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        events.add("cancelled");
                    }
                });
        // Back on the eight-argument form runs the cancel listener once and closes the dialog.
        cancelable.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(cancelable.isShowing());
        assertEquals(1, events.size());
        assertEquals("cancelled", events.get(0));
    }

    @Test
    public void dismissAllDialoguesClosesEveryDialogShown() {
        // createDialogWithOneBtn shows its dialog itself, while showDialog shows a dialog built
        // elsewhere; dismissAllDialogues below must reach dialogs from both paths.
        AlertDialog error = dialogues.createDialogWithOneBtn(activity, "Error", "Try again");
        Dialog timeout = new Dialog(activity);
        dialogues.showDialog(activity, timeout);
        assertTrue(error.isShowing());
        assertTrue(timeout.isShowing());

        dialogues.dismissAllDialogues();

        assertFalse(error.isShowing());
        assertFalse(timeout.isShowing());
    }

    @Test
    public void nothingIsShownOverAFinishingActivity() {
        Dialog timeout = new Dialog(activity);
        // The activity is finishing before showDialog runs, so the manager leaves the dialog
        // unshown.
        activity.finish();

        dialogues.showDialog(activity, timeout);

        assertFalse(timeout.isShowing());
    }
}
