/*
 * Fetches a property selection from one of two endpoints chosen by config, then sends the chosen
 * URL path and url key with the API key through a new HTTP client that carries the task's current
 * policies.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetPropertySelectionRetrofitHttpClient;
import com.obvitro.olmec.rest.models.NickPropertySelection;

public class GetPropertySelectionTask extends NickApiTaskImpl<NickPropertySelection> {

  public GetPropertySelectionTask(SharedAttributes sharedAttributes) {
    super(sharedAttributes);
  }

  @Override
  protected NickPropertySelection performTaskInternal() throws IllegalArgumentException, NickApiHttpException {
    final String urlPath, urlKey;
    // The flag is read on every run, so a change takes effect on the next call; when
    // isHydraApiUsed is true, the carousel-seasons path and key replace the selection ones.
    if (config.isHydraApiUsed()) {
      urlPath = config.propertyCarouselSeasonsUrlPath();
      urlKey = config.propertyCarouselSeasonsUrlKey();
    } else {
      urlPath = config.propertySelectionUrlPath();
      urlKey = config.propertySelectionUrlKey();
    }
    return new GetPropertySelectionRetrofitHttpClient(sharedAttributes,
        cachePolicy, timeoutPolicy, retryPolicy)
        .getPropertySelection(
            urlPath,
            urlKey,
            config.apiKey());
  }
}
