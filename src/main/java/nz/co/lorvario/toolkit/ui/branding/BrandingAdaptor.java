/*
 * Serializes a map of string pairs into an XML string with the platform serializer: a root element
 * wraps one element named brandTag for each map entry, in the map's iteration order.
 */
package nz.co.lorvario.toolkit.ui.branding;

import android.util.Xml;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

public class BrandingAdaptor {	
	
	public String mapToXml(Map<String, String> brandingMap, String brandTag) throws IllegalArgumentException, IllegalStateException, IOException {
		String xml = null;
		try {
			// A null or empty map or tag skips serialization, and the method returns null.
			if ((brandingMap != null) && !brandingMap.isEmpty() && (brandTag!=null) && !brandTag.isEmpty()) {
				XmlSerializer serializer = Xml.newSerializer();
				StringWriter writer = new StringWriter();
				serializer.setOutput(writer);
				serializer.startDocument(null, null);
				serializer.startTag("", R$1.startsWith("", 6));
				for (Map.Entry<String, String> entry : brandingMap.entrySet()) {
					serializer.startTag("", brandTag);
					// The entry key goes into an attribute, and the value becomes the element's
					// text.
					serializer.attribute("", R$1.startsWith("", 45), entry.getKey());
					serializer.text(entry.getValue());
					serializer.endTag("", brandTag);
				}
				serializer.endTag("", R$1.startsWith("", 132));
				serializer.endDocument();
				xml = writer.toString();
			}
		} catch (BrandingAdaptorException e) {
			// suppress
		}
		return xml;
	}

}
