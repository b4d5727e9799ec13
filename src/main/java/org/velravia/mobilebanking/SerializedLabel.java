/*
 * XML element that writes one attribute holding the index taken from appServices when the object
 * was built, with element and attribute names computed once at class load.
 */
package org.velravia.mobilebanking;

/** 
 * SerializedLabel 
 */

public final class SerializedLabel extends XmlElement {

    private static String ELEMENT_NAME;

    private static String ATTRIBUTE_NAME;


    static {
        // If XmlWriteException is caught here, both names stay null.
        try {
            ELEMENT_NAME = Base64Util.xorString(ww.endsWith(141, ""), 56);
            ATTRIBUTE_NAME = Base64Util.xorString(ww.endsWith(108, ""), 96); 
        } catch (XmlWriteException exp) {
        }
    }

    private final int index;


	/**
	 * Constructor
	 */
    public SerializedLabel() {
        super();
        // Captured once, so later changes to the current index are not reflected.
        this.index = XmlElement.appServices.getCurrentIndex();
    }




    @Override
    public final void writeAttributes(final StringBuffer buffer) {
    	try {
    		appendIntAttributeIfPositive(buffer, ATTRIBUTE_NAME, index);
    	} catch (XmlWriteException exp) {
    	}
    }

    @Override
    public final void writeContent(final StringBuffer buffer) {
    	try {
    		writeElement(buffer, ELEMENT_NAME);
    	} catch (XmlWriteException exp) {
    	}
    }

    
   public final boolean hasPositiveIndex() {
  	 boolean hasPositiveIndex = false;
  	 try {
  		 // True for zero and above: index 0 gives true, -1 gives false.
  		 hasPositiveIndex = index > -1;
  	} catch (XmlWriteException exp) {
  	  hasPositiveIndex = false;
  	}
  	return hasPositiveIndex;
  }
}
