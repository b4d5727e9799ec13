/*
 * Collects street, city and state in three validated text fields and starts a branch location
 * search from them. Each field checks itself when it loses focus and shows an inline error.
 * Submission comes from the IME Go action or Enter on the state field, or from the search button.
 * Both paths run isValidInput, then build a PostalAddress, wrap it in a BranchLocation and pass it
 * to LocationSearchHandler with the searchType read by parseParameters. Street is optional, while
 * city and state are required. Only the editor path shows the general input error when validation
 * fails.
 */
package nz.co.lorvario.phone.modules.location.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;

import java.util.Map;

import nz.co.lorvario.toolkit.ui.EditTextWithValidation;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.BranchLocation;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.InputValidator;
import org.velravia.mobilebanking.LocationSearchHandler;
import org.velravia.mobilebanking.MobileBankingException20;
import org.velravia.mobilebanking.PostalAddress;
import org.velravia.mobilebanking.ValidationPatterns;

public class LocationSearchByAddressViewFragment extends FragmentBase {

	/**
	 * The three input fields are assigned in onCreateView, so the validators may only run after
	 * the view has been created.
	 */
	public EditTextWithValidation streetInput;
	public EditTextWithValidation cityInput;
	public EditTextWithValidation stateInput;
	
	/**
	 * Filled by parseParameters and used both as the query's type and as the handler's first
	 * argument.
	 */
	private String searchType;
	
	/**
	 * Validation of complete input
	 * 
	 * @return - Result of validation
	 */
	private final boolean isValidInput() {
		boolean result = false;
		try {
			// The non-short-circuit & runs all three checks, so every field gets its error at
			// once; for example, an empty city still lets a bad state and a bad street show their
			// errors.
			result = 	isValidCity()
						  & isValidState()
						  & isValidStreet();
		} catch(MobileBankingException20 e) {
			;
		}
			
		return result;
	}

	/**
	 * Validation of city input
	 * 
	 * @return - Result of validation
	 */
	private final boolean isValidCity() {
		// Starts false, so an exception caught below makes the city count as invalid.
		boolean result = false;
		String enteredCity;
		
		try {
			enteredCity = cityInput.getText().toString();

			// clear errors
			cityInput.setError(null);
	
			InputValidator inputValidator = InjectorHolder.getInstanceOrNull(InputValidator.class);
			// check for empty value
			if(ActivityUtils.isNullOrEmpty(enteredCity)) {
				// An empty or null city is reported before the pattern check, so the pattern never
				// sees empty text.
				cityInput.setError(getResources().getString(
						R.string.location_errNoCity));
				result = false;
			}
			// validate alternate city
			else if (! inputValidator.matches(enteredCity, ValidationPatterns.CITY)) {
				cityInput.setError(getResources().getString(
													R.string.location_errInvalidCity));
				result = false;
			}
			else {
				result = true;
			}
		} catch(MobileBankingException20 e) {
			;
		}
		return result;
	}
	
	/**
	 * Validation of state input
	 * 
	 * @return - Result of validation
	 */
	private final boolean isValidState() {
		// Starts true, and either check below can turn it false.
		boolean result = true;
		String enteredState = stateInput.getText().toString();
		
		// clear errors
		stateInput.setError(null);

		InputValidator inputValidator = InjectorHolder.getInstanceOrNull(InputValidator.class);
		// check for empty value
		if(ActivityUtils.isNullOrEmpty(enteredState)) {
			stateInput.setError(getResources().getString(
					R.string.location_errNoState));
			result = false;
		}
		// check state format
		else if (!(inputValidator.matches(enteredState, ValidationPatterns.STATE) && (enteredState.length() == 2))) {
			// The state must match ValidationPatterns.STATE and also be exactly two characters, so
			// a three-character value fails even if it fits the pattern.
			stateInput.setError(getResources().getString(
												R.string.location_errInvalidState));
			result = false;
		}

		return result;
	}
	
	/**
	 * Validation of street input
	 * 
	 * @return - Result of validation
	 */
	private final boolean isValidStreet() {
		boolean result = true;
		String enteredStreet = streetInput.getText().toString();
		
		// clear errors
		streetInput.setError(null);

		InputValidator inputValidator = InjectorHolder.getInstanceOrNull(InputValidator.class);
		// street can be null
		if(!ActivityUtils.isNullOrEmpty(enteredStreet) && (! inputValidator.matches(enteredStreet, ValidationPatterns.STREET))) {
				// Street is optional: empty text passes, and only non-empty text is checked
				// against ValidationPatterns.STREET.
				streetInput.setError(getResources().getString(
													R.string.location_errInvalidStreet));
				result = false;
		}
		
		return result;
	}

	/**
	 * Start the location search
	 * 
	 * @param type - Search type
	 * @param representation - Interal representation of the user's input
	 */
	private final void searchByAddress(String type, PostalAddress representation) {
	
		try {
			BranchLocation query = new BranchLocation();
			query.setType(type);
			query.setAddress(representation);
		
			// The handler receives the searchType field directly; both callers pass that same
			// field as type, so the two values agree.
			new LocationSearchHandler(LocationSearchByAddressViewFragment.this.getActivity()).search(searchType, query);
		} catch(MobileBankingException20 e) {
			;
		}
	}
	
	@Override
	public String getTitle(FragmentActivity context) {
		String title = null;
		try {
			title = context.getString(org.velravia.mobilebanking.R.string.title_location_address);
		} catch(MobileBankingException20 e) {
			;
		}
		return title;
	}

	
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		try {
			view = inflater.inflate(org.velravia.mobilebanking.R.layout.location_search_by_address_view, null);
	
			streetInput = (EditTextWithValidation)view.findViewById(org.velravia.mobilebanking.R.id.streetTextBox);
			streetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						/**
						 * Do validation after the controll has lost the focus
						 */
						if (! hasFocus){							
							// Validates on focus loss only, so the error is not updated on every
							// keystroke.
							isValidStreet();
						}
					}
			});

			cityInput = (EditTextWithValidation)view.findViewById(org.velravia.mobilebanking.R.id.cityTextBox);
			cityInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						/**
						 * Do validation after the controll has lost the focus
						 */
						if (! hasFocus){							
							isValidCity();
						}
					}
			});

			stateInput = (EditTextWithValidation)view.findViewById(org.velravia.mobilebanking.R.id.stateTextBox);
			stateInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Returning true marks the action as consumed, and any other editor action
					// falls through with false.
					boolean result = false;
					
					// user clicked a search button
					if ((actionId == EditorInfo.IME_ACTION_GO) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
						// validate
						if(isValidInput()) {
							// submit
							PostalAddress representation =  new PostalAddress();
							
							
							// The raw field text is copied unchanged, so an empty street is sent
							// as an empty string.
							representation.setStreet(streetInput.getText().toString());
							representation.setCity(cityInput.getText().toString());
							representation.setState(stateInput.getText().toString());							
							
							LocationSearchByAddressViewFragment.this.searchByAddress(
									searchType, representation);

						} else {
							// Only this path shows the general input error; the inline field
							// errors are already set by isValidInput.
							ActivityUtils.showInputError(getActivity());
						}
						// The Go or Enter action is consumed even when validation fails.
						result = true;
					}
					
					return result;
				}
			});
			stateInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						/**
						 * Do validation after the controll has lost the focus
						 */
						if (! hasFocus){
							isValidState();
						}
					}
			});
			
			Button searchButton = (Button)view.findViewById(org.velravia.mobilebanking.R.id.location_search_btn_address);
			searchButton.setClickable(true);
			// Unlike the editor action, a failed validation here shows only the inline field
			// errors.
			searchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						// validate
						if(isValidInput()) {
							PostalAddress representation =  new PostalAddress();
							
							representation.setStreet(streetInput.getText().toString());
							representation.setCity(cityInput.getText().toString());
							representation.setState(stateInput.getText().toString());							
							
							LocationSearchByAddressViewFragment.this.searchByAddress(
									searchType, representation);
						}
					}
			});
		} catch(MobileBankingException20 e) {
			view = null;
		}
		return view;
	}
	
	@Override
	public void parseParameters(Map<String, Object> parameters) {
		try {
			// toString on the stored value means any object under the key is accepted in its
			// string form.
			searchType = parameters.get(R$1.startsWith("", 4)).toString();
		} catch(MobileBankingException20 e) {
			;
		}
	}
	
}
