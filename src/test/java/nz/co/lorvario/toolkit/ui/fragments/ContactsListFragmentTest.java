package nz.co.lorvario.toolkit.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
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

@RunWith(RobolectricTestRunner.class)
public class ContactsListFragmentTest {

    /** The device's contacts: two people, and the URIs asked for. */
    public static class Contacts2 extends ContentProvider {
        static final List<Uri> queried = new ArrayList<Uri>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            queried.add(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] { 7L, "ann-key", "Ann" });
            cursor.addRow(new Object[] { 9L, "bob-key", "Bob" });
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    public static class Picker extends FragmentActivity implements ContactsListFragment.OnContactsInteractionListener {
        final List<String> events = new ArrayList<String>();
        ContactsListFragment list;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            list = new ContactsListFragment();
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
        long end = System.currentTimeMillis() + 5000;
        while ((Contacts2.queried.size() < expectedQueries || list.getListAdapter().getCount() == 0)
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSearchFiltersTheContactsAndAPickGivesTheContactsLookupUri() throws Exception {
        Contacts2.queried.clear();
        Robolectric.setupContentProvider(Contacts2.class, ContactsContract.AUTHORITY);
        Picker picker = Robolectric.buildActivity(Picker.class).setup().get();
        waitForRows(picker.list, 1);
        assertEquals(Contacts.CONTENT_URI, Contacts2.queried.get(0));

        picker.list.setSearchQuery("an");
        waitForRows(picker.list, 2);
        assertEquals(Uri.withAppendedPath(Contacts.CONTENT_FILTER_URI, "an"), Contacts2.queried.get(1));
        assertEquals("cleared", picker.events.get(0));

        assertTrue(picker.list.getListView().performItemClick(null, 1, 9L));
        assertEquals(Contacts.getLookupUri(9L, "bob-key").toString(), picker.events.get(1));
    }
}
