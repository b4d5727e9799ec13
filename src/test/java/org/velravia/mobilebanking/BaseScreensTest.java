/*
 * Builds two base screens directly with Robolectric and checks the window and resource behaviour
 * they set up for themselves in create, with no app flow before them.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import nz.co.lorvario.toolkit.ui.branding.BrandingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The base screens, started on their own: BaseActivity2 keeps its window from screenshots, and
 * BrandingActivity, with branding off, shows the app's own resources.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    @Test
    public void baseActivity2KeepsItsWindowFromScreenshots() {
        Context app = RuntimeEnvironment.getApplication();
        BaseActivity2 screen = Robolectric.buildActivity(BaseActivity2.class, new Intent(app, BaseActivity2.class))
                .setup().get();

        // The flags are a bit set, so FLAG_SECURE is tested with a mask; any other flags the
        // window carries do not affect the result.
        int flags = screen.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void brandingActivityWithBrandingOffShowsTheAppsOwnResources() {
        Context app = RuntimeEnvironment.getApplication();
        BrandingActivity screen = Robolectric.buildActivity(BrandingActivity.class,
                new Intent(app, BrandingActivity.class)).setup().get();

        // The screen's resources must be the UnbrandedResources type, and a string read through
        // them must equal the application's own value for the same id, so with branding off a
        // lookup yields exactly what the app ships.
        assertTrue(screen.getResources() instanceof UnbrandedResources);
        assertEquals(app.getString(R.string.settings_menu_title), screen.getString(R.string.settings_menu_title));
    }
}
