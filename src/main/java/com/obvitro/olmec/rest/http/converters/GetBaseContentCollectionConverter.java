/*
 * Streams a collection response body with Jackson and handles only the top-level "meta" object and
 * "results" array, skipping every other field. Metadata goes to the response metadata parser. Each
 * results element is read as a tree and passed to the content parser; only the elements it accepts
 * are kept, and their types are gathered into a set. Items, types and metadata are then built into
 * one collection response, and the JSON parser is closed on every path.
 */
package com.obvitro.olmec.rest.http.converters;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.MappingJsonFactory;
import com.google.common.base.Optional;
import com.obvitro.olmec.http.parsing.JacksonConverter;
import com.obvitro.olmec.rest.http.parsers.ContentParser;
import com.obvitro.olmec.rest.http.parsers.ResponseMetadataParser;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;
import com.obvitro.olmec.rest.models.NickContentType;
import com.obvitro.olmec.rest.models.NickResponseMetaData;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

import timber.log.Timber;

public class GetBaseContentCollectionConverter extends JacksonConverter
        implements GetContentCollectionConverter {

    private final ContentParser contentParser;
    private final ResponseMetadataParser responseMetadataParser;

    GetBaseContentCollectionConverter(final ContentParser contentParser,
                                      final ResponseMetadataParser responseMetadataParser) {
        this.contentParser = contentParser;
        this.responseMetadataParser = responseMetadataParser;
    }

    @Override
    public Object fromBody(final TypedInput body, final Type type) throws ConversionException {
        JsonParser jsonParser = null;
        try {
            final NickContentCollectionResponse.Builder builder =
                    NickContentCollectionResponse.builder();
            // The streaming parser handles fields one at a time, and it must be closed, which the
            // finally block does.
            jsonParser = new MappingJsonFactory().createParser(body.in());
            NickResponseMetaData metaData = null;
            final List<NickContent> contentCollection = new ArrayList<>();
            // An EnumSet records each content type once, so three accepted items of the same type
            // add that type only once.
            final EnumSet<NickContentType> contentTypes = EnumSet.noneOf(NickContentType.class);

            throwExceptionOnBadToken(jsonParser.nextToken(), JsonToken.START_OBJECT);

            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                final String fieldName = jsonParser.getCurrentName();
                // Advances from the field name to its value; the helpers expect the parser to be
                // positioned on this value token.
                final JsonToken token = jsonParser.nextToken();

                if ("meta".equals(fieldName)) {
                    // If "meta" appears twice, the later metadata replaces the earlier one.
                    metaData = parseMetaObject(token, jsonParser);
                } else if ("results".equals(fieldName)) {
                    parseResultsArray(token, jsonParser, contentCollection, contentTypes);
                }

                // Skips the value of an unrecognised field when it is an object or array. After a
                // helper has run, the parser already sits on the value's closing token, so this
                // call then does nothing.
                jsonParser.skipChildren();
            }

            // When "meta" was absent, an empty metadata object built with default values is used
            // instead of null.
            return builder.contentCollection(contentCollection)
                    .contentTypes(contentTypes)
                    .responseMetaData(metaData != null
                            ? metaData
                            : NickResponseMetaData.builder().build())
                    .build();
        } catch (IOException ioException) {
            // Only IOException is translated here; a ConversionException thrown inside the try
            // propagates unchanged.
            throw new ConversionException("Failed to convert response body.");
        } finally {
            if (jsonParser != null) {
                try {
                    jsonParser.close();
                } catch (IOException ioException) {
                    // A close failure is only logged, so it cannot replace the result or an
                    // exception already in flight.
                    Timber.w(ioException, "Closing JsonParser failed");
                }
            }
        }
    }

    private NickResponseMetaData parseMetaObject(
            final JsonToken token, final JsonParser jsonParser)
            throws ConversionException, IOException {
        throwExceptionOnBadToken(token, JsonToken.START_OBJECT);
        final JsonNode meta = jsonParser.readValueAsTree();
        return responseMetadataParser.parseMetadata(meta);
    }

    private void parseResultsArray(
            final JsonToken token,
            final JsonParser jsonParser,
            final List<NickContent> contentCollection,
            final EnumSet<NickContentType> contentTypes)
            throws ConversionException, IOException {
        Optional<NickContent> nickContentOptional;
        throwExceptionOnBadToken(token, JsonToken.START_ARRAY);
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            // readValueAsTree consumes the whole element and leaves the parser on its last token,
            // so the next nextToken reaches the following element or END_ARRAY.
            nickContentOptional = contentParser.parseContent(jsonParser.readValueAsTree());
            // Elements the content parser rejects are dropped silently, so the collection can be
            // shorter than the array.
            if (nickContentOptional.isPresent()) {
                contentCollection.add(nickContentOptional.get());
                contentTypes.add(nickContentOptional.get().type());
            }
        }
    }
}
