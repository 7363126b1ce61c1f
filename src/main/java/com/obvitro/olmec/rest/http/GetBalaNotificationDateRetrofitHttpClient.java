/*
 * Fetches a notification date as a String from a full URL, using the bala notification date
 * converter. The full URL is split into an endpoint and a relative path before the call.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetBalaNotificationDateHttpClient;

import java.net.MalformedURLException;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.Path;

/**
 * Implements the getBalaNotificationDate endpoint.
 */
public class GetBalaNotificationDateRetrofitHttpClient extends NickApiRetrofitHttpClient
    implements GetBalaNotificationDateHttpClient {

  protected GetBalaNotificationDateRetrofitHttpClient() {
    super(null, null, null, null);
  }

  @Override
  public String getBalaNotificationDate(@Path(value = "fullUrl", encode = false) String fullUrl)
      throws NickApiHttpException {
    try {
      // getFullUrlEndpoint supplies the adapter's base, and removing that text from fullUrl leaves
      // the path that the interface method is called with.
      String endpoint = getFullUrlEndpoint(fullUrl);
      RestAdapter restAdapter = createRestAdapterBuilder(endpoint)
          .setConverter(converterFactory.getBalaNotificationDateConverter())
          .build();
      GetBalaNotificationDateHttpClient http = restAdapter.create(GetBalaNotificationDateHttpClient.class);
      return http.getBalaNotificationDate(fullUrl.replace(endpoint, ""));
    } catch (MalformedURLException | IllegalArgumentException | RetrofitError e) {
      // Any URL, argument or Retrofit failure reaches the caller as NickApiHttpException.
      throw new NickApiHttpException(e);
    }
  }
}
