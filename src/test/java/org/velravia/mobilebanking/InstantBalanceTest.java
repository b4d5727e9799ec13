package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Instant balance: the replies with the settings and with the accounts are read by the app's
 * instant balance parsers.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantBalanceTest {

    private static ResponseData reply(Object value) throws Exception {
        // the parsers read the data by hidden keys, which are "" here
        return new ResponseData(new JSONObject().put("result", new JSONObject().put("", value)));
    }

    private static JSONObject account(String number) throws Exception {
        return new JSONObject().put("accountNumber", number).put("canShowBalance", true);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void settingsAndAccountsRepliesAreRead() throws Exception {
        // one hidden key can only hold the flag: the account numbers are then not a list and stay empty
        InstantBalanceSettings settings = (InstantBalanceSettings) new InstantBalanceResponseParser().parseResultData(reply(true));
        assertTrue(settings.isInstantBalanceEnabled());
        assertTrue(settings.getInstantBalanceAccountNumbers().isEmpty());

        JSONArray accounts = new JSONArray().put(account("11")).put(account("22")).put("no account").put(account("33"));
        ArrayList<Account2> parsed = (ArrayList<Account2>) new PayeesListParser().parseResultData(reply(accounts));

        // reading stops at the entry that is no object
        List<String> numbers = new ArrayList<String>();
        for (Account2 account : parsed) {
            numbers.add(account.getAccountNumber());
        }
        assertEquals(Arrays.asList("11", "22"), numbers);
        assertTrue(parsed.get(1).getCanShowBalance());
    }
}
