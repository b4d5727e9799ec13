/*
 * Edits a card's location limit: the user picks a limit type on the type list page and, for area
 * blocking, a region on the map page, then saves. Two copies of the settings are kept:
 * originalSettings from loadResult and workingSettings from getResult, the same holder call the
 * type page uses to write the chosen type. isStatusChanged compares the two to decide whether Save
 * is enabled. onResume and the map-done event re-render from workingSettings. Saving shows a
 * loading dialog and calls the service; a CardSettingsLoader event then stores the reply as the
 * new original and navigates away with feedback.
 */
package com.pridalia.cardcontrols.ui.limits.location;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalia.cardcontrols.R;
import com.pridalia.cardcontrols.ui.CardsFragment;
import com.pridalia.coremodule.ui.MobilitiFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.inject.Inject;
import com.squareup.otto.Subscribe;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.CardControlsApi;
import org.velravia.mobilebanking.CardDetails2;
import org.velravia.mobilebanking.CardSettings2;
import org.velravia.mobilebanking.CardSettingsLoader;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LazyResultHolder;
import org.velravia.mobilebanking.LoadingDialogs;
import org.velravia.mobilebanking.LocationInfo;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.TransitionType;
import org.velravia.mobilebanking.ViewUtils;

public class LocationLimitFragment extends MobilitiFragment {
	
	/**
	 * Shared holder of the settings being edited; the type page reads and writes it too.
	 */
	@Inject
	private LazyResultHolder settingsStore;
	
	@Inject
	private CardControlsApi settingsService;
	/**
	 * Baseline the working copy is compared against; replaced by the service's reply after a save.
	 */
	private CardDetails2 originalSettings;
	/**
	 * Copy holding the user's edits; saveChange sends it to the service.
	 */
	private CardDetails2 workingSettings;
	
	private LinearLayout areaLayout;
	private TextView radiusText;
	private TextView regionNameText;
	private Button saveButton;
	
	private TextView typeText;
	/**
	 * Request code passed with the Play services error dialog.
	 */
	private static final int ERROR_DIALOG_REQUEST_CODE = 28000;

	/**
	 * Must run after workingSettings is set, because the final label update reads its limit type.
	 */
	private void initViews(View view) {
		OnOptionClickListener optionListener = new OnOptionClickListener();
		
		areaLayout = (LinearLayout) view.findViewById(R.id.location_limit_set_area);
		areaLayout.setOnClickListener(optionListener);
		
		radiusText = (TextView) view.findViewById(R.id.location_limit_set_region_radius_value);
		regionNameText = (TextView) view.findViewById(R.id.location_limit_set_region_name_value);
		
		saveButton = (Button) view.findViewById(R.id.location_limit_save_button);
		Button cancelButton = (Button) view.findViewById(R.id.location_limit_cancel_button);
		
		OnButtonClickListener buttonListener = new OnButtonClickListener();
		saveButton.setOnClickListener(buttonListener);
		cancelButton.setOnClickListener(buttonListener);
		
		RelativeLayout limitTypeLayout = (RelativeLayout) view.findViewById(R.id.location_limit_layout);
		limitTypeLayout.setOnClickListener(optionListener);
		
		typeText = (TextView) view.findViewById(R.id.location_limit_type_text);
		
		updateLocationLimitTypeLabel();
	}

	/**
	 * True when the limit type differs from the original, or when the type is BLOCK_BY_AREA with a
	 * region set and the working settings no longer equal the original. Example: original NO_LIMIT
	 * and working BLOCK_BY_AREA returns true at the first check, region or not; same BLOCK_BY_AREA
	 * type with a null region returns false.
	 */
	private boolean isStatusChanged() {
		if(workingSettings.getCardSettings().getLocationLimitType() != originalSettings.getCardSettings().getLocationLimitType()) {
			return true;
		}
		if(workingSettings.getCardSettings().getLocationLimitType() == CardSettings2.LocationLimitType.BLOCK_BY_AREA && workingSettings.getCardSettings().getRegion() != null) 
			// With the same type and an unchanged region there is nothing to send to the service
			if(!workingSettings.equals(originalSettings)) {
				return true;
			}
		return false;
	}

	/**
	 * onSetCardSettings dismisses this loading dialog when a CardSettingsLoader event arrives.
	 */
	private void saveChange() {
		LoadingDialogs.show(getActivity(), getString(R.string.cardControls_loadingUpdateCardSetting));
		settingsService.updateCardSettings(workingSettings.getReferenceId(), workingSettings.getCardSettings());
	}

	private void slideUpLocationMapPage() {
		NavigationManager navigationManager = InjectorHolder.getRequiredInstance(NavigationManager.class);
		
		// If the current fragment is the map, then do not stack another!
		if(navigationManager.getCurrentFragment() instanceof LocationLimitMapFragment == false) {
			navigationManager.createPage(LocationLimitMapFragment.class)
							.setTransition(TransitionType.SLIDE_UP)
							.setContainerId(R.id.rootLayout)
							.show();
		}
	}
	
	/**
	 * The area row is shown only for BLOCK_BY_AREA; the label comes from the working type.
	 */
	private void updateLocationLimitTypeLabel() {
		int typeStringId = 0;
	
		switch(workingSettings.getCardSettings().getLocationLimitType()) {
			case NO_LIMIT: {
				typeStringId = R.string.cardControls_noLimit;
				areaLayout.setVisibility(View.GONE);
				break;
			}
			case BLOCK_BY_AREA: {
				typeStringId = R.string.cardControls_optionBlockByArea;
				areaLayout.setVisibility(View.VISIBLE);
				break;
			}
			case BLOCK_INTERNATIONAL: {
				typeStringId = R.string.cardControls_optionBlockInternationalTransactions;
				areaLayout.setVisibility(View.GONE);
				break;
			}
		}
		
		typeText.setText(getResources().getString(typeStringId));
	}

	/**
	 * When limitIsOn is true the area row is forced visible; when false it is hidden only if no
	 * region is set, so an existing region stays shown, though the last line disables it.
	 */
	private void updateUI(boolean limitIsOn) {
		LocationInfo myRegion = workingSettings.getCardSettings().getRegion();
		
		if(limitIsOn) {
			areaLayout.setVisibility(View.VISIBLE);
		} else {
			if(myRegion == null) {
				areaLayout.setVisibility(View.GONE);
			}
		}
		
		String radiusStatus;
		if(myRegion != null) {
			String areaStatus = getResources().getString(R.string.cardControls_areaStatus);
			
			// The format string gets the radius in metres as its only argument.
			radiusStatus = String.format(areaStatus, myRegion.getRadiusInMeters());
		} else {
			radiusStatus = getResources().getString(R.string.cardControls_noArea);
		}
		
		radiusText.setText(radiusStatus);
		
		// The name row appears only for a non-null, non-empty region name.
		if(myRegion != null && myRegion.getName() != null && myRegion.getName().length() > 0) {
			String regionName = myRegion.getName();
			regionNameText.setText(regionName);
			
			regionNameText.setVisibility(View.VISIBLE);
		} else {
			regionNameText.setVisibility(View.GONE);
		}
		
		// Save needs a real change, and area blocking also needs a region. Example: switching
		// NO_LIMIT to BLOCK_BY_AREA before choosing a region counts as changed but leaves Save
		// disabled.
		boolean enableSave = 
				isStatusChanged()
				&& (workingSettings.getCardSettings().getLocationLimitType() != CardSettings2.LocationLimitType.BLOCK_BY_AREA 
					|| workingSettings.getCardSettings().getRegion() != null);
		saveButton.setEnabled(enableSave);

		ViewUtils.setEnabledRecursively(limitIsOn, areaLayout);
	}

	@Override
	public String getTitle(FragmentActivity fragmentActivity) {
		return fragmentActivity.getString(R.string.cardControls_titleLocationLimit);
	}

	@Override
	public boolean onBackPressed() {
		// Clears the holder's cached result before the default back handling runs.
		settingsStore.clearCachedResult(); 
		return super.onBackPressed();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Both copies must be set before initViews, which reads the working limit type.
		originalSettings = settingsStore.loadResult();
		workingSettings = settingsStore.getResult();
		
		View view = inflater.inflate(R.layout.card_control_location_limit, container, false);
		initViews(view);
		return view;
	}

	/**
	 * Re-renders from workingSettings when the map page posts its done event.
	 */
	@Subscribe
	public void onRegionChanged(LocationLimitMapDoneEvent event) {
	    boolean limitIsOn = workingSettings.getCardSettings().isLocationLimitOn(); 
		updateUI(limitIsOn);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the region text, area row visibility and Save state each time the page
		// resumes.
		boolean limitIsOn = workingSettings.getCardSettings().isLocationLimitOn(); 
		updateUI(limitIsOn);
	}

	@Subscribe
	public void onSetCardSettings(CardSettingsLoader event) {
		// Dismisses the dialog shown by saveChange, whatever the outcome.
		LoadingDialogs.dismiss(null);
		if(event.getResult() != null) {

			// The reply goes through the holder and becomes the new baseline.
			originalSettings = settingsStore.fetch(event.getResult());
			
			/*
			 * If the status is 1 (existing settings), then show message, then nav back to card controls
			 * Otherwise, do the usual feedback
			 */
			if(event.getResult().getStatus() == 1) {
	    		InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithOneBtn(
	    				getActivity(), 
	    				this.getString(R.string.cardControls_existingSettingsTitle), 
	    				this.getString(R.string.cardControls_existingSettingsMessage), 
	    				new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								InjectorHolder.getRequiredInstance(NavigationManager.class).returnToPageOfClass(CardsFragment.class);
							}
						});
			} else {
				// Leaves this page first, then picks the toast from the saved type: NO_LIMIT gives
				// the off message, any other type the active one.
				InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
				int feedbackMsgId = 
						originalSettings.getCardSettings().getLocationLimitType() == CardSettings2.LocationLimitType.NO_LIMIT ? 
							R.string.cardControls_locationLimitOff 
							: R.string.cardControls_locationLimitActive;
				ViewUtils.showToastById(getActivity(), feedbackMsgId);
			}
			
		} else {
			// A null result goes to the event's own error handling.
			event.handleError();
		}
	}
	
	/**
	 * Save sends the working settings; Cancel only navigates back, without saving.
	 */
	private class OnButtonClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			final int clickId = v.getId();

			if(clickId == R.id.location_limit_save_button) {
				saveChange();
			} else if(clickId == R.id.location_limit_cancel_button){
				InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
			}
			
		}
	}
	
	/**
	 * The area row opens the map only when Google Play services reports SUCCESS; otherwise it
	 * shows the library's error dialog when one exists. The type row opens the type list page.
	 */
	private class OnOptionClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.location_limit_set_area) {
				int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
				
				if (errorCode == ConnectionResult.SUCCESS) {
					slideUpLocationMapPage();
				} else {
					
					Dialog dialog = GooglePlayServicesUtil.getErrorDialog(errorCode, getActivity(), ERROR_DIALOG_REQUEST_CODE);
	
					// If dialog is null, then the error code cannot be solved.
					if (dialog != null) {
						dialog.setCanceledOnTouchOutside(true);
	
						// Shows the error dialog box
						dialog.show();
					}
				}
			} else if(v.getId() == R.id.location_limit_layout) {
				InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(LocationLimitTypeFragment.class).show();
			}
		}
	}	
}
