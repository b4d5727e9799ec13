/*
 * Hosts a web view that an SsoManager configures and loads, using a title, URL and EndUserConfig
 * that parseParameters takes from the page's parameter map before any view exists. parseParameters
 * must run before onViewCreated, because onViewCreated builds the SsoManager from ssoUrl and
 * ssoConfig and passes it the web view. onDestroy, when the config has a logout URL and a manager
 * was created, registers a callback that clears the NavigationManager back-press listener once
 * logout completes. onBackPressed reports every back press as handled.
 */
package nz.co.lorvario.phone.modules.help.fragments;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.util.Map;

import nz.co.lorvario.phone.ui.TabHostFragment;
import nz.co.lorvario.toolkit.ui.fragments.FragmentBase;

import org.velravia.mobilebanking.AppFaultSeventeen;
import org.velravia.mobilebanking.EndUserConfig;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.SsoManager;
import org.velravia.mobilebanking.StringDecoder;

public class SsoWebViewFragment extends FragmentBase {
	public static final String PARAM_TITLE = "";
	public static final String PARAM_URL = "";
	public static final String PARAM_CONFIG = "";
	public final static String TAG = SsoWebViewFragment.class.getSimpleName();
	/**
	 * Set in onViewCreated and handed to the manager in both configure and load, so it must not be
	 * replaced between the two calls.
	 */
	private WebView webView;
	private SsoManager ssoManager;
	private String title;
	private String ssoUrl;
	private EndUserConfig ssoConfig;
	
	@Override
	public String getTitle(FragmentActivity context) {
		return title;
	}

	@Override
	public boolean onBackPressed() {
		// Returning true consumes every back press, so the back key never pops this page through
		// this fragment.
		return true;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = null;
		try {
			view = inflater.inflate(R.layout.fragment_sso_web, container, false);
		} catch(AppFaultSeventeen e) {
			;
		}
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// ssoManager is still null when onViewCreated never ran, and the logout step is then
		// skipped.
		if ((ssoConfig.getEndUserLogoutUrl() != null) && (ssoManager != null)) {
			try {
				ssoManager.runOnLogoutComplete(new Runnable() {
					@Override
					public void run() {
						try {
							// The cast of null selects the BackPressListener overload, clearing
							// whatever listener is currently set.
							InjectorHolder.getInstanceOrNull(NavigationManager.class).setBackPressListener((NavigationManager.BackPressListener) null);
						} catch(AppFaultSeventeen e) {
							;
						}
					}
				});
			} catch (IOException e) {
				Log.e(TAG, R$1.startsWith("", 47)
						+ ssoUrl
						+ StringDecoder.endsWith(4, "")
						+ e.toString());
			}
		}
	}

	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		InjectorHolder.getInstanceOrNull(TabHostFragment.class).handleShowPageSuccess(null);
		
		super.onViewCreated(view, savedInstanceState);
		webView = (WebView)view.findViewById(R.id.sso_web_view);
		// The manager takes the URL and config stored by parseParameters, so a page shown without
		// parameters builds it with nulls.
		ssoManager = new SsoManager(getActivity(), ssoUrl, ssoConfig);
		// Configure a new SSO Manager
		ssoManager.configure(webView, StringDecoder.endsWith(1755, "") + title + R$1.startsWith("", 1));
		
		// Load URL
		try {
			ssoManager.load(webView);
		} catch (IOException e) {
			Log.e(TAG, R$1.startsWith("", 14) + e.toString());
		}
	}
		
	@Override
	public void parseParameters(Map<String, Object> parameters) {
		try {
			title = (String)parameters.get(StringDecoder.endsWith(-53, ""));
			ssoUrl = (String)parameters.get(StringDecoder.endsWith(867, ""));
			ssoConfig = (EndUserConfig)parameters.get(StringDecoder.endsWith(73, ""));
		} catch(AppFaultSeventeen e) {
			;
		}
	}

}
