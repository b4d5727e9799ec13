/*
 * Loads the security alert subscriptions from PushAlertManager and shows one check box for each.
 * Only the subscriptions the user changed are saved. Each loaded subscription records its enabled
 * state at load time as its initial state, and ticking a box writes the new state into the
 * subscription itself. Save is enabled only while at least one subscription differs from its
 * initial state. On a successful save a toast shows and NavigationManager's back handling closes
 * the page. Both error callbacks return false and leave the page untouched.
 */
package nz.co.lorvario.service.modules.alerts.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Map;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.json.JSONObject;
import org.velravia.mobilebanking.AlertConstants;
import org.velravia.mobilebanking.AlertInfoCallback;
import org.velravia.mobilebanking.AlertSubscription;
import org.velravia.mobilebanking.AlertSubscriptionCallback;
import org.velravia.mobilebanking.ApiException;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.PushAlertManager;
import org.velravia.mobilebanking.ViewUtils;

/**
 * The security alerts the user can subscribe to, each with a check box; save sends the ones
 * whose state changed.
 */
public class SecurityAlertsFragment extends FragmentBase implements AlertInfoCallback, AlertSubscriptionCallback {

    /**
     * Holds the subscriptions in display order; the check boxes and getChangedSubscriptions work
     * on these same objects.
     */
    private final ArrayList<AlertSubscription> subscriptions = new ArrayList<AlertSubscription>();
    private LinearLayout alertList;
    private Button saveButton;
    private PushAlertManager alertService;

    @Override
    public String getTitle(FragmentActivity activity) {
        return activity.getString(R.string.alerts_titleSecurityAlerts);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.security_alerts, container, false);
        alertList = (LinearLayout) view.findViewById(R.id.security_alerts_list);
        saveButton = (Button) view.findViewById(R.id.security_alerts_save);
        // Save stays disabled until some box differs from its loaded state.
        saveButton.setEnabled(false);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends only the subscriptions that changed; because the button is disabled when
                // none have, this list has at least one entry on click.
                alertService.updateSecurityAlertSubscriptions(getChangedSubscriptions(), SecurityAlertsFragment.this);
            }
        });
        alertService = InjectorHolder.getRequiredInstance(PushAlertManager.class);
        // Asks for the security category; the answer comes back through this fragment's callbacks.
        alertService.subscribeToAlertInfo(AlertConstants.SECURITY, PushAlertManager.emptyValue, this);
        return view;
    }

    private ArrayList<AlertSubscription> getChangedSubscriptions() {
        ArrayList<AlertSubscription> changed = new ArrayList<AlertSubscription>();
        for (AlertSubscription subscription : subscriptions) {
            // A null enabled value counts as false. For example, enabled null with initial false
            // is unchanged, while enabled true with initial false counts as changed.
            if (Boolean.TRUE.equals(subscription.isEnabled()) != subscription.getInitialEnabledState()) {
                changed.add(subscription);
            }
        }
        return changed;
    }

    private void showSubscriptions() {
        // Removes old rows first, so loading again does not show them twice.
        alertList.removeAllViews();
        for (final AlertSubscription subscription : subscriptions) {
            CheckBox row = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.security_alert_item, alertList, false);
            // The label is the external reference when there is one, and the type otherwise.
            row.setText(subscription.getTypeExternalReference() != null ? subscription.getTypeExternalReference() : subscription.getType());
            // The box is checked before the listener is attached, so filling it does not count as
            // a user change.
            row.setChecked(Boolean.TRUE.equals(subscription.isEnabled()));
            row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    subscription.setIsEnabled(isChecked);
                    // Checks every subscription again, so ticking a box and then unticking it
                    // disables save.
                    saveButton.setEnabled(!getChangedSubscriptions().isEmpty());
                }
            });
            alertList.addView(row);
        }
        // Newly shown rows all match their initial state, so save starts disabled.
        saveButton.setEnabled(false);
    }

    @Override
    public void handleSubscribeToAlertInfoSuccess(Map<String, Map<String, ?>> alertSubscriptions) {
        // Replaces any earlier load; each map value holds the fields of one subscription.
        subscriptions.clear();
        for (Map<String, ?> fields : alertSubscriptions.values()) {
            AlertSubscription subscription = new AlertSubscription(new JSONObject(fields));
            // Treats null as false, the same way the comparison in getChangedSubscriptions does.
            subscription.setInitialEnabledState(Boolean.TRUE.equals(subscription.isEnabled()));
            subscriptions.add(subscription);
        }
        showSubscriptions();
    }

    @Override
    public boolean handleSubscribeToAlertInfoException(ApiException exception) {
        return false;
    }

    @Override
    public void deleteAlertSubscription(AlertSubscription alertSubscription) {
        // Removes it from the list only; its check box stays on screen until showSubscriptions
        // runs again.
        subscriptions.remove(alertSubscription);
    }

    @Override
    public boolean handleSetAlertSubscriptionsException(ApiException ex) {
        // Save keeps its enabled state, so the user can try again.
        return false;
    }

    @Override
    public void handleSetAlertSubscriptionsSuccess(Map<String, Map<String, ?>> flattenedSubscriptions) {
        ViewUtils.showToastById(getActivity(), R.string.alerts_msgSecurityAlertsSaved);
        // Closes the page after a successful save, as a back press would.
        InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
    }
}
