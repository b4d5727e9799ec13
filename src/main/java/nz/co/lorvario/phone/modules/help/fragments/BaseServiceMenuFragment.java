/*
 * Base of the services menu grid. loadData builds the tile list, onCreateView wraps it in a
 * ServiceMenuAdapter kept in the adapter field, and each tap reaches onServiceMenuItemClick with
 * its position. On start, a one-shot flag in the session state can request the instant balance
 * settings. That answer comes back through the SettingsListener methods, which either open the
 * settings page with the settings and a callback or show the error. Subclasses extend loadData and
 * onServiceMenuItemClick for their own tiles.
 */
package nz.co.lorvario.phone.modules.help.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.phone.modules.alerts.fragments.ServiceAlertsMenuFragment;
import nz.co.lorvario.service.modules.instantbalance.ui.InstantBalanceSettingsFragment;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.InstantBalanceCallback;
import org.velravia.mobilebanking.InstantBalanceModule;
import org.velravia.mobilebanking.InstantBalanceSettings;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.ServiceMenuAdapter;
import org.velravia.mobilebanking.ServiceMenuCallbacks;
import org.velravia.mobilebanking.SettingsListener;
import org.velravia.mobilebanking.TabItem;
import org.velravia.mobilebanking.UserSessionState;

/**
 * The services menu: a grid of tiles. This base holds the alerts tile, which opens the alerts
 * menu, and opens the instant balance settings when the user came to the services to see
 * instant balances.
 */
public abstract class BaseServiceMenuFragment extends FragmentBase implements ServiceMenuCallbacks, SettingsListener {

    /**
     * Public so subclasses can append tiles. loadData swaps in a new list, so an adapter made
     * before loadData would keep showing the old list.
     */
    public ArrayList<TabItem> menuItems = new ArrayList<TabItem>();
    /**
     * Kept in a field so subclasses can reach the adapter the grid uses.
     */
    public ServiceMenuAdapter adapter;
    private static final String ALERTS_TAG = "alerts";

    @Override
    public String getTitle(FragmentActivity activity) {
        return activity.getString(com.pridalia.zelle.R.string.shared_more);
    }

    /**
     * Builds the tiles; subclasses add theirs after calling this.
     */
    @Override
    public void loadData() {
        // A new list on each call means a repeated load starts again from just the alerts tile
        // instead of adding duplicates.
        menuItems = new ArrayList<TabItem>();
        menuItems.add(new TabItem(ALERTS_TAG, R.drawable.menu_alerts, R.drawable.menu_alerts_sel,
                R.string.help_titleAlerts, R.string.help_lblAlerts, R.id.tile_alerts));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_menu, container, false);
        GridView grid = (GridView) view.findViewById(R.id.service_menu_grid);
        // The adapter takes the list menuItems refers to at this moment. That is why loadData,
        // which replaces the list, has to have run before this point.
        adapter = new ServiceMenuAdapter(getActivity(), menuItems);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View tile, int position, long id) {
                onServiceMenuItemClick(position);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Coming from the login's instant balance link: the settings open once.
        UserSessionState session = InjectorHolder.getInstanceOrNull(UserSessionState.class);
        if (session != null && session.shouldViewInstantBalances()) {
            // The flag is cleared before the request is made. Returning to this screen, or another
            // onStart while the request is pending, therefore does not request again.
            session.setShouldViewInstantBalances(false);
            // This fragment is the listener for the answer, and its class name is passed along
            // with the request.
            InjectorHolder.getRequiredInstance(InstantBalanceModule.class).retrieveInstantBalanceSettings(this, getClass().getName());
        }
    }

    /**
     * Opens the alerts menu for its tile; the tiles are told apart by their view ids.
     */
    @Override
    public void onServiceMenuItemClick(int position) {
        TabItem item = menuItems.get(position);
        // Only the alerts tile is handled in this base; any other view id does nothing here.
        if (item != null && item.getViewId() == R.id.tile_alerts) {
            InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(ServiceAlertsMenuFragment.class).show();
        }
    }

    @Override
    public void handleRetrieveInstantBalanceSettingsSuccess(InstantBalanceSettings settings) {
        // The settings page reads both values from this map by its two key constants. Each opening
        // gets a fresh InstantBalanceCallback.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(InstantBalanceSettingsFragment.SETTINGS_KEY, settings);
        params.put(InstantBalanceSettingsFragment.CALLBACK_KEY, new InstantBalanceCallback());
        InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(InstantBalanceSettingsFragment.class)
                .setParameters(params).show();
    }

    @Override
    public void handleRetrieveInstantBalanceSettingsException(ProfileData profileData) {
        // The error is shown only when a dialogue manager is registered; without one the failure
        // passes silently.
        MCDialogueManager dialogueManager = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
        if (dialogueManager != null) {
            dialogueManager.showException(getActivity(), profileData, null);
        }
    }
}
