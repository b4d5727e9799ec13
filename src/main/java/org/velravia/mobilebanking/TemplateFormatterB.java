/*
 * XmlElement subclass that renders a ReportModelAlt taken from XmlElement.appServices when each
 * instance is created. writeAttributes appends primarySize and secondarySize as two long
 * attributes after conversion by bytesToMegabytes. writeContent writes an element under the title
 * label. The labels are computed once, when the class loads.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public final class TemplateFormatterB extends XmlElement
{
  private static String FOOTER_LABEL;
  private static String HEADER_LABEL;
  private static String TITLE_LABEL;
  private final ReportModelAlt model = XmlElement.appServices.getReportModelAlt();

  static
  {
    try
    {
      // If a ConfigException4 interrupts this block, the labels not yet assigned stay null.
      TITLE_LABEL = Base64Util.xorString(Strings.endsWith(3, "0>((72"), 94);
      HEADER_LABEL = Base64Util.xorString(R$1.startsWith("", 18), 95);
      FOOTER_LABEL = Base64Util.xorString(Strings.endsWith(84, "used"), 116);
    }
    catch (ConfigException4 ignored)
    {
    }
  }

  @Override
  public void writeAttributes(StringBuffer buffer)
  {
    try
    {
      // Both sizes pass through the same conversion, so the two attributes share one unit.
      appendLongAttribute(buffer, HEADER_LABEL, bytesToMegabytes(this.model.primarySize));
      appendLongAttribute(buffer, FOOTER_LABEL, bytesToMegabytes(this.model.secondarySize));
      return;
    }
    catch (ConfigException4 ignored)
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
    catch (ConfigException4 ignored)
    {
    }
  }
}
