/*
 * POSTs any object as the request body to an unencoded caller path and returns the converted
 * response as a plain Object, leaving the caller to cast it.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

public interface PostHttpClient {
    @POST("/{fullUrl}")
    public Object post(
            @Path(value = "fullUrl", encode = false) final String fullUrl,
            @Body Object body) throws NickApiHttpException;
}
