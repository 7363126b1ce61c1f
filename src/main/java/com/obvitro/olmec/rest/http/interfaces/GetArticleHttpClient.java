/*
 * GETs the fixed path /v2/article, sending apiKey and id as query parameters, and returns the
 * response body as a String; a null value leaves its parameter out.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;

import retrofit.http.GET;
import retrofit.http.Query;

public interface GetArticleHttpClient {

    @GET("/v2/article")
    public String getArticleContent(
            @Query("apiKey") final String apiKey,
            @Query("id") final String id) throws NickApiHttpException;
}
