package org.velravia.mobilebanking.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.ExposedJsApi;
import org.velravia.mobilebanking.AppWebView;

/**
 * The page's side of Cordova's bridge in tests: makes the app's web view as the app does
 * (AppWebView.createInstance, which reads res/xml/config.xml), opens the bridge with the prompt
 * that cordova.js sends, and calls plugins through _cordovaNative.exec, which hands them to
 * PluginManager.exec. The replies are the plugin results that Cordova queues for the page.
 */
public class JsBridge {

    /** One plugin result as the page's callback receives it. */
    public static class Reply {
        public final int status;
        public final boolean keepCallback;
        public final String callbackId;
        /** the encoded payload: s for a string, n for a number, t/f, N, or the JSON text */
        public final String payload;

        Reply(int status, boolean keepCallback, String callbackId, String payload) {
            this.status = status;
            this.keepCallback = keepCallback;
            this.callbackId = callbackId;
            this.payload = payload;
        }

        @Override
        public String toString() {
            return callbackId + " status " + status + " " + payload;
        }
    }

    public final AppWebView webView;
    private final ExposedJsApi api;
    private final int secret;
    private int calls;
    private final List<Reply> received = new ArrayList<Reply>();

    /** Makes the web view over the given activity as the app does and opens its bridge. */
    public JsBridge(Activity activity, CordovaInterface cordova) throws Exception {
        webView = AppWebView.createInstance(activity, cordova);
        // cordova.js: prompt("", "gap_init:" + bridgeMode) opens the bridge and returns its secret
        final String[] answer = new String[1];
        JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
            @Override
            public void onJsResultComplete(JsResult r) {
                answer[0] = ((JsPromptResult) r).getStringResult();
            }
        });
        webView.getWebChromeClient().onJsPrompt(webView, "file:///android_asset/www/index.html", "", "gap_init:0", result);
        secret = Integer.parseInt(answer[0]);
        api = (ExposedJsApi) shadowOf(webView).getJavascriptInterface("_cordovaNative");
    }

    /** One call of the page: the results that reached its callback so far. */
    public class Call {
        public final String callbackId;

        Call(String callbackId) {
            this.callbackId = callbackId;
        }

        /** Lets the main looper run, takes what Cordova queued for the page, returns this call's results. */
        public List<Reply> replies() throws Exception {
            shadowOf(Looper.getMainLooper()).idle();
            String more;
            while ((more = api.retrieveJsMessages(secret, false)) != null) {
                decode(more);
            }
            return receivedSoFar();
        }

        /** This call's results that the exec call itself answered or that were taken before. */
        public List<Reply> receivedSoFar() {
            List<Reply> mine = new ArrayList<Reply>();
            for (Reply reply : received) {
                if (reply.callbackId.equals(callbackId)) {
                    mine.add(reply);
                }
            }
            return mine;
        }
    }

    /** Calls service.action with the JSON arguments as cordova.exec does. */
    public Call call(String service, String action, String jsonArgs) throws Exception {
        Call call = new Call(service + (++calls));
        decode(api.exec(secret, service, action, call.callbackId, jsonArgs));
        return call;
    }

    /** Calls service.action and returns the results sent to its callback right away. */
    public List<Reply> exec(String service, String action, String jsonArgs) throws Exception {
        return call(service, action, jsonArgs).replies();
    }

    private void decode(String encoded) {
        int i = 0;
        while (encoded != null && i < encoded.length() && encoded.charAt(i) != '*') {
            int space = encoded.indexOf(' ', i);
            int length = Integer.parseInt(encoded.substring(i, space));
            String message = encoded.substring(space + 1, space + 1 + length);
            i = space + 1 + length;
            if (message.charAt(0) != 'S' && message.charAt(0) != 'F') {
                continue; // JavaScript for the page, not a plugin result
            }
            int idStart = message.indexOf(' ') + 1;
            int idEnd = message.indexOf(' ', idStart);
            String id = message.substring(idStart, idEnd);
            received.add(new Reply(Integer.parseInt(message.substring(2, idStart - 1)),
                    message.charAt(1) == '1', id, message.substring(idEnd + 1)));
        }
    }
}
