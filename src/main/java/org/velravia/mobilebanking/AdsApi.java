/*
 * Declares an annotation-driven REST interface for mobile ads. Two GET calls load the ads of one
 * page with style and space query parameters, and one POST records an interaction with a single
 * ad. The methods return void, and each one names a response event class instead of returning
 * data.
 */
package org.velravia.mobilebanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.Cacheable;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.ResponseEvent;

public interface AdsApi {

    String ADS_PATH = "api/mobile/ads";
    String AD_PATH = "api/mobile/ads/{pageId}";
    String AD_INTERACTIONS_PATH = "api/mobile/ads/{pageId}/{adId}/interactions";

    @Cacheable(true)
    @ResponseEvent(EmptyResponse.class)
    @GET(AD_PATH)
    void fetchAds(@Path("pageId") String pageId,
                  @Query("styles.bg_color") String bgColorHex,
                  @Query("styles.pad_right") int padPx,
                  @Query("spaces") String spaces);

    @Cacheable(true)
    @ResponseEvent(EmptyResponse.class)
    @GET(AD_PATH)
    void fetchAdsCached(@Path("pageId") String pageId,
                  @Query("styles.bg_color") String bgColorHex,
                  @Query("styles.pad_right") int padPx,
                  @Query("spaces") String spaces);

    @ResponseEvent(ResponseResult.class)
    @POST(AD_INTERACTIONS_PATH)
    void postInteraction(@Path("pageId") String pageId, @Path("adId") long adId, @Body AdInteraction adInteraction);
}
