/*
 * Security-object subclass whose content is a single element, named by a string computed once in
 * the static block. Both constructors pass straight to the superclass, and the two-argument one
 * passes null details.
 */
package org.velravia.mobilebanking;

import java.util.Hashtable;

public final class ReportWriter extends AbstractSecurityObject {
    private static final String elementName;

    static {
        String name = null;
        try {
            name = Base64Util.xorString(Strings.endsWith(4, ""), 1);
        } catch (SessionException8 e) {
        }
        // Assigned outside the try, so the final field is set exactly once, to null if
        // SessionException8 was thrown.
        elementName = name;
    }

    public ReportWriter(Uuid uuid, Hashtable data) {
        super(uuid, (TransactionDetails) null, data);
    }

    public ReportWriter(Uuid uuid, TransactionDetails details, Hashtable data) {
        super(uuid, details, data);
    }

    @Override
    public void writeContent(StringBuffer buffer) {
        try {
            this.writeElement(buffer, elementName);
        } catch (SessionException8 e) {
        }

    }
}
