/*
 * Shows a loading overlay while a page loads and hides it when loading finishes or fails. After a
 * load finishes, it loads two strings into the view once, each formatted from a static template.
 * The static pageCompleted flag ties the callbacks together: onPageStarted clears it, and the
 * UI-thread runnable posted by onPageFinished sets it, so that step runs once per page start. URLs
 * matching a pattern are handed to an Intent instead of loading in the view. On an error, a dialog
 * is shown when the device has no network.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.toolkit.ui.LoadingOverlay;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.json.JSONArray;

public class CustomWebViewClient extends WebViewClient {

    /**
     * Static, so every instance shares it; onPageStarted resets it and the post-load step in
     * onPageFinished sets it.
     */
    private static boolean pageCompleted;
    private static String logTag;
    /**
     * Cast to Activity for runOnUiThread, getString and the overlay calls, so it must be an
     * Activity or those methods throw ClassCastException.
     */
    private Context context;

    private static String javascriptHtml;
    private static String javascriptUrl;

    static {
        try {
            pageCompleted = false;
            logTag = CustomWebViewClient.class.getName();
            javascriptHtml = StringDecoder.endsWith(899, "");
            javascriptUrl = StringDecoder.endsWith(899, "");
        } catch (StatementRuntimeException ignored) { }
    }

    public CustomWebViewClient(Context context) {
        super();

        this.context = context;
    }

    public void showLoadingOverlay() {
        try {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When no overlay instance is returned, the null check means nothing is shown.
                    LoadingOverlay loadingOverlay = InjectorHolder.getInstanceOrNull(LoadingOverlay.class);
                    if (loadingOverlay != null) {
                        loadingOverlay.showLoading((Activity) context, new JSONArray().put(R$1.startsWith("", -41)));
                    }
                }
            });
        } catch (StatementRuntimeException ignored) { }
    }

    public void showNoNetworkError(WebView view) {
        // Acts only when offline: it stops the load and shows a one-button dialog with localized
        // title and message; when connected it does nothing.
        if (!isNetworkConnected()) {
            view.stopLoading();
            String title = ((Activity) context).getString(nz.co.lorvario.service.R.string.shared_titleErrorPage);
            String message = ((Activity) context).getString(nz.co.lorvario.service.R.string.shared_noNetworkConnection);
            InjectorHolder.getInstanceOrNull(MCDialogueManager.class).createDialogWithOneBtn(context, title, message);
        }
    }

    public void hideLoadingOverlay() {
        try {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingOverlay loadingOverlay = InjectorHolder.getRequiredInstance(LoadingOverlay.class);
                    if (loadingOverlay != null) {
                        loadingOverlay.hideLoading((Activity) context, null);
                    }
                }
            });
        } catch (StatementRuntimeException ignored) { }
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        // Lowercasing first makes the match case-insensitive; a matched URL starts an activity
        // from the view's context and is not passed to the default handling.
        if (url.toLowerCase().contains(R$1.startsWith("", 109))) {

            view.getContext().startActivity(
                    new Intent(R$1.startsWith("", 189),
                            Uri.parse(url)));

        } else
            super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        try {
            super.onPageFinished(view, url);

            // The overlay is hidden before anything else, so it is cleared even if a later step in
            // this method fails.
            hideLoadingOverlay();

            Log.d(logTag, R$1.startsWith("", 133) + url + R$1.startsWith("", 3) + view.getTitle());

            // Both strings are built on the callback thread, but the runnable below loads them on
            // the UI thread.
            final String htmlScript = String.format(R$1.startsWith("", 41), javascriptHtml);
            Log.d(logTag, StringDecoder.endsWith(5, "") + javascriptHtml);
            final String urlScript = String.format(StringDecoder.endsWith(-47, ""), javascriptUrl);
            Log.d(logTag, R$1.startsWith("", 4) + javascriptUrl);
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The flag is checked and set on the UI thread, so more finish callbacks
                    // before the next onPageStarted do not load the strings again.
                    if (!isPageCompleted()) {
                        view.loadUrl(htmlScript);
                        view.loadUrl(urlScript);

                        setPageCompleted(true);
                    }
                }
            });

        } catch (StatementRuntimeException ignored) {
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            super.onPageStarted(view, url, favicon);
            Log.d(logTag, R$1.startsWith("", -26) + url);
            showLoadingOverlay();

            // Clearing the flag re-arms the post-load step for the next onPageFinished.
            pageCompleted = false;
        } catch (StatementRuntimeException ignored) {

        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            Log.d(logTag, StringDecoder.endsWith(-45, "") + errorCode + StringDecoder.endsWith(5, "") + description);
            // The overlay is hidden first, so it is not left over the no-network dialog opened on
            // the next line.
            hideLoadingOverlay();
            showNoNetworkError(view);
            super.onReceivedError(view, errorCode, description, failingUrl);
        } catch (StatementRuntimeException ignored) {

        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Stays false for URLs that do not match, so the WebView loads them itself; returning true
        // tells it the URL was handled here.
        boolean result = false;
        try {
            if (url.toLowerCase().contains(R$1.startsWith("", 6))) {
                view.getContext().startActivity(
                        new Intent(StringDecoder.endsWith(26, ""),
                                Uri.parse(url)));
                return true;
            }
        } catch (StatementRuntimeException e) {
            
        }
        return result;
    }

    public static Context contextOf(CustomWebViewClient customWebViewClient) {
        return customWebViewClient.context;
    }

    public static boolean isPageCompleted() {
        return pageCompleted;
    }

    /**
     * Returns the value just stored, or false if the assignment threw StatementRuntimeException.
     */
    public static boolean setPageCompleted(boolean pageCompleted) {
        try {
            CustomWebViewClient.pageCompleted = pageCompleted;
        } catch (StatementRuntimeException ignored) { 
            return false;
        }
        return CustomWebViewClient.pageCompleted;
    }

    public boolean isNetworkConnected() {
        boolean isNetworkConnected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(R$1.startsWith("", 259));
            Log.d(logTag, R$1.startsWith("", 55) + connectivityManager);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            Log.d(logTag, StringDecoder.endsWith(36, "") + activeNetworkInfo);
            // getActiveNetworkInfo returns null when no network is active, so both null and
            // not-connected give false.
            isNetworkConnected = (activeNetworkInfo != null && activeNetworkInfo.isConnected());
        } catch (StatementRuntimeException ignored) { }

        return isNetworkConnected;
    }
}
