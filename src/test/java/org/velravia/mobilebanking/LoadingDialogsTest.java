/*
 * Checks that LoadingDialogs keeps a single progress dialog. A second show on the same activity
 * reuses it, and dismiss closes it only for the activity it is on. After it is closed, the next
 * show builds a new dialog. tearDown calls dismiss with null after each test.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoadingDialogsTest {

    @After
    public void tearDown() {
        LoadingDialogs.dismiss(null);
    }

    @Test
    public void aSecondShowReusesTheDialogAndDismissTakesItsActivity() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();

        LoadingDialogs.show(screen, "Loading cards");
        Dialog first = ShadowDialog.getLatestDialog();
        LoadingDialogs.showLoading(screen, "Updating card setting");

        assertTrue(first instanceof ProgressDialog);
        assertTrue(first.isShowing());
        assertSame(first, ShadowDialog.getLatestDialog());
        // Only one dialog was ever shown, so showLoading did not open a second one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // a dialog over another activity is left alone
        LoadingDialogs.dismiss(other);
        assertTrue(first.isShowing());

        // With null, the dialog is closed whatever activity it is on.
        LoadingDialogs.dismissLoading(null);
        assertFalse(first.isShowing());

        LoadingDialogs.show(screen, "Loading cards");
        // Once dismissed, the next show builds a fresh dialog.
        assertNotSame(first, ShadowDialog.getLatestDialog());
    }
}
