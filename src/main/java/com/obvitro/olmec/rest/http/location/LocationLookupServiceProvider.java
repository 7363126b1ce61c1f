package com.obvitro.olmec.rest.http.location;

import com.obvitro.olmec.http.parsing.JacksonConverter;

import retrofit.RestAdapter;

public final class LocationLookupServiceProvider {

    /**
     * Conveniently create instance of LocationLookupService.
     * @param apiBaseURL Api base URL
     * @return An instance of LocationLookupService
     */
    static LocationLookupService getLocationLookupService(final String apiBaseURL) {
        // Builds a new adapter on every call. Jackson reads LocaleCode through the builder's
        // JsonProperty annotations.
        return new RestAdapter.Builder().setEndpoint(apiBaseURL)
                .setConverter(new JacksonConverter()).build()
                .create(LocationLookupService.class);
    }
}
