/*
 * Fetches one slice of a content collection from an unencoded caller path, filtered by series and
 * several list-valued parameters, positioned by start and rows, ordered by orderBy, and returned
 * as a NickContentCollectionResponse.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.models.NickContentCollectionResponse;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GetContentCollectionHttpClient {

    /**
     * The five list-valued parameters skip encoding, so separators such as commas reach the server
     * as given; series and orderBy are encoded. start and rows are primitive ints and are always
     * sent, even as 0, whereas any null String parameter is omitted.
     */
    @GET("/{urlPath}")
    NickContentCollectionResponse getContentCollection(
            @Path(value = "urlPath", encode = false) final String urlPath,
            @Query("apiKey") final String apiKey,
            @Query("series") final String series,
            @Query(value = "subTypes", encodeValue = false) final String subTypes,
            @Query(value = "categoryTags", encodeValue = false) final String categoryTags,
            @Query(value = "types", encodeValue = false) final String types,
            @Query(value = "pattern", encodeValue = false) final String pattern,
            @Query(value = "excludeIds", encodeValue = false) final String excludeIds,
            @Query("start") final int start,
            @Query("rows") final int rows,
            @Query("orderBy") final String orderBy)
            throws NickApiHttpException;
}
