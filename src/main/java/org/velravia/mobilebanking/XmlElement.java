/*
 * Base class and static helpers for building XML text in a StringBuffer. Subclasses implement
 * writeContent, which toString runs into a fresh buffer. They may also override writeAttributes,
 * hasChildren and writeChildren, which writeElement calls to emit an opening tag with its
 * attributes, followed by either children and a closing tag or a self-closing end. The append
 * helpers write name="value" pairs and escape strings through escapeXml. A static initializer
 * builds the markup pieces and entities and fetches the AppServices that toHex hashes with.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

public abstract class XmlElement {
	public XmlElement() {
	}

	/**
	 * Null and empty input come back unchanged; anything else is trimmed, so "  " becomes "" and
	 * not null.
	 */
	public static String trimOrNull(String string) {
		if (string != null && string.length() != 0) {
			string = string.trim();
		}

		return string;
	}

	/**
	 * Shifting right by 20 divides by 1,048,576 and rounds down: 3,145,728 gives 3, and 1,048,575
	 * gives 0. Zero and negative input give 0.
	 */
	public static long bytesToMegabytes(long bytes) {
		return bytes > 0L ? bytes >> 20 : 0L;
	}

	/**
	 * Appends a space, the name, the value-start marker, the decimal value and a closing double
	 * quote.
	 */
	public static void appendIntAttribute(StringBuffer sb, String name, int value) {
		try {
			sb.append(' ').append(name).append(ATTR_VALUE_START).append(Integer.toString(value)).append('"');
		} catch (MobileBankingErrorN e) {
			;
		}

	}

	/**
	 * Surrogate code units (0xD800 to 0xDFFF) fall outside every range a char can reach, so they
	 * are rejected.
	 */
	private static boolean isXmlChar(char ch) {
		return ch == '\t' || ch == '\n' || ch == '\r' || ch >= ' ' && ch <= '\ud7ff' || ch >= '\ue000' && ch <= '\ufffd' || ch >= 65536 && ch <= 1114111;
	}

	public static void appendStringAttribute(StringBuffer sb, String name, String value) {
		try {
			sb.append(' ').append(name).append(ATTR_VALUE_START);
			escapeXml(sb, value).append('"');
		} catch (MobileBankingErrorN e) {
			;
		}

	}

	/**
	 * Zero and negative values are left out entirely, not written as 0.
	 */
	public static void appendIntAttributeIfPositive(StringBuffer sb, String name, int value) {
		if (value > 0) {
			appendIntAttribute(sb, name, value);
		}

	}

	/**
	 * Quote, ampersand and angle brackets become entities, and other printable ASCII (32 to 126)
	 * is copied. Remaining characters that pass isXmlChar become a numeric reference in uppercase
	 * hex: a tab (9) gives the prefix, "9" and ";", and 0xE9 gives the prefix, "E9" and ";".
	 * Anything else is dropped silently. A null string throws NullPointerException, and the buffer
	 * is returned for chaining.
	 */
	public static StringBuffer escapeXml(StringBuffer buffer, String string) {
		int len = string.length();

		for (int i = 0; i < len; ++i) {
			char ch = string.charAt(i);
			switch (ch) {
				case '\"':
					buffer.append(QUOT_ENTITY);
					continue;
				case '&':
					buffer.append(AMP_ENTITY);
					continue;
				case '<':
					buffer.append(LT_ENTITY);
					continue;
				case '>':
					buffer.append(GT_ENTITY);
					continue;
				default:
					if (ch >= 32 && ch < 127) {
						buffer.append(ch);
					} else if (isXmlChar(ch)) {
						buffer.append(HEX_ENTITY_PREFIX).append(Integer.toHexString(ch).toUpperCase()).append(';');
					}
			}
		}

		return buffer;
	}

	/**
	 * A null or empty value writes nothing; otherwise the value is escaped.
	 */
	public static void appendStringAttributeIfNotEmpty(StringBuffer sb, String name, String value) {
		try {
			if (value != null && value.length() > 0) {
				appendStringAttribute(sb, name, value);
			}
		} catch (MobileBankingErrorN e) {
			;
		}

	}

	public static void appendLongAttributeIfPositive(StringBuffer sb, String name, long value) {
		if (value > 0L) {
			appendLongAttribute(sb, name, value);
		}

	}

	/**
	 * Unlike the other helpers, this one computes its value-start text and its true/false words
	 * with xorString on every call instead of using the static fields.
	 */
	public static void appendBooleanAttribute(StringBuffer sb, String name, boolean value) {
		try {
			sb.append(' ').append(name).append(Base64Util.xorString(R$1.startsWith("", 47), 51)).append(value ? Base64Util.xorString(R$1.startsWith("", 5), 65) : Base64Util.xorString(Strings.endsWith(3, ""), 111)).append('"');
		} catch (MobileBankingErrorN e) {
			;
		}

	}

	/**
	 * Hashes the input through appServices and writes each byte as two lowercase hex digits, high
	 * nibble first. Masking with 15 after the shift removes sign extension, so byte -1 gives "ff"
	 * and not a negative index.
	 */
	public static String toHex(String value) {
		try {
			byte[] result = appServices.hash(value);
			StringBuffer stringBuffer = new StringBuffer();

			for (int i = 0; i < result.length; ++i) {
				int bHigh = result[i] >> 4 & 15;
				int bLow = result[i] & 15;
				stringBuffer.append(HEX_DIGITS[bHigh]).append(HEX_DIGITS[bLow]);
			}

			return stringBuffer.toString();
		} catch (MobileBankingErrorN e) {
			return null;
		}
	}

	/**
	 * ("abcdef", 3) gives "abc"; null and strings no longer than maxLen are returned as they are.
	 */
	public static String truncate(String string, int maxLen) {
		try {
			if (string != null && string.length() > maxLen) {
				string = string.substring(0, maxLen);
			}

			return string;
		} catch (MobileBankingErrorN e) {
			return null;
		}
	}

	public static void appendLongAttribute(StringBuffer sb, String name, long value) {
		try {
			sb.append(' ').append(name).append(ATTR_VALUE_START).append(Long.toString(value)).append('"');
		} catch (MobileBankingErrorN e) {
			;
		}

	}

	public void writeAttributes(StringBuffer sb) {
	}

	public abstract void writeContent(StringBuffer sb);

	public void writeChildren(StringBuffer sb) {
	}

	/**
	 * Attributes follow '<' and the tag name directly, so writeAttributes overrides must append
	 * only attribute text. With children the output is TAG_END, the children, CLOSE_TAG_START, the
	 * name and TAG_END; without children it is only EMPTY_TAG_END.
	 */
	public final void writeElement(StringBuffer sb, String tagName) {
		try {
			this.writeAttributes(sb.append('<').append(tagName));
			if (this.hasChildren()) {
				this.writeChildren(sb.append(TAG_END));
				sb.append(CLOSE_TAG_START).append(tagName).append(TAG_END);
			} else {
				sb.append(EMPTY_TAG_END);
			}
		} catch (MobileBankingErrorN e) {
			;
		}

	}

	@Override
	public final String toString() {
		try {
			StringBuffer x = new StringBuffer();
			this.writeContent(x);
			return x.toString();
		} catch (MobileBankingErrorN e) {
			return null;
		}
	}

	public boolean hasChildren() {
		return false;
	}

	public static StatusListener statusListener;
	/**
	 * Public and mutable, so other code can replace the service that toHex hashes with.
	 */
	public static AppServices appServices;
	private static char[] HEX_DIGITS;
	private static String CLOSE_TAG_START;
	private static String TAG_END;
	private static String EMPTY_TAG_END;
	private static String ATTR_VALUE_START;
	private static String AMP_ENTITY;
	private static String LT_ENTITY;
	private static String GT_ENTITY;
	private static String QUOT_ENTITY;
	private static String HEX_ENTITY_PREFIX;

	static {
		// Builds each markup string once with xorString so the helpers only append it. appServices
		// must be assigned before statusListener is read from it.
		try {
			HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

			CLOSE_TAG_START = Base64Util.xorString(R$1.startsWith("", 130), 99);
			TAG_END = Base64Util.xorString(Strings.endsWith(915, ""), 10);
			EMPTY_TAG_END = Base64Util.xorString(Strings.endsWith(1521, ""), 89);
			ATTR_VALUE_START = Base64Util.xorString(Strings.endsWith(101, ""), 46);
			AMP_ENTITY = Base64Util.xorString(R$1.startsWith("", 112), 119);
			LT_ENTITY = Base64Util.xorString(R$1.startsWith("", 38), 5);
			GT_ENTITY = Base64Util.xorString(R$1.startsWith("", 121), 113);
			QUOT_ENTITY = Base64Util.xorString(Strings.endsWith(1197, ""), 96);
			HEX_ENTITY_PREFIX = Base64Util.xorString(Strings.endsWith(9, ""), 18);
			appServices = ServiceClientProvider.getInstance();
			statusListener = appServices.getStatusListener();
		} catch (MobileBankingErrorN e) {
			;
		}

	}
}
