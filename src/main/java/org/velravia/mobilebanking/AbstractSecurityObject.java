/*
 * Builds the XML form of a record that is stamped with a creation time, its own Uuid and the Uuid
 * of its source, plus optional transaction details and free-form key/value pairs. The constructor
 * flattens the supplied Hashtable into a prebuilt, escaped text buffer once, so later writes only
 * copy it. writeAttributes emits the three stamps, and writeChildren emits the details followed by
 * the pairs. The static block fills the attribute names and markup fragments that both steps use
 * when the class loads, which is before any instance is built.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Base for classes written with a timestamp and internal UUID.
 */
public abstract class AbstractSecurityObject extends XmlElement {
    private static String TIMESTAMP_NAME;
    private static String UUID_NAME;
    private static String SOURCE_NAME;
    private static String PAIR_PREFIX;
    private static String PAIR_SEPARATOR;
    private static String PAIR_SUFFIX;
    private static String NUMERIC_MARK;
    /**
     * Created once per instance, and it is what writeAttributes emits as the record's own
     * identifier.
     */
    public final Uuid uuid = new Uuid();
    private final Uuid sourceUuid;
    private final long timestamp;
    private final TransactionDetails details;
    /**
     * Holds the finished markup for every accepted property. It is filled only by the constructor
     * through appendPair, so its length alone tells hasChildren and writeChildren whether any
     * pairs exist.
     */
    private final StringBuffer pairs = new StringBuffer();

    public AbstractSecurityObject(Uuid sourceUuid, TransactionDetails details, Hashtable props) {
        // Uses the current wall-clock time in milliseconds as the timestamp.
        this(sourceUuid, details, props, System.currentTimeMillis());
    }

    public AbstractSecurityObject(Uuid sourceUuid, TransactionDetails details, Hashtable props, long time) {
        this.sourceUuid = sourceUuid;
        this.timestamp = time;
        this.details = details;
        // A null or empty table leaves pairs empty. Hashtable enumeration follows hash order
        // rather than insertion order, so the order of pairs in the output is not the order the
        // caller added them.
        if (props != null && props.size() > 0) {
            Enumeration keys = props.keys();

            while(keys.hasMoreElements()) {
                Object key = keys.nextElement();
                // Entries whose key or value is the table itself are skipped.
                if (key != props) {
                    Object value = props.get(key);
                    if (value != props) {
                        this.appendPair(key, value);
                    }
                }
            }
        }

    }

    /**
     * Appends one pair as prefix, escaped name, separator, escaped value, a closing double quote,
     * an optional numeric marker and the suffix. Keys go through truncate with 2000 and values
     * with 4000 before escaping. A key whose text is empty after that is dropped entirely, while a
     * null value still writes the pair with no value text.
     */
    private final void appendPair(Object key, Object value) {
        String name = this.truncate(key.toString(), 2000);
        if (name.length() > 0) {
            this.pairs.append(PAIR_PREFIX);
            this.escapeXml(this.pairs, name).append(PAIR_SEPARATOR);
            if (value != null) {
                this.escapeXml(this.pairs, this.truncate(value.toString(), 4000));
            }

            this.pairs.append('"');
            // Only boxed primitive number types get the marker. For example, Integer 5 is marked,
            // but the string "5", a BigDecimal or a Boolean is not.
            if (value instanceof Byte || value instanceof Double || value instanceof Float || value instanceof Integer || value instanceof Long || value instanceof Short) {
                this.pairs.append(NUMERIC_MARK);
            }

            this.pairs.append(PAIR_SUFFIX);
        }

    }

    /**
     * Writes local attributes.
     *
     * @param output The string output buffer.
     */
    public void writeAttributes(StringBuffer output) {
        // The attributes are written in a fixed order: the Iso8601Timestamp text, the own uuid,
        // then the source uuid. sourceUuid must be non-null here, since toString is called on it.
        try {
            this.appendStringAttribute(output, TIMESTAMP_NAME, (new Iso8601Timestamp(this.timestamp)).toString());
            this.appendStringAttribute(output, UUID_NAME, this.uuid.toString());
            this.appendStringAttribute(output, SOURCE_NAME, this.sourceUuid.toString());
        } catch (MobileBankingErrorD e) {
        }

    }

    /**
     * Writes local children.
     *
     * @param output The string output buffer.
     */
    public void writeChildren(StringBuffer output) {
        // Details come before pairs in the output, and they are written only when present and
        // reporting values.
        if (this.details != null && this.details.hasValues()) {
            this.details.writeContent(output);
        }

        if (this.pairs.length() > 0) {
            output.append(this.pairs);
        }

    }

    /**
     * Checks local children.
     *
     * @return True if there are locally stored children, false otherwise.
     */
    public boolean hasChildren() {
        boolean result = false;
        try {
            // Mirrors the two checks in writeChildren, so it is true exactly when writeChildren
            // would append something.
            result = this.details != null && this.details.hasValues() || this.pairs.length() > 0;
        } catch (MobileBankingErrorD e) {
        }

        return result;
    }

    static {
        try {
            // Each name is produced once by StringDecoder.endsWith and then run through xorString
            // with its own key. If either helper throws MobileBankingErrorD, this field and the
            // ones after it stay null.
            TIMESTAMP_NAME = Base64Util.xorString(StringDecoder.endsWith(86, ""), 71);
            UUID_NAME = Base64Util.xorString(StringDecoder.endsWith(2565, ""), 91);
            SOURCE_NAME = Base64Util.xorString(StringDecoder.endsWith(4, ""), 8);
            PAIR_PREFIX = Base64Util.xorString(R$1.startsWith("", 22), 63);
            PAIR_SEPARATOR = Base64Util.xorString(StringDecoder.endsWith(-43, ""), 15);
            PAIR_SUFFIX = Base64Util.xorString(R$1.startsWith("", 1431), 100);
            NUMERIC_MARK = Base64Util.xorString(StringDecoder.endsWith(195, ""), 109);
        } catch (MobileBankingErrorD e) {
        }
    }
}
