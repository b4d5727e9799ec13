/*
 * A Cordova web view client that, after the standard page-finished handling, writes a debug log
 * line. It then sends a local broadcast carrying the loaded URL, so receivers in the same app hear
 * of each completed page load. Receivers register with LocalBroadcastManager for the intent's
 * action and read the URL from its extra.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.webkit.WebView;

import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

public class PageFinishedWebViewClient extends SystemWebViewClient {
    public static final String URL_EXTRA = "URL";
    public static final String EMPTY = "";

    public PageFinishedWebViewClient(SystemWebViewEngine parentEngine) {
        super(parentEngine);

    }

    /** Broadcasts the finished page's URL locally. */
    @Override
    public void onPageFinished(WebView view, String url) {
        try {
            // The superclass runs first, so Cordova's own handling is done before any receiver
            // reacts.
            super.onPageFinished(view, url);
            String tag = StringDecoder.endsWith(64, "");
            String value = StringDecoder.endsWith(47, "");
            Log.d(tag,value);
            Context context = view.getContext();
            Intent intent = new Intent(StringDecoder.endsWith(3, ""));
            intent.putExtra(StringDecoder.endsWith(3, ""), url);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        } catch (PageFinishedException ex) {
        }
    }

}
