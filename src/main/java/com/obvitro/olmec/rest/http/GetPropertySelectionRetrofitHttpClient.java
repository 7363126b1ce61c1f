/*
 * Fetches the property selection, choosing between the Hydra base URL and the regular base API URL
 * from the configuration, turning an empty URL key into null, and mapping failures to either
 * CountryNotSupportedException or NickApiHttpException. The error path asks ExceptionResolver
 * whether the caught error means the country is unsupported before falling back to the generic
 * wrapper.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.extra.TextUtils;
import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.CountryNotSupportedException;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetPropertySelectionHttpClient;
import com.obvitro.olmec.rest.models.NickPropertySelection;
import com.obvitro.olmec.rest.utils.ExceptionResolver;

import retrofit.RetrofitError;
import retrofit.http.Path;
import retrofit.http.Query;

public class GetPropertySelectionRetrofitHttpClient
        extends NickApiRetrofitHttpClient
        implements GetPropertySelectionHttpClient {

    public GetPropertySelectionRetrofitHttpClient(SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    @Override
    public NickPropertySelection getPropertySelection(@Path(value = "urlPath", encode = false) String version,
            @Query("urlKey") String urlKey, @Query("apiKey") String apiKey) throws NickApiHttpException {
        try {
            // An empty urlKey becomes null, and Retrofit leaves out a query parameter whose value
            // is null, so urlKey is dropped from the request instead of being sent blank.
            String key = TextUtils.isEmpty(urlKey) ? null : urlKey;
            return createRestAdapterBuilder(getConfig().isHydraApiUsed()
                            ? getConfig().hydraBaseApiUrl()
                            : getConfig().baseApiUrl()
                    )
                    .setConverter(converterFactory.getPropertySelectionConverter())
                    .build()
                    .create(GetPropertySelectionHttpClient.class)
                    .getPropertySelection(version, key, apiKey);
        } catch (IllegalArgumentException | RetrofitError e) {
            // The specific exception is created without the caught error as its cause.
            if (ExceptionResolver.isCountryNotSupportedError(e)) {
                throw new CountryNotSupportedException();
            } else {
                throw new NickApiHttpException(e);
            }
        }
    }
}
