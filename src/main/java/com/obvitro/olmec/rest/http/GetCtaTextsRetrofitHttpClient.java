/*
 * Fetches call-to-action texts from an absolute URL: the endpoint part is split off for a one-off
 * Retrofit adapter, the rest is requested as a path, and the response is turned into NickCtaTexts
 * by a generic object converter; failures become NickApiHttpException.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetCtaTextsHttpClient;
import com.obvitro.olmec.rest.models.NickCtaTexts;

import java.net.MalformedURLException;

import retrofit.RetrofitError;
import retrofit.http.Path;

public class GetCtaTextsRetrofitHttpClient extends NickApiRetrofitHttpClient implements GetCtaTextsHttpClient {

    protected GetCtaTextsRetrofitHttpClient() {
        super(null, null, null, null);
    }

    @Override
    public NickCtaTexts getCtaTexts(@Path(value = "fullUrl", encode = false) String url) throws NickApiHttpException {
        try {
            String fullUrlEndpoint = getFullUrlEndpoint(url);
            return createRestAdapterBuilder(fullUrlEndpoint)
                    .setConverter(converterFactory.getObjectConverter(NickCtaTexts.class))
                    .build()
                    .create(GetCtaTextsHttpClient.class)
                    .getCtaTexts(url.replace(fullUrlEndpoint, ""));
        } catch (MalformedURLException | IllegalArgumentException | RetrofitError e) {
            throw new NickApiHttpException(e);
        }
    }
}
