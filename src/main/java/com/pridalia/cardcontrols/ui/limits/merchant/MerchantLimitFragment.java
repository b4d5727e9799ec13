/*
 * Keeps two sets of card settings from the shared settings store: a baseline loaded when the view
 * is built and a working set that the sub-category page edits. Each time the screen resumes or the
 * sub-category page posts its done event, the list is refreshed and save is enabled only while the
 * two sets differ for some merchant type. Save shows a loading dialog and sends the working
 * settings. The service reply arrives as a CardSettingsLoader event, which closes the dialog and
 * then either leaves the screen or reports the error and refreshes. Going back clears the store's
 * cached result.
 */
package com.pridalia.cardcontrols.ui.limits.merchant;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.cardcontrols.R;
import com.pridalia.cardcontrols.ui.CardsFragment;
import com.pridalia.coremodule.ui.MobilitiFragment;
import com.google.inject.Inject;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.CardControlsApi;
import org.velravia.mobilebanking.CardDetails2;
import org.velravia.mobilebanking.CardSettingsLoader;
import org.velravia.mobilebanking.CategoryInfo;
import org.velravia.mobilebanking.CloneableItemStore;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LazyResultHolder;
import org.velravia.mobilebanking.LoadingDialogs;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.ViewUtils;

/**
 * Merchant limit screen: lists the merchant types of the card's owner with their on/off state.
 * A row opens the sub-category page, which writes its choice into the shared working settings;
 * save sends them to the card controls service.
 */
public class MerchantLimitFragment extends MobilitiFragment {

    @Inject
    private LazyResultHolder settingsStore;

    @Inject
    private CloneableItemStore cardStore;

    @Inject
    private CardControlsApi settingsService;

    /** Baseline for isStatusChanged, replaced by the service reply after a save. */
    private CardDetails2 originalSettings;

    /** Edited by the sub-category page through settingsStore.getResult(). */
    private CardDetails2 workingSettings;

    private MerchantLimitTypeAdapter adapter;
    private Button saveButton;

    /**
     * Returns an empty list rather than null when the card store has no owner or the owner has no
     * merchant types, so the adapter and isStatusChanged can iterate without checks.
     */
    private List<CategoryInfo> getMerchantTypes() {
        List<CategoryInfo> types = null;
        if (cardStore.getOwner() != null) {
            types = cardStore.getOwner().getMerchantTypes();
        }
        return types != null ? types : new ArrayList<CategoryInfo>();
    }

    /** True when any merchant type differs from the saved settings. */
    private boolean isStatusChanged() {
        // Only the owner's merchant types are compared, by code. For example, if type A is on in
        // both sets and type B is off in originalSettings but on in workingSettings, the loop
        // returns true at B.
        for (CategoryInfo type : getMerchantTypes()) {
            if (workingSettings.getCardSettings().isCategoryOn(type.getCode())
                    != originalSettings.getCardSettings().isCategoryOn(type.getCode())) {
                return true;
            }
        }
        return false;
    }

    private void updateUI() {
        adapter.notifyDataSetChanged();
        // Save is enabled only when something differs, so an unchanged set is never sent. After a
        // failed save this check runs again against the unchanged baseline.
        saveButton.setEnabled(isStatusChanged());
    }

    private void openSubCategory(CategoryInfo type) {
        Map<String, Object> params = new HashMap<String, Object>();
        // The sub-category page receives the merchant type and its current on/off state from
        // workingSettings, under two keys.
        params.put(R$1.startsWith("", 725), type);
        params.put(Strings.endsWith(95, ""), Boolean.valueOf(workingSettings.getCardSettings().isCategoryOn(type.getCode())));
        InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(MerchantLimitSubCategoryFragment.class)
                .setParameters(params).show();
    }

    private void saveChange() {
        // The dialog stays up until onSetCardSettings dismisses it on the service reply.
        LoadingDialogs.show(getActivity(), getString(R.string.cardControls_loadingUpdateCardSetting));
        // The reference id of the working settings identifies the card to the service; the reply
        // comes back through onSetCardSettings.
        settingsService.updateCardSettings(workingSettings.getReferenceId(), workingSettings.getCardSettings());
    }

    @Override
    public String getTitle(FragmentActivity fragmentActivity) {
        return fragmentActivity.getString(R.string.cardControls_titleMerchantLimit);
    }

    @Override
    public boolean onBackPressed() {
        // Unsaved choices of the sub-category pages are dropped with the cached settings.
        settingsStore.clearCachedResult();
        return super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The baseline comes from loadResult and the editable settings from getResult.
        // isStatusChanged needs both to be set before the first updateUI runs in onResume.
        originalSettings = settingsStore.loadResult();
        workingSettings = settingsStore.getResult();

        View view = inflater.inflate(R.layout.card_control_merchant_limit, container, false);
        ((TextView) view.findViewById(R.id.account_name_title)).setText(workingSettings.getCardHolder());
        ((TextView) view.findViewById(R.id.account_number_title)).setText(workingSettings.getDisplayCardNumber());

        // The adapter is given the card settings of workingSettings, so after notifyDataSetChanged
        // its rows show the choices made on the sub-category page.
        adapter = new MerchantLimitTypeAdapter(getActivity(), R.layout.card_control_merchant_limit_item,
                getMerchantTypes(), workingSettings.getCardSettings());
        ListView list = (ListView) view.findViewById(R.id.merchant_limit_list_view);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                openSubCategory(adapter.getItem(position));
            }
        });

        saveButton = (Button) view.findViewById(R.id.merchant_limit_save_button);
        // One listener serves both buttons and branches on the clicked view's id.
        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.merchant_limit_save_button) {
                    saveChange();
                } else if (v.getId() == R.id.merchant_limit_cancel_button) {
                    InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
                }
            }
        };
        saveButton.setOnClickListener(buttonListener);
        view.findViewById(R.id.merchant_limit_cancel_button).setOnClickListener(buttonListener);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the page, so changes made on the sub-category page show
        // even without its done event.
        updateUI();
    }

    @Subscribe
    public void onSubcategoryDone(MerchantLimitSubcategoryDoneEvent event) {
        updateUI();
    }

    @Subscribe
    public void onSetCardSettings(CardSettingsLoader event) {
        // Closes the dialog from saveChange whether the reply succeeded or not.
        LoadingDialogs.dismiss(null);
        if (event.getResult() != null) {
            // The reply becomes the new baseline through settingsStore.fetch, so a later
            // isStatusChanged compares against what the service returned.
            originalSettings = settingsStore.fetch(event.getResult());
            // Status 1: the settings already exist on the card, so the user goes back to the cards.
            if (event.getResult().getStatus() == 1) {
                InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithOneBtn(getActivity(),
                        getString(R.string.cardControls_existingSettingsTitle),
                        getString(R.string.cardControls_existingSettingsMessage),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                InjectorHolder.getRequiredInstance(NavigationManager.class).returnToPageOfClass(CardsFragment.class);
                            }
                        });
            } else {
                // Otherwise the screen is left at once, and the toast reports the merchant limit
                // state of the new baseline, not of workingSettings.
                InjectorHolder.getRequiredInstance(NavigationManager.class).handleBackPress();
                ViewUtils.showToastById(getActivity(), originalSettings.getCardSettings().isMerchantLimitEnabled()
                        ? R.string.cardControls_merchantLimitActive : R.string.cardControls_merchantLimitOff);
            }
        } else {
            // With no result, the event reports the error itself. updateUI then keeps save enabled
            // for as long as the unsaved changes remain.
            event.handleError();
            updateUI();
        }
    }
}
