/*
 * Tests the services menu and the screens it opens: courtesy pay, the offers opt-in, the deals
 * list with its opt-out, nearby deals and the instant balance settings. setUp binds recording
 * versions of the courtesy pay presenter, the offers manager and the instant balance service, plus
 * a session the tests adjust, and clears the offers manager's static flags mfoActive and
 * offersLoaded; tearDown clears them again because static state outlives the test. Each test opens
 * ServiceMenuFragment through ScreenHost, drives it by calling its callbacks directly or clicking
 * views, and reads ScreenHost.current() to learn which screen was pushed.
 */
package nz.co.lorvario.phone.modules.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.AbstractModule;
import com.pridalia.courtesypay.services.ui.CourtesyPayListFragment;
import com.pridalia.courtesypay.services.ui.CourtesyPayTutorialFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Set;

import nz.co.lorvario.phone.modules.help.fragments.InstantBalanceResultFragment;
import nz.co.lorvario.phone.modules.help.fragments.MfoDealsFragment;
import nz.co.lorvario.phone.modules.help.fragments.MfoDetailsAndMapFragment;
import nz.co.lorvario.phone.modules.help.fragments.MfoOptInFragment;
import nz.co.lorvario.phone.modules.help.fragments.ServiceMenuFragment;
import nz.co.lorvario.service.modules.instantbalance.ui.InstantBalanceSettingsFragment;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.velravia.mobilebanking.ActiveOfferCallback;
import org.velravia.mobilebanking.CourtesyAccount;
import org.velravia.mobilebanking.CourtesyPayAccountsCallback;
import org.velravia.mobilebanking.DisplayOptions;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.InstantBalanceModule;
import org.velravia.mobilebanking.InstantBalanceSettings;
import org.velravia.mobilebanking.InstantBalanceSettingsCallback;
import org.velravia.mobilebanking.InstantBalancesListener;
import org.velravia.mobilebanking.Offer;
import org.velravia.mobilebanking.OffersListener;
import org.velravia.mobilebanking.OffersManager;
import org.velravia.mobilebanking.OffersSummaryCallback;
import org.velravia.mobilebanking.PaymentCallbacks;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.SettingsListener;
import org.velravia.mobilebanking.StoreDetails;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The services menu, opened as the tab host opens its tabs (createPage), and the courtesy pay
 * and offers screens it leads to. The user's session has offers turned on and no links to the
 * car buying, new member and loan sites; the courtesy pay
 * presenter and the offers service record what the menu asks of them, and the test answers as
 * they would. The menu's tiles ask for the layout inflater by a hidden name ("" here), so they
 * are not drawn: the pages' container is hidden while the menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesMenuTest {

    /**
     * Implements the presenter interface by keeping the views it is given and recording refresh
     * calls; showItems does nothing.
     */
    static class Presenter implements PaymentCallbacks.CourtesyPayPresenter {
        final ArrayList<String> calls = new ArrayList<String>();
        /**
         * The accounts view set by setView; the test calls its success method directly to play the
         * presenter's answer.
         */
        CourtesyPayAccountsCallback view;
        /**
         * Set by the menu while it opens, as the first test checks.
         */
        PaymentCallbacks.ServicesView servicesView;

        public void showItems(ArrayList<CourtesyAccount> items, DisplayOptions options) {
        }

        public void setView(CourtesyPayAccountsCallback view) {
            this.view = view;
        }

        public void refresh() {
            calls.add("refresh");
        }

        public PaymentCallbacks.ServicesView getServicesView() {
            return servicesView;
        }

        public void setServicesView(PaymentCallbacks.ServicesView view) {
            servicesView = view;
        }
    }

    /**
     * Overrides four offer service calls; three keep their callbacks so a test can answer later,
     * and callPageLoadBeacon does nothing.
     */
    static class Offers extends OffersManager {
        OffersSummaryCallback summaryCallback;
        OffersListener offersListener;
        ActiveOfferCallback activation;
        /**
         * Offer ids in the order activation was asked for; the deals test expects exactly one, 7.
         */
        final ArrayList<Integer> activated = new ArrayList<Integer>();

        @Override
        public void getNewAndActiveOffers(OffersListener listener, String type, boolean flag, String tag) {
            offersListener = listener;
        }

        @Override
        public void activeOffer(ActiveOfferCallback callback, Integer offerId, String type, String tag) {
            // Kept so the test can complete the activation, after which the offer's details open.
            activation = callback;
            activated.add(offerId);
        }

        @Override
        public void callPageLoadBeacon(int offerId) {
        }

        @Override
        public void getOffersSummary(OffersSummaryCallback callback, String tag) {
            // Overwritten on each call, so a test can set it to null and then detect a later
            // request.
            summaryCallback = callback;
        }
    }

    /** The instant balance service: records the requests, which the test answers. */
    static class InstantBalances extends InstantBalanceModule {
        /**
         * Set when the menu asks for the settings; the instant balance test answers through the
         * menu itself.
         */
        SettingsListener settingsListener;
        /**
         * Set when a save is sent; its success answer drives the menu to the result screen.
         */
        InstantBalanceSettingsCallback saving;

        @Override
        public void retrieveInstantBalanceSettings(SettingsListener cb, String requestId) {
            settingsListener = cb;
        }

        /**
         * Account retrieval is ignored and never answered by these tests.
         */
        @Override
        public void retrieveInstantBalancesAccounts(InstantBalancesListener cb, String requestId) {
        }

        @Override
        public void updateInstantBalanceSettings(InstantBalanceSettingsCallback cb, boolean enabled, Set<String> accountIds, String requestId) {
            saving = cb;
        }
    }

    private final Presenter presenter = new Presenter();
    private final InstantBalances instantBalances = new InstantBalances();
    private final Offers offers = new Offers();
    private final UserSessionState session = new UserSessionState();
    private ScreenHost host;

    @Before
    public void setUp() {
        // Turns offers on; the three site links are set to empty strings.
        session.setMfoEnabled(true);
        session.setTruCarURL("");
        session.setnewMemberURL("");
        session.setApplyForLoanBusinessURL("");
        // Static flags shared by every OffersManager user that persist between tests, so each test
        // starts with both false.
        OffersManager.mfoActive = false;
        OffersManager.offersLoaded = false;
        InjectorHolder.createInjector(ScreenHost.pages(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(PaymentCallbacks.CourtesyPayPresenter.class).toInstance(presenter);
                bind(OffersManager.class).toInstance(offers);
                bind(UserSessionState.class).toInstance(session);
                bind(InstantBalanceModule.class).toInstance(instantBalances);
            }
        });
        host = ScreenHost.start();
        // Done once for every test; openDeals makes the container visible again before the deals
        // screen is read.
        host.findViewById(nz.co.lorvario.toolkit.R.id.page_content).setVisibility(View.GONE);
    }

    @After
    public void tearDown() {
        OffersManager.mfoActive = false;
        OffersManager.offersLoaded = false;
        InjectorHolder.reset();
    }

    @Test
    public void courtesyPayGoesFromTheTutorialToTheAccountList() {
        ServiceMenuFragment menu = (ServiceMenuFragment) ScreenHost.open(ServiceMenuFragment.class, null);
        GridView tiles = (GridView) menu.getView().findViewById(R.id.service_menu_grid);
        // alerts, courtesy pay, offers and the statements (on unless the session turns them off)
        assertEquals(4, tiles.getAdapter().getCount());
        // The menu registered itself as the presenter's services view while opening.
        assertSame(menu, presenter.servicesView);

        // the courtesy pay tile asks the presenter for the accounts
        menu.requestCourtesyPayList();
        // The menu also becomes the accounts view, and refresh has been asked exactly once.
        assertSame(menu, presenter.view);
        assertEquals(Arrays.asList("refresh"), presenter.calls);

        CourtesyAccount checking = new CourtesyAccount();
        checking.setCourtesyAccountName("Checking");
        // An answer with two accounts, one named and one blank, opens the tutorial before the
        // list.
        presenter.view.handleCourtesyPayAccountsSuccess(new ArrayList<CourtesyAccount>(Arrays.asList(checking, new CourtesyAccount())));
        CourtesyPayTutorialFragment tutorial = (CourtesyPayTutorialFragment) ScreenHost.current();
        // The tutorial's get started button moves on to the account list.
        tutorial.getView().findViewById(com.pridalia.courtesypay.R.id.getStartedButton).performClick();
        assertTrue(ScreenHost.current() instanceof CourtesyPayListFragment);
    }

    @Test
    public void offersTileAsksForTheSummaryThenOffersTheOptIn() {
        ServiceMenuFragment menu = (ServiceMenuFragment) ScreenHost.open(ServiceMenuFragment.class, null);
        // loading the menu asked for the offers summary in the background
        assertSame(menu, offers.summaryCallback);
        // Cleared so the next assertion shows that the tile click made a fresh summary request,
        // not the one made on loading.
        offers.summaryCallback = null;

        // every tile's tag is a hidden string ("" here), so any tile is taken for the offers tile
        ((GridView) menu.getView().findViewById(R.id.service_menu_grid)).performItemClick(null, 2, 2);
        // The click asked for the summary again with the menu as callback.
        assertSame(menu, offers.summaryCallback);

        // With offers active, a successful summary leads to the opt-in screen.
        OffersManager.mfoActive = true;
        menu.handleGetOffersSummarySuccess();
        assertTrue(ScreenHost.current() instanceof MfoOptInFragment);
    }

    /**
     * Opens the menu with both static flags true and goes through onServiceMenuItemClick(2), which
     * leads straight to the deals screen; the container is then shown so the deals view can be
     * read.
     */
    private MfoDealsFragment openDeals() {
        ServiceMenuFragment menu = (ServiceMenuFragment) ScreenHost.open(ServiceMenuFragment.class, null);
        OffersManager.mfoActive = true;
        OffersManager.offersLoaded = true;
        menu.onServiceMenuItemClick(2);
        host.findViewById(nz.co.lorvario.toolkit.R.id.page_content).setVisibility(View.VISIBLE);
        return (MfoDealsFragment) ScreenHost.current();
    }

    /**
     * Builds an offer with an empty store list, so any screen that lists or maps its stores finds
     * none.
     */
    private static Offer offer(int id, String merchant, String state) {
        Offer offer = new Offer();
        offer.offerID = id;
        offer.merchantName = merchant;
        offer.offerState = state;
        offer.merchantLocations = new ArrayList<StoreDetails>();
        return offer;
    }

    @Test
    public void dealsOptOutNamesItsChoicesAndCancelGoesBack() {
        MfoDealsFragment deals = openDeals();
        // Opt out pushes a confirmation screen with confirm and cancel buttons.
        deals.getView().findViewById(R.id.mfo_deals_opt_out).performClick();

        View optOut = ScreenHost.current().getView();
        assertEquals(host.getString(R.string.mfo_titleOptOut),
                ((Button) optOut.findViewById(R.id.mfo_opt_out_confirm)).getText().toString());
        Button cancel = (Button) optOut.findViewById(R.id.mfo_opt_out_cancel);
        assertEquals(host.getString(R.string.shared_btnCancel), cancel.getText().toString());
        // Cancel returns to the same deals instance, not a new one.
        cancel.performClick();
        assertSame(deals, ScreenHost.current());
    }

    @Test
    public void loadedOffersAreListedAndAnOfferIsActivatedBeforeItsDetails() {
        MfoDealsFragment deals = openDeals();
        ListView list = (ListView) deals.getView().findViewById(R.id.mfo_deals_list);
        // The empty view is visible until offers arrive.
        assertEquals(View.VISIBLE, deals.getView().findViewById(R.id.mfo_deals_empty).getVisibility());

        // an offer's state is compared with a hidden string, "" here: "" is an activated offer
        offers.offersListener.handleGetNewAndActiveOffers(new ArrayList<Offer>(Arrays.asList(
                offer(7, "Coffee House", "new"), offer(8, "Book Store", ""))));
        // Both offers show under the default filter.
        assertEquals(2, list.getAdapter().getCount());
        // The active filter keeps only offer 8, the one given the activated state.
        deals.getView().findViewById(R.id.mfo_deals_filter_active).performClick();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Book Store", ((Offer) list.getAdapter().getItem(0)).merchantName);

        // an offer not yet activated is activated first, then its details open
        deals.getView().findViewById(R.id.mfo_deals_filter_all).performClick();
        // Tapping offer 7, which is still new, first asks for its activation, before any screen
        // opens.
        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList(7), offers.activated);
        // The activation answer opens the details of the tapped offer.
        offers.activation.handleActiveOfferWithResult("ok");
        MfoDetailsAndMapFragment details = (MfoDetailsAndMapFragment) ScreenHost.current();
        assertEquals("Coffee House", ((TextView) details.getView().findViewById(R.id.mfo_details_merchant)).getText().toString());
    }

    @Test
    public void nearbyOffersWithoutAPositionShowTheError() {
        MfoDealsFragment deals = openDeals();

        // Location is switched off through the shadow of the system LocationManager, so no current
        // position can be had.
        shadowOf((LocationManager) host.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        deals.getView().findViewById(R.id.mfo_deals_nearby).performClick();
        // The newest dialog shown must be the location error.
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals(host.getString(R.string.location_errNoCurrentLocation), shadowOf(error).getMessage().toString());
    }

    @Test
    public void instantBalanceLinkOpensTheSettingsWhoseSaveIsConfirmed() throws Exception {
        // the user came from the login's instant balance link
        session.setShouldViewInstantBalances(true);
        // Opening the menu with that flag set asks for the instant balance settings straight away.
        ServiceMenuFragment menu = (ServiceMenuFragment) ScreenHost.open(ServiceMenuFragment.class, null);
        assertSame(menu, instantBalances.settingsListener);

        // the settings are read by hidden keys ("" here): one key holds the enabled flag
        menu.handleRetrieveInstantBalanceSettingsSuccess(new InstantBalanceSettings(new JSONObject().put("", true)));
        ((InstantBalanceSettingsFragment) ScreenHost.current()).getView().findViewById(R.id.instant_balance_save).performClick();

        // the menu's callback hears the save and opens the result, whose done goes back to the menu
        instantBalances.saving.handleUpdateInstantBalanceSettingsSuccess();
        // The result screen shows the saved message.
        InstantBalanceResultFragment result = (InstantBalanceResultFragment) ScreenHost.current();
        assertEquals(result.getString(R.string.instantbalance_msgResultSaved),
                ((TextView) result.getView().findViewById(R.id.instant_balance_result_text)).getText().toString());
        // Done goes back to the very menu instance opened at the start.
        result.getView().findViewById(R.id.instant_balance_result_done).performClick();
        assertSame(menu, ScreenHost.current());
    }
}
