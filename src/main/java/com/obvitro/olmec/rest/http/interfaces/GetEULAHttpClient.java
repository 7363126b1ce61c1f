/*
 * Fetches the EULA as a String from a caller-supplied path that is inserted unencoded, keeping its
 * slashes.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;

import retrofit.http.GET;
import retrofit.http.Path;

public interface GetEULAHttpClient {
    @GET("/{fullUrl}")
    public String getEULA(
            @Path(value = "fullUrl", encode = false) final String url)
            throws NickApiHttpException;
}
