/*
 * Runs a location search and reacts to its outcome as the LocationSearchListener. search records
 * the search type and hands this object to the injected LocationService, which then calls back
 * with results or with an exception. Non-empty results are stored in LocationRepository and a
 * LocationSearchPagerViewFragment page is shown. An empty result shows an error dialog chosen by
 * the recorded type.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Context;

import androidx.versionedparcelable.R$1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.phone.modules.location.fragments.LocationSearchPagerViewFragment;
import nz.co.lorvario.phone.ui.PhoneErrorHandler;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

public class LocationSearchHandler implements LocationSearchListener {
    public Context context;
    private String searchType;

    public LocationSearchHandler(Context context) {
        this.context = context;
    }

    /**
     * The type must be stored before the search starts, because the completion handler reads it.
     * If no LocationService is bound, nothing is searched and no callback follows.
     */
    public void search(String str, BranchLocation branchLocation) {
        this.searchType = str;
        LocationService locationSearchService = InjectorHolder.getInstanceOrNull(LocationService.class);
        if (locationSearchService != null) {
            locationSearchService.locationSearch(branchLocation, null, this, this.context.getResources().getString(R.string.location_loadingLocations));
        }
    }

    @Override
    public void handleLocationSearchComplete(Map<String, BranchLocation> map) {

        try {
            Collection<BranchLocation> branchList = map.values();
            ArrayList<BranchLocation> listSelectedLocations = new ArrayList<>();
            if (branchList.size() == 0) {
                String errorMessage = null;
                // searchType must be non-null here, as set by search. It is compared against three
                // string-table values, and when none matches, errorMessage stays null and the
                // dialog is shown without a message.
                if (this.searchType.equals(StringTable.endsWith(5, ""))) {
                    errorMessage = this.context.getString(R.string.location_errATMNotFound);
                } else if (this.searchType.equals(R$1.startsWith("", 205))) {
                    errorMessage = this.context.getString(R.string.location_errBranchNotFound);
                } else if (this.searchType.equals(StringTable.endsWith(90, ""))) {
                    errorMessage = this.context.getString(R.string.location_errATMBranchNotFound);
                }
                MCDialogueManager mcDialogueManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
                if (mcDialogueManager != null) {
                    mcDialogueManager.createDialogWithOneBtn(this.context, this.context.getString(R.string.general_dialogErrorTitle), errorMessage);
                }
                return;
            }
            // Values are copied in the map's iteration order, and that is the order in which they
            // are stored.
            for (BranchLocation branch : branchList) {
                listSelectedLocations.add(branch);
            }
            LocationRepository.store(listSelectedLocations);
            HashMap<String, Object> fragmentArgs = new HashMap<>();
            // The page receives the search type as its only parameter.
            fragmentArgs.put(R$1.startsWith("", 46), this.searchType);
            NavigationManager navigationManager = InjectorHolder.getInstanceOrNull(NavigationManager.class);
            if (navigationManager != null) {
                navigationManager.createPage(LocationSearchPagerViewFragment.class).setTransition(TransitionType.SLIDE).setParameters(fragmentArgs).show();
            }
            return;
        } catch (LocationSearchFault ex) {
        }
    }

    @Override
    public boolean handleLocationSearchException(ApiException apiExpt) {
        // Handles only exceptions that carry no response: it shows the error screen and returns
        // true. When a response is present, it shows nothing and returns false. context must be an
        // Activity here, or the cast fails.
        if (apiExpt.getResponse() == null) {
            PhoneErrorHandler errorHandler = InjectorHolder.getInstanceOrNull(PhoneErrorHandler.class);
            if (errorHandler != null) {
                errorHandler.showErrorScreen((Activity) this.context, apiExpt.getErrorTitle(), apiExpt.getErrorMessage());
            }
            return true;
        }
        return false;
    }
}
