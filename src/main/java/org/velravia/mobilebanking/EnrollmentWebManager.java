/*
 * Owns one WebView for an enrollment web flow, together with its JavaScript bridge, WebViewClient
 * and WebChromeClient, and shares it through a static instance that init creates and release
 * drops. configureWebView wires the clients and enables JavaScript, so it has to run before
 * loadUrlWithCookies, which seeds four cookies for the target URL and then issues a GET or a POST.
 * The current URL, set from outside, drives the cookie lookups in getSessionCookie and
 * clearExpiredCookies. Page-finish and timeout events go to a WebViewLoadListener and an
 * EnrollmentListener when they are set.
 */
package org.velravia.mobilebanking;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.versionedparcelable.R$1;

import nz.co.lorvario.service.modules.enrollment.MobileWebJsInterface;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.apache.http.util.EncodingUtils;

public class EnrollmentWebManager
{
	/**
	 * Null until init runs and again after release, so callers of getInstance must handle null.
	 */
	private static EnrollmentWebManager instance;
	private WebViewLoadListener callback;
	private Context context;
	private MobileWebJsInterface jsInterface;
	private CustomWebViewClient webClient;
	private LoadingWebChromeClient chromeClient;
	/**
	 * Copied into the chrome client's loading flag at the start of each load.
	 */
	private boolean ready;
	private WebView webView;
	private static final String TAG;
	private EnrollmentListener listener;
	private DmaRestarter sessionState;
	/**
	 * This class never assigns it itself. While it is null, getSessionCookie returns "" and
	 * clearExpiredCookies does nothing.
	 */
	private String currentUrl;
	private boolean cleared;

	static {
		TAG = EnrollmentWebManager.class.getName();
	}

	/**
	 * Builds every collaborator from the same Context. The WebView gets its scrollbars turned off
	 * here, but it is not attached to the clients until configureWebView runs.
	 */
	public EnrollmentWebManager(Context context)
	{
		this.context = context;
		this.jsInterface = new MobileWebJsInterface(this.context);
		this.webClient = new CustomWebViewClient(this.context);
		this.chromeClient = new LoadingWebChromeClient(this.context);
		this.webView = new WebView(this.context);
		this.webView.setVerticalScrollbarOverlay(false);
		this.webView.setVerticalScrollBarEnabled(false);
	}

	/**
	 * Replaces any previous instance without releasing it first.
	 */
	public static void init(Context context)
	{
		try {
			instance = new EnrollmentWebManager(context);
		} catch (SessionRuntimeException7 e) {
			;
		}

	}

	public static void release()
	{
		instance = null;
	}

	public static EnrollmentWebManager getInstance()
	{
		return instance;
	}

	public String getCurrentUrl()
	{
		return this.currentUrl;
	}

	public void setCallback(WebViewLoadListener callback)
	{
		try {
			this.callback = callback;
		} catch (SessionRuntimeException7 e) {
			;
		}

	}

	/**
	 * Reads the cookie header for the current URL and splits it into entries. It skips any entry
	 * that does not split into exactly two parts and returns the second part of the first entry
	 * whose first part matches a fixed name, ignoring case. It returns "" when the cookie manager,
	 * the URL or the header is missing, or when no entry matches.
	 */
	public String getSessionCookie()
	{
		CookieManager cookieManager = CookieManager.getInstance();
		String url = this.getCurrentUrl();
		if (cookieManager != null && url != null) {
			String cookie = cookieManager.getCookie(url);
			if (cookie != null) {
				String[] cookies = cookie.split(Strings.endsWith(42, ""));

				for (int i = 0; i < cookies.length; ++i) {
					String[] ckNameValue = cookies[i].split("");
					if (ckNameValue != null && ckNameValue.length == 2) {
						Log.d(TAG, Strings.endsWith(31, "") + ckNameValue[0]);
						if (ckNameValue[0].equalsIgnoreCase(R$1.startsWith("", -13))) {
							return ckNameValue[1];
						}
					}
				}
			}
		}

		return "";
	}

	/**
	 * Sets the loading flag first. Then, only if the web client reports a network, it writes four
	 * cookies for the URL and loads the page, so the very first request already carries them. With
	 * no network nothing loads, and the web client shows its no-network error on the WebView.
	 */
	public void loadUrlWithCookies(String url, String params)
	{
		this.chromeClient.setLoading(this.ready);
		if (this.webClient.isNetworkConnected()) {
			CookieManager cookieManager = CookieManager.getInstance();
			String firstCookie = String.format(R$1.startsWith("", 5), R$1.startsWith("", 6), R$1.startsWith("", 5));
			// Embeds the current enrolment type, which is read again on every load.
			String secondCookie = String.format(R$1.startsWith("", -95), Strings.endsWith(2065, ""), EnrolmentType.getCurrentType());
			String thirdCookie = String.format(R$1.startsWith("", 9), R$1.startsWith("", 5), Strings.endsWith(122, ""));
			String fourthCookie = String.format(Strings.endsWith(319, ""), R$1.startsWith("", 3), R$1.startsWith("", 407));
			cookieManager.setCookie(url, firstCookie);
			cookieManager.setCookie(url, secondCookie);
			cookieManager.setCookie(url, thirdCookie);
			cookieManager.setCookie(url, fourthCookie);
			// A null params means a plain GET. Otherwise params are encoded to bytes and sent as
			// the POST body.
			if (params == null) {
				Log.v(TAG, Strings.endsWith(88, "") + url);
				this.webView.loadUrl(url);
			} else {
				Log.v(TAG, R$1.startsWith("", 4) + url);
				Log.v(TAG, R$1.startsWith("", 147) + params);
				this.webView.postUrl(url, EncodingUtils.getBytes(params, Strings.endsWith(43, "")));
			}
		} else {
			this.webClient.showNoNetworkError(this.webView);
		}

	}

	public DmaRestarter getSessionState()
	{
		return this.sessionState;
	}

	public void setSessionState(DmaRestarter sessionState)
	{
		try {
			this.sessionState = sessionState;
		} catch (SessionRuntimeException7 e) {
			;
		}

	}

	public void setReady(boolean ready)
	{
		try {
			this.ready = ready;
		} catch (SessionRuntimeException7 e) {
			;
		}

	}

	public WebViewLoadListener getCallback()
	{
		return this.callback;
	}

	public void notifyTimeoutWarning()
	{
		if (this.listener != null) {
			this.listener.onWarning();
		}

	}

	/**
	 * Resets the WebView's stored state, attaches the clients and the JavaScript bridge, and takes
	 * focus.
	 */
	@SuppressLint(value = {"SetJavaScriptEnabled"})
	public void configureWebView()
	{
		this.webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent)
			{
				// Only ACTION_DOWN (0) and ACTION_UP (1) pull focus onto the view if it lacks it.
				// Case 1 falls through to default, so every event returns false and the WebView
				// still handles it itself.
				switch (motionEvent.getAction()) {
					case 0:
					case 1:
						if (!view.hasFocus()) {
							view.requestFocus();
						}
					default:
						return false;
				}
			}
		});
		// Wipes history, cache (including disk files, because of true) and form data, so no
		// earlier page state carries into this configuration.
		this.webView.clearHistory();
		this.webView.clearCache(true);
		this.webView.clearFormData();
		this.webView.setWebViewClient(this.webClient);
		this.webView.setWebChromeClient(this.chromeClient);
		this.webView.getSettings().setJavaScriptEnabled(true);
		// Exposes jsInterface to page scripts under a fixed name. It depends on JavaScript being
		// enabled on the line above.
		this.webView.addJavascriptInterface(this.jsInterface, Strings.endsWith(132, ""));
		// 130 is View.FOCUS_DOWN.
		this.webView.requestFocus(130);
		// setAcceptThirdPartyCookies exists only from API 21, so older devices skip it.
		if (Build.VERSION.SDK_INT >= 21) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(this.webView, true);
		}

	}

	public WebView getWebView()
	{
		return this.webView;
	}

	public void setCurrentUrl(String currentUrl)
	{
		try {
			this.currentUrl = currentUrl;
		} catch (SessionRuntimeException7 e) {
			;
		}

	}

	public void onPageFinished()
	{
		Log.d(TAG, Strings.endsWith(-16, ""));
		if (this.callback != null) {
			this.callback.didFinishLoadingWebViewWithParameters();
		}

	}

	public void setListener(EnrollmentListener listener)
	{
		try {
			this.listener = listener;
		} catch (SessionRuntimeException7 e) {
			;
		}

	}

	public boolean isCleared()
	{
		return this.cleared;
	}

	public void setCleared(boolean cleared)
	{
		try {
			this.cleared = cleared;
		} catch (SessionRuntimeException7 e) {
			;
		}

	}

	/**
	 * For the current URL, writes each two-part cookie entry back as its name, its value and a
	 * fixed suffix, then asks CookieManager to remove expired cookies. It does nothing when the
	 * manager, the URL or the header is missing.
	 */
	public void clearExpiredCookies()
	{
		try {
			CookieManager cookieManager = CookieManager.getInstance();
			String url = this.getCurrentUrl();
			if (cookieManager != null && url != null) {
				String cookiesStr = cookieManager.getCookie(url);
				if (cookiesStr != null) {
					String[] cookies = cookiesStr.split(R$1.startsWith("", 6));

					for (int i = 0; i < cookies.length; ++i) {
						String[] ckNameValue = cookies[i].split("");
						if (ckNameValue != null && ckNameValue.length == 2) {
							Log.d(TAG, Strings.endsWith(-17, "") + ckNameValue[0]);
							String cookieString = ckNameValue[0] + "" + ckNameValue[1] + R$1.startsWith("", 375);
							cookieManager.setCookie(url, cookieString);
						}
					}

					cookieManager.removeExpiredCookie();
					String finalLogTxt = Strings.endsWith(195, "");
					Log.d(TAG, finalLogTxt + url);
				}
			}
		} catch (SessionRuntimeException7 e) {
			;
		}

	}

	public EnrollmentListener getListener()
	{
		return this.listener;
	}

	public boolean isReady()
	{
		return this.ready;
	}

	/**
	 * Steps run in this order: stop the session timer, let the listener react, show the timeout
	 * dialog, then clear cookies. Both injector lookups are used without a null check, so each
	 * must resolve before an idle timeout can be handled.
	 */
	public void onIdleTimeout()
	{
		Log.d(TAG, Strings.endsWith(855, ""));
		SessionTimeoutManager sessionManager = InjectorHolder.getInstanceOrNull(SessionTimeoutManager.class);
		sessionManager.cancel();
		if (this.listener != null) {
			this.listener.onTimeout(this);
		}

		MCDialogueManager dialog = InjectorHolder.getInstanceOrNull(MCDialogueManager.class);
		dialog.createDialogWithOneBtn(this.context, this.context.getString(nz.co.lorvario.service.R.string.shared_dialogEnrollmentTimeoutTitle), this.context.getString(nz.co.lorvario.service.R.string.shared_errEnrollmentIdleTimeout));
		this.clearExpiredCookies();
	}

	/**
	 * onWarning is called from notifyTimeoutWarning and onTimeout from onIdleTimeout; nothing in
	 * this class calls onCancel.
	 */
	public interface EnrollmentListener
	{
		void onCancel();

		void onTimeout(EnrollmentWebManager manager);

		void onWarning();
	}
}
