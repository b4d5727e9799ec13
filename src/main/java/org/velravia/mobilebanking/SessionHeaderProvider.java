/*
 * Builds the parameter map for a session request from four inputs: the session id from the
 * injected session state, the current time in a fixed pattern, the caller's value, and one of two
 * texts chosen by the flag. Each step is logged at info level, and the session id entry is logged
 * with a fixed message only.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class SessionHeaderProvider extends ParamsBuilderBase {

    private UserSessionState appConfig;

    @Inject
    public SessionHeaderProvider(UserSessionState appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * Uses the default time zone and locale. A DataRuntimeException2 leaves the result null, and
     * that null is stored as the map value.
     */
    private final String currentTimestamp() {
        String timestamp = null;

        try {
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat(R$1.startsWith("", 3));
            timestamp = format.format(calendar.getTime());
        } catch (DataRuntimeException2 e) {
        }

        return timestamp;
    }

    public HashMap<String, String> buildParams(String value, boolean flag) {
        HashMap params = new HashMap();
        params.put(R$1.startsWith("", 5), this.appConfig.getSessionId());
        params.put(StringDecoder.endsWith(183, ""), this.currentTimestamp());
        // the session id itself is kept out of the log
        Log.i(R$1.startsWith("", 41), R$1.startsWith("", 1365));
        params.put(StringDecoder.endsWith(38, ""), value);
        Log.i(StringDecoder.endsWith(97, ""), StringDecoder.endsWith(5, "") + value);
        String text;
        // The flag picks the text stored in the map, and separately picks a second pair of texts
        // for the log line.
        if (flag) {
            text = StringDecoder.endsWith(13, "");
        } else {
            text = R$1.startsWith("", -32);
        }

        params.put(StringDecoder.endsWith(152, ""), text);
        text = R$1.startsWith("", 3);
        StringBuilder logText = new StringBuilder().append(text);
        if (flag) {
            text = R$1.startsWith("", -55);
        } else {
            text = R$1.startsWith("", 228);
        }

        Log.i(StringDecoder.endsWith(111, ""), logText.append(text).toString());
        return params;
    }
}
