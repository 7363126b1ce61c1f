/*
 * Fetches notification content from a caller-supplied path and returns the body converted into a
 * BalaNotificationContent.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.models.BalaNotificationContent;

import retrofit.http.GET;
import retrofit.http.Path;

public interface GetBalaNotificationMessageHttpClient {
    /**
     * fullUrl is inserted unencoded, so "x/y.json" becomes the request path "/x/y.json" rather
     * than one escaped segment.
     */
    @GET("/{fullUrl}")
    public BalaNotificationContent getBalaNotificationContent(
            @Path(value = "fullUrl", encode = false) final String fullUrl)
            throws NickApiHttpException;
}
