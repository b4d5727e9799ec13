/*
 * An XmlElement that holds five strings, writes them as attributes and writes one child element
 * named by a decoded label.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public final class ReceiptLine extends XmlElement {
    private static String headerLabel;

    private static String nameLabel;

    private static String codeLabel;

    private static String typeLabel;

    private static String ownerLabel;

    private static String detailLabel;

    private final String name;

    private final String code;

    private final String type;

    private final String owner;

    private final String detail;

    static {
	// Labels are decoded once at class load. A DecodeException is swallowed and leaves the failing
	// label and every later one null.
	try {
	    headerLabel = Base64Util.xorString(R$1.startsWith("", 1209), 116);
	    nameLabel = Base64Util.xorString(StringDecoder.endsWith(-29, ""), 24);
	    codeLabel = Base64Util.xorString(StringDecoder.endsWith(6, ""), 78);
	    typeLabel = Base64Util.xorString(R$1.startsWith("", 32), 73);
	    ownerLabel = Base64Util.xorString(R$1.startsWith("", 2597), 27);
	    detailLabel = Base64Util.xorString(R$1.startsWith("", 3), 57);
	} catch (DecodeException e) {
	}
    }

    public ReceiptLine(String name, String code, String type, String owner, String detail) {
	this.name = name;
	this.code = code;
	this.type = type;
	this.owner = owner;
	this.detail = detail;
    }

    public String getName() {
	return name;
    }

    @Override
    public void writeAttributes(StringBuffer sb) {
	try {
	    // name goes through appendStringAttribute and the other four through
	    // appendStringAttributeIfNotEmpty. A DecodeException skips the remaining appends.
	    appendStringAttribute(sb, nameLabel, name);
	    appendStringAttributeIfNotEmpty(sb, codeLabel, code);
	    appendStringAttributeIfNotEmpty(sb, typeLabel, type);
	    appendStringAttributeIfNotEmpty(sb, ownerLabel, owner);
	    appendStringAttributeIfNotEmpty(sb, detailLabel, detail);
	} catch (DecodeException e) {
	}
    }

    @Override
    public void writeContent(StringBuffer sb) {
	try {
	    // Content is a single element named by headerLabel, and none of the instance fields is
	    // used here.
	    writeElement(sb, headerLabel);
	} catch (DecodeException e) {
	}
    }

}
