package nz.co.lorvario.phone.modules.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.inject.AbstractModule;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import nz.co.lorvario.phone.modules.alerts.fragments.ServiceAlertsMenuFragment;
import nz.co.lorvario.service.R;
import nz.co.lorvario.service.modules.alerts.ui.AlertHistoryFragment;
import nz.co.lorvario.service.modules.alerts.ui.SecurityAlertsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.velravia.mobilebanking.AlertHistoryCallback;
import org.velravia.mobilebanking.AlertInfoCallback;
import org.velravia.mobilebanking.AlertItem;
import org.velravia.mobilebanking.AlertSubscription;
import org.velravia.mobilebanking.AlertSubscriptionCallback;
import org.velravia.mobilebanking.CardSettings;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ListResult;
import org.velravia.mobilebanking.PushAlertManager;
import org.velravia.mobilebanking.TabItem;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The alerts menu and the alert screens it opens. The alerts service is the app's
 * PushAlertManager with its requests recorded, so that the test answers them as the server
 * would; the card settings presenter is a recording one that card controls are on for.
 */
@RunWith(RobolectricTestRunner.class)
public class AlertsScreensTest {

    /** The alerts service, whose requests wait for the test to answer them. */
    static class AlertService extends PushAlertManager {
        AlertHistoryCallback historyDelegate;
        final ArrayList<Boolean> historyMoreRequests = new ArrayList<Boolean>();
        AlertInfoCallback infoDelegate;
        ArrayList<AlertSubscription> saved;

        @Override
        public void subscribeToAlertHistory(boolean showWaitMessage, boolean getMore, AlertHistoryCallback delegate) {
            historyDelegate = delegate;
            historyMoreRequests.add(getMore);
        }

        @Override
        public void subscribeToAlertInfo(String forPane, String acctID, AlertInfoCallback delegate) {
            infoDelegate = delegate;
        }

        @Override
        public void updateSecurityAlertSubscriptions(ArrayList<AlertSubscription> alertSubscriptions, AlertSubscriptionCallback callback) {
            saved = alertSubscriptions;
        }
    }

    /** Card controls are on; the tapped card tiles are recorded. */
    static class CardTiles implements CardSettings {
        final ArrayList<String> calls = new ArrayList<String>();

        public TabItem getAlerts() {
            return new TabItem("", 0, 0, org.velravia.mobilebanking.R.string.cardControls_title,
                    org.velravia.mobilebanking.R.string.cardControls_gridTitleInfo, org.velravia.mobilebanking.R.id.tile_card_control);
        }

        public TabItem getControls() {
            return new TabItem("", 0, 0, org.velravia.mobilebanking.R.string.cardControls_alertsGridTitle,
                    org.velravia.mobilebanking.R.string.cardControls_alertsGridTileInfo, org.velravia.mobilebanking.R.id.tile_card_alerts);
        }

        public void refresh() {
            calls.add("refresh");
        }

        public boolean isActive() {
            return true;
        }

        public void reset() {
        }

        public void lockCard() {
            calls.add("lockCard");
        }

        public void unlockCard() {
            calls.add("unlockCard");
        }
    }

    /** An alert received at the given time, with its text. */
    static AlertItem alert(final Date date, final String content) {
        return new AlertItem(date) {
            @Override
            public boolean isSeparator() {
                return false;
            }

            @Override
            public String getContent() {
                return content;
            }
        };
    }

    private final AlertService alerts = new AlertService();
    private final CardTiles cards = new CardTiles();
    private ScreenHost host;

    @Before
    public void setUp() {
        InjectorHolder.createInjector(ScreenHost.pages(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(PushAlertManager.class).toInstance(alerts);
                bind(CardSettings.class).toInstance(cards);
            }
        });
        host = ScreenHost.start();
        alerts.clearPushAlertList();
    }

    @After
    public void tearDown() {
        InjectorHolder.reset();
    }

    /**
     * Opens the alerts menu. Its tiles are not drawn: the app's menu adapter asks for the layout
     * inflater by a hidden name, which is "" here, so the pages' container is hidden while the
     * menu shows and the tiles are tapped through the grid.
     */
    private GridView menu() {
        View pages = host.findViewById(nz.co.lorvario.toolkit.R.id.page_content);
        pages.setVisibility(View.GONE);
        ServiceAlertsMenuFragment menu = (ServiceAlertsMenuFragment) ScreenHost.open(ServiceAlertsMenuFragment.class, null);
        return (GridView) menu.getView().findViewById(org.velravia.mobilebanking.R.id.service_menu_grid);
    }

    /** Taps a tile; the page it opens shows. */
    private void tap(GridView grid, int position) {
        grid.performItemClick(null, position, position);
        host.findViewById(nz.co.lorvario.toolkit.R.id.page_content).setVisibility(View.VISIBLE);
    }

    @Test
    public void menuOpensTheAlertHistoryWhichPagesThroughTheAlerts() {
        GridView grid = menu();
        // security alerts, alert history and the two card tiles
        assertEquals(4, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 2);
        assertEquals(Arrays.asList("refresh", "unlockCard"), cards.calls);

        tap(grid, 1);
        AlertHistoryFragment history = (AlertHistoryFragment) ScreenHost.current();
        View view = history.getView();
        ListView list = (ListView) view.findViewById(R.id.alert_history_list);
        assertEquals(View.VISIBLE, view.findViewById(R.id.alert_history_empty).getVisibility());

        // two alerts on two days: a header before each
        history.handleSubscribeToAlertHistorySuccess(new ListResult(new ArrayList<AlertItem>(Arrays.asList(
                alert(new Date(1700000000000L), "Login from a new device"),
                alert(new Date(1700000000000L - 3 * 86400000L), "Password changed"))), true));
        assertEquals(4, list.getAdapter().getCount());
        assertTrue(((AlertItem) list.getAdapter().getItem(0)).isSeparator());
        assertEquals("Password changed", ((AlertItem) list.getAdapter().getItem(3)).getContent());
        assertEquals(View.GONE, view.findViewById(R.id.alert_history_empty).getVisibility());

        // more alerts are asked for with the button, which goes once there are no more
        Button more = (Button) view.findViewById(R.id.alert_history_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(Arrays.asList(false, true), alerts.historyMoreRequests);
        assertSame(history, alerts.historyDelegate);
        history.handleSubscribeToAlertHistorySuccess(new ListResult(new ArrayList<AlertItem>(), false));
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void securityAlertsSendOnlyTheChangedSubscriptions() {
        tap(menu(), 0);
        SecurityAlertsFragment security = (SecurityAlertsFragment) ScreenHost.current();
        LinearLayout rows = (LinearLayout) security.getView().findViewById(R.id.security_alerts_list);
        Button save = (Button) security.getView().findViewById(R.id.security_alerts_save);

        // the subscriptions' fields are read by hidden keys, which are "" here
        Map<String, Map<String, ?>> subscriptions = new LinkedHashMap<String, Map<String, ?>>();
        subscriptions.put("1", new HashMap<String, Object>(java.util.Collections.singletonMap("", true)));
        subscriptions.put("2", new HashMap<String, Object>(java.util.Collections.singletonMap("", false)));
        alerts.infoDelegate.handleSubscribeToAlertInfoSuccess(subscriptions);

        assertEquals(2, rows.getChildCount());
        assertTrue(((CheckBox) rows.getChildAt(0)).isChecked());
        assertFalse(((CheckBox) rows.getChildAt(1)).isChecked());
        assertFalse(save.isEnabled());

        rows.getChildAt(1).performClick();
        assertTrue(save.isEnabled());
        save.performClick();
        assertEquals(1, alerts.saved.size());
        assertTrue(alerts.saved.get(0).isEnabled());

        // switching it back leaves nothing to save
        rows.getChildAt(1).performClick();
        assertFalse(save.isEnabled());
    }
}
