/*
 * Runs a paged search: it GETs an unencoded caller path with the term sent as q, plus apiKey,
 * types, page and pageSize, and returns a NickContentCollectionResponse.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GetContentCollectionByTermHttpClient {

    /**
     * types skips encoding, so "video,game" keeps its comma instead of becoming %2C; page and
     * pageSize are ints and are therefore always sent, while a null String parameter is left out.
     */
    @GET("/{urlPath}")
    public NickContentCollectionResponse getContentCollectionBySearchTerm(
            @Path(value = "urlPath", encode = false) final String urlPath,
            @Query("apiKey") final String apiKey,
            @Query("q") final String term,
            @Query(value = "types", encodeValue = false) final String types,
            @Query("page") final int page,
            @Query("pageSize") final int pageSize)
            throws NickApiHttpException;
}
