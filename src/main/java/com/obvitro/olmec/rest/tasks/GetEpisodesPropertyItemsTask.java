/*
 * Fetches property items for episodes. The task takes nothing but the shared attributes: the URL
 * path and API key both come from config, and each run builds a new HTTP client with the task's
 * current cache, timeout and retry policies.
 */
package com.obvitro.olmec.rest.tasks;

import com.obvitro.olmec.rest.SharedAttributes;
import com.obvitro.olmec.rest.exceptions.NickApiHttpException;
import com.obvitro.olmec.rest.http.GetEpisodesPropertyItemsRetrofitHttpClient;
import com.obvitro.olmec.rest.models.NickPropertyItems;

public class GetEpisodesPropertyItemsTask extends NickApiTaskImpl<NickPropertyItems> {

  public GetEpisodesPropertyItemsTask(SharedAttributes sharedAttributes) {
    super(sharedAttributes);
  }

  @Override
  protected NickPropertyItems performTaskInternal() throws IllegalArgumentException, NickApiHttpException {
    return new GetEpisodesPropertyItemsRetrofitHttpClient(sharedAttributes,
        cachePolicy, timeoutPolicy, retryPolicy)
        .getEpisodesPropertyItems(
            config.episodesPropertyItemsUrlPath(),
            config.apiKey());
  }
}
