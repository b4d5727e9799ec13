/*
 * Validation error written as an element with attributes, content and child sections, on top of
 * AbstractSecurityObject. Its category indexes ERROR_CATEGORIES and must be 0, 1 or 2, matching
 * the TYPE_ constants. One constructor form takes a Throwable cause and hands it with this object
 * to XmlElement.appServices.report. The other builds one SectionWriter for a field from its id,
 * value and error reports. writeAttributes, writeContent and writeChildren each extend the
 * superclass output with the category, the field and context values, the content tag and the added
 * sections.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Hashtable;
import java.util.Vector;

public class ValidationException5 extends AbstractSecurityObject {

	private static final String	CONTENT_TAG =			Base64Util.xorString(StringTable.endsWith(18, ""),24);
	private static final String	ATTR_CATEGORY =			Base64Util.xorString(StringTable.endsWith(-20, ""),62);
	private static final String	ATTR_FIELD =			Base64Util.xorString(R$1.startsWith("", 83),126);
	/**
	 * Three names, one per category: TYPE_REQUIRED picks the first, TYPE_FORMAT the second,
	 * TYPE_RANGE the third.
	 */
	private static final String[] ERROR_CATEGORIES = new String[]{ Base64Util.xorString(StringTable.endsWith(119, ""),55), Base64Util.xorString(R$1.startsWith("", -25),120), Base64Util.xorString(StringTable.endsWith(6, ""),114) };

	private static final String	ATTR_CONTEXT =		Base64Util.xorString(R$1.startsWith("", 51),99);

	public static final int TYPE_REQUIRED = 0;
	public static final int TYPE_FORMAT = 1;
	public static final int TYPE_RANGE = 2;

	private final int category;
	/**
	 * Holds SectionWriter entries only, each given its position in this list as its depth.
	 */
	private final Vector children = new Vector();
	private String fieldValue;
	private String contextValue;

	public ValidationException5( Uuid requestId, int category, Throwable e, Hashtable params ) {
		this( requestId, category, e, null, params );
	}

	public ValidationException5( Uuid requestId, int category, Throwable cause,
                                 TransactionDetails dialogDetails, Hashtable params )
	{
		super( requestId, dialogDetails, params );

		// A null cause or a category outside 0 to 2 is rejected; category 3 already throws, since
		// the array has three names.
		if ( cause == null || category < 0 || category >= ERROR_CATEGORIES.length )
			throw new IllegalArgumentException();

		this.category = category;

		// category is set before this call, so whatever report reads from this object already has
		// it.
		XmlElement.appServices.report( cause, this );
	}

	/**
	 * Adds one section for the field with the given errors, or with the
	 * default error when none of them is non-null.
	 */
	public ValidationException5( Uuid requestId, String fieldId, String fieldValue,
                                 int category, ErrorReport[] errors,
			       							   TransactionDetails dialogDetails, Hashtable params )
	{
		super( requestId, dialogDetails, params );

		// The fieldValue passed here goes only into the section; the fieldValue field stays null
		// until setFieldValue is called.
		if ( fieldValue == null || fieldId == null || category < 0 || category >= ERROR_CATEGORIES.length )
			throw new IllegalArgumentException();

		this.category = category;

		SectionWriter error = new SectionWriter( fieldId, fieldValue );
		boolean added = false;

		// Null entries are skipped, so {null, r} adds only r; a null array, an empty one or one
		// with only nulls falls through to the default report.
		if ( errors != null )
			for ( int i = 0, length = errors.length; i < length; ++i )
				if ( errors[ i ] != null ) {

					error.addChild( errors[ i ] );
					added = true;
				}

		if (! added )
			error.addChild( ErrorReport.createDefault() );

		addError( error );
	}

	@Override
	public void writeAttributes( StringBuffer sb )
	{
		try {
			super.writeAttributes(sb);

			// The constructors have already checked category, so this index is always in range.
			appendStringAttribute(sb, ATTR_CATEGORY, ERROR_CATEGORIES[ category ] );
			// Field and context may still be null when no setter ran, which is why they use the
			// if-not-empty form.
			appendStringAttributeIfNotEmpty(sb, ATTR_FIELD, fieldValue );
			appendStringAttributeIfNotEmpty(sb, ATTR_CONTEXT, contextValue );

		} catch ( ContactRuntimeException3 ignore ) {
		}
	}

	@Override
	public void writeContent( StringBuffer sb )
	{
		try {
			writeElement(sb, CONTENT_TAG );

		} catch ( ContactRuntimeException3 ignore ) {
		}
	}

	@Override
	public void writeChildren( StringBuffer sb )
	{
		try {
			super.writeChildren(sb);

			// Superclass children come first, then the sections in the order addError received
			// them.
			for ( int i = 0, length = children.size(); i < length; ++i )
				( ( SectionWriter ) children.elementAt(i) ).writeContent(sb);

		} catch ( ContactRuntimeException3 ignore ) {
		}
	}

	@Override
	public boolean hasChildren() {
		// The field-id constructor always adds one section, so objects made that way always report
		// children.
		return super.hasChildren() || children.size() > 0;
	}

	public void setFieldValue( String fieldValue ) {
		try {
			// trimOrNull runs first, so the 500 limit counts only the trimmed text; the context
			// setter works the same way.
			this.fieldValue = truncate(trimOrNull( fieldValue ), 500 );

		} catch ( ContactRuntimeException3 ignore ) {
		}
	}

	public void setContextValue( String contextValue ) {
		try {
			this.contextValue = truncate( trimOrNull( contextValue ), 500 );

		} catch ( ContactRuntimeException3 ignore ) {
		}
	}

	public void addError( SectionWriter error ) {
		try {
			// Depth is the list size before adding, so the first section gets 0 and the second 1.
			error.setDepth( children.size() );

			children.addElement( error );

		} catch ( ContactRuntimeException3 ignore ) {
		}
	}

}
