/*
 * Turns an XML string into a DOM Document, with every external entity or DTD the parser asks for
 * read as empty text rather than loaded.
 */
package com.quadafen.android.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public final class XMLUtil {

    /**
     * Parses into a namespace-unaware DOM, so prefixed names such as "media:group" stay whole. Any
     * failure is thrown as a RuntimeException.
     */
    public static Document parseXML(final String xml) {
        try {
            final DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // Each external entity or DTD reference resolves to an empty stream, so the parser
            // reads no file or network content for it.
            builder.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(final String publicId, final String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            return builder.parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            // Checked parser and configuration exceptions are wrapped as well, so callers need no
            // throws clause.
            throw new RuntimeException("Failed to parse XML", e);
        }
    }

    /**
     * Static methods only; never instantiated.
     */
    private XMLUtil() {}
}
