package org.velravia.mobilebanking;

import org.json.JSONObject;

/**
 * An offer of the DCM service: the banner image, the page that answering the offer opens and,
 * for an app, its store page.
 */
public class DcmOffer {
    private static final String IMAGE_URL_KEY = "imageURL";
    private static final String RESPONSE_PAGE_URL_KEY = "responsePageURL";
    private static final String APP_STORE_URL_KEY = "appStoreURL";

    private String imageURL;
    private String responsePageURL;
    private String appStoreURL;

    public DcmOffer(JSONObject offer) {
        if (offer != null) {
            this.imageURL = offer.optString(IMAGE_URL_KEY, null);
            this.responsePageURL = offer.optString(RESPONSE_PAGE_URL_KEY, "");
            this.appStoreURL = offer.optString(APP_STORE_URL_KEY, null);
        }
    }

    public String getImageURL() { return imageURL; }
    public String getResponsePageURL() { return responsePageURL; }
    public String getAppStoreURL() { return appStoreURL; }
}
