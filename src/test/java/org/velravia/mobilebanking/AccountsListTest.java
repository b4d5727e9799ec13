/*
 * AccountListParser is tested on three paths: reading a reply, keeping accounts current and
 * searching them. The helpers build account JSON and wrap an array in the shape routeCallback
 * reads. Other tests replace requestHandler to record what subscribe sends, and point search
 * results at a screen object through a method name. One test also hands SessionHandlerImpl a stub
 * client and checks SessionRequests for a logged balance.
 */
package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.testing.SessionRequests;

/**
 * The accounts list: the bridge's reply to the accounts request is read by the app's accounts
 * parser into the accounts it keeps by account number.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsListTest {

    /**
     * Builds one account with a single balance entry; type "CreditCard" is the one that makes
     * isCreditCardAccount true, and amount becomes the primary display balance.
     */
    private static JSONObject account(String number, String type, boolean showBalance, double amount) throws Exception {
        return new JSONObject()
                .put("accountNumber", number)
                .put("displayAccountName", "Account " + number)
                .put("accountType", type)
                .put("canShowBalance", showBalance)
                // the balance model reads its fields by hidden keys, which are "" here
                .put("balances", new JSONArray().put(new JSONObject().put("", amount)));
    }

    /**
     * routeCallback reads the accounts from the result key of the first element of this array.
     */
    private static JSONArray reply(JSONArray accounts) throws Exception {
        return new JSONArray().put(new JSONObject().put("result", accounts));
    }

    @Test
    public void accountsReplyIsKeptByAccountNumber() throws Exception {
        AccountListParser parser = new AccountListParser();
        // The reply holds three accounts with a plain string at index 1, between the first and
        // second.
        parser.routeCallback(reply(new JSONArray()
                .put(account("100", "Checking", true, 50.0))
                .put("not an account")
                .put(account("200", "CreditCard", true, -20.0))
                .put(account("300", "Savings", false, 10.0))));

        LinkedHashMap<String, Account2> accounts = parser.getAccountsList();
        // the entry that is no object is skipped, the others keep their order
        assertEquals(Arrays.asList("100", "200", "300"), new ArrayList<String>(accounts.keySet()));
        assertTrue(accounts.get("200").isCreditCardAccount());
        assertFalse(accounts.get("300").getCanShowBalance());
        assertEquals(-20.0, accounts.get("200").getPrimaryDisplayBalance().getAmount(), 0.0);

        // a newer copy of a kept account replaces its values; an unknown account is not added
        parser.updateCachedAccount(new Account2(account("300", "Savings", true, 12.5)));
        // An account number not already held is ignored, so the count stays at 3.
        parser.updateCachedAccount(new Account2(account("400", "Savings", true, 1.0)));
        assertTrue(accounts.get("300").getCanShowBalance());
        assertEquals(12.5, accounts.get("300").getPrimaryDisplayBalance().getAmount(), 0.0);
        assertEquals(3, parser.getAccountsList().size());

        // clearAccountsData drops the map itself, so getAccountsList then gives null rather than
        // an empty map.
        parser.clearAccountsData();
        assertNull(parser.getAccountsList());
    }

    @Test
    public void aScreenAskingAfterARefreshSendsItsRequest() throws Exception {
        final ArrayList<String> sent = new ArrayList<String>();
        AccountListParser parser = new AccountListParser();
        // Both request methods record "request" with the params, and the other two record
        // "cancel", so sent shows the order of calls.
        parser.requestHandler = new RequestCallbacks() {
            public void requestWithData(String path, String name, JSONArray params, RouteCallbackListener listener) { sent.add("request " + params); }
            public void requestWithDataAsync(String path, String name, JSONArray params, RouteCallbackListener listener) { sent.add("request " + params); }
            public void onFailure(String name, String error) { sent.add("cancel"); }
            public void removeItem(String type, String data) { sent.add("cancel"); }
        };
        // accounts that a refresh brought in before any screen asked for them
        parser.routeCallback(reply(new JSONArray().put(account("100", "Checking", true, 50.0))));

        Object accountsTab = new Object();
        // Subscribing with [false] while accounts are already held first triggers one of the
        // cancel-recording methods, then sends the request with those params, and accountsTab
        // becomes the only subscriber.
        parser.subscribe(new JSONArray().put(false), accountsTab);

        assertEquals(Arrays.asList("cancel", "request [false]"), sent);
        assertEquals(Arrays.asList(accountsTab), parser.subscribers);
    }

    @Test
    public void accountsLoadedByTheSessionHandlerAreNotWrittenToTheLog() {
        final ResponseData2 reply = new ResponseData2();
        // The body carries the distinctive balance text 10.50, so the log can be searched for it
        // afterwards.
        reply.setBody("<Account><Number>42</Number><Balance>10.50</Balance></Account>");
        SessionHandlerImpl handler = new SessionHandlerImpl();
        // the client hands back the accounts reply, both to a load and to a background request
        handler.setClient(new JsonPostRequest("", 0, null) {
            @Override
            public JsonPayloadHolder executeRequest(String path) {
                return reply;
            }
        });

        // A load with no parameters returns a result at position 0, and the balance text does not
        // appear in what SessionRequests saw logged.
        assertEquals(0, handler.loadRecords("accounts", new HashMap<String, String>()).getPosition());
        assertFalse(SessionRequests.logged("10.50"));

        // The same holds when the request is dispatched in the background and awaited.
        assertNotNull(SessionRequests.dispatchAndWait(handler, "accounts"));
        assertFalse(SessionRequests.logged("10.50"));
    }

    /**
     * Target for search results: showAccounts is the name given to setSuccessCallback, and the
     * method receives the matching accounts as a JSONArray.
     */
    public static class AccountsScreen {
        JSONArray shown;

        public void showAccounts(JSONArray accounts) {
            shown = accounts;
        }
    }

    @Test
    public void searchHandsTheScreenEveryMatchingAccount() throws Exception {
        AccountListParser parser = new AccountListParser();
        Account2 first = new Account2(account("110", "Checking", true, 1.0));
        Account2 second = new Account2(account("120", "Savings", true, 2.0));
        // updateData is given Account2 objects in a JSONArray, with numbers 110, 120 and 200.
        parser.updateData(new JSONArray().put(first).put(second).put(new Account2(account("200", "Savings", true, 3.0))));
        parser.setSuccessCallback("showAccounts");
        AccountsScreen screen = new AccountsScreen();
        parser.setSubscriber(screen);

        // Matching getAccountNumber against "1" selects 110 and 120 but not 200.
        parser.search("1", "getAccountNumber");

        assertEquals(2, screen.shown.length());
        // assertSame checks that the screen gets the stored Account2 objects themselves, in stored
        // order, not copies.
        assertSame(first, screen.shown.get(0));
        assertSame(second, screen.shown.get(1));
    }
}
