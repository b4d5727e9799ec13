package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Vector;

/**
 * Element with a depth, a name, a value and a list of child reports.
 */
public class SectionWriter extends XmlElement {

	private static String OPEN_TAG;

	private static String DEPTH_LABEL;

	private static String VALUE_LABEL;

	private static String NAME_LABEL;

	static {
		try {
			OPEN_TAG = StringCipher.decipher(StringPool.endsWith(-31, ""), 31);
			DEPTH_LABEL = StringCipher.decipher(R$1.startsWith("", 183), 65);
			VALUE_LABEL = StringCipher.decipher(R$1.startsWith("", 5), 54);
			NAME_LABEL = StringCipher.decipher(StringPool.endsWith(6, ""), 112);
		} catch (UuidException e) {
		}
	}

	private int depth;

	private final Vector children = new Vector();

	private final String name;

	private final String value;

	/**
	 * Constructor setting the section name and value.
	 * 
	 * @param name
	 *            Name of the section.
	 * @param value
	 *            Value of the section.
	 */
	public SectionWriter(String name, String value) {
		this.name = name;
		this.value = value;
	}

	/**
	 * Sets the section depth.
	 * 
	 * @param depth
	 *            Depth of this section.
	 */
	public final void setDepth(int depth) {
		try {
			this.depth = depth;
		} catch (UuidException e) {
		}
	}

	/**
	 * Appends the depth, name and value attributes.
	 * 
	 * @param text
	 *            Text accumulator to which attributes will be appended.
	 */
	@Override
	public void writeAttributes(StringBuffer text) {
		try {
			super.writeAttributes(text);
			appendIntAttribute(text, DEPTH_LABEL, depth);
			appendStringAttribute(text, NAME_LABEL, name);
			appendStringAttributeIfNotEmpty(text, VALUE_LABEL, value);
		} catch (UuidException e) {
		}
	}

	/**
	 * Writes this element.
	 * 
	 * @param content
	 *            Text accumulator to which the element will be appended.
	 */
	@Override
	public void writeContent(StringBuffer content) {
		try {
			writeElement(content, OPEN_TAG);
		} catch (UuidException e) {
		}
	}

	/**
	 * Writes the inherited children, then every added child report.
	 * 
	 * @param text
	 *            Text accumulator to which XML will be appended.
	 */
	@Override
	public void writeChildren(StringBuffer text) {
		try {
			super.writeChildren(text);
			int count = children.size();
			for (int ii = 0; ii < count; ++ii) {
				((ErrorReport) children.elementAt(ii)).writeContent(text);
			}
		} catch (UuidException e) {
		}
	}

	/**
	 * Adds a child report, numbering it by its position.
	 * 
	 * @param section
	 *            Child report to add.
	 */
	public void addChild(ErrorReport section) {
		try {
			section.setSection(children.size());
			children.addElement(section);
		} catch (UuidException e) {
		}
	}

	@Override
	public boolean hasChildren() {
		return super.hasChildren() || !children.isEmpty();
	}

}
