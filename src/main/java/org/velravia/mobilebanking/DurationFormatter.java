/*
 * Writes the current TokenInfo out as an XML element. The constructor takes a TokenInfo from the
 * shared app services, writeAttributes emits its token, issue and expiry times, scope and optional
 * refresh time, and writeContent writes the element under a name fixed at class load. All
 * attribute and element names are computed once in the static block. Because the TokenInfo is
 * captured at construction, a token change afterwards is only seen by a new instance.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public final class DurationFormatter extends XmlElement {

  private static String ELEMENT_NAME;

  private static String TOKEN_ATTRIBUTE;
  private static String ISSUED_AT_ATTRIBUTE;
  private static String EXPIRES_AT_ATTRIBUTE;
  private static String SCOPE_ATTRIBUTE;
  private static String REFRESH_AT_ATTRIBUTE;

  static {
    try {
      ELEMENT_NAME = Base64Util.xorString(Strings.endsWith(117, ""), 120 - 71);
      TOKEN_ATTRIBUTE = Base64Util.xorString(R$1.startsWith("", 72 + 123), 82 + 19);
      ISSUED_AT_ATTRIBUTE = Base64Util.xorString(Strings.endsWith(189, ""), (18 + 71) - 18);
      EXPIRES_AT_ATTRIBUTE = Base64Util.xorString(R$1.startsWith("", 144 + 43), 103 + 13);
      SCOPE_ATTRIBUTE = Base64Util.xorString(R$1.startsWith("", (294 + 0) - 289), 31 + 27);
      REFRESH_AT_ATTRIBUTE = Base64Util.xorString(Strings.endsWith(161, ""), 69);
    } catch (NetworkRuntimeException3 e) {

    }
  }

  private final TokenInfo tokenInfo;

  public DurationFormatter() {
    tokenInfo = XmlElement.appServices.getTokenInfo();
  }

  @Override
  public void writeAttributes(StringBuffer out) {
    appendStringAttribute(out, TOKEN_ATTRIBUTE, tokenInfo.token);
    // Issue and expiry times are written as raw millisecond numbers, unlike the refresh time
    // below.
    appendLongAttribute(out, ISSUED_AT_ATTRIBUTE, tokenInfo.issuedAtMillis);
    appendLongAttribute(out, EXPIRES_AT_ATTRIBUTE, tokenInfo.expiresAtMillis);
    // Scope goes through toHex and is written only when that result is not empty.
    appendStringAttributeIfNotEmpty(out, SCOPE_ATTRIBUTE, toHex(tokenInfo.scope));
    // A refresh time of 0 means there is none, so the attribute is left out; any other value is
    // written in the form Iso8601Timestamp produces.
    if (tokenInfo.refreshAtMillis != 0) {
      appendStringAttribute(out, REFRESH_AT_ATTRIBUTE, new Iso8601Timestamp(tokenInfo.refreshAtMillis).toString());
    }
  }

  @Override
  public void writeContent(StringBuffer out) {
    try {
      writeElement(out, ELEMENT_NAME);
    } catch (NetworkRuntimeException3 e) {
    }
  }
}
