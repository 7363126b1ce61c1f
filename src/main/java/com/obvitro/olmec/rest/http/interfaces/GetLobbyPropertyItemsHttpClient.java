/*
 * Fetches lobby property items from an unencoded caller path with apiKey and urlKey as query
 * parameters, returning them converted into NickPropertyItems; a null value leaves its parameter
 * out.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.models.NickPropertyItems;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GetLobbyPropertyItemsHttpClient {

    @GET("/{urlPath}")
    public NickPropertyItems getLobbyPropertyItems(
            @Path(value = "urlPath", encode = false) final String urlPath,
            @Query("apiKey") final String apiKey,
            @Query("urlKey") final String urlKey)
            throws NickApiHttpException;
}
