/*
 * Immutable transaction record that is written out as an XML element. The static label strings are
 * built once, at class load, by Base64Util.xorString. writeAttributes emits each set field under
 * its label, and writeContent writes the element named by headerLabel.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public final class TransactionDetails extends XmlElement {
    private static String amountLabel;
    private static String headerLabel;
    private static String holderLabel;
    private static String nameLabel;
    private static String notesLabel;
    private static String numberLabel;
    private static String typeLabel;
    private final long amount;
    private final String code;
    private final String description;
    private final String memo;
    private final String name;
    private final String reference;

    static {
        // If a ValidationException10 interrupts this block, the labels not yet assigned stay null.
        try {
            headerLabel = Base64Util.xorString(R$1.startsWith("", 124), 97);
            nameLabel = Base64Util.xorString(StringTable.endsWith(3, ""), 61);
            amountLabel = Base64Util.xorString(StringTable.endsWith(69, ""), 47);
            holderLabel = Base64Util.xorString(R$1.startsWith("", 875), 64);
            numberLabel = Base64Util.xorString(StringTable.endsWith(44, ""), 99);
            typeLabel = Base64Util.xorString(StringTable.endsWith(837, ""), 20);
            notesLabel = Base64Util.xorString(R$1.startsWith("", 1763), 30);

        } catch (ValidationException10 e) {
        }
    }

    /**
     * The arguments map in order to name, amount, reference, description, code and memo.
     */
    public TransactionDetails(final String str, final long j, final String str2, final String str3, final String str4, final String str5) {
        this.name = str;
        this.amount = j;
        this.reference = str2;
        this.description = str3;
        this.code = str4;
        this.memo = str5;
    }

    /**
     * True when any string is non-null or the amount is non-zero, so a record with only memo set
     * gives true.
     */
    public final boolean hasValues() {
        return this.name != null || this.amount != 0 || this.reference != null || this.description != null || this.code != null || this.memo != null;
    }

    @Override
    public void writeAttributes(final StringBuffer stringBuffer) {
        // Fields and labels do not match by name: reference goes under holderLabel, description
        // under numberLabel and code under typeLabel.
        appendStringAttributeIfNotEmpty(stringBuffer, nameLabel, this.name);
        // A zero amount is left out; any other value is written as an Iso8601Timestamp string.
        if (this.amount != 0) {
            appendStringAttribute(stringBuffer, amountLabel, new Iso8601Timestamp(this.amount).toString());
        }
        appendStringAttributeIfNotEmpty(stringBuffer, holderLabel, this.reference);
        appendStringAttributeIfNotEmpty(stringBuffer, numberLabel, this.description);
        appendStringAttributeIfNotEmpty(stringBuffer, typeLabel, this.code);
        appendStringAttributeIfNotEmpty(stringBuffer, notesLabel, this.memo);
    }

    @Override
    public void writeContent(final StringBuffer stringBuffer) {
        try {
            writeElement(stringBuffer, headerLabel);
        } catch (ValidationException10 e) {

        }
    }
}
