/*
 * Checks the two contact pickers against a contacts provider registered for the test under the
 * real contacts authority. One picker is reached through the DeviceContacts plugin on a JsBridge
 * and the other is started directly for a result. The resulting intent is then used to build the
 * picker activity. pickBob waits for the list fragment's adapter to load, clicks the second row
 * and reads the picker's result. The expected data is the lookup URI built from contact id 9 and
 * its lookup key. tearDown drops the shared web view and the injector so that later tests start
 * empty.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.FragmentActivity;

import nz.co.lorvario.toolkit.ui.fragments.ContactsListFragment;

import org.apache.cordova.CordovaInterfaceImpl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.velravia.mobilebanking.activities.ContactsListActivity;
import org.velravia.mobilebanking.testing.DeviceContactsProvider;
import org.velravia.mobilebanking.testing.JsBridge;

/**
 * The contact pickers: opened for a result, they list the device's contacts and hand back the
 * lookup URI of the one the user taps.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactPickersTest {

    private Activity host;

    @Before
    public void setUp() {
        // The pickers take their collaborators from the injector, so it must be created before any
        // picker is built.
        InjectorHolder.createInjector(new PhoneModule());
        // Queries made to ContactsContract.AUTHORITY now reach DeviceContactsProvider instead of
        // the device's contacts.
        Robolectric.setupContentProvider(DeviceContactsProvider.class, ContactsContract.AUTHORITY);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The bridge created in the plugin test leaves a shared web view behind; destroying it
        // keeps the next test from reusing it.
        AppWebView.destroyInstance();
        InjectorHolder.reset();
    }

    /** Waits for the list's contacts, taps the second one (Bob) and returns what the picker hands back. */
    private static Intent pickBob(FragmentActivity picker) throws InterruptedException {
        ContactsListFragment list = (ContactsListFragment) picker.getSupportFragmentManager()
                .findFragmentById(R.id.contact_list);
        // The list loads off the main thread, so this polls for up to five seconds, idling the
        // main looper each time, until at least two rows are present; after a timeout the click
        // below fails.
        long end = System.currentTimeMillis() + 5000;
        while ((list.getListAdapter() == null || list.getListAdapter().getCount() < 2)
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Position 1 is the second row and 9L is its row id; no row view is needed because the
        // click goes through the list's listener.
        assertTrue(list.getListView().performItemClick(null, 1, 9L));
        assertTrue(picker.isFinishing());
        // The picker must finish with RESULT_OK, and its result intent carries the picked
        // contact's lookup URI as data.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void theDeviceContactsPluginOpensThePickerWhichReturnsTheContactPicked() throws Exception {
        new JsBridge(host, new CordovaInterfaceImpl(host)).exec("DeviceContacts", "", "[]");

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // The plugin uses ContactDataReader.REQUEST_CODE, which is the code its result is matched
        // against.
        assertEquals(ContactDataReader.REQUEST_CODE, started.requestCode);
        ContactPickerActivity picker = Robolectric.buildActivity(ContactPickerActivity.class, started.intent)
                .setup().get();

        assertEquals(Contacts.getLookupUri(9L, "bob-key"), pickBob(picker).getData());
    }

    @Test
    public void theContactsListReturnsTheContactPicked() throws Exception {
        // This picker is started directly with the same request code, with no plugin in between.
        host.startActivityForResult(new Intent(host, ContactsListActivity.class), ContactDataReader.REQUEST_CODE);

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        ContactsListActivity picker = Robolectric.buildActivity(ContactsListActivity.class, started.intent)
                .setup().get();

        assertEquals(Contacts.getLookupUri(9L, "bob-key"), pickBob(picker).getData());
    }
}
