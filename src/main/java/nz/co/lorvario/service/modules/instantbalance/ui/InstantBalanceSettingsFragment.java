/*
 * Edits the instant balance settings passed in through parseParameters, which must run before the
 * view is created. The settings and a Callback arrive in the parameter map under SETTINGS_KEY and
 * CALLBACK_KEY. onCreateView sets the switch from the settings, copies their account numbers into
 * selectedAccounts and asks InstantBalanceModule for the accounts. Each returned account becomes a
 * check box, ticked when its number is in the set and enabled only while the switch is on. Ticking
 * a box edits selectedAccounts, and save sends the switch state and that set to the module. The
 * results reach the Callback: a ProfileData load error calls onDismiss, and a save calls onResult
 * with true or false.
 */
package nz.co.lorvario.service.modules.instantbalance.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.Account2;
import org.velravia.mobilebanking.ApiException;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.InstantBalanceModule;
import org.velravia.mobilebanking.InstantBalanceSettings;
import org.velravia.mobilebanking.InstantBalanceSettingsCallback;
import org.velravia.mobilebanking.InstantBalancesListener;
import org.velravia.mobilebanking.ProfileData;

/**
 * Instant balance settings: a switch that turns instant balances on the login screen on or off,
 * and the accounts whose balances it shows. Save sends both; the callback hears the outcome.
 */
public class InstantBalanceSettingsFragment extends FragmentBase implements InstantBalancesListener,
        InstantBalanceSettingsCallback {

    /**
     * Callers put the settings and the callback into the parameter map under these keys.
     */
    public static final String SETTINGS_KEY = "instantBalanceSettings";
    public static final String CALLBACK_KEY = "instantBalanceCallback";

    /**
     * Hears how the settings screen ends.
     */
    public interface Callback {
        /** The accounts could not be loaded; the screen gives up with this error. */
        void onDismiss(ProfileData profileData);

        /** The settings were saved, or saving failed. */
        void onResult(boolean isSuccess);
    }

    /**
     * May be null; the switch then starts off and no account is preselected.
     */
    private InstantBalanceSettings settings;
    private Callback callback;
    /**
     * Account numbers to show, kept in insertion order with no duplicates. It starts as the saved
     * numbers and changes as boxes are ticked.
     */
    private final Set<String> selectedAccounts = new LinkedHashSet<String>();
    private Switch enableSwitch;
    private LinearLayout accountList;
    private TextView noAccountsText;

    @Override
    public String getTitle(FragmentActivity activity) {
        return activity.getString(R.string.instantbalance_titleSettings);
    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        // A missing key gives null; a value of another type fails the cast with a
        // ClassCastException.
        settings = (InstantBalanceSettings) parameters.get(SETTINGS_KEY);
        callback = (Callback) parameters.get(CALLBACK_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instant_balance_settings, container, false);
        enableSwitch = (Switch) view.findViewById(R.id.instant_balance_enabled);
        accountList = (LinearLayout) view.findViewById(R.id.instant_balance_accounts);
        noAccountsText = (TextView) view.findViewById(R.id.instant_balance_no_accounts_text);
        // The switch is set before its listener is attached, and no account rows exist yet, so
        // setting it disables nothing.
        enableSwitch.setChecked(settings != null && settings.isInstantBalanceEnabled());
        enableSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Turns every existing account row on or off with the switch; rows created later
                // copy the switch state when they are made.
                accountList.setEnabled(isChecked);
                for (int i = 0; i < accountList.getChildCount(); i++) {
                    accountList.getChildAt(i).setEnabled(isChecked);
                }
            }
        });
        // Cleared first, so a recreated view starts from the saved numbers rather than from
        // earlier edits.
        selectedAccounts.clear();
        if (settings != null && settings.getInstantBalanceAccountNumbers() != null) {
            selectedAccounts.addAll(settings.getInstantBalanceAccountNumbers());
        }
        ((Button) view.findViewById(R.id.instant_balance_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the live set as it stands at click time. Turning the switch off disables
                // the rows but keeps their numbers in the set.
                InjectorHolder.getRequiredInstance(InstantBalanceModule.class).updateInstantBalanceSettings(
                        InstantBalanceSettingsFragment.this, enableSwitch.isChecked(), selectedAccounts,
                        InstantBalanceSettingsFragment.class.getName());
            }
        });
        // The result arrives in handleRetrieveInstantBalancesSuccess or
        // handleRetrieveInstantBalancesException.
        InjectorHolder.getRequiredInstance(InstantBalanceModule.class).retrieveInstantBalancesAccounts(this,
                InstantBalanceSettingsFragment.class.getName());
        return view;
    }

    @Override
    public void handleRetrieveInstantBalancesSuccess(ArrayList<Account2> accounts) {
        // Removes rows from an earlier load before adding new ones.
        accountList.removeAllViews();
        for (final Account2 account : accounts) {
            CheckBox row = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.instant_balance_account_item, accountList, false);
            // The label is the display name and display number joined by one space.
            row.setText(account.getDisplayAccountName() + " " + account.getDisplayAccountNumber());
            // Ticked when the number is saved. A saved number with no matching account stays in
            // the set and is still sent on save.
            row.setChecked(selectedAccounts.contains(account.getAccountNumber()));
            row.setEnabled(enableSwitch.isChecked());
            row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (isChecked) {
                        selectedAccounts.add(account.getAccountNumber());
                    } else {
                        selectedAccounts.remove(account.getAccountNumber());
                    }
                }
            });
            accountList.addView(row);
        }
        // The no-accounts text shows only when the account list is empty.
        noAccountsText.setVisibility(accounts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean handleRetrieveInstantBalancesException(ApiException caught) {
        // Only a ProfileData error dismisses the screen; any other exception, or a missing
        // callback, does nothing here.
        if (callback != null && caught instanceof ProfileData) {
            callback.onDismiss((ProfileData) caught);
        }
        return false;
    }

    @Override
    public void handleUpdateInstantBalanceSettingsSuccess() {
        // With no callback, the outcome is not reported to anyone.
        if (callback != null) {
            callback.onResult(true);
        }
    }

    @Override
    public void handleUpdateInstantBalanceSettingsException(ApiException exception) {
        if (callback != null) {
            callback.onResult(false);
        }
    }
}
