/*
 * Fetches closed-captioning help as a String from a caller-supplied path, which is inserted
 * unencoded so its slashes stay path separators.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;

import retrofit.http.GET;
import retrofit.http.Path;

public interface GetClosedCaptioningHelpHttpClient {

    @GET("/{fullUrl}")
    public String getClosedCaptioningHelp(
            @Path(value = "fullUrl", encode = false) final String url)
            throws NickApiHttpException;
}
