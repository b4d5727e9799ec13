/*
 * Shows a contacts list fragment and returns the picked contact to the caller. A selection comes
 * back through the fragment's listener and is set as the RESULT_OK data before the activity
 * finishes. A launch whose action matches a fixed string reads a query extra, passes it to the
 * fragment and puts it in the title. It also sets searchFromIntent, which makes onSearchRequested
 * refuse later search requests.
 */
package org.velravia.mobilebanking.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.toolkit.ui.fragments.ContactsListFragment;

import org.velravia.mobilebanking.BillRuntimeException3;
import org.velravia.mobilebanking.PlainBaseActivity;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.Strings;

public class ContactsListActivity extends PlainBaseActivity implements ContactsListFragment.OnContactsInteractionListener{
	
	private static final String emptyString = "";
	/**
	 * Becomes true only when the activity was started with a search action. It is never reset.
	 */
	private boolean searchFromIntent = false ;
	
	
	@Override
	public void onContactSelected(Uri contactUri) {
		try {

			// Logs the chosen URI under a tag computed by Strings.endsWith.
			Log.d(Strings.endsWith(5, emptyString), contactUri.toString());

			Intent returnIntent = new Intent();
			returnIntent.setData(contactUri);
			// The caller receives the contact URI as the result data together with RESULT_OK.
			setResult(RESULT_OK,returnIntent);
			finish();
	   	    
	    } catch (BillRuntimeException3 e) {
	    }
		
	}
	
	
	/**
	 * Clearing the selection needs no action because nothing is returned until a contact is
	 * picked.
	 */
	@Override
	public void onSelectionCleared() {
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			setContentView(R.layout.contact_activity);
			
			
			// Only a launch with the matching action turns on search mode; any other launch shows
			// the plain list.
			if(Strings.endsWith(147, emptyString).equals(getIntent().getAction())) {
		        String query = getIntent().getStringExtra(R$1.startsWith(emptyString, 139));
		        ContactsListFragment contactsListFragment = ((ContactsListFragment)getSupportFragmentManager().findFragmentById(R.id.contact_list));
		        // Set before the query is applied so that onSearchRequested sees search mode.
		        searchFromIntent = true;
		      contactsListFragment.setSearchQuery(query);
		      // The query fills the placeholder in the search-results title string, so a query of
		      // "Ann" appears in the title.
		      setTitle(getString(R.string.contacts_list_search_results_title, query));
		    
		    }
	    
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
	}
	
	@Override
	public void onStop() {
		super.onStop();
		
		
	}

	@Override
	public boolean onSearchRequested() {
	   
		boolean result = false;
		
		try {
			// Once results came from an intent, further search requests are declined by returning
			// false.
			if(!searchFromIntent){
				result = super.onSearchRequested();
	    	    
			}else{
				result = false;
			}
		 
			return result;	    
	    } catch (BillRuntimeException3 e) {
	    }
		// Reached only when BillRuntimeException3 is caught.
		return false;
	  }

}
