/*
 * Provides one zip code field that is validated when it loses focus and again when the user
 * submits through the IME Go action, Enter or the search button. A valid entry goes into a
 * PostalAddress holding only the zip code, which is wrapped in a BranchLocation and passed to
 * LocationSearchHandler with the searchType from parseParameters. A boolean resource read in
 * onCreateView decides whether the code is numeric. That flag switches the keyboard to plain text
 * when false and chooses the validation pattern in isValidInput.
 */
package nz.co.lorvario.phone.modules.location.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pridalia.zelle.R;

import java.util.Map;

import nz.co.lorvario.toolkit.ui.EditTextWithValidation;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.BranchLocation;
import org.velravia.mobilebanking.DuplicateRequestException;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.InputValidator;
import org.velravia.mobilebanking.LocationSearchHandler;
import org.velravia.mobilebanking.PostalAddress;
import org.velravia.mobilebanking.ValidationPatterns;
import org.velravia.mobilebanking.StringDecoder;

/**
 * 
 * Screen to add Zip Code search method.
 *
 */
public class LocationSearchByZipCodeViewFragment
							extends FragmentBase {

	/**
	 * Declared as EditText but assigned an EditTextWithValidation in onCreateView.
	 */
	private EditText zipCodeInput;
    
	/**
	 * Set from R.bool.isZipCodeNumericKeyPad in onCreateView and unboxed by isValidInput, so
	 * validation relies on the view having been created.
	 */
	private Boolean numericKeyPad;
	private String searchType;

	
	/**
	 * Validate zip code input.
	 * 
	 * @return - Result of validation.
	 */
	private final boolean isValidInput() {
		// Starts true, and each failing branch below sets it false.
		boolean result = true;

		// clear errors
		zipCodeInput.setError(null);

		String enteredZipCode = zipCodeInput.getText().toString();
		InputValidator inputValidator = InjectorHolder.getInstanceOrNull(InputValidator.class);
		
		// check for empty value
		if(ActivityUtils.isNullOrEmpty(enteredZipCode)) {
			// An empty entry is reported first, so neither pattern check sees empty text.
			zipCodeInput.setError(getResources().getString(R.string.location_errNoZipCode));
			result = false;
		// validate numeric zip code and its length
		} else if ( this.numericKeyPad && 
					(! (inputValidator.matches(enteredZipCode, ValidationPatterns.ZIP_NUMERIC) &&
						((enteredZipCode.length() == getResources().getInteger(R.integer.minZIPCodeLength)) || 
						 (enteredZipCode.length() == getResources().getInteger(R.integer.maxZIPCodeLength)))))){	
			// In numeric mode the code must match ZIP_NUMERIC and its length must equal either the
			// min or the max length resource exactly; if those were 5 and 9, a 7-character entry
			// would fail.
			zipCodeInput.setError(getResources().getString(R.string.location_errInvalidZipCode));
			result = false;
		} else if (! this.numericKeyPad &&
				   ! (inputValidator.matches(enteredZipCode, ValidationPatterns.ZIP_ALTERNATE) &&
				      ((enteredZipCode.length() == getResources().getInteger(R.integer.minZIPCodeLength)) || 
				       (enteredZipCode.length() == getResources().getInteger(R.integer.maxZIPCodeLength))))) {
				    	  // The non-numeric mode keeps the same two-length rule but checks against
				    	  // ZIP_ALTERNATE.
				    	  zipCodeInput.setError(getResources().getString(R.string.location_errInvalidZipCode));
						  result = false;
		}
		return result;
	}
	
	/**
	 * Start the location search
	 * 
	 * @param type - Search type
	 * @param zipCode - Zip code entered by the user
	 */
	private final void searchByZipCode(String type, String zipCode) {
	
		try {
			BranchLocation query = new BranchLocation();
			query.setType(type);
		
		
			// Only the zip code is set on the address, so the other address fields stay at their
			// defaults.
			PostalAddress address = new PostalAddress();
		
			address.setZipCode(zipCode);
		
			query.setAddress(address);
		
			new LocationSearchHandler(LocationSearchByZipCodeViewFragment.this
					.getActivity()).search(searchType, query);
		} catch(DuplicateRequestException e) {
			;
		}
	}
	
	@Override
	public String getTitle(FragmentActivity context) {
		String title = null;
		try {
			title = context.getString(R.string.location_titleZipCodeSearch);
		} catch(DuplicateRequestException e) {
			;
		}
		return title;
	}
	
	/**
	 * Has no data to load; the screen works purely from user input.
	 */
	@Override
	public void loadData() {
		// NOP
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(org.velravia.mobilebanking.R.layout.location_search_by_zipcode_view,
				null);
		zipCodeInput = (EditTextWithValidation) view.findViewById(org.velravia.mobilebanking.R.id.zipcodeTextBox);
		zipCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				/**
				 * Do validation after the controll has lost the
				 * focus
				 */
				if (!hasFocus) {
					isValidInput();
				}
			}
		});

		zipCodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean result = false;

				// user clicked a Search button
				try {
					// IME actions usually deliver a null KeyEvent, so the null check guards the
					// Enter-key test.
					if ((actionId == EditorInfo.IME_ACTION_GO)
							|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
						// validate
						if (isValidInput()) {
							// submit
							LocationSearchByZipCodeViewFragment.this
									.searchByZipCode(searchType,
											zipCodeInput.getText().toString());

						} else {
							ActivityUtils
									.showInputError(getActivity());
						}
						// The action is consumed whether or not validation passed.
						result = true;
					}
				} catch (DuplicateRequestException e) {
					;
				}

				return result;

			}
		});

		// Read after the listeners are attached but before the view is returned, so it is set
		// before any user interaction can trigger validation.
		this.numericKeyPad = getResources().getBoolean(
				R.bool.isZipCodeNumericKeyPad);

		if (this.numericKeyPad != null) {
			// Only a false flag changes the input type; a true flag keeps the input type from the
			// layout.
			if (this.numericKeyPad == false) {
				zipCodeInput.setInputType(InputType.TYPE_CLASS_TEXT);
			}
		}

		Button searchButton = (Button) view
				.findViewById(org.velravia.mobilebanking.R.id.location_search_btn);
		searchButton.setClickable(true);
		// A failed validation here only leaves the inline error and shows no general message.
		searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// validate
				if (isValidInput()) {
					LocationSearchByZipCodeViewFragment.this.searchByZipCode(
							searchType, zipCodeInput.getText()
									.toString());
				}
			}
		});

		return view;
	}

	@Override
	public void parseParameters(Map<String, Object> parameters) {
		try {
			// The search type is stored through toString, so any object under the key is accepted
			// in its string form.
			this.searchType = parameters.get(StringDecoder.endsWith(3, "")).toString();
		} catch(DuplicateRequestException e) {
			;
		}
	}
	
}
