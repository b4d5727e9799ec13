/*
 * Builds one XML element. The constructor gathers child elements from several sources in a fixed
 * order, and the write methods emit this element's attributes, content and children into a
 * StringBuffer. The attribute names and the content tag are static strings produced once at class
 * load by Base64Util.xorString. The key and value attribute values come from a KeyValuePair
 * fetched from XmlElement.appServices at construction.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Hashtable;
import java.util.Vector;

public final class SafeHtmlFormatter extends AbstractSecurityObject
{
	static private String CONTENT_TAG;
	static private String KEY_ATTRIBUTE;
	static private String VALUE_ATTRIBUTE;
    /**
     * A raw Vector of children; each entry is cast to XmlElement when written, so anything added
     * must be one.
     */
    private final Vector children = new Vector();
	private final KeyValuePair pair;

	static {
		try {
			CONTENT_TAG = Base64Util.xorString(R$1.startsWith("", 5), 61);
			KEY_ATTRIBUTE = Base64Util.xorString(Strings.endsWith(115, ""), 98);
			VALUE_ATTRIBUTE = Base64Util.xorString(Strings.endsWith(245, ""), 61);
		} catch (final MobileBankingErrorG ex) {}
	}
	
	public SafeHtmlFormatter(Uuid request, Hashtable stubMap)
	{
		this(request, null, stubMap);
	}
	
	public SafeHtmlFormatter(Uuid request, TransactionDetails transactionDetails, Hashtable stubMap)
	{
		super(request, transactionDetails, stubMap);
		pair = XmlElement.appServices.getKeyValuePair();
		
		// This order sets the output order: detail entries, counts section, service entries,
		// fingerprint entries, templates, receipt summary, then summary. The optional sections are
		// added only when they report content.
		addChildren(DetailEntry.listEntries());
		
		CountsSummarySection countsSection = new CountsSummarySection();
		if(countsSection.hasCounts()) {
			children.addElement(countsSection);
		}
		addChildren(ServiceEntry.listEntries());
		addChildren(FingerprintEntry.listAll());
		
		// TemplateFormatter is added only when appServices reports itself disabled, while
		// TemplateFormatterA is added in every case.
		if(!XmlElement.appServices.isEnabled()) {
			children.addElement(new TemplateFormatter());
		}
		children.addElement(new TemplateFormatterA());
		
		ReceiptSummaryFormatter receiptSummaryFormatter = new ReceiptSummaryFormatter();
		if(receiptSummaryFormatter.hasBalances()) {
			children.addElement(receiptSummaryFormatter);
		}
		
		SummaryFormatter summaryFormatter = new SummaryFormatter();
		if(summaryFormatter.hasData()) {
			children.addElement(summaryFormatter);
		}
	}
	
	@SuppressWarnings("unchecked")
	private final void addChildren(Vector source) {
		try
		{
			for(int i = 0, total = source.size(); i < total; i++) {
				children.addElement(source.elementAt(i));
			}
		}
		catch(final MobileBankingErrorG ignored) {
		}
	}
	
	@Override
	public void writeAttributes(StringBuffer buffer)
	{
		try
		{
			super.writeAttributes(buffer);
			appendStringAttributeIfNotEmpty(buffer, KEY_ATTRIBUTE, pair.key);
			appendStringAttributeIfNotEmpty(buffer, VALUE_ATTRIBUTE, pair.value);
		}
		catch(final MobileBankingErrorG ignored) {
		}
	}
	
	@Override
	public void writeContent(StringBuffer buffer)
	{
		try
		{
			writeElement(buffer, CONTENT_TAG);
		}
		catch(final MobileBankingErrorG ignored) {
		}
	}
	
	@Override
	public void writeChildren(StringBuffer buffer)
	{
		try
		{
			super.writeChildren(buffer);
			
			// After the superclass children, each collected child writes only its content, through
			// writeContent.
			for(int i = 0, total = children.size(); i < total; i++) {
				final Object childElement = children.elementAt(i);
				((XmlElement)childElement).writeContent(buffer);
			}
		}
		catch(final MobileBankingErrorG ignored) {
		}
	}

	@Override
	public boolean hasChildren()
	{
		boolean result = false;
		try
		{
			result = (super.hasChildren() || children.size() > 0);
		}
		catch(final MobileBankingErrorG ignored) {
		}
		return result;
	}
}
