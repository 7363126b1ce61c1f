/*
 * Fetches the arbitration FAQ as a String from a caller-supplied full URL, parsing the response
 * with the legal converter.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetArbitrationFAQHttpClient;

import java.net.MalformedURLException;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.Path;

public class GetArbitrationFAQRetrofitHttpClient extends NickApiRetrofitHttpClient
    implements GetArbitrationFAQHttpClient {

  protected GetArbitrationFAQRetrofitHttpClient() {
    super(null, null, null, null);
  }

  @Override
  public String getArbitrationFAQ(@Path(value = "fullUrl", encode = false) String fullUrl)
      throws NickApiHttpException {
    try {
      // getFullUrlEndpoint yields the base for a new RestAdapter, built on every call. replace
      // strips that base text out of fullUrl, so only the remainder is sent as the path.
      String endpoint = getFullUrlEndpoint(fullUrl);
      RestAdapter restAdapter = createRestAdapterBuilder(endpoint)
          .setConverter(converterFactory.getLegalConverter())
          .build();
      GetArbitrationFAQHttpClient http = restAdapter.create(GetArbitrationFAQHttpClient.class);
      return http.getArbitrationFAQ(fullUrl.replace(endpoint, ""));
    } catch (MalformedURLException | IllegalArgumentException | RetrofitError e) {
      // URL, argument and Retrofit failures all reach callers as one checked NickApiHttpException,
      // with the original as the cause.
      throw new NickApiHttpException(e);
    }
  }
}
