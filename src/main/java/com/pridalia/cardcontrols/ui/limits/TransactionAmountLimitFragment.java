/*
 * Edits a card's per-transaction amount limit using a checkbox that turns the limit on or off and
 * an amount field whose input is filtered. onCreateView loads the cached card details, and
 * initViews wires the listeners and prefills the amount. onResume syncs the checkbox and content
 * area with the model through updateUI. Each text change and each checkbox toggle recomputes
 * isStatusChanged, which enables Save only when a valid amount yields settings that differ from
 * the cached ones. Save sends an update through CardControlsApi. onSetCardSettings receives the
 * result and either shows a dialog or leaves the page with a toast.
 */
package com.pridalia.cardcontrols.ui.limits;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalia.cardcontrols.R;
import com.pridalia.cardcontrols.ui.CardsFragment;
import com.pridalia.coremodule.ui.MobilitiFragment;
import com.google.inject.Inject;
import com.squareup.otto.Subscribe;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.Amount;
import org.velravia.mobilebanking.CardControlsApi;
import org.velravia.mobilebanking.CardDetails2;
import org.velravia.mobilebanking.CardSettings2;
import org.velravia.mobilebanking.CardSettingsLoader;
import org.velravia.mobilebanking.CloneableItemStore;
import org.velravia.mobilebanking.DecimalInputFilter;
import org.velravia.mobilebanking.HtmlTextUtils;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LazyResultHolder;
import org.velravia.mobilebanking.LoadingDialogs;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.ViewUtils;

public class TransactionAmountLimitFragment extends MobilitiFragment {

    private Button saveButton;
    private EditText amountEditText;
    /**
     * Holds the positive and negative formats joined by ";". The same pattern formats the amount
     * on blur and parses it back on focus, so both directions stay consistent.
     */
    private String amountFormat;
    private CheckBox limitEnabledCheckbox;
    private CardDetails2 cardSettings;
    /**
     * Holds the amount input; updateUI hides it or disables it depending on the checkbox.
     */
    private LinearLayout contentLayout;

    /**
     * Supplies the owner's default currency code for every Amount built here.
     */
    @Inject
    private CloneableItemStore sessionManager;
    @Inject
    private CardControlsApi cardSettingsService;
    @Inject
    private LazyResultHolder cardSettingsRepository;

    private final void initViews(View view) {
        this.amountFormat = getResources().getString(R.string.positiveFormat) + ";" + getResources().getString(R.string.negativeFormat);
        this.contentLayout = (LinearLayout) view.findViewById(R.id.transaction_amount_limit_content);
        this.amountEditText = (EditText) view.findViewById(R.id.limit_amount_edit_text);
        this.amountEditText.setOnFocusChangeListener(new onAmountFocusChangeListener());
        this.amountEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.amountEditText.setOnEditorActionListener(new OnAmountEditActionListener());
        // DecimalInputFilter limits input by the decimalPlaces and maxAmountLength integer
        // resources.
        this.amountEditText.setFilters(new InputFilter[]{new DecimalInputFilter(getResources().getInteger(R.integer.decimalPlaces), getResources().getInteger(R.integer.maxAmountLength), false)});
        // The watcher is attached before the prefill below, so that setText already fires
        // isStatusChanged.
        this.amountEditText.addTextChangedListener(new OnAmountTextChangedListener());
        this.saveButton = (Button) view.findViewById(R.id.transaction_amount_limit_save_button);
        Button button = (Button) view.findViewById(R.id.transaction_amount_limit_cancel_button);
        OnButtonClickListener onButtonClickListener = new OnButtonClickListener();
        this.saveButton.setOnClickListener(onButtonClickListener);
        button.setOnClickListener(onButtonClickListener);
        // The checkbox and save button are assigned before the prefill because the text watcher
        // that setText triggers reads both of them.
        this.limitEnabledCheckbox = (CheckBox) view.findViewById(R.id.set_transaction_amount_limit_checkbox);
        this.limitEnabledCheckbox.setOnCheckedChangeListener(new OnSetAmountLimitChangeListener());
        if (this.cardSettings.getCardSettings().isAmountLimitSet()) {
            this.amountEditText.setText(HtmlTextUtils.formatNumber(String.valueOf(this.cardSettings.getCardSettings().getAmount().getValue()), this.amountFormat));
        }
    }

    /**
     * Rejects empty text and a lone ".", strips commas, and accepts values from minAmount to
     * maxAmount inclusive, read from string resources. For example, with limits 1 and 5000,
     * "1,250.50" gives 1250.5 and passes, while "0.5" fails.
     */
    private final boolean isAmountValid(String str) {
        try {
            if (!TextUtils.isEmpty(str) && (str.length() != 1 || !str.equals("."))) {
                double parseDouble = Double.parseDouble(getResources().getString(R.string.maxAmount));
                double parseDouble2 = Double.parseDouble(getResources().getString(R.string.minAmount));
                double parseDouble3 = Double.parseDouble(removeCommas(str));
                if (parseDouble3 < parseDouble2 || parseDouble3 > parseDouble) {
                    return false;
                }
                return true;
            }
            return false;
        } catch (TransactionAmountLimitFragment$Exception unused) {
            return false;
        }
    }

    /**
     * Builds the details that saving would produce: the checkbox state plus, when checked, the
     * typed amount in the default currency. It compares those with the cached details using
     * equals. It returns false whenever the amount text is invalid, even if only the checkbox
     * changed.
     */
    private final boolean isStatusChanged() {
        String obj = this.amountEditText.getText().toString();
        if (isAmountValid(obj)) {
            CardDetails2 clone = this.cardSettings.clone();
            if (this.limitEnabledCheckbox.isChecked()) {
                clone.getCardSettings().setAmountLimitSet(this.limitEnabledCheckbox.isChecked());
                clone.getCardSettings().setAmount(new Amount(this.sessionManager.getOwner().getDefaultCurrencyCode(), Double.valueOf(removeCommas(obj))));
            } else {
                clone.getCardSettings().setAmountLimitSet(this.limitEnabledCheckbox.isChecked());
            }
            if (!clone.equals(this.cardSettings)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Only commas are stripped, so "12,345.6" parses as 12345.6.
     */
    private final String removeCommas(String str) {
        try {
            return str.replace(",", "");
        } catch (TransactionAmountLimitFragment$Exception unused) {
            return null;
        }
    }

    private final void saveChange() {
        try {
            // When unchecked, the stored amount value is re-sent with the limit flag off instead
            // of the text in the field.
            sendUpdateCardSettingRequest(this.limitEnabledCheckbox.isChecked(), this.limitEnabledCheckbox.isChecked() ? Double.valueOf(removeCommas(this.amountEditText.getText().toString())) : this.cardSettings.getCardSettings().getAmount().getValue());
        } catch (TransactionAmountLimitFragment$Exception unused) {
        }
    }

    /**
     * Shows the loading dialog that onSetCardSettings dismisses, then sends the settings for the
     * card's reference id. The amount is rebuilt in the owner's default currency.
     */
    private final void sendUpdateCardSettingRequest(boolean z, Double d) {
        try {
            CardSettings2 clone = this.cardSettings.getCardSettings().clone();
            LoadingDialogs.showLoading(getActivity(), getString(R.string.cardControls_loadingUpdateCardSetting));
            clone.setAmountLimitSet(z);
            clone.setAmount(new Amount(this.sessionManager.getOwner().getDefaultCurrencyCode(), d));
            this.cardSettingsService.updateCardSettings(this.cardSettings.getReferenceId(), clone);
        } catch (TransactionAmountLimitFragment$Exception unused) {
        }
    }

    /**
     * When checked, the content is shown. When unchecked, it is hidden only if the field holds no
     * valid amount and the model has no limit set; for example, unchecked with "250" in the field
     * keeps it visible but disabled.
     */
    private final void updateUI(boolean z) {
        String obj = this.amountEditText.getText().toString();
        if (z) {
            this.contentLayout.setVisibility(0);
        } else if (!isAmountValid(obj) && !this.cardSettings.getCardSettings().isAmountLimitSet()) {
            this.contentLayout.setVisibility(8);
        }
        this.saveButton.setEnabled(isStatusChanged());
        // CompoundButton notifies listeners only on an actual state change, so calling this from
        // onCheckedChanged does not loop. From onResume it may run updateUI once more with the
        // same value.
        this.limitEnabledCheckbox.setChecked(z);
        ViewUtils.setEnabledRecursively(z, this.contentLayout);
    }

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        try {
            return fragmentActivity.getString(R.string.cardControls_titleTransactionAmountLimit);
        } catch (TransactionAmountLimitFragment$Exception unused) {
            return null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            this.cardSettings = this.cardSettingsRepository.loadResult();
            View inflate = layoutInflater.inflate(R.layout.card_control_transaction_amount_limit, viewGroup, false);
            initViews(inflate);
            return inflate;
        } catch (TransactionAmountLimitFragment$Exception unused) {
            return null;
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Re-syncs the views with the model each time the page resumes, after onCreateView has
            // built them.
            updateUI(this.cardSettings.getCardSettings().isAmountLimitEnabled());
        } catch (TransactionAmountLimitFragment$Exception unused) {
        }
    }

    /**
     * A status of 1 shows the dialog and stays on this page. Any other non-null result goes back
     * and shows a toast saying whether the amount limit is now enabled. A null result is passed to
     * handleError.
     */
    @Subscribe
    public void onSetCardSettings(CardSettingsLoader cardSettingsLoader) {
        try {
            LoadingDialogs.dismissLoading(null);
            if (cardSettingsLoader.getResult() != null) {
                this.cardSettings = this.cardSettingsRepository.fetch(cardSettingsLoader.getResult());
                // Settings already exist: inform the user and go back to the card list
                if (cardSettingsLoader.getResult().getStatus() == 1) {
                    InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithOneBtn(getActivity(), getString(R.string.cardControls_existingSettingsTitle), getString(R.string.cardControls_existingSettingsMessage), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                InjectorHolder.getRequiredInstance(NavigationManager.class).returnToPageOfClass(CardsFragment.class);
                            } catch (TransactionAmountLimitFragment$Exception unused) {
                            }
                        }
                    });
                    return;
                }
                InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
                ViewUtils.showToastById(getActivity(), this.cardSettings.getCardSettings().isAmountLimitEnabled() ? R.string.cardControls_transactionAmountLimitActive : R.string.cardControls_transactionAmountLimitOff);
                return;
            }
            cardSettingsLoader.handleError();
        } catch (TransactionAmountLimitFragment$Exception unused) {
        }
    }

    /**
     * Finishing is either an Enter key event (keycode 66 is KEYCODE_ENTER) or action id 6
     * (IME_ACTION_DONE). Clearing focus triggers the blur reformatting, and returning true
     * consumes the event; any other action returns false so default handling continues.
     */
    private class OnAmountEditActionListener implements TextView.OnEditorActionListener {
        private OnAmountEditActionListener() {
        }

        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            try {
                if (keyEvent == null || keyEvent.getKeyCode() != 66) {
                    if (i != 6) {
                        return false;
                    }
                }
                textView.clearFocus();
                ActivityUtils.hideKeyboard(TransactionAmountLimitFragment.this.getActivity());
                return true;
            } catch (TransactionAmountLimitFragment$Exception unused) {
                return false;
            }
        }
    }

    /**
     * On blur the raw text is formatted with amountFormat for display, and on focus it is parsed
     * back into a plain number for editing. Empty text is left unchanged.
     */
    private class onAmountFocusChangeListener implements View.OnFocusChangeListener {
        private onAmountFocusChangeListener() {
        }

        @Override
        public void onFocusChange(View view, boolean z) {
            try {
                EditText editText = (EditText) view;
                String obj = editText.getText().toString();
                if (!TextUtils.isEmpty(obj)) {
                    if (!z) {
                        // This setText fires the text watcher again, and isStatusChanged copes
                        // with the inserted grouping commas by calling removeCommas.
                        editText.setText(HtmlTextUtils.formatNumber(obj, TransactionAmountLimitFragment.this.amountFormat));
                    } else {
                        editText.setText(HtmlTextUtils.parseNumber(obj, TransactionAmountLimitFragment.this.amountFormat));
                    }
                }
            } catch (TransactionAmountLimitFragment$Exception unused) {
            }
        }
    }

    private class OnAmountTextChangedListener implements TextWatcher {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        private OnAmountTextChangedListener() {
        }

        /**
         * Re-evaluates Save on every edit, including the programmatic ones from the focus listener
         * and the prefill.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            try {
                TransactionAmountLimitFragment.this.saveButton.setEnabled(TransactionAmountLimitFragment.this.isStatusChanged());
            } catch (TransactionAmountLimitFragment$Exception unused) {
            }
        }
    }

    private class OnButtonClickListener implements View.OnClickListener {
        private OnButtonClickListener() {
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.transaction_amount_limit_save_button) {
                TransactionAmountLimitFragment.this.saveChange();
            } else if (id == R.id.transaction_amount_limit_cancel_button) {
                // Cancel goes back without sending anything; unsaved edits are dropped.
                InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
            }
        }
    }

    private class OnSetAmountLimitChangeListener implements CompoundButton.OnCheckedChangeListener {
        private OnSetAmountLimitChangeListener() {
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
            try {
                // Every toggle, by the user or by setChecked in updateUI, passes the new state to
                // updateUI.
                TransactionAmountLimitFragment.this.updateUI(z);
            } catch (TransactionAmountLimitFragment$Exception unused) {
            }
        }
    }
}
