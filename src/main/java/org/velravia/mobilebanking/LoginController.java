/*
 * Guice module and login entry point for the app. configure binds the login, session, logout and
 * settings collaborators, mostly as singletons. Flow methods fetch LoginFlowController from
 * InjectorHolder, give it the current errorHandler field and the caller's view, then delegate.
 * That makes setErrorHandler a precondition for useful error reporting. appVersionCheck and
 * preauth call AuthService and turn the reply into a JSONObject off the main thread. They then
 * post to the main looper, store the object in rawData and invoke the caller's callback. Logout
 * calls go to LogoutService or AdSpaceRequest, and many entry points silently swallow
 * MaintenanceException.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginController extends EndpointModule implements LogoutCallback {
	
	private static final String TAG = LoginController.class.getName();
	private Context context;
	/**
	 * Holds the last result from appVersionCheck or preauth; it is written on the main thread just
	 * before the success callback, and getRawData returns null until then.
	 */
	private JSONObject rawData;
	/**
	 * Used by logoutUser(boolean) and showLogoutLoading; null until setDefaultLogoutDelegate is
	 * called.
	 */
	private LogoutHandler defaultLogoutDelegate;
	/**
	 * Read at the moment each flow method runs, so changing it affects only later calls.
	 */
	public ErrorHandler errorHandler;
	public LoginCallbackListener loginEventListener;

	/**
	 * Leaves context null, so setContext must be called before appVersionCheck, preauth or
	 * restartLoginFlow, which all read it.
	 */
	public LoginController() {
		super.setEndpoint(R$1.startsWith("", -22));
	}

	@Inject
	public LoginController(Context context) {
		super.setEndpoint(ww.endsWith(62, ""));
		this.context = context;
	}

	/**
	 * The error handler and view are set before submitUsername so the flow controller reports to
	 * this caller. The remember-me choice is only sent when the flow controller reports the
	 * feature enabled, which startLoginFlow sets from settings.
	 */
	private final void submitUsername(String username, boolean rememberMe, String password, String touchIdToken, BankingView view) {
		LoginFlowController loginFlowController = InjectorHolder.getInstanceOrNull(LoginFlowController.class);
		loginFlowController.setErrorHandler(errorHandler);
		
		if(loginFlowController.isRememberMeEnabled()) {
			setRememberMe(rememberMe);
		}

		loginFlowController.setView(view);
		loginFlowController.submitUsername(username, password, touchIdToken);
	}

	/**
	 * A main-looper Handler is created so that both success and error callbacks reach the caller
	 * on the UI thread, whatever thread AuthService replies on.
	 */
	public void appVersionCheck(String timezone, HashMap<String, String> pushToken, AppVersionCheckHandler callback) {
		try {
			final Handler handler = new Handler(Looper.getMainLooper());

			// This local handler shadows the errorHandler field; each failure is wrapped with the
			// context in an ErrorDialog and delivered to the callback on the main thread.
			final ResponseHandler2 errorHandler = new ResponseHandler2() {
				@Override
				public void onError(final Exception exception) {
					try {
						handler.post(new Runnable() {
							@Override
							public void run() {
								try {
									//call the custom exception handler
									callback.handleAppVersionCheckException(new ErrorDialog(context, exception));
								} catch (VersionErrorCallbackException e) {}
							}
						});
					} catch (MaintenanceException e) {}
				}
			};

			//the result callback
			final AuthService.ResultCallback successHandler = new AuthService.ResultCallback() {
				@Override
				public void onResult(final AuthService.AuthResponse authResponse) {					
					// On SUCCESS the response values are copied flat into the result. Any other
					// status yields only a nested error object. For example, UPDATE_REQUIRED gets
					// the update-available title and a true flag, while VERSION_ERROR gets the
					// version-error title and a false flag.
					final JSONObject resultJSON = new JSONObject();
					try {
						//check if it's a success
						if (authResponse.getStatus() == AuthService.AuthResponse.Status.SUCCESS) {
							//if the response was a success we can copy all the key/value pairs in the response
							if (authResponse.getValues() != null) {
								for (String settingName : authResponse.getValues().keySet()) {
									resultJSON.put(settingName, authResponse.getValues().get(settingName));
								}
							}
						}
						else {
							//if it was a failure then we get the error information
							JSONObject errorJSON = new JSONObject();

							//the error page title
							if (authResponse.getStatus() == AuthService.AuthResponse.Status.VERSION_ERROR) {
								errorJSON.put(ww.endsWith(-89, ""), context.getString(nz.co.lorvario.service.R.string.shared_titleVersionErrorPage));
							}
							else {
								errorJSON.put(ww.endsWith(1287, ""), context.getString(nz.co.lorvario.service.R.string.shared_titleUpdateAvailablePage));
							}

							if (authResponse.getDetail() != null) {
								errorJSON.put(ww.endsWith(45, ""), authResponse.getDetail());
							}

							if (authResponse.getReference() != null) {
								errorJSON.put(R$1.startsWith("", 107), authResponse.getReference());
							}

							errorJSON.put(ww.endsWith(3, ""), authResponse.getStatus() == AuthService.AuthResponse.Status.UPDATE_REQUIRED);

							resultJSON.put(R$1.startsWith("", 125), errorJSON);
						}
					} catch (JSONException _e) {
						// A JSON failure is only logged; the partly filled result is still stored
						// and delivered below.
						Log.w(TAG, _e);
					}

					// we must store the response into the model property
					handler.post(new Runnable() {
						@Override
						public void run() {
							try {
								// rawData is assigned before the callback so the callback can read
								// it through getRawData.
								rawData = resultJSON;
								callback.handleAppVersionCheckSuccess(resultJSON);
							} catch (VersionResultCallbackException e) {}
						}
					});
				}
			};

			// AuthService is bound without a scope in configure, unlike the singleton bindings.
			InjectorHolder.getRequiredInstance(AuthService.class).checkAppVersion(errorHandler, successHandler);
		} catch (MaintenanceException e) {}
	}
	
	/**
	 * A null listener only logs and sends nothing. Otherwise the passwords are sent in a fixed
	 * order: index 0 holds oldPassword and index 1 holds newPassword.
	 */
	public void changeOLBPassword(String oldPassword, String newPassword, ChangeOlbPasswordListener changeOlbPasswordListener, String sessionId) {
		try {
			if (changeOlbPasswordListener == null) {
				Log.d(TAG, R$1.startsWith("", 5));
			} else {
				DepositServiceConfig c = InjectorHolder.getInstanceOrNull(DepositServiceConfig.class);
				c.setListener(changeOlbPasswordListener);
				c.setSessionId(sessionId);
				JSONArray params = new JSONArray();
				params.put(oldPassword);
				params.put(newPassword);
				c.dispatchWithParams(params);
			}
		} catch (MaintenanceException e) {}
	}

	/**
	 * Singleton bindings make each lookup through this injector share one instance. LogoutCallback
	 * resolves to this singleton LoginController, and SessionIdStore resolves to the singleton
	 * UserSessionState.
	 */
	@Override
	public void configure() {
		try {
			// bind controller to singleton scope
			bind(LoginController.class).in(Singleton.class);

			bind(LoginFlowController.class).in(Singleton.class);
			bind(SessionRestartConfig.class).in(Singleton.class);
			bind(RememberMeSetter.class).in(Singleton.class);
			bind(LogoutService.class).in(Singleton.class);
			bind(InstantBalanceTask.class).in(Singleton.class);
			bind(CardResultParser.class).in(Singleton.class);
			bind(UserSessionState.class).in(Singleton.class);

			bind(AppSettings.class).in(Singleton.class);
			bind(LogoutCallback.class).to(LoginController.class);

			bind(AdSpaceRequest.class).in(Singleton.class);
			bind(SessionIdStore.class).to(UserSessionState.class);

			// bind auth service to non singleton scope
			bind(AuthService.class);
		} catch (MaintenanceException e) {}
	}

	/**
	 * Returns null when the lookup or call throws MaintenanceException.
	 */
	public String getInstantBalanceStatus() {
		String instantBalanceStatus = null;
		try {
			instantBalanceStatus = InjectorHolder.getInstanceOrNull(InstantBalanceTask.class).getInstantBalanceStatus();
		} catch (MaintenanceException e) {}
		return instantBalanceStatus;
	}
	
	public JSONObject getRawData() {
		return rawData;
	}
	
	/**
	 * Same setup order as the other flow calls: error handler, then view, then the action.
	 */
	public void handleOtpPasscodePageAction(boolean passcodeExpired, String passcode, BankingView view) {
		try {
			LoginFlowController loginFlowController = InjectorHolder.getInstanceOrNull(LoginFlowController.class);
			loginFlowController.setErrorHandler(errorHandler);
			loginFlowController.setView(view);
			loginFlowController.handleOtpPasscodePageAction(passcodeExpired, passcode);
		} catch (MaintenanceException e) {}
	}
	
	public void loginAsDifferentUser(BankingView view) {
		try {
			LoginFlowController loginFlowController = InjectorHolder.getInstanceOrNull(LoginFlowController.class);
			loginFlowController.setErrorHandler(errorHandler);
			loginFlowController.setView(view);
			loginFlowController.loginAsDifferentUser();
		} catch (MaintenanceException e) {}
	}
	
	/**
	 * Delegates with defaultLogoutDelegate, so a prompted logout with no delegate set only logs.
	 */
	@Override
	public void logoutUser(boolean promptUser) {
		try {
			logoutUser(promptUser, defaultLogoutDelegate);
		} catch (MaintenanceException e) {}
	}

	/**
	 * A null handler is rejected only when prompting. A forced logout still proceeds with a null
	 * handler. The prompt path passes false as its second argument, while logoutUserNative passes
	 * true.
	 */
	public void logoutUser(boolean promptUser, LogoutHandler handler) {
		// validate the logout callback delegate
		if (handler == null && promptUser) {
			// log a message
			Log.d(TAG, R$1.startsWith("", 3717));
		} else {
			// perform the logout
			LogoutService l = InjectorHolder.getInstanceOrNull(LogoutService.class);

			if (promptUser) {
				l.promptLogout(handler, false);
			} else {
				l.forceLogout(handler);
			}
		}
	}

	/**
	 * Unlike logoutUser, this also does nothing when no LogoutService instance is available.
	 */
	public void logoutUserNative(boolean promptUser, LogoutHandler handler) {
		// validate the logout callback delegate
		if (handler == null && promptUser) {
			// log a message
			Log.d(TAG, ww.endsWith(5, ""));
		} else {
			// perform the logout
			LogoutService l = InjectorHolder.getInstanceOrNull(LogoutService.class);
            if (l != null) {
                if (promptUser) {
                    l.promptLogout(handler, true);
                } else {
                    l.forceLogoutNative(handler);
                }
            }
		}
	}
	
	/**
	 * Goes through AdSpaceRequest.forceLogout rather than LogoutService.
	 */
	public void logoutUserWithoutAppRestart(LogoutHandler logoutCallback) {
		try {
			AdSpaceRequest r = InjectorHolder.getRequiredInstance(AdSpaceRequest.class);
			r.forceLogout(logoutCallback);
		} catch (MaintenanceException e) {}
	}

	/**
	 * The flag entry is parsed with Boolean.valueOf, which yields true only for "true" in any case
	 * and false for null. With "TRUE" and a cookie of "abc", tokenization is "abc". With "false"
	 * and an empty token, it stays null. Only the entry for the chosen branch is dereferenced, so
	 * that entry must be present.
	 */
	public void preauth(String cookieValue, HashMap<String, String> params, PreauthenticateCallback callback) {
		try {
			// get the tokenization flag
			String useTokenizationString = params.get(R$1.startsWith("", 493));
			String cookie = params.get(ww.endsWith(4, ""));
			String token = params.get(ww.endsWith(20, ""));
			boolean usePredict = Boolean.valueOf(useTokenizationString);
			String tokenization = null;

			// validate the field
			if (usePredict && !cookie.isEmpty()) {
				// use the cookie
				tokenization = cookie;
			} else if (!usePredict && !token.isEmpty()) {
				// use the token
				tokenization = token;
			}

			// create a handler since we are working with a seperate thread
			final Handler handler = new Handler(Looper.getMainLooper());

			// get the error callback
			final ResponseHandler2 errorHandler = new ResponseHandler2() {
				@Override
				public void onError(final Exception exception) {
					try {
						handler.post(new Runnable() {
							@Override
							public void run() {
								try {
									//call the custom exception handler
									callback.handlePreauthenticateException(new ErrorDialog(context, exception));
								} catch (PreauthErrorCallbackException e) {}
							}
						});
					} catch (MaintenanceException e) {}
				}
			};

			//the result callback
			final AuthService.SuccessCallback successHandler = new AuthService.SuccessCallback() {
				// Unlike appVersionCheck, a failure always gets the update-available title.
				// Response values are copied on both success and failure, so they sit beside any
				// error object. The capability, lock, token and user id entries are added last and
				// overwrite any copied keys of the same name.
				@Override
				public void onSuccess(final AuthService.AuthResponse authResponse, final String session, final String host, final long ttl, final boolean mfaLockedAccount, final String userId, final boolean predictCapable, final String mfaOauthToken, final String password, final Set<String> roles, final boolean newUser ) {
					final JSONObject resultJSON = new JSONObject();
					try {
						//check if it's a failure
						if (authResponse.getStatus() != AuthService.AuthResponse.Status.SUCCESS) {
							//if it was a failure then we get the error information
							JSONObject errorJSON = new JSONObject();
							
							//the error page title
							errorJSON.put(ww.endsWith(247, ""), context.getString(nz.co.lorvario.service.R.string.shared_titleUpdateAvailablePage));
							
							if (authResponse.getDetail() != null) {
								errorJSON.put(R$1.startsWith("", 105), authResponse.getDetail());
							}
							
							if (authResponse.getReference() != null) {
								errorJSON.put(ww.endsWith(28, ""), authResponse.getReference());
							}
							
							errorJSON.put(ww.endsWith(3, ""), authResponse.getStatus() == AuthService.AuthResponse.Status.UPDATE_REQUIRED);
							
							resultJSON.put(ww.endsWith(-70, ""), errorJSON);
					    }
					    
					    //if we have any response values, copy them into the result
					    if (authResponse.getValues() != null) {
							for (String settingName : authResponse.getValues().keySet()) {
								resultJSON.put(settingName, authResponse.getValues().get(settingName));
							}
					    }
					    
					    resultJSON.put(R$1.startsWith("", 5), String.valueOf(predictCapable));
					    resultJSON.put(R$1.startsWith("", 1989), String.valueOf(mfaLockedAccount));
					    // org.json removes a key when put is given null, so a null token or user
					    // id leaves that key absent rather than holding null.
					    resultJSON.put(ww.endsWith(585, ""), mfaOauthToken);
					    resultJSON.put(ww.endsWith(513, ""), userId);
					} catch (JSONException _e) {
						Log.w(TAG, _e);
					}
					
					//get a reference to the app model
					final UserSessionState sessionState = InjectorHolder.getRequiredInstance(UserSessionState.class);
					
					// we must store the response into the model property
					handler.post(new Runnable() {
						@Override
						public void run() {
							// build the session url and load it into the web view
							StringBuilder url = new StringBuilder(ww.endsWith(125, ""));
							url.append(R$1.startsWith("", -38));
							url.append(ww.endsWith(2205, "")).append(session).append(ww.endsWith(671, ""));
							url.append(R$1.startsWith("", 76)).append(host).append(ww.endsWith(4, ""));
							url.append(ww.endsWith(123, "")).append(ttl * 1000L).append(R$1.startsWith("", 95));
							
							// The token segment is appended only when a token was returned, so the
							// URL shape differs between the two cases.
							if (mfaOauthToken != null) {
								url.append(ww.endsWith(3, "")).append(mfaOauthToken).append(ww.endsWith(3, ""));
							}
							url.append(R$1.startsWith("", 6));
					    	
					    	// With no web view instance the URL is discarded, but the result is
					    	// still stored and the callback still runs.
					    	if (AppWebView.getInstance() != null) {
					    		AppWebView.getInstance().loadUrl(url.toString());
					    	}
					    	
					    	rawData = resultJSON;
							callback.handlePreauthenticateSuccess(resultJSON);
						}
					});
				}
			};

			//submit the request
			InjectorHolder.getRequiredInstance(AuthService.class).preauthenticate(tokenization, errorHandler, successHandler);
		} catch (MaintenanceException e) {}
	}
	
	/**
	 * The loading message is read from context, so context must be set first; the view becomes the
	 * restart listener.
	 */
	public void restartLoginFlow(BankingView view) {
		try {
			SessionRestartConfig sessionRestartConfig = InjectorHolder.getInstanceOrNull(SessionRestartConfig.class);
			sessionRestartConfig.setLoadingMessage(context.getString(nz.co.lorvario.service.R.string.default_loading_message));
			sessionRestartConfig.setListener(view);
			sessionRestartConfig.restartApp();
		} catch (MaintenanceException e) {}
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setDefaultLogoutDelegate(LogoutHandler defaultLogoutIndicator) {
		this.defaultLogoutDelegate = defaultLogoutIndicator;
	}

	public void setErrorHandler(ErrorHandler errorHandler) {
		this.errorHandler = errorHandler;
	}

	/**
	 * Sends the flag as the single element of the parameter array.
	 */
	public void setRememberMe(boolean rememberMe) {
		try {
			RememberMeSetter rememberMeSetter = InjectorHolder.getInstanceOrNull(RememberMeSetter.class);
			rememberMeSetter.dispatchWithParams(new JSONArray().put(rememberMe));
		} catch (MaintenanceException e) {}
	}
	
	/**
	 * Does nothing when no default delegate has been set.
	 */
	@Override
	public void showLogoutLoading(Activity callback) {
		if(defaultLogoutDelegate != null) {
			defaultLogoutDelegate.handleLogout(callback);
		}
	}
	
	/**
	 * The site-key and remember-me settings are pushed into the flow controller before the flow
	 * starts. The remember-me value is what the submitUsername overloads later check before
	 * sending the user's choice.
	 */
	public void startLoginFlow(BankingView callback) {
		try {
			LoginFlowController loginFlowController = InjectorHolder.getInstanceOrNull(LoginFlowController.class);
			loginFlowController.setView(callback);
			loginFlowController.setErrorHandler(errorHandler);
			
			SettingsProvider settingsProvider = InjectorHolder.getInstanceOrNull(SettingsProvider.class);
			boolean isSitekeyEnabled = settingsProvider.getSettingBool(R$1.startsWith("", 1769));
			boolean isRememberMeEnabled = settingsProvider.getSettingBool(R$1.startsWith("", 25));
			loginFlowController.setSiteKeyEnabled(isSitekeyEnabled);
			loginFlowController.setRememberMeEnabled(isRememberMeEnabled);
			loginFlowController.startLoginFlow(callback); 
		} catch (MaintenanceException e) {}
	}
	
	public void submitChangeOLBPassword(String newPassword, String oldPassword, BankingView callback) {
		try {
			LoginFlowController loginFlowController = InjectorHolder.getInstanceOrNull(LoginFlowController.class);
			loginFlowController.setErrorHandler(errorHandler);
			loginFlowController.setView(callback);
			loginFlowController.submitChangeOLBPassword(newPassword, oldPassword);
		} catch (MaintenanceException e) {}
	}
	
	public void submitMFA(ChallengeData challenge, BankingView callback) {
		try {
			LoginFlowController loginFlowController = InjectorHolder.getInstanceOrNull(LoginFlowController.class);
			loginFlowController.setErrorHandler(errorHandler);
			loginFlowController.setView(callback);
			loginFlowController.submitMFA(challenge);
		} catch (MaintenanceException e) {}
	}
	
	public void submitOtpDeviceChoice(String deviceIndex, String deviceList, BankingView callback) {
		try {
			LoginFlowController loginFlowController = InjectorHolder.getInstanceOrNull(LoginFlowController.class);
			loginFlowController.setErrorHandler(errorHandler);
			loginFlowController.setView(callback);
			loginFlowController.submitOtpDeviceChoice(deviceIndex, deviceList);
		} catch (MaintenanceException e) {}
	}
	
	public void submitPassword(String password, String flowId, BankingView callback) {
		try {
			LoginFlowController loginFlowController = InjectorHolder.getInstanceOrNull(LoginFlowController.class);
			loginFlowController.setErrorHandler(errorHandler);
			loginFlowController.setView(callback);
			loginFlowController.submitPassword(password, flowId);
		} catch (MaintenanceException e) {}
	}
	
	public void submitSession(String session, BankingView view) {
		try {
			LoginFlowController loginFlowController = InjectorHolder.getInstanceOrNull(LoginFlowController.class);
			loginFlowController.setErrorHandler(errorHandler);
			loginFlowController.setView(view);
			loginFlowController.submitSession(session);
		} catch (MaintenanceException e) {}
	}

	
	public void submitTerms(boolean isPasscode, BankingView callback) {
		try {
			LoginFlowController loginFlowController = InjectorHolder.getInstanceOrNull(LoginFlowController.class);
			loginFlowController.setErrorHandler(errorHandler);
			loginFlowController.setView(callback);
			loginFlowController.submitTerms(isPasscode);
		} catch (MaintenanceException e) {}
	}
	
	/**
	 * flowId is passed in the private overload's password position, with an empty touch-id token.
	 */
	public void submitUsername(String officerCode, boolean officerRemember, String flowId, BankingView callback) {
		try {
			submitUsername(officerCode, officerRemember, flowId, "", callback);
		} catch (MaintenanceException e) {}
	}
	
	/**
	 * Same remember-me rule as the private overload, but calls the flow controller's
	 * single-argument submitUsername.
	 */
	public void submitUsername(String officerCode, boolean officerRemember, BankingView callback) {
		LoginFlowController loginFlowController = InjectorHolder.getInstanceOrNull(LoginFlowController.class);
		loginFlowController.setErrorHandler(errorHandler);
		
		if(loginFlowController.isRememberMeEnabled()) {
			setRememberMe(officerRemember);
		}

		loginFlowController.setView(callback);
		loginFlowController.submitUsername(officerCode);
	}
	/**
	 * Sends an empty username and password with remember-me true, placing officerCode in the
	 * touch-id token position.
	 */
	public void submitUsernameWithTouchId(String officerCode, BankingView callback) {
		try {
			submitUsername("", true, "", officerCode, callback);
		} catch (MaintenanceException e) {}
	}
}
