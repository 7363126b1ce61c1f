/*
 * Fetches the Bala notification date as a String from a caller-supplied path, which is inserted
 * unencoded so its slashes stay path separators.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;

import retrofit.http.GET;
import retrofit.http.Path;

public interface GetBalaNotificationDateHttpClient {
    @GET("/{fullUrl}")
    public String getBalaNotificationDate(
            @Path(value = "fullUrl", encode = false) final String url)
            throws NickApiHttpException;
}
