/*
 * Builds a page URL from a base address and a name supplied by ActivityUtils, or a fallback URL
 * when no usable name exists, then loads it into the shared AppWebView instance. The three public
 * methods follow this same path and differ in where the name comes from and which format strings
 * they use. A WebViewException from any step is caught and discarded, so nothing is loaded if it
 * is thrown before loadUrl.
 */
package org.velravia.mobilebanking;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import org.json.JSONArray;

/**
 * Loads pages into the app's web view.
 */
public class WebViewLoader {
    /**
     * Passed as the second argument to StringDecoder.endsWith and as the separator between version
     * numbers.
     */
    private static final String EMPTY = "";

    /**
     * Loads the page named for the given activity. If no name is found, it loads
     * the fallback page.
     */
    public static void loadActivityPage(Activity activity, JSONArray requestData) {
        try {
            String baseUrl = R$1.startsWith("", -97);
            String loadFormat = R$1.startsWith("", 69);
            String name = ActivityUtils.getActivityPageName(activity);
            String fileUrl;
            if (name != null) {
                fileUrl = String.format(R$1.startsWith("", 3), baseUrl, name);
                Log.d(R$1.startsWith("", 171), StringDecoder.endsWith(245, EMPTY) + fileUrl);
            } else {
                fileUrl = String.format(R$1.startsWith("", 6), loadFormat);
                Log.d(StringDecoder.endsWith(1, EMPTY), R$1.startsWith("", 145) + fileUrl);
            }
            // Both branches end here, so exactly one URL is loaded per call unless an exception is
            // thrown first.
            AppWebView.getInstance().loadUrl(fileUrl);
        } catch (WebViewException e) {

        }
    }

    /**
     * Loads the page named from the two numbers reported for the context. If they are
     * missing, loads the fallback page.
     */
    @SuppressLint("NewApi")
    public static void loadContextPage(Context context, JSONArray requestData) {
        try {
            String baseUrl = StringDecoder.endsWith(80, EMPTY);
            String loadFormat = R$1.startsWith("", 1265);
            int[] versionComps = ActivityUtils.getVersionComponents(context);
            StringBuilder nameBuilder = new StringBuilder();
            // A null array or fewer than two components leaves the builder empty.
            if (versionComps != null && versionComps.length >= 2)
                nameBuilder.append(versionComps[0]).append(EMPTY).append(versionComps[1]);
            String name = nameBuilder.toString();
            String fileUrl;
            // Two appended ints always give at least two characters, so this test sends only the
            // empty-builder case to the fallback.
            if (name.length() > 1) {
                fileUrl = String.format(StringDecoder.endsWith(53, EMPTY), baseUrl, name);
                Log.d(R$1.startsWith("", 235), StringDecoder.endsWith(112, EMPTY) + fileUrl);
            } else {
                fileUrl = String.format(R$1.startsWith("", 69), loadFormat);
                Log.d(R$1.startsWith("", 3), StringDecoder.endsWith(58, EMPTY) + fileUrl);
            }
            AppWebView.getInstance().loadUrl(fileUrl);
        } catch (WebViewException e) {

        }
    }


    /**
     * Loads the page named for the activity's context. If no name is found, it loads
     * the fallback page.
     */
    public static void loadFallbackPage(Activity activity, JSONArray requestData) {
        try {

            final String baseUrl = R$1.startsWith("", -33);
            final String loadFormat = StringDecoder.endsWith(1323, EMPTY);
            // Unlike loadActivityPage, the name comes from getContextPageName; null selects the
            // fallback.
            final String name = ActivityUtils.getContextPageName(activity);
            String fileUrl;
            if (name != null) {
                fileUrl = String.format(R$1.startsWith("", 1029), baseUrl, name);
                Log.d(R$1.startsWith("", 117), R$1.startsWith("", -44) + fileUrl);
            } else {
                fileUrl = String.format(R$1.startsWith("", 85), loadFormat);
                Log.d(StringDecoder.endsWith(-58, EMPTY), StringDecoder.endsWith(-63, EMPTY) + fileUrl);
            }
            AppWebView.getInstance().loadUrl(fileUrl);
        } catch (WebViewException e) {

        }
    }
}
