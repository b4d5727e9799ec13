/*
 * A report document whose content is a single element, written from a string computed once when
 * the class loads.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Hashtable;

public class StringFormatter extends AbstractReportDocument {

    private static final String encoding;

    static {
        // If Base64Util.xorString throws FormatException, encoding stays null and writeContent
        // passes null to writeElement.
        String s;
        try {
            s = Base64Util.xorString(R$1.startsWith("", 1161), 49);
        } catch (FormatException e) {
            s = null;
        }
        encoding = s;
    }

    /**
     * Passes no transaction details to the superclass.
     */
    public StringFormatter(Uuid template, Hashtable formUtil) {
        super(template, (TransactionDetails) null, formUtil);
    }

    public StringFormatter(Uuid template, TransactionDetails pans,
                           Hashtable formUtil) {
        super(template, pans, formUtil);
    }

    @Override
    public void writeContent(StringBuffer sb) {
        try {
            writeElement(sb, encoding);
        } catch (FormatException e) {

        }
    }

}
