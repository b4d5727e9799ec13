/*
 * Card-controls screen that shows the user's cards in a swipeable carousel above a set of options:
 * block all transactions, limits, lost or stolen, alerts and about. Cards come from the injected
 * session store; the selected pager index and the latest settings are kept in cardSettingsStore.
 * Each option either opens another page or calls CardControlsApi behind a loading dialog. Results
 * arrive as Otto @Subscribe events that dismiss the dialog and refresh the carousel and checkbox.
 * The lifecycle and event methods catch ConfigurationException4 and carry on.
 */
package com.pridalia.cardcontrols.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.versionedparcelable.R$1;

import com.pridalia.cardcontrols.R;
import com.pridalia.cardcontrols.ui.aboutcards.AboutCardsFragment;
import com.pridalia.cardcontrols.ui.common.ContactPhoneButton;
import com.pridalia.cardcontrols.ui.limits.CardLimitsFragment;
import com.pridalia.cardcontrols.ui.viewpagers.NonMultiTouchViewPager;
import com.pridalia.coremodule.ui.MobilitiFragment;
import com.google.inject.Inject;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.velravia.mobilebanking.CardAlertsRequest;
import org.velravia.mobilebanking.CardCarouselAdapter;
import org.velravia.mobilebanking.CardControlsApi;
import org.velravia.mobilebanking.CardDetails2;
import org.velravia.mobilebanking.CardSettings2;
import org.velravia.mobilebanking.CardSettingsLoader;
import org.velravia.mobilebanking.CloneableItemStore;
import org.velravia.mobilebanking.ConfigurationException4;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LazyResultHolder;
import org.velravia.mobilebanking.LoadingDialogs;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.LoginConfiguration;
import org.velravia.mobilebanking.ViewUtils;

public class CardsFragment extends MobilitiFragment implements CardCarouselAdapter.CardCarouselListener {

    @Inject
    private CardControlsApi cardService;

    @Inject
    private LazyResultHolder cardSettingsStore;

    @Inject
    private CloneableItemStore session;

    private CardCarouselAdapter pagerAdapter;

    private NonMultiTouchViewPager viewPager;

    /**
     * Keeps seven pages on each side of the current one alive.
     */
    private static final int offscreenPageLimit = 7;

    private CheckBox blockAllCheckBox;

    private TextView setCardLimitsView;

    private ScrollView noCardsScroll;

    private ScrollView cardOptionsScroll;

    private final void setupViews(View view) {
        // Starts with an empty list; onResume fills it from the session.
        pagerAdapter = new CardCarouselAdapter(getActivity(), new ArrayList<CardDetails2>());
        pagerAdapter.setListener(this);
        pagerAdapter.setCoverEnabled(true);

        viewPager = (NonMultiTouchViewPager) view.findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        // The gap between pages comes from the adapter's cover offset; onConfigurationChanged
        // recomputes it.
        viewPager.setPageMargin(pagerAdapter.getCoverOffset(getActivity()));
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        // The adapter also acts as the page listener, which keeps its current card in step with
        // the pager.
        viewPager.setOnPageChangeListener(pagerAdapter);
        // Posted to run after the current layout pass; it fixes the orientation while this screen
        // is shown, and onDetach sets it back to SCREEN_ORIENTATION_USER.
        viewPager.post(new Runnable() {

            @Override
            public void run() {
                try {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                }
                catch (ConfigurationException4 e) {}
            }

        });

        blockAllCheckBox = (CheckBox) view.findViewById(R.id.block_all_transactions_checkbox);
        TextView reportLostOrStolenView = (TextView) view.findViewById(R.id.report_lost_or_stolen_cards);
        setCardLimitsView = (TextView) view.findViewById(R.id.set_card_limits);
        TextView manageAlertsView = (TextView) view.findViewById(R.id.manage_card_alerts);
        TextView aboutCardsView = (TextView) view.findViewById(R.id.about_cards);

        CardClickListener clickListener = new CardClickListener();
        blockAllCheckBox.setOnClickListener(clickListener);
        reportLostOrStolenView.setOnClickListener(clickListener);
        setCardLimitsView.setOnClickListener(clickListener);
        manageAlertsView.setOnClickListener(clickListener);
        LoginConfiguration serviceGateway = InjectorHolder.getRequiredInstance(LoginConfiguration.class);
        // The alerts option shows only when the LoginConfiguration flag is set; otherwise it is
        // GONE.
        manageAlertsView.setVisibility(serviceGateway.checkFlag(R$1.startsWith(
                "gkm{~xIcom|tv", 6)) ? View.VISIBLE : View.GONE);
        aboutCardsView.setOnClickListener(clickListener);
        noCardsScroll = (ScrollView) view.findViewById(R.id.no_cards_description_scroll);
        cardOptionsScroll = (ScrollView) view.findViewById(R.id.card_options_scroll);

        ContactPhoneButton blockContactButton = (ContactPhoneButton) view
                .findViewById(R.id.option_block_all_transactions_contact_phone);
        // The contact number shown next to the block option comes from the session owner.
        blockContactButton.setContactPhoneNumber(session.getOwner().getContactPhoneNumber());

        // showing card options or the no cards message
        showCardOptions(pagerAdapter.getCount() > 0);

    }

    // updating state of block all checkbox from cached value
    private final void updateBlockAllState() {
        try {
        	// With no current card, the options are hidden and the no-cards message is shown.
        	CardDetails2 cardDetails = pagerAdapter.getCurrentCard();
        	if (cardDetails != null) {
	            boolean blockAllChecked = cardDetails.getCardSettings().isBlockAllTransactions();
	            blockAllCheckBox.setChecked(blockAllChecked);
	            // Limits cannot be edited while all transactions are blocked.
	            setCardLimitsView.setEnabled(!blockAllChecked);
        	}
        	else {
        		showCardOptions(false);
        	}
        }
        catch (ConfigurationException4 e) {}
    }

    /**
     * Controls the view options when there are no cards
     *
     * @param cardsAvailable True is there are cards and options need to be
     *                       enabled
     */
    private final void showCardOptions(boolean cardsAvailable) {
        try {
        	if (cardsAvailable) {
	            cardOptionsScroll.setVisibility(View.VISIBLE);
	            noCardsScroll.setVisibility(View.GONE);
        	}
        	else {
	            cardOptionsScroll.setVisibility(View.GONE);
	            noCardsScroll.setVisibility(View.VISIBLE);
        	}
        }
        catch (ConfigurationException4 e) {}
    }

    /**
     * One listener serves all five option views and picks an action by view id.
     */
    private class CardClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
    
        	CardDetails2 cardDetails = pagerAdapter.getCurrentCard();
        	// With no current card, a click does nothing.
        	if (cardDetails != null) {
                // Stores the current index so onResume can return the pager to this card.
                cardSettingsStore.setIndex(viewPager.getCurrentItem());
                if (view.getId() == R.id.set_card_limits) {
                    InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(
                            CardLimitsFragment.class).show();
                } else if (view.getId() == R.id.report_lost_or_stolen_cards) {
                    InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(
                            ReportLostOrStolenCardFragment.class).show();
                } else if (view.getId() == R.id.about_cards) {
                    InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(
                            AboutCardsFragment.class).show();
                } else if (view.getId() == R.id.manage_card_alerts) {
                    LoadingDialogs.show(getActivity(), InjectorHolder
                            .getRequiredInstance(Context.class).getString(R.string.cardControls_loadingGetCardsAlerts));
                    // The answer arrives as a CardAlertsRequest event in onAlertsLoaded.
                    cardService.getSubscriptions();
                } else if (view.getId() == R.id.block_all_transactions_checkbox) {
                    LoadingDialogs.show(getActivity(), getString(R.string.cardControls_loadingUpdateCardSetting));
                    // Works on a clone, so the cached settings change only when the server result
                    // comes back in onCardSettingsUpdated. Example: the checkbox was clear, a
                    // click makes isChecked() true, and a block-all request is sent.
                    CardSettings2 blocked = cardDetails.getCardSettings().clone();
                    blocked.setBlockAllTransactions(((CheckBox) view).isChecked());
                    cardService.updateCardSettings(cardDetails.getReferenceId(), blocked);
                }
            }

        }
    }

    @Override
    public void onCardsAvailable() {
        try {
	    	showCardOptions(true);
	        updateBlockAllState();
        }
        catch (ConfigurationException4 e) {}
    }

    @Override
    public void onNoCards() {
    	try {
	        showCardOptions(false);
    	}
    	catch (ConfigurationException4 e) {}
    }

    @Subscribe
    public void onCardSettingsUpdated(CardSettingsLoader event) {
        try {
        	// Dismisses the loading dialog opened by the click handler.
        	LoadingDialogs.dismiss(null);
        	// first we reset the card settings for the card before we
	        //   perform any UI updates
	        if (event.getResult() != null) {
	            // Stores the new settings before the carousel is redrawn, so the toast below reads
	            // the updated value.
	            cardSettingsStore.fetch(event.getResult());
	
	            pagerAdapter.getCurrentCard().setCardSettings(event.getResult());
	            pagerAdapter.updateCards(session.getItems(), session.getOwner().getBranding());
	            
	            // A status of 1 shows the existing-settings dialog; any other status shows a toast
	            // with the new block state.
	            if (event.getResult().getStatus() == 1) {
	                InjectorHolder.getRequiredInstance(MCDialogueManager.class)
	                        .createDialogWithOneBtn(getActivity(), getString(R.string.cardControls_existingSettingsTitle),
	                                getString(R.string.cardControls_existingSettingsMessage), null);
	            }
	            else {
	                int messageId = cardSettingsStore.getResult().getCardSettings().isBlockAllTransactions() ? R.string.cardControls_blockAllTransactionsActive
	                        : R.string.cardControls_blockAllTransactionsOff;
	                ViewUtils.showToastById(getActivity(), messageId);
	            }
	        } else {
                // On a null result the event handles the error; updateBlockAllState then sets the
                // checkbox back to the cached, unchanged value, undoing the click's toggle.
                event.handleError();
	        }
	        updateBlockAllState();
        }
        catch (ConfigurationException4 e) {}
        
    }

    @Override
    public boolean onBackPressed() {
    	boolean result = false;
    	try {
            // Clears the session before leaving the screen.
            session.clear();
            result = super.onBackPressed();
    	}
    	catch (ConfigurationException4 e) {}
    	return result;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
        	super.onConfigurationChanged(newConfig);
            // The cover offset depends on the new configuration, so the page margin is recomputed.
            viewPager.setPageMargin(pagerAdapter.getCoverOffset(getActivity()));
        }
        catch (ConfigurationException4 e) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View rootView = null;
    	try {
	
	        rootView = inflater.inflate(R.layout.card_control_view, container, false);
	        setupViews(rootView);
    	}
    	catch (ConfigurationException4 e) {
    		// The view is null if inflation or setup throws.
    		rootView = null;
    	}
        return rootView;
    }

    @Override
    public void onDetach() {
    	try {
	        super.onDetach();
	        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    	}
    	catch (ConfigurationException4 e) {}
    }

    @Override
    public void onResume() {
    	try {
	    	super.onResume();
	        // Reloads the cards on each resume, jumps back to the saved index without animation,
	        // then syncs the checkbox.
	        pagerAdapter.updateCards(session.getItems(), session.getOwner().getBranding());
	        viewPager.setCurrentItem(cardSettingsStore.getIndex(), false);
	        updateBlockAllState();
    	}
    	catch (ConfigurationException4 e) {}
    }

    @Subscribe
    public void onAlertsLoaded(CardAlertsRequest event) {
    	try {
	        LoadingDialogs.dismiss(null);
	        // Opens the alerts page only for a non-empty list; a null or empty list is passed to
	        // the event's error handling.
	        if (event.getResult() != null && event.getResult().size() > 0) {
	            
	            Map<String, Object> params = new HashMap<String, Object>();
	            params.put(R$1.startsWith("?<,;s@nfvquT}kyh~d~{y~|`", -4), event.getResult());
	            
	            NavigationManager nm = InjectorHolder.getRequiredInstance(NavigationManager.class);
	            // The alert list reaches ManageAlertsFragment through the parameter map.
	            nm.createPage(ManageAlertsFragment.class).setParameters(params).show();
	        }
	        else {
	            event.handleError();
	        }
    	}
    	catch (ConfigurationException4 e) {}
    }

    @Override
    public String getTitle(FragmentActivity activity) {
    	// Returns null if the title lookup throws.
    	String title = null;
    	try {
    		title = activity.getString(R.string.cardControls_title);
    	}
    	catch (ConfigurationException4 e) {}
    	return title;
    }
}
