/*
 * Declares the card-control REST endpoints as annotated interface methods. Each method pairs an
 * HTTP verb with a path under api/CardControls. Each returns void, and its result is named by the
 * class in its @ResponseEvent annotation. The path strings are interface constants shared by the
 * annotations.
 */
package org.velravia.mobilebanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.PUT;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Pulling;
import com.pridalia.restclient.http.ResponseEvent;

import java.net.HttpURLConnection;
import java.util.List;

public interface CardControlsApi {

    /**
     * Same value as SUBSCRIPTIONS_ENDPOINT; the GET and the PUT both use this one.
     */
    String subscriptionsPath = "api/CardControls/subscriptions";
    String basePath = "api/CardControls";
    String cardsPath = "api/CardControls/cards";
    String tenantsPath = "api/CardControls/tenants";
    int POLL_INTERVAL_MS = 5000;
    String SUBSCRIPTIONS_ENDPOINT = "api/CardControls/subscriptions";
    String CARD_SETTINGS_ENDPOINT = "api/CardControls/cards/{cardId}/settings";

    @GET(CardControlsApi.tenantsPath)
    @ResponseEvent(ErrorCodesLoader.class)
    void getTenants();

    @GET(CardControlsApi.subscriptionsPath)
    @ResponseEvent(CardAlertsRequest.class)
    void getSubscriptions();

    @PUT(CardControlsApi.subscriptionsPath)
    @ResponseEvent(AlertsUpdatedEvent.class)
    void updateSubscriptions(@Body List<CardAlert> subscriptions);

    @GET(CardControlsApi.cardsPath)
    @ResponseEvent(GetCardsRequest.class)
    void getCards();

    @PUT(CardControlsApi.CARD_SETTINGS_ENDPOINT)
    @Pulling(httpStatusCode = HttpURLConnection.HTTP_ACCEPTED, intervalInMillis = CardControlsApi.POLL_INTERVAL_MS)
    @ResponseEvent(CardSettingsLoader.class)
    void updateCardSettings(@Path("cardId") String cardId, @Body CardSettings2 cardSettings);
}
