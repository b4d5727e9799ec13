/*
 * Builds the two cheque screens over a plain host activity, with an injector that supplies an
 * authenticated UserSessionState. Each test fixes whether the device has a permanent menu key
 * before the screen is built, because that choice decides whether the overflow button is shown.
 * The first test drives the options menu by hand through create, prepare and select; both tests
 * end by clicking the details button. Each screen also registers with the ActivityTracker taken
 * from the same injector, which tearDown resets.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowViewConfiguration;
import org.velravia.mobilebanking.activities.ViewChequeActivity;

/**
 * The cheque screens: over the app they offer its menu (logout for a signed-in user, settings),
 * on a device without a menu key as an overflow button, and their details button closes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChequeScreensTest {

    private Activity host;

    @Before
    public void setUp() {
        // The session is bound as a single instance, so every screen that asks for it sees a
        // signed-in user; the injector must exist before any screen is built.
        final UserSessionState session = new UserSessionState();
        session.setIsAuthenticated(true);
        InjectorHolder.createInjector(binder -> binder.bind(UserSessionState.class).toInstance(session));
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Resetting the injector stops the session and tracker from carrying over into the next
        // test.
        InjectorHolder.reset();
    }

    @Test
    public void viewChequeOffersLogoutAndSettingsThroughTheMenuKeyAndClosesOnDetails() {
        // The menu-key setting is global to ViewConfiguration and has to be set before setup,
        // while the screen lays out its overflow.
        ShadowViewConfiguration.setHasPermanentMenuKey(true);
        ViewChequeActivity screen = Robolectric.buildActivity(ViewChequeActivity.class,
                new Intent(host, ViewChequeActivity.class)).setup().get();
        assertTrue(InjectorHolder.getRequiredInstance(ActivityTracker.class).isActive());
        // the menu key has the menu: no overflow button
        assertEquals(View.GONE, screen.findViewById(R.id.viewCheckOverflow).getVisibility());

        // A RoboMenu stands in for the menu that Android would pass, so the test can call create
        // and prepare itself in the order the framework uses.
        Menu menu = new RoboMenu(screen);
        assertTrue(screen.onCreateOptionsMenu(menu));
        assertTrue(screen.onPrepareOptionsMenu(menu));
        // After prepare, logout is visible for the signed-in user, but settings is hidden.
        assertTrue(menu.findItem(R.id.menu_logout).isVisible());
        assertFalse(menu.findItem(R.id.menu_settings).isVisible());

        // Selecting the hidden settings item is still handled and starts
        // SettingsPreferenceActivity.
        assertTrue(screen.onOptionsItemSelected(menu.findItem(R.id.menu_settings)));
        assertEquals(SettingsPreferenceActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        screen.findViewById(R.id.btnCheckDetails).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void chequeDetailsShowsTheOverflowWithoutAMenuKeyAndClosesOnDetails() {
        // Without a menu key the overflow button is the only way into the menu, so it must be
        // visible.
        ShadowViewConfiguration.setHasPermanentMenuKey(false);
        ChequeDetailsActivity screen = Robolectric.buildActivity(ChequeDetailsActivity.class,
                new Intent(host, ChequeDetailsActivity.class)).setup().get();

        assertEquals(View.VISIBLE, screen.findViewById(R.id.viewCheckOverflow).getVisibility());
        assertTrue(InjectorHolder.getRequiredInstance(ActivityTracker.class).isActive());

        screen.findViewById(R.id.btnCheckDetails).performClick();
        assertTrue(screen.isFinishing());
    }
}
