/*
 * A KeyedLabelSection whose writeContent writes a single element named by TEMPLATE_NAME. That name
 * is computed once, when the class loads, with Base64Util.xorString using key 12. Both
 * constructors pass their arguments straight to the superclass.
 */
package org.velravia.mobilebanking;

import java.util.Hashtable;

public final class TemplateElement extends KeyedLabelSection {
    private static String TEMPLATE_NAME;

    static {
        try {
            TEMPLATE_NAME = Base64Util.xorString(Strings.endsWith(4, ""), 12);
        } catch (org.velravia.mobilebanking.TemplateRuntimeException e) {
        }
    }

    /**
     * Passes null for the transaction details.
     */
    public TemplateElement(Uuid uuidIn, String account, Hashtable verification) {
        super(uuidIn, account, null, verification);
    }

    public TemplateElement(Uuid uuidIn, String account, TransactionDetails transactionDetails, Hashtable verification) {
        super(uuidIn, account, transactionDetails, verification);
    }

    @Override
    public void writeContent(StringBuffer string) {
        try {
            writeElement(string, TEMPLATE_NAME);
        } catch (org.velravia.mobilebanking.TemplateRuntimeException e) {
        }

    }
}
