/*
 * Opens a URL either in a full-screen in-app dialog with its own WebView, or through an Intent
 * that starts another activity, and reports page loads back to JavaScript. execute picks the
 * branch from the action name and stores the CallbackContext. For the in-app case it keeps that
 * callback open, so that each later onPageStarted in ChildBrowserClient can push an event through
 * sendUpdate and also run a script in the main Cordova WebView. The callbackContext and dialog
 * fields are shared by all three paths. The dialog is built later on the UI thread, so showWebPage
 * returns before the dialog exists.
 */
package nz.co.lorvario.phone.plugins;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.versionedparcelable.R$1;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.StringDecoder;

public class ChildBrowser extends CordovaPlugin {

    /**
     * Doubles as the success marker: the helpers return this empty string when nothing failed, and
     * execute treats any non-empty result as an error message.
     */
    public static final String EMPTY_STRING = "";

    /**
     * Overwritten by every execute call, including close and external-open calls, so page-start
     * updates go to whichever callback arrived last.
     */
    private CallbackContext callbackContext;
    /**
     * Assigned on the UI thread inside showWebPage and never cleared after dismissal, so a
     * non-null value does not mean a dialog is on screen; callers check isShowing as well.
     */
    private ChildBrowserDialog dialog;
    /**
     * Sent as the status in the close reply (0) and as the event type in each page-start update
     * (1); the shown code never changes either value.
     */
    private static int closeStatus = 0, pageStartEvent = 1;

    /**
     * Runs both from the close action and from the dismiss listener installed in showWebPage, so
     * closing with the Done button or the back key also runs the script in the main Cordova
     * WebView; webView here is the plugin's Cordova view, not the dialog's WebView.
     */
    private final void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            String result = R$1.startsWith(EMPTY_STRING, -56);
            webView.sendJavascript(result);
        }
    }

    /**
     * JSONObject.quote escapes quotes, backslashes and control characters and wraps the text in
     * double quotes; the substring strips those outer quotes and the replace also escapes single
     * quotes. Example: it's "x" becomes it\'s \"x\"; an empty string comes back empty.
     */
    private static String escapeForJavaScript(String value) {
        String quoted = JSONObject.quote(value);
        return quoted.substring(1, quoted.length() - 1).replace("'", "\\'");
    }

    /**
     * Does nothing before the first execute call. With keepCallback true the JavaScript side keeps
     * the same callback registered for further results.
     */
    private final void sendUpdate(JSONObject info, boolean keepCallback) {
        if (callbackContext != null) {
            PluginResult result = new PluginResult(PluginResult.Status.OK, info);
            result.setKeepCallback(keepCallback);
            callbackContext.sendPluginResult(result);
        }
    }

    /**
     * Three action names are recognised: show in a dialog, close the dialog, and open externally.
     * Anything else gets INVALID_ACTION with an empty message. A missing or wrongly typed argument
     * in args.getString makes a JSONException, which is answered with JSON_EXCEPTION. The method
     * returns true only when the action succeeded.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        this.callbackContext = callbackContext;

        PluginResult.Status status = PluginResult.Status.OK;
        String result = EMPTY_STRING;
        try {
            if (action.equals(R$1.startsWith(EMPTY_STRING, 101))) {
                // Only one dialog may be on screen at a time; a second show request gets an ERROR
                // reply and does not replace the open dialog.
                if (dialog != null && dialog.isShowing()) {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, R$1.startsWith(EMPTY_STRING, 4)));
                    return false;
                } else {
                    String url = args.getString(0);
                    JSONObject options = args.optJSONObject(1);

                    // In the shown code showWebPage always returns an empty string at once, so
                    // this normally ends in the OK branch before the page has even started
                    // loading.
                    result = showWebPage(url, options); // This is async
                    if (result.length() > 0) {
                        status = PluginResult.Status.ERROR;
                        callbackContext.sendPluginResult(new PluginResult(status, result));
                        return false;
                    } else {
                        PluginResult pluginResult = new PluginResult(status, result);
                        // The open callback is what later carries the page-start events sent from
                        // ChildBrowserClient through sendUpdate.
                        pluginResult.setKeepCallback(true); // Keep callback
                        callbackContext.sendPluginResult(pluginResult);
                        return true;
                    }
                }
            } else if (action.equals(StringDecoder.endsWith(-48, EMPTY_STRING))) {
                closeDialog();
                JSONObject obj = new JSONObject();
                // The reply is an object holding closeStatus under the key built on this line, and
                // it is sent even when no dialog was ever opened.
                obj.put(R$1.startsWith(EMPTY_STRING, -38), closeStatus);
                PluginResult pluginResult = new PluginResult(status, obj);
                pluginResult.setKeepCallback(false); // release status callback in JS side
                callbackContext.sendPluginResult(pluginResult);
                return true;
            } else if (action.equals(StringDecoder.endsWith(605, EMPTY_STRING))) {
                String url = args.getString(0);
                // optBoolean gives false when the second argument is missing or not a boolean,
                // which selects the system Intent path.
                boolean useCoreWebView = args.optBoolean(1);

                result = openExternal(url, useCoreWebView);
                if (result.length() > 0) {
                    status = PluginResult.Status.ERROR;
                }
                callbackContext.sendPluginResult(new PluginResult(status, result));
                // openExternal returns an empty string on success and the exception text on
                // failure, so status is OK only when an activity was started.
                return (status == PluginResult.Status.OK);
            } else {
                status = PluginResult.Status.INVALID_ACTION;
            }
            callbackContext.sendPluginResult(new PluginResult(status, result));
            return false;
        } catch (JSONException e) {
            // Reached when args.getString(0) finds no usable first argument, or when obj.put
            // fails.
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
            return false;
        }
    }

    public String openExternal(String url, boolean useCoreWebView) {
        String result = EMPTY_STRING;
        try {
            Intent intent = null;
            if (useCoreWebView) {
                intent = new Intent().setClass(cordova.getActivity(), CordovaActivity.class);
                intent.setData(Uri.parse(url));
                intent.putExtra(StringDecoder.endsWith(246, EMPTY_STRING), url);
                intent.putExtra(StringDecoder.endsWith(6, EMPTY_STRING), 60000);
                intent.putExtra(R$1.startsWith(EMPTY_STRING, -26), StringDecoder.endsWith(117, EMPTY_STRING));
                intent.putExtra(StringDecoder.endsWith(20, EMPTY_STRING), true);
            } else {
                intent = new Intent(R$1.startsWith(EMPTY_STRING, 1537));
                intent.setData(Uri.parse(url));
            }
            this.cordova.getActivity().startActivity(intent);
            return result;
        } catch (android.content.ActivityNotFoundException e) {
            // The failure is logged with the URL and the exception, and the same exception text
            // becomes the ERROR message sent back in execute.
            Log.d(StringDecoder.endsWith(133, EMPTY_STRING), StringDecoder.endsWith(1, EMPTY_STRING) + url + EMPTY_STRING + e.toString());
            return e.toString();
        }
    }

    /**
     * Posts the dialog creation to the UI thread and returns at once, so no failure from building
     * or showing the dialog can reach the returned string.
     */
    public String showWebPage(final String url, JSONObject options) {
        final Activity activity = this.cordova.getActivity();
        activity.runOnUiThread(new Runnable() {

            // Scales a dp value by the display density and truncates it to an int: 10 dp at
            // density 2.0 gives 20 px, and 3 dp at density 1.5 gives 4.5, which truncates to 4.
            private final int dpToPixels(int dipValue) {
                return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                (float) dipValue, activity.getResources().getDisplayMetrics());
            }

            @Override
            public void run() {
                // Replaces any earlier dialog reference; execute has already refused when a dialog
                // was showing, so the one replaced here is a dismissed one.
                ChildBrowser.this.dialog = new ChildBrowserDialog(activity, url);
                // Because the dialog is cancelable, the back key also dismisses it, and every
                // dismissal is routed through closeDialog.
                ChildBrowser.this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        closeDialog();
                    }
                });
                ChildBrowser.this.dialog.show();
            }
        });
        return EMPTY_STRING;
    }

    /**
     * A cancelable, title-less dialog that fills the window. Its views are inflated in onCreate,
     * which runs the first time show is called.
     */
    public class ChildBrowserDialog extends Dialog {

        private String url;

        public ChildBrowserDialog(Context context, String url) {
            super(context, android.R.style.Theme_NoTitleBar);
            this.setCancelable(true);
            this.url = url;
            // This must happen before onCreate calls setContentView, because Android rejects
            // window feature requests once content has been added.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // The current window attributes are copied first, so only the animation and the
            // full-parent size differ from the theme defaults.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(this.getWindow().getAttributes());
            lp.windowAnimations = android.R.style.Animation_Dialog;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            this.getWindow().setAttributes(lp);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.setContentView(R.layout.child_browser);

            // Setup the WebView
            final WebView webView = (WebView) this.findViewById(R.id.child_browser_webview);
            // A height of 0 with weight 1 makes the WebView fill whatever space the other children
            // of its LinearLayout parent leave free.
            webView.setLayoutParams(new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
            webView.setWebChromeClient(new WebChromeClient());
            ChildBrowserClient webViewClient = new ChildBrowserClient();
            // The loading view must be handed over before loadUrl, because onPageFinished uses it
            // without a null check.
            webViewClient.setLoading(this.findViewById(R.id.loading_view));
            webView.setWebViewClient(webViewClient);

            WebSettings settings = webView.getSettings();
            settings.setBuiltInZoomControls(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setJavaScriptEnabled(true);
            // Overview mode together with a wide viewport zooms out pages so their full width fits
            // the screen.
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.requestFocus();
            webView.requestFocusFromTouch();
            // Loading this URL triggers the first onPageStarted, which sends the first page-start
            // update.
            webView.loadUrl(url);

            Button closeButton = (Button) this.findViewById(R.id.child_browser_button_done);
            closeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // hideSoftInputFromWindow returns true when it actually hid the keyboard. In
                    // that case the first tap only closes the keyboard and a second tap is needed
                    // to dismiss the dialog.
                    InputMethodManager keyboard = (InputMethodManager) getContext().getSystemService(StringDecoder.endsWith(6, EMPTY_STRING));
                    if (!keyboard.hideSoftInputFromWindow(webView.getWindowToken(), 0)) {
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Hides the loading view when a page finishes and, for each page start, sends an update
     * through the kept callback and runs a script in the main Cordova WebView.
     */
    public class ChildBrowserClient extends WebViewClient {

        /**
         * Set through setLoading from the dialog's onCreate; it must be non-null by the time a
         * page finishes.
         */
        public View loadingView;

        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                super.onPageFinished(view, url);
                // GONE removes the view from layout, so the weighted WebView grows into the freed
                // space.
                loadingView.setVisibility(View.GONE);
            } catch (ChildBrowser.ParseException e) {

            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            String newloc = view.getUrl();

            super.onPageStarted(view, url, favicon);
            JSONObject obj;
            try {
                obj = new JSONObject();
                // The update carries pageStartEvent as its type and the started URL, and it keeps
                // the callback open for the next page.
                obj.put(R$1.startsWith(EMPTY_STRING, 45), pageStartEvent);
                obj.put(StringDecoder.endsWith(287, EMPTY_STRING), url);

                sendUpdate(obj, true);

                // The URL is escaped before it is inserted into the script text, so quotes or
                // backslashes in it cannot end a string literal early.
                String result = String.format(R$1.startsWith(EMPTY_STRING, -12), escapeForJavaScript(url));
                webView.sendJavascript(result);
            } catch (JSONException e) {
                // Only obj.put can throw here. On failure nothing is sent to either the callback
                // or the WebView, and only a log line is written.
                Log.d(R$1.startsWith(EMPTY_STRING, 6), StringDecoder.endsWith(91, EMPTY_STRING));
            }
        }

        /**
         * The default WebViewClient behaviour cancels the load, so pages with certificate errors
         * are not shown.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            try {
                super.onReceivedSslError(view, handler, error);
            } catch (ParseException e) {

            }
        }

        public void setLoading(View loadingView) {
            try {
                this.loadingView = loadingView;
            } catch (ParseException e) {

            }
        }

    }

    /**
     * Private unchecked exception, used only as the catch type in ChildBrowserClient's methods.
     */
    private static class ParseException extends RuntimeException {
    }
}
