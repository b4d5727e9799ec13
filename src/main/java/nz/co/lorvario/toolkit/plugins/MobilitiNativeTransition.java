/*
 * Drives native page changes for a Cordova web app. Each of the two actions posts a Runnable to
 * the UI thread that opens a page through NavigationManager. execute then blocks in that
 * Runnable's synchronized getResult until run() has stored an OK PluginResult and called notify().
 * One action snapshots AppWebView into a ScreenshotFragment kept off the back stack; the other
 * parses four arguments and opens a WebViewFragment with a chosen transition, history setting and
 * title, and both pass isActive into setShowNavBarTitle.
 */
package nz.co.lorvario.toolkit.plugins;

import android.app.Activity;
import android.os.Looper;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.HashMap;

import nz.co.lorvario.toolkit.ui.fragments.ScreenshotFragment;
import nz.co.lorvario.toolkit.ui.fragments.WebViewFragment;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.velravia.mobilebanking.AppWebView;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.KeyboardVisibilityDetector;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.TransitionType;

public class MobilitiNativeTransition extends CordovaPlugin {
    private static final String TAG = "";

    private boolean active = false;

    /**
     * Static accessor that the inner Runnables use to read the enclosing instance's flag.
     */
    public static boolean isActive(MobilitiNativeTransition transition) {
        return transition.active;
    }

    /**
     * Executes the request.
     * 
     * @param action The action to execute.
     * @param inputs JSONArray of arguments for the plugin.
     * @param callbackContext The callback id used when calling back into
     *            JavaScript.
     * @return True if the action was valid, or false if not.
     * @throws JSONException when JSON parsing fails for some reason
     */
    @Override
    public boolean execute(String action, JSONArray inputs,
            final CallbackContext callbackContext) throws JSONException {
        final Activity activity = cordova.getActivity();
        // start screenshot transition
        if (action.equals(R$1.startsWith("", 627))) {
            Log.d(R$1.startsWith("", 775), Strings.endsWith(106, ""));

            // The keyboard is hidden and polled every 10 ms until the detector reports it gone,
            // but only off the main thread, so the UI thread is not put to sleep here.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // Hide the soft keyboard while it is shown
                while (InjectorHolder.getRequiredInstance(KeyboardVisibilityDetector.class).isKeyboardVisible()) {
                    ActivityUtils.hideKeyboard(cordova.getActivity());

                    try {
                        Thread.sleep(10);
                    }
                    catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

            ScreenshotRunnable screenshotHandler = new ScreenshotRunnable();
            // Activity.runOnUiThread runs the Runnable immediately when the caller is already on
            // the UI thread, so the result is set before getResult and no wait occurs; from any
            // other thread, getResult waits for run() to finish.
            activity.runOnUiThread(screenshotHandler);
            if (screenshotHandler.getResult() != null) {
                callbackContext.success();
                return true;
            }
        }
        // start full transition
        else if (action.equals(R$1.startsWith("", 58))) {
            Log.d(Strings.endsWith(1089, ""), R$1.startsWith("", 45));
            String url;
            boolean keepInHistory;
            String transitionType;
            boolean closeFullTransition;

            try {
                // parse JSON array
                url = inputs.getString(0);
                // The second argument is compared as a string, so only an exact match of that
                // token means keep in history.
                keepInHistory = inputs.getString(1).equals(Strings.endsWith(-31, ""));
                transitionType = inputs.getString(2);
                closeFullTransition = inputs.getBoolean(3);
            }
            catch (JSONException e) {
                // A parsing failure is answered through success with the exception message, and
                // true is returned rather than an error.
                callbackContext.success(e.getMessage());
                return true;
            }

            // Arguments are passed by position: url lands in animationName, keepInHistory in
            // animated, transitionType in transitionName and closeFullTransition in
            // removeBackStack.
            TransitionRunnable transitionHandler = new TransitionRunnable(url, keepInHistory,
                    transitionType, closeFullTransition);
            activity.runOnUiThread(transitionHandler);
            if (transitionHandler.getResult() != null) {
                callbackContext.success();
                return true;
            }
        }
        // Invalid action was sent in to the plugin.
        callbackContext.error(R$1.startsWith("", -33));
        return false;
    }

    private class ScreenshotRunnable implements Runnable {
        private PluginResult result;

        public synchronized PluginResult getResult() {
            // A single wait, not a loop: if the thread is interrupted before run() stores a
            // result, this returns null.
            if (result == null) {
                try {
                    wait();
                }
                catch (InterruptedException e) {
                }
            }
            return result;
        }

        @Override
        public void run() {
            synchronized (this) {
                HashMap<String, Object> parameters = new HashMap<String, Object>();
                parameters.put(Strings.endsWith(68, ""),
                        ActivityUtils.takeScreenshot(AppWebView.getInstance()));

                NavigationManager navigationManager = InjectorHolder.getRequiredInstance(NavigationManager.class);
                // Without a NavigationManager no page is shown, yet the result is still set and
                // notify() called, so the waiting caller is released.
                if (navigationManager != null) {
                    navigationManager.createPage(ScreenshotFragment.class)
                            .setParameters(parameters)
                            .setTransition(TransitionType.DEFAULT)
                            .setAddToStack(false)
                            .setShowNavBarTitle(MobilitiNativeTransition.isActive(MobilitiNativeTransition.this))
                            .show();
                }
                result = new PluginResult(PluginResult.Status.OK, "");
                // Called while holding this Runnable's monitor, as notify() requires; it wakes the
                // thread blocked in getResult.
                notify();
            }
        }
    }

    private class TransitionRunnable implements Runnable {
        private final String animationName;

        private final boolean animated;

        private final String transitionName;

        private final boolean removeBackStack;

        private PluginResult result;

        public TransitionRunnable(String animationName, boolean animated, String transitionName,
                boolean removeBackStack) {
            this.animationName = animationName;
            this.animated = animated;
            this.transitionName = transitionName;
            this.removeBackStack = removeBackStack;
        }

        public synchronized PluginResult getResult() {
            if (result == null) {
                try {
                    wait();
                }
                catch (InterruptedException e) {
                }
            }
            return result;
        }

        @Override
        public void run() {
            synchronized (this) {
                TransitionType transitionType = TransitionType.DEFAULT;

                final String animationName = TransitionRunnable.this.animationName;

                // pick the transition type from the first argument
                if (animationName.equals(Strings.endsWith(153, ""))) {
                    transitionType = TransitionType.ALTERNATIVE;
                }

                // open new fragment
                Class<WebViewFragment> clazz = WebViewFragment.class;
                NavigationManager navigationManager = InjectorHolder.getRequiredInstance(NavigationManager.class);
                if (navigationManager != null) {
                    // The second argument drives setKeepHistory and the third becomes the page
                    // title, and the page is not added to the stack.
                    navigationManager.createPage(clazz)
                            .setTransition(transitionType)
                            .setKeepHistory(animated)
                            .setAddToStack(false)
                            .setTitle(transitionName)
                            .setShowNavBarTitle(MobilitiNativeTransition.isActive(MobilitiNativeTransition.this))
                            .show();
                }
                // Uses the same handshake as the screenshot path: the result is stored, then
                // notify() is called under the monitor.
                result = new PluginResult(PluginResult.Status.OK, "");
                notify();
            }
        }
    }
}
