/*
 * Drives a login conversation with a remote service. Submit methods build JSON payloads and send
 * them through dispatchWorkflow, which runs the base dispatch and then hands the workflow name and
 * payload to the bridge as a two-element array. Replies arrive in routeCallback. It applies any
 * settings block, hides the loading overlay, takes a callback name from either an unhandled error
 * or the payload, and invokes the matching handler on this controller. Methods taking a
 * ResponseData read its JSON and call the corresponding BankingView method on the delegate
 * attached by startLoginFlow. The rememberMe, siteKey and appRestarting flags set by callers
 * decide which login screen is shown.
 */
package org.velravia.mobilebanking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.util.Map;

import nz.co.lorvario.toolkit.ui.branding.BrandingDownloadManager;
import nz.co.lorvario.toolkit.ui.branding.BrandingRepository;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginFlowController extends LoginWorkflowBase implements AccountSubscriptionListener {

    private final String labelText = R$1.startsWith("", 145);
    private final String hintText = StringDecoder.endsWith(399, "");

    /**
     * Read by showUsernamePasswordScreen and showUsernameScreen and passed straight to the
     * delegate's showLoginScreen.
     */
    public boolean rememberMeEnabled;

    /**
     * Chooses the login path in showLoginScreens: true asks for the username alone, false asks for
     * username and password together.
     */
    public boolean siteKeyEnabled;

    /**
     * When true, the next showUsernameScreen that finds a label value clears this flag and calls
     * loginAsDifferentUser instead of showing the screen, so the redirect happens at most once per
     * setting.
     */
    public boolean appRestarting;

    public LoginFlowController() {
        // getInstanceOrNull can yield null, in which case the transformer is set to null rather
        // than skipped.
        setStringTransformer((StringTransformer) InjectorHolder
                .getInstanceOrNull(CordovaBridgePlugin.class));

        setServiceName(R$1.startsWith("", 48));
        setServiceAction(R$1.startsWith("", -3));

        /*
         * Register workflow handlers by workflow name.
         */
        registerHandler(StringDecoder.endsWith(-33, ""), R$1.startsWith("", 2));

        registerHandler(StringDecoder.endsWith(104, ""), R$1.startsWith("", 146));
        registerHandler(StringDecoder.endsWith(55, ""), R$1.startsWith("", 165));
        registerHandler(R$1.startsWith("", 867), R$1.startsWith("", 1121));
        // The same decoded string serves as both the workflow name and the handler name here, and
        // again for the two later local variables.
        String handlerName = StringDecoder.endsWith(1519, "");
        registerHandler(handlerName, handlerName);
        registerHandler(R$1.startsWith("", 188), StringDecoder.endsWith(1953, ""));
        registerHandler(R$1.startsWith("", 5), R$1.startsWith("", 23));
        registerHandler(StringDecoder.endsWith(-82, ""), StringDecoder.endsWith(3, ""));
        registerHandler(StringDecoder.endsWith(-22, ""),
                StringDecoder.endsWith(90, ""));
        registerHandler(R$1.startsWith("", 213),
                StringDecoder.endsWith(3, ""));
        registerHandler(StringDecoder.endsWith(131, ""), R$1.startsWith("", 51));
        registerHandler(StringDecoder.endsWith(96, ""), R$1.startsWith("", 6));
        String secondHandlerName = R$1.startsWith("", 3843);
        registerHandler(secondHandlerName, secondHandlerName);
        String thirdHandlerName = StringDecoder.endsWith(66, "");
        registerHandler(thirdHandlerName, thirdHandlerName);
    }

    /**
     * Runs two successive replace passes over the value. If a ConfigFault is raised, it is
     * swallowed and the method returns null instead of a partly replaced string.
     */
    private final String escapeChrecters(String value) {
        String result=null;
        try{
            result = value.replace("", StringDecoder.endsWith(13, ""));
            result = result.replace("", StringDecoder.endsWith(5, ""));
        }catch (ConfigFault ex){

        }
        return result;
    }

    /*
     * Initialises the app settings when the service payload carries them.
     */
    private final void tryToFindSettings(JSONObject servicePayload) {

        // getJSONObject throws JSONException for a missing key at any of the three levels. That
        // exception is swallowed, so a payload without the settings block leaves AppSettings
        // untouched.
        try {
            JSONObject id = servicePayload.getJSONObject(StringDecoder.endsWith(6, ""));
            if (id != null) {
                JSONObject content = id.getJSONObject(StringDecoder.endsWith(-48, ""));
                if (content != null) {
                    JSONObject sysInfo = content.getJSONObject(StringDecoder.endsWith(-9, ""));

                    AppSettings appSettings = InjectorHolder
                            .getInstanceOrNull(AppSettings.class);
                    if (appSettings != null) {
                        appSettings.initSettingsFromJSON(sysInfo);
                    }
                }
            }
        } catch (JSONException e) {
        }
    }

    public void brandingComplete() {

        Log.d(R$1.startsWith("", 6), R$1.startsWith("", 59));

        // Reloads the repository from the downloaded resource path before the workflow continues,
        // so later screens see the new branding.
        BrandingRepository.getInstance(BrandingDownloadManager
                .getBrandingResourcePath(getContext())).reloadData();

        JSONObject payload = new JSONObject();
        try {
            payload.put(R$1.startsWith("", 86), R$1.startsWith("", 39));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Passes true for allowGuestSessionToBeInitialised, unlike the two-argument
        // dispatchWorkflow, which always passes false.
        dispatchWorkflow(StringDecoder.endsWith(567, ""), payload, true);
    }

    public void brandingFailed() {
        Log.d(R$1.startsWith("", 64), StringDecoder.endsWith(1479, ""));

        JSONObject payload = new JSONObject();
        try {
            payload.put(R$1.startsWith("", 5), StringDecoder.endsWith(3, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Also allows guest session initialisation, so both branding outcomes advance the workflow
        // the same way.
        dispatchWorkflow(R$1.startsWith("", 5), payload, true);
    }

    /**
     * Wraps the banking payload in an envelope with four entries: the callback action, a fixed
     * value, the payload itself and the reset flag. It returns the envelope even if a put fails,
     * so a partial envelope can be sent.
     */
    public JSONObject buildDMARequest(boolean toResetLogins,
                                      JSONObject bankingPayload, String submitCallbackAction) {
        JSONObject request = new JSONObject();

        try {

            request.put(StringDecoder.endsWith(153, ""), submitCallbackAction);
            request.put(StringDecoder.endsWith(208, ""), StringDecoder.endsWith(3, ""));
            request.put(StringDecoder.endsWith(5, ""), bankingPayload);
            request.put(StringDecoder.endsWith(483, ""), toResetLogins);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Same four-entry envelope shape as buildDMARequest but with different keys and fixed value;
     * submitSession relies on it.
     */
    public JSONObject buildSessionDMARequest(boolean toResetLogins,
                                             JSONObject bankingPayload, String submitCallbackAction) {
        JSONObject request = new JSONObject();

        try {

            request.put(R$1.startsWith("", 27), submitCallbackAction);
            request.put(R$1.startsWith("", -92), R$1.startsWith("", 5));
            request.put(StringDecoder.endsWith(3, ""), bankingPayload);
            request.put(R$1.startsWith("", 5), toResetLogins);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return request;
    }

    /**
     * Every two-argument dispatch, including the base class's callers, goes through the
     * three-argument form with guest session initialisation disabled.
     */
    @Override
    public void dispatchWorkflow(String workflow, JSONObject payload) {
        try{
            dispatchWorkflow(workflow, payload, false);
        }catch (ConfigFault ex){

        }
    }

    public void dispatchWorkflow(String workflow, JSONObject payload, boolean allowGuestSessionToBeInitialised) {
        try {
            // This calls the base implementation directly, not the override above, so the two
            // overloads do not recurse into each other. The base dispatch runs before the bridge
            // request is sent.
            super.dispatchWorkflow(workflow, payload);

            JSONArray array = new JSONArray();
            array.put(workflow);
            array.put(payload);

            // The array sent to the bridge is [workflow, payload], tagged with the inherited
            // workflowTag.
            getBridge().requestWithArray(workflowTag, R$1.startsWith("", 3), array,
                    allowGuestSessionToBeInitialised);
        } catch (ConfigFault ex) {

        }
    }

    public void doBranding(ResponseData responseData) {
        Log.d(StringDecoder.endsWith(6, ""), R$1.startsWith("", -64));

        JSONObject payload = null;
        try {
            // A missing key throws JSONException here, leaving payload null, which routes to
            // brandingFailed below.
            payload = responseData.getJson().getJSONObject(R$1.startsWith("", 465));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (payload != null) {
            // The download finishes asynchronously; the callback chooses brandingComplete or
            // brandingFailed from its success flag.
            getServiceDelegate().downloadBranding(payload,
                    new BankingView.ResultCallback() {

                        @Override
                        public void onResult(boolean isSuccess) {
                            try {
                                if (isSuccess) {
                                    brandingComplete();
                                } else {
                                    brandingFailed();
                                }
                            }catch (ConfigFault ex){}
                        }
                    });
        } else {
            brandingFailed();
        }
    }

    public void enterOtpPasscode(ResponseData responseData) {
        try{
            Log.d(StringDecoder.endsWith(1275, ""),
                    R$1.startsWith("", 1739));
            getServiceDelegate().showOtpPasscodeEntry();
        }catch (ConfigFault ex){

        }
    }

    public void exitApp(ResponseData responseData) {
        try{
            getServiceDelegate().exitApp();
        }catch (ConfigFault ex){

        }
    }

    public void flowComplete(ResponseData responseData) {
        UserSessionState userSessionState = InjectorHolder
                .getInstanceOrNull(UserSessionState.class);

        try {
            // If the session block is missing, the exception is printed and flowComplete continues
            // with userSessionState as it was.
            UserSessionParser.parse(responseData.getJson().getJSONObject(
                    StringDecoder.endsWith(5, "")), userSessionState);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The push-registered string is compared, ignoring case, against two different values: one
        // sets the push-enabled flag, the other sets the registered-on-server flag.
        if (userSessionState.getPushRegistered() != null) {
            InjectorHolder
                    .getInstanceOrNull(PushAlertManager.class)
                    .setPushEnabled(
                            userSessionState.getPushRegistered().equalsIgnoreCase(
                                    R$1.startsWith("", 62)));

            InjectorHolder
                    .getInstanceOrNull(PushAlertManager.class)
                    .setRegisteredOnServer(
                            userSessionState.getPushRegistered().equalsIgnoreCase(
                                    StringDecoder.endsWith(96, "")));
        }

        AccountsFacade accountsFacade = InjectorHolder.getInstanceOrNull(AccountsFacade.class);

        if (accountsFacade != null) {
            accountsFacade.setContext(ErrorCodes.appContext);
            // This controller is the subscription listener, so the outcome comes back through
            // handleSubscribeToAccountSuccess or handleSubscribeToAccountException.
            accountsFacade.subscribeToAccounts(false, this);
        }

        /*
         * Once the flow is complete start the Session Timeout Manager
         */
        SessionTimeoutManager sessionTimeoutManager = InjectorHolder
                .getInstanceOrNull(SessionTimeoutManager.class);
        if (sessionTimeoutManager != null) {
            sessionTimeoutManager.loadTimeout();
        }
    }

    @Override
    public BankingView getServiceDelegate() {
        BankingView view=null;
        try{
            // Casts the inherited delegate field to BankingView; every screen method below calls
            // it through this accessor.
            view = (BankingView) serviceDelegate;
        }catch (ConfigFault ex){

        }
        return view;
    }

    public void handleOtpPasscodePageAction(boolean didCancel, String passcode) {

        JSONObject payLoad = new JSONObject();
        try {
            payLoad.put(StringDecoder.endsWith(4, ""), didCancel);
            // The passcode passes through escapeChrecters, while didCancel is sent as a raw
            // boolean.
            payLoad.put(R$1.startsWith("", 49), escapeChrecters(passcode));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The overlay is shown before the dispatch; routeCallback hides it when the reply is
        // handled.
        showLoadingOverlay(getContext().getString(
                nz.co.lorvario.service.R.string.login_msgSubmittingPasscode));

        dispatchWorkflow(StringDecoder.endsWith(-2, ""), payLoad);
    }

    @Override
    public boolean handleSubscribeToAccountException(ProfileData error) {

        AppPreferences settingsStore = InjectorHolder
                .getInstanceOrNull(AppPreferences.class);
        if (settingsStore != null) {

            // Two stored preferences are touched before the error is reshaped into a login-failed
            // dialog.
            settingsStore.isStored(StringDecoder.endsWith(3, ""), "", true);
            settingsStore.isStored(R$1.startsWith("",
                    1215), "", true);
        }

        // The subscription error is overwritten in place: dialog on, localised login-failed
        // message and title, a fixed error code and callback, and details cleared.
        error.setShowDialog(true);

        error.setMessage(getContext().getString(
                nz.co.lorvario.service.R.string.login_errLoginFailed));

        error.setErrorCode(StringDecoder.endsWith(4, ""));
        error.setCallback(R$1.startsWith("", 77));

        error.setTitle(getContext().getString(
                nz.co.lorvario.service.R.string.shared_dialogErrorTitle));

        error.setDetails(null);

        return false;
    }

    @Override
    public void handleSubscribeToAccountSuccess(Map<String, Account2> accounts) {
        // The flowComplete guard makes onLoginSuccess fire only once, even if the subscription
        // reports success several times, until the flag is reset.
        if (!flowComplete) {
            getServiceDelegate().onLoginSuccess(getContext());
            setFlowComplete(true);
        }
    }

    public boolean isAppRestarting() {
        return appRestarting;
    }

    public boolean isRememberMeEnabled() {
        return rememberMeEnabled;
    }

    public boolean isSiteKeyEnabled() {
        return siteKeyEnabled;
    }

    public void loginAsDifferentUser() {
        JSONObject payload = new JSONObject();

        try {
            payload.put(StringDecoder.endsWith(235, ""), StringDecoder.endsWith(55, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The default message is shown first, then replaced after the dispatch, so the logging-in
        // message is the last one set before routeCallback hides the overlay.
        showLoadingOverlay(getContext().getString(
                nz.co.lorvario.service.R.string.default_loading_message));

        dispatchWorkflow(R$1.startsWith("", 4), payload);

        showLoadingOverlay(getContext().getString(
                nz.co.lorvario.service.R.string.login_msgLoggingIn));
    }

    public void redirectToMWEnrolment(ResponseData responseData) {
        try{
            getServiceDelegate().redirectToMWEnrolment();
        }catch (ConfigFault ex){

        }
    }

    @Override
    public void routeCallback(JSONArray args) {

        Log.d(StringDecoder.endsWith(1287, ""), StringDecoder.endsWith(-16, "")
                + args.toString());

        // The settings are applied before the result is interpreted, so they take effect even for
        // error replies.
        JSONObject servicePayload = extractPayload(args);

        tryToFindSettings(servicePayload);

        ResultWithDetails response = new ResultWithDetails(servicePayload);

        // The overlay is hidden before any handler runs, so a handler that shows a new overlay is
        // not undone here.
        hideLoadingOverlay();

        String callback = null;
        try {
            if (response.getError() != null) {
                // handleError runs first; afterwards the error's handled state decides whether its
                // own callback is still routed.
                handleError(response
                        .getError());

                JSONObject error = new JSONObject();
                error.put(StringDecoder.endsWith(131, ""), true);
                // Appends an extra object flagging the error to the caller's args array, after the
                // array has already been logged.
                args.put(error);

                if (!response.getError().isHandled()) {
                    callback = response.getError().getCallback();
                }
            } else {
                // If the payload has no callback key, getString throws, callback stays null and no
                // handler is invoked.
                callback = servicePayload.getString(R$1.startsWith("", 115));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (callback != null) {
            // The handler is looked up by callback name in the shared handlers map and run against
            // this controller with the wrapped response.
            invokeHandler(this, LoginWorkflowBase.handlers.get(callback), response);
        }
    }

    public void setAppRestarting(boolean appRestarting) {
        try{
            this.appRestarting = appRestarting;
        }catch (ConfigFault ex){

        }
    }

    public void setRememberMeEnabled(boolean rememberMeEnabled) {
        try{
            this.rememberMeEnabled = rememberMeEnabled;
        }catch (ConfigFault ex){

        }
    }

    public void setSiteKeyEnabled(boolean siteKeyEnabled) {
        try{
            this.siteKeyEnabled = siteKeyEnabled;
        }catch (ConfigFault ex){

        }
    }

    public void showChangeOLBPasswordScreen(ResponseData responseData) {
        try{
            getServiceDelegate().showChangeOLBPassword();
        }catch (ConfigFault ex){

        }
    }

    public void showChangeOLBPasswordSuccessScreen(ResponseData responseData) {
        try{
            getServiceDelegate().showChangeOLBPasswordSuccess();
        }catch (ConfigFault ex){

        }
    }

    public void showLockOutScreen(ResponseData responseData) {
        try{
            getServiceDelegate().showLockOut();
        }catch (ConfigFault ex){

        }
    }

    public void showLoginScreens(ResponseData responseData) {
        // Example: with siteKeyEnabled true, the username-only screen is used; with false, the
        // combined username and password screen is used.
        if (isSiteKeyEnabled()) {
            showUsernameScreen(responseData);
        } else {
            showUsernamePasswordScreen(responseData);
        }
    }

    public void showMFAScreen(ResponseData responseData) {
        try{
            // optJSONObject returns null for a missing key, so ChallengeData is built with null
            // rather than the method failing.
            ChallengeData challengeData=new ChallengeData(responseData.getJson().optJSONObject(R$1.startsWith("", 3)));
            getServiceDelegate().showMFA(challengeData);
        }catch (ConfigFault ex){

        }
    }

    public void showOtpDeviceSelector(ResponseData responseData) {
        try {
            JSONArray devices = responseData.getJson().getJSONArray(R$1.startsWith("", 44));

            // The array is sized from the reply's device list; any malformed entry throws before
            // the delegate is called, so no selector is shown.
            OtpDevice[] otpDevices = new OtpDevice[devices.length()];

            for (int i = 0; i < devices.length(); i++) {
                otpDevices[i] = new OtpDevice(devices.getJSONObject(i));
            }

            getServiceDelegate().showOtpDeviceSelector(otpDevices);

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    public void showPasswordSiteKeyScreen(ResponseData responseData) {
        String username = null;
        Bitmap siteKeyImg = null;
        String textBelowImg = null;
        String siteKeyEncodedImg = null;

        try {

            // Fields are read in order inside one try block, so a failure leaves every later value
            // null. For example, a missing site key object still keeps the username.
            username = responseData.getJson().getJSONObject(StringDecoder.endsWith(3, ""))
                    .getString(StringDecoder.endsWith(5, ""));

            responseData.getJson().getBoolean(
                    StringDecoder.endsWith(27, ""));

            JSONObject siteKey = responseData.getJson().getJSONObject(
                    StringDecoder.endsWith(49, ""));

            textBelowImg = siteKey.getString(R$1.startsWith("", 473));
            siteKeyEncodedImg = siteKey.getString(R$1.startsWith("", 148));

        } catch (Exception e) {

            e.printStackTrace();
        }

        try {

            // A null encoded image makes getBytes throw here; the exception is caught and
            // siteKeyImg stays null.
            byte[] decodedString = Base64Codec.decode(siteKeyEncodedImg
                    .getBytes());

            // decodeByteArray returns null for bytes that are not a decodable image, which also
            // leaves siteKeyImg null.
            siteKeyImg = BitmapFactory.decodeByteArray(decodedString, 0,
                    decodedString.length);

        } catch (Exception e) {

            e.printStackTrace();
        }

        // Always reached, so the delegate may receive null text, image or username.
        getServiceDelegate().showPasswordSiteKey(textBelowImg, siteKeyImg, username);
    }

    public void showTermsScreen(ResponseData responseData) {
        String terms = null;

        try {

            terms = responseData.getJson().getString(
                    StringDecoder.endsWith(297, ""));

        } catch (JSONException e) {

            e.printStackTrace();
        }
        // Called even when reading the key failed, in which case terms is null.
        getServiceDelegate().showTerms(terms);
    }

    public void showUsernamePasswordScreen(ResponseData responseData) {
        String labelText = null;
        String hintText = null;
        boolean useAlternativeUI = false;

        try {

            JSONObject responseJSONObject = responseData.getJson();

            // Each value is optional: has() gates the read, and defaults of null, false and null
            // are passed when absent.
            if (responseJSONObject.has(StringDecoder.endsWith(875, ""))) {
                labelText = responseJSONObject.getString(StringDecoder.endsWith(1785, ""));
            }

            if (responseJSONObject.has(R$1.startsWith("", -16))) {
                useAlternativeUI = responseJSONObject
                        .getBoolean(StringDecoder.endsWith(34, ""));
            }

            if (responseJSONObject.has(R$1.startsWith("", -54))) {
                hintText = responseJSONObject.getString(R$1.startsWith("", 4));
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
        getServiceDelegate().showLoginScreen(isSiteKeyEnabled(),
                isRememberMeEnabled(), labelText, useAlternativeUI, hintText);
    }

    public void showUsernameScreen(ResponseData responseData) {
        String labelText = null;
        boolean useAlternativeUI = false;
        String hintText = null;

        try {

            // All three values are required and read in order; a missing label stops the reads,
            // leaving useAlternativeUI false and hintText null.
            labelText = responseData.getJson().getString(StringDecoder.endsWith(136, ""));
            useAlternativeUI = responseData.getJson().getBoolean(
                    StringDecoder.endsWith(164, ""));
            hintText = responseData.getJson().getString(R$1.startsWith("", 5));

        } catch (JSONException e) {

            e.printStackTrace();
        }
        // The restart redirect needs both the flag and a label value; if either is missing, the
        // normal login screen is shown.
        if (isAppRestarting() && labelText != null) {

            setAppRestarting(false);

            loginAsDifferentUser();

        } else {
            getServiceDelegate().showLoginScreen(isSiteKeyEnabled(),
                    isRememberMeEnabled(), labelText,
                    useAlternativeUI, hintText);
        }
    }

    public void startLoginFlow(BankingView serviceDelegate) {

        // A null delegate only prints a stack trace; execution continues, attaching it and
        // activating the flow anyway.
        if (serviceDelegate == null) {
            try {
                throw new Exception(R$1.startsWith("",
                        1215));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        attachServiceDelegate(serviceDelegate);

        setActive(true);
    }

    public void submitChangeOLBPassword(String newPassword,
                                        String confirmationPassword) {

        JSONObject submissionPayload = new JSONObject();
        try {
            // Both values are sent as given; nothing here compares them.
            submissionPayload.put(R$1.startsWith("", 27), newPassword);
            submissionPayload.put(R$1.startsWith("", 4), confirmationPassword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchWorkflow(StringDecoder.endsWith(10, ""), submissionPayload);
    }

    public void submitMFA(ChallengeData challenge) {
        JSONObject challengePayload = new JSONObject();

        try {
            // The answer is sanitised before escaping; the token and the fixed third value are
            // escaped only.
            challengePayload.put(StringDecoder.endsWith(96, ""), escapeChrecters(AlertJsonConverter.sanitize(challenge.getAnswer())));
            challengePayload.put(R$1.startsWith("", 6), escapeChrecters(challenge.getChallengeToken()));
            challengePayload.put(R$1.startsWith("", 81), escapeChrecters(StringDecoder.endsWith(3, "")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showLoadingOverlay(getContext().getString(
                nz.co.lorvario.service.R.string.login_msgCheckingMFA));

        dispatchWorkflow(StringDecoder.endsWith(5, ""), challengePayload);

        // Set after the dispatch, so the logging-in text replaces the checking message while the
        // reply is awaited.
        showLoadingOverlay(getContext().getString(
                nz.co.lorvario.service.R.string.login_msgLoggingIn));
    }

    public void submitOtpDeviceChoice(String oobchannel, String deviceHandle) {
        JSONObject choicePayLoad = new JSONObject();
        try {
            choicePayLoad.put(StringDecoder.endsWith(5, ""), oobchannel);
            choicePayLoad.put(StringDecoder.endsWith(6, ""), deviceHandle);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The overlay text depends on which of two fixed handles was chosen; any other handle is
        // dispatched with no new overlay.
        if (deviceHandle
                .equals(R$1.startsWith("", 216))) {
            showLoadingOverlay(getContext().getString(
                    nz.co.lorvario.service.R.string.login_msgSendingOtpSMS));
        } else if (deviceHandle.equals(StringDecoder.endsWith(112, ""))) {
            showLoadingOverlay(getContext().getString(
                    nz.co.lorvario.service.R.string.login_msgSendingOtpPhoneCall));
        }

        dispatchWorkflow(StringDecoder.endsWith(5, ""), choicePayLoad);
    }

    public void submitPassword(String password, String siteKey) {

        String safePassword = AlertJsonConverter.sanitize(password);

        JSONObject bankingPayload = new JSONObject();

        try {
            // The site key is included only when non-null and non-empty; the password is always
            // included after sanitising and escaping.
            if (siteKey != null && siteKey.length() > 0) {
                bankingPayload.put(StringDecoder.endsWith(42, ""), siteKey);
            }
            bankingPayload.put(StringDecoder.endsWith(5, ""), escapeChrecters(safePassword));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // true is passed as toResetLogins, and the fixed callback action tells the service how to
        // route its reply.
        JSONObject request = buildDMARequest(true, bankingPayload, StringDecoder.endsWith(6, ""));

        showLoadingOverlay(getContext().getString(
                nz.co.lorvario.service.R.string.login_msgLoggingIn));

        dispatchWorkflow(R$1.startsWith("", 75), request);
    }

    /**
     * Unlike the other submit methods, this one shows no loading overlay and uses the session
     * envelope builder.
     */
    public void submitSession(String session) {

        String safeSession = AlertJsonConverter.sanitize(session);

        JSONObject bankingPayload = new JSONObject();

        try {
            bankingPayload.put(StringDecoder.endsWith(3355, ""), safeSession);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject request = buildSessionDMARequest(true, bankingPayload, R$1.startsWith("", 6));

        dispatchWorkflow(StringDecoder.endsWith(89, ""), request);
    }

    public void submitTerms(boolean accepted) {
        JSONObject termsPayload = new JSONObject();
        try {
            // accepted is mapped to one of two fixed values rather than sent as a boolean.
            termsPayload.put(StringDecoder.endsWith(5, ""), accepted ? R$1.startsWith("", 6) : R$1.startsWith("", 151));
            termsPayload.put(R$1.startsWith("", 5), StringDecoder.endsWith(6, ""));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dispatchWorkflow(R$1.startsWith("", 183), termsPayload);
    }

    public void submitUsername(String username) {

        String safeUsername = AlertJsonConverter.sanitize(username);

        JSONObject bankingPayload = new JSONObject();

        try {

            bankingPayload.put(R$1.startsWith("", -99), safeUsername);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject request = buildDMARequest(true, bankingPayload, StringDecoder.endsWith(-71, ""));

        showLoadingOverlay(getContext().getString(
                nz.co.lorvario.service.R.string.login_msgLoggingIn));

        dispatchWorkflow(StringDecoder.endsWith(159, ""), request);
    }

    /**
     * Username is optional and omitted when null. The site key is always sanitised and sent. The
     * remember-me flag is omitted when null or empty, per TextUtils.isEmpty.
     */
    public void submitUsername(String username, String siteKey, String rememberMeFlag) {

        String safeUsername = null;

        if (username != null) {
            safeUsername = AlertJsonConverter.sanitize(username);
        }

        String safeSiteKey = AlertJsonConverter.sanitize(siteKey);

        JSONObject bankingPayload = new JSONObject();

        try {
            if (safeUsername != null) {
                bankingPayload.put(StringDecoder.endsWith(2419, ""), safeUsername);
            }
            bankingPayload.put(StringDecoder.endsWith(-90, ""), safeSiteKey);
            if (!TextUtils.isEmpty(rememberMeFlag)) {
                bankingPayload.put(R$1.startsWith("", 3), rememberMeFlag);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject request = buildDMARequest(true, bankingPayload, R$1.startsWith("", 147));

        showLoadingOverlay(getContext().getString(
                nz.co.lorvario.service.R.string.login_msgLoggingIn));

        dispatchWorkflow(StringDecoder.endsWith(301, ""), request);
    }

    public void updateApplication(ResponseData responseData) {
        try {

            // If the expected key is missing, the exception is swallowed and the delegate is not
            // asked to update.
            getServiceDelegate().updateApplication(responseData.getJson().getString(StringDecoder.endsWith(371, "")));

        } catch (JSONException e) {

        }
    }
}
