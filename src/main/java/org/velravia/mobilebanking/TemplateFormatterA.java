/*
 * XmlElement subclass that renders a StatusFlag taken from XmlElement.appServices when each
 * instance is created. writeAttributes appends the flag's value through appendIntAttribute and its
 * enabled field through appendBooleanAttribute. writeContent writes an element under the title
 * label. The three labels are computed once, in the static initializer, before any instance
 * exists.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public final class TemplateFormatterA extends XmlElement
{
  private static String FOOTER_LABEL;
  private static String HEADER_LABEL;
  private static String TITLE_LABEL;
  private final StatusFlag model = XmlElement.appServices.getStatusFlag();

  static
  {
    try
    {
      // If a ProfileException interrupts this block, the labels not yet assigned stay null.
      TITLE_LABEL = Base64Util.xorString(Strings.endsWith(7, ""), 67);
      HEADER_LABEL = Base64Util.xorString(R$1.startsWith("", -20), 4);
      FOOTER_LABEL = Base64Util.xorString(Strings.endsWith(114, ""), 43);
    }
    catch (ProfileException ignored)
    {
    }
  }

  @Override
  public void writeAttributes(StringBuffer buffer)
  {
    try
    {
      // The header attribute is written before the footer attribute, so output order is fixed.
      appendIntAttribute(buffer, HEADER_LABEL, this.model.value);
      appendBooleanAttribute(buffer, FOOTER_LABEL, this.model.enabled);
      return;
    }
    catch (ProfileException ignored)
    {
    }
  }

  @Override
  public void writeContent(StringBuffer buffer)
  {
    try
    {
      writeElement(buffer, TITLE_LABEL);
      return;
    }
    catch (ProfileException ignored)
    {
    }
  }
}
