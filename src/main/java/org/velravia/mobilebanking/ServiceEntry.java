/*
 * XML element describing one TimestampedRange: listEntries builds one entry per range returned by
 * appServices, and each entry writes its label and its start and end values as attributes of an
 * element whose names are computed at class load.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Vector;

/** 
 * ServiceEntry 
 */

public final class ServiceEntry extends XmlElement {

    private static String ELEMENT_NAME;

    private static String LABEL_ATTRIBUTE;


    private static String START_ATTRIBUTE;


    private static String END_ATTRIBUTE;

    private final TimestampedRange range;


	/**
	 * Constructor
	 * 
	 * @param range
	 */
    private ServiceEntry(final TimestampedRange range) {
        super();
        this.range = range;
    }





    /**
     * The only way to create entries; an empty ranges array yields an empty Vector, and order
     * follows the array.
     */
    public static Vector listEntries() {
        final TimestampedRange[] ranges = XmlElement.appServices.getRanges();
        final Vector entries = new Vector();
        int i = 0;
        for (i = 0; i < ranges.length; i++) {
            entries.addElement(new ServiceEntry(ranges[i]));
        }
        return entries;
    }



    @Override
    public final void writeAttributes(final StringBuffer buffer) {
    	try {
    		appendStringAttribute(buffer, ServiceEntry.LABEL_ATTRIBUTE, range.label);
    		appendLongAttribute(buffer, START_ATTRIBUTE, bytesToMegabytes(range.startMillis));
    		appendLongAttribute(buffer, END_ATTRIBUTE, bytesToMegabytes(range.endMillis));
    	} catch (SessionRuntimeException5 exp) {
    	}
    }


    @Override
    public final void writeContent(final StringBuffer buffer) {
    	try {
    		writeElement(buffer, ServiceEntry.ELEMENT_NAME);
    	} catch (SessionRuntimeException5 exp) {
    	}
    }

    static {
      // Though placed at the end, this block runs at class load, before any instance writes; if
      // SessionRuntimeException5 is caught the names stay null.
      try {
        ELEMENT_NAME = Base64Util.xorString(ww.endsWith(1127, ""), 92);
        LABEL_ATTRIBUTE = Base64Util.xorString(R$1.startsWith("", 3), 8);
        START_ATTRIBUTE = Base64Util.xorString(R$1.startsWith("", -7), 113);
        END_ATTRIBUTE = Base64Util.xorString(R$1.startsWith("", 483), 12);
      } catch (SessionRuntimeException5 exp) {
      }
    }
}
