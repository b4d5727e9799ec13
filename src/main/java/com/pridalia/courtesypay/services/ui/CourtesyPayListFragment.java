/*
 * Shows the accounts from parseParameters in an expandable list and enables continue when the
 * adapter reports a change. One list object passes from the parameter map to
 * CourtesyAccountAdapter and on to the presenter's confirmation view. The item callbacks need
 * onCreateView to have set continueButton.
 */
package com.pridalia.courtesypay.services.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.versionedparcelable.R$1;

import com.pridalia.courtesypay.R;

import java.util.ArrayList;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.CourtesyAccount;
import org.velravia.mobilebanking.CourtesyAccountAdapter;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.PaymentCallbacks;

/**
 * Lists the courtesy pay accounts, each with its courtesy pay and ATM/debit card switches. A
 * switch changes the account's status in place; continue hands the accounts to the confirmation
 * step once something has changed.
 */
public class CourtesyPayListFragment extends FragmentBase implements PaymentCallbacks.ItemListener {

    /**
     * Shared with the adapter and the confirmation step; it is null until parseParameters or
     * onCreateView sets it.
     */
    private ArrayList<CourtesyAccount> accounts;
    private Button continueButton;

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        return fragmentActivity.getString(R.string.courtesypay_courtesyPayTitle);
    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        // The cast is unchecked. A missing entry leaves null, and a value that is not an ArrayList
        // throws ClassCastException here.
        this.accounts = (ArrayList) parameters.get(R$1.startsWith("", 32));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (accounts == null) {
            // With no accounts passed in, the adapter gets an empty list, and continue would hand
            // that empty list on.
            accounts = new ArrayList<CourtesyAccount>();
        }
        View rootView = inflater.inflate(R.layout.courtesy_pay_list, container, false);
        ExpandableListView list = (ExpandableListView) rootView.findViewById(R.id.courtesyPayAccountList);
        list.setAdapter(new CourtesyAccountAdapter(accounts, getActivity(), this));

        continueButton = (Button) rootView.findViewById(R.id.continueButton);
        // Nothing to confirm until a switch has been changed.
        continueButton.setEnabled(false);
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is looked up at click time, not when the view is created.
                InjectorHolder.getRequiredInstance(PaymentCallbacks.CourtesyPayPresenter.class)
                        .getServicesView().showConfirmation(accounts);
            }
        });
        return rootView;
    }

    @Override
    public void onItemSelected(CourtesyAccount item, int position) {
        // Both callbacks only enable continue. Nothing here disables it again.
        continueButton.setEnabled(true);
    }

    @Override
    public void onItemRemoved(CourtesyAccount item, int position) {
        continueButton.setEnabled(true);
    }
}
