/*
 * Shows location search results a page at a time in a ListView. loadData copies the repository's
 * full list into a static list. onCreateView builds the list with a next-page footer button and an
 * adapter over displayedItems. onViewCreated attaches the adapter and appends the first page, and
 * each footer click appends the next. When the end is reached the footer is swapped for a
 * non-selectable placeholder. This fragment is also the adapter's click listener: tapping an item
 * opens LocationSearchDetailsViewFragment with the item's tag and searchKey.
 */
package nz.co.lorvario.phone.modules.location.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.versionedparcelable.R$1;

import com.pridalia.zelle.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.fragments.ListFragmentBase;

import org.velravia.mobilebanking.BranchLocation;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LocationRepository;
import org.velravia.mobilebanking.LocationSearchAdapter;
import org.velravia.mobilebanking.MobileBankingException11;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.StringDecoder;

/**
 * Fragment showing the location search results page by page.
 * 
 */
public class LocationSearchListDetailsViewFragment extends ListFragmentBase implements View.OnClickListener {
	private View footerButtonView;
	private Button nextPageButton;
	private View bottomPlaceholder;
	/**
	 * Static, so the list is shared by every instance and replaced whenever any instance runs
	 * loadData.
	 */
	private static ArrayList<BranchLocation> allLocations = new ArrayList<BranchLocation>();
	/**
	 * Grows by one page per call to onMoreButtonClick and is the list the adapter shows.
	 */
	private ArrayList<BranchLocation> displayedItems = new ArrayList<BranchLocation>();
	private LocationSearchAdapter adapter;
	private View rootView;
	
	private String searchKey;

	private ListView listView;

	/**
	 * Index of the first location not yet shown.
	 */
	private int pageOffset = 0;
	
	/**
	 * Returns a sub-list of allLocations to be added to the listView
	 * 
	 * @return - ArrayList<BranchLocation> representing all locations to be added
	 * to the next page
	 */
	private final ArrayList<BranchLocation> getNextPageList() {
		// The page end is the page size plus the offset; with a page size of 10 and 25 locations,
		// the calls give 0 to 10, then 10 to 20, then 30, which is clamped to 25.
		int endIndex = getActivity().getResources().getInteger(R.integer.locationsPageSize) + pageOffset;

		// Using >= means an exact fit also ends paging: with 20 locations and a page size of 10,
		// the second call reaches 20 and swaps the footer.
		if (endIndex >= allLocations.size()) {
			listView.removeFooterView(footerButtonView);
			listView.addFooterView(bottomPlaceholder, null, false);
			// The footer button is hidden as well as its footer removed, once the last page is
			// reached.
			if (nextPageButton != null) {
				nextPageButton.setVisibility(View.INVISIBLE);
			}
			endIndex = allLocations.size();
		}
		
		ArrayList<BranchLocation> nextPage = new ArrayList<BranchLocation>();
		for (int i = pageOffset; i < endIndex; ++i) {
			nextPage.add(allLocations.get(i));
		}
		// After the last page the offset equals the list size, so later calls return an empty
		// list.
		pageOffset = endIndex;
		return nextPage;
	}

	@Override
	public String getTitle(FragmentActivity context) {
		String title = null;
		try {
			title = context.getString(org.velravia.mobilebanking.R.string.title_location_result);
		} catch(MobileBankingException11 e) {
			;
		}
		return title;
	}
	
	@Override
	public void loadData() {
		try {
			// Replaces the shared static list, which later page calls read from.
			allLocations = LocationRepository.getAllLocations();
		} catch(MobileBankingException11 e) {
			;
		}
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		try {
			rootView = inflater.inflate(org.velravia.mobilebanking.R.layout.location_search_list_view, null);

			// initialize footer
			footerButtonView = inflater.inflate(org.velravia.mobilebanking.R.layout.common_footer_button, null);
			nextPageButton = (Button)footerButtonView.findViewById(org.velravia.mobilebanking.R.id.footerButton);
			nextPageButton.setText(getActivity().getString(R.string.location_btnNextPage));
	
			nextPageButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// append list with more items
						onMoreButtonClick();
					} catch(MobileBankingException11 e) {
						;
					}
				}
			});
			
			bottomPlaceholder = inflater.inflate(org.velravia.mobilebanking.R.layout.location_search_list_view_bottom_placeholder, null);
			
	        listView = (ListView) rootView.findViewById(android.R.id.list);
	        // The footer is added as non-selectable, so a tap on it reaches only the button's own
	        // listener.
	        listView.addFooterView(footerButtonView, null, false);
	        
			// initialize listAdapter
			this.adapter = new LocationSearchAdapter(
					getActivity(), org.velravia.mobilebanking.R.layout.location_search_list_content,
					displayedItems, this);
			// Stays null if an exception is caught before this point.
			view = rootView;
		} catch(MobileBankingException11 e) {
			;
		}
		return view;
	}

	public void onMoreButtonClick() {
		try {
			// Appends the next slice and then refreshes the adapter so the new rows appear.
			displayedItems.addAll(getNextPageList());
	
			// update adapter
			adapter.notifyDataSetChanged();
		} catch(MobileBankingException11 e) {
			;
		}
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.Fragment#onViewCreated(android.view.View, android.os.Bundle)
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		try {
			// The adapter is attached before the first page is appended, so the first
			// notifyDataSetChanged reaches the list.
			this.getListView().setAdapter(adapter);

			// append list with more items
			onMoreButtonClick();
		} catch(MobileBankingException11 e) {
			;
		}
	}
	
	@Override
	public void parseParameters(Map<String, Object> parameters) {
		// With null parameters, searchKey stays null and is passed on as null when an item is
		// opened.
		if (parameters != null){
			searchKey = parameters.get(StringDecoder.endsWith(86, "")).toString();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// open details of the selected location
			Map<String, Object> selectedLocation = new HashMap<String, Object>();
			// The tapped view's tag is passed unchanged as the selected location.
			selectedLocation.put(R$1.startsWith("", 703), v.getTag());
			selectedLocation.put(R$1.startsWith("", 1), searchKey);
		
			InjectorHolder.getInstanceOrNull(NavigationManager.class).createPage(
					LocationSearchDetailsViewFragment.class).setParameters(selectedLocation)
					.show();
		} catch(MobileBankingException11 e) {
			;
		}
	}
}
