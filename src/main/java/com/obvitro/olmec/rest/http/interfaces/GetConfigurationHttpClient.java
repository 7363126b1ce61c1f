/*
 * Fetches configuration from an unencoded caller path, with apiKey and urlKey as query parameters,
 * and returns the body converted into a map of String keys to Object values; a null key value
 * leaves its parameter out.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;

import java.util.Map;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GetConfigurationHttpClient {

    @GET("/{urlPath}")
    public Map<String, Object> getConfiguration(
            @Path(value = "urlPath", encode = false) final String urlPath,
            @Query("apiKey") final String apiKey,
            @Query("urlKey") final String urlKey) throws NickApiHttpException;
}
