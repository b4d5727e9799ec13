/*
 * Binds the offer request types as singletons, sends offer-related calls to the server and keeps
 * shared offer state in static fields. Each request method takes a request object from
 * InjectorHolder, sets its session id and callback, wraps one JSONObject of parameters in a
 * JSONArray and dispatches it, so results reach the caller only through that callback. With Guice
 * singleton scope, methods that share a request type share one instance, so the latest call's
 * session id and callback replace the earlier ones. A separate page-load beacon appends a number
 * to a stored prefix and fetches that URL with a background HTTP GET.
 */
package org.velravia.mobilebanking;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.versionedparcelable.R$1;

import com.google.inject.Singleton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class OffersManager extends EndpointModule {
    /**
     * Flags sent with getNewAndActiveOffers; because they are static, every instance of this class
     * shares them.
     */
    public static Integer allOffersFlag = new Integer(0);
    public static Integer activeOffersFlag = new Integer(0);
    public static Integer defaultOffersFlag = new Integer(0);
    /**
     * Holds the type passed to the latest getNewAndActiveOffers call.
     */
    public static String offerType;
    public static ArrayList<Offer> offers = new ArrayList<Offer>();
    public static ArrayList<Offer> offersCopy = new ArrayList<Offer>();
    public static Map<Integer, Offer> offersById = new HashMap<Integer, Offer>();
    public static ArrayList<StoreDetails> offerCategories = new ArrayList<StoreDetails>();
    public static float displayScale;
    public static HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
    public static boolean offersEmpty;
    public static boolean offersRefreshing;
    public static boolean offersLoaded;
    public static boolean mfoActive;
    public static Offer selectedOffer;
    /**
     * URL prefix that callPageLoadBeacon builds its request from; set it before any beacon call.
     */
    public static String pageLoadBeacon;

    public static String getPageLoadBeacon() {
        return pageLoadBeacon;
    }

    public static void setPageLoadBeacon(String paramString) {
        pageLoadBeacon = paramString;
    }

    public static String pageLoadBeaconPrefix;

    /**
     * Clears a static flag, so every instance sees the change.
     */
    public void clearMfo() {
        mfoActive = false;
    }

    /**
     * Each bind call registers a type in singleton scope. If one throws OffersRuntimeException,
     * the rest are skipped and the method returns without error.
     */
    @Override
    public void configure() {
        try {
            bind(OffersManager.class).in(Singleton.class);
            bind(ConfigResponseParser.class).in(Singleton.class);
            bind(NewAndActiveOffersRequest.class).in(Singleton.class);
            bind(JsonStringRequest.class).in(Singleton.class);
            bind(OfferDetailsRequest.class).in(Singleton.class);
            bind(OfferListParser.class).in(Singleton.class);
            bind(ActivationStatusParser.class).in(Singleton.class);
            bind(VoidResponseRequest.class).in(Singleton.class);
        } catch (OffersRuntimeException c1) {
            return;
        }
    }

    /**
     * Sends one parameter object holding the integer and the string under two keys, with
     * paramString2 as the session id and paramActiveOfferCallback set as the request's callback.
     */
    public void activeOffer(ActiveOfferCallback paramActiveOfferCallback, Integer paramInteger, String paramString, String paramString2) {
        try {
            JsonStringRequest jsonStringRequest = InjectorHolder.getInstanceOrNull(JsonStringRequest.class);
            jsonStringRequest.setSessionId(paramString2);
            jsonStringRequest.setCallback(paramActiveOfferCallback);
            JSONArray jsonArray = new JSONArray();
            HashMap<String,Object> hashMap = new HashMap();
            hashMap.put(StringDecoder.endsWith(4, ""), paramInteger);
            hashMap.put(StringDecoder.endsWith(109, ""), paramString);
            jsonArray.put(new JSONObject(hashMap));
            // dispatchWithParams gets a one-element array, as it does in the other dispatching
            // methods here.
            jsonStringRequest.dispatchWithParams(jsonArray);
        } catch (OffersRuntimeException c1) {
        }
    }

    /**
     * Requests offers for the given type and boolean option, using paramString2 as the session id.
     */
    public void getNewAndActiveOffers(OffersListener paramOffersListener, String paramString, boolean paramBoolean, String paramString2) {
        try {
            NewAndActiveOffersRequest offerRequest = InjectorHolder.getInstanceOrNull(NewAndActiveOffersRequest.class);
            offerRequest.setSessionId(paramString2);
            offerRequest.setCallback(paramOffersListener);
            // Stored before dispatch, so code that reads offerType while the response is handled
            // sees the type just requested.
            offerType = paramString;
            JSONArray jsonArray = new JSONArray();
            Map map = new HashMap();
            // Both branches fill the same key; paramString decides whether allOffersFlag or
            // activeOffersFlag is sent.
            if (paramString == StringDecoder.endsWith(91, "")) {
                map.put(R$1.startsWith("", 1617), allOffersFlag);
            } else {
                map.put(R$1.startsWith("", 1617), activeOffersFlag);
            }
            map.put(StringDecoder.endsWith(100, ""), paramString);
            map.put(StringDecoder.endsWith(48, ""), Boolean.valueOf(paramBoolean));
            jsonArray.put(new JSONObject(map));
            offerRequest.dispatchWithParams(jsonArray);
        } catch (OffersRuntimeException c1) {

        }
    }

    /**
     * The two share methods differ only in the state string they pass to
     * auditFacebookWithOfferIdAndState.
     */
    public void shareOnFacebookCompletedForOfferId(Integer paramInteger) {
        try {
            auditFacebookWithOfferIdAndState(paramInteger, R$1.startsWith("", 4));
        } catch (OffersRuntimeException c1) {
        }
    }

    public void shareOnFacebookWithOfferId(Integer paramInteger) {
        try {
            auditFacebookWithOfferIdAndState(paramInteger, R$1.startsWith("", 5));
        } catch (OffersRuntimeException c1) {
        }
    }

    /**
     * Sends an audit entry with a fixed field, the offer id and the given state. No session id or
     * callback is set on the request, so nothing reports back to the caller from here.
     */
    public void auditFacebookWithOfferIdAndState(Integer paramInteger, String paramString) {
        try {
            VoidResponseRequest voidResponseRequest = InjectorHolder.getInstanceOrNull(VoidResponseRequest.class);
            JSONArray jsonArray = new JSONArray();
            HashMap<String,Object> hashMap = new HashMap();
            hashMap.put(R$1.startsWith("", 1763), R$1.startsWith("", 6));
            hashMap.put(StringDecoder.endsWith(4, ""), paramInteger);
            hashMap.put(R$1.startsWith("", 175), paramString);
            jsonArray.put(new JSONObject(hashMap));
            voidResponseRequest.dispatchWithParams(jsonArray);
        } catch (OffersRuntimeException c1) {
        }
    }

    /**
     * Asks for one offer's details: the id and the two doubles, boxed with Double.valueOf, go into
     * one parameter object.
     */
    public void getOfferDetailsForId(OfferDetailsCallback paramOfferDetailsCallback, Integer paramInteger, double paramDouble1, double paramDouble2, String paramString) {
        try {
            OfferDetailsRequest offerDetailsRequest = InjectorHolder.getInstanceOrNull(OfferDetailsRequest.class);
            offerDetailsRequest.setSessionId(paramString);
            offerDetailsRequest.setCallback(paramOfferDetailsCallback);
            JSONArray jsonArray = new JSONArray();
            HashMap<String,Object> hashMap = new HashMap();
            hashMap.put(R$1.startsWith("", 4), paramInteger);
            hashMap.put(R$1.startsWith("", 66), Double.valueOf(paramDouble1));
            hashMap.put(R$1.startsWith("", 1711), Double.valueOf(paramDouble2));
            jsonArray.put(new JSONObject(hashMap));
            offerDetailsRequest.dispatchWithParams(jsonArray);
        } catch (OffersRuntimeException c1) {
        }
    }

    /**
     * Builds a location query from a fixed field, the two coordinates and one empty-string field,
     * and dispatches it through OfferListParser.
     */
    public void getOffersForLocationWithCoordinates(OffersLocationCallback paramOffersLocationCallback, double paramDouble1, double paramDouble2, String paramString) {
        try {
            OfferListParser offerListParser = InjectorHolder.getInstanceOrNull(OfferListParser.class);
            offerListParser.setSessionId(paramString);
            offerListParser.setCallback(paramOffersLocationCallback);
            JSONArray jsonArray = new JSONArray();
            HashMap<String,Object> hashMap = new HashMap();
            hashMap.put(R$1.startsWith("", -2), StringDecoder.endsWith(110, ""));
            hashMap.put(R$1.startsWith("", 5), Double.valueOf(paramDouble1));
            hashMap.put(StringDecoder.endsWith(63, ""), Double.valueOf(paramDouble2));
            hashMap.put(R$1.startsWith("", 74), "");
            jsonArray.put(new JSONObject(hashMap));
            offerListParser.dispatchWithParams(jsonArray);
        } catch (OffersRuntimeException c1) {
        }
    }

    /**
     * Shares OfferListParser with the coordinate search and sends a fixed field, two empty-string
     * fields and the integer.
     */
    public void getOffersForZipCode(OffersLocationCallback paramOffersLocationCallback, Integer paramInteger, String paramString) {
        try {
            OfferListParser offerListParser = InjectorHolder.getInstanceOrNull(OfferListParser.class);
            offerListParser.setSessionId(paramString);
            offerListParser.setCallback(paramOffersLocationCallback);
            JSONArray jsonArray = new JSONArray();
            HashMap<String,Object> hashMap = new HashMap();
            hashMap.put(R$1.startsWith("", 17), R$1.startsWith("", 170));
            hashMap.put(StringDecoder.endsWith(154, ""), "");
            hashMap.put(R$1.startsWith("", 6), "");
            hashMap.put(StringDecoder.endsWith(45, ""), paramInteger);
            jsonArray.put(new JSONObject(hashMap));
            offerListParser.dispatchWithParams(jsonArray);
        } catch (OffersRuntimeException c1) {
        }
    }

    /**
     * optIn and optOut both go through ActivationStatusParser and differ only in the single key
     * and value they send.
     */
    public void optIn(OptInOrOutHandler paramOptInOrOutHandler, String paramString) {
        try {
            ActivationStatusParser activationStatusParser = InjectorHolder.getInstanceOrNull(ActivationStatusParser.class);
            activationStatusParser.setSessionId(paramString);
            activationStatusParser.setCallback(paramOptInOrOutHandler);
            JSONArray jsonArray = new JSONArray();
            HashMap hashMap = new HashMap();
            hashMap.put(StringDecoder.endsWith(154, ""), R$1.startsWith("", 945));
            jsonArray.put(new JSONObject(hashMap));
            activationStatusParser.dispatchWithParams(jsonArray);
        } catch (OffersRuntimeException c1) {
            return;
        }
    }

    public void optOut(OptInOrOutHandler paramOptInOrOutHandler, String paramString) {
        try {
            ActivationStatusParser activationStatusParser = InjectorHolder.getInstanceOrNull(ActivationStatusParser.class);
            activationStatusParser.setSessionId(paramString);
            activationStatusParser.setCallback(paramOptInOrOutHandler);
            JSONArray jsonArray = new JSONArray();
            HashMap<String,Object> hashMap = new HashMap();
            hashMap.put(R$1.startsWith("", 26), R$1.startsWith("", 3));
            jsonArray.put(new JSONObject(hashMap));
            activationStatusParser.dispatchWithParams(jsonArray);
        } catch (OffersRuntimeException c1) {
            return;
        }
    }

    /**
     * Unlike the other requests, submits ConfigResponseParser without a parameter array.
     */
    public void getOffersSummary(OffersSummaryCallback paramOffersSummaryCallback, String paramString) {
        try {
            ConfigResponseParser configResponseParser = InjectorHolder.getInstanceOrNull(ConfigResponseParser.class);
            configResponseParser.setSessionId(paramString);
            configResponseParser.setCallback(paramOffersSummaryCallback);
            configResponseParser.submit();
        } catch (OffersRuntimeException c1) {
        }
    }

    /**
     * Appends paramInt to the stored prefix: a prefix of "abc" and a paramInt of 42 give "abc42",
     * and a null prefix gives "null42". A new task is created on each call because an AsyncTask
     * instance can run only once.
     */
    public void callPageLoadBeacon(int paramInt) {
        try {
            new PageLoadBeaconTask().execute(new String[]{pageLoadBeacon + Integer.toString(paramInt)});
        } catch (OffersRuntimeException c1) {
        }
    }


    /**
     * Fetches a URL on a background thread and passes the body, or null, to onPostExecute, which
     * goes no further than the base class.
     */
    static class PageLoadBeaconTask extends AsyncTask<String, Void, String> {
        /**
         * Uses only the first argument as the URL. Any exception, including the IOException raised
         * for a non-200 status, is caught inside, so the method returns null instead of throwing.
         */
        public String fetchContent(String... paramVarArgs) {
            String content = null;
            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = null;
            try {
                String url = paramVarArgs[0];

                httpResponse = httpClient.execute(new HttpGet(url));

                StatusLine statusLine = httpResponse.getStatusLine();
                int status = statusLine.getStatusCode();

                // Only an exact 200 counts as success; a 204 or a 404, for example, takes the
                // failure branch.
                if (status == 200) {
                    HttpEntity httpEntity = httpResponse.getEntity();
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    httpEntity.writeTo(byteArrayOutputStream);
                    // toString decodes the bytes with the platform default charset.
                    content = byteArrayOutputStream.toString();
                    byteArrayOutputStream.close();
                } else {
                    HttpEntity httpEntity = httpResponse.getEntity();
                    // Closing the content stream releases the response body before the exception
                    // is raised.
                    InputStream inputStream = httpEntity.getContent();
                    inputStream.close();
                    throw new IOException(statusLine.getReasonPhrase());
                }

            } catch (Exception e) {
            }
            return content;
        }

        @Override
        public String doInBackground(String... paramVarArgs) {
            try {
                return fetchContent(paramVarArgs);
            } catch (OffersRuntimeException v) {
                return null;
            }
        }

        public void finishPostExecute(String paramString) {
            try {
                super.onPostExecute(paramString);
            } catch (OffersRuntimeException v) {
                return;
            }
        }

        @Override
        public void onPostExecute(String paramString) {
            try {
                finishPostExecute(paramString);
            } catch (OffersRuntimeException vrr) {
                return;
            }
        }
    }

}
