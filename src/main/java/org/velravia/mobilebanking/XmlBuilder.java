/*
 * Builds an XML string by wrapping an Android XmlSerializer that writes into an in-memory
 * StringWriter. Most methods return this so calls can be chained in document order: startDocument,
 * then prefixes, tags, attributes and text, then endDocument, and finally toText to read the
 * result. The serializer and writer are created once per builder and shared by every call, so one
 * builder produces one document.
 */
package org.velravia.mobilebanking;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class XmlBuilder {
    private XmlSerializer serializer;
    private StringWriter writer;

    public XmlBuilder() throws IOException {
        serializer = Xml.newSerializer();
        writer = new StringWriter();
        serializer.setOutput(writer);
    }

    /**
     * Per XmlSerializer rules, the prefix binding must be set before the startTag it should apply
     * to.
     */
    public XmlBuilder withPrefix(String prefix, String namespace) throws IOException {
        try {
            serializer.setPrefix(prefix, namespace);
            return this;
        } catch (SerializationFailure ex) {
            return null;
        }
    }

    /**
     * Must come right after startTag, before any text or child tag is written into that element.
     */
    public XmlBuilder addAttribute(String namespace, String name, String value) throws IOException {
        try {
            serializer.attribute(namespace, name, value);
            return this;
        } catch (SerializationFailure ex) {
            return null;
        }
    }

    public XmlBuilder startDocument() throws IOException {
        try {
            // Passing null for both encoding and standalone leaves those attributes out of the XML
            // declaration.
            serializer.startDocument(null, null);
            return this;
        } catch (SerializationFailure ex) {
            return null;
        }
    }

    /**
     * Writes a start and end tag back to back, giving an element with no content.
     */
    public XmlBuilder addEmptyTag(String namespace, String value) throws IOException {
        try {
            serializer.startTag(namespace, value);
            serializer.endTag(namespace, value);
            return this;
        } catch (SerializationFailure ex) {
            return null;
        }
    }

    public XmlBuilder endTag(String namespace, String value) throws IOException {
        try {
            serializer.endTag(namespace, value);
            return this;
        } catch (SerializationFailure ex) {
            return null;
        }
    }

    public XmlBuilder endDocument() throws IOException {
        try {
            serializer.endDocument();
            return this;
        } catch (SerializationFailure ex) {
            return null;
        }
    }

    public XmlBuilder startTag(String namespace, String value) throws IOException {
        try {
            serializer.startTag(namespace, value);
            return this;
        } catch (SerializationFailure ex) {
            return null;
        }
    }

    /**
     * A null text writes just the start and end tags, so the element is still present but empty.
     */
    public XmlBuilder addTextElement(String namespace, String name, String text) throws IOException {
        serializer.startTag(namespace, name);
        if (text != null) serializer.text(text);
        serializer.endTag(namespace, name);
        return this;
    }

    public XmlBuilder addText(String text) throws IOException {
        try {
            serializer.text(text);
            return this;
        } catch (SerializationFailure ex) {
            return null;
        }
    }

    /**
     * Returns whatever has reached the writer so far; call endDocument first, since it closes open
     * tags and flushes output that could otherwise be missing.
     */
    public String toText() {
        try {
            return writer.toString();
        } catch (SerializationFailure ex) {
            return null;
        }
    }
}
