/*
 * Base for report documents whose child content is fixed: whatever the superclass writes, then a
 * receipt section and a heading section, in that order, all into one shared StringBuffer.
 */
package org.velravia.mobilebanking;

import java.util.Hashtable;

public abstract class AbstractReportDocument extends AbstractSecurityObject {

    private final ReceiptFormatter statementSection = new ReceiptFormatter();
    private final HeadingFormatter summarySection = new HeadingFormatter();

    /**
     * Stamps the document with the current wall-clock time in milliseconds.
     */
    public AbstractReportDocument(Uuid uid, TransactionDetails details, Hashtable hashCode){
        this(uid,details, hashCode, System.currentTimeMillis());
    }
    public AbstractReportDocument(Uuid uid, TransactionDetails details, Hashtable hashCode,  long timeStamp){
        super(uid,details,hashCode,timeStamp);
    }

    @Override
    public final void writeChildren(StringBuffer buffer) {
        // A ValidationRuntimeException from any of the three writers silently skips the remaining
        // ones, so the buffer keeps whatever was appended before the failure.
        try {
            super.writeChildren(buffer);
            this.statementSection.writeContent(buffer);
            this.summarySection.writeContent(buffer);
        } catch (ValidationRuntimeException ignored) {
        }
    }

    /**
     * Matches writeChildren, which appends section content on every call.
     */
    @Override
    public boolean hasChildren() {
        return true;
    }
}
