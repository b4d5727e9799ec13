/*
 * Adds one header to each outgoing OkHttp request, built from the ServerTimeSync token when one
 * exists and otherwise from the session id. HeaderInterceptor2 then applies its own customization.
 */
package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import com.squareup.okhttp.Request;

public class SessionHeaderInterceptor extends HeaderInterceptor2 {

	public static final String TAG = SessionHeaderInterceptor.class.getSimpleName();

	@Override
	public void customize(Request.Builder b) {
		UserSessionState appConfigService = InjectorHolder
				.getRequiredInstance(UserSessionState.class);
		String sessionId = appConfigService.getSessionId();
		ServerTimeSync sync = InjectorHolder.getRequiredInstance(ServerTimeSync.class);
		AuthToken timeConfig = sync.getTimeConfig();

		// The token takes priority, and the session id is used only while no token is held. With
		// neither, this class adds no header, and super.customize still runs.
		if (timeConfig == null && sessionId != null) {
			Log.d(TAG, Strings.endsWith(24, ""));
			b.addHeader(HeaderInterceptor2.extraHeaderValue, String.format(R$1.startsWith("", -85), sessionId));
		}
		else if (timeConfig != null) {
			Log.d(TAG, Strings.endsWith(6, ""));
			// The header value is formatted from the token type and token value, in that order.
			String tokenHeader = String.format(Strings.endsWith(195, ""), timeConfig.getTokenType(), timeConfig.getToken());
			b.addHeader(HeaderInterceptor2.extraHeaderValue, tokenHeader);
		}

		super.customize(b);
	}

}
