/*
 * Fetches a NickPropertySelection from an unencoded caller path; unlike
 * GetPropertyItemsHttpClient, urlKey travels in the query string next to apiKey rather than in the
 * path.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.models.NickPropertySelection;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GetPropertySelectionHttpClient {

    @GET("/{urlPath}")
    public NickPropertySelection getPropertySelection(
            @Path(value = "urlPath", encode = false) final String urlPath,
            @Query("urlKey") final String urlKey,
            @Query("apiKey") final String apiKey) throws NickApiHttpException;
}
