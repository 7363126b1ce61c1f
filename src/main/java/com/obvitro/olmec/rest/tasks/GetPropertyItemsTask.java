/*
 * Fetches the items of one property, chosen by the url key given at construction. The URL path and
 * API key come from config, and each run builds a new HTTP client with the task's current
 * policies.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetPropertyItemsRetrofitHttpClient;
import com.obvitro.olmec.rest.models.NickPropertyItems;

public class GetPropertyItemsTask extends NickApiTaskImpl<NickPropertyItems> {
  private final String propertyUrlKey;

  public GetPropertyItemsTask(SharedAttributes sharedAttributes, String propertyUrlKey) {
    super(sharedAttributes);
    this.propertyUrlKey = propertyUrlKey;
  }

  @Override
  protected NickPropertyItems performTaskInternal() throws IllegalArgumentException, NickApiHttpException {
    // Here the url key comes before the API key, the reverse of the lobby task's order.
    return new GetPropertyItemsRetrofitHttpClient(sharedAttributes, cachePolicy, timeoutPolicy, retryPolicy)
        .getPropertyItems(config.propertyItemsUrlPath(),
          propertyUrlKey,
          config.apiKey()
        );
  }
}
