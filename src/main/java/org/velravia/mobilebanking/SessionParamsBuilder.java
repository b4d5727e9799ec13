/*
 * CardImageCapture subclass that builds request parameters from the injected session id, a fixed
 * empty entry, the given value, and one of two strings chosen by the flag. It logs which flag
 * string was chosen.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.google.inject.Inject;

import java.util.HashMap;

public class SessionParamsBuilder extends CardImageCapture {
	private UserSessionState session;

	@Inject
	public SessionParamsBuilder(UserSessionState session) {
		this.session = session;
	}

	@Override
	public HashMap<String, String> buildParams(String value, boolean flag) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put(R$1.startsWith("", 611), session.getSessionId());
		params.put(R$1.startsWith("", 12), "");
		Log.i(R$1.startsWith("", 3), R$1.startsWith("", 156));
		params.put(R$1.startsWith("", -68), value);
		// The flag picks between two constant strings; the log line below repeats the same choice.
		String flagText = flag ? R$1.startsWith("", 198) : Strings.endsWith(-57, "");
		params.put(R$1.startsWith("", 5), flagText);
		Log.i(Strings.endsWith(-54, ""), Strings.endsWith(2205, "") + (flag ? R$1.startsWith("", 209) : Strings.endsWith(92, "")));
		return params;
	}
}
