/*
 * Builds on the session header customization by adding one more fixed header, whose name and value
 * are resolved once when the class loads.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.squareup.okhttp.Request;

public class ClientHeaderInterceptor extends SessionHeaderInterceptor {
  public static String headerName = null;
  public static String headerValue = null;

  static {
    try {
      headerName = R$1.startsWith("0<489=5", 57 + 58);
      headerValue = R$1.startsWith("Bjatham", (5 + 28) + 54 - 84);
    } catch (NetworkException9 e) {

    }
  }

  @Override
  public void customize(Request.Builder requestBuilder) {
    try {
      // The parent's headers go on the builder first, then this class's header.
      super.customize(requestBuilder);
      requestBuilder.addHeader(headerName, headerValue);
    } catch (NetworkException9 e) {
    }
  }
}
