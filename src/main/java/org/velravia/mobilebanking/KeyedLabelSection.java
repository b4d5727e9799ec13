/*
 * A security-object section that appends one string attribute holding its key. writeAttributes
 * writes the superclass's attributes first, so the key attribute always follows the inherited
 * ones.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Hashtable;

public abstract class KeyedLabelSection extends AbstractSecurityObject {
    private final String key;

    private static final String KEY_LABEL = Base64Util.xorString(R$1.startsWith("", 5), 74);

    @Override
    public void writeAttributes(StringBuffer buffer) {
        try {
            super.writeAttributes(buffer);
            appendStringAttribute(buffer, KEY_LABEL, this.key);
        } catch (DataMappingException e) {

        }
    }

    /**
     * The uuid, transaction details and table go unchanged to the superclass; only the key is
     * stored here.
     */
    public KeyedLabelSection(Uuid uuid, String key, TransactionDetails transactionDetails, Hashtable hashtable) {
        super(uuid, transactionDetails, hashtable);
        this.key = key;
    }
}
