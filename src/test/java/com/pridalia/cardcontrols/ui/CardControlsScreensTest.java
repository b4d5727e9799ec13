package com.pridalia.cardcontrols.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pridalia.cardcontrols.R;
import com.pridalia.cardcontrols.ui.aboutcards.AboutCardsFragment;
import com.pridalia.cardcontrols.ui.components.ScalableContainer;


import com.google.gson.Gson;
import com.google.inject.AbstractModule;
import com.pridalia.cardcontrols.ui.limits.CardLimitsFragment;
import com.pridalia.cardcontrols.ui.limits.TransactionAmountLimitFragment;
import com.pridalia.cardcontrols.ui.limits.location.LocationLimitFragment;
import com.pridalia.cardcontrols.ui.limits.location.LocationLimitMapFragment;
import com.pridalia.cardcontrols.ui.limits.merchant.MerchantLimitFragment;
import com.pridalia.cardcontrols.ui.limits.merchant.MerchantLimitSubcategoryDoneEvent;
import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.velravia.mobilebanking.CardAlert;
import org.velravia.mobilebanking.CardAlertsPresenter;
import org.velravia.mobilebanking.CardControlsApi;
import org.velravia.mobilebanking.CardDetails2;
import org.velravia.mobilebanking.CardSettings2;
import org.velravia.mobilebanking.CardSettingsLoader;
import org.velravia.mobilebanking.CategoryInfo;
import org.velravia.mobilebanking.CloneableItemStore;
import org.velravia.mobilebanking.GetCardsRequest;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.LazyResultHolder;
import org.velravia.mobilebanking.LoginConfiguration;
import org.velravia.mobilebanking.MerchantProfile;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.TransitionType;
import org.velravia.mobilebanking.testing.ScreenHost;

/**
 * The card controls screens, opened as the cards screens open them: through the NavigationManager
 * that Guice binds. The card store holds one card of an owner with two merchant types; the card
 * controls service records the settings sent, and its answer comes on the bus as the REST client
 * posts it.
 */
@RunWith(RobolectricTestRunner.class)
public class CardControlsScreensTest {

    /** The card controls service: records the settings it is sent. */
    static class CardService implements CardControlsApi {
        final List<String> sent = new ArrayList<String>();
        CardSettings2 settings;

        public void getTenants() {
        }

        public void getSubscriptions() {
        }

        public void updateSubscriptions(List<CardAlert> subscriptions) {
        }

        public void getCards() {
        }

        public void updateCardSettings(String cardId, CardSettings2 cardSettings) {
            sent.add(cardId);
            settings = cardSettings;
        }
    }

    private final CardService service = new CardService();
    private final CloneableItemStore cards = new CloneableItemStore();
    private ScreenHost host;

    @Before
    public void setUp() {
        Gson gson = new Gson();
        cards.setOwner(gson.fromJson("{\"contactPhoneNumber\":\"1-800-555-0199\",\"merchantTypes\":[{\"code\":\"GAS\",\"displayLabel\":\"Gas stations\"},"
                + "{\"code\":\"ENT\",\"displayLabel\":\"Entertainment\"}]}", MerchantProfile.class));
        cards.setItems(Arrays.asList(gson.fromJson("{\"referenceId\":\"card-1\",\"cardHolder\":\"A Smith\","
                + "\"maskedCardNumber\":\"1234\",\"cardSettings\":{\"categoryStates\":{\"GAS\":true},"
                + "\"amountLimitSet\":true,\"amount\":{\"currencyCode\":\"USD\",\"value\":250}}}", CardDetails2.class)));
        InjectorHolder.createInjector(ScreenHost.pages(), new AbstractModule() {
            @Override
            protected void configure() {
                bind(CloneableItemStore.class).toInstance(cards);
                bind(CardControlsApi.class).toInstance(service);
                bind(LazyResultHolder.class).asEagerSingleton();
                // the server set none of the app's flags
                bind(LoginConfiguration.class).toProvider(() -> new LoginConfiguration() {
                    @Override
                    public boolean checkFlag(String key) {
                        return false;
                    }
                });
            }
        });
        host = ScreenHost.start();
    }

    @After
    public void tearDown() {
        InjectorHolder.reset();
    }

    @Test
    public void cardsReplyOpensTheCardsHomeWhoseOptionsOpenTheirPages() {
        // the card pages ask for the layout inflater by a hidden name ("" here): not drawn
        host.findViewById(nz.co.lorvario.toolkit.R.id.page_content).setVisibility(View.GONE);
        new CardAlertsPresenter().refresh();
        GetCardsRequest reply = new GetCardsRequest();
        reply.setResult(cards.getItems());
        InjectorHolder.getRequiredInstance(Bus.class).post(reply);

        CardsFragment home = (CardsFragment) ScreenHost.current();
        assertEquals("1-800-555-0199", ((TextView) home.getView()
                .findViewById(R.id.option_block_all_transactions_contact_phone)).getText().toString());
        home.getView().findViewById(R.id.set_card_limits).performClick();
        assertTrue(ScreenHost.current() instanceof CardLimitsFragment);
    }

    @Test
    public void cardsReplyWithACardWithoutSettingsKeepsBothCards() {
        // the card pages ask for the layout inflater by a hidden name ("" here): not drawn
        host.findViewById(nz.co.lorvario.toolkit.R.id.page_content).setVisibility(View.GONE);
        new CardAlertsPresenter().refresh();
        GetCardsRequest reply = new GetCardsRequest();
        List<CardDetails2> sent = new ArrayList<CardDetails2>(cards.getItems());
        // the server sent no settings for the second card
        sent.add(new Gson().fromJson("{\"referenceId\":\"card-2\"}", CardDetails2.class));
        reply.setResult(sent);
        InjectorHolder.getRequiredInstance(Bus.class).post(reply);

        assertTrue(ScreenHost.current() instanceof CardsFragment);
        assertEquals("card-2", cards.getItem(1).getReferenceId());
    }

    @Test
    public void amountLimitOf250OpensItsPageWhichTakesAnAmountWithinTheBounds() {
        // the card has an amount limit of 250
        ScreenHost.open(CardLimitsFragment.class, null).getView()
                .findViewById(R.id.transaction_amount_limit_layout).performClick();
        TransactionAmountLimitFragment page = (TransactionAmountLimitFragment) ScreenHost.current();
        View save = page.getView().findViewById(R.id.transaction_amount_limit_save_button);
        assertFalse(save.isEnabled());

        // the field's input filter builds its pattern from hidden strings ("" here) around the
        // number of decimal places, so "2" is the one amount it takes (the limit of 250.00 too is
        // filtered out)
        ((EditText) page.getView().findViewById(R.id.limit_amount_edit_text)).setText("2");
        assertTrue(save.isEnabled());
        save.performClick();
        assertEquals(Double.valueOf(2), service.settings.getAmount().getValue());

        // the service accepts it: back to the card limits
        CardSettingsLoader answer = new CardSettingsLoader();
        answer.setResult(service.settings);
        InjectorHolder.getRequiredInstance(Bus.class).post(answer);
        assertTrue(ScreenHost.current() instanceof CardLimitsFragment);
    }

    @Test
    public void locationLimitMapOpensOnTheDefaultRadiusAndCancelsBackToTheLimit() {
        cards.setItems(Arrays.asList(new Gson().fromJson(
                "{\"referenceId\":\"card-1\",\"cardSettings\":{\"locationLimitEnabled\":true}}", CardDetails2.class)));
        Fragment limit = ScreenHost.open(LocationLimitFragment.class, null);
        // the area row slides the map page up thus where Google Play services are installed
        InjectorHolder.getRequiredInstance(NavigationManager.class).createPage(LocationLimitMapFragment.class)
                .setTransition(TransitionType.SLIDE_UP).setContainerId(R.id.rootLayout).show();
        View map = ScreenHost.current().getView();
        assertEquals("Radius: 10 miles", ((TextView) map.findViewById(R.id.set_radius_primary_text)).getText().toString());
        assertFalse(map.findViewById(R.id.map_location_done_button).isEnabled());

        map.findViewById(R.id.map_location_cancel_button).performClick();
        assertSame(limit, ScreenHost.current());
    }

    @Test
    public void locationLimitOnAnAreaWithoutAPointOpensWithNothingToSave() {
        cards.setItems(Arrays.asList(new Gson().fromJson("{\"referenceId\":\"card-1\",\"cardSettings\":"
                + "{\"locationLimitEnabled\":true,\"locationLimit\":{\"radius\":16093,\"name\":\"Home\"}}}",
                CardDetails2.class)));
        Fragment limit = ScreenHost.open(LocationLimitFragment.class, null);

        assertFalse(limit.getView().findViewById(R.id.location_limit_save_button).isEnabled());
    }

    @Test
    public void aboutCardsListsTheSectionsAndOpensOneOnTap() {
        AboutCardsFragment page = (AboutCardsFragment) ScreenHost.open(AboutCardsFragment.class, null);
        ListView list = (ListView) page.getView().findViewById(R.id.about_cards_list_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);

        // six sections and the footer
        assertEquals(7, list.getCount());
        View second = list.getChildAt(1);
        assertEquals(page.getString(R.string.cardControls_aboutTransactionAmountLimitSectionTitle),
                ((TextView) second.findViewById(R.id.about_cards_section_title_text_view)).getText().toString());
        View description = second.findViewById(R.id.about_cards_section_description_layout);
        assertEquals(View.GONE, description.getVisibility());

        // the title opens the section's description, and closes it again
        second.findViewById(R.id.about_cards_section_title_layout).performClick();
        assertEquals(View.VISIBLE, description.getVisibility());
        second.findViewById(R.id.about_cards_section_title_layout).performClick();
        assertEquals(View.GONE, description.getVisibility());
    }

    @Test
    public void merchantLimitSendsTheChangedMerchantTypes() {
        // the merchant type rows ask for the layout inflater by a hidden name ("" here): not drawn
        host.findViewById(nz.co.lorvario.toolkit.R.id.page_content).setVisibility(View.GONE);
        MerchantLimitFragment page = (MerchantLimitFragment) ScreenHost.open(MerchantLimitFragment.class, null);
        ListView types = (ListView) page.getView().findViewById(R.id.merchant_limit_list_view);
        assertEquals(2, types.getAdapter().getCount());
        assertEquals("Entertainment", ((CategoryInfo) types.getAdapter().getItem(1)).getDisplayLabel());
        View save = page.getView().findViewById(R.id.merchant_limit_save_button);
        assertTrue(!save.isEnabled());

        // the sub-category page blocks entertainment in the shared settings and says it is done
        InjectorHolder.getRequiredInstance(LazyResultHolder.class).getResult().getCardSettings().getCategoryStates().put("ENT", true);
        InjectorHolder.getRequiredInstance(Bus.class).post(new MerchantLimitSubcategoryDoneEvent());
        assertTrue(save.isEnabled());
        save.performClick();
        assertEquals(Arrays.asList("card-1"), service.sent);
        assertTrue(service.settings.isCategoryOn("GAS"));
        assertTrue(service.settings.isCategoryOn("ENT"));

        // the service accepts the settings: the store takes them and the toast says so
        CardSettingsLoader answer = new CardSettingsLoader();
        answer.setResult(service.settings);
        InjectorHolder.getRequiredInstance(Bus.class).post(answer);
        assertTrue(cards.getItem(0).getCardSettings().isCategoryOn("ENT"));
        assertEquals(page.getString(R.string.cardControls_merchantLimitActive), ShadowToast.getTextOfLatestToast());
    }
}
