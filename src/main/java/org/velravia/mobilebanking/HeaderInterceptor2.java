/*
 * Adds three fixed header name and value pairs to each OkHttp request builder passed to customize.
 * The names and values are looked up once, in the static initializer. If that lookup throws
 * AlertRuntimeException, the fields after the failing one stay null.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import com.squareup.okhttp.Request;

public class HeaderInterceptor2 implements RequestBuilderCustomizer {
    public static String headerName1;
    public static String headerValue1;
    public static String headerName2;
    public static String headerValue2;
    public static String headerName3;
    public static String headerValue3;
    public static String extraHeaderValue;

    static {
        try {
            headerName1 = R$1.startsWith("", 1575);
            headerValue1 = StringTable.endsWith(72, "");
            headerName2 = StringTable.endsWith(39, "");
            headerValue2 = R$1.startsWith("", 1443);
            headerName3 = R$1.startsWith("", 1599);
            headerValue3 = StringTable.endsWith(89, "");
            extraHeaderValue = StringTable.endsWith(5, "");
        } catch (AlertRuntimeException ignore) {
        }
    }

    @Override
    public void customize(Request.Builder builder) {
        try {
            // addHeader appends rather than replaces, so a header already on the builder keeps its
            // old value alongside this one.
            builder.addHeader(headerName1, headerValue1);
            builder.addHeader(headerName2, headerValue2);
            builder.addHeader(headerName3, headerValue3);
        } catch (AlertRuntimeException ignore) {
        }
    }
}
