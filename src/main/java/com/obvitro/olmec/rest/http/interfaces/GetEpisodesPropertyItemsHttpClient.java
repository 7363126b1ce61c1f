/*
 * Fetches episode property items from an unencoded caller path, sending only apiKey as a query
 * parameter, and returns them converted into NickPropertyItems.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.models.NickPropertyItems;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GetEpisodesPropertyItemsHttpClient {

    @GET("/{urlPath}")
    public NickPropertyItems getEpisodesPropertyItems(
            @Path(value = "urlPath", encode = false) final String urlPath,
            @Query("apiKey") final String apiKey)
            throws NickApiHttpException;
}
