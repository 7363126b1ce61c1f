/*
 * Fetches a single video as NickContent from an unencoded caller path, identified either by urlKey
 * or by id; both calls also send apiKey.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.models.NickContent;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

public interface GetVideoHttpClient {

    @GET("/{urlPath}")
    public NickContent getVideo(
            @Path(value = "urlPath", encode = false) final String urlPath,
            @Query("apiKey") final String apiKey,
            @Query("urlKey") final String urlKey)
            throws NickApiHttpException;


    /**
     * Shares getVideo's path template and differs only in sending the identifier under the query
     * name id rather than urlKey.
     */
    @GET("/{urlPath}")
    public NickContent getVideoById(
            @Path(value = "urlPath", encode = false) final String urlPath,
            @Query("apiKey") final String apiKey,
            @Query("id") final String id)
            throws NickApiHttpException;
}
