/*
 * Streams a by-term collection response whose items sit under data.items, with status and
 * pagination information in separate top-level objects. A single metadata builder is passed
 * through the status and metadata helpers, so both fill the same metadata whichever field comes
 * first in the body. Items are handed one by one to the content parser's by-term entry point.
 * Accepted items are collected, their types are gathered into a set, and everything is assembled
 * into a collection response once the top-level object closes. The JSON parser is closed in every
 * case.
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

public class GetContentCollectionByTermConverter extends JacksonConverter {

    private final ContentParser contentParser;
    private final ResponseMetadataParser responseMetadataParser;

    GetContentCollectionByTermConverter(
            final ContentParser contentParser,
            final ResponseMetadataParser responseMetadataParser) {
        this.contentParser = contentParser;
        this.responseMetadataParser = responseMetadataParser;
    }

    @Override
    public Object fromBody(TypedInput body, Type type) throws ConversionException {
        JsonParser jsonParser = null;
        try {
            final NickContentCollectionResponse.Builder builder =
                    NickContentCollectionResponse.builder();
            jsonParser = new MappingJsonFactory().createParser(body.in());
            // Unlike the base converter, this one always builds metadata, and builder defaults
            // remain for any part the body omits.
            final NickResponseMetaData.Builder metaDataBuilder =
                    NickResponseMetaData.builder();
            final List<NickContent> contentCollection = new ArrayList<>();
            final EnumSet<NickContentType> contentTypes = EnumSet.noneOf(NickContentType.class);

            throwExceptionOnBadToken(jsonParser.nextToken(), JsonToken.START_OBJECT);

            while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
                final String fieldName = jsonParser.getCurrentName();
                // Moves to the field's value, so each helper starts on the value token it checks.
                final JsonToken token = jsonParser.nextToken();

                if ("data".equals(fieldName)) {
                    parseDataObject(token, jsonParser, contentCollection, contentTypes);
                } else if ("status".equals(fieldName)) {
                    parseStatusObject(token, jsonParser, metaDataBuilder);
                } else if ("metadata".equals(fieldName)) {
                    parseMetadataObject(token, jsonParser, metaDataBuilder);
                }

                // Skips unknown object or array values. After a helper has consumed its value, the
                // parser is on that value's end token and this call does nothing.
                jsonParser.skipChildren();
            }

            return builder.contentCollection(contentCollection)
                    .contentTypes(contentTypes)
                    .responseMetaData(metaDataBuilder.build())
                    .build();
        } catch (IOException ioException) {
            // The IOException is replaced by a ConversionException that carries only a message; a
            // ConversionException raised inside the try passes through untouched.
            throw new ConversionException("Failed to convert response body.");
        } finally {
            if (jsonParser != null) {
                try {
                    jsonParser.close();
                } catch (IOException ioException) {
                    // Only logging here keeps a close failure from masking the converted result or
                    // an earlier exception.
                    Timber.w(ioException, "Closing JsonParser failed");
                }
            }
        }
    }

    /**
     * Walks the fields of the "data" object and descends only into "items"; every other field is
     * skipped through skipChildren.
     */
    private void parseDataObject(
            final JsonToken token,
            final JsonParser jsonParser,
            final List<NickContent> contentCollection,
            final EnumSet<NickContentType> contentTypes)
            throws ConversionException, IOException {
        throwExceptionOnBadToken(token, JsonToken.START_OBJECT);
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.getCurrentName();
            final JsonToken valueToken = jsonParser.nextToken();

            if ("items".equals(fieldName)) {
                parseItemsArray(valueToken, jsonParser, contentCollection, contentTypes);
            }
            jsonParser.skipChildren();
        }
    }

    private void parseItemsArray(
            final JsonToken token,
            final JsonParser jsonParser,
            final List<NickContent> contentCollection,
            final EnumSet<NickContentType> contentTypes)
            throws ConversionException, IOException {
        Optional<NickContent> nickContentOptional;
        throwExceptionOnBadToken(token, JsonToken.START_ARRAY);
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
            // Each element is read whole as a tree; an absent result drops the element without
            // failing the conversion.
            nickContentOptional = contentParser.parseContentByViacomApi(jsonParser.readValueAsTree());
            if (nickContentOptional.isPresent()) {
                contentCollection.add(nickContentOptional.get());
                // Each type is recorded once, so repeated types among the items leave the set
                // unchanged.
                contentTypes.add(nickContentOptional.get().type());
            }
        }
    }

    /**
     * Reads the "status" object as a tree and lets the metadata parser write into the shared
     * builder.
     */
    private void parseStatusObject(
            final JsonToken token,
            final JsonParser jsonParser,
            final NickResponseMetaData.Builder metaDataBuilder)
            throws ConversionException, IOException {
        throwExceptionOnBadToken(token, JsonToken.START_OBJECT);
        final JsonNode status = jsonParser.readValueAsTree();
        responseMetadataParser.parseMetadataStatusByViacomApi(status, metaDataBuilder);
    }

    /**
     * Walks the "metadata" object looking only for "pagination" and skips other fields. For
     * example, with {"pagination":{...},"extra":[1,2]} only the pagination object reaches the
     * parser.
     */
    private void parseMetadataObject(
            final JsonToken token,
            final JsonParser jsonParser,
            final NickResponseMetaData.Builder metaDataBuilder)
            throws ConversionException, IOException {
        throwExceptionOnBadToken(token, JsonToken.START_OBJECT);
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            final String fieldName = jsonParser.getCurrentName();
            final JsonToken valueToken = jsonParser.nextToken();

            if ("pagination".equals(fieldName)) {
                parsePaginationObject(valueToken, jsonParser, metaDataBuilder);
            }
            jsonParser.skipChildren();
        }
    }

    /**
     * Hands the pagination object to the metadata parser, which fills the same builder that the
     * status step uses.
     */
    private void parsePaginationObject(
            final JsonToken token,
            final JsonParser jsonParser,
            final NickResponseMetaData.Builder metaDataBuilder)
            throws ConversionException, IOException {
        throwExceptionOnBadToken(token, JsonToken.START_OBJECT);
        final JsonNode pagination = jsonParser.readValueAsTree();
        responseMetadataParser.parseMetadataPaginationByViacomApi(pagination, metaDataBuilder);
    }
}
