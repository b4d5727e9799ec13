/*
 * Builds a KeyedLabelSection whose value falls back to a fixed default when the given value fails
 * Uuid.isValid, and whose content is a fixed trailer element. Both constants are decoded once in
 * the static initializer.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Hashtable;

// Templated Field Writer

public final class TemplatedFieldWriter extends KeyedLabelSection {

    // static variables

    private static final String defaultValue;

    private static final String trailer;

    static {
        String decodedDefault = null;
        String decodedTrailer = null;
        try {
            decodedDefault = Base64Util.xorString(R$1.startsWith("", 297), 51);
            decodedTrailer = Base64Util.xorString(StringDecoder.endsWith(6, ""), 84);
        } catch (SectionWriteException e) {
        }
        // Assigned outside the try so the final fields are set exactly once, left null if decoding
        // throws SectionWriteException.
        defaultValue = decodedDefault;
        trailer = decodedTrailer;
    }

    // constructor

    public TemplatedFieldWriter(Uuid uuid, String value, Hashtable attributes) {
        // An invalid value is swapped for defaultValue before reaching the superclass; this form
        // passes null details.
        super(uuid, Uuid.isValid(value) ? value : defaultValue, null, attributes);
    }

    public TemplatedFieldWriter(Uuid uuid, String value, TransactionDetails details, Hashtable attributes) {
        super(uuid, Uuid.isValid(value) ? value : defaultValue, details, attributes);
    }

    //region Content Writer

    @Override
    public void writeContent(StringBuffer buffer) {
        try {
            // A SectionWriteException is swallowed, so callers never see a write failure.
            writeElement(buffer, trailer);
        } catch (SectionWriteException e) {
        }
    }

    //endregion
}
