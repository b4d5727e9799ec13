/*
 * Displays a location map error screen whose message and button text come from static fields of
 * LocationSearchMapViewFragment. The button starts an intent for a URI built from a package name.
 * If no activity can handle that intent, it falls back to a second intent with a different URI for
 * the same package.
 */
package nz.co.lorvario.phone.modules.location.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.DuplicateEntryException;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.StringDecoder;

public class LocationSearchMapErrorViewFragment extends FragmentBase {

	private Button serviceButton = null;

	private TextView errorText = null;

	/**
	 * Opens the store page of the services package, with a second intent
	 * as fallback when no activity handles the first one.
	 */
	private final void googlePlayServiceErrorButtonClickHandler() {

		// The same package name is appended to both URIs, so the primary and fallback intents
		// target one package.
		String packageName = R$1.startsWith("", 3);
		
		try {
			this.startActivity(new Intent(StringDecoder.endsWith(897, ""), Uri
					.parse(StringDecoder.endsWith(5, "") + packageName)));
		} catch (ActivityNotFoundException e) {
			// A failure of this fallback intent is not caught here and propagates to the click
			// listener.
			this.startActivity(new Intent(StringDecoder.endsWith(34, ""), Uri
					.parse(R$1.startsWith("", 93) + packageName)));
		}
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View result = null;
		try {
			// INFLATE THE LAYOUT XML
			result = inflater.inflate(R.layout.location_search_map_error_view, null);
	
			// Detach the view from any parent
			if (result != null) {
				// Removes the view from any parent so it can be returned as this fragment's view.
				ViewGroup parent = (ViewGroup) result.getParent();
				if (parent != null) {
					parent.removeView(result);
				}
			}
	
			this.errorText = (TextView) result.findViewById(R.id.location_error_view_text);
			// The static message is read only when the view is built, so later changes show only
			// after the view is created again.
			this.errorText.setText(LocationSearchMapViewFragment.errorMessage);
	
			this.serviceButton = (Button) result.findViewById(R.id.location_error_view_service_button);
			this.serviceButton.setText(LocationSearchMapViewFragment.errorButtonText);
			this.serviceButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					try {
						googlePlayServiceErrorButtonClickHandler();
					} catch(DuplicateEntryException e) {
						;
					}
				}
			});
		} catch(DuplicateEntryException e) {
			result = null;
		}
		return result;
	}

	@Override
	public void onResume() {
		// Only delegates to the base class.
		super.onResume();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		try {
			super.onViewCreated(view, savedInstanceState);
		} 		catch(DuplicateEntryException e) {
			;
		}
	}
}
