/*
 * Shows a fixed help list about the card controls. onCreateView inflates the layout, keeps the
 * ListView and adds a footer view. Each onResume builds six title and description pairs from
 * string resources and sets a new CardSectionAdapter on the list. CardListException is caught at
 * each step, which gives a null title or view.
 */
package com.pridalia.cardcontrols.ui.aboutcards;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.pridalia.cardcontrols.R;
import com.pridalia.coremodule.ui.MobilitiFragment;

import java.util.ArrayList;
import java.util.List;

import org.velravia.mobilebanking.CardSectionAdapter;
import org.velravia.mobilebanking.FlaggedValue;
import org.velravia.mobilebanking.CardListException;

public class AboutCardsFragment extends MobilitiFragment {

    private ListView cardsList;

    @Override
    public String getTitle(FragmentActivity activity) {
        String title = null;
        try {
            title = activity.getString(R.string.cardControls_titleAboutCards);
        } catch (CardListException e) {
        }
        return title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root;
        try {
            // With a null parent, the root element's layout_ attributes are not resolved against a
            // container.
            root = inflater.inflate(R.layout.card_control_about_cards, null, false);
            cardsList = (ListView) root.findViewById(R.id.about_cards_list_view);
            addListFooter(inflater);
        } catch (CardListException e) {
            root = null;
        }
        return root;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // The entries and the adapter are rebuilt on every resume, so each one replaces the
            // last adapter.
            populateCardsList();
        } catch (CardListException e) {
        }
    }

    private void addListFooter(LayoutInflater inflater) {
        try {
            View loadMoreView = inflater.inflate(
                    R.layout.card_control_about_cards_list_footer_view, null, false);
            // The footer is added in onCreateView, before onResume sets any adapter; older Android
            // versions require footers to be added before setAdapter.
            cardsList.addFooterView(loadMoreView);
        } catch (CardListException e) {
        }
    }

    private void populateCardsList() {
        try {
            // The list holds exactly six entries, one per add call.
            List<FlaggedValue> cardsInformation = new ArrayList<FlaggedValue>();
            // Fragment.getString and getResources().getString return the same resource text, so
            // mixing the two forms in this list makes no difference.
            cardsInformation.add(new FlaggedValue(getString(R.string.cardControls_aboutBlockAllTransactionsSectionTitle),
                    getString(R.string.cardControls_aboutBlockAllTransactionsSectionDescription)));
            cardsInformation.add(new FlaggedValue(getString(R.string.cardControls_aboutTransactionAmountLimitSectionTitle),
                    getResources().getString(R.string.cardControls_aboutTransactionAmountLimitSectionDescription)));
            cardsInformation.add(new FlaggedValue(getString(R.string.cardControls_aboutLocationLimitSectionTitle),
                    getResources().getString(R.string.cardControls_aboutLocationLimitSectionDescription)));
            cardsInformation.add(new FlaggedValue(getString(R.string.cardControls_aboutMerchantLimitSectionTitle),
                    getResources().getString(R.string.cardControls_aboutMerchantLimitSectionDescription)));
            cardsInformation.add(new FlaggedValue(getString(R.string.cardControls_aboutAlertsSectionTitle),
                    getResources().getString(R.string.cardControls_aboutAlertsSectionDescription)));
            cardsInformation.add(new FlaggedValue(getString(R.string.cardControls_aboutUsingCardValetAppTitle),
                    getResources().getString(R.string.cardControls_aboutUsingCardValetAppDescription)));
            CardSectionAdapter cardsListAdapter = new CardSectionAdapter(getActivity(),
                    R.layout.card_control_about_cards_list_view_item, cardsInformation);
            cardsList.setAdapter(cardsListAdapter);
        } catch (CardListException e) {
        }
    }
}
