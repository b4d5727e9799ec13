package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Vector;

/**
 * XML fingerprint entry for the displayed list.
 * 
 */
public final class FingerprintEntry extends XmlElement 
{
    private static final String headerLabel = Base64Util.xorString(R$1.startsWith("", 2793), 57);
    private static final String keyLabel = Base64Util.xorString(R$1.startsWith("", 2961), 12);
    private static final String fingerprintLabel = Base64Util.xorString(Strings.endsWith(111, ""), 25);
    private static final String issuerLabel = Base64Util.xorString(Strings.endsWith(-30, ""), 110);

    private final FingerprintRecord entry;

    /**
     * Constructor.
     * 
     * @param entry - the fingerprint record entry.
     */
    private FingerprintEntry(FingerprintRecord entry) 
    {
        this.entry = entry;
    }

    /**
     * @return the fingerprint entries for the displayed list.
     */
    public static Vector listAll() 
    {
        Vector entries = new Vector();
        FingerprintRecord[] recordArray = XmlElement.appServices.getEntries();

        for (int i = 0; i < recordArray.length; i++) {
            FingerprintRecord r = recordArray[i];

            if (r.issuer != null) {
                entries.addElement(new FingerprintEntry(r));
            }
        }

        return entries;
    }

    /**
     * Return the human readable fingerprint for the input bytes.
     *
     * @param bytes - the fingerprint bytes.
     *
     * @return the human readable string.
     */
    private static String formatFingerprint(byte[] bytes) 
    {
        if (bytes == null) return null;

        StringBuffer buffer = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                buffer.append(':');
            }
            
            int octet = bytes[i] & 0xff;
            
            if (octet < 16) {
                // Add a leading zero for a single hex digit.
                buffer.append('0');
            }
            
            buffer.append(Integer.toHexString(octet));
        }

        return buffer.toString();
    }

    /**
     * Write the XML attributes for this element.
     * 
     * @param buffer - the target output buffer.
     */
    @Override
    public void writeAttributes(StringBuffer buffer) 
    {
        try {
            appendStringAttributeIfNotEmpty(buffer, keyLabel, entry.key);
            appendStringAttribute(buffer, issuerLabel, entry.issuer);
            appendStringAttributeIfNotEmpty(buffer, fingerprintLabel, formatFingerprint(entry.fingerprint));
        } catch (FingerprintEntryException e) {
        }
    }

    /**
     * Write the XML content for this element.
     * 
     * @param buffer - the target output buffer.
     */
    @Override
    public void writeContent(StringBuffer buffer) 
    {
        try {
            writeElement(buffer, headerLabel);
        } catch (FingerprintEntryException e) {
        }
    }
}
