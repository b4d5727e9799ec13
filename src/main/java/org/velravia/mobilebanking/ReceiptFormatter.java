/*
 * Writes a receipt element through the XmlElement base. Attributes come from the ThemeConfig
 * supplied by appServices, the element content is a fixed title, and a DurationFormatter adds the
 * child content. Attribute and element names are fixed strings computed once in the static
 * initializer. Each write phase swallows ReceiptWriteException, so a failing phase keeps whatever
 * it already appended to the buffer.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public final class ReceiptFormatter extends XmlElement {
    private static final String labelTitle;
    private static final String labelAmount;
    private static final String labelDate;
    private static final String labelReference;
    private static final String labelAccount;
    private static final String labelStatus;
    /**
     * Read from appServices once, when the formatter is constructed.
     */
    private final ThemeConfig details;
    private final DurationFormatter footer;

    public ReceiptFormatter() {
        this.details = XmlElement.appServices.getThemeConfig();
        this.footer = new DurationFormatter();
    }

    @Override
    public void writeAttributes(StringBuffer stringBuffer) {
        try {
            // The first four attributes use the unconditional append. The label goes through the
            // if-not-empty variant, applied to its hex form.
            appendStringAttribute(stringBuffer, labelAmount, this.details.userName);
            appendStringAttribute(stringBuffer, labelDate, this.details.bankCode);
            appendStringAttribute(stringBuffer, labelAccount, this.details.zone);
            appendStringAttribute(stringBuffer, labelStatus, this.details.version);
            appendStringAttributeIfNotEmpty(stringBuffer, labelReference, toHex(this.details.label));
        } catch (ReceiptWriteException ignored) {
        }
    }

    @Override
    public void writeContent(StringBuffer stringBuffer) {
        try {
            writeElement(stringBuffer, labelTitle);
        } catch (ReceiptWriteException ignored) {
        }
    }

    @Override
    public void writeChildren(StringBuffer stringBuffer) {
        try {
            this.footer.writeContent(stringBuffer);
        } catch (ReceiptWriteException ignored) {
        }
    }

    /**
     * Reports children unconditionally, in line with writeChildren, which always delegates to the
     * footer.
     */
    @Override
    public boolean hasChildren() {
        return true;
    }

    static {
        // Each name is computed by XORing a decoded string with its own key, so every label uses a
        // different key.
        labelTitle = Base64Util.xorString(
                Strings.decode(1071, ""), 7);
        labelAmount = Base64Util.xorString(
                R$1.startsWith("", 6), 101);
        labelDate = Base64Util.xorString(
                R$1.startsWith("", 5), 96);
        labelReference = Base64Util.xorString(
                R$1.startsWith("", 9), 78);
        labelAccount = Base64Util.xorString(
                Strings.decode(85, ""), 6);
        labelStatus = Base64Util.xorString(
                Strings.decode(106, ""), 8);
    }
}
