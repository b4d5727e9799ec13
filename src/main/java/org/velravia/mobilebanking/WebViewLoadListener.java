package org.velravia.mobilebanking;

/**
 * Notified when a web view finishes loading.
 */
public interface WebViewLoadListener {

    public void didFinishLoadingWebViewWithParameters();
}
