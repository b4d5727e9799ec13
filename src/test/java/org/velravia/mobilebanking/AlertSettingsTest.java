package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nz.co.lorvario.toolkit.ui.InputFilterMinMax;

/**
 * Alert settings: the reply with the user's alert subscriptions is grouped by the app's parser
 * and handed by the push alert manager to the screen that set them.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertSettingsTest {

    private static class Screen implements AlertSubscriptionCallback {
        Map<String, Map<String, ?>> received;

        @Override
        public void deleteAlertSubscription(AlertSubscription alertSubscription) {
        }

        @Override
        public boolean handleSetAlertSubscriptionsException(ApiException ex) {
            return false;
        }

        @Override
        public void handleSetAlertSubscriptionsSuccess(Map<String, Map<String, ?>> subscriptions) {
            received = subscriptions;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void subscriptionsReplyIsGroupedAndHandedToTheScreen() throws Exception {
        // the subscription model reads each field by a hidden key, which is "" here
        JSONArray subscriptions = new JSONArray()
                .put(new JSONObject().put("", "LowBalance"))
                .put(new JSONObject().put("", "Deposit"))
                .put("no subscription")
                .put(new JSONObject().put("", "Payment"));
        // parsed straight from the reply: its data sits under the "" key, which the request's
        // reply handling would take for the details of a device-to-card answer
        SubscriptionListParser parser = new SubscriptionListParser();
        Map<String, Map<String, ?>> groups = (Map<String, Map<String, ?>>) parser.parseResultData(
                new ResponseData(new JSONObject().put("result", new JSONObject().put("", subscriptions))));
        // reading stops at the entry that is no object
        assertEquals(Arrays.asList("LowBalance", "Deposit"), new ArrayList<String>(groups.keySet()));
        assertEquals("Deposit", ((AlertSubscription) groups.get("Deposit").get("Deposit")).getTypeExternalReference());

        PushAlertManager manager = new PushAlertManager();
        Screen screen = new Screen();
        manager.setISetAlertSubscriptionsDelegate(screen);
        manager.handleSetAlertSubscriptionsSuccess(groups);

        assertSame(groups, screen.received);
        assertSame(groups, manager.getAlertSubscriptions());
        // the screen is told once
        assertNull(manager.getiSetAlertSubscriptionsDelegate());
    }

    @Test
    public void anAmountAtItsDigitLimitCanBeTypedOver() {
        // the amount row's filter: two decimal places and at most ten whole digits
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[] { new InputFilterMinMax(2, 10, true) });
        amount.setText("1234567890");
        // all digits selected and one typed in their place
        amount.getText().replace(0, 10, "5");
        assertEquals("5", amount.getText().toString());
    }
}
