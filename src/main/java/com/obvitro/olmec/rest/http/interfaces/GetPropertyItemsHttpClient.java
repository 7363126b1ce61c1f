/*
 * Fetches property items from a path made of two unencoded segments, urlPath then urlKey, sending
 * apiKey as a query parameter.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.models.NickPropertyItems;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GetPropertyItemsHttpClient {

    /**
     * With urlPath "a/b" and urlKey "c", the request path is "/a/b/c".
     */
    @GET("/{urlPath}/{urlKey}")
    public NickPropertyItems getPropertyItems(
            @Path(value = "urlPath", encode = false) final String urlPath,
            @Path(value = "urlKey", encode = false) final String urlKey,
            @Query("apiKey") final String apiKey) throws NickApiHttpException;
}
