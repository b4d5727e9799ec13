/*
 * Tests the accounts tab along with two pieces it relies on: the transaction history adapter for a
 * loan account and the amount field's negative drawable state. setUp binds a subclass of the
 * accounts facade that keeps the subscription listener rather than fetching, so the first test can
 * answer with a map of accounts and then read the list rows. The other two tests build their
 * objects directly with the Robolectric application context. The injector is reset after each
 * test.
 */
package nz.co.lorvario.phone.modules.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inject.AbstractModule;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import nz.co.lorvario.phone.modules.accounts.fragments.AccountsFragment;
import nz.co.lorvario.service.ui.AmountTextField;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velravia.mobilebanking.Account2;
import org.velravia.mobilebanking.AccountSubscriptionListener;
import org.velravia.mobilebanking.AccountsFacade;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.Transaction;
import org.velravia.mobilebanking.TransactionHistoryAdapter;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The native accounts tab, opened as the tab host opens its tabs (createPage). The accounts
 * service records the subscription, which the test answers as the service would.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTabTest {

    /**
     * Overrides only subscribeToAccounts; the listener it keeps turns out to be the tab itself, as
     * the first test asserts.
     */
    static class Accounts extends AccountsFacade {
        AccountSubscriptionListener listener;

        Accounts(Context context) {
            super(context);
        }

        @Override
        public void subscribeToAccounts(boolean useStub, AccountSubscriptionListener delegate) {
            // useStub is ignored, and if the tab subscribes more than once the last delegate wins.
            listener = delegate;
        }
    }

    private Accounts accounts;

    @Before
    public void setUp() {
        // Built before the injector so that the same instance is both bound and read by the test.
        accounts = new Accounts(RuntimeEnvironment.getApplication());
        InjectorHolder.createInjector(ScreenHost.pages(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(AccountsFacade.class).toInstance(accounts);
            }
        });
        ScreenHost.start();
    }

    @After
    public void tearDown() {
        InjectorHolder.reset();
    }

    /**
     * Builds an account from the JSON fields the tests read: number, name, shown number (the
     * number after "...", so "200" shows "...200") and a single balance entry.
     */
    private static Account2 account(String number, String name) throws Exception {
        return new Account2(new JSONObject().put("accountNumber", number).put("displayAccountName", name)
                .put("displayAccountNumber", "..." + number)
                // the balance model reads its fields by hidden keys, which are "" here
                .put("balances", new JSONArray().put(new JSONObject().put("", "$10.00"))));
    }

    @Test
    public void accountsOfTheSubscriptionAreListed() throws Exception {
        AccountsFragment tab = (AccountsFragment) ScreenHost.open(AccountsFragment.class, null);
        // The tab subscribed while it was opening, passing itself as the listener.
        assertSame(tab, accounts.listener);
        View view = tab.getView();
        // Before any answer arrives the empty view is visible.
        assertEquals(View.VISIBLE, view.findViewById(R.id.accounts_empty).getVisibility());

        // A LinkedHashMap keeps insertion order, which the later check that row 1 is Savings
        // depends on.
        Map<String, Account2> found = new LinkedHashMap<String, Account2>();
        found.put("100", account("100", "Everyday"));
        found.put("200", account("200", "Savings"));
        // Answers as the service would; the idle that follows lets the tab's list update run.
        accounts.listener.handleSubscribeToAccountSuccess(found);
        ScreenHost.idle();

        ListView list = (ListView) view.findViewById(R.id.accounts_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(View.GONE, view.findViewById(R.id.accounts_empty).getVisibility());
        // Asks the adapter for a fresh row view, with no view to recycle, rather than relying on
        // the list having laid out its children.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("Savings", ((TextView) second.findViewById(R.id.AccountNameText)).getText().toString());
        assertEquals("...200", ((TextView) second.findViewById(R.id.AccountNumberText)).getText().toString());
    }

    @Test
    public void loanTransactionWithOnlyAShortDescriptionShowsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A loan account, marked by its accountType, with no balances.
        Account2 loan = new Account2(new JSONObject().put("accountNumber", "300")
                .put("displayAccountName", "Home loan").put("accountType", Account2.TYPE_LOAN));
        Transaction repayment = new Transaction();
        repayment.setShortDescription("Loan repayment");
        // A repayment is negative; the text shown is set separately as the display amount.
        repayment.setAmount(-250.0);
        repayment.setDisplayAmount("-$250.00");
        repayment.setProcessDate(new Date());
        ArrayList<Transaction> transactions = new ArrayList<Transaction>();
        transactions.add(repayment);

        TransactionHistoryAdapter history = new TransactionHistoryAdapter(context, null, loan);
        history.setTransactions(transactions, false);
        // the transaction is the last row (no more to load)
        View row = history.getView(history.getCount() - 1, null, new ListView(context));
        // With only a short description set, that text is what fills the description view.
        assertEquals("Loan repayment",
                ((TextView) row.findViewById(R.id.TransactionDescription)).getText().toString());
    }

    @Test
    public void amountShownAlreadyTakesTheNegativeState() {
        // A field made in code, with no XML attributes.
        AmountTextField amount = new AmountTextField(RuntimeEnvironment.getApplication());
        // A new field does not carry the negative state.
        assertFalse(hasNegativeState(amount));

        // For the next check to pass, setNegative has to update the drawable state at once, with
        // no redraw and without the field being attached.
        amount.setNegative(true);
        assertTrue(hasNegativeState(amount));
    }

    /**
     * Scans the field's current drawable state array for the service module's state_negative
     * attribute; returns true on the first match and false when the array lacks it, including when
     * it is empty.
     */
    private static boolean hasNegativeState(AmountTextField amount) {
        for (int state : amount.getDrawableState()) {
            if (state == nz.co.lorvario.service.R.attr.state_negative) {
                return true;
            }
        }
        return false;
    }
}
