/*
 * Builds the alerts tile menu and sends each tap to the page or card action behind its tile.
 * loadData fills menuItems with the security-alerts and alert-history tiles, plus two tiles taken
 * from an injected CardSettings when one exists and is active. onCreateView binds a grid adapter
 * over that same list, so the adapter shows whatever loadData has put there. cardSettings is
 * shared with the lifecycle hooks, which refresh it on start and reset it on stop. Taps are told
 * apart by each tile's view id rather than by its position.
 */
package nz.co.lorvario.phone.modules.alerts.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import java.util.ArrayList;

import nz.co.lorvario.service.modules.alerts.ui.AlertHistoryFragment;
import nz.co.lorvario.service.modules.alerts.ui.SecurityAlertsFragment;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.CardSettings;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.ServiceMenuAdapter;
import org.velravia.mobilebanking.ServiceMenuCallbacks;
import org.velravia.mobilebanking.TabItem;

/**
 * The alerts menu: tiles for the security alerts and the alert history, and, when card controls
 * are on, the card control and card alert tiles that the card settings presenter supplies and
 * handles.
 */
public class ServiceAlertsMenuFragment extends FragmentBase implements ServiceMenuCallbacks {
    /**
     * Tags naming the two fixed tiles in their TabItem entries.
     */
    private static final String SECURITY_TAG = "securityAlerts";
    private static final String HISTORY_TAG = "alertHistory";

    /**
     * Shared by the grid adapter and the click handler. It is cleared and refilled in place, so
     * the adapter's reference stays valid and a second loadData does not duplicate tiles.
     */
    private final ArrayList<TabItem> menuItems = new ArrayList<TabItem>();
    private CardSettings cardSettings;

    @Override
    public String getTitle(FragmentActivity activity) {
        return activity.getString(R.string.alerts_titleAlerts);
    }

    @Override
    public void loadData() {
        menuItems.clear();
        menuItems.add(new TabItem(SECURITY_TAG, R.drawable.menu_security_alerts, R.drawable.menu_security_alerts_sel,
                R.string.alerts_titleSecurityAlerts, R.string.alerts_lblSecurityAlerts, R.id.tile_security_alerts));
        menuItems.add(new TabItem(HISTORY_TAG, R.drawable.menu_alert_history, R.drawable.menu_alert_history_sel,
                R.string.alerts_titleAlertHistory, R.string.alerts_lblAlertHistory, R.id.tile_alert_history));
        // Looked up on every load and may be null. Null or inactive gives the 2 fixed tiles;
        // active gives 4. A null value also turns the start and stop hooks into no-ops.
        cardSettings = InjectorHolder.getInstanceOrNull(CardSettings.class);
        if (cardSettings != null && cardSettings.isActive()) {
            menuItems.add(cardSettings.getAlerts());
            menuItems.add(cardSettings.getControls());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.service_menu, container, false);
        GridView grid = (GridView) view.findViewById(R.id.service_menu_grid);
        // The adapter gets the list object itself, so tiles added later by loadData appear once
        // the adapter redraws.
        grid.setAdapter(new ServiceMenuAdapter(getActivity(), menuItems));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View tile, int position, long id) {
                // Grid taps go through the ServiceMenuCallbacks method, so every tap takes one
                // path keyed by position.
                onServiceMenuItemClick(position);
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter hears the card service's answers while this menu shows.
        if (cardSettings != null) {
            cardSettings.refresh();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cardSettings != null) {
            // Undoes the refresh made in onStart, pairing the card service work with the time the
            // menu is visible.
            cardSettings.reset();
        }
    }

    @Override
    public void onServiceMenuItemClick(int position) {
        // Position indexes menuItems in the order loadData added the tiles. The view id then picks
        // the action, so each branch stays right whether or not the card tiles are present. A tile
        // matching no id does nothing.
        int viewId = menuItems.get(position).getViewId();
        NavigationManager navigationManager = InjectorHolder.getRequiredInstance(NavigationManager.class);
        if (viewId == R.id.tile_security_alerts) {
            navigationManager.createPage(SecurityAlertsFragment.class).show();
        } else if (viewId == R.id.tile_alert_history) {
            navigationManager.createPage(AlertHistoryFragment.class).show();
        } else if (viewId == R.id.tile_card_control) {
            cardSettings.unlockCard();
        } else if (viewId == R.id.tile_card_alerts) {
            cardSettings.lockCard();
        }
    }
}
