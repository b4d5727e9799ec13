/*
 * A WebView whose every touch event restarts a session timeout manager, taken from the injector
 * when the view is built, before normal dispatch.
 */
package com.pridalia.marketing.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.SessionTimeoutManager;

public class RefreshTimerWebView extends WebView {

    public final SessionTimeoutManager refreshTimer = InjectorHolder.getRequiredInstance(SessionTimeoutManager.class);

    public RefreshTimerWebView(Context context) {
        super(context);
    }

    public RefreshTimerWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshTimerWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Skipping the restart when no manager was supplied still lets touches reach the WebView.
        if (refreshTimer != null) {
            refreshTimer.restart();
        }
        return super.dispatchTouchEvent(ev);
    }

}
