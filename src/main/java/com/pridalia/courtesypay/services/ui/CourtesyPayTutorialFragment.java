/*
 * A tutorial screen with a get-started button that leads to the account list. The account list and
 * an error message arrive either through parseParameters or, on tablets, through fragment
 * arguments. onCreateView then decides whether to replace the tutorial with an error panel. The
 * view is inflated once and cached, so that decision and the button wiring run only on the first
 * onCreateView. Values must therefore be supplied before that call to affect what is shown. The
 * button hands the stored accounts to the injected presenter's services view.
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
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.PaymentCallbacks;
import org.velravia.mobilebanking.OfferRuntimeException;
import org.velravia.mobilebanking.Strings;

public class CourtesyPayTutorialFragment extends FragmentBase {

    /**
     * Cached after the first inflate; later onCreateView calls return it without re-reading
     * parameters or rebinding the button.
     */
    private View rootView;

    private PaymentCallbacks.CourtesyPayPresenter presenter;

    /**
     * Null means no list was supplied; an empty list means one was supplied with no entries, which
     * shows the no-account error.
     */
    private ArrayList<CourtesyAccount> accounts;

    private String errorMessage;

    /**
     * Needs rootView to be inflated; it swaps the tutorial layout for the error layout and fills
     * in the text.
     */
    private void showError(String errorMessage) {
        try {
            View errorLayout = rootView.findViewById(R.id.courtesyPayError);
            View tutorialLayout = rootView.findViewById(R.id.tutorialLayout);
            TextView error = (TextView) errorLayout.findViewById(R.id.txtError);

            tutorialLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);

            error.setText(errorMessage);
        } catch (OfferRuntimeException e) {
        }
    }

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        String title = null;
        try {
            title = getString(R.string.courtesypay_courtesyPayTitle);
        } catch (OfferRuntimeException e) {
        }
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
        } catch (OfferRuntimeException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Looked up on every onCreateView, before the cache check, so openAccountList has a
        // presenter even when the view is reused.
        presenter = InjectorHolder.getRequiredInstance(PaymentCallbacks.CourtesyPayPresenter.class);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.courtesy_pay_tutorial, container, false);

            // Arguments are read only when the isTablet boolean resource is true; otherwise
            // accounts and errorMessage come only from parseParameters.
            if (getResources().getBoolean(R.bool.isTablet)) {
                if (getArguments() != null) {
                    if (getArguments().getSerializable(R$1.startsWith(",-,?$<''", 77)) != null) {
                        this.accounts = (ArrayList) getArguments().getSerializable(R$1.startsWith("bgfirf}y", 3));
                    }

                    if (getArguments().getSerializable(R$1.startsWith("?#?8.+).,", 90)) != null) {
                        this.errorMessage = (String) getArguments().getSerializable(Strings.endsWith(2107, "~d~{o4(--"));
                    }
                }
            }

            // A supplied list takes priority: an empty list shows the no-account text and
            // errorMessage is then ignored. Only with no list does a non-null errorMessage appear.
            // For example, accounts null and errorMessage "Timeout" shows "Timeout", while a
            // non-empty list keeps the tutorial visible.
            if (accounts != null) {
                if (accounts.size() == 0) {
                    showError(getString(R.string.courtesypay_errNoCourtesyAccount));
                }
            } else {
                if (errorMessage != null) {
                    showError(errorMessage);
                }
            }

            Button getStartedButton = (Button) rootView.findViewById(R.id.getStartedButton);
            getStartedButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        openAccountList();
                    } catch (OfferRuntimeException d) {
                    }
                }
            });
        }
        return rootView;

    }

    @Override
    public void parseParameters(Map<String, Object> parameters) {
        try {
            // Each field is overwritten only when its key maps to a non-null value, so earlier
            // values survive missing keys.
            if (parameters.get(R$1.startsWith("qrq|a{bd", 16)) != null) {
                this.accounts = (ArrayList) parameters.get(Strings.endsWith(-49, ".32=&:!%"));
            }

            if (parameters.get(Strings.endsWith(1197, "hvluafz{{")) != null) {
                this.errorMessage = (String) parameters.get(Strings.endsWith(3, "f|fcw|`ee"));
            }
        } catch (OfferRuntimeException e) {
        }
    }

    public void openAccountList() {
        try {
            // Passes accounts as stored, which is null if neither parameters nor arguments
            // supplied a list.
            presenter.getServicesView().showList(accounts);
        } catch (OfferRuntimeException e) {
        }
    }

    public void goBack() {
        try {
            // Delegates to the base class back handling; only OfferRuntimeException is caught
            // here.
            super.onBackPressed();
        } catch (OfferRuntimeException e) {
        }
    }

}
