/*
 * Registers the device for push alerts with Google Cloud Messaging and the bank's server, and
 * loads and updates alert types, alert subscriptions and alert history. registerWithGCM checks
 * Play services and reads the stored registration id from private preferences, which is dropped
 * when the app version changes. It then prompts the user and registers in the background through
 * GcmRegisterTask, or resends an existing id to the server. Server calls fetch an injected
 * request, set its delegate and loading message, and dispatch a JSONArray of parameters; replies
 * come back to the handler methods here, which forward to one stored delegate and then clear it.
 * setContext must run first, since appContext supplies strings, preferences and dialogs, and
 * pushCallback, actionableAlertCallback and pushAlertList are static, so every instance shares
 * them.
 */
package org.velravia.mobilebanking;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.inject.Singleton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.ui.MCDialogueManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as an injection module through configure and as the delegate for the alert requests it
 * dispatches, so replies land in its handle methods before reaching the caller's delegate.
 */
public class PushAlertManager extends EndpointModule implements SetAuthCodeCallback,
        ActionableAlertListener, GetAlertInfoCallback, AlertSubscriptionCallback {

    /**
     * Created on first use inside GcmRegisterTask, on the background thread, and reused after
     * that.
     */
    public GoogleCloudMessaging gcm;

    /**
     * Set by registerWithGCM and read by the background task, the resend paths and
     * handleGCMIntentServiceError; it stays null until registerWithGCM has run.
     */
    private static PushRegisterCallback pushCallback;
    /**
     * Set by getActionableAlertData through an instance reference, so the last caller wins across
     * all instances.
     */
    private static ActionableAlertListener actionableAlertCallback;
    /**
     * Display list of alert items with date header rows mixed in; it is built by
     * attachPushAlertList and set back to null by clearPushAlertList.
     */
    private static ArrayList<AlertItem> pushAlertList;
    private Context appContext;
    /**
     * One-shot delegates: each is cleared after it receives a result, so a caller must set it
     * again for every request.
     */
    private AccountAlertTypesListener accountAlertTypesDelegate;
    private AlertTypesCallback alertTypesDelegate;
    private AlertSubscriptionCallback alertSubscriptionsDelegate;
    private AlertInfoCallback alertInfoDelegate;
    /**
     * Cached alert types; getAlertTypes(delegate) answers from this cache without a request while
     * it is non-null, and clearAlertData empties it.
     */
    private Map<String, Map<String, AlertInfo>> alertTypes;
    private Map<String, Map<String, ?>> alertSubscriptions;

    /**
     * Filled from the values of a nested map in the per-account form of the alert-info reply.
     */
    private ArrayList<AlertInfo> alertInfoList;

    /**
     * Copied from the latest ListResult so the history screen can tell whether more pages exist.
     */
    private boolean hasMoreList;

    /**
     * Day of month and month of the last date header added; -1 means no header yet, so the next
     * item always gets one.
     */
    private int pushAlertDay = -1, pushAlertMonth = -1;
    /**
     * Number of source-list items already copied into pushAlertList, so each call to
     * attachPushAlertList only handles the newly appended tail.
     */
    public int pushAlertCount = 0;

    /**
     * Sent as the account id when a request covers all accounts, and compared against a reply
     * field to choose how the reply is parsed.
     */
    public static final String emptyValue = "";

    /** The channel that push alerts are shown on */
    public static final String NOTIFICATION_CHANNEL_ID = R$1.startsWith("", 108);

    /**
     * Set to true only by the success callbacks that wrap pushCallback, and reset to false before
     * each registration attempt.
     */
    private boolean registeredOnServer = false;
    private boolean pushEnabled = false;

    /**
     * Binds the request and parser classes as singletons, so each
     * InjectorHolder.getRequiredInstance call below returns the same shared request object.
     */
    @Override
    public void configure() {
        try {
            //set up the singleton
            bind(GetAccountsRequest.class).in(Singleton.class);

            bind(AlertsRequest.class).in(Singleton.class);

            bind(GetProfileRequest.class).in(Singleton.class);

            bind(SetAuthCodeRequest.class).in(Singleton.class); //reset the Auth code

            //push Alert Manager
            bind(PushAlertManager.class).in(Singleton.class);

            // Parser used by subscribeToAlertHistory for the paged alert history.
            bind(ListResultParser.class).in(Singleton.class);
        } catch (HandledException e) {}
    }

    /**
     * This method returns the google play service status.
     *
     * @return google play service status is available or not
     */
    private final boolean checkPlayServices() {
        int resultCode;
        boolean available = false;
        try {
            resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(appContext);
            // Any result other than SUCCESS is only logged and returns false, and registerWithGCM
            // then does nothing, not even calling its callback.
            if (resultCode != ConnectionResult.SUCCESS) {
                Log.i(R$1.startsWith("", 4), R$1.startsWith("", 3));
            } else {
                available = true;
            }
        } catch (HandledException e) {}
        return available;
    }

    /**
     * This method registers a notification channel for a higher API (versions 26+).
     */
    private final void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // The channel takes the app name as its user-visible label and a description from
            // resources.
            CharSequence name = appContext.getString(R.string.app_name);
            String description = appContext.getString(R.string.alert_channel_description);
            String CHANNEL_ID = NOTIFICATION_CHANNEL_ID;

            // Default importance lets alerts make a sound without popping up as heads-up
            // notifications.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Returns the installed versionCode, which is stored next to the registration id so a later
     * app update can invalidate that id.
     */
    private static int getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Should never happen
            throw new RuntimeException(R$1.startsWith("", 1683) + e);
        }
    }

    /**
     * Opens the private preferences file that holds the registration id and its app version; it
     * returns null only when a HandledException is caught.
     */
    private static SharedPreferences getGCMPreferences(Context context) {
        try {
            return context.getSharedPreferences(StringDecoder.endsWith(315, ""), Context.MODE_PRIVATE);
        } catch (HandledException e) {
            //ignored
        }
        return null;
    }

    /**
     * Runs the blocking Google registration off the main thread; only opts[0] is read, and it
     * decides both the push-enabled flag and whether the token is sent to the server.
     */
    private class GcmRegisterTask extends AsyncTask<Boolean,Boolean,Void> {

        private String SENDER_ID = R$1.startsWith("", 1521); //push notification server ID

        @Override
        protected Void doInBackground(Boolean... opts) {
            try {
                return registerWithGoogle(opts);
            } catch (HandledException ignored) {}

            return null;
        }

        @SuppressWarnings("deprecation")
        public Void registerWithGoogle(Boolean... opts) {
            try {
                if (gcm == null) {
                    gcm = GoogleCloudMessaging.getInstance(appContext);
                }

                // Push is marked enabled or disabled from the user's choice, and server
                // registration is marked false until the server confirms.
                setPushEnabled(opts[0]);
                setRegisteredOnServer(false);

                //register with google
                final String regid = gcm.register(SENDER_ID);
                // When the user agreed, the token goes to the server, and the wrapping callback
                // updates registeredOnServer before it forwards the result to pushCallback.
                if (opts[0]) {
                    registerForPushNotifications(regid, isPushEnabled(), new PushRegisterCallback() {
                        @Override
                        public void handlePushRegisterSuccess() {
                            try {
                                setRegisteredOnServer(true);
                                pushCallback.handlePushRegisterSuccess();
                            } catch (CallbackException ignored) {}
                        }
                        @Override
                        public boolean handlePushRegisterException(ApiException ex) {
                            try {
                                setRegisteredOnServer(false);
                                return pushCallback.handlePushRegisterException(ex);
                            } catch (CallbackException ignored) {}
                            return false;
                        }
                    });
                    // The channel is created in both branches, so on API 26+ it exists whether or
                    // not the user agreed.
                    createNotificationChannel();
                } else {
                    createNotificationChannel();
                }

                // The token is stored even when the user declined, so the next registerWithGCM
                // finds an id and either resends it when forced or does nothing, without asking
                // again.
                storeRegistrationId(appContext, regid);


            } catch (IOException ex) {
                // A network failure is wrapped in an ApiException that carries only the message,
                // so the caller gets the same error type as a server failure.
                ex.printStackTrace();
                pushCallback.handlePushRegisterException(new ApiException(ex.getMessage()));
            }
            return null;
        }
    }


    /**
     * Starts the task with registerOnServer as opts[0] and markAsPushEnabled as opts[1];
     * AsyncTask.execute must be called from the main thread, which holds for the dialog click
     * handlers that call it.
     */
    private final void registerInBackground(boolean registerOnServer, boolean delegateHandlesResult, boolean markAsPushEnabled) {
        try {
            new GcmRegisterTask().execute(registerOnServer, markAsPushEnabled);
        } catch (HandledException ignored) {}
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param context application's context.
     * @param regId registration ID
     */
    private final void storeRegistrationId(Context context, String regId) {
        try {
            Log.d(R$1.startsWith("", 6), R$1.startsWith("", 21) + regId);
            final SharedPreferences prefs = getGCMPreferences(context);

            // The version is saved with the id so getRegistrationId can return "" once the
            // installed versionCode differs.
            int appVersion = getAppVersion(context);

            Log.i(StringDecoder.endsWith(4, ""), StringDecoder.endsWith(63, "") + appVersion);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(StringDecoder.endsWith(-46, ""), regId);
            editor.putInt(R$1.startsWith("", 2655), appVersion);
            // commit writes synchronously, so the values are on disk before this method returns.
            editor.commit();
        } catch (HandledException e) {
        }
    }

    public boolean isPushEnabled() {
        return this.pushEnabled;
    }
    /**
     * Holds only the flag kept in memory; it is not persisted, so it starts false after each
     * process start.
     */
    public void setPushEnabled(boolean v) {
        try {
            this.pushEnabled = v;
        } catch (HandledException e) {}
    }

    public boolean isRegisteredOnServer() {
        return this.registeredOnServer;
    }
    /**
     * Only the wrapping success callbacks set this to true.
     */
    public void setRegisteredOnServer(boolean v) {
        try {
            this.registeredOnServer = v;
        } catch (HandledException e) {}
    }

    /**
     * This method returns current registration ID for pushing notification.
     *
     * @param context application's context
     * @return registration ID, or empty
     *      if there is no existing registration ID or app version is changed.
     */
    public String getRegistrationId(Context context) {
        try {
            final SharedPreferences prefs = getGCMPreferences(context);
            String registrationId = prefs.getString(R$1.startsWith("", 217), "");
            // An empty stored value means no token has been saved yet, so the caller must
            // register.
            if (registrationId.equals("")) {
                Log.i(R$1.startsWith("", 3), StringDecoder.endsWith(65, ""));
                return "";
            }
            // Check if app was updated; if so, it must clear the registration ID
            // since the existing regID is not guaranteed to work with the new
            // app version.
            int registeredVersion = prefs.getInt(StringDecoder.endsWith(5, ""), Integer.MIN_VALUE);
            int currentVersion = getAppVersion(context);
            // Example: a token stored under versionCode 41 read after an update to 42 gives "" and
            // forces a fresh registration; a missing stored version reads as Integer.MIN_VALUE.
            if (registeredVersion != currentVersion) {
                Log.i(R$1.startsWith("", 2013), R$1.startsWith("", 455));
                return "";
            }
            return registrationId;
        } catch (HandledException e) {
            // Returns null instead of "" when a HandledException is caught, which is why
            // registerWithGCM checks for both.
            return null;
        }
    }

    /**
     * Sends the given subscriptions with a loading message formatted from the resource string and
     * the number of subscriptions, for example 3 when three are added.
     */
    public void addAccountAlertSubscriptions(ArrayList<AlertSubscription> alertSubscriptions, AlertSubscriptionCallback callback) {
        try {
            setAlertSubscriptions(alertSubscriptions,
                    String.format(this.appContext.getString(R.string.alerts_loadingAddAccountAlertsSubscription),
                            alertSubscriptions.size()), callback);
        } catch (HandledException e) {}
    }

    /**
     * Expects result.getList() to hold every item loaded so far, with new pages appended, and
     * copies only items past pushAlertCount. Example: a first call with 5 items copies indices 0-4
     * and sets the count to 5; a second call with 8 items copies only 5-7.
     */
    public void attachPushAlertList(ListResult result) {
        // The list is created on first use or after a clear, and the count is reset with it so
        // copying starts again at index 0.
        if (pushAlertList == null) {
            pushAlertList = new ArrayList<>();
            this.pushAlertCount = 0;
        }
        ArrayList<AlertItem> list = result.getList();
        this.hasMoreList = result.hasMoreList();
        // A list no longer than the count adds nothing, but hasMoreList has still been refreshed
        // above.
        if (list != null && list.size() > this.pushAlertCount) {
            Calendar calendar = Calendar.getInstance();
            for (int index = this.pushAlertCount; index < list.size(); index++) {
                AlertItem item = list.get(index);
                calendar.setTime(item.getAlertDate());
                // insert a date header item whenever the day or month changes
                if (calendar.get(Calendar.DAY_OF_MONTH) != pushAlertDay) {
                    pushAlertDay = calendar.get(Calendar.DAY_OF_MONTH);
                    pushAlertMonth = calendar.get(Calendar.MONTH);
                    // A header is an AlertItem built only from the date, placed just before the
                    // first item of that date.
                    AlertItem header = new AlertItem(item.getAlertDate());
                    pushAlertList.add(header);
                } else if (calendar.get(Calendar.MONTH) != pushAlertMonth) {
                    pushAlertMonth = calendar.get(Calendar.MONTH);
                    AlertItem header = new AlertItem(item.getAlertDate());
                    pushAlertList.add(header);
                }
                pushAlertList.add(item);
            }
            // The count becomes the full source size, so the next call continues from the first
            // unseen item.
            this.pushAlertCount = list.size();
        }
    }

    /**
     * Clearing the cache makes the next getAlertTypes(delegate) fetch from the server again.
     */
    public void clearAlertData() {
        try {
            this.alertTypes = null;
            this.alertSubscriptions = null;
        } catch (HandledException e) {}
    }

    public void clearPushAlertList() {
        try {
            pushAlertList = null;
            // Resetting the day to -1 makes the first item after a clear take the first branch,
            // which also resets the month; the count is reset when attachPushAlertList recreates
            // the list.
            pushAlertDay = -1;
        } catch (HandledException e) {}
    }

    @Override
    public void deleteAlertSubscription(AlertSubscription subscription) {}

    /**
     * Deregistering resends the stored token with the push flag false; nothing is sent when
     * getRegistrationId gives "".
     */
    public void deregisterForPushNotifications(PushRegisterCallback callback) {
        String registrationId = getRegistrationId(this.appContext);
        if (!registrationId.equals("")) {
            registerForPushNotifications(registrationId, false, callback);
        }
    }

    /**
     * Sends the URL as the only parameter, with this class as delegate; the reply arrives at
     * handleGetActionableAlertData*, which resets the auth code and then forwards to the stored
     * static callback.
     */
    public void getActionableAlertData (String actionableAlertDataURL, ActionableAlertListener callback) {
        try {
            GetProfileRequest get = InjectorHolder.getRequiredInstance(GetProfileRequest.class);
            this.actionableAlertCallback = callback;
            get.setDelegate(this);
            get.setLoadingMessage(this.appContext.getString(R.string.alerts_loadingGetActionableAlertData));
            JSONArray array = new JSONArray();
            array.put(actionableAlertDataURL);
            get.dispatchWithParams(array);
        } catch (HandledException e) {}
    }

    public Map<String, Map<String, ?>> getAlertSubscriptions() {
        return alertSubscriptions;
    }

    /**
     * Requests alert info for one account with no info delegate, so only the account delegate is
     * answered when the reply carries the per-account list.
     */
    public void getAccountAlertTypes (AccountAlertTypesListener callback, String accountID) {
        try {
            setiGetAccountAlertTypesDelegate(callback);
            subscribeToAlertInfo(R$1.startsWith("", -41),accountID,null);
        } catch (HandledException e) {}
    }

    /**
     * With a cached value the delegate is called at once, on the caller's thread, and no request
     * is made.
     */
    public void getAlertTypes (AlertTypesCallback delegate) {
        try {
            if (alertTypes != null) {
                delegate.handleGetAlertTypesSuccess(alertTypes);
            } else {
                setIGetAlertTypesDelegate(delegate);
                subscribeToAlertInfo(StringDecoder.endsWith(68, ""),emptyValue,null);
            }
        } catch (HandledException e) {}
    }

    /**
     * This overload always requests from the server and ignores the cache, but the reply still
     * refreshes it.
     */
    public void getAlertTypes (AlertTypesCallback delegate, String accountID) {
        try {
            setIGetAlertTypesDelegate(delegate);
            subscribeToAlertInfo(StringDecoder.endsWith(119, ""),accountID,null);
        } catch (HandledException e) {}
    }



    /**
     * Returns the shared static list itself, which is null before the first attachPushAlertList or
     * after a clear.
     */
    public ArrayList<AlertItem> getPushAlertList() {
        return PushAlertManager.pushAlertList;
    }

    public AccountAlertTypesListener getiGetAccountAlertTypesDelegate() {
        return accountAlertTypesDelegate;
    }

    public AlertTypesCallback getiGetAlertTypesDelegate() {
        return this.alertTypesDelegate;
    }

    public AlertSubscriptionCallback getiSetAlertSubscriptionsDelegate() {
        return this.alertSubscriptionsDelegate;
    }

    public AlertInfoCallback getiSubscribeToAlertInfoDelegate() {
        return this.alertInfoDelegate;
    }


    /**
     * An error code from the GCM intent service turns push off and is passed on to pushCallback as
     * an ApiException carrying that code.
     */
    public void handleGCMIntentServiceError(String errorId) {
        try {
            setPushEnabled(false);

            ApiException ex = new ApiException();
            ex.setErrorCode(errorId);
            PushAlertManager.pushCallback.handlePushRegisterException(ex);
        } catch (HandledException e) {}
    }

    /**
     * The auth code is reset before the failure is forwarded, with this class as the reset
     * callback, so the reset result lands in handleSetAuthCode*.
     */
    public boolean handleGetActionableAlertDataException(ProfileData apiException) {
        try {
            resetAuthCode(this);

            return PushAlertManager.actionableAlertCallback.handleGetActionableAlertDataException(apiException);
        } catch (HandledException e) {}
        return false;
    }

    public void handleGetActionableAlertDataSucess(ActionableAlert actionableAlert) {
        try {
            // The auth code is reset on success too, before the result is forwarded.
            resetAuthCode(this);

            PushAlertManager.actionableAlertCallback.handleGetActionableAlertDataSucess(actionableAlert);
        } catch (HandledException e) {}
    }

    /**
     * Only the first non-null delegate, in the order info, types, account types, is told of the
     * failure and cleared; the others stay registered. Example: when both the info and types
     * delegates are set, only the info delegate hears the error.
     */
    public boolean handleGetAlertInfoException(ProfileData apiException){
        try {
            if (alertInfoDelegate != null) {
                boolean isHandled = alertInfoDelegate.handleSubscribeToAlertInfoException(apiException);
                alertInfoDelegate = null;
                return isHandled;
            } else if (alertTypesDelegate != null) {
                boolean isHandled = alertTypesDelegate.handleGetAlertTypesException(apiException);
                alertTypesDelegate = null;
                return isHandled;
            } else if (accountAlertTypesDelegate != null) {
                boolean isHandled = accountAlertTypesDelegate.handleGetAccountAlertTypesException(apiException);
                accountAlertTypesDelegate = null;
                return isHandled;
            }
        } catch (HandledException e) {}
        return false;
    }

    /**
     * Unlike the error path, every delegate whose data is present is answered and cleared; a
     * delegate whose data is still null stays registered for a later reply.
     */
    public void handleGetAlertInfoSuccess(Map alertSettings) {
        // A string field of the reply chooses the parse: equal to emptyValue means an all-accounts
        // reply carrying alert types, otherwise a per-account reply whose inner map values become
        // alertInfoList.
        if (((String)alertSettings.get(R$1.startsWith("", 1029))).equals(emptyValue)) {
            this.alertTypes = (Map) alertSettings.get(R$1.startsWith("", 65));
        } else {
            Map d = (Map) ((Map)alertSettings.get(StringDecoder.endsWith(28, ""))).get(R$1.startsWith("", 120));
            this.alertInfoList = new ArrayList (d.values());
        }

        // Subscriptions are replaced on every reply, even with null when the reply lacks them.
        this.alertSubscriptions = (Map)alertSettings.get(StringDecoder.endsWith(78, ""));

        if (this.alertTypes != null && this.alertTypesDelegate != null) {
            this.alertTypesDelegate.handleGetAlertTypesSuccess(this.alertTypes);
            this.alertTypesDelegate = null;
        }

        if (this.alertSubscriptions != null && this.alertInfoDelegate != null) {
            this.alertInfoDelegate.handleSubscribeToAlertInfoSuccess(this.alertSubscriptions);
            this.alertInfoDelegate = null;
        }

        if (this.alertInfoList != null && this.accountAlertTypesDelegate != null) {
            this.accountAlertTypesDelegate.handleGetAccountAlertTypesSuccess(this.alertInfoList);
            this.accountAlertTypesDelegate = null;
        }

    }

    /**
     * Forwards the failure to the subscription delegate and clears it, returning false when no
     * delegate is waiting.
     */
    public boolean handleSetAlertSubscriptionsException(ApiException apiException){
        if (getiSetAlertSubscriptionsDelegate() != null) {
            boolean isHandled = getiSetAlertSubscriptionsDelegate().handleSetAlertSubscriptionsException(apiException);
            setISetAlertSubscriptionsDelegate(null);
            return isHandled;
        }
        return false;
    }

    public void handleSetAlertSubscriptionsSuccess(Map<String,Map<String,?>> subscriptions) {
        // The cache is updated before the delegate is told, so getAlertSubscriptions already
        // returns the new values inside its callback.
        this.alertSubscriptions = subscriptions;

        if (getiSetAlertSubscriptionsDelegate() != null) {
            this.getiSetAlertSubscriptionsDelegate().handleSetAlertSubscriptionsSuccess(subscriptions);
            setISetAlertSubscriptionsDelegate(null);
        }
    }

    /**
     * Reports every auth-code failure as handled, so no error is passed on from the reset done
     * after actionable alert replies.
     */
    public boolean handleSetAuthCodeException(ApiException apiException) {
        return true;
    }

    /**
     * A successful auth-code reset is only logged.
     */
    public void handleSetAuthCodeSuccess() {
        try {
            Log.d(R$1.startsWith("", 69), StringDecoder.endsWith(97, ""));
        } catch (HandledException e) {}
    }

    public boolean hasMoreList() {
        return this.hasMoreList;
    }

    /**
     * Resends a token using the current push flag and the static pushCallback as the request
     * delegate, after marking the server registration false.
     */
    public void registerForPushNotifications(String token) {
        try {
            setRegisteredOnServer(false);
            registerForPushNotifications(token, isPushEnabled(), PushAlertManager.pushCallback);
        } catch (HandledException e) {}
    }

    /**
     * Sets the push flag before dispatching, so isPushEnabled reflects the request even before the
     * server answers.
     */
    public void registerForPushNotifications(String token, boolean push, PushRegisterCallback callback) {
        setPushEnabled(push);

        // The given callback becomes the request delegate directly, so this class sees no reply on
        // this path.
        GetAccountsRequest register = InjectorHolder.getRequiredInstance(GetAccountsRequest.class);
        register.setDelegate(callback);
        register.setLoadingMessage(null);
        JSONArray a = new JSONArray();
        JSONObject o = new JSONObject();

        try {
            // The body is one JSON object holding the token, the push flag and a false flag,
            // wrapped in a one-element array.
            o.put(R$1.startsWith("", 195),token);
            o.put(StringDecoder.endsWith(-17, ""),push);
            o.put(R$1.startsWith("", 87),false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        a.put(o);
        register.dispatchWithParams(a);
    }

    /*
    Registers with GCM
    force = true will result in the server being updated even if there is a token already present
     */
    public void registerWithGCM(PushRegisterCallback callback, Boolean force, Boolean delegateHandlesGCMResult) {
        // The callback is stored before the Play services check so that results from the
        // background task and the resend can reach it later.
        PushAlertManager.pushCallback = callback;
        if (checkPlayServices()){
            final String existingRegistrationId = getRegistrationId(appContext);

            // Decision table: push off and no stored id gives the prompt; a stored id with force
            // resends it; no stored id with push already on registers without a prompt; a stored
            // id without force does nothing.
            if (!isPushEnabled() &&
                    (existingRegistrationId == null || existingRegistrationId.equals("")
                            || existingRegistrationId.isEmpty())) { //Need to register a new token
                //register the token with google
                String confirmMessage = appContext.getString(R.string.confirmEnablePushTitle)
                        .replace(R$1.startsWith("", 2067),appContext.getString(R.string.app_name));

                InjectorHolder.getRequiredInstance(MCDialogueManager.class).createDialogWithTwoBtns(appContext,
                        confirmMessage,
                        appContext.getString(R.string.confirmEnablePushMessage),
                        appContext.getString(R.string.confirmEnablePushPositiveButtonText),
                        appContext.getString(R.string.confirmEnablePushNegativeButtonText), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // Accepting passes true, so the token is sent to the server
                                    // and push is enabled; force arrives as the task's second
                                    // flag.
                                    registerInBackground(true,delegateHandlesGCMResult,force);
                                } catch (HandledException ignored) {}
                            }
                        }, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // Declining still fetches and stores a token from Google but
                                    // marks push disabled and skips the server.
                                    registerInBackground(false,delegateHandlesGCMResult,force);
                                } catch (HandledException ignored) {}
                            }
                        });
            } //otherwise if there is already a token, just update the server
            else if (existingRegistrationId != null && !existingRegistrationId.equals("") && !existingRegistrationId.isEmpty() && force) {
                // The existing token is resent, and the wrapper updates registeredOnServer before
                // forwarding to pushCallback, as in the background task.
                registerForPushNotifications(existingRegistrationId, isPushEnabled(), new PushRegisterCallback() {
                    @Override
                    public void handlePushRegisterSuccess() {
                        try {
                            setRegisteredOnServer(true);
                            PushAlertManager.pushCallback.handlePushRegisterSuccess();
                        } catch (HandledException ignored) {}
                    }
                    @Override
                    public boolean handlePushRegisterException(ApiException ex) {
                        try {
                            setRegisteredOnServer(false);
                            return PushAlertManager.pushCallback.handlePushRegisterException(ex);
                        } catch (HandledException ignored) {}
                        return false;
                    }
                });

                // Storing again writes the current versionCode next to the id.
                storeRegistrationId(appContext, existingRegistrationId);
            } else if (existingRegistrationId == null || existingRegistrationId.equals("") || existingRegistrationId.isEmpty()) {
                registerInBackground(true,delegateHandlesGCMResult,force);
            }
        }
    }

    public void removeAccountAlertSubscriptions(ArrayList<AlertSubscription> alertSubscriptions, AlertSubscriptionCallback callback) {
        try {
            setAlertSubscriptions(alertSubscriptions,
                    this.appContext.getString(R.string.alerts_loadingRemoveAccountAlertsSubscription), callback);
        } catch (HandledException e) {}
    }

    /**
     * Clears the auth code held in the session, then sends an empty code to the server, with the
     * result going to callback.
     */
    public void resetAuthCode(SetAuthCodeCallback callback) {
        try {
            InjectorHolder.getRequiredInstance(UserSessionState.class).setAuthCode(null);
            setAuthCode("",callback);
        } catch (HandledException e) {}
    }

    /**
     * The delegate is set before dispatch so a reply finds it waiting; the reply comes back to
     * handleSetAlertSubscriptions*, which caches the result and then forwards it.
     */
    public void setAlertSubscriptions (ArrayList<AlertSubscription> alertSubscriptions, String str, AlertSubscriptionCallback callback) {
        setISetAlertSubscriptionsDelegate(callback);

        SubscriptionListParser set = InjectorHolder.getRequiredInstance(SubscriptionListParser.class); //sets the subscription
        set.setDelegate(this);
        set.setLoadingMessage(str);

        JSONArray alertsArray = new JSONArray();
        JSONObject alertsObject = new JSONObject();
        // The subscriptions become a JSON array stored under one key in an object, which forms the
        // only element of the parameter array.
        JSONArray a = AlertJsonConverter.toJsonArray(alertSubscriptions);

        try {
            alertsObject.put(R$1.startsWith("", 87),a);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        alertsArray.put(alertsObject);
        set.dispatchWithParams(alertsArray);
    }

    /**
     * Sends the code as the only parameter; an empty string is what resetAuthCode uses.
     */
    public void setAuthCode(String code,SetAuthCodeCallback callback) {
        try {
            SetAuthCodeRequest auth = InjectorHolder.getRequiredInstance(SetAuthCodeRequest.class);
            auth.setDelegate(callback);
            auth.setLoadingMessage(null);
            JSONArray a = new JSONArray();
            a.put(code);
            auth.dispatchWithParams(a);
        } catch (HandledException e) {}
    }

    /**
     * Must be called before any method that reads strings, preferences or dialogs through
     * appContext.
     */
    public void setContext(Context a) {
        try {
            this.appContext = a;
        } catch (HandledException e) {}
    }

    public void setIGetAlertTypesDelegate(AlertTypesCallback delegate) {
        try {
            this.alertTypesDelegate = delegate;
        } catch (HandledException e) {}
    }

    public void setISetAlertSubscriptionsDelegate(AlertSubscriptionCallback delegate) {
        try {
            this.alertSubscriptionsDelegate = delegate;
        } catch (HandledException e) {}
    }

    public void setISubscribeToAlertInfoDelegate(AlertInfoCallback delegate) {
        try {
            this.alertInfoDelegate = delegate;
        } catch (HandledException e) {}
    }

    public void setiGetAccountAlertTypesDelegate(AccountAlertTypesListener delegate) {
        try {
            this.accountAlertTypesDelegate = delegate;
        } catch (HandledException e) {}
    }

    //Used by alert history
    public void subscribeToAlertHistory(boolean showWaitMessage, boolean getMore, AlertHistoryCallback delegate) {
        // The caller's delegate goes straight to the parser, so history replies bypass this class;
        // getMore is the only parameter sent.
        try {
            ListResultParser get = InjectorHolder.getRequiredInstance(ListResultParser.class);
            get.setDelegate(delegate);
            if (showWaitMessage) {
                get.setLoadingMessage(this.appContext.getString(R.string.alerts_loadingGetPushAlertHistory));
            } else {
                get.setLoadingMessage(null);
            }

            JSONArray a = new JSONArray();
            a.put(getMore);
            get.dispatchWithParams(a);
        } catch (HandledException e) {}
    }

    /**
     * Sends the pane, a fixed true flag and the account id in one JSON object. Passing null as
     * delegate, as the getAlertTypes and getAccountAlertTypes paths do, clears any pending info
     * delegate.
     */
    public void subscribeToAlertInfo(String forPane, String acctID, AlertInfoCallback delegate) {
        try {
            AlertsRequest alertInfo = InjectorHolder.getRequiredInstance(AlertsRequest.class);
            setISubscribeToAlertInfoDelegate(delegate);
            alertInfo.setLoadingMessage(this.appContext.getString(R.string.alerts_loadingGetAlertInfo));
            alertInfo.setDelegate(this);

            HashMap params = new HashMap();
            params.put(StringDecoder.endsWith(147, ""),forPane);
            params.put(StringDecoder.endsWith(188, ""),true);
            params.put(StringDecoder.endsWith(2793, ""),acctID);
            JSONArray a = new JSONArray();
            a.put(new JSONObject(params));
            alertInfo.dispatchWithParams(a);
        } catch (HandledException e) {}
    }

    /**
     * Requests alert info for all accounts by passing emptyValue as the account id, with the given
     * delegate waiting for subscriptions.
     */
    public void subscribeToAlertInfo(AlertInfoCallback delegate) {
        try {
            subscribeToAlertInfo(R$1.startsWith("", 4),emptyValue,delegate);
        } catch (HandledException e) {}
    }

    /**
     * Asks the user before moving the push token; confirming calls transferToken, while the cancel
     * button or dismissing the dialog both call handleNotTransferToken.
     */
    public void transferPushToken(final TransferTokenListener listener) {
        try {
            MCDialogueManager dialog =  InjectorHolder.getRequiredInstance(MCDialogueManager.class);

            dialog.createDialogWithTwoBtns(this.appContext,
                    this.appContext.getString(R.string.alerts_errTokenTransferTitle),
                    this.appContext.getString(R.string.alerts_errTokenTransferDetail),
                    this.appContext.getString(R.string.alerts_tokenTransferConfirmBtn),
                    this.appContext.getString(R.string.alerts_tokenTransferCancelBtn),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                transferToken(listener);
                            } catch (HandledException e) {}
                        }
                    },
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                listener.handleNotTransferToken();
                            } catch (HandledException e) {}
                        }
                    },
                    new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            try {
                                listener.handleNotTransferToken();
                            } catch (HandledException e) {}
                        }
                    }
            );
        } catch (HandledException e) {}
    }

    /**
     * Sends the stored id with two true flags, and turns push on locally before the server
     * answers; the listener is the request delegate and receives the reply.
     */
    public void transferToken(TransferTokenListener listener) {
        final String existingRegId = getRegistrationId(this.appContext);
        setPushEnabled(true);

        StandardRequest transfer = InjectorHolder.getRequiredInstance(StandardRequest.class); //transfers token
        transfer.setDelegate(listener);
        transfer.setLoadingMessage(this.appContext.getString(R.string.loadingRegisterGCM));
        JSONArray a = new JSONArray();
        JSONObject o = new JSONObject();

        try {
            o.put(R$1.startsWith("", 154),existingRegId);
            o.put(StringDecoder.endsWith(62, ""),true);
            o.put(StringDecoder.endsWith(5, ""),true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        a.put(o);
        transfer.dispatchWithParams(a);
    }

    /**
     * The update methods differ only in the loading message they pass to setAlertSubscriptions.
     */
    public void updateBudgetAlertSubscriptions(ArrayList<AlertSubscription> alertSubscriptions, AlertSubscriptionCallback callback) {
        try {
            setAlertSubscriptions(alertSubscriptions,
                    this.appContext.getString(R.string.alerts_loadingSetBudgetAlertsSubscription), callback);
        } catch (HandledException e) {}
    }

    public void updatePaymentAlertSubscriptions(ArrayList<AlertSubscription> alertSubscriptions, AlertSubscriptionCallback callback) {
        try {
            setAlertSubscriptions(alertSubscriptions,
                    this.appContext.getString(R.string.alerts_loadingSetPaymentAlertsSubscription), callback);
        } catch (HandledException e) {}
    }

    public void updateSecurityAlertSubscriptions(ArrayList<AlertSubscription> alertSubscriptions, AlertSubscriptionCallback callback) {
        try {
            setAlertSubscriptions(alertSubscriptions,
                    this.appContext.getString(R.string.alerts_loadingSetSecurityAlertsSubscription), callback);
        } catch (HandledException e) {}
    }




    private final static String PRO_PREF = "";


    private final static String REG_PREF = "";

}
