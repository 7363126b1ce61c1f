/*
 * Turns a caption stream, decoded with the given charset, into a CaptionDocument, and may fail
 * with an XML or I/O exception.
 */
package com.quadafen.android.player.plugin.captions;

import com.quadafen.android.player.plugin.captions.model.CaptionDocument;

import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a caption document of one format.
 */
public interface CaptionParser {
    CaptionDocument parseStream(InputStream stream, String charset) throws XmlPullParserException, IOException;
}
