/*
 * XML element for a transfer-style request. Its labels are decoded once at class load through
 * Base64Util.xorString. writeAttributes emits fixed service and amount values, the app name and
 * version, the number 3, two Uuid strings and a timestamp taken at write time. writeChildren emits
 * inherited children, then the service name, method name and payload joined directly. The static
 * concatenate helper serializes a list of elements into one string.
 */
package org.velravia.mobilebanking;

import androidx.versionedparcelable.R$1;

import java.util.Vector;

public final class TransferRequest extends XmlElement
{
	/**
	 * A new Uuid object is created for each instance, and its string form becomes the extras
	 * attribute.
	 */
	private final Uuid extras = new Uuid();
	private final Uuid sourceData;
	private final String serviceName;
	private final String methodName;
	private final String payload;

	private static String sectionHeader;
	private static String sectionTitle;
	private static String extrasLabel;
	private static String sourceLabel;
	private static String dataLabel;
	private static String fromAccountLabel;
	private static String balanceLabel;
	private static String serviceLabel;
	private static String serviceValue;
	private static String amountLabel;
	private static String amountValue;

	/**
	 * If decoding throws partway, labels already assigned keep their values and the rest stay
	 * null.
	 */
	static
	{
		try
		{
			sectionHeader = Base64Util.xorString(R$1.startsWith("", 110), 17);
			sectionTitle = Base64Util.xorString(R$1.startsWith("", 1015), 39);
			extrasLabel = Base64Util.xorString(Strings.endsWith(999, ""), 82);
			sourceLabel = Base64Util.xorString(R$1.startsWith("", 110), 43);
			dataLabel = Base64Util.xorString(Strings.endsWith(6, ""), 23);
			fromAccountLabel = Base64Util.xorString(R$1.startsWith("", -31), 122);
			balanceLabel = Base64Util.xorString(Strings.endsWith(6, ""), 31);
			serviceLabel = Base64Util.xorString(Strings.endsWith(50, ""), 59);
			serviceValue = Base64Util.xorString(R$1.startsWith("", 3363), 1);
			amountLabel = Base64Util.xorString(Strings.endsWith(-62, ""), 71);
			amountValue = Base64Util.xorString(Strings.endsWith(51, ""), 49);
		}
		catch (DeviceNotSupportedException2 e)
		{
		}
	}

	public TransferRequest(Uuid sourceData, String serviceName, String methodName, String payload)
	{
		this.sourceData = sourceData;
		this.serviceName = serviceName;
		this.methodName = methodName;
		this.payload = payload;
	}

	/**
	 * Writes each element's content into one buffer in vector order, and each element must be an
	 * AbstractSecurityObject. An empty vector gives an empty string, and a
	 * DeviceNotSupportedException2 gives null.
	 */
	public static String concatenate(Vector elements)
	{
		String result = null;
		try
		{
			int i = 0;
			StringBuffer buffer = new StringBuffer();
			while (true)
			{
				if (i >= elements.size())
					break;
				((AbstractSecurityObject) elements.elementAt(i)).writeContent(buffer);
				++i;
			}
			result = buffer.toString();
		}
		catch (DeviceNotSupportedException2 e)
		{
		}
		return result;
	}

	@Override
	public void writeAttributes(StringBuffer buffer)
	{
		try
		{
			appendStringAttribute(buffer, serviceLabel, serviceValue);
			appendStringAttribute(buffer, amountLabel, amountValue);
			appendStringAttribute(buffer, fromAccountLabel, XmlElement.appServices.getAppName());
			appendStringAttribute(buffer, balanceLabel, XmlElement.appServices.getAppVersion());
			// The same fixed integer 3 is written for every request.
			appendIntAttribute(buffer, sectionTitle, 3);
			appendStringAttribute(buffer, extrasLabel, this.extras.toString());
			appendStringAttribute(buffer, sourceLabel, this.sourceData.toString());
			// The timestamp is taken when attributes are written, not at construction, so writing
			// the same request twice can give two different times.
			appendStringAttribute(buffer, dataLabel, new Iso8601Timestamp().toString());
		}
		catch (DeviceNotSupportedException2 e)
		{
		}
	}

	@Override
	public void writeContent(StringBuffer buffer)
	{
		try
		{
			writeElement(buffer, sectionHeader);
		}
		catch (DeviceNotSupportedException2 e)
		{
		}
	}

	@Override
	public void writeChildren(StringBuffer buffer)
	{
		try
		{
			super.writeChildren(buffer);
			// No separators are added, so service "A", method "b" and payload "c" become "Abc".
			buffer.append(this.serviceName).append(this.methodName).append(this.payload);
		}
		catch (DeviceNotSupportedException2 e)
		{
		}
	}

	/**
	 * Only the payload decides this, so non-empty service or method names alone do not count as
	 * children.
	 */
	@Override
	public boolean hasChildren()
	{
		return (this.payload.length() > 0);
	}
}
