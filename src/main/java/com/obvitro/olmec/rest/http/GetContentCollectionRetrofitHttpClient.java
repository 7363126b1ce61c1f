/*
 * Fetches a filtered, paged content collection. A fresh Retrofit adapter on the configured base
 * API URL gets a converter chosen by whether the request starts at the first row, and the
 * generated client receives every filter value. Retrofit and argument failures are rethrown as
 * NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetContentCollectionHttpClient;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;

import retrofit.RetrofitError;
import retrofit.http.Path;
import retrofit.http.Query;

public class GetContentCollectionRetrofitHttpClient
        extends NickApiRetrofitHttpClient
        implements GetContentCollectionHttpClient {

    public GetContentCollectionRetrofitHttpClient(SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    /**
     * Parameters reach the generated client in the order they arrive here, with offset and length
     * carried as the start and rows values; the series keys and orderBy are passed as given, with
     * nothing checked or defaulted.
     */
    @Override
    public NickContentCollectionResponse getContentCollection(
            @Path(value = "urlPath", encode = false) String version,
            @Query("apiKey") String apiKey, @Query("series") String seriesUrlKeys,
            @Query(value = "subTypes", encodeValue = false) String subTypes,
            @Query(value = "categoryTags", encodeValue = false) String categoryTags,
            @Query(value = "types", encodeValue = false) String types,
            @Query(value = "pattern", encodeValue = false) String pattern,
            @Query(value = "excludeIds", encodeValue = false) String excludeIds,
            @Query("start") int offset,
            @Query("rows") int length,
            @Query("orderBy") String orderBy) throws NickApiHttpException {
        try {
            return createRestAdapterBuilder(getConfig().baseApiUrl())
                    .setConverter(converterFactory.getContentCollectionConverter(offset == 0))
                    .build()
                    .create(GetContentCollectionHttpClient.class)
                    .getContentCollection(
                            version, apiKey, seriesUrlKeys, subTypes, categoryTags, types, pattern,
                            excludeIds, offset, length, orderBy);
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
