/*
 * Watches a WebView's load progress and hides the shared LoadingOverlay on the UI thread whenever
 * progress reaches 100. A loading flag set through setLoading makes the next completion also
 * notify EnrollmentWebManager exactly once. Progress values and page titles are written to the
 * debug log under the class name.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.toolkit.ui.LoadingOverlay;

public class LoadingWebChromeClient extends WebChromeClient {

    private boolean loading;
    private Context context;

    private static String logTag;
    static {
        try {
            logTag = LoadingWebChromeClient.class.getName();
        } catch (SessionExpiredException5 _e) { }
    }

    /**
     * The context must be an Activity, because hideOverlay casts it both for runOnUiThread and for
     * hideLoading.
     */
    public LoadingWebChromeClient(Context context) {
        this.context = context;
    }

    public static Context getContext(LoadingWebChromeClient client) {
        return client.context;
    }

    public void setLoading(boolean loading) {
        try {
            this.loading = loading;
        } catch (SessionExpiredException5 _e) { }
    }

    public boolean isLoading() {
        return loading;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        if (progress == 100) {

            if (loading)
            {
                // Cleared before notifying, so a repeated report of 100 does not call
                // onPageFinished twice.
                loading = false;
                EnrollmentWebManager manager = EnrollmentWebManager.getInstance();
                if (manager != null)
                {
                    manager.onPageFinished();
                }
            }

            // Runs on every report of 100, whether or not the loading flag was set.
            hideOverlay();
        }
        Log.d(logTag, StringDecoder.endsWith(5, "") + progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        try {
            Log.d(logTag, R$1.startsWith("", 1053) + title);
        } catch (SessionExpiredException5 _e) { }
    }

    public void hideOverlay() {
        try {
            ((Activity) this.context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    LoadingOverlay loading = InjectorHolder.getInstanceOrNull(LoadingOverlay.class);
                    if (loading != null)
                    {
                        loading.hideLoading((Activity) getContext(LoadingWebChromeClient.this), null);
                    }
                }
            });

        } catch (SessionExpiredException5 _e) { }
    }
}
