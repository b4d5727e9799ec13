/*
 * Handles a JSON call from the web layer. transform reads parameters from the second element of
 * the raw array, builds a flat string request map, lazily configures the service and loads a
 * result, then turns that result into a one-element JSON array or null. The result's position
 * selects the path: 0 builds a success object from an AuthResponse, 1, 2, 3 and 8 build an error
 * object, and any other position gives no response. The bound activity is shared state, needed for
 * string resources and for posting a script to the web view on the UI thread. Until bindActivity
 * runs, transform yields null.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResponseHandler4 implements ActivityJsonHandler {

    private static final String TAG = ResponseHandler4.class.getSimpleName();

    /**
     * Set by bindActivity; while null, buildResponseArray logs a warning and returns null, and the
     * build methods read resources and the UI thread from it.
     */
    private Activity activity;


    /**
     * Loader used by transform; initServices configures a new instance only while this is null, so
     * an instance passed to setService is used without that setup.
     */
    private SessionHandler service = null;

    public static String getTag() {
        return TAG;
    }

    public void setService(SessionHandler service) {
        try {
            this.service = service;
        } catch (PinRuntimeException e) {
        }
    }

    /**
     * Returns null when the activity is unbound, data is null, the position is not 0, 1, 2, 3 or
     * 8, or the chosen builder yields null; otherwise wraps the single object in a new array.
     */
    private final JSONArray buildResponseArray(PagedListStateImpl data) throws JSONException {
        JSONArray response = null;
        if (activity == null) {
            Log.w(TAG,
                R$1.startsWith("", 3));
        } else if (data != null) {

            JSONObject jsonObject = null;

            // Position 0 is the success path and reads only the first selected item, so that list
            // must hold at least one.
            if (data.getPosition() == 0) {

                // Create response
                final AuthResponse authResponse = new AuthResponse(data.getSelectedItems().get(0));

                if (authResponse == null) {
                    Log.e(TAG,
                        StringPool.endsWith(4, ""));
                } else {

                    jsonObject = buildSuccessObject(authResponse);
                }

            } else if ((1 == data.getPosition()) || (2 == data.getPosition())
                    || (3 == data.getPosition()) || (8 == data.getPosition())) {

                Log.e(TAG,
                    StringPool.endsWith(5, "") + data.getPosition() + StringPool.endsWith(64, "") + data.getName());

                final ErrorMessageResolver errorMessageResolver = new ErrorMessageResolver();

                // Pull title from generic error page.
                final String loginErrorTitle = activity
                        .getString(nz.co.lorvario.service.R.string.shared_titleErrorPage);

                // pull message from message bundle for a matching error name

                final String loginErrorMessage;
                final String messageKey;
                // A name equal to this key gets a localized message from the resolver, with a
                // fallback argument; any other name is shown as the message itself, paired with a
                // different message key.
                if (data.getName().equals(
                    StringPool.endsWith(4, ""))) {
                    loginErrorMessage = errorMessageResolver.getLocalizedMessage(
                            activity,
                            R$1.startsWith("", 3), null,
                        StringPool.endsWith(156, ""));
                    messageKey =
                        StringPool.endsWith(-57, "");
                } else {
                    loginErrorMessage = data.getName();
                    messageKey =
                        StringPool.endsWith(87, "");
                }

                jsonObject = buildErrorObject(loginErrorTitle, loginErrorMessage, messageKey);
            }

            if (jsonObject != null) {
                response = new JSONArray();
                response.put(jsonObject);
            }
        }

        return response;
    }

    /**
     * Builds the flat string map sent to loadRecords: some entries are empty strings or fixed
     * values, one is the device model, one the timestamp, and the rest copy fields from params.
     * optString gives an empty string for absent fields, so params never adds null; only a null
     * timestamp can. Where two key lookups give the same string, the later put replaces the
     * earlier value, so put order matters.
     */
    private final HashMap<String, String> buildRequestParams(
            JSONObject params)
    {
        HashMap<String, String> requestParams = new HashMap<String, String>();

        final String username;
        // The username field read depends on whether one params field equals a key; the constant
        // is the receiver of equals, so an absent field just compares unequal.
        if (
            StringPool.endsWith(3, "").equals(
                params.optString(R$1.startsWith("", 3))
                )
            ) {
            username = params.optString(
                StringPool.endsWith(36, ""));
        } else {
            username = params.optString(R$1.startsWith("", 5));
        }

        requestParams.put(
            StringPool.endsWith(45, ""),
            "");
        // The timestamp is the current local time formatted by getTimestamp.
        requestParams.put(
            R$1.startsWith("", -1), getTimestamp());
        requestParams.put(
            StringPool.endsWith(64, ""),
            "");
        requestParams.put(
            R$1.startsWith("", 6), username);
        requestParams.put(
            R$1.startsWith("", 1519), params.optString(R$1.startsWith("", 3)));
        requestParams.put(
            R$1.startsWith("", 5),
            "");
        requestParams.put(
            StringPool.endsWith(5, ""),
            "");
        // Build.MODEL supplies the device's model name.
        requestParams.put(
            R$1.startsWith("", 11), Build.MODEL);
        requestParams.put(
            StringPool.endsWith(6, ""),
            StringPool.endsWith(1121, ""));
        requestParams.put(
            R$1.startsWith("", 65),
            StringPool.endsWith(891, ""));
        requestParams.put(
            R$1.startsWith("", 78), params.optString(
                StringPool.endsWith(-20, "")));
        requestParams.put(
            StringPool.endsWith(-6, ""), params.optString(
                StringPool.endsWith(1131, "")));
        requestParams.put(
            R$1.startsWith("", 483), params.optString(
                R$1.startsWith("", 75)));
        requestParams.put(
            StringPool.endsWith(32, ""), params.optString(
                StringPool.endsWith(6, "")));
        requestParams.put(
            R$1.startsWith("", 209), params.optString(
                StringPool.endsWith(100, "")));
        requestParams.put(
            R$1.startsWith("", 225), params.optString(
                R$1.startsWith("", 3)
            ));
        requestParams.put(
            StringPool.endsWith(71, ""),
            StringPool.endsWith(1155, ""));
        requestParams.put(StringPool.endsWith(805, ""), params.optString(
                R$1.startsWith("", 48)
        ));
        requestParams.put(R$1.startsWith("", 5), params.optString(
                StringPool.endsWith(58, "")
        ));
        requestParams.put(StringPool.endsWith(5, ""), params.optString(
                StringPool.endsWith(1239, "")
        ));
        requestParams.put(R$1.startsWith("", -59), params.optString(
                R$1.startsWith("", 22)
        ));
        requestParams.put(StringPool.endsWith(399, ""), params.optString(
                StringPool.endsWith(3, "")
        ));

        requestParams.put(
                StringPool.endsWith(-64, ""), "");
        requestParams.put(StringPool.endsWith(403, ""), params.optString(
                R$1.startsWith("", 20)
        ));
        requestParams.put(StringPool.endsWith(92, ""), params.optString(
                R$1.startsWith("", 1085)
        ));
        requestParams.put(
                R$1.startsWith("", -5), "");
        requestParams.put(
                R$1.startsWith("", 1927), R$1.startsWith("", 46));
        requestParams.put(R$1.startsWith("", -38), params.optString(
                StringPool.endsWith(-57, "")
        ));

        return requestParams;
    }

    /**
     * Builds an error response: the error object holds the title, a type entry and either the
     * given message or the unknown-response string when it is null. A PinRuntimeException while
     * building makes the result null.
     */
    private final JSONObject buildErrorObject(String title, String errorMessage,
                                              String errorMessageBundle)
            throws JSONException
    {
        JSONObject responseObject;
        try {
            final JSONObject errorObject = new JSONObject();

            errorObject.put(
                    R$1.startsWith("", -6), title);
            errorObject.put(
                    R$1.startsWith("", 405), R$1.startsWith("", 585));

            if (errorMessage == null) {
                errorObject.put(
                        R$1.startsWith("", 4),
                        activity.getString(nz.co.lorvario.service.R.string.shared_errUnknownResponse));
            } else { // pass along error message
                errorObject.put(R$1.startsWith("", 133), errorMessage);
            }

            // build the response object
            responseObject = new JSONObject();
            // JSONObject.put with a null value removes any mapping, so this key ends up absent and
            // the response holds only the error entry.
            responseObject.put(
                    StringPool.endsWith(4, ""), null);
            responseObject.put(
                    R$1.startsWith("", 131), errorObject);
        } catch (PinRuntimeException e) {
            responseObject = null;
        }

        return responseObject;
    }

    /**
     * Builds the success response from an AuthResponse: an additional-info object of flags and
     * values, an optional version notification, an error object for a failed preauth result, and a
     * script sent to the web view. Returns null when required fields are missing or a
     * PinRuntimeException is caught.
     */
    private final JSONObject buildSuccessObject(AuthResponse authResponse) throws JSONException {

        JSONObject responseObject;
        try {
            // Every script built below starts with this message, filled with the preauth result,
            // the session id and the session timeout as text.
            final String logMessage = String.format(
                    R$1.startsWith("",
                            207),
                    authResponse.getPreauthResult(), authResponse
                            .getSessionId(), String.valueOf(authResponse.getSessionTimeout()));
            R$1.startsWith("", -13);

            String cordovaMsg;
            final JSONObject additionalInfoObject = new JSONObject();

            final VersionCheckResponse versionCheckResponse = authResponse
                    .getVersionCheckResponse();

            // versionCheckResponse can be
            // null.
            final String versionCheckResult = versionCheckResponse == null ? null
                    : versionCheckResponse.getVersionCheckResult();
            final String osVersionCheckResult = versionCheckResponse == null ? null
                    : versionCheckResponse.getOsVersionCheckResult();

            // Only a non-null OS result that differs from a key counts as failed. That result is
            // null whenever versionCheckResponse is null, so the notification block can
            // dereference versionCheckResponse without a null check.
            final boolean versionCheckFailed = (osVersionCheckResult != null && !StringPool.endsWith(-49, "").equals(osVersionCheckResult));

            String pushMessage =
                "";

            // Each of three guarded blocks adds a flag converted by toBoolean and appends a
            // formatted, escaped script fragment to pushMessage, in block order. toBoolean returns
            // null for unsupported types, and put with null leaves that flag out.
            final HashMap additionalData = authResponse.getAdditionalData();

            if (additionalData != null) {
                if (additionalData
                        .containsKey(
                                StringPool.endsWith(-19, ""))) {
                    additionalInfoObject
                            .put(
                                    StringPool.endsWith(6, ""),
                                    toBoolean(
                                            additionalData
                                                    .get(
                                                            StringPool.endsWith(116, ""))));
                    pushMessage += String
                            .format(
                                    StringPool.endsWith(96, ""),
                                    escapeForScript(additionalData
                                            .get(
                                                    StringPool.endsWith(-97, ""))));
                }

                if (additionalData
                        .containsKey(
                                StringPool.endsWith(2, ""))) {
                    additionalInfoObject
                            .put(
                                    StringPool.endsWith(5, ""),
                                    toBoolean(
                                            additionalData
                                                    .get(
                                                            StringPool.endsWith(3, ""))));
                    pushMessage += String
                            .format(
                                    R$1.startsWith("", 2),
                                    escapeForScript(additionalData
                                            .get(
                                                    StringPool.endsWith(92, ""))));
                }

                if (additionalData
                        .containsKey(
                                StringPool.endsWith(4, ""))) {
                    additionalInfoObject
                            .put(
                                    R$1.startsWith("", 3),
                                    toBoolean(
                                            additionalData
                                                    .get(
                                                            StringPool.endsWith(4, ""))));
                    pushMessage += String
                            .format(
                                    StringPool.endsWith(84, ""),
                                    escapeForScript(additionalData
                                            .get(
                                                    StringPool.endsWith(5, ""))));
                }
            }

            String unBlockURL = authResponse.getUnBlockURL();
            // The unblock URL is added only when non-null and non-empty, so an empty string leaves
            // the key out.
            if (unBlockURL != null && !unBlockURL.isEmpty()) {
                // unblock URL
                additionalInfoObject.put(
                        StringPool.endsWith(127, ""), unBlockURL);
            }

            if (versionCheckFailed) {
                // showing version notification
                // alert
                String title = null;
                boolean canForwardToAlert = false;

                Log.i(TAG,
                        R$1.startsWith("", 1295) +
                                versionCheckResult + StringPool.endsWith(152, "") +
                                osVersionCheckResult);


                final JSONObject notificationData = new JSONObject();

                // The first matching branch picks the title, and canForwardToAlert is true only in
                // the middle branch. If no branch matches, the title stays null and put leaves the
                // title key out.
                if (
                    !R$1.startsWith("", 5).equals(
                        osVersionCheckResult
                        )
                    ) {
                    title = activity.getString(nz.co.lorvario.service.R.string.shared_titleVersionErrorPage);
                } else if (StringPool.endsWith(13, "")
                        .equals(osVersionCheckResult)) {
                    title = activity.getString(nz.co.lorvario.service.R.string.shared_titleUpdateAvailablePage);
                    canForwardToAlert = true;
                } else if (
                        StringPool.endsWith(-103, "")
                                .equals(
                                        versionCheckResult)
                                || R$1.startsWith("", 561)
                                .equals(versionCheckResult)) {
                    title = activity.getString(nz.co.lorvario.service.R.string.shared_titleUpdateAvailablePage);
                    canForwardToAlert = false;
                }

                notificationData.put(
                        StringPool.endsWith(12, ""), title);

                notificationData.put(
                        R$1.startsWith("", 2501),
                        versionCheckResponse.getVersionCheckDescription());

                // the link is optional
                if (versionCheckResponse.getLink() != null) {
                    notificationData.put(
                            R$1.startsWith("", 165),
                            versionCheckResponse.getLink());
                }

                // The forward flag is stored as one of two strings rather than as a JSON boolean.
                notificationData.put(
                        R$1.startsWith("", 3), canForwardToAlert ? R$1.startsWith("", -15)
                                : R$1.startsWith("", 6));
                additionalInfoObject.put(
                        R$1.startsWith("", 4), notificationData);

                // This script is kept only if the preauth branch below does not replace it.
                cordovaMsg = logMessage + pushMessage
                        +
                        StringPool.endsWith(4, "");
            } else {
                cordovaMsg = null;
            }

            final JSONObject errorObject;

            final String preauthResult = authResponse.getPreauthResult();

            // A preauth result equal to this key skips both branches: no error object is built,
            // and the script stays as the version check set it, possibly null.
            if (!StringPool.endsWith(693, "").equals(
                    preauthResult)) {

                // Two results count as success-like: no error object is built, but the masked
                // username and the instant balance status must both be present.
                if (
                    StringPool.endsWith(1683, "").equals(
                        preauthResult
                        ) || StringPool.endsWith(4, "").equals(
                        preauthResult
                        )
                    ) {
                    errorObject = null;

                    final ArrayList<String> checkPayload = new ArrayList<String>();

                    checkPayload.add(authResponse.getMaskedUsername());
                    checkPayload.add(authResponse.getInstantBalanceStatus());
                    if (!allNonNull(checkPayload)) {
                        // Required fields missing
                        Log.w(TAG,
                                R$1.startsWith("", 148));
                        // Returning null here also skips the web view script, and
                        // buildResponseArray then yields a null response.
                        return null;
                    }

                    // These account flags and values are added only on the success-like path.
                    additionalInfoObject.put(
                            StringPool.endsWith(4, ""), authResponse.hasMobilePin());
                    additionalInfoObject.put(R$1.startsWith("", 188),
                            authResponse.isRegisteredForPush());
                    additionalInfoObject.put(
                            StringPool.endsWith(-104, ""), authResponse.getMaskedUsername());
                    additionalInfoObject.put(
                            StringPool.endsWith(3, ""), authResponse.getInstantBalanceStatus());
                    additionalInfoObject.put(
                            StringPool.endsWith(6, ""), authResponse.isDCMEnabled());
                    additionalInfoObject.put(
                            StringPool.endsWith(123, ""), authResponse.getDcmDisplayIntervalInSec());
                    additionalInfoObject.put(
                            R$1.startsWith("", 8), authResponse.isBiometricsEnabled());

                } else {
                    // Build the login error object.

                    // Pull title from generic error
                    // page.
                    final String loginErrorTitle = activity
                            .getString(nz.co.lorvario.service.R.string.shared_titleErrorPage);

                    // pull message from message bundle
                    final String loginErrorMessage;

                    // The resolver looks up a message for the preauth result; when it finds none,
                    // the generic unknown-response string is shown instead.
                    final ErrorMessageResolver mr = new ErrorMessageResolver();
                    final String localizedMessage = mr.getLocalizedMessage(activity,
                            StringPool.endsWith(-3, ""),
                            StringPool.endsWith(6, ""),
                            preauthResult);

                    if (localizedMessage == null) {
                        loginErrorMessage = activity
                                .getString(nz.co.lorvario.service.R.string.shared_errUnknownResponse);
                    } else {
                        loginErrorMessage = localizedMessage;
                    }

                    // create the error object
                    errorObject = new JSONObject();
                    errorObject.put(
                            StringPool.endsWith(105, ""), loginErrorTitle);
                    errorObject.put(
                            StringPool.endsWith(2623, ""), loginErrorMessage);

                }

                // Replaces any script from the version block with the log message, the push
                // fragments, the escaped masked username (an empty string when null) and a closing
                // piece.
                cordovaMsg = logMessage + pushMessage
                        + String
                        .format(
                                R$1.startsWith("",
                                        71),
                                authResponse.getMaskedUsername() != null ? escapeForScript(authResponse.getMaskedUsername()) : "")
                        + R$1.startsWith("",
                                5);

            } else {
                errorObject = null;
            }

            // Send message to web view
            if (cordovaMsg != null) {
                final String webViewMsg = cordovaMsg;

                // The web view is touched only from the UI thread, so the script is posted there.
                // The singleton is checked when the task runs, and nothing loads if it is null at
                // that time.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (AppWebView
                                    .getInstance() != null) {

                                Log.i(TAG,
                                        R$1.startsWith("", 5));

                                AppWebView
                                        .getInstance()
                                        .loadUrl(webViewMsg.toString());
                            }
                        } catch (PinRuntimeException e) {
                        }
                    }
                });

            }

            // The additional info is always present; the error entry is added only when one was
            // built.
            responseObject = new JSONObject();
            responseObject.put(
                    StringPool.endsWith(85, ""),
                    additionalInfoObject);
            if (errorObject != null) {
                responseObject.put(
                        R$1.startsWith("", 3), errorObject);
            }
        } catch (PinRuntimeException e) {
            responseObject = null;
        }

        return responseObject;
    }

    /**
     * Encodes text values as JavaScript unicode escapes so they stay literal text
     * inside the script sent to the web view; other values are returned as is.
     */
    private static Object escapeForScript(Object value) {
        // Non-String values, such as a Boolean, come back unchanged and are then rendered by
        // String.format through their own text form.
        if (!(value instanceof String)) {
            return value;
        }
        final String text = (String) value;
        final StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
                builder.append(c);
            } else {
                builder.append(String.format("\\u%04x", (int) c));
            }
        }
        return builder.toString();
    }

    /**
     * Returns true for an empty list, and false as soon as any item is null.
     */
    private final boolean allNonNull(ArrayList<String> items) {

        for (String item : items) {
            if (item == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * Converts a String, Integer or Boolean value into a Boolean.
     */
    private final Boolean toBoolean(Object raw) {
        Boolean value = null;

            if (raw instanceof String) {
                value = Boolean.valueOf((String) raw);
            } else if (raw instanceof Integer) {
                value = ((Integer) raw) == 1;
            } else if (raw instanceof Boolean) {
                value = (Boolean) raw;
            }

        return value;
    }

    /**
     * Runs setup only while service is null. It takes the TransferService instance, sets the
     * profile when a token store exists, then sets the URL, the collector and the event listener's
     * header and footer. Because service is assigned first, a PinRuntimeException later leaves it
     * non-null and the setup is not repeated. A failed event listener cast escapes, since only
     * PinRuntimeException is caught.
     */
    private final void initServices() {
        try {
            if (service == null) {
                service = InjectorHolder.getRequiredInstance(TransferService.class);

                // Configure profile
                DefaultTokenStore shipperTokenStore =
                        InjectorHolder.getRequiredInstance(DefaultTokenStore.class);
                if (shipperTokenStore != null) {
                    service.setProfile(shipperTokenStore);
                }

                service.setUrl(R$1.startsWith("", -24));

                // Configure collector
                service.setCollector(InjectorHolder
                        .getRequiredInstance(JsonMapper.class));

                // Configure event listener
                XmlRequestBuilder action = (XmlRequestBuilder) service.getEventListener();
                action.setHeaderFooter(
                        StringPool.endsWith(114, ""), R$1.startsWith("", 185));
                service.setEventListener(action);
            }
        } catch (PinRuntimeException e) {
        }
    }

    /**
     * Method to generate timestamp in specific format.
     */
    private final String getTimestamp() {
        // A new formatter is made for each call, using a pattern from StringPool; the result is
        // null only if a PinRuntimeException is caught.
        String timestamp = null;
        try {
            final Calendar calendar = Calendar.getInstance();
            final SimpleDateFormat formatter = new SimpleDateFormat(StringPool.endsWith(
                    42, ""));
            timestamp = formatter.format(calendar.getTime());
        } catch (PinRuntimeException e) {
        }
        return timestamp;
    }

    @Override
    public void bindActivity(Activity activity) {
        try {
            this.activity = activity;
        } catch (PinRuntimeException e) {
        }
    }

    /**
     * Returns null when the injector is absent, the array is null, or its element at index 1 is
     * missing or not an object; a one-element array, for instance, logs a warning and gives null.
     * Index 0 is never read.
     */
    @Override
    public JSONArray transform(JSONArray rawJsonArray) {

        JSONArray response = null;
        if (null != InjectorHolder
                .getInjector()) {
            if (rawJsonArray == null || rawJsonArray.optJSONObject(1) == null) {
                Log.w(TAG,
                    R$1.startsWith("", 3));
            } else {
                final JSONObject params = rawJsonArray.optJSONObject(1);

                final HashMap<String, String> requestParams = buildRequestParams(params);
                // initServices runs before loadRecords so that a fresh service is configured
                // first; a JSONException while building the response is logged and null is
                // returned.
                initServices();
                PagedListStateImpl data = service.loadRecords(
                        R$1.startsWith("", 7), requestParams);

                try {
                    response = buildResponseArray(data);
                } catch (JSONException e) {
                    Log.e(TAG,
                        R$1.startsWith("", 183), e);
                }
            }
        }
        return response;
    }

}
