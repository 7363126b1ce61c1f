/*
 * Fetches a notification's content from a full URL and returns it as a BalaNotificationContent,
 * deserialized with the bala notification content converter.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetBalaNotificationMessageHttpClient;
import com.obvitro.olmec.rest.models.BalaNotificationContent;

import java.net.MalformedURLException;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.Path;

public class GetBalaNotificationMessageRetrofitHttpClient extends NickApiRetrofitHttpClient
    implements GetBalaNotificationMessageHttpClient {

  protected GetBalaNotificationMessageRetrofitHttpClient() {
    super(null, null, null, null);
  }

  @Override
  public BalaNotificationContent getBalaNotificationContent(
      @Path(value = "fullUrl", encode = false) String fullUrl) throws NickApiHttpException {
    try {
      // The endpoint from getFullUrlEndpoint becomes the base of a new RestAdapter. The rest of
      // fullUrl, once that text is removed, becomes the request path.
      String endpoint = getFullUrlEndpoint(fullUrl);
      RestAdapter restAdapter = createRestAdapterBuilder(endpoint)
          .setConverter(converterFactory.getBalaNotificationContentConverter())
          .build();
      GetBalaNotificationMessageHttpClient http =
          restAdapter.create(GetBalaNotificationMessageHttpClient.class);
      return http.getBalaNotificationContent(fullUrl.replace(endpoint, ""));
    } catch (MalformedURLException | IllegalArgumentException | RetrofitError e) {
      // Failures are rethrown as NickApiHttpException with the original exception as the cause, so
      // callers handle one checked type.
      throw new NickApiHttpException(e);
    }
  }
}
