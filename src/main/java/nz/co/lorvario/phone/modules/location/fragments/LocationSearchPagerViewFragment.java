/*
 * Hosts a two-page ViewPager, with the list at index 0 and the map at index 1, and keeps a radio
 * group in step with it in both directions. The search type from parseParameters is handed to the
 * list page. The map page, or an error page, is chosen from Play services availability when the
 * pager first builds page 1.
 */
package nz.co.lorvario.phone.modules.location.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.versionedparcelable.R$1;

import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.StringDecoder;

/**
 * The results of a branch and ATM search, as a list and as a map, on two pages the user switches
 * between; the map page is an error page when the map cannot be shown.
 */
public class LocationSearchPagerViewFragment extends FragmentBase {

    private static final int LIST_PAGE = 0;
    private static final int MAP_PAGE = 1;

    private String searchType;

    @Override
    public String getTitle(FragmentActivity context) {
        return context.getString(R.string.title_location_result);
    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        Object type = parameters.get(R$1.startsWith("", 46));
        // A missing type stays null here, and String.valueOf in getItem then passes it on as the
        // text "null".
        searchType = type != null ? type.toString() : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_search_pager_view, container, false);
        final ViewPager pager = (ViewPager) view.findViewById(R.id.location_search_pager);
        // The child fragment manager makes this fragment own the pages; FragmentPagerAdapter calls
        // getItem only for a page it has not built yet, so the map check runs once per page
        // instance.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == LIST_PAGE) {
                    LocationSearchListDetailsViewFragment list = new LocationSearchListDetailsViewFragment();
                    Map<String, Object> params = new HashMap<String, Object>();
                    // The list page gets its parameters and starts loading here directly, not
                    // through the navigation manager.
                    params.put(StringDecoder.endsWith(86, ""), String.valueOf(searchType));
                    list.parseParameters(params);
                    list.loadData();
                    return list;
                }
                return LocationSearchMapViewFragment.isMapAvailable(getActivity())
                        ? new LocationSearchMapViewFragment() : new LocationSearchMapErrorViewFragment();
            }
        });
        final RadioGroup pageSwitch = (RadioGroup) view.findViewById(R.id.location_search_page_switch);
        pageSwitch.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the map button shows the list.
                pager.setCurrentItem(checkedId == R.id.location_search_show_map ? MAP_PAGE : LIST_PAGE);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping updates the radio group, whose listener then asks for the page already
                // shown; ViewPager ignores that request, so the round trip ends there.
                pageSwitch.check(position == MAP_PAGE ? R.id.location_search_show_map : R.id.location_search_show_list);
            }
        });
        return view;
    }
}
