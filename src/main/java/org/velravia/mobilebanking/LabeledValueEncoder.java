package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Hashtable;

/**
 * Tag that writes a label attribute together with its value
 * and a fixed set of child elements.
 */
public final class LabeledValueEncoder 
        extends AbstractSecurityObject {

	static {
		String suffix = null;
		String prefix = null;
        try {
	 	    suffix = Base64Util.xorString(StringDecoder.endsWith(1537, ""), 18);
            prefix = Base64Util.xorString(R$1.startsWith("", -15), 83);
        } catch (PermissionException e) {

        }
        suffixLabel = suffix;
        prefixLabel = prefix;
    }

	/*
	 *  Label values
	 */
	private final static String prefixLabel;
	private final static String suffixLabel;

	private final String       labelValue;
	
	/*
	 * Child elements written by writeChildren
	 */
	private final TemplateFormatterB primaryExtension;
	private final SerializedLabel secondaryExtension;
	
	public LabeledValueEncoder(Uuid item, String description, Hashtable children) {
		this(item, description, null, children);
	}

	public LabeledValueEncoder(Uuid item, String description, TransactionDetails extension, Hashtable children) {
		super(item, extension, children);

		this.labelValue = description;
		this.primaryExtension     = new TemplateFormatterB();
		this.secondaryExtension = new SerializedLabel();
	}
	
	/**
	 * Writes the label attribute after the inherited attributes.
	 */
    @Override
    public void writeAttributes(StringBuffer destination) {
    	try {
        	/*
        	 * The super class writes all other tag attributes
        	 */
    		super.writeAttributes(destination);
    		appendStringAttribute( destination, LabeledValueEncoder.prefixLabel, this.labelValue );
		} catch (PermissionException e) {

		}
    }
	
	/**
	 * This method writes this LabeledValueEncoder object's value.
	 */
	@Override
	public void writeContent(StringBuffer destination) {
    	try {
		    writeElement( destination, LabeledValueEncoder.suffixLabel );
		} catch (PermissionException e) {

		}
    }
	
	/**
	 * Write tag's child elements.
	 */
	@Override
	public void writeChildren( StringBuffer destination ) {
		/*
		 * The super class writes all other children
		 */
		super.writeChildren(destination);
		/*
		 * Add primary child
		 */
		this.primaryExtension.writeContent(destination);
		/*
		 * Add SerializedLabel child, if necessary
		 */
		if( this.secondaryExtension.hasPositiveIndex())
			this.secondaryExtension.writeContent(destination);
	
	}
	
	/**
	 * This tag always has child elements.
	 */
	@Override
	public boolean hasChildren() {
		return true;
	}
}
