/*
 * XmlElement subclass that writes the device Android ID. Its attributes say whether an ID exists
 * and carry the ID when it is non-empty, and its content is one named element. The three names are
 * computed once in the static initializer.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public final class TemplateFormatter extends XmlElement {

	private static String ELEMENT_NAME;
	private static String ATTRIBUTE_NAME;
	private static String FLAG_ATTRIBUTE_NAME;

	static {
		try {
			ELEMENT_NAME = Base64Util.xorString(Strings.endsWith(33, ""), 94);
			ATTRIBUTE_NAME = Base64Util.xorString(Strings.endsWith(5, ""), 100);
			FLAG_ATTRIBUTE_NAME = Base64Util.xorString(
					R$1.startsWith("", 6), 115);
		} catch (CertificateValidationException e) {}
	}

	/**
	 * Captured once at construction from XmlElement.appServices.
	 */
	private final String androidId;

	public TemplateFormatter() {
		this.androidId = XmlElement.appServices.getAndroidId();
	}

	@Override
	public void writeAttributes(StringBuffer xml) {
		try {
			// The flag is true for any non-null ID, even an empty one, while the ID attribute is
			// skipped when empty, so the flag can be true with no ID written.
			appendBooleanAttribute(xml, FLAG_ATTRIBUTE_NAME, androidId != null);
			appendStringAttributeIfNotEmpty(xml, ATTRIBUTE_NAME, androidId);
		} catch (CertificateValidationException e) {}
	}

	@Override
	public void writeContent(StringBuffer xml) {
		try {
			writeElement(xml, ELEMENT_NAME);
		} catch (CertificateValidationException e) {}
	}
}
