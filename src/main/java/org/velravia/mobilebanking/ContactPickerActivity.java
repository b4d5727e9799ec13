/*
 * Hosts a contact list screen and returns the picked contact to the activity that started it. When
 * launched with a particular intent action, it passes a query extra to the list fragment, retitles
 * the screen with that query and then refuses further search requests. A selected contact's Uri
 * goes back as the result data with RESULT_OK before the activity finishes. The activity also
 * finishes itself on every stop, and when paused while not in the foreground.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.toolkit.ui.fragments.ContactsListFragment;

public class ContactPickerActivity extends BaseActivity2 implements ContactsListFragment.OnContactsInteractionListener {

    private static final String LOG_TAG = "";

    /**
     * Becomes true once a query has been pre-filled from the launching intent, and nothing here
     * resets it.
     */
    private boolean searchPrefilled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contact_activity);

        // Calling equals on the constant keeps a null action from throwing.
        if (StringDecoder.endsWith(94, "")
                .equals(getIntent().getAction())) {
            String query = getIntent().getStringExtra(StringDecoder.endsWith(151, ""));

            ContactsListFragment contacts = (ContactsListFragment)
                    getSupportFragmentManager().findFragmentById(R.id.contact_list);

            searchPrefilled = true;
            contacts.setSearchQuery(query);
            setTitle(getString(R.string.contacts_list_search_results_title, query));
        }
    }

    @Override
    public boolean onSearchRequested() {
        return !searchPrefilled && super.onSearchRequested();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (!ActivityUtils.isForeground(this)) {
            finish();
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();

            finish();
        } catch (ContactRuntimeException t) {
        }
    }

    @Override
    public void onContactSelected(Uri contactUri) {
        try {
            Log.d(R$1.startsWith("", 4), contactUri.toString());

            Intent intent = new Intent();
            intent.setData(contactUri);

            setResult(Activity.RESULT_OK, intent);
            finish();

        } catch (ContactRuntimeException t) {
        }
    }

    @Override
    public void onSelectionCleared() {
    }
}
