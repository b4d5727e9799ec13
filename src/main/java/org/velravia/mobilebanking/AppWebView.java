/*
 * Holds one Cordova SystemWebView in a static field. createInstance builds the view and stores it
 * there, attaches the Cordova engine and plugin entries from the parsed configuration, installs
 * the touch and long-click listeners, and records the user agent. getInstance and
 * getSharedCordovaWebView read that field, and destroyInstance clears it and tears the view down.
 * Touch input passes a static block flag and a resume timestamp, so events older than the last
 * unblock are dropped. loadUrl runs URLs with one prefix as JavaScript on API 19 and above.
 */
package org.velravia.mobilebanking;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.ValueCallback;

import androidx.versionedparcelable.R$1;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * Shared Cordova web view kept in a single static instance.
 */
public class AppWebView extends SystemWebView {
    /**
     * Assigned by createInstance through setCordovaWebView, so it is null on a view built only
     * with the constructor.
     */
    public CordovaWebViewImpl cordovaWebView;
    private static final String TAG = AppWebView.class.getSimpleName();
    private static AppWebView instance;
    /**
     * Mirrors the last value accepted by setNetworkAvailable and starts as true.
     */
    private boolean networkAvailable = true;
    /**
     * Static, so one flag is shared by every AppWebView even though the setters write it through
     * an instance.
     */
    private static boolean inputBlocked = false;
    /**
     * Empty until createInstance copies the web view settings' user agent into it.
     */
    public static String userAgent = "";
    /**
     * Uptime in milliseconds of creation or of the last unblock. It uses the same clock as
     * MotionEvent.getEventTime, so the two can be compared.
     */
    private static long lastResumeTime = 0L;

    /**
     * Clears the static field first, so getInstance returns null during and after teardown. The
     * view is then detached from its parent, cleared and freed, and Cordova's destroy handling
     * runs last. Nothing happens when there is no instance.
     */
    public static void destroyInstance() {
        AppWebView tempInstance = instance;
        instance = null;

        if (tempInstance != null) {
            ViewGroup parentView = (ViewGroup) tempInstance.getParent();
            if (parentView != null) {
                parentView.removeView(tempInstance);
            }
            tempInstance.removeAllViews();
            tempInstance.clearCache(true);
            // Over-scroll is turned off only when ActivityUtils asks for it.
            if (ActivityUtils.shouldDisableOverScroll()) {
                tempInstance.setOverScrollMode(OVER_SCROLL_NEVER);
            }
            tempInstance.clearHistory();
            tempInstance.freeMemory();
            tempInstance.getCordovaWebView().handleDestroy();
        }
    }

    public AppWebView(Context context) {
        super(context);
    }

    public static String getLogTag() {
        return TAG;
    }

    public static AppWebView getInstance() {
        return instance;
    }

    public static CordovaWebView getSharedCordovaWebView() {
        CordovaWebViewImpl webView = null;
        try {
            // This local shadows the static field but reads the same reference. The method returns
            // null when no instance exists or the exception is caught.
            AppWebView instance = getInstance();
            if (instance != null) {
                webView = instance.getCordovaWebView();
            }
        } catch (WebViewStateException e) {
        }
        return webView;
    }

    /**
     * Overwrites any existing instance without running destroyInstance's teardown on it. The
     * static field is set at the first step, so if WebViewStateException is caught later this
     * returns null while getInstance may return a view whose remaining setup did not run.
     */
    public static AppWebView createInstance(Context context, CordovaInterface cordovaInterface) {
        AppWebView created = null;
        try {
            instance = new AppWebView(context);
            ConfigXmlParser parser = new ConfigXmlParser();
            parser.parse(context);
            SystemWebViewEngine systemWebViewEngine = new SystemWebViewEngine(instance);
            // The Cordova view must be stored before init, because init is reached through
            // getCordovaWebView.
            instance.setCordovaWebView(new CordovaWebViewImpl(systemWebViewEngine));
            instance.getCordovaWebView().init(cordovaInterface, parser.getPluginEntries(), new CordovaPreferences());
            instance.setDrawingCacheEnabled(true);
            instance.buildDrawingCache();
            // Stamping the time now makes dispatchTouchEvent ignore events timed before creation.
            lastResumeTime = SystemClock.uptimeMillis();
            instance.setOnLongClickListener(LONG_CLICK_LISTENER);
            instance.setOnTouchListener(TOUCH_LISTENER);
            instance.getSettings().setAllowFileAccess(false);
            // The user agent is read from the settings and kept in the static field.
            userAgent = instance.getSettings().getUserAgentString();
            instance.setWebViewClient(new PageFinishedWebViewClient(systemWebViewEngine));
            created = instance;
        } catch (WebViewStateException e) {
        }

        return created;
    }

    @Override
    public boolean canGoBack() {
        // Always returns false, whatever history the view holds.
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The default of true marks blocked or stale events as handled, so they are dropped
        // instead of passed on.
        boolean result = true;

        // Example: with lastResumeTime at 5000, an event stamped 4990 is dropped and one stamped
        // 5000 is dispatched.
        if (!inputBlocked && event.getEventTime() >= lastResumeTime) {
            // On each finger-down, the tab bar is disabled if the loaded fragment is a
            // TabBarController.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                NavigationManager navMgr = InjectorHolder.getRequiredInstance(NavigationManager.class);
                if (navMgr != null) {
                    Fragment fragment = navMgr.getLoadedFragment();
                    if (fragment != null && fragment instanceof TabBarController) {
                        ((TabBarController) fragment).enableTabBar(false);
                    }
                }
            }
            result = super.dispatchTouchEvent(event);
        }

        return result;
    }

    public boolean isInputBlocked() {
        return inputBlocked;
    }

    /**
     * This writes the shared static flag.
     */
    public void setInputBlocked(boolean inputBlocked) {
        this.inputBlocked = inputBlocked;
    }

    @Override
    public CordovaWebViewImpl getCordovaWebView() {
        return cordovaWebView;
    }

    /**
     * Unblocking re-stamps lastResumeTime first, so touches timed before the unblock stay ignored.
     * Blocking leaves the time as it is.
     */
    public void updateInputBlocked(boolean inputBlocked) {
        if (!inputBlocked) {
            lastResumeTime = SystemClock.uptimeMillis();
        }
        this.inputBlocked = inputBlocked;
    }

    public boolean isNetworkAvailable() {
        return networkAvailable;
    }

    @Override
    public void setNetworkAvailable(boolean networkConfig) {
        try {
            super.setNetworkAvailable(networkConfig);
            // The field is updated only after the superclass call returns without a caught
            // exception.
            this.networkAvailable = networkConfig;
        } catch (WebViewStateException e) {
        }
    }

    @Override
    public void loadUrl(String url) {
        // A null url throws NullPointerException here on API 19 and above. Matching URLs are
        // evaluated as JavaScript and their result is logged at debug level; every other URL, and
        // every URL below API 19, goes through the normal load.
        if (Build.VERSION.SDK_INT >= 19 &&
                url.startsWith(StringDecoder.endsWith(187, ""))) {
            super.evaluateJavascript(url, new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    try {
                        logResult(s);
                    } catch (WebViewStateException e) {
                    }
                }

                private void logResult(String result) {
                    try {
                        Log.d(AppWebView.getLogTag(), StringDecoder.endsWith(2303, "") + result);
                    } catch (WebViewStateException e) {
                    }
                }
            });
        } else {
            super.loadUrl(url);
        }
    }

    public void setCordovaWebView(CordovaWebViewImpl cordovaWebView) {
        try {
            this.cordovaWebView = cordovaWebView;
        } catch (WebViewStateException e) {
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The superclass fills outAttrs first, and only then is its input type widened.
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // Allow decimal input on numeric fields
        if ((outAttrs.inputType & InputType.TYPE_CLASS_NUMBER) != 0) {
            outAttrs.inputType |= InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }

        return inputConnection;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // The view is made visible only after the superclass resume returns.
            setVisibility(VISIBLE);
        } catch (WebViewStateException e) {
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int contentWidth, int contentHeight) {
        try {
            // A NullPointerException from the superclass is logged and swallowed, so the delayed
            // layout below is still scheduled.
            super.onSizeChanged(width, height, contentWidth, contentHeight);
        } catch (NullPointerException e) {
            Log.i(TAG, R$1.startsWith("", 2223));
        }

        // A layout is requested 100 ms later, on a Handler bound to the calling thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    requestLayout();
                } catch (WebViewStateException e) {
                }
            }
        }, 100L);
    }

    private static View.OnLongClickListener LONG_CLICK_LISTENER = new View.OnLongClickListener() {
        // consume long clicks so no text selection starts
        @Override
        public boolean onLongClick(View v) {
            return true;
        }
    };

    private static View.OnTouchListener TOUCH_LISTENER = new View.OnTouchListener() {
        // give the view focus on touch down or up
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_DOWN:
                    if (!view.hasFocus()) {
                        view.requestFocus();
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets normal touch handling continue after focus is requested.
            return false;
        }
    };
}
