/*
 * Wraps another collection converter and lets it parse the body. For a startup call, when the
 * shared holder reports overflow content, it returns a new collection response with the held
 * overflow items and types placed before the delegate's. Every other result passes through
 * unchanged, and the delegate's response metadata is always kept.
 */
package com.obvitro.olmec.rest.http.converters;

import com.obvitro.olmec.http.parsing.JacksonConverter;
import com.obvitro.olmec.rest.http.parsers.PropertyItemsOverflowHolder;
import com.obvitro.olmec.rest.models.NickContent;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;
import com.obvitro.olmec.rest.models.NickContentType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedInput;

public class GetOverflowContentCollectionConverter extends JacksonConverter
        implements GetContentCollectionConverter {

    private final GetContentCollectionConverter delegateConverter;
    private final PropertyItemsOverflowHolder overflowHolder;
    /**
     * Fixed at construction, so a given instance either always or never considers prepending.
     */
    private final boolean isAdapterStartupRequest;

    public GetOverflowContentCollectionConverter(
            final GetContentCollectionConverter delegateConverter,
            final PropertyItemsOverflowHolder overflowHolder,
            final boolean isAdapterStartupCall) {
        this.delegateConverter = delegateConverter;
        this.overflowHolder = overflowHolder;
        this.isAdapterStartupRequest = isAdapterStartupCall;
    }

    @Override
    public Object fromBody(final TypedInput body, final Type type) throws ConversionException {
        final Object parsedFromBodyObject;
        parsedFromBodyObject = delegateConverter.fromBody(body, type);
        // All three conditions must hold; the instanceof check also guards the cast below.
        if (parsedFromBodyObject instanceof NickContentCollectionResponse
                && isAdapterStartupRequest && overflowHolder.overflowContentPresent()) {
            return prependOverflowContentItems((NickContentCollectionResponse) parsedFromBodyObject);
        }
        return parsedFromBodyObject;
    }

    private Object prependOverflowContentItems(
            final NickContentCollectionResponse collectionResponse) {

        // Copies the held lists, so appending the delegate's items cannot modify the holder's own
        // lists.
        final List<NickContent> contentCollection =
                new ArrayList<>(overflowHolder.getOverflowContent());
        final List<NickContentType> contentTypes =
                new ArrayList<>(overflowHolder.getOverflowContentTypes());

        // Overflow items come first: held items A and B with parsed item C give A, B, C. Types are
        // appended the same way, without removing duplicates.
        contentCollection.addAll(collectionResponse.contentCollection());
        contentTypes.addAll(collectionResponse.contentTypes());

        return NickContentCollectionResponse.builder()
                .contentCollection(contentCollection)
                .contentTypes(contentTypes)
                .responseMetaData(collectionResponse.responseMetaData())
                .build();
    }
}
