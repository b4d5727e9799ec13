/*
 * Writes an XML element whose name and attribute names are static strings decoded once when the
 * class loads. The attribute values come from a TimedValue taken from XmlElement.appServices when
 * each instance is created.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

/**
 *  Writes an element with text and size attributes.
 */
public final class SummaryFormatter extends XmlElement 
{

    private static String titleLabel;

    private static String xLabel;
    private static String yLabel;
    private static String dLabel;
    static {
    	// If decoding throws ServiceException2, the remaining labels stay null and later writes
    	// use those nulls.
    	try{
        titleLabel = Base64Util.xorString( R$1.startsWith("", 6), 104 );
        xLabel = Base64Util.xorString( R$1.startsWith("", 1575), 64 );
        yLabel = Base64Util.xorString( Strings.endsWith(46, ""), 62 );
        dLabel = Base64Util.xorString( Strings.endsWith(175, ""), 115 );
    }catch(ServiceException2 oServiceException){ }
    }
    /**
     * Values written as attributes.
     */
    private final TimedValue data = XmlElement.appServices.getTimedValue();


    @Override
    public void writeAttributes(final StringBuffer buffer)
    {
    	try {
	        appendStringAttributeIfNotEmpty(buffer, SummaryFormatter.xLabel, data.value);
	        appendLongAttributeIfPositive(buffer, SummaryFormatter.yLabel, data.timestampMillis);
	        // The duration is converted through bytesToMegabytes before it is written, so the
	        // attribute does not hold the raw millisecond count.
	        appendLongAttributeIfPositive(buffer, SummaryFormatter.dLabel, bytesToMegabytes(data.durationMillis));
    	}
    	catch (ServiceException2 oServiceException)
		{}
    }

    
    @Override
    public void writeContent(final StringBuffer buffer)
    {
    	try {
        writeElement(buffer, SummaryFormatter.titleLabel);
    	}
    	catch (ServiceException2 oServiceException)
		{}
    }

    public final boolean hasData()
    {
    	boolean hasData = false;
    	try {
        // True only when a TimedValue exists and its timestamp or duration is positive. The text
        // value alone does not count: text with timestamp 0 and duration 0 gives false.
        hasData = data != null  && (data.timestampMillis > 0 || data.durationMillis > 0);
    	}
    	catch (ServiceException2 oServiceException)
		{}
    	return hasData;
    }
}
