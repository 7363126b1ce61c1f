/*
 * Creates Jackson streaming parsers over input streams, all from one shared static JsonFactory.
 */
package com.obvitro.olmec.http.parsing;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.InputStream;

public class JsonParserFactory {

    private static JsonFactory jsonFactory = new JsonFactory();

    public static JsonParser fromInputStream(InputStream inputStream) throws IOException {
        return jsonFactory.createParser(inputStream);
    }
}
