/*
 * Presenter for the card alerts and card controls tiles, driven by result objects delivered on an
 * Otto event bus. refresh registers it on the bus and reset unregisters it, so the three
 * @Subscribe handlers receive events only in between. unlockCard shows a loading dialog, resets
 * the stored settings and cards, and asks for tenants. onCardsLoaded stores a loaded owner and
 * asks for cards, and onAlertsUpdated stores the card list and opens the cards screen. lockCard
 * shows a loading dialog and asks for subscriptions, and onAlertsResponse either opens the
 * manage-alerts screen or explains why it cannot.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import androidx.versionedparcelable.R$1;

import com.pridalia.cardcontrols.ui.CardsFragment;
import com.pridalia.cardcontrols.ui.ManageAlertsFragment;
import com.pridalia.coremodule.ui.BaseActivity;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;

import nz.co.lorvario.phone.modules.alerts.fragments.ServiceAlertsMenuFragment;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

/**
 * presenter class for monitoring/setup card alerts
 */
public class CardAlertsPresenter implements CardSettings {

    /**
     * Holds the owner and card list that onCardsLoaded, onAlertsUpdated and unlockCard write.
     */
    @Inject
    private CloneableItemStore cardService;
    /**
     * Makes the getTenants, getCards and getSubscriptions calls issued below.
     */
    @Inject
    private CardControlsApi alertsService;
    @Inject
    private Bus eventBus;
    @Inject
    private LazyResultHolder settingsService;

    public CardAlertsPresenter() {
        Injector injector = InjectorHolder.getInjector();
        if (injector != null) {
            injector.injectMembers(this);
        }
    }


    @Override
    public void refresh() {
        // Once registered, Otto delivers events to the @Subscribe methods below until reset
        // unregisters this presenter.
        try {
            eventBus.register(this);
        } catch (MobileBankingError10 e) {
        }
    }

    @Override
    public void reset() {
        try {
            eventBus.unregister(this);
        } catch (MobileBankingError10 e) {
        }
    }

    @Subscribe
    public void onCardsLoaded(ErrorCodesLoader data) {
        try {
            // With a loaded owner, the presenter stores it and asks for cards, leaving the loading
            // dialog open. With no result, it closes the dialog and lets the loader report its own
            // error.
            if (data.getResult() != null) {
                cardService.setOwner(data.getResult());
                alertsService.getCards();
            } else {
                LoadingDialogs.dismiss(null);
                data.handleError();
            }
        } catch (MobileBankingError10 e) {
        }
    }

    @Override
    public boolean isActive() {
        try {
            AppPreferences settings = InjectorHolder.getInstanceOrNull(AppPreferences.class);
            // Besides a stored flag that is false, false is also returned when
            // MobileBankingError10 is thrown here.
            return settings.getBooleanPref(Strings.endsWith(143, ""));
        } catch (MobileBankingError10 e) {
        }
        return false;
    }

    @Override
    public void lockCard() {
        try {
            // The injected Context must be a BaseActivity so it can host the loading dialog; the
            // same Context supplies the message text.
            BaseActivity context = (BaseActivity) InjectorHolder.getInstanceOrNull(Context.class);
            String loadingTask = InjectorHolder.getInstanceOrNull(Context.class).getString(
                    R.string.cardControls_loadingGetCardsAlerts);
            LoadingDialogs.show(context, loadingTask);
            alertsService.getSubscriptions();
        } catch (MobileBankingError10 e) {
        }
    }

    @Override
    public void unlockCard() {
        try {
            BaseActivity context = (BaseActivity) InjectorHolder.getInstanceOrNull(Context.class);
            String loadingTask = InjectorHolder.getInstanceOrNull(Context.class).getString(
                    R.string.cardControls_loadingGetCardList);
            LoadingDialogs.show(context, loadingTask);
            // Resets the cached settings and empties the card store before loading tenants, so
            // later handlers fill an empty store.
            settingsService.reset();
            cardService.clear();
            alertsService.getTenants();
        } catch (MobileBankingError10 e) {
        }
    }

    @Subscribe
    public void onAlertsResponse(CardAlertsRequest data) {
        try {
            // The dialog is closed before branching, so every outcome below runs without it.
            LoadingDialogs.dismiss(null);

            // Navigation needs a non-empty list. An empty list falls to the error branch, where a
            // null error ends in handleError.
            if ((data.getResult() != null) && (data.getResult().size() > 0)) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                // The result list reaches the screen as the only entry in the page parameters.
                params.put(Strings.endsWith(4, ""), data.getResult());
                NavigationManager navigationManager = InjectorHolder
                        .getInstanceOrNull(NavigationManager.class);
                NavigationManager.Page pageBuilder = navigationManager.createPage(ManageAlertsFragment.class);
                pageBuilder.setParameters(params).show();

            } else {
                ErrorResponse e = data.getError();

                // Only this error code gets the two-button dialog; every other error, or a missing
                // one, goes to handleError.
                if ((e != null) && (e.getCode() == 2200)) { // no card alert, special handling

                    final BaseActivity activity = (BaseActivity) InjectorHolder
                            .getInstanceOrNull(Context.class);
                    String title = activity.getResources().getString(
                            R.string.cardControls_cardAlertsNotAvailableDialogTitle);
                    String negativeBtn = activity.getResources().getString(
                            R.string.cardControls_cardAlertsNotAvailableDialogNegativeButtonTitle);
                    // The positive button starts the card list load through unlockCard. The
                    // negative button is passed a null listener.
                    DialogInterface.OnClickListener positiveOnclickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            try {
                                unlockCard();
                            } catch (MobileBankingError10 e) {
                            }
                        }
                    };
                    String positiveBtn = activity.getResources().getString(
                            R.string.cardControls_cardAlertsNotAvailableDialogPositiveButtonTitle);
                    String info = activity.getResources().getString(
                            R.string.cardControls_cardAlertsNotAvailableDialogInfo);
                    MCDialogueManager dialogManager = InjectorHolder
                            .getInstanceOrNull(MCDialogueManager.class);
                    dialogManager.createDialogWithTwoBtns(activity, title, info, positiveBtn, negativeBtn,
                            positiveOnclickListener, null);

                } else {
                    data.handleError();
                }
            }
        } catch (MobileBankingError10 e) {
        }
    }

    @Override
    public TabItem getAlerts() {
        try {
            // Tile descriptor made of a key string, normal and selected icons, title and info
            // strings, and the tile's view id.
            return new TabItem(R$1.startsWith("", 50), R.drawable.menu_card_control,
                    R.drawable.menu_card_control_sel, R.string.cardControls_title,
                    R.string.cardControls_gridTitleInfo, R.id.tile_card_control);
        } catch (MobileBankingError10 e) {
        }
        return null;
    }

    @Override
    public TabItem getControls() {
        try {
            return new TabItem(Strings.endsWith(-55, ""),
                    R.drawable.menu_card_alerts, R.drawable.menu_card_alerts_sel,
                    R.string.cardControls_alertsGridTitle, R.string.cardControls_alertsGridTileInfo,
                    R.id.tile_card_alerts);
        } catch (MobileBankingError10 e) {
        }
        return null;
    }

    @Subscribe
    public void onAlertsUpdated(GetCardsRequest data) {
        try {
            LoadingDialogs.dismiss(null);
            if (data.getResult() != null) {
                // The raw List cast means the element type is not checked at this point.
                cardService.setItems((List) data.getResult());
                NavigationManager winder = InjectorHolder.getInstanceOrNull(NavigationManager.class);
                // Read before CardsFragment is shown, so the check below sees the page that was on
                // screen when the cards arrived.
                Fragment currentFragment = winder.getCurrentFragment();
                InjectorHolder.getInstanceOrNull(NavigationManager.class).createPage(CardsFragment.class).show();
                // popPage runs only when that earlier page was a ServiceAlertsMenuFragment.
                if (currentFragment instanceof ServiceAlertsMenuFragment) {
                    winder.popPage();
                }

            } else {
                data.handleError();
            }
        } catch (MobileBankingError10 e) {
        }
    }
}
