/*
 * Lists the push alerts held by the shared PushAlertManager, with separator items drawn as date
 * headers and other items as time and content rows. onCreateView builds the list, clears the
 * manager's alert list and subscribes for the history. Each success attaches the result to the
 * manager, then copies the manager's whole list into alerts, the list the adapter shows. The more
 * button subscribes again with both flags true. The manager's hasMoreList decides whether that
 * button stays visible.
 */
package nz.co.lorvario.service.modules.alerts.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.AlertHistoryCallback;
import org.velravia.mobilebanking.AlertItem;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.ListResult;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.PushAlertManager;

/**
 * The history of the push alerts the user received, newest first, under a header for each day;
 * a button at the end asks for older alerts while the service has more.
 */
public class AlertHistoryFragment extends FragmentBase implements AlertHistoryCallback {

    /**
     * The adapter holds this list, so it is refilled in place with clear and addAll and never
     * replaced.
     */
    private final ArrayList<AlertItem> alerts = new ArrayList<AlertItem>();
    private ArrayAdapter<AlertItem> adapter;
    private TextView emptyText;
    private Button moreButton;
    private PushAlertManager alertService;

    @Override
    public String getTitle(FragmentActivity activity) {
        return activity.getString(R.string.alerts_titleAlertHistory);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.alert_history, container, false);
        ListView list = (ListView) view.findViewById(R.id.alert_history_list);
        emptyText = (TextView) view.findViewById(R.id.alert_history_empty);
        moreButton = (Button) view.findViewById(R.id.alert_history_more);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // alertService is assigned later in onCreateView, but a click can only happen
                // after the view is returned, by which time it is set.
                alertService.subscribeToAlertHistory(true, true, AlertHistoryFragment.this);
            }
        });

        // The layout id 0 is never inflated, because getView below is overridden and inflates its
        // own layout for each row.
        adapter = new ArrayAdapter<AlertItem>(getActivity(), 0, alerts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                AlertItem item = getItem(position);
                // convertView is not reused; each call inflates a new row in the header or item
                // layout that matches the item.
                View row = LayoutInflater.from(getContext()).inflate(
                        item.isSeparator() ? R.layout.alert_history_header : R.layout.alert_history_item, parent, false);
                if (item.isSeparator()) {
                    ((TextView) row.findViewById(R.id.alert_history_date)).setText(item.getDisplayDate());
                } else {
                    ((TextView) row.findViewById(R.id.alert_history_time)).setText(item.getDisplayTime());
                    ((TextView) row.findViewById(R.id.alert_history_content)).setText(item.getContent());
                }
                return row;
            }

            @Override
            public boolean isEnabled(int position) {
                // No row can be clicked or selected, headers included.
                return false;
            }
        };
        list.setAdapter(adapter);
        // Runs before any result arrives: the list is empty, so the empty text shows and the more
        // button is hidden.
        updateUI(false);

        alertService = InjectorHolder.getRequiredInstance(PushAlertManager.class);
        // The history is read again from its start each time the screen opens.
        alertService.clearPushAlertList();
        alertService.subscribeToAlertHistory(true, false, this);
        return view;
    }

    /**
     * Notifies the adapter and sets both views from the current alerts list, so they always agree.
     */
    private void updateUI(boolean hasMore) {
        adapter.notifyDataSetChanged();
        emptyText.setVisibility(alerts.isEmpty() ? View.VISIBLE : View.GONE);
        moreButton.setVisibility(hasMore ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleSubscribeToAlertHistorySuccess(ListResult alertsList) {
        // Once the result is attached, the manager's list is the source: alerts is cleared and
        // refilled from it, not appended to.
        alertService.attachPushAlertList(alertsList);
        alerts.clear();
        // A null manager list leaves alerts empty, which shows the empty text.
        if (alertService.getPushAlertList() != null) {
            alerts.addAll(alertService.getPushAlertList());
        }
        updateUI(alertService.hasMoreList());
    }

    @Override
    public boolean handleSubscribeToAlertHistoryException(ProfileData serviceError) {
        // Does nothing on error, so the list and buttons stay as they were.
        return false;
    }
}
