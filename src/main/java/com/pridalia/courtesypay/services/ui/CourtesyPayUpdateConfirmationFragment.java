/*
 * A confirmation screen whose accept button submits the stored accounts to the injected presenter.
 * The fragment passes itself as the DisplayOptions target, and the outcome comes back through the
 * two handle methods. Success routes to the accounts view; failure replaces the confirmation
 * content with the error's display name. Accounts come from parseParameters or, on tablets, from
 * fragment arguments. The inflated view is cached, so argument reading and button wiring happen
 * only on the first onCreateView.
 */
package com.pridalia.courtesypay.services.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.courtesypay.R;

import java.util.ArrayList;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.CourtesyAccount;
import org.velravia.mobilebanking.DisplayOptions;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.PaymentCallbacks;
import org.velravia.mobilebanking.LayoutRuntimeException;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.ApiException;

public class CourtesyPayUpdateConfirmationFragment extends FragmentBase implements DisplayOptions {

    private PaymentCallbacks.CourtesyPayPresenter presenter;

    private View rootView;

    /**
     * Sent unchanged to presenter.showItems when the accept button is pressed.
     */
    private ArrayList<CourtesyAccount> accounts;

    /**
     * Requires rootView to be inflated; it hides the confirmation layout and shows the error
     * layout with the given text.
     */
    private void showError(String errorMessage) {
        try {
            View errorLayout = rootView.findViewById(R.id.courtesyPayError);
            View confirmationLayout = rootView.findViewById(R.id.confirmationLayout);
            TextView error = (TextView) errorLayout.findViewById(R.id.txtError);

            confirmationLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);

            error.setText(errorMessage);
        } catch (LayoutRuntimeException e) {
        }
    }

    public void goBack() {
        try {
            super.onBackPressed();
        } catch (LayoutRuntimeException e) {
        }
    }

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        String title = null;
        try {
            title = getString(R.string.courtesypay_courtesyPayTitle);
        } catch (LayoutRuntimeException e) {
        }
        return title;
    }

    /**
     * Shows obj.getDisplayName() in the error panel and returns false in every case, whether or
     * not the error is shown.
     */
    @Override
    public boolean handleCourtesyPayUpdateException(ApiException obj) {
        try {
            showError(obj.getDisplayName());
        } catch (LayoutRuntimeException e) {
        }
        return false;
    }

    /**
     * On success this screen is left by routing the services view to the accounts list.
     */
    @Override
    public void handleCourtesyPayUpdateSuccess() {
        try {
            presenter.getServicesView().routeToAccounts();
        } catch (LayoutRuntimeException e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (LayoutRuntimeException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Fetched on every onCreateView, before the cache check, so confirmUpdate and the success
        // handler can use it after the view is reused.
        presenter = InjectorHolder.getRequiredInstance(PaymentCallbacks.CourtesyPayPresenter.class);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.courtesy_pay_confirmation, container, false);

            // On tablets the accounts are taken from fragment arguments, but only when the checked
            // key holds a non-null value.
            if (getResources().getBoolean(R.bool.isTablet)) {
                if (getArguments().getSerializable(R$1.startsWith("/,3>'= &", -50)) != null) {
                    this.accounts = (ArrayList) getArguments().getSerializable(R$1.startsWith("5658-7.(", 84));
                }
            }

            Button acceptButton = (Button) rootView.findViewById(R.id.acceptButton);
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        confirmUpdate();
                    } catch (LayoutRuntimeException d) {
                    }
                }
            });
        }
        return rootView;

    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        try {
            // Assigns unconditionally, so a map without this key sets accounts to null and
            // replaces any earlier list.
            this.accounts = (ArrayList) parameters.get(Strings.endsWith(-48, "121<!;\"$"));
        } catch (LayoutRuntimeException e) {
        }
    }

    public void confirmUpdate() {
        try {
            // Passing this makes the presenter report back through handleCourtesyPayUpdateSuccess
            // or handleCourtesyPayUpdateException.
            presenter.showItems(accounts, this);
        } catch (LayoutRuntimeException e) {
        }
    }


}
