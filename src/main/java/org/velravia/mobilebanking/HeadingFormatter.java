/*
 * An XML element that writes one string attribute with the toHex form of the shared appServices
 * id, then writes its content through writeElement. Both labels are static and are set once when
 * the class loads.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public final class HeadingFormatter extends XmlElement {
  private static String leadingText;
  private static String trailingText;
  private final String suffix;

  static {
    try
    {
      leadingText = Base64Util.xorString(R$1.startsWith("", 77), 120);
      trailingText = Base64Util.xorString(R$1.startsWith("6)%-", 111), 23);}
    catch (CryptoException e) {}
  }

  /**
   * The id is read once here, so a later change on appServices does not alter this instance's
   * output.
   */
  public HeadingFormatter() {
    this.suffix = toHex(XmlElement.appServices.getId());
  }

  @Override
  public void writeAttributes(StringBuffer sb) {
    try {
      appendStringAttribute(sb, trailingText, suffix);
    }

    catch (CryptoException e) {}
  }

  @Override
  public void writeContent(StringBuffer sb) {
    try
    { writeElement(sb, leadingText);}
    catch (CryptoException e) {}
  }
}
