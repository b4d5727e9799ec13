/*
 * Shows a single-choice list of the three location limit types and ticks the one currently in the
 * shared settings holder. Tapping a row writes the chosen type into that holder and navigates
 * back. The order in which the items are added fixes their positions at 0, 1 and 2, and the
 * ticking switch relies on that. The click handler instead matches on the ids that
 * LocationLimitTypeAdapter derives from each type.
 */
package com.pridalia.cardcontrols.ui.limits.location;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pridalia.cardcontrols.R;
import com.pridalia.coremodule.ui.MobilitiFragment;
import com.google.inject.Inject;

import org.velravia.mobilebanking.CardSettings2;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LazyResultHolder;
import org.velravia.mobilebanking.NavigationManager;

public class LocationLimitTypeFragment extends MobilitiFragment {
	
	@Inject
	private LazyResultHolder settingsStore;
	
	@Override
	public String getTitle(FragmentActivity fragmentActivity) {		
		return fragmentActivity.getString(R.string.cardControls_selectLimit);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.card_control_location_limit_type, container, false);
		
		ListView list = (ListView)(view.findViewById(R.id.location_limit_type_list));
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		LocationLimitTypeAdapter adapter = new LocationLimitTypeAdapter(
				getActivity(), R.layout.card_control_location_limit_type_list_item);
		adapter.add(new LocationLimitTypeListItem(getResources()
				.getString(R.string.cardControls_noLimit), CardSettings2.LocationLimitType.NO_LIMIT));
		adapter.add(new LocationLimitTypeListItem(getResources().getString(
				R.string.cardControls_optionBlockInternationalTransactions), CardSettings2.LocationLimitType.BLOCK_INTERNATIONAL));
		adapter.add(new LocationLimitTypeListItem(getResources()
				.getString(R.string.cardControls_optionBlockByArea), CardSettings2.LocationLimitType.BLOCK_BY_AREA));
		list.setAdapter(adapter);
		
		CardSettings2.LocationLimitType type = settingsStore.getResult()
				.getCardSettings().getLocationLimitType();
		// Stays -1 only if the current type matches none of the cases.
		int ticked = -1;
		
		// Positions must match the add order above: NO_LIMIT 0, BLOCK_INTERNATIONAL 1,
		// BLOCK_BY_AREA 2.
		switch(type) {
			case NO_LIMIT: {
				ticked = 0;
				break;
			}
			case BLOCK_INTERNATIONAL: {
				ticked = 1;
				break;
			}
			case BLOCK_BY_AREA: {
				ticked = 2;
				break;
			}
		}
		
		list.setItemChecked(ticked, true);
		list.setSelection(ticked);
		
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// id comes from the adapter's getItemId, which maps each type to a resource id, so
				// this branch does not depend on list order.
				if(id == R.id.location_limit_type_none) {
					settingsStore.getResult().getCardSettings()
							.setLocationLimitType(CardSettings2.LocationLimitType.NO_LIMIT);
				} else if(id == R.id.location_limit_type_block_international) {
					settingsStore.getResult().getCardSettings()
							.setLocationLimitType(CardSettings2.LocationLimitType.BLOCK_INTERNATIONAL);
				} else if(id == R.id.location_limit_type_block_by_area) {
					settingsStore.getResult().getCardSettings()
							.setLocationLimitType(CardSettings2.LocationLimitType.BLOCK_BY_AREA);
				} 
				
				
				// Navigates back after any tap, even one whose id matched no branch.
				InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
			}
			
		});
		return view;
	}
	
}
