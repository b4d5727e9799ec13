package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Payees and bills: the payees reply goes through the app's payee list request into payees
 * (account summaries) keyed by their payee id.
 */
@RunWith(RobolectricTestRunner.class)
public class PayeesListTest {

    @After
    public void tearDown() {
        InjectorHolder.reset();
    }

    @Test
    public void payeesReplyIsKeyedByPayeeId() throws Exception {
        // the payee model asks the session whether bills are shown
        InjectorHolder.createInjector(binder -> binder.bind(UserSessionState.class).toInstance(new UserSessionState()));
        PayeeListRequest request = new PayeeListRequest();

        // the payee model reads each field by a hidden key, which is "" here: one value fills them
        JSONArray payees = new JSONArray()
                .put(new JSONObject().put("", "7"))
                .put(42)
                .put(new JSONObject().put("", "9"));
        request.routeCallback(new JSONArray().put(new JSONObject().put("result", payees)));

        // the entry that is no object is skipped
        assertEquals(Arrays.asList("7", "9"), new ArrayList<String>(request.getPayeesList().keySet()));
        assertEquals(7, request.getPayeeByPayeeID("7").getUnpaidBillsCount());
        assertEquals("9", request.getPayeeByPayeeID("9").getDisplayName());
        assertNull(request.getPayeeByPayeeID("8"));
    }

    @Test
    public void earliestDateCacheAnswersOnlyForItsPayee() {
        AccountSummary payee = new AccountSummary("Power", "***1", "1");
        payee.setPayeeId("7");
        Payment2 payment = new Payment2();
        payment.setPayee(payee);
        PaymentCacheTask task = new PaymentCacheTask();
        task.setPayment(payment);
        task.storeResult("dates");

        assertEquals("dates", task.getCache(payment));
        // a payment with no payee, or a payee without an id, has no cached dates
        assertNull(task.getCache(new Payment2()));
        payment.setPayee(new AccountSummary("Gas", "***2", "2"));
        assertNull(task.getCache(payment));
    }
}
