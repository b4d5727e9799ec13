/*
 * Security object whose content is a single element built from a prefix, which
 * Base64Util.xorString computes once at class load.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Hashtable;

public final class LabelledFormatter extends AbstractSecurityObject {
	private static String prefix;
	
	
	static {
		// If this throws TimeoutRuntimeException, prefix stays null for the life of the class.
		try{
			prefix = Base64Util.xorString(R$1.startsWith("", 133), 70);
		}catch(TimeoutRuntimeException ex){
			//ignore this.
		}
	}
	
	public LabelledFormatter(Uuid uuid, Hashtable platformMoneyFieldMap) {
		super(uuid, null, platformMoneyFieldMap);
	}

	public LabelledFormatter(Uuid uuid, TransactionDetails details, Hashtable platformMoneyFieldMap) {
		super(uuid, details, platformMoneyFieldMap);
	}
	
	/**
	 * Writes only the prefix element; the details and field map are handled by the superclass.
	 */
	@Override
	public void writeContent(StringBuffer sb) {
		try{
			writeElement(sb, prefix);
		}catch(TimeoutRuntimeException ex){
			//ignore this.
		}
	}
	
}
