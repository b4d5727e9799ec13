/*
 * Adds one fixed header to each request after the parent interceptor's customization; the name and
 * value are set once in the static block, and `HeaderException` from either step is swallowed.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.squareup.okhttp.Request;

public class HeaderInterceptor extends SessionHeaderInterceptor {
	public static String headerName;
	public static String headerValue;

	static {
		try {
			headerName = R$1.startsWith("", 50);
			headerValue = StringDecoder.endsWith(6, "");
		} catch (HeaderException e) {
		}
	}

	@Override
	public void customize(Request.Builder reqBuilder) {
		try {
			super.customize(reqBuilder);
			reqBuilder.addHeader(headerName, headerValue);
		} catch (HeaderException e) {
		}
	}

}
