/*
 * Shows one card's controls summary and lets the user open the detail pages or toggle
 * international blocking. onCreateView reads the cached card details from the injected
 * LazyResultHolder. initViews then wires the views, using resource flags to choose which rows
 * appear, and updateLimitsBasedOnModel writes the model's values into those views. Toggling the
 * checkbox sends a modified settings object through CardControlsApi. The outcome arrives later as
 * a CardSettingsLoader event in onSetCardSettings, which replaces the cached details and refreshes
 * the views. updateLimitsBasedOnModel must run after initViews, because it writes to view fields
 * that initViews assigns.
 */
package com.pridalia.cardcontrols.ui.limits;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridalia.cardcontrols.R;
import com.pridalia.cardcontrols.ui.CardsFragment;
import com.pridalia.cardcontrols.ui.limits.location.LocationLimitFragment;
import com.pridalia.cardcontrols.ui.limits.merchant.MerchantLimitFragment;
import com.pridalia.coremodule.ui.MobilitiFragment;
import com.google.inject.Inject;
import com.squareup.otto.Subscribe;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.CardControlsApi;
import org.velravia.mobilebanking.CardDetails2;
import org.velravia.mobilebanking.CardSettings2;
import org.velravia.mobilebanking.CardSettingsLoader;
import org.velravia.mobilebanking.HtmlTextUtils;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LazyResultHolder;
import org.velravia.mobilebanking.LoadingDialogs;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.ViewUtils;

public class CardLimitsFragment extends MobilitiFragment {

    private TextView transactionAmountLimitText;
    private TextView locationLimitText;
    private TextView merchantStatusText;
    /**
     * Assigned only when enabledLocationLimit is false and stays null otherwise, so every reader
     * first checks that same flag or is reached only through the checkbox's own listener.
     */
    private CheckBox blockInternationalCheckbox;

    @Inject
    private CardControlsApi cardSettingsService;
    @Inject
    private LazyResultHolder cardSettingsRepository;
    /**
     * The details on display; onSetCardSettings replaces this with the repository's result for
     * each non-null update result.
     */
    private CardDetails2 cardSettings;

    /**
     * Formats the limit value with the positive and negative format strings joined by ";", then
     * places the dollar sign string and that number into the pattern returned by Strings.endsWith.
     * Returns null if the caught exception occurs.
     */
    private final String getAmountWithDollarSign(CardSettings2 cardSettings) {
        try {
            // String.valueOf turns the Double value into text first, so 1500.0 is passed to
            // formatNumber as "1500.0".
            String formattedNumber = HtmlTextUtils.formatNumber(String.valueOf(cardSettings.getAmount().getValue()), getResources().getString(R.string.positiveFormat) + ";" + getResources().getString(R.string.negativeFormat));
            return String.format(Strings.endsWith(76, "i>k<"), new Object[]{getString(R.string.cardControls_dollarSign), formattedNumber});
        } catch (CardLimitsFragment$ParseException unused) {
            return null;
        }
    }

    /**
     * One shared click listener serves every tappable row. The enabledLocationLimit flag picks
     * exactly one of the location row and the block-international row to show.
     */
    private final void initViews(View view) {
        try {
            ((TextView) view.findViewById(R.id.account_name_title)).setText(this.cardSettings.getCardHolder());
            ((TextView) view.findViewById(R.id.account_number_title)).setText(this.cardSettings.getDisplayCardNumber());
            this.transactionAmountLimitText = (TextView) view.findViewById(R.id.transaction_amount_limit_text);
            this.locationLimitText = (TextView) view.findViewById(R.id.location_limit_text);
            this.merchantStatusText = (TextView) view.findViewById(R.id.merchant_status_text);
            OnOptionClickListener onOptionClickListener = new OnOptionClickListener();
            view.findViewById(R.id.transaction_amount_limit_layout).setOnClickListener(onOptionClickListener);
            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.merchant_limit_layout);
            relativeLayout.setOnClickListener(onOptionClickListener);
            // 0 is View.VISIBLE and 8 is View.GONE; a hidden merchant row still keeps its
            // listener.
            relativeLayout.setVisibility(getResources().getBoolean(R.bool.enabledMerchantTypeLimit) ? 0 : 8);
            boolean z = getResources().getBoolean(R.bool.enabledLocationLimit);
            RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.location_limit_layout);
            RelativeLayout relativeLayout3 = (RelativeLayout) view.findViewById(R.id.block_international_transactions_layout);
            if (z) {
                relativeLayout3.setVisibility(8);
                relativeLayout2.setVisibility(0);
                relativeLayout2.setOnClickListener(onOptionClickListener);
                // Returning here leaves blockInternationalCheckbox unassigned in location-limit
                // mode.
                return;
            }
            relativeLayout3.setVisibility(0);
            this.blockInternationalCheckbox = (CheckBox) view.findViewById(R.id.block_international_transactions_checkbox);
            // The checkbox reacts through OnClickListener rather than a checked-change listener,
            // so setChecked in updateLimitsBasedOnModel sends no request; only user taps do.
            this.blockInternationalCheckbox.setOnClickListener(onOptionClickListener);
            relativeLayout2.setVisibility(8);
        } catch (CardLimitsFragment$ParseException unused) {
        }
    }

    /**
     * Copies the model into the views. The checkbox is touched only when the location limit is
     * off, which matches the case where initViews assigned it.
     */
    private final void updateLimitsBasedOnModel() {
        CardSettings2 cardSettings2 = this.cardSettings.getCardSettings();
        if (!getResources().getBoolean(R.bool.enabledLocationLimit)) {
            this.blockInternationalCheckbox.setChecked(cardSettings2.isBlockInternational());
        }
        if (cardSettings2.isAmountLimitEnabled()) {
            this.transactionAmountLimitText.setText(getAmountWithDollarSign(cardSettings2));
        } else {
            this.transactionAmountLimitText.setText(R.string.cardControls_noLimit);
        }
        this.merchantStatusText.setText(cardSettings2.isMerchantLimitEnabled() ? R.string.cardControls_on : R.string.cardControls_off);
        // The location row reads "on" if either flag is set; for example, location limit off but
        // blockInternational true still shows "on".
        this.locationLimitText.setText((cardSettings2.isLocationLimitEnabled() || cardSettings2.isBlockInternational()) ? R.string.cardControls_on : R.string.cardControls_off);
    }

    /**
     * Dispatches on view id. The checkbox branch sends an update, and each of the other three rows
     * opens its detail page through NavigationManager.
     */
    private class OnOptionClickListener implements View.OnClickListener {
        private OnOptionClickListener() {
        }

        @Override
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.block_international_transactions_checkbox) {
                    LoadingDialogs.showLoading(CardLimitsFragment.this.getActivity(), CardLimitsFragment.this.getString(R.string.cardControls_loadingUpdateCardSetting));
                    // The new blockInternational value goes onto the result of clone(), and
                    // this.cardSettings is replaced only when onSetCardSettings receives the
                    // result.
                    CardSettings2 clone = CardLimitsFragment.this.cardSettings.getCardSettings().clone();
                    clone.setBlockInternational(CardLimitsFragment.this.blockInternationalCheckbox.isChecked());
                    CardLimitsFragment.this.cardSettingsService.updateCardSettings(CardLimitsFragment.this.cardSettings.getReferenceId(), clone);
                } else if (view.getId() == R.id.transaction_amount_limit_layout) {
                    InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(TransactionAmountLimitFragment.class).show();
                } else if (view.getId() == R.id.location_limit_layout) {
                    InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(LocationLimitFragment.class).show();
                } else if (view.getId() == R.id.merchant_limit_layout) {
                    InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(MerchantLimitFragment.class).show();
                }
            } catch (CardLimitsFragment$ParseException unused) {
            }
        }
    }

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        try {
            return fragmentActivity.getString(R.string.cardControls_titleSetCardLimits);
        } catch (CardLimitsFragment$ParseException unused) {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            View inflate = layoutInflater.inflate(R.layout.card_control_card_limits, viewGroup, false);
            // Loaded before initViews because initViews reads the holder name and display card
            // number from these details.
            this.cardSettings = this.cardSettingsRepository.loadResult();
            initViews(inflate);
            updateLimitsBasedOnModel();
            return inflate;
        } catch (CardLimitsFragment$ParseException unused) {
            return null;
        }
    }

    /**
     * Dismisses the loading dialog. A non-null result is cached through the repository, then a
     * status of 1 opens a one-button dialog and any other status shows a toast. A null result goes
     * to handleError.
     */
    @Subscribe
    public void onSetCardSettings(CardSettingsLoader cardSettingsLoader) {
        try {
            LoadingDialogs.dismissLoading(null);
            if (cardSettingsLoader.getResult() != null) {
                this.cardSettings = this.cardSettingsRepository.fetch(cardSettingsLoader.getResult());
                // Settings already exist: inform the user and go back to the card list
                if (cardSettingsLoader.getResult().getStatus() == 1) {
                    // The dialog's single button returns navigation to the CardsFragment page.
                    InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithOneBtn(getActivity(), getString(R.string.cardControls_existingSettingsTitle), getString(R.string.cardControls_existingSettingsMessage), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                InjectorHolder.getRequiredInstance(NavigationManager.class).returnToPageOfClass(CardsFragment.class);
                            } catch (CardLimitsFragment$ParseException unused) {
                            }
                        }
                    });
                } else {
                    // The toast reports only the international-blocking state, whatever setting
                    // the request changed.
                    ViewUtils.showToastById(getActivity(), this.cardSettings.getCardSettings().isBlockInternational() ? R.string.cardControls_blockInternationalTransactionsActive : R.string.cardControls_blockInternationalTransactionsOff);
                }
            } else {
                cardSettingsLoader.handleError();
            }
            // Runs after both the success and error branches. On error it sets the checkbox back
            // from the cached model, because that model was not replaced.
            updateLimitsBasedOnModel();
        } catch (CardLimitsFragment$ParseException unused) {
        }
    }
}
