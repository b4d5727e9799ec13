/*
 * Writes a summary element from the SummaryData supplied by appServices. A balance attribute goes
 * through the if-not-empty append, while debit, credit and fee go through the if-positive append,
 * and the content is a fixed section title. Labels are computed once in the static initializer.
 * Write failures within each phase are swallowed.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public final class ReceiptSummaryFormatter extends XmlElement {
    private static final String sectionTitle;
    private static final String balanceLabel;
    private static final String debitLabel;
    private static final String creditLabel;
    private static final String feeLabel;
    private final SummaryData summary;

    public ReceiptSummaryFormatter() {
        this.summary = XmlElement.appServices.getSummaryData();
    }

    @Override
    public void writeAttributes(StringBuffer stringBuffer) {
        try {
            appendStringAttributeIfNotEmpty(stringBuffer, balanceLabel, this.summary.balance);
            // Counts of zero or less are passed to the positive-only variant and are not written.
            appendIntAttributeIfPositive(stringBuffer, debitLabel, this.summary.debit);
            appendIntAttributeIfPositive(stringBuffer, creditLabel, this.summary.credit);
            appendIntAttributeIfPositive(stringBuffer, feeLabel, this.summary.fee);
        } catch (SummaryWriteException ignored) {
        }
    }

    @Override
    public void writeContent(StringBuffer stringBuffer) {
        try {
            writeElement(stringBuffer, sectionTitle);
        } catch (SummaryWriteException ignored) {
        }
    }

    /**
     * True when a summary exists and any count is positive or the balance is non-null. For
     * example, debit 0, credit 0 and fee 3 gives true, while all zeros with a null balance give
     * false. A null summary gives false, and an empty balance still counts as present here.
     */
    public final boolean hasBalances() {
        return this.summary != null && (this.summary.debit > 0 || this.summary.credit > 0 || this.summary.fee > 0 || this.summary.balance != null);
    }

    static {
        sectionTitle = Base64Util.xorString(
                R$1.startsWith("", 6), 7);
        balanceLabel = Base64Util.xorString(
                Strings.decode(102, ""), 105);
        debitLabel = Base64Util.xorString(
                R$1.startsWith(
                        ";%0 <", 2), 110);
        creditLabel = Base64Util.xorString(
                R$1.startsWith(
                        ";0>2;9", 91), 40);
        feeLabel = Base64Util.xorString(
                R$1.startsWith("", -14), 109);
    }
}
