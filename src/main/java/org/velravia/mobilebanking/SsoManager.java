package org.velravia.mobilebanking;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Opens a single sign-on site in a web view as its settings (EndUserConfig) say: the address,
 * GET or POST with the given parameters, and the logout address that ends the session there
 * when the screen closes.
 */
public class SsoManager {
    private final String ssoUrl;
    private final EndUserConfig config;

    /**
     * @param activity the screen the site opens on
     */
    public SsoManager(Activity activity, String ssoUrl, EndUserConfig config) {
        this.ssoUrl = ssoUrl;
        this.config = config;
    }

    /**
     * Readies the web view for the site: scripts and storage on, pages open in the view itself.
     *
     * @param description what the view shows, for accessibility
     */
    public void configure(WebView webView, String description) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setContentDescription(description);
    }

    /**
     * Loads the site: its address from the settings (the SSO address when they give none), by
     * POST with the form parameters or by GET with them as the query.
     *
     * @throws IOException when the settings ask for another method
     */
    public void load(WebView webView) throws IOException {
        String url = config != null && config.getEndUserUrl() != null ? config.getEndUserUrl() : ssoUrl;
        String action = config == null ? null : config.getEndUserHttpAction();
        Map<String, String> params = config == null ? null : config.getPostParams();
        if (EndUserConfig.HTTP_ACTION_POST.equalsIgnoreCase(action)) {
            webView.postUrl(url, encode(params).getBytes("UTF-8"));
        } else if (action == null || EndUserConfig.HTTP_ACTION_GET.equalsIgnoreCase(action)) {
            String query = encode(params);
            webView.loadUrl(query.isEmpty() ? url : url + (url.contains("?") ? "&" : "?") + query);
        } else {
            throw new IOException("unsupported SSO method " + action);
        }
    }

    /**
     * Posts the logout parameters to the logout address in the background and then runs the task
     * on the main thread (also when the post failed).
     *
     * @throws IOException when the logout address is no URL
     */
    public void runOnLogoutComplete(final Runnable onComplete) throws IOException {
        final URL url = new URL(config.getEndUserLogoutUrl());
        final String body = encode(config.getLogoutPostParams());
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    try {
                        connection.setRequestMethod("POST");
                        connection.setDoOutput(true);
                        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                        OutputStream out = connection.getOutputStream();
                        out.write(body.getBytes("UTF-8"));
                        out.close();
                        connection.getResponseCode();
                    } finally {
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    android.util.Log.w(SsoManager.class.getSimpleName(), "logout from " + url + " failed: " + e);
                }
                mainThread.post(onComplete);
            }
        }).start();
    }

    private static String encode(Map<String, String> params) {
        Uri.Builder builder = new Uri.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
        }
        String query = builder.build().getEncodedQuery();
        return query == null ? "" : query;
    }
}
