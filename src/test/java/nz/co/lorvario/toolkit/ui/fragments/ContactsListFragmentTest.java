/*
 * ContactsListFragment runs inside a small FragmentActivity against DeviceContactsProvider, which
 * is registered under the contacts authority and records each URI it is queried with. Rows arrive
 * asynchronously, so waitForRows polls the provider's query count and the adapter before each
 * check. The test goes from the first load, to a search, to a row click, and reads the queried
 * URIs and the events the activity's listener methods recorded.
 */
package nz.co.lorvario.toolkit.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.testing.DeviceContactsProvider;

@RunWith(RobolectricTestRunner.class)
public class ContactsListFragmentTest {

    /** The device's contacts: two people, and the URIs asked for. */
    public static class Picker extends FragmentActivity implements ContactsListFragment.OnContactsInteractionListener {
        /**
         * Holds listener calls in order: each selected contact's URI as a string, or "cleared".
         */
        final List<String> events = new ArrayList<String>();
        ContactsListFragment list;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            list = new ContactsListFragment();
            // commitNow attaches the fragment during onCreate, so list is in place by the time
            // setup returns.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        }

        @Override
        public void onContactSelected(Uri contactUri) {
            events.add(contactUri.toString());
        }

        @Override
        public void onSelectionCleared() {
            events.add("cleared");
        }
    }

    private static void waitForRows(ContactsListFragment list, int expectedQueries) throws InterruptedException {
        // Waits up to five seconds for at least expectedQueries queries and a non-empty adapter,
        // sleeping 10 ms and draining the main looper each round so loaded results get delivered.
        // The last sleep and idle let one more delivery land. On timeout it returns without error
        // and leaves the assertions to fail.
        long end = System.currentTimeMillis() + 5000;
        while ((DeviceContactsProvider.queried.size() < expectedQueries || list.getListAdapter().getCount() == 0)
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSearchFiltersTheContactsAndAPickGivesTheContactsLookupUri() throws Exception {
        // queried is static, so it is cleared before this test registers the provider.
        DeviceContactsProvider.queried.clear();
        Robolectric.setupContentProvider(DeviceContactsProvider.class, ContactsContract.AUTHORITY);
        Picker picker = Robolectric.buildActivity(Picker.class).setup().get();
        waitForRows(picker.list, 1);
        // The first load queries Contacts.CONTENT_URI with no filter.
        assertEquals(Contacts.CONTENT_URI, DeviceContactsProvider.queried.get(0));

        // Setting a query makes the next load use CONTENT_FILTER_URI with "an" appended, and the
        // selection is cleared first.
        picker.list.setSearchQuery("an");
        waitForRows(picker.list, 2);
        assertEquals(Uri.withAppendedPath(Contacts.CONTENT_FILTER_URI, "an"), DeviceContactsProvider.queried.get(1));
        assertEquals("cleared", picker.events.get(0));

        // Clicking position 1 with id 9 reports the lookup URI built from id 9 and that row's
        // lookup key, bob-key.
        assertTrue(picker.list.getListView().performItemClick(null, 1, 9L));
        assertEquals(Contacts.getLookupUri(9L, "bob-key").toString(), picker.events.get(1));
    }
}
