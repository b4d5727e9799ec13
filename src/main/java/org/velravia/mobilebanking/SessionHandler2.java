/*
 * Turns a JSON request array into a JSON response array. transform calls handleRequest, which logs
 * the string at index 0, reads request fields from the object at index 1, and builds an ordered
 * parameter map with the current timestamp and Build.MANUFACTURER. It sends that map through the
 * client's loadRecords. processResponse then walks the returned Account tree and fills a fresh
 * RequestState: parsed values go to responseData on success, an error description to cachedPayload
 * on failure. handleRequest wraps that state into a one-element array. The client is configured
 * lazily from InjectorHolder unless setClient supplied one, and the bound activity supplies string
 * resources and the connectivity service.
 */
package org.velravia.mobilebanking;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionHandler2 implements ActivityJsonHandler {
    private static final String EMPTY = "";
    /**
     * Bound through bindActivity. The parsing path of processResponse runs only when this is set,
     * and both paths read string resources or the connectivity service from it.
     */
    private Activity activity;
    /**
     * Replaced with a new RequestState at the start of each handleRequest, so nothing from an
     * earlier response carries into the next one.
     */
    private RequestState state;
    /**
     * Null until initClient or setClient assigns it; initClient configures only a client it
     * creates itself.
     */
    private SessionHandler client;

    /**
     * Formats the current local time with SimpleDateFormat and a looked-up pattern. On
     * CertificateRuntimeException it returns null, which handleRequest then stores as that
     * parameter's value.
     */
    private String formatTimestamp() {
        try {
            String dateFormat = R$1.startsWith(EMPTY, -2);
            Calendar calendar = Calendar.getInstance();
            return new SimpleDateFormat(dateFormat).format(calendar.getTime());
        } catch (CertificateRuntimeException appException) {
            return null;
        }

    }

    /**
     * Configures the client at most once: the null check makes later calls no-ops, so a client
     * passed to setClient keeps its own settings. The TransferService instance is assigned to a
     * SessionHandler field, so it must be one. Its event listener is cast to XmlRequestBuilder,
     * which throws ClassCastException for any other listener type; it is then given two strings
     * and set back on the client.
     */
    private void initClient() {
        if (this.client != null) {
            return;
        }
        this.client = InjectorHolder.getRequiredInstance(TransferService.class);
        this.client.setTarget(R$1.startsWith(EMPTY, -15));
        this.client.setProfile(InjectorHolder.getRequiredInstance(DefaultTokenStore.class));
        this.client.setCollector(InjectorHolder.getRequiredInstance(JsonMapper.class));
        XmlRequestBuilder requestBuilder = (XmlRequestBuilder) this.client.getEventListener();
        requestBuilder.setStrings(R$1.startsWith(EMPTY, 969), StringDecoder.endsWith(21, EMPTY));
        this.client.setEventListener(requestBuilder);
    }

    // Collects one key/value pair from the children of each row.
    private HashMap<String, String> parseFormFields(Account formAccount) {
        // Builds a new map on each call. An Account without children yields an empty map, and a
        // CertificateRuntimeException yields null, which processResponse checks for.
        try {
            HashMap<String, String> fieldMap = new HashMap<>();
            if (formAccount.getChildren() != null) {
                for (Account row : formAccount.getChildren()) {
                    String value = null;
                    String key = null;
                    List<Account> fields = row.getChildren();
                    for (Account field : fields) {
                        String fieldName = field.getName();
                        String fieldValue = field.getValue();
                        // A field matching the key name is taken as the key and the loop moves on.
                        // When a row repeats a field, the last occurrence wins for both key and
                        // value.
                        if (R$1.startsWith(EMPTY, -98).equals(fieldName)) {
                            key = fieldValue;
                            continue;
                        }
                        if (StringDecoder.endsWith(675, EMPTY).equals(fieldName)) {
                            value = fieldValue;
                        }
                    }
                    // Rows lacking either part are skipped, and a key seen in an earlier row is
                    // overwritten by a later one. For example, rows (k1,v1), (k1,v2) and (k2, no
                    // value) leave {k1=v2}.
                    if (key != null && value != null) {
                        fieldMap.put(key, value);
                    }
                }
            }
            return fieldMap;
        } catch (CertificateRuntimeException appException) {
            return null;
        }

    }

    /**
     * Returns an empty array without touching state when InjectorHolder has no injector. Otherwise
     * it resets state, builds and sends the request, and packages the parsed response.
     */
    private JSONArray handleRequest(JSONArray sessionResults) {
        if (InjectorHolder.getInjector() != null) {
            state = new RequestState();
            String firstValue = sessionResults.optString(0);
            Log.v(StringDecoder.endsWith(969, EMPTY), StringDecoder.endsWith(58, EMPTY) + firstValue);
            initClient();
            JSONObject requestFields = sessionResults.optJSONObject(1);
            // LinkedHashMap keeps the pairs in the order they are added below.
            HashMap<String, String> params = new LinkedHashMap<>();
            // All seven puts share one try, so the first missing request field stops the rest. If
            // the second getString throws, only the four pairs added before it remain. The request
            // is still sent after the error is logged.
            try {
                params.put(StringDecoder.endsWith(3, EMPTY), "");
                params.put(StringDecoder.endsWith(3213, EMPTY), formatTimestamp());
                params.put(R$1.startsWith(EMPTY, 153), requestFields.getString(R$1.startsWith(EMPTY, 62)));
                params.put(StringDecoder.endsWith(67, EMPTY), R$1.startsWith(EMPTY, 74));
                params.put(StringDecoder.endsWith(1197, EMPTY),
                        requestFields.getString(StringDecoder.endsWith(2255, EMPTY)));
                params.put(StringDecoder.endsWith(133, EMPTY), Build.MANUFACTURER);
                params.put(R$1.startsWith(EMPTY, -5), requestFields.getString(StringDecoder.endsWith(45, EMPTY)));
            } catch (JSONException jsonException) {
                Log.e(StringDecoder.endsWith(22, EMPTY), StringDecoder.endsWith(123, EMPTY));
            }

            // processResponse writes its results into state rather than returning them; the code
            // below reads them back from there.
            PagedListStateImpl response = client.loadRecords(StringDecoder.endsWith(2279, EMPTY), params);
            processResponse(response);
            JSONArray actionArray = new JSONArray();
            try {
                JSONObject sessionResponse = new JSONObject();
                // responseData is always added. org.json's put drops the key when the value is
                // null, which is what happens to fallbackData below if it was never set.
                sessionResponse.put(StringDecoder.endsWith(1581, EMPTY), state.responseData);
                // cachedPayload starts empty in each new RequestState, and in this class only
                // processResponse's error path fills it. So this branch builds an error prompt
                // only after a failed load; otherwise fallbackData is added.
                if (state.cachedPayload != null && state.cachedPayload.length() > 0) {
                    JSONObject promptJson = InjectorHolder.getRequiredInstance(ErrorPromptResolver.class)
                            .getPrompt(R$1.startsWith(EMPTY, 1927), null, state.cachedPayload).build();
                    sessionResponse.put(StringDecoder.endsWith(105, EMPTY), promptJson);
                } else {
                    sessionResponse.put(StringDecoder.endsWith(27, EMPTY), state.fallbackData);
                }
                // actionArray gets at most this one object; a JSONException above leaves it empty.
                actionArray.put(sessionResponse);
            } catch (JSONException serialException) {
                serialException.printStackTrace();
            }

            // Logs each entry at info level with a prefix before returning; since the array holds
            // at most one object, the loop body runs zero or one time.
            int entryCount = actionArray.length();
            int idx = 0;
            while (true) {
                if (idx < entryCount) {
                    String logLabel = StringDecoder.endsWith(171, EMPTY);
                    StringBuilder logBuilder = new StringBuilder();
                    String prefix = StringDecoder.endsWith(-16, EMPTY);
                    logBuilder.append(prefix);
                    String logEntry = actionArray.optString(idx);
                    logBuilder.append(logEntry);
                    String consoleOutput = logBuilder.toString();
                    Log.i(logLabel, consoleOutput);
                    idx++;
                    continue;
                }
                return actionArray;
            }
        }
        JSONArray emptyArray;
        emptyArray = new JSONArray();
        return emptyArray;
    }

    // Fills state.responseData from a successful response, or state.cachedPayload from a failed one.
    private void processResponse(PagedListStateImpl sessionRecords) {
        // Ensures responseData is non-null for handleRequest even when the injector check below
        // fails.
        this.state.responseData = new JSONObject();
        if (InjectorHolder.getInjector() != null) {
            // Only position 0 with a bound activity is parsed; every other case goes to the error
            // branch below.
            if (sessionRecords.getPosition() == 0 && activity != null) {
                List<Account> rootEntries = sessionRecords.getSelectedItems();
                String entryValue = StringDecoder.endsWith(2475, EMPTY);
                String updateCode = StringDecoder.endsWith(36, EMPTY);
                String updateText = StringDecoder.endsWith(6, EMPTY);
                String updateTitle = StringDecoder.endsWith(104, EMPTY);
                String versionCode = StringDecoder.endsWith(6, EMPTY);
                String updateExtra = null;
                // flag becomes 1 only for one of the update codes below; it selects between two
                // values in both the version entry and the modal.
                int flag = 0;
                int entryNumber = 0;
                // Only the first root entry is read, and within it the children of one named
                // child. A null list logs an error and leaves responseData empty.
                if (rootEntries != null) {
                    ArrayList<Account> keyEntries = rootEntries.get(0)
                            .getChild(StringDecoder.endsWith(71, EMPTY)).getChildren();
                    // Each child is matched by name against four cases; children with other names
                    // are ignored.
                    for (int i = 0; i < keyEntries.size(); i++) {
                        Account tempEntry = keyEntries.get(i);
                        if (tempEntry.getName().equals(StringDecoder.endsWith(2379, EMPTY))) {
                            entryValue = tempEntry.getValue();
                        } else if (tempEntry.getName().equals(StringDecoder.endsWith(-40, EMPTY))) {
                            ArrayList<Account> configEntries = tempEntry.getChildren();
                            for (int j = 0; j < configEntries.size(); j++) {
                                Account configEntryChild = configEntries.get(j);
                                if (configEntryChild.getName().equals(StringDecoder.endsWith(4, EMPTY))) {
                                    ArrayList<Account> subConfigEntries = configEntryChild.getChildren();
                                    // Needs at least three children, read by position: code at 0,
                                    // text at 1, extra at 2. Shorter lists leave the defaults.
                                    if (subConfigEntries != null && subConfigEntries.size() >= 3) {
                                        updateCode = subConfigEntries.get(0).getValue();
                                        // Two code values take the else branch and set flag to 0,
                                        // and a third sets it to 1. Any other code only changes
                                        // updateCode, which is then just logged.
                                        if (!updateCode.equals(R$1.startsWith(EMPTY, 3))
                                                && !updateCode.equals(R$1.startsWith(EMPTY, -19))) {
                                            if (updateCode.equals(R$1.startsWith(EMPTY, 106))) {
                                                updateTitle = activity.getString(
                                                        nz.co.lorvario.service.R.string.shared_titleUpdateAvailablePage);
                                                updateText = subConfigEntries.get(1).getValue();
                                                updateExtra = subConfigEntries.get(2).getValue();
                                                flag = 1;
                                            }
                                        } else {
                                            updateTitle = activity.getString(
                                                    nz.co.lorvario.service.R.string.shared_titleUpdateAvailablePage);
                                            updateText = subConfigEntries.get(1).getValue();
                                            updateExtra = subConfigEntries.get(2).getValue();
                                            flag = 0;
                                        }
                                    }
                                } else if (configEntryChild.getName().equals(StringDecoder.endsWith(-4, EMPTY))) {
                                    ArrayList<Account> subConfigEntries = configEntryChild.getChildren();
                                    if (subConfigEntries != null && !subConfigEntries.isEmpty()) {
                                        versionCode = subConfigEntries.get(0).getValue();
                                        // A versionCode equal to one looked-up value skips the
                                        // entry; any other value writes the version entry into
                                        // responseData.
                                        if (!versionCode.equals(R$1.startsWith(EMPTY, -1))) {
                                            try {
                                                JSONObject versionEntry = new JSONObject();
                                                versionEntry.put(R$1.startsWith(EMPTY, 4), activity.getString(
                                                        nz.co.lorvario.service.R.string.shared_titleVersionErrorPage));
                                                versionEntry.put(R$1.startsWith(EMPTY, 159),
                                                        subConfigEntries.get(1).getValue());
                                                // flag is read as it stands at this point, so it
                                                // reflects only an update child that came earlier in
                                                // configEntries. One later in the list changes the
                                                // modal but not this value.
                                                versionEntry.put(R$1.startsWith(EMPTY, 3135),
                                                        flag != 0 ? R$1.startsWith(EMPTY, 2193)
                                                        : R$1.startsWith(EMPTY, 3));
                                                state.responseData.put(R$1.startsWith(EMPTY, 5), versionEntry);
                                            } catch (JSONException moduleException) {
                                                moduleException.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (tempEntry.getName().equals(R$1.startsWith(EMPTY, 2279))) {
                            // Integer.valueOf throws NumberFormatException for a non-numeric
                            // value, and no catch here handles it; the number itself is only
                            // logged.
                            entryNumber = Integer.valueOf(tempEntry.getValue());
                        } else if (tempEntry.getName().equals(StringDecoder.endsWith(108, EMPTY))) {
                            // Copies up to four fields from the parsed rows into responseData,
                            // each only when its key is present.
                            HashMap<String, String> infoFields = parseFormFields(tempEntry);
                            if (infoFields != null && infoFields.size() > 0) {
                                try {
                                    if (infoFields.containsKey(R$1.startsWith(EMPTY, 116))) {
                                        // Boolean.parseBoolean gives true only for "true" in any
                                        // letter case; any other text, including null, gives
                                        // false.
                                        state.responseData.put(StringDecoder.endsWith(7, EMPTY),
                                                Boolean.parseBoolean(infoFields.get(StringDecoder.endsWith(-24, EMPTY))));
                                    }
                                    if (infoFields.containsKey(R$1.startsWith(EMPTY, 4))) {
                                        // Long.parseLong throws NumberFormatException on a bad or
                                        // missing value, which the JSONException handler doesn't
                                        // catch.
                                        state.responseData.put(StringDecoder.endsWith(6, EMPTY),
                                                Long.parseLong(infoFields.get(StringDecoder.endsWith(3, EMPTY))));
                                    }
                                    if (infoFields.containsKey(R$1.startsWith(EMPTY, -49))) {
                                        state.responseData.put(R$1.startsWith(EMPTY, 43),
                                                infoFields.get(R$1.startsWith(EMPTY, 6)));
                                    }
                                    if (infoFields.containsKey(R$1.startsWith(EMPTY, 132))) {
                                        state.responseData.put(R$1.startsWith(EMPTY, 5),
                                                infoFields.get(StringDecoder.endsWith(105, EMPTY)));
                                    }
                                } catch (JSONException moduleException) {
                                    Log.e(StringDecoder.endsWith(92, EMPTY), StringDecoder.endsWith(181, EMPTY));
                                }
                            }
                        }
                    }
                    Log.i(R$1.startsWith(EMPTY, 495),
                            StringDecoder.endsWith(-52, EMPTY) + entryValue
                            + StringDecoder.endsWith(62, EMPTY) + updateCode
                            + R$1.startsWith(EMPTY, -33) + versionCode
                            + R$1.startsWith(EMPTY, 451) + entryNumber);
                    // When updateText differs from a looked-up value, the modal replaces
                    // responseData. At most one earlier string value is carried over, and all
                    // other entries written above are dropped.
                    if (!updateText.equals(R$1.startsWith(EMPTY, 3))) {
                        try {
                            JSONObject modalEntry = new JSONObject();
                            modalEntry.put(StringDecoder.endsWith(517, EMPTY), updateTitle);
                            modalEntry.put(StringDecoder.endsWith(105, EMPTY), updateText);
                            if (updateExtra != null) {
                                modalEntry.put(StringDecoder.endsWith(185, EMPTY), updateExtra);
                            }
                            // flag picks one of two values for this field, the same 1-or-0 choice
                            // that fed the version entry.
                            modalEntry.put(R$1.startsWith(EMPTY, 17),
                                    flag != 0 ? R$1.startsWith(EMPTY, 215) : R$1.startsWith(EMPTY, 174));
                            String previousValue = null;
                            // The value is captured before responseData is replaced below, and it
                            // is put back only if it is non-empty.
                            if (state.responseData.has(StringDecoder.endsWith(-1, EMPTY))) {
                                previousValue = state.responseData.getString(R$1.startsWith(EMPTY, -19));
                            }

                            state.responseData = new JSONObject();
                            state.responseData.put(StringDecoder.endsWith(-122, EMPTY), modalEntry);
                            if (previousValue != null && !previousValue.isEmpty()) {
                                state.responseData.put(R$1.startsWith(EMPTY, 2107), previousValue);
                            }
                        } catch (JSONException moduleException) {
                            moduleException.printStackTrace();
                        }
                    }
                } else {
                    Log.e(StringDecoder.endsWith(221, EMPTY), StringDecoder.endsWith(3, EMPTY));
                }
            } else {
                Log.e(R$1.startsWith(EMPTY, 209),
                        StringDecoder.endsWith(4, EMPTY) + sessionRecords.getPosition()
                        + StringDecoder.endsWith(26, EMPTY) + sessionRecords.getName());
                NetworkInfo activeNetwork = ((ConnectivityManager) activity.getSystemService(
                        R$1.startsWith(EMPTY, 31))).getActiveNetworkInfo();
                // A position of 8 with no active or no connected network is rewritten to 6 before
                // the status is described, so describeStatus sees 6 in that case.
                if (sessionRecords.getPosition() == 8 && (activeNetwork == null || !activeNetwork.isConnected())) {
                    sessionRecords.setPosition(6);
                }
                // The cachedPayload set here is what handleRequest checks when it decides to build
                // the error prompt.
                if (InjectorHolder.getInjector() != null) {
                    state.cachedPayload = InjectorHolder.getRequiredInstance(ErrorPromptResolver.class)
                            .describeStatus(sessionRecords);
                }
            }
            if (state.responseData == null) {
                this.state.responseData = new JSONObject();
            }
        }
    }

    /**
     * Null until handleRequest has run initClient or setClient has been called.
     */
    public SessionHandler getClient() {
        return this.client;
    }

    @Override
    public void bindActivity(Activity providedActivity) {
        try {
            this.activity = providedActivity;
        } catch (CertificateRuntimeException appException) {
        }

    }

    /**
     * Inner class holding one request's results; handleRequest creates a new one per call and
     * reads responseData, cachedPayload and fallbackData from it.
     */
    public class RequestState {
        public JSONObject fallbackData;
        public JSONObject responseData;
        /**
         * Starts empty so that handleRequest's non-empty check passes only after something fills
         * it, which in this class is processResponse's error path.
         */
        public String cachedPayload = "";
        public String pendingId = "";
        public String pendingToken = "";
    }

    @Override
    public JSONArray transform(JSONArray input) {
        try {
            return this.handleRequest(input);
        } catch (CertificateRuntimeException appException) {
            return null;
        }

    }

    /**
     * A client set before the first request is used as it is, since initClient skips all
     * configuration when the field is non-null.
     */
    public void setClient(SessionHandler client) {
        try {
            this.client = client;
        } catch (CertificateRuntimeException appException) {
        }

    }

}
