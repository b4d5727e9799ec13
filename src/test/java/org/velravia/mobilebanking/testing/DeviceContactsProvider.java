/*
 * Answers every query, whatever its URI, selection or sort order, with the same two rows in a
 * cursor over the caller's projection, and adds each queried URI to a static list that tests read;
 * insert, update and delete change nothing.
 */
package org.velravia.mobilebanking.testing;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/** The device's contacts for the tests: Ann and Bob; it keeps the addresses it was asked for. */
public class DeviceContactsProvider extends ContentProvider {
    /**
     * Static and never cleared here, so URIs from earlier queries stay until a test clears the
     * list.
     */
    public static final List<Uri> queried = new ArrayList<Uri>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        queried.add(uri);
        // Each row has three values, so the projection must name three columns;
        // MatrixCursor.addRow rejects a row of another length.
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
