package nz.co.lorvario.toolkit.ui.fragments;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.SimpleCursorAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

/**
 * Lists the device's contacts by display name, optionally filtered by a search query, and
 * tells its activity which contact the user picks.
 */
public class ContactsListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Implemented by the activity that holds the list.
	 */
	public interface OnContactsInteractionListener {
		/**
		 * Called when a contact is picked.
		 * @param contactUri the contact's lookup URI
		 */
		public void onContactSelected(Uri contactUri);

		/**
		 * Called when the list changes so that no contact stays picked.
		 */
		public void onSelectionCleared();
	}

	private static final int QUERY_ID = 1;

	private static final String[] PROJECTION = {
			Contacts._ID,
			Contacts.LOOKUP_KEY,
			Contacts.DISPLAY_NAME_PRIMARY
	};

	private static final String SELECTION = Contacts.DISPLAY_NAME_PRIMARY + "<>''" + " AND "
			+ Contacts.IN_VISIBLE_GROUP + "=1";

	private OnContactsInteractionListener listener;

	private SimpleCursorAdapter adapter;

	private String searchTerm;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// the holding activity must take the picked contact
		listener = (OnContactsInteractionListener) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new SimpleCursorAdapter(getActivity(), android.R.layout.simple_list_item_1, null,
				new String[] { Contacts.DISPLAY_NAME_PRIMARY }, new int[] { android.R.id.text1 }, 0);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setListAdapter(adapter);
		getLoaderManager().initLoader(QUERY_ID, null, this);
	}

	/**
	 * Shows only the contacts that match the query; null or empty shows them all.
	 */
	public void setSearchQuery(String query) {
		String newTerm = TextUtils.isEmpty(query) ? null : query;
		if (TextUtils.equals(searchTerm, newTerm)) {
			return;
		}
		searchTerm = newTerm;
		if (listener != null) {
			listener.onSelectionCleared();
		}
		// before the first load the query is taken up by initLoader
		if (isAdded() && getLoaderManager().getLoader(QUERY_ID) != null) {
			getLoaderManager().restartLoader(QUERY_ID, null, this);
		}
	}

	@Override
	public void onListItemClick(ListView list, View view, int position, long id) {
		Cursor cursor = adapter.getCursor();
		if (cursor != null && cursor.moveToPosition(position) && listener != null) {
			Uri contactUri = Contacts.getLookupUri(cursor.getLong(cursor.getColumnIndex(Contacts._ID)),
					cursor.getString(cursor.getColumnIndex(Contacts.LOOKUP_KEY)));
			listener.onContactSelected(contactUri);
		}
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Uri uri = searchTerm == null ? Contacts.CONTENT_URI
				: Uri.withAppendedPath(Contacts.CONTENT_FILTER_URI, Uri.encode(searchTerm));
		return new CursorLoader(getActivity(), uri, PROJECTION, SELECTION, null, Contacts.SORT_KEY_PRIMARY);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		adapter.swapCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		adapter.swapCursor(null);
	}
}
