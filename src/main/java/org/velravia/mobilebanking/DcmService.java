package org.velravia.mobilebanking;

import com.google.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The DCM offers: whether the service is on and how long each banner shows (both from the
 * app's configuration), the session the service answered with, getting the offers and telling
 * the service that the user answered one.
 */
public class DcmService extends EndpointModule {

    public static final String SESSION_ID_KEY = "sessionID";
    public static final String RESPONSE_PAGE_URL_KEY = "responsePageURL";
    public static final String ACCEPTED_KEY = "accepted";

    private static boolean dcmEnabled;
    private static long dcmImageDisplayInterval;
    private static int numOffers;

    private String dcmSessionID = "";

    @Override
    public void configure() {
        bind(DcmService.class).in(Singleton.class);
        bind(OffersResponseParser.class).in(Singleton.class);
    }

    public static boolean isDcmEnabled() {
        return dcmEnabled;
    }

    public static void setDcmEnabled(boolean enabled) {
        dcmEnabled = enabled;
    }

    /** Seconds each offer banner is shown for */
    public static long getDcmImageDisplayInterval() {
        return dcmImageDisplayInterval;
    }

    public static void setDcmImageDisplayInterval(long seconds) {
        dcmImageDisplayInterval = seconds;
    }

    /** True when the last answer of the service held offers */
    public static boolean hasOffers() {
        return numOffers > 0;
    }

    public static void setNumOffers(int count) {
        numOffers = count;
    }

    public void setDcmSessionID(String sessionID) {
        this.dcmSessionID = sessionID;
    }

    /**
     * Hands the offers to the callback: the ones the service answered with last, unless there
     * are none yet or a refresh is asked for, in which case they are requested again.
     */
    public void getDCMOffers(OffersCallback callback, boolean refresh) {
        OffersResponseParser parser = InjectorHolder.getInstanceOrNull(OffersResponseParser.class);
        if (parser == null) {
            return;
        }
        if (!refresh && parser.result instanceof OrientationOffers) {
            callback.handleDCMGetOffers((OrientationOffers) parser.result);
            return;
        }
        parser.setHandler(callback);
        parser.setSuccessMethodName(MessageNames.GetOffersResponseNames.HANDLE_GET_OFFERS);
        parser.setExceptionMethodName(MessageNames.GetOffersResponseNames.HANDLE_GET_OFFERS_EXCEPTION);
        JSONArray params = new JSONArray();
        try {
            params.put(new JSONObject().put(SESSION_ID_KEY, dcmSessionID));
        } catch (JSONException e) {
            return;
        }
        parser.dispatchWithParams(params);
    }

    /**
     * Tells the service that the user answered an offer; the answer goes to the handler.
     */
    public void sendDCMOfferReply(OfferResponseHandler handler, boolean accepted, DcmOffer offer) {
        ResultParserBase reply = new ResultParserBase();
        reply.setPlugin(InjectorHolder.getInstanceOrNull(CordovaBridgePlugin.class));
        reply.setServiceName(MessageNames.DISPATCH_SEND_OFFER_REPLY);
        reply.setHandler(handler);
        reply.setSuccessMethodName(MessageNames.SendOfferResponseNames.HANDLE_SEND_OFFER_RESPONSE);
        reply.setExceptionMethodName(MessageNames.SendOfferResponseNames.HANDLE_SEND_OFFER_RESPONSE_EXCEPTION);
        JSONArray params = new JSONArray();
        try {
            params.put(new JSONObject()
                    .put(SESSION_ID_KEY, dcmSessionID)
                    .put(RESPONSE_PAGE_URL_KEY, offer.getResponsePageURL())
                    .put(ACCEPTED_KEY, accepted));
        } catch (JSONException e) {
            return;
        }
        reply.dispatchWithParams(params);
    }
}
