/*
 * Retrofit interface for a single GET lookup that returns a LocaleCode, sending the language and
 * API key as query parameters.
 */
package com.obvitro.olmec.rest.http.location;

import com.obvitro.olmec.rest.http.location.model.LocaleCode;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

interface LocationLookupService {
    @GET("/intl-geo-info?urlKey=language-mapping")
    Observable<LocaleCode> getLocaleCode(@Query("language") String languageCode, @Query("apiKey") String apiKey);
}
