package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.inject.Module;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velravia.mobilebanking.testing.SessionRequests;

/**
 * Person-to-person money: the contacts reply goes through the app's contacts request, and the
 * pop money manager finds the contact a payment goes to.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonToPersonPaymentTest {

    @After
    public void tearDown() {
        InjectorHolder.reset();
    }

    @Test
    public void contactsReplyIsSearchedByTheManager() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        PopMoneyManager manager = new PopMoneyManager(context);
        Module contextModule = binder -> binder.bind(Context.class).toInstance(context);
        InjectorHolder.createInjector(manager, contextModule);

        // the contact model reads each field by a hidden key, which is "" here
        JSONArray contacts = new JSONArray()
                .put(new JSONObject().put("", "ann"))
                .put("no contact")
                .put(new JSONObject().put("", "bob"));
        PopMoneyContactsRequest request = InjectorHolder.getRequiredInstance(PopMoneyContactsRequest.class);
        request.routeCallback(new JSONArray().put(new JSONObject().put("result", contacts)));

        assertEquals(2, manager.getPopmoneyContacts().size());
        // first and last name come from the one value, the display name starts with a capital
        assertEquals("Bob bob", manager.getPopContactForId("bob").getDisplayName());
        assertNull(manager.getPopContactForId("carl"));
    }

    @Test
    public void sendMoneyReplyWithoutAResultGivesNoPayment() throws Exception {
        SendMoneyResponseParser parser = new SendMoneyResponseParser();
        // the result is no object: there is no payment to read
        parser.routeCallback(new JSONArray().put(new JSONObject().put("result", new JSONArray())));
        assertNull(parser.result);
    }

    @Test
    public void paymentRepliesAreNotWrittenToTheLog() throws Exception {
        ErrorCodes.appContext = RuntimeEnvironment.getApplication();
        // a reply with the payee's name, under keys other than the hidden ones the parsers read
        JSONObject payment = new JSONObject().put("sendMoneyContact", new JSONObject().put("firstName", "Annabel"));
        new SendMoneyResponseParser().routeCallback(new JSONArray().put(new JSONObject().put("result", payment)));
        new PopPaymentResponseParser().routeCallback(new JSONArray().put(new JSONObject().put("result", payment)));
        assertFalse(SessionRequests.logged("Annabel"));
    }

    @Test
    public void paymentRepliesThatCannotBeReadGiveNoPayment() throws Exception {
        ErrorCodes.appContext = RuntimeEnvironment.getApplication();
        // every field is read by a hidden key, "" here: the amount is no number
        JSONArray reply = new JSONArray().put(new JSONObject().put("result", new JSONObject().put("", "")));
        SendMoneyResponseParser sendMoney = new SendMoneyResponseParser();
        sendMoney.routeCallback(reply);
        assertNull(sendMoney.result);
        PopPaymentResponseParser popPayment = new PopPaymentResponseParser();
        popPayment.routeCallback(reply);
        assertNull(popPayment.getCurrentPopPayment());
    }

    @Test
    public void popActivityWithAnEmptyFeeIsStillListed() throws Exception {
        PopPaymentRequest request = new PopPaymentRequest();
        // every field is read by a hidden key, "" here: the id and the fee are both empty
        JSONArray activities = new JSONArray().put(new JSONObject().put("", ""));
        request.routeCallback(new JSONArray().put(new JSONObject().put("result", activities)));
        assertEquals(0d, request.getPopPaymentHistoryById("").getExpectedDeliveryFee(), 0d);
    }
}
