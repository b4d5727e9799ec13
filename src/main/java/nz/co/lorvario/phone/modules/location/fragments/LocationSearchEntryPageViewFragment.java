/*
 * Lets the user pick the kind of location with a radio group, held in searchType, and then start a
 * search in one of three ways. The current-location button asks LocationService for a GPS fix,
 * with this fragment as the LocationCallback. A fix runs LocationSearchHandler for the chosen
 * type; a failure shows an error dialog. The address and ZIP code buttons open their own search
 * pages and pass the type as it stands at the moment of the click.
 */
package nz.co.lorvario.phone.modules.location.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.versionedparcelable.R$1;

import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.BranchLocation;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LocationCallback;
import org.velravia.mobilebanking.LocationSearchHandler;
import org.velravia.mobilebanking.LocationService;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.ServiceCommandNames;
import org.velravia.mobilebanking.StringDecoder;

/**
 * The start of the branch and ATM search: what to look for (ATMs, branches or both) and where:
 * around the device, at an address or in a ZIP code.
 */
public class LocationSearchEntryPageViewFragment extends FragmentBase implements LocationCallback {

    public static final String ATM = "ATM";

    /**
     * Defaults to ATM_BRANCH, the same value as the radio group's fallback case, so a search made
     * before any choice uses it.
     */
    private String searchType = ServiceCommandNames.ATM_BRANCH;

    @Override
    public String getTitle(FragmentActivity context) {
        return context.getString(com.pridalia.zelle.R.string.shared_locations);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_search_entry_view, container, false);
        ((RadioGroup) view.findViewById(R.id.location_search_type)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, including -1 when the group is cleared, falls back to
                // ATM_BRANCH.
                if (checkedId == R.id.location_search_type_atm) {
                    searchType = ATM;
                } else if (checkedId == R.id.location_search_type_branch) {
                    searchType = ServiceCommandNames.BRANCH;
                } else {
                    searchType = ServiceCommandNames.ATM_BRANCH;
                }
            }
        });
        view.findViewById(R.id.location_search_current_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fragment is passed as the callback together with the loading text; the
                // outcome arrives in handleGetGPSSuccess or handleGetGPSException.
                InjectorHolder.getRequiredInstance(LocationService.class).locationGetGpsCordinate(getActivity(),
                        LocationSearchEntryPageViewFragment.this, getString(com.pridalia.zelle.R.string.location_loadingLocations));
            }
        });
        view.findViewById(R.id.location_search_by_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<String, Object>();
                // searchType is read inside the click, so the address page gets the latest radio
                // choice.
                params.put(R$1.startsWith("", 4), searchType);
                InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(LocationSearchByAddressViewFragment.class)
                        .setParameters(params).show();
            }
        });
        view.findViewById(R.id.location_search_by_zipcode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<String, Object>();
                // Same as the address button, but it targets the ZIP code search page.
                params.put(StringDecoder.endsWith(3, ""), searchType);
                InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(LocationSearchByZipCodeViewFragment.class)
                        .setParameters(params).show();
            }
        });
        return view;
    }

    @Override
    public String getInputSearchType() {
        // Exposes the same value the entry pages receive, for callers that hold this fragment as a
        // LocationCallback.
        return searchType;
    }

    /** Searches around the device position. */
    @Override
    public void handleGetGPSSuccess(BranchLocation data) {
        // A new handler, bound to the current activity, is built for each fix and searches around
        // the returned position for the chosen type.
        new LocationSearchHandler(getActivity()).search(searchType, data);
    }

    @Override
    public void handleGetGPSException(ProfileData errorData) {
        // When no dialogue manager is registered, the error is dropped without any message.
        MCDialogueManager dialogueManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
        if (dialogueManager != null) {
            dialogueManager.createDialogWithOneBtn(getActivity(), getString(R.string.general_dialogErrorTitle),
                    errorData.getErrorMessage());
        }
    }
}
