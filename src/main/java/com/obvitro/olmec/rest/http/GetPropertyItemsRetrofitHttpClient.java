/*
 * Requests the items for one property, building a Retrofit adapter on the configured base API URL
 * with the property-items converter and passing the version, the property id and the apiKey to the
 * generated client; Retrofit and argument errors become NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetPropertyItemsHttpClient;
import com.obvitro.olmec.rest.models.NickPropertyItems;

import retrofit.RetrofitError;
import retrofit.http.Path;
import retrofit.http.Query;

public class GetPropertyItemsRetrofitHttpClient extends NickApiRetrofitHttpClient implements GetPropertyItemsHttpClient {

    public GetPropertyItemsRetrofitHttpClient(SharedAttributes sharedAttributes,
            NickApiCachePolicy cachePolicy,
            NickApiTimeoutPolicy timeoutPolicy,
            NickApiRetryPolicy retryPolicy) {
        super(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy);
    }

    @Override
    public NickPropertyItems getPropertyItems(
            @Path(value = "urlPath", encode = false) String version,
            @Path(value = "urlKey", encode = false) String propertyId,
            @Query("apiKey") String apiKey) throws NickApiHttpException {
        try {
            return createRestAdapterBuilder(getConfig().baseApiUrl())
                    .setConverter(converterFactory.getPropertyItemsConverter())
                    .build()
                    .create(GetPropertyItemsHttpClient.class)
                    .getPropertyItems(version, propertyId, apiKey);
        } catch (IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
