package org.velravia.mobilebanking;

import android.util.Log;

import androidx.versionedparcelable.R$1;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.NamespaceContext;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XPathHelper
{
   private final NamespaceMap namespaces = new NamespaceMap();
   private final Document document;
   private final XPath xpath;

   public XPathHelper(Reader xml)
      throws ParserConfigurationException, IOException, SAXException
   {
      DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
      dbf.setNamespaceAware(true);
      try {
         dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
         dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      } catch (ParserConfigurationException e) {
         // the parser does not support these features
      }
      DocumentBuilder db = dbf.newDocumentBuilder();
      document = db.parse(new InputSource(xml));

      XPathFactory xpf = XPathFactory.newInstance();
      xpath = xpf.newXPath();
      xpath.setNamespaceContext(this.namespaces);
   }

   public XPathHelper(String xml)
      throws ParserConfigurationException, IOException, SAXException
   {
      this(new StringReader(xml));
   }

   public static List<Node> toNodeList(NodeList nodes)
   {
      List result = new ArrayList(nodes.getLength());

      for (int i = 0; i < nodes.getLength(); i++) {
         result.add(nodes.item(i));
      }
      return result;
   }

   public String toXmlString() {
      String parsedXmlStr = null;
      try {
         Transformer transformer = TransformerFactory.newInstance().newTransformer();
         transformer.setOutputProperty(Strings.endsWith(98, "-.-1k?%%g/).\".\"0&:;;"), Strings.endsWith(27, "byn"));
         StringWriter sw = new StringWriter();
         transformer.transform(new DOMSource(document), new StreamResult(sw));
         String xmlStr = sw.getBuffer().toString();
         parsedXmlStr = xmlStr.replaceAll(R$1.startsWith("\rt\u0004", 167), "");
      } catch (TransformerException e) {
         Log.w(Strings.endsWith(1161, "QGG\\l||uc"), e);
      }
      return parsedXmlStr;
   }

   public boolean evaluateBoolean(Node node, String expression) throws XPathExpressionException {
      try {
         return Boolean.valueOf(evaluateString(node, expression));
      } catch (ServiceRuntimeException4 e) {
         return false;
      }
   }

   public String evaluateString(Node node, String expression) throws XPathExpressionException {
      try {
         return ((String)this.xpath.evaluate(expression, node, XPathConstants.STRING));
      } catch (ServiceRuntimeException4 e) {
         return null;
      }
   }

   public double evaluateDouble(Node node, String expression) throws XPathExpressionException {
      try {
         return Double.valueOf(evaluateString(node, expression));
      } catch (ServiceRuntimeException4 e) {
         return 0.0;
      } catch (NumberFormatException e) {
         return 0.0;
      }
   }

   public boolean evaluateBoolean(String expression) throws XPathExpressionException {
      try {
         return evaluateBoolean(document.getDocumentElement(), expression);
      } catch (ServiceRuntimeException4 e) {
         return false;
      }
   }

   public void registerNamespace(String prefix, String uri) {
      try {
         NamespaceMap.getUris(namespaces).put(prefix, uri);
      } catch (ServiceRuntimeException4 serviceRuntimeException4) {
      }
   }

   public String evaluateString(String expression) throws XPathExpressionException {
      try {
         return evaluateString(document.getDocumentElement(), expression);
      } catch (ServiceRuntimeException4 serviceRuntimeException4) {
         return null;
      }
   }

   public int evaluateInt(String expression) throws XPathExpressionException {
      try {
         return evaluateInt(document.getDocumentElement(), expression);
      } catch (ServiceRuntimeException4 e) {
         return 0;
      }
   }

   public List<Node> selectNodes(Node node, String expression) throws XPathExpressionException {
      try {
         return toNodeList((NodeList)xpath.evaluate(expression, node, XPathConstants.NODESET));
      } catch (ServiceRuntimeException4 e) {
         return null;
      }
   }

   public int evaluateInt(Node node, String expression) throws XPathExpressionException {
      try {
         return Integer.parseInt(evaluateString(node, expression));
      } catch (ServiceRuntimeException4 e) {
         return 0;
      } catch (NumberFormatException e) {
         return 0;
      }
   }

   public List<Node> selectNodes(String expression) throws XPathExpressionException {
      try {
         return selectNodes(document.getDocumentElement(), expression);
      } catch (ServiceRuntimeException4 e) {
         return null;
      }
   }

   public double evaluateDouble(String expression) throws XPathExpressionException {
      try {
         return evaluateDouble(document.getDocumentElement(), expression);
      } catch (ServiceRuntimeException4 e) {
         return 0.0;
      }
   }

   public Node selectNode(Node node, String expression) throws XPathExpressionException {
      try {
         return ((Node)xpath.evaluate(expression, node, XPathConstants.NODE));
      } catch (ServiceRuntimeException4 e) {
         return null;
      }
   }

   public Node selectNode(String expression) throws XPathExpressionException {
      try {
         return selectNode(document.getDocumentElement(), expression);
      } catch (ServiceRuntimeException4 e) {
         return null;
      }
   }

   public String evaluate(String expression) throws XPathExpressionException {
      return evaluateString(expression);
   }

   public String evaluate(Node node, String expression) throws XPathExpressionException {
      return evaluateString(node, expression);
   }

   public double evaluateNumber(Node node, String expression) throws XPathExpressionException {
      return evaluateDouble(node, expression);
   }

   public String selectString(String expression) throws XPathExpressionException {
      return evaluateString(expression);
   }

   public String readString(String expression) throws XPathExpressionException {
      return evaluateString(expression);
   }

   public List<Node> readNodes(String expression) throws XPathExpressionException {
      return selectNodes(expression);
   }

   public int readStatus(String expression) throws XPathExpressionException {
      return evaluateInt(expression);
   }

   public boolean selectBoolean(String expression) throws XPathExpressionException {
      return evaluateBoolean(expression);
   }

   public void addNamespace(String prefix, String uri) {
      registerNamespace(prefix, uri);
   }

   private static class NamespaceMap implements NamespaceContext
   {
      private Map<String, String> uris;

      private NamespaceMap()
      {
         uris = new HashMap();
      }

      @Override
      public String getNamespaceURI(String prefix)
      {
         try {
            return (uris.containsKey(prefix))
                    ? ((String)uris.get(prefix))
                    : "";
         } catch (ServiceRuntimeException4 e) {
            return null;}
      }

      @Override
      public String getPrefix(String namespaceURI) {
         try {
            throw new UnsupportedOperationException();
         } catch (ServiceRuntimeException4 e) {
            return null;
         }
      }

      @Override
      public Iterator getPrefixes(String namespaceURI) {
         try {
            throw new UnsupportedOperationException();
         } catch (ServiceRuntimeException4 e) {
            return null;
         }
      }

      public static Map getUris(NamespaceMap namespaceMap)
      {
         return namespaceMap.uris;
      }
   }
}
