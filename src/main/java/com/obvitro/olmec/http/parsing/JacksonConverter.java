/*
 * Converts Retrofit HTTP bodies between JSON and Java objects with one Jackson ObjectMapper that
 * subclasses share. Reading turns the reflected target Type into a Jackson type and parses the
 * body stream. Writing serializes to a UTF-8 byte array and wraps it in a TypedOutput labelled as
 * JSON. The constructor switches off failure on unknown properties on the mapper it is given, so a
 * caller's own mapper is changed as well.
 */
package com.obvitro.olmec.http.parsing;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.base.Charsets;
import com.google.common.base.Preconditions;
import com.google.common.net.MediaType;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

import timber.log.Timber;

/**
 * A {@link Converter} which uses Jackson
 */
public class JacksonConverter implements Converter {

    /**
     * Shared with subclasses; it is the constructor's mapper itself, already set to tolerate
     * unknown JSON properties.
     */
    protected final ObjectMapper objectMapper;

    public JacksonConverter() {
        // Delegates so that the default mapper gets the same configuration as a supplied one.
        this(new ObjectMapper());
    }

    public JacksonConverter(ObjectMapper objectMapper) {
        Preconditions.checkNotNull(objectMapper, "objectMapper cannot be null");
        this.objectMapper = objectMapper;

        // unknown properties are ignored instead of failing the conversion
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {

        // Building a JavaType from the reflected Type keeps generic arguments, so a List<Foo>
        // target yields Foo elements rather than plain maps.
        JavaType jacksonType = objectMapper.getTypeFactory().constructType(type);
        try {
            return objectMapper.readValue(body.in(), jacksonType);
        } catch (IOException e) {
            // Any parse or I/O failure is logged and then wrapped, so Retrofit sees a
            // ConversionException.
            Timber.e(e, "error converting json to object");
            throw new ConversionException(e);
        }
    }

    @Override
    public TypedOutput toBody(Object object) {
        try {
            // Serializing to a String first and encoding it as UTF-8 gives the exact byte count
            // that length() reports.
            String jsonInString = objectMapper.writeValueAsString(object);
            byte[] jsonInBytes = jsonInString.getBytes(Charsets.UTF_8);
            return new JsonTypedOutput(jsonInBytes);
        } catch (IOException e) {
            // toBody declares no checked exception, so a serialization failure surfaces as an
            // AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * Throws when the two tokens differ; the message reports the first argument as actual and the
     * second as expected.
     */
    protected void throwExceptionOnBadToken(JsonToken token, JsonToken currentToken) throws ConversionException {
        if (token != currentToken) {
            throw new ConversionException(String.format("actual=%s, expected=%s", token, currentToken));
        }
    }

    /**
     * Request body over the already encoded JSON bytes, which it holds without copying.
     */
    private static class JsonTypedOutput implements TypedOutput {

        private final byte[] jsonBytes;
        private final String mimeType;

        public JsonTypedOutput(byte[] jsonBytes) {
            this.jsonBytes = jsonBytes;
            this.mimeType = MediaType.JSON_UTF_8.toString();
        }

        @Override
        public String fileName() {
            return null;
        }

        @Override
        public String mimeType() {
            return mimeType;
        }

        @Override
        public long length() {
            // Byte length of the encoded JSON, which can exceed the character count for non-ASCII
            // text.
            return jsonBytes.length;
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            out.write(jsonBytes);
        }
    }
}
