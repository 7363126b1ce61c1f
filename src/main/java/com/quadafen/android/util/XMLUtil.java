package com.quadafen.android.util;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public final class XMLUtil {

    /**
     * Parses into a namespace-unaware DOM, so prefixed names such as "media:group" stay whole. Any
     * failure is thrown as a RuntimeException.
     */
    public static Document parseXML(final String xml) {
        try {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        } catch (Exception e) {
            throw new RuntimeException("Failed to parse XML", e);
        }
    }

    private XMLUtil() {}
}
