package nz.co.lorvario.phone.modules.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.AbstractModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import nz.co.lorvario.phone.modules.location.fragments.LocationSearchByAddressViewFragment;
import nz.co.lorvario.phone.modules.location.fragments.LocationSearchByZipCodeViewFragment;
import nz.co.lorvario.phone.modules.location.fragments.LocationSearchDetailsViewFragment;
import nz.co.lorvario.phone.modules.location.fragments.LocationSearchEntryPageViewFragment;
import nz.co.lorvario.phone.modules.location.fragments.LocationSearchListDetailsViewFragment;
import nz.co.lorvario.phone.modules.location.fragments.LocationSearchPagerViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.BranchLocation;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LocationSearchListener;
import org.velravia.mobilebanking.LocationService;
import org.velravia.mobilebanking.LoginConfiguration;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.ServiceCommandNames;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The branch and ATM search, from its entry page (opened as the tab host and the call centre
 * helper open it) through the ZIP code page to the results and a location's details. The
 * location service records the search, which the test answers as the service would.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSearchTest {

    static class Service extends LocationService {
        BranchLocation query;
        LocationSearchListener listener;

        @Override
        public void locationSearch(BranchLocation query, String category, LocationSearchListener listener, String loadingMessage) {
            this.query = query;
            this.listener = listener;
        }
    }

    private final Service service = new Service();
    private ScreenHost host;

    @Before
    public void setUp() {
        InjectorHolder.createInjector(ScreenHost.pages(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(LocationService.class).toInstance(service);
                // the server set no input patterns of its own: the built-in ones apply
                bind(LoginConfiguration.class).toProvider(() -> new LoginConfiguration() {
                    @Override
                    public String fetchString(String key) {
                        return null;
                    }
                });
            }
        });
        host = ScreenHost.start();
    }

    @After
    public void tearDown() {
        InjectorHolder.reset();
    }

    @Test
    public void zipCodeSearchListsTheLocationsFound() throws Exception {
        ScreenHost.open(LocationSearchEntryPageViewFragment.class, null).getView()
                .findViewById(R.id.location_search_type_branch).performClick();
        ScreenHost.current().getView().findViewById(R.id.location_search_by_zipcode).performClick();
        LocationSearchByZipCodeViewFragment zip = (LocationSearchByZipCodeViewFragment) ScreenHost.current();

        // an empty ZIP code is refused with a message under the field
        EditText zipCode = (EditText) zip.getView().findViewById(R.id.zipcodeTextBox);
        zip.getView().findViewById(R.id.location_search_btn).performClick();
        TextView error = (TextView) zip.getView().findViewById(R.id.error_textview);
        assertEquals(zip.getString(com.pridalia.zelle.R.string.location_errNoZipCode), error.getText().toString());
        // the keyboard's done key comes with no key event, and searches nothing
        zipCode.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(service.query);

        zipCode.setText("32099");
        zip.getView().findViewById(R.id.location_search_btn).performClick();
        assertEquals(ServiceCommandNames.BRANCH, service.query.getType());
        assertEquals("32099", service.query.getAddress().getZipCode());

        // the results' rows ask for the layout inflater by a hidden name ("" here): not drawn
        host.findViewById(nz.co.lorvario.toolkit.R.id.page_content).setVisibility(View.GONE);
        BranchLocation first = new BranchLocation();
        first.setName("Main Street Branch");
        BranchLocation second = new BranchLocation();
        second.setName("Riverside ATM");
        Map<String, BranchLocation> found = new LinkedHashMap<String, BranchLocation>();
        found.put("1", first);
        found.put("2", second);
        service.listener.handleLocationSearchComplete(found);

        LocationSearchPagerViewFragment results = (LocationSearchPagerViewFragment) ScreenHost.current();
        // measuring the hidden pager makes its pages, without drawing their rows
        results.getView().findViewById(R.id.location_search_pager).measure(
                View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        ScreenHost.idle();
        LocationSearchListDetailsViewFragment list = (LocationSearchListDetailsViewFragment) results.getChildFragmentManager().getFragments().get(0);
        ListView rows = list.getListView();
        assertEquals(2, rows.getAdapter().getCount() - rows.getFooterViewsCount());

        // a row opens the details page: it hands on its position and the search type, which
        // share one hidden key ("" here), so the page gets only the type
        View row = new View(host);
        row.setTag(1);
        list.onClick(row);
        host.findViewById(nz.co.lorvario.toolkit.R.id.page_content).setVisibility(View.VISIBLE);
        assertTrue(ScreenHost.current() instanceof LocationSearchDetailsViewFragment);

        // the map's markers hand on the position alone: the details show that location
        LocationSearchDetailsViewFragment details = (LocationSearchDetailsViewFragment) ScreenHost.open(
                LocationSearchDetailsViewFragment.class, new HashMap<String, Object>(Collections.singletonMap("", (Object) 1)));
        assertEquals("Riverside ATM", ((TextView) details.getView().findViewById(R.id.location_details_name)).getText().toString());
        assertEquals(View.GONE, details.getView().findViewById(R.id.location_details_call).getVisibility());
    }

    @Test
    public void addressPageTakesTheKeyboardsDoneKey() {
        ScreenHost.open(LocationSearchEntryPageViewFragment.class, null).getView()
                .findViewById(R.id.location_search_type_branch).performClick();
        ScreenHost.current().getView().findViewById(R.id.location_search_by_address).performClick();
        LocationSearchByAddressViewFragment address = (LocationSearchByAddressViewFragment) ScreenHost.current();

        // the done key comes with no key event, and searches nothing
        address.stateInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertNull(service.query);
    }
}
