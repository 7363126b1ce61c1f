/*
 * Runs a search-term query for a content collection. A fresh Retrofit adapter on the configured
 * base API URL, using the term-search converter, sends the version and the apiKey, q, types, page
 * and pageSize values unchanged. Retrofit and argument failures are rethrown as
 * NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetContentCollectionByTermHttpClient;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;

import retrofit.RetrofitError;
import retrofit.http.Path;
import retrofit.http.Query;

public class GetContentCollectionByTermRetrofitHttpClient
        extends NickApiRetrofitHttpClient
        implements GetContentCollectionByTermHttpClient {

    public GetContentCollectionByTermRetrofitHttpClient(SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    @Override
    public NickContentCollectionResponse getContentCollectionBySearchTerm(@Path(value = "urlPath", encode = false) String version,
            @Query("apiKey") String apiKey, @Query("q") String query,
            @Query("types") String types, @Query("page") int pageNumber,
            @Query("pageSize") int pageSize) throws NickApiHttpException {
        try {
            // A new adapter and proxy are built on every call, so nothing is reused between
            // searches; paging is left to the caller, for example page 2 with pageSize 20 is
            // forwarded exactly as given.
            return createRestAdapterBuilder(getConfig().baseApiUrl())
                    .setConverter(converterFactory.getContentCollectionByTermConverter())
                    .build()
                    .create(GetContentCollectionByTermHttpClient.class)
                    .getContentCollectionBySearchTerm(version, apiKey, query, types, pageNumber,
                            pageSize);
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
