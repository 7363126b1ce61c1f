/*
 * Fetches the privacy policy as a String from a caller-supplied path that is inserted unencoded,
 * keeping its slashes.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;

import retrofit.http.GET;
import retrofit.http.Path;

public interface GetPrivacyPolicyHttpClient {
    @GET("/{fullUrl}")
    public String getPrivacyPolicy(
            @Path(value = "fullUrl", encode = false) final String url)
            throws NickApiHttpException;
}
