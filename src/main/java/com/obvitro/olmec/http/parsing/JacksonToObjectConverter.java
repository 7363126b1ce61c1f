package com.obvitro.olmec.http.parsing;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

import timber.log.Timber;

/**
 * Uses automatic jackson mapping to a given Class.
 * This allows us to make use of jacksons mapping from json to a java object for simple conversions.
 */
public class JacksonToObjectConverter extends JacksonConverter {

    private final Class objectClass;

    /**
     * Replies are always mapped to this class, whatever type Retrofit passes in. The mapper comes
     * from the no-argument parent constructor, which ignores unknown properties.
     */
    public JacksonToObjectConverter(Class objectClass) {
        this.objectClass = objectClass;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        JsonParser parser = null;
        try {
            parser = JsonParserFactory.fromInputStream(body.in());
            return objectMapper.readValue(parser, objectClass);
        } catch (IOException e) {
            throw new ConversionException(e);
        } finally {
            // The parser may still be null if creating it failed. A failed close is only logged,
            // so it does not hide the result or the original error.
            if (parser != null) {
                try {
                    parser.close();
                } catch (IOException e) {
                    Timber.w(e, "Closing JsonParser failed");
                }
            }
        }
    }
}
