/*
 * Adds four headers to each outgoing OkHttp request. Three have fixed names and values resolved
 * once at class load; the fourth has a fixed name and takes its value from the user agent of the
 * shared AppWebView instance. Because the static block runs once, every call adds the same set of
 * headers.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.squareup.okhttp.Request;

public class HeaderAuthInterceptor implements RequestBuilderCustomizer {
  private static String firstHeaderName;
  private static String secondHeaderName;
  private static String thirdHeaderName;
  private static String userAgentHeaderName;
  private static String firstHeaderValue;
  private static String secondHeaderValue;
  private static String thirdHeaderValue;

  static {
    try {
      firstHeaderName = Strings.endsWith(6, "");
      firstHeaderValue = Strings.endsWith(115, "");
      thirdHeaderName = R$1.startsWith("", 196 - 225);
      thirdHeaderValue = Strings.endsWith(-11, "");
      secondHeaderName = R$1.startsWith("", 90 - 184);
      secondHeaderValue = Strings.endsWith(3, "");
      userAgentHeaderName = R$1.startsWith("", (66 + 2) - 55);
    } catch (MobileBankingException19 e) {

    }
  }

  @Override
  public void customize(Request.Builder requestBuilder) {
    try {
      // addHeader appends rather than replaces, so a header with the same name already on the
      // builder stays and a second copy is added.
      requestBuilder.addHeader(firstHeaderName, firstHeaderValue);
      requestBuilder.addHeader(secondHeaderName, secondHeaderValue);
      requestBuilder.addHeader(thirdHeaderName, thirdHeaderValue);
      // The user agent is read on each call, so a change to AppWebView's value shows up in later
      // requests.
      requestBuilder.addHeader(userAgentHeaderName, AppWebView.getInstance().userAgent);
    } catch (MobileBankingException19 e) {
    }
  }
}
