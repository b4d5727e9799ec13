package com.pridalia.cardcontrols.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.versionedparcelable.R$1;

import com.pridalia.cardcontrols.R;
import com.pridalia.coremodule.ui.MobilitiFragment;
import com.google.inject.Inject;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.velravia.mobilebanking.AlertsUpdatedEvent;
import org.velravia.mobilebanking.AppFaultFourteen;
import org.velravia.mobilebanking.CardControlsApi;
import org.velravia.mobilebanking.LoadingDialogs;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.CardAlert;
import org.velravia.mobilebanking.ViewUtils;

public class ManageAlertsFragment extends MobilitiFragment {
    private List<CardAlert> alerts;

    private CheckBox receiveAlertsCheckBox;

    private final String alertsKey = R$1.startsWith("\u0006'5,\n%%8?!##", -27);
    private List<CardAlert> editedAlerts;

    @Inject
    private CardControlsApi cardService;

    @Override
    public void parseParameters(Map<String, Object> params) {
        try {
	        alerts = (List<CardAlert>) params
	                .get(Strings.endsWith(3, "`ewbtIeoyx~]zrbqa}eb~wwi"));
        }
        catch (AppFaultFourteen e) {}
    }

    private final void updateAlertCheckBox() {
        for (CardAlert alert : alerts) {
            if (alert.getExternalReference().equals(Strings.endsWith(969, "\n+9(\u000e!!$#=?'"))) {
                receiveAlertsCheckBox.setChecked(alert.isEnabled());
            }
        }
    }

    private final List<CardAlert> copyAlerts()
    {
    	List<CardAlert> result = null;
    	try {
	        List<CardAlert> alertsCopy = new ArrayList<CardAlert>(alerts.size());
	        for (CardAlert alert : alerts) {
	            alertsCopy.add(alert.clone());
	        }
	        result = alertsCopy;
    	}
    	catch (AppFaultFourteen e) {}
    	return result;
    }

    private class AlertCheckListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {

            editedAlerts = copyAlerts();

            for (CardAlert alert : editedAlerts) {
                if (alert.getExternalReference().equals(R$1.startsWith("Wtds[vtonrrl", 52))) {
                    alert.setEnabled(receiveAlertsCheckBox.isChecked());
                }
            }
            
            LoadingDialogs.show(getActivity(), getString(R.string.cardControls_loadingSetCardsAlerts));
            cardService.updateSubscriptions(editedAlerts);
        }
    }

    private final void setupViews(View view) {
    	try {
	        receiveAlertsCheckBox = (CheckBox) view.findViewById(R.id.receive_card_alerts_checkbox);
	
	        AlertCheckListener listener = new AlertCheckListener();
	        receiveAlertsCheckBox.setOnClickListener(listener);
	        updateAlertCheckBox();
    	}
    	catch (AppFaultFourteen e) {}
    }

    @Subscribe
    public void onAlertsUpdated(AlertsUpdatedEvent event) {
        LoadingDialogs.dismiss(null);
        if (event.isSuccessful()) {
            // updating subscription based on edit result
            for (int i = 0; i < alerts.size(); i++) {
                alerts.get(i).setEnabled(editedAlerts.get(i).isEnabled());
            }
            if (!alerts.isEmpty()) {
                int alertUpdateMsg = alerts.get(0).isEnabled() ? R.string.cardControls_receiveCardAlertsActive
                        : R.string.cardControls_receiveCardAlertsOff;
                ViewUtils.showToastById(getActivity(), alertUpdateMsg);
            }

        } else {
        	event.handleError();
        }
        updateAlertCheckBox();
    }

    @Override
    public String getTitle(FragmentActivity activity) {
    	String title = null;
    	try {
    		title = activity.getString(R.string.cardControls_titleCardAlerts);
    	}
    	catch (AppFaultFourteen e) {}
    	return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View rootView = null;
    	try {
	        rootView = inflater.inflate(R.layout.card_control_manage_alerts_view, container, false);
	        setupViews(rootView);
    	}
    	catch (AppFaultFourteen e) {
    		rootView = null;
    	}
        return rootView;
    }
}
