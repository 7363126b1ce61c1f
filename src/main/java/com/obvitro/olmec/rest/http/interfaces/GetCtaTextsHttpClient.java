/*
 * Fetches call-to-action texts from a caller-supplied path, inserted unencoded so its slashes
 * survive, and returns them converted into NickCtaTexts.
 */
package com.obvitro.olmec.rest.http.interfaces;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.models.NickCtaTexts;

import retrofit.http.GET;
import retrofit.http.Path;

public interface GetCtaTextsHttpClient {
    @GET("/{fullUrl}")
    public NickCtaTexts getCtaTexts(
            @Path(value = "fullUrl", encode = false) final String fullUrl)
            throws NickApiHttpException;

}
