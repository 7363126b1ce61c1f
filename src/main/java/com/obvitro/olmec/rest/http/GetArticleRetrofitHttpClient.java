/*
 * Fetches article content as a String from the configured base API URL, sending the API key and
 * the article id as query parameters and parsing with the legal converter.
 */
package com.obvitro.olmec.rest.http;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.interfaces.GetArticleHttpClient;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.http.Query;

public class GetArticleRetrofitHttpClient extends NickApiRetrofitHttpClient
    implements GetArticleHttpClient {

  public GetArticleRetrofitHttpClient(SharedAttributes sharedAttributes,
                                      NickApiCachePolicy nickApiCachePolicy,
                                      NickApiTimeoutPolicy nickApiTimeoutPolicy,
                                      NickApiRetryPolicy nickApiRetryPolicy) {
    super(sharedAttributes, nickApiCachePolicy, nickApiTimeoutPolicy, nickApiRetryPolicy);
  }

  @Override
  public String getArticleContent(@Query("apiKey") String apiKey, @Query("id") String id)
      throws NickApiHttpException {
    try {
      // The endpoint comes straight from getConfig().baseApiUrl(), so no full URL is split and no
      // MalformedURLException is caught. A new RestAdapter is built on every call.
      RestAdapter restAdapter = createRestAdapterBuilder(getConfig().baseApiUrl())
          .setConverter(converterFactory.getLegalConverter())
          .build();
      GetArticleHttpClient http = restAdapter.create(GetArticleHttpClient.class);
      return http.getArticleContent(apiKey, id);
    } catch (IllegalArgumentException | RetrofitError e) {
      // IllegalArgumentException and RetrofitError are rethrown as NickApiHttpException, keeping
      // the original as the cause.
      throw new NickApiHttpException(e);
    }
  }
}
