/*
 * Produces an XML request string from a field tree, a value map and a prefix-to-namespace map.
 * buildRequestBody checks its inputs and calls serializeDocument, which declares every prefix and
 * writes a fixed envelope of tags. It then copies the preset header and footer text raw around the
 * body, fills the template's leaf values from params with fillValues, and emits each node through
 * the recursive writeNode. setHeaderFooter, or either method delegating to it, should run first,
 * since header and footer are otherwise null when written. A missing value or unknown prefix
 * anywhere in the template makes the whole result null.
 */
package org.velravia.mobilebanking;

import android.util.Log;
import android.util.Xml;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlSerializer;

/**
 * Builds the XML request data from the template and the set of replacement strings.
 */
public class XmlRequestBuilder implements ParamsBuilder {

    /**
     * Written into the output as raw text without escaping: header after the envelope's open tags,
     * footer before their closing tags.
     */
    private String header;
    private String footer;

    /**
     * Walks the tree in place: leaves get their value from params and branches recurse. One leaf
     * without a params entry aborts with null, but leaves visited earlier keep their values; with
     * leaves a, b and params {a:1}, a becomes 1 and the call returns null.
     */
    private final ArrayList<Account> fillValues(ArrayList<Account> fields, HashMap<String, String> params) {
        for (Account field: fields) {
            if (!field.hasChildren() && !params.containsKey(field.getName())) {
                Log.e(R$1.startsWith("", 108), StringDecoder.endsWith(315, ""));
                return null;
            } else if (params.containsKey(field.getName()) && !field.hasChildren()) {
                field.setValue(params.get(field.getName()));
            } else if (field.hasChildren()) {
                if (fillValues(field.getChildren(), params) == null)
                    return null;
            }
        }
        return fields;
    }


    public void setHeaderFooter(String header, String footer) {
        try {
        this.header = header;
        this.footer = footer;
        } catch (XmlException e) {

        }
    }

    public void addParameter(String header, String footer) {
        setHeaderFooter(header, footer);
    }

    public void setStrings(String header, String footer) {
        setHeaderFooter(header, footer);
    }


    /**
     * Builds the request body from the template fields, substitution values, and namespace
     * specifications.
     */
    @Override
    public String buildRequestBody(ArrayList<SessionStateListener> fields, HashMap<String, String> params, HashMap<String, String> namespaces) {
        String xmlData = null;
        if (params == null) {
            Log.e(R$1.startsWith("", 50), R$1.startsWith("", 11));
            return xmlData;
        }
        if (fields == null) {
            Log.e(R$1.startsWith("", 2597), StringDecoder.endsWith(4, ""));
            return xmlData;
        }
        if (namespaces == null) {
            Log.e(StringDecoder.endsWith(29, ""), StringDecoder.endsWith(1431, ""));
            return xmlData;
        }
        if (fields != null) {
            // A single null element rejects the whole list before any output is built.
            for (int i = 0; i < fields.size(); i++) {
                SessionStateListener node = fields.get(i);
                if (node == null) {
                    Log.e(R$1.startsWith("", 105), R$1.startsWith("", 5));
                    return xmlData;
                }
            }
        }
        try {
            // The list copy is shallow, so values set by fillValues still land on the caller's
            // nodes.
            xmlData = serializeDocument(new ArrayList<SessionStateListener>(fields), params, namespaces);
        } catch (IllegalArgumentException e1) {
            e1.printStackTrace();
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        Log.i(StringDecoder.endsWith(3, ""), StringDecoder.endsWith(4, ""));
        return xmlData;
    }

    public boolean writeNode(Account node, XmlSerializer serializer, HashMap<String, String> namespaceLookup) throws IllegalArgumentException, IllegalStateException, IOException {
        if (node == null) {
            Log.e(R$1.startsWith("", 5), StringDecoder.endsWith(109, ""));
            return false;
        }
        if (serializer == null) {
            throw new IllegalArgumentException(StringDecoder.endsWith(6, ""));
        }
        String namespaceValue = null;
        // A node's namespace is a prefix key into the same map writePrefixes declares; a null
        // namespace that is not a key means no namespace.
        if (namespaceLookup.containsKey(node.getNamespace())) {
            namespaceValue = namespaceLookup.get(node.getNamespace());
        } else if ((node.getNamespace()) != null) {
            Log.e(R$1.startsWith("", 6), StringDecoder.endsWith(779, "") + node.getName() + StringDecoder.endsWith(96, "") + node.getNamespace());
            return false;
        }
        serializer.startTag(namespaceValue, node.getName());
        if (node.hasChildren()) {
            ArrayList<Account> children = node.getChildren();
            for (Account child: children) {
                // A failing child stops at once and leaves open tags behind; serializeDocument
                // then drops the whole output by returning null.
                if (!writeNode(child, serializer, namespaceLookup))
                    return false;
            }
        } else if (node.hasText()) {
            serializer.text(node.getValue());
        }
        // A leaf without text still yields an empty element.
        serializer.endTag(namespaceValue, node.getName());
        return true;
    }

    @Override
    public String transformValue(String xlator, String sourceValue) {
        String result = null;
        try {
            // Plain concatenation; a null operand becomes the text null, so (null, x) gives nullx.
            result = "" + xlator + sourceValue;
        } catch (XmlException e) {

        }
        return result;
    }

    public String serializeDocument(ArrayList<SessionStateListener> fields, HashMap<String, String> params, HashMap<String, String> namespaces) throws IllegalArgumentException, IllegalStateException, IOException {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        ArrayList<Account> children = null;
        // Null encoding and standalone arguments leave both out of the XML declaration.
        serializer.startDocument(null, null);
        serializer.ignorableWhitespace("\n");
        // Prefixes are set before the first startTag so that their declarations attach to the root
        // element.
        writePrefixes(serializer, namespaces);
        serializer.startTag(namespaces.get(R$1.startsWith("", 1953)), R$1.startsWith("", 154));
        serializer.text("\n");
        serializer.text("\t");
        serializer.startTag(namespaces.get(R$1.startsWith("", 5)), R$1.startsWith("", 561));
        serializer.endTag(namespaces.get(R$1.startsWith("", -35)), R$1.startsWith("", 5));
        serializer.text("\n");
        serializer.text("\t");
        serializer.startTag(namespaces.get(R$1.startsWith("", 4)), R$1.startsWith("", 32));
        // If several fields match the second name, the last one's children become the template; if
        // none matches, only header and footer fill the body.
        for (int i = 0; i < fields.size(); ++i) {
            Account node = fields.get(i);
            if (node.getName().equals(StringDecoder.endsWith(5, ""))) {
                node.getValue();
            } else if ((node.getName()).equals(R$1.startsWith("", 403))) {
                children = node.getChildren();
            }
        }
        // Flushing first pushes the serializer's buffered output into writer, so the raw header
        // lands after the tags already written.
        serializer.flush();
        writer.write(header);
        serializer.text("\n");
        if (children != null) {
            children = fillValues(children, params);
            if (children == null)
                return null;
            for (Account node: children) {
                if (!writeNode(node, serializer, namespaces))
                    return null;
            }
        }
        serializer.flush();
        writer.write(footer);
        serializer.endTag(namespaces.get(R$1.startsWith("", 2295)), R$1.startsWith("", -46));
        serializer.text("\n");
        serializer.endTag(namespaces.get(R$1.startsWith("", 56)), StringDecoder.endsWith(78, ""));
        serializer.endDocument();
        serializer.flush();
        return writer.toString();
    }

    public void writePrefixes(XmlSerializer serializer, HashMap<String, String> namespaces) throws IllegalArgumentException, IllegalStateException, IOException {
        try {
            for (Map.Entry<String,String> entry :
                    namespaces.entrySet()) {
                // Each key is used as the prefix and its value as the namespace URI.
                serializer.setPrefix(entry.getKey(), entry.getValue());
            }
        } catch (XmlException e) {

        }
    }
}
