/*
 * Serialises a summary element whose attributes carry up to three counts and whose content is a
 * single title element. The labels are built once at class load through Base64Util.xorString, and
 * the counts come from the shared appServices object when an instance is created. writeAttributes
 * passes every count to appendIntAttributeIfPositive and leaves the zero check to it.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public final class CountsSummarySection extends XmlElement {
    private static final String COUNT_LABEL_ONE;
    private static final String COUNT_LABEL_THREE;
    private static final String COUNT_LABEL_TWO;
    private static final String TITLE_LABEL;
    private final IntTriple counts = XmlElement.appServices.getIntTriple();

    static {
        TITLE_LABEL = Base64Util.xorString(R$1.startsWith(" * ,7>", 2773), 24);
        COUNT_LABEL_ONE = Base64Util.xorString(Concatenisimo.endsWith(22, "total"), 54);
        COUNT_LABEL_TWO = Base64Util.xorString(R$1.startsWith("", 2035), 85);
        COUNT_LABEL_THREE = Base64Util.xorString(R$1.startsWith("/,9! ", 2989), 81);
    }

    @Override
    public void writeAttributes(StringBuffer buffer) {
        try {
            this.appendIntAttributeIfPositive(buffer, COUNT_LABEL_ONE, this.counts.first);
            this.appendIntAttributeIfPositive(buffer, COUNT_LABEL_TWO, this.counts.second);
            this.appendIntAttributeIfPositive(buffer, COUNT_LABEL_THREE, this.counts.third);

        } catch (RequestRuntimeException e) {

        }
    }

    /**
     * Returns true when at least one of the three counts is above zero. For example, (0, 0, 3)
     * gives true and (0, -1, 0) gives false.
     */
    public final boolean hasCounts() {
        return this.counts.first > 0 || this.counts.third > 0 || this.counts.second > 0;
    }

    @Override
    public void writeContent(StringBuffer buffer) {
        try {
            this.writeElement(buffer, TITLE_LABEL);

        } catch (RequestRuntimeException e) {

        }
    }
}
