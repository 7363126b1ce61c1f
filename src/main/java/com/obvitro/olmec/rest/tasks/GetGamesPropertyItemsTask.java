/*
 * Fetches the property items for games using only config values, the games URL path and API key,
 * through a new HTTP client built on each run with the task's cache, timeout and retry policies at
 * that moment.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetGamesPropertyItemsRetrofitHttpClient;
import com.obvitro.olmec.rest.models.NickPropertyItems;

public class GetGamesPropertyItemsTask extends NickApiTaskImpl<NickPropertyItems> {

  public GetGamesPropertyItemsTask(SharedAttributes sharedAttributes) {
    super(sharedAttributes);
  }

  @Override
  protected NickPropertyItems performTaskInternal() throws IllegalArgumentException, NickApiHttpException {
    return new GetGamesPropertyItemsRetrofitHttpClient(sharedAttributes,
        cachePolicy, timeoutPolicy, retryPolicy)
        .getGamesPropertyItems(
            config.gamesPropertyItemsUrlPath(),
            config.apiKey());
  }
}
