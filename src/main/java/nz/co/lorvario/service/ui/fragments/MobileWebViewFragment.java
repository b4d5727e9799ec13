/*
 * Provides a fragment with a resource-based title whose view is the single WebView held by
 * EnrollmentWebManager rather than one inflated from a layout. The same instance is handed out on
 * every view creation, so it is first removed from whatever container last held it.
 */
package nz.co.lorvario.service.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.EnrollmentWebManager;
import org.velravia.mobilebanking.ResourceException;

/**
 * A fragment that displays the shared enrollment WebView.
 * 
 */
public class MobileWebViewFragment extends FragmentBase {
    /**
     * @see nz.co.lorvario.toolkit.ui.fragments.FragmentBase#getTitle(FragmentActivity)
     */
    @Override
    public String getTitle(FragmentActivity activity) {
        // Stays null when the string lookup throws ResourceException, so callers can receive a
        // null title.
        String title = null;
        try {
            title = activity.getString(R.string.enrollment_fragment_title);
        }
        catch (ResourceException e) {

        }
        return title;
    }

    /**
     * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
     *      android.view.ViewGroup, android.os.Bundle)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final WebView webView = EnrollmentWebManager.getInstance().getWebView();
        // detach the shared WebView from any previous parent before reusing it
        ViewGroup parent = (ViewGroup) webView.getParent();
        // A view may have only one parent, and Android throws IllegalStateException when a view
        // still attached elsewhere is added to a new container.
        if (parent != null) {
            parent.removeView(webView);
        }
        return webView;
    }
}
