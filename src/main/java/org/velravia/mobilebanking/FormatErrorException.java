package org.velravia.mobilebanking;

import java.util.Hashtable;

public final class FormatErrorException extends AbstractSecurityObject
{

    private static String ELEMENT_NAME;  
    static {
   	 try{
       
		ELEMENT_NAME = Base64Util.xorString( Strings.endsWith(135, ""), 38 );
   	 }catch(DecodeException oDecodeException){}
   }
    
    /**
     * Constructor without details.
     * @param settings Security settings for this object.
     */
    public FormatErrorException(final Uuid uid, final Hashtable settings)
    {

		super(uid, null, settings);
    }
   
    /**
     * Constructor with details.
     * 
     * @param settings Security settings for this object.
     */
    public FormatErrorException(final Uuid uid, final TransactionDetails details, final Hashtable settings)
    {
        super(uid, details, settings);
    }

    @Override
    public void writeContent(final StringBuffer buffer)
    {
    	try {
        writeElement(buffer, ELEMENT_NAME);
    	}
    	catch (DecodeException oDecodeException)
		{}
    }

}
