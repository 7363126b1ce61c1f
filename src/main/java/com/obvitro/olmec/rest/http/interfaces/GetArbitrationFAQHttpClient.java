/*
 * Fetches the arbitration FAQ as a String from a caller-supplied path; encode=false keeps slashes,
 * so "a/b" requests "/a/b".
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;

import retrofit.http.GET;
import retrofit.http.Path;

public interface GetArbitrationFAQHttpClient {

    @GET("/{fullUrl}")
    public String getArbitrationFAQ(
            @Path(value = "fullUrl", encode = false) final String url)
            throws NickApiHttpException;
}
