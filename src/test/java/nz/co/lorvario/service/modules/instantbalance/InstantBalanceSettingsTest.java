/*
 * Opens the instant balance settings fragment through ScreenHost with a Guice injector whose
 * InstantBalanceModule is a recording fake, then plays the service's part by calling the stored
 * listener and callback by hand. The fragment shows the enabled flag from the settings, asks the
 * service for accounts, builds one checkbox row per returned account, sends the enabled flag and
 * the chosen account numbers on save, and reports the outcome through the Callback passed in the
 * params map. The fake must be bound in setUp before ScreenHost.start and before any page opens.
 */
package nz.co.lorvario.service.modules.instantbalance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.google.inject.AbstractModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nz.co.lorvario.service.R;
import nz.co.lorvario.service.modules.instantbalance.ui.InstantBalanceSettingsFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.Account2;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.InstantBalanceModule;
import org.velravia.mobilebanking.InstantBalanceSettings;
import org.velravia.mobilebanking.InstantBalanceSettingsCallback;
import org.velravia.mobilebanking.InstantBalancesListener;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The instant balance settings, opened as the services menu opens them with the settings the
 * service sent and the callback that hears the outcome. The instant balance service records
 * its requests, which the test answers.
 */
@RunWith(RobolectricTestRunner.class)
public class InstantBalanceSettingsTest {

    /**
     * The fake answers nothing itself: it keeps the last listener, callback and arguments so the
     * test can inspect each request and complete it, and it ignores the request id.
     */
    static class Service extends InstantBalanceModule {
        InstantBalancesListener accountsListener;
        InstantBalanceSettingsCallback updateCallback;
        boolean enabled;
        Set<String> accountIds;

        @Override
        public void retrieveInstantBalancesAccounts(InstantBalancesListener cb, String requestId) {
            accountsListener = cb;
        }

        @Override
        public void updateInstantBalanceSettings(InstantBalanceSettingsCallback cb, boolean enabled, Set<String> accountIds, String requestId) {
            updateCallback = cb;
            this.enabled = enabled;
            // Copying the set means later changes to the set the fragment passed cannot alter what
            // the test asserts.
            this.accountIds = new HashSet<String>(accountIds);
        }
    }

    private final Service service = new Service();
    /**
     * Gets one entry per onResult call, in call order.
     */
    private final ArrayList<Boolean> results = new ArrayList<Boolean>();

    @Before
    public void setUp() {
        // ScreenHost.pages() supplies the page bindings, and the extra module puts the fake in
        // place of the instant balance service.
        InjectorHolder.createInjector(ScreenHost.pages(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(InstantBalanceModule.class).toInstance(service);
            }
        });
        ScreenHost.start();
    }

    @After
    public void tearDown() {
        // Dropping the injector lets the next test build its own bindings.
        InjectorHolder.reset();
    }

    private static Account2 account(String number) throws Exception {
        // Only the number and the display name are filled in, and the number is what reaches the
        // saved id set, as "22" does below.
        return new Account2(new JSONObject().put("accountNumber", number).put("displayAccountName", "Account " + number));
    }

    @Test
    public void chosenAccountsAreSavedAndTheCallbackHearsIt() throws Exception {
        // the settings are read by hidden keys ("" here): one key holds the enabled flag
        InstantBalanceSettings settings = new InstantBalanceSettings(new JSONObject().put("", true));
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(InstantBalanceSettingsFragment.SETTINGS_KEY, settings);
        params.put(InstantBalanceSettingsFragment.CALLBACK_KEY, new InstantBalanceSettingsFragment.Callback() {
            public void onDismiss(ProfileData profileData) {
            }

            public void onResult(boolean isSuccess) {
                results.add(isSuccess);
            }
        });
        InstantBalanceSettingsFragment page = (InstantBalanceSettingsFragment) ScreenHost.open(InstantBalanceSettingsFragment.class, params);
        View view = page.getView();
        assertTrue(((Switch) view.findViewById(R.id.instant_balance_enabled)).isChecked());

        // The fragment asked for accounts when it opened, so accountsListener is already set, and
        // two accounts give two rows.
        service.accountsListener.handleRetrieveInstantBalancesSuccess(new ArrayList<Account2>(Arrays.asList(account("11"), account("22"))));
        LinearLayout rows = (LinearLayout) view.findViewById(R.id.instant_balance_accounts);
        assertEquals(2, rows.getChildCount());
        assertFalse(((CheckBox) rows.getChildAt(1)).isChecked());
        assertEquals(View.GONE, view.findViewById(R.id.instant_balance_no_accounts_text).getVisibility());

        // Ticking only the second row means save sends enabled true with the single id "22".
        rows.getChildAt(1).performClick();
        view.findViewById(R.id.instant_balance_save).performClick();
        assertTrue(service.enabled);
        assertEquals(Collections.singleton("22"), service.accountIds);

        // Completing the update makes the fragment call onResult(true), so the list becomes
        // [true].
        service.updateCallback.handleUpdateInstantBalanceSettingsSuccess();
        assertEquals(Arrays.asList(true), results);

        // with the switch off, no account can be chosen
        ((Switch) view.findViewById(R.id.instant_balance_enabled)).setChecked(false);
        // Turning the switch off disables the rows, so no account can be ticked.
        assertFalse(rows.getChildAt(0).isEnabled());
    }
}
