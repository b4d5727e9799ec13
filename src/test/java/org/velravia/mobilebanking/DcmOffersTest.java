package org.velravia.mobilebanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Offers: the DCM offers reply is read by the app's offers parser; the DCM service then hands
 * the offers it holds to a banner without asking the server again.
 */
@RunWith(RobolectricTestRunner.class)
public class DcmOffersTest {

    private static class Banner implements OffersCallback {
        OrientationOffers offers;

        @Override
        public void handleDCMGetOffers(OrientationOffers offers) {
            this.offers = offers;
        }

        @Override
        public boolean handleDCMGetOffersException(ApiException exception) {
            return false;
        }
    }

    @After
    public void tearDown() {
        InjectorHolder.reset();
        DcmService.setNumOffers(0);
    }

    private static ResponseData reply(Object value) throws Exception {
        // the session id and the offers are read by the same hidden key, "" here
        return new ResponseData(new JSONObject().put("result", new JSONObject().put("", value)));
    }

    private static JSONObject offer(String image) throws Exception {
        return new JSONObject().put("imageURL", image).put("responsePageURL", "https://bank.example/offer");
    }

    @Test
    public void offersReplyIsHandedToTheBannerByTheService() throws Exception {
        InjectorHolder.createInjector(new DcmService());
        OffersResponseParser parser = InjectorHolder.getRequiredInstance(OffersResponseParser.class);

        assertNull(parser.parseResultData(reply("no offers")));
        assertFalse(DcmService.hasOffers());

        JSONArray offers = new JSONArray().put(offer("https://bank.example/a.png")).put(offer("https://bank.example/b.png"));
        // kept as the request keeps a parsed reply
        parser.storeResult(parser.parseResultData(reply(offers)));
        assertTrue(DcmService.hasOffers());

        Banner banner = new Banner();
        InjectorHolder.getRequiredInstance(DcmService.class).getDCMOffers(banner, false);

        assertTrue(banner.offers.isOrientationPortrait());
        assertEquals(2, banner.offers.getDcmOffers().size());
        assertEquals("https://bank.example/b.png", banner.offers.getDcmOffers().get(1).getImageURL());
    }
}
