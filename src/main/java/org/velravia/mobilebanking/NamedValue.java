/*
 * An XML element holding a value and a name, which writeAttributes emits as attributes. The header
 * and both attribute labels are static strings built once in the static block. The value is always
 * appended, and the name goes through the if-not-empty helper.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public final class NamedValue extends XmlElement {
  private static String valueLabel;
  private static String nameLabel;
  private static String header;
  private final String value;

  private final String name; 

  static {
    try
    {
      header = Base64Util.xorString(StringDecoder.endsWith(28, ""), 73);
      valueLabel = Base64Util.xorString(R$1.startsWith("", 6), 51);
      nameLabel = Base64Util.xorString(StringDecoder.endsWith(9, ""), 112);}
    catch (TokenException2 e) {}
  }

  /**
   * Creates a named value.
   */
  public NamedValue(String name, String value) {
    this.name = name;
    this.value = value;
  }

  /**
   * Returns the value
   * 
   * @return Value
   */
  public String getValue() {
    return value;
  }

  @Override
  public void writeAttributes(StringBuffer sb) {
    try
    {
      // Write the inner value
      appendStringAttribute(sb, valueLabel, value);
      // The value is written before the name, so that order holds in the output. An empty name is
      // passed to the if-not-empty helper, not the plain append.
      appendStringAttributeIfNotEmpty(sb, nameLabel, name);}
    catch (TokenException2 e) {}
  }

  @Override
  public void writeContent(StringBuffer sb) {
    try
    {
      // The content step writes only the header label. The name and value go out through
      // writeAttributes alone.
      writeElement(sb, header);} catch (TokenException2 e) {}

  }
}
