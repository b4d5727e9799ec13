package org.velravia.mobilebanking;

import android.util.Log;

import javax.xml.xpath.XPathExpressionException;

/**
 * Exception that may carry the XML document of an error response.
 */
@SuppressWarnings("serial")
public class XmlResultException extends Exception {

	/** XPath of the result text element. */
	private static final String RESULT_TEXT_XPATH = "//a:ResultText";

	private static String logTag;

	static {
		try {
			logTag = XmlResultException.class.getSimpleName();
		} catch (ClassNameException e) {
		}
	}

	/** Parsed error response, if any. */
	private XPathHelper document;

	public XmlResultException() {
	}

	/**
	 * Constructor for an exception with an error response.
	 * 
	 * @param document
	 *            Document containing the server error response.
	 */
	public XmlResultException(XPathHelper document) {
		this.document = document;
	}

	/**
	 * Gets the text of the selected node of the error response.
	 * 
	 * @return Text content, or null if there is no document or the lookup
	 *         fails.
	 */
	public String getResultText() {
		String resultText = null;
		if (document != null) {
			try {
				resultText = document.selectNode(StringPool.endsWith(3, ""))
						.getTextContent();
			} catch (XPathExpressionException e) {
				Log.e(logTag, e.getMessage());
			}
		}
		return resultText;
	}

}
