package com.quadafen.mrss;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Queries an MRSS document. The DOM is namespace-unaware, so prefixed elements such as
 * "media:category" are matched by their full name. An item is chosen by its guid text, the mgid.
 * Each query returns the trimmed text of its first match, or null when nothing matches.
 */
public class MRSSParser {

    private static final String ITEM = "//item[guid=$v1]";
    private static final String CATEGORY = "*[name()='media:category']";

    private final Document document;

    private MRSSParser(final Document document) {
        this.document = document;
    }

    /**
     * Null for a null or empty document.
     */
    public static MRSSParser createParser(final String xml) throws ParserConfigurationException, SAXException, IOException {
        if (xml == null || xml.isEmpty()) return null;
        final DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
        return new MRSSParser(builder.parse(new InputSource(new StringReader(xml))));
    }

    /**
     * The first media:category with the scheme anywhere in the channel.
     */
    public String getMediaCategoryByScheme(final String scheme) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException {
        return text("//channel//" + CATEGORY + "[@scheme=$v0]", scheme);
    }

    /**
     * The first media:category with the scheme in the item with the mgid.
     */
    public String getMediaCategoryByScheme(final String scheme, final String mgid) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException {
        return text(ITEM + "//" + CATEGORY + "[@scheme=$v0]", scheme, mgid);
    }

    public String getChannelChildNodeValue(final String name) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException {
        return text("//channel/*[name()=$v0]", name);
    }

    public String getItemChildNodeValue(final String name, final String mgid) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException {
        return text(ITEM + "/*[name()=$v0]", name, mgid);
    }

    /**
     * The child of the item's media:group named name or "media:" + name.
     */
    public String getMediaGrouplChildNodeValue(final String name, final String mgid) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException {
        return text(ITEM + "/*[name()='media:group']/*[name()=$v0 or name()=concat('media:', $v0)]", name, mgid);
    }

    /**
     * The item's media:category elements that have a scheme attribute and text.
     */
    public NodeList getAllMediaCategory(final String mgid) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException {
        return (NodeList) query(ITEM + "//" + CATEGORY + "[@scheme and text()]", XPathConstants.NODESET, null, mgid);
    }

    private String text(final String expression, final String... values) throws XPathExpressionException {
        final Node node = (Node) query(expression, XPathConstants.NODE, values);
        return node == null ? null : node.getTextContent().trim();
    }

    /**
     * The values are bound to the variables $v0, $v1, ... so they need no quoting.
     */
    private Object query(final String expression, final QName type, final String... values) throws XPathExpressionException {
        final XPath xPath = XPathFactory.newInstance().newXPath();
        xPath.setXPathVariableResolver(name -> values[Integer.parseInt(name.getLocalPart().substring(1))]);
        return xPath.evaluate(expression, document, type);
    }
}
