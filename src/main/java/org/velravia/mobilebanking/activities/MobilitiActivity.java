/*
 * Hosts the app's main screen. It binds services from InjectorHolder to this activity and starts
 * up through onResult, which rebuilds the shared web view and thread pool and then sends either a
 * preauthentication request or an app-version request. The response callbacks copy server flags
 * into UserSessionState and related helpers. They then show an error or version screen, or call
 * handleLoginResponse to open the username page. Lifecycle methods keep the services in step:
 * onStart and onStop pair the two broadcast receivers, onResume runs device integrity probes and
 * handles auth codes and deep links, and a static instance counter lets onDestroy tear shared
 * singletons down only when the last instance goes. Back and menu keys are routed by the current
 * page type through NavigationManager.
 */
package org.velravia.mobilebanking.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.versionedparcelable.R$1;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.pridalia.marketing.ui.AdvertisementFragment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import nz.co.lorvario.phone.modules.login.PhoneLoginView;
import nz.co.lorvario.phone.modules.login.fragments.UsernameViewFragment;
import nz.co.lorvario.phone.ui.NativeContactsImpl;
import nz.co.lorvario.phone.ui.PhoneErrorHandler;
import nz.co.lorvario.phone.ui.PreTabHost;
import nz.co.lorvario.phone.ui.RootLayout;
import nz.co.lorvario.phone.ui.VersionErrorFragment;
import nz.co.lorvario.service.ui.fragments.MobileWebViewFragment;
import nz.co.lorvario.toolkit.ui.LoadingOverlay;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;
import nz.co.lorvario.toolkit.ui.fragments.ScreenshotFragment;
import nz.co.lorvario.toolkit.ui.fragments.WebViewFragment;
import nz.co.lorvario.toolkit.ui.views.FITextView;

import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.LOG;
import org.json.JSONException;
import org.json.JSONObject;
import org.velravia.mobilebanking.R;
import org.velravia.mobilebanking.ServerTimeSync;
import org.velravia.mobilebanking.DeviceParams;
import org.velravia.mobilebanking.EnrollmentWebManager;
import org.velravia.mobilebanking.ResourceConfigLoader;
import org.velravia.mobilebanking.AuthBroadcastHandler;
import org.velravia.mobilebanking.LoginHandler;
import org.velravia.mobilebanking.TamperAlertView;
import org.velravia.mobilebanking.SessionTimeoutManager;
import org.velravia.mobilebanking.InjectorHolder;
import org.velravia.mobilebanking.PreauthenticateCallback;
import org.velravia.mobilebanking.PushAlertManager;
import org.velravia.mobilebanking.BiometricsHelper;
import org.velravia.mobilebanking.TabBarController;
import org.velravia.mobilebanking.SettingsPreferenceActivity;
import org.velravia.mobilebanking.ImageCache2;
import org.velravia.mobilebanking.ActivityUtils;
import org.velravia.mobilebanking.BackPressHandler;
import org.velravia.mobilebanking.LogoutHandler;
import org.velravia.mobilebanking.TransitionType;
import org.velravia.mobilebanking.NavigationManager;
import org.velravia.mobilebanking.OfferException;
import org.velravia.mobilebanking.BooleanCallback;
import org.velravia.mobilebanking.AccountsFacade;
import org.velravia.mobilebanking.CrashHandler;
import org.velravia.mobilebanking.DcmService;
import org.velravia.mobilebanking.ErrorCodes;
import org.velravia.mobilebanking.InputValidator;
import org.velravia.mobilebanking.LoginController;
import org.velravia.mobilebanking.KeyboardVisibilityDetector;
import org.velravia.mobilebanking.UserSessionState;
import org.velravia.mobilebanking.MemoryObjectCache;
import org.velravia.mobilebanking.PlainBaseActivity;
import org.velravia.mobilebanking.ActivityTracker;
import org.velravia.mobilebanking.AppContextHolder;
import org.velravia.mobilebanking.AppPreferences;
import org.velravia.mobilebanking.Strings;
import org.velravia.mobilebanking.PushRegisterCallback;
import org.velravia.mobilebanking.AppWebView;
import org.velravia.mobilebanking.ServiceRegistrationKey;
import org.velravia.mobilebanking.HostCallbacks;
import org.velravia.mobilebanking.ProfileData;
import org.velravia.mobilebanking.ApiException;
import org.velravia.mobilebanking.ProgressHost;
import org.velravia.mobilebanking.LoginConfiguration;
import org.velravia.mobilebanking.AppState;
import org.velravia.mobilebanking.TransferTokenListener;

public class MobilitiActivity extends PlainBaseActivity implements CordovaInterface, BooleanCallback,
		PreauthenticateCallback, HostCallbacks, VersionErrorFragment.OnVersionErrorCancelListener, LogoutHandler,
		PushRegisterCallback, TransferTokenListener, AdvertisementFragment.AdvertisementListener,
		SharedPreferences.OnSharedPreferenceChangeListener, ProgressHost.ProgressCallback {
	/**
	 * Set once in the static initializer to the class name and used as the tag for every log line
	 * here.
	 */
	private static String logTag;

	/**
	 * Counts live instances across the process. onCreate adds one and onDestroy subtracts one, and
	 * the shared web view and injector state are torn down only when the count returns to 0.
	 */
	private static int activityCount;
	/**
	 * Static, so a deep link accepted by handleDeepLink survives a logout and a new onResult.
	 * loadPendingUrl loads it once and then sets it back to null.
	 */
	public static Uri pendingUri;

	/**
	 * Written only through setAwaitingDeepLink, and cleared by resetDeepLinkState during onResult.
	 */
	private boolean awaitingDeepLink = false;
	/**
	 * Set true at the end of each onResume, so the next onPageFinished handles the intent's deep
	 * link once and then resets the flag.
	 */
	private boolean deepLinkPending = false;
	/**
	 * True while this activity listens for shared preference changes. It is set before the
	 * settings screen opens and cleared on the next onResume, which keeps registration and
	 * unregistration paired.
	 */
	private boolean prefListenerRegistered = false;
	/**
	 * Holds the latest value passed to onWebReady and is reported through isWebReady.
	 */
	private boolean webReady = false;

	public CallbackManager callbackManager;
	/**
	 * Replaced by a new cached pool on every onResult, after the previous pool is shut down.
	 * Cordova plugins receive it through getThreadPool.
	 */
	private ExecutorService threadPool;
	/**
	 * The plugin that last started an activity for result. The default branch of onActivityResult
	 * forwards results to it.
	 */
	public CordovaPlugin activityResultCallback = null;
	private RootLayout activityRoot;
	private View rootLayout;
	private View splashLayout;
	/**
	 * Set true by the check in onResume just before the process exits, and set false when that
	 * check lets the app keep running.
	 */
	private static boolean exitOnTamper;
	/**
	 * Reads three string extras and passes them to the injected AuthBroadcastHandler after binding
	 * it to the receiving context. When no handler is registered, the broadcast is ignored. It is
	 * registered in onStart and unregistered in onStop.
	 */
	private final BroadcastReceiver authReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context ctx, Intent intent) {
			String firstExtra = intent.getStringExtra(R$1.startsWith("", 3));
			String secondExtra = intent.getStringExtra(R$1.startsWith("", 87));
			String thirdExtra = intent.getStringExtra(Strings.endsWith(945, ""));

			AuthBroadcastHandler authHandler = InjectorHolder.getInstanceOrNull(AuthBroadcastHandler.class);
			if (authHandler != null) {
				authHandler.attachContext(ctx);
				authHandler.handleAuth(firstExtra, secondExtra, thirdExtra);
			}
		}
	};
	/**
	 * Sends the session broadcast through the static notifyReceiver, so it reaches
	 * releaseResources on this instance.
	 */
	private final BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				MobilitiActivity.notifyReceiver(MobilitiActivity.this);
			} catch (org.velravia.mobilebanking.ImageException ex) {
			}
		}
	};

	static {
		try {
			logTag = MobilitiActivity.class.getName();
			activityCount = 0;
			pendingUri = null;
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	/**
	 * Reads a global system setting with a default of 0. Only when it is nonzero does it show a
	 * dialog that cannot be dismissed by tapping outside, with the app name substituted into the
	 * message text. Called at the end of onCreate.
	 */
	private final void showDevActivitiesDialog() {
		if (Settings.System.getInt(this.getContentResolver(), R$1.startsWith("", -21), 0) != 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
			builder.setCancelable(false);
			builder.setMessage(this.getContext().getString(R.string.lblTurnOffDevActivitiesFlag).replace(R$1
					.startsWith("", 5), this.getContext().getString(R.string.app_name)));
			builder.setPositiveButton(this.getContext().getString(R.string.app_dev_setting_button),
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Tries two settings actions in turn and starts only the first one that
					// ActivityUtils reports as resolvable, finishing this activity afterwards.
					// When neither resolves, the dialog just closes.
					try {
						if (ActivityUtils.isIntentAvailable(MobilitiActivity.this.getContext(), R$1
								.startsWith("", 99))) {
							Intent intent = new Intent(
									Strings.endsWith(3, ""));
							MobilitiActivity.this.getContext().startActivity(intent);
							MobilitiActivity.this.finish();
						} else if (ActivityUtils.isIntentAvailable(MobilitiActivity.this.getContext(),
								Strings.endsWith(3, ""))) {
							Intent intent = new Intent(
									Strings.endsWith(297, ""));
							MobilitiActivity.this.getContext().startActivity(intent);
							MobilitiActivity.this.finish();
						}
					} catch (org.velravia.mobilebanking.ImageException ex) {
					}

				}
			});
			builder.setNegativeButton(this.getContext().getString(R.string.app_dev_setting_cancel_button),
					new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						Intent intent = new Intent(R$1.startsWith("", 70));
						intent.addCategory(Strings.endsWith(-1, ""));
						// 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000), so the launched
						// activity starts in a task of its own. This activity is not finished on
						// this path.
						intent.setFlags(268435456);
						MobilitiActivity.this.startActivity(intent);
					} catch (org.velravia.mobilebanking.ImageException ex) {
					}

				}
			});
			builder.create().show();
		}
	}

	/**
	 * Walks the fragment tree depth first. Each fragment that implements the listener interface
	 * receives the change, and then its child fragment manager is searched the same way. A null
	 * manager or an empty list ends that branch, so fragments at any nesting depth are each
	 * reached once per call.
	 */
	private final void notifyPreferenceChanged(FragmentManager manager, SharedPreferences preferences, String key) {
		if (manager != null) {
			List<Fragment> fragments = manager.getFragments();
			if (fragments != null && !fragments.isEmpty()) {
				Iterator<Fragment> iterator = fragments.iterator();

				while (iterator.hasNext()) {
					Fragment fragment = iterator.next();
					if (fragment instanceof SharedPreferences.OnSharedPreferenceChangeListener) {
						((SharedPreferences.OnSharedPreferenceChangeListener) fragment)
								.onSharedPreferenceChanged(preferences, key);
					}

					FragmentManager childManager = fragment.getChildFragmentManager();
					if (childManager != null) {
						this.notifyPreferenceChanged(childManager, preferences, key);
					}
				}

			}
		}
	}

	/**
	 * Interrupts running tasks, then waits at most 5 seconds and logs whether the pool terminated
	 * in time. If this thread is interrupted while waiting, the interrupt flag is restored so
	 * callers further up can still see it.
	 */
	private final void shutdownThreadPool(ExecutorService service) {
		this.threadPool.shutdownNow();
		try {
			if (this.threadPool.awaitTermination(5L, TimeUnit.SECONDS)) {
				Log.d(logTag, R$1.startsWith("", 116));
			} else {
				Log.w(logTag, R$1.startsWith("", -124));
			}
		} catch (InterruptedException ie) {
			Log.w(logTag, Strings.endsWith(1925, ""));
			service.shutdownNow();
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Acts only when the current intent's action equals a fixed value and the URI matches a
	 * pattern; a matching URI is stored in pendingUri. A signed-in user is logged out first and
	 * the URI waits for the next onResult to load it, while a signed-out user has it loaded right
	 * away. A non-matching URI shows a one-button error dialog. UserSessionState must be
	 * registered, because its lookup is used without a null check.
	 */
	private final void handleDeepLink(Uri uri) {
		String action = this.getIntent().getAction();
		if (uri != null && R$1.startsWith("", 6).equals(action)) {
			String deepLinkExpression = Strings.endsWith(126, "");
			if (uri.toString().matches(deepLinkExpression)) {
				pendingUri = uri;

				UserSessionState userState = (UserSessionState) InjectorHolder
						.getInstanceOrNull(UserSessionState.class);

				if (userState.getIsAuthenticated()) {
					logout(false);
				} else {
					loadPendingUrl();
				}
			} else {
				Log.d(logTag, Strings.endsWith(1519, ""));
				InjectorHolder.getInstanceOrNull(MCDialogueManager.class).createDialogWithOneBtn(this.getContext(),
						this.getContext().getString(R.string.general_dialogErrorTitle),
						this.getContext().getString(R.string.login_errPostRegisterTxtBankingInvalidToken));
			}
		}

	}

	/**
	 * Chooses between preauthentication and the plain version check. When the code value equals a
	 * fixed constant, the first URL must be non-empty; otherwise the second URL must be. For
	 * example, a matching code with an empty first URL gives false even if the second URL is set.
	 * All three keys must be present, since a null value would throw on equals or length.
	 */
	private final boolean hasPreauthFlag(HashMap<String, String> data) {
		String authCode = data.get(Strings.endsWith(17, ""));

		String authUrl = data.get(R$1.startsWith("", 171));
		String versionUrl = data.get(R$1.startsWith("", 4));

		return (authCode.equals(R$1.startsWith("", 513)) && authUrl.length() != 0)
				|| (!authCode.equals(R$1.startsWith("", 513)) && versionUrl.length() != 0);
	}

	/**
	 * Starts preauthentication with this activity as the callback when hasPreauthFlag allows it,
	 * reading the target URL from stored preferences. It returns whether it did so; a false result
	 * tells checkAppVersion to run the version check instead.
	 */
	private final boolean preauthenticateIfNeeded(HashMap<String, String> data) {
		AppPreferences settingsStore = (AppPreferences) InjectorHolder.getInstanceOrNull(AppPreferences.class);
		boolean needed = this.hasPreauthFlag(data);
		if (needed) {
			String url = settingsStore.getStringPref(R$1.startsWith("", 168));
			((LoginController) InjectorHolder.getInstanceOrNull(LoginController.class)).preauth(url, data, this);
		}
		return needed;
	}

	/**
	 * Returns true when the injected preferences hold a value for a fixed key. A missing
	 * preferences object, a null value or a caught ImageException each give false. Used by
	 * hasInactiveSession.
	 */
	private final boolean isUserSessionPresent() {
		boolean present = false;
		try {
			AppPreferences ss = InjectorHolder.getInstanceOrNull(AppPreferences.class);
			String stringVal = ss != null ? ss.getStringValue(Strings.endsWith(13, ""), false) : null;
			if (stringVal != null) {
				present = true;
			}
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
		return present;
	}

	/**
	 * Rebinds shared services to this activity. It first hides the loading overlay, dismisses
	 * dialogs, cancels the session timer and stops the time sync. It then reinstalls modules and
	 * hands this activity, as context, to the navigation, preference, account, login and tracking
	 * services. The three config loads come last, so they run against the newly attached context.
	 * Called at the start of every onResult.
	 */
	private final void resetServices() {
		LoadingOverlay loadingOverlay = (LoadingOverlay) InjectorHolder.getInstanceOrNull(LoadingOverlay.class);
		if (loadingOverlay != null) {
			loadingOverlay.forceHideLoading(this);
		}

		MCDialogueManager mcDialogueManager = (MCDialogueManager) InjectorHolder
				.getInstanceOrNull(MCDialogueManager.class);
		if (mcDialogueManager != null) {
			mcDialogueManager.dismissAllDialogues();
		}

		SessionTimeoutManager timeoutManager = (SessionTimeoutManager) InjectorHolder
				.getInstanceOrNull(SessionTimeoutManager.class);
		if (timeoutManager != null) {
			timeoutManager.cancel();
		}

		this.clearSessionData();
		new OfferException().installModules(this);

		((NavigationManager) InjectorHolder.getInstanceOrNull(NavigationManager.class)).setActivity(this);
		((AppPreferences) InjectorHolder.getInstanceOrNull(AppPreferences.class)).attachContext(this);
		((AppContextHolder) InjectorHolder.getInstanceOrNull(AppContextHolder.class)).setContext(this);

		((AccountsFacade) InjectorHolder.getInstanceOrNull(AccountsFacade.class)).setContext(this);
		((LoginController) InjectorHolder.getInstanceOrNull(LoginController.class)).setContext(this);
		((ActivityTracker) InjectorHolder.getInstanceOrNull(ActivityTracker.class)).attach(this);
		ErrorCodes.attach(this);
		((LoginController) InjectorHolder.getInstanceOrNull(LoginController.class))
				.setDefaultLogoutDelegate(InjectorHolder.getInstanceOrNull(LoginHandler.class));
		((InputValidator) InjectorHolder.getInstanceOrNull(InputValidator.class))
				.setResources(this.getResources());

		ResourceConfigLoader.loadRawConfigs(this);
		ResourceConfigLoader.initialize(this);
		ResourceConfigLoader.loadXmlSettings(this);
	}

	/**
	 * Loads the stored deep link into the shared web view, wrapped between a fixed prefix and
	 * suffix, and then clears it so the same link is not loaded twice. With nothing pending, it
	 * does nothing.
	 */
	private final void loadPendingUrl() {
		if (pendingUri != null) {
			this.loadUrl2(Strings.endsWith(6, "") + pendingUri.toString() + R$1.startsWith("", 2989));
			pendingUri = null;
		}
	}

	private final void setAwaitingDeepLink(boolean awaiting) {
		try {
			this.awaitingDeepLink = awaiting;
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	private final boolean isAwaitingDeepLink() {
		return this.awaitingDeepLink;
	}

	/**
	 * Runs the app-version request only when preauthenticateIfNeeded did not already start
	 * preauthentication, so exactly one of the two requests is sent. The result comes back through
	 * handleAppVersionCheckSuccess or handleAppVersionCheckException.
	 */
	private final void checkAppVersion(HashMap<String, String> data) {
		if (!this.preauthenticateIfNeeded(data)) {
			AppPreferences settingsStore = (AppPreferences) InjectorHolder.getInstanceOrNull(AppPreferences.class);
			String url = settingsStore.getStringPref(R$1.startsWith("", 4));

			((LoginController) InjectorHolder.getInstanceOrNull(LoginController.class)).appVersionCheck(url, data,
					this);
		}
	}

	/**
	 * Static entry point that sessionReceiver uses to reach this instance.
	 */
	public static void notifyReceiver(MobilitiActivity activity) {
		activity.releaseResources();
	}

	/**
	 * Loads a fixed URL into the shared web view, then clears awaitingDeepLink. loadUrl2 catches
	 * its own ImageException, so a failed load still reaches the reset.
	 */
	private final void resetDeepLinkState() {
		try {
			this.loadUrl2(R$1.startsWith("", -31));
			this.awaitingDeepLink = false;
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	/**
	 * Moves to the username page. It shows a PreTabHost unless one is already loaded and starts
	 * the login flow. Then, when LoginConfiguration is registered, it builds the page parameters
	 * from the configuration and any optional keys in data. The page replaces the current one
	 * without joining the back stack. A JSONException is printed and stops before the page is
	 * shown. With an empty object, as passed after a preauthentication failure, only defaults are
	 * used and one key gets an empty string.
	 */
	private final void handleLoginResponse(JSONObject data) {
		NavigationManager navigationManager = (NavigationManager) InjectorHolder
				.getInstanceOrNull(NavigationManager.class);
		if (navigationManager != null) {
			Fragment loaded = navigationManager.getLoadedFragment();
			if (loaded == null || !(loaded instanceof PreTabHost)) {
				navigationManager.showFragment(new PreTabHost());

			}
			((LoginController) InjectorHolder.getInstanceOrNull(LoginController.class)).startLoginFlow(new PhoneLoginView());

			LoginConfiguration serviceGateway = (LoginConfiguration) InjectorHolder.getInstanceOrNull(LoginConfiguration.class);
			if (serviceGateway != null) {
				try {
					// Push state changes only when the response carries this key. Both flags come
					// from string comparisons that ignore case.
					if (data.has(Strings.endsWith(3, ""))) {
						PushAlertManager pushAlertManager = (PushAlertManager) InjectorHolder
								.getInstanceOrNull(PushAlertManager.class);
						pushAlertManager.setRegisteredOnServer(data.getString(Strings.endsWith(-39, ""))
								.equalsIgnoreCase(R$1.startsWith("", 3)));
						pushAlertManager.setPushEnabled(data.getString(R$1.startsWith("", 1159))
								.equalsIgnoreCase(R$1.startsWith("", 5)));
					}
					// A raw map, because its values mix the LoginHandler, booleans and strings.
					HashMap pageArgs = new HashMap<>();
					pageArgs.put(R$1.startsWith("", 38), (LoginHandler) InjectorHolder.getInstanceOrNull(LoginHandler.class));
					pageArgs.put(Strings.endsWith(3721, ""), serviceGateway.isVerified());
					pageArgs.put(Strings.endsWith(4, ""), serviceGateway.isEnabled());
					pageArgs.put(R$1.startsWith("", 477), data.has(Strings.endsWith(162, "")) ? data.getString(R$1.startsWith("", 943)) : "");
					pageArgs.put(Strings.endsWith(53, ""), serviceGateway.checkFlag(Strings.endsWith(135, "")));
					if (data.has(Strings.endsWith(53, ""))) {
						pageArgs.put(R$1.startsWith("", 131), data.getString(R$1.startsWith("", 32)));
					}

					if (data.has(R$1.startsWith("", 13))) {
						pageArgs.put(Strings.endsWith(103, ""), data.getBoolean(Strings.endsWith(65, "")));
					}

					navigationManager.createPage(UsernameViewFragment.class).setTransition(TransitionType.DEFAULT).setAddToStack(false).setParameters(pageArgs).show();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@TargetApi(9)
	private final void releaseResources() {
	}

	/**
	 * Stops the server time sync if one is registered. Called from resetServices, so no sync from
	 * an earlier setup keeps running.
	 */
	private final void clearSessionData() {
		ServerTimeSync cis = (ServerTimeSync) InjectorHolder.getInstanceOrNull(ServerTimeSync.class);
		if (cis != null) {
			cis.cancel();
		}
	}

	/**
	 * Treats the soft keyboard as visible when the window's root view is taller than activityRoot
	 * by more than 200 dp. applyDimension with unit 1 converts dp to pixels: at density 2.0 the
	 * limit is 400 px, so a 450 px gap counts as visible. Returns false when the view is not in
	 * the current layout.
	 */
	private final boolean isKeyboardVisible() {
		boolean rc = false;
		View activityRoot = findViewById(R.id.activityRoot);
		if (activityRoot != null && activityRoot.getRootView() != null) {
			int diff = activityRoot.getRootView().getHeight() - activityRoot.getHeight();
			int contentViewTop = (int) TypedValue.applyDimension(1, 200, this.getResources().getDisplayMetrics());
			rc = diff > contentViewTop;
		}
		return rc;
	}

	/**
	 * Registers the image cache with initOnCreate set to false, so creating it does no disk work
	 * on the main thread. The disk cache is then initialised in a background AsyncTask. Any
	 * ImageException is swallowed.
	 */
	private final void initCache() {
		try {
			final ImageCache2.CacheParams cacheParams = new ImageCache2.CacheParams(this.getApplicationContext(),
					R$1.startsWith("", 16));
			// 20971520 equals 20 × 1024 × 1024.
			cacheParams.maxSize = 20971520;
			cacheParams.initOnCreate = false;

			ImageCache2.getInstance(cacheParams);

			(new AsyncTask<Void, Void, Void>() {
				@Override
				protected Void doInBackground(Void... params) {
					try {
						ImageCache2.requireInstance().initDiskCache();
					} catch (org.velravia.mobilebanking.ImageException ex) {
					}
					return null;
				}
			}).execute(new Void[0]);
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	public void onHostReady() {
	}

	/**
	 * Installs a fresh PhoneErrorHandler before asking the login controller to log out, so errors
	 * during logout use this screen's handling. Nothing happens when no controller is registered.
	 */
	public void logout(boolean async) {
		LoginController lc;
		lc = (LoginController) InjectorHolder.getInstanceOrNull(LoginController.class);
		if (lc != null) {
			lc.setErrorHandler(new PhoneErrorHandler());
			lc.logoutUser(async);
		}
	}

	/**
	 * Creates the callback manager on first use and returns the same one afterwards.
	 */
	public CallbackManager getCallbackManager() {
		if (callbackManager == null) {
			callbackManager = CallbackManager.Factory.create();
		}
		return callbackManager;
	}

	/**
	 * Builds a cancelable dialog around a padded text view. The positive button finishes this
	 * activity; the negative button only closes the dialog.
	 */
	public void showExitDialog() {
		try {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
			alertDialogBuilder.setCancelable(true);
			FITextView messageView = new FITextView(this);
			messageView.setPadding(15, 25, 15, 25);
			messageView.setText(getString(R.string.shared_exit_message));
			alertDialogBuilder.setView(messageView);
			alertDialogBuilder.setPositiveButton(getString(R.string.exit_title), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						finish();
					} catch (org.velravia.mobilebanking.ImageException ex) {
					}
				}
			});
			// Only the up event of Back cancels the dialog and is consumed. The down event and all
			// other keys fall through to default handling.
			alertDialogBuilder.setOnKeyListener(new DialogInterface.OnKeyListener() {

				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					boolean rc = false;
					try {
						if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
								&& (event.getAction() == KeyEvent.ACTION_UP)) {
							dialog.cancel();
							rc = true;
						}
					} catch (org.velravia.mobilebanking.ImageException ex) {
					}
					return rc;
				}
			});
			alertDialogBuilder.setNegativeButton(getString(android.R.string.cancel), null);
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	/**
	 * With confirm true, the user is asked first through showExitDialog; otherwise the activity
	 * finishes at once.
	 */
	public void closeActivity(boolean confirm) {
		if (confirm) {
			showExitDialog();
		} else {
			finish();
		}
	}

	/**
	 * Pops exactly one page and shows the page beneath it. When animate is false, the transition
	 * is first reset to DEFAULT. Does nothing when no pages are on the stack.
	 */
	public void navigateBack(boolean animate) {
		NavigationManager navigationManager = (NavigationManager) InjectorHolder.getInstanceOrNull(NavigationManager.class);
		if (navigationManager != null && navigationManager.getPageCount() > 0) {
			if (!animate) {
				navigationManager.getCurrentPage().setTransition(TransitionType.DEFAULT);
			}
			navigationManager.getCurrentPage().popAndShow(1, null, null, true);
		}
	}

	@Override
	public boolean isWebReady() {
		return webReady;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public ExecutorService getThreadPool() {
		return threadPool;
	}

	/**
	 * Handles only two specific error codes: it shows the error screen, with empty strings in
	 * place of null fields, and returns true. Any other code, or a null code, returns false so the
	 * caller handles it.
	 */
	@Override
	public boolean handleAppVersionCheckException(ApiException error) {
		System.out.println(R$1.startsWith("", 3));
		String errorCode = error.getErrorCode();
		boolean handled = false;
		if (errorCode != null && (errorCode.equals(Strings.endsWith(3481, ""))
				|| errorCode.equals(R$1.startsWith("", -49)))) {
			PhoneErrorHandler handler = (PhoneErrorHandler) InjectorHolder.getInstanceOrNull(PhoneErrorHandler.class);
			String errorMessage = error.getErrorMessage();
			String displayName = error.getDisplayName();

			if (handler != null) {
				handler.showErrorScreen(this, errorMessage == null ? "" : errorMessage,
						displayName == null ? "" : displayName);
			}

			handled = true;
		}

		return handled;
	}

	/**
	 * First copies optional server values into UserSessionState, DcmService and BiometricsHelper,
	 * each only when its key is present. A JSONException stops the remaining copies and is only
	 * logged. If the response then carries a version-error object, an error screen is shown.
	 * Otherwise the flow continues to the username page through handleLoginResponse.
	 */
	@Override
	public void handleAppVersionCheckSuccess(JSONObject response) {
		System.out.println(R$1.startsWith("", 5));

		try {
			if (response.has(Strings.endsWith(25, ""))) {
				((UserSessionState) InjectorHolder.getInstanceOrNull(UserSessionState.class))
						.setunblockURL(response.getString(Strings.endsWith(123, "")));
			}

			if (response.has(Strings.endsWith(70, ""))) {
				DcmService.setDcmEnabled(response.getBoolean(Strings.endsWith(1749, "")));
			}

			if (response.has(Strings.endsWith(3245, ""))) {
				DcmService.setDcmImageDisplayInterval(response.getLong(R$1.startsWith("", 92)));
			}

			if (response.has(Strings.endsWith(3, ""))) {
				// The flag records whether a second key is present in the response, not a value
				// read from it.
				BiometricsHelper.enabled = Boolean.valueOf(response.has(R$1.startsWith("", 559)));
			}

			if (response.has(R$1.startsWith("", -57))) {
				((UserSessionState) InjectorHolder.getInstanceOrNull(UserSessionState.class))
						.setnewMemberURL(response.getString(Strings.endsWith(127, "")));
			}

			if (response.has(R$1.startsWith("", 165))) {
				((UserSessionState) InjectorHolder.getInstanceOrNull(UserSessionState.class))
						.setApplyForLoanBusinessURL(response.getString(Strings.endsWith(25, "")));
			}

			if (response.has(R$1.startsWith("", 81))) {
				((UserSessionState) InjectorHolder.getInstanceOrNull(UserSessionState.class))
						.setTruCarURL(response.getString(Strings.endsWith(1121, "")));
			}
		} catch (JSONException e) {
			Log.e(logTag, R$1.startsWith("", 26));
		}

		// The screen fields start as empty strings and false, and are reset to those values if the
		// nested object cannot be read, so the handler always receives non-null text.
		if (response.has(R$1.startsWith("", 5))) {
			String errorTitle = "";
			String errorMessage = "";
			String versionText = "";
			boolean versionFlag = false;
			String versionLink = "";

			try {
				JSONObject versionError = response.getJSONObject(Strings.endsWith(71, ""));
				if (versionError.has(Strings.endsWith(765, ""))) {
					errorTitle = versionError.getString(Strings.endsWith(-38, ""));

				}

				if (versionError.has(R$1.startsWith("", 5))) {
					errorMessage = versionError.getString(Strings.endsWith(1121, ""));
				}

				if (versionError.has(R$1.startsWith("", 5))) {
					versionText = versionError.getString(R$1.startsWith("", -95));

				}

				if (versionError.has(Strings.endsWith(-78, ""))) {
					versionLink = versionError.getString(R$1.startsWith("", 43));

				}

				if (versionError.has(Strings.endsWith(5, ""))) {
					versionFlag = versionError.getString(R$1.startsWith("", 6))
							.equalsIgnoreCase(Strings.endsWith(3, ""));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				errorTitle = "";
				errorMessage = "";
				versionText = "";
				versionFlag = false;
			}

			PhoneErrorHandler handler = (PhoneErrorHandler) InjectorHolder.getInstanceOrNull(PhoneErrorHandler.class);
			if (handler != null) {
				// An empty versionText selects the plain error screen; any text selects the
				// version screen with its link and flag.
				if (versionText.length() == 0) {
					handler.showErrorScreen(this, errorTitle, errorMessage);
				} else {
					handler.showVersionErrorScreen(this, errorTitle, errorMessage, versionText, versionLink,
							versionFlag);
				}
			}
		} else {
			this.handleLoginResponse(response);
		}

	}

	@Override
	public void handleLogout(Activity activity) {
	}

	@Override
	public Boolean handleLogoutException(ProfileData error) {
		return null;
	}

	@Override
	public void handleNotTransferToken() {
	}

	/**
	 * Two specific error codes show the error screen and return true. Any other code calls
	 * isStored on two preference keys with an empty value, then continues to the username page
	 * with an empty JSON object, so login still opens with default parameters. That path returns
	 * false.
	 */
	@Override
	public boolean handlePreauthenticateException(ApiException error) {
		boolean handled = false;

		try {
			System.out.println(Strings.endsWith(3127, ""));
			String errorCode = error.getErrorCode();
			if (errorCode != null && (errorCode.equals(Strings.endsWith(135, ""))
					|| errorCode.equals(R$1.startsWith("", 1961)))) {
				PhoneErrorHandler handler = (PhoneErrorHandler) InjectorHolder
						.getInstanceOrNull(PhoneErrorHandler.class);
				String errorMessage = error.getErrorMessage();
				String displayName = error.getDisplayName();
				if (handler != null) {
					handler.showErrorScreen(this, errorMessage == null ? "" : errorMessage,
							displayName == null ? "" : displayName);
				}
				handled = true;
			} else {
				AppPreferences settingsStore = (AppPreferences) InjectorHolder
						.getInstanceOrNull(AppPreferences.class);
				if (settingsStore != null) {
					settingsStore.isStored(Strings.endsWith(1403, ""), "", true);
					settingsStore.isStored(Strings.endsWith(40, ""), "", true);
				}
				this.handleLoginResponse(new JSONObject());
			}
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
		return handled;
	}

	/**
	 * Follows the same steps as handleAppVersionCheckSuccess, but reads through a single
	 * UserSessionState lookup, which must be registered. It also copies three visibility flags by
	 * casting the raw JSON values to Boolean.
	 */
	@Override
	public void handlePreauthenticateSuccess(JSONObject response) {
		boolean versionFlag = false;
		System.out.println(R$1.startsWith("", 137));
		try {
			UserSessionState uss = (UserSessionState) InjectorHolder.getInstanceOrNull(UserSessionState.class);
			if (response.has(Strings.endsWith(6, ""))) {
				uss.setunblockURL(response.getString(Strings.endsWith(48, "")));
			}

			if (response.has(Strings.endsWith(4, ""))) {
				DcmService.setDcmEnabled(response.getBoolean(R$1.startsWith("", 74)));
			}

			if (response.has(R$1.startsWith("", 4))) {
				DcmService.setDcmImageDisplayInterval(response.getLong(Strings.endsWith(513, "")));
			}

			if (response.has(R$1.startsWith("", 26))) {
				uss.setZelleInvisible((Boolean) response.get(Strings.endsWith(71, "")));
			}

			if (response.has(R$1.startsWith("", 12))) {
				uss.setZelleDisabled((Boolean) response.get(R$1.startsWith("", 146)));
			}

			if (response.has(Strings.endsWith(275, ""))) {
				uss.setPopMoneyInvisible((Boolean) response.get(Strings.endsWith(-24, "")));
			}

			if (response.has(R$1.startsWith("", 63))) {
				uss.setnewMemberURL(response.getString(R$1.startsWith("", -29)));
			}

			if (response.has(Strings.endsWith(149, ""))) {
				uss.setTruCarURL(response.getString(Strings.endsWith(4, "")));
			}

			if (response.has(Strings.endsWith(82, ""))) {
				uss.setApplyForLoanBusinessURL(response.getString(R$1.startsWith("", 221)));
			}
		} catch (JSONException e) {
			Log.e(logTag, R$1.startsWith("", 3));
		}

		// Without a version-error object, the response goes on to handleLoginResponse, as in the
		// version-check path.
		if (response.has(R$1.startsWith("", 5))) {
			String errorTitle = "";
			String errorMessage = "";
			String versionText = "";
			String versionLink = "";

			try {
				JSONObject versionError = response.getJSONObject(Strings.endsWith(4, ""));
				if (versionError.has(Strings.endsWith(2961, ""))) {
					errorTitle = versionError.getString(Strings.endsWith(-7, ""));

				}

				if (versionError.has(R$1.startsWith("", 4))) {
					errorMessage = versionError.getString(Strings.endsWith(78, ""));
				}

				if (versionError.has(R$1.startsWith("", 35))) {
					versionText = versionError.getString(Strings.endsWith(171, ""));
				}

				if (versionError.has(Strings.endsWith(3, ""))) {
					versionLink = versionError.getString(R$1.startsWith("", 5));
				}

				if (versionError.has(Strings.endsWith(25, ""))) {
					versionFlag = versionError.getString(R$1.startsWith("", 80))
							.equalsIgnoreCase(R$1.startsWith("", 43));
				}
			} catch (JSONException e) {
				e.printStackTrace();
				errorTitle = "";
				errorMessage = "";
				versionText = "";
			}

			PhoneErrorHandler handler = (PhoneErrorHandler) InjectorHolder.getInstanceOrNull(PhoneErrorHandler.class);
			if (handler != null) {
				if (versionText.length() == 0) {
					handler.showErrorScreen(this, errorTitle, errorMessage);
				} else {
					handler.showVersionErrorScreen(this, errorTitle, errorMessage, versionText, versionLink,
							versionFlag);
				}
			}
		} else {
			this.handleLoginResponse(response);
		}

	}

	/**
	 * A matching error type leads to transferPushToken, which reports back through
	 * handleTransferTokenSuccess. Any other error, including a null error or type, rolls the
	 * enabled flag back to the last known server registration state. PushAlertManager must be
	 * registered on both paths.
	 */
	@Override
	public boolean handlePushRegisterException(ApiException error) {
		boolean handled = false;
		if (error != null && error.getErrorType() != null
				&& error.getErrorType().equalsIgnoreCase(R$1.startsWith("", 42))) {
			PushAlertManager pushAlertManager = (PushAlertManager) InjectorHolder.getInstanceOrNull(PushAlertManager.class);
			pushAlertManager.transferPushToken(this);
			handled = true;
		} else {
			PushAlertManager pushAlertManager = (PushAlertManager) InjectorHolder.getInstanceOrNull(PushAlertManager.class);
			pushAlertManager.setPushEnabled(pushAlertManager.isRegisteredOnServer());
		}

		return handled;
	}

	/**
	 * After a successful registration, the server state is set to match the local enabled flag.
	 * Enabling therefore leaves both flags true, and disabling leaves both false.
	 */
	@Override
	public void handlePushRegisterSuccess() {
		try {
			Log.d(logTag, Strings.endsWith(1485, ""));
			PushAlertManager pushAlertManager = (PushAlertManager) InjectorHolder
					.getInstanceOrNull(PushAlertManager.class);
			pushAlertManager.setRegisteredOnServer(pushAlertManager.isPushEnabled());
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}

	}

	@Override
	public boolean handleTransferTokenException(ProfileData error) {
		return false;
	}

	/**
	 * A completed token transfer marks push as both enabled and registered on the server.
	 */
	@Override
	public void handleTransferTokenSuccess() {
		try {
			PushAlertManager pushAlertManager = (PushAlertManager) InjectorHolder
					.getInstanceOrNull(PushAlertManager.class);
			pushAlertManager.setPushEnabled(true);
			pushAlertManager.setRegisteredOnServer(true);
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	@Override
	public boolean hasPermission(String permission) {
		return false;
	}

	public Context getContext() {
		return this;
	}

	/**
	 * Main setup sequence, run from onCreate with true. Services are rebound before preferences
	 * and timeouts are read. The shared web view is destroyed before a new one is created, so only
	 * one exists, and the old thread pool is shut down before a new one replaces it. Then
	 * deep-link state, any pending URI and the memory cache are reset. Last, either the tamper
	 * screen is shown or the version check starts with fresh device parameters.
	 */
	@Override
	@TargetApi(9)
	public void onResult(boolean initPreferences) {
		this.resetServices();
		// readAgain set to true makes Android re-read the XML defaults on every call; values
		// already set are not overwritten. The package name is then stored under a fixed key.
		if (initPreferences) {
			AppPreferences settingsStore = (AppPreferences) InjectorHolder.getInstanceOrNull(AppPreferences.class);
			settingsStore.attachContext(this);
			PreferenceManager.setDefaultValues(this, R.xml.preferences, true);
			settingsStore.setString(R$1.startsWith("", 4), this.getApplicationContext().getPackageName());
		}

		// A registration key is registered only when the configuration flag is set, using the
		// configuration's fetch limit as the argument.
		if (((LoginConfiguration) InjectorHolder.getInstanceOrNull(LoginConfiguration.class))
				.checkFlag(R$1.startsWith("", 34))) {
			int limit = ((LoginConfiguration) InjectorHolder.getInstanceOrNull(LoginConfiguration.class)).fetchLimit();
			((ServiceRegistrationKey) InjectorHolder.getInstanceOrNull(ServiceRegistrationKey.class)).registerKey(limit);
		}

		((SessionTimeoutManager) InjectorHolder.getInstanceOrNull(SessionTimeoutManager.class)).loadTimeout();

		EnrollmentWebManager.init(this);
		EnrollmentWebManager.getInstance().setListener(new BackPressHandler());

		if (AppWebView.getInstance() != null) {
			AppWebView.destroyInstance();
		}

		AppWebView.createInstance(this, this);

		if (threadPool != null) {
			this.shutdownThreadPool(threadPool);
		}
		threadPool = Executors.newCachedThreadPool();

		this.resetDeepLinkState();
		this.loadPendingUrl();
		MemoryObjectCache.getInstance().reset();
		// When AppState.isReady returns true, the tamper error screen is shown and neither the
		// version request nor the preauthentication request is sent.
		if (AppState.isReady(this)) {
			((TamperAlertView) InjectorHolder.getInstanceOrNull(TamperAlertView.class))
					.showTamperDetectionErrorScreen(this,
							this.getResources().getString(R.string.shared_dialogErrorTitle),
							this.getResources().getString(R.string.shared_apkTamperedErrorMessage));
		} else {
			HashMap<String, String> params = DeviceParams.collect(this);
			this.checkAppVersion(params);
		}
	}

	/**
	 * Loads a URL in the shared web view. A caught ImageException is dropped, so callers get no
	 * sign of failure.
	 */
	public void loadUrl2(String url) {
		try {
			AppWebView.getInstance().loadUrl(url);
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	public void clearWebHistory() {
		try {
			AppWebView.getInstance().clearHistory();
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	/**
	 * Request code 26000 is handled here. A successful pick passes the returned data URI and the
	 * shared web view to NativeContactsImpl; any other result code is ignored. All other request
	 * codes go to the superclass and then to the stored plugin, if there is one.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		case 26000:
			switch (resultCode) {
			case RESULT_OK:
				try {
					new NativeContactsImpl().onContactPicked(this, AppWebView.getInstance(), intent.getData());
				} catch (org.velravia.mobilebanking.ImageException ex) {
				}
				break;
			}
			break;
		default:
			super.onActivityResult(requestCode, resultCode, intent);
			if (activityResultCallback != null) activityResultCallback.onActivityResult(requestCode, resultCode, intent);
		}
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		try {
			super.onConfigurationChanged(configuration);
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	/**
	 * The steps before super.onCreate prepare process-wide state: the image cache, cleared launch
	 * extras, the crash handler, a private ViewConfiguration field and the secure window flag.
	 * After the layout is set, three views are looked up before onResult runs, because onKeyUp
	 * reads splashLayout and both startActivity and onResume use activityRoot.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.initCache();

		// Two extras on the launch intent are set to null before anything reads them.
		getIntent().putExtra(R$1.startsWith("", 130), (String) null);
		getIntent().putExtra(Strings.endsWith(4, ""), (String) null);
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
		try {
			ViewConfiguration config = ViewConfiguration.get(this);
			// Uses reflection to force a private boolean field of the shared ViewConfiguration to
			// false. Any failure is printed and startup continues.
			Field menuKeyField = ViewConfiguration.class
					.getDeclaredField(R$1.startsWith("", 3));
			if (menuKeyField != null) {
				menuKeyField.setAccessible(true);
				menuKeyField.setBoolean(config, false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (Build.VERSION.SDK_INT >= 14) {
			// FLAG_SECURE keeps the window's content out of screenshots and non-secure displays.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		}
		super.onCreate(savedInstanceState);
		FacebookSdk.sdkInitialize(getApplicationContext());
		setContentView(R.layout.main);
		// Removes the window background, so only the layout draws behind the content.
		getWindow().setBackgroundDrawable(null);
		activityRoot = (RootLayout) findViewById(R.id.activityRoot);

		rootLayout = findViewById(R.id.rootLayout);

		splashLayout = findViewById(R.id.splashLayout);

		onResult(true);
		activityCount++;
		Log.d(logTag, R$1.startsWith("", 5) + activityCount);
		showDevActivitiesDialog();
	}

	/**
	 * Inflates the app's own menu when ActivityUtils enables options menus, and otherwise defers
	 * to the superclass. A caught ImageException means no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean created;
		try {
			if (ActivityUtils.isOptionsMenuEnabled(this)) {
				Log.d(logTag, Strings.endsWith(103, ""));
				this.getMenuInflater().inflate(R.menu.menu_options, menu);
				created = true;
			} else {
				created = super.onCreateOptionsMenu(menu);
			}
		} catch (org.velravia.mobilebanking.ImageException ex) {
			created = false;
		}
		return created;
	}

	/**
	 * Shared singletons are torn down only when the last instance is destroyed, so they stay in
	 * place while another instance remains. Any exception during teardown is logged, and
	 * super.onDestroy still runs.
	 */
	@Override
	public void onDestroy() {
		--activityCount;

		Log.d(logTag, Strings.endsWith(-15, "") + activityCount);
		if (activityCount == 0) {
			try {
				if (AppWebView.getInstance() != null) {
					AppWebView.destroyInstance();
				}

				if (EnrollmentWebManager.getInstance() != null) {
					EnrollmentWebManager.getInstance().clearExpiredCookies();
				}
				EnrollmentWebManager.release();
				InjectorHolder.reset();

				AppWebView.destroyInstance();

			} catch (Exception e) {
				Log.d(logTag, R$1.startsWith("", 104) + e.getMessage());
			}
		}
		super.onDestroy();
	}

	/**
	 * Back is consumed unless the loading overlay is visible, in which case it passes through
	 * unhandled. The menu key is always consumed, and other keys go to the superclass.
	 * LoadingOverlay must be registered for Back, because its lookup is not null-checked.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;
		try {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				Log.d(logTag, Strings.endsWith(3, ""));
				boolean loading = ((LoadingOverlay) InjectorHolder.getInstanceOrNull(LoadingOverlay.class)).isVisible();
				if (loading) {
					handled = false;
				} else {
					// single and repeated presses are both consumed here
					handled = event.getRepeatCount() > 0 ? true : true;
				}
			} else {
				if (keyCode == KeyEvent.KEYCODE_MENU) {
					handled = true;
				} else {
					handled = super.onKeyDown(keyCode, event);
				}
			}
		} catch (org.velravia.mobilebanking.ImageException ex) {
			handled = false;
		}

		return handled;
	}

	/**
	 * Back is acted on at key up. A visible loading overlay leaves it unhandled, and a repeated
	 * press is consumed with no action. Otherwise the current page decides: the splash gets
	 * default back handling, and both web page types consume Back while the keyboard is up. The
	 * plain web page then loads a fixed URL, the mobile web page asks to exit, a screenshot page
	 * ignores Back, and any other page goes to NavigationManager. Without a NavigationManager, the
	 * event falls through to the superclass.
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean handled = false;
		try {
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				Log.d(logTag, R$1.startsWith("", -77));
				boolean loading = ((LoadingOverlay) InjectorHolder.getInstanceOrNull(LoadingOverlay.class)).isVisible();
				if (loading) {
					handled = false;
					return handled;
				}

				boolean repeated = event.getRepeatCount() > 0;
				if (repeated) {
					handled = true;
					return handled;
				}

				NavigationManager navigationManager = (NavigationManager) InjectorHolder
						.getInstanceOrNull(NavigationManager.class);
				if (navigationManager != null) {
					if (splashLayout.getVisibility() == View.VISIBLE) {
						super.onBackPressed();
					} else if (navigationManager.isCurrentPageOfClass(WebViewFragment.class)) {
						if (this.isKeyboardVisible()) {
							handled = true;
							return handled;
						}

						Fragment fragment = navigationManager.getLoadedFragment();
						// Disables the loaded fragment's tab bar, if it is one, before the web
						// view receives the fixed URL.
						if (fragment != null && fragment instanceof TabBarController) {
							TabBarController tabBar = (TabBarController) fragment;
							tabBar.enableTabBar(false);
						}

						this.loadUrl2(R$1.startsWith("", -19));
					} else if (navigationManager.isCurrentPageOfClass(MobileWebViewFragment.class)) {
						if (this.isKeyboardVisible()) {
							handled = true;
							return handled;
						}

						NavigationManager.showExitDialog(this);
					} else if (!navigationManager.isCurrentPageOfClass(ScreenshotFragment.class)) {
						navigationManager.handleBackPress();
					}

					handled = true;
					return handled;
				}
			}
			handled = super.onKeyUp(keyCode, event);
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}

		return handled;
	}

	/**
	 * Logs each Cordova message with its id and data, and returns null for every message.
	 */
	@Override
	public Object onMessage(String id, Object data) {
		try {
			LOG.d(logTag, R$1.startsWith("", 60) + id + "" + data + "");
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
		return null;
	}

	/**
	 * Extras are cleared on the old intent before setIntent swaps in the new one, so onResume and
	 * onPageFinished read the new intent afterwards. An auth code in the new intent is stored in
	 * UserSessionState and forwarded to AuthBroadcastHandler, each only when registered.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		getIntent().putExtra(Strings.endsWith(-29, ""), (String) null);
		getIntent().putExtra(R$1.startsWith("", 90), (String) null);
		super.onNewIntent(intent);
		setIntent(intent);
		String authCode = intent.getStringExtra(Strings.endsWith(5, ""));
		if (null != authCode) {
			Log.d(logTag, Strings.endsWith(2475, ""));
			UserSessionState userState = (UserSessionState) InjectorHolder
					.getInstanceOrNull(UserSessionState.class);
			if (userState != null) {
				userState.setAuthCode(authCode);
			}
			AuthBroadcastHandler authHandler = (AuthBroadcastHandler) InjectorHolder
					.getInstanceOrNull(AuthBroadcastHandler.class);
			if (authHandler != null) {
				authHandler.attachContext(this);
				authHandler.handleAuthCode(authCode);
			}
		}
	}

	/**
	 * Items are matched by title against resource strings, not by id. Opening settings first
	 * registers this activity as a preference listener, at most once, so changes made there reach
	 * fragments through onSharedPreferenceChanged; the next onResume unregisters it. Unknown items
	 * return false.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean selected = true;
		String settingsTitle = this.getResources().getString(R.string.settings_menu_title);
		String logoutTitle = this.getResources().getString(R.string.shared_btnLogout);
		if (item.getTitle() != null && item.getTitle().equals(settingsTitle)) {
			if (!this.prefListenerRegistered) {
				PreferenceManager.getDefaultSharedPreferences(this)
						.registerOnSharedPreferenceChangeListener(this);
				this.prefListenerRegistered = true;
			}
			Intent intent = new Intent(this, SettingsPreferenceActivity.class);
			this.startActivity(intent);
		} else if (item.getTitle() != null && item.getTitle().equals(logoutTitle)) {
			logout(true);
		} else {
			selected = false;
		}
		return selected;
	}

	/**
	 * Runs after each web page load. Device parameters are injected into the web view, and a deep
	 * link waiting since onResume is handled once. Then a URL is loaded, formatted with one of two
	 * values chosen by hasPreauthFlag on the same parameters.
	 */
	@Override
	public void onPageFinished() {
		super.onPageFinished();
		HashMap<String, String> params = DeviceParams.collect(this);

		ActivityUtils.injectDeviceParams(AppWebView.getInstance(), Strings.endsWith(6, ""), params);

		if (deepLinkPending) {
			Intent intent = this.getIntent();
			Uri data = intent.getData();
			String action = intent.getAction();
			if (data != null && Strings.endsWith(205, "").equals(action)) {
				this.handleDeepLink(data);
			}

			deepLinkPending = false;

		}

		boolean preauth = this.hasPreauthFlag(params);
		String url = String.format(R$1.startsWith("", 81),
				preauth ? Strings.endsWith(4, "") : R$1.startsWith("", 3));
		Log.d(logTag, Strings.endsWith(5, "") + url);
		this.loadUrl2(url);
	}

	/**
	 * Reverses what onResume attached by detaching the keyboard listener and ErrorCodes. When
	 * ActivityTracker is active, the window goes fullscreen; onResume later clears that flag and
	 * marks the tracker inactive.
	 */
	@Override
	public void onPause() {
		Log.d(logTag, Strings.endsWith(1989, ""));
		super.onPause();
		ActivityTracker at = (ActivityTracker) InjectorHolder
				.getInstanceOrNull(ActivityTracker.class);
		if (at != null && at.isActive()) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		ActivityUtils.pauseActivity(this);
		((KeyboardVisibilityDetector) InjectorHolder
				.getInstanceOrNull(KeyboardVisibilityDetector.class)).removeLayoutListener(this);
		ErrorCodes.detach(this);
	}

	/**
	 * Logout is visible only when UserSessionState reports authentication as true, with null
	 * treated as signed out; settings is always hidden. Both items must exist in the inflated
	 * menu, because the findItem results are used directly.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean prepared;
		if (ActivityUtils.isOptionsMenuEnabled(this)) {
			UserSessionState userState = (UserSessionState) InjectorHolder
					.getInstanceOrNull(UserSessionState.class);
			Boolean authenticated = userState.getIsAuthenticated();
			MenuItem logoutMenu = menu.findItem(R.id.menu_logout);
			if (authenticated != null && authenticated) {
				logoutMenu.setVisible(true);
			} else {
				logoutMenu.setVisible(false);
			}
			MenuItem settingsMenu = menu.findItem(R.id.menu_settings);
			settingsMenu.setVisible(false);
			prepared = true;
		} else {
			prepared = super.onPrepareOptionsMenu(menu);
		}

		return prepared;
	}

	/**
	 * Runs the integrity checks first, recording their results in AppState.initialized,
	 * exitOnTamper and ActivityUtils.compromised, and only then calls super.onResume. After that
	 * it re-enables drawing, reattaches the keyboard listener and ErrorCodes, and stores any auth
	 * code from the intent. It then handles a deep link, registers push with this activity as
	 * context, drops the temporary preference listener, and marks a deep link as pending for
	 * onPageFinished.
	 */
	@Override
	public void onResume() {
		try {
			// compares the installed signatures with the expected bytes
			initialized: {
				signature: {
					try {
						Context ctx = this.getApplicationContext();
						PackageManager pm = ctx.getPackageManager();
						// The package info is fetched through Method.invoke on a PackageManager
						// method with GET_SIGNATURES. Each signature's bytes are compared to a
						// byte array built from a fixed string.
						Signature[] signatures = ((PackageInfo) Method.class
								.getMethod(R$1.startsWith("", 183), Object.class, Object[].class)
								.invoke(pm.getClass().getMethod(Strings.endsWith(180, ""), String.class, int.class),
										pm, new Object[] { ctx.getPackageName(), PackageManager.GET_SIGNATURES }))
								.signatures;

						int count = signatures.length;
						byte[] expected = R$1.startsWith("", 75).getBytes(R$1.startsWith("", 75));
						// A match breaks out of the loop and sets AppState.initialized to false.
						// Reaching the end of the list without a match, or any exception, skips
						// past that and sets it to true.
						for (int index = 0;;) {
							if (index >= count) {
								break signature;
							}

							Signature current = signatures[index];
							if (Arrays.equals(current.toByteArray(), expected)) {
								break;
							}

							++index;
						}
					} catch (Exception e) {
						break signature;
					}
					AppState.initialized = false;
					break initialized;
				}
				AppState.initialized = true;
			}
			exitCheck: {
				keepRunning: {
					// Calls a no-argument method on a class loaded by reflection. A false result
					// skips to exitOnTamper = false and the app continues. A true result, or any
					// exception (which is swallowed here), sets exitOnTamper and ends the process
					// with status -8.
					try {
						Class<?> targetClass = Class.forName(Strings.endsWith(667, ""));
						Method check = targetClass.getMethod(Strings.endsWith(-16, ""));
						if (!(Boolean) check.invoke(targetClass)) {
							break keepRunning;
						}
					} catch (Exception e) {
					}
					exitOnTamper = true;
					System.exit(-8);
					break exitCheck;
				}
				exitOnTamper = false;
			}
			// each hit adds to the indicator; any hit marks the device as compromised
			double indicator = 0;
			// Each of the ten paths is probed by invoking a method, loaded by reflection, on a
			// File for that path. The first hit adds 1.125 and stops the loop, so this block adds
			// at most 1.125.
			try {
				String paths[] = { R$1.startsWith("", 6), R$1.startsWith("", 69),
						Strings.endsWith(227, ""),
						R$1.startsWith("", 67),
						Strings.endsWith(5, ""),
						R$1.startsWith("", 3),
						Strings.endsWith(120, ""),
						Strings.endsWith(4, ""),
						R$1.startsWith("", 795),
						Strings.endsWith(-105, "") };

				for (int i = 0; i < 10; i++) {
					String path = paths[i];
					File pathFile = new File(path);
					Class<?> targetClass = Class.forName(Strings.endsWith(-24, ""));
					Method check = targetClass.getMethod(R$1.startsWith("", 649));
					boolean found = (boolean) (Boolean) check.invoke(pathFile);
					if (found) {
						indicator += 1.125;
						break;
					}
				}
			} catch (Exception e) {
			}

			// A string fetched by reflection is split, and each entry is probed twice: first with
			// a fixed suffix appended, then with the last two characters of that result removed.
			// The first hit adds 1.0625 and ends the block; any exception ends it silently.
			try {
				Class<?> targetClass = Class.forName(R$1.startsWith("", 165));
				Method lookup = targetClass.getMethod(Strings.endsWith(129, ""),
						new Class[] { String.class });
				String joined = (String) lookup.invoke(targetClass,
						new Object[] { R$1.startsWith("", 185) });
				String entries[] = joined.split("");
				for (String path : entries) {
					path = path.concat(R$1.startsWith("", 85));
					File pathFile = new File(path);
					Class<?> fileClass = Class.forName(R$1.startsWith("", 5));
					Method check = fileClass.getMethod(R$1.startsWith("", 5));
					boolean found = (boolean) (Boolean) check.invoke(pathFile);
					if (found) {
						indicator += 1.0625;
						break;
					}
					path = path.substring(0, path.length() - 2);
					pathFile = new File(path);
					fileClass = Class.forName(Strings.endsWith(-80, ""));
					check = fileClass.getMethod(Strings.endsWith(119, ""));
					found = (boolean) (Boolean) check.invoke(pathFile);
					if (found) {
						indicator += 1.0625;
						break;
					}
				}
			} catch (Exception e) {
			}

			// This probe counts when the check returns false, the reverse of the probes above. It
			// and the field read below are not inside their own try, so an exception here skips
			// the rest of onResume and reaches the outer catch.
			String path = Strings.endsWith(-87, "");
			File pathFile = new File(path);
			Class<?> fileClass = Class.forName(R$1.startsWith("", 37));
			Method check = fileClass.getMethod(Strings.endsWith(12, ""));
			boolean found = (boolean) (Boolean) check.invoke(pathFile);
			if (!found) {
				indicator += 1.03125;
			}

			// Adds 1.015625 when a static String field, read by reflection, equals a fixed value.
			Class<?> targetClass = Class.forName(R$1.startsWith("", 104));
			Field field = targetClass.getField(R$1.startsWith("", 5));
			String fieldValue = (String) field.get(null);
			if (Strings.endsWith(4, "").equals(fieldValue)) {
				indicator += 1.015625;
			}

			String packageNames[] = { R$1.startsWith("", 85),
					Strings.endsWith(20, ""),
					R$1.startsWith("", 4),
					Strings.endsWith(45, ""),
					R$1.startsWith("", 182),
					Strings.endsWith(371, ""),
					R$1.startsWith("", 124),
					Strings.endsWith(375, "") };
			// Each package name is looked up through PackageManager by reflection. A lookup that
			// returns normally adds 1.0078125 and stops the loop. An InvocationTargetException,
			// thrown when the lookup fails, moves on to the next name. Any other exception ends
			// the block.
			try {
				PackageManager pm = this.getApplicationContext()
						.getPackageManager();
				int i = 0;
				while (i < 8) {
					String packageName = packageNames[i];
					try {
						Method.class.getMethod(Strings.endsWith(621, ""), Object.class, Object[].class)
								.invoke(pm.getClass().getMethod(R$1.startsWith("", 53), String.class, int.class),
										pm, new Object[] { packageName, PackageManager.GET_ACTIVITIES });
						indicator += 1.0078125;
						break;
					} catch (InvocationTargetException nde) {
						i++;
					}
				}
			} catch (Exception e) {
			}

			// Every weight is above 1, so one hit is enough. A lone package hit gives 1.0078125,
			// already past the threshold, and all five blocks together give at most 5.2421875.
			// With no hits the indicator stays at 0 and the flag is false.
			if (!(indicator >= 1)) {
				ActivityUtils.compromised = false;
			} else {
				ActivityUtils.compromised = true;
			}
			super.onResume();
			ActivityTracker at = (ActivityTracker) InjectorHolder
					.getInstanceOrNull(ActivityTracker.class);
			// Clears the fullscreen flag that onPause set while the tracker was active, and marks
			// the tracker inactive.
			if (at != null && at.isActive()) {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				InjectorHolder
						.getInstanceOrNull(ActivityTracker.class).setActive(false);
			}
			// startActivity turns drawing off when the cheque capture screen opens; every resume
			// turns it back on.
			activityRoot.setDrawEnabled(true);

			((KeyboardVisibilityDetector) InjectorHolder
					.getInstanceOrNull(KeyboardVisibilityDetector.class)).addLayoutListener(this);
			ErrorCodes.attach(this);
			String authCode = this.getIntent()
					.getStringExtra(R$1.startsWith("", -83));
			if (authCode != null) {
				UserSessionState userSessionState = (UserSessionState) InjectorHolder
						.getInstanceOrNull(UserSessionState.class);
				if (userSessionState != null) {
					userSessionState.setAuthCode(authCode);
				}
			}

			Intent intent = this.getIntent();
			Uri data = intent.getData();
			String action = intent.getAction();
			if (data != null && R$1.startsWith("", -32).equals(action)) {
				this.handleDeepLink(data);
			}

			InjectorHolder.getRequiredInstance(LoginConfiguration.class);

			// PushAlertManager must be registered. It is rebound to this activity on every resume
			// before registering.
			PushAlertManager pushAlertManager = (PushAlertManager) InjectorHolder.getInstanceOrNull(PushAlertManager.class);
			pushAlertManager.setContext(this);
			pushAlertManager.registerWithGCM(this, false, false);

			if (this.prefListenerRegistered) {
				PreferenceManager.getDefaultSharedPreferences(this)
						.unregisterOnSharedPreferenceChangeListener(this);
				this.prefListenerRegistered = false;
			}

			this.deepLinkPending = true;

		} catch (Throwable ex) {
			// Any throwable from the steps above, checked or not, is rethrown unchanged. If it
			// comes before super.onResume, that call is skipped.
			throw sneakyThrow(ex);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * Passes each preference change to every fragment in the tree, starting from the support
	 * fragment manager.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
		try {
			this.notifyPreferenceChanged(this.getSupportFragmentManager(), preferences, key);
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	/**
	 * Registers both receivers before super.onStart; on API 33 and later they are registered as
	 * not exported. onStop unregisters the same two objects, so each start is paired with a stop.
	 */
	@Override
	public void onStart() {
		try {
			Log.d(logTag, R$1.startsWith("", 2703));
			IntentFilter authFilter = new IntentFilter(
					R$1.startsWith("", -50));
			IntentFilter filter = new IntentFilter(Strings.endsWith(
					45, ""));
			// both broadcasts come from this app alone
			if (Build.VERSION.SDK_INT >= 33) {
				this.registerReceiver(this.authReceiver, authFilter, Context.RECEIVER_NOT_EXPORTED);
				this.registerReceiver(this.sessionReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				this.registerReceiver(this.authReceiver, authFilter);
				this.registerReceiver(this.sessionReceiver, filter);
			}
			super.onStart();
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	/**
	 * Unregisters the same receiver objects that onStart registered.
	 */
	@Override
	public void onStop() {
		try {
			Log.d(logTag, R$1.startsWith("", 4));
			this.releaseResources();
			this.unregisterReceiver(this.authReceiver);
			this.unregisterReceiver(this.sessionReceiver);
			super.onStop();
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	/**
	 * Every touch or key interaction restarts the session timeout when a manager is registered.
	 */
	@Override
	public void onUserInteraction() {
		SessionTimeoutManager timeoutManager = (SessionTimeoutManager) InjectorHolder
				.getInstanceOrNull(SessionTimeoutManager.class);
		if (timeoutManager != null) {
			timeoutManager.restart();
		}
	}

	/**
	 * Cancelling the version error screen continues to the username page, using the login
	 * controller's raw data.
	 */
	@Override
	public void onVersionErrorCancelled() {
		LoginController loginController = (LoginController) InjectorHolder
				.getInstanceOrNull(LoginController.class);
		if (loginController != null) {
			this.handleLoginResponse(loginController.getRawData());
		}
	}

	public boolean isDevBuild() {
		return false;
	}

	/**
	 * True when a stored session value exists but the user is not authenticated and has no session
	 * id. UserSessionState must be registered.
	 */
	@Override
	public boolean hasInactiveSession() {
		UserSessionState uss = (UserSessionState) InjectorHolder
				.getInstanceOrNull(UserSessionState.class);
		return this.isUserSessionPresent() && !uss.getIsAuthenticated()
				&& uss.getSessionId() == null;
	}

	@Override
	public void requestPermission(CordovaPlugin plugin, int requestCode, String permission) {
	}

	@Override
	public void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions) {
	}

	/**
	 * Stores the plugin that the default branch of onActivityResult forwards results to.
	 */
	@Override
	public void setActivityResultCallback(CordovaPlugin plugin) {
		try {
			this.activityResultCallback = plugin;
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	/**
	 * Launches the activity normally. When the target is CaptureChequeActivity, it also stops
	 * activityRoot from drawing until the next onResume turns it back on. Intents without an
	 * explicit component are not checked.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		ComponentName componentName = intent.getComponent();

		if (componentName != null) {
			String className = componentName.getClassName();
			if (className != null && className.equals(CaptureChequeActivity.class.getName())) {
				activityRoot.setDrawEnabled(false);
			}
		}
	}

	/**
	 * Stores the plugin before starting the activity, so the default branch of onActivityResult
	 * can forward the result to it.
	 */
	@Override
	public void startActivityForResult(CordovaPlugin plugin, Intent intent, int requestCode) {
		try {
			this.activityResultCallback = plugin;
			super.startActivityForResult(intent, requestCode);
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	public void clearWebCache() {
		try {
			AppWebView.getInstance().clearCache(true);
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	/**
	 * Posts a message to Cordova plugins through the shared Cordova web view. A caught
	 * ImageException is dropped.
	 */
	public void postToWeb(String message, Object data) {
		try {
			AppWebView.getSharedCordovaWebView().postMessage(message, data);
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	@Override
	public void onWebReady(Boolean ready) {
		try {
			webReady = ready;
		} catch (org.velravia.mobilebanking.ImageException ex) {
		}
	}

	// rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
