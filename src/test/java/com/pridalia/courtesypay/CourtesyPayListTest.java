package com.pridalia.courtesypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.google.inject.AbstractModule;
import com.pridalia.courtesypay.services.ui.CourtesyPayListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.CourtesyAccount;
import org.velravia.mobilebanking.CourtesyPayAccountsCallback;
import org.velravia.mobilebanking.DisplayOptions;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.PaymentCallbacks;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The courtesy pay list, opened as the services menu opens it for the presenter: createPage with
 * the accounts under the accounts key (a hidden key, "" here). The presenter is a recording one.
 * The list's adapter asks for the layout inflater by a hidden name ("" here), so its rows are not
 * drawn: the pages' container is hidden, and the switches' changes reach the screen as the
 * adapter's switch listeners hand them on.
 */
@RunWith(RobolectricTestRunner.class)
public class CourtesyPayListTest {

    static class Presenter implements PaymentCallbacks.CourtesyPayPresenter, PaymentCallbacks.ServicesView {
        ArrayList<CourtesyAccount> confirmed;

        public void showItems(ArrayList<CourtesyAccount> items, DisplayOptions options) {
        }

        public void setView(CourtesyPayAccountsCallback view) {
        }

        public void refresh() {
        }

        public PaymentCallbacks.ServicesView getServicesView() {
            return this;
        }

        public void setServicesView(PaymentCallbacks.ServicesView view) {
        }

        public void showList(ArrayList<CourtesyAccount> items) {
        }

        public void showConfirmation(ArrayList<CourtesyAccount> items) {
            confirmed = items;
        }

        public void routeToServices() {
        }

        public void routeToAccounts() {
        }
    }

    private final Presenter presenter = new Presenter();

    @Before
    public void setUp() {
        InjectorHolder.createInjector(ScreenHost.pages(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(PaymentCallbacks.CourtesyPayPresenter.class).toInstance(presenter);
            }
        });
        ScreenHost host = ScreenHost.start();
        host.findViewById(nz.co.lorvario.toolkit.R.id.page_content).setVisibility(View.GONE);
    }

    @After
    public void tearDown() {
        InjectorHolder.reset();
    }

    private static CourtesyAccount account(String name, int status) {
        CourtesyAccount account = new CourtesyAccount();
        account.setCourtesyAccountName(name);
        account.setCourtesyStatus(status);
        return account;
    }

    @Test
    public void changedAccountsGoOnToTheConfirmation() {
        ArrayList<CourtesyAccount> accounts = new ArrayList<CourtesyAccount>(Arrays.asList(
                account("Checking", 0), account("Savings", 2)));
        Map<String, Object> params = new HashMap<String, Object>(Collections.singletonMap("", (Object) accounts));
        CourtesyPayListFragment list = (CourtesyPayListFragment) ScreenHost.open(CourtesyPayListFragment.class, params);

        ExpandableListView rows = (ExpandableListView) list.getView().findViewById(R.id.courtesyPayAccountList);
        assertEquals(2, rows.getExpandableListAdapter().getGroupCount());
        Button next = (Button) list.getView().findViewById(R.id.continueButton);
        assertFalse(next.isEnabled());

        // the courtesy pay switch of the first account was turned on
        accounts.get(0).setCourtesyStatus(1);
        list.onItemSelected(accounts.get(0), 0);
        assertTrue(next.isEnabled());
        next.performClick();
        assertSame(accounts, presenter.confirmed);
        assertEquals(1, presenter.confirmed.get(0).getCourtesyStatus());
    }
}
