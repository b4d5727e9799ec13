/*
 * Shows the instant balance settings result screen. Its done button sends navigation back to the
 * services menu page.
 */
package nz.co.lorvario.phone.modules.help.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.R;

/**
 * Confirms that the instant balance settings were saved (the callback that opens it hears only
 * that); done goes back to the services.
 */
public class InstantBalanceResultFragment extends FragmentBase {

    @Override
    public String getTitle(FragmentActivity activity) {
        return activity.getString(R.string.instantbalance_titleSettings);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.instant_balance_result, container, false);
        view.findViewById(R.id.instant_balance_result_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationManager navigationManager = InjectorHolder.getRequiredInstance(NavigationManager.class);
                // Returns to a page of the ServiceMenuFragment class rather than creating a new
                // page, so the user lands on the services menu they came from.
                navigationManager.returnToPageOfClass(ServiceMenuFragment.class);
            }
        });
        return view;
    }
}
