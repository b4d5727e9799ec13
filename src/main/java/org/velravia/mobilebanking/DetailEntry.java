package org.velravia.mobilebanking;

import java.util.Vector;

/**
 * Report element for one record that the services keep (getSyncRecords): its key, value,
 * source, count and time span.
 */
public final class DetailEntry extends XmlElement {
    private final SyncRecord record;

    private DetailEntry(SyncRecord record) {
        this.record = record;
    }

    /**
     * @return an element for each record the services hold
     */
    public static Vector listEntries() {
        Vector entries = new Vector();
        SyncRecord[] records = XmlElement.appServices.getSyncRecords();
        if (records != null) {
            for (int i = 0; i < records.length; i++) {
                entries.addElement(new DetailEntry(records[i]));
            }
        }
        return entries;
    }

    @Override
    public void writeAttributes(StringBuffer buffer) {
        appendStringAttribute(buffer, "key", record.key);
        appendStringAttributeIfNotEmpty(buffer, "value", record.value);
        appendStringAttributeIfNotEmpty(buffer, "source", record.source);
        appendIntAttributeIfPositive(buffer, "count", record.count);
        appendLongAttributeIfPositive(buffer, "start", record.startMillis);
        appendLongAttributeIfPositive(buffer, "end", record.endMillis);
    }

    @Override
    public void writeContent(StringBuffer buffer) {
        writeElement(buffer, "detail");
    }
}
