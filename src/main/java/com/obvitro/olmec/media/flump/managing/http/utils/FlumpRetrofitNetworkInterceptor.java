/*
 * Retrofit request interceptor that adds the urlKey and apiKey query parameters to each request.
 * When a stored time-travel setting exists, it also adds two parameters that select it.
 */
package com.obvitro.olmec.media.flump.managing.http.utils;

import com.obvitro.olmec.rest.timetravel.NickApiTimeTravelDataRepo;

import retrofit.RequestInterceptor;

public class FlumpRetrofitNetworkInterceptor implements RequestInterceptor {

    private String flumpListUrlKey;
    private String apiKey;
    private final NickApiTimeTravelDataRepo timeTravelDataRepo;

    public FlumpRetrofitNetworkInterceptor(String flumpListUrlKey, String apiKey, NickApiTimeTravelDataRepo timeTravelDataRepo) {
        //this interceptor adds the following to all http requests
        this.flumpListUrlKey = flumpListUrlKey;
        this.apiKey = apiKey;
        this.timeTravelDataRepo = timeTravelDataRepo;
    }

    @Override
    public void intercept(RequestFacade request) {
        request.addQueryParam("urlKey", flumpListUrlKey);
        request.addQueryParam("apiKey", apiKey);
        addTimeTravelParams(request);
    }

    /**
     * Returns silently when no repository was given or nothing is stored, so the request then
     * carries only urlKey and apiKey.
     */
    private void addTimeTravelParams(RequestFacade request) {
        if (timeTravelDataRepo == null) {
            return;
        }
        if (!timeTravelDataRepo.hasStoredTimeTravelData()){
            return;
        }
        request.addQueryParam("useDb", "true");
        // The date string is added as already encoded, so Retrofit does not escape it a second
        // time.
        request.addEncodedQueryParam("timeTravel", timeTravelDataRepo.retrieveTimeTravelData().toDateString());
    }
}
