/*
 * Shows the lost-or-stolen-card screen. onCreateView loads the card details from cardInfoProvider
 * and binds the views, then each onResume reads the profile owner's email and phone into the
 * contact controls. Tapping the underlined email calls createEmailIntent and asks the package
 * manager whether any activity can take it. It then shows either a "not available" dialog or a
 * confirm dialog whose OK button starts the intent. The email body needs cardInfo, which is only
 * set in onCreateView. Each step catches TabBarException and carries on, leaving null or false
 * where a result was expected.
 */
package com.pridalia.cardcontrols.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.cardcontrols.R;
import com.pridalia.cardcontrols.ui.common.ContactPhoneButton;
import com.pridalia.coremodule.ui.MobilitiFragment;
import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.CloneableItemStore;
import org.velravia.mobilebanking.CardDetails2;
import org.velravia.mobilebanking.HtmlTextUtils;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LazyResultHolder;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.TabBarException;

public class ReportLostOrStolenCardFragment extends MobilitiFragment {

    /**
     * Profile whose owner supplies the contact email and phone number; it is read again on every
     * resume.
     */
    @Inject
    private CloneableItemStore customerProfile;

    /**
     * Source of the card details; loadResult is called once for each onCreateView.
     */
    @Inject
    private LazyResultHolder cardInfoProvider;
    /**
     * Holds the card holder and display number used in the email body; null until onCreateView has
     * loaded it.
     */
    private CardDetails2 cardInfo;

    private LinearLayout contactEmailContainer;
    private TextView contactEmailView;

    private ContactPhoneButton contactPhoneButton;
    /**
     * The owner's email, cached on each resume. It decides whether the email row is shown and is
     * also the recipient part of the email URI.
     */
    private String contactEmail;

    @Override
    public String getTitle(FragmentActivity activity) {
        // Stays null when getString throws TabBarException.
        String title = null;
        try {
            title = activity.getString(R.string.cardControls_titleReportLostCards);
        } catch (TabBarException e) {
        }
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        try {
            cardInfo = cardInfoProvider.loadResult();

            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            root = inflater.inflate(R.layout.card_control_report_lost_or_stolen_card_view, container, false);

            bindViews(root);
        } catch (TabBarException e) {
            // A null view leaves the fragment with no UI of its own.
            root = null;
        }

        return root;
    }

    private void bindViews(View root) {
        try {
            TextView reportDetailOneText = (TextView) root.findViewById(R.id.report_lost_or_stolen_cards_detail_one);
            // Both detail texts come from HTML string resources, so any markup in them is rendered
            // instead of shown as raw tags.
            reportDetailOneText.setText(HtmlTextUtils.fromResourceHtml(getActivity(), R.string.cardControls_optionReportLostOrStolenCardDetailsOne));

            TextView reportDetailTwoText = (TextView) root.findViewById(R.id.report_lost_or_stolen_cards_detail_two);
            reportDetailTwoText.setText(HtmlTextUtils.fromResourceHtml(getActivity(), R.string.cardControls_optionReportLostOrStolenCardDetailsTwo));

            contactPhoneButton = (ContactPhoneButton) root.findViewById(R.id.option_block_all_transactions_contact_phone);

            contactEmailContainer = (LinearLayout) root.findViewById(R.id.report_lost_or_stolen_cards_contact_email_container);
            contactEmailView = (TextView) root.findViewById(R.id.option_block_all_transactions_contact_email);
        } catch (TabBarException e) {
        }
    }

    @Override
    public void onResume() {
        try {
            // The framework requires super.onResume to be called.
            super.onResume();

            // Read on every resume, so a change to the profile shows when the user comes back to
            // this screen.
            contactEmail = customerProfile.getOwner().getEmailAddress();

            // Uses the views that bindViews stored; onCreateView always runs before onResume, so
            // they are set by then.
            updateContactInfo();
        } catch (TabBarException e) {
        }
    }

    private void updateContactInfo() {

        // setContactPhoneNumber ignores an empty number, so the button keeps its default resource
        // number in that case.
        contactPhoneButton.setContactPhoneNumber(customerProfile.getOwner().getContactPhoneNumber());

        // An empty email changes nothing here, so the container keeps whatever visibility the
        // layout gave it.
        if (!TextUtils.isEmpty(contactEmail)) {
            contactEmailContainer.setVisibility(View.VISIBLE);
            contactEmailView.setText(contactEmail);
            // OR-ing the flag adds the underline while keeping the other paint flags.
            contactEmailView.setPaintFlags(contactEmailView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            contactEmailView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The intent is built when the user taps, so it picks up the contactEmail from
                    // the latest resume.
                    Intent email = createEmailIntent(ReportLostOrStolenCardFragment.this);

                    // Checking first avoids starting an intent that no installed activity can
                    // handle.
                    if (!canHandleEmailIntent(ReportLostOrStolenCardFragment.this, email)) {
                        showNoEmailAlert(ReportLostOrStolenCardFragment.this);

                    } else {

                        startEmailWithDialog(ReportLostOrStolenCardFragment.this, email);
                    }
                }
            });
        }
    }

    public static Intent createEmailIntent(ReportLostOrStolenCardFragment fragment) {
        return fragment.buildEmailIntent();
    }

    private Intent buildEmailIntent() {
        Intent email;
        try {
            // The action comes from Strings.endsWith. The URI's scheme comes from R$1.startsWith,
            // with contactEmail as the scheme-specific part and no fragment.
            email = new Intent(Strings.endsWith(-17, ""), Uri.fromParts(R$1.startsWith("", 6), contactEmail, null));
            // Adds the subject template resource as an extra under a key from R$1.startsWith.
            email.putExtra(R$1.startsWith("", 46), getActivity().getResources().getString(R.string.cardControls_cancelCardEmailSubjectTemplate));

            email.putExtra(R$1.startsWith("", 31), buildEmailBody());
        } catch (TabBarException e) {
            // A failure returns null, and the click handler passes that null on to
            // canHandleEmailIntent.
            email = null;
        }
        return email;
    }

    private CharSequence buildEmailBody() {
        CharSequence responseTemplate = null;
        try {
            // String.replace swaps every occurrence of each marker, so a marker used twice gets
            // filled twice. The holder and card number are inserted before fromHtml parses the
            // text.
            responseTemplate = HtmlTextUtils.fromHtml(
                    getActivity().getResources().getString(R.string.cardControls_cancelCardEmailBodyTemplate)
                            .replace(R$1.startsWith("", 124), cardInfo.getCardHolder())
                            .replace(Strings.endsWith(3, ""), cardInfo.getDisplayCardNumber())
            );
        } catch (TabBarException e) {
        }
        return responseTemplate;
    }

    public static boolean canHandleEmailIntent(ReportLostOrStolenCardFragment fragment, Intent email) {
        boolean canHandle = false;
        try {
            canHandle = fragment.canHandleIntent(email);
        } catch (TabBarException e) {
        }
        return canHandle;
    }

    private boolean canHandleIntent(Intent intent) {
        boolean canHandle = false;
        try {
            // MATCH_DEFAULT_ONLY keeps only activities in the default category, which are the ones
            // an implicit startActivity can launch. An empty list means false.
            List<ResolveInfo> matches = getActivity().getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            if (matches.size() > 0) {
                canHandle = true;
            }
        } catch (TabBarException e) {
        }
        return canHandle;
    }

    public static void showNoEmailAlert(ReportLostOrStolenCardFragment fragment) {
        fragment.showNoEmailDialog();
    }

    public static void startEmailWithDialog(ReportLostOrStolenCardFragment fragment, Intent email) {
        try {
            fragment.showEmailConfirmDialog(email);
        } catch (TabBarException e) {
        }
    }

    /**
     * The intent is final so the OK listener below can capture it and start it later.
     */
    private void showEmailConfirmDialog(final Intent email) {
        try {
            final String alertCancel = getActivity().getResources().getString(R.string.shared_btnCancel);
            DialogInterface.OnClickListener emailRequestListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // getActivity is called when the button is pressed, not when the dialog is
                        // built.
                        getActivity().startActivity(email);
                    } catch (TabBarException e) {
                    }
                }
            };

            String alertInstruction = "";

            String alertOk = getActivity().getResources().getString(R.string.shared_btnOk);

            String alertContent = getActivity().getResources()
                    .getString(R.string.cardControls_optionBlockAllTransactionsEmailContent);


            // The dialog manager comes from the injector. The OK button gets the listener that
            // starts the email; the cancel button gets none.
            InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithTwoBtns(getActivity(),
                    alertInstruction, alertContent,
                    alertOk, alertCancel,
                    emailRequestListener,
                    null);
        } catch (TabBarException e) {
        }
    }

    private void showNoEmailDialog() {
        try {
            // Shows a single-button dialog built from the email-not-available title and content
            // resources.
            InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithOneBtn(getActivity(),
                    getActivity().getResources().getString(R.string.cardControls_emailNotAvailableTitle),
                    getActivity().getResources().getString(R.string.cardControls_emailNotAvailableContent));
        } catch (TabBarException e) {
        }
    }
}
